package com.hz.main;

import com.hz.common.Utilities;
import com.hz.core.Item;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The spoils of a fight shown on the battle stage: each item won drops from the top of the
 * screen into a row above the bottom edge and stays a while. A key or a tap lets them all land
 * at once. Filled by BattleAniEngine when the fight's result arrives, cleared when the battle
 * stage ends.
 */
public class DropHandler {

	private static final int FALL_SPEED = 12;
	private static final int SHOW_FRAMES = 60;

	/** {String text, int[] {x, y, targetY, frames landed}}. */
	private static final Vector drops = new Vector();

	/** Adds one dropped item; items land left to right in rows. */
	public static void addDrop(Item item) {
		if (item == null) {
			return;
		}
		String text = item.name + (item.quantity > 1 ? " x" + item.quantity : "");
		synchronized (drops) {
			int index = drops.size();
			int cols = 2;
			int w = GameCanvas.SCREEN_WIDTH / cols;
			int x = (index % cols) * w + w / 2;
			int targetY = GameCanvas.SCREEN_HEIGHT * 2 / 3 + (index / cols) * (Utilities.FONT_HEIGHT + 6);
			drops.addElement(new Object[] { text, new int[] { x, -index * 20, targetY, 0 } });
		}
	}

	public static void logic(int key, int pressing) {
		boolean isSkip = key != 0 || GameCanvas.pointReleasedFlag != GameCanvas.POINTER_NO;
		synchronized (drops) {
			for (int i = drops.size() - 1; i >= 0; i--) {
				int[] d = (int[]) ((Object[]) drops.elementAt(i))[1];
				if (d[1] < d[2]) {
					d[1] = isSkip ? d[2] : Math.min(d[2], d[1] + FALL_SPEED);
				} else if (++d[3] > SHOW_FRAMES && pressing == 0) {
					drops.removeElementAt(i);
				}
			}
		}
	}

	public static void paint(Graphics g) {
		synchronized (drops) {
			for (int i = 0; i < drops.size(); i++) {
				Object[] drop = (Object[]) drops.elementAt(i);
				int[] d = (int[]) drop[1];
				if (d[1] < 0) {
					continue;
				}
				String text = (String) drop[0];
				int w = Utilities.FONT.stringWidth(text) + 10;
				int h = Utilities.FONT_HEIGHT + 4;
				GameView.fillAlphaRect(g, 0xA0302010, d[0] - w / 2, d[1], w, h);
				g.setColor(0xE0C060);
				g.drawRect(d[0] - w / 2, d[1], w - 1, h - 1);
				GameView.drawBorderString(g, 0, 0xFFE080, text, d[0], d[1] + 2, Graphics.HCENTER | Graphics.TOP);
			}
		}
	}

	public static void clean() {
		synchronized (drops) {
			drops.removeAllElements();
		}
	}
}
