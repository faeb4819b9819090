/*
 * Posts a password change for the account identified by a sid and passes the reply straight to the
 * caller through DelegatingListener. LoginListener fills the static sid and ucid when login runs
 * in change-password mode.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

public final class PasswordCtrl {
    private static final Logger log = Logger.create("ChangePwdCtrl");
    public static String sid = null;
    public static String ucid = null;

    /**
     * Returns the postAsync handle, or 0 after sending l a JSON error event when the body cannot
     * be built; null arguments are sent as empty strings.
     */
    public static long changePassword(String sid, String oldpwd,
									  String newpwd, SdkListener l) {
        JsonObject json = new JsonObject();
        try {
            json.put("sid", sid == null ? "" : sid);
            json.put("password", oldpwd == null ? "" : oldpwd);
            json.put("newPassword", newpwd == null ? "" : newpwd);
        } catch (Throwable e) {
            log.log(0,"method=changePwd`state=json_encode failed", e);
            l.onEvent(UCSdkEvent.genJsonErrEvt());
            return 0L;
        }

        return RequestBuilder.postAsync(SdkController.getInstance().ucidUrl, json, "ucid.user.changePassword", new DelegatingListener(l));
    }
}
