/*
 * Shows one failure message over the form it was opened from; Back returns there through
 * showParent. The form is built in the constructor, after super has run, so initComponents is left
 * empty.
 */
package belrinex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * Tells that a payment failed, with the server's message; Back returns to the pay form.
 */
public final class PayErrorPage extends BasePage implements CommandListener {
	private Form form;
	private Command backCommand;

	public PayErrorPage(Display display, Form parent, String msg) {
		super(display, parent);
		form = new Form("充值失败");
		// A null or blank msg shows the stock retry text.
		form.append(new StringItem(null, StringUtil.isBlank(msg) ? "充值失败，请稍后重试" : msg));
		backCommand = new Command("返回", Command.BACK, 1);
		form.addCommand(backCommand);
		form.setCommandListener(this);
	}

	protected final void initComponents() {
	}

	public final Displayable createDisplayable() {
		return form;
	}

	protected final void onShown() {
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			showParent();
		}
	}
}
