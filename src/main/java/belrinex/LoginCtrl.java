/*
 * Sends account login and game-login verification requests, and re-logs in synchronously with
 * stored credentials. login and verifyGameLogin build a JSON body and post it asynchronously to
 * SdkController's ucidUrl, and LoginListener or VerifyListener store the reply in
 * LoginHisDao.currentUser and schedule the sid refresh. loginBackground does the same over a
 * blocking post. All three use ucidUrl, which stays empty until populateUrls fills it from the
 * host query reply. saveLoginInfo copies order fields into the current user and schedules a
 * refresh directly.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

public final class LoginCtrl {
    private static final Logger log = Logger.create("LoginCtrl");

    /**
     * Returns the request handle from postAsync, or 0 when the body cannot be built; in that case
     * the listener gets a JSON error event at once and no request is sent. Null credentials are
     * sent as empty strings.
     */
    public static long login(String ucid, String pwd, SdkListener listener,
							 boolean isChangePwd) {
        JsonObject json = new JsonObject();

        try {
            json.put("name", ucid ==null ? "" : ucid);
            json.put("password",  pwd==null ? "" : pwd);
        } catch (Throwable e) {
            log.log(0,"method=login", e);
            listener.onEvent(UCSdkEvent.genJsonErrEvt());
            return 0L;
        }

        // isChangePwd decides whether LoginListener writes the reply into PasswordCtrl's static
        // sid and ucid or into the current user.
        return RequestBuilder.postAsync(SdkController.getInstance().ucidUrl, json, "ucid.user.login", new LoginListener(isChangePwd, pwd, listener));
    }

    public static long verifyGameLogin(String sid, SdkListener listener) {
        JsonObject json = new JsonObject();

        try {
            // Unlike login, the sid is put without a null check.
            json.put("sid", sid);
        } catch (Throwable e) {
            log.log(0,"method=verifyGameLogin`msg=json_encode failed", e);
            listener.onEvent(UCSdkEvent.genJsonErrEvt());
            return 0L;
        }

        return RequestBuilder.postAsync(SdkController.getInstance().ucidUrl, json, "ucid.bind.verify", new VerifyListener(listener));
    }

    /**
     * Lets the listeners in this package log under this class's "LoginCtrl" logger.
     */
    static Logger getLog() {
        return log;
    }

    /**
     * Reads the order fields as login data: callbackUrl becomes gameName, payChannel becomes ucid,
     * extra becomes nickName, orderId is used as the sid and timestamp as its timeout in
     * seconds.
     */
    public static void saveLoginInfo(PayOrder order) {
        LoginHisDao.currentUser.callbackUrl = order.callbackUrl;
        LoginHisDao.currentUser.payChannel = order.payChannel;
        LoginHisDao.currentUser.extra = order.extra;
        SdkController.getInstance().scheduleRefresh(order.orderId, order.timestamp);
    }

    // synchronous re-login with the stored credentials
    public static boolean loginBackground() {
        boolean x=false;
        // The stored ucid (payChannel) and password (productName) must both be non-blank;
        // otherwise it only logs and returns false without sending anything.
        if (LoginHisDao.currentUser != null) {
            if (!StringUtil.isBlank(LoginHisDao.currentUser.payChannel) && !StringUtil.isBlank(LoginHisDao.currentUser.productName)) {
                String ucid = LoginHisDao.currentUser.payChannel;
				String pwd = LoginHisDao.currentUser.productName;
                JsonObject op=new JsonObject();
                try {
                    op.put("name", ucid==null ? "" : ucid);
                    op.put("password", pwd==null ? "" : pwd);
                } catch (Throwable e) {
                    // A failure while filling the body is only logged; the request is still sent
                    // with whatever was put.
                    log.log(0, "method=loginBackground", e);
                }

                try {
                    // Blocks until post returns; a null result counts as failure or timeout.
                    JsonObject jo = RequestBuilder.post(SdkController.getInstance().ucidUrl, op, "ucid.user.login");
                    if (jo != null) {
                        // Wraps the raw reply in an event so its success flag and data are read
                        // the same way as asynchronous replies.
                        UCSdkEvent evt = new UCSdkEvent(jo, System.currentTimeMillis());
                        if (evt.success && evt.data != null) {
                            JsonObject result = (JsonObject) evt.data;
                            // On success the new sid replaces the stored one and the refresh timer
                            // restarts from the returned timeout.
                            SdkController.getInstance().scheduleRefresh(result.getString("sid"), result.getLong("timeout"));
                            x = true;
                        } else {
                            log.log(1, "method=loginBg`msg=loginBg failed`returned json object=" + jo.toString(), null);
                            x = false;
                        }
                    } else {
                        log.log(0, "method=loginBg`msg=loginBg failed or timeout, returned json object is null, ", null);
                        x = false;
                    }

                } catch (Throwable e) {
                    log.log(0, "method=loginBg", e);
                    x = false;
                }
            } else {
                log.log(1, "method=loginBg`msg=LoginHis.Dao.usr is null or usr.ucid is empty o usr.pwd is empty", null);
                x = false;
            }
        } else {
            log.log(1, "method=loginBg`msg=LoginHis.Dao.usr is null or usr.ucid is empty o usr.pwd is empty", null);
            x = false;
        }

        return x;
    }
}
