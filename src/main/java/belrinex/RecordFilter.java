package belrinex;

/**
 * Picks the cached record beans that RecordStoreCache.filter returns.
 */
public interface RecordFilter {
    public boolean matches(RecordBean entry);
}
