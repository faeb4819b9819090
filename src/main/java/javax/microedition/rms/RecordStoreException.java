package javax.microedition.rms;

/**
 * Base of the record store exceptions: a general record store failure.
 */
public class RecordStoreException extends Exception {

	public RecordStoreException() {
	}

	public RecordStoreException(String message) {
		super(message);
	}
}
