/*
 * Receives the pay way detail requested when the amount page is shown. A failure hides the loading
 * indicator and shows an alert whose retry listener cancels the page. A success stores the detail,
 * then either builds the card form and marks the page loaded, or builds the U-point form and
 * starts a balance query, leaving loaded to the balance listener.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

final class PayWayDetailListener implements SdkListener {
        final PayAmountPage page;

        PayWayDetailListener(final PayAmountPage page) {
                this.page = page;
        }

        @Override
        public final void onEvent(final UCSdkEvent evt) {
                PayAmountPage.logOf(this.page).log(
                        2,
                        new StringBuffer().append("method=detailListener.handleEvent")
                        .append("`msg=got pay way detail ` evt.success=")
                        .append(evt.success).append("")
                        .append(evt.msg == null ? "null" : evt.msg).append("")
                        .append(evt.data == null ? "null" : evt.data.toString()).toString(),
                        null);
                if (!evt.success) {
                        PayAmountPage.hideLoadingOf(this.page);
                        this.page.showErrorAlert("", evt.msg,
                                        new DetailRetryListener(this));
                } else {
                        // Stored before either setup call, since both read it.
                        this.page.payWayDetail = (PayWayDetail) evt.data;
                        if (PayAmountPage.upointModeOf(this.page)) {
                                this.page.setupUpointUI();
                                // The indicator is hidden before the balance query returns, so the
                                // pay command stays refused until that result arrives.
                                PayAmountPage.hideLoadingOf(this.page);
                                PayService.queryUPoint(PayAmountPage.balanceListenerOf(this.page));
                        } else {
                                this.page.showCardUI();
                                PayAmountPage.markLoaded(this.page);
                                PayAmountPage.hideLoadingOf(this.page);
                        }
                }
        }
}
