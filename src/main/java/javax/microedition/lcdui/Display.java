package javax.microedition.lcdui;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * The screen of a MIDlet. setCurrent may be called from any thread: it records the new current
 * Displayable at once (getCurrent returns it) and shows its view through the host activity on the
 * UI thread.
 */
public class Display {
	private static final Hashtable displays = new Hashtable();
	private final MIDlet midlet;
	private volatile Displayable current;
	/** The Displayable whose view the activity shows; touched on the UI thread only. */
	private Displayable shown;

	private Display(MIDlet midlet) {
		this.midlet = midlet;
	}

	public static Display getDisplay(MIDlet m) {
		synchronized (displays) {
			Display d = (Display) displays.get(m);
			if (d == null) {
				d = new Display(m);
				displays.put(m, d);
			}
			return d;
		}
	}

	public Displayable getCurrent() {
		return current;
	}

	/**
	 * An Alert returns to the screen that was current before it (or, over another Alert, to that
	 * Alert's next screen). A null argument changes nothing.
	 */
	public void setCurrent(Displayable next) {
		if (next == null) {
			return;
		}
		if (next instanceof Alert) {
			Displayable back = current;
			if (back instanceof Alert) {
				back = ((Alert) back).next;
			}
			setCurrent((Alert) next, back);
		} else {
			show(next);
		}
	}

	public void setCurrent(Alert alert, Displayable nextDisplayable) {
		alert.next = nextDisplayable;
		show(alert);
	}

	/** Shows the Form that holds the item and gives the item's view the focus. */
	public void setCurrentItem(final Item item) {
		if (item.owner == null) {
			return;
		}
		setCurrent(item.owner);
		runOnUi(new Runnable() {
			public void run() {
				View v = item.getView();
				if (v != null) {
					v.requestFocus();
				}
			}
		});
	}

	MIDlet getMIDlet() {
		return midlet;
	}

	private void show(Displayable d) {
		d.display = this;
		current = d;
		runOnUi(new Runnable() {
			public void run() {
				showCurrent();
			}
		});
	}

	/**
	 * Runs on the UI thread and shows whatever is current by then, so that requests made on
	 * different threads end with the last one on screen.
	 */
	private void showCurrent() {
		Displayable d = current;
		if (d == shown) {
			return;
		}
		shown = d;
		midlet.getToolkit().setCurrentDisplay(d);
		d.shown();
		if (midlet.getMenu() != null) {
			midlet.setMenu(midlet.getMenu());
		}
	}

	/** Runs the task now on the UI thread, or posts it there from any other thread. */
	static void runOnUi(Runnable r) {
		Handler h = MIDlet.DEFAULT_TOOLKIT.getHandler();
		if (h.getLooper() == Looper.myLooper()) {
			r.run();
		} else {
			h.post(r);
		}
	}

	/** Width of the content area; the display's width until the activity has been laid out. */
	static int screenWidth() {
		int w = MIDlet.DEFAULT_TOOLKIT == null ? 0 : MIDlet.DEFAULT_TOOLKIT.getScreenWidth();
		return w > 0 ? w : Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	static int screenHeight() {
		int h = MIDlet.DEFAULT_TOOLKIT == null ? 0 : MIDlet.DEFAULT_TOOLKIT.getScreenHeight();
		return h > 0 ? h : Resources.getSystem().getDisplayMetrics().heightPixels;
	}
}
