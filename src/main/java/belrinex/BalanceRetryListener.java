package belrinex;

final class BalanceRetryListener implements SdkListener {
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
