package com.belteria.common;

import javax.microedition.lcdui.Graphics;

/**
 * Drawing beyond MIDP for the game's paint code.
 */
public class Draw {
	/** Alpha 0 (transparent) to 255 (opaque) for what g draws next, images included. */
	public static void setAlpha(Graphics g, int alpha) {
		g.setAlpha(alpha);
	}
}
