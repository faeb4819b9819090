/*
 * Takes the string picked in the amount list page and, when it is not blank, writes it into the
 * owning page's amount field; the level and extra text are ignored.
 */
package belrinex;

final class AmountHintListener implements ChoiceListener {
        private PayAmountPage page;

        AmountHintListener(final PayAmountPage page) {
                this.page = page;
        }

        @Override
        public final void log(
                final int level,
                final String str,
                final String additional) {
                if (!StringUtil.isBlank(str)) {
                        PayAmountPage.amountInputOf(this.page).setString(str);
                }
        }
}
