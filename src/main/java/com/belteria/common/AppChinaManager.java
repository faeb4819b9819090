package com.belteria.common;

import android.app.Activity;
import android.content.Intent;

/**
 * AppChina store login. Its SDK is not part of this build, so every method is empty; results come
 * back with Tool.APPCHINA_REQUEST_CODE.
 */
public class AppChinaManager {
	public static void checkAppChina(final Activity context) {
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
