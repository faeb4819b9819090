package com.hz;

import com.hz.main.GameCanvas;
import com.hz.main.GameStore;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The game's MIDlet (named by MIDlet-Class in /jad.properties): on the first start it makes the
 * game canvas, shows it and starts the game thread; later starts (the host calls startApp again
 * on every resume) only show the canvas again.
 */
public class GameMIDlet extends MIDlet {

	public static GameMIDlet instance;
	public static Display display;

	private GameCanvas canvas;

	public GameMIDlet() {
		instance = this;
	}

	protected synchronized void startApp() {
		instance = this;
		display = Display.getDisplay(this);
		if (canvas == null) {
			canvas = new GameCanvas();
			GameCanvas.instance = canvas;
			display.setCurrent(canvas);
			new Thread(canvas).start();
			com.belteria.common.Tool.setGameListener(canvas);
		} else if (display.getCurrent() == null) {
			display.setCurrent(canvas);
		}
	}

	protected void pauseApp() {
	}

	/** The process ends right after (the host exits): keep the system settings. */
	protected void destroyApp(boolean unconditional) {
		GameStore.saveSystem();
	}
}
