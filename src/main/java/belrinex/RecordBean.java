package belrinex;

/**
 * A bean kept as one record of an RMS store (RecordStoreCache): onData decodes a record into this
 * instance, getData encodes it, and getNext hands out a detached copy of what was decoded.
 */
public interface RecordBean {
    public void onData(byte[] data);

    public byte[] getData();

    public RecordBean getNext();
}
