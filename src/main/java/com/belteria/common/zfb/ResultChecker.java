package com.belteria.common.zfb;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the signature of an Alipay pay result such as
 * resultStatus={9000};memo={};result={partner="..."&...&sign_type="RSA"&sign="..."}. The signed
 * text is the result up to &sign_type=, the key is Alipay's RSA public key (Base64, X.509) from the
 * setting zfbPublicKey in jad.properties, which PipActivity copies into the system properties.
 */
public class ResultChecker {
	/** The result carries no signature, so there is nothing to check. */
	public static final int RESULT_INVALID_PARAM = 0;
	/** The signature does not match, or cannot be checked for want of a key. */
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	String mContent;

	public ResultChecker(String content) {
		this.mContent = content;
	}

	public int checkSign() {
		int start = mContent.indexOf("result={");
		int end = mContent.lastIndexOf("}");
		if (start < 0 || end < start + 8) {
			return RESULT_INVALID_PARAM;
		}
		String result = mContent.substring(start + 8, end);
		int signType = result.indexOf("&sign_type=");
		int sign = result.indexOf("&sign=\"");
		if (signType < 0 || sign < 0 || !result.endsWith("\"")) {
			return RESULT_INVALID_PARAM;
		}
		String signed = result.substring(0, signType);
		String signValue = result.substring(sign + 7, result.length() - 1);
		String key = System.getProperty("zfbPublicKey");
		if (key == null || key.trim().length() == 0) {
			return RESULT_CHECK_SIGN_FAILED;
		}
		try {
			PublicKey pubKey = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(key.trim(), Base64.DEFAULT)));
			Signature verifier = Signature.getInstance("SHA1WithRSA");
			verifier.initVerify(pubKey);
			verifier.update(signed.getBytes("UTF-8"));
			if (verifier.verify(Base64.decode(signValue, Base64.DEFAULT))) {
				return RESULT_CHECK_SIGN_SUCCEED;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RESULT_CHECK_SIGN_FAILED;
	}
}
