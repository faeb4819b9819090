/*
 * Shows an indeterminate, continuously running gauge under the given title, with a Cancel command.
 * Cancel returns the display to the parent and calls clearBusy on the stored ProgressHandle so the
 * waiting page drops its loading flag. reset reuses the same page for a new wait with a new label
 * and handle.
 */
package belrinex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;

public final class ProgressPage extends BasePage implements CommandListener {
	private Form form;
	private Gauge gauge;
	private Command cancelCommand;
	private ProgressHandle listener3;

	public ProgressPage(Display display, Displayable parent, String title, ProgressHandle pageListener) {
		super(display, parent);
		this.listener3 = pageListener;

		form = new Form("");
		gauge = new Gauge(title, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING);
		cancelCommand = new Command("取消", Command.CANCEL, 1);
		form.append(gauge);
		// 给表单加上命令，并注册监听
		form.addCommand(cancelCommand);
		form.setCommandListener(this);

	}

	public final Displayable createDisplayable() {
		return form;
	}

	// init components ,eg:UI,Controllers
    public void initComponents() {
	}

	public void commandAction(Command cmd, Displayable agr1) {
		// 如果点了取消，则回到之前的类
		if (cmd == cancelCommand) {
			// The parent is set on the display directly, then the owner's busy flag is cleared.
			display.setCurrent(parent);
			listener3.clearBusy();
		}
	}

	public void reset(String title, ProgressHandle pageListener) {
		gauge.setLabel(title);
		this.listener3 = pageListener;
		// The command is removed and added again, and the listener is registered again, so a
		// reused page keeps one Cancel command bound to this page.
		form.removeCommand(cancelCommand);
		if (cancelCommand == null)
			cancelCommand = new Command("取消", Command.CANCEL, 1);
		form.addCommand(cancelCommand);
		form.setCommandListener(this);
	}

    protected final void onShown() {
	}

}
