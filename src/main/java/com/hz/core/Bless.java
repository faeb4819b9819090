package com.hz.core;

import com.hz.actor.Player;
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
 * 明王祈福: the daily prayer (UIs 76, 77, 80). Each prayer (free, for 声望 or for 铜钱) gives a
 * piety value; the most pious player of the day wins the prize at the drawing time.
 */
public class Bless {

	/** Prayer kinds. */
	public static final byte TYPE_FREE = 0;
	public static final byte TYPE_MONEY2 = 1;
	public static final byte TYPE_MONEY3 = 2;

	private String dateTime = "";
	private Item item;
	private int money2;
	private int money3;
	private byte freeCount;
	private byte leftCount;
	private int maxPiety = -1;
	/** The piety values of the last prayer (three digits shown), [2] the latest total. */
	private int[] pietys = new int[3];
	private String randomRewardInfo = "";

	public String getDateTime() {
		return dateTime;
	}

	public Item getItem() {
		return item;
	}

	public int getMoney2() {
		return money2;
	}

	public int getMoney3() {
		return money3;
	}

	public int getMaxPiety() {
		return maxPiety;
	}

	public int getPietys(int i) {
		return i >= 0 && i < pietys.length ? pietys[i] : 0;
	}

	public String getRandomRewardInfo() {
		return randomRewardInfo;
	}

	public boolean haveFreeCount() {
		return freeCount > 0;
	}

	public boolean isBlessNever() {
		return maxPiety < 0;
	}

	public boolean isNoMoney2Bless() {
		return money2 <= 0;
	}

	public boolean isNoMoney3Bless() {
		return money3 <= 0;
	}

	public boolean isOverCount() {
		return leftCount <= 0;
	}

	/** State part: byte freeCount, byte leftCount, int maxPiety (-1 never), three ints pietys. */
	private void readState(Message msg) {
		freeCount = msg.getByte();
		leftCount = msg.getByte();
		maxPiety = msg.getInt();
		for (int i = 0; i < pietys.length; i++) {
			pietys[i] = msg.getInt();
		}
	}

	/**
	 * The prayer screen. CG_Bless_Show (no body); reply byte result, String drawing time, boolean
	 * has prize, then Item.fromMissionBytes, int money2 cost, int money3 cost (0: not offered), then
	 * the state (byte freeCount, byte leftCount, int maxPiety, three ints pietys).
	 */
	public static Bless doBlessShow() {
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.CG_Bless_Show));
		if (msg == null) {
			return null;
		}
		Bless b = new Bless();
		b.dateTime = msg.getString();
		if (msg.getBoolean()) {
			b.item = Item.fromMissionBytes(msg);
		}
		b.money2 = msg.getInt();
		b.money3 = msg.getInt();
		b.readState(msg);
		return b;
	}

	/**
	 * Prays (TYPE_*), after confirming the cost. CG_Bless_Running: byte type; reply byte result,
	 * the state, String reward text ("" none), int money1, int money2, int money3 (new totals).
	 */
	public boolean doBless(byte type) {
		Player p = GameWorld.myPlayer;
		if (p == null) {
			return false;
		}
		if (p.isMember()) {
			UIHandler.alertMessage(GameText.STR_BLESS_ON_TEAM_CANNOT_BLESS);
			return false;
		}
		if (type == TYPE_FREE && !haveFreeCount()) {
			UIHandler.alertMessage(GameText.STR_BLESS_NOT_FREE);
			return false;
		}
		if (type == TYPE_MONEY2 || type == TYPE_MONEY3) {
			int cost = type == TYPE_MONEY2 ? money2 : money3;
			int have = type == TYPE_MONEY2 ? p.money2 : p.money3;
			if (have < cost) {
				UIHandler.alertMessage(Utilities.manageString(type == TYPE_MONEY2 ? GameText.STR_BLESS_NOT_ENOUGH_MONEY2
						: GameText.STR_BLESS_NOT_ENOUGH_MONEY3, "" + (cost - have)));
				return false;
			}
			String costText = cost + (type == TYPE_MONEY2 ? GameText.STR_MONEY2_ICON_TEXT : GameText.STR_MONEY3_ICON_TEXT);
			if (UIHandler.waitForTwiceSureUI(GameText.STR_BLESS_HELP_INFO, Utilities.manageString(GameText.STR_BLESS_HINT, costText)) != 1) {
				return false;
			}
		}
		Message msg = new Message(ProtocolDefine.CG_Bless_Running);
		msg.putByte(type);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		readState(msg);
		randomRewardInfo = msg.getString();
		com.hz.actor.Model.setPlayerMoney(msg.getInt(), msg.getInt(), msg.getInt(), null);
		if (randomRewardInfo.length() == 0) {
			randomRewardInfo = GameText.STR_BLESS_KING_FELL_PIOUS;
		}
		return true;
	}

	/**
	 * A page of past winners (UI 77): each String[]{name, piety, date}. CG_Bless_Player_List: short
	 * start, short count; reply byte result, short total, byte count, each String name, int piety,
	 * String date.
	 */
	public static Vector doHistoryList(int start, int num, UIObject uiObj) {
		Message msg = new Message(ProtocolDefine.CG_Bless_Player_List);
		msg = PageRequest.send(msg, start, num, uiObj);
		if (msg == null) {
			return null;
		}
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			String name = msg.getString();
			int piety = msg.getInt();
			String date = msg.getString();
			v.addElement(new String[] { GameText.STR_BLESS_HISTORY_AWARD_NAME + name,
					GameText.STR_BLESS_HISTORY_AWARD_LOYALTY + piety, date });
		}
		return v;
	}
}
