/*
 * Draws a value bar: a dark box filled from the left in proportion to value over max, framed, with
 * the text value/max centred on it when the pixel font fits the bar's height.
 */
package com.hz.gui;

import com.hz.string.PixelFont;

import javax.microedition.lcdui.Graphics;

/** A value bar (life, experience, growth): filled in proportion to value of max, with "value/max" on it. */
public class GGameBar extends GWidget {
	private int max;
	private int value;
	private int barColor = 0xCC2020;

	public GGameBar() {
	}

	protected void copyTo(GWidget gw) {
		super.copyTo(gw);
		GGameBar b = (GGameBar) gw;
		b.max = max;
		b.value = value;
		b.barColor = barColor;
	}

	public GWidget getClone() {
		GGameBar b = new GGameBar();
		copyTo(b);
		return b;
	}

	public void setBarColor(int color) {
		barColor = color;
	}

	public void setValue(int _max, int _value) {
		max = _max;
		value = _value;
	}

	protected void paintContent(Graphics g) {
		g.setColor(0x202020);
		g.fillRect(absX, absY, w, h);
		if (max > 0) {
			int v = value < 0 ? 0 : value > max ? max : value;
			g.setColor(barColor);
			// Value is clamped to 0..max, and max > 0 avoids dividing by zero; the long cast keeps
			// width times value from overflowing. Example: w 102, value 30, max 120 fills
			// 100*30/120 = 25 px.
			g.fillRect(absX + 1, absY + 1, (int) ((long) (w - 2) * v / max), h - 2);
		}
		g.setColor(0x806040);
		g.drawRect(absX, absY, w - 1, h - 1);
		if (h >= PixelFont.getHeight()) {
			PixelFont.drawString(g, value + "/" + max, absX + w / 2, absY + (h - PixelFont.getHeight()) / 2, 0xFFFFFF, Graphics.TOP | Graphics.HCENTER);
		}
	}
}
