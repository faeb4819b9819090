package com.hz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hz.actor.Mercenary;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.ui.UIHandler;

import org.junit.Test;

/** Social and companions, from the start as a user takes them (jobs 44-51). */
public class SocialTest extends GameTest {

	/** Talks to the NPC at (gx, gy) (walking there) and takes the choice of that text. */
	void npc(int gx, int gy, String choice) throws Exception {
		for (int i = 0; i < 20 && top() != 32; i++) {
			tap(Math.max(4, Math.min(GameCanvas.SCREEN_WIDTH - 4, tileX(gx))), tileY(gy));
			idle(800);
		}
		until("NPC talk", () -> top() == 32);
		GWindow choices = UIHandler.getTopUI().getGWindowByEventType(3209);
		for (int i = 0; i < choices.getChildNum(); i++) {
			GWidget w = choices.getJavaChild(i);
			if (w instanceof GLabel && ((GLabel) w).getText().contains(choice)) {
				tap(w);
				return;
			}
		}
		throw new AssertionError("no choice " + choice);
	}

	/** The widget of the event in the row'th row of the list window. */
	static GWidget inRow(UIHandler ui, int window, int row, int event) {
		return ((GContainer) ui.getGWindowByEventType(window).getJavaChild(row)).getJavaChildByEvent(event);
	}

	/** Confirms the twice-sure box, then closes the alert that follows and returns its text. */
	String confirm() throws Exception {
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("answered", () -> top() == 2);
		String text = alertText();
		tapEvent(206);
		return text;
	}

	/**
	 * 51: the guard captain's shop (UI 60): a guard's details (UI 61) show its name and life, and hire
	 * it (雇佣); 雇佣 on a row hires another; too little money is refused; both are in the own list.
	 */
	@Test
	public void guardsDetailsAndHire() throws Exception {
		guest();
		int money = GameWorld.myPlayer.money1;
		npc(4, 11, "雇佣侍卫");
		until("guard shop", () -> top() == 60);
		UIHandler shop = UIHandler.getTopUI();
		until("guards", () -> inRow(shop, 6001, 0, 20101) != null && inRow(shop, 6001, 0, 25207).isShow());
		Mercenary first = (Mercenary) shop.getGWindowByEventType(6001).getJavaChild(0).getObj();
		tap(inRow(shop, 6001, 0, 25204));
		until("details", () -> top() == 61);
		assertEquals(first.getName(), ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(2111)).getText());
		assertEquals(first.hp + "/" + first.hpMax, ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(2120)).getText());
		tapEvent(25207);
		assertEquals("雇佣成功", confirm());
		until("paid", () -> GameWorld.myPlayer.money1 == money - first.money1);
		tapEvent(99);
		until("shop again", () -> top() == 60);
		Mercenary second = (Mercenary) shop.getGWindowByEventType(6001).getJavaChild(1).getObj();
		tap(inRow(shop, 6001, 1, 25207));
		confirm();
		until("paid", () -> GameWorld.myPlayer.money1 == money - first.money1 - second.money1);
		tap(inRow(shop, 6001, 1, 25207));
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("refused", () -> top() == 2);
		assertTrue(alertText(), GameWorld.myPlayer.money1 < second.money1);
	}
}
