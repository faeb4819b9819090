package com.hz.main;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.common.Utilities;
import com.hz.core.Item;
import com.hz.core.PlayerBag;
import com.hz.core.Skill;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.PlayerInfoUIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIListener;
import com.hz.ui.UITool;

public class GameWorld {
	/**
	 * 穿戴装备
	 * 
	 * @return 成功/失败
	 */
	public static boolean doEquipAction(Player player,Item equipItem, int slot, MyPet pet)
	{
		if(player==null)
		{
			return false;
		}
		else if(player.isShopMode())
		{
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return false;
		}
		PlayerBag bag=(PlayerBag)player.bag;
		
		if(bag==null)
			return false;
		else if(equipItem==null)
			return false;
		StringBuffer res1=new StringBuffer();
		if(!Item.isValidEquipRequire(player, equipItem, res1))
		{
			UIHandler.alertMessage(res1.toString());
			return false;
		}
		else
		{
			// Request type: 9 for ordinary equipment, 2 for pet items, 20 for timed items. The
			// reply can answer with a different type.
			byte ctrlType=9;
			if(equipItem.isPetType()){
				ctrlType=2;
			}else if(equipItem.isTimeItem()){
				ctrlType=20;
			}
			byte syncType=0;
			UIListener ls=null;
			// syncType becomes 2 only while UI type 21 is open. Its listener then receives the
			// attribute update.
			UIHandler ui=UIHandler.getUIByType(21);
			if(ui!=null){
				syncType=2;
				ls=ui.getListener();
			}
			Message msg=MsgHandler.createPlayerBagMessage(ctrlType, (byte)1, (byte)-1, equipItem, (byte)slot,syncType);
		
			if (!MsgHandler.waitForRequest(msg))
				return false;
			
			Message receiveMsg = MsgHandler.getReceiveMsg();
			if (receiveMsg == null)
				return false;
			// The reply's first byte replaces the requested ctrlType and chooses how the rest is
			// read. Only 2 and 9 update state; any other value, including 20, skips the switch but
			// still moves the item in the local bag.
			ctrlType=receiveMsg.getByte();
			
			switch(ctrlType){
			case 2:
				MyPet myPet = (MyPet)player.getPet();
				// This runs before setPet below, so getPet still returns the previous pet. Its
				// level is copied onto the item in bag slot 1.
				Item equipItme = player.bag.getItem(1);
				if(myPet!=null&&equipItme!=null){
					equipItme.reqLv = myPet.getLevel();
				}
				// A pet passed in by the caller is filled in place. Without one, a new pet is
				// built from the reply.
				if(pet!=null){
					MyPet.fromBytesDetail(receiveMsg,pet);
				}else{
					pet=MyPet.fromBytesMyPlayer(receiveMsg, player);
				}
				if(pet!=null&&!pet.isAlive()){
					UIHandler.alertMessage(Utilities.manageString("你的徒弟%U寿命已尽，无法为你出战。建议使用/cff00d2返老还童石/p为他延续寿命。",""+pet.getName()));
				}
				if(pet != null){
					pet.refreshWorldSprite();
				}
				player.setPet(pet);
				break;
			
			case 9:
				// These three reads must stay in this order because each one takes the next part
				// of the same reply.
				player.fromItemSetData(receiveMsg);
				player.fromBytesByAttr(receiveMsg,ls);
				player.fromSkillData(receiveMsg);
				PlayerInfoUIAction.initBaseData(ui, (Player)player, false);
				break;
			}
			// The local bag is changed only after the server reply has been read. A negative slot
			// means the bag refused the move.
			int equipSlot = player.bag.equipItem(equipItem.slotPos);
			if(equipSlot < 0)
			{
				UIHandler.alertMessage("无法装备该物品！");
				return false;
			}
			else
			{
				// Pet equips (reply type 2) skip the icon refresh.
				if(ctrlType!=2){
					player.updateAndRefreshIcon();
				}
				
				player.checkHP();
				
				
				UIHandler.updateWorldPlayerInfoUI();
				UIHandler.updateWorldIconPoint();
				return true;
			}
		}
	}
	/**
	 * 丢弃装备
	 */
	public static final boolean doDelEquipAction(Player player,Item equipeItem)
	{
		if(player==null)
		{
			return false;
		}
		else if(player.isShopMode())
		{
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return false;
		}
		
		
		if (equipeItem == null)
			return false;
		if(equipeItem.isNotOperate()){
			UIHandler.alertMessage("摊位物品不能丢弃");
			return false;
		}
		short equipeItemSlot = equipeItem.slotPos;
		
		// Items in an equip slot cannot be dropped. They must be unequipped first.
		if (PlayerBag.isValidEquipPos(equipeItemSlot))
		{
			if(equipeItem.isPetType()){
				UIHandler.alertMessage("逐出师门", "出战徒弟不能放生！");
			}else{
				UIHandler.alertMessage("丢弃装备", "已装备物品不能丢弃,请先卸下装备！");
			}
			return false;
		}
		
		int suc=-1;
		
		if(equipeItem.isPetType()){
			suc= UIHandler.waitForTwiceSureUI("温馨提示", Utilities.manageString("您确定要将%U逐出师门吗?",equipeItem.getNameInfo()), 3);
		}else{
			suc=UIHandler.waitForTwiceSureUI("温馨提示", Utilities.manageString("您确定要丢弃%U吗?",equipeItem.getNameInfo()), 3);
		}
		// Only an explicit confirmation (1) goes on; any other answer cancels.
		if(suc != 1)
			return false;
		
		byte ctrlType=0;
		
		// With status bit 8 set, the drop is sent as type 20 and the method waits for the server.
		// Otherwise it is queued and the item is removed locally at once, without waiting for a
		// reply.
		if(player.isStatusBit(8)){
			ctrlType=20;
		}
		Message msg;
		msg = MsgHandler.createPlayerBagMessage(ctrlType, (byte)4, equipeItem,(short) -1);
		if(ctrlType==0)
		{
			MsgHandler.addSyncMessage(msg);
		}
		else
		{
			if (!MsgHandler.waitForRequest(msg))
				return false;
		}
		
		
		
		// Uses the slot saved before the request.
		player.bag.removeItem(equipeItemSlot);
		
		player.checkHP();
		
		return true;
	}
	public static boolean doUnEquipAction(Player player,Item equipItem)
	{
		return doUnEquipAction(player, equipItem, null);
	}
	/**
	 * 卸下装备
	 */
	public static boolean doUnEquipAction(Player player,Item equipItem, MyPet pet)
	{
		if(player==null)
		{
			return false;
		}
		else if(player.isShopMode())
		{
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return false;
		}
		
		PlayerBag bag=(PlayerBag)player.bag;
		if(bag==null)return false;
		if(equipItem==null)return false;
		if(equipItem.isNotOperate())return false;
		byte ctrlType=17;
		if(equipItem.isPetType()){
			ctrlType=3;
		}
		byte syncType=0;
		UIListener ls=null;
		UIHandler ui=UIHandler.getUIByType(21);
		if(ui!=null){
			syncType=2;
			ls=ui.getListener();
		}
		Message unequipMsg = MsgHandler.createPlayerBagMessage(ctrlType, (byte)2,(byte)-1, equipItem, (short) -1,syncType);

		if (!MsgHandler.waitForRequest(unequipMsg))
			return false;
		
		unequipMsg=MsgHandler.getReceiveMsg();
		if(unequipMsg==null)return false;
		ctrlType=unequipMsg.getByte();
		
		
		switch(ctrlType){
		case 3:
			// The short is read only to step past it in the reply.
			unequipMsg.getShort();
			player.setPet(null);
			if(pet!=null){
				equipItem.reqLv = pet.getLevel();
			}
			break;
		case 17:
			player.fromBytesByAttr(unequipMsg,ls);
			player.fromSkillData(unequipMsg);
			PlayerInfoUIAction.initBaseData(ui, (Player)player, false);
			break;
	}
		// A negative slot means the bag has no free space for the unequipped item.
		int bagSlot = bag.unequipItem(equipItem);
		if(bagSlot < 0)
		{
			UIHandler.errorMessage("无法卸下该装备，请检查背包空间是否足够！");
			return false;
		}
		else
		{
			if(ctrlType==3&&pet!=null){
				// The pet keeps a reference to the item at its new bag position.
				pet.petItem=((PlayerBag)player.bag).getItem(bagSlot);
			}
			if(ctrlType!=3){
				player.updateAndRefreshIcon();
			}
			
			player.checkHP();
			
			UIHandler.updateWorldPlayerInfoUI();
			UIHandler.updateWorldIconPoint();
			return true;
		}
	}
	/**
	 * 对物品使用属性鉴定书
	 */
	public static boolean doItemIdentify_1(UIHandler oParentUI,Player player,Item item,UIHandler oUpdateUI)
	{
		if(player==null)
		{
			return false;
		}
		else if(player.isShopMode())
		{
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return false;
		}
		
		PlayerBag bag=(PlayerBag)player.bag;
		if(bag==null)return false;
		if(item==null)return false;
		if(!item.isIdentifyItem())return false;
		
		if(item.isEquited())
		{
			UIHandler.alertMessage("解除装备后才可进行鉴定!");
			return false;
		}

		
		if(item.isNotOperate()){
			UIHandler.alertMessage("该物品无法操作！");
			return false;
		}
		short idx=item.slotPos;
		
		Message msg = MsgHandler.createPlayerBagMessage((byte)5, (byte)5, item, (short) -1);
		
		 if (!MsgHandler.waitForRequest(msg))
			return false;
		
		Message receiveMsg = MsgHandler.getReceiveMsg();
		if (receiveMsg == null)
			return false;
		int type=receiveMsg.getByte();
		String checkTip="";
		String askTip="";
		Item oNewItem=null;
		byte isDraw=0;
		switch(type){
			case 5:
				isDraw=receiveMsg.getByte();
				byte scrollItemNum=receiveMsg.getByte();
				// A nonzero count is followed by the scroll's slot and an int that is skipped.
				// That many scrolls are then removed from that slot.
				if (scrollItemNum != 0)
				{
					short slot=receiveMsg.getShort();
					receiveMsg.getInt();
					bag.removeBagItemByPos(slot, scrollItemNum);
				}
				// Counted after the used scrolls were removed.
				int leaveNum=bag.getIdentifyScrollNum();
				checkTip += Utilities.manageString("剩余卷轴%U个", ""+leaveNum) + "\n";
				// isDraw 1 decodes a whole new item. isDraw 2 writes the result through
				// setItemPowerDataTo on the current item. Any other value only builds a clone for
				// the replace prompt.
				if(isDraw==1){
					oNewItem=Item.fromBytes(receiveMsg);
					// the prompt text is built but not shown here
					Utilities.manageString("%U\n%U/cff0000确认要替换属性吗？/p\n(继续鉴定不会替换原有属性)",new String[]{oNewItem.getNameInfo(false),oNewItem.getDesc(player)});
				}else if(isDraw==2){
					receiveMsg.getShort();
					receiveMsg.getInt();
					oNewItem =(Item)item.clone();
					Item.fromIdentifyPowerBytes(oNewItem, receiveMsg);
					askTip = PowerString.makeColorString("鉴定结果", 16777215) + "\n"
					+ Item.getEquipCompareDesc(oNewItem, item,(byte)1);
					oNewItem.setItemPowerDataTo(item);
				}else{
					receiveMsg.getShort();
					receiveMsg.getInt();
					oNewItem =(Item)item.clone();
					Item.fromIdentifyPowerBytes(oNewItem, receiveMsg);
					askTip =Utilities.manageString("%U/cff0000确认要替换属性吗？/p\n(继续鉴定不会替换原有属性)", Item.getEquipCompareDesc(oNewItem, item,(byte)1));
				}
				break;
		}
		UIHandler.updateWorldPlayerInfoUI();
		UITool.doRefreshEquipPopUI();
		UIHandler.updateIdentifyMessageUI(oParentUI,item,player,oUpdateUI,oNewItem,isDraw,checkTip+askTip);
		return true;
	}
	
	public static boolean doItemStart(UIHandler oParentUI,Player player,Item item,UIHandler oUpdateUI,boolean secondMsg){
		if(player==null)
		{
			return false;
		}
		else if(player.isShopMode())
		{
			UIHandler.alertMessage("摆摊中不能操作背包物品！");
			return false;
		}
		
		PlayerBag bag=(PlayerBag)player.bag;
		if(bag==null)return false;
		if(item==null)return false;
		if(!item.isCanStart(item))return false;
		
		if(item.isEquited())
		{
			UIHandler.alertMessage("解除装备后才可进行升星!");
			return false;
		}

		
		if(item.isNotOperate()){
			UIHandler.alertMessage("该物品无法操作！");
			return false;
		}
		short idx=item.slotPos;
		if(secondMsg){
			int askNum=2;
			if(item.isBinded()){
				askNum=UIHandler.waitForTwiceSureUI("温馨提示", Item.getEquipStartCompareDesc(item, item,(byte)3), 20);
			}
			
			if(askNum!=1){
				return false;
			}
		}
		int leaveNum=bag.getStartScrollNum();
		// With no scrolls left, the buy screen for type 11 opens instead of a request.
		if(leaveNum==0){
			UIHandler.createJumpBuyItemUI((short)11);
			return false;
		}
		String checkTip="";
		Message msg = MsgHandler.createItemStartUplevel(idx);
		
		 if (!MsgHandler.waitForRequest(msg))
			return false;

		Message receiveMsg = MsgHandler.getReceiveMsg();
		if (receiveMsg == null)
			return false;
		
		// Exceptions while reading the reply are only printed. The method still returns true once
		// the request succeeded.
		try {
			byte scrollItemNum = receiveMsg.getByte();
			if (scrollItemNum != 0)
			{
				short slot=receiveMsg.getShort();
				receiveMsg.getInt();
				bag.removeBagItemByPos(slot, scrollItemNum);
			}
			checkTip += Utilities.manageString("剩余卷轴%U个", ""+leaveNum) + "\n";
			// Works on a clone so the old item stays available for the comparison text.
			Item creItem=(Item) item.clone();
			Item.fromBytes(creItem, receiveMsg);
			boolean isStartSuc=receiveMsg.getBoolean();
			if(!isStartSuc){
				checkTip += "您的装备升星失败!";
			}
			String askTip="";
			askTip = Item.getEquipStartCompareDesc(creItem, item,(byte)3);
			((PlayerBag)player.bag).setItem(creItem, item.slotPos);
			
			if (oParentUI!=null) {
				oParentUI.notifyLayerAction(50);
			}
			UIHandler.updateWorldPlayerInfoUI();
			UITool.doRefreshEquipPopUI();
			UIHandler.updatestartMessageUI(oParentUI,item,player,oUpdateUI,creItem,isStartSuc,askTip+checkTip);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * 对物品使用属性鉴定书，
	 */
	public static void doItemIdentify_2(UIHandler parentUI,Player player,Item oldItem,Item newItem,byte iswork,UIHandler updateUI)
	{
		if(player==null)return;
		if(oldItem==null)return;
		if(newItem==null)return;
		Message msg = MsgHandler.createIdentifyAsk(iswork, oldItem.slotPos,oldItem.id,true);
		if (!MsgHandler.waitForRequest(msg))return;
		String askTip="";
		askTip =  PowerString.makeColorString("鉴定结果", 16777215) + "\n" + Item.getEquipCompareDesc(newItem, oldItem,(byte)1);
		// When iswork is 1, newItem replaces the old item in the bag at the old slot.
		if(iswork==1){
			((PlayerBag)player.bag).setItem(newItem, oldItem.slotPos);
			if (parentUI!=null) {
				parentUI.notifyLayerAction(50);
			}
		}else{
			newItem.setItemPowerDataTo(oldItem);
		}
		UIHandler.updateIdentifyMessageUI(parentUI,oldItem,player,updateUI,newItem,2,askTip);
	}

	public static boolean doWorldUseSkill(Player player,Item item){
		if(player==null||item==null)
			return false;
		if(!item.isSkillBook())return false;
		boolean isPass=false;
		
			
			int skillID=item.power1;
			int addLevel=item.powerValue1;
			short limitType=item.power2;
			int limitValue=item.powerValue2;
			int level=player.getSkillLevelByID(skillID);
			
			// Example: level 8, book adds 3, limit 10 gives 11 > 10. The prompt then says the
			// skill only reaches 10.
			if(level + addLevel > limitValue)
			{
				isPass =true;
			}
			// Already at or above the limit, so nothing is sent.
			if( level >= limitValue)
			{
				UIHandler.alertMessage("你的武功已经达到最高级,不需要继续学习。");
				return false;
			}
			
			Message msg = MsgHandler.createGetSkillInfo(skillID, level + addLevel,player.getJob());
			if (!MsgHandler.waitForRequest(msg))
				return false;
			msg = MsgHandler.getReceiveMsg();
			if (msg == null)
				return false;
			Skill destSkill = Skill.fromShopBytes(msg);
			if(destSkill == null)return false;

			destSkill.money1 = 0;
			destSkill.money2 =0;
			destSkill.money3 = 0;
			String typeName="";
			if(player.getType()==4){
				typeName="徒弟";
			}
			String askTip = "";
			if (isPass)
			{
				askTip +=
						Utilities.manageString("%U(武功)的最高等级为%U级，目前你的%U等级为%U级，学习后将只能提升至%U级",
								new String[]
								{
									destSkill.name,
									""+limitValue,
											typeName,
											""+level,
									""+limitValue
								}
							)
						+"，";
			}
			else
			{
				askTip+=	Utilities.manageString("学习后%U将提至%U级",
								new String[]{destSkill.name,""+destSkill.level})
				+"，";
			}
			askTip+="是否继续？\n";
			askTip += "\n" +
			destSkill.getDesc(player, true);
	
			// This only asks the player. It returns true on confirmation (1) and sends no learn
			// request itself.
			boolean success=UIHandler.waitForTwiceSureUI("温馨提示", askTip.toString(), 6) == 1;
		return success;
	}
	
	public static boolean doWorldUseItemAction(Player player,Item item,boolean sucessAlert){
		return doWorldUseItemAction(player, item, sucessAlert, null, null);
	}

}
