package com.hz.main;
import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.PlayerBag;
import com.hz.core.ShopItem;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;
import java.util.Vector;

public class GameWorld
{

	/**
	 * 更新玩家移动速度
	 */
	public static void updateMyMoveSpeed()
	{		
		if(myPlayer==null || myPlayer.bag==null)
			return;
		
		// Reset to the base speed of 4 before reading the item, so a missing item or a bonus of
		// zero or less leaves the speed at 4 rather than an earlier value.
		myMoveSpeed = 4;
					
		final Item item = myPlayer.bag.getItem(14);
		if(item==null)
			return;
		
		int addSpeed = item.getPower1AndPower2(82);
		// The bonus replaces the base speed instead of adding to it and is capped at 16: a bonus
		// of 6 gives speed 6, not 10, and 20 gives 16.
		if(addSpeed>=16)
			addSpeed=16;
		if(addSpeed>0)
		{				
			myMoveSpeed = (byte)addSpeed;
		}		
	}
	
	/**
	 * 处理跳转商店异常信息
	 */
	public static void doErrorJumpShop(Message msg,int errorCode)
	{		
		if(msg==null)
			return;
		
		String errorInfo;
		// For -110 the message holds a string and then a shop ID, and both are read before the
		// prompt. The shop opens only when the dialog returns 1, and all open UI is closed first.
		if(errorCode==-110)
		{
			errorInfo = msg.getString();
			short tmpShopID = msg.getShort();
			
			int result = UIHandler.waitForTwiceSureUI("\u7cfb\u7edf",
					errorInfo+"\n"+"\u662f\u5426\u8fdb\u5165\u5546\u5e97\u8d2d\u4e70?",3);
			if(result!=1)
				return;
			UIHandler.closeAllUI();
			doBrowseShop(tmpShopID, null);
		}
		else if(errorCode==-112)
		{
			// For -112 the message holds only a short type ID and no text.
			final short typeID = msg.getShort();
			UIHandler.createJumpBuyItemUI(typeID);
		}
		else
		{
			// Any other code is read as a single error string.
			errorInfo = msg.getString();
			UIHandler.alertMessage("\u9519\u8bef",errorInfo,true);
		}
	}
	
	public static boolean isMyPlayerRank(byte playerRank)
	{
		boolean isRank = false;
		
		if(myPlayer==null)
			return isRank;
		
		final byte myRank = myPlayer.getCountryRank(); 
		
		// Requested rank 1 matches only my rank 1, and requested rank 2 matches my ranks 1 to 4.
		// Any other requested rank returns false.
		switch(playerRank)
		{
		case 1:
			if(myRank==1)
				isRank = true;
			break;
		
		case 2:
			if(myRank==1 || myRank==2
					|| myRank==3 || myRank==4)
			{
				isRank = true;
			}
			break;
			
		default:
			break;
		}
		
		return isRank;
	}
	

	
	/**
	 * 查看我的BUFF信息
	 */
	public static void doViewMyPlayerBuffInfo()
	{		
		if(myPlayer==null)
			return;
		
		if(!myPlayer.isPower())
		{
			UIHandler.alertMessage("\u8eab\u4e0a\u6ca1\u6709BUFF\u6548\u679c\uff01");
			return;
		}
		
		final short power = myPlayer.power;
		final short powerValue = myPlayer.powerValue;
		
		final String powerInfo = Define.getPowerDesc(power, powerValue);
		if(!Tool.isNullText(powerInfo))
		{
			// The colour depends on the sign of powerValue: positive values use one colour, zero
			// or negative values the other.
			UIHandler.alertMessage(PowerString.makeColorString(powerInfo,
					powerValue>0?2082882:16711680));
		}
		
	}
	
	/**
	 * 添加好友
	 */
	public static void doAddFriend(UIHandler friendGuide)
	{
		try
		{
			GameForm form = GameForm.createAddFriend();
			
			Message msg = GameForm.waitForGameForm(form);
			if(msg==null)
				return;
			
			final byte addType = msg.getByte();
			final String addStr = msg.getString();
			
			Message relationMsg = null;
			// Type 1 turns the entered text and my own player ID into an ID, and type 2 sends the
			// name as entered. Any other type leaves relationMsg null.
			switch(addType)
			{
			case 1:
				int playerAreaID = Define.getIdByAreaID(addStr, GameWorld.getPlayerID());
				relationMsg = MsgHandler.createRelationAddById((byte)0,playerAreaID);
				break;
				
			case 2:
				relationMsg = MsgHandler.createRelationAddByName((byte)0,addStr);
				break;
				
			default:
				break;
			}
			
			if(MsgHandler.waitForRequest(relationMsg))
			{
				UIHandler.alertMessage("\u6dfb\u52a0\u597d\u53cb\u6210\u529f");
				
				if(friendGuide!=null)
					friendGuide.notifyLayerAction(71);
			}
		} catch (Exception e)
		{
			// Any exception while reading the form or building the request ends with this one
			// input alert.
			UIHandler.alertMessage("\u8f93\u5165\u51fa\u9519,\u89c4\u683c\u4e0d\u7b26");
		}
	}
	
	/**
	 * 添加物品到分解栏或从分解栏移除
	 */
	public static boolean doItemIntegralOnUI(UIHandler form,Item item,boolean isIn)
	{
		boolean isRelate = false;
		if(form==null || item==null)
			return isRelate;
		
		final UIObject uiObj = form.getUIObject();
		if(uiObj==null)
			return isRelate;
		
		// The list is created on first use. doItemIntegral_2 sets it to null after a successful
		// decompose, so it is built again here.
		if(uiObj.tempObjList==null)
			uiObj.tempObjList = new Vector();
		final Vector itemVec = uiObj.tempObjList;
		if(isIn)
		{
			// intValue1 is the slot limit. With a limit of 5 the sixth item is refused, and its
			// integral flag is left unchanged.
			if(itemVec.size()>=uiObj.intValue1)
			{
				UIHandler.alertMessage(Utilities.manageString("\u5206\u89e3\u680f\u7269\u54c1\u4e0d\u80fd\u591a\u4e8e%U\u4e2a\uff01",""+uiObj.intValue1));
				return isRelate;
			}			
			
			itemVec.addElement(item);
		}
		else
		{
			itemVec.removeElement(item);
		}
		
		// The flag follows list membership and is set only after the list has changed. Action 86
		// then refreshes the view.
		item.setIntegral(isIn);
		
		if(form!=null)
		{
			form.notifyLayerAction(86);
		}
				
		isRelate = true;
		
		return isRelate;
	}
	
	/**
	 * 执行物品分解-1
	 * 
	 * @param form
	 * @return
	 */
	public static boolean doItemIntegral_1(UIHandler form)
	{
		boolean isRelate = false;
		if(form==null)
			return isRelate;
		
		final UIObject uiObj = form.getUIObject();
		if(uiObj==null)
			return isRelate;
		final Vector itemVec = uiObj.tempObjList;
		if(itemVec==null||itemVec.isEmpty())
		{
			UIHandler.alertMessage("\u8bf7\u5148\u5c06\u9700\u8981\u5206\u89e3\u7684\u88c5\u5907\u653e\u5165\u5206\u89e3\u680f\uff01");
			return isRelate;
		}
		
		final StringBuffer sBuffer = new StringBuffer();
		int moneyTotal = 0;
		// Null entries are skipped for both the name list and the price sum. If every entry is
		// null, the text is empty and the check below shows the same alert.
		for(int i=0;i<itemVec.size();i++)
		{
			final Item item = (Item)itemVec.elementAt(i);
			if(item==null)
				continue;
			
			sBuffer.append(item.getNameInfo()).append("\n");
			
			moneyTotal += item.price;
		}
		String idList = sBuffer.toString();
		if(Tool.isNullText(idList))
		{
			UIHandler.alertMessage("\u8bf7\u5148\u5c06\u9700\u8981\u5206\u89e3\u7684\u88c5\u5907\u653e\u5165\u5206\u89e3\u680f\uff01");
			return isRelate;
		}
		
		// 分解费用为物品价格总和的一半
		moneyTotal = moneyTotal/2;
		// Integer division truncates: prices 5 and 6 total 11, so the fee is 5. No request is sent
		// at this step. Only the confirm menu opens, and its entry 25027 leads to the next step.
		if(!Model.checkEnoughMoney(0, 0, moneyTotal))
			return isRelate;
		
		String msg = Utilities.manageString(GameText.STR_GAME_WORLD_ITEM_INTEGRAL_LIST,""+moneyTotal);
		msg += "\n" + idList;
		
		final Vector strVec = new Vector();
		final Vector objVec = new Vector();
		Tool.addChoiceMenu(strVec, "\u5168\u90e8\u5206\u89e3", objVec,25027);
		Tool.addChoiceMenu(strVec, "\u8fd4\u56de", objVec, -1);
		
		UIHandler.createAreaMessageWin(msg, Tool.getStringArrayByVector(strVec), 
				objVec, UIAction.getUIActionInstance(), (byte)9, form);
		isRelate = true;
		
		return isRelate;
	}
	
	/**
	 * 执行物品分解-2
	 * 
	 * @param form
	 * @return
	 */
	public static boolean doItemIntegral_2(UIHandler form)
	{
		boolean isRelate = false;
		
		if(myPlayer==null)
			return isRelate;
		final PlayerBag bag = myPlayer.bag;
		if(bag==null)
			return isRelate;
		
		if(form==null)
			return isRelate;

		final UIObject uiObj = form.getUIObject();
		if(uiObj==null)
			return isRelate;
		final Vector itemVec = uiObj.tempObjList;
		if(itemVec==null||itemVec.isEmpty())
		{
			UIHandler.alertMessage("\u8bf7\u5148\u5c06\u9700\u8981\u5206\u89e3\u7684\u88c5\u5907\u653e\u5165\u5206\u89e3\u680f\uff01");
			return isRelate;
		}
		
		// The count is taken before sending because the list is set to null after success.
		final byte itemSize = (byte)itemVec.size();		
		Message msg = MsgHandler.createItemDecom(itemVec);
		
		if(MsgHandler.waitForRequest(msg))
		{
			msg = MsgHandler.getReceiveMsg();
			if(msg==null)
				return isRelate;	
			
			// Bag slots are freed before the reply body is read. The reply holds three money
			// values in order, then the added items, and the reads must follow that layout.
			for(int i=0;i<itemSize;i++)
			{
				final Item item = (Item)itemVec.elementAt(i);
				if(item!=null)
					bag.removeItem(item.slotPos);
			}						
			uiObj.tempObjList = null;
			
			final int newMoney1 = msg.getInt();
			final int newMoney2 = msg.getInt();
			final int newMoney3 = msg.getInt();
			
			StringBuffer sBuffer = new StringBuffer();
			Player.setPlayerMoney(newMoney1, newMoney2, newMoney3, sBuffer);
			
			MsgHandler.processAddItemMsg(msg);
										

			UIHandler.alertMessage("\u6e29\u99a8\u63d0\u793a",
					"\u5206\u89e3\u6210\u529f\uff0c\u5df2\u653e\u5165\u80cc\u5305\u3002\n\u83b7\u5f97\u4ee5\u4e0b\u6750\u6599\uff1a\n"+msg.getMsgInfo()
					,6, true);
			
			if(form!=null)
				form.notifyLayerAction(86);
			
			isRelate = true;
		}
		
		return isRelate;
	}
	
	/**
	 * 进入合成商店
	 * 
	 * @return
	 */
	public static Vector doEnterCombinShop()
	{
		Vector itemVec = null;
		
		final short tmpShopID = shopID;
		
		Message msg = MsgHandler.createCombinShop(tmpShopID);
		
		if(MsgHandler.waitForRequest(msg))
		{
			msg = MsgHandler.getReceiveMsg();
			if(msg==null)
				return itemVec;
			
			// A count of zero is treated as bad shop data, and null is returned instead of an
			// empty vector.
			final int listLen = msg.getByte();
			if(listLen==0)
			{
				UIHandler.alertMessage("\u5408\u6210\u5546\u5e97\u6570\u636e\u6709\u8bef\uff01");
				return itemVec;
			}
			
			itemVec = new Vector();
			// If parsing throws, the items read so far are still returned and doItemGetSuit is
			// skipped.
			try
			{
				ShopItem item = null;
				for(int i=0;i<listLen;i++)
				{
					item = new ShopItem();
					Item.fromBytesAtts2(item,msg);
					
					final String skillDesc = msg.getString();
					if(!Tool.isNullText(skillDesc))
					{
						item.skillDesc = skillDesc;
					}
					
					final byte moneyType = msg.getByte();
					final int price = msg.getInt();
					
					item.setMoney(moneyType, price);
					
					item.goodId = msg.getInt();
					
					item.extraList = new Vector();
					
					final byte extraListSize = msg.getByte();
					Item extraItem = null;
					for(int j=0;j<extraListSize;j++)
					{
						extraItem = new Item();
						extraItem.name = msg.getString();
						extraItem.grade = msg.getByte();
						// The quantity arrives as an int but is stored as a short.
						extraItem.quantity = (short)msg.getInt();
						extraItem.id = msg.getInt();
						
						item.extraList.addElement(extraItem);
					}
					
					item.combinItemID = msg.getInt();
					
					itemVec.addElement(item);
				}
				
				doItemGetSuit(itemVec);
			} catch (Exception e)
			{
			}
						
		}
		return itemVec;
	}
	
	/**
	 * 合成装备显示选中信息-1
	 * 
	 * @param form
	 * @param choiceItem
	 * @return
	 */
	public static boolean doItemCombin_1(UIHandler form,ShopItem choiceItem)
	{
		boolean isRelate = false;
		if(choiceItem==null)
			return isRelate;
		
		final Vector strVec = new Vector();
		final Vector objVec = new Vector();
		Tool.addChoiceMenu(strVec, "\u786e\u5b9a\u5408\u6210", objVec, 25029);
		Tool.addChoiceMenu(strVec, "\u8fd4\u56de", objVec, -1);
		
		final UIHandler msgUI = UIHandler.createAreaMessageWin(null, Tool.getStringArrayByVector(strVec), 
				objVec, UIAction.getUIActionInstance(), (byte)10, form);
				
		
		
		String msg = "";
		if(choiceItem.isCombin_AtoA())
		{
			msg = choiceItem.getCombinDesc(myPlayer,false);
			msg += "\u5408\u6210\u540e\u88c5\u5907\u5f3a\u5316\uff1a\n";
			msg += choiceItem.getNameInfo()+"\n";
			
			// The description is wrapped to the frame width minus 14.
			msg += choiceItem.getDescWithoutMoney(myPlayer,msgUI.getFrameContainer().getW()-14,false);
		}
		else
		{
			msg = choiceItem.getCombinDesc(myPlayer,false);
			msg += "\u5408\u6210\u53ef\u83b7\u5f97\uff1a\n";
			msg += choiceItem.getNameInfo()+"\n";			
			msg += choiceItem.getDescWithoutMoney(myPlayer,msgUI.getFrameContainer().getW()-14,false);
		}
				
		
		UIHandler.updateAreaMessageTextAreaInfo(msgUI, msg, true);
		
		isRelate = true;
		
		return isRelate;
	}
	
	/**
	 * 合成装备确认合成-2
	 * 
	 * @param form
	 * @param choiceItem
	 */
	public static void doItemCombin_2(UIHandler form,ShopItem choiceItem)
	{
		if(form==null||choiceItem==null)
			return;

		Vector bagItemVec = PlayerBag.getBagItemByID(myPlayer, choiceItem.combinItemID);
		if(bagItemVec==null||bagItemVec.isEmpty())
		{
			doItemCombin_2_2(form, choiceItem, null);
			return;
		}
		
		// With no matching bag item the combine goes ahead with no material. With exactly one it
		// is used without asking. With several, a selection menu of type 11 opens and shows the
		// first entry's description.
		if(bagItemVec.size()==1)
		{
			doItemCombin_2_2(form, choiceItem, (Item)bagItemVec.elementAt(0));
		}
		else
		{
			final Vector strVec = new Vector();
			final Vector objVec = new Vector();
			for(int i=0;i<bagItemVec.size();i++)
			{
				final Item item = (Item)bagItemVec.elementAt(i);
				if(item==null)
					continue;
				
				strVec.addElement(item.name);
				objVec.addElement(item);
			}
			
			Tool.addChoiceMenu(strVec, "\u8fd4\u56de", objVec, -1);
			
			final UIHandler msgUI = UIHandler.createAreaMessageWin(null, Tool.getStringArrayByVector(strVec), 
						objVec, UIAction.getUIActionInstance(), (byte)11, form);
			
			final UIObject uiObj = UIObject.getUIObj(msgUI);
			uiObj.setShopItem(choiceItem);
			
			final Item choiceItem2 = (Item)objVec.elementAt(0);
			final String info = getItemCombinSelectItemInfo(choiceItem2);
			UIHandler.updateAreaMessageTextAreaInfo(msgUI, info,false);
		}
		
	}
	
	/**
	 * 查询合成装备选择信息
	 * 
	 * @param item
	 * @return
	 */
	public static String getItemCombinSelectItemInfo(Item item)
	{
		String s = "";
		
		if(item==null)
			return s;
		
		s = Utilities.manageString("\u8bf7\u9009\u62e9\u5408\u6210\u6750\u6599\uff0c\u5408\u6210\u540e\u4e0d\u53ef\u6062\u590d\uff01\n%U\n%U\uff08\u518d\u6b21\u70b9\u51fb\u786e\u8ba4\u9009\u62e9\uff09", new String[]{
				item.getNameInfo(),item.getDesc(myPlayer)
		});
		
		return s;
	}
	
	/**
	 * 合成装备确认合成-3
	 * 
	 * @param form
	 * @param choiceItem
	 * @param choiceItem2
	 */
	public static void doItemCombin_2_2(UIHandler form,ShopItem choiceItem,Item choiceItem2)
	{
		if(form==null||choiceItem==null)
			return;
		
		final UIObject uiObj = form.getUIObject();
		if(uiObj==null)
			return;
		
		uiObj.setShopItem(choiceItem);
		uiObj.setItem(choiceItem2);
		
		doItemCombin_3(form,null);
	}
	
	/**
	 * 合成装备发送合成请求给服务器
	 * 
	 * @param form
	 * @param giftMoneyForm
	 * @return
	 */
	public static boolean doItemCombin_3(UIHandler form,UIHandler giftMoneyForm)
	{
		boolean isRelate = false;
		
		if(myPlayer==null)
			return isRelate;
		final PlayerBag bag = myPlayer.bag;
		if(bag==null)
			return isRelate;
		
		if(form==null)
			return isRelate;
		
		final UIObject uiObj = form.getUIObject();
		if(uiObj==null)
			return isRelate;
		
		final ShopItem choiceItem = uiObj.getShopItem();
		if(choiceItem==null)
			return isRelate;
		
		// Subtypes 0 and 1 set the title, and any other subtype keeps an empty title.
		final byte type = form.getSubType();
		String confirmTitle = "";
		switch(type)
		{
		case 0:
			confirmTitle = "\u5408\u6210\u88c5\u5907";
			break;
			
		case 1:
			confirmTitle = "\u5f3a\u5316\u88c5\u5907";
			break;
		}
		
		final String message = Utilities.manageString("\u5373\u5c06\u5408\u6210%U\uff01\n%U\n\u662f\u5426\u786e\u8ba4\u5408\u6210\uff1f", new String[]{
				choiceItem.getNameInfo(),choiceItem.getCombinDesc(myPlayer,false)
		});
		if(UIHandler.waitForTwiceSureUI(confirmTitle, message,6)!=1)
			return isRelate;
		
		// Money is checked only after the player confirms, against all three costs. The request
		// carries only the cost for the item's single money type.
		boolean isCan = Model.checkEnoughMoney(choiceItem.money1, choiceItem.money2, choiceItem.money3);
		if(!isCan)
			return isRelate;
				
		// A slot and item ID of -1 mean no material item was chosen.
		short slotID = -1;
		int itemID = -1;
		
		final Item choiceItem2 = uiObj.getItem();
		if(choiceItem2!=null)
		{
			slotID = choiceItem2.slotPos;
			itemID = choiceItem2.id;
		}
		
		final byte combinMoneyType = (byte)choiceItem.getMoneyType();
		final int combinCost = choiceItem.getMoneyByType(combinMoneyType);						
				
		Message msg = MsgHandler.createCombinItem(shopID, (int)choiceItem.goodId, slotID, itemID,combinMoneyType,combinCost);
		if(!MsgHandler.waitForRequest(msg))
			return isRelate;
		
		msg = MsgHandler.getReceiveMsg();
		if(msg==null)
			return isRelate;
										
		final int newMoney1 = msg.getInt();
		final int newMoney2 = msg.getInt();
		final int newMoney3 = msg.getInt();
		
		
		Model.setPlayerMoney(newMoney1, newMoney2, newMoney3, null);
		
		// The reply is laid out as three money ints, then a removal count byte, then for each
		// removal an int ID, a short slot and a byte quantity, then the result type byte and the
		// resulting item.
		final byte removeListSize = msg.getByte();
		for(int i=0;i<removeListSize;i++)
		{
			// 被移除物品的ID，未使用
			msg.getInt();
			
			final short removeSlot = msg.getShort();
			
			final byte removeQuantity = msg.getByte();
			
			bag.removeBagItemByPos(removeSlot, removeQuantity);
		}
		
		isRelate = true;
		
		final byte getType = msg.getByte();
				
		final Item getItem = Item.fromBytes(msg);	
		

		// Type 0 stores the new item and only shows an alert. Type 1 stores it and records it on
		// the UI object before offering to combine again. Type 2 does not put it in the bag; it
		// reads combine attributes and skill text and then offers the replace choices.
		switch(getType)
		{
		case 0:
			bag.setItem(getItem);
			
			UIHandler.alertMessage("\u6e29\u99a8\u63d0\u793a",
					Utilities.manageString("\u83b7\u5f97\u65b0\u7269\u54c1%U",getItem.getNameInfo())
					+"\n"+getItem.getDesc(myPlayer)
					, 6, true);						
			break;
			
		case 1:
			bag.setItem(getItem);
			uiObj.setItem(getItem);
			
			doItemCombin_4(form, getItem, uiObj.getItem(),giftMoneyForm,(byte)1);
			break;
		
		case 2:
			getItem.setCombinAttribute(msg);
			getItem.skillDesc = msg.getString();
						
			doItemCombin_4(form, getItem, uiObj.getItem(),giftMoneyForm,
					(byte)2);
			break;
		}
		
	
		
		// Action 87 fires whenever the reply was read, and true is returned even for an unlisted
		// result type.
		if(form!=null)
			form.notifyLayerAction(87);
		
		return isRelate;
	}
	
	/**
	 * 合成装备后询问替换-4
	 */
	public static void doItemCombin_4(UIHandler form,Item getItem,Item originalItem,UIHandler giftMoneyForm,byte cType)
	{
		if(getItem==null)
			return;
		
		// The given window is reused, or a new one of type 12 is created.
		if(giftMoneyForm==null)
		{
			giftMoneyForm = UIHandler.createAreaMessageWin(null, null, null, UIAction.getUIActionInstance(),
					(byte)12, form);
		}
		
		final Vector strVec = new Vector();
		final Vector objVec = new Vector();
		
		String msg = "";		
		msg += "\u5408\u6210\u83b7\u5f97\uff1a\n";
		msg += getItem.getNameInfo()+"\n";
				
		Tool.addChoiceMenu(strVec, "\u7ee7\u7eed\u5408\u6210", objVec, 25030);
		
		switch(cType)
		{
		case 1:
			msg += getItem.getAllPowerDesc();			
			msg += "\uff08\u7ee7\u7eed\u5408\u6210\u53ef\u751f\u6210\u65b0\u7684\u968f\u673a\u5c5e\u6027\u548c\u6b66\u529f\uff09";
			break;
			
		case 2:
			msg += Item.getEquipCompareDesc(getItem, originalItem, (byte)2)+"\n";	
			msg += "\uff08\u4f7f\u7528\u66ff\u6362\u5c5e\u6027\u53ef\u83b7\u5f97\u65b0\u5c5e\u6027\uff0c\u5426\u5219\u4fdd\u7559\u539f\u5c5e\u6027\uff09";
			
			// "Replace both" is always offered. Attribute-only needs the item to have power, and
			// skill-only needs non-empty skill text.
			Tool.addChoiceMenu(strVec, "\u66ff\u6362\u5c5e\u6027\u4e0e\u6b66\u529f", objVec, 
					25031);
			if(getItem.isHasPower())
			{
				Tool.addChoiceMenu(strVec, "\u4ec5\u66ff\u6362\u5c5e\u6027", objVec, 
						25032);
			}
			if(!Tool.isNullText(getItem.skillDesc))
			{
				Tool.addChoiceMenu(strVec, "\u4ec5\u66ff\u6362\u6b66\u529f", objVec,
						25033);
			}								
			break;
		}
		
		Tool.addChoiceMenu(strVec, "\u8fd4\u56de", objVec, -1);
		
		UIHandler.updateAreaMessageWindowInfo(giftMoneyForm, msg, Tool.getStringArrayByVector(strVec), objVec,
				false);		
		
	}
	
	
	/**
	 * 确认合成选择
	 * 
	 * @param form
	 * @param giftMoneyForm
	 * @param cType
	 */
	public static void doItemCombin_5(UIHandler form,UIHandler giftMoneyForm,byte cType)
	{
		if(form==null)
			return;
		
		final UIObject uiObj = form.getUIObject();
		if(uiObj==null)
			return;
		
		// cType picks the server-side choice. The returned item replaces the bag entry, and the
		// type 1 menu is shown again.
		final Message msg = MsgHandler.createCombinConfirm(cType);
		
		if(!MsgHandler.waitForRequest(msg))
			return;
				
		final Message msg2 = MsgHandler.getReceiveMsg();
		if(msg2==null)
			return;
		
		final Item getItem = Item.fromBytes(msg2);
		
		if(myPlayer!=null && myPlayer.bag!=null)
			myPlayer.bag.setItem(getItem);
		
		uiObj.setItem(getItem);
		
		doItemCombin_4(form, getItem, uiObj.getItem(),giftMoneyForm,(byte)1);		
	}
	
	/**
	 * 进入积分商店商店列表
	 * @return
	 */
	public static Vector doGetIntegralShopList()
	{
		Vector itemVec = null;
		
		Message msg = MsgHandler.createIntegralShop(shopID);
		if(!MsgHandler.waitForRequest(msg))
			return itemVec;
		
		msg = MsgHandler.getReceiveMsg();
		if(msg==null)
			return itemVec;
		
		itemVec = new Vector();
		try
		{
			ShopItem item;
			final byte size = msg.getByte();
			// A parse exception keeps the items read so far, and the partial list is returned.
			for(byte i=0;i<size;i++)
			{
				item = new ShopItem();
				ShopItem.fromBytesAtts2(item, msg);
				
				item.integral = msg.getInt();
				item.status = msg.getByte();
				
				itemVec.addElement(item);
			}
		} catch(Exception e)
		{
		}
		
		return itemVec;
	}
	
	private static byte myMoveSpeed = 4;
	
	public static short shopID = -1;
	
	public static Player myPlayer = null;
		
}
