package belrinex;

import com.uc.gsdk.javame.api.GameLoginListener;
import com.uc.gsdk.javame.api.UCSdkEvent;

import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * The SDK's login screen: UC account and password (filled from the newest remembered UC account),
 * whether to remember the password, and entries to pick a remembered account, register, change the
 * password and read the recovery help. When the game logs in with its own accounts
 * (GameSdkManager.parentDisplayable), a further entry checks the typed account through the game's
 * GameLoginHandler and then binds it with ucid.bind.verify. The result goes to the caller through
 * GameSdkManager.finishPage; Back leaves with the exit event.
 */
public final class LoginPage extends BasePage implements CommandListener, SdkListener, ChoiceListener, GameLoginListener {
	private static final int LOGIN = 1;
	private static final int REGISTER = 2;
	private static final int GAME_LOGIN = 3;
	private static final int VERIFY = 4;
	private static Logger logger = Logger.create("LoginPage");
	// No field initializers: BasePage's constructor runs initComponents before they would run.
	private Form form;
	private TextField accountField;
	private TextField passwordField;
	private ChoiceGroup rememberChoice;
	private Command loginCommand;
	private Command backCommand;
	private Command historyCommand;
	private Command registerCommand;
	private Command changePasswordCommand;
	private Command helpCommand;
	private Command gameLoginCommand;
	private Form registerForm;
	private TextField nickNameField;
	private TextField newPasswordField;
	private TextField confirmPasswordField;
	private Command registerOkCommand;
	private Command registerBackCommand;
	/** Whether the action under way started from the register form, which is then the page's screen. */
	private boolean registering;
	/** The request whose reply is awaited: LOGIN, REGISTER, GAME_LOGIN, VERIFY, or 0 for none. */
	private int pending;
	private String loginName;
	private String loginPassword;
	private boolean remember;
	private Vector history;
	private ChangePasswordPage changePasswordPage;
	private RecoveryHelpPage helpPage;

	public LoginPage(Display display, Displayable parent) {
		super(display, parent);
	}

	protected final void initComponents() {
		form = new Form("UC账号登录");
		accountField = new TextField("UC账号（UC账号/手机）：", "", 50, TextField.ANY);
		passwordField = new TextField("密码：", "", 20, TextField.PASSWORD);
		rememberChoice = new ChoiceGroup("", Choice.EXCLUSIVE);
		rememberChoice.append("记住密码", null);
		rememberChoice.append("不记住密码", null);
		form.append(accountField);
		form.append(passwordField);
		form.append(rememberChoice);
		loginCommand = new Command("登录", Command.OK, 1);
		backCommand = new Command("返回", Command.BACK, 2);
		historyCommand = new Command("选择账号", Command.SCREEN, 3);
		registerCommand = new Command("注册", Command.SCREEN, 4);
		changePasswordCommand = new Command("修改密码", Command.SCREEN, 5);
		helpCommand = new Command("找回密码", Command.SCREEN, 6);
		form.addCommand(loginCommand);
		form.addCommand(backCommand);
		form.addCommand(historyCommand);
		form.addCommand(registerCommand);
		form.addCommand(changePasswordCommand);
		form.addCommand(helpCommand);
		if (GameSdkManager.getInstance().parentDisplayable) {
			gameLoginCommand = new Command("游戏账号登录", Command.SCREEN, 2);
			form.addCommand(gameLoginCommand);
		}
		form.setCommandListener(this);

		registerForm = new Form("注册UC账号");
		nickNameField = new TextField("昵称：", "", 20, TextField.ANY);
		newPasswordField = new TextField("密码（6-20位字母或数字）：", "", 20, TextField.PASSWORD);
		confirmPasswordField = new TextField("再次输入密码：", "", 20, TextField.PASSWORD);
		registerForm.append(nickNameField);
		registerForm.append(newPasswordField);
		registerForm.append(confirmPasswordField);
		registerOkCommand = new Command("注册", Command.OK, 1);
		registerBackCommand = new Command("返回", Command.BACK, 2);
		registerForm.addCommand(registerOkCommand);
		registerForm.addCommand(registerBackCommand);
		registerForm.setCommandListener(this);
	}

	public final Displayable createDisplayable() {
		return registering ? registerForm : form;
	}

	/**
	 * An empty account field is filled with the newest remembered UC account.
	 */
	protected final void onShown() {
		if (StringUtil.isBlank(accountField.getString())) {
			LoginAccount last = LoginHisDao.getFirstByState(0);
			if (last != null) {
				fill(last);
			}
		}
	}

	private void fill(LoginAccount account) {
		accountField.setString(account.name);
		passwordField.setConstraints(account.needShowPwd ? TextField.ANY : TextField.PASSWORD);
		passwordField.setString(account.rememberPassword ? account.pwd : "");
		rememberChoice.setSelectedIndex(account.rememberPassword ? 0 : 1, true);
	}

	/**
	 * Called after a password change: the shown account gets the new password when it is
	 * remembered.
	 */
	public final void updateAccount(String name, String password, boolean remember) {
		if (name != null && name.equals(accountField.getString())) {
			passwordField.setConstraints(TextField.PASSWORD);
			passwordField.setString(remember ? password : "");
		}
	}

	public void commandAction(Command c, Displayable d) {
		registering = d == registerForm;
		if (c == loginCommand || c == gameLoginCommand) {
			login(c == gameLoginCommand);
		} else if (c == backCommand) {
			GameSdkManager.getInstance().finishPage(UCSdkEvent.genExitEvt(null));
		} else if (c == historyCommand) {
			showHistory();
		} else if (c == registerCommand) {
			registering = true;
			show();
		} else if (c == registerOkCommand) {
			register();
		} else if (c == registerBackCommand) {
			registering = false;
			show();
		} else if (c == changePasswordCommand) {
			if (changePasswordPage == null) {
				changePasswordPage = new ChangePasswordPage(display, form, this);
			} else {
				changePasswordPage.setDisplay(display);
				changePasswordPage.setParent(form);
			}
			String name = accountField.getString();
			changePasswordPage.setAccountContext(name, LoginHisDao.findByName(name), StringUtil.isBlank(name) ? 1 : 0);
			changePasswordPage.show();
		} else if (c == helpCommand) {
			if (helpPage == null) {
				helpPage = new RecoveryHelpPage(display, form);
			} else {
				helpPage.setDisplay(display);
			}
			helpPage.show();
		}
	}

	private void login(boolean gameAccount) {
		String name = accountField.getString();
		String password = passwordField.getString();
		if (StringUtil.isBlank(name)) {
			showError("登录出错", gameAccount ? "账号为空，请输入账号" : "UC账号为空，请输入UC账号");
			return;
		}
		if (StringUtil.isBlank(password)) {
			showError("登录出错", "密码为空，请输入密码");
			return;
		}
		loginName = name;
		loginPassword = password;
		remember = rememberChoice.getSelectedIndex() == 0;
		showLoading("登录中，请稍候…");
		if (gameAccount) {
			pending = GAME_LOGIN;
			GameSdkManager.getInstance().loginHandler.verifyGameUser(name, password, this);
		} else {
			pending = LOGIN;
			LoginCtrl.login(name, password, this, false);
		}
	}

	private void register() {
		String password = newPasswordField.getString();
		if (password.length() < 6 || password.length() > 20) {
			showError("注册出错", "密码由6-20位字母或数字组成，请重新输入");
		} else if (!password.equals(confirmPasswordField.getString())) {
			showError("注册出错", "两次输入的密码不一致，请重新输入");
		} else {
			showLoading("注册中，请稍候…");
			pending = REGISTER;
			RegisterCtrl.register(nickNameField.getString(), password, this);
		}
	}

	private void showHistory() {
		history = LoginHisDao.getRecordsByState(0);
		if (history == null || history.size() == 0) {
			showError("选择账号", "还没有登录过的账号");
			return;
		}
		Vector items = new Vector();
		int selected = -1;
		for (int i = 0; i < history.size(); i++) {
			String name = ((LoginAccount) history.elementAt(i)).name;
			Vector item = new Vector();
			item.addElement(name);
			item.addElement(name);
			items.addElement(item);
			if (name.equals(accountField.getString())) {
				selected = i;
			}
		}
		showChoice(items, selected, this, "选择账号");
	}

	/**
	 * A remembered account was chosen (index -1: the list was left).
	 */
	public void log(int index, String value, String label) {
		if (index >= 0 && history != null && index < history.size()) {
			fill((LoginAccount) history.elementAt(index));
		}
	}

	/**
	 * The game's handler has checked its account: 0 (UCSdkEvent.ERRORCODE_SUCC) with the sid to
	 * verify as data, anything else with a message.
	 */
	public void onGameLogined(int result, String message, String data) {
		if (pending != GAME_LOGIN || !loading) {
			return;
		}
		if (result == UCSdkEvent.ERRORCODE_SUCC) {
			pending = VERIFY;
			LoginCtrl.verifyGameLogin(data, this);
		} else {
			pending = 0;
			hideLoading();
			showError("登录失败", StringUtil.isBlank(message) ? "账号或密码错误" : message);
		}
	}

	/**
	 * Replies come on the network thread. One that arrives after the user cancelled the wait is
	 * dropped.
	 */
	public void onEvent(UCSdkEvent evt) {
		logger.log(2, "method=handleEvent`pending=" + pending + "`evt=" + evt, null);
		int request = pending;
		if (request == 0 || !loading) {
			return;
		}
		pending = 0;
		hideLoading();
		if (!evt.success) {
			showError(request == REGISTER ? "注册失败" : "登录失败", message(evt));
		} else if (request == REGISTER) {
			if (evt.data instanceof PayOrder) {
				PayOrder order = (PayOrder) evt.data;
				LoginHisDao.currentUser.productName = order.productName;
				LoginHisDao.addLoginHistory(new LoginAccount(order.payChannel, order.productName, true, 0, true), null, false);
				registering = false;
				new ConfirmPage(display, registerForm, order).show();
			} else {
				showError("注册失败", message(evt));
			}
		} else {
			LoginHisDao.addLoginHistory(new LoginAccount(loginName, remember ? loginPassword : "", remember,
					request == VERIFY ? 1 : 0, false), null, false);
			GameSdkManager.getInstance().finishPage(UCSdkEvent.genOkEvt(null));
		}
	}

	private static String message(UCSdkEvent evt) {
		if (evt.errCode == UCSdkEvent.ERRORCODE_NETWORKERROR) {
			return "网络连接失败，请检查网络后重试";
		}
		return StringUtil.isBlank(evt.msg) ? "请求失败，请重试" : evt.msg;
	}
}
