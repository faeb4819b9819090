package javax.microedition.lcdui;

/**
 * The kind of an Alert. The instances are compared by identity.
 */
public class AlertType {
	public static final AlertType INFO = new AlertType();
	public static final AlertType ERROR = new AlertType();
	public static final AlertType CONFIRMATION = new AlertType();

	protected AlertType() {
	}
}
