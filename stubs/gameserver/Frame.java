package gameserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Part of the game server stand-in: one message on the wire, as the game client frames it (com.hz.net.Message):
 * int body length, int code, body; the body big-endian DataOutput style, strings writeUTF, byte arrays as int
 * length + bytes. A frame being read uses the get* methods, one being written the put* methods.
 */
class Frame {

	final int type;
	private final DataInputStream in;
	private final ByteArrayOutputStream bos;
	private final DataOutputStream out;

	/** A frame to write. */
	Frame(int type) {
		this.type = type;
		this.in = null;
		this.bos = new ByteArrayOutputStream();
		this.out = new DataOutputStream(bos);
	}

	private Frame(int type, byte[] body) {
		this.type = type;
		this.in = new DataInputStream(new ByteArrayInputStream(body));
		this.bos = null;
		this.out = null;
	}

	/** The next frame of the stream, or null at its end. */
	static Frame read(InputStream is) throws IOException {
		DataInputStream d = new DataInputStream(is);
		int b0 = d.read();
		if (b0 < 0) {
			return null;
		}
		int len = (b0 << 24) | (d.readUnsignedByte() << 16) | (d.readUnsignedByte() << 8) | d.readUnsignedByte();
		if (len < 0 || len > 4 * 1024 * 1024) {
			throw new IOException("bad frame length " + len);
		}
		int type = d.readInt();
		byte[] body = new byte[len];
		d.readFully(body);
		return new Frame(type, body);
	}

	void write(OutputStream os) throws IOException {
		out.flush();
		byte[] body = bos.toByteArray();
		DataOutputStream d = new DataOutputStream(os);
		d.writeInt(body.length);
		d.writeInt(type);
		d.write(body);
		d.flush();
	}

	byte[] toBytes() throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		write(b);
		return b.toByteArray();
	}

	// reading: past the end of the body an EOFException, answered as an incomplete request

	byte getByte() throws IOException {
		return in.readByte();
	}

	boolean getBoolean() throws IOException {
		return in.readBoolean();
	}

	short getShort() throws IOException {
		return in.readShort();
	}

	int getInt() throws IOException {
		return in.readInt();
	}

	long getLong() throws IOException {
		return in.readLong();
	}

	String getString() throws IOException {
		return in.readUTF();
	}

	/** An int length then that many bytes (com.hz.net.Message.putBytes); length -1 gives null. */
	byte[] getBytes() throws IOException {
		int len = in.readInt();
		if (len < 0) {
			return null;
		}
		byte[] b = new byte[len];
		in.readFully(b);
		return b;
	}

	/** Reads the body again from its start (a request handed on after a first look at it). */
	void rewind() throws IOException {
		in.reset();
	}

	// writing

	Frame putByte(int v) {
		try {
			out.writeByte(v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	Frame putBoolean(boolean v) {
		return putByte(v ? 1 : 0);
	}

	Frame putShort(int v) {
		try {
			out.writeShort(v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	Frame putInt(int v) {
		try {
			out.writeInt(v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	Frame putLong(long v) {
		try {
			out.writeLong(v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	Frame putString(String v) {
		try {
			out.writeUTF(v == null ? "" : v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	Frame putBytes(byte[] v) {
		try {
			out.writeInt(v.length);
			out.write(v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}
}
