package com.hz.gui;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the game's widget tree: a rectangle placed relative to its parent container's content,
 * with an event type, an attached object, show and focus state, a size range and a look (fill,
 * border and focus colours) read from the layout file.
 */
public class GWidget {
	/** Setting bit: the widget answers a long press every frame while it is held. */
	public static final int SETTING_REPEAT = 1;
	/** Setting bit: a focused widget draws no focus frame. */
	public static final int SETTING_NO_FOCUS_FRAME = 2;
	/** Setting bit: the widget is drawn dimmed (disabled look). */
	public static final int SETTING_DISABLED = 4;
	/** Setting bit: a guide arrow blinks over the widget. */
	public static final int SETTING_GUIDE = 256;
	/** Setting bit: a label shows its icon value as a small mark before the text. */
	public static final int SETTING_ICON_VALUE = 1024;
	/** Setting bit: an icon shows the VIP mark. */
	public static final int SETTING_VIP = 16384;

	/** Position relative to the parent's content origin (the parent's children offset included). */
	protected int x, y;
	protected int w, h;
	protected int minW, minH;
	/** -1 means no limit. */
	protected int maxW = -1, maxH = -1;
	protected int absX, absY;
	protected GContainer parent;
	protected int eventType = -1;
	protected Object obj;
	protected boolean show = true;
	protected boolean focus;
	/** 0 never takes focus, 1 takes focus. */
	protected int enableFocus = 1;
	protected int setting;
	/** -1 draws no fill / no border. */
	protected int bgColor = -1;
	protected int borderColor = -1;
	protected int focusColor = 0xFFCC00;
	protected int focusBgColor = -1;

	public GWidget() {
	}

	/** Copies this widget's own fields (not its parent, not its absolute place) into w. */
	protected void copyTo(GWidget gw) {
		gw.x = x;
		gw.y = y;
		gw.w = w;
		gw.h = h;
		gw.minW = minW;
		gw.minH = minH;
		gw.maxW = maxW;
		gw.maxH = maxH;
		gw.eventType = eventType;
		gw.obj = obj;
		gw.show = show;
		gw.focus = false;
		gw.enableFocus = enableFocus;
		gw.setting = setting;
		gw.bgColor = bgColor;
		gw.borderColor = borderColor;
		gw.focusColor = focusColor;
		gw.focusBgColor = focusBgColor;
	}

	/** A detached copy (templates in the layout files are cloned for every list row). */
	public GWidget getClone() {
		GWidget gw = new GWidget();
		copyTo(gw);
		return gw;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getW() {
		return w;
	}

	public int getH() {
		return h;
	}

	public int getMinH() {
		return minH;
	}

	/** The height limit, or the current height when the widget has none. */
	public int getMaxH() {
		return maxH >= 0 ? maxH : h;
	}

	public int getAbsX() {
		return absX;
	}

	public int getAbsY() {
		return absY;
	}

	public int getXX() {
		return absX;
	}

	public int getYY() {
		return absY;
	}

	public void setPos(int _x, int _y) {
		x = _x;
		y = _y;
		if (parent != null) {
			setAbs(parent.absX + parent.offsetX, parent.absY + parent.offsetY);
		} else {
			setAbs(0, 0);
		}
	}

	public void setW(int _w) {
		w = _w;
	}

	public void setH(int _h) {
		h = _h;
	}

	public void setMinHeight(int _minH) {
		minH = _minH;
	}

	public void setMaxHeight(int _maxH) {
		maxH = _maxH;
	}

	public void setSize(int _w, int _h) {
		w = _w;
		h = _h;
	}

	/** Sets the absolute place of this widget from its parent's content origin. */
	void setAbs(int originX, int originY) {
		absX = originX + x;
		absY = originY + y;
	}

	public GContainer getParent() {
		return parent;
	}

	void setParent(GContainer _parent) {
		parent = _parent;
	}

	/** The nearest enclosing window, or null. */
	public GWindow getParentWindow() {
		GContainer p = parent;
		while (p != null && !(p instanceof GWindow)) {
			p = p.parent;
		}
		return (GWindow) p;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int _eventType) {
		eventType = _eventType;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object _obj) {
		obj = _obj;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean _show) {
		show = _show;
	}

	public boolean isFocus() {
		return focus;
	}

	public void setFocus(boolean _focus) {
		focus = _focus;
	}

	public boolean isEnableFocus() {
		return enableFocus != 0 && show;
	}

	public void setEnableFocus(int _enableFocus) {
		enableFocus = _enableFocus;
	}

	public void setSetting(int bit, boolean flag) {
		if (flag) {
			setting |= bit;
		} else {
			setting &= ~bit;
		}
	}

	public boolean isSetting(int bit) {
		return (setting & bit) != 0;
	}

	public void setColors(int _bgColor, int _borderColor, int _focusColor, int _focusBgColor) {
		bgColor = _bgColor;
		borderColor = _borderColor;
		focusColor = _focusColor;
		focusBgColor = _focusBgColor;
	}

	public int getBgColor() {
		return bgColor;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public int getFocusColor() {
		return focusColor;
	}

	public int getFocusBgColor() {
		return focusBgColor;
	}

	/** True when (px, py) lies in the widget's absolute rectangle. */
	public boolean contains(int px, int py) {
		return px >= absX && py >= absY && px < absX + w && py < absY + h;
	}

	/** Computes the widget's own size; containers place their children here. */
	public void layout() {
		if (h < minH) {
			h = minH;
		}
		if (maxH >= 0 && h > maxH) {
			h = maxH;
		}
	}

	/** Called once a frame while the widget's UI is on top. */
	public void cycle() {
	}

	/** Draws fill, border and focus frame at the absolute place; subclasses draw their content on top. */
	public void paint(Graphics g) {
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
		paintContent(g);
		if (focus && enableFocus != 0 && !isSetting(SETTING_NO_FOCUS_FRAME) && focusColor >= 0) {
			g.setColor(focusColor);
			g.drawRect(absX, absY, w - 1, h - 1);
			g.drawRect(absX + 1, absY + 1, w - 3, h - 3);
		}
		if (isSetting(SETTING_GUIDE) && (System.currentTimeMillis() / 300) % 2 == 0) {
			// guide mark: a small arrow pointing at the widget's top edge
			g.setColor(0xFFFF00);
			int cx = absX + w / 2;
			g.fillTriangle(cx - 6, absY - 10, cx + 6, absY - 10, cx, absY - 2);
		}
	}

	/** The widget's own content (nothing for a plain widget). */
	protected void paintContent(Graphics g) {
	}
}
