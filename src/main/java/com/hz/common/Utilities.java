package com.hz.common;

import com.hz.core.Define;
import com.hz.main.GameText;
import com.hz.string.PowerString;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * The game's resource and text helpers: class-path resources, PNG/JPEG images, the game font,
 * %U text templates, time texts and the coloured comparison texts of item and attribute views.
 */
public class Utilities {

	/** The font every game text is drawn with. */
	public static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public static final int FONT_HEIGHT = FONT.getHeight();

	/** Colour of a value that went up, and of one that went down (as in Item's texts). */
	private static final int COLOR_UP = 2082882;
	private static final int COLOR_DOWN = 16711680;

	/** The slot mark in the game's text templates. */
	private static final String MARK = "%U";

	// ------------------------------------------------------------ resources

	/** A class-path resource such as "/ui/3.ui", or null. */
	public static InputStream getResourceAsStream(String path) {
		if (path == null) {
			return null;
		}
		return Utilities.class.getResourceAsStream(path);
	}

	/** All bytes of a class-path resource, or null when it is absent or unreadable. */
	public static byte[] getFileByte(String path) {
		InputStream in = getResourceAsStream(path);
		if (in == null) {
			return null;
		}
		return getFileByte(in);
	}

	/** All bytes left in the stream, which is closed; null when reading fails. */
	public static byte[] getFileByte(InputStream in) {
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} catch (Exception e) {
			return null;
		} finally {
			Tool.safeCloseInputStream(in);
		}
	}

	/**
	 * Reads a PNG or JPEG image from the class path; null when it is absent or cannot be decoded.
	 * Art is placeholders, one per kind of thing: when the named file is absent, the file
	 * "default" with the same extension in the same folder stands in for it (for example
	 * /common/5012.png, a head, falls back to /common/default.png). A folder without such a file
	 * (like /logo/) gives null.
	 */
	public static Image readPNGFile(String path) {
		byte[] data = getFileByte(path);
		if (data == null) {
			data = getFileByte(getDefaultPath(path));
		}
		return createImage(data);
	}

	/** The image of PNG or JPEG bytes, or null. */
	public static Image createImage(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		try {
			return Image.createImage(data, 0, data.length);
		} catch (Exception e) {
			return null;
		}
	}

	/** "/common/5012.png" gives "/common/default.png"; null when path has no file name. */
	private static String getDefaultPath(String path) {
		if (path == null) {
			return null;
		}
		int slash = path.lastIndexOf('/');
		int dot = path.lastIndexOf('.');
		if (dot <= slash) {
			return null;
		}
		String def = path.substring(0, slash + 1) + "default" + path.substring(dot);
		return def.equals(path) ? null : def;
	}

	/** img scaled to w x h (keeping its aspect when rate is true); null for null. */
	public static Image zoomImage(Image img, int w, int h, boolean rate) {
		if (img == null || w <= 0 || h <= 0) {
			return null;
		}
		return com.belteria.common.Tool.zoomImage(img, w, h, rate);
	}

	// ------------------------------------------------------------ texts

	/** Width in pixels of the widest of the menu texts. */
	public static int getMenuWidth(String[] menu) {
		int w = 0;
		if (menu != null) {
			for (int i = 0; i < menu.length; i++) {
				if (menu[i] != null) {
					w = Math.max(w, FONT.stringWidth(menu[i]));
				}
			}
		}
		return w;
	}

	/** Puts value into the first %U of text. */
	public static String manageString(String text, String value) {
		return manageString(text, new String[] { value });
	}

	/**
	 * Puts the values into the %U marks of text in order: manageString("持续%U回合", {"3"}) gives
	 * "持续3回合". Marks beyond the values stay as they are.
	 */
	public static String manageString(String text, String[] values) {
		if (text == null || values == null) {
			return text;
		}
		StringBuffer sb = new StringBuffer();
		int from = 0;
		for (int i = 0; i < values.length; i++) {
			int at = text.indexOf(MARK, from);
			if (at < 0) {
				break;
			}
			sb.append(text.substring(from, at));
			sb.append(values[i] == null ? "" : values[i]);
			from = at + MARK.length();
		}
		sb.append(text.substring(from));
		return sb.toString();
	}

	/**
	 * Minutes as days, hours and minutes, zero parts left out: 1505 gives "1天1小时5分钟". With
	 * isShowMinute false the minutes are left out once there are days or hours. Nothing left
	 * gives "0分钟".
	 */
	public static String getTimeStrByMin(int min, boolean isShowMinute) {
		if (min < 0) {
			min = 0;
		}
		int day = min / 1440;
		int hour = (min % 1440) / 60;
		int minute = min % 60;
		StringBuffer sb = new StringBuffer();
		if (day > 0) {
			sb.append(day).append(GameText.STR_UTILITIES_DAY);
		}
		if (hour > 0) {
			sb.append(hour).append(GameText.STR_UTILITIES_HOUR);
		}
		if (minute > 0 && (isShowMinute || sb.length() == 0)) {
			sb.append(minute).append(GameText.STR_UTILITIES_MINUTE);
		}
		if (sb.length() == 0) {
			sb.append(0).append(GameText.STR_UTILITIES_MINUTE);
		}
		return sb.toString();
	}

	/** Seconds as a clock text "hh:mm:ss" (hours may pass 99): 3909 gives "01:05:09". */
	public static String getTimeStr(int seconds) {
		if (seconds < 0) {
			seconds = 0;
		}
		int h = seconds / 3600;
		int m = (seconds / 60) % 60;
		int s = seconds % 60;
		return (h < 10 ? "0" : "") + h + (m < 10 ? ":0" : ":") + m + (s < 10 ? ":0" : ":") + s;
	}

	/** "old -> new" with new green when higher, red when lower. */
	public static String compareColorText(int oldValue, int newValue) {
		return oldValue + " -> " + colorByCompare(String.valueOf(newValue), newValue - oldValue);
	}

	/** A range "oldMin~oldMax -> newMin~newMax" (sep between the ends), coloured by its sum. */
	public static String compareColorText(short oldMin, short oldMax, short newMin, short newMax, String sep) {
		return oldMin + sep + oldMax + " -> "
				+ colorByCompare(newMin + sep + newMax, (newMin + newMax) - (oldMin + oldMax));
	}

	/**
	 * Two attribute powers (Define.getPowerDesc) as "old -> new"; a missing power reads
	 * "没有效果". The new one is green, or red when the same power went down.
	 */
	public static String comparePower(short oldPower, short oldValue, short newPower, short newValue) {
		String oldText = oldPower > 0 ? Define.getPowerDesc(oldPower, oldValue) : null;
		String newText = newPower > 0 ? Define.getPowerDesc(newPower, newValue) : null;
		if (Tool.isNullText(oldText)) {
			oldText = "没有效果";
		}
		if (Tool.isNullText(newText)) {
			newText = "没有效果";
		}
		int diff = (oldPower == newPower) ? newValue - oldValue : 1;
		if (newPower <= 0) {
			diff = -1;
		}
		return oldText + " -> " + colorByCompare(newText, diff);
	}

	private static String colorByCompare(String text, int diff) {
		if (diff > 0) {
			return PowerString.makeColorString(text, COLOR_UP);
		}
		if (diff < 0) {
			return PowerString.makeColorString(text, COLOR_DOWN);
		}
		return text;
	}

	/**
	 * Lays out a list of {String text, Integer colour or null} entries in lines of cols columns
	 * within allW pixels; an entry wider than a column takes a line of its own. Columns are
	 * padded with blanks; every line ends with "\n".
	 */
	public static String composeString(Vector list, int allW, int cols) {
		StringBuffer sb = new StringBuffer();
		if (list == null || list.size() == 0) {
			return "";
		}
		if (cols < 1) {
			cols = 1;
		}
		int colW = allW / cols;
		int spaceW = Math.max(1, FONT.stringWidth(" "));
		int col = 0;
		for (int i = 0; i < list.size(); i++) {
			Object[] entry = (Object[]) list.elementAt(i);
			String text = entry == null || entry[0] == null ? "" : entry[0].toString();
			int w = FONT.stringWidth(text);
			boolean wide = w > colW || cols == 1;
			if (wide && col > 0) {
				sb.append('\n');
				col = 0;
			}
			if (entry != null && entry.length > 1 && entry[1] instanceof Integer) {
				sb.append(PowerString.makeColorString(text, ((Integer) entry[1]).intValue()));
			} else {
				sb.append(text);
			}
			if (wide || col == cols - 1 || i == list.size() - 1) {
				sb.append('\n');
				col = 0;
			} else {
				for (int pad = w; pad < colW; pad += spaceW) {
					sb.append(' ');
				}
				col++;
			}
		}
		return sb.toString();
	}
}
