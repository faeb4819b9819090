package com.belteria.common.zfb;

/**
 * Helper around Alipay's secure-pay service, kept by ZFBManager for its pay flow. ZFBManager.doPay
 * is empty in this build, so nothing of it is used yet.
 */
public class MobileSecurePayHelper {
}
