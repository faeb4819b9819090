/*
 * Timer task that reruns the sid refresh request through the controller held by the
 * RefreshSidListener that created it.
 */
package belrinex;

import java.util.TimerTask;

final class RetryRefreshTask extends TimerTask {
    private RefreshSidListener owner;

    RetryRefreshTask(RefreshSidListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.controller.getGameParams();
    }
}
