package com.hz.common;

import com.hz.GameMIDlet;
import com.hz.main.FragmentData;
import com.hz.main.GameText;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

/**
 * The game's small helpers: bit flags, clamped sums, number parsing and formatting, menu lists,
 * array bounds, random numbers, sleeping, logging and opening an outside URL. (Not to be confused
 * with com.belteria.common.Tool, the Android side's helper.)
 */
public class Tool {

	private static final Random random = new Random();

	// ------------------------------------------------------------ bits

	/** True when any bit of flag is set in value. */
	public static boolean isBit(int flag, int value) {
		return (value & flag) != 0;
	}

	/** Returns value with the bits of flag set (isSet) or cleared. */
	public static int setBit(boolean isSet, int flag, int value) {
		return isSet ? (value | flag) : (value & ~flag);
	}

	/** Number of bits needed to hold value: 15 gives 4, 16 gives 5, 0 gives 0. */
	public static int getBitNum(int value) {
		int num = 0;
		while (value != 0) {
			num++;
			value >>>= 1;
		}
		return num;
	}

	/** A byte read as unsigned (0..255). */
	public static short byte2short(byte b) {
		return (short) (b & 0xFF);
	}

	// ------------------------------------------------------------ numbers

	/**
	 * value + add, kept within min..max. For example sumValue(65, -70, 5, 65) gives 5. The sum is
	 * taken in long, so it does not wrap.
	 */
	public static int sumValue(int value, int add, int min, int max) {
		long sum = (long) value + add;
		if (sum < min) {
			sum = min;
		}
		if (sum > max) {
			sum = max;
		}
		return (int) sum;
	}

	/** Random int from min to max, both included. */
	public static int rand(int min, int max) {
		if (max < min) {
			int t = min;
			min = max;
			max = t;
		}
		return min + random.nextInt(max - min + 1);
	}

	public static int parseInt(String s) {
		return parseInt(s, 0);
	}

	/** Parses a decimal int; a null, empty or malformed text gives def. */
	public static int parseInt(String s, int def) {
		if (s == null) {
			return def;
		}
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	/** True for a non-empty text of the digits 0-9 only. */
	public static boolean isNumberString(String s) {
		if (isNullText(s)) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < '0' || c > '9') {
				return false;
			}
		}
		return true;
	}

	/** value as a percentage of max (0 when max is not positive), e.g. 30 of 120 gives 25. */
	public static int getPercentValue(long value, long max) {
		if (max <= 0) {
			return 0;
		}
		return (int) (value * 100 / max);
	}

	/**
	 * value shown with point decimal places, the value being in units of 10^-point: (125, 1)
	 * gives "12.5", (-5, 1) gives "-0.5", (30, 1) gives "3.0".
	 */
	public static String getPointValue(int value, int point) {
		if (point <= 0) {
			return String.valueOf(value);
		}
		long abs = Math.abs((long) value);
		long div = 1;
		for (int i = 0; i < point; i++) {
			div *= 10;
		}
		String frac = String.valueOf(abs % div);
		while (frac.length() < point) {
			frac = "0" + frac;
		}
		return (value < 0 ? "-" : "") + (abs / div) + "." + frac;
	}

	/**
	 * An amount shortened with 万 (10,000) or 亿 (100,000,000) and up to point decimal places,
	 * trailing zeros dropped: (123456, 1) gives "12.3万", (300000000, 1) gives "3亿", 9999 stays
	 * "9999".
	 */
	public static String getMoneyText(long value, int point) {
		long abs = Math.abs(value);
		long unit;
		String unitText;
		if (abs >= 100000000L) {
			unit = 100000000L;
			unitText = GameText.STR_TOOL_HUNDRED_MILLION;
		} else if (abs >= 10000L) {
			unit = 10000L;
			unitText = GameText.STR_TOOL_TEN_THOUSAND;
		} else {
			return String.valueOf(value);
		}
		StringBuffer sb = new StringBuffer();
		if (value < 0) {
			sb.append('-');
		}
		sb.append(abs / unit);
		long rest = abs % unit;
		StringBuffer frac = new StringBuffer();
		for (int i = 0; i < point; i++) {
			rest *= 10;
			frac.append((char) ('0' + rest / unit));
			rest %= unit;
		}
		int len = frac.length();
		while (len > 0 && frac.charAt(len - 1) == '0') {
			len--;
		}
		if (len > 0) {
			sb.append('.').append(frac.toString().substring(0, len));
		}
		sb.append(unitText);
		return sb.toString();
	}

	// ------------------------------------------------------------ texts and lists

	/** True for null, "" or a text of blanks only. */
	public static boolean isNullText(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** Adds one row to a menu: its text to menu and its event (an Integer) to eventList. */
	public static void addChoiceMenu(Vector menu, String text, Vector eventList, int event) {
		menu.addElement(text);
		eventList.addElement(new Integer(event));
	}

	/** The Integer elements of v as an int[] (null for null). */
	public static int[] getIntArrayByVector(Vector v) {
		if (v == null) {
			return null;
		}
		int[] a = new int[v.size()];
		for (int i = 0; i < a.length; i++) {
			Object o = v.elementAt(i);
			a[i] = (o instanceof Integer) ? ((Integer) o).intValue() : parseInt(String.valueOf(o), 0);
		}
		return a;
	}

	/** The elements of v as texts (null for null; a null element stays null). */
	public static String[] getStringArrayByVector(Vector v) {
		if (v == null) {
			return null;
		}
		String[] a = new String[v.size()];
		for (int i = 0; i < a.length; i++) {
			Object o = v.elementAt(i);
			a[i] = o == null ? null : o.toString();
		}
		return a;
	}

	/** True when index is not a valid index of the array (a null array has none). */
	public static boolean isArrayIndexOutOfBounds(int index, Object[] array) {
		return array == null || index < 0 || index >= array.length;
	}

	public static boolean isArrayIndexOutOfBounds(int index, int[] array) {
		return array == null || index < 0 || index >= array.length;
	}

	public static boolean isArrayIndexOutOfBounds(int index, Vector vector) {
		return vector == null || index < 0 || index >= vector.size();
	}

	/** True when the point (px, py) lies inside the rectangle x, y, w, h. */
	public static boolean rectIn(int x, int y, int w, int h, int px, int py) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	/**
	 * Bytes held by a cache whose values are byte arrays or FragmentData (data plus pngData).
	 * A null table holds 0.
	 */
	public static int countByteArrayHashSize(Hashtable hash) {
		int size = 0;
		if (hash == null) {
			return size;
		}
		Enumeration e = hash.elements();
		while (e.hasMoreElements()) {
			Object o = e.nextElement();
			if (o instanceof byte[]) {
				size += ((byte[]) o).length;
			} else if (o instanceof FragmentData) {
				FragmentData fd = (FragmentData) o;
				size += (fd.data == null ? 0 : fd.data.length) + (fd.pngData == null ? 0 : fd.pngData.length);
			}
		}
		return size;
	}

	// ------------------------------------------------------------ system

	public static void safeCloseInputStream(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
	}

	public static void sleep(long ms) {
		if (ms <= 0) {
			return;
		}
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	public static void debug(String s) {
		System.out.println("[game] " + s);
	}

	public static void error(String s) {
		System.err.println("[game] error: " + s);
	}

	/** Asks the platform to open url (browser, dialler ...); false when it could not. */
	public static boolean platformRequest(String url) {
		if (isNullText(url) || GameMIDlet.instance == null) {
			return false;
		}
		try {
			GameMIDlet.instance.platformRequest(url);
			return true;
		} catch (Exception e) {
			error("platformRequest " + url + ": " + e);
			return false;
		}
	}
}
