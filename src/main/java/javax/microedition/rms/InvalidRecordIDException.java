package javax.microedition.rms;

/**
 * Thrown when a record id names no record.
 */
public class InvalidRecordIDException extends RecordStoreException {

	public InvalidRecordIDException() {
	}

	public InvalidRecordIDException(String message) {
		super(message);
	}
}
