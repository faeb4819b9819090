package com.hz.main;

import com.hz.actor.Model;
import com.hz.actor.NPC;
import com.hz.map.GameMap;

import java.util.Vector;

/**
 * One queued command. GameWorld's global list holds stage changes (type 81), run one per frame
 * by GameWorld.executeGlobalControlList; a model's control lists (Model.controlList,
 * Player.autoMoveControlList) hold walks to a tile and map jumps, run the same way by
 * Model.excuteControlList. A control is new (status 0), running (1) or finished (2); a
 * finished control is taken out of its list by the runner.
 */
public class Control {

	/** Walk a model to a tile of the current map. */
	public static final int TYPE_MOVE_TO = 1;
	/** Jump the own player to another map (a hop of a server-given route). */
	public static final int TYPE_JUMP_MAP = 2;
	/** Change the game stage to controlStage (GameWorld.changeStage). */
	public static final int TYPE_CHANGE_STAGE = 81;

	public static final int STATUS_NEW = 0;
	public static final int STATUS_RUN = 1;
	public static final int STATUS_FINISH = 2;

	/** Kind of control, one of the TYPE_ values. */
	public int type;
	/** For TYPE_CHANGE_STAGE: the stage applied once this control finishes. */
	public int controlStage;

	private int status = STATUS_NEW;

	/** TYPE_MOVE_TO: the walking model's id. */
	private int modelID;
	/** TYPE_MOVE_TO: target tile; TYPE_JUMP_MAP: the tile on the new map. */
	private int targetGx;
	private int targetGy;
	/** TYPE_JUMP_MAP: the map to jump to. */
	private short mapID;
	/** Set on the last walk of a server route: on arrival the NPC there is talked to. */
	private boolean isAutoMoveEndStep;

	/**
	 * TYPE_MOVE_TO: directions still to walk, as GameWorld.searchPath gives them (Byte 0 right,
	 * 1 left, 2 down, 3 up: its back-tracking writes the side each step comes from).
	 */
	private Vector path;
	/** Pixels already walked toward the next tile. */
	private int moveOffset;

	private Control(int type) {
		this.type = type;
	}

	/** A stage change, queued by GameWorld.changeStage. */
	public static Control createChangeStage(int stage) {
		Control c = new Control(TYPE_CHANGE_STAGE);
		c.controlStage = stage;
		return c;
	}

	/** Walk model id to tile (gx, gy) of the current map along the shortest passable route. */
	public static Control createMoveTo(int id, int gx, int gy) {
		Control c = new Control(TYPE_MOVE_TO);
		c.modelID = id;
		c.targetGx = gx;
		c.targetGy = gy;
		return c;
	}

	/** Jump to map mapID, arriving at tile (gx, gy). */
	public static Control createJumpMap(short mapID, byte gx, byte gy) {
		Control c = new Control(TYPE_JUMP_MAP);
		c.mapID = mapID;
		c.targetGx = gx;
		c.targetGy = gy;
		return c;
	}

	/** Drops every control of the given type from the list. */
	public static void removeControlByType(Vector list, int type) {
		if (list != null) {
			for (int i = list.size() - 1; i >= 0; i--) {
				Control c = (Control) list.elementAt(i);
				if (c == null || c.type == type) {
					list.removeElementAt(i);
				}
			}
		}
	}

	public boolean isStatus(int s) {
		return status == s;
	}

	public void setAutoMoveEndStep() {
		isAutoMoveEndStep = true;
	}

	/** Runs one frame of this control. */
	public void execute() {
		if (status == STATUS_FINISH) {
			return;
		}
		switch (type) {
		case TYPE_CHANGE_STAGE:
			status = STATUS_FINISH;
			break;
		case TYPE_JUMP_MAP:
			executeJumpMap();
			break;
		case TYPE_MOVE_TO:
			executeMoveTo();
			break;
		default:
			status = STATUS_FINISH;
			break;
		}
	}

	private void executeJumpMap() {
		// The route only ever jumps the own player; the world stage follows the jump reply.
		if (GameWorld.getCurMapID() != mapID && !GameWorld.isHaveGlobelControl(TYPE_CHANGE_STAGE)) {
			GameWorld.doJumpMap(mapID);
		}
		status = STATUS_FINISH;
	}

	private void executeMoveTo() {
		Model model = GameWorld.getModel(modelID);
		GameMap map = GameWorld.gameMap;
		if (model == null || map == null) {
			status = STATUS_FINISH;
			return;
		}
		if (status == STATUS_NEW) {
			status = STATUS_RUN;
			int[] tile = getReachableTile(targetGx, targetGy, model.getGx(), model.getGy());
			path = tile == null ? null : GameWorld.searchPath(model.getGx(), model.getGy(), tile[0], tile[1], false);
			moveOffset = 0;
		}
		if (path == null || path.isEmpty()) {
			finishMove(model);
			return;
		}
		byte dir = ((Byte) path.elementAt(0)).byteValue();
		if (stepModel(model, dir, moveOffset + GameWorld.getSpeed(model))) {
			path.removeElementAt(0);
			moveOffset = 0;
			if (path.isEmpty()) {
				finishMove(model);
			}
		} else {
			moveOffset += GameWorld.getSpeed(model);
		}
	}

	private void finishMove(Model model) {
		status = STATUS_FINISH;
		if (isAutoMoveEndStep && model == GameWorld.myPlayer) {
			// The route of a mission leads to its NPC: talk to the one on or next to the target.
			NPC npc = WorldPanel.getNearNPC(targetGx, targetGy);
			if (npc != null && Math.abs(model.getGx() - targetGx) + Math.abs(model.getGy() - targetGy) <= 1) {
				GameWorld.handleNPCEvent(npc);
			}
		}
	}

	/**
	 * Moves a model toward its neighbouring tile in direction dir (0 right, 1 left, 2 down, 3
	 * up). walked is the pixel distance covered so far including this frame; when it reaches a
	 * tile's size the model is placed on the new tile and true is returned; before that the
	 * model is drawn that many pixels toward it. A blocked or off-map tile also ends the step
	 * (true) without moving.
	 */
	public static boolean stepModel(Model model, int dir, int walked) {
		GameMap map = GameWorld.gameMap;
		if (model == null || map == null) {
			return true;
		}
		int gx = model.getGx() + getDirX(dir);
		int gy = model.getGy() + getDirY(dir);
		if (gx < 0 || gy < 0 || gx >= map.mapColumns || gy >= map.mapRows || !map.isCanPass(gx, gy)) {
			model.setMoveOffset(0, 0);
			return true;
		}
		int tileSize = (dir == 0 || dir == 1) ? GameMap.TILE_WIDTH : GameMap.TILE_HEIGHT;
		if (walked >= tileSize) {
			model.setPosition((byte) gx, (byte) gy);
			return true;
		}
		model.setMoveOffset(getDirX(dir) * walked, getDirY(dir) * walked);
		return false;
	}

	/**
	 * The tile to walk to for (gx, gy): itself when it can be stood on, else its free neighbour
	 * nearest to (fromGx, fromGy) (an NPC's own tile is often blocked); null when none is free.
	 */
	public static int[] getReachableTile(int gx, int gy, int fromGx, int fromGy) {
		GameMap map = GameWorld.gameMap;
		if (map == null) {
			return null;
		}
		if (gx >= 0 && gy >= 0 && gx < map.mapColumns && gy < map.mapRows && map.isCanPass(gx, gy)) {
			return new int[] { gx, gy };
		}
		int[] best = null;
		int bestDis = Integer.MAX_VALUE;
		for (int dir = 0; dir < 4; dir++) {
			int nx = gx + getDirX(dir);
			int ny = gy + getDirY(dir);
			if (nx >= 0 && ny >= 0 && nx < map.mapColumns && ny < map.mapRows && map.isCanPass(nx, ny)) {
				int dis = Math.abs(nx - fromGx) + Math.abs(ny - fromGy);
				if (dis < bestDis) {
					bestDis = dis;
					best = new int[] { nx, ny };
				}
			}
		}
		return best;
	}

	public static int getDirX(int dir) {
		return dir == 0 ? 1 : (dir == 1 ? -1 : 0);
	}

	public static int getDirY(int dir) {
		return dir == 2 ? 1 : (dir == 3 ? -1 : 0);
	}
}
