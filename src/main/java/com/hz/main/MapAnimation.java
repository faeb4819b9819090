package com.hz.main;

import com.hz.map.GameMap;
import com.hz.sprite.GameSprite;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * One-off effects played on the world map over the models (a level-up glow on a player, a skill
 * effect ...): a sprite played once at a map tile, then dropped. Added with addAnimation by the
 * reply handlers, played by the world stage (logic, paint).
 */
public class MapAnimation {

	/** Longest an effect stays, in frames, should its sprite never end. */
	private static final int MAX_FRAMES = 60;

	/** {GameSprite sprite, int[] {gx, gy, frames}}. */
	private static final Vector animations = new Vector();

	/** Plays sprite once with its anchor at the bottom centre of tile (gx, gy). */
	public static void addAnimation(GameSprite sprite, int gx, int gy) {
		if (sprite != null) {
			sprite.setCurAnimation(0, 1);
			synchronized (animations) {
				animations.addElement(new Object[] { sprite, new int[] { gx, gy, 0 } });
			}
		}
	}

	public static void logic() {
		synchronized (animations) {
			for (int i = animations.size() - 1; i >= 0; i--) {
				Object[] a = (Object[]) animations.elementAt(i);
				GameSprite sprite = (GameSprite) a[0];
				int[] info = (int[]) a[1];
				sprite.action();
				if (sprite.isAnimationEnd() || ++info[2] >= MAX_FRAMES) {
					animations.removeElementAt(i);
				}
			}
		}
	}

	public static void paint(Graphics g) {
		synchronized (animations) {
			for (int i = 0; i < animations.size(); i++) {
				Object[] a = (Object[]) animations.elementAt(i);
				int[] info = (int[]) a[1];
				int x = info[0] * GameMap.TILE_WIDTH + GameMap.TILE_WIDTH / 2 - WorldPanel.cameraX;
				int y = (info[1] + 1) * GameMap.TILE_HEIGHT - WorldPanel.cameraY;
				((GameSprite) a[0]).paint(g, x, y);
			}
		}
	}
}
