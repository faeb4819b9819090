/*
 * Wraps a listener for the detail query of one pay way: on success it converts the JSON object
 * payload with PayService.parseWayDetail and forwards the event. On error code 11 it tries a
 * background relogin and, if that succeeds, repeats the query for the same wayId with the original
 * delegate. Otherwise the failed event is forwarded unchanged.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

final class UsageCallback implements SdkListener {
  private final int wayId;
  private final SdkListener delegate;

  UsageCallback(SdkListener delegate, int wayId) {
    this.delegate = delegate;
    this.wayId = wayId;
  }

  @Override
  public final void onEvent(UCSdkEvent event) {
    if (event.success && event.data != null) {
      event.data = PayService.parseWayDetail((JsonObject) event.data);
      delegate.onEvent(event);
    } else {
      boolean relogined = false;
      // 11 means not logged in: relogin in the background and retry
      if (event.errCode == 11) {
        PayService.getLogger().log(1,
            "method=getWayDetail.EventListener.handleEvent`msg=not login, try auto relogin background...",
            null);
        if (relogined = LoginCtrl.loginBackground()) {
          PayService.getLogger().log(2,
              "method=getWayDetail.EventListener.handleEvent`msg=succeeded auto relogin background, retrying getWayDetail...",
              null);
          PayService.queryPayWayUsage(wayId, delegate);
        }
      }

      if (!relogined) {
        PayService.getLogger().log(1,
            "method=getWayDetail.EventListener.handleEvent`msg=failed getWayDetail",
            null);
        delegate.onEvent(event);
      }
    }
  }
}
