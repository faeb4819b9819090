package com.belteria.common;

/**
 * A pending mobile-market bill as Tool.doGetMMPayInfo reads it back: defineid -1 means none.
 */
public class MMBill {
	public int defineid;
	public String orderid;
}
