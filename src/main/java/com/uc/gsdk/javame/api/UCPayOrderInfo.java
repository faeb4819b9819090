/*
 * Order result handed to pay listeners; the card and U-point callbacks set orderId and payWay.
 */
package com.uc.gsdk.javame.api;

public class UCPayOrderInfo {
  public int amount;
  public String orderId;
  public int payWay;
  public String payWayName;
}
