package com.hz.core;

import com.hz.main.GameCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * The animated backdrop of the login screens (title, main menu, server list, character list):
 * a dusk sky with twinkling stars and drifting clouds, drawn with plain shapes. With the scenery
 * on (draw(g, true)) mountains and a moon are drawn in front; the character list draws the sky
 * alone so its panels stay readable.
 */
public class LoginAni {

	private static final int STAR_NUM = 30;
	private static final int CLOUD_NUM = 5;

	private static final int[] SKY_COLORS = { 0x0B1030, 0x141C48, 0x22285C, 0x3A3270, 0x5E3C78, 0x8A4A70 };

	private int[] starX;
	private int[] starY;
	private int[] starPhase;
	/** Cloud x in 1/4 pixels, y, width and speed (1/4 pixels per frame). */
	private int[] cloudX;
	private int[] cloudY;
	private int[] cloudW;
	private int[] cloudSpeed;
	private int frame;

	public void init() {
		Random r = new Random(20120);
		int w = Math.max(1, GameCanvas.SCREEN_WIDTH);
		int h = Math.max(1, GameCanvas.SCREEN_HEIGHT);
		starX = new int[STAR_NUM];
		starY = new int[STAR_NUM];
		starPhase = new int[STAR_NUM];
		for (int i = 0; i < STAR_NUM; i++) {
			starX[i] = (r.nextInt() >>> 1) % w;
			starY[i] = (r.nextInt() >>> 1) % (h / 2 + 1);
			starPhase[i] = (r.nextInt() >>> 1) % 32;
		}
		cloudX = new int[CLOUD_NUM];
		cloudY = new int[CLOUD_NUM];
		cloudW = new int[CLOUD_NUM];
		cloudSpeed = new int[CLOUD_NUM];
		for (int i = 0; i < CLOUD_NUM; i++) {
			cloudW[i] = w / 5 + (r.nextInt() >>> 1) % (w / 4 + 1);
			cloudX[i] = ((r.nextInt() >>> 1) % (w + cloudW[i])) * 4;
			cloudY[i] = h / 8 + (r.nextInt() >>> 1) % (h / 3 + 1);
			cloudSpeed[i] = 1 + (r.nextInt() >>> 1) % 3;
		}
		frame = 0;
	}

	public void logic() {
		if (cloudX == null) {
			init();
		}
		frame++;
		int w = GameCanvas.SCREEN_WIDTH;
		for (int i = 0; i < CLOUD_NUM; i++) {
			cloudX[i] += cloudSpeed[i];
			if (cloudX[i] / 4 > w) {
				cloudX[i] = -cloudW[i] * 4;
			}
		}
	}

	public void draw(Graphics g, boolean isShowScenery) {
		if (cloudX == null) {
			init();
		}
		int w = GameCanvas.SCREEN_WIDTH;
		int h = GameCanvas.SCREEN_HEIGHT;
		g.setClip(0, 0, w, h);
		int band = h / SKY_COLORS.length + 1;
		for (int i = 0; i < SKY_COLORS.length; i++) {
			g.setColor(SKY_COLORS[i]);
			g.fillRect(0, i * band, w, band);
		}
		for (int i = 0; i < STAR_NUM; i++) {
			int p = (frame + starPhase[i]) & 31;
			if (p < 24) {
				g.setColor(p < 12 ? 0xFFFFFF : 0xAAAACC);
				g.fillRect(starX[i], starY[i], p < 6 ? 2 : 1, p < 6 ? 2 : 1);
			}
		}
		if (isShowScenery) {
			int moonR = Math.max(8, w / 12);
			g.setColor(0xF4EBC8);
			g.fillArc(w * 3 / 4 - moonR, h / 8, moonR * 2, moonR * 2, 0, 360);
		}
		for (int i = 0; i < CLOUD_NUM; i++) {
			int x = cloudX[i] / 4;
			int cw = cloudW[i];
			int ch = Math.max(6, cw / 4);
			g.setColor(0x9A8AB0);
			g.fillRoundRect(x, cloudY[i], cw, ch, ch, ch);
			g.setColor(0xB8A8C8);
			g.fillRoundRect(x + cw / 5, cloudY[i] - ch / 2, cw * 3 / 5, ch, ch, ch);
		}
		if (isShowScenery) {
			int base = h * 3 / 4;
			g.setColor(0x1E1630);
			g.fillTriangle(-w / 4, h, w / 4, base - h / 6, w * 3 / 4, h);
			g.fillTriangle(w / 3, h, w * 3 / 4, base - h / 10, w * 5 / 4, h);
			g.setColor(0x120C20);
			g.fillRect(0, base + h / 8, w, h - base);
			g.fillTriangle(0, h, w / 2, base + h / 16, w, h);
		}
	}
}
