package javax.microedition.rms;

/**
 * Chooses the records that a RecordEnumeration lists.
 */
public interface RecordFilter {
	boolean matches(byte[] candidate);
}
