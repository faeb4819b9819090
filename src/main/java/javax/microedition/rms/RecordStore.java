package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.midlet.MIDlet;

/**
 * A named store of byte records, kept in a file of the folder "rms" under the application's files
 * folder and written again after each change. Record ids start at 1 and are not used twice.
 * Opening a store that is open already gives the same RecordStore, which stays open until it has
 * been closed as many times as it was opened.
 */
public class RecordStore {
	private static final Hashtable openStores = new Hashtable();

	private final String name;
	private final File file;
	/** Record id (Integer) to data (byte[]), in id order. */
	private final TreeMap records = new TreeMap();
	private int nextRecordId = 1;
	/** Changed only while openStores is locked. */
	private volatile int openCount;

	private RecordStore(String name, File file) {
		this.name = name;
		this.file = file;
	}

	public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary)
			throws RecordStoreException, RecordStoreFullException {
		synchronized (openStores) {
			RecordStore rs = (RecordStore) openStores.get(recordStoreName);
			if (rs == null) {
				File dir = new File(MIDlet.DEFAULT_ACTIVITY.getFilesDir(), "rms");
				File file;
				try {
					file = new File(dir, URLEncoder.encode(recordStoreName, "UTF-8") + ".rs");
				} catch (UnsupportedEncodingException e) {
					throw new RecordStoreException(e.toString());
				}
				rs = new RecordStore(recordStoreName, file);
				if (file.exists()) {
					rs.load();
				} else if (createIfNecessary) {
					dir.mkdirs();
					rs.save();
				} else {
					throw new RecordStoreException("no record store " + recordStoreName);
				}
				openStores.put(recordStoreName, rs);
			}
			rs.openCount++;
			return rs;
		}
	}

	public void closeRecordStore() throws RecordStoreNotOpenException, RecordStoreException {
		synchronized (openStores) {
			checkOpen();
			openCount--;
			if (openCount == 0) {
				openStores.remove(name);
			}
		}
	}

	public synchronized int addRecord(byte[] data, int offset, int numBytes)
			throws RecordStoreNotOpenException, RecordStoreException, RecordStoreFullException {
		checkOpen();
		byte[] copy = new byte[numBytes];
		if (numBytes > 0) {
			System.arraycopy(data, offset, copy, 0, numBytes);
		}
		Integer id = Integer.valueOf(nextRecordId++);
		records.put(id, copy);
		try {
			save();
		} catch (RecordStoreFullException e) {
			records.remove(id);
			nextRecordId--;
			throw e;
		}
		return id.intValue();
	}

	public synchronized void deleteRecord(int recordId)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
		checkOpen();
		byte[] old = (byte[]) records.remove(Integer.valueOf(recordId));
		if (old == null) {
			throw new InvalidRecordIDException("no record " + recordId);
		}
		try {
			save();
		} catch (RecordStoreFullException e) {
			records.put(Integer.valueOf(recordId), old);
			throw e;
		}
	}

	/** A copy of the record's data, or null for a record without data. */
	public synchronized byte[] getRecord(int recordId)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
		checkOpen();
		byte[] data = (byte[]) records.get(Integer.valueOf(recordId));
		if (data == null) {
			throw new InvalidRecordIDException("no record " + recordId);
		}
		return data.length == 0 ? null : (byte[]) data.clone();
	}

	public synchronized int getNumRecords() throws RecordStoreNotOpenException {
		checkOpen();
		return records.size();
	}

	/**
	 * Enumerates the records that the filter matches (all with a null filter), in the
	 * comparator's order (id order with a null comparator). With keepUpdated the enumeration
	 * follows records added and deleted later.
	 */
	public RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator,
			boolean keepUpdated) throws RecordStoreNotOpenException {
		checkOpen();
		return new Enumeration(filter, comparator, keepUpdated);
	}

	private void checkOpen() throws RecordStoreNotOpenException {
		if (openCount == 0) {
			throw new RecordStoreNotOpenException("record store " + name + " is closed");
		}
	}

	private synchronized ArrayList recordIds(RecordFilter filter,
			final RecordComparator comparator) {
		ArrayList ids = new ArrayList();
		for (Iterator it = records.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			if (filter == null || filter.matches((byte[]) e.getValue())) {
				ids.add(e.getKey());
			}
		}
		if (comparator != null) {
			Collections.sort(ids, new Comparator() {
				public int compare(Object a, Object b) {
					return comparator.compare((byte[]) records.get(a), (byte[]) records.get(b));
				}
			});
		}
		return ids;
	}

	private void load() throws RecordStoreException {
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				nextRecordId = in.readInt();
				int n = in.readInt();
				for (int i = 0; i < n; i++) {
					int id = in.readInt();
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					records.put(Integer.valueOf(id), data);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException("cannot read " + file + ": " + e);
		}
	}

	/** Writes the store to a new file that then replaces the old one. */
	private void save() throws RecordStoreFullException {
		File tmp = new File(file.getPath() + ".tmp");
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp));
			try {
				out.writeInt(nextRecordId);
				out.writeInt(records.size());
				for (Iterator it = records.entrySet().iterator(); it.hasNext();) {
					Map.Entry e = (Map.Entry) it.next();
					byte[] data = (byte[]) e.getValue();
					out.writeInt(((Integer) e.getKey()).intValue());
					out.writeInt(data.length);
					out.write(data);
				}
			} finally {
				out.close();
			}
			if (!tmp.renameTo(file)) {
				throw new IOException("cannot replace " + file);
			}
		} catch (IOException e) {
			tmp.delete();
			throw new RecordStoreFullException("cannot write " + file + ": " + e);
		}
	}

	/** Hands out each id of the store once; with keepUpdated the ids are read anew each call. */
	private class Enumeration implements RecordEnumeration {
		private final RecordFilter filter;
		private final RecordComparator comparator;
		private boolean keepUpdated;
		private ArrayList ids;
		private final HashSet returned = new HashSet();

		Enumeration(RecordFilter filter, RecordComparator comparator, boolean keepUpdated) {
			this.filter = filter;
			this.comparator = comparator;
			this.keepUpdated = keepUpdated;
			this.ids = recordIds(filter, comparator);
		}

		public int numRecords() {
			refresh();
			return ids.size();
		}

		public int nextRecordId() throws InvalidRecordIDException {
			refresh();
			for (int i = 0; i < ids.size(); i++) {
				if (returned.add(ids.get(i))) {
					return ((Integer) ids.get(i)).intValue();
				}
			}
			throw new InvalidRecordIDException("no next record");
		}

		public void destroy() {
			keepUpdated = false;
			ids.clear();
		}

		private void refresh() {
			if (keepUpdated) {
				ids = recordIds(filter, comparator);
			}
		}
	}
}
