package com.hz.core;

import com.hz.common.Utilities;
import com.hz.net.Message;

/**
 * 城市: a city in the city fight (its owner country, defenders, share held, when it is fought and
 * what the own country may do with it).
 */
public class City {

	/** flags: the own country may look at it */
	public static final byte FLAG_SEE = 1;
	/** flags: the own country may attack it */
	public static final byte FLAG_ATTACK = 2;

	public int id;
	public int countryId;
	public String countryName = "";
	public byte icon;
	public short defendMember;
	/** Share held, percent. */
	public byte haveRate;
	/** Minutes before it is fought; 0 or less while fighting. */
	public int fightMinutes;
	public byte flags;

	/**
	 * Order: int id, int countryId, String countryName, byte icon, short defendMember, byte
	 * haveRate, int fightMinutes, byte flags (1 see, 2 attack).
	 */
	public static City fromBytes(Message msg) {
		City c = new City();
		c.id = msg.getInt();
		c.countryId = msg.getInt();
		c.countryName = msg.getString();
		c.icon = msg.getByte();
		c.defendMember = msg.getShort();
		c.haveRate = msg.getByte();
		c.fightMinutes = msg.getInt();
		c.flags = msg.getByte();
		return c;
	}

	public String getHaveRate() {
		return haveRate + "%";
	}

	/** "战斗中" or the time left before the fight. */
	public String getFightTime() {
		return fightMinutes <= 0 ? "战斗中" : Utilities.getTimeStrByMin(fightMinutes, true) + "后开战";
	}

	public static boolean isCanSee(City city) {
		return city != null && (city.flags & FLAG_SEE) != 0;
	}

	public static boolean isCanAttack(City city) {
		return city != null && (city.flags & FLAG_ATTACK) != 0;
	}
}
