package com.hz.ui;

import com.hz.actor.ListPlayer;
import com.hz.actor.MapArmy;
import com.hz.actor.Mercenary;
import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Achieve;
import com.hz.core.ActivityData;
import com.hz.core.ActivityHelper;
import com.hz.core.ActivityTheme;
import com.hz.core.Arena;
import com.hz.core.AttackCity;
import com.hz.core.Bless;
import com.hz.core.Boss;
import com.hz.core.City;
import com.hz.core.CityFight;
import com.hz.core.CityFightCountry;
import com.hz.core.CleanTasks;
import com.hz.core.Country;
import com.hz.core.CountryBuild;
import com.hz.core.CountryMission;
import com.hz.core.Define;
import com.hz.core.Escort;
import com.hz.core.Goods;
import com.hz.core.HeroRank;
import com.hz.core.Item;
import com.hz.core.LoginReward;
import com.hz.core.Mail;
import com.hz.core.MessageFrame;
import com.hz.core.Mission;
import com.hz.core.ObjectData;
import com.hz.core.PayDesc;
import com.hz.core.PayInfo;
import com.hz.core.Photo;
import com.hz.core.PlayerBag;
import com.hz.core.ShopItem;
import com.hz.core.TowerBattle;
import com.hz.gui.GContainer;
import com.hz.gui.GGameBar;
import com.hz.gui.GGameIcon;
import com.hz.gui.GIcon;
import com.hz.gui.GImageNumer;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GPixelLabel;
import com.hz.gui.GScrollBar;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.image.ImageSet;
import com.hz.main.ChatMsg;
import com.hz.main.GameCanvas;
import com.hz.main.GameForm;
import com.hz.main.GameStore;
import com.hz.main.GameText;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.main.MsgProcessLayer;
import com.hz.main.ServerInfo;
import com.hz.main.WorldPanel;
import com.hz.sprite.GameSprite;
import com.hz.string.PixelFont;
import com.hz.string.PowerString;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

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
	GContainer dragGContainer;//当前拖动的GWidget(其实是GWindow)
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


	// ---- merged from UIHandler.2.java ----
/**
 * UI主控类
 *
 */
	
	/**
	 * 创建热键选择列表UI
	 * 
	 * @param menu 菜单列表
	 * @param eventList 事件列表
	 * @param subType 这个菜单UI的type,主要用来区别，调用该UI类型的UI后该菜单处理不同动作信息
	 * @return
	 */
	public static UIHandler createHotChoiceMenu(String[] menu,
			Vector eventList, int[] hotKeyTable, byte subType, UIHandler _parentUI) {
		UIHandler ui;
		try {
			// Any exception while building the window is caught below and gives null, and in that
			// case nothing is added through addUI.
			ui = UIHandler.createUIFromXML(1);
			ui.setSubType(subType);
			ui.setParent(_parentUI);
			ui.setListener(KeyUIAction.getUIActionInstance());
			GWindow gw = (GWindow) ui
					.getGWidgetByEventType(102);
			GLabel label = (GLabel) ui
					.getGWidgetByEventType(101);
			// Add 30 to the widest menu text; a 120-wide menu gives a 150-wide list.
			int width=Utilities.getMenuWidth(menu)+30;
			gw.addChoiceMenu(label, menu,
					Tool.getIntArrayByVector(eventList),hotKeyTable,width); 
			gw.setCatchHotKey(true);
			// The event list is kept as the window object, so a chosen row can be matched back to
			// its event.
			gw.setObj(eventList);
			ui.show();
			UIHandler.addUI(ui);
			
		} catch (Exception e) {
			ui = null;
		}
		return ui;
	}
	/**
	 * 创建选择列表UI
	 * 
	 * @param menu 菜单列表
	 * @param obj 菜单关联的对象
	 * @param subType 这个菜单UI的type,主要用来区别，调用该UI类型的UI后该菜单处理不同动作信息
	 * @return
	 */
	public static UIHandler createChoiceMenu(String[] menu, Object obj,
			int width, UIListener uiListener, byte subType, UIHandler _parentUI) {
		UIHandler ui;
		try {
			ui = UIHandler.createUIFromXML(1);
			ui.setListener(uiListener);
			ui.setSubType(subType);
			ui.setParent(_parentUI);
			GWindow gw = (GWindow) ui
					.getGWidgetByEventType(102);
			GLabel label = (GLabel) ui
					.getGWidgetByEventType(101);
			gw.addChoiceMenu(label, menu, width);
			gw.setObj(obj);
			ui.show();
			UIHandler.addUI(ui);
			
		} catch (Exception e) {
			ui = null;
		}
		return ui;
	}
	
	/**
	 * 创建项列表菜单界面
	 * @param areaMsg 文字区域显示内容
	 * @param menu String数组
	 * @param obj 关联对象
	 * @param uiListener 监听
	 * @param subType 子类型，特定UI区间处理。
	 * @return
	 */
	public static UIHandler createAreaMessageWin(String areaMsg, 
			String[] menu,Object obj, UIListener uiListener, byte subType, UIHandler _parentUI){
		return createAreaMessageWin(areaMsg, menu, obj, null,uiListener, subType, _parentUI);
	}
	
	public static UIHandler createAreaMessageWin(String areaMsg, String[] menu,Object obj,
			int[] hotKeyTable,UIListener uiListener, byte subType, UIHandler _parentUI) {
		UIHandler ui;
		try {
			ui = UIHandler.createUIFromXML(3);
			ui.setSubType(subType);
			ui.setParent(_parentUI);
			ui.setListener(uiListener);
			updateAreaMessageUI(ui, areaMsg, menu, obj,hotKeyTable);
			UIHandler.addUI(ui);
			// If the guide is waiting at step 8, opening this window resets guideDoing to 0 and
			// moves the guide on to step 13.
			if (GameWorld.isOpenGuide()) {
				if (GameWorld.guideDoing == 8) {	
					GameWorld.guideDoing = 0;
					GameWorld.setGuide(13, null, false);
				}
			}
		} catch (Exception e) {
			ui = null;
		}
		return ui;
	}

	public static void updateAreaMessageUI(UIHandler ui, String areaMsg,
			String[] menu, Object obj,int[] hotKeyTable) {
		try{
			GWindow gw = (GWindow) ui.getGWidgetByEventType(302);
			GLabel label = (GLabel) ui.getGWidgetByEventType(303);
			if (gw != null) {
				// With a null menu the existing entries stay in place and only the associated
				// object is replaced.
				if(menu != null){
					gw.addChoiceMenu(label, menu, null,hotKeyTable, -1);
				}
				gw.setObj(obj);
			}
			updateAreaMessageTextAreaInfo(ui, areaMsg, true);
			ui.show();
		}catch(Exception e){
			
		}
	}
	/**
	 * 更新 带菜单 的 文本框 菜单 对象信息
	 * @param ui 对象
	 * @param areaMsg 文字
	 * @param menu 菜单
	 * @param obj 对象信息
	 * @param isAdjust 是否调整
	 */
	public static void updateAreaMessageWindowInfo(UIHandler ui,String areaMsg,String[] menu, Object obj,boolean isAdjust) {
		GWindow gw = (GWindow) ui.getGWidgetByEventType(302);
		GLabel label = (GLabel) ui.getGWidgetByEventType(303);
		// Focus and scroll position must be read before clear(), which drops the old menu entries.
		// They are restored only after show(), once the new menu is laid out.
		int oldFocusIndex = 0;
		int oldScrollPos = 0;
		if(gw != null){ 
			gw.setObj(obj);
			//需要保存更新前的焦点信息
			oldFocusIndex = gw.focusIndex;
			if(gw.getScrollBar() != null)
				oldScrollPos = gw.getScrollBar().getScrollPos();
			gw.clear();
			gw.setMinHeight(0);
			gw.addChoiceMenu(label, menu, -1); 
		}
		updateAreaMessageTextAreaInfo(ui, areaMsg, isAdjust);
		GContainer mainContainer  = ui.getFrameContainer();
		
		if(mainContainer != null){
			mainContainer.setMinHeight(0);
		}
		ui.show();
		if(gw != null){
			// If the new menu is shorter than the old focus index, focus falls back to the first
			// entry. For example, focus on index 4 with a new 3-entry menu focuses index 0;
			// otherwise the old index and scroll offset are kept.
			if(oldFocusIndex >= gw.getChildNum()){
				gw.setFirstFocus();
				gw.setScrollBar(gw.focusWidget);
			}else{
				gw.setFocus(oldFocusIndex);
				gw.setChildrenOffset(0, -oldScrollPos);
			}
		}
		
	}
	
	public static void updateAreaMessageTextAreaInfo(UIHandler ui, String areaMsg,boolean isAdjust) {
		Tool.debug("updateAreaMessageTextAreaInfo");
		if (ui != null) {
			GTextArea area = (GTextArea) ui
					.getGWidgetByEventType(301);
			// An empty message leaves the text already in the area unchanged.
			if (area != null && !Tool.isNullText(areaMsg)){
				area.setText(areaMsg);
			}
		}
	}
	

	public static void updateAlertMessageTipInfo(UIHandler ui ,String arg)
	{
		if(ui!=null)
		{
			GTextArea tp=(GTextArea)ui.getGWidgetByEventType(203);
			tp.setText(arg);
			ui.show();
		}
	}
	
	public static void updateAttachMessageUI(UIHandler ui,Player player,String title){
		if(player == null)
			return;
		try{
			Item item = (Item)ui.getObj();
			PlayerBag bag = player.bag;
			if(bag == null){
				return;
			}
			Vector gemList = bag.getAttachGemItemList(item);
			if(gemList == null || item.attachDone >= item.attachCount){
				gemList = new Vector();
			}	
			// Index 0 holds null rather than a gem, so every gem moves down one row. When there is
			// no list, or attachDone has reached attachCount, the menu keeps only this one entry.
			gemList.insertElementAt(null, 0);
				String[] menu = GameWorld.getItemNameInfo(gemList, false); 
				String areaInfo = item.getAttackInfo(item);
				if(title != null){
					areaInfo = areaInfo + "\n" + title;
				}
				updateAreaMessageWindowInfo(ui, areaInfo, menu, gemList, false);
		}catch(Exception e){
			
		}
	}
	/**
	 * 创建等待消息
	 * 
	 * @param title
	 * @param info
	 * @return
	 */
	public static  final byte waitForTwiceSureUI(String title, String info) {
		return waitForTwiceSureUI(title, info, 3);
	}
	

	
	/**
	 * 创建等待消息
	 * 
	 * @param title
	 * @param info
	 * @param anchor
	 * @return
	 */
	public static  final byte waitForTwiceSureUI(String title, String info, int anchor) {
		return waitForTwiceSureUI(title, info, "确定", "返回", anchor);
	}
	
	
	/**
	 * 创建等待消息
	 * 
	 * @param title
	 * @param info
	 * @param rightStr
	 * @param leftStr
	 * @param anchor
	 * @return
	 */
	public static  final byte waitForTwiceSureUI(String title, String info, String rightStr,
			String leftStr, int anchor) {
		// 3 is returned when the dialog could not be created.
		byte ret = 3;
		UIHandler ui = createTwiceSureUI(title, info, rightStr, leftStr, anchor);
		if (ui != null) {
			if(ui.getUIObject() != null)
				ui.getUIObject().intValue1 = 3; //双重菜单界面定义一个结果变量用于返回
			ui.setSubType((byte) 1);
			// Clear pending key and pointer input before waiting, so a press that is still queued
			// is not taken as the answer to this dialog.
			GameCanvas.cleanKey();
			GameCanvas.cleanPointerKey();
			// 阻塞等待界面关闭
			while (true) {
				GameCanvas.instance.logic();
				if (ui.isClosed()) {
					// The caller blocks here, so this loop has to run the game logic and repaint
					// itself; without logic() the dialog would never see input and never close.
					// The answer is whatever the listener left in intValue1.
					return (byte)ui.getUIObject().intValue1;
				}
				GameCanvas.instance.doRepaint();
				Tool.sleep(50L);
			}
		}
		return ret;
	}
	
	/**
	 * 创建等待消息
	 * @param title
	 * @param info
	 * @param menuStr 显示的菜单
	 * @param eventID 关联事件ID
	 * @return
	 */
	public static  final byte waitForKeyTwiceSureUI(String title, String info, 
			String[] menuStr,int[] eventID) {
		Vector menuEvent = new Vector();
		// Event IDs are boxed as Integer so the Vector can hold them. A null eventID array throws
		// here, before any UI is created.
		for (int i = 0; i < eventID.length; i++) {
			menuEvent.addElement(new Integer(eventID[i]));
		}		
		return waitForKeyTwiceSureUI(title,info,menuStr,menuEvent);
	}
	
	/**
	 * 创建等待消息
	 * 
	 * @param title
	 * @param info
	 * @param menuStr
	 * @param menuEvent
	 * @return
	 */
	public static final byte waitForKeyTwiceSureUI(String title,
			String info, String[] menuStr, Vector menuEvent) {
		byte ret = 3;
		UIHandler ui = createKeyTwiceSureUI(title, info, menuStr, menuEvent,null);
		if (ui != null) {
			if(ui.getUIObject() != null)
				ui.getUIObject().intValue1 = 3; //双重菜单界面定义一个结果变量用于返回
			ui.setSubType((byte) 1);
			GameCanvas.cleanKey();
			GameCanvas.cleanPointerKey();
			// 阻塞等待界面关闭
			while (true) {
				GameCanvas.instance.logic();
				if (ui.isClosed()) {
					return (byte)ui.getUIObject().intValue1;
				}
				GameCanvas.instance.doRepaint();
				Tool.sleep(50L);
			}
		}
		return ret;
	}



	public static final UIHandler createTwiceSureUI(String title, String info,
                                                    int anchor) {
		return createTwiceSureUI(title, info, anchor, "确定", "返回",
				null);
	}
	
	public static final UIHandler createTwiceSureUI(String title, String info, String rightStr,
                                                    String leftStr, int anchor) {
		return createTwiceSureUI(title, info, anchor, rightStr, leftStr,
				null);
	}
	
	public static final UIHandler createTwiceSureUI(String title, String info,
                                                    String rightStr, String leftStr, Object obj) {
		return createTwiceSureUI(title, info, 3, rightStr, leftStr, obj);
	}
	/**
	 * 创建双重确定界面
	 * 
	 * @param title
	 * @param info
	 * @param anchor
	 * @return
	 */
	public static final UIHandler createTwiceSureUI(String title, String info,
                                                    int anchor, String rightStr, String leftStr, Object obj) {
		UIHandler ui = null;
		try {
			ui = createUIFromXML(4);
			UIObject uiObj = UIObject.getUIObj(ui);
			// The result variable starts at 0 here; the blocking wait helpers overwrite it with 3
			// before they start waiting.
			uiObj.intValue1 = 0;
			uiObj.object = obj;
			GLabel gl = (GLabel) ui.getGWidgetByEventType(404);
			if (gl != null && !Tool.isNullText(title))
				gl.setText(title);
			GTextArea ta = (GTextArea) ui.getGWidgetByEventType(401);
			if(ta != null){
				ta.setText(info);
				ta.setAnchor(anchor);
			}
			gl = (GLabel) ui.getGWidgetByEventType(402);
			if (gl != null){
				gl.setText(rightStr);
				// A button with empty text is hidden.
				gl.setShow(!Tool.isNullText(rightStr));
			}
			gl = (GLabel) ui.getGWidgetByEventType(403);
			if (gl != null){
				gl.setText(leftStr);
				gl.setShow(!Tool.isNullText(leftStr));
			}
			ui.setDefaultListener();
			ui.show();
			UIHandler.addUI(ui);
			
			// Guide step 33 moves to step 42; failing that, auto-join-team state 5 moves the guide
			// to step 59.
			if (GameWorld.isOpenGuide()) {
				if (GameWorld.guideDoing == 33) {
					GameWorld.setGuide(42, null, false);
				}else if (GameWorld.isGuideAutoJoinTeam(false) == 5) {
					GameWorld.setGuide(59, null, false);
				}
			}			
		} catch (Exception e) {
			ui = null;
		}
		return ui;
	}
	
	/**
	 * 双重确定界面 动态接序号提示框
	 * @param title
	 * @param info
	 * @param menuStr
	 * @param menuEvent
	 * @param obj
	 * @return
	 */
	public static UIHandler createKeyTwiceSureUI(String title,
			String info, String[] menuStr, Vector menuEvent, Object obj) {
		UIHandler ui;
		try{
			// Any failure in this method ends in the catch below and returns null, so callers must
			// check for null.
			if(Tool.isNullText(info))
				throw new Exception();
			if(menuStr == null)
				throw new Exception();
			if(menuEvent == null)
				throw new Exception();
			// Each label takes its event type from menuEvent at the same index, so the two lengths
			// must match. A mismatch, a null argument or empty info makes this return null.
			if(menuStr.length != menuEvent.size()){
				throw new Exception();
			}
			ui = createUIFromXML(3);
			if (ui != null) {
				UIObject uiObj = UIObject.getUIObj(ui);
				uiObj.intValue1 = 0;
				uiObj.object = obj;
				ui.setType(8);
				ui.setDefaultListener();
				GTextArea ta = (GTextArea) ui.getGWidgetByEventType(301);
				if(ta != null){
					ta.setText(PowerString.makeColorString(title, 27878) + "\n" + info);
				}
				GWindow gw = (GWindow) ui.getGWidgetByEventType(302);
				GLabel label = (GLabel) ui.getGWidgetByEventType(303);
				GLabel item;
				for(int i = 0; i < menuStr.length; i ++){
					item = (GLabel)label.getClone();
					item.setText(menuStr[i]);
					item.setEventType(((Integer)menuEvent.elementAt(i)).intValue());
					gw.add(item);
				}
				gw.setFirstFocus();
				ui.show();
				UIHandler.addUI(ui);
			}else{
				ui = null;
			}
		}catch(Exception e){
			ui = null;
		}
		return ui;
	}
	
	/**
	 * 创建菜单消息提示框
	 * @param info 介绍文字
	 * @param menuList 菜单说明
	 * @param eventList 菜单事件
	 * @param subType 子类型，特殊UI逻辑处理
	 * @return
	 */
	public static UIHandler createMenuMessageUI(String info,Vector menuList,Vector eventList,byte subType,int anchor){
		UIHandler ui = createUIFromXML(6);
		ui.setSubType(subType);
		ui.setDefaultListener();
		updateDataToMenuMessageUI(ui, info,anchor, menuList, eventList);
		ui.show();
		UIHandler.addUI(ui);
		return ui;
	}
	
	public static void updateDataToMenuMessageUI(String info){
		UIHandler ui = getUIByType(6);
		if(ui != null){
			GTextArea textArea = (GTextArea)ui.getGWidgetByEventType(601);
			if(textArea != null && info != null){
				textArea.setText(info);
			}
		}
	}
	
	/**
	 * 更新菜单数据
	 * @param ui
	 * @param info
	 * @param anchor
	 * @param menuList
	 * @param eventList
	 * 
	 */
	private static void updateDataToMenuMessageUI(UIHandler ui,String info,int anchor,Vector menuList,Vector eventList){
		GTextArea textArea = (GTextArea)ui.getGWidgetByEventType(601);
		if(textArea != null && info != null){
			textArea.setText(info);
			textArea.setAnchor(anchor);
		}
		GWindow menuWindow = ui.getGWindowByEventType(602);
		if(menuWindow == null || menuList == null || eventList == null)
			return;
		int menuNum = menuList.size();
		int buttonNum = menuWindow.getChildNum();
		// Only min(entries, buttons) labels get text. For example, 5 entries and 3 buttons fill 3
		// labels and ignore the last 2 entries.
		int num = menuNum > buttonNum ? buttonNum : menuNum;
		int i = 0;
		for(; i < num; i ++){
			GLabel label = (GLabel)menuWindow.getJavaChild(i);
			String str = (String)menuList.elementAt(i);
			// An empty entry hides its button but keeps its slot, so the entries after it still
			// line up with eventList by index.
			if(Tool.isNullText(str)){
				label.setShow(false);
				continue;
			}
			label.setText(str);
			label.setEventType(((Integer)eventList.elementAt(i)).intValue());
		}
		for(; i < buttonNum; i ++){
			menuWindow.remove(menuWindow.getJavaChild(i),false);
		}
	}
	
	/**
	 * 联网错误情况切回主控
	 * 
	 * @param inputType
	 */
	public static void toNetWorkError(int inputType) {
		String msg = "掉线了，确认返回主界面！";
		GameCanvas.gString = msg;
		GameWorld.changeStage(127);
	}
	
	/**
	 * 提示消息
	 * 
	 * @param msg
	 * @return
	 */
	public static UIHandler alertMessage(String msg) {
		return alertMessage("温馨提示",msg,true);
	}
	
	public static UIHandler noShowMessage(String msg) {
		return alertMessage("温馨提示",msg,3,(byte) 0,true,false);
	}
	
	public static UIHandler errorMessage(String msg) {
		return alertMessage("错误",msg,true);
	}
	
	public static UIHandler warnMessage(String msg) {
		return alertMessage("警告",msg,true);
	}
	
	public static UIHandler alertMessage(String msg,int anchor) {
		return alertMessage("温馨提示",msg,anchor,(byte) 0,true,true);
	}
	
	public static UIHandler alertMessage(String title,String msg) {
		return alertMessage(title,msg,true);
	}
	
	public static UIHandler alertMessage(String title,String msg,boolean showLastUI) {
		return alertMessage(title,msg,3,(byte) 0,showLastUI,true);
	}
	
	public static UIHandler alertMessage(String title,String msg,int anchor,boolean showLastUI) {
		return alertMessage(title,msg,anchor,(byte) 0,showLastUI,true);
	}
	
	public static UIHandler alertMessage(String title,String msg,byte subType,boolean showLastUI) {
		return alertMessage(title,msg,3,subType,showLastUI,true);
	}
	
	
	public static UIHandler alertMessage(String title,String msg,int anchor,byte subType,boolean showLastUI,boolean addLast) {
		UIHandler ui;
		// An empty message shows nothing and returns null.
		if (Tool.isNullText(msg)) {
			ui = null;
		} else {
			try {
				ui = createUIFromXML(2);
				ui.setDefaultListener();
				ui.setSubType(subType);
				ui.setShowLastLayer(showLastUI);
				GContainer frameContainer = ui.getFrameContainer();	
				if(title == null || title.length() == 0){		
				}else{
					GLabel gpl=(GLabel) ui.getGWidgetByEventType(201);
					if(gpl!=null)
						gpl.setText(title);
				}
				
				GLinePanel panel=(GLinePanel)ui.getGWidgetByEventType(202);
				
				GTextArea gta=(GTextArea) ui.getGWidgetByEventType(203) ;
				// Anchor and text are set before needScrollBar is read, because the scroll check
				// depends on the laid-out text.
				gta.setAnchor(anchor);
				gta.setText(msg);
				panel.add(gta);
				// The page widget is added only when the text overflows its area.
				if(gta.needScrollBar){
					GWidget page=ui.getGWidgetByEventType(204);
					panel.add(page);
				}
				frameContainer.add(panel);
				updateDataToTipInfoUI(ui, 0, false);

				ui.show();
				// With addLast false, as in noShowMessage, the alert is built and shown but not
				// passed to addUI.
				if (addLast)
				UIHandler.addUI(ui);
				
			} catch (Exception e) {
				ui = null;
			}
		}
		return ui;
	}
	
	public static void createShopSkillUI(int shopID){
		Player player = GameWorld.myPlayer;
		if(player == null){
			return;
		}
		byte playerType = Define.getTypeBySkillShopID(shopID);
		// Type 1 shops teach the pet, so the skill list is shown for the pet instead of the
		// player. Without a pet a notice is shown and no UI opens.
		if(playerType == 1){
			if(player.getPet() == null){
				alertMessage("请装备上徒弟再进徒弟武功学习处!");
				return;
			}	
			player = (Player)player.getPet();
		}
		Vector skillList = GameWorld.getShopSkillList(shopID);
		// A shop with no skills opens nothing and leaves GameWorld.shopID unchanged.
		if(skillList == null || skillList.isEmpty())
			return;
		// The shop ID is stored as a short, so IDs outside the short range would wrap.
		GameWorld.shopID = (short)shopID;
		UIHandler ui = createUIFromXML(36);
		ui.setDefaultListener();
		UIObject uiObj  = new UIObject(ui);
		uiObj.intValue1 = 1;//是商店技能
		uiObj.setPageObjList(GameWorld.tempList);
		uiObj.setPlayer(player);
		PlayerInfoUIAction.updatePlayerSkillUI(ui, true);
		UIHandler.addUI(ui);
	}
	
	public static UIHandler createPlayerMissionListUI(byte subType,int missionTabEvent) {
		UIObject uiObj;
		UIHandler ui = createUIFromXML(31);
		uiObj = UIObject.getUIObj(ui);
		uiObj.intValue1 = 0;
		uiObj.intValue2 = 0;
		uiObj.intValue3 = 1;
		uiObj.object = null;
		uiObj.tempObjList = null;
		CleanTasks cleanTasks = new CleanTasks();
		uiObj.setCleanTasks(cleanTasks);
		ui.setDefaultListener();
		ui.setSubType(subType);
		// 添加背景帧
		if(subType == 0 || subType == 3 || subType == 2){
			ui.getFrameContainer().addTopDraw(new MessageFrame(MessageFrame.WIDTH_MAX,2,true));
		}
		// Tab 3106 is the default. A positive missionTabEvent both focuses that tab and loads it.
		int startTabEvent = 3106;
		if(missionTabEvent > 0){
			startTabEvent = missionTabEvent;
			GWindow tabWindow = ui.getGWindowByEventType(3105);
			if(tabWindow != null){
				tabWindow.setFocus(tabWindow.getJavaChildByEvent(missionTabEvent));
			}
		}
		UIAction.doPlayerMissionListEvent(ui, startTabEvent, null);
		
		ui.show();
		UIHandler.addUI(ui);
		if (GameWorld.isOpenGuide()) {
			// Guide step 27 is cleared and moved on to step 34 once the mission list is open.
			if (GameWorld.guideDoing == 27) {
				GameWorld.guideDoing = 0;
				GameWorld.setGuide(34, null, false);
			}
		}
		return ui;
	}
	
	/**
	 * 查看任务 显示
	 * 
	 */
	public static void createMissionViewUI(CleanTasks cleanTasks){
		UIHandler ui;
		ui = createUIFromXML(123);
		UIObject uiObj = UIObject.getUIObj(ui);
		uiObj.setCleanTasks(cleanTasks);
		ui.show();
		ui.setDefaultListener();
		updateDataToMissionViewUI(ui);
		UIHandler.addUI(ui);
	}
	
	/**
	 * 查看任务奖励 显示
	 * 
	 */
	public static void createMissionRewardViewUI(CleanTasks cleanTasks){
		UIHandler ui;
		ui = createUIFromXML(122);
		UIObject uiObj = UIObject.getUIObj(ui);
		uiObj.setCleanTasks(cleanTasks);
		ui.show();
		ui.setDefaultListener();
		updateDataToMissionRewardViewUI(ui);
		UIHandler.addUI(ui);
	}
	

	// ---- merged from UIHandler.3.java ----
/**
 * Static helpers that fill the mission, activity and clean-tasks panels. Most swallow every
 * exception, so a missing or mistyped widget leaves a panel part-built rather than failing.
 */
	
	/** 绑定的Object */
	/**
	 * -1 until set. Values read here: 1 hides two tabs, 3 is the activity list, and 4 and 5 are
	 * reward views.
	 */

	public static void updatePlayerMissionListUI(UIHandler uiHandler, boolean isInit) {
		try {
			if (uiHandler != null) {
				GContainer frameContainer = uiHandler.getFrameContainer();
				if (isInit) {
					GWidget gw = uiHandler.getGWidgetByEventType(3109);
					// On init all three tab panels are removed, and only the one for the focused
					// tab is added back below.
					frameContainer.remove(gw, false);
					gw = uiHandler.getGWidgetByEventType(3301);
					frameContainer.remove(gw, false);
					gw = uiHandler.getGWidgetByEventType(12101);
					frameContainer.remove(gw, false);
				}
				// tabs: 3106 own missions, 3107 acceptable missions, 3108 activities, 3114 clean tasks
				int type = 3106;
				GWindow menuWindow = uiHandler.getGWindowByEventType(3105);
				if (menuWindow != null && menuWindow.focusWidget != null) {
					type = menuWindow.focusWidget.getEventType();
				}
				if (menuWindow != null) {
					GWidget menuButton = menuWindow.getJavaChildByEvent(type);
					menuWindow.setFocus(menuButton);
				}
				if (isInit) {
					switch (type) {
						case 3106 :
						case 3107 :
							GWidget widget = uiHandler.getGWidgetByEventType(3109);
							frameContainer.add(widget);
							break;
						case 3108 :
							GWidget activityWidget = uiHandler.getGWidgetByEventType(3301);
							if (activityWidget == null) {
								// The activity panel is created from layout 33 on first use only.
								// Subtype is set to 3 just then, so a later subtype of 4 or 5
								// survives reopening the tab.
								UIHandler activityListUI = UIHandler.createUIFromXML(33);
								uiHandler.addEventGWidget(activityListUI);
								uiHandler.setSubType((byte) 3);
								activityWidget = uiHandler.getGWidgetByEventType(3301);
							}
							frameContainer.add(activityWidget);
							break;
						case 3114 :
							// Passes isShow false, so the message frame gets a null message while
							// the clean-tasks tab is open.
							updateDataToPlayerMissionInfo(uiHandler, false);
							GWidget cleanWidget = uiHandler.getGWidgetByEventType(12101);
							if (cleanWidget == null) {
								UIHandler cleanListUI = UIHandler.createUIFromXML(121);
								uiHandler.addEventGWidget(cleanListUI);
								cleanWidget = uiHandler.getGWidgetByEventType(12101);
							}
							frameContainer.add(cleanWidget);

							break;

						default :
							break;
					}

					frameContainer.show();
				}
				switch (type) {
					case 3106 :
						updateDataToPlayerMissionListUI(uiHandler, isInit, type);
						break;
					case 3107 :
						updateDataToPlayerCanAcceptMissionListUI(uiHandler, isInit, type);
						break;
					case 3108 :
						updateDataToPlayerActivityUI(uiHandler, isInit);
						break;
					case 3114 :
						updateDataToCleanTasksUI(uiHandler);
						break;
					default :
						break;
				}
				// Subtype 1 hides the acceptable-missions and activities tabs.
				int subType = uiHandler.getSubType();
				GWidget widget = uiHandler.getGWidgetByEventType(3107);
				if (widget != null) {
					widget.setShow(subType != 1);
				}
				widget = uiHandler.getGWidgetByEventType(3108);
				if (widget != null) {
					widget.setShow(subType != 1);
				}
				if (isInit) {
					uiHandler.show();
				}
			}
		} catch (Exception e) {
		}
	}

	public static void updateDataToPlayerActivityUI(UIHandler uiHandler, boolean isInit) {
		try {
			if (uiHandler != null) {
				UIObject uiObj = uiHandler.getUIObject();
				if (uiObj != null) {
					byte subType = uiHandler.getSubType();
					// Visibility is set from the subtype before the list is refilled. Subtype 3 is
					// the activity list; 4 and 5 are the reward rows.
					clearActivityUI(uiHandler, subType);
					GWindow listWindow = uiHandler.getGWindowByEventType(3305);
					if (listWindow != null) {
						listWindow.takeAway();
						switch (subType) {
							case 3 :
								updateDataToPlayerActivityListUI(uiHandler, listWindow);
								break;
							case 4 :
							case 5 :
								updateDataToPlayerActivityHorUI(uiHandler, listWindow);
								break;
							default :
								break;
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	public static void updateDataToCleanTasksUI(UIHandler uiHandler) {
		try {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiHandler == null || uiObj == null) {
				return;
			}
			CleanTasks cleanTasks = uiObj.getCleanTasks();
			if(cleanTasks != null){
				GLabel cleanAllGlabel = (GLabel)uiHandler.getGWidgetByEventType(12102);
				// Hidden when there are no chapters; nothing here shows it again once chapters
				// exist.
				if(cleanTasks.chapterIds.size() == 0){
					cleanAllGlabel.setShow(false);
				}
				GWindow listWindow = uiHandler.getGWindowByEventType(12106);
				if(listWindow != null){
					listWindow.takeAway();
					GContainer libContainer = (GContainer)uiHandler.getGWidgetByEventType(12107);
					// chapterSize bounds four parallel vectors, which must each hold at least
					// chapterSize entries. Otherwise the exception is swallowed and the window is
					// left with some rows but never shown.
					for(int i = 0; i< cleanTasks.chapterSize; i++){
						GContainer lib = (GContainer)libContainer.getClone();
						lib.setObj(cleanTasks.chapterIds.elementAt(i));
						GLabel chapterLabel = (GLabel)lib.getJavaChildByEvent(12108);
						chapterLabel.setText((String)cleanTasks.chapterNames.elementAt(i));
						GLabel surplusLabel = (GLabel)lib.getJavaChildByEvent(12109);
						Integer surPlusTasksCount = (Integer)cleanTasks.surplusTasksCount.elementAt(i);
						if(surPlusTasksCount.intValue() == 0){
							surplusLabel.setText("（已完成）");
						}else{
							surplusLabel.setText(Utilities.manageString("（剩%U个）", String.valueOf(surPlusTasksCount)));
						}
						GLabel cleanLabel = (GLabel)lib.getJavaChildByEvent(12110);
						Byte status = (Byte)cleanTasks.chapterStatus.elementAt(i);
						// Status 2 relabels the entry and sets its event type to 0, status 1 hides
						// it, and any other status keeps the template text.
						if(2 == status.byteValue()){
							cleanLabel.setText("扫荡中");
							cleanLabel.setEventType(0);
						}else if(1 == status.byteValue()){
							cleanLabel.setShow(false);
						}
						listWindow.add(lib);
					}
					
					listWindow.show();
				}
				
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Unlike the list updaters this has no catch. taskSize must not exceed the taskNames and
	 * taskStatus sizes, or the exception reaches the caller.
	 */
	public static void updateDataToMissionViewUI(UIHandler uiHandler){
		if(uiHandler == null){
			return;
		}
		UIObject uiObj = uiHandler.getUIObject();
		if(uiObj == null){
			return;
		}
		CleanTasks cleanTasks = uiObj.getCleanTasks();
		if(cleanTasks == null){
			return;
		}
		GPixelLabel surplusTasksLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12301);
		if(surplusTasksLabel != null){
			surplusTasksLabel.setText(Utilities.manageString("%U个", String.valueOf(cleanTasks.surplusTaskCount)));
		}
		GPixelLabel surplusTimeLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12302);
		if(surplusTimeLabel != null){
			surplusTimeLabel.setText(Utilities.manageString("%U分钟", String.valueOf(cleanTasks.surplusTime)));
		}
		GLabel firstLabel = (GLabel)uiHandler.getGWidgetByEventType(12303);
		GLabel secondLabel = (GLabel)uiHandler.getGWidgetByEventType(12304);
		GWindow listWindow = uiHandler.getGWindowByEventType(12305);
		if(listWindow != null){
			listWindow.takeAway();
			GContainer libContainer = (GContainer)uiHandler.getGWidgetByEventType(12306);
			for(int i = 0; i< cleanTasks.taskSize; i++){
				GContainer lib = (GContainer)libContainer.getClone();
				GLabel chapterLabel = (GLabel)lib.getJavaChildByEvent(12307);
				if(chapterLabel != null){
					chapterLabel.setText((String)cleanTasks.taskNames.elementAt(i));
				}
				GLabel statusLabel = (GLabel)lib.getJavaChildByEvent(12308);
				if(statusLabel != null){
					Boolean flag = (Boolean)cleanTasks.taskStatus.elementAt(i);
					if(flag.booleanValue()){
						statusLabel.setText("完成");
					}else{
						statusLabel.setText("进行中");
					}
				}
				listWindow.add(lib);
			}
			listWindow.show();
		}
	}
	
	public static void updateDataToMissionRewardViewUI(UIHandler uiHandler){
		if(uiHandler == null){
			return;
		}
		UIObject uiObj = uiHandler.getUIObject();
		if(uiObj == null){
			return;
		}
		CleanTasks cleanTasks = uiObj.getCleanTasks();
		if(cleanTasks == null){
			return;
		}
		GPixelLabel normalMoneyLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12204);
		if(normalMoneyLabel != null){
			normalMoneyLabel.setText(String.valueOf(cleanTasks.rewardMoney3));
		}
		GPixelLabel normalExpLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12203);
		if(normalExpLabel != null){
			normalExpLabel.setText(String.valueOf(cleanTasks.rewardExp));
		}
		GPixelLabel extraMoneyLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12206);
		if(extraMoneyLabel != null){
			extraMoneyLabel.setText(String.valueOf(cleanTasks.rewardExtraMoney3));
		}
		GPixelLabel extraExpLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12205);
		if(extraExpLabel != null){
			extraExpLabel.setText(String.valueOf(cleanTasks.rewardExtraExp));
		}
		GPixelLabel needMoneyLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12207);
		if(needMoneyLabel != null){
			needMoneyLabel.setText(Utilities.manageString("%U元宝", String.valueOf(cleanTasks.needMoney1)));
		}
	}

	/**
	 * Visibility by subtype: 3 shows only 3303; 4 shows 3304, 3313 and 3314; 5 shows 3304 and
	 * 3313. uiHandler must not be null, since it is not checked here.
	 */
	public static void clearActivityUI(UIHandler uiHandler, byte subType) {
		GWidget gw = uiHandler.getGWidgetByEventType(3304);
		if (gw != null) {
			gw.setShow(subType != 3);
		}
		gw = uiHandler.getGWidgetByEventType(3303);
		if (gw != null) {
			gw.setShow(subType == 3);
		}
		gw = uiHandler.getGWidgetByEventType(3313);
		if (gw != null) {
			gw.setShow(subType != 3);
		}
		gw = uiHandler.getGWidgetByEventType(3314);
		if (gw != null) {
			gw.setShow(subType != 3
					&& subType != 5);
		}
	}

	public static void updateDataToPlayerActivityListUI(UIHandler uiHandler, GWindow listWindow) {
		if (uiHandler != null) {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj != null) {
				GLinePanel libPanel = (GLinePanel) uiHandler.getGWidgetByEventType(3306);
				if (libPanel != null && uiObj.object != null && uiObj.object instanceof Vector) {
					Vector objList = (Vector) uiObj.object;
					GTextArea textArea = (GTextArea) uiHandler.getGWidgetByEventType(3302);
					if (textArea != null) {
						// With intValue3 1 the text shows progress as intValue1/intValue2, e.g.
						// (4/10); any other value gives the already-claimed text.
						textArea.setText(uiObj.intValue3 == 1 ? Utilities.manageString("每天可根据完成的活动数量领取奖励,完成进度(%U/%U)",
								new String[] { uiObj.intValue1 + "", uiObj.intValue2 + "" }) : "已领取今日活动奖励");

						// Rows are built only when the 3302 text area exists; without it the list
						// stays empty and unshown.
						for (int i = 0; i < objList.size(); i++) {
							Object object = objList.elementAt(i);
							if (object != null && object instanceof ActivityData) {
								ActivityData activity = (ActivityData) object;
								GLinePanel linePanel = (GLinePanel) libPanel.getClone();
								linePanel.setObj(activity);

								GLabel titleLabel = (GLabel) linePanel.getJavaChildByEvent(3307);
								if (titleLabel != null) {
									titleLabel.setText(activity != null ? activity.title : "");
								}
								GLabel progressLabel = (GLabel) linePanel
										.getJavaChildByEvent(3308);
								if (progressLabel != null) {
									progressLabel.setPowerText(activity != null ? activity.currentNum + "/"
											+ activity.totalNum : "");
								}
								GLabel showLabel = (GLabel) linePanel.getJavaChildByEvent(3309);
								if (showLabel != null) {
									boolean isShow = false;
									// Type 9 always shows the label; other types show it while
									// progress is short of the total, except type 7. 3/5 shows it
									// and 5/5 hides it.
									if (activity.activeType == 9) {
										isShow = true;
									} else {
										isShow = activity.currentNum < activity.totalNum && activity.activeType != 7;
									}
									showLabel.setShow(isShow);
								}
								listWindow.add(linePanel);
							}
						}
						listWindow.show();
						// An existing focus is kept; first focus is set only when none remains
						// after the rebuild.
						if (listWindow.focusWidget == null) {
							listWindow.setFirstFocus();
						}
					}
				}
			}
		}
	}
	
	public static void updateDataToPlayerActivityHorUI(UIHandler uiHandler, GWindow listWindow) {
		if (uiHandler != null) {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj != null) {
				GLinePanel libPanel = (GLinePanel) uiHandler.getGWidgetByEventType(3310);
				if (libPanel != null && uiObj.tempObjList != null) {
					Vector objList = uiObj.tempObjList;
					int subType = uiHandler.getSubType();
					GTextArea textArea = (GTextArea) uiHandler.getGWidgetByEventType(3302);
					if (textArea != null) {
						textArea.setText(uiObj.intValue3 == 1 ? Utilities.manageString("每天可根据完成的活动数量领取奖励,完成进度(%U/%U)",
								new String[] { uiObj.intValue1 + "", uiObj.intValue2 + "" }) : "已领取今日活动奖励");
					}
					GWidget widget = uiHandler.getGWidgetByEventType(3304);
					if (widget != null) {
						// This overrides the visibility clearActivityUI gave 3304: shown only
						// while intValue3 is 1 and subtype is not 5.
						widget.setShow(uiObj.intValue3 == 1 && subType != 5);
					}
					for (int i = 0; i < objList.size(); i++) {
						Object object = objList.elementAt(i);
						if (object != null && object instanceof ActivityData) {
							ActivityData hortation = (ActivityData) object;
							// Subtype 4 lists only rewards with activeNum at or above intValue1;
							// other subtypes list all. With intValue1 4, rewards at 2, 4 and 6
							// give rows for 4 and 6.
							if (hortation.activeNum >= uiObj.intValue1 || subType != 4) {
								GLinePanel linePanel = (GLinePanel) libPanel.getClone();
								linePanel.setObj(hortation);
								GTextArea descArea = (GTextArea) linePanel
										.getJavaChildByEvent(3311);
								if (descArea != null) {
									// Remaining count passed to the description, e.g. activeNum 6
									// and intValue1 4 give 2; subtype 5 always passes 0.
									int num = hortation.activeNum - uiObj.intValue1;
									if (subType == 5) {
										num = 0;
									}
									descArea.setText(hortation != null ? hortation.getSimpleDesc(num) : "");
								}
								GLabel tipLabel = (GLabel) linePanel.getJavaChildByEvent(3312);
								if (tipLabel != null) {
									// Combined with the subtype 4 filter above, the tip shows only
									// for a reward whose activeNum equals intValue1 exactly, e.g.
									// intValue1 4 and activeNum 4.
									tipLabel.setShow(subType == 4
											&& hortation.activeNum <= uiObj.intValue1);
								}
								listWindow.add(linePanel);
							}
						}
					}
					listWindow.show();
					if (listWindow.focusWidget == null) {
						listWindow.setFirstFocus();
					}
				}
			}
		}
	}

	public static void updateDataToPlayerCanAcceptMissionListUI(UIHandler uiHandler, boolean isInit, int tabEvent) {
		Mission[] missionList = null;
		if (GameWorld.tempList != null) {
			int size = GameWorld.tempList.size();
			missionList = new Mission[size];
			for (int i = 0; i < size; i++) {
				// Entries that are not Missions leave null slots; updateMissionListUI skips them.
				Object obj = GameWorld.tempList.elementAt(i);
				if (obj != null && obj instanceof Mission) {
					missionList[i] = (Mission) obj;
				}
			}
		}
		updateMissionListUI(uiHandler, isInit, missionList, tabEvent);
	}

	public static void updateDataToPlayerMissionListUI(UIHandler uiHandler, boolean isInit, int tabEvent) {
		Mission[] missionList = null;
		Player player = GameWorld.myPlayer;
		if (player != null) {
			missionList = player.missionList;
		}
		updateMissionListUI(uiHandler, isInit, missionList, tabEvent);
	}

	public static void updateMissionListUI(UIHandler uiHandler, boolean isInit, Mission[] missionList, int tabEvent) {
		try {
			if (uiHandler != null) {
				GWindow listWindow = uiHandler.getGWindowByEventType(3101);
				if (listWindow != null) {
					// Focus index and scroll position are read before takeAway so that they can be
					// restored once the rows are rebuilt.
					int oldFocusIndex = listWindow.focusIndex;
					int oldScrollPos = 0;
					if (listWindow.getScrollBar() != null) {
						oldScrollPos = listWindow.getScrollBar().getScrollPos();
					}
					listWindow.takeAway();
					GLinePanel clonePanel = null;
					// Only tabs 3106 and 3107 have row templates. For any other tab the window is
					// emptied and neither rebuilt nor shown.
					if (tabEvent == 3106) {
						clonePanel = (GLinePanel) uiHandler.getGWidgetByEventType(3102);
					} else if (tabEvent == 3107) {
						clonePanel = (GLinePanel) uiHandler.getGWidgetByEventType(3110);
					}
					// A null mission array leaves the window emptied, and the mission info is not
					// refreshed. An empty array still shows the window.
					if (clonePanel != null && missionList != null && missionList.length >= 0) {
						for (int i = 0; i < missionList.length; i++) {
							Mission mission = missionList[i];
							if (mission != null) {
								GLinePanel taskPanel = (GLinePanel) clonePanel.getClone();
								taskPanel.setObj(mission);
								switch (tabEvent) {
									case 3106 :
										GLabel nameLabel = (GLabel) taskPanel.getJavaChildByEvent(3103);
										if (nameLabel != null) {
											nameLabel.setPowerText(mission.getNameInfo());
										}
										break;
									case 3107 :
										GLabel levelLabel = (GLabel) taskPanel
												.getJavaChildByEvent(3111);
										if (levelLabel != null) {
											// The level is shown one higher than stored, e.g.
											// level 9 appears as (10级).
											levelLabel.setPowerText(mission.name + "(" + (mission.level + 1) + "级" + ")");
										}
										GLabel acceptLabel = (GLabel) taskPanel
												.getJavaChildByEvent(3112);
										if (acceptLabel != null) {
											acceptLabel.setPowerText(mission.getCanAcceptInfo());
										}
										break;
									default :
										break;
								}
								listWindow.add(taskPanel);
							}
						}
						listWindow.show();
						if (listWindow.focusWidget == null) {
							listWindow.setFirstFocus();
						} else {
							listWindow.setPrevFocus(oldFocusIndex);
							// The children are offset by the negative saved scroll, e.g. a scroll
							// position of 40 gives an offset of -40.
							listWindow.setChildrenOffset(0, -oldScrollPos);
						}
						// The description text is passed only for the own-missions tab; other tabs
						// pass a null message.
						updateDataToPlayerMissionInfo(uiHandler, tabEvent == 3106 ? true : false);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	public static void updateDataToPlayerMissionInfo(UIHandler uiHandler, boolean isShow) {
		try {
			if (uiHandler != null) {
				GWindow listWindow = uiHandler.getGWindowByEventType(3101);
				if (listWindow != null) {
					// The frame container's first top-draw entry must be a MessageFrame; any other
					// type throws, and the catch below swallows it.
					MessageFrame msgFrame = (MessageFrame) uiHandler.getFrameContainer().getJavaTopDraw(0);
					if (msgFrame != null) {
						if (listWindow.focusWidget == null) {
							msgFrame.setDrawCount(0);
						} else {
							Mission mission = (Mission) listWindow.focusWidget.getObj();
							if (mission != null) {
								String _message = mission.getDoingDesc(true);
								if (!isShow) {
									_message = null;
								}
								// The flag is true when the focused row's top is above
								// SCREEN_HALF_HEIGHT.
								msgFrame.doUpdate(_message, listWindow.focusWidget, listWindow.focusWidget.getAbsY() >= GameCanvas.SCREEN_HALF_HEIGHT ? false : true, 2);
								msgFrame.setDrawCount(120);
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Opens layout 86 with the goods attached to its UIObject. It then sends the purchase-list
	 * message, fills the view, and registers the UI last.
	 */
	public static void createGoodsMyOrderUI(Goods goods) {
		UIHandler goodsMyOrderUI = UIHandler.createUIFromXML(86);
		UIObject uiObj = UIObject.getUIObj(goodsMyOrderUI);
		uiObj.setGoods(goods);
		goodsMyOrderUI.setDefaultListener();
		goodsMyOrderUI.show();
		Goods.doGoodsPurchaseMyListMsg(goods);
		UIHandler.updateDataToGoodsMyOrder(goodsMyOrderUI, true);
		UIHandler.addUI(goodsMyOrderUI);
	}


	// ---- merged from UIHandler.4.java ----





  /**
   * Builds the goods screen from layout 82, starts an empty search, opens on the buy tab (8203)
   * and registers the screen only after it is filled.
   */
  public static void createGoodsUI() {
    GameWorld.doItemGetSuit(GameWorld.myPlayer.getBagAllEquip());//先更新套装属性

    //从xml里取界面
    UIHandler ui = createUIFromXML(82);
    UIObject uiObj = UIObject.getUIObj(ui);

    uiObj.setPlayer(GameWorld.myPlayer);
    Goods goods = new Goods();
    goods.setFindObj("", 0, 0, -1);
    uiObj.setGoods(goods);
    uiObj.intValue1 = -1;
    ui.setDefaultListener();

    //消息框
    GContainer frame = ui.getFrameContainer();
    if (frame != null) {
      // The message frame is two thirds of the screen width; the division comes first, so a 176
      // pixel screen gives 58 * 2 = 116, not 117.
      frame.addTopDraw(new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2,
                                        2, true));
    }

    //初始显示
    UITool.focusWindowGWidgetByEvent(ui, 8201, 8203);
    // Runs with isInit true so the buy panel is attached and its page size set before doGoodsEvent
    // acts on it.
    UIHandler.updateDataToGoodsUI(ui, true);
    UIAction.doGoodsEvent(ui, 8203);

    // The screen is added last, after all of its data has been filled in.
    UIHandler.addUI(ui);
  }

  /**
   * 界面数据更新
   */
  public static void updateDataToGoodsUI(UIHandler uiHandler, boolean isInit) {
    if (uiHandler != null) {
      try {
        GWindow window8201 = uiHandler.getGWindowByEventType(8201);
        if (window8201 != null) {
          if (window8201.focusWidget == null) {
            window8201.setFirstFocus();
          }
          GLabel page = (GLabel) window8201.focusWidget;
          if (page != null) {
            int eventType = page.getEventType();

            if (isInit == true) {
              // Layout must come before the page size step, because the list windows 8707, 8406
              // and 8505 only exist once their panel has been loaded from XML and registered.
              UIHandler.initGWidgetToGoods(uiHandler, eventType); //页面布局
              UIHandler.initDataToGoods(uiHandler, eventType);

              MessageFrame.clearUIMsgFrame(uiHandler);
            }

            switch (eventType) {
              case 8202: { //商店
                UIHandler.updateDataToGoodsShop(uiHandler, isInit);
                break;
              }

              case 8203: { //购买
                UIHandler.updateDataToGoodsBuy(uiHandler, isInit);
                break;
              }

              case 8204: { //出售
                UIHandler.updateDataToGoodsSell(uiHandler, isInit);
                break;
              }

              case 8205: { //求购
                UIHandler.updateDataToGoodsSupply(uiHandler, isInit);
                break;
              }

              case 8206: { //交易
                UIHandler.updateDataToGoodsPurchase(uiHandler, isInit);
                break;

              }
            }

            // Shown only when a tab has focus and no step above has thrown.
            uiHandler.show();
          }
        }
      }
      catch (Exception e) {
        ;
      }
    }
  }
  
  
  
  
  
  /**  我的交易页面数据更新 */
  public static void updateDataToGoodsMyOrder(UIHandler uiHandler, boolean isInit) {
    if (uiHandler != null) {
      try {
        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null) {
          return;
        }

        Goods goods = uiObj.getGoods();
        if (goods == null) {
          return;
        }

        GWindow window8601 = uiHandler.getGWindowByEventType(8601);
        if (window8601 == null) {
          return;
        }

          if (window8601.focusWidget == null) {
            window8601.setFirstFocus();
          }


////////////////////////////

        Vector allList = goods.myPublishList;

        for (int i = 0; i < window8601.getChildNum(); i++) {
          GContainer panel = (GContainer) window8601.getJavaChild(i);
          if (panel == null) {
            continue;
          }

          ShopItem shopItem = null;
          if (Tool.isArrayIndexOutOfBounds(i, allList) == false) {
            shopItem = (ShopItem) allList.elementAt(i);
          }

          panel.setObj(shopItem);

          GIcon icon = (GIcon) panel.getJavaChildByEvent(8603);
          if (icon != null) {
            icon.setIconIndex( (shopItem != null) ? shopItem.bagIcon: -1,  (shopItem != null) ? shopItem.grade:-1);
          }

          GLabel pt = (GLabel) panel.getJavaChildByEvent(8604);
          if (pt != null) {
            pt.setText(shopItem != null ? shopItem.name : "无物品");
          }
        }

        ShopItem shopItem = (ShopItem)window8601.focusWidget.getObj();
        GLabel label = null;

        label = (GLabel)uiHandler.getGWidgetByEventType(8605);
        if(label != null) {
          // Purchased count over total quantity, for example "3/10".
          label.setText(shopItem != null ? (shopItem.goodPurchaseCount + "/" + shopItem.quantity) : "");
        }

//------------------------------
        label = (GLabel)uiHandler.getGWidgetByEventType(8606);
        if(label != null) {
          // expireTime is cast to int and passed to getTimeStrByMin.
          label.setText(shopItem != null ? (Utilities.getTimeStrByMin((int) shopItem.expireTime,true)) : "");
        }

//------------------------------
        label = (GLabel)uiHandler.getGWidgetByEventType(8607);
        if(label != null) {
          label.setText(shopItem != null ? ("" + shopItem.money1) : "");
        }

//------------------------------
        label = (GLabel)uiHandler.getGWidgetByEventType(8608);
        if(label != null) {
          label.setText(shopItem != null ? ("" + shopItem.money3) : "");
        }

//------------------------------
      }
      catch(Exception e) {
        ;
      }
    }
  }





  /**
   * 按当前页面设置每页显示数量
   */
  private static void initDataToGoods(UIHandler uiHandler, int eventType) {
    if (uiHandler != null) {
      UIObject uiObj = uiHandler.getUIObject();
      if (uiObj == null) {
        return;
      }

      GWindow window = null;
      switch (eventType) {
        case 8202: {

          window = (GWindow) uiHandler.getGWindowByEventType(8707);
          if (window != null) {
            uiObj.setPageDisplayNum(window.getChildNum());
          }
          break;
        }

        case 8203: {
          window = (GWindow) uiHandler.getGWindowByEventType(8215);
          if (window != null) {
            uiObj.setPageDisplayNum(window.getChildNum());
          }
          break;
        }

        case 8205: {
          window = (GWindow) uiHandler.getGWindowByEventType(8406);
          if (window != null) {
            uiObj.setPageDisplayNum(window.getChildNum());
          }
          break;
        }

        case 8206: {
          window = (GWindow) uiHandler.getGWindowByEventType(8505);
          if (window != null) {
            uiObj.setPageDisplayNum(window.getChildNum());
          }
          break;
        }
      }
    }
  }

  /**
   * 初始当前页面布局
   */
  private static void initGWidgetToGoods(UIHandler uiHandler, int eventType) {
    GContainer frame = uiHandler.getFrameContainer();
    if (frame == null) {
      return;
    }

    GLinePanel buyPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8223);
    frame.remove(buyPanel, false);

    GLinePanel sellPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8301);
    frame.remove(sellPanel, false);

    GLinePanel supplyPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8401);
    frame.remove(supplyPanel, false);

    GLinePanel purchasePanel = (GLinePanel) uiHandler.getGWidgetByEventType(8501);
    frame.remove(purchasePanel, false);

    //商店
    GLinePanel myGoodsPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8701);
    frame.remove(myGoodsPanel, false);

    GContainer nowPanel = null;
    boolean isNew = false;
    switch (eventType) {
      case 8202: { //商店
        if(myGoodsPanel == null) {
          UIHandler ui = createUIFromXML(87);
          // The keys come from a Hashtable, so widgets are added in no fixed order.
          Enumeration _en = ui.vmGWidgets.keys();

          while (_en.hasMoreElements()) {
            Integer key = (Integer) _en.nextElement(); //控件编号
            uiHandler.addEventGWidget( (GWidget) ui.vmGWidgets.get(key));
          }

          myGoodsPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8701);

          isNew = true;
        }

        frame.add(myGoodsPanel);
        nowPanel = myGoodsPanel;
        break;
      }

      case 8203: { //购买

        frame.add(buyPanel);
        nowPanel = buyPanel;
        break;
      }

      case 8204: { //出售
        if(sellPanel == null) {
          UIHandler ui = createUIFromXML(83);
          Enumeration _en = ui.vmGWidgets.keys();

          while (_en.hasMoreElements()) {
            Integer key = (Integer) _en.nextElement(); //控件编号
            uiHandler.addEventGWidget( (GWidget) ui.vmGWidgets.get(key));
          }

          sellPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8301);

          isNew = true;
        }

        frame.add(sellPanel);
        nowPanel = sellPanel;

        break;
      }

      case 8205: { //求购

        if (supplyPanel == null) {
          UIHandler ui = createUIFromXML(84);
          Enumeration _en = ui.vmGWidgets.keys();

          while (_en.hasMoreElements()) {
            Integer key = (Integer) _en.nextElement();
            uiHandler.addEventGWidget( (GWidget) ui.vmGWidgets.get(key));
          }

          supplyPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8401);
          isNew = true;
        }

        frame.add(supplyPanel);
        nowPanel = supplyPanel;
        break;
      }

      case 8206: { //交易发布
        if(purchasePanel == null) {
          UIHandler ui = createUIFromXML(85);
          Enumeration _en = ui.vmGWidgets.keys();

          while (_en.hasMoreElements()) {
            Integer key = (Integer) _en.nextElement(); //控件编号
            uiHandler.addEventGWidget( (GWidget) ui.vmGWidgets.get(key));
          }

          purchasePanel = (GLinePanel) uiHandler.getGWidgetByEventType(8501);

          isNew = true;
        }

        frame.add(purchasePanel);
        nowPanel = purchasePanel;
        break;
      }
    }

    // The money widgets (20001 to 20003) and the paging widget (97) use the same numbers on every
    // panel. A reused panel registers them again, so lookups by these numbers reach the copies on
    // the panel now shown. A panel just loaded from XML has already been registered through the
    // copy loop above.
    if (nowPanel != null && isNew == false) {
      //每个界面相同布局的地方
      GContainer moneyPanel = (GContainer) nowPanel.getJavaChildByEvent(8224);
      if (moneyPanel != null) {
        //金钱面板添加
        uiHandler.addEventGWidget(moneyPanel.getJavaChildByEvent(20001));
        uiHandler.addEventGWidget(moneyPanel.getJavaChildByEvent(20002));
        uiHandler.addEventGWidget(moneyPanel.getJavaChildByEvent(20003));
      }

      GContainer pagePanel = (GContainer) nowPanel.getJavaChildByEvent(8225);
      if (pagePanel != null) {
        //分页面板添加
        uiHandler.addEventGWidget(pagePanel.getJavaChildByEvent(97));
      }
    }


  }

  /**
   * Fills the shop rows of window 8707 with a model name and shop name for each row, and empty
   * text past the end of modelShopList.
   */
  private static void updateDataToGoodsShop(UIHandler uiHandler, boolean isInit) {
    if (uiHandler != null) {
      try {
        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null) {
          return;
        }

        Goods goods = uiObj.getGoods();
        if (goods == null) {
          return;
        }

        GLabel label = (GLabel) uiHandler.getGWidgetByEventType(8705);
        if (label != null) {
          label.setText(Goods.getShopSortObjText(goods.shopSortObj));
        }

        GWindow window = uiHandler.getGWindowByEventType(8707);
        if (window != null) {
          Vector allList = goods.modelShopList;
          for (int i = 0; i < window.getChildNum(); i++) {
            GContainer panel = (GContainer) window.getJavaChild(i);
            if (panel == null) {
              continue;
            }
            Model model = null;
            if (Tool.isArrayIndexOutOfBounds(i, allList) == false) {
              model = (Model) allList.elementAt(i);
            }
            panel.setObj(model);

            GLabel pt = (GLabel) panel.getJavaChildByEvent(8704);
            if (pt != null) {
              pt.setText(model != null ? model.getName() : "");
            }

            pt = (GLabel) panel.getJavaChildByEvent(8703);
            if (pt != null) {
              pt.setText(model != null ? model.shopName : "");
            }
          }

          // Focus is set after the rows get their objects, so the first focused row already holds
          // its model.
          if (window.focusWidget == null) {
            window.setFirstFocus();
          }

          //金钱更新
          UITool.updateDataToPlayerMoney(uiHandler);

        }
      }
      catch (Exception e) {

      }
    }
  }

  /**
   * Shows the current search filters, then fills the buy rows of window 8215 from buyList.
   */
  private static void updateDataToGoodsBuy(UIHandler uiHandler, boolean isInit) {
    if (uiHandler != null) {
      try {
        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null) {
          return;
        }

        Goods goods = uiObj.getGoods();
        if (goods == null) {
          return;
        }

        GLabel label = (GLabel) uiHandler.getGWidgetByEventType(8209);
        if (label != null) {
          label.setText(Goods.getGoodsTypeText(goods.findItemType));
        }

        label = (GLabel) uiHandler.getGWidgetByEventType(8207);
        if (label != null) {
          // An empty search string shows the "按名字搜索" placeholder instead.
          label.setText(Tool.isNullText(goods.findString) ?
                        "按名字搜索" : goods.findString);
        }

        label = (GLabel) uiHandler.getGWidgetByEventType(8211);
        if (label != null) {
          // Level and grade are narrowed to byte. Values above 127 wrap, so 200 becomes -56.
          label.setText(Goods.getGoodsLevelText( (byte) goods.findItemLevel));
        }

        label = (GLabel) uiHandler.getGWidgetByEventType(8213);
        if (label != null) {
          label.setText(Define.getGradeString( (byte) goods.findItemGrade, false));
        }

        GWindow window = uiHandler.getGWindowByEventType(8215);
        if (window != null) {
          Vector allList = goods.buyList;
          for (int i = 0; i < window.getChildNum(); i++) {
            GContainer panel = (GContainer) window.getJavaChild(i);
            if (panel == null) {
              continue;
            }
            ShopItem shopItem = null;
            if (Tool.isArrayIndexOutOfBounds(i, allList) == false) {
              shopItem = (ShopItem) allList.elementAt(i);
            }

            panel.setObj(shopItem);

            GIcon icon = (GIcon) panel.getJavaChildByEvent(8217);
            if (icon != null) {
              icon.setShow(shopItem != null);
              icon.setIconIndex( (shopItem != null) ? shopItem.bagIcon : -1,
                                ( (shopItem != null) ? shopItem.grade : -1));
              // A count is drawn only for stacks larger than one; single items and empty rows pass
              // -1.
              icon.setNumber( (shopItem != null && shopItem.quantity > 1) ?
                             shopItem.quantity : -1);
            }

            GLabel mlabel = (GLabel) panel.getJavaChildByEvent(8218);
            if (mlabel != null) {
              mlabel.setText(shopItem != null ? shopItem.name : "");
            }

            GIcon goodsIcon = (GIcon) panel.getJavaChildByEvent(8219);
            if (goodsIcon != null) {
              // Each currency's icon and amount appear only when its price is above zero, so a
              // zero money1 or money3 hides both.
              goodsIcon.setShow(shopItem != null && shopItem.money1 > 0);
            }
            mlabel = (GLabel) panel.getJavaChildByEvent(8220);
            if (mlabel != null) {
              mlabel.setText(shopItem != null && shopItem.money1 > 0 ? "" +
                             shopItem.money1 : "");
            }

            goodsIcon = (GIcon) panel.getJavaChildByEvent(8221);
            if (goodsIcon != null) {
              goodsIcon.setShow(shopItem != null && shopItem.money3 > 0);
            }
            mlabel = (GLabel) panel.getJavaChildByEvent(8222);
            if (mlabel != null) {
              mlabel.setText(shopItem != null && shopItem.money3 > 0 ? "" +
                             shopItem.money3 : "");
            }
          }
          if (window.focusWidget == null) {
            window.setFirstFocus();
          }

          //金钱更新
          UITool.updateDataToPlayerMoney(uiHandler);
        }
      }
      catch (Exception e) {

      }
    }
  }

  /**
   * Nothing is drawn unless the frame, the UI object, the goods, the player and both bag windows
   * (2642, 2643) are present.
   */
  private static void updateDataToGoodsSell(UIHandler uiHandler, boolean isInit) {
    if (uiHandler != null) {
      try {
        GContainer frame = uiHandler.getFrameContainer();
        if (frame == null) {
          return;
        }

        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null) {
          return;
        }

        Goods goods = uiObj.getGoods();
        if (goods == null) {
          return;
        }

        Player myPlayer = uiObj.getPlayer();
        if (myPlayer == null) {
          return;
        }

        GWindow windowSwitchBag = uiHandler.getGWindowByEventType(2642);
        GWindow myBagGWindow = uiHandler.getGWindowByEventType(2643);
        if (windowSwitchBag == null || myBagGWindow == null) {
          return;
        }

        GPixelLabel pixLab1 = (GPixelLabel) windowSwitchBag.getJavaChild(2);
        GPixelLabel pixLab2 = (GPixelLabel) windowSwitchBag.getJavaChild(3);

        GLabel label = (GLabel) uiHandler.getGWidgetByEventType(8304);
        if (label != null) {
           label.setText(goods.shopName);
        }

        GWindow window = (GWindow) uiHandler.getGWindowByEventType(8302);
        if (window != null) {
          Vector allList = goods.sellList;

          for (int i = 0; i < window.getChildNum(); i++) {
            // Each slot of window 8302 is itself a GIcon, not a panel like the other lists.
            GIcon widget = (GIcon) window.getJavaChild(i);
            if (widget == null) {
              return;
            }
            ShopItem si = null;
            if (Tool.isArrayIndexOutOfBounds(i, allList) == false) {
              si = (ShopItem) allList.elementAt(i);
            }
            UITool.updateItemToGIcon(si,widget);
          } // end for
        } // end if

        // 背包信息
        UITool.updateDataToMyPlayerBag(uiHandler, myPlayer, 1);
      }
      catch (Exception e) {}
    }
  }

  /**
   * Shows the supply filters, then fills the rows of window 8406 from supplyList.
   */
  private static void updateDataToGoodsSupply(UIHandler uiHandler, boolean isInit) {
    if (uiHandler != null) {
      try {
        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null) {
          return;
        }

        Goods goods = uiObj.getGoods();
        if (goods == null) {
          return;
        }

        GLabel label = (GLabel) uiHandler.getGWidgetByEventType(8403);
        if (label != null) {
          // findSupplyType is used directly as an index into purchaseTypeText, so it must lie
          // within that array.
          label.setText(Goods.purchaseTypeText[goods.findSupplyType]);
        }

        label = (GLabel) uiHandler.getGWidgetByEventType(8405);
        if (label != null) {
          // With no bag item chosen for supply, the label shows the "可供应列表" placeholder.
          label.setText(goods.supplyBagItem == null ? "可供应列表" :
                        goods.supplyBagItem.name);
        }

        GWindow window = uiHandler.getGWindowByEventType(8406);
        if (window != null) {
          // Unlike the shop and buy pages, focus here is set before the rows receive their
          // objects.
          if (window.focusWidget == null) {
            window.setFirstFocus();
          }

          Vector allList = goods.supplyList;
          for (int i = 0; i < window.getChildNum(); i++) {
            GContainer panel = (GContainer) window.getJavaChild(i);
            if (panel == null) {
              continue;
            }

            ShopItem shopItem = null;
            if (Tool.isArrayIndexOutOfBounds(i, allList) == false) {
              shopItem = (ShopItem) allList.elementAt(i);
            }

            panel.setObj(shopItem);

            GIcon icon = (GIcon) panel.getJavaChildByEvent(8408);
            if (icon != null) {
              icon.setShow(shopItem != null);
              icon.setIconIndex( (shopItem != null) ? shopItem.bagIcon : -1,
                                ( (shopItem != null) ? shopItem.grade : -1));
              icon.setNumber( (shopItem != null && shopItem.quantity > 1) ?
                             shopItem.quantity : -1);
            }

            GLabel mlabel = (GLabel) panel.getJavaChildByEvent(8409);
            if (mlabel != null) {
              mlabel.setText(shopItem != null ? shopItem.name : "");
            }

            GIcon goodsIcon = (GIcon) panel.getJavaChildByEvent(8410);
            if (goodsIcon != null) {
              goodsIcon.setShow(shopItem != null && shopItem.money1 > 0);
            }
            mlabel = (GLabel) panel.getJavaChildByEvent(8411);
            if (mlabel != null) {
              mlabel.setText(shopItem != null && shopItem.money1 > 0 ? "" +
                             shopItem.money1 : "");
            }

            goodsIcon = (GIcon) panel.getJavaChildByEvent(8412);
            if (goodsIcon != null) {
              goodsIcon.setShow(shopItem != null && shopItem.money3 > 0);
            }
            mlabel = (GLabel) panel.getJavaChildByEvent(8413);
            if (mlabel != null) {
              mlabel.setText(shopItem != null && shopItem.money3 > 0 ? "" +
                             shopItem.money3 : "");
            }
          }

          //金钱更新
          UITool.updateDataToPlayerMoney(uiHandler);
        }
      }
      catch (Exception e) {

      }
    }
  }


	// ---- merged from UIHandler.5.java ----
	
	/**
	 * 子类别
	 */
	
	/**
	 * 更新采购界面
	 * @param uih
	 * @param isInit
	 */
	private static void updateDataToGoodsPurchase(UIHandler uih, boolean isInit) {
		if (uih == null) return;
		// Any exception aborts the refresh and is swallowed, which can leave widgets partly
		// updated. An out-of-range findPurchaseType is one such case.
		try {
			UIObject obj = uih.getUIObject();
			if (obj == null) return;
			Goods goods = obj.getGoods();
			if (goods == null) return;
			
    		GLabel lab = (GLabel)uih.getGWidgetByEventType(8503);
    		if (lab != null) {
    			lab.setText(Goods.purchaseTypeText[goods.findPurchaseType]);
    		}

    		GWindow sc = uih.getGWindowByEventType(8505);
    		if (sc == null) return;
    		
			Vector itemList = goods.purchaseList;
			//获取所有Item,找到所有采购信息
			for (int i = 0; i < sc.getChildNum(); i ++) {
				GContainer container = (GContainer)sc.getJavaChild(i);
				if (container != null) {
					Item item = null;
					// Slots past the end of purchaseList get a null item, which hides the icon and
					// clears the name. This keeps rows from an earlier, longer list from showing
					// stale data.
					if (!Tool.isArrayIndexOutOfBounds(i, itemList)) {
						item = (Item)itemList.elementAt(i);
					}
	    			container.setObj(item);
	    			
	    			GIcon ic = (GIcon)container.getJavaChildByEvent(8507);
	    			if (ic != null) {
	    				ic.setShow(item != null);
	    				ic.setIconIndex((item != null ? item.bagIcon: -1), (item != null ? item.grade: -1));
	    			}
	    			
	    			lab = (GLabel)container.getJavaChildByEvent(8508);
	    			if (lab != null) {
	    				lab.setText(item != null ? item.name: "");
	    			}

	    			GLabel label = (GLabel)container.getJavaChildByEvent(25020);
	    			if (label != null) {
	    				label.setShow(item != null);
	    			}
				}
			}
			
			//如果没有焦点物品,将第一个物品设置为焦点
			if (sc.focusWidget == null) {
				sc.setFirstFocus();
			} 
			UITool.updateDataToPlayerMoney(uih);
		}catch (Exception e) {
		}
	}
	
	/**
	 * 创建店铺内部界面
	 * @param goods
	 * @param parent
	 * @param playerId
	 * @param storageIndex
	 */
	public static void createGoodShopInside(Goods goods, UIHandler parent, int playerId, int storageIndex) {
		if (goods == null) return;

		UIHandler uih = UIHandler.createUIFromXML(88);
		UIObject uiObj = UIObject.getUIObj(uih);
		uiObj.intValue1 = playerId;
		uiObj.intValue2 = storageIndex;
		uiObj.setGoods(goods);
		uiObj.setPageClientData(true);
		
		
		GWindow w = (GWindow)uih.getGWidgetByEventType(8803);

		if (w != null) {
			// One page holds exactly as many shop items as window 8803 has slot children.
			uiObj.setPageDisplayNum(w.getChildNum());
			uiObj.setPageObjList(goods.shopItemList);
			//初始化
			uiObj.getFirstPageData();
			
			// Integer division runs first. A 320-pixel screen gives 320/3 = 106, then 106*2 = 212,
			// not 213.
			uih.getFrameContainer().addTopDraw(new MessageFrame(GameCanvas.SCREEN_WIDTH/3*2, 2, true));
			uih.setDefaultListener();
			uih.show();
			// Without window 8803 the handler is created but never shown or added.
			addUI(uih);
		}
	}
	
	/**
	 * 更新数据到客户端数据商店信息
	 * @param uih
	 */
	public static void updateDataToGoodShopInside(UIHandler uih) {
		if (uih == null) return;
		try {
			UIObject uiObj = uih.getUIObject();
			if (uiObj == null) return;
			Goods goods = uiObj.getGoods();
			if (goods == null) return;
	
    		GLabel lab = (GLabel)uih.getGWidgetByEventType(8801);
    		if (lab != null) {
    			lab.setText(goods.shopName);
    		}
    		
    		lab = (GLabel)uih.getGWidgetByEventType(8802);
    		if (lab != null) {
    			// Label 8802 appears only when the shop owner in intValue1 is not the local
    			// player.
    			lab.setShow(uiObj.intValue1 != GameWorld.myPlayer.getId());
			}


    		GWindow sc = uih.getGWindowByEventType(8803);
    		if (sc != null) {
    			// Focus is set before the slots are filled. That is fine because only the slot's
    			// object is read later, and only after the loop.
    			if (sc.focusWidget == null) {
    				sc.setFirstFocus();
    			}

    			Vector itemList = uiObj.getCurObjList();
    			//获取当前页所有商品
    			int len = sc.getChildNum();
    			for (int i = 0; i < len; i ++) {
    				GContainer container = (GContainer)sc.getJavaChild(i);
    				if (container != null) {
    					ShopItem item = null;
    					if (!Tool.isArrayIndexOutOfBounds(i, itemList)) {
    						item = (ShopItem)itemList.elementAt(i);
    					}
    	    			container.setObj(item);
    	    			
    	    			GIcon ic = (GIcon)container.getJavaChildByEvent(8805);
        				if (ic != null) {
        					ic.setShow(item != null);
        					ic.setIconIndex(item != null ? item.bagIcon: -1, (item != null ? item.grade: -1));
        					// A count is drawn only for stacks larger than one; -1 hides it.
        					ic.setNumber((item != null && item.quantity > 1 ? item.quantity: -1));
        				}
        				
    	    			lab = (GLabel)container.getJavaChildByEvent(8806);
    	    			if (lab != null) {
    	    				lab.setText(item != null ? item.name: "");
    	    			}
    	    			
    	    			ic = (GIcon)container.getJavaChildByEvent(8807);
        				if (ic != null) {
        					// Each currency icon and amount is shown only for a positive price in
        					// that currency.
        					ic.setShow(item != null && item.money1 > 0);
        				}
        				
        				lab = (GLabel)container.getJavaChildByEvent(8808);
        				if (lab != null) {
        					lab.setText(item != null && item.money1 > 0 ? item.money1 + "": "");
        				}
 
        				GIcon goodsIcon3 = (GIcon)container.getJavaChildByEvent(8809);
        				if (goodsIcon3 != null) {
        					goodsIcon3.setShow(item != null && item.money3 > 0);
        				}
        				
        				GLabel gLabelMon3 = (GLabel)container.getJavaChildByEvent(8810);
        				if (gLabelMon3 != null) {
        					gLabelMon3.setText(item != null && item.money3 > 0 ? item.money3 + "": "");
        				}
        				
        			}
    			}
    			
    			// This reads the focused slot's object after the loop has reassigned every slot,
    			// so the detail panel shows the current page. With no children, focusWidget stays
    			// null and the catch below skips the money update too.
    			updateDataToShopItemInfo(uih, "", (Item)sc.focusWidget.getObj());
    			UITool.updateDataToPlayerMoney(uih);
    		}
		}catch (Exception e) {
		}
	}
	
	public static void createFirstLoginUI() {
		UIHandler uih = UIHandler.createUIFromXML(14);
		boolean isTouristMenu = false;
		// isTouristMenu is always false here, so widget 1403 is always hidden.
		if (!isTouristMenu) {
			GWidget gw = (GWidget)uih.getGWidgetByEventType(1403);
			if (gw != null) {
				gw.setShow(false);
			}
		}
		uih.setDefaultListener();
		
		GWindow sc = uih.getGWindowByEventType(1404);
		if (sc != null) {
			sc.setFirstFocus();
		}
		
		uih.show();
		addUI(uih);
	}
	
	
	/**
	 * 创建游客登录界面
	 */
	public static void createTouristUI() {
		byte maleJob = (byte)Tool.rand(1, 3);
		byte femaleJob = (byte)Tool.rand(1, 3);
	
		ListPlayer maleP = new ListPlayer();
		maleP.setSex((byte) 0);
		maleP.setJob(maleJob);
		// The model is chosen from the job, so the job must be set first.
		maleP.setModelByJob();
		maleP.setName("无名" + Define.getJobString(maleP.getJob()));
		PlayerBag maleTempPlayerBag = new PlayerBag(maleP);
		maleP.setBag(maleTempPlayerBag);
		
		ListPlayer femaleP = new ListPlayer();
		femaleP.setSex((byte) 1);
		femaleP.setJob(femaleJob);
		femaleP.setModelByJob();
		femaleP.setName("无名" + Define.getJobString(femaleP.getJob()));
		PlayerBag femaleTempPlayerBag = new PlayerBag(femaleP);
		femaleP.setBag(femaleTempPlayerBag);
		
		Vector apList = new Vector();
		apList.addElement(maleP);
		apList.addElement(femaleP);
		
		UIHandler uih = UIHandler.createUIFromXML(59);
		UIObject uiObj = UIObject.getUIObj(uih);
		uiObj.object = apList;
		// The preset list is pushed into the widgets before listeners are attached and the UI is
		// shown.
		updateDataToTouristUI(uih);
		uih.setDefaultListener();
		uih.show();
		addUI(uih);
	}
	
	/**
	 * updateDataToTouristUI
	 * @param uih
	 */
	public static void updateDataToTouristUI(UIHandler uih) {
		if (uih == null) return;
		try {
			UIObject uiObj = uih.getUIObject();
			if (uiObj == null) return;
			Vector apList = (Vector)uiObj.object;
			if (apList == null) return;
				
	    	GWindow sc = uih.getGWindowByEventType(5901);
	    	if (sc != null) {
	    		if (sc.focusWidget == null) {
	    			sc.setFirstFocus();
	    		}
    			for (int i = 0; i < sc.getChildNum(); i ++) {
    				GContainer container = (GContainer)sc.getJavaChild(i);
    				if (container != null) {
    					// List index i must match child i: 0 is the male preset and 1 the female
    					// preset. A window with more than two children throws here, and the catch
    					// ends the loop.
    					ListPlayer lp = (ListPlayer)apList.elementAt(i);
    					if (lp == null) continue;
    					
    					container.setObj(lp);
    					lp.setStyleDataToIcon();
    					lp.refreshWorldSprite();
    					GGameIcon ic = (GGameIcon)container.getJavaChildByEvent(5903);
    					
    					if (ic != null) {
    						ic.setSprite(GameSprite.cloneSprite(lp.getPlayerSprite()));
    					}
    					
    					GLabel lab = (GLabel)container.getJavaChildByEvent(5904);
    					if (lab != null) {
    						lab.setText(lp.getName());
    					}
    				}
    			}
    		}
		}catch (Exception e) {
		}
	}
	
	
	/**
	 * 创建Android渠道充值界面
	 * @param payInfo
	 */
	public static void createUCAndroidPayInfoUI(PayInfo payInfo) {
		if (payInfo == null) return;
		Vector memu = new Vector();
		Vector menuEvent = new Vector();
		// Labels and event codes are added in pairs, so label i triggers event i. "返回" maps to -1.
		Tool.addChoiceMenu(memu, "充值", menuEvent, 21043);
		Tool.addChoiceMenu(memu, "返回", menuEvent, -1);
		
		UIHandler.createAreaMessageWin(payInfo.getPayListInfo(), Tool.getStringArrayByVector(memu), menuEvent, 
				UIAction.getUIActionInstance(), (byte) 61, null);
	}
	
	
	
	/**
	 * 创建充值界面
	 */
	public static void createPayInfoListUI() {
		if (GameWorld.checkTourist()) {
			return;
		}
		
		PayInfo pi = PayInfo.getOnlyInstance();
		//充值信息不存在时提示出错
		if (pi == null) {
			alertMessage("充值功能出错!");
			return;
		}
		
		// isSpecial is always true, so the layout-81 list branch never runs and payment goes
		// through the message window.
		boolean isSpecial = true;
		if (isSpecial) {
			createUCAndroidPayInfoUI(pi);
		} else {
			UIHandler uih = UIHandler.createUIFromXML(81);
			UIObject.getUIObj(uih).setPayInfo(pi);
			
			updateDataToPayInfoListUI(uih, true);
			uih.setDefaultListener();
			uih.show();
			addUI(uih);
		}
	}
	
	/**
	 * 更新数据到充值列表
	 * @param uih
	 * @param isInit
	 */
	public static void updateDataToPayInfoListUI(UIHandler uih, boolean isInit) {
		if (uih == null) return;
		try {
			// Player money refreshes on every call; the bill list is rebuilt only when isInit is
			// true.
			UITool.updateDataToPlayerMoney(uih);
			
			if (!isInit) {
				return;
			}
			
			UIObject uiObj = uih.getUIObject();
			PayInfo info = uiObj.getPayInfo();
			if (info == null) return;
			
			GWindow listWindow = uih.getGWindowByEventType(8101);
			if (listWindow == null) return;
			
			//清空信息记录
			listWindow.takeAway();
			
        	GContainer lib = (GContainer)uih.getGWidgetByEventType(8102);
        	if (lib == null) return;
        	
        	Vector payList = info.getBillList();
        	if (payList == null || payList.size () <= 0) return;
        	
        	for (int i = 0; i < payList.size(); i ++) {
        		PayInfo object = (PayInfo)payList.elementAt(i);
        		if (object == null) continue;
        		GContainer c = (GContainer)lib.getClone();
        		c.setObj(object);
        		
        		GLabel lab = (GLabel)c.getJavaChildByEvent(8103);
        		if (lab != null) {
        			lab.setText(object.getTitle());
        		}

        		GWidget w = c.getJavaChildByEvent(8104);
        		if (w != null) {
        			String info1 = object.getInfo();
        			if (w instanceof GLabel) {
            			((GLabel)w).setText(info1);
                	} else if (w instanceof GTextArea){
            			((GTextArea)w).setText(info1);
                	}
        		}
        		listWindow.add(c);
        	}
        	
        	
			if (listWindow.focusWidget == null) {
				listWindow.setFirstFocus();
			}
		}catch (Exception e) {
		}
	}
	
	
	/**
	 * 创建背包操作界面
	 */
	public static UIHandler createBagOperateUI(byte subType, UIHandler parent, Object obj) {
		Player p = GameWorld.myPlayer;
		if (p == null) return null;
		UIHandler uih = UIHandler.createUIFromXML(48);
		uih.setSubType(subType);
 		uih.setParent(parent);
		UIObject uiObj = UIObject.getUIObj(uih);
		uiObj.setPlayer(p);
		
		// Mode 1 picks mail attachments. It clears every bag item's status 1, then re-marks the
		// slots of items already attached. obj must be an Item array.
		if (subType == 1) {
			PlayerBag.clearBagAllItemStatus(p, 1);
			if (obj != null) {
				Item[] mailAttachItem = (Item[])obj;
				for (int i = 0; mailAttachItem != null && i < mailAttachItem.length; i ++) {
					Item item = mailAttachItem[i];
					if (item != null) {
						p.bag.getItem(item.slotPos).setMailSelect(true);
					}
				}
			}
		}
		
		uih.setDefaultListener();
		uih.show();
		// This runs after show, and its isInit pass focuses the first bag slot in window 2643.
		updateDataToBagOperateUI(uih, true);
		
		addUI(uih);
		return uih;
	}
	
	
	/**
	 * 更新数据到BAG信息界面
	 */
	public static void updateDataToBagOperateUI(UIHandler uih, boolean isInit) {
		if (uih == null) return;
		try {
			GContainer frame = uih.getFrameContainer();
			if (frame == null) return;
			
			UIObject uiObj = uih.getUIObject();
			if (uiObj == null) return;
			
			Player p = uiObj.getPlayer();
			if (p == null) return;
			
			GWindow childWindow = uih.getGWindowByEventType(2642);
			GWindow sc = uih.getGWindowByEventType(2643);
			if (childWindow != null) {
    			if (childWindow.focusWidget == null) {
    				childWindow.setFirstFocus();
    			}
    			
    			// Mode 1 draws the bag with option 2 so the mail-selection marks from creation are
    			// reflected.
    			if (uih.getSubType() == 1) {
    				UITool.updateDataToMyPlayerBag(uih, p, 2);
    			} else {
        			UITool.updateDataToMyPlayerBag(uih, p);
    			}
    			
    			if (isInit) {
    				GPixelLabel lab1 = (GPixelLabel)childWindow.getJavaChild(2);
    				GPixelLabel lab2 = (GPixelLabel)childWindow.getJavaChild(3);
    				UITool.focusWindowGWidgetByIndex(uih, 2643, 0);
    			}
    			
    			Item item = (Item)sc.focusWidget.getObj();
    			GTextArea ta = (GTextArea)uih.getGWidgetByEventType(4802);
    			if (ta != null) {
    				// Text wraps to the text area width less 14 pixels; a width of 200 wraps at
    				// 186.
    				ta.setText(item != null ? item.getDesc(p, ta.getW()-14, true) : "");
    			}
    		}
	    	
		}catch (Exception e) {
		}
	}
	
	
	/**
	 * 创建仓库界面
	 * @param subType
	 * @param p
	 */
	public static void createStorageUI(byte subType, Player p) {
		if (p == null || p.bag == null) return;
		
		UIHandler uih = UIHandler.createUIFromXML(69);
		uih.setSubType(subType);
		
		UIObject uiObj = UIObject.getUIObj(uih);
		uiObj.setPlayer(p);
		
		// The country comes from the local player even when p is another player.
		Country country = new Country(GameWorld.myPlayer.getCountryId());
		uiObj.setCountry(country);

		GLabel lab = (GLabel)uih.getGWidgetByEventType(6903);
		// With no title label the UI is never shown, even though the handler was built.
		if (lab == null) {
			alertMessage("仓库标题不存在!");
		} else {  
			if (subType == 0) {
				// If the storage request fails the handler is dropped unshown. Any other subType
				// skips every branch and opens with a blank title.
				if (!GameWorld.doStorageListAction(p)) {
					alertMessage("打开仓库失败!");
					return;
				}
				lab.setText("个人仓库");
			} else if (subType == 1) {
				if (!country.doCountryStorageList(false)) {
					return;
				}
				lab.setText("国家仓库");
			} else if (subType == 2) {
				if (!country.doCountryStorageList(true)) {
					return;
				}
				lab.setText("国家福利");
			}
			
			
			uih.setDefaultListener();
			uih.show();
			
			// Suit data for the bag's equipment is requested before the first fill.
			GameWorld.doItemGetSuit(p.getBagAllEquip());
			updateDataToStorageUI(uih, true);
			addUI(uih);
		}
	}
	

	public static void updateDataToStorageUI(UIHandler uih, boolean isInit) {
		if (uih == null) return;
		
		try {
			int subType = uih.getSubType();
			
			GContainer frame = uih.getFrameContainer();
			if (frame == null) return;
			
			UIObject uiObj = (UIObject)uih.getObj();
			if (uiObj == null) return;
			
			Player p = uiObj.getPlayer();
			if (p == null) return;
			
			Country country = uiObj.getCountry();
			if (country == null) return;
			
			GWindow childWindow = uih.getGWindowByEventType(2642);
			GWindow bagWindow = uih.getGWindowByEventType(2643);
			GWindow storageWindow = (GWindow)uih.getGWidgetByEventType(6901);
			
			if (storageWindow == null) 
				return;
			
			int len = storageWindow.getChildNum();
			
			for (int i = 0; i < len; i ++) {
				GIcon ic = (GIcon)storageWindow.getJavaChild(i);
				//查找仓库物品
				boolean isValid = false;
				Item item = null;
				if (subType == 0) {
	    			// Personal storage lives in the bag's own slot range, starting at 102. Window
	    			// child 0 maps to bag slot 102, and child 5 maps to bag slot 107. Country
	    			// storage (subType 1 or 2) uses the child index directly.
	    			int index = i + 102;
	    			isValid = p.bag.isValidStoragePos(index);
	    			item = p.bag.getItem(index);
				} else if (subType == 1 || subType == 2) {
					isValid = country.isValidStoragePos(i);
	    			item = country.getStoreItem(i);
			    }
				
				UITool.updateItemToGIcon(item, ic);
				//不可用的位置加遮罩
				if (!isValid) {
					ic.setMask(true);
		    	}
			}
			
			if (isInit) {
				GPixelLabel lab1 = (GPixelLabel)childWindow.getJavaChild(2);
				GPixelLabel lab2 = (GPixelLabel)childWindow.getJavaChild(3);
				storageWindow.setFirstFocus();
			}
			
			UITool.updateDataToMyPlayerBag(uih, uiObj.getPlayer());
			
		}catch (Exception e) {
		}
	}
	
	/**
	 * 服务器信息列表界面
	 */
	public static void createServerListUI() {
		// An empty or missing area list shows a notice and builds no UI.
		if (ServerInfo.gameAreaList == null || ServerInfo.gameAreaList.size() <= 0) {
			alertMessage("温馨提示", "没有服务器列表可以进入!", (byte) 5, true);
			return;
		}
		
		UIHandler uih = UIHandler.createUIFromXML(12);
		
    	GWindow sc0 = (GWindow)uih.getGWidgetByEventType(1202);
		if (sc0 != null) {
			sc0.setScrollBarImageSet(104);
		}
		
		uih.setDefaultListener();
		uih.show();
		
		GLabel lab = (GLabel)uih.getGWidgetByEventType(1201);
		if (lab != null) {
			lab.setText(ServerInfo.getLastLoginName());
		}
		
		lab = (GLabel)uih.getGWidgetByEventType(1210);
		// Label 1210 is hidden when no last server is recorded.
		if (lab != null && null == ServerInfo.getLastServerInfo()) {
			lab.setShow(false);
		}
		
    	// The UI is already shown here but is registered only if the list fill reports success.
    	if (updateDataToServerListUI(uih, true)) {
    		addUI(uih);
    	}
	}

	// ---- merged from UIHandler.6.java ----

	/** 服务器列表UI的数据更新 */
	static public boolean updateDataToServerListUI(UIHandler ui, boolean isFirst) {
		try {
			if (ui == null) {
				return false;
			}

			// UI上的游戏区列表
			Vector gameAreaList = ServerInfo.gameAreaList;

			// UI上的游戏区列表UI对象
			GWindow sList = ui.getGWindowByEventType(1202);
			if (sList == null) {
				return false;
			}
			// 初始化
			if (isFirst) {
				// On the first call, select the first game area unless one is already selected. If
				// gameAreaList is empty, elementAt(0) throws and the catch makes the method return
				// false.
				if (sList.getObj() == null) sList.setObj(gameAreaList.elementAt(0));
			}

			// 游戏区列表单元方块
			GContainer tempSListObj = (GContainer)ui.getGWidgetByEventType(1203);
			if (tempSListObj == null) {
				return false;
			}

			// 游戏线路列表单元方块
			GContainer tempLListObj = (GContainer)ui.getGWidgetByEventType(1207);
			if (tempLListObj == null) {
				return false;
			}

			// Read the scroll position before clear(), because clearing the list drops the scroll
			// state. It is restored after show() on refreshes only.
			int curPos = 0;
			if (sList.getScrollBar() != null) {
				curPos = sList.getScrollBar().getScrollPos();
			}
			sList.clear();

			// 游戏区列表. 游戏线路列表
			ServerInfo serverInfo, lineServerInfo;
			for (int i = 0; i < gameAreaList.size(); i++) {
				serverInfo = (ServerInfo) (gameAreaList.elementAt(i));
				if (serverInfo == null) {
					continue;
				}

				// 游戏区列表单元
				GContainer serInfo = (GContainer) tempSListObj.getClone();
				serInfo.setObj(serverInfo);

        GLabel label = (GLabel) serInfo.getJavaChildByEvent(1204);
        if (label != null) {
          // The row text is the area name directly followed by its tag, for example name "A" plus
          // tag "(new)" gives "A(new)".
          label.setText(new StringBuilder(String.valueOf(serverInfo.name)).append( serverInfo.getTag() ).toString());
        }

				label = (GLabel) serInfo.getJavaChildByEvent(1205);
				if (label != null) {
          label.setText(new StringBuilder(String.valueOf(serverInfo.actorCount)).toString());
				}

				label = (GLabel) serInfo.getJavaChildByEvent(1206);
				if (label != null) {
					
						label.setText(serverInfo.getStatus());
				}

				// 加入游戏区列表
				sList.add(serInfo);

				// Line rows are added straight after the selected area's row, and only for that
				// area. The rows of every other area stay collapsed.
				if (serverInfo.equal(sList.getObj())) {
					sList.setFocus(serInfo);

					// Single-line areas never get line rows, even when they are selected.
					if( !serverInfo.isSingleLineArea() ) {
						// 获得线路信息
						Vector lineList = serverInfo.getLineList();
						if (lineList != null && lineList.size() > 0) {
							// 游戏线路列表
							for (int j = 0; j < lineList.size(); j++) {
								lineServerInfo = (ServerInfo) (lineList.elementAt(j));
								if (lineServerInfo == null) {
									continue;
								}

								// 游戏线路列表单元
								GContainer linInfo = (GContainer) tempLListObj.getClone();
								linInfo.setObj(lineServerInfo);

								label = (GLabel) linInfo.getJavaChildByEvent(1208);
								if (label != null) {
									label.setText(lineServerInfo.name);
								}

								label = (GLabel) linInfo.getJavaChildByEvent(1209);
								if (label != null) {
									label.setText(lineServerInfo.getStatus());
								}
								// 加入游戏线路列表
								sList.add(linInfo);
							}
						}
					}
				}
			}

			// If no cloned row matched the selected object, focus falls back to the stored
			// focusIndex.
			if( sList.focusWidget == null ) {
				sList.setFocus(sList.focusIndex);
			}

			ui.show();

			if (!isFirst) {
				// The offset is negative, so content scrolled down by curPos shifts up by that
				// amount. For example, curPos 40 gives an offset of -40.
				sList.setChildrenOffset(0, -curPos);
			}
			return true;
		} catch (Exception ex) {
		}
		return false;
	}

	static public void createAchieveManageUI() {
		Achieve achieveObj = Achieve.doAchieveManageMsg();
		// If no data comes back, show the alert and never build the UI.
		if (achieveObj == null) {
			alertMessage("无法获取称号管理数据!");
		} else {
			UIHandler curUI = createUIFromXML(57);
			UIObject.getUIObj(curUI).setAchieve(achieveObj);
			curUI.setDefaultListener();
			curUI.show();

			updateDataToAchieveManageUI(curUI);
			addUI(curUI);
		}
	}
	
	static public void updateDataToAchieveManageUI(UIHandler ui) {
		try {
			if (ui == null) {
				return;
			}
			UIObject uiObject = ui.getUIObject();
			if (uiObject == null) {
				return;
			}
			Achieve achievObj = uiObject.getAchieve();
			if (achievObj == null) {
				return;
			}

			// 现在拥有的成就点数
			GLabel nowAchieveObj = (GLabel) ui.getGWidgetByEventType(5701);
			if (nowAchieveObj != null) {
				nowAchieveObj.setText(new StringBuilder(String.valueOf(achievObj.getNowPoint())).toString());
			}

			// 现在的成就等级
			nowAchieveObj = (GLabel) ui.getGWidgetByEventType(5702);
			if (nowAchieveObj != null) {
				nowAchieveObj.setText(achievObj.getNowRankStr());
			}

			// 现在拥有的成就数
			nowAchieveObj = (GLabel) ui.getGWidgetByEventType(5703);
			if (nowAchieveObj != null) {
				nowAchieveObj.setText(new StringBuilder(String.valueOf(achievObj.getNowCount())).toString());
			}

			// 现在使用的成就称号
			nowAchieveObj = (GLabel) ui.getGWidgetByEventType(5704);
			if (nowAchieveObj != null) {
				nowAchieveObj.setText(achievObj.getNowTitle());
			}

			// 现在的成就称号的加成
			GTextArea nowAchieveAddObj = (GTextArea) ui.getGWidgetByEventType(5705);
			if (nowAchieveAddObj != null) {
				String desc = achievObj.getDesc();
				if (Tool.isNullText(desc)) {
					nowAchieveAddObj.setText("当前没有使用称号");
				} else {
					nowAchieveAddObj.setText(Utilities.manageString("称号加成：\n%U你可以换一个称号试试。", desc));
				}
			}

			GWindow typeObj = ui.getGWindowByEventType(5706);
			if (typeObj != null) {

				if (typeObj.focusWidget == null) {
					typeObj.setFirstFocus();
				}

				for (int i = 0; i < typeObj.getChildNum(); i++) {
					GContainer achTypeObj = (GContainer) typeObj.getJavaChild(i);
					// Tab row i is bound to the type Achieve.getAchieveType(i), so the tab order
					// must match that index mapping.
					achTypeObj.setObj(new Integer(Achieve.getAchieveType(i)));

					GLabel typeName = (GLabel) achTypeObj.getJavaChildByEvent(5709);
					if (typeName != null) {
						typeName.setText(Achieve.getAchieveTypeText(i));
					}

					GLabel typeInfoObj = (GLabel) achTypeObj.getJavaChildByEvent(5710);
					if (typeInfoObj != null) {
						typeInfoObj.setText(achievObj.getTypeInfo(i));
					}

					int newAchievNum = achievObj.getNewAchieveNum(i);
					GIcon numObj = (GIcon) achTypeObj.getJavaChildByEvent(5712);
					if (numObj != null) {
						// The number icon is shown only when there are new achievements. Icon 5711
						// below is shown only when there are none, so exactly one of the two is
						// visible.
						if (newAchievNum == 0) {
							numObj.setShow(false);
						} else {
							numObj.setShow(true);
							numObj.setNumber(newAchievNum);
						}
					}

					numObj = (GIcon) achTypeObj.getJavaChildByEvent(5711);
					if (numObj != null) {
						numObj.setShow(newAchievNum == 0);
					}
				}
			}
		} catch (Exception ex) { }
	}
	
	static public void createAchieveListUI(Achieve achieveObj, UIHandler parent) {
		if (achieveObj == null) {
			return;
		}

		UIHandler curUI = createUIFromXML(58);
		curUI.setParent(parent);

		UIObject uiObject = UIObject.getUIObj(curUI).setAchieve(achieveObj);
		uiObject.intValue1 = 1;
		uiObject.intValue2 = 0;

		curUI.setDefaultListener();
		curUI.show();

		GWindow typeTabObj = curUI.getGWindowByEventType(5801);
		if (typeTabObj == null) {
			return;
		}
		typeTabObj.setFocus(typeTabObj.getJavaChildByEvent(achieveObj.getAchieveTabTypeEvent()));

		GWindow achieveListObj = curUI.getGWindowByEventType(5806);
		if (achieveListObj == null) {
			return;
		}
		// The page size equals the number of fixed rows in list 5806, so every tab pages with that
		// row count.
		int singlePageNum = achieveListObj.getChildNum();

		int achType;
		// Paging state is set up for every tab before the first request, so switching tabs later
		// finds its state ready.
		for (int i = 0; i < typeTabObj.getChildNum(); i++) {
			achType = Achieve.getTabTypeByTabEvent(typeTabObj.getJavaChild(i).getEventType());
			uiObject.initMultiplePage(achType, singlePageNum, 0, null);
		}

		updateDataToAchieveListUI(curUI, null, true);
		addUI(curUI);
	}
	
	static public void updateDataToAchieveListUI(UIHandler curUI, Vector msgObj, boolean isStart) {
		try {
			if (curUI == null) {
				return;
			}
			UIObject uiObject = curUI.getUIObject();
			if (uiObject == null) {
				return;
			}

			GWindow typeTabObj = curUI.getGWindowByEventType(5801);
			if (typeTabObj == null) {
				return;
			}
			if (typeTabObj.focusWidget == null) {
				typeTabObj.setFirstFocus();
			}
			// If the tab window has no children, focusWidget stays null here. The exception is
			// swallowed and nothing is updated.
			int achType = Achieve.getTabTypeByTabEvent(typeTabObj.focusWidget.getEventType());

			GWindow achieveListObj = curUI.getGWindowByEventType(5806);
			if (achieveListObj == null) {
				return;
			}

			if (achieveListObj.focusWidget == null) {
				achieveListObj.setFirstFocus();
			}

			// At start, remember the focused tab's type and request its data. Later calls fill the
			// rows from msgObj.
			if (isStart) {
				uiObject.intValue1 = achType;
				uiObject.getMultipleData(achType);
			} else {
				GContainer curAchObj;
				Achieve libAchieve;
				for (int i = 0; i < achieveListObj.getChildNum(); i++) {
					libAchieve = null;
					// Rows past the end of msgObj get a null object and empty text, which clears
					// entries left over from a longer page.
					if (!Tool.isArrayIndexOutOfBounds(i, msgObj)) {
						libAchieve = (Achieve) msgObj.elementAt(i);
					}

					curAchObj = (GContainer) achieveListObj.getJavaChild(i);
					curAchObj.setObj(libAchieve);

					GLabel nameObj = (GLabel) curAchObj.getJavaChildByEvent(5808);
					if (nameObj != null) {
						nameObj.setText((libAchieve != null) ? libAchieve.getName() : "");
					}

					GLabel descObj = (GLabel) curAchObj.getJavaChildByEvent(5809);
					if (descObj != null) {
						descObj.setPowerText((libAchieve != null) ? libAchieve.getSimpleDesc() : "");
					}

					GLabel lockObj = (GLabel) curAchObj.getJavaChildByEvent(5810);
					if (lockObj != null) {
						lockObj.setShow(libAchieve != null && libAchieve.isDone());
					}

					GIcon scoreObj = (GIcon) curAchObj.getJavaChildByEvent(5811);
					if (scoreObj != null) {
						scoreObj.setShow(libAchieve != null && libAchieve.isFinish());
						if (libAchieve != null) {
							scoreObj.setNumber(libAchieve.getPoint());
						}
					}
				}
			}
		} catch (Exception ex) { }
	}


	
	//查看队伍信息ui
	static public void createSeeTeamUI(Vector data) {

		UIHandler curUI = createUIFromXML(39);

		UIObject uiObject = UIObject.getUIObj(curUI);
		uiObject.object = data;

		curUI.setDefaultListener();
		// Here the rows are filled before show(), while the other creators call show() first.
		updateSeeTeamUI(curUI);
		curUI.show();
		addUI(curUI);
	}

	static public void updateSeeTeamUI(UIHandler ui) {
		try {
			if (ui == null) {
				return;
			}
			UIObject uiObject = ui.getUIObject();
			if (uiObject == null) {
				return;
			}

			Vector data = (Vector) uiObject.object;
			// Empty or missing data returns before takeAway(), so the old list contents stay on
			// screen.
			if (data == null || data.size() <= 0) {
				return;
			}

			GWindow nameObj = ui.getGWindowByEventType(3901);
			if (nameObj == null) {
				return;
			}

			//更新列表前，清空列表
			nameObj.takeAway();

			GContainer tempPlayerObj = (GContainer) ui.getGWidgetByEventType(3902);
			if (tempPlayerObj == null) {
				return;
			}

			GContainer playerObj;
			Model player;
			for (int i = 0; i < data.size(); i++) {
				player = null;
				if (!Tool.isArrayIndexOutOfBounds(i, data)) {
					player = (Model) data.elementAt(i);
				}

				playerObj = (GContainer) tempPlayerObj.getClone();
				playerObj.setObj(player);
				// Each cloned row is filled in mode 3.
				updateDataToModelInfo(playerObj, player, 3);
				
				//加入组队信息列表
				nameObj.add(playerObj);
			}
			if (nameObj.focusWidget == null) {
				nameObj.setFirstFocus();
			}
		} catch (Exception ex) {
		}
	}

	public static boolean isShowItemIcon(Item itemLib) {
		// This always returns true, whatever item is passed.
		return true;
	}

	static public void updateDataToModelInfo(GContainer thisUI, Model playerObj) {
		// The two-argument form passes mode -1.
		updateDataToModelInfo(thisUI, playerObj, -1);
	}
	

	// ---- merged from UIHandler.7.java ----

    /**
     * Fills a model info frame from model, looking up every widget by its event id. Any widget may
     * be absent and is then skipped. A null model clears the text and hides the widgets that
     * depend on it. uiType picks the layout: 0 to 3 for players and team, 4 to 8 for mercenaries,
     * pets and map armies.
     */
    public static void updateDataToModelInfo(GContainer frameContainer, Model model, int uiType) {
        if (frameContainer != null) {
            Player player = GameWorld.myPlayer;
            ListPlayer lPlayer = null;
            if (model instanceof ListPlayer) {
                lPlayer = (ListPlayer) model;
            }
            Mercenary mercenary = null;
            if ((model instanceof Mercenary) || (model instanceof MapArmy)) {
                // The cast relies on MapArmy being a Mercenary. Otherwise a MapArmy model would
                // throw here.
                mercenary = (Mercenary) model;
            }
            MyPet pet = null;
            if (model instanceof MyPet) {
                pet = (MyPet) model;
            }
            GGameIcon modelIcon = (GGameIcon) frameContainer.getJavaChildByEvent(20100);
            if (modelIcon != null) {
                if (model != null) {
                    modelIcon.setSprite(GameSprite.cloneSprite(model.getPlayerSprite()));
                }
                modelIcon.setShow(model != null);
            }
            GLabel title = (GLabel) frameContainer.getJavaChildByEvent(20125);
            if (title != null) {
                title.setText(model != null ? model.getTitle() : "");
            }
            GLabel name = (GLabel) frameContainer.getJavaChildByEvent(20101);
            if (name != null) {
                String nameStr = model != null ? model.getName() : "";
                if (pet != null) {
                    nameStr = PowerString.makeColorString(nameStr, Define.getGradeColor(pet.grade));
                }
                name.setPowerText(nameStr);
            }
            String level = "";
            String job = "";
            if (model != null) {
                level = model.getLevelString() + "级";
                job = Define.getJobString(model.getJob());
            }
            GLabel levellb = (GLabel) frameContainer.getJavaChildByEvent(20102);
            if (levellb != null) {
                levellb.setText(level);
            }
            GLabel jobLabel = (GLabel) frameContainer.getJavaChildByEvent(20103);
            if (jobLabel != null) {
                jobLabel.setText(job);
            }
            GLabel levelJobLabel = (GLabel) frameContainer.getJavaChildByEvent(20104);
            if (levelJobLabel != null) {
                levelJobLabel.setText(level + job);
            }
            GGameBar bar = (GGameBar) frameContainer.getJavaChildByEvent(20113);
            if (bar != null) {
                if (model != null) {
                    // Index 18 is the maximum and index 2 the current value, matching the
                    // "current/max" text below, e.g. "350/500". The bar takes the maximum first.
                    bar.setValue(model.get(18), model.get(2));
                }
                bar.setShow(model != null);
            }
            GLabel hpValue = (GLabel) frameContainer.getJavaChildByEvent(20112);
            if (hpValue != null) {
                if (model != null) {
                    hpValue.setText(model.get(2) + "/" + model.get(18));
                }
                hpValue.setShow(model != null);
            }
            // The details entry is only present for uiType 0 and 1.
            if (uiType == 0 || uiType == 0x1) {
                GLabel doorValue = (GLabel) frameContainer.getJavaChildByEvent(25105);
                if (doorValue != null) {
                    doorValue.setShow(model != null);
                }
            }
            GLabel typeLabel = (GLabel) frameContainer.getJavaChildByEvent(20105);
            if (typeLabel != null) {
                String typeStr = "";
                if (model != null) {
                    // For uiType 1 to 3 the label shows guard, leader or member. For uiType 0 it
                    // shows the model's own string, and for any other type it stays empty.
                    if (uiType == 2 || uiType == 1 || uiType == 3) {
                        if (model.getType() == 5) {
                            typeStr = "侍卫";
                        } else if (model.getType() == 3) {
                            if (model.isLeader()) {
                                typeStr = "队长";
                            } else if (model.isMember()) {
                                typeStr = "队员";
                            }
                        }
                    } else if (uiType == 0) {
                        typeStr = model.getModelString();
                    }
                }
                typeLabel.setText(typeStr);
            }
            GWindow teamWindow = (GWindow) frameContainer.getJavaChildByEvent(20106);
            if (teamWindow != null) {
                if (uiType == 1) {
                    // Team slot icons: the first teamNum slots get icon 0 and the rest icon 1. For
                    // example, teamNum 3 with 5 slots gives 0,0,0,1,1. A non-ListPlayer model
                    // marks every slot as 1.
                    for (int i = 0; i < teamWindow.getChildNum(); i++) {
                        GIcon child = (GIcon) teamWindow.getJavaChild(i);
                        if (child != null) {
                            if (lPlayer != null && i < lPlayer.teamNum) {
                                child.setIconIndex(0);
                            } else {
                                child.setIconIndex(0x1);
                            }
                        }
                    }
                }
                teamWindow.setShow(model != null && uiType == 1);
            }
            boolean isFight = false;
            if (model instanceof Mercenary) {
                isFight = ((Mercenary) model).isFight();
            } else if (model instanceof MyPet) {
                isFight = ((MyPet) model).isFight();
            }
            GLabel sign = (GLabel) frameContainer.getJavaChildByEvent(25201);
            if (sign != null) {
                sign.setShow(pet != null);
            }
            GLabel signValue = (GLabel) frameContainer.getJavaChildByEvent(25210);
            if (signValue != null) {
                signValue.setShow(pet != null);
            }
            GLabel fightSign = (GLabel) frameContainer.getJavaChildByEvent(20114);
            if (fightSign != null) {
                fightSign.setShow(isFight);
            }
            GContainer menu = null;
            // The fight description, cooldown, strength bar and cost widgets exist only for uiType
            // 4, 6, 7 and 8.
            if (uiType == 4 || uiType == 6 || uiType == 8 || uiType == 7) {
                GLabel fightString = (GLabel) frameContainer.getJavaChildByEvent(20115);
                if (fightString != null) {
                    fightString.setText(mercenary != null ? Define.getMercenaryFightString(mercenary.monstertype) : "");
                }
                GLabel coolDown = (GLabel) frameContainer.getJavaChildByEvent(20116);
                if (coolDown != null) {
                    switch (uiType) {
                    case 4:
                        coolDown.setText(mercenary != null ? mercenary.getCoolDownTime(false) : "");
                        break;
                    case 6:
                        coolDown.setText(mercenary != null ? mercenary.getCoolDownTime(true) : "");
                        break;
                    case 7:
                    case 8:
                        // uiType 7 and 8 cast the model to MapArmy, so only MapArmy models may be
                        // passed with these types.
                        coolDown.setText(mercenary != null ? ((MapArmy) mercenary).getCoolDownTime() : "");
                        break;
                    default:
                        break;
                    }
                }
                GGameBar sanity = (GGameBar) frameContainer.getJavaChildByEvent(20117);
                if (sanity != null) {
                    sanity.setShow(true);
                    if (mercenary != null) {
                        // Strength is drawn against a fixed maximum of 100.
                        sanity.setValue(100, mercenary.strength);
                    } else {
                        sanity.setShow(false);
                    }
                }
                menu = (GContainer) frameContainer.getJavaChildByEvent(20118);
                if (menu != null) {
                    menu.setShow(true);
                    // The cost panel is filled for 4, 6 and 7 and hidden for 8. uiType 4 fills it
                    // and then hides it just below.
                    if (mercenary != null && uiType != 8) {
                        setMoneyChangeGWidget(new int[] { mercenary.money1, mercenary.money2, mercenary.money3 }, menu, false);
                    } else {
                        menu.setShow(false);
                    }
                }
                if (uiType == 4 && menu != null) {
                    menu.setShow(false);
                }
            }
            // menu is reused here for a different container, event 20108, so the cost panel
            // reference above is not used past this point.
            menu = (GContainer) frameContainer.getJavaChildByEvent(20108);
            if (menu != null) {
                menu.setShow(model != null);
                if (model != null) {
                    // Children 0 to 2 of the menu container must be GLabels. All three are made
                    // visible first, and the cases below hide the ones they don't use.
                    GLabel menu1 = (GLabel) menu.getJavaChild(0x0);
                    GLabel menu2 = (GLabel) menu.getJavaChild(0x1);
                    GLabel menu3 = (GLabel) menu.getJavaChild(0x2);
                    if (menu1 != null) {
                        menu1.setShow(true);
                    }
                    if (menu2 != null) {
                        menu2.setShow(true);
                    }
                    if (menu3 != null) {
                        menu3.setShow(true);
                    }
                    switch (uiType) {
                    case 0:
                        if (menu1 != null) {
                            // A player already in a team gets "apply to join". Otherwise the entry
                            // offers "invite to team".
                            if (model.isInTeam()) {
                                menu1.setText("申请入队");
                                menu1.setEventType(25102);
                            } else {
                                menu1.setText("邀请组队");
                                menu1.setEventType(25101);
                            }
                        }
                        if (menu2 != null) {
                            // Spectating takes priority over dueling. If neither applies, the
                            // second entry is hidden.
                            if (model.isBattleMode()) {
                                menu2.setText("观战");
                                menu2.setEventType(25104);
                            } else if (player != null && player.canPK(model)) {
                                menu2.setText("决斗");
                                menu2.setEventType(25103);
                            } else {
                                menu2.setShow(false);
                            }
                        }
                        if (menu3 != null) {
                            menu3.setText("详细");
                            menu3.setEventType(25105);
                        }
                        break;
                    case 1:
                        if (menu1 != null) {
                            menu1.setText("申请入队");
                            menu1.setEventType(25102);
                        }
                        if (menu2 != null) {
                            if (model.isBattleMode()) {
                                menu2.setText("观战");
                                menu2.setEventType(25104);
                            } else if (player != null && player.canPK(model)) {
                                menu2.setText("决斗");
                                menu2.setEventType(25103);
                            } else {
                                menu2.setShow(false);
                            }
                        }
                        if (menu3 != null) {
                            menu3.setText("详细");
                            // Same as uiType 0, except the details entry sends 25106 instead of
                            // 25105.
                            menu3.setEventType(25106);
                        }
                        break;
                    case 2:
                        // player is used without a null check, so uiType 2 requires
                        // GameWorld.myPlayer to be set. Only a leader sees promote and kick.
                        boolean isLeader = player.isLeader();
                        if (menu1 != null) {
                            menu1.setShow(isLeader);
                            menu1.setText("提升队长");
                            menu1.setEventType(25107);
                        }
                        if (menu2 != null) {
                            menu2.setShow(isLeader);
                            menu2.setText("踢出队伍");
                            menu2.setEventType(25108);
                        }
                        if (menu3 != null) {
                            menu3.setText("详细");
                            menu3.setEventType(25105);
                        }
                        break;
                    case 3:
                        // Only menu1 is set here. menu2 and menu3 stay visible with whatever text
                        // and event they already had.
                        if (menu1 != null) {
                            menu1.setText("详细");
                            menu1.setEventType(25105);
                        }
                        break;
                    case 4:
                        if (menu1 != null) {
                            // The first entry toggles between rest and deploy according to the
                            // current fight state, and the event id follows it.
                            menu1.setText(isFight ? "休息" : "出战");
                            menu1.setEventType(isFight ? 25203 : 25202);
                        }
                        if (menu2 != null) {
                            menu2.setText("详细");
                            menu2.setEventType(25204);
                        }
                        if (menu3 != null) {
                            menu3.setText("解雇");
                            menu3.setEventType(25205);
                        }
                        break;
                    case 5:
                        if (menu1 != null) {
                            menu1.setText(isFight ? "休息" : "出战");
                            menu1.setEventType(isFight ? 25203 : 25202);
                        }
                        if (menu2 != null) {
                            menu2.setText("详细");
                            menu2.setEventType(25204);
                        }
                        if (menu3 != null) {
                            menu3.setText("逐出师门");
                            menu3.setEventType(25209);
                        }
                        break;
                    case 6:
                        if (menu1 != null) {
                            menu1.setShow(false);
                        }
                        if (menu2 != null) {
                            menu2.setText("详细");
                            menu2.setEventType(25204);
                        }
                        if (menu3 != null) {
                            menu3.setText("雇佣");
                            menu3.setEventType(25207);
                        }
                        break;
                    case 7:
                        if (menu1 != null) {
                            menu1.setShow(false);
                        }
                        if (menu2 != null) {
                            menu2.setText("详细");
                            menu2.setEventType(25211);
                        }
                        if (menu3 != null) {
                            menu3.setText("招募");
                            menu3.setEventType(25212);
                        }
                        break;
                    case 8:
                        if (menu1 != null) {
                            menu1.setText(isFight ? "休息" : "出战");
                            // Map armies use their own rest and deploy events, 25215 and 25214,
                            // instead of the mercenary ones.
                            menu1.setEventType(isFight ? 25215 : 25214);
                        }
                        if (menu2 != null) {
                            menu2.setText("详细");
                            menu2.setEventType(25211);
                        }
                        if (menu3 != null) {
                            menu3.setText("解雇");
                            menu3.setEventType(25213);
                        }
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }

    /**
     * Picks at most two slots to show. The first positive entry becomes the "now" amount, and the
     * next positive entry after it becomes the "add" amount. For example {3,0,7} shows 3 with icon
     * 0 and 7 with icon 2. {3,4,7} shows 3 and 4, and the third slot is never shown. moneys must
     * hold at least one entry.
     */
    public static void setMoneyChangeGWidget(int[] moneys, GContainer frameContainer, boolean show) {
        if (moneys != null && frameContainer != null) {
            // first money icon index
            int MONEY_ICON = 0;
            // If no entry is positive, start stays 0 and end stays the last index. Both amounts
            // are then 0 and both pairs hide unless show is true.
            int start = 0;
            int end = moneys.length - 0x1;
            for (int i = 0; i < moneys.length; i++) {
                if (moneys[i] > 0) {
                    start = i;
                    break;
                }
            }
            // When the first positive entry is the last slot, or the array has one entry, start is
            // reset to 0. So {0,0,5} shows 0 in slot 0 as the now amount and 5 as the add amount,
            // and the now pair stays hidden unless show is set.
            if (start != end) {
                for (int i = start + 0x1; i < moneys.length; i++) {
                    if (moneys[i] > 0) {
                        end = i;
                        break;
                    }
                }
            } else {
                start = 0;
            }
            int nowMoney = moneys[start];
            // Icon index is the money slot plus the MONEY_ICON offset, so slot order must match
            // the icon strip order.
            int nowIcon = start + MONEY_ICON;
            int addMoney = moneys[end];
            int addIcon = end + MONEY_ICON;
            GLabel nowMoneyLabel = (GLabel) frameContainer.getJavaChildByEvent(20119);
            GIcon nowMoneyIcon = (GIcon) frameContainer.getJavaChildByEvent(20122);
            if (nowMoneyLabel != null || nowMoneyIcon != null) {
                boolean showNowMoney;
                // show forces a pair to be displayed even when its amount is 0 or less.
                if (nowMoney > 0 || show) {
                    showNowMoney = true;
                } else {
                    showNowMoney = false;
                }
                nowMoneyLabel.setShow(showNowMoney);
                nowMoneyIcon.setShow(showNowMoney);
                if (showNowMoney) {
                    nowMoneyLabel.setText(nowMoney + "");
                    nowMoneyIcon.setIconIndex(nowIcon);
                }
            }
            GLabel addMoneyLabel = (GLabel) frameContainer.getJavaChildByEvent(20120);
            GIcon addMoneyIcon = (GIcon) frameContainer.getJavaChildByEvent(20123);
            if (addMoneyLabel != null || addMoneyIcon != null) {
                boolean showAddMoney;
                if (addMoney > 0 || show) {
                    showAddMoney = true;
                } else {
                    showAddMoney = false;
                }
                addMoneyLabel.setShow(showAddMoney);
                addMoneyIcon.setShow(showAddMoney);
                if (showAddMoney) {
                    addMoneyLabel.setText(addMoney + "");
                    addMoneyIcon.setIconIndex(addIcon);
                }
            }
        }
    }

    /**
     * Copies layout positions into escort.drawXY, and only when init is true. Row 0 holds the time
     * label's absolute x and y, row 1 the bar end icon's width and height, and row 2 the frame
     * container's width and height. Any exception is swallowed, leaving the rows written so far.
     */
    public static void updateEscortUI(UIHandler ui, boolean init) {
        if (ui != null) {
            try {
                UIObject uiObj = ui.getUIObject();
                if (uiObj != null) {
                    Escort escort = uiObj.getEscort();
                    if (escort != null && init) {
                        GLabel time = (GLabel) ui.getGWidgetByEventType(5502);
                        if (time != null) {
                            escort.drawXY[0][0] = time.getAbsX();
                            escort.drawXY[0][1] = time.getAbsY();
                        }
                        GContainer block = (GContainer) ui.getGWidgetByEventType(5504);
                        if (block != null) {
                            GIcon barend = (GIcon) block.getJavaChildByEvent(5505);
                            if (barend != null) {
                                escort.drawXY[0x1][0] = barend.getW();
                                escort.drawXY[0x1][0x1] = barend.getH();
                                escort.drawXY[0x2][0] = ui.getFrameContainer().getW();
                                escort.drawXY[0x2][0x1] = ui.getFrameContainer().getH();
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the relation list from layout 74. The page size is the number of row widgets in
     * window 7401. The UI is registered only when both the tab menu 7406 and that window exist.
     */
    public static void createRelationListUI(byte subType, UIHandler parent) {
        UIHandler relationList = createUIFromXML(74);
        UIObject uiObj = new UIObject(relationList);
        relationList.setDefaultListener();
        relationList.setSubType(subType);
        relationList.setParent(parent);
        relationList.show();
        GWindow menu = relationList.getGWindowByEventType(7406);
        if (menu != null) {
            menu.setLRMove();
            GWindow window = relationList.getGWindowByEventType(7401);
            if (window != null) {
                uiObj.setPageDisplayNum(window.getChildNum());
                // The initial pass only selects the data source for the focused tab. The rows are
                // filled later through the overload that takes a list.
                updateDataToRelationListUI(relationList);
                addUI(relationList);
            }
        }
    }

    public static void updateDataToRelationListUI(UIHandler ui, Vector show) {
        updateDataToRelationListUI(ui, show, false);
    }

    public static void updateDataToRelationListUI(UIHandler ui) {
        updateDataToRelationListUI(ui, null, true);
    }

    /**
     * With init, the focused tab chooses the data source. Without init, the rows are filled from
     * show. The tab is identified by the focused label's text, so the label text must match these
     * literals.
     */
    private static void updateDataToRelationListUI(UIHandler ui, Vector show, boolean init) {
        if (ui != null) {
            try {
                UIObject uiObj = (UIObject) ui.getObj();
                if (uiObj != null) {
                    GWindow menu = ui.getGWindowByEventType(7406);
                    if (menu != null) {
                        // With nothing focused, the first tab becomes the default.
                        if (menu.focusWidget == null) {
                            menu.setFirstFocus();
                        }
                        menu.setLRContent(Define.RELATION_TEXT, 0x112);
                        menu.setLRShowArrow(ui);
                        GWidget widget = menu.focusWidget;
                        if (widget != null && widget instanceof GLabel) {
                            String tabIndex = ((GLabel) widget).getText();
                            if (!Tool.isNullText(tabIndex)) {
                                if (init) {
                                    GWidget addFriend = ui.getGWidgetByEventType(7405);
                                    if (addFriend != null) {
                                        // The add-friend button appears only on the friends tab.
                                        addFriend.setShow(tabIndex.equals("好友"));
                                    }
                                    // The temporary tab pages over the local chat list. Every
                                    // other tab pages over data that is not held on the client.
                                    if (tabIndex.equals("临时")) {
                                        uiObj.setPageClientData(true);
                                        uiObj.setPageObjList(ChatMsg.tempTalkMsgList);
                                    } else {
                                        uiObj.setPageClientData(false);
                                        uiObj.setPageRequestUpdate(false);
                                    }
                                    uiObj.getPageData();
                                } else {
                                    GWindow window = ui.getGWindowByEventType(7401);
                                    if (window != null) {
                                        if (window.focusWidget == null) {
                                            window.setFirstFocus();
                                        }
                                        boolean isTempList = tabIndex.equals("临时");
                                        int childNum = window.getChildNum();
                                        for (int i = 0; i < childNum; i++) {
                                            Model model = null;
                                            // Rows past the end of show get a null model, which
                                            // clears their text and hides their labels.
                                            if (!Tool.isArrayIndexOutOfBounds(i, show)) {
                                                model = (Model) show.elementAt(i);
                                                // Models with tab status 64 are blanked on every tab
                                                // except the temporary one.
                                                if (model != null && model.isTabStatus(64) && !isTempList) {
                                                    model = null;
                                                }
                                            }
                                            GLinePanel linePanel = (GLinePanel) window.getJavaChild(i);
                                            if (linePanel != null) {
                                                linePanel.setObj(model);
                                                GLabel nameLabel = (GLabel) linePanel.getJavaChildByEvent(7402);
                                                if (nameLabel != null) {
                                                    String nameStr = "";
                                                    // The temporary tab shows the plain name. Other tabs
                                                    // show the list description for ListPlayer entries.
                                                    if (isTempList && model != null) {
                                                        nameStr = model.getName();
                                                    } else if (model != null) {
                                                        if (model instanceof ListPlayer) {
                                                            nameStr = ((ListPlayer) model).getListDesc();
                                                        } else {
                                                            nameStr = model.getName();
                                                        }
                                                    }
                                                    nameLabel.setText(nameStr);
                                                }
                                                GLabel levelLabel = (GLabel) linePanel.getJavaChildByEvent(7403);
                                                if (levelLabel != null) {
                                                    levelLabel.setShow(model != null);
                                                }
                                                GLabel jobLabel = (GLabel) linePanel.getJavaChildByEvent(7404);
                                                if (jobLabel != null) {
                                                    jobLabel.setShow(model != null);
                                                }
                                                GLabel teamLabel = (GLabel) linePanel.getJavaChildByEvent(7409);
                                                if (teamLabel != null) {
                                                    // The team marker needs status bit 1 and is never
                                                    // shown when the sub type is 2.
                                                    teamLabel.setShow(model != null && model.isStatusBit(1) && ui.getSubType() != 2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public static void createSeePlayerUI(Player lPlayer, int uiType) {
        if (lPlayer != null) {
            UIHandler seePlayer = createUIFromXML(40);
            UIObject uiObj = UIObject.getUIObj(seePlayer);
            uiObj.setPlayer(lPlayer);
            seePlayer.setDefaultListener();
            seePlayer.show();
            GContainer container = seePlayer.getFrameContainer();
            if (container != null) {
                // The message frame width is two thirds of the screen, with the integer division
                // done first. For example, 176 gives 58 * 2 = 116.
                container.addTopDraw(new MessageFrame(GameCanvas.SCREEN_WIDTH / 0x3 * 0x2, 0x2, true));
            }
            // Data is filled before the UI is registered.
            updateDataToSeePlayerUI(seePlayer, uiType);
            addUI(seePlayer);
        }
    }

    public static void updateDataToSeePlayerUI(UIHandler ui) {
        // Passes false and -1 where the other overload passes true and the caller's uiType.
        updateDataToSeePlayerUI(ui, false, -1);
    }

    public static void updateDataToSeePlayerUI(UIHandler ui, int uiType) {
        updateDataToSeePlayerUI(ui, true, uiType);
    }


	// ---- merged from UIHandler.8.java ----

    /**
     * With isInit the labels and action menu are filled. Without it only the open item message
     * follows the focused equip slot. Any exception is swallowed, leaving the UI as it was.
     */
    public static void updateDataToSeePlayerUI(UIHandler uiHandler, boolean isInit, int uiIntoType)
    {
        if (uiHandler == null)
            return;

        try
        {
            UIObject uiObj = uiHandler.getUIObject();
            if (uiObj == null)
                return;

            // A player that is not a ListPlayer throws here and is absorbed by the catch.
            ListPlayer player = (ListPlayer)uiObj.getPlayer();
            if (player == null)
                return;

            GWindow equipWindow = uiHandler.getGWindowByEventType(2641);
            if (equipWindow == null)
                return;

            GLabel label;
            if (isInit)
            {
                label = (GLabel)uiHandler.getGWidgetByEventType(4001);
                // The client uid is appended straight after the name with no separator.
                if (label != null)
                    label.setText(player.getName() + player.getClientUid(true));
                label = (GLabel)uiHandler.getGWidgetByEventType(4002);
                if (label != null)
                    label.setText(player.getLevelString());
                label = (GLabel)uiHandler.getGWidgetByEventType(4003);
                if (label != null)
                    label.setText(Define.getJobString(player.getJob()));
                label = (GLabel)uiHandler.getGWidgetByEventType(4006);
                if (label != null)
                {
                    String countryName = player.getCountryName();
                    // An empty country name is replaced by a fixed placeholder text; the same is
                    // done for the rank title below.
                    if (Tool.isNullText(countryName))
                        countryName = "无";
                    label.setText(countryName);
                }
                label = (GLabel)uiHandler.getGWidgetByEventType(4007);
                if (label != null)
                    label.setText(player.getPKWin());
                label = (GLabel)uiHandler.getGWidgetByEventType(4008);
                if (label != null)
                    label.setText(player.killCount + "");
                label = (GLabel)uiHandler.getGWidgetByEventType(4009);
                if (label != null)
                {
                    String title = Define.getRankString(player.getCountryRank());
                    if (Tool.isNullText(title))
                        title = "无";
                    label.setText(title);
                }
                UITool.updateBagEquipItemToGIcon(uiHandler, player);

                // A focus is guaranteed here because the non-init branch returns early when no
                // equip slot is focused.
                if (equipWindow.focusWidget == null)
                    equipWindow.setFirstFocus();

                GWidget gWidget = null;
                GWindow menuWindow = uiHandler.getGWindowByEventType(4010);
				if (menuWindow != null)
                {
                    int i;
                    // Every menu child is hidden first, so only the events returned by
                    // doShowPlayerMenu end up visible. Each child is cast to GLabel; any other
                    // widget type aborts the whole update through the catch below.
                    for (i = 0; i < menuWindow.getChildNum(); i++)
                    {
                        gWidget = (GLabel)menuWindow.getJavaChild(i);
                        gWidget.setShow(false);
                    }

                    Vector eventList = ListPlayer.doShowPlayerMenu(player, uiIntoType);
                    int eventType;
                    for (i = 0; i < eventList.size(); i++)
                    {
						eventType = ((Integer)eventList.elementAt(i)).intValue();

						// Event 25121 has no widget of its own: it reuses the widget bound to
						// 25112 when uiIntoType is 2, or to 25113 when it is 3, retitles it and
						// rebinds it to 25121. After that the widget is found by 25121, not by its
						// old event.
						if (eventType == 25121)
                        {
                            String menu = null;
                            if (uiIntoType == 2)
                            {
                                gWidget = menuWindow.getJavaChildByEvent(25112);
                                menu = "删除好友";
                            }
                            else if (uiIntoType == 3)
                            {
                                gWidget = menuWindow.getJavaChildByEvent(25113);
                                menu = "取消屏蔽";
                            }

                            if (gWidget != null)
                            {
                                gWidget.setShow(true);
                                ((GLabel)gWidget).setText(menu);
                                gWidget.setEventType(eventType);
                            }
                        }
                        else
                        {
                            gWidget = menuWindow.getJavaChildByEvent(eventType);
                            if (gWidget != null)
                            {
                                gWidget.setShow(true);
                                gWidget.setEventType(eventType);
                            }
                        }
                    }
                }
            }

            if (!isInit)
            {
                GContainer mainBg = uiHandler.getFrameContainer();
                // The tooltip is refreshed only when the topmost drawn object is a MessageFrame;
                // otherwise a non-init call does nothing.
                Object oo = mainBg.getJavaTopDraw(0);
                if (oo instanceof MessageFrame)
                {
                    MessageFrame msgFrame = (MessageFrame)oo;
                    GWidget gWidget = equipWindow.focusWidget;
                    if (gWidget == null)
                        return;

                    Item item = (Item)gWidget.getObj();
                    int index = equipWindow.focusIndex;
					boolean isDown = true;
                    // These focus slot indexes pass isDown as false; every other slot passes true.
                    if (index == 4 || index == 8 ||
                        index == 9 || index == 11 ||
                        index == 15)
                        isDown = false;
                    String strMessage;
                    // An empty slot sends a null message, and the draw count is derived from that
                    // same message.
                    if (item == null)
                        strMessage = null;
                    else
                        strMessage = item.getDesc(player, msgFrame.getAttribute(8), true);

                    msgFrame.doUpdate(strMessage, gWidget, isDown, 2);
                    int times = MessageFrame.getTimeByStr(strMessage);
                    msgFrame.setDrawCount(times);
                }
            }
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Two XML layouts are merged into one handler. intValue1 = 0 selects list 3706. The handler is
     * shown before the list lookup, but it is registered with addUI only when a list window
     * exists.
     */
    public static void createNearPlayerUI(int tabEvent)
    {
        UIHandler uiHandler = createUIFromXML(37);
        UIHandler lineHandler = createUIFromXML(38);
        uiHandler.addEventGWidget(lineHandler);
        uiHandler.setDefaultListener();
        uiHandler.show();
        UITool.focusWindowGWidgetByEvent(uiHandler, 3701, tabEvent);

        UIObject uiObj = UIObject.getUIObj(uiHandler);
        uiObj.intValue1 = 0;
		GWindow listWindow = getNearListWindow(uiHandler);
        if (listWindow != null)
        {
            // Page size equals the number of row widgets in the list.
            uiObj.setPageDisplayNum(listWindow.getChildNum());
            UIAction.doNearPlayerEvent(uiHandler, tabEvent);
			addUI(uiHandler);
        }
    }

	public static GWindow getNearListWindow(UIHandler uiHandler)
	{
		GWindow ret = null;
		if (uiHandler == null || uiHandler.getUIObject() == null)
			return null;

		int tabEvent = -1;
        GWindow tabWindow = uiHandler.getGWindowByEventType(3701);
        if (tabWindow != null && tabWindow.focusWidget != null)
            tabEvent = tabWindow.focusWidget.getEventType();

        int type = uiHandler.getUIObject().intValue1;
        // The team tab (3704) always uses list 3706 whatever intValue1 says. Otherwise type 0
        // gives 3706 and type 1 gives 3801; any other type returns null.
        if (type == 0 || tabEvent == 3704)
            ret = uiHandler.getGWindowByEventType(3706);
        else if (type == 1)
            ret = uiHandler.getGWindowByEventType(3801);

		return ret;
	}
    public static void updateNearPlayerUI(UIHandler uiHandler, boolean isInit)
    {
        if (uiHandler == null)
            return;
        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null)
            return;
		GWindow listWindow = getNearListWindow(uiHandler);
        if (listWindow == null)
            return;
        // Page size is re-read on every call because the two list windows can hold different
        // numbers of rows.
        uiObj.setPageDisplayNum(listWindow.getChildNum());

        GWindow lWindow = listWindow;
        if (lWindow.focusWidget == null)
            lWindow.setFirstFocus();
        int tabEvent = 3702;
        GWindow tabWindow = uiHandler.getGWindowByEventType(3701);
        if (tabWindow != null)
        {
            if (tabWindow.focusWidget == null)
                tabWindow.setFirstFocus();
            tabEvent = tabWindow.focusWidget.getEventType();
        }
        if (isInit)
        {
            boolean isMyTeamTab = (tabEvent == 3704);
            GLabel tabSetting = (GLabel)uiHandler.getGWidgetByEventType(3705);
            if (tabSetting != null)
            {
                // The toggle text follows intValue1, so it must be re-run after intValue1 changes.
                tabSetting.setTextImg((uiObj.intValue1 == 0 ? "不显示形象" : "显示形象"),
                                      237);
                // The setting toggle is hidden on the team tab, since that tab ignores intValue1.
                tabSetting.setShow(!isMyTeamTab);
            }
            GLabel gLabel = (GLabel)uiHandler.getGWidgetByEventType(25110);
            if (gLabel != null)
                gLabel.setShow(isMyTeamTab && GameWorld.myPlayer.isLeader());
            gLabel = (GLabel)uiHandler.getGWidgetByEventType(25109);
            if (gLabel != null)
                gLabel.setShow(isMyTeamTab && GameWorld.myPlayer.isMember());
            GContainer frameContainer = uiHandler.getFrameContainer();
            if (frameContainer != null)
            {
                // Both candidate list windows are taken out and only the selected one is put back,
                // so the frame never holds both.
                frameContainer.remove(uiHandler.getGWindowByEventType(3706), false);
                frameContainer.remove(uiHandler.getGWindowByEventType(3801), false);
                frameContainer.add(listWindow);
            }
            uiHandler.show();
        }
        else
        {
            Model model;
			Vector playerList = uiObj.getCurObjList();
            int type;
            // Rows beyond the model list get a null model and are hidden. For example, 6 rows and
            // 4 players show rows 0 to 3 and hide rows 4 and 5.
            for (int i = 0; i < listWindow.getChildNum(); i++)
            {
                model = null;
                if (!Tool.isArrayIndexOutOfBounds(i, playerList))
                    model = (Model)playerList.elementAt(i);
                GContainer container = (GContainer)listWindow.getJavaChild(i);
                container.setObj(model);
                container.setShow(model == null ? false : true);
                type = 0;
                // The tab maps 3702 to 0, 3703 to 1 and 3704 to 2; any other tab keeps 0.
                if (tabEvent == 3702)
                    type = 0;
                else if (tabEvent == 3703)
                    type = 1;
                else if (tabEvent == 3704)
                    type = 2;
                UIHandler.updateDataToModelInfo(container, model, type);
            }
        }
    }

    /**
     * A null player falls back to the stored game setting.
     */
    public static void createSettingUI(Player player)
    {
        int setting;
        if (player != null)
            setting = player.getSetting();
        else
            setting = GameStore.getGameSetting();
        UIHandler uiHandler = createUIFromXML(71);
        UIObject uiObj = UIObject.getUIObj(uiHandler);
        uiObj.setPlayer(player);
        uiObj.intValue1 = setting;
        if (!updateDataToSettingUI(uiHandler, true))
            UIHandler.alertMessage("创建游戏设定UI失败!");
        else
        {
            uiHandler.setDefaultListener();
            uiHandler.show();
            UIHandler.addUI(uiHandler);
            if (GameWorld.isOpenGuide() && GameWorld.isGuideAutoJoinTeam(false) == 3)
                GameWorld.setGuide(57, null, false);
        }
    }

    public static boolean updateDataToSettingUI(UIHandler uiHandler, boolean isInit)
    {
        if (uiHandler == null)
            return false;
        try
        {
            UIObject uiObj = uiHandler.getUIObject();
            if (uiObj == null)
                return false;

            GWindow tabWindow = uiHandler.getGWindowByEventType(7110);
            if (tabWindow == null)
                return false;
            // Re-applying the current index makes sure focusWidget is set before it is read.
            tabWindow.setPrevFocus(tabWindow.focusIndex);
            int tabEvent = tabWindow.focusWidget.getEventType();

            if (isInit)
            {
                // Only tab 7106 is handled; any other tab fails init, and createSettingUI then
                // shows its alert instead of the UI.
                SETTING_MENU = null;
                if (tabEvent == 7106)
                {
                    SETTING_MENU = SETTING_1;
                    SETTING_EXPLAIN = EXPLAIN_1;
                }
                else
                    return false;

                GContainer frameContainer = uiHandler.getFrameContainer();
                if (frameContainer == null)
                    return false;
                GContainer lib = (GContainer)uiHandler.getGWidgetByEventType(7108);
                if (lib == null)
                    return false;

                // The container is removed and re-added so it ends up as the frame's last child
                // before layout is fixed with setAbs.
                frameContainer.remove(lib, false);

                GContainer bigContainer = null;
                if (tabEvent == 7106)
                    bigContainer = lib;
                if (bigContainer == null)
                    return false;
                frameContainer.add(bigContainer);
                frameContainer.setAbs();
            }

            GWidget gWidget;
            int setting = uiObj.intValue1;
            boolean flag;
            // SETTING_MENU is static and shared, so a non-init call uses whatever the last init
            // call chose. If no init call ever succeeded, the null table throws here and the
            // method returns false.
            for (int i = 0; i < SETTING_MENU.length; i++)
            {
                for (int j = 0; j < SETTING_MENU[i].length; j++)
                {
                    gWidget = uiHandler.getGWidgetByEventType(SETTING_MENU[i][j]);
                    if (gWidget != null)
                    {
                        // Each widget is focused when its entry is set in the packed setting
                        // value. For a row where isMultiple(i) holds, only the first entry is
                        // applied before the inner loop breaks.
                        flag = UIHandler.getSettingIndex(setting, SETTING_MENU[i][j]);
                        gWidget.setFocus(flag);
                    }

                    if (isMultiple(i))
                        break;
                }
            }
        }
        catch (Exception ex)
        {
            return false;
        }
        return true;
    }

    public static void createSystemSetUI()
    {
        UIHandler uiHandler = UIHandler.createUIFromXML(70);
        uiHandler.setDefaultListener();
        uiHandler.show();
        boolean result = updateDataToSystemSetUI(uiHandler, true, true);
        if (result)
        {
            UIHandler.addUI(uiHandler);
            if (GameWorld.isOpenGuide() && GameWorld.isGuideAutoJoinTeam(false) == 2)
                GameWorld.setGuide(56, null, false);
        }
    }

    /**
     * The two vectors are parallel: entry i of menuVector is the label for entry i of eventVector,
     * and their order is the display order.
     */
    private final static void addSystemMenu(UIHandler uiHandler, Vector menuVector, Vector eventVector)
    {
        String logoutStr = "离开游戏";
        Player myPlayer = GameWorld.myPlayer;
        // 充值
        menuVector.addElement("充值");
        eventVector.addElement(new Integer(21043));
        boolean isUserCenter = false;
        String menu = "";
        if (isUserCenter)
        {
            menuVector.addElement(menu);
            eventVector.addElement(new Integer(21061));
        }
        // 游戏设置
        menuVector.addElement("游戏设置");
        eventVector.addElement(new Integer(21044));

        if (myPlayer != null)
        {
            // 游戏公告
            if (myPlayer.get(106) >= 10)
            {
                menuVector.addElement("游戏公告");
                eventVector.addElement(new Integer(21045));
            }
            if (GameWorld.doModifyTourist(false, false))
            {
                // 修改游客
                menuVector.addElement("修改游客");
                eventVector.addElement(new Integer(21042));
            }
        }
        // 刷新
        menuVector.addElement("刷新");
        eventVector.addElement(new Integer(21046));
        // 登陆奖励
        menuVector.addElement("登陆奖励");
        eventVector.addElement(new Integer(21035));
        // 角色列表
        menuVector.addElement("角色列表");
        eventVector.addElement(new Integer(21047));
        // 离开游戏
        menuVector.addElement(logoutStr);
        eventVector.addElement(new Integer(21048));
    }

    public static boolean updateDataToSystemSetUI(UIHandler uiHandler, boolean isInit, boolean isFirst)
    {
        if (uiHandler == null)
            return false;
        try
        {
            if (isInit)
            {
                Vector menuVector = new Vector();
                Vector eventVector = new Vector();
                addSystemMenu(uiHandler, menuVector, eventVector);

                String[] menuList = Tool.getStringArrayByVector(menuVector);
                int[] eventList = Tool.getIntArrayByVector(eventVector);
                // An empty menu fails the build, so createSystemSetUI shows the UI but never
                // registers it.
                if (menuList == null || menuList.length <= 0)
                    return false;

                GWidget libGWidget = uiHandler.getGWidgetByEventType(7003);
				if (libGWidget == null)
                    return false;
                GLinePanel systemPanel = (GLinePanel)uiHandler.getGWidgetByEventType(7001);
                if (systemPanel == null)
                    return false;
                // Labels are added only on the first build; a later init call with isFirst false
                // leaves the existing rows alone.
                if (isFirst)
                {
                    GWindow listWindow = uiHandler.getGWindowByEventType(7002);
                    if (listWindow == null)
                        return false;

                    for (int i = 0; i < menuList.length; i++)
                    {
                        // Each row is a clone of template widget 7003. The event array is stored
                        // on the window and indexed like the rows.
                        GLabel label = (GLabel)libGWidget.getClone();
                        label.setText(menuList[i]);
                        label.setObj(menuList[i]);
                        listWindow.add(label);
                    }
                    listWindow.setObj(eventList);
                    listWindow.show();
                    listWindow.setFirstFocus();
                }
            }
        }
        catch (Exception ex)
        {
            return false;
        }
        return true;
    }

    public static void createPhotoAlbumsListUI()
    {
        UIHandler uiHandler = createUIFromXML(67);
        UIObject uiObj = UIObject.getUIObj(uiHandler);

		uiHandler.setDefaultListener();
        uiHandler.show();
        GWindow listWindow = uiHandler.getGWindowByEventType(6706);
        if (listWindow == null)
            return;

        uiObj.setPageDisplayNum(listWindow.getChildNum());
        // These are the initial paging state: intValue1 0 and an empty object.
        uiObj.intValue1 = 0;
        uiObj.object = "";
        updateDataToPhotoAlbumsListUI(uiHandler);
        addUI(uiHandler);
    }

    public static void updateDataToPhotoAlbumsListUI(UIHandler uiHandler)
    {
        UIHandler.updateDataToPhotoAlbumsListUI(uiHandler, null, true);
    }

    public static void updateDataToPhotoAlbumsListUI(UIHandler uiHandler, Vector objList)
    {
        UIHandler.updateDataToPhotoAlbumsListUI(uiHandler, objList, false);
    }

    private static void updateDataToPhotoAlbumsListUI(UIHandler uiHandler, Vector objList, boolean isInit)
    {
        if (uiHandler == null)
            return;
        try
        {
            // The UIObject is read through getObj here, not through getUIObject.
            UIObject uiObj = (UIObject)uiHandler.getObj();
            if (uiObj == null)
                return;
            // The init path only asks for page data and draws nothing; rows are filled by the
            // overload that receives the object list.
            if (isInit)
                uiObj.getPageData();
            else
            {
                GWindow tabWindow = uiHandler.getGWindowByEventType(6701);
                if (tabWindow != null && tabWindow.focusWidget == null)
                    tabWindow.setFirstFocus();
                GWindow listWindow = uiHandler.getGWindowByEventType(6706);
                if (listWindow == null)
                    return;
                if (listWindow.focusWidget == null)
                    listWindow.setFirstFocus();
                Model model;
                for (int i = 0; i < listWindow.getChildNum(); i++)
                {
                    model = null;
                    if (!Tool.isArrayIndexOutOfBounds(i, objList))
                        model = (Model)objList.elementAt(i);
                    GContainer container = (GContainer)listWindow.getJavaChild(i);
                    container.setObj(model);
                    GLabel label = (GLabel)container.getJavaChildByEvent(6707);
                    if (label != null)
                        label.setText(model == null ? "" : uiObj.getIndex(i) + "、" + model.getName());
                    label = (GLabel)container.getJavaChildByEvent(6708);
                    if (label != null)
                        label.setShow(model != null);
                }
            }
        }
        catch (Exception ex)
        {
        }
    }

    public static void createPhotoCommentListUI(Model model, UIHandler parentUI)
    {
        if (model == null || parentUI == null)
            return;
        UIHandler uiHandler = createUIFromXML(68);
        UIObject uiObj = UIObject.getUIObj(uiHandler);
        uiHandler.setParent(parentUI);
        uiHandler.setDefaultListener();
        uiHandler.show();
        GLabel label = (GLabel)uiHandler.getGWidgetByEventType(6801);
        if (label != null)
        {
            String title = Utilities.manageString("%U的评论", model.getName());
            // The player's own album gets a fixed title instead of the formatted name.
            if (model.getId() == GameWorld.getPlayerID())
                title = "我的评论";
            label.setText(title);
        }
        GWindow listWindow = uiHandler.getGWindowByEventType(6804);
        if (listWindow == null)
            return;
        uiObj.setPageDisplayNum(listWindow.getChildNum());
        uiObj.setPageRequestUpdate(true);
        uiObj.setModel(model);
        // The photo is taken from the parent UI, so parentUI must carry a UIObject.
        uiObj.setPhoto(parentUI.getUIObject().getPhoto());
        // Whether the comment list opens depends only on the result of getPageData. On false an
        // alert is shown, and the already shown UI is not registered.
        boolean result = updateDataToPhotoCommentListUI(uiHandler, null, true);
        if (!result)
            UIHandler.alertMessage("暂时还没有该玩家相册的评论！");
        else
            addUI(uiHandler);
    }

    public static boolean updateDataToPhotoCommentListUI(UIHandler uiHandler, Vector objList, boolean isInit)
    {
        if (uiHandler == null)
            return false;
        try
        {
            UIObject uiObj = uiHandler.getUIObject();
            if (uiObj == null)
                return false;
            if (isInit)
                return uiObj.getPageData();
            else
            {
                GWindow listWindow = uiHandler.getGWindowByEventType(6804);
                if (listWindow == null)
                    return false;
                if (listWindow.focusWidget == null)
                    listWindow.setFirstFocus();
                Model model;
                for (int i = 0; i < listWindow.getChildNum(); i++)
                {
                    model = null;
                    if (!Tool.isArrayIndexOutOfBounds(i, objList))
                        model = (Model)objList.elementAt(i);
                    GContainer container = (GContainer)listWindow.getJavaChild(i);
                    container.setObj(model);
                    GLabel label = (GLabel)container.getJavaChildByEvent(6803);
                    String text = "";
                    if (model != null)
                        text = Utilities.manageString("%U楼、%U:%U", new String[]
                                                      {uiObj.getIndex(i) + "", model.getName(), model.getInfo()});
                    label.setText(text);
                }
                // The album view is refreshed after every list redraw.
                UIHandler.updatePhotoAlbumsUI(uiHandler);
                return true;
            }
        }
        catch (Exception ex)
        {
            return false;
        }
    }

    public static void createPhotoListUI(Model model)
    {
        createPhotoListUI(model, null);
    }

    public static void createPhotoListUI(Model model, Photo photo)
    {
        if (model == null)
            return;
        // No UI is created when the album view yields no UIObject.
        UIObject uiObject = Photo.doViewPhotoAlbums(model);
        if (uiObject == null)
            return;
        UIHandler uiHandler = createUIFromXML(66);
        // The handler takes the UIObject built by doViewPhotoAlbums instead of creating its own.
        uiHandler.setObj(uiObject);
        uiHandler.setDefaultListener();
        uiHandler.show();
        updateDataToPhotoListUI(uiHandler, photo, true);
        addUI(uiHandler);
    }

    public static void updateDataToPhotoListUI(UIHandler uiHandler, boolean isInit)
    {
        UIHandler.updateDataToPhotoListUI(uiHandler, null, isInit);
    }

	// ---- merged from UIHandler.9.java ----
	
	
	static public void updateDataToPhotoListUI(UIHandler how,Photo updatePhoto,boolean isInit)
	{
		if(how==null)return;
		
		// Any exception abandons the refresh, leaving the widgets partly updated.
		try{
			UIObject uiObj=how.getUIObject();
			if(uiObj==null)return;
			
			Vector photoList=(Vector)uiObj.object;
			
			GWindow left=(GWindow)how.getGWindowByEventType(6609);
			if(left==null)return;
			
			if(isInit)
			{
				Model model=uiObj.getModel();
				
				GLabel titleLabel=(GLabel)how.getGWidgetByEventType(6603);
				if(titleLabel!=null)
				{
					String title=Utilities.manageString("%U的相册", model.getName());
					// The player's own album gets a fixed title instead of the formatted one.
					if(model.getId()==GameWorld.getPlayerID())
					{
						title="我的相册";
					}
					titleLabel.setText(title);	
				}
				
				for(int i=0;i<left.getChildNum();i++)
				{
					GWidget leftJava=left.getJavaChild(i);
					
					Photo photoStruct=null;
					
					// Slots past the end of the photo list are only hidden here and are removed by
					// the loop below.
					if(Tool.isArrayIndexOutOfBounds(i, photoList))
					{
						leftJava.setShow(false);
					}
					else
					{
						photoStruct=(Photo)photoList.elementAt(i);
						
						leftJava.setObj(photoStruct);
						
						if(updatePhoto!=null&&photoStruct.id==updatePhoto.id)
						{
							leftJava.setFocus(true);
							
							// The slot keeps the listed Photo unless doViewPhoto returns true, in
							// which case it takes the updated instance.
							if(Photo.doViewPhoto(updatePhoto))
							{
								leftJava.setObj(updatePhoto);
							}
							left.focusWidget=leftJava;
							left.focusIndex=i;
						}
					}
				}
				
				//移除没有照片的列表项
				for(int i=left.getChildNum()-1;i>=0;i--)
				{
					GWidget child=left.getJavaChild(i);
					if(!child.isShow())left.remove(child ,false);
				}
			}
			
			if(left.focusWidget==null)left.setFirstFocus();
			
			Image zoom=null;
			if(left.focusWidget!=null)
			{
				// Every remaining slot holds a Photo, so the focused one's image fills the centre
				// view; no focus passes a null image.
				zoom=((Photo)left.focusWidget.getObj()).viewImage;
			}
			
			GGameIcon centerImg=(GGameIcon)how.getGWidgetByEventType(6601);
			if(centerImg!=null)
			{centerImg.setImage(Utilities.zoomImage(zoom,
				centerImg.getW(), centerImg.getH(),true));
			}
				
			updatePhotoAlbumsUI(how);
			
		}catch(Exception e){}
	}

	static public void updatePhotoAlbumsUI(UIHandler how)
	{
		if(how==null)return;
			
		UIObject uiObj=how.getUIObject();
		if(uiObj==null)return;
		
		Photo photo=uiObj.getPhoto();
		if(photo==null)return;
			
		//更新数量
		int upNum=photo.getCountTop();
		int downNum=photo.getCountDown();
		int loveNum=photo.getCountLove();
		int contentNum=photo.getCountComment();
		
		GIcon icon=(GIcon)how.getGWidgetByEventType(6604);
		if(icon!=null)icon.setNumber(upNum);
		
		icon=(GIcon)how.getGWidgetByEventType(6605);
		if(icon!=null)icon.setNumber(downNum);
		
		icon=(GIcon)how.getGWidgetByEventType(6606);
		if(icon!=null)icon.setNumber(loveNum);
		
		icon=(GIcon)how.getGWidgetByEventType(6608);
		if(icon!=null)icon.setNumber(contentNum);
	}
	
	static public void createChatMsgChannelUI()
	{
		UIHandler how=createUIFromXML(73);
		how.setDefaultListener();
		how.show();
		addUI(how);
		
		updateDataToChatMsgChannelUI(how,GameWorld.myPlayer);
	}
	
	/** 
	 * This function using to init name and selected
	 * @param how
	 * @param player
	 */
	static public void updateDataToChatMsgChannelUI(UIHandler how,Player player)
	{
		if(how==null||player==null)return;
		
		try{
			GWindow table=how.getGWindowByEventType(7301);
			if(table==null)return;
			
			int num=table.getChildNum();
			// The child index also indexes SELECT_CHANNEL and SELECT_CHANNEL2, so rows must keep
			// the same order as those arrays; non-row children are skipped but still use up an
			// index.
			for(int i=0;i<num;i++)
			{
				GWindow row=(GWindow)table.getJavaChild(i);
				if(row==null||row.getEventType()!=7302)continue;
			
				GLabel name=(GLabel)row.getJavaChildByEvent(7303);
				if(name!=null)
				{
					name.setText(Define.SELECT_CHANNEL[i]);
				}
			
				GLabel select=(GLabel)row.getJavaChildByEvent(7304);
				if(select!=null)
				{
					// The checkbox shows as unfocused when the setting bit is on and focused when
					// it is off.
					if(player.isSettingBit(Define.SELECT_CHANNEL2[i]))
					{
						select.setFocus(false);
					}
					else
					{
						select.setFocus(true);
					}
				}
			}
		}catch(Exception e){}
	}
	
	static public void createChatMsgUI(int event7206Focus)
	{
		//更改人物状态
		GameWorld.setModelSetting(GameWorld.myPlayer, 32768, false);
		
		UIHandler how=createUIFromXML(72);
		
		UIObject uiObj=UIObject.getUIObj(how);
		// Restart the left/right alternation for a freshly opened window.
		uiObj.intValue1=0;
		
		how.setDefaultListener();
		how.show();

		GWindow row=how.getGWindowByEventType(7206);
		if(row==null)return;
		
		// The tab row must be set up for left/right moves before its content is filled.
		row.setLRMove();
		updateDataToChatMsgUI(how,event7206Focus);
		
		addUI(how);
	}
	
	static public void updateDataToChatMsgUI(UIHandler how,int eventTab)
	{
		updateDataToChatMsgUI(how,null,eventTab);
	}
		
	static public void updateDataToChatMsgUI(UIHandler how,ChatMsg chatMsg,int eventTab)
	{
		if(how==null)return;
		
		try
		{
			UIObject uiObj=how.getUIObject();
			if(uiObj==null)return;
			
			Vector eventStr=new Vector();
			Vector events=new Vector();
			ChatMsg.getChatStr(eventStr,events);
			
			// Tab names and their event values are paired by index, so both lists must be
			// non-empty and equal in size.
			if(eventStr.size()<=0||events.size()<=0||eventStr.size()!=events.size())return;
			
			GWindow tab=how.getGWindowByEventType(7206);
			if(tab==null)return;
			
			tab.setLRContent(Tool.getStringArrayByVector(eventStr), events, eventTab, 272);
			tab.setLRShowArrow(how);
			if(tab.focusWidget==null)tab.setFirstFocus();
			
			int channel=-1;
			
			// The focused tab carries its channel as an Integer; anything else leaves channel at
			// -1 and nothing is listed.
			Object tabObj=tab.focusWidget.getObj();
			
			if(tabObj!=null&&tabObj instanceof Integer)
			{
				channel=((Integer)tabObj).intValue();
			}
			
			if(channel==-1)return;
			
			tab.setObj(new Integer(channel));
			
			GWindow listLib=how.getGWindowByEventType(7201);//聊天记录列表
			if(listLib==null)return;
			
			GWidget leftWidget=how.getGWidgetByEventType(7202);
			if(leftWidget==null)return;
			
  			GWidget rightWidget=how.getGWidgetByEventType(7203);
			if(rightWidget==null)return;
			
			if(chatMsg==null)
			{
				listLib.clear();
			
				Vector currentVector=ChatMsg.getChatMsgVector(channel);
			
				for(int i=0;i<currentVector.size();i++)
				{
					ChatMsg tmp=(ChatMsg)currentVector.elementAt(i);
					if(tmp==null)continue;
					//频道10显示全部消息
					if(channel!=10)
					{
						if(tmp.channel!=channel)continue;
					}
					
					//左右交替显示
					GContainer tmpObj=null;
					// intValue1 counts every row ever added, so even counts use the left template
					// and odd the right, with the head icon mirrored.
					if(uiObj.intValue1%2==0)
					{
						tmpObj=(GContainer)leftWidget.getClone();
					}
					else
					{
						tmpObj=(GContainer)rightWidget.getClone();
					}
					
					tmpObj.setObj(tmp);
					
					int lineHeight=0;
					
					GTextArea text=(GTextArea)tmpObj.getJavaChildByEvent(7204);
					if(text!=null)
					{
						text.setText(tmp.getChatMsgUIText());
						lineHeight=text.countTotalLineHeight(0);
					}
					
					GGameIcon ggamePhoto=(GGameIcon)tmpObj.getJavaChildByEvent(7205);
					if(ggamePhoto!=null)
					{
						ggamePhoto.setSprite(tmp.getHeadSprite());
						ggamePhoto.setRotate(uiObj.intValue1%2!=0);
					}
					
					GIcon vip=(GIcon)tmpObj.getJavaChildByEvent(7211);
					if(vip!=null)
					{
						vip.setShow(tmp.isVIP()&&!tmp.isGM());
					}
					
					GIcon gm=(GIcon)tmpObj.getJavaChildByEvent(7212);
					if(gm!=null)
					{
						gm.setShow(tmp.isGM());
					}
					
					GLabel sex=(GLabel)tmpObj.getJavaChildByEvent(7213);
					if(sex!=null)
					{
						tmp.isGM();
					}
					
					// Rows are at least 30 high even when the text is shorter or absent.
					int heightMini=30;
					if(lineHeight<heightMini)lineHeight=heightMini;
					tmpObj.setH(lineHeight);
					
					listLib.add(tmpObj);
					uiObj.intValue1++;
				}
			
				listLib.show();
				listLib.setFirstFocus();
			}
			else
			{
				// A single new message is shown only on its own channel's tab or on channel 10,
				// which lists all channels.
				if(channel!=10)
				{
					if(channel!=chatMsg.channel)return;
				}
			
				// The scroll position is taken before the insert so the old view offset can be
				// restored below.
				int scrollBar=0;
				if(listLib.getScrollBar()!=null)
				{
					scrollBar=listLib.getScrollBar().getScrollPos();
				}
			
				GContainer tmpObj=null;	
				if(uiObj.intValue1%2==0)
				{
					tmpObj=(GContainer)leftWidget.getClone();
				}
				else
				{
					tmpObj=(GContainer)rightWidget.getClone();
				}
					
				tmpObj.setObj(chatMsg);
					
				int lineHeight=0;
					
				GTextArea text=(GTextArea)tmpObj.getJavaChildByEvent(7204);
				if(text!=null)
				{
					text.setText(chatMsg.getChatMsgUIText());
					lineHeight=text.countTotalLineHeight(0);
				}
					
				GGameIcon ggamePhoto=(GGameIcon)tmpObj.getJavaChildByEvent(7205);
				if(ggamePhoto!=null)
				{
					ggamePhoto.setSprite(chatMsg.getHeadSprite());
					ggamePhoto.setRotate(uiObj.intValue1%2!=0);
				}
					
				GIcon vip=(GIcon)tmpObj.getJavaChildByEvent(7211);
				if(vip!=null)
				{
					vip.setShow(chatMsg.isVIP()&&!chatMsg.isGM());
				}
					
				GIcon gm=(GIcon)tmpObj.getJavaChildByEvent(7212);
				if(gm!=null)
				{
					gm.setShow(chatMsg.isGM());
				}
				
				GLabel sex=(GLabel)tmpObj.getJavaChildByEvent(7213);
				if(sex!=null)
				{
					chatMsg.isGM();
				}
					
				int heightMini=30;
				if(lineHeight<heightMini)lineHeight=heightMini;
				tmpObj.setH(lineHeight);
				
				//新消息插入到最前面，最多保留40条
				listLib.insert(tmpObj, 0);
				uiObj.intValue1++;
			
				int num=listLib.getChildNum();
				// num counts after the insert, so one removal keeps a list that held at most 40
				// rows at 40, dropping the oldest at the bottom.
				int maxSize=40;
				if(num>maxSize)listLib.remove(listLib.getJavaChild(num-1),false);

				if(listLib.getScrollBar()!=null)listLib.getScrollBar().setScrollPos(0);
				listLib.show();
					
				// num of 1 means the list was empty before this message, so there is no earlier
				// focus to keep.
				if(num<=1)	
				{
					listLib.setFirstFocus();
				}
				else
				{
					// The new row pushes every row down by one, so the focus index moves with it
					// to stay on the same message, capped at 39.
					int focus=listLib.focusIndex;
					
					if(focus<maxSize-1)focus++;
					else focus=maxSize-1;
					
					listLib.setFocus(focus);
					
					listLib.setChildrenOffset(0, -scrollBar);
				}
			}
		}catch(Exception e){}
	}
	
	static public void createMapArmyInfoUI(MapArmy mapArmy, int subType,UIHandler parent){
		// Opens the window with no CityFight attached.
		createMapArmyInfoUI(mapArmy, subType, parent, null);
	}
	
	static public void createMapArmyInfoUI(MapArmy mapArmy, int subType,UIHandler parent, CityFight cityFight)
	{
		if(mapArmy==null)return;
		
		UIHandler how=createUIFromXML(89);
		how.setParent(parent);
		how.setSubType((byte)subType);
		
		UIObject uiObj=UIObject.getUIObj(how);
		uiObj.setMapArmy(mapArmy);
		uiObj.setCityFight(cityFight);
		
		GContainer container=(GContainer)how.getFrameContainer();
		container.setObj(mapArmy);
		how.setListener(new PlayerInfoUIAction(mapArmy));
		PlayerInfoUIAction.updateDataToPetMerInfoUI(how, mapArmy, 8902, true);
		PlayerInfoUIAction.updateMerOpeMenu(how, mapArmy);
		how.show();
		addUI(how);
	}
	
	static public void createMercenaryInfoUI(Mercenary mercenary, byte xSubType,UIHandler parent)
	{
		if(mercenary==null)return;
		
		UIHandler how=createUIFromXML(61);
		UIObject uiObj=UIObject.getUIObj(how);
		uiObj.setMercenary(mercenary);
		
		GContainer container=(GContainer)how.getFrameContainer();
		container.setObj(mercenary);
		how.setListener(new PlayerInfoUIAction(mercenary));
		how.setSubType(xSubType);
		how.setParent(parent);
		PlayerInfoUIAction.updateDataToPetMerInfoUI(how, mercenary, 6106, true);
		PlayerInfoUIAction.updateMerOpeMenu(how, mercenary);
		how.show();
		addUI(how);
	}
	
	static public void createMercenaryListUI(byte subType)
	{
		UIHandler how=createUIFromXML(60);
		UIObject uiObj=UIObject.getUIObj(how);
		how.setSubType(subType);
		
		how.setDefaultListener();
		
		GLabel title=(GLabel)how.getGWidgetByEventType(6004);
		if(title!=null)
		{
			GWindow tab=how.getGWindowByEventType(6005);
			if(tab!=null)
			{
				if(subType==2)//徒弟列表
				{
					title.setText("徒弟列表");
					title.setShow(false);
					
					uiObj.setPageClientData(true);
					uiObj.setPageRequestUpdate(true);
					
					Model.cleanDelType(GameWorld.myPlayer);
				}
				else if(subType==1)//侍卫列表
				{
					title.setText("侍卫列表");
					title.setShow(false);
					
					uiObj.setPageClientData(true);
					uiObj.setPageRequestUpdate(true);
					
					Model.cleanDelType(GameWorld.myPlayer);
				}
				else if(subType==0)//商店列表
				{
					title.setText("侍卫商店");
					GameWorld.shopID=20001;
					if(tab!=null)tab.setShow(false);
				}
				GWindow left=(GWindow)how.getGWindowByEventType(6001);
				if(left!=null)
				{
					// One page holds as many entries as the list window has slots.
					uiObj.setPageDisplayNum(left.getChildNum());
					
					if(subType==1)
					{
						Vector mercenaryList=Mercenary.doMercenaryMyListMsg();	//获取侍卫列表
						uiObj.tempObjList=mercenaryList;
					}
					else if(subType==2)
					{
						Vector items=MyPet.doGetBagPetItem(GameWorld.myPlayer);//获取徒弟列表
						Vector mercenaryList=Mercenary.doMercenaryMyListMsg();
						uiObj.tempObjList=mercenaryList;
						
						// With neither disciples nor guards, only an alert is shown and the list
						// window is never opened.
						if((items==null||items.size()<=0)&&(mercenaryList==null||mercenaryList.size()<=0))
						{
							alertMessage("徒弟和侍卫列表","你暂时没有侍卫和徒弟！");
							return;
						}
						else if(items.size()==1&&(mercenaryList==null||mercenaryList.size()<=0))
						{
							//只有一个徒弟时直接显示其信息
							MyPet pet=(MyPet)items.elementAt(0);
							if(MyPet.doPetSeeMsg(pet))createPetInfoUI(pet,null);
							return;
						}
						else if(items.size()<=0)
						{
							//只有侍卫时显示侍卫页
							UITool.focusWindowGWidgetByEvent(how,6005,6007);
						}
					}		
				
					// The window is shown and registered only if the first fill succeeds.
					if(updateDataToMercenaryListUI(how,true))
					{
						how.show();
						addUI(how);
					}
				}
			}
		}
	}
	
	static public boolean updateDataToMercenaryListUI(UIHandler how,boolean init)
	{		if(how==null)return false;
		
		try{
		
		int subType=how.getSubType();
		
		UIObject uiObj=how.getUIObject();
		if(uiObj==null)return false;
		
		GWindow left=(GWindow)how.getGWindowByEventType(6001);
		if(left==null)return false;
		
		if(left.focusWidget==null)left.setFirstFocus();
		
		GWidget java=null;
		GWindow tab=how.getGWindowByEventType(6005);
		//非商店时按选中的页签决定列表类型
		if(tab!=null&&subType!=0)
		{
			if(tab.focusWidget==null)tab.setFirstFocus();
			
			int focus=tab.focusWidget.getEventType();
			if(focus==6006)subType=2;
			else if(focus==6007)subType=1;
		}
		
		if(init)
		{
			if(subType==2)//徒弟列表
			{
				java=how.getGWidgetByEventType(6002);
			}
			else if(subType==1||subType==0)
			{
				java=how.getGWidgetByEventType(6003);
			}
			
			if(java==null)return false;
			
			// The row template is chosen by list kind before the page data is loaded.
			left.updateJavaChild(java);
			
			Vector objList=null;
			
			if(subType==1)
			{
	    		objList=uiObj.tempObjList;
			}
			else if(subType==2)
			{
	    		objList=MyPet.doGetBagPetItem(GameWorld.myPlayer);
			}
			
			uiObj.setPageObjList(objList);
			
			// Returning false tells the caller not to show or register the window.
			if(!uiObj.getPageData())
			{
				alertMessage("侍卫商店暂时没有可以雇佣的侍卫!");
				return false;
			}
			return true;
		}
		
		
		int type=0;
		switch(subType)
		{
			case 1:
				type=4;
				break;
			case 2:
				type=5;
				break;
			case 0:
				type=6;
				break;
		}
		
		Vector current=uiObj.getCurObjList();
		
		for(int i=0;i<left.getChildNum();i++)
		{
			Player player=null;
			
			if(!Tool.isArrayIndexOutOfBounds(i, current))
			{
				player=(Player)current.elementAt(i);
			}
				
			// Slots past the list end and entries with tab status 64 are passed as null.
			if(player!=null&&player.isTabStatus(64))
				player=null;
				
			GContainer panel=(GContainer)left.getJavaChild(i);
			
			panel.setObj(player);
			
			updateDataToModelInfo(panel,player,type);
		}
		
		}catch(Exception e){}
		
		// Returns true even when an exception cut the refresh short.
		return true;
	}
	
	static public void createShopMapArmyUI()
	{
		UIHandler how=createUIFromXML(34);
		
		UIObject uiObj=UIObject.getUIObj(how);
		// The placeholder MapArmy and intValue1 of 3 are set up before the first tab event runs.
		uiObj.intValue1=3;
		uiObj.setMapArmy(new MapArmy());

		how.setDefaultListener();
		how.show();
		
		GWindow left=(GWindow)how.getGWindowByEventType(3401);
		if(left!=null)
		{
			uiObj.setPageDisplayNum(left.getChildNum());
			
			int event=3404;
			
			GWindow tab=how.getGWindowByEventType(3403);
		
			if(tab!=null)
			{
				// Focus the 3404 tab first so the event below loads that tab's list.
				tab.setFocus(tab.getJavaChildByEvent(event));
			
				UIAction.doShopMapArmyEvent(how, event);
				
				addUI(how);
				// Guide step 32 moves on to step 41 once the shop is opened.
				if(GameWorld.isOpenGuide()&&GameWorld.guideDoing==32)
				{GameWorld.setGuide(41, null,false);}
			}
		}
	}

	static public void updateShopMapArmyUI(UIHandler how,boolean init)
	{
		if(how==null)return;
		
		try{
			UIObject uiObj=how.getUIObject();
			if(uiObj==null)return;
			
			GWindow tab=how.getGWindowByEventType(3403);
			
			if(tab!=null)
			{
				int event=tab.focusWidget.getEventType();
				
				GWindow listWindow=(GWindow)how.getGWindowByEventType(3401);
			
				if(listWindow!=null)
				{
					Vector objList=uiObj.getCurObjList();
			
					for(int i=0;i<listWindow.getChildNum();i++)
					{
						MapArmy mapArmy=null;
						
						if(!Tool.isArrayIndexOutOfBounds(i, objList))
						{
							mapArmy=(MapArmy)objList.elementAt(i);
						}
						
						if(mapArmy!=null&&mapArmy.isTabStatus(64))
							mapArmy=null;
						
						GContainer panel=(GContainer)listWindow.getJavaChild(i);
						
						panel.setObj(mapArmy);
						
						// The 3404 tab fills panels in display type 7, every other tab in type 8.
						updateDataToModelInfo(panel,mapArmy,event==3404?7:8);
					}
					
					if(listWindow.focusWidget==null)listWindow.setFirstFocus();
	
					return;
				}
			}
			
		}catch(Exception e){}
	}

	// ---- merged from UIHandler.10.java ----

    public static void createShopItemUI(Vector itemVector, Model owner, byte m_subType) {
        int id = 35;
        if (m_subType == 2) {
            id = 78;
        }
        UIHandler uiHandler = createUIFromXML(id);
        uiHandler.setDefaultListener();
        uiHandler.setSubType(m_subType);
        UIObject uiObj = new UIObject(uiHandler);
        uiObj.tempObjList = itemVector;
        uiObj.setModel(owner);
        uiObj.setPageClientData(true);
        uiObj.setPageRequestUpdate(true);
        // The window is shown and registered only when both the page window (3507) and the tab
        // window (3508) exist. If either is missing, the method returns without showing anything.
        GWindow pagWindow = (GWindow) uiHandler.getGWidgetByEventType(3507);
        if (pagWindow != null) {
            uiObj.setPageDisplayNum(pagWindow.getChildNum());
            GWindow tagWindow = uiHandler.getGWindowByEventType(3508);
            if (tagWindow != null) {
                String[] tags = Define.ITEM_SHOP_TAB[m_subType];
                for (int i = 0; i < tagWindow.getChildNum(); i++) {
                    GLabel label = (GLabel) tagWindow.getJavaChild(i);
                    if (label != null) {
                        // Tab labels beyond the tag list for this subtype are hidden. Each
                        // remaining label carries its tag string, which the update code later uses
                        // to pick the list.
                        if (Tool.isArrayIndexOutOfBounds(i, tags)) {
                            label.setShow(false);
                        } else {
                            String tag = tags[i];
                            label.setObj(tag);
                        }
                    }
                }
                // Two-thirds of the screen width, divided first: a 240-pixel screen gives
                // (240/3)*2 = 160, and a 100-pixel one gives 33*2 = 66. This frame must be the
                // first top-draw entry, because updateDataToShopItemInfo reads it back with
                // getJavaTopDraw(0).
                MessageFrame messageFrame = new MessageFrame((GameCanvas.SCREEN_WIDTH / 3) * 2, 2, true);
                uiHandler.getFrameContainer().addTopDraw(messageFrame);
                updateDataToShopItemUI(uiHandler, true);
                uiHandler.show();
                addUI(uiHandler);
                // The guide advances from step 16 to guide 22 only after the shop UI is shown.
                if (!GameWorld.isOpenGuide() || GameWorld.guideDoing != 16) {
                    return;
                }
                GameWorld.guideDoing = 0;
                GameWorld.setGuide(22, null, false);
                return;
            }
        }
    }

    /**
     * With flag true, this picks the object list for the focused tab and requests its page data,
     * then returns. With flag false, it fills the visible rows from the current page. Any
     * exception ends the refresh silently, so rows after the failing one keep their old content.
     */
    public static void updateDataToShopItemUI(UIHandler ui, boolean flag) {
        if (ui == null) {
            return;
        }
        try {
            UIObject uiObj = ui.getUIObject();
            if (uiObj == null) {
                return;
            }
            GWindow tagWindow = ui.getGWindowByEventType(3508);
            if (tagWindow == null) {
                return;
            }
            if (tagWindow.focusWidget == null) {
                tagWindow.setFirstFocus();
            }
            GWidget tagWidget = tagWindow.focusWidget;
            if (tagWidget == null) {
                return;
            }
            Object obj = tagWidget.getObj();
            if (obj == null || !(obj instanceof String)) {
                return;
            }
            String tag = (String) obj;
            if (flag) {
                // The "摊主" tab leaves the page list untouched. An unrecognised tag sets a null
                // list.
                if (tag.equals("摊主")) {
                    return;
                }
                Vector objList = null;
                if (tag.equals("购买")) {
                    objList = uiObj.tempObjList;
                } else if (tag.equals("出售")) {
                    objList = PlayerBag.getPagItemVector(GameWorld.myPlayer);
                }
                uiObj.setPageObjList(objList);
                uiObj.getPageData();
                return;
            }
            GWindow pagWindow = (GWindow) ui.getGWidgetByEventType(3507);
            if (pagWindow == null) {
                return;
            }
            if (pagWindow.focusWidget == null) {
                pagWindow.setFirstFocus();
            }
            Vector itemList = uiObj.getCurObjList();
            for (int i = 0; i < pagWindow.getChildNum(); i++) {
                Item item = null;
                if (!Tool.isArrayIndexOutOfBounds(i, itemList)) {
                    item = (Item) itemList.elementAt(i);
                    // Items carrying status bit 512 are drawn as empty slots, as are indices past
                    // the end of the list.
                    if (item.isStatusBit(512)) {
                        item = null;
                    }
                }
                GLinePanel panel = (GLinePanel) pagWindow.getJavaChild(i);
                panel.setObj(item);
                GLabel nameLabel = (GLabel) panel.getJavaChildByEvent(3512);
                if (nameLabel != null) {
                    nameLabel.setText(item != null ? item.name : "");
                }
                GIcon iconIcon = (GIcon) panel.getJavaChildByEvent(3513);
                if (iconIcon != null) {
                    iconIcon.setSetting(16384, item != null && item.isVIP());
                    iconIcon.setIconIndex(item != null ? item.bagIcon : -1, item != null ? item.grade : -1);
                    // The count overlay appears only for quantities above 1. Zero hides it.
                    iconIcon.setNumber(item != null && item.quantity > 1 ? item.quantity : 0);
                }
                GIcon monD = (GIcon) panel.getJavaChildByEvent(3518);
                if (monD != null) {
                    monD.setIconIndex(item != null && item.getPrice() > 0 ? item.getMoneyIconIndex() : -1);
                }
                GLabel label = (GPixelLabel) panel.getJavaChildByEvent(3511);
                if (label != null) {
                    label.setText((item == null || item.getPrice() <= 0) ? "" : new StringBuilder(String.valueOf(item.getPrice())).toString());
                }
                // Only subtype 2 layouts carry the old-price, note and description widgets.
                // Non-ShopItem entries clear them.
                if (ui.getSubType() == 2) {
                    ShopItem shopItem = null;
                    if (item instanceof ShopItem) {
                        shopItem = (ShopItem) item;
                    }
                    GIcon oldMonD = (GIcon) panel.getJavaChildByEvent(3525);
                    if (oldMonD != null) {
                        oldMonD.setIconIndex((shopItem == null || shopItem.getOldPrice() <= 0) ? -1 : shopItem.getOldMoneyIconIndex());
                    }
                    GLabel oldLabel = (GPixelLabel) panel.getJavaChildByEvent(3526);
                    if (oldLabel != null) {
                        oldLabel.setShow(shopItem != null && shopItem.getOldPrice() > 0);
                        oldLabel.setText((shopItem == null || shopItem.getOldPrice() <= 0) ? "" : new StringBuilder(String.valueOf(shopItem.getOldPrice())).toString());
                    }
                    GLabel madeToLabel = (GLabel) panel.getJavaChildByEvent(3528);
                    if (madeToLabel != null) {
                        madeToLabel.setShow(shopItem != null && shopItem.getOldPrice() > 0);
                    }
                    GTextArea chapterNoteEditArea = (GTextArea) panel.getJavaChildByEvent(3527);
                    if (chapterNoteEditArea != null) {
                        chapterNoteEditArea.setText(shopItem != null ? shopItem.getInfo() : "");
                    }
                }
            }
            // This uses the object of the focused row, so an empty focused row clears the detail
            // panel.
            updateDataToShopItemInfo(ui, tag, (Item) pagWindow.focusWidget.getObj());
            UITool.updateDataToPlayerMoney(ui);
            if (Define.isIntegralShop(GameWorld.shopID)) {
                // the honour points the goods cost, with their icon (ShopItem.getMoneyIconIndex 3)
                ((GLabel) ui.getGWidgetByEventType(25014)).setText(GameText.STR_BOX_ICON_TEXT + GameWorld.myPlayer.warContribution);
            }
        } catch (Exception e) {
        }
    }

    public static void updateDataToShopItemInfo(UIHandler ui, String tag, Item item) {
        if (item != null && (item instanceof ShopItem)) {
            item = (ShopItem) item;
        }
        boolean hasPet = false;
        // Only equippable items get the comparison sprite. The info panel then starts right of
        // that icon; otherwise it sits at x = 3.
        if (item != null && item.isCanEquip()) {
            hasPet = true;
        }
        GGameIcon gamePetIcon = (GGameIcon) ui.getGWidgetByEventType(3522);
        if (gamePetIcon != null) {
            gamePetIcon.setShow(hasPet);
            gamePetIcon.setSprite(hasPet ? Player.getCompareSprite(GameWorld.myPlayer, item) : null);
        }
        GLinePanel informationPanel = (GLinePanel) ui.getGWidgetByEventType(3523);
        if (informationPanel != null) {
            informationPanel.setPos((gamePetIcon == null || !hasPet) ? 3 : gamePetIcon.getX() + gamePetIcon.getW(), informationPanel.getY());
        }
        GPixelLabel buyItemMoneyLabel = (GPixelLabel) ui.getGWidgetByEventType(3501);
        if (buyItemMoneyLabel != null) {
            // This shows the price, plus the quantity when above 1. A price of 50 with quantity 3
            // reads "50 X 3".
            buyItemMoneyLabel.setText((item == null || item == null) ? "" : new StringBuilder(String.valueOf(item.getPrice())).append(item.quantity > 1 ? " X " + item.quantity : "").toString());
        }
        GIcon buyItemIcon = (GIcon) ui.getGWidgetByEventType(3502);
        if (buyItemIcon != null) {
            buyItemIcon.setIconIndex(item != null ? item.bagIcon : -1, item != null ? item.grade : -1);
        }
        GLabel buyItemNameLabel = (GLabel) ui.getGWidgetByEventType(3504);
        if (buyItemNameLabel != null) {
            buyItemNameLabel.setText(item != null ? item.name : "");
        }
        GIcon curMoneyIcon = (GIcon) ui.getGWidgetByEventType(3517);
        if (curMoneyIcon != null) {
            curMoneyIcon.setIconIndex(item != null ? item.getMoneyIconIndex() : -1);
        }
        GWindow i_shop_item_buyWindow = ui.getGWindowByEventType(3519);
        GPixelLabel i_shop_item_buyL1 = (GPixelLabel) ui.getGWidgetByEventType(3503);
        GPixelLabel i_shop_item_buyL2 = (GPixelLabel) ui.getGWidgetByEventType(3505);
        GPixelLabel i_shop_item_buyL3 = (GPixelLabel) ui.getGWidgetByEventType(3506);
        if (i_shop_item_buyWindow != null) {
            // All action buttons are removed first and re-added per tab. The order of add calls
            // sets their order in the window, and an item that is null gets no buttons at all.
            i_shop_item_buyWindow.takeAway();
            if (item != null) {
                if (tag.equals("购买")) {
                    // Stackable items get three buy amounts. Single items get one plain buy
                    // button.
                    if (item.stackNum > 1) {
                        i_shop_item_buyWindow.add(i_shop_item_buyL1);
                        i_shop_item_buyL1.setText("买99个");
                        i_shop_item_buyWindow.add(i_shop_item_buyL2);
                        i_shop_item_buyL2.setText("买30个");
                        i_shop_item_buyWindow.add(i_shop_item_buyL3);
                        i_shop_item_buyL3.setText("买1个");
                    } else {
                        i_shop_item_buyWindow.add(i_shop_item_buyL3);
                        i_shop_item_buyL3.setText("购买");
                    }
                } else if (tag.equals("出售")) {
                    if (item.stackNum > 1) {
                        i_shop_item_buyWindow.add(i_shop_item_buyL2);
                        i_shop_item_buyL2.setText("卖全部");
                        i_shop_item_buyWindow.add(i_shop_item_buyL3);
                        i_shop_item_buyL3.setText("卖1个");
                    } else {
                        i_shop_item_buyWindow.add(i_shop_item_buyL3);
                        i_shop_item_buyL3.setText("卖出");
                    }
                } else if (tag.equals("摊位")) {
                    // In the stall tab only pet-type items get the extra detail button.
                    if (item.isPetType()) {
                        i_shop_item_buyWindow.add(i_shop_item_buyL2);
                        i_shop_item_buyL2.setText("详细");
                    }
                    i_shop_item_buyWindow.add(i_shop_item_buyL3);
                    i_shop_item_buyL3.setText("购买");
                }
            }
            i_shop_item_buyWindow.show();
        }
        MessageFrame messageFrame = (MessageFrame) ui.getFrameContainer().getJavaTopDraw(0);
        if (messageFrame != null) {
            GWindow pagWindow = ui.getGWindowByEventType(3507);
            if (pagWindow != null) {
                GLinePanel focusLinePanel = (GLinePanel) pagWindow.getJavaChild(pagWindow.focusIndex);
                if (focusLinePanel != null) {
                    GIcon focusIcon = (GIcon) focusLinePanel.getJavaChildByEvent(3513);
                    if (focusIcon != null) {
                        String desc = item != null ? item.getDesc(GameWorld.myPlayer, messageFrame.getAttribute(8)) : null;
                        // The flag is true when the focused row lies in the first half of the
                        // rows. With 8 rows, indices 0 to 3 give true. The draw count is then
                        // derived from the description text.
                        messageFrame.doUpdate(desc, focusIcon, pagWindow.focusIndex < pagWindow.getChildNum() / 2, 2);
                        messageFrame.setDrawCount(MessageFrame.getTimeByStr(desc));
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null player. Otherwise the UI is shown and registered before returning.
     */
    public static UIHandler createPlayerInfoUI(Player player, int focusEvent, GameForm currentForm) {
        if (player == null) {
            return null;
        }
        UIHandler ui = createUIFromXML(21);
        UIObject uiObj = UIObject.getUIObj(ui);
        uiObj.setPlayer(player);
        uiObj.setGameForm(currentForm);
        uiObj.tempObjList = null;
        uiObj.intValue1 = 1;
        uiObj.intValue2 = GameWorld.myPlayer.adjustHP;
        ui.setListener(new PlayerInfoUIAction(player));
        // The attribute request carries this UI's listener, so the reply is routed to the
        // PlayerInfoUIAction set just above.
        GameWorld.doPlayerAttributeGet(player, (byte) 2, ui.getListener());
        uiObj.setFlagStatusBit(true, 2);
        PlayerInfoUIAction.initBaseData(ui, player, false);
        // When a form is given, only the tab whose event matches focusEvent stays visible.
        if (currentForm != null) {
            GWindow pagWindow = ui.getGWindowByEventType(2101);
            if (pagWindow != null) {
                for (int i = 0; i < pagWindow.getChildNum(); i++) {
                    GWidget widget = pagWindow.getJavaChild(i);
                    if (widget != null && widget.getEventType() != focusEvent) {
                        widget.setShow(false);
                    }
                }
            }
        }
        ui.show();
        // Opening player info always clears the current shop id.
        GameWorld.shopID = -1;
        PlayerInfoUIAction.updateDataToPlayerInfoUI(ui, player, focusEvent, true);
        addUI(ui);
        // Guide steps 7, 21 and 25 advance to guides 12, 27 and 30 respectively. Other steps leave
        // the guide alone.
        if (!GameWorld.isOpenGuide()) {
            return ui;
        }
        if (GameWorld.guideDoing == 7) {
            GameWorld.guideDoing = 0;
            GameWorld.setGuide(12, null, false);
            return ui;
        } else if (GameWorld.guideDoing == 21) {
            GameWorld.guideDoing = 0;
            GameWorld.setGuide(27, null, false);
            return ui;
        } else if (GameWorld.guideDoing != 25) {
            return ui;
        } else {
            GameWorld.guideDoing = 0;
            GameWorld.setGuide(30, null, false);
            return ui;
        }
    }

    /**
     * myPet and its owner must be non-null here. The owner id is read before the null check in the
     * delegated overload.
     */
    public static void createPetInfoUI(MyPet myPet, UIHandler parent) {
        createPetInfoUI(myPet, parent, new Object[]{new Integer(myPet.owner.getId())}, (byte) 0);
    }

    public static void createPetInfoUI(MyPet myPet, UIHandler parent, Object[] tempArray) {
        createPetInfoUI(myPet, parent, tempArray, (byte) 0);
    }

    public static void createPetInfoUI(MyPet myPet, UIHandler parent, Object[] tempArray, byte subType) {
        if (myPet == null) {
            return;
        }
        // Only the player's own pet triggers the extra info fetch.
        if (myPet == GameWorld.getPlayerPet()) {
            MyPet.doGetMyPetInfo3();
        }
        UIHandler petInfoUI = createUIFromXML(63);
        petInfoUI.setSubType(subType);
        petInfoUI.setParent(parent);
        petInfoUI.setListener(new PlayerInfoUIAction(myPet));
        UIObject uiObj = UIObject.getUIObj(petInfoUI);
        uiObj.setMyPet(myPet);
        uiObj.setPlayer(myPet);
        uiObj.tempObjArray = tempArray;
        PlayerInfoUIAction.updateMerOpeMenu(petInfoUI, myPet);
        // Subtype 4 opens on the 6303 page. Every other subtype opens on 6301.
        if (subType == 4) {
            PlayerInfoUIAction.updateDataToPetMerInfoUI(petInfoUI, myPet, 6303, true);
        } else {
            PlayerInfoUIAction.updateDataToPetMerInfoUI(petInfoUI, myPet, 6301, true);
        }
        petInfoUI.show();
        addUI(petInfoUI);
    }


    public static void createStallListUI() {
        alertMessage("摆摊模块已移除");
    }

    /**
     * intValue1 selects the list window: 0 gives 4201, 1 gives 4301, anything else gives null.
     */
    public static GWindow getStallListWindow(UIHandler ui) {
        if (ui == null) {
            return null;
        }
        UIObject uiObj = ui.getUIObject();
        if (uiObj == null) {
            return null;
        }
        GWindow window = null;
        int type = uiObj.intValue1;
        if (type == 0) {
            window = ui.getGWindowByEventType(4201);
        } else if (type == 1) {
            window = ui.getGWindowByEventType(4301);
        }
        return window;
    }

    /**
     * With flag true, the layout is rebuilt by first removing both list containers and hiding all
     * three header labels. Any exception, including a missing window, ends the refresh silently.
     */
    public static void updateStallListUI(UIHandler ui, boolean flag) {
        if (ui == null) {
            return;
        }
        try {
            UIObject uiObj = ui.getUIObject();
            if (uiObj == null) {
                return;
            }
            int type = uiObj.intValue1;
            GContainer curContainer = ui.getFrameContainer();
            if (curContainer == null) {
                return;
            }
            if (flag) {
                GContainer window = ui.getGWindowByEventType(4201);
                if (window != null) {
                    curContainer.remove(window, false);
                }
                GContainer container = (GContainer) ui.getGWidgetByEventType(4303);
                if (container != null) {
                    curContainer.remove(container, false);
                }
                GLabel label = (GLabel) ui.getGWidgetByEventType(4205);
                if (label != null) {
                    label.setShow(false);
                }
                GLabel iconLabel = (GLabel) ui.getGWidgetByEventType(4207);
                if (iconLabel != null) {
                    iconLabel.setShow(false);
                }
                GLabel stallLabel = (GLabel) ui.getGWidgetByEventType(4206);
                if (stallLabel != null) {
                    stallLabel.setShow(false);
                }
                // Only the container matching the type is re-added. For any type other than 0 or
                // 1, both stay removed.
                if (type == 0) {
                    curContainer.add(window);
                    label.setShow(true);
                    stallLabel.setShow(true);
                } else if (type == 1) {
                    curContainer.add(container);
                    iconLabel.setShow(true);
                }
                ui.show();
            }
            GLabel buttonLabel = (GLabel) ui.getGWidgetByEventType(21016);
            if (buttonLabel != null) {
                buttonLabel.setText(GameWorld.myPlayer.isShopMode() ? "我的摊位" : "我要摆摊");
            }
            GWindow window2 = getStallListWindow(ui);
            Vector playerList = uiObj.getCurObjList();
            // A null window from getStallListWindow throws here, and the catch below swallows it,
            // so no rows are filled.
            for (int i = 0; i < window2.getChildNum(); i++) {
                GContainer child = (GContainer) window2.getJavaChild(i);
                if (child != null) {
                    Model player = null;
                    if (!Tool.isArrayIndexOutOfBounds(i, playerList)) {
                        player = (Model) playerList.elementAt(i);
                    }
                    child.setObj(player);
                    GGameIcon playerIcon = (GGameIcon) child.getJavaChildByEvent(4203);
                    if (playerIcon != null) {
                        playerIcon.setSprite(player != null ? player.getPlayerSprite() : null);
                    }
                    GLabel nameLabel = (GLabel) child.getJavaChildByEvent(4204);
                    if (nameLabel != null) {
                        nameLabel.setText(player != null ? player.getName() : "");
                    }
                    // The level label is shown only for slots that hold a player.
                    GLabel lvLabel = (GLabel) child.getJavaChildByEvent(25117);
                    if (lvLabel != null) {
                        lvLabel.setShow(player != null);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks run in order: a missing bag reports an error, then team membership blocks the action.
     * Only when both pass is the removed-module alert shown.
     */
    public static void createStallUI(UIHandler parent, Player player) {
        if (player == null) {
            return;
        }
        if (player.bag == null) {
            errorMessage("背包不存在！");
        } else if (player.isInTeam()) {
            alertMessage("组队状态下无法摆摊！");
        } else {
            alertMessage("摆摊模块已移除");
        }
    }

    public static void updateStallUI(UIHandler ui, boolean flag) {
        if (ui == null) {
            return;
        }
        try {
            UIObject uiObj = ui.getUIObject();
            if (uiObj == null) {
                return;
            }
            Player player = uiObj.getPlayer();
            if (player == null) {
                return;
            }
            boolean isPShop = player.isShopMode();
            PlayerBag bag = player.bag;
            if (bag == null) {
                return;
            }
            // A full refresh swaps the button set. In shop mode, cancel and list are shown;
            // otherwise only confirm is shown. All three labels must exist, or the catch ends the
            // refresh.
            if (flag) {
                GLabel confirmLabel = (GLabel) ui.getGWidgetByEventType(21017);
                GLabel cancelLabel = (GLabel) ui.getGWidgetByEventType(21018);
                GLabel listLabel = (GLabel) ui.getGWidgetByEventType(21019);
                confirmLabel.setShow(false);
                cancelLabel.setShow(false);
                listLabel.setShow(false);
                if (isPShop) {
                    cancelLabel.setShow(true);
                    listLabel.setShow(true);
                } else {
                    confirmLabel.setShow(true);
                }
            }
            UITool.updateDataToItemListWindow(ui, 4101, GameWorld.shopList);
            UITool.updateDataToMyPlayerBag(ui, player);
            // The first slot of 2643 is focused only on a full refresh, so partial updates keep
            // the current focus.
            if (flag) {
                UITool.focusWindowGWidgetByIndex(ui, 2643, 0);
                ui.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The player must have a bag. Suit data for all bag equipment is requested before the UI is
     * built.
     */
    public static void createPlayerEquipUI(Player player, int focusEvent) {
        if (player == null) {
            return;
        }
        if (player.bag == null) {
            errorMessage("背包不存在！");
            return;
        }
        GameWorld.doItemGetSuit(player.getBagAllEquip());
        UIHandler ui = createUIFromXML(26);
        UITool.focusWindowGWidgetByEvent(ui, 2634, focusEvent);
        UIObject uiObj = UIObject.getUIObj(ui);
        uiObj.setPlayer(player);
        uiObj.setItem(null);
        ui.setDefaultListener();
        ui.show();
        updatePlayerEquipUI(ui, true);
        addUI(ui);
        // Guide steps 1, 10 and 28 advance to guides 3, 16 and 36 respectively.
        if (!GameWorld.isOpenGuide()) {
            return;
        }
        if (GameWorld.guideDoing == 1) {
            GameWorld.guideDoing = 0;
            GameWorld.setGuide(3, null, false);
            return;
        } else if (GameWorld.guideDoing == 10) {
            GameWorld.guideDoing = 0;
            GameWorld.setGuide(16, null, false);
            return;
        } else if (GameWorld.guideDoing != 28) {
            return;
        } else {
            GameWorld.guideDoing = 0;
            GameWorld.setGuide(36, null, false);
            return;
        }
    }


	// ---- merged from UIHandler.11.java ----
	
	public static void updatePlayerEquipUI(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) return;
		try {
			uiHandler.getGWindowByEventType(2641);
			GWindow bagWindow = uiHandler.getGWindowByEventType(2642);
			uiHandler.getGWindowByEventType(2643);
			
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj == null) return;
			Player player = uiObj.getPlayer();
			if (player == null) return;
			PlayerBag bag = player.bag;
			if (bag == null) return;
			
			GContainer frameContainer = uiHandler.getFrameContainer();
			if (frameContainer == null) return;
			
			// Without a tab window or a focused tab, the first tab (2635) is assumed. Only that
			// tab refreshes the equip icons.
			int tabEvent = 2635;
			GWindow tabWindow = uiHandler.getGWindowByEventType(2634);
			if (tabWindow != null && tabWindow.focusWidget != null) {
				tabEvent = tabWindow.focusWidget.getEventType();
			}
			GLabel goldLabel = (GLabel)uiHandler.getGWidgetByEventType(25014);
			GLabel storageLabel = (GLabel)uiHandler.getGWidgetByEventType(25015);
			GPixelLabel bagPageLabel = (GPixelLabel)bagWindow.getJavaChild(0x02);
			GPixelLabel bagBtnPageLabel = (GPixelLabel)bagWindow.getJavaChild(0x03);
			
			switch (tabEvent) {
				case 2635:
				{
					UITool.updateBagEquipItemToGIcon(uiHandler, player);
				}
				break;
			}
			UITool.updateDataToMyPlayerBag(uiHandler, player);
			UITool.updateDataToPlayerMoney(uiHandler);
			// Only the first call focuses the first widget of window 2643 and shows the UI. Later
			// refreshes leave focus where it is.
			if (isInit) {
				UITool.focusWindowGWidgetByIndex(uiHandler, 2643, 0);
				uiHandler.show();
			}
		} catch(Exception e) {}
	}

	public static void createPlayerEquipPopMenu(UIHandler parentUI, Item item, int tabEvent, int opeEvent) {
		// *tabEvent 标签事件
		// *opeEvent 操作事件
		if (parentUI == null) return;
		if (item == null) return;
		UIObject parentObj = parentUI.getUIObject();
		if (parentObj == null) return;
		parentObj.setItem(item);
		// The item is stored on the parent before this check because the popup below reads it back
		// through the parent's UIObject. Pet equipment opens the pet info screen instead of a
		// popup.
		boolean isSpecial = isPlayerEquipPosSpecialOpe(parentUI, item);
		if (isSpecial) {
			return;
		} else {
			UIHandler uiHandler = UIHandler.createUIFromXML(27);
			// The parent must be set before updatePlayerEquipPopMenu, which returns early with an
			// empty menu if it finds no parent, player or item.
			uiHandler.setParent(parentUI);
			UIObject obj = UIObject.getUIObj(uiHandler);
			obj.intValue1 = 0;
			obj.intValue2 = 0;
			updatePlayerEquipPopMenu(uiHandler, tabEvent, opeEvent);
			uiHandler.setDefaultListener();
			updateDataToEquipPopUI(uiHandler, false);
			addUI(uiHandler);
			
			if (GameWorld.isOpenGuide()) {
				// Each guide step moves forward at most once per popup: 2 to 4, 4 to 6, 11 to 17,
				// 29 to 37. guideDoing is cleared first so the same step is not fired again.
				if (GameWorld.guideDoing == 2) {
					GameWorld.guideDoing = 0;
					GameWorld.setGuide(4, null, false);
				} else if (GameWorld.guideDoing == 4) {
					GameWorld.guideDoing = 0;
					GameWorld.setGuide(6, null, false);
				} else if (GameWorld.guideDoing == 11) {
					GameWorld.guideDoing = 0;
					GameWorld.setGuide(17, null, false);
				} else if (GameWorld.guideDoing == 29) {
					GameWorld.guideDoing = 0;
					GameWorld.setGuide(37, null, false);
				}
			}
		}	
	}

	public static boolean isPlayerEquipPosSpecialOpe(UIHandler parentUI, Item item) {
		boolean b = false;
		if (item.isPetType() && item.isPetEquip()) {
			UIHandler.createPetInfoUI(GameWorld.getPlayerPet(), parentUI);
			b = true;
		}
		return b;
	}
	
	public static final void updatePlayerEquipPopMenu(UIHandler uiHandler, int tabEvent, int opeEvent) {
		if (uiHandler == null) return;
		UIHandler parentUI = uiHandler.getParent();
		if (parentUI == null) return;
		UIObject parentObj = parentUI.getUIObject();
		if (parentObj == null) return;
		Player player = parentObj.getPlayer();
		if (player == null) return;
		Item item = parentObj.getItem();
		if (item == null) return;
		
		Vector eventList = new Vector();
		Vector menuList = new Vector();
		int itemClass = item.getItemClass();
		
		int i;
		String str;
		int eventValue;
		boolean b;
		
		b = player.isShopMode();
		boolean isShop = b;
		b = item.isEquited();
		boolean isEquip = b;
		b = item.isNotOperate() ? false : true;
		boolean isCanOperate = b;
		b = player.isVIP();
		boolean isVIPPlayer = b;

		if (tabEvent == 2635 && isCanOperate) {
			// 背包装备选项
			if (item.slotPos == 15) {
				// 会员
				String str1 = "激活会员";
				String str2 = "会员特权";
				// Either a VIP flag or a positive vipLevel turns "activate" into "renew".
				if (isVIPPlayer || player.vipLevel > 0) {
					str1 = "会员续期";
				}
				Tool.addChoiceMenu(menuList, str1, eventList, 25014);
				Tool.addChoiceMenu(menuList, str2, eventList, 25015);
			} else {
			switch (itemClass) {
				case 1:
				case 2:
				{
					str = isEquip ? "解除装备" : "装备";
					eventValue = isEquip ? 25004 : 25003;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
					// 宝石镶嵌
					b = item.isCanAttach();
					str = b ? "宝石镶嵌" : null;
					eventValue = b ? 25022 : -1;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
					// 装备绑定
					if (!item.isBinded()) {
						b = item.isBinded() ? false : true;
						str = b ? "装备绑定" : null;
						eventValue = b ? 25034 : -1;
						Tool.addChoiceMenu(menuList, str, eventList, eventValue);
					} else {
					// 装备升星
						if (item.isBinded()) {
							b = item.isCanStart(item);
							str = b ? "装备升星" : null;
							eventValue = b ? 25043 : -1;
							Tool.addChoiceMenu(menuList, str, eventList, eventValue);
						}
					}
					// 装备比较
					Item corrEquip = PlayerBag.getCompareEquip(player.bag, item.type);
					// Compare is offered only for unequipped items that have a matching equipped
					// item of the same type.
					b = (corrEquip != null && !isEquip) ? true : false;
					str = b ? "装备比较" : null;
					eventValue = b ? 25005 : -1;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
					// 装备鉴定
					b = item.isIdentifyItem();
					str = b ? "装备鉴定" : null;
					eventValue = b ? 25021 : -1;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
					// Equipped items cannot be sold from this menu.
					b = isEquip ? false : true;
					str = b ? "卖出" : null;
					eventValue = b ? 25016 : -1;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
				}
				break;
				case 3:
				{
					// 宠物装备选项
					str = isEquip ? "休息" : "出战";
					eventValue = isEquip ? 25004 : 25003;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
					b = isEquip ? false : true;
					str = b ? "逐出师门" : null;
					eventValue = b ? 25002 : -1;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
				}
				break;
				case 4:
				{
					// 使用物品选项
					if (item.isCanUse(2)
							&& !item.isOnlyPetCanUse()	/*宠物类物品*/
							&& !item.isStartScrollItem() /*星星卷轴*/) {
						Tool.addChoiceMenu(menuList, "使用", eventList, 25001);
					}
					Tool.addChoiceMenu(menuList, "卖出", eventList, 25016);
				}
				break;
				default:
				{
					// 默认选项
					Tool.addChoiceMenu(menuList, "卖出", eventList, 25016);
				}
			}
			}
		} else if (tabEvent == 2690 && !isShop) {
			// 商店选项
			if (opeEvent == 4102) {
				Tool.addChoiceMenu(menuList, "下架", eventList, 25008);
				Tool.addChoiceMenu(menuList, "调整单价", eventList, 25009);
			} else if (opeEvent == 2646 && !item.isNotOperate()) {
				Tool.addChoiceMenu(menuList, "上架", eventList, 25007);
			}
		} else if(tabEvent == 2691) {
			if (opeEvent == 0) {
				// 仓库选择菜单
				if (player.bag.isStoragePos(item.slotPos)) {
					Tool.addChoiceMenu(menuList, "取出", eventList, 25013);
				} else {
					Tool.addChoiceMenu(menuList, "放入仓库", eventList, 25012);
				}
				Tool.addChoiceMenu(menuList, "卖出", eventList, 25016);
			}
		} else if(tabEvent == 2692) {
			// Only unbound items can be listed for sale or withdrawn from sale.
			if (!item.isBinded()) {
				// 物品处于未绑定状态
				if (opeEvent == 2646) {
					Tool.addChoiceMenu(menuList, "挂售", eventList, 25017);
				} else if (opeEvent == 8303) {
					Tool.addChoiceMenu(menuList, "取消挂售", eventList, 25018);
				}
			}
		} else if(tabEvent == 2693) {
			// 分解
			if (opeEvent == 2802) {
				Tool.addChoiceMenu(menuList, "取下分解", eventList, 25042);
			} else if (opeEvent == 2646) {
				if (item.isCanResolve() && !player.isShopMode()) {
					Tool.addChoiceMenu(menuList, "放入分解", eventList, 25041);
				}
			}
		}
		
        GWindow window = uiHandler.getGWindowByEventType(2702);
        // A focus is made sure of before the labels are refilled.
        if (window.focusWidget == null) {
    		window.setFirstFocus();
        }
 
        for (i = 0; i < window.getChildNum(); i++) {
        	GLabel label = (GLabel)window.getJavaChild(i);
        	str = null;
        	// Labels past the end of menuList, or whose entry is null, are hidden rather than
        	// removed, so the menu window keeps a fixed set of slots.
        	if (!Tool.isArrayIndexOutOfBounds(i, menuList)) {
        		str = (String)menuList.elementAt(i);
        	}
        	if (str == null) {
        		label.setShow(false);
        	} else {
        		label.setText(str);
        		// eventList is read at the same index as menuList, so both lists must stay
        		// index-aligned, and each event must be stored as an Integer.
        		eventValue = (int)(Integer)eventList.elementAt(i);
        		label.setEventType(eventValue);
        	}
		}
	}
	
	public static UIHandler createMissionUI(String title, String talkInfo, String rewardInfo, Item[] selectList, Vector choiceMenuList, Vector choiceObjList, byte subType, UIObject uiObj) {
		return createMissionUI(title, talkInfo, rewardInfo, selectList, choiceMenuList, choiceObjList, subType, uiObj, null);
	}
	
	public static UIHandler createMissionUI(String title, String talkInfo, String rewardInfo, Item[] selectList, Vector choiceMenuList, Vector choiceObjList, byte subType, UIObject uiObj, UIHandler parentUI) {
		// With no choices and no talk text, no UI is created and null is returned. With talk text,
		// a single "离开" choice with object 7 is appended, and this changes the caller's vectors
		// when they are non-null.
		if (choiceMenuList == null || choiceMenuList.size() <= 0) {
			if (Tool.isNullText(talkInfo)) {
				return null;
			}
			if (choiceMenuList == null) {
				choiceMenuList = new Vector();
			}
			if (choiceObjList == null) {
				choiceObjList = new Vector();
			}
			choiceMenuList.addElement(new Object[]{"离开"});
			choiceObjList.addElement(new Object[]{new Integer(7)});
		}
		UIHandler uiHandler = UIHandler.createUIFromXML(32);
		uiHandler.setParent(parentUI);
		uiHandler.setSubType(subType);
		uiHandler.setObj(uiObj);
		if (Tool.isNullText(talkInfo)) talkInfo = "你好！";
		String s = PowerString.makeItemSmallIconString(rewardInfo);
		GTextArea talkArea = (GTextArea)uiHandler.getGWidgetByEventType(3203);
		if (talkArea != null) {
			talkArea.setScrollBarImageSet(104);
		}
		updateDataToMissionUI(uiHandler, title, talkInfo, s, choiceMenuList, choiceObjList, selectList);
		// The integer division runs first, so a 240-pixel screen gives 160, and a 320-pixel screen
		// gives 212, not 213.
		uiHandler.getFrameContainer().addTopDraw(new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2, 0x02, true));
		uiHandler.setDefaultListener();
		uiHandler.show();
		addUI(uiHandler);
		
		// Subtype 10 waits 100 before the world info sprite is updated.
		if (subType == 10) {
			GameCanvas.waitForTime(100);
			GameView.setWorldInfoSprite(1233, false);
		}
		if (GameWorld.isOpenGuide()) {
			if (GameWorld.guideDoing == 15) {
				GameWorld.guideDoing = 0;
				GameWorld.setGuide(21, null, false);
			}
		}
		return uiHandler;
	}

	private static final void updateDataToMissionUI(UIHandler uiHandler, String title, String talkInfo, String rewardInfo, Vector choiceMenuList, Vector choiceObjList, Item[] itemList) {
		// Any exception, such as a widget of an unexpected class, ends the update silently and
		// keeps whatever was already filled in.
		try {
			GContainer framePanel = (GContainer)uiHandler.getGWidgetByEventType(3211);
			if (framePanel == null) return;
			GWindow menuWindow = (GWindow)uiHandler.getGWidgetByEventType(3209);
			if (menuWindow == null) return;
			GLabel menuLib = (GLabel)uiHandler.getGWidgetByEventType(3210);
			if (menuLib == null) return;
			GLabel titleLabel = (GLabel)uiHandler.getGWidgetByEventType(3201);
			if (titleLabel != null) {
				titleLabel.setText(title);
			}
			
			GGameIcon npcSpriteIcon = (GGameIcon)uiHandler.getGWidgetByEventType(3212);
			if (npcSpriteIcon != null) {
				npcSpriteIcon.setShow(false);
			}

			GGameIcon npcHeadIcon = (GGameIcon)uiHandler.getGWidgetByEventType(3202);
			if (npcHeadIcon != null) {
				npcHeadIcon.setShow(false);
				
				NPC npc = null;
				int headIcon = 0;
				UIObject uiObj = uiHandler.getUIObject();
				if (uiObj != null) {
					npc = uiObj.getNpc();
					if (npc != null) {
						headIcon = npc.headIcon;
					}
				}
				// A positive head icon loads a PNG by number, so 12 reads "/common/12.png".
				// Otherwise the NPC's sprite is cloned into the sprite icon, which is shown even
				// when there is no NPC.
				if (headIcon > 0) {
					Image image = Utilities.readPNGFile("/common/" + headIcon + ".png");
					npcHeadIcon.setSprite(GameSprite.createSimplePngSprite(image));
					npcHeadIcon.setShow(true);
				} else {
					if (npc != null) {
						GameSprite npcSprite = npc.getPlayerSprite();
						npcSpriteIcon.setSprite(GameSprite.cloneSprite(npcSprite));
					}
					npcSpriteIcon.setShow(true);
				}
			}
			
			GTextArea talkArea = (GTextArea)uiHandler.getGWidgetByEventType(3203);
			if (talkArea != null) {
				talkArea.setText(talkInfo);
			}
			GTextArea rewardArea = (GTextArea)uiHandler.getGWidgetByEventType(3205);

			if (rewardArea != null) {
				if (Tool.isNullText(rewardInfo)) {
					GContainer rewardContainer = (GContainer)uiHandler.getGWidgetByEventType(3204);
					framePanel.remove(rewardContainer, false);
				} else {
					rewardArea.setText(rewardInfo);
				}
			}

			if (itemList != null && itemList.length > 0) {
				GWindow choiceItemWindow = (GWindow)uiHandler.getGWidgetByEventType(3207);
				for (int i = 0; i < choiceItemWindow.getChildNum(); i++) {
					GLabel label = (GLabel)choiceItemWindow.getJavaChild(i);
					if (label != null) {
						// Item slots beyond the reward list lose focus and are blanked. A null
						// item leaves its slot unchanged.
						if (i >= itemList.length) {
							label.setEnableFocus(0);
							label.setText("");
						} else {
							Item item = itemList[i];
							if (item != null) {
								String text = PowerString.makeItemSmallIconString(item.getRewardDesc());
								label.setPowerText(text);
								label.setObj(item);
							}
						}
					}
				}
			} else {
				GContainer selectItemContainer = (GContainer)uiHandler.getGWidgetByEventType(3206);
				framePanel.remove(selectItemContainer, false);
			}

			for (int i = 0; i < choiceMenuList.size(); i++) {
				Object[] menuObj = (Object[])choiceMenuList.elementAt(i);
				if (menuObj != null) {
					GLabel choiceLabel = (GLabel)menuLib.getClone();
					String chocieText = (String)menuObj[0];
					choiceLabel.setText(chocieText);
					// An optional second element holds the mission status, stored as a byte icon
					// value.
					if (menuObj.length > 1) {
						byte missionStatus = ((Integer)menuObj[1]).byteValue();
						choiceLabel.setIconValue(missionStatus, 1024);
					}
					
					Object obj = null;
					// When choiceObjList is non-empty it is indexed like choiceMenuList, so it
					// needs at least as many entries. When it is empty, every choice gets a null
					// object.
					if (choiceObjList != null && choiceObjList.size() > 0) {
						obj = choiceObjList.elementAt(i);
					}
					
					choiceLabel.setObj(obj);
					menuWindow.add(choiceLabel);
				}
			}
			menuWindow.setFirstFocus();
			// The window is hidden when every menu entry was null and no choice label was added.
			if (menuWindow.getChildNum() == 0) {
				menuWindow.setShow(false);
			}
		} catch (Exception e) {}
	}

	// ---- merged from UIHandler.12.java ----
/**
 * Each instance is one open UI built from a UI file. The static part keeps the stack of open UIs,
 * and only the top one is updated and receives input in logic().
 */
    /** Dynamic array for storing UI stack*/
    /** Cache of loaded UI files, key = UI fileIndex, value = UI file bytes*/
    /** Minimum leftward swipe distance that closes the top UI*/
    /** Widget found by a long press; it is activated repeatedly while the press lasts*/
    
    //mouse entry
    /** Total pointer movement since the press; at 30 or more the long press is cancelled*/
    /** UI nested inside this one*/
    /** Root container of this UI*/
    /** Widget templates parsed from the UI file*/
    public static void updateDataToKeyMissionUI(UIHandler uiHandler, String title, String textInfo, Vector choiceMenuList, Vector choiceObjList, Item[] itemList) {
        try {
            GContainer framePanel = (GContainer) uiHandler.getGWidgetByEventType(3211);
            if (framePanel == null) {
                return;
            }
            GWindow menuWindow = (GWindow) uiHandler.getGWidgetByEventType(3209);
            if (menuWindow != null) {
                menuWindow.clear();
            }
            GLabel menuLib = (GLabel) uiHandler.getGWidgetByEventType(3210);
            GLabel titleLabel = (GLabel) uiHandler.getGWidgetByEventType(3201);
            if (titleLabel != null) {
                titleLabel.setText(title);
            }
            //npc sprite headImg
            GGameIcon npcSpriteIcon = (GGameIcon) uiHandler.getGWidgetByEventType(3212);
            if (npcSpriteIcon != null) {
                npcSpriteIcon.setShow(false);
            }
            GGameIcon npcHeadIcon = (GGameIcon) uiHandler.getGWidgetByEventType(3202);
            if (npcHeadIcon != null) {
                npcHeadIcon.setShow(false);
                NPC npc = null;
                int headIcon = 0;
                UIObject uiObj = uiHandler.getUIObject();
                if (uiObj != null) {
                    npc = uiObj.getNpc();
                    if (npc != null) {
                        headIcon = npc.headIcon;
                    }
                }
                if (headIcon > 0) {
                    Image image = Utilities.readPNGFile("/common/" + headIcon + ".png");
                    npcHeadIcon.setSprite(GameSprite.createSimplePngSprite(image));
                    npcHeadIcon.setShow(true);
                } 
                else {
                    if (npc != null) {
                        GameSprite npcSprite = npc.getPlayerSprite();
                        npcSpriteIcon.setSprite(GameSprite.cloneSprite(npcSprite));
                    }
                    npcSpriteIcon.setShow(true);
                }
            }
            //content
            GTextArea area = (GTextArea) uiHandler.getGWidgetByEventType(3203);
            if (area != null) {
                // With no items and at most two choices, the menu window's spare height goes to
                // the text area. Example: a menu max height of 120 with two choices of min height
                // 30 adds 60 to the area.
                if ((itemList == null || itemList.length <= 0) && choiceMenuList.size() <= 2 && menuLib != null && menuWindow != null) { //无道具放置的情况
                    int addHeight = menuWindow.getMaxH() - choiceMenuList.size() * menuLib.getMinH();
                    if (addHeight > 0) {
                        area.setMaxHeight(area.getMaxH() + addHeight);
                        area.setH(area.getMaxH());
                    }
                }
                area.setText(textInfo);
                area.updatePageGWidgetY();
            }
            // Empty content takes the text area out of the frame, with zero height, so it adds
            // nothing to the height sum below.
            if (Tool.isNullText(textInfo)) { //如果内容框没字的情况,就取消掉
                area.setMaxHeight(0);
                area.setH(0);
                framePanel.remove(area, false);
            }
            //choice item
            GWindow choiceItemWindow = (GWindow) uiHandler.getGWidgetByEventType(3207);
            // Item i goes to the i-th child of the item window. Non-3208 children are skipped but
            // still use up an index.
            if (itemList != null && itemList.length > 0) {
                for (int i = 0; i < choiceItemWindow.getChildNum(); i++) {
                    GLabel label = (GLabel) choiceItemWindow.getJavaChild(i);
                    if (label == null || label.getEventType() != 3208) {
                        continue;
                    }
                    // Slots past the end of the item list are blanked and cannot take focus.
                    if (i >= itemList.length) {
                        label.setEnableFocus(0);//失能获得焦点
                        label.setText("");
                        continue;
                    }
                    Item item = itemList[i];
                    if (item != null) {
                        label.setPowerText(item.getRewardDesc());
                        label.setObj(item);
                    }
                }
                choiceItemWindow.setFirstFocus();
            } 
            else { //没有的话就不显示了
                // No items: the item window collapses to zero height and leaves the frame.
                choiceItemWindow.setMaxHeight(0); //为0就隐藏它了
                choiceItemWindow.setH(0);
                framePanel.remove(choiceItemWindow, false);
            }

            //set the menu window height
            int delheight = 0;
            if (titleLabel != null) {
                delheight += titleLabel.getMaxH();
            }
            if (area != null) {
                delheight += area.getH();
            }
            if (choiceItemWindow != null) {
                delheight += choiceItemWindow.getMaxH();
            }
            // The menu height is only capped when there are more than two choices; with two or
            // fewer it keeps its own height.
            if (choiceMenuList.size() > 2 && menuLib != null && menuWindow != null) {
                menuWindow.setMaxHeight(GameCanvas.SCREEN_HEIGHT - delheight - 30);
            }
            //choice menu
            for (int i = 0; i < choiceMenuList.size(); i++) {
                Object[] menuObj = (Object[]) choiceMenuList.elementAt(i);
                if (menuObj != null) {
                    // Every choice is a clone of the 3210 template label, so the template itself
                    // is never added.
                    GLabel choiceLabel = (GLabel) menuLib.getClone(); //克隆
                    String chocieText = (String) menuObj[0];
                    choiceLabel.setText(chocieText);

                    if (menuObj.length > 1) {
                        // The status arrives as an Integer and is narrowed to a byte.
                        byte missionStatus = ((Integer) menuObj[1]).byteValue();
                        choiceLabel.setIconValue(missionStatus, 1024);
                    }
                    Object obj = null;
                    // Object i is paired with choice i, so a non-empty object list needs at least
                    // as many entries as there are choices.
                    if (choiceObjList != null && choiceObjList.size() > 0) {
                        obj = choiceObjList.elementAt(i);
                    }
                    choiceLabel.setObj(obj);
                    menuWindow.add(choiceLabel);
                }
            }
            //logic
            menuWindow.setFirstFocus(); //必须置于组件添加之后
            // The first choice becomes the action widget, so a confirm key right away acts on it.
            uiHandler.setActionGWidget(menuWindow.focusWidget);
            // With items shown, the text area stops taking keys, loses its vertical scroll bar
            // (event 92) and scrolls by itself. Key values go to the item window instead.
            if (itemList != null && itemList.length > 0) {
                if (area != null) {
                    area.setCatchKey(false);
                    //drop the vertical scroll bar
                    area.remove(area.getJavaChildByEvent(92), true);
                    area.setAutoScroll(true);
                }
                if (menuWindow != null) {
                    menuWindow.setCatchKey(false);
                }
                if (choiceItemWindow != null) {
                    choiceItemWindow.setKeyValue(true);
                }
            }
        } 
        catch (Exception e) {}
    }
    public static UIHandler createUIFromXML(int fileIndex) {
        UIHandler uiHandler = new UIHandler(true);
        // The type is set before parsing, so it is already in place when the parser receives the
        // handler.
        uiHandler.setType(fileIndex);
        GContainer container = loadUIFromXML(uiHandler, fileIndex);
        // uiFrame stays null if loading failed. cycle() then closes the UI.
        uiHandler.uiFrame = container;
        return uiHandler;
    }
    /**
     * Reads the UI file (cached) and wraps it in an InputStream
     * @param fileIndex UI number
     * @return DataInputStream
     */
    private static final DataInputStream getUIInputStream(int fileIndex) {
        // The cache holds at most 10 files. Reaching 10 empties it completely instead of evicting
        // one entry.
        if (uiHash.size() >= 10) {
            uiHash.clear();
        }
        Integer key = new Integer(fileIndex);
        byte[] data = (byte[]) uiHash.get(key);
        if (data == null) {
            data = Utilities.getFileByte("/ui/" + fileIndex + ".ui");
            // If the resource stream opens, its bytes replace those read by path.
            InputStream in = Utilities.getResourceAsStream("/ui/" + fileIndex + ".ui");
            if (in != null) {
                data = Utilities.getFileByte(in);
            }
            uiHash.put(key, data);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        return new DataInputStream(bais);
    }
    
    /**
     * Loads a UI from its file
     * @param uiHandler UI Processor
     * @param fileIndex UI number
     * @return GContainer GUI Finished loading UI
     */
    private static final GContainer loadUIFromXML(UIHandler uiHandler, int fileIndex) {
        GContainer container = null;
        try {
            DataInputStream dis = getUIInputStream(fileIndex);
            // Both parses read the same stream in turn: first the widget library, then the layout.
            // Swapping them would misread the file.
            uiHandler.gwidetLib = XmlParse.parseGWidgetLib(uiHandler, dis);//分析XML文件（GUI库bin文件流,这里所有的组件都没有高宽XY等）
            GWidget gwidget = XmlParse.parseUI(uiHandler, dis);//actually returns a GContainer
            container = (GContainer) gwidget;
        } 
        catch (Exception e) {}
        return container;
    }
    /**
     * UI display
     */
    public void show() {
        if (uiFrame != null) {
            // Absolute positions and layout must be computed before the size is read for
            // centering.
            uiFrame.setAbs();
            uiFrame.layout();
            GWidget frameContainer = uiFrame; //note here is the first layerWidget Container
            int uiWidth = frameContainer.getW();
            int uiHeight = frameContainer.getH();
            int uiX = 0;
            int uiY = 0;
            // Centred on each axis only when smaller than the screen. Example: width 200 on a 240
            // screen gives x = 20, and a UI wider than the screen stays at 0.
            if (GameCanvas.SCREEN_WIDTH > uiWidth) {
                uiX = (GameCanvas.SCREEN_WIDTH - uiWidth) / 2;
            }
            if (GameCanvas.SCREEN_HEIGHT > uiHeight) {
                uiY = (GameCanvas.SCREEN_HEIGHT - uiHeight) / 2;
            }
            frameContainer.setPos(uiX, uiY);
        }
    }
    /**
     * Paints the world only while no open UI has frame system type 1
     */
    private static void updateWorldPaint() {
        // Reset first, so the world is painted again once the last type-1 UI is gone.
        GameView.forcePaintWorld = true;
        for (int i = 0; i < uiList.size(); i++) {
            UIHandler UI = (UIHandler) uiList.elementAt(i);
            if (UI != null && UI.getFrameSystemType() == 1) {
                GameView.forcePaintWorld = false;
                break;
            }
        }
    }
    /**
     * Pushes a UI onto the stack
     * @param _ui obj
     */
    public static void addUI(UIHandler _ui) {
        if (_ui != null) {
            uiList.addElement(_ui);
            updateWorldPaint();
        }
    }
    /**
     * Delete an object
     * @param _ui Obj
     */
    public static void deleteUI(UIHandler _ui) {
        if (_ui != null) {
            uiList.removeElement(_ui);
            // The last UI closing drops cached images, UI data and font data.
            if (uiList.isEmpty()) { //last UI closed: free UI resources
                clear();
            }
            updateWorldPaint();
        }
    }
    /**
     * Get the top UI
     * @return top UI, or null if none is open
     */
    public static UIHandler getTopUI() {
        return uiList.isEmpty() ? null : (UIHandler) uiList.lastElement();
    }
    public static UIHandler getUIByType(int type) {
        return getUIByType(type, -1);
    }
    public static UIHandler getUIByType(int type, int subType) {
        if (!uiList.isEmpty()) {
            for (int i = 0; i < uiList.size(); i++) {
                UIHandler uiHandler = (UIHandler) uiList.elementAt(i);
                if (uiHandler == null) {
                    continue;
                }
                // A subType of -1 matches any subtype.
                if (uiHandler.getType() == type && (subType == -1 || subType == uiHandler.getSubType())) {
                    return uiHandler;
                }
            }
            return null;
        }
        return null;
    }
    /**
     * Passes an action to the first open UI of the given type
     * @param uiType uiType
     * @param action action type
     */
    public static void notifyUIAction(int uiType, int action) {
        UIHandler updateUI = UIHandler.getUIByType(uiType);
        if (updateUI != null) {
            updateUI.notifyLayerAction(action);
        }
    }
    /**
     * Whether any UI is open
     */
    public static boolean hasUI() {
        return UIHandler.getTopUI() != null;
    }
    /***********************************************************UI Close method***************************************************************/
    /**
     * Close a UIType
     * @param type UI Store Type
     */
    public static void closeUIByType(int type) {
        closeUIByType(type, -1);
    }
    /**
     * Close a UIType
     * @param type UI Store Type
     * @param subType UI SecondaryType
     */
    public static void closeUIByType(int type, int subType) {
        if (uiList.isEmpty()) {
            return;
        }
        // Walks backwards because deleteUI removes entries, which would make a forward index skip
        // the next UI. Newest matches close first.
        for (int i = uiList.size() - 1; i >= 0; i--) {
            UIHandler uiHandler = (UIHandler) uiList.elementAt(i);
            if (uiHandler == null) {
                continue;
            }
            if (uiHandler.getType() == type && (subType == -1 || subType == uiHandler.getSubType())) {
                deleteUI(uiHandler);
            }
        }
    }
    /**
     * Closes the top UI
     */
    public static void closeTopUI() {
        if (!uiList.isEmpty()) {
            UIHandler topUI = (UIHandler) uiList.lastElement();
            deleteUI(topUI);
        }
    }
    public static void closeAllUI() {
        // Each pass removes the top UI, so the loop ends. The last removal also triggers clear().
        while (!uiList.isEmpty()) {
            UIHandler topUI = (UIHandler) uiList.lastElement();
            cleanDataUI(topUI);
            deleteUI(topUI);
        }
    }
    /**
     * Runs the cleanup some UI types need before they are removed
     * @param _ui ClassUI
     */
    public static void cleanDataUI(UIHandler _ui) {
        if (_ui == null) {
            return;
        }
        // Only these types need extra work before removal. Types 4 and 8 close, and the listed
        // ones get action 14.
        switch (_ui.getType()) {
            case 4 :
            case 8 :
                _ui.close();
                break;
            case 21 :
            case 32 :
            case 46 :
            case 90 :
            case 111 :
            case 119 :
            case 125 :
                _ui.notifyLayerAction(14);
                break;
        }
    }
    private static void clear() {
        GameView.clearAllImage();
        GameWorld.clearUIData();
        PixelFont.clear(); //clear the cache
        GameView.forcePaintWorld = true;
    }
    private static void closeHandUI() {
        UIHandler topUI = getTopUI();
        if (topUI == null) {
            return;
        }
        int type = topUI.getType();
        // These types are never closed by the leftward swipe.
        switch (type) {
            case 10 :
            case 11 :
            case 12 :
            case 13 :
            case 18 :
            case 99 :
            case 100 :
                break;
            default :
                topUI.close();
        }
    }
    /************************************************GUI component simulation synthesis event***********************************************************************/
    /**
     * Per-frame update
     */
    public void cycle() {
        //no frame: close
        if (uiFrame == null) {
            // A UI without a frame closes itself, and logic() removes it in the same frame.
            close();
        }
        else if (uiFrame.isShow()) { //whether the display
        	uiFrame.cycleContainer();//run the first layer of display
        }
    }
    /**
     * Plot
     * @param g Brush
     */
    public void draw(Graphics g) {
        if (uiFrame != null && uiFrame.isShow()) {
            uiFrame.paintContainer();
            // The inner UI is drawn after the frame, so it lies on top, and only while status flag
            // 64 is set.
            if (isStatusFlag(64) && innerUIHandler != null) {
                innerUIHandler.draw(g);
            }
        }
    }
    //swipe left
    public void setSignOperate(int x, int y) {
        signStartX = x;
        signStartY = y;
        // Clears world setting 4 at each press, so a new swipe may close a UI again.
        GameWorld.setWorldSetting(false, 4);
    }
    
    /********************************************************************Drag operation**********************************************************************/
    /**
     * Release the drag operation
     */
    void logicReleaseDragContainer() {
        // Both branches end the drag state. dragGContainer is dropped when set.
        if (isStatusFlag(8)) { //dragging the operation (released)
            if (dragGContainer == null) {
                setStatusFlag(false, 8);
            } else {
                setStatusFlag(false, 8);
                dragGContainer = null;
            }
        }
    }

    /****************************************************************************mouse operation**************************************************************/
    //to determine where the next press is a long press
    private void handlerMouseRepeated() {
        if (GameCanvas.isPointerRepeatePress()) {
            int releaseX = GameCanvas.getXFromPointer(GameCanvas.pointRepeatedFlag);
            int releaseY = GameCanvas.getYFromPointer(GameCanvas.pointRepeatedFlag);
            if (releaseX == -1 || releaseY == -1) {
                return;
            }
            // Status flag 32 is cleared on each press, so the widget under a long press is
            // searched only once. It is then activated every frame while the press repeats.
            if ( !isStatusFlag(32) ) { //search the pressed widget once per long press
                repeatedGWidget = uiFrame.searchRepeatedGWidget(releaseX, releaseY);
                setStatusFlag(true, 32);
            }
            if (repeatedGWidget != null) {
                setActionGWidget(repeatedGWidget);
                setWindowFoucsGWidget(repeatedGWidget);
                notifyLayerAction(0);
            }
        }
    }
    //to determine where the next press is a drag action
    private void handlerMousePressed() {
        if (uiFrame == null) {
            return;
        }
        int pointerX = GameCanvas.getXFromPointer(GameCanvas.pointPressedFlag);
        int pointerY = GameCanvas.getYFromPointer(GameCanvas.pointPressedFlag);
        if (pointerX == -1 || pointerY == -1) {
            return;
        }
        // Each press drops the previous drag target and the scroll-bar flag 4.
        dragGContainer = null;
        setStatusFlag(false, 4);
        GWidget gwidget = uiFrame.searchDragGWidget(pointerX, pointerY);
        if (gwidget != null) {
            if(gwidget instanceof GContainer){
               dragGContainer = (GContainer)gwidget;
            }
            else if(gwidget instanceof GScrollBar){
                // Pressing a scroll bar drags its parent container, with flag 4 set so the
                // direction is reversed.
                dragGContainer = ((GScrollBar) gwidget).getParent(); 
                setStatusFlag(true, 4);
            }
        }
        pressX = pointerX;
        pressY = pointerY;
        dragDistance = 0;
        //左滑手势操作
        setSignOperate(pointerX, pointerY);
        
        //long press treatment
        mouseDragDistance = 0;
        setStatusFlag(false, 32);
        repeatedGWidget = null;
        // The press is marked as handled, so it is processed only once.
        GameCanvas.pointPressedFlag = Integer.MIN_VALUE;
    }

    //To determine where the next drag is
    private void handlerMouseDragged() {
        if (uiFrame == null) {
            return;
        }
        int pointerX = GameCanvas.getXFromPointer(GameCanvas.pointDraggedFlag);
        int pointerY = GameCanvas.getYFromPointer(GameCanvas.pointDraggedFlag);
        if (pointerX == -1 || pointerY == -1) {
            return;
        }
        int moveX = 0;
        // Movement is measured from the previous drag event, not from the press, because pressX
        // and pressY are moved to the pointer below. The distance is |dx| + |dy|.
        int moveY = pointerY - pressY;
        int distance = Math.abs(moveY) + Math.abs(pointerX - pressX);
        if (dragGContainer != null) {
            dragDistance += distance;
        }
        mouseDragDistance += distance;
        // Total movement since the press, counted even without a drag target. Once it reaches 30
        // the long press is dropped.
        if (mouseDragDistance >= 30) { //Forbidding long press
            GameCanvas.clearRepeatedPress();
        }
        //single-handed gesture operation
        if (signStartX - pointerX >= SIGN_MIN_DISTANCE) { //swiped to the left
            //Close the top UI once per swipe
            if (!GameWorld.isWorldSetting(4)) {
                closeHandUI();
            }
            GameWorld.setWorldSetting(true, 4);
        }
        //to change the current coordinates to the last moment
        pressX = pointerX;
        pressY = pointerY;
        if (dragGContainer != null) {
            GScrollBar gsb = dragGContainer.getScrollBar();
            if (gsb != null) {
                // Pointer movement is scaled from the bar's length (minus 30) to the content
                // distance. Example: bar height 130, total distance 500 and a move of 10 give 10 *
                // 500 / 100 = 50. Integer division truncates, and a bar of 30 or less leaves the
                // move unscaled.
                int gsbHeight = gsb.getH() - 30;
                if (gsbHeight > 0) {
                    moveY = gsb.getTotalDis() * moveY / gsbHeight;
                }
            }
            if (isStatusFlag(4)) { //dragging the scroll bar moves the content the other way
                moveY = -moveY;
            }
            dragGContainer.pointerDrag(moveX, moveY);
        }
        // The drag event is marked as handled.
        GameCanvas.pointDraggedFlag = Integer.MIN_VALUE;
    }
    //passes a pointer release to the inner UI
    private GWidget handlerInnerUIMouseReleased(int releaseX, int releaseY) {
        GWidget gwidget;
        if (innerUIHandler == null) {
            gwidget = null;
        } else {
            GContainer frame = innerUIHandler.getFrameContainer();
            if (frame == null) {
                gwidget = null;
            } else {
                gwidget = frame.searchPressGWidget(releaseX, releaseY);
                if (gwidget == null) {
                    gwidget = null;
                } else {
                    innerUIHandler.setActionGWidget(gwidget);
                    innerUIHandler.notifyLayerAction(0);
                }
            }
        }
        return gwidget;
    }
    //to determine which GWidget a release acts on
    private void handlerMouseReleased() {
        if (uiFrame == null) {
            return;
        }
        int releaseX = GameCanvas.getXFromPointer(GameCanvas.pointReleasedFlag);
        int releaseY = GameCanvas.getYFromPointer(GameCanvas.pointReleasedFlag);
        
        if (releaseX == -1 || releaseY == -1) {
            return;
        }
        // The release that ends a swipe is swallowed and never acts as a click.
        if (GameWorld.isWorldSetting(4)) { //release ends the swipe gesture
            GameWorld.setWorldSetting(false, 4);
        } else {
        	GameView.setPointer(releaseX, releaseY, 1);
            // Status flag 8 marks a release; logicReleaseDragContainer clears it.
            setStatusFlag(true, 8);
            GWidget gwidget = uiFrame.searchPressGWidget(releaseX, releaseY);
            setActionGWidget(gwidget);
            if (gwidget == null) { //internal nesting detectionUIHandler
                GWidget gwidgetInner = handlerInnerUIMouseReleased(releaseX, releaseY); //internaluiClick
                // A tap that hits nothing in either UI acts as the back key (-7) when all of these
                // hold: little drag, status flag 16 set, the tap falls outside the frame, and
                // frame system type is not 1.
                if (gwidgetInner == null &&
                    dragDistance < 30 && 
                    isStatusFlag(16) &&
                    !Tool.rectIn(uiFrame.getXX(), uiFrame.getYY(), uiFrame.getW(), uiFrame.getH(), releaseX, releaseY) &&
                    getFrameSystemType() != 1){
                    handleKey(-7);
                }
            } 
            else if (gwidget instanceof GScrollBar) { //click on the bar
                if (dragDistance <= 10) { //only a slight drag counts as a click
                    GScrollBar gsb = (GScrollBar) gwidget;
                    GContainer parentContainer = gsb.getParent();
                    if (parentContainer != null) {
                        // Only a slight drag counts as a click on the bar. The top part scrolls
                        // with moveDown, the rest with moveUp.
                        if (gsb.isRectInTop(releaseX, releaseY)) {
                            parentContainer.moveDown();
                        } else {
                            parentContainer.moveUp();
                        }
                    }
                }
            } 
            else {
                // Less than 30 of drag counts as a tap. Event type 99 acts as back (-7); anything
                // else acts as confirm (53).
                if (dragDistance < 30) {
                    setWindowFoucsGWidget(gwidget);
                    boolean isSpecificHandle = handleSpecificPressed(gwidget);
                    if (!isSpecificHandle) {
                        //Mouse click according toGWidgetType operation
                        int eventType = gwidget.getEventType();
                        if (eventType == 99) {
                            handleKey(-7);
                        } 
                        else {
                            handleKey(53);
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters. A press resets the counters before the drag adds to them, and the release
     * reads the drag distance gathered so far.
     */
    private void handlerMouse() {
        handlerMousePressed();
        handlerMouseDragged();
        handlerMouseReleased();
        handlerMouseRepeated();
    }
    /**
     * Focuses the widget in every enclosing GWindow
     */
    public static final void setWindowFoucsGWidget(GWidget gwidget) {
        // Walks up through the parents and focuses each level inside its GWindow. It stops at the
        // first one that cannot take focus.
        if (gwidget != null && gwidget.isEnableFocus()) {
            GContainer parent = gwidget.getParent();
            if (parent != null) {
                if (parent instanceof GWindow) {
                    ((GWindow) parent).setFocus(gwidget);
                }
                setWindowFoucsGWidget(parent);
            }
        }
    }
    private boolean handleSpecificPressed(GWidget gwidget) {
        getType();
        return false;
    }
    /**************************************************************************Keyboard operation**********************************************************/
    private boolean handleSpecificUIKey(int key, boolean keyListener) {
        // For these types, only the direct call (keyListener false) turns back key -7 into action
        // 1 instead of closing. The second call, with keyListener true, always returns false.
        if (!keyListener && key == -7) {
            switch (type) {
                case 2:
                case 4:
                case 6:
                case 8:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 18:
                case 21:
                case 28:
                case 31:
                case 32:
                case 41:
                case 45:
                case 46:
                case 58:
                case 59:
                case 61:
                case 63:
                case 65:
                case 69:
                case 71:
                case 73:
                case 89:
                case 99:
                case 104:
                case 108:
                case 128: {
                    notifyLayerAction(1);
                    return true;
                }
            }
        }
        return false;
    }
    public int handleKeyRepeat() {
        int keyRepeat = 0;
        if (GameCanvas.isKeyRepeatePress()) {
            // Only type 21 repeats a held key.
            switch (type) {
                case 21 : {
                    keyRepeat = GameCanvas.repeatKey;
                }
                break;
            }
        }
        return keyRepeat;
    }
    public void handleKey(int keyCode) {
        if (uiFrame == null) {
            return;
        }
        // 0 means no new key this frame. For a held key the repeat code is used instead, and 0
        // from it ends handling.
        if (keyCode == 0) { //special treatment of long press
            keyCode = handleKeyRepeat();
            if (keyCode == 0) {
                return;
            }
        }
        boolean isSpecificHandle = handleSpecificUIKey(keyCode, false);
        if (!isSpecificHandle) {
            GContainer focusContainer = null;
            switch (keyCode) {
                case -7: {
                    notifyLayerClose();
                }
                break;
                case 53 :
                case -6: {
                    notifyLayerAction(0);
                }
                break;
                case 35:
                case 42:
                case 48:
                case 49:
                case 51:
                case 55:
                case 57: //hotkey
                { 
                    focusContainer = uiFrame.getCatchKeyContainer(true, 0);
                    if (focusContainer != null) {
                        focusContainer.hotKeyPress(keyCode);
                        notifyLayerAction(0);
                    }
                }
                break;
                case 50: { //up
                    // The flag passed selects the direction the container must accept: 256 up, 512
                    // down, 1024 left, 2048 right.
                    focusContainer = uiFrame.getCatchKeyContainer(false, 256);
                    if (focusContainer != null) {
                        focusContainer.keyPressUp();
                    }
                }
                break;
                case 56: { // bottom
                    focusContainer = uiFrame.getCatchKeyContainer(false, 512);
                    if (focusContainer != null) {
                        focusContainer.keyPressDown();
                    }
                }
                break;
                case 52: { //left
                    focusContainer = uiFrame.getCatchKeyContainer(false, 1024);
                    if (focusContainer != null) {
                        focusContainer.keyPressLeft();
                    }
                }
                break;
                case 54: { //to the right
                    focusContainer = uiFrame.getCatchKeyContainer(false, 2048);
                    if (focusContainer != null) {
                        focusContainer.keyPressRight();
                    }
                }
                break;
            }
            // After navigation the action widget follows the window's new focus.
            if (focusContainer != null && focusContainer instanceof GWindow) {
                setActionGWidget(((GWindow) focusContainer).focusWidget);
            }
            handleSpecificUIKey(keyCode, true);
        }
    }
    /**
     * Runs the top UI: update, pointer and key input, removal once closed
     */
    public static void logic() {
        UIHandler ui = UIHandler.getTopUI();
        if (ui != null) {
            ui.cycle();
            // A UI that closed in cycle() gets no input. Keys are always cleared, and pointer
            // state only when a release was recorded.
            if (!ui.isClosed() && ui.isCatchInput()) {
                ui.handlerMouse();//mouse
                ui.handleKey(GameCanvas.gkey);//keyboard
                GameCanvas.cleanKey();
                if (GameCanvas.pointReleasedFlag != Integer.MIN_VALUE) {
                    GameCanvas.cleanPointerKey();
                }
            }
            // Removal comes after update and input, so a UI closed during this frame leaves the
            // stack in the same frame.
            if (ui.isClosed()) { //delete
                UIHandler.deleteUI(ui);
            }
        }
    }

	// ---- merged from UIHandler.13.java ----



	public static void drawAll(Graphics g) {
		// Draws the UI stack from index 0 upward, so later entries paint over earlier ones. uiList
		// must already exist. Null entries are skipped.
		int size = uiList.size();
		for(int i = 0; i < size; i++) {
			UIHandler UI = (UIHandler)uiList.elementAt(i);
			if(UI != null) {
				/** A UI is skipped when any UI above it clears the screen or locks the UI **/
				boolean isDraw = true;
				// Only frame system types 1 and 3 hide the UIs beneath them. With any other type
				// above, a lower UI still draws and shows through.
				for(int j = i + 1; j < size; j++) {
					UIHandler topUI = (UIHandler)uiList.elementAt(j);
					int systemType = topUI.getFrameSystemType();
					if(systemType == 1 || systemType == 3) {
						isDraw = false;
						break;
					}
				}
				if(isDraw) {
					// Only the bottom UI with frame type 1 clears the screen and lays down the
					// background. This happens before draw(), so the UI paints on top.
					if (i == 0 && UI.getFrameSystemType() == 1) {
						GameView.clearScreen(g);
						
						// The extra frames are drawn only on screens taller than 480. The ±240
						// offsets place them at the edges of a 480-pixel band centred on the
						// screen. For example, height 800 gives a half height of 400 and frames at
						// y 160 and 640. Types 75 and 100 get none.
						if(GameCanvas.SCREEN_HEIGHT > 480 && GameView.uiBackgroundSet != null) {			
							switch (UI.getType()) {
							case 75:
							case 100:
								break;
							default:
								GameView.uiBackgroundSet.drawFrame(g, 0, GameCanvas.SCREEN_HALF_WIDTH, GameCanvas.SCREEN_HALF_HEIGHT - 240, 0, 40);
								GameView.uiBackgroundSet.drawFrame(g, 0, GameCanvas.SCREEN_HALF_WIDTH, GameCanvas.SCREEN_HALF_HEIGHT - 240, 0, 36);
								GameView.uiBackgroundSet.drawFrame(g, 0, GameCanvas.SCREEN_HALF_WIDTH, GameCanvas.SCREEN_HALF_HEIGHT + 240, 0, 24);
								GameView.uiBackgroundSet.drawFrame(g, 0, GameCanvas.SCREEN_HALF_WIDTH, GameCanvas.SCREEN_HALF_HEIGHT + 240, 0, 20);
								break;
							}
						}
					}
					
					// Only the topmost UI gets a backdrop. Type 0 dims everything drawn so far
					// with black at alpha 0x80, about half opacity. Type 1 clears the screen.
					if(i == size - 1) {
						if(UI.getFrameSystemType() == 0) {
							GameView.fillAlphaRect(g, 0x80000000, 0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
						} else if(UI.getFrameSystemType() == 1) {
							GameView.clearScreen(g);
						}
					}
					
					UI.draw(g);
				}
			}
		}
	}

	
	public static void createLoginMenuUI() {
		int type = 99;

		UIHandler xmlUI = UIHandler.createUIFromXML(type);

		xmlUI.setStatusFlag(false, 16);

		GLabel label = (GLabel) xmlUI.getGWidgetByEventType(1109);
		if (label != null) {
			label.setTextImg("\u6e38\u620f\u5e2e\u52a9", 211);
		}

		label = (GLabel) xmlUI.getGWidgetByEventType(1107);
		if (label != null) {
			label.setTextImg("\u8d26\u53f7\u7ba1\u7406", 211);
		}

		label = (GLabel) xmlUI.getGWidgetByEventType(1110);
		if (label != null) {
			label.setTextImg("\u7248\u672c\u66f4\u65b0", 211);
		}

		// The 1107 label gets its text-image first, then new text. It is then re-tagged with event
		// type 21061 and hidden.
		label = (GLabel) xmlUI.getGWidgetByEventType(1107);
		if (label != null) {
			label.setText("\u4e2a\u4eba\u4e2d\u5fc3");
			label.setEventType(21061);
			label.setShow(false);
		}

		// Integer division keeps only the part above the last two digits. For example, 10742 / 100
		// == 107. In that case the 1110 label is hidden, and the widget found by 1107 takes its
		// position.
		if (GameWorld.CP_ID / 100 == 107) {
			GLabel aboutUsG = (GLabel) xmlUI.getGWidgetByEventType(1110);

			if (aboutUsG != null) {
				GLabel aboutUsEXTG = (GLabel) xmlUI.getGWidgetByEventType(1107);

				if (aboutUsEXTG != null) {
					aboutUsEXTG.setPos(aboutUsG.getX(), aboutUsG.getY());
				}

				aboutUsG.setShow(false);
			}
		}

		xmlUI.setDefaultListener();
		xmlUI.show();

		updateDataToLoginUI(xmlUI);

		UIHandler.addUI(xmlUI);
	}

	/**
	 * Fills the login form from GameWorld's temporary values. Any exception is swallowed, so the
	 * form may be left partly filled.
	 */
	public static void updateDataToLoginUI(UIHandler uiHandler) {
		if (uiHandler != null) {
			try {
				GLabel w = (GLabel) uiHandler.getGWidgetByEventType(1101);
				if (w != null) {
					w.setText(GameWorld.tempUsername);
				}

				w = (GLabel) uiHandler.getGWidgetByEventType(1103);
				if (w != null) {
					String pas = GameWorld.tempPassword;

					// Any non-empty password is shown as six asterisks whatever its length. Empty
					// text is shown as it is.
					if (!Tool.isNullText(pas)) {
						pas = "******";
					}

					w.setText(pas);
				}

				w = (GLabel) uiHandler.getGWidgetByEventType(1102);
				if (w != null) {
					// The remember flag is shown as focus when the label has a focus fragment
					// table, and as a text mark otherwise.
					if (w.getFocusFragmentTable() != null) {
						w.setFocus(GameWorld.isSave);
					} else {
						w.setText(GameWorld.isSave ? "\u221a" : "");
					}
				}

				w = (GLabel) uiHandler.getGWidgetByEventType(1105);
				if (w != null) {
					w.setText(ServerInfo.getLastLoginName());
				}

			} catch (Exception e) {

			}
		}
	}

	public static void createPlayerListUI() {

		GameCanvas.getCurPagePlayerList();

		UIHandler xmlUI = UIHandler.createUIFromXML(13);
		xmlUI.setDefaultListener();
		xmlUI.show();

		updateDataToPlayerListUI(xmlUI);

		UIHandler.addUI(xmlUI);
	}

	/**
	 * All exceptions are swallowed, so a failure leaves the list partly updated.
	 */
	public static void updateDataToPlayerListUI(UIHandler uiHandler) {
		try {
			GWidget w = uiHandler.getGWidgetByEventType(1307);
			if (w != null) {
				// The paging widget is shown only when there are at least two pages.
				if (GameCanvas.gMaxPage < 2) {
					w.setShow(false);
				} else {
					w.setShow(true);
				}
			}

			if (uiHandler != null) {
				GWindow windowGWidget = uiHandler.getGWindowByEventType(1301);
				if (windowGWidget != null) {

					if (windowGWidget.focusWidget == null) {
						windowGWidget.setFirstFocus();
					}

					// Row i holds the x and y of icon i, and the window's object keeps these
					// positions. The table has room for four icons.
					int[] is = { 4, 2 };
					int[][] iconPos = (int[][]) Array.newInstance(int.class, is);

					for (int i = 0; i < windowGWidget.getChildNum(); i++) {
						GGameIcon ggi = (GGameIcon) windowGWidget.getJavaChild(i);
						if (ggi != null) {
							iconPos[i][0] = ggi.getX();
							iconPos[i][1] = ggi.getY();

							ListPlayer lp = GameCanvas.getCharListPlayer(i);
							// An empty slot shows sprite 1205 with its action off.
							if (lp == null) {
								ggi.setSprite(GameSprite.createSprite(1205));
								ggi.setAction(false);
							} else {
								ggi.setSprite(lp.createSprite(false));
								ggi.setAction(true);
							}
						}
					}
					windowGWidget.setObj(iconPos);

					// The detail panel follows the focused slot. An empty slot clears the text.
					updatePlayerListInfo(
							uiHandler,
							GameCanvas.getCharListPlayer(windowGWidget.focusIndex));

				}
			}
		} catch (Exception e) {

		}

	}

	public static final void updatePlayerListInfo(UIHandler uiHandler,
			ListPlayer lp) {
		try {
			GTextArea gta = (GTextArea) uiHandler.getGWidgetByEventType(1304);
			if (gta != null) {

				if (lp == null) {
					gta.setText("");
				} else {

					gta.setText(ListPlayer.getPlayerListInfo(lp));

					GLabel gl = (GLabel) uiHandler.getGWidgetByEventType(1303);
					if (gl != null) {

						// Status bit 4 picks which of the two texts the delete label shows. The
						// label and the big head icon are updated only when a text area exists and
						// a player is given.
						if (lp.isStatusBit(4)) {
							gl.setText("\u6062\u590d\u5220\u9664");

						} else {
							gl.setText("\u5220\u9664\u89d2\u8272");
						}

						GGameIcon ggi = (GGameIcon) uiHandler.getGWidgetByEventType(1306);

						if (ggi != null) {
							Image img = Utilities.readPNGFile("/common/" + lp.getBigHeadID() + ".png");
							ggi.setSprite(GameSprite
									.createSimplePngSprite(img));

						}
					}

				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Does nothing for a tourist. Otherwise all open UIs are closed, and the chosen slot is stored
	 * in gAction.
	 */
	public static void createCreatePlayerUI(int focusIndex) {
		if (!GameWorld.checkTourist()) {
			if (!GameWorld.checkTourist()) {
				closeAllUI();
			}

			GameCanvas.gAction = focusIndex;

			// A random character gets its own new bag and a random name that matches its sex.
			ListPlayer lp = ListPlayer.getRandomCreatePlayer();
			PlayerBag bag = new PlayerBag(lp);
			lp.setBag(bag);
			lp.setName(GameWorld.doCreateRandomName(lp
					.getSex()));

			UIHandler xmlUI = UIHandler.createUIFromXML(10);
			xmlUI.setDefaultListener();
			xmlUI.show();

			updateDataToCreatePlayerUI(xmlUI, lp);

			UIHandler.addUI(xmlUI);
		}
	}

	public static void updateDataToCreatePlayerUI(UIHandler uiHandler, ListPlayer lp) {
		if (uiHandler != null && lp != null) {
			try {

				// The character is stored on the frame container, so later handlers of this UI can
				// reach it.
				uiHandler.getFrameContainer().setObj(lp);

				GLabel gl = (GLabel) uiHandler.getGWidgetByEventType(1008);

				if (gl != null) {
					gl.setText(lp.getName());
				}

				GTextArea gta = (GTextArea) uiHandler.getGWidgetByEventType(1006);

				if (gta != null) {
					gta.setText(Define.getJobInfoString(lp.getJob()));
				}

				GWindow headWindow = uiHandler.getGWindowByEventType(1016);
				if (headWindow != null) {
					headWindow.setFocus(lp.getSmallHeadIndex());
				}

				// The style and world sprite are refreshed before the clone, so the preview copy
				// uses the current look.
				lp.setStyleDataToIcon();
				lp.refreshWorldSprite();

				GGameIcon ggi = (GGameIcon) uiHandler.getGWidgetByEventType(1001);
				if (ggi != null) {
					GameSprite sprite = GameSprite.cloneSprite(lp
							.getPlayerSprite());
					sprite.setCurAnimation(5, -1);
					ggi.setSprite(sprite);
				}

				GGameIcon headIcon = (GGameIcon) uiHandler.getGWidgetByEventType(1015);

				if (headIcon != null) {
					Image img = Utilities.readPNGFile("/common/" + lp.getBigHeadID() + ".png");
					headIcon.setSprite(GameSprite.createSimplePngSprite(img));
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * The tip text and random sprite are filled only when isTips is true. The message label is
	 * always set.
	 */
	public final static void updateDataToLoginWaitUI(UIHandler uiHandler, String msg,
			boolean isTips) {
		if (uiHandler != null) {
			try {
				if (isTips) {
					GWidget w = uiHandler.getGWidgetByEventType(10001);

					if (w != null) {
						GTextArea gta = (GTextArea) w;
						gta.setText(GameWorld.getTips());
					}

					w = uiHandler.getGWidgetByEventType(10002);
					if (w != null) {
						GGameIcon ggi = (GGameIcon) w;
						GameSprite s = GameSprite.createRandomSprite();
						ggi.setSprite(s);
					}
				}

				GWidget w = uiHandler.getGWidgetByEventType(10003);

				if (w != null) {
					GLabel gl = (GLabel) w;
					gl.setText(msg);
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Only acts when the parent's UIObject holds both a player and an item. Widgets are removed
	 * and re-added here, so the order of these steps sets the final layout.
	 */
	public static void updateDataToEquipPopUI(UIHandler uiHandler, boolean isEquipCompare) {
		if (uiHandler != null) {
			try {
				UIHandler uiHandlerParent = uiHandler.getParent();
				if (uiHandlerParent != null) {
					UIObject uiObjectParent = uiHandlerParent.getUIObject();
					if (uiObjectParent != null) {
						Player player = uiObjectParent.getPlayer();
						if (player != null) {
							Item item = uiObjectParent.getItem();
							if (item != null) {
								GContainer frame = uiHandler.getFrameContainer();
								if (frame != null) {
									frame.setMinHeight(0);

									GWindow layoutWindow = (GWindow) uiHandler.getGWidgetByEventType(2702);

									GWidget gCompare = uiHandler.getGWidgetByEventType(2710);
									int backCompareHeight = 0;
									if (gCompare != null) {
										backCompareHeight = gCompare.getMinH();
									}

									// The compare widget is taken out first. It goes back in at
									// index 0, at the top of the frame, only when comparing.
									frame.remove(gCompare, false);
									if (isEquipCompare) {
										frame.insert(gCompare, 0);
									} else {
										frame.remove(gCompare, false);
									}

									GWidget gConfirm = uiHandler.getGWidgetByEventType(2713);
									frame.remove(gConfirm, false);

									GWidget w = null;
									GTextArea gta = null;

									w = uiHandler.getGWidgetByEventType(2701);
									if (w != null) {
										gta = (GTextArea) w;
										if (layoutWindow != null) {
											// With layout mode 2, the text area takes over the
											// compare widget's height when compare is off. For
											// example, min height 100 plus compare height 60 gives
											// a max height of 160.
											if (layoutWindow.layoutData[0] == 2) {
												if (isEquipCompare) {
													gta.setMaxHeight(gta.getMinH());
												} else {
													gta.setMaxHeight(gta.getMinH() + backCompareHeight);
												}
											}
										}

										gta.setH(gta.getMaxH());

										String str = null;
										if (isEquipCompare) {

											if (player.bag != null) {
												str = Item.getEquipCompareDesc(item,PlayerBag.getCompareEquip(player.bag, item.type), (byte) 0);
												w = uiHandler.getGWidgetByEventType(2712);
												if (w != null) {
													GGameIcon g = (GGameIcon) w;
													g.setSprite(Player.getCompareSprite(player, item));
												}
											}

										} else {
											str = item.getNameInfo();
											// Quantity and price are appended for every item
											// except those in slot 15.
											if (item.slotPos != 15) {
												String qty = "" + item.quantity;
												str = str + " X " + qty
														+ "  "
														+ PowerString.makeIconString(2, 2)
														+ item.price;
											}
											str += "\n";
											// The description width is the text area width minus
											// 14.
											str += item.getDesc(player,gta.getW() - 14);
										}

										gta.setText(str);
										gta.updatePageGWidgetY();
									}
									// The confirm widget stays detached until show() has run. It
									// is then appended last and offset to (0, -28).
									uiHandler.show();

									if (gConfirm != null) {
										frame.add(gConfirm);
										int backX = 0;
										gConfirm.setPos(backX, -28);
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The Mail is attached and the list is built before show(). The two model settings are cleared
	 * only after the UI is on the stack.
	 */
	public static void createMailUI() {
		UIHandler xmlUI = UIHandler.createUIFromXML(44);

		Mail mail = new Mail();
		mail.newMailNoticeAction();
		UIObject.getUIObj(xmlUI).setMail(mail);

		updateDataToMailUI(xmlUI);

		xmlUI.setDefaultListener();
		xmlUI.show();

		UIHandler.addUI(xmlUI);

		GameWorld.setModelSetting(GameWorld.myPlayer, 8192, false);
		GameWorld.setModelSetting(GameWorld.myPlayer, 262144, false);
	}

	public static void updateDataToMailUI(UIHandler uiHandler) {
		try {
			Mail mail = uiHandler.getUIObject().getMail();

			GLabel titleLabel = (GLabel) uiHandler.getGWidgetByEventType(4406);
			if (titleLabel != null) {
				titleLabel.setText("\u90ae\u4ef6\u7cfb\u7edf");
			}

			// takeAway() runs before the rows are added again.
			GWindow listWindow = uiHandler.getGWindowByEventType(4401);
			if (listWindow != null) {
				listWindow.takeAway();

				GLabel cloneLabel = (GLabel) uiHandler.getGWidgetByEventType(4402);
				if (cloneLabel != null) {
					GLinePanel clonePanel = (GLinePanel) uiHandler.getGWidgetByEventType(4403);
					if (clonePanel != null) {
						addMailUITab(listWindow, cloneLabel, "\u53d1\u4ef6\u7bb1");
						// A count of -1 fills no count. Only counts above zero are shown. Slots 0
						// to 5 of newMailNum feed the six rows that show counts.
						addMailUIMenu(listWindow, clonePanel, -1, "\u8054\u7cfb\u73a9\u5bb6", "\u5199\u4fe1", 21020);
						addMailUIMenu(listWindow, clonePanel, -1, "\u8054\u7cfb\u5ba2\u670d", "\u5199\u4fe1", 21021);

						addMailUITab(listWindow, cloneLabel, "\u6536\u4ef6\u7bb1");
						addMailUIMenu(listWindow, clonePanel, mail.newMailNum[0], "\u73a9\u5bb6\u90ae\u4ef6",
								"\u67e5\u770b", 21022);
						addMailUIMenu(listWindow, clonePanel, mail.newMailNum[1],
								"\u4efb\u52a1\u5956\u52b1\u90ae\u4ef6", "\u67e5\u770b", 21023);
						addMailUIMenu(listWindow, clonePanel, mail.newMailNum[2], "\u5145\u503c\u90ae\u4ef6",
								"\u67e5\u770b", 21024);
						addMailUIMenu(listWindow, clonePanel, mail.newMailNum[3],
								"\u5ba2\u670d/\u7cfb\u7edf\u90ae\u4ef6", "\u67e5\u770b", 21025);

						addMailUITab(listWindow, cloneLabel, "\u5176\u5b83");
						addMailUIMenu(listWindow, clonePanel, -1, "\u5df2\u53d1\u4ea4\u6613\u90ae\u4ef6",
								"\u67e5\u770b", 21026);
						addMailUIMenu(listWindow, clonePanel, mail.newMailNum[4],
								"\u56de\u6267/\u9000\u56de\u90ae\u4ef6", "\u67e5\u770b", 21027);
						addMailUIMenu(listWindow, clonePanel, mail.newMailNum[5], "\u6218\u6597\u90ae\u4ef6",
								"\u67e5\u770b", 21028);

						listWindow.show();
					}
				}
			}
		} catch (Exception e) {

		}
	}

	public static void addMailUITab(GWindow windowGWidget, GLabel cloneLabel, String STR_TAB) throws Exception {
		GLabel tabLabel = (GLabel) cloneLabel.getClone();
		tabLabel.setText(STR_TAB);
		windowGWidget.add(tabLabel);
	}

	public static void addMailUIMenu(GWindow windowGWidget, GLinePanel clonePanel, int newMailNum, String STR_TITLE,
			String info, int eventType) throws Exception {
		GLinePanel mailPanel = (GLinePanel) clonePanel.getClone();

		GLabel titleLabel = (GLabel) mailPanel.getJavaChildByEvent(4404);
		titleLabel.setText(STR_TITLE);

		// A positive count of new mails is appended in green
		GLabel infoLabel = (GLabel) mailPanel.getJavaChildByEvent(4405);
		infoLabel.setPowerText(newMailNum > 0
				? info + " " + PowerString.makeColorString("(" + newMailNum + ")", 0x00FF00)
				: info);

		mailPanel.setEventType(eventType);
		windowGWidget.add(mailPanel);
	}

	/**
	 * The new UIObject shares the parent's Mail when a parent is given. The page size is the
	 * number of row widgets in the list window.
	 */
	public static void createMailListUI(int opeType, String title, UIHandler parentUI) {
		UIHandler xmlUI = UIHandler.createUIFromXML(45);

		UIObject uiObj = new UIObject(xmlUI);
		uiObj.intValue1 = opeType;
		if (parentUI != null) {
			xmlUI.setParent(parentUI);
			uiObj.setMail(parentUI.getUIObject().getMail());
		}

		xmlUI.setDefaultListener();
		xmlUI.show();

		GLabel titleLabel = (GLabel) xmlUI.getGWidgetByEventType(4501);
		if (titleLabel != null) {
			titleLabel.setText(title);
		}

		GLabel headLabel = (GLabel) xmlUI.getGWidgetByEventType(4508);
		GLinePanel libPanel = (GLinePanel) xmlUI.getGWidgetByEventType(4510);
		if (headLabel != null) {
			headLabel.setText("\u90ae\u4ef6\u6807\u9898");
		}

		GWidget w = xmlUI.getGWidgetByEventType(4515);
		if (w != null) {
			w.setShow(Mail.isAllAttach(opeType));
		}

		if (libPanel != null) {
			GWindow listWindow = xmlUI.getGWindowByEventType(4502);
			if (listWindow != null) {
				listWindow.updateJavaChild(libPanel);
				uiObj.setPageDisplayNum(listWindow.getChildNum());

				// When no page data is found, an alert is shown instead, and the list UI is never
				// added to the stack.
				if (!uiObj.getPageData()) {
					alertMessage(title, "\u90ae\u4ef6\u5217\u8868\u4e2d\u6ca1\u6709\u90ae\u4ef6\uff01", true);
				} else {
					UIHandler.addUI(xmlUI);
				}
			}
		}
	}

	/**
	 * Every row widget is filled. Rows beyond the end of objList get a null mail and blank text.
	 * Focus is set first when none is held.
	 */
	public static void updateDataToMailListUI(UIHandler uiHandler, Vector objList) {
		GWindow listWindow = uiHandler.getGWindowByEventType(4502);
		if (listWindow != null) {
			if (listWindow.focusWidget == null) {
				listWindow.setFirstFocus();
			}

			for (int i = 0; i < listWindow.getChildNum(); i++) {
				Mail mail = null;
				if (!Tool.isArrayIndexOutOfBounds(i, objList)) {
					mail = (Mail) objList.elementAt(i);
				}

				GLinePanel libPanel = (GLinePanel) listWindow.getJavaChild(i);
				if (libPanel != null) {
					libPanel.setObj(mail);

					GLabel titleLabel = (GLabel) libPanel.getJavaChildByEvent(4506);
					if (titleLabel != null) {
						titleLabel.setText(mail != null ? mail.title : "");
					}

					GLabel statusLabel = (GLabel) libPanel.getJavaChildByEvent(4507);
					if (statusLabel != null) {
						statusLabel.setText(mail != null ? mail.getStatusDesc() : "");
					}
				}
			}
		}
	}

	/**
	 * The mail carries the send type and recipient before the send form is filled.
	 */
	public static void createMailSendUI(String toName, byte type) {
		UIHandler xmlUI = UIHandler.createUIFromXML(46);
		xmlUI.setDefaultListener();
		xmlUI.show();

		Mail mail = new Mail();
		mail.sendType = type;
		mail.setToName(toName);
		UIObject.getUIObj(xmlUI).setMail(mail);

		updateDataToMailSendUI(xmlUI);

		UIHandler.addUI(xmlUI);
	}

	// ---- merged from UIHandler.14.java ----
/**
 * 界面的逻辑处理器
 */

    /**
     * Stays at -1 until setSubType is called. The donate UI treats 0 as donate and 1 as resource
     * exchange.
     */

    public static void createCountryInfo(final Country country, final UIHandler parentUI, final byte subType) {
        if (country != null) {
            // The country is stored on the UI object before the first update, because
            // updateCountryInfoUI reads it from there. Nothing is created for a null country.
            final UIHandler xmlUI = createUIFromXML(104);
            xmlUI.setSubType(subType);
            xmlUI.setParent(parentUI);
            UIObject.getUIObj(xmlUI).setCountry(country);
            // the power tab is only shown for the player's own country
            if (!country.isMyCountry(GameWorld.myPlayer)) {
                final GWidget powerTab = xmlUI.getGWidgetByEventType(10404);
                if (powerTab != null) {
                    powerTab.setShow(false);
                }
            }
            updateCountryInfoUI(xmlUI, true);
            xmlUI.setDefaultListener();
            addUI(xmlUI);
        }
    }
    
    /**
     * This lays out the selected tab when isInit is true, then refreshes that tab's contents. A
     * null handler, a missing UI object or a missing country does nothing.
     */
    public static void updateCountryInfoUI(final UIHandler uiHandler, final boolean isInit) {
        if (uiHandler != null) {
            // Any exception, including a failed widget cast in the helpers below, ends the refresh
            // without a message. Labels that were already updated keep their new values.
            try {
                final UIObject uiObj = uiHandler.getUIObject();
                if (uiObj != null) {
                    final Country country = uiObj.getCountry();
                    if (country != null) {
                        final GContainer frameContainer = uiHandler.getFrameContainer();
                        // On init the three tab pages are taken out of the frame. Only the page
                        // for the selected tab is added back below, so pages from another tab
                        // never stay visible.
                        if (isInit) {
                            GWidget gWidgetByEventType = uiHandler.getGWidgetByEventType(10405);
                            frameContainer.remove(gWidgetByEventType, false);
                            gWidgetByEventType = uiHandler.getGWidgetByEventType(10601);
                            frameContainer.remove(gWidgetByEventType, false);
                            gWidgetByEventType = uiHandler.getGWidgetByEventType(10501);
                            frameContainer.remove(gWidgetByEventType, false);
                        }
                        // The base tab 10402 is the default when the tab window is missing or
                        // nothing is focused yet. Focus is then set on the chosen tab, so the same
                        // tab stays selected on later calls.
                        int tabEvent = 10402;
                        final GWindow gWindowByEventType = uiHandler.getGWindowByEventType(10401);
                        if (gWindowByEventType != null) {
                            if (gWindowByEventType.focusWidget != null) {
                                tabEvent = gWindowByEventType.focusWidget.getEventType();
                            }
                            gWindowByEventType.setFocus(gWindowByEventType.getJavaChildByEvent(tabEvent));
                        }
                        if (isInit) {
                            // The member page (layout 105) and the power page (layout 106) are
                            // built from XML the first time they are needed. They are attached
                            // with addEventGWidget so that later lookups by event type find them.
                            switch (tabEvent) {
                                case 10402: {
                                    final GWidget baseWidget = uiHandler.getGWidgetByEventType(10405);
                                    frameContainer.add(baseWidget);
                                    break;
                                }
                                case 10403: {
                                    GWidget gWidgetByEventType = uiHandler.getGWidgetByEventType(10501);
                                    if (gWidgetByEventType == null) {
                                        final UIHandler xmlUI = createUIFromXML(105);
                                        uiHandler.addEventGWidget(xmlUI);
                                        gWidgetByEventType = uiHandler.getGWidgetByEventType(10501);
                                    }
                                    frameContainer.add(gWidgetByEventType);
                                    final GWindow gWindow = (GWindow) uiHandler.getGWidgetByEventType(10511);
                                    if (gWindow != null) {
                                        // The number of visible rows per page equals the number of
                                        // row slots in window 10511.
                                        uiObj.setPageDisplayNum(gWindow.getChildNum());
                                        uiObj.setStatusBit(false, 4);
                                        break;
                                    }
                                    break;
                                }
                                case 10404: {
                                    GWidget gWidgetByEventType = uiHandler.getGWidgetByEventType(10601);
                                    if (gWidgetByEventType == null) {
                                        final UIHandler xmlUI = createUIFromXML(106);
                                        uiHandler.addEventGWidget(xmlUI);
                                        gWidgetByEventType = uiHandler.getGWidgetByEventType(10601);
                                    }
                                    frameContainer.add(gWidgetByEventType);
                                    break;
                                }
                            }
                            uiHandler.show();
                        }
                        // The tab contents are refreshed on every call. The layout work above only
                        // runs when isInit is true.
                        switch (tabEvent) {
                            case 10402: {
                                updateCountryInfoBaseUI(uiHandler, isInit);
                                break;
                            }
                            case 10403: {
                                updateCountryInfoMemberUI(uiHandler, isInit);
                                break;
                            }
                            case 10404: {
                                updateCountryInfoPowerUI(uiHandler, isInit);
                                break;
                            }
                        }
                    }
                }
            }
            catch (Exception ex) {}
        }
    }
    
    /**
     * This fills the member rows, the total count, the rank filter label and the own-country label
     * from the country's current member list.
     */
    private static void updateCountryInfoMemberUI(final UIHandler uiHandler, final boolean isInit) throws Exception {
        if (uiHandler != null) {
            final UIObject uiObj = uiHandler.getUIObject();
            if (uiObj != null) {
                final Country country = uiObj.getCountry();
                if (country != null) {
                    // searchMemberStatus 3 switches the page to the apply list. This swaps header
                    // 10510 for 10506, swaps row layout 10512 for 10520, and shows the two per-row
                    // labels 10521 and 10522 instead of the rank, honor, book and online columns.
                    final boolean isApplyList = country.searchMemberStatus == 3;
                    GLinePanel linePanel = (GLinePanel) uiHandler.getGWidgetByEventType(10510);
                    if (linePanel != null) {
                        linePanel.setShow(!isApplyList);
                    }
                    linePanel = (GLinePanel) uiHandler.getGWidgetByEventType(10506);
                    if (linePanel != null) {
                        linePanel.setShow(isApplyList);
                    }
                    if (isApplyList) {
                        linePanel = (GLinePanel) uiHandler.getGWidgetByEventType(10520);
                    }
                    else {
                        linePanel = (GLinePanel) uiHandler.getGWidgetByEventType(10512);
                    }
                    final GWindow gWindow = (GWindow) uiHandler.getGWidgetByEventType(10511);
                    if (gWindow != null) {
                        // The chosen row layout is passed to the window before the rows are
                        // filled.
                        gWindow.updateJavaChild(linePanel);
                        final Vector memberList = country.memberList;
                        if (memberList != null) {
                            // The loop runs over the window's row slots, not over the member list.
                            // Row i always shows memberList[i]. Slots past the end of the list get
                            // null and are blanked. For example, with 8 slots and 5 members, slots
                            // 5 to 7 show empty text.
                            for (int i = 0; i < gWindow.getChildNum(); ++i) {
                                ListPlayer listPlayer = null;
                                if (!Tool.isArrayIndexOutOfBounds(i, memberList)) {
                                    listPlayer = (ListPlayer) memberList.elementAt(i);
                                    // A member with tab status 64 is shown as an empty slot. The
                                    // following members do not move up to fill it, because the
                                    // slot index and the list index stay the same.
                                    if (listPlayer.isTabStatus(64)) {
                                        listPlayer = null;
                                    }
                                }
                                final GContainer container = (GContainer) gWindow.getJavaChild(i);
                                if (container != null) {
                                    container.setObj(listPlayer);
                                    final GLabel label = (GLabel) container.getJavaChildByEvent(10513);
                                    if (listPlayer != null && label != null) {
                                        label.setPowerText((listPlayer.vipLevel > 0) ? GameText.STR_VIP_ICON_TEXT
                                                : GameText.STR_NOT_VIP_ICON_TEXT);
                                    }
                                    GLabel label2 = (GLabel) container.getJavaChildByEvent(10514);
                                    if (label2 != null) {
                                        label2.setText((listPlayer != null) ? listPlayer.getName() : "");
                                    }
                                    label2 = (GLabel) container.getJavaChildByEvent(10516);
                                    if (label2 != null) {
                                        // This builds the level, then "级", then the job name, for
                                        // example "30级" followed by the job string.
                                        label2.setText((listPlayer != null) ? (listPlayer.getLevelString() + "级" + Define.getJobString(listPlayer.getJob())) : "");
                                    }
                                    if (isApplyList) {
                                        final GLabel label3 = (GLabel) container.getJavaChildByEvent(10521);
                                        if (label3 != null) {
                                            label3.setShow(listPlayer != null);
                                        }
                                        final GLabel label4 = (GLabel) container.getJavaChildByEvent(10522);
                                        if (label4 != null) {
                                            label4.setShow(listPlayer != null);
                                        }
                                    }
                                    else {
                                        label2 = (GLabel) container.getJavaChildByEvent(10515);
                                        if (label2 != null) {
                                            label2.setText((listPlayer != null) ? listPlayer.getCountryRankStr() : "");
                                        }
                                        label2 = (GLabel) container.getJavaChildByEvent(10517);
                                        if (label2 != null) {
                                            label2.setText((listPlayer != null) ? (listPlayer.countryHonor + "") : "");
                                        }
                                        label2 = (GLabel) container.getJavaChildByEvent(10518);
                                        if (label2 != null) {
                                            // The cast to int makes the book count print as a
                                            // number when it is joined to the prefix.
                                            label2.setText((listPlayer != null) ? ("指令书数:" + (int) listPlayer.countryBookNum) : "");
                                        }
                                        label2 = (GLabel) container.getJavaChildByEvent(10519);
                                        if (label2 != null) {
                                            label2.setText((listPlayer != null) ? listPlayer.getOnlineDesc() : "");
                                        }
                                    }
                                }
                            }
                            if (gWindow.focusWidget == null) {
                                gWindow.setFirstFocus();
                            }
                            GLabel label4 = (GLabel) uiHandler.getGWidgetByEventType(10523);
                            if (label4 != null) {
                                label4.setText(uiObj.getTotalNum() + "人");
                            }
                            label4 = (GLabel) uiHandler.getGWidgetByEventType(10509);
                            if (label4 != null) {
                                String text = "筛选";
                                // A rank ID of 0 or below shows the default filter text. A
                                // positive ID indexes rankText directly, so it must be within the
                                // array. Otherwise the exception reaches the catch in
                                // updateCountryInfoUI.
                                if (country.searchRankID > 0) {
                                    text = Define.rankText[country.searchRankID];
                                }
                                label4.setText(text);
                            }
                            label4 = (GLabel) uiHandler.getGWidgetByEventType(10505);
                            if (label4 != null) {
                                // Label 10505 is only shown when viewing the player's own country.
                                label4.setShow(country.isMyCountry(GameWorld.myPlayer));
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * This copies the country's fields into the labels of the base tab. A missing label is
     * skipped.
     */
    private static void updateCountryInfoBaseUI(final UIHandler uiHandler, final boolean isInit) throws Exception {
        if (uiHandler != null) {
            final UIObject uiObj = uiHandler.getUIObject();
            if (uiObj != null) {
                final Country country = uiObj.getCountry();
                if (country != null) {
                    final GLabel label = (GLabel) uiHandler.getGWidgetByEventType(10406);
                    if (label != null) {
                        label.setText(country.name);
                    }
                    final GLabel label2 = (GLabel) uiHandler.getGWidgetByEventType(10407);
                    if (label2 != null) {
                        label2.setText(country.kingName);
                    }
                    final GLabel label3 = (GLabel) uiHandler.getGWidgetByEventType(10408);
                    if (label3 != null) {
                        // Java adds before it concatenates here, reading left to right. scale is
                        // zero-based, so a scale of 2 shows "3级".
                        label3.setText(country.scale + 1 + "级");
                    }
                    final GLabel label4 = (GLabel) uiHandler.getGWidgetByEventType(10409);
                    if (label4 != null) {
                        label4.setText(country.armyStrength + "");
                    }
                    final GLabel label5 = (GLabel) uiHandler.getGWidgetByEventType(10410);
                    if (label5 != null) {
                        label5.setText(country.getUnionName());
                    }
                    final GLabel label6 = (GLabel) uiHandler.getGWidgetByEventType(10411);
                    if (label6 != null) {
                        label6.setText(country.populaceNum + "");
                    }
                    final GLabel label7 = (GLabel) uiHandler.getGWidgetByEventType(10412);
                    if (label7 != null) {
                        label7.setText(country.freeLand + "");
                    }
                    final GLabel label8 = (GLabel) uiHandler.getGWidgetByEventType(10413);
                    if (label8 != null) {
                        label8.setText((int) country.warCount + "");
                    }
                    final GLabel label9 = (GLabel) uiHandler.getGWidgetByEventType(10414);
                    if (label9 != null) {
                        label9.setText(country.warWinRate + "%");
                    }
                    final GLabel label10 = (GLabel) uiHandler.getGWidgetByEventType(10415);
                    if (label10 != null) {
                        // Shown as current/max, for example "12/50".
                        label10.setText(country.allPeopleNum + "/" + country.maxPeopleNum);
                    }
                    final GLabel label11 = (GLabel) uiHandler.getGWidgetByEventType(10416);
                    if (label11 != null) {
                        label11.setText(country.applyPeopleNum + "");
                    }
                    final GLabel label12 = (GLabel) uiHandler.getGWidgetByEventType(10417);
                    if (label12 != null) {
                        label12.setText(country.taxRate + "%");
                    }
                    final GLabel label13 = (GLabel) uiHandler.getGWidgetByEventType(10418);
                    if (label13 != null) {
                        label13.setText(country.bookNum + "");
                    }
                    final GLabel label14 = (GLabel) uiHandler.getGWidgetByEventType(10419);
                    if (label14 != null) {
                        label14.setText(country.prosperity + " / " + country.prosperityMax);
                    }
                    final GLabel label15 = (GLabel) uiHandler.getGWidgetByEventType(10420);
                    if (label15 != null) {
                        label15.setText(Tool.getMoneyText(country.entryTaxMoney1, 1));
                    }
                    final GLabel label16 = (GLabel) uiHandler.getGWidgetByEventType(10421);
                    if (label16 != null) {
                        label16.setText(Tool.getMoneyText(country.entryTaxMoney3, 1));
                    }
                    final GLabel label17 = (GLabel) uiHandler.getGWidgetByEventType(10422);
                    if (label17 != null) {
                        label17.setText(Tool.getMoneyText(country.money1, 1));
                    }
                    final GLabel label18 = (GLabel) uiHandler.getGWidgetByEventType(10423);
                    if (label18 != null) {
                        label18.setText(Tool.getMoneyText(country.money2, 1));
                    }
                    final GLabel label19 = (GLabel) uiHandler.getGWidgetByEventType(10424);
                    if (label19 != null) {
                        label19.setText(Tool.getMoneyText(country.money3, 1));
                    }
                    final GLabel label20 = (GLabel) uiHandler.getGWidgetByEventType(10425);
                    if (label20 != null) {
                        label20.setText(Tool.getMoneyText(country.wood, 1));
                    }
                    final GLabel label21 = (GLabel) uiHandler.getGWidgetByEventType(10426);
                    if (label21 != null) {
                        label21.setText(Tool.getMoneyText(country.stone, 1));
                    }
                    final GLabel label22 = (GLabel) uiHandler.getGWidgetByEventType(10427);
                    if (label22 != null) {
                        label22.setText(Tool.getMoneyText(country.iron, 1));
                    }
                    // Both labels stay hidden when there is no local player.
                    boolean show = false;
                    boolean show2 = false;
                    final Player myPlayer = GameWorld.myPlayer;
                    if (myPlayer != null) {
                        // A country ID of 0 or below means the player has no country, and only
                        // then is label 10429 shown.
                        if (GameWorld.myPlayer.getCountryId() <= 0) {
                            show = true;
                        }
                        else {
                            show = false;
                        }
                        // Label 10428 is shown only when the viewed country is the player's own.
                        if (country.id == GameWorld.myPlayer.getCountryId()) {
                            show2 = true;
                        }
                        else {
                            show2 = false;
                        }
                    }
                    final GLabel label23 = (GLabel) uiHandler.getGWidgetByEventType(10429);
                    if (label23 != null) {
                        label23.setShow(show);
                    }
                    final GLabel label24 = (GLabel) uiHandler.getGWidgetByEventType(10428);
                    if (label24 != null) {
                        label24.setShow(show2);
                    }
                }
            }
        }
    }
    
    /**
     * This copies the mail being written into the send form and fills the attachment slots in
     * order.
     */
    public static void updateDataToMailSendUI(final UIHandler uiHandler) {
        if (uiHandler != null) {
            try {
                final UIObject uiObj = uiHandler.getUIObject();
                if (uiObj != null) {
                    final Mail mail = uiObj.getMail();
                    if (mail != null) {
                        GLabel gLabel = (GLabel) uiHandler.getGWidgetByEventType(4605);
                        if (gLabel != null) {
                            gLabel.setText(mail.getToName(true));
                        }
                        gLabel = (GLabel) uiHandler.getGWidgetByEventType(4607);
                        if (gLabel != null) {
                            gLabel.setText(mail.money1 + "");
                        }
                        gLabel = (GLabel) uiHandler.getGWidgetByEventType(4608);
                        if (gLabel != null) {
                            gLabel.setText(mail.money3 + "");
                        }
                        gLabel = (GLabel) uiHandler.getGWidgetByEventType(4602);
                        if (gLabel != null) {
                            gLabel.setText(mail.reqMoney1 + "");
                        }
                        gLabel = (GLabel) uiHandler.getGWidgetByEventType(4603);
                        if (gLabel != null) {
                            gLabel.setText(mail.reqMoney3 + "");
                        }
                        final GTextArea gTextArea = (GTextArea) uiHandler.getGWidgetByEventType(4609);
                        if (gTextArea != null) {
                            gTextArea.setText(mail.getContent(true));
                        }
                        final GWindow gWindow = uiHandler.getGWindowByEventType(4601);
                        if (gWindow != null) {
                            // A child is focused before the slots are filled, so the send window
                            // always opens with a selection.
                            if (gWindow.focusWidget == null) {
                                gWindow.setFirstFocus();
                            }
                            // index counts only the attachment slot containers, event types 4611
                            // and 4616 to 4618. The n-th such slot shows attachItem[n], whatever
                            // other children lie between the slots.
                            int index = 0;
                            for (int i = 0; i < gWindow.getChildNum(); ++i) {
                                final GWidget javaChild = gWindow.getJavaChild(i);
                                if (javaChild != null && javaChild instanceof GContainer && (javaChild.getEventType() == 4611 || javaChild.getEventType() == 4616 || javaChild.getEventType() == 4617 || javaChild.getEventType() == 4618)) {
                                    Item item = null;
                                    // Slots past the end of attachItem, or all slots when
                                    // attachItem is null, get null. They show the add-item
                                    // placeholder and hide label 4614.
                                    if (mail.attachItem != null && index >= 0 && index < mail.attachItem.length) {
                                        item = mail.attachItem[index];
                                        ++index;
                                    }
                                    javaChild.setObj(item);
                                    final GContainer gContainer = (GContainer) javaChild;
                                    final GIcon gIcon = (GIcon) gContainer.getJavaChildByEvent(4612);
                                    if (gIcon != null) {
                                        // -1 for both icon index and grade marks an empty slot.
                                        gIcon.setIconIndex((item != null) ? (int) item.bagIcon : -1, (item != null) ? (int) item.grade : -1);
                                        // A count is only drawn for stacks larger than 1. A single
                                        // item shows 0, meaning no number.
                                        gIcon.setNumber((item != null && item.quantity > 1) ? (int) item.quantity : 0);
                                    }
                                    final GLabel label = (GLabel) gContainer.getJavaChildByEvent(4613);
                                    if (label != null) {
                                        label.setText((item != null) ? item.name : "<添加道具>");
                                    }
                                    final GLabel label2 = (GLabel) gContainer.getJavaChildByEvent(4614);
                                    if (label2 != null) {
                                        label2.setShow(item != null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception ex) {}
        }
    }
    
    public static void createCountryDonateUI(final UIHandler parentUI, final Country country, final byte subType) {
        if (country != null) {
            final UIHandler xmlUI = createUIFromXML(108);
            UIObject.getUIObj(xmlUI).setCountry(country);
            xmlUI.setSubType(subType);
            xmlUI.setParent(parentUI);
            xmlUI.setDefaultListener();
            xmlUI.show();
            // subType 0 loads donation data and subType 1 loads resource exchange data. This
            // happens before the first update, which reads that data through the country.
            if (subType == 0) {
                country.getLoadDonateData();
            }
            else if (subType == 1) {
                country.getLoadResourseData();
            }
            updateCountryDonateUI(xmlUI, true);
            addUI(xmlUI);
        }
    }
    
    /**
     * On init this builds the list for the selected category. On every call it refreshes the
     * resource totals.
     */
    public static void updateCountryDonateUI(final UIHandler uiHandler, final boolean isInit) {
        if (uiHandler != null) {
            try {
                final byte subType = uiHandler.getSubType();
                final Country country = uiHandler.getUIObject().getCountry();
                if (country != null) {
                    if (isInit) {
                        final GWindow tabWindow = uiHandler.getGWindowByEventType(10801);
                        if (tabWindow == null) {
                            return;
                        }
                        // In exchange mode (subType 1), tabs 10802 and 10803 are hidden. Only the
                        // remaining tabs can be chosen.
                        if (subType == 1) {
                            tabWindow.getJavaChildByEvent(10802).setShow(false);
                            tabWindow.getJavaChildByEvent(10803).setShow(false);
                        }
                        if (tabWindow.focusWidget == null) {
                            tabWindow.setFirstFocus();
                        }
                        GLabel gLabel = (GLabel) uiHandler.getGWidgetByEventType(10807);
                        // The event type of the focused tab picks which donate or exchange
                        // category is loaded.
                        final int eventType = tabWindow.focusWidget.getEventType();
                        String[][] data = null;
                        int[][] array = null;
                        if (subType == 0) {
                            data = country.getCountryDonateText(eventType);
                            array = country.getCountryDonateObj(eventType);
                            if (gLabel != null) {
                                gLabel.setText("捐赠");
                            }
                        }
                        else if (subType == 1) {
                            data = country.getCountryResourseText(eventType);
                            array = country.getCountryResourseObj(eventType);
                            if (gLabel != null) {
                                gLabel.setText("兑换");
                            }
                        }
                        // A subType other than 0 or 1 leaves data null and returns here. The money
                        // labels below are then not refreshed on that init call.
                        if (data == null || array == null) {
                            return;
                        }
                        final GWindow listWindow = uiHandler.getGWindowByEventType(10808);
                        if (listWindow == null) {
                            return;
                        }
                        // takeAway is called before new rows are added, so each init builds the
                        // list from the current tab's data.
                        listWindow.takeAway();
                        final GContainer gContainer = (GContainer) uiHandler.getGWidgetByEventType(10809);
                        if (gContainer == null) {
                            return;
                        }
                        // data and array are read as parallel tables. Each row i needs array[i]
                        // and at least two strings in data[i], column 0 and column 1. A shorter
                        // array throws, and the catch below silently ends the refresh.
                        for (int i = 0; i < data.length; ++i) {
                            // Each row is a clone of template 10809. The template itself is never
                            // added to the list window.
                            final GContainer itemContainer = (GContainer) gContainer.getClone();
                            itemContainer.setObj(array[i]);
                            gLabel = (GLabel) itemContainer.getJavaChildByEvent(10810);
                            if (gLabel != null) {
                                gLabel.setText(data[i][0]);
                            }
                            gLabel = (GLabel) itemContainer.getJavaChildByEvent(10811);
                            if (gLabel != null) {
                                gLabel.setText(data[i][1]);
                            }
                            listWindow.add(itemContainer);
                        }
                        if (listWindow.focusWidget == null) {
                            listWindow.setFirstFocus();
                        }
                        listWindow.show();
                    }
                    // The resource totals are refreshed on every call. Everything above this only
                    // runs on init.
                    GLabel gLabel = (GLabel) uiHandler.getGWidgetByEventType(10812);
                    if (gLabel != null) {
                        gLabel.setText(Tool.getMoneyText(country.money1, 1));
                    }
                    gLabel = (GLabel) uiHandler.getGWidgetByEventType(10813);
                    if (gLabel != null) {
                        gLabel.setText(Tool.getMoneyText(country.money3, 1));
                    }
                    gLabel = (GLabel) uiHandler.getGWidgetByEventType(10814);
                    if (gLabel != null) {
                        gLabel.setText(Tool.getMoneyText(country.wood, 1));
                    }
                    gLabel = (GLabel) uiHandler.getGWidgetByEventType(10815);
                    if (gLabel != null) {
                        gLabel.setText(Tool.getMoneyText(country.stone, 1));
                    }
                    gLabel = (GLabel) uiHandler.getGWidgetByEventType(10816);
                    if (gLabel != null) {
                        gLabel.setText(Tool.getMoneyText(country.iron, 1));
                    }
                }
            }
            catch (Exception ex) {}
        }
    }

	// ---- merged from UIHandler.15.java ----

/**
 * 刷新国家权力界面：国家指令列表、税率、国书数量、入境税、招募状态和国王更换冷却
 * @param uiHandler 界面句柄
 * @param isInit
 */
private static void updateCountryInfoPowerUI(UIHandler uiHandler,boolean isInit) throws Exception {
	if(uiHandler == null){
		return;
	}
	UIObject uiObj = uiHandler.getUIObject();
	if(uiObj == null){
		return;
	}
	Country country = uiObj.getCountry();
	if(country == null){
		return;
	}
	GWindow commandWindow = (GWindow)uiHandler.getGWidgetByEventType(10612);
	GLinePanel commandPanel = (GLinePanel)uiHandler.getGWidgetByEventType(10613);
	if(commandWindow != null && commandPanel != null){
		commandWindow.clear();
		if(commandWindow.getScrollBar() != null){
			// The list is rebuilt from scratch, so the scroll position goes back to the top.
			commandWindow.getScrollBar().setScrollPos(0);
		}
		byte[] commandList = country.getComandList();
		for (int i = 0; i < commandList.length; i++) {
			GLinePanel addPanel = (GLinePanel)commandPanel.getClone();
			GLabel label1 = (GLabel)addPanel.getJavaChildByEvent(10614);
			if(label1 != null){
				label1.setText(Define.getCountryBookText(commandList[i]));
			}
			Object[] commandCool = null;
			boolean isCool = false;
			// Cooling entries line up with commandList by index. If the list is null or too short,
			// the command shows "执行" and its time label stays hidden.
			if(country.commandCoolList != null && i >= 0 && i < country.commandCoolList.length){
				commandCool = country.commandCoolList[i];
				//冷却信息无效的指令不显示
				if(commandCool[0] == null || !(commandCool[0] instanceof Boolean)){
					continue;
				}
				isCool = (Boolean)commandCool[0];
			}
			GLabel label2 = (GLabel)addPanel.getJavaChildByEvent(10616);
			if(label2 != null){
				label2.setText(isCool ? "冷却中" : "执行");
			}
			GLabel label3 = (GLabel)addPanel.getJavaChildByEvent(10615);
			if(label3 != null){
				label3.setShow(commandCool != null);
				if(commandCool != null){
					// commandCool[1] must be an Integer holding minutes. The label reads "剩余…"
					// while cooling and "…冷却" otherwise.
					String time = Utilities.getTimeStrByMin((Integer)commandCool[1], true);
					label3.setText(Utilities.manageString(isCool ? "剩余%U" : "%U冷却", time));
				}
			}
			// The row keeps its cooling state as a Boolean object.
			addPanel.setObj(new Boolean(isCool));
			commandWindow.add(addPanel);
		}
		commandWindow.show();
		// First focus is set only when nothing in the window is focused.
		if(commandWindow.focusWidget == null){
			commandWindow.setFirstFocus();
		}
	}
	GLabel label = (GLabel)uiHandler.getGWidgetByEventType(10604);
	if(label != null){
		label.setText(country.taxRate + "%");
	}
	label = (GLabel)uiHandler.getGWidgetByEventType(10611);
	if(label != null){
		label.setTextImg("" + (int)country.bookNum, 150);
	}
	label = (GLabel)uiHandler.getGWidgetByEventType(10606);
	if(label != null){
		label.setText("" + country.entryTaxMoney1);
	}
	label = (GLabel)uiHandler.getGWidgetByEventType(10607);
	if(label != null){
		label.setText("" + country.entryTaxMoney3);
	}
	label = (GLabel)uiHandler.getGWidgetByEventType(10603);
	if(label != null){
		// If the label has a focus fragment table, the recruit state is shown as its focus.
		// Otherwise it shows "X" when GameWorld.isSave is set.
		if(label.getFocusFragmentTable() != null){
			label.setFocus(country.isOpenRecruit);
		}else{
			label.setText(GameWorld.isSave ? "X" : "");
		}
	}
	label = (GLabel)uiHandler.getGWidgetByEventType(10609);
	if(label != null){
		// A value of 0 or below means the king change can be executed. Otherwise it is cast to int
		// and shown in days, e.g. 3 gives "3天冷却".
		label.setText(country.coolKingChange <= 0 ? "可执行"
				: Utilities.manageString("%U天冷却", "" + (int)country.coolKingChange));
	}
}

public static void createMailReceUI(Mail mail){
	if(mail == null){
		return;
	}
	UIHandler xmlUI = createUIFromXML(47);
	UIObject uiObj = new UIObject(xmlUI);
	uiObj.setMail(mail);
	xmlUI.setDefaultListener();
	xmlUI.show();
	updateDataToMailReceUI(xmlUI, mail);
	addUI(xmlUI);
}

public static void updateDataToMailReceUI(UIHandler uiHandler,Mail mail){
	if(uiHandler == null){
		return;
	}
	// Any exception stops the fill at that point and is swallowed, leaving the rest of the window
	// as it was.
	try{
		GLabel label = (GLabel)uiHandler.getGWidgetByEventType(4703);
		if(label != null){
			label.setText(mail.getToName());
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(4709);
		if(label != null){
			// Bit 1 is tested first, so it wins over bits 64 and 128 when several are set.
			if(mail.isTypeBit(1)){
				label.setText("取回邮件");
			}else if(mail.isTypeBit(64)){
				label.setText("退还邮件");
			}else if(mail.isTypeBit(128)){
				label.setText("回执邮件");
			}else{
				label.setText("收邮件");
			}
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(4710);
		if(label != null){
			// With bit 1 set the name label reads "收件人:"; otherwise it reads "发件人:". Label 4703
			// shows getToName() in both cases.
			if(mail.isTypeBit(1)){
				label.setText("收件人:");
			}else{
				label.setText("发件人:");
			}
		}
		GWindow listWindow = uiHandler.getGWindowByEventType(4701);
		if(listWindow == null){
			return;
		}
		// The marker 4708 is hidden in every row first, so only rows that get an attachment below
		// show it.
		for (int i = 0; i < listWindow.getChildNum(); i++) {
			GContainer container = (GContainer)listWindow.getJavaChild(i);
			if(container != null){
				GWidget gWidget = container.getJavaChildByEvent(4708);
				if(gWidget != null){
					gWidget.setShow(false);
				}
			}
		}
		if(listWindow.focusWidget == null){
			listWindow.setFirstFocus();
		}
		//附件依次填入列表，空附件不占位置
		int index = 0;
		for (int i = 0; mail.attachItem != null && i < mail.attachItem.length; i++) {
			Item item = mail.attachItem[i];
			if(item == null){
				continue;
			}
			// index advances before the null check, so an attachment whose row is missing is
			// skipped and the next attachment goes to the following row.
			GLinePanel itemPanel = (GLinePanel)listWindow.getJavaChild(index);
			index++;
			if(itemPanel == null){
				continue;
			}
			itemPanel.setObj(item);
			GIcon itemIcon = (GIcon)itemPanel.getJavaChildByEvent(4706);
			if(itemIcon != null){
				itemIcon.setIconIndex(item.bagIcon, item.grade);
				// A count appears on the icon only for stacks larger than 1.
				if(item.quantity > 1){
					itemIcon.setNumber(item.quantity);
				}
			}
			GLabel itemName = (GLabel)itemPanel.getJavaChildByEvent(4707);
			if(itemName != null){
				itemName.setText(item.name);
			}
			GWidget gWidget = (GLabel)itemPanel.getJavaChildByEvent(4708);
			if(gWidget != null){
				gWidget.setShow(item != null);
			}
		}
		setMoneyChangeGWidget(new int[]{mail.money1, mail.money2, mail.money3},
				(GContainer)uiHandler.getGWidgetByEventType(4712), true);
		setMoneyChangeGWidget(new int[]{mail.reqMoney1, mail.reqMoney2, mail.reqMoney3},
				(GContainer)uiHandler.getGWidgetByEventType(4713), true);
		GTextArea contentArea = (GTextArea)uiHandler.getGWidgetByEventType(4704);
		if(contentArea != null){
			contentArea.setText(mail.getContent());
		}
		GWindow menuWindow = uiHandler.getGWindowByEventType(4711);
		if(menuWindow != null){
			Vector menuList = new Vector();
			Vector eventList = new Vector();
			Mail.getMailOperateMenu(mail, menuList, eventList);
			//菜单从最后一个子控件开始往前填充，多余的隐藏
			int menuIndex = 0;
			// menuIndex advances only when a label is filled, so null children take no menu entry.
			for (int i = menuWindow.getChildNum() - 1; i >= 0; i--) {
				GLabel menuLabel = (GLabel)menuWindow.getJavaChild(i);
				if(menuLabel == null){
					continue;
				}
				if(Tool.isArrayIndexOutOfBounds(menuIndex, menuList)){
					menuLabel.setShow(false);
				}else{
					String menu = (String)menuList.elementAt(menuIndex);
					Integer event = (Integer)eventList.elementAt(menuIndex);
					menuLabel.setTextImg(menu, 244);
					menuLabel.setObj(event);
					menuIndex++;
				}
			}
		}
	}catch (Exception e) {
	}
}
	
/**
 * 设置文本域上下页显示事件处理
 * @param uiHandler 界面句柄
 * @param movePage 大于0下翻一页，小于0上翻一页
 * @param isEndClose 判断到了最后一页时，继续向下一页, 就执行关闭窗口操作
 */
public static void updateDataToTipInfoUI(UIHandler uiHandler,int movePage,boolean isEndClose) {
	updateDataToTipInfoUI(uiHandler, movePage, 203, 207, isEndClose);
}
	
/**
 * 设置文本域上下页显示事件处理
 * @param uiHandler 界面句柄
 * @param movePage 大于0下翻一页，小于0上翻一页
 * @param areaEvent 显示区域的事件
 * @param pageEvent 显示页数的事件
 * @param isEndClose 判断到了最后一页时，继续向下一页, 就执行关闭窗口操作
 */
public static void updateDataToTipInfoUI(UIHandler uiHandler,int movePage,int areaEvent,int pageEvent,boolean isEndClose) {
	// A null handler or a missing text area throws inside this try and is swallowed, so nothing
	// moves.
	try{
		GTextArea gta = (GTextArea)uiHandler.getGWidgetByEventType(areaEvent);
		if(movePage > 0){
			// With isEndClose set, paging down from the last page fires layer action 1 and returns
			// before the page label is touched. curPage is zero-based, so with totalPage 3 this
			// happens at curPage 2.
			if(isEndClose && gta.curPage + 1 == gta.totalPage){
				uiHandler.notifyLayerAction(1); //移到最后一页, 再下移，就隐藏
				return;
			}
			gta.moveDownPage();
		}else if(movePage < 0){
			gta.moveUpPage();
		}
		GPixelLabel gpLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(pageEvent);
		if(gpLabel != null){
			// The page label is one-based: curPage 0 of totalPage 3 shows "1/3".
			gpLabel.setText((gta.curPage+1)+"/"+gta.totalPage);
		}
	}catch (Exception e) {}
}

/**
 * 根据事件获取到的界面widget内部保存的信息
 * 获取某个部件保存的int值
 * @param uiHandler
 * @param event 某个事件得到的的widget对象
 * @param isSetObj 把获取的字符串，直接显示在部件上
 * @return
 */
public static int getIntByGWidgetEvent(UIHandler uiHandler,int event,boolean isSetObj) {
	int value = 0;
	String object = getStringByGWidgetEvent(uiHandler, event, isSetObj);
	// An empty string gives 0. Non-numeric text throws NumberFormatException to the caller, since
	// nothing here catches it.
	if(object != null && object.length() > 0){
		value = Integer.parseInt(object);
	}
	return value;
}

/**
 * 根据事件获取到的界面widget内部保存的信息
 * 获取某个部件保存的字符串
 * @param uiHandler
 * @param event 某个事件得到的的widget对象
 * @param isSetObj 把获取的字符串，直接显示在部件上
 * @return
 */
public static String getStringByGWidgetEvent(UIHandler uiHandler,int event,boolean isSetObj) {
	GWidget widget = uiHandler.getGWidgetByEventType(event);
	String value = "";
	// Only String and Integer objects are read. A missing widget or any other type yields "".
	if(widget != null && widget.getObj() != null){
		Object object = widget.getObj();
		if(object instanceof String){
			value = (String)widget.getObj();
		}else if(object instanceof Integer){
			value = ((Integer)widget.getObj()).intValue()+"";
		}
	}
	// With isSetObj, the string is written back only to a GLabel or GTextArea.
	if(value != null && isSetObj){
		if(widget instanceof GLabel){
			((GLabel)widget).setText(value);
		}
		if(widget instanceof GTextArea){
			((GTextArea)widget).setText(value);
		}
	}
	return value;
}

public static void createCountryStatusUI(Country country){
	closeAllUI();
	UIHandler xmlUI =  createUIFromXML(101);
	UIObject uiObj = UIObject.getUIObj(xmlUI);
	uiObj.setCountry(country);
	xmlUI.setDefaultListener();
	xmlUI.show();
	updateCountryStatusUI(xmlUI, true);
	addUI(xmlUI);
}

public static void updateCountryStatusUI(UIHandler uiHandler,boolean isInit){
	if(uiHandler == null){
		return;
	}
	try{
		UIObject uiObj = uiHandler.getUIObject();
		if(uiObj == null){
			return;
		}
		Country country = uiObj.getCountry();
		if(country == null){
			return;
		}
		GWindow tabWindow = (GWindow)uiHandler.getGWindowByEventType(10101);
		// Tab 10102 is the default when the tab window has no focused tab.
		int tabEvent = 10102;
		if(tabWindow != null){
			if(tabWindow.focusWidget != null){
				tabEvent =tabWindow.focusWidget.getEventType();
			}
			tabWindow.setFocus(tabWindow.getJavaChildByEvent(tabEvent));
		}
		// On init all three page roots are removed, then only the page for the current tab is
		// added back.
		if(isInit){
			GContainer frame = uiHandler.getFrameContainer();
			GWidget gw = (GWidget)uiHandler.getGWidgetByEventType(10104);
			frame.remove(gw, false);
			gw = (GWidget)uiHandler.getGWidgetByEventType(10201);
			frame.remove(gw, false);
			gw = (GWidget)uiHandler.getGWidgetByEventType(10301);
			frame.remove(gw, false);
			GWidget gw1 = null;
			switch(tabEvent){
			case 10102:
				// A temporary country shows page 10201 instead of 10104. Pages 10201 and 10301 are
				// loaded from XML 102 and 103 on first use and merged into this handler.
				if(country.isTemp()){
					gw1 = uiHandler.getGWidgetByEventType(10201);	
					if(gw1 == null){
						UIHandler xmlUI =  createUIFromXML(102);
						uiHandler.addEventGWidget(xmlUI);
						gw1 = uiHandler.getGWidgetByEventType(10201);
					}
				}else{
					gw1 = (GWidget)uiHandler.getGWidgetByEventType(10104);
				}
				frame.add(gw1);
				break;
			case 10103:
				gw1 = (GWidget)uiHandler.getGWidgetByEventType(10301);
				if(gw1 == null){
					UIHandler xmlUI =  createUIFromXML(103);
					uiHandler.addEventGWidget(xmlUI);
					gw1 = uiHandler.getGWidgetByEventType(10301);
				}
				GWindow listWindow = uiHandler.getGWindowByEventType(10303);
				if(listWindow != null){
					// The page size equals the number of rows in list 10303. Without that list the
					// method returns before the page is added or the frame is shown.
					uiObj.setPageDisplayNum(listWindow.getChildNum());
				}else{
					return;
				}
				frame.add(gw1);
				break;
			}
			frame.show();
		}
		// Tab events other than 10102 and 10103 add no page and refresh nothing.
		switch(tabEvent){
			case 10102:
				updateCountryStatusBaseUI(uiHandler,isInit);
				break;
			case 10103:
				updateCountryStatusListUI(uiHandler,isInit);
				break;
		}
	}catch (Exception e) {
	}
}

public static void updateCountryStatusListUI(UIHandler uiHandler,boolean isInit){
	if(uiHandler == null){
		return;
	}
	UIObject uiObj = uiHandler.getUIObject();
	if(uiObj == null){
		return;
	}
	Country country = uiObj.getCountry();
	if(country == null){
		return;
	}
	GWindow listWindow = (GWindow)uiHandler.getGWidgetByEventType(10303);
	if(listWindow == null){
		return;
	}
	if(listWindow.focusWidget == null){
		listWindow.setFirstFocus();
	}
	Vector countryList =country.countryList;
	if(countryList == null){
		return;
	}
	GLabel label = (GLabel)uiHandler.getGWidgetByEventType(10302);
	if(label != null){
		label.setText(Define.getBuildingText(country.searchBuildingID));
	}
	// Each row is bound to the country at the same index. Rows past the end of the list get a null
	// object and blank labels.
	for (int i = 0; i < listWindow.getChildNum(); i++) {
		GContainer container = (GContainer)listWindow.getJavaChild(i);
		if(container == null){
			continue;
		}
		Country c = null;
		if(!Tool.isArrayIndexOutOfBounds(i, countryList)){
			c = (Country)countryList.elementAt(i);
		}
		container.setObj(c);
		boolean isHaveCountry =c != null;
		GLabel label1 = (GLabel)container.getJavaChildByEvent(10307);
		if(label1 != null){
			label1.setShow(isHaveCountry);
		}
		GLabel label2 = (GLabel)container.getJavaChildByEvent(10308);
		if(label2 != null){
			label2.setShow(isHaveCountry);
		}
		label = (GLabel)container.getJavaChildByEvent(10305);
		if(label != null){
			label.setText(isHaveCountry?c.name:"");
		}
		label = (GLabel)container.getJavaChildByEvent(10306);
		if(label != null){
			// The level shown is for the building in searchBuildingID.
			label.setText(isHaveCountry? c.getStatusLevel(country.searchBuildingID)+"级":"");
		}
	}
}

private static void updateCountryStatusBaseUI(UIHandler uiHandler,boolean isInit){
	if(uiHandler == null){
		return;
	}
	UIObject uiObj = uiHandler.getUIObject();
	if(uiObj == null){
		return;
	}
	Country country = uiObj.getCountry();
	if(country == null){
		return;
	}
	Player p = GameWorld.myPlayer;
	if(p == null){
		return;
	}
	if( country.isTemp()){
		GTextArea area = (GTextArea)uiHandler.getGWidgetByEventType(10204);
		if(area != null){
			area.setText(country.createCondition);
		}
		GLabel label = (GLabel)uiHandler.getGWidgetByEventType(10202);
		if(label != null){
			label.setText(country.name !=null ? country.name : "请输入国家名");
		}
	}else{
		GLabel label = (GLabel)uiHandler.getGWidgetByEventType(10116);
		if(label != null){
			// Label 10116 is shown only when the status is 2.
			label.setShow(country.getStatus() == 2);
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(10105);
		if(label != null){
			// scale is zero-based, so a scale of 0 is shown as "(1级)".
			label.setText(country.name+"("+(country.scale+1)+"级)");
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(10106);
		if(label != null){
			label.setText(p.getCountryRankStr());
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(10108);
		if(label != null){
			label.setText("" + p.countryHonor);
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(10109);
		if(label != null){
			label.setText("" + (int)country.myBookNum);
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(10107);
		if(label != null){
			label.setText(country.taxRate + "%");
		}
		GTextArea area = (GTextArea)uiHandler.getGWidgetByEventType(10115);
		if(area != null){
			area.setText(country.affiche);
		}
	} 
}

public static UIHandler createFaceUI(){
	UIHandler xmlUI = createUIFromXML(65);
	try {
		GWindow window = (GWindow)xmlUI.getGWidgetByEventType(6501);
		// Without window 6501 this returns null, and the UI is neither shown nor added.
		if(window == null){
			return null;
		}
		window.setXYMove(true);
		for (int i = 0; i < window.getChildNum(); i++) {
			GIcon icon = (GIcon)window.getJavaChild(i);
			if(icon != null){
				// Each face icon takes its position in the window as its icon index.
				icon.setIconIndex(i);
			}
		}
		if(window.focusWidget == null){
			window.setFirstFocus();
		}
	}catch (Exception e) {
	}
	xmlUI.setDefaultListener();
	xmlUI.show();
	addUI(xmlUI);
	return xmlUI;
}

public static void updateWorldPlayerInfoUI(){
	// This only raises world event flag 4; the refresh itself happens wherever that flag is
	// handled.
	GameCanvas.setWorldEventFlag(4, true);
}

public static void updateWorldPlayerInfoUI(UIHandler uiHandler,byte type) {
	if (uiHandler != null) {
		Player player = GameWorld.myPlayer;
		if (player != null) {
			MyPet pet = (MyPet) player.getPet();
			try {
				GGameBar bar = (GGameBar) uiHandler.getGWidgetByEventType(20006);
				if (bar != null) {
					bar.setValue(player.hpMax, player.hp);
				}

				// Type 0 is the full refresh of the head sprite, numbers and second bars. Other
				// types update only the HP bars.
				if (type == 0) {
					GGameIcon gameIcon = (GGameIcon) uiHandler.getGWidgetByEventType(20005);
					if (gameIcon != null) {
						gameIcon.setSprite(Model.myHeadSprite);
						
					}
					GImageNumer imageNumber = (GImageNumer) uiHandler.getGWidgetByEventType(20004);
					if (imageNumber != null) {
						imageNumber.setNumerString(String.valueOf(player.get(106)));
					}
					 imageNumber = (GImageNumer) uiHandler.getGWidgetByEventType(20021);
					if (imageNumber != null) {
						imageNumber.setNumerString(String.valueOf(player.get(118)));
					}
					bar = (GGameBar) uiHandler.getGWidgetByEventType(20007);
					if (bar != null) {
						bar.setValue(player.get(1), player.get(0));
					}
				}
				GWidget petPanel = (GWidget) uiHandler.getGWidgetByEventType(20011);
				if (petPanel != null) {
					// The pet panel is shown first, then hidden again unless a live pet exists.
					petPanel.setShow(true);
					if (pet != null && pet.isAlive()) {
						bar = (GGameBar) uiHandler.getGWidgetByEventType(20009);
						if (bar != null) {
							bar.setValue(pet.hpMax, pet.hp);
						}
						if (type == 0) {
							GImageNumer imageNumber = (GImageNumer) uiHandler.getGWidgetByEventType(20008);
							if (imageNumber != null) {
								imageNumber.setNumerString(String.valueOf(pet.get(106)));
							}
							bar = (GGameBar) uiHandler.getGWidgetByEventType(20010);
							if (bar != null) {
								bar.setValue(pet.get(1), pet.get(0));
							}
						}
					} else {
						petPanel.setShow(false);
					}
				}
			} catch (Exception e) {
			}
		}
	}
}

/**
 * 通知世界场景刷新图标位置
 */
public static void updateWorldIconPoint(){
	// This only raises world event flag 2 and moves nothing itself.
	GameCanvas.setWorldEventFlag(2, true);
}

	// ---- merged from UIHandler.16.java ----
	
	public static void createNineGridPanel(){
		UIHandler rs=UIHandler.createUIFromXML(16);
		GIcon figure=(GIcon)rs.getGWidgetByEventType(21005);
		if(figure!=null){
			ImageSet imgSet=ImageSet.createImageSet("/common/",(short)307);
			// Sex 0 uses frame 0 of image set 307, and every other value uses frame 9.
			if(GameWorld.myPlayer.getSex()==0){
				figure.setIconData(imgSet,0,0,3);
			}else{
				figure.setIconData(imgSet,9,0,3);
			}
		}
		rs.show();
		rs.setDefaultListener();
		UIHandler.addUI(rs);
		// Each matched guideDoing step is reset to 0 before the next guide starts, so it advances
		// only once. The auto-join-team branch leaves guideDoing as it is.
		if(GameWorld.isOpenGuide()){
			if(GameWorld.guideDoing==6){
				GameWorld.guideDoing=0;
				GameWorld.setGuide(11,null,false);
			}else if(GameWorld.guideDoing==20){
				GameWorld.guideDoing=0;
				GameWorld.setGuide(26,null,false);
			}else if(GameWorld.guideDoing==26){
				GameWorld.guideDoing=0;
				GameWorld.setGuide(33,null,false);
			}else if(GameWorld.guideDoing==31){
				GameWorld.guideDoing=0;
				GameWorld.setGuide(39,null,false);
			}else if(GameWorld.isGuideAutoJoinTeam(false)==1){
				GameWorld.setGuide(55,null,false);
			}
		}
	}
	
	public static void updateWorldIconPoint(UIHandler parentUI){
		// Any exception aborts the rest of this refresh without notice, so later icons keep their
		// previous visibility.
		try{
			if(parentUI!=null){
				Player owner=GameWorld.myPlayer;
				if(owner!=null){
					boolean isTeam=owner.isInTeam();
					boolean isNewMail=owner.isTabStatus(8192);
					boolean isNewBattleMail=owner.isTabStatus(262144);
					boolean isVip=owner.isVIP();
					GWidget icon=parentUI.getGWidgetByEventType(21037);//队伍
					if(icon!=null){
						icon.setShow(isTeam);
					}
					icon=parentUI.getGWidgetByEventType(21067);
					if(icon!=null){
						// Outside a team the icon is always hidden. Inside a team it follows bit
						// 65536 of the player's settings.
						if(isTeam){
							icon.setShow(Tool.isBit(65536,owner.getSetting()));
						}else{
							icon.setShow(false);
						}
					}
					icon=parentUI.getGWidgetByEventType(21036);//新邮件
					if(icon!=null){
						icon.setShow(isNewMail);
					}
					icon=parentUI.getGWidgetByEventType(21052);//新战斗邮件
					if(icon!=null){
						icon.setShow(isNewBattleMail);
					}
					icon=parentUI.getGWidgetByEventType(21038);//VIP
					if(icon!=null){
						icon.setShow(isVip);
					}
					icon=parentUI.getGWidgetByEventType(21039);//非VIP标志
					if(icon!=null){
						icon.setShow(!isVip);
					}
					GLabel baseLabel=(GLabel)parentUI.getGWidgetByEventType(21066);
					icon=parentUI.getGWidgetByEventType(20020);
					if(icon!=null){
						icon.setShow(GameWorld.isGuideSetting(32768) || GameWorld.isGuideSetting(65536));
					}
					icon=parentUI.getGWidgetByEventType(1513);
					if(icon!=null){
						icon.setShow(owner.get(3)>0);
					}
					icon=parentUI.getGWidgetByEventType(1512);
					if(icon!=null){
						// Both conditions must hold, so reaching level 50 hides the icon whatever
						// get(4) is.
						icon.setShow((owner.get(4)>100 && owner.getLevel()<50));
						
					}
					icon=parentUI.getGWidgetByEventType(21065);
					if(icon!=null){
						icon.setShow(owner.isTabStatus(524288));
					}
					icon=parentUI.getGWidgetByEventType(21071);
					if(icon!=null){
						icon.setShow(owner.isTabStatus(1048576));
					}
					// Integer division by 100, for example a CP_ID of 2805 gives mapType 28.
					int mapType=GameWorld.CP_ID/100;
					icon=parentUI.getGWidgetByEventType(1510);
					if(icon!=null){
						if(mapType==28){
							icon.setShow(true);
						}else{
							icon.setShow(false);
						}
					}
					icon.setShow(false);
				}
			}
		}catch(Exception e){
			
		}
	}
	public static void updateWorldMissionPanel(){
		UIHandler parentUI=WorldPanel.gameworldPanelUI;
		if(parentUI!=null){
			UIObject uiObj=parentUI.getUIObject();
			if(uiObj!=null){
				Player player=GameWorld.myPlayer;
				if(player!=null){
					Vector missionList=player.getMissionList();
					// The small-panel mode is chosen when intValue1 equals 1502. Widget 1502 shows
					// only in the other mode, so the two modes toggle against each other.
					boolean isSmallPanel=(uiObj.intValue1==1502);
					boolean isHasMission=(missionList!=null && missionList.size()>0);
					UITool.showGWidgetByEvent(parentUI,1502,!isSmallPanel);
					UITool.showGWidgetByEvent(parentUI,1503,isSmallPanel);
					// Widgets 1505 and 1506 are never shown together: the text area when there are
					// no missions, the list window when there are some.
					UITool.showGWidgetByEvent(parentUI,1505,isSmallPanel && !isHasMission);
					UITool.showGWidgetByEvent(parentUI,1506,isSmallPanel && isHasMission);
					UITool.showGWidgetByEvent(parentUI,1508,isSmallPanel);
					UITool.showGWidgetByEvent(parentUI,1504,isSmallPanel);
					if(isSmallPanel){
						if(!isHasMission){
							GTextArea ta=(GTextArea)parentUI.getGWidgetByEventType(1505);
							if(ta!=null){
								ta.setText("\u70b9\u51fb\u63a5\u83b7/cff00d2\u65b0\u4efb\u52a1/p");
								
							}
						}else{
							GLabel labLabel=(GLabel)parentUI.getGWidgetByEventType(1507);
							if(labLabel!=null){
								GWindow win=parentUI.getGWindowByEventType(1506);
								if(win!=null){
									win.takeAway();
									win.setScrollBarImageSet(104);
									for(int i=0;i<missionList.size();i++){
										Mission dto=(Mission)missionList.elementAt(i);
										if(dto!=null){
											GLabel label=(GLabel)labLabel.getClone();
											// The level is shown one-based, so a mission with
											// level 0 reads as 1.
											String str=dto.name+"("+(dto.level+1)+"\u7ea7"+")";
											// Completed missions get color 65280, which is
											// 0x00FF00.
											if(dto.isComplete(GameWorld.myPlayer)){
												str=PowerString.makeColorString(str,65280);
											}
											label.setPowerText(str);
											label.setObj(dto);
											win.add(label);
										}
									}
									win.show();
								}
							}
						}
					}
				}
			}
		}
	}
	
	public static void updateIdentifyMessageUI(UIHandler invokeUI,Item itemDto,Player player,UIHandler parentUI,Item starItem,int isSuc,String msg){
		if(parentUI==null){
			parentUI=createAreaMessageWin(null,null,null,UIAction.getUIActionInstance(),(byte)54,invokeUI);
		}
		UIObject uiObj=UIObject.getUIObj(parentUI);
		uiObj.setItem(starItem);
		uiObj.setPlayer(player);
		
		// isSuc is kept in intValue1 for the action handler of window type 54.
		uiObj.intValue1=isSuc;
		
		Vector v=new Vector();
		v.addElement("\u8fd4\u56de");
		v.addElement("\u7ee7\u7eed\u9274\u5b9a");
		// For isSuc 2 there are two options. For any other value a third option is added.
		if(isSuc!=2){
			v.addElement("\u66ff\u6362\u5c5e\u6027");
		}
	
		updateAreaMessageWindowInfo(parentUI,msg,Tool.getStringArrayByVector(v),itemDto,false);
	}
	
	
	public static void updatestartMessageUI(UIHandler invokeUI,Item itemDto,Player player,UIHandler parentUI,Item starItem,boolean isSuc,String msg){
		if(parentUI==null){
			parentUI=createAreaMessageWin(null,null,null,UIAction.getUIActionInstance(),(byte)66,invokeUI);
		}
		UIObject uiObj=UIObject.getUIObj(parentUI);
		uiObj.setItem(starItem);
		uiObj.setPlayer(player);
		Vector v=new Vector();
		v.addElement("\u8fd4\u56de");
		v.addElement("\u7ee7\u7eed\u5347\u661f");
		updateAreaMessageWindowInfo(parentUI,msg,Tool.getStringArrayByVector(v),itemDto,false);
	}
	
	/**
	 * These overloads pass null for the owners they don't take and forward to the full version.
	 */
	public static void createRandomBoxUI(byte monNumIndex,long remindMonBitTag,byte selectIndex){
		createRandomBoxUI(null,null,null,null,null,monNumIndex,remindMonBitTag,selectIndex);
	}
	
	public static void createRandomBoxUI(Mail mail,Item boxItem,byte monNumIndex,long remindMonBitTag,byte selectIndex){
		createRandomBoxUI(mail,null,null,null,boxItem,monNumIndex,remindMonBitTag,selectIndex);
	}
	
	public static void createRandomBoxUI(Player otherPlayer,NPC npc,Mission mission,Item boxItem,byte monNumIndex,long remindMonBitTag,byte selectIndex){
		createRandomBoxUI(null,otherPlayer,npc,mission,boxItem,monNumIndex,remindMonBitTag,selectIndex);
	}
	
	public static void createRandomBoxUI(Mail mail,Player otherPlayer,NPC npc,Mission mission,Item boxItem,byte monNumIndex,long remindMonBitTag,byte selectIndex){
		UIHandler uiHandler=UIHandler.createUIFromXML(50);
		uiHandler.setSubType(selectIndex);
		UIObject uiObj=UIObject.getUIObj(uiHandler);
		// Four box slots. intValue1 and intValue2 are reset here, and intValue2 set to 1 later
		// marks the round as over. initRandomBox receives uiObj only after these fields are set.
		uiObj.tempObjArray=new Item[4];
		uiObj.intValue1=0;
		uiObj.intValue2=0;
		uiObj.intValue3=monNumIndex;
		uiObj.intValue4=-1;
		uiObj.longValue1=remindMonBitTag;
		Mission.initRandomBox(monNumIndex,remindMonBitTag,uiObj);
		uiObj.setMail(mail);
		uiObj.setPlayer(otherPlayer);
		uiObj.setNpc(npc);
		uiObj.setMission(mission);
		uiObj.setItem(boxItem);
		// The window is shown and its listener set before the first refresh. It is registered with
		// addUI only after that refresh.
		uiHandler.show();
		uiHandler.setDefaultListener();
		updateRandomBoxUI(uiHandler);
		addUI(uiHandler);
	}
	
	public static void updateRandomBoxUI(final UIHandler parentUI){
		if(parentUI!=null){
			try{
				UIObject uiObj=parentUI.getUIObject();
				if(uiObj!=null){
					Player player=GameWorld.myPlayer;
					if(player!=null){
						// Each slot is expected to be an Object[] whose element 0 is an Integer
						// box kind and whose element 1 is the Item or something else. Slots of any
						// other type are skipped.
						Object[] foundArray=uiObj.tempObjArray;
						if(foundArray!=null){
							GWindow win=parentUI.getGWindowByEventType(5001);
							if(win!=null){
								if(win.focusWidget==null){
									win.setFirstFocus();
								}
								boolean isOver=(uiObj.intValue2==1);
								for(int i=0;i<win.getChildNum();i++){
									// Only children that have a matching slot are filled. With
									// four slots and six children, children 4 and 5 are left
									// untouched.
									if(i<0 || i>foundArray.length-1){
										continue;
									}
									if( foundArray[i] instanceof Object[]){
										Object[] box=(Object[])foundArray[i];
										Item item=null;
										if( box[1] instanceof Item){
											item=(Item)box[1];
										}
										GContainer cont=(GContainer)(win.getJavaChild(i));
										cont.setObj(box);
										GIcon boxIcon=(GIcon)(cont.getJavaChildByEvent(5008));
										if(boxIcon!=null && box[0] instanceof Integer){
											Integer clixIndex=(Integer)(box[0]);
											// Frame 25 is used for box kinds other than 1, 2 and
											// 3.
											int index=25;
											// box icon frame depends on the box kind and on whether its item was found
											switch(clixIndex.intValue()){
												case 1:
													index=(item==null)?2:5;
													break;
												case 2:
													index=(item==null)?1:4;
													break;
												case 3:
													index=(item==null)?0:3;
													break;
												default:
													break;
											}
											boxIcon.setIconData(GameView.getImageSet(725),index,0,3);
										}
										GIcon boxItemIcon=(GIcon)(cont.getJavaChildByEvent(5003));
										if(boxItemIcon!=null){
											// -1 is passed for index, grade and number when the
											// slot has no item.
											boxItemIcon.setIconIndex(item!=null?(int)item.bagIcon:-1,item!=null?(int)item.grade:-1);
											boxItemIcon.setNumber(item!=null?(int)item.quantity:-1);
											boxItemIcon.setShow(item!=null);
										}
										GLabel boxLabel=(GLabel)(cont.getJavaChildByEvent(5004));
										if(boxLabel!=null){
											boxLabel.setShow(item==null);
										}
										GLabel selectSetLabel=(GLabel)(cont.getJavaChildByEvent(5005));
										if(selectSetLabel!=null){
											// The selection label is hidden once intValue2 is 1.
											selectSetLabel.setShow(!isOver);
										}
									}	
								}
								GLabel label=(GLabel)parentUI.getGWidgetByEventType(5006);
								if(label!=null){
									label.setTextImg(""+uiObj.intValue1,150);
								}
								// The displayed count is the sum of items with IDs 15 and 33.
								int crowNum=player.bag.getItemNumByID(15);
								crowNum+=player.bag.getItemNumByID(33);
								label=(GLabel)parentUI.getGWidgetByEventType(5007);
								if(label!=null){
									label.setTextImg(crowNum+"",150);
								}
								GLabel tipsLabel=(GLabel)parentUI.getGWidgetByEventType(5009);
								if(tipsLabel!=null){
									tipsLabel.setPowerText("\u63d0\u793a\uff1a\u70b9\u51fb\u5077\u770b\u53ef\u4ee5/cff0000\u900f\u89c6/p\u5b9d\u7bb1");
								}
							}
						}
					}
				}
			}catch(Exception e){
				
			}
		}
	}
	
	public static void createRandomBoxIconUI(UIHandler parentUI,Item item){
		if(parentUI!=null && item!=null){
			UIObject uiObj=parentUI.getUIObject();
			// parentUI must carry a UIObject, because it is dereferenced without a check.
			boolean isOver=(uiObj.intValue2==1);
			Vector vector=new Vector();
			Vector eventTypeV=new Vector();
			String info=item.getNameInfo()+"\n"+item.getDesc(GameWorld.myPlayer);
			// The option with event 5005 is offered only while the round is not over. The return
			// option with event -1 is always present.
			if(!isOver){
				Tool.addChoiceMenu(vector,"\u6211\u8981\u8fd9\u4e2a",eventTypeV,5005);
			}
			Tool.addChoiceMenu(vector,"\u8fd4\u56de",eventTypeV,-1);
			String[] choice=Tool.getStringArrayByVector(vector);
			UIHandler.createAreaMessageWin(info,choice,eventTypeV,UIAction.getUIActionInstance(),(byte)52,parentUI);
		}
	}
	
	public static void createJumpBuyItemUI(short itemID){
		UIHandler parentUI=createUIFromXML(49);
		UIObject uiObj=UIObject.getUIObj(parentUI);
		uiObj.intValue1=itemID;
		// If the list request fails, the window is closed and never registered with addUI.
		if(!MsgProcessLayer.doJumpBuyItemGetList(parentUI)){
			parentUI.close();
		}else{
			parentUI.setDefaultListener();
			parentUI.show();
			updateJumBuyItemUI(parentUI,true);
			addUI(parentUI);
		}
	}
	
	public static void updateJumBuyItemUI(UIHandler parentUI,boolean isAdd){
		if(parentUI!=null){
			try{
				UIObject uiObj=parentUI.getUIObject();
				if(uiObj!=null){
					// tempObjArray must hold a ShopItem[]. Anything else throws a
					// ClassCastException, which is caught, and nothing is drawn.
					ShopItem[] dtos=(ShopItem[])(uiObj.tempObjArray);
					if(dtos!=null){
						GLinePanel itemPanelLib=(GLinePanel)(parentUI.getGWidgetByEventType(4903));
						if(itemPanelLib!=null){
							// With isAdd false, nothing is changed beyond the widget lookups.
							if(isAdd){
								GTextArea ta=(GTextArea)(parentUI.getGWidgetByEventType(4901));
								if(ta!=null){
									ta.setText("\u60a8\u5f53\u524d\u7684\u7269\u54c1\u4e0d\u591f\uff0c\u8bf7\u9009\u62e9\u8d2d\u4e70\uff01");
								}
								GWindow win=parentUI.getGWindowByEventType(4902);
								if(win!=null){
									for(int i=0;i<dtos.length;i++){
										ShopItem dto=dtos[i];
										GLinePanel panel=(GLinePanel)itemPanelLib.getClone();
										panel.setObj(dto);
										GTextArea priceLabel=(GTextArea)panel.getJavaChildByEvent(4904);
										if(priceLabel!=null){
											String publicStr="";
											// Only the first positive price is shown, checked in
											// the order money1, money2, money3. When all three are
											// zero, the text is just the quantity and name.
											if(dto.money1>0){
												publicStr+=dto.money1+"\u5143\u5b9d";
											}else if(dto.money2>0){
												publicStr+=dto.money2+"\u58f0\u671b";
											}else if(dto.money3>0){
												publicStr+=dto.money3+"\u94dc\u94b1";
											}
											publicStr+=dto.quantity+"\u4e2a"+dto.name;
											priceLabel.setText(publicStr);
										}
										win.add(panel);
									}
									if(win.focusWidget==null){
										win.setFirstFocus();
									}
									parentUI.show();
								}
							}
						}
					}
				}
			}catch(Exception e){
				
			}
		}
	}
	
	public static void createAreanUI(){
		UIHandler parentUI=createUIFromXML(51);
		UIObject uiObj=UIObject.getUIObj(parentUI);
		// Opening the arena window resets the list, longValue1 and the selected tab stored in
		// intValue1.
		uiObj.tempObjList=null;
		uiObj.longValue1=0;
		uiObj.intValue1=5103;
		parentUI.setDefaultListener();
		parentUI.show();
		GWindow p=parentUI.getGWindowByEventType(5101);
		if(p!=null){
			// The event type of the first focused entry picks the first arena request. The window
			// is registered only when widget 5101 exists.
			p.setFirstFocus();
			UIAction.doArenaEvent(parentUI,p.focusWidget.getEventType());
			UIHandler.addUI(parentUI);
		}
	}
	
	public static void updateArenaUI(UIHandler parentUI,boolean isAdd){
		if(parentUI!=null){
			try{
				UIObject uiObj=parentUI.getUIObject();
				if(uiObj!=null){
					GWindow win=parentUI.getGWindowByEventType(5104);
					if(win!=null){
						win.takeAway();
						GContainer contLib=(GContainer)(parentUI.getGWidgetByEventType(5105));
						if(contLib!=null){
							Vector arenas=uiObj.tempObjList;
							// A null list leaves the rebuilt window empty.
							for(int i=0;arenas!=null && i<arenas.size();i++){
								Arena dto=(Arena)arenas.elementAt(i);
								if(dto!=null){
									GContainer cont=(GContainer)contLib.getClone();
									if(cont!=null){
										cont.setObj(dto);
										GLabel label=(GLabel)cont.getJavaChildByEvent(5106);
										if(label!=null){
											label.setText(dto.minLevel+"-"+dto.maxLevel+"\u7ea7");
										}
										label=(GLabel)cont.getJavaChildByEvent(5108);
										if(label!=null){
											label.setText(dto.areanModel.getName());
										}
										GGameIcon ggamgIcon=(GGameIcon)cont.getJavaChildByEvent(5107);
										if(ggamgIcon!=null){
											ggamgIcon.setSprite(GameSprite.cloneSprite(dto.areanModel.getPlayerSprite()));
											ggamgIcon.isClear=false;
										}
										label=(GLabel)cont.getJavaChildByEvent(5109);
										if(label!=null){
											label.setText(dto.fightCount+"\u6b21");
										}
										label=(GLabel)cont.getJavaChildByEvent(5110);
										if(label!=null){
											label.setText(dto.rewardMoney+Model.getMoneyText(dto.moneyType));
										}
										label=(GLabel)cont.getJavaChildByEvent(5111);
										if(label!=null){
											StringBuffer sb=new StringBuffer();
											// The prefix is added only when shopID is 10022.
											if(GameWorld.shopID==10022){
												sb.append("\u6bcf\u4eba");
											}
											sb.append(dto.castMoney);
											sb.append(Model.getMoneyText(dto.moneyType));
											label.setText(sb.toString());
										}
										win.add(cont);
									}
								}
							}
							win.show();
							if(win.focusWidget==null){
								win.setFirstFocus();
							}
						}
					}
				}
			}catch(Exception e){
				
			}
		}
	}

	// ---- merged from UIHandler.17.java ----

	// 竞技场排行
	public static void createAreanSortUI(byte subType) {
		// Each tab gets its own paged list, with the page size equal to the number of row slots in
		// the item area. If either window is missing, the UI is never added.
		UIHandler uiHandler = createUIFromXML(52);
		uiHandler.setSubType(subType);
		// 初始化数据
		UIObject uiObject = UIObject.getUIObj(uiHandler);
		uiObject.object = null;
		uiObject.intValue1 = 0;
		GWindow gw = uiHandler.getGWindowByEventType(5201);
		if (gw != null) {
			gw.setFocus(subType);
			GWindow itemArea = uiHandler.getGWindowByEventType(5206);
			if (itemArea != null) {
				int num = itemArea.getChildNum();
				uiObject.setPageDisplayNum(num);
				for (int i = 0; i < gw.getChildNum(); i++) {
					int tabType = Arena.getTabTypeByTabEvent(gw.getJavaChild(i)
							.getEventType());
					uiObject.initMultiplePage(tabType, num, 0, null);
				}
				// Loads the first sort tab before the listener is attached and the UI is added.
				UIAction.doArenaSortEvent(uiHandler, 5202);
				uiHandler.setDefaultListener();
				addUI(uiHandler);
				return;
			}
		}
	}

	public static void updateAreanSortUI(UIHandler uiHandler, boolean update) {
		if (uiHandler != null) {
			try {
				UIObject uiObject = uiHandler.getUIObject();
				if (uiObject != null) {
					GWindow gw = (GWindow) uiHandler.getGWidgetByEventType(5201);
					if (gw != null) {
						gw.focusWidget.getEventType();
						GWindow itemArea = uiHandler
								.getGWindowByEventType(5206);
						if (itemArea != null) {
							// The item area is emptied first so each refresh rebuilds the rows
							// from the 5207 template instead of adding to the old ones.
							itemArea.takeAway();
							GLinePanel clone = (GLinePanel) uiHandler
									.getGWidgetByEventType(5207);
							if (clone != null) {
								Vector list = uiObject.getCurObjList();
								for (int i = 0; i < list.size(); i++) {
									Arena arena = (Arena) list.elementAt(i);
									if (arena == null) {
										// A null entry returns right away, so the rows already
										// added stay in place and show() is not called for this
										// refresh.
										return;
									}
									GLinePanel renwu = (GLinePanel) clone
											.getClone();
									renwu.setObj(arena);
									GLabel sortLabel = (GLabel) renwu
											.getJavaChildByEvent(5211);
									if (sortLabel != null) {
										sortLabel.setText(""
												+ uiObject.getIndex(i));
									}
									GLabel nameLabel = (GLabel) renwu
											.getJavaChildByEvent(5208);
									if (nameLabel != null) {
										nameLabel.setText(arena.name);
									}

									GLabel countLabel = (GLabel) renwu
											.getJavaChildByEvent(5209);
									if (countLabel != null) {
										countLabel.setText("" + arena.fightCount);
									}

									GLabel sumLabel = (GLabel) renwu
											.getJavaChildByEvent(5210);
									if (sumLabel != null) {
										sumLabel.setText("" + arena.integral);
									}
									itemArea.add(renwu);
								}
								uiHandler.show();
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	// 攻打城市，记录绘制区域尺寸
	public static void updateAttackCityUI(UIHandler uiHandler, boolean update) {
		if (uiHandler != null) {
			try {
				UIObject uiObject = uiHandler.getUIObject();
				if (uiObject != null) {
					AttackCity cityAttack = uiObject.getAttackCity();
					if (cityAttack != null && update) {
						// /攻打城市
						GContainer g = (GContainer) uiHandler
								.getGWidgetByEventType(5302);
						// drawXY[0] stores the size of the attack container and drawXY[1] the size
						// of the map frame. They are only recorded when update is true and a city
						// is set.
						if (g != null) {
							cityAttack.drawXY[0][0] = g.getW();
							cityAttack.drawXY[0][1] = g.getH();
						}
						// /地图
						g = uiHandler.getFrameContainer();
						if (g != null) {
							cityAttack.drawXY[1][0] = g.getW();
							cityAttack.drawXY[1][1] = g.getH();
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	// 攻打城市内据点信息：名称、描述、各BOSS名称和血条、奖励
	public static void createAttackCityPointInfo(Boss ap, AttackCity ac) {
		if (ap != null) {
			UIHandler uiHandler = createUIFromXML(54);
			// 初始化数据
			UIObject uiObject = UIObject.getUIObj(uiHandler);
			uiObject.object = ap;// 选中的点
			uiObject.setAttackCity(ac);// 地图数据
			uiHandler.setDefaultListener();
			// The window is shown before it is filled, and added only after that.
			uiHandler.show();
			updateAttackCityPointInfoUI(uiHandler, true);
			addUI(uiHandler);
			if (GameWorld.isOpenGuide()) {
				// Only when the guide is at step 37 is that step cleared and the guide moved to
				// step 46.
				if (GameWorld.guideDoing == 37) {
					GameWorld.guideDoing = 0;
					GameWorld.setGuide(46,
							null, false);
				}
			}
		}
	}

	public static void updateAttackCityPointInfoUI(UIHandler uiHandler,
			boolean update) {
		if (uiHandler != null) {
			try {
				UIObject uiObject = uiHandler.getUIObject();
				if (uiObject != null) {
					Boss ap = (Boss) uiObject.object;
					if (ap != null) {
						GLabel name = (GLabel) uiHandler
								.getGWidgetByEventType(5401);
						if (name != null) {
							name.setText(ap.name);
						}
						GTextArea text = (GTextArea) uiHandler
								.getGWidgetByEventType(5402);
						if (text != null) {
							text.setText(ap.info);
						}
						name = (GLabel) uiHandler.getGWidgetByEventType(5404);
						if (name != null) {
							// A null boss hides its name, its percent label and its marker label;
							// the same rule is repeated for all three boss slots.
							if (ap.bossOne == null) {
								name.setShow(false);
							} else {
								name.setText(ap.bossOne.getName());
							}
						}
						GGameBar bar = (GGameBar) uiHandler
								.getGWidgetByEventType(5405);
						if (name != null) {
							if (ap.bossOne == null) {
								bar.setShow(false);
							} else {
								bar.setValue(ap.bossOne.hpMax, ap.bossOne.hp);
							}
						}
						GLabel showLabel = (GLabel) uiHandler
								.getGWidgetByEventType(5414);
						if (showLabel != null) {
							if (ap.bossOne == null) {
								showLabel.setShow(false);
							}
						}
						name = (GLabel) uiHandler.getGWidgetByEventType(5415);
						if (name != null) {
							if (ap.bossOne == null) {
								name.setShow(false);
							} else {
								name.setText(""
										+ Tool.getPercentValue(ap.bossOne.hp,
												ap.bossOne.hpMax) + "%");
							}
						}

						name = (GLabel) uiHandler.getGWidgetByEventType(5406);
						if (name != null) {
							if (ap.bossTwo == null) {
								name.setShow(false);
							} else {
								name.setText(ap.bossTwo.getName());
							}
						}
						bar = (GGameBar) uiHandler.getGWidgetByEventType(5407);
						if (name != null) {
							if (ap.bossTwo == null) {
								bar.setShow(false);
							} else {
								bar.setValue(ap.bossTwo.hpMax, ap.bossTwo.hp);
							}
						}
						showLabel = (GLabel) uiHandler
								.getGWidgetByEventType(5416);
						if (showLabel != null) {
							if (ap.bossTwo == null) {
								showLabel.setShow(false);
							}
						}
						name = (GLabel) uiHandler.getGWidgetByEventType(5417);
						if (name != null) {
							if (ap.bossTwo == null) {
								name.setShow(false);
							} else {
								name.setText(""
										+ Tool.getPercentValue(ap.bossTwo.hp,
												ap.bossTwo.hpMax) + "%");
							}
						}
						name = (GLabel) uiHandler.getGWidgetByEventType(5408);
						if (name != null) {
							if (ap.bossThree == null) {
								name.setShow(false);
							} else {
								name.setText(ap.bossThree.getName());
							}
						}
						bar = (GGameBar) uiHandler.getGWidgetByEventType(5409);
						if (name != null) {
							if (ap.bossThree == null) {
								bar.setShow(false);
							} else {
								bar.setValue(ap.bossThree.hpMax,
										ap.bossThree.hp);
							}
						}
						
						showLabel = (GLabel) uiHandler
								.getGWidgetByEventType(5418);
						if (showLabel != null) {
							if (ap.bossThree == null) {
								showLabel.setShow(false);
							}
						}
						name = (GLabel) uiHandler.getGWidgetByEventType(5419);
						if (name != null) {
							if (ap.bossThree == null) {
								name.setShow(false);
							} else {
								name.setText(""
										+ Tool.getPercentValue(
												ap.bossThree.hp,
												ap.bossThree.hpMax) + "%");
							}
						}
						
						name = (GLabel) uiHandler.getGWidgetByEventType(5410);
						if (name != null) {
							// Fallback text used when moneyValue is zero or less.
							String info = "\u65e0";
							if (ap.moneyValue > 0) {
								String icon = "";
								// Only money types 8, 9 and 10 get an icon; any other type shows
								// the bare number.
								switch (ap.moneyType) {
								case 8:
									icon = GameText.STR_MONEY1_ICON_TEXT;
									break;
								case 9:
									icon = GameText.STR_MONEY2_ICON_TEXT;
									break;
								case 10:
									icon = GameText.STR_MONEY3_ICON_TEXT;
									break;
								}
								info = icon + ap.moneyValue;
							}
							name.setPowerText(info);
						}
						// /攻打奖励金钱
						GLabel money = (GLabel) uiHandler
								.getGWidgetByEventType(5420);
						if (money != null) {
							String info = "";
							String tmp = "";
							// Icons are joined in the order money1, money2, money3, and only
							// amounts above zero appear. If all three are zero, the label is set
							// to an empty string.
							if (ap.rewardMoney1 > 0) {
								tmp += GameText.STR_MONEY1_ICON_TEXT
										+ ap.rewardMoney1;
							}
							if (ap.rewardMoney2 > 0) {
								tmp += GameText.STR_MONEY2_ICON_TEXT
										+ ap.rewardMoney2;
							}
							if (ap.rewardMoney3 > 0) {
								tmp += GameText.STR_MONEY3_ICON_TEXT
										+ ap.rewardMoney3;
							}
							if (!Tool.isNullText(tmp)) {
								info += "金钱奖励：" + tmp + "\n";
							}
							money.setPowerText(info);
						}
						// /攻打奖励物品
						GTextArea gText = (GTextArea) uiHandler
								.getGWidgetByEventType(5411);
						if (gText != null) {
							String info = "";
							String items = "";
							if (ap.rewardItem != null && ap.rewardItem.length > 0) {
								// Null items are skipped; each reward adds one "name x quantity"
								// line.
								for (int i = 0; i < ap.rewardItem.length; i++) {
									Item item = ap.rewardItem[i];
									if (item != null) {
										items += item.getNameInfo() + "x"
												+ item.quantity + "\n";
									}
								}
							}
							if (!Tool.isNullText(items)) {
								info += "物品奖励：" + items + "\n";
							}
							// The final text goes through makeItemSmallIconString before it is
							// shown.
							gText.setText(PowerString
									.makeItemSmallIconString(info));
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	// /祈福
	public static void createBlessUI(UIHandler parent) {
		// The window is only created when doBlessShow returns a Bless.
		Bless bless = Bless.doBlessShow();
		if (bless != null) {
			UIHandler uiHandler = createUIFromXML(76);
			UIObject uiObject = UIObject.getUIObj(uiHandler);
			uiObject.object = bless;
			uiHandler.setParent(parent);
			uiHandler.setDefaultListener();
			uiHandler.show();
			updateBlessUI(uiHandler);
			addUI(uiHandler);
		}
	}

	public static void updateBlessUI(UIHandler uiHandler) {
		if (uiHandler != null) {
			UIObject uiObject = uiHandler.getUIObject();
			if (uiObject != null && uiObject.object != null
					&& uiObject.object instanceof Bless) {
				Bless b = (Bless) uiObject.object;
				GLabel glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7601);
				if (glabel != null) {
					glabel.setText(Utilities.manageString("开奖时间:%U",
							b.getDateTime()));
				}
				Item item = b.getItem();
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7602);
				if (glabel != null) {
					glabel.setShow(item != null);
					glabel.setPowerText(item == null ? "" : item
							.getNameInfo(false));
				}
				// /图标
				GIcon icon = (GIcon)uiHandler
						.getGWidgetByEventType(7616);
				if (icon != null) {
					// Both icon indices are -1 when there is no item.
					icon.setIconIndex(
							item != null ? item.bagIcon : -1, 
							item != null ? item.grade : -1);
				}
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7603);
				if (glabel != null) {
					glabel.setText(b.getMoney2() + "");
				}
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7604);
				if (glabel != null) {
					glabel.setText(b.getMoney3() + "");
				}
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7608);
				if (glabel != null)
					glabel.setShow(!b.isNoMoney2Bless());
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7610);
				if (glabel != null)
					glabel.setShow(!b.isNoMoney3Bless());
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7609);
				if (glabel != null)
					glabel.setShow(b.haveFreeCount());
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7615);
				if (glabel != null)
					glabel.setShow(b.isOverCount());
				// /虔诚值
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7611);
				if (glabel != null)
					glabel.setText(b.isBlessNever() ? "尚未进行过祈福" : (b.getMaxPiety() + ""));
				//number
				GWindow gw = uiHandler.getGWindowByEventType(7606);
				if (gw != null) {
					// The number window is made visible on every update, and the sprite icon is
					// created hidden, so the piety digits show by default.
					gw.setShow(true);
					int num = gw.getChildNum();
					for (int i = 0;i < num;i ++) {
						// Child i shows piety value i, drawn as image text right after the anchor
						// is set.
						GLabel label = (GLabel)gw.getJavaChild(i);
						if (label != null) {
							label.setAnchor(3);
							label.setTextImg(b.getPietys(i) + "", 
									151);
						}
					}
					GGameIcon gi = (GGameIcon)uiHandler.getGWidgetByEventType(7605);
					if (gi != null) {
						gi.setSprite(GameSprite.createSprite(1234));
						gi.setShow(false);
					}
				}
			}
		}
	}
	
	/**
	 * The number window and the sprite are always shown one at a time: b true shows the sprite and
	 * hides the numbers. uiHandler must not be null.
	 */
	public static void showBlessSprite(UIHandler uiHandler, boolean b) {
		GWindow gw = uiHandler.getGWindowByEventType(7606);
		if (gw != null) {
			gw.setShow(!b);
		}
		GGameIcon gi = (GGameIcon)uiHandler.getGWidgetByEventType(7605);
		if (gi != null) {
			gi.setShow(b);
		}
	}
	
	// /祈福奖励
	public static void createBlessRewardUI(UIHandler parent, Bless bless) {
		if (bless != null) {
			UIHandler uiHandler = createUIFromXML(80);
			UIObject uiObject = UIObject.getUIObj(uiHandler);
			uiObject.object = bless;
			uiHandler.setParent(parent);
			uiHandler.setDefaultListener();
			uiHandler.setStatusFlag(false, 16);
			uiHandler.show();
			updateBlessReward(uiHandler);
			addUI(uiHandler);
		}
	}

	public static void updateBlessReward(UIHandler uiHandler) {
		if (uiHandler != null) {
			UIObject uiObject = uiHandler.getUIObject();
			if (uiObject != null && uiObject.object != null
					&& uiObject.object instanceof Bless) {
				Bless b = (Bless) uiObject.object;
				GLabel glabel = (GLabel) uiHandler
						.getGWidgetByEventType(8001);
				if (glabel != null) {
					glabel.setAnchor(3);
					// The reward window shows only piety value 2.
					glabel.setTextImg(b.getPietys(2) + "", 
							151);
				}
				GTextArea textArea = (GTextArea) uiHandler
						.getGWidgetByEventType(8002);
				if (textArea != null) {
					textArea.setText(b.getRandomRewardInfo());
				}
			}
		}
	}
	
	//史记展示查询
	public static void createBlessHistoryListUI(UIHandler parent) {
		UIHandler uiHandler = createUIFromXML(77);
		UIObject uiObject = UIObject.getUIObj(uiHandler);
		uiHandler.setParent(parent);
		uiHandler.setDefaultListener();
		uiHandler.show();
		GWindow win = uiHandler.getGWindowByEventType(7701);
		if (win != null) {
			// The page size is the number of row slots in 7701, and the UI is added only if that
			// window exists.
			uiObject.setPageDisplayNum(win.getChildNum());
			updateBlessHistoryList(uiHandler, null, true);
			addUI(uiHandler);
		}
	}
	
	public static void updateBlessHistoryList(UIHandler uiHandler, 
			Vector list, boolean set) {
		if (uiHandler != null) {
			UIObject uiObject = uiHandler.getUIObject();
			if (uiObject != null) {
				// With set true this only asks for page data; the rows are filled by a later call
				// that passes the list with set false.
				if (set) {
					uiObject.getPageData();
				} else if (list != null) {
					GWindow group = uiHandler.getGWindowByEventType(7701);
					if (group != null) {
						int length = list.size();
						int i = 0;
						for (;i < length;i ++) {
							String[] tems = (String[])list.elementAt(i);
							if (tems != null && tems.length == 3) {
								// Row i of the group shows list entry i, with tems[0] and tems[1]
								// as the two texts and tems[2] as the row object; entries that are
								// null or not exactly three long leave their row unchanged.
								GContainer gc = (GContainer)group.getJavaChild(i);
								gc.setObj(tems[2]);
								GLabel glabel = (GLabel)gc.getJavaChildByEvent(
										7703);
								if (glabel != null) {
									glabel.setText(tems[0]);
								}
								glabel = (GLabel)gc.getJavaChildByEvent(
										7704);
								if (glabel != null) {
									glabel.setText(tems[1]);
								}
							}
						}
						// 清空剩余的行
						length = group.getChildNum();
						for (;i < length;i ++) {
							GContainer gc = (GContainer)group.getJavaChild(i);
							gc.setObj(null);
							GLabel glabel = (GLabel)gc.getJavaChildByEvent(
									7703);
							if (glabel != null) {
								glabel.setText("");
							}
							glabel = (GLabel)gc.getJavaChildByEvent(
									7704);
							if (glabel != null) {
								glabel.setText("");
							}
						}
					}
				}
			}
		}
	}
	
	//连续登陆奖励
	public static void createLoginRewardUI(LoginReward reward) {
		if (reward != null) {
			UIHandler uiHandler = createUIFromXML(79);
			UIObject uiObject = UIObject.getUIObj(uiHandler);
			uiObject.object = reward;
			// intValue2 holds the number of reward pages, based on the page size taken from the
			// slots in 7902. Without that window, the UI is never added.
			uiObject.intValue1 = 1;
			uiHandler.setDefaultListener();
			uiHandler.setStatusFlag(false, 16);
			GContainer frameContainer = uiHandler.getFrameContainer();
			frameContainer.addTopDraw(new MessageFrame(
					(GameCanvas.SCREEN_WIDTH / 3) * 2, 2, true));
			GWindow win = uiHandler
					.getGWindowByEventType(7902);
			if (win != null) {
				reward.setPageSize(win.getChildNum());
				uiObject.intValue2 = reward.getMoreRewardPageNum();
				updateLoginReward(uiHandler);
				addUI(uiHandler);
			}
		}
	}

	// ---- merged from UIHandler.18.java ----
/**
 * Static helpers that fill XML-built screens; widgets are found by numeric event type and filled
 * only when the lookup finds them.
 */
	/**
	 * Keys are Integer and values are GWidget; the hero rank tabs copy another handler's entries
	 * into this table.
	 */

	/**
	 * Fills the login reward page selected by intValue1. intValue2 is the page count shown beside
	 * it, so 2 and 5 show as "2/5". The call does nothing unless the UIObject holds a LoginReward.
	 */
	public static void updateLoginReward(UIHandler uiHandler) {
		if (uiHandler != null) {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj != null && uiObj.object != null
					&& uiObj.object instanceof LoginReward) {
				LoginReward loginReward = (LoginReward) uiObj.object;
				Vector vt = loginReward.getPageData(uiObj.intValue1);
				if (vt == null || vt.size() == 0) {
					alertMessage("没有更多奖励！");
				} else {
					GLabel label_0 = (GLabel) uiHandler
							.getGWidgetByEventType(7901);
					if (label_0 != null) {
						label_0.setAnchor(3);
						label_0.setTextImg("" + loginReward.getTotalDayNum(),
								151);
					}
					GLabel label_1 = (GLabel) uiHandler
							.getGWidgetByEventType(7913);
					if (label_1 != null) {
						label_1.setPowerText(loginReward.getCurrentReward());
					}
					GLabel label_2 = (GLabel) uiHandler
							.getGWidgetByEventType(7909);
					if (label_2 != null) {
						label_2.setTextImg(uiObj.intValue1 + "/"
								+ uiObj.intValue2, 150);
					}
					GWindow parent = uiHandler.getGWindowByEventType(7902);
					if (parent != null) {
						// Clears the rows from the previous fill so that repeated refreshes do not
						// stack them.
						parent.takeAway();
						GContainer container = (GContainer) uiHandler
								.getGWidgetByEventType(7903);
						if (container != null) {
							ActivityData data = null;
							GContainer libContainer = null;
							GTextArea textArea;
							GIcon icon;
							GLabel name;
							GIcon get;
							int size = vt.size();
							for (int i = 0; i < size; i++) {
								Object obj = vt.elementAt(i);
								if (obj != null && obj instanceof ActivityData) {
									data = (ActivityData) obj;
									// Each reward gets its own clone of template 7903, and the
									// clone carries its ActivityData for later events.
									libContainer = (GContainer) container
											.getClone();
									libContainer.setObj(data);

									GLabel label = (GLabel) libContainer
											.getJavaChildByEvent(7905);
									if (label != null) {
										label.setAnchor(3);
										label.setTextImg(
												"" + data.getActiveNum(),
												150);
									}
									Item item = data.getFirstRewardItem();
									textArea = (GTextArea) libContainer
											.getJavaChildByEvent(7908);
									if (textArea != null) {
										// A reward with no item shows its money text, and the icon
										// and name are hidden. A reward with an item shows the
										// reverse.
										textArea.setShow(item == null);
										textArea.setText(data.getMoneyDesc(false));
									}
									icon = (GIcon) libContainer
											.getJavaChildByEvent(7906);
									if (icon != null) {
										icon.setShow(item != null);
										if (item != null) {
											icon.setNumber(item.quantity);
											icon.setIconIndex(item.bagIcon,
													item.grade);
										}
									}
									name = (GLabel) libContainer
											.getJavaChildByEvent(7907);
									if (name != null) {
										name.setShow(item != null);
										if (item != null) {
											name.setPowerText(item
													.getNameByLimit(7));
										}
									}
									get = (GIcon) libContainer
											.getJavaChildByEvent(7904);
									if (get != null) {
										// The claim icon is masked while the total days are still
										// below this reward's required active number. With 3 days
										// and a requirement of 5, it stays masked.
										get.setMask(loginReward.getTotalDayNum() < data
												.getActiveNum());
									}
									// Each row's claim label is tagged with that row's active
									// number. The label shows only while isGet() is false.
									GLabel label_3 = (GLabel) libContainer
											.getJavaChildByEvent(7912);
									if (label_3 != null) {
										label_3.setObj(new Integer(data.getActiveNum()));
										label_3.setShow(!loginReward.isGet());
									}
									parent.add(libContainer);
								}
							}
							uiHandler.show();
						}
					}
				}
			}
		}
	}

	/**
	 * Opens the hero rank screen. Type 2 also sends the new challenge request, even when entering
	 * fails. The UI is built only if the enter call succeeds.
	 */
	public static void createHeroRank(byte type) {
		HeroRank heroRank = new HeroRank();
		boolean isOk = HeroRank.doHeroRankEnter(heroRank);
		if (type == 2) {
			HeroRank.doHeroRankNewChallenge(heroRank, null, (byte) 0);
		}
		if (isOk) {
			UIHandler ui = createUIFromXML(90);
			UIObject uiObject = UIObject.getUIObj(ui);
			uiObject.setHeroRank(heroRank);
			uiObject.intValue1 = 0;
			uiObject.intValue2 = 0;
			uiObject.intValue3 = 0;

			ui.setDefaultListener();
			// The default tab is 9019 and type 2 picks 9030. A focus already set on the tab bar
			// overrides both.
			int select = 9019;
			if (type == 0) {
				select = 9019;
			} else if (type == 2) {
				select = 9030;
			}
			GWindow button = ui.getGWindowByEventType(9024);
			if (button != null && button.focusWidget != null) {
				select = button.focusWidget.getEventType();
			}
			if (button != null) {
				button.setFocus(button.getJavaChildByEvent(select));
			}
			updateHeroRankUI(ui, true);
			addUI(ui);

			// Moves the challenge guide from step 2 to step 3 once the screen is open.
			if (GameWorld.isOpenGuide()
					&& GameWorld.guideChallengeState == 2) {
				GameWorld.guideChallengeState = 3;
				GameWorld.setGuide(53, null, false);
			}
		}
	}

	/**
	 * With init set, this attaches only the focused tab's panel to the frame and then refreshes
	 * that tab. Any exception ends the refresh silently, and show() is then skipped.
	 */
	public static void updateHeroRankUI(UIHandler ui, boolean init) {
		if (ui != null) {
			try {
				UIObject uiObject = ui.getUIObject();
				if (uiObject != null) {
					GWindow button = ui.getGWindowByEventType(9024);
					if (button != null) {
						int mTag = button.focusWidget.getEventType();
						if (init) {
							GContainer fContainer = ui.getFrameContainer();
							if (fContainer == null) {
								return;
							}
							GContainer panel = null;
							GContainer challengePanel = (GContainer) ui
									.getGWidgetByEventType(9023);
							// All four panels are detached first so that at most one is attached
							// after the switch.
							fContainer.remove(challengePanel, false);
							GContainer newChallengePanel = (GContainer) ui
									.getGWidgetByEventType(9501);
							fContainer.remove(newChallengePanel, false);
							GContainer rankPanel = (GContainer) ui
									.getGWidgetByEventType(9215);
							fContainer.remove(rankPanel, false);
							GContainer recordPanel = (GContainer) ui
									.getGWidgetByEventType(9306);
							fContainer.remove(recordPanel, false);
							switch (mTag) {
							case 9019: {
								panel = challengePanel;
								fContainer.add(challengePanel);
								break;
							}
							case 9030: {
								panel = newChallengePanel;
								// A tab opened for the first time has no panel yet. It is loaded
								// from its own layout, and its widgets are merged into this
								// handler so that lookups by event type can find them.
								if (newChallengePanel == null) {
									UIHandler ui2 = createUIFromXML(95);
									Enumeration _en = ui2.vmGWidgets.keys();
									while (_en.hasMoreElements()) {
										Integer key = (Integer) _en
												.nextElement();
										ui.addEventGWidget((GWidget) ui2.vmGWidgets
												.get(key));
									}
									newChallengePanel = (GLinePanel) ui
											.getGWidgetByEventType(9501);
								}
								fContainer.add(newChallengePanel);
								break;
							}
							case 9020: {
								panel = rankPanel;
								if (rankPanel == null) {
									UIHandler ui2 = createUIFromXML(92);
									Enumeration _en = ui2.vmGWidgets.keys();
									while (_en.hasMoreElements()) {
										Integer key = (Integer) _en
												.nextElement();
										ui.addEventGWidget((GWidget) ui2.vmGWidgets
												.get(key));
									}
									rankPanel = (GLinePanel) ui
											.getGWidgetByEventType(9215);
								}
								fContainer.add(rankPanel);
								GWindow window = ui.getGWindowByEventType(9201);
								if (window != null
										&& uiObject.getPageDisplayerNum() <= 0) {
									uiObject.setPageDisplayNum(window
											.getChildNum());
								}
								break;
							}
							case 9021: {
								panel = recordPanel;
								if (recordPanel == null) {
									UIHandler ui2 = createUIFromXML(93);
									Enumeration _en = ui2.vmGWidgets.keys();
									while (_en.hasMoreElements()) {
										Integer key = (Integer) _en
												.nextElement();
										ui.addEventGWidget((GWidget) ui2.vmGWidgets
												.get(key));
									}
									recordPanel = (GLinePanel) ui
											.getGWidgetByEventType(9306);
								}
								fContainer.add(recordPanel);
								break;
							}
							}
							// The header widgets 9001 to 9005 are registered from the visible
							// panel, so the update methods fill the copy that is shown. Only the
							// two challenge tabs also have 9012, 9013 and 9025.
							if (panel != null) {
								GContainer container = (GContainer) panel
										.getJavaChildByEvent(9031);
								ui.addEventGWidget(container
										.getJavaChildByEvent(9001));
								ui.addEventGWidget(container
										.getJavaChildByEvent(9002));
								ui.addEventGWidget(container
										.getJavaChildByEvent(9003));
								ui.addEventGWidget(container
										.getJavaChildByEvent(9004));
								ui.addEventGWidget(container
										.getJavaChildByEvent(9005));
								if (mTag == 9019 || mTag == 9030) {
									ui.addEventGWidget(panel
											.getJavaChildByEvent(9012));
									ui.addEventGWidget(panel
											.getJavaChildByEvent(9013));
									ui.addEventGWidget(panel
											.getJavaChildByEvent(9025));
								}
							}
						}
						switch (mTag) {
						case 9019:
							updateHeroRankChallenge(ui, init);
							break;
						case 9020:
							updateHeroRankRank(ui, init);
							break;
						case 9021:
							updateHeroRankRecord(ui, init);
							break;
						case 9030:
							updateHeroRankNewChallenge(ui, init);
							break;
						}
						ui.show();
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	public static void updateHeroRankChallenge(UIHandler ui, boolean init) {
		if (ui != null) {
			try {
				UIObject uiObject = ui.getUIObject();
				if (uiObject != null) {
					HeroRank heroRank = uiObject.getHeroRank();
					if (heroRank != null) {
						Player player = GameWorld.myPlayer;
						if (player != null) {
							GIcon icon = (GIcon) ui
									.getGWidgetByEventType(9001);
							if (icon != null) {
								icon.setIconIndex(player.getSmallHeadIndex());
							}
							GLabel label = (GLabel) ui
									.getGWidgetByEventType(9002);
							if (label != null) {
								label.setText(player.getLevelString() + "级"
										+ Define.getJobString(player.getJob()));
							}
							label = (GLabel) ui.getGWidgetByEventType(9003);
							if (label != null) {
								label.setText(player.getName());
							}
							label = (GLabel) ui.getGWidgetByEventType(9004);
							if (label != null) {
								label.setText(HeroRank
										.getWorldRank(heroRank.worldRank));
							}
							label = (GLabel) ui.getGWidgetByEventType(9005);
							if (label != null) {
								label.setText(heroRank.winRate + "%");
							}
							GIcon lIcon = (GIcon) ui.getGWidgetByEventType(9006);
							if (lIcon != null) {
								// The left icon uses rankLevel - 1 and the right one uses
								// rankLevel, so level 3 shows icons 2 and 3.
								lIcon.setIconIndex(heroRank.rankLevel - 1);
							}
							GIcon rIcon = (GIcon) ui.getGWidgetByEventType(9007);
							if (rIcon != null) {
								rIcon.setIconIndex(heroRank.rankLevel);
							}
							label = (GLabel) ui.getGWidgetByEventType(9008);
							if (label != null) {
								label.setText(heroRank.scoreNow + " / "
										+ heroRank.scoreMax);
							}
							GGameBar gGameBar = (GGameBar) ui
									.getGWidgetByEventType(9009);
							if (gGameBar != null) {
								gGameBar.setValue(heroRank.scoreMax,
										heroRank.scoreNow);
							}
							label = (GLabel) ui.getGWidgetByEventType(9010);
							if (label != null) {
								label.setText(Utilities
										.getTimeStr(heroRank.refreshTime));
							}
							label = (GLabel) ui.getGWidgetByEventType(9012);
							if (label != null) {
								label.setTextImg((int) heroRank.challengeTime + "",
										150);
							}
							GWindow list = ui.getGWindowByEventType(9014);
							if (list != null) {
								// Counts of free opponents per tier are rebuilt from zero on every
								// refresh.
								uiObject.intValue1 = 0;
								uiObject.intValue2 = 0;
								uiObject.intValue3 = 0;
								int count = list.getChildNum();
								for (int i = 0; i < count; i++) {
									GContainer libContainer = (GContainer) list
											.getJavaChild(i);
									if (libContainer != null) {
										Vector vt = null;
										// Rows are split into thirds. The first third comes from
										// money3List, the middle from money2List and the last from
										// money1List. With 15 rows, rows 0 to 4 read
										// money3List[0..4], rows 5 to 9 read money2List, and rows
										// 10 to 14 read money1List.
										if (i < count / 3) {
											vt = heroRank.money3List;
										} else if (i < count / 3 * 2) {
											vt = heroRank.money2List;
										} else {
											vt = heroRank.money1List;
										}
										// i % 5 lines up with each list's own index only when
										// every third has five rows.
										int index = i % 5;
										ListPlayer listPlayer = null;
										if (!Tool.isArrayIndexOutOfBounds(index,
												vt)) {
											listPlayer = (ListPlayer) vt
													.elementAt(index);
										}
										libContainer.setObj(listPlayer);
										// A row with no opponent at that index is hidden rather
										// than removed.
										if (listPlayer == null) {
											libContainer.setShow(false);
										} else {
											libContainer.setShow(true);
											icon = (GIcon) libContainer
													.getJavaChildByEvent(9016);
											if (icon != null) {
												icon.setIconIndex(listPlayer
														.getSmallHeadIndex());
											}
											label = (GLabel) libContainer
													.getJavaChildByEvent(9017);
											if (label != null) {
												label.setText("LV:"
														+ (int) listPlayer
																.getLevel());
											}
											label = (GLabel) libContainer
													.getJavaChildByEvent(9029);
											if (label != null) {
												label.setText(listPlayer
														.getName());
												label.setAndroidSmallFont();
											}
											// Status 0 shows the 9018 label and adds to its tier's
											// count. The first third counts into intValue3 and the
											// last into intValue1, which mirrors the list order.
											boolean state = listPlayer
													.getStatus() == 0;
											label = (GLabel) libContainer
													.getJavaChildByEvent(9018);
											if (label != null) {
												label.setShow(state);
											}
											if (state) {
												if (i < count / 3) {
													uiObject.intValue3++;
												} else if (i < count / 3 * 2) {
													uiObject.intValue2++;
												} else {
													uiObject.intValue1++;
												}
											}
										}
									}
								}
								GIcon gIcon = (GIcon) ui
										.getGWidgetByEventType(9026);
								if (gIcon != null) {
									// Each tier icon switches once five opponents in that tier are
									// at status 0. Below five, the icons use 1, 2 and 5; at five
									// or more, they use 0, 3 and 4.
									gIcon.setIconIndex(uiObject.intValue1 < 5 ? 1
											: 0);
								}
								gIcon = (GIcon) ui
										.getGWidgetByEventType(9027);
								if (gIcon != null) {
									gIcon.setIconIndex(uiObject.intValue2 < 5 ? 2
											: 3);
								}
								gIcon = (GIcon) ui
										.getGWidgetByEventType(9028);
								if (gIcon != null) {
									gIcon.setIconIndex(uiObject.intValue3 < 5 ? 5
											: 4);
								}
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Rebuilds the new challenge list from newChallengeList, one clone of template 9503 per
	 * non-null player.
	 */
	public static void updateHeroRankNewChallenge(UIHandler ui, boolean init) {
		if (ui != null) {
			try {
				UIObject uiObject = ui.getUIObject();
				if (uiObject != null) {
					HeroRank heroRank = uiObject.getHeroRank();
					if (heroRank != null) {
						Player player = GameWorld.myPlayer;
						if (player != null) {
							GIcon icon = (GIcon) ui
									.getGWidgetByEventType(9513);
							if (icon != null) {
								icon.setShow(GameWorld.isGuideChallenge(false));
							}
							icon = (GIcon) ui.getGWidgetByEventType(9001);
							if (icon != null) {
								icon.setIconIndex(player.getSmallHeadIndex());
							}
							GLabel label = (GLabel) ui
									.getGWidgetByEventType(9002);
							if (label != null) {
								label.setText(player.getLevelString() + "级"
										+ Define.getJobString(player.getJob()));
							}
							label = (GLabel) ui.getGWidgetByEventType(9003);
							if (label != null) {
								label.setText(player.getName());
							}
							label = (GLabel) ui.getGWidgetByEventType(9004);
							if (label != null) {
								label.setText(HeroRank
										.getWorldRank(heroRank.worldRank));
							}
							label = (GLabel) ui.getGWidgetByEventType(9005);
							if (label != null) {
								label.setText(heroRank.winRate + "%");
							}
							label = (GLabel) ui.getGWidgetByEventType(9012);
							if (label != null) {
								label.setTextImg((int) heroRank.challengeTime + "",
										150);
							}
							label = (GLabel) ui.getGWidgetByEventType(9516);
							if (label != null) {
								// currentPage is zero-based, so page 0 is shown as "1".
								int page = HeroRank.currentPage + 1;
								label.setText(page + "");
							}
							GWindow list = ui.getGWindowByEventType(9502);
							if (list != null) {
								list.takeAway();
								GContainer container = (GContainer) ui
										.getGWidgetByEventType(9503);
								if (container != null) {
									Vector vt = heroRank.newChallengeList;
									if (vt != null) {
										Player temp;
										boolean isMe;
										for (int i = 0; i < vt.size(); i++) {
											temp = (Player) vt.elementAt(i);
											if (temp != null) {
												GContainer pContainer = (GContainer) container
														.getClone();
												pContainer.setObj(temp);
												// isMe is true when worldRank is negative or greater
												// than the entry's cityId. With worldRank 10, cityId
												// 8 gives true and cityId 12 gives false.
												isMe = !(heroRank.worldRank >= 0 && heroRank.worldRank <= temp.cityId);
												label = (GLabel) pContainer
														.getJavaChildByEvent(9504);
												if (label != null) {
													label.setTextImg(""
															+ temp.cityId,
															150);
												}
												icon = (GIcon) pContainer
														.getJavaChildByEvent(9505);
												if (icon != null) {
													// A title that cannot be parsed falls back to 1,
													// which selects icon index 0.
													int titleID = Tool
															.parseInt(
																	temp.getTitle(),
																	1);
													icon.setIconIndex(titleID - 1);
												}
												icon = (GIcon) pContainer
														.getJavaChildByEvent(9506);
												if (icon != null) {
													icon.setIconIndex(temp
															.getSmallHeadIndex());
												}
												label = (GLabel) pContainer
														.getJavaChildByEvent(9507);
												if (label != null) {
													label.setText(temp
															.getLevelString()
															+ "级"
															+ Define.getJobString(temp
																	.getJob()));
												}
												label = (GLabel) pContainer
														.getJavaChildByEvent(9508);
												if (label != null) {
													label.setText(temp.getName());
												}
												label = (GLabel) pContainer
														.getJavaChildByEvent(9509);
												if (label != null) {
													label.setText(temp.Pkwincount
															+ "%");
												}
												icon = (GIcon) pContainer
														.getJavaChildByEvent(9510);
												if (icon != null) {
													icon.setShow(isMe);
													icon.setIconIndex(temp.getSex() == 0 ? 2
															: 5);
												}
												icon = (GIcon) pContainer
														.getJavaChildByEvent(9511);
												if (icon != null) {
													// This icon also shows on the entry whose cityId
													// equals worldRank.
													icon.setShow(isMe
															|| heroRank.worldRank == temp.cityId);
												}
												list.add(pContainer);
											}
										}
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Hides the challenge guide icon 9513 on the topmost UI, if that UI has one.
	 */
	public static void setHideGWidget() {
		UIHandler top = getTopUI();
		if (top != null) {
			GIcon icon = (GIcon) top.getGWidgetByEventType(9513);
			if (icon != null) {
				icon.setShow(false);
			}
		}
	}

	// ---- merged from UIHandler.19.java ----
/**
 * Static builders and updaters for the hero rank, country mission, country building, world item
 * and pay description windows. Each window comes from createUIFromXML by numeric id, and its
 * widgets are found by event type number.
 */

    /**
     * Fills the hero rank window. Header widgets 9001 to 9005 show the own player and heroRank,
     * and the rank list is rebuilt from heroRank.rankList. Any exception ends the update quietly,
     * so the window keeps whatever rows were already added.
     */
    public static void updateHeroRankRank(UIHandler uiHandler, boolean isInit) {
        if (uiHandler != null) try {
            UIObject uiObj = uiHandler.getUIObject();
            if (uiObj == null) {
                return;
            }
            HeroRank heroRank = uiObj.getHeroRank();
            if (heroRank == null) {
                return;
            }
            Player myPlayer = GameWorld.myPlayer;
            if (myPlayer == null) {
                return;
            }
            
            GIcon heroRankIcon = (GIcon) uiHandler.getGWidgetByEventType(9001);
            if (heroRankIcon != null) {
                heroRankIcon.setIconIndex(myPlayer.getSmallHeadIndex());
            }
            GLabel heroRankInfo1 = (GLabel) uiHandler.getGWidgetByEventType(9002);
            if(heroRankInfo1 != null){
                heroRankInfo1.setText(myPlayer.getLevelString() +"级" +
                        Define.getJobString(myPlayer.getJob()));
            }
            GLabel heroRankInfo2 = (GLabel) uiHandler.getGWidgetByEventType(9003);
            if(heroRankInfo2 != null){
                heroRankInfo2.setText(myPlayer.getName());
            }
            GLabel heroRankInfo3 = (GLabel) uiHandler.getGWidgetByEventType(9004);
            if(heroRankInfo3 != null){
                heroRankInfo3.setText(HeroRank.getWorldRank(heroRank.worldRank));
            }
            GLabel heroRankInfo4 = (GLabel) uiHandler.getGWidgetByEventType(9005);
            if(heroRankInfo4 != null){
                heroRankInfo4.setText(heroRank.winRate + "%");
            }
            
            GWindow rankListWindow = uiHandler.getGWindowByEventType(9201);
            if(rankListWindow != null){
                // The list is rebuilt on every call. The row templates are looked up after
                // takeAway and only their clones are added, so the templates stay reusable for the
                // next rebuild.
                rankListWindow.takeAway();
                GContainer rankListLib1 = (GContainer) uiHandler.getGWidgetByEventType(9202);
                // A missing template stops the update before any row is added, so the window stays
                // empty after takeAway.
                if(rankListLib1 == null){
                    return;
                }
                GContainer rankListLib2 = (GContainer) uiHandler.getGWidgetByEventType(9203);
                if(rankListLib2 == null){
                    return;
                }
                GContainer rankListLib3 = (GContainer) uiHandler.getGWidgetByEventType(9204);
                if(rankListLib3 == null){
                    return;
                }
                GContainer rankListLibNormal = (GContainer) uiHandler.getGWidgetByEventType(9213);
                if(rankListLibNormal == null){
                    return;
                }
                Vector playerList = heroRank.rankList;
                if(playerList == null){
                    return;
                }
                for(int i = 0 ; i < playerList.size() ; i ++){
                    Player player = (Player) playerList.elementAt(i);
                    if(player != null){
                        GContainer rankListSubLib = null;
                        // cityId is used as the rank position of the row. It drives the template
                        // choice, the "N." label and the rank icon below.
                        int rankID = player.cityId;
                        // Ranks 1 to 3 each have their own row template. Every other value,
                        // including 0 or negatives, uses the normal template.
                        switch(rankID){
                        case 1:
                            rankListSubLib = (GContainer) rankListLib1.getClone();
                            break;
                        case 2:
                            rankListSubLib = (GContainer) rankListLib2.getClone();
                            break;
                        case 3:
                            rankListSubLib = (GContainer) rankListLib3.getClone();
                            break;
                        default:
                            rankListSubLib = (GContainer) rankListLibNormal.getClone();
                            break;
                        }
                        
                        // The row keeps the Player so that getObj on the row returns it later.
                        rankListSubLib.setObj(player);
                        GLabel rankListInfo = (GLabel) rankListSubLib.getJavaChildByEvent(9206);
                        if(rankListInfo != null){
                            rankListInfo.setText(player.getName());
                        }
                        
                        rankListInfo = (GLabel) rankListSubLib.getJavaChildByEvent(9207);
                        if(rankListInfo != null){
                            rankListInfo.setText(player.getLevelString() + "级" +
                                    Define.getJobString(player.getJob()));
                        }
                        
                        rankListInfo = (GLabel) rankListSubLib.getJavaChildByEvent(9208);
                        if(rankListInfo != null){
                            rankListInfo.setText(String.valueOf(player.warContribution));
                        }
                        
                        rankListInfo = (GLabel) rankListSubLib.getJavaChildByEvent(9209);
                        if(rankListInfo != null){
                            rankListInfo.setText(player.Pkwincount+"%");
                        }
                        
                        rankListInfo = (GLabel) rankListSubLib.getJavaChildByEvent(9214);
                        if(rankListInfo != null){
                            // Rank 4, for example, is shown as "4.".
                            rankListInfo.setText(rankID+".");
                        }
                        
                        GIcon rankListIcon = (GIcon) rankListSubLib.getJavaChildByEvent(9205);
                        if(rankListIcon != null){
                            // Rank 1 gives icon 6, rank 2 gives 7 and rank 3 gives 8. Higher ranks
                            // continue the same way, so rank 10 gives 15.
                            rankListIcon.setIconIndex(rankID + 6 - 1);
                        }
                        
                        rankListIcon = (GIcon) rankListSubLib.getJavaChildByEvent(9210);
                        if(rankListIcon != null){
                            rankListIcon.setIconIndex(player.getSmallHeadIndex());
                        }
                        
                        rankListIcon = (GIcon) rankListSubLib.getJavaChildByEvent(9211);
                        if(rankListIcon != null){
                            // A title that does not parse falls back to 1, which gives icon index
                            // 0.
                            int titleID = Tool.parseInt(player.getTitle(), 1);
                            rankListIcon.setIconIndex(titleID - 1);
                        }
                        
                        rankListIcon = (GIcon) rankListSubLib.getJavaChildByEvent(9212);
                        if(rankListIcon != null){
                            // Sex 0 uses icon 2 and any other value uses icon 5.
                            rankListIcon.setIconIndex(player.getSex() == 0 ? 2 : 5);
                        }
                        
                        rankListWindow.add(rankListSubLib);
                    }
                }
            }
        } catch (Exception e) {
            return;
        }
    }
    
    /**
     * Fills the hero record window. The header is filled exactly as in updateHeroRankRank, then
     * one row is built per ListPlayer in heroRank.recordList. Exceptions end the update quietly.
     */
    public static void updateHeroRankRecord(UIHandler uiHandler, boolean isInit){
        if (uiHandler != null) try {
            UIObject uiObj = uiHandler.getUIObject();
            if (uiObj == null) {
                return;
            }
            HeroRank heroRank = uiObj.getHeroRank();
            if (heroRank == null) {
                return;
            }
            Player myPlayer = GameWorld.myPlayer;
            if (myPlayer == null) {
                return;
            }
            
            GIcon heroRecordIcon = (GIcon) uiHandler.getGWidgetByEventType(9001);
            if (heroRecordIcon != null) {
                heroRecordIcon.setIconIndex(myPlayer.getSmallHeadIndex());
            }
            GLabel heroRecordInfo1 = (GLabel) uiHandler.getGWidgetByEventType(9002);
            if(heroRecordInfo1 != null){
                heroRecordInfo1.setText(myPlayer.getLevelString() +"级" +
                        Define.getJobString(myPlayer.getJob()));
            }
            GLabel heroRecordInfo2 = (GLabel) uiHandler.getGWidgetByEventType(9003);
            if(heroRecordInfo2 != null){
                heroRecordInfo2.setText(myPlayer.getName());
            }
            GLabel heroRecordInfo3 = (GLabel) uiHandler.getGWidgetByEventType(9004);
            if(heroRecordInfo3 != null){
                heroRecordInfo3.setText(HeroRank.getWorldRank(heroRank.worldRank));
            }
            GLabel heroRecordInfo4 = (GLabel) uiHandler.getGWidgetByEventType(9005);
            if(heroRecordInfo4 != null){
                heroRecordInfo4.setText(heroRank.winRate + "%");
            }
            
            GWindow recordListWindow = uiHandler.getGWindowByEventType(9301);
            if(recordListWindow != null){
                recordListWindow.takeAway();
                GContainer recordListLib = (GContainer) uiHandler.getGWidgetByEventType(9302);
                if(recordListLib == null){
                    return;
                }
                GContainer recordListLibNot = (GContainer) uiHandler.getGWidgetByEventType(9305);
                if(recordListLibNot == null){
                    return;
                }
                Vector listPlayer = heroRank.recordList;
                GContainer subListLib = null;
                for(int i = 0 ; i < listPlayer.size() ; i ++){
                    ListPlayer player = (ListPlayer) listPlayer.elementAt(i);
                    if(player != null){   
                        // A record with status 0 is cloned from the 9305 template, and any other
                        // status from the 9302 template.
                        if(player.getStatus() == 0){
                            subListLib = (GContainer) recordListLibNot.getClone();
                        } else {
                            subListLib = (GContainer) recordListLib.getClone();
                        }
                        subListLib.setObj(player);
                        
                        GLabel listInfo1 = (GLabel) subListLib.getJavaChildByEvent(9303);
                        if(listInfo1 != null){
                            listInfo1.setText(player.getName());
                        }
                        recordListWindow.add(subListLib);
                    }
                }
            }
        } catch (Exception e) {
            return;
        }
    }
    
    /**
     * Builds the versus window from layout 91. The hero rank and the enemy are stored on the
     * UIObject before updateHeroRankVS runs, because that method reads both back from it.
     */
    public static void createHeroRankVSUI(HeroRank heroRank, ListPlayer enemyPlayer, byte type) {
        UIHandler uiHandler = createUIFromXML(91);
        uiHandler.setSubType(type);
        UIObject uiObj = UIObject.getUIObj(uiHandler);
        uiObj.setHeroRank(heroRank);
        uiObj.setListPlayer(enemyPlayer);
        updateHeroRankVS(uiHandler);
        uiHandler.setDefaultListener();
        uiHandler.show();
        addUI(uiHandler);
    }

    /**
     * Fills the versus window. Child 0 of window 9101 is always the own player, and every later
     * child shows the list player. Exceptions end the update quietly.
     */
    public static void updateHeroRankVS(UIHandler uiHandler) {
        if (uiHandler != null) try {
            UIObject uiObj = uiHandler.getUIObject();
            if (uiObj == null) {
                return;
            }
            HeroRank heroRank = uiObj.getHeroRank();
            if (heroRank == null) {
                return;
            }
            GWindow heroVSWindow = uiHandler.getGWindowByEventType(9101);
            if (heroVSWindow == null) {
                return;
            }
            for (int i = 0; i < heroVSWindow.getChildNum(); i++) {
                GContainer subVSLib = (GContainer) heroVSWindow.getJavaChild(i);
                if (subVSLib != null) {
                    Player vsPlayer;
                    // Only index 0 takes GameWorld.myPlayer. Any further child repeats the same
                    // list player.
                    if (i == 0) {
                        vsPlayer = GameWorld.myPlayer;
                    } else {
                        vsPlayer = uiObj.getListPlayer();
                    }
                    if (vsPlayer != null) {
                        int score = vsPlayer.warContribution;
                        String rank = HeroRank.getWorldRank(vsPlayer.killCount);
                        // The own side shows heroRank.scoreNow and heroRank.worldRank, not the
                        // player's fields. The other side shows warContribution, and its rank text
                        // is built from killCount.
                        if (i == 0) {
                            score = heroRank.scoreNow;
                            rank = HeroRank.getWorldRank(heroRank.worldRank);
                        }
                        GGameIcon heroVSIcon = (GGameIcon) subVSLib.getJavaChildByEvent(9103);
                        if (heroVSIcon != null) {
                            GameSprite playerSprite = GameSprite.cloneSprite(vsPlayer.getPlayerSprite());
                            // Only the own side's sprite is rotated, and only when a sprite
                            // exists. A null sprite is still passed on to setSprite.
                            if(playerSprite != null && i == 0){
                                heroVSIcon.setRotate(true);
                            }
                            heroVSIcon.setSprite(playerSprite);
                        }
                        GLabel heroVSInfo = (GLabel) subVSLib.getJavaChildByEvent(9104);
                        if (heroVSInfo != null) {
                            heroVSInfo.setText(vsPlayer.getName());
                        }
                        heroVSInfo = (GLabel) subVSLib.getJavaChildByEvent(9105);
                        if (heroVSInfo != null) {
                            heroVSInfo.setText(vsPlayer.getLevelString() + "级" + Define.getJobString(vsPlayer.getJob()));
                        }
                        heroVSInfo = (GLabel) subVSLib.getJavaChildByEvent(9106);
                        if (heroVSInfo != null) {
                            heroVSInfo.setText(String.valueOf(score));
                        }
                        heroVSInfo = (GLabel) subVSLib.getJavaChildByEvent(9107);
                        if (heroVSInfo != null) {
                            heroVSInfo.setText(rank);
                        }
                    }
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Opens the mission list for an NPC. When the mission list is null or empty, no window is
     * created at all.
     */
    public static void createCountryMissionListUI(NPC npc){
        Vector countryMissionList = CountryMission.doCountryMissionOpen(npc);
        if(countryMissionList == null || countryMissionList.isEmpty()){
            return;
        }
        UIHandler uiHandler = createUIFromXML(109);
        UIObject uiObj = UIObject.getUIObj(uiHandler);
        uiObj.setNpc(npc);
        // updateCountryMissionListUI reads this list without a null check. The check above keeps
        // it non-null here.
        uiObj.tempObjList = countryMissionList;
        updateCountryMissionListUI(uiHandler, true);
        uiHandler.show();
        uiHandler.setDefaultListener();
        addUI(uiHandler);
    }
    
    /**
     * With isInit set, the row list is rebuilt from tempObjList. Every call then refreshes the
     * title and description for the focused row. Exceptions end the update quietly.
     */
    public static void updateCountryMissionListUI(UIHandler uiHandler, boolean isInit){
        if(uiHandler != null){
            try{
                UIObject uiObj = uiHandler.getUIObject();
                if(uiObj == null){
                    return;
                }
                Vector countryMissionList = uiObj.tempObjList;
                GWindow countryMissionWindow = uiHandler.getGWindowByEventType(10903);
                if(countryMissionWindow == null){
                    return;
                }
                if(isInit){
                    countryMissionWindow.takeAway();
                    GContainer containerLib = (GContainer) uiHandler.getGWidgetByEventType(10904);
                    if(containerLib == null){
                        return;
                    }
                    
                    for(int i = 0 ; i < countryMissionList.size() ; i ++){
                        CountryMission countryMission = (CountryMission) countryMissionList.elementAt(i);
                        if(countryMission == null){
                            continue;
                        }
                        GContainer countryMissionMenu = (GContainer) containerLib.getClone();
                        countryMissionMenu.setObj(countryMission);
                        GLabel countryMissionInfo = (GLabel) countryMissionMenu.getJavaChildByEvent(10905);
                        if(countryMissionInfo != null){
                            countryMissionInfo.setText(countryMission.name);
                        }
                        countryMissionInfo = (GLabel) countryMissionMenu.getJavaChildByEvent(10906);
                        if(countryMissionInfo != null){
                            countryMissionInfo.setText(countryMission.getTime());
                        }
                        countryMissionWindow.add(countryMissionMenu);
                    }
                    countryMissionWindow.show();
                    // The first row is focused when nothing has focus, so the detail part below
                    // has a mission to show right after the list is built.
                    if(countryMissionWindow.focusWidget == null){
                        countryMissionWindow.setFirstFocus();
                    }
                }
                
                // The focused row carries its CountryMission through setObj. With no focus, the
                // title and description are left unchanged.
                if(countryMissionWindow.focusWidget != null){
                    CountryMission countryMission = (CountryMission) countryMissionWindow.focusWidget.getObj();
                    if(countryMission == null){
                        return;
                    }
                    GLabel countryMissionTitle = (GLabel) uiHandler.getGWidgetByEventType(10907);
                    if(countryMissionTitle != null){
                        countryMissionTitle.setText(countryMission.name);
                    }
                    GTextArea countryMissionTxt = (GTextArea) uiHandler.getGWidgetByEventType(10901);
                    if(countryMissionTxt != null){
                        countryMissionTxt.setText(countryMission.getDesc());
                    }
                }
            } catch (Exception e) {
                return;
            }
        }
    }
    
    /**
     * doGetCountryCanBuildList is called before getCanBuildList is read into the window's object
     * list.
     */
    public static void createCountryBuildListUI(NPC npc){
        CountryBuild.doGetCountryCanBuildList();
        UIHandler uiHandler = createUIFromXML(110);
        UIObject uiObj = UIObject.getUIObj(uiHandler);
        uiObj.setNpc(npc);
        uiObj.tempObjList = CountryBuild.getCanBuildList();
        updateCountryBuildList(uiHandler,true);
        uiHandler.setDefaultListener();
        uiHandler.show();
        addUI(uiHandler);
    }
    
    /**
     * With isInit set, the building rows are rebuilt from tempObjList. Every call then shows the
     * sprite, name and requirement text of the focused building. Exceptions end the update
     * quietly.
     */
    public static void updateCountryBuildList(UIHandler uiHandler, boolean isInit){
        if(uiHandler != null){
            try{
                UIObject uiObj = uiHandler.getUIObject();
                if(uiObj == null){
                    return;
                }
                GWindow buildingWindow = uiHandler.getGWindowByEventType(11006);
                if(buildingWindow == null){
                    return;
                }
                if(isInit){
                    buildingWindow.takeAway();
                    GContainer buildLib = (GContainer) uiHandler.getGWidgetByEventType(11007);
                    if(buildLib == null){
                        return;
                    }
                    
                    Vector list = uiObj.tempObjList;
                    if(list == null){
                        return;
                    }
                    
                    for(int i = 0 ; i < list.size() ; i ++){
                        CountryBuild countryBuild = (CountryBuild) list.elementAt(i);
                        if(countryBuild != null){
                            GContainer vBuilding = (GContainer) buildLib.getClone();
                            vBuilding.setObj(countryBuild);
                            GLabel vName = (GLabel) vBuilding.getJavaChildByEvent(11008);
                            if(vName != null){
                                vName.setText(Define.getBuildingText(countryBuild.id));
                            }
                            buildingWindow.add(vBuilding);
                        }
                    }
                    buildingWindow.show();
                    if(buildingWindow.focusWidget == null){
                        buildingWindow.setFirstFocus();
                    }
                }
                
                // With no focused row, the detail widgets are left unchanged.
                if(buildingWindow.focusWidget == null){
                    return;
                }
                CountryBuild countryBuild = (CountryBuild) buildingWindow.focusWidget.getObj();
                if(countryBuild == null){
                    return;
                }
                //建筑外观
                GGameIcon buildingIcon = (GGameIcon) uiHandler.getGWidgetByEventType(11001);
                if(buildingIcon != null){
                    GameSprite sprite = GameSprite.createSprite(CountryBuild.getCountryBuildSpriteId(countryBuild.id));
                    buildingIcon.setSprite(sprite);
                }
                //建筑名称
                GLabel buildName = (GLabel) uiHandler.getGWidgetByEventType(11002);
                if(buildName != null){
                    buildName.setText(Define.getBuildingText(countryBuild.id));
                }
                //要求
                GTextArea buildReq = (GTextArea) uiHandler.getGWidgetByEventType(11004);
                if(buildReq != null){
                    String buildInfo = countryBuild.getReqText();
                    buildReq.setText(buildInfo);
                }
            } catch (Exception e) {
                return;
            }
        }
    }
    
    /**
     * Opens the world item list from layout 7. When there are no items usable in the world, only
     * an alert is shown and no window is created. The parent UI is set before the data is filled.
     */
    public static void createWorldItemListUI(Player useThePlayer, byte type, Item useItem, MyPet useMypet, UIHandler ui){
        try{
            PlayerBag playerBag = useThePlayer.bag;
            if(playerBag == null){
                return;
            }
            Vector vector = PlayerBag.getCanWorldQuickUseVector(GameWorld.myPlayer);
            if(vector == null || vector.size() <= 0){
                alertMessage("背包中没有可在世界中使用的道具！");
                return;
            }
            UIHandler uiHandler = createUIFromXML(7);
            UIObject uiObj = UIObject.getUIObj(uiHandler);
            uiObj.setItem(useItem);
            uiObj.setMyPet(useMypet);
            uiHandler.setSubType(type);
            uiHandler.setDefaultListener();
            uiHandler.setParent(ui);
            updateDataToWorldItemListUI(uiHandler, vector);
            uiHandler.show();
            addUI(uiHandler);
        } catch (Exception e) {
            return;
        }
    }
    
    /**
     * The one-key quick HP entry is inserted at index 0 of the caller's own Vector, and only when
     * that Vector has items. Passing the same Vector again adds a second entry. A null or empty
     * Vector yields an empty list with no quick entry.
     */
    public static void updateDataToWorldItemListUI(UIHandler uiHandler, Vector _itemVector){
        if(uiHandler != null){
            try{
                if(_itemVector != null && _itemVector.size() > 0){
                    _itemVector.insertElementAt(Item.getOneKeyQuickHP(), 0);
                } else {
                    _itemVector = new Vector();
                }
                GWindow window = uiHandler.getGWindowByEventType(701);
                if(window == null){
                    return;
                }
                // Focus is set first so that the saved focusIndex refers to a real row.
                if(window.focusWidget == null){
                    window.setFirstFocus();
                }
                // The focus and scroll position are saved before clear, so the rebuilt list can
                // return to the same place.
                int oldFocusIndex = window.focusIndex;
                int oldScrollPos = 0;
                if(window.getScrollBar() != null){
                    oldScrollPos = window.getScrollBar().getScrollPos();
                }
                
                window.clear();
                GLinePanel line = (GLinePanel) uiHandler.getGWidgetByEventType(702);
                if(line == null){
                    return;
                }
                
                for(int i = 0 ; i < _itemVector.size() ; i ++){
                    Item item = (Item) _itemVector.elementAt(i);
                    if(item == null){
                        continue;
                    }
                    GLinePanel itemPn = (GLinePanel) line.getClone();
                    
                    itemPn.setObj(item);
                    GLabel choiceLb = (GLabel) itemPn.getJavaChildByEvent(703);
                    if (choiceLb != null) {
                        String text = item.name;
                        // Three of an item show as "name X 3". A quantity of 0 or less shows the
                        // name alone.
                        if (item.quantity > 0) {
                            text = text + " X " + item.quantity;
                        }
                        choiceLb.setText(text);
                    }
                    window.add(itemPn);

                }
                uiHandler.show();
                // If the list shrank past the old focus, for example 5 rows with focus on index 4
                // becoming 4 rows, then 4 >= 4 and setPrevFocus is used instead. In both branches
                // the old scroll offset is restored.
                if(oldFocusIndex >= window.getChildNum()){
                    window.setPrevFocus(oldFocusIndex);
                    window.setChildrenOffset(0, -oldScrollPos);
                } else {
                    window.setFocus(oldFocusIndex);
                    window.setChildrenOffset(0, -oldScrollPos);
                }
                
                GLinePanel focusWidget = (GLinePanel) window.focusWidget;
                Item focusItem = null;
                if(focusWidget != null){
                    focusItem = (Item) focusWidget.getObj();
                }
                // With no focused row, the info text is cleared and the icon is set to -1.
                updateDataToWorldItemInfo(uiHandler, focusItem, null);
            } catch (Exception e) {
                return;
            }
        }
    }
    
    /**
     * Shows the item's power description, or its info text when the description is empty. With
     * alertText, the alert line is put above that text and the method returns early, so the icon
     * is not updated. alertText is ignored when the item is null.
     */
    public static void updateDataToWorldItemInfo(UIHandler uiHandler, Item _item, String alertText){
        if(uiHandler != null){
            GTextArea item_Info = (GTextArea) uiHandler.getGWidgetByEventType(704);
            if(item_Info != null){
                String text;
                if(_item != null){
                    text = _item.getPowerDesc();
                    if(Tool.isNullText(text)){
                        text = _item.getInfo();
                    }
                    if(alertText != null){
                        item_Info.setAlertText(alertText + "\n" + text);
                        return;
                    }
                } else {
                    text = "";
                }
                item_Info.setText(text);
            }
            
            GIcon item_Icon = (GIcon) uiHandler.getGWidgetByEventType(705);
            if(item_Icon != null){
                if(_item != null){
                    item_Icon.setIconIndex(_item.bagIcon, _item.grade);
                } else {
                    // -1 is used when no item is given.
                    item_Icon.setIconIndex(-1);
                }
            }
        }
    }
    
    /**
     * The pay description is fetched before the window is built. If the window, its frame or the
     * description is missing, the pay info list is opened instead.
     */
    public static void createPayDescUI(){
        PayDesc payDesc = PayDesc.doPayDesc();
        UIHandler uiHandler = createUIFromXML(94);
        if(uiHandler == null || uiHandler.uiFrame == null || payDesc == null){
            createPayInfoListUI();
            return;
        }
        
        UIObject uiObj = UIObject.getUIObj(uiHandler);
        uiObj.setPayDesc(payDesc);
        updateDataToPayDesc(uiHandler,0,true);
        uiHandler.setDefaultListener();
        uiHandler.show();
        addUI(uiHandler);
    }

	// ---- merged from UIHandler.20.java ----
	/**
	 * Fills the pay-description screen from the UI object's PayDesc. With isInit set it fills
	 * every widget, and with eventType > 0 it pops up the description of one item. Any exception
	 * is swallowed, so a missing or mistyped widget leaves the screen partly filled.
	 */
	public static void updateDataToPayDesc(UIHandler ui, int eventType, boolean isInit) {
		if (ui == null) {
			return;
		}
		try {
			UIObject uiObj = ui.getUIObject();
			if (uiObj == null) {
				return;
			}
			Player player = GameWorld.myPlayer;
			if (player == null) {
				return;
			}
			PayDesc payDesc = uiObj.getPayDesc(); 
			if (isInit) {
				GLabel vip = (GLabel)ui.getGWidgetByEventType(9416);
				GWindow window = (GWindow)ui.getGWidgetByEventType(9401);
				if (window == null) {
					return;
				}
				// Children 0, 1 and 2 of window 9401 are the transport item, pet and fashion item
				// slots in that order. Each slot holds icon 9405 and name label 9406.
				GContainer c1 = (GContainer)window.getJavaChild(0);
				if (c1 != null) {
					GGameIcon i1 = (GGameIcon)c1.getJavaChildByEvent(9405);
					if (i1 != null && payDesc.transportItem != null) {
						i1.setSprite(Player.getCompareSprite(player, payDesc.transportItem));
					}
					GLabel l1 = (GLabel)c1.getJavaChildByEvent(9406);
					if (l1 != null) {
						// The name label is hidden when the slot has nothing. The text is still
						// set to "" so an old name does not linger.
						l1.setShow(payDesc.transportItem != null);
						l1.setText((payDesc.transportItem != null)?payDesc.transportItem.name:"");
					}
				}
				GContainer c2 = (GContainer)window.getJavaChild(1);
				if (c2 != null) {
					GGameIcon i2 = (GGameIcon)c2.getJavaChildByEvent(9405);
					// The pet icon is set only when getIcon1() is above zero. Otherwise the icon
					// keeps whatever sprite it had.
					if (i2 != null && payDesc.pet != null && payDesc.pet.getIcon1() > 0) {
						i2.setSprite(payDesc.pet.getPlayerSprite());
					}
					GLabel l1 = (GLabel)c2.getJavaChildByEvent(9406);
					if (l1 != null) {
						l1.setShow(payDesc.pet != null);
						l1.setText((payDesc.pet != null)?payDesc.pet.getName():"");
					}
				}
				GContainer c3 = (GContainer)window.getJavaChild(2);
				if (c3 != null) {
					GGameIcon i3 = (GGameIcon)c3.getJavaChildByEvent(9405);
					if (i3 != null && payDesc.fashionItem != null) {
						i3.setSprite(Player.getCompareSprite(player, payDesc.fashionItem));
					}
					GLabel l1 = (GLabel)c3.getJavaChildByEvent(9406);
					if (l1 != null) {
						l1.setShow(payDesc.fashionItem != null);
						l1.setText((payDesc.fashionItem != null)?payDesc.fashionItem.name:"");
					}
				}
				GLabel l1 = (GLabel)ui.getGWidgetByEventType(9408);
				if (l1 != null) {
					l1.setText(payDesc.achieveNowValue+" / "+payDesc.achieveMaxValue);
				}
				l1 = (GLabel)ui.getGWidgetByEventType(9407);
				if (l1 != null) {
					l1.setText(payDesc.chargeMoney+"元");
				}
				GTextArea t1 = (GTextArea)ui.getGWidgetByEventType(9410);
				if (t1 != null) {
					t1.setText((payDesc != null)?payDesc.chargeDesc:"");
				}
				t1 = (GTextArea)ui.getGWidgetByEventType(9411);
				if (t1 != null) {
					t1.setText((payDesc != null)?payDesc.firstChargeDesc:"");
				}
				GGameIcon i4 = (GGameIcon)ui.getGWidgetByEventType(9414);
				if (i4 != null && payDesc.firstChargeItem != null) {
					i4.setSprite(Player.getCompareSprite(player, payDesc.firstChargeItem));
				}
				GLabel l2 = (GLabel)ui.getGWidgetByEventType(9415);
				if (l2 != null) {
					l2.setShow(payDesc.firstChargeItem != null);
					l2.setText((payDesc.firstChargeItem != null)?payDesc.firstChargeItem.name:"");
				}
				UITool.updateDataToPlayerMoney(ui);
			}

			// Event types 9402, 9403, 9404 and 9413 map to the transport, pet, fashion and
			// first-charge items. Any other positive value leaves _desc null.
			if (eventType > 0) {
				String _desc = null;
				if (eventType == 9402) {
					_desc = (payDesc.transportItem != null)?payDesc.transportItem.getDesc(GameWorld.myPlayer, UIDefine.INFO_UI_WIDTH):null;
				} else if (eventType == 9403) {
					_desc = (payDesc.pet != null)?payDesc.pet.getBillPetDesc(UIDefine.INFO_UI_WIDTH):null;
				} else if (eventType == 9404) {
					_desc = (payDesc.fashionItem != null)?payDesc.fashionItem.getDesc(GameWorld.myPlayer, UIDefine.INFO_UI_WIDTH):null;
				} else if (eventType == 9413) {
					_desc = (payDesc.firstChargeItem != null)?payDesc.firstChargeItem.getDesc(GameWorld.myPlayer, UIDefine.INFO_UI_WIDTH):null;
				} 
				// This runs even when _desc is null, either for an unmatched event type or for an
				// empty slot.
				alertMessage(_desc, 6);
			}
		} catch (Exception e) {
		}
	}
	public static void createCityFightUI() {
		Player player = GameWorld.myPlayer;
		// A player with country id 0 or below belongs to no country and cannot open the city-fight
		// screen.
		if (player == null || player.getCountryId() <= 0) {
			alertMessage("你还未加入任何国家！");
			return;
		}

		UIHandler ui = createUIFromXML(111);
		UIObject uiObject = UIObject.getUIObj(ui);
		uiObject.setCityFight(new CityFight());
		// intValue1 0 makes the army tab start on the shop army list rather than the player's own
		// armies.
		uiObject.intValue1 = 0;
		ui.setDefaultListener();
		ui.show();
		// The first tab event is fired before addUI, so the handler sees the UI already shown with
		// a fresh CityFight.
		UIAction.doCityFightEvent(ui, 11102);
		addUI(ui);
	}
	public static void updateCityFightUI(UIHandler ui, boolean isFirst) {
		if (ui == null) {
			return;
		}
		try {
			GWindow tabWindow = (GWindow)ui.getGWindowByEventType(11101);
			if (tabWindow != null) {
				// With no focused tab, the first one is focused. This way the focused widget
				// always decides which page is shown.
				if (tabWindow.focusWidget == null) {
					tabWindow.setFirstFocus();
				}
				GLabel tabLabel = (GLabel)tabWindow.focusWidget;
				if (tabLabel == null) {
					return;
				}
				int tabEvent = tabLabel.getEventType();
				if (isFirst) {
					// On the first pass all four page frames are detached. Only the focused tab's
					// frame is then re-added, so exactly one page is in the frame container.
					GContainer frameContainer = ui.getFrameContainer();
					if (frameContainer == null) {
						return;
					}
					GContainer baseFrame = (GContainer)ui.getGWidgetByEventType(11113);
					frameContainer.remove(baseFrame, false);
					GContainer battleFrame = (GContainer)ui.getGWidgetByEventType(11201);
					frameContainer.remove(battleFrame, false);
					GContainer armyFrame = (GContainer)ui.getGWidgetByEventType(11301);
					frameContainer.remove(armyFrame, false);
					GContainer infoFrame = (GContainer)ui.getGWidgetByEventType(11401);
					frameContainer.remove(infoFrame, false);
					// a tab page not loaded yet has its widgets taken over from its own XML UI
					switch (tabEvent) {
					case 11102: {
						frameContainer.add(baseFrame);
						break;
					}
					case 11103: {
						if (battleFrame == null) {
							// Pages from XML 112, 113 and 114 are built only the first time their
							// tab is opened. The base page 11113 comes with XML 111 and is never
							// loaded here.
							UIHandler tmpUI = createUIFromXML(112);
							Enumeration _en = tmpUI.vmGWidgets.keys();
							while (_en.hasMoreElements()) {
								Integer key = (Integer)_en.nextElement();
								// Copying the temporary UI's widgets into ui lets later
								// getGWidgetByEventType calls on ui find the page's widgets.
								ui.addEventGWidget((GWidget)tmpUI.vmGWidgets.get(key));
							}
							// The lookup is repeated because the local was null before the page's
							// widgets were copied in.
							battleFrame = (GContainer)ui.getGWidgetByEventType(11201);
						}
						frameContainer.add(battleFrame);
						break;
					}
					case 11104: {
						if (armyFrame == null) {
							UIHandler tmpUI = createUIFromXML(113);
							Enumeration _en = tmpUI.vmGWidgets.keys();
							while (_en.hasMoreElements()) {
								Integer key = (Integer)_en.nextElement();
								ui.addEventGWidget((GWidget)tmpUI.vmGWidgets.get(key));
							}
							armyFrame = (GContainer)ui.getGWidgetByEventType(11301);
						}
						frameContainer.add(armyFrame);
						break;
					}
					case 11105: {
						if (infoFrame == null) {
							UIHandler tmpUI = createUIFromXML(114);
							Enumeration _en = tmpUI.vmGWidgets.keys();
							while (_en.hasMoreElements()) {
								Integer key = (Integer)_en.nextElement();
								ui.addEventGWidget((GWidget)tmpUI.vmGWidgets.get(key));
							}
							infoFrame = (GContainer)ui.getGWidgetByEventType(11401);
						}
						frameContainer.add(infoFrame);
						break;
					}
					}
				}

				switch (tabEvent) {
				case 11102: {
					updateCityFightBaseUI(ui, isFirst);
					break;
				}
				case 11103: {
					updateCityFightBattleUI(ui, isFirst);
					break;
				}
				case 11104: {
					updateCityFightArmyUI(ui, isFirst);
					break;
				}
				case 11105: {
					updateCityFightInfoUI(ui, isFirst);
					break;
				}
				}
				

				ui.show();
			}
		} catch (Exception e) {
		}
	}
	private static void updateCityFightBaseUI(UIHandler ui, boolean isFirst) {
		if (ui == null) {
			return;
		}
		try {
			UIObject uiObject = ui.getUIObject();
			if (uiObject == null) {
				return;
			}
			CityFight cityFight = uiObject.getCityFight();
			if (cityFight == null) {
				return;
			}
			GWindow w = (GWindow)ui.getGWindowByEventType(11106);
			if (w != null) {
				uiObject.setPageDisplayNum(w.getChildNum());
				// The first pass only records how many rows the window has. The city list is
				// filled on a later call with isFirst false.
				if (isFirst) {
					return;
				}
				Vector list = cityFight.baseCityList;
				// The row count of the window, not the list size, bounds the loop. Extra cities
				// are not shown, and rows with no city are hidden and have their object cleared.
				for (int i=0; i<w.getChildNum(); i++) {
					City city = null;
					if (!Tool.isArrayIndexOutOfBounds(i, list)) {
						city = (City)list.elementAt(i);
					}
					GContainer container = (GContainer)w.getJavaChild(i);
					if (container != null) {
						container.setShow(city != null);
						container.setObj(city);
						if (city != null) {
							GLabel l = (GLabel)container.getJavaChildByEvent(11109);
							if (l != null) {
								l.setText(city.countryName);
							}
							l = (GLabel)container.getJavaChildByEvent(11110);
							if (l != null) {
								l.setText(city.getFightTime());
							}
							GGameIcon icon = (GGameIcon)container.getJavaChildByEvent(11108);
							if (icon != null) {
								// The icon path comes from the city's icon number. For example,
								// icon 3 reads "/common/3.png".
								Image img = Utilities.readPNGFile("/common/"+(int)city.icon+".png");
								icon.setSprite(GameSprite.createSimplePngSprite(img));
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
	/**
	 * isFirst is ignored here, so the battle page is filled on every call.
	 */
	private static void updateCityFightBattleUI(UIHandler ui, boolean isFirst) {
		if (ui == null) {
			return;
		}
		try {
			UIObject uiObject = ui.getUIObject();
			if (uiObject == null) {
				return;
			}
			CityFight cityFight = uiObject.getCityFight();
			if (cityFight == null) {
				return;
			}
			GLabel l = (GLabel)ui.getGWidgetByEventType(11202);
			if (l != null) {
				l.setText(cityFight.cityName);
			}
			l = (GLabel)ui.getGWidgetByEventType(11204);
			if (l != null) {
				l.setText(cityFight.countryName);
			}
			l = (GLabel)ui.getGWidgetByEventType(11205);
			if (l != null) {
				l.setText(cityFight.countryMember+"人");
			}
			l = (GLabel)ui.getGWidgetByEventType(11206);
			if (l != null) {
				l.setText(cityFight.getHaveRate());
			}
			l = (GLabel)ui.getGWidgetByEventType(11207);
			if (l != null) {
				l.setText(cityFight.defendMember+"支");
			}
			l = (GLabel)ui.getGWidgetByEventType(11208);
			if (l != null) {
				l.setText(cityFight.weary+"%");
			}
			l = (GLabel)ui.getGWidgetByEventType(11220);
			if (l != null) {
				l.setText(cityFight.attackTime+"分钟");
			}
			l = (GLabel)ui.getGWidgetByEventType(11219);
			if (l != null) {
				l.setText(cityFight.guardTime+"分钟");
			}
			GWindow w = (GWindow)ui.getGWindowByEventType(11212);
			if (w != null) {
				uiObject.setPageDisplayNum(w.getChildNum());
				Vector list = cityFight.battleCountryList;
				for (int i=0; i<w.getChildNum(); i++) {
					City city = null;
					if (!Tool.isArrayIndexOutOfBounds(i, list)) {
						city = (City)list.elementAt(i);
					}
					GContainer container = (GContainer)w.getJavaChild(i);
					if (container != null) {
						container.setShow(city != null);
						container.setObj(city);
						if (city != null) {
							l = (GLabel)container.getJavaChildByEvent(11214);
							if (l != null) {
								l.setText(city.countryName);
							}
							l = (GLabel)container.getJavaChildByEvent(11215);
							if (l != null) {
								l.setText(city.defendMember+"");
							}
							l = (GLabel)container.getJavaChildByEvent(11216);
							if (l != null) {
								l.setText(city.getHaveRate());
							}
							l = (GLabel)container.getJavaChildByEvent(11217);
							if (l != null) {
								l.setShow(City.isCanSee(city));
							}
							l = (GLabel)container.getJavaChildByEvent(11218);
							if (l != null) {
								l.setShow(City.isCanAttack(city));
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
	private static void updateCityFightArmyUI(UIHandler ui, boolean isFirst) {
		if (ui == null) {
			return;
		}
		try {
			UIObject uiObject = ui.getUIObject();
			if (uiObject == null) {
				return;
			}
			CityFight cityFight = uiObject.getCityFight();
			if (cityFight == null) {
				return;
			}
			GLabel l;
			GWindow w = (GWindow)ui.getGWindowByEventType(11302);
			if (w != null) {
				// Money type 1 focuses label 11303, and any other value focuses 11304.
				if(cityFight.consumeMoneyType == 1) {
					l = (GLabel)ui.getGWidgetByEventType(11303);
				} else {
					l = (GLabel)ui.getGWidgetByEventType(11304);
				}
				w.setFocus(l);
			}
			l = (GLabel)ui.getGWidgetByEventType(11305);
			if (l != null) {
				l.setText(Tool.getMoneyText(cityFight.countryMoney1, 1));
			}
			l = (GLabel)ui.getGWidgetByEventType(11306);
			if (l != null) {
				l.setText(Tool.getMoneyText(cityFight.countryMoney2, 1));
			}
			l = (GLabel)ui.getGWidgetByEventType(11307);
			if (l != null) {
				l.setText(Tool.getMoneyText(cityFight.countryMoney3, 1));
			}
			l = (GLabel)ui.getGWidgetByEventType(11308);
			if (l != null) {
				l.setText(cityFight.armyValue+"");
			}
			w = (GWindow)ui.getGWindowByEventType(11309);
			if (w != null) {
				uiObject.setPageDisplayNum(w.getChildNum());
				GWidget shopArmyWidget = (GWidget)ui.getGWidgetByEventType(11311);
				if (shopArmyWidget != null) {
					shopArmyWidget.setShow(false);
				}
				GWidget myArmyWidget = (GWidget)ui.getGWidgetByEventType(11312);
				if (myArmyWidget != null) {
					myArmyWidget.setShow(false);
				}
				Vector list = null;
				// The widget shown is the switch to the list not on screen. The shop list shows
				// the my-army widget, and the player's own list shows the shop widget.
				if (uiObject.intValue1 == 0) {
					list = cityFight.shopArmyList;
					if (myArmyWidget != null) {
						myArmyWidget.setShow(true);
					}
				} else {
					list = cityFight.myArmyList;
					if (shopArmyWidget != null) {
						shopArmyWidget.setShow(true);
					}
				}

				// Rows beyond the list, or rows whose army is skipped, get a null army.
				// updateDataToModelInfo then receives null for that row.
				for (int i=0; i<w.getChildNum(); i++) {
					MapArmy mapArmy = null;
					if (!Tool.isArrayIndexOutOfBounds(i, list)) {
						mapArmy = (MapArmy)list.elementAt(i);
					}
					// armies with status flag 64 are not listed
					if (mapArmy != null && mapArmy.isTabStatus(64)) {
						mapArmy = null;
					}
					GContainer libContainer = (GContainer)w.getJavaChild(i);
					libContainer.setObj(mapArmy);
					// Mode 7 draws a shop-list row and mode 8 draws a row of the player's own
					// armies.
					updateDataToModelInfo(libContainer, mapArmy, (uiObject.intValue1 == 0)?7:8);
				}
			}
		} catch (Exception e) {
		}
	}

	// ---- merged from UIHandler.21.java ----
/**
 * Builds and refreshes the city-fight and combine-shop screens from numbered layouts. Widgets are
 * found by event-type ids, and any widget missing from a layout is skipped, not treated as an
 * error.
 */
    /**
     * On init this only records the page size from the list window's child count and returns
     * before clearing it. Later calls clear the window and refill it with exactly that many rows.
     * Any exception is swallowed, which can leave the list partly filled.
     */
    private static void updateCityFightInfoUI(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) {
			return;
		}
		try {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj == null) {
				return;
			}
			CityFight cityFight = uiObj.getCityFight();
			if (cityFight == null){
				return;
			}

			Player myPlayer = GameWorld.myPlayer;
			if (myPlayer == null) {
				return;
			}
			GIcon playerIcon = (GIcon)uiHandler.getGWidgetByEventType(11402);
			if (playerIcon != null) {
				playerIcon.setIconIndex(myPlayer.getSmallHeadIndex());
			}
			GLabel independenceLabel = (GLabel)uiHandler.getGWidgetByEventType(11403);
			if (independenceLabel != null) {
				independenceLabel.setText(myPlayer.getLevelString() + "\u7ea7" + Define.getJobString(myPlayer.getJob()));
			}
			GLabel playerNameLabel = (GLabel)uiHandler.getGWidgetByEventType(11404);
			if (playerNameLabel != null) {
				playerNameLabel.setText(myPlayer.getName());
			}
			GLabel countryNameLabel = (GLabel)uiHandler.getGWidgetByEventType(11405);
			if (countryNameLabel != null) {
				countryNameLabel.setText(cityFight.countryName);
			}
			GLabel countryMemberLabel = (GLabel)uiHandler.getGWidgetByEventType(11406);
			if (countryMemberLabel != null) {
				countryMemberLabel.setText(cityFight.countryMember + "\u4eba");
			}
			GLabel haveRateLabel = (GLabel)uiHandler.getGWidgetByEventType(11407);
			if (haveRateLabel != null) {
				haveRateLabel.setText(cityFight.getHaveRate());
			}
			GLabel defenceNumLabel = (GLabel)uiHandler.getGWidgetByEventType(11408);
			if (defenceNumLabel != null) {
				defenceNumLabel.setText(cityFight.defendMember + "\u4eba");
			}
			GWindow listWindow = uiHandler.getGWindowByEventType(11409);
			if (listWindow == null){
				return;
			}
			// The init path never calls takeAway, so the template children in the window are
			// counted but not replaced until the next refresh.
			if (isInit) {
				uiObj.setPageDisplayNum(listWindow.getChildNum());
				return;
			}
			else {
				listWindow.takeAway();
			}
			GContainer libContainer1 = (GContainer)uiHandler.getGWidgetByEventType(11410);
			if (libContainer1 == null) {
				return;
			}
			GContainer libContainer2 = (GContainer)uiHandler.getGWidgetByEventType(11411);
			if (libContainer2 == null) {
				return;
			}

			Vector list = cityFight.infoList;
			// Runs to the recorded page size, not to the list's length. Rows past the end of
			// infoList get info null, so they show empty text and hide both buttons, keeping the
			// page a fixed height.
			for (int i = 0; i < uiObj.getPageDisplayerNum(); i++) {
				ObjectData info = null;
				if (Tool.isArrayIndexOutOfBounds(i, list) == false) {
					info = (ObjectData)list.elementAt(i);
				}
				// entries of type 2 use the second row template
				GContainer container;
				// A null info falls through to the first template, so padding rows always use
				// template 1.
				if (info != null
						&& info.byte0 == 2) {
					container = (GContainer)libContainer2.getClone();
				}
				else {
					container = (GContainer)libContainer1.getClone(); 
				}
				if (container == null) {
					continue;
				}
				container.setObj(info);
				GLabel infoLabel = (GLabel)container.getJavaChildByEvent(11412);
				if (infoLabel != null) {
					infoLabel.setText(info == null ? "" : info.str0);
				}
				GLabel callButton = (GLabel)container.getJavaChildByEvent(11413);
				if (callButton != null) {
					callButton.setShow(info != null);
				}
				GLabel fightButton = (GLabel)container.getJavaChildByEvent(11414);
				if (fightButton != null) {
					fightButton.setShow(info != null);
				}

				listWindow.add(container);
			}
		} catch (Exception e) {
		}
	}
    
    /**
     * Nothing opens when no country data is returned. The data goes into the UI object before the
     * first update, because the update reads it from there.
     */
    public static void createCityFightCountryUI(City city, UIHandler parentUI, int subType) {
		CityFightCountry cityFightCountry = CityFightCountry.doCityFightCountry(city);
		if (cityFightCountry == null) {
			return;
		}
		UIHandler xmlUI = createUIFromXML(115);
		xmlUI.setParent(parentUI);
		xmlUI.setSubType((byte)subType);
		UIObject uiObj = UIObject.getUIObj(xmlUI);
		uiObj.setCityFightCountry(cityFightCountry);

		updateCityFightCountryUI(xmlUI, true);
		xmlUI.setDefaultListener();
		xmlUI.show();
		addUI(xmlUI);
	}

    public static void updateCityFightCountryUI(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) {
			return;
		}
		try {
			GWindow tabWindow = uiHandler.getGWindowByEventType(11502);
			if (tabWindow == null) {
				return;
			}
			// Makes sure a tab has focus, so the first tab is used when none was chosen. Every
			// focusable child of the tab window must be a GLabel for the cast below.
			if (tabWindow.focusWidget == null) {
				tabWindow.setFirstFocus();
			}
			GLabel tabLabel = (GLabel)tabWindow.focusWidget;
			if (tabLabel == null) {
				return;
			}
			int tabEvent = tabLabel.getEventType();

			// Both frames are removed first, and only the one for the focused tab is added back.
			// This keeps exactly one frame in the frame container.
			if (isInit) {
				GContainer frameContainer = uiHandler.getFrameContainer();
				if (frameContainer == null) {
					return;
				}
				GContainer frameCountry = (GContainer)uiHandler.getGWidgetByEventType(11501);
				frameContainer.remove(frameCountry, false);
				GContainer frameMember = (GContainer)uiHandler.getGWidgetByEventType(11601);
				frameContainer.remove(frameMember, false);

				switch (tabEvent) {
				case 11503:
					frameContainer.add(frameCountry);
					break;

				case 11504:
					// the member frame is loaded from its own layout on first use
					if (frameMember == null) {
						UIHandler xmlUI = createUIFromXML(116);
						Enumeration _en = xmlUI.vmGWidgets.keys();
						Integer key;
						while (_en.hasMoreElements()) {
							key = (Integer)_en.nextElement();
							uiHandler.addEventGWidget((GWidget)xmlUI.vmGWidgets.get(key));
						}
						frameMember = (GContainer)uiHandler.getGWidgetByEventType(11601);
					}
					frameContainer.add(frameMember);
					break;

				default:
					break;
				}
			}

			// Content is refreshed on every call. Only the frame swap is limited to init.
			switch (tabEvent) {
			case 11503:
				updateCityFightCountryBaseUI(uiHandler, isInit);
				break;

			case 11504:
				updateCityFightMemberUI(uiHandler, isInit);
				break;

			default:
				break;
			}

			uiHandler.show();
		} catch (Exception e) {
		}
	}
    
     /**
      * This has no try block of its own. An exception here reaches updateCityFightCountryUI, which
      * swallows it and skips the final show.
      */
     public static void updateCityFightCountryBaseUI(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) {
			return;
		}
		UIObject uiObj = uiHandler.getUIObject();
		if (uiObj == null) {
			return;
		}
		CityFightCountry cityFightCountry = uiObj.getCityFightCountry();
		if (cityFightCountry == null) {
			return;
		}

		GLabel countryNameLabel = (GLabel)uiHandler.getGWidgetByEventType(11505);
		if (countryNameLabel != null) {
			countryNameLabel.setText(cityFightCountry.countryName);
		}
		GLabel kingNameLabel = (GLabel)uiHandler.getGWidgetByEventType(11506);
		if (kingNameLabel != null) {
			kingNameLabel.setText(cityFightCountry.kingName);
		}
		GLabel countryLevelLabel = (GLabel)uiHandler.getGWidgetByEventType(11507);
		if (countryLevelLabel != null) {
			countryLevelLabel.setText(cityFightCountry.countryLevel + "");
		}
		GLabel armyStrengthLabel = (GLabel)uiHandler.getGWidgetByEventType(11508);
		if (armyStrengthLabel != null) {
			armyStrengthLabel.setText(cityFightCountry.armyStrength + "");
		}
		GLabel unionNameLabel = (GLabel)uiHandler.getGWidgetByEventType(11509);
		if (unionNameLabel != null) {
			unionNameLabel.setText(cityFightCountry.getUnionName());
		}
		GLabel defenceNumberLabel = (GLabel)uiHandler.getGWidgetByEventType(11510);
		if (defenceNumberLabel != null) {
			defenceNumberLabel.setText(cityFightCountry.defendMember + "");
		}
		GLabel haveRateLabel = (GLabel)uiHandler.getGWidgetByEventType(11511);
		if (haveRateLabel != null) {
			haveRateLabel.setText(cityFightCountry.getHaveRate());
		}
		GLabel money1Label = (GLabel)uiHandler.getGWidgetByEventType(11516);
		if (money1Label != null) {
			money1Label.setText(Tool.getMoneyText(cityFightCountry.money1, 1));
		}
		GLabel money2Label = (GLabel)uiHandler.getGWidgetByEventType(11517);
		if (money2Label != null) {
			money2Label.setText(Tool.getMoneyText(cityFightCountry.money2, 1));
		}
		GLabel money3Label = (GLabel)uiHandler.getGWidgetByEventType(11518);
		if (money3Label != null) {
			money3Label.setText(Tool.getMoneyText(cityFightCountry.money3, 1));
		}
		GLabel woodLabel = (GLabel)uiHandler.getGWidgetByEventType(11519);
		if (woodLabel != null) {
			woodLabel.setText(Tool.getMoneyText(cityFightCountry.wood, 1));
		}
		GLabel stoneLabel = (GLabel)uiHandler.getGWidgetByEventType(11520);
		if (stoneLabel != null) {
			stoneLabel.setText(Tool.getMoneyText(cityFightCountry.stone, 1));
		}
		GLabel ironLabel = (GLabel)uiHandler.getGWidgetByEventType(11521);
		if (ironLabel != null) {
			ironLabel.setText(Tool.getMoneyText(cityFightCountry.iron, 1));
		}
		
		GWindow listWindow = uiHandler.getGWindowByEventType(11512);
		if (listWindow == null){
			return;
		}
		// The list is rebuilt from scratch on each call, so repeated calls do not stack duplicate
		// rows.
		listWindow.takeAway();
		GContainer libContainer = (GContainer)uiHandler.getGWidgetByEventType(11513);
		if (libContainer == null) {
			return;
		}
		Vector armyList = cityFightCountry.armyList;
		for (int i = 0; i < armyList.size(); i++) {
			// Each army entry is an Object[] holding the name at index 0 and an Integer level at
			// index 1. Null entries get no row.
			Object[] list = (Object[])armyList.elementAt(i);
			if (list == null) {
				continue;
			}
			GContainer container = (GContainer)libContainer.getClone();
			container.setObj(list);
			GLabel nameLabel = (GLabel)container.getJavaChildByEvent(11514);
			if (nameLabel != null) {
				nameLabel.setText(list[0].toString());
			}
			GLabel levelLabel = (GLabel)container.getJavaChildByEvent(11515);
			if (levelLabel != null) {
				levelLabel.setText(((Integer)list[1]).toString());
			}

			listWindow.add(container);
		}

		if (listWindow.focusWidget == null) {
			listWindow.setFirstFocus();
		}
	}


	/**
	 * Fills the existing rows of the list window in place instead of cloning a template. The page
	 * size is set to that row count on every call, not only on init.
	 */
	public static void updateCityFightMemberUI(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) {
			return;
		}
		try {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj == null) {
				return;
			}
			CityFightCountry cityFightCountry = uiObj.getCityFightCountry();
			if (cityFightCountry == null) {
				return;
			}

			GWindow listWindow = (GWindow)uiHandler.getGWidgetByEventType(11602);
			if (listWindow == null){
				return;
			}
			
			uiObj.setPageDisplayNum(listWindow.getChildNum());

			GLinePanel libContainer = (GLinePanel)uiHandler.getGWidgetByEventType(11603);
			if (libContainer == null) {
				return;
			}

			Vector memberList = cityFightCountry.memberList;
			if (memberList == null) {
				return;
			}
			ListPlayer info;
			for (int i = 0; i < listWindow.getChildNum(); i++) {
				info = null;
				if (Tool.isArrayIndexOutOfBounds(i, memberList) == false) {
					info = (ListPlayer)memberList.elementAt(i);
					// A member with tab status 64 is shown as an empty row, the same as a slot
					// past the end of the list.
					if (info.isTabStatus(64)) {
						info = null;
					}
				}
				GContainer container = (GContainer)listWindow.getJavaChild(i);
				if (container == null) {
					continue;
				}
				container.setObj(info);
				GLabel isVipLabel = (GLabel)container.getJavaChildByEvent(11604);
				if (isVipLabel != null
						&& info != null) {
					isVipLabel.setShow(true);
					isVipLabel.setPowerText(info.vipLevel > 0 ? GameText.STR_VIP_ICON_TEXT : GameText.STR_NOT_VIP_ICON_TEXT);
				}
				else if (isVipLabel != null) {
					isVipLabel.setShow(false);
				}
				if (info != null
						&& isVipLabel != null) {
					isVipLabel.setPowerText(info.vipLevel > 0 ? GameText.STR_VIP_ICON_TEXT : GameText.STR_NOT_VIP_ICON_TEXT);
				}
				GLabel nameLabel = (GLabel)container.getJavaChildByEvent(11605);
				if (nameLabel != null) {
					nameLabel.setText(info != null ? info.getName() : "");
				}
				GLabel countryRankLabel = (GLabel)container.getJavaChildByEvent(11606);
				if (countryRankLabel != null) {
					countryRankLabel.setText(info != null ? info.getCountryRankStr() : "");
				}
				GLabel levelLabel = (GLabel)container.getJavaChildByEvent(11607);
				if (levelLabel != null) {
					levelLabel.setText(info != null ? info.getLevelString() + "\u7ea7" + Define.getJobString(info.getJob()) : "");
				}
				GLabel contributionLabel = (GLabel)container.getJavaChildByEvent(11608);
				if (contributionLabel != null) {
					contributionLabel.setText(info != null ? info.warContribution + "" : "");
				}
				GLabel onlineLabel = (GLabel)container.getJavaChildByEvent(11609);
				if (onlineLabel != null) {
					onlineLabel.setText(info != null ? info.getOnlineDesc() : "");
				}
			}

			if (listWindow.focusWidget == null) {
				listWindow.setFirstFocus();
			}

			GLabel totalNumLabel = (GLabel)uiHandler.getGWidgetByEventType(11610);
			if (totalNumLabel != null) {
				// The total comes from the UI object's count, not from the size of memberList, so
				// it can be larger than the visible page.
				totalNumLabel.setText(uiObj.getTotalNum() + "\u4eba");
			}
		} catch (Exception e) {
		}
	}
    
    public static void createCityFightArmyListSelect() {
		CityFight cityFight = CityFight.doGetCountryArmyList();
		if (cityFight == null) {
			return;
		}
		UIHandler xmlUI = createUIFromXML(117);
		UIObject uiObject = UIObject.getUIObj(xmlUI);
		uiObject.setCityFight(cityFight);
		updateCityFightCountryArmyList(xmlUI, true);
		xmlUI.setDefaultListener();
		xmlUI.show();
		addUI(xmlUI);
	}

	public static void updateCityFightCountryArmyList(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) {
			return;
		}
		try {
			UIObject uiObject = uiHandler.getUIObject();
			if (uiObject == null) {
				return;
			}
			CityFight cityFight = uiObject.getCityFight();
			if (cityFight == null) {
				return;
			}

			GLabel bookNumLabel = (GLabel)uiHandler.getGWidgetByEventType(11701);
			if (bookNumLabel != null) {
				bookNumLabel.setText("" + cityFight.bookNum);
			}
			GLabel armyValueLabel = (GLabel)uiHandler.getGWidgetByEventType(11702);
			if (armyValueLabel != null) {
				armyValueLabel.setText("" + cityFight.armyValue);
			}

			GWindow listWindow = uiHandler.getGWindowByEventType(11703);
			if (listWindow == null){
				return;
			}
			// Init builds the rows. Any other call only refreshes the selection mark on the
			// focused row from its data, e.g. after the player toggles it.
			if (isInit) {
				Vector armyList = cityFight.countryArmyList;
				if (armyList == null
						|| armyList.size() == 0) {
					return;
				}
				GContainer libContainer = (GContainer)uiHandler.getGWidgetByEventType(11704);
				if (libContainer == null) {
					return;
				}

				listWindow.takeAway();
				Object obj;
				ObjectData info;
				for (int i = 0; i < armyList.size(); i++) {
					obj = armyList.elementAt(i);
					if (obj != null
							&& obj instanceof ObjectData) {
						info = (ObjectData)obj;
						GContainer container = (GContainer)libContainer.getClone();
						container.setObj(info);
						// an army of type 2 is shown as selected
						GLabel selectLabel = (GLabel)container.getJavaChildByEvent(11705);
						if (selectLabel != null) {
							selectLabel.setFocus(info.byte0 == 2);
						}
						GLabel armyNameLabel = (GLabel)container.getJavaChildByEvent(11706);
						if (armyNameLabel != null) {
							armyNameLabel.setText(info.str0);
						}

						listWindow.add(container);
					}
				}

				if (listWindow.focusWidget == null) {
					listWindow.setFirstFocus();
				}
				listWindow.show();
			}
			else {
				GContainer container = (GContainer)listWindow.focusWidget;
				if (container == null) {
					return;
				}
				ObjectData data = (ObjectData)UITool.getListWindowObj(uiHandler, 11703, (byte) 16);
				if (data == null) {
					return;
				}
				GLabel selectLabel = (GLabel)container.getJavaChildByEvent(11705);
				if (selectLabel != null) {
					selectLabel.setFocus(data.byte0 == 2);
				}
			}
		} catch (Exception e) {
		}
	}
	

	/**
	 * With no fight data or no chosen army, the player is alerted and no window opens. The chosen
	 * armies travel to the next window in tempObjList.
	 */
	public static void createCityFightCountryAttack(CityFight cityFight, Vector selectArmyList) {
		if (cityFight == null
				|| selectArmyList == null
				|| selectArmyList.size() == 0) {
			alertMessage("请先选择出征军队");
			return;
		}
		UIHandler xmlUI = createUIFromXML(118);
		UIObject uiObject = UIObject.getUIObj(xmlUI);
		uiObject.tempObjList = selectArmyList;
		uiObject.setCityFight(cityFight);
		updateCityFightCountryAttack(xmlUI, true);
		xmlUI.setDefaultListener();
		xmlUI.show();
		addUI(xmlUI);
	}

	public static void updateCityFightCountryAttack(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) {
			return;
		}
		try {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj == null) {
				return;
			}
			CityFight cityFight = uiObj.getCityFight();
			if (cityFight == null) {
				return;
			}

			GWindow listWindow = uiHandler.getGWindowByEventType(11801);
			if (listWindow == null){
				return;
			}
			// Init only sets the page size and requests the first page. Rows are filled by a later
			// call with isInit false.
			if (isInit) {
				uiObj.setPageDisplayNum(listWindow.getChildNum());
				uiObj.getFirstPageData();
			}
			else {
				Vector list = cityFight.battleCountryList;
				for (int i = 0; i < listWindow.getChildNum(); i++) {
					City city = null;
					if (Tool.isArrayIndexOutOfBounds(i, list) == false) {
						city = (City)list.elementAt(i);
					}
					GContainer container = (GContainer)listWindow.getJavaChild(i);
					if (container == null) {
						continue;
					}
					// Rows past the end of battleCountryList are hidden and carry a null object.
					container.setShow(city != null);
					container.setObj(city);
					if (city == null) {
						continue;
					}
					GLabel countryNameLabel = (GLabel)container.getJavaChildByEvent(11803);
					if (countryNameLabel != null) {
						countryNameLabel.setText(city.countryName);
					}
					GLabel defenceValueLabe = (GLabel)container.getJavaChildByEvent(11804);
					if (defenceValueLabe != null) {
						defenceValueLabe.setText(city.defendMember + "");
					}
					GLabel haveRateLabel = (GLabel)container.getJavaChildByEvent(11805);
					if (haveRateLabel != null) {
						haveRateLabel.setText(city.getHaveRate());
					}
					GLabel see = (GLabel)container.getJavaChildByEvent(11806);
					if (see != null) {
						// The view and attack buttons are shown per row according to City.isCanSee
						// and City.isCanAttack.
						see.setShow(City.isCanSee(city));
					}
					GLabel attack = (GLabel)container.getJavaChildByEvent(11807);
					if (attack != null) {
						attack.setShow(City.isCanAttack(city));
					}
				}
			}
		} catch (Exception e) {
		}
	}


	/**
	 * Nothing opens for a null or empty item list. The emptiness check is what makes elementAt(0)
	 * below safe, and that first item starts out as the selected shop item.
	 */
	public static void createCombinUI(byte subType) {
		Vector itemList = GameWorld.doEnterCombinShop();
		if (itemList == null) {
			return;
		}
		if (itemList.isEmpty()) {
			return;
		}

		UIHandler xmlUI = createUIFromXML(56);
		xmlUI.setSubType(subType);
		UIObject uiObj = UIObject.getUIObj(xmlUI);

		uiObj.setPageObjList(itemList);
		uiObj.setPageClientData(true);
		uiObj.setItem(null);
		uiObj.setShopItem((ShopItem)itemList.elementAt(0));

		// Integer division runs before the multiply. For example, a width of 240 gives 48 * 4 =
		// 192, and 238 gives 47 * 4 = 188.
		xmlUI.getFrameContainer().addTopDraw(new MessageFrame(GameCanvas.SCREEN_WIDTH / 5 * 4, 2, true));

		updateCombinShopUI(xmlUI, true);
		xmlUI.setDefaultListener();
		xmlUI.show();

		addUI(xmlUI);
	}    

	// ---- merged from UIHandler.22.java ----



	/**
	 * 装备合成/强化
	 */
	public static void updateCombinShopUI(UIHandler uiHandler, boolean isInit){
		if (uiHandler != null) {
			// Any exception inside is swallowed, so the widgets keep whatever was updated up to
			// that step.
			try {
				UIObject uiObj = uiHandler.getUIObject();
				if (uiObj != null) {
					if (isInit) {
						GWindow listShopWindow = uiHandler
								.getGWindowByEventType(5607);
						if (listShopWindow != null) {
							// The page size is the number of cells in list window 5607, and it is
							// set before the first page is fetched.
							uiObj.setPageDisplayNum(listShopWindow.getChildNum());
							uiObj.getFirstPageData();
						}
						String conmbinStr = "合成";
						int iconIndex = 0;
						byte subType = uiHandler.getSubType();
						// 0 selects 合成 with icon 0 and 1 selects 强化 with icon 1. Any other value
						// keeps 合成 and icon 0.
						switch (subType) {
						case 0:
							conmbinStr = "合成";
							iconIndex = 0;
							break;

						case 1:
							conmbinStr = "强化";
							iconIndex = 1;
							break;
						default:
							break;
						}
						GLabel conbinLabel = (GLabel) uiHandler
								.getGWidgetByEventType(5606);
						if (conbinLabel != null) {
							conbinLabel.setText(conmbinStr);
						}
						GIcon conbinIocn = (GIcon) uiHandler
								.getGWidgetByEventType(5610);
						if (conbinIocn != null) {
							conbinIocn.setIconIndex(iconIndex);
						}
					} else {
						// 先把之前表格上的数据刷新
						UITool.updateItemToShopUI(uiHandler,
								uiObj.getCurObjList(),
								5607, true);

						// 跟新当前表格对应的二级shopitem
						ShopItem shopItem = (ShopItem) UITool
								.getListWindowObj(uiHandler,
										5607,
										(byte) 2);
						/*
						 * 此时要将这个这个值赋给对应的UIObject，要用此数据显示
						 */
						uiObj.setShopItem(shopItem);
						
						// 将二级shopitem的数据赋给对应表格
						UITool.updateItemToShopUI(uiHandler, shopItem,
								5605, false);
						
						// 更改说明
						if (null != shopItem) {
							// The description needs attribute 8 of the top MessageFrame. With no
							// frame on top, the old text stays.
							MessageFrame messageFrame = (MessageFrame) uiHandler
									.getFrameContainer().getJavaTopDraw(0);
							if(null!=messageFrame){
							UITool.showDescriptionByMessageFrame(uiHandler,
									5607,
									PowerString.makeItemSmallIconString(shopItem.getDesc(GameWorld.myPlayer, messageFrame.getAttribute(8))));
							}
						}
						//更改人物携带金钱
						UITool.updateDataToPlayerMoney(uiHandler);
					}
				}
			}
			catch (Exception e) {
			}
		}

	}
	
	/**装备分解*/
	public static void createResolveUI(){
		// Other UIs are closed first, so this is the only one open.
		closeAllUI();
		UIHandler uiHandler=createUIFromXML(28);
		UIObject uiObj = UIObject.getUIObj(uiHandler);
		// This starting value is replaced in updateResolveUI by the number of filter slots.
		uiObj.intValue1 = 24;
		// The list starts empty, so on the first draw every filter slot gets a null item.
		uiObj.tempObjList=new Vector<Item>();
		uiObj.setPlayer(GameWorld.myPlayer);
		uiHandler.setDefaultListener();
		// This uses the same value 3 that updateResolveUI passes when drawing the bag.
		PlayerBag.clearBagAllItemStatus(uiObj.getPlayer(), 3);
		UIHandler.updateResolveUI(uiHandler, true);
		uiHandler.show();
		UIHandler.addUI(uiHandler);	
	}
	
	/**装备分解*/
	public static void updateResolveUI(UIHandler uiHandler, boolean isInit) {
		if (uiHandler != null) {
		try{
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj == null) {
				return;
			}
			GWindow kuoZhanBagWin = uiHandler.getGWindowByEventType(2642);
			GWindow bagTabWindow = uiHandler.getGWindowByEventType(2643);
			GWindow filterWin = uiHandler.getGWindowByEventType(2801);
			Vector tempObjList=uiObj.tempObjList;
			GPixelLabel pl1=(GPixelLabel)kuoZhanBagWin.getJavaChild(2);
			GPixelLabel pl2=(GPixelLabel)kuoZhanBagWin.getJavaChild(3);
			if(filterWin != null){
				int num = filterWin.getChildNum();
				// intValue1 always ends up equal to the filter window's slot count.
				uiObj.intValue1 = num;
				for(int i=0; i<num;i++){
					GIcon itemGI = (GIcon)filterWin.getJavaChild(i);
					if(itemGI!= null){
						Item item = null;
						// Slot i gets item i while the list has one. With 5 slots and 2 items,
						// slots 2 to 4 get null.
						if(!Tool.isArrayIndexOutOfBounds(i, tempObjList)){
							item = (Item)tempObjList.elementAt(i);
						}
						UITool.updateItemToGIcon(item, itemGI);
					}
				}
			}
			UITool.updateDataToMyPlayerBag(uiHandler, uiObj.getPlayer(), 3);
			
			if(isInit){
				bagTabWindow.setFocus(0);
				uiHandler.show();
			}
			}catch(Exception e){}
		}
	}
	
	//促销活动
	public static void createActivityHelper() {
		GameWorld.setModelSetting(GameWorld.myPlayer, 524288, false);
		 	UIHandler _uiHandler = createUIFromXML(97);
		 	UIObject uiObj = UIObject.getUIObj(_uiHandler);
		 	// 数据
	        uiObj.object = null;
	        // The power road type starts at 1. uiObj.object stays null until a tab loads its data.
	        uiObj.intValue1 = 1;
		 	// 设置对按钮控件的默认事件
			_uiHandler.setDefaultListener();
			// 显示UI
			_uiHandler.show();
			// 初始化并显示默认
			UIAction.doActivityHelperEvent(_uiHandler, 9703);
			// 将UI添加到管理类
			UIHandler.addUI(_uiHandler);
	   }
	 // 促销活动更新
    public static void updateActivityHelper(UIHandler uiHandler, boolean isInit) {
    	if (uiHandler != null) {
    		 // 默认用幸运抽奖
            int currentEventType = 9716;
	        GWindow eventTabWindow = (GWindow) uiHandler.getGWindowByEventType(9701);
	        if(!(eventTabWindow == null || eventTabWindow.focusWidget == null)) {
	        	currentEventType = eventTabWindow.focusWidget.getEventType();
	        }
	        if(eventTabWindow != null) {
        		// The focus is set again on the child matching the chosen event, so the tab and
        		// the panel stay in step.
        		eventTabWindow.setFocus( eventTabWindow.getJavaChildByEvent(currentEventType));
	        }
	        // Data is loaded before the panel is swapped in, and both happen before the per-tab
	        // update, which reads uiObj.object.
	        if (isInit) {
	            initActivityHelperData(uiHandler, currentEventType);
	            initActivityHelperWidget(uiHandler, currentEventType);
	        }
	        switch(currentEventType) {
	        case 9702:
	        	updateActivityPowerRoad(uiHandler, isInit);
	        	break;
	        case 9703:
	        	updateActivityDaily(uiHandler, isInit);
	        	break;
	        case 9704:
	        	updateActivityHot(uiHandler, isInit);
	        	break;
			case 9716:
				updateActivityLottery(uiHandler, isInit);
				break;
	        }
	        GWidget guideLabel=(GWidget)uiHandler.getGWidgetByEventType(9715);
	        if(guideLabel!=null){
	        	// The guide label is shown only while isGuideActivity(false) holds.
	        	if(GameWorld.isGuideActivity(false)){
	        		guideLabel.setShow(true);
	        	}else{
	        		guideLabel.setShow(false);
	        	}
	        }
    	}
    }    
    // 新手上路更新
    private static void updateActivityPowerRoad(UIHandler uiHandler, boolean isInit) {
    	if (uiHandler != null) {
    	try{
	        UIObject uiObj = uiHandler.getUIObject();
	        if (uiObj == null || uiObj.object == null || !(uiObj.object instanceof Vector)) {
	        	return;
	        }
	        Vector list = (Vector) uiObj.object;
	        GWindow listWindow = uiHandler.getGWindowByEventType(9609);
	        if(listWindow != null) {
		        // Rows are rebuilt only on init. Each row is a clone of template 9610 and carries
		        // its ActivityHelper as obj, which the detail view below reads back.
		        if(isInit) {
		        	//标签
		        	GWindow typeWindow = (GWindow) uiHandler.getGWindowByEventType(9602);
		        	if(typeWindow != null) {
		        		int currentEventID = ActivityHelper.getEventByPowerRoadType(uiObj.intValue1);
		        		typeWindow.setFocus(typeWindow.getJavaChildByEvent(currentEventID));
		        	}
		        	listWindow.takeAway();
		        	
		        	GContainer cloneButtonContainer = (GContainer) uiHandler.getGWidgetByEventType(9610);
		        	if(cloneButtonContainer == null) {
		        		return;
		        	}
		            for (int i = 0; i < list.size(); i++) {
		                Object obj = list.elementAt(i);
		                if (obj == null || !(obj instanceof ActivityHelper)) {
		                	continue;
		                }
		                ActivityHelper ah = (ActivityHelper) obj;
		                GContainer actvityContainer = (GContainer)cloneButtonContainer.getClone();
		                actvityContainer.setObj(ah);
		                // 图标
		                GIcon icon = (GIcon) actvityContainer.getJavaChildByEvent(9611);
		                if(icon != null) {
		                	icon.setIconIndex(ah.getName());	
		                }
		                //背景图
		                GLabel redLabel = (GLabel) actvityContainer.getJavaChildByEvent(9613);
		                if(redLabel != null) {
		                	redLabel.setBackground(GameView.getImageSet(ah.getIcon()), 0, 0, 17);
		                }
		                //勾
		                GLabel markLabel = (GLabel) actvityContainer.getJavaChildByEvent(9612);
		                if(markLabel != null) {
		                	markLabel.setShow(ah.isFinish());
		                }
		                listWindow.add(actvityContainer);
		            }
		            // The first row gets focus only when nothing is focused, so an existing
		            // selection is kept.
		            if (listWindow.focusWidget == null) {
		            	listWindow.setFirstFocus();
		            }
		            listWindow.show();
		        }
		        //详细内容
		        Object obj = listWindow.focusWidget.getObj();
		        if (obj != null && obj instanceof ActivityHelper) {
		        	ActivityHelper ah = (ActivityHelper)obj;
		        	GTextArea textArea = (GTextArea) uiHandler.getGWidgetByEventType(9614);
		        	if(textArea != null) {
		        		textArea.setText(ah.getInfo());
		        	}
		        	//NPC
		        	GLabel npcLabel = (GLabel)uiHandler.getGWidgetByEventType(9615);
		        	if(npcLabel != null) {
		        		npcLabel.setPowerText(ah.getNpc());
		        	}
		        }
	        }
    	}catch(Exception e){}
    	}
    }
    //每日活动更新
    private static void updateActivityDaily(UIHandler uiHandler, boolean isInit) {
    	if (uiHandler != null) {
        try{
	        UIObject uiObj = uiHandler.getUIObject();
	        // The daily tab holds one ActivityHelper, while the power road and hot tabs hold a
	        // Vector of them.
	        if (uiObj == null || uiObj.object == null || !(uiObj.object instanceof ActivityHelper)) {
	        	return;
	        }
	        ActivityHelper ah = (ActivityHelper) uiObj.object;
	        //每日奖励 
	        GTextArea dailyArea = (GTextArea)uiHandler.getGWidgetByEventType(9706);
	        if(dailyArea != null) {
	        	dailyArea.setText(ah.getDailyRewardDesc());
	        }
	        GLabel goldLabel = (GLabel)uiHandler.getGWidgetByEventType(9707);
	        if(goldLabel != null) {
	        	goldLabel.setShow(ah.isCanGetReward());
	        }
	        //每日活动
	        GWindow dailyWindow = (GWindow) uiHandler.getGWindowByEventType(9708);
	        if(dailyWindow != null) {
		        if(isInit) {
		            dailyWindow.takeAway();
		        	GContainer dailyContainer = (GContainer) uiHandler.getGWidgetByEventType(9709);
		        	if(dailyContainer == null) {
		        		return;
		        	}
		            Vector activityList = ah.getDailyActivityList();
		        	if(activityList == null) {
		        		return;
		        	}
		            for (int i = 0; i < activityList.size(); i++) {
		                Object obj = activityList.elementAt(i);
		                if (obj == null || !(obj instanceof ActivityData)) {
		                	continue;
		                }
		                ActivityData ad = (ActivityData) obj;
		                GContainer actvityContainer = (GContainer)dailyContainer.getClone();
		                actvityContainer.setObj(ad);
		                // 主标题
		                GLabel titleLabel = (GLabel) actvityContainer.getJavaChildByEvent(9710);
		                if(titleLabel != null) {
		                	titleLabel.setText(ad.title);	
		                }
		                // 进度
		                GLabel progressLabel = (GLabel) actvityContainer.getJavaChildByEvent(9711);
		                if(progressLabel != null) {
		                	// Progress is shown as current/total, for example "3/5".
		                	progressLabel.setText(String.valueOf(ad.currentNum) + "/" + ad.totalNum);
		                }
		                // 未完成
		                GLabel noDoneLabel = (GLabel) actvityContainer.getJavaChildByEvent(9712);
		                if(noDoneLabel != null) {
		                	// The two marks are complementary. At 3/5 only "not done" shows, and
		                	// at 5/5 or 6/5 only "done" shows.
		                	noDoneLabel.setShow(ad.currentNum < ad.totalNum);
		                }
		                // 已完成
		                GLabel doneLabel = (GLabel) actvityContainer.getJavaChildByEvent(9713);
		                if(doneLabel != null) {
		                	doneLabel.setShow(ad.currentNum >= ad.totalNum);
		                }
		                dailyWindow.add(actvityContainer);
		            }
		            if (dailyWindow.focusWidget == null) {
		            	dailyWindow.setFirstFocus();
		            }
		            dailyWindow.show();
		        }
	            //详细内容
		        Object obj = dailyWindow.focusWidget.getObj();
		        if (obj != null && obj instanceof ActivityData) {
		        	ActivityData ad = (ActivityData)obj;
		        	GTextArea textArea = (GTextArea) uiHandler.getGWidgetByEventType(9714);
		        	if(textArea != null) {
		        		textArea.setText(ad.detailInfo);
		        	}
		        }
	        }
        }catch(Exception e){}
    	}
    }
    
    // 热门活动更新
    private static void updateActivityHot(UIHandler uiHandler, boolean isInit) {
    	if (uiHandler != null) {
    	try{
	        UIObject uiObj = uiHandler.getUIObject();
	        if (uiObj == null || uiObj.object == null || !(uiObj.object instanceof Vector)) {
	        	return;
	        }
	        Vector list = (Vector) uiObj.object;
	        GWindow listWindow = uiHandler.getGWindowByEventType(9802);
	        if(listWindow != null) {
		        // This uses the same row rebuild as the power road tab, with template 9803 and a
		        // time label instead of a background.
		        if(isInit) {
		        	listWindow.takeAway();
		        	
		        	GContainer cloneButtonContainer = (GContainer) uiHandler.getGWidgetByEventType(9803);
		        	if(cloneButtonContainer == null) {
		        		return;
		        	}
		            for (int i = 0; i < list.size(); i++) {
		                Object obj = list.elementAt(i);
		                if (obj == null || !(obj instanceof ActivityHelper)) {
		                	continue;
		                }
		                ActivityHelper ah = (ActivityHelper) obj;
		                GContainer actvityContainer = (GContainer)cloneButtonContainer.getClone();
		                actvityContainer.setObj(ah);
		                // 图标
		                GIcon icon = (GIcon) actvityContainer.getJavaChildByEvent(9804);
		                if(icon != null) {
		                	icon.setIconIndex(ah.getName());	
		                }
		                //时间描述
		                GLabel timeLabel = (GLabel) actvityContainer.getJavaChildByEvent(9805);
		                if(timeLabel != null) {
		                	timeLabel.setText(ah.getTime());
		                }
		                //寻路显示
		                GLabel selectedLabel = (GLabel) actvityContainer.getJavaChildByEvent(9806);
		                if(selectedLabel != null) {
		                	selectedLabel.setShow(ah.isShowRoadFind());
		                }
		                listWindow.add(actvityContainer);
		            }
		            if (listWindow.focusWidget == null) {
		            	listWindow.setFirstFocus();
		            }
		            listWindow.show();
		        }
		        //详细内容
		        Object obj = listWindow.focusWidget.getObj();
		        if (obj != null && obj instanceof ActivityHelper) {
		        	ActivityHelper ah = (ActivityHelper)obj;
		        	GTextArea textArea = (GTextArea) uiHandler.getGWidgetByEventType(9807);
		        	if(textArea != null) {
		        		textArea.setText(ah.getInfo());
		        	}
		        	//NPC
		        	GLabel npcLabel = (GLabel)uiHandler.getGWidgetByEventType(9808);
		        	if(npcLabel != null) {
		        		npcLabel.setPowerText(ah.getNpc());
		        	}
		        }
	        }
    	}catch(Exception e){}
    	}
    }

	// 幸运大抽奖更新
	public static void updateActivityLottery(UIHandler _uiHandler, boolean isReset) {
		if (_uiHandler == null) {
			return;
		}
		try{
			UIObject uiObj = _uiHandler.getUIObject();
			if (uiObj.object == null || !(uiObj.object instanceof ActivityHelper)) {
				return;
			}
			ActivityHelper ah = (ActivityHelper) uiObj.object;
			//刷新时间
			GPixelLabel refreshLabel = (GPixelLabel) _uiHandler.getGWidgetByEventType(12602);
			if (refreshLabel != null) {
				refreshLabel.setText(ah.lotteryRefreshTime);
			}
			//刷新剩余次数
			GPixelLabel timesLabel = (GPixelLabel) _uiHandler.getGWidgetByEventType(12616);
			if (timesLabel != null) {
				// The number of draws left before the pool refreshes, for example a total of 10
				// with 3 used gives "7次后刷新".
				timesLabel.setText(Utilities.manageString("%U次后刷新",
						new String[]{String.valueOf(ah.totalTimes - ah.nowTimes)}));
			}
			GWindow itemsWindow = _uiHandler.getGWindowByEventType(12619);
			if(itemsWindow != null){
				// Slot i shows itemList[i], so itemList must hold at least itemsSize entries, and
				// the window at least as many icons.
				for (int i = 0; i < ah.itemsSize; i++) {
					//若是禁用的位置，则不做变换
					boolean ok = false;
					// Indexes in disableIndexList keep whatever their icon already shows.
					for(int j = 0; j < ah.disableIndexList.size(); j++){
						int dis = (Integer) ah.disableIndexList.elementAt(j);
						if(dis == i){
							ok = true;
							break;
						}
					}
					if(ok){
						continue;
					}
					Item item = (Item) ah.itemList.elementAt(i);
					GIcon icon = (GIcon) itemsWindow.getJavaChild(i);
					// A null item sets both icon values to -1.
					icon.setIconIndex(item != null ? item.bagIcon : -1,
							item != null ? item.grade : -1);
					// The stack count is shown only above 1. A single item or a null item passes
					// -1.
					icon.setNumber(item != null && item.quantity > 1 ? item.quantity : -1);
					icon.setObj(item);
				}
			}
		}catch(Exception e){}
	}
	
	public static void updateActivityLotteryResult(UIHandler uiHandler, int index, byte[] disableIndex){
		int times = 3;
		// The draw runs on its own thread, so this returns before it ends. The count passed is
		// always 3.
		new ActivityHelper.DoPlayLotteryDraw(index, times, disableIndex, uiHandler).start();
	}

    // 初始化当前界面数据
    private static void initActivityHelperData(UIHandler uiHandler, int currentEventType) {
		if (uiHandler != null) {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj == null) {
				return;
			}
			switch(currentEventType) {
				case 9702:
					// intValue1 is the power road type. createActivityHelper starts it at 1, and
					// the same value picks the focused type label.
					uiObj.object = ActivityHelper.getPowerRoadList(uiObj.intValue1);
					break;
				case 9703:
					uiObj.object = ActivityHelper.getActivityDailyInfo();
					break;
				case 9704:
					// The hot list uses the same loader with the fixed type 7.
					uiObj.object = ActivityHelper.getPowerRoadList(7);
					break;
				case 9716:
					uiObj.object = ActivityHelper.getActivityLottery();
					break;
			}
		}
	}
	
	//初始化View控件
	private static void initActivityHelperWidget(UIHandler uiHandler, int currentEventType) {
		if (uiHandler != null) {
			GContainer frameContainer = uiHandler.getFrameContainer();
			GWidget widget = uiHandler.getGWidgetByEventType(9601);
			// All four tab panels are detached, and then only the one for the current tab is
			// attached again.
			frameContainer.remove(widget, false);
			widget = uiHandler.getGWidgetByEventType(9705);
			frameContainer.remove(widget, false);
			widget = uiHandler.getGWidgetByEventType(9801);
			frameContainer.remove(widget, false);
			widget = uiHandler.getGWidgetByEventType(12601);
			frameContainer.remove(widget, false);

			switch(currentEventType) {
				case 9702:
					widget = uiHandler.getGWidgetByEventType(9601);
					if(widget == null) {
						// The power road panel comes from layout 96 and is registered into this
						// handler the first time the tab opens. Later opens reuse it.
						UIHandler xxUI = UIHandler.createUIFromXML(96);
						uiHandler.addEventGWidget(xxUI);
						widget = uiHandler.getGWidgetByEventType(9601);
					}
					frameContainer.add(widget);
					break;
				case 9703:
					// Unlike the other tabs, the daily panel is never built here, so it must
					// already be registered in this handler.
					widget = uiHandler.getGWidgetByEventType(9705);
					frameContainer.add(widget);
					break;
				case 9704:
					widget = uiHandler.getGWidgetByEventType(9801);
					if(widget == null) {
						UIHandler xxUI = UIHandler.createUIFromXML(98);
						uiHandler.addEventGWidget(xxUI);
						widget = uiHandler.getGWidgetByEventType(9801);
					}
					frameContainer.add(widget);
					break;
				case 9716:
					widget = uiHandler.getGWidgetByEventType(12601);
					if(widget == null) {
						UIHandler xxUI = UIHandler.createUIFromXML(126);
						uiHandler.addEventGWidget(xxUI);
						widget = uiHandler.getGWidgetByEventType(12601);
					}
					frameContainer.add(widget);
					break;
			}
			frameContainer.show();
		}
	}
    //竞技场
    public static void createTowerBattleUI(){
    	// The enter request must succeed before any UI is built. On failure nothing is created or
    	// added.
    	TowerBattle towerBattle = new TowerBattle();
    	boolean success=TowerBattle.doTowerBattleEnter(towerBattle);
    	if(!success){
    		return;
    	}
    	UIHandler uiHandler=UIHandler.createUIFromXML(119);
    	UIObject uiObj = UIObject.getUIObj(uiHandler);
    	uiObj.setTowerBattle(towerBattle);
    	uiHandler.setDefaultListener();
		// The challenge tab is the default unless the layout already gives the tab window a focus.
		int currentEventType =11901;
    	GWindow eventWindow = (GWindow) uiHandler.getGWindowByEventType(11910);
        if(!(eventWindow == null || eventWindow.focusWidget == null)) {
        	currentEventType = eventWindow.focusWidget.getEventType();
        }
        if(eventWindow!=null){
        	eventWindow.setFocus( eventWindow.getJavaChildByEvent(currentEventType));
        }
        UIHandler.updateTowerBattleUI(uiHandler);
        addUI(uiHandler);
    }
    public static void updateTowerBattleUI(UIHandler uiHandler){
    	if(uiHandler==null || uiHandler.getUIObject()==null){
    		return;
    	}
         UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null) {
        	return;
        }
        GWindow eventWindow = (GWindow) uiHandler.getGWindowByEventType(11910);
        if(eventWindow == null){
        	return;
        }
        // The focused tab decides which panel is shown. createTowerBattleUI sets that focus before
        // its first call here.
        int currentEvent =eventWindow.focusWidget.getEventType();
        GContainer frameContainer=uiHandler.getFrameContainer();
        if(frameContainer==null){
        	return;
        }
        GContainer challengeContainer=(GContainer)uiHandler.getGWidgetByEventType(11911);
        // Both panels are detached first, and only the one for the current tab is attached again,
        // so switching tabs never leaves two panels in the frame.
        frameContainer.remove(challengeContainer, false);
        GContainer rankContainer=(GContainer)uiHandler.getGWidgetByEventType(12011);
        frameContainer.remove(rankContainer, false);
        switch(currentEvent){
        case 11901:
        	// The challenge panel is built only the first time its tab is shown. Every widget from
        	// the temporary layout 119 handler is registered into this handler, so later lookups
        	// by event type find it.
        	if(challengeContainer==null){
        		 UIHandler _uiHandler=UIHandler.createUIFromXML(119);
        		 Enumeration _en = _uiHandler.vmGWidgets.keys();
        		    while (_en.hasMoreElements()) {
        		      Integer key = (Integer) _en.nextElement();
        		      uiHandler.addEventGWidget((GWidget) _uiHandler.vmGWidgets.get(key));
        		    }
        		    challengeContainer=(GLinePanel)uiHandler.getGWidgetByEventType(11911);
        	}
        	frameContainer.add(challengeContainer);
        	break;
        case 11902:
        	// The rank panel is built lazily from layout 120 and registered into this handler the
        	// same way as the challenge panel.
        	if(rankContainer==null){
        		 UIHandler _uiHandler=UIHandler.createUIFromXML(120);
        		 Enumeration _en = _uiHandler.vmGWidgets.keys();
        		    while (_en.hasMoreElements()) {
        		      Integer key = (Integer) _en.nextElement();
        		      uiHandler.addEventGWidget((GWidget) _uiHandler.vmGWidgets.get(key));
        		}
        		    rankContainer=(GLinePanel)uiHandler.getGWidgetByEventType(12011);
        	}
        	 frameContainer.add(rankContainer);
        	 GWindow rankWindow=(GWindow)uiHandler.getGWindowByEventType(12001);
          	// The page size is taken once, from the number of rows in the rank window, and only
          	// while it has not been set (zero or less).
          	if ( rankWindow!= null && uiObj.getPageDisplayerNum() <=0) {
          		rankWindow.getChildNum();
          		uiObj.setPageDisplayNum(rankWindow.getChildNum());
          	}		
        	break;
        }
        // Data is filled only after the panel is attached, so it lands in the widgets that are now
        // in the frame.
        switch(currentEvent){
        case 11901:
        	updateDataToTowerBattleChallenge(uiHandler);
        	break;
        case 11902:
        	updateDataToTowerBattleRank(uiHandler);
        	break;
        }
        
        uiHandler.show();
    }

	// ---- merged from UIHandler.23.java ----
/**
 * Static helpers that fill XML-built UIs from the data held in their UIObject. Widgets are looked
 * up by event type, and most lookups are null-checked so a layout lacking a widget just skips that
 * field.
 */

    /**
     * 更新爬塔排行界面
     */
    public static void updateDataToTowerBattleRank(UIHandler uiHandler) {
        // Any exception, from a failed cast or a null, ends the update silently. Widgets filled
        // before that point keep their new values.
        try {
            UIObject uiObj = uiHandler.getUIObject();
            if (uiHandler != null && uiObj != null) {
                TowerBattle towerBattle = uiObj.getTowerBattle();
                if (towerBattle != null) {
                    Player myPlayer = GameWorld.myPlayer;
                    // 头像
                    GIcon icon = (GIcon) uiHandler
                            .getGWidgetByEventType(12002);
                    if (icon != null) {
                        icon.setIconIndex(myPlayer.getSmallHeadIndex());
                    }
                    // 等级职业
                    GLabel label = (GLabel) uiHandler
                            .getGWidgetByEventType(12003);
                    if (label != null) {
                        label.setText(myPlayer.getLevelString() + "级"
                                + Define.getJobString(myPlayer.getJob()));
                    }
                    // 名字
                    GLabel label1 = (GLabel) uiHandler
                            .getGWidgetByEventType(12004);
                    if (label1 != null) {
                        label1.setText(myPlayer.getName());
                    }

                    // 排名
                    GPixelLabel myPositionLabel = (GPixelLabel) uiHandler
                            .getGWidgetByEventType(12005);
                    myPositionLabel.setText("" + towerBattle.rankPosition);
                    // 排行榜
                    GWindow listWindow = uiHandler
                            .getGWindowByEventType(12001);
                    // The list is cleared before refilling, so repeated updates do not stack
                    // duplicate rows.
                    if (listWindow != null) {
                        // 清除所有
                        listWindow.takeAway();
                        // 列表
                        GContainer libContainer = (GContainer) uiHandler
                                .getGWidgetByEventType(12006);
                        Vector playerList = towerBattle.rankList;
                        if (playerList != null) {
                            for (int i = 0; i < playerList.size(); i++) {
                                Player player = (Player) playerList.elementAt(i);
                                if (player != null) {
                                    // Each row is a clone of the 12006 template bound to its
                                    // Player. The template itself is never added to the list.
                                    GContainer lib = (GContainer) libContainer
                                            .getClone();
                                    lib.setObj(player);
                                    // 排名
                                    GLabel noLabel = (GLabel) lib
                                            .getJavaChildByEvent(12007);
                                    noLabel.setText("" + player.towerBattlePosition);
                                    // 姓名
                                    GLabel nameLabel = (GLabel) lib
                                            .getJavaChildByEvent(12008);
                                    nameLabel.setText(player.getName());
                                    // 日期
                                    GLabel dateLabel = (GLabel) lib
                                            .getJavaChildByEvent(12009);
                                    dateLabel.setText(player.date);
                                    // 层数
                                    GLabel levelLabel = (GLabel) lib
                                            .getJavaChildByEvent(12010);
                                    levelLabel.setText(player.topLevel + "层");
                                    listWindow.add(lib);
                                }
                            }
                            // show() runs only when a rank list exists. With no list, the window
                            // stays cleared.
                            listWindow.show();
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 更新爬塔挑战界面
     */
    public static void updateDataToTowerBattleChallenge(UIHandler uiHandler) {
        try {
            UIObject uiObj = uiHandler.getUIObject();
            if (uiHandler != null && uiObj != null) {
                TowerBattle towerBattle = uiObj.getTowerBattle();
                if (towerBattle != null) {
                    // 怪物精灵
                    GGameIcon monstIcon = (GGameIcon) uiHandler
                            .getGWidgetByEventType(11903);
                    if (monstIcon != null) {
                        monstIcon.setSprite(towerBattle.monster.getPlayerSprite());
                    }
                    // 第 n 层
                    GPixelLabel nameLabel = (GPixelLabel) uiHandler
                            .getGWidgetByEventType(11904);
                    if (nameLabel != null) {
                        nameLabel.setText(Utilities.manageString(
                                "%U层守卫",
                                new String[] {towerBattle.nowLevel + ""}));
                    }
                    // 最高层数
                    GLabel topLevelLabel = (GLabel) uiHandler
                            .getGWidgetByEventType(11908);
                    if (topLevelLabel != null) {
                        topLevelLabel.setText(towerBattle.topLevel + "层");
                    }
                    // 我的排名
                    GLabel myPositionLabel = (GLabel) uiHandler
                            .getGWidgetByEventType(11909);
                    if (myPositionLabel != null) {
                        myPositionLabel.setText("" + towerBattle.rankPosition);
                    }
                    // 本层奖励
                    GTextArea rewardTxtArea = (GTextArea) uiHandler
                            .getGWidgetByEventType(11905);
                    if (rewardTxtArea != null) {
                        rewardTxtArea.setAnchor(6);
                        rewardTxtArea.setText(TowerBattle
                                .doChallengeRewardStr(towerBattle));
                    }
                    GPixelLabel challengeLabel = (GPixelLabel) uiHandler
                            .getGWidgetByEventType(11907);
                    // On level 1 the label's fragment table is not touched. On other levels an
                    // 18-entry table is set, and the entries not assigned keep Java's default 0.
                    if (towerBattle.nowLevel != 1) {
                        int[] fragmentTable = new int[18];
                        fragmentTable[0] = 701;
                        fragmentTable[1] = 4;
                        fragmentTable[6] = 701;
                        fragmentTable[7] = 4;
                        fragmentTable[8] = 45;
                        fragmentTable[10] = 1;
                        fragmentTable[12] = 319;
                        fragmentTable[13] = 8;
                        fragmentTable[14] = 15;
                        fragmentTable[15] = 7;
                        challengeLabel.setFragmentTable(fragmentTable);
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * 攻占主城确认空地
     */
    public static void createConfirmMapArmyUI(Boss boss, AttackCity attackCity) {
        // The UI is only built when entering the small map is confirmed.
        boolean isSucc = AttackCity.doConfirmEnterSmallMap(boss, attackCity);
        if (isSucc) {
            UIHandler xmlUI = UIHandler.createUIFromXML(124);
            UIObject uiObj = UIObject.getUIObj(xmlUI);
            uiObj.setAttackCity(attackCity);
            uiObj.setBoss(boss);
            xmlUI.setDefaultListener();
            // Data is filled before the UI is registered. The update shows it only when the city
            // and boss data are complete.
            UIHandler.updateDataToConfirmMapArmyUI(xmlUI);
            UIHandler.addUI(xmlUI);
        }
    }

    /**
     * 攻占主城确认空地
     */
    public static void updateDataToConfirmMapArmyUI(UIHandler uiHandler) {
        if (uiHandler != null) {
            try {
                UIObject uiObj = uiHandler.getUIObject();
                if (uiObj != null) {
                    AttackCity attackCity = uiObj.getAttackCity();
                    Boss boss = uiObj.getBoss();
                    // Needs at least one reward item. With an empty list nothing is filled and
                    // show() further down is never reached.
                    if (attackCity != null && boss != null
                            && attackCity.rewardItems.size() != 0) {
                        // boss 名字
                        GIcon titleIcon = (GIcon) uiHandler
                                .getGWidgetByEventType(12402);
                        if (titleIcon != null) {
                            titleIcon.setText(boss.name);
                        }
                        // 道具奖励 1
                        Item item1 = null;
                        Item item2 = null;
                        item1 = (Item) attackCity.rewardItems.elementAt(0);
                        if (attackCity.rewardItems.size() >= 2)
                            item2 = (Item) attackCity.rewardItems.elementAt(1);
                        GIcon item1Icon = (GIcon) uiHandler
                                .getGWidgetByEventType(12403);
                        if (item1Icon != null) {
                            item1Icon.setIconIndex(
                                    item1 != null ? item1.bagIcon : -1, item1 != null ? item1.grade : -1);
                            item1Icon.setObj(item1);
                        }
                        GLabel item1Label = (GLabel) uiHandler
                                .getGWidgetByEventType(12406);
                        if (item1Label != null) {
                            item1Label.setText(item1.name);
                        }
                        // 道具奖励 2
                        GIcon item2Icon = (GIcon) uiHandler
                                .getGWidgetByEventType(12404);
                        // Slot 2 falls back in order: the second item, then the city icon if it is
                        // non-zero, else the widget is hidden.
                        if (item2Icon != null) {
                            if (item2 != null) {
                                item2Icon.setIconIndex(
                                        item2 != null ? item2.bagIcon : -1, item2 != null ? item2.grade : -1);
                                item2Icon.setObj(item2);
                            } else if (attackCity.icon != 0) {
                                item2Icon.setIconIndex(attackCity.icon);
                            } else {
                                item2Icon.setShow(false);
                            }
                        }
                        GLabel item2Label = (GLabel) uiHandler.getGWidgetByEventType(12407);
                        if (item2Label != null) {
                            if (item2 != null) {
                                item2Label.setText(item2.name);
                            } else if (attackCity.icon != 0) {
                                item2Label.setText(attackCity.name);
                            } else {
                                item2Label.setShow(false);
                            }
                        }
                        // 道具奖励 3
                        GIcon Item3Icon = (GIcon) uiHandler.getGWidgetByEventType(12405);

                        if (Item3Icon != null) {
                            // The city reward shows here only when a second item took slot 2. So
                            // it lands in exactly one of slots 2 or 3, or in neither when icon is
                            // 0. With one item and icon 5, slot 2 shows the city and slot 3 is
                            // hidden; with two items and icon 5, slot 3 shows it.
                            if (attackCity.icon != 0 && item2 != null) {
                                Item3Icon.setIconIndex(attackCity.icon);
                            } else {
                                Item3Icon.setShow(false);
                            }
                        }
                        GLabel item3Label = (GLabel) uiHandler.getGWidgetByEventType(12408);
                        if (item3Label != null) {
                            if (attackCity.icon != 0 && item2 != null) {
                                item3Label.setText(attackCity.name);
                            } else {
                                item3Label.setShow(false);
                            }
                        }
                        GTextArea introTxtArea = (GTextArea) uiHandler.getGWidgetByEventType(12409);
                        if (introTxtArea != null) {
                            introTxtArea.setText(attackCity.desc);
                        }

                        // show() is only reached when the city, the boss and at least one reward
                        // are present.
                        uiHandler.show();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 确认空闲地图提示框
     */
    public static void updateConfirmMapArmyMsgFrameUI(UIHandler uiHandler,
                                                      int eventID) {
        // 道具小图标
        GIcon showIcon = (GIcon) uiHandler.getGWidgetByEventType(eventID);
        // 获得当前点击的道具tips
        Item item = (Item) uiHandler.getGWidgetByEventType(eventID).getObj();
        // Reuses the frame already at top-draw index 0 and only builds a new one when there is
        // none. The width is two thirds of the screen, divided before multiplying: 240 gives
        // 240/3*2 = 160, and 100 gives 33*2 = 66.
        MessageFrame msgFrame = (MessageFrame) uiHandler.getFrameContainer().getJavaTopDraw(0);
        // 创建对象
        if (msgFrame == null) {
            msgFrame = new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2,
                    2, true);
        }
        uiHandler.getFrameContainer().addTopDraw(msgFrame);
        // desc stays null when the clicked widget carries no Item, and that null goes on to
        // doUpdate and getTimeByStr.
        String desc = null;
        if (item != null) {
            desc = item.getDesc(GameWorld.myPlayer, msgFrame.getAttribute(8), true);
        }
        msgFrame.doUpdate(desc, showIcon, true, 2);
        // How long the frame is drawn is derived from the description text, so it is set after
        // desc is known.
        int time = MessageFrame.getTimeByStr(desc);
        msgFrame.setDrawCount(time);
    }

    /**
     * 抽奖道具 tips
     */
    public static void updateLotteryFrameUI(UIHandler uiHandler, int eventID) {
        // 附加一个显示对话框
        GIcon gWidgetByEventType = (GIcon) uiHandler.getGWidgetByEventType(eventID);
        Item item = (Item) uiHandler.getGWidgetByEventType(eventID).getObj();
        if (item != null) {
            // The tip appears only when the clicked icon carries an Item.
            alertMessage(item.name, item.getDesc(GameWorld.myPlayer), 6, true);
        }
    }

    /**
     * 切磋
     */
    public static void createChallengeUI() {
        // Arena info is requested for the current shopID. No UI is created when nothing comes
        // back.
        Arena arena = Arena.doChallengeInfo(GameWorld.shopID);
        if (arena != null) {
            UIHandler xmlUI = UIHandler.createUIFromXML(125);
            UIObject uiObj = UIObject.getUIObj(xmlUI);
            uiObj.object = arena;
            xmlUI.setDefaultListener();
            xmlUI.show();
            // The arena flag is set as soon as the challenge UI opens, before its data is filled.
            Battle.isInArena = true;
            UIHandler.updateChallengeUI(xmlUI);
            UIHandler.addUI(xmlUI);
        }
    }

    /**
     * 切磋
     */
    public static void updateChallengeUI(UIHandler uiHandler) {
        if (uiHandler != null) {
            try {
                UIObject uiObj = uiHandler.getUIObject();
                if (uiObj != null) {
                    Arena arena = (Arena) uiObj.object;
                    // 用户名
                    GLabel label = (GLabel) uiHandler.getGWidgetByEventType(12502);
                    if (label != null) {
                        label.setText(arena.areanModel.getName());
                    }
                    // 用户形象
                    GGameIcon gameIcon = (GGameIcon) uiHandler
                            .getGWidgetByEventType(12501);
                    if (gameIcon != null) {
                        // The icon is given the result of cloneSprite rather than the model's own
                        // sprite object.
                        gameIcon.setSprite(GameSprite.cloneSprite(arena.areanModel.getPlayerSprite()));
                        gameIcon.isClear = false;
                    }
                    // 今日挑战次数
                    GLabel label1 = (GLabel) uiHandler.getGWidgetByEventType(12503);
                    if (label1 != null) {
                        label1.setText(arena.fightCount + "次");
                    }
                    // 我的积分
                    GLabel label2 = (GLabel) uiHandler.getGWidgetByEventType(12504);
                    if (label2 != null) {
                        label2.setText(arena.accumulateIntegral + "");
                    }
                    // 公告
                    GTextArea introduce = (GTextArea) uiHandler.getGWidgetByEventType(12513);
                    if (introduce != null) {
                        introduce.setText(arena.arenaNotice);
                    }
                    // 奖励
                    if (arena.rewardSize > 0) {
                        Item item1 = (Item) arena.rewardItems.elementAt(0);
                        GLabel label3 = (GLabel) uiHandler.getGWidgetByEventType(12510);
                        if (label3 != null) {
                            label3.setText(item1.name);
                        }
                        GIcon headIcon = (GIcon) uiHandler.getGWidgetByEventType(12507);
                        if (gameIcon != null) {
                            headIcon.setIconIndex(item1 != null ? item1.bagIcon : -1, item1 != null ? item1.grade : -1);
                            headIcon.setObj(item1);
                        }
                        if (arena.rewardSize > 1) {
                            Item item2 = (Item) arena.rewardItems.elementAt(1);
                            GLabel label4 = (GLabel) uiHandler.getGWidgetByEventType(12511);
                            if (label4 != null) {
                                label4.setText(item2.name);
                            }
                            GIcon headIcon1 = (GIcon) uiHandler.getGWidgetByEventType(12508);
                            if (gameIcon != null) {
                                headIcon1.setIconIndex(item2 != null ? item2.bagIcon : -1, item2 != null ? item2.grade : -1);
                                headIcon1.setObj(item2);
                            }
                            if (arena.rewardSize > 2) {
                                Item item3 = (Item) arena.rewardItems.elementAt(2);
                                GLabel label5 = (GLabel) uiHandler.getGWidgetByEventType(12512);
                                if (label5 != null) {
                                    label5.setText(item3.name);
                                }
                                GIcon headIcon2 = (GIcon) uiHandler.getGWidgetByEventType(12509);
                                if (gameIcon != null) {
                                    headIcon2.setIconIndex(item3 != null ? item3.bagIcon : -1, item3 != null ? item3.grade : -1);
                                    headIcon2.setObj(item3);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 创建活动UI
     */
    public static void createActivityThemeUI() {
        GameWorld.setModelSetting(GameWorld.myPlayer,
                1048576, false);
        UIHandler xmlUI = UIHandler.createUIFromXML(127);
        // The object is cleared so that the update below, run with isInit true, loads fresh data.
        UIObject.getUIObj(xmlUI).object = null;
        // Sets the default tab before the first update, which falls back to recordLast when no tab
        // has focus.
        ActivityTheme.recordLast = 12701;
        xmlUI.setDefaultListener();
        xmlUI.show();
        UIHandler.updateActivityThemeUI(xmlUI, true);
        UIHandler.addUI(xmlUI);
    }

    /**
     * 初始化活动数据
     */
    public static void initActvityThemeData(UIHandler uiHandler, int tabEvent) {
        if (uiHandler != null) {
            UIObject uiObject = uiHandler.getUIObject();
            if (uiObject != null) {
                // Each tab event loads its own activity into uiObject.object. Any other event
                // leaves the object as it was.
                switch (tabEvent) {
                    case 12701: {
                        uiObject.object = ActivityTheme.doGetPerfactStormInfo();
                        break;
                    }
                    case 12702: {
                        uiObject.object = ActivityTheme.doGetDayDayHappyInfo();
                        break;
                    }
                    case 12703: {
                        uiObject.object = ActivityTheme.doGetRebateInfo();
                        break;
                    }
                }
            }
        }
    }

    /**
     * 更新活动界面
     */
    public static void updateActivityThemeUI(UIHandler uiHandler, boolean isInit) {
        if (uiHandler != null) {
            UIObject uiObj = uiHandler.getUIObject();
            if (uiObj != null) {
                int tabEvent = ActivityTheme.recordLast;
                // 标签菜单
                GWindow tabWindow = uiHandler
                        .getGWindowByEventType(12722);
                // 取当前选中的tab
                if (tabWindow != null && tabWindow.focusWidget != null) {
                    // The focused tab decides which activity is drawn. A focus on 12725 keeps the
                    // tab from recordLast instead; recordLast is read here, not written.
                    tabEvent = tabWindow.focusWidget.getEventType();
                    if (tabEvent == 12725) {
                        tabEvent = ActivityTheme.recordLast;
                    }
                }
                if (tabWindow != null) {
                    // Focus is set again so the highlighted tab matches the content drawn below,
                    // e.g. 12701 on first open.
                    tabWindow.setFocus(tabWindow.getJavaChildByEvent(tabEvent));
                }
                // Data is fetched only on init. Otherwise the object loaded earlier is drawn
                // again, so switching tabs needs isInit true to load that tab's data.
                if (isInit) {
                    initActvityThemeData(uiHandler, tabEvent);
                }
                ActivityTheme activityTheme = (ActivityTheme) uiObj.object;
                // 活动内容 && 活动幅面
                GWindow gWindow1 = uiHandler
                        .getGWindowByEventType(12704);
                // Both windows are cleared before the switch. If a tab's panel is missing, the
                // method returns with both windows empty and not shown again. A tabEvent outside
                // 12701-12703 reaches show() with nothing added.
                gWindow1.takeAway();
                // 当前活动状态 && 参与时间
                GWindow gWindow2 = uiHandler
                        .getGWindowByEventType(12705);
                gWindow2.takeAway();
                switch (tabEvent) {
                    case 12701: {
                        // 活动内容 && 领取奖励 && 活动幅面
                        GLinePanel lib1 = (GLinePanel) uiHandler
                                .getGWidgetByEventType(12706);
                        if (lib1 != null) {
                            // 活动详情
                            GTextArea info1 = (GTextArea) lib1
                                    .getJavaChildByEvent(12707);
                            if (info1 != null) {
                                info1.setText(activityTheme.activityContent);
                            }
                            // 领取奖励
                            GLabel prizeLabel = (GLabel) lib1
                                    .getJavaChildByEvent(12708);
                            if (prizeLabel != null) {
                                String getReward = activityTheme.getAward;
                                // The prize label is hidden when there is no award text.
                                if (getReward == null) {
                                    prizeLabel.setShow(false);
                                } else {
                                    prizeLabel.setPowerText(activityTheme.getAward);
                                }
                            }
                            // 当前活动状态 && 参与时间
                            GLinePanel lib2 = (GLinePanel) uiHandler
                                    .getGWidgetByEventType(12711);
                            // 当前活动状态
                            GTextArea state = (GTextArea) lib2
                                    .getJavaChildByEvent(12712);
                            if (state != null) {
                                state.setText(" " + activityTheme.activityDes);
                            }
                            // 参与时间
                            GLabel date1 = (GLabel) lib2
                                    .getJavaChildByEvent(12713);
                            if (date1 != null) {
                                date1.setPowerText(PowerString.makeColorString(
                                        activityTheme.dateRelated, 0x4380ef, true));
                            }
                            // 排行榜名字 && 排行列表
                            GLabel ranker = (GLabel) uiHandler
                                    .getGWidgetByEventType(12720);
                            GWindow rankerList = uiHandler
                                    .getGWindowByEventType(12714);
                            // The ranking list is rebuilt on every update. Each row is a clone of
                            // the 12720 label and is numbered from 1: index 0 shows as "1."
                            // followed by that model's value.
                            rankerList.takeAway();
                            if (activityTheme.modelList != null) {
                                // 根据排行显示
                                for (int i = 0; i < activityTheme.modelList.size(); i++) {
                                    GLabel tempLib = (GLabel) ranker.getClone();
                                    Model tempModel = (Model) activityTheme.modelList
                                            .elementAt(i);
                                    tempLib.setPowerText((i + 1) + "."
                                            + tempModel.getMoneyWastInActivity());
                                    rankerList.add(tempLib);
                                }
                            }
                            gWindow1.add(lib1);
                            gWindow2.add(lib2);
                            break;
                        }
                        return;
                    }
                    case 12702: {
                        GLinePanel dayDayHappyGLinePanel = (GLinePanel) uiHandler
                                .getGWidgetByEventType(12716);
                        if (dayDayHappyGLinePanel != null) {
                            GTextArea dayDayHappyInfo = (GTextArea) dayDayHappyGLinePanel
                                    .getJavaChildByEvent(12717);
                            if (dayDayHappyInfo != null) {
                                dayDayHappyInfo.setText(activityTheme.activityContent);
                            }
                            gWindow1.add(dayDayHappyGLinePanel);
                            // The day-day and rebate tabs share the same 12721 state area, and it
                            // is moved into gWindow2 for whichever tab is active.
                            GTextArea dayDayHappyState = (GTextArea) uiHandler
                                    .getGWidgetByEventType(12721);
                            if (dayDayHappyState != null) {
                                dayDayHappyState
                                        .setText(activityTheme.activityDes);
                            }
                            gWindow2.add(dayDayHappyState);
                            break;
                        }
                        return;
                    }
                    case 12703: {
                        GLinePanel rebateGLinePanel = (GLinePanel) uiHandler
                                .getGWidgetByEventType(12718);
                        if (rebateGLinePanel != null) {
                            GTextArea rebateInfo = (GTextArea) rebateGLinePanel
                                    .getJavaChildByEvent(12719);
                            if (rebateInfo != null) {
                                rebateInfo.setText(activityTheme.activityContent);
                            }
                            gWindow1.add(rebateGLinePanel);
                            GTextArea rebateState = (GTextArea) uiHandler
                                    .getGWidgetByEventType(12721);
                            if (rebateState != null) {
                                rebateState
                                        .setText(activityTheme.activityDes);
                            }
                            gWindow2.add(rebateState);
                            break;
                        }
                        return;
                    }
                }
                gWindow1.show();
                gWindow2.show();
            }

        }
    }

    /**
     * 神圣坐骑样式展示
     */
    public static void createHolyMountUI() {
        UIHandler xmlUI = UIHandler.createUIFromXML(128);
        UIObject.getUIObj(xmlUI);
        xmlUI.setDefaultListener();
        xmlUI.show();
        UIHandler.updateHolyMountUI(xmlUI);
        UIHandler.addUI(xmlUI);
    }

    /**
     * 神圣坐骑样式展示
     */
    public static void updateHolyMountUI(UIHandler uiHandler) {
        if (uiHandler != null) {
            UIObject uiObj = uiHandler.getUIObject();
            if (uiObj != null) {
                // Holy mount data is fetched again on every update, replacing whatever object was
                // held, so the paid amount shown is current.
                uiObj.object = ActivityTheme.doGetHolyMountInfo();
                ActivityTheme activityTheme = (ActivityTheme) uiObj.object;
                // 活动时间
                GLabel activityTime = (GLabel) uiHandler
                        .getGWidgetByEventType(12801);
                if (activityTime != null) {
                    activityTime.setText(activityTheme.time);
                }
                // 已充值
                GLabel hadPay = (GLabel) uiHandler
                        .getGWidgetByEventType(12802);
                if (hadPay != null) {
                    hadPay.setText(activityTheme.hadPay + "");
                }
                // 活动内容
                GTextArea activityDes = (GTextArea) uiHandler
                        .getGWidgetByEventType(12807);
                if (activityDes != null) {
                    activityDes.setText(activityTheme.activityDes);
                }
                // 展示图片
                GGameIcon holyImage = (GGameIcon) uiHandler
                        .getGWidgetByEventType(12805);
                // The preview sprite is set only when the activity names a holy mount.
                if (holyImage != null && activityTheme.holyMount != null) {
                    holyImage.setSprite(Player.getCompareSprite(GameWorld.myPlayer, activityTheme.holyMount));
                }
                // 奖励
                GWindow awardWindow = uiHandler
                        .getGWindowByEventType(12804);
                GLabel awardLib = (GLabel) uiHandler
                        .getGWidgetByEventType(12806);
                // The font is set on the template before any row is cloned from it.
                awardLib.setFont(Utilities.FONT);
                if (awardWindow != null) {
                    for (int i = 0; i < activityTheme.rewardList.size(); i++) {
                        GLabel tempLib = (GLabel) awardLib.getClone();
                        // 一条奖励记录
                        ActivityTheme.HolyMountAward holyMountAward = (ActivityTheme.HolyMountAward) activityTheme.rewardList
                                .elementAt(i);
                        // Each award row is placed at the position the award carries, keeping the
                        // template's width and height.
                        tempLib.setBounds(holyMountAward.getX(),
                                holyMountAward.getY(), tempLib.getW(),
                                tempLib.getH());
                        int color = 0xb0a67a;
                        // An award is claimable only when hadPay reaches its needPay and its id is
                        // positive. For example, hadPay 500, needPay 300 and id 2 turns red and is
                        // marked claimable, while id 0 never is. This method only ever sets the
                        // flag to true.
                        if (activityTheme.hadPay >= holyMountAward.getNeedPay()
                                && holyMountAward.getId() > 0) {
                            color = 0xff0000; // 可领取
                            holyMountAward.setCanReward(true);
                        }
                        tempLib.setData(holyMountAward.getAwardDes(), color, color, 3);
                        tempLib.setObj(holyMountAward);
                        awardWindow.add(tempLib);
                    }
                    awardWindow.show();
                }
            }
        }
    }
}
