package com.hz.main;

import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.gui.GWidget;
import com.hz.string.PowerString;
import com.hz.ui.UIHandler;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Short texts over the game screen. Prompts (one at a time, in a dark box in the middle) and
 * point messages (gains and notices, rising and fading) are painted over the UIs
 * (paintUpUIMsg); the newest chat and system lines are painted over the world, under the UIs,
 * just above the world panel's bottom bar (paintBottomUIMsg, world stage only).
 */
public class WorldMessage {

	private static final long PROMPT_TIME = 2000;
	private static final long POINT_TIME = 1500;
	private static final long CHAT_TIME = 8000;
	private static final int MAX_PROMPT = 5;
	private static final int MAX_POINT = 5;
	private static final int CHAT_LINES = 3;
	private static final int CHAT_LINES_MORE = 5;

	private static WorldMessage instance;

	/** Waiting prompts (String); promptText is the one shown until promptEndTime. */
	private static final Vector promptList = new Vector();
	private static String[] promptText;
	private static long promptEndTime;

	/** Point messages: {String text, Long start time}. */
	private static final Vector pointList = new Vector();

	/** Recent chat lines over the world: {Vector line (PowerString pieces), Long time}, newest last. */
	private static final Vector chatLines = new Vector();
	/** Where the chat lines end (their bottom edge) or, when showUp, begin. */
	private static int chatY = -1;
	private static boolean showUp = false;

	private WorldMessage() {
	}

	public static WorldMessage getInstance() {
		if (instance == null) {
			instance = new WorldMessage();
		}
		return instance;
	}

	/**
	 * Places the chat lines for a world screen UI: just above its bottom bar (widget 1509) or,
	 * with isUp, just below the top of the screen.
	 */
	public static void initWorldShowLocation(UIHandler ui, boolean isUp) {
		showUp = isUp;
		chatY = -1;
		if (!isUp && ui != null) {
			GWidget bar = ui.getGWidgetByEventType(1509);
			if (bar != null) {
				chatY = bar.getAbsY();
			}
		}
	}

	public static void addPromptMsg(String text) {
		if (text == null || text.length() == 0) {
			return;
		}
		synchronized (promptList) {
			// The same text twice in a row is shown once.
			if (!promptList.isEmpty() && text.equals(promptList.lastElement())) {
				return;
			}
			promptList.addElement(text);
			if (promptList.size() > MAX_PROMPT) {
				promptList.removeElementAt(0);
			}
		}
	}

	public static boolean isPromptEmtry() {
		return promptText == null && promptList.isEmpty();
	}

	public static void addPointMsg(String text) {
		if (text == null || text.length() == 0) {
			return;
		}
		synchronized (pointList) {
			pointList.addElement(new Object[] { stripColor(text), new Long(System.currentTimeMillis()) });
			if (pointList.size() > MAX_POINT) {
				pointList.removeElementAt(0);
			}
		}
	}

	/** A system line in the chat history and over the world. */
	public static void addSystemChat(String text) {
		ChatMsg.addChatSystemMsg(text);
	}

	/** Shows a chat line over the world unless the player turned chat or its channel off. */
	static void addChatLine(ChatMsg chat) {
		if (GameWorld.isPlayerSetting(Define.SETTING_SHOW_CHAT_OFF)) {
			return;
		}
		if (chat.channel >= Define.CHAT_TYPE_WORLD && chat.channel <= Define.CHAT_TYPE_PRIVATE
				&& GameWorld.isPlayerSetting(Define.SELECT_CHANNEL2[chat.channel - 1])) {
			return;
		}
		synchronized (chatLines) {
			chatLines.addElement(new Object[] { PowerString.wrap(chat.getChatMsgUIText(), 0, Utilities.FONT, 0xFFFFFF)
					.elementAt(0), new Long(System.currentTimeMillis()) });
			while (chatLines.size() > CHAT_LINES_MORE) {
				chatLines.removeElementAt(0);
			}
		}
	}

	/** Moves to the next prompt and drops expired messages. */
	public static void logic() {
		long now = System.currentTimeMillis();
		if (promptText != null && now >= promptEndTime) {
			promptText = null;
		}
		if (promptText == null) {
			synchronized (promptList) {
				if (!promptList.isEmpty()) {
					String text = (String) promptList.elementAt(0);
					promptList.removeElementAt(0);
					promptText = wrap(stripColor(text), GameCanvas.SCREEN_WIDTH * 4 / 5);
					promptEndTime = now + PROMPT_TIME;
				}
			}
		}
		synchronized (pointList) {
			while (!pointList.isEmpty() && now - getTime(pointList.elementAt(0)) >= POINT_TIME) {
				pointList.removeElementAt(0);
			}
		}
		synchronized (chatLines) {
			while (!chatLines.isEmpty() && now - getTime(chatLines.elementAt(0)) >= CHAT_TIME) {
				chatLines.removeElementAt(0);
			}
		}
	}

	/** The newest chat lines over the world (world stage only, under the UIs). */
	public static void paintBottomUIMsg(Graphics g) {
		if (GameCanvas.gStage != GameCanvas.STAGE_WORLD || chatLines.isEmpty()) {
			return;
		}
		int max = GameWorld.isPlayerSetting(Define.SETTING_SHOW_CHAT_MORE) ? CHAT_LINES_MORE : CHAT_LINES;
		int lineH = Utilities.FONT_HEIGHT + 2;
		synchronized (chatLines) {
			int num = Math.min(max, chatLines.size());
			if (num <= 0) {
				return;
			}
			int bottom = chatY > 0 ? chatY : GameCanvas.SCREEN_HEIGHT;
			int y = showUp ? 2 : bottom - num * lineH - 2;
			GameView.fillAlphaRect(g, 0x60000000, 0, y - 1, GameCanvas.SCREEN_WIDTH, num * lineH + 2);
			for (int i = chatLines.size() - num; i < chatLines.size(); i++) {
				PowerString.drawLine(g, (Vector) ((Object[]) chatLines.elementAt(i))[0], 2, y, Utilities.FONT);
				y += lineH;
			}
		}
	}

	/** Prompts and point messages, over everything else. */
	public static void paintUpUIMsg(Graphics g) {
		int lineH = Utilities.FONT_HEIGHT + 2;
		String[] lines = promptText;
		if (lines != null) {
			int w = 0;
			for (int i = 0; i < lines.length; i++) {
				w = Math.max(w, Utilities.FONT.stringWidth(lines[i]));
			}
			w += 16;
			int h = lines.length * lineH + 8;
			int x = (GameCanvas.SCREEN_WIDTH - w) / 2;
			int y = GameCanvas.SCREEN_HEIGHT / 3 - h / 2;
			GameView.fillAlphaRect(g, 0xB0000000, x, y, w, h);
			for (int i = 0; i < lines.length; i++) {
				GameView.drawBorderString(g, 0, 0xFFFF00, lines[i], GameCanvas.SCREEN_HALF_WIDTH, y + 4 + i * lineH,
						Graphics.HCENTER | Graphics.TOP);
			}
		}
		synchronized (pointList) {
			long now = System.currentTimeMillis();
			int baseY = GameCanvas.SCREEN_HALF_HEIGHT;
			for (int i = pointList.size() - 1; i >= 0; i--) {
				Object[] point = (Object[]) pointList.elementAt(i);
				long age = now - ((Long) point[1]).longValue();
				// Each message rises 40 pixels over its life; older ones sit higher.
				int y = baseY - (int) (age * 40 / POINT_TIME) - (pointList.size() - 1 - i) * lineH;
				GameView.drawBorderString(g, 0, 0x00FF00, (String) point[0], GameCanvas.SCREEN_HALF_WIDTH, y,
						Graphics.HCENTER | Graphics.TOP);
			}
		}
	}

	private static long getTime(Object entry) {
		return ((Long) ((Object[]) entry)[1]).longValue();
	}

	/** Drops PowerString colour marks (/cRRGGBB and /p) for plain drawing. */
	static String stripColor(String text) {
		StringBuffer sb = new StringBuffer(text.length());
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			if (c == '/' && i + 1 < text.length()) {
				char n = text.charAt(i + 1);
				if (n == 'c' && i + 8 <= text.length()) {
					i += 8;
					continue;
				}
				if (n == 'p') {
					i += 2;
					continue;
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}

	/** Splits text at line breaks and wherever a line would be wider than width. */
	static String[] wrap(String text, int width) {
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				lines.addElement(line.toString());
				line.setLength(0);
				continue;
			}
			if (line.length() > 0 && Utilities.FONT.stringWidth(line.toString() + c) > width) {
				lines.addElement(line.toString());
				line.setLength(0);
			}
			line.append(c);
		}
		if (line.length() > 0 || lines.isEmpty()) {
			lines.addElement(line.toString());
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
}
