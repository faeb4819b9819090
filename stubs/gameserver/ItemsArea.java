package gameserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in (standing in for the game's item and character server parts): equipment
 * and what is done with bag items beyond using and dropping them. A blacksmith on the first map sells
 * equipment, gems and scrolls and keeps the storage and the repair service; equipping and unequipping
 * (CG_ACTOR_PLAYERBAG with control 1/2; a disciple sent out and called back, opTypes 2/3, and its experience,
 * reset, life and 精力 items used on it, 12/13/14/18), binding (7), setting gems (6), identifying (5; an item
 * identified before is offered the new powers, kept by 12015), the gems of
 * an item and taking them out (12023/12022), star-up (11506), combine shops (11503-11505: making a better
 * item, new powers for an item), storage list and moves (12017/12018), repair
 * (12019), item info (12016), set parts (11501: 布帽 and 草鞋 make a set), the shops selling a kind of item
 * (12016 with byte 1), the 军需官's honour shop (12020 list, 12021 buy for honour points) and decomposing
 * (11502, into materials for money3) and the auto-heal threshold (11039) are answered from the
 * actor's bag (World.Actor.bag, equip positions 0-29, bag slots from 30) and the state kept here (stored
 * items, by actor id); the VIP terms and text (11053/11055; buying stays unpaid) go with the VIP card
 * each actor carries; a guard captain hires out guards (15503/15505) and the hired ones are listed, sent to
 * fight or rest and dismissed (15506/15508/15510); skill shops (the martial arts teacher's on the first map)
 * teach three skills (14001 list, 14002 learn, 14003 forget, 14007 a level's values), and the teacher sells a
 * skill book, which used (CG_ACTOR_PLAYERBAG opType 19) raises its skill; learned skills and skill points kept
 * on the actor (sent on entering, writeSkills).
 */
class ItemsArea implements Area {

	static final int CG_ACTOR_LIMITHP_SET = 11039;
	static final int CG_SUIT_GETINFO = 11501;
	static final int CG_ACTOR_PLAYERBAG = 12001;
	static final int CG_ITEMTYPE_GETINFO = 12016;
	static final int CG_STORAGE_LIST = 12017;
	static final int CG_STORAGE_OPER = 12018;
	static final int CG_BAG_REPAIR = 12019;
	static final int CG_BAG_CHECKUP_ASK = 12015;
	static final int CG_START_UPLEVEL = 11506;
	static final int CG_ITEM_CLEAR_STONE = 12022;
	static final int CG_ITEM_STONE_LIST = 12023;
	static final int CG_SOLDIER_GROUP_LIST = 15503;
	static final int CG_SOLDIER_GROUP_BUY = 15505;
	static final int CG_SOLDIER_GROUP_MY_LIST_SLEEP = 15506;
	static final int CG_SOLDIER_STATE_SET = 15508;
	static final int CG_SOLDIER_DELETE = 15510;
	static final int CG_SKILL_SHOP_LIST = 14001;
	static final int CG_SKILL_SHOP_LEARN = 14002;
	static final int CG_SKILL_DELETE = 14003;
	static final int CG_SKILL_INFO = 14007;
	static final int CG_VIP_LIST = 11053;
	static final int CG_VIP_INFO = 11055;
	static final int CG_COMPOSITE_SHOP = 11503;
	static final int CG_COMPOSITE_DO = 11504;
	static final int CG_COMPOSITE_CONFIRM = 11505;
	static final int CG_ITEM_DECOM = 11502;
	static final int CG_ITEMSHOP_LIST_SCORE = 12020;
	static final int CG_ITEMSHOP_BUY_SCORE = 12021;

	/** ProtocolDefine.BAG_EQUIP_PET, BAG_EQUIP, BAG_WAIT (timed items), BAG_UN_EQUIP_PET, BAG_UN_EQUIP */
	static final int BAG_EQUIP_PET = 2;
	static final int BAG_UN_EQUIP_PET = 3;
	static final int BAG_EQUIP = 9;
	static final int BAG_UN_EQUIP = 17;
	static final int BAG_WAIT = 20;
	/**
	 * ProtocolDefine: a disciple's experience, reset, life and 精力 items used; PlayerBag.POS_PET; the four items' ids
	 * (sold by 书院先生); Define.POWER_PET_ADD_EXP, POWER_ENERGY (what the experience and 精力 items are known by)
	 */
	static final int BAG_PET_EXP = 12;
	static final int BAG_PET_RESET = 13;
	static final int BAG_PET_AGE = 14;
	static final int BAG_PET_ENERGY = 18;
	static final short POS_PET = 1;
	static final short PET_AGE = 9;
	static final short PET_RESET = 10;
	static final short PET_EXP = 11;
	static final short PET_ENERGY = 12;
	static final short POWER_PET_ADD_EXP = 85;
	static final short POWER_ENERGY = 101;
	static final long DISCIPLE_LIFE = 30L * 24 * 3600 * 1000;
	/** ProtocolDefine.PLAYERBAG_EQUIP, PLAYERBAG_UN_EQUIP */
	static final int PLAYERBAG_EQUIP = 1;
	static final int PLAYERBAG_UN_EQUIP = 2;
	static final int PLAYERBAG_CHECKUP = 5;
	static final int PLAYERBAG_ENCHASE = 6;
	static final int PLAYERBAG_BIND = 7;

	/** PlayerBag: last equip position, first bag slot, storage slots (12 open). */
	static final int EQUIP_END = 29;
	static final int BAG_START = 30;
	static final int STORAGE_START = 102;
	static final int STORAGE_OPEN = 12;
	/** Item.STATUS_BINDED, STATUS_CAN_IDENTIFY, STATUS_ATTACK_BROKEN */
	static final int STATUS_TIME_ITEM = 1;
	static final int STATUS_BINDED = 1 << 1;
	static final int STATUS_CAN_IDENTIFY = 1 << 4;
	static final int STATUS_ATTACK_BROKEN = 1 << 5;
	/** Define.ITEM_TYPE_GEM; the powers gems and identifying give: Define.POWER_STR, POWER_CON, POWER_DEX */
	static final int ITEM_TYPE_GEM = 26;
	static final int[] POWERS = { 1, 3, 5 };
	/** Item.isIdentifyScrollItem / isStartScrollItem ids */
	static final int IDENTIFY_SCROLL = 5;
	static final int START_SCROLL = 38;
	static final int MAX_STARS = 5;
	static final int MAX_GEMS = 3;

	/** The blacksmith's equipment shop. */
	static final short SHOP_EQUIP = 3;
	/** Client services (GameWorld.doSpecialShop): repair, storage. */
	static final short SERVICE_REPAIR = 10001;
	static final short SERVICE_STORAGE = 10008;
	/** Define.SHOP_COMPOSE_START (making a better item of one), SHOP_INTENSIFY_START (new powers for one) */
	static final short SHOP_COMPOSE = 10500;
	static final short SHOP_INTENSIFY = 10600;
	/** Define.isIntegralShop: honour points buy its goods (their price in points); the decompose service */
	static final short SHOP_HONOUR = 10100;
	static final short SERVICE_DECOMPOSE = 10041;
	/** The set 布帽 and 草鞋 belong to: GameWorld.getSuit's triples (pieces, Define.POWER_HP, value) */
	static final int SET_CLOTH = 1;
	static final short[] SET_CLOTH_PARTS = { 2, 22, 30 };
	/** ShopItem.setMoney type of money1 */
	static final int MONEY1 = 8;
	/** A player's skill shop (Define.getTypeBySkillShopID: 100-1999), the martial arts teacher's */
	static final short SHOP_SKILLS = 100;
	/** The teacher's books (an item shop); Item.isSkillBook: type 27, used with ProtocolDefine.BAG_SKILL_BOOK (19) */
	static final short SHOP_BOOKS = 4;
	static final byte TYPE_SKILL_BOOK = 27;
	static final int BAG_SKILL_BOOK = 19;
	static final int PLAYERBAG_USE = 3;

	/** A recipe of the combine shops: the material (item kind) becomes product, for money1. */
	static class Recipe {
		int goodId;
		short shop;
		int material;
		World.Item product;
		int money1;
	}

	static final List<Recipe> RECIPES = new ArrayList<Recipe>();
	static {
		recipe(1, SHOP_COMPOSE, 101, equipment(105, "精铁剑", 1, "千锤百炼的铁剑", 300, 0, 0, 14, 20), 200);
		recipe(2, SHOP_COMPOSE, 102, equipment(106, "精制布衣", 8, "细布缝制的衣服", 220, 10, 40, 0, 0), 150);
		recipe(3, SHOP_INTENSIFY, 101, null, 100);
		recipe(4, SHOP_INTENSIFY, 102, null, 80);
	}

	/** product null: the material itself gets new powers (intensifying). */
	private static void recipe(int goodId, short shop, int material, World.Item product, int money1) {
		Recipe r = new Recipe();
		r.goodId = goodId;
		r.shop = shop;
		r.material = material;
		r.product = product;
		r.money1 = money1;
		RECIPES.add(r);
	}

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
		/** Item.status bits (bound, may be identified, gem broken ...) */
		byte status;
		/** gems set: how many, their power (Define.POWER_*) and the value they add */
		byte attachDone;
		short attachPower;
		short attachValue;
		/** the powers identifying gives (for a gem: its power1 / value1) */
		short power1;
		short value1;
		short power2;
		short value2;
		/** stars from star-up scrolls */
		byte stars;
		/** the set it belongs to (0 none) */
		byte set;
		/** a timed item's minutes left */
		int minutes;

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
			e.attachDone = attachDone;
			e.attachPower = attachPower;
			e.attachValue = attachValue;
			e.power1 = power1;
			e.value1 = value1;
			e.power2 = power2;
			e.value2 = value2;
			e.stars = stars;
			e.set = set;
			e.minutes = minutes;
			return e;
		}
	}

	/** Stored items by actor id (slots from STORAGE_START). */
	private final Map<Integer, List<World.Item>> stores = new HashMap<Integer, List<World.Item>>();
	/** A guard kind of the guard shop (Define.isSoldierShop ids). */
	static class GuardDef {
		int id;
		String name;
		byte level;
		int icon;
		byte fightType;
		int hpMax;
		int money1;
		int minutes;
		String info;
	}

	static final short SHOP_GUARDS = 20001;
	static final GuardDef[] GUARDS = { guard(1, "乡勇", 1, 4005, 1, 300, 200, 60, "村里的青壮，护主尽心"),
			guard(2, "镖师", 3, 4006, 2, 500, 500, 120, "走南闯北的镖局好手") };

	private static GuardDef guard(int id, String name, int level, int icon, int fightType, int hpMax, int money1,
			int minutes, String info) {
		GuardDef g = new GuardDef();
		g.id = id;
		g.name = name;
		g.level = (byte) level;
		g.icon = icon;
		g.fightType = (byte) fightType;
		g.hpMax = hpMax;
		g.money1 = money1;
		g.minutes = minutes;
		g.info = info;
		return g;
	}

	/** A hired guard: its kind, state (Mercenary.STATE_*), end of the hire. */
	static class Hired {
		int id;
		GuardDef def;
		int state;
		long until;
	}

	/** Hired guards by actor id. */
	private final Map<Integer, List<Hired>> guards = new HashMap<Integer, List<Hired>>();
	private int nextGuardID = 1;

	/** A skill any skill shop teaches: per level sp and money1 grow with the level. */
	static class SkillDef {
		int id;
		String name;
		byte type;
		byte weapon;
		byte area;
		byte target;
		String desc;
		short sp;
		byte reqLevel;
		int money1;
		byte maxLevel;
	}

	static final SkillDef[] SKILLS = { skill(1001, "基础剑法", 1, 1, 1, 1, "以剑攻击单个敌人", 10, 1, 100, 5),
			skill(1002, "横扫千军", 1, 0, 3, 1, "攻击一排敌人", 20, 1, 200, 5),
			skill(1003, "吐纳之术", 2, 0, 10, 2, "恢复自身少量生命", 15, 1, 150, 3) };

	private static SkillDef skill(int id, String name, int type, int weapon, int area, int target, String desc,
			int sp, int reqLevel, int money1, int maxLevel) {
		SkillDef k = new SkillDef();
		k.id = id;
		k.name = name;
		k.type = (byte) type;
		k.weapon = (byte) weapon;
		k.area = (byte) area;
		k.target = (byte) target;
		k.desc = desc;
		k.sp = (short) sp;
		k.reqLevel = (byte) reqLevel;
		k.money1 = money1;
		k.maxLevel = (byte) maxLevel;
		return k;
	}

	/** Intensified powers waiting for the choice to keep them (11505), by actor id: {item, Equip with them}. */
	private final Map<Integer, Object[]> pending = new HashMap<Integer, Object[]>();
	/** The powers the last identify gave, by actor id: {item, Equip with them}. */
	private final Map<Integer, Object[]> identified = new HashMap<Integer, Object[]>();

	/** Puts the blacksmith (equipment shop, repair, storage), the guard captain and the martial arts teacher on the first map. */
	static void furnish(World world) {
		World.ShopDef shop = new World.ShopDef();
		shop.id = SHOP_EQUIP;
		shop.goods.add(equipment(101, "铁剑", 1, "寻常的铁剑", 120, 0, 0, 8, 12));
		shop.goods.add(equipment(102, "布衣", 8, "粗布缝制的衣服", 90, 5, 20, 0, 0));
		shop.goods.add(equipment(103, "布帽", 7, "粗布缝制的帽子", 60, 2, 10, 0, 0));
		shop.goods.add(equipment(104, "草鞋", 13, "草编的鞋子", 40, 1, 5, 0, 0));
		shop.goods.get(2).equip.set = SET_CLOTH;
		shop.goods.get(3).equip.set = SET_CLOTH;
		// the wolves' mission lets the player choose one part of the set
		world.missions.get((short) 3).selectItems = new World.Item[] { shop.goods.get(2), shop.goods.get(3) };
		World.Item gem = equipment(201, "攻击宝石", ITEM_TYPE_GEM, "镶嵌在装备上增加攻击", 50, 0, 0, 0, 0);
		gem.equip.power1 = 1;
		gem.equip.value1 = 3;
		shop.goods.add(gem);
		shop.goods.add(scroll(IDENTIFY_SCROLL, "鉴定卷轴", "鉴定装备的属性", 30));
		shop.goods.add(scroll(START_SCROLL, "升星卷轴", "提升装备的星级", 80));
		world.shops.put(shop.id, shop);
		World.ShopDef honour = new World.ShopDef();
		honour.id = SHOP_HONOUR;
		honour.goods.add(World.copy(shop.goods.get(2), 0, 1));
		honour.goods.get(0).price = 20;
		honour.goods.add(World.copy(shop.goods.get(4), 0, 1));
		honour.goods.get(1).price = 60;
		world.shops.put(honour.id, honour);
		World.MapDef village = world.maps.values().iterator().next();
		World.addServiceNpc(village, 50901, "铁匠", 12, 11, 4004, "好铁打好刀，客官看看？", SHOP_EQUIP, "购买装备",
				SERVICE_REPAIR, "修理装备", SERVICE_STORAGE, "仓库", SHOP_COMPOSE, "合成装备", SHOP_INTENSIFY, "强化装备");
		World.addServiceNpc(village, 50902, "侍卫统领", 4, 11, 4005, "想雇几个侍卫防身吗？", SHOP_GUARDS, "雇佣侍卫");
		World.ShopDef books = new World.ShopDef();
		books.id = SHOP_BOOKS;
		World.Item book = World.potion(0, 1);
		book.type = TYPE_SKILL_BOOK;
		book.id = 311;
		book.name = "横扫千军秘籍";
		book.info = "读后横扫千军提升一级";
		book.price = 60;
		book.power = (short) SKILLS[1].id;
		book.heal = 1;
		book.limit = (short) SKILLS[1].maxLevel;
		books.goods.add(book);
		world.shops.put(books.id, books);
		World.addServiceNpc(village, 50903, "武师", 7, 7, 1102, "习武先练基本功。", SHOP_SKILLS, "学习武功", SHOP_BOOKS,
				"购买秘籍");
		World.addServiceNpc(village, 50904, "军需官", 14, 7, 1104, "荣誉积分可在我这里换取军需，旧装备也可拿来分解。", SHOP_HONOUR, "荣誉兑换",
				SERVICE_DECOMPOSE, "分解装备");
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
		e.attachCount = MAX_GEMS;
		e.status = (byte) (atkMax > 0 || def >= 5 ? STATUS_CAN_IDENTIFY : 0);
		it.equip = e;
		return it;
	}

	/** VIP terms on sale (VIP buy is answered unpaid): {id, days, price in money2}. */
	static final int[][] VIP_TERMS = { { 1, 30, 300 }, { 2, 90, 800 } };

	/**
	 * The VIP card every actor carries at equip position 15 (PlayerBag.POS_VIP; GameWorld.doVIPBuy needs it): a
	 * timed item with no time left while the actor is no VIP.
	 */
	static World.Item vipCard() {
		World.Item it = equipment(301, "会员卡", 0, "会员特权凭证", 0, 0, 0, 0, 0);
		it.slot = 15;
		it.equip.attachCount = 0;
		it.equip.status = STATUS_TIME_ITEM | STATUS_BINDED;
		return it;
	}

	/** What decomposing gives: materials (Define.ITEM_TYPE_BUILD_MATERIAL), written as use items. */
	static final World.Item IRON = material(41, "铁块", "分解兵器所得的铁料");
	static final World.Item CLOTH = material(42, "碎布", "分解衣物所得的布料");

	private static World.Item material(int id, String name, String info) {
		World.Item it = scroll(id, name, info, 5);
		it.type = 25;
		return it;
	}

	/** A disciple's item (GameWorld.doItemProps_1): a use item of the world, of no power of its own. */
	static World.Item discipleItem(int id, String name, String info, int price) {
		World.Item it = scroll(id, name, info, price);
		it.type = 24;
		it.power = 0;
		return it;
	}

	/** A scroll: a use item of no effect of its own (World writes it as one). */
	private static World.Item scroll(int id, String name, String info, int price) {
		World.Item it = new World.Item();
		it.id = (short) id;
		it.name = name;
		it.type = 22;
		it.info = info;
		it.price = (short) price;
		return it;
	}

	static boolean isWeapon(World.Item it) {
		return it.type >= 1 && it.type <= 6;
	}

	/** Item.fromBytes of an equipment item: the instance part, then the template. */
	static void writeEquip(Frame f, World.Item it) {
		Equip e = it.equip;
		f.putShort(it.quantity).putByte(e.attachDone).putByte(e.attachPower).putShort(e.attachValue).putShort(it.slot)
				.putByte(e.status);
		if ((e.status & STATUS_TIME_ITEM) != 0) {
			// minutes left (Item.setExpireTime)
			f.putInt(e.minutes);
		}
		writeEquipTemplate(f, it);
	}

	/** Item.fromBytesAtts2, weapon and armour layout (a gem's: price, its power and value). */
	static void writeEquipTemplate(Frame f, World.Item it) {
		Equip e = it.equip;
		f.putByte(it.type).putShort(it.id).putString(it.name).putByte(0).putString(it.info);
		if (it.type == ITEM_TYPE_GEM) {
			f.putByte(e.grade).putByte(0).putByte(99);
			f.putShort(it.price).putByte(e.power1).putShort(e.value1);
			return;
		}
		f.putByte(e.grade).putByte(0).putByte(1);
		f.putShort(e.icon).putShort(0).putShort(it.price).putByte(e.attachCount).putByte(e.set);
		f.putByte(e.reqLv).putShort(0).putShort(0).putShort(0);
		f.putShort(e.def + e.def * e.stars / 10).putShort(e.hpMax);
		f.putByte(e.power1).putShort(e.value1).putByte(e.power2).putShort(e.value2);
		f.putByte(0).putShort(0).putByte(0).putShort(0);
		if (isWeapon(it)) {
			f.putByte(e.atkTime).putShort(e.atkMin + e.atkMin * e.stars / 10).putShort(e.atkMax + e.atkMax * e.stars / 10)
					.putByte(e.hitrate);
		}
		f.putString("");
		// star-up: chance in percent, stars, may go up, then (when it may) the first try's chance
		boolean canStart = e.stars < MAX_STARS;
		f.putByte(starRate(e)).putByte(e.stars).putBoolean(canStart);
		if (canStart) {
			f.putByte(starRate(e));
		}
	}

	/**
	 * Whether an item is of the kind the client asks the shops for when one is missing: 9 and 10 the disciple's
	 * age and reset items (Item.isPetAgeItem, isPetResetItem), 11 star-up scrolls, 12-14 gems of power 1, 3, 5
	 * (GameWorld.doItemAttach_3), 15 any gem.
	 */
	static boolean ofKind(World.Item it, int kind) {
		switch (kind) {
		case 9:
			return it.id == 9;
		case 10:
			return it.id == 8 || it.id == 10;
		case 11:
			return it.id == START_SCROLL || it.id == START_SCROLL + 1;
		case 15:
			return it.type == ITEM_TYPE_GEM;
		default:
			return kind >= 12 && kind <= 14 && it.type == ITEM_TYPE_GEM && it.equip.power1 == POWERS[kind - 12];
		}
	}

	/** MsgHandler.processGetSuitInfoMsg: byte count, each int set id, byte count, the parts' shorts. */
	static Frame writeSet(Frame f, boolean cloth) {
		if (!cloth) {
			return f.putByte(0);
		}
		f.putByte(1).putInt(SET_CLOTH).putByte(SET_CLOTH_PARTS.length);
		for (short v : SET_CLOTH_PARTS) {
			f.putShort(v);
		}
		return f;
	}

	/** The chance (percent) of the next star. */
	static int starRate(Equip e) {
		return 100 - 15 * e.stars;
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
			// short position (-1 all equipped): mends the gem settings a lost fight broke (SocialArea.endFight)
			// for a tenth of each one's price (Item.getRepairCost) in money3; int money3 after it
			short pos = req.getShort();
			List<World.Item> broken = new ArrayList<World.Item>();
			int cost = 0;
			for (World.Item it : a.bag) {
				if (it.slot <= EQUIP_END && (pos < 0 || it.slot == pos) && it.equip != null
						&& (it.equip.status & STATUS_ATTACK_BROKEN) != 0) {
					broken.add(it);
					cost += it.price / 10;
				}
			}
			if (cost > a.money3) {
				return GameServer.error(req.type, "铜钱不足");
			}
			a.money3 -= cost;
			for (World.Item it : broken) {
				it.equip.status &= ~STATUS_ATTACK_BROKEN;
			}
			return new Frame(req.type).putInt(a.money3);
		}
		case CG_ACTOR_LIMITHP_SET: {
			int rate = req.getByte() & 0xff;
			if (rate > 100) {
				return GameServer.error(req.type, "自动回复比例须在0到100之间");
			}
			a.adjustHP = (byte) rate;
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
				// MsgProcessLayer.doJumpBuyItemGetList: byte 0, byte count, the shops' goods of that kind
				List<World.Item> found = new ArrayList<World.Item>();
				for (World.ShopDef shop : world.shops.values()) {
					for (World.Item it : shop.goods) {
						if (ofKind(it, id)) {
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
			// Item.doViewItem: Item.fromBytesAtts2, then the parts of its set
			World.Item it = findKind(world, a, id);
			if (it == null) {
				return GameServer.error(req.type, "没有这种物品");
			}
			Frame r = new Frame(req.type);
			world.writeItemTemplate(r, it);
			return writeSet(r, it.equip != null && it.equip.set == SET_CLOTH);
		}
		case CG_SOLDIER_GROUP_LIST: {
			// Mercenary.doMercenaryShopListMsg {short shop}: byte 0, byte count, Mercenary.fromBytes each
			if (req.getShort() != SHOP_GUARDS) {
				return new Frame(req.type).putByte(-1).putString("这里没有侍卫可雇");
			}
			Frame r = new Frame(req.type).putByte(0).putByte(GUARDS.length);
			for (GuardDef g : GUARDS) {
				writeGuard(r, g, g.id, GUARD_REST, 0, true);
			}
			return r;
		}
		case CG_SOLDIER_GROUP_BUY: {
			// Mercenary.doHire {short shop, int guard kind}: byte 0, int money1, money2, money3
			req.getShort();
			int kind = req.getInt();
			GuardDef def = null;
			for (GuardDef g : GUARDS) {
				if (g.id == kind) {
					def = g;
				}
			}
			if (def == null) {
				return new Frame(req.type).putByte(-1).putString("没有这个侍卫");
			}
			if (a.money1 < def.money1) {
				return new Frame(req.type).putByte(-1).putString("银两不足");
			}
			a.money1 -= def.money1;
			Hired h = new Hired();
			h.id = nextGuardID++;
			h.def = def;
			h.state = GUARD_REST;
			h.until = System.currentTimeMillis() + def.minutes * 60000L;
			guards(a).add(h);
			return new Frame(req.type).putByte(0).putInt(a.money1).putInt(a.money2).putInt(a.money3);
		}
		case CG_SOLDIER_GROUP_MY_LIST_SLEEP: {
			// Mercenary.doMercenaryMyListMsg: byte 0, byte count, Mercenary.fromBytes each (hire time left)
			List<Hired> list = guards(a);
			Frame r = new Frame(req.type).putByte(0).putByte(list.size());
			long now = System.currentTimeMillis();
			for (Hired h : list) {
				writeGuard(r, h.def, h.id, h.state, Math.max(0, h.until - now), false);
			}
			return r;
		}
		case CG_SOLDIER_STATE_SET:
		case CG_SOLDIER_DELETE: {
			// {int guard id (, byte state)}: byte 0
			Hired h = hired(a, req.getInt());
			if (h == null) {
				return new Frame(req.type).putByte(-1).putString("没有这个侍卫");
			}
			if (req.type == CG_SOLDIER_DELETE) {
				guards(a).remove(h);
				return new Frame(req.type).putByte(0);
			}
			int state = req.getByte();
			if (state == GUARD_FIGHT && h.until <= System.currentTimeMillis()) {
				return new Frame(req.type).putByte(-1).putString("雇佣时间已到");
			}
			if (state == GUARD_FIGHT) {
				for (Hired o : guards(a)) {
					o.state = GUARD_REST;
				}
			}
			h.state = state == GUARD_FIGHT ? GUARD_FIGHT : GUARD_REST;
			return new Frame(req.type).putByte(0);
		}
		case CG_SKILL_SHOP_LIST: {
			// GameWorld.getShopSkillList: short shop, byte count, byte how many skills one may learn (all taught
			// here), each Skill.fromShopBytes (of the next level to learn) and byte max level
			short shop = req.getShort();
			Frame r = new Frame(req.type).putShort(shop).putByte(SKILLS.length).putByte(SKILLS.length);
			for (SkillDef k : SKILLS) {
				int level = a.skills.containsKey(k.id) ? a.skills.get(k.id) : 0;
				writeShopSkill(r, k, Math.min(k.maxLevel, level + 1));
				r.putByte(k.maxLevel);
			}
			return r;
		}
		case CG_SKILL_SHOP_LEARN: {
			// Skill.doLearnSkill {short shop, int skill}: byte 0, short sp left, byte money type, int money left,
			// Player.fromSkillData (byte 1, byte 1 new / 2 raised, Skill.fromBytes, byte added level 0)
			req.getShort();
			SkillDef k = skillDef(req.getInt());
			if (k == null) {
				return new Frame(req.type).putByte(-1).putString("这里不教这门武功");
			}
			int level = a.skills.containsKey(k.id) ? a.skills.get(k.id) : 0;
			if (level >= k.maxLevel) {
				return new Frame(req.type).putByte(-1).putString("你的武功已经达到最高级,不需要继续学习。");
			}
			if (a.level < k.reqLevel) {
				return new Frame(req.type).putByte(-1).putString("等级不够");
			}
			int spCost = k.sp * (level + 1);
			int cost = k.money1 * (level + 1);
			if (a.sp < spCost) {
				return new Frame(req.type).putByte(-1).putString("武功点不足！");
			}
			if (a.money1 < cost) {
				return new Frame(req.type).putByte(-1).putString("银两不足");
			}
			a.sp -= spCost;
			a.skillsPaid.put(k.id, spCost + (a.skillsPaid.containsKey(k.id) ? a.skillsPaid.get(k.id) : 0));
			a.money1 -= cost;
			a.skills.put(k.id, level + 1);
			Frame r = new Frame(req.type).putByte(0).putShort(a.sp).putByte(MONEY1).putInt(a.money1);
			r.putByte(1).putByte(level == 0 ? 1 : 2);
			writeSkill(r, k, level + 1);
			return r.putByte(0);
		}
		case CG_SKILL_DELETE: {
			// PlayerInfoUIAction.doDropSkill {int skill, byte type}: int skill, short sp (after the points paid are
			// given back; none for the levels a book gave), byte money type, int money
			int id = req.getInt();
			Integer level = a.skills.remove(id);
			Integer paid = a.skillsPaid.remove(id);
			if (level == null) {
				return GameServer.error(req.type, "你没有学会这门武功");
			}
			a.sp += paid == null ? 0 : paid;
			return new Frame(req.type).putInt(id).putShort(a.sp).putByte(MONEY1).putInt(a.money1);
		}
		case CG_SKILL_INFO: {
			// GameWorld (skill info before learning) {int skill, byte level, byte job}: Skill.fromShopBytes
			SkillDef k = skillDef(req.getInt());
			int level = req.getByte();
			if (k == null) {
				return GameServer.error(req.type, "没有这门武功");
			}
			Frame r = new Frame(req.type);
			writeShopSkill(r, k, Math.max(1, Math.min(k.maxLevel, level)));
			return r;
		}
		case CG_VIP_LIST: {
			// GameWorld.doVIPList: byte count, each byte id, int days, int price
			Frame r = new Frame(req.type).putByte(VIP_TERMS.length);
			for (int[] t : VIP_TERMS) {
				r.putByte(t[0]).putInt(t[1]).putInt(t[2]);
			}
			return r;
		}
		case CG_VIP_INFO: {
			// GameWorld.getVIPInfo: String
			World.Item card = World.bagItem(a, 15);
			int left = card == null || card.equip == null ? 0 : card.equip.minutes;
			StringBuilder sb = new StringBuilder(left > 0 ? "会员剩余" + (left / 1440) + "天" : "你还不是会员");
			for (int[] t : VIP_TERMS) {
				sb.append("\n").append(t[1]).append("天会员：").append(t[2]).append("元宝");
			}
			return new Frame(req.type).putString(sb.toString());
		}
		case CG_COMPOSITE_SHOP: {
			// GameWorld.doEnterCombinShop: byte count, each the product's Item.fromBytesAtts2, String skill,
			// byte money type, int price, int good id, byte extra materials (none), int material kind
			short shop = req.getShort();
			List<Recipe> list = new ArrayList<Recipe>();
			for (Recipe rc : RECIPES) {
				if (rc.shop == shop) {
					list.add(rc);
				}
			}
			Frame r = new Frame(req.type).putByte(list.size());
			for (Recipe rc : list) {
				World.Item product = rc.product != null ? rc.product : findKind(world, a, rc.material);
				writeEquipTemplate(r, product);
				r.putString("").putByte(MONEY1).putInt(rc.money1).putInt(rc.goodId).putByte(0).putInt(rc.material);
			}
			return r;
		}
		case CG_COMPOSITE_DO:
			return combine(a, req);
		case CG_ITEMSHOP_LIST_SCORE: {
			// GameWorld.doGetIntegralShopList {short shop}: byte count, each Item.fromBytesAtts2, int points, byte status
			World.ShopDef shop = world.shops.get(req.getShort());
			if (shop == null || shop.id != SHOP_HONOUR) {
				return GameServer.error(req.type, "这里没有荣誉兑换");
			}
			Frame r = new Frame(req.type).putByte(shop.goods.size());
			for (World.Item it : shop.goods) {
				world.writeItemTemplate(r, it);
				r.putInt(it.price).putByte(it.equip == null ? 0 : it.equip.status);
			}
			return r;
		}
		case CG_ITEMSHOP_BUY_SCORE: {
			// GameWorld.doIntegralBuy {short shop, int item id, short quantity}: byte 0, int item id, short slot,
			// byte quantity, int honour points left
			World.ShopDef shop = world.shops.get(req.getShort());
			int itemID = req.getInt();
			int num = req.getShort();
			World.Item good = null;
			for (World.Item it : shop == null || shop.id != SHOP_HONOUR ? new ArrayList<World.Item>() : shop.goods) {
				if (it.id == itemID) {
					good = it;
				}
			}
			Frame r = new Frame(req.type);
			if (good == null || num < 1 || num > 99) {
				return r.putByte(-1).putString("没有这件军需");
			}
			if (good.price * num > a.honour) {
				return r.putByte(-1).putString("荣誉积分不足，需要" + good.price * num + "点");
			}
			int slot = World.freeBagSlot(a);
			if (slot < 0) {
				return r.putByte(-1).putString("背包已满");
			}
			a.bag.add(World.copy(good, slot, num));
			a.honour -= good.price * num;
			// then the bag, as after an NPC shop's buy: the item with its own values (its hp, its star-up)
			Frame bag = new Frame(GameServer.CG_BAG_CLEAN);
			world.writeBag(bag, a);
			CompeteArea.push(world, a, bag);
			return r.putByte(0).putInt(good.id).putShort(slot).putByte(num).putInt(a.honour);
		}
		case CG_ITEM_DECOM: {
			// GameWorld.doItemIntegral_2 {byte count, short slot each}: int money1, money2, money3 after the fee
			// (half the items' price, money3), then MsgHandler.processAddItemMsg: byte count, Item.fromBytes
			// each; a weapon gives 铁块, other equipment 碎布, one a piece
			List<World.Item> items = new ArrayList<World.Item>();
			int n = req.getByte();
			int fee = 0;
			for (int i = 0; i < n; i++) {
				World.Item it = World.bagItem(a, req.getShort());
				if (it == null || it.equip == null || it.slot < BAG_START || items.contains(it)) {
					return GameServer.error(req.type, "分解栏里有不能分解的物品");
				}
				items.add(it);
				fee += it.price;
			}
			if (fee / 2 > a.money3) {
				return GameServer.error(req.type, "铜钱不足");
			}
			a.bag.removeAll(items);
			List<World.Item> got = new ArrayList<World.Item>();
			for (World.Item it : items) {
				World.Item m = World.copy(isWeapon(it) ? IRON : CLOTH, 0, 1);
				World.Item stack = null;
				for (World.Item x : a.bag) {
					stack = x.id == m.id && x.quantity < 99 ? x : stack;
				}
				// a piece onto its stack (PlayerBag.addItem adds it there) or into a free slot
				if (stack == null) {
					m.slot = (short) World.freeBagSlot(a);
					a.bag.add(m);
				} else {
					stack.quantity++;
					m = World.copy(m, stack.slot, 1);
				}
				got.add(m);
			}
			a.money3 -= fee / 2;
			Frame r = new Frame(req.type).putInt(a.money1).putInt(a.money2).putInt(a.money3).putByte(got.size());
			for (World.Item it : got) {
				world.writeItem(r, it);
			}
			return r;
		}
		case CG_COMPOSITE_CONFIRM: {
			// GameWorld.doItemCombin_5 {byte 1 powers and skill, 2 powers, 3 skill}: the item (Item.fromBytes)
			int choice = req.getByte();
			Object[] p = pending.remove(a.id);
			if (p == null || !a.bag.contains(p[0])) {
				return GameServer.error(req.type, "没有待确认的强化结果");
			}
			World.Item it = (World.Item) p[0];
			if (choice != 3) {
				Equip e = (Equip) p[1];
				it.equip.power1 = e.power1;
				it.equip.value1 = e.value1;
				it.equip.power2 = e.power2;
				it.equip.value2 = e.value2;
			}
			Frame r = new Frame(req.type);
			writeEquip(r, it);
			return r;
		}
		case CG_ITEM_STONE_LIST: {
			// GameWorld.doConfirmRemoveAllStones: byte count, each gem's Item.fromBytesAtts2
			World.Item it = World.bagItem(a, req.getShort());
			if (it == null || it.equip == null) {
				return GameServer.error(req.type, "没有这件装备");
			}
			List<World.Item> gems = gemsOf(world, it);
			Frame r = new Frame(req.type).putByte(gems.size());
			for (World.Item g : gems) {
				writeEquipTemplate(r, g);
			}
			return r;
		}
		case CG_ITEM_CLEAR_STONE: {
			// {short slot, byte attribute level}: Player.fromBytesByAttr, byte count, each gem's template, int
			// slot, int quantity; the gems come back bound
			World.Item it = World.bagItem(a, req.getShort());
			int level = req.getByte() == 2 ? 2 : 1;
			if (it == null || it.equip == null || it.equip.attachDone <= 0) {
				return GameServer.error(req.type, "该装备没有镶嵌宝石");
			}
			List<World.Item> gems = gemsOf(world, it);
			List<World.Item> back = new ArrayList<World.Item>();
			for (World.Item g : gems) {
				int slot = World.freeBagSlot(a);
				if (slot < 0) {
					a.bag.removeAll(back);
					return GameServer.error(req.type, "背包已满");
				}
				g.slot = (short) slot;
				g.equip.status |= STATUS_BINDED;
				a.bag.add(g);
				back.add(g);
			}
			it.equip.attachDone = 0;
			it.equip.attachPower = 0;
			it.equip.attachValue = 0;
			Frame r = new Frame(req.type);
			writeAttr(r, a, level);
			r.putByte(back.size());
			for (World.Item g : back) {
				writeEquipTemplate(r, g);
				r.putInt(g.slot).putInt(g.quantity);
			}
			return r;
		}
		case CG_BAG_CHECKUP_ASK: {
			// GameWorld.doItemIdentify_2 {byte work, short slot, int id, boolean ask}: work 1 takes the powers the
			// last identify offered for the item (reply read for its presence only)
			int work = req.getByte();
			World.Item it = World.bagItem(a, req.getShort());
			Object[] got = identified.get(a.id);
			if (it == null || it.id != req.getInt() || it.equip == null || got == null || got[0] != it) {
				return GameServer.error(req.type, "没有这件装备");
			}
			Equip e = (Equip) got[1];
			if (work == 1) {
				it.equip.power1 = e.power1;
				it.equip.value1 = e.value1;
				it.equip.power2 = e.power2;
				it.equip.value2 = e.value2;
			}
			identified.remove(a.id);
			return new Frame(req.type).putByte(0);
		}
		case CG_START_UPLEVEL: {
			// GameWorld.doItemStart {short slot}: byte scrolls used (1), short their slot, int their id, the item
			// (Item.fromBytes), boolean the star was won
			World.Item it = World.bagItem(a, req.getShort());
			if (it == null || it.equip == null || it.type == ITEM_TYPE_GEM || it.slot < BAG_START) {
				return GameServer.error(req.type, "解除装备后才可进行升星!");
			}
			if (it.equip.stars >= MAX_STARS) {
				return GameServer.error(req.type, "该装备已达最高星级");
			}
			int scrollSlot = useScroll(a, START_SCROLL);
			if (scrollSlot < 0) {
				return GameServer.error(req.type, "背包里没有升星卷轴");
			}
			boolean won = new java.util.Random().nextInt(100) < starRate(it.equip);
			if (won) {
				it.equip.stars++;
			}
			Frame r = new Frame(req.type).putByte(1).putShort(scrollSlot).putInt(START_SCROLL);
			writeEquip(r, it);
			return r.putBoolean(won);
		}
		case CG_SUIT_GETINFO: {
			// MsgHandler.processGetSuitInfoMsg: the parts of the sets asked for (the one set there is)
			int n = req.getByte();
			boolean cloth = false;
			for (int i = 0; i < n; i++) {
				cloth |= req.getByte() == SET_CLOTH;
			}
			return writeSet(new Frame(req.type), cloth);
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
		short targetSlot = req.getShort();
		int syncType = req.getByte();
		World.Item it = World.bagItem(a, slot);
		if (ctrl == PLAYERBAG_USE && opType == BAG_SKILL_BOOK) {
			// reply byte 19, String skill, byte level, Player.fromSkillData (as a learned one)
			SkillDef k = it == null || it.id != itemID || it.type != TYPE_SKILL_BOOK ? null : skillDef(it.power);
			if (k == null) {
				return GameServer.error(req.type, "背包里没有这本秘籍");
			}
			int level = a.skills.containsKey(k.id) ? a.skills.get(k.id) : 0;
			int to = Math.min(it.limit, level + it.heal);
			if (to <= level) {
				return GameServer.error(req.type, "你的武功已经达到最高级,不需要继续学习。");
			}
			if (--it.quantity <= 0) {
				a.bag.remove(it);
			}
			a.skills.put(k.id, to);
			Frame r = new Frame(req.type).putByte(BAG_SKILL_BOOK).putString(k.name).putByte(to);
			r.putByte(1).putByte(level == 0 ? 1 : 2);
			writeSkill(r, k, to);
			return r.putByte(0);
		}
		if (ctrl == PLAYERBAG_USE && (opType == BAG_PET_EXP || opType == BAG_PET_RESET || opType == BAG_PET_AGE
				|| opType == BAG_PET_ENERGY)) {
			return useOnDisciple(world, a, req.type, opType, it, World.bagItem(a, targetSlot));
		}
		if (ctrl == PLAYERBAG_EQUIP) {
			if (opType == BAG_EQUIP_PET) {
				// the disciple to its place (PlayerBag.POS_PET), one out before back to the slot it leaves; reply
				// byte 2, MyPet.fromBytesDetail (the client knows a disciple item by no id: not checked)
				if (it == null || it.type != SocialArea.ITEM_TYPE_PET || slot < BAG_START) {
					return GameServer.error(req.type, "你还没有徒弟");
				}
				World.Item out = World.bagItem(a, POS_PET);
				if (out != null) {
					out.slot = slot;
				}
				it.slot = POS_PET;
				return SocialArea.writeDisciple(new Frame(req.type).putByte(BAG_EQUIP_PET), it);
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
		if (ctrl == PLAYERBAG_BIND) {
			// GameWorld.doWorldItemBind reads nothing of the reply
			if (it == null || it.id != itemID || it.equip == null || it.type == ITEM_TYPE_GEM) {
				return GameServer.error(req.type, "该物品不能绑定");
			}
			it.equip.status |= STATUS_BINDED;
			return new Frame(req.type).putByte(0);
		}
		if (ctrl == PLAYERBAG_CHECKUP) {
			return identify(a, req.type, it, itemID);
		}
		if (ctrl == PLAYERBAG_ENCHASE) {
			return attachGem(a, req.type, it, itemID, targetSlot, syncType);
		}
		if (ctrl == PLAYERBAG_UN_EQUIP) {
			if (opType == BAG_UN_EQUIP_PET) {
				// back to the first free bag slot (PlayerBag.unequipItem); reply byte 3, short that slot
				if (it == null || it.type != SocialArea.ITEM_TYPE_PET || slot != POS_PET) {
					return GameServer.error(req.type, "你还没有出战的徒弟");
				}
				int to = World.freeBagSlot(a);
				if (to < 0) {
					return GameServer.error(req.type, "背包已满");
				}
				it.slot = (short) to;
				return new Frame(req.type).putByte(BAG_UN_EQUIP_PET).putShort(to);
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
	 * A disciple item (Item.isOnlyPetCanUse) used on the disciple out (GameWorld.doWorldUseItemAction):
	 * 重生石 gives it 30 more days of life (reply byte 14, long life left), 属性重置 makes it level 1 (and its
	 * attributes) with new aptitude and growths (reply byte 13, Item.fromBytes of the disciple item,
	 * MyPet.fromBytesDetail), the experience item its experience (reply byte 12, MsgHandler.parsePetReward,
	 * Item.fromBytes of the disciple item): each time it reaches the level's maximum a level more, and its
	 * attributes raised by its growths; the 精力 item its 精力, up to the maximum (reply byte 18, short 精力).
	 */
	private Frame useOnDisciple(World world, World.Actor a, int type, int opType, World.Item it, World.Item pet) {
		int id = opType == BAG_PET_AGE ? PET_AGE : opType == BAG_PET_RESET ? PET_RESET : opType == BAG_PET_EXP ? PET_EXP
				: PET_ENERGY;
		if (it == null || it.id != id) {
			return GameServer.error(type, "背包里没有这件物品");
		}
		if (pet == null || pet.type != SocialArea.ITEM_TYPE_PET || pet.slot != POS_PET) {
			return GameServer.error(type, "你还没有选择出战的徒弟!");
		}
		if (--it.quantity <= 0) {
			a.bag.remove(it);
		}
		SocialArea.Disciple d = SocialArea.disciple(pet);
		Frame r = new Frame(type).putByte(opType);
		if (opType == BAG_PET_AGE) {
			d.lifeEnd = Math.max(d.lifeEnd, System.currentTimeMillis()) + DISCIPLE_LIFE;
			return r.putLong(d.lifeEnd - System.currentTimeMillis());
		}
		if (opType == BAG_PET_ENERGY) {
			d.energy = (short) Math.min(SocialArea.Disciple.ENERGY_MAX, d.energy + it.heal);
			return r.putShort(d.energy);
		}
		if (opType == BAG_PET_EXP) {
			d.exp += it.heal;
			while (d.exp >= 100 * d.level) {
				d.exp -= 100 * d.level++;
				d.str += d.strgrow;
				d.con += d.congrow;
				d.dex += d.dexgrow;
			}
			world.writeItem(r.putInt(it.heal).putByte(d.level).putInt(d.exp).putInt(100 * d.level), pet);
			return r;
		}
		d.level = 1;
		d.exp = 0;
		d.str = d.con = d.dex = 5;
		d.inti = world.random.nextInt(100);
		d.strgrow = 1 + world.random.nextInt(9);
		d.congrow = 1 + world.random.nextInt(9);
		d.dexgrow = 1 + world.random.nextInt(9);
		world.writeItem(r, pet);
		return SocialArea.writeDisciple(r, pet);
	}

	/**
	 * Player.fromBytesByAttr with the equipped items counted (World.writeAttr's values plus the equipment's
	 * attack, defence and hp, and the strength of a running buff); sets the actor's hpMax to it.
	 */
	static void writeAttr(Frame f, World.Actor a, int level) {
		int def = 0;
		int hp = 0;
		int atkMin = 0;
		int atkMax = 0;
		int atkTime = 1;
		for (World.Item it : a.bag) {
			if (it.slot <= EQUIP_END && it.equip != null) {
				Equip e = it.equip;
				def += e.def + e.def * e.stars / 10;
				hp += e.hpMax;
				if (isWeapon(it)) {
					atkMin += e.atkMin + e.atkMin * e.stars / 10;
					atkMax += e.atkMax + e.atkMax * e.stars / 10;
					atkTime = Math.max(1, it.equip.atkTime);
				}
			}
		}
		int str = a.str + equipPower(a, POWERS[0])
				+ (a.buff == POWERS[0] && a.buffEnd > System.currentTimeMillis() ? a.buffValue : 0);
		int con = a.con + equipPower(a, POWERS[1]);
		int dex = a.dex + equipPower(a, POWERS[2]);
		a.hpMax = World.hpMax(con) + hp;
		a.hp = Math.min(a.hp, a.hpMax);
		f.putByte(level).putInt(a.hpMax);
		f.putInt(3 * dex);
		f.putInt(5 + str + atkMin).putInt(10 + str + atkMax).putByte(atkTime);
		f.putInt(3 * con + def).putInt(dex).putInt(80 + dex);
		f.putShort(5 + dex / 5);
		for (int i = 0; i < 8; i++) {
			f.putInt(0);
		}
		if (level >= 2) {
			f.putShort(3 * con + def).putShort(5 + dex / 5).putShort(0).putShort(0).putShort(0);
		}
	}

	/** What the equipped items' gems and identified powers add to a power (Define.POWER_*). */
	static int equipPower(World.Actor a, int power) {
		int sum = 0;
		for (World.Item it : a.bag) {
			Equip e = it.equip;
			if (it.slot <= EQUIP_END && e != null) {
				sum += (e.attachPower == power ? e.attachValue : 0) + (e.power1 == power ? e.value1 : 0)
						+ (e.power2 == power ? e.value2 : 0);
			}
		}
		return sum;
	}

	/** Takes one scroll of kind id from the bag; its slot, or -1 when there is none. */
	private static int useScroll(World.Actor a, int id) {
		for (World.Item it : a.bag) {
			if (it.id == id && it.equip == null && it.slot >= BAG_START) {
				it.quantity--;
				if (it.quantity <= 0) {
					a.bag.remove(it);
				}
				return it.slot;
			}
		}
		return -1;
	}

	/**
	 * Identifying (GameWorld.doItemIdentify_1, draw 2: the result is put on the item at once): reply byte 5,
	 * byte 2, byte scrolls used (1), short their slot, int their id, short slot, int item id, then four power
	 * pairs (Item.fromIdentifyPowerBytes: two powers, two bind powers).
	 */
	private Frame identify(World.Actor a, int type, World.Item it, int itemID) {
		if (it == null || it.id != itemID || it.equip == null || (it.equip.status & STATUS_CAN_IDENTIFY) == 0) {
			return GameServer.error(type, "该物品不能鉴定");
		}
		if (it.slot <= EQUIP_END) {
			return GameServer.error(type, "解除装备后才可进行鉴定!");
		}
		int scrollSlot = useScroll(a, IDENTIFY_SCROLL);
		if (scrollSlot < 0) {
			return GameServer.error(type, "背包里没有鉴定卷轴");
		}
		java.util.Random rnd = new java.util.Random();
		// an item identified before keeps its powers until the player takes the new ones (12015): isDraw 0, the
		// choice; else they are written at once (isDraw 2)
		Equip e = it.equip;
		Equip got = e.power1 != 0 ? new Equip() : e;
		got.power1 = (short) POWERS[rnd.nextInt(POWERS.length)];
		got.value1 = (short) (1 + rnd.nextInt(5));
		got.power2 = (short) POWERS[rnd.nextInt(POWERS.length)];
		got.value2 = (short) (1 + rnd.nextInt(3));
		if (got != e) {
			identified.put(a.id, new Object[] { it, got });
		}
		Frame r = new Frame(type).putByte(PLAYERBAG_CHECKUP).putByte(got == e ? 2 : 0).putByte(1).putShort(scrollSlot)
				.putInt(IDENTIFY_SCROLL);
		r.putShort(it.slot).putInt(it.id);
		r.putByte(got.power1).putShort(got.value1).putByte(got.power2).putShort(got.value2);
		return r.putByte(0).putShort(0).putByte(0).putShort(0);
	}

	/**
	 * Setting a gem (GameWorld.doItemAttach_2): reply byte 6, short the value added, byte gems set, byte their
	 * power, short their value, byte gems used (1), short the gem's slot, int its id, Player.fromBytesByAttr.
	 */
	private Frame attachGem(World.Actor a, int type, World.Item it, int itemID, short gemSlot, int syncType) {
		World.Item gem = World.bagItem(a, gemSlot);
		if (it == null || it.id != itemID || it.equip == null || it.type == ITEM_TYPE_GEM) {
			return GameServer.error(type, "该物品不能镶嵌宝石");
		}
		Equip e = it.equip;
		if (gem == null || gem.type != ITEM_TYPE_GEM || gem.equip == null || gemSlot < BAG_START) {
			return GameServer.error(type, "背包里没有这颗宝石");
		}
		if (e.attachDone >= e.attachCount) {
			return GameServer.error(type, "该装备已镶满宝石");
		}
		if (e.attachDone > 0 && e.attachPower != gem.equip.power1) {
			return GameServer.error(type, "只能镶嵌同一种宝石");
		}
		e.attachDone++;
		e.attachPower = gem.equip.power1;
		e.attachValue += gem.equip.value1;
		gem.quantity--;
		if (gem.quantity <= 0) {
			a.bag.remove(gem);
		}
		Frame r = new Frame(type).putByte(PLAYERBAG_ENCHASE).putShort(gem.equip.value1).putByte(e.attachDone)
				.putByte(e.attachPower).putShort(e.attachValue);
		r.putByte(1).putShort(gemSlot).putInt(gem.id);
		writeAttr(r, a, syncType == 2 ? 2 : 1);
		return r;
	}

	private static SkillDef skillDef(int id) {
		for (SkillDef k : SKILLS) {
			if (k.id == id) {
				return k;
			}
		}
		return null;
	}

	/** Player.fromSkillData of the actor's skills: byte count, each byte 1 (learned), Skill.fromBytes, byte 0. */
	static void writeSkills(Frame f, World.Actor a) {
		f.putByte(a.skills.size());
		for (Map.Entry<Integer, Integer> e : a.skills.entrySet()) {
			f.putByte(1);
			writeSkill(f, skillDef(e.getKey()), e.getValue());
			f.putByte(0);
		}
	}

	/** Skill.fromBytes at a level (its power grows with the level). */
	private static void writeSkill(Frame f, SkillDef k, int level) {
		f.putInt(k.id).putString(k.name).putByte(level).putByte(k.type).putByte(k.weapon).putByte(k.area)
				.putByte(k.target).putBoolean(true);
		f.putShort(k.type == 2 ? World.POWER_HP : 1).putShort(k.type == 2 ? 30 * level : 5 * level).putShort(0)
				.putShort(0).putString(k.desc);
	}

	/** Skill.fromShopBytes: the skill, then short sp, byte job (0 any), byte level needed, int money1..3. */
	private static void writeShopSkill(Frame f, SkillDef k, int level) {
		writeSkill(f, k, level);
		f.putShort(k.sp * level).putByte(0).putByte(k.reqLevel).putInt(k.money1 * level).putInt(0).putInt(0);
	}

	/** Mercenary.STATE_REST, STATE_FIGHT */
	static final int GUARD_REST = 0;
	static final int GUARD_FIGHT = 1;

	private List<Hired> guards(World.Actor a) {
		List<Hired> list = guards.get(a.id);
		if (list == null) {
			list = new ArrayList<Hired>();
			guards.put(a.id, list);
		}
		return list;
	}

	private Hired hired(World.Actor a, int id) {
		for (Hired h : guards(a)) {
			if (h.id == id) {
				return h;
			}
		}
		return null;
	}

	/**
	 * Mercenary.fromBytes: int id, String name, byte level, int icon, byte fight type, byte strength, int hp, int
	 * hpMax, byte state, long ms left, int money1..3 (the hire price, in the shop), int hire minutes, String info,
	 * byte immunity, five shown shorts, boolean follower (none).
	 */
	private static void writeGuard(Frame f, GuardDef g, int id, int state, long left, boolean shop) {
		f.putInt(id).putString(g.name).putByte(g.level).putInt(g.icon).putByte(g.fightType).putByte(100);
		f.putInt(g.hpMax).putInt(g.hpMax).putByte(state).putLong(left);
		f.putInt(shop ? g.money1 : 0).putInt(0).putInt(0).putInt(g.minutes).putString(g.info);
		f.putByte(0).putShort(g.hpMax / 50).putShort(5).putShort(0).putShort(0).putShort(0);
		f.putBoolean(false);
	}

	/** The gems set in an item, one World.Item each (kind of the shop's gem of that power). */
	private static List<World.Item> gemsOf(World world, World.Item it) {
		List<World.Item> gems = new ArrayList<World.Item>();
		World.Item kind = null;
		for (World.Item g : world.shops.get(SHOP_EQUIP).goods) {
			if (g.type == ITEM_TYPE_GEM && g.equip.power1 == it.equip.attachPower) {
				kind = g;
			}
		}
		for (int i = 0; kind != null && i < it.equip.attachDone; i++) {
			gems.add(World.copy(kind, 0, 1));
		}
		return gems;
	}

	/**
	 * GameWorld.doItemCombin_3 {short shop, int good id, short material slot, int its id, byte money type, int
	 * cost}: int money1, money2, money3 after it, byte items taken (each int id, short slot, byte quantity),
	 * byte result (0 a new item, 2 new powers to keep or not), the item (Item.fromBytes); for 2 then the four
	 * power pairs offered (Item.setCombinAttribute) and String skill.
	 */
	private Frame combine(World.Actor a, Frame req) throws IOException {
		short shop = req.getShort();
		int goodId = req.getInt();
		short slot = req.getShort();
		int itemID = req.getInt();
		Recipe rc = null;
		for (Recipe x : RECIPES) {
			if (x.shop == shop && x.goodId == goodId) {
				rc = x;
			}
		}
		World.Item it = World.bagItem(a, slot);
		if (rc == null) {
			return GameServer.error(req.type, "没有这个合成配方");
		}
		if (it == null || it.id != itemID || it.id != rc.material || it.equip == null || slot < BAG_START) {
			return GameServer.error(req.type, "背包里缺少合成材料");
		}
		if (a.money1 < rc.money1) {
			return GameServer.error(req.type, "银两不足");
		}
		a.money1 -= rc.money1;
		Frame r = new Frame(req.type).putInt(a.money1).putInt(a.money2).putInt(a.money3);
		if (rc.product != null) {
			a.bag.remove(it);
			World.Item made = World.copy(rc.product, slot, 1);
			a.bag.add(made);
			r.putByte(1).putInt(it.id).putShort(slot).putByte(1);
			r.putByte(0);
			writeEquip(r, made);
			return r;
		}
		java.util.Random rnd = new java.util.Random();
		Equip offer = new Equip();
		offer.power1 = (short) POWERS[rnd.nextInt(POWERS.length)];
		offer.value1 = (short) (2 + rnd.nextInt(6));
		offer.power2 = (short) POWERS[rnd.nextInt(POWERS.length)];
		offer.value2 = (short) (1 + rnd.nextInt(4));
		pending.put(a.id, new Object[] { it, offer });
		r.putByte(0).putByte(2);
		writeEquip(r, it);
		r.putByte(offer.power1).putShort(offer.value1).putByte(offer.power2).putShort(offer.value2);
		return r.putByte(0).putShort(0).putByte(0).putShort(0).putString("");
	}
}
