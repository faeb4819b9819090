package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stands in for the game's servers, which are not part of this project: a plain server that lets the game
 * client run. It listens on loopback only: the login server (HTTP POST to /login, account requests) and one
 * game line (a socket; every line of the area list points at it). Accounts, sessions, actors, their
 * positions, settings and bags live in memory (World) and every answer is computed from the request; the
 * fields go in the order the client's readers take them. Frames as com.hz.net.Message: int length, int code,
 * body. A refused request gets code 5 (CG_ERROR_NOTIFY): short request code, short -1, String reason; a line
 * whose account logs in on another line is closed after code 5 with error code -2.
 * Payment is never taken (answered unpaid); requests of parts it does not serve are refused with a reason.
 *
 * <p>Answered codes: login server 5000 version check, 5001 register, 5002 login, 5003 guest account, 5007 areas
 * and lines, 5009 password reset, 5010 find account, 5011 remove bound mail, 5012 lock, 10006 change account,
 * 10008 account help texts, 10010 bind mail; game line 1 line login, 2 enter, 3 leave, 10001 actor list, 10002
 * create actor / random name, 10003 delete, 10004 restore, 10005 guest actor, 10006, 10008, 10009 rename actor,
 * 10010, 10503 world data (map, NPCs, players; map image), 10506 jump map, 10516 scene refresh, 10517 reborn
 * map, 10520 server sprites (a placeholder PNG each), 10521 world map, 11006 settings, 11003/11038 attribute
 * points and values, 14526 missions one can take, 14502 take mission, 14503 hand in mission (a one-key one
 * anywhere, a kill mission once its monsters are beaten, with the reward chosen where it offers a choice),
 * 14512/14513 offline missions (listed at an NPC of service
 * 10006; an activated one rewards on the next entry once its time passed), 13509 chat (world, map and private
 * lines pushed as 13510/13511/13514), 13529/13530/13531
 * friends and blocked list, 14528/14529 daily activities (login, missions, shop) and their reward, 14532/14534
 * login rewards, 12004/12005/12006 NPC shop list, buy (money1; the bag follows as 12003) and sell (money3), 12001
 * using and dropping bag items (sent without waiting) and experience items (a level gained each time the
 * experience reaches the level's maximum), 12003 sorting the bag, 23060 the trade platform's link (its page
 * /trade on the login server), 11007-11014 and 11034 mail (list, read, send, to the
 * service, take the attachments, send back, delete, new mail counts (also pushed to a receiver), attachment details), 16001 heartbeat with
 * position; 11045 the pay description, 11028 the pay ways, 11042 a UC order (its id and signature); payment
 * codes (11029-11079, 11054) unpaid. Its areas (`areas`) answer more (see each one's comment);
 * what they send to other actors goes out after the answer (World.pushes).
 */
public class GameServer implements Closeable {

	static final int CG_LOGIN_PLAYERCHECK = 1;
	static final int CG_LOGIN_ACTORENTER = 2;
	static final int CG_LOGIN_ACTORLEAVE = 3;
	static final int CG_ERROR_NOTIFY = 5;
	static final int LC_CHECKEDITION = 5000;
	static final int LC_PLAYER_CREATE = 5001;
	static final int LC_PLAYER_LOGIN = 5002;
	static final int LC_PLAYER_CREATE_AUTO = 5003;
	static final int LC_GAME_GET_AREA_AND_LINE = 5007;
	static final int LC_PASSWORD_RESET = 5009;
	static final int LC_FIND_ACCOUNT = 5010;
	static final int CG_BIND_PHONE_CLEAN = 5011;
	static final int LC_LOCK_ACTORS = 5012;
	static final int CG_LOGIN_ACTORLIST = 10001;
	static final int CG_LOGIN_CREATEACTOR = 10002;
	static final int CG_LOGIN_DELETEACTOR = 10003;
	static final int CG_LOGIN_RECOVERACTOR = 10004;
	static final int CG_LOGIN_CREATEACTOR_AUTO = 10005;
	static final int CG_CHANGE_ACCOUNT = 10006;
	static final int CG_BIND_PHONE = 10008;
	static final int CG_LOGIN_CHANGENAME = 10009;
	static final int CG_BIND_EMAIL = 10010;
	static final int CG_SCENE_WORLDDATA = 10503;
	static final int CG_SCENE_GO_MAP = 10506;
	static final int CG_SCENE_UPDATE = 10516;
	static final int CG_SCENE_WORLDMAP = 10521;
	static final int CG_SCENE_SETREBORNMAP = 10517;
	static final int CG_SCENE_GETSPR = 10520;
	static final int CG_ACTOR_ADDATTRIBUTE = 11003;
	static final int CG_MAIL_LIST = 11007;
	static final int CG_MAIL_DETAIL = 11008;
	static final int CG_MAIL_SEND = 11009;
	static final int CG_MAIL_SEND_SERVICE = 11010;
	static final int CG_MAIL_EXTRACT_ATTACHMENT = 11011;
	static final int CG_MAIL_TURNBACK = 11012;
	static final int CG_MAIL_DELETE = 11013;
	static final int CG_MAIL_NOTIFY = 11014;
	static final int CG_MAIL_GETITEMDETAIL = 11034;
	static final int CG_ACTOR_SETTING = 11006;
	static final int CG_ACTOR_ATTRIBUTE_GET = 11038;
	static final int CG_VIP_BUY = 11054;
	static final int CG_BILL_GETLIST = 11028;
	static final int CG_BILL_UC_ANDRIOD_NEW = 11042;
	static final int CG_BILL_DESCRIBE = 11045;
	static final int CG_ACTOR_PLAYERBAG = 12001;
	static final int CG_BAG_CLEAN = 12003;
	/** ProtocolDefine.BAG_ADD_EXP: the opType of using an experience item */
	static final int BAG_ADD_EXP = 11;
	/** ProtocolDefine.BAG_WORLD_BUFF: the opType of using a buff item (Item.isWorldBuffItem) */
	static final int BAG_WORLD_BUFF = 22;
	static final int CG_TRADE_PLAT_LINK = 23060;
	static final int CG_ITEMSHOP_LIST = 12004;
	static final int CG_ITEMSHOP_BUY = 12005;
	static final int CG_ITEMSHOP_SELL = 12006;
	static final int CG_CHAT_SUBMIT = 13509;
	static final int CG_RELATION_LIST = 13529;
	static final int CG_RELATION_ADD = 13530;
	static final int CG_RELATION_DELETE = 13531;
	static final int CG_CHAT_DOWN_WORLD = 13510;
	static final int CG_TASK_CAN_ACCEPT = 14526;
	static final int CG_TASK_ACCEPT = 14502;
	static final int CG_TASK_DELIVER = 14503;
	static final int CG_TASK_OFFLINE_LIST = 14512;
	static final int CG_TASK_OFFLINE_ACTIVATE = 14513;
	static final int CG_ACTIVE_LIST = 14528;
	static final int CG_ACTIVE_REWARD = 14529;
	static final int CG_LOGIN_DAY_LIST = 14532;
	static final int CG_LOGIN_DAY_REWARD_GET = 14534;
	static final int CG_SYSTEM_HEART = 16001;
	/** Yuan paid in all for the recharge gift (the pay description). */
	static final int PAY_GIFT_YUAN = 100;

	/**
	 * The areas answered in files of their own (items, competition ...), asked in turn for a request; this server's
	 * own, as their state is this world's (actor ids start again with each server).
	 */
	final Area[] areas = { new SocialArea(), new ItemsArea(), new CompeteArea() };

	private final Object lock = new Object();
	private final World world;
	private final String host;
	private final HttpServer http;
	private final ServerSocket lineServer;
	private final List<Session> sessions = new ArrayList<Session>();
	private volatile boolean closed;
	/** UC orders made (their ids count on). */
	private int orders;

	/**
	 * Starts the login server and the game line on host (a loopback address); a port of 0 takes a free one
	 * (see getLoginPort/getLinePort). latestVersion: the client version that logs in without notice.
	 */
	public static GameServer start(String host, int loginPort, int linePort, String latestVersion) throws IOException {
		return new GameServer(host, loginPort, linePort, latestVersion);
	}

	/** Starts on the addresses the settings in /jad.properties name (game.login.host/port, game.line.port). */
	public static GameServer startFromSettings() throws IOException {
		Properties p = new Properties();
		InputStream in = GameServer.class.getResourceAsStream("/jad.properties");
		if (in == null) {
			throw new IOException("/jad.properties not on the class path");
		}
		try {
			p.load(in);
		} finally {
			in.close();
		}
		return start(p.getProperty("game.login.host"), Integer.parseInt(p.getProperty("game.login.port").trim()),
				Integer.parseInt(p.getProperty("game.line.port").trim()), p.getProperty("MIDlet-Version", "").trim());
	}

	private GameServer(String host, int loginPort, int linePort, String latestVersion) throws IOException {
		InetAddress addr = InetAddress.getByName(host);
		if (!addr.isLoopbackAddress()) {
			throw new IOException("the game server stand-in runs on loopback only: " + host);
		}
		this.host = host;
		this.world = new World(latestVersion, "1.0");
		lineServer = new ServerSocket();
		lineServer.setReuseAddress(true);
		lineServer.bind(new InetSocketAddress(addr, linePort));
		http = HttpServer.create(new InetSocketAddress(addr, loginPort), 0);
		http.createContext("/login", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				handleLogin(ex);
			}
		});
		http.createContext("/trade", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				handleTrade(ex);
			}
		});
		http.start();
		Thread t = new Thread("gameserver-line-accept") {
			public void run() {
				acceptLoop();
			}
		};
		t.setDaemon(true);
		t.start();
	}

	public int getLoginPort() {
		return http.getAddress().getPort();
	}

	public int getLinePort() {
		return lineServer.getLocalPort();
	}

	/** A test's own call, as no payment here does it: the actor is a VIP for days (its VIP card's time). */
	public void makeVip(int actorID, int days) {
		synchronized (lock) {
			World.bagItem(world.actors.get(actorID), 15).equip.minutes = days * 1440;
		}
	}

	public void close() {
		closed = true;
		http.stop(0);
		try {
			lineServer.close();
		} catch (IOException e) {
		}
		List<Session> all;
		synchronized (lock) {
			all = new ArrayList<Session>(sessions);
		}
		for (Session s : all) {
			s.close();
		}
	}

	static Frame error(int requestType, String reason) {
		return new Frame(CG_ERROR_NOTIFY).putShort(requestType).putShort(-1).putString(reason);
	}

	// ============================================================================ login server

	private void handleLogin(HttpExchange ex) throws IOException {
		try {
			if (!"POST".equals(ex.getRequestMethod())) {
				ex.sendResponseHeaders(405, -1);
				return;
			}
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				body.write(buf, 0, n);
			}
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			InputStream frames = new ByteArrayInputStream(body.toByteArray());
			Frame req;
			while ((req = Frame.read(frames)) != null) {
				Frame r;
				try {
					synchronized (lock) {
						r = answerLogin(req);
					}
				} catch (EOFException e) {
					r = error(req.type, "请求数据不完整");
				}
				reply.write(r.toBytes());
			}
			byte[] out = reply.toByteArray();
			ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
			ex.sendResponseHeaders(200, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (IOException e) {
			ex.sendResponseHeaders(400, -1);
		} finally {
			ex.close();
		}
	}

	/**
	 * The trade platform's page the 23060 link opens (/trade?actor=ID&ticket=SESSION): the actor greeted
	 * when the ticket is its account's session, else refused.
	 */
	private void handleTrade(HttpExchange ex) throws IOException {
		java.util.Map<String, String> q = new java.util.HashMap<String, String>();
		for (String kv : String.valueOf(ex.getRequestURI().getQuery()).split("&")) {
			q.put(kv.substring(0, Math.max(0, kv.indexOf('='))), kv.substring(kv.indexOf('=') + 1));
		}
		String page = null;
		synchronized (lock) {
			for (World.Actor a : world.actors.values()) {
				World.Account acc = world.accounts.get(a.account);
				if (String.valueOf(a.id).equals(q.get("actor")) && acc != null && String.valueOf(acc.session).equals(q.get("ticket"))) {
					page = "<html><body>交易平台：欢迎" + a.name + "</body></html>";
				}
			}
		}
		byte[] out = (page == null ? "请从游戏内进入交易平台" : page).getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		ex.sendResponseHeaders(page == null ? 403 : 200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private Frame answerLogin(Frame req) throws IOException {
		switch (req.type) {
		case LC_CHECKEDITION:
			return checkEdition(req);
		case LC_PLAYER_CREATE: {
			String name = req.getString().trim();
			String password = req.getString();
			String phone = req.getString();
			if (name.length() < 4 || name.length() > 16) {
				return error(req.type, "用户名须为4到16个字符");
			}
			if (password.length() < 4) {
				return error(req.type, "密码至少4个字符");
			}
			if (world.accounts.containsKey(name)) {
				return error(req.type, "用户名已被注册");
			}
			World.Account acc = new World.Account();
			acc.name = name;
			acc.password = password;
			acc.phone = phone;
			world.accounts.put(name, acc);
			return new Frame(req.type);
		}
		case LC_PLAYER_LOGIN: {
			String name = req.getString().trim();
			String password = req.getString();
			World.Account acc = world.accounts.get(name);
			if (acc == null) {
				return error(req.type, "账号不存在");
			}
			if (!acc.password.equals(password)) {
				return error(req.type, "密码错误");
			}
			if (acc.locked) {
				return error(req.type, "账号已锁定");
			}
			world.login(acc);
			Frame r = new Frame(req.type).putLong(acc.ukey).putInt(acc.session).putString(host);
			r.putByte(1).putString("公告").putString("欢迎来到" + world.areas.get(0).name + "，祝您游戏愉快！")
					.putString("");
			return r;
		}
		case LC_PLAYER_CREATE_AUTO: {
			World.Account acc = world.createGuest();
			Frame r = new Frame(req.type).putString(acc.name).putString(acc.password).putLong(acc.ukey)
					.putInt(acc.session).putString(host);
			world.writeArea(r, world.areas.get(0), acc.name, host, getLinePort(), onlineCount());
			return r;
		}
		case LC_GAME_GET_AREA_AND_LINE: {
			World.Account acc = world.sessions.get(req.getInt());
			if (acc == null || acc.ukey != req.getLong()) {
				return error(req.type, "登录已失效，请重新登录");
			}
			Frame r = new Frame(req.type).putByte(world.areas.size());
			for (World.Area a : world.areas) {
				world.writeArea(r, a, acc.name, host, getLinePort(), onlineCount());
			}
			return r;
		}
		case LC_PASSWORD_RESET: {
			World.Account acc = world.accounts.get(req.getString().trim());
			String mail = req.getString().trim();
			if (acc == null || acc.mail.length() == 0 || !acc.mail.equalsIgnoreCase(mail)) {
				return error(req.type, "用户名与绑定邮箱不符");
			}
			return new Frame(req.type);
		}
		case LC_FIND_ACCOUNT:
			if (world.findByMail(req.getString().trim()) == null) {
				return error(req.type, "没有绑定该邮箱的账号");
			}
			return new Frame(req.type);
		case CG_BIND_PHONE_CLEAN: {
			World.Account acc = checkAccount(req.getString(), req.getString());
			if (acc == null) {
				return error(req.type, "用户名或密码错误");
			}
			acc.mail = "";
			return new Frame(req.type);
		}
		case LC_LOCK_ACTORS: {
			boolean lockIt = req.getBoolean();
			World.Account acc = world.accounts.get(req.getString().trim());
			String phone = req.getString().trim();
			if (acc == null || (acc.phone.length() > 0 && !acc.phone.equals(phone))) {
				return error(req.type, "用户名与绑定信息不符");
			}
			acc.locked = lockIt;
			return new Frame(req.type);
		}
		case CG_CHANGE_ACCOUNT:
		case CG_BIND_PHONE:
		case CG_BIND_EMAIL:
			return answerAccount(req, null);
		}
		return error(req.type, "登录服务器不处理该请求");
	}

	/** Version reply: byte type, byte state (0 latest, 1 newer exists, 2 too old), String text. */
	private Frame checkEdition(Frame req) throws IOException {
		byte type = req.getByte();
		String version = req.getString();
		int state = compareVersion(version, world.latestVersion) >= 0 ? 0
				: compareVersion(version, world.oldestVersion) >= 0 ? 1 : 2;
		String text = state == 0 ? "当前已是最新版本(" + version + ")"
				: "发现新版本" + world.latestVersion + "，当前版本" + version;
		return new Frame(req.type).putByte(type).putByte(state).putString(text);
	}

	private static int compareVersion(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? parse(x[i]) : 0;
			int q = i < y.length ? parse(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	private static int parse(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private World.Account checkAccount(String name, String password) {
		World.Account acc = world.accounts.get(name.trim());
		return acc != null && acc.password.equals(password) ? acc : null;
	}

	/** Account requests both servers take; acc is the line's logged-in account (null on the login server). */
	private Frame answerAccount(Frame req, World.Account acc) throws IOException {
		switch (req.type) {
		case CG_CHANGE_ACCOUNT: {
			World.Account a = checkAccount(req.getString(), req.getString());
			String newName = req.getString().trim();
			String newPassword = req.getString();
			Frame r = new Frame(req.type);
			if (a == null) {
				return r.putByte(-1).putString("原用户名或密码错误");
			}
			if (newPassword.length() < 4) {
				return r.putByte(-1).putString("新密码至少4个字符");
			}
			if (newName.length() > 0 && !newName.equals(a.name)) {
				if (newName.length() < 4 || world.accounts.containsKey(newName)) {
					return r.putByte(-1).putString("新用户名不可用");
				}
				world.accounts.remove(a.name);
				for (World.Actor actor : world.actors.values()) {
					if (actor.account.equals(a.name)) {
						actor.account = newName;
					}
				}
				a.name = newName;
				a.guest = false;
				world.accounts.put(newName, a);
			}
			a.password = newPassword;
			return r.putByte(0);
		}
		case CG_BIND_PHONE: {
			byte type = req.getByte();
			String text;
			switch (type) {
			case 1:
				text = "请输入用户名和绑定的邮箱，重置后的密码将发送到该邮箱。";
				break;
			case 2:
				text = "请输入账号绑定的邮箱，账号信息将发送到该邮箱。";
				break;
			case 3:
				text = "请输入用户名和密码以解除邮箱绑定。";
				break;
			default:
				text = acc == null ? "请先登录。"
						: acc.phone.length() > 0 ? "您的账号已绑定手机" + acc.phone + "。" : "您的账号尚未绑定手机。";
			}
			return new Frame(req.type).putString(text);
		}
		case CG_BIND_EMAIL: {
			World.Account a = checkAccount(req.getString(), req.getString());
			String mail = req.getString().trim();
			if (a == null) {
				return error(req.type, "用户名或密码错误");
			}
			if (mail.indexOf('@') <= 0) {
				return error(req.type, "邮箱格式不正确");
			}
			a.mail = mail;
			return new Frame(req.type);
		}
		}
		return error(req.type, "不支持的请求");
	}

	// ============================================================================ game line

	private int onlineCount() {
		int n = 0;
		for (Session s : sessions) {
			if (s.actor != null) {
				n++;
			}
		}
		return n;
	}

	private void acceptLoop() {
		while (!closed) {
			try {
				Socket s = lineServer.accept();
				s.setTcpNoDelay(true);
				final Session session = new Session(s);
				synchronized (lock) {
					sessions.add(session);
				}
				Thread t = new Thread("gameserver-line") {
					public void run() {
						session.run();
					}
				};
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/** One client on the game line. */
	private class Session {
		final Socket socket;
		OutputStream out;
		World.Account account;
		short area;
		World.Actor actor;

		Session(Socket socket) {
			this.socket = socket;
		}

		void run() {
			try {
				out = socket.getOutputStream();
				InputStream in = socket.getInputStream();
				Frame req;
				while ((req = Frame.read(in)) != null) {
					Frame r;
					try {
						synchronized (lock) {
							world.online.clear();
							for (Session o : sessions) {
								if (o.actor != null) {
									world.online.add(o.actor.id);
								}
							}
							r = answerLine(this, req);
						}
					} catch (EOFException e) {
						r = error(req.type, "请求数据不完整");
					}
					if (r != null) {
						send(r);
					}
					sendPushes();
				}
			} catch (IOException e) {
			} finally {
				close();
			}
		}

		void send(Frame f) {
			try {
				byte[] b = f.toBytes();
				synchronized (this) {
					out.write(b);
					out.flush();
				}
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
			}
			synchronized (lock) {
				if (sessions.remove(this)) {
					leaveMap(this);
				}
			}
		}
	}

	/** CG_MAIL_NOTIFY: byte 0, the new mails of the lists 0-5 (the reply, and pushed to a mail's receiver). */
	private Frame mailCounts(World.Actor a) {
		Frame r = new Frame(CG_MAIL_NOTIFY).putByte(0);
		for (int kind = 0; kind < 6; kind++) {
			int n = 0;
			for (World.MailRec m : world.mailList(a, kind)) {
				n += m.status == World.MAIL_STATUS_NEW ? 1 : 0;
			}
			r.putInt(n);
		}
		return r;
	}

	/** Sends the frames the areas queued for actors in the game (World.pushes), after the answer. */
	private void sendPushes() {
		synchronized (lock) {
			for (Session o : new ArrayList<Session>(sessions)) {
				List<Frame> list = o.actor == null ? null : world.pushes.remove(o.actor.id);
				for (int i = 0; list != null && i < list.size(); i++) {
					o.send(list.get(i));
				}
			}
			// what was meant for actors gone from the game is dropped
			world.pushes.clear();
		}
	}

	/** Tells the others on the actor's map that who is there changed (they get the scene again). */
	private void leaveMap(Session s) {
		World.Actor a = s.actor;
		s.actor = null;
		if (a != null) {
			a.lastSeen = System.currentTimeMillis();
			noticeMap(a.map, s);
		}
	}

	private void noticeMap(short map, Session except) {
		for (Session o : sessions) {
			if (o != except && o.actor != null && o.actor.map == map) {
				sendScene(o);
			}
		}
	}

	/** Pushes the scene of the session's map (NPCs with their missions for it, the others there). */
	private void sendScene(Session s) {
		Frame r = new Frame(CG_SCENE_UPDATE);
		writeScene(r, s, world.maps.get(s.actor.map));
		s.send(r);
	}

	private Frame answerLine(Session s, Frame req) throws IOException {
		if (req.type == CG_LOGIN_PLAYERCHECK) {
			String name = req.getString();
			World.Account acc = world.sessions.get(req.getInt());
			long ukey = req.getLong();
			short areaID = req.getShort();
			req.getShort();
			if (acc == null || acc.ukey != ukey || !acc.name.equals(name)) {
				return error(req.type, "登录已失效，请重新登录");
			}
			if (world.getArea(areaID) == null) {
				return error(req.type, "没有这个游戏区");
			}
			for (Session o : new ArrayList<Session>(sessions)) {
				if (o != s && o.account == acc) {
					o.send(new Frame(CG_ERROR_NOTIFY).putShort(CG_LOGIN_PLAYERCHECK).putShort(-2)
							.putString("你的账号已在别处登录"));
					o.close();
				}
			}
			s.account = acc;
			s.area = areaID;
			return new Frame(req.type);
		}
		if (s.account == null) {
			return error(req.type, "请先登录");
		}
		switch (req.type) {
		case CG_SYSTEM_HEART: {
			short map = req.getShort();
			byte gx = req.getByte();
			byte gy = req.getByte();
			World.Actor a = s.actor;
			if (a != null && map == a.map && world.isWalkable(world.maps.get(a.map), gx, gy)) {
				a.gx = gx;
				a.gy = gy;
			}
			return new Frame(req.type).putLong(System.currentTimeMillis());
		}
		case CG_LOGIN_ACTORLIST:
			return actorList(s, req.type);
		case CG_LOGIN_CREATEACTOR: {
			byte op = req.getByte();
			if (op == 0) {
				String name = world.randomName(req.getByte());
				return name == null ? error(req.type, "暂时没有可用的名字") : new Frame(req.type).putString(name);
			}
			String name = req.getString().trim();
			byte sex = req.getByte();
			byte job = req.getByte();
			int look = req.getInt();
			Frame refused = checkNewActor(s, req.type, name, sex, job);
			if (refused != null) {
				return refused;
			}
			return new Frame(req.type).putInt(world.createActor(s.account.name, s.area, name, sex, job, look).id);
		}
		case CG_LOGIN_CREATEACTOR_AUTO: {
			byte sex = req.getByte();
			byte job = req.getByte();
			int look = req.getInt();
			String name = world.randomName(sex);
			Frame refused = name == null ? error(req.type, "暂时没有可用的名字")
					: checkNewActor(s, req.type, name, sex, job);
			if (refused != null) {
				return refused;
			}
			World.Actor a = world.createActor(s.account.name, s.area, name, sex, job, look);
			a.status |= World.STATUS_TOURIST;
			return new Frame(req.type).putInt(a.id);
		}
		case CG_LOGIN_DELETEACTOR:
		case CG_LOGIN_RECOVERACTOR: {
			World.Actor a = ownActor(s, req.getInt());
			if (a == null) {
				return error(req.type, "没有这个角色");
			}
			if (req.type == CG_LOGIN_DELETEACTOR) {
				a.status |= World.STATUS_DELETED;
			} else {
				a.status &= ~World.STATUS_DELETED;
			}
			return actorList(s, req.type);
		}
		case CG_LOGIN_ACTORENTER: {
			World.Actor a = ownActor(s, req.getInt());
			if (a == null) {
				return error(req.type, "没有这个角色");
			}
			if ((a.status & World.STATUS_DELETED) != 0) {
				return error(req.type, "该角色已删除，请先恢复");
			}
			for (Session o : sessions) {
				if (o != s && o.actor == a) {
					return error(req.type, "该角色已在游戏中");
				}
			}
			if (s.actor != null && s.actor != a) {
				leaveMap(s);
			}
			s.actor = a;
			world.countLogin(a);
			if (a.offlineMission != 0) {
				// an offline mission rewards once its time has passed before the actor comes back
				World.MissionDef m = world.missions.get(a.offlineMission);
				if (System.currentTimeMillis() - a.offlineStart >= m.offlineMinutes * 60000L) {
					a.exp += Math.min(m.rewardExp, a.expMax - a.exp);
				}
				a.offlineMission = 0;
			}
			Frame r = new Frame(req.type);
			world.writePlayer(r, a);
			world.writeAttr(r, a);
			world.writeBag(r, a);
			ItemsArea.writeSkills(r, a);
			world.writeMissions(r, a);
			r.putShort(a.map).putByte(a.gx).putByte(a.gy);
			noticeMap(a.map, s);
			return r;
		}
		case CG_LOGIN_ACTORLEAVE:
			req.getByte();
			leaveMap(s);
			return new Frame(req.type);
		case CG_CHANGE_ACCOUNT:
		case CG_BIND_PHONE:
		case CG_BIND_EMAIL:
			return answerAccount(req, s.account);
		}
		World.Actor a = s.actor;
		if (a == null) {
			return error(req.type, "请先进入游戏");
		}
		switch (req.type) {
		case CG_LOGIN_CHANGENAME: {
			String name = req.getString().trim();
			if (name.length() < 2 || name.length() > 7) {
				return new Frame(req.type).putByte(-1).putString("角色名须为2到7个字");
			}
			if (world.findActorByName(name) != null) {
				return new Frame(req.type).putByte(-1).putString("该角色名已被使用");
			}
			a.name = name;
			a.status &= ~World.STATUS_TOURIST;
			return new Frame(req.type).putByte(0);
		}
		case CG_SCENE_WORLDDATA: {
			int type = req.getInt();
			req.getBoolean();
			World.MapDef m = world.maps.get(a.map);
			Frame r = new Frame(req.type).putInt(type);
			if (type == 0) {
				world.writeMapBase(r, m);
				r.putByte(a.gx).putByte(a.gy);
				writeScene(r, s, m);
			} else {
				world.writeMapImage(r, m);
			}
			return r;
		}
		case CG_SCENE_WORLDMAP: {
			Frame r = new Frame(req.type);
			world.writeWorldMap(r, a.map);
			return r;
		}
		case CG_SCENE_UPDATE: {
			Frame r = new Frame(req.type);
			writeScene(r, s, world.maps.get(a.map));
			return r;
		}
		case CG_SCENE_GO_MAP: {
			short target = req.getShort();
			req.getInt();
			if (target == -1) {
				target = a.rebornMap;
			}
			World.MapDef to = world.maps.get(target);
			if (to == null) {
				return error(req.type, "无法前往该地图");
			}
			short from = a.map;
			byte[] p = world.entryPoint(to, from);
			noticeMap(from, s);
			a.map = to.id;
			a.gx = p[0];
			a.gy = p[1];
			noticeMap(to.id, s);
			return new Frame(req.type).putShort(to.id).putByte(a.gx).putByte(a.gy);
		}
		case CG_SCENE_SETREBORNMAP: {
			short map = req.getShort();
			if (!world.maps.containsKey(map)) {
				return error(req.type, "该地图不能设为复活点");
			}
			a.rebornMap = map;
			return new Frame(req.type);
		}
		case CG_SCENE_GETSPR: {
			// FragmentData.fromSimpleData: byte 0 (simple sprites), byte count, each short id and the PNG
			int n = req.getShort();
			List<Short> found = new ArrayList<Short>();
			for (int i = 0; i < n; i++) {
				short id = req.getShort();
				if (world.getServerSprite(id) != null && !found.contains(id) && found.size() < 255) {
					found.add(id);
				}
			}
			Frame r = new Frame(req.type).putByte(0).putByte(found.size());
			for (Short id : found) {
				r.putShort(id).putBytes(world.getServerSprite(id));
			}
			return r;
		}
		case CG_TASK_ACCEPT: {
			World.MissionDef m = world.missions.get(req.getShort());
			int npc = req.getInt();
			Frame r = new Frame(req.type);
			if (m == null || m.acceptNpc != npc || world.mapOfNpc(npc).id != a.map) {
				return r.putByte(-1).putString("这里不能接取该任务");
			}
			if (!world.canTake(a, m)) {
				return r.putByte(-1).putString("现在还不能接取该任务");
			}
			a.missions.add(m.id);
			a.kills.remove(m.id);
			r.putByte(0);
			world.writeMission(r, m, a);
			s.send(r);
			sendScene(s);
			return null;
		}
		case CG_TASK_DELIVER: {
			World.MissionDef m = world.missions.get(req.getShort());
			int npc = req.getInt();
			int chosen = req.getByte();
			Frame r = new Frame(req.type);
			if (m == null || !a.missions.contains(m.id)) {
				return r.putByte(-1).putString("你没有这个任务");
			}
			// a one-key mission is handed in wherever the player is (GameWorld.checkOneKeyMissionFinish)
			if ((m.flags & 1) == 0 && (m.submitNpc != npc || world.mapOfNpc(npc).id != a.map)) {
				return r.putByte(-1).putString("请找" + world.findNpc(m.submitNpc).name + "交付任务");
			}
			if (world.killed(a, m) < m.killNum) {
				return r.putByte(-1).putString("还需击败" + m.killName + (m.killNum - world.killed(a, m)) + "只");
			}
			World.Item reward = null;
			World.Item given = m.rewardItem;
			if (m.selectItems.length > 0) {
				if (chosen < 0 || chosen >= m.selectItems.length) {
					return r.putByte(-1).putString("请选择一件奖励");
				}
				given = m.selectItems[chosen];
			}
			if (given != null) {
				int slot = World.freeBagSlot(a);
				if (slot < 0) {
					return r.putByte(-1).putString("背包已满");
				}
				reward = World.copy(given, slot, given.quantity);
				a.bag.add(reward);
			}
			a.missions.remove(Short.valueOf(m.id));
			a.kills.remove(m.id);
			world.setFinished(a, m.id);
			World.activityToday(a);
			a.missionsToday++;
			int gained = Math.min(m.rewardExp, a.expMax - a.exp);
			a.exp += gained;
			a.money1 += m.rewardMoney1;
			r.putByte(0).putInt(gained).putInt(a.money1).putInt(a.money2).putInt(a.money3);
			r.putByte(reward == null ? 0 : 1);
			if (reward != null) {
				world.writeItem(r, reward);
			}
			s.send(r);
			sendScene(s);
			return null;
		}
		case CG_CHAT_SUBMIT: {
			int channel = req.getByte();
			String to = req.getString().trim();
			String text = req.getString();
			Frame r = new Frame(req.type);
			List<Session> hearers = new ArrayList<Session>();
			if (channel == 1 || channel == 2) {
				for (Session o : sessions) {
					if (o.actor != null && o.area == s.area && (channel == 1 || o.actor.map == a.map)) {
						hearers.add(o);
					}
				}
			} else if (channel == 5) {
				for (Session o : sessions) {
					if (o.actor != null && o.area == s.area && o.actor.name.equals(to)) {
						hearers.add(o);
					}
				}
				if (hearers.isEmpty()) {
					return r.putByte(-1).putString(to + "不在线");
				}
				hearers.add(s);
			} else {
				return r.putByte(-1).putString(channel == 3 ? "你还没有加入国家" : channel == 4 ? "你还没有队伍" : "不能在该频道发言");
			}
			s.send(r.putByte(0));
			for (Session o : hearers) {
				// ChatMsg.fromBytes: int sender id, String name, int head icon, byte flag, String text
				o.send(new Frame(CG_CHAT_DOWN_WORLD + channel - 1).putInt(a.id).putString(a.name).putInt(0).putByte(0)
						.putString(text));
			}
			return null;
		}
		case CG_ACTOR_PLAYERBAG: {
			// MsgHandler.createPlayerBagMessage: byte opType, byte ctrl, byte affectedType, short slot, int item id,
			// short target slot, byte syncType. Served: using (3) and dropping (4) a bag item with opType 0, which
			// the client sends without waiting for an answer, using an experience item (opType 11), answered
			// byte 11, then the level part MsgHandler.processUpLevelMsg reads, and a buff item (opType 22).
			byte opType = req.getByte();
			byte ctrl = req.getByte();
			req.getByte();
			short slot = req.getShort();
			int itemID = req.getInt();
			World.Item it = World.bagItem(a, slot);
			if (opType == BAG_ADD_EXP && ctrl == 3 && it != null && it.id == itemID && it.power == World.POWER_ADD_EXP) {
				if (--it.quantity <= 0) {
					a.bag.remove(it);
				}
				World.addExp(a, it.heal);
				return new Frame(req.type).putByte(opType).putByte(a.level).putInt(a.exp).putInt(a.expMax).putInt(a.hp)
						.putInt(a.hpMax).putShort(a.cp);
			}
			if (opType == BAG_WORLD_BUFF && ctrl == 3 && it != null && it.id == itemID && it.power2 == World.POWER_EXPIRE_TIME) {
				// the buff (its power and value) lasts the item's minutes; answered byte 22, int hp, int hpMax
				if (--it.quantity <= 0) {
					a.bag.remove(it);
				}
				a.buff = it.power;
				a.buffValue = it.heal;
				a.buffEnd = System.currentTimeMillis() + it.limit * 60000L;
				return new Frame(req.type).putByte(opType).putInt(a.hp).putInt(a.hpMax);
			}
			if (opType != 0 || (ctrl != 3 && ctrl != 4)) {
				break;
			}
			if (it == null || it.id != itemID) {
				return null;
			}
			if (ctrl == 4) {
				a.bag.remove(it);
			} else {
				it.quantity--;
				if (it.quantity <= 0) {
					a.bag.remove(it);
				}
				a.hp = Math.min(a.hpMax, a.hp + it.heal);
			}
			return null;
		}
		case CG_TRADE_PLAT_LINK: {
			// GameWorld.doTradePlatSSOLink {byte client type}: byte 0, String the platform's link, signed on with
			// the account's session
			World.Account acc = world.accounts.get(a.account);
			return new Frame(req.type).putByte(0).putString("http://" + host + ":" + getLoginPort() + "/trade?actor="
					+ a.id + "&ticket=" + (acc == null ? 0 : acc.session));
		}
		case CG_BAG_CLEAN: {
			World.sortBag(a);
			Frame r = new Frame(req.type);
			world.writeBag(r, a);
			return r;
		}
		case CG_ITEMSHOP_LIST: {
			World.ShopDef shop = shopHere(a, req.getShort());
			if (shop == null) {
				return error(req.type, "这里没有这家商店");
			}
			Frame r = new Frame(req.type).putByte(shop.goods.size());
			for (World.Item it : shop.goods) {
				world.writeShopItem(r, it);
			}
			return r;
		}
		case CG_ITEMSHOP_BUY: {
			World.ShopDef shop = shopHere(a, req.getShort());
			int itemID = req.getInt();
			int num = req.getShort();
			World.Item good = null;
			for (World.Item it : shop == null ? new ArrayList<World.Item>() : shop.goods) {
				if (it.id == itemID) {
					good = it;
				}
			}
			Frame r = new Frame(req.type);
			if (good == null || num < 1 || num > 99) {
				return r.putByte(-1).putString("商店里没有这件物品");
			}
			if (good.price * num > a.money1) {
				return r.putByte(-1).putString("银两不足");
			}
			World.Item stack = null;
			for (World.Item it : a.bag) {
				if (it.id == good.id && it.type == good.type && it.slot >= 30 && it.quantity + num <= 99 && it.equip == null) {
					stack = it;
				}
			}
			if (stack == null) {
				int slot = World.freeBagSlot(a);
				if (slot < 0) {
					return r.putByte(-1).putString("背包已满");
				}
				stack = World.copy(good, slot, 0);
				a.bag.add(stack);
			}
			stack.quantity += num;
			a.money1 -= good.price * num;
			World.activityToday(a);
			a.buysToday++;
			s.send(r.putByte(0).putInt(good.id).putShort(stack.slot).putByte(num).putInt(a.money1).putInt(a.money2)
					.putInt(a.money3));
			// then the bag as PlayerBag.fromBytes reads it: the bought item with its own values (its star-up)
			Frame bag = new Frame(CG_BAG_CLEAN);
			world.writeBag(bag, a);
			s.send(bag);
			return null;
		}
		case CG_ITEMSHOP_SELL: {
			req.getShort();
			int itemID = req.getInt();
			short slot = req.getShort();
			int num = req.getByte();
			World.Item it = null;
			for (World.Item x : a.bag) {
				if (x.slot == slot && x.id == itemID) {
					it = x;
				}
			}
			if (it == null || num < 1 || num > it.quantity) {
				return error(req.type, "背包里没有这么多该物品");
			}
			it.quantity -= num;
			if (it.quantity == 0) {
				a.bag.remove(it);
			}
			a.money3 += it.price / 2 * num;
			return new Frame(req.type).putInt(a.money3);
		}
		case CG_RELATION_ADD: {
			int list = req.getByte();
			World.Actor other = req.getBoolean() ? world.actors.get(req.getInt()) : world.findActorByName(req.getString().trim());
			if (other == null || other.area != a.area) {
				return error(req.type, "没有找到该玩家");
			}
			if (other == a) {
				return error(req.type, "不能添加自己");
			}
			List<Integer> mine = list == 1 ? a.blocked : a.friends;
			if (mine.contains(other.id)) {
				return error(req.type, list == 1 ? "已经屏蔽了该玩家" : "对方已经是你的好友");
			}
			(list == 1 ? a.friends : a.blocked).remove(Integer.valueOf(other.id));
			mine.add(other.id);
			return new Frame(req.type).putByte(0);
		}
		case CG_RELATION_DELETE: {
			int list = req.getByte();
			Integer id = Integer.valueOf(req.getInt());
			if (!(list == 1 ? a.blocked : a.friends).remove(id)) {
				return error(req.type, "该玩家不在列表中");
			}
			return new Frame(req.type).putByte(0);
		}
		case CG_RELATION_LIST: {
			// short total, byte count, each ListPlayer.fromBytes, int minutes offline (-1 online), int its leader (0 none)
			List<Integer> list = req.getByte() == 1 ? a.blocked : a.friends;
			int start = Math.max(0, (int) req.getShort());
			int num = Math.max(0, Math.min(100, (int) req.getShort()));
			Frame r = new Frame(req.type).putShort(list.size());
			int end = Math.min(list.size(), start + num);
			r.putByte(Math.max(0, end - start));
			for (int i = start; i < end; i++) {
				World.Actor o = world.actors.get(list.get(i));
				Integer leader = ((SocialArea) areas[0]).leaderOf(world, o.id);
				world.writeListPlayer(r, o, leader == null ? 0 : 1);
				boolean online = false;
				for (Session x : sessions) {
					online |= x.actor == o;
				}
				r.putInt(online ? -1 : o.lastSeen == 0 ? 0 : (int) ((System.currentTimeMillis() - o.lastSeen) / 60000));
				r.putInt(leader == null ? 0 : leader);
			}
			return r;
		}
		case CG_ACTIVE_LIST: {
			Frame r = new Frame(req.type).putByte(0);
			world.writeActivities(r, a);
			return r;
		}
		case CG_ACTIVE_REWARD: {
			short need = req.getShort();
			int[] row = null;
			for (int[] x : World.ACTIVITY_REWARDS) {
				if (x[0] == need) {
					row = x;
				}
			}
			Frame r = new Frame(req.type);
			if (row == null || World.activitiesDone(a) < need) {
				return r.putByte(-1).putString("完成的活动数量不足！");
			}
			if (a.activityRewardTaken) {
				return r.putByte(-1).putString("已领取今日活动奖励");
			}
			a.activityRewardTaken = true;
			int gained = Math.min(row[1], a.expMax - a.exp);
			a.exp += gained;
			a.money1 += row[2];
			return r.putByte(0).putInt(gained).putInt(a.money1).putInt(a.money2).putInt(a.money3).putByte(0);
		}
		case CG_BILL_DESCRIBE: {
			// no mount, disciple or fashion gift; nothing paid so far (payments stay unpaid); a first-pay gift
			Frame r = new Frame(req.type).putByte(0).putBoolean(false).putBoolean(false).putBoolean(false);
			r.putInt(0).putInt(PAY_GIFT_YUAN).putInt(0).putString("累计充值" + PAY_GIFT_YUAN + "元可得坐骑一匹。");
			r.putString("首次充值可得金创药x10。").putBoolean(true);
			world.writeItem(r, World.potion(0, 10));
			return r;
		}
		case CG_BILL_GETLIST:
			// the one pay way: the UC Android SDK (PayInfo.CHARGE_TYPE_UC_ANDRIOD 8), 1 yuan for 10 money1
			return new Frame(req.type).putByte(1).putByte(8).putInt(1).putInt(1).putString("UC支付").putString("1元=10元宝")
					.putString("");
		case CG_BILL_UC_ANDRIOD_NEW: {
			// an order for the UC SDK: order id, account, the order's signature; the SDK leaves it unpaid
			String order = "UC" + a.id + "-" + (++orders);
			return new Frame(req.type).putString(order).putString(a.account).putString(sign(order + a.account));
		}
		case CG_LOGIN_DAY_LIST: {
			Frame r = new Frame(req.type);
			world.writeLoginRewards(r, a);
			return r;
		}
		case CG_LOGIN_DAY_REWARD_GET: {
			short days = req.getShort();
			World.LoginRewardDef def = world.findLoginReward(days);
			Frame r = new Frame(req.type);
			if (def == null || days > a.loginDays) {
				return r.putByte(-1).putString("还没有达到领取条件");
			}
			if (a.loginRewardsTaken.contains(days)) {
				return r.putByte(-1).putString("该奖励已经领取过了");
			}
			World.Item potions = null;
			if (def.potions > 0) {
				int slot = World.freeBagSlot(a);
				if (slot < 0) {
					return r.putByte(-1).putString("背包已满");
				}
				potions = World.potion(slot, def.potions);
				a.bag.add(potions);
			}
			a.loginRewardsTaken.add(days);
			int gained = Math.min(def.exp, a.expMax - a.exp);
			a.exp += gained;
			a.money1 += def.money1;
			r.putByte(0).putInt(gained).putInt(a.money1).putInt(a.money2).putInt(a.money3);
			r.putByte(potions == null ? 0 : 1);
			if (potions != null) {
				world.writeItem(r, potions);
			}
			return r;
		}
		case CG_TASK_CAN_ACCEPT: {
			// GameWorld.doGetPlayerCanAcceptTask: byte count, each short id, String name, byte level, String map
			// and String NPC where it is taken
			List<World.MissionDef> list = new ArrayList<World.MissionDef>();
			for (World.MissionDef m : world.missions.values()) {
				if (world.canTake(a, m)) {
					list.add(m);
				}
			}
			Frame r = new Frame(req.type).putByte(list.size());
			for (World.MissionDef m : list) {
				World.MapDef map = world.mapOfNpc(m.acceptNpc);
				r.putShort(m.id).putString(m.name).putByte(m.level - 1).putString(map == null ? "" : map.name)
						.putString(world.findNpc(m.acceptNpc).name);
			}
			return r;
		}
		case CG_TASK_OFFLINE_LIST: {
			// the offline missions, at an NPC offering service 10006
			World.Npc npc = world.findNpc(req.getInt());
			List<World.MissionDef> list = new ArrayList<World.MissionDef>();
			for (World.MissionDef m : world.missions.values()) {
				if (m.offlineMinutes > 0 && npc != null && world.mapOfNpc(npc.id).id == a.map && a.level >= m.level) {
					list.add(m);
				}
			}
			Frame r = new Frame(req.type).putByte(list.size());
			for (World.MissionDef m : list) {
				world.writeMission(r, m, a);
			}
			return r;
		}
		case CG_TASK_OFFLINE_ACTIVATE: {
			// kept with the actor, which the client then takes off the line
			World.MissionDef m = world.missions.get(req.getShort());
			if (m == null || m.offlineMinutes == 0) {
				return new Frame(req.type).putByte(-1).putString("没有这个离线任务");
			}
			a.offlineMission = m.id;
			a.offlineStart = System.currentTimeMillis();
			return new Frame(req.type).putByte(0);
		}
		case CG_MAIL_NOTIFY:
			return mailCounts(a);
		case CG_MAIL_LIST: {
			// byte 0, short total, byte count, each int id, String title, byte status, int type, String the other
			List<World.MailRec> list = world.mailList(a, req.getByte());
			int start = Math.max(0, (int) req.getShort());
			int end = Math.min(list.size(), start + Math.max(0, Math.min(100, (int) req.getShort())));
			Frame r = new Frame(req.type).putByte(0).putShort(list.size()).putByte(Math.max(0, end - start));
			for (int i = start; i < end; i++) {
				World.MailRec m = list.get(i);
				r.putInt(m.id).putString(m.title).putByte(m.status).putInt(m.type);
				r.putString((m.type & World.MAIL_TYPE_SEND) != 0 ? m.toName : m.fromName);
			}
			return r;
		}
		case CG_MAIL_DETAIL: {
			World.MailRec m = world.findMail(a, req.getInt());
			if (m == null) {
				return new Frame(req.type).putByte(-1).putString("邮件不存在");
			}
			if (m.status == World.MAIL_STATUS_NEW) {
				m.status = World.MAIL_STATUS_READ;
			}
			Frame r = new Frame(req.type).putByte(0).putString(m.content);
			r.putInt(m.money1).putInt(0).putInt(m.money3).putInt(m.reqMoney1).putInt(0).putInt(m.reqMoney3);
			r.putByte(m.items.size());
			for (int i = 0; i < m.items.size(); i++) {
				// Item.fromMailBytes: short id, byte quantity, String name, byte icon, byte grade, byte type, short slot
				World.Item it = m.items.get(i);
				r.putShort(it.id).putByte(it.quantity).putString(it.name).putByte(0).putByte(0).putByte(it.type)
						.putShort(i);
			}
			return r;
		}
		case CG_MAIL_GETITEMDETAIL: {
			// long mail id, byte index: Item.fromBytes of the attachment, then no set parts (byte 0)
			World.MailRec m = world.findMail(a, (int) req.getLong());
			int index = req.getByte();
			if (m == null || index < 0 || index >= m.items.size()) {
				return error(req.type, "没有这件附件");
			}
			Frame r = new Frame(req.type);
			world.writeItem(r, m.items.get(index));
			return r.putByte(0);
		}
		case CG_MAIL_EXTRACT_ATTACHMENT: {
			World.MailRec m = world.findMail(a, req.getInt());
			Frame r = new Frame(req.type);
			if (m == null || (m.type & World.MAIL_TYPE_SEND) != 0) {
				return r.putByte(-1).putString("没有可领取的附件");
			}
			if (m.reqMoney1 > a.money1 || m.reqMoney3 > a.money3) {
				return r.putByte(-1).putString("银两不足");
			}
			List<World.Item> got = new ArrayList<World.Item>();
			for (World.Item it : m.items) {
				int slot = World.freeBagSlot(a);
				if (slot < 0) {
					a.bag.removeAll(got);
					return r.putByte(-1).putString("背包已满");
				}
				World.Item copy = World.copy(it, slot, it.quantity);
				a.bag.add(copy);
				got.add(copy);
			}
			World.Actor sender = world.actors.get(m.fromId);
			if (sender != null) {
				sender.money1 += m.reqMoney1;
				sender.money3 += m.reqMoney3;
			}
			a.money1 += m.money1 - m.reqMoney1;
			a.money3 += m.money3 - m.reqMoney3;
			m.items.clear();
			m.money1 = m.money3 = m.reqMoney1 = m.reqMoney3 = 0;
			r.putByte(0).putInt(a.money1).putInt(a.money2).putInt(a.money3).putByte(got.size());
			for (World.Item it : got) {
				world.writeItem(r, it);
			}
			return r;
		}
		case CG_MAIL_DELETE: {
			World.MailRec m = world.findMail(a, req.getInt());
			if (m == null) {
				return new Frame(req.type).putByte(-1).putString("邮件不存在");
			}
			if (!m.items.isEmpty() || m.money1 > 0 || m.money3 > 0) {
				return new Frame(req.type).putByte(-1).putString("请先领取附件");
			}
			world.mails.remove(m);
			return new Frame(req.type).putByte(0);
		}
		case CG_MAIL_TURNBACK: {
			World.MailRec m = world.findMail(a, req.getInt());
			World.Actor sender = m == null ? null : world.actors.get(m.fromId);
			if (m == null || sender == null || (m.type & World.MAIL_TYPE_SEND) != 0) {
				return new Frame(req.type).putByte(-1).putString("该邮件不能退回");
			}
			m.owner = sender.id;
			m.kind = World.MAIL_LIST_BACK;
			m.type |= World.MAIL_TYPE_BACK;
			m.status = World.MAIL_STATUS_NEW;
			m.reqMoney1 = m.reqMoney3 = 0;
			m.fromName = a.name;
			m.fromId = a.id;
			return new Frame(req.type).putByte(0);
		}
		case CG_MAIL_SEND:
		case CG_MAIL_SEND_SERVICE: {
			World.Actor to = null;
			if (req.type == CG_MAIL_SEND) {
				byte sendType = req.getByte();
				String name = req.getString().trim();
				if (sendType == 2) {
					to = world.findActorByName(name);
				} else {
					try {
						to = world.actors.get(Integer.parseInt(name));
					} catch (NumberFormatException e) {
						to = null;
					}
				}
				if (to == null || to.area != a.area) {
					return new Frame(req.type).putByte(-1).putString("收件人不存在");
				}
				if (to == a) {
					return new Frame(req.type).putByte(-1).putString("不能给自己发邮件");
				}
			}
			String title = req.getString();
			String content = req.getString();
			int money1 = req.getInt();
			int money3 = req.getInt();
			int reqMoney1 = req.getInt();
			int reqMoney3 = req.getInt();
			int n = req.getByte();
			List<World.Item> items = new ArrayList<World.Item>();
			List<Integer> counts = new ArrayList<Integer>();
			for (int i = 0; i < n; i++) {
				World.Item it = World.bagItem(a, req.getShort());
				int num = req.getShort();
				if (it == null || num < 1 || num > it.quantity || items.contains(it)) {
					return new Frame(req.type).putByte(-1).putString("附件物品不存在");
				}
				items.add(it);
				counts.add(num);
			}
			if (money1 < 0 || money3 < 0 || money1 > a.money1 || money3 > a.money3) {
				return new Frame(req.type).putByte(-1).putString("银两不足");
			}
			World.MailRec m = world.newMail(to == null ? 0 : to.id, to == null ? World.MAIL_LIST_SERVICE : World.MAIL_LIST_PLAYER);
			m.title = title;
			m.content = content;
			m.fromName = a.name;
			m.fromId = a.id;
			m.toName = to == null ? "客服" : to.name;
			m.money1 = money1;
			m.money3 = money3;
			m.reqMoney1 = Math.max(0, reqMoney1);
			m.reqMoney3 = Math.max(0, reqMoney3);
			for (int i = 0; i < items.size(); i++) {
				World.Item it = items.get(i);
				int num = counts.get(i);
				it.quantity -= num;
				if (it.quantity == 0) {
					a.bag.remove(it);
				}
				m.items.add(World.copy(it, 0, num));
			}
			a.money1 -= money1;
			a.money3 -= money3;
			World.MailRec copy = world.newMail(a.id, World.MAIL_LIST_SEND);
			copy.title = title;
			copy.content = content;
			copy.fromName = a.name;
			copy.fromId = a.id;
			copy.toName = m.toName;
			copy.status = World.MAIL_STATUS_READ;
			copy.type = World.MAIL_TYPE_SEND;
			if (to != null) {
				// the receiver's new mail counts, pushed
				world.pushes.computeIfAbsent(to.id, k -> new ArrayList<Frame>()).add(mailCounts(to));
			}
			return new Frame(req.type).putByte(0).putInt(a.money1).putInt(a.money2).putInt(a.money3);
		}
		case CG_ACTOR_ATTRIBUTE_GET: {
			// the values for the strength, constitution and dexterity asked (the page's trial), at the level asked
			short str = req.getShort();
			short con = req.getShort();
			short dex = req.getShort();
			byte level = req.getByte();
			Frame r = new Frame(req.type);
			world.writeAttr(r, Math.max(0, Math.min(2, (int) level)), str, con, dex);
			return r;
		}
		case CG_ACTOR_ADDATTRIBUTE: {
			// byte count, each byte attribute (5 strength, 6 constitution, 7 dexterity) and short points
			int n = req.getByte();
			int[] add = new int[3];
			int sum = 0;
			for (int i = 0; i < n; i++) {
				int key = req.getByte() - 5;
				short points = req.getShort();
				if (key < 0 || key > 2 || points < 0) {
					return error(req.type, "属性点分配有误");
				}
				add[key] += points;
				sum += points;
			}
			if (sum > a.cp) {
				return error(req.type, "可分配的属性点不足");
			}
			a.str += add[0];
			a.con += add[1];
			a.dex += add[2];
			a.cp -= sum;
			a.hpMax = World.hpMax(a.con);
			return new Frame(req.type).putByte(0);
		}
		case CG_ACTOR_SETTING: {
			byte kind = req.getByte();
			int bits = req.getInt();
			if (kind == 1) {
				a.guideSetting = bits;
			} else {
				a.setting = bits;
			}
			return new Frame(req.type);
		}
		}
		if (req.type == CG_VIP_BUY || (req.type >= 11028 && req.type <= 11079 && isPayCode(req.type))) {
			return error(req.type, "支付未完成，订单未付款");
		}
		for (Area area : areas) {
			req.rewind();
			Frame r = area.answer(world, a, req);
			if (r != null) {
				return r;
			}
		}
		return error(req.type, "该功能暂未开放");
	}

	private static boolean isPayCode(int type) {
		return type == 11029 || type == 11030 || (type >= 11032 && type <= 11033)
				|| (type >= 11035 && type <= 11036) || (type >= 11040 && type <= 11041) || type == 11043
				|| (type >= 11047 && type <= 11050) || type == 11061 || (type >= 11066 && type <= 11070)
				|| (type >= 11073 && type <= 11079);
	}

	/** MD5 of text, in hex. */
	static String sign(String text) {
		try {
			return String.format("%032x", new java.math.BigInteger(1,
					java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The shop if an NPC on the actor's map keeps it. */
	private World.ShopDef shopHere(World.Actor a, short id) {
		for (World.Npc n : world.maps.get(a.map).npcs) {
			for (Object[] shop : n.shops) {
				if (((Short) shop[0]).shortValue() == id) {
					return world.shops.get(id);
				}
			}
		}
		return null;
	}

	private World.Actor ownActor(Session s, int id) {
		World.Actor a = world.actors.get(id);
		return a != null && a.account.equals(s.account.name) && a.area == s.area ? a : null;
	}

	private Frame checkNewActor(Session s, int type, String name, int sex, int job) {
		if (name.length() < 2 || name.length() > 7) {
			return error(type, "角色名须为2到7个字");
		}
		if (world.findActorByName(name) != null) {
			return error(type, "该角色名已被使用");
		}
		if (sex < 0 || sex > 1 || job < 1 || job > 3) {
			return error(type, "性别或门派不正确");
		}
		if (world.getActors(s.account.name, s.area).size() >= World.MAX_ACTORS) {
			return error(type, "角色数量已满");
		}
		return null;
	}

	/** ListPlayer list: byte count, each entry. */
	private Frame actorList(Session s, int type) {
		List<World.Actor> list = world.getActors(s.account.name, s.area);
		Frame r = new Frame(type).putByte(list.size());
		for (World.Actor a : list) {
			world.writeListPlayer(r, a, 0);
		}
		return r;
	}

	/** The map's NPCs and the other actors on it (MsgHandler.processSceneModels). */
	private void writeScene(Frame r, Session s, World.MapDef m) {
		r.putShort(m.npcs.size());
		for (World.Npc n : m.npcs) {
			world.writeNpc(r, n, s.actor);
		}
		List<World.Actor> others = new ArrayList<World.Actor>();
		for (Session o : sessions) {
			if (o != s && o.actor != null && o.actor.map == m.id && o.area == s.area) {
				others.add(o.actor);
			}
		}
		r.putShort(others.size());
		for (World.Actor o : others) {
			world.writePlayer(r, o);
			r.putByte(o.gx).putByte(o.gy);
		}
	}
}
