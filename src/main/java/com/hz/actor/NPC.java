package com.hz.actor;

import com.hz.core.Item;
import com.hz.core.Mission;
import com.hz.main.FragmentData;
import com.hz.main.GameText;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.map.GameMap;
import com.hz.net.Message;
import com.hz.sprite.GameSprite;
import com.hz.gui.GWindow;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A figure standing on the map: mission and shop NPCs, map monsters (npcType 1, a touch asks for
 * their battle), decorations (4, never react) and map exits (8, an area that jumps to another
 * map). Visibility can follow a mission. A touch opens the NPC's dialogue (UI 32) whose choices
 * carry Object[]{Integer CHOICE_*, argument, NPC} and are carried out by doMissionChoice.
 */
public class NPC extends Model {

	/** Choice: show a mission (argument Mission). */
	public static final int CHOICE_MISSION = 1;
	/** Choice: accept the mission (argument Mission). */
	public static final int CHOICE_ACCEPT = 2;
	/** Choice: hand the mission in (argument Mission). */
	public static final int CHOICE_SUBMIT = 3;
	/** Choice: open a shop or service (argument Short shop id). */
	public static final int CHOICE_SHOP = 4;
	/** Choice: fight (argument Integer battle group). */
	public static final int CHOICE_BATTLE = 5;
	/** Choice: start an offline mission (argument Mission). */
	public static final int CHOICE_OFFLINE = 6;
	/** Choice: leave (the dialogue closes). */
	public static final int CHOICE_LEAVE = 7;

	/** showType: always shown */
	public static final byte SHOW_ALWAYS = 0;
	/** showType: shown while the player carries relaMissionId */
	public static final byte SHOW_MISSION_DOING = 1;
	/** showType: shown until relaMissionId is finished */
	public static final byte SHOW_UNTIL_FINISH = 2;
	/** showType: shown once relaMissionId is finished */
	public static final byte SHOW_AFTER_FINISH = 3;

	/** NPCs hidden by hide(false), shown again by clearHideNPCs. */
	private static Vector hideNPCs = new Vector();
	/** Whether an NPC has hidden the own player (setting bit 32768). */
	private static boolean isPlayerHidden;

	public byte npcType;
	public int headIcon;
	public String talk = "";
	public int[] battleID = new int[0];
	public short[] shopIDs = new short[0];
	public String[] shopNames = new String[0];
	/** Missions this NPC gives or takes (Mission). */
	public Vector missions = new Vector();
	public byte showType;
	public short relaMissionId;
	/** Hides the own player while this NPC is shown. */
	public boolean isHidePlayer;
	/** Exit NPCs: size of the area in tiles and the target map. */
	public byte areaW = 1;
	public byte areaH = 1;
	public int jumpMapId;

	public byte sourceGx;
	public byte sourceGy;
	/** Touch rectangle in map pixels. */
	public int touch_x;
	public int touch_y;
	public int touch_w;
	public int touch_h;

	private boolean visible = true;
	private boolean enable = true;

	public NPC() {
		super(TYPE_NPC);
	}

	/**
	 * One NPC of the world data. Order: int id, String name, byte npcType, byte gx, byte gy, int
	 * icon1 (sprite id), int headIcon, String talk, byte showType, short relaMissionId, boolean
	 * isHidePlayer, int tabStatus; byte battle count, each int battle group; byte shop count, each
	 * short shopId and String shopName; byte mission count, each Mission.fromBytes; for npcType 8
	 * also byte areaW, byte areaH, int jumpMapId.
	 */
	public static NPC fromBytes(Message msg) {
		NPC npc = new NPC();
		npc.setId(msg.getInt());
		npc.setName(msg.getString());
		npc.npcType = msg.getByte();
		npc.setPosition(msg.getByte(), msg.getByte());
		npc.setIcon1(msg.getInt());
		npc.headIcon = msg.getInt();
		npc.talk = msg.getString();
		npc.showType = msg.getByte();
		npc.relaMissionId = msg.getShort();
		npc.isHidePlayer = msg.getBoolean();
		npc.tabStatus = msg.getInt();
		int n = msg.getByte();
		npc.battleID = new int[Math.max(0, n)];
		for (int i = 0; i < npc.battleID.length; i++) {
			npc.battleID[i] = msg.getInt();
		}
		n = msg.getByte();
		npc.shopIDs = new short[Math.max(0, n)];
		npc.shopNames = new String[npc.shopIDs.length];
		for (int i = 0; i < npc.shopIDs.length; i++) {
			npc.shopIDs[i] = msg.getShort();
			npc.shopNames[i] = msg.getString();
		}
		n = msg.getByte();
		for (int i = 0; i < n; i++) {
			npc.missions.addElement(Mission.fromBytes(msg));
		}
		if (npc.npcType == 8) {
			npc.areaW = msg.getByte();
			npc.areaH = msg.getByte();
			npc.jumpMapId = msg.getInt();
		}
		return npc;
	}

	/** Prepares a new NPC list: sprites, touch areas, home tiles and visibility. */
	public static void initNPCListData(NPC[] list) {
		for (int i = 0; list != null && i < list.length; i++) {
			NPC npc = list[i];
			if (npc != null) {
				npc.sourceGx = npc.getGx();
				npc.sourceGy = npc.getGy();
				npc.refreshWorldSprite();
				npc.initTouch();
				npc.resetVisibleData();
				npc.checkRelaMissionVisible();
			}
		}
	}

	/** The touch area: the sprite's size (at least a tile) standing on its tile. */
	private void initTouch() {
		int w = GameMap.TILE_WIDTH;
		int h = GameMap.TILE_HEIGHT;
		if (npcType == 8) {
			w = GameMap.TILE_WIDTH * Math.max(1, (int) areaW);
			h = GameMap.TILE_HEIGHT * Math.max(1, (int) areaH);
			touch_x = getGx() * GameMap.TILE_WIDTH;
			touch_y = getGy() * GameMap.TILE_HEIGHT;
		} else {
			GameSprite sprite = playerSprite;
			if (sprite != null) {
				w = Math.max(w, sprite.getWidth());
				h = Math.max(h, sprite.getHeight());
			}
			touch_x = getGx() * GameMap.TILE_WIDTH + GameMap.TILE_WIDTH / 2 - w / 2;
			touch_y = (getGy() + 1) * GameMap.TILE_HEIGHT - h;
		}
		touch_w = w;
		touch_h = h;
	}

	/** A touch rectangle {x, y, w, h}; with isScreen moved from map to screen pixels. */
	public static int[] getNPCTouch(int x, int y, int w, int h, boolean isScreen) {
		if (isScreen) {
			x -= WorldPanel.cameraX;
			y -= WorldPanel.cameraY;
		}
		return new int[] { x, y, w, h };
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isEnable() {
		return enable && npcType != 4;
	}

	/** Shows or hides the NPC; a hidden one is shown again by clearHideNPCs. */
	public void hide(boolean isShow) {
		visible = isShow;
		if (!isShow && !hideNPCs.contains(this)) {
			hideNPCs.addElement(this);
		}
	}

	/** Shows the NPCs hidden by hide(false) again, and the own player if an NPC hid it. */
	public static void clearHideNPCs() {
		for (int i = 0; i < hideNPCs.size(); i++) {
			((NPC) hideNPCs.elementAt(i)).visible = true;
		}
		hideNPCs.removeAllElements();
		if (isPlayerHidden && GameWorld.myPlayer != null) {
			GameWorld.myPlayer.clearSettingBit(32768);
		}
		isPlayerHidden = false;
	}

	public void resetVisibleData() {
		visible = true;
		enable = true;
	}

	/** Visibility that follows the related mission (showType). */
	public void checkRelaMissionVisible() {
		Player player = GameWorld.myPlayer;
		switch (showType) {
		case SHOW_MISSION_DOING:
			visible = player != null && player.getMissionById(relaMissionId) != null;
			break;
		case SHOW_UNTIL_FINISH:
			visible = !Mission.isMissionFinish(player, relaMissionId);
			break;
		case SHOW_AFTER_FINISH:
			visible = Mission.isMissionFinish(player, relaMissionId);
			break;
		default:
			break;
		}
		enable = visible;
	}

	/** A shown NPC with isHidePlayer hides the own player (setting bit 32768). */
	public void checkSetHidePlayer() {
		Player player = GameWorld.myPlayer;
		if (isHidePlayer && visible && player != null && !player.isSettingBit(32768)) {
			player.setSettingBit(32768);
			isPlayerHidden = true;
		}
	}

	/** Exit NPCs cover an area of areaW x areaH tiles from their tile. */
	public boolean isInJumpMapArea(int gx, int gy) {
		return gx >= getGx() && gx < getGx() + areaW && gy >= getGy() && gy < getGy() + areaH;
	}

	/** A shown NPC whose sprite comes from the server. */
	public boolean isNeedLoadFromServer(int icon) {
		return visible && FragmentData.isServerSpr(icon);
	}

	public void logic() {
		if (visible) {
			super.logic();
		}
	}

	/**
	 * Draws a shown NPC: the plain NPC image for tab status 65536, else its sprite; a mark over the
	 * head while it has a mission to give or take.
	 */
	public void draw(Graphics g) {
		if (!visible) {
			return;
		}
		int x = getDrawX();
		int y = getDrawY();
		int top = y - GameMap.TILE_HEIGHT;
		if (isTabStatus(65536) && GameView.defaultNpcImg != null) {
			g.drawImage(GameView.defaultNpcImg, x, y, Graphics.BOTTOM | Graphics.HCENTER);
			top = y - GameView.defaultNpcImg.getHeight();
		} else {
			super.draw(g);
			if (playerSprite != null) {
				top = y - playerSprite.getHeight();
			}
		}
		if (hasMissionMark()) {
			if (GameView.signSetBig == null) {
				GameView.signSetBig = GameView.getImageSet(GameView.SIGN_SET_BIG_ID);
			}
			if (GameView.signSetBig != null) {
				GameView.signSetBig.drawFrame(g, 0, x, top, 0, Graphics.BOTTOM | Graphics.HCENTER);
			}
		}
	}

	/** A mission here the player can take or hand in. */
	private boolean hasMissionMark() {
		Player player = GameWorld.myPlayer;
		for (int i = 0; player != null && i < missions.size(); i++) {
			Mission m = (Mission) missions.elementAt(i);
			Mission own = player.getMissionById(m.getId());
			if (own == null) {
				if (m.npcId == getId() && !Mission.isMissionFinish(player, m.getId()) && m.isCanAccept(player)) {
					return true;
				}
			} else if (own.isComplete(player) && (own.submitNpcId == getId() || own.submitNpcId <= 0)) {
				return true;
			}
		}
		return false;
	}

	// ------------------------------------------------------------------ dialogue

	/** 0 can be accepted, 1 being done, 2 complete: the status icon of a mission choice. */
	private static int getMissionStatus(Player player, Mission mission) {
		Mission own = player == null ? null : player.getMissionById(mission.getId());
		if (own == null) {
			return 0;
		}
		return own.isComplete(player) ? 2 : 1;
	}

	/**
	 * Talks to the NPC: exits jump at once; otherwise the dialogue lists its missions (accept or
	 * hand in), its shops and services and its battles.
	 */
	public static void doNpc(NPC npc) {
		if (npc == null) {
			return;
		}
		Player player = GameWorld.myPlayer;
		if (npc.npcType == 8) {
			if (npc.jumpMapId != 0) {
				GameWorld.doJumpMap(npc.jumpMapId);
			}
			return;
		}
		Vector menu = new Vector();
		Vector objs = new Vector();
		for (int i = 0; i < npc.missions.size(); i++) {
			Mission m = (Mission) npc.missions.elementAt(i);
			int status = getMissionStatus(player, m);
			boolean isMine = status > 0;
			// A mission shows where it is taken (not yet accepted) or where it is handed in.
			if ((!isMine && m.npcId == npc.getId() && !Mission.isMissionFinish(player, m.getId()))
					|| (isMine && (m.submitNpcId == npc.getId() || m.submitNpcId <= 0))) {
				Mission shown = isMine ? player.getMissionById(m.getId()) : m;
				menu.addElement(new Object[] { shown.getNameInfo(), new Integer(status) });
				objs.addElement(new Object[] { new Integer(CHOICE_MISSION), shown, npc });
			}
		}
		for (int i = 0; i < npc.shopIDs.length; i++) {
			menu.addElement(new Object[] { npc.shopNames[i] });
			objs.addElement(new Object[] { new Integer(CHOICE_SHOP), new Short(npc.shopIDs[i]), npc });
		}
		for (int i = 0; i < npc.battleID.length; i++) {
			menu.addElement(new Object[] { i == 0 ? "挑战" : GameText.STR_NPC_FIGHT_AGAIN });
			objs.addElement(new Object[] { new Integer(CHOICE_BATTLE), new Integer(npc.battleID[i]), npc });
		}
		// A plain shopkeeper opens the shop straight away.
		if (menu.size() == 1 && npc.shopIDs.length == 1 && (npc.talk == null || npc.talk.length() == 0)) {
			GameWorld.doBrowseShop(npc.shopIDs[0], npc);
			return;
		}
		UIObject uiObj = new UIObject(null);
		uiObj.setNpc(npc);
		UIHandler.createMissionUI(npc.getName(), npc.talk, null, null, menu, objs, (byte) 0, uiObj);
	}

	/**
	 * A mission's page: its text, targets and rewards; accept or refuse when not yet taken, hand
	 * in (choosing a select item) when complete. subType 13 is the one-key hand-in.
	 */
	public static UIHandler doMissionInfoView(Player player, Mission mission, UIHandler parentUI, byte subType) {
		if (player == null || mission == null) {
			return null;
		}
		NPC npc = GameWorld.getNpcByID(mission.submitNpcId);
		Mission own = player.getMissionById(mission.getId());
		Vector menu = new Vector();
		Vector objs = new Vector();
		Item[] selectList = null;
		if (own == null) {
			npc = GameWorld.getNpcByID(mission.npcId);
			menu.addElement(new Object[] { GameText.STR_NPC_ACCEPT });
			objs.addElement(new Object[] { new Integer(CHOICE_ACCEPT), mission, npc });
			menu.addElement(new Object[] { GameText.STR_MISSION_REFUSE });
			objs.addElement(new Object[] { new Integer(CHOICE_LEAVE) });
		} else if (own.isComplete(player)) {
			selectList = own.selectItems.length > 0 ? own.selectItems : null;
			menu.addElement(new Object[] { "完成任务" });
			objs.addElement(new Object[] { new Integer(CHOICE_SUBMIT), own, npc });
			mission = own;
		} else {
			mission = own;
		}
		UIObject uiObj = new UIObject(null);
		uiObj.setNpc(npc);
		uiObj.setMission(mission);
		return UIHandler.createMissionUI(mission.name, mission.getDoingDesc(false), null, selectList, menu, objs, subType,
				uiObj, parentUI);
	}

	/**
	 * Carries out a choice of the NPC dialogue (the obj of the chosen label). Returns whether the
	 * dialogue may close.
	 */
	public static boolean doMissionChoice(UIHandler ui, Object choice) {
		if (!(choice instanceof Object[])) {
			return true;
		}
		Object[] c = (Object[]) choice;
		int action = ((Integer) c[0]).intValue();
		NPC npc = c.length > 2 ? (NPC) c[2] : null;
		Player player = GameWorld.myPlayer;
		switch (action) {
		case CHOICE_MISSION:
			doMissionInfoView(player, (Mission) c[1], ui, (byte) 0);
			return false;
		case CHOICE_ACCEPT:
			Mission.doAcceptMission((Mission) c[1], npc);
			return true;
		case CHOICE_SUBMIT: {
			int select = -1;
			GWindow window = ui == null ? null : (GWindow) ui.getGWidgetByEventType(3207);
			if (window != null && window.focusWidget != null) {
				select = window.focusIndex;
			}
			return Mission.doSubmitMission((Mission) c[1], npc, select);
		}
		case CHOICE_SHOP:
			UIHandler.closeAllUI();
			GameWorld.doBrowseShop(((Short) c[1]).shortValue(), npc);
			return true;
		case CHOICE_BATTLE:
			UIHandler.closeAllUI();
			GameWorld.doAskBattle(((Integer) c[1]).intValue(), npc == null ? -1 : npc.getId());
			return true;
		case CHOICE_OFFLINE:
			Mission.doOffLineActivate((Mission) c[1]);
			return true;
		default:
			return true;
		}
	}
}
