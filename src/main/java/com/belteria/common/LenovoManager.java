/*
 * One static check method taking an activity, with an empty body.
 */
package com.belteria.common;

import android.app.Activity;

public class LenovoManager {
	public static void checkLenovo(final Activity context) {
	}
}
