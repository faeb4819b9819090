/*
 * Finishes initialization after a session id request. It stores the returned si through CoreDao
 * and reports success to the listener given to SdkController.init, or failure code 3 when the data
 * is missing or has no si field.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

final class SiFetchListener implements SdkListener {
    private SdkController controller;

    SiFetchListener(SdkController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(UCSdkEvent evt) {
        // Only data is checked, not evt.success; null data is logged as a possible network
        // problem.
        if (evt.data != null) {
            JsonObject jsonObject = (JsonObject) evt.data;

            try {
                // If the field is missing the session id stays unset and the method returns after
                // reporting failure.
                CoreDao.setSessionId(jsonObject.getString("si"));
            } catch (JsonException e) {
                SdkController.getClientParams().log(0,"method=fetchSI-post-EventListener.handleEvent`msg=json decode failed!", e);
                SdkController.getListener(this.controller).onEvent(new UCSdkEvent(false, "初始化SDK失败", 3, null));
                return;
            }

            SdkController.getListener(this.controller).onEvent(new UCSdkEvent(true, "", 0, null));

        } else {
            SdkController.getClientParams().log(1,"method=fetchSI-post-EventListener.handleEvent`msg=evt.data is null, may be network problem!", null);
            SdkController.getListener(this.controller).onEvent(new UCSdkEvent(false, "初始化SDK失败", 3, null));

        }

    }
}
