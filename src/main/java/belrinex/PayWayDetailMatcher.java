package belrinex;

final class PayWayDetailMatcher implements SdkListener
{
    private final PayWayDetail bean;
    
    PayWayDetailMatcher(final PayWayDetail bean) {
        this.bean = bean;
    }
    
    @Override
    public final boolean matches(final SdkListener sdkListener) {
        return ((PayWayDetail)sdkListener).wayId == this.bean.wayId;
    }
}
