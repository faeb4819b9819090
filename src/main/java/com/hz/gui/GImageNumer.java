/*
 * Draws a string of digits in the pixel font, in a settable colour, centred across the widget's
 * width and height.
 */
package com.hz.gui;

import com.hz.string.PixelFont;

import javax.microedition.lcdui.Graphics;

/** A number drawn as an image of digits (levels, power values), centred in the widget. */
public class GImageNumer extends GWidget {
	private String numer = "";
	private int color = 0xFFCC00;

	public GImageNumer() {
	}

	protected void copyTo(GWidget gw) {
		super.copyTo(gw);
		((GImageNumer) gw).numer = numer;
		((GImageNumer) gw).color = color;
	}

	public GWidget getClone() {
		GImageNumer n = new GImageNumer();
		copyTo(n);
		return n;
	}

	public void setColor(int _color) {
		color = _color;
	}

	public void setNumerString(String s) {
		// Null becomes an empty string, so paintContent never passes null to the font.
		numer = s == null ? "" : s;
	}

	protected void paintContent(Graphics g) {
		PixelFont.drawString(g, numer, absX + w / 2, absY + (h - PixelFont.getHeight()) / 2, color, Graphics.TOP | Graphics.HCENTER);
	}
}
