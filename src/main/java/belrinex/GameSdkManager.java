/*
 * Singleton through which the game initializes the SDK, starts login and opens the payment page.
 * init must succeed first: InitListener calls markInited, and until then login and pay answer with
 * a not-inited event. login and pay store the caller's listener, and pay also stores its
 * UCPayParam; each then shows a LoginPage or PayPage. finishPage later brings back the game
 * canvas, clears that state and hands the result to the stored listener. pay also requires
 * LoginHisDao.currentUser to have status 1.
 */
package belrinex;

import com.uc.gsdk.javame.api.GameLoginHandler;
import com.uc.gsdk.javame.api.UCGameSdk;
import com.uc.gsdk.javame.api.UCPayParam;
import com.uc.gsdk.javame.api.UCSdkEvent;
import com.uc.gsdk.javame.api.UCSdkListener;

import javax.microedition.lcdui.Display;

public final class GameSdkManager
{
    private static GameSdkManager instance;
    private Logger logger;
    private boolean initialized;
    private UCSdkListener listener;
    private Display display;
    /**
     * Held only inside finishPage, and cleared before the listener is called.
     */
    private UCSdkEvent pendingEvent;
    /**
     * The mode the current loginPage was built for; login reuses the page only when a new call
     * asks for the same mode.
     */
    public boolean parentDisplayable;
    public GameLoginHandler loginHandler;
    public UCPayParam payParam;
    private LoginPage loginPage;
    private PayPage payPage;
    
    static {
        GameSdkManager.instance = new GameSdkManager();
    }
    
    private GameSdkManager() {
        this.logger = Logger.create("Sdk");
        this.initialized = false;
        this.listener = null;
        this.display = null;
        this.pendingEvent = null;
        this.parentDisplayable = false;
        this.loginHandler = null;
        this.payParam = null;
        this.loginPage = null;
        this.payPage = null;
    }
    
    /**
     * Throws NullPointerException if LoginHisDao.currentUser has been set to null.
     */
    public static String getSid() {
        return LoginHisDao.currentUser.orderId;
    }
    
    public static GameSdkManager getInstance() {
        if (GameSdkManager.instance == null) {
            GameSdkManager.instance = new GameSdkManager();
        }
        return GameSdkManager.instance;
    }
    
    /**
     * Package-level accessor that lets InitListener log through this manager's logger.
     */
    static Logger getLogger(final GameSdkManager gameSdkManager) {
        return gameSdkManager.logger;
    }
    
    public static void setServerUrl(final String url) {
        if (url == null || url.length() <= 0) {
            return;
        }
        // Writes the same URL into both slots of row 1; null or empty input leaves the configured
        // URLs unchanged.
        SdkConfig.urls[1][0] = url;
        SdkConfig.urls[1][1] = url;
    }
    
    /**
     * Called by InitListener only after a successful init result; it is what unlocks login and
     * pay.
     */
    static void markInited(final GameSdkManager gameSdkManager) {
        gameSdkManager.initialized = true;
    }
    
    /**
     * Creates the PayPage on first use; later calls rebind the same instance to the current
     * display and game canvas and reset it before showing it.
     */
    public final void showPayPage() {
        if (this.payPage == null) {
            this.payPage = new PayPage(this.display, UCGameSdk.defaultSdk().gameCanvas);
        }
        else {
            this.payPage.setDisplay(this.display);
            this.payPage.setParent(UCGameSdk.defaultSdk().gameCanvas);
            this.payPage.reset();
        }
        this.payPage.show();
    }
    
    /**
     * Delivers an event to the stored listener without clearing it, unlike finishPage, so a final
     * result can still follow.
     */
    public final void dispatchEvent(final UCSdkEvent ucSdkEvent) {
        if (this.listener != null) {
            this.listener.onApiFinished(ucSdkEvent);
        }
    }
    
    public final void init(final UCSdkListener ucSdkListener) {
        this.logger.log(2, "method=initSDK", null);
        // Fetched on every call, even a repeated one; login and pay pass this display to their
        // pages, so init has to run before them.
        this.display = Display.getDisplay(UCGameSdk.defaultSdk().gameMidlet);
        if (this.initialized) {
            this.logger.log(2, "method=initSDK ` msg=already inited", null);
            // A repeated init reports success at once and does not call SdkController again.
            ucSdkListener.onApiFinished(new UCSdkEvent(true, "SDK已初始化，不须重复初始化！", 0, null));
            return;
        }
        try {
            SdkController.getInstance().init(new InitListener(this, ucSdkListener));
        }
        catch (Exception ex) {
            this.logger.log(0, "method=initSDK", ex);
            // Only an exception thrown by SdkController.init itself lands here; later results
            // arrive through InitListener.
            ucSdkListener.onApiFinished(UCSdkEvent.genRetryEvt());
        }
    }
    
    public final void pay(final UCSdkListener listener, final UCPayParam payParam) {
        // With no listener there is nobody to report to, so the call is dropped without any event.
        if (listener == null) {
            return;
        }
        if (!this.initialized) {
            listener.onApiFinished(UCSdkEvent.genNotInitedEvt());
            return;
        }
        // Status 1 counts as logged in; a null user or any other status logs the user's details
        // and yields a not-login event.
        if (LoginHisDao.currentUser == null || LoginHisDao.currentUser.status != 1) {
            final PayOrder currentUser = LoginHisDao.currentUser;
            if (currentUser == null) {
                this.logger.log(2, "method=pay`msg=not login`LoginHisDao.usr=null", null);
            }
            else {
                this.logger.log(2, new StringBuffer("method=pay`msg=not login`LoginHisDao.usr.state=").append(currentUser.status).append("`.sid=").append(currentUser.orderId).append("`.ucid=").append(currentUser.payChannel).toString(), null);
            }
            listener.onApiFinished(UCSdkEvent.genNotLoginEvt());
            return;
        }
        this.payParam = payParam;
        this.listener = listener;
        this.showPayPage();
    }
    
    public final void login(final UCSdkListener listener, final boolean parentDisplayable, final GameLoginHandler loginHandler) {
        // In parent-displayable mode a GameLoginHandler is required; if a listener exists, a
        // missing handler gets an error-args event.
        if (listener == null || (parentDisplayable && loginHandler == null)) {
            if (listener != null) {
                listener.onApiFinished(UCSdkEvent.genErrArgsEvt());
            }
            return;
        }
        if (!this.initialized) {
            listener.onApiFinished(UCSdkEvent.genNotInitedEvt());
            return;
        }
        this.loginHandler = loginHandler;
        this.listener = listener;
        // An existing page is rebound and kept only when the mode matches; a change of
        // parentDisplayable builds a new LoginPage.
        if (this.loginPage != null && this.parentDisplayable == parentDisplayable) {
            this.logger.log(2, "method=login`msg=reset the display and parent displayable.", null);
            this.loginPage.setDisplay(this.display);
            this.loginPage.setParent(UCGameSdk.defaultSdk().gameCanvas);
        }
        else {
            this.parentDisplayable = parentDisplayable;
            this.loginPage = new LoginPage(this.display, UCGameSdk.defaultSdk().gameCanvas);
            this.logger.log(2, "method=login`msg=created new LoginPage instance", null);
        }
        this.loginPage.show();
    }
    
    public final void finishPage(final UCSdkEvent pendingEvent) {
        this.pendingEvent = pendingEvent;
        // Switches back to the game canvas before notifying, so the listener runs with the game
        // screen current.
        this.display.setCurrent(UCGameSdk.defaultSdk().gameCanvas);
        final UCSdkListener listener = this.listener;
        final UCSdkEvent eventToDeliver = this.pendingEvent;
        // Clearing listener and payParam before the callback means that a listener that starts a
        // new login or pay right away is not wiped afterwards, and a second finishPage has no one
        // to notify.
        this.listener = null;
        this.payParam = null;
        this.pendingEvent = null;
        if (listener != null) {
            listener.onApiFinished(eventToDeliver);
        }
        Runtime.getRuntime().gc();
    }
}
