package com.hz.gui;

import com.hz.common.Utilities;
import com.hz.string.PowerString;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A block of marked-up text wrapped to the area's width. The area grows with its text up to its
 * height limit; past that it scrolls (drag, keys, scroll bar child 92) and pages (curPage of
 * totalPage, one page being the area's height). An auto-scrolling area rolls its text by itself.
 */
public class GTextArea extends GContainer {
	public boolean needScrollBar;
	public int curPage;
	public int totalPage = 1;
	protected String text = "";
	protected int anchor = Graphics.TOP | Graphics.LEFT;
	protected int textColor = 0xFFFFFF;
	private boolean autoScroll;
	private int autoScrollWait;
	private Vector lines = new Vector();
	private int linesWidth = -1;

	public GTextArea() {
		scrollable = true;
		catchKey = true;
		keyDirs = KEY_UP | KEY_DOWN;
	}

	protected void copyTo(GWidget gw) {
		super.copyTo(gw);
		GTextArea t = (GTextArea) gw;
		t.text = text;
		t.anchor = anchor;
		t.textColor = textColor;
		t.autoScroll = autoScroll;
	}

	public GWidget getClone() {
		GTextArea t = new GTextArea();
		copyTo(t);
		return t;
	}

	public void setTextColor(int color) {
		textColor = color;
		linesWidth = -1;
	}

	public void setAnchor(int _anchor) {
		anchor = _anchor;
	}

	public String getText() {
		return text;
	}

	/** Sets the text, back at its top, and works out its lines and pages at the current size. */
	public void setText(String _text) {
		text = _text == null ? "" : _text;
		linesWidth = -1;
		offsetY = 0;
		curPage = 0;
		updatePageGWidgetY();
	}

	/** Sets the text and scrolls to its end, so the newest line (the alert) shows. */
	public void setAlertText(String _text) {
		setText(_text);
		offsetY = -getTotalDis();
		curPage = totalPage - 1;
		setAbs();
	}

	public void setAutoScroll(boolean flag) {
		autoScroll = flag;
		autoScrollWait = 20;
	}

	private Font getFont() {
		return Utilities.FONT;
	}

	private int getTextWidth() {
		return w - 8 - (scrollable ? GScrollBar.WIDTH : 0);
	}

	private Vector getLines() {
		int tw = getTextWidth();
		if (linesWidth != tw) {
			lines = PowerString.wrap(text, tw, getFont(), textColor);
			linesWidth = tw;
		}
		return lines;
	}

	/** Height of the text from line startLine to the end. */
	public int countTotalLineHeight(int startLine) {
		int n = getLines().size() - startLine;
		return n > 0 ? n * getFont().getHeight() : 0;
	}

	/** Recomputes the text's height, the area's height, whether it scrolls, and its pages. */
	public void updatePageGWidgetY() {
		int textH = countTotalLineHeight(0) + 8;
		contentH = textH;
		int newH = textH;
		if (newH < minH) {
			newH = minH;
		}
		if (maxH >= 0 && newH > maxH) {
			newH = maxH;
		}
		h = newH;
		needScrollBar = textH > h;
		if (needScrollBar && scrollable && scrollBar == null) {
			add(new GScrollBar());
		}
		if (scrollBar != null) {
			scrollBar.layout();
		}
		totalPage = h > 0 && textH > h ? (textH - 8 + pageStep() - 1) / pageStep() : 1;
		if (curPage >= totalPage) {
			curPage = totalPage - 1;
		}
		clampOffset();
		setAbs();
	}

	/** One page: the area's height in whole lines. */
	private int pageStep() {
		int fh = getFont().getHeight();
		int step = (h - 8) / fh * fh;
		return step > 0 ? step : fh;
	}

	public void layout() {
		updatePageGWidgetY();
	}

	public void moveDownPage() {
		if (curPage + 1 < totalPage) {
			curPage++;
			setChildrenOffset(0, -curPage * pageStep());
		}
	}

	public void moveUpPage() {
		if (curPage > 0) {
			curPage--;
			setChildrenOffset(0, -curPage * pageStep());
		}
	}

	public void pointerDrag(int dx, int dy) {
		super.pointerDrag(dx, dy);
		curPage = -offsetY / pageStep();
	}

	public void cycle() {
		if (autoScroll && getTotalDis() > 0) {
			if (autoScrollWait > 0) {
				autoScrollWait--;
			} else if (offsetY <= -getTotalDis()) {
				offsetY = 0;
				autoScrollWait = 20;
			} else {
				offsetY--;
			}
		}
	}

	protected void paintContent(Graphics g) {
		Font f = getFont();
		int fh = f.getHeight();
		Vector v = getLines();
		int tw = getTextWidth();
		int top = absY + 4 + offsetY;
		if ((anchor & Graphics.VCENTER) != 0 && contentH < h) {
			top += (h - contentH) / 2;
		}
		int clipTop = g.getClipY(), clipBottom = clipTop + g.getClipHeight();
		for (int i = 0; i < v.size(); i++) {
			int ly = top + i * fh;
			if (ly + fh < clipTop || ly > clipBottom) {
				continue;
			}
			Vector line = (Vector) v.elementAt(i);
			int lw = PowerString.lineWidth(line, f);
			int lx = (anchor & Graphics.HCENTER) != 0 ? absX + 4 + (tw - lw) / 2 : (anchor & Graphics.RIGHT) != 0 ? absX + 4 + tw - lw : absX + 4;
			PowerString.drawLine(g, line, lx, ly, f);
		}
	}
}
