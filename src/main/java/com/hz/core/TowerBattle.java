package com.hz.core;

import com.hz.actor.Player;
import com.hz.main.FragmentData;
import com.hz.main.GameText;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;

import java.util.Vector;

/**
 * 爬塔: the tower battle (UIs 119/120): the floor reached, the best floor, the monster of the floor
 * and its reward, and the ranking (Player: towerBattlePosition, name, date, topLevel).
 */
public class TowerBattle {

	public int nowLevel = 1;
	public int topLevel;
	public int rankPosition;
	/** The monster guarding the floor. */
	public Player monster;
	public int rewardExp;
	public int rewardMoney3;
	public Item[] rewardItems = new Item[0];
	public Vector rankList = new Vector();

	/**
	 * Enters the tower. CG_TOWERBATTLE_ENTER (no body); reply byte result, int nowLevel, int
	 * topLevel, int rankPosition, the monster (String name, byte level, int icon1, int hp, int
	 * hpMax), int rewardExp, int rewardMoney3, byte reward item count, each Item.fromMissionBytes.
	 * The monster's sprite is asked for when it comes from the server.
	 */
	public static boolean doTowerBattleEnter(TowerBattle tb) {
		if (tb == null) {
			return false;
		}
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.CG_TOWERBATTLE_ENTER));
		if (msg == null) {
			return false;
		}
		tb.nowLevel = msg.getInt();
		tb.topLevel = msg.getInt();
		tb.rankPosition = msg.getInt();
		Player m = new Player();
		m.setType(com.hz.actor.Model.TYPE_MONSTER);
		m.setName(msg.getString());
		m.setLevel(msg.getByte());
		m.setIcon1(msg.getInt());
		m.hp = msg.getInt();
		m.hpMax = msg.getInt();
		tb.monster = m;
		tb.rewardExp = msg.getInt();
		tb.rewardMoney3 = msg.getInt();
		int n = msg.getByte();
		tb.rewardItems = new Item[Math.max(0, n)];
		for (int i = 0; i < tb.rewardItems.length; i++) {
			tb.rewardItems[i] = Item.fromMissionBytes(msg);
		}
		FragmentData.doTowerSpriteRequest(m);
		m.refreshWorldSprite();
		return true;
	}

	/** The floor's reward text. */
	public static String doChallengeRewardStr(TowerBattle tb) {
		if (tb == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		if (tb.rewardExp > 0) {
			sb.append("经验+").append(tb.rewardExp).append("\n");
		}
		if (tb.rewardMoney3 > 0) {
			sb.append(GameText.STR_MONEY3_ICON_TEXT).append(tb.rewardMoney3).append("\n");
		}
		if (tb.rewardItems.length > 0) {
			sb.append(Item.getRewardItemListDesc(tb.rewardItems));
		}
		return sb.toString();
	}

	/**
	 * Fights the floor (isContinuous: floor after floor, CG_TOWERBATTLE_CHALLENGE_CONTINUOUS; else
	 * CG_TOWERBATTLE_NORMAL). No body; reply byte result; the battle follows from the server.
	 */
	public boolean doChallenge(boolean isContinuous) {
		return MsgHandler.waitForResult(new Message(isContinuous ? ProtocolDefine.CG_TOWERBATTLE_CHALLENGE_CONTINUOUS : ProtocolDefine.CG_TOWERBATTLE_NORMAL)) != null;
	}

	/**
	 * The ranking. CG_TOWERBATTLE_RANK (no body); reply byte result, int rankPosition, byte count,
	 * each int position, String name, String date, byte topLevel.
	 */
	public boolean doRankList() {
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.CG_TOWERBATTLE_RANK));
		if (msg == null) {
			return false;
		}
		rankPosition = msg.getInt();
		rankList = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			Player p = new Player();
			p.towerBattlePosition = msg.getInt();
			p.setName(msg.getString());
			p.date = msg.getString();
			p.topLevel = msg.getByte();
			rankList.addElement(p);
		}
		return true;
	}
}
