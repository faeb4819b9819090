package com.hz.core;

import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.gui.GWindow;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * 活动助手 (UI 97): one entry of the 新手上路 lists (tab 9702, by road type 1-6) or of the hot
 * activities (tab 9704, type 7), the daily activities with their reward (tab 9703) and the lucky
 * draw (tab 9716).
 */
public class ActivityHelper {

	/** Road type 1 is focused on the label 9603 of the type window 9602, type n on 9602 + n. */
	private static final int POWER_ROAD_EVENT_BASE = 9602;

	// ---- an entry of the power road / hot lists
	private int id;
	/** Frame of the entry's name icon. */
	private int nameIcon;
	/** ImageSet id of the entry's background. */
	private int icon;
	private String info = "";
	private String npc = "";
	private String time = "";
	private boolean isFinish;
	private boolean isShowRoadFind;

	// ---- daily activities
	private Vector dailyActivityList = new Vector();
	/** Reward rows (ActivityData) by activities done. */
	public Vector rewardList = new Vector();
	/** Activities done today, and how many there are. */
	public int doneNum;
	public int maxNum;
	/** Today's activity reward was taken. */
	public boolean isRewardGot;

	// ---- lucky draw
	public String lotteryRefreshTime = "";
	/** Draws made, and draws before the pool is refreshed. */
	public int nowTimes;
	public int totalTimes;
	public int itemsSize;
	/** Item (or null) per slot of the draw window 12619. */
	public Vector itemList = new Vector();
	/** Integer slots already drawn: they keep their icon and are skipped by the draw. */
	public Vector disableIndexList = new Vector();
	/** The reply of the running draw, its reward read once the draw has stopped. */
	private Message drawReward;
	private boolean isDrawing;

	public static int getEventByPowerRoadType(int type) {
		return POWER_ROAD_EVENT_BASE + type;
	}

	public int getName() {
		return nameIcon;
	}

	public int getIcon() {
		return icon;
	}

	public String getInfo() {
		return info;
	}

	public String getNpc() {
		return npc;
	}

	public String getTime() {
		return time;
	}

	public boolean isFinish() {
		return isFinish;
	}

	public boolean isShowRoadFind() {
		return isShowRoadFind;
	}

	public Vector getDailyActivityList() {
		return dailyActivityList;
	}

	/** The best reward reached by doneNum, or null. */
	private ActivityData getReachedReward() {
		ActivityData best = null;
		for (int i = 0; i < rewardList.size(); i++) {
			ActivityData ad = (ActivityData) rewardList.elementAt(i);
			if (ad.activeNum <= doneNum && (best == null || ad.activeNum > best.activeNum)) {
				best = ad;
			}
		}
		return best;
	}

	public boolean isCanGetReward() {
		return !isRewardGot && getReachedReward() != null;
	}

	/** Progress and the reward reached (or the next one) for the daily tab. */
	public String getDailyRewardDesc() {
		if (isRewardGot) {
			return "已领取今日活动奖励";
		}
		StringBuffer sb = new StringBuffer(Utilities.manageString("每天可根据完成的活动数量领取奖励,完成进度(%U/%U)",
				new String[] { String.valueOf(doneNum), String.valueOf(maxNum) }));
		ActivityData reward = getReachedReward();
		if (reward != null) {
			sb.append('\n').append(reward.getSimpleDesc(0));
		} else {
			ActivityData next = null;
			for (int i = 0; i < rewardList.size(); i++) {
				ActivityData ad = (ActivityData) rewardList.elementAt(i);
				if (next == null || ad.activeNum < next.activeNum) {
					next = ad;
				}
			}
			if (next != null) {
				sb.append('\n').append(next.getSimpleDesc(next.activeNum - doneNum));
			}
		}
		return sb.toString();
	}

	/**
	 * The entries of a power road type (1-6) or the hot activities (7). CG_ZG_List: byte type; reply
	 * byte result, byte count, each int id, short name icon frame, short background ImageSet id,
	 * String info, String npc (where to go), String time, boolean finished, boolean can find the way.
	 */
	public static Vector getPowerRoadList(int type) {
		Message msg = new Message(ProtocolDefine.CG_ZG_List);
		msg.putByte(type);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return null;
		}
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			ActivityHelper ah = new ActivityHelper();
			ah.id = msg.getInt();
			ah.nameIcon = msg.getShort();
			ah.icon = msg.getShort();
			ah.info = msg.getString();
			ah.npc = msg.getString();
			ah.time = msg.getString();
			ah.isFinish = msg.getBoolean();
			ah.isShowRoadFind = msg.getBoolean();
			v.addElement(ah);
		}
		return v;
	}

	/**
	 * Walks to the entry's NPC. CG_ZG_Find: int id; reply byte result, then the route as
	 * Player.fromBytesByAutoMove reads it. The UIs close so the walk can start.
	 */
	public boolean doRoadFind() {
		if (!isShowRoadFind || GameWorld.myPlayer == null) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_ZG_Find);
		msg.putInt(id);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null || !GameWorld.myPlayer.fromBytesByAutoMove(msg)) {
			return false;
		}
		UIHandler.closeAllUI();
		return true;
	}

	/**
	 * The daily activities. CG_ACTIVE_LIST (no fields); reply byte result, short activities done,
	 * short activity count, boolean today's reward taken, byte count, each ActivityData.fromBytes,
	 * then the reward rows (ActivityData.readRewardList).
	 */
	public static ActivityHelper getActivityDailyInfo() {
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.CG_ACTIVE_LIST));
		if (msg == null) {
			return null;
		}
		ActivityHelper ah = new ActivityHelper();
		ah.doneNum = msg.getShort();
		ah.maxNum = msg.getShort();
		ah.isRewardGot = msg.getBoolean();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			ah.dailyActivityList.addElement(ActivityData.fromBytes(msg));
		}
		ah.rewardList = ActivityData.readRewardList(msg);
		return ah;
	}

	/**
	 * Takes the daily reward reached (label 9707). CG_ACTIVE_REWARD: short activeNum of the reward;
	 * reply byte result, then the reward as ActivityData.processRewardMsg reads it. ui (the helper UI
	 * or null) is refreshed.
	 */
	public boolean doGetDailyReward(UIHandler ui) {
		ActivityData reward = getReachedReward();
		if (isRewardGot || reward == null) {
			UIHandler.alertMessage(isRewardGot ? "已领取今日活动奖励" : "完成的活动数量不足！");
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_ACTIVE_REWARD);
		msg.putShort(reward.activeNum);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		ActivityData.processRewardMsg(msg);
		isRewardGot = true;
		if (ui != null) {
			UIHandler.updateActivityHelper(ui, false);
		}
		return true;
	}

	/**
	 * The lucky draw. GC_TAKEAWARD_ENTER (no fields); reply byte result, then the pool as
	 * fromLotteryBytes reads it.
	 */
	public static ActivityHelper getActivityLottery() {
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.GC_TAKEAWARD_ENTER));
		if (msg == null) {
			return null;
		}
		ActivityHelper ah = new ActivityHelper();
		ah.fromLotteryBytes(msg);
		return ah;
	}

	/**
	 * The draw pool: String refresh time, short draws made, short draws per pool, byte slot count,
	 * each boolean has item [Item.fromMissionBytes], byte drawn count, each byte slot.
	 */
	private void fromLotteryBytes(Message msg) {
		lotteryRefreshTime = msg.getString();
		nowTimes = msg.getShort();
		totalTimes = msg.getShort();
		itemsSize = msg.getByte();
		itemList.removeAllElements();
		for (int i = 0; i < itemsSize; i++) {
			itemList.addElement(msg.getBoolean() ? Item.fromMissionBytes(msg) : null);
		}
		disableIndexList.removeAllElements();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			disableIndexList.addElement(new Integer(msg.getByte()));
		}
	}

	/**
	 * Draws once (the draw button of tab 9716). GC_TAKEAWARD_ARTICLE (no fields); reply byte result,
	 * byte slot won, then the reward as ActivityData.processRewardMsg reads it, shown when the draw
	 * (UIHandler.updateActivityLotteryResult, DoPlayLotteryDraw) stops on the slot.
	 */
	public boolean doLotteryDraw(UIHandler ui) {
		if (isDrawing) {
			return false;
		}
		if (totalTimes > 0 && nowTimes >= totalTimes) {
			UIHandler.alertMessage("奖池已抽完，请刷新！");
			return false;
		}
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.GC_TAKEAWARD_ARTICLE));
		if (msg == null) {
			return false;
		}
		int index = msg.getByte();
		drawReward = msg;
		isDrawing = true;
		byte[] disable = new byte[disableIndexList.size()];
		for (int i = 0; i < disable.length; i++) {
			disable[i] = ((Integer) disableIndexList.elementAt(i)).byteValue();
		}
		UIHandler.updateActivityLotteryResult(ui, index, disable);
		return true;
	}

	/**
	 * A new pool. GC_TAKEAWARD_REFRESH (no fields); reply byte result, then the pool as
	 * fromLotteryBytes reads it. ui is refreshed.
	 */
	public boolean doLotteryRefresh(UIHandler ui) {
		if (isDrawing) {
			return false;
		}
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.GC_TAKEAWARD_REFRESH));
		if (msg == null) {
			return false;
		}
		fromLotteryBytes(msg);
		UIHandler.updateActivityLottery(ui, true);
		return true;
	}

	/**
	 * The draw's run: the focus goes round the slots of window 12619 that are not drawn yet,
	 * times rounds, slowing down, and stops on the slot won; then the slot counts as drawn, the
	 * reward is shown and the tab is filled again.
	 */
	public static class DoPlayLotteryDraw extends Thread {
		private final int index;
		private final int times;
		private final byte[] disableIndex;
		private final UIHandler uiHandler;

		public DoPlayLotteryDraw(int index, int times, byte[] disableIndex, UIHandler uiHandler) {
			this.index = index;
			this.times = times;
			this.disableIndex = disableIndex == null ? new byte[0] : disableIndex;
			this.uiHandler = uiHandler;
		}

		private boolean isDisabled(int slot) {
			for (int i = 0; i < disableIndex.length; i++) {
				if (disableIndex[i] == slot) {
					return true;
				}
			}
			return false;
		}

		public void run() {
			UIObject uiObj = uiHandler == null ? null : uiHandler.getUIObject();
			ActivityHelper ah = uiObj != null && uiObj.object instanceof ActivityHelper ? (ActivityHelper) uiObj.object : null;
			GWindow window = uiHandler == null ? null : uiHandler.getGWindowByEventType(12619);
			try {
				if (window != null) {
					int size = ah != null ? ah.itemsSize : window.getChildNum();
					Vector slots = new Vector();
					for (int i = 0; i < size && i < window.getChildNum(); i++) {
						if (!isDisabled(i)) {
							slots.addElement(new Integer(i));
						}
					}
					int stop = slots.indexOf(new Integer(index));
					if (stop >= 0) {
						int steps = times * slots.size() + stop;
						for (int s = 0; s <= steps; s++) {
							int slot = ((Integer) slots.elementAt(s % slots.size())).intValue();
							window.setFocus(window.getJavaChild(slot));
							// 60 ms a step, slowing to 360 ms over the last round
							int left = steps - s;
							Tool.sleep(left < slots.size() ? 60 + 300 * (slots.size() - left) / slots.size() : 60);
						}
					}
				}
			} finally {
				if (ah != null) {
					ah.isDrawing = false;
					ah.disableIndexList.addElement(new Integer(index));
					ah.nowTimes++;
					Message msg = ah.drawReward;
					ah.drawReward = null;
					if (msg != null) {
						ActivityData.processRewardMsg(msg);
					}
					UIHandler.updateActivityLottery(uiHandler, false);
				}
			}
		}
	}
}
