package com.hz.core;

import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.ui.UIHandler;

import java.util.Vector;

/**
 * One row of the activity lists: a daily activity (title, progress, details: mission log tab 3108,
 * activity helper tab 9703) or a reward row (activeNum = the activities done, or the login days,
 * needed; items and money: activity rewards, login reward UI 79).
 */
public class ActivityData {

	/** Activity row. */
	public String title = "";
	/** Kind of activity; 7 and 9 are shown differently in the mission log list. */
	public byte activeType;
	public int currentNum;
	public int totalNum;
	public String detailInfo = "";

	/** Reward row: what is needed (activities done, login days). */
	public int activeNum;
	public int rewardExp;
	public int rewardMoney1;
	public int rewardMoney2;
	public int rewardMoney3;
	/** Reward items (Item). */
	public Vector rewardItems = new Vector();

	/** An activity row: String title, byte activeType, short currentNum, short totalNum, String detailInfo. */
	public static ActivityData fromBytes(Message msg) {
		ActivityData ad = new ActivityData();
		ad.title = msg.getString();
		ad.activeType = msg.getByte();
		ad.currentNum = msg.getShort();
		ad.totalNum = msg.getShort();
		ad.detailInfo = msg.getString();
		return ad;
	}

	/**
	 * A reward row: short activeNum, int exp, int money1, int money2, int money3, byte item count,
	 * each Item.fromMissionBytes (short id, byte quantity, String name, byte icon, byte grade).
	 */
	public static ActivityData fromRewardBytes(Message msg) {
		ActivityData ad = new ActivityData();
		ad.activeNum = msg.getShort();
		ad.rewardExp = msg.getInt();
		ad.rewardMoney1 = msg.getInt();
		ad.rewardMoney2 = msg.getInt();
		ad.rewardMoney3 = msg.getInt();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			ad.rewardItems.addElement(Item.fromMissionBytes(msg));
		}
		return ad;
	}

	/** byte count, then count reward rows (fromRewardBytes). */
	public static Vector readRewardList(Message msg) {
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			v.addElement(fromRewardBytes(msg));
		}
		return v;
	}

	public int getActiveNum() {
		return activeNum;
	}

	public Item getFirstRewardItem() {
		return rewardItems.isEmpty() ? null : (Item) rewardItems.elementAt(0);
	}

	/** The reward's exp and money, one per line when isLine, else on one line. */
	public String getMoneyDesc(boolean isLine) {
		String sep = isLine ? "\n" : " ";
		StringBuffer sb = new StringBuffer();
		if (rewardExp > 0) {
			sb.append("经验+").append(rewardExp);
		}
		if (rewardMoney1 > 0) {
			sb.append(sb.length() > 0 ? sep : "").append(GameText.STR_MONEY1_ICON_TEXT).append(rewardMoney1);
		}
		if (rewardMoney2 > 0) {
			sb.append(sb.length() > 0 ? sep : "").append(GameText.STR_MONEY2_ICON_TEXT).append(rewardMoney2);
		}
		if (rewardMoney3 > 0) {
			sb.append(sb.length() > 0 ? sep : "").append(GameText.STR_MONEY3_ICON_TEXT).append(rewardMoney3);
		}
		return sb.toString();
	}

	/** The reward's items as "name x n", separated by sep. */
	public String getItemDesc(String sep) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < rewardItems.size(); i++) {
			Item item = (Item) rewardItems.elementAt(i);
			if (sb.length() > 0) {
				sb.append(sep);
			}
			sb.append(item.name).append(" x ").append(item.quantity);
		}
		return sb.toString();
	}

	/** The reward row's text: what it needs, how many are still missing (num > 0), and what it gives. */
	public String getSimpleDesc(int num) {
		StringBuffer sb = new StringBuffer();
		sb.append(Utilities.manageString("完成%U个活动可领取：", String.valueOf(activeNum)));
		if (num > 0) {
			sb.append(Utilities.manageString("（还差%U个）", String.valueOf(num)));
		}
		String items = getItemDesc("，");
		String money = getMoneyDesc(false);
		if (!Tool.isNullText(items)) {
			sb.append('\n').append(items);
		}
		if (!Tool.isNullText(money)) {
			sb.append('\n').append(money);
		}
		return sb.toString();
	}

	/**
	 * Reads a granted reward (the claims of the activity, login, bless and theme rewards): int exp
	 * gained, int money1, int money2, int money3 (new totals), then the items as
	 * MsgHandler.processAddItemMsg reads them (byte count, Item.fromBytes each; put in the bag). Shows
	 * what was gained.
	 */
	public static void processRewardMsg(Message msg) {
		StringBuffer sb = new StringBuffer();
		int exp = msg.getInt();
		int m1 = msg.getInt();
		int m2 = msg.getInt();
		int m3 = msg.getInt();
		Player player = GameWorld.myPlayer;
		if (player != null) {
			if (exp > 0) {
				player.addValue(0, exp);
				sb.append("经验+").append(exp).append("\n");
			}
			player.setMoneyByType(8, m1, sb);
			player.setMoneyByType(9, m2, sb);
			player.setMoneyByType(10, m3, sb);
		}
		MsgHandler.processAddItemMsg(msg, MsgHandler.ADD_ITEM_BAG_INFO);
		String info = msg.getMsgInfo();
		if (!Tool.isNullText(info)) {
			sb.append(info);
		}
		UIHandler.alertMessage(sb.length() > 0 ? sb.toString() : "领取成功！");
	}
}
