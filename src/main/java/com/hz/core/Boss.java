package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.net.Message;

/**
 * 据点: a point of an attack-city war map: where it lies on the map (percent of the map frame),
 * its up to three boss figures, what attacking it costs and what it rewards.
 */
public class Boss {

	public int id;
	public String name = "";
	public String info = "";
	/** Position, percent of the map frame's width and height. */
	public byte px;
	public byte py;
	/** Attack cost: money type (8-10) and amount. */
	public byte moneyType;
	public int moneyValue;
	public int rewardMoney1;
	public int rewardMoney2;
	public int rewardMoney3;
	public Item[] rewardItem;
	public Player bossOne;
	public Player bossTwo;
	public Player bossThree;

	/**
	 * Order: int id, String name, String info, byte px, byte py (percent), byte moneyType, int
	 * moneyValue, int rewardMoney1, int rewardMoney2, int rewardMoney3, byte reward count, each
	 * Item.fromMissionBytes; then three bosses, each boolean present, then String name, int hp, int
	 * hpMax, int icon1.
	 */
	public static Boss fromBytes(Message msg) {
		Boss b = new Boss();
		b.id = msg.getInt();
		b.name = msg.getString();
		b.info = msg.getString();
		b.px = msg.getByte();
		b.py = msg.getByte();
		b.moneyType = msg.getByte();
		b.moneyValue = msg.getInt();
		b.rewardMoney1 = msg.getInt();
		b.rewardMoney2 = msg.getInt();
		b.rewardMoney3 = msg.getInt();
		int n = msg.getByte();
		b.rewardItem = new Item[Math.max(0, n)];
		for (int i = 0; i < b.rewardItem.length; i++) {
			b.rewardItem[i] = Item.fromMissionBytes(msg);
		}
		b.bossOne = readBoss(msg);
		b.bossTwo = readBoss(msg);
		b.bossThree = readBoss(msg);
		return b;
	}

	private static Player readBoss(Message msg) {
		if (!msg.getBoolean()) {
			return null;
		}
		Player p = new Player();
		p.setType(Model.TYPE_MONSTER);
		p.setName(msg.getString());
		p.hp = msg.getInt();
		p.hpMax = msg.getInt();
		p.setIcon1(msg.getInt());
		return p;
	}

	/** X in a map frame of the given width. */
	public int getAbsPx(int width) {
		return px * width / 100;
	}

	/** Y in a map frame of the given height. */
	public int getAbsPy(int height) {
		return py * height / 100;
	}
}
