package com.hz.ui;
import com.hz.actor.Model;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Achieve;
import com.hz.core.Item;
import com.hz.gui.GContainer;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWindow;
import com.hz.main.ServerInfo;
import java.util.Vector;

public class UIHandler {

	/** 服务器列表UI的数据更新 */
	static public boolean updateDataToServerListUI(UIHandler ui, boolean isFirst) {
		try {
			if (ui == null) {
				return false;
			}

			// UI上的游戏区列表
			Vector gameAreaList = ServerInfo.gameAreaList;

			// UI上的游戏区列表UI对象
			GWindow sList = ui.getGWindowByEventType(1202);
			if (sList == null) {
				return false;
			}
			// 初始化
			if (isFirst) {
				// On the first call, select the first game area unless one is already selected. If
				// gameAreaList is empty, elementAt(0) throws and the catch makes the method return
				// false.
				if (sList.getObj() == null) sList.setObj(gameAreaList.elementAt(0));
			}

			// 游戏区列表单元方块
			GContainer tempSListObj = (GContainer)ui.getGWidgetByEventType(1203);
			if (tempSListObj == null) {
				return false;
			}

			// 游戏线路列表单元方块
			GContainer tempLListObj = (GContainer)ui.getGWidgetByEventType(1207);
			if (tempLListObj == null) {
				return false;
			}

			// Read the scroll position before clear(), because clearing the list drops the scroll
			// state. It is restored after show() on refreshes only.
			int curPos = 0;
			if (sList.getScrollBar() != null) {
				curPos = sList.getScrollBar().getScrollPos();
			}
			sList.clear();

			// 游戏区列表. 游戏线路列表
			ServerInfo serverInfo, lineServerInfo;
			for (int i = 0; i < gameAreaList.size(); i++) {
				serverInfo = (ServerInfo) (gameAreaList.elementAt(i));
				if (serverInfo == null) {
					continue;
				}

				// 游戏区列表单元
				GContainer serInfo = (GContainer) tempSListObj.getClone();
				serInfo.setObj(serverInfo);

        GLabel label = (GLabel) serInfo.getJavaChildByEvent(1204);
        if (label != null) {
          // The row text is the area name directly followed by its tag, for example name "A" plus
          // tag "(new)" gives "A(new)".
          label.setText(new StringBuilder(String.valueOf(serverInfo.name)).append( serverInfo.getTag() ).toString());
        }

				label = (GLabel) serInfo.getJavaChildByEvent(1205);
				if (label != null) {
          label.setText(new StringBuilder(String.valueOf(serverInfo.actorCount)).toString());
				}

				label = (GLabel) serInfo.getJavaChildByEvent(1206);
				if (label != null) {
					
						label.setText(serverInfo.getStatus());
				}

				// 加入游戏区列表
				sList.add(serInfo);

				// Line rows are added straight after the selected area's row, and only for that
				// area. The rows of every other area stay collapsed.
				if (serverInfo.equal(sList.getObj())) {
					sList.setFocus(serInfo);

					// Single-line areas never get line rows, even when they are selected.
					if( !serverInfo.isSingleLineArea() ) {
						// 获得线路信息
						Vector lineList = serverInfo.getLineList();
						if (lineList != null && lineList.size() > 0) {
							// 游戏线路列表
							for (int j = 0; j < lineList.size(); j++) {
								lineServerInfo = (ServerInfo) (lineList.elementAt(j));
								if (lineServerInfo == null) {
									continue;
								}

								// 游戏线路列表单元
								GContainer linInfo = (GContainer) tempLListObj.getClone();
								linInfo.setObj(lineServerInfo);

								label = (GLabel) linInfo.getJavaChildByEvent(1208);
								if (label != null) {
									label.setText(lineServerInfo.name);
								}

								label = (GLabel) linInfo.getJavaChildByEvent(1209);
								if (label != null) {
									label.setText(lineServerInfo.getStatus());
								}
								// 加入游戏线路列表
								sList.add(linInfo);
							}
						}
					}
				}
			}

			// If no cloned row matched the selected object, focus falls back to the stored
			// focusIndex.
			if( sList.focusWidget == null ) {
				sList.setFocus(sList.focusIndex);
			}

			ui.show();

			if (!isFirst) {
				// The offset is negative, so content scrolled down by curPos shifts up by that
				// amount. For example, curPos 40 gives an offset of -40.
				sList.setChildrenOffset(0, -curPos);
			}
			return true;
		} catch (Exception ex) {
		}
		return false;
	}

	static public void createAchieveManageUI() {
		Achieve achieveObj = Achieve.doAchieveManageMsg();
		// If no data comes back, show the alert and never build the UI.
		if (achieveObj == null) {
			alertMessage("无法获取称号管理数据!");
		} else {
			UIHandler curUI = createUIFromXML(57);
			UIObject.getUIObj(curUI).setAchieve(achieveObj);
			curUI.setDefaultListener();
			curUI.show();

			updateDataToAchieveManageUI(curUI);
			addUI(curUI);
		}
	}
	
	static public void updateDataToAchieveManageUI(UIHandler ui) {
		try {
			if (ui == null) {
				return;
			}
			UIObject uiObject = ui.getUIObject();
			if (uiObject == null) {
				return;
			}
			Achieve achievObj = uiObject.getAchieve();
			if (achievObj == null) {
				return;
			}

			// 现在拥有的成就点数
			GLabel nowAchieveObj = (GLabel) ui.getGWidgetByEventType(5701);
			if (nowAchieveObj != null) {
				nowAchieveObj.setText(new StringBuilder(String.valueOf(achievObj.getNowPoint())).toString());
			}

			// 现在的成就等级
			nowAchieveObj = (GLabel) ui.getGWidgetByEventType(5702);
			if (nowAchieveObj != null) {
				nowAchieveObj.setText(achievObj.getNowRankStr());
			}

			// 现在拥有的成就数
			nowAchieveObj = (GLabel) ui.getGWidgetByEventType(5703);
			if (nowAchieveObj != null) {
				nowAchieveObj.setText(new StringBuilder(String.valueOf(achievObj.getNowCount())).toString());
			}

			// 现在使用的成就称号
			nowAchieveObj = (GLabel) ui.getGWidgetByEventType(5704);
			if (nowAchieveObj != null) {
				nowAchieveObj.setText(achievObj.getNowTitle());
			}

			// 现在的成就称号的加成
			GTextArea nowAchieveAddObj = (GTextArea) ui.getGWidgetByEventType(5705);
			if (nowAchieveAddObj != null) {
				String desc = achievObj.getDesc();
				if (Tool.isNullText(desc)) {
					nowAchieveAddObj.setText("当前没有使用称号");
				} else {
					nowAchieveAddObj.setText(Utilities.manageString("称号加成：\n%U你可以换一个称号试试。", desc));
				}
			}

			GWindow typeObj = ui.getGWindowByEventType(5706);
			if (typeObj != null) {

				if (typeObj.focusWidget == null) {
					typeObj.setFirstFocus();
				}

				for (int i = 0; i < typeObj.getChildNum(); i++) {
					GContainer achTypeObj = (GContainer) typeObj.getJavaChild(i);
					// Tab row i is bound to the type Achieve.getAchieveType(i), so the tab order
					// must match that index mapping.
					achTypeObj.setObj(new Integer(Achieve.getAchieveType(i)));

					GLabel typeName = (GLabel) achTypeObj.getJavaChildByEvent(5709);
					if (typeName != null) {
						typeName.setText(Achieve.getAchieveTypeText(i));
					}

					GLabel typeInfoObj = (GLabel) achTypeObj.getJavaChildByEvent(5710);
					if (typeInfoObj != null) {
						typeInfoObj.setText(achievObj.getTypeInfo(i));
					}

					int newAchievNum = achievObj.getNewAchieveNum(i);
					GIcon numObj = (GIcon) achTypeObj.getJavaChildByEvent(5712);
					if (numObj != null) {
						// The number icon is shown only when there are new achievements. Icon 5711
						// below is shown only when there are none, so exactly one of the two is
						// visible.
						if (newAchievNum == 0) {
							numObj.setShow(false);
						} else {
							numObj.setShow(true);
							numObj.setNumber(newAchievNum);
						}
					}

					numObj = (GIcon) achTypeObj.getJavaChildByEvent(5711);
					if (numObj != null) {
						numObj.setShow(newAchievNum == 0);
					}
				}
			}
		} catch (Exception ex) { }
	}
	
	static public void createAchieveListUI(Achieve achieveObj, UIHandler parent) {
		if (achieveObj == null) {
			return;
		}

		UIHandler curUI = createUIFromXML(58);
		curUI.setParent(parent);

		UIObject uiObject = UIObject.getUIObj(curUI).setAchieve(achieveObj);
		uiObject.intValue1 = 1;
		uiObject.intValue2 = 0;

		curUI.setDefaultListener();
		curUI.show();

		GWindow typeTabObj = curUI.getGWindowByEventType(5801);
		if (typeTabObj == null) {
			return;
		}
		typeTabObj.setFocus(achieveObj.getAchieveTabTypeEvent());

		GWindow achieveListObj = curUI.getGWindowByEventType(5806);
		if (achieveListObj == null) {
			return;
		}
		// The page size equals the number of fixed rows in list 5806, so every tab pages with that
		// row count.
		int singlePageNum = achieveListObj.getChildNum();

		int achType;
		// Paging state is set up for every tab before the first request, so switching tabs later
		// finds its state ready.
		for (int i = 0; i < typeTabObj.getChildNum(); i++) {
			achType = Achieve.getTabTypeByTabEvent(typeTabObj.getJavaChild(i).getEventType());
			uiObject.initMultiplePage(achType, singlePageNum, 0, null);
		}

		updateDataToAchieveListUI(curUI, null, true);
		addUI(curUI);
	}
	
	static public void updateDataToAchieveListUI(UIHandler curUI, Vector msgObj, boolean isStart) {
		try {
			if (curUI == null) {
				return;
			}
			UIObject uiObject = curUI.getUIObject();
			if (uiObject == null) {
				return;
			}

			GWindow typeTabObj = curUI.getGWindowByEventType(5801);
			if (typeTabObj == null) {
				return;
			}
			if (typeTabObj.focusWidget == null) {
				typeTabObj.setFirstFocus();
			}
			// If the tab window has no children, focusWidget stays null here. The exception is
			// swallowed and nothing is updated.
			int achType = Achieve.getTabTypeByTabEvent(typeTabObj.focusWidget.getEventType());

			GWindow achieveListObj = curUI.getGWindowByEventType(5806);
			if (achieveListObj == null) {
				return;
			}

			if (achieveListObj.focusWidget == null) {
				achieveListObj.setFirstFocus();
			}

			// At start, remember the focused tab's type and request its data. Later calls fill the
			// rows from msgObj.
			if (isStart) {
				uiObject.intValue1 = achType;
				uiObject.getMultipleData(achType);
			} else {
				GContainer curAchObj;
				Achieve libAchieve;
				for (int i = 0; i < achieveListObj.getChildNum(); i++) {
					libAchieve = null;
					// Rows past the end of msgObj get a null object and empty text, which clears
					// entries left over from a longer page.
					if (!Tool.isArrayIndexOutOfBounds(i, msgObj)) {
						libAchieve = (Achieve) msgObj.elementAt(i);
					}

					curAchObj = (GContainer) achieveListObj.getJavaChild(i);
					curAchObj.setObj(libAchieve);

					GLabel nameObj = (GLabel) curAchObj.getJavaChildByEvent(5808);
					if (nameObj != null) {
						nameObj.setText((libAchieve != null) ? libAchieve.getName() : "");
					}

					GLabel descObj = (GLabel) curAchObj.getJavaChildByEvent(5809);
					if (descObj != null) {
						descObj.setPowerText((libAchieve != null) ? libAchieve.getSimpleDesc() : "");
					}

					GLabel lockObj = (GLabel) curAchObj.getJavaChildByEvent(5810);
					if (lockObj != null) {
						lockObj.setShow(libAchieve != null && libAchieve.isDone());
					}

					GIcon scoreObj = (GIcon) curAchObj.getJavaChildByEvent(5811);
					if (scoreObj != null) {
						scoreObj.setShow(libAchieve != null && libAchieve.isFinish());
						if (libAchieve != null) {
							scoreObj.setNumber(libAchieve.getPoint());
						}
					}
				}
			}
		} catch (Exception ex) { }
	}


	
	//查看队伍信息ui
	static public void createSeeTeamUI(Vector data) {

		UIHandler curUI = createUIFromXML(39);

		UIObject uiObject = UIObject.getUIObj(curUI);
		uiObject.object = data;

		curUI.setDefaultListener();
		// Here the rows are filled before show(), while the other creators call show() first.
		updateSeeTeamUI(curUI);
		curUI.show();
		addUI(curUI);
	}

	static public void updateSeeTeamUI(UIHandler ui) {
		try {
			if (ui == null) {
				return;
			}
			UIObject uiObject = ui.getUIObject();
			if (uiObject == null) {
				return;
			}

			Vector data = (Vector) uiObject.object;
			// Empty or missing data returns before takeAway(), so the old list contents stay on
			// screen.
			if (data == null || data.size() <= 0) {
				return;
			}

			GWindow nameObj = ui.getGWindowByEventType(3901);
			if (nameObj == null) {
				return;
			}

			//更新列表前，清空列表
			nameObj.takeAway();

			GContainer tempPlayerObj = (GContainer) ui.getGWidgetByEventType(3902);
			if (tempPlayerObj == null) {
				return;
			}

			GContainer playerObj;
			Model player;
			for (int i = 0; i < data.size(); i++) {
				player = null;
				if (!Tool.isArrayIndexOutOfBounds(i, data)) {
					player = (Model) data.elementAt(i);
				}

				playerObj = (GContainer) tempPlayerObj.getClone();
				playerObj.setObj(player);
				// Each cloned row is filled in mode 3.
				updateDataToModelInfo(playerObj, player, 3);
				
				//加入组队信息列表
				nameObj.add(playerObj);
			}
			if (nameObj.focusWidget == null) {
				nameObj.setFirstFocus();
			}
		} catch (Exception ex) {
		}
	}

	public static boolean isShowItemIcon(Item itemLib) {
		// This always returns true, whatever item is passed.
		return true;
	}

	static public void updateDataToModelInfo(GContainer thisUI, Model playerObj) {
		// The two-argument form passes mode -1.
		updateDataToModelInfo(thisUI, playerObj, -1);
	}
	
}
