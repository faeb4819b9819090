/*
 * Wraps the UC game SDK in static state: initSDK configures the shared default SDK instance, and a
 * successful init callback starts login. Login stores the session id and shows a prompt. Pay
 * starts a payment tagged with a link id. The SDK callbacks update the static flags.
 */
package com.hz.uc;

import com.hz.GameMIDlet;
import com.hz.main.GameCanvas;
import com.hz.main.WorldMessage;
import com.uc.gsdk.javame.api.UCGameSdk;
import com.uc.gsdk.javame.api.UCPayOrderInfo;
import com.uc.gsdk.javame.api.UCPayParam;
import com.uc.gsdk.javame.api.UCSdkEvent;
import com.uc.gsdk.javame.api.UCSdkListener;

/**
 * 
 * UC SDK管理类
 */
public class UCManager {

	public static byte UC_INIT_NOT_START = 0;

	public static byte UC_INIT_SUCCESS = 1;

	public static byte UC_INIT_FAIL = 2;

	/**
	 * Only the init callback changes this, setting it to success or fail.
	 */
	public static byte isInitSDK = UC_INIT_NOT_START;

	public static boolean doLogining = false;

	public static boolean isLoginSuccess = false;

	public static String sid = "";

	// 初始化SDK
	public static void initSDK() {
		final UCGameSdk sdk = UCGameSdk.defaultSdk();
		sdk.cpId = 513;
		sdk.gameId = 69805;
		sdk.serverId = 1217;
		sdk.channelId = "2";
		sdk.isDebug = false;
		sdk.logLevel = -1;
		// GameMIDlet.instance and GameCanvas.instance are read here, so both must exist before
		// initSDK is called.
		sdk.gameMidlet = GameMIDlet.instance;
		sdk.gameCanvas = GameCanvas.instance;

		sdk.initSDK(new UCSdkListener() {
			@Override
			public void onApiFinished(UCSdkEvent evt) {
				if (!evt.success) {
					isInitSDK = UC_INIT_FAIL;
				} else {
					isInitSDK = UC_INIT_SUCCESS;
					login();
				}
			}
		});
	}

	// UC账号登录
	public static void login() {
		// Blocks a second login while one is pending. The callback clears the flag whether or not
		// login succeeded.
		if (!doLogining) {
			doLogining = true;
			UCGameSdk.defaultSdk().login(new UCSdkListener() {
				@Override
				public void onApiFinished(UCSdkEvent evt) {
					doLogining = false;
					if (evt.success) {
						// Set only on success, so a failed login leaves the previous sid and flag
						// unchanged.
						sid = getServerID();
						isLoginSuccess = true;
						WorldMessage.addPromptMsg("UC账号登录成功！");
					} // end success
				} // end onApiFinished
			}, false, null);
		}
	}

	// UC支付
	public static void pay(String linkID) {
		UCGameSdk.defaultSdk().serverId = 1217;
		UCPayParam payParam = new UCPayParam();
		// The caller's linkID travels with the payment as custom info.
		payParam.customInfo = linkID;
		payParam.allowContinuousPay = false;
		payParam.roleId = "";
		payParam.roleName = "";
		payParam.grade = "";
		UCGameSdk.defaultSdk().pay(new UCSdkListener() {
			@Override
			public void onApiFinished(UCSdkEvent evt) {
				if (!evt.sdkExited) {
					if (evt.success) {
						try {
							UCPayOrderInfo data = (UCPayOrderInfo) evt.data;
						} catch (Exception e) {
						}
					}
				}
			}
		}, payParam);
	}

	public static String getServerID() {
		return UCGameSdk.defaultSdk().getSid();
	}
}
