/*
 * Handles the server reply to a pay way detail request started by PayWayCtrl.getWayDetail. A
 * failed reply passes straight to the wrapped listener, and a successful reply with no data
 * becomes an error-args event. A good detail is stamped with the update time of the ServiceInfo it
 * was requested for, stored through PayWayDetailDao.updateBean and forwarded as an OK event.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

final class GetWayDetailListener implements SdkListener
{
    private final SdkListener listener;
    private final ServiceInfo payWay;
    
    GetWayDetailListener(final SdkListener listener, final ServiceInfo payWay) {
        this.listener = listener;
        this.payWay = payWay;
    }
    
    @Override
    public final void onEvent(final UCSdkEvent ucSdkEvent) {
        PayWayCtrl.getLogger().log(2, new StringBuffer("method=getWayDetail-PayCtrl.getWayDetail-EventListener.handleEvent`msg=got event ` evt.success=").append(ucSdkEvent.success).append("`evt.errCode=").append(ucSdkEvent.errCode).append("evt.msg=").append(ucSdkEvent.msg).append("`evt.data=").append((ucSdkEvent.data == null) ? "null" : ucSdkEvent.data.toString()).toString(), null);
        if (!ucSdkEvent.success) {
            this.listener.onEvent(ucSdkEvent);
            return;
        }
        if (ucSdkEvent.data == null) {
            PayWayCtrl.getLogger().log(0, "method=getWayDetail-PayCtrl.getWayDetail-EventListener.handleEvent ` evt.data=null", null);
            this.listener.onEvent(UCSdkEvent.genErrArgsEvt());
            return;
        }
        final PayWayDetail payWayDetail = (PayWayDetail)ucSdkEvent.data;
        // Copying this time is what lets PayWayCtrl later treat the stored detail as current and
        // skip the network.
        payWayDetail.updateTime = this.payWay.updateTime;
        PayWayDetailDao.updateBean(payWayDetail);
        this.listener.onEvent(UCSdkEvent.genOkEvt(payWayDetail));
    }
}
