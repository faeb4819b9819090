// Stand-in for the login/pay server of the J2ME game SDK (belrinex, com.uc.gsdk.javame.api): it
// speaks the SDK's JSON protocol over HTTP on a loopback port. Accounts are registered and checked,
// sessions time out, passwords change, sids refresh and bind-verify; host.query names its own pay
// and ucid URLs. Payment is refused and the U-point balance is 0 unless a test's own call sets
// otherwise (setCardPayAccepted, setBalance).
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server. Every request is a JSON envelope {id, service, game, client, data}; the reply is
 * {id, state:{code, msg}, data}, code 1 meaning success and 11 a missing or expired login.
 */
public final class SdkServer implements HttpHandler, Closeable {
	public static final int OK = 1;
	public static final int REFUSED = 2;
	public static final int NOT_LOGGED_IN = 11;
	public static final int UPOINT_WAY = 1022;
	private static final String GAME_NAME = "游戏";

	private final HttpServer http;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Account> accounts = new HashMap<String, Account>();
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	private final Map<Integer, JSONObject> wayDetails = new HashMap<Integer, JSONObject>();
	private final JSONArray payTypes = new JSONArray();
	private int nextUcid = 100001;
	private long sessionTimeout = 3600;
	private boolean cardPayAccepted = false;

	private static final class Account {
		String ucid;
		String nickName;
		String password;
		int balance;
	}

	private static final class Session {
		String sid;
		Account account;
		long expires;
	}

	/** A refused request: the reply carries this code and message. */
	private static final class Refusal extends Exception {
		final int code;

		Refusal(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	private SdkServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this);
		try {
			JSONArray cards = new JSONArray();
			cards.put(addWay(1, "移动充值卡", "pay.charge.card.pay", "元", 10, new int[] {10, 20, 30, 50, 100, 300, 500}, 17, 18));
			cards.put(addWay(2, "联通充值卡", "pay.charge.card.pay", "元", 20, new int[] {20, 30, 50, 100, 300, 500}, 15, 19));
			JSONArray upoint = new JSONArray();
			upoint.put(addWay(UPOINT_WAY, "U点支付", "pay.upiont.up.pay", "U点", 100, new int[] {100, 200, 500, 1000}, 0, 0));
			payTypes.put(new JSONObject().put("tpcode", 1).put("tpname", "充值卡").put("way", cards));
			payTypes.put(new JSONObject().put("tpcode", 2).put("tpname", "U点").put("way", upoint));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		http.start();
	}

	/** Port 0 takes a free one. */
	public static SdkServer start(int port) throws IOException {
		return new SdkServer(port);
	}

	/** host:port the SDK's setting (ucsdk.host) should hold to reach this server. */
	public String getHost() {
		return http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
	}

	public void close() {
		http.stop(0);
	}

	public synchronized void setSessionTimeout(long seconds) {
		sessionTimeout = seconds;
	}

	public synchronized void setCardPayAccepted(boolean accepted) {
		cardPayAccepted = accepted;
	}

	public synchronized void setBalance(String ucid, int balance) {
		accounts.get(ucid).balance = balance;
	}

	private JSONObject addWay(int id, String name, String service, String unit, int def, int[] amounts, int accWidth, int pwdWidth)
			throws JSONException {
		JSONArray values = new JSONArray();
		for (int amount : amounts) {
			values.put(amount);
		}
		JSONObject detail = new JSONObject()
				.put("id", id)
				.put("ptype", new JSONObject().put("code", id == UPOINT_WAY ? 2 : 1))
				.put("tips", new JSONObject().put("head", "请选择" + name + "的金额").put("foot", id == UPOINT_WAY ? "1元=10U点，每次至少10U点" : "请输入卡号和密码"))
				.put("amt", new JSONObject().put("label", "金额").put("unit", unit).put("default", def).put("value", values))
				.put("acc", constraint("卡号", accWidth))
				.put("pwd", constraint("密码", pwdWidth));
		wayDetails.put(id, detail);
		return new JSONObject().put("id", id).put("name", name).put("upd", "201201010000").put("service", service);
	}

	private static JSONObject constraint(String label, int width) throws JSONException {
		JSONArray widths = new JSONArray();
		if (width > 0) {
			widths.put(width);
		}
		return new JSONObject().put("label", label).put("isnum", 1).put("regx", "[0-9]+").put("width", widths);
	}

	public void handle(HttpExchange exchange) throws IOException {
		JSONObject reply = new JSONObject();
		try {
			JSONObject request = new JSONObject(readBody(exchange.getRequestBody()));
			reply.put("id", request.optLong("id"));
			JSONObject data = request.optJSONObject("data");
			String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
			Object result;
			int code = OK;
			String msg = "";
			try {
				result = serve(request.optString("service"), data == null ? new JSONObject() : data, base);
			} catch (Refusal r) {
				code = r.code;
				msg = r.getMessage();
				result = new JSONObject();
			}
			reply.put("state", new JSONObject().put("code", code).put("msg", msg));
			reply.put("data", result);
		} catch (JSONException e) {
			try {
				reply.put("state", new JSONObject().put("code", REFUSED).put("msg", "请求格式错误")).put("data", new JSONObject());
			} catch (JSONException e2) {
				throw new IOException(e2);
			}
		}
		byte[] body = reply.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String readBody(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			bytes.write(buf, 0, n);
		}
		return new String(bytes.toByteArray(), "UTF-8");
	}

	private synchronized Object serve(String service, JSONObject data, String base) throws Refusal, JSONException {
		if ("host.query".equals(service)) {
			return new JSONArray()
					.put(new JSONObject().put("scope", "pay").put("url", base + "/pay"))
					.put(new JSONObject().put("scope", "ucid").put("url", base + "/ucid"));
		} else if ("si.apply".equals(service)) {
			return new JSONObject().put("si", token("si"));
		} else if ("ucid.user.register".equals(service)) {
			String nickName = data.optString("nickName");
			String password = checkPassword(data.optString("password"));
			if (nickName.length() > 0 && find(nickName) != null) {
				throw new Refusal(REFUSED, "昵称已被使用");
			}
			Account account = new Account();
			account.ucid = String.valueOf(nextUcid++);
			account.nickName = nickName;
			account.password = password;
			accounts.put(account.ucid, account);
			Session session = open(account);
			return new JSONObject().put("gameName", GAME_NAME).put("ucid", account.ucid).put("sid", session.sid)
					.put("timeout", sessionTimeout);
		} else if ("ucid.user.login".equals(service)) {
			Account account = find(data.optString("name"));
			if (account == null) {
				throw new Refusal(REFUSED, "账号不存在");
			}
			if (!account.password.equals(data.optString("password"))) {
				throw new Refusal(REFUSED, "密码错误");
			}
			return profile(open(account), false);
		} else if ("ucid.user.changePassword".equals(service)) {
			Session session = session(data);
			if (!session.account.password.equals(data.optString("password"))) {
				throw new Refusal(REFUSED, "密码错误");
			}
			session.account.password = checkPassword(data.optString("newPassword"));
			return new JSONObject();
		} else if ("ucid.user.refreshLogin".equals(service)) {
			Session old = session(data);
			sessions.remove(old.sid);
			Session session = open(old.account);
			return new JSONObject().put("sid", session.sid).put("timeout", sessionTimeout);
		} else if ("ucid.bind.verify".equals(service)) {
			return profile(session(data), true);
		} else if ("pay.charge.config.payway".equals(service)) {
			String ptype = data.optString("ptype");
			JSONArray types = new JSONArray();
			for (int i = 0; i < payTypes.length(); i++) {
				JSONObject type = payTypes.getJSONObject(i);
				if (ptype.length() == 0 || ptype.equals(type.optString("tpcode"))) {
					types.put(type);
				}
			}
			return types;
		} else if ("pay.charge.config.paywayUsage".equals(service)) {
			JSONObject detail = wayDetails.get(data.optInt("payway"));
			if (detail == null) {
				throw new Refusal(REFUSED, "充值方式不存在");
			}
			return detail;
		} else if ("pay.upiont.up.queryBalance".equals(service)) {
			Session session = session(data);
			return payReply(session).put("balance", session.account.balance);
		} else if ("pay.charge.card.pay".equals(service)) {
			Session session = session(data);
			JSONObject detail = wayDetails.get(data.optInt("payWay"));
			if (detail == null || data.optInt("payWay") == UPOINT_WAY) {
				throw new Refusal(REFUSED, "充值方式不存在");
			}
			if (!contains(detail.getJSONObject("amt").getJSONArray("value"), data.optInt("payAmount"))) {
				throw new Refusal(REFUSED, "充值金额不正确");
			}
			if (!cardPayAccepted) {
				throw new Refusal(REFUSED, "充值卡支付失败，订单未支付");
			}
			return payReply(session).put("orderId", token("card"));
		} else if ("pay.upiont.up.pay".equals(service)) {
			Session session = session(data);
			int count = data.optInt("udCount");
			if (count <= 0 || count > session.account.balance) {
				throw new Refusal(REFUSED, "U点余额不足，订单未支付");
			}
			session.account.balance -= count;
			return payReply(session).put("orderId", token("up"));
		}
		throw new Refusal(REFUSED, "未知服务：" + service);
	}

	private static boolean contains(JSONArray values, int value) {
		for (int i = 0; i < values.length(); i++) {
			if (values.optInt(i) == value) {
				return true;
			}
		}
		return false;
	}

	private static String checkPassword(String password) throws Refusal {
		if (password.length() < 6 || password.length() > 20) {
			throw new Refusal(REFUSED, "密码由6-20位字母或数字组成");
		}
		return password;
	}

	/** The account with this ucid, else the one with this nickname. */
	private Account find(String name) {
		Account account = accounts.get(name);
		if (account == null) {
			for (Account a : accounts.values()) {
				if (a.nickName.equals(name)) {
					return a;
				}
			}
		}
		return account;
	}

	private String token(String prefix) {
		return prefix + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
	}

	private Session open(Account account) {
		Session session = new Session();
		session.sid = token("sid");
		session.account = account;
		session.expires = System.currentTimeMillis() + sessionTimeout * 1000L;
		sessions.put(session.sid, session);
		return session;
	}

	/** The live session the request's sid names; an unknown or expired one is refused with 11. */
	private Session session(JSONObject data) throws Refusal {
		Session session = sessions.get(data.optString("sid"));
		if (session != null && session.expires <= System.currentTimeMillis()) {
			sessions.remove(session.sid);
			session = null;
		}
		if (session == null) {
			throw new Refusal(NOT_LOGGED_IN, "未登录或登录已过期");
		}
		return session;
	}

	private JSONObject profile(Session session, boolean withPassword) throws JSONException {
		JSONObject profile = new JSONObject().put("sid", session.sid).put("ucid", session.account.ucid)
				.put("gameName", GAME_NAME).put("nickName", session.account.nickName).put("timeout", sessionTimeout);
		return withPassword ? profile.put("password", session.account.password) : profile;
	}

	private JSONObject payReply(Session session) throws JSONException {
		long left = (session.expires - System.currentTimeMillis()) / 1000L;
		return new JSONObject().put("sid", session.sid).put("timeout", left);
	}

	/**
	 * Runs the server on the port of the setting ucsdk.host (else 8095) until the process ends.
	 */
	public static void main(String[] args) throws IOException {
		String host = System.getProperty("ucsdk.host", "");
		int port = host.indexOf(':') >= 0 ? Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)) : 8095;
		SdkServer server = start(port);
		System.out.println("SDK server stand-in on " + server.getHost());
	}
}
