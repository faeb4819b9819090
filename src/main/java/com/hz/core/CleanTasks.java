package com.hz.core;

import com.hz.actor.Player;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;

import java.util.Vector;

/**
 * 扫荡: sweeping the mission chapters already played. Holds the chapter list (mission log tab
 * 3114), the tasks of one chapter (UI 123) and the rewards of a sweep (UI 122), and sends the
 * sweep requests.
 */
public class CleanTasks {

	/** Chapter status: can be swept */
	public static final byte STATUS_READY = 0;
	/** Chapter status: nothing to sweep */
	public static final byte STATUS_DONE = 1;
	/** Chapter status: being swept */
	public static final byte STATUS_CLEANING = 2;

	public Vector chapterIds = new Vector();
	public Vector chapterNames = new Vector();
	public Vector surplusTasksCount = new Vector();
	public Vector chapterStatus = new Vector();
	public int chapterSize;

	/** The viewed chapter: tasks left, minutes left, task names and whether each is done. */
	public int surplusTaskCount;
	public int surplusTime;
	public Vector taskNames = new Vector();
	public Vector taskStatus = new Vector();
	public int taskSize;

	/** Rewards of the viewed chapter, and the 元宝 needed for the extra reward. */
	public int rewardMoney3;
	public int rewardExp;
	public int rewardExtraMoney3;
	public int rewardExtraExp;
	public int needMoney1;

	/** Chapter list: byte count, each int chapterId, String name, int tasks left, byte status. */
	private void fromChapterBytes(Message msg) {
		chapterIds.removeAllElements();
		chapterNames.removeAllElements();
		surplusTasksCount.removeAllElements();
		chapterStatus.removeAllElements();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			chapterIds.addElement(new Integer(msg.getInt()));
			chapterNames.addElement(msg.getString());
			surplusTasksCount.addElement(new Integer(msg.getInt()));
			chapterStatus.addElement(new Byte(msg.getByte()));
		}
		chapterSize = chapterIds.size();
	}

	/** The chapters. CG_CLEANTASKS_ENTER (no body); reply byte result, then the chapter list. */
	public boolean doEnter() {
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.CG_CLEANTASKS_ENTER));
		if (msg == null) {
			return false;
		}
		fromChapterBytes(msg);
		return true;
	}

	/**
	 * A chapter's tasks. CG_CLEANTASKS_MISSION_VIEW: int chapterId; reply byte result, int tasks
	 * left, int minutes left, byte count, each String task name, boolean done.
	 */
	public boolean doMissionView(int chapterId) {
		Message msg = new Message(ProtocolDefine.CG_CLEANTASKS_MISSION_VIEW);
		msg.putInt(chapterId);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		surplusTaskCount = msg.getInt();
		surplusTime = msg.getInt();
		taskNames.removeAllElements();
		taskStatus.removeAllElements();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			taskNames.addElement(msg.getString());
			taskStatus.addElement(msg.getBoolean() ? Boolean.TRUE : Boolean.FALSE);
		}
		taskSize = taskNames.size();
		return true;
	}

	/**
	 * A chapter's rewards. CG_CLEANTASKS_ENTER_REWARD: int chapterId; reply byte result, int
	 * rewardMoney3, int rewardExp, int rewardExtraMoney3, int rewardExtraExp, int needMoney1.
	 */
	public boolean doEnterReward(int chapterId) {
		Message msg = new Message(ProtocolDefine.CG_CLEANTASKS_ENTER_REWARD);
		msg.putInt(chapterId);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		rewardMoney3 = msg.getInt();
		rewardExp = msg.getInt();
		rewardExtraMoney3 = msg.getInt();
		rewardExtraExp = msg.getInt();
		needMoney1 = msg.getInt();
		return true;
	}

	/**
	 * Starts sweeping a chapter (chapterId below 0: all chapters, CG_CLEANTASKS_START_ALL), or stops
	 * it (CG_CLEANTASKS_STOP), or finishes it at once for 元宝 (CG_CLEANTASKS_SPEED_UP). Body int
	 * chapterId (none for all); reply byte result, then the chapter list.
	 */
	public boolean doChapterAction(short code, int chapterId) {
		Message msg = new Message(chapterId < 0 && code == ProtocolDefine.CG_CLEANTASKS_START ? ProtocolDefine.CG_CLEANTASKS_START_ALL : code);
		if (chapterId >= 0) {
			msg.putInt(chapterId);
		}
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		fromChapterBytes(msg);
		return true;
	}

	/**
	 * Takes a chapter's reward, the extra one (for needMoney1 元宝) when isExtra.
	 * CG_CLEANTASKS_GET_NORMAL_REWARD / CG_CLEANTASKS_GET_EXTRA_REWARD: int chapterId; reply byte
	 * result, int exp gained, int money1, int money2, int money3 (new totals), then the chapter list.
	 */
	public boolean doGetReward(int chapterId, boolean isExtra) {
		if (isExtra && !com.hz.actor.Model.checkEnoughMoney(needMoney1, 0, 0)) {
			return false;
		}
		Message msg = new Message(isExtra ? ProtocolDefine.CG_CLEANTASKS_GET_EXTRA_REWARD : ProtocolDefine.CG_CLEANTASKS_GET_NORMAL_REWARD);
		msg.putInt(chapterId);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		StringBuffer sb = new StringBuffer();
		int exp = msg.getInt();
		Player player = GameWorld.myPlayer;
		if (player != null) {
			if (exp > 0) {
				player.addValue(0, exp);
				sb.append("经验+").append(exp).append("\n");
			}
			player.setMoneyByType(8, msg.getInt(), sb);
			player.setMoneyByType(9, msg.getInt(), sb);
			player.setMoneyByType(10, msg.getInt(), sb);
		} else {
			msg.getInt();
			msg.getInt();
			msg.getInt();
		}
		fromChapterBytes(msg);
		if (sb.length() > 0) {
			UIHandler.alertMessage(sb.toString());
		}
		return true;
	}
}
