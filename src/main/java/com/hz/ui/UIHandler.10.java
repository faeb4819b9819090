package com.hz.ui;
import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.PlayerBag;
import com.hz.core.ShopItem;
import com.hz.gui.GContainer;
import com.hz.gui.GGameIcon;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GPixelLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameForm;
import com.hz.main.GameWorld;
import java.util.Vector;

public class UIHandler {
    private GWidget actionGWidget;
    private Object obj;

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

}
