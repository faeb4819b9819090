/*
 * Handles both outcomes of the alert shown when loading the pay way detail fails: reset and
 * release each cancel the amount page, which sets its backed flag and shows its parent page.
 */
package belrinex;

final class DetailRetryListener implements AlertListener {
        private PayWayDetailListener parent;

        DetailRetryListener(final PayWayDetailListener parent) {
                this.parent = parent;
        }

        @Override
        public final void reset() {
                this.parent.page.cancel();
        }

        @Override
        public final void release() {
                this.parent.page.cancel();
        }
}
