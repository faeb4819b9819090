/*
 * Checks the MIDP classes the game uses, with PipActivity as their Android host under Robolectric.
 * Before each test, host builds a created and visible activity, points the MIDlet defaults at it,
 * and takes the Display of an empty MIDlet. Each test then shows a Form or Canvas on that display,
 * or opens a RecordStore. Work posted to the main looper is run before the activity's views are
 * checked or sent events. The tests assert on what reached the MIDP side: a command label, the
 * records left after reopening, key codes with their game actions, and pointer positions.
 */
package com.solmetro.mmo2;

import com.belteria.android.MidpTestRunner;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The MIDP layer's rules that the game rests on, with PipActivity as the MIDlet's host. */
@RunWith(MidpTestRunner.class)
public class MidpLayerTest {
	/**
	 * Built fresh by host before each test; the tests read its curDisplay and send key and touch
	 * events to its window.
	 */
	PipActivity activity;
	Display display;

	@Before
	public void host() {
		// create and visible give the activity a window whose decor view the tests search and
		// touch; the defaults below are set before the MIDlet for getDisplay is constructed.
		activity = Robolectric.buildActivity(PipActivity.class).create().visible().get();
		MIDlet.DEFAULT_ACTIVITY = activity;
		MIDlet.DEFAULT_TOOLKIT = activity;
		MIDlet.DEFAULT_APPLICATION_PROPERTIES = new Properties();
		// The MIDlet's lifecycle methods do nothing: only its Display is used.
		display = Display.getDisplay(new MIDlet() {
			protected void startApp() {
			}

			protected void pauseApp() {
			}

			protected void destroyApp(boolean unconditional) {
			}
		});
	}

	@Test
	public void formCommandReachesListener() {
		final List<String> fired = new ArrayList<String>();
		Form form = new Form("登录");
		form.addCommand(new Command("确定", Command.OK, 1));
		form.addCommand(new Command("返回", Command.BACK, 2));
		form.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				fired.add(c.getLabel());
			}
		});
		display.setCurrent(form);
		// Runs the main looper's queued work, so the form is current before curDisplay and its
		// buttons are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(form, activity.curDisplay);
		ArrayList<View> buttons = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(buttons, "返回", View.FIND_VIEWS_WITH_TEXT);
		// Clicking the Android view that shows the BACK command's label must reach the listener
		// with that command alone; 确定 is never clicked, so the list holds only 返回.
		buttons.get(0).performClick();
		assertEquals("[返回]", fired.toString());
	}

	@Test
	public void recordStoreKeepsRecordsAcrossReopen() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("system", true);
		int first = rs.addRecord(new byte[] { 1 }, 0, 1);
		int second = rs.addRecord(new byte[] { 2, 3 }, 0, 2);
		rs.closeRecordStore();
		// Opening with true on an existing store must reopen it with its records kept; the later
		// open with false needs the store to exist already.
		rs = RecordStore.openRecordStore("system", true);
		rs.deleteRecord(first);
		rs.closeRecordStore();
		rs = RecordStore.openRecordStore("system", false);
		RecordEnumeration e = rs.enumerateRecords(null, null, true);
		assertEquals(1, e.numRecords());
		assertArrayEquals(new byte[] { 2, 3 }, rs.getRecord(e.nextRecordId()));
		// Record ids survive a deletion: the remaining record keeps the id addRecord gave it, and
		// a new enumeration starts at that id.
		assertEquals(second, rs.enumerateRecords(null, null, true).nextRecordId());
		e.destroy();
		rs.closeRecordStore();
	}

	@Test
	public void canvasGetsKeysAndPointer() {
		final List<String> events = new ArrayList<String>();
		Canvas canvas = new Canvas() {
			protected void paint(Graphics g) {
			}

			protected void keyPressed(int keyCode) {
				events.add("key " + keyCode + " " + getGameAction(keyCode));
			}

			protected void pointerPressed(int x, int y) {
				events.add("press " + x + "," + y);
			}

			protected void pointerReleased(int x, int y) {
				events.add("release " + x + "," + y);
			}
		};
		canvas.setFullScreenMode(true);
		display.setCurrent(canvas);
		shadowOf(Looper.getMainLooper()).idle();
		// DPAD_UP must arrive as MIDP key code -1 with game action 1, and SOFT_RIGHT as -7 with no
		// game action, 0.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SOFT_RIGHT));
		View content = activity.findViewById(android.R.id.content);
		int[] at = new int[2];
		// Touches go in at window coordinates offset by the content view's position, and the
		// canvas must see them relative to itself: window point at+30, at+40 arrives as 30,40.
		content.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		View decor = activity.getWindow().getDecorView();
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 30, at[1] + 40, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + 31, at[1] + 42, 0));
		// Events must arrive in dispatch order: both keys, then the press and the release.
		assertEquals("[key -1 1, key -7 0, press 30,40, release 31,42]", events.toString());
	}
}
