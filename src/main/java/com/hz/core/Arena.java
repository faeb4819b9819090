package com.hz.core;

import com.hz.actor.Player;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * 擂台: an arena (UI 51: its level range, master, fights, reward and entry fee), an entry of the
 * arena ranking (UI 52: name, fights, points) or the sparring match of an NPC (UI 125).
 */
public class Arena {

	public int id;
	public String name = "";
	public byte minLevel;
	public byte maxLevel;
	/** The arena master. */
	public Player areanModel;
	public int fightCount;
	/** Money type (8-10) of the reward and fee. */
	public byte moneyType;
	public int rewardMoney;
	public int castMoney;
	public int integral;
	public int accumulateIntegral;
	public String arenaNotice = "";
	public Vector rewardItems = new Vector();
	public int rewardSize;

	/** Ranking tab (UI 52 events 5202-5205) to its list type 0-3. */
	public static int getTabTypeByTabEvent(int tabEvent) {
		int type = tabEvent - 5202;
		return type < 0 || type > 3 ? 0 : type;
	}

	/** The master: String name, byte level, byte job, byte sex, int icon1, int icon2, int icon3. */
	private static Player readMaster(Message msg) {
		Player p = new Player();
		p.setName(msg.getString());
		p.setLevel(msg.getByte());
		p.setJob(msg.getByte());
		p.setSex(msg.getByte());
		p.setIcon1(msg.getInt());
		p.setIcon2(msg.getInt());
		p.setIcon3(msg.getInt());
		p.refreshWorldSprite();
		return p;
	}

	/**
	 * The arenas of a list tab (UI 51). CG_ARENA_GetArenaInfo: short shop id, int tab event; reply
	 * byte result, byte count, each int id, byte minLevel, byte maxLevel, the master (String name,
	 * byte level, byte job, byte sex, int icon1, int icon2, int icon3), int fightCount, byte
	 * moneyType, int rewardMoney, int castMoney.
	 */
	public static Vector doArenaListMsg(short shopID, int tabEvent) {
		Message msg = new Message(ProtocolDefine.CG_ARENA_GetArenaInfo);
		msg.putShort(shopID);
		msg.putInt(tabEvent);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return null;
		}
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			Arena a = new Arena();
			a.id = msg.getInt();
			a.minLevel = msg.getByte();
			a.maxLevel = msg.getByte();
			a.areanModel = readMaster(msg);
			a.fightCount = msg.getInt();
			a.moneyType = msg.getByte();
			a.rewardMoney = msg.getInt();
			a.castMoney = msg.getInt();
			v.addElement(a);
		}
		return v;
	}

	/** Challenges an arena. CG_ARENA_Challenge: int arena id; reply byte result; the battle follows. */
	public static boolean doArenaChallenge(Arena arena) {
		if (arena == null) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_ARENA_Challenge);
		msg.putInt(arena.id);
		return MsgHandler.waitForResult(msg) != null;
	}

	/**
	 * A page of a ranking (UI 52). CG_ARENA_GetRunningRank: byte type, short start, short count;
	 * reply byte result, short total, byte count, each String name, int fightCount, int integral.
	 */
	public static Vector doArenaRankMsg(int type, int start, int num, UIObject uiObj) {
		Message msg = new Message(ProtocolDefine.CG_ARENA_GetRunningRank);
		msg.putByte(type);
		msg = PageRequest.send(msg, start, num, uiObj);
		if (msg == null) {
			return null;
		}
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			Arena a = new Arena();
			a.name = msg.getString();
			a.fightCount = msg.getInt();
			a.integral = msg.getInt();
			v.addElement(a);
		}
		return v;
	}

	/**
	 * The sparring match of an NPC (shops 10021/10022). CG_ARENA_GetArenaInfo: short shop id, int -1;
	 * reply byte result, int id, the master (as in doArenaListMsg), int fightCount, int
	 * accumulateIntegral, String arenaNotice, byte reward count, each Item.fromMissionBytes.
	 */
	public static Arena doChallengeInfo(short shopID) {
		Message msg = new Message(ProtocolDefine.CG_ARENA_GetArenaInfo);
		msg.putShort(shopID);
		msg.putInt(-1);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return null;
		}
		Arena a = new Arena();
		a.id = msg.getInt();
		a.areanModel = readMaster(msg);
		a.fightCount = msg.getInt();
		a.accumulateIntegral = msg.getInt();
		a.arenaNotice = msg.getString();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			a.rewardItems.addElement(Item.fromMissionBytes(msg));
		}
		a.rewardSize = a.rewardItems.size();
		return a;
	}
}
