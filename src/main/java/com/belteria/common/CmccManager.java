/*
 * Holds an isCmcc flag fixed at false and a constructor that stores an activity and quit URL in
 * public fields; its check, pay, exit and alert methods have empty bodies and do nothing.
 */
package com.belteria.common;

import android.app.Activity;

import javax.microedition.midlet.MIDlet;

public class CmccManager {
	public static final boolean isCmcc = false;

	public String quitUrl = "";
	public Activity context;
	public static Activity sContext = null;

	public CmccManager(Activity context, String quitUrl) {
		this.context = context;
		this.quitUrl = quitUrl;
	}

	public static void checkCmcc(final Activity context) {
	}

	public void showTwiceAler(MIDlet midlet) {
	}
	
	public static void doPay(String toolIdx, String toolName){
	}
	
	public static void exitGame(){
	}

}
