package com.hz.gui;

import javax.microedition.lcdui.Graphics;

/**
 * The vertical scroll bar of a container (event type 92): a track along the container's right edge
 * with a thumb sized and placed by the container's content height and scroll offset.
 */
public class GScrollBar extends GWidget {
	public static final int WIDTH = 8;
	/** Look of the bar: 0 a wide track, any image set id (104 in the files) the slim one. */
	private int imageSetID;

	public GScrollBar() {
		eventType = GContainer.EVENT_SCROLL_BAR;
		enableFocus = 0;
	}

	public GWidget getClone() {
		GScrollBar bar = new GScrollBar();
		copyTo(bar);
		bar.imageSetID = imageSetID;
		return bar;
	}

	public void setImageSet(int id) {
		imageSetID = id;
	}

	public void layout() {
		if (parent != null) {
			w = WIDTH;
			h = parent.h;
			x = parent.w - WIDTH;
			y = 0;
		}
	}

	/** How far the parent's content can scroll. */
	public int getTotalDis() {
		return parent != null ? parent.getTotalDis() : 0;
	}

	/** How far the parent's content is scrolled. */
	public int getScrollPos() {
		return parent != null ? -parent.offsetY : 0;
	}

	/** Scrolls the parent's content to pos pixels from its top. */
	public void setScrollPos(int pos) {
		if (parent != null) {
			parent.setChildrenOffset(parent.offsetX, -pos);
		}
	}

	private int getThumbH() {
		int total = getTotalDis();
		if (parent == null || total <= 0) {
			return h;
		}
		int th = h * parent.h / (parent.h + total);
		return th < 12 ? 12 : th;
	}

	private int getThumbY() {
		int total = getTotalDis();
		if (total <= 0) {
			return absY;
		}
		return absY + (h - getThumbH()) * getScrollPos() / total;
	}

	/** True when (px, py) is above the thumb's middle. */
	public boolean isRectInTop(int px, int py) {
		return py < getThumbY() + getThumbH() / 2;
	}

	protected void paintContent(Graphics g) {
		int inset = imageSetID > 0 ? 2 : 0;
		g.setColor(0x303030);
		g.fillRect(absX + 2 + inset, absY, w - 4 - inset * 2, h);
		g.setColor(0xC0A060);
		g.fillRect(absX + 1 + inset, getThumbY(), w - 2 - inset * 2, getThumbH());
	}
}
