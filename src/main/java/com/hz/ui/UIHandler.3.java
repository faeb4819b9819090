package com.hz.ui;
import com.hz.actor.Player;
import com.hz.common.Utilities;
import com.hz.core.ActivityData;
import com.hz.core.CleanTasks;
import com.hz.core.Goods;
import com.hz.core.MessageFrame;
import com.hz.core.Mission;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GPixelLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import java.util.Vector;

/**
 * Static helpers that fill the mission, activity and clean-tasks panels. Most swallow every
 * exception, so a missing or mistyped widget leaves a panel part-built rather than failing.
 */
public class UIHandler {
	
	/** 绑定的Object */
	private Object obj;
	/**
	 * -1 until set. Values read here: 1 hides two tabs, 3 is the activity list, and 4 and 5 are
	 * reward views.
	 */
	byte subType = -1;

	public static void updatePlayerMissionListUI(UIHandler uiHandler, boolean isInit) {
		try {
			if (uiHandler != null) {
				GContainer frameContainer = uiHandler.getFrameContainer();
				if (isInit) {
					GWidget gw = uiHandler.getGWidgetByEventType(3109);
					// On init all three tab panels are removed, and only the one for the focused
					// tab is added back below.
					frameContainer.remove(gw, false);
					gw = uiHandler.getGWidgetByEventType(3301);
					frameContainer.remove(gw, false);
					gw = uiHandler.getGWidgetByEventType(12101);
					frameContainer.remove(gw, false);
				}
				// tabs: 3106 own missions, 3107 acceptable missions, 3108 activities, 3114 clean tasks
				int type = 3106;
				GWindow menuWindow = uiHandler.getGWindowByEventType(3105);
				if (menuWindow != null && menuWindow.focusWidget != null) {
					type = menuWindow.focusWidget.getEventType();
				}
				if (menuWindow != null) {
					GWidget menuButton = menuWindow.getJavaChildByEvent(type);
					menuWindow.setFocus(menuButton);
				}
				if (isInit) {
					switch (type) {
						case 3106 :
						case 3107 :
							GWidget widget = uiHandler.getGWidgetByEventType(3109);
							frameContainer.add(widget);
							break;
						case 3108 :
							GWidget activityWidget = uiHandler.getGWidgetByEventType(3301);
							if (activityWidget == null) {
								// The activity panel is created from layout 33 on first use only.
								// Subtype is set to 3 just then, so a later subtype of 4 or 5
								// survives reopening the tab.
								UIHandler activityListUI = UIHandler.createUIFromXML(33);
								uiHandler.addEventGWidget(activityListUI);
								uiHandler.setSubType((byte) 3);
								activityWidget = uiHandler.getGWidgetByEventType(3301);
							}
							frameContainer.add(activityWidget);
							break;
						case 3114 :
							// Passes isShow false, so the message frame gets a null message while
							// the clean-tasks tab is open.
							updateDataToPlayerMissionInfo(uiHandler, false);
							GWidget cleanWidget = uiHandler.getGWidgetByEventType(12101);
							if (cleanWidget == null) {
								UIHandler cleanListUI = UIHandler.createUIFromXML(121);
								uiHandler.addEventGWidget(cleanListUI);
								cleanWidget = uiHandler.getGWidgetByEventType(12101);
							}
							frameContainer.add(cleanWidget);

							break;

						default :
							break;
					}

					frameContainer.show();
				}
				switch (type) {
					case 3106 :
						updateDataToPlayerMissionListUI(uiHandler, isInit, type);
						break;
					case 3107 :
						updateDataToPlayerCanAcceptMissionListUI(uiHandler, isInit, type);
						break;
					case 3108 :
						updateDataToPlayerActivityUI(uiHandler, isInit);
						break;
					case 3114 :
						updateDataToCleanTasksUI(uiHandler);
						break;
					default :
						break;
				}
				// Subtype 1 hides the acceptable-missions and activities tabs.
				int subType = uiHandler.getSubType();
				GWidget widget = uiHandler.getGWidgetByEventType(3107);
				if (widget != null) {
					widget.setShow(subType != 1);
				}
				widget = uiHandler.getGWidgetByEventType(3108);
				if (widget != null) {
					widget.setShow(subType != 1);
				}
				if (isInit) {
					uiHandler.show();
				}
			}
		} catch (Exception e) {
		}
	}

	public static void updateDataToPlayerActivityUI(UIHandler uiHandler, boolean isInit) {
		try {
			if (uiHandler != null) {
				UIObject uiObj = uiHandler.getUIObject();
				if (uiObj != null) {
					byte subType = uiHandler.getSubType();
					// Visibility is set from the subtype before the list is refilled. Subtype 3 is
					// the activity list; 4 and 5 are the reward rows.
					clearActivityUI(uiHandler, subType);
					GWindow listWindow = uiHandler.getGWindowByEventType(3305);
					if (listWindow != null) {
						listWindow.takeAway();
						switch (subType) {
							case 3 :
								updateDataToPlayerActivityListUI(uiHandler, listWindow);
								break;
							case 4 :
							case 5 :
								updateDataToPlayerActivityHorUI(uiHandler, listWindow);
								break;
							default :
								break;
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	public static void updateDataToCleanTasksUI(UIHandler uiHandler) {
		try {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiHandler == null || uiObj == null) {
				return;
			}
			CleanTasks cleanTasks = uiObj.getCleanTasks();
			if(cleanTasks != null){
				GLabel cleanAllGlabel = (GLabel)uiHandler.getGWidgetByEventType(12102);
				// Hidden when there are no chapters; nothing here shows it again once chapters
				// exist.
				if(cleanTasks.chapterIds.size() == 0){
					cleanAllGlabel.setShow(false);
				}
				GWindow listWindow = uiHandler.getGWindowByEventType(12106);
				if(listWindow != null){
					listWindow.takeAway();
					GContainer libContainer = (GContainer)uiHandler.getGWidgetByEventType(12107);
					// chapterSize bounds four parallel vectors, which must each hold at least
					// chapterSize entries. Otherwise the exception is swallowed and the window is
					// left with some rows but never shown.
					for(int i = 0; i< cleanTasks.chapterSize; i++){
						GContainer lib = (GContainer)libContainer.getClone();
						lib.setObj(cleanTasks.chapterIds.elementAt(i));
						GLabel chapterLabel = (GLabel)lib.getJavaChildByEvent(12108);
						chapterLabel.setText((String)cleanTasks.chapterNames.elementAt(i));
						GLabel surplusLabel = (GLabel)lib.getJavaChildByEvent(12109);
						Integer surPlusTasksCount = (Integer)cleanTasks.surplusTasksCount.elementAt(i);
						if(surPlusTasksCount.intValue() == 0){
							surplusLabel.setText("（已完成）");
						}else{
							surplusLabel.setText(Utilities.manageString("（剩%U个）", String.valueOf(surPlusTasksCount)));
						}
						GLabel cleanLabel = (GLabel)lib.getJavaChildByEvent(12110);
						Byte status = (Byte)cleanTasks.chapterStatus.elementAt(i);
						// Status 2 relabels the entry and sets its event type to 0, status 1 hides
						// it, and any other status keeps the template text.
						if(2 == status.byteValue()){
							cleanLabel.setText("扫荡中");
							cleanLabel.setEventType(0);
						}else if(1 == status.byteValue()){
							cleanLabel.setShow(false);
						}
						listWindow.add(lib);
					}
					
					listWindow.show();
				}
				
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Unlike the list updaters this has no catch. taskSize must not exceed the taskNames and
	 * taskStatus sizes, or the exception reaches the caller.
	 */
	public static void updateDataToMissionViewUI(UIHandler uiHandler){
		if(uiHandler == null){
			return;
		}
		UIObject uiObj = uiHandler.getUIObject();
		if(uiObj == null){
			return;
		}
		CleanTasks cleanTasks = uiObj.getCleanTasks();
		if(cleanTasks == null){
			return;
		}
		GPixelLabel surplusTasksLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12301);
		if(surplusTasksLabel != null){
			surplusTasksLabel.setText(Utilities.manageString("%U个", String.valueOf(cleanTasks.surplusTaskCount)));
		}
		GPixelLabel surplusTimeLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12302);
		if(surplusTimeLabel != null){
			surplusTimeLabel.setText(Utilities.manageString("%U分钟", String.valueOf(cleanTasks.surplusTime)));
		}
		GLabel firstLabel = (GLabel)uiHandler.getGWidgetByEventType(12303);
		GLabel secondLabel = (GLabel)uiHandler.getGWidgetByEventType(12304);
		GWindow listWindow = uiHandler.getGWindowByEventType(12305);
		if(listWindow != null){
			listWindow.takeAway();
			GContainer libContainer = (GContainer)uiHandler.getGWidgetByEventType(12306);
			for(int i = 0; i< cleanTasks.taskSize; i++){
				GContainer lib = (GContainer)libContainer.getClone();
				GLabel chapterLabel = (GLabel)lib.getJavaChildByEvent(12307);
				if(chapterLabel != null){
					chapterLabel.setText((String)cleanTasks.taskNames.elementAt(i));
				}
				GLabel statusLabel = (GLabel)lib.getJavaChildByEvent(12308);
				if(statusLabel != null){
					Boolean flag = (Boolean)cleanTasks.taskStatus.elementAt(i);
					if(flag.booleanValue()){
						statusLabel.setText("完成");
					}else{
						statusLabel.setText("进行中");
					}
				}
				listWindow.add(lib);
			}
			listWindow.show();
		}
	}
	
	public static void updateDataToMissionRewardViewUI(UIHandler uiHandler){
		if(uiHandler == null){
			return;
		}
		UIObject uiObj = uiHandler.getUIObject();
		if(uiObj == null){
			return;
		}
		CleanTasks cleanTasks = uiObj.getCleanTasks();
		if(cleanTasks == null){
			return;
		}
		GPixelLabel normalMoneyLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12204);
		if(normalMoneyLabel != null){
			normalMoneyLabel.setText(String.valueOf(cleanTasks.rewardMoney3));
		}
		GPixelLabel normalExpLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12203);
		if(normalExpLabel != null){
			normalExpLabel.setText(String.valueOf(cleanTasks.rewardExp));
		}
		GPixelLabel extraMoneyLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12206);
		if(extraMoneyLabel != null){
			extraMoneyLabel.setText(String.valueOf(cleanTasks.rewardExtraMoney3));
		}
		GPixelLabel extraExpLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12205);
		if(extraExpLabel != null){
			extraExpLabel.setText(String.valueOf(cleanTasks.rewardExtraExp));
		}
		GPixelLabel needMoneyLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(12207);
		if(needMoneyLabel != null){
			needMoneyLabel.setText(Utilities.manageString("%U元宝", String.valueOf(cleanTasks.needMoney1)));
		}
	}

	/**
	 * Visibility by subtype: 3 shows only 3303; 4 shows 3304, 3313 and 3314; 5 shows 3304 and
	 * 3313. uiHandler must not be null, since it is not checked here.
	 */
	public static void clearActivityUI(UIHandler uiHandler, byte subType) {
		GWidget gw = uiHandler.getGWidgetByEventType(3304);
		if (gw != null) {
			gw.setShow(subType != 3);
		}
		gw = uiHandler.getGWidgetByEventType(3303);
		if (gw != null) {
			gw.setShow(subType == 3);
		}
		gw = uiHandler.getGWidgetByEventType(3313);
		if (gw != null) {
			gw.setShow(subType != 3);
		}
		gw = uiHandler.getGWidgetByEventType(3314);
		if (gw != null) {
			gw.setShow(subType != 3
					&& subType != 5);
		}
	}

	public static void updateDataToPlayerActivityListUI(UIHandler uiHandler, GWindow listWindow) {
		if (uiHandler != null) {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj != null) {
				GLinePanel libPanel = (GLinePanel) uiHandler.getGWidgetByEventType(3306);
				if (libPanel != null && uiObj.object != null && uiObj.object instanceof Vector) {
					Vector objList = (Vector) uiObj.object;
					GTextArea textArea = (GTextArea) uiHandler.getGWidgetByEventType(3302);
					if (textArea != null) {
						// With intValue3 1 the text shows progress as intValue1/intValue2, e.g.
						// (4/10); any other value gives the already-claimed text.
						textArea.setText(uiObj.intValue3 == 1 ? Utilities.manageString("每天可根据完成的活动数量领取奖励,完成进度(%U/%U)",
								new String[] { uiObj.intValue1 + "", uiObj.intValue2 + "" }) : "已领取今日活动奖励");

						// Rows are built only when the 3302 text area exists; without it the list
						// stays empty and unshown.
						for (int i = 0; i < objList.size(); i++) {
							Object object = objList.elementAt(i);
							if (object != null && object instanceof ActivityData) {
								ActivityData activity = (ActivityData) object;
								GLinePanel linePanel = (GLinePanel) libPanel.getClone();
								linePanel.setObj(activity);

								GLabel titleLabel = (GLabel) linePanel.getJavaChildByEvent(3307);
								if (titleLabel != null) {
									titleLabel.setText(activity != null ? activity.title : "");
								}
								GLabel progressLabel = (GLabel) linePanel
										.getJavaChildByEvent(3308);
								if (progressLabel != null) {
									progressLabel.setPowerText(activity != null ? activity.currentNum + "/"
											+ activity.totalNum : "");
								}
								GLabel showLabel = (GLabel) linePanel.getJavaChildByEvent(3309);
								if (showLabel != null) {
									boolean isShow = false;
									// Type 9 always shows the label; other types show it while
									// progress is short of the total, except type 7. 3/5 shows it
									// and 5/5 hides it.
									if (activity.activeType == 9) {
										isShow = true;
									} else {
										isShow = activity.currentNum < activity.totalNum && activity.activeType != 7;
									}
									showLabel.setShow(isShow);
								}
								listWindow.add(linePanel);
							}
						}
						listWindow.show();
						// An existing focus is kept; first focus is set only when none remains
						// after the rebuild.
						if (listWindow.focusWidget == null) {
							listWindow.setFirstFocus();
						}
					}
				}
			}
		}
	}
	
	public static void updateDataToPlayerActivityHorUI(UIHandler uiHandler, GWindow listWindow) {
		if (uiHandler != null) {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj != null) {
				GLinePanel libPanel = (GLinePanel) uiHandler.getGWidgetByEventType(3310);
				if (libPanel != null && uiObj.tempObjList != null) {
					Vector objList = uiObj.tempObjList;
					int subType = uiHandler.getSubType();
					GTextArea textArea = (GTextArea) uiHandler.getGWidgetByEventType(3302);
					if (textArea != null) {
						textArea.setText(uiObj.intValue3 == 1 ? Utilities.manageString("每天可根据完成的活动数量领取奖励,完成进度(%U/%U)",
								new String[] { uiObj.intValue1 + "", uiObj.intValue2 + "" }) : "已领取今日活动奖励");
					}
					GWidget widget = uiHandler.getGWidgetByEventType(3304);
					if (widget != null) {
						// This overrides the visibility clearActivityUI gave 3304: shown only
						// while intValue3 is 1 and subtype is not 5.
						widget.setShow(uiObj.intValue3 == 1 && subType != 5);
					}
					for (int i = 0; i < objList.size(); i++) {
						Object object = objList.elementAt(i);
						if (object != null && object instanceof ActivityData) {
							ActivityData hortation = (ActivityData) object;
							// Subtype 4 lists only rewards with activeNum at or above intValue1;
							// other subtypes list all. With intValue1 4, rewards at 2, 4 and 6
							// give rows for 4 and 6.
							if (hortation.activeNum >= uiObj.intValue1 || subType != 4) {
								GLinePanel linePanel = (GLinePanel) libPanel.getClone();
								linePanel.setObj(hortation);
								GTextArea descArea = (GTextArea) linePanel
										.getJavaChildByEvent(3311);
								if (descArea != null) {
									// Remaining count passed to the description, e.g. activeNum 6
									// and intValue1 4 give 2; subtype 5 always passes 0.
									int num = hortation.activeNum - uiObj.intValue1;
									if (subType == 5) {
										num = 0;
									}
									descArea.setText(hortation != null ? hortation.getSimpleDesc(num) : "");
								}
								GLabel tipLabel = (GLabel) linePanel.getJavaChildByEvent(3312);
								if (tipLabel != null) {
									// Combined with the subtype 4 filter above, the tip shows only
									// for a reward whose activeNum equals intValue1 exactly, e.g.
									// intValue1 4 and activeNum 4.
									tipLabel.setShow(subType == 4
											&& hortation.activeNum <= uiObj.intValue1);
								}
								listWindow.add(linePanel);
							}
						}
					}
					listWindow.show();
					if (listWindow.focusWidget == null) {
						listWindow.setFirstFocus();
					}
				}
			}
		}
	}

	public static void updateDataToPlayerCanAcceptMissionListUI(UIHandler uiHandler, boolean isInit, int tabEvent) {
		Mission[] missionList = null;
		if (GameWorld.tempList != null) {
			int size = GameWorld.tempList.size();
			missionList = new Mission[size];
			for (int i = 0; i < size; i++) {
				// Entries that are not Missions leave null slots; updateMissionListUI skips them.
				Object obj = GameWorld.tempList.elementAt(i);
				if (obj != null && obj instanceof Mission) {
					missionList[i] = (Mission) obj;
				}
			}
		}
		updateMissionListUI(uiHandler, isInit, missionList, tabEvent);
	}

	public static void updateDataToPlayerMissionListUI(UIHandler uiHandler, boolean isInit, int tabEvent) {
		Mission[] missionList = null;
		Player player = GameWorld.myPlayer;
		if (player != null) {
			missionList = player.missionList;
		}
		updateMissionListUI(uiHandler, isInit, missionList, tabEvent);
	}

	public static void updateMissionListUI(UIHandler uiHandler, boolean isInit, Mission[] missionList, int tabEvent) {
		try {
			if (uiHandler != null) {
				GWindow listWindow = uiHandler.getGWindowByEventType(3101);
				if (listWindow != null) {
					// Focus index and scroll position are read before takeAway so that they can be
					// restored once the rows are rebuilt.
					int oldFocusIndex = listWindow.focusIndex;
					int oldScrollPos = 0;
					if (listWindow.getScrollBar() != null) {
						oldScrollPos = listWindow.getScrollBar().getScrollPos();
					}
					listWindow.takeAway();
					GLinePanel clonePanel = null;
					// Only tabs 3106 and 3107 have row templates. For any other tab the window is
					// emptied and neither rebuilt nor shown.
					if (tabEvent == 3106) {
						clonePanel = (GLinePanel) uiHandler.getGWidgetByEventType(3102);
					} else if (tabEvent == 3107) {
						clonePanel = (GLinePanel) uiHandler.getGWidgetByEventType(3110);
					}
					// A null mission array leaves the window emptied, and the mission info is not
					// refreshed. An empty array still shows the window.
					if (clonePanel != null && missionList != null && missionList.length >= 0) {
						for (int i = 0; i < missionList.length; i++) {
							Mission mission = missionList[i];
							if (mission != null) {
								GLinePanel taskPanel = (GLinePanel) clonePanel.getClone();
								taskPanel.setObj(mission);
								switch (tabEvent) {
									case 3106 :
										GLabel nameLabel = (GLabel) taskPanel.getJavaChildByEvent(3103);
										if (nameLabel != null) {
											nameLabel.setPowerText(mission.getNameInfo());
										}
										break;
									case 3107 :
										GLabel levelLabel = (GLabel) taskPanel
												.getJavaChildByEvent(3111);
										if (levelLabel != null) {
											// The level is shown one higher than stored, e.g.
											// level 9 appears as (10级).
											levelLabel.setPowerText(mission.name + "(" + (mission.level + 1) + "级" + ")");
										}
										GLabel acceptLabel = (GLabel) taskPanel
												.getJavaChildByEvent(3112);
										if (acceptLabel != null) {
											acceptLabel.setPowerText(mission.getCanAcceptInfo());
										}
										break;
									default :
										break;
								}
								listWindow.add(taskPanel);
							}
						}
						listWindow.show();
						if (listWindow.focusWidget == null) {
							listWindow.setFirstFocus();
						} else {
							listWindow.setPrevFocus(oldFocusIndex);
							// The children are offset by the negative saved scroll, e.g. a scroll
							// position of 40 gives an offset of -40.
							listWindow.setChildrenOffset(0, -oldScrollPos);
						}
						// The description text is passed only for the own-missions tab; other tabs
						// pass a null message.
						updateDataToPlayerMissionInfo(uiHandler, tabEvent == 3106 ? true : false);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	public static void updateDataToPlayerMissionInfo(UIHandler uiHandler, boolean isShow) {
		try {
			if (uiHandler != null) {
				GWindow listWindow = uiHandler.getGWindowByEventType(3101);
				if (listWindow != null) {
					// The frame container's first top-draw entry must be a MessageFrame; any other
					// type throws, and the catch below swallows it.
					MessageFrame msgFrame = (MessageFrame) uiHandler.getFrameContainer().getJavaTopDraw(0);
					if (msgFrame != null) {
						if (listWindow.focusWidget == null) {
							msgFrame.setDrawCount(0);
						} else {
							Mission mission = (Mission) listWindow.focusWidget.getObj();
							if (mission != null) {
								String _message = mission.getDoingDesc(true);
								if (!isShow) {
									_message = null;
								}
								// The flag is true when the focused row's top is above
								// SCREEN_HALF_HEIGHT.
								msgFrame.doUpdate(_message, listWindow.focusWidget, listWindow.focusWidget.getAbsY() >= GameCanvas.SCREEN_HALF_HEIGHT ? false : true, 2);
								msgFrame.setDrawCount(120);
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Opens layout 86 with the goods attached to its UIObject. It then sends the purchase-list
	 * message, fills the view, and registers the UI last.
	 */
	public static void createGoodsMyOrderUI(Goods goods) {
		UIHandler goodsMyOrderUI = UIHandler.createUIFromXML(86);
		UIObject uiObj = UIObject.getUIObj(goodsMyOrderUI);
		uiObj.setGoods(goods);
		goodsMyOrderUI.setDefaultListener();
		goodsMyOrderUI.show();
		Goods.doGoodsPurchaseMyListMsg(goods);
		UIHandler.updateDataToGoodsMyOrder(goodsMyOrderUI, true);
		UIHandler.addUI(goodsMyOrderUI);
	}

}
