package javax.microedition.lcdui;

/**
 * Receives the commands of an Item, on the UI thread.
 */
public interface ItemCommandListener {
	void commandAction(Command c, Item item);
}
