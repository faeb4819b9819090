package belrinex;

import com.uc.gsdk.javame.api.UCPayOrderInfo;
import com.uc.gsdk.javame.api.UCSdkEvent;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * Card entry of a card pay way: shows the way, the amount and the way's tips, takes the card
 * number and password, checks them against the way's constraints and sends pay.charge.card.pay. A
 * paid order goes to the game as a data event and on to PaySuccessPage, a refused one to
 * PayErrorPage.
 */
public final class CardInputPage extends BasePage implements CommandListener, SdkListener {
	public String title;
	public ServiceInfo payWay;
	public int amount;
	public PayWayDetail payWayDetail;
	public StringItem infoItem;
	public StringItem descriptionItem;
	public TextField cardNumberField;
	public TextField cardPasswordField;
	private Form form;
	private Command payCommand;
	private Command backCommand;
	private PaySuccessPage successPage;

	public CardInputPage(Display display, Form parent, String title, ServiceInfo payWay, PayWayDetail payWayDetail,
			int amount, String amountLabel) {
		super(display, parent);
		this.title = title;
		this.payWay = payWay;
		this.amount = amount;
		this.payWayDetail = payWayDetail;
		form = new Form("充值卡充值");
		infoItem = new StringItem(null, title + "\n充值方式：" + payWay.name + "\n充值金额：" + amountLabel);
		cardNumberField = new TextField(label(payWayDetail.accountInput, "卡号") + "：", "", 30, TextField.ANY);
		cardPasswordField = new TextField(label(payWayDetail.pwdInput, "密码") + "：", "", 30, TextField.ANY);
		descriptionItem = new StringItem(null, payWayDetail.headTip + "\n" + payWayDetail.footTip);
		form.append(infoItem);
		form.append(cardNumberField);
		form.append(cardPasswordField);
		form.append(descriptionItem);
		payCommand = new Command("充值", Command.OK, 1);
		backCommand = new Command("返回", Command.BACK, 2);
		form.addCommand(payCommand);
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

	private static String label(InputConstraint constraint, String name) {
		return constraint == null || StringUtil.isBlank(constraint.label) ? name : constraint.label;
	}

	/**
	 * Returns what is wrong with the value, or null: it must not be blank, must be all digits when
	 * the constraint says numeric, have one of the listed lengths, and match the pattern if any.
	 */
	static String checkInput(String value, InputConstraint constraint, String name) {
		name = label(constraint, name);
		if (StringUtil.isBlank(value)) {
			return name + "不能为空";
		}
		if (constraint == null) {
			return null;
		}
		if (constraint.isNum) {
			for (int i = 0; i < value.length(); i++) {
				if (value.charAt(i) < '0' || value.charAt(i) > '9') {
					return name + "只能由数字组成";
				}
			}
		}
		Vector widths = constraint.widthList;
		if (widths != null && widths.size() > 0) {
			StringBuffer allowed = new StringBuffer();
			for (int i = 0; i < widths.size(); i++) {
				if (String.valueOf(value.length()).equals(String.valueOf(widths.elementAt(i)))) {
					allowed = null;
					break;
				}
				allowed.append(i > 0 ? "或" : "").append(widths.elementAt(i));
			}
			if (allowed != null) {
				return name + "应为" + allowed + "位";
			}
		}
		if (!StringUtil.isBlank(constraint.regxStr) && !value.matches(constraint.regxStr)) {
			return name + "格式不正确";
		}
		return null;
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			showParent();
		} else if (c == payCommand) {
			String cardNo = cardNumberField.getString();
			String cardPwd = cardPasswordField.getString();
			String error = checkInput(cardNo, payWayDetail.accountInput, "卡号");
			if (error == null) {
				error = checkInput(cardPwd, payWayDetail.pwdInput, "密码");
			}
			if (error != null) {
				showError("充值出错", error);
				return;
			}
			showLoading("充值中，请稍候…");
			PayService.cardPay(cardNo, cardPwd, payWay.id, String.valueOf(amount), this);
		}
	}

	/**
	 * The pay reply; one that arrives after the user cancelled the wait is dropped.
	 */
	public void onEvent(UCSdkEvent evt) {
		if (!loading) {
			return;
		}
		hideLoading();
		if (evt.success && evt.data instanceof UCPayOrderInfo) {
			UCPayOrderInfo info = (UCPayOrderInfo) evt.data;
			info.amount = amount;
			info.payWayName = payWay.name;
			GameSdkManager.getInstance().dispatchEvent(UCSdkEvent.genDataEvent(info));
			if (successPage == null) {
				successPage = new PaySuccessPage(display, form, amount, payWay.name, payWay.id, title);
			} else {
				successPage.setDisplay(display);
				successPage.update(amount, payWay.name, payWay.id, title);
			}
			successPage.show();
		} else {
			new PayErrorPage(display, form, evt.msg).show();
		}
	}
}
