/*
 * Reads and writes PayWayDetail records in the "PayWayDetail" record store through
 * RecordStoreCache. getById returns the first stored detail whose wayId matches. updateBean
 * deletes the first stored detail with the same wayId, if there is one, and then saves the new
 * one. Both methods log failures without rethrowing, so getById yields null and updateBean stops
 * wherever the error occurred.
 */
package belrinex;

import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class PayWayDetailDao
{
    private static Logger logger;
    
    static {
        PayWayDetailDao.logger = Logger.create("PayWayDetailDao");
    }
    
    public static PayWayDetail getById(final int id) {
        PayWayDetail payWayDetail = null;
        try {
            // Each call builds a fresh RecordStoreCache, so it sees the store's current contents.
            final Vector filter = new RecordStoreCache(new PayWayDetail(), "PayWayDetail").filter(new PayWayIdMatcher(id));
            if (filter != null && filter.size() > 0) {
                payWayDetail = (PayWayDetail)filter.elementAt(0);
            }
        }
        catch (Throwable t) {
            PayWayDetailDao.logger.log(0, "method=getById", t);
        }
        return payWayDetail;
    }
    
    public static void updateBean(final PayWayDetail payWayDetail) {
        PayWayDetailDao.logger.log(2, "method=updateBean`msg=updating pay way detail data into local db.", null);
        try {
            final RecordStoreCache recordStoreCache = new RecordStoreCache(new PayWayDetail(), "PayWayDetail");
            final Vector filter = recordStoreCache.filter(new PayWayDetailMatcher(payWayDetail));
            if (filter != null && filter.size() > 0) {
                final PayWayDetail payWayDetail2 = (PayWayDetail)filter.elementAt(0);
                int n = 0;
                // Finds the matched entry's index in entries, so the parallel recordIds vector
                // gives its record id; -1 means it was not found.
                while (true) {
                    if (n < recordStoreCache.entries.size()) {
                        if (recordStoreCache.entries.elementAt(n).equals(payWayDetail2)) {
                            break;
                        }
                        ++n;
                        continue;
                    }
                    else {
                        n = -1;
                    }
                    break;
                }
                if (n >= 0) {
                    final int intValue = (int)recordStoreCache.recordIds.elementAt(n);
                    try {
                        // Removes the record from the store and from both vectors together,
                        // keeping entries and recordIds aligned before saveEntry runs.
                        recordStoreCache.store.deleteRecord(intValue);
                        recordStoreCache.entries.removeElementAt(n);
                        recordStoreCache.recordIds.removeElementAt(n);
                    }
                    catch (RecordStoreNotOpenException e) {
                        // Each RMS failure is rethrown as a plain Exception, which the outer catch
                        // logs; the new detail is then not saved.
                        throw new Exception("Database is full");
                    }
                    catch (InvalidRecordIDException e) {
                        throw new Exception("Database exception");
                    }
                    catch (RecordStoreException e) {
                        throw new Exception("Database exception");
                    }
                }
            }
            // Reached both after a deletion and when no earlier detail with this wayId exists.
            recordStoreCache.saveEntry(payWayDetail);
            PayWayDetailDao.logger.log(2, "method=updateBean`msg=finished updating pay way detail data into local db.", null);
        }
        catch (Throwable t) {
            PayWayDetailDao.logger.log(0, "method=updateBean", t);
        }
    }
}
