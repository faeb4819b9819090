package javax.microedition.lcdui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.belteria.android.lcdui.Toolkit;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * A screen of items, one per line, in a scrolling column (layout midpform inside scrollview).
 */
public class Form extends Displayable {
	private final Vector items = new Vector();
	ItemStateListener itemStateListener;
	private volatile LinearLayout formView;
	/** The items whose views are in formView; touched on the UI thread only. */
	private Item[] shownItems = new Item[0];

	public Form(String title) {
		setTitle(title);
	}

	public int append(Item item) {
		item.owner = this;
		items.addElement(item);
		itemsChanged();
		return items.size() - 1;
	}

	/** The string becomes a StringItem without label. */
	public int append(String str) {
		return append(new StringItem(null, str));
	}

	public void deleteAll() {
		for (int i = 0; i < items.size(); i++) {
			((Item) items.elementAt(i)).owner = null;
		}
		items.removeAllElements();
		itemsChanged();
	}

	public void setItemStateListener(ItemStateListener iListener) {
		this.itemStateListener = iListener;
	}

	View createContent(Toolkit tk) {
		ScrollView scroll = (ScrollView) tk.inflate(tk.getResourceId("layout.scrollview"));
		formView = (LinearLayout) tk.inflate(tk.getResourceId("layout.midpform"));
		scroll.addView(formView);
		showItems();
		return scroll;
	}

	/** The items or their layout changed: the form's view is filled again on the UI thread. */
	final void itemsChanged() {
		if (formView != null) {
			Display.runOnUi(new Runnable() {
				public void run() {
					showItems();
				}
			});
		}
	}

	private void showItems() {
		formView.removeAllViews();
		for (int i = 0; i < shownItems.length; i++) {
			shownItems[i].dispose();
		}
		MIDlet midlet = display.getMIDlet();
		Item[] now = new Item[items.size()];
		items.copyInto(now);
		for (int i = 0; i < now.length; i++) {
			Item item = now[i];
			item.init(midlet, formView);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					item.getPreferredWidth() >= 0 ? item.getPreferredWidth()
							: ViewGroup.LayoutParams.MATCH_PARENT,
					item.getPreferredHeight() >= 0 ? item.getPreferredHeight()
							: ViewGroup.LayoutParams.WRAP_CONTENT);
			int h = item.getLayout() & Item.LAYOUT_CENTER;
			lp.gravity = h == Item.LAYOUT_CENTER ? Gravity.CENTER_HORIZONTAL
					: h == Item.LAYOUT_RIGHT ? Gravity.RIGHT : Gravity.LEFT;
			formView.addView(item.getView(), lp);
		}
		shownItems = now;
	}
}
