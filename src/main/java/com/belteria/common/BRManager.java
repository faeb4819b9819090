package com.belteria.common;

import android.app.Activity;

/**
 * 博瑞 channel login. Its SDK is not part of this build, so the check is empty.
 */
public class BRManager {
	public static void checkBR(final Activity context) {
	}
}
