/*
 * Completes game-login verification: a successful reply with data puts the returned ucid,
 * password, nickName and gameName into the current user and schedules the sid refresh, and the
 * original event is then passed to the caller.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

final class VerifyListener implements SdkListener {
	private final SdkListener listener;

    VerifyListener(SdkListener l) {
        listener = l;
    }

    @Override
    public final void onEvent(UCSdkEvent evt) {
        if (evt.success && evt.data != null) {
            try {
                JsonObject jo = (JsonObject) evt.data;
                LoginHisDao.currentUser.payChannel = jo.getString("ucid");
                LoginHisDao.currentUser.productName = jo.getString("password");
                LoginHisDao.currentUser.extra = jo.getString("nickName");
                LoginHisDao.currentUser.callbackUrl = jo.getString("gameName");
                SdkController.getInstance().scheduleRefresh(jo.getString("sid"), jo.getLong("timeout"));
            } catch (Throwable e) {
                LoginCtrl.getLog().log(0, "method=verifyGameLogin`msg=json_decode failed", e);
                listener.onEvent(UCSdkEvent.genJsonErrEvt());
            }

        }

        if (listener != null) {
            listener.onEvent(evt);
        }

    }

}
