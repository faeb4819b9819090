package com.hz.main;

import com.hz.GameMIDlet;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.ObjectData;
import com.hz.net.Message;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * The game's text input screens (MIDP Form with TextFields): account and password forms, names,
 * prices and amounts. A form is shown in place of the canvas; GameForm.waitForGameForm blocks
 * the game thread until the player confirms (the typed values come back in a Message, in the
 * order of the form's fields, read with getString/getInt/getByte) or cancels (null). A form shown
 * without waiting (the special-code form) acts on its own in logic(), which GameCanvas runs each
 * frame while it is the current form.
 */
public class GameForm extends Form implements CommandListener {

	/** The form on screen, or null while the canvas is shown. */
	public static GameForm currentForm = null;

	private static final int STATE_EDIT = 0;
	private static final int STATE_OK = 1;
	private static final int STATE_CANCEL = 2;

	/** Field kinds: what each entry puts into the result and how it is checked. */
	private static final int FIELD_TEXT = 0;
	private static final int FIELD_NUMBER = 1;
	private static final int FIELD_NUMBER_TEXT = 2;
	private static final int FIELD_CHOICE = 3;
	private static final int FIELD_CHOICE_BYTE = 4;

	private static final int TYPE_WAIT = 0;
	private static final int TYPE_SPECIAL_CODE = 1;

	private final int formType;
	private final Vector fields = new Vector();
	private final Vector fieldKinds = new Vector();
	/** FIELD_NUMBER: the allowed range {min, max}; FIELD_CHOICE: the value of each entry. */
	private final Vector fieldArgs = new Vector();
	private final Command okCommand;
	private final Command cancelCommand;
	private volatile int state = STATE_EDIT;
	private Message result;

	private GameForm(String title, int formType) {
		super(title);
		this.formType = formType;
		okCommand = new Command("确定", Command.OK, 1);
		cancelCommand = new Command(GameText.STR_GAME_FORM_CANCEL, Command.CANCEL, 2);
		addCommand(okCommand);
		addCommand(cancelCommand);
		setCommandListener(this);
	}

	private GameForm(String title) {
		this(title, TYPE_WAIT);
	}

	// ------------------------------------------------------------------ building

	private void addInfo(String info) {
		if (!Tool.isNullText(info)) {
			append(new StringItem(null, info));
		}
	}

	private TextField addText(String label, String text, int maxSize, int constraints) {
		TextField tf = new TextField(label, text == null ? "" : text, maxSize, constraints);
		addField(tf, FIELD_TEXT, null);
		return tf;
	}

	private TextField addNumber(String label, int value, int min, int max) {
		TextField tf = new TextField(label, value > 0 ? String.valueOf(value) : "", 9, TextField.NUMERIC);
		addField(tf, FIELD_NUMBER, new int[] { min, max });
		return tf;
	}

	/** A number kept as text in the result (the stall sell form's price). */
	private TextField addNumberText(String label, int value) {
		TextField tf = new TextField(label, value > 0 ? String.valueOf(value) : "", 9, TextField.NUMERIC);
		addField(tf, FIELD_NUMBER_TEXT, null);
		return tf;
	}

	private ChoiceGroup addChoice(String label, String[] names, int[] values, int selectValue, boolean asByte) {
		ChoiceGroup cg = new ChoiceGroup(label, Choice.EXCLUSIVE);
		int select = 0;
		for (int i = 0; i < names.length; i++) {
			cg.append(names[i], null);
			if (values[i] == selectValue) {
				select = i;
			}
		}
		cg.setSelectedIndex(select, true);
		addField(cg, asByte ? FIELD_CHOICE_BYTE : FIELD_CHOICE, values);
		return cg;
	}

	private void addField(Item item, int kind, Object arg) {
		append(item);
		fields.addElement(item);
		fieldKinds.addElement(new Integer(kind));
		fieldArgs.addElement(arg);
	}

	// ------------------------------------------------------------------ factories

	/** Country name (one string). */
	public static GameForm createCountryNameForm(String title, String name) {
		GameForm form = new GameForm(title);
		form.addText(GameText.STR_GAME_FORM_INPUT_COUNTRY_NAME, name, 12, TextField.ANY);
		return form;
	}

	/** Gift code; shown at once, sends the code itself when confirmed. */
	public static GameForm createSpecialCodeForm(String title) {
		GameForm form = new GameForm(title, TYPE_SPECIAL_CODE);
		form.addText(GameText.STR_GAME_FORM_INPUT_CONTENT, "", 32, TextField.ANY);
		form.setCurrentForm();
		return form;
	}

	/** Stall listing: currency (int 8 gold / 10 copper), total price (string), quantity (int). */
	public static GameForm createPlayerShopSellForm(int price, int quantity) {
		GameForm form = new GameForm(GameText.STR_GAME_FORM_STALL_SALE_FORM);
		form.addChoice(GameText.STR_GAME_FORM_PAY_MONEY, new String[] { GameText.STR_GAME_FORM_GOLD,
				GameText.STR_GAME_FORM_COPPER }, new int[] { 8, 10 }, 8, false);
		form.addNumberText(GameText.STR_GAME_FORM_INPUT_GOODS_PRICE, price);
		form.addNumber(Utilities.manageString(GameText.STR_GAME_FORM_INPUT_GOODS_NUBER, "" + quantity), quantity, 1,
				quantity);
		return form;
	}

	/**
	 * Price change of a listed item, starting from its money icon index (0 money1, 1 money2, 2
	 * money3, as ShopItem.getMoneyIconIndex): currency (int 8, 9 or 10), price (int).
	 */
	public static GameForm createPlayerShopPriceForm(int moneyIndex, int price) {
		GameForm form = new GameForm(GameText.STR_GAME_FORM_STALL_SALE_FORM);
		form.addChoice(GameText.STR_GAME_FORM_PAY_MONEY, new String[] { GameText.STR_GAME_FORM_GOLD, "声望",
				GameText.STR_GAME_FORM_COPPER }, new int[] { 8, 9, 10 }, 8 + moneyIndex, false);
		form.addNumber(GameText.STR_GAME_FORM_INPUT_GOODS_PRICE, price, 1, Integer.MAX_VALUE);
		return form;
	}

	/** Stall name (one string). */
	public static GameForm createPlayerShopNameForm(String name) {
		GameForm form = new GameForm(GameText.STR_GAME_FORM_INPUT_STALL_NAME);
		form.addText(GameText.STR_GAME_FORM_CHANGE_SHOPNAME, name, 15, TextField.ANY);
		return form;
	}

	/** Quantity to buy from a stall, 1 to max (one int). */
	public static GameForm createPlayerShopBuyForm(String name, int max) {
		GameForm form = new GameForm(GameText.STR_GAME_FORM_STALL_FORM);
		form.addNumber(Utilities.manageString(GameText.STR_GAME_FORM_INPUT_BUY_NUMBER, new String[] { name, "" + max }),
				1, 1, max);
		return form;
	}

	/** New character name (one string). */
	public static GameForm createModifyActorName(String oldName) {
		GameForm form = new GameForm(GameText.STR_GAME_FORM_CHANGE_ROLE_MESSAGE);
		form.addText(GameText.STR_GAME_FORM_INPUT_ROLE_NAME, oldName, 12, TextField.ANY);
		return form;
	}

	/** New account name and password (two strings). */
	public static GameForm createModifyPlayerName(String oldUserName, String oldPassword) {
		GameForm form = new GameForm(GameText.STR_GAME_FORM_CHANGE_ACCOUNT_MESSAGE);
		form.addText(GameText.STR_GAME_FORM_INPUT_USERNAME, oldUserName, 12, TextField.ANY);
		form.addText(GameText.STR_GAME_FORM_INPUT_PASSWORD, oldPassword, 12, TextField.PASSWORD);
		return form;
	}

	/** E-mail to bind (one string). */
	public static GameForm createBindEmail(String oldMail) {
		GameForm form = new GameForm(GameText.STR_ENTER_BIND_EMAIL);
		form.addText(GameText.STR_ENTER_EMAIL, oldMail, 50, TextField.ANY);
		return form;
	}

	/** Reset password: account and bound e-mail (two strings). */
	public static GameForm createResetPassword(String info) {
		GameForm form = new GameForm("重置密码");
		form.addInfo(info);
		form.addText(GameText.STR_ENTER_USERNAME, GameWorld.username, 12, TextField.ANY);
		form.addText(GameText.STR_ENTER_BIND_EMAIL, "", 50, TextField.ANY);
		return form;
	}

	/** Find account: bound e-mail (one string). */
	public static GameForm createFindAccount(String info) {
		GameForm form = new GameForm(GameText.STR_FIND_ACCOUNT);
		form.addInfo(info);
		form.addText(GameText.STR_ENTER_BIND_EMAIL, "", 50, TextField.ANY);
		return form;
	}

	/** Change password: account, old password, new password (three strings). */
	public static GameForm createChangePassword() {
		GameForm form = new GameForm("修改密码");
		form.addText(GameText.STR_ENTER_USERNAME, GameWorld.username, 12, TextField.ANY);
		form.addText(GameText.STR_ENTER_PASSWORD, "", 12, TextField.PASSWORD);
		form.addText(GameText.STR_ENTER_NEW_PASSWORD, "", 12, TextField.PASSWORD);
		return form;
	}

	/** Remove binding: account and password (two strings). */
	public static GameForm createCancelBind(String info) {
		GameForm form = new GameForm("解除绑定");
		form.addInfo(info);
		form.addText(GameText.STR_ENTER_USERNAME, GameWorld.username, 12, TextField.ANY);
		form.addText(GameText.STR_ENTER_PASSWORD, "", 12, TextField.PASSWORD);
		return form;
	}

	/** Lock or unlock an account: account and bound phone (two strings). */
	public static GameForm createLockUser() {
		GameForm form = new GameForm(GameText.STR_GAME_FORM_FREEZE_ACCOUNT);
		form.addInfo(GameText.STR_GAME_FORM_CHECK_ACCOUNT);
		form.addText(GameText.STR_ENTER_USERNAME, GameWorld.username, 12, TextField.ANY);
		form.addText(GameText.STR_GAME_FORM_INPUT_PHONE_NUMBER, "", 20, TextField.ANY);
		return form;
	}

	/** Add a friend: how (byte 1 by id, 2 by name) and the id or name (string). */
	public static GameForm createAddFriend() {
		GameForm form = new GameForm(GameText.STR_GAME_FORM_ADD_FRIENDS);
		form.addChoice(null, new String[] { "按ID添加", "按名称添加" }, new int[] { 1, 2 }, 2, true);
		form.addText(GameText.STR_GAME_FORM_INPUT_FRIENDS_NAME_OR_ID, "", 20, TextField.ANY);
		return form;
	}

	/** Quantity to exchange for honour points, 1 to 100 (one int). */
	public static GameForm createIntegralBuyForm() {
		GameForm form = new GameForm(GameText.STR_GAME_FORM_REDEEM);
		form.addNumber(GameText.STR_GAME_FORM_INPUT_NUMBER + GameText.STR_GAME_FORM_MORE, 1, 1, 100);
		return form;
	}

	/** Name of a battle to save (one string). */
	public static GameForm createBattleSaveForm() {
		GameForm form = new GameForm(GameText.STR_GAME_FORM_SAVE_FIGHT);
		form.addText(GameText.STR_GAME_FORM_INTPUT_SAVE_FIGHT_NAME, "", 12, TextField.ANY);
		return form;
	}

	/** Card pay: card number and card password (two strings). */
	public static GameForm createBillForm(String title, String remark) {
		GameForm form = new GameForm(GameText.STR_GAME_FORM_RECHARGE + (title == null ? "" : title));
		form.addInfo(remark);
		form.addText(GameText.STR_GAME_FORM_INPUT_CARD_NUMBER, "", 30, TextField.ANY);
		form.addText(GameText.STR_GAME_FORM_INPUT_CARD_PASSWORD, "", 30, TextField.ANY);
		return form;
	}

	/**
	 * Quantity of goods to supply (one int) of at most maxSize digits, starting at quantity; the
	 * entry is width characters wide.
	 */
	public static GameForm createGoodsProvideForm(int quantity, int width, int maxSize) {
		GameForm form = new GameForm(GameText.STR_GAME_FORM_INPUT_SUPPLY_NUMBER);
		int max = maxSize >= 9 ? Integer.MAX_VALUE : pow10(maxSize) - 1;
		TextField tf = form.addNumber(GameText.STR_GAME_FORM_INPUT_GOODS_NUMBER, quantity, 1, max);
		tf.setPreferredSize(width * Utilities.FONT_HEIGHT / 2, -1);
		return form;
	}

	private static int pow10(int n) {
		int v = 1;
		for (int i = 0; i < n; i++) {
			v *= 10;
		}
		return v;
	}

	// ------------------------------------------------------------------ showing and waiting

	/** Shows this form in place of the canvas (again, after a UI was opened from it). */
	public void setCurrentForm() {
		currentForm = this;
		GameMIDlet.display.setCurrent(this);
	}

	/**
	 * Shows the form and blocks until it is confirmed or cancelled, keeping the game line's
	 * heartbeat going. Returns the entered values in field order, or null when cancelled.
	 */
	public static Message waitForGameForm(GameForm form) {
		if (form == null) {
			return null;
		}
		form.state = STATE_EDIT;
		form.setCurrentForm();
		while (form.state == STATE_EDIT) {
			MsgHandler.doSocketHeart();
			Tool.sleep(50);
		}
		form.closeForm();
		return form.state == STATE_OK ? form.result : null;
	}

	/** Run each frame by GameCanvas while this is the current form (forms nobody waits for). */
	public void logic() {
		if (state == STATE_EDIT || formType == TYPE_WAIT) {
			return;
		}
		int doneState = state;
		closeForm();
		if (doneState == STATE_OK && formType == TYPE_SPECIAL_CODE) {
			GameWorld.doSpecialCode(result.getString());
		}
	}

	/**
	 * Puts the saved battle at index into the form's first text field, then shows the form again
	 * (the battle list was opened from this form).
	 */
	public void doInsertBattle(int index) {
		Vector list = GameWorld.doBattleSaveGetList(GameWorld.myPlayer);
		if (list != null && index >= 0 && index < list.size()) {
			ObjectData battle = (ObjectData) list.elementAt(index);
			for (int i = 0; i < fields.size(); i++) {
				Object item = fields.elementAt(i);
				if (item instanceof TextField) {
					TextField tf = (TextField) item;
					String text = tf.getString() + "[" + battle.str0 + "]";
					if (text.length() <= tf.getMaxSize()) {
						tf.setString(text);
					}
					break;
				}
			}
		}
		setCurrentForm();
	}

	private void closeForm() {
		if (currentForm == this) {
			currentForm = null;
		}
		if (GameMIDlet.display.getCurrent() == this || GameMIDlet.display.getCurrent() instanceof Alert) {
			GameMIDlet.display.setCurrent(GameCanvas.instance);
		}
	}

	// ------------------------------------------------------------------ commands

	public void commandAction(Command c, Displayable d) {
		if (c == cancelCommand) {
			result = null;
			state = STATE_CANCEL;
		} else if (c == okCommand) {
			Message msg = new Message();
			String error = fill(msg);
			if (error != null) {
				Alert alert = new Alert(GameText.STR_ERROR, error, null, AlertType.ERROR);
				alert.setTimeout(2000);
				GameMIDlet.display.setCurrent(alert, this);
			} else {
				result = msg;
				state = STATE_OK;
			}
		}
	}

	/** Writes every field into msg in order; returns an error text when an entry is not valid. */
	private String fill(Message msg) {
		for (int i = 0; i < fields.size(); i++) {
			Object item = fields.elementAt(i);
			int kind = ((Integer) fieldKinds.elementAt(i)).intValue();
			switch (kind) {
			case FIELD_CHOICE:
			case FIELD_CHOICE_BYTE: {
				ChoiceGroup cg = (ChoiceGroup) item;
				int[] values = (int[]) fieldArgs.elementAt(i);
				int select = cg.getSelectedIndex();
				int value = values[select < 0 ? 0 : select];
				// The add-friend form reads its choice back as a byte, the shop forms as an int.
				if (kind == FIELD_CHOICE_BYTE) {
					msg.putByte(value);
				} else {
					msg.putInt(value);
				}
				break;
			}
			case FIELD_NUMBER: {
				String text = ((TextField) item).getString().trim();
				if (!Tool.isNumberString(text) || text.length() == 0) {
					return GameText.STR_GAME_FORM_INPUT_UOT_NULL;
				}
				int[] range = (int[]) fieldArgs.elementAt(i);
				int value = Tool.parseInt(text, -1);
				if (value < range[0] || value > range[1]) {
					return Utilities.manageString("请输入%U到%U之间的数字", new String[] { "" + range[0], "" + range[1] });
				}
				msg.putInt(value);
				break;
			}
			case FIELD_NUMBER_TEXT:
			case FIELD_TEXT: {
				String text = ((TextField) item).getString();
				if (Tool.isNullText(text) || text.trim().length() == 0) {
					return GameText.STR_GAME_FORM_INPUT_UOT_NULL;
				}
				msg.putString(text.trim());
				break;
			}
			}
		}
		return null;
	}
}
