package com.hz.main;

import com.hz.GameMIDlet;
import com.hz.actor.ListPlayer;
import com.hz.actor.MyPet;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Item;
import com.hz.core.LoginReward;
import com.hz.core.Mission;
import com.hz.core.PlayerBag;
import com.hz.core.ShopItem;
import com.hz.map.GameMap;
import com.hz.net.HttpThread;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's network side: builds every request (create*), sends it over the right connection and waits for
 * its reply (waitForRequest), reads the replies the callers do not read themselves (login, area list, actor
 * list, enter, world data, jump, sprites) and dispatches what the server pushes (handleMessages).
 *
 * <p>Two connections, framed as Message's class comment says:
 * <ul>
 * <li>the login connection: HTTP POSTs to the login server (HttpThread), address from the settings
 * game.login.host / game.login.port (jad.properties, also System properties); codes below 10000 always go
 * there, other codes only while no game line is open (account management from the main menu);</li>
 * <li>the game line: a socket to the line picked from the area list (ServerInfo), opened by openGameServer
 * with CG_LOGIN_PLAYERCHECK, kept alive by CG_SYSTEM_HEART (which also carries the own position); when it
 * breaks in the world it is logged in again in the background (logicAutoLogin).</li>
 * </ul>
 * A reply carries the code of its request. A refused request is answered with CG_ERROR_NOTIFY instead:
 * short request code, short error code, then what GameWorld.doErrorJumpShop reads for that code (a text for
 * most codes). Error code -2 closes the line because the account logged in elsewhere (no logging in again).
 */
public class MsgHandler {

	public static final int WORLD_REFLASH_NONE = 0;
	public static final int WORLD_REFLASH_BASE = 1;
	public static final int WORLD_REFLASH_ALL = 2;
	public static final int WORLD_REFLASH_ESCORT_ERROR = 3;

	/** Which world refresh the world stage sends next. */
	public static int worldReflashType = WORLD_REFLASH_NONE;

	/** Photo server address handed out at login. */
	public static String PHOTO_IP = "";

	public static boolean isRequestWaiting = false;
	public static String loadingText = "请稍候...";
	public static long waitingStartTime;

	/** The jump request STAGE_JUMP_MAP_WAIT sends. */
	public static Message jumpMapMsg;

	/** When doSoftSync next sends the queued messages; 0 sends them at the next call. */
	public static long nextSyncTime = 0;

	/** processAddItemMsg's type for items listed in the message's info text (ProtocolDefine.ADD_ITEM_USE_REWARD). */
	public static final int ADD_ITEM_BAG_INFO = ProtocolDefine.ADD_ITEM_USE_REWARD;

	private static final int SYNC_INTERVAL = 500;
	private static final int HEART_INTERVAL = 10000;
	/** The line counts as broken when a heartbeat stays unanswered this long. */
	private static final int LINE_SILENCE = 30000;
	private static final int DEFAULT_SLOW_SECONDS = 15;
	private static final int DEFAULT_TIMEOUT_SECONDS = 30;
	private static final int AUTO_LOGIN_TRIES = 3;

	/** Replies and pushed messages not handled yet, in arrival order (both connections fill it). */
	private static final Vector receiveList = new Vector();
	private static final Vector syncList = new Vector();
	private static Message receiveMsg;

	private static boolean loginConnOpen = false;

	private static Socket socket;
	private static OutputStream socketOut;
	private static ServerInfo curLine;
	private static long lastHeartTime;
	private static long lastReceiveTime;
	private static int syncMapID = -1;
	private static int syncGx = -1;
	private static int syncGy = -1;

	/** Set by a connection that failed while a request was waiting: UIHandler.ERROR_* */
	private static int netError = 0;

	/** 0 none, 1 running, 2 logged in again, -1 failed */
	private static volatile int autoLoginState = 0;

	/** The error code with which the server closes a line because the account logged in on another. */
	private static final int ERROR_LOGGED_IN_ELSEWHERE = -2;
	/** Set when the line was closed for that: no logging in again then. */
	private static volatile boolean loggedInElsewhere = false;

	// =============================================================================== settings

	/** A setting from the System properties (PipActivity copies jad.properties there) or the MIDlet's. */
	private static String getSetting(String key) {
		String v = System.getProperty(key);
		if ((v == null || v.trim().length() == 0) && GameMIDlet.instance != null) {
			v = GameMIDlet.instance.getAppProperty(key);
		}
		return v == null ? null : v.trim();
	}

	private static String getLoginUrl() {
		String host = getSetting("game.login.host");
		String port = getSetting("game.login.port");
		if (Tool.isNullText(host) || Tool.isNullText(port)) {
			return null;
		}
		return "http://" + host + ":" + port + "/login";
	}

	// =============================================================================== login connection

	/** Opens the login connection (HTTP to the login server named in the settings). */
	public static boolean openLoginServer() {
		String url = getLoginUrl();
		if (url == null) {
			return false;
		}
		HttpThread.open(url);
		loginConnOpen = true;
		return true;
	}

	public static boolean isOpenLoginConn() {
		return loginConnOpen && HttpThread.isOpen();
	}

	private static void closeLoginConn() {
		loginConnOpen = false;
	}

	/** Closes both connections (quit, error stage). */
	public static void closeConnect() {
		closeLoginConn();
		closeSocketConnection();
	}

	// =============================================================================== game line

	/**
	 * Connects to a game line and logs in on it with the session of the login server
	 * (CG_LOGIN_PLAYERCHECK: String username, int sessionID, long ukey, short area id, short line id). On
	 * success the line is saved as the last server and the login connection is given up.
	 */
	public static boolean openGameServer(ServerInfo line) {
		if (line == null || Tool.isNullText(line.host)) {
			return false;
		}
		closeSocketConnection();
		String oldText = loadingText;
		loadingText = GameText.STR_MSG_HANDLER_CONNECT_SERVER;
		isRequestWaiting = true;
		waitingStartTime = System.currentTimeMillis();
		if (GameCanvas.instance != null) {
			GameCanvas.instance.doRepaint();
		}
		boolean ok = connectLine(line);
		isRequestWaiting = false;
		if (!ok) {
			loadingText = oldText;
			UIHandler.alertMessage("连接失败，请稍候重试！");
			return false;
		}
		startReader();
		ok = waitForRequest(createPlayerCheckMsg(line));
		loadingText = oldText;
		if (ok) {
			closeLoginConn();
			ServerInfo.setLastServerInfo(line);
		} else {
			closeSocketConnection();
		}
		return ok;
	}

	private static Message createPlayerCheckMsg(ServerInfo line) {
		Message msg = new Message(ProtocolDefine.CG_LOGIN_PLAYERCHECK);
		msg.putString(GameWorld.username);
		msg.putInt(GameWorld.sessionID);
		msg.putLong(GameWorld.ukey);
		msg.putShort(line.area == null ? line.id : line.area.id);
		msg.putShort(line.id);
		return msg;
	}

	private static synchronized boolean connectLine(ServerInfo line) {
		try {
			Socket s = new Socket();
			s.connect(new InetSocketAddress(line.host, line.port), 10000);
			s.setTcpNoDelay(true);
			socket = s;
			socketOut = s.getOutputStream();
			curLine = line;
			loggedInElsewhere = false;
			lastHeartTime = lastReceiveTime = System.currentTimeMillis();
			return true;
		} catch (IOException e) {
			socket = null;
			socketOut = null;
			return false;
		}
	}

	private static void startReader() {
		final Socket s = socket;
		Thread readerThread = new Thread("game-line") {
			public void run() {
				try {
					DataInputStream in = new DataInputStream(s.getInputStream());
					Message m;
					while ((m = Message.read(in)) != null) {
						if (m.getType() == ProtocolDefine.CG_ERROR_NOTIFY && errorCode(m) == ERROR_LOGGED_IN_ELSEWHERE) {
							loggedInElsewhere = true;
						}
						receive(m);
					}
				} catch (IOException e) {
				}
				lineBroken(s);
			}
		};
		readerThread.setDaemon(true);
		readerThread.start();
	}

	public static synchronized boolean isOpenGameLine() {
		return socket != null;
	}

	/** Closes the game line on purpose (log out, quit); no auto login follows. */
	public static void closeSocketConnection() {
		Socket s;
		synchronized (MsgHandler.class) {
			s = socket;
			socket = null;
			socketOut = null;
		}
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	/** The reader of socket s ended: if it was not closed on purpose, the line is broken. */
	private static void lineBroken(Socket s) {
		synchronized (MsgHandler.class) {
			if (socket != s) {
				return;
			}
			socket = null;
			socketOut = null;
		}
		try {
			s.close();
		} catch (IOException e) {
		}
		if (GameWorld.myPlayer != null && GameCanvas.gStage >= GameCanvas.STAGE_WORLD && autoLoginState == 0
				&& !loggedInElsewhere) {
			startAutoLogin();
		}
		// a request waiting on this line gives up (without the error stage while logging in again)
		netError = UIHandler.ERROR_SOCKET_INPUT;
	}

	/** Logs in again on the same line in the background while the world shows "line broken". */
	private static void startAutoLogin() {
		final ServerInfo line = curLine;
		autoLoginState = 1;
		GameWorld.setWorldSetting(true, GameWorld.WORLD_SETTING_IS_BREAK_LINE);
		Thread t = new Thread("auto-login") {
			public void run() {
				boolean ok = false;
				for (int i = 0; i < AUTO_LOGIN_TRIES && !ok && line != null; i++) {
					if (i > 0) {
						Tool.sleep(2000);
					}
					if (!connectLine(line)) {
						continue;
					}
					Socket s = socket;
					try {
						createPlayerCheckMsg(line).write(socketOut);
						s.setSoTimeout(10000);
						DataInputStream in = new DataInputStream(s.getInputStream());
						Message m = Message.read(in);
						s.setSoTimeout(0);
						ok = m != null && m.getType() == ProtocolDefine.CG_LOGIN_PLAYERCHECK;
					} catch (IOException e) {
						ok = false;
					}
					if (ok) {
						synchronized (receiveList) {
							receiveList.removeAllElements();
						}
						startReader();
					} else {
						closeSocketConnection();
					}
				}
				netError = 0;
				autoLoginState = ok ? 2 : -1;
				GameWorld.setWorldSetting(false, GameWorld.WORLD_SETTING_IS_BREAK_LINE);
			}
		};
		t.setDaemon(true);
		t.start();
	}

	/** Each frame: after a background login, enters the world again; after a failed one, the error stage. */
	public static void logicAutoLogin() {
		int state = autoLoginState;
		if (state == 2) {
			autoLoginState = 0;
			GameWorld.doInitLoginData();
			UIHandler.closeAllUI();
			GameWorld.changeStage(GameCanvas.STAGE_LOGIN_WAIT);
		} else if (state == -1) {
			autoLoginState = 0;
			UIHandler.toNetWorkError(UIHandler.ERROR_SOCKET_INPUT);
		}
	}

	/**
	 * Keeps the line alive; the heartbeat carries the own map and position. A heartbeat the server leaves
	 * unanswered for LINE_SILENCE means the line is dead: it is closed (and logged in again in the world).
	 */
	public static void doSocketHeart() {
		if (!isOpenGameLine()) {
			return;
		}
		long now = System.currentTimeMillis();
		if (lastHeartTime > lastReceiveTime) {
			if (now - lastHeartTime > LINE_SILENCE) {
				Socket s = socket;
				if (s != null) {
					try {
						s.close();
					} catch (IOException e) {
					}
				}
			}
			return;
		}
		if (now - lastHeartTime >= HEART_INTERVAL) {
			sendHeart();
		}
	}

	private static void sendHeart() {
		lastHeartTime = System.currentTimeMillis();
		Message msg = new Message(ProtocolDefine.CG_SYSTEM_HEART);
		Player p = GameWorld.myPlayer;
		syncMapID = GameWorld.getCurMapID();
		syncGx = p == null ? -1 : p.getGx();
		syncGy = p == null ? -1 : p.getGy();
		msg.putShort(syncMapID);
		msg.putByte(syncGx);
		msg.putByte(syncGy);
		sendRequest(msg);
	}

	// =============================================================================== sending

	/** Sends without waiting; the reply, if any, goes through handleMessages. */
	public static boolean sendRequest(Message msg) {
		if (msg == null) {
			return false;
		}
		int type = msg.getType();
		boolean toLogin = type < 10000 && type != ProtocolDefine.CG_LOGIN_PLAYERCHECK
				&& type != ProtocolDefine.CG_LOGIN_ACTORENTER && type != ProtocolDefine.CG_LOGIN_ACTORLEAVE;
		if (!toLogin && !isOpenGameLine() && isOpenLoginConn()) {
			toLogin = true;
		}
		if (toLogin) {
			if (!isOpenLoginConn()) {
				return false;
			}
			return HttpThread.send(msg);
		}
		OutputStream out;
		synchronized (MsgHandler.class) {
			out = socketOut;
		}
		if (out == null) {
			return false;
		}
		try {
			byte[] frame = msg.toFrame();
			synchronized (out) {
				out.write(frame);
				out.flush();
			}
			return true;
		} catch (IOException e) {
			Socket s = socket;
			if (s != null) {
				try {
					s.close();
				} catch (IOException e2) {
				}
			}
			return false;
		}
	}

	/** Called by the connections for every frame that arrives. */
	public static void receive(Message msg) {
		lastReceiveTime = System.currentTimeMillis();
		synchronized (receiveList) {
			receiveList.addElement(msg);
			receiveList.notifyAll();
		}
	}

	/** Called by HttpThread when a POST failed. */
	public static void receiveError(int error) {
		netError = error;
		synchronized (receiveList) {
			receiveList.notifyAll();
		}
	}

	/** Queues a message for the next soft sync (no reply awaited). */
	public static void addSyncMessage(Message msg) {
		if (msg != null) {
			synchronized (syncList) {
				syncList.addElement(msg);
			}
		}
	}

	/**
	 * Sends the queued messages and, when the own position changed (and the last heartbeat was answered), a
	 * heartbeat carrying it.
	 */
	public static void doSoftSync() {
		long now = System.currentTimeMillis();
		if (now < nextSyncTime) {
			return;
		}
		nextSyncTime = now + SYNC_INTERVAL;
		Vector list;
		synchronized (syncList) {
			list = (Vector) syncList.clone();
			syncList.removeAllElements();
		}
		for (int i = 0; i < list.size(); i++) {
			sendRequest((Message) list.elementAt(i));
		}
		Player p = GameWorld.myPlayer;
		if (p != null && isOpenGameLine() && GameCanvas.gStage == GameCanvas.STAGE_WORLD
				&& lastReceiveTime >= lastHeartTime && (p.getGx() != syncGx || p.getGy() != syncGy || GameWorld.getCurMapID() != syncMapID)) {
			sendHeart();
		}
	}

	// =============================================================================== waiting

	/**
	 * Sends msg, waits for its reply and reads the reply's leading result byte. A negative result
	 * is followed by an error String, which is shown; then, as when the request or the reply fails,
	 * null is returned. Otherwise the reply is returned, positioned after the result byte.
	 */
	public static Message waitForResult(Message msg) {
		if (!waitForRequest(msg)) {
			return null;
		}
		msg = getReceiveMsg();
		if (msg == null) {
			return null;
		}
		if (msg.getByte() < 0) {
			UIHandler.alertMessage(msg.getString());
			return null;
		}
		return msg;
	}

	public static boolean waitForRequest(Message msg) {
		return waitForRequest(msg, DEFAULT_SLOW_SECONDS, DEFAULT_TIMEOUT_SECONDS);
	}

	/**
	 * Sends msg and blocks until its reply came (true; getReceiveMsg gives it), it was refused (false, the
	 * refusal is shown) or timeoutSeconds passed (false, the error stage). Heartbeat and repaint go on
	 * meanwhile; after slowSeconds the waiting text asks for patience.
	 */
	public static boolean waitForRequest(Message msg, int slowSeconds, int timeoutSeconds) {
		if (msg == null) {
			return false;
		}
		receiveMsg = null;
		netError = 0;
		if (!sendRequest(msg)) {
			UIHandler.toNetWorkError(UIHandler.ERROR_SEND_REQUEST);
			return false;
		}
		int type = msg.getType();
		String oldText = loadingText;
		isRequestWaiting = true;
		waitingStartTime = System.currentTimeMillis();
		long slowTime = waitingStartTime + slowSeconds * 1000L;
		long endTime = waitingStartTime + timeoutSeconds * 1000L;
		boolean result = false;
		try {
			while (true) {
				Message reply = takeReply(type);
				if (reply != null) {
					if (reply.getType() == ProtocolDefine.CG_ERROR_NOTIFY) {
						showError(reply);
						result = false;
					} else {
						receiveMsg = reply;
						result = processReply(reply);
					}
					break;
				}
				if (netError != 0) {
					int err = netError;
					netError = 0;
					if (err == UIHandler.ERROR_NET_HTTP) {
						UIHandler.errorMessage("连接失败，请稍候重试！");
					} else if (autoLoginState == 0) {
						UIHandler.toNetWorkError(err);
					}
					break;
				}
				long now = System.currentTimeMillis();
				if (now >= endTime) {
					UIHandler.toNetWorkError(UIHandler.ERROR_NET_TIME_OUT);
					break;
				}
				if (now >= slowTime) {
					loadingText = GameText.STR_MSG_HANDLER_CONNECTING;
				}
				doSocketHeart();
				if (GameCanvas.instance != null) {
					GameCanvas.instance.doRepaint();
				}
				synchronized (receiveList) {
					if (findReply(type) < 0 && netError == 0) {
						try {
							receiveList.wait(50);
						} catch (InterruptedException e) {
						}
					}
				}
			}
		} finally {
			isRequestWaiting = false;
			loadingText = oldText;
		}
		return result;
	}

	private static int findReply(int type) {
		for (int i = 0; i < receiveList.size(); i++) {
			Message m = (Message) receiveList.elementAt(i);
			if (m.getType() == type) {
				return i;
			}
			if (m.getType() == ProtocolDefine.CG_ERROR_NOTIFY && errorRequestType(m) == type) {
				return i;
			}
		}
		return -1;
	}

	private static Message takeReply(int type) {
		synchronized (receiveList) {
			int i = findReply(type);
			if (i < 0) {
				return null;
			}
			Message m = (Message) receiveList.elementAt(i);
			receiveList.removeElementAt(i);
			return m;
		}
	}

	/** The request code an error frame answers (read from a copy, so the frame stays unread). */
	private static int errorRequestType(Message m) {
		byte[] b = m.getBody();
		if (b.length < 2) {
			return -1;
		}
		return (short) (((b[0] & 0xff) << 8) | (b[1] & 0xff));
	}

	/** The error code of an error frame (read from a copy). */
	private static int errorCode(Message m) {
		byte[] b = m.getBody();
		if (b.length < 4) {
			return 0;
		}
		return (short) (((b[2] & 0xff) << 8) | (b[3] & 0xff));
	}

	private static void showError(Message m) {
		try {
			m.getShort();
			short code = m.getShort();
			GameWorld.doErrorJumpShop(m, code);
		} catch (RuntimeException e) {
			UIHandler.errorMessage("请求失败！");
		}
	}

	/** The last reply waitForRequest received. */
	public static Message getReceiveMsg() {
		return receiveMsg;
	}

	/** The waiting sign drawn over the screen while a request is waiting. */
	public static void drawWaiting(Graphics g) {
		String text = Tool.isNullText(loadingText) ? "请稍候..." : loadingText;
		int dots = (int) ((System.currentTimeMillis() - waitingStartTime) / 400 % 4);
		StringBuffer sb = new StringBuffer(text);
		for (int i = 0; i < dots; i++) {
			sb.append('.');
		}
		Font font = g.getFont();
		int w = font.stringWidth(text) + font.stringWidth("...") + 24;
		int h = font.getHeight() + 16;
		int x = (GameCanvas.SCREEN_WIDTH - w) / 2;
		int y = (GameCanvas.SCREEN_HEIGHT - h) / 2;
		GameView.fillAlphaRect(g, 0xB0000000, x, y, w, h);
		g.setColor(0xFFFFFF);
		g.drawRect(x, y, w - 1, h - 1);
		g.drawString(sb.toString(), x + 12, y + 8, Graphics.LEFT | Graphics.TOP);
	}

	// =============================================================================== dispatching

	/** Handles what arrived outside a waiting request (pushed messages, replies to sendRequest). */
	public static void handleMessages() {
		if (netError != 0 && !isRequestWaiting && autoLoginState == 0) {
			int err = netError;
			netError = 0;
			if (err != UIHandler.ERROR_NET_HTTP && GameCanvas.gStage != GameCanvas.STAGE_ERROR
					&& GameCanvas.gStage > GameCanvas.STAGE_MAIN_MENU) {
				UIHandler.toNetWorkError(err);
			}
		}
		while (true) {
			Message m;
			synchronized (receiveList) {
				if (receiveList.isEmpty()) {
					return;
				}
				m = (Message) receiveList.elementAt(0);
				receiveList.removeElementAt(0);
			}
			try {
				if (m.getType() == ProtocolDefine.CG_ERROR_NOTIFY) {
					showError(m);
				} else {
					processReply(m);
				}
			} catch (RuntimeException e) {
				// a message that does not read as expected is dropped
			}
		}
	}

	/**
	 * Reads the replies and pushed messages MsgHandler itself handles; returns false when the reply says
	 * the request failed. Any other code is left for the caller, which reads it through getReceiveMsg.
	 */
	private static boolean processReply(Message msg) {
		switch (msg.getType()) {
		case ProtocolDefine.LC_CHECKEDITION:
			return processCheckEdition(msg);
		case ProtocolDefine.LC_PLAYER_LOGIN:
			processLogin(msg);
			return true;
		case ProtocolDefine.LC_GAME_GET_AREA_AND_LINE:
			ServerInfo.fromAreaListBytes(msg);
			return true;
		case ProtocolDefine.CG_LOGIN_ACTORLIST:
		case ProtocolDefine.CG_LOGIN_DELETEACTOR:
		case ProtocolDefine.CG_LOGIN_RECOVERACTOR:
			processActorList(msg);
			return true;
		case ProtocolDefine.CG_LOGIN_ACTORENTER:
			processPlayerEnter(msg);
			return true;
		case ProtocolDefine.CG_SCENE_WORLDDATA:
			processWorldData(msg);
			return true;
		case ProtocolDefine.CG_SCENE_GO_MAP:
			processJumpMap(msg);
			return true;
		case ProtocolDefine.CG_SCENE_GETSPR:
			if (msg.getByte() == 0) {
				FragmentData.fromSimpleData(msg);
			} else {
				FragmentData.fromNormalData(msg);
			}
			return true;
		case ProtocolDefine.CG_SCENE_UPDATE:
			// the reply to createWorldDataReflashMsg, or pushed when who is on the map changed
			processSceneModels(msg);
			return true;
		case ProtocolDefine.CG_SCENE_SHOW_TEXT:
			processShowText(msg);
			return true;
		case ProtocolDefine.CG_SCENE_FINDPATH_MISSION:
			if (GameWorld.myPlayer != null) {
				GameWorld.myPlayer.fromBytesByAutoMove(msg);
			}
			return true;
		case ProtocolDefine.CG_FIGHT_Monster_Ask:
			GameCanvas.setWorldEventObj(msg);
			GameCanvas.setWorldEventFlag(GameCanvas.WORLD_FLAG_BATTLE_HELP, true);
			return true;
		case ProtocolDefine.CG_FIGHT_Monster_Ask_Member:
			GameWorld.processBattleAskMember(msg);
			return true;
		case ProtocolDefine.CG_SYSTEM_REFRESH_MONEY1:
			GameWorld.updatePlayerMoney(msg);
			return true;
		case ProtocolDefine.CG_CHAT_DOWN_WORLD:
		case ProtocolDefine.CG_CHAT_DOWN_MAP:
		case ProtocolDefine.CG_CHAT_DOWN_COUNTRY:
		case ProtocolDefine.CG_CHAT_DOWN_TEAM:
		case ProtocolDefine.CG_CHAT_DOWN_PRIVATE:
		case ProtocolDefine.CG_CHAT_DOWN_SYSTEM:
			ChatMsg.addChatMsg(ChatMsg.fromBytes(msg));
			return true;
		case ProtocolDefine.CG_SUIT_GETINFO:
			// the parts of the sets GameWorld.doItemGetSuit asked for
			processGetSuitInfoMsg(msg);
			return true;
		case ProtocolDefine.CG_BAG_CLEAN:
			// the sorted bag (or the bag after a buy), as PlayerBag.fromBytes reads it
			if (GameWorld.myPlayer != null) {
				GameWorld.myPlayer.setBag(PlayerBag.fromBytes(GameWorld.myPlayer, msg));
			}
			return true;
		case ProtocolDefine.CG_MAIL_NOTIFY: {
			// new mails (the reply to Mail.newMailNoticeAction, or pushed when one came): the world's mail signs
			Message m = new Message(msg.getType(), msg.getBody());
			if (m.getByte() == 0) {
				int n = 0;
				for (int i = 0; i < 5; i++) {
					n += m.getInt();
				}
				GameWorld.setModelSetting(GameWorld.myPlayer, 8192, n > 0);
				GameWorld.setModelSetting(GameWorld.myPlayer, 262144, m.getInt() > 0);
			}
			return true;
		}
		case ProtocolDefine.CG_Login_Day_List:
			GameCanvas.setWorldEventObj(LoginReward.fromBytes(msg));
			GameCanvas.setWorldEventFlag(GameCanvas.WORLD_FLAG_LOGIN_REWARD, true);
			return true;
		case ProtocolDefine.CG_FIGHT_ENTER_BATTLE:
		case ProtocolDefine.CG_FIGHT_Report:
			Battle.startBattle(msg);
			return true;
		case ProtocolDefine.CG_Draw_Create:
			// a random box round (pushed on an escort run or a war-map point): byte kind, int round; the
			// escort and war-map stages show it
			GameCanvas.setRandomBox(msg.getByte(), msg.getInt());
			return true;
		}
		return true;
	}

	/**
	 * A text the server shows: byte kind (ProtocolDefine.SHOW_TEXT_*), String text. Errors and infos as an
	 * alert, opened texts and notices over the world once it shows, prompts run over the world (one for the
	 * team also has the own team read again), scrolling texts go to the chat's system lines.
	 */
	private static void processShowText(Message msg) {
		byte kind = msg.getByte();
		String text = msg.getString();
		switch (kind) {
		case ProtocolDefine.SHOW_TEXT_ERROR:
			UIHandler.errorMessage(text);
			break;
		case ProtocolDefine.SHOW_TEXT_INFO:
			UIHandler.alertMessage(text);
			break;
		case ProtocolDefine.SHOW_TEXT_OPEN:
		case ProtocolDefine.SHOW_TEXT_NOTICE:
			GameCanvas.setWorldShowMsg(null, text);
			break;
		case ProtocolDefine.SHOW_TEXT_SCROLL:
			WorldMessage.addSystemChat(text);
			break;
		case ProtocolDefine.SHOW_TEXT_PROMPT_FOR_TEAM:
			// the own team changed (joined, left, another came or went): it is read again
			WorldMessage.addPromptMsg(text);
			if (GameWorld.myPlayer != null) {
				GameWorld.myPlayer.setLeaderID(0);
				GameWorld.doGetTeamMemberList(GameWorld.myPlayer);
				UIHandler.updateWorldIconPoint();
			}
			break;
		default:
			WorldMessage.addPromptMsg(text);
			break;
		}
	}

	/**
	 * Version reply: byte type (as asked), byte state (0 latest, 1 a newer one exists, 2 this one may no longer
	 * log in), String text. The text is shown when the player asked (type 1) or the version is refused.
	 */
	private static boolean processCheckEdition(Message msg) {
		byte type = msg.getByte();
		byte state = msg.getByte();
		String text = msg.getString();
		if (state == 2) {
			UIHandler.alertMessage("版本更新", text + "\n" + GameText.STR_MSG_HANDLER_CONTACT_GM);
			return false;
		}
		if (type == 1) {
			UIHandler.alertMessage(text);
		}
		return true;
	}

	/**
	 * Login reply: long ukey, int sessionID, String PHOTO_IP, byte notice count, each notice three Strings
	 * (title, text, date).
	 */
	private static void processLogin(Message msg) {
		GameWorld.ukey = msg.getLong();
		GameWorld.sessionID = msg.getInt();
		PHOTO_IP = msg.getString();
		int n = msg.getByte();
		Vector notices = new Vector();
		for (int i = 0; i < n; i++) {
			notices.addElement(new String[] { msg.getString(), msg.getString(), msg.getString() });
		}
		GameWorld.loginNoticeList = notices;
	}

	/** Actor list: byte count, then ListPlayer.fromBytes each. */
	private static void processActorList(Message msg) {
		int n = msg.getByte();
		Vector list = new Vector();
		for (int i = 0; i < n; i++) {
			list.addElement(ListPlayer.fromBytes(msg));
		}
		GameCanvas.allPlayerList = list;
	}

	/**
	 * Enter reply: Player.fromBytes, Player.fromBytesByAttr, PlayerBag.fromBytes, Player.fromSkillData, byte
	 * count of missions taken with Mission.fromBytes each, byte length and that many bytes of finished
	 * missions (Player.missionStatus), short map id, byte gx, byte gy. Next the world data is fetched.
	 */
	private static void processPlayerEnter(Message msg) {
		Player player = GameWorld.myPlayer;
		if (player == null) {
			player = new Player();
			GameWorld.myPlayer = player;
		}
		Player.fromBytes(msg, player);
		player.fromBytesByAttr(msg, null);
		player.setBag(PlayerBag.fromBytes(player, msg));
		player.fromSkillData(msg);
		player.missionList = null;
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			player.addMission(Mission.fromBytes(msg));
		}
		byte[] finished = new byte[msg.getByte() & 0xff];
		for (int i = 0; i < finished.length; i++) {
			finished[i] = msg.getByte();
		}
		player.missionStatus = finished;
		msg.getShort();
		player.setPosition(msg.getByte(), msg.getByte());
		player.refreshWorldSprite();
		GameWorld.doInitLoginData();
		GameWorld.changeStage(GameCanvas.STAGE_CONN_WORLD_CHECK);
	}

	/**
	 * World data reply: int type (as asked). Type 0: GameMap.fromBytes, byte gx, byte gy of the own player,
	 * then processSceneModels (NPCs and other players). Other types (map image): GameMap.fromMapData.
	 */
	private static void processWorldData(Message msg) {
		int type = msg.getInt();
		if (type == 0) {
			GameMap map = GameMap.fromBytes(msg);
			GameWorld.gameMap = map;
			Player p = GameWorld.myPlayer;
			byte gx = msg.getByte();
			byte gy = msg.getByte();
			if (p != null) {
				p.setPosition(gx, gy);
			}
			processSceneModels(msg);
		} else if (GameWorld.gameMap != null) {
			GameWorld.gameMap.fromMapData(msg);
		}
	}

	/**
	 * NPCs and other players of the map: short NPC count with NPC.fromBytes each, short player count with
	 * Player.fromBytes and byte gx, byte gy each.
	 */
	private static void processSceneModels(Message msg) {
		int n = msg.getShort();
		NPC[] npcs = new NPC[n];
		for (int i = 0; i < n; i++) {
			npcs[i] = NPC.fromBytes(msg);
		}
		GameWorld.setNPCList(npcs);
		GameWorld.otherModels.clear();
		n = msg.getShort();
		for (int i = 0; i < n; i++) {
			Player other = new Player();
			Player.fromBytes(msg, other);
			other.setPosition(msg.getByte(), msg.getByte());
			other.refreshWorldSprite();
			GameWorld.addModel(other);
		}
	}

	/** Jump reply: short map id, byte gx, byte gy; then the new map's world data is fetched. */
	private static void processJumpMap(Message msg) {
		msg.getShort();
		byte gx = msg.getByte();
		byte gy = msg.getByte();
		if (GameWorld.myPlayer != null) {
			GameWorld.myPlayer.setPosition(gx, gy);
		}
		GameWorld.changeStage(GameCanvas.STAGE_CONN_WORLD);
	}

	// =============================================================================== reply parts the callers read

	/**
	 * Items handed to the player: byte count, then Item.fromBytes each (its slotPos the bag slot). They go
	 * into the bag. type is where they come from (ProtocolDefine.ADD_ITEM_*): from a battle (1) they are only
	 * put in the bag (the battle shows them), from using an item (2) or a mission (3) "name x quantity" is
	 * also added to the message's info text (getMsgInfo) for the caller to show.
	 */
	public static void processAddItemMsg(Message msg, int type) {
		int n = msg.getByte();
		Player player = GameWorld.myPlayer;
		for (int i = 0; i < n; i++) {
			Item item = Item.fromBytes(msg);
			if (player != null && player.bag != null) {
				player.bag.addItem(item);
			}
			if (type != ProtocolDefine.ADD_ITEM_BATTLE_REWARD) {
				msg.addMsgInfo(item.name + " x " + item.quantity);
			}
		}
	}

	public static void processAddItemMsg(Message msg) {
		processAddItemMsg(msg, ADD_ITEM_BAG_INFO);
	}

	/**
	 * Level-up part: byte level, int exp, int expMax, int hp, int hpMax, short cp (attribute points). The
	 * gained levels and points are told in sb.
	 */
	public static void processUpLevelMsg(Message msg, Player player, StringBuffer sb) {
		byte level = msg.getByte();
		int exp = msg.getInt();
		int expMax = msg.getInt();
		int hp = msg.getInt();
		int hpMax = msg.getInt();
		short cp = msg.getShort();
		if (player == null) {
			return;
		}
		int up = level - player.getLevel();
		int addCp = cp - player.cp;
		player.setLevel(level);
		player.exp = exp;
		player.expMax = expMax;
		player.hp = hp;
		player.hpMax = hpMax;
		player.cp = cp;
		if (up > 0) {
			// a guest of level 5 or more is asked to convert its account (GameCanvas.doWorld)
			GameCanvas.setWorldEventFlag(GameCanvas.WORLD_FLAG_TURIST_REGISTER, true);
		}
		if (sb != null && up > 0) {
			sb.append(Utilities.manageString(GameText.STR_MSG_HANDLER_LEVEL_UP, String.valueOf(up)));
			if (addCp > 0) {
				sb.append(", ").append(GameText.STR_MSG_HANDLER_CP_POINT).append('+').append(addCp);
			}
			sb.append('\n');
		}
	}

	/** Disciple reward part: int exp gained, byte level, int exp, int expMax. */
	public static void parsePetReward(Message msg, MyPet pet, StringBuffer sb) {
		int addExp = msg.getInt();
		byte level = msg.getByte();
		int exp = msg.getInt();
		int expMax = msg.getInt();
		if (pet == null) {
			return;
		}
		int up = level - pet.getLevel();
		pet.setLevel(level);
		pet.exp = exp;
		pet.expMax = expMax;
		if (sb != null) {
			sb.append(Utilities.manageString(GameText.STR_MSG_HANDLER_PET_EXP, String.valueOf(addExp))).append('\n');
			if (up > 0) {
				sb.append(Utilities.manageString(GameText.STR_MSG_HANDLER_PET_LEVEL_UP, String.valueOf(up))).append('\n');
			}
		}
	}

	/** A moved position: short map id, byte gx, byte gy; another map means the new map is loaded. */
	public static void processDataBlockFlagMsg(Message msg) {
		short mapID = msg.getShort();
		byte gx = msg.getByte();
		byte gy = msg.getByte();
		Player p = GameWorld.myPlayer;
		if (p == null) {
			return;
		}
		p.setPosition(gx, gy);
		if (mapID != GameWorld.getCurMapID()) {
			GameWorld.changeStage(GameCanvas.STAGE_CONN_WORLD);
		} else {
			WorldPanel.initCamera();
		}
	}

	/** Set parts: byte count, each int set id, byte piece count and that many shorts (item ids). */
	public static void processGetSuitInfoMsg(Message msg) {
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			int id = msg.getInt();
			short[] suit = new short[msg.getByte()];
			for (int j = 0; j < suit.length; j++) {
				suit[j] = msg.getShort();
			}
			GameWorld.addSuit(id, suit);
		}
	}

	/** Stall sales: byte count, each String time, String buyer, String price, String item, short quantity. */
	public static String showPlayerShopRecordMsg(Message msg) {
		int n = msg.getByte();
		if (n <= 0) {
			return GameText.STR_MSG_HANDLER_SALE_NOTHING;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < n; i++) {
			String time = msg.getString();
			String buyer = msg.getString();
			String price = msg.getString();
			String item = msg.getString();
			short num = msg.getShort();
			sb.append(Utilities.manageString(GameText.STR_MSG_HANDLER_SHOP_ITEM_SELL_COUNT,
					new String[] { time, buyer, price, item, String.valueOf(num) }));
		}
		return sb.toString();
	}

	/** Drops what is queued (new login). */
	public static void allClear() {
		synchronized (receiveList) {
			receiveList.removeAllElements();
		}
		synchronized (syncList) {
			syncList.removeAllElements();
		}
		receiveMsg = null;
		jumpMapMsg = null;
		worldReflashType = WORLD_REFLASH_NONE;
	}

	// =============================================================================== login server requests

	private static String getVersion() {
		String v = GameMIDlet.instance == null ? null : GameMIDlet.instance.getAppProperty("MIDlet-Version");
		return v == null ? GameWorld.buildVersion : v;
	}

	/** type 0 before logging in, 1 asked by the player. Body: byte type, String version, short cp, byte client. */
	public static Message createCheckEditionMsg(byte type) {
		Message msg = new Message(ProtocolDefine.LC_CHECKEDITION);
		msg.putByte(type);
		msg.putString(getVersion());
		msg.putShort(GameWorld.CP_ID);
		msg.putByte(GameWorld.clientType);
		return msg;
	}

	public static Message createUserRegisterMsg(String userName, String password, String phone) {
		Message msg = new Message(ProtocolDefine.LC_PLAYER_CREATE);
		msg.putString(userName);
		msg.putString(password);
		msg.putString(phone);
		msg.putShort(GameWorld.CP_ID);
		return msg;
	}

	public static Message createUserLoginMsg(String userName, String password) {
		Message msg = new Message(ProtocolDefine.LC_PLAYER_LOGIN);
		msg.putString(userName);
		msg.putString(password);
		msg.putShort(GameWorld.CP_ID);
		msg.putString(getVersion());
		return msg;
	}

	/**
	 * Guest account. Reply (read by GameWorld.doTourist): String username, String password, long ukey, int
	 * sessionID, String PHOTO_IP, then the area to play in (ServerInfo.fromTouristBytes).
	 */
	public static Message createAutoCreatePlayer() {
		Message msg = new Message(ProtocolDefine.LC_PLAYER_CREATE_AUTO);
		msg.putShort(GameWorld.CP_ID);
		msg.putString(GameWorld.handset);
		return msg;
	}

	public static Message createAreaLineListMsg() {
		Message msg = new Message(ProtocolDefine.LC_GAME_GET_AREA_AND_LINE);
		msg.putInt(GameWorld.sessionID);
		msg.putLong(GameWorld.ukey);
		return msg;
	}

	public static Message createResetPassword(String userName, String mail) {
		Message msg = new Message(ProtocolDefine.LC_PASSWORD_RESET);
		msg.putString(userName);
		msg.putString(mail);
		return msg;
	}

	public static Message createFindAccount(String mail) {
		Message msg = new Message(ProtocolDefine.LC_FIND_ACCOUNT);
		msg.putString(mail);
		return msg;
	}

	public static Message createCancelBind(String userName, String password) {
		Message msg = new Message(ProtocolDefine.CG_BIND_PHONE_CLEAN);
		msg.putString(userName);
		msg.putString(password);
		return msg;
	}

	public static Message createLockPlayer(boolean isLock, String userName, String phone) {
		Message msg = new Message(ProtocolDefine.LC_LOCK_ACTORS);
		msg.putBoolean(isLock);
		msg.putString(userName);
		msg.putString(phone);
		return msg;
	}

	// =============================================================================== actors

	/** Reply: byte count, ListPlayer.fromBytes each (GameCanvas.allPlayerList). */
	public static Message createActorListMsg() {
		return new Message(ProtocolDefine.CG_LOGIN_ACTORLIST);
	}

	/**
	 * Body: byte 1, String name, byte sex, byte job, int style (the look: ListPlayer.icon1's hair and face
	 * bits). Reply: int id of the new actor.
	 */
	public static Message createCreateActorMsg(String name, int sex, int job, int style) {
		Message msg = new Message(ProtocolDefine.CG_LOGIN_CREATEACTOR);
		msg.putByte(1);
		msg.putString(name);
		msg.putByte(sex);
		msg.putByte(job);
		msg.putInt(style);
		return msg;
	}

	/** A free random actor name (CG_LOGIN_CREATEACTOR with byte 0, byte sex). Reply: String name. */
	public static Message createRandomName(int sex) {
		Message msg = new Message(ProtocolDefine.CG_LOGIN_CREATEACTOR);
		msg.putByte(0);
		msg.putByte(sex);
		return msg;
	}

	/** Marks an actor deleted (restorable). Reply: the actor list, as createActorListMsg. */
	public static Message createDeleteActorMsg(int id) {
		Message msg = new Message(ProtocolDefine.CG_LOGIN_DELETEACTOR);
		msg.putInt(id);
		return msg;
	}

	/** Restores a deleted actor. Reply: the actor list, as createActorListMsg. */
	public static Message createRecoverActorMsg(int id) {
		Message msg = new Message(ProtocolDefine.CG_LOGIN_RECOVERACTOR);
		msg.putInt(id);
		return msg;
	}

	/** Guest actor; style as in createCreateActorMsg. Reply: int id. */
	public static Message createAutoCreateActor(int sex, int job, int style) {
		Message msg = new Message(ProtocolDefine.CG_LOGIN_CREATEACTOR_AUTO);
		msg.putByte(sex);
		msg.putByte(job);
		msg.putInt(style);
		return msg;
	}

	public static Message createPlayerEnterMsg(int id) {
		Message msg = new Message(ProtocolDefine.CG_LOGIN_ACTORENTER);
		msg.putInt(id);
		return msg;
	}

	public static Message createPlayerLoginOutMsg(byte reason) {
		Message msg = new Message(ProtocolDefine.CG_LOGIN_ACTORLEAVE);
		msg.putByte(reason);
		return msg;
	}

	public static Message createModifyPlayerName(String oldName, String oldPassword, String newName,
			String newPassword) {
		Message msg = new Message(ProtocolDefine.CG_CHANGE_ACCOUNT);
		msg.putString(oldName);
		msg.putString(oldPassword);
		msg.putString(newName);
		msg.putString(newPassword);
		return msg;
	}

	/** type 1 reset password, 2 find account, 3 cancel bind, 4 bind phone. Reply: String text. */
	public static Message createBindPhone(byte type) {
		Message msg = new Message(ProtocolDefine.CG_BIND_PHONE);
		msg.putByte(type);
		return msg;
	}

	public static Message createModifyActorName(String name) {
		Message msg = new Message(ProtocolDefine.CG_Login_ChangeName);
		msg.putString(name);
		return msg;
	}

	public static Message createBindMail(String userName, String password, String mail) {
		Message msg = new Message(ProtocolDefine.CG_BIND_EMAIL);
		msg.putString(userName);
		msg.putString(password);
		msg.putString(mail);
		return msg;
	}

	// =============================================================================== scene

	/** type 0 the map and who is on it, 9216 the map's image data; checkBattle asks for a running fight. */
	public static Message createWorldDataMessage(int type, boolean checkBattle) {
		Message msg = new Message(ProtocolDefine.CG_SCENE_WORLDDATA);
		msg.putInt(type);
		msg.putBoolean(checkBattle);
		return msg;
	}

	/** Reply: short NPC count ..., as processSceneModels. */
	public static Message createWorldDataReflashMsg() {
		return new Message(ProtocolDefine.CG_SCENE_UPDATE);
	}

	/** mapID -1 is the reborn map; point picks the entry point (0 the map's default). */
	public static Message createJumpMapMessage(int mapID, int point) {
		Message msg = new Message(ProtocolDefine.CG_SCENE_GO_MAP);
		msg.putShort(mapID);
		msg.putInt(point);
		return msg;
	}

	public static Message createSetRebornMapMsg(int mapID) {
		Message msg = new Message(ProtocolDefine.CG_SCENE_SETREBORNMAP);
		msg.putShort(mapID);
		return msg;
	}

	/** Sprites wanted and fragments already held: short count and shorts, twice. */
	public static Message createGetSpriteMessage(short[] ids, short[] frs) {
		Message msg = new Message(ProtocolDefine.CG_SCENE_GETSPR);
		putShorts(msg, ids);
		putShorts(msg, frs);
		return msg;
	}

	private static void putShorts(Message msg, short[] list) {
		int n = list == null ? 0 : list.length;
		msg.putShort(n);
		for (int i = 0; i < n; i++) {
			msg.putShort(list[i]);
		}
	}

	public static Message createNearPlayerList(int mapID, int start, int length) {
		Message msg = new Message(ProtocolDefine.CG_SCENE_MAP_PLAYERS);
		msg.putShort(mapID);
		msg.putShort(start);
		msg.putShort(length);
		return msg;
	}

	public static Message createNearTeamList(int mapID, int start, int length) {
		Message msg = new Message(ProtocolDefine.CG_SCENE_MAP_TEAMS);
		msg.putShort(mapID);
		msg.putShort(start);
		msg.putShort(length);
		return msg;
	}

	public static Message createViewTeamMsg(int leaderID) {
		Message msg = new Message(ProtocolDefine.CG_SCENE_MAP_Team_Players);
		msg.putInt(leaderID);
		return msg;
	}

	// =============================================================================== actor

	/** Vector of short[] {attribute key, added points}. */
	public static Message createAttrAddMessage(Vector attList) {
		Message msg = new Message(ProtocolDefine.CG_ACTOR_ADDATTRIBUTE);
		int n = attList == null ? 0 : attList.size();
		msg.putByte(n);
		for (int i = 0; i < n; i++) {
			short[] v = (short[]) attList.elementAt(i);
			msg.putByte(v[0]);
			msg.putShort(v[1]);
		}
		return msg;
	}

	/** CG_ACTOR_SETTING: byte 0 (the actor's setting bits) or 1 (the guide bits), int bits. */
	public static Message createChangeSettingMessgae(int setting) {
		Message msg = new Message(ProtocolDefine.CG_ACTOR_SETTING);
		msg.putByte(0);
		msg.putInt(setting);
		return msg;
	}

	public static Message createActorAttributeGet(short str, short con, short dex, byte attrType) {
		Message msg = new Message(ProtocolDefine.CG_ACTOR_ATTRIBUTE_GET);
		msg.putShort(str);
		msg.putShort(con);
		msg.putShort(dex);
		msg.putByte(attrType);
		return msg;
	}

	public static Message createAdjustPlayerHPMsg(int rate) {
		Message msg = new Message(ProtocolDefine.CG_ACTOR_LimitHp_Set);
		msg.putByte(rate);
		return msg;
	}

	/** The guide bits are kept with the actor's settings (CG_ACTOR_SETTING, byte 1, int bits). */
	public static Message createSaveGuideSettingMessage(int setting) {
		Message msg = new Message(ProtocolDefine.CG_ACTOR_SETTING);
		msg.putByte(1);
		msg.putInt(setting);
		return msg;
	}

	// =============================================================================== mail, VIP, pay

	public static Message createMailSeeItem(long mailID, byte slot) {
		Message msg = new Message(ProtocolDefine.CG_MAIL_GETITEMDETAIL);
		msg.putLong(mailID);
		msg.putByte(slot);
		return msg;
	}

	public static Message createVIPList() {
		return new Message(ProtocolDefine.CG_VIP_LIST);
	}

	public static Message createVIPBuy(int id) {
		Message msg = new Message(ProtocolDefine.CG_VIP_BUY);
		msg.putByte(id);
		return msg;
	}

	public static Message createVIPInfo() {
		return new Message(ProtocolDefine.CG_VIP_INFO);
	}

	public static Message createUCPayInfoList() {
		return new Message(ProtocolDefine.CG_BILL_GETLIST);
	}

	public static Message createUCPay_Android(int id) {
		Message msg = new Message(ProtocolDefine.CG_BILL_UC_ANDRIOD_NEW);
		msg.putInt(id);
		return msg;
	}

	public static Message createPayInfoBill(int id, String billNo, String billPassword) {
		Message msg = new Message(ProtocolDefine.CG_BILL_DOCARDPAY);
		msg.putInt(id);
		msg.putString(billNo);
		msg.putString(billPassword);
		return msg;
	}

	public static Message createPayInfoZhiFuBao(int id) {
		Message msg = new Message(ProtocolDefine.CG_BILL_DOALIPAY);
		msg.putInt(id);
		return msg;
	}

	public static Message createPayInfoNewAndroidFuBao(int id) {
		Message msg = new Message(ProtocolDefine.CG_BILL_NEW_DOALIPAY);
		msg.putInt(id);
		return msg;
	}

	// =============================================================================== items

	public static Message createGetSuitInfoMsg(byte[] ids) {
		Message msg = new Message(ProtocolDefine.CG_SUIT_GETINFO);
		int n = ids == null ? 0 : ids.length;
		msg.putByte(n);
		for (int i = 0; i < n; i++) {
			msg.putByte(ids[i]);
		}
		return msg;
	}

	/** Vector of bag Items: byte count, short slot each. */
	public static Message createItemDecom(Vector items) {
		Message msg = new Message(ProtocolDefine.CG_ITEM_DECOM);
		putItemSlots(msg, items);
		return msg;
	}

	private static void putItemSlots(Message msg, Vector items) {
		int n = items == null ? 0 : items.size();
		msg.putByte(n);
		for (int i = 0; i < n; i++) {
			msg.putShort(((Item) items.elementAt(i)).slotPos);
		}
	}

	public static Message createCombinShop(short shopID) {
		Message msg = new Message(ProtocolDefine.CG_COMPOSITE_SHOP);
		msg.putShort(shopID);
		return msg;
	}

	public static Message createCombinItem(short shopID, int goodID, short slotID, int itemID, byte moneyType,
			int cost) {
		Message msg = new Message(ProtocolDefine.CG_COMPOSITE_DO);
		msg.putShort(shopID);
		msg.putInt(goodID);
		msg.putShort(slotID);
		msg.putInt(itemID);
		msg.putByte(moneyType);
		msg.putInt(cost);
		return msg;
	}

	public static Message createCombinConfirm(byte type) {
		Message msg = new Message(ProtocolDefine.CG_COMPOSITE_CONFIRM);
		msg.putByte(type);
		return msg;
	}

	public static Message createItemStartUplevel(short slotPos) {
		Message msg = new Message(ProtocolDefine.CG_START_UPLEVEL);
		msg.putShort(slotPos);
		return msg;
	}

	public static Message createPlayerBagMessage(byte opType, byte ctrl, Item item, short targetPos) {
		return createPlayerBagMessage(opType, ctrl, (byte) -1, item, targetPos, (byte) 0);
	}

	public static Message createPlayerBagMessage(byte opType, byte ctrl, byte affectedType, Item item,
			short targetPos) {
		return createPlayerBagMessage(opType, ctrl, affectedType, item, targetPos, (byte) 0);
	}

	/**
	 * The bag operation (CG_ACTOR_PLAYERBAG): byte opType (ProtocolDefine.BAG_*, 0 sent without waiting), byte
	 * ctrl (ProtocolDefine.PLAYERBAG_*: 1 equip, 2 unequip, 3 use, 4 drop, 5 identify, 6 gems, 7 bind), byte
	 * affectedType, short item slot, int item id, short target slot, byte syncType.
	 */
	public static Message createPlayerBagMessage(byte opType, byte ctrl, byte affectedType, Item item,
			short targetPos, byte syncType) {
		Message msg = new Message(ProtocolDefine.CG_ACTOR_PLAYERBAG);
		msg.putByte(opType);
		msg.putByte(ctrl);
		msg.putByte(affectedType);
		msg.putShort(item == null ? -1 : item.slotPos);
		msg.putInt(item == null ? -1 : item.id);
		msg.putShort(targetPos);
		msg.putByte(syncType);
		return msg;
	}

	/** Sorts the bag; the reply is the whole bag (PlayerBag.fromBytes), read by processReply. */
	public static Message createBagRefreshMsg() {
		return new Message(ProtocolDefine.CG_BAG_CLEAN);
	}

	public static Message createItemShopListMsg(short shopID) {
		Message msg = new Message(ProtocolDefine.CG_ITEMSHOP_LIST);
		msg.putShort(shopID);
		return msg;
	}

	public static Message createItemShopBuy(short shopID, ShopItem shopItem, int quantity) {
		Message msg = new Message(ProtocolDefine.CG_ITEMSHOP_BUY);
		msg.putShort(shopID);
		msg.putInt(shopItem.id);
		msg.putShort(quantity);
		return msg;
	}

	public static Message createItemShopSell(short shopID, int itemID, short slotPos, byte quantity) {
		Message msg = new Message(ProtocolDefine.CG_ITEMSHOP_SELL);
		msg.putShort(shopID);
		msg.putInt(itemID);
		msg.putShort(slotPos);
		msg.putByte(quantity);
		return msg;
	}

	/** Vector of ShopItems: String name, byte count, each short slot, short quantity, int money1..3. */
	public static Message createPlayerShopStartMsg(String name, Vector items) {
		Message msg = new Message(ProtocolDefine.CG_PLAYERSHOP_START);
		msg.putString(name);
		int n = items == null ? 0 : items.size();
		msg.putByte(n);
		for (int i = 0; i < n; i++) {
			ShopItem s = (ShopItem) items.elementAt(i);
			msg.putShort(s.slotPos);
			msg.putShort(s.quantity);
			msg.putInt(s.money1);
			msg.putInt(s.money2);
			msg.putInt(s.money3);
		}
		return msg;
	}

	public static Message createPlayerShopEndMsg() {
		return new Message(ProtocolDefine.CG_PLAYERSHOP_STOP);
	}

	public static Message createStallListMsg(int type, int pageSize, int pageNum) {
		Message msg = new Message(ProtocolDefine.CG_PLAYERSHOP_LIST_SHOP);
		msg.putInt(type);
		msg.putShort(pageSize);
		msg.putShort(pageNum);
		return msg;
	}

	public static Message createPlayerShopItemListMsg(int playerID) {
		Message msg = new Message(ProtocolDefine.CG_PLAYERSHOP_LIST_GOODS);
		msg.putInt(playerID);
		return msg;
	}

	public static Message createPlayerShopBuyMsg(int playerID, Item item) {
		Message msg = new Message(ProtocolDefine.CG_PLAYERSHOP_BUY);
		msg.putInt(playerID);
		msg.putShort(item.slotPos);
		msg.putShort(item.quantity);
		return msg;
	}

	public static Message createPlayerShopRecordMsg() {
		return new Message(ProtocolDefine.CG_PLAYERSHOP_SELLRECORD);
	}

	public static Message createIdentifyAsk(byte isWork, short slotPos, int itemID, boolean isAsk) {
		Message msg = new Message(ProtocolDefine.CG_BAG_CHECKUP_ASK);
		msg.putByte(isWork);
		msg.putShort(slotPos);
		msg.putInt(itemID);
		msg.putBoolean(isAsk);
		return msg;
	}

	public static Message createItemInfoMsg(int itemID) {
		Message msg = new Message(ProtocolDefine.CG_ITEMTYPE_GETINFO);
		msg.putShort(itemID);
		return msg;
	}

	public static Message createStorageListMsg() {
		return new Message(ProtocolDefine.CG_STORAGE_LIST);
	}

	public static Message createStorageOperateMsg(int opType, short slotPos) {
		Message msg = new Message(ProtocolDefine.CG_STORAGE_OPER);
		msg.putByte(opType);
		msg.putShort(slotPos);
		return msg;
	}

	public static Message createIntegralShop(short shopID) {
		Message msg = new Message(ProtocolDefine.CG_ITEMSHOP_LIST_SCORE);
		msg.putShort(shopID);
		return msg;
	}

	public static Message createIntegralBuy(short shopID, int itemID, int quantity) {
		Message msg = new Message(ProtocolDefine.CG_ITEMSHOP_BUY_SCORE);
		msg.putShort(shopID);
		msg.putInt(itemID);
		msg.putShort(quantity);
		return msg;
	}

	// =============================================================================== fight

	public static Message createEnterRemoteBattle(int groupID) {
		Message msg = new Message(ProtocolDefine.CG_FIGHT_ENTER_BATTLE);
		msg.putInt(groupID);
		return msg;
	}

	public static Message createFightSeeInterMsg(int targetID) {
		Message msg = new Message(ProtocolDefine.CG_FIGHT_SEE_IN);
		msg.putInt(targetID);
		return msg;
	}

	public static Message createBattleReport(long uid, byte type, int param) {
		Message msg = new Message(ProtocolDefine.CG_FIGHT_Report);
		msg.putLong(uid);
		msg.putByte(type);
		msg.putInt(param);
		return msg;
	}

	public static Message createBattleSaveMsg(String name, long id) {
		Message msg = new Message(ProtocolDefine.CG_FIGHT_Collection);
		msg.putString(name);
		msg.putLong(id);
		return msg;
	}

	public static Message createGetBattleSaveListMsg() {
		return new Message(ProtocolDefine.CG_FIGHT_Report_List);
	}

	public static Message createBattleAskMsg(int groupID, int npcID) {
		Message msg = new Message(ProtocolDefine.CG_FIGHT_Monster_Ask);
		msg.putShort(groupID);
		msg.putByte(npcID);
		return msg;
	}

	public static Message createBattleCancleWaitMsg() {
		return new Message(ProtocolDefine.CG_FIGHT_Cancle_Wait);
	}

	// =============================================================================== social, trade, skills, system

	public static Message createRelationAddById(byte type, int playerID) {
		Message msg = new Message(ProtocolDefine.CG_RELATION_ADD);
		msg.putByte(type);
		msg.putBoolean(true);
		msg.putInt(playerID);
		return msg;
	}

	public static Message createRelationAddByName(byte type, String name) {
		Message msg = new Message(ProtocolDefine.CG_RELATION_ADD);
		msg.putByte(type);
		msg.putBoolean(false);
		msg.putString(name);
		return msg;
	}

	public static Message createRelationFly(int playerID) {
		Message msg = new Message(ProtocolDefine.CG_RELATION_FLY);
		msg.putInt(playerID);
		return msg;
	}

	public static Message createPartnerFly() {
		return new Message(ProtocolDefine.CG_PARTNER_FLY);
	}

	public static Message createPartnerAdd() {
		return new Message(ProtocolDefine.CG_RELATION_PARTNER_ADD);
	}

	public static Message createPartnerDel() {
		return new Message(ProtocolDefine.CG_RELATION_PARTNER_DELETE);
	}

	public static Message createGoodsProvideMsg(long goodID, int quantity) {
		Message msg = new Message(ProtocolDefine.CG_EXCHANGE_PROVIDE_PURCHASEGOODS);
		msg.putLong(goodID);
		msg.putInt(quantity);
		return msg;
	}

	public static Message createGoodsAutoProvide(Item costItem, int num, int[] cost) {
		Message msg = new Message(ProtocolDefine.CG_EXCHANGE_AUTOPROVIDE_PURCHASEGOODS);
		msg.putShort(costItem.slotPos);
		msg.putInt(costItem.id);
		msg.putInt(num);
		int n = cost == null ? 0 : cost.length;
		msg.putByte(n);
		for (int i = 0; i < n; i++) {
			msg.putInt(cost[i]);
		}
		return msg;
	}

	public static Message createBrowseSkillShop(short shopID) {
		Message msg = new Message(ProtocolDefine.CG_SKILL_SHOP_LIST);
		msg.putShort(shopID);
		return msg;
	}

	public static Message createDropSkill(int skillID, byte type) {
		Message msg = new Message(ProtocolDefine.CG_SKILL_DELETE);
		msg.putInt(skillID);
		msg.putByte(type);
		return msg;
	}

	public static Message createGetSkillInfo(int skillID, int level, int job) {
		Message msg = new Message(ProtocolDefine.CG_Skill_Info);
		msg.putInt(skillID);
		msg.putByte(level);
		msg.putByte(job);
		return msg;
	}

	/** data: {owner id, bag slot} of the disciple item, or null for the own disciple. */
	public static Message createPetGetAttribute(int attrType, Object[] data) {
		Message msg = new Message(ProtocolDefine.CG_PET_INFO);
		msg.putByte(attrType);
		msg.putInt(data == null ? -1 : ((Number) data[0]).intValue());
		msg.putShort(data == null || data.length < 2 ? -1 : ((Number) data[1]).shortValue());
		return msg;
	}

	public static Message createSpecialCodeMsg(String code) {
		Message msg = new Message(ProtocolDefine.CG_SYSTEM_SPECIALCODE);
		msg.putString(code);
		return msg;
	}
}
