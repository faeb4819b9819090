/*
 * Handles the U-point balance query started after the U-point form is built. A result that arrives
 * after the user left the page is dropped. A good result sets the page's maxAmount, shows it in
 * the info text, fills in a default amount and marks the page loaded. A failure is logged and
 * shows an alert whose retry listener cancels the page.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

final class UpointBalanceListener implements SdkListener {
        final PayAmountPage page;

        UpointBalanceListener(final PayAmountPage page) {
                this.page = page;
        }

        @Override
        public final void onEvent(final UCSdkEvent evt) {
                // Checked first so that nothing on a page the user already left is changed.
                if (PayAmountPage.backedOf(this.page)) {
                        PayAmountPage.logOf(this.page)
                                .log(
                                        2,
                                        "method=queryUpointListener.handleEvent ` msg=_backed is true, cancled querying U-poing balance",
                                        null);
                        return;
                }
                if (evt.success && evt.data != null) {
                        // evt.data is cast directly to int, so the balance must arrive as an
                        // Integer.
                        PayAmountPage.setMaxAmount(this.page, (int) evt.data);
                        PayAmountPage.infoItemOf(this.page).setText(
                                new StringBuffer()
                                        .append(PayAmountPage.titleOf(this.page))
                                        .append("")
                                        .append(PayAmountPage.maxAmountOf(this.page)).append("")
                                        .toString());
                        // The default amount is kept unless the balance is below it, in which case
                        // the rounded balance is used; a balance of 37 with a default of 50 fills
                        // in 30.
                        final int defaultAmount = this.page.payWayDetail.amountInput.defAmount;
                        int amount = defaultAmount;
                        if (PayAmountPage.maxAmountOf(this.page) < this.page.payWayDetail.amountInput.defAmount) {
                                // round the balance down to a multiple of 10
                                amount = PayAmountPage.maxAmountOf(this.page) / 10 * 10;
                        }
                        PayAmountPage.amountInputOf(this.page).setString(Integer.toString(amount));
                        PayAmountPage.markLoaded(this.page);
                } else {
                        PayAmountPage.logOf(this.page).log(
                                        1,
                                        new StringBuffer()
                                                .append("method=queryUpointListener.handleEvent ` msg=failed query U-point balance")
                                                .append("`evt.success=")
                                                .append(evt.success)
                                                .append("")
                                                .append(evt.data == null ? "null" : evt.data.toString())
                                                .toString(), null);
                        this.page.showErrorAlert("", evt.msg,
                                        new BalanceRetryListener(this));
                }
        }
}
