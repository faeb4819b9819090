package com.hz.core;

import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;

import java.util.Vector;

/**
 * 连续登陆奖励 (UI 79): the days logged in one after another, today's reward and the rewards by
 * days (ActivityData reward rows, activeNum = days needed), shown a page at a time.
 */
public class LoginReward {

	private int totalDayNum;
	private String currentReward = "";
	private boolean isGet;
	/** Reward rows (ActivityData) by days needed. */
	private Vector rewardList = new Vector();
	private int pageSize = 1;

	/**
	 * Reply to CG_Login_Day_List (no request fields), read by MsgHandler: short days logged in one
	 * after another, boolean today's reward taken, String today's reward text, then the reward rows
	 * (ActivityData.readRewardList: byte count, each fromRewardBytes with activeNum = days).
	 */
	public static LoginReward fromBytes(Message msg) {
		LoginReward r = new LoginReward();
		r.totalDayNum = msg.getShort();
		r.isGet = msg.getBoolean();
		r.currentReward = msg.getString();
		r.rewardList = ActivityData.readRewardList(msg);
		return r;
	}

	public int getTotalDayNum() {
		return totalDayNum;
	}

	public String getCurrentReward() {
		return currentReward;
	}

	/** Whether today's reward was taken. */
	public boolean isGet() {
		return isGet;
	}

	/** Rows per page (the slots of the reward window). */
	public void setPageSize(int size) {
		pageSize = size > 0 ? size : 1;
	}

	public int getMoreRewardPageNum() {
		int n = (rewardList.size() + pageSize - 1) / pageSize;
		return n > 0 ? n : 1;
	}

	/** The rows of page (1-based); empty past the last page. */
	public Vector getPageData(int page) {
		Vector v = new Vector();
		int start = (page - 1) * pageSize;
		for (int i = start; i >= 0 && i < start + pageSize && i < rewardList.size(); i++) {
			v.addElement(rewardList.elementAt(i));
		}
		return v;
	}

	/**
	 * Takes today's reward (the claim label 7912 of UI 79, its obj the Integer days of the row).
	 * CG_Login_Day_Reward_Get: short days; reply byte result (negative: String error), then the
	 * reward as ActivityData.processRewardMsg reads it. The UI is refreshed.
	 */
	public boolean doGetReward(UIHandler ui, int days) {
		Message msg = new Message(ProtocolDefine.CG_Login_Day_Reward_Get);
		msg.putShort(days);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		ActivityData.processRewardMsg(msg);
		isGet = true;
		UIHandler.updateLoginReward(ui);
		return true;
	}
}
