/*
 * Wraps the UC game SDK behind static methods that a game activity calls. checkUCLogin must run
 * first: it stores the activity in sContext, starts SDK initialisation and creates the main-thread
 * handler and event receiver that later calls rely on. UCSdkEventReceiver reports back by writing
 * into the shared static fields here (isInit, doLogining, isLoginSuccess, ucCode). Login, pay,
 * role-data submission, logout and exit all hand sContext to the SDK.
 */
package com.belteria.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.UCCallbackListener;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import java.util.HashMap;
import java.util.Map;

public class UCGameManager {
    /** 游戏ID */
    public static final int GAME_ID = 105079;
    /** 游戏名称 */
    public static final String GAME_NAME = "江湖OL";
    /** 游戏密钥 */
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    /** SDK渠道号 */
    public static final int CHANNEL_ID = 2;
    /** CP编号 */
    public static final int CP_ID = 513;
    /** 服务器号 */
    public static final int SERVER_ID = 1216;
    /** 应用ID **/
    public static final int APP_ID = 10014;
    /** 调试开关 */
    public final static boolean isDebug = false;
    /** 是否是UC的SDK */
    public final static boolean isUC = true;
    public static final String UC_TAB = "UCLog";
    /**
     * Activity passed to the SDK calls here and used for the receiver's toasts; it is null until
     * checkUCLogin runs, and initSDK then throws a NullPointerException when it reads the launch
     * intent.
     */
    static Activity sContext = null;
    /**
     * Session id stored by the receiver on login success; it starts empty and is read through
     * getUcCode.
     */
    static String ucCode = "";
    /**
     * Set by the receiver on login success and cleared again when the session id is blank;
     * doEnterUserCenter prompts a login while it is false.
     */
    public static boolean isLoginSuccess = false;

    public static String getUcCode() {
        return ucCode;
    }

    /**
     * Main-looper handler created in checkUCLogin; login posts to it, so calling login before
     * checkUCLogin throws a NullPointerException.
     */
    static Handler handler;
    /**
     * While true, login only logs instead of opening the login UI again; the receiver clears it on
     * login failure, login success and logout success.
     */
    static boolean doLogining = false;

    public static void checkUCLogin(Activity gameActivity) {
        // Stored before initialisation because initSDK reads the launch intent from sContext.
        sContext = gameActivity;
        ucNetworkAndInitUCGameSDK();
        handler = new Handler(Looper.getMainLooper());
        
        // 注册SDK事件接收器
        if (receiver == null) {
            receiver = new UCSdkEventReceiver();
        }
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
    }

    /**
     * Logs out through the SDK with sContext; SDK exceptions are printed, and the receiver's
     * logout event carries on from there.
     */
    public static void checkUCLogOut() {
        try {
            UCGameSdk.defaultSdk().logout(sContext, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    public static void showFloatButton(Activity context) {
    }

    public static void ucSdkExit() {
        UCexitSDK();
    }

    public static void ucSdkLogout() {
        try {
            UCGameSdk.defaultSdk().logout(sContext, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the init parameters: the game id with portrait orientation under gameParams, and the
     * launch intent's data string under pullup_info. The outcome is handled by the receiver's init
     * events, not here, and an AliLackActivityException is only printed.
     */
    public static void initSDK() {
        GameParamInfo gpi = new GameParamInfo();
        gpi.setGameId(GAME_ID);
        gpi.setOrientation(UCOrientation.PORTRAIT);
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gpi);
        // 获取拉起信息
        sdkParams.put("pullup_info", getPullupInfo(sContext.getIntent()));
        try {
            UCGameSdk.defaultSdk().initSdk(sContext, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Created at class load; checkUCLogin registers it, and onDestroy unregisters it and nulls it.
     */
    static SDKEventReceiver receiver = new UCSdkEventReceiver() ;
    /**
     * Written by the receiver: INIT_NOT_START until an init event arrives, then INIT_SUCUESS or
     * INIT_FAIL.
     */
    public static int isInit = 0 ;
    public static final int INIT_NOT_START = 0 ;
    public static final int INIT_SUCUESS = 1 ;
    public static final int INIT_FAIL = 2 ;
    
    /**
     * Opens the SDK login on the main thread through handler, so it can be called from any thread;
     * SDK exceptions are printed and otherwise dropped.
     */
    public static void login() {
    	if( doLogining ){
    		Log.d(UC_TAB, "login UI Opening!!!!");
    	}else{
    		handler.post(new Runnable() {
    			@Override
    			public void run() {
    				try {
    					UCGameSdk.defaultSdk().login(sContext, null);
    				} catch (AliLackActivityException e) {
    					e.printStackTrace();
    				} catch (AliNotInitException e) {
    					e.printStackTrace();
    				}
    			}
    		});
    	}		
    }
    
    /**
     * Sends a payment whose only caller data are payCode as cpOrderId, link_id as accountId and
     * sign; amount is fixed at "0" and signType at MD5. The string map is copied into an Object
     * map and then into SDKParams. Any exception is printed, and the method returns 0 whatever the
     * outcome.
     */
    public static int pay(String payCode, String link_id, String sign) {
    	Map<String,String> paylist = new HashMap<String,String>();
		paylist.put("callbackInfo", "");
		paylist.put("notifyUrl", "");
		paylist.put("amount", "0");
		paylist.put("cpOrderId", payCode);
		paylist.put("accountId", link_id);
		paylist.put("signType", "MD5");
    	
    	SDKParams payParam = new SDKParams();
    	Map<String, Object> extraParam = new HashMap<String, Object>();
    	extraParam.putAll(paylist);
    	payParam.putAll(extraParam);
    	payParam.put("sign", sign);
    	try{
            UCGameSdk.defaultSdk().pay(sContext, payParam);
        }catch(Exception e){
        	e.printStackTrace() ;
        }
    	return 0;
    }
    
    /**
     * Acts only when an activity is set and no login has succeeded: it starts login and shows a
     * toast asking the user to log in first, and after a successful login it does nothing.
     */
    public static void doEnterUserCenter(){
    	try{
    		if (sContext != null && !isLoginSuccess) {
    			login() ;
    			Toast.makeText(sContext, "请先登录UC账号", Toast.LENGTH_LONG).show();
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    static void dumpOrderInfo(OrderInfo orderInfo) {
    	
    }

    /**
     * Asks the SDK for its exit flow; if the receiver then gets the exit event it ends the
     * process, and any exception here is printed.
     */
    public static void UCexitSDK() {
        try {
            UCGameSdk.defaultSdk().exit(sContext, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
        @Override
        public void callback(int statusCode, OrderInfo orderInfo) {
        }
    };

    /**
     * Reports the player's role to the SDK, passing Name as roleName and the shared RoleCTime as
     * roleCTime; SDK init and activity exceptions are printed, and any other exception is
     * swallowed silently.
     */
    public static void ucSdkSubmitExtendData(String roleId, String Name,
    		String level, int zoneId, String zoneName) {
        try {
            SDKParams sdkParams = new SDKParams();
            sdkParams.put("roleId", roleId);
            sdkParams.put("roleName", Name);
            sdkParams.put("roleLevel", level);
            sdkParams.put("roleCTime", RoleCTime);
            sdkParams.put("zoneId", zoneId);
            sdkParams.put("zoneName", zoneName);
            try {
                UCGameSdk.defaultSdk().submitRoleData(sContext, sdkParams);
            } catch (AliNotInitException e) {
                e.printStackTrace();
            } catch (AliLackActivityException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creation time sent with each ucSdkSubmitExtendData call; callers must set it first, or 10000
     * is sent.
     */
    public static long RoleCTime = 10000;

    /**
     * Called by checkUCLogin and again by the receiver after each init failure.
     */
    public static void ucNetworkAndInitUCGameSDK() {
        initSDK();
    }

    /**
     * 获取拉起信息
     */
    public static String getPullupInfo(Intent intent) {
        // A null intent gives null; otherwise this returns the intent's data URI string, which is
        // also null when the intent carries no data.
        if (intent == null) {
            return null;
        }
        return intent.getDataString();
    }
    
    /**
     * Unregisters and clears the receiver, so the next checkUCLogin builds and registers a new
     * one.
     */
    public static void onDestroy()
    {
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
        receiver = null ;
    }    
}
