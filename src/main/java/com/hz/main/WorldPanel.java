package com.hz.main;

import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.gui.GContainer;
import com.hz.gui.GWidget;
import com.hz.map.GameMap;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * The world screen's controls: the world panel UI (UI 15: head, HP bars, mission tracker, menu
 * buttons, events 15xx/200xx/210xx handled by its listener), the camera over the map, and the
 * own player's walking by tap (route search to the tapped tile, then talking to the NPC tapped)
 * or by the direction keys.
 */
public class WorldPanel {

	/** The world panel; drawn by the world stage under the other UIs, never on the UI stack. */
	public static UIHandler gameworldPanelUI = null;

	/**
	 * The own player's walk still to go: Byte directions as GameWorld.searchPath gives them (0
	 * right, 1 left, 2 down, 3 up).
	 */
	public static Vector myMoveVector = new Vector();

	/** The map pixel shown at the screen's top-left corner. */
	public static int cameraX;
	public static int cameraY;

	/** The map the camera was placed on; another map recentres it at once. */
	private static int cameraMapID = -1;

	/** Pixels walked from the player's tile toward the next one of myMoveVector. */
	private static int myMoveOffset = 0;

	/** How far the camera moves per frame while following the player. */
	private static final int CAMERA_SPEED = 12;

	/** Opens the world panel; showEvent is the panel part shown first (1502 the small panel). */
	public static void createWorldPanelUI(int showEvent) {
		UIHandler ui = UIHandler.createUIFromXML(15);
		UIObject uiObj = UIObject.getUIObj(ui);
		uiObj.intValue1 = showEvent;
		ui.setDefaultListener();
		ui.show();
		gameworldPanelUI = ui;
		UIHandler.updateWorldMissionPanel();
	}

	/** Centres the camera on the own player at once. */
	public static void initCamera() {
		int[] target = getCameraTarget();
		if (target != null) {
			cameraX = target[0];
			cameraY = target[1];
			cameraMapID = GameWorld.gameMap.getMapID();
		}
	}

	public static void clearMyMove() {
		myMoveVector.removeAllElements();
		myMoveOffset = 0;
	}

	/**
	 * Walks the player toward the tapped screen point: the route goes to that tile or, when it is
	 * blocked, to its free neighbour nearest the player. Any server route under way is dropped.
	 */
	public static void updatePlayerMove(Player player, int px, int py) {
		GameMap map = GameWorld.gameMap;
		if (player == null || map == null || player.isShopMode()) {
			return;
		}
		int gx = clamp((px + cameraX) / GameMap.TILE_WIDTH, 0, map.mapColumns - 1);
		int gy = clamp((py + cameraY) / GameMap.TILE_HEIGHT, 0, map.mapRows - 1);
		int[] tile = Control.getReachableTile(gx, gy, player.getGx(), player.getGy());
		if (tile == null) {
			return;
		}
		gx = tile[0];
		gy = tile[1];
		if (player.isAutoMove()) {
			player.clearAutoMoveList();
		}
		// A step under way is finished first, so only the rest of the route is replaced.
		Byte current = (myMoveOffset > 0 && !myMoveVector.isEmpty()) ? (Byte) myMoveVector.elementAt(0) : null;
		int startX = player.getGx();
		int startY = player.getGy();
		if (current != null) {
			startX += Control.getDirX(current.byteValue());
			startY += Control.getDirY(current.byteValue());
		}
		Vector path = GameWorld.searchPath(startX, startY, gx, gy, false);
		myMoveVector.removeAllElements();
		if (current != null) {
			myMoveVector.addElement(current);
		} else {
			myMoveOffset = 0;
		}
		for (int i = 0; i < path.size(); i++) {
			myMoveVector.addElement(path.elementAt(i));
		}
	}

	/**
	 * One world frame of input and movement: the panel's own animation, a tap on the panel (its
	 * listener acts) or on the map (walk there, NPCs), the direction keys, the confirm key (talk to
	 * the NPC next to the player) and the left soft key (the main menu); then the walk and the
	 * camera.
	 */
	public static void handleLogic(int key, int pressing) {
		UIHandler panel = gameworldPanelUI;
		if (panel != null) {
			panel.cycle();
		}
		Player me = GameWorld.myPlayer;
		if (me == null) {
			return;
		}
		boolean isInput = !UIHandler.hasUI() && !GameCanvas.instance.isInForm() && !GameWorld.isHaveGlobelControl(81);
		if (isInput) {
			int release = GameCanvas.pointReleasedFlag;
			if (release != GameCanvas.POINTER_NO) {
				int x = GameCanvas.getXFromPointer(release);
				int y = GameCanvas.getYFromPointer(release);
				GameCanvas.cleanPointerKey();
				if (!handlePanelTap(panel, x, y)) {
					if (GameWorld.getNPCList() == null) {
						if (!me.isSettingBit(32768)) {
							updatePlayerMove(me, x, y);
						}
					} else {
						GameWorld.handleNPCMouse(x, y);
					}
				}
			}
			int dirKey = key != 0 ? key : pressing;
			int dir = -1;
			switch (dirKey) {
			case 52:
				dir = 1;
				break;
			case 54:
				dir = 0;
				break;
			case 50:
				dir = 3;
				break;
			case 56:
				dir = 2;
				break;
			}
			if (dir >= 0 && !me.isSettingBit(32768) && !me.isShopMode() && myMoveVector.isEmpty()) {
				if (me.isAutoMove()) {
					me.clearAutoMoveList();
				}
				GameWorld.pointNPCID = -1;
				myMoveVector.addElement(new Byte((byte) dir));
				myMoveOffset = 0;
			} else if (key == 53) {
				NPC npc = getNearNPC(me.getGx(), me.getGy());
				if (npc != null) {
					GameWorld.handleNPCEvent(npc);
				}
			} else if (key == -6) {
				UIHandler.createNineGridPanel();
			}
		}
		logicMyMove(me);
		updateCamera();
	}

	/** A tap on one of the panel's active widgets goes to the panel's listener. */
	private static boolean handlePanelTap(UIHandler panel, int x, int y) {
		if (panel == null) {
			return false;
		}
		GContainer frame = panel.getFrameContainer();
		if (frame == null || !frame.isShow()) {
			return false;
		}
		GWidget widget = frame.searchPressGWidget(x, y);
		if (widget == null || widget == frame || widget.getEventType() < 0) {
			return false;
		}
		UIHandler.setWindowFoucsGWidget(widget);
		panel.setActionGWidget(widget);
		panel.handleKey(widget.getEventType() == 99 ? -7 : 53);
		return true;
	}

	/** Walks the own player one frame along myMoveVector; on arrival looks for NPCs there. */
	private static void logicMyMove(Player me) {
		if (myMoveVector.isEmpty()) {
			return;
		}
		if (UIHandler.hasUI() || me.isAutoMove()) {
			return;
		}
		int dir = ((Byte) myMoveVector.elementAt(0)).byteValue();
		int walked = myMoveOffset + GameWorld.getSpeed(me);
		if (Control.stepModel(me, dir, walked)) {
			myMoveVector.removeElementAt(0);
			myMoveOffset = 0;
			if (myMoveVector.isEmpty()) {
				arrive(me);
			}
		} else {
			myMoveOffset = walked;
		}
	}

	/** At the end of a walk: a map exit under the player, or the NPC the walk was for. */
	private static void arrive(Player me) {
		NPC exit = GameWorld.getNPC(me.getGx(), me.getGy());
		if (exit != null && exit.npcType == 8) {
			GameWorld.handleNPCEvent(exit);
			return;
		}
		if (GameWorld.pointNPCID >= 0) {
			NPC npc = GameWorld.getNpcByID(GameWorld.pointNPCID, true);
			GameWorld.pointNPCID = -1;
			if (npc != null && Math.abs(npc.getGx() - me.getGx()) + Math.abs(npc.getGy() - me.getGy()) <= 2) {
				GameWorld.handleNPCEvent(npc);
			}
		}
	}

	/** The visible NPC on the tile or on one of its four neighbours. */
	public static NPC getNearNPC(int gx, int gy) {
		NPC npc = GameWorld.getNPC(gx, gy);
		for (int dir = 0; npc == null && dir < 4; dir++) {
			npc = GameWorld.getNPC(gx + Control.getDirX(dir), gy + Control.getDirY(dir));
		}
		return npc;
	}

	/** Moves the camera toward the player, at most CAMERA_SPEED pixels a frame on each axis. */
	private static void updateCamera() {
		if (GameWorld.gameMap != null && GameWorld.gameMap.getMapID() != cameraMapID) {
			initCamera();
			return;
		}
		int[] target = getCameraTarget();
		if (target != null) {
			cameraX += clamp(target[0] - cameraX, -CAMERA_SPEED, CAMERA_SPEED);
			cameraY += clamp(target[1] - cameraY, -CAMERA_SPEED, CAMERA_SPEED);
		}
	}

	/** The camera that centres the own player, kept inside the map (a small map is centred). */
	private static int[] getCameraTarget() {
		GameMap map = GameWorld.gameMap;
		Player me = GameWorld.myPlayer;
		if (map == null || me == null) {
			return null;
		}
		int mapW = map.mapColumns * GameMap.TILE_WIDTH;
		int mapH = map.mapRows * GameMap.TILE_HEIGHT;
		int x = me.getGx() * GameMap.TILE_WIDTH + GameMap.TILE_WIDTH / 2 - GameCanvas.SCREEN_HALF_WIDTH;
		int y = me.getGy() * GameMap.TILE_HEIGHT + GameMap.TILE_HEIGHT / 2 - GameCanvas.SCREEN_HALF_HEIGHT;
		x = mapW <= GameCanvas.SCREEN_WIDTH ? (mapW - GameCanvas.SCREEN_WIDTH) / 2
				: clamp(x, 0, mapW - GameCanvas.SCREEN_WIDTH);
		y = mapH <= GameCanvas.SCREEN_HEIGHT ? (mapH - GameCanvas.SCREEN_HEIGHT) / 2
				: clamp(y, 0, mapH - GameCanvas.SCREEN_HEIGHT);
		return new int[] { x, y };
	}

	private static int clamp(int v, int min, int max) {
		return v < min ? min : (v > max ? max : v);
	}
}
