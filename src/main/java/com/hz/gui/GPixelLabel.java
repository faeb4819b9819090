package com.hz.gui;

import com.hz.string.PixelFont;

import javax.microedition.lcdui.Graphics;

/**
 * A label drawn in the small outlined pixel font: page numbers ("1/3") and counters. Its fragment
 * table picks the frame drawn behind the text (any table draws a dark plate).
 */
public class GPixelLabel extends GLabel {
	public GPixelLabel() {
	}

	public GWidget getClone() {
		GPixelLabel l = new GPixelLabel();
		copyTo(l);
		return l;
	}

	public void setFragmentTable(int[] table) {
		fragmentTable = table;
	}

	public void layout() {
		if (autoW) {
			w = PixelFont.stringWidth(text) + 6;
		}
		if (autoH) {
			h = PixelFont.getHeight() + 2;
		}
		if (h < minH) {
			h = minH;
		}
	}

	protected void paintContent(Graphics g) {
		if (fragmentTable != null) {
			g.setColor(0x202020);
			g.fillRect(absX, absY, w, h);
		}
		int tx = (anchor & Graphics.LEFT) != 0 ? absX + 2 : (anchor & Graphics.RIGHT) != 0 ? absX + w - 2 : absX + w / 2;
		int ta = ((anchor & Graphics.LEFT) != 0 ? Graphics.LEFT : (anchor & Graphics.RIGHT) != 0 ? Graphics.RIGHT : Graphics.HCENTER) | Graphics.TOP;
		PixelFont.drawString(g, text, tx, absY + (h - PixelFont.getHeight()) / 2, labelColor, ta);
	}
}
