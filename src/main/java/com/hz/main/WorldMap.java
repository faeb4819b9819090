package com.hz.main;

import com.hz.common.Utilities;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;

import javax.microedition.lcdui.Graphics;

/**
 * The world map stage: every map of the world as a point on the screen, the current one
 * marked. The cursor moves with the direction keys or a tap; confirming (or tapping the chosen
 * map again) travels there through the map jump; the back key (or the 返回 corner) returns to
 * the world.
 */
public class WorldMap {

	private static final int NODE_R = 6;
	private static final int BACK_W = 48;

	private static short[] mapIDs;
	private static String[] names;
	/** Positions in thousandths of the screen's width and height. */
	private static short[] posX;
	private static short[] posY;
	/** Bit 1: the map can be travelled to. */
	private static byte[] flags;
	private static int cursor;
	private static String message;

	/**
	 * Asks for the world map. Request CG_SCENE_WORLDMAP (no fields). Reply: byte count, then per
	 * map short map id, String name, short x, short y (0-1000, thousandths of the screen), byte
	 * flag (1 open). isKeepCursor keeps the chosen map of an earlier visit, else the cursor starts
	 * on the current map.
	 */
	public static void init(boolean isKeepCursor) {
		message = null;
		short keepID = (isKeepCursor && mapIDs != null && cursor < mapIDs.length) ? mapIDs[cursor] : -1;
		mapIDs = null;
		Message msg = new Message(ProtocolDefine.CG_SCENE_WORLDMAP);
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg != null) {
				int n = Math.max(0, (int) msg.getByte());
				short[] ids = new short[n];
				String[] ns = new String[n];
				short[] xs = new short[n];
				short[] ys = new short[n];
				byte[] fs = new byte[n];
				for (int i = 0; i < n; i++) {
					ids[i] = msg.getShort();
					ns[i] = msg.getString();
					xs[i] = msg.getShort();
					ys[i] = msg.getShort();
					fs[i] = msg.getByte();
				}
				names = ns;
				posX = xs;
				posY = ys;
				flags = fs;
				mapIDs = ids;
			}
		}
		cursor = 0;
		if (mapIDs != null) {
			int want = keepID >= 0 ? keepID : GameWorld.getCurMapID();
			for (int i = 0; i < mapIDs.length; i++) {
				if (mapIDs[i] == want) {
					cursor = i;
				}
			}
		}
	}

	public static void logic(int key) {
		int release = GameCanvas.pointReleasedFlag;
		if (release != GameCanvas.POINTER_NO) {
			int x = GameCanvas.getXFromPointer(release);
			int y = GameCanvas.getYFromPointer(release);
			GameCanvas.cleanPointerKey();
			if (x >= GameCanvas.SCREEN_WIDTH - BACK_W && y < Utilities.FONT_HEIGHT + 8) {
				key = -7;
			} else {
				int hit = findNode(x, y);
				if (hit >= 0) {
					key = hit == cursor ? 53 : 0;
					cursor = hit;
					message = null;
				}
			}
		}
		if (key == -7) {
			GameWorld.changeStage(GameCanvas.STAGE_WORLD);
			return;
		}
		if (mapIDs == null || mapIDs.length == 0) {
			return;
		}
		switch (key) {
		case 50:
			moveCursor(0, -1);
			break;
		case 56:
			moveCursor(0, 1);
			break;
		case 52:
			moveCursor(-1, 0);
			break;
		case 54:
			moveCursor(1, 0);
			break;
		case 53:
		case -6:
			travel();
			break;
		}
	}

	private static void travel() {
		short id = mapIDs[cursor];
		if (id == GameWorld.getCurMapID()) {
			GameWorld.changeStage(GameCanvas.STAGE_WORLD);
		} else if ((flags[cursor] & 1) == 0) {
			message = names[cursor] + "尚未开放";
		} else {
			GameWorld.doJumpMap(id);
		}
	}

	/** Moves to the nearest map lying in the direction (dx, dy). */
	private static void moveCursor(int dx, int dy) {
		int best = -1;
		long bestDis = Long.MAX_VALUE;
		for (int i = 0; i < mapIDs.length; i++) {
			int ddx = posX[i] - posX[cursor];
			int ddy = posY[i] - posY[cursor];
			if (i == cursor || ddx * dx + ddy * dy <= 0) {
				continue;
			}
			// Off-axis distance counts double, so the move keeps close to its direction.
			long dis = (long) (dx != 0 ? ddx * ddx + 4 * ddy * ddy : 4 * ddx * ddx + ddy * ddy);
			if (dis < bestDis) {
				bestDis = dis;
				best = i;
			}
		}
		if (best >= 0) {
			cursor = best;
			message = null;
		}
	}

	private static int findNode(int x, int y) {
		if (mapIDs == null) {
			return -1;
		}
		int r = NODE_R + 8;
		for (int i = 0; i < mapIDs.length; i++) {
			if (Math.abs(screenX(i) - x) <= r && Math.abs(screenY(i) - y) <= r) {
				return i;
			}
		}
		return -1;
	}

	private static int screenX(int i) {
		return NODE_R + posX[i] * (GameCanvas.SCREEN_WIDTH - NODE_R * 2) / 1000;
	}

	private static int screenY(int i) {
		int top = Utilities.FONT_HEIGHT + 10;
		return top + posY[i] * (GameCanvas.SCREEN_HEIGHT - top - Utilities.FONT_HEIGHT * 2 - 10) / 1000;
	}

	public static void clean() {
		message = null;
	}

	public static void paint(Graphics g) {
		int w = GameCanvas.SCREEN_WIDTH;
		int h = GameCanvas.SCREEN_HEIGHT;
		g.setClip(0, 0, w, h);
		g.setColor(0x1A2A3A);
		g.fillRect(0, 0, w, h);
		GameView.drawBorderString(g, 0, 0xFFFFFF, "世界地图", w / 2, 4, Graphics.HCENTER | Graphics.TOP);
		GameView.drawBorderString(g, 0, 0xFFFF00, "返回", w - 4, 4, Graphics.RIGHT | Graphics.TOP);
		if (mapIDs == null) {
			GameView.drawBorderString(g, 0, 0xFFFFFF, "读取世界地图失败", w / 2, h / 2, Graphics.HCENTER | Graphics.TOP);
			return;
		}
		int cur = GameWorld.getCurMapID();
		for (int i = 0; i < mapIDs.length; i++) {
			int x = screenX(i);
			int y = screenY(i);
			g.setColor((flags[i] & 1) != 0 ? 0x40C040 : 0x707070);
			if (mapIDs[i] == cur) {
				g.setColor(0xFF4040);
			}
			g.fillArc(x - NODE_R, y - NODE_R, NODE_R * 2, NODE_R * 2, 0, 360);
			if (i == cursor && (GameCanvas.isMotion != 0)) {
				g.setColor(0xFFFF00);
				g.drawArc(x - NODE_R - 3, y - NODE_R - 3, NODE_R * 2 + 6, NODE_R * 2 + 6, 0, 360);
			}
			GameView.drawBorderString(g, 0, i == cursor ? 0xFFFF00 : 0xFFFFFF, names[i], x, y + NODE_R + 1,
					Graphics.HCENTER | Graphics.TOP);
		}
		String info = message != null ? message : (mapIDs.length > 0 ? "前往：" + names[cursor] : "");
		GameView.drawBorderString(g, 0, 0xFFFFFF, info, w / 2, h - Utilities.FONT_HEIGHT - 4,
				Graphics.HCENTER | Graphics.TOP);
	}
}
