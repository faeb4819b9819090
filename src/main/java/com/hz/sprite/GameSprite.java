package com.hz.sprite;

import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.image.ImageSet;
import com.hz.main.FragmentData;
import com.hz.main.ResourceHandler;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An animated figure: players, NPCs, monsters, map objects, skill effects and UI marks. A sprite
 * has animations; an animation has frames shown for a number of ticks (action() is one tick); a
 * frame is a list of pieces, each a frame of the sprite's ImageSet placed relative to the
 * sprite's anchor point (the middle of its feet). Instances share their definition; each keeps
 * its own animation state.
 *
 * Sources:
 * - ids below 4000 are local: /sprite/id.spr on the class path (ResourceHandler's "sprite" id
 *   list names the files there); an absent file falls back to the placeholder of its hundred
 *   (/sprite/1300.spr for 1317), then to /sprite/0.spr (a figure).
 *   Their ImageSet is the class-path set ("/sprite/", imageId).
 * - ids from 4000 come from the server (FragmentData.getSprByID): TYPE_SIMPLE_SPR data is a PNG
 *   (one frame, the whole image); TYPE_SPR data is the format below, its imageId naming a server
 *   fragment (ImageSet.getFragmentSet). While the data is missing the loading sprite
 *   (LOADING_SPRITE_ID, 1208) stands in; FragmentData and the Worker replace it once it arrives.
 *
 * SPR format (big-endian, as DataInputStream reads it):
 *   short imageId; byte animationCount;
 *   per animation: byte frameCount;
 *     per frame: byte delay (ticks, at least 1); byte pieceCount;
 *       per piece: short imageFrame; short dx; short dy; byte transform (MIDP: 0 none, 2 mirror).
 * An animation number outside the sprite's animations plays animation 0. The placeholders have
 * 8 animations: 0-3 standing and 4-7 walking, facing left, right, up, down (the move directions
 * of GameWorld.searchPath).
 */
public class GameSprite {

	/** The sprite that stands in for a server sprite whose data has not arrived. */
	private static final int LOADING_SPRITE_ID = 1208;
	/** Ids from here on come from the server. */
	private static final int SERVER_SPRITE_START = 4000;
	/** The placeholder figure. */
	private static final int DEFAULT_SPRITE_ID = 0;
	/** Player figures that createRandomSprite picks from (their files may be placeholders). */
	private static final int[] RANDOM_SPRITE_IDS = { 1001, 1002, 1003 };

	/** Parsed local definitions by id. */
	private static final Hashtable localDefs = new Hashtable();

	/** A sprite definition, shared by the sprites made from it. */
	private static class Def {
		ImageSet imageSet;
		/** [animation][frame] ticks. */
		byte[][] delays;
		/** [animation][frame][piece * 4 + k]: imageFrame, dx, dy, transform. */
		short[][][] pieces;
	}

	private int nameID;
	private Def def;
	private int curAnimation;
	private int curFrame;
	private int tick;
	/** Plays left of the current animation: -1 for ever, else the count still to go. */
	private int loop = -1;
	private boolean isEnd;

	private GameSprite(int nameID, Def def) {
		this.nameID = nameID;
		this.def = def;
	}

	// ------------------------------------------------------------ making sprites

	/** The sprite id (a server id 4000+, a local id, or LOADING_SPRITE_ID). */
	public static GameSprite createSprite(int id) {
		if (id >= SERVER_SPRITE_START) {
			return createWorkerSprite(id, true);
		}
		Def d = getLocalDef(id);
		return d == null ? null : new GameSprite(id, d);
	}

	/**
	 * A server sprite from FragmentData's cache. When its data is missing: the loading sprite if
	 * useLoading is set, else null.
	 */
	public static GameSprite createWorkerSprite(int id, boolean useLoading) {
		FragmentData fd = FragmentData.getSprByID(id);
		Def d = null;
		if (fd != null && fd.data != null) {
			if (fd.type == FragmentData.TYPE_SIMPLE_SPR) {
				d = imageDef(ImageSet.createImageSet(Utilities.createImage(fd.data)));
			} else {
				d = readDef(fd.data, true);
			}
		}
		if (d == null) {
			return useLoading ? createSprite(LOADING_SPRITE_ID) : null;
		}
		return new GameSprite(id, d);
	}

	/** A still sprite of one image (heads and icons read from /common/); null for null. */
	public static GameSprite createSimplePngSprite(Image img) {
		Def d = imageDef(ImageSet.createImageSet(img));
		return d == null ? null : new GameSprite(-1, d);
	}

	/** A player figure picked at random, walking toward the viewer (the loading screen's). */
	public static GameSprite createRandomSprite() {
		GameSprite s = createSprite(RANDOM_SPRITE_IDS[Tool.rand(0, RANDOM_SPRITE_IDS.length - 1)]);
		if (s != null) {
			s.setCurAnimation(7, -1);
		}
		return s;
	}

	/** A sprite of the same definition and state, animating on its own; null for null. */
	public static GameSprite cloneSprite(GameSprite src) {
		if (src == null) {
			return null;
		}
		GameSprite s = new GameSprite(src.nameID, src.def);
		s.curAnimation = src.curAnimation;
		s.curFrame = src.curFrame;
		s.tick = src.tick;
		s.loop = src.loop;
		s.isEnd = src.isEnd;
		return s;
	}

	/** Forgets the loaded local definitions (ResourceHandler.allClear); sprites keep theirs. */
	public static void clearCache() {
		localDefs.clear();
	}

	private static Def getLocalDef(int id) {
		Integer key = new Integer(id);
		Def d = (Def) localDefs.get(key);
		if (d == null) {
			byte[] data = null;
			if (ResourceHandler.isLocalID("sprite", id)) {
				data = Utilities.getFileByte("/sprite/" + id + ".spr");
			}
			if (data == null && ResourceHandler.isLocalID("sprite", id - id % 100)) {
				data = Utilities.getFileByte("/sprite/" + (id - id % 100) + ".spr");
			}
			if (data == null) {
				data = Utilities.getFileByte("/sprite/" + DEFAULT_SPRITE_ID + ".spr");
			}
			d = readDef(data, false);
			if (d != null) {
				localDefs.put(key, d);
			}
		}
		return d;
	}

	private static Def imageDef(ImageSet set) {
		if (set == null) {
			return null;
		}
		Def d = new Def();
		d.imageSet = set;
		d.delays = new byte[][] { { 1 } };
		d.pieces = new short[][][] { { { 0, (short) 0, (short) 0, 0 } } };
		// anchored at the middle of the image's bottom edge, like the figures
		d.pieces[0][0][1] = (short) -(set.getFrameWidth(0) / 2);
		d.pieces[0][0][2] = (short) -set.getFrameHeight(0);
		return d;
	}

	/** Reads the SPR format (class comment); null for null or broken data. */
	private static Def readDef(byte[] data, boolean isServer) {
		if (data == null) {
			return null;
		}
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		try {
			int imageId = dis.readShort();
			int animCount = dis.readByte() & 0xFF;
			if (animCount <= 0) {
				return null;
			}
			Def d = new Def();
			d.delays = new byte[animCount][];
			d.pieces = new short[animCount][][];
			for (int a = 0; a < animCount; a++) {
				int frameCount = dis.readByte() & 0xFF;
				if (frameCount <= 0) {
					return null;
				}
				d.delays[a] = new byte[frameCount];
				d.pieces[a] = new short[frameCount][];
				for (int f = 0; f < frameCount; f++) {
					d.delays[a][f] = (byte) Math.max(1, dis.readByte());
					int pieceCount = dis.readByte() & 0xFF;
					short[] p = new short[pieceCount * 4];
					for (int i = 0; i < pieceCount; i++) {
						p[i * 4] = dis.readShort();
						p[i * 4 + 1] = dis.readShort();
						p[i * 4 + 2] = dis.readShort();
						p[i * 4 + 3] = dis.readByte();
					}
					d.pieces[a][f] = p;
				}
			}
			d.imageSet = isServer ? ImageSet.getFragmentSet(imageId) : ImageSet.createImageSet("/sprite/", imageId);
			return d.imageSet == null ? null : d;
		} catch (Exception e) {
			return null;
		} finally {
			Tool.safeCloseInputStream(dis);
		}
	}

	// ------------------------------------------------------------ animation

	public int getnameID() {
		return nameID;
	}

	/**
	 * Plays animation from its first frame, loop times (-1: for ever). A number outside this
	 * sprite's animations plays animation 0. Setting the animation that already plays for ever
	 * again changes nothing, so a walk keeps its step.
	 */
	public void setCurAnimation(int animation, int loop) {
		if (animation < 0 || animation >= def.delays.length) {
			animation = 0;
		}
		if (animation == curAnimation && loop == -1 && this.loop == -1 && !isEnd) {
			return;
		}
		curAnimation = animation;
		curFrame = 0;
		tick = 0;
		this.loop = loop;
		isEnd = false;
	}

	/** One tick: moves to the next frame when this one's time is up. */
	public void action() {
		if (isEnd) {
			return;
		}
		byte[] delays = def.delays[curAnimation];
		if (++tick < delays[curFrame]) {
			return;
		}
		tick = 0;
		if (curFrame + 1 < delays.length) {
			curFrame++;
		} else if (loop == -1) {
			curFrame = 0;
		} else if (--loop > 0) {
			curFrame = 0;
		} else {
			isEnd = true;
		}
	}

	/** True once an animation played its given number of times (never for -1). */
	public boolean isAnimationEnd() {
		return isEnd;
	}

	// ------------------------------------------------------------ drawing

	/** Draws the current frame with its anchor (the middle of the feet) at x, y. */
	public void paint(Graphics g, int x, int y) {
		paint(g, x, y, false);
	}

	/** Draws the current frame, mirrored left to right when isMirror. */
	public void paint(Graphics g, int x, int y, boolean isMirror) {
		ImageSet set = def.imageSet;
		if (g == null || set == null || !set.isReady()) {
			return;
		}
		short[] p = def.pieces[curAnimation][curFrame];
		for (int i = 0; i < p.length; i += 4) {
			int frame = p[i];
			int dx = p[i + 1];
			int trans = p[i + 3];
			if (isMirror) {
				dx = -dx - set.getFrameWidth(frame);
				trans ^= 2;
			}
			set.drawFrame(g, frame, x + dx, y + p[i + 2], trans, Graphics.TOP | Graphics.LEFT);
		}
	}

	/** Width of the first frame of the current animation. */
	public int getWidth() {
		int[] r = getBounds();
		return r[2] - r[0];
	}

	/** Height of the first frame of the current animation. */
	public int getHeight() {
		int[] r = getBounds();
		return r[3] - r[1];
	}

	/** Left, top, right, bottom of the first frame of the current animation, from the anchor. */
	private int[] getBounds() {
		int[] r = new int[4];
		ImageSet set = def.imageSet;
		short[] p = def.pieces[curAnimation][0];
		for (int i = 0; i < p.length; i += 4) {
			int l = p[i + 1];
			int t = p[i + 2];
			int rr = l + set.getFrameWidth(p[i]);
			int b = t + set.getFrameHeight(p[i]);
			if (i == 0) {
				r[0] = l;
				r[1] = t;
				r[2] = rr;
				r[3] = b;
			} else {
				r[0] = Math.min(r[0], l);
				r[1] = Math.min(r[1], t);
				r[2] = Math.max(r[2], rr);
				r[3] = Math.max(r[3], b);
			}
		}
		return r;
	}
}
