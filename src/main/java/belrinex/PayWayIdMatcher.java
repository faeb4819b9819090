/*
 * Record filter that accepts PayWayDetail records whose wayId equals a given id, for
 * PayWayDetailDao.getById.
 */
package belrinex;

final class PayWayIdMatcher implements RecordFilter
{
    private final int id;
    
    PayWayIdMatcher(final int id) {
        this.id = id;
    }
    
    @Override
    public final boolean matches(final RecordBean sdkListener) {
        return ((PayWayDetail)sdkListener).wayId == this.id;
    }
}
