package com.hz.ui;

import com.hz.actor.ListPlayer;
import com.hz.actor.MyPet;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.core.CountryBuild;
import com.hz.core.CountryMission;
import com.hz.core.Define;
import com.hz.core.HeroRank;
import com.hz.core.Item;
import com.hz.core.PayDesc;
import com.hz.core.PlayerBag;
import com.hz.gui.GContainer;
import com.hz.gui.GGameIcon;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWindow;
import com.hz.main.GameWorld;
import com.hz.sprite.GameSprite;
import java.util.Vector;

/**
 * Static builders and updaters for the hero rank, country mission, country building, world item
 * and pay description windows. Each window comes from createUIFromXML by numeric id, and its
 * widgets are found by event type number.
 */
public class UIHandler {
    private GContainer uiFrame;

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
}
