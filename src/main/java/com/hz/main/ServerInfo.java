package com.hz.main;

import com.hz.net.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * A game area of the login server's area list, or one of its lines (the game server's address). The list
 * is gameAreaList; the line last played on is saved in the record store "LastServer" and found again in a
 * new list by its area and line ids.
 */
public class ServerInfo {

	private static final String STORE_NAME = "LastServer";
	private static final String[] STATUS_TEXT = { "维护", "流畅", "繁忙", "爆满" };

	/** The areas of the last area-list reply (ServerInfo each, with their lines). */
	public static Vector gameAreaList;

	private static boolean lastRead = false;
	private static short lastAreaID = -1;
	private static short lastLineID = -1;
	private static String lastName = "";

	public short id;
	public String name = "";
	private String tag = "";
	/** 0 closed, 1 smooth, 2 busy, 3 full */
	private byte status;
	/** The account's actors in this area. */
	public int actorCount;
	/** An area's lines. */
	public Vector lineList;
	/** A line's area. */
	public ServerInfo area;
	/** A line's game server. */
	public String host;
	public int port;

	/**
	 * One area: short id, String name, String tag, byte status, int actorCount, byte line count, then each
	 * line: short id, String name, byte status, String host, int port.
	 */
	private static ServerInfo fromAreaBytes(Message msg) {
		ServerInfo a = new ServerInfo();
		a.id = msg.getShort();
		a.name = msg.getString();
		a.tag = msg.getString();
		a.status = msg.getByte();
		a.actorCount = msg.getInt();
		int n = msg.getByte();
		a.lineList = new Vector();
		for (int i = 0; i < n; i++) {
			ServerInfo line = new ServerInfo();
			line.area = a;
			line.id = msg.getShort();
			line.name = msg.getString();
			line.status = msg.getByte();
			line.host = msg.getString();
			line.port = msg.getInt();
			a.lineList.addElement(line);
		}
		return a;
	}

	/** The area-list reply: byte area count, then the areas (fromAreaBytes). */
	public static void fromAreaListBytes(Message msg) {
		int n = msg.getByte();
		Vector list = new Vector();
		for (int i = 0; i < n; i++) {
			list.addElement(fromAreaBytes(msg));
		}
		gameAreaList = list;
	}

	/** The area a new guest account plays in (the end of the guest reply), with its lines. */
	public static ServerInfo fromTouristBytes(Message msg) {
		ServerInfo a = fromAreaBytes(msg);
		Vector list = new Vector();
		list.addElement(a);
		gameAreaList = list;
		return a;
	}

	public String getTag() {
		return tag == null ? "" : tag;
	}

	public String getStatus() {
		return status >= 0 && status < STATUS_TEXT.length ? STATUS_TEXT[status] : "";
	}

	public Vector getLineList() {
		return lineList;
	}

	/** An area with one line: picking the area picks the line. */
	public boolean isSingleLineArea() {
		return lineList != null && lineList.size() == 1;
	}

	/** The same area, or the same line of the same area. */
	public boolean equal(Object o) {
		if (!(o instanceof ServerInfo)) {
			return false;
		}
		ServerInfo s = (ServerInfo) o;
		if (s.id != id || (s.area == null) != (area == null)) {
			return false;
		}
		return area == null || area.id == s.area.id;
	}

	/** "area line" as shown for the last server. */
	private String getFullName() {
		return area == null ? name : area.name + " " + name;
	}

	/** Saves a line as the last server played on. */
	public static void setLastServerInfo(ServerInfo line) {
		if (line == null) {
			return;
		}
		lastAreaID = line.area == null ? line.id : line.area.id;
		lastLineID = line.id;
		lastName = line.getFullName();
		lastRead = true;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeShort(lastAreaID);
			dos.writeShort(lastLineID);
			dos.writeUTF(lastName);
			byte[] data = bos.toByteArray();
			RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
			try {
				if (rs.getNumRecords() > 0) {
					rs.deleteRecord(rs.enumerateRecords(null, null, false).nextRecordId());
				}
				rs.addRecord(data, 0, data.length);
			} finally {
				rs.closeRecordStore();
			}
		} catch (Exception e) {
		}
	}

	private static void readLast() {
		if (lastRead) {
			return;
		}
		lastRead = true;
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
			try {
				if (rs.getNumRecords() > 0) {
					int recordID = rs.enumerateRecords(null, null, false).nextRecordId();
					DataInputStream dis = new DataInputStream(new ByteArrayInputStream(rs.getRecord(recordID)));
					lastAreaID = dis.readShort();
					lastLineID = dis.readShort();
					lastName = dis.readUTF();
				}
			} finally {
				rs.closeRecordStore();
			}
		} catch (Exception e) {
		}
	}

	/** The name of the last server played on ("" when none). */
	public static String getLastLoginName() {
		readLast();
		return lastName == null ? "" : lastName;
	}

	/** The last server's line in the current area list, or null. */
	public static ServerInfo getLastServerInfo() {
		readLast();
		if (gameAreaList == null || lastLineID < 0) {
			return null;
		}
		for (int i = 0; i < gameAreaList.size(); i++) {
			ServerInfo a = (ServerInfo) gameAreaList.elementAt(i);
			if (a.id != lastAreaID || a.lineList == null) {
				continue;
			}
			for (int j = 0; j < a.lineList.size(); j++) {
				ServerInfo line = (ServerInfo) a.lineList.elementAt(j);
				if (line.id == lastLineID) {
					return line;
				}
			}
		}
		return null;
	}
}
