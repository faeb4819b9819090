package com.hz.ui;
import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.common.Utilities;
import com.hz.core.ActivityTheme;
import com.hz.core.Arena;
import com.hz.core.AttackCity;
import com.hz.core.Boss;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.TowerBattle;
import com.hz.gui.GContainer;
import com.hz.gui.GGameIcon;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GPixelLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.sprite.GameSprite;
import com.hz.string.PowerString;
import java.util.Vector;

/**
 * Static helpers that fill XML-built UIs from the data held in their UIObject. Widgets are looked
 * up by event type, and most lookups are null-checked so a layout lacking a widget just skips that
 * field.
 */
public class UIHandler {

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
