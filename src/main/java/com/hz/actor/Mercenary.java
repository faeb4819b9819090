package com.hz.actor;

import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;

import java.util.Vector;

/**
 * 侍卫: a hired guard that fights beside the player for a limited time. A guard may bring a mount
 * or follower (getPet, itself a Mercenary marked as follower) that shares its hire time and state.
 */
public class Mercenary extends Player {

	/** mode (soldier state): resting */
	public static final int STATE_REST = 0;
	/** mode (soldier state): fighting beside the player */
	public static final int STATE_FIGHT = 1;

	/** Fight style, Define.getMercenaryFightString. */
	public byte monstertype;
	/** Strength 0-100. */
	public byte strength;
	/** End of the hire (absolute ms), 0 or less for none. */
	public long expireTime1;
	/** Hire time offered by the shop, minutes. */
	public int hireMinutes;
	/** 天生免疫武功 */
	public byte bornStatus;
	public short infoDef;
	public short infoCri;
	public short infoBlock;
	public short infoWil;
	public short infoBack;

	private boolean follower;

	public Mercenary() {
		super();
		setType(TYPE_MERCENARY);
	}

	/**
	 * One guard. Order: int id, String name, byte level, int icon1, byte monstertype, byte strength,
	 * int hp, int hpMax, byte mode (0 rest, 1 fight), long hire time left in ms, int money1, int
	 * money2, int money3 (hire price), int hireMinutes, String info, byte bornStatus, short infoDef,
	 * short infoCri, short infoBlock, short infoWil, short infoBack, boolean has a follower (then the
	 * follower, in this same layout).
	 */
	public static Mercenary fromBytes(Message msg) {
		Mercenary m = new Mercenary();
		fromBytes(msg, m);
		return m;
	}

	protected static void fromBytes(Message msg, Mercenary m) {
		m.setId(msg.getInt());
		m.setName(msg.getString());
		m.setLevel(msg.getByte());
		m.setIcon1(msg.getInt());
		m.monstertype = msg.getByte();
		m.strength = msg.getByte();
		m.hp = msg.getInt();
		m.hpMax = msg.getInt();
		m.setMode(msg.getByte());
		long left = msg.getLong();
		m.expireTime1 = left > 0 ? System.currentTimeMillis() + left : 0;
		m.money1 = msg.getInt();
		m.money2 = msg.getInt();
		m.money3 = msg.getInt();
		m.hireMinutes = msg.getInt();
		m.setInfo(msg.getString());
		m.bornStatus = msg.getByte();
		m.infoDef = msg.getShort();
		m.infoCri = msg.getShort();
		m.infoBlock = msg.getShort();
		m.infoWil = msg.getShort();
		m.infoBack = msg.getShort();
		if (msg.getBoolean()) {
			Mercenary f = fromBytes(msg);
			f.follower = true;
			m.setPet(f);
		}
		m.refreshWorldSprite();
	}

	/**
	 * The own guards. Request CG_SOLDIER_GROUP_MY_LIST_SLEEP (no body). Reply: byte result (negative:
	 * String error), byte count, each fromBytes.
	 */
	public static Vector doMercenaryMyListMsg() {
		Message msg = new Message(ProtocolDefine.CG_SOLDIER_GROUP_MY_LIST_SLEEP);
		return readList(MsgHandler.waitForResult(msg));
	}

	/**
	 * The guards a guard shop offers (GameWorld.shopID). CG_SOLDIER_GROUP_LIST: short shop id; reply
	 * byte result, byte count, each fromBytes.
	 */
	public static Vector doMercenaryShopListMsg() {
		Message msg = new Message(ProtocolDefine.CG_SOLDIER_GROUP_LIST);
		msg.putShort(GameWorld.shopID);
		return readList(MsgHandler.waitForResult(msg));
	}

	/** A guard list reply after its result byte: byte count, each fromBytes; null for a refused request. */
	private static Vector readList(Message msg) {
		if (msg == null) {
			return null;
		}
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			v.addElement(fromBytes(msg));
		}
		return v;
	}

	/**
	 * Hires this guard of the shop after a confirmation. CG_SOLDIER_GROUP_BUY: short shop id, int
	 * guard id; reply byte result, int money1, int money2, int money3 (new totals).
	 */
	public boolean doHire() {
		String price = (money1 > 0 ? money1 + GameText.STR_MONEY1_ICON_TEXT : "")
				+ (money2 > 0 ? money2 + GameText.STR_MONEY2_ICON_TEXT : "")
				+ (money3 > 0 ? money3 + GameText.STR_MONEY3_ICON_TEXT : "");
		if (UIHandler.waitForTwiceSureUI(GameText.STR_MER_BUY, Utilities.manageString(GameText.STR_MERCENARY_BUY_SURE,
				new String[] { getName(), price })) != 1) {
			return false;
		}
		if (!checkEnoughMoney(money1, money2, money3)) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_SOLDIER_GROUP_BUY);
		msg.putShort(GameWorld.shopID);
		msg.putInt(getId());
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		setPlayerMoney(msg.getInt(), msg.getInt(), msg.getInt(), null);
		UIHandler.alertMessage(GameText.STR_MERCENARY_BUY_SUCCESS);
		return true;
	}

	/** Sends the guard to fight (STATE_FIGHT) or to rest. CG_SOLDIER_STATE_SET: int guard id, byte state; reply byte result. */
	public boolean doSetState(int state) {
		Message msg = new Message(ProtocolDefine.CG_SOLDIER_STATE_SET);
		msg.putInt(getId());
		msg.putByte(state);
		if (MsgHandler.waitForResult(msg) == null) {
			return false;
		}
		setSoldierState(state);
		if (getPet() instanceof Mercenary) {
			((Mercenary) getPet()).setSoldierState(state);
		}
		return true;
	}

	/**
	 * Dismisses the guard after a confirmation; it stays in the list as removed (tab status 64).
	 * CG_SOLDIER_DELETE: int guard id; reply byte result.
	 */
	public boolean doDismiss() {
		if (UIHandler.waitForTwiceSureUI(GameText.STR_MER_TEXT, Utilities.manageString(GameText.STR_MERCENARY_DROP_SURE, getName())) != 1) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_SOLDIER_DELETE);
		msg.putInt(getId());
		if (MsgHandler.waitForResult(msg) == null) {
			return false;
		}
		setTabStatus(true, 64);
		return true;
	}

	public boolean isFight() {
		return getMode() == STATE_FIGHT;
	}

	/** A mount or follower of another guard. */
	public boolean isFollower() {
		return follower;
	}

	public void setSoldierState(int state) {
		setMode(state);
	}

	/** In the shop the hire time offered, else the hire time left. */
	public String getCoolDownTime(boolean isShop) {
		if (isShop) {
			return Utilities.getTimeStrByMin(hireMinutes, true);
		}
		long left = expireTime1 - System.currentTimeMillis();
		if (expireTime1 <= 0 || left <= 0) {
			return GameText.STR_MERCENARY_ZERO_MINUTE;
		}
		return Utilities.getTimeStrByMin((int) (left / 60000), true);
	}

	/** The description followed by its fight type and innate immunity. */
	public String getInfo() {
		StringBuffer sb = new StringBuffer(super.getInfo());
		if (sb.length() > 0) {
			sb.append("\n");
		}
		sb.append(GameText.STR_MONSTER_TYPE).append(Define.getMercenaryFightString(monstertype)).append("\n");
		sb.append(GameText.STR_MONSTER_BORN_STATUS).append(bornStatus);
		return sb.toString();
	}
}
