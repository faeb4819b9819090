package com.hz.gui;

import com.hz.ui.UIHandler;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A list or menu: a container whose children take focus in turn. Keys move the focus (up/down in a
 * column, left/right in a row, all four in a grid or with XY moves), the view scrolls to keep the
 * focused child in sight, and choice menus and tab rows are built here from a template label.
 */
public class GWindow extends GContainer {
	public int focusIndex = -1;
	public GWidget focusWidget;
	/** A window marked by setKeyValue takes the direction keys before any other. */
	boolean keyValue;
	private boolean xyMove;
	private boolean lrMove;
	private int[] hotKeyTable;
	/** Tab row contents (setLRContent): all texts, their events, the first one shown. */
	private String[] lrTexts;
	private int[] lrEvents;
	private int lrStart;
	private boolean lrArrows;

	public GWindow() {
		scrollable = true;
		catchKey = true;
	}

	protected void copyTo(GWidget gw) {
		super.copyTo(gw);
		GWindow win = (GWindow) gw;
		win.keyValue = keyValue;
		win.xyMove = xyMove;
		win.lrMove = lrMove;
	}

	public GWidget getClone() {
		GWindow win = new GWindow();
		copyTo(win);
		return win;
	}

	public void layout() {
		super.layout();
		if (keyDirs == 0) {
			keyDirs = getDefaultKeyDirs();
		}
		if (focusIndex >= getChildNum()) {
			setFirstFocus();
		}
	}

	private int getDefaultKeyDirs() {
		if (xyMove || layoutData[0] == LAYOUT_GRID || layoutData[0] == LAYOUT_FREE) {
			return KEY_UP | KEY_DOWN | KEY_LEFT | KEY_RIGHT;
		}
		if (layoutData[0] == LAYOUT_ROW || lrMove) {
			return KEY_LEFT | KEY_RIGHT;
		}
		return KEY_UP | KEY_DOWN;
	}

	public void setCatchKey(boolean flag) {
		catchKey = flag;
	}

	/** Gives this window the direction keys before any other in the UI. */
	public void setKeyValue(boolean flag) {
		keyValue = flag;
		if (flag) {
			catchKey = true;
		}
	}

	/** Lets the focus move in both directions (a grid of icons). */
	public void setXYMove(boolean flag) {
		xyMove = flag;
		keyDirs = getDefaultKeyDirs();
	}

	/** Makes this a tab row: left and right move the focus. */
	public void setLRMove() {
		lrMove = true;
		keyDirs = KEY_LEFT | KEY_RIGHT;
	}

	/* ------------------------------------------------------------ focus */

	public void setFocus(int index) {
		GWidget gw = getJavaChild(index);
		if (gw == null) {
			return;
		}
		if (focusWidget != null && focusWidget != gw) {
			focusWidget.setFocus(false);
		}
		focusIndex = index;
		focusWidget = gw;
		gw.setFocus(true);
		scrollToShow(gw);
	}

	public void setFocus(byte index) {
		setFocus((int) index);
	}

	public void setFocus(GWidget gw) {
		int index = indexOf(gw);
		if (index >= 0) {
			setFocus(index);
		}
	}

	/** Focuses the first child that can take focus (none when there is none). */
	public void setFirstFocus() {
		if (focusWidget != null) {
			focusWidget.setFocus(false);
		}
		focusWidget = null;
		focusIndex = -1;
		for (int i = 0; i < getChildNum(); i++) {
			if (getJavaChild(i).isEnableFocus()) {
				setFocus(i);
				break;
			}
		}
		offsetY = 0;
		setAbs();
	}

	/** Focuses the old index again, or the last child when the list got shorter. */
	public void setPrevFocus(int oldIndex) {
		int n = getChildNum();
		if (n == 0) {
			focusWidget = null;
			focusIndex = -1;
			return;
		}
		setFocus(oldIndex < 0 ? 0 : oldIndex >= n ? n - 1 : oldIndex);
	}

	/** Scrolls so the widget shows (scroll bar position after a rebuild). */
	public void setScrollBar(GWidget gw) {
		if (gw != null) {
			scrollToShow(gw);
		}
	}

	private void moveFocus(int step) {
		int n = getChildNum();
		if (n == 0) {
			return;
		}
		int i = focusIndex;
		for (int k = 0; k < n; k++) {
			i += step;
			if (i < 0 || i >= n) {
				return;
			}
			if (getJavaChild(i).isEnableFocus()) {
				setFocus(i);
				return;
			}
		}
	}

	/** The child nearest to the focused one in a direction (dx, dy of -1, 0, 1), for grids. */
	private void moveFocusXY(int dx, int dy) {
		if (focusWidget == null) {
			setFirstFocus();
			return;
		}
		int fx = focusWidget.x + focusWidget.w / 2;
		int fy = focusWidget.y + focusWidget.h / 2;
		int best = -1;
		int bestDist = Integer.MAX_VALUE;
		for (int i = 0; i < getChildNum(); i++) {
			GWidget c = getJavaChild(i);
			if (c == focusWidget || !c.isEnableFocus()) {
				continue;
			}
			int cx = c.x + c.w / 2 - fx;
			int cy = c.y + c.h / 2 - fy;
			boolean ahead = dx != 0 ? cx * dx > 0 : cy * dy > 0;
			if (!ahead) {
				continue;
			}
			int dist = dx != 0 ? Math.abs(cx) + Math.abs(cy) * 2 : Math.abs(cy) + Math.abs(cx) * 2;
			if (dist < bestDist) {
				bestDist = dist;
				best = i;
			}
		}
		if (best >= 0) {
			setFocus(best);
		}
	}

	private boolean isTwoWay() {
		return xyMove || layoutData[0] == LAYOUT_GRID || layoutData[0] == LAYOUT_FREE;
	}

	public void keyPressUp() {
		if (isTwoWay()) {
			moveFocusXY(0, -1);
		} else {
			moveFocus(-1);
		}
	}

	public void keyPressDown() {
		if (isTwoWay()) {
			moveFocusXY(0, 1);
		} else {
			moveFocus(1);
		}
	}

	public void keyPressLeft() {
		if (lrMove && lrTexts != null && focusIndex <= 0 && lrStart > 0) {
			lrStart--;
			fillLRContent();
			setFocus(0);
		} else if (isTwoWay()) {
			moveFocusXY(-1, 0);
		} else {
			moveFocus(-1);
		}
	}

	public void keyPressRight() {
		if (lrMove && lrTexts != null && focusIndex >= getChildNum() - 1 && lrStart + getChildNum() < lrTexts.length) {
			lrStart++;
			fillLRContent();
			setFocus(getChildNum() - 1);
		} else if (isTwoWay()) {
			moveFocusXY(1, 0);
		} else {
			moveFocus(1);
		}
	}

	/** Focuses the menu entry whose hot key is keyCode (keys 1, 3, 7, 9, 0, * and # of a hot menu). */
	public void hotKeyPress(int keyCode) {
		if (hotKeyTable != null) {
			for (int i = 0; i < hotKeyTable.length; i++) {
				if (hotKeyTable[i] == keyCode) {
					setFocus(i);
					return;
				}
			}
		}
		int index = -1;
		switch (keyCode) {
		case Canvas.KEY_NUM1:
			index = 0;
			break;
		case Canvas.KEY_NUM3:
			index = 1;
			break;
		case Canvas.KEY_NUM7:
			index = 2;
			break;
		case Canvas.KEY_NUM9:
			index = 3;
			break;
		case Canvas.KEY_STAR:
			index = 4;
			break;
		case Canvas.KEY_NUM0:
			index = 5;
			break;
		case Canvas.KEY_POUND:
			index = 6;
			break;
		}
		if (index >= 0 && index < getChildNum()) {
			setFocus(index);
		}
	}

	/* ------------------------------------------------------------ contents */

	/** Removes all entries and the focus, back at the top. */
	public void clear() {
		removeAllChildren();
		focusWidget = null;
		focusIndex = -1;
		hotKeyTable = null;
	}

	/** Takes the rows away before they are rebuilt (the caller keeps focus index and scroll). */
	public void takeAway() {
		clear();
	}

	/** Replaces every row by a clone of the template, keeping the number of rows. */
	public void updateJavaChild(GWidget template) {
		if (template == null) {
			return;
		}
		int n = getChildNum();
		clear();
		for (int i = 0; i < n; i++) {
			GWidget row = template.getClone();
			row.setShow(true);
			add(row);
		}
		layout();
		setAbs();
	}

	public void addChoiceMenu(GLabel lib, String[] menu, int width) {
		addChoiceMenu(lib, menu, null, null, width);
	}

	/**
	 * Adds one clone of lib per menu text, with the event of events[i] when events are given and
	 * the hot key of hotKeys[i]; a width above 0 sets the window's and the entries' width. The
	 * first entry takes focus.
	 */
	public void addChoiceMenu(GLabel lib, String[] menu, int[] events, int[] hotKeys, int width) {
		if (lib == null || menu == null) {
			return;
		}
		if (width > 0) {
			w = width;
		}
		int pad = layoutData.length > 3 ? layoutData[3] : 0;
		for (int i = 0; i < menu.length; i++) {
			GLabel label = (GLabel) lib.getClone();
			label.setShow(true);
			label.setText(menu[i]);
			if (events != null && i < events.length) {
				label.setEventType(events[i]);
			}
			if (width > 0) {
				label.setW(width - pad * 2);
			}
			add(label);
		}
		hotKeyTable = hotKeys;
		layout();
		setFirstFocus();
	}

	/** Fills a tab row from texts (the window's labels show them in turn). */
	public void setLRContent(String[] texts, int flags) {
		setLRContent(texts, null, -1, flags);
	}

	/**
	 * Fills a tab row: its labels show texts from lrStart on, each carrying its value of events (an
	 * Integer object) when given; the tab of value focusEvent takes focus.
	 */
	public void setLRContent(String[] texts, Vector events, int focusEvent, int flags) {
		if (texts == null) {
			return;
		}
		lrTexts = texts;
		lrEvents = null;
		if (events != null) {
			lrEvents = new int[events.size()];
			for (int i = 0; i < lrEvents.length; i++) {
				lrEvents[i] = ((Integer) events.elementAt(i)).intValue();
			}
		}
		int visible = getChildNum();
		if (visible > texts.length) {
			for (int i = visible - 1; i >= texts.length; i--) {
				remove(getJavaChild(i), false);
			}
			visible = texts.length;
		}
		if (lrStart + visible > texts.length) {
			lrStart = texts.length - visible;
		}
		if (focusEvent >= 0 && lrEvents != null) {
			for (int i = 0; i < lrEvents.length; i++) {
				if (lrEvents[i] == focusEvent) {
					if (i < lrStart) {
						lrStart = i;
					} else if (i >= lrStart + visible) {
						lrStart = i - visible + 1;
					}
					fillLRContent();
					setFocus(i - lrStart);
					return;
				}
			}
		}
		fillLRContent();
	}

	private void fillLRContent() {
		for (int i = 0; i < getChildNum(); i++) {
			GWidget gw = getJavaChild(i);
			int k = lrStart + i;
			if (gw instanceof GLabel && k < lrTexts.length) {
				((GLabel) gw).setText(lrTexts[k]);
				if (lrEvents != null && k < lrEvents.length) {
					gw.setObj(new Integer(lrEvents[k]));
				}
			}
		}
	}

	/** Shows arrows at the row's ends while more tabs lie beyond them (ui: the tabs' UI). */
	public void setLRShowArrow(UIHandler ui) {
		lrArrows = lrTexts != null && ui != null;
	}

	protected void paintContent(Graphics g) {
		if (lrArrows && lrTexts != null) {
			g.setColor(0xFFCC00);
			int cy = absY + h / 2;
			if (lrStart > 0) {
				g.fillTriangle(absX, cy, absX + 5, cy - 5, absX + 5, cy + 5);
			}
			if (lrStart + getChildNum() < lrTexts.length) {
				int rx = absX + w - 1;
				g.fillTriangle(rx, cy, rx - 5, cy - 5, rx - 5, cy + 5);
			}
		}
	}
}
