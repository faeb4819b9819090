package com.hz.core;

import com.hz.common.Utilities;
import com.hz.main.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The animated backdrop of the login screens (title, main menu, server list, character list):
 * the background image /login/bg.png stretched over the screen and, when asked, a few clouds
 * (/login/cloud.png) drifting across it. The character list draws the background alone so its
 * panels stay readable.
 */
public class LoginAni {

	private static final int CLOUD_NUM = 3;

	private Image background;
	private Image cloud;
	/** Cloud x in 1/4 pixels, y and speed (1/4 pixels per frame). */
	private int[] cloudX;
	private int[] cloudY;
	private int[] cloudSpeed;

	public void init() {
		int w = GameCanvas.SCREEN_WIDTH;
		int h = GameCanvas.SCREEN_HEIGHT;
		background = Utilities.zoomImage(Utilities.readPNGFile("/login/bg.png"), w, h, false);
		cloud = Utilities.readPNGFile("/login/cloud.png");
		cloudX = new int[CLOUD_NUM];
		cloudY = new int[CLOUD_NUM];
		cloudSpeed = new int[CLOUD_NUM];
		for (int i = 0; i < CLOUD_NUM; i++) {
			cloudX[i] = (i * w / CLOUD_NUM + w / 6) * 4;
			cloudY[i] = h / 10 + i * h / 7;
			cloudSpeed[i] = 1 + (i % 3);
		}
	}

	/** Moves the clouds; one that left the screen on the right comes back from the left. */
	public void logic() {
		if (cloudX == null) {
			init();
		}
		int cloudW = cloud == null ? 0 : cloud.getWidth();
		for (int i = 0; i < CLOUD_NUM; i++) {
			cloudX[i] += cloudSpeed[i];
			if (cloudX[i] / 4 > GameCanvas.SCREEN_WIDTH) {
				cloudX[i] = -cloudW * 4;
			}
		}
	}

	public void draw(Graphics g, boolean isShowCloud) {
		if (cloudX == null) {
			init();
		}
		g.setClip(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		g.setColor(0);
		g.fillRect(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		if (background != null) {
			g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);
		}
		if (isShowCloud && cloud != null) {
			for (int i = 0; i < CLOUD_NUM; i++) {
				g.drawImage(cloud, cloudX[i] / 4, cloudY[i], Graphics.LEFT | Graphics.TOP);
			}
		}
	}
}
