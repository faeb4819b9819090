/*
 * Receives the outcome of a game-side login check as a result code, a message and a data string.
 */
package com.uc.gsdk.javame.api;

public abstract interface GameLoginListener
{
  public abstract void onGameLogined(int result, String message, String data);
}
