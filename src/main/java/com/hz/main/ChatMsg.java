package com.hz.main;

import com.hz.actor.ListPlayer;
import com.hz.actor.Model;
import com.hz.core.Define;
import com.hz.gui.GWindow;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.sprite.GameSprite;
import com.hz.ui.UIHandler;

import java.util.Vector;

/**
 * One chat line (world, area, country, team, private or system) and the client's chat history:
 * allChatMsg, newest first, shown by the chat UI (72) and, briefly, over the world screen by
 * WorldMessage; tempTalkMsgList, the players talked with privately (the friends UI's temporary
 * tab).
 */
public class ChatMsg {

	/** Every chat line kept, newest first, at most MAX_CHAT_NUM. */
	public static Vector allChatMsg = new Vector();
	/** Players (ListPlayer) who sent or got a private line, newest first. */
	public static Vector tempTalkMsgList = new Vector();

	private static final int MAX_CHAT_NUM = 40;
	private static final int MAX_TALK_NUM = 20;

	private static final int FLAG_VIP = 1;
	private static final int FLAG_GM = 2;

	/** Define.CHAT_TYPE_*. */
	public int channel;
	public int senderID;
	public String senderName;
	public int headIcon;
	/** Bit 1 VIP sender, bit 2 game master. */
	public byte flag;
	public String text;

	private GameSprite headSprite;

	/**
	 * A chat line pushed by the server as CG_CHAT_DOWN_WORLD ... CG_CHAT_DOWN_SYSTEM (13510-13515,
	 * the channel follows from the code: world, area, country, team, private, system). Fields:
	 * int sender id, String sender name, int sender head icon (0 none), byte flag (1 VIP, 2 GM),
	 * String text.
	 */
	public static ChatMsg fromBytes(Message msg) {
		ChatMsg chat = new ChatMsg();
		chat.channel = msg.getType() - ProtocolDefine.CG_CHAT_DOWN_WORLD + Define.CHAT_TYPE_WORLD;
		chat.senderID = msg.getInt();
		chat.senderName = msg.getString();
		chat.headIcon = msg.getInt();
		chat.flag = msg.getByte();
		chat.text = msg.getString();
		return chat;
	}

	/** Keeps a line, shows it over the world and in an open chat window. */
	public static void addChatMsg(ChatMsg chat) {
		if (chat == null) {
			return;
		}
		allChatMsg.insertElementAt(chat, 0);
		if (allChatMsg.size() > MAX_CHAT_NUM) {
			allChatMsg.removeElementAt(allChatMsg.size() - 1);
		}
		if (chat.channel == Define.CHAT_TYPE_PRIVATE && chat.senderID != GameWorld.getPlayerID()) {
			addTalkPlayer(chat.senderID, chat.senderName);
		}
		WorldMessage.addChatLine(chat);
		UIHandler chatUI = UIHandler.getUIByType(72);
		if (chatUI != null) {
			GWindow tab = chatUI.getGWindowByEventType(7206);
			Object tabObj = tab != null ? tab.getObj() : null;
			int channel = tabObj instanceof Integer ? ((Integer) tabObj).intValue() : Define.CHAT_TYPE_ALL;
			UIHandler.updateDataToChatMsgUI(chatUI, chat, channel);
		}
	}

	private static void addTalkPlayer(int id, String name) {
		for (int i = 0; i < tempTalkMsgList.size(); i++) {
			Model m = (Model) tempTalkMsgList.elementAt(i);
			if (m != null && m.getId() == id) {
				tempTalkMsgList.removeElementAt(i);
				tempTalkMsgList.insertElementAt(m, 0);
				return;
			}
		}
		ListPlayer player = new ListPlayer();
		player.setId(id);
		player.setName(name);
		tempTalkMsgList.insertElementAt(player, 0);
		if (tempTalkMsgList.size() > MAX_TALK_NUM) {
			tempTalkMsgList.removeElementAt(tempTalkMsgList.size() - 1);
		}
	}

	public static void addChatSystemMsg(String text) {
		addChatSystemMsg(text, false);
	}

	/** A system line; isPrompt also shows it in the middle of the screen. */
	public static void addChatSystemMsg(String text, boolean isPrompt) {
		if (text == null || text.length() == 0) {
			return;
		}
		ChatMsg chat = new ChatMsg();
		chat.channel = Define.CHAT_TYPE_SYSTEM;
		chat.senderID = -1;
		chat.senderName = "";
		chat.text = text;
		addChatMsg(chat);
		if (isPrompt) {
			WorldMessage.addPromptMsg(text);
		}
	}

	/** The lines the chat UI lists for a channel tab; it skips other channels itself. */
	public static Vector getChatMsgVector(int channel) {
		return allChatMsg;
	}

	/** The chat UI's tabs: names and their channel values (Integer), "全部" first. */
	public static void getChatStr(Vector names, Vector events) {
		names.addElement("全部");
		events.addElement(new Integer(Define.CHAT_TYPE_ALL));
		for (int i = 0; i < Define.SELECT_CHANNEL.length; i++) {
			String name = Define.SELECT_CHANNEL[i];
			names.addElement(name.endsWith("聊天") ? name.substring(0, name.length() - 2) : name);
			events.addElement(new Integer(i + 1));
		}
		names.addElement("系统");
		events.addElement(new Integer(Define.CHAT_TYPE_SYSTEM));
	}

	private static String getChannelName(int channel) {
		if (channel >= Define.CHAT_TYPE_WORLD && channel <= Define.CHAT_TYPE_PRIVATE) {
			String name = Define.SELECT_CHANNEL[channel - 1];
			return name.endsWith("聊天") ? name.substring(0, name.length() - 2) : name;
		}
		return "系统";
	}

	private static String getChannelColor(int channel) {
		switch (channel) {
		case Define.CHAT_TYPE_WORLD:
			return "ffff00";
		case Define.CHAT_TYPE_MAP:
			return "66ccff";
		case Define.CHAT_TYPE_COUNTRY:
			return "ff9900";
		case Define.CHAT_TYPE_TEAM:
			return "33ff33";
		case Define.CHAT_TYPE_PRIVATE:
			return "ff66ff";
		default:
			return "ff3333";
		}
	}

	/** "[channel]name：text", channel coloured in PowerString's /cRRGGBB ... /p form. */
	public String getChatMsgUIText() {
		StringBuffer sb = new StringBuffer();
		sb.append("/c").append(getChannelColor(channel)).append('[').append(getChannelName(channel)).append("]/p");
		if (senderName != null && senderName.length() > 0) {
			sb.append(senderName).append('：');
		}
		sb.append(text == null ? "" : text);
		return sb.toString();
	}

	/** The sender's head: the own head sprite for own lines, none for system lines. */
	public GameSprite getHeadSprite() {
		if (senderID >= 0 && senderID == GameWorld.getPlayerID()) {
			return Model.myHeadSprite;
		}
		if (headSprite == null && headIcon > 0) {
			headSprite = GameSprite.createSprite(headIcon);
		}
		return headSprite;
	}

	public boolean isGM() {
		return (flag & FLAG_GM) != 0;
	}

	public boolean isVIP() {
		return (flag & FLAG_VIP) != 0;
	}
}
