package com.hz.actor;

import com.hz.net.Message;

/**
 * 怪物: a monster of the monster table (GameWorld.addMonster / getMonster): the figure a battle
 * group or a mission target stands for.
 */
public class Monster extends Model {

	public Monster() {
		super(TYPE_MONSTER);
	}

	/** One monster. Order: int id, String name, byte level, int icon1 (sprite id). */
	public static Monster fromBytes(Message msg) {
		Monster m = new Monster();
		m.setId(msg.getInt());
		m.setName(msg.getString());
		m.setLevel(msg.getByte());
		m.setIcon1(msg.getInt());
		return m;
	}
}
