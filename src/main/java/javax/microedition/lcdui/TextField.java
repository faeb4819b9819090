package javax.microedition.lcdui;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belteria.android.lcdui.Toolkit;

import javax.microedition.midlet.MIDlet;

/**
 * An editable text with a label: an EditText whose input type follows the constraints. What the
 * user types is kept in the item at once (getString reads it from any thread) and reported to the
 * form's ItemStateListener.
 */
public class TextField extends Item {
	public static final int ANY = 0;
	public static final int NUMERIC = 2;
	public static final int PASSWORD = 0x10000;
	public static final int CONSTRAINT_MASK = 0xFFFF;

	private volatile String text;
	private final int maxSize;
	private int constraints;
	private LinearLayout view;
	private TextView labelView;
	private EditText editText;
	/** Set while the program writes into the EditText, so that the write is not a user change. */
	private boolean updating;

	public TextField(String label, String text, int maxSize, int constraints) {
		super(label);
		this.text = text == null ? "" : text;
		this.maxSize = maxSize;
		this.constraints = constraints;
	}

	public String getString() {
		return text;
	}

	public void setString(String text) {
		this.text = text == null ? "" : text;
		changed();
	}

	/** setString for callers off the UI thread: the field is set now, its view follows there. */
	public void setThreadString(String text) {
		setString(text);
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setConstraints(int constraints) {
		this.constraints = constraints;
		changed();
	}

	public void init(MIDlet midlet, ViewGroup parent) {
		Toolkit tk = midlet.getToolkit();
		view = (LinearLayout) tk.inflate(tk.getResourceId("layout.linearlayout"));
		labelView = (TextView) tk.inflate(tk.getResourceId("layout.textviewcontent"));
		tk.setDefualTypeface(labelView);
		editText = new EditText(midlet.getActivity());
		editText.setTextColor(Color.WHITE);
		tk.setDefualTypeface(editText);
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxSize) });
		editText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				if (!updating) {
					text = s.toString();
					notifyStateChanged();
				}
			}
		});
		view.addView(labelView);
		view.addView(editText, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		update();
	}

	void update() {
		String label = getLabel();
		labelView.setText(label);
		labelView.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
		boolean password = (constraints & PASSWORD) != 0;
		int type;
		if ((constraints & CONSTRAINT_MASK) == NUMERIC) {
			type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
					| (password ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : 0);
		} else {
			type = InputType.TYPE_CLASS_TEXT
					| (password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0);
		}
		updating = true;
		if (editText.getInputType() != type) {
			editText.setInputType(type);
			MIDlet.DEFAULT_TOOLKIT.setDefualTypeface(editText);
		}
		if (!editText.getText().toString().equals(text)) {
			editText.setText(text);
		}
		updating = false;
	}

	public View getView() {
		return view;
	}

	public void dispose() {
		view = null;
		labelView = null;
		editText = null;
	}
}
