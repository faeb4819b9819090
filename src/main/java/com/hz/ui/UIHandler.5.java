package com.hz.ui;

import com.hz.actor.ListPlayer;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.core.Country;
import com.hz.core.Define;
import com.hz.core.Goods;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.PayInfo;
import com.hz.core.PlayerBag;
import com.hz.core.ShopItem;
import com.hz.gui.GContainer;
import com.hz.gui.GGameIcon;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GPixelLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.main.ServerInfo;
import com.hz.sprite.GameSprite;
import java.util.Vector;

public class UIHandler {
	
	/**
	 * 子类别
	 */
	byte subType = -1;
	
	/**
	 * 更新采购界面
	 * @param uih
	 * @param isInit
	 */
	private static void updateDataToGoodsPurchase(UIHandler uih, boolean isInit) {
		if (uih == null) return;
		// Any exception aborts the refresh and is swallowed, which can leave widgets partly
		// updated. An out-of-range findPurchaseType is one such case.
		try {
			UIObject obj = uih.getUIObject();
			if (obj == null) return;
			Goods goods = obj.getGoods();
			if (goods == null) return;
			
    		GLabel lab = (GLabel)uih.getGWidgetByEventType(8503);
    		if (lab != null) {
    			lab.setText(Goods.purchaseTypeText[goods.findPurchaseType]);
    		}

    		GWindow sc = uih.getGWindowByEventType(8505);
    		if (sc == null) return;
    		
			Vector itemList = goods.purchaseList;
			//获取所有Item,找到所有采购信息
			for (int i = 0; i < sc.getChildNum(); i ++) {
				GContainer container = (GContainer)sc.getJavaChild(i);
				if (container != null) {
					Item item = null;
					// Slots past the end of purchaseList get a null item, which hides the icon and
					// clears the name. This keeps rows from an earlier, longer list from showing
					// stale data.
					if (!Tool.isArrayIndexOutOfBounds(i, itemList)) {
						item = (Item)itemList.elementAt(i);
					}
	    			container.setObj(item);
	    			
	    			GIcon ic = (GIcon)container.getJavaChildByEvent(8507);
	    			if (ic != null) {
	    				ic.setShow(item != null);
	    				ic.setIconIndex((item != null ? item.bagIcon: -1), (item != null ? item.grade: -1));
	    			}
	    			
	    			lab = (GLabel)container.getJavaChildByEvent(8508);
	    			if (lab != null) {
	    				lab.setText(item != null ? item.name: "");
	    			}

	    			GLabel label = (GLabel)container.getJavaChildByEvent(25020);
	    			if (label != null) {
	    				label.setShow(item != null);
	    			}
				}
			}
			
			//如果没有焦点物品,将第一个物品设置为焦点
			if (sc.focusWidget == null) {
				sc.setFirstFocus();
			} 
			UITool.updateDataToPlayerMoney(uih);
		}catch (Exception e) {
		}
	}
	
	/**
	 * 创建店铺内部界面
	 * @param goods
	 * @param parent
	 * @param playerId
	 * @param storageIndex
	 */
	public static void createGoodShopInside(Goods goods, UIHandler parent, int playerId, int storageIndex) {
		if (goods == null) return;

		UIHandler uih = UIHandler.createUIFromXML(88);
		UIObject uiObj = UIObject.getUIObj(uih);
		uiObj.intValue1 = playerId;
		uiObj.intValue2 = storageIndex;
		uiObj.setGoods(goods);
		uiObj.setPageClientData(true);
		
		
		GWindow w = (GWindow)uih.getGWidgetByEventType(8803);

		if (w != null) {
			// One page holds exactly as many shop items as window 8803 has slot children.
			uiObj.setPageDisplayNum(w.getChildNum());
			uiObj.setPageObjList(goods.shopItemList);
			//初始化
			uiObj.getFirstPageData();
			
			// Integer division runs first. A 320-pixel screen gives 320/3 = 106, then 106*2 = 212,
			// not 213.
			uih.getFrameContainer().addTopDraw(new MessageFrame(GameCanvas.SCREEN_WIDTH/3*2, 2, true));
			uih.setDefaultListener();
			uih.show();
			// Without window 8803 the handler is created but never shown or added.
			addUI(uih);
		}
	}
	
	/**
	 * 更新数据到客户端数据商店信息
	 * @param uih
	 */
	public static void updateDataToGoodShopInside(UIHandler uih) {
		if (uih == null) return;
		try {
			UIObject uiObj = uih.getUIObject();
			if (uiObj == null) return;
			Goods goods = uiObj.getGoods();
			if (goods == null) return;
	
    		GLabel lab = (GLabel)uih.getGWidgetByEventType(8801);
    		if (lab != null) {
    			lab.setText(goods.shopName);
    		}
    		
    		lab = (GLabel)uih.getGWidgetByEventType(8802);
    		if (lab != null) {
    			// Label 8802 appears only when the shop owner in intValue1 is not the local
    			// player.
    			lab.setShow(uiObj.intValue1 != GameWorld.myPlayer.getId());
			}


    		GWindow sc = uih.getGWindowByEventType(8803);
    		if (sc != null) {
    			// Focus is set before the slots are filled. That is fine because only the slot's
    			// object is read later, and only after the loop.
    			if (sc.focusWidget == null) {
    				sc.setFirstFocus();
    			}

    			Vector itemList = uiObj.getCurObjList();
    			//获取当前页所有商品
    			int len = sc.getChildNum();
    			for (int i = 0; i < len; i ++) {
    				GContainer container = (GContainer)sc.getJavaChild(i);
    				if (container != null) {
    					ShopItem item = null;
    					if (!Tool.isArrayIndexOutOfBounds(i, itemList)) {
    						item = (ShopItem)itemList.elementAt(i);
    					}
    	    			container.setObj(item);
    	    			
    	    			GIcon ic = (GIcon)container.getJavaChildByEvent(8805);
        				if (ic != null) {
        					ic.setShow(item != null);
        					ic.setIconIndex(item != null ? item.bagIcon: -1, (item != null ? item.grade: -1));
        					// A count is drawn only for stacks larger than one; -1 hides it.
        					ic.setNumber((item != null && item.quantity > 1 ? item.quantity: -1));
        				}
        				
    	    			lab = (GLabel)container.getJavaChildByEvent(8806);
    	    			if (lab != null) {
    	    				lab.setText(item != null ? item.name: "");
    	    			}
    	    			
    	    			ic = (GIcon)container.getJavaChildByEvent(8807);
        				if (ic != null) {
        					// Each currency icon and amount is shown only for a positive price in
        					// that currency.
        					ic.setShow(item != null && item.money1 > 0);
        				}
        				
        				lab = (GLabel)container.getJavaChildByEvent(8808);
        				if (lab != null) {
        					lab.setText(item != null && item.money1 > 0 ? item.money1 + "": "");
        				}
 
        				GIcon goodsIcon3 = (GIcon)container.getJavaChildByEvent(8809);
        				if (goodsIcon3 != null) {
        					goodsIcon3.setShow(item != null && item.money3 > 0);
        				}
        				
        				GLabel gLabelMon3 = (GLabel)container.getJavaChildByEvent(8810);
        				if (gLabelMon3 != null) {
        					gLabelMon3.setText(item != null && item.money3 > 0 ? item.money3 + "": "");
        				}
        				
        			}
    			}
    			
    			// This reads the focused slot's object after the loop has reassigned every slot,
    			// so the detail panel shows the current page. With no children, focusWidget stays
    			// null and the catch below skips the money update too.
    			updateDataToShopItemInfo(uih, "", (Item)sc.focusWidget.getObj());
    			UITool.updateDataToPlayerMoney(uih);
    		}
		}catch (Exception e) {
		}
	}
	
	public static void createFirstLoginUI() {
		UIHandler uih = UIHandler.createUIFromXML(14);
		boolean isTouristMenu = false;
		// isTouristMenu is always false here, so widget 1403 is always hidden.
		if (!isTouristMenu) {
			GWidget gw = (GWidget)uih.getGWidgetByEventType(1403);
			if (gw != null) {
				gw.setShow(false);
			}
		}
		uih.setDefaultListener();
		
		GWindow sc = uih.getGWindowByEventType(1404);
		if (sc != null) {
			sc.setFirstFocus();
		}
		
		uih.show();
		addUI(uih);
	}
	
	
	/**
	 * 创建游客登录界面
	 */
	public static void createTouristUI() {
		byte maleJob = (byte)Tool.rand(1, 3);
		byte femaleJob = (byte)Tool.rand(1, 3);
	
		ListPlayer maleP = new ListPlayer();
		maleP.setSex((byte) 0);
		maleP.setJob(maleJob);
		// The model is chosen from the job, so the job must be set first.
		maleP.setModelByJob();
		maleP.setName("无名" + Define.getJobString(maleP.getJob()));
		PlayerBag maleTempPlayerBag = new PlayerBag(maleP);
		maleP.setBag(maleTempPlayerBag);
		
		ListPlayer femaleP = new ListPlayer();
		femaleP.setSex((byte) 1);
		femaleP.setJob(femaleJob);
		femaleP.setModelByJob();
		femaleP.setName("无名" + Define.getJobString(femaleP.getJob()));
		PlayerBag femaleTempPlayerBag = new PlayerBag(femaleP);
		femaleP.setBag(femaleTempPlayerBag);
		
		Vector apList = new Vector();
		apList.addElement(maleP);
		apList.addElement(femaleP);
		
		UIHandler uih = UIHandler.createUIFromXML(59);
		UIObject uiObj = UIObject.getUIObj(uih);
		uiObj.object = apList;
		// The preset list is pushed into the widgets before listeners are attached and the UI is
		// shown.
		updateDataToTouristUI(uih);
		uih.setDefaultListener();
		uih.show();
		addUI(uih);
	}
	
	/**
	 * updateDataToTouristUI
	 * @param uih
	 */
	public static void updateDataToTouristUI(UIHandler uih) {
		if (uih == null) return;
		try {
			UIObject uiObj = uih.getUIObject();
			if (uiObj == null) return;
			Vector apList = (Vector)uiObj.object;
			if (apList == null) return;
				
	    	GWindow sc = uih.getGWindowByEventType(5901);
	    	if (sc != null) {
	    		if (sc.focusWidget == null) {
	    			sc.setFirstFocus();
	    		}
    			for (int i = 0; i < sc.getChildNum(); i ++) {
    				GContainer container = (GContainer)sc.getJavaChild(i);
    				if (container != null) {
    					// List index i must match child i: 0 is the male preset and 1 the female
    					// preset. A window with more than two children throws here, and the catch
    					// ends the loop.
    					ListPlayer lp = (ListPlayer)apList.elementAt(i);
    					if (lp == null) continue;
    					
    					container.setObj(lp);
    					lp.setStyleDataToIcon();
    					lp.refreshWorldSprite();
    					GGameIcon ic = (GGameIcon)container.getJavaChildByEvent(5903);
    					
    					if (ic != null) {
    						ic.setSprite(GameSprite.cloneSprite(lp.getPlayerSprite()));
    					}
    					
    					GLabel lab = (GLabel)container.getJavaChildByEvent(5904);
    					if (lab != null) {
    						lab.setText(lp.getName());
    					}
    				}
    			}
    		}
		}catch (Exception e) {
		}
	}
	
	
	/**
	 * 创建Android渠道充值界面
	 * @param payInfo
	 */
	public static void createUCAndroidPayInfoUI(PayInfo payInfo) {
		if (payInfo == null) return;
		Vector memu = new Vector();
		Vector menuEvent = new Vector();
		// Labels and event codes are added in pairs, so label i triggers event i. "返回" maps to -1.
		Tool.addChoiceMenu(memu, "充值", menuEvent, 21043);
		Tool.addChoiceMenu(memu, "返回", menuEvent, -1);
		
		UIHandler.createAreaMessageWin(payInfo.getPayListInfo(), Tool.getStringArrayByVector(memu), menuEvent, 
				UIAction.getUIActionInstance(), (byte) 61, null);
	}
	
	
	
	/**
	 * 创建充值界面
	 */
	public static void createPayInfoListUI() {
		if (GameWorld.checkTourist()) {
			return;
		}
		
		PayInfo pi = PayInfo.getOnlyInstance();
		//充值信息不存在时提示出错
		if (pi == null) {
			alertMessage("充值功能出错!");
			return;
		}
		
		// isSpecial is always true, so the layout-81 list branch never runs and payment goes
		// through the message window.
		boolean isSpecial = true;
		if (isSpecial) {
			createUCAndroidPayInfoUI(pi);
		} else {
			UIHandler uih = UIHandler.createUIFromXML(81);
			UIObject.getUIObj(uih).setPayInfo(pi);
			
			updateDataToPayInfoListUI(uih, true);
			uih.setDefaultListener();
			uih.show();
			addUI(uih);
		}
	}
	
	/**
	 * 更新数据到充值列表
	 * @param uih
	 * @param isInit
	 */
	public static void updateDataToPayInfoListUI(UIHandler uih, boolean isInit) {
		if (uih == null) return;
		try {
			// Player money refreshes on every call; the bill list is rebuilt only when isInit is
			// true.
			UITool.updateDataToPlayerMoney(uih);
			
			if (!isInit) {
				return;
			}
			
			UIObject uiObj = uih.getUIObject();
			PayInfo info = uiObj.getPayInfo();
			if (info == null) return;
			
			GWindow listWindow = uih.getGWindowByEventType(8101);
			if (listWindow == null) return;
			
			//清空信息记录
			listWindow.takeAway();
			
        	GContainer lib = (GContainer)uih.getGWidgetByEventType(8102);
        	if (lib == null) return;
        	
        	Vector payList = info.getBillList();
        	if (payList == null || payList.size () <= 0) return;
        	
        	for (int i = 0; i < payList.size(); i ++) {
        		PayInfo object = (PayInfo)payList.elementAt(i);
        		if (object == null) continue;
        		GContainer c = (GContainer)lib.getClone();
        		c.setObj(object);
        		
        		GLabel lab = (GLabel)c.getJavaChildByEvent(8103);
        		if (lab != null) {
        			lab.setText(object.getTitle());
        		}

        		GWidget w = c.getJavaChildByEvent(8104);
        		if (w != null) {
        			String info1 = object.getInfo();
        			if (w instanceof GLabel) {
            			((GLabel)w).setText(info1);
                	} else if (w instanceof GTextArea){
            			((GTextArea)w).setText(info1);
                	}
        		}
        		listWindow.add(c);
        	}
        	
        	
			if (listWindow.focusWidget == null) {
				listWindow.setFirstFocus();
			}
		}catch (Exception e) {
		}
	}
	
	
	/**
	 * 创建背包操作界面
	 */
	public static UIHandler createBagOperateUI(byte subType, UIHandler parent, Object obj) {
		Player p = GameWorld.myPlayer;
		if (p == null) return null;
		UIHandler uih = UIHandler.createUIFromXML(48);
		uih.setSubType(subType);
 		uih.setParent(parent);
		UIObject uiObj = UIObject.getUIObj(uih);
		uiObj.setPlayer(p);
		
		// Mode 1 picks mail attachments. It clears every bag item's status 1, then re-marks the
		// slots of items already attached. obj must be an Item array.
		if (subType == 1) {
			PlayerBag.clearBagAllItemStatus(p, 1);
			if (obj != null) {
				Item[] mailAttachItem = (Item[])obj;
				for (int i = 0; mailAttachItem != null && i < mailAttachItem.length; i ++) {
					Item item = mailAttachItem[i];
					if (item != null) {
						p.bag.getItem(item.slotPos).setMailSelect(true);
					}
				}
			}
		}
		
		uih.setDefaultListener();
		uih.show();
		// This runs after show, and its isInit pass focuses the first bag slot in window 2643.
		updateDataToBagOperateUI(uih, true);
		
		addUI(uih);
		return uih;
	}
	
	
	/**
	 * 更新数据到BAG信息界面
	 */
	public static void updateDataToBagOperateUI(UIHandler uih, boolean isInit) {
		if (uih == null) return;
		try {
			GContainer frame = uih.getFrameContainer();
			if (frame == null) return;
			
			UIObject uiObj = uih.getUIObject();
			if (uiObj == null) return;
			
			Player p = uiObj.getPlayer();
			if (p == null) return;
			
			GWindow childWindow = uih.getGWindowByEventType(2642);
			GWindow sc = uih.getGWindowByEventType(2643);
			if (childWindow != null) {
    			if (childWindow.focusWidget == null) {
    				childWindow.setFirstFocus();
    			}
    			
    			// Mode 1 draws the bag with option 2 so the mail-selection marks from creation are
    			// reflected.
    			if (uih.getSubType() == 1) {
    				UITool.updateDataToMyPlayerBag(uih, p, 2);
    			} else {
        			UITool.updateDataToMyPlayerBag(uih, p);
    			}
    			
    			if (isInit) {
    				GPixelLabel lab1 = (GPixelLabel)childWindow.getJavaChild(2);
    				GPixelLabel lab2 = (GPixelLabel)childWindow.getJavaChild(3);
    				UITool.focusWindowGWidgetByIndex(uih, 2643, 0);
    			}
    			
    			Item item = (Item)sc.focusWidget.getObj();
    			GTextArea ta = (GTextArea)uih.getGWidgetByEventType(4802);
    			if (ta != null) {
    				// Text wraps to the text area width less 14 pixels; a width of 200 wraps at
    				// 186.
    				ta.setText(item != null ? item.getDesc(p, ta.getW()-14, true) : "");
    			}
    		}
	    	
		}catch (Exception e) {
		}
	}
	
	
	/**
	 * 创建仓库界面
	 * @param subType
	 * @param p
	 */
	public static void createStorageUI(byte subType, Player p) {
		if (p == null || p.bag == null) return;
		
		UIHandler uih = UIHandler.createUIFromXML(69);
		uih.setSubType(subType);
		
		UIObject uiObj = UIObject.getUIObj(uih);
		uiObj.setPlayer(p);
		
		// The country comes from the local player even when p is another player.
		Country country = new Country(GameWorld.myPlayer.getCountryId());
		uiObj.setCountry(country);

		GLabel lab = (GLabel)uih.getGWidgetByEventType(6903);
		// With no title label the UI is never shown, even though the handler was built.
		if (lab == null) {
			alertMessage("仓库标题不存在!");
		} else {  
			if (subType == 0) {
				// If the storage request fails the handler is dropped unshown. Any other subType
				// skips every branch and opens with a blank title.
				if (!GameWorld.doStorageListAction(p)) {
					alertMessage("打开仓库失败!");
					return;
				}
				lab.setText("个人仓库");
			} else if (subType == 1) {
				if (!country.doCountryStorageList(false)) {
					return;
				}
				lab.setText("国家仓库");
			} else if (subType == 2) {
				if (!country.doCountryStorageList(true)) {
					return;
				}
				lab.setText("国家福利");
			}
			
			
			uih.setDefaultListener();
			uih.show();
			
			// Suit data for the bag's equipment is requested before the first fill.
			GameWorld.doItemGetSuit(p.getBagAllEquip());
			updateDataToStorageUI(uih, true);
			addUI(uih);
		}
	}
	

	public static void updateDataToStorageUI(UIHandler uih, boolean isInit) {
		if (uih == null) return;
		
		try {
			int subType = uih.getSubType();
			
			GContainer frame = uih.getFrameContainer();
			if (frame == null) return;
			
			UIObject uiObj = (UIObject)uih.getObj();
			if (uiObj == null) return;
			
			Player p = uiObj.getPlayer();
			if (p == null) return;
			
			Country country = uiObj.getCountry();
			if (country == null) return;
			
			GWindow childWindow = uih.getGWindowByEventType(2642);
			GWindow bagWindow = uih.getGWindowByEventType(2643);
			GWindow storageWindow = (GWindow)uih.getGWidgetByEventType(6901);
			
			if (storageWindow == null) 
				return;
			
			int len = storageWindow.getChildNum();
			
			for (int i = 0; i < len; i ++) {
				GIcon ic = (GIcon)storageWindow.getJavaChild(i);
				//查找仓库物品
				boolean isValid = false;
				Item item = null;
				if (subType == 0) {
	    			// Personal storage lives in the bag's own slot range, starting at 102. Window
	    			// child 0 maps to bag slot 102, and child 5 maps to bag slot 107. Country
	    			// storage (subType 1 or 2) uses the child index directly.
	    			int index = i + 102;
	    			isValid = p.bag.isValidStoragePos(index);
	    			item = p.bag.getItem(index);
				} else if (subType == 1 || subType == 2) {
					isValid = country.isValidStoragePos(i);
	    			item = country.getStoreItem(i);
			    }
				
				UITool.updateItemToGIcon(item, ic);
				//不可用的位置加遮罩
				if (!isValid) {
					ic.setMask(true);
		    	}
			}
			
			if (isInit) {
				GPixelLabel lab1 = (GPixelLabel)childWindow.getJavaChild(2);
				GPixelLabel lab2 = (GPixelLabel)childWindow.getJavaChild(3);
				storageWindow.setFirstFocus();
			}
			
			UITool.updateDataToMyPlayerBag(uih, uiObj.getPlayer());
			
		}catch (Exception e) {
		}
	}
	
	/**
	 * 服务器信息列表界面
	 */
	public static void createServerListUI() {
		// An empty or missing area list shows a notice and builds no UI.
		if (ServerInfo.gameAreaList == null || ServerInfo.gameAreaList.size() <= 0) {
			alertMessage("温馨提示", "没有服务器列表可以进入!", (byte) 5, true);
			return;
		}
		
		UIHandler uih = UIHandler.createUIFromXML(12);
		
    	GWindow sc0 = (GWindow)uih.getGWidgetByEventType(1202);
		if (sc0 != null) {
			sc0.setScrollBarImageSet(104);
		}
		
		uih.setDefaultListener();
		uih.show();
		
		GLabel lab = (GLabel)uih.getGWidgetByEventType(1201);
		if (lab != null) {
			lab.setText(ServerInfo.getLastLoginName());
		}
		
		lab = (GLabel)uih.getGWidgetByEventType(1210);
		// Label 1210 is hidden when no last server is recorded.
		if (lab != null && null == ServerInfo.getLastServerInfo()) {
			lab.setShow(false);
		}
		
    	// The UI is already shown here but is registered only if the list fill reports success.
    	if (updateDataToServerListUI(uih, true)) {
    		addUI(uih);
    	}
	}
}
