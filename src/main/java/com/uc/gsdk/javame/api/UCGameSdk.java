/*
 * Public entry point of the SDK: one shared instance whose public fields the game fills in before
 * calling initSDK. Its methods forward initialisation, login, payment and session lookups to
 * GameSdkManager.
 */
package com.uc.gsdk.javame.api;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import belrinex.GameSdkManager;
import belrinex.SdkConfig;

public class UCGameSdk {
  private static UCGameSdk instance = new UCGameSdk();
  public MIDlet gameMidlet = null;
  public Displayable gameCanvas = null;
  public int gameId = 0;
  public int cpId = 0;
  public String channelId = null;
  public int serverId = 0;
  public boolean isDebug = false;
  public int logLevel = UCLogLevel.ERROR;

  private UCGameSdk() {

  }

  /**
   * Returns the shared instance, creating a new one only if the static field is null.
   */
  public static UCGameSdk defaultSdk() {
    if (instance == null) {
      instance = new UCGameSdk();
    }

    return instance;
  }

  public void setDebugServerHost(String host) {
    SdkConfig.setServerHost(host);
  }

  public void setNameLabel(String label) {
    GameSdkManager.getInstance().setServerUrl(label);
  }

  /**
   * Only gameMidlet and gameCanvas are checked. If either is null, the listener is called at once
   * with a failure event carrying the JSON error code, and the manager is not initialised.
   */
  public void initSDK(UCSdkListener listener) {
    // 检查初始化参数是否完整
    if (gameMidlet == null || gameCanvas == null) {
      listener.onApiFinished(new UCSdkEvent(false, "sdk properties not set",
          UCSdkEvent.ERRORCODE_JSONERROR, null));
    } else {
      GameSdkManager.getInstance().init(listener);
    }
  }

  public void login(UCSdkListener listener, boolean showLogin,
      GameLoginHandler externLogin) {
    GameSdkManager.getInstance().login(listener, showLogin, externLogin);
  }

  public void pay(UCSdkListener listener, UCPayParam param) {
    GameSdkManager.getInstance().pay(listener, param);
  }

  public String getSid() {
    return GameSdkManager.getInstance().getSid();
  }
}
