/*
 * Receives the SDK's events through @Subscribe methods and turns them into state in
 * UCGameManager's static fields, so it relies on checkUCLogin having set sContext and handler
 * first. Init success leads straight into login, and init failure retries init. Login results set
 * the session id and flags, and logout success hands back to the game through Tool.gameListener.
 * The exit event ends the process.
 */
package com.belteria.common;

import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.OrderInfo;

// 所有渠道登陆、充值结果会汇集在SDKEventReceiver类中
class UCSdkEventReceiver extends SDKEventReceiver {
    // 初始化成功事件
    @Subscribe (event = 1)
    private void onInitSucc(){
    	UCGameManager.isInit = UCGameManager.INIT_SUCUESS ;
    	// Login starts as soon as init succeeds, so the first login needs no call from the game.
    	UCGameManager.login() ;
    }

    // 初始化失败事件
    @Subscribe (event = 2)
    private void onInitFailed(String msg){
    	UCGameManager.isInit = UCGameManager.INIT_FAIL ;
        Toast.makeText(UCGameManager.sContext, "init failed", Toast.LENGTH_SHORT).show(); 
        // Retries init at once, so each failure in a row shows a toast and starts another attempt.
        UCGameManager.ucNetworkAndInitUCGameSDK();
    }
    
    // 登录成功事件
    @Subscribe (event = 4)
    private void onLoginSucc(String sid){
    	UCGameManager.doLogining = false ;
    	// Success is assumed first and revoked below when the sid is null or blank; for example, a
    	// sid of "  " trims to "" and leaves isLoginSuccess false.
    	UCGameManager.isLoginSuccess = true;
        try {
        	UCGameManager.ucCode = sid;
            Log.d(UCGameManager.UC_TAB, "setUcCode ucCode == " + UCGameManager.ucCode);
        } catch (Exception e) {
            Log.d(UCGameManager.UC_TAB, "setUcCode exception, " + e.toString());
            e.printStackTrace();
        }
        if (UCGameManager.ucCode == null || UCGameManager.ucCode.trim().equals("")) {
        	UCGameManager.isLoginSuccess = false;
        }
        UCGameManager.handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    
    // 登录失败事件
    @Subscribe (event = 5)
    private void onLoginFailed(String desc)
    {
    	UCGameManager.doLogining = false ;
    	// Shows the SDK's failure text and leaves isLoginSuccess as it was.
    	Toast.makeText(UCGameManager.sContext, desc, Toast.LENGTH_SHORT).show();
	}

    // 下单成功事件
    @Subscribe (event = 7)
    private void onCreateOrderSucc(OrderInfo orderInfo) {
    	UCGameManager.dumpOrderInfo(orderInfo);
    	// Guards against a null order before reading its amount, id and pay way.
    	if (orderInfo != null) {
    		String conv = orderInfo.getOrderAmount() + "," + orderInfo.getOrderId() + "," + orderInfo.getPayWay();
		}
	}

    // 用户退出支付事件
    @Subscribe (event = 8)
    private void onPayUserExit(OrderInfo orderInfo) {
        UCGameManager.dumpOrderInfo(orderInfo);
    }

    // 注销成功事件
    @Subscribe (event = 13)
    private void onLogoutSucc() {
    	UCGameManager.doLogining = false ;
        // Hands control back to the game; Tool.gameListener must be set by then, or this line
        // throws a NullPointerException.
        Tool.gameListener.switchAccountBack();
    }

    // 注销失败事件
    @Subscribe (event = 14)
    private void onLogoutFailed() {
    }

    // 退出游戏事件
    @Subscribe (event = 15)
    private void onExit(String msg){
        // Ends the process with status 0 when the SDK reports the exit.
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // 取消退出事件
    @Subscribe (event = 16)
    private void onExitCanceled(String msg){
        
    }
}
