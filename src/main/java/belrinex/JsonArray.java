package belrinex;

import java.util.Vector;

/**
 * JSON array; elements holds its values in order, as JsonObject describes them.
 */
public final class JsonArray {
	public Vector elements = new Vector();

	public JsonArray() {
	}

	/**
	 * Parses the text of a JSON array, such as a list stored in a record.
	 */
	public JsonArray(String text) throws JsonException {
		Object value = JsonObject.parse(text);
		if (!(value instanceof JsonArray)) {
			throw new JsonException("A JSONArray text must start with '['");
		}
		this.elements = ((JsonArray) value).elements;
	}

	public void add(Object value) {
		this.elements.addElement(value == null ? JsonObject.NULL : value);
	}

	public Object get(int index) throws JsonException {
		if (index < 0 || index >= this.elements.size()) {
			throw new JsonException("JSONArray[" + index + "] not found.");
		}
		return this.elements.elementAt(index);
	}

	public JsonObject getJsonObject(int index) throws JsonException {
		Object value = this.get(index);
		if (value instanceof JsonObject) {
			return (JsonObject) value;
		}
		throw new JsonException("JSONArray[" + index + "] is not a JSONObject.");
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("[");
		for (int i = 0; i < this.elements.size(); i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(JsonObject.valueToString(this.elements.elementAt(i)));
		}
		return sb.append(']').toString();
	}
}
