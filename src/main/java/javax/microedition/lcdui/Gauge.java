package javax.microedition.lcdui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belteria.android.lcdui.Toolkit;

import javax.microedition.midlet.MIDlet;

/**
 * A progress bar with a label (layout midpgauge). With maxValue INDEFINITE the value is a state:
 * CONTINUOUS_RUNNING and INCREMENTAL_UPDATING show a running bar, the idle states a still one.
 */
public class Gauge extends Item {
	public static final int INDEFINITE = -1;
	public static final int CONTINUOUS_IDLE = 0;
	public static final int INCREMENTAL_IDLE = 1;
	public static final int CONTINUOUS_RUNNING = 2;
	public static final int INCREMENTAL_UPDATING = 3;

	private final int maxValue;
	private final int value;
	private LinearLayout view;
	private TextView labelView;
	private ProgressBar bar;

	/** The bar is shown only: an interactive gauge is not edited by the user here. */
	public Gauge(String label, boolean interactive, int maxValue, int initialValue) {
		super(label);
		this.maxValue = maxValue;
		this.value = initialValue;
	}

	public void init(MIDlet midlet, ViewGroup parent) {
		Toolkit tk = midlet.getToolkit();
		view = (LinearLayout) tk.inflate(tk.getResourceId("layout.midpgauge"));
		labelView = (TextView) view.findViewById(tk.getResourceId("id.midpgauge_label"));
		bar = (ProgressBar) view.findViewById(tk.getResourceId("id.midpgauge_progressbar"));
		tk.setDefualTypeface(labelView);
		update();
	}

	void update() {
		labelView.setText(getLabel());
		if (maxValue == INDEFINITE) {
			bar.setIndeterminate(value == CONTINUOUS_RUNNING || value == INCREMENTAL_UPDATING);
		} else {
			bar.setIndeterminate(false);
			bar.setMax(maxValue);
			bar.setProgress(value);
		}
	}

	public View getView() {
		return view;
	}

	public void dispose() {
		view = null;
		labelView = null;
		bar = null;
	}
}
