package com.hz.ui;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.PlayerBag;
import com.hz.gui.GContainer;
import com.hz.gui.GGameIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GPixelLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.sprite.GameSprite;
import com.hz.string.PowerString;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public class UIHandler {
	private Object obj;
	protected int type = 0;
	
	public static void updatePlayerEquipUI(UIHandler uiHandler, boolean isInit) {
		if (uiHandler == null) return;
		try {
			uiHandler.getGWindowByEventType(2641);
			GWindow bagWindow = uiHandler.getGWindowByEventType(2642);
			uiHandler.getGWindowByEventType(2643);
			
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj == null) return;
			Player player = uiObj.getPlayer();
			if (player == null) return;
			PlayerBag bag = player.bag;
			if (bag == null) return;
			
			GContainer frameContainer = uiHandler.getFrameContainer();
			if (frameContainer == null) return;
			
			// Without a tab window or a focused tab, the first tab (2635) is assumed. Only that
			// tab refreshes the equip icons.
			int tabEvent = 2635;
			GWindow tabWindow = uiHandler.getGWindowByEventType(2634);
			if (tabWindow != null && tabWindow.focusWidget != null) {
				tabEvent = tabWindow.focusWidget.getEventType();
			}
			GLabel goldLabel = (GLabel)uiHandler.getGWidgetByEventType(25014);
			GLabel storageLabel = (GLabel)uiHandler.getGWidgetByEventType(25015);
			GPixelLabel bagPageLabel = (GPixelLabel)bagWindow.getJavaChild(0x02);
			GPixelLabel bagBtnPageLabel = (GPixelLabel)bagWindow.getJavaChild(0x03);
			
			switch (tabEvent) {
				case 2635:
				{
					UITool.updateBagEquipItemToGIcon(uiHandler, player);
				}
				break;
			}
			UITool.updateDataToMyPlayerBag(uiHandler, player);
			// Only the first call focuses the first widget of window 2643 and shows the UI. Later
			// refreshes leave focus where it is.
			if (isInit) {
				UITool.focusWindowGWidgetByIndex(uiHandler, 2643, 0);
				uiHandler.show();
			}
		} catch(Exception e) {}
	}

	public static void createPlayerEquipPopMenu(UIHandler parentUI, Item item, int tabEvent, int opeEvent) {
		// *tabEvent 标签事件
		// *opeEvent 操作事件
		if (parentUI == null) return;
		if (item == null) return;
		UIObject parentObj = parentUI.getUIObject();
		if (parentObj == null) return;
		parentObj.setItem(item);
		// The item is stored on the parent before this check because the popup below reads it back
		// through the parent's UIObject. Pet equipment opens the pet info screen instead of a
		// popup.
		boolean isSpecial = isPlayerEquipPosSpecialOpe(parentUI, item);
		if (isSpecial) {
			return;
		} else {
			UIHandler uiHandler = UIHandler.createUIFromXML(27);
			// The parent must be set before updatePlayerEquipPopMenu, which returns early with an
			// empty menu if it finds no parent, player or item.
			uiHandler.setParent(parentUI);
			UIObject obj = UIObject.getUIObj(uiHandler);
			obj.intValue1 = 0;
			obj.intValue2 = 0;
			updatePlayerEquipPopMenu(uiHandler, tabEvent, opeEvent);
			uiHandler.setDefaultListener();
			updateDataToEquipPopUI(uiHandler, false);
			addUI(uiHandler);
			
			if (GameWorld.isOpenGuide()) {
				// Each guide step moves forward at most once per popup: 2 to 4, 4 to 6, 11 to 17,
				// 29 to 37. guideDoing is cleared first so the same step is not fired again.
				if (GameWorld.guideDoing == 2) {
					GameWorld.guideDoing = 0;
					GameWorld.setGuide(4, null, false);
				} else if (GameWorld.guideDoing == 4) {
					GameWorld.guideDoing = 0;
					GameWorld.setGuide(6, null, false);
				} else if (GameWorld.guideDoing == 11) {
					GameWorld.guideDoing = 0;
					GameWorld.setGuide(17, null, false);
				} else if (GameWorld.guideDoing == 29) {
					GameWorld.guideDoing = 0;
					GameWorld.setGuide(37, null, false);
				}
			}
		}	
	}

	public static boolean isPlayerEquipPosSpecialOpe(UIHandler parentUI, Item item) {
		boolean b = false;
		if (item.isPetType() && item.isPetEquip()) {
			UIHandler.createPetInfoUI(GameWorld.getPlayerPet(), parentUI);
			b = true;
		}
		return b;
	}
	
	public static final void updatePlayerEquipPopMenu(UIHandler uiHandler, int tabEvent, int opeEvent) {
		if (uiHandler == null) return;
		UIHandler parentUI = uiHandler.getParent();
		if (parentUI == null) return;
		UIObject parentObj = parentUI.getUIObject();
		if (parentObj == null) return;
		Player player = parentObj.getPlayer();
		if (player == null) return;
		Item item = parentObj.getItem();
		if (item == null) return;
		
		Vector eventList = new Vector();
		Vector menuList = new Vector();
		int itemClass = item.getItemClass();
		
		int i;
		String str;
		int eventValue;
		boolean b;
		
		b = player.isShopMode();
		boolean isShop = b;
		b = item.isEquited();
		boolean isEquip = b;
		b = item.isNotOperate() ? false : true;
		boolean isCanOperate = b;
		b = player.isVIP();
		boolean isVIPPlayer = b;

		if (tabEvent == 2635 && isCanOperate) {
			// 背包装备选项
			if (item.slotPos == 15) {
				// 会员
				String str1 = "激活会员";
				String str2 = "会员特权";
				// Either a VIP flag or a positive vipLevel turns "activate" into "renew".
				if (isVIPPlayer || player.vipLevel > 0) {
					str1 = "会员续期";
				}
				Tool.addChoiceMenu(menuList, str1, eventList, 25014);
				Tool.addChoiceMenu(menuList, str2, eventList, 25015);
			} else {
			switch (itemClass) {
				case 1:
				case 2:
				{
					str = isEquip ? "解除装备" : "装备";
					eventValue = isEquip ? 25004 : 25003;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
					// 宝石镶嵌
					b = item.isCanAttach();
					str = b ? "宝石镶嵌" : null;
					eventValue = b ? 25022 : -1;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
					// 装备绑定
					if (!item.isBinded()) {
						b = item.isBinded() ? false : true;
						str = b ? "装备绑定" : null;
						eventValue = b ? 25034 : -1;
						Tool.addChoiceMenu(menuList, str, eventList, eventValue);
					} else {
					// 装备升星
						if (item.isBinded()) {
							b = item.isCanStart(item);
							str = b ? "装备升星" : null;
							eventValue = b ? 25043 : -1;
							Tool.addChoiceMenu(menuList, str, eventList, eventValue);
						}
					}
					// 装备比较
					Item corrEquip = PlayerBag.getCompareEquip(player.bag, item.type);
					// Compare is offered only for unequipped items that have a matching equipped
					// item of the same type.
					b = (corrEquip != null && !isEquip) ? true : false;
					str = b ? "装备比较" : null;
					eventValue = b ? 25005 : -1;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
					// 装备鉴定
					b = item.isIdentifyItem();
					str = b ? "装备鉴定" : null;
					eventValue = b ? 25021 : -1;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
					// Equipped items cannot be sold from this menu.
					b = isEquip ? false : true;
					str = b ? "卖出" : null;
					eventValue = b ? 25016 : -1;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
				}
				break;
				case 3:
				{
					// 宠物装备选项
					str = isEquip ? "休息" : "出战";
					eventValue = isEquip ? 25004 : 25003;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
					b = isEquip ? false : true;
					str = b ? "逐出师门" : null;
					eventValue = b ? 25002 : -1;
					Tool.addChoiceMenu(menuList, str, eventList, eventValue);
				}
				break;
				case 4:
				{
					// 使用物品选项
					if (item.isCanUse(2)
							&& !item.isOnlyPetCanUse()	/*宠物类物品*/
							&& !item.isStartScrollItem() /*星星卷轴*/) {
						Tool.addChoiceMenu(menuList, "使用", eventList, 25001);
					}
					Tool.addChoiceMenu(menuList, "卖出", eventList, 25016);
				}
				break;
				default:
				{
					// 默认选项
					Tool.addChoiceMenu(menuList, "卖出", eventList, 25016);
				}
			}
			}
		} else if (tabEvent == 2690 && !isShop) {
			// 商店选项
			if (opeEvent == 4102) {
				Tool.addChoiceMenu(menuList, "下架", eventList, 25008);
				Tool.addChoiceMenu(menuList, "调整单价", eventList, 25009);
			} else if (opeEvent == 2646 && !item.isNotOperate()) {
				Tool.addChoiceMenu(menuList, "上架", eventList, 25007);
			}
		} else if(tabEvent == 2691) {
			if (opeEvent == 0) {
				// 仓库选择菜单
				if (player.bag.isStoragePos(item.slotPos)) {
					Tool.addChoiceMenu(menuList, "取出", eventList, 25013);
				} else {
					Tool.addChoiceMenu(menuList, "放入仓库", eventList, 25012);
				}
				Tool.addChoiceMenu(menuList, "卖出", eventList, 25016);
			}
		} else if(tabEvent == 2692) {
			// Only unbound items can be listed for sale or withdrawn from sale.
			if (!item.isBinded()) {
				// 物品处于未绑定状态
				if (opeEvent == 2646) {
					Tool.addChoiceMenu(menuList, "挂售", eventList, 25017);
				} else if (opeEvent == 8303) {
					Tool.addChoiceMenu(menuList, "取消挂售", eventList, 25018);
				}
			}
		} else if(tabEvent == 2693) {
			// 分解
			if (opeEvent == 2802) {
				Tool.addChoiceMenu(menuList, "取下分解", eventList, 25042);
			} else if (opeEvent == 2646) {
				if (item.isCanResolve() && !player.isShopMode()) {
					Tool.addChoiceMenu(menuList, "放入分解", eventList, 25041);
				}
			}
		}
		
        GWindow window = uiHandler.getGWindowByEventType(2702);
        // A focus is made sure of before the labels are refilled.
        if (window.focusWidget == null) {
    		window.setFirstFocus();
        }
 
        for (i = 0; i < window.getChildNum(); i++) {
        	GLabel label = (GLabel)window.getJavaChild(i);
        	str = null;
        	// Labels past the end of menuList, or whose entry is null, are hidden rather than
        	// removed, so the menu window keeps a fixed set of slots.
        	if (!Tool.isArrayIndexOutOfBounds(i, menuList)) {
        		str = (String)menuList.elementAt(i);
        	}
        	if (str == null) {
        		label.setShow(false);
        	} else {
        		label.setText(str);
        		// eventList is read at the same index as menuList, so both lists must stay
        		// index-aligned, and each event must be stored as an Integer.
        		eventValue = (int)(Integer)eventList.elementAt(i);
        		label.setEventType(eventValue);
        	}
		}
	}
	
	public static UIHandler createMissionUI(String title, String talkInfo, String rewardInfo, Item[] selectList, Vector choiceMenuList, Vector choiceObjList, byte subType, UIObject uiObj) {
		return createMissionUI(title, talkInfo, rewardInfo, selectList, choiceMenuList, choiceObjList, subType, uiObj, null);
	}
	
	public static UIHandler createMissionUI(String title, String talkInfo, String rewardInfo, Item[] selectList, Vector choiceMenuList, Vector choiceObjList, byte subType, UIObject uiObj, UIHandler parentUI) {
		// With no choices and no talk text, no UI is created and null is returned. With talk text,
		// a single "离开" choice with object 7 is appended, and this changes the caller's vectors
		// when they are non-null.
		if (choiceMenuList == null || choiceMenuList.size() <= 0) {
			if (Tool.isNullText(talkInfo)) {
				return null;
			}
			if (choiceMenuList == null) {
				choiceMenuList = new Vector();
			}
			if (choiceObjList == null) {
				choiceObjList = new Vector();
			}
			choiceMenuList.addElement(new Object[]{"离开"});
			choiceObjList.addElement(new Object[]{new Integer(7)});
		}
		UIHandler uiHandler = UIHandler.createUIFromXML(32);
		uiHandler.setParent(parentUI);
		uiHandler.setSubType(subType);
		uiHandler.setObj(uiObj);
		if (Tool.isNullText(talkInfo)) talkInfo = "你好！";
		String s = PowerString.makeItemSmallIconString(rewardInfo);
		GTextArea talkArea = (GTextArea)uiHandler.getGWidgetByEventType(3203);
		if (talkArea != null) {
			talkArea.setScrollBarImageSet(104);
		}
		updateDataToMissionUI(uiHandler, title, talkInfo, s, choiceMenuList, choiceObjList, selectList);
		// The integer division runs first, so a 240-pixel screen gives 160, and a 320-pixel screen
		// gives 212, not 213.
		uiHandler.getFrameContainer().addTopDraw(new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2, 0x02, true));
		uiHandler.setDefaultListener();
		uiHandler.show();
		addUI(uiHandler);
		
		// Subtype 10 waits 100 before the world info sprite is updated.
		if (subType == 10) {
			GameCanvas.waitForTime(100);
			GameView.setWorldInfoSprite(1233, false);
		}
		if (GameWorld.isOpenGuide()) {
			if (GameWorld.guideDoing == 15) {
				GameWorld.guideDoing = 0;
				GameWorld.setGuide(21, null, false);
			}
		}
		return uiHandler;
	}

	private static final void updateDataToMissionUI(UIHandler uiHandler, String title, String talkInfo, String rewardInfo, Vector choiceMenuList, Vector choiceObjList, Item[] itemList) {
		// Any exception, such as a widget of an unexpected class, ends the update silently and
		// keeps whatever was already filled in.
		try {
			GContainer framePanel = (GContainer)uiHandler.getGWidgetByEventType(3211);
			if (framePanel == null) return;
			GWindow menuWindow = (GWindow)uiHandler.getGWidgetByEventType(3209);
			if (menuWindow == null) return;
			GLabel menuLib = (GLabel)uiHandler.getGWidgetByEventType(3210);
			if (menuLib == null) return;
			GLabel titleLabel = (GLabel)uiHandler.getGWidgetByEventType(3201);
			if (titleLabel != null) {
				titleLabel.setText(title);
			}
			
			GGameIcon npcSpriteIcon = (GGameIcon)uiHandler.getGWidgetByEventType(3212);
			if (npcSpriteIcon != null) {
				npcSpriteIcon.setShow(false);
			}

			GGameIcon npcHeadIcon = (GGameIcon)uiHandler.getGWidgetByEventType(3202);
			if (npcHeadIcon != null) {
				npcHeadIcon.setShow(false);
				
				NPC npc = null;
				int headIcon = 0;
				UIObject uiObj = uiHandler.getUIObject();
				if (uiObj != null) {
					npc = uiObj.getNpc();
					if (npc != null) {
						headIcon = npc.headIcon;
					}
				}
				// A positive head icon loads a PNG by number, so 12 reads "/common/12.png".
				// Otherwise the NPC's sprite is cloned into the sprite icon, which is shown even
				// when there is no NPC.
				if (headIcon > 0) {
					Image image = Utilities.readPNGFile("/common/" + headIcon + ".png");
					npcHeadIcon.setSprite(GameSprite.createSimplePngSprite(image));
					npcHeadIcon.setShow(true);
				} else {
					if (npc != null) {
						GameSprite npcSprite = npc.getPlayerSprite();
						npcSpriteIcon.setSprite(GameSprite.cloneSprite(npcSprite));
					}
					npcSpriteIcon.setShow(true);
				}
			}
			
			GTextArea talkArea = (GTextArea)uiHandler.getGWidgetByEventType(3203);
			if (talkArea != null) {
				talkArea.setText(talkInfo);
			}
			GTextArea rewardArea = (GTextArea)uiHandler.getGWidgetByEventType(3205);

			if (rewardArea != null) {
				if (Tool.isNullText(rewardInfo)) {
					GContainer rewardContainer = (GContainer)uiHandler.getGWidgetByEventType(3204);
					framePanel.remove(rewardContainer, false);
				} else {
					rewardArea.setText(rewardInfo);
				}
			}

			if (itemList != null && itemList.length > 0) {
				GWindow choiceItemWindow = (GWindow)uiHandler.getGWidgetByEventType(3207);
				for (int i = 0; i < choiceItemWindow.getChildNum(); i++) {
					GLabel label = (GLabel)choiceItemWindow.getJavaChild(i);
					if (label != null) {
						// Item slots beyond the reward list lose focus and are blanked. A null
						// item leaves its slot unchanged.
						if (i >= itemList.length) {
							label.setEnableFocus(0);
							label.setText("");
						} else {
							Item item = itemList[i];
							if (item != null) {
								String text = PowerString.makeItemSmallIconString(item.getRewardDesc());
								label.setPowerText(text);
								label.setObj(item);
							}
						}
					}
				}
			} else {
				GContainer selectItemContainer = (GContainer)uiHandler.getGWidgetByEventType(3206);
				framePanel.remove(selectItemContainer, false);
			}

			for (int i = 0; i < choiceMenuList.size(); i++) {
				Object[] menuObj = (Object[])choiceMenuList.elementAt(i);
				if (menuObj != null) {
					GLabel choiceLabel = (GLabel)menuLib.getClone();
					String chocieText = (String)menuObj[0];
					choiceLabel.setText(chocieText);
					// An optional second element holds the mission status, stored as a byte icon
					// value.
					if (menuObj.length > 1) {
						byte missionStatus = ((Integer)menuObj[1]).byteValue();
						choiceLabel.setIconValue(missionStatus, 1024);
					}
					
					Object obj = null;
					// When choiceObjList is non-empty it is indexed like choiceMenuList, so it
					// needs at least as many entries. When it is empty, every choice gets a null
					// object.
					if (choiceObjList != null && choiceObjList.size() > 0) {
						obj = choiceObjList.elementAt(i);
					}
					
					choiceLabel.setObj(obj);
					menuWindow.add(choiceLabel);
				}
			}
			menuWindow.setFirstFocus();
			// The window is hidden when every menu entry was null and no choice label was added.
			if (menuWindow.getChildNum() == 0) {
				menuWindow.setShow(false);
			}
		} catch (Exception e) {}
	}
}
