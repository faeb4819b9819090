package com.hz.ui;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.CleanTasks;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.PlayerBag;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.string.PowerString;
import java.util.Vector;

/**
 * UI主控类
 *
 */
public class UIHandler {
	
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
	
}
