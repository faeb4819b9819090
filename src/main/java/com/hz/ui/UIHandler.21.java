package com.hz.ui;

import com.hz.actor.ListPlayer;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.core.City;
import com.hz.core.CityFight;
import com.hz.core.CityFightCountry;
import com.hz.core.Define;
import com.hz.core.MessageFrame;
import com.hz.core.ObjectData;
import com.hz.core.ShopItem;
import com.hz.gui.GContainer;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds and refreshes the city-fight and combine-shop screens from numbered layouts. Widgets are
 * found by event-type ids, and any widget missing from a layout is skipped, not treated as an
 * error.
 */
public class UIHandler {
    private Object obj;
    private Hashtable vmGWidgets;
    /**
     * On init this only records the page size from the list window's child count and returns
     * before clearing it. Later calls clear the window and refill it with exactly that many rows.
     * Any exception is swallowed, which can leave the list partly filled.
     */
    private static void updateCityFightInfoUI(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) {
			return;
		}
		try {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj == null) {
				return;
			}
			CityFight cityFight = uiObj.getCityFight();
			if (cityFight == null){
				return;
			}

			Player myPlayer = GameWorld.myPlayer;
			if (myPlayer == null) {
				return;
			}
			GIcon playerIcon = (GIcon)uiHandler.getGWidgetByEventType(11402);
			if (playerIcon != null) {
				playerIcon.setIconIndex(myPlayer.getSmallHeadIndex());
			}
			GLabel independenceLabel = (GLabel)uiHandler.getGWidgetByEventType(11403);
			if (independenceLabel != null) {
				independenceLabel.setText(myPlayer.getLevelString() + "\u7ea7" + Define.getJobString(myPlayer.getJob()));
			}
			GLabel playerNameLabel = (GLabel)uiHandler.getGWidgetByEventType(11404);
			if (playerNameLabel != null) {
				playerNameLabel.setText(myPlayer.getName());
			}
			GLabel countryNameLabel = (GLabel)uiHandler.getGWidgetByEventType(11405);
			if (countryNameLabel != null) {
				countryNameLabel.setText(cityFight.countryName);
			}
			GLabel countryMemberLabel = (GLabel)uiHandler.getGWidgetByEventType(11406);
			if (countryMemberLabel != null) {
				countryMemberLabel.setText(cityFight.countryMember + "\u4eba");
			}
			GLabel haveRateLabel = (GLabel)uiHandler.getGWidgetByEventType(11407);
			if (haveRateLabel != null) {
				haveRateLabel.setText(cityFight.getHaveRate());
			}
			GLabel defenceNumLabel = (GLabel)uiHandler.getGWidgetByEventType(11408);
			if (defenceNumLabel != null) {
				defenceNumLabel.setText(cityFight.defendMember + "\u4eba");
			}
			GWindow listWindow = uiHandler.getGWindowByEventType(11409);
			if (listWindow == null){
				return;
			}
			// The init path never calls takeAway, so the template children in the window are
			// counted but not replaced until the next refresh.
			if (isInit) {
				uiObj.setPageDisplayNum(listWindow.getChildNum());
				return;
			}
			else {
				listWindow.takeAway();
			}
			GContainer libContainer1 = (GContainer)uiHandler.getGWidgetByEventType(11410);
			if (libContainer1 == null) {
				return;
			}
			GContainer libContainer2 = (GContainer)uiHandler.getGWidgetByEventType(11411);
			if (libContainer2 == null) {
				return;
			}

			Vector list = cityFight.infoList;
			// Runs to the recorded page size, not to the list's length. Rows past the end of
			// infoList get info null, so they show empty text and hide both buttons, keeping the
			// page a fixed height.
			for (int i = 0; i < uiObj.getPageDisplayerNum(); i++) {
				ObjectData info = null;
				if (Tool.isArrayIndexOutOfBounds(i, list) == false) {
					info = (ObjectData)list.elementAt(i);
				}
				// entries of type 2 use the second row template
				GContainer container;
				// A null info falls through to the first template, so padding rows always use
				// template 1.
				if (info != null
						&& info.byte0 == 2) {
					container = (GContainer)libContainer2.getClone();
				}
				else {
					container = (GContainer)libContainer1.getClone(); 
				}
				if (container == null) {
					continue;
				}
				container.setObj(info);
				GLabel infoLabel = (GLabel)container.getJavaChildByEvent(11412);
				if (infoLabel != null) {
					infoLabel.setText(info == null ? "" : info.str0);
				}
				GLabel callButton = (GLabel)container.getJavaChildByEvent(11413);
				if (callButton != null) {
					callButton.setShow(info != null);
				}
				GLabel fightButton = (GLabel)container.getJavaChildByEvent(11414);
				if (fightButton != null) {
					fightButton.setShow(info != null);
				}

				listWindow.add(container);
			}
		} catch (Exception e) {
		}
	}
    
    /**
     * Nothing opens when no country data is returned. The data goes into the UI object before the
     * first update, because the update reads it from there.
     */
    public static void createCityFightCountryUI(City city, UIHandler parentUI, int subType) {
		CityFightCountry cityFightCountry = CityFightCountry.doCityFightCountry(city);
		if (cityFightCountry == null) {
			return;
		}
		UIHandler xmlUI = createUIFromXML(115);
		xmlUI.setParent(parentUI);
		xmlUI.setSubType((byte)subType);
		UIObject uiObj = UIObject.getUIObj(xmlUI);
		uiObj.setCityFightCountry(cityFightCountry);

		updateCityFightCountryUI(xmlUI, true);
		xmlUI.setDefaultListener();
		xmlUI.show();
		addUI(xmlUI);
	}

    public static void updateCityFightCountryUI(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) {
			return;
		}
		try {
			GWindow tabWindow = uiHandler.getGWindowByEventType(11502);
			if (tabWindow == null) {
				return;
			}
			// Makes sure a tab has focus, so the first tab is used when none was chosen. Every
			// focusable child of the tab window must be a GLabel for the cast below.
			if (tabWindow.focusWidget == null) {
				tabWindow.setFirstFocus();
			}
			GLabel tabLabel = (GLabel)tabWindow.focusWidget;
			if (tabLabel == null) {
				return;
			}
			int tabEvent = tabLabel.getEventType();

			// Both frames are removed first, and only the one for the focused tab is added back.
			// This keeps exactly one frame in the frame container.
			if (isInit) {
				GContainer frameContainer = uiHandler.getFrameContainer();
				if (frameContainer == null) {
					return;
				}
				GContainer frameCountry = (GContainer)uiHandler.getGWidgetByEventType(11501);
				frameContainer.remove(frameCountry, false);
				GContainer frameMember = (GContainer)uiHandler.getGWidgetByEventType(11601);
				frameContainer.remove(frameMember, false);

				switch (tabEvent) {
				case 11503:
					frameContainer.add(frameCountry);
					break;

				case 11504:
					// the member frame is loaded from its own layout on first use
					if (frameMember == null) {
						UIHandler xmlUI = createUIFromXML(116);
						Enumeration _en = xmlUI.vmGWidgets.keys();
						Integer key;
						while (_en.hasMoreElements()) {
							key = (Integer)_en.nextElement();
							uiHandler.addEventGWidget((GWidget)xmlUI.vmGWidgets.get(key));
						}
						frameMember = (GContainer)uiHandler.getGWidgetByEventType(11601);
					}
					frameContainer.add(frameMember);
					break;

				default:
					break;
				}
			}

			// Content is refreshed on every call. Only the frame swap is limited to init.
			switch (tabEvent) {
			case 11503:
				updateCityFightCountryBaseUI(uiHandler, isInit);
				break;

			case 11504:
				updateCityFightMemberUI(uiHandler, isInit);
				break;

			default:
				break;
			}

			uiHandler.show();
		} catch (Exception e) {
		}
	}
    
     /**
      * This has no try block of its own. An exception here reaches updateCityFightCountryUI, which
      * swallows it and skips the final show.
      */
     public static void updateCityFightCountryBaseUI(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) {
			return;
		}
		UIObject uiObj = uiHandler.getUIObject();
		if (uiObj == null) {
			return;
		}
		CityFightCountry cityFightCountry = uiObj.getCityFightCountry();
		if (cityFightCountry == null) {
			return;
		}

		GLabel countryNameLabel = (GLabel)uiHandler.getGWidgetByEventType(11505);
		if (countryNameLabel != null) {
			countryNameLabel.setText(cityFightCountry.countryName);
		}
		GLabel kingNameLabel = (GLabel)uiHandler.getGWidgetByEventType(11506);
		if (kingNameLabel != null) {
			kingNameLabel.setText(cityFightCountry.kingName);
		}
		GLabel countryLevelLabel = (GLabel)uiHandler.getGWidgetByEventType(11507);
		if (countryLevelLabel != null) {
			countryLevelLabel.setText(cityFightCountry.countryLevel + "");
		}
		GLabel armyStrengthLabel = (GLabel)uiHandler.getGWidgetByEventType(11508);
		if (armyStrengthLabel != null) {
			armyStrengthLabel.setText(cityFightCountry.armyStrength + "");
		}
		GLabel unionNameLabel = (GLabel)uiHandler.getGWidgetByEventType(11509);
		if (unionNameLabel != null) {
			unionNameLabel.setText(cityFightCountry.getUnionName());
		}
		GLabel defenceNumberLabel = (GLabel)uiHandler.getGWidgetByEventType(11510);
		if (defenceNumberLabel != null) {
			defenceNumberLabel.setText(cityFightCountry.defendMember + "");
		}
		GLabel haveRateLabel = (GLabel)uiHandler.getGWidgetByEventType(11511);
		if (haveRateLabel != null) {
			haveRateLabel.setText(cityFightCountry.getHaveRate());
		}
		GLabel money1Label = (GLabel)uiHandler.getGWidgetByEventType(11516);
		if (money1Label != null) {
			money1Label.setText(Tool.getMoneyText(cityFightCountry.money1, 1));
		}
		GLabel money2Label = (GLabel)uiHandler.getGWidgetByEventType(11517);
		if (money2Label != null) {
			money2Label.setText(Tool.getMoneyText(cityFightCountry.money2, 1));
		}
		GLabel money3Label = (GLabel)uiHandler.getGWidgetByEventType(11518);
		if (money3Label != null) {
			money3Label.setText(Tool.getMoneyText(cityFightCountry.money3, 1));
		}
		GLabel woodLabel = (GLabel)uiHandler.getGWidgetByEventType(11519);
		if (woodLabel != null) {
			woodLabel.setText(Tool.getMoneyText(cityFightCountry.wood, 1));
		}
		GLabel stoneLabel = (GLabel)uiHandler.getGWidgetByEventType(11520);
		if (stoneLabel != null) {
			stoneLabel.setText(Tool.getMoneyText(cityFightCountry.stone, 1));
		}
		GLabel ironLabel = (GLabel)uiHandler.getGWidgetByEventType(11521);
		if (ironLabel != null) {
			ironLabel.setText(Tool.getMoneyText(cityFightCountry.iron, 1));
		}
		
		GWindow listWindow = uiHandler.getGWindowByEventType(11512);
		if (listWindow == null){
			return;
		}
		// The list is rebuilt from scratch on each call, so repeated calls do not stack duplicate
		// rows.
		listWindow.takeAway();
		GContainer libContainer = (GContainer)uiHandler.getGWidgetByEventType(11513);
		if (libContainer == null) {
			return;
		}
		Vector armyList = cityFightCountry.armyList;
		for (int i = 0; i < armyList.size(); i++) {
			// Each army entry is an Object[] holding the name at index 0 and an Integer level at
			// index 1. Null entries get no row.
			Object[] list = (Object[])armyList.elementAt(i);
			if (list == null) {
				continue;
			}
			GContainer container = (GContainer)libContainer.getClone();
			container.setObj(list);
			GLabel nameLabel = (GLabel)container.getJavaChildByEvent(11514);
			if (nameLabel != null) {
				nameLabel.setText(list[0].toString());
			}
			GLabel levelLabel = (GLabel)container.getJavaChildByEvent(11515);
			if (levelLabel != null) {
				levelLabel.setText(((Integer)list[1]).toString());
			}

			listWindow.add(container);
		}

		if (listWindow.focusWidget == null) {
			listWindow.setFirstFocus();
		}
	}


	/**
	 * Fills the existing rows of the list window in place instead of cloning a template. The page
	 * size is set to that row count on every call, not only on init.
	 */
	public static void updateCityFightMemberUI(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) {
			return;
		}
		try {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj == null) {
				return;
			}
			CityFightCountry cityFightCountry = uiObj.getCityFightCountry();
			if (cityFightCountry == null) {
				return;
			}

			GWindow listWindow = (GWindow)uiHandler.getGWidgetByEventType(11602);
			if (listWindow == null){
				return;
			}
			
			uiObj.setPageDisplayNum(listWindow.getChildNum());

			GLinePanel libContainer = (GLinePanel)uiHandler.getGWidgetByEventType(11603);
			if (libContainer == null) {
				return;
			}

			Vector memberList = cityFightCountry.memberList;
			if (memberList == null) {
				return;
			}
			ListPlayer info;
			for (int i = 0; i < listWindow.getChildNum(); i++) {
				info = null;
				if (Tool.isArrayIndexOutOfBounds(i, memberList) == false) {
					info = (ListPlayer)memberList.elementAt(i);
					// A member with tab status 64 is shown as an empty row, the same as a slot
					// past the end of the list.
					if (info.isTabStatus(64)) {
						info = null;
					}
				}
				GContainer container = (GContainer)listWindow.getJavaChild(i);
				if (container == null) {
					continue;
				}
				container.setObj(info);
				GLabel isVipLabel = (GLabel)container.getJavaChildByEvent(11604);
				if (isVipLabel != null
						&& info != null) {
					isVipLabel.setShow(true);
					isVipLabel.setPowerText(info.vipLevel > 0 ? GameText.STR_VIP_ICON_TEXT : GameText.STR_NOT_VIP_ICON_TEXT);
				}
				else if (isVipLabel != null) {
					isVipLabel.setShow(false);
				}
				if (info != null
						&& isVipLabel != null) {
					isVipLabel.setPowerText(info.vipLevel > 0 ? GameText.STR_VIP_ICON_TEXT : GameText.STR_NOT_VIP_ICON_TEXT);
				}
				GLabel nameLabel = (GLabel)container.getJavaChildByEvent(11605);
				if (nameLabel != null) {
					nameLabel.setText(info != null ? info.getName() : "");
				}
				GLabel countryRankLabel = (GLabel)container.getJavaChildByEvent(11606);
				if (countryRankLabel != null) {
					countryRankLabel.setText(info != null ? info.getCountryRankStr() : "");
				}
				GLabel levelLabel = (GLabel)container.getJavaChildByEvent(11607);
				if (levelLabel != null) {
					levelLabel.setText(info != null ? info.getLevelString() + "\u7ea7" + Define.getJobString(info.getJob()) : "");
				}
				GLabel contributionLabel = (GLabel)container.getJavaChildByEvent(11608);
				if (contributionLabel != null) {
					contributionLabel.setText(info != null ? info.warContribution + "" : "");
				}
				GLabel onlineLabel = (GLabel)container.getJavaChildByEvent(11609);
				if (onlineLabel != null) {
					onlineLabel.setText(info != null ? info.getOnlineDesc() : "");
				}
			}

			if (listWindow.focusWidget == null) {
				listWindow.setFirstFocus();
			}

			GLabel totalNumLabel = (GLabel)uiHandler.getGWidgetByEventType(11610);
			if (totalNumLabel != null) {
				// The total comes from the UI object's count, not from the size of memberList, so
				// it can be larger than the visible page.
				totalNumLabel.setText(uiObj.getTotalNum() + "\u4eba");
			}
		} catch (Exception e) {
		}
	}
    
    public static void createCityFightArmyListSelect() {
		CityFight cityFight = CityFight.doGetCountryArmyList();
		if (cityFight == null) {
			return;
		}
		UIHandler xmlUI = createUIFromXML(117);
		UIObject uiObject = UIObject.getUIObj(xmlUI);
		uiObject.setCityFight(cityFight);
		updateCityFightCountryArmyList(xmlUI, true);
		xmlUI.setDefaultListener();
		xmlUI.show();
		addUI(xmlUI);
	}

	public static void updateCityFightCountryArmyList(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) {
			return;
		}
		try {
			UIObject uiObject = uiHandler.getUIObject();
			if (uiObject == null) {
				return;
			}
			CityFight cityFight = uiObject.getCityFight();
			if (cityFight == null) {
				return;
			}

			GLabel bookNumLabel = (GLabel)uiHandler.getGWidgetByEventType(11701);
			if (bookNumLabel != null) {
				bookNumLabel.setText("" + cityFight.bookNum);
			}
			GLabel armyValueLabel = (GLabel)uiHandler.getGWidgetByEventType(11702);
			if (armyValueLabel != null) {
				armyValueLabel.setText("" + cityFight.armyValue);
			}

			GWindow listWindow = uiHandler.getGWindowByEventType(11703);
			if (listWindow == null){
				return;
			}
			// Init builds the rows. Any other call only refreshes the selection mark on the
			// focused row from its data, e.g. after the player toggles it.
			if (isInit) {
				Vector armyList = cityFight.countryArmyList;
				if (armyList == null
						|| armyList.size() == 0) {
					return;
				}
				GContainer libContainer = (GContainer)uiHandler.getGWidgetByEventType(11704);
				if (libContainer == null) {
					return;
				}

				listWindow.takeAway();
				Object obj;
				ObjectData info;
				for (int i = 0; i < armyList.size(); i++) {
					obj = armyList.elementAt(i);
					if (obj != null
							&& obj instanceof ObjectData) {
						info = (ObjectData)obj;
						GContainer container = (GContainer)libContainer.getClone();
						container.setObj(info);
						// an army of type 2 is shown as selected
						GLabel selectLabel = (GLabel)container.getJavaChildByEvent(11705);
						if (selectLabel != null) {
							selectLabel.setFocus(info.byte0 == 2);
						}
						GLabel armyNameLabel = (GLabel)container.getJavaChildByEvent(11706);
						if (armyNameLabel != null) {
							armyNameLabel.setText(info.str0);
						}

						listWindow.add(container);
					}
				}

				if (listWindow.focusWidget == null) {
					listWindow.setFirstFocus();
				}
				listWindow.show();
			}
			else {
				GContainer container = (GContainer)listWindow.focusWidget;
				if (container == null) {
					return;
				}
				ObjectData data = (ObjectData)UITool.getListWindowObj(uiHandler, 11703, (byte) 16);
				if (data == null) {
					return;
				}
				GLabel selectLabel = (GLabel)container.getJavaChildByEvent(11705);
				if (selectLabel != null) {
					selectLabel.setFocus(data.byte0 == 2);
				}
			}
		} catch (Exception e) {
		}
	}
	

	/**
	 * With no fight data or no chosen army, the player is alerted and no window opens. The chosen
	 * armies travel to the next window in tempObjList.
	 */
	public static void createCityFightCountryAttack(CityFight cityFight, Vector selectArmyList) {
		if (cityFight == null
				|| selectArmyList == null
				|| selectArmyList.size() == 0) {
			alertMessage("请先选择出征军队");
			return;
		}
		UIHandler xmlUI = createUIFromXML(118);
		UIObject uiObject = UIObject.getUIObj(xmlUI);
		uiObject.tempObjList = selectArmyList;
		uiObject.setCityFight(cityFight);
		updateCityFightCountryAttack(xmlUI, true);
		xmlUI.setDefaultListener();
		xmlUI.show();
		addUI(xmlUI);
	}

	public static void updateCityFightCountryAttack(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) {
			return;
		}
		try {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj == null) {
				return;
			}
			CityFight cityFight = uiObj.getCityFight();
			if (cityFight == null) {
				return;
			}

			GWindow listWindow = uiHandler.getGWindowByEventType(11801);
			if (listWindow == null){
				return;
			}
			// Init only sets the page size and requests the first page. Rows are filled by a later
			// call with isInit false.
			if (isInit) {
				uiObj.setPageDisplayNum(listWindow.getChildNum());
				uiObj.getFirstPageData();
			}
			else {
				Vector list = cityFight.battleCountryList;
				for (int i = 0; i < listWindow.getChildNum(); i++) {
					City city = null;
					if (Tool.isArrayIndexOutOfBounds(i, list) == false) {
						city = (City)list.elementAt(i);
					}
					GContainer container = (GContainer)listWindow.getJavaChild(i);
					if (container == null) {
						continue;
					}
					// Rows past the end of battleCountryList are hidden and carry a null object.
					container.setShow(city != null);
					container.setObj(city);
					if (city == null) {
						continue;
					}
					GLabel countryNameLabel = (GLabel)container.getJavaChildByEvent(11803);
					if (countryNameLabel != null) {
						countryNameLabel.setText(city.countryName);
					}
					GLabel defenceValueLabe = (GLabel)container.getJavaChildByEvent(11804);
					if (defenceValueLabe != null) {
						defenceValueLabe.setText(city.defendMember + "");
					}
					GLabel haveRateLabel = (GLabel)container.getJavaChildByEvent(11805);
					if (haveRateLabel != null) {
						haveRateLabel.setText(city.getHaveRate());
					}
					GLabel see = (GLabel)container.getJavaChildByEvent(11806);
					if (see != null) {
						// The view and attack buttons are shown per row according to City.isCanSee
						// and City.isCanAttack.
						see.setShow(City.isCanSee(city));
					}
					GLabel attack = (GLabel)container.getJavaChildByEvent(11807);
					if (attack != null) {
						attack.setShow(City.isCanAttack(city));
					}
				}
			}
		} catch (Exception e) {
		}
	}


	/**
	 * Nothing opens for a null or empty item list. The emptiness check is what makes elementAt(0)
	 * below safe, and that first item starts out as the selected shop item.
	 */
	public static void createCombinUI(byte subType) {
		Vector itemList = GameWorld.doEnterCombinShop();
		if (itemList == null) {
			return;
		}
		if (itemList.isEmpty()) {
			return;
		}

		UIHandler xmlUI = createUIFromXML(56);
		xmlUI.setSubType(subType);
		UIObject uiObj = UIObject.getUIObj(xmlUI);

		uiObj.setPageObjList(itemList);
		uiObj.setPageClientData(true);
		uiObj.setItem(null);
		uiObj.setShopItem((ShopItem)itemList.elementAt(0));

		// Integer division runs before the multiply. For example, a width of 240 gives 48 * 4 =
		// 192, and 238 gives 47 * 4 = 188.
		xmlUI.getFrameContainer().addTopDraw(new MessageFrame(GameCanvas.SCREEN_WIDTH / 5 * 4, 2, true));

		updateCombinShopUI(xmlUI, true);
		xmlUI.setDefaultListener();
		xmlUI.show();

		addUI(xmlUI);
	}    
}
