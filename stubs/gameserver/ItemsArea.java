package gameserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in (standing in for the game's item and character server parts): equipment
 * and what is done with bag items beyond using and dropping them. A blacksmith on the first map sells
 * equipment and keeps the storage and the repair service; equipping and unequipping (CG_ACTOR_PLAYERBAG
 * with control 1/2), storage list and moves (12017/12018), repair (12019), item info (12016), set parts
 * (11501) and the auto-heal threshold (11039) are answered from the actor's bag (World.Actor.bag, equip
 * positions 0-29, bag slots from 30) and the state kept here (stored items, by actor id).
 */
class ItemsArea implements Area {

	static final int CG_ACTOR_LIMITHP_SET = 11039;
	static final int CG_SUIT_GETINFO = 11501;
	static final int CG_ACTOR_PLAYERBAG = 12001;
	static final int CG_ITEMTYPE_GETINFO = 12016;
	static final int CG_STORAGE_LIST = 12017;
	static final int CG_STORAGE_OPER = 12018;
	static final int CG_BAG_REPAIR = 12019;

	/** ProtocolDefine.BAG_EQUIP_PET, BAG_EQUIP, BAG_WAIT (timed items), BAG_UN_EQUIP_PET, BAG_UN_EQUIP */
	static final int BAG_EQUIP_PET = 2;
	static final int BAG_UN_EQUIP_PET = 3;
	static final int BAG_EQUIP = 9;
	static final int BAG_UN_EQUIP = 17;
	static final int BAG_WAIT = 20;
	/** ProtocolDefine.PLAYERBAG_EQUIP, PLAYERBAG_UN_EQUIP */
	static final int PLAYERBAG_EQUIP = 1;
	static final int PLAYERBAG_UN_EQUIP = 2;

	/** PlayerBag: last equip position, first bag slot, storage slots (12 open). */
	static final int EQUIP_END = 29;
	static final int BAG_START = 30;
	static final int STORAGE_START = 102;
	static final int STORAGE_OPEN = 12;
	/** Item.STATUS_ATTACK_BROKEN */
	static final int STATUS_ATTACK_BROKEN = 1 << 5;

	/** The blacksmith's equipment shop. */
	static final short SHOP_EQUIP = 3;
	/** Client services (GameWorld.doSpecialShop): repair, storage. */
	static final short SERVICE_REPAIR = 10001;
	static final short SERVICE_STORAGE = 10008;

	/** PlayerBag.TYPE_POS: the equip positions of item types 0-20. */
	private static final byte[][] TYPE_POS = { null, { 8 }, { 8 }, { 8 }, { 8 }, { 8 }, { 8 }, { 12 }, { 7 }, { 6 },
			{ 4 }, { 11 }, { 5 }, { 10 }, { 9 }, { 2 }, { 13, 16 }, { 17 }, { 14 }, { 3 }, { 1 } };

	/** What an equipment item adds (Item.fromBytesAtts2 weapon and armour layout). */
	static class Equip {
		short icon;
		byte attachCount;
		byte reqLv = 1;
		short def;
		short hpMax;
		byte atkTime;
		short atkMin;
		short atkMax;
		byte hitrate;
		byte grade;
		/** Item.status bits (bound, gem broken ...) */
		byte status;

		Equip copy() {
			Equip e = new Equip();
			e.icon = icon;
			e.attachCount = attachCount;
			e.reqLv = reqLv;
			e.def = def;
			e.hpMax = hpMax;
			e.atkTime = atkTime;
			e.atkMin = atkMin;
			e.atkMax = atkMax;
			e.hitrate = hitrate;
			e.grade = grade;
			e.status = status;
			return e;
		}
	}

	/** Stored items by actor id (slots from STORAGE_START). */
	private final Map<Integer, List<World.Item>> stores = new HashMap<Integer, List<World.Item>>();
	/** Auto-heal threshold (percent of hp) by actor id. */
	private final Map<Integer, Integer> adjustHP = new HashMap<Integer, Integer>();

	/** Puts the blacksmith (equipment shop, repair, storage) on the first map. */
	static void furnish(World world) {
		World.ShopDef shop = new World.ShopDef();
		shop.id = SHOP_EQUIP;
		shop.goods.add(equipment(101, "铁剑", 1, "寻常的铁剑", 120, 0, 0, 8, 12));
		shop.goods.add(equipment(102, "布衣", 8, "粗布缝制的衣服", 90, 5, 20, 0, 0));
		shop.goods.add(equipment(103, "布帽", 7, "粗布缝制的帽子", 60, 2, 10, 0, 0));
		shop.goods.add(equipment(104, "草鞋", 13, "草编的鞋子", 40, 1, 5, 0, 0));
		world.shops.put(shop.id, shop);
		World.MapDef village = world.maps.values().iterator().next();
		World.Npc smith = new World.Npc();
		smith.id = 50901;
		smith.name = "铁匠";
		smith.gx = 12;
		smith.gy = 11;
		smith.icon = 4004;
		smith.talk = "好铁打好刀，客官看看？";
		smith.shops.add(new Object[] { Short.valueOf(SHOP_EQUIP), "购买装备" });
		smith.shops.add(new Object[] { Short.valueOf(SERVICE_REPAIR), "修理装备" });
		smith.shops.add(new Object[] { Short.valueOf(SERVICE_STORAGE), "仓库" });
		village.npcs.add(smith);
	}

	private static World.Item equipment(int id, String name, int type, String info, int price, int def, int hpMax,
			int atkMin, int atkMax) {
		World.Item it = new World.Item();
		it.id = (short) id;
		it.name = name;
		it.type = (byte) type;
		it.info = info;
		it.price = (short) price;
		it.quantity = 1;
		Equip e = new Equip();
		e.icon = (short) id;
		e.def = (short) def;
		e.hpMax = (short) hpMax;
		e.atkMin = (short) atkMin;
		e.atkMax = (short) atkMax;
		e.atkTime = (byte) (atkMax > 0 ? 1 : 0);
		e.hitrate = (byte) (atkMax > 0 ? 90 : 0);
		e.attachCount = 1;
		it.equip = e;
		return it;
	}

	static boolean isWeapon(World.Item it) {
		return it.type >= 1 && it.type <= 6;
	}

	/** Item.fromBytes of an equipment item: the instance part, then the template. */
	static void writeEquip(Frame f, World.Item it) {
		f.putShort(it.quantity).putByte(0).putByte(0).putShort(0).putShort(it.slot).putByte(it.equip.status);
		writeEquipTemplate(f, it);
	}

	/** Item.fromBytesAtts2, weapon and armour layout. */
	static void writeEquipTemplate(Frame f, World.Item it) {
		Equip e = it.equip;
		f.putByte(it.type).putShort(it.id).putString(it.name).putByte(0).putString(it.info);
		f.putByte(e.grade).putByte(0).putByte(1);
		f.putShort(e.icon).putShort(0).putShort(it.price).putByte(e.attachCount).putByte(0);
		f.putByte(e.reqLv).putShort(0).putShort(0).putShort(0);
		f.putShort(e.def).putShort(e.hpMax);
		f.putByte(0).putShort(0).putByte(0).putShort(0);
		f.putByte(0).putShort(0).putByte(0).putShort(0);
		if (isWeapon(it)) {
			f.putByte(e.atkTime).putShort(e.atkMin).putShort(e.atkMax).putByte(e.hitrate);
		}
		f.putString("");
		f.putByte(0).putByte(0).putBoolean(false);
	}

	public Frame answer(World world, World.Actor a, Frame req) throws IOException {
		switch (req.type) {
		case CG_ACTOR_PLAYERBAG:
			return bagOperation(world, a, req);
		case CG_STORAGE_LIST: {
			// byte count, Item.fromBytes each (slot from 102)
			List<World.Item> store = store(a);
			Frame r = new Frame(req.type).putByte(store.size());
			for (World.Item it : store) {
				world.writeItem(r, it);
			}
			return r;
		}
		case CG_STORAGE_OPER: {
			// byte 0 take out (slot in the storage) / 1 put in (slot in the bag); the client moves it as
			// PlayerBag.getItemByStorage / putItemByStorage do (first free bag / open storage slot)
			int op = req.getByte();
			short slot = req.getShort();
			List<World.Item> store = store(a);
			if (op == 0) {
				World.Item it = null;
				for (World.Item x : store) {
					if (x.slot == slot) {
						it = x;
					}
				}
				int to = World.freeBagSlot(a);
				if (it == null) {
					return GameServer.error(req.type, "仓库里没有这件物品");
				}
				if (to < 0) {
					return GameServer.error(req.type, "背包已满");
				}
				store.remove(it);
				it.slot = (short) to;
				a.bag.add(it);
				return new Frame(req.type).putShort(to);
			}
			World.Item it = World.bagItem(a, slot);
			if (op != 1 || it == null || slot < BAG_START) {
				return GameServer.error(req.type, "背包里没有这件物品");
			}
			int to = -1;
			for (int s = STORAGE_START + STORAGE_OPEN - 1; s >= STORAGE_START; s--) {
				boolean used = false;
				for (World.Item x : store) {
					used |= x.slot == s;
				}
				if (!used) {
					to = s;
				}
			}
			if (to < 0) {
				return GameServer.error(req.type, "仓库已满");
			}
			a.bag.remove(it);
			it.slot = (short) to;
			store.add(it);
			return new Frame(req.type).putShort(to);
		}
		case CG_BAG_REPAIR: {
			// short position (-1 all equipped): mends broken gem settings; int money3 after it (nothing
			// wears out here, so it costs nothing)
			short pos = req.getShort();
			for (World.Item it : a.bag) {
				if (it.slot <= EQUIP_END && (pos < 0 || it.slot == pos) && it.equip != null) {
					it.equip.status &= ~STATUS_ATTACK_BROKEN;
				}
			}
			return new Frame(req.type).putInt(a.money3);
		}
		case CG_ACTOR_LIMITHP_SET: {
			int rate = req.getByte() & 0xff;
			if (rate > 100) {
				return GameServer.error(req.type, "自动回复比例须在0到100之间");
			}
			adjustHP.put(a.id, rate);
			return new Frame(req.type);
		}
		case CG_ITEMTYPE_GETINFO: {
			int id = req.getShort() & 0xffff;
			boolean goods = false;
			try {
				goods = req.getByte() == 1;
			} catch (java.io.EOFException e) {
				// createItemInfoMsg sends the id alone: the item's template
			}
			if (goods) {
				// MsgProcessLayer.doJumpBuyItemGetList: byte 0, byte count, the shops' goods of that id
				List<World.Item> found = new ArrayList<World.Item>();
				for (World.ShopDef shop : world.shops.values()) {
					for (World.Item it : shop.goods) {
						if (it.id == id) {
							found.add(it);
						}
					}
				}
				Frame r = new Frame(req.type).putByte(0).putByte(found.size());
				for (World.Item it : found) {
					world.writeShopItem(r, it);
				}
				return r;
			}
			// Item.doViewItem: Item.fromBytesAtts2, then the set parts (none: no item belongs to a set)
			World.Item it = findKind(world, a, id);
			if (it == null) {
				return GameServer.error(req.type, "没有这种物品");
			}
			Frame r = new Frame(req.type);
			world.writeShopItem(r, it);
			return r.putByte(0);
		}
		case CG_SUIT_GETINFO: {
			// MsgHandler.processGetSuitInfoMsg: the parts of the sets asked for; no item belongs to a set
			int n = req.getByte();
			for (int i = 0; i < n; i++) {
				req.getByte();
			}
			return new Frame(req.type).putByte(0);
		}
		}
		return null;
	}

	/** An item of kind id: in the bag, the storage or a shop. */
	private World.Item findKind(World world, World.Actor a, int id) {
		for (World.Item it : a.bag) {
			if (it.id == id) {
				return it;
			}
		}
		for (World.Item it : store(a)) {
			if (it.id == id) {
				return it;
			}
		}
		for (World.ShopDef shop : world.shops.values()) {
			for (World.Item it : shop.goods) {
				if (it.id == id) {
					return it;
				}
			}
		}
		return null;
	}

	private List<World.Item> store(World.Actor a) {
		List<World.Item> s = stores.get(a.id);
		if (s == null) {
			s = new ArrayList<World.Item>();
			stores.put(a.id, s);
		}
		return s;
	}

	/**
	 * MsgHandler.createPlayerBagMessage: byte opType, byte ctrl, byte affectedType, short slot, int item id,
	 * short target slot, byte syncType (2: the info UI is open, the attribute reply carries its shown values).
	 */
	private Frame bagOperation(World world, World.Actor a, Frame req) throws IOException {
		int opType = req.getByte();
		int ctrl = req.getByte();
		req.getByte();
		short slot = req.getShort();
		int itemID = req.getInt();
		req.getShort();
		int syncType = req.getByte();
		World.Item it = World.bagItem(a, slot);
		if (ctrl == PLAYERBAG_EQUIP) {
			if (opType == BAG_EQUIP_PET) {
				return GameServer.error(req.type, "你还没有徒弟");
			}
			if (it == null || it.id != itemID || slot < BAG_START) {
				return GameServer.error(req.type, "背包里没有这件物品");
			}
			byte[] poses = it.type >= 0 && it.type < TYPE_POS.length ? TYPE_POS[it.type] : null;
			if (it.equip == null || poses == null) {
				return GameServer.error(req.type, "该物品不能装备");
			}
			if (a.level < it.equip.reqLv) {
				return GameServer.error(req.type, "等级不够");
			}
			// as PlayerBag.equipItem: the first free position of the type, else the first; the old one
			// goes to the slot the new one leaves
			int target = poses[0];
			for (byte p : poses) {
				if (World.bagItem(a, p) == null) {
					target = p;
					break;
				}
			}
			World.Item old = World.bagItem(a, target);
			if (old != null) {
				old.slot = slot;
			}
			it.slot = (short) target;
			// reply BAG_EQUIP: set data (byte count of shorts: none), Player.fromBytesByAttr, skills (none)
			Frame r = new Frame(req.type).putByte(BAG_EQUIP).putByte(0);
			writeAttr(r, a, syncType == 2 ? 2 : 1);
			return r.putByte(0);
		}
		if (ctrl == PLAYERBAG_UN_EQUIP) {
			if (opType == BAG_UN_EQUIP_PET) {
				return GameServer.error(req.type, "你还没有徒弟");
			}
			if (it == null || it.id != itemID || slot > EQUIP_END) {
				return GameServer.error(req.type, "身上没有这件装备");
			}
			int to = World.freeBagSlot(a);
			if (to < 0) {
				return GameServer.error(req.type, "背包已满");
			}
			it.slot = (short) to;
			// reply BAG_UN_EQUIP: Player.fromBytesByAttr, skills (none)
			Frame r = new Frame(req.type).putByte(BAG_UN_EQUIP);
			writeAttr(r, a, syncType == 2 ? 2 : 1);
			return r.putByte(0);
		}
		return null;
	}

	/**
	 * Player.fromBytesByAttr with the equipped items counted (World.writeAttr's values plus the equipment's
	 * attack, defence and hp); sets the actor's hpMax to it.
	 */
	static void writeAttr(Frame f, World.Actor a, int level) {
		int def = 0;
		int hp = 0;
		int atkMin = 0;
		int atkMax = 0;
		int atkTime = 1;
		for (World.Item it : a.bag) {
			if (it.slot <= EQUIP_END && it.equip != null) {
				def += it.equip.def;
				hp += it.equip.hpMax;
				if (isWeapon(it)) {
					atkMin += it.equip.atkMin;
					atkMax += it.equip.atkMax;
					atkTime = Math.max(1, it.equip.atkTime);
				}
			}
		}
		a.hpMax = World.hpMax(a.con) + hp;
		a.hp = Math.min(a.hp, a.hpMax);
		f.putByte(level).putInt(a.hpMax);
		f.putInt(4);
		f.putInt(5 + a.str + atkMin).putInt(10 + 2 * a.str + atkMax).putByte(atkTime);
		f.putInt(2 * a.con + def).putInt(a.dex).putInt(80 + a.dex);
		f.putShort(5 + a.dex / 5);
		for (int i = 0; i < 8; i++) {
			f.putInt(0);
		}
		if (level >= 2) {
			f.putShort(2 * a.con + def).putShort(5 + a.dex / 5).putShort(0).putShort(0).putShort(0);
		}
	}
}
