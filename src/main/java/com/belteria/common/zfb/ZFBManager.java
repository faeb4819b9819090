/*
 * Handles the ZFB payment flow. gtZFBOrderInfo joins the order fields into a quoted key=value
 * string separated by &, and getOutTradeNo makes a 15-character trade number from a timestamp and
 * a random int. mHandler takes the result string in a Message whose what is RQF_PAY, closes the
 * static progress dialog, extracts resultStatus and runs the signature check through
 * ResultChecker.
 */
package com.belteria.common.zfb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ZFBManager {
	static String TAG = "ZFBManager" ;

	/**
	 * Message.what value that mHandler parses as a pay result; other values skip parsing.
	 */
	private static final int RQF_PAY = 1;
	static ZFBManager mZFBManager = null;
	static Activity context = null;

	public static void ZFBInit(Activity param) {
		// Only stores the activity in the static context; nothing else is set up.
		context = param;
		
	}
	
	// 构造支付订单参数列表
	public static String gtZFBOrderInfo(String partner, String seller ,String tradeNo, String subject, String body, String total_fee, String tify_url) {
		// Each value is wrapped in double quotes and inserted as given, and a null argument
		// becomes the text null; for example, partner p1 and seller s1 give
		// partner="p1"&seller="s1", followed by the other five fields in this order.
		String strOrderInfo = "partner=" + "\"" ;
		strOrderInfo +=  partner;
		strOrderInfo += "\"";

		strOrderInfo += "&";
		strOrderInfo += "seller=\"";
		strOrderInfo += seller;
		strOrderInfo += "\"";

		strOrderInfo += "&";
		strOrderInfo += "out_trade_no=\"";
		strOrderInfo += tradeNo;
		strOrderInfo += "\"";

		strOrderInfo += "&";
		strOrderInfo += "subject=\"";
		strOrderInfo += subject;
		strOrderInfo += "\"";

		strOrderInfo += "&";
		strOrderInfo += "body=";
		strOrderInfo += "\"";
		strOrderInfo += body;
		strOrderInfo += "\"";

		strOrderInfo += "&";
		strOrderInfo += "total_fee=\"";
		strOrderInfo += total_fee;  
		strOrderInfo += "\"";

		strOrderInfo += "&";
		strOrderInfo += "notify_url=\"";
		strOrderInfo += tify_url;
		
		strOrderInfo += "\"";

		return strOrderInfo;
	}

	/**
	 * Formats the current time as MMddHHmmss (10 characters), appends Random.nextInt() and keeps
	 * the first 15 characters; for example, nextInt() = 123456789 adds 12345 after the timestamp,
	 * and a negative value adds its minus sign and four digits.
	 */
	String getOutTradeNo() {
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		key = key + r.nextInt();
		key = key.substring(0, 15);
		return key;
	}

	private static ProgressDialog mProgress = null;
	private static MobileSecurePayHelper mspHelper;

	public static void doPay(String payInfo) {
	}

	// 接收支付结果
	private static Handler mHandler = new Handler() {
		// Handler() with no Looper binds to the thread that first loads ZFBManager, so that thread
		// must have a Looper; msg.obj is expected to be the result string.
		@Override
		public void handleMessage(Message msg) {
			try {
				String strRet = (String) msg.obj;
				Log.e(TAG, strRet);
				switch (msg.what) {
				case RQF_PAY: {
					closeProgress();
					BaseHelper.log(TAG, strRet);
					try {
						String tradeStatus = "resultStatus={";// 判断交易状态
						// Takes the text between "resultStatus={" and "};memo="; for example,
						// "resultStatus={9000};memo={...}" gives start 0+14 = 14, end 18 and
						// status "9000". A missing marker makes substring throw, and the inner
						// catch handles that.
						int imemoStart = strRet.indexOf("resultStatus=");
						imemoStart += tradeStatus.length();
						int imemoEnd = strRet.indexOf("};memo=");
						tradeStatus = strRet.substring(imemoStart, imemoEnd);

						// 先验签通知，1 表示验签失败
						ResultChecker resultChecker = new ResultChecker(strRet);
						// The status is acted on only when the check does not return 1.
						int retVal = resultChecker.checkSign();
						if (retVal != 1) {
							//验签成功后，按照支付结果解释
							if (tradeStatus.equals("9000")) {	 
								Log.v("", "asdf");
							} else {
								// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
								Log.v("", "asdf");
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
						Log.v("", "asdf");
					}
				}
					break;
				}

				// Reached for any what value, unless the cast or log above threw.
				super.handleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	
	/**
	 * Cancelling a dialog that uses this listener sends a back-key press to the activity, with a
	 * null KeyEvent.
	 */
	static class AlixOnCancelListener implements DialogInterface.OnCancelListener {
		Activity mcontext;

		AlixOnCancelListener(Activity context) {
			mcontext = context;
		}

		public void onCancel(DialogInterface dialog) {
			mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}
	
	/**
	 * Dismisses and clears the static progress dialog, so repeated calls do nothing; dismissal
	 * errors are printed.
	 */
	static void closeProgress() {
		try {
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
