/*
 * Wraps a listener for the pay-way list query: on success it converts the JSON array payload with
 * PayService.parsePayTypes and forwards the event. On error code 11 it tries a background relogin
 * and, if that succeeds, repeats the query for the same channel with the original delegate. Any
 * other failure, or a failed relogin, reaches the delegate unchanged.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

final class PayWayCallback implements SdkListener {
  private final String channel;
  private final SdkListener delegate;

  PayWayCallback(SdkListener delegate, String channel) {
    this.delegate = delegate;
    this.channel = channel;
  }

  @Override
  public final void onEvent(UCSdkEvent event) {
    if (event.success && event.data != null) {
      event.data = PayService.parsePayTypes((JsonArray) event.data);
      delegate.onEvent(event);
    } else {
      boolean relogined = false;
      // 11 means not logged in: relogin in the background and retry
      if (event.errCode == 11) {
        PayService.getLogger().log(1,
            "method=getPayWayList.EventListener.handleEvent`msg=not login, try auto relogin background...",
            null);
        if (relogined = LoginCtrl.loginBackground()) {
          PayService.getLogger().log(2,
              "method=getPayWayList.EventListener.handleEvent`msg=succeeded auto relogin background, retrying getPayWayList...",
              null);
          PayService.queryPayWay(channel, delegate);
        }
      }

      if (!relogined) {
        PayService.getLogger().log(1,
            "method=getPayWayList.EventListener.handleEvent`msg=failed getPayWayList",
            null);
        delegate.onEvent(event);
      }
    }
  }
}
