package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * MIDP drawing on an android.graphics.Canvas over a Bitmap (the screen buffer of a Canvas or a
 * mutable Image). Translation and clip are kept here in MIDP terms; shapes are drawn without
 * anti-aliasing so that they cover the same pixels as on MIDP. Beyond MIDP the Graphics has an
 * alpha (setAlpha, 255 = opaque) applied to everything drawn after it is set, images included.
 */
public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;
	public static final int SOLID = 0;
	public static final int DOTTED = 1;

	private final Canvas canvas;
	private final int width;
	private final int height;
	private final Paint fill = new Paint();
	private final Paint stroke = new Paint();
	private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint image = new Paint(Paint.FILTER_BITMAP_FLAG);
	private int rgb;
	private int alpha = 255;
	private Font font = Font.getDefaultFont();
	private int tx, ty;
	private int clipX, clipY, clipWidth, clipHeight;
	private int clipSave;

	Graphics(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		fill.setAntiAlias(false);
		fill.setStyle(Paint.Style.FILL);
		stroke.setAntiAlias(false);
		stroke.setStyle(Paint.Style.STROKE);
		stroke.setStrokeWidth(1);
		clipSave = canvas.save();
		setClip(0, 0, width, height);
		setColor(0);
	}

	// ---- colour and alpha

	public void setColor(int RGB) {
		rgb = RGB & 0xFFFFFF;
		int argb = alpha << 24 | rgb;
		fill.setColor(argb);
		stroke.setColor(argb);
		text.setColor(argb);
	}

	public void setColor(int red, int green, int blue) {
		setColor(red << 16 | green << 8 | blue);
	}

	public int getColor() {
		return rgb;
	}

	/** Alpha 0 (transparent) to 255 (opaque) for all drawing that follows, images included. */
	public void setAlpha(int alpha) {
		this.alpha = alpha & 0xFF;
		image.setAlpha(this.alpha);
		setColor(rgb);
	}

	public int getAlpha() {
		return alpha;
	}

	// ---- font and stroke

	public void setFont(Font font) {
		this.font = font == null ? Font.getDefaultFont() : font;
	}

	public Font getFont() {
		return font;
	}

	public void setStrokeStyle(int style) {
		stroke.setPathEffect(style == DOTTED ? new DashPathEffect(new float[] { 1, 1 }, 0) : null);
	}

	// ---- translation and clip

	public void translate(int x, int y) {
		tx += x;
		ty += y;
	}

	public int getTranslateX() {
		return tx;
	}

	public int getTranslateY() {
		return ty;
	}

	public void setClip(int x, int y, int width, int height) {
		clipX = x + tx;
		clipY = y + ty;
		clipWidth = Math.max(0, width);
		clipHeight = Math.max(0, height);
		canvas.restoreToCount(clipSave);
		clipSave = canvas.save();
		canvas.clipRect(clipX, clipY, clipX + clipWidth, clipY + clipHeight);
	}

	/** Intersects the clip with the rectangle. */
	public void clipRect(int x, int y, int width, int height) {
		int x1 = Math.max(clipX, x + tx);
		int y1 = Math.max(clipY, y + ty);
		int x2 = Math.min(clipX + clipWidth, x + tx + width);
		int y2 = Math.min(clipY + clipHeight, y + ty + height);
		setClip(x1 - tx, y1 - ty, x2 - x1, y2 - y1);
	}

	public int getClipX() {
		return clipX - tx;
	}

	public int getClipY() {
		return clipY - ty;
	}

	public int getClipWidth() {
		return clipWidth;
	}

	public int getClipHeight() {
		return clipHeight;
	}

	// ---- shapes

	public void fillRect(int x, int y, int width, int height) {
		if (width > 0 && height > 0) {
			canvas.drawRect(x + tx, y + ty, x + tx + width, y + ty + height, fill);
		}
	}

	/** The outline covers width + 1 by height + 1 pixels, as on MIDP. */
	public void drawRect(int x, int y, int width, int height) {
		if (width >= 0 && height >= 0) {
			float l = x + tx + 0.5f, t = y + ty + 0.5f;
			canvas.drawRect(l, t, l + width, t + height, stroke);
		}
	}

	/** Both end points are drawn. */
	public void drawLine(int x1, int y1, int x2, int y2) {
		stroke.setStrokeCap(Paint.Cap.SQUARE);
		canvas.drawLine(x1 + tx + 0.5f, y1 + ty + 0.5f, x2 + tx + 0.5f, y2 + ty + 0.5f, stroke);
		stroke.setStrokeCap(Paint.Cap.BUTT);
	}

	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		canvas.drawRoundRect(new RectF(x + tx, y + ty, x + tx + width, y + ty + height),
				arcWidth / 2f, arcHeight / 2f, fill);
	}

	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		float l = x + tx + 0.5f, t = y + ty + 0.5f;
		canvas.drawRoundRect(new RectF(l, t, l + width, t + height), arcWidth / 2f,
				arcHeight / 2f, stroke);
	}

	/** Angles in degrees, counter-clockwise from three o'clock, as on MIDP. */
	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		canvas.drawArc(new RectF(x + tx, y + ty, x + tx + width, y + ty + height), -startAngle,
				-arcAngle, true, fill);
	}

	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		float l = x + tx + 0.5f, t = y + ty + 0.5f;
		canvas.drawArc(new RectF(l, t, l + width, t + height), -startAngle, -arcAngle, false,
				stroke);
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path p = new Path();
		p.moveTo(x1 + tx, y1 + ty);
		p.lineTo(x2 + tx, y2 + ty);
		p.lineTo(x3 + tx, y3 + ty);
		p.close();
		canvas.drawPath(p, fill);
	}

	// ---- text

	/** Anchor: LEFT, HCENTER or RIGHT with TOP, BASELINE or BOTTOM; 0 means TOP | LEFT. */
	public void drawString(String str, int x, int y, int anchor) {
		Paint p = font.getTypefacePaint();
		text.setTypeface(p.getTypeface());
		text.setTextSize(p.getTextSize());
		text.setUnderlineText(p.isUnderlineText());
		if ((anchor & HCENTER) != 0) {
			x -= font.stringWidth(str) / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= font.stringWidth(str);
		}
		if ((anchor & BOTTOM) != 0) {
			y += font.getBaselinePosition() - font.getHeight();
		} else if ((anchor & VCENTER) != 0) {
			y += font.getBaselinePosition() - font.getHeight() / 2;
		} else if ((anchor & BASELINE) == 0) {
			y += font.getBaselinePosition();
		}
		canvas.drawText(str, x + tx, y + ty, text);
	}

	public void drawSubstring(String str, int offset, int len, int x, int y, int anchor) {
		drawString(str.substring(offset, offset + len), x, y, anchor);
	}

	public void drawChar(char character, int x, int y, int anchor) {
		drawString(String.valueOf(character), x, y, anchor);
	}

	public void drawChars(char[] data, int offset, int length, int x, int y, int anchor) {
		drawString(new String(data, offset, length), x, y, anchor);
	}

	// ---- images

	/** Anchor: LEFT, HCENTER or RIGHT with TOP, VCENTER or BOTTOM; 0 means TOP | LEFT. */
	public void drawImage(Image img, int x, int y, int anchor) {
		x = anchorX(x, img.getWidth(), anchor);
		y = anchorY(y, img.getHeight(), anchor);
		canvas.drawBitmap(img.getBitmap(), x + tx, y + ty, image);
	}

	/**
	 * Draws the image scaled to width by height at the translated origin. With keepRatio the
	 * smaller of the two scale factors is used on both axes, so the image keeps its proportions
	 * and fits in the box from its top-left corner.
	 */
	public void drawZoomImage(Image img, int width, int height, boolean keepRatio) {
		float sx = (float) width / img.getWidth();
		float sy = (float) height / img.getHeight();
		if (keepRatio) {
			sx = sy = Math.min(sx, sy);
		}
		RectF dst = new RectF(tx, ty, tx + img.getWidth() * sx, ty + img.getHeight() * sy);
		canvas.drawBitmap(img.getBitmap(), null, dst, image);
	}

	/**
	 * Draws a region of the image, transformed by one of the Sprite TRANS_* values (0 none,
	 * 1 mirror+rot180, 2 mirror, 3 rot180, 4 mirror+rot270, 5 rot90, 6 rot270, 7 mirror+rot90;
	 * rotations clockwise). The anchor applies to the transformed size.
	 */
	public void drawRegion(Image src, int x_src, int y_src, int width, int height, int transform,
			int x_dest, int y_dest, int anchor) {
		int w = width, h = height;
		float[] m;
		switch (transform) {
		case 1: m = new float[] { 1, 0, 0, 0, -1, h }; break;
		case 2: m = new float[] { -1, 0, w, 0, 1, 0 }; break;
		case 3: m = new float[] { -1, 0, w, 0, -1, h }; break;
		case 4: m = new float[] { 0, 1, 0, 1, 0, 0 }; break;
		case 5: m = new float[] { 0, -1, h, 1, 0, 0 }; break;
		case 6: m = new float[] { 0, 1, 0, -1, 0, w }; break;
		case 7: m = new float[] { 0, -1, h, -1, 0, w }; break;
		default: m = new float[] { 1, 0, 0, 0, 1, 0 }; break;
		}
		boolean swap = transform >= 4;
		int dx = anchorX(x_dest, swap ? h : w, anchor);
		int dy = anchorY(y_dest, swap ? w : h, anchor);
		Matrix matrix = new Matrix();
		matrix.setValues(new float[] { m[0], m[1], m[2], m[3], m[4], m[5], 0, 0, 1 });
		matrix.postTranslate(dx + tx, dy + ty);
		canvas.save();
		canvas.concat(matrix);
		canvas.drawBitmap(src.getBitmap(), new Rect(x_src, y_src, x_src + w, y_src + h),
				new Rect(0, 0, w, h), image);
		canvas.restore();
	}

	/** Pixels 0xAARRGGBB, row by row scanlength apart; without processAlpha all are opaque. */
	public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width,
			int height, boolean processAlpha) {
		if (width > 0 && height > 0) {
			canvas.drawBitmap(toBitmap(rgbData, offset, scanlength, width, height, processAlpha),
					x + tx, y + ty, image);
		}
	}

	static Bitmap toBitmap(int[] rgb, int offset, int scanlength, int width, int height,
			boolean processAlpha) {
		int[] pixels = new int[width * height];
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				int p = rgb[offset + row * scanlength + col];
				pixels[row * width + col] = processAlpha ? p : p | 0xFF000000;
			}
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	private static int anchorX(int x, int w, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - w / 2;
		}
		return (anchor & RIGHT) != 0 ? x - w : x;
	}

	private static int anchorY(int y, int h, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - h / 2;
		}
		return (anchor & BOTTOM) != 0 ? y - h : y;
	}
}
