package belrinex;

import com.uc.gsdk.javame.api.UCSdkEvent;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * The SDK's pay screen: the pay ways of every pay type (PayWayCache), one list entry each.
 * Choosing one opens its PayAmountPage; Back leaves the SDK with the exit event.
 */
public final class PayPage extends BasePage implements CommandListener, SdkListener {
	// No field initializers: BasePage's constructor runs initComponents before they would run.
	private List list;
	private Command selectCommand;
	private Command backCommand;
	/** The ServiceInfo of each list entry, and the name of its pay type. */
	private Vector ways;
	private Vector titles;
	private boolean loaded;
	private PayAmountPage amountPage;

	public PayPage(Display display, Displayable parent) {
		super(display, parent);
	}

	protected final void initComponents() {
		list = new List("选择充值方式", Choice.IMPLICIT);
		selectCommand = new Command("确定", Command.OK, 1);
		backCommand = new Command("返回", Command.BACK, 2);
		list.addCommand(selectCommand);
		list.addCommand(backCommand);
		list.setCommandListener(this);
		ways = new Vector();
		titles = new Vector();
	}

	public final Displayable createDisplayable() {
		return list;
	}

	/**
	 * Empties the list, so that the next show loads the pay ways again.
	 */
	public final void reset() {
		loaded = false;
		list.deleteAll();
		ways.removeAllElements();
		titles.removeAllElements();
	}

	protected final void onShown() {
		if (!loaded) {
			showLoading("加载充值方式中…");
			PayWayCache.getPayWays(this);
		}
	}

	/**
	 * The pay ways have come (a Vector of PayWayOption), or could not be had: then the alert's OK
	 * leaves the SDK.
	 */
	public void onEvent(UCSdkEvent evt) {
		if (!loading) {
			return;
		}
		hideLoading();
		if (!evt.success || !(evt.data instanceof Vector)) {
			showErrorAlert("获取充值方式失败", StringUtil.isBlank(evt.msg) ? "网络连接失败，请稍后重试" : evt.msg, new AlertListener() {
				public void release() {
					GameSdkManager.getInstance().finishPage(UCSdkEvent.genExitEvt(null));
				}

				public void reset() {
					GameSdkManager.getInstance().finishPage(UCSdkEvent.genExitEvt(null));
				}
			});
			return;
		}
		Vector options = (Vector) evt.data;
		for (int i = 0; i < options.size(); i++) {
			PayWayOption option = (PayWayOption) options.elementAt(i);
			for (int j = 0; option.items != null && j < option.items.size(); j++) {
				ServiceInfo way = (ServiceInfo) option.items.elementAt(j);
				list.append(way.name, null);
				ways.addElement(way);
				titles.addElement("充值类型：" + option.name);
			}
		}
		loaded = true;
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			GameSdkManager.getInstance().finishPage(UCSdkEvent.genExitEvt(null));
		} else if (c == selectCommand || c == List.SELECT_COMMAND) {
			int index = list.getSelectedIndex();
			if (index < 0 || index >= ways.size()) {
				return;
			}
			ServiceInfo way = (ServiceInfo) ways.elementAt(index);
			String title = (String) titles.elementAt(index);
			if (amountPage == null) {
				amountPage = new PayAmountPage(display, list, way, title);
			} else {
				amountPage.setDisplay(display);
				amountPage.setParent(list);
				amountPage.updatePayWay(way, title);
			}
			amountPage.show();
		}
	}
}
