package com.hz.core;

import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * 邮件: one mail (list row, detail, or the mail being written) and the mail box's counts of new
 * mails. Mail lists are asked by kind (LIST_*), a page at a time.
 */
public class Mail {

	/** List kinds (the opeType of the mail list UI); 0-5 also index newMailNum. */
	public static final int LIST_PLAYER = 0;
	public static final int LIST_TASK = 1;
	public static final int LIST_MONEY = 2;
	public static final int LIST_SERVICE = 3;
	public static final int LIST_BACK = 4;
	public static final int LIST_BATTLE = 5;
	public static final int LIST_SEND = 6;

	/** type bits: sent by me (can be taken back) */
	public static final int TYPE_SEND = 1;
	/** type bits: returned */
	public static final int TYPE_BACK = 64;
	/** type bits: receipt */
	public static final int TYPE_RECEIPT = 128;

	public static final byte STATUS_NEW = 0;
	public static final byte STATUS_READ = 1;
	public static final byte STATUS_DELETE = 2;

	/** Operations offered on a received mail (menu events of UI 47). */
	public static final int EVENT_PICK = 4720;
	public static final int EVENT_REPLY = 4721;
	public static final int EVENT_REFUSE = 4722;
	public static final int EVENT_REGAIN = 4723;
	public static final int EVENT_DELETE = 4724;

	public int id;
	public String title = "";
	public byte status;
	public int type;
	/** ProtocolDefine.MAIL_SEND_ID / NAME / UID: how the recipient is named; 0 for a mail to the service. */
	public byte sendType;
	public String fromName = "";
	private String toName = "";
	private String content = "";
	public Item[] attachItem;
	public int money1;
	public int money2;
	public int money3;
	/** Money the recipient must pay to take the mail. */
	public int reqMoney1;
	public int reqMoney2;
	public int reqMoney3;
	/** New mails per list kind LIST_PLAYER..LIST_BATTLE. */
	public int[] newMailNum = new int[6];

	/** The inbox kinds whose attachments can be taken all at once. */
	public static boolean isAllAttach(int opeType) {
		return opeType == LIST_TASK || opeType == LIST_MONEY || opeType == LIST_SERVICE || opeType == LIST_PLAYER;
	}

	public boolean isTypeBit(int bit) {
		return (type & bit) != 0;
	}

	/** The other party: the sender of a received mail, the recipient of a sent one. */
	public String getToName() {
		return isTypeBit(TYPE_SEND) ? toName : fromName;
	}

	/** The recipient of a mail being written; with isEdit a prompt while none is chosen. */
	public String getToName(boolean isEdit) {
		if (isEdit && Tool.isNullText(toName)) {
			return GameText.STR_MAIL_SELECT_PLAYER;
		}
		return toName;
	}

	public void setToName(String name) {
		toName = name == null ? "" : name;
	}

	public String getContent() {
		return content;
	}

	/** With isEdit a prompt while nothing is written. */
	public String getContent(boolean isEdit) {
		if (isEdit && Tool.isNullText(content)) {
			return GameText.STR_MAIL_INPUT_CONTENT;
		}
		return content;
	}

	public void setContent(String text) {
		content = text == null ? "" : text;
	}

	public String getStatusDesc() {
		switch (status) {
		case STATUS_NEW:
			return GameText.STR_MAIL_STATUS_NEW;
		case STATUS_DELETE:
			return GameText.STR_MAIL_STATUS_DELETE;
		default:
			return GameText.STR_MAIL_STATUS_READ;
		}
	}

	/** The operations for a mail (texts into menu, Integer events into events). */
	public static void getMailOperateMenu(Mail mail, Vector menu, Vector events) {
		if (mail == null) {
			return;
		}
		if (mail.isTypeBit(TYPE_SEND)) {
			Tool.addChoiceMenu(menu, GameText.STR_MAIL_REGAIN, events, EVENT_REGAIN);
		} else {
			if (mail.hasAttach()) {
				Tool.addChoiceMenu(menu, GameText.STR_MAIL_PICK_ITEM, events, EVENT_PICK);
			}
			if (!Tool.isNullText(mail.fromName)) {
				Tool.addChoiceMenu(menu, GameText.STR_MAIL_REPLY, events, EVENT_REPLY);
			}
			if (mail.reqMoney1 > 0 || mail.reqMoney2 > 0 || mail.reqMoney3 > 0) {
				Tool.addChoiceMenu(menu, GameText.STR_MAIL_REFUSE, events, EVENT_REFUSE);
			}
		}
		Tool.addChoiceMenu(menu, "删除", events, EVENT_DELETE);
	}

	public boolean hasAttach() {
		if (money1 > 0 || money2 > 0 || money3 > 0) {
			return true;
		}
		for (int i = 0; attachItem != null && i < attachItem.length; i++) {
			if (attachItem[i] != null) {
				return true;
			}
		}
		return false;
	}

	// ------------------------------------------------------------------ requests

	/** New mail counts. CG_MAIL_NOTIFY (no body); reply byte result, then six ints (LIST_PLAYER..LIST_BATTLE). */
	public void newMailNoticeAction() {
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.CG_MAIL_NOTIFY));
		if (msg != null) {
			for (int i = 0; i < newMailNum.length; i++) {
				newMailNum[i] = msg.getInt();
			}
		}
	}

	/**
	 * A page of a mail list. CG_MAIL_LIST: byte list kind, short start, short count; reply byte
	 * result, short total, byte count, each int id, String title, byte status, int type bits,
	 * String the other party's name. The total goes to uiObj.
	 */
	public static Vector doMailListMsg(int opeType, int start, int num, UIObject uiObj) {
		Message msg = new Message(ProtocolDefine.CG_MAIL_LIST);
		msg.putByte(opeType);
		msg = PageRequest.send(msg, start, num, uiObj);
		if (msg == null) {
			return null;
		}
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			Mail m = new Mail();
			m.id = msg.getInt();
			m.title = msg.getString();
			m.status = msg.getByte();
			m.type = msg.getInt();
			if (m.isTypeBit(TYPE_SEND)) {
				m.toName = msg.getString();
			} else {
				m.fromName = msg.getString();
			}
			v.addElement(m);
		}
		return v;
	}

	/**
	 * Opens a mail. CG_MAIL_DETAIL: int id; reply byte result, String content, int money1..3, int
	 * reqMoney1..3, byte attachment count, each Item.fromMailBytes. The mail becomes read.
	 */
	public boolean doMailDetailMsg() {
		Message msg = new Message(ProtocolDefine.CG_MAIL_DETAIL);
		msg.putInt(id);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		content = msg.getString();
		money1 = msg.getInt();
		money2 = msg.getInt();
		money3 = msg.getInt();
		reqMoney1 = msg.getInt();
		reqMoney2 = msg.getInt();
		reqMoney3 = msg.getInt();
		int n = msg.getByte();
		attachItem = new Item[Math.max(0, n)];
		for (int i = 0; i < attachItem.length; i++) {
			attachItem[i] = Item.fromMailBytes(msg);
		}
		if (status == STATUS_NEW) {
			status = STATUS_READ;
		}
		return true;
	}

	/**
	 * Takes the attachments (paying reqMoney after a confirmation). CG_MAIL_EXTRACT_ATTACHMENT: int
	 * id; reply byte result, int money1, int money2, int money3 (new totals), then the items as
	 * MsgHandler.processAddItemMsg reads them.
	 */
	public boolean doPickAttach() {
		Player player = GameWorld.myPlayer;
		if (player == null || !hasAttach()) {
			return false;
		}
		if (reqMoney1 > 0 || reqMoney2 > 0 || reqMoney3 > 0) {
			String pay = (reqMoney1 > 0 ? reqMoney1 + GameText.STR_MONEY1_ICON_TEXT : "")
					+ (reqMoney2 > 0 ? reqMoney2 + GameText.STR_MONEY2_ICON_TEXT : "")
					+ (reqMoney3 > 0 ? reqMoney3 + GameText.STR_MONEY3_ICON_TEXT : "");
			if (UIHandler.waitForTwiceSureUI(GameText.STR_MAIL, Utilities.manageString(GameText.STR_MAIL_PAY_ASK, pay)) != 1) {
				return false;
			}
			if (!com.hz.actor.Model.checkEnoughMoney(reqMoney1, reqMoney2, reqMoney3)) {
				return false;
			}
		}
		Message msg = new Message(ProtocolDefine.CG_MAIL_EXTRACT_ATTACHMENT);
		msg.putInt(id);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		StringBuffer sb = new StringBuffer();
		player.setMoneyByType(8, msg.getInt(), sb);
		player.setMoneyByType(9, msg.getInt(), sb);
		player.setMoneyByType(10, msg.getInt(), sb);
		MsgHandler.processAddItemMsg(msg);
		sb.append(msg.getMsgInfo());
		attachItem = null;
		money1 = money2 = money3 = 0;
		reqMoney1 = reqMoney2 = reqMoney3 = 0;
		UIHandler.alertMessage(sb.toString());
		return true;
	}

	/** Deletes the mail after a confirmation. CG_MAIL_DELETE: int id; reply byte result. */
	public boolean doDeleteMail() {
		if (UIHandler.waitForTwiceSureUI(GameText.STR_MAIL, GameText.STR_MAIL_DELETE_SURE) != 1) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_MAIL_DELETE);
		msg.putInt(id);
		if (MsgHandler.waitForResult(msg) == null) {
			return false;
		}
		status = STATUS_DELETE;
		UIHandler.alertMessage(GameText.STR_MAIL_DELETE_SUCCESS);
		return true;
	}

	/** Sends a mail back (refuse) or takes an own trade mail back. CG_MAIL_TURNBACK: int id; reply byte result. */
	public boolean doTurnBack() {
		Message msg = new Message(ProtocolDefine.CG_MAIL_TURNBACK);
		msg.putInt(id);
		if (MsgHandler.waitForResult(msg) == null) {
			return false;
		}
		status = STATUS_DELETE;
		UIHandler.alertMessage(GameText.STR_MAIL_BACK_SUCCESS);
		return true;
	}

	/**
	 * Sends this mail. CG_MAIL_SEND (to the service: CG_MAIL_SEND_SERVICE, without recipient): byte
	 * sendType, String recipient, String title, String content, int money1, int money3, int
	 * reqMoney1, int reqMoney3, byte attachment count, each short bag slot and short quantity; reply
	 * byte result, int money1, int money2, int money3 (new totals). Sent items leave the bag.
	 */
	public boolean doSendMail(boolean isService) {
		Player player = GameWorld.myPlayer;
		if (player == null) {
			return false;
		}
		if (!isService && Tool.isNullText(toName)) {
			UIHandler.alertMessage(GameText.STR_MAIL_NO_NAME);
			return false;
		}
		if (!com.hz.actor.Model.checkEnoughMoney(money1, 0, money3)) {
			return false;
		}
		Message msg = new Message(isService ? ProtocolDefine.CG_MAIL_SEND_SERVICE : ProtocolDefine.CG_MAIL_SEND);
		if (!isService) {
			msg.putByte(sendType);
			msg.putString(toName);
		}
		msg.putString(title);
		msg.putString(content);
		msg.putInt(money1);
		msg.putInt(money3);
		msg.putInt(reqMoney1);
		msg.putInt(reqMoney3);
		int n = 0;
		for (int i = 0; attachItem != null && i < attachItem.length; i++) {
			if (attachItem[i] != null) {
				n++;
			}
		}
		msg.putByte(n);
		for (int i = 0; attachItem != null && i < attachItem.length; i++) {
			if (attachItem[i] != null) {
				msg.putShort(attachItem[i].slotPos);
				msg.putShort(attachItem[i].quantity);
			}
		}
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		player.setMoneyByType(8, msg.getInt());
		player.setMoneyByType(9, msg.getInt());
		player.setMoneyByType(10, msg.getInt());
		for (int i = 0; attachItem != null && i < attachItem.length && player.bag != null; i++) {
			if (attachItem[i] != null) {
				player.bag.removeBagItemByPos(attachItem[i].slotPos, attachItem[i].quantity);
			}
		}
		PlayerBag.clearBagAllItemStatus(player, 1);
		UIHandler.alertMessage(isService ? GameText.STR_MAIL_SEND_GM_SUCCESS : GameText.STR_MAIL_SEND_SUCCESS);
		return true;
	}
}
