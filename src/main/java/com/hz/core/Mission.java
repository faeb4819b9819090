package com.hz.core;

import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.string.PowerString;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * 任务: one mission as an NPC offers it or the player carries it: who gives it, where, what must be
 * killed or collected (with the player's progress) and what it rewards.
 */
public class Mission {

	/** flags: handed in with the one-key prompt when complete */
	public static final byte FLAG_ONE_KEY = 1 << 0;
	/** flags: an escort run that is never kept in the player's list */
	public static final byte FLAG_ESCORT_SINGLE = 1 << 1;

	public short id;
	public String name = "";
	public byte level;
	public byte type;
	public byte flags;
	/** Guide steps (GameWorld.guideAccept/SubmitMission) this mission starts. */
	public long guideSetting;
	public int npcId;
	public String npcName = "";
	public int submitNpcId;
	public int mapId;
	public String mapName = "";
	public String desc = "";
	public byte reqLevel;
	/** 任务时间 in minutes, 0 without limit. */
	public int timeLimit;
	/** 任务押金 (money 3). */
	public int deposit;

	public int[] killIds = new int[0];
	public String[] killNames = new String[0];
	public short[] killNums = new short[0];
	public short[] killCounts = new short[0];

	public int[] itemIds = new int[0];
	public String[] itemNames = new String[0];
	public short[] itemNums = new short[0];

	public int rewardExp;
	public int rewardMoney1;
	public int rewardMoney2;
	public int rewardMoney3;
	public Item[] rewardItems = new Item[0];
	/** Items of which the player picks one on hand-in. */
	public Item[] selectItems = new Item[0];

	private boolean oneKeyShow;

	public Mission(short id) {
		this.id = id;
	}

	/**
	 * Order: short id, String name, byte level, byte type, byte flags, long guideSetting, int npcId,
	 * String npcName, int submitNpcId, int mapId, String mapName, String desc, byte reqLevel, int
	 * timeLimit, int deposit; byte kill count, each int monsterId, String monsterName, short num,
	 * short done; byte item count, each int itemId, String itemName, short num; int rewardExp, int
	 * rewardMoney1, int rewardMoney2, int rewardMoney3; byte reward item count, each
	 * Item.fromMissionBytes; byte select item count, each Item.fromMissionBytes.
	 */
	public static Mission fromBytes(Message msg) {
		Mission m = new Mission(msg.getShort());
		m.name = msg.getString();
		m.level = msg.getByte();
		m.type = msg.getByte();
		m.flags = msg.getByte();
		m.guideSetting = msg.getLong();
		m.npcId = msg.getInt();
		m.npcName = msg.getString();
		m.submitNpcId = msg.getInt();
		m.mapId = msg.getInt();
		m.mapName = msg.getString();
		m.desc = msg.getString();
		m.reqLevel = msg.getByte();
		m.timeLimit = msg.getInt();
		m.deposit = msg.getInt();
		int n = msg.getByte();
		m.killIds = new int[Math.max(0, n)];
		m.killNames = new String[m.killIds.length];
		m.killNums = new short[m.killIds.length];
		m.killCounts = new short[m.killIds.length];
		for (int i = 0; i < m.killIds.length; i++) {
			m.killIds[i] = msg.getInt();
			m.killNames[i] = msg.getString();
			m.killNums[i] = msg.getShort();
			m.killCounts[i] = msg.getShort();
		}
		n = msg.getByte();
		m.itemIds = new int[Math.max(0, n)];
		m.itemNames = new String[m.itemIds.length];
		m.itemNums = new short[m.itemIds.length];
		for (int i = 0; i < m.itemIds.length; i++) {
			m.itemIds[i] = msg.getInt();
			m.itemNames[i] = msg.getString();
			m.itemNums[i] = msg.getShort();
		}
		m.rewardExp = msg.getInt();
		m.rewardMoney1 = msg.getInt();
		m.rewardMoney2 = msg.getInt();
		m.rewardMoney3 = msg.getInt();
		n = msg.getByte();
		m.rewardItems = new Item[Math.max(0, n)];
		for (int i = 0; i < m.rewardItems.length; i++) {
			m.rewardItems[i] = Item.fromMissionBytes(msg);
		}
		n = msg.getByte();
		m.selectItems = new Item[Math.max(0, n)];
		for (int i = 0; i < m.selectItems.length; i++) {
			m.selectItems[i] = Item.fromMissionBytes(msg);
		}
		return m;
	}

	public short getId() {
		return id;
	}

	public boolean isOneKeyMission() {
		return (flags & FLAG_ONE_KEY) != 0;
	}

	public boolean isEscortSingle() {
		return (flags & FLAG_ESCORT_SINGLE) != 0;
	}

	public boolean isOneKeyShow() {
		return oneKeyShow;
	}

	public void setOneKeySHow() {
		oneKeyShow = true;
	}

	public boolean isGuideSetting(long flag) {
		return (guideSetting & flag) != 0;
	}

	/** Whether the player has finished mission id (bit id of Player.missionStatus). */
	public static boolean isMissionFinish(Player player, int id) {
		if (player == null || player.missionStatus == null || id < 0) {
			return false;
		}
		int index = id >> 3;
		return index < player.missionStatus.length && (player.missionStatus[index] & (1 << (id & 7))) != 0;
	}

	/** Marks mission id finished in the player's bits. */
	public static void setMissionFinish(Player player, int id) {
		if (player == null || id < 0) {
			return;
		}
		int index = id >> 3;
		if (player.missionStatus == null || player.missionStatus.length <= index) {
			byte[] bits = new byte[index + 1];
			if (player.missionStatus != null) {
				System.arraycopy(player.missionStatus, 0, bits, 0, player.missionStatus.length);
			}
			player.missionStatus = bits;
		}
		player.missionStatus[index] |= 1 << (id & 7);
	}

	/** All kills done and all items in the bag. */
	public boolean isComplete(Player player) {
		for (int i = 0; i < killIds.length; i++) {
			if (killCounts[i] < killNums[i]) {
				return false;
			}
		}
		for (int i = 0; i < itemIds.length; i++) {
			if (player == null || player.getItemNumByIdInBag(itemIds[i]) < itemNums[i]) {
				return false;
			}
		}
		return true;
	}

	public boolean isCanAccept(Player player) {
		return player != null && player.getLevel() >= reqLevel;
	}

	/** Name, with [完成] once the player carries it complete. */
	public String getNameInfo() {
		Player player = GameWorld.myPlayer;
		boolean isMine = player != null && player.getMissionById(id) != null;
		return isMine && isComplete(player) ? name + GameText.STR_MISSION_FINISH : name;
	}

	/** Where to take the mission (accept list), or the level it still needs. */
	public String getCanAcceptInfo() {
		Player player = GameWorld.myPlayer;
		if (player != null && !isCanAccept(player)) {
			return Utilities.manageString(GameText.STR_NPC_NOT_READY, new String[] { name, "等级" + reqLevel });
		}
		return Utilities.manageString(GameText.STR_MISSION_ACCEPT_INFO, new String[] { mapName, npcName });
	}

	/** The targets with progress; the full form adds the text, time, deposit and reward. */
	public String getDoingDesc(boolean isSimple) {
		Player player = GameWorld.myPlayer;
		StringBuffer sb = new StringBuffer();
		if (!isSimple && !Tool.isNullText(desc)) {
			sb.append(desc).append("\n");
		}
		sb.append(GameText.STR_MISSION_TARGET);
		if (killIds.length == 0 && itemIds.length == 0) {
			sb.append(npcName).append("(").append(mapName).append(")");
		}
		sb.append("\n");
		for (int i = 0; i < killIds.length; i++) {
			sb.append(killNames[i]).append(" ").append(killCounts[i]).append("/").append(killNums[i]);
			sb.append(killCounts[i] >= killNums[i] ? GameText.STR_MISSION_FINISH : GameText.STR_MISSION_NOT_FINISH).append("\n");
		}
		for (int i = 0; i < itemIds.length; i++) {
			int have = player == null ? 0 : player.getItemNumByIdInBag(itemIds[i]);
			sb.append(itemNames[i]).append(" ").append(Math.min(have, itemNums[i])).append("/").append(itemNums[i]);
			sb.append(have >= itemNums[i] ? GameText.STR_MISSION_FINISH : GameText.STR_MISSION_NOT_FINISH).append("\n");
		}
		if (!isSimple) {
			if (timeLimit > 0) {
				sb.append(GameText.STR_MISSION_TIME).append(Utilities.getTimeStrByMin(timeLimit, true)).append("\n");
			}
			if (deposit > 0) {
				sb.append(GameText.STR_MISSION_MONEY_TITLE).append(deposit).append(GameText.STR_MONEY3_ICON_TEXT).append("\n");
			}
			sb.append(getRewardDesc());
		}
		return sb.toString();
	}

	/** 任务奖励: exp, moneys and items. */
	public String getRewardDesc() {
		StringBuffer sb = new StringBuffer();
		if (rewardExp > 0) {
			sb.append("经验+").append(rewardExp).append("\n");
		}
		if (rewardMoney1 > 0) {
			sb.append(GameText.STR_MONEY1_ICON_TEXT).append(rewardMoney1).append("\n");
		}
		if (rewardMoney2 > 0) {
			sb.append(GameText.STR_MONEY2_ICON_TEXT).append(rewardMoney2).append("\n");
		}
		if (rewardMoney3 > 0) {
			sb.append(GameText.STR_MONEY3_ICON_TEXT).append(rewardMoney3).append("\n");
		}
		if (rewardItems.length > 0) {
			sb.append(Item.getRewardItemListDesc(rewardItems));
		}
		if (sb.length() == 0) {
			return "";
		}
		return PowerString.makeColorString(GameText.STR_MISSION_REWARD, 0xffcc00) + "\n" + sb.toString();
	}

	/** Counts a kill of monsterID toward this mission; the progress line goes to buff. */
	public void updateKillMission(int monsterID, int lv, StringBuffer buff) {
		for (int i = 0; i < killIds.length; i++) {
			if (killIds[i] == monsterID && killCounts[i] < killNums[i]) {
				killCounts[i]++;
				if (buff != null) {
					buff.append(name).append(":").append(killNames[i]).append(" ").append(killCounts[i]).append("/")
							.append(killNums[i]).append("\n");
				}
			}
		}
	}

	/** When the mission asks for itemID, how many of it the player holds goes to buff. */
	public void updateHaveItemDesc(int itemID, StringBuffer buff) {
		Player player = GameWorld.myPlayer;
		for (int i = 0; i < itemIds.length; i++) {
			if (itemIds[i] == itemID && buff != null) {
				int have = player == null ? 0 : player.getItemNumByIdInBag(itemID);
				buff.append(name).append(":").append(itemNames[i]).append(" ").append(Math.min(have, itemNums[i]))
						.append("/").append(itemNums[i]).append("\n");
			}
		}
	}

	/** Drops the kill progress. */
	public void cleanKillMission() {
		for (int i = 0; i < killCounts.length; i++) {
			killCounts[i] = 0;
		}
	}

	/**
	 * Sets up the four boxes of a random box round: each slot an Object[]{Integer kind (1-3), null
	 * item}. The kind of box i comes from bits 2i..2i+1 of remindMonBitTag; 0 there picks by
	 * monNumIndex.
	 */
	public static void initRandomBox(byte monNumIndex, long remindMonBitTag, UIObject uiObj) {
		if (uiObj == null) {
			return;
		}
		Object[] boxes = new Object[4];
		for (int i = 0; i < boxes.length; i++) {
			int kind = (int) ((remindMonBitTag >> (i * 2)) & 3);
			if (kind == 0) {
				kind = 1 + (i + monNumIndex) % 3;
			}
			boxes[i] = new Object[] { new Integer(kind), null };
		}
		uiObj.tempObjArray = boxes;
	}

	// ------------------------------------------------------------------ requests

	/**
	 * Accepts the mission at the NPC. Request CG_TASK_ACCEPT: short missionId, int npcId. Reply:
	 * byte result (negative: String error), then the accepted mission (fromBytes).
	 */
	public static boolean doAcceptMission(Mission mission, NPC npc) {
		Player player = GameWorld.myPlayer;
		if (mission == null || player == null) {
			return false;
		}
		if (!mission.isCanAccept(player)) {
			UIHandler.alertMessage(mission.getCanAcceptInfo());
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_TASK_ACCEPT);
		msg.putShort(mission.id);
		msg.putInt(npc == null ? mission.npcId : npc.getId());
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		Mission accepted = fromBytes(msg);
		if (accepted.isEscortSingle()) {
			// An escort run is played at once instead of being kept in the mission list.
			return Escort.doEscortStart(accepted);
		}
		player.addMission(accepted);
		UIHandler.alertMessage(Utilities.manageString(GameText.STR_NPC_ACCEPT_MISSION, accepted.name));
		GameWorld.checkNPCRelaMissions(false);
		UIHandler.updateWorldMissionPanel();
		// after the tracker lists it: the guide may point at its line
		GameWorld.guideAcceptMission(accepted);
		return true;
	}

	/**
	 * Hands the mission in. Request CG_TASK_DELIVER: short missionId, int npcId, byte index of the
	 * chosen select item (-1 none). Reply: byte result (negative: String error), int exp gained,
	 * int money1, int money2, int money3 (new totals), byte item count, each Item.fromBytes (put
	 * in the bag at its slotPos).
	 */
	public static boolean doSubmitMission(Mission mission, NPC npc, int selectIndex) {
		Player player = GameWorld.myPlayer;
		if (mission == null || player == null) {
			return false;
		}
		if (mission.selectItems.length > 0 && (selectIndex < 0 || selectIndex >= mission.selectItems.length)) {
			UIHandler.alertMessage(GameText.STR_MISSION_CHOOSE_ITEM_MESSAGE);
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_TASK_DELIVER);
		msg.putShort(mission.id);
		msg.putInt(npc == null ? mission.submitNpcId : npc.getId());
		msg.putByte(selectIndex);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(Utilities.manageString(GameText.STR_NPC_FINISH_MISSION, mission.name)).append("\n");
		int exp = msg.getInt();
		if (exp > 0) {
			player.addValue(0, exp);
			sb.append("经验+").append(exp).append("\n");
		}
		player.setMoneyByType(8, msg.getInt(), sb);
		player.setMoneyByType(9, msg.getInt(), sb);
		player.setMoneyByType(10, msg.getInt(), sb);
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			Item item = Item.fromBytes(msg);
			if (player.bag != null) {
				player.bag.addItem(item);
			}
			sb.append(item.getNameInfo()).append(" x ").append(item.quantity).append("\n");
		}
		for (int i = 0; i < mission.itemIds.length && player.bag != null; i++) {
			removeItemByID(player.bag, mission.itemIds[i], mission.itemNums[i]);
		}
		player.submitMission(mission);
		setMissionFinish(player, mission.id);
		UIHandler.alertMessage(sb.toString());
		GameWorld.guideSubmitMission(mission);
		GameWorld.checkNPCRelaMissions(false);
		UIHandler.updateWorldMissionPanel();
		return true;
	}

	/** Takes num items of an id out of the bag (handed in with a mission). */
	private static void removeItemByID(PlayerBag bag, int itemID, int num) {
		for (int pos = PlayerBag.BAG_START; pos <= bag.bagEnd && num > 0; pos++) {
			Item item = bag.getItem(pos);
			if (item != null && item.id == itemID) {
				int take = Math.min(num, item.quantity);
				bag.removeBagItemByPos((short) pos, take);
				num -= take;
			}
		}
	}

	/**
	 * 离线任务 at the NPC. Request CG_TASK_OFFLINE_LIST: int npcId. Reply: byte count, each
	 * fromBytes. Picking one asks for confirmation and sends CG_TASK_OFFLINE_ACTIVATE: short
	 * missionId; reply byte result (negative: String error); on success the character goes offline
	 * and the character list opens.
	 */
	public static void doOffLineList(NPC npc) {
		Message msg = new Message(ProtocolDefine.CG_TASK_OFFLINE_LIST);
		msg.putInt(npc == null ? 0 : npc.getId());
		if (!MsgHandler.waitForRequest(msg)) {
			return;
		}
		msg = MsgHandler.getReceiveMsg();
		if (msg == null) {
			return;
		}
		int n = msg.getByte();
		if (n <= 0) {
			UIHandler.alertMessage(GameText.STR_MISSION_NO_OFFLINE_MISSION);
			return;
		}
		Vector missions = new Vector();
		String[] names = new String[n];
		for (int i = 0; i < n; i++) {
			Mission m = fromBytes(msg);
			missions.addElement(m);
			names[i] = m.name + "(" + Utilities.getTimeStrByMin(m.timeLimit, true) + ")";
		}
		Vector menu = new Vector();
		Vector objs = new Vector();
		for (int i = 0; i < n; i++) {
			menu.addElement(new Object[] { names[i] });
			objs.addElement(new Object[] { new Integer(NPC.CHOICE_OFFLINE), missions.elementAt(i) });
		}
		UIObject uiObj = new UIObject(null);
		uiObj.setNpc(npc);
		UIHandler.createMissionUI(GameText.STR_MISSION_OFFLINE_MISSION, npc == null ? "" : npc.talk, null, null, menu,
				objs, (byte) 0, uiObj);
	}

	/** Starts the chosen offline mission after confirmation; the character then goes offline. */
	public static boolean doOffLineActivate(Mission mission) {
		if (mission == null) {
			return false;
		}
		if (UIHandler.waitForTwiceSureUI(GameText.STR_MISSION_OFFLINE_MISSION, GameText.STR_MISSION_OFFLINE_MISSION_ACCEPT_SURE) != 1) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_TASK_OFFLINE_ACTIVATE);
		msg.putShort(mission.id);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		GameWorld.doLogOutMsg((byte) 4, false);
		return true;
	}
}
