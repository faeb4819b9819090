/*
 * Routes each request first by its exact codes and then by code ranges (countries, city fight, war
 * map, escort, random box), and returns null for any other code. Every feature handler goes
 * through rec, which creates the actor's record on first use, clears the daily counters when the
 * day number changes and clears this week's arena points when day/7 changes. Replies begin with a
 * status byte: 0 for success, or -1 followed by the text shown to the player. Paged lists clamp
 * start and count to the list, so a request past the end gets an empty page. The records exist
 * only in this instance's maps.
 */
package gameserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in (stands in for the competition and reward servers of the game): arena,
 * hero ranking, tower, achievements, prayer, sweeps, activity helper lists and lucky draw, themed activities,
 * countries, city fight and war map armies. All state is kept here per actor (and per country); every answer
 * is computed from it, the fields in the order the client's model classes (com.hz.core.Arena, HeroRank,
 * TowerBattle, Achieve, Bless, CleanTasks, ActivityHelper, ActivityTheme, Country, CountryBuild,
 * CountryMission, CityFight, CityFightCountry, MapArmy) read them. The stand-in plays no battles: a challenge
 * is decided at once from both sides' strength; its outcome is told as a shown text, money and bag changes
 * the answer does not carry are pushed (money refresh, whole bag). Three NPCs of the first map offer the
 * services (furnish).
 *
 * <p>Answered codes: 18001/18002/18011 arena list, sparring match, challenge, ranking; 20001/20005/20007/20010/
 * 20012 hero ranking; 22001/22002/22003/22005 tower; 11023-11025 achievements; 17006-17008 prayer; 23030-23039
 * sweeps (of the missions the actor finished); 14536/14537 activity helper lists and finding the way; 23070-23072
 * lucky draw; 23074-23081 themed activities; 15001/15002/15004/15011-15013/15016/15020/15021/15023/15026-15028/
 * 15038/15100/15104 countries; 21001/21006-21012/21015/21017 city fight; 19002-19005 war map, 19007-19009/19011
 * its armies; 14508-14510 escort runs (of an escort mission taken, which ends with the run); 16006 gift codes
 * (the reward by mail); 17002/17005 a random box peeked, chosen (its round pushed as 17001 on an escort run's
 * first event, or its step before the last, and on a war map point taken; the druggist sells the peeking item).
 */
class CompeteArea implements Area {

	static final int CG_SCENE_SHOW_TEXT = 10509;
	static final byte SHOW_TEXT_INFO = 2;
	static final int CG_BAG_CLEAN = 12003;
	static final int CG_SYSTEM_REFRESH_MONEY1 = 23061;
	static final int CG_ACHIEVEMENT_GETINFO = 11023;
	static final int CG_ACHIEVEMENT_GETLIST = 11024;
	static final int CG_ACHIEVEMENT_GAINREWARD = 11025;
	static final int CG_ZG_LIST = 14536;
	static final int CG_ZG_FIND = 14537;
	static final int CG_BLESS_SHOW = 17006;
	static final int CG_BLESS_PLAYER_LIST = 17007;
	static final int CG_BLESS_RUNNING = 17008;
	static final int CG_ARENA_GETARENAINFO = 18001;
	static final int CG_ARENA_CHALLENGE = 18002;
	static final int CG_ARENA_GETRUNNINGRANK = 18011;
	static final int CG_HERORANK_ENTER = 20001;
	static final int CG_HERORANK_RANKLIST = 20005;
	static final int CG_HERORANK_RECORD = 20007;
	static final int CG_HERORANK_OPEN_NEW = 20010;
	static final int CG_HERORANK_FIGHT = 20012;
	static final int CG_TOWERBATTLE_ENTER = 22001;
	static final int CG_TOWERBATTLE_NORMAL = 22002;
	static final int CG_TOWERBATTLE_CHALLENGE_CONTINUOUS = 22003;
	static final int CG_TOWERBATTLE_RANK = 22005;
	static final int CG_CLEANTASKS_ENTER = 23030;
	static final int CG_CLEANTASKS_MISSION_VIEW = 23031;
	static final int CG_CLEANTASKS_SPEED_UP = 23033;
	static final int CG_CLEANTASKS_STOP = 23034;
	static final int CG_CLEANTASKS_ENTER_REWARD = 23035;
	static final int CG_CLEANTASKS_GET_NORMAL_REWARD = 23036;
	static final int CG_CLEANTASKS_GET_EXTRA_REWARD = 23037;
	static final int CG_CLEANTASKS_START = 23038;
	static final int CG_CLEANTASKS_START_ALL = 23039;
	static final int GC_TAKEAWARD_ENTER = 23070;
	static final int GC_TAKEAWARD_ARTICLE = 23071;
	static final int GC_TAKEAWARD_REFRESH = 23072;
	static final int GC_CONSUME_RANK_SHOW = 23074;
	static final int GC_CONSUME_RANK_GETAWARD = 23075;
	static final int GC_DAY_ACTIVITY_SHOW = 23076;
	static final int GC_DAY_ACTIVITY_GETAWARD = 23077;
	static final int GC_BILL_RETURN_SHOW = 23078;
	static final int GC_BILL_RETURN_GETAWARD = 23079;
	static final int GC_BIG_AWARD_SHOW = 23080;
	static final int GC_BIG_AWARD_SHOW_GETAWARD = 23081;

	static final int CG_SYSTEM_SPECIALCODE = 16006;
	/** Gift codes: the code, its mail's title, potions and money3 it gives (by mail); an actor takes each once. */
	static final Object[][] GIFT_CODES = { { "XINSHOU888", "新手礼包", 5, 200 }, { "HUODONG666", "活动礼包", 10, 500 } };
	static final int CG_TASK_ESCORT_START = 14508;
	static final int CG_TASK_ESCORT_CANCEL = 14509;
	static final int CG_TASK_ESCORT_MOVE = 14510;
	static final int CG_DRAW_CREATE = 17001;
	static final int CG_DRAW_SEE = 17002;
	static final int CG_DRAW_SELECT = 17005;
	/** The peeking item (UIHandler.updateRandomBoxUI counts ids 15 and 33). */
	static final short LENS = 15;
	static final int CG_COUNTRY_CREATE = 15001;
	static final int CG_COUNTRY_CHECK = 15002;
	static final int CG_COUNTRY_LIST = 15004;
	static final int CG_COUNTRY_APPLY = 15011;
	static final int CG_COUNTRY_APPLY_LIST = 15012;
	static final int CG_COUNTRY_APPLY_HANDLE = 15013;
	static final int CG_COUNTRY_PEOPLE_LIST = 15016;
	static final int CG_COUNTRY_BUILDING_UPGRADE = 15020;
	static final int CG_COUNTRY_BUILDING_REMOVE = 15021;
	static final int CG_COUNTRY_PEOPLE_DONATE = 15023;
	static final int CG_COUNTRY_GET_STORAGE_ITEM = 15026;
	static final int CG_COUNTRY_EXCHAGE_STORAGE_ITEM = 15027;
	static final int CG_COUNTRY_GET_MISSION = 15028;
	static final int CG_COUNTRY_GET_EXCHARGE_LIST = 15038;
	static final int CG_COUNTRY_STATIC_BUILDING_LIST = 15100;
	static final int CG_COUNTRY_BUILDING_MISSION_ACCEPT = 15104;
	static final int CG_WARMAP_ENTER = 19002;
	static final int CG_WARMAP_POINT = 19003;
	static final int CG_WARMAP_POINT_ENTER = 19004;
	static final int CG_WARMAP_POINT_FIGHT = 19005;
	static final int CG_WARMAP_ARMY_BUY_LIST = 19007;
	static final int CG_WARMAP_ARMY_BUY = 19008;
	static final int CG_WARMAP_ARMY_DROP = 19009;
	static final int CG_WARMAP_ARMY_LIST = 19011;
	static final int CG_CITYWAR_CITY_LIST = 21001;
	static final int CG_CITYWAR_BATTLE_COUNTRY_LIST = 21006;
	static final int CG_CITYWAR_BUY_ARMY_LIST = 21007;
	static final int CG_CITYWAR_MY_ARMY_LIST = 21008;
	static final int CG_CITYWAR_ARMY_BUY = 21009;
	static final int CG_CITYWAR_ARMY_DROP = 21010;
	static final int CG_CITYWAR_MESSAGE_LIST = 21011;
	static final int CG_CITYWAR_ATTACK_CITY = 21012;
	static final int CG_CITYWAR_VIEW_COUNTRY = 21015;
	static final int CG_CITYWAR_ARMY_CHOOSE = 21017;

	/** Money types of the client (Define): 8 money1 (元宝), 9 money2 (声望), 10 money3 (铜钱). */
	static final int MONEY1 = 8;
	static final int MONEY2 = 9;

	/** Challenges a day (arena sparring, hero ranking), prayers a day, minutes a swept mission takes. */
	static final int SPARS_A_DAY = 5;
	static final int HERO_FIGHTS_A_DAY = 10;
	static final int BLESS_A_DAY = 5;
	static final int SWEEP_MINUTES = 5;

	/** One side of the hero ranking and arena masters: an actor, or one of the ranking's own fighters. */
	static class Hero {
		int id;
		String name;
		byte level;
		byte job;
		byte sex;
		int score = 1000;
		int bestScore = 1000;
		int wins;
		int fights;
	}

	/** A fight record of the hero ranking: the other side, and whether the actor won. */
	static class Record {
		Hero other;
		boolean won;
	}

	/** An arena of the list (UI 51): level range, its master, fights held, pool and fee. */
	static class ArenaDef {
		int id;
		int moneyType;
		byte minLevel;
		byte maxLevel;
		Hero master;
		int fights;
		int pool;
		int fee;
	}

	/** What the competition and reward parts keep of one actor. */
	static class Rec {
		long day = -1;
		// arena
		int spars;
		int integral;
		long week = -1;
		int weekIntegral;
		int arenaFights;
		int defends;
		int challengesWon;
		// hero ranking
		int heroFights;
		final List<Record> records = new ArrayList<Record>();
		// tower
		int towerLevel = 1;
		int towerTop;
		String towerDate = "";
		// achievements taken
		final List<Integer> achieved = new ArrayList<Integer>();
		String title = "";
		// prayer
		int blessFree;
		int blessCount;
		int piety = -1;
		int lastPiety;
		// sweeps: chapter (map id) -> {start ms, missions swept, reward kind taken (0 none)}
		final Map<Short, long[]> sweeps = new HashMap<Short, long[]>();
		// lucky draw
		int draws;
		int[] pool;
		final List<Integer> drawn = new ArrayList<Integer>();
		String poolTime = "";
		// themed activities
		int spent;
		boolean rankAwardTaken;
		long dayAwardDay = -1;
		// country mission taken: {id, end ms}
		long[] countryMission;
		// war map points cleared, own war map armies {id, type}, end of the last purchase's cool-down
		final List<Integer> warCleared = new ArrayList<Integer>();
		final List<int[]> armies = new ArrayList<int[]>();
		long armyCool;
		// escort run: {mission id, step, steps, end ms}; runs today
		long[] escort;
		int escorts;
		// random box round (its kinds in the low 8 bits), its four boxes' items (null empty); the run given one
		int boxRound;
		World.Item[] boxes;
		long[] boxedRun;
	}

	/** A country: members (rank, books), applicants, treasury, resources, buildings and armies. */
	static class CountryRec {
		int id;
		String name;
		int king;
		final List<Integer> members = new ArrayList<Integer>();
		final Map<Integer, Integer> ranks = new HashMap<Integer, Integer>();
		final Map<Integer, Integer> books = new HashMap<Integer, Integer>();
		final List<Integer> applicants = new ArrayList<Integer>();
		int money1;
		int money3 = 1000;
		int wood = 200;
		int stone = 200;
		int iron = 100;
		final byte[] build = new byte[13];
		int wars;
		int warWins;
		/** armies: {id, type, chosen for the city fight (1)} */
		final List<int[]> armies = new ArrayList<int[]>();
	}

	/** A city of the city fight: its holder (0 none: bandits), the share held, defenders. */
	static class CityRec {
		int id;
		String name;
		int owner;
		int share = 100;
		int defend = 3;
	}

	private final Map<Integer, Rec> recs = new HashMap<Integer, Rec>();
	/** Gift codes taken: "actor id:code". */
	private final java.util.Set<String> codesTaken = new java.util.HashSet<String>();
	private final Map<Integer, Hero> heroes = new HashMap<Integer, Hero>();
	private final List<ArenaDef> arenas = new ArrayList<ArenaDef>();
	/** Past prayer winners: {name, piety, date}. */
	private final List<Object[]> blessWinners = new ArrayList<Object[]>();
	private long blessDay = -1;
	private final Map<Integer, CountryRec> countries = new java.util.LinkedHashMap<Integer, CountryRec>();
	private final Map<Integer, Integer> countryOf = new HashMap<Integer, Integer>();
	private final List<CityRec> cities = new ArrayList<CityRec>();
	/** City fight news: {city id, type (2: the city can be joined), text}. */
	private final List<Object[]> news = new ArrayList<Object[]>();
	private int nextCountry = 1;
	private int nextArmy = 1001;

	/**
	 * Puts the NPCs offering the competition, reward and country services in the first map (called once by
	 * World while it builds the maps).
	 */
	static void furnish(World world) {
		World.MapDef village = world.maps.values().iterator().next();
		World.addServiceNpc(village, 50911, "擂台使者", 4, 7, 1101, "擂台、英雄榜、爬塔，少侠可愿一试身手？", 10021, "切磋", 10022, "擂台", 10023, "擂台排行",
				10027, "英雄榜", 10902, "爬塔");
		World.addServiceNpc(village, 50912, "礼官", 18, 7, 1103, "勤修苦练，自有封赏。", 10025, "成就", 10026, "明王祈福", 21009, "活动助手",
				21071, "主题活动", 10007, "领取码");
		World.addServiceNpc(village, 50913, "国事官", 20, 11, 1104, "建国立业，攻城略地，皆可找我。", 10002, "建立国家", 10003, "国家任务", 10028, "城战", 10030,
				"攻打山贼营寨");
		// the druggist (shop 1) sells the random box's peeking item
		world.shops.get((short) 1).goods.add(World.drug(LENS, 22, "放大镜", "偷看随机宝箱里的物品", 20, 0));
	}

	/** Queues a frame for the actor (GameServer sends it after the answer). */
	static void push(World world, World.Actor a, Frame f) {
		SocialArea.push(world, a.id, f);
	}

	/** Tells the actor a fight's outcome: a text shown after the answer (CG_SCENE_SHOW_TEXT, SHOW_TEXT_INFO). */
	static void tell(World world, World.Actor a, String text) {
		push(world, a, new Frame(CG_SCENE_SHOW_TEXT).putByte(SHOW_TEXT_INFO).putString(text));
	}

	/**
	 * Sends the actor's money (CG_SYSTEM_REFRESH_MONEY1: int money1, money2, money3) and with bag the whole bag
	 * (CG_BAG_CLEAN, PlayerBag.fromBytes) after a change its answer does not carry.
	 */
	static void sync(World world, World.Actor a, boolean bag) {
		push(world, a, new Frame(CG_SYSTEM_REFRESH_MONEY1).putInt(a.money1).putInt(a.money2).putInt(a.money3));
		if (bag) {
			Frame f = new Frame(CG_BAG_CLEAN);
			world.writeBag(f, a);
			push(world, a, f);
		}
	}

	static long today() {
		return System.currentTimeMillis() / 86400000L;
	}

	static String date() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	private Rec rec(World world, World.Actor a) {
		Rec r = recs.get(a.id);
		if (r == null) {
			r = new Rec();
			recs.put(a.id, r);
		}
		long day = today();
		if (r.day != day) {
			r.day = day;
			r.spars = 0;
			r.escorts = 0;
			r.heroFights = 0;
			r.blessFree = 0;
			r.blessCount = 0;
		}
		if (r.week != day / 7) {
			r.week = day / 7;
			r.weekIntegral = 0;
		}
		return r;
	}

	/** A good gift code sends its reward by mail (reply boolean: a mail came); a wrong, empty or used one is refused. */
	private Frame giftCode(World world, World.Actor a, Frame req) throws IOException {
		String code = req.getString().trim().toUpperCase();
		for (Object[] g : GIFT_CODES) {
			if (g[0].equals(code)) {
				if (!codesTaken.add(a.id + ":" + code)) {
					return GameServer.error(req.type, "该领取码已经使用过了");
				}
				World.MailRec m = world.newMail(a.id, World.MAIL_LIST_PLAYER);
				m.title = (String) g[1];
				m.content = "领取码" + code + "的奖励，请收取附件。";
				m.fromName = "系统";
				m.toName = a.name;
				m.money3 = (Integer) g[3];
				m.items.add(World.potion(0, (Integer) g[2]));
				return new Frame(req.type).putBoolean(true);
			}
		}
		return GameServer.error(req.type, code.length() == 0 ? "请输入领取码" : "领取码错误");
	}

	private static Frame ok(Frame req) {
		return new Frame(req.type).putByte(0);
	}

	private static Frame refuse(Frame req, String text) {
		return new Frame(req.type).putByte(-1).putString(text);
	}

	/** Strength of a side in a fight decided at once. */
	static int power(int level, int str, int con, int dex) {
		return 20 * level + 3 * str + 2 * con + 2 * dex;
	}

	static int power(World.Actor a) {
		return power(a.level, a.str, a.con, a.dex);
	}

	static int power(Hero h) {
		return power(h.level, 5 + h.level, 5 + h.level, 5 + h.level);
	}

	/** Whether the side of power p beats the one of power q (chance p / (p + q)). */
	boolean wins(World world, int p, int q) {
		return world.random.nextInt(p + q) < p;
	}

	/**
	 * A granted reward (ActivityData.processRewardMsg): int exp gained, int money1, int money2, int money3
	 * (new totals), byte item count, each Item.fromBytes. The potions go into a free bag slot; null when the
	 * bag has none.
	 */
	static Frame grant(World world, World.Actor a, Frame r, int exp, int m1, int m2, int m3, int potions) {
		World.Item it = null;
		if (potions > 0) {
			int slot = World.freeBagSlot(a);
			if (slot < 0) {
				return null;
			}
			it = World.potion(slot, potions);
			a.bag.add(it);
		}
		int gained = Math.max(0, Math.min(exp, a.expMax - a.exp));
		a.exp += gained;
		a.money1 += m1;
		a.money2 += m2;
		a.money3 += m3;
		r.putInt(gained).putInt(a.money1).putInt(a.money2).putInt(a.money3);
		r.putByte(it == null ? 0 : 1);
		if (it != null) {
			world.writeItem(r, it);
		}
		return r;
	}

	/** Item.fromMissionBytes of potions: short id, byte quantity, String name, byte icon, byte grade. */
	static void putPotionInfo(Frame f, int quantity) {
		World.Item p = World.potion(0, quantity);
		f.putShort(p.id).putByte(quantity).putString(p.name).putByte(0).putByte(0);
	}

	public Frame answer(World world, World.Actor a, Frame req) throws IOException {
		switch (req.type) {
		case CG_SYSTEM_SPECIALCODE:
			return giftCode(world, a, req);
		case CG_ARENA_GETARENAINFO:
		case CG_ARENA_CHALLENGE:
		case CG_ARENA_GETRUNNINGRANK:
			return arena(world, a, req);
		case CG_HERORANK_ENTER:
		case CG_HERORANK_OPEN_NEW:
		case CG_HERORANK_RANKLIST:
		case CG_HERORANK_RECORD:
		case CG_HERORANK_FIGHT:
			return heroRank(world, a, req);
		case CG_TOWERBATTLE_ENTER:
		case CG_TOWERBATTLE_NORMAL:
		case CG_TOWERBATTLE_CHALLENGE_CONTINUOUS:
		case CG_TOWERBATTLE_RANK:
			return tower(world, a, req);
		case CG_ACHIEVEMENT_GETINFO:
		case CG_ACHIEVEMENT_GETLIST:
		case CG_ACHIEVEMENT_GAINREWARD:
			return achieve(world, a, req);
		case CG_BLESS_SHOW:
		case CG_BLESS_RUNNING:
		case CG_BLESS_PLAYER_LIST:
			return bless(world, a, req);
		case CG_CLEANTASKS_ENTER:
		case CG_CLEANTASKS_MISSION_VIEW:
		case CG_CLEANTASKS_SPEED_UP:
		case CG_CLEANTASKS_STOP:
		case CG_CLEANTASKS_ENTER_REWARD:
		case CG_CLEANTASKS_GET_NORMAL_REWARD:
		case CG_CLEANTASKS_GET_EXTRA_REWARD:
		case CG_CLEANTASKS_START:
		case CG_CLEANTASKS_START_ALL:
			return sweep(world, a, req);
		case CG_ZG_LIST:
		case CG_ZG_FIND:
		case GC_TAKEAWARD_ENTER:
		case GC_TAKEAWARD_ARTICLE:
		case GC_TAKEAWARD_REFRESH:
			return helper(world, a, req);
		case GC_CONSUME_RANK_SHOW:
		case GC_CONSUME_RANK_GETAWARD:
		case GC_DAY_ACTIVITY_SHOW:
		case GC_DAY_ACTIVITY_GETAWARD:
		case GC_BILL_RETURN_SHOW:
		case GC_BILL_RETURN_GETAWARD:
		case GC_BIG_AWARD_SHOW:
		case GC_BIG_AWARD_SHOW_GETAWARD:
			return theme(world, a, req);
		}
		if ((req.type >= CG_COUNTRY_CREATE && req.type <= CG_COUNTRY_GET_EXCHARGE_LIST)
				|| (req.type >= CG_COUNTRY_STATIC_BUILDING_LIST && req.type <= CG_COUNTRY_BUILDING_MISSION_ACCEPT)) {
			return country(world, a, req);
		}
		if (req.type >= CG_CITYWAR_CITY_LIST && req.type <= CG_CITYWAR_ARMY_CHOOSE) {
			return cityFight(world, a, req);
		}
		if (req.type >= CG_WARMAP_ENTER && req.type <= CG_WARMAP_ARMY_LIST) {
			return warMap(world, a, req);
		}
		if (req.type >= CG_TASK_ESCORT_START && req.type <= CG_TASK_ESCORT_MOVE) {
			return escort(world, a, req);
		}
		if (req.type == CG_DRAW_SEE || req.type == CG_DRAW_SELECT) {
			return randomBox(world, a, req);
		}
		return null;
	}

	// ============================================================================ heroes

	/** The ranking's own fighters, made once: eight of rising level and score. */
	private void seedHeroes(World world) {
		if (!heroes.isEmpty()) {
			return;
		}
		for (int i = 0; i < 8; i++) {
			Hero h = new Hero();
			h.id = 900001 + i;
			h.sex = (byte) (i % 2);
			h.name = world.randomName(h.sex);
			h.level = (byte) (1 + 2 * i);
			h.job = (byte) (i % 3);
			h.score = h.bestScore = 900 + 50 * i;
			heroes.put(h.id, h);
		}
	}

	/** The actor's side in the ranking, its figures following the actor. */
	private Hero hero(World world, World.Actor a) {
		seedHeroes(world);
		Hero h = heroes.get(a.id);
		if (h == null) {
			h = new Hero();
			h.id = a.id;
			heroes.put(a.id, h);
		}
		h.name = a.name;
		h.level = a.level;
		h.job = a.job;
		h.sex = a.sex;
		return h;
	}

	private int power(World world, Hero h) {
		World.Actor a = world.actors.get(h.id);
		return a != null ? power(a) : power(h);
	}

	/** All sides, best score first. */
	private List<Hero> ranking() {
		List<Hero> list = new ArrayList<Hero>(heroes.values());
		Collections.sort(list, new Comparator<Hero>() {
			public int compare(Hero x, Hero y) {
				return x.score != y.score ? y.score - x.score : x.id - y.id;
			}
		});
		return list;
	}

	/** Rank level 0-9 of a score. */
	static int rankLevel(int score) {
		return Math.max(0, Math.min(9, (score - 800) / 100));
	}

	/** HeroRank rank row: int id, String name, byte level, byte job, byte sex, int rank, String title id, byte win rate, int score. */
	private static void putRankRow(Frame f, Hero h, int rank) {
		f.putInt(h.id).putString(h.name).putByte(h.level).putByte(h.job).putByte(h.sex);
		f.putInt(rank).putString(String.valueOf(rankLevel(h.score)));
		f.putByte(h.fights == 0 ? 0 : h.wins * 100 / h.fights).putInt(h.score);
	}

	/** HeroRank list row: int id, String name, byte level, byte job, byte sex, int status, int rank, int score. */
	private static void putListRow(Frame f, Hero h, int status, int rank) {
		f.putInt(h.id).putString(h.name).putByte(h.level).putByte(h.job).putByte(h.sex);
		f.putInt(status).putInt(rank).putInt(h.score);
	}

	/** Decides a fight of two sides: scores move, both keep a record. */
	private boolean heroFight(World world, Hero me, Hero other) {
		boolean won = wins(world, power(world, me), power(world, other));
		Hero w = won ? me : other;
		Hero l = won ? other : me;
		w.score += 20;
		w.bestScore = Math.max(w.bestScore, w.score);
		w.wins++;
		w.fights++;
		l.score = Math.max(0, l.score - 10);
		l.fights++;
		for (Hero h : new Hero[] { me, other }) {
			Rec r = recs.get(h.id);
			if (r != null) {
				Record rec = new Record();
				rec.other = h == me ? other : me;
				rec.won = h == w;
				r.records.add(0, rec);
				while (r.records.size() > 20) {
					r.records.remove(r.records.size() - 1);
				}
			}
		}
		return won;
	}

	private Frame heroRank(World world, World.Actor a, Frame req) throws IOException {
		Rec rec = rec(world, a);
		Hero me = hero(world, a);
		List<Hero> rank = ranking();
		int left = Math.max(0, HERO_FIGHTS_A_DAY - rec.heroFights);
		switch (req.type) {
		case CG_HERORANK_ENTER: {
			int pos = rank.indexOf(me);
			Frame r = ok(req).putInt(pos + 1).putByte(me.fights == 0 ? 0 : me.wins * 100 / me.fights);
			r.putByte(rankLevel(me.score)).putInt(me.score).putInt(me.bestScore);
			long now = System.currentTimeMillis();
			r.putInt((int) ((86400000L - now % 86400000L) / 1000)).putByte(left);
			// to challenge for money 3: the three just above; money 2: the three above them; money 1: the top three
			int[][] ranges = { { pos - 3, pos }, { pos - 6, pos - 3 }, { 0, Math.min(3, Math.max(0, pos - 6)) } };
			for (int[] range : ranges) {
				int from = Math.max(0, range[0]);
				int to = Math.max(from, range[1]);
				r.putByte(to - from);
				for (int i = from; i < to; i++) {
					putListRow(r, rank.get(i), 0, i + 1);
				}
			}
			return r;
		}
		case CG_HERORANK_OPEN_NEW: {
			// pages of five among the others, starting with those ranked nearest above
			int page = req.getShort();
			List<Hero> others = new ArrayList<Hero>(rank);
			others.remove(me);
			int pos = rank.indexOf(me);
			int first = Math.max(0, pos - 5) + 5 * page;
			if (first >= others.size()) {
				first = Math.max(0, others.size() - 5);
			}
			int to = Math.min(others.size(), first + 5);
			Frame r = ok(req).putByte(left).putByte(to - first);
			for (int i = first; i < to; i++) {
				Hero h = others.get(i);
				putRankRow(r, h, rank.indexOf(h) + 1);
			}
			return r;
		}
		case CG_HERORANK_RANKLIST: {
			int page = Math.max(0, req.getShort());
			int from = Math.min(rank.size(), page * 10);
			int to = Math.min(rank.size(), from + 10);
			Frame r = ok(req).putByte(to - from);
			for (int i = from; i < to; i++) {
				putRankRow(r, rank.get(i), i + 1);
			}
			return r;
		}
		case CG_HERORANK_RECORD: {
			Frame r = ok(req).putByte(rec.records.size());
			for (Record x : rec.records) {
				putListRow(r, x.other, x.won ? 0 : 1, rank.indexOf(x.other) + 1);
			}
			return r;
		}
		case CG_HERORANK_FIGHT: {
			Hero other = heroes.get(req.getInt());
			if (other == null || other == me) {
				return refuse(req, "没有这个对手");
			}
			if (left <= 0) {
				return refuse(req, "今日挑战次数已用完！");
			}
			rec.heroFights++;
			boolean won = heroFight(world, me, other);
			tell(world, a, won ? "你战胜了" + other.name + "，积分+20" : "你败给了" + other.name + "，积分-10");
			return ok(req);
		}
		}
		return null;
	}

	// ============================================================================ arena

	private void seedArenas(World world) {
		if (!arenas.isEmpty()) {
			return;
		}
		seedHeroes(world);
		List<Hero> bots = ranking();
		int[] types = { MONEY1, MONEY2 };
		for (int t = 0; t < types.length; t++) {
			for (int i = 0; i < 3; i++) {
				ArenaDef d = new ArenaDef();
				d.id = 1 + t * 3 + i;
				d.moneyType = types[t];
				d.minLevel = (byte) (1 + 20 * i);
				d.maxLevel = (byte) (20 + 20 * i);
				d.master = bots.get((t * 3 + i) % bots.size());
				d.fee = 10 * (i + 1);
				d.pool = 10 * d.fee;
				arenas.add(d);
			}
		}
	}

	/** The master: String name, byte level, byte job, byte sex, int icon1, int icon2, int icon3. */
	private static void putMaster(Frame f, World world, String name, int level, int job, int sex) {
		World.Actor a = world.findActorByName(name);
		f.putString(name).putByte(level).putByte(job).putByte(sex);
		f.putInt(a == null ? 0 : a.look).putInt((job & 0xff) << 6).putInt(0);
	}

	/** The NPC on the actor's map offering shop id. */
	private static World.Npc npcWithShop(World world, World.Actor a, int shop) {
		World.MapDef m = world.maps.get(a.map);
		if (m != null) {
			for (World.Npc n : m.npcs) {
				for (Object[] s : n.shops) {
					if (((Short) s[0]).shortValue() == shop) {
						return n;
					}
				}
			}
		}
		return null;
	}

	private static int money(World.Actor a, int type) {
		return type == MONEY1 ? a.money1 : type == MONEY2 ? a.money2 : a.money3;
	}

	private static void addMoney(World.Actor a, int type, int n) {
		if (type == MONEY1) {
			a.money1 += n;
		} else if (type == MONEY2) {
			a.money2 += n;
		} else {
			a.money3 += n;
		}
	}

	private Frame arena(World world, World.Actor a, Frame req) throws IOException {
		seedArenas(world);
		Rec rec = rec(world, a);
		switch (req.type) {
		case CG_ARENA_GETARENAINFO: {
			short shop = req.getShort();
			int tab = req.getInt();
			if (tab == -1) {
				// the sparring match of the NPC keeping the shop
				World.Npc n = npcWithShop(world, a, shop);
				if (n == null) {
					return refuse(req, "这里没有切磋的对手");
				}
				Frame r = ok(req).putInt(shop);
				putMaster(r, world, n.name, a.level + 1, 0, 0);
				r.putInt(Math.max(0, SPARS_A_DAY - rec.spars)).putInt(rec.integral);
				r.putString("每日可切磋" + SPARS_A_DAY + "次，胜者积分+10，败者积分+2；胜者另得金创药一瓶。");
				r.putByte(1);
				putPotionInfo(r, 1);
				return r;
			}
			int type = tab == 5103 ? MONEY2 : MONEY1;
			List<ArenaDef> list = new ArrayList<ArenaDef>();
			for (ArenaDef d : arenas) {
				if (d.moneyType == type) {
					list.add(d);
				}
			}
			Frame r = ok(req).putByte(list.size());
			for (ArenaDef d : list) {
				r.putInt(d.id).putByte(d.minLevel).putByte(d.maxLevel);
				putMaster(r, world, d.master.name, d.master.level, d.master.job, d.master.sex);
				r.putInt(d.fights).putByte(d.moneyType).putInt(d.pool).putInt(d.fee);
			}
			return r;
		}
		case CG_ARENA_CHALLENGE: {
			int id = req.getInt();
			Hero me = hero(world, a);
			if (id == 10021 || id == 10022) {
				World.Npc n = npcWithShop(world, a, id);
				if (n == null) {
					return refuse(req, "这里没有切磋的对手");
				}
				if (rec.spars >= SPARS_A_DAY) {
					return refuse(req, "今日切磋次数已用完");
				}
				rec.spars++;
				rec.arenaFights++;
				int lv = a.level + 1;
				boolean won = wins(world, power(a), power(lv, 5 + lv, 5 + lv, 5 + lv));
				int got = won ? 10 : 2;
				rec.integral += got;
				rec.weekIntegral += got;
				if (won) {
					rec.challengesWon++;
					int slot = World.freeBagSlot(a);
					if (slot >= 0) {
						a.bag.add(World.potion(slot, 1));
					}
				}
				tell(world, a, won ? "切磋获胜，积分+10，获得金创药x1" : "切磋落败，积分+2");
				sync(world, a, won);
				return ok(req);
			}
			ArenaDef d = null;
			for (ArenaDef x : arenas) {
				if (x.id == id) {
					d = x;
				}
			}
			if (d == null) {
				return refuse(req, "没有这个擂台");
			}
			if (d.master == me) {
				return refuse(req, "你已是这个擂台的擂主");
			}
			if (a.level < d.minLevel || a.level > d.maxLevel) {
				return refuse(req, "等级不符，不能挑战这个擂台");
			}
			if (money(a, d.moneyType) < d.fee) {
				return refuse(req, "挑战费不足");
			}
			addMoney(a, d.moneyType, -d.fee);
			d.fights++;
			rec.arenaFights++;
			Hero master = d.master;
			boolean won = wins(world, power(a), power(world, master));
			tell(world, a, won ? "你击败了擂主" + master.name + "，成为新擂主，赢得奖池" + d.pool
					: "擂主" + master.name + "守擂成功，挑战费归入奖池");
			if (won) {
				addMoney(a, d.moneyType, d.pool);
				d.pool = 10 * d.fee;
				d.master = me;
				rec.integral += 20;
				rec.weekIntegral += 20;
				rec.challengesWon++;
			} else {
				d.pool += d.fee;
				rec.integral += 2;
				rec.weekIntegral += 2;
				Rec mr = recs.get(master.id);
				if (mr != null) {
					mr.defends++;
				}
			}
			sync(world, a, false);
			return ok(req);
		}
		case CG_ARENA_GETRUNNINGRANK: {
			final int type = req.getByte();
			int start = req.getShort();
			int num = req.getShort();
			List<Integer> ids = new ArrayList<Integer>();
			for (Map.Entry<Integer, Rec> e : recs.entrySet()) {
				if (e.getValue().arenaFights > 0 && world.actors.containsKey(e.getKey())) {
					ids.add(e.getKey());
				}
			}
			Collections.sort(ids, new Comparator<Integer>() {
				public int compare(Integer x, Integer y) {
					return rankValue(recs.get(y), type) - rankValue(recs.get(x), type);
				}
			});
			int from = Math.max(0, Math.min(start, ids.size()));
			int to = Math.min(ids.size(), from + Math.max(0, num));
			Frame r = ok(req).putShort(ids.size()).putByte(to - from);
			for (int i = from; i < to; i++) {
				Rec x = recs.get(ids.get(i));
				r.putString(world.actors.get(ids.get(i)).name).putInt(x.arenaFights).putInt(rankValue(x, type));
			}
			return r;
		}
		}
		return null;
	}

	/** The value a ranking tab sorts by: 0 all points, 1 this week's, 2 defences, 3 challenges won. */
	static int rankValue(Rec r, int type) {
		return type == 1 ? r.weekIntegral : type == 2 ? r.defends : type == 3 ? r.challengesWon : r.integral;
	}

	// ============================================================================ tower

	static String floorName(int floor) {
		return "第" + floor + "层守卫";
	}

	private Frame tower(World world, World.Actor a, Frame req) throws IOException {
		Rec rec = rec(world, a);
		switch (req.type) {
		case CG_TOWERBATTLE_ENTER: {
			int floor = rec.towerLevel;
			Frame r = ok(req).putInt(floor).putInt(rec.towerTop).putInt(towerRank(world).indexOf(a.id) + 1);
			r.putString(floorName(floor)).putByte(Math.min(127, floor)).putInt(2000 + floor % 3);
			int hp = 80 + 40 * floor;
			r.putInt(hp).putInt(hp);
			r.putInt(10 * floor).putInt(5 * floor);
			if (floor % 5 == 0) {
				r.putByte(1);
				putPotionInfo(r, 2);
			} else {
				r.putByte(0);
			}
			return r;
		}
		case CG_TOWERBATTLE_NORMAL:
		case CG_TOWERBATTLE_CHALLENGE_CONTINUOUS: {
			// a floor's guard: level of the floor, its strength growing with it
			int n = req.type == CG_TOWERBATTLE_NORMAL ? 1 : 10;
			int from = rec.towerLevel;
			for (int i = 0; i < n; i++) {
				int floor = rec.towerLevel;
				if (!wins(world, power(a), power(floor, 4 + floor, 4 + floor, 4 + floor))) {
					break;
				}
				int gained = Math.max(0, Math.min(10 * floor, a.expMax - a.exp));
				a.exp += gained;
				a.money3 += 5 * floor;
				if (floor % 5 == 0) {
					int slot = World.freeBagSlot(a);
					if (slot >= 0) {
						a.bag.add(World.potion(slot, 2));
					}
				}
				rec.towerLevel++;
				if (floor > rec.towerTop) {
					rec.towerTop = floor;
					rec.towerDate = date();
				}
			}
			int passed = rec.towerLevel - from;
			tell(world, a, passed == 0 ? "挑战" + floorName(from) + "失败" : "闯过" + passed + "层，现在在第" + rec.towerLevel + "层");
			sync(world, a, passed > 0);
			return ok(req);
		}
		case CG_TOWERBATTLE_RANK: {
			List<Integer> ids = towerRank(world);
			int n = Math.min(ids.size(), 20);
			Frame r = ok(req).putInt(ids.indexOf(a.id) + 1).putByte(n);
			for (int i = 0; i < n; i++) {
				Rec x = recs.get(ids.get(i));
				r.putInt(i + 1).putString(world.actors.get(ids.get(i)).name).putString(x.towerDate)
						.putByte(Math.min(127, x.towerTop));
			}
			return r;
		}
		}
		return null;
	}

	/** Actors that cleared a floor, best floor first. */
	private List<Integer> towerRank(World world) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Map.Entry<Integer, Rec> e : recs.entrySet()) {
			if (e.getValue().towerTop > 0 && world.actors.containsKey(e.getKey())) {
				ids.add(e.getKey());
			}
		}
		Collections.sort(ids, new Comparator<Integer>() {
			public int compare(Integer x, Integer y) {
				return recs.get(y).towerTop - recs.get(x).towerTop;
			}
		});
		return ids;
	}

	// ============================================================================ achievements

	/** Achievements: {id, type (0 glory, 1 missions, 2 completion, 3 growth), name, text, points, goal}. */
	static final Object[][] ACHIEVEMENTS = {
			{ 1, 0, "初登擂台", "在擂台或切磋中胜一场", 10, 1 },
			{ 2, 0, "擂台常客", "在擂台或切磋中胜五场", 20, 5 },
			{ 3, 0, "英雄出世", "在英雄榜上胜一场", 10, 1 },
			{ 4, 1, "初入江湖", "完成一个任务", 10, 1 },
			{ 5, 1, "任务达人", "完成两个任务", 20, 2 },
			{ 6, 2, "登塔", "通过爬塔第一层", 10, 1 },
			{ 7, 2, "塔中高手", "通过爬塔第五层", 30, 5 },
			{ 8, 3, "小有所成", "等级达到5级", 10, 5 },
			{ 9, 3, "武艺精进", "等级达到10级", 20, 10 } };

	/** The actor's progress towards an achievement's goal. */
	private int progress(World world, World.Actor a, Rec rec, int id) {
		switch (id) {
		case 1:
		case 2:
			return rec.challengesWon;
		case 3:
			return hero(world, a).wins;
		case 4:
		case 5: {
			int n = 0;
			for (Short m : world.missions.keySet()) {
				n += world.isFinished(a, m) ? 1 : 0;
			}
			return n;
		}
		case 6:
		case 7:
			return rec.towerTop;
		default:
			return a.level;
		}
	}

	private boolean finished(World world, World.Actor a, Rec rec, Object[] ach) {
		return progress(world, a, rec, (Integer) ach[0]) >= (Integer) ach[5];
	}

	private int points(Rec rec) {
		int p = 0;
		for (Object[] ach : ACHIEVEMENTS) {
			p += rec.achieved.contains(ach[0]) ? (Integer) ach[4] : 0;
		}
		return p;
	}

	private Frame achieve(World world, World.Actor a, Frame req) throws IOException {
		Rec rec = rec(world, a);
		switch (req.type) {
		case CG_ACHIEVEMENT_GETINFO: {
			int mine = points(rec);
			int better = 0;
			for (Map.Entry<Integer, Rec> e : recs.entrySet()) {
				better += e.getKey() != a.id && points(e.getValue()) > mine ? 1 : 0;
			}
			Frame r = ok(req).putInt(mine).putInt(mine == 0 || better >= 200 ? -1 : better);
			r.putInt(rec.achieved.size()).putString(rec.title);
			r.putString(rec.title.length() == 0 ? "" : "称号：" + rec.title);
			int open = -1;
			for (int t = 0; t < 4; t++) {
				int all = 0;
				int done = 0;
				int fresh = 0;
				for (Object[] ach : ACHIEVEMENTS) {
					if ((Integer) ach[1] == t) {
						all++;
						boolean fin = finished(world, a, rec, ach);
						done += fin ? 1 : 0;
						fresh += fin && !rec.achieved.contains(ach[0]) ? 1 : 0;
					}
				}
				r.putString("已完成" + done + "/" + all).putInt(fresh);
				if (open < 0 && fresh > 0) {
					open = t;
				}
			}
			return r.putByte(Math.max(0, open));
		}
		case CG_ACHIEVEMENT_GETLIST: {
			int type = req.getByte();
			int start = req.getShort();
			int num = req.getShort();
			List<Object[]> list = new ArrayList<Object[]>();
			for (Object[] ach : ACHIEVEMENTS) {
				if ((Integer) ach[1] == type) {
					list.add(ach);
				}
			}
			int from = Math.max(0, Math.min(start, list.size()));
			int to = Math.min(list.size(), from + Math.max(0, num));
			Frame r = ok(req).putShort(list.size()).putByte(to - from);
			for (int i = from; i < to; i++) {
				Object[] ach = list.get(i);
				int goal = (Integer) ach[5];
				r.putInt((Integer) ach[0]).putString((String) ach[2]);
				r.putString(ach[3] + "（" + Math.min(goal, progress(world, a, rec, (Integer) ach[0])) + "/" + goal + "）");
				r.putInt((Integer) ach[4]).putBoolean(finished(world, a, rec, ach))
						.putBoolean(rec.achieved.contains(ach[0]));
			}
			return r;
		}
		case CG_ACHIEVEMENT_GAINREWARD: {
			int id = req.getInt();
			Object[] ach = null;
			for (Object[] x : ACHIEVEMENTS) {
				if ((Integer) x[0] == id) {
					ach = x;
				}
			}
			if (ach == null) {
				return refuse(req, "没有这个成就");
			}
			if (rec.achieved.contains(id)) {
				return refuse(req, "该成就奖励已领取");
			}
			if (!finished(world, a, rec, ach)) {
				return refuse(req, "该成就尚未完成");
			}
			int slot = World.freeBagSlot(a);
			if (slot < 0) {
				return refuse(req, "背包已满");
			}
			rec.achieved.add(id);
			// glory achievements give their name as a title
			String title = (Integer) ach[1] == 0 ? (String) ach[2] : "";
			if (title.length() > 0) {
				rec.title = title;
			}
			World.Item it = World.potion(slot, 1);
			a.bag.add(it);
			Frame r = ok(req).putInt((Integer) ach[4]).putString(title).putByte(1);
			world.writeItem(r, it);
			return r;
		}
		}
		return null;
	}

	// ============================================================================ prayer

	/** Costs of a prayer for 声望 and for 铜钱. */
	static final int BLESS_MONEY2 = 10;
	static final int BLESS_MONEY3 = 100;

	/** On a new day the most pious of the day before is kept as its winner and the pieties start again. */
	private void blessDay(World world) {
		long day = today();
		if (blessDay == day) {
			return;
		}
		if (blessDay >= 0) {
			Integer best = null;
			for (Map.Entry<Integer, Rec> e : recs.entrySet()) {
				if (e.getValue().piety > 0 && world.actors.containsKey(e.getKey())
						&& (best == null || e.getValue().piety > recs.get(best).piety)) {
					best = e.getKey();
				}
			}
			if (best != null) {
				blessWinners.add(0, new Object[] { world.actors.get(best).name, recs.get(best).piety,
						new SimpleDateFormat("yyyy-MM-dd").format(new Date(blessDay * 86400000L)) });
			}
			for (Rec r : recs.values()) {
				r.piety = -1;
				r.lastPiety = 0;
			}
		}
		blessDay = day;
	}

	/** Bless state: byte freeCount, byte leftCount, int maxPiety (-1 never), ints last gain, day's best, own total. */
	private void putBlessState(Frame f, Rec rec) {
		int best = 0;
		for (Rec r : recs.values()) {
			best = Math.max(best, r.piety);
		}
		f.putByte(Math.max(0, 1 - rec.blessFree)).putByte(Math.max(0, BLESS_A_DAY - rec.blessCount));
		f.putInt(rec.piety).putInt(rec.lastPiety).putInt(best).putInt(Math.max(0, rec.piety));
	}

	private Frame bless(World world, World.Actor a, Frame req) throws IOException {
		Rec rec = rec(world, a);
		blessDay(world);
		switch (req.type) {
		case CG_BLESS_SHOW: {
			Frame r = ok(req).putString("每日24:00开奖").putBoolean(true);
			putPotionInfo(r, 5);
			r.putInt(BLESS_MONEY2).putInt(BLESS_MONEY3);
			putBlessState(r, rec);
			return r;
		}
		case CG_BLESS_RUNNING: {
			int type = req.getByte();
			if (rec.blessCount >= BLESS_A_DAY) {
				return refuse(req, "今日祈福次数已用完");
			}
			int gain;
			if (type == 0) {
				if (rec.blessFree >= 1) {
					return refuse(req, "今日免费祈福已用完");
				}
				rec.blessFree++;
				gain = 1 + world.random.nextInt(10);
			} else if (type == 1) {
				if (a.money2 < BLESS_MONEY2) {
					return refuse(req, "声望不足");
				}
				a.money2 -= BLESS_MONEY2;
				gain = 10 + world.random.nextInt(21);
			} else {
				if (a.money3 < BLESS_MONEY3) {
					return refuse(req, "铜钱不足");
				}
				a.money3 -= BLESS_MONEY3;
				gain = 5 + world.random.nextInt(16);
			}
			rec.blessCount++;
			rec.lastPiety = gain;
			rec.piety = Math.max(0, rec.piety) + gain;
			String reward = "";
			if (world.random.nextInt(3) == 0) {
				int exp = Math.max(0, Math.min(5 * gain, a.expMax - a.exp));
				a.exp += exp;
				reward = exp > 0 ? "明王赐福，经验+" + exp : "";
			}
			Frame r = ok(req);
			putBlessState(r, rec);
			return r.putString(reward).putInt(a.money1).putInt(a.money2).putInt(a.money3);
		}
		case CG_BLESS_PLAYER_LIST: {
			int start = req.getShort();
			int num = req.getShort();
			int from = Math.max(0, Math.min(start, blessWinners.size()));
			int to = Math.min(blessWinners.size(), from + Math.max(0, num));
			Frame r = ok(req).putShort(blessWinners.size()).putByte(to - from);
			for (int i = from; i < to; i++) {
				Object[] w = blessWinners.get(i);
				r.putString((String) w[0]).putInt((Integer) w[1]).putString((String) w[2]);
			}
			return r;
		}
		}
		return null;
	}

	// ============================================================================ sweeps

	/** The chapters: a map where the actor has finished missions taken there; those can be swept. */
	private List<World.MapDef> chapters(World world, World.Actor a) {
		List<World.MapDef> list = new ArrayList<World.MapDef>();
		for (World.MapDef m : world.maps.values()) {
			if (sweepable(world, a, m) > 0) {
				list.add(m);
			}
		}
		return list;
	}

	private static List<World.MissionDef> chapterMissions(World world, World.MapDef m) {
		List<World.MissionDef> list = new ArrayList<World.MissionDef>();
		for (World.MissionDef d : world.missions.values()) {
			if (world.mapOfNpc(d.acceptNpc) == m && d.offlineMinutes == 0 && (d.flags & 2) == 0) {
				list.add(d);
			}
		}
		return list;
	}

	private int sweepable(World world, World.Actor a, World.MapDef m) {
		int n = 0;
		for (World.MissionDef d : chapterMissions(world, m)) {
			n += world.isFinished(a, d.id) ? 1 : 0;
		}
		return n;
	}

	/** Minutes left of a running sweep (0 done; -1 none). */
	private static int sweepLeft(long[] s) {
		if (s == null) {
			return -1;
		}
		long end = s[0] + s[1] * SWEEP_MINUTES * 60000L;
		return (int) Math.max(0, (end - System.currentTimeMillis() + 59999) / 60000);
	}

	/** Chapter list: byte count, each int chapterId, String name, int tasks left, byte status (0 ready, 1 done, 2 sweeping). */
	private void putChapters(Frame f, World world, World.Actor a, Rec rec) {
		List<World.MapDef> list = chapters(world, a);
		f.putByte(list.size());
		for (World.MapDef m : list) {
			long[] s = rec.sweeps.get(m.id);
			int can = sweepable(world, a, m);
			int status = s != null ? (s[2] != 0 || sweepLeft(s) == 0 ? 1 : 2) : can > 0 ? 0 : 1;
			int left = s == null ? can : s[2] != 0 ? 0 : Math.min((int) s[1], (sweepLeft(s) + SWEEP_MINUTES - 1) / SWEEP_MINUTES);
			f.putInt(m.id).putString(m.name).putInt(left).putByte(status);
		}
	}

	private Frame sweep(World world, World.Actor a, Frame req) throws IOException {
		Rec rec = rec(world, a);
		if (req.type == CG_CLEANTASKS_ENTER) {
			Frame r = ok(req);
			putChapters(r, world, a, rec);
			return r;
		}
		List<World.MapDef> chapters = new ArrayList<World.MapDef>();
		if (req.type == CG_CLEANTASKS_START_ALL) {
			chapters.addAll(chapters(world, a));
		} else {
			World.MapDef m = world.maps.get((short) req.getInt());
			if (m == null || !chapters(world, a).contains(m)) {
				return refuse(req, "没有这个章节");
			}
			chapters.add(m);
		}
		World.MapDef m = chapters.isEmpty() ? null : chapters.get(0);
		long[] s = m == null ? null : rec.sweeps.get(m.id);
		int tasks = m == null ? 0 : sweepable(world, a, m);
		switch (req.type) {
		case CG_CLEANTASKS_MISSION_VIEW: {
			int left = sweepLeft(s);
			long swept = s == null ? 0 : s[2] != 0 ? s[1] : s[1] - (left + SWEEP_MINUTES - 1) / SWEEP_MINUTES;
			List<World.MissionDef> list = chapterMissions(world, m);
			Frame r = ok(req).putInt(s == null ? tasks : (int) (s[1] - swept)).putInt(Math.max(0, left));
			r.putByte(list.size());
			int i = 0;
			for (World.MissionDef d : list) {
				boolean fin = world.isFinished(a, d.id);
				r.putString(d.name).putBoolean(fin && i < swept);
				i += fin ? 1 : 0;
			}
			return r;
		}
		case CG_CLEANTASKS_ENTER_REWARD: {
			int n = s == null ? tasks : (int) s[1];
			return ok(req).putInt(10 * n).putInt(20 * n).putInt(20 * n).putInt(40 * n).putInt(10 * n);
		}
		case CG_CLEANTASKS_START:
		case CG_CLEANTASKS_START_ALL: {
			int started = 0;
			for (World.MapDef c : chapters) {
				int can = sweepable(world, a, c);
				if (can > 0 && (!rec.sweeps.containsKey(c.id) || rec.sweeps.get(c.id)[2] != 0)) {
					rec.sweeps.put(c.id, new long[] { System.currentTimeMillis(), can, 0 });
					started++;
				}
			}
			if (started == 0) {
				return refuse(req, "没有可以扫荡的任务");
			}
			break;
		}
		case CG_CLEANTASKS_STOP:
			if (s == null || s[2] != 0) {
				return refuse(req, "该章节没有在扫荡");
			}
			rec.sweeps.remove(m.id);
			break;
		case CG_CLEANTASKS_SPEED_UP: {
			int left = sweepLeft(s);
			if (s == null || s[2] != 0 || left <= 0) {
				return refuse(req, "该章节不需要加速");
			}
			if (a.money1 < left) {
				return refuse(req, "元宝不足");
			}
			a.money1 -= left;
			rec.spent += left;
			s[0] -= left * 60000L;
			sync(world, a, false);
			break;
		}
		case CG_CLEANTASKS_GET_NORMAL_REWARD:
		case CG_CLEANTASKS_GET_EXTRA_REWARD: {
			if (s == null || s[2] != 0 || sweepLeft(s) > 0) {
				return refuse(req, "扫荡尚未完成");
			}
			int n = (int) s[1];
			boolean extra = req.type == CG_CLEANTASKS_GET_EXTRA_REWARD;
			if (extra && a.money1 < 10 * n) {
				return refuse(req, "元宝不足");
			}
			if (extra) {
				a.money1 -= 10 * n;
				rec.spent += 10 * n;
			}
			s[2] = extra ? 2 : 1;
			// CleanTasks.doGetReward: int exp gained, the three moneys (no items), the chapters
			int exp = Math.min(extra ? 40 * n : 20 * n, a.expMax - a.exp);
			a.exp += exp;
			a.money3 += extra ? 20 * n : 10 * n;
			Frame r = ok(req).putInt(exp).putInt(a.money1).putInt(a.money2).putInt(a.money3);
			putChapters(r, world, a, rec);
			return r;
		}
		}
		Frame r = ok(req);
		putChapters(r, world, a, rec);
		return r;
	}

	// ============================================================================ activity helper

	/** Competition and reward services an NPC may keep (shop ids), and their road type 1-6. */
	static int roadType(int shop) {
		if (shop < 10000) {
			return 2;
		}
		if (shop == 10021 || shop == 10022 || shop == 10023 || shop == 10027 || shop == 10029 || shop == 10902) {
			return 3;
		}
		if (shop == 10002 || shop == 10028 || (shop >= 10030 && shop <= 10040)) {
			return 4;
		}
		if (shop == 10025 || shop == 10026 || shop >= 21000) {
			return 5;
		}
		return 6;
	}

	/** The entries of a road type: 1 the missions, 2-6 the NPC services; 7 (hot) competition and rewards. */
	private List<Object[]> roadEntries(World world, World.Actor a, int type) {
		List<Object[]> list = new ArrayList<Object[]>();
		if (type == 1) {
			for (World.MissionDef d : world.missions.values()) {
				World.Npc n = world.findNpc(d.acceptNpc);
				World.MapDef m = world.mapOfNpc(d.acceptNpc);
				// {id, info, npc, time, finished, npc id}
				list.add(new Object[] { (int) d.id, d.name + "：" + d.desc, m.name + " " + n.name, "全天",
						world.isFinished(a, d.id), n.id });
			}
			return list;
		}
		for (World.MapDef m : world.maps.values()) {
			for (World.Npc n : m.npcs) {
				for (int i = 0; i < n.shops.size(); i++) {
					int shop = ((Short) n.shops.get(i)[0]).shortValue() & 0xffff;
					int t = roadType(shop);
					if (t == type || (type == 7 && (t == 3 || t == 5))) {
						list.add(new Object[] { n.id * 100 + i, (String) n.shops.get(i)[1], m.name + " " + n.name, "全天",
								false, n.id });
					}
				}
			}
		}
		return list;
	}

	/** Pool of the lucky draw: eight slots of 1-8 potions, or money. */
	private void newPool(World world, Rec rec) {
		rec.pool = new int[8];
		for (int i = 0; i < rec.pool.length; i++) {
			rec.pool[i] = 1 + world.random.nextInt(8);
		}
		rec.drawn.clear();
		rec.draws = 0;
		rec.poolTime = new SimpleDateFormat("HH:mm").format(new Date());
	}

	/** The draw pool: String refresh time, short draws made, short draws per pool, byte slots, each boolean + Item.fromMissionBytes, byte drawn, each byte slot. */
	private void putPool(Frame f, Rec rec) {
		f.putString(rec.poolTime).putShort(rec.draws).putShort(rec.pool.length).putByte(rec.pool.length);
		for (int q : rec.pool) {
			f.putBoolean(true);
			putPotionInfo(f, q);
		}
		f.putByte(rec.drawn.size());
		for (Integer s : rec.drawn) {
			f.putByte(s);
		}
	}

	private Frame helper(World world, World.Actor a, Frame req) throws IOException {
		Rec rec = rec(world, a);
		switch (req.type) {
		case CG_ZG_LIST: {
			List<Object[]> list = roadEntries(world, a, req.getByte());
			Frame r = ok(req).putByte(list.size());
			for (Object[] e : list) {
				r.putInt((Integer) e[0]).putShort(list.indexOf(e) % 6).putShort(1);
				r.putString((String) e[1]).putString((String) e[2]).putString((String) e[3]);
				r.putBoolean((Boolean) e[4]).putBoolean(world.findNpc((Integer) e[5]) != null);
			}
			return r;
		}
		case CG_ZG_FIND: {
			int id = req.getInt();
			World.Npc n;
			if (id < 100000) {
				World.MissionDef d = world.missions.get((short) id);
				n = d == null ? null : world.findNpc(d.acceptNpc);
			} else {
				n = world.findNpc(id / 100);
			}
			if (n == null) {
				return refuse(req, "找不到目标");
			}
			return route(world, a, n, ok(req));
		}
		case GC_TAKEAWARD_ENTER:
			if (rec.pool == null) {
				newPool(world, rec);
			}
			break;
		case GC_TAKEAWARD_REFRESH:
			newPool(world, rec);
			break;
		case GC_TAKEAWARD_ARTICLE: {
			if (rec.pool == null) {
				newPool(world, rec);
			}
			if (rec.drawn.size() >= rec.pool.length) {
				return refuse(req, "奖池已抽完，请刷新");
			}
			if (World.freeBagSlot(a) < 0) {
				return refuse(req, "背包已满");
			}
			List<Integer> free = new ArrayList<Integer>();
			for (int i = 0; i < rec.pool.length; i++) {
				if (!rec.drawn.contains(i)) {
					free.add(i);
				}
			}
			int slot = free.get(world.random.nextInt(free.size()));
			rec.drawn.add(slot);
			rec.draws++;
			Frame r = ok(req).putByte(slot);
			return grant(world, a, r, 0, 0, 0, 0, rec.pool[slot]);
		}
		}
		Frame r = ok(req);
		putPool(r, rec);
		return r;
	}

	/**
	 * Player.fromBytesByAutoMove: byte hops, each target gx, gy (the exit), short map id, byte next x, y; then
	 * the final target gx, gy (beside the NPC). One hop at most: the NPC's map is next to the actor's or the same.
	 */
	private Frame route(World world, World.Actor a, World.Npc n, Frame r) {
		World.MapDef target = world.mapOfNpc(n.id);
		if (target.id != a.map) {
			World.Npc exit = null;
			for (World.Npc e : world.maps.get(a.map).npcs) {
				if (e.type == 8 && e.jumpMap == target.id) {
					exit = e;
				}
			}
			if (exit == null) {
				return refuse(new Frame(r.type), "目标太远，无法寻路");
			}
			r.putByte(1).putByte(exit.gx).putByte(exit.gy).putShort(target.id).putByte(target.spawnGx)
					.putByte(target.spawnGy);
		} else {
			r.putByte(0);
		}
		int gy = n.gy + 1 < target.rows && world.isWalkable(target, n.gx, n.gy + 1) ? n.gy + 1 : n.gy - 1;
		return r.putByte(n.gx).putByte(gy);
	}

	// ============================================================================ themed activities

	/** Actors who spent 元宝 in the stand-in's parts, most first. */
	private List<Integer> spenders(World world) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Map.Entry<Integer, Rec> e : recs.entrySet()) {
			if (e.getValue().spent > 0 && world.actors.containsKey(e.getKey())) {
				ids.add(e.getKey());
			}
		}
		Collections.sort(ids, new Comparator<Integer>() {
			public int compare(Integer x, Integer y) {
				return recs.get(y).spent - recs.get(x).spent;
			}
		});
		return ids;
	}

	/** Holy mount rewards: {id, paid needed, x, y, text}. */
	static final Object[][] MOUNT_AWARDS = { { 1, 100, 10, 10, "累计充值100元宝：金创药x5" },
			{ 2, 500, 10, 40, "累计充值500元宝：金创药x20" } };

	private Frame theme(World world, World.Actor a, Frame req) throws IOException {
		Rec rec = rec(world, a);
		switch (req.type) {
		case GC_CONSUME_RANK_SHOW: {
			List<Integer> ids = spenders(world);
			int pos = ids.indexOf(a.id);
			Frame r = ok(req).putString("完美风暴：消费元宝排行").putString("活动期间消费元宝最多的前三名可领取金创药x10。")
					.putString(date());
			boolean can = pos >= 0 && pos < 3 && !rec.rankAwardTaken;
			r.putBoolean(can);
			if (can) {
				r.putString("第" + (pos + 1) + "名奖励：金创药x10");
			}
			int n = Math.min(10, ids.size());
			r.putByte(n);
			for (int i = 0; i < n; i++) {
				r.putInt(ids.get(i)).putString(world.actors.get(ids.get(i)).name).putInt(recs.get(ids.get(i)).spent);
			}
			return r;
		}
		case GC_CONSUME_RANK_GETAWARD: {
			int pos = spenders(world).indexOf(a.id);
			if (pos < 0 || pos >= 3) {
				return refuse(req, "没有上榜，不能领取");
			}
			if (rec.rankAwardTaken) {
				return refuse(req, "奖励已领取");
			}
			Frame r = grant(world, a, ok(req), 0, 0, 0, 0, 10);
			if (r == null) {
				return refuse(req, "背包已满");
			}
			rec.rankAwardTaken = true;
			return r;
		}
		case GC_DAY_ACTIVITY_SHOW:
			return ok(req).putString("天天乐：每日登录领奖").putString(
					rec.dayAwardDay == today() ? "今日奖励已领取，明天再来。" : "每天可领取一次：经验+20，铜钱+50。");
		case GC_DAY_ACTIVITY_GETAWARD: {
			if (rec.dayAwardDay == today()) {
				return refuse(req, "今日奖励已领取");
			}
			rec.dayAwardDay = today();
			return grant(world, a, ok(req), 20, 0, 0, 50, 0);
		}
		case GC_BILL_RETURN_SHOW:
			return ok(req).putString("充值返利").putString("活动期间充值可获返利，你尚无充值记录。");
		case GC_BILL_RETURN_GETAWARD:
			return refuse(req, "没有充值记录，不能领取返利");
		case GC_BIG_AWARD_SHOW: {
			Frame r = ok(req).putString(date()).putInt(0).putString("活动期间累计充值可领取坐骑奖励。").putBoolean(false);
			r.putByte(MOUNT_AWARDS.length);
			for (Object[] w : MOUNT_AWARDS) {
				r.putInt((Integer) w[0]).putInt((Integer) w[1]).putShort((Integer) w[2]).putShort((Integer) w[3])
						.putString((String) w[4]);
			}
			return r;
		}
		case GC_BIG_AWARD_SHOW_GETAWARD:
			req.getInt();
			return refuse(req, "充值金额不足，不能领取");
		}
		return null;
	}

	// ============================================================================ countries

	/** Members a country needs to stop being one being founded. */
	static final int FOUNDING_MEMBERS = 3;

	private CountryRec countryOf(World.Actor a) {
		Integer id = countryOf.get(a.id);
		return id == null ? null : countries.get(id);
	}

	/** Credits the country missions whose time is over: resources to the country, books to the member. */
	private void finishCountryMission(World.Actor a, Rec rec) {
		CountryRec c = countryOf(a);
		if (rec.countryMission == null || rec.countryMission[1] > System.currentTimeMillis()) {
			return;
		}
		int id = (int) rec.countryMission[0];
		rec.countryMission = null;
		if (c == null) {
			return;
		}
		c.wood += id == 1 ? 100 : 0;
		c.stone += id == 2 ? 100 : 0;
		c.iron += id == 3 ? 60 : 0;
		addBooks(c, a.id, 2);
	}

	private static void addBooks(CountryRec c, int actor, int n) {
		Integer b = c.books.get(actor);
		c.books.put(actor, Math.min(127, (b == null ? 0 : b) + n));
	}

	private static int books(CountryRec c) {
		int n = 0;
		for (Integer b : c.books.values()) {
			n += b;
		}
		return n;
	}

	private static int armyValue(List<int[]> armies) {
		int v = 0;
		for (int[] x : armies) {
			Object[] t = armyType(x[1]);
			v += (Integer) t[2] * (Integer) t[3];
		}
		return v;
	}

	/** Country.fromBytes. */
	private void putCountry(Frame f, World world, CountryRec c, World.Actor asker) {
		World.Actor king = world.actors.get(c.king);
		int built = 0;
		for (int b = 1; b < c.build.length; b++) {
			built += c.build[b] > 0 ? 1 : 0;
		}
		int prosperity = 100 * c.members.size() + 50 * built + c.wood / 10 + c.stone / 10 + c.iron / 10;
		f.putInt(c.id).putString(c.name).putByte(c.members.size() >= FOUNDING_MEMBERS ? 1 : 0);
		f.putString(king == null ? "" : king.name).putByte(c.build[1] - 1).putInt(armyValue(c.armies)).putString("");
		f.putInt(100 * c.members.size() + 200 * c.build[4]).putInt(Math.max(0, 12 - built));
		f.putShort(c.wars).putByte(c.wars == 0 ? 0 : c.warWins * 100 / c.wars);
		f.putInt(c.members.size()).putInt(10 + 5 * c.build[1]).putInt(c.applicants.size());
		f.putByte(5).putShort(books(c));
		Integer mine = c.books.get(asker.id);
		f.putShort(mine == null ? 0 : mine);
		f.putInt(prosperity).putInt(1000 * (c.build[1] + 1)).putInt(0).putInt(0);
		f.putInt(c.money1).putInt(0).putInt(c.money3).putInt(c.wood).putInt(c.stone).putInt(c.iron);
		f.putString("欢迎加入" + c.name + "！");
		f.putString("国家成员达到" + FOUNDING_MEMBERS + "人即正式建国");
		f.putBoolean(true).putShort(0);
		f.putByte(built);
		for (int b = 1; b < c.build.length; b++) {
			if (c.build[b] > 0) {
				f.putByte(b).putByte(c.build[b]);
			}
		}
		f.putByte(0);
	}

	/** Member row (Country.readMembers): int id, String name, byte level, byte job, byte rank, byte vip, int honour, byte books, int war contribution, int minutes offline (-1 online). */
	private static void putMember(Frame f, World world, CountryRec c, int id) {
		World.Actor m = world.actors.get(id);
		Integer rank = c.ranks.get(id);
		Integer b = c.books.get(id);
		f.putInt(id).putString(m.name).putByte(m.level).putByte(m.job).putByte(rank == null ? 0 : rank).putByte(0);
		f.putInt(10 * (b == null ? 0 : b)).putByte(b == null ? 0 : b).putInt(0);
		f.putInt(m.lastSeen == 0 ? -1 : (int) ((System.currentTimeMillis() - m.lastSeen) / 60000));
	}

	/** Donate (mode 0) and exchange (1) choices per tab: {text, text2, {kind, amount, cost}}; kinds 1 元宝, 3 铜钱, 4 木材, 5 石材, 6 铁矿. */
	static final Object[][][] DONATE = {
			{ { 10802, "捐献100铜钱", "国书+1", new int[] { 3, 100, 100 } },
					{ 10802, "捐献1000铜钱", "国书+10", new int[] { 3, 1000, 1000 } },
					{ 10803, "捐献10元宝", "国书+1", new int[] { 1, 10, 10 } },
					{ 10803, "捐献100元宝", "国书+10", new int[] { 1, 100, 100 } },
					{ 10804, "捐献木材100", "花费200铜钱，国书+2", new int[] { 4, 100, 200 } },
					{ 10804, "捐献石材100", "花费200铜钱，国书+2", new int[] { 5, 100, 200 } },
					{ 10804, "捐献铁矿100", "花费300铜钱，国书+3", new int[] { 6, 100, 300 } } },
			{ { 10802, "10国书换500铜钱", "", new int[] { 3, 500, 10 } },
					{ 10803, "10国书换5元宝", "", new int[] { 1, 5, 10 } },
					{ 10804, "国库1000铜钱换木材100", "", new int[] { 4, 100, 1000 } },
					{ 10804, "国库1000铜钱换石材100", "", new int[] { 5, 100, 1000 } },
					{ 10804, "国库1500铜钱换铁矿100", "", new int[] { 6, 100, 1500 } } } };

	/** Country missions: {id, name, text, minutes}. */
	static final Object[][] COUNTRY_MISSIONS = { { 1, "采集木材", "为国家采集木材100，得国书2", 1 },
			{ 2, "开采石料", "为国家开采石材100，得国书2", 1 }, { 3, "冶炼铁矿", "为国家冶炼铁矿60，得国书2", 2 } };

	/** What raising a building to the next level takes: {wood, stone, iron, 铜钱}. */
	static int[] buildCost(int level) {
		int n = level + 1;
		return new int[] { 100 * n, 100 * n, 50 * n, 500 * n };
	}

	private Frame country(World world, World.Actor a, Frame req) throws IOException {
		Rec rec = rec(world, a);
		finishCountryMission(a, rec);
		CountryRec mine = countryOf(a);
		switch (req.type) {
		case CG_COUNTRY_CREATE: {
			String name = req.getString().trim();
			if (mine != null) {
				return refuse(req, "你已经加入了国家");
			}
			if (name.length() == 0 || name.length() > 6) {
				return refuse(req, "国名须为1到6个字");
			}
			for (CountryRec c : countries.values()) {
				if (c.name.equals(name)) {
					return refuse(req, "这个国名已经有人用了");
				}
			}
			CountryRec c = new CountryRec();
			c.id = nextCountry++;
			c.name = name;
			c.king = a.id;
			c.members.add(a.id);
			c.ranks.put(a.id, 1);
			c.build[1] = 1;
			countries.put(c.id, c);
			countryOf.put(a.id, c.id);
			for (CountryRec o : countries.values()) {
				o.applicants.remove((Integer) a.id);
			}
			return ok(req).putInt(c.id).putString(c.name);
		}
		case CG_COUNTRY_CHECK: {
			CountryRec c = countries.get(req.getInt());
			if (c == null) {
				return refuse(req, "没有这个国家");
			}
			Frame r = ok(req);
			putCountry(r, world, c, a);
			return r;
		}
		case CG_COUNTRY_LIST: {
			final int b = req.getByte();
			int start = req.getShort();
			int num = req.getShort();
			List<CountryRec> list = new ArrayList<CountryRec>(countries.values());
			final int bi = b > 0 && b < 13 ? b : 1;
			Collections.sort(list, new Comparator<CountryRec>() {
				public int compare(CountryRec x, CountryRec y) {
					return b > 0 ? y.build[bi] - x.build[bi] : y.members.size() - x.members.size();
				}
			});
			int from = Math.max(0, Math.min(start, list.size()));
			int to = Math.min(list.size(), from + Math.max(0, num));
			Frame r = ok(req).putShort(list.size()).putByte(to - from);
			for (int i = from; i < to; i++) {
				CountryRec c = list.get(i);
				r.putInt(c.id).putString(c.name).putByte(c.build[1] - 1).putByte(c.build[bi]);
			}
			return r;
		}
		case CG_COUNTRY_PEOPLE_LIST:
		case CG_COUNTRY_APPLY_LIST: {
			CountryRec c = countries.get(req.getInt());
			int rank = req.getByte();
			int start = req.getShort();
			int num = req.getShort();
			if (c == null) {
				return refuse(req, "没有这个国家");
			}
			List<Integer> ids = new ArrayList<Integer>();
			for (Integer id : req.type == CG_COUNTRY_APPLY_LIST ? c.applicants : c.members) {
				Integer rk = c.ranks.get(id);
				if (world.actors.containsKey(id) && (rank == 0 || (rk != null && rk == rank))) {
					ids.add(id);
				}
			}
			int from = Math.max(0, Math.min(start, ids.size()));
			int to = Math.min(ids.size(), from + Math.max(0, num));
			Frame r = ok(req).putShort(ids.size()).putByte(to - from);
			for (int i = from; i < to; i++) {
				putMember(r, world, c, ids.get(i));
			}
			return r;
		}
		case CG_COUNTRY_APPLY: {
			CountryRec c = countries.get(req.getInt());
			if (c == null) {
				return refuse(req, "没有这个国家");
			}
			if (mine != null) {
				return refuse(req, "你已经加入了国家");
			}
			if (!c.applicants.contains(a.id)) {
				c.applicants.add(a.id);
			}
			return ok(req).putString("已向" + c.name + "提出申请，请等待批准");
		}
		case CG_COUNTRY_APPLY_HANDLE: {
			CountryRec c = countries.get(req.getInt());
			int who = req.getInt();
			boolean accept = req.getBoolean();
			if (c == null || c.king != a.id) {
				return refuse(req, "只有国王才能处理申请");
			}
			if (!c.applicants.remove((Integer) who)) {
				return refuse(req, "没有这个申请");
			}
			if (accept) {
				if (countryOf.containsKey(who)) {
					return refuse(req, "对方已经加入了别的国家");
				}
				if (c.members.size() >= 10 + 5 * c.build[1]) {
					return refuse(req, "国家人数已满");
				}
				c.members.add(who);
				c.ranks.put(who, 14);
				countryOf.put(who, c.id);
			}
			return ok(req);
		}
		case CG_COUNTRY_GET_STORAGE_ITEM:
			req.getByte();
			req.getBoolean();
			if (mine == null) {
				return refuse(req, "你还没有加入国家");
			}
			return ok(req).putByte(24).putByte(0);
		case CG_COUNTRY_GET_EXCHARGE_LIST: {
			int mode = req.getByte() == 1 ? 1 : 0;
			Object[][] rows = DONATE[mode];
			Frame r = ok(req).putByte(3);
			for (int tab = 10802; tab <= 10804; tab++) {
				int n = 0;
				for (Object[] row : rows) {
					n += (Integer) row[0] == tab ? 1 : 0;
				}
				r.putShort(tab).putByte(n);
				for (Object[] row : rows) {
					if ((Integer) row[0] == tab) {
						int[] v = (int[]) row[3];
						r.putString((String) row[1]).putString((String) row[2]).putByte(v.length);
						for (int x : v) {
							r.putInt(x);
						}
					}
				}
			}
			return r;
		}
		case CG_COUNTRY_PEOPLE_DONATE:
		case CG_COUNTRY_EXCHAGE_STORAGE_ITEM: {
			int n = req.getByte();
			int[] v = new int[Math.max(0, n)];
			for (int i = 0; i < v.length; i++) {
				v[i] = req.getInt();
			}
			if (mine == null) {
				return refuse(req, "你还没有加入国家");
			}
			boolean donate = req.type == CG_COUNTRY_PEOPLE_DONATE;
			int[] row = null;
			for (Object[] x : DONATE[donate ? 0 : 1]) {
				if (java.util.Arrays.equals((int[]) x[3], v)) {
					row = (int[]) x[3];
				}
			}
			if (row == null) {
				return refuse(req, "没有这个选项");
			}
			int kind = row[0];
			int amount = row[1];
			int cost = row[2];
			Integer had = mine.books.get(a.id);
			int myBooks = had == null ? 0 : had;
			if (donate) {
				if (kind == 1 ? a.money1 < cost : a.money3 < cost) {
					return refuse(req, kind == 1 ? "元宝不足" : "铜钱不足");
				}
				if (kind == 1) {
					a.money1 -= cost;
					rec.spent += cost;
					mine.money1 += amount;
				} else {
					a.money3 -= cost;
					mine.money3 += kind == 3 ? amount : 0;
				}
				mine.wood += kind == 4 ? amount : 0;
				mine.stone += kind == 5 ? amount : 0;
				mine.iron += kind == 6 ? amount : 0;
				addBooks(mine, a.id, kind == 1 ? cost / 10 : cost / 100);
			} else if (kind == 3 || kind == 1) {
				if (myBooks < cost) {
					return refuse(req, "国书不足");
				}
				mine.books.put(a.id, myBooks - cost);
				if (kind == 1) {
					a.money1 += amount;
				} else {
					a.money3 += amount;
				}
			} else {
				if (mine.king != a.id) {
					return refuse(req, "只有国王才能动用国库");
				}
				if (mine.money3 < cost) {
					return refuse(req, "国库铜钱不足");
				}
				mine.money3 -= cost;
				mine.wood += kind == 4 ? amount : 0;
				mine.stone += kind == 5 ? amount : 0;
				mine.iron += kind == 6 ? amount : 0;
			}
			Integer now = mine.books.get(a.id);
			Frame r = ok(req).putInt(a.money1).putInt(a.money2).putInt(a.money3);
			return r.putInt(mine.money1).putInt(mine.money3).putInt(mine.wood).putInt(mine.stone).putInt(mine.iron)
					.putShort(now == null ? 0 : now);
		}
		case CG_COUNTRY_STATIC_BUILDING_LIST: {
			if (mine == null) {
				return refuse(req, "你还没有加入国家");
			}
			Frame r = ok(req).putByte(12);
			for (int b = 1; b <= 12; b++) {
				int[] cost = buildCost(mine.build[b]);
				r.putByte(b).putByte(mine.build[b]);
				r.putString("升级需要木材" + cost[0] + "、石材" + cost[1] + "、铁矿" + cost[2] + "、国库铜钱" + cost[3]);
			}
			return r;
		}
		case CG_COUNTRY_BUILDING_UPGRADE:
		case CG_COUNTRY_BUILDING_REMOVE: {
			int b = req.getByte();
			if (mine == null) {
				return refuse(req, "你还没有加入国家");
			}
			if (mine.king != a.id) {
				return refuse(req, "只有国王才能修建");
			}
			if (b < 1 || b > 12) {
				return refuse(req, "没有这个建筑");
			}
			if (req.type == CG_COUNTRY_BUILDING_REMOVE) {
				if (mine.build[b] <= 0 || b == 1) {
					return refuse(req, "这个建筑不能拆除");
				}
				mine.build[b]--;
				return ok(req).putByte(mine.build[b]);
			}
			if (b != 1 && mine.build[b] >= mine.build[1]) {
				return refuse(req, "建筑等级不能超过皇宫等级");
			}
			if (mine.build[b] >= 10) {
				return refuse(req, "已达到最高等级");
			}
			int[] cost = buildCost(mine.build[b]);
			if (mine.wood < cost[0] || mine.stone < cost[1] || mine.iron < cost[2] || mine.money3 < cost[3]) {
				return refuse(req, "国家资源不足");
			}
			mine.wood -= cost[0];
			mine.stone -= cost[1];
			mine.iron -= cost[2];
			mine.money3 -= cost[3];
			mine.build[b]++;
			return ok(req).putByte(mine.build[b]);
		}
		case CG_COUNTRY_GET_MISSION: {
			req.getInt();
			if (mine == null) {
				return refuse(req, "你还没有加入国家");
			}
			Frame r = ok(req).putByte(rec.countryMission == null ? COUNTRY_MISSIONS.length : 0);
			if (rec.countryMission == null) {
				for (Object[] m : COUNTRY_MISSIONS) {
					r.putInt((Integer) m[0]).putString((String) m[1]).putString((String) m[2]).putInt((Integer) m[3]);
				}
			}
			return r;
		}
		case CG_COUNTRY_BUILDING_MISSION_ACCEPT: {
			int id = req.getInt();
			if (mine == null) {
				return refuse(req, "你还没有加入国家");
			}
			if (rec.countryMission != null) {
				return refuse(req, "你已有一个国家任务在进行中");
			}
			for (Object[] m : COUNTRY_MISSIONS) {
				if ((Integer) m[0] == id) {
					rec.countryMission = new long[] { id, System.currentTimeMillis() + (Integer) m[3] * 60000L };
					return ok(req).putString("接受了国家任务：" + m[1] + "，" + m[3] + "分钟后完成");
				}
			}
			return refuse(req, "没有这个国家任务");
		}
		}
		return null;
	}

	// ============================================================================ armies

	/** Army kinds: {id, name, level, strength, hp, price in 铜钱}. */
	static final Object[][] ARMY_TYPES = { { 1, "刀兵营", 5, 10, 300, 200 }, { 2, "弓兵营", 8, 12, 260, 300 },
			{ 3, "骑兵营", 12, 16, 400, 500 } };

	static Object[] armyType(int type) {
		for (Object[] t : ARMY_TYPES) {
			if ((Integer) t[0] == type) {
				return t;
			}
		}
		return ARMY_TYPES[0];
	}

	/** MapArmy.fromBytes: the Mercenary layout, then long cool-down left in ms. */
	static void putArmy(Frame f, int id, int type, long coolLeft) {
		Object[] t = armyType(type);
		int hp = (Integer) t[4];
		f.putInt(id).putString((String) t[1]).putByte((Integer) t[2]).putInt(3000 + type).putByte(0);
		f.putByte((Integer) t[3]).putInt(hp).putInt(hp).putByte(0).putLong(0);
		f.putInt(0).putInt(0).putInt((Integer) t[5]).putInt(0);
		f.putString(t[1] + "：攻" + (Integer) t[3] * (Integer) t[2] + "，招募费" + t[5] + "铜钱").putByte(0);
		f.putShort(2 * (Integer) t[2]).putShort(5).putShort(5).putShort(5).putShort(0).putBoolean(false);
		f.putLong(coolLeft);
	}

	private Frame warMap(World world, World.Actor a, Frame req) throws IOException {
		Rec rec = rec(world, a);
		long cool = Math.max(0, rec.armyCool - System.currentTimeMillis());
		switch (req.type) {
		case CG_WARMAP_ARMY_BUY_LIST:
		case CG_WARMAP_ARMY_LIST: {
			int start = req.getShort();
			int num = req.getShort();
			boolean own = req.type == CG_WARMAP_ARMY_LIST;
			int total = own ? rec.armies.size() : ARMY_TYPES.length;
			int from = Math.max(0, Math.min(start, total));
			int to = Math.min(total, from + Math.max(0, num));
			Frame r = ok(req).putShort(total).putByte(to - from);
			for (int i = from; i < to; i++) {
				if (own) {
					putArmy(r, rec.armies.get(i)[0], rec.armies.get(i)[1], 0);
				} else {
					putArmy(r, (Integer) ARMY_TYPES[i][0], (Integer) ARMY_TYPES[i][0], cool);
				}
			}
			return r;
		}
		case CG_WARMAP_ARMY_BUY: {
			Object[] t = null;
			int type = req.getInt();
			for (Object[] x : ARMY_TYPES) {
				t = (Integer) x[0] == type ? x : t;
			}
			if (t == null) {
				return refuse(req, "没有这种军队");
			}
			if (cool > 0) {
				return refuse(req, "招募冷却中，请稍后再来");
			}
			if (rec.armies.size() >= 5) {
				return refuse(req, "最多拥有5支军队");
			}
			if (a.money3 < (Integer) t[5]) {
				return refuse(req, "铜钱不足");
			}
			a.money3 -= (Integer) t[5];
			rec.armies.add(new int[] { nextArmy++, type });
			rec.armyCool = System.currentTimeMillis() + 60000L;
			sync(world, a, false);
			return ok(req);
		}
		case CG_WARMAP_ARMY_DROP: {
			int id = req.getInt();
			for (int[] x : rec.armies) {
				if (x[0] == id) {
					rec.armies.remove(x);
					return ok(req);
				}
			}
			return refuse(req, "没有这支军队");
		}
		case CG_WARMAP_ENTER: {
			short shop = req.getShort();
			if (shop != 10030) {
				return refuse(req, "这个战场尚未开放");
			}
			Frame r = ok(req).putShort(shop).putString("山贼营寨").putString("攻破山贼的营寨，每处守将被击败后可得奖励。");
			r.putByte(WAR_POINTS.length);
			for (Object[] p : WAR_POINTS) {
				putPoint(r, rec, (Integer) p[0]);
			}
			return r;
		}
		case CG_WARMAP_POINT: {
			int id = req.getInt();
			Object[] p = point(id);
			if (p == null) {
				return refuse(req, "没有这个据点");
			}
			Frame r = ok(req).putString(pointName(id)).putString((String) p[2]).putInt(4003);
			r.putByte(1);
			putPotionInfo(r, id < 10 ? 2 : 1);
			return r;
		}
		case CG_WARMAP_POINT_ENTER: {
			int id = req.getInt();
			if (point(id) == null || id >= 10) {
				return refuse(req, "没有这个据点");
			}
			Frame r = ok(req).putByte(3);
			for (int j = 1; j <= 3; j++) {
				putPoint(r, rec, id * 10 + j);
			}
			return r;
		}
		case CG_WARMAP_POINT_FIGHT: {
			int id = req.getInt();
			if (point(id) == null || id < 10) {
				return refuse(req, "没有这个据点");
			}
			if (rec.warCleared.contains(id)) {
				return refuse(req, "这个据点已被攻破");
			}
			int lv = pointLevel(id);
			int mine = power(a) + 10 * armyValue(rec.armies) / 10;
			if (!wins(world, mine, power(lv, 5 + lv, 5 + lv, 5 + lv))) {
				tell(world, a, pointName(id) + "的守将击退了你，战斗失败");
				return ok(req);
			}
			tell(world, a, "攻破" + pointName(id) + "，经验+" + Math.max(0, Math.min(10 * lv, a.expMax - a.exp)) + "，铜钱+" + 20 * lv);
			rec.warCleared.add(id);
			newBoxRound(world, a, 2);
			int gained = Math.max(0, Math.min(10 * lv, a.expMax - a.exp));
			a.exp += gained;
			a.money3 += 20 * lv;
			int slot = World.freeBagSlot(a);
			if (slot >= 0) {
				a.bag.add(World.potion(slot, 1));
			}
			sync(world, a, true);
			return ok(req);
		}
		}
		return null;
	}

	/** The war map's big points: {id, name, text, px, py}; a big point k has small points 10k+1..10k+3. */
	static final Object[][] WAR_POINTS = { { 1, "前哨营", "山贼的前哨，守备松懈。", 20, 65 },
			{ 2, "山寨", "山贼的营寨，守将勇猛。", 50, 35 }, { 3, "聚义厅", "山贼头目坐镇之处。", 80, 60 } };

	static Object[] point(int id) {
		int big = id >= 10 ? id / 10 : id;
		if (id >= 10 && (id % 10 < 1 || id % 10 > 3)) {
			return null;
		}
		return big >= 1 && big <= WAR_POINTS.length ? WAR_POINTS[big - 1] : null;
	}

	static String pointName(int id) {
		Object[] p = point(id);
		return id < 10 ? (String) p[1] : p[1] + "·" + "一二三".charAt(id % 10 - 1) + "关";
	}

	static int pointLevel(int id) {
		return id < 10 ? 3 * id : 3 * (id / 10) + id % 10 - 1;
	}

	/** Boss.fromBytes of a point: guards present while not cleared (a big point: while any small one stands). */
	private void putPoint(Frame f, Rec rec, int id) {
		Object[] p = point(id);
		int lv = pointLevel(id);
		int px = id < 10 ? (Integer) p[3] : 25 * (id % 10);
		int py = id < 10 ? (Integer) p[4] : 40 + 15 * (id % 10 - 1);
		f.putInt(id).putString(pointName(id)).putString((String) p[2]).putByte(px).putByte(py);
		f.putByte(10).putInt(0).putInt(0).putInt(0).putInt(20 * lv);
		f.putByte(1);
		putPotionInfo(f, 1);
		for (int j = 1; j <= 3; j++) {
			boolean stands = id < 10 ? !rec.warCleared.contains(id * 10 + j) : j == 1 && !rec.warCleared.contains(id);
			f.putBoolean(stands);
			if (stands) {
				int hp = 100 + 60 * (id < 10 ? pointLevel(id * 10 + j) : lv);
				f.putString((id < 10 ? pointName(id * 10 + j) : pointName(id)) + "守将").putInt(hp).putInt(hp).putInt(4003);
			}
		}
	}

	// ============================================================================ city fight

	private void seedCities() {
		if (!cities.isEmpty()) {
			return;
		}
		// a country of the stand-in, with one army, holds the last two cities; bandits the others
		CountryRec held = new CountryRec();
		held.id = nextCountry++;
		held.name = "北燕";
		held.build[1] = 1;
		held.armies.add(new int[] { nextArmy++, 1, 0 });
		countries.put(held.id, held);
		String[] names = { "洛阳", "长安", "建业", "成都" };
		for (int i = 0; i < names.length; i++) {
			CityRec c = new CityRec();
			c.id = i + 1;
			c.name = names[i];
			c.defend = 2 + i;
			c.owner = i < 2 ? 0 : held.id;
			cities.add(c);
		}
	}

	/** City.fromBytes: int id, int countryId, String countryName, byte icon, short defenders, byte share, int minutes before the fight, byte flags (1 see, 2 attack). */
	private void putCity(Frame f, CityRec c, CountryRec mine) {
		CountryRec owner = countries.get(c.owner);
		int minute = (int) (System.currentTimeMillis() / 60000 % 60);
		int flags = (owner != null ? 1 : 0) | (mine != null && c.owner != mine.id ? 2 : 0);
		// icon 0: no /common/0.png, so the default picture (1-4 would read image sets' strips, /common/2.png ...)
		f.putInt(c.id).putInt(c.owner).putString(c.name + "·" + (owner == null ? "山贼" : owner.name)).putByte(0);
		f.putShort(c.defend).putByte(c.share).putInt(60 - minute).putByte(flags);
	}

	/** The army lists' header (CityFight.readArmies): byte money kind (1 元宝 else 铜钱), int country money1..3, int army value. */
	private static void putArmyHead(Frame f, CountryRec c) {
		f.putByte(3).putInt(c.money1).putInt(0).putInt(c.money3).putInt(armyValue(c.armies));
	}

	private static void putCountryArmies(Frame f, CountryRec c) {
		f.putByte(c.armies.size());
		for (int[] x : c.armies) {
			putArmy(f, x[0], x[1], 0);
		}
	}

	private Frame cityFight(World world, World.Actor a, Frame req) throws IOException {
		seedCities();
		CountryRec mine = countryOf(a);
		if (mine == null && req.type != CG_CITYWAR_VIEW_COUNTRY) {
			return refuse(req, "你还没有加入国家，不能参加城战");
		}
		switch (req.type) {
		case CG_CITYWAR_CITY_LIST: {
			List<CityRec> held = new ArrayList<CityRec>();
			for (CityRec c : cities) {
				if (c.owner == mine.id) {
					held.add(c);
				}
			}
			CityRec first = held.isEmpty() ? null : held.get(0);
			int chosen = 0;
			for (int[] x : mine.armies) {
				chosen += x[2];
			}
			Frame r = ok(req).putString(first == null ? "无" : first.name).putString(mine.name)
					.putInt(mine.members.size()).putByte(first == null ? 0 : first.share).putInt(chosen);
			r.putByte(Math.min(100, 10 * mine.wars)).putInt(30).putInt(30).putByte(held.size());
			for (CityRec c : held) {
				putCity(r, c, mine);
			}
			return r;
		}
		case CG_CITYWAR_BATTLE_COUNTRY_LIST: {
			int start = req.getShort();
			int num = req.getShort();
			int from = Math.max(0, Math.min(start, cities.size()));
			int to = Math.min(cities.size(), from + Math.max(0, num));
			Frame r = ok(req).putShort(cities.size()).putByte(to - from);
			for (int i = from; i < to; i++) {
				putCity(r, cities.get(i), mine);
			}
			return r;
		}
		case CG_CITYWAR_BUY_ARMY_LIST:
		case CG_CITYWAR_MY_ARMY_LIST: {
			Frame r = ok(req);
			putArmyHead(r, mine);
			if (req.type == CG_CITYWAR_MY_ARMY_LIST) {
				putCountryArmies(r, mine);
			} else {
				r.putByte(ARMY_TYPES.length);
				for (Object[] t : ARMY_TYPES) {
					putArmy(r, (Integer) t[0], (Integer) t[0], 0);
				}
			}
			return r;
		}
		case CG_CITYWAR_ARMY_BUY:
		case CG_CITYWAR_ARMY_DROP: {
			int id = req.getInt();
			if (mine.king != a.id) {
				return refuse(req, "只有国王才能调动军队");
			}
			if (req.type == CG_CITYWAR_ARMY_BUY) {
				Object[] t = null;
				for (Object[] x : ARMY_TYPES) {
					t = (Integer) x[0] == id ? x : t;
				}
				if (t == null) {
					return refuse(req, "没有这种军队");
				}
				if (mine.money3 < (Integer) t[5]) {
					return refuse(req, "国库铜钱不足");
				}
				if (mine.armies.size() >= 10) {
					return refuse(req, "国家最多拥有10支军队");
				}
				mine.money3 -= (Integer) t[5];
				mine.armies.add(new int[] { nextArmy++, id, 0 });
			} else {
				int[] found = null;
				for (int[] x : mine.armies) {
					found = x[0] == id ? x : found;
				}
				if (found == null) {
					return refuse(req, "没有这支军队");
				}
				mine.armies.remove(found);
			}
			Frame r = ok(req);
			putArmyHead(r, mine);
			putCountryArmies(r, mine);
			return r;
		}
		case CG_CITYWAR_MESSAGE_LIST: {
			int start = req.getShort();
			int num = req.getShort();
			int from = Math.max(0, Math.min(start, news.size()));
			int to = Math.min(news.size(), from + Math.max(0, num));
			Frame r = ok(req).putShort(news.size()).putByte(to - from);
			for (int i = from; i < to; i++) {
				Object[] n = news.get(i);
				r.putInt((Integer) n[0]).putByte((Integer) n[1]).putString((String) n[2]);
			}
			return r;
		}
		case CG_CITYWAR_ARMY_CHOOSE: {
			if (req.getByte() == 0) {
				Frame r = ok(req).putInt(books(mine)).putInt(armyValue(mine.armies)).putByte(mine.armies.size());
				for (int[] x : mine.armies) {
					r.putInt(x[0]).putString((String) armyType(x[1])[1]).putByte(x[2] == 1 ? 2 : 0);
				}
				return r;
			}
			int id = req.getInt();
			boolean choose = req.getBoolean();
			for (int[] x : mine.armies) {
				if (x[0] == id) {
					x[2] = choose ? 1 : 0;
					return ok(req);
				}
			}
			return refuse(req, "没有这支军队");
		}
		case CG_CITYWAR_ATTACK_CITY: {
			int cityId = req.getInt();
			int n = req.getByte();
			List<int[]> sent = new ArrayList<int[]>();
			for (int i = 0; i < n; i++) {
				int id = req.getInt();
				for (int[] x : mine.armies) {
					if (x[0] == id) {
						sent.add(x);
					}
				}
			}
			CityRec city = null;
			for (CityRec c : cities) {
				city = c.id == cityId ? c : city;
			}
			if (city == null) {
				return refuse(req, "没有这座城市");
			}
			if (city.owner == mine.id) {
				return refuse(req, "这座城市已在本国手中");
			}
			if (sent.isEmpty()) {
				return refuse(req, "请先选择出征的军队");
			}
			CountryRec owner = countries.get(city.owner);
			int defence = owner != null && !owner.armies.isEmpty() ? armyValue(owner.armies) : 60 * city.defend;
			boolean won = wins(world, armyValue(sent), defence);
			mine.wars++;
			String holder = owner == null ? "山贼" : owner.name;
			if (won) {
				mine.warWins++;
				city.share -= 50;
				if (city.share <= 0) {
					city.owner = mine.id;
					city.share = 100;
					city.defend = sent.size();
					news.add(0, new Object[] { city.id, 1, mine.name + "攻下了" + city.name + "，从此由" + mine.name + "镇守" });
				} else {
					news.add(0, new Object[] { city.id, 2, mine.name + "击败了" + city.name + "的" + holder + "守军，城池岌岌可危" });
				}
			} else {
				news.add(0, new Object[] { city.id, 1, city.name + "的" + holder + "守军击退了" + mine.name + "的进攻" });
			}
			tell(world, a, (String) news.get(0)[2]);
			return ok(req);
		}
		case CG_CITYWAR_VIEW_COUNTRY: {
			int cityId = req.getInt();
			CityRec city = null;
			for (CityRec c : cities) {
				city = c.id == cityId ? c : city;
			}
			CountryRec c = city == null ? null : countries.get(city.owner);
			if (c == null) {
				return refuse(req, "这座城市由山贼占据，没有国家");
			}
			World.Actor king = world.actors.get(c.king);
			Frame r = ok(req).putInt(c.id).putString(c.name).putString(king == null ? "" : king.name).putByte(c.build[1]);
			r.putInt(armyValue(c.armies)).putString("").putShort(city.defend).putByte(city.share);
			r.putInt(c.money1).putInt(0).putInt(c.money3).putInt(c.wood).putInt(c.stone).putInt(c.iron);
			r.putByte(c.armies.size());
			for (int[] x : c.armies) {
				Object[] t = armyType(x[1]);
				r.putString((String) t[1]).putInt((Integer) t[2]);
			}
			List<Integer> ids = new ArrayList<Integer>();
			for (Integer id : c.members) {
				if (world.actors.containsKey(id)) {
					ids.add(id);
				}
			}
			r.putByte(ids.size());
			for (Integer id : ids) {
				putMember(r, world, c, id);
			}
			return r;
		}
		}
		return null;
	}

	// ============================================================================ escort

	static final int ESCORT_STEPS = 10;
	static final int ESCORT_SECONDS = 120;
	static final int ESCORTS_A_DAY = 3;
	static final String[] ESCORT_EVENTS = { "", "", "", "路遇山贼，护卫将其击退", "车轮陷入泥中，耽搁了片刻", "遇到同路商队，结伴而行" };

	private Frame escort(World world, World.Actor a, Frame req) throws IOException {
		Rec rec = rec(world, a);
		short mission = req.getShort();
		switch (req.type) {
		case CG_TASK_ESCORT_START: {
			if (!a.missions.contains(mission)) {
				return refuse(req, "请先接受这个任务");
			}
			if (rec.escorts >= ESCORTS_A_DAY) {
				return refuse(req, "今日运镖次数已用完");
			}
			rec.escorts++;
			rec.escort = new long[] { mission, 0, ESCORT_STEPS, System.currentTimeMillis() + ESCORT_SECONDS * 1000L };
			World.MissionDef d = world.missions.get(mission);
			return ok(req).putString(d == null ? "运镖" : d.name).putShort(ESCORT_STEPS).putInt(ESCORT_SECONDS)
					.putByte(ESCORTS_A_DAY - rec.escorts);
		}
		case CG_TASK_ESCORT_MOVE: {
			long[] e = rec.escort;
			if (e == null || e[0] != mission) {
				return refuse(req, "没有进行中的运镖");
			}
			if (System.currentTimeMillis() > e[3]) {
				rec.escort = null;
				a.missions.remove(Short.valueOf(mission));
				return refuse(req, "运镖超时，任务失败");
			}
			e[1]++;
			String event = ESCORT_EVENTS[world.random.nextInt(ESCORT_EVENTS.length)];
			if ((event.length() > 0 || e[1] == e[2] - 1) && e[1] < e[2] && rec.boxedRun != e) {
				// a run's first event brings a round (its step before the last when none came)
				rec.boxedRun = e;
				newBoxRound(world, a, 1);
			}
			if (e[1] >= e[2]) {
				rec.escort = null;
				a.missions.remove(Short.valueOf(mission));
				World.MissionDef d = world.missions.get(mission);
				int exp = Math.max(0, Math.min(d.rewardExp, a.expMax - a.exp));
				a.exp += exp;
				a.money1 += d.rewardMoney1;
				sync(world, a, false);
				event = "镖车安全抵达，获得经验" + exp + "，元宝" + d.rewardMoney1;
				return ok(req).putShort((int) e[1]).putString(event).putInt(exp);
			}
			return ok(req).putShort((int) e[1]).putString(event);
		}
		case CG_TASK_ESCORT_CANCEL:
			rec.escort = null;
			a.missions.remove(Short.valueOf(mission));
			return ok(req);
		}
		return null;
	}

	// ============================================================================ random box

	private int nextBoxRound;

	/**
	 * Pushes a random box round (CG_DRAW_CREATE: byte type, 1 escort, 2 war map; int round): four boxes, their kinds
	 * (1 plain, 2 golden, 3 splendid) two bits each in the round's low byte (Mission.initRandomBox). One box of the four
	 * is empty; a box of kind k holds a piece of the blacksmith's goods with chance k in 5, else 2k potions.
	 */
	private void newBoxRound(World world, World.Actor a, int type) {
		Rec rec = rec(world, a);
		List<World.Item> goods = world.shops.get(ItemsArea.SHOP_EQUIP).goods;
		int kinds = 0;
		int empty = world.random.nextInt(4);
		rec.boxes = new World.Item[4];
		for (int i = 0; i < 4; i++) {
			int kind = 1 + world.random.nextInt(3);
			kinds |= kind << (2 * i);
			if (i != empty) {
				rec.boxes[i] = world.random.nextInt(5) < kind ? World.copy(goods.get(world.random.nextInt(goods.size())), 0, 1)
						: World.potion(0, 2 * kind);
			}
		}
		rec.boxRound = ++nextBoxRound << 8 | kinds;
		push(world, a, new Frame(CG_DRAW_CREATE).putByte(type).putInt(rec.boxRound));
	}

	/**
	 * int round, byte box. Peeking (CG_DRAW_SEE) takes a peeking item: byte 0, short its bag slot, byte 1 and the box's
	 * Item.fromBytes, or byte 0 when empty. Choosing (CG_DRAW_SELECT) ends the round: byte 0, then the same, the item
	 * put in the bag.
	 */
	private Frame randomBox(World world, World.Actor a, Frame req) throws IOException {
		Rec rec = rec(world, a);
		int round = req.getInt();
		int box = req.getByte();
		if (rec.boxes == null || round != rec.boxRound || box < 0 || box >= rec.boxes.length) {
			return refuse(req, "宝箱已经消失了");
		}
		World.Item it = rec.boxes[box];
		Frame r = ok(req);
		if (req.type == CG_DRAW_SEE) {
			World.Item lens = null;
			for (World.Item x : a.bag) {
				lens = x.slot >= 30 && x.id == LENS && x.equip == null ? x : lens;
			}
			if (lens == null) {
				return refuse(req, "没有放大镜，药店老板有售");
			}
			if (--lens.quantity <= 0) {
				a.bag.remove(lens);
			}
			r.putShort(lens.slot);
		} else if (it != null) {
			int slot = World.freeBagSlot(a);
			if (slot < 0) {
				return refuse(req, "背包已满");
			}
			it.slot = (short) slot;
			a.bag.add(it);
		}
		if (req.type == CG_DRAW_SELECT) {
			rec.boxes = null;
		}
		r.putByte(it == null ? 0 : 1);
		if (it != null) {
			world.writeItem(r, it);
		}
		return r;
	}
}
