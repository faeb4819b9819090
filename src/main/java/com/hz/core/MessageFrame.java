package com.hz.core;

import com.hz.common.Utilities;
import com.hz.gui.GContainer;
import com.hz.gui.GWidget;
import com.hz.main.GameCanvas;
import com.hz.main.GameView;
import com.hz.string.PowerString;
import com.hz.ui.UIHandler;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A floating text box: item descriptions next to the focused cell of a UI (a top draw of the UI's
 * frame), the guide's hint pointing at a place, and a speech bubble. It is placed beside its target,
 * kept on the screen, and shown for a number of frames (setDrawCount; -1 for as long as it lives).
 */
public class MessageFrame {
	/** Width meaning "as wide as the screen allows". */
	public static final int WIDTH_MAX = -1;
	/** Attribute indexes (getAttribute). */
	public static final int ATTR_X = 0, ATTR_Y = 1, ATTR_W = 2, ATTR_H = 3, ATTR_STYLE = 4, ATTR_TEXT_WIDTH = 8;
	/** Guide hint directions: the box lies left of, right of, below or above the point. */
	public static final int DIR_LEFT = 1, DIR_RIGHT = 2, DIR_DOWN = 3, DIR_UP = 4;
	private static final int PADDING = 6;

	private final int[] attribute = new int[10];
	private boolean hasPointer;
	private Vector lines;
	private int drawCount;
	private int pointX, pointY, dir;

	/** A guide hint box (style 1). */
	public MessageFrame(int style) {
		this(WIDTH_MAX, style, true);
	}

	/** A box at most width wide (WIDTH_MAX: the screen less a margin), with a pointer when hasPointer. */
	public MessageFrame(int width, int style, boolean _hasPointer) {
		int max = GameCanvas.SCREEN_WIDTH - 16;
		attribute[ATTR_W] = width == WIDTH_MAX || width > max ? max : width;
		attribute[ATTR_STYLE] = style;
		attribute[ATTR_TEXT_WIDTH] = attribute[ATTR_W] - PADDING * 2;
		hasPointer = _hasPointer;
	}

	/** A speech bubble with its text (lineStyle: the bubble's look). */
	public MessageFrame(String msg, int width, int style, int lineStyle, boolean _hasPointer) {
		this(width, style, _hasPointer);
		attribute[5] = lineStyle;
		setText(msg);
	}

	public int getAttribute(int index) {
		return index >= 0 && index < attribute.length ? attribute[index] : 0;
	}

	/** Frames a text stays up: about four seconds plus time to read it. */
	public static int getTimeByStr(String str) {
		return str == null ? 0 : 60 + str.length() * 2;
	}

	/** Hides the description box of the UI (its frame's first top draw). */
	public static void clearUIMsgFrame(UIHandler ui) {
		if (ui != null) {
			GContainer frame = ui.getFrameContainer();
			if (frame != null) {
				Object o = frame.getJavaTopDraw(0);
				if (o instanceof MessageFrame) {
					((MessageFrame) o).setDrawCount(0);
				}
			}
		}
	}

	public void setDrawCount(int count) {
		drawCount = count;
	}

	private Font getFont() {
		return Utilities.FONT;
	}

	private void setText(String msg) {
		Font f = getFont();
		int tw = PowerString.stringWidth(msg, f);
		int maxText = attribute[ATTR_TEXT_WIDTH];
		lines = PowerString.wrap(msg, tw < maxText ? tw : maxText, f, 0xFFFFFF);
		int lw = tw < maxText ? tw : maxText;
		attribute[ATTR_W] = lw + PADDING * 2;
		attribute[ATTR_H] = lines.size() * f.getHeight() + PADDING * 2;
	}

	private void place(int x, int y) {
		int fw = attribute[ATTR_W];
		int fh = attribute[ATTR_H];
		if (x + fw > GameCanvas.SCREEN_WIDTH - 2) {
			x = GameCanvas.SCREEN_WIDTH - 2 - fw;
		}
		if (x < 2) {
			x = 2;
		}
		if (y + fh > GameCanvas.SCREEN_HEIGHT - 2) {
			y = GameCanvas.SCREEN_HEIGHT - 2 - fh;
		}
		if (y < 2) {
			y = 2;
		}
		attribute[ATTR_X] = x;
		attribute[ATTR_Y] = y;
	}

	/**
	 * Shows msg beside the widget: below it when isDown, else above, centred on it. A null text hides
	 * the box. style: the box's look.
	 */
	public void doUpdate(String msg, GWidget target, boolean isDown, int style) {
		if (msg == null || target == null) {
			drawCount = 0;
			return;
		}
		attribute[ATTR_STYLE] = style;
		setText(msg);
		int x = target.getAbsX() + target.getW() / 2 - attribute[ATTR_W] / 2;
		int y = isDown ? target.getAbsY() + target.getH() + 4 : target.getAbsY() - attribute[ATTR_H] - 4;
		pointX = target.getAbsX() + target.getW() / 2;
		pointY = isDown ? target.getAbsY() + target.getH() : target.getAbsY();
		dir = isDown ? DIR_DOWN : DIR_UP;
		place(x, y);
	}

	/** Shows the guide's hint pointing at (x, y), the box lying in direction _dir of it; stays up. */
	public void doUpdateGuide(String msg, int x, int y, int _dir) {
		setText(msg == null ? "" : msg);
		pointX = x;
		pointY = y;
		dir = _dir;
		int fw = attribute[ATTR_W];
		int fh = attribute[ATTR_H];
		switch (_dir) {
		case DIR_LEFT:
			place(x - fw - 10, y - fh / 2);
			break;
		case DIR_RIGHT:
			place(x + 10, y - fh / 2);
			break;
		case DIR_UP:
			place(x - fw / 2, y - fh - 10);
			break;
		default:
			place(x - fw / 2, y + 10);
			break;
		}
		drawCount = -1;
	}

	/** Draws the box on the game's frame graphics and counts its frames down. */
	public void draw() {
		Graphics g = GameCanvas.g;
		if (g == null || drawCount == 0 || lines == null) {
			return;
		}
		if (drawCount > 0) {
			drawCount--;
		}
		int x = attribute[ATTR_X], y = attribute[ATTR_Y], fw = attribute[ATTR_W], fh = attribute[ATTR_H];
		GameView.fillAlphaRect(g, 0xD0101020, x, y, fw, fh);
		g.setColor(attribute[ATTR_STYLE] == 1 ? 0xFFCC00 : 0xA08050);
		g.drawRect(x, y, fw - 1, fh - 1);
		if (hasPointer) {
			paintPointer(g, x, y, fw, fh);
		}
		Font f = getFont();
		for (int i = 0; i < lines.size(); i++) {
			PowerString.drawLine(g, (Vector) lines.elementAt(i), x + PADDING, y + PADDING + i * f.getHeight(), f);
		}
	}

	private void paintPointer(Graphics g, int x, int y, int fw, int fh) {
		int px = pointX < x + 6 ? x + 6 : pointX > x + fw - 6 ? x + fw - 6 : pointX;
		int py = pointY < y + 6 ? y + 6 : pointY > y + fh - 6 ? y + fh - 6 : pointY;
		switch (dir) {
		case DIR_DOWN:
			if (pointY < y) {
				g.fillTriangle(px - 5, y, px + 5, y, px, pointY);
			}
			break;
		case DIR_UP:
			if (pointY > y + fh) {
				g.fillTriangle(px - 5, y + fh, px + 5, y + fh, px, pointY);
			}
			break;
		case DIR_LEFT:
			if (pointX > x + fw) {
				g.fillTriangle(x + fw, py - 5, x + fw, py + 5, pointX, py);
			}
			break;
		case DIR_RIGHT:
			if (pointX < x) {
				g.fillTriangle(x, py - 5, x, py + 5, pointX, py);
			}
			break;
		}
	}
}
