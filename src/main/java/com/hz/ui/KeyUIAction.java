package com.hz.ui;

import com.hz.gui.GWidget;
import com.hz.gui.GWindow;

/**
 * Listener of the hot-key menus (UIHandler.createHotChoiceMenu, UI 1): the chosen entry (tapped, or
 * picked by its hot key) closes the menu and its event runs as a world menu button.
 */
public class KeyUIAction implements UIListener {
	private static KeyUIAction instance;

	public static KeyUIAction getUIActionInstance() {
		if (instance == null) {
			instance = new KeyUIAction();
		}
		return instance;
	}

	public void processLayerAction(UIHandler ui, int actionType) {
		if (actionType != 0) {
			return;
		}
		// a tap focuses the entry before the action, a hot key focuses it through hotKeyPress
		GWindow window = ui.getGWindowByEventType(102);
		GWidget chosen = window != null && window.focusWidget != null ? window.focusWidget : ui.getActionGWidget();
		if (chosen == null || chosen.getEventType() < 0 || chosen.getEventType() == 102) {
			return;
		}
		ui.close();
		UIAction.doMenuButton(chosen.getEventType());
	}

	public void processLayerClose(UIHandler ui) {
		ui.close();
	}
}
