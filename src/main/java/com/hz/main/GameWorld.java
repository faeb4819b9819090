package com.hz.main;
import com.hz.actor.Model;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.core.MessageFrame;
import com.hz.core.Mission;
import com.hz.map.GameMap;
import com.hz.sprite.GameSprite;
import java.util.Hashtable;
import java.util.Vector;

public class GameWorld {
	public static final short CHALLENG_MAPID = 904;

	public static final int CHINA_MOBILE = 1;

	public static final int CHINA_TELECOM = 2;

	public static final int CHINA_UNICOM = 3;

	/**
	 * Combine codes share values across groups (NEW_ITEM and REPLACE_ALL are both 0), so compare a
	 * code only against constants of its own group.
	 */
	public static final byte COMBIN_NEW_ITEM = 0;

	public static final byte COMBIN_REPLACE = 1;

	public static final byte COMBIN_REPLACE_ALL = 0;

	public static final byte COMBIN_REPLACE_ASK = 2;

	public static final byte COMBIN_REPLACE_POWER = 1;

	public static final byte COMBIN_REPLACE_SKILL = 2;

	public static final int EVENT_TEAM_SETTING_AUTO = 1;

	public static final int EVENT_TEAM_SETTING_HANDOPER = 2;

	public static final int EVENT_TEAM_SETTING_SINGLE = 3;

	public static final short GAME_ID = 1001;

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

	public static final short GUIDE_END_MISSION_ID = 219;

	public static final short GUIDE_NPC_ARTIFACT = 70;

	public static final short GUIDE_NPC_CHALLENGE = 71;

	public static final short GUIDE_NPC_GET_ARTIFACT = 70;

	/**
	 * GUIDE_SET values are single bits in guideSetting, and each must stay a distinct power of
	 * two. GUIDE_DO and GUIDE_TYPE values are plain step numbers, not bits.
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

	public static final String HOLE_ACCOUNT_NAME = "gd";

	public static final byte IS_ZONE = 1;

	public static final byte LAST_LOGIN = 2;

	public static final byte LOGIN = 0;

	public static final byte PARTNER_APPLY = 1;

	public static final int PLAYER_EVENT_MAX = 20;

	public static final byte RANK_KING_EQUIP = 1;

	public static final byte RANK_KNIGHT_ABOVE = 2;

	public static final byte REGISTER = 1;

	public static final byte RESOLVE_MENU_LEVEL = 20;

	public static final byte SKILL_BOOK_TYPE_PET = -1;

	public static final byte SKILL_BOOK_TYPE_PLAYER = 0;

	public static final int STORAGE_OPE_GET = 0;

	public static final int STORAGE_OPE_PUT = 1;

	public static final int TOURIST_MODIFY_LEVEL = 5;

	public static final int VERSION = 311900;

	public static final byte VIP_CHECK_SAVE_BATTLE = 1;

	/**
	 * Bit flags combined in worldSetting.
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

	public static int guideActivityState = 0;

	/**
	 * In these guide states, -1 means not armed. 0 and up is the next step to show.
	 */
	public static int guideChallengeState = -1;

	public static int guideGetArtifactState = -1;

	public static int guideSetAutoJoinTeamState = -1;

	public static Hashtable skillCacheHash = new Hashtable();
	/**
	 * Order matters: getSkillCacheID picks entries by index 0 to 5, so reordering or inserting
	 * here changes which sprite every grouped skill ID maps to.
	 */
	static private final int[] skillCacheID = new int[] { 1300, 1301, 1304, 1308, 1314, 1317 };

	public static byte clientType = 2;
	
	public static int[] PARTNER_ADD_MONEY = null;
	
	public static int loginSetting = 0;

	public static int guideSetting = 0;

	public static int guideDoing = GUIDE_DO_TOUCH_NPC;

	public static int guideType = GUIDE_TYPE_NONE;

	public static MessageFrame guideFrame;

	public static int[] guideRect;

	private static byte guideErrorCount;

	public static final boolean isQQVip = false;

	public static int sessionID;

	public static long ukey;

	public static String buildVersion = "";
	public static String handset = "";

	public static int netSp = -1;

	public static String quitUrl = "";// 退出URL

	// 登录使用的
	public static short CP_ID = 1001;
	public static String username = "";
	public static String password = "";

	// 通行证使用的
	public static String phoneNumber = "";

	// 用户选择保存用户和密码
	public static boolean isSave = true;

	public static String tempUsername = "";
	public static String tempPassword = "";
	public static String tempPhoneNumber = "";
	public static String tempEmail = "";

	public static String REF_TOKEN = "";
	public static String uid = "";
	public static String token = "";

	public static int worldSetting;

	public static short orgMapID;
	public static short shopID = -1;

	public static int countryMasterId = -1;

	public static int cityMasterId = -1;

	public static Player myPlayer = null;

	public static GameMap gameMap = null;

	public static Hashtable otherModels = new Hashtable();

	public static Vector globalControlList = new Vector();

	private static Hashtable suitList = new Hashtable();

	public static Hashtable monsterList = new Hashtable();

	public static int pointNPCID = -1;

	public static Vector playerEventList = new Vector();

	private static byte myMoveSpeed = 4;

	private static NPC[] npcList;

	public static int head;

	public static int tail;

	public static int lastPlayerID;

	public static int tempInt;

	public static Vector tempList;

	/**
	 * IDs whose sprite cannot be created are skipped. Calling this again replaces existing entries
	 * under the same keys.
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
	 * Returns null for IDs that are not cached, including any whose sprite failed to load in
	 * initSkillCache. Otherwise it returns cloneSprite's result, never the stored entry.
	 */
	static public GameSprite getSkillCacheByID(int skillSpriteID) {
		GameSprite gameSprite = (GameSprite) skillCacheHash.get(Integer.valueOf(skillSpriteID));
		return gameSprite == null ? null : GameSprite.cloneSprite(gameSprite);
	}

	/**
	 * Folds many skill sprite IDs onto the six IDs that initSkillCache preloads. Any ID not
	 * listed, 1315 included, falls back to skillCacheID[0] (1300), so an unknown ID still gets a
	 * sprite.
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
	 * Returns an empty string when no data is set. Otherwise it reads at least two entries as
	 * {money type, amount}; a type t with 50 gives Model.getMoneyText(t) followed by "50".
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

	public static String getTips() {
		return GameText.TIP_TEXT;
	}

	public static void setTip(String tip) {
		GameText.TIP_TEXT = tip;
	}

	/**
	 * Clears the team leader and the break-line world flag each time login data is reset.
	 */
	public static void doInitLoginData() {
		if (myPlayer != null) {
			myPlayer.setLeaderID(0);
		}
		initSkillPlaySetting();
		setWorldSetting(false, GameWorld.WORLD_SETTING_IS_BREAK_LINE);
	}

	public static boolean isLoginSetting(int flag) {
		return (loginSetting & flag) != 0;
	}

	public static void setLoginSetting(boolean flag, int type) {
		loginSetting = Tool.setBit(flag, type, loginSetting);
	}

	/**
	 * False when there is no player, when player setting bit 0x2000 is set, or while in a team.
	 */
	public static boolean isOpenGuide() {
		return myPlayer != null && !myPlayer.isSettingBit(0x2000) && !myPlayer.isInTeam();
	}

	public static boolean isGuideSetting(int flag) {
		return (guideSetting & flag) != 0;
	}

	/**
	 * A save request is sent on every call, even when the bit already had the requested value.
	 */
	public static void setGuideSetting(boolean flag, int type) {
		guideSetting = Tool.setBit(flag, type, guideSetting);
		// 保存
		MsgHandler.sendRequest(MsgHandler.createSaveGuideSettingMessage(guideSetting));
	}

	/**
	 * Covers the whole screen, from 0,0 to SCREEN_WIDTH by SCREEN_HEIGHT.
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
	 * Layout is {x, y, w, h}. The array is reused when present, so anyone holding it sees the new
	 * values until cleanGuide drops it.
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
	 * The counter is reset only by cleanGuide. On the fifth call since then, the guide is dropped
	 * and true is returned.
	 */
	private static final boolean guideError() {
		guideErrorCount++;
		if (guideErrorCount >= 5) {
			cleanGuide();
			return true;
		}
		return false;
	}

	/**
	 * Any positive guideType counts as guiding, so new guide types must stay above
	 * GUIDE_TYPE_NONE.
	 */
	public static boolean isGuideing() {
		return guideType > GUIDE_TYPE_NONE;
	}

	/**
	 * Clears every guide field, including the error count, so the next guide starts fresh.
	 */
	public static void cleanGuide() {
		guideType = GUIDE_TYPE_NONE;
		guideFrame = null;
		guideRect = null;
		guideErrorCount = 0;
	}

	/**
	 * One-shot state machine: 0 to 1 on the world UI, then 1 to 2 on another UI. It returns true
	 * only on the call that makes a transition. A level outside 15 to 29 leaves the state at 0, so
	 * the guide can still start later.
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
	 * Active only on map 904. The state starts at -1 and only reaches 0 through
	 * guideSubmitMission. Each of the two steps returns true exactly once.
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
	 * Returns the step to show, 0 to 5, or -1 for none. Step 0 needs the world UI and later steps
	 * need another UI. After step 5 the state goes back to -1, so the sequence runs once per
	 * arming by guideSubmitMission.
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
	 * Does nothing off maps 901 and 906 to 910 or when npcList is null. It stops at the first
	 * visible NPC with the ID; an ID with no case here still ends the search.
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
	 * Same search as guideNPC, limited to map 904. GUIDE_NPC_GET_ARTIFACT shares ID 70 with
	 * GUIDE_NPC_ARTIFACT.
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
	 * Like guideSubmitMission, only the first matching flag counts. The bag flag 16384 is 2^14,
	 * and 16777216 is 2^24.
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
	 * This is an else-if chain, so only the first flag that matches is acted on. A mission
	 * carrying two guide flags starts only the guide for the earlier one.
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
				// The challenge and artifact guides do not start here. They jump to map 904 and
				// arm a state at 0, which isGuideChallenge or the artifact guide then advance on
				// that map.
				if (!isGuideSetting(GUIDE_SET_CHALLENGE_500)) {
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
}
