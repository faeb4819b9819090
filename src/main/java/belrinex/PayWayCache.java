/*
 * Keeps the list of pay ways in memory after the first successful query, so later getPayWays calls
 * are answered at once. Until then each call asks PayService, and PayWayCacheListener fills the
 * cache.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

import java.util.Vector;

public final class PayWayCache
{
    private static Vector payWays;
    
    static {
        PayWayCache.payWays = null;
    }
    
    static void setPayWays(final Vector payWays) {
        PayWayCache.payWays = payWays;
    }
    
    public static void getPayWays(final SdkListener sdkListener) {
        if (PayWayCache.payWays != null) {
            sdkListener.onEvent(new UCSdkEvent(true, "", 0, PayWayCache.payWays));
            return;
        }
        PayService.queryPayWay("", new PayWayCacheListener(sdkListener));
    }
}
