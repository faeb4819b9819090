/*
 * Callback through which the public API reports each finished call as a UCSdkEvent.
 */
package com.uc.gsdk.javame.api;

public abstract interface UCSdkListener
{
  public abstract void onApiFinished(UCSdkEvent event);
}
