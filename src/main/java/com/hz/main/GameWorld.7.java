package com.hz.main;

import com.hz.actor.MyPet;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.AttackCity;
import com.hz.core.CityFight;
import com.hz.core.Country;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.Mission;
import com.hz.core.PlayerBag;
import com.hz.core.ShopItem;
import com.hz.core.Skill;
import com.hz.gui.GWindow;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIListener;
import com.hz.ui.UIObject;
import com.hz.ui.UITool;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 
 * 游戏世界类，游戏主体类。
 *
 */
public class GameWorld {

	/**
	 * Shared scratch values written by several methods; the last writer wins.
	 */
	public static Vector tempList;
	public static int tempInt = 0;
	
	public static Player myPlayer = null;	
	
	/**
	 * 镶嵌背包中第一颗可用宝石，没有宝石时跳转购买
	 * @param player
	 * @param attachItem
	 * @param parentUI
	 */
	public static void doItemAttach_3(Player player, Item attachItem, UIHandler parentUI) {
		if (player == null || parentUI == null) {
			return;
		}

		PlayerBag bag = player.bag;
		if (bag == null) {
			return;
		}

		Vector itemList = bag.getAttachGemItemList(attachItem);
		if (itemList == null || itemList.size() <= 0) {
			// Only new equipment jumps to buying a stone: attachPower 1, 3 and 5 map to 12, 13 and
			// 14, and anything else maps to 15.
			if (Define.isNewEquip(attachItem.reqLv)) {
				short stoneType;
				switch (attachItem.attachPower) {
					case 1 :
						stoneType = 12;
					break;
					case 3 :
						stoneType = 13;
					break;
					case 5 :
						stoneType = 14;
					break;
					default:
						stoneType = 15;
				}
				UIHandler.createJumpBuyItemUI(stoneType);
			}
			else {
				String alert = "您背包中不存在可以镶嵌该物品的宝石！";
				UIHandler.alertMessage(alert);
			}
			return;
		}

		// Always uses the first gem in the list.
		Item gemItem = (Item)itemList.elementAt(0);
		StringBuffer sb = new StringBuffer();
		boolean isSuccess = doItemAttach_2(myPlayer, attachItem, gemItem, sb);
		if (isSuccess) {
			// After a success the list is queried again; with no gems left only the popup
			// refreshes, otherwise the attach flow reopens with the result text.
			Vector itemList2 = bag.getAttachGemItemList(attachItem);
			if (itemList2 == null || itemList2.size() <= 0) {
				UITool.doRefreshEquipPopUI();
				return;
			}
			doItemAttach_1_1(player, attachItem, parentUI, sb.toString());
		}
	}

	public static void doItemAttach_4(Player player, Item attachItem, UIHandler parentUI) {
		if (player == null || parentUI == null) {
			return;
		}

		PlayerBag bag = player.bag;
		if (bag == null) {
			return;
		}


		//询问用户是否确定拆除所有镶嵌在该装备上的宝石
		if(!doConfirmRemoveAllStones(attachItem)) return;

		// With UI type 21 open, the request uses type 2 and that UI's listener; otherwise it uses
		// 0 and a null listener.
		byte playerAttType = 0;
		UIListener listener = null;
		UIHandler playerUI = UIHandler.getUIByType(21);
		if (playerUI != null) {
			playerAttType = 2;
			listener = playerUI.getListener();
		}

		Message msg = new Message(12022);
		msg.putShort(attachItem.slotPos);
		msg.putByte(playerAttType);
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg != null) {

				// Reply order: player attributes, then a byte count of returned gems, each with
				// attributes plus slot and quantity as ints narrowed to short.
				player.fromBytesByAttr(msg, listener);
				
				byte size = msg.getByte();
				Item item = null;
				for (int i = 0; i < size; i++) {
					item = new Item();
					// A gem that fails to parse is dropped and the loop goes on to the next one.
					try {
						Item.fromBytesAtts2(item, msg);
						item.slotPos = (short)msg.getInt();
						item.quantity = (short)msg.getInt();
						myPlayer.bag.addItem(item);		
					} catch (Exception e) {					
					}
				}
				
				// The attach fields are cleared locally only after the server replies, so the
				// refreshed popup shows no gems.
				attachItem.attachDone = 0;
				attachItem.attachPower = 0;
				attachItem.attachValue = 0;

				UITool.doRefreshEquipPopUI();

				UIHandler.updateWorldPlayerInfoUI();
				if (playerUI != null) {
					playerUI.notifyLayerAction(84);
					
				}

				return;	
			}
		}
	}

	/**
	 * 询问用户是否确定拆除所有镶嵌在该装备上的宝石
	 * 
	 * @param attachItem
	 * @return 用户确认拆除时为 true
	 */
	public static boolean doConfirmRemoveAllStones(Item attachItem) {
		Message inlayMsg = new Message(12023);
		inlayMsg.putShort(attachItem.slotPos);
		
		if (!MsgHandler.waitForRequest(inlayMsg)) {
			return false;
		}
		
		inlayMsg = MsgHandler.getReceiveMsg();
		if (inlayMsg == null) {
			return false;
		}
		
		byte stoneSize = inlayMsg.getByte();
		Vector stones = new Vector();
		for (int i = 0; i < stoneSize; i++) {
			Item item = new Item();
			try {
				Item.fromBytesAtts2(item, inlayMsg);
				// Stones are merged by id: the first of an id gets quantity 1 and each repeat adds
				// one, so ids A, A, B read "A X 2, B X 1".
				if (stones.size() != 0) {
					boolean addSucc = false;
					for (int j = 0; j < stones.size(); j++) {
						Item stone = (Item) stones.elementAt(j);
						if (stone.id == item.id) {
							stone.quantity++;
							addSucc = true;
						}
					}
					if (!addSucc) {
						item.quantity = 1;
						stones.addElement(item);
					}
				} else {
					item.quantity = 1;
					stones.addElement(item);
				}			
			} catch (Exception e) {
			}
		}
		
		String askStr = null;
		// When no stone was parsed, the prompt shows the item's attach power description instead
		// of a stone list.
		if (stones == null || stones.size() == 0) {
			askStr = Utilities.manageString("即将拆除镶嵌在%U上的所有宝石/c068500(%U)/p！\n是否确认拆除？", new String[] {
					attachItem.getNameInfo(), Define.getPowerDesc(attachItem.attachPower,attachItem.attachValue) });
		} else {
			String stonesStr = "";
			for (int i = 0; i < stones.size(); i++) {
				Item stone = (Item) stones.elementAt(i);
				stonesStr += stone.name + " X " + stone.quantity + ", ";
			}
			if (stonesStr.length() != 0) {
				// Drops the trailing ", " left by the loop.
				stonesStr = stonesStr.substring(0,
						stonesStr.length() - ", ".length());
			}
			askStr = Utilities.manageString(
					"即将拆除镶嵌在%U上的所有宝石/c068500(%U)/p！\n拆除后宝石将返还并自动绑定。\n是否确认拆除？", new String[] {
							attachItem.getNameInfo(),
							stonesStr });
		}
		
		int ret = UIHandler.waitForTwiceSureUI("拆除宝石", askStr,
				6);

		// Only a result of 1 counts as confirmation; any other value cancels.
		return ret == 1;
	}

	/**
	 * 对出战徒弟使用道具
	 *
	 * @param player
	 * @param subType
	 * @param useItem
	 * @param usePet
	 * @param parentUI
	 */
	public static void doItemProps_1(Player player, byte subType, Item useItem, MyPet usePet, UIHandler parentUI) {
		if (player == null || usePet == null) {
			return;
		}
		// Items can only be used on the pet that is currently out.
		if (player.getPet() != usePet) {
			UIHandler.alertMessage("未出战徒弟无法操作道具！");
			return;
		}

		if (player.isShopMode()) {
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return;
		}

		PlayerBag bag = player.bag;
		if (bag == null) {
			UIHandler.alertMessage("你的背包为空！");
			return;
		}

		Vector itemList = bag.getCanUsePetItemList(subType);
		if (itemList == null || itemList.size() == 0) {
			// Only subtypes 64 and 65 lead to a buy screen; other subtypes get an alert.
			if (subType == 64) {
				UIHandler.createJumpBuyItemUI((short) 9);
			} else if (subType == 65){
				UIHandler.createJumpBuyItemUI((short) 10);
			} else {
				UIHandler.alertMessage("背包无可用道具！");
			}
			return;
		}

		UIHandler uiHandler = UIHandler.createAreaMessageWin(null, null, null, UIAction.getUIActionInstance(), subType, parentUI);
		if (uiHandler != null) {
			uiHandler.setSubType(subType);
			uiHandler.setParent(parentUI);

			UIObject uiObj = UIObject.getUIObj(uiHandler);
			uiObj.setMyPet(usePet);
			uiObj.setItem(useItem);
		}
		// isInit true keeps the remaining-count text off on first open.
		doItemProps_3(uiHandler, player, true);
	}

	public static void doItemProps_2(UIHandler uiHandler, Item choiceItem) {
		boolean isShowSucess = true;
		if (uiHandler == null) return;

		UIObject uiObj = uiHandler.getUIObject();
		if (uiObj == null) return;

		// The success message appears only when the last one is used, but always for chest items
		// and skill books.
		isShowSucess = choiceItem.quantity == 1;
		if (choiceItem.isChestItem() || choiceItem.isSkillBook()) {
			isShowSucess = true;
		}

		if (doWorldUseItemAction(myPlayer, choiceItem, isShowSucess, uiObj.getItem(), uiObj.getMyPet())) {
			doItemProps_3(uiHandler, myPlayer);
		}
	}

	public static void doItemProps_3(UIHandler uiHandler, Player player) {
		doItemProps_3(uiHandler, player, false);
	}

	public static void doItemProps_3(UIHandler uiHandler, Player player, boolean isInit) {
		if (player == null) {
			return;
		}

		PlayerBag bag = player.bag;
		if (bag == null) {
			return;
		}

		Vector itemList = bag.getCanUsePetItemList(uiHandler.getSubType());
		if (itemList == null || itemList.size() <= 0) {
			itemList = new Vector();
		}
		// A trailing null row is always appended, so the menu is never empty. Its index is one
		// past the last real item.
		itemList.addElement(null);

		String[] menu = getItemNameInfo(itemList, false);
		String info = null;
		UIHandler.updateAreaMessageWindowInfo(uiHandler, info, menu, itemList, false);

		GWindow window = (GWindow)uiHandler.getGWidgetByEventType(302);
		Item selectItem = null;
		if (window != null) {
			// focusIndex indexes itemList including that trailing null; choosing it leaves
			// selectItem null and shows the empty-bag text.
			selectItem = (Item)itemList.elementAt(window.focusIndex);
		}

		if (selectItem != null) {
			// Skill books skip the power description; other items fall back to getInfo when it is
			// empty.
			if (!selectItem.isSkillBook()) {
				info = selectItem.getPowerDesc();
			}
			if (Tool.isNullText(info)) {
				info = selectItem.getInfo() + "\n";
			}
			info = selectItem.getNameInfo() + "\n" + info;
			// The remaining count is shown only after a use, not on first open.
			if (selectItem.quantity > 1 && !isInit) {
				String alertText = Utilities.manageString("/cff0000已使用(剩%U)/p", "" + (int)selectItem.quantity);
				UIHandler.updateAreaMessageTextAreaInfo(uiHandler, alertText, false);
				info += alertText;
			}
		} else {
			info = "背包无可用物品！";
		}
		UIHandler.updateAreaMessageTextAreaInfo(uiHandler, info, false);
	}

	/**
	 * 绑定物品
	 *
	 * @param player
	 * @param item
	 * @return
	 */
	public static boolean doWorldItemBind(Player player, Item item) {
		if (player == null) {
			return false;
		}

		PlayerBag bag = player.bag;
		if (bag == null || item == null) {
			return false;
		}

		if (item.isNotOperate()) {
			UIHandler.alertMessage("该物品无法操作！");
			return false;
		}

		int askResult = UIHandler.waitForTwiceSureUI("温馨提示",
			Utilities.manageString("是否绑定物品%U？", item.getNameInfo()), 3);
		if (askResult != 1) {
			return false;
		}

		Message sendMsg = MsgHandler.createPlayerBagMessage((byte)7, (byte)7, item, (short)-1);
		if (!MsgHandler.waitForRequest(sendMsg)) {
			return false;
		}
		// The bound flag is set locally only after the server accepts the request.
		item.setBinded();

		StringBuffer sb = new StringBuffer();
		sb.append(Utilities.manageString("%U已成功绑定！", item.getNameInfo()));
		sb.append("\n");
		sb.append("获得绑定属性：");
		sb.append("\n");
		if (item.bindPower1 > 0) {
			sb.append(PowerString.makeColorString(
				Define.getPowerDesc(item.bindPower1, item.bindPowerValue1), 2082882) + "\n");
		}
		if (item.bindPower2 > 0) {
			sb.append(PowerString.makeColorString(
				Define.getPowerDesc(item.bindPower2, item.bindPowerValue2), 2082882));
		}
		UIHandler.alertMessage("温馨提示", sb.toString(), 6, (byte)-1, true, true);
		return true;
	}

	/**
	 * 请求仓库物品列表
	 *
	 * @param player
	 * @return
	 */
	public static boolean doStorageListAction(Player player) {
		if (player == null || player.bag == null) {
			return false;
		}

		// Storage is cleared before the request, so a failed request leaves it empty.
		player.bag.clearStorageItem();
		Message msg = MsgHandler.createStorageListMsg();
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg != null) {
				byte size = msg.getByte();
				Vector itemList = new Vector();
				for (int i = 0; i < size; i++) {
					Item item = Item.fromBytes(msg);
					itemList.addElement(item);
				}
				player.bag.initBagItem(itemList);
				return true;
			}
		}
		return false;
	}

	/**
	 * 仓库存取操作
	 *
	 * @param player
	 * @param item
	 * @param opeType 0:取出 1:存入
	 * @return
	 */
	public static boolean doStorageOpeAction(Player player, Item item, int opeType) {
		if (player == null || player.bag == null || item == null) {
			return false;
		}

		if (item.isNotOperate()) {
			UIHandler.alertMessage("该物品无法操作！");
			return false;
		}

		// Types other than 0 and 1 are rejected before any message is sent.
		if (opeType != 0 && opeType != 1) {
			return false;
		}

		Message msg = MsgHandler.createStorageOperateMsg(opeType, item.slotPos);
		// Only the reply's presence is checked; its contents are not read before the item is moved
		// locally.
		if (!MsgHandler.waitForRequest(msg) || MsgHandler.getReceiveMsg() == null) {
			return false;
		}

		switch (opeType) {
			case 0:
				player.bag.getItemByStorage(item);
				break;
			case 1:
				player.bag.putItemByStorage(item);
				break;
			default:
				break;
		}
		return true;
	}

	public static void handleBattleEnd() {
		if (myPlayer != null) {
			PlayerBag bag = myPlayer.bag;
			if (bag != null) {
				bag.checkEquipTimeItem();
			}
		}
	}

	/**
	 * Returns true when this method handles the shopID, and false otherwise, which makes
	 * doBrowseShop fall through to the soldier or item shop. A cancelled country-name form also
	 * returns false, so 10002 is then treated as an ordinary shop id.
	 */
	private static boolean doSpecialShop(short shopID, NPC npc) {

		// The Define checks run before the fixed IDs, so an ID they match wins over any later
		// branch.
		if (Define.isIntensifyShop(shopID)) {
			GameWorld.shopID = shopID;
			UIHandler.createCombinUI(
				(byte) 1);
		} else if (Define.isComposeShop(shopID)) {
			GameWorld.shopID = shopID;
			UIHandler.createCombinUI(
				(byte) 0);
		} else if (shopID == 10028) {
			CityFight.doOpenCityFightUI();
		} else if (shopID == 10027) {
			UIHandler.createHeroRank(
				(byte) 0);
		} else if (shopID == 10029) {
			UIHandler.createHeroRank(
				(byte) 2);
		} else if (shopID == 10026) {
			UIHandler.createBlessUI(null);
		} else if (shopID == 10025) {
			UIHandler.createAchieveManageUI();
		} else if (shopID == 10021 || shopID == 10022) {
			GameWorld.shopID = shopID;
			// tempInt carries the NPC id to the challenge UI.
			tempInt = npc.getId();
			UIHandler.createChallengeUI();
		} else if (shopID == 10023) {
			UIHandler.createAreanSortUI((byte)0);
		} else if (shopID >= 10030 && shopID <= 10040) {
			AttackCity.doEnterBigMap(shopID);
		} else if (shopID == 10020) {
			UIHandler.createStallListUI();
		} else if (shopID == 10002) { //建立国家
			GameForm gameForm = GameForm.createCountryNameForm("创建国家", "");
			Message formMsg = GameForm.waitForGameForm(gameForm);
			if (formMsg == null) {
				return false;
			}
			String countryName = formMsg.getString();
			Country.doCreateCountry(countryName);
		} else if (shopID == 10001) {//修理装备
			doRepairEquip();
		} else if (shopID == 10007) {//领取码
			GameForm.createSpecialCodeForm("领取码");
		} else if (shopID == 10004) {//设为复活点
			Message msg = MsgHandler.createSetRebornMapMsg(getCurMapID());
			MsgHandler.waitForRequest(msg);
		} else if (shopID == 10006) {
			Mission.doOffLineList(npc);
		} else if (shopID == 10008) {//仓库
			UIHandler.createStorageUI(
				(byte) 0 ,myPlayer);
 		}  else if (shopID == 10009) {//仓库
			UIHandler.createStorageUI(
				(byte) 1,myPlayer);
		} else if (shopID == 10010) {//仓库
			UIHandler.createStorageUI(
					(byte) 2,myPlayer);
		} else if (shopID == 10017) {//合伙申请
			doPartnerApply();
		} else if (shopID == 10018) { //合伙解除
			doPartnerDel();
		}else if ( shopID == 10902){//塔的战斗窗口
			UIHandler.createTowerBattleUI();
		} else if (shopID == 10903) {
			doTradePlatSSOLink();
		} else if (shopID >= 21000 && shopID <= 21999) {
			UIAction.doMenuButton(null, shopID, null);
		} else {
			return false;
		}
		return true;
	}
	
	public static void doBrowseShop(short shopID, NPC npc) {
		if (doSpecialShop(shopID, npc) ) { 
			
		} else if (Define.isSoldierShop(shopID)) {
			GameWorld.shopID = shopID;
			UIHandler.createMercenaryListUI(
				(byte) 0);
		} else {
			openShopItem(shopID);
		}
	}

	public final static void openShopItem(short shopID) {
		Vector shopList = getShopItemList(shopID);
		if (shopList == null) return;
		GameWorld.shopID = shopID;
		doItemGetSuit(shopList);
		// Shop 2 uses subtype 2 and a different ShopItem parse.
		byte subType = (shopID == 2) ? (byte)2 : (byte)0;
		UIHandler.createShopItemUI(shopList, null, subType);
	}

	public static Vector getShopItemList(short shopID) {
		Vector shopList = null;
		Message msg = MsgHandler.createItemShopListMsg(shopID);
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg == null) {
				return null;
			}
			// The count is read unsigned (0–255), so a byte of -1 means 255 items. Elsewhere
			// counts are signed bytes, and a negative one simply skips the loop.
			int size = msg.getByte() & 0xFF;
			if (size > 0) {
				shopList = new Vector();
				for (int i = 0; i < size; i++) {
					ShopItem shopItem = ShopItem.fromBytesShopItem(msg, shopID == 2);
					shopList.addElement(shopItem);
				}
			}
		}
		return shopList;
	}

	public static Vector getPetLearnSkillListForPlayer(MyPet pet, UIHandler uiHandler) {
		Vector skillList = null;
		
		if (pet == null || uiHandler == null) return skillList;

		UIObject uiObj = uiHandler.getUIObject();
		if (uiObj == null) return skillList;
		
		Message msg = new Message(14005);
		msg.putByte((byte)pet.getId());

		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg == null) return skillList;
			
			byte result = msg.getByte();
			// A negative result is followed by an error string.
			if (result < 0) {
				UIHandler.errorMessage(msg.getString());
				return skillList;
			}
			tempInt = msg.getByte();
			byte size = msg.getByte();
			
			skillList = new Vector();
			for (int i = 0; i < size; i++) {
				Skill skill = Skill.fromBytes(msg);
				skill.sp = msg.getShort();
				skill.reqJob = msg.getByte();
				skill.reqLevel = msg.getByte();
				skill.maxLevel = msg.getByte();
				skillList.addElement(skill);
			}
			tempList = skillList;
		}
		return skillList;
	}

	public static Vector getShopSkillList(int shopID) {
		Vector skillList = null;
		Message msg = MsgHandler.createBrowseSkillShop((short) shopID);
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg == null) {
				return null;
			}
			// The leading short is read and discarded.
			msg.getShort();
			byte num = msg.getByte();
			// A negative count is followed by an error string; a count of zero only shows an
			// alert.
			if (num < 0) {
				UIHandler.errorMessage(msg.getString());
				return null;
			} else if(num == 0) {
				UIHandler.alertMessage("武功所没有武功可以学习");
				return null;
			}
			
			tempInt = msg.getByte();
			
			skillList = new Vector();
			for (int i = 0; i < num; i++) {
				Skill skill = Skill.fromShopBytes(msg);
				skill.maxLevel = msg.getByte();
				skillList.addElement(skill);
			}
			tempList = skillList;
		}
		return skillList;
	}

	/**
	 * Stays -1 until a shop opens; it is set by openShopItem and by some special shops.
	 */
	public static short shopID = -1;

	public static void doItemGetSuit(Vector itemList) {

		if (itemList == null || itemList.size() <= 0) {
			return;
		}
		Item item = null;
		int setID = -1;
		Hashtable reqSetHash = new Hashtable();
		for (int i = 0; i < itemList.size(); i++) {
			item = (Item) itemList.elementAt(i);
			if (item == null) {
				continue;
			}
			setID = item.getItemSetID();
			if (setID > 0 && getSuit(setID) == null) {
				// Keying the Hashtable by ID removes duplicates, so each set is requested once.
				// IDs of 0 or below, and sets for which getSuit already returns a value, are
				// skipped.
				reqSetHash.put(new Integer(setID), new Integer(setID));
			}
		}
		if (reqSetHash.size() > 0) {
			byte[] reqIDList = new byte[reqSetHash.size()];
			{
				int i = 0;
				for (Enumeration enumeration = reqSetHash.elements(); enumeration
						.hasMoreElements();) {
					// byteValue keeps only the low 8 bits of each set ID, so an ID of 300 is sent
					// as 44; IDs from 1 to 127 go out unchanged.
					reqIDList[i++] = ((Integer) enumeration.nextElement())
							.byteValue();
				}
			}
			Message msg = MsgHandler.createGetSuitInfoMsg(reqIDList);
			// This request is queued rather than passed to waitForRequest, and no reply is read in
			// this method; nextSyncTime is reset to 0 after queuing.
			MsgHandler.addSyncMessage(msg);
			MsgHandler.nextSyncTime = 0;
		}
	}
}
