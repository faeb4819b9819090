package com.hz.ui;

import com.hz.gui.GContainer;
import com.hz.gui.GGameBar;
import com.hz.gui.GGameIcon;
import com.hz.gui.GIcon;
import com.hz.gui.GImageNumer;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GPixelLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads the UI layout files /ui/N.ui. They are UTF-8 text, one widget per line:
 *
 * <pre>
 * # comment
 * lib                         (templates: widgets without place, used by "use=index")
 * label color=#FFFFFF bg=#303030 border=#A08050 anchor=3
 * endlib
 * container x=0 y=0 w=W h=H system=2 layout=column pad=8 gap=4
 *   label event=1101 w=W-40 h=28 text="..." use=0
 *   window event=1202 w=W-40 minh=40 maxh=H/2 layout=column
 *   end
 * end
 * </pre>
 *
 * Kinds: container, window, linepanel, textarea (containers, closed by "end"); label, pixellabel,
 * icon, gameicon, bar, number, widget. Numbers are integer expressions (+ - * / and brackets) of
 * W and H, the screen's width and height; colours are #RRGGBB or -1 for none. Keys: event, x, y, w, h, minh,
 * maxh, text, anchor, color, bg, border, focus, focusbg, layout (free/row/column/grid), gap, gapy,
 * pad, system, scroll, keys, keydirs, show, focusable, repeat, check, small, set, index, textimg,
 * use. A label or container without w/h sizes itself to its content; "h" on a container fixes its
 * height, minh/maxh bound it.
 */
public class XmlParse {

	/** Reads the "lib" section: the template widgets. The stream is left after "endlib". */
	public static Vector parseGWidgetLib(UIHandler ui, DataInputStream dis) throws IOException {
		Vector lib = new Vector();
		String line = nextLine(dis);
		if (line == null || !line.equals("lib")) {
			throw new IOException("ui file must start with lib");
		}
		while ((line = nextLine(dis)) != null && !line.equals("endlib")) {
			Hashtable attrs = parseAttributes(line);
			GWidget w = create((String) attrs.get(""));
			apply(w, attrs, lib);
			lib.addElement(w);
		}
		return lib;
	}

	/**
	 * Reads the widget tree after the lib section and returns its root container. Every widget with
	 * an event type is registered with the UI (addEventGWidget).
	 */
	public static GWidget parseUI(UIHandler ui, DataInputStream dis) throws IOException {
		Vector lib = ui.gwidetLib;
		Vector stack = new Vector();
		GWidget root = null;
		String line;
		while ((line = nextLine(dis)) != null) {
			if (line.equals("end")) {
				if (stack.isEmpty()) {
					throw new IOException("unbalanced end");
				}
				stack.removeElementAt(stack.size() - 1);
				continue;
			}
			Hashtable attrs = parseAttributes(line);
			GWidget w = create((String) attrs.get(""));
			apply(w, attrs, lib);
			if (stack.isEmpty()) {
				if (root != null || !(w instanceof GContainer)) {
					throw new IOException("one root container expected");
				}
				root = w;
			} else {
				((GContainer) stack.lastElement()).add(w);
			}
			if (w instanceof GContainer) {
				stack.addElement(w);
			}
			if (w.getEventType() >= 0) {
				ui.addEventGWidget(w);
			}
		}
		if (root == null || !stack.isEmpty()) {
			throw new IOException("incomplete ui file");
		}
		return root;
	}

	/** The next non-empty, non-comment line, trimmed; null at the end of the stream. */
	private static String nextLine(DataInputStream dis) throws IOException {
		while (true) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			int b;
			boolean any = false;
			while ((b = dis.read()) != -1) {
				any = true;
				if (b == '\n') {
					break;
				}
				if (b != '\r') {
					bytes.write(b);
				}
			}
			if (!any) {
				return null;
			}
			String line = new String(bytes.toByteArray(), "UTF-8").trim();
			if (line.length() > 0 && line.charAt(0) != '#') {
				return line;
			}
		}
	}

	/** Splits "kind key=value key="quoted value"" into a table; the kind is under "". */
	static Hashtable parseAttributes(String line) throws IOException {
		Hashtable t = new Hashtable();
		int i = 0;
		int n = line.length();
		int start = i;
		while (i < n && line.charAt(i) != ' ' && line.charAt(i) != '\t') {
			i++;
		}
		t.put("", line.substring(start, i));
		while (i < n) {
			while (i < n && (line.charAt(i) == ' ' || line.charAt(i) == '\t')) {
				i++;
			}
			if (i >= n) {
				break;
			}
			int eq = line.indexOf('=', i);
			if (eq < 0) {
				throw new IOException("bad attribute: " + line.substring(i));
			}
			String key = line.substring(i, eq).trim();
			i = eq + 1;
			String value;
			if (i < n && line.charAt(i) == '"') {
				int close = line.indexOf('"', i + 1);
				if (close < 0) {
					throw new IOException("unclosed quote: " + line);
				}
				value = line.substring(i + 1, close).replace("\\n", "\n");
				i = close + 1;
			} else {
				start = i;
				while (i < n && line.charAt(i) != ' ' && line.charAt(i) != '\t') {
					i++;
				}
				value = line.substring(start, i);
			}
			t.put(key, value);
		}
		return t;
	}

	private static GWidget create(String kind) throws IOException {
		if (kind.equals("container")) {
			return new GContainer();
		} else if (kind.equals("window")) {
			return new GWindow();
		} else if (kind.equals("linepanel")) {
			return new GLinePanel();
		} else if (kind.equals("textarea")) {
			return new GTextArea();
		} else if (kind.equals("label")) {
			return new GLabel();
		} else if (kind.equals("pixellabel")) {
			return new GPixelLabel();
		} else if (kind.equals("icon")) {
			return new GIcon();
		} else if (kind.equals("gameicon")) {
			return new GGameIcon();
		} else if (kind.equals("bar")) {
			return new GGameBar();
		} else if (kind.equals("number")) {
			return new GImageNumer();
		} else if (kind.equals("widget")) {
			return new GWidget();
		}
		throw new IOException("unknown widget kind: " + kind);
	}

	/** A number: integers, W and H (the screen's size) with + - * / and brackets. */
	static int eval(String s) throws IOException {
		int[] pos = { 0 };
		String t = s.trim();
		int v = evalSum(t, pos);
		if (pos[0] != t.length()) {
			throw new IOException("bad number: " + s);
		}
		return v;
	}

	private static int evalSum(String s, int[] pos) throws IOException {
		int v = evalProduct(s, pos);
		while (pos[0] < s.length() && (s.charAt(pos[0]) == '+' || s.charAt(pos[0]) == '-')) {
			char op = s.charAt(pos[0]++);
			int r = evalProduct(s, pos);
			v = op == '+' ? v + r : v - r;
		}
		return v;
	}

	private static int evalProduct(String s, int[] pos) throws IOException {
		int v = evalFactor(s, pos);
		while (pos[0] < s.length() && (s.charAt(pos[0]) == '*' || s.charAt(pos[0]) == '/')) {
			char op = s.charAt(pos[0]++);
			int r = evalFactor(s, pos);
			v = op == '*' ? v * r : r == 0 ? 0 : v / r;
		}
		return v;
	}

	private static int evalFactor(String s, int[] pos) throws IOException {
		if (pos[0] >= s.length()) {
			throw new IOException("bad number: " + s);
		}
		char c = s.charAt(pos[0]);
		if (c == '-') {
			pos[0]++;
			return -evalFactor(s, pos);
		}
		if (c == '(') {
			pos[0]++;
			int v = evalSum(s, pos);
			if (pos[0] >= s.length() || s.charAt(pos[0]) != ')') {
				throw new IOException("bad number: " + s);
			}
			pos[0]++;
			return v;
		}
		if (c == 'W') {
			pos[0]++;
			return GameCanvas.SCREEN_WIDTH;
		}
		if (c == 'H') {
			pos[0]++;
			return GameCanvas.SCREEN_HEIGHT;
		}
		int start = pos[0];
		while (pos[0] < s.length() && Character.isDigit(s.charAt(pos[0]))) {
			pos[0]++;
		}
		if (start == pos[0]) {
			throw new IOException("bad number: " + s);
		}
		return Integer.parseInt(s.substring(start, pos[0]));
	}

	private static int color(String s) throws IOException {
		if (s.startsWith("#")) {
			return Integer.parseInt(s.substring(1), 16);
		}
		return eval(s);
	}

	private static int layoutMode(String s) throws IOException {
		if (s.equals("free")) {
			return GContainer.LAYOUT_FREE;
		} else if (s.equals("row")) {
			return GContainer.LAYOUT_ROW;
		} else if (s.equals("column")) {
			return GContainer.LAYOUT_COLUMN;
		} else if (s.equals("grid")) {
			return GContainer.LAYOUT_GRID;
		}
		throw new IOException("unknown layout: " + s);
	}

	private static int num(Hashtable a, String key, int def) throws IOException {
		String v = (String) a.get(key);
		return v == null ? def : eval(v);
	}

	/** Sets the widget from its attributes (a "use" template's look first). */
	private static void apply(GWidget w, Hashtable a, Vector lib) throws IOException {
		String use = (String) a.get("use");
		if (use != null && lib != null) {
			int index = eval(use);
			if (index >= 0 && index < lib.size()) {
				copyLook((GWidget) lib.elementAt(index), w);
			}
		}
		w.setEventType(num(a, "event", -1));
		w.setPos(num(a, "x", 0), num(a, "y", 0));
		boolean hasW = a.containsKey("w");
		boolean hasH = a.containsKey("h");
		if (hasW) {
			w.setW(num(a, "w", 0));
		}
		if (hasH) {
			w.setH(num(a, "h", 0));
		}
		if (a.containsKey("minh")) {
			w.setMinHeight(num(a, "minh", 0));
		}
		if (a.containsKey("maxh")) {
			w.setMaxHeight(num(a, "maxh", -1));
		}
		if (a.containsKey("show")) {
			w.setShow(num(a, "show", 1) != 0);
		}
		if (a.containsKey("focusable")) {
			w.setEnableFocus(num(a, "focusable", 1));
		}
		if (num(a, "repeat", 0) != 0) {
			w.setSetting(GWidget.SETTING_REPEAT, true);
		}
		if (num(a, "nofocusframe", 0) != 0) {
			w.setSetting(GWidget.SETTING_NO_FOCUS_FRAME, true);
		}
		String bg = (String) a.get("bg");
		String border = (String) a.get("border");
		String focus = (String) a.get("focus");
		String focusBg = (String) a.get("focusbg");
		if (bg != null || border != null || focus != null || focusBg != null) {
			w.setColors(bg != null ? color(bg) : w.getBgColor(), border != null ? color(border) : w.getBorderColor(),
					focus != null ? color(focus) : w.getFocusColor(), focusBg != null ? color(focusBg) : w.getFocusBgColor());
		}
		if (w instanceof GContainer) {
			GContainer c = (GContainer) w;
			if (hasH && !a.containsKey("minh") && !a.containsKey("maxh")) {
				c.setMinHeight(c.getH());
				c.setMaxHeight(c.getH());
			}
			if (a.containsKey("layout") || a.containsKey("gap") || a.containsKey("pad") || a.containsKey("gapy")) {
				int mode = a.containsKey("layout") ? layoutMode((String) a.get("layout")) : c.layoutData[0];
				int gap = num(a, "gap", c.layoutData[1]);
				c.setLayout(mode, gap, num(a, "gapy", a.containsKey("gap") ? gap : c.layoutData[2]), num(a, "pad", c.layoutData[3]));
			}
			if (a.containsKey("system")) {
				c.setSystemType(num(a, "system", 2));
			}
			if (a.containsKey("scroll")) {
				c.setScrollable(num(a, "scroll", 0) != 0);
			}
			if (a.containsKey("keys")) {
				c.setCatchKey(num(a, "keys", 0) != 0);
			}
			if (a.containsKey("keydirs")) {
				c.setKeyDirs(num(a, "keydirs", 0));
			}
		}
		if (w instanceof GTextArea) {
			GTextArea t = (GTextArea) w;
			if (a.containsKey("color")) {
				t.setTextColor(color((String) a.get("color")));
			}
			if (a.containsKey("anchor")) {
				t.setAnchor(num(a, "anchor", 20));
			}
			if (a.containsKey("text")) {
				t.setText((String) a.get("text"));
			}
		}
		if (w instanceof GLabel) {
			GLabel l = (GLabel) w;
			l.setAutoSize(!hasW && (use == null || l.getW() <= 0), !hasH && (use == null || l.getH() <= 0));
			if (a.containsKey("color")) {
				l.setLabelColor(color((String) a.get("color")));
			}
			if (a.containsKey("anchor")) {
				l.setAnchor(num(a, "anchor", 3));
			}
			if (num(a, "small", 0) != 0) {
				l.setAndroidSmallFont();
			}
			if (num(a, "check", 0) != 0) {
				l.setFocusFragmentTable(new int[] { 0, 1 });
			}
			if (a.containsKey("text")) {
				l.setText((String) a.get("text"));
			}
			if (a.containsKey("textimg")) {
				l.setTextImg(l.getText(), num(a, "textimg", 0));
			}
			if (w instanceof GPixelLabel && a.containsKey("frame")) {
				((GPixelLabel) w).setFragmentTable(new int[] { num(a, "frame", 0) });
			}
		}
		if (w instanceof GIcon) {
			GIcon i = (GIcon) w;
			if (a.containsKey("set")) {
				i.setImageSetID(num(a, "set", 1));
			}
			if (a.containsKey("index")) {
				i.setIconIndex(num(a, "index", -1));
			}
			if (a.containsKey("clear")) {
				i.isClear = num(a, "clear", 0) != 0;
			}
		}
		if (w instanceof GGameIcon && a.containsKey("clear")) {
			((GGameIcon) w).isClear = num(a, "clear", 1) != 0;
		}
		if (w instanceof GGameBar && a.containsKey("color")) {
			((GGameBar) w).setBarColor(color((String) a.get("color")));
		}
		if (w instanceof GImageNumer && a.containsKey("color")) {
			((GImageNumer) w).setColor(color((String) a.get("color")));
		}
	}

	/** Copies a template's look (size, colours, kind-specific style) onto w, which has the same kind. */
	private static void copyLook(GWidget template, GWidget w) {
		if (template.getClass() != w.getClass()) {
			return;
		}
		GWidget clone = template.getClone();
		w.setW(clone.getW());
		w.setH(clone.getH());
		w.setMinHeight(clone.getMinH());
		w.setColors(clone.getBgColor(), clone.getBorderColor(), clone.getFocusColor(), clone.getFocusBgColor());
		if (w instanceof GLabel) {
			GLabel from = (GLabel) clone;
			GLabel to = (GLabel) w;
			to.setLabelColor(from.getLabelColor());
			to.setAnchor(from.getAnchor());
			to.setFont(from.getFont());
		}
		if (w instanceof GContainer) {
			GContainer from = (GContainer) clone;
			int[] d = from.layoutData;
			((GContainer) w).setLayout(d[0], d[1], d[2], d[3]);
			((GContainer) w).setSystemType(from.getSystemType());
		}
	}
}
