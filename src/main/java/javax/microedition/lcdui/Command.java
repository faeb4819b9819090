package javax.microedition.lcdui;

/**
 * A semantic action of a screen or an item: label, type and priority. Screens show their commands
 * as buttons, in priority order.
 */
public class Command {
	public static final int SCREEN = 1;
	public static final int BACK = 2;
	public static final int CANCEL = 3;
	public static final int OK = 4;
	public static final int HELP = 5;
	public static final int STOP = 6;
	public static final int EXIT = 7;
	public static final int ITEM = 8;

	private final String label;
	private final int commandType;
	private final int priority;

	public Command(String label, int commandType, int priority) {
		this.label = label;
		this.commandType = commandType;
		this.priority = priority;
	}

	public String getLabel() {
		return label;
	}

	public int getCommandType() {
		return commandType;
	}

	public int getPriority() {
		return priority;
	}
}
