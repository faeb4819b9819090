/*
 * Record filter that accepts stored PayWayDetail records whose wayId equals that of a given
 * detail; PayWayDetailDao.updateBean uses it to find the entry to replace.
 */
package belrinex;

final class PayWayDetailMatcher implements RecordFilter
{
    private final PayWayDetail bean;
    
    PayWayDetailMatcher(final PayWayDetail bean) {
        this.bean = bean;
    }
    
    @Override
    public final boolean matches(final RecordBean sdkListener) {
        return ((PayWayDetail)sdkListener).wayId == this.bean.wayId;
    }
}
