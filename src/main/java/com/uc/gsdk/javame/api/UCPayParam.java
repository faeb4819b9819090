/*
 * Game-supplied payment options for UCGameSdk.pay; continuous payment is allowed by default and
 * the other fields start null.
 */
package com.uc.gsdk.javame.api;

public class UCPayParam
{
  public boolean allowContinuousPay = true;

  public String customInfo = null;

  public String roleId = null;
  public String roleName = null;
  public String grade = null;
}
