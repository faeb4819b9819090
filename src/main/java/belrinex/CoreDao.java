/*
 * Keeps one text value in the "SdkCore" record store through RecordStoreCache and exposes it as
 * getSessionId and setSessionId. The static block loads the first stored entry once, when the
 * class loads. Later writes change that same in-memory TextRecord and save it.
 */
package belrinex;

import java.util.Vector;

public final class CoreDao
{
    private static Logger logger;
    private static TextRecord coreBean;
    
    static {
        CoreDao.logger = new Logger("CoreDao");
        CoreDao.coreBean = null;
        try {
            // Any failure here, or an empty store, leaves coreBean null, so getSessionId returns
            // null until the first successful setSessionId.
            final Vector entries = new RecordStoreCache(new TextRecord(), "SdkCore").entries;
            if (entries.size() != 0) {
                CoreDao.coreBean = (TextRecord)entries.elementAt(0);
            }
        }
        catch (Throwable t) {
            CoreDao.logger.log(0, "method=CoreDao.static`msg=failed creating RMSDAO", t);
        }
    }
    
    public static String getSessionId() {
        String text;
        if (CoreDao.coreBean == null) {
            text = null;
        }
        else {
            text = CoreDao.coreBean.text;
        }
        return text;
    }
    
    public static void setSessionId(final String text) {
        try {
            final RecordStoreCache recordStoreCache = new RecordStoreCache(new TextRecord(), "SdkCore");
            // The loaded object is reused, so a later write changes the same instance that
            // getSessionId reads.
            if (CoreDao.coreBean == null) {
                CoreDao.coreBean = new TextRecord();
            }
            CoreDao.coreBean.text = text;
            recordStoreCache.saveEntry(CoreDao.coreBean);
        }
        catch (Throwable t) {
            CoreDao.logger.log(0, "method=CoreDao.setSI`msg=failed adding si", t);
        }
    }
}
