/*
 * Keeps a login history of LoginAccount records in the "LoginHis" record store, and holds the
 * shared currentUser that GameSdkManager checks before paying. Each read reopens the store,
 * decodes every record through loadRecords and sorts the result newest createTime first, so index
 * 0 is the latest login. recordIds is rebuilt in step, so that a list index maps to its record id.
 * addLoginHistory trims the store to ten entries, deletes older records with the same name and
 * type, and appends the new ones.
 */
package belrinex;

import java.util.Calendar;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class LoginHisDao
{
    private static Logger logger;
    /**
     * Starts as an empty PayOrder rather than null; GameSdkManager.pay treats it as logged in only
     * when status is 1.
     */
    public static PayOrder currentUser;
    /**
     * Shared across calls: each loadRecords clears and refills it, so it matches only the vector
     * from the latest load.
     */
    private static Vector recordIds;
    private static PrivateCtorTag lock;
    
    static {
        LoginHisDao.logger = Logger.create("LoginHisDao");
        LoginHisDao.currentUser = new PayOrder();
        LoginHisDao.recordIds = new Vector();
        LoginHisDao.lock = new PrivateCtorTag((byte)0);
    }
    
    /**
     * Returns null, after logging, if the store cannot be opened or read; the store is closed on
     * both the success path and the failure path.
     */
    private static Vector readLoginHistory() {
        Vector records = null;
        try {
            final RecordStore recordStore = RecordStore.openRecordStore("LoginHis", true);
            try {
                records = loadRecords(recordStore);
            }
            catch (Throwable t) {
                // Closes the store before rethrowing, so a failed read does not leave it open; the
                // outer catch then logs the error and returns null.
                if (recordStore != null) {
                    recordStore.closeRecordStore();
                }
                throw t;
            }
            if (recordStore != null) {
                recordStore.closeRecordStore();
            }
        }
        catch (Throwable t) {
            LoginHisDao.logger.log(0, "method=readLoginHis", t);
        }
        return records;
    }
    
    /**
     * Filtering keeps the newest-first order; returns null rather than an empty vector when the
     * history could not be read.
     */
    public static Vector getRecordsByState(final int state) {
        final Vector history = readLoginHistory();
        if (history != null) {
            final Vector vector = new Vector();
            for (int i = 0; i < history.size(); ++i) {
                final LoginAccount loginAccount = (LoginAccount)history.elementAt(i);
                if (loginAccount != null && loginAccount.accountType == state) {
                    vector.addElement(loginAccount);
                }
            }
            return vector;
        }
        return null;
    }
    
    private static Vector loadRecords(final RecordStore recordStore) throws RecordStoreException {
        Vector vector = null;
        if (recordStore != null) {
            // Reads each record in enumeration order, decodes it into a LoginAccount and stores
            // its id at the same index in recordIds.
            final RecordEnumeration enumeration = recordStore.enumerateRecords(null, null, true);
            if (enumeration != null) {
                vector = new Vector();
                LoginHisDao.recordIds.removeAllElements();
                try {
                    for (int i = 0; i < enumeration.numRecords(); ++i) {
                        final int nextRecordId = enumeration.nextRecordId();
                        final byte[] record = recordStore.getRecord(nextRecordId);
                        final LoginAccount loginAccount = new LoginAccount();
                        loginAccount.onData(record);
                        // An accountType outside 0..1, such as 5 or -1, is stored as 0, so the
                        // state filters still see the record.
                        if (loginAccount.accountType < 0 || loginAccount.accountType > 1) {
                            loginAccount.accountType = 0;
                        }
                        vector.addElement(loginAccount);
                        LoginHisDao.recordIds.addElement(new Integer(nextRecordId));
                    }
                    // Sort by creation time, newest first, keeping the record ids in step.
                    for (int j = 0; j < vector.size() - 1; ++j) {
                        LoginAccount current = (LoginAccount)vector.elementAt(j);
                        if (current != null) {
                            Integer currentId = (Integer)LoginHisDao.recordIds.elementAt(j);
                            // Each swap moves the newer element into slot j, so after this loop
                            // slot j holds the greatest createTime from j onward; times 5, 9, 7
                            // become 9, 5, 7 on the first pass and 9, 7, 5 on the second.
                            for (int k = j + 1; k < vector.size(); ++k) {
                                final LoginAccount other = (LoginAccount)vector.elementAt(k);
                                if (other.createTime > current.createTime) {
                                    vector.setElementAt(vector.elementAt(k), j);
                                    LoginHisDao.recordIds.setElementAt(LoginHisDao.recordIds.elementAt(k), j);
                                    vector.setElementAt(current, k);
                                    LoginHisDao.recordIds.setElementAt(currentId, k);
                                    current = (LoginAccount)vector.elementAt(j);
                                    currentId = (Integer)LoginHisDao.recordIds.elementAt(j);
                                }
                            }
                        }
                    }
                }
                finally {
                    if (enumeration != null) {
                        // Destroys the enumeration even if decoding throws; the store itself is
                        // closed by the caller.
                        enumeration.destroy();
                    }
                }
            }
        }
        return vector;
    }
    
    /**
     * Index 0 of the sorted history has the greatest createTime of any account type.
     */
    public static LoginAccount getLastLogin() {
        final Vector history = readLoginHistory();
        if (history != null && history.size() > 0) {
            return (LoginAccount)history.elementAt(0);
        }
        return null;
    }
    
    public static LoginAccount getFirstByState(final int state) {
        final Vector records = getRecordsByState(state);
        if (records != null && records.size() > 0) {
            return (LoginAccount)records.elementAt(0);
        }
        return null;
    }
    
    /**
     * Searches only type 0 accounts and returns the newest whose name is equal; a null name
     * matches nothing.
     */
    public static LoginAccount findByName(final String name) {
        final Vector records = getRecordsByState(0);
        if (records != null) {
            for (int i = 0; i < records.size(); ++i) {
                if (((LoginAccount)records.elementAt(i)).name.equals(name)) {
                    return (LoginAccount)records.elementAt(i);
                }
            }
        }
        return null;
    }
    
    /**
     * Adds loginAccount, and loginAccount2 when given, as the newest history entries; with
     * keepTimestamps set, their existing createTime values decide where they sort.
     */
    public static void addLoginHistory(final LoginAccount loginAccount, final LoginAccount loginAccount2, final boolean keepTimestamps) {
        RecordStore recordStore = null;
        String s;
        if (loginAccount == null) {
            s = new StringBuffer(String.valueOf("method=add ` bean=")).append("null").toString();
        }
        else {
            s = new StringBuffer(String.valueOf("method=add ` bean=")).append(loginAccount.toString()).toString();
        }
        String s2;
        if (loginAccount2 == null) {
            s2 = new StringBuffer(String.valueOf(s)).append(" ` bean0=null").toString();
        }
        else {
            s2 = new StringBuffer(String.valueOf(s)).append(" ` bean0=").append(loginAccount2.toString()).toString();
        }
        LoginHisDao.logger.log(2, s2, null);
        if (loginAccount == null) {
            return;
        }
        if (!keepTimestamps) {
            final long time = Calendar.getInstance().getTime().getTime();
            if (loginAccount2 != null) {
                loginAccount2.createTime = time;
            }
            // The extra millisecond keeps loginAccount strictly newer than loginAccount2, for
            // example 1001 against 1000, so getLastLogin returns loginAccount.
            loginAccount.createTime = time + 1L;
        }
        try {
            recordStore = RecordStore.openRecordStore("LoginHis", true);
            if (recordStore == null) {
                return;
            }
            // Reloading here also refreshes recordIds, so the indexes below map to ids in this
            // open store.
            final Vector records = loadRecords(recordStore);
            if (records != null) {
                // With more than ten records, everything from index 10 on, which is the oldest, is
                // deleted; 13 records lose indexes 12, 11 and 10, leaving ten.
                if (records.size() > 10) {
                    // Removing from the end keeps the lower indexes of records and recordIds
                    // aligned while elements go.
                    for (int i = records.size() - 1; i >= 0 && i > 9; --i) {
                        recordStore.deleteRecord((int)LoginHisDao.recordIds.elementAt(i));
                        records.removeElementAt(i);
                        LoginHisDao.recordIds.removeElementAt(i);
                    }
                }
                // Entries with the same name and accountType as either new account are deleted
                // from the store, so each account appears once after the add; the vectors are left
                // intact, so the indexes stay valid.
                for (int j = 0; j < records.size(); ++j) {
                    final LoginAccount loginAccount3 = (LoginAccount)records.elementAt(j);
                    if ((loginAccount3.name.equals(loginAccount.name) && loginAccount3.accountType == loginAccount.accountType) || (loginAccount2 != null && loginAccount3.name.equals(loginAccount2.name) && loginAccount3.accountType == loginAccount2.accountType)) {
                        recordStore.deleteRecord((int)LoginHisDao.recordIds.elementAt(j));
                    }
                }
            }
            // loginAccount2 is written before loginAccount, but display order comes from
            // createTime, not from store order.
            if (loginAccount2 != null) {
                final byte[] data = loginAccount2.getData();
                recordStore.addRecord(data, 0, data.length);
            }
            final byte[] data2 = loginAccount.getData();
            recordStore.addRecord(data2, 0, data2.length);
            LoginHisDao.logger.log(2, "method=add ` msg=login history added into db successfully", null);
        }
        catch (Throwable t) {
            LoginHisDao.logger.log(0, "method=addBean ` msg=Exception:", t);
        }
        finally {
            // Runs after success and after an error alike; a failure to close is logged and not
            // rethrown.
            if (recordStore != null) {
                try {
                    recordStore.closeRecordStore();
                }
                catch (Throwable t2) {
                    LoginHisDao.logger.log(0, "method=add ` msg=Exception while close record store", t2);
                }
            }
        }
    }
}
