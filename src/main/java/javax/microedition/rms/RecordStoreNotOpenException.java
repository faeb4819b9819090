package javax.microedition.rms;

/**
 * Thrown by an operation on a record store that is closed.
 */
public class RecordStoreNotOpenException extends RecordStoreException {

	public RecordStoreNotOpenException() {
	}

	public RecordStoreNotOpenException(String message) {
		super(message);
	}
}
