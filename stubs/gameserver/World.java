package gameserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the game server stand-in: what it keeps in memory (accounts and their sessions, areas and lines,
 * actors with their state and bags, the maps with their NPCs and exits) and how each of them is written in
 * the order the game client reads it. Every method runs under the GameServer's lock.
 */
class World {

	/** ListPlayer.STATUS_DELETED */
	static final int STATUS_DELETED = 4;
	/** Model.STATUS_BATTLE: the actor's fight still runs */
	static final int STATUS_BATTLE = 2;
	/** Player status bit of a guest's actor (GameWorld.isTouristActorName). */
	static final int STATUS_TOURIST = 0x200000;
	static final int MAX_ACTORS = 6;

	static class Account {
		String name;
		String password;
		String phone = "";
		String mail = "";
		boolean guest;
		boolean locked;
		long ukey;
		int session;
	}

	static class Area {
		short id;
		String name;
		String tag;
		final List<Line> lines = new ArrayList<Line>();
	}

	static class Line {
		short id;
		String name;
		Area area;
	}

	static class Item {
		short slot;
		short quantity;
		byte type;
		short id;
		String name;
		String info;
		short price;
		/** hp one gives when used (the experience for POWER_ADD_EXP) */
		short heal;
		short power = POWER_HP;
		/** the second power pair: POWER_EXPIRE_TIME for a buff (power, heal) lasting limit minutes */
		short power2;
		/** a disciple item's state (SocialArea.disciple) */
		SocialArea.Disciple disciple;
		/** the second power pair's value: a skill book's (power: the skill, heal: levels it adds) highest level */
		short limit;
		/** equipment values (ItemsArea), null for other items */
		ItemsArea.Equip equip;
	}

	/** Define.POWER_STR, POWER_HP, POWER_EXPIRE_TIME, POWER_ADD_EXP */
	static final int POWER_STR = 1;
	static final int POWER_HP = 22;
	static final int POWER_EXPIRE_TIME = 77;
	static final int POWER_ADD_EXP = 86;

	static class Actor {
		int id;
		String account;
		short area;
		String name;
		byte sex;
		byte job;
		int look;
		byte level = 1;
		int exp;
		int expMax = 100;
		int hp;
		int hpMax;
		short cp;
		short str = 5;
		short con = 5;
		short dex = 5;
		int money1 = 1000;
		int money2;
		int money3;
		/** honour points (Player.warContribution), spent in the honour shop (ItemsArea.SHOP_HONOUR) */
		int honour = 30;
		int status;
		/** when the actor's last fight ends (SocialArea) */
		long fightEnd;
		int setting;
		/** the auto-heal threshold, percent of hp (Player.adjustHP) */
		byte adjustHP;
		/** skill points left (Player.sp), the skills learned (id -> level) and the points paid for each (ItemsArea) */
		int sp = 100;
		final Map<Integer, Integer> skills = new LinkedHashMap<Integer, Integer>();
		final Map<Integer, Integer> skillsPaid = new HashMap<Integer, Integer>();
		/** fights won and lost, foes struck down (Player.Pkwincount, Pklosecount, killCount; SocialArea) */
		int wins;
		int losses;
		int killCount;
		/** the buff on the actor (Player.power, powerValue) and when it ends (ms) */
		short buff;
		short buffValue;
		long buffEnd;
		/** the partner's id, -1 for none */
		int partner = -1;
		int guideSetting;
		short map;
		byte gx;
		byte gy;
		short rebornMap;
		final List<Item> bag = new ArrayList<Item>();
		/** missions taken, in order */
		final List<Short> missions = new ArrayList<Short>();
		/** finished missions, bit id (Player.missionStatus) */
		final byte[] finished = new byte[8];
		/** friends (list 0) and blocked players (list 1), by actor id */
		final List<Integer> friends = new ArrayList<Integer>();
		final List<Integer> blocked = new ArrayList<Integer>();
		/** when the actor last left the game (0 never played) */
		long lastSeen;
		/** today's (day number) handed-in missions and shop buys, and whether the daily reward was taken */
		long activityDay = -1;
		int missionsToday;
		int buysToday;
		boolean activityRewardTaken;
		/** days logged in one after another, the last of them, the login rewards taken (by days) */
		short loginDays;
		long lastLoginDay = -1;
		final List<Short> loginRewardsTaken = new ArrayList<Short>();
		/** monsters killed for the taken kill missions, by mission id */
		final Map<Short, Integer> kills = new HashMap<Short, Integer>();
		/** the offline mission activated and when (ms) */
		short offlineMission;
		long offlineStart;
	}

	/** A mail in one actor's lists (kind: Mail.LIST_*; 6 the sent list). */
	static class MailRec {
		int id;
		int owner;
		int kind;
		String title;
		String content;
		String fromName;
		int fromId;
		String toName;
		byte status;
		int type;
		int money1;
		int money3;
		int reqMoney1;
		int reqMoney3;
		final List<Item> items = new ArrayList<Item>();
	}

	static final int MAIL_LIST_PLAYER = 0;
	static final int MAIL_LIST_SERVICE = 3;
	static final int MAIL_LIST_BACK = 4;
	static final int MAIL_LIST_SEND = 6;
	static final int MAIL_TYPE_SEND = 1;
	static final int MAIL_TYPE_BACK = 64;
	static final byte MAIL_STATUS_NEW = 0;
	static final byte MAIL_STATUS_READ = 1;

	final List<MailRec> mails = new ArrayList<MailRec>();
	private int nextMailID = 1;

	MailRec newMail(int owner, int kind) {
		MailRec m = new MailRec();
		m.id = nextMailID++;
		m.owner = owner;
		m.kind = kind;
		mails.add(m);
		return m;
	}

	/** The actor's mails of a list kind, newest first. */
	List<MailRec> mailList(Actor a, int kind) {
		List<MailRec> list = new ArrayList<MailRec>();
		for (MailRec m : mails) {
			if (m.owner == a.id && m.kind == kind) {
				list.add(0, m);
			}
		}
		return list;
	}

	MailRec findMail(Actor a, int id) {
		for (MailRec m : mails) {
			if (m.owner == a.id && m.id == id) {
				return m;
			}
		}
		return null;
	}

	/** Starts a new day's activity counts when the day changed. */
	static void activityToday(Actor a) {
		long today = System.currentTimeMillis() / 86400000L;
		if (a.activityDay != today) {
			a.activityDay = today;
			a.missionsToday = 0;
			a.buysToday = 0;
			a.activityRewardTaken = false;
		}
	}

	/** The daily activities: {title, done, needed, text}. */
	static Object[][] activities(Actor a) {
		activityToday(a);
		return new Object[][] {
				{ "每日登录", Integer.valueOf(a.lastLoginDay == a.activityDay ? 1 : 0), Integer.valueOf(1), "今天进入游戏" },
				{ "完成任务", Integer.valueOf(a.missionsToday), Integer.valueOf(2), "今天交付两个任务" },
				{ "商店购物", Integer.valueOf(a.buysToday), Integer.valueOf(1), "今天在商店买一次东西" } };
	}

	/** Activities done today. */
	static int activitiesDone(Actor a) {
		int done = 0;
		for (Object[] act : activities(a)) {
			done += ((Integer) act[1]).intValue() >= ((Integer) act[2]).intValue() ? 1 : 0;
		}
		return done;
	}

	/** The daily reward rows: {activities needed, exp, money1}. */
	static final int[][] ACTIVITY_REWARDS = { { 2, 0, 200 }, { 3, 50, 500 } };

	/**
	 * ActivityHelper.getActivityDailyInfo: short done, short count, boolean reward taken, byte count, each
	 * ActivityData.fromBytes (String title, byte type, short current, short total, String text), then the
	 * reward rows (byte count, each ActivityData.fromRewardBytes).
	 */
	void writeActivities(Frame f, Actor a) {
		Object[][] acts = activities(a);
		f.putShort(activitiesDone(a)).putShort(acts.length).putBoolean(a.activityRewardTaken);
		f.putByte(acts.length);
		for (int i = 0; i < acts.length; i++) {
			int done = ((Integer) acts[i][1]).intValue();
			int need = ((Integer) acts[i][2]).intValue();
			f.putString((String) acts[i][0]).putByte(i).putShort(Math.min(done, need)).putShort(need)
					.putString((String) acts[i][3]);
		}
		f.putByte(ACTIVITY_REWARDS.length);
		for (int[] r : ACTIVITY_REWARDS) {
			f.putShort(r[0]).putInt(r[1]).putInt(r[2]).putInt(0).putInt(0).putByte(0);
		}
	}

	/** A login reward: for logging in days days one after another. */
	static class LoginRewardDef {
		short days;
		int exp;
		int money1;
		int potions;
	}

	final List<LoginRewardDef> loginRewards = new ArrayList<LoginRewardDef>();

	static class MissionDef {
		short id;
		String name;
		byte level;
		String desc;
		/** the mission to finish first (0 none) */
		short before;
		int acceptNpc;
		int submitNpc;
		int rewardExp;
		int rewardMoney1;
		Item rewardItem;
		/** the rewards of which the player chooses one (Mission.selectItems) */
		Item[] selectItems = new Item[0];
		/** Mission.FLAG_* (1 one-key hand-in, 2 escort run); the guide steps it starts (Mission.guideSetting) */
		byte flags;
		long guide;
		/** a kill target: the monster's figure (SocialArea.MonsterDef.icon), its name, how many */
		int killId;
		String killName;
		short killNum;
		/** an offline mission's minutes (offered by NPC service 10006, not taken at an NPC) */
		int offlineMinutes;
	}

	static class Npc {
		int id;
		String name;
		byte type;
		byte gx;
		byte gy;
		int icon;
		String talk = "";
		byte areaW = 1;
		byte areaH = 1;
		int jumpMap;
		/** For a monster (type 1): its fight group (SocialArea's groups); 0 none. */
		int battle;
		/** shops and services offered: {id, name}; ids from 10000 are the client's own services */
		final List<Object[]> shops = new ArrayList<Object[]>();
	}

	/** A shop: what it sells for money1 (bound silver) and buys back for money3. */
	static class ShopDef {
		short id;
		final List<Item> goods = new ArrayList<Item>();
	}

	final Map<Short, ShopDef> shops = new LinkedHashMap<Short, ShopDef>();

	static class MapDef {
		short id;
		String name;
		int cols;
		int rows;
		/** 0 walkable, 1 blocked; row by row */
		byte[] blocks;
		/** ground frame: 0 grass, 1 path, 2 water, 3 wall */
		byte[] tiles;
		/** {sprite id, gx, gy} of the map's objects */
		final List<int[]> objects = new ArrayList<int[]>();
		final List<Npc> npcs = new ArrayList<Npc>();
		byte spawnGx;
		byte spawnGy;
		/** place on the world map, thousandths of the screen */
		short worldX;
		short worldY;
	}

	final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	final Map<Integer, Account> sessions = new HashMap<Integer, Account>();
	final List<Area> areas = new ArrayList<Area>();
	final Map<Integer, Actor> actors = new LinkedHashMap<Integer, Actor>();
	final Map<Short, MapDef> maps = new LinkedHashMap<Short, MapDef>();
	final Map<Short, MissionDef> missions = new LinkedHashMap<Short, MissionDef>();
	/** Frames an area queued for actors (by id); the line sends them after its answer. */
	final Map<Integer, List<Frame>> pushes = new HashMap<Integer, List<Frame>>();
	/** The ids of the actors in the game now (the line fills it before each answer). */
	final java.util.Set<Integer> online = new java.util.HashSet<Integer>();
	final Random random = new Random();
	/** The client version that logs in without a notice, and the oldest one still let in. */
	final String latestVersion;
	final String oldestVersion;
	private int nextActorID = 1001;
	private int nextGuest = 10001;
	private int nextNpcID = 50001;

	World(String latestVersion, String oldestVersion) {
		this.latestVersion = latestVersion;
		this.oldestVersion = oldestVersion;
		Area a = addArea(1, "青龙区", "(新)");
		addLine(a, 1, "一线");
		addLine(a, 2, "二线");
		Area b = addArea(2, "白虎区", "");
		addLine(b, 1, "一线");
		buildMaps();
		ItemsArea.furnish(this);
		CompeteArea.furnish(this);
		SocialArea.furnish(this);
		addLoginReward(1, 0, 100, 0);
		addLoginReward(3, 30, 300, 0);
		addLoginReward(7, 0, 800, 3);
	}

	private void addLoginReward(int days, int exp, int money1, int potions) {
		LoginRewardDef r = new LoginRewardDef();
		r.days = (short) days;
		r.exp = exp;
		r.money1 = money1;
		r.potions = potions;
		loginRewards.add(r);
	}

	/** Counts today's login: one more day after yesterday's, back to 1 after a gap. */
	void countLogin(Actor a) {
		long today = System.currentTimeMillis() / 86400000L;
		if (a.lastLoginDay == today) {
			return;
		}
		if (a.lastLoginDay == today - 1) {
			a.loginDays++;
		} else {
			a.loginDays = 1;
			a.loginRewardsTaken.clear();
		}
		a.lastLoginDay = today;
	}

	LoginRewardDef findLoginReward(int days) {
		for (LoginRewardDef r : loginRewards) {
			if (r.days == days) {
				return r;
			}
		}
		return null;
	}

	/**
	 * LoginReward.fromBytes: short days, boolean all rewards reached are taken, String the next one to take,
	 * byte rows, each ActivityData.fromRewardBytes (short days, int exp, int money1..3, byte items, each
	 * Item.fromMissionBytes).
	 */
	void writeLoginRewards(Frame f, Actor a) {
		LoginRewardDef next = null;
		for (LoginRewardDef r : loginRewards) {
			if (next == null && r.days <= a.loginDays && !a.loginRewardsTaken.contains(r.days)) {
				next = r;
			}
		}
		f.putShort(a.loginDays).putBoolean(next == null);
		f.putString(next == null ? "今日奖励已领取" : "连续登录" + next.days + "天奖励可领取");
		f.putByte(loginRewards.size());
		for (LoginRewardDef r : loginRewards) {
			f.putShort(r.days).putInt(r.exp).putInt(r.money1).putInt(0).putInt(0);
			if (r.potions > 0) {
				f.putByte(1).putShort(1).putByte(r.potions).putString("金创药").putByte(0).putByte(0);
			} else {
				f.putByte(0);
			}
		}
	}

	private Area addArea(int id, String name, String tag) {
		Area a = new Area();
		a.id = (short) id;
		a.name = name;
		a.tag = tag;
		areas.add(a);
		return a;
	}

	private void addLine(Area a, int id, String name) {
		Line l = new Line();
		l.id = (short) id;
		l.name = name;
		l.area = a;
		a.lines.add(l);
	}

	Area getArea(short id) {
		for (Area a : areas) {
			if (a.id == id) {
				return a;
			}
		}
		return null;
	}

	// ------------------------------------------------------------------ accounts

	Account login(Account acc) {
		acc.ukey = random.nextLong();
		do {
			acc.session = random.nextInt(Integer.MAX_VALUE - 1) + 1;
		} while (sessions.containsKey(acc.session));
		sessions.put(acc.session, acc);
		return acc;
	}

	Account createGuest() {
		Account acc = new Account();
		do {
			acc.name = "gd" + (nextGuest++);
		} while (accounts.containsKey(acc.name));
		acc.password = String.valueOf(100000 + random.nextInt(900000));
		acc.guest = true;
		accounts.put(acc.name, acc);
		return login(acc);
	}

	Account findByMail(String mail) {
		for (Account a : accounts.values()) {
			if (mail.length() > 0 && mail.equalsIgnoreCase(a.mail)) {
				return a;
			}
		}
		return null;
	}

	// ------------------------------------------------------------------ actors

	List<Actor> getActors(String account, short area) {
		List<Actor> list = new ArrayList<Actor>();
		for (Actor a : actors.values()) {
			if (a.account.equals(account) && a.area == area) {
				list.add(a);
			}
		}
		return list;
	}

	Actor findActorByName(String name) {
		for (Actor a : actors.values()) {
			if (a.name.equals(name)) {
				return a;
			}
		}
		return null;
	}

	/** A new actor on the first map, with the job's start values and two potions. */
	Actor createActor(String account, short area, String name, int sex, int job, int look) {
		Actor a = new Actor();
		a.id = nextActorID++;
		a.account = account;
		a.area = area;
		a.name = name;
		a.sex = (byte) sex;
		a.job = (byte) job;
		a.look = look;
		// 组队模式 自动 (GameWorld.doTeamSetting_2: one of its two bits is always set)
		a.setting = 4096;
		a.hpMax = hpMax(a.con);
		a.cp = 5;
		a.hp = a.hpMax;
		MapDef start = maps.values().iterator().next();
		a.map = start.id;
		a.rebornMap = start.id;
		a.gx = start.spawnGx;
		a.gy = start.spawnGy;
		a.bag.add(potion(30, 5));
		a.bag.add(ItemsArea.vipCard());
		actors.put(a.id, a);
		return a;
	}

	static Item potion(int slot, int quantity) {
		Item potion = new Item();
		potion.slot = (short) slot;
		potion.quantity = (short) quantity;
		potion.type = 22;
		potion.id = 1;
		potion.name = "金创药";
		potion.info = "恢复少量生命";
		potion.price = 10;
		potion.heal = 100;
		return potion;
	}

	/** One of a druggist's goods: an item of that id, type, name, text, price and heal (its power's figure). */
	static Item drug(int id, int type, String name, String info, int price, int heal) {
		Item it = potion(0, 1);
		it.id = (short) id;
		it.type = (byte) type;
		it.name = name;
		it.info = info;
		it.price = (short) price;
		it.heal = (short) heal;
		return it;
	}

	/** Experience gained; each time it reaches the level's maximum the actor rises a level (5 attribute points). */
	static void addExp(Actor a, int exp) {
		a.exp += exp;
		while (a.exp >= a.expMax) {
			a.exp -= a.expMax;
			a.level++;
			a.expMax = 100 * a.level;
			a.cp += 5;
		}
	}

	/** A copy of an item's kind, quantity pieces at slot. */
	static Item copy(Item src, int slot, int quantity) {
		Item it = new Item();
		it.slot = (short) slot;
		it.quantity = (short) quantity;
		it.type = src.type;
		it.id = src.id;
		it.name = src.name;
		it.info = src.info;
		it.price = src.price;
		it.heal = src.heal;
		it.power = src.power;
		it.power2 = src.power2;
		it.limit = src.limit;
		it.equip = src.equip == null ? null : src.equip.copy();
		return it;
	}

	/** Sorts the bag: stacks of one item joined (up to 99), then by id into the slots from 30. */
	static void sortBag(Actor a) {
		List<Item> bagItems = new ArrayList<Item>();
		for (Item it : a.bag) {
			if (it.slot >= 30) {
				bagItems.add(it);
			}
		}
		a.bag.removeAll(bagItems);
		java.util.Collections.sort(bagItems, new java.util.Comparator<Item>() {
			public int compare(Item x, Item y) {
				return x.id != y.id ? x.id - y.id : x.slot - y.slot;
			}
		});
		List<Item> sorted = new ArrayList<Item>();
		for (Item it : bagItems) {
			Item last = sorted.isEmpty() ? null : sorted.get(sorted.size() - 1);
			if (last != null && last.id == it.id && last.quantity + it.quantity <= 99) {
				last.quantity += it.quantity;
			} else {
				sorted.add(it);
			}
		}
		for (int i = 0; i < sorted.size(); i++) {
			sorted.get(i).slot = (short) (30 + i);
		}
		a.bag.addAll(sorted);
	}

	/** The bag item at slot, or null. */
	static Item bagItem(Actor a, int slot) {
		for (Item it : a.bag) {
			if (it.slot == slot) {
				return it;
			}
		}
		return null;
	}

	/** The first free bag slot (30 up, 24 open), or -1. */
	static int freeBagSlot(Actor a) {
		for (int slot = 30; slot < 30 + 24; slot++) {
			boolean used = false;
			for (Item it : a.bag) {
				used |= it.slot == slot;
			}
			if (!used) {
				return slot;
			}
		}
		return -1;
	}

	// ------------------------------------------------------------------ missions

	boolean isFinished(Actor a, int id) {
		return id > 0 && id / 8 < a.finished.length && (a.finished[id / 8] & (1 << (id & 7))) != 0;
	}

	void setFinished(Actor a, int id) {
		a.finished[id / 8] |= (byte) (1 << (id & 7));
	}

	/** A mission the actor may take now. */
	boolean canTake(Actor a, MissionDef m) {
		return !a.missions.contains(m.id) && !isFinished(a, m.id) && (m.before == 0 || isFinished(a, m.before))
				&& a.level >= m.level && m.offlineMinutes == 0;
	}

	Npc findNpc(int id) {
		for (MapDef m : maps.values()) {
			for (Npc n : m.npcs) {
				if (n.id == id) {
					return n;
				}
			}
		}
		return null;
	}

	MapDef mapOfNpc(int id) {
		for (MapDef m : maps.values()) {
			for (Npc n : m.npcs) {
				if (n.id == id) {
					return m;
				}
			}
		}
		return null;
	}

	private MissionDef addMission(int id, String name, String desc, Npc from, Npc to, int before, int exp, int money,
			Item reward) {
		MissionDef m = new MissionDef();
		m.id = (short) id;
		m.name = name;
		m.level = 1;
		m.desc = desc;
		m.before = (short) before;
		m.acceptNpc = from.id;
		m.submitNpc = to.id;
		m.rewardExp = exp;
		m.rewardMoney1 = money;
		m.rewardItem = reward;
		missions.put(m.id, m);
		return m;
	}

	private static final String[] SURNAMES = { "李", "王", "张", "刘", "陈", "杨", "赵", "黄", "周", "吴", "林", "萧",
			"慕容", "欧阳", "上官" };
	private static final String[] MALE_NAMES = { "云", "风", "天", "龙", "剑", "飞", "阳", "峰", "逍遥", "无忌", "长空",
			"青锋" };
	private static final String[] FEMALE_NAMES = { "雪", "月", "婉", "灵", "燕", "蓉", "芷若", "素素", "语嫣", "清影",
			"如烟", "紫衣" };

	/** A name no actor carries yet, from the sex's given names. */
	String randomName(int sex) {
		String[] given = sex == 1 ? FEMALE_NAMES : MALE_NAMES;
		for (int i = 0; i < 200; i++) {
			String n = SURNAMES[random.nextInt(SURNAMES.length)] + given[random.nextInt(given.length)];
			if (i > 100) {
				n += random.nextInt(100);
			}
			if (findActorByName(n) == null) {
				return n;
			}
		}
		return null;
	}

	// ------------------------------------------------------------------ maps

	private void buildMaps() {
		// the new-player guide shows on maps 901 and 906-910 (GameWorld.guideNPC)
		MapDef village = newMap(901, "新手村", 24, 18);
		village.worldX = 350;
		village.worldY = 550;
		paintPath(village, 9);
		addObject(village, 2000, 5, 5);
		addObject(village, 2000, 14, 4);
		addObject(village, 2000, 6, 13);
		village.spawnGx = 8;
		village.spawnGy = 9;
		Npc elder = addNpc(village, "村长", 0, 10, 7, 1100, "少侠初到此地，往东可出村历练。");
		elder.id = 1; // GameWorld.GUIDE_TOUCH_NPC_ID: the guide's first NPC
		elder.shops.add(new Object[] { Short.valueOf((short) 10004), "设为复活点" });
		elder.shops.add(new Object[] { Short.valueOf((short) 10006), "离线任务" });
		Npc druggist = addNpc(village, "药店老板", 0, 16, 11, 4001, "本店的金创药童叟无欺。");
		ShopDef drugs = new ShopDef();
		drugs.id = 1;
		drugs.goods.add(potion(0, 1));
		Item pill = drug(2, 24, "经验丹", "增加角色经验", 100, 500);
		pill.power = POWER_ADD_EXP;
		drugs.goods.add(pill);
		shops.put(drugs.id, drugs);
		// a healing pill used in the world (quick use, 一键恢复) and a pill whose strength lasts half an hour
		drugs.goods.add(drug(61, 24, "回春丹", "在世界中使用，恢复生命", 20, 10));
		Item tiger = drug(62, 24, "虎力丹", "三十分钟内攻击+10", 50, 10);
		tiger.power = POWER_STR;
		tiger.power2 = POWER_EXPIRE_TIME;
		tiger.limit = 30;
		drugs.goods.add(tiger);
		druggist.shops.add(new Object[] { Short.valueOf(drugs.id), "购买药品" });

		MapDef wild = newMap(906, "村外小路", 24, 18);
		wild.worldX = 650;
		wild.worldY = 450;
		paintPath(wild, 9);
		for (int y = 3; y <= 6; y++) {
			for (int x = 10; x <= 15; x++) {
				setTile(wild, x, y, 2, true);
			}
		}
		wild.spawnGx = 3;
		wild.spawnGy = 9;
		Npc woodcutter = addNpc(wild, "樵夫", 0, 7, 12, 1102, "这条路通往村子。");
		Npc wolf = addNpc(wild, "野狼", 1, 12, 12, 4002, "");
		wolf.id = 5; // GameWorld.GUIDE_BATTLE_NPC_ID: the guide's monster
		wolf.battle = 1;
		addNpc(wild, "山贼头目", 1, 19, 5, 4003, "").battle = 2;

		addExit(village, 22, 8, wild.id);
		addExit(wild, 1, 8, village.id);

		// taking the first mission shows the tracker's guide (Mission.guideSetting 16777216), handing it in the
		// auto-potion one (262144), taking the wolves' one the fight's (32768); the wolves' one is handed in from
		// anywhere (one-key), the druggist's is an escort run that pays its reward at the end
		addMission(1, "初入江湖", "村长让你出村东口，去村外小路找樵夫问好。", elder, woodcutter, 0, 50, 200,
				potion(0, 2)).guide = 16777216L | 262144L;
		addMission(2, "回禀村长", "樵夫说路上一切平安，回村向村长复命。", woodcutter, elder, 1, 60, 300, null);
		MissionDef wolves = addMission(3, "驱赶野狼", "野狼常来路上伤人，替樵夫赶走两只。", woodcutter, woodcutter, 1, 80,
				100, null);
		wolves.flags = 1;
		wolves.guide = 32768L;
		wolves.killId = 4002;
		wolves.killName = "野狼";
		wolves.killNum = 2;
		addMission(4, "护送药材", "把药材护送出村，路上小心。", druggist, druggist, 0, 40, 100, null).flags = 2;
		addMission(5, "闭关修炼", "下线后在村中静心修炼。", elder, elder, 0, 100, 0, null).offlineMinutes = 60;
	}

	private MapDef newMap(int id, String name, int cols, int rows) {
		MapDef m = new MapDef();
		m.id = (short) id;
		m.name = name;
		m.cols = cols;
		m.rows = rows;
		m.blocks = new byte[cols * rows];
		m.tiles = new byte[cols * rows];
		for (int y = 0; y < rows; y++) {
			for (int x = 0; x < cols; x++) {
				boolean edge = x == 0 || y == 0 || x == cols - 1 || y == rows - 1;
				setTile(m, x, y, edge ? 3 : 0, edge);
			}
		}
		maps.put(m.id, m);
		return m;
	}

	private void setTile(MapDef m, int x, int y, int frame, boolean blocked) {
		m.tiles[y * m.cols + x] = (byte) frame;
		m.blocks[y * m.cols + x] = (byte) (blocked ? 1 : 0);
	}

	/** A path across the map at row y, through both side walls (the exits stand there). */
	private void paintPath(MapDef m, int y) {
		for (int x = 0; x < m.cols; x++) {
			for (int dy = -1; dy <= 1; dy++) {
				setTile(m, x, y + dy, 1, false);
			}
		}
	}

	private void addObject(MapDef m, int sprite, int gx, int gy) {
		m.objects.add(new int[] { sprite, gx, gy });
		m.blocks[gy * m.cols + gx] = 1;
	}

	private Npc addNpc(MapDef m, String name, int type, int gx, int gy, int icon, String talk) {
		Npc n = new Npc();
		n.id = nextNpcID++;
		n.name = name;
		n.type = (byte) type;
		n.gx = (byte) gx;
		n.gy = (byte) gy;
		n.icon = icon;
		n.talk = talk;
		m.npcs.add(n);
		return n;
	}

	/** An NPC with its services, put in map m: shop id, name, shop id, name ... */
	static void addServiceNpc(MapDef m, int id, String name, int gx, int gy, int icon, String talk, Object... shops) {
		Npc n = new Npc();
		n.id = id;
		n.name = name;
		n.gx = (byte) gx;
		n.gy = (byte) gy;
		n.icon = icon;
		n.talk = talk;
		for (int i = 0; i + 1 < shops.length; i += 2) {
			n.shops.add(new Object[] { Short.valueOf(((Number) shops[i]).shortValue()), shops[i + 1] });
		}
		m.npcs.add(n);
	}

	/** An exit area (NPC type 8) two tiles wide and three high, leading to map target. */
	private void addExit(MapDef m, int gx, int gy, short target) {
		Npc n = new Npc();
		n.id = nextNpcID++;
		n.name = "通往" + maps.get(target).name;
		n.type = 8;
		n.gx = (byte) gx;
		n.gy = (byte) gy;
		n.icon = -1;
		n.areaW = 2;
		n.areaH = 3;
		n.jumpMap = target;
		m.npcs.add(n);
	}

	/** Sprites the server hands out (ids from 4000, FragmentData.isServerSpr): a figure's still PNG each. */
	final Map<Short, byte[]> serverSprites = new HashMap<Short, byte[]>();

	/**
	 * The still image of server sprite id, made on first use: a plain placeholder figure (one solid
	 * rectangle, 16x32) in a colour of its own.
	 */
	byte[] getServerSprite(short id) {
		if (id < 4000 || findServerSpriteUser(id) == null) {
			return null;
		}
		byte[] png = serverSprites.get(id);
		if (png == null) {
			java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 32,
					java.awt.image.BufferedImage.TYPE_INT_ARGB);
			java.awt.Graphics2D g = img.createGraphics();
			g.setColor(new java.awt.Color(0x30 + (id * 53) % 0xb0, 0x30 + (id * 97) % 0xb0, 0x30 + (id * 29) % 0xb0));
			g.fillRect(0, 0, 16, 32);
			g.dispose();
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			try {
				javax.imageio.ImageIO.write(img, "png", out);
			} catch (java.io.IOException e) {
				return null;
			}
			png = out.toByteArray();
			serverSprites.put(id, png);
		}
		return png;
	}

	/** The NPC that wears server sprite id, or null. */
	private Npc findServerSpriteUser(short id) {
		for (MapDef m : maps.values()) {
			for (Npc n : m.npcs) {
				if (n.icon == id) {
					return n;
				}
			}
		}
		return null;
	}

	boolean isWalkable(MapDef m, int gx, int gy) {
		return gx >= 0 && gy >= 0 && gx < m.cols && gy < m.rows && m.blocks[gy * m.cols + gx] == 0;
	}

	/** Where one arrives on map to coming from map from: beside the exit leading back, else the spawn. */
	byte[] entryPoint(MapDef to, short from) {
		for (Npc n : to.npcs) {
			if (n.type == 8 && n.jumpMap == from) {
				int dir = n.gx < to.cols / 2 ? 1 : -1;
				int x = dir > 0 ? n.gx + n.areaW : n.gx - 1;
				int y = n.gy + n.areaH / 2;
				if (isWalkable(to, x, y)) {
					return new byte[] { (byte) x, (byte) y };
				}
			}
		}
		return new byte[] { to.spawnGx, to.spawnGy };
	}

	// ------------------------------------------------------------------ writing, in the client's reading order

	/** ServerInfo's area: short id, name, tag, byte status, int actorCount, byte lines, each line. */
	void writeArea(Frame f, Area a, String account, String host, int port, int online) {
		f.putShort(a.id).putString(a.name).putString(a.tag);
		f.putByte(status(online));
		f.putInt(account == null ? 0 : getActors(account, a.id).size());
		f.putByte(a.lines.size());
		for (Line l : a.lines) {
			f.putShort(l.id).putString(l.name).putByte(status(online)).putString(host).putInt(port);
		}
	}

	/** 1 smooth, 2 busy, 3 full, from the players online. */
	private static int status(int online) {
		return online < 50 ? 1 : online < 200 ? 2 : 3;
	}

	static int icon2(Actor a) {
		return (a.job & 0xff) << 6;
	}

	/** ListPlayer.fromBytes, with more status bits (1: in a team, the relation list's 队伍 mark) */
	void writeListPlayer(Frame f, Actor a, int bits) {
		f.putInt(a.id).putString(a.name).putByte(a.sex).putByte(a.job).putByte(a.level);
		f.putInt(a.look).putInt(icon2(a)).putInt(0);
		f.putInt(statusBits(a) | bits);
		MapDef m = maps.get(a.map);
		f.putString(m == null ? "" : m.name);
	}

	/** The actor's status bits, STATUS_BATTLE while its fight runs. */
	static int statusBits(Actor a) {
		return a.status | (a.fightEnd > System.currentTimeMillis() ? STATUS_BATTLE : 0);
	}

	/** Player.fromBytes */
	void writePlayer(Frame f, Actor a) {
		f.putInt(a.id).putString(a.name).putString("").putString("");
		f.putByte(a.sex).putByte(0).putByte(a.job).putByte(a.level);
		f.putInt(a.look).putInt(icon2(a)).putInt(0);
		f.putInt(a.setting).putInt(statusBits(a)).putInt(0);
		f.putByte(0).putInt(0).putInt(100);
		f.putInt(-1);
		f.putByte(a.adjustHP);
		f.putInt(a.exp).putInt(a.expMax).putInt(a.hp).putInt(a.hpMax);
		f.putShort(a.cp).putShort(a.sp).putShort(a.str).putShort(a.con).putShort(a.dex);
		f.putInt(a.money1).putInt(a.money2).putInt(a.money3);
		f.putByte(0).putInt(0).putInt(0).putInt(a.killCount).putInt(a.wins).putInt(a.losses);
		f.putByte(0);
		f.putInt(a.partner);
		if (a.partner >= 0) {
			f.putString(actors.get(a.partner).name);
		}
		f.putString("").putString("").putInt(a.honour);
		f.putByte(0);
		boolean buffed = a.buffEnd > System.currentTimeMillis();
		f.putByte(buffed ? a.buff : 0).putShort(buffed ? a.buffValue : 0);
		for (int i = 0; i < 5; i++) {
			f.putByte(0).putShort(0);
		}
		// the VIP level while the VIP card (ItemsArea.vipCard) has time left
		Item card = bagItem(a, 15);
		f.putByte(card != null && card.equip != null && card.equip.minutes > 0 ? 1 : 0);
	}

	/** Player.fromBytesByAttr, level 1 (combat values from the base attributes). */
	void writeAttr(Frame f, Actor a) {
		writeAttr(f, 1, a.str, a.con, a.dex);
	}

	/**
	 * Player.fromBytesByAttr for strength, constitution and dexterity (the actor's, or ones the attribute page
	 * tries out): byte level, int hpMax; from level 1 the combat values; from level 2 five shown values.
	 */
	void writeAttr(Frame f, int level, int str, int con, int dex) {
		f.putByte(level).putInt(hpMax(con));
		if (level >= 1) {
			// as player info previews a point (PlayerInfoUIAction.SPEED_ADD_POIN, ATTR_ADD_POINT)
			f.putInt(3 * dex);
			putAttack(f, str).putByte(1);
			f.putInt(3 * con).putInt(dex).putInt(80 + dex);
			f.putShort(5 + dex / 5);
			for (int i = 0; i < 8; i++) {
				f.putInt(0);
			}
		}
		if (level >= 2) {
			f.putShort(3 * con).putShort(5 + dex / 5).putShort(0).putShort(0).putShort(0);
		}
	}

	/** int attack min, max of a strength (or what counts as one: SocialArea.Disciple.attack). */
	static Frame putAttack(Frame f, int str) {
		return f.putInt(5 + str).putInt(10 + str);
	}

	/** A point of 体质 gives 12 life and 3 armour, as player info previews it (PlayerInfoUIAction.LIFE_ADD_POINT). */
	static int hpMax(int con) {
		return 140 + 12 * con;
	}

	/** PlayerBag.fromBytes: open bag and storage slots, short count, Item.fromBytes each. */
	void writeBag(Frame f, Actor a) {
		f.putByte(24).putByte(12).putShort(a.bag.size());
		for (Item it : a.bag) {
			writeItem(f, it);
		}
	}

	/** Item.fromBytes of a use item (type 22-24, 27). */
	void writeItem(Frame f, Item it) {
		if (it.equip != null) {
			ItemsArea.writeEquip(f, it);
			return;
		}
		f.putShort(it.quantity).putByte(0).putByte(0).putShort(0).putShort(it.slot).putByte(0);
		writeItemTemplate(f, it);
	}

	/** ShopItem.fromBytesShopItem: the item's template part, price in money1, 2, 3, byte status. */
	void writeShopItem(Frame f, Item it) {
		writeItemTemplate(f, it);
		f.putInt(it.price).putInt(0).putInt(0).putByte(it.equip == null ? 0 : it.equip.status);
	}

	/** Item.fromBytesAtts2 of a use item. */
	void writeItemTemplate(Frame f, Item it) {
		if (it.equip != null) {
			ItemsArea.writeEquipTemplate(f, it);
			return;
		}
		if (it.type == SocialArea.ITEM_TYPE_PET) {
			// a disciple: no id, String name, byte bag icon, String info, byte grade, byte binding, short look,
			// byte level
			f.putByte(it.type).putString(it.name).putByte(0).putString(it.info).putByte(1).putByte(0).putShort(4006)
					.putByte(it.disciple == null ? 1 : it.disciple.level);
			return;
		}
		f.putByte(it.type).putShort(it.id).putString(it.name).putByte(0).putString(it.info);
		f.putByte(0).putByte(0).putByte(99);
		if (it.type == 25) {
			// a material (Item.ITEM_CLASS_QUEST): its price alone
			f.putShort(it.price);
			return;
		}
		// use item part: reqLv, ownTime, price, round, area (10: one of the own side), two power pairs
		// (Define.POWER_HP: the hp it gives)
		f.putByte(1).putShort(0).putShort(it.price).putByte(0).putByte(10);
		f.putShort(it.power).putShort(it.heal).putShort(it.power2).putShort(it.limit);
	}

	/**
	 * Mission.fromBytes; npcName, mapId and mapName are the target (Mission.getDoingDesc): for these talk
	 * missions the one to hand it in to.
	 */
	void writeMission(Frame f, MissionDef m, Actor a) {
		Npc n = findNpc(m.submitNpc);
		MapDef map = mapOfNpc(m.submitNpc);
		// the level as the client reads it: it shows one more (UIHandler.updateWorldMissionPanel)
		f.putShort(m.id).putString(m.name).putByte(m.level - 1).putByte(0).putByte(m.flags).putLong(m.guide);
		f.putInt(m.acceptNpc).putString(n == null ? "" : n.name).putInt(m.submitNpc);
		f.putInt(map == null ? 0 : map.id).putString(map == null ? "" : map.name).putString(m.desc);
		f.putByte(m.level).putInt(m.offlineMinutes).putInt(0);
		f.putByte(m.killNum > 0 ? 1 : 0);
		if (m.killNum > 0) {
			f.putInt(m.killId).putString(m.killName).putShort(m.killNum).putShort(killed(a, m));
		}
		f.putByte(0);
		f.putInt(m.rewardExp).putInt(m.rewardMoney1).putInt(0).putInt(0);
		writeMissionItems(f, m.rewardItem == null ? new Item[0] : new Item[] { m.rewardItem });
		writeMissionItems(f, m.selectItems);
	}

	/** byte count, each as Item.fromMissionBytes reads it */
	private static void writeMissionItems(Frame f, Item[] items) {
		f.putByte(items.length);
		for (Item it : items) {
			f.putShort(it.id).putByte(it.quantity).putString(it.name).putByte(0).putByte(0);
		}
	}

	/** How many of a taken kill mission's monsters the actor has killed (at most the number asked). */
	int killed(Actor a, MissionDef m) {
		Integer n = a.kills.get(m.id);
		return n == null ? 0 : Math.min(n.intValue(), m.killNum);
	}

	/** A won fight's monsters (by figure) count for the actor's taken kill missions. */
	void countKills(Actor a, int monster) {
		for (Short id : a.missions) {
			if (missions.get(id).killId == monster) {
				Integer n = a.kills.get(id);
				a.kills.put(id, n == null ? 1 : n.intValue() + 1);
			}
		}
	}

	/** The enter reply's mission part: taken missions, then the finished bits. */
	void writeMissions(Frame f, Actor a) {
		f.putByte(a.missions.size());
		for (Short id : a.missions) {
			writeMission(f, missions.get(id), a);
		}
		f.putByte(a.finished.length);
		for (byte b : a.finished) {
			f.putByte(b);
		}
	}

	/** GameMap.fromBytes */
	void writeMapBase(Frame f, MapDef m) {
		f.putShort(m.id).putString(m.name).putByte(0).putByte(m.cols).putByte(m.rows).putShort(0);
		for (int i = 0; i < m.blocks.length; i++) {
			f.putByte(m.blocks[i]);
		}
	}

	/** GameMap.fromMapData */
	void writeMapImage(Frame f, MapDef m) {
		for (int i = 0; i < m.tiles.length; i++) {
			f.putByte(m.tiles[i]);
		}
		f.putShort(m.objects.size());
		for (int[] o : m.objects) {
			f.putShort(o[0]).putByte(o[1]).putByte(o[2]);
		}
	}

	/** WorldMap.init: byte count, each short id, String name, short x, short y, byte flag (1: an exit of map leads there). */
	void writeWorldMap(Frame f, short map) {
		MapDef cur = maps.get(map);
		f.putByte(maps.size());
		for (MapDef m : maps.values()) {
			boolean open = false;
			for (Npc n : cur.npcs) {
				open |= n.type == 8 && n.jumpMap == m.id;
			}
			f.putShort(m.id).putString(m.name).putShort(m.worldX).putShort(m.worldY).putByte(open ? 1 : 0);
		}
	}

	/** NPC.fromBytes, with the missions the actor may take there or hand in there. */
	void writeNpc(Frame f, Npc n, Actor a) {
		f.putInt(n.id).putString(n.name).putByte(n.type).putByte(n.gx).putByte(n.gy);
		f.putInt(n.icon).putInt(n.icon).putString(n.talk);
		f.putByte(0).putShort(-1).putBoolean(false).putInt(0);
		f.putByte(n.battle > 0 ? 1 : 0);
		if (n.battle > 0) {
			f.putInt(n.battle);
		}
		f.putByte(n.shops.size());
		for (Object[] shop : n.shops) {
			f.putShort(((Short) shop[0]).shortValue()).putString((String) shop[1]);
		}
		List<MissionDef> list = new ArrayList<MissionDef>();
		for (MissionDef m : missions.values()) {
			if ((m.acceptNpc == n.id && canTake(a, m)) || (m.submitNpc == n.id && a.missions.contains(m.id))) {
				list.add(m);
			}
		}
		f.putByte(list.size());
		for (MissionDef m : list) {
			writeMission(f, m, a);
		}
		if (n.type == 8) {
			f.putByte(n.areaW).putByte(n.areaH).putInt(n.jumpMap);
		}
	}
}
