/*
 * Checked exception for JSON errors; the cause constructor keeps only the cause's message.
 */
package belrinex;

public final class JsonException extends Exception {
	public JsonException(String msg) {
		super(msg);
	}
	
	/**
	 * Only the cause's message is kept, not the cause itself, so the stack trace of the original
	 * failure is not chained.
	 */
	public JsonException(Throwable cause) {
		super(cause.getMessage());
	}
}
