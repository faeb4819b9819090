package com.hz.map;

import com.hz.actor.Model;
import com.hz.actor.NPC;
import com.hz.main.FragmentData;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.sprite.GameSprite;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The layer of a map that stands on the ground: the map's objects (houses, trees ... each a sprite
 * on a tile) and the models walking there (NPCs, other players, the own player), drawn from the
 * back row to the front so that nearer figures cover farther ones.
 */
public class PlayerLayer {

	/** Sprite id of each map object; FragmentData sets a server id to -1 once its sprite is made. */
	public short[] mapSpriteIDList;
	/** The sprite of each map object, null until made (server sprites arrive later). */
	public GameSprite[] mapSprites;
	/** Tile of each map object. */
	public byte[] mapSpriteGx;
	public byte[] mapSpriteGy;

	PlayerLayer(int count) {
		mapSpriteIDList = new short[count];
		mapSprites = new GameSprite[count];
		mapSpriteGx = new byte[count];
		mapSpriteGy = new byte[count];
	}

	/** Makes the sprites of local objects; server ones are asked for by FragmentData. */
	void initSprites() {
		for (int i = 0; i < mapSprites.length; i++) {
			if (mapSprites[i] == null && mapSpriteIDList[i] >= 0 && mapSpriteIDList[i] < 4000) {
				mapSprites[i] = GameSprite.createSprite(mapSpriteIDList[i]);
			}
		}
	}

	/**
	 * Makes the sprites of server objects whose data has arrived (Worker job 4); as FragmentData
	 * does, the id of a slot so filled becomes -1.
	 */
	public void loadServerSprites() {
		for (int i = 0; i < mapSprites.length; i++) {
			short id = mapSpriteIDList[i];
			if (mapSprites[i] == null && FragmentData.isServerSpr(id) && FragmentData.getSprByID(id) != null) {
				mapSprites[i] = GameSprite.createWorkerSprite(id, false);
				if (mapSprites[i] != null) {
					mapSpriteIDList[i] = -1;
				}
			}
		}
	}

	void logic() {
		for (int i = 0; i < mapSprites.length; i++) {
			if (mapSprites[i] != null) {
				mapSprites[i].action();
			}
		}
	}

	/** Draws objects and models row by row (by tile row, models after objects in a row). */
	void draw(Graphics g, int fromRow, int toRow) {
		Vector models = new Vector();
		NPC[] npcs = GameWorld.getNPCList();
		if (npcs != null) {
			for (int i = 0; i < npcs.length; i++) {
				if (npcs[i] != null && npcs[i].isVisible()) {
					models.addElement(npcs[i]);
				}
			}
		}
		if (GameWorld.otherModels != null) {
			Enumeration e = GameWorld.otherModels.elements();
			while (e.hasMoreElements()) {
				models.addElement(e.nextElement());
			}
		}
		if (GameWorld.myPlayer != null && !GameWorld.myPlayer.isSettingBit(32768)) {
			models.addElement(GameWorld.myPlayer);
		}
		int minRow = 0;
		int maxRow = -1;
		for (int i = 0; i < models.size(); i++) {
			int gy = ((Model) models.elementAt(i)).getGy();
			maxRow = Math.max(maxRow, gy);
			minRow = Math.min(minRow, gy);
		}
		for (int i = 0; i < mapSpriteGy.length; i++) {
			maxRow = Math.max(maxRow, mapSpriteGy[i]);
		}
		for (int row = Math.min(minRow, fromRow); row <= maxRow; row++) {
			if (row >= fromRow && row <= toRow) {
				for (int i = 0; i < mapSprites.length; i++) {
					if (mapSprites[i] != null && mapSpriteGy[i] == row) {
						int x = mapSpriteGx[i] * GameMap.TILE_WIDTH + GameMap.TILE_WIDTH / 2 - WorldPanel.cameraX;
						int y = (row + 1) * GameMap.TILE_HEIGHT - WorldPanel.cameraY;
						mapSprites[i].paint(g, x, y);
					}
				}
			}
			for (int i = 0; i < models.size(); i++) {
				Model m = (Model) models.elementAt(i);
				if (m.getGy() == row) {
					m.draw(g);
				}
			}
		}
	}
}
