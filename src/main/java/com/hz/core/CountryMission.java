package com.hz.core;

import com.hz.actor.NPC;
import com.hz.common.Utilities;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;

import java.util.Vector;

/**
 * 国家任务: a mission the country hands out at its NPCs (production and building missions):
 * its name, text and time.
 */
public class CountryMission {

	public int id;
	public String name = "";
	private String desc = "";
	/** Time it takes, minutes. */
	private int minutes;

	public String getDesc() {
		return desc;
	}

	/** The time it takes, e.g. "30分钟". */
	public String getTime() {
		return Utilities.getTimeStrByMin(minutes, true);
	}

	/**
	 * The country missions at an NPC. CG_COUNTRY_GET_MISSION: int npcId; reply byte result
	 * (negative: String error), byte count, each int id, String name, String desc, int minutes.
	 */
	public static Vector doCountryMissionOpen(NPC npc) {
		Message msg = new Message(ProtocolDefine.CG_COUNTRY_GET_MISSION);
		msg.putInt(npc == null ? 0 : npc.getId());
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return null;
		}
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			CountryMission m = new CountryMission();
			m.id = msg.getInt();
			m.name = msg.getString();
			m.desc = msg.getString();
			m.minutes = msg.getInt();
			v.addElement(m);
		}
		if (v.isEmpty()) {
			UIHandler.alertMessage("暂时没有国家任务！");
		}
		return v;
	}

	/**
	 * Takes this mission. CG_COUNTRY_BUILDING_MISSION_ACCEPT: int id; reply byte result (negative:
	 * String error), String text to show.
	 */
	public boolean doAccept() {
		Message msg = new Message(ProtocolDefine.CG_COUNTRY_BUILDING_MISSION_ACCEPT);
		msg.putInt(id);
		if (!MsgHandler.waitForRequest(msg)) {
			return false;
		}
		msg = MsgHandler.getReceiveMsg();
		if (msg == null) {
			return false;
		}
		boolean ok = msg.getByte() >= 0;
		UIHandler.alertMessage(msg.getString());
		return ok;
	}
}
