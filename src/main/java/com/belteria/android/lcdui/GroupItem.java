package com.belteria.android.lcdui;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Item;

/**
 * Base of the Choice items made of Android widgets (CheckBoxGroup). The subclass builds its views
 * itself and hands them to the Form through init, getView and dispose.
 */
public abstract class GroupItem extends Item implements Choice {

	public GroupItem(String label) {
		super(label);
	}
}
