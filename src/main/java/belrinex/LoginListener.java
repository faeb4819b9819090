/*
 * Completes an asynchronous login: a successful reply with data is stored either for a password
 * change or as the current user with a scheduled sid refresh, and the event is then always passed
 * on to the caller's listener.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

final class LoginListener implements SdkListener {
	private final boolean changePwdMode;
	private final String password;
	private final SdkListener listener;

    LoginListener(boolean isChangePwd, String pwd, SdkListener l) {
    	changePwdMode = isChangePwd;
    	password = pwd;
        listener = l;
    }

    @Override
    public final void onEvent(UCSdkEvent evt) {
        if (evt.success) {
            if (evt.data != null) {
                try {
                	JsonObject jo = (JsonObject) evt.data;
                    // In change-password mode only sid and ucid go to PasswordCtrl's static
                    // fields; the current user and refresh timer are left untouched.
                    if (changePwdMode) {
                    	PasswordCtrl.sid = jo.getString("sid");
                    	PasswordCtrl.ucid = jo.getString("ucid");
                    } else {
                        LoginHisDao.currentUser.productName = password;
                        LoginHisDao.currentUser.callbackUrl = jo.getString("gameName");
                        LoginHisDao.currentUser.payChannel = jo.getString("ucid");
                        LoginHisDao.currentUser.extra = jo.getString("nickName");
                        SdkController.getInstance().scheduleRefresh(jo.getString("sid"), jo.getLong("timeout"));
                    }
                } catch (Throwable e) {
                    LoginCtrl.getLog().log(0,"method=login.SdkRequest.port.handleEvent", e);
                }
            } else {
                LoginCtrl.getLog().log(1,"method=login.SdkRequest.port.handleEvent`msg=evt.data is null", null);
            }
        }

        // The caller is notified of failures too, and only after any state has been updated.
        if (listener != null) {
            listener.onEvent(evt);
        }

    }
}
