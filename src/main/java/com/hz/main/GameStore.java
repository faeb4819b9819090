package com.hz.main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * The game's saved system data, kept in one record of the RecordStore "GameSystem": the login
 * account (name, password when "remember" is on, bound phone/e-mail), the last player entered,
 * one-time flags and the settings word shown when no player is logged in.
 *
 * Record layout (DataOutput): byte version, UTF username, UTF password, UTF phoneNumber,
 * boolean isSave, int lastPlayerID, int flagSetting, int gameSetting.
 */
public class GameStore {

	private static final String STORE_NAME = "GameSystem";
	private static final byte VERSION = 1;

	/** One-time flags: 1 the first logo was passed, 2 the skill play mode was chosen. */
	private static int flagSetting = 0;
	/** The player settings word (Define.SETTING_*) last saved; used while no player exists. */
	private static int gameSetting = 0;

	public static boolean isFlagSetting(int flag) {
		return (flagSetting & flag) != 0;
	}

	public static void setFlagSetting(boolean isSet, int flag) {
		if (isSet) {
			flagSetting |= flag;
		} else {
			flagSetting &= ~flag;
		}
	}

	public static int getGameSetting() {
		return gameSetting;
	}

	/** Loads the saved data into GameWorld; the login form starts from the saved account. */
	public static void readSystem() {
		byte[] data = null;
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(STORE_NAME, true);
			if (rs.getNumRecords() > 0) {
				RecordEnumeration re = rs.enumerateRecords(null, null, false);
				if (re.numRecords() > 0) {
					data = rs.getRecord(re.nextRecordId());
				}
				re.destroy();
			}
		} catch (Exception e) {
			data = null;
		} finally {
			close(rs);
		}
		if (data == null) {
			return;
		}
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		try {
			if (dis.readByte() != VERSION) {
				return;
			}
			GameWorld.username = dis.readUTF();
			GameWorld.password = dis.readUTF();
			GameWorld.phoneNumber = dis.readUTF();
			GameWorld.isSave = dis.readBoolean();
			GameWorld.lastPlayerID = dis.readInt();
			flagSetting = dis.readInt();
			gameSetting = dis.readInt();
			GameWorld.tempUsername = GameWorld.username;
			GameWorld.tempPassword = GameWorld.password;
			GameWorld.tempPhoneNumber = GameWorld.phoneNumber;
		} catch (Exception e) {
		} finally {
			try {
				dis.close();
			} catch (Exception e) {
			}
		}
	}

	/** Writes the current account, last player, flags and settings as the store's only record. */
	public static void saveSystem() {
		if (GameWorld.myPlayer != null) {
			gameSetting = GameWorld.myPlayer.getSetting();
		}
		byte[] data;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeByte(VERSION);
			dos.writeUTF(nullToEmpty(GameWorld.username));
			// The password is kept only when the player chose to remember it.
			dos.writeUTF(GameWorld.isSave ? nullToEmpty(GameWorld.password) : "");
			dos.writeUTF(nullToEmpty(GameWorld.phoneNumber));
			dos.writeBoolean(GameWorld.isSave);
			dos.writeInt(GameWorld.lastPlayerID);
			dos.writeInt(flagSetting);
			dos.writeInt(gameSetting);
			dos.close();
			data = bos.toByteArray();
		} catch (Exception e) {
			return;
		}
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(STORE_NAME, true);
			RecordEnumeration re = rs.enumerateRecords(null, null, false);
			int num = re.numRecords();
			for (int i = 0; i < num; i++) {
				rs.deleteRecord(re.nextRecordId());
			}
			re.destroy();
			rs.addRecord(data, 0, data.length);
		} catch (Exception e) {
		} finally {
			close(rs);
		}
	}

	private static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}

	private static void close(RecordStore rs) {
		if (rs != null) {
			try {
				rs.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}
}
