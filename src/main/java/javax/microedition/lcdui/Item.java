package javax.microedition.lcdui;

import android.view.View;
import android.view.ViewGroup;

import javax.microedition.midlet.MIDlet;

/**
 * An element of a Form. Its state may be changed from any thread. The Form asks for its Android
 * view on the UI thread: init(midlet, parent) builds it, getView returns it, dispose lets it go
 * when the item leaves the form's view.
 */
public abstract class Item {
	public static final int LAYOUT_DEFAULT = 0;
	public static final int LAYOUT_LEFT = 1;
	public static final int LAYOUT_RIGHT = 2;
	public static final int LAYOUT_CENTER = 3;
	public static final int LAYOUT_NEWLINE_BEFORE = 0x100;
	public static final int LAYOUT_NEWLINE_AFTER = 0x200;
	public static final int PLAIN = 0;
	public static final int HYPERLINK = 1;
	public static final int BUTTON = 2;

	private String label;
	private int layout;
	private int preferredWidth = -1;
	private int preferredHeight = -1;
	Command defaultCommand;
	private ItemCommandListener itemCommandListener;
	/** The Form holding the item, or null. */
	Form owner;

	protected Item(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
		changed();
	}

	public int getLayout() {
		return layout;
	}

	/** The horizontal part (LAYOUT_LEFT, _CENTER, _RIGHT) places the item in its line. */
	public void setLayout(int layout) {
		this.layout = layout;
		if (owner != null) {
			owner.itemsChanged();
		}
	}

	/** A width or height of -1 leaves that size to the item's content. */
	public void setPreferredSize(int width, int height) {
		this.preferredWidth = width;
		this.preferredHeight = height;
		if (owner != null) {
			owner.itemsChanged();
		}
	}

	public int getPreferredWidth() {
		return preferredWidth;
	}

	public int getPreferredHeight() {
		return preferredHeight;
	}

	/** The command fired when the item is activated (a press on its view). */
	public void setDefaultCommand(Command cmd) {
		this.defaultCommand = cmd;
		changed();
	}

	public void setItemCommandListener(ItemCommandListener l) {
		this.itemCommandListener = l;
	}

	/** Builds the item's view for a form's view; called on the UI thread. */
	public abstract void init(MIDlet midlet, ViewGroup parent);

	public abstract View getView();

	/** The item's view has left the form's view. */
	public abstract void dispose();

	/** Copies the state into the view, which exists; called on the UI thread. */
	void update() {
	}

	/** The state has changed: the view, if there is one, follows on the UI thread. */
	final void changed() {
		if (getView() == null) {
			return;
		}
		Display.runOnUi(new Runnable() {
			public void run() {
				if (getView() != null) {
					update();
				}
			}
		});
	}

	/** The user activated the item: its default command goes to its listener. */
	final void fireDefaultCommand() {
		ItemCommandListener l = itemCommandListener;
		if (defaultCommand != null && l != null) {
			l.commandAction(defaultCommand, this);
		}
	}

	/** The user changed the item: the form's ItemStateListener is told. */
	final void notifyStateChanged() {
		Form f = owner;
		if (f != null && f.itemStateListener != null) {
			f.itemStateListener.itemStateChanged(this);
		}
	}
}
