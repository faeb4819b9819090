package com.belteria.common;

import android.app.Activity;
import android.content.Intent;

/**
 * Huawei game centre login. Its SDK is not part of this build, so every method is empty; results
 * come back with Tool.HUAWEI_REQUEST_CODE.
 */
public class HuaWeiGameManager {
	public static void chckHuaWei(final Activity context) {
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
