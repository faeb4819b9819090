/*
 * Handles the reply to a sid refresh request. A success with data reschedules the next refresh
 * from the new sid and timeout. Error code 3 retries the refresh once, after one second, on a
 * one-shot timer. Any other failure falls back to a blocking background login.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

import java.util.Timer;
import java.util.TimerTask;

final class RefreshSidListener implements SdkListener {
    final SdkController controller;

    RefreshSidListener(SdkController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(UCSdkEvent evt) {
        if (!evt.success) {
            SdkController.getClientParams().log(1,"method=refreshSid.SdkRequest.port.handleEvent`status=faild`code=" + evt.errCode + "`msg=" + evt.msg, null);
                // The wrapper task cancels its own Timer in finally, so the timer thread ends even
                // if the retry throws.
                if (evt.errCode == 3) {
                    final Timer timer = new Timer();
                    final TimerTask retry = new RetryRefreshTask(this);
                    timer.schedule(new TimerTask() {
                        public void run() {
                            try {
                                retry.run();
                            } finally {
                                timer.cancel();
                            }
                        }
                    }, 1000L);
                } else {
                    // The result of loginBackground is not checked here; on success it schedules
                    // the next refresh itself.
                    LoginCtrl.loginBackground();
                }
        } else if(evt.data!=null){
                JsonObject jo = (JsonObject)evt.data;
                try {
                    // On a missing field the raw data is logged and no new refresh is scheduled
                    // from this reply.
                    SdkController.getInstance().scheduleRefresh(jo.getString("sid"), jo.getLong("timeout"));

                } catch (Throwable e) {
                    SdkController.getClientParams().log(0,"method=refreshSid.SdkRequest.port.handleEvent`status=" + "jsonDecode failed" + "`code=" + evt.errCode + "`msg=" + evt.msg + "`data=" + jo.toString(), e);
                }
            } else {
                // A success without data is only logged.
                SdkController.getClientParams().log(0,"method=refreshSid.SdkRequest.port.handleEvent`err=evt.data is null`code=" + evt.errCode + "`msg=" + evt.msg, null);
        }
    }
}
