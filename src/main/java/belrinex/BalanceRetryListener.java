/*
 * Handles both outcomes of the alert shown when the balance query fails: reset and release each
 * cancel the amount page, which sets its backed flag and shows its parent.
 */
package belrinex;

final class BalanceRetryListener implements AlertListener {
        private UpointBalanceListener parent;

        BalanceRetryListener(final UpointBalanceListener parent) {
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
