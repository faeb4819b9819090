package com.hz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belteria.android.MidpTestRunner;
import com.hz.actor.ListPlayer;
import com.hz.core.Item;
import com.hz.gui.GLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.main.ZoomHandler;
import com.hz.map.GameMap;
import com.hz.ui.UIHandler;
import com.solmetro.mmo2.PipActivity;

import com.hz.net.Message;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.lcdui.Form;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * What the game's tests share: each test is a new start of the program (PipActivity starts the game's
 * MIDlet up to the login menu), the game talks to the game server stand-in on a free loopback port, and
 * each step is a tap or key on the screen.
 */
@RunWith(MidpTestRunner.class)
public abstract class GameTest {
	static gameserver.GameServer server;
	static int accounts;
	PipActivity activity;

	@Before
	public void boot() throws Exception {
		if (server == null) {
			server = gameserver.GameServer.start("127.0.0.1", 0, 0, "1.0.0");
		}
		// each test is a new start of the program: no other game thread, the new one begins at the logo
		stopGame();
		UIHandler.closeAllUI();
		GameCanvas.gStage = GameCanvas.STAGE_LOGO;
		activity = Robolectric.buildActivity(PipActivity.class).setup().get();
		// after PipActivity copied /jad.properties into the System properties: this test's server
		System.setProperty("game.login.host", "127.0.0.1");
		System.setProperty("game.login.port", "" + server.getLoginPort());
		until("title", () -> GameCanvas.gStage == GameCanvas.STAGE_TITLE_MOVIE);
		tap(160, 200);
		until("login menu", () -> GameCanvas.gStage == GameCanvas.STAGE_MAIN_MENU && top() == 2
				&& UIHandler.getUIByType(99) != null);
	}

	@After
	public void quit() throws Exception {
		stopGame();
	}

	/**
	 * Ends a running game thread (this test's, or one an earlier test's activity started) the way
	 * the game quits, by stage 99, which does not end the JVM.
	 */
	public static void stopGame() throws Exception {
		// a thread started just now may not be in run yet: look again after a moment
		for (int pass = 0; pass < 2; pass++) {
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				for (StackTraceElement e : t.getStackTrace()) {
					if (e.getClassName().equals(GameCanvas.class.getName()) && e.getMethodName().equals("run")) {
						GameWorld.changeStage(GameCanvas.STAGE_QUIT);
						t.join(20000);
						assertFalse("the game thread did not quit", t.isAlive());
						break;
					}
				}
			}
			Thread.sleep(100);
		}
		// a quit queued for a thread that another's quit had already ended is not the next start's
		GameWorld.globalControlList.removeAllElements();
	}

	@AfterClass
	public static void stopServer() {
		server.close();
		server = null;
	}

	String newName() {
		return ((ListPlayer) UIHandler.getTopUI().getFrameContainer().getObj()).getName();
	}

	int tileX(int gx) {
		return gx * GameMap.TILE_WIDTH + GameMap.TILE_WIDTH / 2 - WorldPanel.cameraX;
	}

	int tileY(int gy) {
		return gy * GameMap.TILE_HEIGHT + GameMap.TILE_HEIGHT / 2 - WorldPanel.cameraY;
	}

	int top() {
		UIHandler ui = UIHandler.getTopUI();
		return ui == null ? -1 : ui.getType();
	}

	String alertText() {
		return ((GTextArea) UIHandler.getTopUI().getGWidgetByEventType(203)).getText();
	}

	/** Registers a new account from the login menu (it logs in with it): the area list shows. */
	String register() throws Exception {
		String user = "user" + (++accounts);
		logIn(user, "secret", 1106);
		until("area list", () -> GameCanvas.gStage == GameCanvas.STAGE_GAME_AREA_LINE && top() >= 2);
		idle(500); // the stage's start opens the list, then the notice
		if (top() == 2) {
			tapEvent(206); // the area's login notice
		}
		until("area list", () -> top() == 12);
		return user;
	}

	/** Types account and password into the login menu and taps event (log in, register). */
	void logIn(String user, String password, int event) throws Exception {
		tapEvent(1101);
		type(user);
		tapEvent(1103);
		type(password);
		tapEvent(event);
	}

	/** Quick start as a guest from the login menu into the world. */
	void guest() throws Exception {
		tapEvent(206);
		until("notice closed", () -> top() == 99);
		// a tap the game thread did not take (it came while the notice was closing) is tapped again
		for (int i = 0; i < 3 && top() == 99; i++) {
			tapEvent(1108);
			for (int j = 0; j < 30 && top() == 99; j++) {
				idle(100);
			}
		}
		until("guest UI", () -> top() == 59);
		tapEvent(5905);
		until("world", () -> GameCanvas.gStage == GameCanvas.STAGE_WORLD && WorldPanel.gameworldPanelUI != null);
		idle(1500); // the camera settles on the player
		if (GameWorld.guideType == GameWorld.GUIDE_TYPE_NPC) {
			// a new player's guide points at the village's elder (only taps there pass): follow it
			// a tap the game thread did not take (the world had just opened) is made again
			for (int i = 0; i < 3 && top() != 32; i++) {
				tap(GameWorld.guideRect[0] + GameWorld.guideRect[2] / 2, GameWorld.guideRect[1] + GameWorld.guideRect[3] / 2);
				for (int j = 0; j < 50 && top() != 32; j++) {
					idle(100);
				}
			}
			until("elder's talk", () -> top() == 32);
			key(KeyEvent.KEYCODE_BACK);
			until("talk closed", () -> top() == -1);
		}
	}

	/** Types text into the form the game shows and confirms it. */
	void type(String text) throws Exception {
		until("form", () -> GameMIDlet.display.getCurrent() instanceof Form
				&& activity.getWindow().getDecorView().findFocus() instanceof EditText);
		((EditText) activity.getWindow().getDecorView().findFocus()).setText(text);
		findButton(activity.getWindow().getDecorView(), "确定").performClick();
		until("form closed", () -> GameMIDlet.display.getCurrent() == GameCanvas.instance);
		idle(200);
	}

	/** The first text field in the view. */
	static EditText edit(View v) {
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText e = edit(((ViewGroup) v).getChildAt(i));
			if (e != null) {
				return e;
			}
		}
		return v instanceof EditText ? (EditText) v : null;
	}

	static Button findButton(View v, String text) {
		if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
			return (Button) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				Button b = findButton(((ViewGroup) v).getChildAt(i), text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	static String texts(View v) {
		String s = v instanceof TextView ? ((TextView) v).getText() + " " : "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			s += texts(((ViewGroup) v).getChildAt(i));
		}
		return s;
	}

	void key(int code) throws Exception {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		idle(50);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		idle(200);
	}

	/** Closes every open UI with the back key, on the game thread (UIHandler.closeAllUI from here races its drawing). */
	void closeAll() throws Exception {
		for (int i = 0; i < 5 && top() != -1; i++) {
			key(KeyEvent.KEYCODE_BACK);
			idle(300);
		}
		until("world", () -> top() == -1 && GameCanvas.gStage == GameCanvas.STAGE_WORLD);
	}

	/** Touches the logical screen at (x, y), through the activity's window as a finger does. */
	void tap(int x, int y) throws Exception {
		View content = activity.findViewById(android.R.id.content);
		int[] at = new int[2];
		content.getLocationInWindow(at);
		float dx = at[0] + (x + 0.5f) * ZoomHandler.SOURCE_WIDTH / GameCanvas.SCREEN_WIDTH;
		float dy = at[1] + (y + 0.5f) * ZoomHandler.SOURCE_HEIGHT / GameCanvas.SCREEN_HEIGHT;
		View decor = activity.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, dx, dy, 0));
		idle(100);
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, dx, dy, 0));
		idle(300);
	}

	/** Taps the widget of the event on the top UI (or the world panel when no UI is open). */
	void tapEvent(int event) throws Exception {
		UIHandler ui = UIHandler.getTopUI() != null ? UIHandler.getTopUI() : WorldPanel.gameworldPanelUI;
		GWidget w = ui.getGWidgetByEventType(event);
		assertNotNull("no widget " + event + " on UI " + ui.getType(), w);
		tap(w);
	}

	void tap(GWidget w) throws Exception {
		tap(w.getAbsX() + w.getW() / 2, w.getAbsY() + w.getH() / 2);
	}

	void idle(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}

	void until(String what, Callable<Boolean> c) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!c.call()) {
			if (GameMIDlet.display.getCurrent() instanceof Form
					&& "运行错误".equals(GameMIDlet.display.getCurrent().getTitle())) {
				fail("the game thread stopped: " + texts(activity.getWindow().getDecorView()));
			}
			assertTrue("timed out waiting for " + what + " (stage " + GameCanvas.gStage + ", UI " + top()
					+ (top() == 2 ? ": " + alertText() : "") + ")",
					System.currentTimeMillis() < end);
			idle(10);
		}
	}

	/** Focuses the open shop's (UI 35) row of the goods of that name, turning its pages. */
	void focusRow(String name) throws Exception {
		for (int page = 0; page < 3; page++) {
			GWindow rows = UIHandler.getTopUI().getGWindowByEventType(3507);
			for (int i = 0; i < rows.getChildNum(); i++) {
				GWidget row = rows.getJavaChild(i);
				if (row.getObj() instanceof Item && name.equals(((Item) row.getObj()).name)) {
					// a tap the game thread did not take (the shop just opened) is made again
					for (int t = 0; t < 5 && rows.focusWidget != row; t++) {
						tap(row);
						idle(500);
					}
					assertTrue(name + " focused", rows.focusWidget == row);
					return;
				}
			}
			tapEvent(3510);
		}
		throw new AssertionError("no " + name + " in the shop");
	}

	/**
	 * Taps the widget of that event, again while the top UI stays the one before: a tap the game thread did
	 * not take (the screen had just opened) is made again.
	 */
	void tapUntilTaken(int event) throws Exception {
		int before = top();
		for (int i = 0; i < 5 && top() == before; i++) {
			tapEvent(event);
			for (int j = 0; j < 30 && top() == before; j++) {
				idle(100);
			}
		}
	}

	/** The game menu (UI 16), then its entry of that event. */
	void menu(int entry) throws Exception {
		tapUntilTaken(21004);
		until("menu", () -> top() == 16);
		tapUntilTaken(entry);
	}

	/** The game menu's 系统 (UI 70), then the entry of that text, reached by keys as it may lie below the edge. */
	void systemMenu(String entry) throws Exception {
		until("world panel", () -> WorldPanel.gameworldPanelUI != null);
		menu(21012);
		until("system menu", () -> top() == 70);
		GWindow menu = UIHandler.getTopUI().getGWindowByEventType(7002);
		for (int i = 0; i < 10 && !entry.equals(((GLabel) menu.focusWidget).getText()); i++) {
			key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		key(KeyEvent.KEYCODE_DPAD_CENTER);
	}

	/** Talks to the NPC at (gx, gy) (walking there) and takes the choice of that text. */
	void npc(int gx, int gy, String choice) throws Exception {
		// a tap walks to the NPC and talks; standing by it, the fire key talks
		for (int i = 0; i < 30 && top() != 32; i++) {
			tap(Math.max(4, Math.min(GameCanvas.SCREEN_WIDTH - 4, tileX(gx))), tileY(gy));
			idle(800);
			if (top() != 32 && Math.abs(GameWorld.myPlayer.getGx() - gx) <= 1 && Math.abs(GameWorld.myPlayer.getGy() - gy) <= 1) {
				key(KeyEvent.KEYCODE_DPAD_CENTER);
			}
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
		String all = "";
		for (int i = 0; i < choices.getChildNum(); i++) {
			all += choices.getJavaChild(i) instanceof GLabel ? ((GLabel) choices.getJavaChild(i)).getText() + "|" : "?|";
		}
		throw new AssertionError("no choice " + choice + " in " + all + " at " + GameWorld.myPlayer.getGx() + "," + GameWorld.myPlayer.getGy());
	}

	/** The shown label of the UI of that event whose text is text (rows are clones of one label). */
	static GLabel label(UIHandler ui, int window, String text) {
		GWindow w = ui.getGWindowByEventType(window);
		for (int i = 0; w != null && i < w.getChildNum(); i++) {
			if (w.getJavaChild(i) instanceof GLabel && text.equals(((GLabel) w.getJavaChild(i)).getText())) {
				return (GLabel) w.getJavaChild(i);
			}
		}
		return null;
	}

	/** Walks onto the village's east exit to 村外小路. */
	void toWild() throws Exception {
		int map = GameWorld.getCurMapID();
		for (int i = 0; i < 20 && GameWorld.getCurMapID() == map; i++) {
			tap(Math.min(GameCanvas.SCREEN_WIDTH - 4, tileX(22)), tileY(8));
			idle(1000);
		}
		until("村外小路", () -> GameWorld.getCurMapID() != map && GameCanvas.gStage == GameCanvas.STAGE_WORLD);
		idle(1500);
	}

	/**
	 * A second player: a plain client that logs a guest in to the stand-in, makes an actor and enters
	 * the game, as ../shared/runs/CD-battle-char/bot.py does; it keeps what the server sends it.
	 */
	static class Other implements Closeable {
		static int count;
		final Socket line;
		final List<Message> got = new CopyOnWriteArrayList<Message>();
		final String name;
		final int id;

		Other() throws Exception {
			this("路人" + (++count));
		}

		Other(String name) throws Exception {
			this.name = name;
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getLoginPort() + "/login")
					.openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write(new Message(5003).toFrame());
			Message r = Message.read(c.getInputStream());
			String user = r.getString();
			r.getString();
			long ukey = r.getLong();
			int session = r.getInt();
			r.getString();
			short area = r.getShort();
			line = new Socket("127.0.0.1", server.getLinePort());
			Thread t = new Thread(() -> {
				try {
					while (true) {
						got.add(Message.read(line.getInputStream()));
					}
				} catch (IOException e) {
					// the line closed
				}
			});
			t.setDaemon(true);
			t.start();
			Message m = new Message(1);
			m.putString(user);
			m.putInt(session);
			m.putLong(ukey);
			m.putShort(area);
			m.putShort(1);
			call(m);
			m = new Message(10002);
			m.putByte(1);
			m.putString(name);
			m.putByte(0);
			m.putByte(1);
			m.putInt(0);
			id = call(m).getInt();
			m = new Message(2);
			m.putInt(id);
			call(m);
		}

		/** Buys one of a shop's goods (12005: byte result, int money, short the bag slot it went to): the slot. */
		short buy(int shop, int good) throws Exception {
			Message m = new Message(12005);
			m.putShort(shop);
			m.putInt(good);
			m.putShort(1);
			Message r = call(m);
			assertEquals(0, r.getByte());
			r.getInt();
			return r.getShort();
		}

		/** Sends m and waits for its answer. */
		Message call(Message m) throws Exception {
			got.clear();
			line.getOutputStream().write(m.toFrame());
			return next(m.getType());
		}

		/** The first message of the type it got (waiting for it). */
		Message next(int type) throws Exception {
			for (int i = 0; i < 2000; i++) {
				for (Message m : got) {
					if (m.getType() == type) {
						got.remove(m);
						return m;
					}
				}
				Thread.sleep(10);
			}
			throw new AssertionError("no answer " + type + " for " + name);
		}

		@Override
		public void close() throws IOException {
			line.close();
		}
	}
}
