package com.hz.core;

import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;

import java.util.Vector;

/**
 * 国家建筑: a building the own country can put up or raise (UI 110), with what it requires.
 */
public class CountryBuild {

	/** Local sprite of building id: BUILD_SPRITE_BASE + id. */
	public static final int BUILD_SPRITE_BASE = 1400;

	private static Vector canBuildList = new Vector();

	/** Define building id. */
	public int id;
	public byte level;
	private String reqText = "";

	public static Vector getCanBuildList() {
		return canBuildList;
	}

	public static int getCountryBuildSpriteId(int buildID) {
		return BUILD_SPRITE_BASE + buildID;
	}

	/** Level and requirements, e.g. "当前等级:2\n需要木材1000...". */
	public String getReqText() {
		return "当前等级:" + level + "\n" + reqText;
	}

	/**
	 * The buildings the country can build or raise. CG_COUNTRY_STATIC_BUILDING_LIST (no body); reply
	 * byte result (negative: String error), byte count, each byte building id, byte level, String
	 * requirement text.
	 */
	public static boolean doGetCountryCanBuildList() {
		canBuildList = new Vector();
		Message msg = new Message(ProtocolDefine.CG_COUNTRY_STATIC_BUILDING_LIST);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			CountryBuild b = new CountryBuild();
			b.id = msg.getByte();
			b.level = msg.getByte();
			b.reqText = msg.getString();
			canBuildList.addElement(b);
		}
		return true;
	}

	/**
	 * Raises the building (isRemove: pulls it down). CG_COUNTRY_BUILDING_UPGRADE /
	 * CG_COUNTRY_BUILDING_REMOVE: byte building id; reply byte result (negative: String error),
	 * byte new level.
	 */
	public boolean doBuild(boolean isRemove) {
		Message msg = new Message(isRemove ? ProtocolDefine.CG_COUNTRY_BUILDING_REMOVE : ProtocolDefine.CG_COUNTRY_BUILDING_UPGRADE);
		msg.putByte(id);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		level = msg.getByte();
		UIHandler.alertMessage("操作成功!");
		return true;
	}
}
