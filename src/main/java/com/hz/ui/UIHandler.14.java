package com.hz.ui;

import com.hz.actor.ListPlayer;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.core.Country;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.Mail;
import com.hz.gui.GContainer;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import java.util.Vector;

/**
 * 界面的逻辑处理器
 */
public class UIHandler {

    /**
     * Stays at -1 until setSubType is called. The donate UI treats 0 as donate and 1 as resource
     * exchange.
     */
    byte subType = -1;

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
}
