package javax.microedition.rms;

/**
 * Walks through the record ids of a record store, each id once.
 */
public interface RecordEnumeration {
	int numRecords();

	int nextRecordId() throws InvalidRecordIDException;

	void destroy();
}
