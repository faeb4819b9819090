package com.belteria.common.zfb;

import android.util.Log;

/**
 * Small helpers for the Alipay pay flow.
 */
public class BaseHelper {
	/** Logs a pay message under the caller's tag. */
	public static void log(String tag, String info) {
		Log.i(tag, info);
	}
}
