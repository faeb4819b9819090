/*
 * Wraps the caller's listener for a pay way query: a successful reply with data is stored in
 * PayWayCache, and each reply, good or bad, is then passed on unchanged.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

import java.util.Vector;

final class PayWayCacheListener implements SdkListener
{
    private final SdkListener listener;
    
    PayWayCacheListener(final SdkListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void onEvent(final UCSdkEvent ucSdkEvent) {
        if (ucSdkEvent.success && ucSdkEvent.data != null) {
            PayWayCache.setPayWays((Vector)ucSdkEvent.data);
        }
        this.listener.onEvent(ucSdkEvent);
    }
}
