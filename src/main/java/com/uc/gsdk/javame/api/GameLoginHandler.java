/*
 * Lets a game supply its own check of a user name and password, reporting the outcome to the given
 * listener.
 */
package com.uc.gsdk.javame.api;

public abstract interface GameLoginHandler
{
  public abstract void verifyGameUser(String userName, String password, GameLoginListener listener);
}
