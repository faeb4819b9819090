package com.hz.ui;

import com.hz.actor.ListPlayer;
import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.Photo;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameStore;
import com.hz.main.GameWorld;
import java.util.Vector;

public class UIHandler
{
    static final int[][] SETTING_1;
    static final String[] EXPLAIN_1;
    static int[][] SETTING_MENU;
    static String[] SETTING_EXPLAIN;
    protected int type = 0;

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
            tabWindow.setFocus(tabWindow.focusIndex);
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
}
