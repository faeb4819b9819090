/*
 * Forwards each event unchanged to the wrapped listener; PasswordCtrl uses it to hand its caller's
 * listener to a request.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

final class DelegatingListener implements SdkListener {
    private final SdkListener listener;

    DelegatingListener(SdkListener l) {
        this.listener = l;
    }

    @Override
    public final void onEvent(UCSdkEvent evt) {
        this.listener.onEvent(evt);
    }

}
