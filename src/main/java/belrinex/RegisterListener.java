/*
 * Turns a successful registration reply into a PayOrder for the caller's listener, copying
 * gameName, ucid, sid and timeout from the JSON and keeping the nickname and password that were
 * sent. The event is forwarded in every case. If decoding fails, the data stays the raw JSON
 * object and success stays true.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

final class RegisterListener implements SdkListener
{
    private final String nickName;
    private final String password;
    private final SdkListener listener;
    
    RegisterListener(final String nickName, final String password, final SdkListener listener) {
        this.nickName = nickName;
        this.password = password;
        this.listener = listener;
    }
    
    @Override
    public final void onEvent(final UCSdkEvent ucSdkEvent) {
        if (ucSdkEvent.success && ucSdkEvent.data != null) {
            try {
                final PayOrder order = new PayOrder();
                final JsonObject jsonObject = (JsonObject)ucSdkEvent.data;
                order.callbackUrl = jsonObject.getString("gameName");
                order.payChannel = jsonObject.getString("ucid");
                order.orderId = jsonObject.getString("sid");
                order.timestamp = jsonObject.getLong("timeout");
                // These are the caller's original values, which may be null even though empty
                // strings were sent.
                order.extra = this.nickName;
                order.productName = this.password;
                ucSdkEvent.data = order;
            }
            catch (Throwable t) {
                RegisterCtrl.getLogger().log(0, "method=register.EventListener.handleEvent`state=json_decode failed", t);
            }
        }
        this.listener.onEvent(ucSdkEvent);
    }
}
