package com.hz.core;

import com.hz.actor.MapArmy;
import com.hz.actor.Model;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * 城战: the city fight screens (UIs 111-114, 117-118) for the own country: its cities, the fight
 * at its city, the armies it can buy and has, the news, and the armies chosen for the fight.
 */
public class CityFight {

	public String cityName = "";
	public String countryName = "";
	public int countryMember;
	public byte haveRate;
	public int defendMember;
	/** Weariness, percent. */
	public byte weary;
	/** Minutes of the attack and guard phases. */
	public int attackTime;
	public int guardTime;
	/** Cities of the own country (City). */
	public Vector baseCityList = new Vector();
	/** Countries' cities in the fight (City). */
	public Vector battleCountryList = new Vector();

	/** Money the country pays armies with: 1 money1, else money3. */
	public byte consumeMoneyType;
	public int countryMoney1;
	public int countryMoney2;
	public int countryMoney3;
	public int armyValue;
	public int bookNum;
	/** Armies for sale and the own (MapArmy). */
	public Vector shopArmyList = new Vector();
	public Vector myArmyList = new Vector();
	/** Armies of the country to choose for the fight (ObjectData: int0 id, str0 name, byte0 2 chosen). */
	public Vector countryArmyList = new Vector();
	/** News (ObjectData: int0 city id, str0 text, byte0 2 when the city can be joined). */
	public Vector infoList = new Vector();

	public String getHaveRate() {
		return haveRate + "%";
	}

	/** Opens the city fight screens (shop 10028). */
	public static void doOpenCityFightUI() {
		UIHandler.createCityFightUI();
	}

	/**
	 * The base page. CG_CITYWAR_CITY_LIST (no body); reply byte result, String cityName, String
	 * countryName, int countryMember, byte haveRate, int defendMember, byte weary, int attackTime,
	 * int guardTime, byte city count, each City.fromBytes.
	 */
	public boolean doBaseInfo() {
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.CG_CITYWAR_CITY_LIST));
		if (msg == null) {
			return false;
		}
		cityName = msg.getString();
		countryName = msg.getString();
		countryMember = msg.getInt();
		haveRate = msg.getByte();
		defendMember = msg.getInt();
		weary = msg.getByte();
		attackTime = msg.getInt();
		guardTime = msg.getInt();
		baseCityList = readCities(msg);
		return true;
	}

	private static Vector readCities(Message msg) {
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			v.addElement(City.fromBytes(msg));
		}
		return v;
	}

	/**
	 * A page of the cities in the fight. CG_CITYWAR_BATTLE_COUNTRY_LIST: short start, short count;
	 * reply byte result, short total, byte count, each City.fromBytes.
	 */
	public Vector doBattleCountryList(int start, int num, UIObject uiObj) {
		Message msg = new Message(ProtocolDefine.CG_CITYWAR_BATTLE_COUNTRY_LIST);
		msg = PageRequest.send(msg, start, num, uiObj);
		if (msg == null) {
			return null;
		}
		battleCountryList = readCities(msg);
		return battleCountryList;
	}

	/**
	 * Armies for sale (isMy false, CG_CITYWAR_BUY_ARMY_LIST) or the own (CG_CITYWAR_MY_ARMY_LIST).
	 * No body; reply byte result, byte consumeMoneyType, int countryMoney1, int countryMoney2, int
	 * countryMoney3, int armyValue, byte count, each MapArmy.fromBytes.
	 */
	public boolean doArmyList(boolean isMy) {
		Message msg = MsgHandler.waitForResult(new Message(isMy ? ProtocolDefine.CG_CITYWAR_MY_ARMY_LIST : ProtocolDefine.CG_CITYWAR_BUY_ARMY_LIST));
		if (msg == null) {
			return false;
		}
		readArmies(msg, isMy);
		return true;
	}

	/** The army lists' header and one list: byte consumeMoneyType, int countryMoney1..3, int armyValue, byte count, each MapArmy.fromBytes. */
	private void readArmies(Message msg, boolean isMy) {
		consumeMoneyType = msg.getByte();
		countryMoney1 = msg.getInt();
		countryMoney2 = msg.getInt();
		countryMoney3 = msg.getInt();
		armyValue = msg.getInt();
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			v.addElement(MapArmy.fromBytes(msg));
		}
		if (isMy) {
			myArmyList = v;
		} else {
			shopArmyList = v;
		}
	}

	/**
	 * Buys an army for the country (CG_CITYWAR_ARMY_BUY) or disbands one (CG_CITYWAR_ARMY_DROP).
	 * Body int army id; reply byte result, then the army lists' header as doArmyList reads it and
	 * the own armies (byte count, each MapArmy.fromBytes).
	 */
	public boolean doArmyAction(Model army, boolean isDrop) {
		if (army == null) {
			return false;
		}
		Message msg = new Message(isDrop ? ProtocolDefine.CG_CITYWAR_ARMY_DROP : ProtocolDefine.CG_CITYWAR_ARMY_BUY);
		msg.putInt(army.getId());
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		readArmies(msg, true);
		return true;
	}

	/**
	 * A page of the news. CG_CITYWAR_MESSAGE_LIST: short start, short count; reply byte result,
	 * short total, byte count, each int city id, byte type, String text.
	 */
	public Vector doInfoList(int start, int num, UIObject uiObj) {
		Message msg = new Message(ProtocolDefine.CG_CITYWAR_MESSAGE_LIST);
		msg = PageRequest.send(msg, start, num, uiObj);
		if (msg == null) {
			return null;
		}
		infoList = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			ObjectData d = new ObjectData();
			d.int0 = msg.getInt();
			d.byte0 = msg.getByte();
			d.str0 = msg.getString();
			infoList.addElement(d);
		}
		return infoList;
	}

	/**
	 * The country's armies to choose for the fight. CG_CITYWAR_ARMY_CHOOSE: byte 0 (list); reply
	 * byte result, int bookNum, int armyValue, byte count, each int id, String name, byte 2 when
	 * chosen.
	 */
	public static CityFight doGetCountryArmyList() {
		Message msg = new Message(ProtocolDefine.CG_CITYWAR_ARMY_CHOOSE);
		msg.putByte(0);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return null;
		}
		CityFight f = new CityFight();
		f.bookNum = msg.getInt();
		f.armyValue = msg.getInt();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			ObjectData d = new ObjectData();
			d.int0 = msg.getInt();
			d.str0 = msg.getString();
			d.byte0 = msg.getByte();
			f.countryArmyList.addElement(d);
		}
		return f;
	}

	/**
	 * Chooses or drops an army for the fight. CG_CITYWAR_ARMY_CHOOSE: byte 1, int army id, boolean
	 * chosen; reply byte result.
	 */
	public boolean doChooseArmy(ObjectData army) {
		if (army == null) {
			return false;
		}
		boolean choose = army.byte0 != 2;
		Message msg = new Message(ProtocolDefine.CG_CITYWAR_ARMY_CHOOSE);
		msg.putByte(1);
		msg.putInt(army.int0);
		msg.putBoolean(choose);
		if (MsgHandler.waitForResult(msg) == null) {
			return false;
		}
		army.byte0 = (byte) (choose ? 2 : 0);
		return true;
	}
}
