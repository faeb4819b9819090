package com.hz.core;

import com.hz.actor.ListPlayer;
import com.hz.actor.Player;
import com.hz.common.Utilities;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;

import java.util.Vector;

/**
 * 英雄榜: the hero ranking (UIs 90-95): the own rank, win rate, rank level and score, the players
 * to challenge by reward money, the new challenge list (paged), the ranking and the fight records.
 * In the player lists cityId holds the rank, title the rank-level id, Pkwincount the win rate and
 * warContribution the score.
 */
public class HeroRank {

	/** Page of the new challenge list (0 first). */
	public static int currentPage;

	public int worldRank = -1;
	public byte winRate;
	public byte rankLevel;
	public int scoreNow;
	public int scoreMax;
	/** Time left before the list refreshes, seconds. */
	public int refreshTime;
	public byte challengeTime;
	/** Players to challenge for money 3, 2 and 1 (ListPlayer). */
	public Vector money1List = new Vector();
	public Vector money2List = new Vector();
	public Vector money3List = new Vector();
	/** New challenge list (Player). */
	public Vector newChallengeList = new Vector();
	/** Ranking (Player). */
	public Vector rankList = new Vector();
	/** Fight records (ListPlayer; status 0 won, 1 lost). */
	public Vector recordList = new Vector();

	/** "第N名" (ranks count from 1), or 未上榜 for none. */
	public static String getWorldRank(int rank) {
		return rank <= 0 ? "未上榜" : Utilities.manageString("第%U名", "" + rank);
	}

	/** Rank rows: byte count, each int id, String name, byte level, byte job, byte sex, int rank, String title id, byte win rate, int score. */
	private static Vector readRankPlayers(Message msg) {
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			Player p = new Player();
			p.setId(msg.getInt());
			p.setName(msg.getString());
			p.setLevel(msg.getByte());
			p.setJob(msg.getByte());
			p.setSex(msg.getByte());
			p.cityId = msg.getInt();
			p.setTitle(msg.getString());
			p.Pkwincount = msg.getByte();
			p.warContribution = msg.getInt();
			v.addElement(p);
		}
		return v;
	}

	/** List rows: byte count, each int id, String name, byte level, byte job, byte sex, int status, int rank, int score. */
	private static Vector readListPlayers(Message msg) {
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			ListPlayer p = new ListPlayer();
			p.setId(msg.getInt());
			p.setName(msg.getString());
			p.setLevel(msg.getByte());
			p.setJob(msg.getByte());
			p.setSex(msg.getByte());
			p.setStatus(msg.getInt());
			p.killCount = msg.getInt();
			p.warContribution = msg.getInt();
			v.addElement(p);
		}
		return v;
	}

	/**
	 * Enters the hero ranking. CG_HERORANK_ENTER (no body); reply byte result, int worldRank (-1
	 * none), byte winRate, byte rankLevel, int scoreNow, int scoreMax, int refresh seconds, byte
	 * challengeTime, then three player lists (money 3, 2, 1) of ListPlayer rows: byte count, each int
	 * id, String name, byte level, byte job, byte sex, int status, int rank, int score.
	 */
	public static boolean doHeroRankEnter(HeroRank hr) {
		if (hr == null) {
			return false;
		}
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.CG_HERORANK_ENTER));
		if (msg == null) {
			return false;
		}
		hr.worldRank = msg.getInt();
		hr.winRate = msg.getByte();
		hr.rankLevel = msg.getByte();
		hr.scoreNow = msg.getInt();
		hr.scoreMax = msg.getInt();
		hr.refreshTime = msg.getInt();
		hr.challengeTime = msg.getByte();
		hr.money3List = readListPlayers(msg);
		hr.money2List = readListPlayers(msg);
		hr.money1List = readListPlayers(msg);
		return true;
	}

	/**
	 * Moves the new challenge list by pageStep pages (0: reload) and loads it. CG_HERORANK_OPEN_NEW:
	 * short page; reply byte result, byte challengeTime, then rank rows (byte count, each int id,
	 * String name, byte level, byte job, byte sex, int rank, String title id, byte win rate, int
	 * score). With a UI the list is redrawn.
	 */
	public static boolean doHeroRankNewChallenge(HeroRank hr, UIHandler ui, byte pageStep) {
		if (hr == null) {
			return false;
		}
		int page = Math.max(0, currentPage + pageStep);
		Message msg = new Message(ProtocolDefine.CG_HERORANK_OPEN_NEW);
		msg.putShort(page);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		currentPage = page;
		hr.challengeTime = msg.getByte();
		hr.newChallengeList = readRankPlayers(msg);
		if (ui != null) {
			ui.notifyLayerAction(50);
		}
		return true;
	}

	/** The ranking. CG_HERORANK_RANKLIST: short page; reply byte result, then rank rows. */
	public boolean doRankList(int page) {
		Message msg = new Message(ProtocolDefine.CG_HERORANK_RANKLIST);
		msg.putShort(page);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		rankList = readRankPlayers(msg);
		return true;
	}

	/** The own fight records. CG_HERORANK_RECORD (no body); reply byte result, then list rows (status 0 won). */
	public boolean doRecordList() {
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.CG_HERORANK_RECORD));
		if (msg == null) {
			return false;
		}
		recordList = readListPlayers(msg);
		return true;
	}

	/**
	 * Challenges a player. CG_HERORANK_FIGHT: int player id; reply byte result; the battle follows
	 * from the server.
	 */
	public boolean doChallenge(Player target) {
		if (target == null) {
			return false;
		}
		if (challengeTime <= 0) {
			UIHandler.alertMessage("今日挑战次数已用完！");
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_HERORANK_FIGHT);
		msg.putInt(target.getId());
		if (MsgHandler.waitForResult(msg) == null) {
			return false;
		}
		challengeTime--;
		return true;
	}
}
