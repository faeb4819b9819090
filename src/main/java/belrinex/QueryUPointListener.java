/*
 * Handles the reply to PayService.queryUPoint for a delegate listener. On success it schedules a
 * session refresh from the reply's sid and timeout and swaps the event data for the balance; if
 * that parsing fails, the event is marked failed. On error code 11 it tries a background relogin,
 * and if that works it repeats the query with the same delegate instead of reporting. Any other
 * failure goes to the delegate unchanged.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

final class QueryUPointListener implements SdkListener
{
    private final SdkListener delegate;
    
    QueryUPointListener(final SdkListener delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void onEvent(final UCSdkEvent event) {
        if (event.success && event.data != null) {
            final JsonObject data = (JsonObject)event.data;
            try {
                SdkController.getInstance().scheduleRefresh(data.getString("sid"), data.getLong("timeout"));
                // The delegate receives the balance as an Integer, not the JSON object.
                event.data = new Integer(data.getInt("balance"));
            }
            catch (Throwable t) {
                PayService.getLogger().log(0, "method=queryUPoint.EventListener.handleEvent", t);
                event.success = false;
            }
            this.delegate.onEvent(event);
        }
        else {
            boolean relogged;
            if (event.errCode == 11) {
                PayService.getLogger().log(1, "method=queryUPoint.EventListener.handleEvent`msg=not login, try auto relogin background...", null);
                relogged = LoginCtrl.loginBackground();
                if (relogged) {
                    PayService.getLogger().log(2, "method=queryUPoint.EventListener.handleEvent`msg=succeeded auto relogin background, retrying queryUPoint...", null);
                    // The delegate is not called here; it hears from the repeated query.
                    PayService.queryUPoint(this.delegate);
                }
            }
            else {
                relogged = false;
            }
            if (!relogged) {
                PayService.getLogger().log(1, "method=queryUPoint.EventListener.handleEvent`msg=failed queryUPoint", null);
                this.delegate.onEvent(event);
            }
        }
    }
}
