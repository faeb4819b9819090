package com.hz.string;

import com.hz.main.GameView;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The small font of page numbers and pixel labels: draws short strings in the system's small
 * font with a dark outline, and caches their widths until the UI closes (clear()).
 */
public class PixelFont {
	private static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private static final Hashtable widthCache = new Hashtable();

	public static Font getFont() {
		return FONT;
	}

	public static int getHeight() {
		return FONT.getHeight();
	}

	public static int stringWidth(String text) {
		if (text == null) {
			return 0;
		}
		Integer cached = (Integer) widthCache.get(text);
		if (cached == null) {
			cached = new Integer(FONT.stringWidth(text));
			widthCache.put(text, cached);
		}
		return cached.intValue();
	}

	/** Draws the text outlined in black at (x, y) with the MIDP anchor. */
	public static void drawString(Graphics g, String text, int x, int y, int color, int anchor) {
		if (text == null) {
			return;
		}
		Font old = g.getFont();
		g.setFont(FONT);
		GameView.drawBorderString(g, 0x000000, color, text, x, y, anchor);
		g.setFont(old);
	}

	/** Drops the cached widths (the last UI closed). */
	public static void clear() {
		widthCache.clear();
	}
}
