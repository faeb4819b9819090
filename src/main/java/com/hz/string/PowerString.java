package com.hz.string;

import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.image.ImageSet;
import com.hz.main.GameView;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's marked-up text ("power text"): builds the marks and measures, wraps and draws text
 * that carries them. Marks: "/c" + six hex digits starts a colour, "/h" starts the highlight
 * colour, "/p" ends the colour; "/i" + two-digit image set + two-digit frame is an icon;
 * "/t" or "/s" + icon,grade,count; is an item icon (large or small); "/f" + two digits is a face;
 * "/u" underlines what follows up to the next "/p".
 * "\n" breaks the line.
 */
public class PowerString {
	public static final int HIGHLIGHT_COLOR = 0xFFFF00;
	/** Image set of the bag item icons. */
	public static final int ITEM_ICON_SET = 1;
	/** Image set of the chat faces. */
	public static final int FACE_ICON_SET = 65;

	/** The text in the colour (0xRRGGBB). */
	public static String makeColorString(String text, int color) {
		String hex = Integer.toHexString(color & 0xFFFFFF);
		while (hex.length() < 6) {
			hex = "0" + hex;
		}
		return "/c" + hex + text + "/p";
	}

	/** The text in the colour, underlined when underline (a link-like date or name). */
	public static String makeColorString(String text, int color, boolean underline) {
		String colored = makeColorString(text, color);
		return underline ? "/u" + colored : colored;
	}

	/** An icon: frame index of image set setID. */
	public static String makeIconString(int setID, int index) {
		return "/i" + two(setID) + two(index);
	}

	/** A bag item icon in its grade's frame, with a count when num > 0. */
	public static String makeItemIconString(short icon, byte grade, int num) {
		return "/t" + icon + "," + grade + "," + num + ";";
	}

	/** The same text with its item icons drawn small (one text line high). */
	public static String makeItemSmallIconString(String text) {
		if (text == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			if (c == '/' && i + 1 < text.length() && text.charAt(i + 1) == 't') {
				sb.append("/s");
				i += 2;
			} else {
				sb.append(c);
				i++;
			}
		}
		return sb.toString();
	}

	private static String two(int v) {
		return v < 10 && v >= 0 ? "0" + v : String.valueOf(v);
	}

	/* ------------------------------------------------------------ parsing */

	/** One piece of a line: a run of text in one colour, or an icon. */
	static final class Piece {
		String text;
		int color;
		boolean underline;
		/** 0 text, 1 icon, 2 item icon, 3 small item icon, 4 face. */
		int kind;
		int a, b, c;
	}

	private static int hexValue(String s, int from, int len) {
		if (from + len > s.length()) {
			return -1;
		}
		try {
			return Integer.parseInt(s.substring(from, from + len), 16);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static int decValue(String s, int from, int len) {
		if (from + len > s.length()) {
			return -1;
		}
		try {
			return Integer.parseInt(s.substring(from, from + len));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/** Splits one line (no '\n') into pieces; colour marks change the colour of what follows. */
	static Vector parse(String line, int defaultColor) {
		Vector pieces = new Vector();
		StringBuffer run = new StringBuffer();
		int color = defaultColor;
		boolean underline = false;
		int i = 0;
		int n = line.length();
		while (i < n) {
			char ch = line.charAt(i);
			if (ch == '/' && i + 1 < n) {
				char m = line.charAt(i + 1);
				int consumed = 0;
				Piece icon = null;
				int newColor = color;
				boolean newUnderline = underline;
				if (m == 'u') {
					newUnderline = true;
					consumed = 2;
				} else if (m == 'c') {
					int v = hexValue(line, i + 2, 6);
					if (v >= 0) {
						newColor = v;
						consumed = 8;
					}
				} else if (m == 'h') {
					newColor = HIGHLIGHT_COLOR;
					consumed = 2;
				} else if (m == 'p') {
					newColor = defaultColor;
					newUnderline = false;
					consumed = 2;
				} else if (m == 'i') {
					int set = decValue(line, i + 2, 2);
					int idx = decValue(line, i + 4, 2);
					if (set >= 0 && idx >= 0) {
						icon = new Piece();
						icon.kind = 1;
						icon.a = set;
						icon.b = idx;
						consumed = 6;
					}
				} else if (m == 'f') {
					int face = decValue(line, i + 2, 2);
					if (face >= 0) {
						icon = new Piece();
						icon.kind = 4;
						icon.a = face;
						consumed = 4;
					}
				} else if (m == 't' || m == 's') {
					int end = line.indexOf(';', i + 2);
					if (end > 0) {
						String[] parts = split(line.substring(i + 2, end));
						if (parts.length == 3) {
							try {
								icon = new Piece();
								icon.kind = m == 't' ? 2 : 3;
								icon.a = Integer.parseInt(parts[0]);
								icon.b = Integer.parseInt(parts[1]);
								icon.c = Integer.parseInt(parts[2]);
								consumed = end + 1 - i;
							} catch (NumberFormatException e) {
								icon = null;
							}
						}
					}
				}
				if (consumed > 0) {
					if (run.length() > 0) {
						Piece p = new Piece();
						p.text = run.toString();
						p.color = color;
						p.underline = underline;
						pieces.addElement(p);
						run.setLength(0);
					}
					if (icon != null) {
						pieces.addElement(icon);
					}
					color = newColor;
					underline = newUnderline;
					i += consumed;
					continue;
				}
			}
			run.append(ch);
			i++;
		}
		if (run.length() > 0) {
			Piece p = new Piece();
			p.text = run.toString();
			p.color = color;
			p.underline = underline;
			pieces.addElement(p);
		}
		return pieces;
	}

	private static String[] split(String s) {
		Vector v = new Vector();
		int start = 0;
		int k;
		while ((k = s.indexOf(',', start)) >= 0) {
			v.addElement(s.substring(start, k));
			start = k + 1;
		}
		v.addElement(s.substring(start));
		String[] out = new String[v.size()];
		v.copyInto(out);
		return out;
	}

	/* ------------------------------------------------------------ measuring and wrapping */

	static int iconWidth(Piece p, Font font) {
		int fh = font.getHeight();
		return p.kind == 2 ? fh * 3 / 2 + 2 : fh + 2;
	}

	static int pieceWidth(Piece p, Font font) {
		return p.kind == 0 ? font.stringWidth(p.text) : iconWidth(p, font);
	}

	/** The width of the widest line of the text. */
	public static int stringWidth(String text, Font font) {
		if (text == null) {
			return 0;
		}
		int max = 0;
		Vector lines = splitNewLines(text);
		for (int i = 0; i < lines.size(); i++) {
			Vector pieces = parse((String) lines.elementAt(i), 0);
			int wsum = 0;
			for (int j = 0; j < pieces.size(); j++) {
				wsum += pieceWidth((Piece) pieces.elementAt(j), font);
			}
			if (wsum > max) {
				max = wsum;
			}
		}
		return max;
	}

	private static Vector splitNewLines(String text) {
		Vector v = new Vector();
		int start = 0;
		int k;
		while ((k = text.indexOf('\n', start)) >= 0) {
			v.addElement(text.substring(start, k));
			start = k + 1;
		}
		v.addElement(text.substring(start));
		return v;
	}

	/**
	 * Wraps the text to the width. Each line comes back as a Vector of pieces (its own colours kept),
	 * so a colour runs on across a wrap.
	 */
	public static Vector wrap(String text, int width, Font font, int defaultColor) {
		Vector out = new Vector();
		if (text == null) {
			return out;
		}
		Vector lines = splitNewLines(text);
		for (int i = 0; i < lines.size(); i++) {
			Vector pieces = parse((String) lines.elementAt(i), defaultColor);
			Vector line = new Vector();
			int lineW = 0;
			for (int j = 0; j < pieces.size(); j++) {
				Piece p = (Piece) pieces.elementAt(j);
				if (p.kind != 0) {
					int pw = iconWidth(p, font);
					if (width > 0 && lineW + pw > width && lineW > 0) {
						out.addElement(line);
						line = new Vector();
						lineW = 0;
					}
					line.addElement(p);
					lineW += pw;
					continue;
				}
				StringBuffer sb = new StringBuffer();
				for (int k = 0; k < p.text.length(); k++) {
					char ch = p.text.charAt(k);
					int cw = font.charWidth(ch);
					if (width > 0 && lineW + cw > width && (lineW > 0 || sb.length() > 0)) {
						if (sb.length() > 0) {
							Piece q = new Piece();
							q.text = sb.toString();
							q.color = p.color;
							q.underline = p.underline;
							line.addElement(q);
							sb.setLength(0);
						}
						out.addElement(line);
						line = new Vector();
						lineW = 0;
					}
					sb.append(ch);
					lineW += cw;
				}
				if (sb.length() > 0) {
					Piece q = new Piece();
					q.text = sb.toString();
					q.color = p.color;
					q.underline = p.underline;
					line.addElement(q);
				}
			}
			out.addElement(line);
		}
		return out;
	}

	/** The width of one wrapped line. */
	public static int lineWidth(Vector line, Font font) {
		int wsum = 0;
		for (int j = 0; j < line.size(); j++) {
			wsum += pieceWidth((Piece) line.elementAt(j), font);
		}
		return wsum;
	}

	/* ------------------------------------------------------------ drawing */

	/** Draws one wrapped line with its top-left at (x, y). */
	public static void drawLine(Graphics g, Vector line, int x, int y, Font font) {
		Font old = g.getFont();
		g.setFont(font);
		int fh = font.getHeight();
		for (int j = 0; j < line.size(); j++) {
			Piece p = (Piece) line.elementAt(j);
			if (p.kind == 0) {
				g.setColor(p.color);
				g.drawString(p.text, x, y, Graphics.TOP | Graphics.LEFT);
				int tw = font.stringWidth(p.text);
				if (p.underline) {
					g.drawLine(x, y + fh - 1, x + tw - 1, y + fh - 1);
				}
				x += tw;
				continue;
			}
			int iw = iconWidth(p, font);
			int size = p.kind == 2 ? iw - 2 : fh - 2;
			drawIcon(g, p, x + 1, y + (fh - size) / 2, size);
			if ((p.kind == 2 || p.kind == 3) && p.c > 0) {
				g.setColor(0xFFFFFF);
				g.drawString(String.valueOf(p.c), x + iw - 1, y + fh, Graphics.BOTTOM | Graphics.RIGHT);
			}
			x += iw;
		}
		g.setFont(old);
	}

	private static void drawIcon(Graphics g, Piece p, int x, int y, int size) {
		int setID;
		int frame;
		switch (p.kind) {
		case 1:
			setID = p.a;
			frame = p.b;
			break;
		case 4:
			setID = FACE_ICON_SET;
			frame = p.a;
			break;
		default:
			setID = ITEM_ICON_SET;
			frame = p.a;
			break;
		}
		ImageSet set = GameView.getImageSet(setID);
		if (set != null) {
			int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
			g.clipRect(x, y, size, size);
			set.drawFrame(g, frame, x + size / 2, y + size / 2, 0, Graphics.HCENTER | Graphics.VCENTER);
			g.setClip(cx, cy, cw, ch);
		} else {
			g.setColor(p.kind == 2 || p.kind == 3 ? gradeColor(p.b) : 0xC08040);
			g.fillRect(x, y, size, size);
		}
		if (p.kind == 2 || p.kind == 3) {
			g.setColor(gradeColor(p.b));
			g.drawRect(x, y, size - 1, size - 1);
		}
	}

	private static int gradeColor(int grade) {
		return Define.getGradeColor(grade);
	}

	/** The font the game draws its text with. */
	public static Font getFont() {
		return Utilities.FONT;
	}
}
