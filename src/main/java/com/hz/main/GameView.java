package com.hz.main;

import com.hz.common.Utilities;
import com.hz.image.ImageSet;
import com.hz.sprite.GameSprite;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shared drawing of the game screen: clearing, the loading notice, outlined texts, see-through
 * rectangles, the tap mark and the tapped-NPC mark, the world info sprite over the world, and the
 * common image sets (/common/N.png with N.fr, see ImageSet).
 */
public class GameView {

	/** Image set of the frames drawn around UIs on tall screens. */
	private static final int UI_BACKGROUND_SET_ID = 310;
	/** Image set of the big marks over NPCs (mission signs). */
	public static final int SIGN_SET_BIG_ID = 311;

	/** Room the UIs may take (the logical screen, set by GameCanvas). */
	public static int uiMaxWidth;
	public static int uiMaxHeight;
	/** False while a full-screen UI (frame type 1) hides the world. */
	public static boolean forcePaintWorld = true;
	/** Draws the loading notice over everything while set. */
	public static boolean isLoading = false;
	public static ImageSet uiBackgroundSet;
	public static ImageSet signSetBig;
	/** The image of NPCs shown without a figure of their own. */
	public static Image defaultNpcImg;

	private static final Hashtable imageSets = new Hashtable();

	/** Frames the tap mark stays. */
	private static final int POINTER_FRAMES = 6;
	private static int pointerX, pointerY, pointerType, pointerCount;
	private static int npcX, npcY, npcW, npcH, npcCount;

	private static GameSprite worldInfoSprite;
	private static boolean worldInfoLoop;

	/** Loads the common images (the init stage). */
	public static void initImage() {
		uiBackgroundSet = getImageSet(UI_BACKGROUND_SET_ID);
		signSetBig = getImageSet(SIGN_SET_BIG_ID);
		defaultNpcImg = Utilities.readPNGFile("/common/npc.png");
	}

	/** The image set /common/id (cached until clearAllImage); null when it cannot be read. */
	public static ImageSet getImageSet(int id) {
		Integer key = new Integer(id);
		ImageSet set = (ImageSet) imageSets.get(key);
		if (set == null) {
			set = ImageSet.createImageSet("/common/", id);
			if (set != null) {
				imageSets.put(key, set);
			}
		}
		return set;
	}

	/** Drops the cached image sets (when the UIs are all closed); the common ones stay. */
	public static void clearAllImage() {
		imageSets.clear();
		if (uiBackgroundSet != null) {
			imageSets.put(new Integer(UI_BACKGROUND_SET_ID), uiBackgroundSet);
		}
		if (signSetBig != null) {
			imageSets.put(new Integer(SIGN_SET_BIG_ID), signSetBig);
		}
	}

	public static void clearScreen(Graphics g) {
		g.setClip(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		g.setColor(0);
		g.fillRect(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
	}

	public static void drawLoading(Graphics g) {
		drawLoading(g, "加载中");
	}

	/** A dark box in the middle of the screen with text and dots that grow each few frames. */
	public static void drawLoading(Graphics g, String text) {
		if (text == null) {
			text = "";
		}
		int dots = (GameCanvas.gCounter / 4) % 4;
		StringBuffer sb = new StringBuffer(text);
		for (int i = 0; i < dots && !text.endsWith("..."); i++) {
			sb.append('.');
		}
		int w = Math.max(Utilities.FONT.stringWidth(text + "...") + 20, 100);
		int h = Utilities.FONT_HEIGHT + 16;
		int x = (GameCanvas.SCREEN_WIDTH - w) / 2;
		int y = (GameCanvas.SCREEN_HEIGHT - h) / 2;
		g.setClip(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		fillAlphaRect(g, 0xC0000000, x, y, w, h);
		g.setColor(0x808080);
		g.drawRect(x, y, w - 1, h - 1);
		drawBorderString(g, 0xFFFFFF, sb.toString(), x + 10, y + 8, Graphics.TOP | Graphics.LEFT);
	}

	/** Text in color with a black outline. */
	public static void drawBorderString(Graphics g, int color, String text, int x, int y, int anchor) {
		drawBorderString(g, 0, color, text, x, y, anchor);
	}

	/** Text in color with a one-pixel outline in borderColor, at x, y by the MIDP anchor. */
	public static void drawBorderString(Graphics g, int borderColor, int color, String text, int x, int y, int anchor) {
		if (text == null) {
			return;
		}
		if (anchor == 0) {
			anchor = Graphics.TOP | Graphics.LEFT;
		}
		g.setColor(borderColor);
		g.drawString(text, x - 1, y, anchor);
		g.drawString(text, x + 1, y, anchor);
		g.drawString(text, x, y - 1, anchor);
		g.drawString(text, x, y + 1, anchor);
		g.setColor(color);
		g.drawString(text, x, y, anchor);
	}

	/** Fills a rectangle with argb (its alpha byte sets how much shows through). */
	public static void fillAlphaRect(Graphics g, int argb, int x, int y, int w, int h) {
		if (w <= 0 || h <= 0) {
			return;
		}
		int oldAlpha = g.getAlpha();
		g.setAlpha(argb >>> 24);
		g.setColor(argb & 0xFFFFFF);
		g.fillRect(x, y, w, h);
		g.setAlpha(oldAlpha);
	}

	// ------------------------------------------------------------ tap marks

	/** Shows the tap mark at x, y for a few frames (type 1: a release). */
	public static void setPointer(int x, int y, int type) {
		pointerX = x;
		pointerY = y;
		pointerType = type;
		pointerCount = POINTER_FRAMES;
	}

	public static void clearPointer() {
		pointerCount = 0;
		npcCount = 0;
	}

	/** A ring that closes in on the tap point. */
	public static void drawPointer(Graphics g) {
		if (pointerCount <= 0) {
			return;
		}
		int r = 3 + pointerCount * 2;
		g.setColor(pointerType == 1 ? 0xFFFF00 : 0xFFFFFF);
		g.drawArc(pointerX - r, pointerY - r, r * 2, r * 2, 0, 360);
		pointerCount--;
	}

	/** Marks the tapped NPC's rectangle for a while. */
	public static void setPointerNPC(int x, int y, int w, int h) {
		npcX = x;
		npcY = y;
		npcW = w;
		npcH = h;
		npcCount = POINTER_FRAMES * 2;
	}

	public static void drawPointerNPC(Graphics g) {
		if (npcCount <= 0 || GameCanvas.gStage != GameCanvas.STAGE_WORLD) {
			return;
		}
		g.setColor((npcCount & 2) == 0 ? 0x00FF00 : 0xFFFFFF);
		g.drawRect(npcX, npcY, npcW, npcH);
		npcCount--;
	}

	// ------------------------------------------------------------ world info sprite

	/** Shows sprite id over the world, once through its animation (or for ever when isLoop). */
	public static void setWorldInfoSprite(int id, boolean isLoop) {
		worldInfoSprite = GameSprite.createSprite(id);
		worldInfoLoop = isLoop;
		if (worldInfoSprite != null) {
			worldInfoSprite.setCurAnimation(0, isLoop ? -1 : 1);
		}
	}

	/** Draws it in the upper middle of the screen until its animation ends. */
	public static void drawWorldInfoSprite(Graphics g) {
		GameSprite s = worldInfoSprite;
		if (s == null) {
			return;
		}
		s.paint(g, GameCanvas.SCREEN_HALF_WIDTH, GameCanvas.SCREEN_HEIGHT / 3);
		s.action();
		if (!worldInfoLoop && s.isAnimationEnd()) {
			worldInfoSprite = null;
		}
	}
}
