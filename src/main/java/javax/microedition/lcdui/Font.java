package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * A MIDP font over an android.graphics.Paint holding its typeface and text size in pixels of the
 * surface drawn on (12, 15 and 18). The Paint is made on first use, so fonts can be had in static
 * initialisers, before any Activity. getFont returns one shared instance per face,
 * style and size.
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

	private final int face;
	private final int style;
	private final int size;
	/** Made on first use, so that a Font can be had before the graphics library is loaded. */
	private Paint paint;
	private int ascent;
	private int height;

	private Font(int face, int style, int size) {
		this.face = face;
		this.style = style;
		this.size = size;
	}

	private synchronized Paint paint() {
		if (paint == null) {
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			Typeface base = face == FACE_MONOSPACE ? Typeface.MONOSPACE : Typeface.DEFAULT;
			p.setTypeface(Typeface.create(base, style & (STYLE_BOLD | STYLE_ITALIC)));
			p.setUnderlineText((style & STYLE_UNDERLINED) != 0);
			p.setTextSize(size == SIZE_SMALL ? 12 : size == SIZE_LARGE ? 18 : 15);
			Paint.FontMetricsInt fm = p.getFontMetricsInt();
			ascent = -fm.ascent;
			height = fm.descent - fm.ascent;
			paint = p;
		}
		return paint;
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
		paint();
		return height;
	}

	/** Distance from the top of a line to its baseline. */
	public int getBaselinePosition() {
		paint();
		return ascent;
	}

	public int stringWidth(String str) {
		return Math.round(paint().measureText(str));
	}

	public int substringWidth(String str, int offset, int len) {
		return Math.round(paint().measureText(str, offset, offset + len));
	}

	public int charWidth(char ch) {
		return Math.round(paint().measureText(String.valueOf(ch)));
	}

	public int charsWidth(char[] ch, int offset, int length) {
		return Math.round(paint().measureText(ch, offset, length));
	}

	/** The Paint holding this font's typeface and size; not to be changed. */
	public Paint getTypefacePaint() {
		return paint();
	}
}
