package com.hz.main;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Weather over the world, escort and city screens: rain or snow drawn as particles over the
 * whole logical screen. update(type) sets it (0 clear, 1 rain, 2 snow); run(g) moves and draws
 * the particles each frame.
 */
public class Weather {

	public static final byte WEATHER_NONE = 0;
	public static final byte WEATHER_RAIN = 1;
	public static final byte WEATHER_SNOW = 2;

	private static final int RAIN_NUM = 60;
	private static final int SNOW_NUM = 40;

	private static byte type = WEATHER_NONE;
	private static int[] px;
	private static int[] py;
	private static int[] speed;
	private static final Random random = new Random();

	/** Sets the weather; the particles are spread over the screen at once. */
	public static void update(byte newType) {
		if (newType == type) {
			return;
		}
		type = newType;
		if (type != WEATHER_RAIN && type != WEATHER_SNOW) {
			type = WEATHER_NONE;
			px = py = speed = null;
			return;
		}
		int num = type == WEATHER_RAIN ? RAIN_NUM : SNOW_NUM;
		px = new int[num];
		py = new int[num];
		speed = new int[num];
		for (int i = 0; i < num; i++) {
			reset(i, true);
		}
	}

	private static void reset(int i, boolean anywhere) {
		int w = Math.max(1, GameCanvas.SCREEN_WIDTH);
		int h = Math.max(1, GameCanvas.SCREEN_HEIGHT);
		px[i] = rand(w + w / 4) - w / 8;
		py[i] = anywhere ? rand(h) : -rand(20);
		speed[i] = type == WEATHER_RAIN ? 8 + rand(6) : 1 + rand(3);
	}

	private static int rand(int n) {
		return (random.nextInt() >>> 1) % n;
	}

	/** Moves the particles one frame and draws them. */
	public static void run(Graphics g) {
		int[] x = px;
		int[] y = py;
		if (type == WEATHER_NONE || x == null || y == null) {
			return;
		}
		int h = GameCanvas.SCREEN_HEIGHT;
		g.setClip(0, 0, GameCanvas.SCREEN_WIDTH, h);
		for (int i = 0; i < x.length; i++) {
			if (type == WEATHER_RAIN) {
				y[i] += speed[i];
				x[i] -= speed[i] / 4;
				g.setColor(0xA0B8D8);
				g.drawLine(x[i], y[i], x[i] + speed[i] / 4, y[i] - speed[i]);
			} else {
				y[i] += speed[i];
				x[i] += ((GameCanvas.gCounter + i) & 16) == 0 ? 1 : -1;
				g.setColor(0xFFFFFF);
				g.fillRect(x[i], y[i], speed[i] + 1, speed[i] + 1);
			}
			if (y[i] > h) {
				reset(i, false);
			}
		}
	}
}
