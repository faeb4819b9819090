package com.hz.ui;

import com.hz.GameMIDlet;
import com.hz.actor.ListPlayer;
import com.hz.actor.Mercenary;
import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.ActivityHelper;
import com.hz.core.Arena;
import com.hz.core.Boss;
import com.hz.actor.MapArmy;
import com.hz.core.Achieve;
import com.hz.core.ActivityTheme;
import com.hz.core.Bless;
import com.hz.core.City;
import com.hz.core.CityFight;
import com.hz.core.Country;
import com.hz.core.CountryBuild;
import com.hz.core.CountryMission;
import com.hz.core.HeroRank;
import com.hz.core.ObjectData;
import com.hz.core.TowerBattle;
import com.hz.core.Define;
import com.hz.core.AttackCity;
import com.hz.core.CleanTasks;
import com.hz.core.Goods;
import com.hz.core.Item;
import com.hz.core.LoginReward;
import com.hz.core.Mail;
import com.hz.core.Mission;
import com.hz.core.PayInfo;
import com.hz.core.Photo;
import com.hz.core.PlayerBag;
import com.hz.core.ShopItem;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.main.ServerInfo;
import com.hz.main.WorldMessage;
import com.hz.main.WorldPanel;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * The default listener of the game's UIs (UIHandler.setDefaultListener): turns the event of the
 * tapped or confirmed widget, and Back, into the game's actions, by UI type (and sub type for the
 * shared menus), and carries the start path's own steps: entering a line and its character list,
 * creating, deleting and restoring characters, and entering the game.
 */
public class UIAction implements UIListener {
	private static UIAction instance;

	public static UIAction getUIActionInstance() {
		if (instance == null) {
			instance = new UIAction();
		}
		return instance;
	}

	/* ================================================================= dispatch */

	public void processLayerAction(UIHandler ui, int actionType) {
		if (ui == null) {
			return;
		}
		switch (actionType) {
		case 0: {
			GWidget w = ui.getActionGWidget();
			doEvent(ui, w != null ? w.getEventType() : -1, w);
		}
			break;
		case 1:
			doBack(ui);
			break;
		default:
			doUIAction(ui, actionType);
			break;
		}
	}

	public void processLayerClose(UIHandler ui) {
		doBack(ui);
	}

	/** Back (or action 1 of the UI types that turn Back into it). */
	private void doBack(UIHandler ui) {
		switch (ui.getType()) {
		case 2:
			ui.close();
			if (ui.getSubType() == 5) {
				// the error alert and the empty server list lead back to the login
				MsgHandler.closeConnect();
				GameWorld.changeStage(GameCanvas.STAGE_MAIN_MENU);
			}
			break;
		case 4:
		case 8:
			answerTwiceSure(ui, UIHandler.ASK_BACK);
			break;
		case 10:
			ui.close();
			if (GameCanvas.countCharListPlayer() > 0) {
				UIHandler.createPlayerListUI();
			} else {
				backToAreaList();
			}
			break;
		case 12:
			ui.close();
			MsgHandler.closeConnect();
			GameWorld.changeStage(GameCanvas.STAGE_MAIN_MENU);
			break;
		case 13:
			ui.close();
			backToAreaList();
			break;
		case 14:
		case 99:
			GameWorld.doQuitGame();
			break;
		case 100:
			break;
		case 51:
		case 90:
		case 119:
		case 125:
			// left: not to come back after a fight (a challenge saved it, UIHandler.showSaveUI)
			UIHandler.removeSaveUI(ui.getType());
			ui.close();
			break;
		default:
			ui.close();
			break;
		}
	}

	/**
	 * Leaves the line for the area list, which was dropped on leaving it (GameCanvas.doServerList): it is
	 * asked again (without it the area list stage leads back to the login).
	 */
	private static void backToAreaList() {
		MsgHandler.closeSocketConnection();
		if (MsgHandler.openLoginServer()) {
			MsgHandler.waitForRequest(MsgHandler.createAreaLineListMsg());
		}
		GameWorld.changeStage(GameCanvas.STAGE_GAME_AREA_LINE);
	}

	/** Action codes other than a tap and Back, which some UIs raise themselves. */
	private void doUIAction(UIHandler ui, int actionType) {
		switch (ui.getType()) {
		case 90:
		case 119:
			doCompetitionAction(ui, actionType);
			break;
		case 60:
		case 82:
			doListRefreshAction(ui, actionType);
			break;
		case 56:
			// a combine was answered (87): the money and the goods again
			UIHandler.updateCombinShopUI(ui, false);
			break;
		case 28:
			// put in, taken out or decomposed (86): the slots and the bag again
			UIHandler.updateResolveUI(ui, false);
			break;
		case 26:
			// an item replaced by its identified or starred-up copy (50): the bag again
			UIHandler.updatePlayerEquipUI(ui, false);
			break;
		case 46:
			if (actionType == 48) {
				// the bag picker (48) handed back the item to attach
				addMailAttachment(ui);
			}
			break;
		case 50:
			// a box's 我要这个 or the box menu's 选择 / 偷看 (3/52)
			doRandomBox(ui, actionType);
			break;
		default:
			break;
		}
	}

	/** A tapped or confirmed widget of event type event. */
	private void doEvent(UIHandler ui, int event, GWidget w) {
		if (event == 99) {
			doBack(ui);
			return;
		}
		switch (ui.getType()) {
		case 1:
		case 3:
		case 5:
		case 6:
		case 8:
			doMenuUIEvent(ui, event, w);
			break;
		case 2:
			doAlertEvent(ui, event);
			break;
		case 4:
			if (event == 402) {
				answerTwiceSure(ui, UIHandler.ASK_LEFT);
			} else if (event == 403) {
				answerTwiceSure(ui, UIHandler.ASK_RIGHT);
			}
			break;
		case 10:
			doCreatePlayerEvent(ui, event, w);
			break;
		case 12:
			doServerListEvent(ui, event, w);
			break;
		case 13:
			doPlayerListEvent(ui, event, w);
			break;
		case 14:
			doFirstLoginEvent(ui, event, w);
			break;
		case 15:
			doWorldPanelEvent(ui, event, w);
			break;
		case 59:
			doTouristEvent(ui, event, w);
			break;
		case 26:
		case 48:
		case 69:
			doBagEvent(ui, event, w);
			break;
		case 27:
			doItemMenuEvent(ui, event);
			break;
		case 28:
			doResolveEvent(ui, event, w);
			break;
		case 56:
			doCombinEvent(ui, event);
			break;
		case 65:
		case 72:
		case 73:
			doChatEvent(ui, event, w);
			break;
		case 79:
			doLoginRewardEvent(ui, event, w);
			break;
		case 94:
			if (event == 9412) {
				ui.close();
				UIHandler.createPayInfoListUI();
			} else if (event == 9402 || event == 9403 || event == 9404 || event == 9413 || event == 9405 || event == 9406 || event == 9414) {
				GWidget item = getEventAncestor(w, new int[] { 9402, 9403, 9404, 9413 });
				UIHandler.updateDataToPayDesc(ui, item != null ? item.getEventType() : event, false);
			}
			break;
		case 53:
			// the war map: 5303 its armies (UI 34)
			if (event == 5303) {
				UIHandler.createShopMapArmyUI();
			}
			break;
		case 54: {
			// a war map point (kept in the UI object's object): 5412 attack it with armies chosen in UI 124
			UIObject uiObj = ui.getUIObject();
			if (event == 5412 && uiObj != null && uiObj.object instanceof Boss) {
				ui.close();
				UIHandler.createConfirmMapArmyUI((Boss) uiObj.object, uiObj.getAttackCity());
			}
		}
			break;
		case 124: {
			UIObject uiObj = ui.getUIObject();
			if (event == 12410 && uiObj != null && uiObj.getBoss() != null && GameCanvas.attackCity != null) {
				ui.close();
				GameCanvas.attackCity.doEnterPoint(uiObj.getBoss());
			}
		}
			break;
		case 7:
			doQuickUseEvent(ui, event, w);
			break;
		case 32:
			doNpcTalkEvent(ui, event, w);
			break;
		case 71:
			doSettingEvent(ui, event);
			break;
		case 31:
			doMissionLogEvent(ui, event, w);
			break;
		case 35:
		case 78:
			doShopEvent(ui, event, w);
			break;
		case 37:
		case 39:
		case 40:
		case 74:
			doSocialUIEvent(ui, event, w);
			break;
		case 44:
		case 45:
		case 46:
		case 47:
			doMailEvent(ui, event, w);
			break;
		case 36: {
			// the martial arts shop: learn (2303/2311), forget (2306), the lists (2320/2321), target (2318)
			UIObject uiObj = ui.getUIObject();
			if (uiObj != null) {
				PlayerInfoUIAction.doSkillShopEventID(ui, event, uiObj.getPlayer());
			}
		}
			break;
		case 70: {
			GWindow list = ui.getGWindowByEventType(7002);
			if (list != null && w != null && list.indexOf(w) >= 0) {
				int command = getMenuCommand(ui, list, w);
				ui.close();
				doMenuButton(ui, command, null);
			}
		}
			break;
		case 49:
			doJumpBuyEvent(ui, event);
			break;
		case 60:
			doGuardListEvent(ui, event, w);
			break;
		case 66:
		case 67:
		case 68:
			doPhotoUIEvent(ui, event, w);
			break;
		case 82:
		case 86:
		case 88:
			doGoodsUIEvent(ui, event, w);
			break;
		case 122:
		case 123:
			doSweepViewEvent(ui, event);
			break;
		case 99:
			doLoginEvent(ui, event);
			break;
		default:
			doOtherUIEvent(ui, event, w);
			break;
		}
	}

	/** Events of the other UIs: the world menu buttons (21xxx), then each UI's own. */
	private void doOtherUIEvent(UIHandler ui, int event, GWidget w) {
		if (event >= 21000 && event <= 21999) {
			doMenuButton(ui, event, w != null ? w.getObj() : null);
		}
		doCompetitionEvent(ui, event, w);
		doRewardEvent(ui, event, w);
	}

	/** The widget, or the nearest one above it, that carries an object (a list row). */
	static GWidget getObjWidget(GWidget w) {
		while (w != null && w.getObj() == null) {
			w = w.getParent();
		}
		return w;
	}

	/* ================================================================= text input */

	/** A blocking text entry form: the entered texts, or null when cancelled. */
	private static String[] inputTexts(String title, String[] labels, String[] values, int[] constraints) {
		final Form form = new Form(title);
		final TextField[] fields = new TextField[labels.length];
		for (int i = 0; i < labels.length; i++) {
			fields[i] = new TextField(labels[i], values != null && values[i] != null ? values[i] : "", 32, constraints[i]);
			form.append(fields[i]);
		}
		final Command ok = new Command("确定", Command.OK, 1);
		final Command cancel = new Command("返回", Command.CANCEL, 2);
		form.addCommand(ok);
		form.addCommand(cancel);
		final int[] state = { 0 };
		form.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				state[0] = c == ok ? 1 : 2;
			}
		});
		GameMIDlet.display.setCurrent(form);
		GameMIDlet.display.setCurrentItem(fields[0]);
		while (state[0] == 0) {
			Tool.sleep(50);
		}
		GameMIDlet.display.setCurrent(GameCanvas.instance);
		if (state[0] != 1) {
			return null;
		}
		String[] out = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			out[i] = fields[i].getString().trim();
		}
		return out;
	}

	/* ================================================================= login (99, 14) */

	private void doLoginEvent(UIHandler ui, int event) {
		switch (event) {
		case 1101: {
			String[] in = inputTexts("登录", new String[] { "账号" }, new String[] { GameWorld.tempUsername }, new int[] { TextField.ANY });
			if (in != null) {
				GameWorld.tempUsername = in[0];
				UIHandler.updateDataToLoginUI(ui);
			}
		}
			break;
		case 1103: {
			String[] in = inputTexts("登录", new String[] { "密码" }, new String[] { GameWorld.tempPassword }, new int[] { TextField.PASSWORD });
			if (in != null) {
				GameWorld.tempPassword = in[0];
				UIHandler.updateDataToLoginUI(ui);
			}
		}
			break;
		case 1102:
			GameWorld.isSave = !GameWorld.isSave;
			UIHandler.updateDataToLoginUI(ui);
			break;
		case 1104:
			if (checkLoginInput()) {
				GameWorld.doLoginServer(GameWorld.LOGIN);
			}
			break;
		case 1105:
			if (checkLoginInput()) {
				// the area list is not loaded yet here: the saved last server decides
				GameWorld.doLoginServer(ServerInfo.getLastLoginName().length() > 0 ? GameWorld.LAST_LOGIN : GameWorld.LOGIN);
			}
			break;
		case 1106:
			// register the account and password typed above, then log in with them
			if (checkLoginInput()) {
				GameWorld.doLoginServer(GameWorld.REGISTER);
			}
			break;
		case 1108:
			UIHandler.createTouristUI();
			break;
		case 1109:
			UIHandler.alertMessage(GameText.STR_KEY_UIACTION_HELP, GameText.STR_GAME_HELP);
			break;
		case 1110:
			MsgHandler.loadingText = GameText.STR_UIACTION_VERSION_CHACK;
			GameWorld.doVesionCheck();
			break;
		case 21061:
			GameWorld.doPlayerManage();
			break;
		}
	}

	/** Account and password must be filled before logging in. */
	private static boolean checkLoginInput() {
		if (Tool.isNullText(GameWorld.tempUsername) || Tool.isNullText(GameWorld.tempPassword)) {
			UIHandler.alertMessage("请先输入账号和密码！");
			return false;
		}
		return true;
	}

	/** First start (UI 14): its menu offers the quick start and the login. */
	private void doFirstLoginEvent(UIHandler ui, int event, GWidget w) {
		switch (event) {
		case 1401:
			ui.close();
			UIHandler.createTouristUI();
			break;
		case 1402:
			ui.close();
			UIHandler.createLoginMenuUI();
			break;
		}
	}

	/* ================================================================= server list (12) */

	private void doServerListEvent(UIHandler ui, int event, GWidget w) {
		switch (event) {
		case 1203:
		case 1204:
		case 1205:
		case 1206: {
			// an area row: open its lines, or enter its only line
			GWidget row = getObjWidget(w);
			if (row == null || !(row.getObj() instanceof ServerInfo)) {
				return;
			}
			ServerInfo area = (ServerInfo) row.getObj();
			if (area.isSingleLineArea()) {
				Vector lines = area.getLineList();
				doPlayerListMsg(ui, lines != null && lines.size() > 0 ? (ServerInfo) lines.elementAt(0) : area, true);
			} else {
				GWindow list = ui.getGWindowByEventType(1202);
				if (list != null) {
					list.setObj(area);
					UIHandler.updateDataToServerListUI(ui, false);
				}
			}
		}
			break;
		case 1207:
		case 1208:
		case 1209: {
			GWidget row = getObjWidget(w);
			if (row != null && row.getObj() instanceof ServerInfo) {
				doPlayerListMsg(ui, (ServerInfo) row.getObj(), true);
			}
		}
			break;
		case 1201:
		case 1210:
			doPlayerListMsg(ui, ServerInfo.getLastServerInfo(), true);
			break;
		}
	}

	/**
	 * Connects to the game line and fetches its characters (GameCanvas.allPlayerList); with
	 * isChangeStage the character list opens. False when the line is missing or refused.
	 */
	public static boolean doPlayerListMsg(UIHandler ui, ServerInfo line, boolean isChangeStage) {
		if (line == null) {
			UIHandler.alertMessage(GameText.STR_UIACTION_SERVER_NULL);
			return false;
		}
		if (!MsgHandler.openGameServer(line)) {
			return false;
		}
		if (!MsgHandler.waitForRequest(MsgHandler.createActorListMsg())) {
			return false;
		}
		if (isChangeStage) {
			GameWorld.changeStage(GameCanvas.STAGE_CHAR_LIST);
		}
		return true;
	}

	/** Fetches the character list again and shows it (after switching character, creating, deleting). */
	public static void doPlayerListUIMsg() {
		UIHandler.closeAllUI();
		if (MsgHandler.waitForRequest(MsgHandler.createActorListMsg())) {
			showPlayerList();
		}
	}

	/**
	 * Shows the character list: through the character list stage, or, already in it (a stage change
	 * to the same stage does nothing), by building its UI again as that stage's start does.
	 */
	private static void showPlayerList() {
		if (GameCanvas.gStage != GameCanvas.STAGE_CHAR_LIST) {
			GameWorld.changeStage(GameCanvas.STAGE_CHAR_LIST);
			return;
		}
		UIHandler.closeAllUI();
		int size = GameCanvas.allPlayerList != null ? GameCanvas.allPlayerList.size() : 0;
		GameCanvas.gMaxPage = (byte) ((size + GameCanvas.PAGE_NUM_PLAYER_LIST - 1) / GameCanvas.PAGE_NUM_PLAYER_LIST);
		GameCanvas.gCurPage = 0;
		UIHandler.createPlayerListUI();
		if (GameCanvas.countCharListPlayer() <= 0) {
			UIHandler.createCreatePlayerUI(0);
		}
	}

	/** Enters the game as the character. */
	public static void doPlayerListEnterGame(ListPlayer lp) {
		if (lp == null) {
			UIHandler.alertMessage(GameText.STR_UIACTION_NO_PLAYER_TO_LOGIN);
			return;
		}
		if (lp.isStatusBit(ListPlayer.STATUS_DELETED)) {
			UIHandler.alertMessage(GameText.STR_UIACTION_PLAYER_STATUS_DELETE);
			return;
		}
		MsgHandler.loadingText = GameText.STR_UIACTION_LOADING_PLAYER;
		GameWorld.createMyPlayer(lp.getId());
		GameWorld.changeStage(GameCanvas.STAGE_LOGIN_WAIT);
	}

	/* ================================================================= character list (13) */

	private void doPlayerListEvent(UIHandler ui, int event, GWidget w) {
		GWindow list = ui.getGWindowByEventType(1301);
		int index = list != null ? list.focusIndex : -1;
		ListPlayer lp = index >= 0 ? GameCanvas.getCharListPlayer(index) : null;
		switch (event) {
		case 1302:
			// a character slot: the first tap picks it, a tap on the picked one enters (or creates)
			if (ui.isSameActionGWidget()) {
				if (lp == null) {
					UIHandler.createCreatePlayerUI(index);
				} else {
					doPlayerListEnterGame(lp);
				}
			} else {
				UIHandler.updatePlayerListInfo(ui, lp);
			}
			break;
		case 1305:
			if (lp == null) {
				UIHandler.createCreatePlayerUI(index < 0 ? 0 : index);
			} else {
				doPlayerListEnterGame(lp);
			}
			break;
		case 1303:
			doDeleteOrRecoverPlayer(lp);
			break;
		case 1308:
			if (GameCanvas.prevPlayerListPage()) {
				UIHandler.updateDataToPlayerListUI(ui);
			}
			break;
		case 1309:
			if (GameCanvas.nextPlayerListPage()) {
				UIHandler.updateDataToPlayerListUI(ui);
			}
			break;
		case 1310:
			UIHandler.createCreatePlayerUI(index < 0 ? 0 : index);
			break;
		}
	}

	/** Deletes the character, or restores it when it is deleted; the list is fetched again. */
	private static void doDeleteOrRecoverPlayer(ListPlayer lp) {
		if (lp == null) {
			UIHandler.alertMessage(GameText.STR_UIACTION_NO_PLAYER_TO_OPERATE);
			return;
		}
		boolean recover = lp.isStatusBit(ListPlayer.STATUS_DELETED);
		String ask = Utilities.manageString(recover ? GameText.STR_UIACTION_RESUME_PLAYER_SURE : GameText.STR_UIACTION_DELETE_PLAYER_SURE, lp.getName());
		if (UIHandler.waitForTwiceSureUI(recover ? GameText.STR_KEY_UIACTION_RESUME_PLAYER : "删除角色", ask, 3) != UIHandler.ASK_LEFT) {
			return;
		}
		Message msg = recover ? MsgHandler.createRecoverActorMsg(lp.getId()) : MsgHandler.createDeleteActorMsg(lp.getId());
		if (MsgHandler.waitForRequest(msg)) {
			showPlayerList();
		}
	}

	/* ================================================================= create character (10) */

	private void doCreatePlayerEvent(UIHandler ui, int event, GWidget w) {
		GContainer frame = ui.getFrameContainer();
		if (frame == null || !(frame.getObj() instanceof ListPlayer)) {
			return;
		}
		ListPlayer lp = (ListPlayer) frame.getObj();
		switch (event) {
		case 1017: {
			// a head: two per job, male first (Model.getSmallHeadIndex)
			GWindow heads = ui.getGWindowByEventType(1016);
			if (heads == null || heads.focusIndex < 0) {
				return;
			}
			byte job = (byte) (heads.focusIndex / 2 + Define.JOB_WUSHENG);
			byte sex = (byte) (heads.focusIndex % 2 == 0 ? Define.SEX_MALE : Define.SEX_FEMALE);
			if (job != lp.getJob() || sex != lp.getSex()) {
				boolean newSex = sex != lp.getSex();
				lp.setJob(job);
				lp.setSex(sex);
				lp.setModelByJob();
				if (newSex) {
					lp.setName(GameWorld.doCreateRandomName(sex));
				}
				UIHandler.updateDataToCreatePlayerUI(ui, lp);
			}
		}
			break;
		case 1008: {
			String[] in = inputTexts(GameText.STR_KEY_UIACTION_INPUT_NAME, new String[] { "名字" }, new String[] { lp.getName() },
					new int[] { TextField.ANY });
			if (in != null && !Tool.isNullText(in[0])) {
				lp.setName(in[0]);
				UIHandler.updateDataToCreatePlayerUI(ui, lp);
			}
		}
			break;
		case 1009:
			lp.setName(GameWorld.doCreateRandomName(lp.getSex()));
			UIHandler.updateDataToCreatePlayerUI(ui, lp);
			break;
		case 1012:
			lp.hairStyle = (byte) (lp.hairStyle % 4 + 1);
			UIHandler.updateDataToCreatePlayerUI(ui, lp);
			break;
		case 1013:
			lp.faceStyle = (byte) (lp.faceStyle % 4 + 1);
			UIHandler.updateDataToCreatePlayerUI(ui, lp);
			break;
		case 1010:
			doCreatePlayer(lp);
			break;
		case 1011:
			doBack(ui);
			break;
		}
	}

	/** Creates the character on the line, then shows the character list again. */
	private static void doCreatePlayer(ListPlayer lp) {
		if (Tool.isNullText(lp.getName())) {
			UIHandler.alertMessage(GameText.STR_KEY_UIACTION_INPUT_NAME);
			return;
		}
		lp.setStyleDataToIcon();
		Message msg = MsgHandler.createCreateActorMsg(lp.getName(), lp.getSex(), lp.getJob(), lp.getIcon1());
		if (MsgHandler.waitForRequest(msg)) {
			doPlayerListUIMsg();
		}
	}

	/* ================================================================= tourist (59) */

	private void doTouristEvent(UIHandler ui, int event, GWidget w) {
		GWindow sc = ui.getGWindowByEventType(5901);
		switch (event) {
		case 5902:
		case 5903:
		case 5904:
			break;
		case 5905:
			if (sc != null && sc.focusWidget != null && sc.focusWidget.getObj() instanceof ListPlayer) {
				ListPlayer lp = (ListPlayer) sc.focusWidget.getObj();
				GameWorld.doTourist(lp.getSex(), lp.getJob(), lp.getIcon1());
			}
			break;
		}
	}

	/* ================================================================= alert (2) and twice sure (4) */

	private void doAlertEvent(UIHandler ui, int event) {
		switch (event) {
		case 203:
		case 206:
			// next page, closing after the last
			UIHandler.updateDataToTipInfoUI(ui, 1, true);
			break;
		case 205:
			UIHandler.updateDataToTipInfoUI(ui, -1, false);
			break;
		case 208:
			doBack(ui);
			break;
		}
	}

	/** Stores the answer of a twice-sure box (ASK_LEFT confirm, ASK_RIGHT, ASK_BACK) and closes it. */
	private static void answerTwiceSure(UIHandler ui, int answer) {
		UIObject uiObj = ui.getUIObject();
		if (uiObj != null) {
			uiObj.intValue1 = answer;
		}
		ui.close();
	}

	/* ================================================================= menus (1, 3, 5, 6) */

	/** The window of a menu UI. */
	private static GWindow getMenuWindow(UIHandler ui) {
		switch (ui.getType()) {
		case 3:
			return ui.getGWindowByEventType(302);
		case 6:
			return ui.getGWindowByEventType(602);
		default:
			return ui.getGWindowByEventType(102);
		}
	}

	/**
	 * The chosen entry's command: the entry's own event when the menu gave one per entry, else the
	 * window object's entry at the chosen index (a Vector of Integer or an int[]), else the index.
	 */
	private static int getMenuCommand(UIHandler ui, GWindow window, GWidget chosen) {
		int index = window != null ? window.indexOf(chosen) : -1;
		if (index < 0 && window != null) {
			index = window.focusIndex;
		}
		Object obj = window != null ? window.getObj() : null;
		if (obj instanceof Vector && index >= 0 && index < ((Vector) obj).size()) {
			Object o = ((Vector) obj).elementAt(index);
			if (o instanceof Integer) {
				return ((Integer) o).intValue();
			}
		}
		if (obj instanceof int[] && index >= 0 && index < ((int[]) obj).length) {
			return ((int[]) obj)[index];
		}
		int template = ui.getType() == 3 ? 303 : ui.getType() == 6 ? 601 : 101;
		if (chosen != null && chosen.getEventType() >= 0 && chosen.getEventType() != template) {
			return chosen.getEventType();
		}
		return index;
	}

	/** The chosen entry's object (the window object's entry at the chosen index). */
	private static Object getMenuObject(GWindow window, GWidget chosen) {
		int index = window != null ? window.indexOf(chosen) : -1;
		Object obj = window != null ? window.getObj() : null;
		if (obj instanceof Vector && index >= 0 && index < ((Vector) obj).size()) {
			return ((Vector) obj).elementAt(index);
		}
		if (obj instanceof Object[] && index >= 0 && index < ((Object[]) obj).length) {
			return ((Object[]) obj)[index];
		}
		return chosen != null ? chosen.getObj() : null;
	}

	private void doMenuUIEvent(UIHandler ui, int event, GWidget w) {
		GWindow window = getMenuWindow(ui);
		GWidget chosen = w;
		if (window == null || chosen == null || window.indexOf(chosen) < 0) {
			chosen = window != null ? window.focusWidget : null;
		}
		if (chosen == null) {
			return;
		}
		int command = getMenuCommand(ui, window, chosen);
		Object obj = getMenuObject(window, chosen);
		if (ui.getType() == 8 || (ui.getType() == 3 && ui.getSubType() == 1 && ui.getUIObject() != null)) {
			// a key twice-sure box: its answer is the entry's event
			answerTwiceSure(ui, command);
			return;
		}
		doMenuCommand(ui, command, obj);
	}

	/** A menu entry chosen: by the menu's sub type, else as a world menu button. */
	private void doMenuCommand(UIHandler ui, int command, Object obj) {
		UIHandler parent = ui.getParent();
		UIObject uiObj = ui.getUIObject();
		Player me = GameWorld.myPlayer;
		int type = ui.getType();
		int subType = ui.getSubType();
		if (command == -1 && !(type == 3 && (subType == 54 || subType == 66))) {
			ui.close();
			return;
		}
		if (type == 1 && subType == 60) {
			// team mode: 1 automatic, 2 by hand
			ui.close();
			GameWorld.doTeamSetting_2(command);
			return;
		}
		if (type == 6 && subType == 1) {
			doBattleHelpEvent(ui, command);
			return;
		}
		if (type == 5 && uiObj != null && uiObj.getModel() != null) {
			ui.close();
			doSocialCommand(parent, uiObj.getModel(), command);
			return;
		}
		if (type == 3) {
			switch (subType) {
			case 9:
				// decompose everything in the decompose box
				ui.close();
				if (command == 25027) {
					GameWorld.doItemIntegral_2(parent);
				}
				return;
			case 10:
				ui.close();
				if (command == 25029 && parent != null && parent.getUIObject() != null) {
					GameWorld.doItemCombin_2(parent, parent.getUIObject().getShopItem());
				}
				return;
			case 11:
				// the material chosen for combining
				ui.close();
				if (obj instanceof Item && uiObj != null) {
					GameWorld.doItemCombin_2_2(parent, uiObj.getShopItem(), (Item) obj);
				}
				return;
			case 12:
				// after combining: go on, or keep the new item's powers
				switch (command) {
				case 25030:
					GameWorld.doItemCombin_3(parent, ui);
					break;
				case 25031:
					GameWorld.doItemCombin_5(parent, ui, (byte) 1);
					break;
				case 25032:
					GameWorld.doItemCombin_5(parent, ui, (byte) 2);
					break;
				case 25033:
					GameWorld.doItemCombin_5(parent, ui, (byte) 3);
					break;
				default:
					ui.close();
					break;
				}
				return;
			case 13:
				ui.close();
				if (command == 1) {
					GameWorld.doPartnerAdd();
				}
				return;
			case 52:
				// a random box's 我要这个 or 选择 (5005), 偷看 (5002)
				ui.close();
				if ((command == 5005 || command == 5002) && parent != null) {
					parent.notifyLayerAction(command);
				}
				return;
			case 53:
				// the gem to set into the item (entry 0 is the item itself)
				if (obj instanceof Item && ui.getObj() instanceof Item && me != null) {
					StringBuffer info = new StringBuffer();
					GameWorld.doItemAttach_2(me, (Item) ui.getObj(), (Item) obj, info);
					if (info.length() > 0) {
						UIHandler.updateAttachMessageUI(ui, me, info.toString());
					} else {
						ui.close();
					}
					UITool.doRefreshEquipPopUI();
				} else {
					ui.close();
				}
				return;
			case 54:
				// identify result: 0 back, 1 identify again, 2 keep the new powers
				doIdentifyAnswer(ui, command);
				return;
			case 66:
				// star-up result: 0 back, 1 again
				if (command == 1 && uiObj != null && uiObj.getItem() != null) {
					GameWorld.doItemStart(parent, uiObj.getPlayer(), uiObj.getItem(), ui, true);
				} else {
					ui.close();
				}
				return;
			case 59:
				ui.close();
				if (command == 21040) {
					GameWorld.doModifyActorName();
				}
				return;
			case 60:
				ui.close();
				if (command == 21041) {
					GameWorld.doModifyPlayerName();
				}
				return;
			case 61:
				ui.close();
				if (command == 21043) {
					PayInfo.doUCPay();
				}
				return;
			case 62:
				// use the disciple item again
				ui.close();
				if (command > 0 && uiObj != null && uiObj.getItem() != null && me != null) {
					GameWorld.doWorldUseItemAction(me, uiObj.getItem(), true, null, uiObj.getMyPet());
				}
				return;
			case 63:
			case 64:
			case 65:
				// the item to use on the disciple / player
				ui.close();
				if (obj instanceof Item) {
					GameWorld.doItemProps_2(ui, (Item) obj);
				}
				return;
			}
		}
		ui.close();
		doMenuButton(parent, command, obj);
	}

	/** Identify result box (3/54): index 0 back, 1 identify again, 2 keep the new powers. */
	private static void doIdentifyAnswer(UIHandler ui, int index) {
		UIObject uiObj = ui.getUIObject();
		GWindow window = ui.getGWindowByEventType(302);
		Item oldItem = window != null && window.getObj() instanceof Item ? (Item) window.getObj() : null;
		if (uiObj == null || oldItem == null || index <= 0) {
			ui.close();
			return;
		}
		Player player = uiObj.getPlayer();
		if (index == 1) {
			GameWorld.doItemIdentify_1(ui.getParent(), player, oldItem, ui);
		} else if (index == 2 && uiObj.getItem() != null) {
			GameWorld.doItemIdentify_2(ui.getParent(), player, oldItem, uiObj.getItem(), (byte) 1, ui);
		}
	}

	/** The battle-wait box (6/1): 25241 call nearby players, 25242 call friends, 25243 fight alone, 25244 stop waiting. */
	private static void doBattleHelpEvent(UIHandler ui, int command) {
		UIObject uiObj = ui.getUIObject();
		switch (command) {
		case 25241:
		case 25242:
			if (uiObj != null) {
				// CG_FIGHT_Monster_Help: byte who (0 nearby players, 1 friends), int group, int map, int npc
				Message msg = new Message(ProtocolDefine.CG_FIGHT_Monster_Help);
				msg.putByte((byte) (command == 25241 ? 0 : 1));
				msg.putInt(uiObj.intValue1);
				msg.putInt(uiObj.intValue2);
				msg.putInt(uiObj.intValue3);
				MsgHandler.sendRequest(msg);
				WorldMessage.addPromptMsg(GameText.STR_UIACTION_BATTLE_HELP_NEAR);
			}
			break;
		case 25243:
			ui.close();
			if (uiObj != null) {
				GameWorld.doBattle(uiObj.intValue1);
			}
			break;
		case 25244:
			ui.close();
			GameWorld.doQuitBattleWait();
			break;
		}
	}

	/* ================================================================= bag, storage (26, 48, 69) and item menu (27) */

	/**
	 * The bag (26), the bag picker (48) and the storage (69): a bag cell (2646), an equipment cell
	 * (2600 + position) or a storage cell (6902) opens the item's menu; 2644/2645 turn the bag's
	 * page, 2649 sorts the bag, 25014/25015 (the money) open the VIP offer.
	 */
	private void doBagEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		Player player = uiObj != null ? uiObj.getPlayer() : null;
		int mode = ui.getType() == 48 && ui.getSubType() == 1 ? 2 : 0;
		switch (event) {
		case 2644:
		case 2645:
			UITool.turnBagPage(ui, player, event == 2644 ? -1 : 1, mode);
			break;
		case 2649:
			GameWorld.doRefurseBag(ui);
			break;
		case 2635:
			UIHandler.updatePlayerEquipUI(ui, false);
			break;
		case 25014:
		case 25015:
			GameWorld.doVIPBuy(GameText.STR_KEY_UIACTION_VIP);
			break;
		default: {
			Item item = w != null && w.getObj() instanceof Item ? (Item) w.getObj() : null;
			boolean isCell = event == 2646 || event == 6902 || (event >= UITool.EVENT_EQUIP_BASE && event <= UITool.EVENT_EQUIP_BASE + PlayerBag.POS_RING2);
			if (!isCell) {
				break;
			}
			if (ui.getType() == 48) {
				// the bag picker hands the item to the UI that opened it
				UIHandler.updateDataToBagOperateUI(ui, false);
				if (item != null && ui.getParent() != null) {
					UIObject parentObj = ui.getParent().getUIObject();
					if (parentObj != null) {
						parentObj.setItem(item);
					}
					ui.close();
					ui.getParent().notifyLayerAction(48);
				}
				break;
			}
			if (item != null) {
				int tab = ui.getType() == 69 ? 2691 : 2635;
				UIHandler.createPlayerEquipPopMenu(ui, item, tab, ui.getType() == 69 ? 0 : event == 6902 ? 0 : 2646);
			}
		}
			break;
		}
	}

	/**
	 * Decompose (28): a bag cell (2646) or an item in the box (2802) opens its menu (put in / take
	 * out), 2644/2645 turn the bag's page, 2803 decomposes the box.
	 */
	private void doResolveEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		Item item = w != null && w.getObj() instanceof Item ? (Item) w.getObj() : null;
		switch (event) {
		case 2644:
		case 2645:
			if (uiObj != null) {
				UITool.turnBagPage(ui, uiObj.getPlayer(), event == 2644 ? -1 : 1, 3);
			}
			break;
		case 2646:
		case 2802:
			if (item != null) {
				UIHandler.createPlayerEquipPopMenu(ui, item, 2693, event);
			}
			break;
		case 2803:
			GameWorld.doItemIntegral_1(ui);
			break;
		}
	}

	/** Combine (56): an item (5611) shows its description, 5608/5609 pages, 5606 combines the chosen one. */
	private void doCombinEvent(UIHandler ui, int event) {
		UIObject uiObj = ui.getUIObject();
		if (uiObj == null) {
			return;
		}
		switch (event) {
		case 5611:
			UIHandler.updateCombinShopUI(ui, false);
			break;
		case 5608:
		case 5609:
			uiObj.turnPage(event == 5608 ? -1 : 1);
			break;
		case 5606:
		case 5610:
		case 5612:
			if (uiObj.getShopItem() != null) {
				GameWorld.doItemCombin_1(ui, uiObj.getShopItem());
			}
			break;
		case 25014:
		case 25015:
			GameWorld.doVIPBuy(GameText.STR_KEY_UIACTION_VIP);
			break;
		}
	}

	/** Refreshes the UI an item menu was opened from, after the item changed. */
	private static void refreshItemParent(UIHandler parent) {
		if (parent == null) {
			return;
		}
		switch (parent.getType()) {
		case 26:
			UIHandler.updatePlayerEquipUI(parent, false);
			break;
		case 69:
			UIHandler.updateDataToStorageUI(parent, false);
			break;
		case 28:
			UIHandler.updateResolveUI(parent, false);
			break;
		default:
			parent.notifyLayerAction(60);
			break;
		}
		UIHandler.updateWorldPlayerInfoUI();
	}

	/** An entry of the item menu (27) for the item the opening UI holds. */
	private void doItemMenuEvent(UIHandler ui, int event) {
		UIHandler parent = ui.getParent();
		UIObject parentObj = parent != null ? parent.getUIObject() : null;
		Item item = parentObj != null ? parentObj.getItem() : null;
		Player player = parentObj != null ? parentObj.getPlayer() : null;
		if (item == null || player == null) {
			ui.close();
			return;
		}
		ui.close();
		switch (event) {
		case 25001:
			GameWorld.doWorldUseItemAction(player, item, true);
			break;
		case 25002:
			GameWorld.doDelEquipAction(player, item);
			break;
		case 25003:
			GameWorld.doEquipAction(player, item);
			break;
		case 25004:
			GameWorld.doUnEquipAction(player, item);
			break;
		case 25005:
			// compare with the equipped one: the menu opens again in compare mode
			UIHandler.createPlayerEquipPopMenu(parent, item, 2635, 2646);
			UIHandler compare = UIHandler.getTopUI();
			if (compare != null && compare.getType() == 27) {
				UIHandler.updateDataToEquipPopUI(compare, true);
			}
			return;
		case 25007:
			GameWorld.doStallUpItem(item);
			break;
		case 25008:
			GameWorld.doStallDownItem(item);
			break;
		case 25009:
			GameWorld.doStallChangePrice(item);
			break;
		case 25012:
			GameWorld.doStorageOpeAction(player, item, 1);
			break;
		case 25013:
			GameWorld.doStorageOpeAction(player, item, 0);
			break;
		case 25014:
		case 25015:
			GameWorld.doVIPBuy(GameText.STR_KEY_UIACTION_VIP);
			break;
		case 25016:
			ShopItem.doItemshopSellMsg(player, item, item.quantity, parent);
			break;
		case 25021:
			GameWorld.doItemIdentify_1(parent, player, item, null);
			break;
		case 25022:
			// gems set: take them all out or set more; none yet: choose one
			if (item.attachDone > 0) {
				GameWorld.doItemAttach_1_2(player, item, parent, null);
			} else {
				GameWorld.doItemAttach_1_1(player, item, parent, null);
			}
			break;
		case 25034:
			GameWorld.doWorldItemBind(player, item);
			break;
		case 25041:
			GameWorld.doItemIntegralOnUI(parent, item, true);
			break;
		case 25042:
			GameWorld.doItemIntegralOnUI(parent, item, false);
			break;
		case 25043:
			GameWorld.doItemStart(parent, player, item, null, false);
			break;
		case 25017:
		case 25018:
			doGoodsSellItem(player, item, event);
			break;
		default:
			return;
		}
		refreshItemParent(parent);
	}

	/* ================================================================= quick use (7), NPC talk (32), settings (71) */

	/** Items usable in the world (7): a row (702) shows its item, 706 uses it (row 0 is the one-key heal). */
	private void doQuickUseEvent(UIHandler ui, int event, GWidget w) {
		GWindow window = ui.getGWindowByEventType(701);
		GWidget row = window != null ? window.focusWidget : null;
		Item item = row != null && row.getObj() instanceof Item ? (Item) row.getObj() : null;
		switch (event) {
		case 702:
		case 703:
			if (!ui.isSameActionGWidget()) {
				UIHandler.updateDataToWorldItemInfo(ui, item, null);
				break;
			}
			// a second tap on the same row uses it
		case 706: {
			Player me = GameWorld.myPlayer;
			if (item == null || me == null) {
				break;
			}
			if (item.id == Item.ITEM_ID_QUICK_FILL_HP) {
				GameWorld.doQuickAddHP(me);
			} else {
				UIObject uiObj = ui.getUIObject();
				GameWorld.doWorldUseItemAction(me, item, true, uiObj != null ? uiObj.getItem() : null, uiObj != null ? uiObj.getMyPet() : null);
			}
			Vector items = PlayerBag.getCanWorldQuickUseVector(me);
			if (items == null || items.size() == 0) {
				ui.close();
			} else {
				UIHandler.updateDataToWorldItemListUI(ui, items);
			}
		}
			break;
		}
	}

	/**
	 * The NPC talk and mission page (32): a choice (the 3210 clones; its object says what to do)
	 * goes to NPC.doMissionChoice, which tells whether the page closes; a reward to choose (3208)
	 * shows its description.
	 */
	private void doNpcTalkEvent(UIHandler ui, int event, GWidget w) {
		switch (event) {
		case 3208:
			if (w != null && w.getObj() instanceof Item) {
				// its full values and set parts (12016) once, then its description by the row
				((Item) w.getObj()).doViewItem(ui, true);
			}
			break;
		case 3209:
		case 3210: {
			GWindow menu = ui.getGWindowByEventType(3209);
			GWidget chosen = menu != null && w != null && menu.indexOf(w) >= 0 ? w : menu != null ? menu.focusWidget : null;
			if (chosen != null && NPC.doMissionChoice(ui, chosen.getObj())) {
				ui.close();
			}
		}
			break;
		}
	}

	/**
	 * Game settings (71): an option (its event is its setting id, 22000-22042) is chosen in the
	 * UI's copy of the setting word; 7101 saves it (sent to the server), 7106 is the tab.
	 */
	private void doSettingEvent(UIHandler ui, int event) {
		UIObject uiObj = ui.getUIObject();
		if (uiObj == null) {
			return;
		}
		if (event >= 22000 && event <= 22042) {
			uiObj.intValue1 = UIHandler.setSettingIndex(uiObj.intValue1, event);
			UIHandler.updateDataToSettingUI(ui, false);
		} else if (event == 7101) {
			Player player = uiObj.getPlayer();
			if (player != null && UIHandler.waitForTwiceSureUI(GameText.STR_UIACTION_GAME_SETTING, GameText.STR_UIACTION_GAME_SET_SURE, 3) == UIHandler.ASK_LEFT) {
				player.setSetting(uiObj.intValue1);
				MsgHandler.sendRequest(MsgHandler.createChangeSettingMessgae(uiObj.intValue1));
				ui.close();
			}
		}
	}

	/* ================================================================= mission log (31), shop (35, 78) */

	/** Mission log (31): a tab loads it; a row shows its description, a second tap its mission page. */
	private void doMissionLogEvent(UIHandler ui, int event, GWidget w) {
		switch (event) {
		case 3106:
		case 3107:
		case 3108:
		case 3114:
			doPlayerMissionListEvent(ui, event, null);
			break;
		case 3102:
		case 3103:
		case 3110:
		case 3111:
		case 3112: {
			GWidget row = getObjWidget(w);
			if (row == null || !(row.getObj() instanceof Mission)) {
				break;
			}
			GWindow tabs = ui.getGWindowByEventType(3105);
			int tab = tabs != null && tabs.focusWidget != null ? tabs.focusWidget.getEventType() : 3106;
			if (ui.isSameActionGWidget()) {
				NPC.doMissionInfoView(GameWorld.myPlayer, (Mission) row.getObj(), ui, (byte) 0);
			} else {
				UIHandler.updateDataToPlayerMissionInfo(ui, tab == 3106);
			}
		}
			break;
		default:
			doMissionPanelEvent(ui, event, w);
			break;
		}
	}

	/** The shop's tab shown (its object: "购买", "出售" or "摊位"). */
	private static String getShopTag(UIHandler ui) {
		GWindow tags = ui.getGWindowByEventType(3508);
		Object o = tags != null && tags.focusWidget != null ? tags.focusWidget.getObj() : null;
		return o instanceof String ? (String) o : "";
	}

	/**
	 * Shop (35, 78): a tab (3520) shows its list, a row (3514) its item, 3509/3510 turn the page,
	 * the buttons 3503/3505/3506 buy 99/30/1 (sell all/1; on a stall: details/buy), 25014/25015 the
	 * VIP offer.
	 */
	private void doShopEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		Player me = GameWorld.myPlayer;
		GWindow rows = ui.getGWindowByEventType(3507);
		Item item = rows != null && rows.focusWidget != null && rows.focusWidget.getObj() instanceof Item ? (Item) rows.focusWidget.getObj() : null;
		String tag = getShopTag(ui);
		switch (event) {
		case 3520:
			UIHandler.updateDataToShopItemUI(ui, true);
			break;
		case 3514:
		case 3511:
		case 3512:
		case 3513:
		case 3518:
			UIHandler.updateDataToShopItemInfo(ui, tag, item);
			break;
		case 3509:
		case 3510:
			if (uiObj != null) {
				uiObj.turnPage(event == 3509 ? -1 : 1);
			}
			break;
		case 3503:
		case 3505:
		case 3506:
			if (item == null || me == null) {
				break;
			}
			if (tag.equals("购买") && item instanceof ShopItem && Define.isIntegralShop(GameWorld.shopID)) {
				GameWorld.doIntegralBuy(ui, (ShopItem) item);
			} else if (tag.equals("购买") && item instanceof ShopItem) {
				ShopItem.doItemShopBuyMsg(me, (ShopItem) item, event == 3503 ? 99 : event == 3505 ? 30 : 1, ui);
			} else if (tag.equals("出售")) {
				ShopItem.doItemshopSellMsg(me, item, event == 3505 ? item.quantity : 1, ui);
			} else if (tag.equals("摊位") && uiObj != null) {
				if (event == 3505) {
					GameWorld.doStallPetDetail(item, ui);
				} else {
					GameWorld.doStallBuy(item, ui);
				}
			}
			UIHandler.updateDataToShopItemUI(ui, true);
			break;
		case 25014:
		case 25015:
			GameWorld.doVIPBuy(GameText.STR_KEY_UIACTION_VIP);
			break;
		}
	}

	/* ================================================================= players, teams, friends (37, 39, 40, 74) */

	/** The label of each player command (ListPlayer.doShowPlayerMenu). */
	private static String getSocialText(int command, int uiIntoType) {
		switch (command) {
		case 25101:
			return "邀请组队";
		case 25102:
			return "申请入队";
		case 25103:
			return "切磋";
		case 25104:
			return "观战";
		case 25105:
			return "查看";
		case 25107:
			return "写信";
		case 25114:
			return GameText.STR_PLAYER_MENU_FIND_MAP;
		case 25116:
			return GameText.STR_PLAYER_MENU_VIEW_TEAM;
		case 25112:
			return "加为好友";
		case 25113:
			return "屏蔽";
		case 25121:
			return uiIntoType == 3 ? "取消屏蔽" : "删除好友";
		default:
			return String.valueOf(command);
		}
	}

	/** The commands for another player, as a menu about them (UI 5); uiIntoType as for doShowPlayerMenu. */
	private static void showPlayerMenu(UIHandler parent, Model model, int uiIntoType) {
		if (model == null || model.getId() == GameWorld.getPlayerID()) {
			return;
		}
		ListPlayer lp = model instanceof ListPlayer ? (ListPlayer) model : null;
		Vector events = lp != null ? ListPlayer.doShowPlayerMenu(lp, uiIntoType) : new Vector();
		if (lp == null) {
			events.addElement(new Integer(25101));
			events.addElement(new Integer(25112));
			events.addElement(new Integer(25113));
		}
		events.addElement(new Integer(25105));
		events.addElement(new Integer(25107));
		if (uiIntoType == 2) {
			events.addElement(new Integer(25114));
		}
		if (model.isInTeam()) {
			events.addElement(new Integer(25116));
		}
		String[] choices = new String[events.size()];
		for (int i = 0; i < choices.length; i++) {
			choices[i] = getSocialText(((Integer) events.elementAt(i)).intValue(), uiIntoType);
		}
		UIHandler menu = UIHandler.createTitleChoiceMenu(choices, events, parent, model, null);
		if (menu != null) {
			menu.setSubType((byte) uiIntoType);
		}
	}

	/** Sends a social request: a byte result comes back, negative with the refusal's text (shown by MsgHandler). */
	private static boolean sendSocialRequest(short code, int id, boolean withId) {
		Message msg = new Message(code);
		if (withId) {
			msg.putInt(id);
		}
		return MsgHandler.waitForRequest(msg);
	}

	/**
	 * A command about another player: 25101 invite to my team, 25102 ask to join theirs, 25103
	 * duel, 25104 watch their fight, 25105 view them (UI 40), 25107 write to them, 25114 fly to them (a friend),
	 * 25116 see their team, 25112 befriend, 25113 block, 25121 remove from friends / unblock (the menu's sub
	 * type: 3 the block list).
	 */
	static void doSocialCommand(UIHandler parent, Model model, int command) {
		if (model == null) {
			return;
		}
		int id = model.getId();
		switch (command) {
		case 25101:
			if (sendSocialRequest(ProtocolDefine.CG_TEAM_INVITE, id, true)) {
				WorldMessage.addPromptMsg("组队邀请已发出");
				GameWorld.doGetTeamMemberList(GameWorld.myPlayer);
				UIHandler.updateWorldIconPoint();
			}
			break;
		case 25102:
			if (sendSocialRequest(ProtocolDefine.CG_TEAM_JOIN, id, true)) {
				WorldMessage.addPromptMsg("入队申请已发出");
				GameWorld.doGetTeamMemberList(GameWorld.myPlayer);
				UIHandler.updateWorldIconPoint();
			}
			break;
		case 25103:
			sendSocialRequest(ProtocolDefine.CG_FIGHT_Single_Pk_Online, id, true);
			break;
		case 25104:
			GameWorld.doBattleSeeInter(id);
			break;
		case 25114:
			GameWorld.doRelationFlyAction(model);
			break;
		case 25116: {
			Object[] team = GameWorld.doGetTeamMemberList(model);
			if (team != null) {
				UIHandler.createSeeTeamUI((Vector) team[0]);
			}
		}
			break;
		case 25105: {
			// CG_ACTOR_SEE: int id; the player (Player.fromBytes), its equipment (PlayerBag.fromBytes), int its leader (0 none)
			Message msg = new Message(ProtocolDefine.CG_ACTOR_SEE);
			msg.putInt(id);
			if (MsgHandler.waitForRequest(msg) && (msg = MsgHandler.getReceiveMsg()) != null) {
				ListPlayer lp = new ListPlayer();
				Player.fromBytes(msg, lp);
				lp.setBag(PlayerBag.fromBytes(lp, msg));
				lp.setLeaderID(msg.getInt());
				UIHandler.createSeePlayerUI(lp, getIntoType(parent));
			}
		}
			break;
		case 25107:
			UIHandler.createMailSendUI(model.getName(), ProtocolDefine.MAIL_SEND_NAME);
			break;
		case 25112:
		case 25113:
			if (MsgHandler.waitForRequest(MsgHandler.createRelationAddById((byte) (command == 25112 ? 0 : 1), id))) {
				UIHandler.alertMessage(command == 25112 ? "添加好友成功" : "已屏蔽该玩家");
			}
			break;
		case 25121: {
			// CG_RELATION_DELETE: byte list (0 friends, 1 blocked), int id
			Message msg = new Message(ProtocolDefine.CG_RELATION_DELETE);
			msg.putByte((byte) (parent != null && parent.getType() == 74 && getRelationTab(parent) == 1 ? 1 : 0));
			msg.putInt(id);
			if (MsgHandler.waitForRequest(msg) && parent != null && parent.getType() == 74) {
				UIHandler.updateDataToRelationListUI(parent);
			}
		}
			break;
		}
	}

	/** Where a player's commands are asked from (ListPlayer.doShowPlayerMenu): 1 a team, 2 friends, 3 blocked, else 0. */
	private static int getIntoType(UIHandler ui) {
		if (ui == null) {
			return 0;
		}
		return ui.getType() == 74 ? (getRelationTab(ui) == 1 ? 3 : 2) : ui.getType() == 39 ? 1 : 0;
	}

	/** The relation list's tab: 0 friends, 1 blocked, 2 recent talk. */
	private static int getRelationTab(UIHandler ui) {
		GWindow tabs = ui.getGWindowByEventType(7406);
		if (tabs == null || !(tabs.focusWidget instanceof GLabel)) {
			return 0;
		}
		String t = ((GLabel) tabs.focusWidget).getText();
		return "屏蔽".equals(t) ? 1 : "临时".equals(t) ? 2 : 0;
	}

	/**
	 * Nearby players (37: tabs 3702-3704 in 3701, rows in 3706/3801, 3705 look or list, 25109 leave
	 * the team, 25110 team settings, 3707/3708 pages), a team (39: rows in 3901), another player (40:
	 * 4010 the commands, 2641 the equipment), friends (74: tabs 7410 in 7406, rows in 7401, 7405 add
	 * a friend, 7407/7408 pages).
	 */
	private void doSocialUIEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		if (event >= 25101 && event <= 25121 && event != 25109 && event != 25110 && ui.getType() == 40) {
			doSocialCommand(ui, uiObj != null ? uiObj.getPlayer() : null, event);
			return;
		}
		switch (event) {
		case 3702:
		case 3703:
		case 3704:
			doNearPlayerEvent(ui, event);
			break;
		case 3705:
			if (uiObj != null) {
				uiObj.intValue1 = uiObj.intValue1 == 0 ? 1 : 0;
				UIHandler.updateNearPlayerUI(ui, true);
				uiObj.getPageData();
			}
			break;
		case 25109:
			if (sendSocialRequest(ProtocolDefine.CG_TEAM_LEAVE_SELF, 0, false)) {
				GameWorld.myPlayer.setLeaderID(0);
				UIHandler.updateWorldIconPoint();
				doNearPlayerEvent(ui, 3704);
			}
			break;
		case 25110:
			GameWorld.doTeamSetting_1();
			break;
		case 3707:
		case 3708:
		case 7407:
		case 7408:
			if (uiObj != null) {
				uiObj.turnPage(event == 3707 || event == 7407 ? -1 : 1);
			}
			break;
		case 7405:
			GameWorld.doAddFriend(null);
			UIHandler.updateDataToRelationListUI(ui);
			break;
		case 2600:
		case 2601:
		case 2602:
		case 2603:
		case 2604:
		case 2605:
		case 2606:
		case 2607:
		case 2608:
		case 2609:
		case 2610:
		case 2611:
		case 2612:
		case 2613:
		case 2614:
		case 2615:
		case 2616:
			// another player's equipment: its description
			UIHandler.updateDataToSeePlayerUI(ui);
			break;
		default: {
			if (event == 7410) {
				// a tab of the friend list
				UIHandler.updateDataToRelationListUI(ui);
				break;
			}
			GWidget row = getObjWidget(w);
			if (row != null && row.getObj() instanceof Model) {
				showPlayerMenu(ui, (Model) row.getObj(), getIntoType(ui));
			}
		}
			break;
		}
	}

	/** The widget itself or the nearest one above it whose event is one of events. */
	static GWidget getEventAncestor(GWidget w, int[] events) {
		for (; w != null; w = w.getParent()) {
			for (int i = 0; i < events.length; i++) {
				if (w.getEventType() == events[i]) {
					return w;
				}
			}
		}
		return null;
	}

	/** Login reward (79): 7914/7915 pages (intValue1 of intValue2), 7912 takes a day's reward (its object: the day). */
	private void doLoginRewardEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		LoginReward reward = uiObj != null && uiObj.object instanceof LoginReward ? (LoginReward) uiObj.object : null;
		if (reward == null) {
			return;
		}
		switch (event) {
		case 7914:
			if (uiObj.intValue1 > 1) {
				uiObj.intValue1--;
				UIHandler.updateLoginReward(ui);
			}
			break;
		case 7915:
			if (uiObj.intValue1 < uiObj.intValue2) {
				uiObj.intValue1++;
				UIHandler.updateLoginReward(ui);
			}
			break;
		case 7912:
			if (w != null && w.getObj() instanceof Integer) {
				reward.doGetReward(ui, ((Integer) w.getObj()).intValue());
			}
			break;
		}
	}

	/* ================================================================= chat (65, 72, 73) */

	/** The channel of the chat UI's tab shown (the tab's object), the world channel for "all". */
	private static int getChatChannel(UIHandler chat) {
		GWindow tabs = chat != null ? chat.getGWindowByEventType(7206) : null;
		Object o = tabs != null && tabs.focusWidget != null ? tabs.focusWidget.getObj() : null;
		int channel = o instanceof Integer ? ((Integer) o).intValue() : Define.CHAT_TYPE_WORLD;
		return channel >= Define.CHAT_TYPE_WORLD && channel <= Define.CHAT_TYPE_PRIVATE ? channel : Define.CHAT_TYPE_WORLD;
	}

	/**
	 * Says text on a channel: CG_CHAT_SUBMIT {byte channel, String receiver (private only, else
	 * ""), String text}; the line comes back as a chat push.
	 */
	private static void sendChat(int channel, String receiver, String text) {
		if (Tool.isNullText(text)) {
			return;
		}
		Message msg = new Message(ProtocolDefine.CG_CHAT_SUBMIT);
		msg.putByte((byte) channel);
		msg.putString(receiver == null ? "" : receiver);
		msg.putString(text);
		MsgHandler.waitForRequest(msg);
	}

	/**
	 * Chat (72: 7214 a channel tab, 7207 say something, 7208 faces, 7209 the channels shown), faces
	 * (65: 6502 says the face) and the channels shown (73: a row 7302-7304 shows / hides its channel
	 * in the world).
	 */
	private void doChatEvent(UIHandler ui, int event, GWidget w) {
		switch (event) {
		case 7214:
			if (w != null && w.getObj() instanceof Integer) {
				UIHandler.updateDataToChatMsgUI(ui, ((Integer) w.getObj()).intValue());
			}
			break;
		case 7207: {
			int channel = getChatChannel(ui);
			String[] in = channel == Define.CHAT_TYPE_PRIVATE
					? inputTexts(GameText.STR_KEY_UIACTION_CHAT, new String[] { "对象", "内容" }, null, new int[] { TextField.ANY, TextField.ANY })
					: inputTexts(GameText.STR_KEY_UIACTION_CHAT, new String[] { "内容" }, null, new int[] { TextField.ANY });
			if (in != null) {
				sendChat(channel, in.length > 1 ? in[0] : null, in[in.length - 1]);
			}
		}
			break;
		case 7208: {
			UIHandler face = UIHandler.createFaceUI();
			if (face != null) {
				face.setParent(ui);
			}
		}
			break;
		case 7209:
			UIHandler.createChatMsgChannelUI();
			break;
		case 6502: {
			GWindow faces = ui.getGWindowByEventType(6501);
			int index = faces != null ? faces.indexOf(w) : -1;
			if (index >= 0) {
				ui.close();
				sendChat(getChatChannel(ui.getParent()), null, "/f" + (index < 10 ? "0" : "") + index);
			}
		}
			break;
		case 7302:
		case 7303:
		case 7304: {
			GWindow table = ui.getGWindowByEventType(7301);
			GWidget row = w;
			while (row != null && row.getParent() != table) {
				row = row.getParent();
			}
			int index = table != null && row != null ? table.indexOf(row) : -1;
			Player me = GameWorld.myPlayer;
			if (index >= 0 && index < Define.SELECT_CHANNEL2.length && me != null) {
				int bit = Define.SELECT_CHANNEL2[index];
				if (me.isSettingBit(bit)) {
					GameWorld.clearPlayerSetting(bit);
				} else {
					GameWorld.setPlayerSetting(bit);
				}
				UIHandler.updateDataToChatMsgChannelUI(ui, me);
			}
		}
			break;
		}
	}

	/* ================================================================= mail (44-47) */

	/** The list kind (Mail.LIST_*) of the mail menu's entries 21022-21028. */
	private static int getMailListType(int event) {
		switch (event) {
		case 21022:
			return Mail.LIST_PLAYER;
		case 21023:
			return Mail.LIST_TASK;
		case 21024:
			return Mail.LIST_MONEY;
		case 21025:
			return Mail.LIST_SERVICE;
		case 21026:
			return Mail.LIST_SEND;
		case 21027:
			return Mail.LIST_BACK;
		default:
			return Mail.LIST_BATTLE;
		}
	}

	/** Adds the item the bag picker left in the send form's UIObject to the first free attachment slot. */
	private static void addMailAttachment(UIHandler ui) {
		UIObject uiObj = ui.getUIObject();
		Mail mail = uiObj != null ? uiObj.getMail() : null;
		Item item = uiObj != null ? uiObj.getItem() : null;
		if (mail == null || item == null) {
			return;
		}
		if (item.isBinded()) {
			UIHandler.alertMessage(GameText.STR_UIACTION_CANNOT_ADD_BINDED_ITEM);
			return;
		}
		if (mail.attachItem == null) {
			mail.attachItem = new Item[4];
		}
		for (int i = 0; i < mail.attachItem.length; i++) {
			if (mail.attachItem[i] == item) {
				return;
			}
		}
		for (int i = 0; i < mail.attachItem.length; i++) {
			if (mail.attachItem[i] == null) {
				mail.attachItem[i] = item;
				break;
			}
		}
		uiObj.setItem(null);
		UIHandler.updateDataToMailSendUI(ui);
	}

	/**
	 * Mail: the menu (44: 21020 write, 21021 write to the service, 21022-21028 the lists; 4404/4405 an
	 * entry's texts), a list
	 * (45: a row (4510) opens its mail, 4515 takes every attachment, 4511/4512 pages), the send form
	 * (46: 4605 receiver (sendType its kind, 0 the service), 4606 title, 4609 text, 4607/4608 money sent, 4602/4603 money asked,
	 * attachment slots 4611/4616-4618 (4614 removes), 4619 send) and a mail (47: its menu 4711,
	 * each entry's object its Mail.EVENT_*; 4706-4708 an attachment's row: the item).
	 */
	private void doMailEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		Mail mail = uiObj != null ? uiObj.getMail() : null;
		switch (event) {
		case 21020:
			UIHandler.createMailSendUI("", ProtocolDefine.MAIL_SEND_NAME);
			break;
		case 21021:
			UIHandler.createMailSendUI("", (byte) 0);
			break;
		case 21022:
		case 21023:
		case 21024:
		case 21025:
		case 21026:
		case 21027:
		case 21028: {
			GLabel title = w instanceof GContainer ? (GLabel) ((GContainer) w).getJavaChildByEvent(4404) : null;
			UIHandler.createMailListUI(getMailListType(event), title != null ? title.getText() : GameText.STR_KEY_UIACTION_MAIL, ui);
		}
			break;
		case 4404:
		case 4405:
			// an entry's text: the entry
			doMailEvent(ui, w.getParent().getEventType(), w.getParent());
			break;
		case 4706:
		case 4707:
		case 4708: {
			GWidget row = getObjWidget(w);
			if (mail != null && row != null && row.getObj() instanceof Item) {
				((Item) row.getObj()).doMailViewItem(mail);
			}
		}
			break;
		case 4510:
		case 4506:
		case 4507: {
			GWidget row = getObjWidget(w);
			if (row != null && row.getObj() instanceof Mail) {
				Mail m = (Mail) row.getObj();
				if (m.doMailDetailMsg()) {
					UIHandler.createMailReceUI(m);
				}
			}
		}
			break;
		case 4511:
		case 4512:
			if (uiObj != null) {
				uiObj.turnPage(event == 4511 ? -1 : 1);
			}
			break;
		case 4515:
			if (uiObj != null && uiObj.getCurObjList() != null) {
				Vector page = uiObj.getCurObjList();
				for (int i = 0; i < page.size(); i++) {
					Mail m = (Mail) page.elementAt(i);
					if (m != null && !m.isTypeBit(Mail.TYPE_SEND) && m.doMailDetailMsg() && m.hasAttach()) {
						m.doPickAttach();
					}
				}
				uiObj.getPageData();
			}
			break;
		case 4605:
		case 4606:
		case 4609:
			if (mail != null) {
				String[] in = inputTexts(GameText.STR_UIACTION_SEND_MAIL, new String[] { "收件人", "标题", "内容" },
						new String[] { mail.getToName(false), mail.title, mail.getContent() }, new int[] { TextField.ANY, TextField.ANY, TextField.ANY });
				if (in != null) {
					if (mail.sendType != 0) {
						mail.setToName(in[0]);
						mail.sendType = Tool.isNumberString(in[0]) ? ProtocolDefine.MAIL_SEND_ID : ProtocolDefine.MAIL_SEND_NAME;
					}
					mail.title = in[1];
					mail.setContent(in[2]);
					UIHandler.updateDataToMailSendUI(ui);
					((GLabel) ui.getGWidgetByEventType(4606)).setText(mail.title);
				}
			}
			break;
		case 4607:
		case 4608:
		case 4602:
		case 4603:
			if (mail != null) {
				String[] in = inputTexts(GameText.STR_UIACTION_SEND_MAIL, new String[] { "附送元宝", "附送铜钱", "索要元宝", "索要铜钱" },
						new String[] { "" + mail.money1, "" + mail.money3, "" + mail.reqMoney1, "" + mail.reqMoney3 },
						new int[] { TextField.NUMERIC, TextField.NUMERIC, TextField.NUMERIC, TextField.NUMERIC });
				if (in != null) {
					mail.money1 = Tool.parseInt(in[0], 0);
					mail.money3 = Tool.parseInt(in[1], 0);
					mail.reqMoney1 = Tool.parseInt(in[2], 0);
					mail.reqMoney3 = Tool.parseInt(in[3], 0);
					UIHandler.updateDataToMailSendUI(ui);
				}
			}
			break;
		case 4611:
		case 4612:
		case 4613:
		case 4616:
		case 4617:
		case 4618:
			if (mail != null) {
				UIHandler.createBagOperateUI((byte) 1, ui, mail.attachItem);
			}
			break;
		case 4614: {
			GWidget slot = getObjWidget(w);
			if (mail != null && slot != null && mail.attachItem != null) {
				for (int i = 0; i < mail.attachItem.length; i++) {
					if (mail.attachItem[i] == slot.getObj()) {
						mail.attachItem[i] = null;
					}
				}
				slot.setObj(null);
				UIHandler.updateDataToMailSendUI(ui);
			}
		}
			break;
		case 4619:
			if (mail != null && mail.doSendMail(mail.sendType == 0)) {
				ui.close();
				UIHandler.alertMessage(GameText.STR_UIACTION_SEND_MAIL);
			}
			break;
		case 4715: {
			// a mail's menu entry: its object is the Mail.EVENT_*
			if (mail == null || w == null || !(w.getObj() instanceof Integer)) {
				break;
			}
			boolean done = false;
			switch (((Integer) w.getObj()).intValue()) {
			case Mail.EVENT_PICK:
				done = mail.doPickAttach();
				break;
			case Mail.EVENT_REPLY:
				ui.close();
				UIHandler.createMailSendUI(mail.fromName, ProtocolDefine.MAIL_SEND_NAME);
				return;
			case Mail.EVENT_REFUSE:
			case Mail.EVENT_REGAIN:
				done = mail.doTurnBack();
				break;
			case Mail.EVENT_DELETE:
				done = mail.doDeleteMail();
				break;
			}
			if (done) {
				ui.close();
				UIHandler list = UIHandler.getUIByType(45);
				if (list != null && list.getUIObject() != null) {
					list.getUIObject().getPageData();
				}
			}
		}
			break;
		}
	}

	/* ================================================================= world panel (15) */

	private void doWorldPanelEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		switch (event) {
		case 1502:
		case 1504:
			// the mission tracker opens (1502) and closes (1504)
			if (uiObj != null) {
				uiObj.intValue1 = event == 1502 ? 1502 : 1504;
				UIHandler.updateWorldMissionPanel();
			}
			break;
		case 1503:
			break;
		case 1508:
			UIHandler.createPlayerMissionListUI((byte) 0, 3106);
			break;
		case 1505:
			UIHandler.createPlayerMissionListUI((byte) 0, 3107);
			break;
		case 1506:
		case 1507:
			// a tracked mission: its state
			if (w != null && w.getObj() instanceof Mission) {
				Mission m = (Mission) w.getObj();
				UIHandler.alertMessage(m.name, m.getDoingDesc(true));
			}
			break;
		case 20005:
		case 1513:
			UIHandler.createPlayerInfoUI(GameWorld.myPlayer, -1, null);
			break;
		case 1512:
		case 20020:
			UIHandler.createPlayerMissionListUI((byte) 0, 3106);
			break;
		case 20006:
			// the own life bar: the items usable here, the one-key heal first
			UIHandler.createWorldItemListUI(GameWorld.myPlayer, (byte) 0, null, null, null);
			break;
		case 20011:
		case 20008:
		case 20009:
		case 20010:
			if (GameWorld.getPlayerPet() != null) {
				UIHandler.createPetInfoUI(GameWorld.getPlayerPet(), null);
			}
			break;
		case 1510:
			GameWorld.changeStage(GameCanvas.STAGE_WORLD_MAP);
			break;
		default:
			doMenuButton(ui, event, w != null ? w.getObj() : null);
			break;
		}
	}

	/* ================================================================= competition and rewards (jobs 52-64) */

	/**
	 * Events of the competition and country UIs: arena (51, 52, 125), hero ranking (90, 91; panels
	 * 92, 93, 95), tower (119; panel 120), countries (101, 104, 108, 109, 110; panels 102, 103, 105,
	 * 106), city fight (111, 115, 117, 118; panels 112-114, 116) and the war map armies (34).
	 */
	private void doCompetitionEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		if (uiObj == null) {
			return;
		}
		GWidget row = getObjWidget(w);
		Object obj = row != null ? row.getObj() : null;
		switch (ui.getType()) {
		case 51:
			if (event == 5102 || event == 5103) {
				doArenaEvent(ui, event);
			} else if (obj instanceof Arena) {
				doArenaChallenge(ui, (Arena) obj);
			}
			break;
		case 52:
			if (event >= 5202 && event <= 5205) {
				doArenaSortEvent(ui, event);
			} else if (event == 5212 || event == 5213) {
				uiObj.turnPage(event == 5212 ? -1 : 1);
			}
			break;
		case 125:
			if (event == 12505) {
				doArenaChallenge(ui, (Arena) uiObj.object);
			} else if (event == 12506) {
				UIHandler.createAreanSortUI((byte) 0);
			} else if (event >= 12507 && event <= 12509 && w != null && w.getObj() instanceof Item) {
				UIHandler.updateLotteryFrameUI(ui, event);
			}
			break;
		case 90:
		case 91:
			doHeroRankEvent(ui, uiObj, event, obj);
			break;
		case 119: {
			TowerBattle tb = uiObj.getTowerBattle();
			if (tb == null) {
				break;
			}
			if (event == 11901 || event == 11902) {
				if (event == 11902) {
					tb.doRankList();
				}
				UIHandler.updateTowerBattleUI(ui);
			} else if ((event == 11906 || event == 11907) && tb.doChallenge(event == 11906)) {
				// the tower comes back after the fight (UIHandler.showSaveUI, action 88)
				UIHandler.addSaveUI(ui);
				doCompetitionAction(ui, 88); // the floor and rank after the climb, shown now
			}
		}
			break;
		case 101:
		case 104:
		case 108:
			doCountryEvent(ui, uiObj, event, obj);
			break;
		case 109:
			if (event == 10902) {
				Object o = UITool.getListWindowObj(ui, 10903, (byte) 0);
				if (o instanceof CountryMission && ((CountryMission) o).doAccept()) {
					ui.close();
				}
			} else {
				UIHandler.updateCountryMissionListUI(ui, false);
			}
			break;
		case 110:
			if (event == 11003 || event == 11005) {
				Object o = UITool.getListWindowObj(ui, 11006, (byte) 0);
				if (o instanceof CountryBuild) {
					CountryBuild cb = (CountryBuild) o;
					if (event == 11005 && UIHandler.waitForTwiceSureUI("拆除", "确定拆除" + Define.getBuildingText(cb.id) + "吗？") != UIHandler.ASK_LEFT) {
						break;
					}
					if (cb.doBuild(event == 11005) && CountryBuild.doGetCountryCanBuildList()) {
						uiObj.tempObjList = CountryBuild.getCanBuildList();
						UIHandler.updateCountryBuildList(ui, true);
					}
				}
			} else {
				UIHandler.updateCountryBuildList(ui, false);
			}
			break;
		case 111:
		case 115:
		case 117:
		case 118:
			doCityFightUIEvent(ui, uiObj, event, obj);
			break;
		case 34:
			doMapArmyShopEvent(ui, uiObj, event, obj);
			break;
		}
	}

	/** Challenges an arena (UI 51) or an arena NPC's master (UI 125) after a confirm; the UI comes back after the fight. */
	private static void doArenaChallenge(UIHandler ui, Arena arena) {
		if (arena == null || arena.areanModel == null) {
			return;
		}
		String text = ui.getType() == 51 ? "挑战" + arena.minLevel + "-" + arena.maxLevel + "级擂台（" + arena.areanModel.getName() + "），费用"
				+ arena.castMoney + Model.getMoneyText(arena.moneyType) + "？" : "确定与" + arena.areanModel.getName() + "切磋吗？";
		if (UIHandler.waitForTwiceSureUI(GameText.STR_MSG_HANDLER_ARENA, text) == UIHandler.ASK_LEFT && Arena.doArenaChallenge(arena)) {
			UIHandler.addSaveUI(ui);
			if (ui.getType() == 125) {
				doArenaEvent(ui, 12514); // 今日挑战 and 积分 after the spar (again when it comes back after a fight)
			}
		}
	}

	/** The focused tab of the hero ranking (UI 90). */
	private static int getHeroRankTab(UIHandler ui) {
		GWindow tabs = ui.getGWindowByEventType(9024);
		return tabs != null && tabs.focusWidget != null ? tabs.focusWidget.getEventType() : 9019;
	}

	/** Loads the data of a hero ranking tab: 9030 new challenge list, 9020 ranking (first page), 9021 records. */
	private static void loadHeroRankTab(UIObject uiObj, int tab) {
		HeroRank hr = uiObj.getHeroRank();
		switch (tab) {
		case 9030:
			HeroRank.doHeroRankNewChallenge(hr, null, (byte) 0);
			break;
		case 9020:
			if (hr.doRankList(0)) {
				uiObj.intValue4 = 0;
			}
			break;
		case 9021:
			hr.doRecordList();
			break;
		}
	}

	/**
	 * Hero ranking (UI 90) and its face-off (91): tabs, refresh (9013), pages of the new challenge
	 * list (9514/9515) and of the ranking (9216/9217), a player to challenge (tab 9019 or 9030) and
	 * the fight (9102); the ranking comes back after the fight.
	 */
	private static void doHeroRankEvent(UIHandler ui, UIObject uiObj, int event, Object obj) {
		HeroRank hr = uiObj.getHeroRank();
		if (hr == null) {
			return;
		}
		switch (event) {
		case 9019:
		case 9020:
		case 9021:
		case 9030:
			loadHeroRankTab(uiObj, event);
			UIHandler.updateHeroRankUI(ui, true);
			break;
		case 9013:
			if (HeroRank.doHeroRankEnter(hr)) {
				loadHeroRankTab(uiObj, getHeroRankTab(ui));
				UIHandler.updateHeroRankUI(ui, false);
			}
			break;
		case 9514:
		case 9515:
			HeroRank.doHeroRankNewChallenge(hr, ui, (byte) (event == 9514 ? -1 : 1));
			break;
		case 9216:
		case 9217: {
			int page = Math.max(0, uiObj.intValue4 + (event == 9216 ? -1 : 1));
			if (hr.doRankList(page)) {
				uiObj.intValue4 = page;
				UIHandler.updateHeroRankUI(ui, false);
			}
		}
			break;
		case 9102:
			if (hr.doChallenge(uiObj.getListPlayer())) {
				ui.close();
				if (ui.getParent() != null) {
					UIHandler.addSaveUI(ui.getParent());
					doCompetitionAction(ui.getParent(), 76); // points and place now (again when it comes back after a fight)
					doCompetitionAction(ui.getParent(), 15);
				}
			}
			break;
		default: {
			int tab = ui.getType() == 90 ? getHeroRankTab(ui) : -1;
			ListPlayer enemy = null;
			if (tab == 9019 && obj instanceof ListPlayer) {
				enemy = (ListPlayer) obj;
			} else if (tab == 9030 && obj instanceof Player) {
				// a new challenge row is a Player: cityId its rank, warContribution its score
				Player p = (Player) obj;
				enemy = new ListPlayer();
				enemy.setId(p.getId());
				enemy.setName(p.getName());
				enemy.setLevel(p.getLevel());
				enemy.setJob(p.getJob());
				enemy.setSex(p.getSex());
				enemy.warContribution = p.warContribution;
				enemy.killCount = p.cityId;
			}
			if (enemy != null) {
				UIHandler.createHeroRankVSUI(hr, enemy, (byte) (tab == 9030 ? 1 : 0));
				UIHandler top = UIHandler.getTopUI();
				if (top != null && top.getType() == 91) {
					top.setParent(ui);
				}
			}
		}
			break;
		}
	}

	/** Countries: the own country (101), a country's figures (104) and donating / exchanging (108). */
	private static void doCountryEvent(UIHandler ui, UIObject uiObj, int event, Object obj) {
		Country country = uiObj.getCountry();
		if (country == null) {
			return;
		}
		switch (event) {
		case 10102:
		case 10103:
			UIHandler.updateCountryStatusUI(ui, true);
			if (event == 10103) {
				uiObj.getFirstPageData();
			}
			break;
		case 10402:
		case 10403:
		case 10404:
			UIHandler.updateCountryInfoUI(ui, true);
			if (event == 10403) {
				uiObj.getFirstPageData();
			}
			break;
		case 10110:
			UIHandler.createCountryInfo(Country.doGetCountryInfo(country.id), ui, (byte) 0);
			break;
		case 10111:
		case 10428:
			UIHandler.createCountryDonateUI(ui, country, (byte) 0);
			break;
		case 10112:
			UIHandler.createCountryDonateUI(ui, country, (byte) 1);
			break;
		case 10113:
			UIHandler.createCountryBuildListUI(null);
			break;
		case 10302:
			country.searchBuildingID = (country.searchBuildingID + 1) % Define.buildingText.length;
			uiObj.getFirstPageData();
			break;
		case 10307:
			if (obj instanceof Country) {
				UIHandler.createCountryInfo(Country.doGetCountryInfo(((Country) obj).id), ui, (byte) 1);
			}
			break;
		case 10309:
		case 10507:
			uiObj.turnPage(-1);
			break;
		case 10310:
		case 10508:
			uiObj.turnPage(1);
			break;
		case 10502:
		case 10503:
			country.searchMemberStatus = event == 10503 ? 3 : 0;
			uiObj.getFirstPageData();
			break;
		case 10509:
			do {
				country.searchRankID = (country.searchRankID + 1) % Define.rankText.length;
			} while (Define.rankText[country.searchRankID].length() == 0);
			uiObj.getFirstPageData();
			break;
		case 10521:
		case 10522:
			// CG_COUNTRY_APPLY_HANDLE: int country id, int player id, boolean accepted; reply byte result
			if (obj instanceof ListPlayer) {
				Message msg = new Message(ProtocolDefine.CG_COUNTRY_APPLY_HANDLE);
				msg.putInt(country.id);
				msg.putInt(((ListPlayer) obj).getId());
				msg.putBoolean(event == 10521);
				if (MsgHandler.waitForResult(msg) != null) {
					uiObj.getFirstPageData();
				}
			}
			break;
		case 10429: {
			// CG_COUNTRY_APPLY: int country id; reply byte result, String text
			Message msg = new Message(ProtocolDefine.CG_COUNTRY_APPLY);
			msg.putInt(country.id);
			Message reply = MsgHandler.waitForResult(msg);
			if (reply != null) {
				UIHandler.alertMessage(reply.getString());
			}
		}
			break;
		case 10802:
		case 10803:
		case 10804:
			UIHandler.updateCountryDonateUI(ui, true);
			break;
		case 10807: {
			Object o = UITool.getListWindowObj(ui, 10808, (byte) 0);
			if (o instanceof int[] && country.doDonate(ui.getSubType(), (int[]) o)) {
				UIHandler.updateCountryDonateUI(ui, false);
				UIHandler below = ui.getParent();
				Country fresh = below != null && below.getType() == 104 ? Country.doGetCountryInfo(country.id) : null;
				if (fresh != null) {
					// 国家信息 (104) shows the country's 指令书: asked for again, brought into 104's and the own country's (101) under it
					country.bookNum = fresh.bookNum;
					UIHandler.updateCountryInfoUI(below, false);
					below = below.getParent();
					below.getUIObject().getCountry().myBookNum = fresh.myBookNum;
				}
				UIHandler.updateCountryStatusUI(below, false); // the own country (101): its 指令书
			}
		}
			break;
		}
	}

	/**
	 * City fight (111: tabs, cities, armies, pages), a city's country (115), choosing the armies
	 * (117) and the cities to march on (118).
	 */
	private static void doCityFightUIEvent(UIHandler ui, UIObject uiObj, int event, Object obj) {
		CityFight cf = uiObj.getCityFight();
		switch (event) {
		case 11102:
		case 11103:
		case 11104:
		case 11105:
			doCityFightEvent(ui, event);
			break;
		case 11503:
		case 11504:
			UIHandler.updateCityFightCountryUI(ui, true);
			break;
		case 11111:
		case 11217:
		case 11806:
			if (obj instanceof City) {
				UIHandler.createCityFightCountryUI((City) obj, ui, 0);
			}
			break;
		case 11209:
			UIHandler.createCityFightArmyListSelect();
			break;
		case 11210:
		case 11415:
		case 11808:
			uiObj.turnPage(-1);
			break;
		case 11211:
		case 11416:
		case 11809:
			uiObj.turnPage(1);
			break;
		case 11311:
		case 11312:
			uiObj.intValue1 = event == 11312 ? 1 : 0;
			if (cf != null && cf.doArmyList(uiObj.intValue1 == 1)) {
				UIHandler.updateCityFightUI(ui, false);
			}
			break;
		case 25211:
			if (obj instanceof MapArmy) {
				UIHandler.createMapArmyInfoUI((MapArmy) obj, 0, ui, cf);
			}
			break;
		case 25212:
		case 25213:
			if (obj instanceof MapArmy && cf != null
					&& (event == 25212 || UIHandler.waitForTwiceSureUI("解雇", "确定解雇" + ((MapArmy) obj).getName() + "吗？") == UIHandler.ASK_LEFT)
					&& cf.doArmyAction((MapArmy) obj, event == 25213)) {
				UIHandler.updateCityFightUI(ui, false);
			}
			break;
		case 11707:
			if (cf != null) {
				Vector chosen = new Vector();
				for (int i = 0; i < cf.countryArmyList.size(); i++) {
					Object o = cf.countryArmyList.elementAt(i);
					if (o instanceof ObjectData && ((ObjectData) o).byte0 == 2) {
						chosen.addElement(o);
					}
				}
				UIHandler.createCityFightCountryAttack(cf, chosen);
			}
			break;
		case 11807:
			// CG_CITYWAR_ATTACK_CITY: int city id, byte army count, each int army id; reply byte result
			if (obj instanceof City && uiObj.tempObjList != null) {
				Message msg = new Message(ProtocolDefine.CG_CITYWAR_ATTACK_CITY);
				msg.putInt(((City) obj).id);
				msg.putByte(uiObj.tempObjList.size());
				for (int i = 0; i < uiObj.tempObjList.size(); i++) {
					msg.putInt(((ObjectData) uiObj.tempObjList.elementAt(i)).int0);
				}
				if (MsgHandler.waitForResult(msg) != null) {
					UIHandler.closeAllUI();
				}
			}
			break;
		default:
			if (ui.getType() == 117 && cf != null && obj instanceof ObjectData && cf.doChooseArmy((ObjectData) obj)) {
				UIHandler.updateCityFightCountryArmyList(ui, false);
			}
			break;
		}
	}

	/** Loads a city fight tab (111): the cities, a page of the fight or of the news, the armies. */
	private static void loadCityFightTab(UIHandler ui, int tabEvent) {
		UIObject uiObj = ui.getUIObject();
		CityFight cf = uiObj != null ? uiObj.getCityFight() : null;
		if (cf == null) {
			return;
		}
		switch (tabEvent) {
		case 11102:
			if (cf.doBaseInfo()) {
				UIHandler.updateCityFightUI(ui, false);
			}
			break;
		case 11104:
			if (cf.doArmyList(uiObj.intValue1 == 1)) {
				UIHandler.updateCityFightUI(ui, false);
			}
			break;
		case 11103:
		case 11105:
			uiObj.getFirstPageData();
			break;
		}
	}

	/**
	 * War map armies (UI 34): pages (3406/3407), details (25211), recruit (25212: CG_WarMap_Army_Buy
	 * int army id) and dismiss (25213: CG_WarMap_Army_Drop int army id), each reply byte result.
	 */
	private static void doMapArmyShopEvent(UIHandler ui, UIObject uiObj, int event, Object obj) {
		switch (event) {
		case 3404:
		case 3405:
			doShopMapArmyEvent(ui, event);
			break;
		case 3406:
		case 3407:
			uiObj.turnPage(event == 3406 ? -1 : 1);
			break;
		case 25211:
			if (obj instanceof MapArmy) {
				UIHandler.createMapArmyInfoUI((MapArmy) obj, 0, ui);
			}
			break;
		case 25212:
		case 25213:
			if (obj instanceof MapArmy
					&& (event == 25212 || UIHandler.waitForTwiceSureUI("解雇", "确定解雇" + ((MapArmy) obj).getName() + "吗？") == UIHandler.ASK_LEFT)) {
				Message msg = new Message(event == 25212 ? ProtocolDefine.CG_WarMap_Army_Buy : ProtocolDefine.CG_WarMap_Army_Drop);
				msg.putInt(((MapArmy) obj).getId());
				if (MsgHandler.waitForResult(msg) != null) {
					uiObj.setPageRequestUpdate(true);
					uiObj.getPageData();
				}
			}
			break;
		}
	}

	/**
	 * Events of the reward and event UIs: achievements (57, 58), prayer (76, 77), activity helper
	 * (97; panels 96, 98, 126), themed activities (127), holy mount (128) and the random box (50).
	 */
	private void doRewardEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		if (uiObj == null) {
			return;
		}
		GWidget row = getObjWidget(w);
		Object obj = row != null ? row.getObj() : null;
		switch (ui.getType()) {
		case 57:
			if (obj instanceof Integer && uiObj.getAchieve() != null) {
				uiObj.getAchieve().tabType = ((Integer) obj).intValue();
				UIHandler.createAchieveListUI(uiObj.getAchieve(), ui);
			}
			break;
		case 58:
			if (event >= 5802 && event <= 5805) {
				uiObj.intValue1 = Achieve.getTabTypeByTabEvent(event);
				uiObj.getMultipleData(uiObj.intValue1);
			} else if (event == 5812 || event == 5813) {
				uiObj.turnPage(event == 5812 ? -1 : 1);
			} else if (obj instanceof Achieve) {
				Achieve a = (Achieve) obj;
				if (a.isFinish() && !a.isDone()) {
					if (a.doGainReward()) {
						UIHandler.updateDataToAchieveListUI(ui, uiObj.getCurObjList(), false);
						UIHandler parent = ui.getParent();
						Achieve summary = parent != null && parent.getType() == 57 ? Achieve.doAchieveManageMsg() : null;
						if (summary != null) {
							UIObject.getUIObj(parent).setAchieve(summary);
							UIHandler.updateDataToAchieveManageUI(parent);
						}
					}
				} else {
					UIHandler.alertMessage(a.getName(), a.getInfo());
				}
			}
			break;
		case 76:
			if (uiObj.object instanceof Bless && (event == 7608 || event == 7609 || event == 7610)) {
				Bless b = (Bless) uiObj.object;
				// the praying figure stands in for the piety digits while the prayer is asked for
				UIHandler.showBlessSprite(ui, true);
				boolean prayed = b.doBless(event == 7609 ? Bless.TYPE_FREE : event == 7608 ? Bless.TYPE_MONEY2 : Bless.TYPE_MONEY3);
				UIHandler.showBlessSprite(ui, false);
				if (prayed) {
					UIHandler.updateBlessUI(ui);
					UIHandler.createBlessRewardUI(ui, b);
				}
			} else if (event == 7612) {
				UIHandler.createBlessHistoryListUI(ui);
			}
			break;
		case 77:
			if (event == 7705 || event == 7706) {
				uiObj.turnPage(event == 7705 ? -1 : 1);
			}
			break;
		case 97:
			doActivityHelperUIEvent(ui, uiObj, event, obj);
			break;
		case 127:
			if (event >= 12701 && event <= 12703) {
				ActivityTheme.recordLast = event;
				UIHandler.updateActivityThemeUI(ui, true);
			} else if (event == 12725) {
				// the holy mount opens on its own; the tab shown stays the last one
				UITool.focusWindowGWidgetByEvent(ui, 12722, ActivityTheme.recordLast);
				UIHandler.createHolyMountUI();
			} else if (event == 12708) {
				ActivityTheme.doGetAward(ui, ActivityTheme.recordLast, null);
			}
			break;
		case 128:
			if (w != null && w.getObj() instanceof ActivityTheme.HolyMountAward) {
				ActivityTheme.HolyMountAward award = (ActivityTheme.HolyMountAward) w.getObj();
				if (ActivityTheme.doGetAward(ui, 0, award) && w instanceof GLabel) {
					((GLabel) w).setData(award.getAwardDes(), 0xb0a67a, 0xb0a67a, 3);
				}
			}
			break;
		case 50:
			if (obj instanceof Object[] && ui.getGWindowByEventType(5001) != null) {
				// a box: 选择 beneath it chooses it; its item once seen (我要这个), else 选择 or 偷看
				uiObj.intValue4 = ui.getGWindowByEventType(5001).indexOf(row);
				Object[] box = (Object[]) obj;
				if (event == 5005) {
					doRandomBox(ui, 5005);
				} else if (box[1] instanceof Item) {
					UIHandler.createRandomBoxIconUI(ui, (Item) box[1]);
				} else if (uiObj.intValue2 != 1) {
					Vector v = new Vector();
					Vector events = new Vector();
					Tool.addChoiceMenu(v, GameText.STR_KEY_UIACTION_BOX_SELECT, events, 5005);
					Tool.addChoiceMenu(v, GameText.STR_KEY_UIACTION_BOX_VIEW, events, 5002);
					Tool.addChoiceMenu(v, "返回", events, -1);
					UIHandler.createAreaMessageWin(getBoxKindText(box), Tool.getStringArrayByVector(v), events, this, (byte) 52, ui);
				}
			}
			break;
		}
	}

	/** The text of a random box's kind (1 plain, 2 golden, 3 splendid). */
	private static String getBoxKindText(Object[] box) {
		int kind = box[0] instanceof Integer ? ((Integer) box[0]).intValue() : 1;
		return kind == 3 ? GameText.STR_UIACTION_BOX_GOLDE : kind == 2 ? GameText.STR_UIACTION_BOX_SILVE : GameText.STR_UIACTION_BOX_NOMAL;
	}

	/**
	 * The random box (UI 50), its box uiObj.intValue4 of the round uiObj.longValue1: 偷看 (5002) uses a peeking
	 * item and shows the box's item (CG_Draw_See: int round, byte box; reply byte result (negative: String
	 * error), short bag slot of the peeking item used, byte 1 and Item.fromBytes, or 0 when empty); 选择 (5005)
	 * asks first, then opens it (CG_Draw_Select, the same fields; reply byte result, byte 1 and Item.fromBytes
	 * into the bag, or 0) and ends the round.
	 */
	private static void doRandomBox(UIHandler ui, int action) {
		UIObject uiObj = ui.getUIObject();
		Player me = GameWorld.myPlayer;
		if (uiObj == null || me == null || uiObj.intValue2 == 1 || uiObj.intValue4 < 0
				|| uiObj.intValue4 >= uiObj.tempObjArray.length) {
			return;
		}
		Object[] box = (Object[]) uiObj.tempObjArray[uiObj.intValue4];
		Item item = box[1] instanceof Item ? (Item) box[1] : null;
		if (action == 5005 && UIHandler.waitForTwiceSureUI(GameText.STR_KEY_UIACTION_BOX_SELECT,
				Utilities.manageString(GameText.STR_UIACTION_CHOOSE_BOX_SURE, new String[] { getBoxKindText(box),
						item != null ? item.getNameInfo() : GameText.STR_UIACTION_CHOOSE_BOX_SEE }),
				item != null ? "确定" : GameText.STR_UIACTION_BOX_OPEN, "返回", 3) != UIHandler.ASK_LEFT) {
			return;
		}
		Message msg = new Message(action == 5005 ? ProtocolDefine.CG_Draw_Select : ProtocolDefine.CG_Draw_See);
		msg.putInt((int) uiObj.longValue1);
		msg.putByte(uiObj.intValue4);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return;
		}
		if (action == 5002) {
			me.bag.removeBagItemByPos(msg.getShort(), 1);
			uiObj.intValue1++;
		}
		item = msg.getByte() > 0 ? Item.fromBytes(msg) : null;
		if (item != null) {
			box[1] = item;
		}
		if (action == 5005) {
			uiObj.intValue2 = 1;
			if (item != null) {
				me.bag.addItem(item);
			}
		}
		if (action == 5005 || item == null) {
			UIHandler.alertMessage(item == null ? GameText.STR_GAME_WORLD_BOX_NULL
					: GameText.STR_GAME_WORLD_OPEN_BOX_GET + "\n" + item.getNameInfo() + " x " + item.quantity);
		}
		UIHandler.updateRandomBoxUI(ui);
	}

	/**
	 * Activity helper (UI 97): tabs (9702-9704, 9716), the daily reward (9707), the power road kinds
	 * (9603-9608), going to an activity's NPC (9806 on a row, 9616 for the chosen one), the lucky
	 * draw (12617 draw, 12618 new prizes, 12603-12614 a prize) and a chosen row's text.
	 */
	private static void doActivityHelperUIEvent(UIHandler ui, UIObject uiObj, int event, Object obj) {
		ActivityHelper ah = uiObj.object instanceof ActivityHelper ? (ActivityHelper) uiObj.object : null;
		switch (event) {
		case 9702:
		case 9703:
		case 9704:
		case 9716:
			doActivityHelperEvent(ui, event);
			break;
		case 9707:
			if (ah != null) {
				ah.doGetDailyReward(ui);
			}
			break;
		case 9603:
		case 9604:
		case 9605:
		case 9606:
		case 9607:
		case 9608:
			uiObj.intValue1 = event - 9602;
			UIHandler.updateActivityHelper(ui, true);
			break;
		case 9806:
			if (obj instanceof ActivityHelper) {
				((ActivityHelper) obj).doRoadFind();
			}
			break;
		case 9616: {
			Object o = UITool.getListWindowObj(ui, 9609, (byte) 0);
			if (o instanceof ActivityHelper) {
				((ActivityHelper) o).doRoadFind();
			}
		}
			break;
		case 12617:
			if (ah != null) {
				ah.doLotteryDraw(ui);
			}
			break;
		case 12618:
			if (ah != null) {
				ah.doLotteryRefresh(ui);
			}
			break;
		default:
			if (event >= 12603 && event <= 12614) {
				if (obj instanceof Item) {
					UIHandler.updateLotteryFrameUI(ui, event);
				}
			} else if (obj != null) {
				// a row of the power road, daily or hot list: its text
				UIHandler.updateActivityHelper(ui, false);
			}
			break;
		}
	}

	/** Pages of the competition and reward UIs (UIAction.requestPageData for the other types). */
	private static Vector requestOtherPageData(UIHandler ui, UIObject uiObj, int start, int num) {
		switch (ui.getType()) {
		case 51:
			return Arena.doArenaListMsg(GameWorld.shopID, uiObj.intValue1);
		case 52:
			return Arena.doArenaRankMsg(uiObj.intValue1, start, num, uiObj);
		case 58:
			return Achieve.doAchieveListMsg(uiObj.intValue1, start, num, uiObj);
		case 77:
			return Bless.doHistoryList(start, num, uiObj);
		case 101:
			return uiObj.getCountry() != null ? uiObj.getCountry().doCountryListMsg(start, num, uiObj) : null;
		case 104:
			return uiObj.getCountry() != null ? uiObj.getCountry().doPeopleListMsg(start, num, uiObj) : null;
		case 111: {
			CityFight cf = uiObj.getCityFight();
			GWindow tabs = ui.getGWindowByEventType(11101);
			int tab = tabs != null && tabs.focusWidget != null ? tabs.focusWidget.getEventType() : 0;
			if (cf == null) {
				return null;
			}
			return tab == 11105 ? cf.doInfoList(start, num, uiObj) : cf.doBattleCountryList(start, num, uiObj);
		}
		case 118:
			return uiObj.getCityFight() != null ? uiObj.getCityFight().doBattleCountryList(start, num, uiObj) : null;
		case 34: {
			// CG_WarMap_Army_Buy_List (tab 3404) / CG_WarMap_Army_List (3405): short start, short num;
			// reply byte result, short total, byte count, each MapArmy.fromBytes
			GWindow tabs = ui.getGWindowByEventType(3403);
			boolean isMy = tabs != null && tabs.focusWidget != null && tabs.focusWidget.getEventType() == 3405;
			Message msg = new Message(isMy ? ProtocolDefine.CG_WarMap_Army_List : ProtocolDefine.CG_WarMap_Army_Buy_List);
			msg.putShort((short) start);
			msg.putShort((short) num);
			msg = MsgHandler.waitForResult(msg);
			if (msg == null) {
				return null;
			}
			uiObj.setTotalNum(msg.getShort());
			Vector list = new Vector();
			int n = msg.getByte();
			for (int i = 0; i < n; i++) {
				list.addElement(MapArmy.fromBytes(msg));
			}
			return list;
		}
		default:
			return null;
		}
	}

	/** Shows a page of the competition and reward UIs (UIAction.updatePageData for the other types). */
	private static void updateOtherPageData(UIHandler ui, Vector rows) {
		switch (ui.getType()) {
		case 52:
			UIHandler.updateAreanSortUI(ui, false);
			break;
		case 77:
			UIHandler.updateBlessHistoryList(ui, rows, false);
			break;
		case 101:
			UIHandler.updateCountryStatusUI(ui, false);
			break;
		case 104:
			UIHandler.updateCountryInfoUI(ui, false);
			break;
		case 111:
			UIHandler.updateCityFightUI(ui, false);
			break;
		case 118:
			UIHandler.updateCityFightCountryAttack(ui, false);
			break;
		}
	}

	/**
	 * Actions the hero ranking (90) and the tower (119) raise: 50 the new challenge list loaded;
	 * 76 / 88 before they come back after a fight (UIHandler.showSaveUI): their data again; 15 after.
	 */
	private static void doCompetitionAction(UIHandler ui, int actionType) {
		UIObject uiObj = ui.getUIObject();
		if (uiObj == null) {
			return;
		}
		if (ui.getType() == 90 && uiObj.getHeroRank() != null) {
			if (actionType == 76 && HeroRank.doHeroRankEnter(uiObj.getHeroRank())) {
				loadHeroRankTab(uiObj, getHeroRankTab(ui));
			} else if (actionType == 50 || actionType == 15) {
				UIHandler.updateHeroRankUI(ui, false);
			}
		} else if (ui.getType() == 119 && actionType == 88 && uiObj.getTowerBattle() != null) {
			TowerBattle.doTowerBattleEnter(uiObj.getTowerBattle());
			UIHandler.updateTowerBattleUI(ui);
		}
	}

	/* ================================================================= world menu buttons */

	public static void doMenuButton(int event) {
		doMenuButton(null, event, null);
	}

	/** A world menu button (world panel, nine grid, system menu, NPC menu entries 21xxx). */
	public static void doMenuButton(UIHandler parentUI, int event, Object obj) {
		Player me = GameWorld.myPlayer;
		if (parentUI != null && parentUI.getType() == 16 && event != 21005) {
			// the nine grid closes when an entry is chosen
			parentUI.close();
		}
		switch (event) {
		case 21004:
			UIHandler.createNineGridPanel();
			break;
		case 21005:
		case 21007:
			if (parentUI != null && parentUI.getType() == 16) {
				parentUI.close();
			}
			UIHandler.createPlayerInfoUI(me, -1, null);
			break;
		case 21006:
			UIHandler.createPlayerEquipUI(me, 2635);
			break;
		case 21008:
			UIHandler.createPlayerMissionListUI((byte) 0, 3106);
			break;
		case 21009:
		case 21065:
			UIHandler.createActivityHelper();
			break;
		case 21010:
			UIHandler.createRelationListUI((byte) 0, null);
			break;
		case 21011:
			AttackCity.doEnterBigMap((short) 10030);
			break;
		case 21012:
			UIHandler.createSystemSetUI();
			break;
		case 21013:
		case 21036:
		case 21052:
			UIHandler.createMailUI();
			break;
		case 21066:
			// the world's chat line: 查看聊天, every channel
			UIHandler.createChatMsgUI(Define.CHAT_TYPE_ALL);
			break;
		case 21014:
			UIHandler.createHeroRank((byte) 0);
			break;
		case 21015:
		case 21043:
			UIHandler.createPayDescUI();
			break;
		case 21037:
			UIHandler.createNearPlayerUI(3704);
			break;
		case 21067:
			GameWorld.doTeamSetting_1();
			break;
		case 21038:
		case 21039:
			GameWorld.doVIPBuy(GameText.STR_KEY_UIACTION_VIP);
			break;
		case 21071:
			UIHandler.createActivityThemeUI();
			break;
		case 21035:
			doLoginReward();
			break;
		case 21029:
			UIHandler.createGoodsUI();
			break;
		case 21030:
			UIHandler.createMercenaryListUI((byte) 2);
			break;
		case 21031:
			UIHandler.createPhotoAlbumsListUI();
			break;
		case 21040:
			GameWorld.doModifyActorName();
			break;
		case 21041:
			GameWorld.doModifyPlayerName();
			break;
		case 21042:
			GameWorld.doModifyTourist(true, false);
			break;
		case 21044:
			UIHandler.createSettingUI(me);
			break;
		case 21045:
			GameWorld.createLoginNoticeListUI();
			break;
		case 21046:
			MsgHandler.worldReflashType = MsgHandler.WORLD_REFLASH_ALL;
			break;
		case 21047:
			if (UIHandler.waitForTwiceSureUI(GameText.STR_KEY_UIACTION_BACK_MAIN, "返回角色列表？", 3) == UIHandler.ASK_LEFT) {
				UIHandler.closeAllUI();
				GameWorld.doLogOutMsg((byte) 4, true);
			}
			break;
		case 21048:
			if (UIHandler.waitForTwiceSureUI("离开游戏", "您确定要离开游戏吗?", 3) == UIHandler.ASK_LEFT) {
				GameWorld.doLogOutMsg((byte) 3, true);
			}
			break;
		case 21056:
			GameWorld.doResetPassword();
			break;
		case 21057:
			GameWorld.doFindAccount();
			break;
		case 21058:
			GameWorld.doCancelBind();
			break;
		case 21059:
			GameWorld.doChangePassword();
			break;
		case 21061:
			GameWorld.doPlayerManage();
			break;
		}
	}

	/* ================================================================= tabs and buttons the UIs call */

	/** Mission log (UI 31) tab: 3106 own missions, 3107 missions to take, 3108 activities, 3114 sweeps. */
	public static void doPlayerMissionListEvent(UIHandler ui, int tabEvent, Object obj) {
		UITool.focusWindowGWidgetByEvent(ui, 3105, tabEvent);
		if (tabEvent == 3107) {
			GameWorld.doGetPlayerCanAcceptTask();
		}
		loadMissionTab(ui, tabEvent);
		UIHandler.updatePlayerMissionListUI(ui, true);
	}

	/** Trading house (UI 82) tab 8202-8206: lays the tab out and loads its first page. */
	public static void doGoodsEvent(UIHandler ui, int tabEvent) {
		UITool.focusWindowGWidgetByEvent(ui, 8201, tabEvent);
		UIHandler.updateDataToGoodsUI(ui, true);
		UIObject uiObj = ui.getUIObject();
		if (uiObj != null && !uiObj.isPageClientData()) {
			uiObj.getFirstPageData();
		}
	}

	/** Nearby players (UI 37) tab: 3702 players, 3703 teams, 3704 my team. */
	public static void doNearPlayerEvent(UIHandler ui, int tabEvent) {
		UITool.focusWindowGWidgetByEvent(ui, 3701, tabEvent);
		UIHandler.updateNearPlayerUI(ui, true);
		UIObject uiObj = ui.getUIObject();
		if (uiObj != null) {
			uiObj.setPageClientData(false);
			uiObj.getFirstPageData();
		}
	}

	/** Army shop (UI 34) tab 3404/3405, or a button of the army info panel (UI 89). */
	public static void doShopMapArmyEvent(UIHandler ui, int event) {
		if (ui.getType() == 34) {
			UITool.focusWindowGWidgetByEvent(ui, 3403, event);
			UIObject uiObj = ui.getUIObject();
			if (uiObj != null) {
				uiObj.setPageClientData(false);
				uiObj.getFirstPageData();
			}
		}
	}

	/** Arena (UI 51) tab, or 12514: the challenge UI (125) shown again. */
	public static void doArenaEvent(UIHandler ui, int event) {
		if (event == 12514 || ui.getType() == 125) {
			Arena fresh = event == 12514 ? Arena.doChallengeInfo(GameWorld.shopID) : null;
			if (fresh != null && ui.getUIObject() != null) {
				ui.getUIObject().object = fresh;
			}
			UIHandler.updateChallengeUI(ui);
			return;
		}
		UIObject uiObj = ui.getUIObject();
		if (uiObj != null) {
			uiObj.intValue1 = event;
			uiObj.tempObjList = requestPageData(ui, uiObj, 0, 0);
		}
		UIHandler.updateArenaUI(ui, true);
	}

	/** Arena ranking (UI 52) tab: each tab keeps its own pages. */
	public static void doArenaSortEvent(UIHandler ui, int tabEvent) {
		UITool.focusWindowGWidgetByEvent(ui, 5201, tabEvent);
		UIObject uiObj = ui.getUIObject();
		if (uiObj != null) {
			int type = Arena.getTabTypeByTabEvent(tabEvent);
			uiObj.intValue1 = type;
			uiObj.getMultipleData(type);
		}
	}

	/** City fight (UI 111) tab 11102-11105. */
	public static void doCityFightEvent(UIHandler ui, int tabEvent) {
		UITool.focusWindowGWidgetByEvent(ui, 11101, tabEvent);
		UIHandler.updateCityFightUI(ui, true);
		loadCityFightTab(ui, tabEvent);
	}

	/** Activity helper (UI 97) tab 9703-9706. */
	public static void doActivityHelperEvent(UIHandler ui, int tabEvent) {
		UITool.focusWindowGWidgetByEvent(ui, 9701, tabEvent);
		UIHandler.updateActivityHelper(ui, true);
	}

	/** An equipment cell of the player info (UI 21): the item's menu. */
	public static void doEquipEvent(UIHandler ui, int event) {
		GWidget w = ui.getActionGWidget();
		Object o = w != null ? w.getObj() : null;
		if (o instanceof Item) {
			UIHandler.createPlayerEquipPopMenu(ui, (Item) o, 2635, event);
		}
	}

	/**
	 * A button of the disciple / guard panel (UIs 61, 63): 25202 to battle, 25203 rest, 25205
	 * expel (a disciple) or dismiss, a disciple's 6324/6325/25206 its items (重生石, 属性重置, any).
	 */
	public static void doMerPetMenuButton(Player opePlayer, UIHandler ui, int event) {
		Player me = GameWorld.myPlayer;
		if (opePlayer instanceof Mercenary) {
			if (doMercenaryButton((Mercenary) opePlayer, event)) {
				PlayerInfoUIAction.updateMerOpeMenu(ui, opePlayer);
			}
			return;
		}
		if (!(opePlayer instanceof MyPet) || me == null) {
			return;
		}
		MyPet pet = (MyPet) opePlayer;
		Item petItem = pet.petItem;
		if (petItem == null) {
			return;
		}
		switch (event) {
		case 6324:
		case 6325:
		case 25206:
			// 重生石 / 属性重置 / any: the disciple items of that use (GameWorld.doItemProps_1)
			GameWorld.doItemProps_1(me, (byte) (event == 6324 ? 64 : event == 6325 ? 65 : 63), null, pet, ui);
			return;
		case 25202:
			GameWorld.doEquipAction(me, petItem, -1, pet);
			break;
		case 25203:
			GameWorld.doUnEquipAction(me, petItem, pet);
			break;
		case 25205:
			if (pet.isFight()) {
				UIHandler.alertMessage(GameText.STR_UIACTION_PET_DORP_FIGHT);
				return;
			}
			GameWorld.doDelEquipAction(me, petItem);
			ui.close();
			UITool.doRefreshEquipPopUI();
			return;
		default:
			return;
		}
		// out or called back: its status and the details the reply gave, and the bag under it
		PlayerInfoUIAction.updateDataToPetMerInfoUI(ui, pet, 6301, true);
		PlayerInfoUIAction.updateMerOpeMenu(ui, pet);
		UITool.doRefreshEquipPopUI();
	}

	/** A guard's button (UIs 60, 61): 25207 hire (the shop's), 25202/25203 to battle / rest, 25205 dismiss. */
	private static boolean doMercenaryButton(Mercenary m, int event) {
		switch (event) {
		case 25207:
			return m.doHire();
		case 25202:
		case 25203:
			return m.doSetState(event == 25202 ? Mercenary.STATE_FIGHT : Mercenary.STATE_REST);
		case 25205:
			return m.doDismiss();
		default:
			return false;
		}
	}

	/**
	 * Asks for the login reward (CG_Login_Day_List, no fields); the reply is turned into a
	 * LoginReward by the message handler, which raises the world's login-reward event, and the
	 * world then opens the reward UI.
	 */
	private static void doLoginReward() {
		MsgHandler.waitForRequest(new Message(ProtocolDefine.CG_Login_Day_List));
	}

	/* ================================================================= mission log panels (33, 121), sweep views (122, 123) */

	/**
	 * Loads a mission log tab's data before it is shown: 3108 the daily activities (UI 33:
	 * uiObj.object the activities, tempObjList the rewards, intValue1/2 done/total, intValue3 1 while
	 * the reward is not taken), 3114 the sweep chapters (UI 121).
	 */
	private static void loadMissionTab(UIHandler ui, int tabEvent) {
		UIObject uiObj = ui.getUIObject();
		if (uiObj == null) {
			return;
		}
		if (tabEvent == 3108) {
			ActivityHelper ah = ActivityHelper.getActivityDailyInfo();
			if (ah != null) {
				uiObj.object = ah.getDailyActivityList();
				uiObj.tempObjList = ah.rewardList;
				uiObj.intValue1 = ah.doneNum;
				uiObj.intValue2 = ah.maxNum;
				uiObj.intValue3 = ah.isRewardGot ? 0 : 1;
			}
		} else if (tabEvent == 3114 && uiObj.getCleanTasks() != null) {
			uiObj.getCleanTasks().doEnter();
		}
	}

	/**
	 * The panels of the mission log (31): activities (33): 3303 the rewards, 3314 all rewards, 3313
	 * back to the activities, 3304 take the reward; sweeps (121): 12102 sweep all, 12110 sweep a
	 * chapter, 12111 its rewards (UI 122), the row (12107, 12108, 12109, or 0 while sweeping): its
	 * tasks (UI 123).
	 */
	private static void doMissionPanelEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		if (uiObj == null) {
			return;
		}
		switch (event) {
		case 3303:
		case 3313:
		case 3314:
			ui.setSubType((byte) (event == 3303 ? 4 : event == 3314 ? 5 : 3));
			UIHandler.updateDataToPlayerActivityUI(ui, false);
			break;
		case 3304: {
			ActivityHelper ah = ActivityHelper.getActivityDailyInfo();
			if (ah != null && ah.doGetDailyReward(null)) {
				uiObj.intValue3 = 0;
				UIHandler.updateDataToPlayerActivityUI(ui, false);
			}
		}
			break;
		case 12102:
			if (uiObj.getCleanTasks() != null && uiObj.getCleanTasks().doChapterAction(ProtocolDefine.CG_CLEANTASKS_START, -1)) {
				UIHandler.updateDataToCleanTasksUI(ui);
			}
			break;
		case 0:
		case 12107:
		case 12108:
		case 12109:
		case 12110:
		case 12111: {
			CleanTasks cleanTasks = uiObj.getCleanTasks();
			GWidget row = getObjWidget(w);
			if (cleanTasks == null || row == null || !(row.getObj() instanceof Integer)) {
				break;
			}
			int chapterId = ((Integer) row.getObj()).intValue();
			if (event == 12110) {
				if (cleanTasks.doChapterAction(ProtocolDefine.CG_CLEANTASKS_START, chapterId)) {
					UIHandler.updateDataToCleanTasksUI(ui);
				}
			} else if (event == 12111) {
				if (cleanTasks.doEnterReward(chapterId)) {
					UIHandler.createMissionRewardViewUI(cleanTasks);
					setViewChapter(122, chapterId);
				}
			} else if (cleanTasks.doMissionView(chapterId)) {
				UIHandler.createMissionViewUI(cleanTasks);
				setViewChapter(123, chapterId);
			}
		}
			break;
		}
	}

	/** Keeps the chapter a sweep view (122, 123) shows in its intValue1. */
	private static void setViewChapter(int uiType, int chapterId) {
		UIHandler view = UIHandler.getUIByType(uiType);
		if (view != null && view.getUIObject() != null) {
			view.getUIObject().intValue1 = chapterId;
		}
	}

	/**
	 * The sweep views: rewards (122): 12201 take the reward, 12202 with the extra one; tasks (123):
	 * 12303 finish at once, 12304 stop. The view closes and the mission log's chapters follow.
	 */
	private static void doSweepViewEvent(UIHandler ui, int event) {
		UIObject uiObj = ui.getUIObject();
		CleanTasks cleanTasks = uiObj != null ? uiObj.getCleanTasks() : null;
		if (cleanTasks == null) {
			return;
		}
		boolean done;
		switch (event) {
		case 12201:
		case 12202:
			done = cleanTasks.doGetReward(uiObj.intValue1, event == 12202);
			break;
		case 12303:
			done = cleanTasks.doChapterAction(ProtocolDefine.CG_CLEANTASKS_SPEED_UP, uiObj.intValue1);
			break;
		case 12304:
			done = cleanTasks.doChapterAction(ProtocolDefine.CG_CLEANTASKS_STOP, uiObj.intValue1);
			break;
		default:
			return;
		}
		if (done) {
			ui.close();
			UIHandler log = UIHandler.getUIByType(31);
			if (log != null) {
				UIHandler.updateDataToCleanTasksUI(log);
			}
		}
	}

	/* ================================================================= jump buy (49), guards (60) */

	/** Buying what is missing (49): 4905 buys the picked row's goods (one lot), or a second tap on the row. */
	private static void doJumpBuyEvent(UIHandler ui, int event) {
		if (event != 4905 && !((event == 4903 || event == 4904) && ui.isSameActionGWidget())) {
			return;
		}
		Object o = UITool.getListWindowObj(ui, 4902, (byte) 0);
		if (o instanceof ShopItem && ShopItem.doItemShopBuyMsg(GameWorld.myPlayer, (ShopItem) o, 1, ui)) {
			ui.close();
		}
	}

	/**
	 * Guards and disciples (60): 6006/6007 the tabs, 6008/6009 pages, a row's buttons: 25204
	 * details, 25202/25203 to battle / rest, 25209 expel (a disciple), 25205 dismiss and 25207 hire (a guard).
	 */
	private static void doGuardListEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		if (uiObj == null) {
			return;
		}
		switch (event) {
		case 6006:
		case 6007:
			UITool.focusWindowGWidgetByEvent(ui, 6005, event);
			UIHandler.updateDataToMercenaryListUI(ui, true);
			break;
		case 6008:
		case 6009:
			uiObj.turnPage(event == 6008 ? -1 : 1);
			break;
		case 25202:
		case 25203:
		case 25204:
		case 25205:
		case 25207:
		case 25209: {
			GWidget row = getObjWidget(w);
			Object o = row != null ? row.getObj() : null;
			if (o instanceof Mercenary && event != 25204) {
				if (doMercenaryButton((Mercenary) o, event)) {
					UIHandler.updateDataToMercenaryListUI(ui, false);
				}
			} else if (event == 25204) {
				if (o instanceof MyPet) {
					if (MyPet.doPetSeeMsg((MyPet) o)) {
						UIHandler.createPetInfoUI((MyPet) o, ui);
					}
				} else if (o instanceof Mercenary) {
					UIHandler.createMercenaryInfoUI((Mercenary) o, ui.getSubType(), ui);
				}
			} else if (o instanceof MyPet) {
				MyPet pet = (MyPet) o;
				if (event == 25209) {
					if (pet.isFight()) {
						UIHandler.alertMessage(GameText.STR_UIACTION_PET_DORP_FIGHT);
					} else if (GameWorld.doDelEquipAction(GameWorld.myPlayer, pet.petItem)) {
						UIHandler.updateDataToMercenaryListUI(ui, true);
					}
				} else {
					doMerPetMenuButton(pet, ui, event);
					UIHandler.updateDataToMercenaryListUI(ui, false);
				}
			}
		}
			break;
		}
	}

	/* ================================================================= photo album (66-68) */

	/**
	 * Albums (67): 6702/6703 pages, a row's 6708 (or a second tap on the row): the album (66).
	 * An album (66): a photo slot (6610) shows it, 6604/6605/6606 rate (thumbs up, down, love),
	 * 6608 the comments (68), 6607 write one. Comments (68): 6806/6807 pages, 6805 write one.
	 */
	private static void doPhotoUIEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		if (uiObj == null) {
			return;
		}
		switch (event) {
		case 6702:
		case 6806:
			uiObj.turnPage(-1);
			break;
		case 6703:
		case 6807:
			uiObj.turnPage(1);
			break;
		case 6707:
		case 6708: {
			GWidget row = getObjWidget(w);
			if (row != null && row.getObj() instanceof Model && (event == 6708 || ui.isSameActionGWidget())) {
				UIHandler.createPhotoListUI((Model) row.getObj());
			}
		}
			break;
		case 6610: {
			Photo photo = w != null && w.getObj() instanceof Photo ? (Photo) w.getObj() : null;
			if (photo != null && photo.viewImage == null) {
				Photo.doViewPhoto(photo);
			}
			UIHandler.updateDataToPhotoListUI(ui, false);
		}
			break;
		case 6604:
		case 6605:
		case 6606:
			if (uiObj.getPhoto() != null && uiObj.getPhoto().doRate(uiObj.getModel(), event - 6604)) {
				UIHandler.updatePhotoAlbumsUI(ui);
			}
			break;
		case 6608:
			if (ui.getType() == 66) {
				UIHandler.createPhotoCommentListUI(uiObj.getModel(), ui);
			}
			break;
		case 6607:
		case 6805: {
			String[] text = inputTexts("写评论", new String[] { "评论" }, null, new int[] { TextField.ANY });
			if (text != null && uiObj.getPhoto() != null && uiObj.getPhoto().doComment(uiObj.getModel(), text[0])) {
				if (ui.getType() == 68) {
					uiObj.getFirstPageData();
				} else {
					UIHandler.updatePhotoAlbumsUI(ui);
				}
			}
		}
			break;
		}
	}

	/* ================================================================= trading house (82-88) */

	/** The trading house tab shown (8202-8206). */
	private static int getGoodsTab(UIHandler ui) {
		GWindow tabs = ui.getGWindowByEventType(8201);
		return tabs != null && tabs.focusWidget != null ? tabs.focusWidget.getEventType() : 8203;
	}

	/**
	 * Trading house (82): the tabs 8202-8206 (doGoodsEvent), pages 8226/8227; buy: 8207 the name
	 * searched, 8209/8211/8213 the next kind / level / grade, 8208 search, a row its description,
	 * 8228 buy it; sell: 2644/2645 bag pages; supply: 8403 the next kind, a row: supply it to the
	 * orders; orders: 8503 the next kind, 25020 supply the order, 8509 the own orders (86); shops:
	 * 8705 the order, a row: the shop (88); sell: a bag cell (2646) or an own goods cell (8303): the
	 * item menu (27: 25017 put on sale, 25018 take back). A shop (88): a row its details, 8811/8812
	 * pages, 8813 buy. The own orders (86): a row its details.
	 */
	private static void doGoodsUIEvent(UIHandler ui, int event, GWidget w) {
		UIObject uiObj = ui.getUIObject();
		Goods goods = uiObj != null ? uiObj.getGoods() : null;
		Player me = GameWorld.myPlayer;
		if (goods == null || me == null) {
			return;
		}
		if (ui.getType() == 86) {
			UIHandler.updateDataToGoodsMyOrder(ui, false);
			return;
		}
		GWidget row = getObjWidget(w);
		Object o = row != null ? row.getObj() : null;
		switch (event) {
		case 8202:
		case 8203:
		case 8204:
		case 8205:
		case 8206:
			uiObj.setPageClientData(false);
			doGoodsEvent(ui, event);
			break;
		case 8226:
		case 8227:
		case 8811:
		case 8812:
			uiObj.turnPage(event == 8226 || event == 8811 ? -1 : 1);
			break;
		case 8207: {
			String[] text = inputTexts("按名字搜索", new String[] { "物品名字" }, new String[] { goods.findString }, new int[] { TextField.ANY });
			if (text != null) {
				goods.findString = text[0];
				searchGoods(ui, uiObj);
			}
		}
			break;
		case 8209:
			goods.findItemType = (goods.findItemType + 1) % Goods.purchaseTypeText.length;
			searchGoods(ui, uiObj);
			break;
		case 8211:
			goods.findItemLevel = (goods.findItemLevel + 1) % 7;
			searchGoods(ui, uiObj);
			break;
		case 8213: {
			int next = 0;
			for (int i = 0; i < Define.gradeGoods.length; i++) {
				if (Define.gradeGoods[i] == goods.findItemGrade) {
					next = (i + 1) % Define.gradeGoods.length;
				}
			}
			goods.findItemGrade = Define.gradeGoods[next];
			searchGoods(ui, uiObj);
		}
			break;
		case 8208:
			uiObj.getFirstPageData();
			break;
		case 8403:
			goods.findSupplyType = (goods.findSupplyType + 1) % Goods.purchaseTypeText.length;
			searchGoods(ui, uiObj);
			break;
		case 8503:
			goods.findPurchaseType = (goods.findPurchaseType + 1) % Goods.purchaseTypeText.length;
			searchGoods(ui, uiObj);
			break;
		case 8705:
			goods.shopSortObj = 1 - goods.shopSortObj;
			searchGoods(ui, uiObj);
			break;
		case 8509:
			UIHandler.createGoodsMyOrderUI(goods);
			break;
		case 2644:
		case 2645:
			UITool.turnBagPage(ui, me, event == 2644 ? -1 : 1, 1);
			break;
		case 8228:
		case 8813: {
			Object picked = UITool.getListWindowObj(ui, event == 8228 ? 8215 : 8803, (byte) 0);
			if (picked instanceof ShopItem && goods.doBuySellGoodsMsg((ShopItem) picked)) {
				goods.shopItemList.removeElement(picked);
				uiObj.getPageData();
			}
		}
			break;
		case 25020:
			if (o instanceof ShopItem) {
				ShopItem.doGoodsProvideMsg(ui, (ShopItem) o, 0);
			}
			break;
		case 2646:
		case 8303:
			if (o instanceof Item) {
				UIHandler.createPlayerEquipPopMenu(ui, (Item) o, 2692, event);
			}
			break;
		default:
			if (o instanceof Model && getGoodsTab(ui) == 8202) {
				if (goods.doShopGoodsMsg((Model) o)) {
					UIHandler.createGoodShopInside(goods, ui, ((Model) o).getId(), 0);
				}
			} else if (o instanceof Item && ui.getType() == 88) {
				UIHandler.updateDataToGoodShopInside(ui);
			} else if (o instanceof Item && getGoodsTab(ui) == 8205) {
				doGoodsSupply(ui, (Item) o);
			} else if (o instanceof Item && row.getParent() instanceof GWindow) {
				UITool.showDescriptionByMessageFrame(ui, (GWindow) row.getParent(), ((Item) o).getDesc(me));
			}
			break;
		}
	}

	/**
	 * Supplies a bag item to the purchase orders (ShopItem.doGoodsAutoProvideMsg): a reply of 1 or 2
	 * quotes the money and quantity, supplied after a confirm.
	 */
	/** A trading house filter changed: shows it, then asks for the first page again. */
	private static void searchGoods(UIHandler ui, UIObject uiObj) {
		UIHandler.updateDataToGoodsUI(ui, false);
		uiObj.getFirstPageData();
	}

	private static void doGoodsSupply(UIHandler ui, Item item) {
		int[] cost = new int[3];
		int r = ShopItem.doGoodsAutoProvideMsg(item, item.quantity, cost);
		if ((r == 1 || r == 2) && cost[2] > 0
				&& UIHandler.waitForTwiceSureUI("供应", Utilities.manageString("供应%U个%U,获得%U元宝 %U铜钱?", new String[] { cost[2] + "", item.name, cost[0] + "", cost[1] + "" }), 3) == UIHandler.ASK_LEFT) {
			r = ShopItem.doGoodsAutoProvideMsg(item, cost[2], cost);
		}
		if (r == 0) {
			ui.getUIObject().getFirstPageData();
		}
	}

	/**
	 * Puts a bag item on sale in the trading house (25017), its price for the whole lot asked, or
	 * takes own goods back (25018). CG_EXCHANGE_SUBMIT_SELLGOODS: short slotPos, int item id, short
	 * quantity, int money1, int money3; reply byte result (negative: String error); the item leaves
	 * the bag. CG_EXCHANGE_RETRIEVE_SELLGOODS: long goods id; reply byte result (negative: String
	 * error), then Item.fromBytes, the item back in the bag.
	 */
	private static void doGoodsSellItem(Player player, Item item, int event) {
		Message msg;
		if (event == 25017) {
			String[] price = inputTexts("挂售", new String[] { "元宝", "铜钱" }, new String[] { "0", "0" }, new int[] { TextField.NUMERIC, TextField.NUMERIC });
			if (price == null) {
				return;
			}
			int money1 = Tool.parseInt(price[0]);
			int money3 = Tool.parseInt(price[1]);
			if (money1 <= 0 && money3 <= 0) {
				UIHandler.alertMessage("请输入价格！");
				return;
			}
			msg = new Message(ProtocolDefine.CG_EXCHANGE_SUBMIT_SELLGOODS);
			msg.putShort(item.slotPos);
			msg.putInt(item.id);
			msg.putShort(item.quantity);
			msg.putInt(money1);
			msg.putInt(money3);
		} else if (item instanceof ShopItem) {
			msg = new Message(ProtocolDefine.CG_EXCHANGE_RETRIEVE_SELLGOODS);
			msg.putLong(((ShopItem) item).goodId);
		} else {
			return;
		}
		if (!MsgHandler.waitForRequest(msg) || (msg = MsgHandler.getReceiveMsg()) == null) {
			return;
		}
		if (msg.getByte() < 0) {
			UIHandler.alertMessage(msg.getString());
		} else if (player.bag != null) {
			if (event == 25017) {
				player.bag.removeBagItemByPos(item.slotPos, item.quantity);
			} else {
				player.bag.addItem(Item.fromBytes(msg));
			}
		}
	}

	/** Goods lists for the trading house's tab shown (82): the page asked of the server. */
	private static Vector requestGoodsPage(UIHandler ui, Goods goods, UIObject uiObj, int start, int num) {
		switch (getGoodsTab(ui)) {
		case 8203:
			return goods.doFindSellGoodsMsg(start, num, uiObj) ? goods.buyList : null;
		case 8204:
			return goods.doMySellGoodsMsg() ? goods.sellList : null;
		case 8205:
			goods.updateSupplyList(GameWorld.myPlayer);
			return goods.supplyList;
		case 8206:
			return goods.doFindPurchaseGoodsMsg() ? goods.purchaseList : null;
		case 8202:
			return goods.doPlayerShopsMsg(start, num, uiObj);
		default:
			return goods.modelShopList;
		}
	}

	/**
	 * Refreshes after an action a UI raises itself: the guard list (60) when a guard / disciple
	 * panel closes (68) or one left (69); the trading house (82) after supplying an order (113) or
	 * putting goods on sale / taking them back (60).
	 */
	private static void doListRefreshAction(UIHandler ui, int actionType) {
		if (ui.getType() == 60 && (actionType == 68 || actionType == 69)) {
			UIHandler.updateDataToMercenaryListUI(ui, actionType == 69);
		} else if (ui.getType() == 82 && actionType == 113 && ui.getUIObject() != null) {
			ui.getUIObject().getPageData();
		} else if (ui.getType() == 82 && actionType == 60 && ui.getUIObject() != null) {
			ui.getUIObject().getFirstPageData();
		}
	}

	/* ================================================================= paged lists */

	/**
	 * Asks the server for one page of the UI's list (rows start.. start + num - 1); null when the UI
	 * has no such list or the request fails. Nearby players / teams (37) come from
	 * GameWorld.doGetNearList, which also gives the whole list's size.
	 */
	static Vector requestPageData(UIHandler ui, UIObject uiObj, int start, int num) {
		switch (ui != null ? ui.getType() : -1) {
		case 37: {
			Object[] objs = GameWorld.doGetNearList(ui, start, num);
			if (objs == null) {
				return null;
			}
			uiObj.setTotalNum(((Integer) objs[1]).intValue());
			return (Vector) objs[0];
		}
		case 45:
			return Mail.doMailListMsg(uiObj.intValue1, start, num, uiObj);
		case 60:
			return ui.getSubType() == 0 ? Mercenary.doMercenaryShopListMsg() : uiObj.tempObjList;
		case 67:
		case 68:
			return Photo.doCommentListMsg(ui.getType() == 68 ? uiObj.getModel() : null, start, num, uiObj);
		case 82:
			return uiObj.getGoods() != null ? requestGoodsPage(ui, uiObj.getGoods(), uiObj, start, num) : null;
		case 74: {
			// CG_RELATION_LIST: byte list (0 friends, 1 blocked), short start, short num; reply: short
			// total, byte count, count x (ListPlayer.fromBytes, int minutes offline (-1 online), int leader id (0 none))
			Message msg = new Message(ProtocolDefine.CG_RELATION_LIST);
			msg.putByte((byte) getRelationTab(ui));
			msg.putShort((short) start);
			msg.putShort((short) num);
			if (!MsgHandler.waitForRequest(msg) || (msg = MsgHandler.getReceiveMsg()) == null) {
				return null;
			}
			uiObj.setTotalNum(msg.getShort());
			int n = msg.getByte();
			Vector list = new Vector();
			for (int i = 0; i < n; i++) {
				ListPlayer lp = ListPlayer.fromBytes(msg);
				lp.offlineMinute = msg.getInt();
				lp.setLeaderID(msg.getInt());
				list.addElement(lp);
			}
			return list;
		}
		default:
			return requestOtherPageData(ui, uiObj, start, num);
		}
	}

	/** Shows a page of rows in the UI's list. */
	static void updatePageData(UIHandler ui, UIObject uiObj, Vector rows) {
		switch (ui != null ? ui.getType() : -1) {
		case 35:
		case 78:
			UIHandler.updateDataToShopItemUI(ui, false);
			break;
		case 37:
			UIHandler.updateNearPlayerUI(ui, false);
			break;
		case 34:
			UIHandler.updateShopMapArmyUI(ui, false);
			break;
		case 45:
			UIHandler.updateDataToMailListUI(ui, rows);
			break;
		case 74:
			UIHandler.updateDataToRelationListUI(ui, rows);
			break;
		case 67:
			UIHandler.updateDataToPhotoAlbumsListUI(ui, rows);
			break;
		case 68:
			UIHandler.updateDataToPhotoCommentListUI(ui, rows, false);
			break;
		case 60:
			UIHandler.updateDataToMercenaryListUI(ui, false);
			break;
		case 58:
			UIHandler.updateDataToAchieveListUI(ui, rows, false);
			break;
		case 88:
			UIHandler.updateDataToGoodShopInside(ui);
			break;
		case 82:
			UIHandler.updateDataToGoodsUI(ui, false);
			break;
		case 56:
			UIHandler.updateCombinShopUI(ui, false);
			break;
		default:
			updateOtherPageData(ui, rows);
			break;
		}
	}
}
