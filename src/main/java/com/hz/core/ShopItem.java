/*
 * Models a purchasable item that extends Item with prices in three currency slots (codes 8, 9 and
 * 10), original prices, a points price and data for a combination screen. Static parsers build
 * instances from a Message, and each shop kind reads its fields in a different order. Static
 * request methods send buy, sell or provide messages through MsgHandler and block for the reply.
 * They then update the bag, the player's money and the given UIHandler, which is refreshed with
 * layer action 108 or 113. Price getters take the first positive value in the order money1,
 * money2, money3, with points checked last.
 */
package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.main.GameForm;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.main.WorldMessage;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * 商城道具
 */
public class ShopItem extends Item {
	/**
	 * Read only by fromBytesCountryStoreItem, as the first field of that layout.
	 */
	public long uid;
	public int honor;//历史武勋

	/**国贸价格1*/
	public int money1 = 0;
	/**国贸价格2*/
	public int money2 = 0;
	/**
	 * Price in currency code 10; it is also the fallback when no price is positive or the currency
	 * code is unknown.
	 */
	public int money3 = 0;
	/**支付原价1*/
	public int oldMoney1 = 0;
	/**支付原价2*/
	public int oldMoney2 = 0;
	/**
	 * The original prices are filled only by fromBytesShopItem when isCountryShop is true, and are
	 * read by getOldPrice and getOldMoneyIconIndex.
	 */
	public int oldMoney3 = 0;

	/**
	 * Points price; getPrice and getMoneyIconIndex consider it only after all three currencies,
	 * while getMoneyType, getMoneyString and getDesc ignore it.
	 */
	public int integral = 0;//支付物品使用积分

	// 是否A换A
	public boolean isCombin_AtoA() {
		// True when the combination source item id equals this item's own id.
		return this.combinItemID == this.id;
	}

	/**
	 * 用于合成好装备界面显示 原始装备显示
	 */
	public int combinItemID;
	/**
	 * 用于合成好装备界面显示 原始+额外消耗物品显示
	 */
	public Vector extraList;// <Item>

	/** 修改货币值 */
	public void setMoney(byte moneyType, int value) {
		// Codes 8, 9 and 10 map to money1, money2 and money3; any other code leaves all prices
		// unchanged.
		switch (moneyType) {
		case 8:
			money1 = value;
			break;
		case 9:
			money2 = value;
			break;
		case 10:
			money3 = value;
			break;
		}
	}

	/** 得到道具第一种购买的货币类型 */
	public int getMoneyType() {
		// Returns the code of the first positive price; if none is positive the result is still
		// 10. Example: money1=0, money2=50 gives 9.
		if(money1 > 0){
			return 8;
		} else if (money2 > 0) {
			return 9;
		} else if (money3 > 0) {
			return 10;
		}
		return 10;
	}

	/** 得道指定的货币值 */
	public int getMoneyByType(byte moneyType) {
		// Starts from money3 so that an unknown code returns the code-10 price, matching the
		// fallback in getMoneyType.
		int money = money3;
		switch (moneyType) {
		case 8:
			money = money1;
			break;
		case 9:
			money = money2;
			break;
		case 10:
			money = money3;
			break;
		}
		return money;
	}

	/**
	 * Returns 0 when no original price was read, e.g. for items parsed outside the country shop.
	 */
	public int getOldPrice() {
		if (oldMoney1  > 0)
			return oldMoney1;
		else if (oldMoney2 > 0)
			return oldMoney2;
		else if (oldMoney3 > 0) {
			return oldMoney3;
		}
		return 0;
	}

	public int getOldMoneyIconIndex() {
		// Index 0, 1 or 2 follows the slot order; it stays 2 when no original price is set.
		int iconIndex = 2;
		if (oldMoney1  > 0)
			iconIndex = 0;
		else if (oldMoney2 > 0)
			iconIndex = 1;
		else if (oldMoney3 > 0) {
			iconIndex = 2;
		}
		return iconIndex;
	}

	@Override
	public int getPrice() {
		// Points count only when every currency price is non-positive. Example: all three zero and
		// integral=30 gives 30, and getMoneyIconIndex gives 3.
		if (money1 > 0)
			return money1;
		else if (money2 > 0)
			return money2;
		else if (money3 > 0)
			return money3;
		else if (integral > 0)
			return integral;
		return 0;
	}

	@Override
	public int getMoneyIconIndex() {
		// Follows the same order as getPrice, so the icon matches the returned amount.
		int iconIndex = 2;
		if (money1  > 0)
			iconIndex = 0;
		else if (money2 > 0)
			iconIndex = 1;
		else if (money3 > 0) {
			iconIndex = 2;
		} else if (integral > 0) {
			iconIndex =3;
		}
		return iconIndex;
	}

	public String getMoneyString() {
		// Appends every positive currency, not just the first; returns an empty string when none
		// is positive, and getCombinDesc then skips the line.
		StringBuffer moneyBuffer = new StringBuffer();
		if (money1 > 0) {
			 moneyBuffer.append(PowerString.makeColorString(GameText.STR_MONEY1_ICON_TEXT + money1,
					0));
		}
		if (money2 > 0) {
			 moneyBuffer.append(PowerString.makeColorString(GameText.STR_MONEY2_ICON_TEXT + money2,
					0));
		}
		if (money3 > 0) {
			 moneyBuffer.append(PowerString.makeColorString(GameText.STR_MONEY3_ICON_TEXT + money3,
					0));
		}
		return moneyBuffer.toString();
	}

	/**
	 * Country store layout is uid (long), honor (int), then both shared attribute blocks. Any read
	 * failure returns null, whereas the other parsers return a partly filled item.
	 */
	public static ShopItem fromBytesCountryStoreItem(Message msg) {		
		ShopItem item = null;
		try {
			item =new  ShopItem();
			item.uid = msg.getLong();
			item.honor = msg.getInt();
			fromBytesAtts1(item, msg);
			fromBytesAtts2(item, msg);
			item.slotPos = -1;
		} catch (Exception e) {
			item = null;
		}
		return item;
	}

	@Override
	protected String getPowerDesc(int key, short value) {
		return Define.getPowerDesc(key, value);
	}

	/**
	 * Reads only the second attribute block, then three prices and a status byte; old prices
	 * follow only when isCountryShop is set, so the flag must match the message layout. Exceptions
	 * are swallowed and the fields read so far are kept.
	 */
	public static ShopItem fromBytesShopItem(Message msg,boolean isCountryShop) {
		ShopItem item = new ShopItem();
		try {
			fromBytesAtts2(item, msg);

			item.money1 = msg.getInt();
			item.money2 = msg.getInt();
			item.money3 = msg.getInt();
			item.status = msg.getByte();
			if(isCountryShop){
				item.oldMoney1 = msg.getInt();
				item.oldMoney2 = msg.getInt();
				item.oldMoney3 = msg.getInt();
			}
		} catch (Exception e) {
		}

		return item;
	}

	/**
	 * Player shop layout is both attribute blocks, a quantity byte, then money1 and money3; there
	 * is no money2 field.
	 */
	public static ShopItem fromBytesPlayerShopItem(Message msg) {
		ShopItem item = new ShopItem();
		try {
			fromBytesAtts1(item, msg);
			fromBytesAtts2(item, msg);
			item.quantity = msg.getByte();
			item.money1 = msg.getInt();
			item.money3 = msg.getInt();
		} catch (Exception e) {
		}

		return item;
	}

	/**
	 * Goods layout adds goodId before the quantity byte and a long expireTime at the end.
	 */
	public static ShopItem fromBytesGoodsItem(Message msg) {
		ShopItem item = new ShopItem();
		try {
			fromBytesAtts1(item, msg);
			fromBytesAtts2(item, msg);

			item.goodId = msg.getLong();
			item.quantity = msg.getByte();
			item.money1 = msg.getInt();
			item.money3 = msg.getInt();
			item.expireTime = msg.getLong();
		} catch (Exception e) {
		}

		return item;
	}

	/**
	 * Listing id that doGoodsProvideMsg sends back to the server.
	 */
	public long goodId;
	public short goodPurchaseCount;
	/**
	 * Quantity is a short here; when isMy is set, a purchase count follows and is added to
	 * quantity. Example: 5 and 3 give 8. expireTime is read as a short in this layout.
	 */
	public static ShopItem fromBytesGoodsPurchaseItem(Message msg, boolean isMy) {
		ShopItem item = new ShopItem();
		try {
			fromBytesAtts2(item, msg);

			item.goodId = msg.getLong();
			item.quantity = msg.getShort();
			if (isMy) {
				item.goodPurchaseCount = msg.getShort();
				item.quantity += item.goodPurchaseCount;
			}
			item.money1 = msg.getInt();
			item.money3 = msg.getInt();
			item.expireTime = msg.getShort();
		} catch (Exception e) {
		}

		return item;
	}

	/**
	 * 不显示购买的价格
	 */
	public String getDescWithoutMoney(Player player,int defaultHalfW,boolean isMoreInfo){
		 // Calls the parent description directly, so no price prefix is added.
		 return super.getDesc(player,defaultHalfW,isMoreInfo); 
	};
	/**
	 * 默认显示购买的价格
	 */
	@Override
	public String getDesc(Player player,int defaultHalfW){
		  // Delegates with isMoreInfo false, so the price prefix is included.
		  return getDesc(player,defaultHalfW,false); 
	};
	
	/**
	 * 默认显示购买的价格
	 */
	@Override
	public String getDesc(Player player ,int defaultHalfW,boolean isMoreInfo){
		 // Each positive currency is appended in orange with its name from Model.getMoneyText. The
		 // price label and newline are added only if something was appended, and the base
		 // description follows.
		 String tempStr = "";
		// 最开始得到的是购买价格
		 if (money1 > 0) {
			 tempStr =  tempStr+ PowerString.makeColorString(" " + Model.getMoneyText(8)
							 + money1, 0xFFA500);
		}

		 if (money2 > 0) {
			 tempStr = tempStr + PowerString.makeColorString(" " + Model.getMoneyText(9)
							 + money2, 0xFFA500);
		}

		 if (money3 > 0) {
			 tempStr = tempStr + PowerString.makeColorString(" " + Model.getMoneyText(10)
							 + money3, 0xFFA500);
		}
		 
		if (!Tool.isNullText(tempStr)) {
			tempStr = "价格:"+tempStr + "\n";
		}
 
		tempStr +=  super.getDesc(player,defaultHalfW,isMoreInfo);
		return tempStr;
	}

	public String getCombinDesc(Player player, boolean isAll) {	
		// Returns empty without a player or bag, because owned counts come from the bag.
		String combinDes = "";
		if (player == null || player.bag == null) {
			return combinDes;
		}
		// 需要的原料
		combinDes = "需求材料：\n";

		String moneyDes = getMoneyString();
		if (!Tool.isNullText(moneyDes)) {
			combinDes += moneyDes + "\n";
		}
		
		// For each extra material, shows the required count in its grade color and the owned count
		// from the bag; the owned count is red when short. Example: need 3, have 1 gives a red
		// "(现有1)".
		if (extraList != null && !extraList.isEmpty()) {
			Item item = null;
			int hasNum = 0;
			for (int i = 0; i < extraList.size(); i++) {
				item = (Item) extraList.elementAt(i);
				if (item == null) {
					continue;
				}
				hasNum = player.bag.getItemNumByID(item.id);
				combinDes += PowerString.makeColorString(item.name + " X "
						+ item.quantity, Define.getGradeColor(item.grade));
				if (item.quantity > hasNum) {
					combinDes += PowerString.makeColorString(Utilities
							.manageString("(现有%U)", "" + hasNum), 0xFF0000);
				} else {
					combinDes+=  Utilities.manageString("(现有%U)", "" + hasNum);
				}
				combinDes += "\n";
			}
		}
		// With isAll false the text stops after the materials; otherwise the name and all power
		// descriptions are appended.
		if (!isAll) {
			return combinDes;
		}
		combinDes += "\n";
		combinDes += "合成后装备强化：\n";
		combinDes += getNameInfo() + "\n";
		combinDes += getAllPowerDesc();
		return combinDes;
	}

	/**
	 * Amounts are passed unchanged to addValue for codes 8, 9 and 10; a null player does nothing.
	 */
	public static void reduceMoney(Player player,
			 int money1, int money2, int money3) {
		if (player == null)
			return;
		// 花费金钱
		player.addValue(8,  money1);
		player.addValue(9,  money2);
		player.addValue(10,  money3); 
	}

	/**
	 * 商店购买的消息请求
	 * 
	 * @param player
	 * @param shopItem
	 * @param quantity
	 * @param uiHandler
	 *            刷新界面的 handler
	 * @return 成功返回true，否则返回false；
	 */
	public final static boolean doItemShopBuyMsg(Player player, ShopItem shopItem,
			int quantity, UIHandler uiHandler) {
		if (player == null || shopItem == null
				|| !(shopItem instanceof ShopItem)) {
			return false;
		}
		short tempShopID = GameWorld.shopID;
		// Totals are the quantity times the unit price per currency, e.g. 3 × 20 = 60. They are
		// checked locally before any request is sent.
		int tempMoney1=quantity * shopItem.money1;
		int tempMoney2=quantity * shopItem.money2;
		int tempMoney3=quantity * shopItem.money3;
		StringBuffer moneyBuffer = new StringBuffer();
		if (!Model.checkEnoughMoney(tempMoney1, tempMoney2, tempMoney3)) {
			return false;
		}

		PlayerBag bag = ((Player) player).bag;
		if (bag == null) {
			return false;
		}

		Message sendMsg = null;
		Message recvMsg = null;

	
		sendMsg = MsgHandler.createItemShopBuy(tempShopID, shopItem, quantity);
		
		// Blocks until the server replies; on failure nothing local has changed.
		if (!MsgHandler.waitForRequest(sendMsg)) {
			return false;
		}
		recvMsg = MsgHandler.getReceiveMsg();
		if (recvMsg == null) {
			return false;
		}
		// Reply codes: negative is an error, 1 means the price changed, 2 is success with money
		// totals, 0 is success with an item echo, and any other value returns false.
		byte reply = recvMsg.getByte();
		if (reply < 0) {
			String manageString = "特权";
			String p_String =Utilities.manageString(
							"您还不是%U玩家，无法购买%U商品。是否需要开通%U尊贵特权？",
							new String[]{manageString,manageString,manageString});
		 
			// Shows a two-button prompt; answering 1 opens menu button 21039. Either way the
			// purchase returns false.
			if (reply == -113) {
				// 需要解释说明下
				int tip = UIHandler.waitForTwiceSureUI("温馨提示",
						p_String, 3);
				if (tip == 1) {
					// 直接进入VIP界面
					UIAction.doMenuButton(21039);
				}
				return false;
			}
			UIHandler.errorMessage(recvMsg.getString());
			return false;
		}

		
	 
		
		// No purchase happened. The handler's UI object gets a fresh list from
		// GameWorld.getShopItemList, the layer is refreshed and the user is asked to review
		// prices.
		if (reply == 1) {
			// 刷新
			if (uiHandler != null) {
				 UIObject tempTargetObj =uiHandler.getUIObject();
				 if(tempTargetObj != null){
					 tempTargetObj.tempObjList = GameWorld.getShopItemList(GameWorld.shopID);
				 }
				uiHandler.notifyLayerAction(108);
			}
			UIHandler.alertMessage("该国家管理员已经调整了税率导致价钱波动,请您重新过目!");
			return false;
		}

		// Hair or face items update the player's appearance and world sprite, and nothing is added
		// to the bag. The next three ints set the player's money and fill moneyDes.
		if (reply == 2) {// 购买成功
			// 检测时装和时装位置
			if(Define.isHairItem(shopItem.id)){
				player.updateHair(shopItem);
				player.refreshWorldSprite();
			}else if(Define.isFaceItem(shopItem.id)){
				player.updateFace(shopItem);
				player.refreshWorldSprite();
			}
			StringBuffer moneyDes = new StringBuffer();
			Model.setPlayerMoney(recvMsg.getInt(), recvMsg.getInt(),
					recvMsg.getInt(), moneyDes);
			String s_des = "成功买入" + shopItem.getNameInfo()
					+"\n"+moneyDes.toString();
			UIHandler.alertMessage(s_des);
			return true;
		}

		// 购买成功 得到数量
		if (reply != 0) {
			return false;
		}

		// Reply 0 carries, in order, the item id int, slot short, count byte and three money ints;
		// all must be read in order. A mismatch in id or count returns false without touching the
		// bag.
		int id = recvMsg.getInt();
		short tempSlotPos = recvMsg.getShort();
		byte nums = recvMsg.getByte();
		int tempM1 = recvMsg.getInt();
		int tempM2 = recvMsg.getInt();
		int tempM3 = recvMsg.getInt();

		// 检测一下购买是否成功
		if (id != shopItem.id || nums != quantity) {
			return false;
		}

		// 添加到背包
		Item tempItem = shopItem.clone();
		tempItem.status = shopItem.status;
		tempItem.setExpireTime(tempItem.ownTime);
		bag.addItem(tempItem, (short)quantity);
		// 或者得到取得货币的消费
		StringBuffer moneyDes = new StringBuffer();
		// Server money totals replace the local values, and moneyDes receives the text for the
		// alert.
		Model.setPlayerMoney(tempM1, tempM2, tempM3, moneyDes);
		String s_des = "成功买入" + shopItem.getNameInfo() + " X " + quantity;
		
		s_des = s_des+"\n"+moneyDes.toString();
		
		UIHandler.alertMessage(s_des);

		if (uiHandler != null) {
			uiHandler.notifyLayerAction(108);
		}
		return true;
	}

	/**
	 * 商店出售物品
	 * 
	 * @param player
	 * @param item
	 * @param quantity
	 * @param uiHandler
	 * @return
	 */
	public final static boolean doItemshopSellMsg(Player player, Item item,
			int quantity, UIHandler uiHandler) {
		// Defaults isShop to true.
		return doItemshopSellMsg(player, item, quantity, uiHandler, true);

	}

	public final static boolean doItemshopSellMsg(Player player, Item item,
			int quantity, UIHandler uiHandler, boolean isShop) {
		if (player == null || item == null) {
			return false;
		}

		PlayerBag bag = ((Player) player).bag;
		if (bag == null) {
			return false;
		}

		// Shop sales ask for confirmation from grade 3 up, other sales from grade 2 up; cancelling
		// returns before any message is sent.
		if (isShop) {
			boolean needSure = false;
			// 是否有界面提示
			if (item.grade >= 3) {
				needSure = true;
			}
			// 便宜的就不需要了
			if (needSure) {

				if (UIHandler.waitForTwiceSureUI(
						"温馨提示",
						Utilities.manageString(
								"确定要卖出%U吗？", item.getNameInfo()),
						3) != 1) {
					return false;
				}
			}
		} else {
			boolean needSure = false;
			// 是否有界面提示
			if (item.grade >= 2) {
				needSure = true;
			}
			// 便宜的就不需要了
			if (needSure) {

				if (UIHandler.waitForTwiceSureUI(
						"温馨提示",
						Utilities.manageString(
								"确定要卖出%U吗？", item.getNameInfo()),
						3) != 1) {
					return false;
				}
			}

		}

		Message sendMsg = null;
		Message recvMsg = null;

		
			// Quantity is cast to byte, so values above 127 wrap.
			sendMsg = MsgHandler.createItemShopSell(GameWorld.shopID, item.id, item.slotPos, (byte) quantity);
		 
		if (!MsgHandler.waitForRequest(sendMsg)) {
			return false;
		}
		recvMsg = MsgHandler.getReceiveMsg();
		if (recvMsg == null) {
			return false;
		}

		// The reply holds only the new code-10 balance, so the old one is saved first. Example:
		// 100 before and 160 after shows "获得60铜钱".
		int tempOld=player.get(10);
		int tempNew=recvMsg.getInt();
		player.setMoneyByType(10, tempNew);
		
		// 减去道具
		bag.removeBagItemByPos(item.slotPos, quantity);

		// 添加金钱
		String s_info = "成功卖出" + item.getNameInfo() + " X " + quantity;
		tempNew = tempNew-tempOld;
		if(tempNew>0){
			s_info = s_info + "\n获得"+tempNew +"铜钱";
		}
		// Shop sales show an alert dialog; other sales go to the world point messages.
		if (isShop) {
			UIHandler.alertMessage(s_info);
		} else {
			WorldMessage.addPointMsg(s_info);
		}

		if (uiHandler != null) {
			uiHandler.notifyLayerAction(108);
		}
		return true;
	}

	/**
	 * 购买玩家商店内的道具，放入背包的是道具的克隆
	 * 
	 * @param shop
	 * @param item
	 * @param quantity
	 * @return
	 */
	public static boolean doPlayerShopBuyMsg(Model shop, Item item,
			int quantity) {
		// No reply is parsed; once the request succeeds, the clone is added with its shop lock
		// cleared and the requested quantity.
		if (shop == null || item == null) {
			return false;
		}
		Player player = GameWorld.myPlayer;
		if (player == null) {
			return false;
		}
		PlayerBag bag = player.bag;
		if (bag == null) {
			return false;
		}

		Item buyItem = item.clone();
		buyItem.setShopLocked(false);
		buyItem.quantity = (short) quantity;

		Message sendMsg = MsgHandler.createPlayerShopBuyMsg(shop.getId(),
				buyItem);
		if (!MsgHandler.waitForRequest(sendMsg)) {
			return false;
		}

		bag.addItem(buyItem);
		return true;
	}

	// 提供物品
	public static boolean doGoodsProvideMsg(UIHandler handler,
			ShopItem shopItem, int needQuantity) {
		if (shopItem == null)
			return false;
		// A non-positive need with more than one available opens a form to ask for the amount, and
		// the result is then clamped to at least 1. Example: need 0 with quantity 1 skips the form
		// and sends 1.
		int tempNeedQuantity = needQuantity;
		if (tempNeedQuantity <= 0 && shopItem.quantity > 1) {
			GameForm tempForm = GameForm.createGoodsProvideForm(tempNeedQuantity,
					26, 4);
			Message eventMsg = GameForm.waitForGameForm(tempForm);
			if (eventMsg == null) {
				return false;
			}
			tempNeedQuantity = eventMsg.getInt();
		}
		tempNeedQuantity = tempNeedQuantity > 0 ? tempNeedQuantity : 1;
		Message sendMsg = MsgHandler.createGoodsProvideMsg(shopItem.goodId,
				tempNeedQuantity);
		if (!MsgHandler.waitForRequest(sendMsg)) {
			return false;
		}

		// Providing the whole stock or more sets status bit 512 instead of decrementing. Example:
		// quantity 5 and providing 2 leaves 3.
		if (shopItem.quantity <= tempNeedQuantity) {
			shopItem.setStatusBit(true, 512);
		} else {
			shopItem.quantity -= tempNeedQuantity;
		}

		if (handler != null) {
			// 当前刷新
			handler.notifyLayerAction(113);
		}

		return true;
	}

	/**
	 * 返回服务器结果：0 成功，-1 失败；1 或 2 时在 costResult 中返回金钱和数量
	 * 
	 * @param costItem
	 * @param num
	 * @param costResult
	 * @return
	 */
	public static int doGoodsAutoProvideMsg(Item costItem, int num,
			int[] costResult) {
		// Local failures return -1; otherwise the server's reply byte is returned.
		if (costItem == null) {
			return -1;
		}
		Message sendMsg = MsgHandler.createGoodsAutoProvide(costItem, num,
				costResult);
		if (!MsgHandler.waitForRequest(sendMsg)) {
			return -1;
		}

		Message recvMsg = MsgHandler.getReceiveMsg();
		if (recvMsg == null) {
			return -1;
		}
		// All four fields are read whatever the reply. On 0, nums items are removed from
		// costItem's slot and money1 and money3 are credited.
		byte reply = recvMsg.getByte();
		short nums = recvMsg.getShort();
		int tempM1 = recvMsg.getInt();
		int tempM3 = recvMsg.getInt();
		if (reply == 0) {
			Player player = GameWorld.myPlayer;
			if (player == null) {
				return -1;
			}

			PlayerBag bag = player.bag;
			if (bag == null) {
				return -1;
			}
			bag.removeBagItemByPos(costItem.slotPos, nums);
			player.addValue(8, tempM1);
			player.addValue(10, tempM3);

			UIHandler.alertMessage(Utilities.manageString("自动供应物品%U个,获得%U",
					new String[] {
							nums + "",
							(tempM1 > 0 ? Model.getMoneyText(8)
									+ tempM1 + " " : "")
									+ (tempM3 > 0 ? Model
											.getMoneyText(10)
											+ tempM3 + " " : "") }));
		} else if (reply == 1 || reply == 2) {
			// 返回金钱和数量
			costResult[0] = tempM1;
			// For replies 1 and 2, costResult must hold at least three slots: money1, money3 and
			// the count.
			costResult[1] = tempM3;
			costResult[2] = nums;
		}

		// Other reply values are returned with costResult left untouched.
		return reply;

	}
}
