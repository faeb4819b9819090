/*
 * One-shot timer task armed by SdkController.scheduleRefresh; when it fires it starts a sid
 * refresh request through getGameParams.
 */
package belrinex;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
    private SdkController controller;

    RefreshTask(SdkController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.getGameParams();
    }
}
