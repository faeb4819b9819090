/*
 * Provides request-code fields and entry points for activity checks and activity results, all with
 * empty bodies, behind an is360 flag fixed to false.
 */
package com.belteria.common;

import android.app.Activity;
import android.content.Intent;

public class oldQiHooGameManager {
	public static final boolean is360 = false;
    public static int QIHOO_PAY_REQUEST_CODE = 100;
    public static int QIHOO_REQUEST_CODE = 101;
    public static void check360(Activity activity) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) throws Exception {
    }
}
