/*
 * Log verbosity levels: each higher number adds more output to the levels below it, and OFF sits
 * below ERROR.
 */
package com.uc.gsdk.javame.api;

public final class UCLogLevel {
  public static final int OFF = -1;
  /**
   * 输出错误日志
   */
  public static final int ERROR = 0;

  /**
   * 输出警告/错误日志
   */
  public static final int WARNING = 1;

  /**
   * 输出开发信息，包括通讯数据/错误/警告的详细信息
   */
  public static final int DEBUG = 2;
}
