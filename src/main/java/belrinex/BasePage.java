/*
 * Base for screens shown on a MIDP Display: each subclass supplies its screen through
 * createDisplayable and builds its widgets in initComponents, which the constructor calls. The
 * helper methods put a loading page, an alert or a choice list on top, passing the current screen
 * as its parent so it can return there. The progress and choice pages are built on first use and
 * later reused by resetting their display, parent and content.
 */
package belrinex;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public abstract class BasePage {
    private static Logger log = new Logger("AbsPage");
    private ProgressPage loadingPage;
    protected boolean loading;
    private ProgressHandle listener = new ProgressHandle(this);
    protected ListSelectPage choicePage = null;
    public Display display;
    protected Displayable parent;

    /**
     * initComponents runs from here, before the subclass constructor body and field initializers,
     * so subclass fields are not yet assigned when it runs.
     */
    public BasePage(Display display, Displayable parent) {
        this.display = display;
        this.parent = parent;
        this.initComponents();
    }

    static Logger getLog() {
        return log;
    }

    public abstract Displayable createDisplayable();

    protected abstract void initComponents();

    /**
     * Sets the loading flag before showing; a null message is replaced by a built-in default text.
     */
    public final void showLoading(String msg) {
        if (msg == null) {
            msg = "加载中，请稍候…";
        }

        this.loading = true;
        if (this.loadingPage == null) {
            this.loadingPage = new ProgressPage(this.display, this.createDisplayable(), msg, this.listener);
        } else {
            this.loadingPage.setDisplay(this.display);
            this.loadingPage.setParent(this.createDisplayable());
            this.loadingPage.reset(msg, this.listener);
        }

        this.loadingPage.show();
    }

    public final void showError(String title, String msg) {
        this.showAlert(title, msg, AlertType.ERROR, (AlertListener)null);
    }

    /**
     * Every alert gets an OK command (type 4); only INFO alerts also get Cancel (type 3), which
     * AlertCommandListener maps to the listener's reset.
     */
    public final void showAlert(String title, String msg, AlertType type, AlertListener listener) {
        Alert alert = new Alert(title, msg, null, type);
        alert.addCommand(new Command("确定", 4, 1));
        if (type == AlertType.INFO) {
            alert.addCommand(new Command("取消", 3, 1));
        }

        alert.setCommandListener(new AlertCommandListener(this, listener));
        // -2 is Alert.FOREVER, so the alert stays until a command is chosen.
        alert.setTimeout(-2);
        this.display.setCurrent(alert);
    }

    public final void showErrorAlert(String title, String content, AlertListener listener) {
        this.showAlert(title, content, AlertType.ERROR, listener);
    }

    /**
     * The first call builds the list page; later calls reuse it and swap in the new items, flag
     * and listener.
     */
    public final void showChoice(Vector items, int flag, ChoiceListener lsn, String title) {
        if (this.choicePage == null) {
            this.choicePage = new ListSelectPage(this.display, this.createDisplayable(), items, flag, lsn);
        } else {
            this.choicePage.setDisplay(this.display);
            this.choicePage.setParent(this.createDisplayable());
            this.choicePage.setItems(items, flag, lsn);
        }

        this.choicePage.setTitle(title);
        this.choicePage.show();
    }

    public final void setDisplay(Display display) {
        // Only replaces the display and logs when the reference actually differs.
        if (this.display != display) {
            this.display = display;
            log.log(2, "method=setDisplay ` msg=the display member variable was outdated, set it a new one.", (Throwable)null);
        }

    }

    public final void setParent(Displayable parent) {
        if (this.parent != parent) {
            this.parent = parent;
            log.log(2, "method=setParent ` msg=the parent member variable was outdated, set it a new one.", (Throwable)null);
        }

    }

    public final void show() {
        if (this.display == null) {
            log.log(2, "method=show ` display=null ` msg=will not show the ui page", (Throwable)null);
        } else {
            log.log(2, "method=show ` display=" + this.display.toString(), (Throwable)null);
            this.display.setCurrent(this.createDisplayable());
            this.onShown();
        }

    }

    /**
     * Clears the loading flag, puts this page's screen back and then asks the runtime to collect
     * garbage.
     */
    protected final void hideLoading() {
        this.loading = false;
        this.display.setCurrent(this.createDisplayable());
        Runtime.getRuntime().gc();
    }

    public final void showParent() {
        if (this.parent != null) {
            this.display.setCurrent(this.parent);
        }

    }

    protected abstract void onShown();
}
