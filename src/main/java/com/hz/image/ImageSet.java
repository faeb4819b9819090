package com.hz.image;

import com.hz.common.Utilities;
import com.hz.main.FragmentData;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into numbered frames (rectangles), drawn one frame at a time: UI frames and
 * buttons, icons, map tiles and the pieces of sprites.
 *
 * Where the frames come from:
 * - a class-path set, createImageSet(path, id): the image path+id+".png" and its frame table
 *   path+id+".fr". Art is placeholders: an absent image is replaced by path+"imageset.png", and an
 *   absent table makes the whole image frame 0.
 * - a server fragment, getFragmentSet(id) (ids 17000-17999 and from 20000, FragmentData): the
 *   fragment's pngData is the image and its data the frame table.
 * - a plain image, createImageSet(Image): one frame, the whole image.
 *
 * Frame table format (big-endian, as DataInputStream reads it): short count, then count times
 * {short x, short y, short w, short h}, the rectangle of each frame in the image.
 * A frame number outside the table draws frame 0.
 */
public class ImageSet {

	/** Sets of server fragments, by id, so that sprites share them and see them arrive. */
	private static final Hashtable fragmentSets = new Hashtable();

	private int id;
	private Image image;
	/** x, y, w, h of each frame. */
	private short[] frames;
	/** A server fragment whose data has not arrived yet (drawn as nothing). */
	private boolean pending;

	private ImageSet(int id) {
		this.id = id;
	}

	/** The set id on the class path, e.g. ("/common/", 307) reads /common/307.png and .fr. */
	public static ImageSet createImageSet(String path, int id) {
		ImageSet set = new ImageSet(id);
		byte[] png = Utilities.getFileByte(path + id + ".png");
		if (png == null) {
			png = Utilities.getFileByte(path + "imageset.png");
		} else {
			set.frames = readFrames(Utilities.getFileByte(path + id + ".fr"));
		}
		set.setImage(Utilities.createImage(png));
		return set.image == null ? null : set;
	}

	/** A set of one frame, the whole image; null for null. */
	public static ImageSet createImageSet(Image img) {
		if (img == null) {
			return null;
		}
		ImageSet set = new ImageSet(-1);
		set.setImage(img);
		return set;
	}

	/**
	 * The set of server fragment id, shared. While its data has not arrived the set is pending and
	 * draws nothing; reloadFragments fills it in once the data is there.
	 */
	public static ImageSet getFragmentSet(int id) {
		Integer key = new Integer(id);
		ImageSet set = (ImageSet) fragmentSets.get(key);
		if (set == null) {
			set = new ImageSet(id);
			set.pending = true;
			set.loadFragment();
			fragmentSets.put(key, set);
		}
		return set;
	}

	/** Fills in every pending fragment set whose data has arrived (Worker job 16). */
	public static void reloadFragments() {
		Enumeration e = fragmentSets.elements();
		while (e.hasMoreElements()) {
			ImageSet set = (ImageSet) e.nextElement();
			if (set.pending) {
				set.loadFragment();
			}
		}
	}

	/**
	 * Forgets the fragment sets that are built (ResourceHandler.allClear; sprites keep theirs, and
	 * FragmentData still holds the data to build them again). Pending ones stay, so that
	 * reloadFragments still fills them in for the sprites waiting on them.
	 */
	public static void clearFragments() {
		Enumeration e = fragmentSets.keys();
		while (e.hasMoreElements()) {
			Object key = e.nextElement();
			if (!((ImageSet) fragmentSets.get(key)).pending) {
				fragmentSets.remove(key);
			}
		}
	}

	private void loadFragment() {
		FragmentData fd = FragmentData.getFrDataByID(id);
		if (fd == null || fd.pngData == null) {
			return;
		}
		Image img = Utilities.createImage(fd.pngData);
		if (img != null) {
			frames = readFrames(fd.data);
			setImage(img);
			pending = false;
		}
	}

	private void setImage(Image img) {
		image = img;
		if (img != null && frames == null) {
			frames = new short[] { 0, 0, (short) img.getWidth(), (short) img.getHeight() };
		}
	}

	/** Reads a frame table (format in the class comment); null for none or a broken one. */
	private static short[] readFrames(byte[] data) {
		if (data == null) {
			return null;
		}
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		try {
			int count = dis.readShort();
			if (count <= 0) {
				return null;
			}
			short[] f = new short[count * 4];
			for (int i = 0; i < f.length; i++) {
				f[i] = dis.readShort();
			}
			return f;
		} catch (Exception e) {
			return null;
		}
	}

	/** True once the image is there (a server fragment may still be on its way). */
	public boolean isReady() {
		return image != null;
	}

	private int getFrameCount() {
		return frames == null ? 0 : frames.length / 4;
	}

	private int frameBase(int frame) {
		if (frame < 0 || frame >= getFrameCount()) {
			frame = 0;
		}
		return frame * 4;
	}

	public int getFrameWidth(int frame) {
		return frames == null ? 0 : frames[frameBase(frame) + 2];
	}

	public int getFrameHeight(int frame) {
		return frames == null ? 0 : frames[frameBase(frame) + 3];
	}

	/**
	 * Draws one frame at x, y with a MIDP transform (0 none, 2 mirrored ...) and anchor (20 =
	 * TOP|LEFT, 3 = centre, 17 = HCENTER|TOP, 33 = HCENTER|BOTTOM ...).
	 */
	public void drawFrame(Graphics g, int frame, int x, int y, int transform, int anchor) {
		if (image == null || g == null) {
			return;
		}
		int b = frameBase(frame);
		int w = frames[b + 2];
		int h = frames[b + 3];
		if (w <= 0 || h <= 0) {
			return;
		}
		if (anchor == 0) {
			anchor = Graphics.TOP | Graphics.LEFT;
		}
		g.drawRegion(image, frames[b], frames[b + 1], w, h, transform, x, y, anchor);
	}
}
