package com.hz.core;

/**
 * A small record of plain values used by several lists: player events (GameWorld.addPlayerEvent),
 * saved battles, city-fight news and army entries. What each field holds depends on the list; the
 * factory methods say it.
 */
public class ObjectData {

	public byte byte0;
	public int int0;
	public int int1;
	public long long0;
	public String str0 = "";
	public String str1 = "";
	public String str2 = "";
	public String str3 = "";

	/**
	 * A player event: int0 event id, int1 the model it concerns, byte0 its type (1-3 concern a
	 * model, 100 is not shown, 101 the guest reminder), long0 the time it expires (absolute ms),
	 * str0 to str3 its texts (title, text, and two more).
	 */
	public static ObjectData fromPlayerEventBytes(int eventID, int modelID, byte type, long expireTime, String str0,
			String str1, String str2, String str3) {
		ObjectData d = new ObjectData();
		d.int0 = eventID;
		d.int1 = modelID;
		d.byte0 = type;
		d.long0 = expireTime;
		d.str0 = str0;
		d.str1 = str1;
		d.str2 = str2;
		d.str3 = str3;
		return d;
	}

	/** A saved battle: long0 its id, str0 its name. */
	public static ObjectData createBattleSaveObj(long id, String name) {
		ObjectData d = new ObjectData();
		d.long0 = id;
		d.str0 = name;
		return d;
	}
}
