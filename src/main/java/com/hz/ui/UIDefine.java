package com.hz.ui;

/**
 * UI measures found at start from the layout files (UIHandler.initUIWidth): the text width of the
 * info alert (UI 2) and of the message-with-menu box (UI 3), used to wrap descriptions for them.
 */
public class UIDefine {
	public static int INFO_UI_WIDTH = 200;
	public static int MESSAGE_MENU_UI_WIDTH = 200;
}
