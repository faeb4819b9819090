package com.hz.core;

import com.hz.actor.MyPet;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;

/**
 * 充值说明: what recharging gives (UI 94): the gifts (mount, disciple, fashion), the recharge
 * progress toward the next gift, and the first-recharge reward.
 */
public class PayDesc {

	public Item transportItem;
	public MyPet pet;
	public Item fashionItem;
	public int achieveNowValue;
	public int achieveMaxValue;
	/** Amount to recharge (yuan). */
	public int chargeMoney;
	public String chargeDesc = "";
	public String firstChargeDesc = "";
	public Item firstChargeItem;

	/**
	 * Request CG_BILL_DESCRIBE (no body). Reply: byte result (negative: String error, no
	 * description); boolean has mount, then Item.fromBytes; boolean has disciple, then
	 * MyPet.fromBytesDetail; boolean has fashion, then Item.fromBytes; int achieveNowValue, int
	 * achieveMaxValue, int chargeMoney, String chargeDesc, String firstChargeDesc; boolean has
	 * first-recharge item, then Item.fromBytes.
	 */
	public static PayDesc doPayDesc() {
		Message msg = new Message(ProtocolDefine.CG_BILL_DESCRIBE);
		if (!MsgHandler.waitForRequest(msg)) {
			return null;
		}
		msg = MsgHandler.getReceiveMsg();
		if (msg == null || msg.getByte() < 0) {
			return null;
		}
		PayDesc d = new PayDesc();
		if (msg.getBoolean()) {
			d.transportItem = Item.fromBytes(msg);
		}
		if (msg.getBoolean()) {
			d.pet = new MyPet(GameWorld.myPlayer);
			MyPet.fromBytesDetail(msg, d.pet);
			d.pet.refreshWorldSprite();
		}
		if (msg.getBoolean()) {
			d.fashionItem = Item.fromBytes(msg);
		}
		d.achieveNowValue = msg.getInt();
		d.achieveMaxValue = msg.getInt();
		d.chargeMoney = msg.getInt();
		d.chargeDesc = msg.getString();
		d.firstChargeDesc = msg.getString();
		if (msg.getBoolean()) {
			d.firstChargeItem = Item.fromBytes(msg);
		}
		return d;
	}
}
