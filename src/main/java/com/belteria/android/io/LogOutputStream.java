package com.belteria.android.io;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import android.util.Log;

/**
 * An OutputStream that writes each line to android.util.Log under a tag. Bytes are collected
 * until a line feed (or a flush) and then logged as one UTF-8 line.
 */
public class LogOutputStream extends OutputStream {
	private final String tag;
	private final ByteArrayOutputStream line = new ByteArrayOutputStream();

	public LogOutputStream(String tag) {
		this.tag = tag;
	}

	public synchronized void write(int b) {
		if (b == '\n') {
			flushLine();
		} else if (b != '\r') {
			line.write(b);
		}
	}

	public synchronized void flush() {
		if (line.size() > 0) {
			flushLine();
		}
	}

	private void flushLine() {
		try {
			Log.i(tag, line.toString("UTF-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			Log.i(tag, line.toString());
		}
		line.reset();
	}
}
