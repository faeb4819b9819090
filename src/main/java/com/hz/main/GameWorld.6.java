package com.hz.main;

import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.PlayerBag;
import com.hz.core.Skill;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.PlayerInfoUIAction;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIListener;
import com.hz.ui.UIObject;
import com.hz.ui.UITool;
import java.util.Vector;

/*** 用于游戏的世界逻辑等方面的实现. */
public class GameWorld {

	public static int tempInt;
	/**
	 * Current player. Several paths below act on this instead of the player argument.
	 */
	public static Player myPlayer = null;

	/***
	 * 在世界中使用背包道具，在这里完成所有操作。
	 * subItem、myPet 为被作用的物品和徒弟，可为空。
	 */
	public static boolean doWorldUseItemAction(Player player, Item item, boolean isSucessSuspend, Item subItem,
			MyPet myPet) {
		if (player == null) {
			return false;
		}
		if (player.isShopMode()) {
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return false;
		}
		PlayerBag bag = player.bag;
		if (bag == null) {
			return false;
		}

		if (item == null) {
			return false;
		}
		if (item.isNotOperate()) {
			UIHandler.alertMessage("该物品无法操作！");
			return false;
		}
		short slotPos = item.slotPos;
		Item actItem = bag.getBagItemBySlotPos(slotPos);
		if (actItem == null) {
			return false;
		}
		StringBuffer sb = new StringBuffer();
		// 是否满足使用要求
		if (!Item.isValidEquipRequire(player, actItem, sb)) {
			UIHandler.alertMessage(sb.toString());
			return false;
		}
		sb = new StringBuffer();
		// 是否可以在世界中使用
		if (!actItem.isCanUse(2)) {
			UIHandler.alertMessage("不能在世界中使用！");
			return false;
		}
		// 请求类型，0表示无需等待服务器结果
		byte opType = 0;
		if (item.isPetEgg()) {
			opType = 1;
		} else if (item.isWorldBuffItem()) {
			opType = 22;
		} else if (item.isSkillBook()) {
			Player playerOwner = player;
			if (myPet != null) {
				playerOwner = myPet;
			}
			// 检查能否学习该技能书
			if (!doWorldUseSkill(playerOwner, item)) {
				return false;
			}
			opType = 19;
		} else if (item.isChestItem()) {
			opType = 4;
		} else if (item.isCountryBook()) {
			opType = 8;
		} else if (item.isOpenStoreItem()) {// 领取摊位道具
			opType = 10;
		} else if (item.isPetAgeItem()) {
			opType = 14;
		} else if (item.isPetResetItem()) {
			opType = 13;
		} else if (item.isPetExpItem()) {
			opType = 12;
		} else if (item.isPetEnergyItem()) {
			if (myPet.energy == myPet.maxEnergy) {
				UIHandler.alertMessage("徒弟精力值已满，无需使用！");
				return false;
			}
			opType = 18;
		} else if (item.isPlayerExpItem()) {
			opType = 11;
		} else if (item.isRepairItem()) {
			opType = 15;
		} else if (item.isTitleItem()) {
			opType = 16;
		} else if (item.isArmyItem()) {
			opType = 21;
		} else if (GameCanvas.gStage == 73 || GameCanvas.gStage == 77 || GameCanvas.gStage == 75 || item.isTimeItem()) {
			opType = 20;
		}
		// 被作用物品的格子位置，-1表示未指定
		short affectedSlotPos = (short) -1;
		// 被作用类型，指定了被作用物品时为-1
		byte affectedType = 0;
		if (subItem != null) {
			affectedSlotPos = subItem.slotPos;
			affectedType = -1;
		}
		// If a pet-only item has no target, it falls back to bag slot 1 and the current pet.
		// affectedType stays 0 on this path.
		if (item.isOnlyPetCanUse() && affectedSlotPos == -1) {
			subItem = player.bag.getItem(1);
			myPet = (MyPet) player.getPet();
			if (subItem == null || myPet == null) {
				UIHandler.alertMessage("你还没有选择出战的徒弟!");
				return false;
			}
			affectedSlotPos = subItem.slotPos;
		}
		// 重置徒弟前二次确认
		if (myPet != null && myPet.getLevel() > 1 && item.isPetResetItem()) {
			int t = UIHandler.waitForTwiceSureUI("道具提示",
					Utilities.manageString(
							"您的徒弟等级为%U级,该道具会使您的/cff0000宠物变为1级/p,您确定要使用该道具吗?",
							(int) myPet.getLevel() + ""),
					3);
			if (t != 1) {
				return false;
			}
		}

		int treisureBoxGold = 0;
		String shiTuName = "";
		Message msg_gw = MsgHandler.createPlayerBagMessage(opType, (byte) 3, affectedType, item,
				affectedSlotPos);
		// With type 0 the message is queued and not answered, and one item is removed from the bag
		// at once.
		if (opType == 0) { // 无需等待结果的道具，直接发送并扣除道具
			MsgHandler.addSyncMessage(msg_gw);
			int result = bag.removeBagItemByPos(slotPos, 1);
			if (result != 1) {
				return false;
			}
		} else {
			// 等待结果返回
			if (!MsgHandler.waitForRequest(msg_gw)) {
				return false;
			}
			Message resultMsg = MsgHandler.getReceiveMsg();
			if (resultMsg == null) {
				return false;
			}

			int result = 1;
			// Army items are not removed here; case 21 removes one only when the server reports
			// success.
			if (opType != 21) // 军队道具按服务器结果决定是否扣除
			{
				result = bag.removeBagItemByPos(slotPos, 1);
			}

			if (result != 1) {
				return false;
			}
			// 通讯成功且本地扣除正常执行
			UIHandler petInfoUI = UIHandler.getUIByType(63);
			// From here the switch follows the type byte the server sends back, not the type that
			// was requested.
			opType = resultMsg.getByte();
			switch (opType) {
			case 1:
			case 4: {
				// A non-zero count means the server also used up that many items at the slot that
				// follows.
				byte byDeleItem = resultMsg.getByte();
				if (byDeleItem != 0)
				{
					short pos = resultMsg.getShort();
					// This int is read only to move past it so the next fields line up; its value
					// is not used.
					resultMsg.getInt();
					bag.removeBagItemByPos(pos, byDeleItem);
				}
				MsgHandler.processAddItemMsg(resultMsg, 2);
				sb.append(resultMsg.getMsgInfo());

				if (opType == 1) {
					GameWorld.doQuickEquipPet(player);
				}
			}
				break;
			case 8: // 增加国家贡献度
				// This matches the "+100" contribution in the success message.
				player.countryHonor += 100;
				break;
			// 领取摊位道具
			case 10:
				player.numStroe = resultMsg.getByte();
				break;
			case 11: {
				MsgHandler.processUpLevelMsg(resultMsg, player, sb);
			}
				break;
			// 徒弟经验道具
			case 12: {
				MsgHandler.parsePetReward(resultMsg, myPet, sb);
				Item.fromBytes(subItem, resultMsg);
				if (petInfoUI != null) {
					PlayerInfoUIAction.updateDataToPetMerInfoUI(petInfoUI, myPet, 6301,
							true);
					petInfoUI.getUIObject().setFlagStatusBit(false, 16);
				}
			}
				break;
			case 13: { // 徒弟重置
				// 重置了，要重置徒弟资质
				Item.fromBytes(subItem, resultMsg); // 更新被作用的徒弟物品
				// Keep the old aptitudes before fromBytesDetail overwrites them, so the text can
				// show old against new.
				int oldSexInt = myPet.inti;
				int oldSexStrgrow = myPet.strgrow;
				int oldSexCongrow = myPet.congrow;
				int oldSexdDexgrow = myPet.dexgrow;

				MyPet.fromBytesDetail(resultMsg, myPet);
				if (petInfoUI != null) {
					petInfoUI.getUIObject().setFlagStatusBit(false, 16);
					PlayerInfoUIAction.initBaseData(petInfoUI, myPet, true);
					PlayerInfoUIAction.updateDataToPetMerInfoUI(petInfoUI, myPet, 6301,
							true);
				}
				// 同时关闭弹出的菜单界面
				UIHandler menuUI = UIHandler.getUIByType(3);
				if (menuUI != null) {
					menuUI.close();
				}

				// 显示剩余数量及重置前后的资质对比
				String remainNumText = Utilities.manageString("剩余%U个", item.name + item.quantity) + "\n";
				remainNumText += "悟性:" + MyPet.getPetStartString(oldSexInt) + " --> "
						+ MyPet.getPetStartString(myPet.inti) + "\n";
				// Growth values are scaled as growth*10-1 before being turned into stars, e.g.
				// strgrow 3 gives 29.
				remainNumText += "攻击成长:" + MyPet.getPetStartString(oldSexStrgrow * 10 - 1) + " --> "
						+ MyPet.getPetStartString(myPet.strgrow * 10 - 1) + "\n";
				remainNumText += "体质成长:" + MyPet.getPetStartString(oldSexCongrow * 10 - 1) + " --> "
						+ MyPet.getPetStartString(myPet.congrow * 10 - 1) + "\n";
				remainNumText += "敏捷成长:" + MyPet.getPetStartString(oldSexdDexgrow * 10 - 1) + " --> "
						+ MyPet.getPetStartString(myPet.dexgrow * 10 - 1);

				Vector answer = new Vector<>();
				Vector eventList = new Vector<>();
				// "Continue" appears only while some of the item remains. Its event value is the
				// quantity and "return" uses -1.
				if (item.quantity > 0) {
					Tool.addChoiceMenu(answer, "继续使用" + item.name, eventList, item.quantity);
				}
				Tool.addChoiceMenu(answer, "返回", eventList, -1);
				UIObject petMeinShow = UIObject.getUIObj(UIHandler.createAreaMessageWin(remainNumText,
						Tool.getStringArrayByVector(answer), eventList, UIAction.getUIActionInstance(), (byte) 62,
						petInfoUI)); // 记录道具和徒弟，供继续使用时取用
				// The window keeps the item and pet so that choosing "continue" can use them
				// again.
				petMeinShow.setItem(item);
				petMeinShow.setMyPet(myPet);
			}
				break;
			case 14:
				if (myPet != null) {
					// The server sends the remaining time. Adding the current time stores it as an
					// absolute time.
					myPet.ageTime = resultMsg.getLong() + System.currentTimeMillis();
				}
				if (petInfoUI != null) {
					PlayerInfoUIAction.updateDataToPetMerInfoUI(petInfoUI, myPet, 6301,
							true);
				}
				break;
			case 15:
				// Repair acts on myPlayer. It returns the gold saved, which is shown in the
				// success message.
				treisureBoxGold = PlayerBag.repairEquip(myPlayer, (short) -1, false);
				break;
			case 16:
				shiTuName = resultMsg.getString();
				break;
			case 18: {
				UIHandler.alertMessage("使用成功,徒弟精力增加");
				myPet.energy = resultMsg.getShort(); // 用于获得精力值
				if (petInfoUI != null) {
					PlayerInfoUIAction.updateDataToPetMerInfoUI(petInfoUI, myPet, 6301,
							true);
				}
			}
				break;
			case 19: {
				Skill.processUseSkillBook(resultMsg, affectedType, player, myPet, sb, petInfoUI);
			}
				break;
			case 22: {
				int playerHp = resultMsg.getInt();
				int playerHpMax = resultMsg.getInt();
				if (myPlayer != null) {
					myPlayer.hp = playerHp;
					myPlayer.hpMax = playerHpMax;
				}
			}
				break;
			case 21: {
				boolean result2 = resultMsg.getBoolean();// 获得结果
				String msgText = resultMsg.getString();
				sb.append(msgText);
				if (result2) { // 成功才去除
					bag.removeBagItemByPos(slotPos, 1);
				}
			}
				break;
			default:
				break;
			}
		}

		// 本地生效道具效果
		actItem.usePower(player);
		// 使用成功提示
		if (isSucessSuspend) {
			// Pet eggs, skill books and army items show the server's text in sb. Other items get a
			// fixed success message.
			if (item.isPetEgg() == false && !item.isSkillBook() && !item.isArmyItem()) {
				if (item.isChestItem()) {
					String msgStr = sb.toString();
					if(Tool.isNullText(msgStr))
						msgStr = "真倒霉，箱子里什么都没有！/f01";
					UIHandler.alertMessage("开启宝箱获得", msgStr, 6, true);
				} else if (item.isRepairItem()) {
					UIHandler.alertMessage("修理装备", Utilities.manageString("身上所有装备修理成功,节省%U",
							treisureBoxGold + Model.getMoneyText(10)));
				} else if (item.isCountryBook()) {
					UIHandler.alertMessage("使用成功", "您的国家指令书 +1。个人贡献度 +100");
				} else if (item.isTitleItem()) {
					UIHandler.alertMessage("使用成功", Utilities.manageString("获取新称号/c068500%U/p", shiTuName));
				} else {
					UIHandler.alertMessage("使用成功", actItem.getPowerDesc(), true);
				}
			} else {
				UIHandler.alertMessage(sb.toString());
			}
		}
		player.checkHP();
		UIHandler.updateWorldPlayerInfoUI();

		return true;
	}

	// 宝石镶嵌：列出背包中可镶嵌到该物品的宝石
	public static void doItemAttach_1_1(final Player player, final Item attachItem, UIHandler parentUI, String infoStr) {
		if (player == null) {
			return;
		}
		if (player.isShopMode()) {
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return;
		}
		// 取出背包中可镶嵌到该物品的宝石
		PlayerBag bag = player.bag;
		if (bag == null) {
			return;
		}

		Vector attachGemItemList = bag.getAttachGemItemList(attachItem);
		if (attachGemItemList == null || attachGemItemList.size() <= 0) {
			// With no usable gems, new-style equipment opens the buy screen (type 15). Anything
			// else only shows an alert.
			if (Define.isNewEquip(attachItem.reqLv)) {
				UIHandler.createJumpBuyItemUI((short) 15);
			} else {
				UIHandler.alertMessage("您背包中不存在可以镶嵌该物品的宝石！");
			}
			return;
		}

		// 弹出宝石选择框
		UIHandler ui = UIHandler.createAreaMessageWin(null, null, attachGemItemList, UIAction.getUIActionInstance(),
				(byte) 53, parentUI);
		if (ui != null) {
			// The target item is stored on the window so the gem-choice handler knows what to
			// socket into.
			ui.setObj(attachItem);
		}
		UIHandler.updateAttachMessageUI(ui, player, infoStr);// 更新信息
		// 刷新装备弹出界面
		UITool.doRefreshEquipPopUI();
	}

	// 宝石镶嵌：显示已镶嵌信息，选择全部拆除或继续镶嵌
	public static void doItemAttach_1_2(Player player, Item item, UIHandler parentUI, String infoStr) {
		if (player == null) {
			return;
		}
		if (player.isShopMode()) {
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return;
		}

		String title = item.getAttackInfo(item);

		if (infoStr != null) {
			title += "\n" + infoStr;
		}
		// 镶嵌已满时不再提供继续镶嵌
		boolean bEnableSureOk;
		// When every socket is filled, null is passed as the second button, which hides
		// "continue".
		if (item.attachDone >= item.attachCount) {
			bEnableSureOk = true;
		} else {
			bEnableSureOk = false;
		}
		int attachResult = UIHandler.waitForTwiceSureUI("宝石镶嵌", title, "全部拆除", bEnableSureOk ? null : "继续镶嵌",
				6);
		// Button 1 (remove all) goes to doItemAttach_4 and button 2 (continue) to doItemAttach_3,
		// both on myPlayer.
		if (attachResult == 1) {
			doItemAttach_4(myPlayer, item, parentUI);
		} else if (attachResult == 2) {
			doItemAttach_3(myPlayer, item, parentUI);
		}
	}

	// 将选中的宝石镶嵌到物品上，成功信息写入info
	public static boolean doItemAttach_2(Player player, Item item, Item attachItem, StringBuffer info) {
		if (player == null) {
			return false;
		}
		PlayerBag bag = player.bag;
		if (bag == null) {
			return false;
		}

		if (item == null || attachItem == null) {
			return false;
		}

		if (!item.isCanAttach()) { // 当前物品无法镶嵌宝石
			return false;
		}

		if (item.isNotOperate()) {
			UIHandler.alertMessage("该物品无法操作！");
			return false;
		}
		short attachItemPos = attachItem.slotPos; // 要镶嵌目标宝石的索引

		byte opType = 6;
		byte affectType = 0;
		UIListener listener = null;
		// With the attribute window (type 21) open, affectType becomes 2 and its listener gets the
		// updated attributes.
		UIHandler playerAttrUI = UIHandler.getUIByType(21);
		if (playerAttrUI != null) {
			affectType = 2;
			listener = playerAttrUI.getListener();
		}

		Message msg = MsgHandler.createPlayerBagMessage((byte) 6, opType,
				(byte) -1, item, attachItemPos, affectType);

		if (!MsgHandler.waitForRequest(msg)) {
			return false;
		}

		Message resultMsg = MsgHandler.getReceiveMsg();
		if (resultMsg == null) {
			return false;
		}

		short attachItemNum = 0;
		int serverResponse = resultMsg.getByte();
		switch (serverResponse) {
		case 6: {
			// 镶嵌某个物品的宝石信息
			attachItemNum = resultMsg.getShort();
			item.attachDone = resultMsg.getByte();
			item.attachPower = Tool.byte2short(resultMsg.getByte());
			item.attachValue = resultMsg.getShort();
			// 操作宝石包信息
			byte byDeleItem = resultMsg.getByte();
			if (byDeleItem != 0) {
				short pos = resultMsg.getShort();
				resultMsg.getInt();
				bag.removeBagItemByPos(pos, byDeleItem);
			}
			// 更新玩家属性
			player.fromBytesByAttr(resultMsg, listener);
		}
			break;
		default:
			break;
		}
		int attachPos = item.attachDone;
		int gradeColor = Define.getGradeColor(2);
		// Colour by socket count: 1-3 uses grade 2, 4-6 uses grade 4, and 7 or more uses grade 3.
		if (attachPos > 6) {
			gradeColor = Define.getGradeColor(3);
		} else if (attachPos > 3) {
			gradeColor = Define.getGradeColor(4);
		}

		if (info != null) {
			String prop = null;
			switch (item.attachPower) {
			case 1:
				prop = "攻击";
				break;
			case 3:
				prop = "体质";
				break;
			case 5:
				prop = "敏捷";
				break;
			case 25:
				prop = "命中";
				break;
			case 26:
				prop = "回避";
				break;
			case 27:
				prop = "致命";
				break;
			case 30:
				prop = "抵抗";
				break;
			case 31:
				prop = "免伤";
				break;
			case 32:
				prop = "格挡";
				break;
			case 34:
				prop = "反击";
				break;
			case 35:
				prop = "吸血";
				break;
			default:
				break;
			}
			info.append(Utilities.manageString("恭喜，您成功镶嵌了第%U颗宝石！\n这次的镶嵌使%U增加/cff0000%U/p!",
					new String[] { PowerString.makeColorString(attachPos + "", gradeColor), prop,
							(int) attachItemNum + "" }));
		}

		// 判断是否需要更新世界形象
		int icon1 = player.getIcon1();
		int icon2 = player.getIcon2();
		int icon3 = player.getIcon3();
		player.updateIcon();
		if (player.getIcon1() != icon1 || player.getIcon2() != icon2 || player.getIcon3() != icon3) {
			player.refreshWorldSprite();
		}

		player.checkHP();
		// 刷新世界相关信息
		UIHandler.updateWorldPlayerInfoUI();
		if (playerAttrUI != null) {
			playerAttrUI.notifyLayerAction(84);
		}
		return true;
	}

}
