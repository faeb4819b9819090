/*
 * Keeps the client's global world state in static fields (the local player, current map, NPC
 * array, other players' models, monsters, queued Control objects and player events) and implements
 * the actions on it. Most actions follow one pattern: build a request with MsgHandler, block in
 * waitForRequest, read getReceiveMsg, then update the player, bag or UI. A newbie guide runs
 * beside this. Mission hooks and guideNPC pick a step, setGuide places guideFrame and guideRect
 * over that step's widget, and doGuide tests the latest pointer release against the rectangle to
 * advance the guide or count a miss. clearAllData and allClear reset the shared state between
 * sessions.
 */
package com.hz.main;

import com.belteria.common.UCGameManager;
import com.hz.actor.ListPlayer;
import com.hz.actor.Model;
import com.hz.actor.Monster;
import com.hz.actor.MyPet;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.AttackCity;
import com.hz.core.Boss;
import com.hz.core.CityFight;
import com.hz.core.Country;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.Mission;
import com.hz.core.ObjectData;
import com.hz.core.PlayerBag;
import com.hz.core.ShopItem;
import com.hz.core.Skill;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.map.GameMap;
import com.hz.net.Message;
import com.hz.sprite.GameSprite;
import com.hz.string.PowerString;
import com.hz.ui.PlayerInfoUIAction;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIListener;
import com.hz.ui.UIObject;
import com.hz.ui.UITool;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GameWorld {
	/**
	 * Map id of the challenge map. guideSubmitMission jumps here, isGuideChallenge advances only
	 * while the current map has this id, and guideMapNPC searches NPCs only here. isInCity also
	 * lists 904 among its town maps.
	 */
	public static final short CHALLENG_MAPID = 904;

	public static final int CHINA_MOBILE = 1;

	public static final int CHINA_TELECOM = 2;

	public static final int CHINA_UNICOM = 3;

	public static final byte COMBIN_NEW_ITEM = 0;

	public static final byte COMBIN_REPLACE = 1;

	public static final byte COMBIN_REPLACE_ALL = 0;

	public static final byte COMBIN_REPLACE_ASK = 2;

	public static final byte COMBIN_REPLACE_POWER = 1;

	public static final byte COMBIN_REPLACE_SKILL = 2;

	/**
	 * Team modes taken by doTeamSetting_2. Both bits are cleared first, then 1 sets player setting
	 * bit 4096 and 2 sets bit 2048. EVENT_TEAM_SETTING_SINGLE (3) matches no case there, so it
	 * leaves both bits off before the setting is sent.
	 */
	public static final int EVENT_TEAM_SETTING_AUTO = 1;

	public static final int EVENT_TEAM_SETTING_HANDOPER = 2;

	public static final int EVENT_TEAM_SETTING_SINGLE = 3;

	public static final short GAME_ID = 1001;

	/**
	 * GUIDE_DO_* values are what doGuide stores in guideDoing as a step is passed. For example,
	 * tapping the target of guide type 2 (GUIDE_TYPE_BAG_1) sets guideDoing to 1 (GUIDE_DO_BAG_1),
	 * and type 4 sets it to 3 (GUIDE_DO_BAG_3).
	 */
	public final static int GUIDE_DO_ACTIVITY_1 = 26;

	public final static int GUIDE_DO_ACTIVITY_2 = 27;

	public final static int GUIDE_DO_ADJUST_HP_1 = 20;

	public final static int GUIDE_DO_ADJUST_HP_2 = 21;

	public final static int GUIDE_DO_ADJUST_HP_3 = 22;

	public final static int GUIDE_DO_ADJUST_HP_4 = 23;

	public final static int GUIDE_DO_ATTACH_1 = 28;

	public final static int GUIDE_DO_ATTACH_2 = 29;

	public final static int GUIDE_DO_ATTRIBUTE_1 = 24;

	public final static int GUIDE_DO_ATTRIBUTE_2 = 25;

	public final static int GUIDE_DO_BAG_1 = 1;

	public final static int GUIDE_DO_BAG_2 = 2;

	public final static int GUIDE_DO_BAG_3 = 3;

	public final static int GUIDE_DO_BAG_4 = 4;

	public final static int GUIDE_DO_BATTLE_1 = 5;

	public final static int GUIDE_DO_COUNTRY_1 = 30;

	public final static int GUIDE_DO_COUNTRY_2 = 31;

	public final static int GUIDE_DO_HERORANK_1 = 38;

	public final static int GUIDE_DO_NONE = 0;

	public final static int GUIDE_DO_PET_1 = 10;

	public final static int GUIDE_DO_PET_2 = 11;

	public final static int GUIDE_DO_PET_3 = 12;

	public final static int GUIDE_DO_PET_4 = 13;

	public final static int GUIDE_DO_PET_5 = 14;

	public final static int GUIDE_DO_SHOP_1 = 15;

	public final static int GUIDE_DO_SHOP_2 = 16;

	public final static int GUIDE_DO_SHOP_3 = 17;

	public final static int GUIDE_DO_SHOP_4 = 18;

	public final static int GUIDE_DO_SHOP_5 = 19;

	public final static int GUIDE_DO_SKILL_1 = 6;

	public final static int GUIDE_DO_SKILL_2 = 7;

	public final static int GUIDE_DO_SKILL_3 = 8;

	public final static int GUIDE_DO_TOUCH_NPC = 9;

	public final static int GUIDE_DO_WARMAP_1 = 32;

	public final static int GUIDE_DO_WARMAP_2 = 33;

	public final static int GUIDE_DO_WARMAP_3 = 34;

	public final static int GUIDE_DO_WARMAP_4 = 35;

	public final static int GUIDE_DO_WARMAP_5 = 36;

	public final static int GUIDE_DO_WARMAP_6 = 37;

	/**
	 * setGuide tests Mission.isMissionFinish(myPlayer, 219) with the literal, not with this
	 * constant. Once that mission is finished no guide step is set any more, so the two places
	 * must change together.
	 */
	public static final short GUIDE_END_MISSION_ID = 219;

	/**
	 * GUIDE_NPC_ARTIFACT and GUIDE_NPC_GET_ARTIFACT share the value 70. guideMapNPC uses
	 * GUIDE_NPC_GET_ARTIFACT as its case label; Java forbids two case labels of equal value in one
	 * switch, so only one of them can be used there.
	 */
	public static final short GUIDE_NPC_ARTIFACT = 70;

	public static final short GUIDE_NPC_CHALLENGE = 71;

	public static final short GUIDE_NPC_GET_ARTIFACT = 70;

	/**
	 * GUIDE_SET_* are one bit each of guideSetting and mark a guide chapter as passed. doGuide and
	 * doGuideAutoTeam set them with bare literals: for example 1 << 18 is GUIDE_SET_CHALLENGE_500
	 * and 1 << 8 is GUIDE_SET_AUTO_TEAM. Renumbering a constant here means changing those literals
	 * too.
	 */
	public final static int GUIDE_SET_ACTIVITY = 0x400;

	public final static int GUIDE_SET_ADJUST_HP = 32;

	public final static int GUIDE_SET_ATTACH = 0x800;

	public final static int GUIDE_SET_ATTRIBUTE = 128;

	public final static int GUIDE_SET_ATTR_POINT = 0x8000;

	public final static int GUIDE_SET_AUTO_JOIN_TEAM = 0x100000;

	public final static int GUIDE_SET_AUTO_TEAM = 256;

	public final static int GUIDE_SET_BATTLE = 4;

	public final static int GUIDE_SET_CHALLENGE_500 = 0x40000;

	public final static int GUIDE_SET_COUNTRY = 0x1000;

	public final static int GUIDE_SET_DAILY_ACTIVITY = 0x20000;

	public final static int GUIDE_SET_GET_ARTIFACT = 0x80000;

	public final static int GUIDE_SET_HERORANK = 0x4000;

	public final static int GUIDE_SET_MISSION_FOLLOW = 512;

	public final static int GUIDE_SET_OPERATE_BAG = 2;

	public final static int GUIDE_SET_PET = 8;

	public final static int GUIDE_SET_SHOP = 16;

	public final static int GUIDE_SET_SKILL = 64;

	public final static int GUIDE_SET_SKILL_POINT = 0x10000;

	public final static int GUIDE_SET_TOUCH_NPC = 1;

	public final static int GUIDE_SET_WARMAP = 0x2000;

	public static final short GUIDE_SHOP_NPC_ID = 4;

	public static final short GUIDE_TOUCH_NPC_ID = 1;

	/**
	 * GUIDE_TYPE_* are the values of guideType. setGuide and doGuide switch on them as bare
	 * numbers, so case 20 there is GUIDE_TYPE_SHOP_1 and case 47 is GUIDE_TYPE_HERORANK_1.
	 * GUIDE_TYPE_NONE (0) means no guide, and isGuideing treats every positive value as active.
	 */
	public final static int GUIDE_TYPE_ACTIVITY_1 = 32;

	public final static int GUIDE_TYPE_ACTIVITY_2 = 33;

	public final static int GUIDE_TYPE_ACTIVITY_3 = 34;

	public final static int GUIDE_TYPE_ADJUST_HP_1 = 25;

	public final static int GUIDE_TYPE_ADJUST_HP_2 = 26;

	public final static int GUIDE_TYPE_ADJUST_HP_3 = 27;

	public final static int GUIDE_TYPE_ADJUST_HP_4 = 28;

	public final static int GUIDE_TYPE_ATTACH_1 = 35;

	public final static int GUIDE_TYPE_ATTACH_2 = 36;

	public final static int GUIDE_TYPE_ATTACH_3 = 37;

	public final static int GUIDE_TYPE_ATTRIBUTE_1 = 29;

	public final static int GUIDE_TYPE_ATTRIBUTE_2 = 30;

	public final static int GUIDE_TYPE_BAG_1 = 2;

	public final static int GUIDE_TYPE_BAG_2 = 3;

	public final static int GUIDE_TYPE_BAG_3 = 4;

	public final static int GUIDE_TYPE_BAG_4 = 5;

	public final static int GUIDE_TYPE_BAG_5 = 6;

	public final static int GUIDE_TYPE_BAG_6 = 7;

	public final static int GUIDE_TYPE_BATTLE_1 = 8;

	public final static int GUIDE_TYPE_BATTLE_2 = 9;

	public final static int GUIDE_TYPE_CHALLENGE_500 = 51;

	public final static int GUIDE_TYPE_CHALLENGE_FIGHT = 53;

	public final static int GUIDE_TYPE_COUNTRY_1 = 38;

	public final static int GUIDE_TYPE_COUNTRY_2 = 39;

	public final static int GUIDE_TYPE_DAILY_ACTIVITY = 50;

	public final static int GUIDE_TYPE_GET_ARTIFACT = 52;

	public final static int GUIDE_TYPE_HERORANK_1 = 47;

	public final static int GUIDE_TYPE_HERORANK_2 = 48;

	public final static int GUIDE_TYPE_HERORANK_3 = 49;

	public static final int GUIDE_TYPE_JOINTEIM_MENU_SYSTEM = 55;

	public static final int GUIDE_TYPE_JOINTEIM_SYSTEMSET = 56;

	public static final int GUIDE_TYPE_JOINTEIM_SYSTEMSET_CHECKBOX = 57;

	public static final int GUIDE_TYPE_JOINTEIM_SYSTEMSET_CLOSE = 58;

	public static final int GUIDE_TYPE_JOINTEIM_SYSTEMSET_OK = 59;

	public static final int GUIDE_TYPE_JOINTEIM_WORLD_MENU = 54;

	public final static int GUIDE_TYPE_MISSION_FOLLOW_1 = 31;

	public final static int GUIDE_TYPE_NONE = 0;

	public final static int GUIDE_TYPE_NPC = 1;

	public final static int GUIDE_TYPE_PET_1 = 15;

	public final static int GUIDE_TYPE_PET_2 = 16;

	public final static int GUIDE_TYPE_PET_3 = 17;

	public final static int GUIDE_TYPE_SHOP_1 = 20;

	public final static int GUIDE_TYPE_SHOP_2 = 21;

	public final static int GUIDE_TYPE_SHOP_3 = 22;

	public final static int GUIDE_TYPE_SHOP_4 = 23;

	public final static int GUIDE_TYPE_SHOP_5 = 24;

	public final static int GUIDE_TYPE_SKILL_1 = 10;

	public final static int GUIDE_TYPE_SKILL_2 = 11;

	public final static int GUIDE_TYPE_SKILL_3 = 12;

	public final static int GUIDE_TYPE_SKILL_4 = 13;

	public final static int GUIDE_TYPE_SKILL_5 = 14;

	public final static int GUIDE_TYPE_WARMAP_1 = 40;

	public final static int GUIDE_TYPE_WARMAP_2 = 41;

	public final static int GUIDE_TYPE_WARMAP_3 = 42;

	public final static int GUIDE_TYPE_WARMAP_4 = 43;

	public final static int GUIDE_TYPE_WARMAP_5 = 44;

	public final static int GUIDE_TYPE_WARMAP_6 = 45;

	public final static int GUIDE_TYPE_WARMAP_7 = 46;

	/**
	 * isTouristPlayerName checks the lower-cased account name for this same prefix, written there
	 * as its own literal, followed by a number string.
	 */
	public static final String HOLE_ACCOUNT_NAME = "gd";

	public static final byte IS_ZONE = 1;

	/**
	 * LAST_LOGIN, LOGIN and REGISTER are the loginType values of doLoginServer. 1 registers the
	 * temp account before logging in, 2 tries to enter the last used server once the area list
	 * arrives, and any other value only logs in.
	 */
	public static final byte LAST_LOGIN = 2;

	public static final byte LOGIN = 0;

	public static final byte PARTNER_APPLY = 1;

	/**
	 * addPlayerEvent trims playerEventList to this size using the literal 20. It drops the entry
	 * at index 19 before inserting the new one at the front.
	 */
	public static final int PLAYER_EVENT_MAX = 20;

	/**
	 * Ranks tested by isMyPlayerRank. 1 accepts only country rank 1 and 2 accepts ranks 1 to 4;
	 * any other argument returns false.
	 */
	public static final byte RANK_KING_EQUIP = 1;

	public static final byte RANK_KNIGHT_ABOVE = 2;

	public static final byte REGISTER = 1;

	/**
	 * isShowResolveMenu compares getPlayerLevel() with the literal 20. Without a player the level
	 * reads -1, so the menu stays hidden.
	 */
	public static final byte RESOLVE_MENU_LEVEL = 20;

	public static final byte SKILL_BOOK_TYPE_PET = -1;

	public static final byte SKILL_BOOK_TYPE_PLAYER = 0;

	/**
	 * doStorageOpeAction takes these opeType values as literals. 0 takes the item out through
	 * getItemByStorage and 1 puts it in through putItemByStorage. Any other value is refused
	 * before a request is sent.
	 */
	public static final int STORAGE_OPE_GET = 0;

	public static final int STORAGE_OPE_PUT = 1;

	/**
	 * doModifyTourist uses the literal 5 here. With isLimitLevel set, a player below level 5 is
	 * not asked to modify tourist data.
	 */
	public static final int TOURIST_MODIFY_LEVEL = 5;

	public static final int VERSION = 311900;

	/**
	 * doVIPCheck type 1 uses this value to choose the text that doVIPBuy shows when a non-VIP
	 * player calls doBattleSave.
	 */
	public static final byte VIP_CHECK_SAVE_BATTLE = 1;

	/**
	 * Bits of worldSetting. executeGlobalControlList and changeStage test bit 2 (IS_BATTLE_HELP)
	 * using the literal 2, and doInitLoginData clears IS_BREAK_LINE at each login.
	 */
	public static final int WORLD_SETTING_IS_BATTLE_HELP = 0x2;

	public static final int WORLD_SETTING_IS_BREAK_LINE = 0x1;

	public static final int WORLD_SETTING_IS_INIT_SOUND = 0x8;

	public static final int WORLD_SETTING_IS_SIGN_OPERATE = 0x4;

	public static int cityArmy;

	public static int cityDegree;

	public static byte cityLevel;

	public static byte cityScale;

	public static final short GUIDE_BATTLE_NPC_ID = 5;

	/**
	 * Activity guide state. At 0, isGuideActivity(true) moves it to 1, but only for a player of
	 * level 15 to 29; isGuideActivity(false) then moves it to 2. At 2 every call returns false.
	 */
	public static int guideActivityState = 0;

	/**
	 * Challenge guide state, -1 while idle. guideSubmitMission sets 0 after queueing the jump to
	 * map 904. isGuideChallenge(true) moves 0 to 1 and isGuideChallenge(false) moves 1 to 2; each
	 * returns true only on that move and only on map 904.
	 */
	public static int guideChallengeState = -1;

	/**
	 * Set to 0 by guideSubmitMission, together with a jump to map 904, when a mission carries the
	 * 4294967296L guide flag and GUIDE_SET_GET_ARTIFACT is still clear. It is -1 otherwise.
	 */
	public static int guideGetArtifactState = -1;

	/**
	 * Auto-join-team guide state, -1 while idle and 0 once armed by guideSubmitMission. Each
	 * isGuideAutoJoinTeam call then advances it one step up to 5 and back to -1; see that method
	 * for the values returned.
	 */
	public static int guideSetAutoJoinTeamState = -1;

	/**
	 * Prototype skill sprites keyed by Integer sprite id. initSkillCache fills it and
	 * getSkillCacheByID hands entries out through GameSprite.cloneSprite.
	 */
	public static Hashtable skillCacheHash = new Hashtable();
	/**
	 * The six sprite ids kept in skillCacheHash. getSkillCacheID maps other skill sprite ids onto
	 * these by array index, so reordering this array changes which sprite each group plays.
	 */
	static private final int[] skillCacheID = new int[] { 1300, 1301, 1304, 1308, 1314, 1317 };

	/**
	 * Sent as the only payload byte of request 23060 by doTradePlatSSOLink and doTradePlatSSOReq.
	 */
	public static byte clientType = 2;
	
	/**
	 * Either null or a pair of money type and amount. getPartnerAddMoney turns it into the text
	 * shown by doPartnerApply, and returns an empty string while it is null.
	 */
	public static int[] PARTNER_ADD_MONEY = null;
	
	/**
	 * Bit mask read by isLoginSetting and changed one bit at a time by setLoginSetting through
	 * Tool.setBit. Unlike guideSetting, the methods here never send it to the server.
	 */
	public static int loginSetting = 0;

	/**
	 * Mask of GUIDE_SET_* bits for passed guide chapters. setGuideSetting sends the whole mask to
	 * the server on every change.
	 */
	public static int guideSetting = 0;

	/**
	 * Last guide action reached, one of GUIDE_DO_*. It starts at GUIDE_DO_TOUCH_NPC and doGuide
	 * overwrites it as steps are passed.
	 */
	public static int guideDoing = GUIDE_DO_TOUCH_NPC;

	public static int guideType = GUIDE_TYPE_NONE;

    /**
     * Message frame pointing at the current guide target. The setGuide* locators create it and
     * cleanGuide sets it back to null.
     */
    public static MessageFrame guideFrame = null;

	/**
	 * Current guide target as x, y, width and height in screen pixels. doGuide counts a release
	 * inside it as success and one outside as a miss, and tests nothing while it is null.
	 */
	public static int[] guideRect;

	/**
	 * Misses on the current step. setGuide and cleanGuide reset it, and guideError clears the
	 * whole guide on the fifth miss, so the byte never comes near overflow.
	 */
	private static byte guideErrorCount;

	public static final boolean isQQVip = false;

	public static int sessionID;

	public static long ukey;

	public static String buildVersion = "";
	public static String handset = "";

	public static int netSp = -1;

	/**
	 * Handed to GameCanvas.quitGameAndGoUrl when the player confirms doQuitGame.
	 */
	public static String quitUrl = "";// 退出URL

	// 登录使用的
	public static short CP_ID = 1001;
	/**
	 * Credentials of the current account. doTourist, doLoginServer, doModifyPlayerName and
	 * doChangePassword assign them and then call GameStore.saveSystem.
	 */
	public static String username = "";
	public static String password = "";

	// 通行证使用的
	public static String phoneNumber = "";

	// 用户选择保存用户和密码
	public static boolean isSave = true;

	/**
	 * Values typed into the login forms. doLoginServer sends tempUsername and tempPassword and
	 * copies them into username and password only after the server accepts the registration or
	 * login.
	 */
	public static String tempUsername = "";
	public static String tempPassword = "";
	public static String tempPhoneNumber = "";
	public static String tempEmail = "";

	public static String REF_TOKEN = "";
	public static String uid = "";
	public static String token = "";

	/**
	 * Bit mask of WORLD_SETTING_* flags, read by isWorldSetting and changed by setWorldSetting.
	 */
	public static int worldSetting;

	public static short orgMapID;
	/**
	 * Id of the shop last opened through doSpecialShop, doBrowseShop or openShopItem.
	 * doEnterCombinShop, doItemCombin_3, doGetIntegralShopList and doIntegralBuy send this field
	 * rather than taking a parameter, so it must be set before they run.
	 */
	public static short shopID = -1;

	public static int countryMasterId = -1;

	public static int cityMasterId = -1;

	/**
	 * The local player: null before createMyPlayer and after clearAllData. Most methods here
	 * return early or give a default value while it is null.
	 */
	public static Player myPlayer = null;

	/**
	 * Current map. getCurMapID returns -1 while it is null, and searchPath keeps its search tables
	 * in it.
	 */
	public static GameMap gameMap = null;

	/**
	 * Every other Model in view, keyed by Integer id. addModel never stores the local player's id,
	 * and getModel answers that id with myPlayer instead.
	 */
	public static Hashtable otherModels = new Hashtable();

	/**
	 * First-in, first-out queue of pending Control objects. executeGlobalControlList runs only the
	 * head on each call and removes it once it reports status 2.
	 */
	public static Vector globalControlList = new Vector();

	/**
	 * Suit data cached by set id. addSuit ignores null arrays, and doItemGetSuit requests only the
	 * ids for which getSuit still returns null.
	 */
	private static Hashtable suitList = new Hashtable();

	/**
	 * Monster definitions keyed by Integer id. addMonster replaces an entry with the same id, and
	 * allClear empties the table, recreating it first if it is null.
	 */
	public static Hashtable monsterList = new Hashtable();

	/**
	 * Id of the NPC under the last tap that handleNPCMouse handled while the player was visible,
	 * or -1. That method resets it to -1 on every call before hit-testing.
	 */
	public static int pointNPCID = -1;

	/**
	 * Player events with the newest at index 0, at most 20 entries (see addPlayerEvent).
	 * clearAllData replaces it with an empty Vector.
	 */
	public static Vector playerEventList = new Vector();

	/**
	 * The local player's walk speed as returned by getSpeed. updateMyMoveSpeed resets it to 4 and
	 * then raises it from the item in bag slot 14, up to 16.
	 */
	private static byte myMoveSpeed = 4;

	/**
	 * NPCs of the current map. setNPCList stores an empty array for null input, and allClear sets
	 * it to null, which every loop here checks for.
	 */
	private static NPC[] npcList;

	/**
	 * Write index of the breadth-first search queue in searchPath; tail is its read index. Both
	 * are reset to 0 at the start of every search.
	 */
	public static int head;

	public static int tail;

	public static int lastPlayerID;

	/**
	 * Scratch value shared by several calls. doSpecialShop stores the NPC id for shop 10021, and
	 * getPetLearnSkillListForPlayer and getShopSkillList store a byte read from their replies.
	 * Each write replaces the last, so read it right after the call that set it.
	 */
	public static int tempInt = 0;

	/**
	 * Last list fetched by getPetLearnSkillListForPlayer, getShopSkillList or
	 * doGetPlayerCanAcceptTask. The last of these returns nothing, so its missions are reachable
	 * only through this field.
	 */
	public static Vector tempList;

	/**
	 * Creates each sprite of skillCacheID once. An id whose sprite cannot be created is left out
	 * of the table, so later lookups for it return null.
	 */
	static public void initSkillCache() {
		for (int i = 0; i < skillCacheID.length; i++) {
			int id = skillCacheID[i];
			GameSprite gameSprite = GameSprite.createSprite(id);
			if (gameSprite != null) {
				skillCacheHash.put(Integer.valueOf(id), gameSprite);
			}
		}
	}

	/**
	 * Returns GameSprite.cloneSprite of the cached entry, or null when the id is not cached. The
	 * key must be one of skillCacheID, so map a skill's sprite id through getSkillCacheID first.
	 */
	static public GameSprite getSkillCacheByID(int skillSpriteID) {
		GameSprite gameSprite = (GameSprite) skillCacheHash.get(Integer.valueOf(skillSpriteID));
		return gameSprite == null ? null : GameSprite.cloneSprite(gameSprite);
	}

	/**
	 * Maps a skill sprite id onto the cached sprite of its group, by index into skillCacheID. For
	 * example, 1326 falls in the first group and yields 1300, and 1322 yields 1308. An id listed
	 * in no case, such as 1315, also falls to skillCacheID[0], which is 1300.
	 */
	public static int getSkillCacheID(int id) {
		switch (id) {
		case 1300:
		case 1302:
		case 1326:
		case 1328:
		case 1330:
			id = skillCacheID[0];
			break;
		case 1301:
		case 1303:
		case 1327:
		case 1329:
		case 1331:
			id = skillCacheID[1];
			break;
		case 1304:
		case 1305:
		case 1306:
		case 1307:
		case 1332:
			id = skillCacheID[2];
			break;
		case 1308:
		case 1309:
		case 1312:
		case 1322:
		case 1323:
		case 1324:
		case 1325:
			id = skillCacheID[3];
			break;
		case 1310:
		case 1311:
		case 1313:
		case 1314:
		case 1333:
			id = skillCacheID[4];
			break;
		case 1316:
		case 1317:
		case 1318:
		case 1319:
		case 1320:
		case 1321:
			id = skillCacheID[5];
			break;
		default:
			id = skillCacheID[0];
			break;
		}
		return id;
	}
	
	/**
	 * Builds the money text from PARTNER_ADD_MONEY, whose element 0 is a money type and element 1
	 * an amount. For example, a pair of 10 and 500 gives Model.getMoneyText(10) followed by 500.
	 * The array needs at least two elements.
	 */
	public static String getPartnerAddMoney() {
		String text = "";
		if (PARTNER_ADD_MONEY == null) return text;
		int mt = PARTNER_ADD_MONEY[0];
		int value = PARTNER_ADD_MONEY[1];
		text = Model.getMoneyText(mt) + value;
		
		return text;
	}

	public static Vector shopList;

	public static Vector loginNoticeList;

	/**
	 * Reads and writes GameText.TIP_TEXT, so the tip is shared with everything else that uses that
	 * field.
	 */
	public static String getTips() {
		return GameText.TIP_TEXT;
	}

	public static void setTip(String tip) {
		GameText.TIP_TEXT = tip;
	}

	/**
	 * Run after login. Clears the local player's leader id, applies the CPU-based skill display
	 * choice once per stored flag (see initSkillPlaySetting), and clears the break-line world bit.
	 */
	public static void doInitLoginData() {
		if (myPlayer != null) {
			myPlayer.setLeaderID(0);
		}
		initSkillPlaySetting();
		setWorldSetting(false, GameWorld.WORLD_SETTING_IS_BREAK_LINE);
	}

	/**
	 * True when any bit of flag is set in loginSetting, so a multi-bit flag passes as soon as one
	 * of its bits is on.
	 */
	public static boolean isLoginSetting(int flag) {
		return (loginSetting & flag) != 0;
	}

	public static void setLoginSetting(boolean flag, int type) {
		loginSetting = Tool.setBit(flag, type, loginSetting);
	}

	/**
	 * The guide is offered only when there is a local player who is not in a team and whose
	 * setting bit 0x2000 is clear. With no player it returns false.
	 */
	public static boolean isOpenGuide() {
		return myPlayer != null && !myPlayer.isSettingBit(0x2000) && !myPlayer.isInTeam();
	}

	/**
	 * True when any bit of flag is set; the callers here pass single GUIDE_SET_* bits.
	 */
	public static boolean isGuideSetting(int flag) {
		return (guideSetting & flag) != 0;
	}

	/**
	 * Changes one bit through Tool.setBit, then sends the whole mask with the save-guide message.
	 * It sends on every call, even when the bit already had that value.
	 */
	public static void setGuideSetting(boolean flag, int type) {
		guideSetting = Tool.setBit(flag, type, guideSetting);
		// 保存
		MsgHandler.sendRequest(MsgHandler.createSaveGuideSettingMessage(guideSetting));
	}

	/**
	 * A full-screen rectangle makes any tap a success in doGuide. setGuideHeroRankUI and
	 * setGuideGwidgetUI use it for steps that only explain something.
	 */
	public static void setGuideRect() {
		if (guideRect == null) {
			guideRect = new int[4];
		}
		guideRect[0] = 0;
		guideRect[1] = 0;
		guideRect[2] = GameCanvas.SCREEN_WIDTH;
		guideRect[3] = GameCanvas.SCREEN_HEIGHT;
	}

	/**
	 * Reuses the array once it exists. cleanGuide sets the field back to null, so the next call
	 * allocates a new array.
	 */
	public static void setGuideRect(int x, int y, int w, int h) {
		if (guideRect == null) {
			guideRect = new int[4];
		}
		guideRect[0] = x;
		guideRect[1] = y;
		guideRect[2] = w;
		guideRect[3] = h;
	}

	/**
	 * Counts a miss on the current step; on the fifth miss it clears the guide and returns true.
	 * doGuide ignores the result and returns right after calling it.
	 */
	private static final boolean guideError() {
		guideErrorCount++;
		if (guideErrorCount >= 5) {
			cleanGuide();
			return true;
		}
		return false;
	}

	public static boolean isGuideing() {
		return guideType > GUIDE_TYPE_NONE;
	}

	/**
	 * Leaves guideSetting and guideDoing alone, so chapters already passed stay marked after the
	 * guide is cleared.
	 */
	public static void cleanGuide() {
		guideType = GUIDE_TYPE_NONE;
		guideFrame = null;
		guideRect = null;
		guideErrorCount = 0;
	}

	/**
	 * Two-call handshake for the activity guide, keyed by isWorldUi. The world UI call returns
	 * true only when the state is 0 and the player's level is 15 to 29, and moves the state to 1.
	 * The next non-world call returns true once and moves 1 to 2. Example: at level 20 the world
	 * UI gets true, the other UI then gets true, and every later call gets false. The world UI
	 * call needs myPlayer.
	 */
	static public boolean isGuideActivity(boolean isWorldUi) {
		boolean result = true;
		if (isWorldUi == true) {
			if (guideActivityState == 0) {
				if (myPlayer.getLevel() >= 15 && myPlayer.getLevel() < 30) {
					guideActivityState = 1;
				} else {
					result = false;
				}
			} else {
				result = false;
			}
		} else {
			if (guideActivityState == 1) {
				guideActivityState = 2;
			} else {
				result = false;
			}
		}

		return result;
	}

	/**
	 * Same handshake for the challenge guide, but only while the current map is 904 and only after
	 * guideSubmitMission has armed the state with 0. The world UI call moves 0 to 1 and the next
	 * other call moves 1 to 2; each returns true only on its own move.
	 */
	static public boolean isGuideChallenge(boolean isWorldUi) {
		boolean result = false;
		if (getCurMapID() == CHALLENG_MAPID) {
			if (isWorldUi == true) {
				if (guideChallengeState == 0) {

					guideChallengeState = 1;

					result = true;
				}
			} else {
				if (guideChallengeState == 1) {

					guideChallengeState = 2;
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Advances the auto-join-team guide and returns the step taken, or -1 if none. From the world
	 * UI only state 0 moves, to 1, returning 0. Any other call moves 1 to 2, 2 to 3, 3 to 4, 4 to
	 * 5 and 5 back to -1, returning 1 to 5. doGuide's case 57 calls it with false and shows the
	 * close step only when it returns 4.
	 */
	static public int isGuideAutoJoinTeam(boolean isWorldUi) {
		int result = -1;

		if (isWorldUi == true) {
			if (guideSetAutoJoinTeamState == 0) {
				guideSetAutoJoinTeamState = 1;
				result = 0;
			}
		} else {

			if (guideSetAutoJoinTeamState == 1) {
				guideSetAutoJoinTeamState = 2;
				result = 1;
			} else if (guideSetAutoJoinTeamState == 2) {
				guideSetAutoJoinTeamState = 3;
				result = 2;
			} else if (guideSetAutoJoinTeamState == 3) {
				guideSetAutoJoinTeamState = 4;
				result = 3;
			} else if (guideSetAutoJoinTeamState == 4) {
				guideSetAutoJoinTeamState = 5;
				result = 4;
			} else if (guideSetAutoJoinTeamState == 5) {
				guideSetAutoJoinTeamState = -1;
				result = 5;
			}
		}
		return result;
	}

	/**
	 * Starts the first step of the touch-NPC, battle or shop guide (NPC ids 1, 5 and 4) on the
	 * first visible NPC with the given id. The loop stops at the first visible match, and an id
	 * with no case ends the search without starting a guide.
	 */
	public static void guideNPC(int npcID) {
		// only on the maps where the guide NPCs stand
		int mapID = getCurMapID();
		if (mapID == 901 || mapID == 906 || mapID == 907
				|| mapID == 908 || mapID == 909 || mapID == 910) {
			for (int i = 0; npcList != null && i < npcList.length; i++) {
				NPC npc = npcList[i];
				if (npc != null && npc.isVisible() && npc.getId() == npcID) {
					switch (npcID) {
					case GUIDE_TOUCH_NPC_ID: {// 任务NPC
						setGuide(GUIDE_TYPE_NPC, npc, false);
						break;
					}
					case GUIDE_BATTLE_NPC_ID: {// 凡卡多
						setGuide(GUIDE_TYPE_BATTLE_1, npc, false);
						break;
					}
					case GUIDE_SHOP_NPC_ID: {// 商人
						setGuide(GUIDE_TYPE_SHOP_1, npc, false);
						break;
					}
					}
					break;
				}
			}
		}
	}

	/**
	 * On the challenge map only, points the guide at the first visible NPC with the given id. Id
	 * 71 starts GUIDE_TYPE_CHALLENGE_500 and id 70 starts GUIDE_TYPE_GET_ARTIFACT.
	 */
	public static void guideMapNPC(int npcID) {
		int mapID = getCurMapID();
		if (mapID == CHALLENG_MAPID) {
			for (int i = 0; npcList != null && i < npcList.length; i++) {
				NPC npc = npcList[i];
				if (npc != null && npc.isVisible() && npc.getId() == npcID) {

					switch (npcID) {
					case GUIDE_NPC_CHALLENGE: {
						setGuide(GUIDE_TYPE_CHALLENGE_500, npc, false);
						break;
					}
					case GUIDE_NPC_GET_ARTIFACT: {
						setGuide(GUIDE_TYPE_GET_ARTIFACT, npc, false);
						break;
					}

					}

					break;
				}
			}
		}
	}

	/**
	 * Called with an accepted mission. Tests its guide flags in the order bag, battle, shop,
	 * mission follow, and acts only on the first flag present, and only if that chapter's
	 * GUIDE_SET_* bit is still clear. Example: a mission with flag 16384 and a clear
	 * GUIDE_SET_OPERATE_BAG bit opens the bag guide at once, while the battle and shop flags go
	 * through guideNPC and start only if that NPC is found.
	 */
	public static void guideAcceptMission(Mission mission) {
		if (mission != null) {
			if (mission.isGuideSetting(16384L)) {
				if (!isGuideSetting(GameWorld.GUIDE_SET_OPERATE_BAG)) {
					setGuide(GUIDE_TYPE_BAG_1, null, false);
				}
			} else if (mission.isGuideSetting(32768L)) {
				if (!isGuideSetting(GUIDE_SET_BATTLE)) {
					guideNPC(GUIDE_BATTLE_NPC_ID);
				}
			} else if (mission.isGuideSetting(131072L)) {
				if (!isGuideSetting(GUIDE_SET_SHOP)) {
					guideNPC(GUIDE_SHOP_NPC_ID);
				}
			} else if (mission.isGuideSetting(16777216L)) {// 接任务后的引导
				if (!isGuideSetting(GUIDE_SET_MISSION_FOLLOW)) {
					setGuide(GUIDE_TYPE_MISSION_FOLLOW_1, mission, false);
				}
			}

		}
	}

	/**
	 * Same first-match rule for a submitted mission. The last three flags lie above the int range
	 * (2147483648L is 1L << 31), which is why the flags are long. These three do not call
	 * setGuide: they queue a jump to map 904 or arm a state field, and the isGuide* handshakes
	 * carry the guide on from there.
	 */
	public static void guideSubmitMission(Mission mission) {
		if (mission != null) {
			if (mission.isGuideSetting(524288L)) {
				if (!isGuideSetting(GUIDE_SET_SKILL)) {
					setGuide(GUIDE_TYPE_SKILL_1, null, false);
				}
			} else if (mission.isGuideSetting(65536L)) {
				if (!isGuideSetting(GUIDE_SET_PET)) {
					setGuide(GUIDE_TYPE_PET_1, null, false);
				}
			} else if (mission.isGuideSetting(262144L)) {
				if (!isGuideSetting(GUIDE_SET_ADJUST_HP)) {
					setGuide(GUIDE_TYPE_ADJUST_HP_1, null, false);
				}
			} else if (mission.isGuideSetting(33554432L)) {
				if (!isGuideSetting(GUIDE_SET_ACTIVITY)) {
					setGuide(GUIDE_TYPE_ACTIVITY_1, mission, false);
				}
			} else if (mission.isGuideSetting(67108864L)) {
				if (!isGuideSetting(GUIDE_SET_ATTACH)) {
					setGuide(GUIDE_TYPE_ATTACH_1, mission, false);
				}
			} else if (mission.isGuideSetting(2147483648L)) {
				if (!isGuideSetting(GUIDE_SET_CHALLENGE_500)) {
					// doJumpMap only queues a stage change, so the state is armed before the new
					// map exists. isGuideChallenge then waits until the current map is 904.
					doJumpMap(CHALLENG_MAPID);
					guideChallengeState = 0;
				}
			} else if (mission.isGuideSetting(4294967296L)) {
				if (!isGuideSetting(GUIDE_SET_GET_ARTIFACT)) {
					doJumpMap(CHALLENG_MAPID);
					guideGetArtifactState = 0;
				}
			} else if (mission.isGuideSetting(8589934592L)) {
				if (!isGuideSetting(GUIDE_SET_AUTO_JOIN_TEAM)) {
					guideSetAutoJoinTeamState = 0;
				}
			}

		}
	}

	// ---- merged from GameWorld.2.java ----

	/** 引导对话框 */

	/**
	 * 设置新手引导的内容
	 * 
	 * @param objID
	 *            引导的类型
	 * @param mySwitch
	 *            是否清除按键状态
	 */
	public static void setGuide(int objID, Object obj, boolean mySwitch) {
		// Once mission 219 is finished nothing happens at all, and keys are not cleared. Otherwise
		// guideType takes objID even when no case matches or the target widget is missing. In that
		// case guideFrame and guideRect keep their old values, which are null after the usual
		// cleanGuide, and doGuide neither advances nor counts misses until the next setGuide.
		if (!Mission.isMissionFinish(myPlayer, 219)) {
			guideType = objID;
			guideErrorCount = 0;

			// Each case calls one locator with the step's widget id and text. A locator builds
			// guideFrame and sets guideRect only when it finds its widget. Cases share locators
			// with different ids; for example, cases 2, 15 and 35 all point at world panel widget
			// 21006.
			switch (objID) {
			case 1: {
				setGuideNPC(obj, "点人物接任务");
			}
				break;
			case 2: {
				setGuideWorldUI(21006, "点击打开背包", true);
			}
				break;
			case 3: {
				setGuideEquipUI(202, -1, "点击物品");
			}
				break;
			case 4: {
				setGuideEquipPopUI(25001,
						"点击使用");
			}
				break;
			case 5: {
				setGuideEquipUI(17150, -1, "点击物品");
			}
				break;
			case 6: {
				setGuideEquipPopUI(25003,
						"点击装备");
			}
				break;
			case 7: {
				setGuideEquipUI(-1, 99, "点击关闭");
			}
				break;
			case 8: {
				setGuideNPC(obj, "点怪物进行战斗");
			}
				break;
			case 10: {
				setGuideWorldUI(21004, "点击菜单", true);
			}
				break;
			case 11: {
				setGuideNineUI(21007, "点击菜单");
			}
				break;
			case 12: {
				setGuidePlayerInfoUI("点击技能", objID);
			}
				break;
			case 13: {
				setGuideAreaUI(25051, "点击学习技能");
			}
				break;
			case 14: {
				setGuideAreaUI(-1, "点击退出");
			}
				break;
			case 15: {
				setGuideWorldUI(21006, "点击打开背包", true);
			}
				break;
			case 16: {
				setGuideEquipUI(300, -1, "点击拜师贴");
			}
				break;
			case 17: {
				setGuideEquipPopUI(25001,
						"点击使用");
			}
				break;
			case 20: {
				setGuideNPC(obj, "点人物进入商店");
			}
				break;
			case 21:{
				setGuideMissionMenu("点击打开商品列表");
			}
				break;
			case 22: {
				setGuideShopItem(100,-1, "点需购买物品");
			}
				break;
			case 23: {
				setGuideShopItem(-1,3505, "点购买按钮");
			}
				break;
			case 24: {
				setGuideShopItem(-1,99, "点击关闭");
			}
				break;
			case 25: {
				setGuideWorldUI(21004, "点击菜单", true);
			}
				break;
			case 26: {
				setGuideNineUI(21005, "点击菜单");
			}
				break;
			case 27: {
				setGuideGwidgetUI(21,2163,"点击提高战斗自动吃药血量");
			}
				break;
			case 28: {
				setGuideGwidgetUI(21,2165,"点击确认自动吃药血量");
			}
				break;
			case 29: {
				setGuideWorldUI(20005, "等级提升后，人物会有3点可分配属性，点击头像可快速进行分配。", false);
			}
				break;	
			case 30: {
				setGuidePlayerInfoUI("建议40级之前增加攻击属性，杀怪更快", objID);
			}
				break;
			case 31: {
				setGuideWorldMissionFollowUI(obj,"单击查看任务信息，双击快速跟踪任务。");
			}
				break;
			case 32:{
				setGuideWorldUI(21004, "点击菜单", true);
			}
				break;
			case 33:{
				setGuideNineUI(21009, "点击菜单");
			}
				break;
			case 34: {
				setGuideActivityListUI("每天完成越多的活动，领取的奖励就越丰厚！");
			}
				break;
			case 35: {
				setGuideWorldUI(21006, "点击道具", true);
			}
				break;
			case 36:{
				setGuideEquipAttachUI("选择装备");
			}
				break;
			case 37:{
				setGuideEquipPopUI(25022,"点击镶嵌宝石");
			}
				break;
			case 38:{
				setGuideWorldUI(21004, "点击菜单", true);
			}
				break;
			case 39: {
				setGuideNineUI(21011, "点击领地");
			}
				break;
			case 40: {
				setGuideWarMapMenuUI(5308, "在攻城之前，我们必须先征兵。");
			}
				break;
			case 41: {
				setGuideWarMapBuyUI(25212,"我们可以招募4支部队，现在我们先招募1队红巾轻步兵吧！");
			}
				break;
			case 42: {
				setGuideGwidgetUI(4,402,"征兵需要一定的费用，点确定即可完成招募");
			}
				break;
			case 43: {
				setGuideWarMapBuyUI(99,"征兵完毕，我们可以开始征战沙场了！");
			}
				break;
			case 44: {
				setGuideWarMapPointUI(11, true,"百年山庄似乎很不平静，我们去看看什么情况吧！");
			}
				break;
			case 45: {
				setGuideWarMapPointUI(1, false,"报告，发现了敌军！我们开始攻击吧！");
			}
				break;
			case 46: {
				setGuideGwidgetUI(54,5405,"这里是敌主力军剩余兵力的情况。如果不幸战败，敌军也一样会有所消耗。我们开始攻城吧！");
			}
				break;
			case 47:{
				setGuideHeroRankUI("点击头像即可开始挑战！", 1);
			}
				break;
			case 48:{
				setGuideGwidgetUI(90,9011,"遇到不可敌的对手？可以偿试点刷新，将/cff00d2尚未战胜/p的对手换一批！");
			}
				break;
			case 49:{
				setGuideGwidgetUI(90,9013,"如果你今天的挑战次数用完了，可以消耗10点声望增加10次挑战机会。");
			}
				break;
			case 50:{
				setGuideWorldUI(21009, "点击这里就可以找到活动小助手了噢！", false);
			}
				break;
			case 51:{
				setGuideMapNPC(obj,"挑战五百强的入口就在这里噢！");
			}
				break;
			case 52:{
				setGuideMapNPC(obj,"挑战英雄榜的入口就在这里噢！");
			}
				break;
			case 53:{
				setGuideHerorankChallenge(9513, "点击按钮即可挑战，胜利后有丰富的大奖哦！", true);
			}
				break;
			case 54: {
				setGuideWorldUI(21004, "点击菜单", true);
			}
				break;
			case 55:{
				setGuideNineUI(21012,"点击系统");
			}
				break;
			case 56:{
				setGuideSystemSetListUI( "点击游戏设置");
			}
				break;
			case 57:{
				setGuideSystemSetUI(22037,"勾选自动接受");
			}
				break;
			case 58:{
				setGuideSystemSetUI(99,"点击关闭");
			}
				break;
			case 59:{
				setGuideGwidgetUI(4,402,"点击确定");
			}
				break;
			}
			
			// Drops pending key and pointer input before doGuide judges the new step.
			if (mySwitch) {
				GameCanvas.cleanKey();
				GameCanvas.cleanPointerKey();
			}
		}
	}

	/**
	 * childIndex counts from 1. Zero, a negative index, or one above the child count falls back to
	 * the first child: childIndex 1 picks child 0, and childIndex 5 in a window of 3 children also
	 * picks child 0. The rectangle is set to the full screen, so any tap passes this step.
	 */
	private static void setGuideHeroRankUI(String str, int childIndex) {
		UIHandler heroRankInfo = UIHandler
				.getUIByType(90);
		if (heroRankInfo != null) {
			GWindow gwin = heroRankInfo
					.getGWindowByEventType(9014);
			if (gwin == null || gwin.getChildNum() == 0) {
				return;
			}
			// 下标越界时取第一个子控件
			GWidget gw = gwin.getJavaChild((childIndex <= 0
					|| childIndex > gwin.getChildNum() ? 1 : childIndex) - 1);
			if(gw!=null){
				int x = gw.getAbsX();
				int y = gw.getAbsY();
				int w = gw.getW();
				int h = gw.getH();
				// Every locator pairs direction 3 with an anchor on the widget's bottom edge and
				// direction 4 with an anchor on its top edge, both at the widget's horizontal
				// centre.
				guideFrame = new MessageFrame(1);
				guideFrame.doUpdateGuide(str, x + w / 2, y + h,
						3);

				setGuideRect();
			}
			
		}
	}

	/**
	 * Searches the big or small boss list of GameCanvas.attackCity for the boss whose id equals
	 * pointIndex. drawXY[0] gives the marker's width and height, and drawXY[1] the sizes passed to
	 * getAbsPx and getAbsPy. The rectangle is centred on the point: a 40 by 30 marker at (100,
	 * 200) gives the rectangle (80, 185, 40, 30) and the frame anchor (100, 185). If no boss
	 * matches, the point stays at (0, 0).
	 */
	private static void setGuideWarMapPointUI(int pointIndex,boolean isMain, String str) {
		AttackCity info = GameCanvas.attackCity;
		if (info != null) {
			Boss[] temp=isMain ?  info.bigBossList : info.smallBossList;
			if (temp != null && temp.length>0) {
				int x = 0, y = 0;
				int w=info.drawXY[0][0], h=info.drawXY[0][1], swidth=info.drawXY[1][0], sheight=info.drawXY[1][1];
				for (int i = 0; i < temp.length; i++) {
					Boss boss=temp[i];
					if(boss!=null&&boss.id==pointIndex){
						x=boss.getAbsPx(swidth) + info.getOffsetX();
						y=boss.getAbsPy(sheight) + info.getOffsetY();
						break;
					}
				}
				guideFrame = new MessageFrame(1);
				guideFrame.doUpdateGuide(str, x, y - h / 2,
						4);

				setGuideRect(x - w / 2, y - h / 2, w, h);
			}
		}
	}

	/**
	 * Points at widget uiID of the attack-city big map UI, with the frame above it. Nothing is set
	 * while GameCanvas.attackCity or its bigMapUI is null.
	 */
	private static void setGuideWarMapMenuUI(int uiID, String str) {
		AttackCity info = GameCanvas.attackCity;
		if (info != null) {
			UIHandler bigMapUI = info.bigMapUI;
			if (bigMapUI != null) {
				GWidget gw=bigMapUI.getGWidgetByEventType(uiID);
				if (gw != null) {
					int x = gw.getAbsX();
					int y = gw.getAbsY();
					int w = gw.getW();
					int h = gw.getH();

					guideFrame = new MessageFrame(1);
					guideFrame.doUpdateGuide(str, x + w / 2, y,
							4);

					setGuideRect(x, y, w, h);
				}
			}
		}
	}

	/**
	 * Works in UI type 34. Event 99 is looked up directly. Any other id is searched three levels
	 * down: the first child of window 3401, then its child with event 20108, then that child's
	 * widget with the given event. A missing level ends the method with no target, and both levels
	 * are cast to GContainer.
	 */
	private static void setGuideWarMapBuyUI(int uiID, String str) {
		UIHandler buyUI=UIHandler.getUIByType(34);
		if (buyUI!=null) {
			GWidget targetWidget;
			if(uiID==99){
				targetWidget=buyUI.getGWidgetByEventType(uiID);
			}else{
				GWindow gwin = buyUI.getGWindowByEventType(3401);
				if (gwin == null || gwin.getChildNum() == 0) {
					return;
				}
				GContainer gcon=(GContainer)gwin.getJavaChild(0);
				if(gcon==null){
					return;
				}
				gcon=(GContainer)gcon.getJavaChildByEvent(20108);
				if(gcon==null){
					return;
				}
				targetWidget=gcon.getJavaChildByEvent(uiID);
			}
			
			if(targetWidget!=null){
				int x = targetWidget.getAbsX();
				int y = targetWidget.getAbsY();
				int w = targetWidget.getW();
				int h = targetWidget.getH();

				guideFrame = new MessageFrame(1);
				guideFrame.doUpdateGuide(str, x + w / 2, y + h,
						3);

				setGuideRect(x, y, w, h);
			}
		}
	}

	/**
	 * Prefers child 8 of window 2641 in UI 26 when it holds an Item that can take gems. Otherwise
	 * it takes the first child, counting from 0, whose Item can. With no such item the step keeps
	 * no target.
	 */
	private static void setGuideEquipAttachUI(String str){
		UIHandler UIhandler = UIHandler.getUIByType(26);
		if (UIhandler != null) {
			GWindow gwin = UIhandler
					.getGWindowByEventType(2641);
			if (gwin != null) {
				GWidget gw=null;
				GWidget targetWidget=gwin.getJavaChild(8);
				if(targetWidget!=null&&targetWidget.getObj() instanceof Item){
					Item item=(Item)targetWidget.getObj();
					if(item.isCanAttach()){
						gw=targetWidget;
					}
				}
				
				if(gw==null){
					for (int i = 0; i < gwin.getChildNum(); i++) {
						targetWidget = gwin.getJavaChild(i);
						if (targetWidget != null) {
							Object obj = targetWidget.getObj();
							if (obj != null && obj instanceof Item) {
								Item item=(Item)obj;
								if(item.isCanAttach()){
									gw=targetWidget;
									break;
								}
							}
						}
					}
				}
	
				if (gw != null) {
					int x = gw.getAbsX();
					int y = gw.getAbsY();
					int w = gw.getW();
					int h = gw.getH();

					guideFrame = new MessageFrame(1);
					guideFrame.doUpdateGuide(str, x + w / 2, y + h,
							3);

					setGuideRect(x, y, w, h);
				}

			}
		}
	}

	/**
	 * Targets the widget with event 3309 in the first row of window 3305 in UI 31, with the frame
	 * below it. The step gets no target until the list has at least one row.
	 */
	private static void setGuideActivityListUI(String str){
		UIHandler activityListUI = UIHandler.getUIByType(31);
		if (activityListUI != null) {
			GWindow gwin = activityListUI.getGWindowByEventType(3305);
			if (gwin != null && gwin.getChildNum()>0) {
				GContainer obj=(GContainer)gwin.getJavaChild(0);
				if(obj != null){
					GWidget gw = obj.getJavaChildByEvent(3309);
					if(gw != null){
						int x = gw.getAbsX();
						int y = gw.getAbsY();
						int w = gw.getW();
						int h = gw.getH();
						guideFrame=new MessageFrame(1);
						guideFrame.doUpdateGuide(str,x + w / 2, y+h,3);
						setGuideRect(x, y, w, h);
					}
				}
			}
		}
	}
	/**
	 * 设置引导点击NPC
	 * 
	 * @param obj
	 */
	private static void setGuideNPC(Object obj,String str) {
		// Uses the NPC's touch box, converted by NPC.getNPCTouch, as the rectangle and as the base
		// of the anchor, with the frame below the box. handleNPCMouse hit-tests with the same
		// conversion, so the guide rectangle covers the area a tap on that NPC would hit. An obj
		// of any other type leaves the step without a target.
		if (obj != null && obj instanceof NPC) {
			NPC p = (NPC) obj;
			int[] touchInfo = NPC.getNPCTouch(p.touch_x, p.touch_y, p.touch_w,
					p.touch_h, true);
			// 设置引导区域和对话框
			setGuideRect(touchInfo[0], touchInfo[1], touchInfo[2],
					touchInfo[3]);
			guideFrame = new MessageFrame(1);
			guideFrame.doUpdateGuide(str, touchInfo[0] + touchInfo[2]  / 2, touchInfo[1] + touchInfo[3],
					3);
		}
	}
	/**
	 * 设置引导点击地图NPC
	 * 
	 * @param obj
	 */
	private static void setGuideMapNPC(Object obj,String str) {
		// Same as setGuideNPC, but anchors the frame on the top of the touch box and points with
		// direction 4.
		if (obj != null && obj instanceof NPC) {
			NPC p = (NPC) obj;
			int[] touchInfo = NPC.getNPCTouch(p.touch_x, p.touch_y, p.touch_w,
					p.touch_h, true);
			// 设置引导区域和对话框
			setGuideRect(touchInfo[0], touchInfo[1], touchInfo[2],
					touchInfo[3]);
			guideFrame = new MessageFrame(1);
			guideFrame.doUpdateGuide(str, touchInfo[0] + touchInfo[2]  / 2, touchInfo[1],
					4);
		}
	}

	/**
	 * Looks in the world panel UI. isUp puts the frame above the widget, otherwise below it.
	 * Nothing is set while WorldPanel.gameworldPanelUI is null, for example after clearAllData.
	 */
	private static void setGuideWorldUI(int uiID, String str, boolean isUp) {
		UIHandler UIhandler = WorldPanel.gameworldPanelUI;
		if (UIhandler != null) {
			GWidget gw = UIhandler.getGWidgetByEventType(uiID);
			if (gw != null) {
				int x = gw.getAbsX();
				int y = gw.getAbsY();
				int w = gw.getW();
				int h = gw.getH();

				guideFrame = new MessageFrame(1);
				if (isUp) {
					guideFrame.doUpdateGuide(str, x + w / 2, y,
							4);
				} else {
					guideFrame.doUpdateGuide(str, x + w / 2, y + h,
							3);
				}
				setGuideRect(x, y, w, h);
			}
		}
	}
	
	/**
	 * When follow window 1506 is hidden, it first asks the panel to show it, passing 1502 in
	 * intValue1 with layer action 78. It then reads the child count and targets the row whose
	 * Mission has the given mission's id. When no row matches, the whole window becomes the
	 * target; with no children, nothing is set.
	 */
	private static void setGuideWorldMissionFollowUI(Object obj,String str){
		if (obj != null && obj instanceof Mission) {
			UIHandler UIhandler = WorldPanel.gameworldPanelUI;
			if (UIhandler != null) {
				GWindow gwin = UIhandler.getGWindowByEventType(1506);
				if (gwin != null) {
					boolean isShow=gwin.isShow();
					if(!isShow){
						UIhandler.getUIObject().intValue1 = 1502;
						UIhandler
								.notifyLayerAction(78);
					}
						
					int count=gwin.getChildNum();
					if(count>0){
						int x=gwin.getAbsX();
						int y=gwin.getAbsY();
						int w=gwin.getW();
						int h=gwin.getH();
						GWidget g;
						Object obj2;
						Mission m;
						for(int i=0;i<count;i++){
							g=gwin.getJavaChild(i);
							if(g!=null){
								obj2=g.getObj();
								if(obj2!=null && obj2 instanceof Mission){
									m=(Mission)obj2;
									if(m.getId()==((Mission)obj).getId()){
										x=g.getAbsX();
										y= g.getAbsY();
										w= g.getW();
										h= g.getH();
										break;
									}
								}
							}
						}
						
						guideFrame = new MessageFrame(1);
						guideFrame.doUpdateGuide(str, x + w / 2, y + h,
								3);
						setGuideRect(x, y, w, h);
						return;
					}
				}
			}
		}
	}

	/**
	 * Points at widget uiID of menu UI type 16, with the frame above it.
	 */
	private static void setGuideNineUI(int uiID, String str){
		UIHandler menuUI = UIHandler
				.getUIByType(16);
		if(menuUI!=null){
			GWidget firstTabHead = menuUI
					.getGWidgetByEventType(uiID);
			if(firstTabHead!=null){
				int x = firstTabHead.getAbsX();
				int y = firstTabHead.getAbsY();
				int w = firstTabHead.getW();
				int h = firstTabHead.getH();
				
				guideFrame = new MessageFrame(1);
				guideFrame.doUpdateGuide(str, x + w / 2, y,
						4);
				setGuideRect(x, y, w, h);
			}
		}
	}
	

	// ---- merged from GameWorld.3.java ----
    //提示透明背景框
    /** the guide type */

    /** 设置系统设置列表界面的指引默认框 */
    private static void setGuideSystemSetListUI(String msg) {
        // In window 7002 of UI 70, finds the first child whose text equals either of the two
        // settings titles and points at it from below. Every child is cast to GLabel.
        UIHandler ui = UIHandler.getUIByType(70);
        if (ui != null) {
            GWindow gw = ui.getGWindowByEventType(7002);
            if (gw != null) {
                GLabel gwi = null;
                for (int i = 0; i < gw.getChildNum(); i++) {
                    gwi = (GLabel) gw.getJavaChild(i);
                    if (gwi != null
                            && (gwi.getText().equals("系统设置") || gwi.getText()
                            .equals("游戏设置"))) {
                        break;
                    }
                }
                int xx = gwi.getAbsX();
                int yy = gwi.getAbsY();
                int ww = gwi.getW();
                int hh = gwi.getH();
                guideFrame = new MessageFrame(1);
                guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy + hh,
                        3);
                setGuideRect(xx, yy, ww, hh);
            }
        }
    }

    /** 设置系统设置界面的指引默认框 */
    private static void setGuideSystemSetUI(int type, String msg) {
        // Points at widget type of settings UI 71, with the frame below it. Guide steps 57 and 58
        // use it with 22037 and 99.
        UIHandler ui = UIHandler.getUIByType(71);
        if (ui != null) {
            GWidget gwi = ui.getGWidgetByEventType(type);
            if (gwi != null) {
                int xx = gwi.getAbsX();
                int yy = gwi.getAbsY();
                int ww = gwi.getW();
                int hh = gwi.getH();
                guideFrame = new MessageFrame(1);
                guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy + hh,
                        3);
                setGuideRect(xx, yy, ww, hh);
            }
        }
    }

    /** 装备界面窗口的指引默框 */
    private static void setGuideEquipUI(int itemId, int type, String msg) {
        // With itemId above 0, searches window 2643 of UI 26 for a child holding an Item with that
        // id. Otherwise it takes the widget with event type directly. The frame sits above the
        // target except for the close button 99, which gets it below. For example, step 3 looks
        // for item 202 and step 7 points at widget 99.
        UIHandler ui = UIHandler.getUIByType(26);
        if (ui != null) {
            GWidget gw = null;
            boolean isUP = true;
            if (itemId > 0) {
                GWindow gWin = ui.getGWindowByEventType(2643);
                if (gWin == null) {
                    return;
                }
                for (int i = 0; i < gWin.getChildNum(); i++) {
                    GWidget gwi = gWin.getJavaChild(i);
                    if (gwi != null && gwi.getObj() != null
                            && (gwi.getObj() instanceof Item)) {
                        Item it = (Item) gwi.getObj();
                        if (it.id == itemId) {
                            gw = gwi;
                            break;
                        }
                    }
                }
            } else {
                gw = ui.getGWidgetByEventType(type);
                if (type == 99) {
                    isUP = false;
                }

            }
            if (gw != null) {
                int xx = gw.getAbsX();
                int yy = gw.getAbsY();
                int ww = gw.getW();
                int hh = gw.getH();
                guideFrame = new MessageFrame(1);
                if (isUP) {
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy,
                        4);
                } else {
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy + hh,
                        3);
                }
                setGuideRect(xx, yy, ww, hh);
            }
        }
    }

    /** 装备替换窗口的指引默框 */
    private static void setGuideEquipPopUI(int type, String msg) {
        // Points at widget type inside window 2702 of UI 27, with the frame above it. Steps 4, 6,
        // 17 and 37 use it with 25001, 25003, 25001 and 25022.
        UIHandler ui = UIHandler.getUIByType(27);
        if (ui != null) {
            GWindow gw = ui.getGWindowByEventType(2702);
            if (gw != null) {
                GWidget gwi = gw.getJavaChildByEvent(type);
                if (gwi != null) {
                    int xx = gwi.getAbsX();
                    int yy = gwi.getAbsY();
                    int ww = gwi.getW();
                    int hh = gwi.getH();
                    guideFrame = new MessageFrame(1);
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy,
                            4);
                    setGuideRect(xx, yy, ww, hh);
                }
            }
        }
    }


    /** 玩家信息窗口的指引默框 */
    private static void setGuidePlayerInfoUI(String msg, int type) {
        // type is the guide type. 12 targets the first child of window 2301 with the frame below
        // it. 30 descends from window 2130 to container 2131 to widget 2134, with the frame above
        // it. Any other type finds nothing.
        UIHandler ui = UIHandler.getUIByType(21);
        if (ui != null) {
            GWidget gwi = null;
            if (type == 12) {
                GWindow gw = ui.getGWindowByEventType(2301);
                if (gw == null) {
                    return;
                }
                gwi = gw.getJavaChild(0);
            } else if (type == 30) {
                GWindow gw = ui.getGWindowByEventType(2130);
                if (gw == null) {
                    return;
                }
                GContainer gc = (GContainer) gw.getJavaChildByEvent(2131);
                if (gc == null) {
                    return;
                }
                gwi = gc.getJavaChildByEvent(2134);
            }
            if (gwi != null) {
                int xx = gwi.getAbsX();
                int yy = gwi.getAbsY();
                int ww = gwi.getW();
                int hh = gwi.getH();
                guideFrame = new MessageFrame(1);
                if (type == 12) {
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy + hh,
                            3);
                } else if (type == 30) {
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy,
                            4);
                }
                setGuideRect(xx, yy, ww, hh);
            }
        }
    }

    /** 区域界面的指引框 */
    private static void setGuideAreaUI(int id, String msg) {
        // Window 302 of UI 3 carries in its obj a Vector of Integer event ids that runs parallel
        // to its children. The index of the wanted id selects the child: with the vector [25051,
        // -1] and id -1, child 1 is the target, which is the exit entry of step 14.
        UIHandler ui = UIHandler.getUIByType(3);
        if (ui != null) {
            GWindow gw = (GWindow) ui.getGWidgetByEventType(302);
            if (gw != null && gw.getObj() != null
                    && (gw.getObj() instanceof Vector)) {
                GWidget gwi = null;
                Vector v = (Vector) gw.getObj();
                for (int i = 0; i < v.size(); i++) {
                    Integer iId = (Integer) v.elementAt(i);
                    if (iId != null && iId.intValue() == id) {
                        gwi = gw.getJavaChild(i);
                        break;
                    }
                }
                if (gwi != null) {
                    int xx = gwi.getAbsX();
                    int yy = gwi.getAbsY();
                    int ww = gwi.getW();
                    int hh = gwi.getH();
                    guideFrame = new MessageFrame(1);
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy,
                            4);
                    setGuideRect(xx, yy, ww, hh);
                }
            }
        }
    }

    /**
     * Types 5405, 9011 and 9013 get a full-screen rectangle, so those explanatory steps pass on
     * any tap. Every other widget needs a tap inside its own bounds. The frame is always above the
     * widget.
     */
    private static void setGuideGwidgetUI(int id, int type, String msg) {
        UIHandler ui = UIHandler.getUIByType(id);
        if (ui != null) {
            GWidget gwi = ui.getGWidgetByEventType(type);
            if (gwi != null) {
                int xx = gwi.getAbsX();
                int yy = gwi.getAbsY();
                int ww = gwi.getW();
                int hh = gwi.getH();
                guideFrame = new MessageFrame(1);
                guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy, 4);
                switch (type) {
                    case 5405:
                    case 9011:
                    case 9013:
                        setGuideRect();
                        break;
                    default:
                        setGuideRect(xx, yy, ww, hh);
                }
            }
        }
    }

    /**
     * 任务菜单的指引默认框
     */
    private static void setGuideMissionMenu(String msg) {
        // Targets the first child of window 3209 in UI 32, with the frame below it.
        UIHandler ui = UIHandler.getUIByType(32);
        if (ui != null) {
            GWindow gw = (GWindow) ui.getGWidgetByEventType(3209);
            if (gw != null) {
                GWidget gwi = gw.getJavaChild(0);
                if (gwi != null) {
                    int xx = gwi.getAbsX();
                    int yy = gwi.getAbsY();
                    int ww = gwi.getW();
                    int hh = gwi.getH();
                    guideFrame = new MessageFrame(1);
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy + hh,
                            3);
                    setGuideRect(xx, yy, ww, hh);
                }
            }
        }
    }

    /**
     * 商店购物窗口的指引默框
     */
    private static void setGuideShopItem(int itemId, int type, String msg) {
        // With itemId above 0, searches list window 3507 of UI 35 for an Item with that id.
        // Otherwise it takes widget type directly: 3505 for step 23 and 99 for step 24. p stays 3
        // on every path, so the frame always sits below the target.
        UIHandler ui = UIHandler.getUIByType(35);
        if (ui != null) {
            GWidget gw = null;
            int p = 3;
            if (itemId > 0) {
                GWindow listWin = (GWindow) ui.getGWidgetByEventType(3507);
                if (listWin == null) {
                    return;
                }
                for (int i = 0; i < listWin.getChildNum(); i++) {
                    GWidget gwi = listWin.getJavaChild(i);
                    if (gwi != null && gwi.getObj() != null
                            && (gwi.getObj() instanceof Item)) {
                        Item it = (Item) gwi.getObj();
                        if (it.id == itemId) {
                            gw = gwi;
                            break;
                        }
                    }
                }
            } else {
                gw = ui.getGWidgetByEventType(type);
                if (type == 99) {
                    p = 3;
                }
            }
            if (gw != null) {
                int xx = gw.getAbsX();
                int yy = gw.getAbsY();
                int ww = gw.getW();
                int hh = gw.getH();
                guideFrame = new MessageFrame(1);
                guideFrame.doUpdateGuide(msg, xx + ww / 2,
                        (p == 3 ? yy + hh : yy), p);
                setGuideRect(xx, yy, ww, hh);
            }
        }
    }

    /**
     * 英雄榜挑战的指引框
     */
    public static void setGuideHerorankChallenge(int type, String msg,
                                                 boolean isUp) {
        // Public locator for the hero-rank challenge button. setGuide calls it for step 53 with
        // isUp true, which puts the frame above the button.
        UIHandler ui = UIHandler.getUIByType(90);
        if (ui != null) {
            GWidget gwi = ui.getGWidgetByEventType(type);
            if (gwi != null) {
                int xx = gwi.getAbsX();
                int yy = gwi.getAbsY();
                int ww = gwi.getW();
                int hh = gwi.getH();
                guideFrame = new MessageFrame(1);
                if (isUp) {
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy,
                            4);
                } else {
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy + hh,
                            3);
                }

                setGuideRect(xx, yy, ww, hh);
            }
        }
    }

    /**
     * Judges the last pointer release against guideRect. A release inside it marks success. A
     * release outside consumes the pointer input, shows a prompt only when the prompt queue is
     * empty, counts a miss and returns. No release (x or y of -1), no active guide or no rectangle
     * leaves every field unchanged.
     */
    public static void doGuide() {
        if (guideType != 0) {
            boolean isPointScuess = false;
            if (guideRect != null && guideRect.length >= 4) {
                int releaseX = GameCanvas
                        .getXFromPointer(GameCanvas.pointReleasedFlag);
                int releaseY = GameCanvas
                        .getYFromPointer(GameCanvas.pointReleasedFlag);
                if (releaseX != -1 && releaseY != -1) {
                    if (Tool.rectIn(guideRect[0], guideRect[1], guideRect[2],
                            guideRect[3], releaseX, releaseY)) {
                        isPointScuess = true;
                        switch (guideType) {
                            case 47:
                            case 48:
                            case 49:
                                // 将所有点击消息清空,会多点一次
                                GameCanvas.cleanPointerKey();
                                break;
                        }
                    } else {
                        GameCanvas.cleanPointerKey();
                        if (WorldMessage.isPromptEmtry()) {
                            WorldMessage.addPromptMsg("请按指引进行操作！");
                        }
                        guideError();
                        return;
                    }
                }
            }
            // On success every case first clears the current step, then marks a chapter bit,
            // records guideDoing, or chains straight to the next step. Example: a tap on step 22
            // (the shop item) starts step 23 (the buy button), and a tap there sets guideDoing to
            // 18 and ends with no step active.
            if (isPointScuess) {
                switch (guideType) {
                    case 1:
                        cleanGuide();
                        setGuideSetting(true, 1);
                        break;
                    case 2:
                        cleanGuide();
                        setGuideSetting(true, 2);
                        guideDoing = 1;
                        break;
                    case 3:
                        cleanGuide();
                        guideDoing = 2;
                        break;
                    case 4:
                        cleanGuide();
                        guideDoing = 3;
                        break;
                    case 5:
                        cleanGuide();
                        guideDoing = 4;
                        break;
                    case 6:
                        cleanGuide();
                        // Chained steps call setGuide after cleanGuide, so the new step starts
                        // with no rectangle until its locator finds the widget, and with a fresh
                        // miss count.
                        setGuide(7, null, false);
                        break;
                    case 7:
                        cleanGuide();
                        break;
                    case 8:
                        cleanGuide();
                        setGuideSetting(true, 4);
                        break;
                    case 10:
                        cleanGuide();
                        setGuideSetting(true, 64);
                        guideDoing = 6;
                        break;
                    case 11:
                        cleanGuide();
                        guideDoing = 7;
                        break;
                    case 12:
                        cleanGuide();
                        guideDoing = 8;
                        break;
                    case 13:
                        cleanGuide();
                        setGuide(14, null, false);
                        break;
                    case 14:
                        cleanGuide();
                        break;
                    case 15:
                        cleanGuide();
                        setGuideSetting(true, 8);
                        guideDoing = 10;
                        break;
                    case 16:
                        cleanGuide();
                        guideDoing = 11;
                        break;
                    case 17:
                        cleanGuide();
                        guideDoing = 12;
                        break;
                    case 20:
                        cleanGuide();
                        setGuideSetting(true, 16);
                        guideDoing = 15;
                        break;
                    case 21:
                        cleanGuide();
                        guideDoing = 16;
                        break;
                    case 22:
                        cleanGuide();
                        setGuide(23, null, false);
                        break;
                    case 23:
                        cleanGuide();
                        guideDoing = 18;
                        break;
                    case 24:
                        cleanGuide();
                        break;
                    case 25:
                        cleanGuide();
                        setGuideSetting(true, 32);
                        guideDoing = 20;
                        break;
                    case 26:
                        cleanGuide();
                        guideDoing = 21;
                        break;
                    case 27:
                        cleanGuide();
                        setGuide(28, null, false);
                        break;
                    case 28:
                        cleanGuide();
                        break;
                    case 29:
                        cleanGuide();
                        setGuideSetting(true, 128);
                        guideDoing = 25;
                        break;
                    case 30:
                        cleanGuide();
                        break;
                    case 31:
                        cleanGuide();
                        setGuideSetting(true, 512);
                        break;
                    case 32:
                        cleanGuide();
                        setGuideSetting(true, 1024);
                        guideDoing = 26;
                        break;
                    case 33:
                        cleanGuide();
                        guideDoing = 27;
                        break;
                    case 34:
                        cleanGuide();
                        break;
                    case 35:
                        cleanGuide();
                        setGuideSetting(true, 2048);
                        guideDoing = 28;
                        break;
                    case 36:
                        cleanGuide();
                        guideDoing = 29;
                        break;
                    case 37:
                        cleanGuide();
                        break;
                    case 38:
                        cleanGuide();
                        setGuideSetting(true, 4096);
                        guideDoing = 31;
                        break;
                    case 39:
                        cleanGuide();
                        break;
                    case 40:
                        cleanGuide();
                        setGuideSetting(true, 8192);
                        guideDoing = 32;
                        break;
                    case 41:
                        cleanGuide();
                        guideDoing = 33;
                        break;
                    case 42:
                        cleanGuide();
                        guideDoing = 34;
                        break;
                    case 43:
                        cleanGuide();
                        guideDoing = 35;
                        break;
                    case 44:
                        cleanGuide();
                        guideDoing = 36;
                        break;
                    case 45:
                        cleanGuide();
                        guideDoing = 37;
                        break;
                    case 46:
                        cleanGuide();
                        break;
                    case 47:
                        cleanGuide();
                        setGuideSetting(true, 16384);
                        setGuide(48, null, false);
                        break;
                    case 48:
                        cleanGuide();
                        setGuide(49, null, false);
                        break;
                    case 49:
                        cleanGuide();
                        break;
                    case 50:
                        cleanGuide();
                        break;
                    case 51:
                        // These two set their bit before cleanGuide. The order does not matter,
                        // because cleanGuide does not touch guideSetting.
                        setGuideSetting(true, 1 << 18);
                        cleanGuide();
                        break;
                    case 52:
                        setGuideSetting(true, 1 << 19);
                        cleanGuide();
                        break;
                    case 53:
                        cleanGuide();
                        UIHandler.setHideGWidget();
                        break;
                    case 54:
                        cleanGuide();
                        setGuideSetting(true, 1 << 20);
                        break;
                    case 55:
                        cleanGuide();
                        break;
                    case 56:
                        cleanGuide();
                        break;
                    case 57:
                        cleanGuide();
                        // The close step follows only when the auto-join handshake returns 4,
                        // which means the state moved from 4 to 5.
                        if (isGuideAutoJoinTeam(false) == 4) {
                            setGuide(58, null, false);
                        }
                        break;
                    case 58:
                        cleanGuide();
                        break;
                    case 59:
                        cleanGuide();
                        break;
                }
            }
        }
    }

    /**
     * Runs once. On map 24, and only while bit 1 << 8 (GUIDE_SET_AUTO_TEAM) is clear, it marks
     * that bit, changes the player's setting with UIHandler.setSettingIndex for entry 22033,
     * stores the result and sends it to the server.
     */
    public static void doGuideAutoTeam() {
        Player player = GameWorld.myPlayer;
        if (player != null && getCurMapID() == 24
                && !isGuideSetting(1 << 8)) {
            setGuideSetting(true, 1 << 8);
            int setting = UIHandler.setSettingIndex(player.getSetting(),
                    22033);
            player.setSetting(setting);
            Message msg = MsgHandler.createChangeSettingMessgae(setting);
            MsgHandler.sendRequest(msg);

        }
    }

    public static boolean isWorldSetting(int settingBit) {
        return ((worldSetting & settingBit) != 0);
    }

    public static void setWorldSetting(boolean isOpen, int bit) {
        worldSetting = Tool.setBit(isOpen, bit, worldSetting);
    }


    /** 按CPU频率初始化技能播放的简洁模式设置 */
    public static void initSkillPlaySetting() {
        // Runs only while stored flag 2 is clear, and sets that flag first. The CPU frequency
        // string is parsed with a default of minCpu + 1, so an unreadable value counts as a fast
        // CPU. Example: "480000" is at most 600000, so the simple skill display bit 1 << 14 is
        // set; "1200000" clears it. Without a player, setPlayerSetting does nothing but the flag
        // stays set.
        if (!GameStore.isFlagSetting(2)) {
            GameStore.setFlagSetting(true, 2); // 标示设置过
            final int minCpu = 600000;
            final int curCpu = Tool.parseInt(com.belteria.common.Tool.getCurCpuFreq(), minCpu + 1);
            boolean isSmallSkillPlay;
            if (curCpu <= minCpu) {
                isSmallSkillPlay = true;
            } else {
                isSmallSkillPlay = false;
            }
            System.out.println("GameWorld.initSkillPlaySetting() curCpu="
                    + curCpu + " isSmallSkillPlay=" + isSmallSkillPlay);
            if (isSmallSkillPlay) {
                setPlayerSetting(1 << 14);
            } else {
                clearPlayerSetting(1 << 14);
            }
        }
    }

    /**
     * Prefixes the phone model with "df@".
     */
    public static String getHandset() {
        String tempStr = "df@";
        return tempStr + com.belteria.common.Tool.getPhoneModel();
    }

    public static int getNetSp() {
        return com.belteria.common.Tool.getNetSp();
    }

    public static int getPlayerID() {
        // Returns -1 without a player, a value no real id check should match.
        return myPlayer != null ? myPlayer.getId() : -1;
    }

    public static boolean isPlayerSetting(int setID) {
        return myPlayer != null ? myPlayer.isSettingBit(setID) : false;
    }

    /**
     * Sends the whole setting word to the server after each single-bit change, the same as
     * clearPlayerSetting.
     */
    public static void setPlayerSetting(int setID) {
        if (myPlayer != null) {
            myPlayer.setSettingBit(setID);
            MsgHandler.sendRequest(MsgHandler.createChangeSettingMessgae(myPlayer.getSetting()));
        }
    }

    public static void clearPlayerSetting(int setID) {
        if (myPlayer != null) {
            myPlayer.clearSettingBit(setID);
            MsgHandler.sendRequest(MsgHandler.createChangeSettingMessgae(myPlayer.getSetting()));
        }
    }

    public static String getPlayerName() {
        return myPlayer != null ? myPlayer.getName() : "";
    }


    /**
     * Returns -1 without a player, so level checks such as isShowResolveMenu fail.
     */
    public static int getPlayerLevel() {
        return myPlayer != null ? (int) myPlayer.getLevel() : -1;
    }

    public static boolean isShowResolveMenu() {
        return getPlayerLevel() >= 20;
    }

    /**
     * Returns the player's pet, filling its petItem from bag slot 1 when it is missing.
     * doQuickEquipPet and doWorldUseItemAction also read slot 1 for the equipped pet.
     */
    public static MyPet getPlayerPet() {
        MyPet pet;
        if (myPlayer == null) {
            pet = null;
        } else {
            pet = (MyPet) myPlayer.getPet();
            if (pet == null) {
                pet = null;
            } else {
                if (pet.petItem == null && myPlayer.bag != null) {
                    pet.petItem = myPlayer.bag.getItem(1);
                }
            }
        }
        return pet;
    }

    /**
     * Replaces any existing local player with a new Player and sets only its id.
     */
    public static void createMyPlayer(int id) {
        // 初始化预设主玩家数据
        myPlayer = new Player();
        myPlayer.setId(id);
    }

    /**
     * Shows only the first notice, and only when its array has at least three strings. Elements 0
     * and 1 are passed to alertMessage.
     */
    public static void createLoginNoticeListUI() {
        if (loginNoticeList != null && loginNoticeList.size() > 0) {
            String[] msg = (String[]) loginNoticeList.elementAt(0);
            if (msg != null && msg.length >= 3) {
                UIHandler.alertMessage(msg[0], msg[1]);
            }
        }
    }

    public static void clearLoginNoticeList() {
        loginNoticeList = null;
    }


    public static boolean isHasUserName() {
        if (Tool.isNullText(username)) {
        }
        return true;
    }

    /**
     * Finds the first ShopItem at slotPos and stops there whether or not it can be reduced. If its
     * quantity covers the request, it subtracts and removes the entry at zero. Example: quantity 3
     * minus 3 removes it and returns true, while a request of 5 changes nothing and returns false.
     * No match also returns false.
     */
    public static boolean removeShopListItem(Vector itemList, int slotPos, int quantity) {
        boolean b = false;
        if (itemList != null) {
            ShopItem shopItem;
            for (int i = 0; i < itemList.size(); i++) {
                shopItem = (ShopItem) itemList.elementAt(i);
                if (shopItem != null && shopItem.slotPos == slotPos) {
                    if (shopItem.quantity >= quantity) {
                        shopItem.quantity -= quantity;
                        if (shopItem.quantity <= 0) {
                            itemList.removeElement(shopItem);
                        }
                        b = true;
                    }
                    break;
                }
            }
        }
        return b;
    }

    /**
     * 得到当前地图ID
     */
    public static int getCurMapID() {
        // Returns -1 while no map is loaded; several guide and town checks compare against real
        // ids, so they fail then.
        int mapId = -1;
        if (gameMap != null) {
            mapId = gameMap.getMapID();
        }
        return mapId;
    }

    /**
     * 是否在城镇中
     */
    public static boolean isInCity() {
        // Town maps are a fixed list of ids. Any other map, and no map at all (-1), counts as
        // outside town.
        boolean isInCity = false;
        int mapId = getCurMapID();
        switch (mapId) {
            case 2:
            case 3:
            case 6:
            case 7:
            case 9:
            case 42:
            case 43:
            case 61:
            case 126:
            case 901:
            case 904:
            case 905:
            case 3000:
                isInCity = true;
                break;
        }
        return isInCity;
    }


    public static short[] getSuit(int id) {
        // Returns null for a set id that was never added; doItemGetSuit uses that null to decide
        // which ids to request.
        return (short[]) suitList.get(new Integer(id));
    }

    public static void addSuit(int id, short[] suit) {
        if (suit != null) {
            suitList.put(new Integer(id), suit);
        }

    }
    public static Monster getMonster(int id) {
        Object obj = monsterList.get(new Integer(id));
        return (Monster) obj;
    }

	// ---- merged from GameWorld.4.java ----
/*NPC相关、战斗相关，场景障碍处理以及其余属性等等的处理*/












	public static void addMonster(Monster monster)
	{
		// Keyed by monster id, so adding a second monster with the same id replaces the first.
		if( monster != null )
		{
			Integer key = new Integer( monster.getId() );
			monsterList.put( key, monster );
		}
	}

	public static int executeGlobalControlList( )
	{
		// Runs only the head control on each call. It returns that control's controlStage once the
		// control reports status 2 and is removed, and 0 while it is still running or the queue is
		// empty. During a battle stage with world bit 2 on, the finished stage is replaced by 0.
		int controlStage = 0;
		if( globalControlList != null && globalControlList.size( ) > 0 )
		{
			Control c = ( Control ) globalControlList.elementAt( 0 );
			c.execute( );
			if( c.isStatus( 2 ) )
			{
				globalControlList.removeElement( c );
				controlStage = c.controlStage;
				if( GameCanvas.isBattleStage( ) && isWorldSetting( 2 ) )
				{
					controlStage = 0;
				}
			}
		}
		return controlStage;
	}

	public static void addGlobelControl( Control c )
	{

		// Appended at the tail, so a new control runs only after every earlier one finishes.
		if( c != null )
		{
			globalControlList.addElement( c );
		}
	}


	public static boolean isHaveGlobelControl(int type)
	{
		// Linear scan that returns true at the first queued control of that type.
		boolean result = false;
		if(globalControlList != null )
		{
			for(int i=0;i<globalControlList.size();i++)
			{
				Control control = ( Control )globalControlList.elementAt( i );
				if(control != null && control.type == type )
				{
					return true;
				}
			}
		}
		return result;
	}

	public static void changeStage(int newStage)
	{
		// Unless world bit 2 is on, removes queued controls of type 81 before appending the stage
		// change. The change still runs only after the controls ahead of it in the queue.
		if( !isWorldSetting(2) )
		{
			Control.removeControlByType( globalControlList, 81 );
		}
		Control c = Control.createChangeStage( newStage );
		addGlobelControl( c );
	}

	public static void clearAllData()
	{
		// Resets session state in order: head sprite, player, map, events, shop list, suits, chat,
		// message queues, escort, attack-city data, resources and battle data, then allClear for
		// NPCs, models and monsters. WorldPanel.gameworldPanelUI is nulled last, so the guide
		// locators that use it find nothing until it is rebuilt. System.gc only requests a
		// collection.
		Model.myHeadSprite = null; // 头像

		myPlayer = null;
		gameMap = null;

		clearUIData( );

		playerEventList = new Vector();
		shopList = null;

		suitList.clear( );

		ChatMsg.allChatMsg = new Vector();
		ChatMsg.tempTalkMsgList = new Vector();

		MsgHandler.allClear( );

		GameCanvas.escort = null;
		GameCanvas.attackCity = null;

		ResourceHandler.allClear( );
		GameCanvas.cleanBattleData( );
		
		GameView.signSetBig = null;
		
		allClear( );
		WorldPanel.gameworldPanelUI = null;
		System.gc( );
	}

	public static void clearUIData( )
	{
	}

	public static void allClear( )
	{
		// Empties per-map data: hidden NPCs, the NPC array, other models, the queued moves and the
		// monsters. monsterList is recreated first if it is null, so later puts cannot fail.
		NPC.clearHideNPCs( );
		
		npcList = null;
		otherModels.clear( ); // 其他人

		WorldPanel.myMoveVector.removeAllElements( );

		if( monsterList == null )
		{
			monsterList = new Hashtable( );
		}
		monsterList.clear( );
	}

	public static void addModel( Model model )
	{
		// Ignores null models and the local player's own id, so otherModels never holds myPlayer.
		if( otherModels != null && model != null )
		{
			if( myPlayer == null || model.getId( ) != myPlayer.getId( ) )
			{
				otherModels.put( new Integer( model.getId( ) ), model );
			}
		}
	}

	public static Model getModel( int id )
	{
		// Answers the local player's id with myPlayer, which addModel never stores. Other ids come
		// from otherModels, or null when absent.
		return ( myPlayer != null && id == myPlayer.getId( ) ? ( Model ) myPlayer : ( otherModels == null ? null
				: ( Model ) otherModels.get( new Integer( id ) ) ) );
	}

	public static void removeModel( int id )
	{
		if( otherModels != null )
		{
			otherModels.remove( new Integer( id ) );
		}
	}

	public static void logicOtherModels( )
	{
		// Runs logicPlayer on each other model in Hashtable order; entries removed meanwhile are
		// not guarded against here.
		if( otherModels != null )
		{
			Enumeration _en = otherModels.elements( );
			while( _en.hasMoreElements( ) )
			{
				Model m = ( Model ) _en.nextElement( );
				if( m != null )
				{
					m.logicPlayer( );
				}
			}
		}
	}

	public static void checkNPCRelaMissions( boolean isWait )
	{
		// Same as the two-argument form with isReset false, which keeps current visibility data.
		checkNPCRelaMissions( false, isWait );
	}

	public static void checkNPCRelaMissions( boolean isReset, boolean isWait )
	{
		// Clears the hidden NPCs, then for each NPC optionally resets its visibility data and
		// rechecks mission visibility and hidden players. A reset also hides monsters next to the
		// player and drops the map's arrow guides. The NPC branch then requests map sprites and
		// reinitialises the camera, and does nothing while npcList is null.
		NPC.clearHideNPCs( );
		
		if( npcList != null )
		{
			int length = npcList.length;
			for( int i = 0; i < length; i++ )
			{
				NPC npc = npcList[ i ];
				if( npc != null )
				{
					if( isReset )
					{
						npc.resetVisibleData( );
					}
					npc.checkRelaMissionVisible( );
					npc.checkSetHidePlayer();
				}
			}
			if( isReset )
			{
				GameWorld.hideMonsterNearMyPlayer( );
				if( gameMap != null )
				{
					gameMap.arrowGuideList = null;
				}
			}
			
			FragmentData.doMapSpriteRequest(isWait, false);
			
			WorldPanel.initCamera( );
		}
	}

	public static boolean logicNPCs( )
	{
		// NPC logic pauses while any UI is open and needs both an NPC array and a local player.
		// The method always returns false.
		if( npcList != null && myPlayer != null )
		{
			if( !UIHandler.hasUI( ) )
			{
				int length = npcList.length;
				for( int i = 0; i < length; i++ )
				{
					NPC npc = npcList[ i ];
					if( npc != null )
					{
						npc.logic( );
					}
				}
			}
		}
		return false;
	}
	
	/**隐藏离主角很近的怪物*/
	public static void hideMonsterNearMyPlayer(){		
		// Hides every monster NPC (type 1) whose spawn cell is within Manhattan distance 2 of the
		// player. Example: a player at (10, 10) hides a monster spawned at (11, 11) (distance 2)
		// but not one at (12, 11) (distance 3).
		if(npcList != null && myPlayer != null ){
			int gx = myPlayer.getGx();
			int gy = myPlayer.getGy();
			
			for(int i=0;i<npcList.length;i++){
				NPC npc = npcList[ i ];
				if( npc != null && npc.npcType == 1 )
				{					
					int disX = Math.abs(gx - npc.sourceGx);
					int disY = Math.abs(gy - npc.sourceGy);
					if( disX + disY <= 2 ){
						npc.hide( false );
					}
				}
			}
		}
	}

	public static final void doJumpRebornMap( )
	{
		// Passes -1 as the map id; doJumpMap sends it unchanged unless the current map id is also
		// -1.
		doJumpMap( -1 );
	}

	public static final void doJumpMap( int mapID )
	{
		doJumpMap( mapID, false );
	}

	public static final void doJumpMap( int mapID, boolean isMini )
	{
		// Refuses while the player runs a stall and does nothing when already on mapID. Otherwise
		// it stores the jump message in MsgHandler.jumpMapMsg and queues stage 52 through
		// changeStage; nothing is sent here. isMini has no effect in this body.
		if( myPlayer != null )
		{
			if( myPlayer.isShopMode( ) )
			{
				UIHandler.alertMessage( "摆摊中不能跳图" );
			}
			else
			{
				if( GameWorld.getCurMapID( ) != mapID )
				{
					MsgHandler.jumpMapMsg = MsgHandler.createJumpMapMessage( mapID, 0 );
					changeStage(52);
				}
			}
		}
	}

	public static void setNPCList( NPC[] _npcList )
	{
		// Null input becomes an empty array, so every NPC loop runs zero times instead of checking
		// for null again.
		NPC.clearHideNPCs( );
		
		if( _npcList == null )
		{
			npcList = new NPC[ 0 ];
		}
		else
		{
			npcList = _npcList;
			NPC.initNPCListData( _npcList );
		}
	}

	public static NPC[] getNPCList() {
		return npcList;
	}

	public static NPC getNpcByID( int _id, boolean isCheckVisible )
	{
		// Returns the first NPC with the id; with isCheckVisible, invisible NPCs are skipped.
		if( npcList != null )
		{
			int length = npcList.length;
			for( int i = 0; i < length; i++ )
			{
				NPC npc = npcList[ i ];
				if( npc != null && ( !isCheckVisible || npc.isVisible( ) ) && npc.getId( ) == _id )
				{
					return npc;
				}
			}
			return null;
		}
		return null;
	}
	
	public static NPC getNpcByID( int _id )
	{
		return getNpcByID( _id, false );
	}	
	

	public static NPC getNPC( int gx, int gy )
	{
		// Jump-point NPCs (type 8) match anywhere in their jump area; other visible NPCs match
		// only on their exact grid cell. The first match in array order wins.
		if( npcList != null )
		{
			int length = npcList.length;
			for( int i = 0; i < length; i++ )
			{
				NPC npc = npcList[ i ];
				if( npc != null && npc.isVisible( ) )
				{
					if( npc.npcType == 8 )
					{
						if( npc.isInJumpMapArea( gx, gy ) )
						{
							return npc;
						}
					}
					else
					{
						if( gx == npc.getGx( ) && gy == npc.getGy( ) )
						{
							return npc;
						}
					}
				}
			}
			return null;
		}
		return null;
	}

	public static boolean handleNPCMouse( int px, int py )
	{
		// When the player is visible (setting bit 32768 clear), a tap first starts auto-pathing to
		// the point and only records the NPC in pointNPCID. When the player is hidden, the NPC
		// event runs at once. The first enabled, visible NPC whose touch box holds the point wins
		// and sets the pointer highlight, and the method returns true.
		if( npcList != null )
		{
			boolean isPlayerShow = false;
			
			if (myPlayer != null )
			{
				if( myPlayer.isSettingBit( 32768 ) )
				{ // 主角隐藏，无法操作，而不是点任务！
					isPlayerShow = false;
				}
				else
				{ 
					isPlayerShow = true;
				}
				if( isPlayerShow )
				{
					WorldPanel.updatePlayerMove( myPlayer, px, py ); // 自动寻路
				}
			}
			pointNPCID = -1;
			int length = npcList.length;
			for( int i = 0; i < length; i++ )
			{
				NPC npc = npcList[ i ];
				if( npc != null && npc.isVisible( ) && npc.isEnable( ) )
				{
					int[] touch = NPC.getNPCTouch( npc.touch_x, npc.touch_y, npc.touch_w, npc.touch_h, true );
					if( Tool.rectIn( touch[ 0 ], touch[ 1 ], touch[ 2 ], touch[ 3 ], px, py ) )
					{
						if( !isPlayerShow )
						{
							GameWorld.handleNPCEvent( npc );
						}
						else
						{
							pointNPCID = npc.getId( );
						}
						GameView.setPointerNPC( touch[ 0 ], touch[ 1 ], touch[ 2 ], touch[ 3 ] );
						return true;
					}
				}
			}
			return false;
		}
		else
		{
			return false;
		}
	}

	public static boolean handleNPCEvent( NPC npc )
	{
		boolean result = false;
		// NPCs of type 4 are ignored, and an NPC with tab status 65536 is handled only when
		// GameView.defaultNpcImg exists. A monster (type 1) asks for the battle in its first
		// battleID; an empty battleID still returns true. Every other type goes to NPC.doNpc.
		if( npc != null && npc.npcType != 4 && ( !npc.isTabStatus( 65536 ) || GameView.defaultNpcImg != null ) )
		{
			if( npc.npcType == 1 )
			{
				if( !Tool.isArrayIndexOutOfBounds( 0, npc.battleID ) )
				{
					doAskBattle( npc.battleID[ 0 ], npc.getId( ) );
				}
			}
			else
			{
				NPC.doNpc( npc );
			}

			result = true;
		}
		return result;
	}

	public static Skill getSkillById( Vector skillList, int id, int level )
	{
		// Both id and level must match; returns the first such skill, or null.
		if( skillList != null )
		{
			for( int i = 0; i < skillList.size( ); i++ )
			{
				Skill skill = ( Skill ) skillList.elementAt( i );
				if( skill != null && skill.id == id && skill.level == level )
				{
					return skill;
				}
			}
			return null;
		}
		return null;
	}

	public static Hashtable createMonsterAIHash( Vector xlsDataList )
	{
		// Groups table rows by the id in column 1. Rows ["a", "3"] and ["b", "3"] end up together
		// in the Vector under key 3, in input order. Rows shorter than two columns are skipped.
		Hashtable hashtable = new Hashtable( );
		if( xlsDataList != null )
		{
			for( int i = 0; i < xlsDataList.size( ); i++ )
			{
				String[] xlsData = ( String[] ) xlsDataList.elementAt( i );
				if( xlsData != null && xlsData.length > 1 )
				{
					int id = Tool.parseInt( xlsData[ 1 ] );
					Integer key = new Integer( id );
					Vector aiVector = ( Vector ) hashtable.get( key );
					if( aiVector == null )
					{
						aiVector = new Vector( );
						hashtable.put( key, aiVector );
					}
					aiVector.addElement( xlsData );
				}
			}
		}
		return hashtable;
	}

	public static void doAskBattle( int groupID, int npcID )
	{
		// Blocks until the battle-ask request completes; the boolean result is not acted on.
		Message msg = MsgHandler.createBattleAskMsg( groupID, npcID ); // 请求战斗
		if( !MsgHandler.waitForRequest( msg ) )
		{}
	}

	public static void processBattleAskMember(Message msg)
	{
		// Reply: byte result, then an error string when it is negative. Otherwise a byte max and a
		// short numPeople follow, filling the two %U slots of the text in that order.
		byte result = msg.getByte( );
		if( result < 0 )
		{
			UIHandler.errorMessage( msg.getString( ) );
		}
		else
		{
			byte max = msg.getByte( );
			short numPeople = msg.getShort( );
			String info = Utilities.manageString(
					"本场战斗有一定难度，现时正为你自动分配队伍。\n\n现时本地图人数为/c990000%U/p人\n目前还需要等待/c990000%U/p人\n\n如果等待时间过长，你可以尝试/c005500呼唤战友/p或/c005500呼唤好友/p",
					new String[] { numPeople + "", max + "" } );
			UIHandler.updateDataToMenuMessageUI( info );
		}
	}
	
	public static void processBattleAsk( Message msg )
	{
		// Reply: byte result. A negative result shows the error string, and 0 does nothing. A
		// positive result reads max, numPeople, npcID and groupID in that order, closes every UI,
		// and opens a four-entry wait menu (events 25241 to 25244). The menu's UIObject keeps the
		// group, map and NPC ids.
		if( msg != null )
		{
			byte result = msg.getByte( );
			if( result < 0 )
			{
				UIHandler.errorMessage( msg.getString( ) );
			}
			else if( result != 0 )
			{
				byte max = msg.getByte( );
				short numPeople = msg.getShort( );
				byte npcID = msg.getByte( );
				short groupID = msg.getShort( );
				String info = Utilities.manageString(
						"本场战斗有一定难度，现时正为你自动分配队伍。\n\n现时本地图人数为/c990000%U/p人\n目前还需要等待/c990000%U/p人\n\n如果等待时间过长，你可以尝试/c005500呼唤战友/p或/c005500呼唤好友/p",
						new String[] { numPeople + "", max + "" } );

				UIHandler.closeAllUI( );

				Vector menuList = new Vector( );
				Vector eventList = new Vector( );

				Tool.addChoiceMenu( menuList, "呼唤战友", eventList, 25241 );
				Tool.addChoiceMenu( menuList, "呼唤好友", eventList, 25242 );
				Tool.addChoiceMenu( menuList, "单独挑战", eventList, 25243 );
				Tool.addChoiceMenu( menuList, "退出等待", eventList, 25244 );

				UIHandler uiHandler = UIHandler.createMenuMessageUI( info, menuList, eventList,
						( byte ) 1, 6 );
				UIObject uiObj = UIObject.getUIObj( uiHandler );
				uiObj.intValue1 = groupID; // 组队ID
				uiObj.intValue2 = getCurMapID( ); // mapID
				uiObj.intValue3 = npcID; // npcID
				uiHandler.setStatusFlag( false, 16 );
			}
		}
	}

	public static void doQuitBattleWait( )
	{
		// Queued with addSyncMessage instead of blocking, so the caller continues at once.
		Message msg = MsgHandler.createBattleCancleWaitMsg( ); // 取消排队
		MsgHandler.addSyncMessage( msg );
	}

	public static void doBattle( int groupID )
	{
		Message msg = MsgHandler.createEnterRemoteBattle( groupID ); //进入战场

		if( !MsgHandler.waitForRequest( msg ) )
		{}
	}

	public static void doBattleSeeInter( int targetID )
	{
		Message msg = MsgHandler.createFightSeeInterMsg( targetID );
		MsgHandler.waitForRequest( msg );
	}

	// 从终点按步数回溯到起点，生成移动方向列表
	private static void findPath( int gx, int gy, int endGx, int endGy, byte step, Vector moveVector )
	{
		// Walks back from the end cell. At each step it looks for a neighbour labelled one less,
		// trying left, right, up and down in that order. It inserts the direction code at the
		// front, so the list runs from start to end. Codes 0, 1, 2 and 3 record whether that
		// earlier cell lay left, right, above or below. Example: a start at (2, 2) and an end at
		// (4, 2) give [0, 0].
		int x = endGx;
        int y = endGy;
        
		while( step > 0 )
        {
            step--;
            int leftX = x - 1;
            int rightX = x + 1;
            int upY = y - 1;
            int downY = y + 1;
            if( ( leftX >= 0 ) && ( gameMap.searchStep[ y ][ leftX ] == step ) )
            {
                x = leftX;
                moveVector.insertElementAt( new Byte( ( byte ) 0 ), 0 );
                continue;
            }

            if( ( rightX < gameMap.mapColumns ) && ( gameMap.searchStep[ y ][ rightX ] == step ) )
            {
                x = rightX;
                moveVector.insertElementAt( new Byte( ( byte ) 1 ), 0 );
                continue;
            }

            if( ( upY >= 0 ) && ( gameMap.searchStep[ upY ][ x ] == step ) )
            {
                y = upY;
                moveVector.insertElementAt( new Byte( ( byte ) 2 ), 0 );
                continue;
            }

            if( ( downY < gameMap.mapRows ) && ( gameMap.searchStep[ downY ][ x ] == step ) )
            {
                y = downY;
                moveVector.insertElementAt( new Byte( ( byte ) 3 ), 0 );
            }
        }
	}

	private static boolean canSearchCross( int dgx, int dgy, int endX, int endY, boolean isCheckNpc )
	{
		// Passability of the cell comes from gameMap.isCanPass alone.
		return gameMap.isCanPass( dgx, dgy );
	}

	// 广度优先搜索，记录每格步数，找到终点后回溯路径
	public static Vector searchPath( int gx, int gy, int endGx, int endGy, boolean isCheckNpc )
	{
		// Breadth-first search over the map's step table, with the queue held in nextSearchPosX
		// and nextSearchPosY and indexed by the static head and tail. The start must lie inside
		// the map; otherwise, or without a map, the empty vector is returned. Unvisited cells must
		// read -1 after clearSearchTable.
		Vector moveVector = new Vector( );
		if( gameMap != null && gx >= 0 && gy >= 0 && gx < gameMap.mapColumns && gy < gameMap.mapRows )
		{
			gameMap.clearSearchTable( );

			tail = 0;
			head = 0;
			byte step = 0;
			gameMap.searchStep[ gy ][ gx ] = step;
			gameMap.nextSearchPosX[ head ] = ( byte ) gx;
			gameMap.nextSearchPosY[ head++ ] = ( byte ) gy;

			while( head > tail )
			{
				int next_x = gameMap.nextSearchPosX[ tail ];
				int next_y = gameMap.nextSearchPosY[ tail++ ];
				// Each neighbour gets its parent's step plus 1. Neighbours are tried left, down,
				// right, up, and a cell is queued only while its step is -1, so each cell is
				// queued once.
				step = ( byte ) ( gameMap.searchStep[ next_y ][ next_x ] + 1 );
				int leftX = next_x - 1;
				int rightX = next_x + 1;
				int upY = next_y - 1;
				int downY = next_y + 1;
				if( ( leftX >= 0 ) && canSearchCross( leftX, next_y, endGx, endGy, isCheckNpc ) )
				{
					if( gameMap.searchStep[ next_y ][ leftX ] == -1 )
					{
						gameMap.nextSearchPosX[ head ] = ( byte ) leftX;
						gameMap.nextSearchPosY[ head++ ] = ( byte ) next_y;
						gameMap.searchStep[ next_y ][ leftX ] = step;
						if( leftX == endGx && next_y == endGy )
						{
							// Stops as soon as the end cell is labelled and rebuilds the moves
							// from its step count.
							findPath(  gx, gy, endGx, endGy, gameMap.searchStep[ endGy ][ endGx ], moveVector );
							return moveVector;
						}
					}
				}

				if( ( downY < gameMap.mapRows ) && canSearchCross( next_x, downY, endGx, endGy, isCheckNpc ) )
				{
					if( gameMap.searchStep[ downY ][ next_x ] == -1 )
					{
						gameMap.nextSearchPosX[ head ] = ( byte ) next_x;
						gameMap.nextSearchPosY[ head++ ] = ( byte ) downY;
						gameMap.searchStep[ downY ][ next_x ] = step;
						if( next_x == endGx && downY == endGy )
						{
							findPath(  gx, gy, endGx, endGy, gameMap.searchStep[ endGy ][ endGx ], moveVector );
							return moveVector;
						}
					}
				}

				if( ( rightX < gameMap.mapColumns ) && canSearchCross( rightX, next_y, endGx, endGy, isCheckNpc ) )
				{
					if( gameMap.searchStep[ next_y ][ rightX ] == -1 )
					{
						gameMap.nextSearchPosX[ head ] = ( byte ) rightX;
						gameMap.nextSearchPosY[ head++ ] = ( byte ) next_y;
						gameMap.searchStep[ next_y ][ rightX ] = step;
						if( rightX == endGx && next_y == endGy )
						{
							findPath( gx, gy, endGx, endGy, gameMap.searchStep[ endGy ][ endGx ], moveVector );
							return moveVector;
						}
					}
				}
				if( upY >= 0 && canSearchCross( next_x, upY, endGx, endGy, isCheckNpc ) )
				{
					if( gameMap.searchStep[ upY ][ next_x ] == -1 )
					{
						gameMap.nextSearchPosX[ head ] = ( byte ) next_x;
						gameMap.nextSearchPosY[ head++ ] = ( byte ) upY;
						gameMap.searchStep[ upY ][ next_x ] = step;
						if( next_x == endGx && upY == endGy )
						{
							findPath( gx, gy, endGx, endGy, gameMap.searchStep[ endGy ][ endGx ], moveVector );
							return moveVector;
						}
					}
				}
			}

			// The queue ran dry without labelling the end, so the vector stays empty. The same
			// happens when the start equals the end, because the start is labelled 0 and never
			// queued again.
			return moveVector;

		}
		return moveVector;
	}

	public static String[ ] getItemNameInfo( Vector itemList, boolean isEquip )
	{
		// One label per entry, with the same length as the list. A null entry becomes the back
		// entry. Equipment shows name(level), and other items show name X quantity, such as a
		// potion with quantity 5.
		String[ ] itemInfo = new String[ itemList.size( ) ];
		for( int i = 0; i < itemInfo.length; i++ )
		{
			Item item = ( Item ) itemList.elementAt( i );
			if( item == null )
			{
				itemInfo[ i ] = "返回";
			}
			else
			{
				if( isEquip )
				{
					itemInfo[ i ] = item.name + "(" + item.reqLv + "级" + ")";
				}
				else
				{
					itemInfo[ i ] = item.name + " X " + item.quantity;
				}
			}
		}
		return itemInfo;
	}

	public static Vector getCanEquipListByPos( byte pos )
	{
		// Returns null without a player, bag or item types for the position, and otherwise a
		// possibly empty list. For weapon positions the types are narrowed to those for which
		// bag.isSameWeaponType returns 0 or more; other positions take every type.
		Player player = myPlayer;
		if( player == null )
		{
			return null;
		}
		PlayerBag bag = player.bag;
		if( bag == null )
		{
			return null;
		}

		Vector allType = PlayerBag.getTypeByEquipPos( pos );

		if( allType == null || allType.size( ) <= 0 )
		{
			return null;
		}

		Vector typeList = new Vector( );

		if( PlayerBag.isValidWeaponPos( pos ) )
		{
			for( int i = 0; i < allType.size( ); i++ )
			{
				Byte type = ( Byte ) allType.elementAt( i );

				if( type != null )
				{
					byte typeValue = type.byteValue( );

					if( bag.isSameWeaponType( typeValue ) >= 0 )
					{
						typeList.addElement( type );
					}
				}
			}
		}
		else
		{
			typeList = allType;
		}

		Vector equitItem = new Vector( );

		// Scans bag slots from 30 to bagEnd, the same range doQuickEquipPet scans; slots such as
		// 1, 14 and 15 are read by fixed index elsewhere in this class. Items locked from
		// operation are skipped, and only items that meet the equip requirement are added.
		for( int i = 30; i <= bag.bagEnd; i++ )
		{
			Item item = bag.store[ i ];
			if( item != null && !item.isNotOperate( ) )
			{
				for( int j = 0; j < typeList.size( ); j++ )
				{
					Byte itemtype = ( Byte ) typeList.elementAt( j );
					if( item.type == itemtype.byteValue( ) )
					{
						//检查是否满足装备需求
						if( Item.isValidEquipRequire( player, item, null ) )
						{
							equitItem.addElement( item );
						}
					}
				}
			}
		}
		return equitItem;
	}


	public static boolean doEquipAction( Player player, Item item )
	{
		return doEquipAction( player, item, -1, null );
	}

	public static boolean doEquipAction( Player player, Item item, int equipPos )
	{
		return doEquipAction( player, item, equipPos, null );
	}


	// ---- merged from GameWorld.5.java ----
	/**
	 * 穿戴装备
	 * 
	 * @return 成功/失败
	 */
	public static boolean doEquipAction(Player player,Item equipItem, int slot, MyPet pet)
	{
		// Checks the player, shop mode, bag and equip requirement locally, sends a blocking bag
		// request, and parses the reply by its first byte. Only then does it move the item within
		// the local bag through equipItem. A server success followed by a negative local slot
		// still returns false, with an alert.
		if(player==null)
		{
			return false;
		}
		else if(player.isShopMode())
		{
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return false;
		}
		PlayerBag bag=(PlayerBag)player.bag;
		
		if(bag==null)
			return false;
		else if(equipItem==null)
			return false;
		StringBuffer res1=new StringBuffer();
		if(!Item.isValidEquipRequire(player, equipItem, res1))
		{
			UIHandler.alertMessage(res1.toString());
			return false;
		}
		else
		{
			// Request type 9 for normal equipment, 2 for a pet and 20 for a timed item. syncType
			// becomes 2 when UI 21 is open, and that UI's listener is then passed to
			// fromBytesByAttr.
			byte ctrlType=9;
			if(equipItem.isPetType()){
				ctrlType=2;
			}else if(equipItem.isTimeItem()){
				ctrlType=20;
			}
			byte syncType=0;
			UIListener ls=null;
			UIHandler ui=UIHandler.getUIByType(21);
			if(ui!=null){
				syncType=2;
				ls=ui.getListener();
			}
			Message msg=MsgHandler.createPlayerBagMessage(ctrlType, (byte)1, (byte)-1, equipItem, (byte)slot,syncType);
		
			if (!MsgHandler.waitForRequest(msg))
				return false;
			
			Message receiveMsg = MsgHandler.getReceiveMsg();
			if (receiveMsg == null)
				return false;
			// The reply's first byte replaces ctrlType and chooses what follows. Type 2 carries
			// pet data, type 9 carries item set, attribute and skill data, and any other value is
			// not parsed further.
			ctrlType=receiveMsg.getByte();
			
			switch(ctrlType){
			case 2:
				MyPet myPet = (MyPet)player.getPet();
				Item equipItme = player.bag.getItem(1);
				if(myPet!=null&&equipItme!=null){
					// The pet item's reqLv is set to the level of the pet the player had before
					// this reply is parsed.
					equipItme.reqLv = myPet.getLevel();
				}
				if(pet!=null){
					MyPet.fromBytesDetail(receiveMsg,pet);
				}else{
					pet=MyPet.fromBytesMyPlayer(receiveMsg, player);
				}
				if(pet!=null&&!pet.isAlive()){
					UIHandler.alertMessage(Utilities.manageString("你的徒弟%U寿命已尽，无法为你出战。建议使用/cff00d2返老还童石/p为他延续寿命。",""+pet.getName()));
				}
				if(pet != null){
					pet.refreshWorldSprite();
				}
				player.setPet(pet);
				break;
			
			case 9:
				player.fromItemSetData(receiveMsg);
				player.fromBytesByAttr(receiveMsg,ls);
				player.fromSkillData(receiveMsg);
				PlayerInfoUIAction.initBaseData(ui, (Player)player, false);
				break;
			}
			// The local move happens only after the server reply has been parsed.
			int equipSlot = player.bag.equipItem(equipItem.slotPos);
			if(equipSlot < 0)
			{
				UIHandler.alertMessage("无法装备该物品！");
				return false;
			}
			else
			{
				// After a pet reply the player's icons are left alone; the pet sprite was already
				// refreshed above.
				if(ctrlType!=2){
					player.updateAndRefreshIcon();
				}
				
				player.checkHP();
				
				
				UIHandler.updateWorldPlayerInfoUI();
				UIHandler.updateWorldIconPoint();
				return true;
			}
		}
	}
	/**
	 * 丢弃装备
	 */
	public static final boolean doDelEquipAction(Player player,Item equipeItem)
	{
		// Refuses without a player, while in shop mode, for a null or locked item, and for any
		// item in an equip position; an equipped pet gets its own message. Anything but 1 from the
		// confirmation cancels. The local bag entry is removed only after the send or the blocking
		// request.
		if(player==null)
		{
			return false;
		}
		else if(player.isShopMode())
		{
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return false;
		}
		
		
		if (equipeItem == null)
			return false;
		if(equipeItem.isNotOperate()){
			UIHandler.alertMessage("摊位物品不能丢弃");
			return false;
		}
		short equipeItemSlot = equipeItem.slotPos;
		
		if (PlayerBag.isValidEquipPos(equipeItemSlot))
		{
			if(equipeItem.isPetType()){
				UIHandler.alertMessage("逐出师门", "出战徒弟不能放生！");
			}else{
				UIHandler.alertMessage("丢弃装备", "已装备物品不能丢弃,请先卸下装备！");
			}
			return false;
		}
		
		int suc=-1;
		
		if(equipeItem.isPetType()){
			suc= UIHandler.waitForTwiceSureUI("温馨提示", Utilities.manageString("您确定要将%U逐出师门吗?",equipeItem.getNameInfo()), 3);
		}else{
			suc=UIHandler.waitForTwiceSureUI("温馨提示", Utilities.manageString("您确定要丢弃%U吗?",equipeItem.getNameInfo()), 3);
		}
		if(suc != 1)
			return false;
		
		byte ctrlType=0;
		
		// With status bit 8 the drop uses request type 20 and blocks for the reply. Otherwise it
		// is queued with addSyncMessage, and the item is removed locally without waiting.
		if(player.isStatusBit(8)){
			ctrlType=20;
		}
		Message msg;
		msg = MsgHandler.createPlayerBagMessage(ctrlType, (byte)4, equipeItem,(short) -1);
		if(ctrlType==0)
		{
			MsgHandler.addSyncMessage(msg);
		}
		else
		{
			if (!MsgHandler.waitForRequest(msg))
				return false;
		}
		
		
		
		player.bag.removeItem(equipeItemSlot);
		
		player.checkHP();
		
		return true;
	}
	public static boolean doUnEquipAction(Player player,Item equipItem)
	{
		return doUnEquipAction(player, equipItem, null);
	}
	/**
	 * 卸下装备
	 */
	public static boolean doUnEquipAction(Player player,Item equipItem, MyPet pet)
	{
		// Mirrors doEquipAction: type 17 for equipment and 3 for a pet, with syncType 2 while UI
		// 21 is open. After the reply, bag.unequipItem picks the free bag slot, and a negative
		// slot alerts that the bag may be full.
		if(player==null)
		{
			return false;
		}
		else if(player.isShopMode())
		{
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return false;
		}
		
		PlayerBag bag=(PlayerBag)player.bag;
		if(bag==null)return false;
		if(equipItem==null)return false;
		if(equipItem.isNotOperate())return false;
		byte ctrlType=17;
		if(equipItem.isPetType()){
			ctrlType=3;
		}
		byte syncType=0;
		UIListener ls=null;
		UIHandler ui=UIHandler.getUIByType(21);
		if(ui!=null){
			syncType=2;
			ls=ui.getListener();
		}
		Message unequipMsg = MsgHandler.createPlayerBagMessage(ctrlType, (byte)2,(byte)-1, equipItem, (short) -1,syncType);

		if (!MsgHandler.waitForRequest(unequipMsg))
			return false;
		
		unequipMsg=MsgHandler.getReceiveMsg();
		if(unequipMsg==null)return false;
		// The reply's first byte chooses the branch. Type 3 skips a short and drops the player's
		// pet, and type 17 carries attributes and skills.
		ctrlType=unequipMsg.getByte();
		
		
		switch(ctrlType){
		case 3:
			unequipMsg.getShort();
			player.setPet(null);
			if(pet!=null){
				equipItem.reqLv = pet.getLevel();
			}
			break;
		case 17:
			player.fromBytesByAttr(unequipMsg,ls);
			player.fromSkillData(unequipMsg);
			PlayerInfoUIAction.initBaseData(ui, (Player)player, false);
			break;
	}
		int bagSlot = bag.unequipItem(equipItem);
		if(bagSlot < 0)
		{
			UIHandler.errorMessage("无法卸下该装备，请检查背包空间是否足够！");
			return false;
		}
		else
		{
			// A pet's petItem is pointed at the bag entry in the slot the item moved to.
			if(ctrlType==3&&pet!=null){
				pet.petItem=((PlayerBag)player.bag).getItem(bagSlot);
			}
			if(ctrlType!=3){
				player.updateAndRefreshIcon();
			}
			
			player.checkHP();
			
			UIHandler.updateWorldPlayerInfoUI();
			UIHandler.updateWorldIconPoint();
			return true;
		}
	}
	/**
	 * 对物品使用属性鉴定书
	 */
	public static boolean doItemIdentify_1(UIHandler oParentUI,Player player,Item item,UIHandler oUpdateUI)
	{
		// Requires a player outside shop mode, a bag, and an identifiable item that is neither
		// equipped nor locked. It blocks on the identify request, then reads the result type from
		// the reply.
		if(player==null)
		{
			return false;
		}
		else if(player.isShopMode())
		{
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return false;
		}
		
		PlayerBag bag=(PlayerBag)player.bag;
		if(bag==null)return false;
		if(item==null)return false;
		if(!item.isIdentifyItem())return false;
		
		if(item.isEquited())
		{
			UIHandler.alertMessage("解除装备后才可进行鉴定!");
			return false;
		}

		
		if(item.isNotOperate()){
			UIHandler.alertMessage("该物品无法操作！");
			return false;
		}
		short idx=item.slotPos;
		
		Message msg = MsgHandler.createPlayerBagMessage((byte)5, (byte)5, item, (short) -1);
		
		 if (!MsgHandler.waitForRequest(msg))
			return false;
		
		Message receiveMsg = MsgHandler.getReceiveMsg();
		if (receiveMsg == null)
			return false;
		int type=receiveMsg.getByte();
		String checkTip="";
		String askTip="";
		Item oNewItem=null;
		byte isDraw=0;
		// Type 5 carries isDraw, the scrolls consumed and the result. isDraw 1 reads a whole new
		// item, isDraw 2 applies the new powers to the original item, and any other value only
		// builds the replace question with a comparison.
		switch(type){
			case 5:
				isDraw=receiveMsg.getByte();
				byte scrollItemNum=receiveMsg.getByte();
				if (scrollItemNum != 0)
				{
					// A non-zero count removes that many scrolls from the given slot. The int
					// after the slot is read and discarded to reach the next field.
					short slot=receiveMsg.getShort();
					receiveMsg.getInt();
					bag.removeBagItemByPos(slot, scrollItemNum);
				}
				int leaveNum=bag.getIdentifyScrollNum();
				checkTip += Utilities.manageString("剩余卷轴%U个", ""+leaveNum) + "\n";
				if(isDraw==1){
					oNewItem=Item.fromBytes(receiveMsg);
					// the prompt text is built but not shown here
					Utilities.manageString("%U\n%U/cff0000确认要替换属性吗？/p\n(继续鉴定不会替换原有属性)",new String[]{oNewItem.getNameInfo(false),oNewItem.getDesc(player)});
				}else if(isDraw==2){
					receiveMsg.getShort();
					receiveMsg.getInt();
					oNewItem =(Item)item.clone();
					Item.fromIdentifyPowerBytes(oNewItem, receiveMsg);
					askTip = PowerString.makeColorString("鉴定结果", 16777215) + "\n"
					+ Item.getEquipCompareDesc(oNewItem, item,(byte)1);
					oNewItem.setItemPowerDataTo(item);
				}else{
					receiveMsg.getShort();
					receiveMsg.getInt();
					oNewItem =(Item)item.clone();
					Item.fromIdentifyPowerBytes(oNewItem, receiveMsg);
					askTip =Utilities.manageString("%U/cff0000确认要替换属性吗？/p\n(继续鉴定不会替换原有属性)", Item.getEquipCompareDesc(oNewItem, item,(byte)1));
				}
				break;
		}
		UIHandler.updateWorldPlayerInfoUI();
		UITool.doRefreshEquipPopUI();
		UIHandler.updateIdentifyMessageUI(oParentUI,item,player,oUpdateUI,oNewItem,isDraw,checkTip+askTip);
		return true;
	}
	
	public static boolean doItemStart(UIHandler oParentUI,Player player,Item item,UIHandler oUpdateUI,boolean secondMsg){
		// Requires a player outside shop mode, a bag, and an item that can be upgraded and is
		// neither equipped nor locked. With no upgrade scroll left it opens jump-buy type 11
		// instead of sending anything.
		if(player==null)
		{
			return false;
		}
		else if(player.isShopMode())
		{
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return false;
		}
		
		PlayerBag bag=(PlayerBag)player.bag;
		if(bag==null)return false;
		if(item==null)return false;
		if(!item.isCanStart(item))return false;
		
		if(item.isEquited())
		{
			UIHandler.alertMessage("解除装备后才可进行升星!");
			return false;
		}

		
		if(item.isNotOperate()){
			UIHandler.alertMessage("该物品无法操作！");
			return false;
		}
		short idx=item.slotPos;
		// With secondMsg set, the method goes on only when the confirmation returns 1; the dialog
		// is shown for bound items.
		if(secondMsg){
			int askNum=2;
			if(item.isBinded()){
				askNum=UIHandler.waitForTwiceSureUI("温馨提示", Item.getEquipStartCompareDesc(item, item,(byte)3), 20);
			}
			
			if(askNum!=1){
				return false;
			}
		}
		int leaveNum=bag.getStartScrollNum();
		if(leaveNum==0){
			UIHandler.createJumpBuyItemUI((short)11);
			return false;
		}
		String checkTip="";
		Message msg = MsgHandler.createItemStartUplevel(idx);
		
		 if (!MsgHandler.waitForRequest(msg))
			return false;

		Message receiveMsg = MsgHandler.getReceiveMsg();
		if (receiveMsg == null)
			return false;
		
		try {
			byte scrollItemNum = receiveMsg.getByte();
			if (scrollItemNum != 0)
			{
				short slot=receiveMsg.getShort();
				receiveMsg.getInt();
				bag.removeBagItemByPos(slot, scrollItemNum);
			}
			checkTip += Utilities.manageString("剩余卷轴%U个", ""+bag.getStartScrollNum()) + "\n";
			// The reply is applied to a clone, so the old and new items can be compared before the
			// clone replaces the item in its bag slot.
			Item creItem=(Item) item.clone();
			Item.fromBytes(creItem, receiveMsg);
			boolean isStartSuc=receiveMsg.getBoolean();
			if(!isStartSuc){
				checkTip += "您的装备升星失败!";
			}
			String askTip="";
			askTip = Item.getEquipStartCompareDesc(creItem, item,(byte)3);
			((PlayerBag)player.bag).setItem(creItem, item.slotPos);
			
			if (oParentUI!=null) {
				oParentUI.notifyLayerAction(50);
			}
			UIHandler.updateWorldPlayerInfoUI();
			UITool.doRefreshEquipPopUI();
			UIHandler.updatestartMessageUI(oParentUI,item,player,oUpdateUI,creItem,isStartSuc,askTip+checkTip);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * 对物品使用属性鉴定书，
	 */
	public static void doItemIdentify_2(UIHandler parentUI,Player player,Item oldItem,Item newItem,byte iswork,UIHandler updateUI)
	{
		// Sends the decision (iswork) for the identify result on oldItem and blocks. With iswork
		// 1, newItem replaces oldItem in the bag and the parent UI is told through action 50. The
		// result view is always refreshed with draw mode 2.
		if(player==null)return;
		if(oldItem==null)return;
		if(newItem==null)return;
		Message msg = MsgHandler.createIdentifyAsk(iswork, oldItem.slotPos,oldItem.id,true);
		if (!MsgHandler.waitForRequest(msg))return;
		String askTip="";
		askTip =  PowerString.makeColorString("鉴定结果", 16777215) + "\n" + Item.getEquipCompareDesc(newItem, oldItem,(byte)1);
		if(iswork==1){
			((PlayerBag)player.bag).setItem(newItem, oldItem.slotPos);
			if (parentUI!=null) {
				parentUI.notifyLayerAction(50);
			}
		}else{
			newItem.setItemPowerDataTo(oldItem);
		}
		UIHandler.updateIdentifyMessageUI(parentUI,oldItem,player,updateUI,newItem,2,askTip);
	}

	public static boolean doWorldUseSkill(Player player,Item item){
		// Checks a skill book against the owner's current skill level. Example: at level 3 with a
		// book adding 2 and a cap of 4, 5 exceeds the cap, so the text warns that the skill stops
		// at 4. At level 4 the book is refused at once. The target skill is then fetched from the
		// server to describe it.
		if(player==null||item==null)
			return false;
		if(!item.isSkillBook())return false;
		boolean isPass=false;
		
			
			int skillID=item.power1;
			int addLevel=item.powerValue1;
			short limitType=item.power2;
			int limitValue=item.powerValue2;
			int level=player.getSkillLevelByID(skillID);
			
			if(level + addLevel > limitValue)
			{
				isPass =true;
			}
			if( level >= limitValue)
			{
				UIHandler.alertMessage("你的武功已经达到最高级,不需要继续学习。");
				return false;
			}
			
			Message msg = MsgHandler.createGetSkillInfo(skillID, level + addLevel,player.getJob());
			if (!MsgHandler.waitForRequest(msg))
				return false;
			msg = MsgHandler.getReceiveMsg();
			if (msg == null)
				return false;
			Skill destSkill = Skill.fromShopBytes(msg);
			if(destSkill == null)return false;

			// Money and skill points are zeroed before getDesc builds the description text.
			destSkill.money1 = 0;
			destSkill.money2 =0;
			destSkill.money3 = 0;
			destSkill.sp = 0;
			String typeName="";
			if(player.getType()==4){
				typeName="徒弟";
			}
			String askTip = "";
			if (isPass)
			{
				askTip +=
						Utilities.manageString("%U(武功)的最高等级为%U级，目前你的%U等级为%U级，学习后将只能提升至%U级",
								new String[]
								{
									destSkill.name,
									""+limitValue,
											typeName,
											""+level,
									""+limitValue
								}
							)
						+"，";
			}
			else
			{
				askTip+=	Utilities.manageString("学习后%U将提至%U级",
								new String[]{destSkill.name,""+destSkill.level})
				+"，";
			}
			askTip+="是否继续？\n";
			askTip += "\n" +
			destSkill.getDesc(player, true);
	
			// Returns true only when the player confirms with 1; learning itself happens in
			// doWorldUseItemAction.
			boolean success=UIHandler.waitForTwiceSureUI("温馨提示", askTip.toString(), 6) == 1;
		return success;
	}
	
	public static boolean doWorldUseItemAction(Player player,Item item,boolean sucessAlert){
		return doWorldUseItemAction(player, item, sucessAlert, null, null);
	}


	// ---- merged from GameWorld.6.java ----
/*** 用于游戏的世界逻辑等方面的实现. */


	/***
	 * 在世界中使用背包道具，在这里完成所有操作。
	 * subItem、myPet 为被作用的物品和徒弟，可为空。
	 */
	public static boolean doWorldUseItemAction(Player player, Item item, boolean isSucessSuspend, Item subItem,
			MyPet myPet) {
		// Validates the player, shop mode, bag, and lock state, then reads the item again by slot.
		// Requirements and usePower use that bag entry, while the type checks below use the passed
		// item. The request type picks either a fire-and-forget send or a blocking request whose
		// reply is parsed by type. The method ends by applying the item locally and optionally
		// alerting.
		if (player == null) {
			return false;
		}
		if (player.isShopMode()) {
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return false;
		}
		PlayerBag bag = player.bag;
		if (bag == null) {
			return false;
		}

		if (item == null) {
			return false;
		}
		if (item.isNotOperate()) {
			UIHandler.alertMessage("该物品无法操作！");
			return false;
		}
		short slotPos = item.slotPos;
		Item actItem = bag.getBagItemBySlotPos(slotPos);
		if (actItem == null) {
			return false;
		}
		StringBuffer sb = new StringBuffer();
		// 是否满足使用要求
		if (!Item.isValidEquipRequire(player, actItem, sb)) {
			UIHandler.alertMessage(sb.toString());
			return false;
		}
		sb = new StringBuffer();
		// 是否可以在世界中使用
		if (!actItem.isCanUse(2)) {
			UIHandler.alertMessage("不能在世界中使用！");
			return false;
		}
		// 请求类型，0表示无需等待服务器结果
		byte opType = 0;
		// The first matching item kind sets the request type. A skill book must also pass
		// doWorldUseSkill for its owner, the pet when one is given. Items of no listed kind keep 0
		// and are sent without waiting.
		if (item.isPetEgg()) {
			opType = 1;
		} else if (item.isWorldBuffItem()) {
			opType = 22;
		} else if (item.isSkillBook()) {
			Player playerOwner = player;
			if (myPet != null) {
				playerOwner = myPet;
			}
			// 检查能否学习该技能书
			if (!doWorldUseSkill(playerOwner, item)) {
				return false;
			}
			opType = 19;
		} else if (item.isChestItem()) {
			opType = 4;
		} else if (item.isCountryBook()) {
			opType = 8;
		} else if (item.isOpenStoreItem()) {// 领取摊位道具
			opType = 10;
		} else if (item.isPetAgeItem()) {
			opType = 14;
		} else if (item.isPetResetItem()) {
			opType = 13;
		} else if (item.isPetExpItem()) {
			opType = 12;
		} else if (item.isPetEnergyItem()) {
			if (myPet == null) {
				myPet = (MyPet) player.getPet();
			}
			if (myPet != null && myPet.energy == myPet.maxEnergy) {
				UIHandler.alertMessage("徒弟精力值已满，无需使用！");
				return false;
			}
			opType = 18;
		} else if (item.isPlayerExpItem()) {
			opType = 11;
		} else if (item.isRepairItem()) {
			opType = 15;
		} else if (item.isTitleItem()) {
			opType = 16;
		} else if (item.isArmyItem()) {
			opType = 21;
		} else if (GameCanvas.gStage == 73 || GameCanvas.gStage == 77 || GameCanvas.gStage == 75 || item.isTimeItem()) {
			opType = 20;
		}
		// 被作用物品的格子位置，-1表示未指定
		short affectedSlotPos = (short) -1;
		// 被作用类型，指定了被作用物品时为-1
		byte affectedType = 0;
		// A given subItem sets the affected slot, and affectedType becomes -1.
		if (subItem != null) {
			affectedSlotPos = subItem.slotPos;
			affectedType = -1;
		}
		// Items only a pet can use fall back to the pet in bag slot 1, and fail with an alert when
		// no pet is equipped.
		if (item.isOnlyPetCanUse() && affectedSlotPos == -1) {
			subItem = player.bag.getItem(1);
			myPet = (MyPet) player.getPet();
			if (subItem == null || myPet == null) {
				UIHandler.alertMessage("你还没有选择出战的徒弟!");
				return false;
			}
			affectedSlotPos = subItem.slotPos;
		}
		// 重置徒弟前二次确认
		if (myPet != null && myPet.getLevel() > 1 && item.isPetResetItem()) {
			// Resetting a pet above level 1 asks first; anything but 1 cancels before a request is
			// sent.
			int t = UIHandler.waitForTwiceSureUI("道具提示",
					Utilities.manageString(
							"您的徒弟等级为%U级,该道具会使您的/cff0000宠物变为1级/p,您确定要使用该道具吗?",
							(int) myPet.getLevel() + ""),
					3);
			if (t != 1) {
				return false;
			}
		}

		int treisureBoxGold = 0;
		String shiTuName = "";
		Message msg_gw = MsgHandler.createPlayerBagMessage(opType, (byte) 3, affectedType, item,
				affectedSlotPos);
		// Type 0: the request is queued, one unit is removed locally at once, and no reply is
		// parsed. A removal that does not return 1 ends the method with false.
		if (opType == 0) { // 无需等待结果的道具，直接发送并扣除道具
			MsgHandler.addSyncMessage(msg_gw);
			int result = bag.removeBagItemByPos(slotPos, 1);
			if (result != 1) {
				return false;
			}
		} else {
			// 等待结果返回
			if (!MsgHandler.waitForRequest(msg_gw)) {
				return false;
			}
			Message resultMsg = MsgHandler.getReceiveMsg();
			if (resultMsg == null) {
				return false;
			}

			// Army items (type 21) are not removed here; the reply decides, and case 21 removes
			// one unit only on success.
			int result = 1;
			if (opType != 21) // 军队道具按服务器结果决定是否扣除
			{
				result = bag.removeBagItemByPos(slotPos, 1);
			}

			if (result != 1) {
				return false;
			}
			// 通讯成功且本地扣除正常执行
			UIHandler petInfoUI = UIHandler.getUIByType(63);
			// The reply's first byte chooses how the rest of the reply is read. Types the switch
			// does not list read nothing more.
			opType = resultMsg.getByte();
			switch (opType) {
			case 1:
			case 4: {
				// Eggs and chests: an optional removal from another stack, then the items gained,
				// whose text goes into sb. An egg then tries doQuickEquipPet.
				byte byDeleItem = resultMsg.getByte();
				if (byDeleItem != 0)
				{
					short pos = resultMsg.getShort();
					resultMsg.getInt();
					bag.removeBagItemByPos(pos, byDeleItem);
				}
				MsgHandler.processAddItemMsg(resultMsg, 2);
				sb.append(resultMsg.getMsgInfo());

				if (opType == 1) {
					GameWorld.doQuickEquipPet(player);
				}
			}
				break;
			case 8: // 增加国家贡献度
				// A country book adds a fixed 100 to the local country honour value.
				player.countryHonor += 100;
				break;
			// 领取摊位道具
			case 10:
				player.numStroe = resultMsg.getByte();
				break;
			case 11: {
				MsgHandler.processUpLevelMsg(resultMsg, player, sb);
			}
				break;
			// 徒弟经验道具
			case 12: {
				MsgHandler.parsePetReward(resultMsg, myPet, sb);
				Item.fromBytes(subItem, resultMsg);
				if (petInfoUI != null) {
					PlayerInfoUIAction.updateDataToPetMerInfoUI(petInfoUI, myPet, 6301,
							true);
					petInfoUI.getUIObject().setFlagStatusBit(false, 16);
				}
			}
				break;
			case 13: { // 徒弟重置
				// 重置了，要重置徒弟资质
				Item.fromBytes(subItem, resultMsg); // 更新被作用的徒弟物品
				// The old values are saved before fromBytesDetail overwrites them, for the
				// before-and-after text.
				int oldSexInt = myPet.inti;
				int oldSexStrgrow = myPet.strgrow;
				int oldSexCongrow = myPet.congrow;
				int oldSexdDexgrow = myPet.dexgrow;

				MyPet.fromBytesDetail(resultMsg, myPet);
				if (petInfoUI != null) {
					petInfoUI.getUIObject().setFlagStatusBit(false, 16);
					PlayerInfoUIAction.initBaseData(petInfoUI, myPet, true);
					PlayerInfoUIAction.updateDataToPetMerInfoUI(petInfoUI, myPet, 6301,
							true);
				}
				// 同时关闭弹出的菜单界面
				UIHandler menuUI = UIHandler.getUIByType(3);
				if (menuUI != null) {
					menuUI.close();
				}

				// 显示剩余数量及重置前后的资质对比
				String remainNumText = Utilities.manageString("剩余%U个", item.name + item.quantity) + "\n";
				remainNumText += "悟性:" + MyPet.getPetStartString(oldSexInt) + " --> "
						+ MyPet.getPetStartString(myPet.inti) + "\n";
				// Growth values are multiplied by 10 and reduced by 1 before getPetStartString, so
				// strgrow 3 is shown with index 29, while inti is passed as it is.
				remainNumText += "攻击成长:" + MyPet.getPetStartString(oldSexStrgrow * 10 - 1) + " --> "
						+ MyPet.getPetStartString(myPet.strgrow * 10 - 1) + "\n";
				remainNumText += "体质成长:" + MyPet.getPetStartString(oldSexCongrow * 10 - 1) + " --> "
						+ MyPet.getPetStartString(myPet.congrow * 10 - 1) + "\n";
				remainNumText += "敏捷成长:" + MyPet.getPetStartString(oldSexdDexgrow * 10 - 1) + " --> "
						+ MyPet.getPetStartString(myPet.dexgrow * 10 - 1);

				Vector answer = new Vector<>();
				Vector eventList = new Vector<>();
				// The continue entry carries the remaining quantity as its event value, and the
				// back entry carries -1.
				if (item.quantity > 0) {
					Tool.addChoiceMenu(answer, "继续使用" + item.name, eventList, item.quantity);
				}
				Tool.addChoiceMenu(answer, "返回", eventList, -1);
				UIObject petMeinShow = UIObject.getUIObj(UIHandler.createAreaMessageWin(remainNumText,
						Tool.getStringArrayByVector(answer), eventList, UIAction.getUIActionInstance(), (byte) 62,
						petInfoUI)); // 记录道具和徒弟，供继续使用时取用
				petMeinShow.setItem(item);
				petMeinShow.setMyPet(myPet);
			}
				break;
			case 14:
				if (myPet != null) {
					// The reply carries the remaining age in milliseconds, stored as an absolute
					// expiry time from now.
					myPet.ageTime = resultMsg.getLong() + System.currentTimeMillis();
				}
				if (petInfoUI != null) {
					PlayerInfoUIAction.updateDataToPetMerInfoUI(petInfoUI, myPet, 6301,
							true);
				}
				break;
			case 15:
				// repairEquip with false repairs locally and returns the amount shown in the later
				// alert.
				treisureBoxGold = PlayerBag.repairEquip(myPlayer, (short) -1, false);
				break;
			case 16:
				shiTuName = resultMsg.getString();
				break;
			case 18: {
				UIHandler.alertMessage("使用成功,徒弟精力增加");
				// The pet's energy is overwritten with the server's value rather than increased
				// locally.
				myPet.energy = resultMsg.getShort(); // 用于获得精力值
				if (petInfoUI != null) {
					PlayerInfoUIAction.updateDataToPetMerInfoUI(petInfoUI, myPet, 6301,
							true);
				}
			}
				break;
			case 19: {
				Skill.processUseSkillBook(resultMsg, affectedType, player, myPet, sb, petInfoUI);
			}
				break;
			case 22: {
				int playerHp = resultMsg.getInt();
				int playerHpMax = resultMsg.getInt();
				if (myPlayer != null) {
					myPlayer.hp = playerHp;
					myPlayer.hpMax = playerHpMax;
				}
			}
				break;
			case 21: {
				// Only the army reply decides removal; its text always goes into sb.
				boolean result2 = resultMsg.getBoolean();// 获得结果
				String msgText = resultMsg.getString();
				sb.append(msgText);
				if (result2) { // 成功才去除
					bag.removeBagItemByPos(slotPos, 1);
				}
			}
				break;
			default:
				break;
			}
		}

		// 本地生效道具效果
		actItem.usePower(player);
		// 使用成功提示
		if (isSucessSuspend) {
			// Eggs, skill books and army items show the text collected in sb. Chests, repair
			// items, country books and title items show their own messages, and any other item
			// shows its power text, or its info when the power text is empty.
			if (item.isPetEgg() == false && !item.isSkillBook() && !item.isArmyItem()) {
				if (item.isChestItem()) {
					String msgStr = sb.toString();
					if(Tool.isNullText(msgStr))
						msgStr = "真倒霉，箱子里什么都没有！/f01";
					UIHandler.alertMessage("开启宝箱获得", msgStr, 6, true);
				} else if (item.isRepairItem()) {
					UIHandler.alertMessage("修理装备", Utilities.manageString("身上所有装备修理成功,节省%U",
							treisureBoxGold + Model.getMoneyText(10)));
				} else if (item.isCountryBook()) {
					UIHandler.alertMessage("使用成功", "您的国家指令书 +1。个人贡献度 +100");
				} else if (item.isTitleItem()) {
					UIHandler.alertMessage("使用成功", Utilities.manageString("获取新称号/c068500%U/p", shiTuName));
				} else {
					// an item of no power (a disciple's 重生石, 属性重置) says its text, as doItemProps_3 shows it
					UIHandler.alertMessage("使用成功", Tool.isNullText(actItem.getPowerDesc()) ? actItem.getInfo()
							: actItem.getPowerDesc(), true);
				}
			} else {
				UIHandler.alertMessage(sb.toString());
			}
		}
		player.checkHP();
		UIHandler.updateWorldPlayerInfoUI();

		return true;
	}

	// 宝石镶嵌：列出背包中可镶嵌到该物品的宝石
	public static void doItemAttach_1_1(final Player player, final Item attachItem, UIHandler parentUI, String infoStr) {
		// Lists the gems in the bag that fit attachItem. With none, it opens jump-buy type 15 for
		// equipment that Define.isNewEquip accepts, and alerts otherwise. It then opens gem-choice
		// window 53 with attachItem stored as its obj.
		if (player == null) {
			return;
		}
		if (player.isShopMode()) {
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return;
		}
		// 取出背包中可镶嵌到该物品的宝石
		PlayerBag bag = player.bag;
		if (bag == null) {
			return;
		}

		Vector attachGemItemList = bag.getAttachGemItemList(attachItem);
		if (attachGemItemList == null || attachGemItemList.size() <= 0) {
			if (Define.isNewEquip(attachItem.reqLv)) {
				UIHandler.createJumpBuyItemUI((short) 15);
			} else {
				UIHandler.alertMessage("您背包中不存在可以镶嵌该物品的宝石！");
			}
			return;
		}

		// 弹出宝石选择框
		UIHandler ui = UIHandler.createAreaMessageWin(null, null, attachGemItemList, UIAction.getUIActionInstance(),
				(byte) 53, parentUI);
		if (ui != null) {
			ui.setObj(attachItem);
		}
		UIHandler.updateAttachMessageUI(ui, player, infoStr);// 更新信息
		// 刷新装备弹出界面
		UITool.doRefreshEquipPopUI();
	}

	// 宝石镶嵌：显示已镶嵌信息，选择全部拆除或继续镶嵌
	public static void doItemAttach_1_2(Player player, Item item, UIHandler parentUI, String infoStr) {
		// Shows the item's attach info, plus infoStr when given. When every attach hole is filled,
		// the second button is passed as null, so only removal is offered. A result of 1 removes
		// all gems through doItemAttach_4, and 2 attaches more through doItemAttach_3.
		if (player == null) {
			return;
		}
		if (player.isShopMode()) {
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return;
		}

		String title = item.getAttackInfo(item);

		if (infoStr != null) {
			title += "\n" + infoStr;
		}
		// 镶嵌已满时不再提供继续镶嵌
		boolean bEnableSureOk;
		if (item.attachDone >= item.attachCount) {
			bEnableSureOk = true;
		} else {
			bEnableSureOk = false;
		}
		int attachResult = UIHandler.waitForTwiceSureUI("宝石镶嵌", title, "全部拆除", bEnableSureOk ? null : "继续镶嵌",
				6);
		if (attachResult == 1) {
			doItemAttach_4(myPlayer, item, parentUI);
		} else if (attachResult == 2) {
			doItemAttach_3(myPlayer, item, parentUI);
		}
	}

	// 将选中的宝石镶嵌到物品上，成功信息写入info
	public static boolean doItemAttach_2(Player player, Item item, Item attachItem, StringBuffer info) {
		// Requires a player, a bag, both items, an item that can take gems and is not locked. It
		// sends a blocking attach request naming the gem's slot, with affect type 2 while UI 21 is
		// open, and writes the success text into info when info is given.
		if (player == null) {
			return false;
		}
		PlayerBag bag = player.bag;
		if (bag == null) {
			return false;
		}

		if (item == null || attachItem == null) {
			return false;
		}

		if (!item.isCanAttach()) { // 当前物品无法镶嵌宝石
			return false;
		}

		if (item.isNotOperate()) {
			UIHandler.alertMessage("该物品无法操作！");
			return false;
		}
		short attachItemPos = attachItem.slotPos; // 要镶嵌目标宝石的索引

		byte opType = 6;
		byte affectType = 0;
		UIListener listener = null;
		UIHandler playerAttrUI = UIHandler.getUIByType(21);
		if (playerAttrUI != null) {
			affectType = 2;
			listener = playerAttrUI.getListener();
		}

		Message msg = MsgHandler.createPlayerBagMessage((byte) 6, opType,
				(byte) -1, item, attachItemPos, affectType);

		if (!MsgHandler.waitForRequest(msg)) {
			return false;
		}

		Message resultMsg = MsgHandler.getReceiveMsg();
		if (resultMsg == null) {
			return false;
		}

		short attachItemNum = 0;
		int serverResponse = resultMsg.getByte();
		switch (serverResponse) {
		case 6: {
			// 镶嵌某个物品的宝石信息
			attachItemNum = resultMsg.getShort();
			// Reply type 6 carries the new attach count, power and value on the item, then an
			// optional gem removal and the player's attributes.
			item.attachDone = resultMsg.getByte();
			item.attachPower = Tool.byte2short(resultMsg.getByte());
			item.attachValue = resultMsg.getShort();
			// 操作宝石包信息
			byte byDeleItem = resultMsg.getByte();
			if (byDeleItem != 0) {
				short pos = resultMsg.getShort();
				resultMsg.getInt();
				bag.removeBagItemByPos(pos, byDeleItem);
			}
			// 更新玩家属性
			player.fromBytesByAttr(resultMsg, listener);
		}
			break;
		default:
			break;
		}
		// The count's colour grade: above 6 uses grade 3, 4 to 6 grade 4, and 3 or fewer grade 2.
		int attachPos = item.attachDone;
		int gradeColor = Define.getGradeColor(2);
		if (attachPos > 6) {
			gradeColor = Define.getGradeColor(3);
		} else if (attachPos > 3) {
			gradeColor = Define.getGradeColor(4);
		}

		if (info != null) {
			String prop = null;
			// The property word for the attach power. A power not listed leaves prop null in the
			// text.
			switch (item.attachPower) {
			case 1:
				prop = "攻击";
				break;
			case 3:
				prop = "体质";
				break;
			case 5:
				prop = "敏捷";
				break;
			case 25:
				prop = "命中";
				break;
			case 26:
				prop = "回避";
				break;
			case 27:
				prop = "致命";
				break;
			case 30:
				prop = "抵抗";
				break;
			case 31:
				prop = "免伤";
				break;
			case 32:
				prop = "格挡";
				break;
			case 34:
				prop = "反击";
				break;
			case 35:
				prop = "吸血";
				break;
			default:
				break;
			}
			info.append(Utilities.manageString("恭喜，您成功镶嵌了第%U颗宝石！\n这次的镶嵌使%U增加/cff0000%U/p!",
					new String[] { PowerString.makeColorString(attachPos + "", gradeColor), prop,
							(int) attachItemNum + "" }));
		}

		// 判断是否需要更新世界形象
		int icon1 = player.getIcon1();
		int icon2 = player.getIcon2();
		int icon3 = player.getIcon3();
		// Icons are compared before and after updateIcon, and the world sprite is refreshed only
		// when one of them changed.
		player.updateIcon();
		if (player.getIcon1() != icon1 || player.getIcon2() != icon2 || player.getIcon3() != icon3) {
			player.refreshWorldSprite();
		}

		player.checkHP();
		// 刷新世界相关信息
		UIHandler.updateWorldPlayerInfoUI();
		if (playerAttrUI != null) {
			playerAttrUI.notifyLayerAction(84);
		}
		return true;
	}


	// ---- merged from GameWorld.7.java ----
/**
 * 
 * 游戏世界类，游戏主体类。
 *
 */

	
	
	/**
	 * 镶嵌背包中第一颗可用宝石，没有宝石时跳转购买
	 * @param player
	 * @param attachItem
	 * @param parentUI
	 */
	public static void doItemAttach_3(Player player, Item attachItem, UIHandler parentUI) {
		// Attaches the first matching gem in the bag. Without one, equipment that
		// Define.isNewEquip accepts opens jump-buy with a stone type chosen by the item's attach
		// power; other items get an alert. A null parentUI ends the method at once.
		if (player == null || parentUI == null) {
			return;
		}

		PlayerBag bag = player.bag;
		if (bag == null) {
			return;
		}

		Vector itemList = bag.getAttachGemItemList(attachItem);
		if (itemList == null || itemList.size() <= 0) {
			if (Define.isNewEquip(attachItem.reqLv)) {
				short stoneType;
				// Attach power 1 gives stone type 12, 3 gives 13, 5 gives 14, and any other power
				// gives 15.
				switch (attachItem.attachPower) {
					case 1 :
						stoneType = 12;
					break;
					case 3 :
						stoneType = 13;
					break;
					case 5 :
						stoneType = 14;
					break;
					default:
						stoneType = 15;
				}
				UIHandler.createJumpBuyItemUI(stoneType);
			}
			else {
				String alert = "您背包中不存在可以镶嵌该物品的宝石！";
				UIHandler.alertMessage(alert);
			}
			return;
		}

		Item gemItem = (Item)itemList.elementAt(0);
		StringBuffer sb = new StringBuffer();
		boolean isSuccess = doItemAttach_2(myPlayer, attachItem, gemItem, sb);
		if (isSuccess) {
			// After a success it refreshes the popup and stops when no gems fit; otherwise it
			// reopens the gem list with the success text.
			Vector itemList2 = bag.getAttachGemItemList(attachItem);
			if (itemList2 == null || itemList2.size() <= 0) {
				UITool.doRefreshEquipPopUI();
				return;
			}
			doItemAttach_1_1(player, attachItem, parentUI, sb.toString());
		}
	}

	public static void doItemAttach_4(Player player, Item attachItem, UIHandler parentUI) {
		// Asks for confirmation through doConfirmRemoveAllStones, which itself sends request
		// 12023. It then sends request 12022 with the item's slot and the attribute type, 2 while
		// UI 21 is open.
		if (player == null || parentUI == null) {
			return;
		}

		PlayerBag bag = player.bag;
		if (bag == null) {
			return;
		}


		//询问用户是否确定拆除所有镶嵌在该装备上的宝石
		if(!doConfirmRemoveAllStones(attachItem)) return;

		byte playerAttType = 0;
		UIListener listener = null;
		UIHandler playerUI = UIHandler.getUIByType(21);
		if (playerUI != null) {
			playerAttType = 2;
			listener = playerUI.getListener();
		}

		Message msg = new Message(12022);
		msg.putShort(attachItem.slotPos);
		msg.putByte(playerAttType);
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg != null) {

				player.fromBytesByAttr(msg, listener);
				
				// After the attributes, a byte count of returned gems follows; each gem's slot and
				// quantity are sent as ints and narrowed to short. A gem that fails to parse or
				// add is skipped silently.
				byte size = msg.getByte();
				Item item = null;
				for (int i = 0; i < size; i++) {
					item = new Item();
					try {
						Item.fromBytesAtts2(item, msg);
						item.slotPos = (short)msg.getInt();
						item.quantity = (short)msg.getInt();
						myPlayer.bag.addItem(item);		
					} catch (Exception e) {					
					}
				}
				
				// The item's attach state is zeroed locally after the reply.
				attachItem.attachDone = 0;
				attachItem.attachPower = 0;
				attachItem.attachValue = 0;

				UITool.doRefreshEquipPopUI();

				UIHandler.updateWorldPlayerInfoUI();
				if (playerUI != null) {
					playerUI.notifyLayerAction(84);
					
				}

				return;	
			}
		}
	}

	/**
	 * 询问用户是否确定拆除所有镶嵌在该装备上的宝石
	 * 
	 * @param attachItem
	 * @return 用户确认拆除时为 true
	 */
	public static boolean doConfirmRemoveAllStones(Item attachItem) {
		// Fetches the item's gems with request 12023 and groups them by id. For example, gems with
		// ids A, A and B give A X 2, B X 1. It returns true only when the player confirms with 1;
		// a failed request returns false without asking.
		Message inlayMsg = new Message(12023);
		inlayMsg.putShort(attachItem.slotPos);
		
		if (!MsgHandler.waitForRequest(inlayMsg)) {
			return false;
		}
		
		inlayMsg = MsgHandler.getReceiveMsg();
		if (inlayMsg == null) {
			return false;
		}
		
		byte stoneSize = inlayMsg.getByte();
		Vector stones = new Vector();
		for (int i = 0; i < stoneSize; i++) {
			Item item = new Item();
			try {
				Item.fromBytesAtts2(item, inlayMsg);
				// A gem whose id is already listed raises that entry's quantity; a new id starts
				// at 1.
				if (stones.size() != 0) {
					boolean addSucc = false;
					for (int j = 0; j < stones.size(); j++) {
						Item stone = (Item) stones.elementAt(j);
						if (stone.id == item.id) {
							stone.quantity++;
							addSucc = true;
						}
					}
					if (!addSucc) {
						item.quantity = 1;
						stones.addElement(item);
					}
				} else {
					item.quantity = 1;
					stones.addElement(item);
				}			
			} catch (Exception e) {
			}
		}
		
		String askStr = null;
		// With no gem parsed, the question names the attach power description instead of a gem
		// list.
		if (stones == null || stones.size() == 0) {
			askStr = Utilities.manageString("即将拆除镶嵌在%U上的所有宝石/c068500(%U)/p！\n是否确认拆除？", new String[] {
					attachItem.getNameInfo(), Define.getPowerDesc(attachItem.attachPower,attachItem.attachValue) });
		} else {
			String stonesStr = "";
			for (int i = 0; i < stones.size(); i++) {
				Item stone = (Item) stones.elementAt(i);
				stonesStr += stone.name + " X " + stone.quantity + ", ";
			}
			// Removes the trailing separator left by the loop.
			if (stonesStr.length() != 0) {
				stonesStr = stonesStr.substring(0,
						stonesStr.length() - ", ".length());
			}
			askStr = Utilities.manageString(
					"即将拆除镶嵌在%U上的所有宝石/c068500(%U)/p！\n拆除后宝石将返还并自动绑定。\n是否确认拆除？", new String[] {
							attachItem.getNameInfo(),
							stonesStr });
		}
		
		int ret = UIHandler.waitForTwiceSureUI("拆除宝石", askStr,
				6);

		return ret == 1;
	}

	/**
	 * 对出战徒弟使用道具
	 *
	 * @param player
	 * @param subType
	 * @param useItem
	 * @param usePet
	 * @param parentUI
	 */
	public static void doItemProps_1(Player player, byte subType, Item useItem, MyPet usePet, UIHandler parentUI) {
		// The pet must be the player's current pet, and the player must not be running a stall.
		// With no usable item, subtype 64 opens jump-buy 9, subtype 65 opens jump-buy 10, and any
		// other subtype only alerts. The window stores the pet and item in its UIObject for
		// doItemProps_2.
		if (player == null || usePet == null) {
			return;
		}
		if (player.getPet() != usePet) {
			UIHandler.alertMessage("未出战徒弟无法操作道具！");
			return;
		}

		if (player.isShopMode()) {
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return;
		}

		PlayerBag bag = player.bag;
		if (bag == null) {
			UIHandler.alertMessage("你的背包为空！");
			return;
		}

		Vector itemList = bag.getCanUsePetItemList(subType);
		if (itemList == null || itemList.size() == 0) {
			if (subType == 64) {
				UIHandler.createJumpBuyItemUI((short) 9);
			} else if (subType == 65){
				UIHandler.createJumpBuyItemUI((short) 10);
			} else {
				UIHandler.alertMessage("背包无可用道具！");
			}
			return;
		}

		UIHandler uiHandler = UIHandler.createAreaMessageWin(null, null, null, UIAction.getUIActionInstance(), subType, parentUI);
		if (uiHandler != null) {
			uiHandler.setSubType(subType);
			uiHandler.setParent(parentUI);

			UIObject uiObj = UIObject.getUIObj(uiHandler);
			uiObj.setMyPet(usePet);
			uiObj.setItem(useItem);
		}
		doItemProps_3(uiHandler, player, true);
	}

	public static void doItemProps_2(UIHandler uiHandler, Item choiceItem) {
		// Uses the chosen item on the pet stored in the window. The success alert appears only for
		// the last unit, or always for chests and skill books, so stacks can be used repeatedly
		// without an alert each time. After a success the window's list is rebuilt.
		boolean isShowSucess = true;
		if (uiHandler == null) return;

		UIObject uiObj = uiHandler.getUIObject();
		if (uiObj == null) return;

		isShowSucess = choiceItem.quantity == 1;
		if (choiceItem.isChestItem() || choiceItem.isSkillBook()) {
			isShowSucess = true;
		}

		if (doWorldUseItemAction(myPlayer, choiceItem, isShowSucess, uiObj.getItem(), uiObj.getMyPet())) {
			doItemProps_3(uiHandler, myPlayer);
		}
	}

	public static void doItemProps_3(UIHandler uiHandler, Player player) {
		doItemProps_3(uiHandler, player, false);
	}

	public static void doItemProps_3(UIHandler uiHandler, Player player, boolean isInit) {
		// Rebuilds the usable-item list with a null entry appended as the back entry. The info
		// text follows the focused entry: null shows a no-item text, and a skill book shows its
		// info rather than its power text.
		if (player == null) {
			return;
		}

		PlayerBag bag = player.bag;
		if (bag == null) {
			return;
		}

		Vector itemList = bag.getCanUsePetItemList(uiHandler.getSubType());
		if (itemList == null || itemList.size() <= 0) {
			itemList = new Vector();
		}
		itemList.addElement(null);

		String[] menu = getItemNameInfo(itemList, false);
		String info = null;
		UIHandler.updateAreaMessageWindowInfo(uiHandler, info, menu, itemList, false);

		GWindow window = (GWindow)uiHandler.getGWidgetByEventType(302);
		Item selectItem = null;
		if (window != null) {
			selectItem = (Item)itemList.elementAt(window.focusIndex);
		}

		if (selectItem != null) {
			if (!selectItem.isSkillBook()) {
				info = selectItem.getPowerDesc();
			}
			if (Tool.isNullText(info)) {
				info = selectItem.getInfo() + "\n";
			}
			info = selectItem.getNameInfo() + "\n" + info;
			// After a use (not at init), a stack with more than one unit left shows the remaining
			// count.
			if (selectItem.quantity > 1 && !isInit) {
				String alertText = Utilities.manageString("/cff0000已使用(剩%U)/p", "" + (int)selectItem.quantity);
				UIHandler.updateAreaMessageTextAreaInfo(uiHandler, alertText, false);
				info += alertText;
			}
		} else {
			info = "背包无可用物品！";
		}
		UIHandler.updateAreaMessageTextAreaInfo(uiHandler, info, false);
	}

	/**
	 * 绑定物品
	 *
	 * @param player
	 * @param item
	 * @return
	 */
	public static boolean doWorldItemBind(Player player, Item item) {
		// Refuses null or locked items and asks first. Only after the blocking request succeeds is
		// the item marked bound locally, and the bind powers above 0 are listed in the alert.
		if (player == null) {
			return false;
		}

		PlayerBag bag = player.bag;
		if (bag == null || item == null) {
			return false;
		}

		if (item.isNotOperate()) {
			UIHandler.alertMessage("该物品无法操作！");
			return false;
		}

		int askResult = UIHandler.waitForTwiceSureUI("温馨提示",
			Utilities.manageString("是否绑定物品%U？", item.getNameInfo()), 3);
		if (askResult != 1) {
			return false;
		}

		Message sendMsg = MsgHandler.createPlayerBagMessage((byte)7, (byte)7, item, (short)-1);
		if (!MsgHandler.waitForRequest(sendMsg)) {
			return false;
		}
		item.setBinded();

		StringBuffer sb = new StringBuffer();
		sb.append(Utilities.manageString("%U已成功绑定！", item.getNameInfo()));
		sb.append("\n");
		sb.append("获得绑定属性：");
		sb.append("\n");
		if (item.bindPower1 > 0) {
			sb.append(PowerString.makeColorString(
				Define.getPowerDesc(item.bindPower1, item.bindPowerValue1), 2082882) + "\n");
		}
		if (item.bindPower2 > 0) {
			sb.append(PowerString.makeColorString(
				Define.getPowerDesc(item.bindPower2, item.bindPowerValue2), 2082882));
		}
		UIHandler.alertMessage("温馨提示", sb.toString(), 6, (byte)-1, true, true);
		return true;
	}

	/**
	 * 请求仓库物品列表
	 *
	 * @param player
	 * @return
	 */
	public static boolean doStorageListAction(Player player) {
		// Clears the local storage before asking, so a failed request leaves storage empty. The
		// reply is a byte count followed by that many items.
		if (player == null || player.bag == null) {
			return false;
		}

		player.bag.clearStorageItem();
		Message msg = MsgHandler.createStorageListMsg();
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg != null) {
				byte size = msg.getByte();
				Vector itemList = new Vector();
				for (int i = 0; i < size; i++) {
					Item item = Item.fromBytes(msg);
					itemList.addElement(item);
				}
				player.bag.initBagItem(itemList);
				return true;
			}
		}
		return false;
	}

	/**
	 * 仓库存取操作
	 *
	 * @param player
	 * @param item
	 * @param opeType 0:取出 1:存入
	 * @return
	 */
	public static boolean doStorageOpeAction(Player player, Item item, int opeType) {
		// Refuses locked items and any opeType other than 0 or 1. The local bag moves the item
		// only after the request succeeds and a reply exists.
		if (player == null || player.bag == null || item == null) {
			return false;
		}

		if (item.isNotOperate()) {
			UIHandler.alertMessage("该物品无法操作！");
			return false;
		}

		if (opeType != 0 && opeType != 1) {
			return false;
		}

		Message msg = MsgHandler.createStorageOperateMsg(opeType, item.slotPos);
		if (!MsgHandler.waitForRequest(msg) || MsgHandler.getReceiveMsg() == null) {
			return false;
		}

		switch (opeType) {
			case 0:
				player.bag.getItemByStorage(item);
				break;
			case 1:
				player.bag.putItemByStorage(item);
				break;
			default:
				break;
		}
		return true;
	}

	public static void handleBattleEnd() {
		// After a battle, lets the bag check its equipped timed items.
		if (myPlayer != null) {
			PlayerBag bag = myPlayer.bag;
			if (bag != null) {
				bag.checkEquipTimeItem();
			}
		}
	}

	/**
	 * Returns true when this method handles the shopID, and false otherwise, which makes
	 * doBrowseShop fall through to the soldier or item shop.
	 */
	private static boolean doSpecialShop(short shopID, NPC npc) {

		// Checks run in order and the first match handles the shop. Shop 10002 opens the country
		// status when the player has a country and the creation form otherwise. Ids 10030 to 10040
		// enter the attack-city map, and 21000 to 21999 run as menu buttons.
		if (Define.isIntensifyShop(shopID)) {
			GameWorld.shopID = shopID;
			UIHandler.createCombinUI(
				(byte) 1);
		} else if (Define.isComposeShop(shopID)) {
			GameWorld.shopID = shopID;
			UIHandler.createCombinUI(
				(byte) 0);
		} else if (Define.getTypeBySkillShopID(shopID) != Define.SKILL_TYPE_OTHER) {
			UIHandler.createShopSkillUI(shopID);
		} else if (shopID == 10028) {
			CityFight.doOpenCityFightUI();
		} else if (shopID == 10027) {
			UIHandler.createHeroRank(
				(byte) 0);
		} else if (shopID == 10029) {
			UIHandler.createHeroRank(
				(byte) 2);
		} else if (shopID == 10026) {
			UIHandler.createBlessUI(null);
		} else if (shopID == 10025) {
			UIHandler.createAchieveManageUI();
		} else if (shopID == 10021) {
			GameWorld.shopID = shopID;
			tempInt = npc.getId();
			UIHandler.createChallengeUI();
		} else if (shopID == 10022) {
			GameWorld.shopID = shopID;
			UIHandler.createAreanUI();
		} else if (shopID == 10023) {
			UIHandler.createAreanSortUI((byte)0);
		} else if (shopID >= 10030 && shopID <= 10040) {
			AttackCity.doEnterBigMap(shopID);
		} else if (shopID == 10020) {
			UIHandler.createStallListUI();
		} else if (shopID == 10002 && Country.getMyCountry() != null) {
			UIHandler.createCountryStatusUI(Country.getMyCountry());
		} else if (shopID == 10003) {
			UIHandler.createCountryMissionListUI(npc);
		} else if (shopID == 10002) { //建立国家
			GameForm gameForm = GameForm.createCountryNameForm("创建国家", "");
			Message formMsg = GameForm.waitForGameForm(gameForm);
			if (formMsg == null) {
				return true;
			}
			String countryName = formMsg.getString();
			Country.doCreateCountry(countryName);
		} else if (shopID == 10001) {//修理装备
			doRepairEquip();
		} else if (shopID == 10007) {//领取码
			GameForm.createSpecialCodeForm("领取码");
		} else if (shopID == 10004) {//设为复活点
			Message msg = MsgHandler.createSetRebornMapMsg(getCurMapID());
			MsgHandler.waitForRequest(msg);
		} else if (shopID == 10006) {
			Mission.doOffLineList(npc);
		} else if (shopID == 10008) {//仓库
			UIHandler.createStorageUI(
				(byte) 0 ,myPlayer);
 		}  else if (shopID == 10009) {//仓库
			UIHandler.createStorageUI(
				(byte) 1,myPlayer);
		} else if (shopID == 10010) {//仓库
			UIHandler.createStorageUI(
					(byte) 2,myPlayer);
		} else if (shopID == 10017) {//合伙申请
			doPartnerApply();
		} else if (shopID == 10018) { //合伙解除
			doPartnerDel();
		}else if ( shopID == 10902){//塔的战斗窗口
			UIHandler.createTowerBattleUI();
		} else if (shopID == 10903) {
			doTradePlatSSOLink();
		} else if (shopID == 10041) {//装备分解
			UIHandler.createResolveUI();
		} else if (shopID >= 21000 && shopID <= 21999) {
			UIAction.doMenuButton(null, shopID, null);
		} else {
			return false;
		}
		return true;
	}
	
	public static void doBrowseShop(short shopID, NPC npc) {
		// Special shops come first. The soldier and integral shops set shopID before opening, and
		// every other id falls to openShopItem.
		if (doSpecialShop(shopID, npc) ) { 
			
		} else if (Define.isSoldierShop(shopID)) {
			GameWorld.shopID = shopID;
			UIHandler.createMercenaryListUI(
				(byte) 0);
		} else if (Define.isIntegralShop(shopID)) {
			GameWorld.shopID = shopID;
			Vector shopList = doGetIntegralShopList();
			if (shopList != null) {
				UIHandler.createShopItemUI(shopList, null, (byte) 0);
			}
		} else {
			openShopItem(shopID);
		}
	}

	public final static void openShopItem(short shopID) {
		// Shop 2 is parsed with the shop-2 flag and opened with subtype 2; every other shop uses
		// subtype 0. A null list leaves shopID unchanged and opens nothing.
		Vector shopList = getShopItemList(shopID);
		if (shopList == null) return;
		GameWorld.shopID = shopID;
		doItemGetSuit(shopList);
		byte subType = (shopID == 2) ? (byte)2 : (byte)0;
		UIHandler.createShopItemUI(shopList, null, subType);
	}

	public static Vector getShopItemList(short shopID) {
		// The count byte is read unsigned, so 200 stays 200. A count of 0 returns null just like a
		// failed request.
		Vector shopList = null;
		Message msg = MsgHandler.createItemShopListMsg(shopID);
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg == null) {
				return null;
			}
			int size = msg.getByte() & 0xFF;
			if (size > 0) {
				shopList = new Vector();
				for (int i = 0; i < size; i++) {
					ShopItem shopItem = ShopItem.fromBytesShopItem(msg, shopID == 2);
					shopList.addElement(shopItem);
				}
			}
		}
		return shopList;
	}

	public static Vector getPetLearnSkillListForPlayer(MyPet pet, UIHandler uiHandler) {
		// Sends the pet id as one byte in request 14005. The reply starts with a byte result,
		// negative for an error string, then a byte saved in tempInt, then the skills. The list is
		// also kept in tempList.
		Vector skillList = null;
		
		if (pet == null || uiHandler == null) return skillList;

		UIObject uiObj = uiHandler.getUIObject();
		if (uiObj == null) return skillList;
		
		Message msg = new Message(14005);
		msg.putByte((byte)pet.getId());

		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg == null) return skillList;
			
			byte result = msg.getByte();
			if (result < 0) {
				UIHandler.errorMessage(msg.getString());
				return skillList;
			}
			tempInt = msg.getByte();
			byte size = msg.getByte();
			
			skillList = new Vector();
			for (int i = 0; i < size; i++) {
				Skill skill = Skill.fromBytes(msg);
				skill.sp = msg.getShort();
				skill.reqJob = msg.getByte();
				skill.reqLevel = msg.getByte();
				skill.maxLevel = msg.getByte();
				skillList.addElement(skill);
			}
			tempList = skillList;
		}
		return skillList;
	}

	public static Vector getShopSkillList(int shopID) {
		// Reads and skips a short, then a count. A negative count means an error string follows,
		// and zero alerts and returns null. A byte saved in tempInt comes before the skills, and
		// the list is also kept in tempList.
		Vector skillList = null;
		Message msg = MsgHandler.createBrowseSkillShop((short) shopID);
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg == null) {
				return null;
			}
			msg.getShort();
			byte num = msg.getByte();
			if (num < 0) {
				UIHandler.errorMessage(msg.getString());
				return null;
			} else if(num == 0) {
				UIHandler.alertMessage("武功所没有武功可以学习");
				return null;
			}
			
			tempInt = msg.getByte();
			
			skillList = new Vector();
			for (int i = 0; i < num; i++) {
				Skill skill = Skill.fromShopBytes(msg);
				skill.maxLevel = msg.getByte();
				skillList.addElement(skill);
			}
			tempList = skillList;
		}
		return skillList;
	}


	public static void doItemGetSuit(Vector itemList) {

		if (itemList == null || itemList.size() <= 0) {
			return;
		}
		Item item = null;
		int setID = -1;
		Hashtable reqSetHash = new Hashtable();
		for (int i = 0; i < itemList.size(); i++) {
			item = (Item) itemList.elementAt(i);
			if (item == null) {
				continue;
			}
			setID = item.getItemSetID();
			if (setID > 0 && getSuit(setID) == null) {
				reqSetHash.put(new Integer(setID), new Integer(setID));
			}
		}
		if (reqSetHash.size() > 0) {
			byte[] reqIDList = new byte[reqSetHash.size()];
			{
				int i = 0;
				for (Enumeration enumeration = reqSetHash.elements(); enumeration
						.hasMoreElements();) {
					reqIDList[i++] = ((Integer) enumeration.nextElement())
							.byteValue();
				}
			}
			Message msg = MsgHandler.createGetSuitInfoMsg(reqIDList);
			MsgHandler.addSyncMessage(msg);
			MsgHandler.nextSyncTime = 0;
		}
	}

	// ---- merged from GameWorld.8.java ----
	// 临时注册用户名

	// 游客使用全局变量


	// set the player whom the world belongs to

	public static void doLogOutMsg(byte reason, boolean isSend) {
		// With isSend, reason 1 blocks on the logout request and returns without the local steps,
		// and reason 3 blocks and continues. Locally, 3 and 5 close every UI, the socket, and
		// change to stage 5. Reasons 1 (when not sent) and 4 go back to the player list.
		if (isSend) {
			Message sendMsg = MsgHandler.createPlayerLoginOutMsg(reason);
			switch (reason) {
			case 1:
				MsgHandler.waitForRequest(sendMsg);
				return;
			case 3:
				MsgHandler.waitForRequest(sendMsg);
				break;
			}
		}
		switch (reason) {
		case 3:
		case 5:
			UIHandler.closeAllUI();
			MsgHandler.closeSocketConnection();
			changeStage(5);
			return;
		case 1:
		case 4:
			UIAction.doPlayerListUIMsg();
			break;
		}
	}

	public static boolean doSpecialCode(String code) {
		// Returns true when any reply arrives; the mail flag only decides whether the prize alert
		// is shown.
		boolean result = false;
		Message msg = MsgHandler.createSpecialCodeMsg(code);
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg != null) {
				boolean isHaveMail = msg.getBoolean();
				if (isHaveMail) {
					UIHandler.alertMessage("操作成功，请到邮箱领取奖励！");
				}
				result = true;
			}
		}
		return result;
	}

	public static void doRepairEquip() {
		// Slot -1 asks for every equipped item. The cost comes from repairEquip with true. After
		// the player confirms and the request succeeds, money type 10 is set from the reply and
		// the local repair runs with false.
		if (myPlayer != null) {
			// -1 repairs every equipped item
			short repaitPos = -1;
			int ask = UIHandler.waitForTwiceSureUI("修理装备", Utilities.manageString(
					"修理所有身上装备需要/cff0000%U/p,确认要修理吗？",
					new StringBuilder(String.valueOf(PlayerBag.repairEquip(myPlayer, repaitPos, true))).append(Model.getMoneyText(10)).toString()));
			if (ask == 1) {
				Message msg = new Message(12019);
				msg.putShort(repaitPos);
				if (MsgHandler.waitForRequest(msg)) {
					msg = MsgHandler.getReceiveMsg();
					if (msg != null) {
						// The reply holds the player's new amount of money type 10, not the cost.
						int money = msg.getInt();
						myPlayer.setMoneyByType(10, money);
						PlayerBag.repairEquip(myPlayer, repaitPos, false);
						UIHandler.updateWorldIconPoint();
						UIHandler.alertMessage("身上装备全部修理成功!");
					}
				}
			}
		}
	}

	public static boolean doRefurseBag(UIHandler uiHandler) {
		// Returns true whenever a player exists, whether the refresh failed or the player is
		// running a stall; without a player it returns false.
		boolean result = false;
		if (myPlayer != null) {
			if (myPlayer.isShopMode()) {
				UIHandler.alertMessage("摆摊中不能整理背包");
				result = true;
			} else {
				Message sendMsg = MsgHandler.createBagRefreshMsg();
				if (!MsgHandler.waitForRequest(sendMsg)) {
					result = true;
				} else {
					UIHandler.updatePlayerEquipUI(uiHandler, false);
					result = true;
				}
			}
		}
		return result;
	}

	public static boolean doStallUpItem(Item item) {
		// Refuses bound items, a stall already holding 24 entries, and a player in a team. The
		// price form starts from the item's price, or 1. The reply gives a money type, a price
		// string and a count.
		boolean result = true;
		if (item == null) {
			result = false;
		} else if (item.isBinded()) {
			UIHandler.alertMessage("绑定物品无法上架！");
			result = false;
		} else if ((shopList != null) && (shopList.size() >= 24)) {
			UIHandler.alertMessage("摆摊上架物品已满!");
			result = false;
		} else if (myPlayer.isInTeam()) {
			UIHandler.alertMessage("组队状态下无法摆摊！");
			result = false;
		} else {
			GameForm gameForm = GameForm.createPlayerShopSellForm(item.price > 0 ? (int) item.price : 1, item.quantity);
			Message inputMsg = GameForm.waitForGameForm(gameForm);
			if (inputMsg == null) {
				result = false;
			} else {
				int moneyAtt = inputMsg.getInt();

				int price;
				try {
					price = Integer.parseInt(inputMsg.getString());
					if (price <= 0) {
						UIHandler.alertMessage("价格不能小于零！");
						return false;
					}
				} catch (Exception e) {
					UIHandler.alertMessage("价格输入有误！");
					return false;
				}

				int num = inputMsg.getInt();

				// A count above the stack is cut to the stack size; for example 9 of a stack of 5
				// lists 5.
				if (num > item.quantity) {
					num = item.quantity;
				}
				if (shopList == null) {
					shopList = new Vector();
				}
				ShopItem shopItem = new ShopItem();
				item.setItemDataTo(shopItem);

				shopItem.quantity = (short) num;
				// Money type 8 sets money1 and 10 sets money3; any other type leaves the price at
				// 0.
				if (moneyAtt == 8) {
					shopItem.money1 = price;
				} else if (moneyAtt == 10) {
					shopItem.money3 = price;
				}
				shopList.addElement(shopItem);

				item.setSelling(true);
			}
		}
		return result;
	}

	public static boolean doStallDownItem(Item item) {
		// Removes the item from shopList by identity and clears the selling mark on the bag item
		// in the same slot. Returns true for any non-null item.
		boolean result = false;
		if (item != null) {
			if (shopList != null) {
				shopList.removeElement(item);
			}

			if ((myPlayer != null) && (myPlayer.bag != null)) {
				Item bagItem = myPlayer.bag.getItem(item.slotPos);
				if (bagItem != null) {
					bagItem.setSelling(false);
				}
			}
			result = true;
		}
		return result;
	}

	public static boolean doStallChangePrice(Item item) {
		// Only ShopItem entries can be repriced. All three prices are zeroed, then money type 8, 9
		// or 10 sets money1, money2 or money3.
		boolean result;
		if (item == null) {
			result = false;
		} else if (!(item instanceof ShopItem)) {
			result = false;
		} else {
			GameForm gameForm = GameForm.createPlayerShopPriceForm(((ShopItem) item).getMoneyIconIndex() + 0, ((ShopItem) item)
					.getPrice());
			Message inputMsg = GameForm.waitForGameForm(gameForm);
			if (inputMsg == null) {
				result = false;
			} else {
				int moneyAtt = inputMsg.getInt();
				int price = inputMsg.getInt();

				((ShopItem) item).money1 = 0;
				((ShopItem) item).money2 = 0;
				((ShopItem) item).money3 = 0;

				switch (moneyAtt) {
				case 8:
					((ShopItem) item).money1 = price;
					break;
				case 9:
					((ShopItem) item).money2 = price;
					break;
				case 10:
					((ShopItem) item).money3 = price;
				}
				result = true;
			}
		}
		return result;
	}

	public static boolean doStallStart(UIHandler uiHandler) {
		// Needs a player outside shop mode, a bag and a non-empty shopList. After the name form
		// and a successful request, shop mode is set and each listed item's bag entry is locked by
		// slot.
		boolean result = false;
		Player myPlayer = GameWorld.myPlayer;
		if ((myPlayer != null) && (!myPlayer.isShopMode())) {
			PlayerBag bag = myPlayer.bag;
			if (bag != null) {
				Vector itemList = shopList;
				if ((itemList != null) && (!itemList.isEmpty())) {
					GameForm gameForm = GameForm.createPlayerShopNameForm(Utilities.manageString("%U的摊位", myPlayer.getName()));

					Message inputMsg = GameForm.waitForGameForm(gameForm);
					if (inputMsg != null) {
						String shopName = inputMsg.getString();
						Message sendMsg = MsgHandler.createPlayerShopStartMsg(shopName, itemList);
						if ((sendMsg != null) && (MsgHandler.waitForRequest(sendMsg))) {
							myPlayer.setShopMode(true);
							myPlayer.shopName = shopName;
							for (int i = 0; i < itemList.size(); i++) {
								Item shopItem = (Item) itemList.elementAt(i);
								if (shopItem != null) {
									Item item = bag.getItem(shopItem.slotPos);
									if (item != null) {
										item.setShopLocked(true);
									}
								}
							}
							UIHandler.alertMessage("开始摆摊", "摆摊已经开始，别人可以从您的摊位购买到您上架的商品！");

							UIHandler.updateWorldIconPoint();

							if (uiHandler != null) {
								uiHandler.notifyLayerAction(63);
							}
							return true;
						}
					}
				} else {
					UIHandler.alertMessage("开始摆摊", "请先选择物品摆摊！");
				}
			}
		}

		return result;
	}

	public static boolean doStallEnd(UIHandler uiHandler) {
		// Only tells the UI through action 63 after the request succeeds; shop mode is not cleared
		// in this method.
		Message sendMsg = MsgHandler.createPlayerShopEndMsg();
		boolean result;
		if (!MsgHandler.waitForRequest(sendMsg)) {
			result = false;
		} else {
			if (uiHandler != null) {
				uiHandler.notifyLayerAction(63);
			}
			result = true;
		}
		return result;
	}

	public static boolean doStallRecord() {
		// Needs a non-null local player. An empty record text is replaced with a not-sold-yet
		// message.
		boolean result = false;
		Player myPlayer = GameWorld.myPlayer;
		if (!myPlayer.isShopMode()) {
			UIHandler.alertMessage("你不是处于摆摊状态");
		} else {
			Message msg = MsgHandler.createPlayerShopRecordMsg();
			if (MsgHandler.waitForRequest(msg)) {
				msg = MsgHandler.getReceiveMsg();
				if (msg != null) {
					String content = MsgHandler.showPlayerShopRecordMsg(msg);
					if (Tool.isNullText(content)) {
						content = "你的摆摊物品还没有售出过!";
					}
					UIHandler.alertMessage("销售记录", content, 20, true);
					result = true;
				}
			}
		}
		return result;
	}

	public static Object[] doGetStallList(UIHandler uiHandler, int pageSize, int pageNum) {
		// Sends the UIObject's intValue2 with the page size and number. On success it returns the
		// list of stall owners as Models and the total count as an Integer; otherwise it returns
		// null.
		Object[] objects = null;
		if (uiHandler != null) {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj != null) {
				int intValue = uiObj.intValue2;
				Message msg = MsgHandler.createStallListMsg(intValue, pageSize, pageNum);
				if (MsgHandler.waitForRequest(msg)) {
					msg = MsgHandler.getReceiveMsg();
					if (msg != null) {
						byte result = msg.getByte();
						if (result >= 0) {
							int allSize = msg.getInt();
							byte size = msg.getByte();
							Vector playerList = new Vector();
							for (int i = 0; i < size; i++) {
								Model model = new Model((byte) 3);

								model.setName(msg.getString());

								model.setId(msg.getInt());
								model.setIcon1(msg.getInt());
								model.setIcon2(msg.getInt());
								model.setIcon3(msg.getInt());
								model.refreshWorldSprite();
								playerList.addElement(model);
							}
							return new Object[] { playerList, new Integer(allSize) };
						} else {
							UIHandler.errorMessage(msg.getString());
						}
					}
				}
			}
		}
		return objects;
	}

	public static boolean doGetStrallItemListMsg(Model model) {
		// Reads and skips the owner's name, then the items, each unlocked for display. A count of
		// 0 returns false with no alert.
		boolean result = false;
		if (model != null) {
			int modelID = model.getId();
			Message msg = MsgHandler.createPlayerShopItemListMsg(modelID);
			if (MsgHandler.waitForRequest(msg)) {
				msg = MsgHandler.getReceiveMsg();
				if (msg != null) {
					msg.getString();
					byte size = msg.getByte();
					if (size > 0) {
						Vector itemList = new Vector();
						for (int i = 0; i < size; i++) {
							ShopItem shopItem = ShopItem.fromBytesPlayerShopItem(msg);
							shopItem.setShopLocked(false);
							itemList.addElement(shopItem);
						}
						if ((itemList != null) && (itemList.size() > 0)) {
							doItemGetSuit(itemList);
							UIHandler.createShopItemUI(itemList, model, (byte) 1);
							return true;
						}
						UIHandler.alertMessage("没有摆摊物品了");
					}
				}
			}
		}
		return result;
	}

	public static boolean doStallBuy(Item item, UIHandler uiHandler) {
		// A stack above 1 asks for a count. For a ShopItem, each money type's cost is the count
		// times its price; for example 3 units at money1 50 need 150. The quantity is reduced
		// locally after the buy succeeds, and the entry is removed at 0.
		boolean result;
		if ((item == null) || (uiHandler == null)) {
			result = false;
		} else {
			int num = 1;
			if (item.quantity > 1) {
				GameForm gameForm = GameForm.createPlayerShopBuyForm(item.name, item.quantity);
				Message inputMsg = GameForm.waitForGameForm(gameForm);
				if (inputMsg == null) {
					return false;
				}
				num = inputMsg.getInt();
			}
			if (item instanceof ShopItem) {
				int localmoney1 = num * ((ShopItem) item).money1;
				int localmoney2 = num * ((ShopItem) item).money2;
				int localmoney3 = num * ((ShopItem) item).money3;
				if (!Model.checkEnoughMoney(localmoney1, localmoney2, localmoney3)) {
					return false;
				}
			}

			UIObject uiObj = (UIObject) uiHandler.getObj();
			if (uiObj == null) {
				result = false;
			} else {
				Vector itemList = uiObj.getPageObjList();
				Model model = uiObj.getModel();

				boolean isSuccess = ShopItem.doPlayerShopBuyMsg(model, item, num);
				if (!isSuccess) {
					result = false;
				} else {
					item.quantity = (short) (item.quantity - num);
					if (item.quantity <= 0) {
						itemList.removeElement(item);
					}
					UIHandler.alertMessage(Utilities.manageString("成功买进摆摊物品%U x %U", new String[] { item.getNameInfo(), new StringBuilder().append(num).toString() }));
					uiHandler.notifyLayerAction(108);
					result = true;
				}
			}
		}
		return result;
	}

	public static boolean doStallPetDetail(Item item, UIHandler uiHandler) {
		// Builds a temporary Player with the stall owner's id and a pet around the item, and opens
		// the pet view only when doPetInfoMsg succeeds.
		boolean result = false;
		if ((item != null) && (uiHandler != null)) {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj != null) {
				Model model = uiObj.getModel();
				if (model != null) {
					Player player = new Player();
					player.setId(model.getId());

					MyPet pet = new MyPet(player);
					pet.petItem = item;

					Object[] objArray = new Object[] { new Integer(model.getId()), new Short(item.slotPos) };

					if (MyPet.doPetInfoMsg(pet, 1, objArray)) {
						UIHandler.createPetInfoUI(pet, uiHandler, objArray, (byte) 3);
						result = true;
					}
				}
			}
		}
		return result;
	}


	public static void doVesionCheck() {
		// Opens the login connection only when it is not already open, then blocks on the version
		// check with flag 1.
		if ((!MsgHandler.isOpenLoginConn()) && (!MsgHandler.openLoginServer())) {
			UIHandler.alertMessage("连接失败，请稍候重试！");
		} else {
			Message msg = MsgHandler.createCheckEditionMsg((byte) 1);
			MsgHandler.waitForRequest(msg);
		}
	}

	public static void doTourist(int sex, int job, int style) {
		// Sequence: open the login server, version check, auto-create account, save the returned
		// credentials, session key and server, enter the first line of the returned area,
		// auto-create a character, and enter the game with its id. Each step runs only if the one
		// before succeeded.
		if (!MsgHandler.openLoginServer()) {
			UIHandler.alertMessage("连接失败，请稍候重试！");
		} else {
			Message msg = MsgHandler.createCheckEditionMsg((byte) 0);
			if (MsgHandler.waitForRequest(msg)) {
				msg = MsgHandler.createAutoCreatePlayer();
				if (MsgHandler.waitForRequest(msg)) {
					msg = MsgHandler.getReceiveMsg();
					if (msg != null) {
						username = msg.getString();
						password = msg.getString();
						tempUsername = username;
						tempPassword = password;

						GameWorld.ukey = msg.getLong();
						GameWorld.sessionID = msg.getInt();
						MsgHandler.PHOTO_IP = msg.getString();
						ServerInfo areaServer = ServerInfo.fromTouristBytes(msg);
						GameStore.saveSystem();
						if (UIAction.doPlayerListMsg(null, (ServerInfo) areaServer.lineList.elementAt(0), false)) {
							msg = MsgHandler.createAutoCreateActor(sex, job, style);
							if (MsgHandler.waitForRequest(msg)) {
								msg = MsgHandler.getReceiveMsg();
								if (msg != null) {
									int id = msg.getInt();
									ListPlayer listPlayer = new ListPlayer();
									listPlayer.setId(id);
									UIAction.doPlayerListEnterGame(listPlayer);
								}
							}
						}
					}
				}
			}
		}
	}

	public static void doLoginServer(byte loginType) {
		// Before the SDK login has succeeded, it reports a failed or unfinished init, or starts
		// UCGameManager.login, and returns. After that it opens the login server, checks the
		// version, optionally registers, logs in, saves the credentials, and loads the area list.
		if (!(UCGameManager.isLoginSuccess)) {
			// isInit: 2 = initialisation failed, 0 = still initialising
			if (UCGameManager.isInit == 2) {
				WorldMessage.addPromptMsg("初始化失败，请检查网络！");
			} else if (UCGameManager.isInit == 0) {
				WorldMessage.addPromptMsg("正在初始化，请稍候重试！");
			} else {
				UCGameManager.login();
			}
		} else if (!MsgHandler.openLoginServer()) {
			UIHandler.alertMessage("连接失败，请稍候重试！");
		} else {
			MsgHandler.loadingText = "连接服务器...";
			Message msg = MsgHandler.createCheckEditionMsg((byte) 0);
			if (MsgHandler.waitForRequest(msg)) {
				String userName = tempUsername;
				String password = tempPassword;
				String phoneNumber = tempPhoneNumber;
				// Registration saves the new credentials even if the login that follows fails.
				if (loginType == 1) {
					msg = MsgHandler.createUserRegisterMsg(userName, password, phoneNumber);
					if (!MsgHandler.waitForRequest(msg)) {
						return;
					}
					GameWorld.username = userName;
					GameWorld.password = password;
					GameWorld.phoneNumber = phoneNumber;
					GameStore.saveSystem();
				}
				MsgHandler.loadingText = "正在登陆...";
				msg = MsgHandler.createUserLoginMsg(tempUsername, tempPassword);
				if (MsgHandler.waitForRequest(msg)) {
					GameWorld.username = userName;
					GameWorld.password = password;
					GameWorld.phoneNumber = phoneNumber;
					GameStore.saveSystem();
					MsgHandler.loadingText = "加载区列表...";
					msg = MsgHandler.createAreaLineListMsg();
					if (MsgHandler.waitForRequest(msg)) {
						// With loginType 2, a successful entry to the last server returns here;
						// otherwise stage 6 is queued.
						if (loginType == 2) {
							boolean isSuccess = UIAction.doPlayerListMsg(null, ServerInfo.getLastServerInfo(), true);
							if (isSuccess) {
								return;
							}
						}

						changeStage(6);
					}
				}
			}
		}
	}

	public static void setModelSetting(Model model, int type, boolean flag) {
		// Sets the tab status bit. For types 8192, 262144, 524288 and 1048576 it also refreshes
		// the world icon points.
		if (model != null) {
			model.setTabStatus(flag, type);
			switch (type) {
			case 8192:
			case 262144:
			case 524288:
			case 1048576:
				UIHandler.updateWorldIconPoint();
			}
		}
	}

	public static void checkOneKeyMissionFinish(boolean isCheckAutoMove) {
		// Skipped for team members. With isCheckAutoMove, it is also skipped while the player
		// auto-moves. Among completed one-key missions not yet shown, one on the current map wins
		// at once; otherwise the last one found in the array is used.
		if ((myPlayer != null) && (!myPlayer.isMember()) && ((!isCheckAutoMove) || (!myPlayer.isAutoMove()))) {
			Mission[] missionList = myPlayer.missionList;
			if (missionList != null) {
				Mission oneKeyMission = null;
				for (int i = 0; i < missionList.length; i++) {
					Mission mission = missionList[i];
					if ((mission != null) && (mission.isOneKeyMission()) && (!mission.isOneKeyShow())
							&& (mission.isComplete(myPlayer))) {
						oneKeyMission = mission;
						if (mission.mapId == GameWorld.getCurMapID()) {
							break;
						}
					}
				}

				if (oneKeyMission != null) {
					oneKeyMission.setOneKeySHow();
					UIHandler.closeAllUI();
					if (!isCheckAutoMove) {
						myPlayer.clearAutoMoveList();
					}
					NPC.doMissionInfoView(myPlayer, oneKeyMission, null, (byte) 13);
				}
				return;
			}
		}
	}

	public static int[] getMoneyArrayValue(int[] moneyArray) {
		// Returns a three-slot array for money types 8, 9 and 10. For example, a pair of 9 and 300
		// gives [0, 300, 0]. An unknown type gives all zeros, and fewer than two elements give
		// null.
		return getMoneyArrayValue(moneyArray, 2147483647);
	}

	public static int[] getMoneyArrayValue(int[] moneyArray, int maxValue) {
		int[] needMoney;
		if ((moneyArray != null) && (moneyArray.length >= 2)) {
			needMoney = new int[3];
			switch (moneyArray[0]) {
			case 8:
				needMoney[0] = Tool.sumValue(needMoney[0], moneyArray[1], 0, maxValue);
				break;
			case 9:
				needMoney[1] = Tool.sumValue(needMoney[1], moneyArray[1], 0, maxValue);
				break;
			case 10:
				needMoney[2] = Tool.sumValue(needMoney[2], moneyArray[1], 0, maxValue);
			}
		} else {
			needMoney = null;
		}
		return needMoney;
	}

	// ---- merged from GameWorld.9.java ----






    /**
     * 检查是否有后台事件
     */
    public static boolean isNewPlayerEvent() {
        // True when the list exists and is not empty, counting entries of every type.
        return playerEventList != null && !playerEventList.isEmpty();
    }
    /**
     * 是否有需要显示的新的事件
     */
    public static boolean isShowPlayerEvent() {
        // Entries whose byte0 is 100 do not count as events to show.
        boolean result = false;
        if(isNewPlayerEvent()) {
            for(int i = 0; i < playerEventList.size(); i++) {
                ObjectData playerEvent = (ObjectData)playerEventList.elementAt(i);
                if(playerEvent != null && playerEvent.byte0 != 100) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
    /**
     * 添加后台事件列表
     */
    public static void addPlayerEvent(ObjectData playerEvent) {
        // Keeps at most 20 entries by dropping the one at index 19 until fewer remain, then puts
        // the new event at the front.
        if(playerEvent != null) {
            if(playerEventList == null) {
                playerEventList = new Vector();
            }
            while(playerEventList.size() >= 20) {
                playerEventList.removeElementAt(20 - 1);
            }
            playerEventList.insertElementAt(playerEvent, 0);
            UIHandler.updateWorldIconPoint();
        }
    }
    /**
     * 刷新后台事件
     */
    public static void refreshPlayerEvent() {
        // 移除旧的游客提示
        GameWorld.removePlayerEvent(-1);
        // 添加修改游客提示
        if(doModifyTourist(false, true)) {
            // The tourist reminder is rebuilt with event id -1 and an expiry one day from now, in
            // milliseconds.
            ObjectData playerEvent = ObjectData.fromPlayerEventBytes(-1, 0, (byte)101, System.currentTimeMillis() + 24 * 60 * 60 * 1000, "游客(推荐)", "修改账号信息", "", "");
            GameWorld.addPlayerEvent(playerEvent);
        }
        // Walks backwards so that removals do not skip entries.
        for(int i = playerEventList.size() - 1; i >= 0; i--) {
            ObjectData playerEvent = (ObjectData)playerEventList.elementAt(i);
            if(playerEvent == null) {
                playerEventList.removeElementAt(i);
            } else if(System.currentTimeMillis() > playerEvent.long0) {
                playerEventList.removeElement(playerEvent);
            } else {
                // Entries of type 1 to 3 refer to a model by int1 and are dropped once getModel no
                // longer finds it.
                byte type = playerEvent.byte0;
                // 关联的模型已不存在
                if((type == 1 || type == 2 || type == 3) && GameWorld.getModel(playerEvent.int1) == null) {
                    playerEventList.removeElement(playerEvent);
                }
            }
        }
    }
    /**
     * 移除后台事件列表
     */
    public static void removePlayerEvent(int eventID) {
        // Removes only the first entry whose int0 matches.
        for(int i = 0; playerEventList != null && i < playerEventList.size(); i++) {
            ObjectData playerEvent = (ObjectData)playerEventList.elementAt(i);
            if(playerEvent != null && playerEvent.int0 == eventID) {
                playerEventList.removeElement(playerEvent);
                break;
            }
        }
    }

    public static void doRelationFlyAction(Model model) {
        // A partner is reached with doPartnerFly. For anyone else, a relation-fly request is sent
        // with the extra wait arguments 90 and 180. The reply is a short slot: negative means an
        // error string; otherwise one item is consumed, every UI closes, and type 1 sets the grid
        // position or type 2 processes a data block.
        if(model != null) {
            Player myPlayer = GameWorld.myPlayer;
            if(myPlayer != null && myPlayer.bag != null) {
                if(myPlayer.partnerId == model.getId()) {
                    doPartnerFly();
                } else {
                    // 请求关联传送
                    Message msg = MsgHandler.createRelationFly(model.getId());
                    if(MsgHandler.waitForRequest(msg, 90, 180)) {
                        msg = MsgHandler.getReceiveMsg();
                        if(msg != null) {
                            // position
                            short slotPos = msg.getShort();
                            if(slotPos < 0) {
                                UIHandler.alertMessage(msg.getString());
                            } else {
                                // 减少物品
                                myPlayer.bag.removeBagItemByPos(slotPos, 1);
                                // 关闭界面
                                UIHandler.closeAllUI();
                                byte type = msg.getByte();
                                if(type == (byte)1) {
                                    byte gx = msg.getByte();
                                    byte gy = msg.getByte();
                                    myPlayer.setPosition(gx, gy);
                                } else if(type == (byte)2) {
                                    MsgHandler.processDataBlockFlagMsg(msg);
                                }
                                GameCanvas.setWorldShowMsg("温馨提示", "传送成功");
                            }
                        }
                    }
                }
            }
        }
    }

    /* 退出游戏 */
    public static void doQuitGame() {
        // Only a confirmation of 1 exits the SDK and quits to quitUrl.
        String askInfo = "您确定要退出游戏吗?";
        if(UIHandler.waitForTwiceSureUI("离开游戏", askInfo, 3) == 1) {
            // 退出SDK
            UCGameManager.ucSdkExit();
            // 处理相应的退出信息
            GameCanvas.quitGameAndGoUrl(quitUrl);
        }
    }
    /* 检查当前角色是否为游客角色 */
    public static boolean isTouristActorName(Player player) {
        // Tourist characters are marked by status bit 2097152 (1 << 21).
        return player != null && player.isStatusBit(2097152);
    }
    /* 检查当前用户是否为游客角色 */
    public static boolean isTouristPlayerName(String name) {
        boolean result = false;
        // Case-insensitive: "GD123" passes, and "gdx1" fails because the rest is not a number
        // string. Any exception counts as false.
        try {
            if(!Tool.isNullText(name)) {
                name = name.toLowerCase();
                if(name.startsWith("gd")) {
                    String tempStr = name.substring("gd".length());
                    if(Tool.isNumberString(tempStr)) {
                        result = true;
                    }
                }
            }
        } catch(Exception e) {}
        return result;
    }
    /** 检查是否为游客 */
    public static boolean checkTourist() {
        // Returns true, meaning the caller must stop, for every tourist, whether the player agrees
        // to register or not. Agreeing also opens the modify window.
        boolean result = false;
        if(GameWorld.doModifyTourist(false, false)) {
            int askResult = UIHandler.waitForTwiceSureUI("游客注册", "游客账号不能操作该功能,需要先注册才能执行,是否注册?", 3);
            if(askResult != 1) {
                result = true;
            } else {
                GameWorld.doModifyTourist(true, false);
                result = true;
            }
        }
        return result;
    }
    /** 是否需要修改游客信息 */
    public static boolean doModifyTourist(boolean isCreateUI, boolean isLimitLevel) {
        // A tourist character gets window 59 when isCreateUI is set; a tourist account name gets
        // window 60 unless a type-60 UI is already open. Both cases return true. With
        // isLimitLevel, players below level 5 get false first.
        boolean result = false;
        Player myPlayer = GameWorld.myPlayer;
        if(myPlayer != null && isLimitLevel && myPlayer.getLevel() < 5) {
            return false;
        }
        if(GameWorld.isTouristActorName(myPlayer)) {
            if(isCreateUI) {
                UIHandler.closeAllUI();
                String info = Utilities.manageString("你好,%U,请修改角色信息,将获取丰厚的奖品!", myPlayer.getName());
                Vector menuList = new Vector();
                Vector eventList = new Vector();
                // 修改
                Tool.addChoiceMenu(menuList, "修改角色信息",      eventList, 21040);
                Tool.addChoiceMenu(menuList, "返回",                 eventList, -1);
                // 显示列表框
                UIHandler.createAreaMessageWin(info, Tool.getStringArrayByVector(menuList), eventList, UIAction.getUIActionInstance(), (byte)59, null);
            }
            result = true;
        } else {
            String oldUserName = GameWorld.username;
            // Checked only when the character itself is not a tourist.
            if(GameWorld.isTouristPlayerName(oldUserName)) {
                // 当前已经打开的游客UI
                if(UIHandler.getUIByType(-1, 60) != null) {
                    result = true;
                } else {
                    if(isCreateUI) {
                        if(GameCanvas.gStage == 60) {
                            UIHandler.closeAllUI();
                        }
                        String info = Utilities.manageString("你好,账号%U,请修改你的账户信息!", oldUserName);
                        Vector menuList = new Vector();
                        Vector eventList = new Vector();
                        // 修改
                        Tool.addChoiceMenu(menuList, "修改账号信息",       eventList, 21041);
                        Tool.addChoiceMenu(menuList, "返回",                 eventList, -1);
                        // 显示列表框
                        UIHandler.createAreaMessageWin(info, Tool.getStringArrayByVector(menuList), eventList, UIAction.getUIActionInstance(), (byte)60, null);
                    }
                    result = true;
                }
            }
        }
        return result;
    }
    /* 修改当前角色名称 */
    public static void doModifyActorName() {
        // Applies to tourist characters only. After the server accepts, a result of 1 also carries
        // level-up data; the name is set, the tourist status bit is cleared, and the modify check
        // reruns.
        Player myPlayer = GameWorld.myPlayer;
        if(myPlayer == null) {
            UIHandler.alertMessage("请先登录到游戏中!");
        } else {
            String oldName = myPlayer.getName();
            if(GameWorld.isTouristActorName(myPlayer)) {
                GameForm gameForm = GameForm.createModifyActorName(oldName);
                Message formMsg = GameForm.waitForGameForm(gameForm);
                if(formMsg != null) {
                    String newName = formMsg.getString();
                    if(!Tool.isNullText(newName)) {
                        Message msg = MsgHandler.createModifyActorName(newName);
                        // 等待处理
                        if(MsgHandler.waitForRequest(msg)) {
                            msg = MsgHandler.getReceiveMsg();
                            if(msg != null) {
                                byte result = msg.getByte();
                                if(result < 0) {
                                    UIHandler.errorMessage(msg.getString()).setSubType((byte)101);
                                } else {
                                    StringBuffer sb = new StringBuffer();
                                    // Level-up data is present in the reply only when the result
                                    // is 1.
                                    if(result == 1) MsgHandler.processUpLevelMsg(msg, myPlayer, sb);
                                    myPlayer.setName(newName);
                                    myPlayer.clearStatusBit(2097152);
                                    String info = "修改角色信息成功!\n" + sb.toString();
                                    GameWorld.doModifyTourist(true, false);
                                    UIHandler.alertMessage(info);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /* 修改用户名和密码 */
    public static void doModifyPlayerName() {
        // Only a tourist account may rename itself. After success the new name and password
        // replace both the saved and the temp credentials, and they are stored.
        String oldUserName = GameWorld.username;
        String oldPasswork = GameWorld.password;
        if(GameWorld.isTouristPlayerName(oldUserName)) {
            GameForm gameForm = GameForm.createModifyPlayerName(oldUserName, oldPasswork);
            Message formMsg = GameForm.waitForGameForm(gameForm);
            if(formMsg != null) {
                String newUserName = formMsg.getString();
                String newPasswork = formMsg.getString();

                if(!Tool.isNullText(newUserName) && !Tool.isNullText(newPasswork)) {
                    Message msg = MsgHandler.createModifyPlayerName(oldUserName, oldPasswork, newUserName, newPasswork);
                    // 等待处理
                    if(MsgHandler.waitForRequest(msg)) {
                        msg = MsgHandler.getReceiveMsg();
                        if(msg != null) {
                            byte result = msg.getByte();
                            if(result < 0) {
                                UIHandler.errorMessage(msg.getString()).setSubType((byte)102);
                            } else {
                                // 修改成功
                                GameWorld.username = newUserName;
                                GameWorld.password = newPasswork;

                                // 修改临时用户名和密码
                                GameWorld.tempUsername = GameWorld.username;
                                GameWorld.tempPassword = GameWorld.password;

                                GameStore.saveSystem();
                                UIHandler.alertMessage("修改账号信息成功!");
                            }
                        }
                    }
                }
            }
        }
    }
    /* 绑定手机 */
    public static boolean doBindTelephone() {
        // Request type 4 of the bind family; the reply string is shown as it is.
        boolean result = false;
        Message msg = MsgHandler.createBindPhone((byte)4);
        if(MsgHandler.waitForRequest(msg)) {
            msg = MsgHandler.getReceiveMsg();
            if(msg != null) {
                String message = msg.getString();
                UIHandler.alertMessage(message);
                result = true;
            }
        }
        return result;
    }
    /* 绑定邮箱 */
    public static boolean doBindMail() {
        // Sends the saved account with the newly entered address, then stores that address in
        // phoneNumber and tempPhoneNumber and saves.
        boolean result = false;
        String oldUsername = GameWorld.username;
        String oldPassword = GameWorld.password;
        String oldTelephone = GameWorld.phoneNumber;
        GameForm gameForm = GameForm.createBindEmail(oldTelephone);
        Message formMsg = GameForm.waitForGameForm(gameForm);
        if(formMsg != null) {
            String newTelephone = formMsg.getString();
            Message msg = MsgHandler.createBindMail(oldUsername, oldPassword, newTelephone);
            // 等待处理
            if(MsgHandler.waitForRequest(msg)) {
                GameWorld.phoneNumber = newTelephone;
                GameWorld.tempPhoneNumber = GameWorld.phoneNumber;
                GameStore.saveSystem();

                String info = Utilities.manageString("您的申请已提交，请在30分钟内登录邮箱进行下一步操作。"
                        + "\n您绑定的邮箱是/cff00d2%U/p!\n请谨记!", GameWorld.phoneNumber);
                UIHandler.alertMessage(info);
                result = true;
            }
        }
        return result;
    }
    /** 玩家角色管理 */
    public static void doPlayerManage() {
        // Builds a five-entry account menu whose event ids 21056 to 21059 are handled by choice
        // menu type 75.
        Vector menuList = new Vector();
        Vector eventList = new Vector();
        Tool.addChoiceMenu(menuList, "返回",        eventList, -1);
        Tool.addChoiceMenu(menuList, "重置密码",    eventList, 21056);
        Tool.addChoiceMenu(menuList, "寻回账号",    eventList, 21057);
        Tool.addChoiceMenu(menuList, "修改密码",    eventList, 21059);
        Tool.addChoiceMenu(menuList, "解除绑定",    eventList, 21058);
        String[] menuStr = Tool.getStringArrayByVector(menuList);
        int menuWidth = Utilities.getMenuWidth(menuStr);
        UIHandler.createChoiceMenu(menuStr, eventList, menuWidth + 40, UIAction.getUIActionInstance(), (byte)75, null);
    }
    /** 重置密码 */
    public static boolean doResetPassword() {
        // Bind request type 1 fetches the text for the reset form. The form's name and address are
        // then sent, and success only alerts.
        boolean result = false;
        if(!MsgHandler.isOpenLoginConn() && !MsgHandler.openLoginServer()) {
            UIHandler.alertMessage("连接失败，请稍候重试！");
        } else {
            Message msg = MsgHandler.createBindPhone((byte)1);
            // 等待处理
            if(MsgHandler.waitForRequest(msg)) {
                msg = MsgHandler.getReceiveMsg();
                if(msg != null) {
                    String info = msg.getString();
                    // 创建UI
                    GameForm gameForm = GameForm.createResetPassword(info);
                    Message formMsg = GameForm.waitForGameForm(gameForm);
                    if(formMsg != null) {
                        // 用户名和邮箱
                        String username = formMsg.getString();
                        String bindEmail = formMsg.getString();

                        if(MsgHandler.waitForRequest(MsgHandler.createResetPassword(username, bindEmail))) {
                            UIHandler.alertMessage("您的申请已提交，请登录邮箱查看信息。");
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }
    /** 寻回账号 */
    public static boolean doFindAccount() {
        // Bind request type 2 fetches the text for the form; the entered address is then sent.
        boolean result = false;
        if(!MsgHandler.isOpenLoginConn() && !MsgHandler.openLoginServer()) {
            UIHandler.alertMessage("连接失败，请稍候重试！");
        } else {
            Message msg = MsgHandler.createBindPhone((byte)2);
            // 等待处理
            if(MsgHandler.waitForRequest(msg)) {
                msg = MsgHandler.getReceiveMsg();
                if(msg != null) {
                    String info = msg.getString();
                    // 创建UI
                    GameForm gameForm = GameForm.createFindAccount(info);
                    Message formMsg = GameForm.waitForGameForm(gameForm);
                    if(formMsg != null) {
                        // 邮箱
                        String bindEmail = formMsg.getString();
                        if(MsgHandler.waitForRequest(MsgHandler.createFindAccount(bindEmail))) {
                            UIHandler.alertMessage("您的申请已提交，请登录邮箱查看信息。");
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }
    /** 修改密码 */
    public static boolean doChangePassword() {
        // The connection is opened after the form is filled. The stored password changes only when
        // the entered user name equals the saved one.
        boolean result = false;
        GameForm gameForm = GameForm.createChangePassword();
        Message formMsg = GameForm.waitForGameForm(gameForm);
        if(formMsg != null) {
            String username = formMsg.getString();
            String password = formMsg.getString();
            String newPassword = formMsg.getString();

            if(!MsgHandler.isOpenLoginConn() && !MsgHandler.openLoginServer()) {
                UIHandler.alertMessage("连接失败，请稍候重试！");
            } else {
                Message msg = MsgHandler.createModifyPlayerName(username, password, "", newPassword);
                // 等待处理
                if(MsgHandler.waitForRequest(msg)) {
                    msg = MsgHandler.getReceiveMsg();
                    if(msg != null) {
                        byte resultCode = msg.getByte();
                        if(resultCode < 0) {
                            UIHandler.errorMessage(msg.getString());
                        } else {
                            // 修改成功
                            if(GameWorld.username != null && GameWorld.username.equals(username)) {
                                GameWorld.password = newPassword;
                                GameWorld.tempPassword = newPassword;
                                GameStore.saveSystem();
                            }
                            UIHandler.alertMessage("密码修改成功！");
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }
    /** 解除绑定 */
    public static boolean doCancelBind() {
        // Bind request type 3 fetches the text; the entered name and password are then sent.
        boolean result = false;
        if(!MsgHandler.isOpenLoginConn() && !MsgHandler.openLoginServer()) {
            UIHandler.alertMessage("连接失败，请稍候重试！");
        } else {
            Message msg = MsgHandler.createBindPhone((byte)3);
            // 等待处理
            if(MsgHandler.waitForRequest(msg)) {
                msg = MsgHandler.getReceiveMsg();
                if(msg != null) {
                    String info = msg.getString();
                    // 创建UI
                    GameForm gameForm = GameForm.createCancelBind(info);
                    Message formMsg = GameForm.waitForGameForm(gameForm);
                    if(formMsg != null) {
                        // 用户名和密码
                        String username = formMsg.getString();
                        String password = formMsg.getString();

                        if(MsgHandler.waitForRequest(MsgHandler.createCancelBind(username, password))) {
                            UIHandler.alertMessage("您的申请已提交，请在30分钟内登录邮箱进行下一步操作。");
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }
    /* 锁定和解锁玩家 */
    public static boolean doLockUser(boolean isLock) {
        // Sends the entered name and phone with the lock flag after the form is filled, opening
        // the login connection first when needed.
        boolean result = false;
        GameForm gameForm = GameForm.createLockUser();
        Message formMsg = GameForm.waitForGameForm(gameForm);
        if(formMsg != null) {
            String username = formMsg.getString();
            String bindPhone = formMsg.getString();
            if(!MsgHandler.isOpenLoginConn() && !MsgHandler.openLoginServer()) {
                UIHandler.alertMessage("连接失败，请稍候重试！");
            } else {
                Message msg = MsgHandler.createLockPlayer(isLock, username, bindPhone);
                if(MsgHandler.waitForRequest(msg)) {
                    UIHandler.alertMessage("您的申请已提交，请在30分钟内登录邮箱进行下一步操作。");
                    result = true;
                }
            }
        }
        return result;
    }
    /** 快速加血 */
    public static void doQuickAddHP(Player player) {
        // Attribute 2 is the current value compared with attribute 18. Items are used one unit at
        // a time, in list order, until the value reaches the maximum or a use fails. Example: at
        // 50 of 100 with three potions, if the second use lifts it to 100, it stops after 2. A
        // line per item used goes to the point message.
        if(player != null) {
            try {
                int hp = player.get(2);
                int hpMax = player.get(18);
                if(hp >= hpMax) {
                    WorldMessage.addSystemChat("生命值满,不需要使用恢复物品");
                } else {
                    Vector itemList = PlayerBag.getQuickHPItemVector(GameWorld.myPlayer);
                    if(itemList != null && itemList.size() > 0) {
                        boolean isQuit = false;
                        StringBuffer sb = new StringBuffer();
                        for(int i = 0; i < itemList.size(); i++) {
                            Item item = (Item)itemList.elementAt(i);
                            if(item != null) {
                                int num = 0;
                                int maxNum = item.quantity;
                                for(int j = 0; j < maxNum; j++) {
                                    boolean isSuccess = GameWorld.doWorldUseItemAction(GameWorld.myPlayer, item, false);
                                    if(!isSuccess) {
                                        isQuit = true;
                                        break;
                                    }
                                    int hp1 = player.get(2);
                                    num++;
                                    if(hp1 >= hpMax) {
                                        isQuit = true;
                                        break;
                                    }
                                }
                                sb.append(Utilities.manageString("使用%U x %U", new String[] {item.getNameInfo(), num + ""})).append("\n");
                                if(isQuit) {
                                    break;
                                }
                            }
                        }
                        WorldMessage.addPointMsg(sb.toString());
                    } else {
                        WorldMessage.addSystemChat("没有回血的物品");
                    }
                }
            } catch(Exception e) {}
        }
    }
    /**
     * 快速装备宠物, 背包中只有一只宠物时自动装备
     */
    public static boolean doQuickEquipPet(Player player) {
        // Only when bag slot 1 is empty. It counts type 20 items in slots 30 to bagEnd and equips
        // the single one; two or more are left alone.
        boolean result = false;
        if(player != null) {
            PlayerBag bag = player.bag;
            if(bag != null && bag.getItem(1) == null) {
                Item petItem = null;
                int count = 0;
                for(int pos = 30; pos <= bag.bagEnd; pos++) {
                    Item item = bag.getItem(pos);
                    if(item != null && item.type == 20) {
                        petItem = item;
                        count++;
                    }
                }
                if(count == 1) {
                    GameWorld.doEquipAction(player, petItem);
                    result = true;
                }
            }
        }
        return result;
    }

    /** 返回模型的移动速度 */
    public static byte getSpeed(Model model) {
        // Only the local player uses myMoveSpeed; every other model moves at 4.
        return model == myPlayer ? myMoveSpeed : (byte)4;
    }
    

	// ---- merged from GameWorld.10.java ----

	/**
	 * 更新玩家移动速度
	 */
	public static void updateMyMoveSpeed()
	{		
		// Resets to 4, then reads power 82 of the item in bag slot 14, capped at 16. Examples: 20
		// gives 16, 6 gives 6, and 0 or less keeps 4.
		if(myPlayer==null || myPlayer.bag==null)
			return;
		
		myMoveSpeed = 4;
					
		final Item item = myPlayer.bag.getItem(14);
		if(item==null)
			return;
		
		int addSpeed = item.getPower1AndPower2(82);
		if(addSpeed>=16)
			addSpeed=16;
		if(addSpeed>0)
		{				
			myMoveSpeed = (byte)addSpeed;
		}		
	}
	
	/**
	 * 处理跳转商店异常信息
	 */
	public static void doErrorJumpShop(Message msg,int errorCode)
	{		
		// -110 reads a text and a shop id, asks, then closes every UI and opens that shop. -112
		// reads an item type for jump-buy. Any other code reads only a text and alerts it.
		if(msg==null)
			return;
		
		String errorInfo;
		if(errorCode==-110)
		{
			errorInfo = msg.getString();
			short tmpShopID = msg.getShort();
			
			int result = UIHandler.waitForTwiceSureUI("\u7cfb\u7edf",
					errorInfo+"\n"+"\u662f\u5426\u8fdb\u5165\u5546\u5e97\u8d2d\u4e70?",3);
			if(result!=1)
				return;
			UIHandler.closeAllUI();
			doBrowseShop(tmpShopID, null);
		}
		else if(errorCode==-112)
		{
			final short typeID = msg.getShort();
			UIHandler.createJumpBuyItemUI(typeID);
		}
		else
		{
			errorInfo = msg.getString();
			UIHandler.alertMessage("\u9519\u8bef",errorInfo,true);
		}
	}
	
	public static boolean isMyPlayerRank(byte playerRank)
	{
		// Without a player, every rank test is false.
		boolean isRank = false;
		
		if(myPlayer==null)
			return isRank;
		
		final byte myRank = myPlayer.getCountryRank(); 
		
		switch(playerRank)
		{
		case 1:
			if(myRank==1)
				isRank = true;
			break;
		
		case 2:
			if(myRank==1 || myRank==2
					|| myRank==3 || myRank==4)
			{
				isRank = true;
			}
			break;
			
		default:
			break;
		}
		
		return isRank;
	}
	

	
	/**
	 * 查看我的BUFF信息
	 */
	public static void doViewMyPlayerBuffInfo()
	{		
		// The buff text is green for a positive value and red otherwise, using the colour
		// constants passed to makeColorString.
		if(myPlayer==null)
			return;
		
		if(!myPlayer.isPower())
		{
			UIHandler.alertMessage("\u8eab\u4e0a\u6ca1\u6709BUFF\u6548\u679c\uff01");
			return;
		}
		
		final short power = myPlayer.power;
		final short powerValue = myPlayer.powerValue;
		
		final String powerInfo = Define.getPowerDesc(power, powerValue);
		if(!Tool.isNullText(powerInfo))
		{
			UIHandler.alertMessage(PowerString.makeColorString(powerInfo,
					powerValue>0?2082882:16711680));
		}
		
	}
	
	/**
	 * 添加好友
	 */
	public static void doAddFriend(UIHandler friendGuide)
	{
		try
		{
			// Add type 1 turns the typed text into a player id with Define.getIdByAreaID, and type
			// 2 adds by name. Any exception, such as a bad number, shows an input error.
			GameForm form = GameForm.createAddFriend();
			
			Message msg = GameForm.waitForGameForm(form);
			if(msg==null)
				return;
			
			final byte addType = msg.getByte();
			final String addStr = msg.getString();
			
			Message relationMsg = null;
			switch(addType)
			{
			case 1:
				int playerAreaID = Define.getIdByAreaID(addStr, GameWorld.getPlayerID());
				relationMsg = MsgHandler.createRelationAddById((byte)0,playerAreaID);
				break;
				
			case 2:
				relationMsg = MsgHandler.createRelationAddByName((byte)0,addStr);
				break;
				
			default:
				break;
			}
			
			if(MsgHandler.waitForRequest(relationMsg))
			{
				UIHandler.alertMessage("\u6dfb\u52a0\u597d\u53cb\u6210\u529f");
				
				if(friendGuide!=null)
					friendGuide.notifyLayerAction(71);
			}
		} catch (Exception e)
		{
			UIHandler.alertMessage("\u8f93\u5165\u51fa\u9519,\u89c4\u683c\u4e0d\u7b26");
		}
	}
	
	/**
	 * 添加物品到分解栏或从分解栏移除
	 */
	public static boolean doItemIntegralOnUI(UIHandler form,Item item,boolean isIn)
	{
		// isIn adds the item unless the decompose list already holds intValue1 items; removal has
		// no limit. Example: with a limit of 5 and 5 listed, a sixth is refused with an alert. The
		// item's mark and UI action 86 follow each change.
		boolean isRelate = false;
		if(form==null || item==null)
			return isRelate;
		
		final UIObject uiObj = form.getUIObject();
		if(uiObj==null)
			return isRelate;
		
		if(uiObj.tempObjList==null)
			uiObj.tempObjList = new Vector();
		final Vector itemVec = uiObj.tempObjList;
		if(isIn)
		{
			if(itemVec.size()>=uiObj.intValue1)
			{
				UIHandler.alertMessage(Utilities.manageString("\u5206\u89e3\u680f\u7269\u54c1\u4e0d\u80fd\u591a\u4e8e%U\u4e2a\uff01",""+uiObj.intValue1));
				return isRelate;
			}			
			
			itemVec.addElement(item);
		}
		else
		{
			itemVec.removeElement(item);
		}
		
		item.setIntegral(isIn);
		
		if(form!=null)
		{
			form.notifyLayerAction(86);
		}
				
		isRelate = true;
		
		return isRelate;
	}
	
	/**
	 * 执行物品分解-1
	 * 
	 * @param form
	 * @return
	 */
	public static boolean doItemIntegral_1(UIHandler form)
	{
		// The fee is half the sum of the listed prices, rounded down: prices 101 and 50 give 75.
		// The player needs that much money type 3 before the confirmation window opens.
		boolean isRelate = false;
		if(form==null)
			return isRelate;
		
		final UIObject uiObj = form.getUIObject();
		if(uiObj==null)
			return isRelate;
		final Vector itemVec = uiObj.tempObjList;
		if(itemVec==null||itemVec.isEmpty())
		{
			UIHandler.alertMessage("\u8bf7\u5148\u5c06\u9700\u8981\u5206\u89e3\u7684\u88c5\u5907\u653e\u5165\u5206\u89e3\u680f\uff01");
			return isRelate;
		}
		
		final StringBuffer sBuffer = new StringBuffer();
		int moneyTotal = 0;
		for(int i=0;i<itemVec.size();i++)
		{
			final Item item = (Item)itemVec.elementAt(i);
			if(item==null)
				continue;
			
			sBuffer.append(item.getNameInfo()).append("\n");
			
			moneyTotal += item.price;
		}
		String idList = sBuffer.toString();
		if(Tool.isNullText(idList))
		{
			UIHandler.alertMessage("\u8bf7\u5148\u5c06\u9700\u8981\u5206\u89e3\u7684\u88c5\u5907\u653e\u5165\u5206\u89e3\u680f\uff01");
			return isRelate;
		}
		
		// 分解费用为物品价格总和的一半
		moneyTotal = moneyTotal/2;
		if(!Model.checkEnoughMoney(0, 0, moneyTotal))
			return isRelate;
		
		String msg = Utilities.manageString(GameText.STR_GAME_WORLD_ITEM_INTEGRAL_LIST,""+moneyTotal);
		msg += "\n" + idList;
		
		final Vector strVec = new Vector();
		final Vector objVec = new Vector();
		Tool.addChoiceMenu(strVec, "\u5168\u90e8\u5206\u89e3", objVec,25027);
		Tool.addChoiceMenu(strVec, "\u8fd4\u56de", objVec, -1);
		
		UIHandler.createAreaMessageWin(msg, Tool.getStringArrayByVector(strVec), 
				objVec, UIAction.getUIActionInstance(), (byte)9, form);
		isRelate = true;
		
		return isRelate;
	}
	
	/**
	 * 执行物品分解-2
	 * 
	 * @param form
	 * @return
	 */
	public static boolean doItemIntegral_2(UIHandler form)
	{
		// Removes the listed items from the bag only after the server replies, then reads the
		// three new money values and the materials gained.
		boolean isRelate = false;
		
		if(myPlayer==null)
			return isRelate;
		final PlayerBag bag = myPlayer.bag;
		if(bag==null)
			return isRelate;
		
		if(form==null)
			return isRelate;

		final UIObject uiObj = form.getUIObject();
		if(uiObj==null)
			return isRelate;
		final Vector itemVec = uiObj.tempObjList;
		if(itemVec==null||itemVec.isEmpty())
		{
			UIHandler.alertMessage("\u8bf7\u5148\u5c06\u9700\u8981\u5206\u89e3\u7684\u88c5\u5907\u653e\u5165\u5206\u89e3\u680f\uff01");
			return isRelate;
		}
		
		// The size is taken before the request so the removal loop walks the list as it was sent.
		final byte itemSize = (byte)itemVec.size();		
		Message msg = MsgHandler.createItemDecom(itemVec);
		
		if(MsgHandler.waitForRequest(msg))
		{
			msg = MsgHandler.getReceiveMsg();
			if(msg==null)
				return isRelate;	
			
			for(int i=0;i<itemSize;i++)
			{
				final Item item = (Item)itemVec.elementAt(i);
				if(item!=null)
					bag.removeItem(item.slotPos);
			}						
			uiObj.tempObjList = null;
			
			final int newMoney1 = msg.getInt();
			final int newMoney2 = msg.getInt();
			final int newMoney3 = msg.getInt();
			
			StringBuffer sBuffer = new StringBuffer();
			Player.setPlayerMoney(newMoney1, newMoney2, newMoney3, sBuffer);
			
			MsgHandler.processAddItemMsg(msg);
										

			UIHandler.alertMessage("\u6e29\u99a8\u63d0\u793a",
					"\u5206\u89e3\u6210\u529f\uff0c\u5df2\u653e\u5165\u80cc\u5305\u3002\n\u83b7\u5f97\u4ee5\u4e0b\u6750\u6599\uff1a\n"+msg.getMsgInfo()
					,6, true);
			
			if(form!=null)
				form.notifyLayerAction(86);
			
			isRelate = true;
		}
		
		return isRelate;
	}
	
	/**
	 * 进入合成商店
	 * 
	 * @return
	 */
	public static Vector doEnterCombinShop()
	{
		// Uses the current shopID. Each item is followed by its skill text, money type and price,
		// good id, extra materials and the combine item id. A parse error keeps the items read so
		// far.
		Vector itemVec = null;
		
		final short tmpShopID = shopID;
		
		Message msg = MsgHandler.createCombinShop(tmpShopID);
		
		if(MsgHandler.waitForRequest(msg))
		{
			msg = MsgHandler.getReceiveMsg();
			if(msg==null)
				return itemVec;
			
			final int listLen = msg.getByte();
			if(listLen==0)
			{
				UIHandler.alertMessage("\u5408\u6210\u5546\u5e97\u6570\u636e\u6709\u8bef\uff01");
				return itemVec;
			}
			
			itemVec = new Vector();
			try
			{
				ShopItem item = null;
				for(int i=0;i<listLen;i++)
				{
					item = new ShopItem();
					Item.fromBytesAtts2(item,msg);
					
					final String skillDesc = msg.getString();
					if(!Tool.isNullText(skillDesc))
					{
						item.skillDesc = skillDesc;
					}
					
					final byte moneyType = msg.getByte();
					final int price = msg.getInt();
					
					item.setMoney(moneyType, price);
					
					item.goodId = msg.getInt();
					
					item.extraList = new Vector();
					
					final byte extraListSize = msg.getByte();
					Item extraItem = null;
					for(int j=0;j<extraListSize;j++)
					{
						extraItem = new Item();
						extraItem.name = msg.getString();
						extraItem.grade = msg.getByte();
						extraItem.quantity = (short)msg.getInt();
						extraItem.id = msg.getInt();
						
						item.extraList.addElement(extraItem);
					}
					
					item.combinItemID = msg.getInt();
					
					itemVec.addElement(item);
				}
				
				doItemGetSuit(itemVec);
			} catch (Exception e)
			{
			}
						
		}
		return itemVec;
	}
	
	/** The combine screen's word for what it does (as UIHandler.updateCombinShopUI shows it): 强化 for subtype 1. */
	private static String combinWord(UIHandler form) {
		// Subtype 1 uses the word shown in the string; every other subtype uses the escaped word.
		return form != null && form.getSubType() == 1 ? "强化" : "\u5408\u6210";
	}

	/**
	 * 合成装备显示选中信息-1
	 * 
	 * @param form
	 * @param choiceItem
	 * @return
	 */
	public static boolean doItemCombin_1(UIHandler form,ShopItem choiceItem)
	{
		// Opens confirm window 10 with event 25029. Combines that upgrade an item into itself and
		// those that produce a new item get different headings above the same description.
		boolean isRelate = false;
		if(choiceItem==null)
			return isRelate;
		
		final Vector strVec = new Vector();
		final Vector objVec = new Vector();
		Tool.addChoiceMenu(strVec, "\u786e\u5b9a" + combinWord(form), objVec, 25029);
		Tool.addChoiceMenu(strVec, "\u8fd4\u56de", objVec, -1);
		
		final UIHandler msgUI = UIHandler.createAreaMessageWin(null, Tool.getStringArrayByVector(strVec), 
				objVec, UIAction.getUIActionInstance(), (byte)10, form);
				
		
		
		String msg = "";
		if(choiceItem.isCombin_AtoA())
		{
			msg = choiceItem.getCombinDesc(myPlayer,false);
			msg += "\u5408\u6210\u540e\u88c5\u5907\u5f3a\u5316\uff1a\n";
			msg += choiceItem.getNameInfo()+"\n";
			
			msg += choiceItem.getDescWithoutMoney(myPlayer,msgUI.getFrameContainer().getW()-14,false);
		}
		else
		{
			msg = choiceItem.getCombinDesc(myPlayer,false);
			msg += "\u5408\u6210\u53ef\u83b7\u5f97\uff1a\n";
			msg += choiceItem.getNameInfo()+"\n";			
			msg += choiceItem.getDescWithoutMoney(myPlayer,msgUI.getFrameContainer().getW()-14,false);
		}
				
		
		UIHandler.updateAreaMessageTextAreaInfo(msgUI, msg, true);
		
		isRelate = true;
		
		return isRelate;
	}
	
	/**
	 * 合成装备确认合成-2
	 * 
	 * @param form
	 * @param choiceItem
	 */
	public static void doItemCombin_2(UIHandler form,ShopItem choiceItem)
	{
		// Materials are bag items with the shop item's combinItemID. None or one goes straight on;
		// several open choice window 11 that keeps the shop item, with the first material's
		// details shown.
		if(form==null||choiceItem==null)
			return;

		Vector bagItemVec = PlayerBag.getBagItemByID(myPlayer, choiceItem.combinItemID);
		if(bagItemVec==null||bagItemVec.isEmpty())
		{
			doItemCombin_2_2(form, choiceItem, null);
			return;
		}
		
		if(bagItemVec.size()==1)
		{
			doItemCombin_2_2(form, choiceItem, (Item)bagItemVec.elementAt(0));
		}
		else
		{
			final Vector strVec = new Vector();
			final Vector objVec = new Vector();
			for(int i=0;i<bagItemVec.size();i++)
			{
				final Item item = (Item)bagItemVec.elementAt(i);
				if(item==null)
					continue;
				
				strVec.addElement(item.name);
				objVec.addElement(item);
			}
			
			Tool.addChoiceMenu(strVec, "\u8fd4\u56de", objVec, -1);
			
			final UIHandler msgUI = UIHandler.createAreaMessageWin(null, Tool.getStringArrayByVector(strVec), 
						objVec, UIAction.getUIActionInstance(), (byte)11, form);
			
			final UIObject uiObj = UIObject.getUIObj(msgUI);
			uiObj.setShopItem(choiceItem);
			
			final Item choiceItem2 = (Item)objVec.elementAt(0);
			final String info = getItemCombinSelectItemInfo(choiceItem2);
			UIHandler.updateAreaMessageTextAreaInfo(msgUI, info,false);
		}
		
	}
	
	/**
	 * 查询合成装备选择信息
	 * 
	 * @param item
	 * @return
	 */
	public static String getItemCombinSelectItemInfo(Item item)
	{
		// Returns an empty string for null.
		String s = "";
		
		if(item==null)
			return s;
		
		s = Utilities.manageString("\u8bf7\u9009\u62e9\u5408\u6210\u6750\u6599\uff0c\u5408\u6210\u540e\u4e0d\u53ef\u6062\u590d\uff01\n%U\n%U\uff08\u518d\u6b21\u70b9\u51fb\u786e\u8ba4\u9009\u62e9\uff09", new String[]{
				item.getNameInfo(),item.getDesc(myPlayer)
		});
		
		return s;
	}
	
	/**
	 * 合成装备确认合成-3
	 * 
	 * @param form
	 * @param choiceItem
	 * @param choiceItem2
	 */
	public static void doItemCombin_2_2(UIHandler form,ShopItem choiceItem,Item choiceItem2)
	{
		// Stores the shop item and chosen material in the form's UIObject, then runs
		// doItemCombin_3 without a second window.
		if(form==null||choiceItem==null)
			return;
		
		final UIObject uiObj = form.getUIObject();
		if(uiObj==null)
			return;
		
		uiObj.setShopItem(choiceItem);
		uiObj.setItem(choiceItem2);
		
		doItemCombin_3(form,null);
	}
	
	/**
	 * 合成装备发送合成请求给服务器
	 * 
	 * @param form
	 * @param giftMoneyForm
	 * @return
	 */
	public static boolean doItemCombin_3(UIHandler form,UIHandler giftMoneyForm)
	{
		// Confirms, checks money, sends the combine request with the chosen material's slot and id
		// (-1 when there is none), and blocks. The reply carries three new money values, the
		// removal list, a result type and the new item.
		boolean isRelate = false;
		
		if(myPlayer==null)
			return isRelate;
		final PlayerBag bag = myPlayer.bag;
		if(bag==null)
			return isRelate;
		
		if(form==null)
			return isRelate;
		
		final UIObject uiObj = form.getUIObject();
		if(uiObj==null)
			return isRelate;
		
		final ShopItem choiceItem = uiObj.getShopItem();
		if(choiceItem==null)
			return isRelate;
		
		final byte type = form.getSubType();
		String confirmTitle = "";
		switch(type)
		{
		case 0:
			confirmTitle = "\u5408\u6210\u88c5\u5907";
			break;
			
		case 1:
			confirmTitle = "\u5f3a\u5316\u88c5\u5907";
			break;
		}
		
		final String message = Utilities.manageString("\u5373\u5c06" + combinWord(form) + "%U\uff01\n%U\n\u662f\u5426\u786e\u8ba4" + combinWord(form) + "\uff1f", new String[]{
				choiceItem.getNameInfo(),choiceItem.getCombinDesc(myPlayer,false)
		});
		if(UIHandler.waitForTwiceSureUI(confirmTitle, message,6)!=1)
			return isRelate;
		
		boolean isCan = Model.checkEnoughMoney(choiceItem.money1, choiceItem.money2, choiceItem.money3);
		if(!isCan)
			return isRelate;
				
		short slotID = -1;
		int itemID = -1;
		
		final Item choiceItem2 = uiObj.getItem();
		if(choiceItem2!=null)
		{
			slotID = choiceItem2.slotPos;
			itemID = choiceItem2.id;
		}
		
		// Sends the shop item's own money type and the price for that type as the expected cost.
		final byte combinMoneyType = (byte)choiceItem.getMoneyType();
		final int combinCost = choiceItem.getMoneyByType(combinMoneyType);						
				
		Message msg = MsgHandler.createCombinItem(shopID, (int)choiceItem.goodId, slotID, itemID,combinMoneyType,combinCost);
		if(!MsgHandler.waitForRequest(msg))
			return isRelate;
		
		msg = MsgHandler.getReceiveMsg();
		if(msg==null)
			return isRelate;
										
		final int newMoney1 = msg.getInt();
		final int newMoney2 = msg.getInt();
		final int newMoney3 = msg.getInt();
		
		
		Model.setPlayerMoney(newMoney1, newMoney2, newMoney3, null);
		
		final byte removeListSize = msg.getByte();
		for(int i=0;i<removeListSize;i++)
		{
			// 被移除物品的ID，未使用
			msg.getInt();
			
			final short removeSlot = msg.getShort();
			
			final byte removeQuantity = msg.getByte();
			
			bag.removeBagItemByPos(removeSlot, removeQuantity);
		}
		
		isRelate = true;
		
		final byte getType = msg.getByte();
				
		final Item getItem = Item.fromBytes(msg);	
		

		// 0 is a new item, stored and shown. 1 replaces the item in the bag and offers to
		// continue. 2 keeps the new roll apart, reading its attributes and skill text, and asks
		// which parts to replace.
		switch(getType)
		{
		case 0:
			bag.setItem(getItem);
			
			UIHandler.alertMessage("\u6e29\u99a8\u63d0\u793a",
					Utilities.manageString("\u83b7\u5f97\u65b0\u7269\u54c1%U",getItem.getNameInfo())
					+"\n"+getItem.getDesc(myPlayer)
					, 6, true);						
			break;
			
		case 1:
			bag.setItem(getItem);
			uiObj.setItem(getItem);
			
			doItemCombin_4(form, getItem, uiObj.getItem(),giftMoneyForm,(byte)1);
			break;
		
		case 2:
			getItem.setCombinAttribute(msg);
			getItem.skillDesc = msg.getString();
						
			doItemCombin_4(form, getItem, uiObj.getItem(),giftMoneyForm,
					(byte)2);
			break;
		}
		
	
		
		if(form!=null)
			form.notifyLayerAction(87);
		
		return isRelate;
	}
	
	/**
	 * 合成装备后询问替换-4
	 */
	public static void doItemCombin_4(UIHandler form,Item getItem,Item originalItem,UIHandler giftMoneyForm,byte cType)
	{
		// Reuses giftMoneyForm or creates window 12. The menu always offers continue (25030) and
		// back. For type 2 it also offers replacing both (25031), powers only (25032, if the new
		// item has powers) and skill only (25033, if it has skill text).
		if(getItem==null)
			return;
		
		if(giftMoneyForm==null)
		{
			giftMoneyForm = UIHandler.createAreaMessageWin(null, null, null, UIAction.getUIActionInstance(),
					(byte)12, form);
		}
		
		final Vector strVec = new Vector();
		final Vector objVec = new Vector();
		
		String msg = "";		
		msg += combinWord(form) + "\u83b7\u5f97\uff1a\n";
		msg += getItem.getNameInfo()+"\n";
				
		Tool.addChoiceMenu(strVec, "\u7ee7\u7eed" + combinWord(form), objVec, 25030);
		
		switch(cType)
		{
		case 1:
			msg += getItem.getAllPowerDesc();			
			msg += "\uff08\u7ee7\u7eed" + combinWord(form) + "\u53ef\u751f\u6210\u65b0\u7684\u968f\u673a\u5c5e\u6027\u548c\u6b66\u529f\uff09";
			break;
			
		case 2:
			msg += Item.getEquipCompareDesc(getItem, originalItem, (byte)2)+"\n";	
			msg += "\uff08\u4f7f\u7528\u66ff\u6362\u5c5e\u6027\u53ef\u83b7\u5f97\u65b0\u5c5e\u6027\uff0c\u5426\u5219\u4fdd\u7559\u539f\u5c5e\u6027\uff09";
			
			Tool.addChoiceMenu(strVec, "\u66ff\u6362\u5c5e\u6027\u4e0e\u6b66\u529f", objVec, 
					25031);
			if(getItem.isHasPower())
			{
				Tool.addChoiceMenu(strVec, "\u4ec5\u66ff\u6362\u5c5e\u6027", objVec, 
						25032);
			}
			if(!Tool.isNullText(getItem.skillDesc))
			{
				Tool.addChoiceMenu(strVec, "\u4ec5\u66ff\u6362\u6b66\u529f", objVec,
						25033);
			}								
			break;
		}
		
		Tool.addChoiceMenu(strVec, "\u8fd4\u56de", objVec, -1);
		
		UIHandler.updateAreaMessageWindowInfo(giftMoneyForm, msg, Tool.getStringArrayByVector(strVec), objVec,
				false);		
		
	}
	
	
	/**
	 * 确认合成选择
	 * 
	 * @param form
	 * @param giftMoneyForm
	 * @param cType
	 */
	public static void doItemCombin_5(UIHandler form,UIHandler giftMoneyForm,byte cType)
	{
		// Sends the chosen replacement type, stores the returned item in the bag and the UIObject,
		// and shows the continue menu again as type 1.
		if(form==null)
			return;
		
		final UIObject uiObj = form.getUIObject();
		if(uiObj==null)
			return;
		
		final Message msg = MsgHandler.createCombinConfirm(cType);
		
		if(!MsgHandler.waitForRequest(msg))
			return;
				
		final Message msg2 = MsgHandler.getReceiveMsg();
		if(msg2==null)
			return;
		
		final Item getItem = Item.fromBytes(msg2);
		
		if(myPlayer!=null && myPlayer.bag!=null)
			myPlayer.bag.setItem(getItem);
		
		uiObj.setItem(getItem);
		
		doItemCombin_4(form, getItem, uiObj.getItem(),giftMoneyForm,(byte)1);		
	}
	
	/**
	 * 进入积分商店商店列表
	 * @return
	 */
	public static Vector doGetIntegralShopList()
	{
		// Uses the current shopID. Each entry is followed by its integral cost and status. A parse
		// error returns the entries read so far, and a failed request returns null.
		Vector itemVec = null;
		
		Message msg = MsgHandler.createIntegralShop(shopID);
		if(!MsgHandler.waitForRequest(msg))
			return itemVec;
		
		msg = MsgHandler.getReceiveMsg();
		if(msg==null)
			return itemVec;
		
		itemVec = new Vector();
		try
		{
			ShopItem item;
			final byte size = msg.getByte();
			for(byte i=0;i<size;i++)
			{
				item = new ShopItem();
				ShopItem.fromBytesAtts2(item, msg);
				
				item.integral = msg.getInt();
				item.status = msg.getByte();
				
				itemVec.addElement(item);
			}
		} catch(Exception e)
		{
		}
		
		return itemVec;
	}
	
	
	
		

	// ---- merged from GameWorld.11.java ----
	/******************************  商店  ******************************/
	
	// 积分兑换
	public static boolean doIntegralBuy(UIHandler uiHandler,ShopItem shopItem) {
		// A stackable item asks for a count first, and a count below 1 is refused. Result 2 only
		// updates the war contribution, and any other non-zero result fails. Result 0 skips an int
		// and a short, then gives the bag slot and the new contribution, and a clone of the shop
		// item is added there.
		if(shopItem == null)
			return false;
		if(myPlayer == null)
			return false;
		PlayerBag bag = myPlayer.bag;
		if(bag == null)
			return false;
		int num = 1;
		if(shopItem.isStackable()) {
			GameForm form = GameForm.createIntegralBuyForm();
			Message msg = GameForm.waitForGameForm(form);
			if(msg == null)
				return false;
			num = msg.getInt();
		}
		if(num <= 0) {
			UIHandler.alertMessage("\u7269\u54c1\u6570\u91cf\u4e0d\u80fd\u5c0f\u4e8e1\uff01");
			return false;
		}
		String str = "\u9700\u8981\u6d88\u8017\u8363\u8a89\u79ef\u5206%U\n\u4f60\u786e\u5b9a\u8981\u5151\u6362\u7269\u54c1%U x %U \u5417\uff1f";
		str = Utilities.manageString(str, new String[]{""+shopItem.integral*num,shopItem.getNameInfo(),""+num});
		if(UIHandler.waitForTwiceSureUI("\u79ef\u5206\u5151\u6362", str, 3) != 1)
			return false;
		Message msg = MsgHandler.createIntegralBuy(shopID, shopItem.id, num);
		if(!MsgHandler.waitForRequest(msg))
			return false;
		msg = MsgHandler.getReceiveMsg();
		if(msg == null)
			return false;
		byte rs = msg.getByte();
		if(rs < 0) {
			UIHandler.errorMessage(msg.getString());
			return false;
		}  else if(rs == 2) {
			myPlayer.warContribution = msg.getInt();
			return true;
		} else if(rs != 0) {
			return false;
		}
		msg.getInt();
		msg.getShort();
		byte flag = msg.getByte();
		myPlayer.warContribution = msg.getInt();
		Item item = shopItem.clone();
		item.status = shopItem.status;
		item.setExpireTime(item.ownTime);
		bag.addItem(item, (short)flag);
		if(uiHandler != null) {
			uiHandler.notifyLayerAction(151);
		}
		UIHandler.alertMessage("\u79ef\u5206\u5151\u6362\u7269\u54c1\u6210\u529f\uff01");
		return true;
	}
	
	
	// 夫妻
	public static void doPartnerFly() {
		// On success the reply is processed as a data block, and a message is shown.
		Message msg = MsgHandler.createPartnerFly();
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				MsgHandler.processDataBlockFlagMsg(msg);
				GameCanvas.setWorldShowMsg("\u6e29\u99a8\u63d0\u793a", "\u6210\u529f\u4f20\u52a8\u5230\u4f34\u4fa3\u8eab\u8fb9\uff01");
			}
		}
	}
	
	/**
	 * Closes every UI and opens window 13 with the rules text. Its entries carry command 1 and -1.
	 */
	public static void doPartnerApply() {
		
		UIHandler.closeAllUI();
		
		Vector menu = new Vector();/** 菜单显示文字数据 */
		Vector menuCMD = new Vector();/** 菜单点击后的命令*/
		
		Tool.addChoiceMenu(menu, "\u7533\u8bf7\u7ed3\u5a5a", menuCMD, 1);
		Tool.addChoiceMenu(menu, "\u8fd4\u56de", menuCMD, -1);
	
		String str = Utilities.manageString("\u7533\u8bf7\u7ed3\u5a5a\n1.\u4e0e\u7ed3\u5a5a\u5bf9\u8c61\u7ec4\u62102\u4eba\u961f\u4f0d\u540e\uff0c\u53ef\u7533\u8bf7\u7ed3\u5a5a\u3002\n2.\u7ed3\u5a5a\u7684\u53cc\u65b9\u9700\u7b49\u7ea7\u5927\u4e8e35\u7ea7\uff0c\u5e76\u4e14\u5747\u4e3a\u672a\u5a5a\u72b6\u6001\u3002\n3.\u7ed3\u5a5a\u53cc\u65b9\u9700\u63d0\u4ea4\uff1a%U", getPartnerAddMoney());
		UIHandler.createAreaMessageWin(str,Tool.getStringArrayByVector(menu), menuCMD, UIAction.getUIActionInstance(), (byte) 13, null);
	}
	public static void doPartnerAdd() {
		// 申请结婚 with the other of the own two-person team: reply byte result, int partner id, String its name
		Message msg = MsgHandler.waitForResult(MsgHandler.createPartnerAdd());
		// Stores the partner's id and name from the reply and announces them.
		if (msg != null && myPlayer != null) {
			myPlayer.partnerId = msg.getInt();
			myPlayer.partnerName = msg.getString();
			UIHandler.alertMessage(Utilities.manageString("\u4f60\u4e0e/c00FF00%U/p\u7ed3\u4e3a\u4f34\u4fa3\uff01", myPlayer.partnerName));
		}
	}
	
	public static void doPartnerDel() {
		// A negative partnerId means no partner. After confirmation and a successful request, the
		// id returns to -1 and the name to null.
		if(myPlayer != null) {
			if(myPlayer.partnerId < 0)
				UIHandler.alertMessage("\u4f60\u8fd8\u6ca1\u6709\u7ed3\u5a5a\uff01");
			else {
				UIHandler.closeAllUI();
				String str = "\u4f60\u662f\u5426\u51b3\u5b9a\u4e0e/c00FF00%U/p\u89e3\u9664\u4f34\u4fa3\u5173\u7cfb\uff1f\n\u89e3\u9664\u4f34\u4fa3\u540e\u5c06\u5931\u53bb\u4ee5\u4e0b\u6548\u679c\uff1a\n1.\u4f34\u4fa3\u540c\u65f6\u5728\u7ebf\u65f6\uff0c\u83b7\u5f97\u7ecf\u9a8c/cFFFF001.1/p\u500d\uff08\u5305\u62ec\u4efb\u52a1\u6240\u83b7\u5f97\u7ecf\u9a8c\uff09\u3002\n2.\u4f34\u4fa3\u95f4/cFFFF00\u4f20\u9001/p\u65e0\u9700\u4f7f\u7528\u4f20\u9001\u77f3\u3002";
				str = Utilities.manageString(str, myPlayer.partnerName);
				if(UIHandler.waitForTwiceSureUI("\u79bb\u5a5a", str, 6) == 1) {
					Message msg = MsgHandler.createPartnerDel();
					if(MsgHandler.waitForRequest(msg)) {
						myPlayer.partnerId = -1;
						myPlayer.partnerName = null;
						UIHandler.alertMessage("\u79bb\u5a5a\u6210\u529f\uff01");
					}
				}
			}
		}
	}
	/**
	 * 读取玩家属性
	 * @param player
	 */
	public static void doPlayerAttributeGet(Player player,byte attrType) {
		doPlayerAttributeGet(player, attrType,null);
	}
	
	public static void doPlayerAttributeGet(Player player,byte attrType,UIListener listener) {
		// Only players of type 3 are read. The request carries myPlayer's strength, constitution
		// and dexterity, and the reply is parsed into the given player.
		if(player == null || player.getType() != 3)
			return;
		Message msg = MsgHandler.createActorAttributeGet(myPlayer.str, myPlayer.con, myPlayer.dex, attrType);
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null)
				player.fromBytesByAttr(msg,listener);
		}
	}
	
	/**
	 * 读取宠物属性
	 * @param pet
	 */
	public static void doPetAttributeGet(MyPet pet,int attrType,Object[] data,UIListener listener) {
		// Builds the pet attribute request from attrType and data, and parses the reply into the
		// pet with the listener.
		if(pet == null)
			return;
		Message msg = MsgHandler.createPetGetAttribute(attrType, data);
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null)
				pet.fromBytesByPetAttr(msg, listener);
		}
	}
	/**
	 * 保存战斗
	 * @param id
	 * @return
	 */
	public static boolean doBattleSave(long id) {
		// Only for VIP players. The name comes from a form, and the result goes to the prompt
		// queue.
		boolean flag= false;
		if(doVIPCheck(1)) {
			GameForm form = GameForm.createBattleSaveForm();
			Message msg = GameForm.waitForGameForm(form);
			if(msg != null) {
				String name = msg.getString();
				msg = MsgHandler.createBattleSaveMsg(name, id);
				flag = MsgHandler.waitForRequest(msg);
				WorldMessage.addPromptMsg(flag ? "\u4fdd\u5b58\u6218\u6597\u6210\u529f\uff01" : "\u4fdd\u5b58\u6218\u6597\u5931\u8d25\uff01");
			}
		}
		return flag;
	}
	

	
	public static Vector doBattleSaveGetList(Player player) {
		
		// The reply starts with four arena money values for the player, then the saved battles as
		// id and name pairs.
		Vector vector = null;
		Message msg = MsgHandler.createGetBattleSaveListMsg();
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				if(player != null) {
					player.arenaMoney2 = msg.getInt();
					player.arenaKeepMoney2 = msg.getInt();
					player.arenaMoney1 = msg.getInt();
					player.arenaKeepMoney1 = msg.getInt();
				}
				vector = new Vector();
				byte num = msg.getByte();
				for(int i = 0; i < num; i++) {
					long id = msg.getLong();
					String name = msg.getString();
					ObjectData battleSave = ObjectData.createBattleSaveObj(id, name);
					vector.addElement(battleSave);
				}
			}
		}
		return vector;
	}
	
	public static void doBattleSaveView(long uid,byte type,int param) {
		Message msg = MsgHandler.createBattleReport(uid,type,param);
		MsgHandler.waitForRequest(msg);
	}
	
	
	public static void doGetPlayerCanAcceptTask() {
		// Request 14526. Each mission is built from a short id with name, level, map name and NPC
		// name, and the list goes to tempList.
		Message msg = new Message(14526);
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				tempList = new Vector();
				byte num = msg.getByte();
				for(int i=0;i<num;i++) {
					Mission mission = new Mission(msg.getShort());
					mission.name = msg.getString();
					mission.level = msg.getByte();
					mission.mapName = msg.getString();
					mission.npcName = msg.getString();
					tempList.addElement(mission);
				}
			}
		}
	}
	
	
	
	/******************************	组队	******************************/
	public static void doTeamSetting_1() {
		// Two-entry menu (command 1 and 2) for choice window type 60; doTeamSetting_2 takes the
		// same values.
		Vector menu = new Vector();/** 菜单显示文字数据 */
		Vector menuCMD = new Vector();/** 菜单点击后的命令*/
		
		Tool.addChoiceMenu(menu, "\u81ea\u52a8\u7ec4\u961f", menuCMD, 1);
		Tool.addChoiceMenu(menu, "\u624b\u52a8\u7ec4\u961f", menuCMD, 2);
		
		String[] menuStr = Tool.getStringArrayByVector(menu);
		int width = Utilities.getMenuWidth(menuStr)+40;
		UIHandler.createChoiceMenu(menuStr, menuCMD,width, UIAction.getUIActionInstance(),(byte) 60, null);
	}
	
	public static void doTeamSetting_2(int teamType) {
		// Clears both team bits, sets one for type 1 or 2, and sends the setting; the icons
		// refresh only after the request succeeds.
		Player player = myPlayer;
		if(player != null) {
			player.clearSettingBit(4096);
			player.clearSettingBit(2048);
			switch(teamType) {
				case 1://自动
					player.setSettingBit(4096);
					break;
				case 2://手动
					player.setSettingBit(2048);
					break;
			}
			Message msg = MsgHandler.createChangeSettingMessgae(player.getSetting());
			if(MsgHandler.waitForRequest(msg)) {
				UIHandler.updateWorldIconPoint(WorldPanel.gameworldPanelUI);
			}
		}
	}
	
	public static Object[] doGetNearList(UIHandler uiHandler,int start, int length) {
		// The focused tab of window 3701 decides the list: 3702 near players, 3703 near teams,
		// 3704 the own team. With no focus, the first tab is focused first.
		Object[] objs = null;
		if(uiHandler != null) {
			GWindow world = uiHandler.getGWindowByEventType(3701);
			if(world != null) {
				if (world.focusWidget == null)
					world.setFirstFocus();
				int type = world.focusWidget.getEventType();
				// 按当前选中的标签页读取附近玩家、附近队伍或本队成员
				switch(type) {
					case 3702:
						objs = doGetNearPlayerList(start, length);
						break;
					case 3703:
						objs = doGetNearTeamList(start, length);
						break;
					case 3704:
						objs = doGetTeamMemberList(myPlayer);
						break;
				}
			}
		}
		return objs;
	}
	/**
	 * 获取附近玩家列表
	 * @param start
	 * @param length
	 */
	public static Object[] doGetNearPlayerList(int start, int length) {
		// The reply is a short total, then a byte count of players, each read field by field. It
		// returns the player list and the total as an Integer.
		Object[] objs = null;
		Message msg = MsgHandler.createNearPlayerList(getCurMapID(), start, length);
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				//组队玩家数量
				short num = msg.getShort();
				Vector players = new Vector();
				byte size = msg.getByte();
				for(int i= 0; i < size; i++) {
					Model player = new Model((byte) 3);
					player.setId(msg.getInt());
					player.setName(msg.getString());
					//帮派
					player.setTitle(msg.getString());
					//等级
					player.setLevel(msg.getByte());
					//职业
					player.setJob(msg.getByte());
					//图标
					player.setIcon1(msg.getInt());
					player.setIcon2(msg.getInt());
					player.setIcon3(msg.getInt());
					//mode
					player.setMode(msg.getInt());
					player.setDisciplinLevel(msg.getByte());

					//队长ID
					player.setLeaderID(msg.getInt());
					player.setCountryId(msg.getInt());
					player.refreshWorldSprite();
					players.addElement(player);
				}
				objs = new Object[]{players, new Integer(num)};
			}
		}
		return objs;
	}
	/**
	 * 获取附近队伍列表
	 * @param start
	 * @param length
	 */
	public static Object[] doGetNearTeamList(int start, int length) {
		// Like the player list, but each entry is a team leader with a team size byte, and its
		// leader id is set to its own id.
		Object[] objs = null;
		Message msg = MsgHandler.createNearTeamList(getCurMapID(), start, length);
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				//组队队伍数量
				short num = msg.getShort();
				Vector teams = new Vector();
				byte size = msg.getByte();
				for(int i= 0; i < size; i++) {
					ListPlayer player = new ListPlayer();
					player.setId(msg.getInt());
					player.setName(msg.getString());
					//等级
					player.setLevel(msg.getByte());
					//职业
					player.setJob(msg.getByte());
					//图标
					player.setIcon1(msg.getInt());
					player.setIcon2(msg.getInt());
					player.setIcon3(msg.getInt());
					//队伍小图标
					player.teamNum = msg.getByte();
					//mode
					player.setMode(msg.getInt());
					player.setDisciplinLevel(msg.getByte());
					
					player.setLeaderID(player.getId());
					player.refreshWorldSprite();
					teams.addElement(player);
				}
				objs = new Object[]{teams, new Integer(num)};
			}
		}
		return objs;
	}
	
	/**
	 * 获取队伍列表
	 */
	public static Object[] doGetTeamMemberList(Model leader) {
		// A negative flag skips the error string and returns an empty list with count 0. Otherwise
		// the leader id and the members follow, and each member gets that leader id.
		Object[] objs = null;
		if(leader == null)
			return objs;
		Message msg = MsgHandler.createViewTeamMsg(leader.getId());
		if(MsgHandler.waitForRequest(msg)) {
			Vector teams = new Vector();
			byte num = 0;
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				byte flag = msg.getByte();
				if( flag < 0) {
					msg.getString();
					objs = new Object[]{teams, new Integer(num)};
				} else {
					//队长ID
					int leaderID = msg.getInt();
					leader.setLeaderID(leaderID);
					num = msg.getByte();
					for(int i = 0; i < num; i++) {
						Player player = new Player();
						player.setId(msg.getInt());
						player.setType(msg.getByte());
						player.setName(msg.getString());
						player.setLevel(msg.getByte());
						player.hp = msg.getInt();
						player.hpMax = msg.getInt();
						player.setJob(msg.getByte());
						//图标
						player.setIcon1(msg.getInt());
						player.setIcon2(msg.getInt());
						player.setIcon3(msg.getInt());
						//mode
						player.setMode(msg.getInt());
						player.setDisciplinLevel(msg.getByte());
						
						player.setLeaderID(leaderID);
						player.refreshWorldSprite();
						teams.addElement(player);
					}
					objs = new Object[]{teams, new Integer(num)};
				}
			}
		}
		return objs;
	}
	
	/**
	 * The local value is set only after the server accepts the rate.
	 */
	public static void doAdjustPlayerHP(int rate) {
		Player player = myPlayer;
		if(player != null) {
			Message msg = MsgHandler.createAdjustPlayerHPMsg(rate);
			if(MsgHandler.waitForRequest(msg)) {
				player.adjustHP = (byte)rate;
			}
		}
	}
	
	
	
	/** 主界面元宝提示是否显示*/
	public static boolean isVipOverDue(Player player) {
		// No bag or no item in slot 15 counts as expired, the same as an expired item.
		if(player == null || player.bag == null)
			return true;
		Item vip = player.bag.getItem(15);
		if(vip != null)
			return vip.isExpired();
		return true;
	}
	
	/********************************************************************************************************************
	 * VIP
	 */
	/**
	 * 随机名字
	 * @param sex
	 * @return
	 */
	public static String doCreateRandomName(int sex) {
		// Returns an empty string when the request or reply fails.
		String name = "";
		Message msg = MsgHandler.createRandomName(sex);
		if(!MsgHandler.waitForRequest(msg)) {
			
		} else {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				name = msg.getString();
			}
		}
		return name;
	}
	
	/**
	 * VIP列表
	 * @return
	 */
	public static Vector doVIPList() {
		// Each entry is an Object array of three Integers: id, days and price, in reply order.
		Vector vector = null;
		Message msg = MsgHandler.createVIPList();
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				
				byte num = msg.getByte();
				vector = new Vector();
				for(int i = 0; i < num; i++) {
					byte id = msg.getByte();//ID
					int value = msg.getInt();//天数
					int v2 = msg.getInt();//售价
					vector.addElement(new Object[]{new Integer(id), new Integer(value), new Integer(v2)});
				}
			}
		}
		return vector;
	}
	
	public static boolean doVIPBuy(String title) {
		// Needs the item in bag slot 15 and uses only the first offer. Without a title, the VIP
		// info text from the server becomes the title. After a confirmed purchase, the level,
		// expiry, money1 and numStroe come from the reply.
		boolean flag = false;
		Player player = myPlayer;
		if(player == null || player.bag == null)
			return false;
		Item vip = player.bag.getItem(15);
		if(vip == null)
			return false;
		Vector vector = doVIPList();
		if(vector == null || vector.size() <= 0) {
			UIHandler.alertMessage("\u83b7\u53d6\u4f1a\u5458\u6570\u636e\u51fa\u9519\uff01");
			flag = false;
		} else {
			Object[] objs = (Object[])vector.elementAt(0);
			if(objs == null || objs.length != 3) {
				UIHandler.alertMessage("\u83b7\u53d6\u4f1a\u5458\u6570\u636e\u51fa\u9519\uff01");
				flag = false;
			} else {
				int id = ((Integer)objs[0]).intValue();
				((Integer)objs[1]).intValue();
				int money =((Integer)objs[2]).intValue();
				String info = "";
				if(Tool.isNullText(title)) {
					title = getVIPInfo() + "\n";
					info += title + "\n";
				} else {
					info = title + "\n";
					info += "\n";
				}
				if(player.isVIP()) {
					info += "\u662f\u5426\u7eed\u671f\uff1f";
				} else {
					info += Utilities.manageString("\u662f\u5426\u6d88\u8017%U\u5143\u5b9d\u5f00\u901a\u4f1a\u5458\uff1f", ""+money);
				}
				if(UIHandler.waitForTwiceSureUI("\u6e29\u99a8\u63d0\u793a", info, 6) != 1) {
					flag = false;
				} else {
					Message msg = MsgHandler.createVIPBuy(id); 
					if(!MsgHandler.waitForRequest(msg)) {
						flag = false;
					} else {
						msg = MsgHandler.getReceiveMsg();
						if(msg == null) {
							flag = false;
						} else {
							player.vipLevel = msg.getByte();
							vip.expireTime = msg.getLong();
							player.money1 = msg.getInt();
							player.numStroe = msg.getByte();
							String str = msg.getString();
							UIHandler.alertMessage(Utilities.manageString("\u8d2d\u4e70\u7279\u6743\u6210\u529f\uff01\n\u6709\u6548\u671f\u81f3%U", str));
							UIHandler.updateWorldIconPoint();
							flag = true;
						}
					}
				}
			}
		}
		return flag;
	}
	
	public static String getVIPInfo() {
		// Returns null when the request or reply fails.
		String vipInfo = null;
		Message msg =  MsgHandler.createVIPInfo();
		if(MsgHandler.waitForRequest(msg)) {
			msg =  MsgHandler.getReceiveMsg();
			if(msg != null) {
				vipInfo = msg.getString();
			}
		}
		return vipInfo;
	}
	
	/** type 1:保存战斗 */
	public static boolean doVIPCheck(int type) {
		// Returns true only for a player who is already VIP. Anyone else gets the purchase offer
		// and a false result whatever the dialog ends with.
		boolean flag = false;
		Player player = myPlayer;
		if(player == null)
			return flag;
		if(player.isVIP()) {
			flag = true;
		} else {
			String info = "";
			switch(type) {
				case 1: info = "\u53ea\u6709\u4f1a\u5458\u7279\u6743\u73a9\u5bb6\u624d\u80fd\u4fdd\u5b58\u6218\u6597!"; break;
			}
			doVIPBuy(info);
		}
		return flag;
	}
	public static void updatePlayerMoney(Message msg) {
		// Reads three ints in money1, money2, money3 order even without a player, so the message
		// is consumed either way.
		int money1 = msg.getInt();
		int money2   = msg.getInt();
		int money3 = msg.getInt();
		Player player = myPlayer;
		if(player != null) {
			player.money1 = money1;
			player.money2 = money2;
			player.money3 = money3;
		}
		// the trading house's money line (own goods sold, an order supplied)
		UITool.updateDataToPlayerMoney(UIHandler.getUIByType(82));
	}
	public static void doTradePlatSSOLink(){
		// Request 23060 with clientType. A negative result means the string is an error to alert;
		// otherwise it is opened with Tool.platformRequest.
		Message msg = new Message(23060);
		msg.putByte(clientType);
		if(!MsgHandler.waitForRequest(msg)){
		}else{
			msg = MsgHandler.getReceiveMsg();
			if(msg != null){
				byte rs = msg.getByte();
				String strUrl  = msg.getString();
				if(rs < 0){
					UIHandler.alertMessage(strUrl);
				}else{
					Tool.platformRequest(strUrl);
				}			
			}
		}
	}
	public static void doTradePlatSSOReq(){
		// Same request as doTradePlatSSOLink, but the reply is not read.
		Message msg = new Message(23060);
		msg.putByte(clientType);
		if(!MsgHandler.waitForRequest(msg)){
		}
	}
	
	
}
