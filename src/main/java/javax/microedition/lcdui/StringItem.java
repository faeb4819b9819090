/*
 * Builds its view in init from the inflated layout, swapping the value TextView for a Button when
 * appearanceMode is BUTTON, then calls update. Item.changed posts the same update to the UI thread
 * after setText, setLabel or setDefaultCommand. dispose drops the view references, so getView
 * returns null and later changes stop posting updates.
 */
package javax.microedition.lcdui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belteria.android.lcdui.Toolkit;

import javax.microedition.midlet.MIDlet;

/**
 * A label and a text (layout midpstringitem). With the BUTTON appearance the text is a button;
 * pressing the text fires the item's default command.
 */
public class StringItem extends Item {
	private String text;
	private final int appearanceMode;
	/**
	 * Null outside the span from init to dispose; Item.changed reads it through getView to decide
	 * whether to post an update.
	 */
	private LinearLayout view;
	private TextView labelView;
	private TextView valueView;

	public StringItem(String label, String text) {
		this(label, text, PLAIN);
	}

	public StringItem(String label, String text, int appearanceMode) {
		super(label);
		this.text = text;
		this.appearanceMode = appearanceMode;
	}

	public void setText(String text) {
		this.text = text;
		changed();
	}

	public void init(MIDlet midlet, ViewGroup parent) {
		Toolkit tk = midlet.getToolkit();
		view = (LinearLayout) tk.inflate(tk.getResourceId("layout.midpstringitem"));
		labelView = (TextView) view.findViewById(tk.getResourceId("id.midpstringitem_label"));
		valueView = (TextView) view.findViewById(tk.getResourceId("id.midpstringitem_value"));
		if (appearanceMode == BUTTON) {
			// The Button takes the removed TextView's place in the same LinearLayout, after the
			// label; valueView then points to the Button for update and the click listener.
			view.removeView(valueView);
			valueView = new Button(midlet.getActivity());
			view.addView(valueView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		tk.setDefualTypeface(labelView);
		tk.setDefualTypeface(valueView);
		valueView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				fireDefaultCommand();
			}
		});
		update();
	}

	void update() {
		String label = getLabel();
		labelView.setText(label);
		// A null or empty label hides its view, so no blank line is left above the text.
		labelView.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
		valueView.setText(text);
		// setOnClickListener in init makes the view clickable, so this line, run after it, turns
		// that off when there is no default command.
		valueView.setClickable(defaultCommand != null);
	}

	public View getView() {
		return view;
	}

	public void dispose() {
		view = null;
		labelView = null;
		valueView = null;
	}
}
