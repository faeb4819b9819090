package com.hz.ui;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.ActivityData;
import com.hz.core.ActivityHelper;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.PlayerBag;
import com.hz.core.ShopItem;
import com.hz.core.TowerBattle;
import com.hz.gui.GContainer;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GPixelLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.string.PowerString;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class UIHandler {
	private Object obj;

	 private Hashtable vmGWidgets;

	byte subType = -1;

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
}
