package com.hz.ui;
import com.hz.actor.Model;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Wraps one UI frame, keeps a lookup from event type to widget, and holds the static setting
 * tables and the list of UIs saved for later restoring.
 */
public class UIHandler {
	public static final byte ARENA_RANK_INTEGRAL = 1;
	public static final byte ARENA_RANK_RUNNING = 0;
	public static final byte ARENA_RANK_TIME = 2;
	public static final byte ARENA_TYPE_MONEY1 = 1;
	public static final byte ARENA_TYPE_MONEY2 = 0;
	public static final byte ASK_BACK = 3;
	public static final byte ASK_LEFT = 1;
	public static final byte ASK_RIGHT = 2;
	public static final byte CHAT_TEXT_MIN_HEIGHT = 30;
	public static final int DRAG_MIN_DISTANCE = 30;
	public static final int ERROR_NET_HTTP = 1;
	public static final int ERROR_NET_TIME_OUT = 4;
	public static final int ERROR_SEND_REQUEST = 5;
	public static final int ERROR_SOCKET_INPUT = 2;
	public static final int ERROR_SOCKET_OUTPUT = 3;
	private static final int FLAG_CATCH_INPUT = 1;
	protected static final int FLAG_IS_ADD_POINT_GUIDE = 128;
	public static final int FLAG_IS_ADD_POINT_SURE = 256;
	private static final int FLAG_IS_COLSE = 2;
	private static final int FLAG_IS_DRAG_RELEASE = 8;
	private static final int FLAG_IS_DRAW_INNER_UI = 64;
	private static final int FLAG_IS_MOUSE_REPEATED = 32;
	public static final int FLAG_IS_OUT_CLOSE = 16;
	public static final int FLAG_IS_PRESSS_CROLLBAR = 4;
	public static final int IMG_BOX_GOLDE = 23;
	public static final int IMG_BOX_NOMAL = 25;
	public static final int IMG_BOX_SILVE = 24;
	public static final byte KEY_FIND_DOWN = 2;
	public static final byte KEY_FIND_LEFT = 3;
	public static final byte KEY_FIND_RIGHT = 4;
	public static final byte KEY_FIND_UP = 1;
	public static final int MODEL_UI_MAPARMY_BUY = 7;
	public static final int MODEL_UI_MAPARMY_MY = 8;
	public static final int MODEL_UI_MERCENARY = 4;
	public static final int MODEL_UI_MERCENARY_SHOP = 6;
	public static final int MODEL_UI_NEAR_MYTEAM = 2;
	public static final int MODEL_UI_NEAR_PLAYER = 0;
	public static final int MODEL_UI_NEAR_TEAM = 1;
	public static final int MODEL_UI_PET = 5;
	public static final int MODEL_UI_VIEW_TEAM = 3;
	public static final byte NEAR_SPRITE_LIST = 0;
	public static final byte NEAR_TEXT_LIST = 1;
	public static final byte PLAYER_INFO_UPDATE_ALL = 0;
	public static final byte PLAYER_INFO_UPDATE_HP = 1;
	public static final byte PLAYER_UI_SKILL_MYSELF = 0;
	public static final byte PLAYER_UI_SKILL_SHOP = 1;
	public static final byte RANDOM_BOX_OVER = 1;
	public static final byte RANDOM_BOX_START = 0;
	public static final byte SETTING_OFF = 1;
	public static final byte SETTING_ON = 0;
	public static final byte STALL_LIST = 2;
	public static final byte STALL_LIST_ICON = 0;
	public static final byte STALL_LIST_TEXT = 1;
	public static final byte STALL_STROLL = 1;
	public static final byte UI_EQUIP_BINDED = 2;
	public static final byte UI_EQUIP_DEFAULT = 0;
	public static final byte UI_EQUIP_IDENTIFYED = 1;
	public static final boolean isKey = false;
	/**
	 * Created on first addSaveUI. While nothing has been saved, null and empty mean the same
	 * thing.
	 */
	private static Vector saveUIList = null;
	// indexed by setting event id minus 22000
	static final String[][] SETTING_TEXT = new String[][] {
	{ "对方申请入队", "手动接受" },
	{ "对方邀请入队", "手动接受" },
	{ "聊天显示行数", "1行" },
	{ "组队模式", "单人" },
	{ "技能效果", "华丽" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" },
	{ "对方邀请入队", "自动拒绝" }, { "对方申请入队", "自动接受" }, { "对方申请入队", "自动拒绝" }, { "世界聊天", "关" }, { "区域聊天", "关" }, { "国家聊天", "关" }, { "队伍聊天", "关" }, { "私聊", "关" },
	{ "聊天显示行数", "保留" }, { "聊天显示行数", "3行" }, { "聊天显示行数", "关" }, { "组队模式", "手动" }, { "组队模式", "自动" }, { "新手指引", "关" }, { "技能效果", "普通" }, { "玩家显示", "关" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "音乐", "关" }, { "音效", "关" } };

	// a row of two whose second entry is 0 or 1 is an on/off toggle
	final static int SETTING_1[][] = { { 22022, 22000, 22023 }, { 22001, 22037, 22021 }, { 22032, 22033 }, { 22034, 0 }, { 22002, 22031 }, { 22024, 0 }, { 22025, 0 }, { 22026, 0 }, { 22027, 0 }, { 22028, 0 }, { 22035, 22004 }, { 22036, 0 }, { 22041, 0 }, { 22042, 0 } };
	/**
	 * Label for each SETTING_1 row, matched by index, so both arrays must keep the same order and
	 * length.
	 */
	final static String EXPLAIN_1[] = { "对方申请入队", "对方邀请入队", "组队模式", "新手指引", "聊天显示行数", "世界聊天", "区域聊天", "国家聊天", "队伍聊天", "私聊", "技能效果", "玩家显示", "音乐", "音效" };

	static int SETTING_MENU[][] = SETTING_1;

	static String[] SETTING_EXPLAIN = EXPLAIN_1;

	private static Vector uiList = new Vector();
	private static final Hashtable uiHash = new Hashtable();

	private UIHandler innerUIHandler;

	private GWidget oldGWidget;

	private Object obj;

	private GContainer uiFrame;

	private UIHandler parent;

	// 拖动的组件
	GContainer dragGContainer;
	private GWidget actionGWidget;
	private Hashtable vmGWidgets;
	public static final int SIGN_MIN_DISTANCE = GameCanvas.SCREEN_HALF_WIDTH;
	byte subType = -1;

	int signStartX;
	int signStartY;

	int flagStatus;
	protected UIListener listener;
	protected int type = 0;
	private static GWidget repeatedGWidget = null;
	public Vector gwidetLib = new Vector<GWidget>();
	int pressX, pressY;
	private static short mouseDragDistance = 0;
	int dragDistance;

	public static void addSaveUI(UIHandler ui) {
		if (saveUIList == null) {
			saveUIList = new Vector();
		}
		saveUIList.addElement(ui);
	}

	/**
	 * For each saved UI, run its type's pre-show action, register it, then run the post-show
	 * action. The list is emptied afterwards, so each saved UI comes back once.
	 */
	public static void showSaveUI() {
		if (saveUIList == null || saveUIList.isEmpty()) {
			return;
		}
		for (int i = 0; i < saveUIList.size(); i++) {
			UIHandler ui = (UIHandler) saveUIList.elementAt(i);
			if (ui != null) {
				switch (ui.getType()) {
				case 90:
					ui.notifyLayerAction(76);
					break;
				case 119:
					ui.notifyLayerAction(88);
					break;
				case 125:
					UIAction.doArenaEvent(ui, 12514);
					break;
				}
				addUI(ui);
				switch (ui.getType()) {
				case 90:
					ui.notifyLayerAction(15);
					break;
				}
			}
		}
		saveUIList.removeAllElements();
	}

	public static void removeSaveUI(int uiType) {
		if (saveUIList == null || saveUIList.isEmpty()) {
			return;
		}
		for (int i = 0; i < saveUIList.size(); i++) {
			UIHandler ui = (UIHandler) saveUIList.elementAt(i);
			if (ui != null && ui.getType() == uiType) {
				saveUIList.removeElementAt(i);
				// Step back so the element that shifted into slot i is still checked.
				i--;
			}
		}
	}

	public static boolean doKeyWindowChange(byte type, GWindow window) {
		return false;
	}

	public static void initUIWidth() {
		initInfoUIWidth();
		initMessageMenuUIWidth();
	}

	private static void initInfoUIWidth() {
		UIHandler xmlUI = UIHandler.createUIFromXML(2);
		if (xmlUI != null) {
			GWidget textGWidget = xmlUI.getGWidgetByEventType(203);
			if (textGWidget != null) {
				// The stored width is the text widget's width less 14. It stays unchanged if the
				// UI or the widget is missing.
				UIDefine.INFO_UI_WIDTH = textGWidget.getW() - 14;
			}
		}
	}

	private static void initMessageMenuUIWidth() {
		UIHandler xmlUI = UIHandler.createUIFromXML(3);
		if (xmlUI != null) {
			GWidget textGWidget = xmlUI.getGWidgetByEventType(301);
			if (textGWidget != null) {
				UIDefine.MESSAGE_MENU_UI_WIDTH = textGWidget.getW() - 14;
			}
		}
	}

	static String getSettingText(int i, int j) {
		// Valid only for ids 22000 to 22042. Any other id is outside SETTING_TEXT and throws.
		return SETTING_TEXT[i - 22000][j];
	}

	/**
	 * Returns the first row holding setEvent, or -1.
	 */
	static final int findSettingIndex(int setEvent) {
		for (int i = 0; i < SETTING_MENU.length; i++) {
			for (int j = 0; j < SETTING_MENU[i].length; j++) {
				if (SETTING_MENU[i][j] == setEvent) {
					return i;
				}
			}
		}
		return -1;
	}

	static final boolean isMultiple(int index) {
		// A row is a toggle when it has two entries and the second is the 0 or 1 marker. {22032,
		// 22033} is two real choices, not a toggle.
		return SETTING_MENU[index].length == 2 && (SETTING_MENU[index][1] == 0 || SETTING_MENU[index][1] == 1);
	}

	/**
	 * Returns setting with the bits for setEvent applied. Ids from 22021 up own bit (id - 22021),
	 * e.g. 22023 -> 1 << 2 = 4. Lower ids have no bit. An id in no row leaves setting unchanged.
	 */
	public static final int setSettingIndex(int setting, int setEvent) {
		boolean z = false;
		int index = findSettingIndex(setEvent);
		if (index >= 0) {
			int offValue = 22021;
			int flag = 1 << setEvent - offValue;
			// Toggle rows flip their single bit on each call.
			if (isMultiple(index)) {
				if (!Tool.isBit(flag, setting)) {
					z = true;
				}
				setting = Tool.setBit(z, flag, setting);
			} else {
				// For choice rows, clear every member's bit first so at most one choice stays set.
				// A choice below 22021 is shown by all bits in its row being clear.
				for (int j = 0; j < SETTING_MENU[index].length; j++) {
					if (SETTING_MENU[index][j] >= offValue) {
						setting = Tool.setBit(false, 1 << SETTING_MENU[index][j] - offValue, setting);
					}
				}
				if (setEvent >= offValue) {
					setting = Tool.setBit(true, flag, setting);
				}
			}
		}
		return setting;
	}

	/**
	 * Reads back what setSettingIndex stored. An id in no row reads as false.
	 */
	static final boolean getSettingIndex(int setting, int setEvent) {
		boolean isSelect = false;
		int index = findSettingIndex(setEvent);
		if (index >= 0) {
			int offValue = 22021;
			if (isMultiple(index)) {
				isSelect = Tool.isBit(1 << setEvent - offValue, setting);
				// A toggle row whose marker is 0 has a set bit meaning "off", so the stored bit is
				// inverted.
				if (SETTING_MENU[index][1] == 0) {
					if (isSelect) {
						isSelect = false;
					} else {
						isSelect = true;
					}
				}
			} else {
				// A choice below 22021 counts as selected only when no other member of its row has
				// its bit set.
				if (setEvent < offValue) {
					for (int j = 0; j < SETTING_MENU[index].length; j++) {
						if (SETTING_MENU[index][j] >= offValue && Tool.isBit(1 << SETTING_MENU[index][j] - offValue, setting)) {
							return isSelect;
						}
					}
					isSelect = true;
				} else {
					isSelect = Tool.isBit(1 << setEvent - offValue, setting);
				}
			}
		}
		return isSelect;
	}

	public void setStatusFlag(boolean flag, int type) {
		if (flag) {
			flagStatus |= type;
		} else {
			flagStatus &= ~type;
		}
	}

	public boolean isStatusFlag(int type) {
		return (flagStatus & type) != 0;
	}

	/**
	 * A new handler starts not closed and with out-close set.
	 */
	private UIHandler(boolean _catchInput) {
		setStatusFlag(false, FLAG_IS_COLSE);
		setStatusFlag(true, FLAG_IS_OUT_CLOSE);
		setCatchInput(_catchInput);
	}

	public void setSubType(byte _subType) {
		subType = _subType;
	}

	public byte getSubType() {
		return subType;
	}

	public Hashtable getVMGWidgets() {
		return vmGWidgets;
	}

	public boolean isClosed() {
		return isStatusFlag(FLAG_IS_COLSE);
	}

	public void close() {
		setStatusFlag(true, UIHandler.FLAG_IS_COLSE);
	}

	public boolean isCatchInput() {
		return isStatusFlag(FLAG_CATCH_INPUT);
	}

	public void setCatchInput(boolean flag) {
		setStatusFlag(flag, FLAG_CATCH_INPUT);
	}

	public void setType(int _type) {
		type = _type;
	}

	public int getType() {
		return type;
	}

	public GContainer getFrameContainer() {
		return uiFrame;
	}

	public int getFrameSystemType() {
		// Returns 4 when there is no frame.
		return uiFrame != null ? uiFrame.getSystemType() : 4;
	}

	public UIHandler getParent() {
		return parent;
	}

	public void setParent(UIHandler parentUI) {
		parent = parentUI;
	}

	public Object getObj() {
		return obj;
	}

	public UIObject getUIObject() {
		return obj != null && obj instanceof UIObject ? (UIObject) obj : null;
	}

	public void setObj(Object _obj) {
		obj = _obj;
	}

	public UIHandler getInnerUIHandler() {
		return innerUIHandler;
	}

	public void setInnerUIHandler(UIHandler _innerUIHandler) {
		innerUIHandler = _innerUIHandler;
	}

	public GWidget getActionGWidget() {
		return actionGWidget;
	}

	public GWidget getOldActionGWidget() {
		return oldGWidget;
	}

	public boolean isSameActionGWidget() {
		return getActionGWidget() == getOldActionGWidget();
	}

	public void setActionGWidget(GWidget gwidget) {
		// The previous widget is kept for isSameActionGWidget. Setting the same widget twice in a
		// row makes that test true.
		oldGWidget = actionGWidget;
		actionGWidget = gwidget;
	}

	public void setDefaultListener() {
		listener = UIAction.getUIActionInstance();
	}

	public void setListener(UIListener _listener) {
		listener = _listener;
	}

	public UIListener getListener() {
		return listener;
	}

	/**
	 * Only false has an effect. Passing true leaves the frame's system type unchanged.
	 */
	public void setShowLastLayer(boolean flag) {
		GContainer frameContainer = getFrameContainer();
		if (frameContainer != null && !flag) {
			frameContainer.setSystemType(3);
		}
	}

	/**
	 * A missing listener does nothing. Exceptions thrown by the listener are discarded, so the
	 * caller carries on.
	 */
	public void notifyLayerClose() {
		if (listener != null) {
			try {
				listener.processLayerClose(this);
			} catch (Exception e) {
			}
		}
	}

	public void notifyLayerAction(int actionType) {
		if (listener != null) {
			try {
				listener.processLayerAction(this, actionType);
			} catch (Exception e) {
			}
		}
	}

	public GWidget getLibGWidget(int index) {
		return gwidetLib != null && index >= 0 && index < gwidetLib.size() ? (GWidget) gwidetLib.elementAt(index) : null;
	}

	public GWindow getGWindowByEventType(int eventType) {
		GWidget gwidget = getGWidgetByEventType(eventType);
		if (gwidget instanceof GWindow) {
			gwidget = (GWindow) gwidget;
		} else {
			gwidget = null;
		}
		// Null when no widget has this event type or when it is not a GWindow.
		return (GWindow) gwidget;
	}

	public GWidget getGWidgetByEventType(int eventType) {
		return vmGWidgets == null ? null : (GWidget) vmGWidgets.get(new Integer(eventType));
	}

	/**
	 * Adds all event widgets of another UI to this one.
	 * 
	 * @param xmlUI
	 */
	public void addEventGWidget(UIHandler xmlUI) {
		if (xmlUI != null) {
			Hashtable xmlVmGWidgets = xmlUI.getVMGWidgets();
			if (xmlVmGWidgets != null) {
				Enumeration _en = xmlVmGWidgets.keys();
				Integer key = null;
				GWidget gw = null;
				while (_en.hasMoreElements()) {
					key = (Integer) _en.nextElement();
					gw = (GWidget) xmlVmGWidgets.get(key);
					this.addEventGWidget(gw);
				}
			}
		}
	}

	/**
	 * Widgets with a negative event type are not indexed. A second widget with the same event type
	 * replaces the first.
	 */
	public void addEventGWidget(GWidget gwidget) {
		if (gwidget != null && gwidget.getEventType() >= 0) {
			if (vmGWidgets == null) {
				vmGWidgets = new Hashtable();
			}
			vmGWidgets.put(new Integer(gwidget.getEventType()), gwidget);
		}
	}

	/**
	 * Removes by the widget's current event type, so this must run before that type changes.
	 */
	public void removeEventGWidget(GWidget gwidget) {
		if (null != gwidget && vmGWidgets != null) {
			Integer integer = new Integer(gwidget.getEventType());
			vmGWidgets.remove(integer);
		}
	}

	/**
	 * The widget is indexed under the new id only. An entry left under the old id stays in the
	 * table.
	 */
	public void changeEventGWidget(GWidget gwidget, int newEventID) {
		if (null != gwidget) {
			gwidget.setEventType(newEventID);
			addEventGWidget(gwidget);
		}
	}

	/**
	 * The new handler catches input, uses the default listener and is registered straight away.
	 */
	public static UIHandler createUI(GContainer container) {
		UIHandler uiHandler = new UIHandler(true);
		uiHandler.uiFrame = container;
		uiHandler.initEventTypeByContainer(container);
		uiHandler.setDefaultListener();
		addUI(uiHandler);
		return uiHandler;
	}

	/**
	 * Indexes depth first. Nested containers are indexed by the recursive call, and later
	 * duplicates replace earlier ones.
	 */
	private void initEventTypeByContainer(GContainer container) {
		if (container != null) {
			addEventGWidget(container);
			for (int i = 0; i < container.children.size(); i++) {
				GWidget gwidget = (GWidget) container.children.elementAt(i);
				if (gwidget != null) {
					if (gwidget instanceof GContainer) {
						initEventTypeByContainer((GContainer) gwidget);
					} else {
						addEventGWidget(gwidget);
					}
				}
			}
		}
	}

	/**
	 * Returns null when model is null or when any step throws, for example when a widget has an
	 * unexpected class or a required one is missing.
	 */
	public static UIHandler createTitleChoiceMenu(String[] choices, Object windowObj, UIHandler _parentUI, Model model, String info) {
		UIHandler xmlUI = null;
		// The do/while(false) lets the null-model check break straight to the return.
		do {
			if (model == null) {
				break;
			}
			try {
				xmlUI = UIHandler.createUIFromXML(5);
				xmlUI.setDefaultListener();
				xmlUI.setParent(_parentUI);

				UIObject uiObject = UIObject.getUIObj(xmlUI);
				uiObject.setModel(model);

				if (model != null) {
					GLabel nameLabel = (GLabel) xmlUI.getGWidgetByEventType(103);
					if (null != nameLabel) {
						// For the local player, the name comes from myPlayer rather than the
						// model.
						nameLabel.setPowerText((model.getId() == GameWorld.getPlayerID()) ? GameWorld.myPlayer.getName() : model.getName());
					}

					GLabel iDLabel = (GLabel) xmlUI.getGWidgetByEventType(104);
					if (null != iDLabel) {
						iDLabel.setText(model.getClientUid(true));
					} else if (null != nameLabel) {
						nameLabel.setText(model.getName() + (model.getClientUid(true)));
					}
				}

				GTextArea area = (GTextArea) xmlUI.getGWidgetByEventType(105);

				if (area != null) {
					if (Tool.isNullText(info)) {
						// Empty info removes the text area from its container rather than showing
						// a blank one.
						GContainer con = (GContainer) xmlUI.getGWidgetByEventType(106);
						if (con != null) {
							con.remove(area, false);
						}
					} else {
						area.setText(info);
					}
				}

				GWindow window = (GWindow) xmlUI.getGWidgetByEventType(102);
				GLabel libLabel = (GLabel) xmlUI.getGWidgetByEventType(101);
				window.addChoiceMenu(libLabel, choices, -1);
				window.setObj(windowObj);
				xmlUI.show();
				UIHandler.addUI(xmlUI);
			} catch (Exception e) {
				xmlUI = null;
			}
		} while (false);
		return xmlUI;
	}

	/**
	 * Returns null if building the menu throws.
	 */
	public static UIHandler createHotChoiceMenu(String[] choices, int[] eventTypeList, int[] iconValues, int startX, int startY, byte subType, UIHandler parentUI) {
		UIHandler handler = null;
		try {
			handler = UIHandler.createUIFromXML(1);
			handler.setSubType(subType);
			handler.setParent(parentUI);
			handler.setListener(KeyUIAction.getUIActionInstance());
			GWindow window = (GWindow) handler.getGWidgetByEventType(102);

			GLabel libLabel = (GLabel) handler.getGWidgetByEventType(101);
			// Width is the widest choice plus 30 pixels of padding.
			int width = (Utilities.getMenuWidth(choices) + 30);
			window.addChoiceMenu(libLabel, choices, eventTypeList, iconValues, width);
			window.setCatchHotKey(true);
			int uiX;
			int uiY;
			// Usable height is the screen minus the world panel's bottom bar, when that bar
			// exists.
			int bottomH = GameCanvas.SCREEN_HEIGHT;
			if (WorldPanel.gameworldPanelUI != null) {
				GWidget gw = WorldPanel.gameworldPanelUI.getGWidgetByEventType(1509);
				bottomH = (gw != null ? bottomH - gw.getH() : bottomH);
			}
			int uiH = handler.getFrameContainer().getH();
			uiX = startX;
			uiY = startY;
			// keep the menu above the bottom bar
			if (uiY + uiH > bottomH) {
				// Only the bottom edge is clamped. Example: screen 320, bar 40, menu height 100 at
				// y 220 gives 320 > 280, so y becomes 180.
				uiY = bottomH - uiH;
			}

			handler.getFrameContainer().setPos(uiX, uiY);
			handler.getFrameContainer().show();
			UIHandler.addUI(handler);
		} catch (Exception e) {
			handler = null;
		}
		return handler;
	}

}
