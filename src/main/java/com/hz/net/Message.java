package com.hz.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One request or reply between the game and its servers, also used as a plain input container
 * (GameForm.waitForGameForm hands the typed-in values back in one, read with getString/getInt).
 *
 * <p>The body is written and read big-endian in DataOutput/DataInput style: putByte/putShort/putInt/
 * putLong/putBoolean as their Data* counterparts, putString as writeUTF (unsigned short length + modified
 * UTF-8), putBytes as an int length followed by the bytes (length -1 stands for null). A message is either
 * being written (after new Message(type)) or read (after a reply arrived); the getters read from the start
 * of the body and throw a RuntimeException past its end.
 *
 * <p>Framing on both the login connection (HTTP POST body and reply body) and the game line (socket):
 * <pre>
 *   int  length   number of bytes of the body that follows the type
 *   int  type     the ProtocolDefine code
 *   byte body[length]
 * </pre>
 * A reply carries the code of the request it answers; messages the server pushes carry their own code. An
 * HTTP body may hold several frames one after another.
 */
public class Message {

	/** The largest body a frame may announce; a larger length means the stream is out of step. */
	public static final int MAX_BODY = 4 * 1024 * 1024;

	private int type;
	private ByteArrayOutputStream bos;
	private DataOutputStream dos;
	private byte[] body;
	private DataInputStream dis;
	/** Text collected while a reply is handled (added items ...), read back by getMsgInfo(). */
	private StringBuffer msgInfo;

	/** A request (or a pushed message built by a server) of the given ProtocolDefine code. */
	public Message(int type) {
		this.type = type;
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
	}

	/** A plain input container with no protocol code (GameForm's result): fill with put*, read with get*. */
	public Message() {
		this(0);
	}

	/** A received message: code and body as they came off the line. */
	public Message(int type, byte[] body) {
		this.type = type;
		this.body = body == null ? new byte[0] : body;
		dis = new DataInputStream(new ByteArrayInputStream(this.body));
	}

	public int getType() {
		return type;
	}

	// ------------------------------------------------------------------ writing

	public void putByte(int v) {
		try {
			out().writeByte(v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void putBoolean(boolean v) {
		try {
			out().writeBoolean(v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void putShort(int v) {
		try {
			out().writeShort(v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void putInt(int v) {
		try {
			out().writeInt(v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void putLong(long v) {
		try {
			out().writeLong(v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** writeUTF; null is written as the empty string. */
	public void putString(String v) {
		try {
			out().writeUTF(v == null ? "" : v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** int length then the bytes; null is written as length -1. */
	public void putBytes(byte[] v) {
		try {
			DataOutputStream o = out();
			if (v == null) {
				o.writeInt(-1);
			} else {
				o.writeInt(v.length);
				o.write(v);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private DataOutputStream out() {
		if (dos == null) {
			// a received message being written again (a server echoing): append to its body
			bos = new ByteArrayOutputStream();
			if (body != null) {
				bos.write(body, 0, body.length);
			}
			dos = new DataOutputStream(bos);
			body = null;
			dis = null;
		}
		return dos;
	}

	// ------------------------------------------------------------------ reading

	private DataInputStream in() {
		if (dis == null) {
			// a message written here is read back from its start (GameForm's container)
			body = getBody();
			dis = new DataInputStream(new ByteArrayInputStream(body));
			dos = null;
			bos = null;
		}
		return dis;
	}

	private static RuntimeException pastEnd(IOException e) {
		return new RuntimeException("message read past its end", e);
	}

	public byte getByte() {
		try {
			return in().readByte();
		} catch (IOException e) {
			throw pastEnd(e);
		}
	}

	public boolean getBoolean() {
		try {
			return in().readBoolean();
		} catch (IOException e) {
			throw pastEnd(e);
		}
	}

	public short getShort() {
		try {
			return in().readShort();
		} catch (IOException e) {
			throw pastEnd(e);
		}
	}

	public int getInt() {
		try {
			return in().readInt();
		} catch (IOException e) {
			throw pastEnd(e);
		}
	}

	public long getLong() {
		try {
			return in().readLong();
		} catch (IOException e) {
			throw pastEnd(e);
		}
	}

	public String getString() {
		try {
			return in().readUTF();
		} catch (IOException e) {
			throw pastEnd(e);
		}
	}

	/** An int length then that many bytes (putBytes); length -1 gives null. */
	public byte[] getBytes() {
		try {
			DataInputStream i = in();
			int len = i.readInt();
			if (len < 0) {
				return null;
			}
			if (len > i.available()) {
				throw new IOException("byte array longer than the rest of the message");
			}
			byte[] bs = new byte[len];
			i.readFully(bs);
			return bs;
		} catch (IOException e) {
			throw pastEnd(e);
		}
	}

	// ------------------------------------------------------------------ collected text

	/** Adds a line to the text collected while handling this message. */
	public void addMsgInfo(String text) {
		if (text == null || text.length() == 0) {
			return;
		}
		if (msgInfo == null) {
			msgInfo = new StringBuffer();
		} else if (msgInfo.length() > 0) {
			msgInfo.append('\n');
		}
		msgInfo.append(text);
	}

	/** The text collected while handling this message ("" when none). */
	public String getMsgInfo() {
		return msgInfo == null ? "" : msgInfo.toString();
	}

	// ------------------------------------------------------------------ framing

	/** The body as written so far (or as received). */
	public byte[] getBody() {
		if (body != null) {
			return body;
		}
		try {
			dos.flush();
		} catch (IOException e) {
		}
		return bos.toByteArray();
	}

	/** Writes length, type and body (see the class comment). */
	public void write(OutputStream os) throws IOException {
		byte[] b = getBody();
		DataOutputStream o = new DataOutputStream(os);
		o.writeInt(b.length);
		o.writeInt(type);
		o.write(b);
		o.flush();
	}

	/** The whole frame as bytes. */
	public byte[] toFrame() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			write(out);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return out.toByteArray();
	}

	/**
	 * Reads one frame; null at a clean end of stream before a frame starts. Throws IOException on a
	 * broken or out-of-step stream.
	 */
	public static Message read(InputStream is) throws IOException {
		DataInputStream in = is instanceof DataInputStream ? (DataInputStream) is : new DataInputStream(is);
		int b0 = in.read();
		if (b0 < 0) {
			return null;
		}
		int len = (b0 << 24) | ((in.readUnsignedByte()) << 16) | (in.readUnsignedByte() << 8)
				| in.readUnsignedByte();
		if (len < 0 || len > MAX_BODY) {
			throw new IOException("bad frame length " + len);
		}
		int t = in.readInt();
		byte[] b = new byte[len];
		in.readFully(b);
		return new Message(t, b);
	}

	public String toString() {
		return "Message[" + type + ", " + getBody().length + " bytes]";
	}
}
