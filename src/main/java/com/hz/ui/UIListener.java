package com.hz.ui;

/**
 * Receives a UI's events: processLayerAction when a widget is tapped or confirmed (action 0; the
 * widget is UIHandler.getActionGWidget()) or when the UI raises its own action codes, and
 * processLayerClose on Back.
 */
public interface UIListener {
	void processLayerAction(UIHandler ui, int actionType);

	void processLayerClose(UIHandler ui);
}
