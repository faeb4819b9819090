/*
 * Blocks a second payment: pay returns false while mbPaying is set, and otherwise sets it, stores
 * the activity and returns true.
 */
package com.belteria.common.zfb;

import android.app.Activity;
import android.os.Handler;

public class MobileSecurePayer {
	static String TAG = "MobileSecurePayer" ;
	Integer lock = 0;
	boolean mbPaying = false;
	Activity mActivity = null;

	public boolean pay(final String strOrderInfo, final Handler callback, final int myWhat, final Activity activity) {
		if (mbPaying)
			return false;
		mbPaying = true;
		mActivity = activity;

		return true;
	}
}
