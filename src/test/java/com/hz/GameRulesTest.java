/*
 * Unit tests that run single game rules under MidpTestRunner, with no play session behind them.
 * Each test sets the static fields of GameCanvas, GameWorld and GameStore that the rule reads,
 * calls it, and checks the static results. These fields are shared across tests, so each test
 * assigns everything it depends on before the call. The stage test first stops any running game,
 * then builds a fresh activity, GameMIDlet and canvas before it queues stage changes.
 */
package com.hz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.belteria.android.MidpTestRunner;
import com.hz.actor.ListPlayer;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.main.Control;
import com.hz.main.GameCanvas;
import com.hz.main.GameStore;
import com.hz.main.GameWorld;
import com.hz.map.GameMap;
import com.hz.net.Message;
import com.hz.ui.UIHandler;
import com.hz.ui.XmlParse;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The rules the start path rests on: paging, path search, framing, stage changes, UI files, the store. */
@RunWith(MidpTestRunner.class)
public class GameRulesTest {

	/**
	 * A list player with only its id set, enough for the paging and stage tests.
	 */
	static ListPlayer player(int id) {
		ListPlayer p = new ListPlayer();
		p.setId(id);
		return p;
	}

	/**
	 * Null slots become 0, so a part-filled page compares as, for example, {7, 0, 0}.
	 */
	static int[] ids(ListPlayer[] page) {
		int[] ids = new int[page.length];
		for (int i = 0; i < page.length; i++) {
			ids[i] = page[i] == null ? 0 : page[i].getId();
		}
		return ids;
	}

	/** Seven characters make three pages of three; the last used one leads its page; no page past the ends. */
	@Test
	public void characterListPaging() {
		GameCanvas.allPlayerList = new Vector();
		for (int id = 1; id <= 7; id++) {
			GameCanvas.allPlayerList.addElement(player(id));
		}
		GameCanvas.gMaxPage = 3;
		GameCanvas.gCurPage = 0;
		// Id 6 is on the second page, which the test expects to read 6, 5, 4 with 6 first.
		GameWorld.lastPlayerID = 6;
		GameCanvas.getCurPagePlayerList();
		assertArrayEquals(new int[] { 1, 2, 3 }, ids(GameCanvas.playerlist));
		assertFalse(GameCanvas.prevPlayerListPage());
		assertTrue(GameCanvas.nextPlayerListPage());
		assertArrayEquals(new int[] { 6, 5, 4 }, ids(GameCanvas.playerlist));
		assertTrue(GameCanvas.nextPlayerListPage());
		// Seven players on pages of three leave only player 7 on the third page, with two empty
		// slots, so countCharListPlayer gives 1.
		assertArrayEquals(new int[] { 7, 0, 0 }, ids(GameCanvas.playerlist));
		assertEquals(1, GameCanvas.countCharListPlayer());
		// On the last page, nextPlayerListPage returns false and gCurPage stays 2.
		assertFalse(GameCanvas.nextPlayerListPage());
		assertEquals(2, GameCanvas.gCurPage);
		assertTrue(GameCanvas.prevPlayerListPage());
		assertEquals(1, GameCanvas.gCurPage);
	}

	/** A 5x3 map with a wall in column 2 open only at the bottom row: the route goes round it. */
	@Test
	public void pathSearchGoesRoundWallsAndFailsWhenShut() {
		// The cells are row-major, five per row. Indexes 2 and 7 are the wall in column 2, rows 0
		// and 1. Index 12, column 2 of the bottom row, is the only gap.
		byte[] wall = { 0, 0, 1, 0, 0, //
				0, 0, 1, 0, 0, //
				0, 0, 0, 0, 0 };
		GameWorld.gameMap = map(wall);
		Vector path = GameWorld.searchPath(0, 0, 4, 0, false);
		// One route of this length is down two, right four, up two: eight steps.
		assertEquals(8, path.size());
		int x = 0;
		int y = 0;
		// Each direction byte is replayed from (0,0), and every cell it reaches must be passable;
		// the walk must end on (4,0).
		for (Object step : path) {
			x += Control.getDirX(((Byte) step).byteValue());
			y += Control.getDirY(((Byte) step).byteValue());
			assertTrue("on the wall at " + x + "," + y, GameWorld.gameMap.isCanPass(x, y));
		}
		assertEquals(4, x);
		assertEquals(0, y);
		// Blocking index 12 shuts the gap, so no route exists and searchPath returns an empty
		// vector.
		wall[12] = 1;
		GameWorld.gameMap = map(wall);
		assertTrue(GameWorld.searchPath(0, 0, 4, 0, false).isEmpty());
	}

	/**
	 * The bytes 5 and 3 give the 5x3 size the block arrays are laid out for. One byte per cell
	 * follows, in row order.
	 */
	static GameMap map(byte[] blocks) {
		Message m = new Message(0);
		m.putShort(1);
		m.putString("map");
		m.putByte(0);
		m.putByte(5);
		m.putByte(3);
		m.putShort(0);
		for (byte b : blocks) {
			m.putByte(b);
		}
		GameWorld.gameMap = null;
		return GameMap.fromBytes(m);
	}

	@Test
	public void messageRoundTripThroughFrameThenReadPastEndThrows() throws IOException {
		Message m = new Message(10002);
		m.putByte(-3);
		m.putBoolean(true);
		m.putShort(-2);
		m.putInt(123456789);
		m.putLong(-5L);
		m.putString("李云");
		m.putBytes(new byte[] { 1, 2 });
		// The frame from toFrame is parsed back by Message.read, and each value must come back in
		// the order and type it was written.
		Message r = Message.read(new ByteArrayInputStream(m.toFrame()));
		assertEquals(10002, r.getType());
		assertEquals(-3, r.getByte());
		assertTrue(r.getBoolean());
		assertEquals(-2, r.getShort());
		assertEquals(123456789, r.getInt());
		assertEquals(-5L, r.getLong());
		assertEquals("李云", r.getString());
		assertArrayEquals(new byte[] { 1, 2 }, r.getBytes());
		// With every value consumed, one more getInt must throw a RuntimeException.
		try {
			r.getInt();
			fail("read past the end");
		} catch (RuntimeException expected) {
		}
	}

	/** A queued change runs CLEAN on the old stage, then INIT on the new; the last queued wins; the same stage is no change. */
	@Test
	public void stageChangeCleansOldThenInitsNew() throws Exception {
		GameStartTest.stopGame(); // a game another test's activity started
		MIDlet.DEFAULT_ACTIVITY = Robolectric.buildActivity(Activity.class).get();
		new GameMIDlet();
		GameCanvas canvas = new GameCanvas();
		GameCanvas.gStage = GameCanvas.STAGE_CHAR_LIST;
		GameCanvas.playerlist = new ListPlayer[] { player(1) };
		GameCanvas.gTime = 77;
		// Two changes are queued before a single logic call, and only the last must take effect.
		// The character list's CLEAN nulls playerlist, and the picture stage's INIT resets gTime
		// to 0.
		GameWorld.changeStage(GameCanvas.STAGE_MAIN_MENU);
		GameWorld.changeStage(GameCanvas.STAGE_PLAY_IMAGE);
		canvas.logic();
		assertEquals(GameCanvas.STAGE_PLAY_IMAGE, GameCanvas.gStage);
		assertNull("the character list's CLEAN", GameCanvas.playerlist);
		assertEquals("the picture stage's INIT", 0, GameCanvas.gTime);
		GameCanvas.gTime = 77;
		// Asking for the stage already current leaves gTime at 77, so neither CLEAN nor INIT ran.
		GameWorld.changeStage(GameCanvas.STAGE_PLAY_IMAGE);
		canvas.logic();
		assertEquals(77, GameCanvas.gTime);
	}

	/** A small UI file: templates, nesting, screen sums, and each widget with an event registered. */
	@Test
	public void uiFileRegistersItsEvents() throws IOException {
		GameCanvas.SCREEN_WIDTH = 320;
		GameCanvas.SCREEN_HEIGHT = 480;
		UIHandler ui = UIHandler.createUIFromXML(2);
		// use=0 takes the lib's label template with h=30. W and H are the 320x480 set above, so
		// the box is 320-20 = 300 by 480/2 = 240, and the label is (320-20)/2 = 150 wide and 30
		// high.
		String text = "# test\nlib\nlabel h=30 color=#FFFFFF\nendlib\n"
				+ "container x=0 y=0 w=W h=H\n  container event=9001 x=10 y=20 w=W-20 h=H/2\n"
				+ "    label event=9002 x=5 y=5 w=(W-20)/2 use=0 text=\"确定\"\n  end\n  label x=0 y=0 w=10 h=10\nend\n";
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
		ui.gwidetLib = XmlParse.parseGWidgetLib(ui, in);
		GContainer root = (GContainer) XmlParse.parseUI(ui, in);
		// The root holds the inner container and the plain label.
		assertEquals(2, root.getChildNum());
		GContainer box = (GContainer) ui.getGWidgetByEventType(9001);
		assertEquals(300, box.getW());
		assertEquals(240, box.getH());
		GLabel ok = (GLabel) ui.getGWidgetByEventType(9002);
		assertEquals(box, ok.getParent());
		assertEquals("确定", ok.getText());
		assertEquals(150, ok.getW());
		assertEquals(30, ok.getH());
		try {
			// The second end closes nothing, so parseUI must throw an IOException.
			XmlParse.parseUI(ui, new DataInputStream(new ByteArrayInputStream("container\nend\nend\n".getBytes())));
			fail("unbalanced end");
		} catch (IOException expected) {
		}
	}

	/** The account, remember flag and last character survive a save and a read; a forgotten password is not kept. */
	@Test
	public void gameStoreRoundTrip() {
		MIDlet.DEFAULT_ACTIVITY = Robolectric.buildActivity(Activity.class).get();
		GameWorld.myPlayer = null;
		GameWorld.username = "user1";
		GameWorld.password = "secret";
		GameWorld.isSave = true;
		GameWorld.lastPlayerID = 42;
		GameStore.saveSystem();
		GameWorld.username = GameWorld.password = GameWorld.tempUsername = null;
		GameWorld.lastPlayerID = 0;
		GameStore.readSystem();
		// readSystem puts the saved username into tempUsername, not username.
		assertEquals("user1", GameWorld.tempUsername);
		assertEquals("secret", GameWorld.password);
		assertEquals(42, GameWorld.lastPlayerID);
		// Saved with isSave false, the password reads back as an empty string.
		GameWorld.isSave = false;
		GameStore.saveSystem();
		GameStore.readSystem();
		assertEquals("", GameWorld.password);
		assertFalse(GameWorld.isSave);
	}
}
