package com.hz.map;

import com.hz.actor.NPC;
import com.hz.common.Tool;
import com.hz.image.ImageSet;
import com.hz.main.FragmentData;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.net.Message;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A world map: a grid of mapColumns x mapRows tiles, each with a ground image (a frame of the
 * map's tile ImageSet) and a passability flag, the objects and models standing on it
 * (PlayerLayer), the tables GameWorld.searchPath uses, and the guide arrows to the map's exits.
 * The map is drawn relative to the world camera (WorldPanel.cameraX/Y, the map pixel at the
 * screen's top-left). The server sends the map in two parts, see fromBytes and fromMapData.
 */
public class GameMap {

	/** Pixel size of one tile. */
	public static final int TILE_WIDTH = 24;
	public static final int TILE_HEIGHT = 24;

	/** Tag bit: the map's images are built (init done); a world-data reply for it keeps it. */
	private static final byte TAG_READY = 8;

	/** The tile set drawn when a map names none that can be read (initGameMapData). */
	private static ImageSet defaultTileSet;

	private short mapID;
	private byte tag;
	private short tileSetID;
	private ImageSet tileSet;

	public int mapColumns;
	public int mapRows;
	/** Ground frame of each tile, row by row (-1: nothing). */
	private byte[] tiles;
	/** 0 for a tile one can walk on, row by row. */
	private byte[] blocks;
	private PlayerLayer playerLayer;

	/** Steps from the search start to each tile, -1 for not reached ([row][column]). */
	public byte[][] searchStep;
	/** The search queue (GameWorld.searchPath). */
	public byte[] nextSearchPosX;
	public byte[] nextSearchPosY;

	/** The exits (type-8 NPCs) that guide arrows point to; rebuilt by logic when null. */
	public Vector arrowGuideList;

	/** Loads the local tile set every map falls back to (the init stage). */
	public static void initGameMapData() {
		defaultTileSet = ImageSet.createImageSet("/map/", 0);
	}

	/**
	 * Reads the base part of a map, sent with every world-data reply (createWorldDataMessage type
	 * 0). Field order: short mapID; String name (UTF); byte tag; byte columns; byte rows; short
	 * tileSetID (a server fragment 17000-17999 or from 20000, else a local set /map/N); then
	 * columns * rows bytes, row by row: 0 walkable, other values blocked. When it is the map
	 * already loaded (same id, images built), that map is kept and updated; else a new one.
	 */
	public static GameMap fromBytes(Message msg) {
		short id = msg.getShort();
		msg.getString(); // the map's name, not shown by the client
		byte tag = msg.getByte();
		int columns = msg.getByte() & 0xFF;
		int rows = msg.getByte() & 0xFF;
		short tileSetID = msg.getShort();
		GameMap map = GameWorld.gameMap;
		if (map == null || map.mapID != id || !map.isTag(TAG_READY) || map.mapColumns != columns
				|| map.mapRows != rows || map.tileSetID != tileSetID) {
			map = new GameMap();
			map.tag = tag;
		} else {
			map.tag = (byte) (tag | TAG_READY);
		}
		map.mapID = id;
		map.tileSetID = tileSetID;
		map.mapColumns = columns;
		map.mapRows = rows;
		map.blocks = new byte[columns * rows];
		for (int i = 0; i < map.blocks.length; i++) {
			map.blocks[i] = msg.getByte();
		}
		if (map.searchStep == null) {
			map.searchStep = new byte[rows][columns];
			map.nextSearchPosX = new byte[columns * rows];
			map.nextSearchPosY = new byte[columns * rows];
		}
		map.arrowGuideList = null;
		return map;
	}

	/**
	 * Reads the image part of this map (the reply to createWorldDataMessage(9216)). Field order:
	 * mapColumns * mapRows bytes, row by row, the ground frame of each tile (-1 none); short
	 * objectCount; per object: short spriteID, byte gx, byte gy.
	 */
	public void fromMapData(Message msg) {
		tiles = new byte[mapColumns * mapRows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = msg.getByte();
		}
		int count = Math.max(0, msg.getShort());
		PlayerLayer layer = new PlayerLayer(count);
		for (int i = 0; i < count; i++) {
			layer.mapSpriteIDList[i] = msg.getShort();
			layer.mapSpriteGx[i] = msg.getByte();
			layer.mapSpriteGy[i] = msg.getByte();
		}
		playerLayer = layer;
		tag &= ~TAG_READY;
	}

	/**
	 * Builds the map's images (the map stage): its tile set, the local object sprites, and asks
	 * the server for the server ones.
	 */
	public void init() {
		if (FragmentData.isServerFragment(tileSetID)) {
			tileSet = ImageSet.getFragmentSet(tileSetID);
		} else {
			tileSet = ImageSet.createImageSet("/map/", tileSetID);
		}
		if (tileSet == null) {
			tileSet = defaultTileSet;
		}
		if (playerLayer == null) {
			playerLayer = new PlayerLayer(0);
		}
		playerLayer.initSprites();
		FragmentData.doMapSpriteRequest(false, true);
		arrowGuideList = null;
		tag |= TAG_READY;
	}

	public boolean isTag(byte t) {
		return (tag & t) != 0;
	}

	public int getMapID() {
		return mapID;
	}

	public PlayerLayer getPlayerLayer() {
		return playerLayer;
	}

	/** True when (gx, gy) is on the map and one can walk there. */
	public boolean isCanPass(int gx, int gy) {
		if (gx < 0 || gy < 0 || gx >= mapColumns || gy >= mapRows || blocks == null) {
			return false;
		}
		return blocks[gy * mapColumns + gx] == 0;
	}

	/** Marks every tile as not reached (-1) before a path search. */
	public void clearSearchTable() {
		for (int y = 0; y < mapRows; y++) {
			byte[] row = searchStep[y];
			for (int x = 0; x < mapColumns; x++) {
				row[x] = -1;
			}
		}
	}

	/** Animates the map's objects and rebuilds the exit list when it was dropped. */
	public void logic() {
		if (playerLayer != null) {
			playerLayer.logic();
		}
		if (arrowGuideList == null) {
			Vector list = new Vector();
			NPC[] npcs = GameWorld.getNPCList();
			if (npcs != null) {
				for (int i = 0; i < npcs.length; i++) {
					if (npcs[i] != null && npcs[i].npcType == 8 && npcs[i].isVisible()) {
						list.addElement(npcs[i]);
					}
				}
			}
			arrowGuideList = list;
		}
	}

	/**
	 * Draws the visible part of the map at the camera: the ground, then (unless isGroundOnly)
	 * the objects and models and the arrows toward exits off the screen.
	 */
	public void draw(Graphics g, boolean isGroundOnly) {
		int camX = WorldPanel.cameraX;
		int camY = WorldPanel.cameraY;
		int firstCol = Math.max(0, camX / TILE_WIDTH);
		int firstRow = Math.max(0, camY / TILE_HEIGHT);
		int lastCol = Math.min(mapColumns - 1, (camX + GameCanvas.SCREEN_WIDTH) / TILE_WIDTH);
		int lastRow = Math.min(mapRows - 1, (camY + GameCanvas.SCREEN_HEIGHT) / TILE_HEIGHT);
		for (int y = firstRow; y <= lastRow; y++) {
			for (int x = firstCol; x <= lastCol; x++) {
				int frame = tiles == null ? 0 : tiles[y * mapColumns + x];
				int px = x * TILE_WIDTH - camX;
				int py = y * TILE_HEIGHT - camY;
				if (frame >= 0 && tileSet != null && tileSet.isReady()) {
					tileSet.drawFrame(g, frame, px, py, 0, Graphics.TOP | Graphics.LEFT);
				} else {
					g.setColor(0x204020);
					g.fillRect(px, py, TILE_WIDTH, TILE_HEIGHT);
				}
			}
		}
		if (isGroundOnly) {
			return;
		}
		if (playerLayer != null) {
			playerLayer.draw(g, firstRow - 1, lastRow + 3);
		}
		drawArrowGuide(g, camX, camY);
	}

	/** A small blinking triangle at the screen's edge toward each exit off the screen. */
	private void drawArrowGuide(Graphics g, int camX, int camY) {
		Vector list = arrowGuideList;
		if (list == null || (GameCanvas.gCounter & 4) != 0) {
			return;
		}
		int sw = GameCanvas.SCREEN_WIDTH;
		int sh = GameCanvas.SCREEN_HEIGHT;
		g.setColor(0xFFFF00);
		for (int i = 0; i < list.size(); i++) {
			NPC npc = (NPC) list.elementAt(i);
			int x = npc.getGx() * TILE_WIDTH + TILE_WIDTH / 2 - camX;
			int y = npc.getGy() * TILE_HEIGHT + TILE_HEIGHT / 2 - camY;
			if (Tool.rectIn(0, 0, sw, sh, x, y)) {
				continue;
			}
			int ax = Math.max(8, Math.min(sw - 8, x));
			int ay = Math.max(8, Math.min(sh - 8, y));
			if (x < 0) {
				g.fillTriangle(ax - 6, ay, ax + 4, ay - 6, ax + 4, ay + 6);
			} else if (x >= sw) {
				g.fillTriangle(ax + 6, ay, ax - 4, ay - 6, ax - 4, ay + 6);
			} else if (y < 0) {
				g.fillTriangle(ax, ay - 6, ax - 6, ay + 4, ax + 6, ay + 4);
			} else {
				g.fillTriangle(ax, ay + 6, ax - 6, ay - 4, ax + 6, ay - 4);
			}
		}
	}
}
