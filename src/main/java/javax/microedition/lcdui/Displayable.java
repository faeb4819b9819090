package javax.microedition.lcdui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belteria.android.lcdui.Toolkit;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * A screen that the Display can show. Its state (title, commands) may be changed from any thread;
 * its Android view is built on the UI thread when it is first shown: the title, the content of
 * the subclass and a command area with one button per command.
 */
public abstract class Displayable {
	Display display;
	private String title;
	private final Vector commands = new Vector();
	private CommandListener commandListener;
	/** Built on the UI thread; other threads only look whether it exists yet. */
	private volatile View view;
	private TextView titleView;
	private LinearLayout commandArea;

	Displayable() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String s) {
		this.title = s;
		if (view != null) {
			Display.runOnUi(new Runnable() {
				public void run() {
					showTitle();
				}
			});
		}
	}

	public void addCommand(Command cmd) {
		if (cmd == null) {
			throw new NullPointerException();
		}
		if (!commands.contains(cmd)) {
			commands.addElement(cmd);
			commandsChanged();
		}
	}

	public void removeCommand(Command cmd) {
		if (commands.removeElement(cmd)) {
			commandsChanged();
		}
	}

	public void setCommandListener(CommandListener l) {
		this.commandListener = l;
	}

	/** A copy of the commands, in the order they were added. */
	public Vector getCommands() {
		return (Vector) commands.clone();
	}

	public CommandListener getCommandListener() {
		return commandListener;
	}

	public int getWidth() {
		View v = view;
		return v != null && v.getWidth() > 0 ? v.getWidth() : Display.screenWidth();
	}

	public int getHeight() {
		View v = view;
		return v != null && v.getHeight() > 0 ? v.getHeight() : Display.screenHeight();
	}

	/** The view of this screen, built on first use; called on the UI thread. */
	public View getView() {
		if (view == null) {
			Toolkit tk = MIDlet.DEFAULT_TOOLKIT;
			LinearLayout root = (LinearLayout) tk.inflate(tk.getResourceId("layout.main"));
			titleView = (TextView) tk.inflate(tk.getResourceId("layout.textviewcontent"));
			tk.setDefualTypeface(titleView);
			root.addView(titleView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			root.addView(createContent(tk), new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
			commandArea = (LinearLayout) tk.inflate(tk.getResourceId("layout.commandarea"));
			root.addView(commandArea, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			view = root;
			showTitle();
			showCommands();
		}
		return view;
	}

	/** The subclass's part of the view, between title and commands; called on the UI thread. */
	abstract View createContent(Toolkit tk);

	/**
	 * Called on the UI thread once the host shows this screen: the first view that takes the
	 * focus (a text field, the canvas) gets it, so typing goes there.
	 */
	void shown() {
		View v = view;
		if (v != null) {
			v.requestFocus();
		}
	}

	/** Whether the title line is shown (a full-screen Canvas hides it). */
	boolean titleShown() {
		return title != null && title.length() > 0;
	}

	/** The commands that get buttons. */
	Vector shownCommands() {
		return commands;
	}

	/** A button was pressed: the command goes to the listener. */
	void fireCommand(Command c) {
		CommandListener l = commandListener;
		if (l != null) {
			l.commandAction(c, this);
		}
	}

	final void commandsChanged() {
		if (view != null) {
			Display.runOnUi(new Runnable() {
				public void run() {
					showCommands();
				}
			});
		}
	}

	/** Shows the title, or hides the title line; called on the UI thread. */
	final void showTitle() {
		if (titleView != null) {
			titleView.setText(title);
			titleView.setVisibility(titleShown() ? View.VISIBLE : View.GONE);
		}
	}

	/** One button per command, lower priority values first; the area is hidden when empty. */
	private void showCommands() {
		if (commandArea == null) {
			return;
		}
		commandArea.removeAllViews();
		Vector shown = (Vector) shownCommands().clone();
		for (int i = 1; i < shown.size(); i++) {
			for (int j = i; j > 0 && ((Command) shown.elementAt(j - 1)).getPriority()
					> ((Command) shown.elementAt(j)).getPriority(); j--) {
				Object o = shown.elementAt(j);
				shown.setElementAt(shown.elementAt(j - 1), j);
				shown.setElementAt(o, j - 1);
			}
		}
		Activity context = MIDlet.DEFAULT_ACTIVITY;
		for (int i = 0; i < shown.size(); i++) {
			final Command c = (Command) shown.elementAt(i);
			Button b = new Button(context);
			b.setText(c.getLabel());
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					fireCommand(c);
				}
			});
			commandArea.addView(b, new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		}
		commandArea.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
	}
}
