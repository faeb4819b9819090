/*
 * Static payment fields money and serialNo; doInit and doPay have empty bodies and leave them
 * unchanged.
 */
package com.belteria.common;

import android.app.Activity;

public class EgameFeeManager {

	//记录支付的金额
		public static int money;
	//交易流水号
	public static String serialNo;
	
	public static void doInit(Activity context){
    }
	
		public static void doPay( String serialno,int money ) {  
	    }
}
