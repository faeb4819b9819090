package gameserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in (stands in for the game's servers): fights and the social requests around
 * them. Fights against a map's monsters (World.Npc.battle names the group) and duels are computed whole here from
 * both sides' attributes, round by round, and sent as com.hz.battle.Battle.fromBytes reads them; the fights stay
 * kept for watching, saving and playing again (a winner's beaten monsters count for its kill missions). Teams
 * live here too (nearby players and teams, a team's members),
 * the trading house (goods on sale, the players' shops, purchase orders: the house itself buys 金创药) and the
 * photo albums. The player stalls (12007-12012) are not served: the client no longer opens them.
 *
 * <p>Answered codes: 12516 battle ask (a group that needs more fighters puts the asker in its waiting list),
 * 12517 stop waiting, 12518 call for help, 12501 fight alone now, 12512 duel, 12508 watch another's fight, 12513
 * play a fight again, 12514 save a fight, 12515 saved fights; 10524 nearby players, 10525 nearby teams, 10526 a
 * team's members, 13532 another player and its equipment, 13501 invite to the team, 13502 join a team, 13507
 * leave the team; 13533 flying to a friend (uses up a 传送石 from the bag; the druggist sells them), 13539
 * wedding the other of a two-person team (the client's level rule is not kept: a new actor could never wed),
 * 13538 flying to the partner, 13540 divorce (月老 in the village offers wedding and divorce); trading house
 * 13516 find goods, 13517 buy, 13518 put on sale, 13519 take back, 13520 own goods, 13524 own purchase orders,
 * 13525 purchase orders, 13526 supply an order, 13527 supply a bag item to the best orders (a quote first),
 * 13543 the players' shops, 13546 a shop's goods; photo albums 11020 (upload, checked at once: it must be an
 * image; an album; a photo; the albums or an album's comments), 11015 delete a photo, 11016/11018 thumbs up or
 * down / love (once each), 11017 comment; 小翠's album holds a photo from the start. Disciples: 书院先生 sells one
 * (a bag item) and the items used on it (ItemsArea.useOnDisciple); 15512 its details or attributes, 14005 the
 * skills it may learn, 14004 it learns one (spending 精力), all from the disciple's state (level, attributes with
 * the points added, 精力, skills learned).
 */
class SocialArea implements Area {

	static final int CG_SCENE_SHOW_TEXT = 10509;
	static final int CG_SCENE_MAP_PLAYERS = 10524;
	static final int CG_SCENE_MAP_TEAMS = 10525;
	static final int CG_SCENE_MAP_TEAM_PLAYERS = 10526;
	static final int CG_FIGHT_ENTER_BATTLE = 12501;
	static final int CG_FIGHT_SEE_IN = 12508;
	static final int CG_FIGHT_SINGLE_PK_ONLINE = 12512;
	static final int CG_FIGHT_REPORT = 12513;
	static final int CG_FIGHT_COLLECTION = 12514;
	static final int CG_FIGHT_REPORT_LIST = 12515;
	static final int CG_FIGHT_MONSTER_ASK = 12516;
	static final int CG_FIGHT_CANCEL_WAIT = 12517;
	static final int CG_FIGHT_MONSTER_HELP = 12518;
	static final int CG_FIGHT_MONSTER_ASK_MEMBER = 12519;
	static final int CG_ACTOR_SEE = 13532;
	static final int CG_TEAM_INVITE = 13501;
	static final int CG_TEAM_JOIN = 13502;
	static final int CG_TEAM_LEAVE_SELF = 13507;
	static final int CG_RELATION_FLY = 13533;
	/** the 传送石's item id */
	static final short FLY_STONE = 401;
	static final int CG_PET_INFO = 15512;
	static final int CG_PET_SKILLS = 14005;
	static final int CG_SKILL_ACTOR_LEARN = 14004;
	/** the disciples' shop (书院先生) and its disciple, an item of Define.ITEM_TYPE_PET */
	static final short SHOP_DISCIPLES = 7;
	static final byte ITEM_TYPE_PET = 20;
	static final int CG_PARTNER_FLY = 13538;
	static final int CG_RELATION_PARTNER_ADD = 13539;
	static final int CG_RELATION_PARTNER_DELETE = 13540;
	static final int CG_EXCHANGE_FIND_SELLGOODS = 13516;
	static final int CG_EXCHANGE_BUY_SELLGOODS = 13517;
	static final int CG_EXCHANGE_SUBMIT_SELLGOODS = 13518;
	static final int CG_EXCHANGE_RETRIEVE_SELLGOODS = 13519;
	static final int CG_EXCHANGE_MY_SELLGOODS = 13520;
	static final int CG_EXCHANGE_MY_PURCHASEGOODS = 13524;
	static final int CG_EXCHANGE_FIND_PURCHASEGOODS = 13525;
	static final int CG_EXCHANGE_PROVIDE_PURCHASEGOODS = 13526;
	static final int CG_EXCHANGE_AUTOPROVIDE_PURCHASEGOODS = 13527;
	static final int CG_EXCHANGE_PLAYER_SHOPS = 13543;
	static final int CG_EXCHANGE_NEXT_SHOP = 13546;
	static final int CG_BAG_CLEAN = 12003;
	static final int CG_ALBUMS_PHOTO_DELETE = 11015;
	static final int CG_ALBUMS_COMMENT_SIMPLE = 11016;
	static final int CG_ALBUMS_COMMENT_WORD = 11017;
	static final int CG_ALBUMS_LOVE = 11018;
	static final int CG_ALBUMS_LIST = 11020;
	/** CG_ALBUMS_LIST's kinds (ProtocolDefine.PHOTO_*) */
	static final int PHOTO_UPLOAD = 1;
	static final int PHOTO_LIST = 3;
	static final int PHOTO_DETAIL = 4;
	static final int PHOTO_COMMENT_LIST = 5;
	/** Photo.STATUS_OK: checked, shown to others (the stand-in checks an upload at once) */
	static final byte PHOTO_OK = 1;
	static final int PHOTOS_MAX = 8;
	/** the player whose album holds a photo from the start */
	static final String SITTER = "小翠";
	static final int COMMENT_MAX = 50;
	static final short SERVICE_ALBUMS = 21031;
	/** Define.SHOP_MARRY and the divorce after it (GameWorld.doSpecialShop: doPartnerApply, doPartnerDel) */
	static final short SERVICE_WEDDING = 10017;
	static final short SERVICE_DIVORCE = 10018;
	static final int CG_SYSTEM_REFRESH_MONEY1 = 23061;
	/** Client services an NPC can offer (UIAction.doMenuButton): the trading house, the photo albums. */
	static final short SERVICE_TRADING_HOUSE = 21029;
	/** Goods stay on sale, and purchase orders stand, this many minutes. */
	static final int SALE_MINUTES = 48 * 60;
	static final int LOTS_MAX = 10;

	/** ProtocolDefine.SHOW_TEXT_PROMPT / _PROMPT_FOR_TEAM */
	static final int SHOW_TEXT_PROMPT = 5;
	static final int SHOW_TEXT_PROMPT_FOR_TEAM = 7;
	/** Player setting bit of 手动组队 (GameWorld.doTeamSetting_2): join only on one's own request. */
	static final int SETTING_TEAM_BY_HAND = 2048;
	static final int TEAM_MAX = 5;
	static final int SAVED_MAX = 10;
	static final int KEPT_FIGHTS = 100;
	static final int ROUND_MAX = 30;
	/** Battle.battleType */
	static final byte TYPE_MONSTER = 0;
	static final byte TYPE_DUEL = 1;
	static final byte TYPE_REPLAY = 3;
	/** Model.TYPE_MONSTER / TYPE_PLAYER */
	static final byte MODEL_MONSTER = 1;
	static final byte MODEL_PLAYER = 3;
	/** Battle.ACTION_ATTACK, ACTION_ITEM, HIT_*, RESULT_* */
	static final byte ACTION_ATTACK = 1;
	static final byte ACTION_ITEM = 3;
	static final byte HIT_CRITICAL = 1;
	static final byte HIT_DODGE = 2;
	static final byte HIT_DEAD = 8;
	static final byte RESULT_LOSE = 0;
	static final byte RESULT_WIN = 1;

	/** A kind of monster: name, level, icon, hp, attack min/max, defence, dodge, hit, critical %, exp, copper. */
	static class MonsterDef {
		final String name;
		final int level, icon, hp, atkMin, atkMax, def, dodge, hit, crit, exp, money;

		MonsterDef(String name, int level, int icon, int hp, int atkMin, int atkMax, int def, int dodge, int hit,
				int crit, int exp, int money) {
			this.name = name;
			this.level = level;
			this.icon = icon;
			this.hp = hp;
			this.atkMin = atkMin;
			this.atkMax = atkMax;
			this.def = def;
			this.dodge = dodge;
			this.hit = hit;
			this.crit = crit;
			this.exp = exp;
			this.money = money;
		}
	}

	/** A fight group: its monsters, the fighters it takes to start, the chance in % of a potion per winner. */
	static class GroupDef {
		MonsterDef[] monsters;
		int need;
		int dropChance;
	}

	/** One fighter of a fight, with the values it started with. */
	static class Fighter {
		int id;
		String name;
		byte model;
		int side;
		int slot;
		byte sex, job, level;
		int icon;
		int hp, hpMax, atkMin, atkMax, def, dodge, hit, crit;
		int left;
	}

	/** One deed: who, what (ACTION_*, the text shown: the item used), whom, the hp change and the HIT_* flags. */
	static class Deed {
		int actor, target, change;
		byte action = ACTION_ATTACK;
		String text = "";
		byte flags;
	}

	/** A fight, whole: fighters (sides 0 and 1), rounds of deeds, the winning side, rewards by actor id. */
	static class Fight {
		long id;
		byte type;
		final List<Fighter> fighters = new ArrayList<Fighter>();
		final List<List<Deed>> rounds = new ArrayList<List<Deed>>();
		int winner;
		long endTime;
		final Map<Integer, int[]> rewards = new HashMap<Integer, int[]>();
		final Map<Integer, World.Item> drops = new HashMap<Integer, World.Item>();

		Fighter fighter(int id) {
			for (Fighter f : fighters) {
				if (f.id == id) {
					return f;
				}
			}
			return null;
		}
	}

	private final Map<Integer, GroupDef> groups = new HashMap<Integer, GroupDef>();
	private final Map<Long, Fight> fights = new LinkedHashMap<Long, Fight>();
	/** Saved fights by actor: {fight id, name} rows. */
	private final Map<Integer, List<Object[]>> saved = new HashMap<Integer, List<Object[]>>();
	/** The last fight of each actor. */
	private final Map<Integer, Long> lastFight = new HashMap<Integer, Long>();
	/** Waiting lists by "map:group": actor ids in the order they came. */
	private final Map<String, List<Integer>> waiting = new HashMap<String, List<Integer>>();
	/** Teams by leader id: members, the leader first. */
	private final Map<Integer, List<Integer>> teams = new LinkedHashMap<Integer, List<Integer>>();
	private long nextFightID = 1;
	/** Goods on sale in the trading house, oldest first. */
	private final List<Lot> lots = new ArrayList<Lot>();
	/** Standing purchase orders (owner 0: the house's own). */
	private final List<Order> orders = new ArrayList<Order>();
	/** Goods each seller sold. */
	private final Map<Integer, Integer> trades = new HashMap<Integer, Integer>();
	private long nextGoodsID = 1;
	/** Photo albums by owner. */
	private final Map<Integer, Album> albums = new LinkedHashMap<Integer, Album>();
	private int nextPhotoID = 1;

	SocialArea() {
		MonsterDef wolf = new MonsterDef("野狼", 2, 4002, 60, 6, 10, 2, 5, 85, 5, 15, 8);
		MonsterDef bandit = new MonsterDef("山贼", 3, 4003, 90, 8, 13, 3, 5, 85, 5, 25, 15);
		MonsterDef chief = new MonsterDef("山贼头目", 5, 4003, 260, 14, 22, 6, 8, 90, 10, 80, 60);
		addGroup(1, 1, 30, wolf, wolf);
		addGroup(2, 2, 60, chief, bandit, bandit);
		Order house = new Order();
		house.id = nextGoodsID++;
		house.item = World.potion(-1, 200);
		house.money3 = 6;
		house.since = System.currentTimeMillis();
		orders.add(house);
	}

	/**
	 * Puts the trading house's keeper in the first map (called once by World while it builds the maps), and
	 * the house's own standing order: it buys 金创药.
	 */
	static void furnish(World world) {
		World.MapDef village = world.maps.values().iterator().next();
		World.addServiceNpc(village, 50921, "交易所掌柜", 3, 11, 4005, "买卖货物、收购订单，都在交易所。",
				SERVICE_TRADING_HOUSE, "交易所", 10903, "交易平台");
		World.addServiceNpc(village, 50922, "画师", 9, 13, 4006, "各位侠士的相册都在我这里，可看可评。", SERVICE_ALBUMS, "相册");
		World.ShopDef disciples = new World.ShopDef();
		disciples.id = SHOP_DISCIPLES;
		World.Item boy = World.potion(0, 1);
		boy.id = 1; // the client knows a disciple item by no id of its own (Item.fromBytesAtts2)
		boy.type = ITEM_TYPE_PET;
		boy.name = "书童";
		boy.info = "收为徒弟，随你习武";
		boy.price = 100;
		boy.heal = 0;
		disciples.goods.add(boy);
		disciples.goods.add(ItemsArea.discipleItem(ItemsArea.PET_AGE, "重生石", "出战徒弟的寿命延长30天", 50));
		disciples.goods.add(ItemsArea.discipleItem(ItemsArea.PET_RESET, "属性重置", "出战徒弟回到1级，悟性与成长重新生成", 80));
		World.Item pill = World.drug(ItemsArea.PET_EXP, 24, "徒弟经验丹", "出战徒弟的经验增加", 30, 100);
		pill.power = ItemsArea.POWER_PET_ADD_EXP;
		disciples.goods.add(pill);
		World.Item tea = World.drug(ItemsArea.PET_ENERGY, 24, "精力茶", "出战徒弟的精力恢复", 20, 50);
		tea.power = ItemsArea.POWER_ENERGY;
		disciples.goods.add(tea);
		world.shops.put(disciples.id, disciples);
		World.addServiceNpc(village, 50924, "书院先生", 20, 7, 1100, "这书童天资聪颖，可收为徒弟。", SHOP_DISCIPLES, "收徒");
		World.addServiceNpc(village, 50923, "月老", 14, 13, 1100, "千里姻缘一线牵。", SERVICE_WEDDING, "结婚",
				SERVICE_DIVORCE, "离婚");
		// the druggist (shop 1) also sells the 传送石 a flight to a friend uses up
		world.shops.get((short) 1).goods.add(World.drug(FLY_STONE, 24, "传送石", "飞到好友身边", 20, 0));
	}

	private void addGroup(int id, int need, int dropChance, MonsterDef... monsters) {
		GroupDef g = new GroupDef();
		g.monsters = monsters;
		g.need = need;
		g.dropChance = dropChance;
		groups.put(id, g);
	}

	public Frame answer(World world, World.Actor a, Frame req) throws IOException {
		switch (req.type) {
		case CG_FIGHT_MONSTER_ASK:
			return ask(world, a, req.getShort(), req.getByte());
		case CG_FIGHT_CANCEL_WAIT:
			stopWaiting(world, a.id);
			return new Frame(req.type);
		case CG_FIGHT_MONSTER_HELP:
			return help(world, a, req);
		case CG_FIGHT_ENTER_BATTLE: {
			// fight alone (with the own team here) now: the fight is the reply
			int group = req.getInt();
			World.Npc npc = monsterHere(world, a, group, -1);
			if (npc == null) {
				return GameServer.error(req.type, "这里没有可挑战的怪物");
			}
			List<World.Actor> party = partyHere(world, a);
			for (World.Actor m : party) {
				stopWaiting(world, m.id);
			}
			Fight f = fightMonsters(world, party, groups.get(group));
			for (World.Actor m : party) {
				if (m != a) {
					push(world, m.id, writeFight(new Frame(CG_FIGHT_ENTER_BATTLE), world, f, 0, m.id, f.type));
				}
			}
			return writeFight(new Frame(req.type), world, f, 0, a.id, f.type);
		}
		case CG_FIGHT_SINGLE_PK_ONLINE:
			return duel(world, a, req);
		case CG_FIGHT_SEE_IN: {
			World.Actor t = world.actors.get(req.getInt());
			Long id = t == null ? null : lastFight.get(t.id);
			Fight f = id == null ? null : fights.get(id);
			if (f == null || !world.online.contains(t.id) || f.endTime < System.currentTimeMillis()) {
				return GameServer.error(req.type, "对方不在战斗中");
			}
			push(world, a.id, writeFight(new Frame(CG_FIGHT_REPORT), world, f, f.fighter(t.id).side, -1, TYPE_REPLAY));
			return new Frame(req.type);
		}
		case CG_FIGHT_REPORT: {
			// a saved fight played again: long fight id, byte type (2 a saved one), int whose list
			long id = req.getLong();
			req.getByte();
			int owner = req.getInt();
			Fight f = fights.get(id);
			if (f == null || (findSaved(owner, id) == null && f.fighter(a.id) == null)) {
				return GameServer.error(req.type, "战斗记录已不存在");
			}
			Fighter own = f.fighter(owner);
			return writeFight(new Frame(req.type), world, f, own == null ? 0 : own.side, -1, TYPE_REPLAY);
		}
		case CG_FIGHT_COLLECTION: {
			String name = req.getString().trim();
			long id = req.getLong();
			Fight f = fights.get(id);
			List<Object[]> list = savedOf(a.id);
			if (f == null || f.fighter(a.id) == null) {
				return GameServer.error(req.type, "战斗记录已不存在");
			}
			if (name.length() == 0 || name.length() > 10) {
				return GameServer.error(req.type, "名称须为1到10个字");
			}
			if (findSaved(a.id, id) != null) {
				return GameServer.error(req.type, "这场战斗已保存过");
			}
			if (list.size() >= SAVED_MAX) {
				return GameServer.error(req.type, "最多保存" + SAVED_MAX + "场战斗");
			}
			list.add(new Object[] { Long.valueOf(id), name });
			return new Frame(req.type);
		}
		case CG_FIGHT_REPORT_LIST: {
			// GameWorld.doBattleSaveGetList (no result byte): arena money2, kept money2, money1, kept money1
			// (no arena here), byte count of saved fights, each long id and String name
			List<Object[]> list = savedOf(a.id);
			Frame r = new Frame(req.type).putInt(0).putInt(0).putInt(0).putInt(0).putByte(list.size());
			for (Object[] row : list) {
				r.putLong(((Long) row[0]).longValue()).putString((String) row[1]);
			}
			return r;
		}
		case CG_SCENE_MAP_PLAYERS:
			return nearPlayers(world, a, req);
		case CG_ACTOR_SEE: {
			// another player: Player.fromBytes, then its equipment as PlayerBag.fromBytes, int its leader (0 none)
			World.Actor t = world.actors.get(req.getInt());
			if (t == null) {
				return GameServer.error(req.type, "玩家不存在");
			}
			Frame r = new Frame(req.type);
			world.writePlayer(r, t);
			List<World.Item> worn = new ArrayList<World.Item>();
			for (World.Item it : t.bag) {
				if (it.slot < ItemsArea.BAG_START) {
					worn.add(it);
				}
			}
			r.putByte(24).putByte(12).putShort(worn.size());
			for (World.Item it : worn) {
				world.writeItem(r, it);
			}
			Integer leader = leaderOf(world, t.id);
			return r.putInt(leader == null ? 0 : leader);
		}
		case CG_SCENE_MAP_TEAMS:
			return nearTeams(world, a, req);
		case CG_SCENE_MAP_TEAM_PLAYERS:
			return teamMembers(world, req.getInt());
		case CG_TEAM_INVITE:
		case CG_TEAM_JOIN:
			return joinTeam(world, a, req);
		case CG_TEAM_LEAVE_SELF: {
			Integer leader = leaderOf(world, a.id);
			if (leader == null) {
				return GameServer.error(req.type, "你不在队伍中");
			}
			leave(world, a);
			return new Frame(req.type).putByte(0);
		}
		case CG_EXCHANGE_FIND_SELLGOODS:
		case CG_EXCHANGE_BUY_SELLGOODS:
		case CG_EXCHANGE_SUBMIT_SELLGOODS:
		case CG_EXCHANGE_RETRIEVE_SELLGOODS:
		case CG_EXCHANGE_MY_SELLGOODS:
		case CG_EXCHANGE_MY_PURCHASEGOODS:
		case CG_EXCHANGE_FIND_PURCHASEGOODS:
		case CG_EXCHANGE_PROVIDE_PURCHASEGOODS:
		case CG_EXCHANGE_AUTOPROVIDE_PURCHASEGOODS:
		case CG_EXCHANGE_PLAYER_SHOPS:
		case CG_EXCHANGE_NEXT_SHOP:
			return trade(world, a, req);
		case CG_ALBUMS_LIST:
		case CG_ALBUMS_PHOTO_DELETE:
		case CG_ALBUMS_COMMENT_SIMPLE:
		case CG_ALBUMS_LOVE:
		case CG_ALBUMS_COMMENT_WORD:
			return album(world, a, req);
		case CG_PET_INFO: {
			// MsgHandler.createPetGetAttribute {byte kind, int owner, short bag slot (-1 none: the first disciple)}:
			// kinds 0, 1, 3 the details (byte 0, MyPet.fromBytesDetail), the others its attributes
			// (Player.fromBytesByAttr)
			int kind = req.getByte();
			World.Actor owner = world.actors.get(req.getInt());
			short slot = req.getShort();
			World.Item pet = null;
			for (int i = 0; owner != null && i < owner.bag.size(); i++) {
				World.Item it = owner.bag.get(i);
				pet = pet == null && it.type == ITEM_TYPE_PET && (slot < 0 || it.slot == slot) ? it : pet;
			}
			if (pet == null) {
				return GameServer.error(req.type, "没有这个徒弟");
			}
			Frame r = new Frame(req.type);
			Disciple d = disciple(pet);
			if (kind != 0 && kind != 1 && kind != 3) {
				world.writeAttr(r, 2, d.attack(), d.con, d.dex);
				return r;
			}
			return writeDisciple(r.putByte(0), pet);
		}
		case CG_PET_SKILLS: {
			// GameWorld.getPetLearnSkillListForPlayer {byte disciple (its slot)}: byte 0, byte how many skills it
			// may know (one more each 10 levels), byte count, each Skill.fromBytes (of the next level to learn),
			// short 精力 it costs, byte job, byte level needed, byte max level
			World.Item pet = World.bagItem(a, req.getByte());
			if (pet == null || pet.type != ITEM_TYPE_PET) {
				return GameServer.error(req.type, "没有这个徒弟");
			}
			Disciple d = disciple(pet);
			int level = Math.min(Disciple.SKILL_MAX, d.skillLevel() + 1);
			Frame r = new Frame(req.type).putByte(0).putByte(1 + d.level / 10).putByte(1);
			writeDiscipleSkill(r, level);
			return r.putShort(Disciple.SKILL_ENERGY * level).putByte(0).putByte(1).putByte(Disciple.SKILL_MAX);
		}
		case CG_SKILL_ACTOR_LEARN: {
			// Skill.doLearnSkill {byte disciple (its slot), int skill}: byte 0, short 精力 left, Player.fromSkillData
			// (byte 1, byte 1 new / 2 raised, Skill.fromBytes, byte added level 0)
			World.Item pet = World.bagItem(a, req.getByte());
			if (pet == null || pet.type != ITEM_TYPE_PET) {
				return GameServer.error(req.type, "没有这个徒弟");
			}
			Disciple d = disciple(pet);
			int level = d.skillLevel();
			if (req.getInt() != Disciple.SKILL || level >= Disciple.SKILL_MAX) {
				return GameServer.error(req.type, "你的武功已经达到最高级,不需要继续学习。");
			}
			if (d.energy < Disciple.SKILL_ENERGY * (level + 1)) {
				return GameServer.error(req.type, "徒弟精力不足");
			}
			d.energy -= Disciple.SKILL_ENERGY * (level + 1);
			d.skills.put(Disciple.SKILL, level + 1);
			Frame r = new Frame(req.type).putByte(0).putShort(d.energy).putByte(1).putByte(level == 0 ? 1 : 2);
			writeDiscipleSkill(r, level + 1);
			return r.putByte(0);
		}
		case CG_RELATION_PARTNER_ADD: {
			// GameWorld.doPartnerAdd: byte 0, int partner id, String its name
			Integer leader = leaderOf(world, a.id);
			List<Integer> two = leader == null ? null : teams.get(leader);
			if (two == null || two.size() != 2) {
				return GameServer.error(req.type, "与结婚对象组成2人队伍后，才可申请结婚");
			}
			World.Actor o = world.actors.get(two.get(0) == a.id ? two.get(1) : two.get(0));
			if (a.partner >= 0 || o.partner >= 0) {
				return GameServer.error(req.type, "结婚的双方需均为未婚状态");
			}
			a.partner = o.id;
			o.partner = a.id;
			push(world, o.id, new Frame(CG_SCENE_SHOW_TEXT).putByte(SHOW_TEXT_PROMPT).putString(a.name + "与你结为伴侣"));
			return new Frame(req.type).putByte(0).putInt(o.id).putString(o.name);
		}
		case CG_PARTNER_FLY:
		case CG_RELATION_PARTNER_DELETE: {
			World.Actor o = world.actors.get(a.partner);
			if (o == null) {
				return GameServer.error(req.type, "你还没有结婚！");
			}
			if (req.type == CG_RELATION_PARTNER_DELETE) {
				a.partner = o.partner = -1;
				return new Frame(req.type).putByte(0);
			}
			if (!world.online.contains(o.id)) {
				return GameServer.error(req.type, "对方不在线");
			}
			// MsgHandler.processDataBlockFlagMsg: short map, byte gx, byte gy
			a.map = o.map;
			a.gx = o.gx;
			a.gy = o.gy;
			return new Frame(req.type).putShort(a.map).putByte(a.gx).putByte(a.gy);
		}
		case CG_RELATION_FLY: {
			// GameWorld's relation fly reads short slot of the 传送石 used (negative: String refusal)
			int id = req.getInt();
			World.Actor t = world.actors.get(id);
			Frame r = new Frame(req.type);
			if (t == null || !a.friends.contains(id)) {
				return r.putShort(-1).putString("对方不是你的好友");
			}
			if (!world.online.contains(id)) {
				return r.putShort(-1).putString("对方不在线");
			}
			World.Item stone = null;
			for (World.Item it : a.bag) {
				stone = it.id == FLY_STONE ? it : stone;
			}
			if (stone == null) {
				return r.putShort(-1).putString("背包中没有传送石");
			}
			r.putShort(stone.slot);
			if (--stone.quantity == 0) {
				a.bag.remove(stone);
			}
			// type 2: short map, byte gx, byte gy (the client enters the map anew when it is another)
			a.map = t.map;
			a.gx = t.gx;
			a.gy = t.gy;
			return r.putByte(2).putShort(a.map).putByte(a.gx).putByte(a.gy);
		}
		}
		return null;
	}

	// ------------------------------------------------------------------ monster fights

	/**
	 * GameWorld.processBattleAsk: byte result (negative: String; 0 the fight comes at once; 1 waiting: byte
	 * fighters still awaited, short people on the map, byte npc, short group).
	 */
	private Frame ask(World world, World.Actor a, short group, byte npcByte) throws IOException {
		Frame r = new Frame(CG_FIGHT_MONSTER_ASK);
		World.Npc npc = monsterHere(world, a, group, npcByte & 0xff);
		GroupDef g = groups.get((int) group);
		if (npc == null || g == null) {
			return r.putByte(-1).putString("这里没有可挑战的怪物");
		}
		List<World.Actor> party = partyHere(world, a);
		String key = a.map + ":" + group;
		List<Integer> list = waiting.get(key);
		if (list == null) {
			list = new ArrayList<Integer>();
			waiting.put(key, list);
		}
		for (World.Actor m : party) {
			stopWaiting(world, m.id);
			list.add(m.id);
		}
		List<World.Actor> ready = new ArrayList<World.Actor>();
		for (Integer id : list) {
			World.Actor m = world.actors.get(id);
			if (m != null && world.online.contains(id) && m.map == a.map) {
				ready.add(m);
			}
		}
		if (ready.size() >= g.need) {
			waiting.remove(key);
			Fight f = fightMonsters(world, ready, g);
			for (World.Actor m : ready) {
				push(world, m.id, writeFight(new Frame(CG_FIGHT_ENTER_BATTLE), world, f, 0, m.id, f.type));
			}
			return r.putByte(0);
		}
		int awaited = g.need - ready.size();
		int people = peopleOnMap(world, a).size() + 1;
		for (World.Actor m : ready) {
			if (!party.contains(m)) {
				push(world, m.id, new Frame(CG_FIGHT_MONSTER_ASK_MEMBER).putByte(0).putByte(awaited).putShort(people));
			}
		}
		return r.putByte(1).putByte(awaited).putShort(people).putByte(npcByte).putShort(group);
	}

	/**
	 * CG_FIGHT_Monster_Help {byte who (0 the players here, 1 friends), int group, int map, int npc}: the players
	 * here get the waiting box (and wait too), friends elsewhere a prompt.
	 */
	private Frame help(World world, World.Actor a, Frame req) throws IOException {
		byte who = req.getByte();
		int group = req.getInt();
		req.getInt();
		int npcID = req.getInt();
		String key = a.map + ":" + group;
		List<Integer> list = waiting.get(key);
		GroupDef g = groups.get(group);
		if (list != null && g != null && list.contains(a.id)) {
			List<World.Actor> called = new ArrayList<World.Actor>();
			if (who == 0) {
				called.addAll(peopleOnMap(world, a));
			} else {
				for (Integer id : a.friends) {
					World.Actor f = world.actors.get(id);
					if (f != null && world.online.contains(id)) {
						called.add(f);
					}
				}
			}
			World.MapDef map = world.maps.get(a.map);
			for (World.Actor c : called) {
				if (list.contains(c.id)) {
					continue;
				}
				if (c.map == a.map) {
					list.add(c.id);
					int awaited = Math.max(0, g.need - list.size());
					push(world, c.id, new Frame(CG_FIGHT_MONSTER_ASK).putByte(1).putByte(awaited)
							.putShort(peopleOnMap(world, c).size() + 1).putByte(npcID).putShort(group));
				} else {
					push(world, c.id, new Frame(CG_SCENE_SHOW_TEXT).putByte(SHOW_TEXT_PROMPT)
							.putString(a.name + "在" + map.name + "呼唤你协助战斗"));
				}
			}
		}
		return new Frame(req.type);
	}

	/** Takes the actor out of any waiting list; the others still waiting there learn how many are awaited. */
	private void stopWaiting(World world, int id) {
		for (Map.Entry<String, List<Integer>> e : waiting.entrySet()) {
			List<Integer> list = e.getValue();
			if (list.remove(Integer.valueOf(id))) {
				GroupDef g = groups.get(Integer.parseInt(e.getKey().substring(e.getKey().indexOf(':') + 1)));
				for (Integer o : list) {
					World.Actor m = world.actors.get(o);
					if (m != null) {
						push(world, o, new Frame(CG_FIGHT_MONSTER_ASK_MEMBER).putByte(0)
								.putByte(Math.max(0, g.need - list.size())).putShort(peopleOnMap(world, m).size() + 1));
					}
				}
			}
		}
	}

	/** The monster of this group on the actor's map (npcByte: the low byte of its id, -1 any). */
	private World.Npc monsterHere(World world, World.Actor a, int group, int npcByte) {
		for (World.Npc n : world.maps.get(a.map).npcs) {
			if (n.type == 1 && n.battle == group && (npcByte < 0 || (n.id & 0xff) == npcByte)) {
				return n;
			}
		}
		return null;
	}

	/** A fight of these actors (side 0) against the group's monsters; exp, copper and drops go to the winners. */
	private Fight fightMonsters(World world, List<World.Actor> party, GroupDef g) throws IOException {
		Fight f = newFight(TYPE_MONSTER);
		for (World.Actor m : party) {
			addActor(world, f, m, 0);
		}
		int n = 0;
		for (MonsterDef d : g.monsters) {
			Fighter x = new Fighter();
			x.id = 900001 + n;
			x.name = d.name;
			x.model = MODEL_MONSTER;
			x.side = 1;
			x.slot = n++;
			x.level = (byte) d.level;
			x.icon = d.icon;
			x.hp = x.hpMax = d.hp;
			x.atkMin = d.atkMin;
			x.atkMax = d.atkMax;
			x.def = d.def;
			x.dodge = d.dodge;
			x.hit = d.hit;
			x.crit = d.crit;
			f.fighters.add(x);
		}
		play(world, f);
		if (f.winner == 0) {
			int exp = 0;
			int money = 0;
			for (MonsterDef d : g.monsters) {
				exp += d.exp;
				money += d.money;
			}
			for (World.Actor m : party) {
				m.exp += exp;
				m.money3 += money;
				for (MonsterDef d : g.monsters) {
					world.countKills(m, d.icon);
				}
				f.rewards.put(m.id, new int[] { exp, money });
				if (world.random.nextInt(100) < g.dropChance) {
					World.Item drop = dropPotion(m);
					if (drop != null) {
						f.drops.put(m.id, drop);
					}
				}
			}
		}
		endFight(world, f, party);
		return f;
	}

	/** One 金创药 into the bag: onto a stack that has room, else a free slot; the piece added, or null. */
	private static World.Item dropPotion(World.Actor a) {
		for (World.Item it : a.bag) {
			if (it.slot >= 30 && it.id == 1 && it.quantity < 99) {
				it.quantity++;
				return World.copy(it, it.slot, 1);
			}
		}
		int slot = World.freeBagSlot(a);
		if (slot < 0) {
			return null;
		}
		World.Item it = World.potion(slot, 1);
		a.bag.add(it);
		return World.copy(it, slot, 1);
	}

	// ------------------------------------------------------------------ duels

	private Frame duel(World world, World.Actor a, Frame req) throws IOException {
		World.Actor t = world.actors.get(req.getInt());
		if (t == null || t == a || !world.online.contains(t.id) || t.map != a.map || t.area != a.area) {
			return GameServer.error(req.type, "对方不在附近");
		}
		long now = System.currentTimeMillis();
		for (World.Actor x : new World.Actor[] { a, t }) {
			Long id = lastFight.get(x.id);
			if (id != null && fights.containsKey(id) && fights.get(id).endTime > now) {
				return GameServer.error(req.type, (x == a ? "你" : "对方") + "正在战斗中");
			}
		}
		Fight f = newFight(TYPE_DUEL);
		addActor(world, f, a, 0);
		addActor(world, f, t, 1);
		play(world, f);
		List<World.Actor> both = new ArrayList<World.Actor>();
		both.add(a);
		both.add(t);
		endFight(world, f, both);
		push(world, a.id, writeFight(new Frame(CG_FIGHT_ENTER_BATTLE), world, f, 0, a.id, f.type));
		push(world, t.id, writeFight(new Frame(CG_FIGHT_ENTER_BATTLE), world, f, 1, t.id, f.type));
		return new Frame(req.type).putByte(0);
	}

	// ------------------------------------------------------------------ the fight itself

	private Fight newFight(byte type) {
		Fight f = new Fight();
		f.id = nextFightID++;
		f.type = type;
		return f;
	}

	/** The actor as a fighter, with the combat values of its attributes and equipment (ItemsArea.writeAttr). */
	private static void addActor(World world, Fight f, World.Actor a, int side) throws IOException {
		Fighter x = new Fighter();
		x.id = a.id;
		x.name = a.name;
		x.model = MODEL_PLAYER;
		x.side = side;
		for (Fighter o : f.fighters) {
			x.slot += o.side == side ? 1 : 0;
		}
		x.sex = a.sex;
		x.job = a.job;
		x.level = a.level;
		x.icon = a.look;
		Frame attr = new Frame(0);
		ItemsArea.writeAttr(attr, a, 1);
		attr = Frame.read(new ByteArrayInputStream(attr.toBytes()));
		attr.getByte();
		x.hpMax = attr.getInt();
		attr.getInt();
		x.atkMin = attr.getInt();
		x.atkMax = Math.max(x.atkMin, attr.getInt());
		attr.getByte();
		x.def = attr.getInt();
		x.dodge = attr.getInt();
		x.hit = attr.getInt();
		x.crit = attr.getShort();
		x.hp = Math.max(1, Math.min(a.hp, x.hpMax));
		f.fighters.add(x);
	}

	/**
	 * Plays the fight: each round every fighter still standing, quickest (dodge) first, strikes a foe still
	 * standing (hit against dodge, damage from attack less half the defence, critical hits double), or, a player
	 * below its auto-heal threshold, uses a healing item of its bag. A side with nobody standing loses; after
	 * ROUND_MAX rounds the side with the larger share of its hp left wins.
	 */
	private static void play(World world, Fight f) {
		for (Fighter x : f.fighters) {
			x.left = x.hp;
		}
		List<Fighter> order = new ArrayList<Fighter>(f.fighters);
		java.util.Collections.sort(order, new java.util.Comparator<Fighter>() {
			public int compare(Fighter p, Fighter q) {
				return q.dodge - p.dodge;
			}
		});
		f.winner = -1;
		List<World.Actor> healed = new ArrayList<World.Actor>();
		while (f.winner < 0 && f.rounds.size() < ROUND_MAX) {
			List<Deed> round = new ArrayList<Deed>();
			for (Fighter x : order) {
				if (x.left <= 0 || f.winner >= 0) {
					continue;
				}
				World.Actor a = x.model == MODEL_PLAYER ? world.actors.get(x.id) : null;
				World.Item drug = a == null || x.left * 100 >= a.adjustHP * x.hpMax ? null : healingItem(a);
				if (drug != null) {
					// below the auto-heal threshold (自动吃药血量) the turn uses a healing item of the bag
					Deed d = new Deed();
					d.actor = d.target = x.id;
					d.action = ACTION_ITEM;
					d.text = drug.name;
					d.change = Math.min(drug.heal, x.hpMax - x.left);
					x.left += d.change;
					if (--drug.quantity <= 0) {
						a.bag.remove(drug);
					}
					healed.add(a);
					round.add(d);
					continue;
				}
				List<Fighter> foes = standing(f, 1 - x.side);
				Fighter t = foes.get(world.random.nextInt(foes.size()));
				Deed d = new Deed();
				d.actor = x.id;
				d.target = t.id;
				int chance = Math.max(30, Math.min(95, x.hit - t.dodge));
				if (world.random.nextInt(100) >= chance) {
					d.flags = HIT_DODGE;
				} else {
					int dmg = x.atkMin + world.random.nextInt(x.atkMax - x.atkMin + 1) - t.def / 2;
					if (world.random.nextInt(100) < x.crit) {
						dmg *= 2;
						d.flags |= HIT_CRITICAL;
					}
					dmg = Math.max(1, Math.min(dmg, t.left));
					t.left -= dmg;
					d.change = -dmg;
					if (t.left <= 0) {
						d.flags |= HIT_DEAD;
					}
				}
				round.add(d);
				if (standing(f, t.side).isEmpty()) {
					f.winner = x.side;
				}
			}
			f.rounds.add(round);
		}
		for (World.Actor a : new java.util.HashSet<World.Actor>(healed)) {
			// the bag without the items used, before the rewards (the client adds those at the fight's end)
			CompeteArea.sync(world, a, true);
		}
		if (f.winner < 0) {
			f.winner = share(f, 0) >= share(f, 1) ? 0 : 1;
			if (f.type == TYPE_MONSTER) {
				f.winner = 1;
			}
		}
	}

	/** A bag item a fight may heal with (Item.isCanUse(CAN_USE_BATTLE): type 22 or 23, giving hp), or null. */
	private static World.Item healingItem(World.Actor a) {
		for (World.Item it : a.bag) {
			if (it.slot >= 30 && (it.type == 22 || it.type == 23) && it.power == World.POWER_HP && it.heal > 0) {
				return it;
			}
		}
		return null;
	}

	private static List<Fighter> standing(Fight f, int side) {
		List<Fighter> list = new ArrayList<Fighter>();
		for (Fighter x : f.fighters) {
			if (x.side == side && x.left > 0) {
				list.add(x);
			}
		}
		return list;
	}

	/** The side's hp left in thousandths of its hp at the start. */
	private static int share(Fight f, int side) {
		long left = 0;
		long all = 1;
		for (Fighter x : f.fighters) {
			if (x.side == side) {
				left += Math.max(0, x.left);
				all += x.hp;
			}
		}
		return (int) (left * 1000 / all);
	}

	/** Keeps the fight (for watching and saving) and the actors' hp at its end (at least 1, as the client). */
	private void endFight(World world, Fight f, List<World.Actor> actors) {
		// the client plays a deed in about three seconds
		int deeds = 0;
		for (List<Deed> round : f.rounds) {
			deeds += round.size();
		}
		f.endTime = System.currentTimeMillis() + 5000L + deeds * 3000L;
		fights.put(f.id, f);
		for (World.Actor a : actors) {
			Fighter x = f.fighter(a.id);
			a.hp = Math.max(1, x.left);
			a.fightEnd = f.endTime;
			lastFight.put(a.id, f.id);
			// UI 40's 胜场 (the share of fights won) and 杀敌 (the foes it struck down)
			a.wins += x.side == f.winner ? 1 : 0;
			a.losses += x.side == f.winner ? 0 : 1;
			for (List<Deed> round : f.rounds) {
				for (Deed d : round) {
					a.killCount += d.actor == a.id && (d.flags & HIT_DEAD) != 0 ? 1 : 0;
				}
			}
			if (x.side != f.winner) {
				// a lost fight breaks the worn equipment's gem settings (Item.STATUS_ATTACK_BROKEN, repaired by
				// 12019): the bag again
				for (World.Item it : a.bag) {
					if (it.slot <= ItemsArea.EQUIP_END && it.equip != null) {
						it.equip.status |= ItemsArea.STATUS_ATTACK_BROKEN;
					}
				}
				Frame bag = new Frame(CG_BAG_CLEAN);
				world.writeBag(bag, a);
				push(world, a.id, bag);
			}
		}
		// the oldest fights nobody saved and nobody fought last go first
		java.util.Iterator<Long> it = fights.keySet().iterator();
		while (fights.size() > KEPT_FIGHTS && it.hasNext()) {
			Long id = it.next();
			if (!isSaved(id) && !lastFight.containsValue(id)) {
				it.remove();
			}
		}
	}

	/**
	 * Battle.fromBytes, seen from side own: long id, byte type, the fighters (int id, String name, byte model
	 * type, byte side (0 own), byte slot, byte sex, byte job, byte level, int icon1, int hp, int hpMax), the
	 * rounds (byte count; each byte deeds, each int actor, byte action, short effect, String text, byte targets,
	 * each int target, int hp change, byte flags), byte result, int exp, int copper, byte items, Item.fromBytes
	 * each (the rewards of actor rewarded; -1 none).
	 */
	private static Frame writeFight(Frame r, World world, Fight f, int own, int rewarded, byte type) {
		r.putLong(f.id).putByte(type).putByte(f.fighters.size());
		for (Fighter x : f.fighters) {
			r.putInt(x.id).putString(x.name).putByte(x.model).putByte(x.side == own ? 0 : 1).putByte(x.slot);
			r.putByte(x.sex).putByte(x.job).putByte(x.level).putInt(x.icon).putInt(x.hp).putInt(x.hpMax);
		}
		r.putByte(f.rounds.size());
		for (List<Deed> round : f.rounds) {
			r.putByte(round.size());
			for (Deed d : round) {
				r.putInt(d.actor).putByte(d.action).putShort(0).putString(d.text).putByte(1);
				r.putInt(d.target).putInt(d.change).putByte(d.flags);
			}
		}
		int[] reward = type == TYPE_REPLAY ? null : f.rewards.get(rewarded);
		World.Item drop = type == TYPE_REPLAY ? null : f.drops.get(rewarded);
		r.putByte(f.winner == own ? RESULT_WIN : RESULT_LOSE);
		r.putInt(reward == null ? 0 : reward[0]).putInt(reward == null ? 0 : reward[1]);
		r.putByte(drop == null ? 0 : 1);
		if (drop != null) {
			world.writeItem(r, drop);
		}
		return r;
	}

	// ------------------------------------------------------------------ saved fights

	private List<Object[]> savedOf(int actor) {
		List<Object[]> list = saved.get(actor);
		if (list == null) {
			list = new ArrayList<Object[]>();
			saved.put(actor, list);
		}
		return list;
	}

	private Object[] findSaved(int actor, long id) {
		for (Object[] row : savedOf(actor)) {
			if (((Long) row[0]).longValue() == id) {
				return row;
			}
		}
		return null;
	}

	private boolean isSaved(Long id) {
		for (List<Object[]> list : saved.values()) {
			for (Object[] row : list) {
				if (row[0].equals(id)) {
					return true;
				}
			}
		}
		return false;
	}

	// ------------------------------------------------------------------ nearby players and teams

	/** The other actors in the game on the actor's map and line area. */
	private static List<World.Actor> peopleOnMap(World world, World.Actor a) {
		List<World.Actor> list = new ArrayList<World.Actor>();
		for (Integer id : world.online) {
			World.Actor o = world.actors.get(id);
			if (o != null && o != a && o.map == a.map && o.area == a.area) {
				list.add(o);
			}
		}
		return list;
	}

	/** The actor and its team's members on its map. */
	private List<World.Actor> partyHere(World world, World.Actor a) {
		List<World.Actor> list = new ArrayList<World.Actor>();
		list.add(a);
		Integer leader = leaderOf(world, a.id);
		if (leader != null) {
			for (Integer id : teams.get(leader)) {
				World.Actor m = world.actors.get(id);
				if (m != a && m.map == a.map && list.size() < 6) {
					list.add(m);
				}
			}
		}
		return list;
	}

	/**
	 * A disciple's state, kept on its bag item (from the first ask about it): level and experience, its attributes
	 * with the points added, 精力, the skills it learned, aptitude, growths and end of life.
	 */
	static class Disciple {
		/** the one skill a disciple learns here: 读书识字, up to level 5, 10 精力 a level */
		static final int SKILL = 9001;
		static final int SKILL_MAX = 5;
		static final int SKILL_ENERGY = 10;
		static final short ENERGY_MAX = 100;
		byte level = 1;
		int exp;
		short str = 5;
		short con = 5;
		short dex = 5;
		short energy = ENERGY_MAX;
		final Map<Integer, Integer> skills = new HashMap<Integer, Integer>();
		int inti = 60;
		int strgrow = 5;
		int congrow = 5;
		int dexgrow = 5;
		long lifeEnd = System.currentTimeMillis() + ItemsArea.DISCIPLE_LIFE;

		int skillLevel() {
			return skills.containsKey(SKILL) ? skills.get(SKILL) : 0;
		}

		/** what its attack is counted from (World.putAttack): 力 and 5 a level of 读书识字 */
		int attack() {
			return str + 5 * skillLevel();
		}
	}

	static Disciple disciple(World.Item pet) {
		if (pet.disciple == null) {
			pet.disciple = new Disciple();
		}
		return pet.disciple;
	}

	/**
	 * MyPet.fromBytesDetail: int id (its slot), String name, byte level, byte grade, int look, int hp, hpMax, exp,
	 * expMax, short str, con, dex, byte aptitude, three growths, short energy and its maximum, long life left,
	 * int attack min, max (Disciple.attack), byte weapon type, Player.fromSkillData (the skill it learned).
	 */
	static Frame writeDisciple(Frame r, World.Item pet) {
		Disciple d = disciple(pet);
		r.putInt(pet.slot).putString(pet.name).putByte(d.level).putByte(1).putInt(4006);
		r.putInt(World.hpMax(d.con)).putInt(World.hpMax(d.con)).putInt(d.exp).putInt(100 * d.level);
		r.putShort(d.str).putShort(d.con).putShort(d.dex).putByte(d.inti).putByte(d.strgrow).putByte(d.congrow)
				.putByte(d.dexgrow);
		r.putShort(d.energy).putShort(Disciple.ENERGY_MAX).putLong(d.lifeEnd - System.currentTimeMillis());
		World.putAttack(r, d.attack()).putByte(1).putByte(d.skillLevel() > 0 ? 1 : 0);
		if (d.skillLevel() > 0) {
			writeDiscipleSkill(r.putByte(1), d.skillLevel());
			r.putByte(0);
		}
		return r;
	}

	/** Skill.fromBytes of 读书识字 at that level: its attack rises 5 a level. */
	private static void writeDiscipleSkill(Frame r, int level) {
		r.putInt(Disciple.SKILL).putString("读书识字").putByte(level).putByte(1).putByte(0).putByte(0).putByte(0)
				.putBoolean(true);
		r.putShort(1).putShort(5 * level).putShort(0).putShort(0).putString("徒弟学会识字，攻击略增");
	}

	/**
	 * The leader of the actor's team, or null; members who left the game are dropped first (a team's next
	 * member leads when its leader left; one left alone is no team).
	 */
	Integer leaderOf(World world, int id) {
		for (Integer leader : new ArrayList<Integer>(teams.keySet())) {
			List<Integer> members = teams.get(leader);
			if (!members.contains(id)) {
				continue;
			}
			for (java.util.Iterator<Integer> it = members.iterator(); it.hasNext();) {
				if (!world.online.contains(it.next())) {
					it.remove();
				}
			}
			teams.remove(leader);
			if (members.size() < 2) {
				return null;
			}
			teams.put(members.get(0), members);
			return members.contains(id) ? members.get(0) : null;
		}
		return null;
	}

	/**
	 * Nearby players {short map, short start, short count}: short total, byte count, each int id, String name,
	 * String guild, byte level, byte job, int icon1..3, int mode, byte disciple level, int leader id (0 none),
	 * int country.
	 */
	private Frame nearPlayers(World world, World.Actor a, Frame req) throws IOException {
		req.getShort();
		int start = req.getShort();
		int count = req.getShort();
		List<World.Actor> people = peopleOnMap(world, a);
		Frame r = new Frame(req.type).putShort(people.size());
		List<World.Actor> page = page(people, start, count);
		r.putByte(page.size());
		for (World.Actor o : page) {
			Integer leader = leaderOf(world, o.id);
			r.putInt(o.id).putString(o.name).putString("").putByte(o.level).putByte(o.job);
			r.putInt(o.look).putInt(World.icon2(o)).putInt(0).putInt(0).putByte(0);
			r.putInt(leader == null ? 0 : leader.intValue()).putInt(0);
		}
		return r;
	}

	/**
	 * Nearby teams {short map, short start, short count}: short total, byte count, each (the leader) int id,
	 * String name, byte level, byte job, int icon1..3, byte members, int mode, byte disciple level.
	 */
	private Frame nearTeams(World world, World.Actor a, Frame req) throws IOException {
		req.getShort();
		int start = req.getShort();
		int count = req.getShort();
		List<World.Actor> leaders = new ArrayList<World.Actor>();
		List<World.Actor> here = peopleOnMap(world, a);
		here.add(a);
		for (World.Actor o : here) {
			Integer leader = leaderOf(world, o.id);
			if (leader != null && leader.intValue() == o.id) {
				leaders.add(o);
			}
		}
		Frame r = new Frame(req.type).putShort(leaders.size());
		List<World.Actor> page = page(leaders, start, count);
		r.putByte(page.size());
		for (World.Actor o : page) {
			r.putInt(o.id).putString(o.name).putByte(o.level).putByte(o.job);
			r.putInt(o.look).putInt(World.icon2(o)).putInt(0).putByte(teams.get(o.id).size()).putInt(0).putByte(0);
		}
		return r;
	}

	private static List<World.Actor> page(List<World.Actor> list, int start, int count) {
		int from = Math.max(0, Math.min(start, list.size()));
		return list.subList(from, Math.max(from, Math.min(list.size(), from + Math.max(0, count))));
	}

	/**
	 * A team's members {int id of one of them}: byte result (negative: String), int leader id, byte count, each
	 * int id, byte model type, String name, byte level, int hp, int hpMax, byte job, int icon1..3, int mode,
	 * byte disciple level.
	 */
	private Frame teamMembers(World world, int id) {
		Frame r = new Frame(CG_SCENE_MAP_TEAM_PLAYERS);
		Integer leader = leaderOf(world, id);
		if (leader == null) {
			return r.putByte(-1).putString("没有队伍");
		}
		List<Integer> members = teams.get(leader);
		r.putByte(0).putInt(leader).putByte(members.size());
		for (Integer m : members) {
			World.Actor o = world.actors.get(m);
			r.putInt(o.id).putByte(MODEL_PLAYER).putString(o.name).putByte(o.level).putInt(o.hp).putInt(o.hpMax);
			r.putByte(o.job).putInt(o.look).putInt(World.icon2(o)).putInt(0).putInt(0).putByte(0);
		}
		return r;
	}

	/**
	 * 13501 {int id}: the other joins my team; 13502 {int id}: I join the other's team. Either one who set
	 * 手动组队 joins only on its own request (the other is told). Reply byte 0; refusals as errors.
	 */
	private Frame joinTeam(World world, World.Actor a, Frame req) throws IOException {
		World.Actor o = world.actors.get(req.getInt());
		boolean invite = req.type == CG_TEAM_INVITE;
		if (o == null || o == a || !world.online.contains(o.id) || o.area != a.area) {
			return GameServer.error(req.type, "对方不在线");
		}
		World.Actor joiner = invite ? o : a;
		World.Actor host = invite ? a : o;
		if (leaderOf(world, joiner.id) != null) {
			return GameServer.error(req.type, invite ? "对方已有队伍" : "你已有队伍，请先离开");
		}
		Integer leader = leaderOf(world, host.id);
		if (!invite && leader == null) {
			return GameServer.error(req.type, "对方没有队伍");
		}
		if (leader != null && teams.get(leader).size() >= TEAM_MAX) {
			return GameServer.error(req.type, "队伍已满");
		}
		if (invite && (o.setting & SETTING_TEAM_BY_HAND) != 0) {
			push(world, o.id, new Frame(CG_SCENE_SHOW_TEXT).putByte(SHOW_TEXT_PROMPT)
					.putString(a.name + "邀请你组队，可到附近玩家中申请入队"));
			return GameServer.error(req.type, "对方设为手动组队，已通知对方");
		}
		if (!invite && (world.actors.get(leader).setting & SETTING_TEAM_BY_HAND) != 0) {
			push(world, leader, new Frame(CG_SCENE_SHOW_TEXT).putByte(SHOW_TEXT_PROMPT)
					.putString(a.name + "想加入你的队伍，可到附近玩家中邀请"));
			return GameServer.error(req.type, "队长设为手动组队，已通知队长");
		}
		List<Integer> members;
		if (leader == null) {
			members = new ArrayList<Integer>();
			members.add(host.id);
			teams.put(host.id, members);
		} else {
			members = teams.get(leader);
		}
		members.add(joiner.id);
		for (Integer m : members) {
			if (m != joiner.id) {
				push(world, m, new Frame(CG_SCENE_SHOW_TEXT).putByte(SHOW_TEXT_PROMPT_FOR_TEAM)
						.putString(joiner.name + "加入了队伍"));
			}
		}
		if (invite) {
			push(world, joiner.id, new Frame(CG_SCENE_SHOW_TEXT).putByte(SHOW_TEXT_PROMPT_FOR_TEAM)
					.putString("你加入了" + host.name + "的队伍"));
		}
		return new Frame(req.type).putByte(0);
	}

	/** Takes the actor out of its team; the rest are told (the next leads if it led). */
	private void leave(World world, World.Actor a) {
		Integer leader = leaderOf(world, a.id);
		List<Integer> members = teams.remove(leader);
		members.remove(Integer.valueOf(a.id));
		if (members.size() >= 2) {
			teams.put(members.get(0), members);
		}
		for (Integer m : members) {
			push(world, m, new Frame(CG_SCENE_SHOW_TEXT).putByte(SHOW_TEXT_PROMPT_FOR_TEAM)
					.putString(members.size() >= 2 ? a.name + "离开了队伍" : "队伍已解散"));
		}
	}

	// ------------------------------------------------------------------ trading house

	/** Goods on sale: the item (out of the seller's bag) and the price of the whole lot. */
	static class Lot {
		long id;
		int owner;
		World.Item item;
		int money1, money3;
		long since;
	}

	/** A purchase order: the item wanted (quantity = still wanted), pieces bought, price of one piece. */
	static class Order {
		long id;
		int owner;
		World.Item item;
		int bought;
		int money1, money3;
		long since;
	}

	private Frame trade(World world, World.Actor a, Frame req) throws IOException {
		Frame r = new Frame(req.type);
		switch (req.type) {
		case CG_EXCHANGE_FIND_SELLGOODS: {
			// String name, byte type, byte level filter, byte grade (-1 any), short start, short count
			String name = req.getString().trim();
			int type = req.getByte();
			int level = req.getByte();
			int grade = req.getByte();
			int start = req.getShort();
			int count = req.getShort();
			List<Lot> found = new ArrayList<Lot>();
			for (Lot l : lots) {
				int lv = l.item.equip == null ? 1 : l.item.equip.reqLv;
				if (l.owner != a.id && l.item.name.contains(name) && (type <= 0 || goodsType(l.item) == type)
						&& (level <= 0 || (lv > (level - 1) * 10 && lv <= level * 10))
						&& (grade < 0 || (l.item.equip == null ? 0 : l.item.equip.grade) == grade)) {
					found.add(l);
				}
			}
			int from = Math.max(0, Math.min(start, found.size()));
			List<Lot> page = found.subList(from, Math.min(found.size(), from + Math.max(0, count)));
			r.putByte(0).putShort(found.size()).putByte(page.size());
			for (Lot l : page) {
				writeLot(r, world, l);
			}
			return r;
		}
		case CG_EXCHANGE_MY_SELLGOODS:
		case CG_EXCHANGE_NEXT_SHOP: {
			// (own goods) byte 0, byte count, goods; (a shop: int owner id) byte 0, String shop name, then the same
			int owner = req.type == CG_EXCHANGE_MY_SELLGOODS ? a.id : req.getInt();
			World.Actor o = world.actors.get(owner);
			List<Lot> own = lotsOf(owner);
			if (o == null) {
				return r.putByte(-1).putString("没有这家店铺");
			}
			r.putByte(0);
			if (req.type == CG_EXCHANGE_NEXT_SHOP) {
				r.putString(o.name + "的店铺");
			}
			r.putByte(own.size());
			for (Lot l : own) {
				writeLot(r, world, l);
			}
			return r;
		}
		case CG_EXCHANGE_PLAYER_SHOPS: {
			// byte sort (0 newest goods first, 1 most goods sold first), short start, short count: byte 0, short
			// total, byte count, each int owner id, String owner name, String shop name
			final int sort = req.getByte();
			int start = req.getShort();
			int count = req.getShort();
			final Map<Integer, Long> newest = new LinkedHashMap<Integer, Long>();
			for (Lot l : lots) {
				newest.put(l.owner, l.since);
			}
			List<Integer> owners = new ArrayList<Integer>(newest.keySet());
			java.util.Collections.sort(owners, new java.util.Comparator<Integer>() {
				public int compare(Integer p, Integer q) {
					if (sort == 1) {
						return soldBy(q) - soldBy(p);
					}
					return Long.valueOf(newest.get(q)).compareTo(newest.get(p));
				}
			});
			int from = Math.max(0, Math.min(start, owners.size()));
			List<Integer> page = owners.subList(from, Math.min(owners.size(), from + Math.max(0, count)));
			r.putByte(0).putShort(owners.size()).putByte(page.size());
			for (Integer id : page) {
				World.Actor o = world.actors.get(id);
				r.putInt(id).putString(o.name).putString(o.name + "的店铺");
			}
			return r;
		}
		case CG_EXCHANGE_SUBMIT_SELLGOODS: {
			// short slot, int item id, short quantity, int money1, int money3 (the whole lot): byte result
			short slot = req.getShort();
			int id = req.getInt();
			short quantity = req.getShort();
			int money1 = req.getInt();
			int money3 = req.getInt();
			World.Item it = World.bagItem(a, slot);
			if (it == null || it.id != id || slot < 30 || quantity <= 0 || quantity > it.quantity) {
				return r.putByte(-1).putString("背包中没有该物品");
			}
			if (isBound(it)) {
				return r.putByte(-1).putString("绑定的物品不能出售");
			}
			if (money1 < 0 || money3 < 0 || money1 + money3 <= 0) {
				return r.putByte(-1).putString("请输入价格！");
			}
			if (lotsOf(a.id).size() >= LOTS_MAX) {
				return r.putByte(-1).putString("最多同时挂售" + LOTS_MAX + "件货物");
			}
			Lot l = new Lot();
			l.id = nextGoodsID++;
			l.owner = a.id;
			l.item = World.copy(it, -1, quantity);
			l.money1 = money1;
			l.money3 = money3;
			l.since = System.currentTimeMillis();
			lots.add(l);
			it.quantity -= quantity;
			if (it.quantity <= 0) {
				a.bag.remove(it);
			}
			return r.putByte(0);
		}
		case CG_EXCHANGE_RETRIEVE_SELLGOODS: {
			// long goods id: byte result, Item.fromBytes (back in the bag)
			Lot l = findLot(req.getLong());
			if (l == null || l.owner != a.id) {
				return r.putByte(-1).putString("该货物已售出或已取回");
			}
			World.Item back = intoBag(a, l.item);
			if (back == null) {
				return r.putByte(-1).putString("背包已满");
			}
			lots.remove(l);
			r.putByte(0);
			world.writeItem(r, back);
			return r;
		}
		case CG_EXCHANGE_BUY_SELLGOODS: {
			// long goods id, byte quantity: byte result, int money1, money2, money3 (new totals), Item.fromBytes
			Lot l = findLot(req.getLong());
			int quantity = req.getByte();
			if (l == null) {
				return r.putByte(-1).putString("该货物已售出");
			}
			if (l.owner == a.id) {
				return r.putByte(-1).putString("不能购买自己的货物");
			}
			if (quantity <= 0 || quantity > l.item.quantity) {
				quantity = l.item.quantity;
			}
			int money1 = (int) ((long) l.money1 * quantity / l.item.quantity);
			int money3 = (int) ((long) l.money3 * quantity / l.item.quantity);
			if (a.money1 < money1 || a.money3 < money3) {
				return r.putByte(-1).putString("金钱不足");
			}
			World.Item bought = intoBag(a, World.copy(l.item, -1, quantity));
			if (bought == null) {
				return r.putByte(-1).putString("背包已满");
			}
			a.money1 -= money1;
			a.money3 -= money3;
			l.money1 -= money1;
			l.money3 -= money3;
			l.item.quantity -= quantity;
			if (l.item.quantity <= 0) {
				lots.remove(l);
			}
			World.Actor seller = world.actors.get(l.owner);
			seller.money1 += money1;
			seller.money3 += money3;
			trades.put(seller.id, soldBy(seller.id) + quantity);
			push(world, seller.id, new Frame(CG_SYSTEM_REFRESH_MONEY1).putInt(seller.money1).putInt(seller.money2)
					.putInt(seller.money3));
			push(world, seller.id, new Frame(CG_SCENE_SHOW_TEXT).putByte(SHOW_TEXT_PROMPT)
					.putString("你的" + l.item.name + "售出" + quantity + "个"));
			r.putByte(0).putInt(a.money1).putInt(a.money2).putInt(a.money3);
			world.writeItem(r, bought);
			return r;
		}
		case CG_EXCHANGE_FIND_PURCHASEGOODS:
		case CG_EXCHANGE_MY_PURCHASEGOODS: {
			// (byte type) byte 0, byte count, each the item's template, long id, short quantity (own: then short
			// bought), int money1, int money3 (a piece), short minutes left
			boolean mine = req.type == CG_EXCHANGE_MY_PURCHASEGOODS;
			int type = mine ? 0 : req.getByte();
			List<Order> list = new ArrayList<Order>();
			for (Order o : orders) {
				if (mine ? o.owner == a.id : o.owner != a.id && o.item.quantity > 0 && (type <= 0 || goodsType(o.item) == type)) {
					list.add(o);
				}
			}
			r.putByte(0).putByte(list.size());
			for (Order o : list) {
				world.writeItemTemplate(r, o.item);
				r.putLong(o.id).putShort(o.item.quantity);
				if (mine) {
					r.putShort(o.bought);
				}
				r.putInt(o.money1).putInt(o.money3).putShort(minutesLeft(o.since));
			}
			return r;
		}
		case CG_EXCHANGE_PROVIDE_PURCHASEGOODS: {
			// long order id, int quantity: supplied from the bag; the bag and money follow as pushes
			Order o = findOrder(req.getLong());
			int quantity = req.getInt();
			if (o == null || o.item.quantity <= 0 || o.owner == a.id) {
				return GameServer.error(req.type, "该订单已结束");
			}
			quantity = Math.min(quantity, o.item.quantity);
			if (quantity <= 0 || countSupply(a, o.item.id) < quantity) {
				return GameServer.error(req.type, "背包中" + o.item.name + "数量不足");
			}
			takeSupply(a, o.item.id, -1, quantity);
			int[] got = supply(world, o, quantity);
			a.money1 += got[0];
			a.money3 += got[1];
			Frame bag = new Frame(CG_BAG_CLEAN);
			world.writeBag(bag, a);
			push(world, a.id, bag);
			push(world, a.id, new Frame(CG_SYSTEM_REFRESH_MONEY1).putInt(a.money1).putInt(a.money2).putInt(a.money3));
			return r.putByte(0);
		}
		case CG_EXCHANGE_AUTOPROVIDE_PURCHASEGOODS: {
			// short slot, int item id, int quantity, byte n, n x int (the quote agreed: money1, money3, quantity):
			// byte 0 supplied / 1 a quote for all / 2 a quote for part, short quantity, int money1, int money3
			short slot = req.getShort();
			int id = req.getInt();
			int num = req.getInt();
			int[] agreed = new int[req.getByte()];
			for (int i = 0; i < agreed.length; i++) {
				agreed[i] = req.getInt();
			}
			World.Item it = World.bagItem(a, slot);
			if (it == null || it.id != id || slot < 30 || isBound(it)) {
				return GameServer.error(req.type, "该物品不能供应");
			}
			num = Math.min(num, it.quantity);
			List<Order> wanting = new ArrayList<Order>();
			for (Order o : orders) {
				if (o.owner != a.id && o.item.id == id && o.item.quantity > 0) {
					wanting.add(o);
				}
			}
			// the best price first
			java.util.Collections.sort(wanting, new java.util.Comparator<Order>() {
				public int compare(Order p, Order q) {
					return (q.money1 * 1000 + q.money3) - (p.money1 * 1000 + p.money3);
				}
			});
			int quantity = 0;
			int money1 = 0;
			int money3 = 0;
			for (Order o : wanting) {
				int n = Math.min(num - quantity, o.item.quantity);
				quantity += n;
				money1 += n * o.money1;
				money3 += n * o.money3;
			}
			if (quantity <= 0) {
				return GameServer.error(req.type, "没有收购" + it.name + "的订单");
			}
			if (agreed.length < 3 || agreed[0] != money1 || agreed[1] != money3 || agreed[2] != quantity) {
				return r.putByte(quantity == num ? 1 : 2).putShort(quantity).putInt(money1).putInt(money3);
			}
			takeSupply(a, id, slot, quantity);
			int left = quantity;
			for (Order o : wanting) {
				int n = Math.min(left, o.item.quantity);
				supply(world, o, n);
				left -= n;
			}
			a.money1 += money1;
			a.money3 += money3;
			return r.putByte(0).putShort(quantity).putInt(money1).putInt(money3);
		}
		}
		return null;
	}

	/** ShopItem.fromBytesGoodsItem: Item.fromBytes, long goods id, byte quantity, int money1, int money3, long minutes left. */
	private static void writeLot(Frame r, World world, Lot l) {
		world.writeItem(r, l.item);
		r.putLong(l.id).putByte(l.item.quantity).putInt(l.money1).putInt(l.money3).putLong(minutesLeft(l.since));
	}

	private static int minutesLeft(long since) {
		return (int) Math.max(0, SALE_MINUTES - (System.currentTimeMillis() - since) / 60000);
	}

	/** Goods.getGoodsType of an item (the kinds of Goods.purchaseTypeText). */
	private static int goodsType(World.Item it) {
		switch (it.type) {
		case 2:
			return 1;
		case 1:
			return 2;
		case 3:
		case 4:
		case 5:
		case 6:
			return it.type;
		case 15:
		case 16:
		case 17:
			return 8;
		case ItemsArea.ITEM_TYPE_GEM:
			return 9;
		case 25:
			return 10;
		case 21:
			return 11;
		default:
			return it.equip != null ? 7 : 10;
		}
	}

	private static boolean isBound(World.Item it) {
		return it.equip != null && (it.equip.status & ItemsArea.STATUS_BINDED) != 0;
	}

	private List<Lot> lotsOf(int owner) {
		List<Lot> list = new ArrayList<Lot>();
		for (Lot l : lots) {
			if (l.owner == owner) {
				list.add(l);
			}
		}
		return list;
	}

	private Lot findLot(long id) {
		for (Lot l : lots) {
			if (l.id == id) {
				return l;
			}
		}
		return null;
	}

	private Order findOrder(long id) {
		for (Order o : orders) {
			if (o.id == id) {
				return o;
			}
		}
		return null;
	}

	private int soldBy(int owner) {
		Integer n = trades.get(owner);
		return n == null ? 0 : n.intValue();
	}

	/** The pieces of an item kind in the bag (not equipped, not bound). */
	private static int countSupply(World.Actor a, int id) {
		int n = 0;
		for (World.Item it : a.bag) {
			if (it.id == id && it.slot >= 30 && !isBound(it)) {
				n += it.quantity;
			}
		}
		return n;
	}

	/** Takes quantity pieces of an item kind from the bag, from slot first (-1: any). */
	private static void takeSupply(World.Actor a, int id, int slot, int quantity) {
		List<World.Item> from = new ArrayList<World.Item>();
		World.Item first = World.bagItem(a, slot);
		if (first != null) {
			from.add(first);
		}
		for (World.Item it : a.bag) {
			if (it != first && it.id == id && it.slot >= 30 && !isBound(it)) {
				from.add(it);
			}
		}
		for (World.Item it : from) {
			int n = Math.min(quantity, it.quantity);
			it.quantity -= n;
			quantity -= n;
			if (it.quantity <= 0) {
				a.bag.remove(it);
			}
		}
	}

	/** Supplies quantity pieces to an order (the house's own keeps them); returns {money1, money3} paid. */
	private static int[] supply(World world, Order o, int quantity) {
		o.item.quantity -= quantity;
		o.bought += quantity;
		return new int[] { quantity * o.money1, quantity * o.money3 };
	}

	/** Puts an item into the bag: onto a stack of its kind with room, else a free slot; what went where, or null. */
	private static World.Item intoBag(World.Actor a, World.Item src) {
		if (src.equip == null) {
			for (World.Item it : a.bag) {
				if (it.slot >= 30 && it.id == src.id && it.equip == null && it.quantity + src.quantity <= 99) {
					it.quantity += src.quantity;
					return World.copy(src, it.slot, src.quantity);
				}
			}
		}
		int slot = World.freeBagSlot(a);
		if (slot < 0) {
			return null;
		}
		World.Item it = World.copy(src, slot, src.quantity);
		a.bag.add(it);
		return World.copy(it, slot, it.quantity);
	}

	// ------------------------------------------------------------------ photo albums

	/** One photo: its name, upload time and the image as uploaded. */
	static class Pic {
		int id;
		String name;
		long time;
		byte[] image;
	}

	/** A player's album: photos, the ids of who gave each rating (0 up, 1 down, 2 love), comments {id, text}. */
	static class Album {
		final List<Pic> photos = new ArrayList<Pic>();
		final List<List<Integer>> raters = new ArrayList<List<Integer>>();
		final List<Object[]> comments = new ArrayList<Object[]>();

		Album() {
			for (int i = 0; i < 3; i++) {
				raters.add(new ArrayList<Integer>());
			}
		}

		/** The album's counts: int thumbs up, int thumbs down, int loves, int comments. */
		void writeCounts(Frame r) {
			r.putInt(raters.get(0).size()).putInt(raters.get(1).size()).putInt(raters.get(2).size())
					.putInt(comments.size());
		}
	}

	private Album albumOf(int owner) {
		Album al = albums.get(owner);
		if (al == null) {
			al = new Album();
			albums.put(owner, al);
		}
		return al;
	}

	/** 小翠, the painter's model: a player whose album holds one photo from the start (a picture drawn here). */
	private void sitForPainter(World world) throws IOException {
		World.Actor sitter = world.createActor("", world.areas.get(0).id, SITTER, 1, 1, 1);
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = img.getGraphics();
		g.setColor(new java.awt.Color(0xC08040));
		g.fillOval(8, 8, 48, 48);
		g.dispose();
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(img, "png", out);
		Pic p = new Pic();
		p.id = nextPhotoID++;
		p.name = SITTER + "的画像";
		p.time = System.currentTimeMillis();
		p.image = out.toByteArray();
		albumOf(sitter.id).photos.add(p);
	}

	private Frame album(World world, World.Actor a, Frame req) throws IOException {
		if (world.findActorByName(SITTER) == null) {
			sitForPainter(world);
		}
		Frame r = new Frame(req.type);
		switch (req.type) {
		case CG_ALBUMS_LIST:
			break;
		case CG_ALBUMS_PHOTO_DELETE: {
			int id = req.getInt();
			Album al = albumOf(a.id);
			for (Pic p : al.photos) {
				if (p.id == id) {
					al.photos.remove(p);
					return r.putByte(0);
				}
			}
			return r.putByte(-1).putString("照片不存在");
		}
		case CG_ALBUMS_COMMENT_SIMPLE:
		case CG_ALBUMS_LOVE:
		case CG_ALBUMS_COMMENT_WORD: {
			// int owner, then byte kind (0 up, 1 down, 2 love) or String text: byte result, the four counts
			World.Actor owner = world.actors.get(req.getInt());
			if (owner == null || albumOf(owner.id).photos.isEmpty()) {
				return r.putByte(-1).putString("相册里还没有照片！");
			}
			if (owner == a) {
				return r.putByte(-1).putString("不能评价自己的相册");
			}
			Album al = albumOf(owner.id);
			if (req.type == CG_ALBUMS_COMMENT_WORD) {
				String text = req.getString().trim();
				if (text.length() == 0 || text.length() > COMMENT_MAX) {
					return r.putByte(-1).putString("评论须为1到" + COMMENT_MAX + "个字");
				}
				al.comments.add(new Object[] { Integer.valueOf(a.id), text });
			} else {
				int kind = req.type == CG_ALBUMS_LOVE ? 2 : Math.max(0, Math.min(1, (int) req.getByte()));
				List<Integer> who = al.raters.get(kind);
				if (who.contains(a.id)) {
					return r.putByte(-1).putString("你已评价过这本相册");
				}
				who.add(a.id);
			}
			r.putByte(0);
			al.writeCounts(r);
			return r;
		}
		}
		int kind = req.getShort();
		switch (kind) {
		case PHOTO_UPLOAD: {
			// bytes (the camera's JPEG), sent without waiting: the photo is checked (it must be an image) at once
			byte[] data = req.getBytes();
			Album al = albumOf(a.id);
			if (al.photos.size() >= PHOTOS_MAX) {
				return GameServer.error(req.type, "相册最多" + PHOTOS_MAX + "张照片");
			}
			if (data == null || javax.imageio.ImageIO.read(new ByteArrayInputStream(data)) == null) {
				return GameServer.error(req.type, "照片未通过审核");
			}
			Pic p = new Pic();
			p.id = nextPhotoID++;
			p.name = "照片" + p.id;
			p.time = System.currentTimeMillis();
			p.image = data;
			al.photos.add(p);
			return r.putByte(0);
		}
		case PHOTO_LIST: {
			// int owner: byte result, the four counts, byte count, each int id, String name, byte status, long
			// time, bytes image
			int owner = req.getInt();
			if (!world.actors.containsKey(owner)) {
				return r.putByte(-1).putString("没有这个玩家");
			}
			Album al = albumOf(owner);
			r.putByte(0);
			al.writeCounts(r);
			r.putByte(al.photos.size());
			for (Pic p : al.photos) {
				r.putInt(p.id).putString(p.name).putByte(PHOTO_OK).putLong(p.time).putBytes(p.image);
			}
			return r;
		}
		case PHOTO_DETAIL: {
			int id = req.getInt();
			for (Album al : albums.values()) {
				for (Pic p : al.photos) {
					if (p.id == id) {
						return r.putByte(0).putString(p.name).putByte(PHOTO_OK).putBytes(p.image);
					}
				}
			}
			return r.putByte(-1).putString("照片不存在");
		}
		case PHOTO_COMMENT_LIST: {
			// int owner (-1: the albums with photos shown), short start, short count: byte result, short total,
			// byte count, each int player id, String name, String text
			int owner = req.getInt();
			int start = req.getShort();
			int count = req.getShort();
			List<Object[]> rows = new ArrayList<Object[]>();
			if (owner == -1) {
				for (Map.Entry<Integer, Album> e : albums.entrySet()) {
					Album al = e.getValue();
					if (!al.photos.isEmpty()) {
						rows.add(new Object[] { e.getKey(), al.photos.size() + "张照片，" + al.raters.get(0).size() + "赞，"
								+ al.raters.get(2).size() + "人喜欢" });
					}
				}
			} else {
				rows.addAll(albumOf(owner).comments);
			}
			int from = Math.max(0, Math.min(start, rows.size()));
			List<Object[]> page = rows.subList(from, Math.min(rows.size(), from + Math.max(0, count)));
			r.putByte(0).putShort(rows.size()).putByte(page.size());
			for (Object[] row : page) {
				World.Actor o = world.actors.get(row[0]);
				r.putInt(o.id).putString(o.name).putString((String) row[1]);
			}
			return r;
		}
		}
		return null;
	}

	/** Queues a frame for an actor (GameServer sends it after the answer). */
	static void push(World world, int actor, Frame f) {
		List<Frame> list = world.pushes.get(actor);
		if (list == null) {
			list = new ArrayList<Frame>();
			world.pushes.put(actor, list);
		}
		list.add(f);
	}
}
