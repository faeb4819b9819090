/*
 * Starts account registration: the nickname and password, each null sent as an empty string, are
 * encoded as JSON and posted asynchronously as ucid.user.register, and RegisterListener turns the
 * reply into a PayOrder.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

public final class RegisterCtrl
{
    private static Logger logger;
    
    static {
        RegisterCtrl.logger = Logger.create("RegisterCtrl");
    }
    
    public static long register(final String nickName, final String password, final SdkListener sdkListener) {
        final JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("password", (password == null) ? "" : password);
            jsonObject.put("nickName", (nickName == null) ? "" : nickName);
        }
        catch (Throwable t) {
            RegisterCtrl.logger.log(0, "method=register`state=json_encode failed", t);
            sdkListener.onEvent(UCSdkEvent.genJsonErrEvt());
            // Returns 0 when encoding fails, after reporting a JSON error event; otherwise returns
            // whatever RequestBuilder.postAsync returns.
            return 0L;
        }
        return RequestBuilder.postAsync(SdkController.getInstance().ucidUrl, jsonObject, "ucid.user.register", new RegisterListener(nickName, password, sdkListener));
    }
    
    static Logger getLogger() {
        return RegisterCtrl.logger;
    }
}
