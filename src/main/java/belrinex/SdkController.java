/*
 * Singleton that starts the SDK, holds the pay and ucid service URLs and keeps the login sid
 * alive. init posts a host query whose reply, in HostQueryListener, calls populateUrls and then
 * fetchSi, and SiFetchListener reports the final result to the listener given to init. After a
 * login, scheduleRefresh stores the sid and arms a timer whose RefreshTask calls getGameParams;
 * RefreshSidListener reschedules from each reply, so refreshes repeat for as long as they succeed.
 * The timer, URLs and init listener are shared by all these paths through the one instance.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCGameSdk;
import com.uc.gsdk.javame.api.UCSdkEvent;

import java.util.Timer;

public final class SdkController extends RequestBuilder implements SdkListener {
    private static final Logger log = Logger.create("BaseCtrl");
    private Timer timer = null;
    /**
     * init resets state to 1; onEvent acts on replies only while it equals 3.
     */
    private byte state = 1;
    public String payUrl = "";
    public String ucidUrl = "";
    private SdkListener listener = null;
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static SdkController INSTANCE = new SdkController();

    public static SdkController getInstance() {
        return SdkController.INSTANCE;
    }

    /**
     * Must run before login or refresh requests, since payUrl and ucidUrl stay empty until the
     * host query reply fills them, and the listener stored here receives all init results.
     */
    public final void init(SdkListener listener) {
        log.log(2,"method=init", null);
        this.listener = listener;
        this.state = 1;
        JsonObject op=new JsonObject();
        try {
            // The debug flag is sent as 1 or 0, read from the default game SDK instance.
            op.put("debug", UCGameSdk.defaultSdk().isDebug ?1:0);
        } catch (JsonException e) {
            log.log(0,"method=populateUrls`msg=json_decode_failed", e);
            // A body that cannot be built ends init with failure code 1 and sends no request.
            this.listener.onEvent(new UCSdkEvent(false, "初始化参数解释失败", 1, null));
            return;
        }
        postAsync(SdkConfig.getHostQueryUrl(), op, "host.query", new HostQueryListener(this));
    }

    /**
     * Returns true only when the reply has data and every element decodes. A null event or null
     * data returns false without notifying anyone; a decode failure also sends failure code 2 to
     * the init listener, after which HostQueryListener sends a retry event as well.
     */
    public final boolean populateUrls(UCSdkEvent evt) {
        boolean flag = false;
        if (evt != null && evt.data != null) {
            try {
                JsonArray array = (JsonArray) evt.data;
                int m=array.elements.size();
                for (int i=0; i<m;i++){
                    JsonObject o=array.getJsonObject(i);
                    // Entries are matched by scope: other scopes are ignored, a repeated scope
                    // lets the later url win, and a matching entry without a url throws and fails
                    // the whole parse.
                    if ("pay".equals(o.optString("scope"))) {
                        this.payUrl = o.getString("url");
                    }
                    if ("ucid".equals(o.optString("scope"))) {
                        this.ucidUrl = o.getString("url");
                    }
                }

                flag = true;
            } catch (Throwable e) {
                log.log(0,"method=populateUrls`msg=json_decode_failed", e);
                this.listener.onEvent(new UCSdkEvent(false, "初始化SDK失败", 2, null));
                flag = false;
            }

            return flag;
        } else {
            return flag;
        }
    }

    public final void scheduleRefresh(String sid, long timeout) {
        // refresh 900 s before the sid expires, or after 120 s if it expires sooner
        long t = timeout - 900L;
        // Example: timeout 3600 refreshes after 2700 s; timeout 600 gives -300, so 120 s is used
        // instead.
        if (t <= 0L) {
            t = 120L;
        }

        // The sid goes into the current user's orderId, which getGameParams reads when the timer
        // fires.
        LoginHisDao.currentUser.orderId = sid;
        LoginHisDao.currentUser.status = 1;
        // Cancelling the old timer keeps at most one refresh pending, so repeated logins do not
        // stack refresh loops.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        this.timer = new Timer();
        // Seconds become milliseconds; a fresh Timer is needed because a cancelled Timer cannot
        // schedule again.
        this.timer.schedule(new RefreshTask(this), t * 1000L);
    }

    /**
     * Sends the stored sid to refreshLogin; a failure putting it is logged and the request is
     * still sent.
     */
    public final void getGameParams() {
        JsonObject op=new JsonObject();
        try {
             op.put("sid", LoginHisDao.currentUser.orderId);
            } catch (Throwable e) {
            log.log(1,"method=refreshSid`msg=put sid into json", e);
        }

        postAsync(this.ucidUrl, op, "ucid.user.refreshLogin", new RefreshSidListener(this));
    }

    /**
     * Requests a new session id with an empty body; SiFetchListener stores it and reports to the
     * init listener.
     */
    public final void fetchSi() {
        postAsync(SdkConfig.getSiApplyUrl(), new JsonObject(), "si.apply", new SiFetchListener(this));
    }

    /**
     * Acts only in state 3: a failure clears the stored sid, a success with data reschedules the
     * refresh, and in other states events are ignored.
     */
    @Override
    public final void onEvent(UCSdkEvent evt) {
        if (!evt.success) {
            if (this.state == 3) {
                LoginHisDao.currentUser.orderId = "";
            }
        } else if (this.state == 3) {
            if (evt.data != null) {
                JsonObject jo = (JsonObject) evt.data;

                try {
                    this.scheduleRefresh(jo.getString("sid"), jo.getLong("timeout"));
                } catch (Throwable e) {
                    log.log(1,"method=handleEvent`evt=" + evt.toString(), e);
                }
            } else {
                log.log(1,"method=handleEvent`msg=evt.data is null!`evt=" + evt.toString(), null);
            }
        }

    }


    /**
     * Lets the listeners in this package log under this class's logger.
     */
    static Logger getClientParams() {
        return log;
    }

    /**
     * Gives package listeners the listener passed to init, so they can report init results.
     */
    static SdkListener getListener(SdkController s) {
        return s.listener;
    }


}
