package com.belteria.common;

/**
 * What the Android side asks of the game. The game's canvas implements it and hands itself over
 * through Tool.setGameListener; PipActivity's Back key and the UC SDK's logout event call it.
 */
public interface GameListener {
	/** Passes the Android Back key to the game's open UI. */
	void setAndroidBackListener();

	/** Whether the game shows a UI that takes the Back key. */
	boolean isHasUI();

	/** Called after the SDK account has been logged out, so the game can switch account. */
	void switchAccountBack();

	/** A platform payment for a billing point finished with this order id. */
	void doPay(int defineId, String orderId);

	/** A platform login gave this user name and password. */
	void doLogin(String userName, String password);
}
