package javax.microedition.midlet;

/**
 * Thrown by a MIDlet that cannot change to the state asked for (start or destroy).
 */
public class MIDletStateChangeException extends Exception {

	public MIDletStateChangeException() {
	}

	public MIDletStateChangeException(String s) {
		super(s);
	}
}
