package com.hz.main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's fixed logical screen. The game draws everything at LOGIC_WIDTH pixels wide (the
 * height follows the device's aspect) into an off-screen image, and paint scales that image onto
 * the device screen. Touches on the device are mapped back to logical coordinates.
 * SOURCE_WIDTH/SOURCE_HEIGHT are the device's own size.
 */
public class ZoomHandler {

	/** Width of the logical screen. */
	private static final int LOGIC_WIDTH = 320;
	/** Logical size used when the device reports no size yet. */
	private static final int DEFAULT_HEIGHT = 480;

	/** The device screen's size. */
	public static int SOURCE_WIDTH;
	public static int SOURCE_HEIGHT;

	private static Image buffer;
	private static Graphics bufferGraphics;

	/**
	 * Called by the GameCanvas constructor with GameCanvas.SCREEN_WIDTH/HEIGHT holding the device
	 * size: keeps that as SOURCE_WIDTH/HEIGHT, sets the logical SCREEN_WIDTH/HEIGHT and makes the
	 * off-screen image.
	 */
	public static void init() {
		SOURCE_WIDTH = GameCanvas.SCREEN_WIDTH;
		SOURCE_HEIGHT = GameCanvas.SCREEN_HEIGHT;
		int w = LOGIC_WIDTH;
		int h;
		if (SOURCE_WIDTH <= 0 || SOURCE_HEIGHT <= 0) {
			SOURCE_WIDTH = LOGIC_WIDTH;
			SOURCE_HEIGHT = DEFAULT_HEIGHT;
			h = DEFAULT_HEIGHT;
		} else {
			h = (int) ((long) SOURCE_HEIGHT * w / SOURCE_WIDTH);
		}
		GameCanvas.SCREEN_WIDTH = w;
		GameCanvas.SCREEN_HEIGHT = h;
		buffer = Image.createImage(w, h);
		bufferGraphics = buffer.getGraphics();
	}

	/** The graphics of the off-screen logical screen, clip reset to the whole of it. */
	public static Graphics getGraphics() {
		bufferGraphics.setClip(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		return bufferGraphics;
	}

	/**
	 * Puts the logical screen onto the device's graphics, scaled to fill it. The device graphics
	 * come with their whole area as clip; when the view's size changed since init (bars shown or
	 * hidden), SOURCE_WIDTH/HEIGHT follow it, so that touches keep mapping to what is shown.
	 */
	public static void paint(Graphics graphics) {
		if (graphics.getClipWidth() > 0 && graphics.getClipHeight() > 0) {
			SOURCE_WIDTH = graphics.getClipWidth();
			SOURCE_HEIGHT = graphics.getClipHeight();
		}
		graphics.setClip(0, 0, SOURCE_WIDTH, SOURCE_HEIGHT);
		if (SOURCE_WIDTH == GameCanvas.SCREEN_WIDTH && SOURCE_HEIGHT == GameCanvas.SCREEN_HEIGHT) {
			graphics.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
		} else {
			com.belteria.common.Tool.drawZoomImage(graphics, buffer, SOURCE_WIDTH, SOURCE_HEIGHT, false);
		}
	}

	/** A device x as a logical x. */
	public static int getZoomPointX(int x) {
		return SOURCE_WIDTH <= 0 ? x : (int) ((long) x * GameCanvas.SCREEN_WIDTH / SOURCE_WIDTH);
	}

	/** A device y as a logical y. */
	public static int getZoomPointY(int y) {
		return SOURCE_HEIGHT <= 0 ? y : (int) ((long) y * GameCanvas.SCREEN_HEIGHT / SOURCE_HEIGHT);
	}
}
