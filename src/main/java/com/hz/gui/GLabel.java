package com.hz.gui;

import com.hz.common.Utilities;
import com.hz.image.ImageSet;
import com.hz.main.GameView;
import com.hz.string.PowerString;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text widget: a button, a tab, a caption or a list row. It draws its (marked-up) text at its
 * anchor, wrapping it to its width; a label whose width or height is 0 in the layout file sizes
 * itself to its text. A label with a focus fragment table is a check box (its focus is the tick).
 */
public class GLabel extends GWidget {
	protected String text = "";
	protected int anchor = Graphics.HCENTER | Graphics.VCENTER;
	protected int labelColor = 0xFFFFFF;
	protected Font font;
	protected boolean autoW, autoH;
	/** Text drawn outlined (setTextImg), with the image number given. */
	protected int textImg = -1;
	protected byte iconValue = -1;
	protected int[] fragmentTable;
	protected int[] focusFragmentTable;
	private Vector lines;
	private int linesWidth = -1;
	/** A picture drawn behind the text (setBackground). */
	private ImageSet bgSet;
	private int bgFrame, bgTrans, bgAnchor;

	public GLabel() {
	}

	protected void copyTo(GWidget gw) {
		super.copyTo(gw);
		GLabel l = (GLabel) gw;
		l.text = text;
		l.anchor = anchor;
		l.labelColor = labelColor;
		l.font = font;
		l.autoW = autoW;
		l.autoH = autoH;
		l.textImg = textImg;
		l.iconValue = iconValue;
		l.fragmentTable = fragmentTable;
		l.focusFragmentTable = focusFragmentTable;
		l.bgSet = bgSet;
		l.bgFrame = bgFrame;
		l.bgTrans = bgTrans;
		l.bgAnchor = bgAnchor;
	}

	public GWidget getClone() {
		GLabel l = new GLabel();
		copyTo(l);
		return l;
	}

	/** An explicit width ends sizing to the text. */
	public void setW(int _w) {
		autoW = false;
		super.setW(_w);
	}

	/** Whether the label takes its width from its text (or, in a column, the column's width). */
	public boolean isAutoW() {
		return autoW;
	}

	public void setAutoSize(boolean _autoW, boolean _autoH) {
		autoW = _autoW;
		autoH = _autoH;
	}

	public String getText() {
		return text;
	}

	public void setText(String _text) {
		text = _text == null ? "" : _text;
		lines = null;
		textImg = -1;
	}

	/** Text, its colour (focusColor: the frame's colour while focused) and its anchor at once. */
	public void setData(String _text, int color, int _focusColor, int _anchor) {
		setText(_text);
		labelColor = color;
		focusColor = _focusColor;
		anchor = _anchor;
	}

	/** Places and sizes the label. */
	public void setBounds(int _x, int _y, int _w, int _h) {
		setPos(_x, _y);
		setW(_w);
		h = _h;
		autoH = false;
	}

	/** A frame of an image set drawn behind the text, at the anchor's point of the label. */
	public void setBackground(ImageSet set, int frame, int trans, int _anchor) {
		bgSet = set;
		bgFrame = frame;
		bgTrans = trans;
		bgAnchor = _anchor;
	}

	/** Marked-up text (colours, icons); the label wraps it to its width. */
	public void setPowerText(String _text) {
		setText(_text);
	}

	/** Text drawn outlined; img names the look (image number from the caller). */
	public void setTextImg(String _text, int img) {
		setText(_text);
		textImg = img;
	}

	public void setAnchor(int _anchor) {
		anchor = _anchor;
	}

	public int getAnchor() {
		return anchor;
	}

	public Font getFont() {
		return font;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(int color) {
		labelColor = color;
		lines = null;
	}

	public void setFont(Font _font) {
		font = _font;
		lines = null;
	}

	/** Draws this label in the small system font. */
	public void setAndroidSmallFont() {
		setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	}

	/** A status mark drawn before the text (mission state in choice menus). */
	public void setIconValue(byte value, int settingBit) {
		iconValue = value;
		setSetting(settingBit, value >= 0);
	}

	public int[] getFocusFragmentTable() {
		return focusFragmentTable;
	}

	public void setFocusFragmentTable(int[] table) {
		focusFragmentTable = table;
	}

	protected Font getDrawFont() {
		return font != null ? font : Utilities.FONT;
	}

	/** Room left of the text for the check box or the status mark. */
	protected int getTextLeft() {
		int fh = getDrawFont().getHeight();
		int left = 0;
		if (focusFragmentTable != null) {
			left += fh + 2;
		}
		if (isSetting(SETTING_ICON_VALUE) && iconValue >= 0) {
			left += fh;
		}
		return left;
	}

	protected Vector getLines(int width) {
		if (lines == null || linesWidth != width) {
			lines = PowerString.wrap(text, width, getDrawFont(), labelColor);
			linesWidth = width;
		}
		return lines;
	}

	public void layout() {
		Font f = getDrawFont();
		if (autoW && !(parent != null && parent.layoutData[0] == GContainer.LAYOUT_COLUMN && parent.w > 0)) {
			w = PowerString.stringWidth(text, f) + getTextLeft() + 8;
		}
		if (autoH) {
			h = getLines(w - getTextLeft() - 4).size() * f.getHeight() + 4;
		}
		super.layout();
	}

	protected void paintContent(Graphics g) {
		Font f = getDrawFont();
		int fh = f.getHeight();
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(absX, absY, w, h);
		if (bgSet != null) {
			int bx = (bgAnchor & Graphics.LEFT) != 0 ? absX : (bgAnchor & Graphics.RIGHT) != 0 ? absX + w : absX + w / 2;
			int by = (bgAnchor & Graphics.TOP) != 0 ? absY : (bgAnchor & Graphics.BOTTOM) != 0 ? absY + h : absY + h / 2;
			bgSet.drawFrame(g, bgFrame, bx, by, bgTrans, bgAnchor);
		}
		int left = absX + 2;
		if (focusFragmentTable != null) {
			int by = absY + (h - fh) / 2;
			g.setColor(0xFFFFFF);
			g.drawRect(left, by, fh - 1, fh - 1);
			if (focus) {
				g.setColor(0x00FF00);
				g.drawLine(left + 2, by + fh / 2, left + fh / 2 - 1, by + fh - 3);
				g.drawLine(left + fh / 2 - 1, by + fh - 3, left + fh - 3, by + 2);
			}
			left += fh + 2;
		}
		if (isSetting(SETTING_ICON_VALUE) && iconValue >= 0) {
			paintIconValue(g, left, absY + (h - fh) / 2, fh);
			left += fh;
		}
		int innerW = absX + w - 2 - left;
		if (textImg >= 0) {
			int tx = (anchor & Graphics.LEFT) != 0 ? left : (anchor & Graphics.RIGHT) != 0 ? left + innerW : left + innerW / 2;
			int ty = (anchor & Graphics.TOP) != 0 ? absY + 2 : (anchor & Graphics.BOTTOM) != 0 ? absY + h - 2 - fh : absY + (h - fh) / 2;
			int ta = ((anchor & Graphics.LEFT) != 0 ? Graphics.LEFT : (anchor & Graphics.RIGHT) != 0 ? Graphics.RIGHT : Graphics.HCENTER) | Graphics.TOP;
			GameView.drawBorderString(g, 0x000000, labelColor, text, tx, ty, ta);
		} else {
			Vector v = getLines(innerW);
			int total = v.size() * fh;
			int ty = (anchor & Graphics.TOP) != 0 ? absY + 2 : (anchor & Graphics.BOTTOM) != 0 ? absY + h - 2 - total : absY + (h - total) / 2;
			for (int i = 0; i < v.size(); i++) {
				Vector line = (Vector) v.elementAt(i);
				int lw = PowerString.lineWidth(line, f);
				int tx = (anchor & Graphics.LEFT) != 0 ? left : (anchor & Graphics.RIGHT) != 0 ? left + innerW - lw : left + (innerW - lw) / 2;
				PowerString.drawLine(g, line, tx, ty + i * fh, f);
			}
		}
		g.setClip(cx, cy, cw, ch);
	}

	/** Mission state mark: 0 can accept (!), 1 in progress (grey ?), 2 can hand in (?). */
	private void paintIconValue(Graphics g, int x, int y, int fh) {
		String mark = iconValue == 0 ? "!" : "?";
		g.setColor(iconValue == 1 ? 0x999999 : 0xFFFF00);
		g.drawString(mark, x + fh / 2, y, Graphics.TOP | Graphics.HCENTER);
	}
}
