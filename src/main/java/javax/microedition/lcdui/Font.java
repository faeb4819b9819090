package javax.microedition.lcdui;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * A MIDP font over an android.graphics.Paint holding its typeface and text size. The pixel sizes
 * (12, 15 and 18 scaled by the display density) need no Activity, so fonts can be made in static
 * initialisers. getFont returns one shared instance per face, style and size.
 */
public final class Font {
	public static final int FACE_SYSTEM = 0;
	public static final int FACE_MONOSPACE = 32;
	public static final int FACE_PROPORTIONAL = 64;
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_BOLD = 1;
	public static final int STYLE_ITALIC = 2;
	public static final int STYLE_UNDERLINED = 4;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_LARGE = 16;

	private static final Hashtable fonts = new Hashtable();

	private final Paint paint;
	private final int ascent;
	private final int height;

	private Font(int face, int style, int size) {
		Typeface base = face == FACE_MONOSPACE ? Typeface.MONOSPACE : Typeface.DEFAULT;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(Typeface.create(base, style & (STYLE_BOLD | STYLE_ITALIC)));
		paint.setUnderlineText((style & STYLE_UNDERLINED) != 0);
		int dp = size == SIZE_SMALL ? 12 : size == SIZE_LARGE ? 18 : 15;
		paint.setTextSize(Math.round(dp * Resources.getSystem().getDisplayMetrics().density));
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		ascent = -fm.ascent;
		height = fm.descent - fm.ascent;
	}

	public static Font getFont(int face, int style, int size) {
		Integer key = Integer.valueOf(face << 16 | style << 8 | size);
		synchronized (fonts) {
			Font f = (Font) fonts.get(key);
			if (f == null) {
				f = new Font(face, style, size);
				fonts.put(key, f);
			}
			return f;
		}
	}

	public static Font getDefaultFont() {
		return getFont(FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM);
	}

	/** Line height in pixels. */
	public int getHeight() {
		return height;
	}

	/** Distance from the top of a line to its baseline. */
	public int getBaselinePosition() {
		return ascent;
	}

	public int stringWidth(String str) {
		return Math.round(paint.measureText(str));
	}

	public int substringWidth(String str, int offset, int len) {
		return Math.round(paint.measureText(str, offset, offset + len));
	}

	public int charWidth(char ch) {
		return Math.round(paint.measureText(String.valueOf(ch)));
	}

	public int charsWidth(char[] ch, int offset, int length) {
		return Math.round(paint.measureText(ch, offset, length));
	}

	/** The Paint holding this font's typeface and size; not to be changed. */
	public Paint getTypefacePaint() {
		return paint;
	}
}
