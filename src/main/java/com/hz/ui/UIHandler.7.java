package com.hz.ui;

import com.hz.actor.ListPlayer;
import com.hz.actor.MapArmy;
import com.hz.actor.Mercenary;
import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.core.Define;
import com.hz.core.Escort;
import com.hz.core.MessageFrame;
import com.hz.gui.GContainer;
import com.hz.gui.GGameBar;
import com.hz.gui.GGameIcon;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.ChatMsg;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.sprite.GameSprite;
import com.hz.string.PowerString;
import java.util.Vector;

public class UIHandler {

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

}
