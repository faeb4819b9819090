/*
 * Keeps the elements in two parallel vectors guarded by the strings vector's lock, so any thread
 * can change them. createContent builds the ListView with an adapter that reads a snapshot copied
 * under that lock. Each change posts notifyDataSetChanged to the UI thread, which takes a fresh
 * snapshot and redraws the rows, painting the selected index dark gray. Changes made before
 * createContent only touch the vectors, since adapter is still null.
 */
package javax.microedition.lcdui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belteria.android.lcdui.Toolkit;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * A screen listing strings (layouts midplist and midplistitem), one of them selected and shown
 * highlighted. A tap selects the row; in an IMPLICIT list it also fires SELECT_COMMAND.
 */
public class List extends Displayable {
	public static final Command SELECT_COMMAND = new Command("", Command.SCREEN, 0);

	private final int listType;
	/**
	 * Parallel to images: element i of each belongs to the same row, so both are changed together
	 * while strings is locked.
	 */
	private final Vector strings = new Vector();
	private final Vector images = new Vector();
	/**
	 * -1 while the list is empty; the first append sets it to 0.
	 */
	private volatile int selected = -1;
	/**
	 * Null until createContent runs; listChanged skips the UI refresh until then.
	 */
	private volatile BaseAdapter adapter;

	public List(String title, int listType) {
		setTitle(title);
		this.listType = listType;
	}

	public int append(String stringPart, Image imagePart) {
		synchronized (strings) {
			strings.addElement(stringPart);
			images.addElement(imagePart);
			if (selected < 0) {
				selected = 0;
			}
		}
		listChanged();
		return strings.size() - 1;
	}

	public void deleteAll() {
		synchronized (strings) {
			strings.removeAllElements();
			images.removeAllElements();
			selected = -1;
		}
		listChanged();
	}

	public String getString(int elementNum) {
		return (String) strings.elementAt(elementNum);
	}

	public int size() {
		return strings.size();
	}

	public int getSelectedIndex() {
		return selected;
	}

	/** Selecting an element unselects the others; unselecting changes nothing. */
	public void setSelectedIndex(int elementNum, boolean select) {
		// elementNum is not checked against size; a value out of range matches no position in
		// getView, so no row is highlighted.
		if (select) {
			selected = elementNum;
			listChanged();
		}
	}

	View createContent(final Toolkit tk) {
		ListView listView = (ListView) tk.inflate(tk.getResourceId("layout.midplist"));
		adapter = new BaseAdapter() {
			/** A copy of the strings taken on the UI thread when the list changes. */
			private Object[] shownStrings;
			private Object[] shownImages;
			{
				// Snapshot taken at creation so getCount has data before the first change
				// notification.
				synchronized (strings) {
					shownStrings = strings.toArray();
					shownImages = images.toArray();
				}
			}

			// Each notification copies both vectors again under the lock before the ListView asks
			// for rows, so the ListView reads only the arrays and never a vector that another
			// thread is changing.
			public void notifyDataSetChanged() {
				synchronized (strings) {
					shownStrings = strings.toArray();
					shownImages = images.toArray();
				}
				super.notifyDataSetChanged();
			}

			public int getCount() {
				return shownStrings.length;
			}

			public Object getItem(int position) {
				return shownStrings[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled row keeps the settings of its last element, so every field is set
				// below, including hiding the image view when the element has no image.
				View row = convertView != null ? convertView
						: tk.inflate(tk.getResourceId("layout.midplistitem"));
				ImageView iv = (ImageView) row.findViewById(tk.getResourceId("id.midplistitem_image"));
				TextView tv = (TextView) row.findViewById(tk.getResourceId("id.midplistitem_text"));
				Image img = (Image) shownImages[position];
				iv.setImageBitmap(img == null ? null : img.getBitmap());
				iv.setVisibility(img == null ? View.GONE : View.VISIBLE);
				tk.setDefualTypeface(tv);
				tv.setText((String) shownStrings[position]);
				// The highlight is worked out only when a row is drawn, so a new selection shows
				// after notifyDataSetChanged redraws the rows.
				row.setBackgroundColor(position == selected ? Color.DKGRAY : Color.TRANSPARENT);
				return row;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Runs on the UI thread; the adapter refresh is asked for before the command
				// fires.
				selected = position;
				adapter.notifyDataSetChanged();
				if (listType == Choice.IMPLICIT) {
					fireCommand(SELECT_COMMAND);
				}
			}
		});
		return listView;
	}

	/**
	 * Posted because notifyDataSetChanged touches the ListView; an append from a worker thread
	 * changes the vectors at once, and the row appears when the post runs.
	 */
	private void listChanged() {
		if (adapter != null) {
			Display.runOnUi(new Runnable() {
				public void run() {
					adapter.notifyDataSetChanged();
				}
			});
		}
	}
}
