package com.hz.ui;

import com.hz.actor.Player;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.PlayerBag;
import com.hz.core.ShopItem;
import com.hz.gui.GContainer;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GPixelLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameWorld;

import java.util.Vector;

/**
 * Helpers the UIs share: item cells, the bag grid with its pager, equipment cells, money labels,
 * focusing a list entry, showing a widget, and the description box next to a focused widget.
 *
 * Conventions of the layout files: the bag grid is window 2643 (one GIcon per cell) and its pager
 * window 2642 (children: previous, next, page "n/m", used/total); equipment cells are GIcons of
 * event 2600 + the equip position (PlayerBag.POS_*); money labels are 25013 (money3), 25014 (money1)
 * and 25015 (money2).
 */
public class UITool {
	public static final int EVENT_BAG_GRID = 2643;
	public static final int EVENT_BAG_PAGER = 2642;
	public static final int EVENT_EQUIP_BASE = 2600;

	/** Shows the item in the cell (empty cell for null): icon, grade frame, count, VIP mark. */
	public static void updateItemToGIcon(Item item, GIcon icon) {
		if (icon == null) {
			return;
		}
		icon.setObj(item);
		if (item == null) {
			icon.setIconIndex(-1, -1);
			icon.setNumber(0);
			icon.setSetting(GWidget.SETTING_VIP, false);
			icon.setMask(false);
		} else {
			icon.setIconIndex(item.bagIcon, item.grade);
			icon.setNumber(item.quantity > 1 ? item.quantity : 0);
			icon.setSetting(GWidget.SETTING_VIP, item.isVIP());
		}
	}

	/** The cell of a list entry: the entry itself when it is an icon, else the first icon inside it. */
	private static GIcon getIconOf(GWidget w) {
		if (w instanceof GIcon) {
			return (GIcon) w;
		}
		if (w instanceof GContainer) {
			GContainer c = (GContainer) w;
			for (int i = 0; i < c.getChildNum(); i++) {
				GIcon icon = getIconOf(c.getJavaChild(i));
				if (icon != null) {
					return icon;
				}
			}
		}
		return null;
	}

	/** Fills the cells of window windowEvent with the items (entry i shows item i, the rest empty). */
	public static void updateDataToItemListWindow(UIHandler ui, int windowEvent, Vector items) {
		GWindow window = ui.getGWindowByEventType(windowEvent);
		if (window == null) {
			return;
		}
		for (int i = 0; i < window.getChildNum(); i++) {
			GWidget entry = window.getJavaChild(i);
			Item item = items != null && i < items.size() ? (Item) items.elementAt(i) : null;
			entry.setObj(item);
			updateItemToGIcon(item, getIconOf(entry));
		}
		if (window.focusWidget == null) {
			window.setFirstFocus();
		}
	}

	/** Shop cells of window windowEvent from a page of shop items (isList) or one shop item in the first cell. */
	public static void updateItemToShopUI(UIHandler ui, Vector shopItems, int windowEvent, boolean isList) {
		updateDataToItemListWindow(ui, windowEvent, shopItems);
	}

	public static void updateItemToShopUI(UIHandler ui, ShopItem shopItem, int windowEvent, boolean isList) {
		Vector v = new Vector();
		if (shopItem != null) {
			v.addElement(shopItem);
		}
		updateDataToItemListWindow(ui, windowEvent, v);
	}

	/** The object of the focused entry of window windowEvent (the entry's, else its cell's). */
	public static Object getListWindowObj(UIHandler ui, int windowEvent, byte type) {
		GWindow window = ui.getGWindowByEventType(windowEvent);
		if (window == null || window.focusWidget == null) {
			return null;
		}
		Object o = window.focusWidget.getObj();
		if (o == null) {
			GIcon icon = getIconOf(window.focusWidget);
			if (icon != null) {
				o = icon.getObj();
			}
		}
		return o;
	}

	/** Shows the equipped items in their cells (events 2600 + position). */
	public static void updateBagEquipItemToGIcon(UIHandler ui, Player player) {
		if (ui == null || player == null || player.bag == null) {
			return;
		}
		for (int pos = 0; pos <= PlayerBag.POS_RING2; pos++) {
			GWidget w = ui.getGWidgetByEventType(EVENT_EQUIP_BASE + pos);
			if (w instanceof GIcon) {
				updateItemToGIcon(player.bag.getItem(pos), (GIcon) w);
			}
		}
	}

	public static void updateDataToMyPlayerBag(UIHandler ui, Player player) {
		updateDataToMyPlayerBag(ui, player, 0);
	}

	/**
	 * Shows the page of the bag kept in the pager window (its object, an Integer) in the bag grid:
	 * cell i shows bag slot BAG_START + page * cells + i. Mode 2 dims the items picked for a mail,
	 * modes 1 and 3 (selling, decomposing) dim bound items.
	 */
	public static void updateDataToMyPlayerBag(UIHandler ui, Player player, int mode) {
		if (ui == null || player == null || player.bag == null) {
			return;
		}
		GWindow grid = ui.getGWindowByEventType(EVENT_BAG_GRID);
		if (grid == null) {
			return;
		}
		PlayerBag bag = player.bag;
		int cells = grid.getChildNum();
		int slots = bag.bagEnd - PlayerBag.BAG_START + 1;
		int pages = cells > 0 ? (slots + cells - 1) / cells : 1;
		GWindow pager = ui.getGWindowByEventType(EVENT_BAG_PAGER);
		int page = 0;
		if (pager != null && pager.getObj() instanceof Integer) {
			page = ((Integer) pager.getObj()).intValue();
		}
		if (page >= pages) {
			page = pages - 1;
		}
		if (page < 0) {
			page = 0;
		}
		int used = 0;
		for (int pos = PlayerBag.BAG_START; pos <= bag.bagEnd; pos++) {
			if (bag.getItem(pos) != null) {
				used++;
			}
		}
		for (int i = 0; i < cells; i++) {
			GWidget cell = grid.getJavaChild(i);
			int pos = PlayerBag.BAG_START + page * cells + i;
			Item item = pos <= bag.bagEnd ? bag.getItem(pos) : null;
			GIcon icon = getIconOf(cell);
			cell.setObj(item);
			updateItemToGIcon(item, icon);
			if (icon != null && item != null) {
				icon.setMask(mode == 2 ? item.isMailSelect() : (mode == 1 || mode == 3) && item.isBinded());
			}
			cell.setEnableFocus(pos <= bag.bagEnd ? 1 : 0);
		}
		if (pager != null) {
			pager.setObj(new Integer(page));
			GWidget pageLabel = pager.getJavaChild(2);
			if (pageLabel instanceof GPixelLabel) {
				((GPixelLabel) pageLabel).setText((page + 1) + "/" + pages);
			}
			GWidget usedLabel = pager.getJavaChild(3);
			if (usedLabel instanceof GPixelLabel) {
				((GPixelLabel) usedLabel).setText(used + "/" + slots);
			}
		}
	}

	/** Turns the bag grid's page (step 1 or -1); true when it moved. */
	public static boolean turnBagPage(UIHandler ui, Player player, int step, int mode) {
		GWindow grid = ui.getGWindowByEventType(EVENT_BAG_GRID);
		GWindow pager = ui.getGWindowByEventType(EVENT_BAG_PAGER);
		if (grid == null || pager == null || player == null || player.bag == null || grid.getChildNum() == 0) {
			return false;
		}
		int cells = grid.getChildNum();
		int pages = (player.bag.bagEnd - PlayerBag.BAG_START + cells) / cells;
		int page = pager.getObj() instanceof Integer ? ((Integer) pager.getObj()).intValue() : 0;
		int next = page + step;
		if (next < 0 || next >= pages) {
			return false;
		}
		pager.setObj(new Integer(next));
		updateDataToMyPlayerBag(ui, player, mode);
		grid.setFirstFocus();
		return true;
	}

	/** The player's money in the money labels of the UI. */
	public static void updateDataToPlayerMoney(UIHandler ui) {
		Player p = GameWorld.myPlayer;
		if (ui == null || p == null) {
			return;
		}
		setLabelText(ui, 25014, GameText.STR_MONEY1_ICON_TEXT + p.money1);
		setLabelText(ui, 25015, GameText.STR_MONEY2_ICON_TEXT + p.money2);
		setLabelText(ui, 25013, GameText.STR_MONEY3_ICON_TEXT + p.money3);
	}

	private static void setLabelText(UIHandler ui, int event, String text) {
		GWidget w = ui.getGWidgetByEventType(event);
		if (w instanceof GLabel) {
			((GLabel) w).setText(text);
		}
	}

	/** Focuses the entry of window windowEvent that has (or holds) the event. */
	public static void focusWindowGWidgetByEvent(UIHandler ui, int windowEvent, int event) {
		GWindow window = ui != null ? ui.getGWindowByEventType(windowEvent) : null;
		if (window == null) {
			return;
		}
		for (int i = 0; i < window.getChildNum(); i++) {
			GWidget child = window.getJavaChild(i);
			if (child.getEventType() == event || (child instanceof GContainer && ((GContainer) child).getJavaChildByEvent(event) != null)) {
				window.setFocus(i);
				return;
			}
		}
	}

	public static void focusWindowGWidgetByIndex(UIHandler ui, int windowEvent, int index) {
		GWindow window = ui != null ? ui.getGWindowByEventType(windowEvent) : null;
		if (window != null) {
			window.setFocus(index);
		}
	}

	public static void showGWidgetByEvent(UIHandler ui, int event, boolean show) {
		GWidget w = ui != null ? ui.getGWidgetByEventType(event) : null;
		if (w != null) {
			w.setShow(show);
		}
	}

	/** Shows the text in the UI's description box next to the widget of the event (a window's focused entry). */
	public static void showDescriptionByMessageFrame(UIHandler ui, int event, String text) {
		GWidget w = ui != null ? ui.getGWidgetByEventType(event) : null;
		if (w instanceof GWindow) {
			showDescriptionByMessageFrame(ui, (GWindow) w, text);
		} else {
			showDescription(ui, w, text);
		}
	}

	public static void showDescriptionByMessageFrame(UIHandler ui, GWindow window, String text) {
		showDescription(ui, window != null && window.focusWidget != null ? window.focusWidget : window, text);
	}

	private static void showDescription(UIHandler ui, GWidget target, String text) {
		if (ui == null || target == null || ui.getFrameContainer() == null) {
			return;
		}
		GContainer frame = ui.getFrameContainer();
		Object o = frame.getJavaTopDraw(0);
		MessageFrame mf;
		if (o instanceof MessageFrame) {
			mf = (MessageFrame) o;
		} else {
			mf = new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2, 2, true);
			frame.addTopDraw(mf);
		}
		mf.doUpdate(text, target, target.getAbsY() < GameCanvas.SCREEN_HALF_HEIGHT, 2);
		mf.setDrawCount(MessageFrame.getTimeByStr(text));
	}

	/** Refreshes the bag UI (26) and the item menu (27) after an item changed. */
	public static void doRefreshEquipPopUI() {
		UIHandler bagUI = UIHandler.getUIByType(26);
		if (bagUI != null) {
			UIHandler.updatePlayerEquipUI(bagUI, false);
		}
		UIHandler popUI = UIHandler.getUIByType(27);
		if (popUI != null) {
			UIHandler.updateDataToEquipPopUI(popUI, false);
		}
	}
}
