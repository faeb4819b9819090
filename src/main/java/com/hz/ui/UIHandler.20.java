package com.hz.ui;
import com.hz.actor.MapArmy;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.City;
import com.hz.core.CityFight;
import com.hz.core.PayDesc;
import com.hz.gui.GContainer;
import com.hz.gui.GGameIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameWorld;
import com.hz.sprite.GameSprite;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public class UIHandler {
	private Hashtable vmGWidgets;//游戏控件组
	/**
	 * Fills the pay-description screen from the UI object's PayDesc. With isInit set it fills
	 * every widget, and with eventType > 0 it pops up the description of one item. Any exception
	 * is swallowed, so a missing or mistyped widget leaves the screen partly filled.
	 */
	public static void updateDataToPayDesc(UIHandler ui, int eventType, boolean isInit) {
		if (ui == null) {
			return;
		}
		try {
			UIObject uiObj = ui.getUIObject();
			if (uiObj == null) {
				return;
			}
			Player player = GameWorld.myPlayer;
			if (player == null) {
				return;
			}
			PayDesc payDesc = uiObj.getPayDesc(); 
			if (isInit) {
				GLabel vip = (GLabel)ui.getGWidgetByEventType(9416);
				GWindow window = (GWindow)ui.getGWidgetByEventType(9401);
				if (window == null) {
					return;
				}
				// Children 0, 1 and 2 of window 9401 are the transport item, pet and fashion item
				// slots in that order. Each slot holds icon 9405 and name label 9406.
				GContainer c1 = (GContainer)window.getJavaChild(0);
				if (c1 != null) {
					GGameIcon i1 = (GGameIcon)c1.getJavaChildByEvent(9405);
					if (i1 != null && payDesc.transportItem != null) {
						i1.setSprite(Player.getCompareSprite(player, payDesc.transportItem));
					}
					GLabel l1 = (GLabel)c1.getJavaChildByEvent(9406);
					if (l1 != null) {
						// The name label is hidden when the slot has nothing. The text is still
						// set to "" so an old name does not linger.
						l1.setShow(payDesc.transportItem != null);
						l1.setText((payDesc.transportItem != null)?payDesc.transportItem.name:"");
					}
				}
				GContainer c2 = (GContainer)window.getJavaChild(1);
				if (c2 != null) {
					GGameIcon i2 = (GGameIcon)c2.getJavaChildByEvent(9405);
					// The pet icon is set only when getIcon1() is above zero. Otherwise the icon
					// keeps whatever sprite it had.
					if (i2 != null && payDesc.pet != null && payDesc.pet.getIcon1() > 0) {
						i2.setSprite(payDesc.pet.getPlayerSprite());
					}
					GLabel l1 = (GLabel)c2.getJavaChildByEvent(9406);
					if (l1 != null) {
						l1.setShow(payDesc.pet != null);
						l1.setText((payDesc.pet != null)?payDesc.pet.getName():"");
					}
				}
				GContainer c3 = (GContainer)window.getJavaChild(2);
				if (c3 != null) {
					GGameIcon i3 = (GGameIcon)c3.getJavaChildByEvent(9405);
					if (i3 != null && payDesc.fashionItem != null) {
						i3.setSprite(Player.getCompareSprite(player, payDesc.fashionItem));
					}
					GLabel l1 = (GLabel)c3.getJavaChildByEvent(9406);
					if (l1 != null) {
						l1.setShow(payDesc.fashionItem != null);
						l1.setText((payDesc.fashionItem != null)?payDesc.fashionItem.name:"");
					}
				}
				GLabel l1 = (GLabel)ui.getGWidgetByEventType(9408);
				if (l1 != null) {
					l1.setText(payDesc.achieveNowValue+" / "+payDesc.achieveMaxValue);
				}
				l1 = (GLabel)ui.getGWidgetByEventType(9407);
				if (l1 != null) {
					l1.setText(payDesc.chargeMoney+"元");
				}
				GTextArea t1 = (GTextArea)ui.getGWidgetByEventType(9410);
				if (t1 != null) {
					t1.setText((payDesc != null)?payDesc.chargeDesc:"");
				}
				t1 = (GTextArea)ui.getGWidgetByEventType(9411);
				if (t1 != null) {
					t1.setText((payDesc != null)?payDesc.firstChargeDesc:"");
				}
				GGameIcon i4 = (GGameIcon)ui.getGWidgetByEventType(9414);
				if (i4 != null && payDesc.firstChargeItem != null) {
					i4.setSprite(Player.getCompareSprite(player, payDesc.firstChargeItem));
				}
				GLabel l2 = (GLabel)ui.getGWidgetByEventType(9415);
				if (l2 != null) {
					l2.setShow(payDesc.firstChargeItem != null);
					l2.setText((payDesc.firstChargeItem != null)?payDesc.firstChargeItem.name:"");
				}
				UITool.updateDataToPlayerMoney(ui);
			}

			// Event types 9402, 9403, 9404 and 9413 map to the transport, pet, fashion and
			// first-charge items. Any other positive value leaves _desc null.
			if (eventType > 0) {
				String _desc = null;
				if (eventType == 9402) {
					_desc = (payDesc.transportItem != null)?payDesc.transportItem.getDesc(GameWorld.myPlayer, UIDefine.INFO_UI_WIDTH):null;
				} else if (eventType == 9403) {
					_desc = (payDesc.pet != null)?payDesc.pet.getBillPetDesc(UIDefine.INFO_UI_WIDTH):null;
				} else if (eventType == 9404) {
					_desc = (payDesc.fashionItem != null)?payDesc.fashionItem.getDesc(GameWorld.myPlayer, UIDefine.INFO_UI_WIDTH):null;
				} else if (eventType == 9413) {
					_desc = (payDesc.firstChargeItem != null)?payDesc.firstChargeItem.getDesc(GameWorld.myPlayer, UIDefine.INFO_UI_WIDTH):null;
				} 
				// This runs even when _desc is null, either for an unmatched event type or for an
				// empty slot.
				alertMessage(_desc, 6);
			}
		} catch (Exception e) {
		}
	}
	public static void createCityFightUI() {
		Player player = GameWorld.myPlayer;
		// A player with country id 0 or below belongs to no country and cannot open the city-fight
		// screen.
		if (player == null || player.getCountryId() <= 0) {
			alertMessage("你还未加入任何国家！");
			return;
		}

		UIHandler ui = createUIFromXML(111);
		UIObject uiObject = UIObject.getUIObj(ui);
		uiObject.setCityFight(new CityFight());
		// intValue1 0 makes the army tab start on the shop army list rather than the player's own
		// armies.
		uiObject.intValue1 = 0;
		ui.setDefaultListener();
		ui.show();
		// The first tab event is fired before addUI, so the handler sees the UI already shown with
		// a fresh CityFight.
		UIAction.doCityFightEvent(ui, 11102);
		addUI(ui);
	}
	public static void updateCityFightUI(UIHandler ui, boolean isFirst) {
		if (ui == null) {
			return;
		}
		try {
			GWindow tabWindow = (GWindow)ui.getGWindowByEventType(11101);
			if (tabWindow != null) {
				// With no focused tab, the first one is focused. This way the focused widget
				// always decides which page is shown.
				if (tabWindow.focusWidget == null) {
					tabWindow.setFirstFocus();
				}
				GLabel tabLabel = (GLabel)tabWindow.focusWidget;
				if (tabLabel == null) {
					return;
				}
				int tabEvent = tabLabel.getEventType();
				if (isFirst) {
					// On the first pass all four page frames are detached. Only the focused tab's
					// frame is then re-added, so exactly one page is in the frame container.
					GContainer frameContainer = ui.getFrameContainer();
					if (frameContainer == null) {
						return;
					}
					GContainer baseFrame = (GContainer)ui.getGWidgetByEventType(11113);
					frameContainer.remove(baseFrame, false);
					GContainer battleFrame = (GContainer)ui.getGWidgetByEventType(11201);
					frameContainer.remove(battleFrame, false);
					GContainer armyFrame = (GContainer)ui.getGWidgetByEventType(11301);
					frameContainer.remove(armyFrame, false);
					GContainer infoFrame = (GContainer)ui.getGWidgetByEventType(11401);
					frameContainer.remove(infoFrame, false);
					// a tab page not loaded yet has its widgets taken over from its own XML UI
					switch (tabEvent) {
					case 11102: {
						frameContainer.add(baseFrame);
						break;
					}
					case 11103: {
						if (battleFrame == null) {
							// Pages from XML 112, 113 and 114 are built only the first time their
							// tab is opened. The base page 11113 comes with XML 111 and is never
							// loaded here.
							UIHandler tmpUI = createUIFromXML(112);
							Enumeration _en = tmpUI.vmGWidgets.keys();
							while (_en.hasMoreElements()) {
								Integer key = (Integer)_en.nextElement();
								// Copying the temporary UI's widgets into ui lets later
								// getGWidgetByEventType calls on ui find the page's widgets.
								ui.addEventGWidget((GWidget)tmpUI.vmGWidgets.get(key));
							}
							// The lookup is repeated because the local was null before the page's
							// widgets were copied in.
							battleFrame = (GContainer)ui.getGWidgetByEventType(11201);
						}
						frameContainer.add(battleFrame);
						break;
					}
					case 11104: {
						if (armyFrame == null) {
							UIHandler tmpUI = createUIFromXML(113);
							Enumeration _en = tmpUI.vmGWidgets.keys();
							while (_en.hasMoreElements()) {
								Integer key = (Integer)_en.nextElement();
								ui.addEventGWidget((GWidget)tmpUI.vmGWidgets.get(key));
							}
							armyFrame = (GContainer)ui.getGWidgetByEventType(11301);
						}
						frameContainer.add(armyFrame);
						break;
					}
					case 11105: {
						if (infoFrame == null) {
							UIHandler tmpUI = createUIFromXML(114);
							Enumeration _en = tmpUI.vmGWidgets.keys();
							while (_en.hasMoreElements()) {
								Integer key = (Integer)_en.nextElement();
								ui.addEventGWidget((GWidget)tmpUI.vmGWidgets.get(key));
							}
							infoFrame = (GContainer)ui.getGWidgetByEventType(11401);
						}
						frameContainer.add(infoFrame);
						break;
					}
					}
				}

				switch (tabEvent) {
				case 11102: {
					updateCityFightBaseUI(ui, isFirst);
					break;
				}
				case 11103: {
					updateCityFightBattleUI(ui, isFirst);
					break;
				}
				case 11104: {
					updateCityFightArmyUI(ui, isFirst);
					break;
				}
				case 11105: {
					updateCityFightInfoUI(ui, isFirst);
					break;
				}
				}
				

				ui.show();
			}
		} catch (Exception e) {
		}
	}
	private static void updateCityFightBaseUI(UIHandler ui, boolean isFirst) {
		if (ui == null) {
			return;
		}
		try {
			UIObject uiObject = ui.getUIObject();
			if (uiObject == null) {
				return;
			}
			CityFight cityFight = uiObject.getCityFight();
			if (cityFight == null) {
				return;
			}
			GWindow w = (GWindow)ui.getGWindowByEventType(11106);
			if (w != null) {
				uiObject.setPageDisplayNum(w.getChildNum());
				// The first pass only records how many rows the window has. The city list is
				// filled on a later call with isFirst false.
				if (isFirst) {
					return;
				}
				Vector list = cityFight.baseCityList;
				// The row count of the window, not the list size, bounds the loop. Extra cities
				// are not shown, and rows with no city are hidden and have their object cleared.
				for (int i=0; i<w.getChildNum(); i++) {
					City city = null;
					if (!Tool.isArrayIndexOutOfBounds(i, list)) {
						city = (City)list.elementAt(i);
					}
					GContainer container = (GContainer)w.getJavaChild(i);
					if (container != null) {
						container.setShow(city != null);
						container.setObj(city);
						if (city != null) {
							GLabel l = (GLabel)container.getJavaChildByEvent(11109);
							if (l != null) {
								l.setText(city.countryName);
							}
							l = (GLabel)container.getJavaChildByEvent(11110);
							if (l != null) {
								l.setText(city.getFightTime());
							}
							GGameIcon icon = (GGameIcon)container.getJavaChildByEvent(11108);
							if (icon != null) {
								// The icon path comes from the city's icon number. For example,
								// icon 3 reads "/common/3.png".
								Image img = Utilities.readPNGFile("/common/"+(int)city.icon+".png");
								icon.setSprite(GameSprite.createSimplePngSprite(img));
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
	/**
	 * isFirst is ignored here, so the battle page is filled on every call.
	 */
	private static void updateCityFightBattleUI(UIHandler ui, boolean isFirst) {
		if (ui == null) {
			return;
		}
		try {
			UIObject uiObject = ui.getUIObject();
			if (uiObject == null) {
				return;
			}
			CityFight cityFight = uiObject.getCityFight();
			if (cityFight == null) {
				return;
			}
			GLabel l = (GLabel)ui.getGWidgetByEventType(11202);
			if (l != null) {
				l.setText(cityFight.cityName);
			}
			l = (GLabel)ui.getGWidgetByEventType(11204);
			if (l != null) {
				l.setText(cityFight.countryName);
			}
			l = (GLabel)ui.getGWidgetByEventType(11205);
			if (l != null) {
				l.setText(cityFight.countryMember+"人");
			}
			l = (GLabel)ui.getGWidgetByEventType(11206);
			if (l != null) {
				l.setText(cityFight.getHaveRate());
			}
			l = (GLabel)ui.getGWidgetByEventType(11207);
			if (l != null) {
				l.setText(cityFight.defendMember+"支");
			}
			l = (GLabel)ui.getGWidgetByEventType(11208);
			if (l != null) {
				l.setText(cityFight.weary+"%");
			}
			l = (GLabel)ui.getGWidgetByEventType(11220);
			if (l != null) {
				l.setText(cityFight.attackTime+"分钟");
			}
			l = (GLabel)ui.getGWidgetByEventType(11219);
			if (l != null) {
				l.setText(cityFight.guardTime+"分钟");
			}
			GWindow w = (GWindow)ui.getGWindowByEventType(11212);
			if (w != null) {
				uiObject.setPageDisplayNum(w.getChildNum());
				Vector list = cityFight.battleCountryList;
				for (int i=0; i<w.getChildNum(); i++) {
					City city = null;
					if (!Tool.isArrayIndexOutOfBounds(i, list)) {
						city = (City)list.elementAt(i);
					}
					GContainer container = (GContainer)w.getJavaChild(i);
					if (container != null) {
						container.setShow(city != null);
						container.setObj(city);
						if (city != null) {
							l = (GLabel)container.getJavaChildByEvent(11214);
							if (l != null) {
								l.setText(city.countryName);
							}
							l = (GLabel)container.getJavaChildByEvent(11215);
							if (l != null) {
								l.setText(city.defendMember+"");
							}
							l = (GLabel)container.getJavaChildByEvent(11216);
							if (l != null) {
								l.setText(city.getHaveRate());
							}
							l = (GLabel)container.getJavaChildByEvent(11217);
							if (l != null) {
								l.setShow(City.isCanSee(city));
							}
							l = (GLabel)container.getJavaChildByEvent(11218);
							if (l != null) {
								l.setShow(City.isCanAttack(city));
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
	private static void updateCityFightArmyUI(UIHandler ui, boolean isFirst) {
		if (ui == null) {
			return;
		}
		try {
			UIObject uiObject = ui.getUIObject();
			if (uiObject == null) {
				return;
			}
			CityFight cityFight = uiObject.getCityFight();
			if (cityFight == null) {
				return;
			}
			GLabel l;
			GWindow w = (GWindow)ui.getGWindowByEventType(11302);
			if (w != null) {
				// Money type 1 focuses label 11303, and any other value focuses 11304.
				if(cityFight.consumeMoneyType == 1) {
					l = (GLabel)ui.getGWidgetByEventType(11303);
				} else {
					l = (GLabel)ui.getGWidgetByEventType(11304);
				}
				w.setFocus(l);
			}
			l = (GLabel)ui.getGWidgetByEventType(11305);
			if (l != null) {
				l.setText(Tool.getMoneyText(cityFight.countryMoney1, 1));
			}
			l = (GLabel)ui.getGWidgetByEventType(11306);
			if (l != null) {
				l.setText(Tool.getMoneyText(cityFight.countryMoney2, 1));
			}
			l = (GLabel)ui.getGWidgetByEventType(11307);
			if (l != null) {
				l.setText(Tool.getMoneyText(cityFight.countryMoney3, 1));
			}
			l = (GLabel)ui.getGWidgetByEventType(11308);
			if (l != null) {
				l.setText(cityFight.armyValue+"");
			}
			w = (GWindow)ui.getGWindowByEventType(11309);
			if (w != null) {
				uiObject.setPageDisplayNum(w.getChildNum());
				GWidget shopArmyWidget = (GWidget)ui.getGWidgetByEventType(11311);
				if (shopArmyWidget != null) {
					shopArmyWidget.setShow(false);
				}
				GWidget myArmyWidget = (GWidget)ui.getGWidgetByEventType(11312);
				if (myArmyWidget != null) {
					myArmyWidget.setShow(false);
				}
				Vector list = null;
				// The widget shown is the switch to the list not on screen. The shop list shows
				// the my-army widget, and the player's own list shows the shop widget.
				if (uiObject.intValue1 == 0) {
					list = cityFight.shopArmyList;
					if (myArmyWidget != null) {
						myArmyWidget.setShow(true);
					}
				} else {
					list = cityFight.myArmyList;
					if (shopArmyWidget != null) {
						shopArmyWidget.setShow(true);
					}
				}

				// Rows beyond the list, or rows whose army is skipped, get a null army.
				// updateDataToModelInfo then receives null for that row.
				for (int i=0; i<w.getChildNum(); i++) {
					MapArmy mapArmy = null;
					if (!Tool.isArrayIndexOutOfBounds(i, list)) {
						mapArmy = (MapArmy)list.elementAt(i);
					}
					// armies with status flag 64 are not listed
					if (mapArmy != null && mapArmy.isTabStatus(64)) {
						mapArmy = null;
					}
					GContainer libContainer = (GContainer)w.getJavaChild(i);
					libContainer.setObj(mapArmy);
					// Mode 7 draws a shop-list row and mode 8 draws a row of the player's own
					// armies.
					updateDataToModelInfo(libContainer, mapArmy, (uiObject.intValue1 == 0)?7:8);
				}
			}
		} catch (Exception e) {
		}
	}
}
