/*
 * Application subclass that loads the native library megjb when the process creates its
 * Application object.
 */
package com.belteria.common;

import android.app.Application;

public class CmgameApplication extends Application{
  @Override
  public void onCreate() {      
          System.loadLibrary("megjb");
  }
}
