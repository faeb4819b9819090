/*
 * Wraps a caller's listener for a card payment request. On success it schedules a session refresh
 * from the reply's sid and timeout, replaces the JSON payload with a UCPayOrderInfo holding the
 * order id and the pay way given at construction, and forwards the event. On error code 11 it
 * tries a background relogin. If that succeeds, it reissues the card payment with the same card
 * details instead of forwarding. Otherwise the failed event goes to the delegate.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCPayOrderInfo;
import com.uc.gsdk.javame.api.UCSdkEvent;

final class CardPayCallback implements SdkListener {
  private final int payWay;
  private final String cardNumber;
  private final String cardPassword;
  private final String cardSerial;
  private final SdkListener delegate;

  CardPayCallback(int payWay, SdkListener delegate, String cardNumber,
      String cardPassword, String cardSerial) {
    this.payWay = payWay;
    this.delegate = delegate;
    this.cardNumber = cardNumber;
    this.cardPassword = cardPassword;
    this.cardSerial = cardSerial;
  }

  @Override
  public final void onEvent(UCSdkEvent event) {
    if (event.success && event.data != null) {
      JsonObject data = (JsonObject) event.data;
      // event.data is assigned only as the last step, so if reading sid, timeout or orderId
      // throws, the error is logged and the event is still forwarded with the raw JsonObject as
      // data.
      try {
        SdkController.getInstance().scheduleRefresh(
            data.getString("sid"),
            data.getLong("timeout"));
        UCPayOrderInfo info = new UCPayOrderInfo();
        info.orderId = data.getString("orderId");
        info.payWay = payWay;
        event.data = info;
      } catch (Throwable t) {
        PayService.getLogger().log(0,
            "method=cardPay.EventListener.handleEvent", t);
      }

      delegate.onEvent(event);
    } else {
      boolean relogined = false;
      // 11 means not logged in: relogin in the background and retry
      if (event.errCode == 11) {
        PayService.getLogger().log(1,
            "method=cardPay.EventListener.handleEvent`msg=not login, try auto relogin background...",
            null);
        // When relogin succeeds, the retried call gets the original delegate and this failed event
        // is never passed on.
        if (relogined = LoginCtrl.loginBackground()) {
          PayService.getLogger().log(2,
              "method=cardPay.EventListener.handleEvent`msg=succeeded auto relogin background, retrying cardPay...",
              null);
          PayService.cardPay(this.cardNumber, this.cardPassword, this.payWay,
              this.cardSerial, delegate);
        }
      }

      if (!relogined) {
        PayService.getLogger().log(1,
            "method=cardPay.EventListener.handleEvent`msg=failed cardPay",
            null);
        delegate.onEvent(event);
      }
    }
  }
}
