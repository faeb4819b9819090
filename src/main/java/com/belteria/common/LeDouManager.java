package com.belteria.common;

import android.app.Activity;

/**
 * LeDou login. Its SDK is not part of this build, so every method is empty.
 */
public class LeDouManager {
	public static void checkLeDou(final Activity context) {
	}

	public static void onResume() {
	}
}
