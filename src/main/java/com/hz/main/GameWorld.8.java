package com.hz.main;

import com.hz.actor.ListPlayer;
import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Item;
import com.hz.core.Mission;
import com.hz.core.PlayerBag;
import com.hz.core.ShopItem;
import com.hz.net.Message;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;
import com.belteria.common.UCGameManager;
import java.util.Vector;

public class GameWorld {
	public static String username = "";
	public static String password = "";
	public static String phoneNumber = "";
	// 临时注册用户名
	public static String tempUsername = "";
	public static String tempPassword = "";
	public static String tempPhoneNumber = "";

	// 游客使用全局变量
	public static int sessionID;

	public static long ukey;

	// set the player whom the world belongs to
	public static Player myPlayer = null;

	/**
	 * Reason 1 sends and waits, then returns before the local cleanup. Reason 3 sends, waits, then
	 * falls through to close the UI and socket. Reason 5 only does the local part. The player list
	 * opens for reason 4, or for reason 1 when isSend is false.
	 */
	public static void doLogOutMsg(byte reason, boolean isSend) {
		if (isSend) {
			Message sendMsg = MsgHandler.createPlayerLoginOutMsg(reason);
			switch (reason) {
			case 1:
				MsgHandler.waitForRequest(sendMsg);
				return;
			case 3:
				MsgHandler.waitForRequest(sendMsg);
				break;
			}
		}
		switch (reason) {
		case 3:
		case 5:
			UIHandler.closeAllUI();
			MsgHandler.closeSocketConnection();
			changeStage(5);
			return;
		case 1:
		case 4:
			UIAction.doPlayerListUIMsg();
			break;
		}
	}

	/**
	 * Returns true whenever the server replied, whether or not a mail reward was attached.
	 */
	public static boolean doSpecialCode(String code) {
		boolean result = false;
		Message msg = MsgHandler.createSpecialCodeMsg(code);
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg != null) {
				boolean isHaveMail = msg.getBoolean();
				if (isHaveMail) {
					UIHandler.alertMessage("操作成功，请到邮箱领取奖励！");
				}
				result = true;
			}
		}
		return result;
	}

	public static void doRepairEquip() {
		if (myPlayer != null) {
			// -1 repairs every equipped item
			short repaitPos = -1;
			// The cost is taken from repairEquip called with true. The call with false runs only
			// after the server confirms.
			int ask = UIHandler.waitForTwiceSureUI("修理装备", Utilities.manageString(
					"修理所有身上装备需要/cff0000%U/p,确认要修理吗？",
					new StringBuilder(String.valueOf(PlayerBag.repairEquip(myPlayer, repaitPos, true))).append(Model.getMoneyText(10)).toString()));
			if (ask == 1) {
				Message msg = new Message(12019);
				msg.putShort(repaitPos);
				if (MsgHandler.waitForRequest(msg)) {
					msg = MsgHandler.getReceiveMsg();
					if (msg != null) {
						int money = msg.getInt();
						// Currency type 10 is set to the balance the server returns, not reduced
						// locally.
						myPlayer.setMoneyByType(10, money);
						PlayerBag.repairEquip(myPlayer, repaitPos, false);
						UIHandler.updateWorldIconPoint();
						UIHandler.alertMessage("身上装备全部修理成功!");
					}
				}
			}
		}
	}

	/**
	 * Returns true whenever myPlayer exists, even if the request fails. It is false only without a
	 * player.
	 */
	public static boolean doRefurseBag(UIHandler uiHandler) {
		boolean result = false;
		if (myPlayer != null) {
			if (myPlayer.isShopMode()) {
				UIHandler.alertMessage("摆摊中不能整理背包");
				result = true;
			} else {
				Message sendMsg = MsgHandler.createBagRefreshMsg();
				if (!MsgHandler.waitForRequest(sendMsg)) {
					result = true;
				} else {
					UIHandler.updatePlayerEquipUI(uiHandler, false);
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Refuses bound items, a full stall of 24 entries, and players in a team. The form opens with
	 * the item's price, or 1 when that is not positive.
	 */
	public static boolean doStallUpItem(Item item) {
		boolean result = true;
		if (item == null) {
			result = false;
		} else if (item.isBinded()) {
			UIHandler.alertMessage("绑定物品无法上架！");
			result = false;
		} else if ((shopList != null) && (shopList.size() >= 24)) {
			UIHandler.alertMessage("摆摊上架物品已满!");
			result = false;
		} else if (myPlayer.isInTeam()) {
			UIHandler.alertMessage("组队状态下无法摆摊！");
			result = false;
		} else {
			GameForm gameForm = GameForm.createPlayerShopSellForm(item.price > 0 ? (int) item.price : 1, item.quantity);
			Message inputMsg = GameForm.waitForGameForm(gameForm);
			if (inputMsg == null) {
				result = false;
			} else {
				// The reads must follow the form's layout: currency int, price string, quantity
				// int.
				int moneyAtt = inputMsg.getInt();

				int price;
				try {
					price = Integer.parseInt(inputMsg.getString());
					if (price <= 0) {
						UIHandler.alertMessage("价格不能小于零！");
						return false;
					}
				} catch (Exception e) {
					UIHandler.alertMessage("价格输入有误！");
					return false;
				}

				int num = inputMsg.getInt();

				// The quantity is capped at what the item holds. For example, 10 asked of a stack
				// of 6 lists 6.
				if (num > item.quantity) {
					num = item.quantity;
				}
				if (shopList == null) {
					shopList = new Vector();
				}
				ShopItem shopItem = new ShopItem();
				item.setItemDataTo(shopItem);

				shopItem.quantity = (short) num;
				// Only currencies 8 and 10 set a price here. Any other value lists the item with
				// no price field set.
				if (moneyAtt == 8) {
					shopItem.money1 = price;
				} else if (moneyAtt == 10) {
					shopItem.money3 = price;
				}
				shopList.addElement(shopItem);

				item.setSelling(true);
			}
		}
		return result;
	}

	public static boolean doStallDownItem(Item item) {
		boolean result = false;
		if (item != null) {
			if (shopList != null) {
				// Removal goes by equals against the listed entry. The bag item is then found by
				// slotPos to clear its selling flag.
				shopList.removeElement(item);
			}

			if ((myPlayer != null) && (myPlayer.bag != null)) {
				Item bagItem = myPlayer.bag.getItem(item.slotPos);
				if (bagItem != null) {
					bagItem.setSelling(false);
				}
			}
			result = true;
		}
		return result;
	}

	public static boolean doStallChangePrice(Item item) {
		boolean result;
		if (item == null) {
			result = false;
		} else if (!(item instanceof ShopItem)) {
			result = false;
		} else {
			// Unlike listing, the price form returns the price as an int, and currency 9 is
			// accepted.
			GameForm gameForm = GameForm.createPlayerShopPriceForm(((ShopItem) item).getMoneyIconIndex() + 0, ((ShopItem) item)
					.getPrice());
			Message inputMsg = GameForm.waitForGameForm(gameForm);
			if (inputMsg == null) {
				result = false;
			} else {
				int moneyAtt = inputMsg.getInt();
				int price = inputMsg.getInt();

				((ShopItem) item).money1 = 0;
				((ShopItem) item).money2 = 0;
				((ShopItem) item).money3 = 0;

				switch (moneyAtt) {
				case 8:
					((ShopItem) item).money1 = price;
					break;
				case 9:
					((ShopItem) item).money2 = price;
					break;
				case 10:
					((ShopItem) item).money3 = price;
				}
				result = true;
			}
		}
		return result;
	}

	public static boolean doStallStart(UIHandler uiHandler) {
		boolean result = false;
		Player myPlayer = GameWorld.myPlayer;
		if ((myPlayer != null) && (!myPlayer.isShopMode())) {
			PlayerBag bag = myPlayer.bag;
			if (bag != null) {
				// Nothing is sent when the list is empty or missing. The player is only told when
				// it is empty or missing, not when they cancel the name form.
				Vector itemList = shopList;
				if ((itemList != null) && (!itemList.isEmpty())) {
					GameForm gameForm = GameForm.createPlayerShopNameForm(Utilities.manageString("%U的摊位", myPlayer.getName()));

					Message inputMsg = GameForm.waitForGameForm(gameForm);
					if (inputMsg != null) {
						String shopName = inputMsg.getString();
						Message sendMsg = MsgHandler.createPlayerShopStartMsg(shopName, itemList);
						if ((sendMsg != null) && (MsgHandler.waitForRequest(sendMsg))) {
							myPlayer.setShopMode(true);
							myPlayer.shopName = shopName;
							// Bag items are locked by slotPos only after the server has accepted
							// the stall.
							for (int i = 0; i < itemList.size(); i++) {
								Item shopItem = (Item) itemList.elementAt(i);
								if (shopItem != null) {
									Item item = bag.getItem(shopItem.slotPos);
									if (item != null) {
										item.setShopLocked(true);
									}
								}
							}
							UIHandler.alertMessage("开始摆摊", "摆摊已经开始，别人可以从您的摊位购买到您上架的商品！");

							UIHandler.updateWorldIconPoint();

							if (uiHandler != null) {
								uiHandler.notifyLayerAction(63);
							}
							return true;
						}
					}
				} else {
					UIHandler.alertMessage("开始摆摊", "请先选择物品摆摊！");
				}
			}
		}

		return result;
	}

	public static boolean doStallEnd(UIHandler uiHandler) {
		Message sendMsg = MsgHandler.createPlayerShopEndMsg();
		boolean result;
		if (!MsgHandler.waitForRequest(sendMsg)) {
			result = false;
		} else {
			if (uiHandler != null) {
				uiHandler.notifyLayerAction(63);
			}
			result = true;
		}
		return result;
	}

	public static boolean doStallRecord() {
		boolean result = false;
		Player myPlayer = GameWorld.myPlayer;
		if (!myPlayer.isShopMode()) {
			UIHandler.alertMessage("你不是处于摆摊状态");
		} else {
			Message msg = MsgHandler.createPlayerShopRecordMsg();
			if (MsgHandler.waitForRequest(msg)) {
				msg = MsgHandler.getReceiveMsg();
				if (msg != null) {
					String content = MsgHandler.showPlayerShopRecordMsg(msg);
					// A null or empty record is replaced with a "nothing sold yet" text.
					if (Tool.isNullText(content)) {
						content = "你的摆摊物品还没有售出过!";
					}
					UIHandler.alertMessage("销售记录", content, 20, true);
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Returns {Vector of Model, Integer total count}, or null on any failure. A negative result
	 * byte carries an error string instead.
	 */
	public static Object[] doGetStallList(UIHandler uiHandler, int pageSize, int pageNum) {
		Object[] objects = null;
		if (uiHandler != null) {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj != null) {
				int intValue = uiObj.intValue2;
				Message msg = MsgHandler.createStallListMsg(intValue, pageSize, pageNum);
				if (MsgHandler.waitForRequest(msg)) {
					msg = MsgHandler.getReceiveMsg();
					if (msg != null) {
						byte result = msg.getByte();
						if (result >= 0) {
							int allSize = msg.getInt();
							byte size = msg.getByte();
							Vector playerList = new Vector();
							for (int i = 0; i < size; i++) {
								Model model = new Model((byte) 3);

								// Field order per entry must match the server: name, id, then
								// three icon ints.
								model.setName(msg.getString());

								model.setId(msg.getInt());
								model.setIcon1(msg.getInt());
								model.setIcon2(msg.getInt());
								model.setIcon3(msg.getInt());
								model.refreshWorldSprite();
								playerList.addElement(model);
							}
							return new Object[] { playerList, new Integer(allSize) };
						} else {
							UIHandler.errorMessage(msg.getString());
						}
					}
				}
			}
		}
		return objects;
	}

	public static boolean doGetStrallItemListMsg(Model model) {
		boolean result = false;
		if (model != null) {
			int modelID = model.getId();
			Message msg = MsgHandler.createPlayerShopItemListMsg(modelID);
			if (MsgHandler.waitForRequest(msg)) {
				msg = MsgHandler.getReceiveMsg();
				if (msg != null) {
					// The leading string is read only to advance past it.
					msg.getString();
					byte size = msg.getByte();
					// A count of zero or less returns false with no alert.
					if (size > 0) {
						Vector itemList = new Vector();
						for (int i = 0; i < size; i++) {
							ShopItem shopItem = ShopItem.fromBytesPlayerShopItem(msg);
							shopItem.setShopLocked(false);
							itemList.addElement(shopItem);
						}
						if ((itemList != null) && (itemList.size() > 0)) {
							// Suit data is filled in before the shop UI shows the items.
							doItemGetSuit(itemList);
							UIHandler.createShopItemUI(itemList, model, (byte) 1);
							return true;
						}
						UIHandler.alertMessage("没有摆摊物品了");
					}
				}
			}
		}
		return result;
	}

	public static boolean doStallBuy(Item item, UIHandler uiHandler) {
		boolean result;
		if ((item == null) || (uiHandler == null)) {
			result = false;
		} else {
			// A single-unit stack is bought without asking for a count.
			int num = 1;
			if (item.quantity > 1) {
				GameForm gameForm = GameForm.createPlayerShopBuyForm(item.name, item.quantity);
				Message inputMsg = GameForm.waitForGameForm(gameForm);
				if (inputMsg == null) {
					return false;
				}
				num = inputMsg.getInt();
			}
			if (item instanceof ShopItem) {
				// The cost is checked per currency as count times unit price. For example, 3 units
				// at 50 need 150.
				int localmoney1 = num * ((ShopItem) item).money1;
				int localmoney2 = num * ((ShopItem) item).money2;
				int localmoney3 = num * ((ShopItem) item).money3;
				if (!Model.checkEnoughMoney(localmoney1, localmoney2, localmoney3)) {
					return false;
				}
			}

			UIObject uiObj = (UIObject) uiHandler.getObj();
			if (uiObj == null) {
				result = false;
			} else {
				Vector itemList = uiObj.getPageObjList();
				Model model = uiObj.getModel();

				boolean isSuccess = ShopItem.doPlayerShopBuyMsg(model, item, num);
				if (!isSuccess) {
					result = false;
				} else {
					// The local stack shrinks by the amount bought and leaves the page list at
					// zero or below.
					item.quantity = (short) (item.quantity - num);
					if (item.quantity <= 0) {
						itemList.removeElement(item);
					}
					UIHandler.alertMessage(Utilities.manageString("成功买进摆摊物品%U x %U", new String[] { item.getNameInfo(), new StringBuilder().append(num).toString() }));
					uiHandler.notifyLayerAction(108);
					result = true;
				}
			}
		}
		return result;
	}

	public static boolean doStallPetDetail(Item item, UIHandler uiHandler) {
		boolean result = false;
		if ((item != null) && (uiHandler != null)) {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj != null) {
				Model model = uiObj.getModel();
				if (model != null) {
					// A throwaway Player carries only the stall owner's id, so the pet info
					// request refers to the owner's pet.
					Player player = new Player();
					player.setId(model.getId());

					MyPet pet = new MyPet(player);
					pet.petItem = item;

					// {owner id, slot} is passed both to the request and to the info UI.
					Object[] objArray = new Object[] { new Integer(model.getId()), new Short(item.slotPos) };

					if (MyPet.doPetInfoMsg(pet, 1, objArray)) {
						UIHandler.createPetInfoUI(pet, uiHandler, objArray, (byte) 3);
						result = true;
					}
				}
			}
		}
		return result;
	}

	public static Vector shopList;

	public static void doVesionCheck() {
		// The login connection is opened only when it is not already open.
		if ((!MsgHandler.isOpenLoginConn()) && (!MsgHandler.openLoginServer())) {
			UIHandler.alertMessage("连接失败，请稍候重试！");
		} else {
			Message msg = MsgHandler.createCheckEditionMsg((byte) 1);
			MsgHandler.waitForRequest(msg);
		}
	}

	public static void doTourist(int sex, int job, int style) {
		if (!MsgHandler.openLoginServer()) {
			UIHandler.alertMessage("连接失败，请稍候重试！");
		} else {
			Message msg = MsgHandler.createCheckEditionMsg((byte) 0);
			if (MsgHandler.waitForRequest(msg)) {
				msg = MsgHandler.createAutoCreatePlayer();
				if (MsgHandler.waitForRequest(msg)) {
					msg = MsgHandler.getReceiveMsg();
					if (msg != null) {
						username = msg.getString();
						password = msg.getString();
						// Server-generated tourist credentials are kept as both current and
						// temporary login, then saved.
						tempUsername = username;
						tempPassword = password;

						GameWorld.ukey = msg.getLong();
						GameWorld.sessionID = msg.getInt();
						MsgHandler.PHOTO_IP = msg.getString();
						ServerInfo areaServer = ServerInfo.fromTouristBytes(msg);
						GameStore.saveSystem();
						// The tourist enters the first line of the returned area, then an actor is
						// created from sex, job and style.
						if (UIAction.doPlayerListMsg(null, (ServerInfo) areaServer.lineList.elementAt(0), false)) {
							msg = MsgHandler.createAutoCreateActor(sex, job, style);
							if (MsgHandler.waitForRequest(msg)) {
								msg = MsgHandler.getReceiveMsg();
								if (msg != null) {
									int id = msg.getInt();
									ListPlayer listPlayer = new ListPlayer();
									listPlayer.setId(id);
									UIAction.doPlayerListEnterGame(listPlayer);
								}
							}
						}
					}
				}
			}
		}
	}

	public static void doLoginServer(byte loginType) {
		if (!(UCGameManager.isLoginSuccess)) {
			// isInit: 2 = initialisation failed, 0 = still initialising
			if (UCGameManager.isInit == 2) {
				WorldMessage.addPromptMsg("初始化失败，请检查网络！");
			} else if (UCGameManager.isInit == 0) {
				WorldMessage.addPromptMsg("正在初始化，请稍候重试！");
			} else {
				UCGameManager.login();
			}
		} else if (!MsgHandler.openLoginServer()) {
			UIHandler.alertMessage("连接失败，请稍候重试！");
		} else {
			MsgHandler.loadingText = "连接服务器...";
			Message msg = MsgHandler.createCheckEditionMsg((byte) 0);
			if (MsgHandler.waitForRequest(msg)) {
				String userName = tempUsername;
				String password = tempPassword;
				String phoneNumber = tempPhoneNumber;
				// Type 1 registers first. If registration fails, login is not attempted.
				if (loginType == 1) {
					msg = MsgHandler.createUserRegisterMsg(userName, password, phoneNumber);
					if (!MsgHandler.waitForRequest(msg)) {
						return;
					}
					GameWorld.username = userName;
					GameWorld.password = password;
					GameWorld.phoneNumber = phoneNumber;
					GameStore.saveSystem();
				}
				MsgHandler.loadingText = "正在登陆...";
				// Login always uses the temporary fields. They are copied to the saved ones only
				// after success.
				msg = MsgHandler.createUserLoginMsg(tempUsername, tempPassword);
				if (MsgHandler.waitForRequest(msg)) {
					GameWorld.username = userName;
					GameWorld.password = password;
					GameWorld.phoneNumber = phoneNumber;
					GameStore.saveSystem();
					MsgHandler.loadingText = "加载区列表...";
					msg = MsgHandler.createAreaLineListMsg();
					if (MsgHandler.waitForRequest(msg)) {
						// Type 2 tries to go straight to the last server's player list. On
						// failure, and for other types, stage 6 follows.
						if (loginType == 2) {
							boolean isSuccess = UIAction.doPlayerListMsg(null, ServerInfo.getLastServerInfo(), true);
							if (isSuccess) {
								return;
							}
						}

						changeStage(6);
					}
				}
			}
		}
	}

	public static void setModelSetting(Model model, int type, boolean flag) {
		if (model != null) {
			model.setTabStatus(flag, type);
			switch (type) {
			// These flags also refresh the world icon points.
			case 8192:
			case 262144:
			case 524288:
			case 1048576:
				UIHandler.updateWorldIconPoint();
			}
		}
	}

	public static void checkOneKeyMissionFinish(boolean isCheckAutoMove) {
		// Skipped for members, and also while auto-moving when isCheckAutoMove is set.
		if ((myPlayer != null) && (!myPlayer.isMember()) && ((!isCheckAutoMove) || (!myPlayer.isAutoMove()))) {
			Mission[] missionList = myPlayer.missionList;
			if (missionList != null) {
				Mission oneKeyMission = null;
				// A complete, not-yet-shown one-key mission on the current map wins at once.
				// Otherwise the last matching one is used.
				for (int i = 0; i < missionList.length; i++) {
					Mission mission = missionList[i];
					if ((mission != null) && (mission.isOneKeyMission()) && (!mission.isOneKeyShow())
							&& (mission.isComplete(myPlayer))) {
						oneKeyMission = mission;
						if (mission.mapId == GameWorld.getCurMapID()) {
							break;
						}
					}
				}

				if (oneKeyMission != null) {
					// The mission is marked as shown, so it is offered only once.
					oneKeyMission.setOneKeySHow();
					UIHandler.closeAllUI();
					if (!isCheckAutoMove) {
						myPlayer.clearAutoMoveList();
					}
					NPC.doMissionInfoView(myPlayer, oneKeyMission, null, (byte) 13);
				}
				return;
			}
		}
	}

	public static int[] getMoneyArrayValue(int[] moneyArray) {
		// The default upper bound is Integer.MAX_VALUE.
		return getMoneyArrayValue(moneyArray, 2147483647);
	}

	/**
	 * moneyArray is {type, amount}. Types 8, 9 and 10 map to slots 0, 1 and 2, with 0 and maxValue
	 * passed as bounds. Other types give all zeros, and fewer than two entries give null.
	 */
	public static int[] getMoneyArrayValue(int[] moneyArray, int maxValue) {
		int[] needMoney;
		if ((moneyArray != null) && (moneyArray.length >= 2)) {
			needMoney = new int[3];
			switch (moneyArray[0]) {
			case 8:
				needMoney[0] = Tool.sumValue(needMoney[0], moneyArray[1], 0, maxValue);
				break;
			case 9:
				needMoney[1] = Tool.sumValue(needMoney[1], moneyArray[1], 0, maxValue);
				break;
			case 10:
				needMoney[2] = Tool.sumValue(needMoney[2], moneyArray[1], 0, maxValue);
			}
		} else {
			needMoney = null;
		}
		return needMoney;
	}
}
