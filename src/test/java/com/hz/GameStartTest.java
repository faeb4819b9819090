package com.hz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.hz.gui.GLabel;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.ui.UIHandler;

import org.junit.Test;

/** The start path as a user takes it (GameTest boots the program for each test). */
public class GameStartTest extends GameTest {

	@Test
	public void bootShowsHealthNoticeOverLoginMenu() throws Exception {
		assertEquals(GameCanvas.STAGE_MAIN_MENU, GameCanvas.gStage);
		tapEvent(206);
		until("notice closed", () -> top() == 99);
	}

	@Test
	public void registerThenWrongPasswordRefusedThenLogIn() throws Exception {
		tapEvent(206);
		String user = register();
		key(KeyEvent.KEYCODE_BACK);
		until("login menu again", () -> top() == 2 && GameCanvas.gStage == GameCanvas.STAGE_MAIN_MENU);
		tapEvent(206);
		logIn(user, "wrong", 1104);
		until("refused", () -> top() == 2);
		assertEquals("密码错误", alertText());
		tapEvent(206);
		logIn(user, "secret", 1104);
		until("area list", () -> GameCanvas.gStage == GameCanvas.STAGE_GAME_AREA_LINE);
	}

	@Test
	public void guestStartEntersWorld() throws Exception {
		guest();
		assertNotNull(GameWorld.gameMap);
		assertNotNull(GameWorld.myPlayer);
		assertTrue(GameWorld.getNPCList().length > 0);
	}

	/** Area and line, an empty character list, create with a random name, a taken name refused, enter. */
	@Test
	public void chooseLineCreateCharacterAndEnterGame() throws Exception {
		tapEvent(206);
		register();
		GWindow areas = UIHandler.getTopUI().getGWindowByEventType(1202);
		tap(areas.getJavaChildByEvent(1207)); // the first area's first line
		until("create character", () -> top() == 10 && GameCanvas.gStage == GameCanvas.STAGE_CHAR_LIST);
		String name = newName();
		tapEvent(1009);
		until("another random name", () -> !name.equals(newName()));
		String first = newName();
		tapEvent(1010);
		until("character list", () -> top() == 13 && GameCanvas.countCharListPlayer() == 1);
		assertEquals(first, GameCanvas.getCharListPlayer(0).getName());
		tapEvent(1310);
		until("create character", () -> top() == 10);
		tapEvent(1008);
		type(first);
		tapEvent(1010);
		until("refused", () -> top() == 2);
		assertEquals("该角色名已被使用", alertText());
		tapEvent(206);
		tapEvent(1011);
		until("character list", () -> top() == 13);
		tapEvent(1305);
		until("world", () -> GameCanvas.gStage == GameCanvas.STAGE_WORLD);
		assertEquals(first, GameWorld.myPlayer.getName());
	}

	/** A tap on the map and the direction keys walk; walking onto the village's east exit changes map. */
	@Test
	public void walkByTapAndKeysThenChangeMap() throws Exception {
		guest();
		int gx = GameWorld.myPlayer.getGx();
		tap(tileX(gx + 3), tileY(GameWorld.myPlayer.getGy()));
		until("walked right by tap", () -> GameWorld.myPlayer.getGx() > gx);
		idle(1000);
		int at = GameWorld.myPlayer.getGx();
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		until("walked left by key", () -> GameWorld.myPlayer.getGx() < at);
		int map = GameWorld.getCurMapID();
		for (int i = 0; i < 20 && GameWorld.getCurMapID() == map; i++) {
			tap(Math.min(GameCanvas.SCREEN_WIDTH - 4, tileX(22)), tileY(8));
			idle(1000);
		}
		until("new map shown", () -> GameWorld.getCurMapID() != map && GameCanvas.gStage == GameCanvas.STAGE_WORLD);
	}

	/** Back closes the game's menu; the system menu's 离开游戏 goes back to the login menu. */
	@Test
	public void backClosesMenuThenLogOutToLoginMenu() throws Exception {
		guest();
		tapEvent(21004);
		until("menu", () -> top() == 16);
		key(KeyEvent.KEYCODE_BACK);
		until("menu closed", () -> top() == -1);
		menu(21012);
		until("system menu", () -> top() == 70);
		// the last entry, 离开游戏, lies below a short screen's edge: reached by keys
		GWindow menu = UIHandler.getTopUI().getGWindowByEventType(7002);
		for (int i = 0; i < 10 && !"离开游戏".equals(((GLabel) menu.focusWidget).getText()); i++) {
			key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("login menu", () -> GameCanvas.gStage == GameCanvas.STAGE_MAIN_MENU && UIHandler.getUIByType(99) != null);
	}
}
