package com.hz.core;

import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * 成就: either the player's achievement summary (UI 57: points, rank, count, title in use and its
 * bonus, per type the progress and new achievements) or one achievement of a list (UI 58: name,
 * description, points, finished, reward taken).
 */
public class Achieve {

	/** Achievement types in the order of the type window and the list tabs (5802-5805). */
	private static final String[] TYPE_TEXT = { GameText.STR_ACHIEVE_TYPE_GLORY, GameText.STR_ACHIEVE_TYPE_MISSION,
			GameText.STR_ACHIEVE_TYPE_COMPLETE, GameText.STR_ACHIEVE_TYPE_GROW };

	// summary
	private int nowPoint;
	/** Rank by points, -1 outside the first 200. */
	private int nowRank = -1;
	private int nowCount;
	private String nowTitle = "";
	/** Bonus text of the title in use. */
	private String desc = "";
	private String[] typeInfo = new String[TYPE_TEXT.length];
	private int[] newNum = new int[TYPE_TEXT.length];
	/** Type whose list opens first. */
	public int tabType;

	// one achievement
	public int id;
	private String name = "";
	private String simpleDesc = "";
	private int point;
	private boolean finish;
	private boolean done;

	public static int getAchieveType(int index) {
		return index;
	}

	public static String getAchieveTypeText(int index) {
		return index >= 0 && index < TYPE_TEXT.length ? TYPE_TEXT[index] : "";
	}

	/** List tab event (5802-5805) to its type. */
	public static int getTabTypeByTabEvent(int tabEvent) {
		int t = tabEvent - 5802;
		return t < 0 || t >= TYPE_TEXT.length ? 0 : t;
	}

	/** The tab event of tabType. */
	public int getAchieveTabTypeEvent() {
		return 5802 + tabType;
	}

	public int getNowPoint() {
		return nowPoint;
	}

	public String getNowRankStr() {
		return nowRank < 0 ? GameText.STR_ACHIEVE_OUT_200 : String.valueOf(nowRank + 1);
	}

	public int getNowCount() {
		return nowCount;
	}

	public String getNowTitle() {
		return nowTitle == null || nowTitle.length() == 0 ? GameText.STR_ACHIEVE_CHOOSE_TITLE_TEXT : nowTitle;
	}

	public String getDesc() {
		return desc;
	}

	public String getTypeInfo(int index) {
		return index >= 0 && index < typeInfo.length && typeInfo[index] != null ? typeInfo[index] : "";
	}

	public int getNewAchieveNum(int index) {
		return index >= 0 && index < newNum.length ? newNum[index] : 0;
	}

	public String getName() {
		return name;
	}

	public String getSimpleDesc() {
		return simpleDesc;
	}

	public int getPoint() {
		return point;
	}

	/** Completed. */
	public boolean isFinish() {
		return finish;
	}

	/** Reward taken. */
	public boolean isDone() {
		return done;
	}

	/** The full text of one achievement. */
	public String getInfo() {
		return GameText.STR_ACHIEVE_NAME + name + "\n" + GameText.STR_ACHIEVE_DESC + simpleDesc + "\n"
				+ GameText.STR_ACHIEVE_POINT + point;
	}

	/**
	 * The summary. CG_ACHIEVEMENT_GETINFO (no body); reply byte result, int points, int rank (-1
	 * outside 200), int count, String title, String title bonus, then per type (4) String progress
	 * text and int new achievements, byte tab type to open.
	 */
	public static Achieve doAchieveManageMsg() {
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.CG_ACHIEVEMENT_GETINFO));
		if (msg == null) {
			return null;
		}
		Achieve a = new Achieve();
		a.nowPoint = msg.getInt();
		a.nowRank = msg.getInt();
		a.nowCount = msg.getInt();
		a.nowTitle = msg.getString();
		a.desc = msg.getString();
		for (int i = 0; i < TYPE_TEXT.length; i++) {
			a.typeInfo[i] = msg.getString();
			a.newNum[i] = msg.getInt();
		}
		a.tabType = msg.getByte();
		return a;
	}

	/**
	 * A page of one type's achievements. CG_ACHIEVEMENT_GETLIST: byte type, short start, short
	 * count; reply byte result, short total, byte count, each int id, String name, String text, int
	 * points, boolean finished, boolean reward taken.
	 */
	public static Vector doAchieveListMsg(int type, int start, int num, UIObject uiObj) {
		Message msg = new Message(ProtocolDefine.CG_ACHIEVEMENT_GETLIST);
		msg.putByte(type);
		msg = PageRequest.send(msg, start, num, uiObj);
		if (msg == null) {
			return null;
		}
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			Achieve a = new Achieve();
			a.id = msg.getInt();
			a.name = msg.getString();
			a.simpleDesc = msg.getString();
			a.point = msg.getInt();
			a.finish = msg.getBoolean();
			a.done = msg.getBoolean();
			v.addElement(a);
		}
		return v;
	}

	/**
	 * Takes the reward of a finished achievement. CG_ACHIEVEMENT_GAINREWARD: int id; reply byte
	 * result, int points gained, String title gained ("" none), then items as
	 * MsgHandler.processAddItemMsg reads them.
	 */
	public boolean doGainReward() {
		if (done) {
			UIHandler.alertMessage(GameText.STR_ACHIEVE_ALREADY_GET);
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_ACHIEVEMENT_GAINREWARD);
		msg.putInt(id);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		StringBuffer sb = new StringBuffer();
		int p = msg.getInt();
		if (p > 0) {
			sb.append(Utilities.manageString(GameText.STR_MSG_HANDLER_ACHIEVE_GET_POINT, "" + p)).append("\n");
		}
		String title = msg.getString();
		if (title != null && title.length() > 0) {
			sb.append(Utilities.manageString(GameText.STR_MSG_HANDLER_ACHIEVE_GET_TITLE, title)).append("\n");
		}
		MsgHandler.processAddItemMsg(msg);
		sb.append(msg.getMsgInfo());
		done = true;
		UIHandler.alertMessage(GameText.STR_MSG_HANDLER_ACHIEVE_REWARD, sb.toString());
		return true;
	}
}
