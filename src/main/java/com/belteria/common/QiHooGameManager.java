/*
 * An is360 flag fixed at false and three static methods, for quit, destroy and check, with empty
 * bodies.
 */
package com.belteria.common;

import android.app.Activity;

public class QiHooGameManager {
	public static final boolean is360 = false;

	public static void doSdkQuit(boolean isLandScape) {
	}

	public static void onDestroy(final Activity context) {
	}

	public static void check360(final Activity context) {
	}
}
