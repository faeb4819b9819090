package com.solmetro.mmo2;

import com.belteria.android.MidpTestRunner;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the program under Robolectric as its Android host. It starts the stand-in
 * servers, launches PipActivity, and plays the steps of a file (-Dsteps, default
 * src/test/resources/play/start.txt), one a line:
 * tap X Y | key NAME | text STRING | wait MS | shot NAME (and # comments).
 * Shots are the activity's content view (and a dialog over it) drawn into PNG files under
 * target/play/, the program's log goes to target/play/log.txt. Between steps the main looper keeps
 * being idled, so the game thread's UI work runs. Not a test: run it with
 * mvn test -Dtest=Play -Dsteps=FILE -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(MidpTestRunner.class)
public class Play {
	static final File SHOTS = new File("target/play");
	/** The console; the program sends System.out and System.err to its log. */
	static final PrintStream CONSOLE = System.out;
	public PipActivity activity;
	/** Where shot writes; the SDK example (belrinex.SdkExample) writes elsewhere. */
	public File shots = SHOTS;

	@Test
	public void play() throws Exception {
		List<String> steps = Files.readAllLines(new File(System.getProperty("steps",
				"src/test/resources/play/start.txt")).toPath(), StandardCharsets.UTF_8);
		SHOTS.mkdirs();
		ShadowLog.stream = new PrintStream(new FileOutputStream(new File(SHOTS, "log.txt")), true, "UTF-8");
		List<Closeable> servers = startServers();
		try {
			activity = Robolectric.buildActivity(PipActivity.class).setup().get();
			for (String line : steps) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				CONSOLE.println("play: " + line);
				step(line);
				idle(100);
			}
		} finally {
			for (Closeable server : servers) {
				server.close();
			}
		}
	}

	/**
	 * Starts the stand-in servers from stubs/ that the program talks to, each on loopback at the
	 * address its setting in jad.properties names; they are closed when the steps are done.
	 */
	public static List<Closeable> startServers() throws IOException {
		List<Closeable> servers = new ArrayList<Closeable>();
		servers.add(gameserver.GameServer.startFromSettings());
		return servers;
	}

	public void step(String line) throws Exception {
		String[] w = line.split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		if (w[0].equals("tap")) {
			String[] xy = arg.split("\\s+");
			tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
		} else if (w[0].equals("key")) {
			key(arg);
		} else if (w[0].equals("text")) {
			View focus = activity.getWindow().getDecorView().findFocus();
			if (!(focus instanceof TextView)) {
				throw new IllegalStateException("no focused text field for: " + line);
			}
			((TextView) focus).setText(arg);
		} else if (w[0].equals("wait")) {
			idle(Long.parseLong(arg));
		} else if (w[0].equals("shot")) {
			shot(arg);
		} else {
			throw new IllegalArgumentException("unknown step: " + line);
		}
	}

	/** Touches the screen at (x, y) of the shots: the dialog shown, if any, else the content view. */
	public void tap(int x, int y) {
		View target = activity.getWindow().getDecorView();
		int[] at = new int[2];
		Dialog dialog = dialog();
		if (dialog != null) {
			View d = dialog.getWindow().getDecorView();
			x -= (content().getWidth() - d.getWidth()) / 2;
			y -= (content().getHeight() - d.getHeight()) / 2;
			target = d;
		} else {
			content().getLocationInWindow(at);
		}
		long down = SystemClock.uptimeMillis();
		target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x + at[0], y + at[1], 0));
		idle(50);
		target.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + at[0], y + at[1], 0));
	}

	/** To the dialog shown, if any, else the activity: BACK, UP, DOWN, LEFT, RIGHT, FIRE, SOFT1, SOFT2, 0-9, STAR, POUND or any KEYCODE_ name. */
	void key(String name) {
		int code;
		if (name.equals("UP") || name.equals("DOWN") || name.equals("LEFT") || name.equals("RIGHT")) {
			code = KeyEvent.keyCodeFromString("KEYCODE_DPAD_" + name);
		} else if (name.equals("FIRE")) {
			code = KeyEvent.KEYCODE_DPAD_CENTER;
		} else if (name.equals("SOFT1")) {
			code = KeyEvent.KEYCODE_SOFT_LEFT;
		} else if (name.equals("SOFT2")) {
			code = KeyEvent.KEYCODE_SOFT_RIGHT;
		} else {
			code = KeyEvent.keyCodeFromString(name.startsWith("KEYCODE_") ? name : "KEYCODE_" + name);
		}
		if (code == KeyEvent.KEYCODE_UNKNOWN) {
			throw new IllegalArgumentException("unknown key: " + name);
		}
		Dialog dialog = dialog();
		if (dialog != null) {
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			idle(50);
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		} else {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			idle(50);
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		}
	}

	/** Draws the content view, and the dialog shown over it, into shots/NAME.png (target/play/). */
	void shot(String name) throws IOException {
		View view = content();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
				Bitmap.Config.ARGB_8888);
		android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
		view.draw(canvas);
		Dialog dialog = dialog();
		if (dialog != null) {
			View d = dialog.getWindow().getDecorView();
			canvas.drawARGB(0x80, 0, 0, 0);
			canvas.translate((view.getWidth() - d.getWidth()) / 2, (view.getHeight() - d.getHeight()) / 2);
			d.draw(canvas);
		}
		File file = new File(shots, name + ".png");
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		CONSOLE.println("play: wrote " + file.getAbsolutePath());
	}

	/** The Android dialog shown over the activity (the SDK's exit question, a network error ...). */
	public static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	public View content() {
		return activity.findViewById(android.R.id.content);
	}

	/** Lets the main looper run for ms of real time, its clock kept with the game thread's. */
	public void idle(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
	}
}
