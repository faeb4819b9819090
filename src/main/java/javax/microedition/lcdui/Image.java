package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * A MIDP image over an android.graphics.Bitmap. Images decoded from data are immutable; those
 * made by createImage(width, height) are mutable, start white and are drawn on with getGraphics.
 */
public class Image {
	private final Bitmap bitmap;
	private final boolean mutable;

	public Image(Bitmap bitmap) {
		this(bitmap, false);
	}

	private Image(Bitmap bitmap, boolean mutable) {
		this.bitmap = bitmap;
		this.mutable = mutable;
	}

	public static Image createImage(int width, int height) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFFFFFFFF);
		return new Image(b, true);
	}

	/** Reads a PNG or JPEG resource from the class path, e.g. "/common/playImage.jpg". */
	public static Image createImage(String name) throws IOException {
		InputStream in = Image.class.getResourceAsStream(name);
		if (in == null) {
			throw new IOException("no resource " + name);
		}
		try {
			return createImage(in);
		} finally {
			in.close();
		}
	}

	public static Image createImage(InputStream stream) throws IOException {
		Bitmap b = BitmapFactory.decodeStream(stream);
		if (b == null) {
			throw new IOException("image data could not be decoded");
		}
		return new Image(b);
	}

	public static Image createImage(byte[] imageData, int imageOffset, int imageLength) {
		Bitmap b = BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength);
		if (b == null) {
			throw new IllegalArgumentException("image data could not be decoded");
		}
		return new Image(b);
	}

	/** An immutable image of a region of another, transformed (Sprite TRANS_* values). */
	public static Image createImage(Image image, int x, int y, int width, int height,
			int transform) {
		boolean swap = transform >= 4;
		Bitmap b = Bitmap.createBitmap(swap ? height : width, swap ? width : height,
				Bitmap.Config.ARGB_8888);
		new Graphics(b).drawRegion(image, x, y, width, height, transform, 0, 0,
				Graphics.TOP | Graphics.LEFT);
		return new Image(b);
	}

	/** Pixels are 0xAARRGGBB; without processAlpha every pixel is opaque. */
	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		return new Image(Graphics.toBitmap(rgb, 0, width, width, height, processAlpha));
	}

	public Graphics getGraphics() {
		return new Graphics(bitmap);
	}

	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width,
			int height) {
		bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public boolean isMutable() {
		return mutable;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
