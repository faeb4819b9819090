/*
 * Routes the OK and Cancel commands of an alert built by BasePage.showAlert: either one puts the
 * page's own screen back on the display and then tells the optional listener which button was
 * chosen.
 */
package belrinex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class AlertCommandListener implements CommandListener {
    private BasePage page;
    private final AlertListener callback;

    AlertCommandListener(BasePage page, AlertListener callback) {
        this.page = page;
        this.callback = callback;
    }

    @Override
    public final void commandAction(Command c, Displayable d) {
        BasePage.getLog().log(2, "method=alert.alert.CommandListener.commandAction ` msg=exectue command in alert page` cmd.label=" + c.getLabel(), null);
        // Type 4 is Command.OK and leads to release(); type 3 is Command.CANCEL and leads to
        // reset(); any other command type does nothing.
        if (c.getCommandType() == 4) {
            this.page.display.setCurrent(this.page.createDisplayable());
            if (this.callback != null) {
                this.callback.release();
            }
        } else if (c.getCommandType() == 3) {
            this.page.display.setCurrent(this.page.createDisplayable());
            if (this.callback != null) {
                this.callback.reset();
            }
        }

    }
}
