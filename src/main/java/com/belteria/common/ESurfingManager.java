package com.belteria.common;

import android.content.Intent;

/**
 * China Telecom eSurfing billing. Its SDK is not part of this build, so the result hook is empty;
 * results come back with Tool.ESURFING_REQUEST_CODE.
 */
public class ESurfingManager {
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
