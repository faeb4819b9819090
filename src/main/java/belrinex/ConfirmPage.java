/*
 * Shows a form that summarises an order's pay channel and product name, with back and confirm
 * commands. Back returns to the parent displayable. Confirm saves login info from the order, then
 * asks the SDK manager to finish the page with a successful event.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class ConfirmPage extends BasePage implements CommandListener {
        /**
         * Read only by refreshInfo, so after replacing it call refreshInfo again to update the
         * form.
         */
        PayOrder order;
        private Form infoForm;
        private Command backCommand;
        private Command confirmCommand;

        public ConfirmPage(
                        final Display display, final Displayable parent,
                        final PayOrder order) {
                super(display, parent);
                this.order = order;
                this.backCommand = new Command("", Command.CANCEL, 1);
                this.confirmCommand = new Command("", Command.OK, 2);
                this.infoForm = new Form("");
                // Must run after infoForm is created, since refreshInfo clears and refills that
                // form.
                this.refreshInfo();
                this.infoForm.addCommand(this.backCommand);
                this.infoForm.addCommand(this.confirmCommand);
                this.infoForm.setCommandListener(this);
        }

        @Override
        public final Displayable createDisplayable() {
                return this.infoForm;
        }

        @Override
        protected final void initComponents() {
        }

        @Override
        public final void commandAction(
                final Command cmd, final Displayable d) {
                if (cmd == this.backCommand) {
                        this.showParent();
                } else if (cmd == this.confirmCommand) {
                        // The save happens before the success event is handed to finishPage.
                        LoginCtrl.saveLoginInfo(this.order);
                        GameSdkManager.getInstance().finishPage(
                                        new UCSdkEvent(true, "", 0, null));
                }
        }

        @Override
        protected final void onShown() {
        }

        final void refreshInfo() {
                final StringBuffer sb = new StringBuffer();
                sb.append("").append(this.order.payChannel).append("");
                sb.append(new StringBuffer().append(this.order.productName)
                                .append("\n").toString());
                // Clearing first keeps repeated calls from stacking old summaries on the form.
                this.infoForm.deleteAll();
                this.infoForm.append(sb.toString());
                this.infoForm.append("");
        }
}
