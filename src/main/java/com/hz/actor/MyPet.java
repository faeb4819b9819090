package com.hz.actor;

import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.PlayerBag;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.ui.UIListener;

import java.util.Vector;

/**
 * 徒弟: a disciple, carried as a pet item in the bag (slot 1 when it fights). It grows with
 * aptitude (悟性) and per-attribute growth, has energy for learning and a limited life span.
 */
public class MyPet extends Player {

	/** The player it belongs to. */
	public Player owner;
	/** Its item in the bag. */
	public Item petItem;
	public byte grade;
	/** 悟性 0-100 */
	public byte inti;
	public byte strgrow;
	public byte congrow;
	public byte dexgrow;
	public short energy;
	public short maxEnergy;
	/** End of its life (absolute ms), 0 or less without limit. */
	public long ageTime;
	public int petAtkMin;
	public int petAtkMax;
	/** Weapons it may use: a Define.SKILL_WEAPON_* value. */
	public byte weaponType;

	public MyPet(Player owner) {
		super();
		setType(TYPE_PET);
		this.owner = owner;
	}

	/**
	 * The disciple's details. Order: int id, String name, byte level, byte grade, int icon1, int hp,
	 * int hpMax, int exp, int expMax, short str, short con, short dex, byte inti, byte strgrow, byte
	 * congrow, byte dexgrow, short energy, short maxEnergy, long life left in ms (0 or less: no
	 * limit), int atkMin, int atkMax, byte weaponType, then its learned skills as Player.fromSkillData reads
	 * them.
	 */
	public static void fromBytesDetail(Message msg, MyPet pet) {
		if (msg == null || pet == null) {
			return;
		}
		pet.setId(msg.getInt());
		pet.setName(msg.getString());
		pet.setLevel(msg.getByte());
		pet.grade = msg.getByte();
		pet.setIcon1(msg.getInt());
		pet.hp = msg.getInt();
		pet.hpMax = msg.getInt();
		pet.exp = msg.getInt();
		pet.expMax = msg.getInt();
		pet.str = msg.getShort();
		pet.con = msg.getShort();
		pet.dex = msg.getShort();
		pet.inti = msg.getByte();
		pet.strgrow = msg.getByte();
		pet.congrow = msg.getByte();
		pet.dexgrow = msg.getByte();
		pet.energy = msg.getShort();
		pet.maxEnergy = msg.getShort();
		long life = msg.getLong();
		pet.ageTime = life > 0 ? System.currentTimeMillis() + life : 0;
		pet.petAtkMin = msg.getInt();
		pet.petAtkMax = msg.getInt();
		pet.weaponType = msg.getByte();
		pet.fromSkillData(msg);
		if (pet.petItem != null) {
			pet.petItem.reqLv = pet.getLevel();
		}
	}

	/** The player's fighting disciple from its details (fromBytesDetail), its item from slot 1. */
	public static MyPet fromBytesMyPlayer(Message msg, Player player) {
		if (player == null) {
			return null;
		}
		MyPet pet = new MyPet(player);
		if (player.bag != null) {
			pet.petItem = player.bag.getItem(PlayerBag.POS_PET);
		}
		fromBytesDetail(msg, pet);
		return pet;
	}

	/** Battle attributes (same layout as Player.fromBytesByAttr); its attack follows. */
	public void fromBytesByPetAttr(Message msg, UIListener listener) {
		fromBytesByAttr(msg, listener);
		petAtkMin = atkMin;
		petAtkMax = atkMax;
	}

	/**
	 * Asks for a disciple's details: type 0 look, 1 a stall's disciple, 3 the own disciple's extra
	 * data. data is {owner id, bag slot}. Reply: byte result (negative: String error), then
	 * fromBytesDetail.
	 */
	public static boolean doPetInfoMsg(MyPet pet, int type, Object[] data) {
		if (pet == null) {
			return false;
		}
		Message msg = MsgHandler.createPetGetAttribute(type, data);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		fromBytesDetail(msg, pet);
		pet.refreshWorldSprite();
		return true;
	}

	/** The details of one of the own disciples (its bag item). */
	public static boolean doPetSeeMsg(MyPet pet) {
		if (pet == null || pet.owner == null || pet.petItem == null) {
			return false;
		}
		return doPetInfoMsg(pet, 0, new Object[] { new Integer(pet.owner.getId()), new Short(pet.petItem.slotPos) });
	}

	/** Refreshes the fighting disciple's details. */
	public static void doGetMyPetInfo3() {
		MyPet pet = GameWorld.getPlayerPet();
		if (pet != null && pet.owner != null && pet.petItem != null) {
			doPetInfoMsg(pet, 3, new Object[] { new Integer(pet.owner.getId()), new Short(pet.petItem.slotPos) });
		}
	}

	/** The player's disciples: the fighting one first, then one per disciple item in the bag. */
	public static Vector doGetBagPetItem(Player player) {
		Vector v = new Vector();
		if (player == null || player.bag == null) {
			return v;
		}
		PlayerBag bag = player.bag;
		MyPet fighting = (MyPet) player.getPet();
		Item equip = bag.getItem(PlayerBag.POS_PET);
		if (fighting != null) {
			v.addElement(fighting);
		} else if (equip != null) {
			v.addElement(createFromItem(player, equip));
		}
		for (int pos = PlayerBag.BAG_START; pos <= bag.bagEnd; pos++) {
			Item item = bag.getItem(pos);
			if (item != null && item.isPetType()) {
				v.addElement(createFromItem(player, item));
			}
		}
		return v;
	}

	private static MyPet createFromItem(Player owner, Item item) {
		MyPet pet = new MyPet(owner);
		pet.petItem = item;
		pet.setName(item.name);
		pet.setIcon1(item.icon);
		pet.setLevel(item.reqLv);
		pet.grade = item.grade;
		pet.refreshWorldSprite();
		return pet;
	}

	/** The disciple offered as a recharge gift: name, level, aptitude, growth, weapon. */
	public String getBillPetDesc(int allW) {
		StringBuffer sb = new StringBuffer();
		sb.append(getName()).append(" ").append(getLevelString()).append(GameText.STR_LEVEL).append("\n");
		sb.append(GameText.STR_MY_PET_INTI).append(getPetStartString(inti)).append("\n");
		sb.append(GameText.STR_MY_PET_STR_GROW).append(getPetStartString(strgrow * 10 - 1)).append("\n");
		sb.append(GameText.STR_MY_PET_CON_GROW).append(getPetStartString(congrow * 10 - 1)).append("\n");
		sb.append(GameText.STR_MY_PET_DEX_GROW).append(getPetStartString(dexgrow * 10 - 1)).append("\n");
		sb.append(GameText.STR_MY_PET_WEAPON).append(getWeaponString());
		return sb.toString();
	}

	/** Stars for a 0-99 value: one per ten, from one. */
	public static String getPetStartString(int value) {
		return Item.getStarInfo(value < 0 ? 0 : value / 10 + 1);
	}

	public String getWeaponString() {
		switch (weaponType) {
		case Define.SKILL_WEAPON_NONE:
			return GameText.STR_MY_PET_NO_LIMIT;
		case Define.SKILL_WEAPON_HAND:
			return GameText.STR_MY_PET_BOXING;
		default:
			return Define.getSkillWeaponString(weaponType) + ";";
		}
	}

	/** Life left, e.g. "3天2小时"; "无限制;" without limit. */
	public String getPetAge() {
		if (ageTime <= 0) {
			return GameText.STR_MY_PET_NO_LIMIT;
		}
		long left = ageTime - System.currentTimeMillis();
		return left <= 0 ? GameText.STR_MERCENARY_ZERO_MINUTE : Utilities.getTimeStrByMin((int) (left / 60000), true);
	}

	/** Has hp and life left. */
	public boolean isAlive() {
		return hp > 0 && (ageTime <= 0 || ageTime > System.currentTimeMillis());
	}

	/** Its item sits in the disciple slot. */
	public boolean isEquip() {
		return petItem != null && petItem.isPetEquip();
	}

	/** Out fighting for its owner. */
	public boolean isFight() {
		return owner != null && owner.getPet() == this && isEquip();
	}
}
