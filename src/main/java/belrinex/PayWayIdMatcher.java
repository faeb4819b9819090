package belrinex;

final class PayWayIdMatcher implements SdkListener
{
    private final int id;
    
    PayWayIdMatcher(final int id) {
        this.id = id;
    }
    
    @Override
    public final boolean matches(final SdkListener sdkListener) {
        return ((PayWayDetail)sdkListener).wayId == this.id;
    }
}
