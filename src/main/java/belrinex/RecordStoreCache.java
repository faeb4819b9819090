/*
 * Keeps an in-memory list of decoded RecordBean objects for the records of one RMS record store.
 * The constructor opens or creates the store and loads it; entries and recordIds are parallel
 * Vectors, so index i of each refers to the same record. saveEntry writes a new record and appends
 * to both lists in step.
 */
package belrinex;

import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class RecordStoreCache {
    /**
     * Reusable decoder: each stored record is fed to its onData, and a copy is then taken with
     * getNext.
     */
    private RecordBean prototype;
    private String storeName;
    public Vector entries;
    public Vector recordIds;
    public RecordStore store;

    public RecordStoreCache(RecordBean serializer, String storeName) throws Exception {
        try {
            // Never taken; keeps the class-loading catch clauses below valid.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (InstantiationException) null;
            }
            if (false) {
                throw (IllegalAccessException) null;
            }
            this.prototype = serializer;
            this.storeName = storeName;
            this.entries = new Vector();
            this.recordIds = new Vector();
            // Passing true creates the store if it does not exist yet.
            this.store = RecordStore.openRecordStore(this.storeName, true);
            this.loadRecords();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw e;
        }
        catch (RecordStoreFullException e) {
            e.printStackTrace();
            throw new Exception("Database is full");
        }
        catch (RecordStoreException e) {
            e.printStackTrace();
            throw new Exception("Database exception");
        }
        catch (InstantiationException e) {
            e.printStackTrace();
            throw new Exception("Class cast exception");
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new Exception("Class cast exception");
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadRecords() throws RecordStoreNotOpenException {
        // No filter or comparator is used, and keepUpdated is true.
        RecordEnumeration iterator = this.store.enumerateRecords(null, null, true);
        if (iterator != null) {
            if (this.store.getNumRecords() > 0) {
                for(int i = 0; i < this.store.getNumRecords(); ++i) {
                    int recordId;
                    byte[] key;
                    try {
                        // The prototype is overwritten with this record's fields; a record whose
                        // fetch or onData throws is skipped and adds nothing to either list.
                        recordId = iterator.nextRecordId();
                        key = this.store.getRecord(recordId);
                        this.prototype.onData(key);
                    } catch (Exception e) {
                        continue;
                    }

                    // getNext must give an independent object here, since the prototype is
                    // refilled on the next pass.
                    RecordBean element = this.prototype.getNext();
                    this.recordIds.addElement(new Integer(recordId));
                    this.entries.addElement(element);
                }
            }

            iterator.destroy();
        }
    }

    /**
     * Returns a new Vector of the cached entries that the filter accepts, in cache order, without
     * reading the store.
     */
    public final Vector filter(RecordFilter bean) {
        Vector vector = new Vector();

        for(int i = 0; i < this.entries.size(); ++i) {
            RecordBean o = (RecordBean)this.entries.elementAt(i);
            if (bean.matches(o)) {
                vector.addElement(o);
            }
        }

        return vector;
    }

    /**
     * The bean itself is cached, not a copy, and only after addRecord has returned its id; RMS
     * exceptions become plain Exceptions with a short message.
     */
    public final void saveEntry(RecordBean bean) throws Exception {
        byte[] data = bean.getData();

        try {
            int recordId = this.store.addRecord(data, 0, data.length);
            this.recordIds.addElement(new Integer(recordId));
            this.entries.addElement(bean);
        } catch (RecordStoreNotOpenException e) {
            throw new Exception("Database is not open yet");
        } catch (RecordStoreFullException e) {
            throw new Exception("Database is full");
        } catch (RecordStoreException e) {
            throw new Exception("Database exception");
        }
    }
}
