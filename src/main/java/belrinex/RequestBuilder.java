/*
 * Wraps a service payload in a JSON envelope and sends it through HttpSender. The envelope holds a
 * time-based request id, the service name, game parameters from the SDK singleton, client device
 * parameters and the caller's data. post blocks and returns the response object, while postAsync
 * returns the request id at once and reports to a listener.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCGameSdk;
import com.uc.gsdk.javame.api.UCSdkEvent;

public class RequestBuilder {

	private static Logger logger = Logger.create("SdkRequest");

	/**
	 * The id is returned in every case and also passed to HttpSender so the response can be
	 * matched to it. If building the envelope fails, the listener gets a JSON error event and
	 * nothing is sent.
	 */
	public static long postAsync(String url, JsonObject data, String service, SdkListener listener) {
		long requestId = System.currentTimeMillis();

		JsonObject jsonObject = new JsonObject();
		try {
			jsonObject.put("id", requestId);
			jsonObject.put("service", service);
			jsonObject.put("game", getGameParams());
			jsonObject.put("client", getClientParams());
			jsonObject.put("data", data);
		} catch (Throwable t) {
			logger.log(0, "method=post`msg=json encode err`url=" + url + "`jsonStr=" + data.toString() + "`service=" + service, t);
			listener.onEvent(UCSdkEvent.genJsonErrEvt());
			return requestId;
		}

		HttpSender.sendAsync(url, jsonObject.toString(), requestId, listener);

		return requestId;
	}

	/**
	 * Each identifier tries a fixed list of vendor-specific system properties, and the first
	 * non-blank value wins. If all are blank, the value becomes empty, e.g.
	 * "imei:|imsi:|model:X|net:|mobi:|mac:". Any failure is logged and a partly filled object is
	 * returned.
	 */
	private static JsonObject getClientParams() {
		JsonObject clientParam = new JsonObject();
		try {
			String platform = System.getProperty("microedition.platform");
			String IMEI = System.getProperty("IMEI");
			if (StringUtil.isBlank(IMEI)) {
				IMEI = System.getProperty("com.nokia.mid.imei");
			}
			if (StringUtil.isBlank(IMEI)) {
				IMEI = System.getProperty("com.siemens.IMEI");
			}
			if (StringUtil.isBlank(IMEI)) {
				IMEI = System.getProperty("com.sonyericsson.imei");
			}
			if (StringUtil.isBlank(IMEI)) {
				IMEI = System.getProperty("system.imei");
			}
			if (StringUtil.isBlank(IMEI)) {
				IMEI = System.getProperty("com.lg.imei");
			}
			String IMSI = System.getProperty("IMSI");
			if (StringUtil.isBlank(IMSI)) {
				IMSI = System.getProperty("com.nokia.mid.imsi");
			}
			if (StringUtil.isBlank(IMSI)) {
				IMSI = System.getProperty("com.siemens.IMSI");
			}
			if (StringUtil.isBlank(IMSI)) {
				IMSI = System.getProperty("com.sonyericsson.imsi");
			}
			if (StringUtil.isBlank(IMSI)) {
				IMSI = System.getProperty("system.imsi");
			}
			if (StringUtil.isBlank(IMSI)) {
				IMSI = System.getProperty("com.lg.imsi");
			}

			StringBuffer ex = new StringBuffer();
			ex.append("imei:").append(StringUtil.nullToEmpty(IMEI)).append("|");
			ex.append("imsi:").append(StringUtil.nullToEmpty(IMSI)).append("|");
			ex.append("model:").append(StringUtil.nullToEmpty(platform)).append("|");
			ex.append("net:").append("|");
			ex.append("mobi:").append("|");
			ex.append("mac:");
			clientParam.put("ex", ex.toString());
			clientParam.put("fr", "java");
			clientParam.put("os", "j2me");
			clientParam.put("ve", "J-1.0.9");
			clientParam.put("si", CoreDao.getSessionId());
		} catch (Throwable t) {
			logger.log(0, "msg=json encode err`method=getClientParams", t);
		}
		return clientParam;
	}

	/**
	 * Returns null when the envelope cannot be built; otherwise it returns whatever
	 * HttpSender.send gives back.
	 */
	public static JsonObject post(String url, JsonObject data, String service) {
		long requestId = System.currentTimeMillis();

		JsonObject jsonObject = new JsonObject();
		try {
			jsonObject.put("id", requestId);
			jsonObject.put("service", service);
			jsonObject.put("game", getGameParams());
			jsonObject.put("client", getClientParams());
			jsonObject.put("data", data);
		} catch (Throwable t) {
			logger.log(0, "msg=json encode err`url=" + url + "`jsonStr=" + data.toString() + "`service=" + service, t);
			return null;
		}

		return HttpSender.send(url, jsonObject.toString());

	}

	/**
	 * Reads the cp, game and server ids from the SDK singleton and the channel id from
	 * ChannelHelper. A failure is logged and the keys put so far are kept.
	 */
	private static JsonObject getGameParams() {
		JsonObject params = new JsonObject();
		try {

			params.put("cpId", UCGameSdk.defaultSdk().cpId);
			params.put("gameId", UCGameSdk.defaultSdk().gameId);

			params.put("channelId", ChannelHelper.getChannelId());

			params.put("serverId", UCGameSdk.defaultSdk().serverId);

		} catch (Throwable t) {
			logger.log(0, "msg=json encode err`method=getGameParams", t);
		}
		return params;
	}

}
