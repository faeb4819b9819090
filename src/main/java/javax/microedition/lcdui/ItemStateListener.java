package javax.microedition.lcdui;

/**
 * Told by a Form when the user changes one of its items (text typed, choice made).
 */
public interface ItemStateListener {
	void itemStateChanged(Item item);
}
