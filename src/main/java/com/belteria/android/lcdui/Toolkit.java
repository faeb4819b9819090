package com.belteria.android.lcdui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import javax.microedition.lcdui.Displayable;

/**
 * The host side of the MIDP layer, implemented by the activity that runs the MIDlet: its UI
 * thread, its resources and layouts, its screen and the screen shown.
 */
public interface Toolkit {
	/** Runs the task on the UI thread and returns when it has run (inline on the UI thread). */
	void invokeAndWait(Runnable runnable);

	/** Handler of the UI thread. */
	Handler getHandler();

	/** Id of a resource named "type.name" in the application's R. */
	int getResourceId(String name);

	View inflate(int layoutId);

	/** Gives a widget the default font's typeface and size. */
	void setDefualTypeface(TextView textview);

	/** Size of the content area, 0 before the first layout. */
	int getScreenWidth();

	int getScreenHeight();

	void sendBackKeyDown();

	/** Shows the displayable's view as the activity's content; called on the UI thread. */
	void setCurrentDisplay(Displayable display);
}
