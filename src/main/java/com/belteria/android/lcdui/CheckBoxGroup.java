/*
 * Adapts an MIDP-style multi-choice group onto Android widgets: a label TextView above a ListView
 * inside an inflated LinearLayout, which getView hands to the host. Each entry is a real CheckBox
 * stored as an adapter item, and the adapter returns that same view as its row, so check state
 * lives in the widgets and not in a separate array. insert is the one path that adds entries, and
 * with delete and deleteAll it keeps numOfItems equal to the adapter count. Images and fonts
 * appear in signatures but are not stored.
 */
package com.belteria.android.lcdui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvanix.app.uc.R;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class CheckBoxGroup extends GroupItem {
	private TextView titleView;
	private ListView listView;
	/**
	 * Items are CheckBox instances, not strings; every accessor casts getItem back to CheckBox.
	 */
	private ArrayAdapter checkBoxAdpt;
	/**
	 * Entry count kept in step with the adapter by insert, delete and deleteAll; the range checks
	 * in insert and the flag methods rely on it.
	 */
	private int numOfItems = 0;
	/**
	 * -1 means no highlight; in this class it is only written back to -1 by deleteAll.
	 */
	private int highlightedItemIndex = -1;
	private MIDlet midlet;
	private LinearLayout view;
	private int fitPolicy;

	public CheckBoxGroup(String label) {
		super(label);
		// 列表控件
		listView = new ListView(MIDlet.DEFAULT_ACTIVITY);
		// 适配器层
		checkBoxAdpt = new ArrayAdapter(MIDlet.DEFAULT_ACTIVITY,
		        R.layout.textviewcontent) {
			// Returns the stored CheckBox itself as the row view and ignores convertView, so the
			// layout resource given to the adapter is not used for rows and each row keeps its own
			// check state.
			public View getView(int position, View convertView, ViewGroup parent) {
				// 取得保存的CheckBox选择框
				return (View) this.getItem(position);
			}
		};
		listView.setAdapter(checkBoxAdpt);
		// 标签
		titleView = new TextView(MIDlet.DEFAULT_ACTIVITY);
		MIDlet.DEFAULT_TOOLKIT.setDefualTypeface(titleView);
		// 最外层
		view = (LinearLayout) MIDlet.DEFAULT_TOOLKIT
				.inflate(MIDlet.DEFAULT_TOOLKIT
						.getResourceId("layout.linearlayout"));
		titleView.setText(label);
		// 标签放到Layout
		view.addView(titleView);
		// 列表放到Layout
		view.addView(listView);
	}

	public CheckBoxGroup(String label, String[] stringElements,
			Image[] imageElements) {
		this(label);
		// A null imageElements gives every entry a null image; otherwise imageElements must be at
		// least as long as stringElements or the indexing throws.
		for (int i = 0; i < stringElements.length; i++) {
			if (imageElements == null)
				append(stringElements[i], null);
			else
				append(stringElements[i], imageElements[i]);
		}
	}

	public void setFont(int itemNum, Font font) {
	}

	public void init(MIDlet midlet, ViewGroup parent) {
		this.midlet = midlet;
		Activity context = midlet.getActivity();
		Toolkit tk = midlet.getToolkit();
		LinearLayout view = (LinearLayout) tk.inflate(tk
				.getResourceId("layout.midpform"));

	}

	public Image getImage(int elementNum) {
		return null;
	}

	public String getString(int elementNum) {
		return ((CheckBox) checkBoxAdpt.getItem(elementNum)).getText()
				.toString();
	}

	public int append(String stringPart, Image imagePart) {
		insert(numOfItems, stringPart, imagePart);
		// insert has already incremented numOfItems, so the new last index is count minus one;
		// appending to an empty group returns 0.
		return numOfItems - 1;
	}

	public void delete(int elementNum) {
		// Removes by the CheckBox object found at that index; an out-of-range index throws from
		// getItem before the count changes.
		checkBoxAdpt.remove(checkBoxAdpt.getItem(elementNum));
		numOfItems--;
		checkBoxAdpt.notifyDataSetChanged();
	}

	public void deleteAll() {
		numOfItems = 0;
		highlightedItemIndex = -1;
		checkBoxAdpt.clear();
		checkBoxAdpt.notifyDataSetChanged();
	}

	public int getFitPolicy() {
		return fitPolicy;
	}

	public Font getFont(int elementNum) {
		return null;
	}

	public int getSelectedFlags(boolean[] selectedArray_return) {
		int selectedCount = 0;
		if (selectedArray_return == null) {
			throw new NullPointerException();
		}
		// The whole array is written, with slots past numOfItems set false. With 3 entries, 0 and
		// 2 checked, and an array of 5, the result is [true,false,true,false,false] and the return
		// is 2.
		if (selectedArray_return.length < numOfItems) {
			throw new IllegalArgumentException();
		}
		for (int i = 0; i < selectedArray_return.length; i++) {
			selectedArray_return[i] = (i < numOfItems) ? ((CheckBox) checkBoxAdpt
					.getItem(i)).isChecked() : false;
			if (selectedArray_return[i]) {
				selectedCount++;
			}
		}
		return selectedCount;
	}

	public int getSelectedIndex() {
		// Scans from 0 and returns the first checked index, or -1 when none is checked, even if
		// several boxes are checked.
		for (int i = 0; i < numOfItems; i++) {
			boolean isChecked = ((CheckBox) checkBoxAdpt.getItem(i))
					.isChecked();
			if (isChecked) {
				return i;
			}
		}
		return -1;
	}

	public void insert(int elementNum, String stringPart, Image imagePart) {
		// elementNum may equal numOfItems, which appends; anything outside 0..numOfItems throws
		// before a widget is made.
		if (elementNum < 0 || elementNum > numOfItems) {
			throw new IndexOutOfBoundsException();
		}
		if (stringPart == null) {
			throw new NullPointerException();
		}
		// A new CheckBox starts unchecked; imagePart is not kept.
		CheckBox checkBoxTemp = new CheckBox(MIDlet.DEFAULT_ACTIVITY);
		checkBoxTemp.setText(stringPart);
		checkBoxAdpt.insert(checkBoxTemp, elementNum);
		numOfItems++;
		checkBoxAdpt.notifyDataSetChanged();
	}

	public boolean isSelected(int elementNum) {
		return ((CheckBox) checkBoxAdpt.getItem(elementNum)).isChecked();
	}

	/**
	 * Only the label changes; the check state is left as it was.
	 */
	public void set(int elementNum, String stringPart, Image imagePart) {
		((CheckBox) checkBoxAdpt.getItem(elementNum)).setText(stringPart);
	}

	public void setFitPolicy(int fitPolicy) {
		this.fitPolicy = fitPolicy;
	}

	public void setSelectedFlags(boolean[] selectedArray_return) {
		if (selectedArray_return == null) {
			throw new NullPointerException();
		}
		if (selectedArray_return.length < numOfItems) {
			throw new IllegalArgumentException();
		}
		// Only the first true flag within the first numOfItems slots is applied; later true flags
		// and boxes already checked are left alone, and if no flag is true entry 0 is checked. For
		// example [false,true,true] checks entry 1 only; an empty group changes nothing.
		if (numOfItems != 0) {
			int firstOnSelectionIndice = -1;
			for (int i = 0; i < this.numOfItems; i++) {
				if (selectedArray_return[i] == true) {
					firstOnSelectionIndice = i;
					setSelectedIndex(firstOnSelectionIndice, true);
					break;
				}
			}
			if (firstOnSelectionIndice == -1) {
				setSelectedIndex(0, true);
			}
		}
	}

	public void setSelectedIndex(int elementNum, boolean selected) {
		((CheckBox) checkBoxAdpt.getItem(elementNum)).setChecked(selected);
	}

	public View getView() {
		return this.view;
	}

	public int size() {
		// Reads the adapter count, which equals numOfItems while all changes go through insert,
		// delete and deleteAll.
		return checkBoxAdpt.getCount();
	}

	public void dispose() {
	}
}
