package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a request envelope as JSON over HTTP and reads the server's JSON reply. send blocks;
 * sendAsync sends on a background thread and hands the reply to a listener as a UCSdkEvent.
 */
public final class HttpSender {
	private static final Logger log = Logger.create("HttpSender");
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	/**
	 * The listener gets the reply, or, when nothing usable came back, an event with the request id
	 * and the network error code.
	 */
	public static void sendAsync(final String url, final String body, final long id, final SdkListener listener) {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				listener.onEvent(new UCSdkEvent(send(url, body), id));
			}
		}, "SdkHttp-" + id);
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Returns null when the server cannot be reached, answers with another status than 200, or
	 * does not answer with a JSON object.
	 */
	public static JsonObject send(String url, String body) {
		HttpURLConnection conn = null;
		try {
			log.log(2, "method=send`url=" + url, null);
			byte[] data = body.getBytes("UTF-8");
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				log.log(1, "method=send`url=" + url + "`msg=http status " + code, null);
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				reply.write(buf, 0, n);
			}
			in.close();
			return new JsonObject(new String(reply.toByteArray(), "UTF-8"));
		} catch (Exception e) {
			log.log(1, "method=send`url=" + url + "`msg=" + e, null);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
