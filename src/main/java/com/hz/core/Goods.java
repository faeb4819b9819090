package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * 交易所: the trading house screens' state (UIs 82-88): the search filters, the goods for sale
 * found (buyList), the own goods on sale (sellList), purchase orders found (purchaseList) and the
 * own ones (myPublishList), what the bag can supply to an order (supplyList), the players' shops
 * (modelShopList) and the items of the shop being looked at (shopItemList).
 */
public class Goods {

	/** Kinds of goods (filter and purchase types), index = type. */
	public static final String[] purchaseTypeText = { GameText.STR_GOODS_ALL_TYPE, GameText.STR_GOODS_BLADE,
			GameText.STR_GOODS_SWORD, GameText.STR_GOODS_STICK, GameText.STR_GOODS_BOW, GameText.STR_GOODS_HAMMER,
			GameText.STR_GOODS_SPECIAL, GameText.STR_GOODS_ARMOR, GameText.STR_GOODS_JEWELRY, GameText.STR_GOODS_GEM,
			GameText.STR_GOODS_MATERIAL, GameText.STR_GOODS_MISSION_ITEM };

	/** Level filters, index = filter. */
	private static final String[] levelText = { GameText.STR_GOODS_LEVEL_ALL, GameText.STR_GOODS_LEVEL_1_10,
			GameText.STR_GOODS_LEVEL_11_20, GameText.STR_GOODS_LEVEL_21_30, GameText.STR_GOODS_LEVEL_31_40,
			GameText.STR_GOODS_LEVEL_41_50, GameText.STR_GOODS_LEVEL_51_60 };

	public String findString = "";
	public int findItemType;
	public int findItemLevel;
	/** Grade filter, -1 for any. */
	public int findItemGrade = -1;
	public int findPurchaseType;
	public int findSupplyType;
	/** Shop sort: 0 time on sale, 1 trades. */
	public int shopSortObj;

	public Vector buyList = new Vector();
	public Vector sellList = new Vector();
	public Vector purchaseList = new Vector();
	public Vector myPublishList = new Vector();
	public Vector supplyList = new Vector();
	public Item supplyBagItem;
	public Vector modelShopList = new Vector();
	public Vector shopItemList = new Vector();
	public String shopName = "";

	public void setFindObj(String findString, int itemType, int itemLevel, int itemGrade) {
		this.findString = findString == null ? "" : findString;
		this.findItemType = itemType;
		this.findItemLevel = itemLevel;
		this.findItemGrade = itemGrade;
	}

	public static String getGoodsTypeText(int type) {
		return type >= 0 && type < purchaseTypeText.length ? purchaseTypeText[type] : purchaseTypeText[0];
	}

	public static String getGoodsLevelText(byte level) {
		return level >= 0 && level < levelText.length ? levelText[level] : levelText[0];
	}

	public static String getShopSortObjText(int sort) {
		return sort == 1 ? GameText.STR_GOODS_SORT_OBJ_TRADING : GameText.STR_GOODS_SORT_OBJ_CREATETIME;
	}

	/**
	 * The own purchase orders into myPublishList. CG_EXCHANGE_MY_PURCHASEGOODS (no body); reply byte
	 * result, byte count, each ShopItem.fromBytesGoodsPurchaseItem(msg, true).
	 */
	public static boolean doGoodsPurchaseMyListMsg(Goods goods) {
		if (goods == null) {
			return false;
		}
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.CG_EXCHANGE_MY_PURCHASEGOODS));
		if (msg == null) {
			return false;
		}
		goods.myPublishList = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			goods.myPublishList.addElement(ShopItem.fromBytesGoodsPurchaseItem(msg, true));
		}
		return true;
	}

	/**
	 * A page of goods for sale by the filters into buyList. CG_EXCHANGE_FIND_SELLGOODS: String
	 * findString, byte type, byte level, byte grade, short start, short count; reply byte result,
	 * short total, byte count, each ShopItem.fromBytesGoodsItem. The total goes to uiObj.
	 */
	public boolean doFindSellGoodsMsg(int start, int num, UIObject uiObj) {
		Message msg = new Message(ProtocolDefine.CG_EXCHANGE_FIND_SELLGOODS);
		msg.putString(findString);
		msg.putByte(findItemType);
		msg.putByte(findItemLevel);
		msg.putByte(findItemGrade);
		msg = PageRequest.send(msg, start, num, uiObj);
		if (msg == null) {
			return false;
		}
		buyList = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			buyList.addElement(ShopItem.fromBytesGoodsItem(msg));
		}
		return true;
	}

	/**
	 * The own goods on sale into sellList. CG_EXCHANGE_MY_SELLGOODS (no body); reply byte result,
	 * byte count, each ShopItem.fromBytesGoodsItem.
	 */
	public boolean doMySellGoodsMsg() {
		Message msg = MsgHandler.waitForResult(new Message(ProtocolDefine.CG_EXCHANGE_MY_SELLGOODS));
		if (msg == null) {
			return false;
		}
		sellList = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			sellList.addElement(ShopItem.fromBytesGoodsItem(msg));
		}
		return true;
	}

	/**
	 * Purchase orders of a type into purchaseList. CG_EXCHANGE_FIND_PURCHASEGOODS: byte type; reply
	 * byte result, byte count, each ShopItem.fromBytesGoodsPurchaseItem(msg, false).
	 */
	public boolean doFindPurchaseGoodsMsg() {
		Message msg = new Message(ProtocolDefine.CG_EXCHANGE_FIND_PURCHASEGOODS);
		msg.putByte(findPurchaseType);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		purchaseList = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			purchaseList.addElement(ShopItem.fromBytesGoodsPurchaseItem(msg, false));
		}
		return true;
	}

	/**
	 * Buys goods for sale. CG_EXCHANGE_BUY_SELLGOODS: long goods id, byte quantity; reply byte
	 * result, int money1, int money2, int money3 (new totals), then Item.fromBytes (the bought item,
	 * added to the bag).
	 */
	public boolean doBuySellGoodsMsg(ShopItem goodsItem) {
		Player player = GameWorld.myPlayer;
		if (player == null || goodsItem == null) {
			return false;
		}
		if (!com.hz.actor.Model.checkEnoughMoney(goodsItem.money1, 0, goodsItem.money3)) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_EXCHANGE_BUY_SELLGOODS);
		msg.putLong(goodsItem.goodId);
		msg.putByte(goodsItem.quantity);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		StringBuffer sb = new StringBuffer();
		com.hz.actor.Model.setPlayerMoney(msg.getInt(), msg.getInt(), msg.getInt(), sb);
		Item item = Item.fromBytes(msg);
		if (player.bag != null) {
			player.bag.addItem(item);
		}
		buyList.removeElement(goodsItem);
		UIHandler.alertMessage("成功买入" + item.getNameInfo() + " X " + item.quantity + "\n" + sb.toString());
		return true;
	}

	/**
	 * The bag items that can be supplied to purchase orders of findSupplyType (0: any), as ShopItems
	 * (copies that keep the bag slot).
	 */
	public void updateSupplyList(Player player) {
		supplyList = new Vector();
		Vector bagItems = PlayerBag.getPagItemVector(player);
		for (int i = 0; i < bagItems.size(); i++) {
			Item item = (Item) bagItems.elementAt(i);
			if (!item.isNotOperate() && !item.isBinded() && (findSupplyType == 0 || getGoodsType(item) == findSupplyType)) {
				ShopItem shopItem = new ShopItem();
				item.setItemDataTo(shopItem);
				item.setVarItemDataTo(shopItem);
				supplyList.addElement(shopItem);
			}
		}
	}

	/**
	 * A page of the players' shops (sorted by shopSortObj) into modelShopList: each a Model with the
	 * owner's id and name and the shop's name. CG_EXCHANGE_PLAYER_SHOPS: byte sort, short start,
	 * short count; reply byte result, short total, byte count, each int owner id, String owner name,
	 * String shop name.
	 */
	public Vector doPlayerShopsMsg(int start, int num, UIObject uiObj) {
		Message msg = new Message(ProtocolDefine.CG_EXCHANGE_PLAYER_SHOPS);
		msg.putByte(shopSortObj);
		msg = PageRequest.send(msg, start, num, uiObj);
		if (msg == null) {
			return null;
		}
		modelShopList = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			Model m = new Model(Model.TYPE_PLAYER);
			m.setId(msg.getInt());
			m.setName(msg.getString());
			m.shopName = msg.getString();
			modelShopList.addElement(m);
		}
		return modelShopList;
	}

	/**
	 * A player's shop: its name into shopName and its goods into shopItemList (for
	 * UIHandler.createGoodShopInside). CG_EXCHANGE_NEXT_SHOP: int owner id; reply byte result,
	 * String shop name, byte count, each ShopItem.fromBytesGoodsItem.
	 */
	public boolean doShopGoodsMsg(Model shop) {
		if (shop == null) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_EXCHANGE_NEXT_SHOP);
		msg.putInt(shop.getId());
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		shopName = msg.getString();
		shopItemList = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			shopItemList.addElement(ShopItem.fromBytesGoodsItem(msg));
		}
		if (shopItemList.isEmpty()) {
			UIHandler.alertMessage(GameText.STR_GOODS_SALE_OVER);
			return false;
		}
		return true;
	}

	/** The goods type (purchaseTypeText index) of an item. */
	public static int getGoodsType(Item item) {
		switch (item.type) {
		case Define.ITEM_TYPE_WEAPON_KNIFE:
			return 1;
		case Define.ITEM_TYPE_WEAPON_SWORD:
			return 2;
		case Define.ITEM_TYPE_WEAPON_SPEAR:
			return 3;
		case Define.ITEM_TYPE_WEAPON_STICK:
			return 4;
		case Define.ITEM_TYPE_WEAPON_CROSSBOW:
			return 5;
		case Define.ITEM_TYPE_WEAPON_BOW:
			return 6;
		case Define.ITEM_TYPE_ARMOR_NECKLACE:
		case Define.ITEM_TYPE_ARMOR_RING:
		case Define.ITEM_TYPE_ARMOR_AMULET:
			return 8;
		case Define.ITEM_TYPE_GEM:
			return 9;
		case Define.ITEM_TYPE_BUILD_MATERIAL:
			return 10;
		case Define.ITEM_TYPE_TASK:
			return 11;
		default:
			return item.isEquipClass() ? 7 : 10;
		}
	}
}
