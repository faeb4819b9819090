package com.hz.gui;

import com.hz.core.MessageFrame;
import com.hz.main.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A widget holding children. It places them (free, in a row, in a column or wrapping in a grid,
 * see layoutData), sizes itself to them within its height range, scrolls them when they do not
 * fit (children offset, optional scroll bar child of event 92), clips their painting, and finds
 * the widget under a tap, a drag or a long press. Top draws (message frames) paint over it.
 */
public class GContainer extends GWidget {
	public static final int LAYOUT_FREE = 0;
	public static final int LAYOUT_ROW = 1;
	public static final int LAYOUT_COLUMN = 2;
	public static final int LAYOUT_GRID = 3;
	/** Key direction bits as UIHandler.handleKey asks them. */
	public static final int KEY_UP = 256, KEY_DOWN = 512, KEY_LEFT = 1024, KEY_RIGHT = 2048;
	/** Event type of the scroll bar child. */
	public static final int EVENT_SCROLL_BAR = 92;
	/** Pixels one moveUp/moveDown scrolls. */
	static final int SCROLL_STEP = 24;

	public Vector children = new Vector();
	/** {layout mode, horizontal gap, vertical gap, padding}. */
	public int[] layoutData = { LAYOUT_FREE, 0, 0, 0 };
	/** 0 dims the screen under it, 1 clears the screen, 3 hides the UIs under it, others plain. */
	protected int systemType = 2;
	protected int offsetX, offsetY;
	protected int contentW, contentH;
	protected GScrollBar scrollBar;
	private int scrollBarImageSet;
	/** Whether a scroll bar child is made when the content is taller than the container. */
	protected boolean scrollable;
	protected boolean catchKey;
	protected boolean catchHotKey;
	protected int keyDirs;
	private Vector topDraws;

	public GContainer() {
	}

	protected void copyTo(GWidget gw) {
		super.copyTo(gw);
		GContainer c = (GContainer) gw;
		c.layoutData = new int[layoutData.length];
		System.arraycopy(layoutData, 0, c.layoutData, 0, layoutData.length);
		c.systemType = systemType;
		c.scrollable = scrollable;
		c.catchKey = catchKey;
		c.catchHotKey = catchHotKey;
		c.keyDirs = keyDirs;
		c.scrollBarImageSet = scrollBarImageSet;
		for (int i = 0; i < children.size(); i++) {
			GWidget child = (GWidget) children.elementAt(i);
			if (!(child instanceof GScrollBar)) {
				c.add(child.getClone());
			}
		}
	}

	public GWidget getClone() {
		GContainer c = new GContainer();
		copyTo(c);
		return c;
	}

	public int getSystemType() {
		return systemType;
	}

	public void setSystemType(int type) {
		systemType = type;
	}

	public void setLayout(int mode, int gapX, int gapY, int padding) {
		layoutData = new int[] { mode, gapX, gapY, padding };
	}

	public void setScrollable(boolean flag) {
		scrollable = flag;
	}

	public void setCatchKey(boolean flag) {
		catchKey = flag;
	}

	public void setCatchHotKey(boolean flag) {
		catchHotKey = flag;
	}

	public void setKeyDirs(int dirs) {
		keyDirs = dirs;
	}

	/* ------------------------------------------------------------ children */

	public void add(GWidget gw) {
		insert(gw, children.size());
	}

	public void insert(GWidget gw, int index) {
		if (gw == null) {
			return;
		}
		if (gw.parent != null && gw.parent != this) {
			gw.parent.remove(gw, false);
		}
		children.removeElement(gw);
		if (index < 0) {
			index = 0;
		}
		if (index > children.size()) {
			index = children.size();
		}
		children.insertElementAt(gw, index);
		gw.parent = this;
		if (gw instanceof GScrollBar) {
			scrollBar = (GScrollBar) gw;
			scrollBar.setImageSet(scrollBarImageSet);
		}
	}

	/**
	 * Takes gw out of this container, or out of the container below that holds it when deep is
	 * true.
	 */
	public void remove(GWidget gw, boolean deep) {
		if (gw == null) {
			return;
		}
		if (children.removeElement(gw)) {
			gw.parent = null;
			if (gw == scrollBar) {
				scrollBar = null;
				scrollable = false;
			}
			return;
		}
		if (deep) {
			for (int i = 0; i < children.size(); i++) {
				Object child = children.elementAt(i);
				if (child instanceof GContainer) {
					((GContainer) child).remove(gw, true);
				}
			}
		}
	}

	/** The i-th child that is not the scroll bar, or null. */
	public GWidget getJavaChild(int index) {
		int n = 0;
		for (int i = 0; i < children.size(); i++) {
			GWidget child = (GWidget) children.elementAt(i);
			if (child instanceof GScrollBar) {
				continue;
			}
			if (n == index) {
				return child;
			}
			n++;
		}
		return null;
	}

	public int getChildNum() {
		int n = 0;
		for (int i = 0; i < children.size(); i++) {
			if (!(children.elementAt(i) instanceof GScrollBar)) {
				n++;
			}
		}
		return n;
	}

	public int indexOf(GWidget gw) {
		int n = 0;
		for (int i = 0; i < children.size(); i++) {
			GWidget child = (GWidget) children.elementAt(i);
			if (child instanceof GScrollBar) {
				continue;
			}
			if (child == gw) {
				return n;
			}
			n++;
		}
		return -1;
	}

	/** The first widget in this subtree (depth first, this one included) with the event type. */
	public GWidget getJavaChildByEvent(int event) {
		if (eventType == event) {
			return this;
		}
		for (int i = 0; i < children.size(); i++) {
			GWidget child = (GWidget) children.elementAt(i);
			if (child instanceof GContainer) {
				GWidget found = ((GContainer) child).getJavaChildByEvent(event);
				if (found != null) {
					return found;
				}
			} else if (child.eventType == event) {
				return child;
			}
		}
		return null;
	}

	/** Removes every child but the scroll bar, and scrolls back to the top. */
	public void removeAllChildren() {
		for (int i = children.size() - 1; i >= 0; i--) {
			GWidget child = (GWidget) children.elementAt(i);
			if (!(child instanceof GScrollBar)) {
				children.removeElementAt(i);
				child.parent = null;
			}
		}
		offsetX = 0;
		offsetY = 0;
	}

	public void addTopDraw(MessageFrame frame) {
		if (topDraws == null) {
			topDraws = new Vector();
		}
		topDraws.addElement(frame);
	}

	public Object getJavaTopDraw(int index) {
		return topDraws != null && index >= 0 && index < topDraws.size() ? topDraws.elementAt(index) : null;
	}

	/* ------------------------------------------------------------ layout */

	/** The root of the tree this container is in. */
	GContainer getRoot() {
		GContainer c = this;
		while (c.parent != null) {
			c = c.parent;
		}
		return c;
	}

	/** Lays the whole tree out again and recomputes absolute places, keeping the root where it is. */
	public void show() {
		GContainer root = getRoot();
		root.layout();
		root.setAbs();
	}

	/** Recomputes the absolute places of this container and everything in it. */
	public void setAbs() {
		if (parent == null) {
			absX = x;
			absY = y;
		}
		int ox = absX + offsetX;
		int oy = absY + offsetY;
		for (int i = 0; i < children.size(); i++) {
			GWidget child = (GWidget) children.elementAt(i);
			if (child instanceof GScrollBar) {
				child.setAbs(absX, absY);
			} else {
				child.setAbs(ox, oy);
			}
			if (child instanceof GContainer) {
				((GContainer) child).setAbs();
			}
		}
	}

	void setAbs(int originX, int originY) {
		super.setAbs(originX, originY);
		setAbs();
	}

	public void layout() {
		int mode = layoutData[0];
		int gapX = layoutData.length > 1 ? layoutData[1] : 0;
		int gapY = layoutData.length > 2 ? layoutData[2] : 0;
		int pad = layoutData.length > 3 ? layoutData[3] : 0;
		int barW = scrollBar != null ? GScrollBar.WIDTH : 0;
		int innerW = w - pad * 2 - barW;
		int cx = pad, cy = pad, rowH = 0;
		int right = 0, bottom = 0;
		for (int i = 0; i < children.size(); i++) {
			GWidget child = (GWidget) children.elementAt(i);
			if (child instanceof GScrollBar) {
				continue;
			}
			if (mode == LAYOUT_COLUMN && innerW > 0 && (child.w <= 0 || (child instanceof GLabel && ((GLabel) child).isAutoW()))) {
				child.w = innerW;
			}
			child.layout();
			if (!child.show) {
				continue;
			}
			switch (mode) {
			case LAYOUT_ROW:
				child.x = cx;
				child.y = pad;
				cx += child.w + gapX;
				break;
			case LAYOUT_COLUMN:
				child.x = pad;
				child.y = cy;
				cy += child.h + gapY;
				break;
			case LAYOUT_GRID:
				if (cx > pad && cx + child.w > w - pad - barW) {
					cx = pad;
					cy += rowH + gapY;
					rowH = 0;
				}
				child.x = cx;
				child.y = cy;
				cx += child.w + gapX;
				if (child.h > rowH) {
					rowH = child.h;
				}
				break;
			}
			if (child.x + child.w > right) {
				right = child.x + child.w;
			}
			if (child.y + child.h > bottom) {
				bottom = child.y + child.h;
			}
		}
		contentW = right + pad;
		contentH = bottom + pad;
		if (w <= 0) {
			w = contentW + barW;
		}
		if (mode != LAYOUT_FREE || maxH >= 0 || minH > 0) {
			h = contentH;
		} else if (h < contentH) {
			h = contentH;
		}
		if (h < minH) {
			h = minH;
		}
		if (maxH >= 0 && h > maxH) {
			h = maxH;
		}
		if (scrollable && scrollBar == null && contentH > h) {
			add(new GScrollBar());
		}
		if (scrollBar != null) {
			scrollBar.layout();
		}
		clampOffset();
	}

	/** How far the content can scroll. */
	int getTotalDis() {
		return contentH > h ? contentH - h : 0;
	}

	void clampOffset() {
		int total = getTotalDis();
		if (offsetY < -total) {
			offsetY = -total;
		}
		if (offsetY > 0) {
			offsetY = 0;
		}
		if (contentW <= w || offsetX > 0) {
			offsetX = 0;
		}
	}

	public GScrollBar getScrollBar() {
		return scrollBar;
	}

	/** The scroll bar's look (the bar is made when the content first overflows). */
	public void setScrollBarImageSet(int id) {
		scrollBarImageSet = id;
		if (scrollBar != null) {
			scrollBar.setImageSet(id);
		}
	}

	public void setChildrenOffset(int ox, int oy) {
		offsetX = ox;
		offsetY = oy;
		clampOffset();
		setAbs();
	}

	/** Scrolls by the drag distance (dy > 0 pulls the content down). */
	public void pointerDrag(int dx, int dy) {
		setChildrenOffset(offsetX, offsetY + dy);
	}

	/** Scrolls one step towards the top (content moves down). */
	public void moveDown() {
		pointerDrag(0, SCROLL_STEP);
	}

	/** Scrolls one step towards the end (content moves up). */
	public void moveUp() {
		pointerDrag(0, -SCROLL_STEP);
	}

	/** Scrolls so that gw (a child of this container) is fully in view. */
	void scrollToShow(GWidget gw) {
		if (gw == null || gw.parent != this) {
			return;
		}
		int top = gw.y + offsetY;
		int bottom = top + gw.h;
		if (top < 0) {
			offsetY -= top;
		} else if (bottom > h) {
			offsetY -= bottom - h;
		}
		clampOffset();
		setAbs();
	}

	/* ------------------------------------------------------------ per frame and painting */

	public void cycleContainer() {
		cycle();
	}

	public void cycle() {
		for (int i = 0; i < children.size(); i++) {
			GWidget child = (GWidget) children.elementAt(i);
			if (child.show) {
				child.cycle();
			}
		}
	}

	/** Paints this container's tree on the game's frame graphics (GameCanvas.g). */
	public void paintContainer() {
		Graphics g = GameCanvas.g;
		if (g != null && show) {
			paint(g);
		}
	}

	public void paint(Graphics g) {
		if (!show || h <= 0) {
			return;
		}
		if (focus && focusBgColor >= 0) {
			g.setColor(focusBgColor);
			g.fillRect(absX, absY, w, h);
		} else if (bgColor >= 0) {
			g.setColor(bgColor);
			g.fillRect(absX, absY, w, h);
		}
		if (borderColor >= 0) {
			g.setColor(borderColor);
			g.drawRect(absX, absY, w - 1, h - 1);
		}
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(absX, absY, w, h);
		paintContent(g);
		int clipTop = g.getClipY(), clipBottom = clipTop + g.getClipHeight();
		for (int i = 0; i < children.size(); i++) {
			GWidget child = (GWidget) children.elementAt(i);
			if (!child.show || child instanceof GScrollBar) {
				continue;
			}
			if (child.absY + child.h < clipTop || child.absY > clipBottom) {
				continue;
			}
			child.paint(g);
		}
		g.setClip(cx, cy, cw, ch);
		if (scrollBar != null && scrollBar.show && getTotalDis() > 0) {
			scrollBar.paint(g);
		}
		if (focus && enableFocus != 0 && focusColor >= 0 && !isSetting(SETTING_NO_FOCUS_FRAME) && eventType >= 0) {
			g.setColor(focusColor);
			g.drawRect(absX, absY, w - 1, h - 1);
		}
		if (topDraws != null) {
			for (int i = 0; i < topDraws.size(); i++) {
				((MessageFrame) topDraws.elementAt(i)).draw();
			}
		}
	}

	/* ------------------------------------------------------------ pointer */

	/** The deepest shown widget under (px, py) that has an event type, or the scroll bar there. */
	public GWidget searchPressGWidget(int px, int py) {
		if (!show || !contains(px, py)) {
			return null;
		}
		if (scrollBar != null && scrollBar.show && getTotalDis() > 0 && scrollBar.contains(px, py)) {
			return scrollBar;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			GWidget child = (GWidget) children.elementAt(i);
			if (!child.show || child instanceof GScrollBar) {
				continue;
			}
			if (child instanceof GContainer) {
				GWidget found = ((GContainer) child).searchPressGWidget(px, py);
				if (found != null) {
					return found;
				}
			} else if (child.eventType >= 0 && child.contains(px, py)) {
				return child;
			}
		}
		return eventType >= 0 && parent != null ? this : null;
	}

	/** The deepest container under (px, py) whose content can scroll, or its scroll bar. */
	public GWidget searchDragGWidget(int px, int py) {
		if (!show || !contains(px, py)) {
			return null;
		}
		if (scrollBar != null && scrollBar.show && getTotalDis() > 0 && scrollBar.contains(px, py)) {
			return scrollBar;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			Object child = children.elementAt(i);
			if (child instanceof GContainer) {
				GWidget found = ((GContainer) child).searchDragGWidget(px, py);
				if (found != null) {
					return found;
				}
			}
		}
		return getTotalDis() > 0 ? this : null;
	}

	/** The deepest widget under (px, py) that repeats its action while pressed. */
	public GWidget searchRepeatedGWidget(int px, int py) {
		if (!show || !contains(px, py)) {
			return null;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			GWidget child = (GWidget) children.elementAt(i);
			if (!child.show) {
				continue;
			}
			if (child instanceof GContainer) {
				GWidget found = ((GContainer) child).searchRepeatedGWidget(px, py);
				if (found != null) {
					return found;
				}
			} else if (child.isSetting(SETTING_REPEAT) && child.eventType >= 0 && child.contains(px, py)) {
				return child;
			}
		}
		return isSetting(SETTING_REPEAT) && eventType >= 0 ? this : null;
	}

	/* ------------------------------------------------------------ keys */

	boolean acceptsKey(boolean hotKey, int dir) {
		if (!show || h <= 0) {
			return false;
		}
		return hotKey ? catchHotKey : catchKey && (keyDirs & dir) != 0;
	}

	/**
	 * The container that takes a key: a window marked by setKeyValue first, otherwise the first one
	 * depth first (this one included) that catches keys in direction dir (or hot keys).
	 */
	public GContainer getCatchKeyContainer(boolean hotKey, int dir) {
		GContainer c = findKeyContainer(hotKey, dir, true);
		return c != null ? c : findKeyContainer(hotKey, dir, false);
	}

	private GContainer findKeyContainer(boolean hotKey, int dir, boolean keyValueOnly) {
		if (!show) {
			return null;
		}
		if (acceptsKey(hotKey, dir) && (!keyValueOnly || (this instanceof GWindow && ((GWindow) this).keyValue))) {
			return this;
		}
		for (int i = 0; i < children.size(); i++) {
			Object child = children.elementAt(i);
			if (child instanceof GContainer) {
				GContainer found = ((GContainer) child).findKeyContainer(hotKey, dir, keyValueOnly);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public void keyPressUp() {
		moveDown();
	}

	public void keyPressDown() {
		moveUp();
	}

	public void keyPressLeft() {
	}

	public void keyPressRight() {
	}

	public void hotKeyPress(int keyCode) {
	}
}
