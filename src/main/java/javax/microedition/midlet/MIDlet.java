package javax.microedition.midlet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import com.belteria.android.lcdui.Toolkit;

import java.util.Properties;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * A MIDP application hosted by an Android activity. The host sets the three DEFAULT_ statics before
 * it builds the MIDlet, which takes them over in its constructor, and then drives the life cycle
 * through doStartApp, doPauseApp and doDestroyApp.
 */
public abstract class MIDlet {
	/** The hosting activity. */
	public static Activity DEFAULT_ACTIVITY;
	/** The host's toolkit (UI thread, resources, screen). */
	public static Toolkit DEFAULT_TOOLKIT;
	/** The application descriptor (jad) properties read by getAppProperty. */
	public static Properties DEFAULT_APPLICATION_PROPERTIES;

	private final Activity activity;
	private final Toolkit toolkit;
	private final Properties properties;
	private Menu menu;

	protected MIDlet() {
		this.activity = DEFAULT_ACTIVITY;
		this.toolkit = DEFAULT_TOOLKIT;
		this.properties = DEFAULT_APPLICATION_PROPERTIES;
	}

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional)
			throws MIDletStateChangeException;

	public final void doStartApp() throws MIDletStateChangeException {
		startApp();
	}

	public final void doPauseApp() {
		pauseApp();
	}

	public final void doDestroyApp(boolean unconditional)
			throws MIDletStateChangeException {
		destroyApp(unconditional);
	}

	public final String getAppProperty(String key) {
		return properties == null ? null : properties.getProperty(key);
	}

	/** The MIDlet has ended: the hosting activity is finished on the UI thread. */
	public final void notifyDestroyed() {
		toolkit.getHandler().post(new Runnable() {
			public void run() {
				activity.finish();
			}
		});
	}

	/** Opens the URL with the activity (an ACTION_VIEW intent); the MIDlet need not exit first. */
	public final boolean platformRequest(final String url) {
		toolkit.getHandler().post(new Runnable() {
			public void run() {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
		return false;
	}

	public Activity getActivity() {
		return activity;
	}

	public Toolkit getToolkit() {
		return toolkit;
	}

	public Menu getMenu() {
		return menu;
	}

	/**
	 * Takes the activity's options menu and lists in it the commands of the screen shown, each
	 * item firing its command. The Display calls it again whenever another screen is shown.
	 */
	public void setMenu(Menu menu) {
		this.menu = menu;
		menu.clear();
		final Displayable d = Display.getDisplay(this).getCurrent();
		if (d == null) {
			return;
		}
		Vector commands = d.getCommands();
		for (int i = 0; i < commands.size(); i++) {
			final Command c = (Command) commands.elementAt(i);
			menu.add(c.getLabel()).setOnMenuItemClickListener(
					new MenuItem.OnMenuItemClickListener() {
						public boolean onMenuItemClick(MenuItem item) {
							CommandListener l = d.getCommandListener();
							if (l != null) {
								l.commandAction(c, d);
							}
							return true;
						}
					});
		}
	}
}
