package com.hz.main;

import com.hz.core.ShopItem;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

/**
 * Requests whose replies fill a UI's data (UIObject) rather than the game's state.
 */
public class MsgProcessLayer {

	/**
	 * The shop goods that sell items of the type the player lacks (the jump-buy UI 49, type in
	 * uiObj.intValue1). Request CG_ITEMTYPE_GETINFO: short type id, byte 1 (the goods list, where
	 * createItemInfoMsg sends the id alone). Reply: byte result (negative: String error text),
	 * then an unsigned byte count and that many ShopItem.fromBytesShopItem(msg, false). The goods
	 * go to uiObj.tempObjArray as a ShopItem[]; false when the request failed or nothing is sold.
	 */
	public static boolean doJumpBuyItemGetList(UIHandler ui) {
		if (ui == null) {
			return false;
		}
		UIObject uiObj = UIObject.getUIObj(ui);
		Message msg = new Message(ProtocolDefine.CG_ITEMTYPE_GETINFO);
		msg.putShort(uiObj.intValue1);
		msg.putByte(1);
		if (!MsgHandler.waitForRequest(msg)) {
			return false;
		}
		msg = MsgHandler.getReceiveMsg();
		if (msg == null) {
			return false;
		}
		byte result = msg.getByte();
		if (result < 0) {
			UIHandler.errorMessage(msg.getString());
			return false;
		}
		int size = msg.getByte() & 0xFF;
		if (size <= 0) {
			UIHandler.alertMessage("暂无出售该物品的商店！");
			return false;
		}
		ShopItem[] goods = new ShopItem[size];
		for (int i = 0; i < size; i++) {
			goods[i] = ShopItem.fromBytesShopItem(msg, false);
		}
		uiObj.tempObjArray = goods;
		return true;
	}
}
