package com.belteria.common;

import android.app.Activity;

/**
 * 91 store login and its pause page on resume. Its SDK is not part of this build, so every method
 * is empty.
 */
public class NineOneGameManager {
	public static void check91Login(final Activity context) {
	}

	public static void onResume(final Activity context) {
	}
}
