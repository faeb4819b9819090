package belrinex;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.belteria.android.MidpTestRunner;
import com.hz.GameMIDlet;
import com.hz.uc.UCManager;
import com.solmetro.mmo2.PipActivity;
import com.solmetro.mmo2.Play;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import sdkserver.SdkServer;

/**
 * The SDK's example: the game runs under the start's host (PipActivity, as Play runs it) and this
 * class plays the caller's part, calling the SDK through com.hz.uc.UCManager against the SDK
 * server stand-in on loopback (started on the port of the setting ucsdk.host, else 8095). It plays
 * a steps file (-Dsteps, default src/test/resources/sdk-example/steps.txt), one a line: Play's steps
 * (tap X Y, key NAME, text STRING, wait MS, shot NAME) and init (UCManager.initSDK, which logs in),
 * login (UCManager.login), pay LINKID (UCManager.pay), sid (prints UCManager.getServerID), press
 * LABEL (taps the button, list entry, choice or text field whose text or label is LABEL).
 * After each step it prints what changed: UCManager's init and login state, the sid, and the
 * screen shown (the SDK page and its texts). Shots go to target/sdk-example/, the program's log
 * to target/sdk-example/log.txt. Not a test: run it with
 * mvn test -Dtest=SdkExample -Dsteps=FILE -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(MidpTestRunner.class)
public class SdkExample {
	static final File SHOTS = new File("target/sdk-example");
	/** The console; the program sends System.out and System.err to its log. */
	static final PrintStream CONSOLE = System.out;
	final Play play = new Play();
	private String lastState = "";
	private String lastScreen = "";

	@Test
	public void run() throws Exception {
		List<String> steps = Files.readAllLines(new File(System.getProperty("steps",
				"src/test/resources/sdk-example/steps.txt")).toPath(), StandardCharsets.UTF_8);
		SHOTS.mkdirs();
		play.shots = SHOTS;
		ShadowLog.stream = new PrintStream(new FileOutputStream(new File(SHOTS, "log.txt")), true, "UTF-8");
		List<Closeable> servers = Play.startServers();
		String host = SdkConfig.getHost();
		servers.add(SdkServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1))));
		try {
			play.activity = Robolectric.buildActivity(PipActivity.class).setup().get();
			for (String line : steps) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				CONSOLE.println("step: " + line);
				step(line);
				play.idle(100);
				report();
			}
		} finally {
			for (Closeable server : servers) {
				server.close();
			}
		}
	}

	void step(String line) throws Exception {
		String[] w = line.split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		if (w[0].equals("init")) {
			UCManager.initSDK();
			waitForInit();
		} else if (w[0].equals("login")) {
			UCManager.login();
			play.idle(300);
		} else if (w[0].equals("pay")) {
			UCManager.pay(arg);
		} else if (w[0].equals("sid")) {
			CONSOLE.println("  getServerID: \"" + UCManager.getServerID() + "\"");
		} else if (w[0].equals("press")) {
			press(arg);
		} else {
			play.step(line);
		}
	}

	/** Lets the program run until UCManager's init has its result (10 s at most). */
	void waitForInit() {
		long end = System.currentTimeMillis() + 10000;
		while (UCManager.isInitSDK == UCManager.UC_INIT_NOT_START && System.currentTimeMillis() < end) {
			play.idle(50);
		}
		play.idle(300);
	}

	/** Taps the view showing LABEL; for a text field's label, the field itself (it takes the focus). */
	void press(String label) {
		View root = screen();
		View v = find(root, label);
		if (v == null) {
			throw new IllegalStateException("nothing shows \"" + label + "\" on " + lastScreen);
		}
		if (!(v instanceof EditText) && !v.isClickable() && v.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) v.getParent();
			for (int i = 0; i < parent.getChildCount(); i++) {
				if (parent.getChildAt(i) instanceof EditText) {
					v = parent.getChildAt(i);
				}
			}
		}
		int[] at = new int[2];
		int[] origin = new int[2];
		v.getLocationInWindow(at);
		View content = play.content();
		if (Play.dialog() == null) {
			content.getLocationInWindow(origin);
		}
		play.tap(at[0] - origin[0] + v.getWidth() / 2, at[1] - origin[1] + v.getHeight() / 2);
	}

	/** The first shown TextView whose text is LABEL, else the first whose text starts with it. */
	static View find(View root, String label) {
		View v = find(root, label, true);
		return v != null ? v : find(root, label, false);
	}

	static View find(View v, String label, boolean exact) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && !(v instanceof EditText)) {
			String text = ((TextView) v).getText().toString().trim();
			if (text.length() > 0 && (exact ? text.equals(label) : text.startsWith(label))) {
				return v;
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = find(g.getChildAt(i), label, exact);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Prints what changed since the last step: UCManager's state and the screen shown. */
	void report() {
		String state = "init=" + (UCManager.isInitSDK == UCManager.UC_INIT_SUCCESS ? "success"
				: UCManager.isInitSDK == UCManager.UC_INIT_FAIL ? "failed" : "not started")
				+ " loginSuccess=" + UCManager.isLoginSuccess + " sid=\"" + UCManager.sid + "\"";
		if (!state.equals(lastState)) {
			CONSOLE.println("  UCManager: " + state);
			lastState = state;
		}
		// A screen set from the network thread is shown once the main looper has run.
		long end = System.currentTimeMillis() + 1000;
		while (!currentShown() && System.currentTimeMillis() < end) {
			play.idle(20);
		}
		String screen = describe();
		if (!screen.equals(lastScreen)) {
			CONSOLE.println("  screen: " + screen);
			lastScreen = screen;
		}
	}

	/** Whether the display's current screen is the one the activity shows. */
	boolean currentShown() {
		Displayable d = GameMIDlet.instance == null ? null : Display.getDisplay(GameMIDlet.instance).getCurrent();
		for (View v = d == null ? null : d.getView(); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v == screen()) {
				return true;
			}
		}
		return d == null;
	}

	/** The page shown (its SDK class, or the game) and the texts on it. */
	String describe() {
		String page = "game";
		if (GameMIDlet.instance != null) {
			Displayable d = Display.getDisplay(GameMIDlet.instance).getCurrent();
			if (d != null && d.getCommandListener() instanceof BasePage) {
				page = d.getCommandListener().getClass().getSimpleName();
			} else if (d != null && d != com.hz.main.GameCanvas.instance) {
				page = d.getClass().getSimpleName();
			}
		}
		StringBuilder texts = new StringBuilder(page);
		texts(screen(), texts);
		return texts.toString();
	}

	static void texts(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			String text = ((TextView) v).getText().toString().trim();
			if (v instanceof EditText) {
				// A password field shows as the screen shows it.
				boolean hidden = ((EditText) v).getTransformationMethod() instanceof PasswordTransformationMethod;
				text = "[" + (hidden ? text.replaceAll(".", "*") : text) + "]";
			} else if (v instanceof CompoundButton) {
				text = (((CompoundButton) v).isChecked() ? "(*) " : "( ) ") + text;
			}
			if (text.length() > 0) {
				out.append(" | ").append(text.replace('\n', ' '));
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), out);
			}
		}
	}

	/** The dialog shown over the activity, else the activity's content. */
	View screen() {
		Dialog d = Play.dialog();
		return d != null ? d.getWindow().getDecorView() : play.content();
	}
}
