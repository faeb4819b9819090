package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.net.Message;

import java.util.Vector;

/**
 * 背包: one array of slots, indexed by slot position. Slots 0-29 are equipment (POS_*), 30 to
 * bagEnd the bag, 102 to storageEnd the personal storage. An item's slotPos always equals its index.
 */
public class PlayerBag {

	public static final byte POS_AMULET = 0;
	public static final byte POS_PET = 1;
	public static final byte POS_NECKLACE = 2;
	public static final byte POS_FASHION = 3;
	public static final byte POS_SHOULDER = 4;
	public static final byte POS_BACK = 5;
	public static final byte POS_TROUSERS = 6;
	public static final byte POS_CLOTHES = 7;
	public static final byte POS_WEAPON = 8;
	public static final byte POS_HAND = 9;
	public static final byte POS_SHOES = 10;
	public static final byte POS_WAIST = 11;
	public static final byte POS_HEAD = 12;
	public static final byte POS_RING1 = 13;
	public static final byte POS_TRANSPORT = 14;
	public static final byte POS_VIP = 15;
	public static final byte POS_RING2 = 16;

	public static final short EQUIP_END = 29;
	public static final short BAG_START = 30;
	public static final short BAG_MAX_END = 101;
	public static final short STORAGE_START = 102;
	public static final short STORAGE_MAX_END = 161;

	/** Equip positions by item type (index = type 0..20). */
	private static final byte[][] TYPE_POS = {
		null,
		{ POS_WEAPON }, { POS_WEAPON }, { POS_WEAPON }, { POS_WEAPON }, { POS_WEAPON }, { POS_WEAPON },
		{ POS_HEAD }, { POS_CLOTHES }, { POS_TROUSERS }, { POS_SHOULDER }, { POS_WAIST }, { POS_BACK },
		{ POS_SHOES }, { POS_HAND }, { POS_NECKLACE }, { POS_RING1, POS_RING2 }, { POS_AMULET },
		{ POS_TRANSPORT }, { POS_FASHION }, { POS_PET }
	};

	/** All slots, indexed by slot position. */
	public Item[] store = new Item[STORAGE_MAX_END + 1];
	/** Last open bag slot. */
	public short bagEnd = BAG_START + 23;
	/** Last open storage slot. */
	public short storageEnd = STORAGE_START + 11;

	/** A bag for a model (the callers pass the model it belongs to; the bag itself needs nothing of it). */
	public PlayerBag(Model owner) {
	}

	/**
	 * The bag list. Order: byte open bag slots, byte open storage slots, short count, then count
	 * items each as Item.fromBytes (slotPos inside).
	 */
	public static PlayerBag fromBytes(Player player, Message msg) {
		PlayerBag bag = new PlayerBag(player);
		bag.bagEnd = (short) (BAG_START + (msg.getByte() & 0xff) - 1);
		bag.storageEnd = (short) (STORAGE_START + (msg.getByte() & 0xff) - 1);
		int size = msg.getShort();
		for (int i = 0; i < size; i++) {
			bag.setItem(Item.fromBytes(msg));
		}
		return bag;
	}

	// ------------------------------------------------------------------ positions

	public static byte[] getEquipPosByType(byte type) {
		return type >= 0 && type < TYPE_POS.length ? TYPE_POS[type] : null;
	}

	/** The item types (Byte) that may be equipped at pos. */
	public static Vector getTypeByEquipPos(byte pos) {
		Vector v = new Vector();
		for (int t = 0; t < TYPE_POS.length; t++) {
			byte[] ps = TYPE_POS[t];
			for (int i = 0; ps != null && i < ps.length; i++) {
				if (ps[i] == pos) {
					v.addElement(new Byte((byte) t));
				}
			}
		}
		return v;
	}

	public static boolean isValidEquipPos(short pos) {
		return pos >= 0 && pos <= EQUIP_END;
	}

	public static boolean isValidWeaponPos(byte pos) {
		return pos == POS_WEAPON;
	}

	public boolean isBagPos(int pos) {
		return pos >= BAG_START && pos <= bagEnd;
	}

	public boolean isStoragePos(short pos) {
		return pos >= STORAGE_START && pos <= STORAGE_MAX_END;
	}

	/** An open storage slot. */
	public boolean isValidStoragePos(int pos) {
		return pos >= STORAGE_START && pos <= storageEnd;
	}

	/** The weapon slot when a weapon of this type may be held, else -1. */
	public int isSameWeaponType(byte type) {
		return type >= Define.ITEM_TYPE_WEAPON_SWORD && type <= Define.ITEM_TYPE_WEAPON_BOW ? POS_WEAPON : -1;
	}

	// ------------------------------------------------------------------ slots

	public Item getItem(int pos) {
		return pos >= 0 && pos < store.length ? store[pos] : null;
	}

	/** Only bag slots (not equipment or storage). */
	public Item getBagItemBySlotPos(short pos) {
		return isBagPos(pos) ? store[pos] : null;
	}

	/** Puts the item at its own slotPos. */
	public void setItem(Item item) {
		if (item != null) {
			setItem(item, item.slotPos);
		}
	}

	public void setItem(Item item, short pos) {
		if (pos >= 0 && pos < store.length) {
			if (item != null) {
				item.slotPos = pos;
			}
			store[pos] = item;
		}
	}

	public Item removeItem(short pos) {
		Item item = getItem(pos);
		if (item != null) {
			store[pos] = null;
		}
		return item;
	}

	/**
	 * Takes num from the stack at pos; the slot empties when nothing is left. Returns 1 on
	 * success, -1 when the slot is empty or holds fewer.
	 */
	public int removeBagItemByPos(short pos, int num) {
		Item item = getItem(pos);
		if (item == null || num <= 0 || item.quantity < num) {
			return -1;
		}
		item.quantity -= num;
		if (item.quantity <= 0) {
			store[pos] = null;
		}
		return 1;
	}

	private int getFreeBagPos() {
		for (int i = BAG_START; i <= bagEnd; i++) {
			if (store[i] == null) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Adds an item: at its own slotPos when that is an empty bag slot or holds the same id,
	 * otherwise like addItem(item, quantity).
	 */
	public int addItem(Item item) {
		if (item == null) {
			return -1;
		}
		short pos = item.slotPos;
		if (isBagPos(pos) || isStoragePos(pos)) {
			Item old = store[pos];
			if (old == null) {
				setItem(item, pos);
				return pos;
			}
			if (old.id == item.id) {
				old.quantity += item.quantity;
				return pos;
			}
		}
		return addItem(item, item.quantity);
	}

	/**
	 * Adds quantity of the item to the bag: onto a stack of the same id while it has room, the
	 * rest into free slots. Returns the last slot used, -1 when the bag is full.
	 */
	public int addItem(Item item, short quantity) {
		if (item == null || quantity <= 0) {
			return -1;
		}
		int left = quantity;
		int lastPos = -1;
		if (item.isStackable()) {
			for (int i = BAG_START; i <= bagEnd && left > 0; i++) {
				Item old = store[i];
				if (old != null && old.id == item.id && old.quantity < item.stackNum) {
					int add = Math.min(left, item.stackNum - old.quantity);
					old.quantity += add;
					left -= add;
					lastPos = i;
				}
			}
		}
		boolean first = true;
		while (left > 0) {
			int pos = getFreeBagPos();
			if (pos < 0) {
				break;
			}
			Item put = first ? item : item.clone();
			first = false;
			put.status = item.status;
			put.expireTime = item.expireTime;
			int n = item.isStackable() ? Math.min(left, item.stackNum) : 1;
			put.quantity = (short) n;
			setItem(put, (short) pos);
			left -= n;
			lastPos = pos;
		}
		return lastPos;
	}

	// ------------------------------------------------------------------ equipment

	/**
	 * Moves the bag item at bagPos to its equip position: the first free one of its type, else the
	 * first (the old equipment goes to bagPos). Returns the equip position, -1 when it cannot.
	 */
	public int equipItem(short bagPos) {
		Item item = getItem(bagPos);
		if (item == null || isValidEquipPos(bagPos)) {
			return -1;
		}
		byte[] poses = getEquipPosByType(item.type);
		if (poses == null || poses.length == 0) {
			return -1;
		}
		byte target = poses[0];
		for (int i = 0; i < poses.length; i++) {
			if (store[poses[i]] == null) {
				target = poses[i];
				break;
			}
		}
		Item old = store[target];
		store[bagPos] = null;
		if (old != null) {
			setItem(old, bagPos);
		}
		setItem(item, target);
		return target;
	}

	/** Moves an equipped item into the first free bag slot; returns that slot or -1. */
	public int unequipItem(Item item) {
		if (item == null || !isValidEquipPos(item.slotPos) || store[item.slotPos] != item) {
			return -1;
		}
		int pos = getFreeBagPos();
		if (pos < 0) {
			return -1;
		}
		store[item.slotPos] = null;
		setItem(item, (short) pos);
		return pos;
	}

	/** Equipped items. */
	public Vector getAllEquip() {
		Vector v = new Vector();
		for (int i = 0; i <= EQUIP_END; i++) {
			if (store[i] != null) {
				v.addElement(store[i]);
			}
		}
		return v;
	}

	/** The equipped item that an item of this type would replace. */
	public static Item getCompareEquip(PlayerBag bag, byte type) {
		if (bag != null) {
			byte[] poses = getEquipPosByType(type);
			for (int i = 0; poses != null && i < poses.length; i++) {
				if (bag.store[poses[i]] != null) {
					return bag.store[poses[i]];
				}
			}
		}
		return null;
	}

	/** An attribute (Item.EQP_*) of the item at pos, 0 when empty. */
	public int get(int attribute, short pos) {
		Item item = getItem(pos);
		return item == null ? 0 : item.get(attribute);
	}

	/** Sum of a power over the equipped items. */
	public int getEquipPowerValue(int power) {
		int value = 0;
		for (int i = 0; i <= EQUIP_END; i++) {
			if (store[i] != null) {
				value += store[i].getPowerValue(power);
			}
		}
		return value;
	}

	/** How many equipped items belong to the set. */
	public int getEquipItemSetNum(int setID) {
		int num = 0;
		for (int i = 0; i <= EQUIP_END; i++) {
			if (store[i] != null && setID > 0 && store[i].getItemSetID() == setID) {
				num++;
			}
		}
		return num;
	}

	public boolean isEquipItemByIdInEquip(int id) {
		for (int i = 0; i <= EQUIP_END; i++) {
			if (store[i] != null && store[i].id == id) {
				return true;
			}
		}
		return false;
	}

	/** Marks expired time items in every slot (after a battle). */
	public void checkEquipTimeItem() {
		for (int i = 0; i < store.length; i++) {
			if (store[i] != null && store[i].isTimeItem()) {
				store[i].checkTimeItem();
			}
		}
	}

	/** A copy for previews: every item is cloned, the owner is the given model. */
	public PlayerBag getClone(Player newOwner) {
		PlayerBag bag = new PlayerBag(newOwner);
		bag.bagEnd = bagEnd;
		bag.storageEnd = storageEnd;
		for (int i = 0; i < store.length; i++) {
			if (store[i] != null) {
				Item item = store[i].clone();
				store[i].setVarItemDataTo(item);
				bag.store[i] = item;
			}
		}
		return bag;
	}

	/**
	 * Repair cost of the equipment at pos (-1: all equipment). Unless isCount the equipment is
	 * also repaired. Returns the cost.
	 */
	public static int repairEquip(Player player, short pos, boolean isCount) {
		int cost = 0;
		if (player != null && player.bag != null) {
			PlayerBag bag = player.bag;
			for (int i = 0; i <= EQUIP_END; i++) {
				if (pos >= 0 && i != pos) {
					continue;
				}
				Item item = bag.store[i];
				if (item != null && item.isCanRepair(player)) {
					cost += item.getRepairCost(player);
					if (!isCount) {
						item.setStatusBit(false, Item.STATUS_ATTACK_BROKEN);
					}
				}
			}
		}
		return cost;
	}

	// ------------------------------------------------------------------ lookups over the bag

	public int getItemNumByID(int id) {
		int num = 0;
		for (int i = BAG_START; i <= bagEnd; i++) {
			if (store[i] != null && store[i].id == id) {
				num += store[i].quantity;
			}
		}
		return num;
	}

	/** Bag items with this id. */
	public static Vector getBagItemByID(Player player, int id) {
		Vector v = new Vector();
		if (player != null && player.bag != null) {
			PlayerBag bag = player.bag;
			for (int i = BAG_START; i <= bag.bagEnd; i++) {
				if (bag.store[i] != null && bag.store[i].id == id) {
					v.addElement(bag.store[i]);
				}
			}
		}
		return v;
	}

	public int getIdentifyScrollNum() {
		int num = 0;
		for (int i = BAG_START; i <= bagEnd; i++) {
			if (store[i] != null && store[i].isIdentifyScrollItem()) {
				num += store[i].quantity;
			}
		}
		return num;
	}

	public int getStartScrollNum() {
		int num = 0;
		for (int i = BAG_START; i <= bagEnd; i++) {
			if (store[i] != null && store[i].isStartScrollItem()) {
				num += store[i].quantity;
			}
		}
		return num;
	}

	/** Gems (type 26) that fit the item: any gem while nothing is set, else gems of its power. */
	public Vector getAttachGemItemList(Item attachItem) {
		Vector v = new Vector();
		if (attachItem != null) {
			for (int i = BAG_START; i <= bagEnd; i++) {
				Item gem = store[i];
				if (gem != null && gem.type == Define.ITEM_TYPE_GEM && !gem.isNotOperate()
						&& (attachItem.attachDone <= 0 || gem.power1 == attachItem.attachPower)) {
					v.addElement(gem);
				}
			}
		}
		return v;
	}

	/** Items for a disciple: 64 age items, 65 reset items, else anything a disciple can use. */
	public Vector getCanUsePetItemList(byte subType) {
		Vector v = new Vector();
		for (int i = BAG_START; i <= bagEnd; i++) {
			Item item = store[i];
			if (item == null || item.isNotOperate()) {
				continue;
			}
			boolean b;
			switch (subType) {
			case 64:
				b = item.isPetAgeItem();
				break;
			case 65:
				b = item.isPetResetItem();
				break;
			default:
				b = item.isPetCanUseItem();
				break;
			}
			if (b) {
				v.addElement(item);
			}
		}
		return v;
	}

	/** Bag items (the shop's sell tab). */
	public static Vector getPagItemVector(Player player) {
		Vector v = new Vector();
		if (player != null && player.bag != null) {
			PlayerBag bag = player.bag;
			for (int i = BAG_START; i <= bag.bagEnd; i++) {
				if (bag.store[i] != null) {
					v.addElement(bag.store[i]);
				}
			}
		}
		return v;
	}

	/** Bag items that can be used quickly in the world. */
	public static Vector getCanWorldQuickUseVector(Player player) {
		Vector v = new Vector();
		if (player != null && player.bag != null) {
			PlayerBag bag = player.bag;
			for (int i = BAG_START; i <= bag.bagEnd; i++) {
				if (bag.store[i] != null && bag.store[i].isCanWorldQuickUser() && !bag.store[i].isNotOperate()) {
					v.addElement(bag.store[i]);
				}
			}
		}
		return v;
	}

	/** Bag items that restore HP in the world (power HP or HP percent). */
	public static Vector getQuickHPItemVector(Player player) {
		Vector v = new Vector();
		if (player != null && player.bag != null) {
			PlayerBag bag = player.bag;
			for (int i = BAG_START; i <= bag.bagEnd; i++) {
				Item item = bag.store[i];
				if (item != null && !item.isNotOperate() && item.isCanUse(Item.CAN_USE_WORLD)
						&& (item.power1 == Define.POWER_HP || item.power1 == Define.POWER_HP_PERCENT)) {
					v.addElement(item);
				}
			}
		}
		return v;
	}

	/** Clears a client mark on every item: 1 mail selection, 2 selling, 3 decompose selection. */
	public static void clearBagAllItemStatus(Player player, int type) {
		if (player == null || player.bag == null) {
			return;
		}
		int bit;
		switch (type) {
		case 1:
			bit = Item.STATUS_MAIL_SELECT;
			break;
		case 2:
			bit = Item.STATUS_SELLING;
			break;
		case 3:
			bit = Item.STATUS_INTEGRAL;
			break;
		default:
			return;
		}
		Item[] s = player.bag.store;
		for (int i = 0; i < s.length; i++) {
			if (s[i] != null) {
				s[i].setStatusBit(false, bit);
			}
		}
	}

	// ------------------------------------------------------------------ storage

	public void clearStorageItem() {
		for (int i = STORAGE_START; i <= STORAGE_MAX_END; i++) {
			store[i] = null;
		}
	}

	/** Puts the storage list (each item at its slotPos). */
	public void initBagItem(Vector itemList) {
		for (int i = 0; itemList != null && i < itemList.size(); i++) {
			setItem((Item) itemList.elementAt(i));
		}
	}

	/** Takes a stored item into the first free bag slot. */
	public void getItemByStorage(Item item) {
		if (item != null && isStoragePos(item.slotPos) && store[item.slotPos] == item) {
			int pos = getFreeBagPos();
			if (pos >= 0) {
				store[item.slotPos] = null;
				setItem(item, (short) pos);
			}
		}
	}

	/** Puts a bag item into the first free open storage slot. */
	public void putItemByStorage(Item item) {
		if (item != null && isBagPos(item.slotPos) && store[item.slotPos] == item) {
			for (int i = STORAGE_START; i <= storageEnd; i++) {
				if (store[i] == null) {
					store[item.slotPos] = null;
					setItem(item, (short) i);
					return;
				}
			}
		}
	}
}
