package com.hz.core;

import com.hz.actor.ListPlayer;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;

import java.util.Vector;

/**
 * 主题活动 (UI 127 tabs 12701 完美风暴 = spending ranking, 12702 天天乐, 12703 充值返利) and the holy
 * mount pay reward (UI 128): texts, ranking and rewards of one activity as the server describes it.
 */
public class ActivityTheme {

	/** The tab UI 127 shows when no tab has the focus. */
	public static int recordLast = 12701;

	public String activityContent = "";
	public String activityDes = "";
	public String dateRelated = "";
	/** The reward that can be taken now (power text), null when there is none. */
	public String getAward;
	/** Spending ranking (ListPlayer with activityMoney), best first. */
	public Vector modelList;

	/** Holy mount: the activity's time, what the player paid in it, the mount shown, the rewards. */
	public String time = "";
	public int hadPay;
	public Item holyMount;
	/** HolyMountAward rows. */
	public Vector rewardList = new Vector();

	/** One reward of the holy mount activity, drawn at (x, y) in the reward window of UI 128. */
	public static class HolyMountAward {
		private int id;
		private int needPay;
		private int x;
		private int y;
		private String awardDes = "";
		private boolean canReward;

		public int getId() {
			return id;
		}

		public int getNeedPay() {
			return needPay;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

		public String getAwardDes() {
			return awardDes;
		}

		public void setCanReward(boolean canReward) {
			this.canReward = canReward;
		}

		public boolean isCanReward() {
			return canReward;
		}
	}

	/**
	 * 完美风暴. GC_CONSUME_RANK_SHOW (no fields); reply byte result, String activityContent, String
	 * activityDes, String dateRelated, boolean has award, [String award text], byte rank count, each
	 * int id, String name, int money spent. A failed request gives an empty activity.
	 */
	public static ActivityTheme doGetPerfactStormInfo() {
		ActivityTheme t = new ActivityTheme();
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.GC_CONSUME_RANK_SHOW));
		if (msg != null) {
			t.activityContent = msg.getString();
			t.activityDes = msg.getString();
			t.dateRelated = msg.getString();
			if (msg.getBoolean()) {
				t.getAward = msg.getString();
			}
			t.modelList = new Vector();
			int n = msg.getByte();
			for (int i = 0; i < n; i++) {
				ListPlayer p = new ListPlayer();
				p.setId(msg.getInt());
				p.setName(msg.getString());
				p.activityMoney = msg.getInt();
				t.modelList.addElement(p);
			}
		}
		return t;
	}

	/** 天天乐. GC_DAY_ACTIVITY_SHOW (no fields); reply byte result, String activityContent, String activityDes. */
	public static ActivityTheme doGetDayDayHappyInfo() {
		return getTextInfo(ProtocolDefine.GC_DAY_ACTIVITY_SHOW);
	}

	/** 充值返利. GC_BILL_RETURN_SHOW (no fields); reply byte result, String activityContent, String activityDes. */
	public static ActivityTheme doGetRebateInfo() {
		return getTextInfo(ProtocolDefine.GC_BILL_RETURN_SHOW);
	}

	private static ActivityTheme getTextInfo(int code) {
		ActivityTheme t = new ActivityTheme();
		Message msg = MsgHandler.waitForResult(new Message(code));
		if (msg != null) {
			t.activityContent = msg.getString();
			t.activityDes = msg.getString();
		}
		return t;
	}

	/**
	 * 神圣坐骑. GC_BIG_AWARD_SHOW (no fields); reply byte result, String time, int hadPay, String
	 * activityDes, boolean has mount, [Item.fromBytes the mount], byte reward count, each int id (0:
	 * taken), int needPay, short x, short y, String award text. A failed request gives an empty
	 * activity.
	 */
	public static ActivityTheme doGetHolyMountInfo() {
		ActivityTheme t = new ActivityTheme();
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.GC_BIG_AWARD_SHOW));
		if (msg != null) {
			t.time = msg.getString();
			t.hadPay = msg.getInt();
			t.activityDes = msg.getString();
			if (msg.getBoolean()) {
				t.holyMount = Item.fromBytes(msg);
			}
			int n = msg.getByte();
			for (int i = 0; i < n; i++) {
				HolyMountAward a = new HolyMountAward();
				a.id = msg.getInt();
				a.needPay = msg.getInt();
				a.x = msg.getShort();
				a.y = msg.getShort();
				a.awardDes = msg.getString();
				t.rewardList.addElement(a);
			}
		}
		return t;
	}

	/**
	 * Takes an activity's reward: tab 12701-12703 of UI 127 (GC_CONSUME_RANK_GETAWARD,
	 * GC_DAY_ACTIVITY_GETAWARD, GC_BILL_RETURN_GETAWARD, no fields; the tab is loaded again), or a
	 * holy mount reward when award is given (GC_BIG_AWARD_SHOW_GETAWARD: int award id; only one
	 * setCanReward(true) by updateHolyMountUI). Reply byte result (negative: String error), then the
	 * reward as ActivityData.processRewardMsg reads it.
	 */
	public static boolean doGetAward(UIHandler ui, int tabEvent, HolyMountAward award) {
		Message msg;
		if (award != null) {
			if (!award.isCanReward()) {
				UIHandler.alertMessage("还不能领取该奖励！");
				return false;
			}
			msg = new Message(ProtocolDefine.GC_BIG_AWARD_SHOW_GETAWARD);
			msg.putInt(award.getId());
		} else if (tabEvent == 12702) {
			msg = new Message(ProtocolDefine.GC_DAY_ACTIVITY_GETAWARD);
		} else if (tabEvent == 12703) {
			msg = new Message(ProtocolDefine.GC_BILL_RETURN_GETAWARD);
		} else {
			msg = new Message(ProtocolDefine.GC_CONSUME_RANK_GETAWARD);
		}
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		ActivityData.processRewardMsg(msg);
		if (award != null) {
			award.setCanReward(false);
		} else if (ui != null) {
			UIHandler.updateActivityThemeUI(ui, true);
		}
		return true;
	}
}
