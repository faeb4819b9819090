/*
 * Drives the game client from its login menu through registration, area lines, character lists,
 * guest play and version checks, using helpers inherited from GameTest. Each step taps a widget by
 * its event id and then waits with until() on GameCanvas's stage or on the type of the top UI. The
 * private helpers find widgets by walking the shown widget tree of the top UI depth-first. They
 * find characters by id among the slots of the current list page.
 */
package com.hz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hz.actor.ListPlayer;
import com.hz.actor.NPC;
import com.hz.core.Item;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.ui.UIHandler;

import java.util.function.Predicate;

import javax.microedition.lcdui.Form;

import org.junit.Test;

/** Start-up and account jobs beyond the start path (GameStartTest): lines, characters, guests, version. */
public class AccountTest extends GameTest {

	/** Back from creating a character when there is none, and from the character list: the area list again. */
	@Test
	public void backFromCreationAndCharacterListShowsAreaList() throws Exception {
		// As in closeNotice, event 206 dismisses an alert box before the menu is used.
		tapEvent(206);
		register();
		firstLine();
		until("create character", () -> top() == 10);
		// Event 1011 leaves character creation. Success is seen as the area-line stage with UI 12
		// present.
		tapEvent(1011);
		until("area list again", () -> GameCanvas.gStage == GameCanvas.STAGE_GAME_AREA_LINE
				&& UIHandler.getUIByType(12) != null);
		// Returning to the area list shows the notice again over it.
		closeNotice();
		firstLine();
		until("create character", () -> top() == 10);
		// Event 1010 creates the character, which leads to the character list (UI 13).
		tapEvent(1010);
		until("character list", () -> top() == 13);
		key(KeyEvent.KEYCODE_BACK);
		until("area list again", () -> GameCanvas.gStage == GameCanvas.STAGE_GAME_AREA_LINE
				&& UIHandler.getUIByType(12) != null);
	}

	/** After leaving the game, 最近服务器 logs in and opens the last line's characters at once. */
	@Test
	public void lastServerLoginOpensItsCharacters() throws Exception {
		tapEvent(206);
		String user = register();
		firstLine();
		until("create character", () -> top() == 10);
		tapEvent(1010);
		until("character list", () -> top() == 13);
		tapEvent(1305);
		until("world", () -> GameCanvas.gStage == GameCanvas.STAGE_WORLD);
		systemMenu("离开游戏");
		until("asked", () -> top() == 4);
		// Event 402 confirms the question box (UI 4) that leaving the game asks.
		tapEvent(402);
		until("login menu", () -> GameCanvas.gStage == GameCanvas.STAGE_MAIN_MENU && UIHandler.getUIByType(99) != null);
		tapEvent(206);
		logIn(user, "secret", 1105);
		until("character list", () -> GameCanvas.gStage == GameCanvas.STAGE_CHAR_LIST && top() == 13);
		// The line remembered from the last session is opened at once, with its single character.
		assertEquals(1, GameCanvas.countCharListPlayer());
	}

	/** 版本更新 asks the login server and shows its answer. */
	@Test
	public void versionCheckShowsServerAnswer() throws Exception {
		tapEvent(206);
		tapEvent(1110);
		until("answer", () -> top() == 2);
		assertTrue(alertText(), alertText().contains("最新版本"));
	}

	/** Four characters: two pages; one deleted can't be entered, is restored, then enters; 角色列表 switches. */
	@Test
	public void characterPagesDeleteRestoreAndSwitch() throws Exception {
		tapEvent(206);
		register();
		firstLine();
		for (int i = 1; i <= 4; i++) {
			until("create character", () -> top() == 10);
			tapEvent(1010);
			// A copy is needed because the lambda can capture only an effectively final value.
			int n = i;
			until("character list", () -> top() == 13 && GameCanvas.allPlayerList.size() == n);
			// Event 1310 opens creation again from the list. It is skipped after the fourth
			// character.
			if (i < 4) {
				tapEvent(1310);
			}
		}
		// A page holds three characters, so the fourth sits alone on page two. Event 1309 moves
		// forward a page and 1308 moves back.
		assertEquals(3, GameCanvas.countCharListPlayer());
		tapEvent(1309);
		until("second page", () -> GameCanvas.countCharListPlayer() == 1);
		tapEvent(1308);
		until("first page", () -> GameCanvas.countCharListPlayer() == 3);
		pickSlot(1);
		ListPlayer second = GameCanvas.getCharListPlayer(1);
		tapEvent(1303);
		until("asked", () -> top() == 4);
		tapEvent(402);
		// A deleted character stays listed with STATUS_DELETED set. It is found again by id rather
		// than by slot.
		until("deleted", () -> top() == 13 && find(second).isStatusBit(ListPlayer.STATUS_DELETED));
		pickSlot(indexOf(second));
		tapEvent(1305);
		until("refused", () -> top() == 2);
		tapEvent(206);
		// The same event 1303 that deleted the character now restores it, after the refusal alert
		// is dismissed.
		tapEvent(1303);
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("restored", () -> top() == 13 && !find(second).isStatusBit(ListPlayer.STATUS_DELETED));
		pickSlot(indexOf(second));
		tapEvent(1305);
		until("world", () -> GameCanvas.gStage == GameCanvas.STAGE_WORLD);
		assertEquals(second.getName(), GameWorld.myPlayer.getName());
		// 角色列表 in the system menu: back to the list, in with another character
		systemMenu("角色列表");
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("character list", () -> top() == 13 && GameCanvas.gStage == GameCanvas.STAGE_CHAR_LIST);
		// Takes whichever of the first two slots is not the character just played.
		ListPlayer other = GameCanvas.getCharListPlayer(indexOf(second) == 0 ? 1 : 0);
		pickSlot(indexOf(other));
		tapEvent(1305);
		until("world", () -> GameCanvas.gStage == GameCanvas.STAGE_WORLD && GameWorld.myPlayer != null
				&& other.getName().equals(GameWorld.myPlayer.getName()));
	}

	/**
	 * A guest who reaches level 5 (two 经验丹 of the druggist) is asked to convert, at once; the asked
	 * rename is taken.
	 */
	@Test
	public void guestAskedToConvertAtLevelFiveThenRenamed() throws Exception {
		guest();
		talkTo("药店老板");
		tapLabel("购买药品");
		for (int i = 0; i < 2; i++) {
			until("shop", () -> label("经验丹") != null);
			tap(label("经验丹"));
			tapLabel("买1个");
			until("bought", () -> top() == 2);
			tapEvent(206);
		}
		tapLabel("关闭");
		until("shop closed", () -> top() == -1);
		tapEvent(21006);
		// Matches bag widgets whose object is an Item named 经验丹.
		Predicate<GWidget> pill = w -> w.getObj() instanceof Item && "经验丹".equals(((Item) w.getObj()).name);
		// The first pill takes the guest to level 3 and the second to level 5. The 1500 ms idle
		// gives any prompt time to appear before it is checked.
		for (int level : new int[] { 3, 5 }) {
			until("bag", () -> widget(pill) != null);
			tap(widget(pill));
			tapLabel("使用");
			until("level " + level, () -> GameWorld.myPlayer.getLevel() == level);
			idle(1500);
			if (level == 3) {
				assertNull("asked below level 5", UIHandler.getUIByType(3, 59));
				tapEvent(206);
			}
		}
		until("asked to convert", () -> UIHandler.getUIByType(3, 59) != null);
		tapLabel("修改角色信息");
		// the rename form shows its field without the focus
		until("form", () -> GameMIDlet.display.getCurrent() instanceof Form);
		// The rename form's only field is found by searching the activity's view tree.
		editText(activity.getWindow().getDecorView()).setText("小白龙");
		findButton(activity.getWindow().getDecorView(), "确定").performClick();
		until("renamed", () -> "小白龙".equals(GameWorld.myPlayer.getName()));
	}

	private static EditText editText(View v) {
		// Depth-first search that tries the children before the view itself. It returns the first
		// EditText found, or null.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText e = editText(((ViewGroup) v).getChildAt(i));
			if (e != null) {
				return e;
			}
		}
		return v instanceof EditText ? (EditText) v : null;
	}

	private void firstLine() throws Exception {
		// Taps the first line, the child with event 1207, in the area window keyed by event 1202.
		GWindow areas = UIHandler.getTopUI().getGWindowByEventType(1202);
		tap(areas.getJavaChildByEvent(1207));
	}

	/** The area list stage opens the list, then the login notice over it. */
	private void closeNotice() throws Exception {
		idle(500);
		// The notice may not be up yet after 500 ms, so it is dismissed only if an alert is on
		// top. The area list must then be the top UI.
		if (top() == 2) {
			tapEvent(206);
		}
		until("area list", () -> top() == 12);
	}

	private void pickSlot(int i) throws Exception {
		GWindow slots = UIHandler.getTopUI().getGWindowByEventType(1301);
		if (slots.focusIndex != i) { // a tap on the picked slot enters
			tap(slots.getJavaChild(i));
		}
		// Waits until the focus is really on slot i, whether or not a tap was needed.
		until("picked", () -> slots.focusIndex == i);
	}

	private static ListPlayer find(ListPlayer lp) {
		return GameCanvas.getCharListPlayer(indexOf(lp));
	}

	private static int indexOf(ListPlayer lp) {
		// Scans only the slots of the current page. It returns -1 when no slot holds a character
		// with that id.
		for (int i = 0; i < GameCanvas.PAGE_NUM_PLAYER_LIST; i++) {
			ListPlayer p = GameCanvas.getCharListPlayer(i);
			if (p != null && p.getId() == lp.getId()) {
				return i;
			}
		}
		return -1;
	}

	/** Walks to the NPC (the camera follows) until its talk opens. */
	private void talkTo(String name) throws Exception {
		NPC npc = null;
		for (NPC n : GameWorld.getNPCList()) {
			// Null entries are skipped. If several NPCs share the name, the last one wins.
			npc = n != null && name.equals(n.getName()) ? n : npc;
		}
		assertNotNull(name, npc);
		for (int i = 0; i < 10 && top() == -1; i++) {
			// Taps at most ten times, and only while no UI is open. x is clamped 4 px inside the
			// right edge so that an NPC past the screen edge still draws the player toward it.
			tap(Math.min(GameCanvas.SCREEN_WIDTH - 4, tileX(npc.getGx())), tileY(npc.getGy()));
			idle(1500);
		}
		until("talk", () -> label(name) != null);
	}

	private void tapLabel(String text) throws Exception {
		until(text, () -> label(text) != null);
		tap(label(text));
	}

	private GWidget label(String text) {
		// Needs an exact text match on a shown GLabel.
		return widget(w -> w instanceof GLabel && text.equals(((GLabel) w).getText()));
	}

	/** The first shown widget of the top UI that matches. */
	private GWidget widget(Predicate<GWidget> p) {
		UIHandler ui = UIHandler.getTopUI();
		// Returns null when no UI is on top.
		return ui == null ? null : widget(ui.getFrameContainer(), p);
	}

	private static GWidget widget(GWidget w, Predicate<GWidget> p) {
		// A hidden widget prunes its whole subtree. Otherwise the search is pre-order, checking
		// the widget itself and then each child in order.
		if (w == null || !w.isShow()) {
			return null;
		}
		if (p.test(w)) {
			return w;
		}
		for (int i = 0; w instanceof GContainer && i < ((GContainer) w).getChildNum(); i++) {
			GWidget found = widget(((GContainer) w).getJavaChild(i), p);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
