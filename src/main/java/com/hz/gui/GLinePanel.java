package com.hz.gui;

/**
 * A row panel: a container of widgets placed freely (a list row cloned from a template, a framed
 * group of an alert), tapped and focused as a whole when it has an event type.
 */
public class GLinePanel extends GContainer {
	public GLinePanel() {
	}

	public GWidget getClone() {
		GLinePanel p = new GLinePanel();
		copyTo(p);
		return p;
	}
}
