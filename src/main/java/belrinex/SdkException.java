/*
 * Checked exception type for this package, with or without a message.
 */
package belrinex;

public final class SdkException extends Exception {
    public SdkException() {
    }

    public SdkException(String message) {
        super(message);
    }
}
