package javax.microedition.lcdui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belteria.android.lcdui.Toolkit;

import java.util.Vector;

/**
 * A message screen (the type is not shown). Without commands of its own it shows DISMISS_COMMAND;
 * with two or more it stays until one is chosen (modal). Otherwise it leaves after its timeout:
 * the listener gets DISMISS_COMMAND, or without a listener the Display goes on to the next screen.
 * A command also goes on to the next screen when there is no listener.
 */
public class Alert extends Displayable {
	public static final int FOREVER = -2;
	public static final Command DISMISS_COMMAND = new Command("确定", Command.OK, 0);
	private static final int DEFAULT_TIMEOUT = 3000;

	private final String text;
	private final Image image;
	private int timeout = DEFAULT_TIMEOUT;
	/** The screen shown when the alert is dismissed. */
	Displayable next;
	private final Vector dismissOnly = new Vector();
	/** Counts showings, so that only the timer of the latest showing dismisses the alert. */
	private int shownCount;

	public Alert(String title, String alertText, Image alertImage, AlertType alertType) {
		setTitle(title);
		this.text = alertText;
		this.image = alertImage;
		dismissOnly.addElement(DISMISS_COMMAND);
	}

	/** The timeout in milliseconds, or FOREVER; an alert with two or more commands is FOREVER. */
	public int getTimeout() {
		return getCommands().size() > 1 ? FOREVER : timeout;
	}

	public void setTimeout(int time) {
		this.timeout = time;
	}

	View createContent(Toolkit tk) {
		ScrollView scroll = (ScrollView) tk.inflate(tk.getResourceId("layout.scrollview"));
		LinearLayout column = (LinearLayout) tk.inflate(tk.getResourceId("layout.midpform"));
		if (image != null) {
			ImageView iv = new ImageView(column.getContext());
			iv.setImageBitmap(image.getBitmap());
			column.addView(iv);
		}
		TextView tv = (TextView) tk.inflate(tk.getResourceId("layout.textviewcontent"));
		tk.setDefualTypeface(tv);
		tv.setText(text);
		column.addView(tv);
		scroll.addView(column);
		return scroll;
	}

	Vector shownCommands() {
		Vector own = getCommands();
		return own.isEmpty() ? dismissOnly : own;
	}

	void fireCommand(Command c) {
		if (getCommandListener() != null) {
			super.fireCommand(c);
		} else if (display != null && next != null) {
			display.setCurrent(next);
		}
	}

	void shown() {
		super.shown();
		int t = getTimeout();
		final int shot = ++shownCount;
		if (t != FOREVER) {
			javax.microedition.midlet.MIDlet.DEFAULT_TOOLKIT.getHandler().postDelayed(new Runnable() {
				public void run() {
					if (shot == shownCount && display.getCurrent() == Alert.this) {
						fireCommand(DISMISS_COMMAND);
					}
				}
			}, t);
		}
	}
}
