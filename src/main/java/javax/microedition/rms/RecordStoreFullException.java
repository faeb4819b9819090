package javax.microedition.rms;

/**
 * Thrown when a record store has no room left for an operation.
 */
public class RecordStoreFullException extends RecordStoreException {

	public RecordStoreFullException() {
	}

	public RecordStoreFullException(String message) {
		super(message);
	}
}
