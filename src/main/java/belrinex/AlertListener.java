package belrinex;

/**
 * Told which command closed an alert shown by BasePage.showAlert: release for OK, reset for Cancel.
 */
public interface AlertListener {
    public void release();

    public void reset();
}
