/*
 * Completes GameSdkManager.init: when SdkController reports its result, a success marks the
 * manager as initialized, and the outcome then goes to the game's listener either way.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;
import com.uc.gsdk.javame.api.UCSdkListener;

final class InitListener implements SdkListener
{
    private GameSdkManager sdk;
    private final UCSdkListener listener;
    
    InitListener(final GameSdkManager sdk, final UCSdkListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
    
    @Override
    public final void onEvent(final UCSdkEvent ucSdkEvent) {
        GameSdkManager.getLogger(this.sdk).log(2, new StringBuffer("method=initSDK.EventListener.handleEvent ` evt.success=").append(ucSdkEvent.success).append("`evt.msg=").append(ucSdkEvent.msg).append("`evt.errCode=").append(ucSdkEvent.errCode).toString(), null);
        if (ucSdkEvent.success) {
            GameSdkManager.markInited(this.sdk);
        }
        // The new event carries success, message and code but no data, so the game's listener
        // never sees the internal payload.
        this.listener.onApiFinished(new UCSdkEvent(ucSdkEvent.success, ucSdkEvent.msg, ucSdkEvent.errCode, null));
    }
}
