package com.belteria.common;

import android.app.Activity;

/**
 * QQ game centre login. Its SDK is not part of this build, so every method is empty.
 */
public class QQGameManager {
	public static void checkQQLogin(final Activity context) {
	}

	public static void onDestroy() {
	}
}
