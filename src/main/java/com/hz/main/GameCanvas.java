/*
 * Runs the game's single-threaded main loop and a stage state machine. run() calls logic() and
 * then doRepaint() every frame, pausing for whatever is left of a 65 ms budget. Each stage handler
 * is called through doStage with one of four actions: INIT on entry, STAGE_LOGIC each frame,
 * STAGE_CLEAN on exit and STAGE_PAINT from paint(). Most state is shared through public static
 * fields: keys, packed pointer positions, the current stage, battle, escort and siege objects, and
 * the paged character list. Any code that holds GameCanvas.g or instance can read these fields.
 */
package com.hz.main;

import com.hz.GameMIDlet;
import com.hz.actor.ListPlayer;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.battle.BattleAniEngine;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.AttackCity;
import com.hz.core.Country;
import com.hz.core.Define;
import com.hz.core.Escort;
import com.hz.core.LoginAni;
import com.hz.core.LoginReward;
import com.hz.map.GameMap;
import com.hz.net.HttpThread;
import com.hz.net.Message;
import com.hz.ui.UIHandler;
import com.belteria.common.Draw;
import com.belteria.common.GameListener;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable, GameListener {
	
	/**
	 * Full character list. playerlist holds only the slice for page gCurPage, at most
	 * PAGE_NUM_PLAYER_LIST entries.
	 */
	public static Vector allPlayerList = null;
	
	//填充角色列表
	public static void getCurPagePlayerList(){
		// Page 1 with 3 per page gives start 3 and end 6, so list indices 3..5 fill slots 0..2.
		// Slots past the end of the list stay null, so a short last page has trailing nulls.
		int start=gCurPage * PAGE_NUM_PLAYER_LIST;
		int end=start+PAGE_NUM_PLAYER_LIST;
		int j=0;
		GameCanvas.playerlist=new ListPlayer[PAGE_NUM_PLAYER_LIST];
		for(int i=0;i<allPlayerList.size();i++){
			if (i < start) {
				continue;
			}
			if (i >= end) {
				break;
			}
			// The slice size equals the array length, so this is a second bound on j in addition
			// to end.
			if(j>=playerlist.length)break;
			ListPlayer lp=(ListPlayer) allPlayerList.elementAt(i);
			playerlist[j++]=lp;
		}
		// Moves the last-used character to slot 0, but only if that character is on this page.
		sortCharListPlayer(GameWorld.lastPlayerID);
	}
	
	public static byte gCurPage = 0;
	public static byte gMaxPage=0;
	public static final int PAGE_NUM_PLAYER_LIST = 3;
	public static boolean isHasNextPage() {
		// With 3 pages, next is allowed on pages 0 and 1 and refused on page 2. With a single
		// page, neither direction is ever allowed.
		return gMaxPage > 1 && gCurPage < (gMaxPage - 1);
	}
	
	public static boolean isHasPrevPage() {
		return gMaxPage > 1 && gCurPage > 0;
	}
	
	/**
	 * Moves one page only when a page exists in that direction and rebuilds the slice. Otherwise
	 * it shows an alert and returns false, leaving gCurPage unchanged.
	 */
	public static boolean nextPlayerListPage() {
		boolean ret = false;
		
		if(!isHasNextPage()){
			UIHandler.alertMessage("已到尾页！");
		}else{
			gCurPage++;
			getCurPagePlayerList();
			ret = true;
		}
		
		return ret;
	}
	
	public static boolean prevPlayerListPage() {
		boolean ret = false;
		
		if(!isHasPrevPage()){
			UIHandler.alertMessage("已到首页！");
		}else{
			gCurPage--;
			getCurPagePlayerList();
			ret = true;
		}
		
		return ret;
	}
	
	/**
	 * Counts non-null slots, so a last page holding one of three slots gives 1. Returns 0 before
	 * any page has been built.
	 */
	public static int countCharListPlayer() {
		int count = 0;
		if (playerlist == null) {
			return count;
		} else {
			for (int i = 0; i < playerlist.length; i++) {
				if (playerlist[i] != null) {
					count++;
				}
			}
		}
		return count;
	}
	
	/**
	 * Returns null instead of throwing for a missing list or an out-of-range index.
	 */
	public static ListPlayer getCharListPlayer(int index) {
		return (playerlist == null || index < 0 || index >= playerlist.length) ? null
				: playerlist[index];
	}
	
	/**
	 * Swaps the first player whose id matches firstID into slot 0. The player displaced from slot
	 * 0 takes the old position. Null slots and ids that match nothing leave the array as it is.
	 */
	public static void sortCharListPlayer(int firstID) {
		if (playerlist != null) {
			for (int i = 0; i < playerlist.length; i++) {
				ListPlayer player = playerlist[i];
				if (player == null || player.getId() != firstID) {
					continue;
				}
				if (i != 0) {
					ListPlayer tempPlayer = playerlist[0];
					playerlist[0] = playerlist[i];
					playerlist[i] = tempPlayer;
				}
				break;
			}
		}
	}
	
	/**
	 * True for both the pre-battle setup stage and the battle stage itself.
	 */
	public static boolean isBattleStage() {
		return gStage == STAGE_BATTLE_START || gStage == STAGE_BATTLE;
	}
//	################### 全局 ###################
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static int SCREEN_HALF_WIDTH;
	public static int SCREEN_HALF_HEIGHT;
	/**
	 * Set anew on every paint() call from ZoomHandler.getGraphics(). Stage painters draw through
	 * this field, not through the canvas argument.
	 */
	public static Graphics g = null;
	/**
	 * Per-stage step counter. Stages reset it in INIT and use it to run a request only on their
	 * first logic frame.
	 */
	public static int stageCounter;

	/**
	 * Stage handlers return this value when they want to stay on the current stage.
	 */
	public static final int STAGE_NO_CHANGE = 0;

	// ############## 正常区域 ##############
	public static final int STAGE_ERROR = 127;
	public static final int STAGE_LOGO = 1;
	public static final int STAGE_INIT = 2;
	public static final int STAGE_LOCAL_LOGIN = 3;

	public static final int STAGE_TITLE_MOVIE = 4;
	public static final int STAGE_MAIN_MENU = 5;
	public static final int STAGE_GAME_AREA_LINE = 6;
	public static final int STAGE_CHAR_LIST = 7;
	public static final int STAGE_CREATE_PLAYER = 8;
	public static final int STAGE_WORLD = 60;
	public static final int STAGE_LOGIN_WAIT = 51;
	public static final int STAGE_CONN_WORLD = 53;
	public static final int STAGE_CONN_WORLD_CHECK = 54;
	public static final int STAGE_JUMP_MAP_WAIT = 52;
	public static final int STAGE_MAP_IMAGE = 55;
	public static final int STAGE_LOGIN_MAP_IMAGE = 56;
	public static final int STAGE_BATTLE_TEST_2 = 31;
	public static final int STAGE_BATTLE_TEST = 32;
	public static final int STAGE_PLAY_IMAGE = 63;
	public static final int STAGE_BATTLE_START = 61;
	public static final int STAGE_BATTLE = 62;
	public static final int STAGE_BATTLE_TEST_3 = 33;
	public static final int STAGE_ICON_TEST = 34;
	public static final int STAGE_LOCAL_MENU = 35;
	public static final int STAGE_TEAM_BOSS_START = 72;
	public static final int STAGE_TEAM_BOSS = 73;
	public static final int STAGE_ATTACK_CITY_START = 74;
	public static final int STAGE_ATTACK_CITY = 75;
	public static final int STAGE_ESCORT_START = 76;
	public static final int STAGE_ESCORT = 77;
	public static final int STAGE_WORLD_MAP = 90;
	public static final int STAGE_QUIT = 99;

	/**
	 * Scratch value whose meaning depends on the stage: a logo index, a fade alpha, or -1/0
	 * markers in the menus.
	 */
	public static int gAction;
	public static int gStage = STAGE_LOGO;
	/**
	 * gkey is a one-shot press that logic() consumes once per frame. pressingkey and repeatKey
	 * stay set until the key is released.
	 */
	public static int gkey = 0;
	public static int pressingkey = 0;
	public static int repeatKey = 0;

	/**
	 * Marks "no pointer event". Packed coordinates in the range 0..32767 never produce this value.
	 */
	public static final int POINTER_NO = Integer.MIN_VALUE;
	public static int pointDraggedFlag = POINTER_NO;
	public static int pointPressedFlag = POINTER_NO;
	public static int pointReleasedFlag = POINTER_NO;
	public static int pointRepeatedFlag = POINTER_NO;
	/**
	 * Shared hold timer for both key repeat and pointer repeat. It is reset on every key press and
	 * pointer press.
	 */
	private static long pointRepeatedStartTime;
	
	//攻城战
	public static AttackCity attackCity = null;
//	################### 数据 ###################
	public static ListPlayer[] playerlist = null;

	public static int gCounter = 0; // 计数器
	public static final int SLEEP_TIME = 65;// 线程延迟时间(ms)
	public static final int MIN_SLEEP_TIME = 5;
	/**
	 * Toggles between 0 and 1 every 8 frames. Blinking hints are drawn only while it is non-zero.
	 */
	public static int isMotion = 0; // 闪烁状态，每8帧切换一次
	private static final int LOGO_NUM = 3;
	//LOGO时间停留
	private static final int DELAY_LOGO = 2000;
	private Image gImg = null;
	
	/**
	 * Bit flags. Several of them can be pending together in worldEventFlag until the active stage
	 * handles them.
	 */
	public static final int	WORLD_FLAG_TURIST_REGISTER = 1;
	public static final int	WORLD_FLAG_UPDATE_ICON = 2;
	public static final int	WORLD_FLAG_UPDATE_INFO = 4;
	public static final int	WORLD_FLAG_BATTLE_UPDATE_MISSION = 8;
	public static final int WORLD_FLAG_BATTLE_HELP = 0x10;
	public static final int WORLD_FLAG_LOGIN_REWARD = 0x20;
	
	/**
	 * Holds the pending world events as a bit mask. doWorld, doEscort and doAttackCity each reset
	 * the whole mask to 0 after handling their own subset, so any other bits are dropped.
	 */
	private static int worldEventFlag = 0;
	/**
	 * A single payload slot shared by the battle-help and login-reward events. Each of those two
	 * handlers clears it after use.
	 */
	private static Object worldEventObj = null;
	/**
	 * True until the first stage INIT has finished. While it is set, paint only clears to black
	 * and pointer events are ignored.
	 */
	private static boolean isInitialize =true;
	public static String gString;
	//战斗
	public static Battle battle = null;
	public static BattleAniEngine battleAni = null;
	
	private static Image playBackground = null;
	private static Image playImage1 = null;
	private static Image playImage2 = null;
	private static byte playIndex = 0;
	/**
	 * Used as a logo end time in doGameLogo and as the second fade alpha in doPlayImage.
	 */
	public static long gTime;
	
	public static void setWorldEventFlag(int flag, boolean isSet){
		// isSet true turns on the flag bits and false turns them off. Other bits are left as they
		// are.
		worldEventFlag = Tool.setBit(isSet, flag, worldEventFlag);
	}
	
	public static void setWorldEventObj(Object object) {
		worldEventObj = object;
	}
	
	private static UIHandler loadingUI = null;
	
	public static String gameNotice=null;
	private static String worldShowTitle = null;
	private static String worldShowMessage = null;
	
	private static byte randomBoxType = -1;
	private static int randomBoxID = -1;

	/**
	 * An empty message is ignored. An empty title falls back to a default heading. doWorld shows
	 * the pair on its next logic frame.
	 */
	public static void setWorldShowMsg(String title, String message) {
		if (!Tool.isNullText(message)) {
			worldShowTitle = Tool.isNullText(title) ? "温馨提示" : title;
			worldShowMessage = message;
		}
	}

	public static void clearWorldShowMsg() {
		worldShowTitle = null;
		worldShowMessage = null;
	}

	/**
	 * doEscort and doAttackCity open the random box UI once randomBoxID is positive, then reset
	 * both fields to -1.
	 */
	public static void setRandomBox(byte type, int id) {
		randomBoxType = type;
		randomBoxID = id;
	}

	public static void clearRandomBox() {
		randomBoxType = -1;
		randomBoxID = -1;
	}
	
	/**
	 * Screen sizes must be read after full-screen mode is set, so that getWidth/getHeight report
	 * the whole display. The UI limits are taken from them.
	 */
	public GameCanvas() {
		// ############## 画面初始化 ##############

		this.setFullScreenMode(true);

		SCREEN_WIDTH = this.getWidth();
		SCREEN_HEIGHT = this.getHeight();
		ZoomHandler.init();
		SCREEN_HALF_WIDTH = SCREEN_WIDTH / 2;
		SCREEN_HALF_HEIGHT = SCREEN_HEIGHT / 2;
		GameView.uiMaxWidth = SCREEN_WIDTH;
		GameView.uiMaxHeight = SCREEN_HEIGHT;
		WorldMessage.getInstance();
		
		// Optional "cp" application property. If it is present it is parsed with a default of 0
		// and stored as a short in GameWorld.CP_ID.
		String cp = GameMIDlet.instance.getAppProperty("cp");
		if (!Tool.isNullText(cp)) {
			GameWorld.CP_ID = (short) Tool.parseInt(cp.trim(), 0);
		}
	}

	// ############## 主线程 ##############
	public void run() {
		// ############## 第一次画面绘制为黑色 ##############
		this.doRepaint();

		// ############## 游戏初始化 ##############
		this.doStage(gStage, INIT, 0);
		// Cleared only after the first stage INIT, so paint() and the pointer handlers wait until
		// startup resources exist.
		isInitialize = false;
		try {
			// ############## 游戏主循环 ##############
			while (gStage != STAGE_QUIT) {
				// Frame start time, used later to shorten the sleep so that logic plus repaint
				// keep roughly a 65 ms cadence.
				long start = System.currentTimeMillis();
				gCounter++;
				// 灯闪烁间隔控制
				if ((gCounter & 0x07) == 0) {
					// Flips on every eighth frame. Resetting at 10000 keeps the rhythm, because
					// 10000 is itself a multiple of 8.
					isMotion = 1 - isMotion;
				}
				if (gCounter > 9999) {
					gCounter = 0;
				}
				// 各画面做处理
				this.logic();
				// ############## 画面描写 ##############
				this.doRepaint();
				time = System.currentTimeMillis() - start;
				// Sleep length is built from the 65 ms budget minus this frame's duration, with 5
				// and 65 passed as its limits. A 40 ms frame therefore leaves about 25 ms.
				int sleepTime = Tool.sumValue(SLEEP_TIME, (int)-time, MIN_SLEEP_TIME, SLEEP_TIME);
				Tool.sleep(sleepTime);
			}
		} catch (Exception ex) {
			// 将异常信息输出到手机上
			Form form = new Form("运行错误");
			// Any exception ends the loop here and shows its text in a Form. The return skips the
			// save and shutdown steps below.
			form.append(ex.toString());
			GameMIDlet.display.setCurrent(form);
			return;
		}
		// Normal exit after STAGE_QUIT. Settings are saved and the network and worker threads are
		// closed before the MIDlet is destroyed.
		GameStore.saveSystem();
		MsgHandler.closeConnect();
		Worker.closeWorker();
		HttpThread.closeHttpThread();
		// A URL set by quitGameAndGoUrl is opened through the platform after a 200 ms pause, just
		// before exit.
		if (!Tool.isNullText(wapUrl)) {
			Tool.sleep(200);
			Tool.platformRequest(wapUrl);
		}
		GameMIDlet.instance.notifyDestroyed();
	}

	private static String wapUrl = null;

	/**
	 * Stores the URL and requests STAGE_QUIT. run() opens the URL only after leaving its loop.
	 */
	public static void quitGameAndGoUrl(String url) {
		wapUrl = url;
		GameWorld.changeStage(STAGE_QUIT);
	}

	/**
	 * True whenever another Displayable, such as a Form, is showing in place of this canvas.
	 */
	public	boolean isInForm() {
		return GameMIDlet.display.getCurrent() != this;
	}

	/**
	 * Duration of the last frame's logic and repaint, in milliseconds.
	 */
	private long time;

	public void logic() {
		// 世界链接中，则不做任何处理
		if (GameWorld.isWorldSetting(1)) {
			return;
		}
		// logicCallBack always returns true. It is used here to run a pending Android back action
		// before the stage logic.
		if (logicCallBack()) {
			// ############## 各画面处理 ##############
			MsgHandler.doSocketHeart();
			if (GameWorld.isOpenGuide()) {
				GameWorld.doGuide();
			}
			WorldMessage.logic();
			UIHandler.logic();
			MsgHandler.logicAutoLogin();

			int tempStage = this.gStage;
			// The key is taken and gkey is cleared before the stage runs, so each press reaches
			// exactly one logic frame.
			int tempkey = this.gkey;
			this.gkey = 0;
			// Transition order is CLEAN on the old stage, then switch gStage, then INIT on the new
			// one. INIT handlers therefore already see the new gStage.
			int ret = this.doStage(this.gStage, STAGE_LOGIC, tempkey);
			if (ret != STAGE_NO_CHANGE && ret != this.gStage) {
				this.doStage(this.gStage, STAGE_CLEAN, 0);
				this.gStage = ret;
				this.doStage(this.gStage, INIT, 0);
			}

			// Once a release has been delivered, all pointer flags are cleared so a tap is handled
			// only once.
			if (pointReleasedFlag != POINTER_NO) {
				this.cleanPointerKey();
			}
		}
	}

	// ############## 画面切换控制 ##############
	public int doStage(int stage, int action, int key) {
		return doStage(stage, action, key, false);
	}
	
	// ############## 画面切换控制 ##############
	public int doStage(int stage, int action, int key, boolean isPaintUIFront) {
		// ############## 非画面切换处理动作 ##############
		if (action == STAGE_LOGIC) {
			// Incoming network messages and global controls are processed before the stage
			// handler. A stage change they request overrides the stage's own logic for this frame.
			MsgHandler.handleMessages();
			int ret = GameWorld.executeGlobalControlList();
			if(ret!=STAGE_NO_CHANGE && ret != stage)return ret;
			
			// While a GameForm is active it gets the logic first. Keys and pointer flags are then
			// cleared, so the stage code sees no fresh pointer input.
			if(GameForm.currentForm!=null){
				GameForm.currentForm.logic();
				cleanKey();
				cleanPointerKey();
			}

		}
		// ############## 会修改画面的处理动作 ##############
		switch (stage) {
		// Unknown stage ids fall through to STAGE_NO_CHANGE. The escort and siege start stages
		// have no CLEAN case and simply ignore that action.
		case STAGE_LOGO:
			return doGameLogo(action, key);
		case STAGE_INIT:
			return doGameInit(action, key);
		case STAGE_TITLE_MOVIE:
			return doTitleMovie(action, key);
		case STAGE_MAIN_MENU:
			return doMainMenu(action, key);
		case STAGE_GAME_AREA_LINE:
			return doServerList(action, key);
		case STAGE_CHAR_LIST:
			return doCharList(action, key);
		case STAGE_WORLD:
			return doWorld(action, key, isPaintUIFront);
		case STAGE_LOGIN_WAIT:
			return doLoginWait(action, key);
		case STAGE_CONN_WORLD:
		case STAGE_CONN_WORLD_CHECK:
			return doConnWorld(action, key, (stage == STAGE_CONN_WORLD_CHECK));
		case STAGE_MAP_IMAGE:
		case STAGE_LOGIN_MAP_IMAGE:
			return doMapImage(action, key, (stage == STAGE_LOGIN_MAP_IMAGE));
		case STAGE_JUMP_MAP_WAIT:
			return doJumpMapWait(action, key);
		case STAGE_PLAY_IMAGE:
			return doPlayImage(action, key);
		case STAGE_BATTLE_START:
			return doBattleStart(action, key);
		case STAGE_BATTLE:
			return doBattle(action, key);
		case STAGE_ESCORT_START:
			return doEscortStart(action, key);
		case STAGE_ESCORT:
			return doEscort(action, key);
		case STAGE_WORLD_MAP:
			return doWorldMap(action, key);
		case STAGE_ATTACK_CITY_START:
			return doAttackCityStart(action, key);
		case STAGE_ATTACK_CITY:
			return doAttackCity(action, key);
		case STAGE_ERROR:
			return doError(action, key);

		}
		return STAGE_NO_CHANGE;
	}

	/**
	 * Action codes passed to every stage handler.
	 */
	private static final int INIT = 1;
	private static final int STAGE_LOGIC = 2;
	private static final int STAGE_CLEAN = 3;
	private static final int STAGE_PAINT = 4;

	/**
	 * The loading UI of type 100 is built once and reused. It is added again only when it is not
	 * already the top UI. Stages that set loadingUI to null force a rebuild the next time.
	 */
	private static final void getLoadingUI(String loadingText) {
		if (loadingUI == null) {
			loadingUI = UIHandler.createUIFromXML(100);
			UIHandler.updateDataToLoginWaitUI(loadingUI, loadingText, true);
			loadingUI.show();
		}

		UIHandler uiHandler = UIHandler.getTopUI();
		if (uiHandler == null || uiHandler.getType() != 100) {
			UIHandler.addUI(loadingUI);
		}
	}

	/**
	 * Sends the player-enter request once, on the first logic frame. The handler itself never
	 * returns a new stage, so leaving this stage must come from doStage's global control check or
	 * from other code.
	 */
	public int doLoginWait(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		Message msg;
		switch (action) {
		case INIT:
			UIHandler.closeAllUI();
			getLoadingUI("正在读取中...");
			stageCounter = 0;
			break;
		case STAGE_LOGIC:
			if (stageCounter == 0) {
				msg = MsgHandler.createPlayerEnterMsg(GameWorld.getPlayerID());
				MsgHandler.waitForRequest(msg, 90, 180);
				stageCounter++;
			}
			break;
		case STAGE_CLEAN:
			// Whichever way this stage is left, the entered player id is recorded as the last one
			// and saved.
			GameWorld.lastPlayerID = GameWorld.getPlayerID();
			GameStore.saveSystem();
			UIHandler.closeAllUI();
			break;
		case STAGE_PAINT:
			GameView.clearScreen(g);
			break;
		}
		return nextStage;
	}

	public int doJumpMapWait(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			UIHandler.closeAllUI();
			getLoadingUI("正在读取中...");
			stageCounter = 0;
			break;
		case STAGE_LOGIC:
			if (stageCounter == 0) {
				// If the jump-map request cannot be sent, the game returns straight to the world
				// map view.
				boolean sendResult = MsgHandler.waitForRequest(
						MsgHandler.jumpMapMsg, 90, 180);
				if (!sendResult) {
					nextStage = STAGE_WORLD;
					break;
				}
				stageCounter++;
			}
			break;
		case STAGE_CLEAN:
			UIHandler.closeAllUI();
			// The pending jump message is dropped on exit, so a stale request is never resent.
			MsgHandler.jumpMapMsg = null;
			break;
		case STAGE_PAINT:
			GameView.clearScreen(g);
			break;
		}
		return nextStage;
	}
	
	/**
	 * Requests world data on every logic frame until a stage change takes effect.
	 */
	public int doConnWorld(int action, int key, boolean isCheckBattle) {
		int nextStage = STAGE_NO_CHANGE;
		Message msg;
		switch (action) {
		case INIT:
			UIHandler.closeAllUI();
			getLoadingUI("正在读取中...");
			break;
		case STAGE_LOGIC:
			int type = 0;
			int mapId = GameWorld.getCurMapID();
			boolean checkBattle = isCheckBattle;
			// On an escort map with no escort object, the battle check is forced on.
			if (Define.isEscortMap(mapId)) {
				if (escort == null) {
					checkBattle = true;
				}
			}
			msg = MsgHandler.createWorldDataMessage(type, checkBattle);
			MsgHandler.waitForRequest(msg, 90, 180);
			// 存在全局控制81时不切换画面
			if (!GameWorld.isHaveGlobelControl(81)) {
				if (GameWorld.gameMap != null
						&& !GameWorld.gameMap.isTag((byte) 8)) {
					nextStage = STAGE_MAP_IMAGE;
				} else {
					nextStage = STAGE_WORLD;
				}
			}
			break;
		case STAGE_CLEAN:
			UIHandler.closeAllUI();
			break;
		case STAGE_PAINT:
			GameView.clearScreen(g);
			break;
		}
		return nextStage;
	}

	/**
	 * INIT sends the map data request. Logic frame 0 only updates the loading text. Later frames
	 * build the map and enter the world, or keep alerting while gameMap is still null.
	 */
	public int doMapImage(int action, int key, boolean isCheckBattle) {
		int nextStage = STAGE_NO_CHANGE;
		Message msg;
		switch (action) {
		case INIT:
			gAction = 0;
			stageCounter = 0;
			UIHandler.closeAllUI();
			getLoadingUI("正在加载地图...");

			FragmentData.checkCache();
			GameWorld.doGuideAutoTeam();

			// Country map resources are released whenever the target map is not a
			// country-allocated map.
			if (!Define.isAllocateCountryMap(GameWorld.getCurMapID())) {
				Country.cleanCountryMapResource();
			}

			int type = 9216;
			msg = MsgHandler.createWorldDataMessage(type, isCheckBattle);
			MsgHandler.waitForRequest(msg, 90, 180);
			break;
		case STAGE_LOGIC:
			if (stageCounter == 0) {
				UIHandler.updateDataToLoginWaitUI(loadingUI, "创建场景中...", false);
				stageCounter++;
			} else {
				if (GameWorld.gameMap == null) {
					UIHandler.alertMessage("错误", "gameMap为空！",
							(byte) 5, true);
				} else {
					GameWorld.gameMap.init();
					nextStage = STAGE_WORLD;
				}
			}
			break;
		case STAGE_CLEAN:
			// On exit the refresh request is reset and the loaded resources are cleared, so the
			// world starts without a queued refresh.
			MsgHandler.worldReflashType = MsgHandler.WORLD_REFLASH_NONE;
			gAction = 0;
			UIHandler.closeAllUI();
			ResourceHandler.allClear();
			System.gc();
			break;
		case STAGE_PAINT:
			GameView.clearScreen(g);
			break;
		}
		return nextStage;
	}

	public int doCharList(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			loadingUI = null;
			GameWorld.clearAllData();
			gAction = -1;
			UIHandler.closeAllUI();
			// loginAni is shared by the title, menu, server list and character list stages. It is
			// created only once and is kept across them until this stage's CLEAN.
			if (loginAni == null) {
				loginAni = new LoginAni();
				loginAni.init();
			}

			sortCharListPlayer(GameWorld.lastPlayerID);
			if(allPlayerList!=null){
				// Page count is rounded up: 7 characters give 7/3 = 2 plus 1 for the remainder, so
				// 3 pages. An empty list gives 0 pages.
				gMaxPage = (byte) (allPlayerList.size() / PAGE_NUM_PLAYER_LIST);
				if(allPlayerList.size() % PAGE_NUM_PLAYER_LIST > 0){
					gMaxPage++;
				}
				gCurPage = 0;
			}
			UIHandler.createPlayerListUI();
			
			// 没有角色时打开创建角色界面
			if(countCharListPlayer()<=0){
				UIHandler.createCreatePlayerUI(0);
			}
			break;
		case STAGE_LOGIC:
			if (loginAni != null) {
				loginAni.logic();
			}
			break;
		case STAGE_CLEAN:
			loginAni = null;
			playerlist = null;
			System.gc();
			gAction = 0;
			break;
		case STAGE_PAINT:
			if (loginAni != null) {
				loginAni.draw(g, false);
			}
			break;
		}
		return nextStage;
	}

	/**
	 * Shows the logo images 1..LOGO_NUM, each for DELAY_LOGO ms, after reading the saved settings.
	 * On first launch, when settings flag 1 is unset, it first shows logo 0 and waits for a tap.
	 */
	private int doGameLogo(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			// 读历史记录
			GameStore.readSystem();
			gAction = 0;
			// gAction -1 makes the first logic frame advance to logo 0. A value of 0 skips
			// straight to logo 1.
			if (!GameStore.isFlagSetting(1)) {
				gAction = -1;
			}
			break;
		case STAGE_LOGIC:
			// Checked before the delay test, so once logo LOGO_NUM has been loaded the next frame
			// moves on to STAGE_INIT.
			if (gAction >= LOGO_NUM) {
				nextStage = STAGE_INIT;
				break;
			}

			// 等待点击或停留时间结束
			if (gAction == 0 && GameStore.isFlagSetting(1) == false && key == 0 && pointReleasedFlag == POINTER_NO || System.currentTimeMillis() <= gTime) {
				break;
			}

			// Missing logo files are skipped: the loop keeps counting until an image loads or the
			// count reaches LOGO_NUM.
			while (gAction < LOGO_NUM) {
				gAction++;
				gImg = null;
				gImg = Utilities.readPNGFile("/logo/" + gAction + ".png");
				gTime = System.currentTimeMillis() + DELAY_LOGO;
				if (gImg != null) {
					break;
				}
			}
			break;
		case STAGE_CLEAN:
			// 释放资源
			gImg = null;
			gAction = 0;
			// Marks the first launch as done, so later runs skip logo 0 and its tap prompt.
			if (!GameStore.isFlagSetting(1)) {
				GameStore.setFlagSetting(true, 1);
			}
			System.gc();
			break;
		case STAGE_PAINT:
			if (gImg != null) {
				g.setColor(0);
				g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
				// 画图片
				if (gAction == 0) {
					// Anchor 17 is HCENTER|TOP and anchor 3 below is HCENTER|VCENTER.
					g.drawImage(gImg, SCREEN_HALF_WIDTH, 0, 17);
				} else {
					if (gAction == 1) {
						// Background colour for logo 1 depends on CP_ID: CP_ID/100 in the listed
						// set or in 500..1000 selects white, and two exact ids override that
						// choice. For example, 2105/100 = 21 selects white.
						int cp = GameWorld.CP_ID;
						int temCp = cp/100;
						if (temCp == 21 || temCp == 22 || temCp == 32 || temCp == 106 || temCp == 203|| (temCp>=500 && temCp<=1000)) {
							g.setColor(16777215);
						} else {
							g.setColor(0);
						}
						
						if (cp == 23401) {
							g.setColor(16777215);
						}
						
						if (cp == 1302) {
							g.setColor(0x1F1F1F);
						}
					}

					g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
					g.drawImage(gImg, SCREEN_HALF_WIDTH,
					SCREEN_HALF_HEIGHT, 3);
				}
				if (gAction == 0 && GameStore.isFlagSetting(1) == false && isMotion != 0) {
					GameView.drawBorderString(g, 0, 0xFFFFFF, "点击继续", SCREEN_HALF_WIDTH, SCREEN_HEIGHT - 20, 33);
				}
			}
			break;
		}
		return nextStage;
	}
	
	/**
	 * Loads all static tables and reads the optional application properties in INIT. It moves on
	 * to the title on the first logic frame.
	 */
	public int doGameInit(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			// Forces one frame so the loading text from the PAINT case is visible while INIT runs.
			doRepaint();
			// 载入资源
			ResourceHandler.loadAllIDList();
			// 初始化AniImage
			GameView.initImage();
			// 初始化地图资料
			GameMap.initGameMapData();

			// 初始化技能对应索引表
			GameWorld.initSkillCache();
			// 初始化 UI部件宽度
			UIHandler.initUIWidth();
			
			String getVersion = GameMIDlet.instance.getAppProperty("MIDlet-Version");
			if (!Tool.isNullText(getVersion)) {
				GameWorld.buildVersion = getVersion.trim();
			}
			
			String handset = GameWorld.getHandset();
			if (!Tool.isNullText(handset)) {
				GameWorld.handset = handset.trim();
			}
			
			String quitUrl = GameMIDlet.instance.getAppProperty("quitUrl");
			if (!Tool.isNullText(quitUrl)) {
				GameWorld.quitUrl = quitUrl.trim();
			}
			
			GameWorld.netSp = GameWorld.getNetSp();
			break;
		case STAGE_LOGIC:
			nextStage = STAGE_TITLE_MOVIE;
			break;
		case STAGE_PAINT:
			String loadingString = "加载中...";
			GameView.drawLoading(g, loadingString);
			break;
		}
		
		return nextStage;
	}

	private final void doMapLogic() {
		GameMap map = GameWorld.gameMap;
		// 有界面或表单时地图不做处理
		if (map != null && !UIHandler.hasUI() && !isInForm()) {
			map.logic();
		}
	}

	public int doWorld(int action, int key, boolean isPaintUIFront) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			// Entering the world discards any battle objects and the siege object.
			cleanBattleData();
			attackCity = null;
			loadingUI = null;
			UIHandler.closeAllUI();
			if (WorldPanel.gameworldPanelUI == null) {
				WorldPanel.createWorldPanelUI(1502);
			}
			UIHandler.updateWorldPlayerInfoUI();
			UIHandler.updateWorldIconPoint();
			UIHandler.updateWorldMissionPanel();
			WorldMessage.initWorldShowLocation(WorldPanel.gameworldPanelUI, false);
			UIHandler.showSaveUI();
			break;
		case STAGE_LOGIC:
			// 需要刷新世界数据时，本帧只发请求
			if (MsgHandler.worldReflashType != MsgHandler.WORLD_REFLASH_NONE) {
				Message msg = null;
				if (MsgHandler.worldReflashType == MsgHandler.WORLD_REFLASH_BASE) {
					msg = MsgHandler.createWorldDataMessage(0, true);
				} else if (MsgHandler.worldReflashType == MsgHandler.WORLD_REFLASH_ALL) {
					msg = MsgHandler.createWorldDataReflashMsg();
				}
				MsgHandler.worldReflashType = MsgHandler.WORLD_REFLASH_NONE;
				MsgHandler.waitForRequest(msg);
				UIHandler.updateWorldIconPoint();
				break;
			}
			// 处理世界事件
			if (worldEventFlag > 0) {
				if (Tool.isBit(WORLD_FLAG_BATTLE_UPDATE_MISSION, worldEventFlag)) {
					GameWorld.checkOneKeyMissionFinish(false);
				}
				if (Tool.isBit(WORLD_FLAG_TURIST_REGISTER, worldEventFlag)) {
					GameWorld.doModifyTourist(true, true);
				}
				if (Tool.isBit(WORLD_FLAG_UPDATE_INFO, worldEventFlag)) {
					UIHandler.updateWorldPlayerInfoUI(WorldPanel.gameworldPanelUI, (byte) 0);
				}
				if (Tool.isBit(WORLD_FLAG_UPDATE_ICON, worldEventFlag)) {
					UIHandler.updateWorldIconPoint(WorldPanel.gameworldPanelUI);
				}
				if (Tool.isBit(WORLD_FLAG_BATTLE_HELP, worldEventFlag)) {
					if (worldEventObj instanceof Message) {
						GameWorld.processBattleAsk((Message) worldEventObj);
					}
					worldEventObj = null;
				}
				if (Tool.isBit(WORLD_FLAG_LOGIN_REWARD, worldEventFlag)) {
					if (worldEventObj instanceof LoginReward) {
						UIHandler.createLoginRewardUI((LoginReward) worldEventObj);
					}
					worldEventObj = null;
				}
				worldEventFlag = 0;
			}
			// A queued notice is shown once, with alert type 3, and is then cleared.
			if (worldShowMessage != null) {
				UIHandler.alertMessage(worldShowTitle, worldShowMessage, 3, true);
				clearWorldShowMsg();
			}
			// Order within the frame: map, own player, NPCs, world panel input, animations, then
			// the guide checks.
			doMapLogic();
			GameWorld.myPlayer.logicPlayer();
			GameWorld.logicNPCs();
			WorldPanel.handleLogic(key, pressingkey);
			MapAnimation.logic();
			// 新手引导
			if (GameWorld.isOpenGuide() && !UIHandler.hasUI()) {
				if (!GameWorld.isGuideSetting(1) && GameWorld.guideDoing == 9) {
					GameWorld.guideDoing = 0;
					GameWorld.guideNPC(1);
				}
				if (GameWorld.isGuideActivity(true)) {
					GameWorld.setGuide(50, null, false);
				}
				if (GameWorld.isGuideAutoJoinTeam(true) == 0) {
					GameWorld.setGuide(54, null, false);
				}
				if (GameWorld.isGuideChallenge(true)) {
					GameWorld.guideMapNPC(71);
				}
				if (GameWorld.guideGetArtifactState == 0) {
					GameWorld.guideGetArtifactState = 1;
					GameWorld.guideMapNPC(70);
				} else if (battleAni == null && battle == null) {
					if (GameWorld.guideDoing == 24) {
						GameWorld.guideDoing = 0;
						GameWorld.setGuide(29, null, false);
					} else if (GameWorld.guideDoing == 30) {
						GameWorld.guideDoing = 0;
						GameWorld.setGuide(38, null, false);
					}
				}
			}
			MsgHandler.doSoftSync();
			break;
		case STAGE_PAINT:
			// paint() calls this twice per frame: first to draw the map, weather, panel and
			// animations under the UI, then, with isPaintUIFront, to draw the world info above it.
			if (GameView.forcePaintWorld) {
				if (!isPaintUIFront) {
					g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
					GameView.clearScreen(g);
					if (GameWorld.gameMap != null) {
						GameWorld.gameMap.draw(g, false);
					}
					Weather.run(g);
					if (WorldPanel.gameworldPanelUI != null) {
						WorldPanel.gameworldPanelUI.draw(g);
					}
					MapAnimation.paint(g);
				} else {
					// 界面之上的世界信息
					GameView.drawWorldInfoSprite(g);
				}
			}
			break;
		}
		return nextStage;
	}
	
	/**
	 * True once a key has been held at least 500 ms since its last press.
	 */
	public static boolean isKeyRepeatePress() {
		return repeatKey != 0 &&
				(System.currentTimeMillis() - pointRepeatedStartTime) >= 500;
	}

	/**
	 * True once a pointer has been held at least 500 ms since it was pressed.
	 */
	public static boolean isPointerRepeatePress() {
		return pointRepeatedFlag != POINTER_NO &&
				(System.currentTimeMillis() - pointRepeatedStartTime) >= 500;
	}
	
	public static void clearRepeatedPress() {
		pointRepeatedFlag = POINTER_NO;
	}

	/**
	 * 实现按键按下函数
	 * @param keyCode
	 */
	protected void keyPressed(int keyCode) {
		pointRepeatedStartTime = System.currentTimeMillis();
		// Key codes -6 and -7 are kept as they are and bypass the game-action mapping.
		if(keyCode == -6 || keyCode == -7){// 左右软件热键
			gkey =keyCode;
			pressingkey = keyCode;
			GameCanvas.repeatKey = keyCode;
			return;
		} else {
			// Direction and fire keys are mapped to the numeric keypad codes. A device's UP key
			// and the digit 2 therefore both reach the logic as KEY_NUM2.
			int gameKey = getGameAction(keyCode);
			switch (gameKey) {
			case Canvas.RIGHT:
				keyCode = Canvas.KEY_NUM6;
				break;
			case Canvas.LEFT:
				keyCode = Canvas.KEY_NUM4;
				break;
			case Canvas.UP:
				keyCode = Canvas.KEY_NUM2;
				break;
			case Canvas.DOWN:
				keyCode = Canvas.KEY_NUM8;
				break;
			case Canvas.FIRE:
				keyCode = Canvas.KEY_NUM5;
				break;
			default:
				break;
			}
		}
		
		gkey = pressingkey = GameCanvas.repeatKey = keyCode;
		
	}

	/**
	 * 实现按键松开函数
	 * @param keyCode
	 */
	protected void keyReleased(int keyCode) {
		// Only the held state is cleared. A pending gkey still reaches the next logic frame.
		this.pressingkey = 0;
		this.repeatKey = 0;
	}

	protected void pointerPressed(int x, int y) {
		if(isInitialize){return;}
		int xx= ZoomHandler.getZoomPointX(x);
		int yy= ZoomHandler.getZoomPointY(y);
		pointRepeatedStartTime = System.currentTimeMillis();
		// Packs y above bit 15 and x below it. x=100 and y=200 give 100 | (200<<15) = 6553700. The
		// press also starts the repeat timer.
		pointRepeatedFlag = pointPressedFlag = (xx | (yy<<15));
	}

	protected void pointerDragged(int x, int y) {
		if(isInitialize){return;}
		int xx= ZoomHandler.getZoomPointX(x);
		int yy= ZoomHandler.getZoomPointY(y);
		this.pointDraggedFlag = (xx | (yy<<15));
	}

	protected void pointerReleased(int x, int y) {
		if(isInitialize){return;}
		int xx= ZoomHandler.getZoomPointX(x);
		int yy= ZoomHandler.getZoomPointY(y);
		pointRepeatedFlag = POINTER_NO;
		pointReleasedFlag = (xx | (yy<<15));
	}

	/**
	 * Unpacks the low 15 bits: 6553700 & 0x7fff = 100. POINTER_NO gives -1.
	 */
	public static int getXFromPointer(int pointer) {
		return pointer == POINTER_NO ? -1 : (pointer & 0x7fff);
	}
	
	/**
	 * Shifts right by 15 and masks: 6553700 >> 15 = 200.
	 */
	public static int getYFromPointer(int pointer) {
		return pointer == POINTER_NO ? -1 : ((pointer >> 15) & 0x7fff);
	}

	// ################### 清控制键 ######################
	public static void cleanKey() {
		gkey = pressingkey = 0;
	}

	public static void cleanPointerKey() {
		pointDraggedFlag = pointPressedFlag = pointReleasedFlag = pointRepeatedFlag = POINTER_NO;
	}
	
	// 在指定时间内等待
	public static final void waitForTime(int time) {
		waitForTime(time, null);
	}
	
	/**
	 * Blocks the calling thread for time ms while keeping heartbeat, sync and repaint going every
	 * 50 ms. A loading text, when given, shows the waiting overlay and afterwards resets it to the
	 * default text.
	 */
	public static final void waitForTime(int time, String loadingText) {
		if (!Tool.isNullText(loadingText)) {
			MsgHandler.loadingText = loadingText;
			MsgHandler.isRequestWaiting = true;
		}
		
		MsgHandler.waitingStartTime = System.currentTimeMillis();
		long endTime = MsgHandler.waitingStartTime + time;
		while (System.currentTimeMillis() < endTime) {
			MsgHandler.doSocketHeart();
			MsgHandler.doSoftSync();
			instance.doRepaint();
			Tool.sleep(50);
		}
		
		if (!Tool.isNullText(loadingText)) {
			MsgHandler.isRequestWaiting = false;
			MsgHandler.loadingText = "请稍候...";
		}
	}

	/**
	 * Static handle used by waitForTime to repaint from static code. It must be assigned before
	 * that method is called.
	 */
	public static GameCanvas instance;

	public int doXXX(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			break;
		case STAGE_CLEAN:
			break;
		case STAGE_LOGIC:
			break;
		case STAGE_PAINT:
			break;
		}
		return nextStage;
	}

	/**
	 * serviceRepaints blocks until paint() has run, so each frame is fully drawn before the loop
	 * sleeps.
	 */
	public void doRepaint() {
		this.repaint();
		this.serviceRepaints();
	}
	
	// 场面绘制
	public void paint(Graphics graphics) {
		// 画面
		if(isInitialize){
			// Before initialization finishes, only a black clear of the source-sized area is
			// drawn.
			graphics.setColor(0);
			graphics.fillRect(0, 0, ZoomHandler.SOURCE_WIDTH, ZoomHandler.SOURCE_HEIGHT);
		}else{
			// 取得绘图对象
			g = ZoomHandler.getGraphics();
			// 设定字体
			if (g.getFont() != Utilities.FONT) {
				g.setFont(Utilities.FONT);
			}
			
			// Layer order: stage content, pointer NPC, lower messages, UI, upper messages, world
			// overlay, loading, wait indicator, pointer, guide, reconnect notice.
			this.doStage(gStage, STAGE_PAINT, 0);
			
			GameView.drawPointerNPC(g);
			
			WorldMessage.paintBottomUIMsg(g);
			
			UIHandler.drawAll(g);
			WorldMessage.paintUpUIMsg(g);
			
			if (GameCanvas.gStage == STAGE_WORLD) {
				this.doStage(gStage, STAGE_PAINT, 0, true);
			}
			
			if (GameView.isLoading) {
				GameView.drawLoading(g);
			}
	
			// 等待发包时
			if (MsgHandler.isRequestWaiting && loadingUI == null) {
				MsgHandler.drawWaiting(g);
			}
	
			GameView.drawPointer(g);

			if (GameWorld.isOpenGuide() && GameWorld.guideFrame != null) {
				GameWorld.guideFrame.draw();
			}
			
			if (GameWorld.isWorldSetting(1)) {
				GameView.drawBorderString(g, 0xFFFF00, "链接已断开，正在自动登陆...", SCREEN_HALF_WIDTH, SCREEN_HALF_HEIGHT - Utilities.FONT_HEIGHT * 2, 17);
			}
			ZoomHandler.paint(graphics);
		}
	}

	/**
	 * Selects which numbered pair of play images doPlayImage loads.
	 */
	public static void setPlayerIndex(int index){
		playIndex = (byte) index;
	}
	
	public int doPlayImage(int action, int key){
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			UIHandler.closeAllUI();

			// The image file names are built from playIndex, so it must be set before this stage
			// is entered.
			playBackground = Utilities.readPNGFile("/common/playImage.jpg");
			playImage1 = Utilities.readPNGFile("/common/play_" + playIndex + "_1.png");
			playImage2 = Utilities.readPNGFile("/common/play_" + playIndex + "_2.png");

			gAction = 0;
			gTime = 0;
			break;
		case STAGE_LOGIC:
			// gAction fades in the first image by 8 per frame, reaching 255 after 32 frames. gTime
			// then fades in the second image by 5 per frame, reaching 255 after 51 more frames.
			if (gAction < 255) {
				gAction += 8;
				if (gAction > 255) {
					gAction = 255;
				}
			} else if (gTime < 255) {
				gTime += 5;
				if (gTime > 255) {
					gTime = 255;
				}
			}

			// A key or tap leaves the stage only after both fades have finished.
			if (key != 0 || pointReleasedFlag != POINTER_NO) {
				if (gTime == 255) {
					nextStage = STAGE_WORLD;
				}
			}
			break;
		case STAGE_CLEAN:
			// Bitmaps are released explicitly before the references are dropped.
			com.belteria.common.Tool.distoryBitmap(playBackground);
			com.belteria.common.Tool.distoryBitmap(playImage1);
			com.belteria.common.Tool.distoryBitmap(playImage2);
			playBackground = null;
			playImage1 = null;
			playImage2 = null;
			gAction = 0;
			gTime = 0;
			System.gc();
			break;
		case STAGE_PAINT:
			g.drawImage(playBackground, SCREEN_HALF_WIDTH, 0, 17);
			int drawX = SCREEN_WIDTH - 5;
			int drawY = 10;
			// The alpha set here applies to the next draw. It is restored to 255 so later layers
			// draw opaque.
			Draw.setAlpha(g, gAction);
			g.drawImage(playImage1, drawX, drawY, 24);
			Draw.setAlpha(g, (int)gTime);
			drawX = SCREEN_HALF_WIDTH;
			drawY = 175;
			g.drawImage(playImage2, drawX, drawY, 17);
			Draw.setAlpha(g, 255);
			
			if (isMotion != 0 && gTime == 255) {
				GameView.drawBorderString(g, 0, 0xFFFFFF, "点击跳过",
						SCREEN_WIDTH - 5,
						SCREEN_HEIGHT - 5, 40);
			}
		
			break;
		}
		return nextStage;
	}
	
	/**
	 * Drops the battle objects. clear() runs on the animation engine before it is released.
	 */
	public static void cleanBattleData() {
		battle = null;
		if (battleAni != null) {
			battleAni.clear();
			battleAni = null;
			System.gc();
		}
	}
	
	public int doTitleMovie(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;

		switch (action) {
		case INIT:
			UIHandler.closeAllUI();
			// 清除按键
			cleanPointerKey();
			cleanKey();
			if (loginAni == null) {
				loginAni = new LoginAni();
				loginAni.init();
			}
			break;
		case STAGE_LOGIC:
			// Any key or tap moves on to the main menu. INIT cleared old input, so presses made
			// earlier do not count.
			if (key != 0 || pointReleasedFlag != POINTER_NO) {
				nextStage = STAGE_MAIN_MENU;
				break;
			}
			if (loginAni != null) {
				loginAni.logic();
			}
			break;
		case STAGE_CLEAN:
			break;
		case STAGE_PAINT:
			if (loginAni != null) {
				loginAni.draw(g, true);
			}
			paintMainMenu(g);
			if (isMotion != 0) {
				GameView.drawBorderString(g, 0, 0xFFFFFF, "点击继续", SCREEN_HALF_WIDTH, SCREEN_HEIGHT - 50, 33);
			}
			break;
		}
		return nextStage;
	}

	public int doServerList(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			UIHandler.closeAllUI();
			UIHandler.createServerListUI();
			if (loginAni == null) {
				loginAni = new LoginAni();
				loginAni.init();
			}
			GameWorld.createLoginNoticeListUI();
			break;
		case STAGE_LOGIC:
			if (loginAni != null) {
				loginAni.logic();
			}
			break;
		case STAGE_CLEAN:
			// Server data and login notices are released when leaving the server list.
			ServerInfo.gameAreaList = null;
			GameWorld.clearLoginNoticeList();
			break;
		case STAGE_PAINT:
			if (loginAni != null) {
				loginAni.draw(g, true);
			}
			break;
		}
		return nextStage;
	}
	
	public static LoginAni loginAni = null;
	
	public int doMainMenu(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			loadingUI = null;
			GameWorld.clearAllData();
			UIHandler.closeAllUI();
			if (loginAni == null) {
				loginAni = new LoginAni();
				loginAni.init();
			}

			// type is fixed at 1, so only the plain login menu branch runs.
			int type = 1;
			switch (type) {
			case 0:
				if (GameWorld.isHasUserName()) {
					UIHandler.createLoginMenuUI();
				} else {
					UIHandler.createFirstLoginUI();
				}
				break;
			case 1:
				UIHandler.createLoginMenuUI();
				break;
			case 2:
				MsgHandler.waitingStartTime = System.currentTimeMillis();
				UIHandler.createLoginMenuUI();
				break;
			}
			
			// The notice alert opens on every entry to the main menu.
			UIHandler.alertMessage("本游戏适合年满13周岁以上的用户使用;为了您的健康，请合理控制游戏时间。\n抵制不良游戏，拒绝盗版游戏。\n注意自我保护，谨防受骗上当。\n适度游戏益脑，沉迷游戏伤身。\n合理安排时间，享受健康生活。\n\n粤网文[2014]0873-373号\n 文网游备字[2014]M-RPG006号\n著作权人：某某工作室\n");

			break;
		case STAGE_LOGIC:
			if (loginAni != null) {
				loginAni.logic();
			}
			break;
		case STAGE_CLEAN:
			System.gc();
			break;
		case STAGE_PAINT:
			if (loginAni != null) {
				loginAni.draw(g, true);
			}

			paintMainMenu(g);
			break;
		}
		return nextStage;
	}

	private static int statusCallBack = 0;// 后台回调

	/**
	 * Draws the version at the top-left (anchor 20, LEFT|TOP) and the footer at the bottom centre
	 * (anchor 33).
	 */
	private final void paintMainMenu(Graphics g) {

		g.setColor(0xFFFFFF);

		String str = "v" + GameWorld.buildVersion;
		GameView.drawBorderString(g, 0, 0xFFFFFF, str, 0, 0, 20);

		str = "©2012 某某工作室";
		GameView.drawBorderString(g, 0, 0xFFFFFF, str, SCREEN_HALF_WIDTH, SCREEN_HEIGHT - 2, 33);
	}

	public int doWorldMap(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			UIHandler.closeAllUI();
			WorldMap.init(false);
			break;
		case STAGE_LOGIC:
			WorldMap.logic(key);
			break;
		case STAGE_CLEAN:
			WorldMap.clean();
			break;
		case STAGE_PAINT:
			WorldMap.paint(g);
			break;
		}
		return nextStage;
	}
	
	// ==================================================护送===================================================
	public static Escort escort = null;
	public int doEscortStart(int action, int key){
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			UIHandler.closeAllUI();
			GameView.clearPointer();
			break;
		case STAGE_LOGIC:
			// Without an escort object, the stage falls back to reconnecting the world with the
			// battle check on.
			if (escort == null) {
				ChatMsg.addChatSystemMsg("任务初始化失败！", true);
				nextStage = STAGE_CONN_WORLD_CHECK;
			} else {
				escort.init();
				nextStage = STAGE_ESCORT;
			}
			break;
		case STAGE_PAINT:
			GameView.drawLoading(g);
			break;
		}
		return nextStage;
	}
	
	//护送
	public int doEscort(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			cleanBattleData();
			// init() is called again only when the escort is not in status 1.
			if (escort != null && !escort.isStatus((byte) 1)) {
				escort.init();
			}
			UIHandler.updateWorldPlayerInfoUI();
			break;
		case STAGE_LOGIC:
			if (escort != null) {
				escort.logic(key);
				// Refresh handling matches doWorld. The escort-error type also clears the escort
				// and asks for STAGE_WORLD before sending a full refresh.
				if (MsgHandler.worldReflashType != MsgHandler.WORLD_REFLASH_NONE) {
					Message msg = null;
					if (MsgHandler.worldReflashType == MsgHandler.WORLD_REFLASH_BASE) {
						msg = MsgHandler.createWorldDataMessage(0, true);
					} else if (MsgHandler.worldReflashType == MsgHandler.WORLD_REFLASH_ALL) {
						msg = MsgHandler.createWorldDataReflashMsg();
					} else if (MsgHandler.worldReflashType == MsgHandler.WORLD_REFLASH_ESCORT_ERROR) {
						Escort.clearEscort();
						GameWorld.changeStage(STAGE_WORLD);
						msg = MsgHandler.createWorldDataReflashMsg();
					}
					MsgHandler.worldReflashType = MsgHandler.WORLD_REFLASH_NONE;
					MsgHandler.waitForRequest(msg);
					UIHandler.updateWorldIconPoint();
				} else {
					// Only the info update bit is honoured here. The mask is then cleared, so
					// other pending world events are discarded during escort.
					if (worldEventFlag > 0) {
						if (Tool.isBit(WORLD_FLAG_UPDATE_INFO, worldEventFlag)) {
							if (escort != null) {
								UIHandler.updateWorldPlayerInfoUI(escort.escortUI,
										(byte) 0);
							}
						}
						worldEventFlag = 0;
					}
					// A pending random box opens once and is then cleared.
					if (randomBoxID > 0) {
						nextStage = STAGE_NO_CHANGE;
						UIHandler.createRandomBoxUI(randomBoxType, randomBoxID,
								(byte) 1);
						clearRandomBox();
					}
				}

			}
			break;
		case STAGE_CLEAN:
			// Weather is reset and the player's fight power is cleared on leaving the escort.
			Weather.update((byte) 0);
			Player myPlayer = GameWorld.myPlayer;
			if (myPlayer != null) {
				myPlayer.clearFightPower();
			}
			break;
		case STAGE_PAINT:
			if (escort != null) {
				escort.paint(g);
				Weather.run(g);
			}
			break;
		}
		return nextStage;
	}
	
	// ==================================================攻城战===================================================
	
	public int doAttackCityStart(int action, int key){
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			UIHandler.closeAllUI();
			GameView.clearPointer();
			break;
		case STAGE_LOGIC:
			// Without a siege object, the stage falls back to reconnecting with the battle check
			// on.
			if (attackCity == null) {
				ChatMsg.addChatSystemMsg("攻城初始化失败！");
				nextStage = STAGE_CONN_WORLD_CHECK;
			} else {
				attackCity.init();
				nextStage = STAGE_ATTACK_CITY;
			}
			break;
		case STAGE_PAINT:
			GameView.drawLoading(g);
			break;
		}
		return nextStage;
	}
	
	//攻城
	public int doAttackCity(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			cleanBattleData();
			UIHandler.updateWorldPlayerInfoUI();
			break;
		case STAGE_LOGIC:
			if (attackCity != null) {
				attackCity.logic(key);
				// Updates both siege map UIs, then clears every pending world event bit.
				if (worldEventFlag > 0) {
					if (Tool.isBit(WORLD_FLAG_UPDATE_INFO, worldEventFlag)) {
						UIHandler.updateWorldPlayerInfoUI(attackCity.smallMapUI,
								(byte) 0);
						UIHandler.updateWorldPlayerInfoUI(attackCity.bigMapUI,
								(byte) 0);
					}
					worldEventFlag = 0;
				}
				
				if (randomBoxID > 0) {
					nextStage = STAGE_NO_CHANGE;
					UIHandler.createRandomBoxUI(randomBoxType, randomBoxID, (byte) 1);
					clearRandomBox();
				}
			}

			// Sync runs even when attackCity is null.
			MsgHandler.doSoftSync();
			break;
		case STAGE_CLEAN:
			Weather.update((byte) 0);
			break;
		case STAGE_PAINT:
			GameView.clearScreen(g);
			if (attackCity != null) {
				attackCity.paint(g);
				Weather.run(g);
			}
			break;
		}
		return nextStage;
	}

	// ==================================================战斗===================================================
	public int doBattleStart(int action, int key){
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			UIHandler.closeAllUI();
			GameView.clearPointer();
			break;
		case STAGE_LOGIC:
			// A missing battle object reports an error and reconnects the world with the battle
			// check.
			if (battle == null) {
				Tool.error("战斗初始化失败");
				nextStage = STAGE_CONN_WORLD_CHECK;
			} else {
				FragmentData.doBattleSpriteRequest();
				nextStage = STAGE_BATTLE;
			}
			break;
		case STAGE_PAINT:
			GameView.drawLoading(g);
			break;
		}
		return nextStage;
	}
	
	//战斗
	public int doBattle(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			loadingUI = null;
			if (battleAni != null) {
				Player myPlayer = GameWorld.myPlayer;
				if (myPlayer != null) {
					MyPet myPet = (MyPet) myPlayer.getPet();
					// At INIT gStage already equals the new stage, so the dead-pet warning shows
					// on entering the battle.
					if (gStage == STAGE_BATTLE && myPet != null
							&& !myPet.isAlive()) {
						UIHandler.alertMessage(Utilities
								.manageString(
										"你的徒弟%U寿命已尽，无法为你出战。建议使用/cff00d2返老还童石/p为他延续寿命。",
										"" + myPet.getName()));
					}
					battleAni.updateBattlePlayerInfo((byte) 0);
				}
			}
			break;
		case STAGE_LOGIC:
			if (battleAni != null) {
				// Drop handling sees the key before the battle animation logic.
				DropHandler.logic(key, pressingkey);
				battleAni.logic(key);
			}
			break;
		case STAGE_CLEAN:
			if (battleAni != null) {
				// HP is copied back only when an animation engine existed. Drops are always
				// cleaned.
				BattleAniEngine.updateBattleHP();
			}
			DropHandler.clean();
			break;
		case STAGE_PAINT:
			if (battleAni != null) {
				battleAni.paint(g);
				DropHandler.paint(g);
			}
			break;
		}
		return nextStage;
	}

	public int doError(int action, int key) {
		int nextStage = STAGE_NO_CHANGE;
		switch (action) {
		case INIT:
			MsgHandler.closeConnect();
			UIHandler.closeAllUI();
			break;
		case STAGE_LOGIC:

			// The error alert is shown again whenever no UI is open, so dismissing it brings it
			// back until the stage changes.
			if (!UIHandler.hasUI()) {
				UIHandler.alertMessage("错误", gString, (byte) 5, true);
			}
			break;
		case STAGE_CLEAN:
			gString = null;
			UIHandler.closeAllUI();
			break;
		case STAGE_PAINT:
			break;
		}
		return nextStage;
	}
	
	/**
	 * Sets or clears the given bits in the callback mask, following the same pattern as
	 * setWorldEventFlag.
	 */
	private static void setStatusCallBack(boolean flag,int value){
		statusCallBack = Tool.setBit(flag, value, statusCallBack);
	}
	
	public static	boolean isStatusCallBack(int value){
		return Tool.isBit(value, statusCallBack);
	}
	
	/**
	 * Handles a pending back request on the game loop thread and clears its bit first, so it runs
	 * once per request.
	 */
	private boolean logicCallBack(){
		if(isStatusCallBack(ANDROID_CALL_BACK_TYPE_BACK_MENU)){
			setStatusCallBack(false, ANDROID_CALL_BACK_TYPE_BACK_MENU);
			doAndroidBackMenu();
		}
		return true;
	}
	
	private static final int ANDROID_CALL_BACK_TYPE_BACK_MENU = 1;
	
	/**
	 * Sends the right soft-key code -7 to the top UI. It returns false when no UI is open, and
	 * nothing else happens.
	 */
	private static final boolean doAndroidBackMenu() {
		boolean ret = false;
		UIHandler uiTop = UIHandler.getTopUI();
		if(uiTop!=null){
			ret = true;
			uiTop.handleKey(-7);
		}
		return ret;
	}
	
	/**
	 * Only sets a flag. The back action itself waits for the next logic() call.
	 */
	@Override
	public void setAndroidBackListener() {
		setStatusCallBack(true,ANDROID_CALL_BACK_TYPE_BACK_MENU);
	}
	
	@Override
	public boolean isHasUI() {
		boolean isHasUI;
		// Reports no UI while a request is pending, while the guide runs, or when the top UI is of
		// type 14 or 100, the latter being the loading UI.
		if (MsgHandler.isRequestWaiting) {
			isHasUI = false;
		} else if (GameWorld.isGuideing()) {
			isHasUI = false;
		} else {
			isHasUI = UIHandler.hasUI();
			if (isHasUI) {
				UIHandler ui = UIHandler.getTopUI();
				if (ui != null) {
					switch (ui.getType()) {
					case 14:
					case 100:
						isHasUI = false;
						break;
					default:
						break;
					}
				}
			}
		}
		return isHasUI;
	}
	
	/**
	 * Returns to the main menu through GameWorld.changeStage, not by setting gStage directly.
	 */
	public void switchAccountBack() {
		GameWorld.changeStage(GameCanvas.STAGE_MAIN_MENU);
	}

	@Override
	public void doPay(int defineId, String orderId) {
		
	}

	@Override
	public void doLogin(String userName, String password) {
		
	}
	
}
