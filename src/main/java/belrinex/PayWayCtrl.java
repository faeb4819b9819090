/*
 * Supplies the detail for one pay way. The copy stored by PayWayDetailDao is preferred, and
 * PayService is queried only when no copy exists or its update time fails the age check.
 * GetWayDetailListener stores the fresh result.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

public final class PayWayCtrl
{
    private static Logger logger;
    
    static {
        PayWayCtrl.logger = Logger.create("PayWayCtrl");
    }
    
    static Logger getLogger() {
        return PayWayCtrl.logger;
    }
    
    public static void getWayDetail(final ServiceInfo serviceInfo, final SdkListener sdkListener) {
        PayWayCtrl.logger.log(2, "method=getWayDetail", null);
        // A null ServiceInfo gets an error-args event without any lookup.
        if (serviceInfo == null) {
            sdkListener.onEvent(UCSdkEvent.genErrArgsEvt());
            return;
        }
        final PayWayDetail detail = PayWayDetailDao.getById(serviceInfo.id);
        if (detail != null) {
            try {
                // The stored copy is used when dateDiffMillis of the list's and the stored update
                // times is zero or less; if the comparison throws, the error is logged and the
                // detail is fetched again.
                if (StringUtil.dateDiffMillis(serviceInfo.updateTime, detail.updateTime) <= 0) {
                    PayWayCtrl.logger.log(2, new StringBuffer("method=getWayDetail`msg=got pay way detail from local db. ` detail=").append(detail.toString()).toString(), null);
                    sdkListener.onEvent(UCSdkEvent.genOkEvt(detail));
                    return;
                }
            }
            catch (Throwable t) {
                PayWayCtrl.logger.log(0, "method=getWayDetail", t);
            }
        }
        PayService.queryPayWayUsage(serviceInfo.id, new GetWayDetailListener(sdkListener, serviceInfo));
    }
}
