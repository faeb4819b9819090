/*
 * String helpers: blank checks, null-skipping concatenation, splitting on a literal separator,
 * parsing compact date-times and converting text to and from bytes with a fallback to the platform
 * encoding. Every concatenation goes through concat7, which sizes its buffer from the lengths of
 * the non-null parts before appending.
 */
package belrinex;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

public final class StringUtil {
    private static final Logger log = Logger.create("StrUtil");


    /**
     * Unlike isBlank, text made only of whitespace is not empty here.
     */
    private static boolean isEmpty(String str) {
		return str==null || str.length()==0;
	}
    /**
     * True for null, "" and whitespace-only text such as "  ".
     */
    public static boolean isBlank(String str) {
		return str==null || str.trim().length()==0;
	}

	/**
	 * Used by concat7 so that null and empty parts add nothing.
	 */
	private static void appendNonEmpty(StringBuffer sb, String str) {
		boolean x = !isEmpty(str);
		if (x) {
			sb.append(str);
		}
	}

	/**
	 * Returns sdate minus edate in milliseconds, so an earlier sdate gives a negative value; -1 is
	 * returned when either text fails to parse.
	 */
	public static int dateDiffMillis(String sdate, String edate) {
		Calendar scd=parseDateTime(sdate);
		Calendar ecd=parseDateTime(edate);
		return (scd==null || ecd==null) ? -1 : (int) (scd.getTime().getTime() - ecd.getTime().getTime());
	}

	// expects "yyyyMMddHHmm"; returns null if the text cannot be parsed
	private static Calendar parseDateTime(String date) {
		Calendar cd=null;
		try {
			cd=Calendar.getInstance();
			cd.set(Calendar.YEAR,Integer.parseInt(date.substring(0, 4)));
			// Months are 1-based in the text but 0-based in Calendar, hence the -1.
			cd.set(Calendar.MONTH, Integer.parseInt(date.substring(4, 6))-1);	
			cd.set(Calendar.DATE, Integer.parseInt(date.substring(6, 8)));
			cd.set(Calendar.HOUR_OF_DAY, Integer.parseInt(date.substring(8,10)));
			cd.set(Calendar.MINUTE,Integer.parseInt(date.substring(10, 12)));
		} catch (Exception e) {
			log.log(0,"method=genCalender`date="+date,e);
			cd=null;
		}
		return cd;
	}

	/**
	 * Splits on a literal substring, not a regular expression, in two passes: count the pieces,
	 * then fill an array of exactly that size. Example: "a,,b" with "," gives {"a","","b"}, and
	 * "a," gives {"a",""}. Null or empty text gives an empty array; a null or empty separator
	 * returns the whole text as one element.
	 */
	public static String[] splitString(final String rexStr, final String regex) {
		String[] ret = null;
		boolean notnull = !isEmpty(rexStr);
		if (notnull) {
			boolean nullregex = isEmpty(regex);
			if (nullregex == true) {
				String[] res = new String[1];
				res[0] = rexStr;
				ret = res;
			} else {

				int length = rexStr.length();
				int count = 0;
				int start = 0;
				int end = rexStr.indexOf(regex, start);
				while (end != -1 && end < length) {
					count++;
					// Searching resumes after the whole separator, so overlapping matches are not
					// counted: "aaa" split on "aa" gives {"","a"}.
					start = end + (end>=0 ? regex.length() : 0);
					end = rexStr.indexOf(regex, start);
				}
				// One more piece than separators found, covering the text after the last one.
				count++;

				String[] res = new String[count];
				// The second pass repeats the same search from the start, so the pieces line up
				// with the count.
				end = rexStr.indexOf(regex, start = 0);
				int index = 0;
				while (end != -1 && end < length) {
					res[index] = rexStr.substring(start, end);
					index++;
					start = end + (end>=0 ? regex.length(): 0);
					end = rexStr.indexOf(regex, start);
				}
				// The tail after the last separator, possibly empty, fills the final slot.
				res[count - 1] = rexStr.substring(start);
				ret = res;
			}
		} else {
			ret = new String[0];
		}
		return ret;
	}

    /**
     * The shorter forms pass null for unused parts, which concat7 skips.
     */
    public static String concat2(String s1, String s2) {
        return concatSafe(s1, s2, null, null, null);
    }

    public static String concat4(String s1, String s2, String s3, String s4) {
        return concatSafe(s1, s2, s3, s4, null);
    }

    public static String concat5(String s1, String s2, String s3, String s4, String s5) {
        return concatSafe(s1, s2, s3, s4, s5);
    }

    /**
     * Null parts add neither length nor text, so "a", null, "b" joins to "ab" rather than
     * "anullb".
     */
    public static String concat7(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        int length = 0;
        if (s1 != null) {
            length += s1.length();
        }
        if (s2 != null) {
            length += s2.length();
        }
        if (s3 != null) {
            length += s3.length();
        }
        if (s4 != null) {
            length += s4.length();
        }
        if (s5 != null) {
            length += s5.length();
        }
        if (s6 != null) {
            length += s6.length();
        }
        if (s7 != null) {
            length += s7.length();
        }

        // The buffer is presized to the exact total, so appending never has to grow it.
        StringBuffer buf=new StringBuffer(length);
        appendNonEmpty(buf ,s1);
        appendNonEmpty(buf ,s2);
        appendNonEmpty(buf ,s3);
        appendNonEmpty(buf ,s4);
        appendNonEmpty(buf ,s5);
        appendNonEmpty(buf ,s6);
        appendNonEmpty(buf ,s7);
        appendNonEmpty(buf,null);
        return buf.toString();
    }

   private static String concatSafe(String s1, String s2, String s3, String s4,
                                   String s5) {
        return concat7(s1,s2,s3,s4,s5,null,null);
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

	/**
	 * Falls back to the platform default encoding when the named one is not supported; a null src
	 * throws.
	 */
	public static byte[] toBytes(String src, String byteEncoding) {
		byte[] dst = null;
		try {
			dst = src.getBytes(byteEncoding);
		} catch (UnsupportedEncodingException e) {
			dst = src.getBytes();
		}
		return dst;
	}

    /**
     * Decodes configLen bytes starting at offset 8, so the first 8 bytes of buff are skipped; for
     * example, a 20-byte buff with configLen 12 decodes bytes 8 to 19. It uses the same
     * default-encoding fallback as toBytes.
     */
    public static String decodeBytes(byte[] buff, int configLen,
									String byteEncoding) {
    	String dst=null;
        try {
            dst=new String(buff, 8, configLen, byteEncoding);
        } catch (UnsupportedEncodingException e) {
            dst=new String(buff, 8, configLen);
        }
        return dst;
    }

}
