package com.hz.core;

import com.hz.actor.ListPlayer;
import com.hz.actor.Player;
import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 国家: a country as the country screens show it (UIs 101-108): its figures, treasury and
 * resources, buildings, members, commands, storage, and the donate / exchange choices. A country
 * whose status is STATUS_TEMP is still being founded.
 */
public class Country {

	/** status: being founded (not yet enough members) */
	public static final byte STATUS_TEMP = 0;
	/** status: a country */
	public static final byte STATUS_NORMAL = 1;
	/** status: at war */
	public static final byte STATUS_WAR = 2;

	/** The own country, kept while the player is on the country maps. */
	private static Country myCountry;

	public int id;
	public String name = "";
	public String kingName = "";
	public byte scale;
	public int armyStrength;
	private String unionName = "";
	public int populaceNum;
	public int freeLand;
	public short warCount;
	public byte warWinRate;
	public int allPeopleNum;
	public int maxPeopleNum;
	public int applyPeopleNum;
	public byte taxRate;
	public short bookNum;
	public short myBookNum;
	public int prosperity;
	public int prosperityMax;
	public int entryTaxMoney1;
	public int entryTaxMoney3;
	public int money1;
	public int money2;
	public int money3;
	public int wood;
	public int stone;
	public int iron;
	private byte status = STATUS_NORMAL;
	public String affiche = "";
	public String createCondition = "";
	public boolean isOpenRecruit;
	/** Days before the king may be changed again. */
	public short coolKingChange;
	private byte[] commandList = new byte[0];
	/** Per command: {Boolean cooling, Integer minutes}. */
	public Object[][] commandCoolList;
	/** Building levels, index = Define building id. */
	private byte[] buildLevels = new byte[Define.buildingText.length];

	/** Member list filters: 3 shows the apply list; rank id (0 all). */
	public int searchMemberStatus;
	public int searchRankID;
	public Vector memberList = new Vector();
	/** Country ranking by building (0 the country level). */
	public int searchBuildingID;
	public Vector countryList = new Vector();

	private Item[] storeItems = new Item[0];
	private int storeSize;
	/** Donate (0) and exchange (1) choices: tab event -> {String[][] texts, int[][] values}. */
	private Hashtable donateData = new Hashtable();
	private Hashtable resourseData = new Hashtable();

	public Country(int id) {
		this.id = id;
	}

	public String getUnionName() {
		return unionName == null || unionName.length() == 0 ? "无" : unionName;
	}

	public byte getStatus() {
		return status;
	}

	public boolean isTemp() {
		return status == STATUS_TEMP;
	}

	public boolean isMyCountry(Player player) {
		return player != null && id > 0 && player.getCountryId() == id;
	}

	/** The level shown for a building (0: the country's level). */
	public int getStatusLevel(int buildingID) {
		if (buildingID <= Define.BUILDING_NONE) {
			return scale + 1;
		}
		return buildingID < buildLevels.length ? buildLevels[buildingID] : 0;
	}

	public byte[] getComandList() {
		return commandList;
	}

	public boolean isValidStoragePos(int pos) {
		return pos >= 0 && pos < storeSize;
	}

	public Item getStoreItem(int pos) {
		return pos >= 0 && pos < storeItems.length ? storeItems[pos] : null;
	}

	/**
	 * The country's figures. Order: int id, String name, byte status, String kingName, byte scale,
	 * int armyStrength, String unionName, int populaceNum, int freeLand, short warCount, byte
	 * warWinRate, int allPeopleNum, int maxPeopleNum, int applyPeopleNum, byte taxRate, short
	 * bookNum, short myBookNum, int prosperity, int prosperityMax, int entryTaxMoney1, int
	 * entryTaxMoney3, int money1, int money2, int money3, int wood, int stone, int iron, String
	 * affiche, String createCondition, boolean isOpenRecruit, short coolKingChange; byte building
	 * count, each byte building id, byte level; byte command count, each byte command, boolean
	 * cooling, int minutes.
	 */
	public void fromBytes(Message msg) {
		id = msg.getInt();
		name = msg.getString();
		status = msg.getByte();
		kingName = msg.getString();
		scale = msg.getByte();
		armyStrength = msg.getInt();
		unionName = msg.getString();
		populaceNum = msg.getInt();
		freeLand = msg.getInt();
		warCount = msg.getShort();
		warWinRate = msg.getByte();
		allPeopleNum = msg.getInt();
		maxPeopleNum = msg.getInt();
		applyPeopleNum = msg.getInt();
		taxRate = msg.getByte();
		bookNum = msg.getShort();
		myBookNum = msg.getShort();
		prosperity = msg.getInt();
		prosperityMax = msg.getInt();
		entryTaxMoney1 = msg.getInt();
		entryTaxMoney3 = msg.getInt();
		money1 = msg.getInt();
		money2 = msg.getInt();
		money3 = msg.getInt();
		wood = msg.getInt();
		stone = msg.getInt();
		iron = msg.getInt();
		affiche = msg.getString();
		createCondition = msg.getString();
		isOpenRecruit = msg.getBoolean();
		coolKingChange = msg.getShort();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			int b = msg.getByte();
			byte lv = msg.getByte();
			if (b >= 0 && b < buildLevels.length) {
				buildLevels[b] = lv;
			}
		}
		n = msg.getByte();
		commandList = new byte[Math.max(0, n)];
		commandCoolList = new Object[commandList.length][];
		for (int i = 0; i < commandList.length; i++) {
			commandList[i] = msg.getByte();
			commandCoolList[i] = new Object[] { msg.getBoolean() ? Boolean.TRUE : Boolean.FALSE, new Integer(msg.getInt()) };
		}
	}

	/** A country's figures. CG_COUNTRY_CHECK: int id; reply byte result, then fromBytes. */
	public static Country doGetCountryInfo(int countryID) {
		Message msg = new Message(ProtocolDefine.CG_COUNTRY_CHECK);
		msg.putInt(countryID);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return null;
		}
		Country c = new Country(countryID);
		c.fromBytes(msg);
		if (GameWorld.myPlayer != null && c.isMyCountry(GameWorld.myPlayer)) {
			myCountry = c;
		}
		return c;
	}

	/** The own country: the one kept while on the country maps, else asked for. */
	public static Country getMyCountry() {
		Player p = GameWorld.myPlayer;
		if (p == null || p.getCountryId() <= 0) {
			return null;
		}
		if (myCountry != null && myCountry.id == p.getCountryId() && Define.isAllocateCountryMap(GameWorld.getCurMapID())) {
			return myCountry;
		}
		return doGetCountryInfo(p.getCountryId());
	}

	/** Drops what was kept for the country maps (on leaving them). */
	public static void cleanCountryMapResource() {
		myCountry = null;
	}

	/**
	 * Founds a country. CG_COUNTRY_CREATE: String name; reply byte result, int country id, String
	 * name. The player is its first member (a country being founded).
	 */
	public static boolean doCreateCountry(String countryName) {
		Player p = GameWorld.myPlayer;
		if (p == null || countryName == null || countryName.trim().length() == 0) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_COUNTRY_CREATE);
		msg.putString(countryName.trim());
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		p.setCountryId(msg.getInt());
		p.setCountryName(msg.getString());
		p.setCountryRank(Define.RANK_KING);
		myCountry = null;
		UIHandler.alertMessage(Utilities.manageString("您成功创建了国家</c006ce6%U/p>", p.getCountryName()));
		return true;
	}

	/**
	 * The country storage (isWelfare: the welfare store). CG_COUNTRY_GET_STORAGE_ITEM: byte 0 list,
	 * boolean isWelfare; reply byte result, byte open slots, byte count, each Item.fromBytes (slotPos
	 * = store index).
	 */
	public boolean doCountryStorageList(boolean isWelfare) {
		Message msg = new Message(ProtocolDefine.CG_COUNTRY_GET_STORAGE_ITEM);
		msg.putByte(0);
		msg.putBoolean(isWelfare);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		storeSize = msg.getByte() & 0xff;
		storeItems = new Item[storeSize];
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			Item item = Item.fromBytes(msg);
			if (item.slotPos >= 0 && item.slotPos < storeItems.length) {
				storeItems[item.slotPos] = item;
			}
		}
		return true;
	}

	/**
	 * Loads the donate (0) or exchange (1) choices. CG_COUNTRY_GET_EXCHARGE_LIST: byte mode; reply
	 * byte result, byte tab count, each short tab event, byte row count, each String text, String
	 * text2, byte value count, each int (the row's values: resource type, amount, cost).
	 */
	private void loadChoices(int mode, Hashtable into) {
		Message msg = new Message(ProtocolDefine.CG_COUNTRY_GET_EXCHARGE_LIST);
		msg.putByte(mode);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return;
		}
		into.clear();
		int tabs = msg.getByte();
		for (int t = 0; t < tabs; t++) {
			int tab = msg.getShort();
			int rows = msg.getByte();
			String[][] texts = new String[Math.max(0, rows)][];
			int[][] values = new int[texts.length][];
			for (int r = 0; r < texts.length; r++) {
				texts[r] = new String[] { msg.getString(), msg.getString() };
				values[r] = new int[Math.max(0, (int) msg.getByte())];
				for (int k = 0; k < values[r].length; k++) {
					values[r][k] = msg.getInt();
				}
			}
			into.put(new Integer(tab), new Object[] { texts, values });
		}
	}

	public void getLoadDonateData() {
		loadChoices(0, donateData);
	}

	public void getLoadResourseData() {
		loadChoices(1, resourseData);
	}

	private static Object[] getChoices(Hashtable data, int tab) {
		return (Object[]) data.get(new Integer(tab));
	}

	public String[][] getCountryDonateText(int tab) {
		Object[] o = getChoices(donateData, tab);
		return o == null ? null : (String[][]) o[0];
	}

	public int[][] getCountryDonateObj(int tab) {
		Object[] o = getChoices(donateData, tab);
		return o == null ? null : (int[][]) o[1];
	}

	public String[][] getCountryResourseText(int tab) {
		Object[] o = getChoices(resourseData, tab);
		return o == null ? null : (String[][]) o[0];
	}

	public int[][] getCountryResourseObj(int tab) {
		Object[] o = getChoices(resourseData, tab);
		return o == null ? null : (int[][]) o[1];
	}

	/**
	 * Donates (mode 0, CG_COUNTRY_PEOPLE_DONATE) or exchanges (mode 1,
	 * CG_COUNTRY_EXCHAGE_STORAGE_ITEM) one choice row. Body: the row's values (byte count, each
	 * int); reply byte result, int money1, int money2, int money3 (the player's new totals), then
	 * the country's int money1, int money3, int wood, int stone, int iron, short myBookNum.
	 */
	public boolean doDonate(int mode, int[] values) {
		Player p = GameWorld.myPlayer;
		if (p == null || values == null) {
			return false;
		}
		Message msg = new Message(mode == 0 ? ProtocolDefine.CG_COUNTRY_PEOPLE_DONATE : ProtocolDefine.CG_COUNTRY_EXCHAGE_STORAGE_ITEM);
		msg.putByte(values.length);
		for (int i = 0; i < values.length; i++) {
			msg.putInt(values[i]);
		}
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		StringBuffer sb = new StringBuffer();
		com.hz.actor.Model.setPlayerMoney(msg.getInt(), msg.getInt(), msg.getInt(), sb);
		money1 = msg.getInt();
		money3 = msg.getInt();
		wood = msg.getInt();
		stone = msg.getInt();
		iron = msg.getInt();
		myBookNum = msg.getShort();
		UIHandler.alertMessage(GameText.STR_LIST_PLAYER_DO_SUCCESS + "\n" + sb.toString());
		return true;
	}

	/**
	 * A page of members (searchMemberStatus 3: the applicants) into memberList.
	 * CG_COUNTRY_PEOPLE_LIST (applicants: CG_COUNTRY_APPLY_LIST): int country id, byte rank filter,
	 * short start, short count; reply byte result, short total, byte count, each int id, String
	 * name, byte level, byte job, byte countryRank, byte vipLevel, int countryHonor, byte
	 * countryBookNum, int warContribution, int minutes offline (negative: online).
	 */
	public Vector doPeopleListMsg(int start, int num, UIObject uiObj) {
		Message msg = new Message(searchMemberStatus == 3 ? ProtocolDefine.CG_COUNTRY_APPLY_LIST : ProtocolDefine.CG_COUNTRY_PEOPLE_LIST);
		msg.putInt(id);
		msg.putByte(searchRankID);
		msg = PageRequest.send(msg, start, num, uiObj);
		if (msg == null) {
			return null;
		}
		memberList = readMembers(msg, id, name);
		return memberList;
	}

	/** Member rows as doPeopleListMsg reads them (byte count first). */
	static Vector readMembers(Message msg, int countryID, String countryName) {
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			ListPlayer lp = new ListPlayer();
			lp.setId(msg.getInt());
			lp.setName(msg.getString());
			lp.setLevel(msg.getByte());
			lp.setJob(msg.getByte());
			lp.setCountryId(countryID);
			lp.setCountryName(countryName);
			lp.setCountryRank(msg.getByte());
			lp.vipLevel = msg.getByte();
			lp.countryHonor = msg.getInt();
			lp.countryBookNum = msg.getByte();
			lp.warContribution = msg.getInt();
			lp.offlineMinute = msg.getInt();
			v.addElement(lp);
		}
		return v;
	}

	/**
	 * A page of the country ranking by searchBuildingID into countryList. CG_COUNTRY_LIST: byte
	 * building id, short start, short count; reply byte result, short total, byte count, each int id,
	 * String name, byte scale, byte level of that building.
	 */
	public Vector doCountryListMsg(int start, int num, UIObject uiObj) {
		Message msg = new Message(ProtocolDefine.CG_COUNTRY_LIST);
		msg.putByte(searchBuildingID);
		msg = PageRequest.send(msg, start, num, uiObj);
		if (msg == null) {
			return null;
		}
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			Country c = new Country(msg.getInt());
			c.name = msg.getString();
			c.scale = msg.getByte();
			byte lv = msg.getByte();
			if (searchBuildingID > 0 && searchBuildingID < c.buildLevels.length) {
				c.buildLevels[searchBuildingID] = lv;
			}
			v.addElement(c);
		}
		countryList = v;
		return v;
	}
}
