/*
 * Handles the host query reply that SdkController.init starts: it stores the returned service
 * URLs, then reports a retry if that failed, success if a session id already exists, or else goes
 * on to request one.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

final class HostQueryListener implements SdkListener {
    private SdkController controller;

    HostQueryListener(SdkController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(UCSdkEvent evt) {
        if (!this.controller.populateUrls(evt)) {
            SdkController.getListener(this.controller).onEvent(UCSdkEvent.genRetryEvt());
        } else if (CoreDao.getSessionId() != null) {
            SdkController.getListener(this.controller).onEvent(UCSdkEvent.genOkEvt(null));
        } else {
            this.controller.fetchSi();
        }

    }

}
