/*
 * Holds the game's shared constant tables (data-request bit flags, setting bits, map, shop, skill,
 * item and buffer ID ranges) and static helpers that sort IDs by range and turn codes into display
 * text. Most text lookups index a String array by a constant's numeric value and return a prefixed
 * fallback such as "job_9" when the index is outside the array, so each text array must stay in
 * the same order as its constants. getAreaID and getIdByAreaID convert between a numeric ID and a
 * letter-prefixed label using ID_PER_AREA and the letters 'a' to 'z'. getPowerDesc renders an
 * attribute code and a signed value as a label, and processWorldPower uses addValuePlayer to apply
 * HP powers to a Player and its pet. The class keeps no instance state; every field is static and,
 * except SKILL_TARGET_NAME, final.
 */
package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.main.GameWorld;

public class Define {

	/**
	 * The LANG_ codes run 0 to 2; lang is a compile-time constant fixed to LANG_ZHCN, and the
	 * display strings in this class are written in Simplified Chinese.
	 */
	public static final int LANG_ZHCN = 0;
	public static final int LANG_ZHHK = 1;
	public static final int LANG_EN = 2;
	public static final int lang = LANG_ZHCN;
	
	
	/**
	 * This is a sum of distinct powers of two, so it equals the bitwise OR of DATA_PLAYER_DETAIL,
	 * DATA_PLAYER_ITEM, DATA_PLAYER_MISSION_BYTE, DATA_PLAYER_MISSION and DATA_PLAYER_SKILL:
	 * 2+16+4+8+32 = 62. A single key is tested with flag & key, e.g. 62 & 16 = 16, which is
	 * non-zero.
	 */
	public static final int PLAYER_DATA_FLAG = 2+16+4+8+32;
	/**
	 * 1024+8192 = 9216 combines DATA_NPC_BASE and DATA_MAP_IMAGE in one mask.
	 */
	public static final int NEW_SCENE_DATA_FLAG = 1024+8192;
	/**
	 * 65536 is DATA_NOTICE (0x10000), so LOGIN_DATA_FLAG = 65598 is the player mask plus the
	 * notice bit. Adding works like OR only because the bits do not overlap, so any key added to
	 * these sums must use a bit not already present.
	 */
	public static final int LOGIN_DATA_FLAG = 65536 + PLAYER_DATA_FLAG;
	// 数据KEY
	public static final int DATA_PLAYER_DETAIL = 2;// 详细信息
	/**
	 * Each DATA_ key, like DATA_PLAYER_DETAIL above, is a single bit (2 up to 0x40000), which is
	 * what lets the flag constants combine several keys in one int.
	 */
	public static final int DATA_PLAYER_MISSION_BYTE = 4;// 任务byte数据
	public static final int DATA_PLAYER_MISSION = 8;// 已接任务
	public static final int DATA_PLAYER_ITEM = 16;// 个人物品
	public static final int DATA_PLAYER_SKILL = 32;// 技能列表
	
	public static final int DATA_MAP_NORMAL = 256;// 地图顶点信息
	public static final int DATA_MAP_MINI = 512;// 地图方格Mini数据
	public static final int DATA_MAP_IMAGE = 8192;// 地图物件
	public static final int DATA_NPC_BASE = 1024;// NPC基础数据
	public static final int DATA_GUILD_MAP = 16384;// 公会地图物件信息
	public static final int DATA_CITY = 32768;//城池信息

	public static final int DATA_NOTICE = 0x10000;// 公告
	public static final int DATA_SPRITE = 0x20000;// 灵物图片资源
	public static final int DATA_SPRITE_MINI = 0x40000;// 灵物地图minidata数据
	public static final int DATA_END = 32;
	public static final short MALL_SHOP_ID = 2;
	
	/**
	 * Size of one ID block. getAreaID splits an ID into block id / ID_PER_AREA and offset id %
	 * ID_PER_AREA, and getIdByAreaID multiplies the block back, so changing this value changes the
	 * label of every existing ID. A positive int reaches at most block 42 (2147483647 / 50000000).
	 */
	public static final int ID_PER_AREA = 50000000;		//漫游大区的区域ID,(请勿轻易修改)
	public static final int ID_PER_AREA2 = 50000000;	//跨区战的区域ID,(请勿轻易修改)
	
	/**
	 * startChar is 'a' (97) and endChar is 'a'+25, which is 'z' (122). Both are shorts compared
	 * with char values in the area-ID methods, which accept only lowercase a to z as area letters.
	 */
	public static final short startChar = 'a';			//大区文字起始字符(请勿修改该值)
	public static final short endChar = startChar+25;		//大区文字结束字符(请勿修改该值)

	public static final byte NEW_MAIL_NONE = -1;
	public static final byte NEW_MAIL_ALL = 1;
	public static final byte NEW_MAIL_NORMAL = 2;
	public static final byte NEW_MAIL_FIGHT = 3;

	/**
	 * SETTING_PLAYER is the key checkID passes to GameWorld.isLoginSetting to decide whether the
	 * leading area letter is enforced.
	 */
	public static final byte SETTING_PLAYER = 1;
	public static final byte SETTING_GUIDE = 2;

	/**
	 * The SETTING_ masks from here to SETTING_SOUND_OFF each take their own bit (0 to 16, 20 and
	 * 21), so several can be stored in one int and tested with value & mask. Bits 17 to 19 are not
	 * used by these masks; a new flag must take a bit not listed here or it will alias an existing
	 * one.
	 */
	public static final int SETTING_INVITE_REJECT			= 1 << 0;		//邀请时拒绝所有
	public static final int SETTING_JOIN_ACCEPT				= 1 << 1;		//加入时同意所有
	public static final int SETTING_JOIN_REJECT				= 1 << 2;		//加入时拒绝所有
	public static final int SETTING_INVITE_ACCEPT			= 1 << 16;		//邀请时自动同意

	public static final int SETTING_GLOBAL_START				= 20;
	public static final int SETTING_GLOBAL_END					= 30;
	
	public static final int SETTING_CHAT_WORLD_OFF			= 1 << 3;			//世界禁言
	public static final int SETTING_CHAT_MAP_OFF			= 1 << 4;			//区域禁言
	public static final int SETTING_CHAT_COUNTRY_OFF		= 1 << 5;			//国家禁言
	public static final int SETTING_CHAT_TEAM_OFF			= 1 << 6;			//队伍禁言
	public static final int SETTING_CHAT_PRIVATE_OFF		= 1 << 7;			//私聊禁言
	
	public static final int SETTING_TEAM_HAND				= 1 << 11;			//手动同意所有组队请求
	public static final int SETTING_TEAM_AUTO				= 1 << 12;			//自动组队

	public static final int SETTING_GUIDE_OFF				= 1 << 13;			//向导信息
	public static final int SETTING_SKILL_PLAY_LOW			= 1 << 14;			//提高显示效果(其它人技能)
	public static final int SETTING_PLAYER_SHOW_OFF			= 1 << 15;			//其它玩家隐藏
	public static final int SETTING_MUSIC_OFF				= 1 << 20;			//关闭音乐
	public static final int SETTING_SOUND_OFF				= 1 << 21;			//关闭声音
	
	public static final int SETTING_SHOW_CHAT_ALL			= 1 << 8;			//显示“全部”聊天信息
	public static final int SETTING_SHOW_CHAT_MORE			= 1 << 9;			//显示“更多”聊天信息
	public static final int SETTING_SHOW_CHAT_OFF			= 1 << 10;			//不显示聊天信息
	
	/**
	 * CHAT_TYPE_WORLD to CHAT_TYPE_PRIVATE (1 to 5) are in the same order as SELECT_CHANNEL and
	 * SELECT_CHANNEL2, so type n lines up with index n - 1, e.g. CHAT_TYPE_TEAM 4 with index 3,
	 * "队伍聊天" and SETTING_CHAT_TEAM_OFF. CHAT_TYPE_SYSTEM and CHAT_TYPE_ALL have no entry in those
	 * arrays.
	 */
	public static final int CHAT_TYPE_WORLD					= 1;			//世界
	public static final int CHAT_TYPE_MAP					= 2;			//区域
	public static final int CHAT_TYPE_COUNTRY				= 3;			//国家
	public static final int CHAT_TYPE_TEAM					= 4;			//队伍
	public static final int CHAT_TYPE_PRIVATE				= 5;			//私聊
	public static final int CHAT_TYPE_SYSTEM				= 6;			//系统
	public static final int CHAT_TYPE_ALL					= 10;
	
	/**
	 * Parallel to SELECT_CHANNEL2: index i names the channel whose mute bit is SELECT_CHANNEL2[i],
	 * so the two arrays must be reordered together.
	 */
	public static final String[] SELECT_CHANNEL = {"世界聊天","区域聊天","国家聊天","队伍聊天","私聊"};
	public static final int[] SELECT_CHANNEL2 = {SETTING_CHAT_WORLD_OFF, SETTING_CHAT_MAP_OFF, SETTING_CHAT_COUNTRY_OFF, SETTING_CHAT_TEAM_OFF, SETTING_CHAT_PRIVATE_OFF};
	
	/**
	 * NEAR_ALL to NEAR_NULL (0 to 5) index NEARSTR. NEAR_MY_TEAM (6) is one past NEARSTR's last
	 * index, so getNearStr gives it the "near_" text when Tool.isArrayIndexOutOfBounds reports it
	 * out of range.
	 */
	public static final byte NEAR_ALL = 0;// 周围所有人
	public static final byte NEAR_SHOP = 1;// 摆摊
	public static final byte NEAR_TEAM = 2;// 组队
	public static final byte NEAR_FIGHT = 3;// 战斗
	public static final byte NEAR_PHOTO = 4;// 照片
	public static final byte NEAR_NULL = 5;// 空闲
	public static final byte NEAR_MY_TEAM = 6;//队友

	public static final byte BIND_SETTING_FUNCTION_RESET = 1;
	public static final byte BIND_SETTING_FUNCTION_FIND = 2;
	public static final byte BIND_SETTING_FUNCTION_CLEAN = 3;
	public static final byte BIND_SETTING_FUNCTION_BIND = 4;
	
	/**
	 * ADMINSTR has text for ADMIN_1 to ADMIN_4, with "" at index 0. getAdminStr returns "" for any
	 * index above ADMIN_MAX, and indexes 5 to 10 are past the end of the array.
	 */
	public static final int ADMIN_1 = 1;
	public static final int ADMIN_2 = 2;
	public static final int ADMIN_3 = 3;
	public static final int ADMIN_4 = 4;
	public static final int ADMIN_MAX = 10;
	
	
	/**
	 * countryBooks is indexed by these codes 0 to 8, with "" for COUNTRY_COMMAND_NONE;
	 * getCountryBookText depends on that order.
	 */
	public static final byte COUNTRY_COMMAND_NONE = 0;
	public static final byte COUNTRY_COMMAND_CHANGE_NAME = 1;
	public static final byte COUNTRY_COMMAND_ADD_PROSPERITY = 2;
	public static final byte COUNTRY_COMMAND_TRANSFER_RESOURCE = 3;
	public static final byte COUNTRY_COMMAND_ADD_PEOPLE = 4;
	public static final byte COUNTRY_COMMAND_ADD_LAND = 5;
	public static final byte COUNTRY_COMMAND_ADD_PEOPLE_BY_PROSPERITY = 6;
	public static final byte COUNTRY_COMMAND_ADD_PEOPLE_BY_ARMY = 7;
	public static final byte COUNTRY_COMMAND_USE_BUFF = 8;
	
	public static final String[] countryBooks = {
		"","修改国家名称","增加繁荣度","资源转换","增加民众数量","增加土地数量","消耗繁荣度增加民众数量","消耗军力增加民众数量","发布当日国民BUFF"
	};
	
	public static final String[] NEARSTR = {
		"筛选","摆摊","组队","战斗","照片","空闲"
	};
	
	public static final String[] ADMINSTR = {
		"","游戏管理员","邮件管理员","交易所管理员","国家管理员"
	};
	
//*****职业*******************************
	public static final byte JOB_WUSHENG = 1;//ID必须为1
	/**
	 * JOB_ codes index jobText directly, and its index 0 is "". jobInfoText has only five entries,
	 * so JOB_BACKUP0 (4) gets "" and JOB_BACKUP1 and JOB_BACKUP2 (5 and 6) get the "jobinfo_" text
	 * from getJobInfoString.
	 */
	public static final byte JOB_YIXIAN = 2;
	public static final byte JOB_SENGTOU = 3;
	public static final byte JOB_BACKUP0 = 4;
	public static final byte JOB_BACKUP1 = 5;
	public static final byte JOB_BACKUP2 = 6;
	
//*****动画*******************************
	public static final byte ANIME_TYPE_PHYSIC = 0; // 物理攻击
	public static final byte ANIME_TYPE_MAGIC = 1; // 魔法攻击
	public static final byte ANIME_TYPE_USE_ITEM = 2; // 使用道具
	public static final byte ANIME_TYPE_BACKUP = 3; // 备用
	
	public static final byte ANIME_NORMAL = 0; // 只播放起始动画
	public static final byte ANIME_ALL = 1; // 播放起始动画和轨迹动画
	public static final byte ANIME_POINT = 2; // 播放起始动画和目标动画
	public static final byte ANIME_FRONT = 3; // 仅播放显示在目标前面

//*****种族***********************************
	public static final byte RACE_EAST = 0;
	public static final byte RACE_WEAT = 1;
	/**
	 * RACE_MAX and SEX_MAX are 2, which equals the lengths of raceText and sexTEXT and is one past
	 * the last valid code.
	 */
	public static final byte RACE_MAX = 2;
	
//*****性别***********************************
	public static final byte SEX_MALE = 0;
	public static final byte SEX_FEMALE = 1;
	public static final byte SEX_MAX = 2;

//*****返回错误码***********************************
	public static final int BACK_ERROR_NULL_HAND = -401;

	public static final int BACK_ERROR_DUR = -400;

	public static final int BACK_ERROR_LOGIN_TOKEN = -20;  // 验证失败
	public static final int BACK_ERROR_JUMP_SHOP = -110;//跳转商店未开放
	public static final int BACK_ERROR_MISSION_MAP = -111;//跳转地图无此任务
	public static final int BACK_ERROR_BUY_ITEM = -112;//购买代金券
	public static final int BACK_ERROR_NOT_VIP = -113;//不是VIP

//*****品质************************************
	public static final byte GRADE_0 = 0;
	/**
	 * GRADE_0 to GRADE_4 index gradeText. getGradeColor gives GRADE_1 to GRADE_4 their own
	 * 0xRRGGBB colors, and every other value, GRADE_0 included, gets 0xbcf1ff.
	 */
	public static final byte GRADE_1 = 1;
	public static final byte GRADE_2 = 2;
	public static final byte GRADE_3 = 3;
	public static final byte GRADE_4 = 4;
	
	public static final byte SUCCESS = 1;
	public static final byte ERROR = -1;
	
//*****地图数据相关*****************************
	public static final int MAP_ID_ESCORT = 999;
	public static final int MAP_ID_COUNTRY_WAR = 998;
	public static final int MAP_ID_START_COMMON = 1;
	public static final int MAP_ID_END_COMMON = 999;
	public static final int MAP_ID_START_CITY_EAST = 1000;
	public static final int MAP_ID_END_CITY_EAST = 2999;
	public static final int MAP_ID_START_COUNTRY_EAST = 3000;
	public static final int MAP_ID_END_COUNTRY_EAST = 4999;
	public static final int MAP_ID_START_SHOP = 900;
	public static final int MAP_ID_END_SHOP = 909;
	// 范围定义
	public static final int MAP_ID_START_CITY_ALLOCATE = 10000;
	/**
	 * Allocated city and country maps use 10000 to 19999 and 20000 to 29999. isAllocateCityMap and
	 * isAllocateCountryMap include both ends.
	 */
	public static final int MAP_ID_END_CITY_ALLOCATE = 19999;
	public static final int MAP_ID_START_COUNTRY_ALLOCATE = 20000;
	public static final int MAP_ID_END_COUNTRY_ALLOCATE = 29999;

//*****背包相关*****************************
	public static final byte BAG_CHECKUP_RESULT_NEW = 1;      //背包检查的结果都是新装备
	public static final byte BAG_CHECKUP_RESULT_UPDATE = 2;   //有可替换的
	public static final byte BAG_CHECKUP_RESULT_ASK = 3;      //背包需要整理

//*****区域ID*******************************************
//通用ID按大区划分,每个大区ID_PER_AREA个ID
	public static boolean checkID(String areaID) {
		// 判断ID是否字母
		boolean result = false;
		// A null or empty areaID throws at charAt when the setting is on and then returns false.
		try {
			// Returns false only when GameWorld.isLoginSetting(SETTING_PLAYER) is true and the
			// first character is missing or not 'a' to 'z'. In every other case it returns true.
			if (GameWorld.isLoginSetting(SETTING_PLAYER)) {
				char c = areaID.charAt(0);
				// The literals 'a' and 'z' here have the same values as startChar and endChar, so
				// only a lowercase first letter passes.
				if (c < 'a' || c > 'z') {
					return result;
				}
			}
		} catch (Exception e) {
			return result;
		}
		return !result;
	}

	/**
	 * Turns a numeric ID into its label. The block id / ID_PER_AREA picks the letters and the
	 * remainder is the number shown. Blocks 0 to 25 use one letter: 50000123 gives block 1 and
	 * offset 123, which becomes "b123". When isShowChar is false only "123" is returned and the
	 * block is dropped.
	 */
	public static String getAreaID(int id, boolean isShowChar) {
		int area = id / ID_PER_AREA;
		int leave = id % ID_PER_AREA;
		// chars begins as startChar plus the block number. Block 25 gives 'z'; every block from 26
		// up goes past endChar and takes the two-letter branch below.
		char chars = (char) (startChar + area);
		// '!' means "no second letter". It lies outside 'a' to 'z', so it cannot be mistaken for a
		// real second letter.
		char chars2 = (char) ('!');
		if (chars > endChar) {
			// Two-letter form: the first letter is reset to 'a' and the second is (chars %
			// endChar) + startChar - 1. Block 26 gives chars 123, 123 % 122 = 1, 1 + 96 = 'a', so
			// the label is "aa". Block 27 gives "ab", and block 42, the largest a positive int
			// reaches, gives 139 % 122 = 17, which is 'q', so "aq". getIdByAreaID reverses this as
			// second letter - 'a' + 26.
			chars2 = (char) (chars % endChar + startChar - 1);// 每多1字母从a1开始
			chars = (char) (startChar);
		}
		if (isShowChar) {
			// id第一文字
			if (chars2 != '!') {
				return chars + "" + chars2 + leave;// 显示为：aa1
			}
			return chars + "" + leave;// 显示为：a1
		}

		return leave + "";// 显示为：1
	}

	/**
	 * Turns a label made by getAreaID back into block * ID_PER_AREA + number. One or two leading
	 * letters from a to z pick the block. With no leading letter, the block of myPlayerID is used
	 * and the whole string is passed to the parse. Null, blank or empty input returns 0, and any
	 * exception along the way is caught, leaving result at 0.
	 */
	public static int getIdByAreaID(String areaID, int myPlayerID) {
		// 根据显示获取整型ID
		int result = 0;
		try {
			// trim().equals("") already covers the length-0 case, so a string of only spaces also
			// returns 0 here.
			if (areaID == null || areaID.trim().equals("") || areaID.length() <= 0) {
				return result;
			}
			char firstChars = areaID.charAt(0);
			char secondChars = '!';
			int value = 0;
			// For one-character input secondChars stays '!', which is outside a to z and sends it
			// to the one-letter branch.
			if (areaID.length() >= 2) {
				secondChars = areaID.charAt(1);
			}
			if (firstChars >= startChar && firstChars <= endChar) {
				// In the two-letter form only the second letter sets the block; the first just has
				// to be in a to z. "ab7" and "zb7" both give block 1 + 26 = 27 and the ID 27 *
				// 50000000 + 7 = 1350000007.
				if (secondChars >= startChar && secondChars <= endChar) {
					// 如区域为2字符,则单字符a-z为从第26个开始,aa,ab,ac...az,ba,bb,bc...
					value = (secondChars - startChar) + 26;
					// 去掉区域的ID文本
					areaID = areaID.substring(2);
				} else {
					// One letter: "b123" gives block 1 and leaves "123", so the result is 50000000
					// + 123 = 50000123, the reverse of getAreaID.
					value = firstChars - startChar;
					areaID = areaID.substring(1);
				}
			} else {
				// No leading letter: the caller's own block is used and nothing is stripped. "123"
				// with myPlayerID 50000500 gives block 1 and the ID 50000123.
				value = myPlayerID / ID_PER_AREA;// 跨区战时，第一字母设立为玩家的地区
			}
			// 区域ID
			int areaBase = ID_PER_AREA * value;
			result = Tool.parseInt(areaID, 0) + areaBase;
		} catch (Exception e) {
		}
		return result;

	}

//*****通用方法*******************************************
		public static byte getAnimeStartType(int animeStartType) {
		// Keeps the low three bits (0 to 7). Together with getAnimeTraceType this reads two 3-bit
		// fields from one int: 26 (binary 11010) gives start 26 & 7 = 2 and trace (26 >> 3) & 7 =
		// 3.
		return (byte) (animeStartType & 7);
	}
	
	/**
	 * Reads bits 3 to 5 of the same value that getAnimeStartType reads. Bits above 5 are ignored
	 * by both methods, so a value packed as start | (trace << 3) round-trips when each part is 0
	 * to 7.
	 */
	public static byte getAnimeTraceType(int animeStartType) {
		return (byte) ((animeStartType >> 3) & 7);
	}

	/**
	 * Applies an HP power to the player and, through addValuePlayer, to the player's pet; both
	 * cases pass 2 as the stat index to addValue. POWER_HP adds power as a flat amount, and
	 * POWER_HP_PERCENT adds power percent of what get(18) returns. The result is true only for
	 * these two types. A null player, a type of 0 or below, or any other type changes nothing and
	 * returns false.
	 */
	public static boolean processWorldPower(Player player, int powerType, short power) {
		boolean bool = false;
		if (player != null && powerType > POWER_NONE) {
			switch (powerType) {
			case POWER_HP: {
				// The -1 is never read, because addPercent is false and the value is added
				// unchanged.
				addValuePlayer(player, 2, power, false, -1);
				bool = true;
				break;
			}
			case POWER_HP_PERCENT: {
				// Example: power 10 with player.get(18) returning 1500 adds 1500 * 10 / 100 = 150
				// to the player. The pet's share is worked out from the pet's own get(18).
				addValuePlayer(player, 2, power, true, 18);
				bool = true;
			}
			}
		}
		return bool;
	}

	/**
	 * Adds value to stat powerType on the player and, when getPet returns non-null, on the pet. In
	 * percent mode each side reads its own get(fromPower), so the two amounts can differ. The
	 * multiplication runs before the integer division, so 199 * 10 / 100 = 19 and a small base of
	 * 5 at 30 percent still gives 1. A negative value lowers the stat. A null player does nothing,
	 * and a null pet skips only the pet.
	 */
	public static void addValuePlayer(Player player, int powerType, int value, boolean addPercent, int fromPower) {
		if (player != null) {
			player.addValue(powerType, addPercent ? player.get(fromPower) * value / 100 : value);
			Model pet = player.getPet();
			if (pet != null) {
				pet.addValue(powerType, addPercent ? pet.get(fromPower) * value / 100 : value);
			}
		}
	}

	/**
	 * Returns null for POWER_NONE or any negative type instead of text. Every positive type goes
	 * to the three-argument form with a null object, so an unknown positive type gives the
	 * "未知power_" text rather than null.
	 */
	public static String getPowerDesc(int powerType, short power) {
		return powerType > POWER_NONE ? getPowerDesc(powerType, power, null) : null;
	}
	
	/**
	 * Builds the label for one attribute. Most cases write the name and then the signed value: a
	 * value of 0 or more gets an explicit "+", while a negative value shows its own minus sign.
	 * For example, POWER_STR with 15 gives "攻击+15" and with -5 gives "攻击-5", and the _PERCENT
	 * cases add "%". text starts as "", so the cases that set text only for non-negative values
	 * return "" for negative ones.
	 */
	public static String getPowerDesc(int powerType, short value, Object obj) {
		String text = "";
		switch (powerType) {
		case POWER_STR: {
			text = value >= 0 ? "攻击+" + value : "攻击" + value;
			break;
		}
		case POWER_STR_PERCENT: {
			text = value >= 0 ? "攻击+" + value + "%" : "攻击" + value + "%";
			break;
		}
		case POWER_CON: {
			text = value >= 0 ? "体质+" + value : "体质" + value;
			break;
		}
		case POWER_CON_PERCENT: {
			text = value >= 0 ? "体质+" + value + "%" : "体质" + value + "%";
			break;
		}
		case POWER_DEX: {
			text = value >= 0 ? "敏捷+" + value : "敏捷" + value;
			break;
		}
		case POWER_DEX_PERCENT: {
			text = value >= 0 ? "基础敏捷+" + value + "%" : "基础敏捷" + value + "%";
			break;
		}
		case POWER_HPMAX: {
			text = value >= 0 ? "生命上限+" + value : "生命上限" + value;
			break;
		}
		case POWER_HPMAX_PERCENT: {
			text = value >= 0 ? "生命上限+" + value + "%" : "生命上限" + value + "%";
			break;
		}
		case POWER_SPEED_PERCENT: {
			text = value >= 0 ? "出手速度+" + value + "%" : "出手速度" + value + "%";
			break;
		}
		case POWER_HITRATE_PERCENT: {
			text = value >= 0 ? "命中率+" + value + "%" : "命中率" + value + "%";
			break;
		}
		case POWER_DODGE_PERCENT: {
			text = value >= 0 ? "回避+" + value + "%" : "回避" + value + "%";
			break;
		}
		case POWER_CRITICAL_PERCENT: {
			text = value >= 0 ? "致命率+" + value + "%" : "致命率" + value + "%";
			break;
		}
		case POWER_ATK_PERCENT: {
			text = value >= 0 ? "伤害+" + value + "%" : "伤害" + value + "%";
			break;
		}
		case POWER_DEF_PERCENT: {
			text = value >= 0 ? "护甲+" + value + "%" : "护甲" + value + "%";
			break;
		}
		case POWER_WIL_PERCENT: {
			text = value >= 0 ? "状态抵抗+" + value + "%" : "状态抵抗" + value + "%";
			break;
		}
		case POWER_TOUGH_PERCENT: {
			text = value >= 0 ? "伤害减免+" + value + "%" : "伤害减免" + value + "%";
			break;
		}
		case POWER_BLOCK_PERCENT: {
			text = value >= 0 ? "格挡+" + value + "%" : "格挡" + value + "%";
			break;
		}
		case POWER_PENETRATION_PERCENT: {
			text = value >= 0 ? "破甲+" + value + "%" : "破甲" + value + "%";
			break;
		}
		case POWER_BACK_PERCENT: {
			text = value >= 0 ? "反击+" + value + "%" : "反击" + value + "%";
			break;
		}
		case POWER_LIFE_ABSORPTION_PERCENT: {
			text = value >= 0 ? "生命吸收+" + value + "%" : "生命吸收" + value + "%";
			break;
		}
		case POWER_HEAL_RECOVERY_PERCENT: {
			text = value >= 0 ? "每回合自动恢复生命+" + value + "%" : "每回合自动恢复生命" + value + "%";
			break;
		}
		case POWER_HP: {
			text = value >= 0 ? "生命+" + value : "生命" + value;
			break;
		}
		case POWER_HP_PERCENT: {
			// A negative POWER_HP_PERCENT reads as damage: the sign is flipped, so -20 becomes
			// "20", and that string goes to Utilities.manageString for the %U in the template.
			text = value >= 0 ? "回复最大生命值+" + value + "%" : Utilities.manageString("造成最大生命值%U%的伤害", value * -1 + "");
			break;
		}
		case POWER_SPEED: {
			text = value >= 0 ? "出手速度+" + value : "出手速度" + value;
			break;
		}
		case POWER_HITRATE: {
			text = value >= 0 ? "命中+" + value : "命中" + value;
			break;
		}
		case POWER_DODGE: {
			text = value >= 0 ? "回避+" + value : "回避" + value;
			break;
		}
		case POWER_CRITICAL: {
			text = value >= 0 ? "致命点+" + value : "致命点" + value;
			break;
		}
		case POWER_ATK: {
			text = value >= 0 ? "伤害+" + value : "伤害" + value;
			break;
		}
		case POWER_DEF: {
			text = value >= 0 ? "护甲+" + value : "护甲" + value;
			break;
		}
		case POWER_WIL: {
			text = value >= 0 ? "状态抵抗值+" + value : "状态抵抗值" + value;
			break;
		}
		case POWER_TOUGH: {
			text = value >= 0 ? "伤害减免+" + value : "伤害减免" + value;
			break;
		}
		case POWER_BLOCK: {
			text = value >= 0 ? "格挡+" + value : "格挡" + value;
			break;
		}
		case POWER_PENETRATION: {
			text = value >= 0 ? "破甲+" + value : "破甲" + value;
			break;
		}
		case POWER_BACK: {
			text = value >= 0 ? "反击+" + value : "反击" + value;
			break;
		}
		case POWER_LIFE_ABSORPTION: {
			text = value >= 0 ? "基本生命吸收+" + value : "基本生命吸收" + value;
			break;
		}
		case POWER_HEAL_RECOVERY: {
			text = value >= 0 ? "每回合生命恢复+" + value : "每回合生命恢复" + value;
			break;
		}
		case POWER_REMOVE_STATUS: {
			if (value >= 0) {
				// A non-negative value names the status through getBufferString, e.g. 1 gives
				// "中毒". The only break is inside the if, so a negative value runs on into
				// POWER_RECOVER and is shown as a revive amount.
				text = Utilities.manageString("清除目标%U状态", getBufferString(value));
				break;
			}
			// 负值时按下一项处理
		}
		case POWER_RECOVER: {
			// Reached directly or by fall-through from a negative POWER_REMOVE_STATUS. The value
			// is shown as it is, minus sign included.
			text = Utilities.manageString("战斗中复活并回复生命%U点", value + "");
			break;
		}
		case POWER_SKILL_DAMAGE: {
			text = value >= 0 ? "武功附带伤害+" + value : "武功附带伤害" + value;
			break;
		}
		case POWER_SKILL_HITRATE: {
			text = value >= 0 ? "武功附带命中+" + value : "武功附带命中" + value;
			break;
		}
		case POWER_SELF_CRITICAL: {
			text = value >= 0 ? "武功附带致命点+" + value : "武功附带致命点" + value;
			break;
		}
		case POWER_SKILL_BRK_ARMOR: {
			text = value >= 0 ? "武功附带破甲+" + value : "武功附带破甲" + value;
			break;
		}
		case POWER_SKILL_REMOVE_STATUS: {
			text = value >= 0 ? "武功附带消除状态+" + value : "武功附带消除状态" + value;
			break;
		}
		case POWER_PET_DAMAGE: {
			text = value >= 0 ? "徒弟伤害+" + value + "%" : "徒弟伤害" + value + "%";
			break;
		}
		case POWER_PET_HPMAX_PERCENT: {
			text = value >= 0 ? "徒弟生命上限+" + value + "%" : "徒弟生命上限" + value + "%";
			break;
		}
		case POWER_PET_STR_PERCENT: {
			text = value >= 0 ? "徒弟的攻击+" + value + "%" : "徒弟的攻击" + value + "%";
			break;
		}
		case POWER_PET_CON_PERCENT: {
			text = value >= 0 ? "徒弟体质+" + value + "%" : "徒弟体质" + value + "%";
			break;
		}
		case POWER_PET_AGI_PERCENT: {
			text = value >= 0 ? "徒弟敏捷+" + value + "%" : "徒弟敏捷" + value + "%";
			break;
		}
		case POWER_RECOVER_PERCENT: {
			text = "复活并回复生命" + value + "%";
			break;
		}
		case POWER_HAND_ATK_TIME: {
			text = value >= 0 ? "空手攻击次数+" + value : "空手攻击次数" + value;
			break;
		}
		case POWER_SHORT_ATK_TIME: {
			text = value >= 0 ? "刀,剑攻击次数+" + value : "刀,剑攻击次数" + value;
			break;
		}
		case POWER_LONG_ATK_TIME: {
			text = value >= 0 ? "枪,棒攻击次数+" + value : "枪,棒攻击次数" + value;
			break;
		}
		case POWER_FAR_ATK_TIME: {
			text = value >= 0 ? "弓,弩攻击次数+" + value : "弓,弩攻击次数" + value;
			break;
		}
		case POWER_ALL_ATK_TIME: {
			text = value >= 0 ? "所有武器攻击次数+" + value : "所有武器攻击次数" + value;
			break;
		}
		case POWER_PET_ATK_TIME: {
			text = value >= 0 ? "攻击次数徒弟+" + value : "徒弟攻击次数" + value;
			break;
		}
		case POWER_HAND_PERCENT: {
			text = value >= 0 ? "空手伤害+" + value + "%" : "空手伤害" + value + "%";
			break;
		}
		case POWER_SHORT_PERCENT: {
			text = value >= 0 ? "刀,剑武器伤害+" + value + "%" : "刀,剑武器伤害" + value + "%";
			break;
		}
		case POWER_LONG_PERCENT: {
			text = value >= 0 ? "枪,棒武器伤害+" + value + "%" : "枪,棒武器伤害" + value + "%";
			break;
		}
		case POWER_FAR_PERCENT: {
			text = value >= 0 ? "弓,弩武器伤害+" + value + "%" : "弓,弩武器伤害" + value + "%";
			break;
		}
		case POWER_ALL_PERCENT: {
			text = value >= 0 ? "所有武器伤害+" + value + "%" : "所有武器伤害" + value + "%";
			break;
		}
		case POWER_SKILL_HP: {
			text = value >= 0 ? "生命有效值+" + value : "生命有效值" + value;
			break;
		}
		case POWER_SKILL_HP_PERCENT: {
			text = value >= 0 ? "增加自身生命+" + value + "%" : "增加自身生命" + value + "%";
			break;
		}
		case POWER_SKILL_LIFE_ABSORPTION: {
			// Tool.getPointValue(value, 1) formats the number first, and the "+" is added in front
			// only for values of 0 or more.
			text = Tool.getPointValue(value, 1);
			text = value >= 0 ? "附带吸血+" + text + "%" : "附带吸血" + text + "%";
			break;
		}
		case POWER_SKILL_TARGET_BACK: {
			// The signs are reversed for these target stats: a positive value lowers the target,
			// so 10 gives "目标反击值-10", and a negative one raises it, so -10 gives "目标反击值+10", using
			// -value to drop the minus.
			text = value >= 0 ? "目标反击值-" + value : "目标反击值+" + (-value);
			break;
		}
		case POWER_SKILL_TARGET_BLOCK: {
			text = value >= 0 ? "目标格挡值-" + value : "目标格挡值+" + (-value);
			break;
		}
		case POWER_SKILL_TARGET_WIL: {
			// Math.abs removes the sign before formatting, so the direction comes only from the
			// "-" or "+" word chosen on the next line.
			text = Tool.getPointValue(Math.abs(value), 1);
			text = value >= 0 ? "目标状态抵抗率-" + text : "目标状态抵抗率+" + text;
			break;
		}
		case POWER_SKILL_TARGET_TOUCH: {
			text = value >= 0 ? "目标伤害减免值-" + value : "目标伤害减免值+" + (-value);
			break;
		}
		case POWER_GRARD_MASTER_ALL_ATTACK: {
			text = Utilities.manageString("主人受到攻击时,%U%几率为其承受伤害", value + "");
			break;
		}
		case POWER_PET_GRARD_ALL_ATTACK: {
			text = Utilities.manageString("受到攻击时,所携带徒弟%U%几率为其承受伤害", value + "");
			break;
		}
		case POWER_HP_RECOVER: {
			text = "战斗后，恢复力" + value + "%";
			break;
		}
		case POWER_OPEN_STORE: {
			text = Utilities.manageString("开通%U格仓库", value + "");
			break;
		}
		case POWER_CHEST_LV1: {
			text = "直接开启";
			break;
		}
		case POWER_CHEST_LV2: {
			text = "需要银钥匙";
			break;
		}
		case POWER_CHEST_LV3: {
			text = "需要金钥匙";
			break;
		}
		case POWER_REQ_SLOT: {
			// As with POWER_REMOVE_STATUS, only the non-negative branch breaks. A negative
			// POWER_REQ_SLOT falls into POWER_TO_WORLDMAP and, since it is negative, prints
			// "传送到世界地图" followed by the value.
			if (value >= 0) {
				text = "";
				break;
			}
			// 负值时按下一项处理
		}
		case POWER_TO_WORLDMAP: {
			text = value >= 0 ? "传送到世界地图敏捷+" + value : "传送到世界地图" + value;
			break;
		}
		case POWER_RESET_MISSION: {
			text = value >= 0 ? "重置任务敏捷+" + value : "重置任务" + value;
			break;
		}
		case POWER_EXPIRE_TIME: {
			// For POWER_EXPIRE_TIME, POWER_CHEST_KEY_LEVEL, POWER_PET_EGG and POWER_TRANSPORT,
			// both paths end with the starting "" text, so these attributes print nothing.
			if (value >= 0) {
				text = "";
			}
			break;
		}
		case POWER_CHEST_KEY_LEVEL: {
			if (value >= 0) {
				text = "";
			}
			break;
		}
		case POWER_PET_EGG: {
			if (value >= 0) {
				text = "";
			}
			break;
		}
		case POWER_COSTUME: {
			text = value >= 0 ? "装扮敏捷+" + value : "装扮" + value;
			break;
		}
		case POWER_TRANSPORT: {
			if (value >= 0) {
				text = "";
			}
			break;
		}
		case POWER_POWER_TITLE: {
			text = value >= 0 ? "称号敏捷+" + value : "称号" + value;
			break;
		}
		case POWER_GUARD_ALL_ATTACK: {
			text = value + "%几率替目标抵挡所有攻击";
			break;
		}
		case POWER_PET_ADD_EXP: {
			text = "使用后，目前所携带徒弟经验+" + value;
			break;
		}
		case POWER_ADD_EXP: {
			text = "使用后，角色经验+" + value;
			break;
		}
		case POWER_EXP_BY_TIME: {
			// The value is read in tenths: 15 puts "1" and "5" into the two %U slots, i.e. 1.5
			// times, and 20 gives "2" and "0".
			text = Utilities.manageString("战斗经验%U.%U倍", new String[] { value / 10 + "", value % 10 + "" });
			break;
		}
		case POWER_IDENTIFY: {
			text = "未鉴定属性";
			break;
		}
		case POWER_SWORD_ATK_TIME: {
			text = value >= 0 ? "剑攻击次数+" + value : "剑攻击次数" + value;
			break;
		}
		case POWER_KNIFE_ATK_TIME: {
			text = value >= 0 ? "刀攻击次数+" + value : "刀攻击次数" + value;
			break;
		}
		case POWER_SPEAR_ATK_TIME: {
			text = value >= 0 ? "枪攻击次数+" + value : "枪攻击次数" + value;
			break;
		}
		case POWER_STICK_ATK_TIME: {
			text = value >= 0 ? "棒攻击次数+" + value : "棒攻击次数" + value;
			break;
		}
		case POWER_CROSSBOW_ATK_TIME: {
			text = value >= 0 ? "弩攻击次数+" + value : "弩攻击次数" + value;
			break;
		}
		case POWER_BOW_ATK_TIME: {
			text = value >= 0 ? "弓攻击次数+" + value : "弓攻击次数" + value;
			break;
		}
		case POWER_SWORD_PERCENT: {
			text = value >= 0 ? "剑武器伤害+" + value + "%" : "剑武器伤害" + value + "%";
			break;
		}
		case POWER_KNIFE_PERCENT: {
			text = value >= 0 ? "刀武器伤害+" + value + "%" : "刀武器伤害" + value + "%";
			break;
		}
		case POWER_SPEAR_PERCENT: {
			text = value >= 0 ? "枪武器伤害+" + value + "%" : "枪武器伤害" + value + "%";
			break;
		}
		case POWER_STICK_PERCENT: {
			text = value >= 0 ? "棒武器伤害+" + value + "%" : "棒武器伤害" + value + "%";
			break;
		}
		case POWER_CROSSBOW_PERCENT: {
			text = value >= 0 ? "弩武器伤害+" + value + "%" : "弩武器伤害" + value + "%";
			break;
		}
		case POWER_BOW_PERCENT: {
			text = value >= 0 ? "弓武器伤害+" + value + "%" : "弓武器伤害" + value + "%";
			break;
		}
		case POWER_ENERGY: {
			text = value >= 0 ? "精力+" + value : "精力" + value;
			break;
		}
		case POWER_ENERGY_PERCENT: {
			text = value >= 0 ? "精力+" + value + "%" : "精力" + value + "%";
			break;
		}
		case POWER_ARMY_LEVEL: {
			// Both branches give "", so this attribute has no label whatever its value.
			text = value >= 0 ? "" : "";
			break;
		}
		case POWER_COMPOSITE: {
			text = "合成属性";
			break;
		}
		case POWER_SKILL_IGNORE_PROBABILITY: {
			// getSkillName fills the %U: it returns null for a value of 0 or below and "" for a
			// positive ID that has no case there.
			text = Utilities.manageString("/cffffff无视/c00FF00%U/p的施放机率/p", getSkillName(value));
			break;
		}
		default: {
			// Any type without a case, including 301 to 304 (POWER_ADD_MOENY1 to POWER_ADD_ITEM),
			// gets a debug text such as "未知power_301_50".
			text = "未知power_" + powerType + "_" + value;
		}
		}
		return text;
	}

	/**
	 * POWER_ codes are the type keys handled by getPowerDesc. 0 means none, and both
	 * getPowerDesc(int, short) and processWorldPower reject this value and anything below it.
	 */
	public static final short POWER_NONE = 0;

	public static final short POWER_STR							= 1;		//基础攻击
	public static final short POWER_STR_PERCENT					= 2;		//基础攻击增加百分比
	public static final short POWER_CON							= 3;		//基础体质
	public static final short POWER_CON_PERCENT					= 4;		//基础体质增加百分比
	public static final short POWER_DEX							= 5;		//基础敏捷
	public static final short POWER_DEX_PERCENT					= 6;		//基础敏捷增加百分比
	public static final short POWER_HPMAX						= 7;		//基础生命
	public static final short POWER_HPMAX_PERCENT				= 8;		//基础生命增加百分比
	public static final short POWER_SPEED_PERCENT				= 9;		//攻击速度增加百分比
	public static final short POWER_HITRATE_PERCENT				= 10;		//基础命中增加百分比
	public static final short POWER_DODGE_PERCENT				= 11;		//回避增加百分比
	
	public static final short POWER_CRITICAL_PERCENT			= 12;		//致命增加百分比
	public static final short POWER_ATK_PERCENT					= 13;		//伤害增加百分比
	public static final short POWER_DEF_PERCENT					= 14;		//防御增加百分比
	public static final short POWER_WIL_PERCENT					= 15;		//状态抵抗增加百分比
	public static final short POWER_TOUGH_PERCENT				= 16;		//伤害减免增加百分比
	public static final short POWER_BLOCK_PERCENT				= 17;		//格挡增加百分比
	public static final short POWER_PENETRATION_PERCENT			= 18;		//破甲增加百分比
	public static final short POWER_BACK_PERCENT				= 19;		//反击增加百分比
	public static final short POWER_LIFE_ABSORPTION_PERCENT		= 20;		//生命吸收增加百分比
	public static final short POWER_HEAL_RECOVERY_PERCENT		= 21;		//生命恢复增加百分比
	
	public static final short POWER_HP							= 22;		//基础生命增加
	public static final short POWER_HP_PERCENT					= 23;		//基础生命增加百分比
	public static final short POWER_SPEED						= 24;		//出手速度增加
	public static final short POWER_HITRATE						= 25;		//基础命中增加
	public static final short POWER_DODGE						= 26;		//回避增加
	public static final short POWER_CRITICAL					= 27;		//致命增加
	public static final short POWER_ATK							= 28;		//伤害增加
	public static final short POWER_DEF							= 29;		//防御增加
	public static final short POWER_WIL							= 30;		//基础状态抵抗增加
	public static final short POWER_TOUGH						= 31;		//伤害减免增加
	public static final short POWER_BLOCK						= 32;		//格挡增加
	public static final short POWER_PENETRATION					= 33;		//破甲增加
	public static final short POWER_BACK						= 34;		//反击增加
	public static final short POWER_LIFE_ABSORPTION				= 35;		//生命吸收增加
	public static final short POWER_HEAL_RECOVERY				= 36;		//生命恢复增加
	
	public static final short POWER_REMOVE_STATUS				= 37;		//清除状态
	public static final short POWER_RECOVER						= 38;		//复活并恢复生命
	
	public static final short POWER_SKILL_DAMAGE				= 39;		//武功附带伤害增加
	public static final short POWER_SKILL_HITRATE				= 40;		//武功附带命中增加
	public static final short POWER_SELF_CRITICAL				= 41;		//武功附带致命增加
	public static final short POWER_SKILL_BRK_ARMOR				= 42;		//武功附带破甲增加
	public static final short POWER_SKILL_REMOVE_STATUS			= 43;		//武功清除状态值增加
	
	public static final short POWER_PET_DAMAGE				= 44;        //增加小弟伤害
	public static final short POWER_PET_HPMAX_PERCENT		= 45;       	//基础生命增加百分比
	public static final short POWER_PET_STR_PERCENT			= 46;   //基础攻击增加百分比
	public static final short POWER_PET_CON_PERCENT			= 47;       //基础体质增加百分比
	public static final short POWER_PET_AGI_PERCENT			= 48;       //基础敏捷增加百分比
	
	public static final short POWER_RECOVER_PERCENT		= 49;       //复活并恢复总生命百分比
	public static final short POWER_HAND_ATK_TIME		= 50;       //空手攻击次数
	public static final short POWER_SHORT_ATK_TIME		= 51;       //短武器攻击次数
	public static final short POWER_LONG_ATK_TIME		= 52;       //长武器攻击次数
	public static final short POWER_FAR_ATK_TIME		= 53;       //远程武器攻击次数
	public static final short POWER_ALL_ATK_TIME		= 54;       //所有武器攻击次数
	public static final short POWER_PET_ATK_TIME		= 55;       //攻击次数徒弟
	public static final short POWER_HAND_PERCENT		= 56;      //空手武器伤害
	public static final short POWER_SHORT_PERCENT		= 57;      //短武器伤害
	public static final short POWER_LONG_PERCENT		= 58;       //长武器伤害
	public static final short POWER_FAR_PERCENT			= 59;        //远程武器伤害
	public static final short POWER_ALL_PERCENT			= 60;        //所有武器伤害
	public static final short POWER_SKILL_HP			= 61;         //生命有效值
	public static final short POWER_SKILL_HP_PERCENT	= 62;         //增加自身生命
	
	public static final short POWER_SKILL_LIFE_ABSORPTION = 63;         //武功生命吸收
	public static final short POWER_SKILL_TARGET_BACK     = 64;         //目标反击值
	public static final short POWER_SKILL_TARGET_BLOCK    = 65;         //目标格挡值
	public static final short POWER_SKILL_TARGET_WIL	  = 66;         //目标状态抵抗百分比
	public static final short POWER_SKILL_TARGET_TOUCH    = 67;         //目标伤害减免值
	public static final short POWER_GRARD_MASTER_ALL_ATTACK   = 68;         //替主人承受所有攻击伤害百分比
	public static final short POWER_PET_GRARD_ALL_ATTACK = 69;         //小弟替承受所有攻击伤害百分比
	
	public static final short POWER_HP_RECOVER = 70;         //战斗后，恢复力
	public static final short POWER_OPEN_STORE = 71;         //开通格仓库，增加%U格仓库
	public static final short POWER_CHEST_LV1 = 72;         //直接开启
	public static final short POWER_CHEST_LV2 = 73;         //需要使用银钥匙
	public static final short POWER_CHEST_LV3 = 74;         //需要使用金钥匙
	public static final short POWER_REQ_SLOT = 75;         //背包空间
	public static final short POWER_TO_WORLDMAP = 76;         //传送到世界地图
	public static final short POWER_EXPIRE_TIME = 77;         //设置道具的有效期
	public static final short POWER_RESET_MISSION = 78;         //重置任务
	public static final short POWER_CHEST_KEY_LEVEL = 79;         //允许开的金银锁
	public static final short POWER_PET_EGG = 80;         //小弟蛋
	public static final short POWER_COSTUME = 81;         //装扮
	public static final short POWER_TRANSPORT = 82;         //快速使用，提示对白框
	public static final short POWER_POWER_TITLE = 83;         //称号
	public static final short POWER_GUARD_ALL_ATTACK = 84;         //xx%几率替目标抵挡所有攻击
	public static final short POWER_PET_ADD_EXP = 85;         //徒弟经验
	public static final short POWER_ADD_EXP = 86;         //角色经验
	public static final short POWER_EXP_BY_TIME = 87;         //时间经验加成（1.1倍）
	public static final short POWER_IDENTIFY = 88;         //鉴定卷（随机一个属性）
	public static final short POWER_SWORD_ATK_TIME		= 89;       //剑攻击次数
	public static final short POWER_KNIFE_ATK_TIME		= 90;       //刀攻击次数
	public static final short POWER_SPEAR_ATK_TIME		= 91;       //枪攻击次数
	public static final short POWER_STICK_ATK_TIME		= 92;       //棒攻击次数
	public static final short POWER_CROSSBOW_ATK_TIME	= 93;       //弩攻击次数
	public static final short POWER_BOW_ATK_TIME		= 94;       //弓攻击次数
	public static final short POWER_SWORD_PERCENT		= 95;       //剑武器伤害
	public static final short POWER_KNIFE_PERCENT		= 96;       //刀武器伤害
	public static final short POWER_SPEAR_PERCENT		= 97;       //枪武器伤害
	public static final short POWER_STICK_PERCENT		= 98;       //棒武器伤害
	public static final short POWER_CROSSBOW_PERCENT	= 99;       //弩武器伤害
	public static final short POWER_BOW_PERCENT			= 100;       //弓武器伤害
	public static final short POWER_ENERGY				= 101;       //精力
	public static final short POWER_ENERGY_PERCENT				= 102;       //精力百分比
	public static final short POWER_ARMY_LEVEL			= 103;       //提升部队等级
	public static final short POWER_COMPOSITE		= 104;		//合成属性
	public static final short POWER_SKILL_IGNORE_PROBABILITY		= 105;		//无视xx%的施放机率成功

	/**
	 * These codes stand apart from 1 to 105, and getPowerDesc has no case for them.
	 */
	public static final short POWER_ADD_MOENY1		= 301;
	public static final short POWER_ADD_MOENY2		= 302;
	public static final short POWER_ADD_MOENY3		= 303;
	public static final short POWER_ADD_ITEM		= 304;

	
	/**
	 * SKILL_POS_ codes index skillPositionText, which has three entries.
	 */
	public static final byte SKILL_POS_STAND = 0;  //站在原地
	public static final byte SKILL_POS_FRONT = 1;  //目标前面
	public static final byte SKILL_POS_CENTER = 2; //中心
	public static final String[] skillPositionText= { "原地", "目标身前", "中央" };
	
	/**
	 * ATKTYPE_ codes index AtkTypeText. getAtkTypeString returns "atkType_" plus the code for
	 * anything outside 0 to 2.
	 */
	public static final byte ATKTYPE_STR = 0;		//攻击型
	public static final byte ATKTYPE_CURSE = 1;		//诅咒型
	public static final byte ATKTYPE_BLESS = 2;		//祝福型
	
	/**
	 * BUFFER_ IDs are both indexes into bufferText and bit positions for getBufferBitValue. No
	 * constant uses 9 to 14. BUFFER_HIDE is declared before BUFFER_ADD_HP, but bufferText follows
	 * the numbers, 16 and then 17. IDs 1 to 8 are the ones getBufferType reports as
	 * BUFFER_TYPE_DEBUFF.
	 */
	public static final byte BUFFER_NONE = 0;// 无
	public static final byte BUFFER_POISON = 1;// 中毒
	public static final byte BUFFER_BLOOD = 2;// 流血
	public static final byte BUFFER_ATTR_DOWN = 3;// 属性减少
	public static final byte BUFFER_BLOCK_SKILL = 4;// 封技
	public static final byte BUFFER_FORGET = 5;// 遗忘
	public static final byte BUFFER_BLIND = 6;// 盲眼
	public static final byte BUFFER_HEAVY = 7;// 压顶
	public static final byte BUFFER_CURSE = 8;// 诅咒
	public static final byte BUFFER_ATTR_UP = 15;// 属性增加
	public static final byte BUFFER_HIDE = 17;//幻影
	public static final byte BUFFER_ADD_HP = 16;// 持续恢复生命
	public static final byte BUFFER_RESIST_ATK = 18;// 物理无效
	public static final byte BUFFER_RESIST_POISON = 19;// 免疫中毒
	public static final byte BUFFER_RESIST_BLOOD = 20;// 免疫流血
	public static final byte BUFFER_RESIST_SKILL = 21;// 免疫封技
	public static final byte BUFFER_RESIST_FORGET = 22;// 免疫遗忘
	public static final byte BUFFER_RESIST_BLIND = 23;// 免疫盲眼
	public static final byte BUFFER_RESIST_HEAVY = 24;// 免疫压顶
	public static final byte BUFFER_RESIST_CURSE = 25;// 免疫诅咒

	/**
	 * getBufferType returns one of the first two of these category codes.
	 * getBufferBitValue(BUFFER_TYPE_GOD) is 1 << 31, which is negative as an int.
	 */
	public static final byte BUFFER_TYPE_BUFF = 26;// buff
	public static final byte BUFFER_TYPE_DEBUFF = 27;// 减益buff
	public static final byte BUFFER_TYPE_CLEAR = 28;// 清除状态
	public static final byte BUFFER_TYPE_ALWAYSHIT = 29;// 必中
	public static final byte BUFFER_TYPE_ALWAYSDODGE = 30;// 必闪
	public static final byte BUFFER_TYPE_GOD = 31;// 无敌
	
	public static final short Agile_Stone = 14;
	public static final short Physique_Stone = 13;
	public static final short Attack_Stone = 12;
	public static final short Star_buy = 11;
	public static final short Pet_Proper_ReLive = 10;
	public static final short Pet_ReLive = 9;
	public static final short All_New_Stone = 15;
	
	public static final short SKILL_SHOP_PLAYER_UI_XIAKE					= 1;//ID必须为1
	public static final short SKILL_SHOP_PLAYER_UI_XIUZHEN					= 2;
	public static final short SKILL_SHOP_PLAYER_UI_ZHANSHI					= 3; 
	public static final short SKILL_SHOP_PLAYER_UI_FASHI					= 4;
	
	public static final short SKILL_PLAYER_UI_SHOP = -1;

	/**
	 * isNewEquip treats any required level of 60 or more as new equipment.
	 */
	public static final int NEW_EQUIP_REQ_LEVEL = 60;

	/**
	 * SKILL_AREA_ codes 0 to 24 index skillAreaText's 25 entries, and getSearchTypeByArea sorts
	 * them into the SKILL_AREA_SEARCH_ kinds.
	 */
	public static final byte SKILL_AREA_ENEMY_SINGLE		= 0;				//敌方单体
	public static final byte SKILL_AREA_ENEMY_FONT_BACK_TWO	= 1;				//敌方前后两人
	public static final byte SKILL_AREA_ENEMY_UP_DOWN_TWO	= 2;				//敌方上下两人
	public static final byte SKILL_AREA_ENEMY_UP_DOWN_THREE	= 3;				//敌方上下三人
	public static final byte SKILL_AREA_ENEMY_UP_DOWN_FOUR	= 4;				//敌方上下四人
	public static final byte SKILL_AREA_ENEMY_UP_DOWN_FIVE	= 5;				//敌方上下五人
	public static final byte SKILL_AREA_ENEMY_TEN			= 6;				//敌方十字
	public static final byte SKILL_AREA_ENEMY_SQUARE		= 7;				//敌方正方
	public static final byte SKILL_AREA_ENEMY_AROUND_SIX	= 8;				//周围敌方六人
	public static final byte SKILL_AREA_ENEMY_ALL			= 9;				//敌方全体

	public static final byte SKILL_AREA_ME_SIGHLE			= 10;				//我方单体
	public static final byte SKILL_AREA_ME_FONT_BACK_TWO	= 11;				//我方前后两人
	public static final byte SKILL_AREA_ME_UP_DOWN_TWO		= 12;				//我方上下两人
	public static final byte SKILL_AREA_ME_UP_DOWN_THREE	= 13;				//我方上下三人
	public static final byte SKILL_AREA_ME_UP_DOWN_FOUR		= 14;				//我方上下四人
	public static final byte SKILL_AREA_ME_UP_DOWN_FIVE		= 15;				//我方上下五人
	public static final byte SKILL_AREA_ME_TEN				= 16;				//我方十字
	public static final byte SKILL_AREA_ME_SQUARE			= 17;				//我方正方
	public static final byte SKILL_AREA_ME_AROUND_SIX		= 18;				//周围我方六人
	public static final byte SKILL_AREA_ME_ALL				= 19;				//我方全体

	public static final byte SKILL_AREA_MY_SELF				= 20;				//自身
	public static final byte SKILL_AREA_MY_OWNER			= 21;				//自身主人
	public static final byte SKILL_AREA_ME_ALL_NO_SELF		= 22;				//我方全体(不包括自身）
	public static final byte SKILL_AREA_ALL_NO_SELF			= 23;				//全体(不包括自身）
	public static final byte SKILL_AREA_ALL					= 24;				//全部
	
	/**
	 * These are the results of getSearchTypeByArea.
	 */
	public static final int SKILL_AREA_SEARCH_ALL				= 0;				//目标类型,全部
	public static final int SKILL_AREA_SEARCH_ENEMY			= 1;				//目标类型,敌方
	public static final int SKILL_AREA_SEARCH_FRIEND			= 2;				//目标类型,我方
	public static final int SKILL_AREA_SEARCH_MY_SELF			= 3;				//目标类型,自身
	public static final int SKILL_AREA_SEARCH_MY_OWNER		= 4;				//目标类型,主人
	

	/**
	 * SKILL_WEAPON_ codes index skillWeaponText, whose 11 entries match 0 to 10.
	 */
	public static final byte SKILL_WEAPON_NONE = 0;					//无限制
	public static final byte SKILL_WEAPON_SWORD = 1;					//剑
	public static final byte SKILL_WEAPON_KNIFE = 2;					//刀
	public static final byte SKILL_WEAPON_SPEAR = 3;					//枪
	public static final byte SKILL_WEAPON_STICK = 4;					//棒
	public static final byte SKILL_WEAPON_BOW = 5;						//弓
	public static final byte SKILL_WEAPON_CROSSROW = 6;					//弩	
	public static final byte SKILL_WEAPON_SHORT = 7;					//刀、剑
	public static final byte SKILL_WEAPON_LONG = 8;						//枪、棒
	public static final byte SKILL_WEAPON_FAR = 9;						//弓、弩
	public static final byte SKILL_WEAPON_HAND = 10;					//空手
	
	
	/**
	 * BATTLE_ group codes 0 to 3 index monsterGroupTypeText.
	 */
	public static final byte BATTLE_NORMAL		= 0;			//普通
	public static final byte BATTLE_BOSS		= 1;			//BOSS
	public static final byte BATTLE_NPC			= 2;			//NPC
	public static final byte BATTLE_VIP			= 3;
	
	/**
	 * Private bounds for isNetBattleID, which includes both ends.
	 */
	private static final short BATTLE_NET_START	= 10000;
	private static final short BATTLE_NET_END	= 15000;
	
	public static final byte BATTLE_MAX_DROP_ITEM_NUM = 3;
	
	/**
	 * getTypeBySkillShopID returns SKILL_TYPE_PLAYER or SKILL_TYPE_PET, and for any other shop ID
	 * it returns SKILL_TYPE_OTHER, which is 3 and comes from the next group.
	 */
	public static final byte SKILL_TYPE_PLAYER = 0;		//玩家
	public static final byte SKILL_TYPE_PET = 1;		//弟子通用
	public static final byte SKILL_TYPE_JOB = 2;
    		
	public static final byte SKILL_TYPE_ACTIVE	= 1;		//主动型
	public static final byte SKILL_TYPE_PASSIVE	= 2;		//被动型
	public static final byte SKILL_TYPE_OTHER	= 3;	
	
	/**
	 * SKILL_ID_ values are what getTypeBySkillID returns, based on the private SKILL_END_ limits
	 * below.
	 */
	public static final byte SKILL_ID_TYPE_PLAYER		= 0 ;		//玩家
	public static final byte SKILL_ID_PET_NORMAL_TALENT	= 1 ;		//弟子天赋通用
	public static final byte SKILL_ID_PET_LEARN_TALENT	= 2 ;		//弟子想学习的天赋
	public static final byte SKILL_ID_OTHER	= 3;		//其它
	
	/**
	 * These are exclusive upper bounds that getTypeBySkillID checks in order: below 5000 is
	 * player, 5000 to 5999 is common pet talent, 6000 to 6999 is learnable pet talent, and 7000
	 * and up is other.
	 */
	private static final short SKILL_END_PLAYER				= 5000;
	private static final short SKILL_END_PET_NORMAL_TALENT	= 6000;
	private static final short SKILL_END_PET_LEARN_TALENT	= 7000;
	private static final short SKILL_END_OTHER				= 10000;
	
	
	//装备 部位类型
	public static final byte ITEM_TYPE_WEAPON_SWORD = 1;//1
	/**
	 * ITEM_TYPE_ codes 1 to 29 index itemTypeText, whose index 0 is "". Weapons are 1 to 6,
	 * wearables 7 to 20, and usable or other items 21 to 29.
	 */
	public static final byte ITEM_TYPE_WEAPON_KNIFE = 2;//2
	public static final byte ITEM_TYPE_WEAPON_SPEAR = 3;//3
	public static final byte ITEM_TYPE_WEAPON_STICK = 4;//4
	public static final byte ITEM_TYPE_WEAPON_CROSSBOW = 5;//5
	public static final byte ITEM_TYPE_WEAPON_BOW	= 6;//6
	
	public static final byte ITEM_TYPE_ARMOR_HEAD	= 7;
	public static final byte ITEM_TYPE_ARMOR_CLOTHES= 8;
	public static final byte ITEM_TYPE_ARMOR_TROUSERS=9;
	public static final byte ITEM_TYPE_ARMOR_SHOULDER=10;
	public static final byte ITEM_TYPE_ARMOR_WAIST	= 11;
	public static final byte ITEM_TYPE_ARMOR_BACK	= 12;
	public static final byte ITEM_TYPE_ARMOR_SHOES	= 13;
	public static final byte ITEM_TYPE_ARMOR_HAND	= 14;
	public static final byte ITEM_TYPE_ARMOR_NECKLACE=15;
	public static final byte ITEM_TYPE_ARMOR_RING	= 16;
	public static final byte ITEM_TYPE_ARMOR_AMULET = 17;
	public static final byte ITEM_TYPE_ARMOR_TRANSPORT = 18;
	public static final byte ITEM_TYPE_ARMOR_FASHION = 19;
	public static final byte ITEM_TYPE_PET			= 20;//徒弟装备,在pet栏中装备。
	//道具
	public static final byte ITEM_TYPE_TASK			= 21;
	public static final byte ITEM_TYPE_BATTLE_USE	= 22;//战斗中可供使用的道具
	public static final byte ITEM_TYPE_ANYTIME_USE	= 23;//随时可以使用的道具
	public static final byte ITEM_TYPE_NOT_BATTLE_USE= 24;//非战斗中使用的道具
	public static final byte ITEM_TYPE_BUILD_MATERIAL = 25;
	public static final byte ITEM_TYPE_GEM = 26;//宝石
	public static final byte ITEM_TYPE_SKILL_BOOK = 27;//武功秘籍
	public static final byte ITEM_TYPE_SPECEAIL =28;
	public static final byte ITEM_TYPE_OTHER = 29;//用于功能设计及调试-尽量不要用掉该类型
	
	public static final short SHOP_VIP_SELL = 30001;//VIP专卖
	/**
	 * The single shop IDs from here run 10001 to 10040. OFFLINE_MISSION_LIST (10006) takes a
	 * number in the same run, so a new ID must avoid it as well.
	 */
	public static final short SHOP_REPAIR_ID = 10001;//修理商店
	public static final short SHOP_COUNTRY_MENU = 10002;// 国家大厅
	public static final short SHOP_COUNTRY_MISSION = 10003;// 国家任务
	public static final short SHOP_REBORN_MAP = 10004;//复活
	public static final short SHOP_ESCORT_LIST = 10005;//护送
	public static final short SHOP_REWARD_CODE = 10007;//奖励码
	public static final short SHOP_COUNTRY_STORE = 10009;//国家仓库
	public static final short SHOP_STORE = 10008;//寄售行
	public static final short SHOP_COUNTRY_SYSTEM_STORE = 10010;//交易所
	public static final short SHOP_COUNTRY_WAR = 10011;//国战
	public static final short SHOP_WAR_DECLARE = 10012;//宣战
	public static final short SHOP_WAR_INFO = 10013;//战斗动态
	public static final short SHOP_CAMP = 10014;
	public static final short SHOP_UNIN = 10015;//结盟
	public static final short SHOP_WAR_RESULT = 10016;//国战结果
	public static final short SHOP_MARRY = 10017;//结婚
	public static final short SHOP_DIVORCE = 10018;//离婚
	public static final short SHOP_TEAMBOSS = 10019;//世界BOSS
	public static final short SHOP_STALL = 10020;//摆摊
	public static final short SHOP_AREAN_SINGLE = 10021;//个人赛
	public static final short SHOP_AREAN_TEAM = 10022;//组队赛
	public static final short SHOP_AREAN_SORT = 10023;//竞技场排行榜
	public static final short SHOP_MONEY1_BUY = 10024;//元宝寄售行
	public static final short SHOP_ACHIEVE = 10025;//我的成就
	public static final short SHOP_BLESS = 10026;//祝福语
	public static final short SHOP_HERORANK = 10027;//名将排行
	public static final short SHOP_CITY_FIGHT = 10028;//攻城戦
	public static final short SHOP_CHALLENGE_HERO_RANK = 10029;//挑战名将排行
	public static final short SHOP_ATTACK_CITY_ONE = 10030;//討伐敌军
	public static final short SHOP_ATTACK_CITY_TEN = 10040;//攻城队列
					
	/**
	 * getTypeBySkillShopID treats 100 to 1999 as player skill shops and 2000 to 3999 as pet skill
	 * shops, with each end bound exclusive.
	 */
	private static final short SKILL_SHOP_START_PLAYER		= 100;
	private static final short SKILL_SHOP_END_PLAYER			= 2000;
	private static final short SKILL_SHOP_START_PET			= 2000;
	private static final short SKILL_SHOP_END_PET 			= 4000;
	private static final short SKILL_SHOP_END_OTHER			= 10000;


	/**
	 * Country skill shops, 1500 to 1999 and 3500 to 3999 inclusive, lie inside the player and pet
	 * ranges. ID 1600 is both a country skill shop and of type SKILL_TYPE_PLAYER.
	 */
	private static final short SKILL_SHOP_COUNTRY_START_PLAYER		= 1500;
	private static final short SKILL_SHOP_COUNTRY_END_PLAYER			= 1999;
	private static final short SKILL_SHOP_COUNTRY_START_PET			= 3500;
	private static final short SKILL_SHOP_COUNTRY_END_PET			= 3999;
	
	/**
	 * isSoldierShop accepts 20001 to 21999 and isCountrySoldierShop accepts 21000 to 21999, so
	 * every country soldier shop is also a soldier shop. All these values fit in a short, whose
	 * maximum is 32767.
	 */
	private static final short SHOP_SOLDIER_START			= 20001;      
	private static final short SHOP_SOLDIER_END				= 21999;      
	private static final short SHOP_SOLDIER_COUNTRY_START	= 21000;      
	
	/**
	 * Bounds for isCountryShop, both ends included.
	 */
	private static final short SHOP_COUNTRY_START	= 22000;      
	private static final short SHOP_COUNTRY_END				= 23999; 
	
	/**
	 * isIntegralShop uses a half-open range: 10100 to 10149 match and 10150 does not.
	 */
	public static final short SHOP_INTEGRAL_START			= 10100;   
	public static final short SHOP_INTEGRAL_END				= 10150;   
	
	/**
	 * Compose and intensify shops alternate in blocks of 100, each with an exclusive end: 10500
	 * compose, 10600 intensify, 10700 country compose, 10800 country intensify, up to but not
	 * including 10900. 10650 is an intensify shop and 10750 a compose shop.
	 */
	public static final short SHOP_COMPOSE_START			= 10500;
	public static final short SHOP_INTENSIFY_START			= 10600;
	public static final short SHOP_COMPOSE_COUNTRY_START	= 10700;
	public static final short SHOP_INTENSIFY_COUNTRY_START	= 10800;
	public static final short SHOP_COMPOSE_END				= 10900;
	
	/**
	 * These single IDs start right after SHOP_COMPOSE_END, and its exclusive end keeps 10901 and
	 * above out of the compose and intensify checks.
	 */
	public static final short SHOP_REFERRAK_ID		= 10901;
	public static final short SHOP_TOWER_BATTLE		= 10902;
	public static final short SHOP_8868_PLATFORM	= 10903;

	/**
	 * These codes index the four labels of mercenaryFight through getMercenaryFightString.
	 */
	public static final short MERCENARY_FIGHT_TYPE_STR = 0;
	public static final short MERCENARY_FIGHT_TYPE_BLESS = 1;
	public static final short MERCENARY_FIGHT_TYPE_DEF = 2;
	public static final short MERCENARY_FIGHT_TYPE_CURSE = 3;



	/**
	 * CONDITION_ codes index monsterAIConditionText. The %U in each text is left for a caller to
	 * fill.
	 */
	public static final int CONDITION_NONE = 0;
	public static final int CONDITION_HP_BELOW = 1;
	public static final int CONDITION_HP_HIGH = 2;
	public static final int CONDITION_HELP_RATE = 3;
	public static final int CONDITION_ROUND = 4;
	public static final int CONDITION_PLAYER_COUNT = 5;
	public static final int CONDITION_MONSTER_COUNT = 6;

	public static final short MAIL_TITLE_OTHER		=  0; //无标题
	public static final short MAIL_TITLE_CONSUME_ERROR=1;//消费无记录申诉
	public static final short MAIL_TITLE_CONSUME	= 2;// 消费
	public static final short MAIL_TITLE_PASSNAME	= 3;
	public static final short MAIL_TITLE_PASSWORD	= 4;// 密码申诉
	public static final short MAIL_TITLE_ITEM		= 5;// 物品申诉
	public static final short MAIL_TITLE_ACTOR		= 6;// 角色申诉
	public static final short MAIL_TITLE_REPORT		= 7;// 举报违规
	public static final short MAIL_TITLE_BUG		= 8;// 程序漏洞
	public static final short MAIL_TITLE_NETWORD	= 9;// 服务投诉
	public static final short MAIL_TITLE_ADVICE		= 10;//建议提议


	/**
	 * BUILDING_ codes index buildingText. Index 0 holds "国力排名" in the array, but getBuildingText
	 * and getBuildingText2 show their own words, "等级" and "国家", for BUILDING_NONE. BUILDING_START
	 * to BUILDING_END cover 1 to 12.
	 */
	public static final byte BUILDING_NONE		  = 0;
	public static final byte BUILDING_PALACE  =1;//皇宫
	public static final byte BUILDING_CAMP    =2;//兵部
	public static final byte BUILDING_PEOPLE	  = 3;//户部
	public static final byte BUILDING_HOUSE	  = 4;//民居
	public static final byte BUILDING_START  	  = BUILDING_PALACE;
	
	public static final byte BUILDING_FACTORY_WOOD	  = 5;//木材厂
	public static final byte BUILDING_FACTORY_IRON	  = 6;//铁矿厂
	public static final byte BUILDING_FACTORY_STONE	  = 7;//石材厂
	public static final byte BUILDING_HOME_WUSHEN	  = 8;//武圣殿
	public static final byte BUILDING_HOME_YIXIAN	  = 9;//医仙殿
	public static final byte BUILDING_HOME_SHENTOU	  = 10;//神偷殿
	public static final byte BUILDING_SHOP_ITEM		  = 11;	//道具商店
	public static final byte BUILDING_TECH			  = 12;//工部
	public static final byte BUILDING_END	      = BUILDING_TECH;
	
	/**
	 * SEARCH_MEM_ codes index searchMemText's four labels.
	 */
	public static final byte SEARCH_MEM_ALL      = 0;
	public static final byte SEARCH_MEM_ONLINE   = 1;
	public static final byte SEARCH_MEM_UN_ONLINE = 2;
	public static final byte SEARCH_MEM_APPLY	  = 3;



	public static final byte ACTOR_LEAVE_TYPE_BACKTOLIST = (byte) 1;// 服务器要求客户端重新选择角色
	public static final byte ACTOR_LEAVE_TYPE_BACKTOLOGINLIST = (byte) 2;// 服务器要求客户端返回帐户列表
	public static final byte ACTOR_LEAVE_TYPE_BACKTOLOGIN = (byte) 3;// 服务器要求客户端返回帐户登录
	public static final byte ACTOR_LEAVE_TYPE_KICKTOLIST = (byte) 4;// 服务器要求踢掉另一个用户（同一个用户登录第二次）
	public static final byte ACTOR_LEAVE_TYPE_KICKTOLOGIN = (byte) 5;// 服务器被维护，踢掉所有用户
	public static final byte ACTOR_LEAVE_TYPE_SELFKICK = (byte) 6;// 用户自行返回帐户选择页(账号选择框的右键返回按钮)
	public static final byte ACTOR_LEAVE_TYPE_SESSIONCLOSE = (byte) 7;// 网络断线



	/**
	 * isNewStone includes both ends of this range.
	 */
	public static final int NEW_STONE_ID_SCOPE_MIN = 4011;
	public static final int NEW_STONE_ID_SCOPE_MAX = 4086;

	public static final short OFFLINE_MISSION_LIST = 10006;//离线任务列表



	/**
	 * isHairItem and isFaceItem include both ends of their ranges. The hair range ends right
	 * before the face range begins, so one ID can match at most one of them.
	 */
	public static final int ITEM_ID_HAIR_START = 40100;
	public static final int ITEM_ID_HAIR_END = 40199;
	public static final int ITEM_ID_FACE_START = 40200;
	public static final int ITEM_ID_FACE_END = 40249;


	public static final int MASTER_FLAG_NONE = 0;
	public static final int MASTER_FLAG_MASTER = 1;
	public static final int MASTER_FLAG_PRENTICE = 2;


	/**
	 * RELATION_TEXT has labels only for 0 to 2; RELATION_MASTER and RELATION_PRENTICE have none.
	 */
	public static final byte RELATION_FRIEND = 0;//好友
	public static final byte RELATION_BLACK = 1;//黑名单
	public static final byte RELATION_BLACK_FRIEND = 2;//临时
	public static final byte RELATION_MASTER = 3;//我的师傅
	public static final byte RELATION_PRENTICE = 4;//我的徒弟
	
	public static final String[] RELATION_TEXT = {"好友","屏蔽","临时"};

	//新邮件
	public static final byte PLAYER_EVENT_MAIL = (byte) 100;
	//意见
	public static final byte PLAYER_EVENT_TOURIST_MODIFY = (byte) 101;
	//活动
	public static final byte PLAYER_EVENT_ACTIVITY_LIST = (byte) 102;

	//玩家事件
	public static final byte PLAYER_EVENT_CHOOSE_YES=(byte) 1;
	/**
	 * The CHOOSE_ answers and the event kinds are separate code sets, so both use 1 and 2. The
	 * event kinds are declared out of number order but use each value from 1 to 9 once.
	 */
	public static final byte PLAYER_EVENT_CHOOSE_NO=(byte) 2;
	public static final byte PLAYER_EVENT_TEAM_INVITE =(byte) 1;
	public static final byte PLAYER_EVENT_TEAM_APPLY =(byte) 2;
	public static final byte PLAYER_EVENT_PKASK =(byte) 3;
	public static final byte PLAYER_EVENT_JOINCOUNTRYASK =(byte) 4;
	public static final byte PLAYER_EVENT_MASTER =(byte) 6;
	public static final byte PLAYER_EVENT_ESCORT =(byte) 5;
	public static final byte PLAYER_EVENT_ARENA =(byte) 9;
	public static final byte PLAYER_EVENT_MERRY =(byte) 8;
	public static final byte PLAYER_EVENT_JOINCOUNTRYHANDLE =(byte) 7;
	
	public static final String[] jobText     = {"","武圣","医仙","神偷","备用0","备用1","备用2"};
	public static final String[] jobInfoText = {"","   武圣乃是勇猛的代名词，一身武功追求霸气外放，他们一柄长枪斩恶除奸。眼见官兵为恶、盗匪失控而加入到这场战斗之中。","   医者父母心，每日死伤何止千百，作为医者看见这样的人世悲剧又岂能独善其身。","   他们是一群劫富济贫的独行侠，面对着越来越失控的人性，终于加入到这场战争之中。",""};
	public static final String[] raceText	 = {"东方","西方"};
	public static final String[] sexTEXT	 = {"男","女"};

	
	
	public static boolean isHairItem(int id) {
		if (id >= ITEM_ID_HAIR_START && id <= ITEM_ID_HAIR_END) {
			return true;
		}
		return false;
	}

	

	public static boolean isFaceItem(int id) {
		if (id >= ITEM_ID_FACE_START && id <= ITEM_ID_FACE_END) {
			return true;
		}
		return false;
	}

	public static final byte RANK_NONE = 0;
	public static final byte RANK_KING = 1;
	public static final byte RANK_PRIME = 2;
	public static final byte RANK_MARSHAL = 3;
	public static final byte RANK_KNIGHT = 4;
	
	
	public static final byte RANK_One = 5;
	public static final byte RANK_Two = 6;
	public static final byte RANK_Three = 7;
	public static final byte RANK_Four = 8;
	public static final byte RANK_Five = 9;
	public static final byte RANK_Six = 10;
	
	public static final byte RANK_WuGuan = 11;
	public static final byte RANK_SUCCOR = 13;
	public static final byte RANK_SOLDIER = 14;
	/**
	 * rankText has indexes 0 to 14, so getRankString returns "" for this value.
	 */
	public static final byte RANK_NO_RANK = 100;
	
	public static final String[] gradeText		   = {"普通","精致","稀有","史诗","传说"};
	/**
	 * Each entry is its index minus one (gradeGoods[i] = i - 1), so index 0 holds -1 and GRADE_4
	 * sits at index 5.
	 */
	public static final byte[] gradeGoods =  {-1,0,1,2,3,4};
	
	public static final byte MONSTER_NORMAL			= 0;  
	public static final byte MONSTER_ELITE			= 1;//精英怪
	public static final byte MONSTER_BOSS			= 2;//boss
	public static final byte MONSTER_HIGHER_BOSS	= 3;//高级boss
	public static final byte MONSTER_HIGHEST_BOSS	= 4;//远古boss
	
	public static final String[] monsterTypeText= { "普通", "精英", "BOSS", "高级BOSS", "远古BOSS" };
	
	public static final String[] monsterGroupTypeText= { "常规战斗", "BOSS战斗", "携带NPC的常规战斗", "携带特权的常规战斗" };
	/**
	 * Each entry has a %U for the per-level gain, left for the caller to fill. getPetGrowText
	 * returns "尚无描述！" for indexes outside 0 to 2.
	 */
	public static final String[] PET_GROW_EXPLAIN = {"徒弟每次升级后根据悟性的多少判断是否增加/cff00d2攻击/p属性，每次增加%U点。",
		"徒弟每次升级后根据悟性的多少判断是否增加/cff00d2体质/p属性，每次增加%U点。",
		"徒弟每次升级后根据悟性的多少判断是否增加/cff00d2敏捷/p属性，每次增加%U点。"	
		};
	
	public static final String[] buildingText	   = {"国力排名","皇宫","兵部","户部","民居","木材厂","铁矿厂","石材厂","武圣殿","医仙殿","神偷殿","道具商店","工部"};
	public static final String[] searchMemText   = {"所有","在线","离线","申请"};
	public static final String[] AtkTypeText	 = {"攻击型","诅咒型","祝福型"};
	/**
	 * 32 entries for BUFFER_ IDs 0 to 31. The "" entries at 9 to 14 keep the later IDs at their
	 * own numeric index.
	 */
	public static final String[] bufferText		   = {"无","中毒","流血","属性减少","封技","遗忘","盲眼","压顶","诅咒","","","","","","","属性增加","持续回血","幻影","物攻无效","免疫中毒","免疫流血","免疫封技","免疫遗忘","免疫盲眼","免疫压顶","免疫诅咒","增益","减益","净身","必中","必闪","无敌"};
	
	public static final String[] mercenaryFight = 
		{"猛攻","治疗","守护","诅咒"};
	
	public static final byte DONATE_TYPE_STONE= (byte) 4;//石矿
	public static final byte DONATE_TYPE_MONEY3= (byte) 1;//铜钱
	public static final byte DONATE_TYPE_MONEY1= (byte) 2;//元宝
	public static final byte DONATE_TYPE_WOOD= (byte) 3;//木材
	public static final byte DONATE_TYPE_IRON= (byte) 5;//铁
	
	// 捐献选项:{显示的捐献数量, 获得的贡献度}, 数值:{捐献类型, 数量}
	public static final String[][] DONATE_MONEY3 = {{"1万铜钱","无"},{"10万铜钱","无"},{"100万铜钱","无"}};
	/**
	 * Row i of each _VALUE array holds {donate type, amount} for row i of the matching text array.
	 * Here {1, 100000} is the amount behind "10万铜钱".
	 */
	public static final int[][] DONATE_MONEY3_VALUE = {{DONATE_TYPE_MONEY3,10000},{DONATE_TYPE_MONEY3,100000},{DONATE_TYPE_MONEY3,1000000}};
	public static final String[][] DONATE_MONEY1 = {{"10元宝","10贡献度"},{"50元宝","50贡献度"},{"100元宝","100贡献度"},{"500元宝","500贡献度"},{"1000元宝","1000贡献度"}};
	public static final int[][] DONATE_MONEY1_VALUE = {{DONATE_TYPE_MONEY1,10},{DONATE_TYPE_MONEY1,50},{DONATE_TYPE_MONEY1,100},{DONATE_TYPE_MONEY1,500},{DONATE_TYPE_MONEY1,1000}};
	public static final String[][] DONATE_WOOD = {{"5木材","1贡献度"},{"50木材","10贡献度"},{"500木材","100贡献度"}};
	public static final int[][] DONATE_WOOD_VALUE = {{DONATE_TYPE_WOOD,5},{DONATE_TYPE_WOOD,50},{DONATE_TYPE_WOOD,500}};
	public static final String[][] DONATE_STONE = {{"5石材","1贡献度"},{"50石材","10贡献度"},{"500石材","100贡献度"}};
	public static final int[][] DONATE_STONE_VALUE = {{DONATE_TYPE_STONE,5},{DONATE_TYPE_STONE,50},{DONATE_TYPE_STONE,500}};
	public static final String[][] DONATE_IRON = {{"5铁矿","1贡献度"},{"50铁矿","10贡献度"},{"500铁矿","100贡献度"}};
	public static final int[][] DONATE_IRON_VALUE = {{DONATE_TYPE_IRON,5},{DONATE_TYPE_IRON,50},{DONATE_TYPE_IRON,500}};
	
	public static final String[][] ITEM_SHOP_TAB = {{"购买","出售"},{"摊位"},{"购买"}};
	
	public static final byte STALL_MAX_ITEM_NUM = 24;
	
	
	/**
	 * RANK_NONE shows "--" instead of rankText[0]. Values outside 0 to 14 show "".
	 */
	public static String getRankString(byte rank){
		return rank>=0&&rank<rankText.length?(rank==RANK_NONE?"--":rankText[rank]):"";
	}
	
	public static String getBuildingText(int buildId){
		return buildId>=0&&buildId<buildingText.length?(buildId==BUILDING_NONE?"等级":buildingText[buildId]):"building_"+buildId;
	}
	
	public static String getBuildingText2(int buildId){
		return buildId>=0&&buildId<buildingText.length?(buildId==BUILDING_NONE?"国家":buildingText[buildId]):"building_"+buildId;
	}
	
	public static String getSearchMemText(int memId){
		return memId>=0&&memId<searchMemText.length?searchMemText[memId]:"searchMem_"+memId;
	}
	
	public static String getAtkTypeString(byte atkType) {
		return atkType>=0&&atkType<AtkTypeText.length?AtkTypeText[atkType]:"atkType_"+atkType;
	}
	
	/**
	 * Gives one bit per buffer ID, except BUFFER_NONE, which maps to 0 rather than 1 << 0:
	 * BUFFER_POISON gives 2 and BUFFER_CURSE gives 256. Java shifts an int by the ID mod 32, so
	 * IDs above 31 wrap around.
	 */
	public static int getBufferBitValue(int bufferID){
		return bufferID==BUFFER_NONE?0:(1<<bufferID);
	}
	public static String getBufferString(int status) {
		return status>=0&&status<bufferText.length?bufferText[status]:"buffer_"+status;
	}
	
	public static byte getBufferType(int bufferID) {
		return getBufferType(bufferID, false);
	}
	
	/**
	 * With isBit false, IDs 1 to 8 are BUFFER_TYPE_DEBUFF and everything else is BUFFER_TYPE_BUFF.
	 * With isBit true the test is a numeric range, 2 to 256, not a bit test. A single debuff bit
	 * such as 4 (BUFFER_BLOOD) falls in it, and so does a combined mask up to 256 such as 6. A
	 * mask with any bit above 8 is over 256 and reads as a buff.
	 */
	public static byte getBufferType(int bufferID, boolean isBit) {
		return (isBit?!(bufferID>=getBufferBitValue(BUFFER_POISON)&&bufferID<=getBufferBitValue(BUFFER_CURSE)):!(bufferID>=BUFFER_POISON&&bufferID<=BUFFER_CURSE))?BUFFER_TYPE_BUFF:BUFFER_TYPE_DEBUFF;
	}
	
	public static boolean isCountrySkillShop(short shopId) {
		return shopId>=SKILL_SHOP_COUNTRY_START_PLAYER&&shopId<=SKILL_SHOP_COUNTRY_END_PLAYER||shopId>=SKILL_SHOP_COUNTRY_START_PET&&shopId<=SKILL_SHOP_COUNTRY_END_PET;
	}
	
	public static byte getTypeBySkillShopID(int skillShopID) {
		return skillShopID>=SKILL_SHOP_START_PLAYER&&skillShopID<SKILL_SHOP_END_PLAYER?SKILL_TYPE_PLAYER: (skillShopID>=SKILL_SHOP_START_PET&&skillShopID<SKILL_SHOP_END_PET?SKILL_TYPE_PET:SKILL_TYPE_OTHER);
	}
	/**
	 * Only upper bounds are checked, so negative IDs also count as SKILL_ID_TYPE_PLAYER. 5003, for
	 * example, is SKILL_ID_PET_NORMAL_TALENT.
	 */
	public static byte getTypeBySkillID(short skillID) {
		return skillID<SKILL_END_PLAYER?SKILL_ID_TYPE_PLAYER:(skillID<SKILL_END_PET_NORMAL_TALENT?SKILL_ID_PET_NORMAL_TALENT:(skillID<SKILL_END_PET_LEARN_TALENT?SKILL_ID_PET_LEARN_TALENT:SKILL_ID_OTHER));
	}
	
	/**
	 * True for IDs 5000 to 6999, the two pet-talent bands.
	 */
	public static boolean isPetTalentSkill(short skillID) {
		byte type = getTypeBySkillID(skillID);
		return type==SKILL_ID_PET_NORMAL_TALENT||type==SKILL_ID_PET_LEARN_TALENT;
	}
	
	public static final String[] skillTypeText	 = {"","主动","被动"};
	public static final String[] skillWeaponText = {"无限制","剑类","刀类","枪类","棒类","弓类","弩类","刀、剑限制","枪、棒限制","弓、弩限制","空手限制"};
	public static final String[] skillAreaText = { 
		"敌方单体", "敌方前后两人", 
		"敌方上下两人", "敌方上下三人", "敌方上下四人", "敌方上下五人", 
		"敌方十字", "敌方正方", "敌方六人长方", "敌方全体",
		"我方单体", "我方前后两人", 
		"我方上下两人", "我方上下三人", "我方上下四人", "我方上下五人", 
		"我方十字", "我方正方", "我方六人长方", "我方全体",
		"自身","自身主人", "我全体(不包括自身)", "全体(不包括自身)","全部"
	};
	
		
	public static String[] SKILL_TARGET_NAME = {"随机", "徒弟", "自己", "低HP", "高HP", "低速", "高速", "低防", "高防", "低攻", "高攻"};
	
	public static final byte SKILL_AI_TYPE_RANDOM 	 = 0;//随机
	public static final byte SKILL_AI_TYPE_PET  	 = 1;//以徒弟为中心
	public static final byte SKILL_AI_TYPE_SELF 	 = 2;//以自已为中心
	public static final byte SKILL_AI_TYPE_MIN_HP    = 3;//以生命最低为中心
	public static final byte SKILL_AI_TYPE_MAX_HP 	 = 4;//以生命最高为中心
	public static final byte SKILL_AI_TYPE_MIN_SPEED = 5;//以速度最低为中心
	public static final byte SKILL_AI_TYPE_MAX_SPEED = 6;//以速度最高为中心
	public static final byte SKILL_AI_TYPE_MIN_DEF   = 7;//以护甲最低为中心
	public static final byte SKILL_AI_TYPE_MAX_DEF 	 = 8;//以护甲最高为中心
	public static final byte SKILL_AI_TYPE_MIN_ATK 	 = 9;//以攻击最低为中心
	public static final byte SKILL_AI_TYPE_MAX_ATK 	 = 10;//以攻击最高为中心
	
	public static final String[] SKILL_AI_TYPE_TEXT = {"随机", "以徒弟为中心", "以自已为中心", "以生命最低为中心", "以生命最高为中心", "以速度最低为中心", "以速度最高为中心", "以护甲最低为中心", "以护甲最高为中心", "以攻击最低为中心", "以攻击最高为中心"}; 
	
	public static int getGradeColor(int grade){
		switch(grade){
			case GRADE_1:
				return 0x55ff55;
			case GRADE_2:
				return 0x4bfdff;
			case GRADE_3:
				return 0xffe640;
			case GRADE_4:
				return 0xfb3bfb;
		}
		return 0xbcf1ff;
	}
	
	
	public static final String[] monsterAIConditionText={"无条件", "HP小于百分之%U","HP大于百分之%U","百分之%U执行","战场已进行大于%U回合","玩家生存数量大于%U","怪物生存数量大于%U"}; 
	
	public static final int AI_HATE_MIN			= 1;//最少仇恨的敌人
	public static final int AI_HATE_MAX			= 2;//最大仇恨的敌人
	public static final int AI_HP_MIN_ENEMY		= 3;//血量最少的敌人
	public static final int AI_HP_MAX_ENEMY		= 4;//血量最多的敌人
	public static final int AI_SPEED_MIN_ENEMY	= 5;//速度最慢的敌人
	public static final int AI_SPEED_MAX_ENEMY	= 6;//速度最快的敌人
	public static final int AI_HP_MIN_FRIEND	= 7;//血量最少的友方
	public static final int AI_HP_MAX_FRIEND	= 8;//血量最多的友方
	public static final int AI_SPEED_MIN_FRIEND	= 9;//速度最慢的友方
	public static final int AI_SPEED_MAX_FRIEND	= 10;//速度最快的友方
	public static final int AI_RAND_ENEMY		= 11;//随机敌人
	public static final int AI_RAND_FRIEND		= 12;//随机友方
	public static final int AI_SELF				= 13;//自已
	public static final int AI_RAND_FRIEND_DEAD	= 14;//随机已死亡的友方
	public static final int AI_RAND_ALL_ALIVE	= 15;//随机自已以外的活人
	public static final int AI_ESCAPE			= 16;//逃跑
	
	/**
	 * Index 0 is "", so AI_ codes 1 to 16 line up with their own values.
	 */
	public static final String[] monsterAIText={"", "最少仇恨的敌人","最大仇恨的敌人","HP最低的敌人","HP最高的敌人","速度最低的敌人","速度最高的敌人","HP最低的队友","HP最高的队友","速度最低的队友","速度最高的队友","随机敌人","随机队友","自已","随机已死亡的队友","随机自已以外的活人","逃跑"};

	public static final short Ai_Skill_Random	= 0;
	public static final short Ai_Skill_MySelf_Pet	= 1;
	public static final short Ai_Skill_MySelf		= 2;	
	public static final short Ai_Skill_Hp_Less		= 3;
	public static final short Ai_Skill_Hp_More		= 4;
	public static final short Ai_Skill_Speed_Less 	= 5;
	public static final short Ai_Skill_Speed_More 	= 6;
	public static final short Ai_Skill_Def_Less 	= 7;
	public static final short Ai_Skill_Def_More 	= 8;
	public static final short Ai_Skill_Att_Less 	= 9;
	public static final short Ai_Skill_Att_More 	= 10;
	
	public static final String[] itemTypeText		   = {"","剑","刀","枪","棒","弩","弓",
		"头","衣","裤","肩","腰带","背","鞋","护手","链","戒","护符","坐骑","时装","徒弟","任务物品","战斗道具","世界道具","普通道具","建筑材料","宝石","武功秘籍","特殊","待定义"};
	
	/**
	 * ITEM_ID_WOOD, ITEM_ID_STONE and ITEM_ID_IRON are the only IDs that getResourseText names.
	 */
	public static final int ITEM_ID_PET = 1;
	public static final int ITEM_ID_WOOD = 2;
	public static final int ITEM_ID_STONE = 3;
	public static final int ITEM_ID_IRON = 4;
	public static final int ITEM_ID_COMMAND_BOOK = 7;
	public static final int ITEM_ID_COMMAND_LAND_100 = 11;
	public static final int ITEM_ID_COMMAND_LAND_250 = 12;
	public static final int ITEM_ID_COMMAND_MAN_100 = 13;
	public static final int ITEM_ID_COMMAND_MAN_250 = 14;
	public static final int ITEM_ID_BOX_VIEW = 15;
	public static final int ITEM_ID_PET_ENERGY = 29;
	public static final int ITEM_ID_PET_ENERGY_HEIGHT = 30;
	public static final int ITEM_ID_PET_ENERGY_SUPER = 31;
	public static final int ITEM_ID_START_SCROLL = 38;
	public static final int ITEM_ID_STARTY_SCROLL_BIND = 39;
	public static final int ITEM_ID_PET_RESET2 = 10;
	
	public static final int ITEM_ID_BOX_VIEW_BIND = 33;
	
	/**
	 * Indexed by RANK_ value from 0 to 14. Index 12 is an empty placeholder.
	 */
	public static final String[] rankText		   = {"无限制","皇帝","丞相","元帅","都指挥使","一品柱国","二品护军","三品轻车都尉","四品骑都尉","五品骁骑尉","六品云骑尉","武官","","援军","士兵"};
	
	
	public static final int ITEM_ID_IDENTIFY_SCROLL_BIND = 6;
	public static final int ITEM_ID_IDENTIFY_SCROLL = 5;
	public static final int ITEM_ID_PET_RESET = 8;
	public static final int ITEM_ID_PET_AGE = 9;
	
	
	/**
	 * The get...String lookups share one pattern: a bounds check, then the array entry or a prefix
	 * plus the code. getSkillTypeString(3) gives "skillType_3" because skillTypeText has only
	 * indexes 0 to 2.
	 */
	public static String getSkillTypeString(byte type) {
		return type>=0&&type<skillTypeText.length?skillTypeText[type]:"skillType_"+type;
	}
	
	public static String getSkillWeaponString(byte weapon) {
		return weapon>=0&&weapon<skillWeaponText.length?skillWeaponText[weapon]:"weapon_"+weapon;
	}
	
	public static String getSkillAreaString(int areaType) {
		return areaType>=0&&areaType<skillAreaText.length?skillAreaText[areaType]:"skillArea_"+areaType;
	}
	
	/**
	 * 0 to 9 give enemy, and 10 to 19 plus SKILL_AREA_ME_ALL_NO_SELF (22) give friend. 20 gives
	 * self and 21 gives owner. SKILL_AREA_ALL_NO_SELF (23), SKILL_AREA_ALL (24) and any code
	 * outside 0 to 24 all give SKILL_AREA_SEARCH_ALL.
	 */
	public static int getSearchTypeByArea(byte area) {
		return area>=SKILL_AREA_ENEMY_SINGLE&&area<=SKILL_AREA_ENEMY_ALL?SKILL_AREA_SEARCH_ENEMY:(area>=SKILL_AREA_ME_SIGHLE&&area<=SKILL_AREA_ME_ALL||area==SKILL_AREA_ME_ALL_NO_SELF?SKILL_AREA_SEARCH_FRIEND:(area==SKILL_AREA_MY_SELF?SKILL_AREA_SEARCH_MY_SELF:(area==SKILL_AREA_MY_OWNER?SKILL_AREA_SEARCH_MY_OWNER:SKILL_AREA_SEARCH_ALL)));
	}
	
	public static String getSkillTargetName(int target) {
		return target>=0&&target<SKILL_TARGET_NAME.length?SKILL_TARGET_NAME[target]:"skillTarget_"+target;
	}
	
	public static String getSkillAITypeString(byte type) {
		return type>=0&&type<SKILL_AI_TYPE_TEXT.length?SKILL_AI_TYPE_TEXT[type]:"SKILL_AI_TYPE_"+type;
	}
	
	/**
	 * isPet changes only GRADE_1, which then shows "优秀" instead of "精致". Grades below 0 or too
	 * large read "不限品质" rather than a debug text.
	 */
	public static String getGradeString(byte grade, boolean isPet) {
		return grade>=0&&grade<gradeText.length?(isPet&&grade==GRADE_1?"优秀":gradeText[grade]):"不限品质";
	}
	
	public static String getSkillPositionString(byte positionType) {
		return positionType>=0&&positionType<skillPositionText.length?skillPositionText[positionType]:"skillPos_"+positionType;
	}
	
	public static String getMonsterAIConditionString(byte condition) {
		return condition>=0&&condition<monsterAIConditionText.length?monsterAIConditionText[condition]:"condition_"+condition;
	}
	
	public static String getMonsterAIString(byte AI) {
		return AI>=0&&AI<monsterAIText.length?monsterAIText[AI]:"AI_"+AI;
	}
	
	public static String getMonsterTypeString(byte monsterType) {
		return monsterType>=0&&monsterType<monsterTypeText.length?monsterTypeText[monsterType]:"monsterType_"+monsterType;
	}
	
	public static String getMonsterGroupTypeString(byte groupType) {
		return groupType>=0&&groupType<monsterGroupTypeText.length?monsterGroupTypeText[groupType]:"groupType_"+groupType;
	}
	
	public static String getItemTypeString(byte itemtype) {
		return itemtype>=0&&itemtype<itemTypeText.length?itemTypeText[itemtype]:"itemtype_"+itemtype;
	}
	
	public static String getSexString(byte sex) {
		return sex>=0&&sex<sexTEXT.length?sexTEXT[sex]:"sex_"+sex;
	}
	
	public static String getRaceString(int race) {
		return race>=0&&race<raceText.length?raceText[race]:"race_"+race;
	}
	
	public static String getJobString(byte job) {
		return job>=0&&job<jobText.length?jobText[job]:"job_"+job;
	}
	
	public static String getJobInfoString(byte job) {
		return job>=0&&job<jobInfoText.length?jobInfoText[job]:"jobinfo_"+job;
	}
	
	public static final boolean isEscortMap(int mapID) {
		return mapID==MAP_ID_ESCORT;
	}
	
	public static final boolean isCountryWarMap(int mapID) {
		return mapID==MAP_ID_COUNTRY_WAR;
	}
	
	public static boolean isCommonMap(int mapid) {
		return mapid>=MAP_ID_START_COMMON&&mapid<=MAP_ID_END_COMMON;
	}
	
	public static boolean isCityMap(int mapid) {
		return mapid>=MAP_ID_START_CITY_EAST&&mapid<=MAP_ID_END_CITY_EAST;
	}
	
	public static boolean isAllocateCityMap(int mapid) {
		return mapid>=MAP_ID_START_CITY_ALLOCATE&&mapid<=MAP_ID_END_CITY_ALLOCATE;
	}
	
	public static boolean isAllocateCountryMap(int mapid) {
		return mapid>=MAP_ID_START_COUNTRY_ALLOCATE&&mapid<=MAP_ID_END_COUNTRY_ALLOCATE;
	}
	
	public static String getMercenaryFightString(int type) {
		return type>=0&&type<mercenaryFight.length?mercenaryFight[type]:"mercenaryFight_"+type;
	}
	
	public static final boolean isIntensifyShop(short shopID) {
		return shopID>=SHOP_INTENSIFY_START&&shopID<SHOP_COMPOSE_COUNTRY_START||shopID>=SHOP_INTENSIFY_COUNTRY_START&&shopID<SHOP_COMPOSE_END;
	}
	
	public static final boolean isComposeShop(short shopID) {
		return shopID>=SHOP_COMPOSE_START&&shopID<SHOP_INTENSIFY_START||shopID>=SHOP_COMPOSE_COUNTRY_START&&shopID<SHOP_INTENSIFY_COUNTRY_START;
	}
	
	public static final boolean isIntegralShop(short shopID) {
		return shopID>=SHOP_INTEGRAL_START&&shopID<SHOP_INTEGRAL_END;
	}
	
	public static boolean isSoldierShop(short shopID) {
		return shopID>=SHOP_SOLDIER_START&&shopID<=SHOP_SOLDIER_END;
	}
	
	public static boolean isCountrySoldierShop(short shopID) {
		return shopID>=SHOP_SOLDIER_COUNTRY_START&&shopID<=SHOP_SOLDIER_END;
	}
	
	public static boolean isCountryShop(short shopID) {
		return shopID>=SHOP_COUNTRY_START&&shopID<=SHOP_COUNTRY_END;
	}
	
	/**
	 * getNearStr, getAdminStr and getCountryBookText do their range test through
	 * Tool.isArrayIndexOutOfBounds rather than an inline comparison.
	 */
	public static String getNearStr(int index) {
		return Tool.isArrayIndexOutOfBounds(index, NEARSTR)?"near_"+index:NEARSTR[index];
	}
	
	public static String getAdminStr(int index) {
		// The ADMIN_MAX test runs first, so 11 and above give "" rather than an "admin_" text.
		return index>ADMIN_MAX?"":(Tool.isArrayIndexOutOfBounds(index, ADMINSTR)?"admin_"+index:ADMINSTR[index]);
	}
	
	public static String getCountryBookText(int index) {
		return Tool.isArrayIndexOutOfBounds(index, countryBooks)?"countryBook_"+index:countryBooks[index];
	}
	
	public static boolean isNetBattleID(int battleID) {
		return battleID>=BATTLE_NET_START&&battleID<=BATTLE_NET_END;
	}
	
	/**
	 * Only the wood, stone and iron IDs (2, 3 and 4) have a unit: (3, 500) gives "500石材". Any
	 * other ID gives "数据错误" and ignores the count.
	 */
	public static String getResourseText(int itemID, int itemCount) {
		String text;
		switch (itemID) {
		case ITEM_ID_WOOD:
			text = itemCount + "木材";
			break;
		case ITEM_ID_STONE:
			text = itemCount + "石材";
			break;
		case ITEM_ID_IRON:
			text = itemCount + "铁矿";
			break;
		default:
			text = "数据错误";
			break;
		}
		return text;
	}
	
	public static String getPetGrowText(int index) {
		return index>=0&&index<PET_GROW_EXPLAIN.length?PET_GROW_EXPLAIN[index]:"尚无描述！";
	}
	
	/**
	 * Returns null for 0 or below, "" for a positive ID with no case, and the name otherwise.
	 * Several IDs share a name (104 to 107 are all "突击", and "背刺" is used by 3109, 5019 and 6029),
	 * so a name cannot be mapped back to a single ID.
	 */
	public static String getSkillName(int value) {
		String skillName = "";
		if (value <= 0) {
			skillName = null;
		} else {
			switch (value) {
			case 100:
			case 101:
			case 102:
			case 103:
				// The name ends with U+3000, the full-width space.
				skillName = "进攻\u3000";
				break;
			case 104:
			case 105:
			case 106:
			case 107:
				skillName = "突击";
				break;
			case 108:
			case 109:
			case 110:
				skillName = "射击";
				break;
			case 111:
				skillName = "城门齐射";
				break;
			case 501:
				skillName = "击晕";
				break;
			case 502:
				skillName = "飞火流星炮";
				break;
			case 503:
				skillName = "龙箭";
				break;
			case 504:
				skillName = "乱箭穿心";
				break;
			case 505:
				skillName = "刀皇斩";
				break;
			case 506:
				skillName = "封技";
				break;
			case 507:
				skillName = "碎甲";
				break;
			case 508:
			case 509:
			case 510:
			case 511:
				skillName = "辟邪剑法";
				break;
			case 512:
				skillName = "霸王斩";
				break;
			case 513:
				skillName = "封印";
				break;
			case 514:
				skillName = "毒刃";
				break;
			case 1100:
				skillName = "霸王心经";
				break;
			case 1101:
				skillName = "先天功";
				break;
			case 1102:
				skillName = "纯阳无极功";
				break;
			case 1103:
				skillName = "集气爆发";
				break;
			case 1104:
				skillName = "牙突步法";
				break;
			case 1105:
				skillName = "灵魂锁定";
				break;
			case 1106:
				skillName = "破剑式";
				break;
			case 1108:
				skillName = "霸气决";
				break;
			case 1109:
				skillName = "北冥神功";
				break;
			case 1110:
				skillName = "招架训练";
				break;
			case 1111:
				skillName = "咏春";
				break;
			case 1112:
				skillName = "截脉神功";
				break;
			case 1113:
				skillName = "穿透训练";
				break;
			case 1114:
				skillName = "反击训练";
				break;
			case 1115:
				skillName = "反击艺术";
				break;
			case 1116:
				skillName = "枪魂";
				break;
			case 1117:
				skillName = "武器大师";
				break;
			case 1118:
				skillName = "中级枪法";
				break;
			case 1119:
				skillName = "兵器谱研究";
				break;
			case 1121:
				skillName = "噬血";
				break;
			case 1122:
				skillName = "呼吸方法";
				break;
			case 1200:
				skillName = "天鹰阵法";
				break;
			case 1201:
				skillName = "虎翼阵法";
				break;
			case 1202:
				skillName = "风扬阵法";
				break;
			case 1203:
				skillName = "军神降临";
				break;
			case 1204:
				skillName = "战争怒吼";
				break;
			case 1303:
				skillName = "独龙枪";
				break;
			case 1304:
				skillName = "六合枪法";
				break;
			case 1305:
				skillName = "夺命一击";
				break;
			case 1306:
				skillName = "呼延枪法";
				break;
			case 1307:
				skillName = "岳家神枪";
				break;
			case 1308:
				skillName = "七步枪法";
				break;
			case 2100:
				skillName = "长生经";
				break;
			case 2101:
				skillName = "紫霞神功";
				break;
			case 2102:
				skillName = "迅雷功";
				break;
			case 2103:
				skillName = "唯我唯尊功";
				break;
			case 2104:
				skillName = "无量神功";
				break;
			case 2105:
				skillName = "洗髓经";
				break;
			case 2106:
				skillName = "易筋经";
				break;
			case 2108:
				skillName = "天蚕功";
				break;
			case 2109:
				skillName = "无相经";
				break;
			case 2110:
				skillName = "荆棘光环";
				break;
			case 2111:
				skillName = "神行百变";
				break;
			case 2112:
				skillName = "此消彼长";
				break;
			case 2113:
				skillName = "宁神静气";
				break;
			case 2114:
				skillName = "无我经";
				break;
			case 2115:
				skillName = "守命信条";
				break;
			case 2116:
				skillName = "剑魂";
				break;
			case 2117:
				skillName = "基本剑法";
				break;
			case 2118:
				skillName = "灵蛇剑法";
				break;
			case 2120:
				skillName = "搏击基础";
				break;
			case 2121:
				skillName = "移山手法";
				break;
			case 2122:
				skillName = "杀意";
				break;
			case 2200:
				skillName = "回复阵";
				break;
			case 2201:
				skillName = "极目阵";
				break;
			case 2202:
				skillName = "止血术";
				break;
			case 2203:
				skillName = "华佗术";
				break;
			case 2204:
				skillName = "防御秘术";
				break;
			case 2205:
				skillName = "瘟疫蔓延";
				break;
			case 2206:
				skillName = "诅咒";
				break;
			case 2207:
				skillName = "净身术";
				break;
			case 2208:
				skillName = "专注";
				break;
			case 2300:
				skillName = "太极剑法";
				break;
			case 2301:
				skillName = "断浪剑法";
				break;
			case 2302:
				skillName = "蚀日剑法";
				break;
			case 2303:
				skillName = "圣灵剑法";
				break;
			case 2304:
				skillName = "万剑归宗";
				break;
			case 2305:
				skillName = "三霸剑";
				break;
			case 3100:
				skillName = "轻功基础";
				break;
			case 3101:
				skillName = "攻防基础";
				break;
			case 3102:
				skillName = "紫瞳功法";
				break;
			case 3103:
				skillName = "鬼影身法";
				break;
			case 3104:
				skillName = "抗击训练";
				break;
			case 3105:
				skillName = "精准";
				break;
			case 3106:
				skillName = "偷袭技巧";
				break;
			case 3108:
				skillName = "快攻";
				break;
			case 3109:
				skillName = "背刺";
				break;
			case 3110:
				skillName = "暗杀训练";
				break;
			case 3111:
				skillName = "速杀技术";
				break;
			case 3112:
				skillName = "对战训练";
				break;
			case 3113:
				skillName = "分身术";
				break;
			case 3114:
				skillName = "迅龙战法";
				break;
			case 3115:
				skillName = "梅花桩训练";
				break;
			case 3116:
				skillName = "武器训练";
				break;
			case 3117:
				skillName = "基础刀法";
				break;
			case 3118:
				skillName = "刀法精通";
				break;
			case 3119:
				skillName = "妙手空空";
				break;
			case 3121:
				skillName = "大无相功";
				break;
			case 3122:
				skillName = "太极势";
				break;
			case 3200:
				skillName = "封脉";
				break;
			case 3201:
				skillName = "瞬身";
				break;
			case 3202:
				skillName = "凌波微步";
				break;
			case 3203:
				skillName = "群体加速术";
				break;
			case 3204:
				skillName = "腻油弹";
				break;
			case 3205:
				skillName = "毒雾弹";
				break;
			case 3206:
				skillName = "天魔解体";
				break;
			case 3207:
				skillName = "明镜止水";
				break;
			case 3300:
				skillName = "创刀";
				break;
			case 3301:
				skillName = "魔刀";
				break;
			case 3302:
				skillName = "天地无情诀";
				break;
			case 3303:
				skillName = "冰寒一式";
				break;
			case 3304:
				skillName = "冰封三尺";
				break;
			case 3305:
				skillName = "斩阵刀法";
				break;
			case 5000:
				skillName = "勇猛";
				break;
			case 5001:
				skillName = "神勇";
				break;
			case 5002:
				skillName = "刚烈";
				break;
			case 5003:
				skillName = "长寿";
				break;
			case 5004:
				skillName = "强壮";
				break;
			case 5005:
				skillName = "坚韧";
				break;
			case 5006:
				skillName = "迅捷";
				break;
			case 5007:
				skillName = "灵巧";
				break;
			case 5008:
				skillName = "神速";
				break;
			case 5009:
				skillName = "八卦掌法";
				break;
			case 5010:
				skillName = "百发百中";
				break;
			case 5011:
				skillName = "力破天惊";
				break;
			case 5012:
				skillName = "战斗狂怒";
				break;
			case 5013:
				skillName = "枪术专家";
				break;
			case 5014:
				skillName = "聪灵剑法";
				break;
			case 5015:
				skillName = "神行术";
				break;
			case 5016:
				skillName = "女王姿态";
				break;
			case 5017:
				skillName = "暗夜行者";
				break;
			case 5018:
				skillName = "神圣防御";
				break;
			case 5019:
				skillName = "背刺";
				break;
			case 5020:
				skillName = "攻守兼备";
				break;
			case 5021:
				skillName = "防守反击";
				break;
			case 5022:
				skillName = "噬血状态";
				break;
			case 5023:
				skillName = "霸王经";
				break;
			case 6000:
				skillName = "战斗经验";
				break;
			case 6001:
				skillName = "武器使用";
				break;
			case 6002:
				skillName = "攻击技巧";
				break;
			case 6003:
				skillName = "求生技能";
				break;
			case 6004:
				skillName = "身强体壮";
				break;
			case 6005:
				skillName = "自然感悟";
				break;
			case 6006:
				skillName = "闪避技巧";
				break;
			case 6007:
				skillName = "快攻技巧";
				break;
			case 6008:
				skillName = "致命攻击";
				break;
			case 6009:
				skillName = "八卦掌";
				break;
			case 6010:
				skillName = "鼓舞";
				break;
			case 6011:
				skillName = "破魔箭";
				break;
			case 6012:
				skillName = "回复术";
				break;
			case 6013:
				skillName = "石破天惊";
				break;
			case 6014:
				skillName = "蓄气";
				break;
			case 6015:
				skillName = "御剑决";
				break;
			case 6016:
				skillName = "狂暴";
				break;
			case 6017:
				skillName = "神龙摆尾";
				break;
			case 6018:
				skillName = "武器加持";
				break;
			case 6019:
				skillName = "灵蛇缠绕";
				break;
			case 6020:
				skillName = "祝福术";
				break;
			case 6021:
				skillName = "当头一棒";
				break;
			case 6022:
				skillName = "虚弱术";
				break;
			case 6023:
				skillName = "飞火流星";
				break;
			case 6024:
				skillName = "魅功";
				break;
			case 6025:
				skillName = "暗击";
				break;
			case 6026:
				skillName = "一瞬千击";
				break;
			case 6027:
				skillName = "击晕";
				break;
			case 6028:
				skillName = "圣光术";
				break;
			case 6029:
				skillName = "背刺";
				break;
			case 6030:
				skillName = "迅捷";
				break;
			case 6031:
				skillName = "神速";
				break;
			case 6032:
				skillName = "狂暴";
				break;
			case 6033:
				skillName = "战神降临";
				break;
			default:
				break;
			}
		}
		return skillName;
	}
	
	public static boolean isNewEquip(int reqLev) {
		return reqLev >= NEW_EQUIP_REQ_LEVEL;
	}
	
	public static boolean isNewStone(int id) {
		return id >= NEW_STONE_ID_SCOPE_MIN && id <= NEW_STONE_ID_SCOPE_MAX;
	}

}
