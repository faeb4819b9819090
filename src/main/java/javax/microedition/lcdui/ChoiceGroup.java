package javax.microedition.lcdui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belteria.android.lcdui.Toolkit;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * A labelled set of strings of which one is selected (EXCLUSIVE): radio buttons in a column. The
 * first string appended is selected; a choice of the user is reported to the form's
 * ItemStateListener.
 */
public class ChoiceGroup extends Item {
	private final Vector strings = new Vector();
	private volatile int selected = -1;
	private LinearLayout view;
	private TextView labelView;
	private RadioGroup group;
	/** Set while the program checks a button, so that it is not a user change. */
	private boolean updating;

	public ChoiceGroup(String label, int choiceType) {
		super(label);
	}

	/** The image is not shown. */
	public int append(String stringPart, Image imagePart) {
		strings.addElement(stringPart);
		if (selected < 0) {
			selected = 0;
		}
		changed();
		return strings.size() - 1;
	}

	public String getString(int elementNum) {
		return (String) strings.elementAt(elementNum);
	}

	public int getSelectedIndex() {
		return selected;
	}

	/** Selecting an element unselects the others; unselecting changes nothing. */
	public void setSelectedIndex(int elementNum, boolean select) {
		if (select) {
			selected = elementNum;
			changed();
		}
	}

	public int size() {
		return strings.size();
	}

	public void init(MIDlet midlet, ViewGroup parent) {
		Toolkit tk = midlet.getToolkit();
		view = (LinearLayout) tk.inflate(tk.getResourceId("layout.linearlayout"));
		labelView = (TextView) tk.inflate(tk.getResourceId("layout.textviewcontent"));
		tk.setDefualTypeface(labelView);
		group = new RadioGroup(midlet.getActivity());
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup g, int checkedId) {
				if (!updating && checkedId > 0) {
					selected = checkedId - 1;
					notifyStateChanged();
				}
			}
		});
		view.addView(labelView);
		view.addView(group);
		update();
	}

	void update() {
		String label = getLabel();
		labelView.setText(label);
		labelView.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
		updating = true;
		// The group remembers the id it checked last and ignores a check of the same id.
		group.clearCheck();
		group.removeAllViews();
		for (int i = 0; i < strings.size(); i++) {
			RadioButton b = new RadioButton(group.getContext());
			b.setId(i + 1);
			b.setText((String) strings.elementAt(i));
			b.setTextColor(Color.WHITE);
			MIDlet.DEFAULT_TOOLKIT.setDefualTypeface(b);
			group.addView(b);
		}
		if (selected >= 0) {
			group.check(selected + 1);
		}
		updating = false;
	}

	public View getView() {
		return view;
	}

	public void dispose() {
		view = null;
		labelView = null;
		group = null;
	}
}
