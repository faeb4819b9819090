/*
 * Callback through which request replies and SDK results are delivered as events.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

public interface SdkListener {
    public void onEvent(UCSdkEvent evt);
}
