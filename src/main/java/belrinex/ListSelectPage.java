/*
 * Shows an exclusive-choice list built from a Vector of Vectors: element 1 of each inner Vector is
 * the label and element 0 is the key. OK returns to the parent and passes the selected index, key
 * and label to ChoiceListener.log. Back returns to the parent and passes -1 with nulls. Both drop
 * the item list, and setItems refills the same page for the next use.
 */
package belrinex;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class ListSelectPage extends BasePage implements CommandListener {
	private List list;
	// 定义面板组件
	private Command backCommand;
	private Command okCommand;

	private Vector items;
	private ChoiceListener listener2;
	
	private Logger logger = Logger.create("ListPage");

	/**
	 * Each item must be a Vector holding Strings at positions 0 and 1. A negative setSel leaves
	 * the list's default selection.
	 */
	public ListSelectPage(Display display, Displayable parent, Vector items, int setSel, ChoiceListener listener) {
		super(display, parent);

		this.items = items;
		this.listener2 = listener;

		list = new List("请选择：", javax.microedition.lcdui.Choice.EXCLUSIVE);
		for (int i = 0; i < items.size(); i++) {
			Vector v = (Vector) items.elementAt(i);
			String pName = (String) v.elementAt(1);
			list.append(pName, null);
		}

		if (setSel >= 0) {
			list.setSelectedIndex(setSel, true);
		}

		okCommand = new Command("确定", Command.ITEM, 1);
		backCommand = new Command("返回", Command.CANCEL, 2);

		list.addCommand(backCommand);
		list.addCommand(okCommand);
		list.setCommandListener(this);
		
	}

	public final Displayable createDisplayable() {
		return list;
	}

	// init components ,eg:UI,Controllers
    public void initComponents() {
	}

    public void setItems(Vector items, int selected, ChoiceListener listener) {
        this.items = items;
        this.listener2 = listener;

        // The old entries are removed first so the new items are not added after them.
        list.deleteAll();
        for (int i = 0; i < items.size(); i++) {
            Vector v = (Vector) items.elementAt(i);
            String pName = (String) v.elementAt(1);
            list.append(pName, null);
        }

        if (selected >= 0) {
            list.setSelectedIndex(selected, true);
        }

        // Asks the VM for garbage collection after the old list has been replaced.
        Runtime.getRuntime().gc();
    }

    public void setTitle(String title) {
        if (list != null) {
            list.setTitle(title);
        }
    }

    public void commandAction(Command cmd, Displayable agr1) {
		logger.log(2,
				"method=commandAction`msg=ListPage-commandAction ` command="
						+ cmd.getLabel(), null);
		if (cmd == backCommand) {
			showParent();
			items = null;
			// An index of -1 with null key and label tells the listener the choice was cancelled.
			listener2.log(-1,null,null);
		} else if (cmd == okCommand) {
			showParent();
			int index = list.getSelectedIndex();
			logger.log(2,
					"method=commandAction`msg=selected a list item ` selectedIndex="
							+ index, null);
			Vector v = (Vector) items.elementAt(index);
			listener2.log(index,(String)v.elementAt(0),(String)v.elementAt(1));
			// The items are released after use, so the page must get new items through setItems
			// before it is shown again.
			items = null;
		}
	}

    protected final void onShown() {
	}
}
