package belrinex;

import java.io.UnsupportedEncodingException;

/**
 * Turns a password into the bytes a login-history record stores (UTF-8) and back.
 */
public final class PasswordCodec {
	public static byte[] encode(String password) throws UnsupportedEncodingException {
		return password.getBytes("UTF-8");
	}

	public static String decode(byte[] data) throws UnsupportedEncodingException {
		return new String(data, "UTF-8");
	}
}
