package com.hz.main;

import com.hz.actor.ListPlayer;
import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Item;
import com.hz.core.Mission;
import com.hz.core.ObjectData;
import com.hz.core.PlayerBag;
import com.hz.core.ShopItem;
import com.hz.gui.GWindow;
import com.hz.net.Message;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIListener;
import java.util.Vector;

public class GameWorld {
	/**
	 * Sent as a byte in the SSO requests.
	 */
	public static byte clientType = 2;
	public static Player myPlayer = null;
	/******************************  商店  ******************************/
	
	public static short shopID = -1;
	// 积分兑换
	public static boolean doIntegralBuy(UIHandler uiHandler,ShopItem shopItem) {
		if(shopItem == null)
			return false;
		if(myPlayer == null)
			return false;
		PlayerBag bag = myPlayer.bag;
		if(bag == null)
			return false;
		// Non-stackable items are always bought one at a time; only stackable ones ask for a
		// quantity.
		int num = 1;
		if(shopItem.isStackable()) {
			GameForm form = GameForm.createIntegralBuyForm();
			Message msg = GameForm.waitForGameForm(form);
			if(msg == null)
				return false;
			num = msg.getInt();
		}
		// Rejects a zero or negative quantity from the form before any cost is shown or any
		// request is sent.
		if(num <= 0) {
			UIHandler.alertMessage("\u7269\u54c1\u6570\u91cf\u4e0d\u80fd\u5c0f\u4e8e1\uff01");
			return false;
		}
		String str = "\u9700\u8981\u6d88\u8017\u8363\u8a89\u79ef\u5206%U\n\u4f60\u786e\u5b9a\u8981\u5151\u6362\u7269\u54c1%U x %U \u5417\uff1f";
		// The cost shown is unit integral times quantity, so 20 points for 3 items shows 60.
		str = Utilities.manageString(str, new String[]{""+shopItem.integral*num,shopItem.getNameInfo(),""+num});
		// Only a result of 1 counts as confirmation; anything else cancels the purchase.
		if(UIHandler.waitForTwiceSureUI("\u79ef\u5206\u5151\u6362", str, 3) != 1)
			return false;
		Message msg = MsgHandler.createIntegralBuy(shopID, shopItem.id, num);
		if(!MsgHandler.waitForRequest(msg))
			return false;
		msg = MsgHandler.getReceiveMsg();
		if(msg == null)
			return false;
		byte rs = msg.getByte();
		// A negative result carries an error string that is shown to the player.
		if(rs < 0) {
			UIHandler.errorMessage(msg.getString());
			return false;
		}  else if(rs == 2) {
			myPlayer.warContribution = msg.getInt();
			return true;
		} else if(rs != 0) {
			return false;
		}
		// On success the reply is int, short, byte slot, int contribution. The first two fields
		// are read only to advance the message, so this order must match the reply.
		msg.getInt();
		msg.getShort();
		byte flag = msg.getByte();
		myPlayer.warContribution = msg.getInt();
		// The clone takes its status from the shop item, and its expiry comes from the item's own
		// time before it goes into the slot the server returned.
		Item item = shopItem.clone();
		item.status = shopItem.status;
		item.setExpireTime(item.ownTime);
		bag.addItem(item, (short)flag);
		if(uiHandler != null) {
			uiHandler.notifyLayerAction(151);
		}
		UIHandler.alertMessage("\u79ef\u5206\u5151\u6362\u7269\u54c1\u6210\u529f\uff01");
		return true;
	}
	
	
	// 夫妻
	public static void doPartnerFly() {
		Message msg = MsgHandler.createPartnerFly();
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				MsgHandler.processDataBlockFlagMsg(msg);
				GameCanvas.setWorldShowMsg("\u6e29\u99a8\u63d0\u793a", "\u6210\u529f\u4f20\u52a8\u5230\u4f34\u4fa3\u8eab\u8fb9\uff01");
			}
		}
	}
	
	public static void doPartnerApply() {
		
		// All open UI is closed before the menu window is shown.
		UIHandler.closeAllUI();
		
		Vector menu = new Vector();/** 菜单显示文字数据 */
		Vector menuCMD = new Vector();/** 菜单点击后的命令*/
		
		// Command 1 submits the application and -1 goes back; action 13 handles the choice.
		Tool.addChoiceMenu(menu, "\u7533\u8bf7\u7ed3\u5a5a", menuCMD, 1);
		Tool.addChoiceMenu(menu, "\u8fd4\u56de", menuCMD, -1);
	
		String str = Utilities.manageString("\u7533\u8bf7\u7ed3\u5a5a\n1.\u4e0e\u7ed3\u5a5a\u5bf9\u8c61\u7ec4\u62102\u4eba\u961f\u4f0d\u540e\uff0c\u53ef\u7533\u8bf7\u7ed3\u5a5a\u3002\n2.\u7ed3\u5a5a\u7684\u53cc\u65b9\u9700\u7b49\u7ea7\u5927\u4e8e35\u7ea7\uff0c\u5e76\u4e14\u5747\u4e3a\u672a\u5a5a\u72b6\u6001\u3002\n3.\u7ed3\u5a5a\u53cc\u65b9\u9700\u63d0\u4ea4\uff1a%U", getPartnerAddMoney());
		UIHandler.createAreaMessageWin(str,Tool.getStringArrayByVector(menu), menuCMD, UIAction.getUIActionInstance(), (byte) 13, null);
	}
	public static void doPartnerAdd() {
		
	}
	
	public static void doPartnerDel() {
		if(myPlayer != null) {
			// A negative partner id means there is no partner.
			if(myPlayer.partnerId < 0)
				UIHandler.alertMessage("\u4f60\u8fd8\u6ca1\u6709\u7ed3\u5a5a\uff01");
			else {
				UIHandler.closeAllUI();
				String str = "\u4f60\u662f\u5426\u51b3\u5b9a\u4e0e/c00FF00%U/p\u89e3\u9664\u4f34\u4fa3\u5173\u7cfb\uff1f\n\u89e3\u9664\u4f34\u4fa3\u540e\u5c06\u5931\u53bb\u4ee5\u4e0b\u6548\u679c\uff1a\n1.\u4f34\u4fa3\u540c\u65f6\u5728\u7ebf\u65f6\uff0c\u83b7\u5f97\u7ecf\u9a8c/cFFFF001.1/p\u500d\uff08\u5305\u62ec\u4efb\u52a1\u6240\u83b7\u5f97\u7ecf\u9a8c\uff09\u3002\n2.\u4f34\u4fa3\u95f4/cFFFF00\u4f20\u9001/p\u65e0\u9700\u4f7f\u7528\u4f20\u9001\u77f3\u3002";
				str = Utilities.manageString(str, myPlayer.partnerName);
				// Only a result of 1 counts as confirmation.
				if(UIHandler.waitForTwiceSureUI("\u79bb\u5a5a", str, 6) == 1) {
					Message msg = MsgHandler.createPartnerDel();
					if(MsgHandler.waitForRequest(msg)) {
						UIHandler.alertMessage("\u79bb\u5a5a\u6210\u529f\uff01");
					}
				}
			}
		}
	}
	/**
	 * 读取玩家属性
	 * @param player
	 */
	public static void doPlayerAttributeGet(Player player,byte attrType) {
		doPlayerAttributeGet(player, attrType,null);
	}
	
	public static void doPlayerAttributeGet(Player player,byte attrType,UIListener listener) {
		// Only actors of type 3 are queried.
		if(player == null || player.getType() != 3)
			return;
		// The request carries the local player's str, con and dex, and the reply is applied to the
		// given player.
		Message msg = MsgHandler.createActorAttributeGet(myPlayer.str, myPlayer.con, myPlayer.dex, attrType);
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null)
				player.fromBytesByAttr(msg,listener);
		}
	}
	
	/**
	 * 读取宠物属性
	 * @param pet
	 */
	public static void doPetAttributeGet(MyPet pet,int attrType,Object[] data,UIListener listener) {
		if(pet == null)
			return;
		Message msg = MsgHandler.createPetGetAttribute(attrType, data);
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null)
				pet.fromBytesByPetAttr(msg, listener);
		}
	}
	/**
	 * 保存战斗
	 * @param id
	 * @return
	 */
	public static boolean doBattleSave(long id) {
		boolean flag= false;
		// Saving is allowed only for VIP players. Non-VIPs go through the VIP check instead.
		if(doVIPCheck(1)) {
			GameForm form = GameForm.createBattleSaveForm();
			Message msg = GameForm.waitForGameForm(form);
			if(msg != null) {
				String name = msg.getString();
				msg = MsgHandler.createBattleSaveMsg(name, id);
				flag = MsgHandler.waitForRequest(msg);
				WorldMessage.addPromptMsg(flag ? "\u4fdd\u5b58\u6218\u6597\u6210\u529f\uff01" : "\u4fdd\u5b58\u6218\u6597\u5931\u8d25\uff01");
			}
		}
		return flag;
	}
	

	
	public static Vector doBattleSaveGetList(Player player) {
		
		Vector vector = null;
		Message msg = MsgHandler.createGetBattleSaveListMsg();
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				if(player != null) {
					player.arenaMoney2 = msg.getInt();
					player.arenaKeepMoney2 = msg.getInt();
					player.arenaMoney1 = msg.getInt();
					player.arenaKeepMoney1 = msg.getInt();
				}
				vector = new Vector();
				// Returns null when the request fails and an empty vector when the count is zero.
				byte num = msg.getByte();
				for(int i = 0; i < num; i++) {
					long id = msg.getLong();
					String name = msg.getString();
					ObjectData battleSave = ObjectData.createBattleSaveObj(id, name);
					vector.addElement(battleSave);
				}
			}
		}
		return vector;
	}
	
	public static void doBattleSaveView(long uid,byte type,int param) {
		Message msg = MsgHandler.createBattleReport(uid,type,param);
		MsgHandler.waitForRequest(msg);
	}
	
	
	public static Vector tempList;
	public static void doGetPlayerCanAcceptTask() {
		// tempList is replaced only on a successful reply; otherwise the previous list stays.
		Message msg = new Message(14526);
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				tempList = new Vector();
				byte num = msg.getByte();
				for(int i=0;i<num;i++) {
					Mission mission = new Mission(msg.getShort());
					mission.name = msg.getString();
					mission.level = msg.getByte();
					mission.mapName = msg.getString();
					mission.npcName = msg.getString();
					tempList.addElement(mission);
				}
			}
		}
	}
	
	
	
	/******************************	组队	******************************/
	public static void doTeamSetting_1() {
		Vector menu = new Vector();/** 菜单显示文字数据 */
		Vector menuCMD = new Vector();/** 菜单点击后的命令*/
		
		Tool.addChoiceMenu(menu, "\u81ea\u52a8\u7ec4\u961f", menuCMD, 1);
		Tool.addChoiceMenu(menu, "\u624b\u52a8\u7ec4\u961f", menuCMD, 2);
		
		String[] menuStr = Tool.getStringArrayByVector(menu);
		// Adds 40 to the widest entry for the menu width.
		int width = Utilities.getMenuWidth(menuStr)+40;
		UIHandler.createChoiceMenu(menuStr, menuCMD,width, UIAction.getUIActionInstance(),(byte) 60, null);
	}
	
	public static void doTeamSetting_2(int teamType) {
		Player player = myPlayer;
		if(player != null) {
			// Both team-mode bits are cleared first so at most one is set. Any type other than 1
			// or 2 sends the setting with both bits cleared.
			player.clearSettingBit(4096);
			player.clearSettingBit(2048);
			switch(teamType) {
				case 1://自动
					player.setSettingBit(4096);
					break;
				case 2://手动
					player.setSettingBit(2048);
					break;
			}
			Message msg = MsgHandler.createChangeSettingMessgae(player.getSetting());
			if(MsgHandler.waitForRequest(msg)) {
				UIHandler.updateWorldIconPoint(WorldPanel.gameworldPanelUI);
			}
		}
	}
	
	public static Object[] doGetNearList(UIHandler uiHandler,int start, int length) {
		Object[] objs = null;
		if(uiHandler != null) {
			GWindow world = uiHandler.getGWindowByEventType(3701);
			if(world != null) {
				// Gives the window a focused tab before its event type is read. An unmatched tab
				// leaves the result null.
				if (world.focusWidget == null)
					world.setFirstFocus();
				int type = world.focusWidget.getEventType();
				// 按当前选中的标签页读取附近玩家、附近队伍或本队成员
				switch(type) {
					case 3702:
						objs = doGetNearPlayerList(start, length);
						break;
					case 3703:
						objs = doGetNearTeamList(start, length);
						break;
					case 3704:
						objs = doGetTeamMemberList(myPlayer);
						break;
				}
			}
		}
		return objs;
	}
	/**
	 * 获取附近玩家列表
	 * @param start
	 * @param length
	 */
	public static Object[] doGetNearPlayerList(int start, int length) {
		Object[] objs = null;
		Message msg = MsgHandler.createNearPlayerList(getCurMapID(), start, length);
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				//组队玩家数量
				short num = msg.getShort();
				Vector players = new Vector();
				byte size = msg.getByte();
				for(int i= 0; i < size; i++) {
					Model player = new Model((byte) 3);
					player.setId(msg.getInt());
					player.setName(msg.getString());
					//帮派
					player.setTitle(msg.getString());
					//等级
					player.setLevel(msg.getByte());
					//职业
					player.setJob(msg.getByte());
					//图标
					player.setIcon1(msg.getInt());
					player.setIcon2(msg.getInt());
					player.setIcon3(msg.getInt());
					//mode
					player.setMode(msg.getInt());
					player.setDisciplinLevel(msg.getByte());

					//队长ID
					player.setLeaderID(msg.getInt());
					player.setCountryId(msg.getInt());
					player.refreshWorldSprite();
					players.addElement(player);
				}
				objs = new Object[]{players, new Integer(num)};
			}
		}
		return objs;
	}
	/**
	 * 获取附近队伍列表
	 * @param start
	 * @param length
	 */
	public static Object[] doGetNearTeamList(int start, int length) {
		Object[] objs = null;
		Message msg = MsgHandler.createNearTeamList(getCurMapID(), start, length);
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				//组队队伍数量
				short num = msg.getShort();
				Vector teams = new Vector();
				byte size = msg.getByte();
				for(int i= 0; i < size; i++) {
					ListPlayer player = new ListPlayer();
					player.setId(msg.getInt());
					player.setName(msg.getString());
					//等级
					player.setLevel(msg.getByte());
					//职业
					player.setJob(msg.getByte());
					//图标
					player.setIcon1(msg.getInt());
					player.setIcon2(msg.getInt());
					player.setIcon3(msg.getInt());
					//队伍小图标
					player.teamNum = msg.getByte();
					//mode
					player.setMode(msg.getInt());
					player.setDisciplinLevel(msg.getByte());
					
					// Each entry is recorded as its own leader.
					player.setLeaderID(player.getId());
					player.refreshWorldSprite();
					teams.addElement(player);
				}
				objs = new Object[]{teams, new Integer(num)};
			}
		}
		return objs;
	}
	
	/**
	 * 获取队伍列表
	 */
	public static Object[] doGetTeamMemberList(Model leader) {
		Object[] objs = null;
		if(leader == null)
			return objs;
		Message msg = MsgHandler.createViewTeamMsg(leader.getId());
		if(MsgHandler.waitForRequest(msg)) {
			Vector teams = new Vector();
			byte num = 0;
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				byte flag = msg.getByte();
				// An error reply has its string read and dropped, and it returns an empty list
				// with count 0. Null is returned only when the request or the reply fails.
				if( flag < 0) {
					msg.getString();
					objs = new Object[]{teams, new Integer(num)};
				} else {
					//队长ID
					int leaderID = msg.getInt();
					// The passed leader also takes the leader id from the reply.
					leader.setLeaderID(leaderID);
					num = msg.getByte();
					for(int i = 0; i < num; i++) {
						Player player = new Player();
						player.setId(msg.getInt());
						player.setType(msg.getByte());
						player.setName(msg.getString());
						player.setLevel(msg.getByte());
						player.hp = msg.getInt();
						player.hpMax = msg.getInt();
						player.setJob(msg.getByte());
						//图标
						player.setIcon1(msg.getInt());
						player.setIcon2(msg.getInt());
						player.setIcon3(msg.getInt());
						//mode
						player.setMode(msg.getInt());
						player.setDisciplinLevel(msg.getByte());
						
						player.setLeaderID(leaderID);
						player.refreshWorldSprite();
						teams.addElement(player);
					}
					objs = new Object[]{teams, new Integer(num)};
				}
			}
		}
		return objs;
	}
	
	public static void doAdjustPlayerHP(int rate) {
		Player player = myPlayer;
		if(player != null) {
			Message msg = MsgHandler.createAdjustPlayerHPMsg(rate);
			if(MsgHandler.waitForRequest(msg)) {
				// Stored only after the server accepts it. The byte cast wraps values above 127,
				// so 200 becomes -56.
				player.adjustHP = (byte)rate;
			}
		}
	}
	
	
	
	/** 主界面元宝提示是否显示*/
	public static boolean isVipOverDue(Player player) {
		// A missing player, bag or slot 15 item counts as expired.
		if(player == null || player.bag == null)
			return true;
		Item vip = player.bag.getItem(15);
		if(vip != null)
			return vip.isExpired();
		return true;
	}
	
	/********************************************************************************************************************
	 * VIP
	 */
	/**
	 * 随机名字
	 * @param sex
	 * @return
	 */
	public static String doCreateRandomName(int sex) {
		String name = "";
		Message msg = MsgHandler.createRandomName(sex);
		// Returns an empty string when the request fails or no reply arrives.
		if(!MsgHandler.waitForRequest(msg)) {
			
		} else {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				name = msg.getString();
			}
		}
		return name;
	}
	
	/**
	 * VIP列表
	 * @return
	 */
	public static Vector doVIPList() {
		Vector vector = null;
		Message msg = MsgHandler.createVIPList();
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				
				byte num = msg.getByte();
				vector = new Vector();
				for(int i = 0; i < num; i++) {
					byte id = msg.getByte();//ID
					int value = msg.getInt();//天数
					int v2 = msg.getInt();//售价
					vector.addElement(new Object[]{new Integer(id), new Integer(value), new Integer(v2)});
				}
			}
		}
		return vector;
	}
	
	public static boolean doVIPBuy(String title) {
		boolean flag = false;
		Player player = myPlayer;
		if(player == null || player.bag == null)
			return false;
		Item vip = player.bag.getItem(15);
		if(vip == null)
			return false;
		Vector vector = doVIPList();
		// Only the first entry of the VIP list is offered for purchase.
		if(vector == null || vector.size() <= 0) {
			UIHandler.alertMessage("\u83b7\u53d6\u4f1a\u5458\u6570\u636e\u51fa\u9519\uff01");
			flag = false;
		} else {
			Object[] objs = (Object[])vector.elementAt(0);
			if(objs == null || objs.length != 3) {
				UIHandler.alertMessage("\u83b7\u53d6\u4f1a\u5458\u6570\u636e\u51fa\u9519\uff01");
				flag = false;
			} else {
				int id = ((Integer)objs[0]).intValue();
				((Integer)objs[1]).intValue();
				int money =((Integer)objs[2]).intValue();
				String info = "";
				// An empty title is replaced by the VIP info text fetched from the server.
				if(Tool.isNullText(title)) {
					title = getVIPInfo() + "\n";
					info += title + "\n";
				} else {
					info = title + "\n";
					info += "\n";
				}
				if(player.isVIP()) {
					info += "\u662f\u5426\u7eed\u671f\uff1f";
				} else {
					info += Utilities.manageString("\u662f\u5426\u6d88\u8017%U\u5143\u5b9d\u5f00\u901a\u4f1a\u5458\uff1f", ""+money);
				}
				if(UIHandler.waitForTwiceSureUI("\u6e29\u99a8\u63d0\u793a", info, 6) != 1) {
					flag = false;
				} else {
					Message msg = MsgHandler.createVIPBuy(id); 
					if(!MsgHandler.waitForRequest(msg)) {
						flag = false;
					} else {
						msg = MsgHandler.getReceiveMsg();
						if(msg == null) {
							flag = false;
						} else {
							// The reply order is level, expiry, money1, store count, then the
							// expiry text.
							player.vipLevel = msg.getByte();
							vip.expireTime = msg.getLong();
							player.money1 = msg.getInt();
							player.numStroe = msg.getByte();
							String str = msg.getString();
							UIHandler.alertMessage(Utilities.manageString("\u8d2d\u4e70\u7279\u6743\u6210\u529f\uff01\n\u6709\u6548\u671f\u81f3%U", str));
							UIHandler.updateWorldIconPoint();
							flag = true;
						}
					}
				}
			}
		}
		return flag;
	}
	
	public static String getVIPInfo() {
		String vipInfo = null;
		Message msg =  MsgHandler.createVIPInfo();
		if(MsgHandler.waitForRequest(msg)) {
			msg =  MsgHandler.getReceiveMsg();
			if(msg != null) {
				vipInfo = msg.getString();
			}
		}
		return vipInfo;
	}
	
	/** type 1:保存战斗 */
	public static boolean doVIPCheck(int type) {
		boolean flag = false;
		Player player = myPlayer;
		if(player == null)
			return flag;
		// A non-VIP gets the purchase dialog, but this call still returns false even if that
		// purchase succeeds.
		if(player.isVIP()) {
			flag = true;
		} else {
			String info = "";
			switch(type) {
				case 1: info = "\u53ea\u6709\u4f1a\u5458\u7279\u6743\u73a9\u5bb6\u624d\u80fd\u4fdd\u5b58\u6218\u6597!"; break;
			}
			doVIPBuy(info);
		}
		return flag;
	}
	/**
	 * All three ints are read even when there is no player, so the message position stays the same
	 * for later reads.
	 */
	public static void updatePlayerMoney(Message msg) {
		int money1 = msg.getInt();
		int money2   = msg.getInt();
		int money3 = msg.getInt();
		Player player = myPlayer;
		if(player != null) {
			player.money1 = money1;
			player.money2 = money2;
			player.money3 = money3;
		}
	}
	public static void doTradePlatSSOLink(){
		Message msg = new Message(23060);
		// Both SSO requests send the same message id with the client type.
		msg.putByte(clientType);
		if(!MsgHandler.waitForRequest(msg)){
		}else{
			msg = MsgHandler.getReceiveMsg();
			if(msg != null){
				byte rs = msg.getByte();
				String strUrl  = msg.getString();
				// A negative result means the string is error text to show; otherwise it is opened
				// as a link.
				if(rs < 0){
					UIHandler.alertMessage(strUrl);
				}else{
					Tool.platformRequest(strUrl);
				}			
			}
		}
	}
	public static void doTradePlatSSOReq(){
		Message msg = new Message(23060);
		// The reply is not read.
		msg.putByte(clientType);
		if(!MsgHandler.waitForRequest(msg)){
		}
	}
	
	
}
