package com.belteria.common;

import android.app.Activity;

/**
 * FreeSky login. Its SDK is not part of this build, so the check is empty.
 */
public class FreeSkyGameManager {
	public static void checkFreeSky(final Activity context) {
	}
}
