/*
 * Shows a paid order's outcome on one form that update refills, so CardInputPage keeps a single
 * instance and reuses it for later payments. The constructor builds the fixed parts and then calls
 * update, so a new page and a reused one show the same text and commands.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * Tells that a payment went through: way and amount (U点 for the U-point way 1022, else 元).
 * "返回游戏" leaves the SDK; "继续充值" returns to the pay form when the game allows continuous pay.
 */
public final class PaySuccessPage extends BasePage implements CommandListener {
	private Form form;
	private StringItem infoItem;
	private Command backCommand;
	private Command continueCommand;

	public PaySuccessPage(Display display, Form parent, int amount, String wayName, int wayId, String title) {
		super(display, parent);
		form = new Form("充值成功");
		infoItem = new StringItem(null, "");
		form.append(infoItem);
		backCommand = new Command("返回游戏", Command.OK, 1);
		continueCommand = new Command("继续充值", Command.SCREEN, 2);
		form.addCommand(backCommand);
		form.setCommandListener(this);
		update(amount, wayName, wayId, title);
	}

	public final void update(int amount, String wayName, int wayId, String title) {
		// For amount 50 and wayId 1022 the last line reads 充值金额：50U点; any other way id gives 50元.
		infoItem.setText(title + "\n充值成功！\n充值方式：" + wayName + "\n充值金额：" + amount + (wayId == 1022 ? "U点" : "元"));
		// Dropping continueCommand first lets a reuse hide it when continuous pay is no longer
		// allowed; MIDP ignores removing a command the form lacks.
		form.removeCommand(continueCommand);
		if (GameSdkManager.getInstance().payParam != null && GameSdkManager.getInstance().payParam.allowContinuousPay) {
			form.addCommand(continueCommand);
		}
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
			GameSdkManager.getInstance().finishPage(UCSdkEvent.genOkEvt(null));
		} else if (c == continueCommand) {
			showParent();
		}
	}
}
