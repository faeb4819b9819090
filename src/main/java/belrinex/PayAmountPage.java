/*
 * Lets the user choose a top-up amount for one payment method in one of two modes: id 1022 selects
 * a U-point flow, and any other id selects a card flow. Each show starts a detail load whose
 * listener builds the matching form. In U-point mode a follow-up balance query sets maxAmount and
 * a default amount, then marks the page loaded. The pay command is refused until then; after that
 * it either validates the typed amount and starts a U-point payment or opens a card input page for
 * the chosen entry. Companion listeners reach private state through the static accessors.
 */
package belrinex;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class PayAmountPage extends BasePage
        implements CommandListener, ItemCommandListener {
        private Logger log2;
        private String amountTitle;
        /**
         * True when the current pay way id is 1022; this decides which form is built and how the
         * pay command is handled.
         */
        private boolean upointMode;
        private ServiceInfo payWay;
        /**
         * Set by the detail listener before either UI setup runs; both setup methods and the pay
         * path read its amount input data.
         */
        protected PayWayDetail payWayDetail;
        public Form form;
        private StringItem infoItem;
        private TextField amountInput;
        private ChoiceGroup amountChoice;
        private StringItem queryItem;
        /**
         * Amounts behind the card choice group, offset by one because that group starts with a
         * placeholder entry.
         */
        private Vector amountValues;
        private Command backCommand;
        private Command payCommand;
        private Command queryCommand;
        private CardInputPage cardInputPage;
        /**
         * U-point balance taken from the balance query result; it is the upper bound for a U-point
         * payment.
         */
        private int maxAmount;
        /**
         * Gate for the pay command: cleared on each show, and set once the card form is built or
         * the U-point balance arrives.
         */
        private boolean loaded;
        /**
         * Set when the user leaves the page, so a late balance result is ignored; the constructor
         * and updatePayWay clear it.
         */
        private boolean backed;
        private SdkListener detailListener;
        private PayOrderListener orderListener;
        /**
         * Created on the first query and reused after that with new items.
         */
        private ListSelectPage amountChoicePage;
        private ChoiceListener choiceListener;
        private SdkListener balanceListener;
        /**
         * Created on the first successful U-point payment and updated in place after that.
         */
        private PaySuccessPage successPage;

        /**
         * Builds the form with only the title item and the back and pay commands; the amount
         * widgets are added later, once the pay way detail arrives.
         */
        public PayAmountPage(
                        final Display display, final Displayable parent,
                        final ServiceInfo payWay, final String title) {
                super(display, parent);
                this.log2 = Logger.create("PayAmountPage");
                this.upointMode = false;
                this.backed = false;
                this.detailListener = new PayWayDetailListener(this);
                this.orderListener = new PayOrderListener(this, (byte) 0);
                this.amountChoicePage = null;
                this.choiceListener = null;
                this.successPage = null;
                this.balanceListener = new UpointBalanceListener(this);
                this.payWay = payWay;
                this.amountTitle = title;
                // Id 1022 marks the U-point pay way; updatePayWay uses the same test, so the two
                // must stay in step.
                this.upointMode = payWay.id == 1022;
                this.form = new Form("");
                this.infoItem = new StringItem("", title);
                this.backCommand = new Command("", Command.BACK, 1);
                if (this.upointMode) {
                        this.payCommand = new Command("", Command.ITEM, 2);
                } else {
                        this.payCommand = new Command("", Command.ITEM, 2);
                }
                this.form.append(this.infoItem);
                this.form.addCommand(this.backCommand);
                this.form.addCommand(this.payCommand);
                this.form.setCommandListener(this);
        }

        @Override
        protected final void initComponents() {
        }

        @Override
        public final Displayable createDisplayable() {
                return this.form;
        }

        /**
         * Marks the page as backed before returning to the parent, so UpointBalanceListener drops
         * a balance result that arrives after the user left.
         */
        public final void cancel() {
                this.backed = true;
                this.showParent();
        }

        /**
         * Runs on every show: it resets loaded, shows a loading indicator with a fixed message and
         * requests the detail; PayWayDetailListener later builds the form and hides the indicator.
         */
        @Override
        protected final void onShown() {
                this.log2.log(2, "method=loadPayWayDetail ", null);
                this.loaded = false;
                this.showLoading("\u52a0\u8f7d\u5145\u503c\u65b9\u5f0f\u4e2d\u2026");
                PayWayCtrl.getWayDetail(this.payWay, this.detailListener);
        }

        /**
         * Builds the card form: a single-choice group whose first entry is an empty placeholder,
         * followed by one entry per amount joined with the currency unit. The placeholder starts
         * selected, so the user must pick an amount, and the pay handler maps index i back to
         * amountValues at i - 1. For example, amounts 10 and 50 give entries at indexes 1 and 2,
         * and index 2 maps back to 50. payWayDetail must already be set, since its amount input is
         * read with no null check.
         */
        protected final void showCardUI() {
                this.log2.log(2,
                        new StringBuffer("method=setupCardUI ` payWayDetail=")
                        .append(this.payWayDetail == null ? "null" : this.payWayDetail
                                .toString()).toString(), null);
                this.infoItem.setText(new StringBuffer()
                        .append(this.amountTitle).append("").append(this.payWay.name)
                        .toString());
                this.amountChoice = new ChoiceGroup(
                                "", Choice.EXCLUSIVE);
                this.amountValues = this.payWayDetail.amountInput.amountList;
                final String unit = this.payWayDetail.amountInput.currency;
                this.amountChoice.append("", null);
                for (int i = 0; i < this.amountValues.size(); ++i) {
                        final Integer value = (Integer) this.amountValues.elementAt(i);
                        this.amountChoice.append(
                                new StringBuffer().append(value).append(unit).toString(),
                                null);
                }
                this.amountChoice.setSelectedIndex(0, true);
                // Clearing the form first makes a repeat call replace the earlier widgets instead
                // of appending copies.
                this.form.deleteAll();
                this.form.append(this.infoItem);
                this.form.append(this.amountChoice);
                this.display.setCurrentItem(this.amountChoice);
                this.log2.log(2,
                        "method=setupCardUI ` msg=setupCardUI finished", null);
        }

        /**
         * Builds the U-point form: the title with a fixed suffix, a numeric field of at most 10
         * characters, and a button item whose default command opens the amount list. The field
         * stays empty until the balance listener fills in a default amount.
         */
        protected final void setupUpointUI() {
                this.infoItem
                        .setText(new StringBuffer().append(this.amountTitle)
                                .append("\n\u5145\u503c\u65b9\u5f0f\uff1aU\u70b9\u652f\u4ed8\uff08\u4f59\u989d:\u6b63\u5728\u67e5\u8be2...\uff09")
                                .toString());
                this.amountInput = new TextField("", "", 10, TextField.NUMERIC);
                this.queryCommand = new Command("",
                                Command.ITEM, 1);
                this.queryItem = new StringItem(
                                null, "", Item.BUTTON);
                this.queryItem.setDefaultCommand(this.queryCommand);
                this.queryItem.setItemCommandListener(this);
                this.form.deleteAll();
                this.form.append(this.infoItem);
                this.form.append(this.amountInput);
                this.form.append(this.queryItem);
                this.display.setCurrentItem(this.amountInput);
        }

        /**
         * Opens a list page of the preset amounts. It preselects the one equal to the typed amount
         * or, when the field is blank or not a number, the default amount. Each item is a
         * two-element vector holding the bare number and the number with its currency. cgIndex
         * stays -1 when nothing matches; with amounts 10, 50 and 100 and a typed 50, cgIndex is 1.
         * The pick comes back through AmountHintListener, which writes it into the amount field.
         */
        private void buildAmountChoices() {
                int cgIndex = -1;
                int amount = this.payWayDetail.amountInput.defAmount;
                if (!StringUtil.isBlank(this.amountInput.getString())) {
                        // A parse failure keeps the default amount instead of aborting.
                        try {
                                amount = Integer.parseInt(this.amountInput.getString());
                        } catch (Exception ex) {
                        }
                }
                final Vector items = new Vector();
                final Vector vvv = this.payWayDetail.amountInput.amountList;
                // With no presets an error is shown and no list page opens.
                if (vvv == null || vvv.size() <= 0) {
                        this.showError("", "U\u70b9\u9009\u62e9\u5217\u8868\u4e3a\u7a7a");
                        return;
                }
                for (int i = 0; i < vvv.size(); ++i) {
                        final Integer n = (Integer) vvv.elementAt(i);
                        final Vector v2 = new Vector();
                        v2.addElement(n.toString());
                        v2.addElement(StringUtil.concat2(
                                n.toString(), this.payWayDetail.amountInput.currency));
                        items.addElement(v2);
                        // n is unboxed here, so values are compared rather than references.
                        if (n == amount) {
                                cgIndex = i;
                        }
                }
                // The choice listener is created together with the page, so the reuse branch
                // passes the same listener that was set on first use.
                if (this.amountChoicePage == null) {
                        this.choiceListener = new AmountHintListener(this);
                        this.amountChoicePage = new ListSelectPage(this.display,
                                        this.form, items, cgIndex, this.choiceListener);
                } else {
                        // Re-points the reused page at this page's display and sets this form as
                        // its parent before it is shown.
                        this.amountChoicePage.setDisplay(this.display);
                        this.amountChoicePage.setParent(this.form);
                        this.amountChoicePage.setItems(
                                        items, cgIndex, this.choiceListener);
                }
                this.amountChoicePage.show();
        }

        /**
         * Switches the page to another pay way so it can be reused: it clears backed, replaces the
         * pay way and title, and resets the info text. The pay command is rebuilt only when the
         * mode flips between U-point and card. The form widgets are not rebuilt here; the next
         * onShown reloads the detail and rebuilds them.
         */
        public final void updatePayWay(final ServiceInfo si, final String title) {
                this.backed = false;
                this.payWay = si;
                this.amountTitle = title;
                this.infoItem.setText(title);
                final boolean upointMode = (si.id == 1022);
                if (this.upointMode != upointMode) {
                        this.upointMode = upointMode;
                        this.form.removeCommand(this.payCommand);
                        this.payCommand = null;
                        if (this.upointMode) {
                                this.payCommand = new Command("",
                                                Command.ITEM, 2);
                        } else {
                                this.payCommand = new Command("",
                                                Command.ITEM, 2);
                        }
                        this.form.addCommand(this.payCommand);
                }
        }

        /**
         * Handles back and pay. Pay is refused with a fixed error until loaded is set. In U-point
         * mode the typed amount must parse, be at least 10, be no more than maxAmount and be a
         * multiple of 10; for example, 120 with a balance of 200 passes, while 95 fails the
         * multiple test. In card mode the choice index must be above the placeholder and inside
         * the group.
         */
        @Override
        public final void commandAction(
                final Command cmd, final Displayable d) {
                this.log2.log(2,
                        new StringBuffer()
                        .append(cmd.getLabel()).toString(), null);
                if (cmd == this.backCommand) {
                        this.cancel();
                } else if (cmd == this.payCommand) {
                        if (!this.loaded) {
                                this.showError("", "\u8bf7\u5148\u7b49\u5f85\u754c\u9762\u52a0\u8f7d\u5b8c\u6210\u518d\u64cd\u4f5c");
                                return;
                        }
                        if (this.upointMode) {
                                this.log2.log(2, "method=payUPoint ", null);
                                if (StringUtil.isBlank(this.amountInput.getString())) {
                                        this.showError("",
                                                        "\u8bf7\u8f93\u5165\u6216\u4ece\u5217\u8868\u9009\u62e9\u6709\u6548\u7684U\u70b9\u6570");
                                        return;
                                }
                                final int amount;
                                try {
                                        amount = Integer.parseInt(this.amountInput
                                                        .getString());
                                } catch (NumberFormatException e) {
                                        this.showError("",
                                                        "\u8bf7\u8f93\u5165\u6216\u4ece\u5217\u8868\u9009\u62e9\u6709\u6548\u7684U\u70b9\u6570");
                                        return;
                                }
                                if (amount < 10) {
                                        this.showError("", "");
                                        return;
                                }
                                if (amount > this.maxAmount) {
                                        this.showError("",
                                                        "");
                                        return;
                                }
                                if (amount % 10 != 0) {
                                        this.showError("",
                                                        "");
                                        return;
                                }
                                // The amount is stored on the order listener before the call so
                                // the result handler can report it; the raw field text is what
                                // goes to the service.
                                this.showLoading((String) null);
                                this.orderListener.amount = amount;
                                PayService.uPointPay(
                                        this.amountInput.getString(),
                                        this.payWay.serviceName, this.orderListener);
                        } else {
                                this.log2.log(2,
                                        new StringBuffer()
                                        .append("method=showPayCardInputPage ` payway=")
                                        .append(this.payWay.toString()).toString(), null);
                                // Both the pay way and its detail are needed to build or refresh
                                // the card input page.
                                if (this.payWay != null && this.payWayDetail != null) {
                                        final int cgIndex = this.amountChoice.getSelectedIndex();
                                        // index 0 is the empty placeholder entry
                                        if (cgIndex > 0 && cgIndex < this.amountChoice.size()) {
                                                // cgIndex - 1 maps back into amountValues, so index
                                                // 3 gives the third amount.
                                                final int amount = (Integer) this.amountValues
                                                        .elementAt(cgIndex - 1);
                                                final String select = this.amountChoice
                                                        .getString(cgIndex);
                                                // The card page is built once, then refreshed field
                                                // by field: texts reset, card number and password
                                                // cleared, tips rewritten and focus moved to the
                                                // card number.
                                                if (this.cardInputPage == null) {
                                                        this.cardInputPage = new CardInputPage(
                                                                this.display, this.form,
                                                                this.amountTitle, this.payWay,
                                                                this.payWayDetail, amount, select);
                                                } else {
                                                        this.cardInputPage
                                                                .setDisplay(this.display);
                                                        this.cardInputPage.setParent(this.form);
                                                        final CardInputPage page = this.cardInputPage;
                                                        page.title = this.amountTitle;
                                                        page.payWay = this.payWay;
                                                        page.amount = amount;
                                                        page.payWayDetail = this.payWayDetail;
                                                        page.infoItem.setText(new StringBuffer(String.valueOf(page.title))
                                                                .append("").append(page.payWay.name)
                                                                .append("").append(amount).append("").toString());
                                                        page.cardNumberField.setString("");
                                                        page.cardPasswordField.setString("");
                                                        page.descriptionItem.setText(this.payWayDetail.headTip + "\n" + this.payWayDetail.footTip);
                                                        page.display.setCurrentItem(page.cardNumberField);
                                                }
                                                this.log2
                                                        .log(2,
                                                                new StringBuffer()
                                                                .append("method=showPayCardInputPage")
                                                                .append("`msg=created payCardInputPage ` amount=")
                                                                .append(amount).toString(), null);
                                                this.cardInputPage.show();
                                        } else {
                                                // An index of 0 or below means no real amount was
                                                // picked and is logged at level 1; an index past the
                                                // end is logged at level 0 together with the group
                                                // size.
                                                if (cgIndex <= 0) {
                                                        this.log2.log(1, "", null);
                                                } else {
                                                        this.log2.log(
                                                                0,
                                                                new StringBuffer().append("")
                                                                .append(cgIndex).append("`cgAmount size=")
                                                                .append(this.amountChoice.size()).toString(),
                                                                null);
                                                }
                                                this.showError("",
                                                                "");
                                        }
                                } else {
                                        this.log2
                                                .log(
                                                        0,
                                                        new StringBuffer()
                                                        .append("method=showPayCardInputPage")
                                                        .append("`msg=payWay or payWayDetail is incorrect `payWay=")
                                                        .append((this.payWay == null) ? "null" : this.payWay
                                                                .toString()).append("`payWayDetail=")
                                                        .append((this.payWayDetail == null) ? "null" : this.payWayDetail
                                                                .toString()).toString(), null);
                                        this.showError("",
                                                        "\u652f\u4ed8\u65b9\u5f0f\u4e0d\u6b63\u786e\uff0c\u8bf7\u8fd4\u56de\u91cd\u65b0\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
                                }
                        }
                }
        }

        /**
         * The query button's default command opens the preset amount list; other item commands are
         * ignored.
         */
        @Override
        public final void commandAction(final Command cmd, final Item item) {
                this.log2.log(2,
                        new StringBuffer()
                        .append("").append(cmd.getLabel())
                        .append("'item=").append(item.getLabel()).toString(), null);
                if (cmd == this.queryCommand) {
                        this.buildAmountChoices();
                }
        }

        /**
         * The static accessors from here on let the companion listeners in this package read and
         * set private state of a given page.
         */
        static void hideLoadingOf(final PayAmountPage payAmountPage) {
                payAmountPage.hideLoading();
        }

        static void setMaxAmount(
                final PayAmountPage payAmountPage, final int maxAmount) {
                payAmountPage.maxAmount = maxAmount;
        }

        static void markLoaded(final PayAmountPage payAmountPage) {
                payAmountPage.loaded = true;
        }

        static int maxAmountOf(final PayAmountPage payAmountPage) {
                return payAmountPage.maxAmount;
        }

        static StringItem infoItemOf(
                final PayAmountPage payAmountPage) {
                return payAmountPage.infoItem;
        }

        static TextField amountInputOf(
                final PayAmountPage payAmountPage) {
                return payAmountPage.amountInput;
        }

        static ServiceInfo payWayOf(
                final PayAmountPage payAmountPage) {
                return payAmountPage.payWay;
        }

        static Display displayOf(
                final PayAmountPage payAmountPage) {
                return payAmountPage.display;
        }

        static Logger logOf(
                final PayAmountPage payAmountPage) {
                return payAmountPage.log2;
        }

        static String titleOf(
                final PayAmountPage payAmountPage) {
                return payAmountPage.amountTitle;
        }

        static boolean upointModeOf(
                final PayAmountPage payAmountPage) {
                return payAmountPage.upointMode;
        }

        static boolean backedOf(
                final PayAmountPage payAmountPage) {
                return payAmountPage.backed;
        }

        /**
         * Reads the loading flag inherited from BasePage; PayOrderListener uses it to ignore a
         * result when no loading indicator is up.
         */
        static boolean loadingOf(
                final PayAmountPage payAmountPage) {
                return payAmountPage.loading;
        }

        static SdkListener balanceListenerOf(
                final PayAmountPage payAmountPage) {
                return payAmountPage.balanceListener;
        }

        /**
         * Shows the success page for a U-point payment with id 1022. On first use the page is
         * built with the current pay way's name; later calls update it with payWayName and the
         * current title.
         */
        protected final void showSuccessPage(final int amount, final String payWayName) {
                this.log2.log(
                        2,
                        new StringBuffer()
                        .append("method=showSuccPage")
                        .append(" ` amount=").append(amount)
                        .append("`payWayName=").append(payWayName)
                        .append("`payWayId=").append(1022).toString(),
                        null);
                if (this.successPage == null) {
                        this.successPage = new PaySuccessPage(this.display, this.form,
                                        amount, this.payWay.name, 1022, this.amountTitle);
                } else {
                        this.successPage.setDisplay(this.display);
                        this.successPage.setParent(this.form);
                        this.successPage.update(amount, payWayName, 1022,
                                        this.amountTitle);
                }
                this.successPage.show();
        }
}
