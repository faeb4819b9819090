/*
 * Lets the user change an account password from a form with account, old password, new password
 * and confirmation fields. setAccountContext stores the account that onShown prefills. submit
 * checks the input, shows a loading screen and sends one of two requests. If the account is the
 * last login and an sid exists, it calls PasswordCtrl.changePassword at once. Otherwise it calls
 * LoginCtrl.login first and changes the password once the login event succeeds. onEvent matches
 * each result by its id, and onPasswordChanged updates login history, the current user and the
 * login page before a confirmation alert appears.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

import java.util.Vector;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class ChangePasswordPage extends BasePage implements CommandListener,
		ItemCommandListener, ItemStateListener, SdkListener {
	private Form form;
	private Command backCommand;
	private Command okCommand;
	private Command selectCommand;
	private TextField accountField;
	private TextField oldPasswordField;
	private TextField newPasswordField;
	private TextField confirmPasswordField;
	private StringItem confirmItem;
	/**
	 * Id of the login request that must succeed before the password can be changed; onEvent
	 * compares incoming event ids with it.
	 */
	private long pendingSubmitId;
	/**
	 * Id of the changePassword request from either path of submit; an event with this id goes to
	 * onPasswordChanged.
	 */
	private long pendingLoginId;
	/**
	 * Copied from the fields in submit, because the login and change results arrive later and need
	 * these values.
	 */
	private String newPassword;
	private String oldPassword;
	private String accountName;
	/**
	 * Saved entry whose password onShown may show in plain text when its name equals accountName.
	 */
	private LoginAccount accountInfo;
	private LoginPage loginPage;
	
	private static Logger logger = Logger.create("ChangePwdPage");

	public ChangePasswordPage(Display display, Displayable parent,LoginPage page) {
		super(display, parent);
		this.loginPage=page;
	}

	static Logger getLogger() {
		return logger;
	}

	public final Displayable createDisplayable() {
		return form;
	}

	// init components ,eg:UI,Controllers
    protected final void initComponents() {
		okCommand = new Command("确定", Command.ITEM, 1);
		backCommand = new Command("返回", Command.CANCEL, 2);
		accountField = new TextField("UC账号（UC账号/手机）：", "",50, TextField.ANY);
		oldPasswordField = new TextField("原密码：", "",50, TextField.PASSWORD);
		newPasswordField = new TextField("新密码：", "",50, TextField.PASSWORD);
		confirmPasswordField = new TextField("再次输入新密码：", "", 50,TextField.PASSWORD);
		confirmItem = new StringItem(null, "确定", Item.BUTTON);
		confirmItem.setLayout(Item.LAYOUT_LEFT | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER);
		selectCommand = new Command("选择", Command.ITEM, 0);
		confirmItem.setDefaultCommand(selectCommand);
		confirmItem.setItemCommandListener(this);
		form = new Form("修改密码");

		// Each field is 20 pixels narrower than the form, and the height of -1 keeps the field's
		// own preferred height.
		int width = form.getWidth() - 20;
		accountField.setPreferredSize(width, -1);
		oldPasswordField.setPreferredSize(width, -1);
		newPasswordField.setPreferredSize(width, -1);
		confirmPasswordField.setPreferredSize(width, -1);
		form.append(accountField);
		form.append(oldPasswordField);
		form.append(newPasswordField);
		form.append(confirmPasswordField);
		form.append(confirmItem);

		// 给表单加上命令，并注册监听
		form.addCommand(backCommand);
		form.addCommand(okCommand);
		form.setCommandListener(this);
		form.setItemStateListener(this);
	}

	public void commandAction(Command comm, Displayable dis) {
		if (comm == backCommand) {// 如果点了返回则回到之前的类
			showParent();
		} else if (comm == okCommand||comm == selectCommand) {
			submit();
		}
	}

	/**
	 * When i is 0, the given name and entry are stored. Any other value sets the name to "" and
	 * the entry to null, so onShown opens with an empty account field and a masked, empty old
	 * password.
	 */
	public void setAccountContext(String name, LoginAccount acc,int i) {
		if (i==0) {
			if (accountName == null || !accountName.equals(name)) {
				accountName = name;
			}
			if (accountInfo != acc) {
				accountInfo = acc;
			}
		} else {
			accountName = "";
			accountInfo = null;
		}
	}

	public void setLoginPage(LoginPage page) {
		if (this.loginPage != page) {
			this.loginPage = page;
			logger.log(2, "method=setLoginPage ` msg=the _loginPage member variable was outdated, set it a new one.", null);
		}
	}

	public void commandAction(Command command, Item item) {
		if (item == confirmItem) {
			submit();
		}
	}

    /**
     * Runs each time the page is shown. It always clears both new-password fields. The old
     * password is prefilled in plain text only when the saved entry's name equals accountName and
     * needShowPwd is set; otherwise the field is masked and emptied.
     */
    protected final void onShown() {
		accountField.setString(accountName);
		newPasswordField.setString("");
		confirmPasswordField.setString("");
			// 在同一个用户名下，能够显示密码则保留
			if (accountInfo != null && accountInfo.name != null
					&& accountInfo.name.equals(accountName) && accountInfo.needShowPwd) {
				oldPasswordField.setConstraints(TextField.ANY);
				oldPasswordField.setString(accountInfo.pwd);
			} else {
				oldPasswordField.setConstraints(TextField.PASSWORD);
				oldPasswordField.setString("");
			}
	}



	/**
	 * Only the masking of the old password changes, not its text. Typing any name other than the
	 * saved one masks whatever is already in the field.
	 */
	public void itemStateChanged(Item item) {
		if(item == accountField) {
			if (accountInfo != null
					&& accountField.getString().equals(accountInfo.name)) {
				// 在同一个用户名下，能够显示密码则保留
				if (accountInfo.needShowPwd) {
					oldPasswordField.setConstraints(TextField.ANY);
				} else {
					oldPasswordField.setConstraints(TextField.PASSWORD);
				}
			} else {
				oldPasswordField.setConstraints(TextField.PASSWORD);
			}
		}
	}

	/**
	 * The checks run in order: blank account, old password shorter than 6, confirmation mismatch,
	 * blank new password, new password shorter than 6. For example, new "abc" with confirm "abc"
	 * passes the match and blank checks and fails on length 3. An empty new password with a
	 * non-empty confirmation is reported as a mismatch.
	 */
	private void submit() {
		accountName = accountField.getString();
		oldPassword = oldPasswordField.getString();
		newPassword = newPasswordField.getString();
		if (StringUtil.isBlank(accountName)) {
			showError("修改密码出错", "UC账号为空，请输入UC账号");
		} else if (oldPassword.length() < 6) {
			showError("修改密码出错", "原密码错误");
		} else if (!confirmPasswordField.getString().equals(newPassword)) {
			showError("修改密码出错", "新密码不一致，请重新输入");
		} else if (StringUtil.isBlank(newPassword)) {
			showError("修改密码出错", "新密码不能为空，请重新输入");
		} else if (newPassword.length() < 6) {
			showError("修改密码出错", "密码由6-20位字母或数字组成，请重新输入");
		} else {
			showLoading("修改密码中，请稍候...");
			// 提交密码修改参数
			pendingSubmitId = 0L;
			pendingLoginId = 0L;
			String sid = GameSdkManager.getInstance().getSid();
			LoginAccount lastLogin = LoginHisDao.getLastLogin();
			// 修改的是最近登录账号且已有sid时直接修改密码，否则先登录
			if (lastLogin != null
					&& lastLogin.name != null
					&& lastLogin.name.equals(accountName)
					&& !StringUtil.isBlank(sid)) {
				pendingLoginId = PasswordCtrl.changePassword(sid,oldPassword,newPassword,this);
			} else {
				pendingSubmitId = LoginCtrl.login(accountName,oldPassword,this,true);
			}
		}
	}
	
/**
 * On failure it hides loading and shows the SDK message. On success it looks for accountName among
 * history records with state 0. It stores the new password there, turns needShowPwd into
 * rememberPassword and saves the record again. If nothing matches, lastLogin stays null and the
 * login page gets rememberPassword false.
 */
private void onPasswordChanged(UCSdkEvent evt) {
		if (!evt.success) {
			hideLoading();
			showError("密码修改失败", evt.msg);
		} else {
			// 若有重复登陆的，登陆历史记录也更新
			Vector lastList = LoginHisDao.getRecordsByState(0);
			LoginAccount lastLogin = null;
			if (lastList != null) {
				for (int i = 0; i < lastList.size(); i++) {
					lastLogin = (LoginAccount) lastList.elementAt(i);
					if (lastLogin.name != null
							&& lastLogin.name.equals(accountName)) {
						lastLogin.pwd = newPassword;
						// 当前登录设置为记住密码的话，也更新登录历史记录
						if (lastLogin.needShowPwd) {
							lastLogin.needShowPwd = false;
							lastLogin.rememberPassword = true;
						}
						LoginHisDao
								.addLoginHistory(lastLogin, null, true);
						break;
					} else {
						lastLogin = null;
					}
				}
			}
			// The current user is matched by its payChannel against either the typed account or
			// PasswordCtrl.ucid, and its productName field takes the new password.
			if (LoginHisDao.currentUser != null
					&& LoginHisDao.currentUser.payChannel != null
					&& (LoginHisDao.currentUser.payChannel.equals(accountName) || LoginHisDao.currentUser.payChannel
							.equals(PasswordCtrl.ucid))) {
				LoginHisDao.currentUser.productName = newPassword;
			}

			if (loginPage != null) {
				loginPage.updateAccount(
						accountName,
						newPassword, lastLogin != null ? lastLogin.rememberPassword : false);
			}

			hideLoading();
			// The page returns to its parent before the alert appears. Both alert buttons also
			// call showParent through PasswordChangedListener.
			showParent();
			String title = "修改密码";
			String message = "修改密码成功";
			this.showAlert(title, message, AlertType.CONFIRMATION,new PasswordChangedListener(this));
		}
	}

	/**
	 * The first branch handles the login result. On success the sid is read from PasswordCtrl, not
	 * from the event, and a blank sid ends the attempt with an error. On failure the SDK text
	 * "密码错误" is shown as the old-password message.
	 */
	public void onEvent(UCSdkEvent evt) {
		logger.log(2, "method=handleEvent`evt=" + (evt == null ? "null" : evt.toString()), null);
		if (evt.id == pendingSubmitId) {
			if (evt.success) {
				String sid = PasswordCtrl.sid;
				if (StringUtil.isBlank(sid)) {
					logger.log(0, "method=handleEvent`msg=sid is empty while changing password ", null);
					hideLoading();
					showError("修改密码出错", "修改密码失败，请重试");
				} else {
					pendingLoginId = PasswordCtrl.changePassword(sid,oldPassword,newPassword,this);
				}
			} else {
				hideLoading();
				// 错误提示信息适当修改成用户容易懂的
				showError("修改密码出错", evt.msg.equals("密码错误") ? "原密码错误"
						: evt.msg);
			}
		} else if (evt.id == pendingLoginId) {
			onPasswordChanged(evt);
		}
	}
}
