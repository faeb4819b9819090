/*
 * Wraps a listener for a U-point payment request. On success it schedules a session refresh from
 * the reply's sid and timeout, replaces the JSON payload with a UCPayOrderInfo holding the order
 * id and the fixed pay way 1022, and forwards the event. On error code 11 it tries a background
 * relogin; if that works, it repeats the payment for the same user and order parameter instead of
 * forwarding the failure.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCPayOrderInfo;
import com.uc.gsdk.javame.api.UCSdkEvent;

final class UPointPayCallback implements SdkListener {
  private final String userId;
  private final String orderParam;
  private final SdkListener delegate;

  UPointPayCallback(SdkListener delegate, String userId, String orderParam) {
    this.delegate = delegate;
    this.userId = userId;
    this.orderParam = orderParam;
  }

  @Override
  public final void onEvent(UCSdkEvent event) {
    if (event.success && event.data != null) {
      JsonObject data = (JsonObject) event.data;
      // Because event.data is replaced only after every lookup succeeds, a throw here leaves the
      // raw JsonObject in the event that is forwarded.
      try {
        SdkController.getInstance().scheduleRefresh(
            data.getString("sid"),
            data.getLong("timeout"));
        UCPayOrderInfo info = new UCPayOrderInfo();
        info.orderId = data.getString("orderId");
        info.payWay = 1022;
        event.data = info;
      } catch (Throwable t) {
        PayService.getLogger().log(0,
            "method=uPointPay.EventListener.handleEvent", t);
      }

      delegate.onEvent(event);
    } else {
      boolean relogined = false;
      // 11 means not logged in: relogin in the background and retry
      if (event.errCode == 11) {
        PayService.getLogger().log(1,
            "method=uPointPay.EventListener.handleEvent`msg=not login, try auto relogin background...",
            null);
        if (relogined = LoginCtrl.loginBackground()) {
          PayService.getLogger().log(2,
              "method=uPointPay.EventListener.handleEvent`msg=succeeded auto relogin background, retrying uPointPay...",
              null);

          // The retry gets the original delegate, and this failed event is then withheld from it.
          PayService.uPointPay(this.userId, this.orderParam, delegate);
        }
      }

      if (!relogined) {
        PayService.getLogger().log(1,
            "method=uPointPay.EventListener.handleEvent`msg=failed uPointPay",
            null);
        delegate.onEvent(event);
      }
    }
  }
}
