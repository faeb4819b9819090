package com.hz.main;

import com.hz.actor.Monster;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.ShopItem;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.map.GameMap;
import com.hz.net.Message;
import com.hz.ui.UIHandler;
import java.util.Hashtable;
import java.util.Vector;

public class GameWorld {
    //提示透明背景框
    public static MessageFrame guideFrame = null;
    public static int[] guideRect;
    public static int guideDoing = 9;
    /** the guide type */
    public static int guideType = 0;
    public static String username = "";
    public static Player myPlayer = null;     //主玩家数据
    public static GameMap gameMap = null;     //游戏地图
    public static Hashtable monsterList = new Hashtable();   //地图怪物表

    /** 设置系统设置列表界面的指引默认框 */
    private static void setGuideSystemSetListUI(String msg) {
        UIHandler ui = UIHandler.getUIByType(70);
        if (ui != null) {
            GWindow gw = ui.getGWindowByEventType(7002);
            if (gw != null) {
                GLabel gwi = null;
                for (int i = 0; i < gw.getChildNum(); i++) {
                    gwi = (GLabel) gw.getJavaChild(i);
                    if (gwi != null
                            && (gwi.getText().equals("系统设置") || gwi.getText()
                            .equals("游戏设置"))) {
                        break;
                    }
                }
                // The frame points at the label the loop stopped on, the first one titled "系统设置"
                // or "游戏设置".
                int xx = gwi.getAbsX();
                int yy = gwi.getAbsY();
                int ww = gwi.getW();
                int hh = gwi.getH();
                guideFrame = new MessageFrame(1);
                // Anchor is the widget's bottom-centre with direction 3. Example: a widget at
                // x=40, y=100, 80×20 gives (80, 120).
                guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy + hh,
                        3);
                // The same bounds become guideRect, the only area doGuide accepts a tap in.
                setGuideRect(xx, yy, ww, hh);
            }
        }
    }

    /** 设置系统设置界面的指引默认框 */
    private static void setGuideSystemSetUI(int type, String msg) {
        UIHandler ui = UIHandler.getUIByType(71);
        if (ui != null) {
            GWidget gwi = ui.getGWidgetByEventType(type);
            if (gwi != null) {
                int xx = gwi.getAbsX();
                int yy = gwi.getAbsY();
                int ww = gwi.getW();
                int hh = gwi.getH();
                guideFrame = new MessageFrame(1);
                guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy + hh,
                        3);
                setGuideRect(xx, yy, ww, hh);
            }
        }
    }

    /** 装备界面窗口的指引默框 */
    private static void setGuideEquipUI(int itemId, int type, String msg) {
        UIHandler ui = UIHandler.getUIByType(26);
        if (ui != null) {
            GWidget gw = null;
            boolean isUP = true;
            // A positive itemId finds the slot holding that item in window 2643. Otherwise the
            // widget is looked up by event type, and type 99 is the only one pointed at from
            // below.
            if (itemId > 0) {
                GWindow gWin = ui.getGWindowByEventType(2643);
                if (gWin == null) {
                    return;
                }
                for (int i = 0; i < gWin.getChildNum(); i++) {
                    GWidget gwi = gWin.getJavaChild(i);
                    if (gwi != null && gwi.getObj() != null
                            && (gwi.getObj() instanceof Item)) {
                        Item it = (Item) gwi.getObj();
                        if (it.id == itemId) {
                            gw = gwi;
                            break;
                        }
                    }
                }
            } else {
                gw = ui.getGWidgetByEventType(type);
                if (type == 99) {
                    isUP = false;
                }

            }
            if (gw != null) {
                int xx = gw.getAbsX();
                int yy = gw.getAbsY();
                int ww = gw.getW();
                int hh = gw.getH();
                guideFrame = new MessageFrame(1);
                if (isUP) {
                    // Direction 4 anchors on the top edge. Example: x=40, y=100, w=80 gives (80,
                    // 100). Direction 3 anchors on the bottom edge, y+hh.
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy,
                        4);
                } else {
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy + hh,
                        3);
                }
                setGuideRect(xx, yy, ww, hh);
            }
        }
    }

    /** 装备替换窗口的指引默框 */
    private static void setGuideEquipPopUI(int type, String msg) {
        UIHandler ui = UIHandler.getUIByType(27);
        if (ui != null) {
            GWindow gw = ui.getGWindowByEventType(2702);
            if (gw != null) {
                GWidget gwi = gw.getJavaChildByEvent(type);
                if (gwi != null) {
                    int xx = gwi.getAbsX();
                    int yy = gwi.getAbsY();
                    int ww = gwi.getW();
                    int hh = gwi.getH();
                    guideFrame = new MessageFrame(1);
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy,
                            4);
                    setGuideRect(xx, yy, ww, hh);
                }
            }
        }
    }


    /** 玩家信息窗口的指引默框 */
    private static void setGuidePlayerInfoUI(String msg, int type) {
        UIHandler ui = UIHandler.getUIByType(21);
        if (ui != null) {
            GWidget gwi = null;
            // Only types 12 and 30 pick a widget. Any other type leaves gwi null, and no frame is
            // shown.
            if (type == 12) {
                GWindow gw = ui.getGWindowByEventType(2301);
                if (gw == null) {
                    return;
                }
                gwi = gw.getJavaChild(0);
            } else if (type == 30) {
                GWindow gw = ui.getGWindowByEventType(2130);
                if (gw == null) {
                    return;
                }
                GContainer gc = (GContainer) gw.getJavaChildByEvent(2131);
                if (gc == null) {
                    return;
                }
                gwi = gc.getJavaChildByEvent(2134);
            }
            if (gwi != null) {
                int xx = gwi.getAbsX();
                int yy = gwi.getAbsY();
                int ww = gwi.getW();
                int hh = gwi.getH();
                guideFrame = new MessageFrame(1);
                if (type == 12) {
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy + hh,
                            3);
                } else if (type == 30) {
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy,
                            4);
                }
                setGuideRect(xx, yy, ww, hh);
            }
        }
    }

    /** 区域界面的指引框 */
    private static void setGuideAreaUI(int id, String msg) {
        UIHandler ui = UIHandler.getUIByType(3);
        if (ui != null) {
            GWindow gw = (GWindow) ui.getGWidgetByEventType(302);
            if (gw != null && gw.getObj() != null
                    && (gw.getObj() instanceof Vector)) {
                GWidget gwi = null;
                Vector v = (Vector) gw.getObj();
                for (int i = 0; i < v.size(); i++) {
                    Integer iId = (Integer) v.elementAt(i);
                    if (iId != null && iId.intValue() == id) {
                        // The ids in the window's Vector are matched to children by position, so
                        // id i must belong to child i. Reordering either list points the frame at
                        // the wrong area.
                        gwi = gw.getJavaChild(i);
                        break;
                    }
                }
                if (gwi != null) {
                    int xx = gwi.getAbsX();
                    int yy = gwi.getAbsY();
                    int ww = gwi.getW();
                    int hh = gwi.getH();
                    guideFrame = new MessageFrame(1);
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy,
                            4);
                    setGuideRect(xx, yy, ww, hh);
                }
            }
        }
    }

    private static void setGuideGwidgetUI(int id, int type, String msg) {
        UIHandler ui = UIHandler.getUIByType(id);
        if (ui != null) {
            GWidget gwi = ui.getGWidgetByEventType(type);
            if (gwi != null) {
                int xx = gwi.getAbsX();
                int yy = gwi.getAbsY();
                int ww = gwi.getW();
                int hh = gwi.getH();
                guideFrame = new MessageFrame(1);
                guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy, 4);
                // These three event types use the no-argument setGuideRect rather than the
                // widget's bounds.
                switch (type) {
                    case 5405:
                    case 9011:
                    case 9013:
                        setGuideRect();
                        break;
                    default:
                        setGuideRect(xx, yy, ww, hh);
                }
            }
        }
    }

    /**
     * 任务菜单的指引默认框
     */
    private static void setGuideMissionMenu(String msg) {
        UIHandler ui = UIHandler.getUIByType(32);
        if (ui != null) {
            GWindow gw = (GWindow) ui.getGWidgetByEventType(3209);
            if (gw != null) {
                GWidget gwi = gw.getJavaChild(0);
                if (gwi != null) {
                    int xx = gwi.getAbsX();
                    int yy = gwi.getAbsY();
                    int ww = gwi.getW();
                    int hh = gwi.getH();
                    guideFrame = new MessageFrame(1);
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy + hh,
                            3);
                    setGuideRect(xx, yy, ww, hh);
                }
            }
        }
    }

    /**
     * 商店购物窗口的指引默框
     */
    private static void setGuideShopItem(int itemId, int type, String msg) {
        UIHandler ui = UIHandler.getUIByType(35);
        if (ui != null) {
            GWidget gw = null;
            int p = 3;
            // A positive itemId selects the list entry holding that item. Otherwise the widget is
            // looked up by event type.
            if (itemId > 0) {
                GWindow listWin = (GWindow) ui.getGWidgetByEventType(3507);
                if (listWin == null) {
                    return;
                }
                for (int i = 0; i < listWin.getChildNum(); i++) {
                    GWidget gwi = listWin.getJavaChild(i);
                    if (gwi != null && gwi.getObj() != null
                            && (gwi.getObj() instanceof Item)) {
                        Item it = (Item) gwi.getObj();
                        if (it.id == itemId) {
                            gw = gwi;
                            break;
                        }
                    }
                }
            } else {
                gw = ui.getGWidgetByEventType(type);
                if (type == 99) {
                    p = 3;
                }
            }
            if (gw != null) {
                int xx = gw.getAbsX();
                int yy = gw.getAbsY();
                int ww = gw.getW();
                int hh = gw.getH();
                guideFrame = new MessageFrame(1);
                // p is 3 on every path, so the anchor is the bottom-centre, yy + hh.
                guideFrame.doUpdateGuide(msg, xx + ww / 2,
                        (p == 3 ? yy + hh : yy), p);
                setGuideRect(xx, yy, ww, hh);
            }
        }
    }

    /**
     * 英雄榜挑战的指引框
     */
    public static void setGuideHerorankChallenge(int type, String msg,
                                                 boolean isUp) {
        UIHandler ui = UIHandler.getUIByType(90);
        if (ui != null) {
            GWidget gwi = ui.getGWidgetByEventType(type);
            if (gwi != null) {
                int xx = gwi.getAbsX();
                int yy = gwi.getAbsY();
                int ww = gwi.getW();
                int hh = gwi.getH();
                guideFrame = new MessageFrame(1);
                // The caller chooses the side: isUp anchors on the top edge with direction 4,
                // otherwise the bottom edge with direction 3.
                if (isUp) {
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy,
                            4);
                } else {
                    guideFrame.doUpdateGuide(msg, ww / 2 + xx, yy + hh,
                            3);
                }

                setGuideRect(xx, yy, ww, hh);
            }
        }
    }

    /**
     * Advances the guide one step per tap. A step moves on only when a pointer release lands
     * inside guideRect. A release outside it rejects the tap and stops. With no release this frame
     * (-1 coordinates), or no rectangle, nothing happens.
     */
    public static void doGuide() {
        if (guideType != 0) {
            boolean isPointScuess = false;
            if (guideRect != null && guideRect.length >= 4) {
                int releaseX = GameCanvas
                        .getXFromPointer(GameCanvas.pointReleasedFlag);
                int releaseY = GameCanvas
                        .getYFromPointer(GameCanvas.pointReleasedFlag);
                if (releaseX != -1 && releaseY != -1) {
                    if (Tool.rectIn(guideRect[0], guideRect[1], guideRect[2],
                            guideRect[3], releaseX, releaseY)) {
                        isPointScuess = true;
                        switch (guideType) {
                            case 47:
                            case 48:
                            case 49:
                                // 将所有点击消息清空,会多点一次
                                GameCanvas.cleanPointerKey();
                                break;
                        }
                    } else {
                        // A tap outside the guide rectangle is dropped, so the control under it
                        // never receives the click. The prompt is queued only when no other prompt
                        // is waiting, so repeated misses do not stack copies of it.
                        GameCanvas.cleanPointerKey();
                        if (WorldMessage.isPromptEmtry()) {
                            WorldMessage.addPromptMsg("请按指引进行操作！");
                        }
                        guideError();
                        return;
                    }
                }
            }
            // Each case first clears the current frame. Most then either mark the step finished
            // with setGuideSetting or set guideDoing to the next stage. Some chain straight into
            // the next frame instead (6→7, 13→14, 22→23, 27→28, 47→48→49). Guide types with no
            // case here leave the frame in place after a correct tap.
            if (isPointScuess) {
                switch (guideType) {
                    case 1:
                        cleanGuide();
                        setGuideSetting(true, 1);
                        break;
                    case 2:
                        cleanGuide();
                        setGuideSetting(true, 2);
                        guideDoing = 1;
                        break;
                    case 3:
                        cleanGuide();
                        guideDoing = 2;
                        break;
                    case 4:
                        cleanGuide();
                        guideDoing = 3;
                        break;
                    case 5:
                        cleanGuide();
                        guideDoing = 4;
                        break;
                    case 6:
                        cleanGuide();
                        setGuide(7, null, false);
                        break;
                    case 7:
                        cleanGuide();
                        break;
                    case 8:
                        cleanGuide();
                        setGuideSetting(true, 4);
                        break;
                    case 10:
                        cleanGuide();
                        setGuideSetting(true, 64);
                        guideDoing = 6;
                        break;
                    case 11:
                        cleanGuide();
                        guideDoing = 7;
                        break;
                    case 12:
                        cleanGuide();
                        guideDoing = 8;
                        break;
                    case 13:
                        cleanGuide();
                        setGuide(14, null, false);
                        break;
                    case 14:
                        cleanGuide();
                        break;
                    case 15:
                        cleanGuide();
                        setGuideSetting(true, 8);
                        guideDoing = 10;
                        break;
                    case 16:
                        cleanGuide();
                        guideDoing = 11;
                        break;
                    case 17:
                        cleanGuide();
                        guideDoing = 12;
                        break;
                    case 20:
                        cleanGuide();
                        setGuideSetting(true, 16);
                        guideDoing = 15;
                        break;
                    case 21:
                        cleanGuide();
                        guideDoing = 16;
                        break;
                    case 22:
                        cleanGuide();
                        setGuide(23, null, false);
                        break;
                    case 23:
                        cleanGuide();
                        guideDoing = 18;
                        break;
                    case 24:
                        cleanGuide();
                        break;
                    case 25:
                        cleanGuide();
                        setGuideSetting(true, 32);
                        guideDoing = 20;
                        break;
                    case 26:
                        cleanGuide();
                        guideDoing = 21;
                        break;
                    case 27:
                        cleanGuide();
                        setGuide(28, null, false);
                        break;
                    case 28:
                        cleanGuide();
                        break;
                    case 29:
                        cleanGuide();
                        setGuideSetting(true, 128);
                        guideDoing = 25;
                        break;
                    case 30:
                        cleanGuide();
                        break;
                    case 31:
                        cleanGuide();
                        setGuideSetting(true, 512);
                        break;
                    case 32:
                        cleanGuide();
                        setGuideSetting(true, 1024);
                        guideDoing = 26;
                        break;
                    case 33:
                        cleanGuide();
                        guideDoing = 27;
                        break;
                    case 34:
                        cleanGuide();
                        break;
                    case 35:
                        cleanGuide();
                        setGuideSetting(true, 2048);
                        guideDoing = 28;
                        break;
                    case 36:
                        cleanGuide();
                        guideDoing = 29;
                        break;
                    case 37:
                        cleanGuide();
                        break;
                    case 38:
                        cleanGuide();
                        setGuideSetting(true, 4096);
                        guideDoing = 31;
                        break;
                    case 39:
                        cleanGuide();
                        break;
                    case 40:
                        cleanGuide();
                        setGuideSetting(true, 8192);
                        guideDoing = 32;
                        break;
                    case 41:
                        cleanGuide();
                        guideDoing = 33;
                        break;
                    case 42:
                        cleanGuide();
                        guideDoing = 34;
                        break;
                    case 43:
                        cleanGuide();
                        guideDoing = 35;
                        break;
                    case 44:
                        cleanGuide();
                        guideDoing = 36;
                        break;
                    case 45:
                        cleanGuide();
                        guideDoing = 37;
                        break;
                    case 46:
                        cleanGuide();
                        break;
                    case 47:
                        cleanGuide();
                        setGuideSetting(true, 16384);
                        setGuide(48, null, false);
                        break;
                    case 48:
                        cleanGuide();
                        setGuide(49, null, false);
                        break;
                    case 49:
                        cleanGuide();
                        break;
                    case 50:
                        cleanGuide();
                        break;
                    case 51:
                        setGuideSetting(true, 1 << 18);
                        cleanGuide();
                        break;
                    case 52:
                        setGuideSetting(true, 1 << 19);
                        cleanGuide();
                        break;
                    case 53:
                        cleanGuide();
                        UIHandler.setHideGWidget();
                        break;
                    case 54:
                        cleanGuide();
                        setGuideSetting(true, 1 << 20);
                        break;
                    case 55:
                        cleanGuide();
                        break;
                    case 56:
                        cleanGuide();
                        break;
                    case 57:
                        cleanGuide();
                        // Step 58 follows only when isGuideAutoJoinTeam(false) returns 4; any
                        // other result ends the chain here.
                        if (isGuideAutoJoinTeam(false) == 4) {
                            setGuide(58, null, false);
                        }
                        break;
                    case 58:
                        cleanGuide();
                        break;
                    case 59:
                        cleanGuide();
                        break;
                }
            }
        }
    }

    /**
     * Runs once on map 24. Bit 1<<8 guards against repeats, and the changed setting word is sent
     * to the server in the same step.
     */
    public static void doGuideAutoTeam() {
        Player player = GameWorld.myPlayer;
        if (player != null && getCurMapID() == 24
                && !isGuideSetting(1 << 8)) {
            setGuideSetting(true, 1 << 8);
            int setting = UIHandler.setSettingIndex(player.getSetting(),
                    22033);
            player.setSetting(setting);
            Message msg = MsgHandler.createChangeSettingMessgae(setting);
            MsgHandler.sendRequest(msg);

        }
    }

    /**
     * True when any bit of settingBit is set, so a mask with several bits does not require all of
     * them.
     */
    public static boolean isWorldSetting(int settingBit) {
        return ((worldSetting & settingBit) != 0);
    }

    public static void setWorldSetting(boolean isOpen, int bit) {
        worldSetting = Tool.setBit(isOpen, bit, worldSetting);
    }

    public static int worldSetting;

    /** 按CPU频率初始化技能播放的简洁模式设置 */
    public static void initSkillPlaySetting() {
        // Flag 2 makes this run once per store. A later change the player makes to bit 14 is not
        // overwritten.
        if (!GameStore.isFlagSetting(2)) {
            GameStore.setFlagSetting(true, 2); // 标示设置过
            final int minCpu = 600000;
            // The fallback 600001 sits just above the limit, so a frequency that cannot be read
            // selects full skill playback. Example: "480000" gives the compact mode, "1200000"
            // gives full.
            final int curCpu = Tool.parseInt(com.belteria.common.Tool.getCurCpuFreq(), minCpu + 1);
            boolean isSmallSkillPlay;
            if (curCpu <= minCpu) {
                isSmallSkillPlay = true;
            } else {
                isSmallSkillPlay = false;
            }
            System.out.println("GameWorld.initSkillPlaySetting() curCpu="
                    + curCpu + " isSmallSkillPlay=" + isSmallSkillPlay);
            if (isSmallSkillPlay) {
                setPlayerSetting(1 << 14);
            } else {
                clearPlayerSetting(1 << 14);
            }
        }
    }

    public static String getHandset() {
        // The model string is sent with the fixed "df@" prefix in front.
        String tempStr = "df@";
        return tempStr + com.belteria.common.Tool.getPhoneModel();
    }

    public static int getNetSp() {
        return com.belteria.common.Tool.getNetSp();
    }

    public static int getPlayerID() {
        // -1 stands for no player yet.
        return myPlayer != null ? myPlayer.getId() : -1;
    }

    public static boolean isPlayerSetting(int setID) {
        return myPlayer != null ? myPlayer.isSettingBit(setID) : false;
    }

    /**
     * Without a player this does nothing. With one, the whole setting word is sent to the server
     * after every single bit change.
     */
    public static void setPlayerSetting(int setID) {
        if (myPlayer != null) {
            myPlayer.setSettingBit(setID);
            MsgHandler.sendRequest(MsgHandler.createChangeSettingMessgae(myPlayer.getSetting()));
        }
    }

    /**
     * Same as setPlayerSetting. The whole word is sent, not just the cleared bit.
     */
    public static void clearPlayerSetting(int setID) {
        if (myPlayer != null) {
            myPlayer.clearSettingBit(setID);
            MsgHandler.sendRequest(MsgHandler.createChangeSettingMessgae(myPlayer.getSetting()));
        }
    }

    public static String getPlayerName() {
        // An empty name is returned when no player exists.
        return myPlayer != null ? myPlayer.getName() : "";
    }


    public static int getPlayerLevel() {
        // Returns -1 without a player, so isShowResolveMenu is false until a player exists.
        return myPlayer != null ? (int) myPlayer.getLevel() : -1;
    }

    public static boolean isShowResolveMenu() {
        // The resolve menu shows from level 20 upward.
        return getPlayerLevel() >= 20;
    }

    public static MyPet getPlayerPet() {
        MyPet pet;
        if (myPlayer == null) {
            pet = null;
        } else {
            pet = (MyPet) myPlayer.getPet();
            if (pet == null) {
                pet = null;
            } else {
                // A pet without petItem takes the item in bag slot 1. This happens only when the
                // bag exists; otherwise petItem stays null.
                if (pet.petItem == null && myPlayer.bag != null) {
                    pet.petItem = myPlayer.bag.getItem(1);
                }
            }
        }
        return pet;
    }

    public static void createMyPlayer(int id) {
        // 初始化预设主玩家数据
        myPlayer = new Player();
        // The player starts with only the id set; all other data is filled in later.
        myPlayer.setId(id);
    }

    public static void createLoginNoticeListUI() {
        // Only the first notice is shown. Entries with fewer than three strings are skipped,
        // although only the first two are passed on.
        if (loginNoticeList != null && loginNoticeList.size() > 0) {
            String[] msg = (String[]) loginNoticeList.elementAt(0);
            if (msg != null && msg.length >= 3) {
                UIHandler.alertMessage(msg[0], msg[1]);
            }
        }
    }

    public static void clearLoginNoticeList() {
        loginNoticeList = null;
    }

    public static Vector loginNoticeList;

    public static boolean isHasUserName() {
        if (Tool.isNullText(username)) {
        }
        return true;
    }

    public static boolean removeShopListItem(Vector itemList, int slotPos, int quantity) {
        boolean b = false;
        if (itemList != null) {
            ShopItem shopItem;
            for (int i = 0; i < itemList.size(); i++) {
                shopItem = (ShopItem) itemList.elementAt(i);
                // Only the first entry with a matching slot is touched. Example: quantity 5,
                // remove 3 leaves 2 and returns true. Remove 5 drops the entry. Remove 6 changes
                // nothing and returns false.
                if (shopItem != null && shopItem.slotPos == slotPos) {
                    if (shopItem.quantity >= quantity) {
                        shopItem.quantity -= quantity;
                        if (shopItem.quantity <= 0) {
                            // Removing while iterating is fine here because the loop exits right
                            // after.
                            itemList.removeElement(shopItem);
                        }
                        b = true;
                    }
                    break;
                }
            }
        }
        return b;
    }

    /**
     * 得到当前地图ID
     */
    public static int getCurMapID() {
        // Returns -1 without a map; that id is in no case of isInCity, so the result is false.
        int mapId = -1;
        if (gameMap != null) {
            mapId = gameMap.getMapID();
        }
        return mapId;
    }

    /**
     * 是否在城镇中
     */
    public static boolean isInCity() {
        boolean isInCity = false;
        int mapId = getCurMapID();
        // Only the listed map ids count as towns. Any other id, including -1, is not a town.
        switch (mapId) {
            case 2:
            case 3:
            case 6:
            case 7:
            case 9:
            case 42:
            case 43:
            case 61:
            case 126:
            case 901:
            case 904:
            case 905:
            case 3000:
                isInCity = true;
                break;
        }
        return isInCity;
    }

    private static Hashtable suitList = new Hashtable();

    public static short[] getSuit(int id) {
        // Returns null for an id never added. addSuit skips null arrays, so a stored id never maps
        // to null.
        return (short[]) suitList.get(new Integer(id));
    }

    public static void addSuit(int id, short[] suit) {
        if (suit != null) {
            // A repeated id replaces the earlier suit.
            suitList.put(new Integer(id), suit);
        }

    }
    public static Monster getMonster(int id) {
        // Returns null when no monster is stored under that id.
        Object obj = monsterList.get(new Integer(id));
        return (Monster) obj;
    }
}
