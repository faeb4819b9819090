package com.hz.battle;

import com.hz.actor.Player;
import com.hz.core.Item;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.net.Message;

import java.util.Vector;

/**
 * One fight as the server sends it, whole: the fighters of both sides, every round with its
 * actions and their effects on the targets, and the outcome with its rewards. BattleAniEngine
 * plays it on the battle stage.
 */
public class Battle {

	/** Set while the arena's challenge UI is open: the fights started from it are arena fights. */
	public static boolean isInArena = false;

	public static final byte SIDE_OWN = 0;
	public static final byte SIDE_ENEMY = 1;

	public static final byte ACTION_ATTACK = 1;
	public static final byte ACTION_SKILL = 2;
	public static final byte ACTION_ITEM = 3;
	public static final byte ACTION_ESCAPE = 4;
	public static final byte ACTION_DEFEND = 5;

	public static final byte HIT_CRITICAL = 1;
	public static final byte HIT_DODGE = 2;
	public static final byte HIT_BLOCK = 4;
	public static final byte HIT_DEAD = 8;

	public static final byte RESULT_LOSE = 0;
	public static final byte RESULT_WIN = 1;
	public static final byte RESULT_ESCAPE = 2;

	/** One fighter's deed in a round. */
	public static class Action {
		public int actorID;
		public byte type;
		/** Effect sprite id (GameWorld.getSkillCacheID maps it to a cached effect); 0 none. */
		public short spriteID;
		/** Skill or item name, or the words the fighter says; may be empty. */
		public String text;
		public int[] targetIDs;
		/** HP change of each target: negative damage, positive healing. */
		public int[] hpChanges;
		/** HIT_* bits of each target. */
		public byte[] hitFlags;
	}

	public long battleID;
	/** 0 against monsters, 1 against players, 2 arena, 3 a saved fight played again. */
	public byte battleType;
	/** The fighters; Player.position is the slot (0-5) on its side. */
	public Player[] playerList;
	/** SIDE_OWN or SIDE_ENEMY of each fighter, parallel to playerList. */
	public byte[] sides;
	/** Each round: an Action[] in the order they happen. */
	public Vector rounds = new Vector();
	public byte result;
	public int addExp;
	public int addMoney;
	public Item[] rewardItems;

	/**
	 * Reads a fight (reply to createEnterRemoteBattle / createBattleReport, or pushed when a fight
	 * starts, code CG_FIGHT_ENTER_BATTLE or CG_FIGHT_Report). Field order:
	 * long battle id; byte battle type; byte fighter count; per fighter: int id, String name, byte
	 * model type (Model.TYPE_*), byte side (0 own, 1 enemy), byte slot (0-5), byte sex, byte job,
	 * byte level, int icon1, int hp, int hpMax;
	 * byte round count; per round: byte action count; per action: int actor id, byte action type
	 * (ACTION_*), short effect sprite id, String text, byte target count; per target: int target
	 * id, int hp change, byte flags (HIT_*);
	 * byte result (RESULT_*), int exp gained, int copper gained, byte item count, Item.fromBytes
	 * each.
	 */
	public static Battle fromBytes(Message msg) {
		Battle b = new Battle();
		b.battleID = msg.getLong();
		b.battleType = msg.getByte();
		int n = Math.max(0, (int) msg.getByte());
		b.playerList = new Player[n];
		b.sides = new byte[n];
		for (int i = 0; i < n; i++) {
			Player p = new Player();
			p.setId(msg.getInt());
			p.setName(msg.getString());
			p.setType(msg.getByte());
			b.sides[i] = msg.getByte();
			p.position = msg.getByte();
			p.setSex(msg.getByte());
			p.setJob(msg.getByte());
			p.setLevel(msg.getByte());
			p.setIcon1(msg.getInt());
			p.hp = msg.getInt();
			p.hpMax = msg.getInt();
			b.playerList[i] = p;
		}
		int roundNum = Math.max(0, (int) msg.getByte());
		for (int r = 0; r < roundNum; r++) {
			int actionNum = Math.max(0, (int) msg.getByte());
			Action[] actions = new Action[actionNum];
			for (int a = 0; a < actionNum; a++) {
				Action act = new Action();
				act.actorID = msg.getInt();
				act.type = msg.getByte();
				act.spriteID = msg.getShort();
				act.text = msg.getString();
				int t = Math.max(0, (int) msg.getByte());
				act.targetIDs = new int[t];
				act.hpChanges = new int[t];
				act.hitFlags = new byte[t];
				for (int k = 0; k < t; k++) {
					act.targetIDs[k] = msg.getInt();
					act.hpChanges[k] = msg.getInt();
					act.hitFlags[k] = msg.getByte();
				}
				actions[a] = act;
			}
			b.rounds.addElement(actions);
		}
		b.result = msg.getByte();
		b.addExp = msg.getInt();
		b.addMoney = msg.getInt();
		int itemNum = Math.max(0, (int) msg.getByte());
		b.rewardItems = new Item[itemNum];
		for (int i = 0; i < itemNum; i++) {
			b.rewardItems[i] = Item.fromBytes(msg);
		}
		return b;
	}

	/** Reads a fight and goes to the battle stage to play it. */
	public static void startBattle(Message msg) {
		Battle battle = fromBytes(msg);
		GameCanvas.cleanBattleData();
		GameCanvas.battle = battle;
		GameCanvas.battleAni = new BattleAniEngine(battle);
		GameWorld.changeStage(GameCanvas.STAGE_BATTLE_START);
	}

	/** The fighter with this id, or null. */
	public Player getPlayer(int id) {
		for (int i = 0; i < playerList.length; i++) {
			if (playerList[i] != null && playerList[i].getId() == id) {
				return playerList[i];
			}
		}
		return null;
	}
}
