package com.hz.core;

import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;

import java.util.Vector;

/**
 * A country looked at from the city fight (UIs 115-116): its figures, treasury, armies and members.
 */
public class CityFightCountry {

	public int countryId;
	public String countryName = "";
	public String kingName = "";
	public byte countryLevel;
	public int armyStrength;
	private String unionName = "";
	public short defendMember;
	public byte haveRate;
	public int money1;
	public int money2;
	public int money3;
	public int wood;
	public int stone;
	public int iron;
	/** Armies: Object[]{String name, Integer level}. */
	public Vector armyList = new Vector();
	/** Members (ListPlayer). */
	public Vector memberList = new Vector();

	public String getHaveRate() {
		return haveRate + "%";
	}

	public String getUnionName() {
		return unionName == null || unionName.length() == 0 ? "无" : unionName;
	}

	/**
	 * The country holding a city. CG_CITYWAR_VIEW_COUNTRY: int city id; reply byte result (negative:
	 * String error), int countryId, String countryName, String kingName, byte countryLevel, int
	 * armyStrength, String unionName, short defendMember, byte haveRate, int money1, int money2, int
	 * money3, int wood, int stone, int iron; byte army count, each String name, int level; then
	 * members as Country.doPeopleListMsg reads them (byte count, ...).
	 */
	public static CityFightCountry doCityFightCountry(City city) {
		if (city == null) {
			return null;
		}
		Message msg = new Message(ProtocolDefine.CG_CITYWAR_VIEW_COUNTRY);
		msg.putInt(city.id);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return null;
		}
		CityFightCountry c = new CityFightCountry();
		c.countryId = msg.getInt();
		c.countryName = msg.getString();
		c.kingName = msg.getString();
		c.countryLevel = msg.getByte();
		c.armyStrength = msg.getInt();
		c.unionName = msg.getString();
		c.defendMember = msg.getShort();
		c.haveRate = msg.getByte();
		c.money1 = msg.getInt();
		c.money2 = msg.getInt();
		c.money3 = msg.getInt();
		c.wood = msg.getInt();
		c.stone = msg.getInt();
		c.iron = msg.getInt();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			c.armyList.addElement(new Object[] { msg.getString(), new Integer(msg.getInt()) });
		}
		c.memberList = Country.readMembers(msg, c.countryId, c.countryName);
		return c;
	}
}
