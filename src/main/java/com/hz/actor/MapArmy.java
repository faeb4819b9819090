package com.hz.actor;

import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.net.Message;

/**
 * 军队: soldiers bought for the map wars (attack city, city fight); a guard with a cool-down
 * before the next purchase.
 */
public class MapArmy extends Mercenary {

	/** End of the purchase cool-down (absolute ms), 0 or less for none. */
	public long coolTime;

	public MapArmy() {
		super();
	}

	/** One army: the Mercenary layout (Mercenary.fromBytes), then long cool-down left in ms. */
	public static MapArmy fromBytes(Message msg) {
		MapArmy a = new MapArmy();
		Mercenary.fromBytes(msg, a);
		long left = msg.getLong();
		a.coolTime = left > 0 ? System.currentTimeMillis() + left : 0;
		return a;
	}

	/** "%U冷却" while cooling down, else 可招募. */
	public String getCoolDownTime() {
		long left = coolTime - System.currentTimeMillis();
		if (coolTime <= 0 || left <= 0) {
			return GameText.STR_MAP_ARMY_CAN_BUY;
		}
		return Utilities.manageString(GameText.STR_MAP_ARMY_BUY_COOL, Utilities.getTimeStrByMin((int) (left / 60000) + 1, true));
	}
}
