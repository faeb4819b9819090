package com.hz.net;

import com.hz.main.MsgHandler;
import com.hz.ui.UIHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

/**
 * The login connection: one thread that POSTs each queued request to the login server (the body is the
 * request's frame, see Message) and hands every frame of the reply body to MsgHandler.receive. A failed
 * POST is reported with MsgHandler.receiveError(UIHandler.ERROR_NET_HTTP).
 */
public class HttpThread implements Runnable {

	private static HttpThread instance;

	private final String url;
	private final Vector queue = new Vector();
	private volatile boolean running = true;

	private HttpThread(String url) {
		this.url = url;
	}

	/** Starts the thread for url, or keeps the running one when it already posts there. */
	public static synchronized void open(String url) {
		if (instance != null && instance.running && instance.url.equals(url)) {
			return;
		}
		closeHttpThread();
		instance = new HttpThread(url);
		Thread t = new Thread(instance, "login-http");
		t.setDaemon(true);
		t.start();
	}

	public static synchronized boolean isOpen() {
		return instance != null && instance.running;
	}

	/** Queues a request; false when the thread is not running. */
	public static synchronized boolean send(Message msg) {
		if (instance == null || !instance.running) {
			return false;
		}
		synchronized (instance.queue) {
			instance.queue.addElement(msg);
			instance.queue.notifyAll();
		}
		return true;
	}

	/** Stops the thread; requests still queued are dropped. */
	public static synchronized void closeHttpThread() {
		HttpThread t = instance;
		instance = null;
		if (t != null) {
			t.running = false;
			synchronized (t.queue) {
				t.queue.removeAllElements();
				t.queue.notifyAll();
			}
		}
	}

	public void run() {
		while (running) {
			Message msg;
			synchronized (queue) {
				while (running && queue.isEmpty()) {
					try {
						queue.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (!running) {
					return;
				}
				msg = (Message) queue.elementAt(0);
				queue.removeElementAt(0);
			}
			try {
				byte[] reply = post(msg.toFrame());
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(reply));
				Message m;
				while ((m = Message.read(in)) != null) {
					if (running) {
						MsgHandler.receive(m);
					}
				}
			} catch (IOException e) {
				if (running) {
					MsgHandler.receiveError(UIHandler.ERROR_NET_HTTP);
				}
			}
		}
	}

	private byte[] post(byte[] body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream os = conn.getOutputStream();
			os.write(body);
			os.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("login server answered " + conn.getResponseCode());
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			is.close();
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}
