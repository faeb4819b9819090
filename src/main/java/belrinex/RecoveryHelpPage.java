/*
 * Shows a fixed help form that lists ways to recover an account password, by SMS from a bound
 * phone or through customer service, with a Back command that returns to the parent page.
 * initComponents builds the form, so createDisplayable returns null until it has run.
 */
package belrinex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class RecoveryHelpPage extends BasePage implements
		CommandListener {
	private Form form;
	// 定义面板组件
	private Command backCommand;


	public RecoveryHelpPage(Display display, Displayable parent) {
		super(display, parent);
	}

	public final Displayable createDisplayable() {
		return form;
	}

	// init components ,eg:UI,Controllers
    protected final void initComponents() {
		// 初始化显示控件
		form = new Form("UC账号密码找回方式");

		// The text is fixed and never changes; each append adds one section of the instructions.
		form.append("1.通过已绑定的手机找回：\n移动用户：\n发送短信内容 04 到\n1065 0000 0000 000；\n");
		form.append("联通/电信用户：\n发送短信内容 04 到\n1069 0000 000；\n\n");
		form.append("2.联系UC客服找回：\n电话：020-00000000\n");

		// 提供返回按键
		backCommand = new Command("返回", Command.CANCEL, 1);

		// 给表单加上命令，并注册监听
		form.addCommand(backCommand);
		form.setCommandListener(this);
		
	}

	public void commandAction(Command cmd, Displayable agr1) {
		// 如果点了返回则回到之前的类
		if (cmd == backCommand) {
			showParent();
		}
	}

    protected final void onShown() {
	}
}
