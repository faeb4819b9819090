package belrinex;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSON object of the SDK's requests and replies. The platform's org.json tokenizer parses the
 * text; values are held as JsonObject, JsonArray, String, Integer, Long, Double, Boolean or NULL.
 */
public final class JsonObject {
	/**
	 * The JSON null value.
	 */
	public static final Object NULL = new NullSentinel((byte) 0);
	private final Hashtable map = new Hashtable();

	public JsonObject() {
	}

	/**
	 * Parses the text of a JSON object, such as a server reply.
	 */
	public JsonObject(String text) throws JsonException {
		Object value = parse(text);
		if (!(value instanceof JsonObject)) {
			throw new JsonException("A JSONObject text must begin with '{'");
		}
		this.map.putAll(((JsonObject) value).map);
	}

	static Object parse(String text) throws JsonException {
		try {
			return wrap(new JSONTokener(text).nextValue());
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	private static Object wrap(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			JSONObject source = (JSONObject) value;
			JsonObject object = new JsonObject();
			for (Iterator keys = source.keys(); keys.hasNext();) {
				String key = (String) keys.next();
				object.map.put(key, wrap(source.get(key)));
			}
			return object;
		}
		if (value instanceof JSONArray) {
			JSONArray source = (JSONArray) value;
			JsonArray array = new JsonArray();
			for (int i = 0; i < source.length(); i++) {
				array.add(wrap(source.get(i)));
			}
			return array;
		}
		return value == JSONObject.NULL ? NULL : value;
	}

	/**
	 * A null value is stored as NULL and sent as null.
	 */
	public void put(String key, Object value) throws JsonException {
		if (key == null) {
			throw new JsonException("Null key.");
		}
		this.map.put(key, value == null ? NULL : value);
	}

	public Object getObject(String key) throws JsonException {
		Object value = key == null ? null : this.map.get(key);
		if (value == null) {
			throw new JsonException("JSONObject[" + key + "] not found.");
		}
		return value;
	}

	public JsonObject getJsonObject(String key) throws JsonException {
		Object value = this.getObject(key);
		if (value instanceof JsonObject) {
			return (JsonObject) value;
		}
		throw new JsonException("JSONObject[" + key + "] is not a JSONObject.");
	}

	public JsonArray getArray(String key) throws JsonException {
		Object value = this.getObject(key);
		if (value instanceof JsonArray) {
			return (JsonArray) value;
		}
		throw new JsonException("JSONObject[" + key + "] is not a JSONArray.");
	}

	public String getString(String key) throws JsonException {
		return this.getObject(key).toString();
	}

	public int getInt(String key) throws JsonException {
		return (int) this.getLong(key);
	}

	/**
	 * Numbers are read as they are, and text holding a whole number is parsed.
	 */
	public long getLong(String key) throws JsonException {
		Object value = this.getObject(key);
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		try {
			return Long.parseLong(value.toString());
		} catch (NumberFormatException e) {
			throw new JsonException("JSONObject[" + key + "] is not a number.");
		}
	}

	/**
	 * Returns "" when the key is absent.
	 */
	public String optString(String key) {
		Object value = key == null ? null : this.map.get(key);
		return value == null ? "" : value.toString();
	}

	static String valueToString(Object value) {
		return value instanceof String ? JSONObject.quote((String) value) : value.toString();
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("{");
		for (Enumeration keys = this.map.keys(); keys.hasMoreElements();) {
			String key = (String) keys.nextElement();
			if (sb.length() > 1) {
				sb.append(',');
			}
			sb.append(JSONObject.quote(key)).append(':').append(valueToString(this.map.get(key)));
		}
		return sb.append('}').toString();
	}
}
