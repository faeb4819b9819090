package belrinex;

import com.uc.gsdk.javame.api.UCGameSdk;

import java.net.InetAddress;

/**
 * Where the SDK finds its server. The host (host:port) is the setting "ucsdk.host", a system
 * property (jad.properties keys are copied into the system properties) read at each call; without
 * it the SDK talks to this machine's loopback. In debug mode the game may name another host with
 * setServerHost, or whole URLs through urls[1].
 */
public final class SdkConfig {
	public static final String HOST_SETTING = "ucsdk.host";
	public static final int DEFAULT_PORT = 8095;
	/**
	 * Per mode, [0] normal and [1] debug: the host.query URL and the si.apply URL. A null entry is
	 * built from the host.
	 */
	public static String[][] urls = new String[2][2];
	private static String debugHost = null;

	public static void setServerHost(String host) {
		debugHost = host;
	}

	public static String getHostQueryUrl() {
		return getUrl(0, "/sdk/host");
	}

	public static String getSiApplyUrl() {
		return getUrl(1, "/sdk/si");
	}

	/**
	 * The host:port the setting names, else the loopback address with the default port.
	 */
	public static String getHost() {
		return System.getProperty(HOST_SETTING, InetAddress.getLoopbackAddress().getHostAddress() + ":" + DEFAULT_PORT);
	}

	private static String getUrl(int kind, String path) {
		int mode = UCGameSdk.defaultSdk().isDebug ? 1 : 0;
		if (urls[mode][kind] != null) {
			return urls[mode][kind];
		}
		String host = (mode == 1 && debugHost != null) ? debugHost : getHost();
		return "http://" + host + path;
	}
}
