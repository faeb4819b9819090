/*
 * Handles the result of a U-point payment for one PayAmountPage, acting only while that page shows
 * its loading indicator. On success it fills the order info with the pay way name and the amount
 * divided by 10, dispatches it as a data event and shows the success page. Otherwise it shows an
 * error page with the event message.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCPayOrderInfo;
import com.uc.gsdk.javame.api.UCSdkEvent;

final class PayOrderListener implements SdkListener {
        private PayAmountPage page;
        /**
         * Set by the page before each payment call; for example, 120 becomes an order amount of
         * 12.
         */
        public int amount;

        private PayOrderListener(final PayAmountPage page) {
                this.page = page;
                this.amount = 0;
        }

        PayOrderListener(final PayAmountPage page, final byte marker) {
                this(page);
        }

        @Override
        public final void onEvent(final UCSdkEvent evt) {
                if (PayAmountPage.loadingOf(this.page)) {
                        PayAmountPage.hideLoadingOf(this.page);
                        if (evt.success && evt.data != null) {
                                final UCPayOrderInfo data = (UCPayOrderInfo) evt.data;
                                data.payWayName = PayAmountPage.payWayOf(this.page).name;
                                data.amount = this.amount / 10;
                                GameSdkManager.getInstance().dispatchEvent(
                                        UCSdkEvent.genDataEvent(data));
                                this.page.showSuccessPage(this.amount,
                                        PayAmountPage.payWayOf(this.page).name);
                        } else {
                                new PayErrorPage(PayAmountPage.displayOf(this.page),
                                                this.page.form, evt.msg).show();
                        }
                }
        }
}
