/*
 * Client-side model of one inventory item: it decodes item data from server messages, sorts items
 * into classes by a numeric type code, answers status-bit queries and builds the coloured text
 * used in tooltips, comparisons and star-upgrade previews. Decoding is split in two.
 * fromBytesAtts1 reads the per-copy state (quantity, inlay, slot, status, expiry), and
 * fromBytesAtts2 reads the type-dependent fields, whose layout follows the class that getItemClass
 * picks from the type byte read first. Full details are loaded on demand: doViewItem and
 * doMailViewItem send a request, decode the reply and then set STATUS_GET_INFO, so later views
 * skip the round trip.
 */
package com.hz.core;

import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.UIHandler;

import java.io.DataInputStream;
import java.util.Vector;

public class Item{
	public final static byte ITEM_CLASS_WEAPON=1;	//武器类
	public final static byte ITEM_CLASS_ARMOR=2;	//防具类
	public final static byte ITEM_CLASS_PET=3;		//宠物类
	public final static byte ITEM_CLASS_USE_ITEM=4;	//使用道具
	public final static byte ITEM_CLASS_QUEST=5;    //任务物品类
	public final static byte ITEM_CLASS_GEM=6; 		//宝石
	public final static byte ITEM_CLASS_ORTHER=7;	//其他类
	/**
	 * Bit flags kept in status. Those below 1<<8 fit in the single byte that fromBytesAtts1 reads
	 * from the server; the short flags from 1<<8 upward are set on the client through the setters
	 * below.
	 */
	public final static byte STATUS_TIME_ITEM = 1;   //时效性物品
	public final static byte STATUS_BINDED = 1 << 1; //绑定物品
	public final static byte STATUS_SHOP_LOCKED=1<<2;	//商店购买时锁定
	public final static byte STATUS_TIME_OUT = 1 << 3; //时效性物品,时间过期
	public final static byte STATUS_CAN_IDENTIFY=1<<4; //可鉴定
	public final static byte STATUS_ATTACK_BROKEN = 1 << 5; //是否镶嵌爆碎
	public final static byte STATUS_IS_VIP = 1 << 6; //物品是否是VIP级别
	public final static short STATUS_SELLING =1<<8;		//正在出售中
	public final static short STATUS_DEL = 1 << 9; 		//物品删除了
	public final static short STATUS_GET_INFO = 1 << 10; //取得了物品信息
	public final static short STATUS_MAIL_SELECT = 1 << 11; //邮件选择
	public final static short STATUS_INTEGRAL = 1 << 12; //是否是要积分的物品	
	public final static short STATUS_START_UPLEVEL = 1 << 13; //是否升过星级
	/**
	 * Selectors for getEquipCompareDesc. COMPARE_IDENTIFY and COMPARE_COMBIN produce only effect
	 * lines; every other value produces the full stat comparison.
	 */
	public final static byte COMPARE_ALL=0;			//比较选择的所有属性
	public final static byte COMPARE_IDENTIFY=1;		//鉴定比较
	public final static byte COMPARE_COMBIN=2;		//合成比较
	public final static byte COMPARE_START=3;		//升星比较
	
	/**
	 * Exact values that isCanUse accepts for its place argument. CAN_USE_ALL is the OR of the
	 * other two, so it equals 6.
	 */
	public final static int CAN_USE_WORLD=1<<1;		//世界使用
	public final static int CAN_USE_BATTLE=1<<2;	//战斗中使用
	public final static int CAN_USE_ALL=CAN_USE_WORLD|CAN_USE_BATTLE; //在地图、战斗都可以使用时候的值
	
	/**
	 * Negative ids for the client-built function entries made by the factories at the end of the
	 * class, so they stay apart from the non-negative ids decoded from messages.
	 */
	public final static int ITEM_ID_QUICK_FILL_HP=-10000; //自动回复HP
	public final static int ITEM_ID_NPC_LIST=-10001; //显示NPC列表
	public final static int ITEM_ID_ALL_TIP_TEAM=-10002; //离开队伍
	

	/**
	 * Attribute selectors for get(int); any other value makes get return 0.
	 */
	public final static int EQP_DEF=1;			//防御
	public final static int EQP_HITRATE=2;		//命中
	public final static int EQP_ATK_MIN=3;		//最小攻击
	public final static int EQP_ATK_MAX=4;		//最大攻击
	public final static int EQP_HIT_TIME=5;		//打击次数
	public final static int EQP_ATK_TYPE = 6;   //攻击方式
	public final static int EQP_ITEM_TYPE = 7;  //物品种类
	public final static int EQP_ITEM_SET_ID = 8; //套装ID
	public final static int EQP_ITEM_HPMAX=9;		//血上限
	
	/**
	 * Default -1 means not placed. isEquited counts 0..29 as equipped, isPetEquip tests 1, and
	 * getDesc treats 15 specially (no binding line, membership-period label).
	 */
	public short slotPos = -1; //此物品是装备在哪一个位置
	/**
	 * Bitmask of the STATUS_* flags. It is filled from one message byte and changed through
	 * setStatusBit and the named setters.
	 */
	public short status = 0;
	/**
	 * Absolute time in epoch milliseconds, set by setExpireTime. The default -1 makes isExpired
	 * false because it needs a positive value.
	 */
	public long expireTime = -1; //物品过期时间
	
	public int id; 		//物品ID
	public String name="";		//物品名字
	public short icon;   //角色使用的图标
	public short bagIcon; //本物品在角色包里图标
	private String info = ""; 	//物品描述信息
	public byte type;    //物品类型
	public byte grade;   //物品级别
	public byte reqLv; //物品装备等级
	public short reqStr; //物品装备力量
	public short reqCon; //物品装备体质
	public short reqDex; //物品装备敏捷
	public byte atkType;		// 攻击方式
	public byte atk_time;		// 攻击次数
	public short atkMin;        //最小攻击
	public short atkMax;        //最大攻击
	public short def;			//防御
	public byte hitrate;        //武器命中率
	public byte round;          //持续回合数
	public byte area;          //攻击范围
	public short power1; 			    //效果1
	public short powerValue1;
	public short power2;				//效果2
	public short powerValue2;
	public short bindPower1;           //绑定效果1
	public short bindPowerValue1;
	public short bindPower2;			//绑定效果2
	public short bindPowerValue2;
	public short attachPower;                  //镶嵌属性
	public short attachValue;                  //镶嵌属性
	public byte  attachDone;                  //镶嵌个数
	public int autoBinding; 		 //是否自动绑定
	public int attachCount;		       	 //镶嵌个数 
	public int fashIcon1,fashIcon2,fashIcon3;    //时装图标
	public int stackNum;				//堆叠数
	public short quantity;				//持有数量
	public String skillDesc; 	//装备中是否有技能
	
	public int ownTime;					//持有时间
	public short price;					//价格
	public byte itemSet;				//套装ID
	public short itemSetPower;			//套装属性
	public short itemSetPowerValue;

	public byte firstSuccess;			//首次升星成功率
	public byte startRate;				//升星提升百分比
	
	public byte startNum;				//第几次升星
	public boolean isCanStart;			//是不是可以升星
	
	
	public short hpMax;			// 生命上限
	
	public Item() {
		
	}
	
	/**
	 * The set id is kept in a signed byte. The & 0xff mask gives back 0..255, so a stored -56
	 * reads as 200.
	 */
	public int getItemSetID(){
		return this.itemSet & 0xff;
	}
	
	/**
	 * Same unsigned reading as getItemSetID: a stored byte of -100 gives a hit rate of 156.
	 */
	public int getItemHitRate(){
		return this.hitrate & 0xff;
	}
	
	public boolean isHasSkill(){
		return !Tool.isNullText(this.skillDesc);
	}
	
	/**
	 * True only when the item is not yet bound, at least one bind power id is nonzero, at least
	 * one of the two ids is not 88 or 104, and at least one bind value is nonzero. The three tests
	 * are made on the pair as a whole, so power id 1 and value 2 being set is enough.
	 */
	public boolean isNeedBind(){
		return (!isBinded() && (this.bindPower1 != 0 || this.bindPower2 != 0)&&
			(!isNotOKPower(this.bindPower1) || !isNotOKPower(this.bindPower2))&& 
			(this.bindPowerValue1 != 0 || this.bindPowerValue2 != 0));
	}
	
	/**
	 * Looks up the equip positions for this item's type and returns true as soon as the local
	 * player's bag holds an item in any of them. It returns false when there are no positions, no
	 * player or bag, or all those slots are empty.
	 */
	public boolean isNeedWaitForSkill(){
		byte[] poses = PlayerBag.getEquipPosByType(this.type);
		if(poses != null && poses.length > 0){
			Player myPlayer = GameWorld.myPlayer;
			if(myPlayer != null && myPlayer.bag != null){
				for(int i = 0; i < poses.length; i ++){
					Item item = myPlayer.bag.getItem(poses[i]);
					if(item != null){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * GEM is only the starting value: the default branch always replaces it, so only type 26 keeps
	 * it. 20 gives PET; 21, 25 and 28 give QUEST; 1..6 give WEAPON; 22..24 and 27 give USE_ITEM;
	 * every other value, including 0, 7..19 and negatives, gives ARMOR.
	 */
	public byte getItemClass(){
		byte itemClassType = ITEM_CLASS_GEM;
		switch (this.type) {
		case 20:   //宠物蛋类
			itemClassType = ITEM_CLASS_PET;
			break;
		case 26:
			break;
		case 21:
		case 25:
		case 28:
			itemClassType = ITEM_CLASS_QUEST;
			break;
		default:
			if(this.type >= 1 && type <= 6){
				itemClassType = ITEM_CLASS_WEAPON;
			}else if(this.type >= 22 && type <= 24 || this.type == 27){
				itemClassType = ITEM_CLASS_USE_ITEM;
			}else{
				itemClassType = ITEM_CLASS_ARMOR;
			}
		}
		return itemClassType;
	}
	
	public int getPrice() {
		return this.price;
	}

	public int getMoneyIconIndex(){
		return 2;
	}
	
	public int getDurMax(Player player){
		return 0;
	}

	public short getDurMax(){
		return (short) getDurMax(null);
	}
	
	/**
	 * Needs an equippable type (1..20) and the STATUS_ATTACK_BROKEN bit. Durability plays no part,
	 * since getDurMax always returns 0.
	 */
	public boolean isCanRepair(Player player){
		if (!isCanEquip()){
			return false;
		}
		return isAttackBroken(); 
	}
	
	/** A tenth of the price (money3), as the server charges it (CG_BAG_REPAIR). */
	public int getRepairCost(Player player){
		// Integer division truncates, so a price of 95 costs 9 and any price below 10 costs 0.
		return this.price / 10;
	}
	
	/**
	 * Reads the short mission-reward layout: unsigned short id, quantity byte, UTF name, bag icon
	 * byte, grade. The Message overload below reads the same fields in the same order.
	 */
	public static Item fromMissionBytes(DataInputStream in) throws Exception{
		Item item = new Item();
		item.id = in.readShort() & 0xffff;
		item.quantity = in.readByte();
		item.name = in.readUTF();
		item.bagIcon = Tool.byte2short(in.readByte());
		item.grade = in.readByte();
		return item;
	}
	
	public static Item fromMissionBytes(Message msg){
		Item item = new Item();
		item.id = msg.getShort() & 0xffff;
		item.quantity = msg.getByte();
		item.name = msg.getString();
		item.bagIcon = Tool.byte2short(msg.getByte());
		item.grade = msg.getByte();
		return item;
	}
	
	/**
	 * Same layout as fromMissionBytes, followed by the type byte and the slot short.
	 * doMailViewItem later sends that slot to the server to fetch the full record.
	 */
	public static Item fromMailBytes(Message msg){
		Item item = new Item();
		item.id = msg.getShort() & 0xffff;
		item.quantity = msg.getByte();
		item.name = msg.getString();
		item.bagIcon = Tool.byte2short(msg.getByte());
		item.grade = msg.getByte();
		item.type = msg.getByte();
		item.slotPos = msg.getShort();
		return item;
	}
	
	public static Item fromBytes(Message msg){
		Item item = new Item();
		fromBytes(item, msg);
		return item;
	}
	
	/**
	 * Any exception in either part is swallowed, so the caller gets the item with whatever fields
	 * were read before the failure and defaults for the rest.
	 */
	public static void fromBytes(Item item, Message msg){
		try {
			fromBytesAtts1(item, msg);
			fromBytesAtts2(item, msg);
		}
		catch (Exception e) {
		}
	}
	
	protected static void fromBytesAtts1(Item item, Message msg) throws Exception{
		if (item != null) {
			item.quantity = msg.getShort();
			item.attachDone = msg.getByte();
			item.attachPower = Tool.byte2short(msg.getByte());
			item.attachValue = msg.getShort();
			item.slotPos = msg.getShort();
			// Status comes from one byte here, and the expiry test just below reads this new
			// value, so the order matters.
			item.status = msg.getByte();
			
			// The int of minutes is present in the message only when the time-item bit is set in
			// the status just read, so this condition decides the rest of the byte layout.
			if (item.isTimeItem()) {
				int min = msg.getInt();
				item.setExpireTime(min);
			}
		}
	}
	
	/**
	 * Turns a remaining duration in minutes into an absolute deadline from the current clock. For
	 * example, 90 minutes adds 5,400,000 ms. The arithmetic is in long because min is long.
	 */
	public void setExpireTime(long min){
		long time = min * 60 * 1000;
		this.expireTime = System.currentTimeMillis() + time; 
	}
	
	/**
	 * Reads the type byte first and classifies it, because each class has its own field layout
	 * after the common header. Pets return early with their own short layout. Every other class
	 * reads the common id, name, icon, info, grade, binding and stack fields and then the class
	 * block.
	 */
	public static void fromBytesAtts2(Item item, Message msg) throws Exception{
		if (item != null) {
			item.type = msg.getByte();
			
			int itemClass = item.getItemClass();
			// Pet records carry no id or stack count. The id is forced to 1 and reqLv holds the
			// pet level that getDesc shows.
			if(itemClass == Item.ITEM_CLASS_PET){
				item.id = 1; // 只有一个
				item.name = msg.getString();
				item.bagIcon = Tool.byte2short(msg.getByte());
				item.info = msg.getString();
				item.grade = msg.getByte();
				item.autoBinding = msg.getByte();
				item.icon = msg.getShort();
				item.reqLv = msg.getByte();
				return;
			}
			
			// The id is read as an unsigned short, so 0..65535, while the mission and mail readers
			// above use the same mask.
			item.id = msg.getShort() & 0xffff;
			item.name = msg.getString();
			item.bagIcon = Tool.byte2short(msg.getByte());
			item.info = msg.getString();
			item.grade = msg.getByte();
			item.autoBinding = msg.getByte();
			item.stackNum = msg.getByte();
			
			// Weapon and armour blocks read the same fields in the same order, except that weapons
			// add attack count, attack range and hit rate after the bind powers. firstSuccess is
			// present only when the isCanStart boolean just read is true.
			switch (itemClass) {
				case ITEM_CLASS_WEAPON:
					item.icon = msg.getShort();
					item.ownTime = msg.getShort() & 0xffff;
					item.price = msg.getShort();
					item.attachCount = msg.getByte();//镶嵌个数
					item.itemSet = msg.getByte();
					
					item.reqLv = msg.getByte();
					item.reqStr = msg.getShort();
					item.reqCon = msg.getShort();
					item.reqDex = msg.getShort();
					
					item.def = msg.getShort();
					item.hpMax = msg.getShort();
					
					item.power1 = Tool.byte2short(msg.getByte());
					item.powerValue1 = msg.getShort();
					item.power2 = Tool.byte2short(msg.getByte());
					item.powerValue2 = msg.getShort();
					
					item.bindPower1 = Tool.byte2short(msg.getByte());
					item.bindPowerValue1 = msg.getShort();
					item.bindPower2 = Tool.byte2short(msg.getByte());
					item.bindPowerValue2 = msg.getShort();
					
					item.atk_time = msg.getByte();
					item.atkMin = msg.getShort();
					item.atkMax = msg.getShort();
					item.hitrate = msg.getByte();
					
					item.skillDesc = msg.getString();

					item.startRate = msg.getByte();
					item.startNum = msg.getByte();
					item.isCanStart = msg.getBoolean();
					if (item.isCanStart)
						item.firstSuccess = msg.getByte();
					break;
				case ITEM_CLASS_ARMOR:
					// Type 19 reads like other armour but with three int fashion icons inserted
					// before skillDesc.
					if (item.type == 19) { //如果是时装类
						item.icon = msg.getShort();
						item.ownTime = msg.getShort() & 0xffff;
						item.price = msg.getShort();
						item.attachCount = msg.getByte();//镶嵌个数
						item.itemSet = msg.getByte();
						
						item.reqLv = msg.getByte();
						item.reqStr = msg.getShort();
						item.reqCon = msg.getShort();
						item.reqDex = msg.getShort();
						
						item.def = msg.getShort();
						item.hpMax = msg.getShort();
						
						item.power1 = Tool.byte2short(msg.getByte());
						item.powerValue1 = msg.getShort();
						item.power2 = Tool.byte2short(msg.getByte());
						item.powerValue2 = msg.getShort();
						item.bindPower1 = Tool.byte2short(msg.getByte());
						item.bindPowerValue1 = msg.getShort();
						item.bindPower2 = Tool.byte2short(msg.getByte());
						item.bindPowerValue2 = msg.getShort();

						item.fashIcon1 = msg.getInt();
						item.fashIcon2 = msg.getInt();
						item.fashIcon3 = msg.getInt();
						
						item.skillDesc = msg.getString();

						item.startRate = msg.getByte();
						item.startNum = msg.getByte();
						item.isCanStart = msg.getBoolean();
						if (item.isCanStart)
							item.firstSuccess = msg.getByte();

						break;
					}
					item.icon = msg.getShort();
					item.ownTime = msg.getShort() & 0xffff;
					item.price = msg.getShort();
					item.attachCount = msg.getByte();//镶嵌个数
					item.itemSet = msg.getByte();
					
					item.reqLv = msg.getByte();
					item.reqStr = msg.getShort();
					item.reqCon = msg.getShort();
					item.reqDex = msg.getShort();
					
					item.def = msg.getShort();
					item.hpMax = msg.getShort();
					
					item.power1 = Tool.byte2short(msg.getByte());
					item.powerValue1 = msg.getShort();
					item.power2 = Tool.byte2short(msg.getByte());
					item.powerValue2 = msg.getShort();
					item.bindPower1 = Tool.byte2short(msg.getByte());
					item.bindPowerValue1 = msg.getShort();
					item.bindPower2 = Tool.byte2short(msg.getByte());
					item.bindPowerValue2 = msg.getShort();

					item.skillDesc = msg.getString();

					item.startRate = msg.getByte();
					item.startNum = msg.getByte();
					item.isCanStart = msg.getBoolean();
					if (item.isCanStart)
						item.firstSuccess = msg.getByte();

					break;
				case ITEM_CLASS_QUEST:
				case ITEM_CLASS_ORTHER:
					item.price = msg.getShort();
					break;
				// Use items read each power id as a full short, while the other classes read a
				// single byte through Tool.byte2short.
				case ITEM_CLASS_USE_ITEM:
					item.reqLv = msg.getByte();
					item.ownTime = msg.getShort() & 0xffff;
					item.price = msg.getShort();
					item.round = msg.getByte();
					item.area = msg.getByte();
					item.power1 = msg.getShort();
					item.powerValue1 = msg.getShort();
					item.power2 = msg.getShort();
					item.powerValue2 = msg.getShort();
					break;
				case ITEM_CLASS_GEM:
					item.price = msg.getShort();
					item.power1 = Tool.byte2short(msg.getByte());
					item.powerValue1 = msg.getShort();
					break;
			}

		}
	}
	
	/**
	 * Reads the four (power id byte, value short) pairs in the same order as the equipment blocks
	 * of fromBytesAtts2. setCombinAttribute reads the same layout into this item.
	 */
	public static void fromIdentifyPowerBytes(Item item, Message msg){
		item.power1 = Tool.byte2short(msg.getByte());
		item.powerValue1 = msg.getShort();
		item.power2 = Tool.byte2short(msg.getByte());
		item.powerValue2 = msg.getShort();

		item.bindPower1 = Tool.byte2short(msg.getByte());
		item.bindPowerValue1 = msg.getShort();
		item.bindPower2 = Tool.byte2short(msg.getByte());
		item.bindPowerValue2 = msg.getShort();
	}
	
	/**
	 * Copies the fields onto the target and shares the String references. hpMax, startRate,
	 * startNum, isCanStart and firstSuccess are not among them, so clone() leaves those at their
	 * defaults.
	 */
	public void setItemDataTo(Item item){
		item.quantity = this.quantity;
		item.attachDone = this.attachDone;
		item.attachPower = this.attachPower;
		item.attachValue = this.attachValue;
		item.slotPos = this.slotPos;
		item.status = this.status;
		item.expireTime = this.expireTime;
		item.id = this.id;
		item.name = this.name;
		item.icon = this.icon;
		item.bagIcon = this.bagIcon;
		item.info = this.info;
		item.type = this.type;
		item.grade = this.grade;
		item.reqLv = this.reqLv;
		item.reqStr = this.reqStr;
		item.reqCon = this.reqCon;
		item.reqDex = this.reqDex;
		item.atkType = this.atkType;
		item.atk_time = this.atk_time;
		item.atkMin = this.atkMin;
		item.atkMax = this.atkMax;
		item.def = this.def;
		item.hitrate = this.hitrate;
		item.round = this.round;
		item.area = this.area;
		this.setItemPowerDataTo(item);
		item.skillDesc = this.skillDesc;
		item.ownTime = this.ownTime;
		item.price = this.price;
		item.autoBinding = this.autoBinding;
		item.stackNum = this.stackNum;
		item.attachCount = this.attachCount;
		item.itemSet = this.itemSet;
		item.itemSetPower = this.itemSetPower;
		item.itemSetPowerValue = this.itemSetPowerValue;
		item.fashIcon1 = this.fashIcon1;
		item.fashIcon2 = this.fashIcon2;
		item.fashIcon3 = this.fashIcon3;
	}
	
	public void setItemPowerDataTo(Item item){
		item.power1 = this.power1;
		item.powerValue1 = this.powerValue1;
		item.power2 = this.power2;
		item.powerValue2 = this.powerValue2;
		item.bindPower1 = this.bindPower1;
		item.bindPowerValue1 = this.bindPowerValue1;
		item.bindPower2 = this.bindPower2;
		item.bindPowerValue2 = this.bindPowerValue2;
	}
	
	public void setCombinAttribute(Message msg){
		this.power1 = Tool.byte2short(msg.getByte());
		this.powerValue1 = msg.getShort();
		this.power2 = Tool.byte2short(msg.getByte());
		this.powerValue2 = msg.getShort();
		this.bindPower1 = Tool.byte2short(msg.getByte());
		this.bindPowerValue1 = msg.getShort();
		this.bindPower2 = Tool.byte2short(msg.getByte());
		this.bindPowerValue2 = msg.getShort();
	}
	
	public boolean isHasPower(){
		boolean isHasPower = false;
		if(this.power1 != 0 && this.powerValue1 != 0){
			isHasPower = true;
		}
		if(this.power2 != 0 && this.powerValue2 != 0){
			isHasPower = true;
		}
		if(this.bindPower1 != 0 && this.bindPowerValue1 != 0){
			isHasPower = true;
		}
		if(this.bindPower2 != 0 && this.bindPowerValue2 != 0){
			isHasPower = true;
		}
		return isHasPower;
	}
	
	@Override
	public Item clone(){
		Item item = new Item();
		this.setItemDataTo(item);
		return item;
	}
	
	/**
	 * Copies only the per-copy fields that fromBytesAtts1 decodes, leaving the target's template
	 * fields alone. A null target is ignored.
	 */
	public void setVarItemDataTo(Item item){
		if(item == null){
			return;
		}
		item.quantity = this.quantity;
		item.attachDone = this.attachDone;
		item.attachPower = this.attachPower;
		item.attachValue = this.attachValue;
		item.slotPos = this.slotPos;
		item.status = this.status;
		item.expireTime = this.expireTime;
	}
	
	/**
	 * A time item whose STATUS_TIME_OUT bit is set counts for nothing. The bit is set by
	 * checkTimeItem, not by the clock itself. Hit rate and set id come back unsigned through their
	 * getters.
	 */
	public int get(int attribute) {
		int value = 0;
		if(this.isTimeItem() && this.isTimeItemTimeOut()){
			return 0;
		}
		switch(attribute){
		case EQP_DEF:				//防御
			value = this.def;
			break;
		case EQP_HITRATE:			//命中
			value = this.getItemHitRate();
			break;
		case EQP_ATK_MIN:			//最小攻击
			value = this.atkMin;
			break;
		case EQP_ATK_MAX:			//最大攻击
			value = this.atkMax;
			break;
		case EQP_HIT_TIME:			//打击次数
			value = this.atk_time;
			break;
		case EQP_ATK_TYPE:			// 攻击类型
			value = this.atkType;
			break;
		case EQP_ITEM_TYPE:			// 物品种类
			value = this.type;
			break;
		case EQP_ITEM_SET_ID:		//套装ID
			value = this.getItemSetID();
			break;
		case EQP_ITEM_HPMAX:		// 生命上限
			value = this.hpMax;
			break;
		}
		return value;
	}
	
	/**
	 * Only positive power ids are listed, each followed by a newline. Bind and inlay powers are
	 * not included.
	 */
	public String getPowerDesc(){
		StringBuffer sb = new StringBuffer();
		if(this.power1 > 0){
			sb.append(Define.getPowerDesc(this.power1, this.powerValue1) + "\n");
		}
		
		if(this.power2 > 0){
			sb.append(Define.getPowerDesc(this.power2, this.powerValue2) + "\n");
		}
		return sb.toString();
	}
	
	/**
	 * Sums every source of the given power. For example, power1 = 5 with value 10, bindPower1 = 5
	 * with value 4 and attachPower = 5 with value 3 give 17 when bound and 13 when unbound,
	 * because bind values only count once the item is bound. A timed-out time item gives 0.
	 */
	public int getPowerValue(int power) {
		int value = 0;
		if(this.isTimeItem() && this.isTimeItemTimeOut()){
			return 0;
		}
		//初始化
		value += this.getPower1AndPower2(power);
		
		if (this.isBinded()) {
			//角色绑定属性
			if(this.bindPower1 == power){
				value += this.bindPowerValue1;
			}	
			if(this.bindPower2 == power){
				value += this.bindPowerValue2;
			}
		}
		
		//计算镶嵌属性
		if(this.attachPower == power){
			value += this.attachValue;
		}
		
		return value;
	}
	
	public int getPower1AndPower2(int power) {
		int value = 0;
		if(this.power1 == power){
			value += this.powerValue1;
		}	
		if(this.power2 == power){
			value += this.powerValue2;
		}
		return value;
	}
		
	/**
	 * A world buff item (power2 77 with a positive value) stores power1 and its value on the
	 * player, unless power1 is 87. Any other item applies both of its powers through
	 * Define.processWorldPower.
	 */
	public void usePower(Player player) {
		if(this.isWorldBuffItem()){
			if(this.power1 != 87){
				player.power=this.power1;
				player.powerValue=this.powerValue1;
			}
		}else{
			//使用物品
			Define.processWorldPower(player,this.power1,this.powerValue1);//处理世界效果
			Define.processWorldPower(player,this.power2,this.powerValue2);//处理世界效果
		}
	}
	
	/**
	 * Thresholds scale with attachCount. With 4 slots, an attachValue of 16 or more gives 4, 12 or
	 * more gives 3, 10 (4*2 + 4/2) or more gives 2, 4 or more gives 1, and less gives 0. An item
	 * with no slots always gives 0.
	 */
	public int getWeaponFlashType() {
		int type = 0;
		if (this.attachCount <= 0){
			return type;
		} //没有镶嵌没有闪烁
		
		if(this.attachValue >= this.attachCount * 4){
			type = 4;
		}else if(this.attachValue >= this.attachCount * 3){
			type = 3;
		}else if(this.attachValue >= this.attachCount * 2 + this.attachCount / 2){
			type = 2;
		}else if(this.attachValue >= this.attachCount * 1){
			type = 1;
		}
		return type;
	}
	
	public boolean isVIP(){
		return Tool.isBit(STATUS_IS_VIP, this.status);
	}
	
	/**
	 * A nonzero autoBinding counts as bound even when the STATUS_BINDED bit is clear.
	 */
	public boolean isBinded() {
		return isAutoBinding() || (status & STATUS_BINDED) > 0;
	}
	
	public boolean isAutoBinding() {
		return this.autoBinding != 0;
	}
	
	public void setBinded() {
		status |= STATUS_BINDED;
	}
	
	public boolean isShopLocked() {
		return (status & STATUS_SHOP_LOCKED) > 0;
	}
	
	public void setShopLocked(boolean on) {
		this.setStatusBit(on, STATUS_SHOP_LOCKED);
	}
	
	public boolean isSelling(){
		return (status & STATUS_SELLING) > 0;
	}
	
	public void setSelling(boolean on) {
		this.setStatusBit(on, STATUS_SELLING);
	}
	
	public boolean isMailSelect(){
		return (status & STATUS_MAIL_SELECT) > 0;
	}
	
	public void setMailSelect(boolean on){
		this.setStatusBit(on, STATUS_MAIL_SELECT);
	}
	
	public boolean isIntegral(){
		return (status & STATUS_INTEGRAL) > 0;
	}
	
	public void setIntegral(boolean onOff){
		this.setStatusBit(onOff, STATUS_INTEGRAL);
	}
	
	public boolean isCanResolve(){
		return (!isNotOperate() && !isIntegral() &&(getItemClass() == ITEM_CLASS_WEAPON 
				|| getItemClass() == ITEM_CLASS_ARMOR) && type != 19 && !isTimeItemTimeOut());
	}

	/**
	 * The compound |= and &= narrow the int result back to short implicitly. A flag of 1<<15 or
	 * above would fall outside status.
	 */
	public void setStatusBit(boolean on, int s) {
		if (on) {
			status |= s;
		}
		else {
			status &= ~s;
		}
	}
	
	public boolean isStatusBit(int s){
		return (status & s) != 0;
	}
	
	public boolean isNotOperate() {
		return this.isShopLocked() || this.isSelling();
	}
	
	public boolean isCanEquip() {
		return this.type >= 1 && this.type <= 20;
	}

	public boolean isEquipClass(){
		return this.getItemClass() == Item.ITEM_CLASS_ARMOR ||
			this.getItemClass() == Item.ITEM_CLASS_WEAPON;
	}
	/**
	 * Bag slot indexes start at 30. Only 0..29 are equipment positions.
	 */
	public boolean isEquited() {
		return this.slotPos >= 0 && this.slotPos < 30;
	}

	public boolean isCanAttach() {
		return this.attachCount > 0;
	}
	
	public boolean isCanStart(Item item){
		return item.isCanStart;
	}

	/**
	 * Time items and shop-locked items never stack, whatever stackNum says. Otherwise more than
	 * one per stack is needed.
	 */
	public boolean isStackable() {
		return !this.isTimeItem() && !this.isShopLocked() ? this.stackNum > 1 : false;
	}

	public boolean isSkillBook() {
		return this.type == 27;
	}
	
	public boolean isPetType(){
		return this.type == 20;
	}
	
	public boolean isPetEquip(){
		return this.slotPos == 1;
	}
	
	public boolean isPetEgg(){
		return power1 == 80;
	}
	
	public boolean isWorldBuffItem() {
		return this.power2 == 77 && this.powerValue2 > 0;
	}

	public boolean isOpenStoreItem() {
		return this.power1 == 71;
	}
	
	public boolean isCountryBook() {
		return this.id == 7;
	}
	
	public boolean isRepairItem(){
		return false;
	}
	
	public boolean isPetCanUseItem(){
		return isPetAgeItem() || isPetResetItem() || isPetExpItem() || isPetEnergyItem() || isSkillBook();
	}
	
	public boolean isOnlyPetCanUse(){
		return isPetAgeItem() || isPetResetItem() || isPetExpItem() || isPetEnergyItem();
	}
	
	public boolean isPetAgeItem(){
		return this.id == 9;
	}
	
	public boolean isPetResetItem(){
		return this.id == 8 || this.id == 10;
	}
	
	public boolean isIdentifyScrollItem(){
		return this.id == 5 || this.id == 6;
	}
	
	public boolean isStartScrollItem(){
		return this.id == 38 || this.id == 39;
	}
	
	public boolean isPetExpItem(){
		return this.power1 == 85;
	}
	
	public boolean isPetEnergyItem(){
		return this.power1 == 101 || this.power1 == 102;
	}
	
	public boolean isTitleItem(){
		return this.power1 == 83;
	}
	
	public boolean isArmyItem(){
		return this.power1 == 103;
	}
	
	public boolean isPlayerExpItem(){
		return this.power1 == 86;
	}
	
	public boolean isChestItem(){
		return this.power1 == 72 || this.power1 == 73 || this.power1 == 74;
	}
	
	public boolean isNeedIdentify(){
		return this.power1 == 88 || this.power2 == 88
			|| this.bindPower1 == 88 || this.bindPower2 == 88;
	}
	
	/**
	 * This query can change state: when all four power ids are 104, it clears STATUS_CAN_IDENTIFY
	 * before reading that bit, so the item stays non-identifiable afterwards.
	 */
	public boolean isIdentifyItem(){
		//判断物品属性是否全是~~~，鉴定没有效果了
		if(this.power1 == 104 && this.power2 == 104
			&& this.bindPower1 == 104 && this.bindPower2 == 104){
			this.setStatusBit(false, STATUS_CAN_IDENTIFY);
		}
		return (this.status & STATUS_CAN_IDENTIFY) > 0;
	}
	
	public boolean isDestroy(){
		return false;
	}
	
	public boolean isWillDestroy(){
		return false;
	}
	
	public boolean isTimeItem() {
		return (status & STATUS_TIME_ITEM) > 0;
	}
	
	/**
	 * Reads only the stored bit. The clock is compared only in isExpired, so checkTimeItem must
	 * run for get and getPowerValue to see an expiry.
	 */
	public boolean isTimeItemTimeOut(){
		return (status & STATUS_TIME_OUT) > 0;
	}
	
	/**
	 * Only sets the timed-out bit and never clears it, so a later extension of expireTime leaves
	 * the item flagged.
	 */
	public void checkTimeItem(){
		if(this.isExpired()){
			status |= STATUS_TIME_OUT;
		}
	}
	
	/**
	 * Needs a positive expireTime, so the default -1 never expires. The deadline moment itself
	 * counts as expired.
	 */
	public boolean isExpired(){
		return expireTime > 0 && expireTime - System.currentTimeMillis() <= 0;
	}
	
	/**
	 * place must equal one of the CAN_USE_* values; any other value, such as 0 or 1, gives false.
	 * For example, CAN_USE_WORLD with type 27 gives true, CAN_USE_BATTLE with type 27 gives false,
	 * and CAN_USE_ALL gives true for every type.
	 */
	public boolean isCanUse(int place) {
		boolean b=false;
		switch(place){
		case CAN_USE_WORLD:
			if (this.type == 23 || this.type == 24 || this.type == 27) {
				b=true;
			}
			break;
		case CAN_USE_BATTLE:
			if (this.type == 23 || this.type == 22) {
				b=true;
			}
			break;
		case CAN_USE_ALL:
			b=true;
			break;
		}
		return b;
	}
	
	public boolean isCanWorldQuickUser(){
		return this.type == 24 && (this.power1 == 1 
			|| this.power1 == 3 
			|| this.power1 == 5
			|| this.power1 == 22 
			|| this.power1 == 23 
			|| this.power1 == 72
			|| this.power1 == 73);
	}
	
	public boolean isRebornItem(){
		return power1 == 38 || power1 == 49 
			|| power2 == 38 || power2 == 49;
	}
	
	/**
	 * A null, empty or "0" description all come back as "", so callers can test the result with
	 * Tool.isNullText.
	 */
	public String getInfo() {
		return (this.info == null || this.info.equals("") || this.info.equals("0")) ? "" : this.info;
	}
	
	public void setInfo(String newInfo) {
		this.info = newInfo;
	}
	
	/**
	 * Runs every check instead of stopping at the first failure, so sb collects one line per unmet
	 * requirement. sb may be null to get only the verdict. The level check applies to every class,
	 * while the three attribute checks are skipped for use items. For example, reqLv 30 against a
	 * player value of 25 appends a shortfall of 5.
	 */
	public static boolean isValidEquipRequire(Player player, Item item, StringBuffer sb) {
		boolean success = true;
		if (item == null) {
			return false;
		}
		if (player == null) {
			return false;
		}
		
		int getValue = player.get(106);
		
		if (getValue < item.reqLv) {
			if(sb != null){
				sb.append(Utilities.manageString("等级不够:还差%U级\n", "" + (item.reqLv - getValue)));
			}
			success = false;
		}
		
		if (item.getItemClass() != Item.ITEM_CLASS_USE_ITEM) {
			getValue = player.get(5);
			if (getValue < item.reqStr) {
				if(sb != null){
					sb.append(Utilities.manageString("%U不够:还差%U点", new String[]{"攻击", "" + (item.reqStr - getValue)}) + "\n");
				}
				success = false;
			}
			getValue = player.get(6);
			if (getValue < item.reqCon) {
				if(sb != null){
					sb.append(Utilities.manageString("%U不够:还差%U点", new String[]{"体质", "" + (item.reqCon - getValue)}) + "\n");
				}
				success = false;
			}
			getValue = player.get(7);
			if (getValue < item.reqDex) {
				if(sb != null){
					sb.append(Utilities.manageString("%U不够:还差%U点", new String[]{"敏捷", "" + (item.reqDex - getValue)}) + "\n");
				}
				success = false;
			}
		}
		return success;
	}
	
	
	/**
	 * Builds "old->new" for one effect pair, or "" when neither id is positive. A non-positive id
	 * or empty description becomes the no-effect text. Colours are added only when the two texts
	 * differ.
	 */
	private final static String getIdentifyString(short p1,short pV1,short p2,short pV2){
		if(p1 <= 0 && p2 <= 0){
			return "";
		}
		String powerInfo1 = Define.getPowerDesc(p1,pV1);
		
		if(p1 <= 0 || Tool.isNullText(powerInfo1)){
			powerInfo1 = "没有效果";
		}
		
		String powerInfo2 = Define.getPowerDesc(p2,pV2);
		if(p2 <= 0 || Tool.isNullText(powerInfo2)){
			powerInfo2 = "没有效果";
		}
		
		// Left side: 16739854 for id 88, no colour when the ids match, otherwise 2082882. Right
		// side: 16739854 for 88, 16711680 when the id matches and the new value is lower,
		// otherwise 2082882. For example, ids 3 and 3 with values 10 then 8 leave the left plain
		// and colour the right 16711680.
		if(!(powerInfo1.equals(powerInfo2))){
			int color1 = 2082882;
			if(p1 == 88){
				color1 = 16739854;
			}else if(p1 == p2){
				color1 = -1;
			}
			
			int color2 = 2082882;
			if(p2 == 88){
				color2 = 16739854;
			}else if(p2 == p1 && pV2 < pV1){
				color2 = 16711680;
			}
			
			if(color1 >= 0){
				powerInfo1 = PowerString.makeColorString(powerInfo1, color1);
			}
			
			if(color2 >= 0){
				powerInfo2 = PowerString.makeColorString(powerInfo2, color2);
			}
		}
		
		return powerInfo1 + "->" + powerInfo2;
	}
	
	/**
	 * Uses the instance getPowerDesc, so id 104 yields an empty text and its line is skipped along
	 * with zero ids and zero values. Bound and unbound powers share one colour here, and the skill
	 * text follows in 15073298.
	 */
	public String getAllPowerDesc(){
		StringBuffer sb = new StringBuffer();
		
		String powerInfo = this.getPowerDesc(this.power1, this.powerValue1);
		if(this.power1 == 0 || this.powerValue1 == 0 || Tool.isNullText(powerInfo)){
		}else{
			sb.append(PowerString.makeColorString(powerInfo, 2082882));
			sb.append("\n");
		}
		
		powerInfo = this.getPowerDesc(this.power2, this.powerValue2);
		if(this.power2 == 0 || this.powerValue2 == 0 || Tool.isNullText(powerInfo)){
		}else{
			sb.append(PowerString.makeColorString(powerInfo, 2082882));
			sb.append("\n");
		}
		
		powerInfo = this.getPowerDesc(this.bindPower1, this.bindPowerValue1);
		if(this.bindPower1 == 0 || this.bindPowerValue1 == 0 || Tool.isNullText(powerInfo)){
		}else{
			sb.append(PowerString.makeColorString(powerInfo,  2082882));
			sb.append("\n");
		}
		
		powerInfo = this.getPowerDesc(this.bindPower2, this.bindPowerValue2);
		if(this.bindPower2 == 0 || this.bindPowerValue2 == 0 || Tool.isNullText(powerInfo)){
		}else{
			sb.append(PowerString.makeColorString(powerInfo, 2082882));
			sb.append("\n");
		}
		
		if(!Tool.isNullText(this.skillDesc)){
			sb.append(PowerString.makeColorString(this.skillDesc,  
				15073298));
			sb.append("\n");
		}
		
		return sb.toString();
	}
	
	/**
	 * Returns null when either item is null or outside types 1..20. Both results feed a text
	 * display, so callers must handle null.
	 */
	public static String getEquipCompareDesc(Item newEquip,Item oldEquip,byte compareType){
		if(oldEquip == null || newEquip == null){
			return null;
		}
		if(!oldEquip.isCanEquip() || !newEquip.isCanEquip()){
			return null;
		}
		
		String tolineStr =" -> ";
		String newlineStr = "\n";
				
		StringBuffer sb = new StringBuffer();
		
		// Identify and combine modes list only the four effect transitions, and combine mode adds
		// the skill line. Other modes fall to the full comparison below.
		if(compareType == COMPARE_IDENTIFY || compareType == COMPARE_COMBIN
			|| compareType == COMPARE_IDENTIFY){
			String data = getIdentifyString(oldEquip.power1,oldEquip.powerValue1,newEquip.power1,newEquip.powerValue1);
			if(!Tool.isNullText(data)){
				sb.append(data);
				sb.append("\n");
			}
			data = getIdentifyString(oldEquip.power2,oldEquip.powerValue2,newEquip.power2,newEquip.powerValue2);
			if(!Tool.isNullText(data)){
				sb.append(data);
				sb.append("\n");
			}
			
			data = getIdentifyString(oldEquip.bindPower1,oldEquip.bindPowerValue1,newEquip.bindPower1,newEquip.bindPowerValue1);
			if(!Tool.isNullText(data)){
				sb.append(data);
				sb.append("\n");
			}
			
			data = getIdentifyString(oldEquip.bindPower2,oldEquip.bindPowerValue2,newEquip.bindPower2,newEquip.bindPowerValue2);
			if(!Tool.isNullText(data)){
				sb.append(data);
				sb.append("\n");
			}
			
			if(compareType == COMPARE_COMBIN && (!Tool.isNullText(oldEquip.skillDesc) || !Tool.isNullText(newEquip.skillDesc))){
				sb.append((Tool.isNullText(oldEquip.skillDesc) ? "没有效果" : PowerString.makeColorString(oldEquip.skillDesc , 2082882))
					+ "->" + (Tool.isNullText(newEquip.skillDesc) ? 
						"没有效果" : PowerString.makeColorString(newEquip.skillDesc , 2082882)));
				sb.append("\n");
			}
		}else{
			sb.append(oldEquip.getNameInfo() + tolineStr + newEquip.getNameInfo() + newlineStr);
			sb.append("等级:" + Utilities.compareColorText(oldEquip.reqLv, newEquip.reqLv) + newlineStr);
			
			if (oldEquip.atk_time != newEquip.atk_time && newEquip.atk_time != 0){
				sb.append("追加攻击:" + Utilities.compareColorText(oldEquip.atk_time, newEquip.atk_time) + newlineStr);
			}
			// The damage row depends on the old item's class, so it appears even when both ranges
			// are equal.
			if (oldEquip.getItemClass() == Item.ITEM_CLASS_WEAPON) {
				sb.append("武器伤害：" + Utilities.compareColorText(oldEquip.atkMin, 
					oldEquip.atkMax, 
					newEquip.atkMin,newEquip.atkMax,
					"~") + newlineStr);
			}
			if (oldEquip.def != newEquip.def) {
				sb.append("护甲:" + Utilities.compareColorText(oldEquip.def, newEquip.def) + newlineStr);
			}
			if (oldEquip.getItemHitRate() != newEquip.getItemHitRate() && newEquip.getItemHitRate() > 0) {
				sb.append("武器命中率:" + Utilities.compareColorText(oldEquip.getItemHitRate(), newEquip.getItemHitRate()) + newlineStr);
			}
			if (oldEquip.round != newEquip.round && newEquip.round > 0) {
				sb.append("持续回合:" + Utilities.compareColorText(oldEquip.round, newEquip.round) + newlineStr);
			}
			if (oldEquip.area != newEquip.area && newEquip.area > 0) {
				sb.append("范围:" + Define.getSkillAreaString(oldEquip.area) + tolineStr
					+ Define.getSkillAreaString(newEquip.area) + newlineStr);
			}
			if (oldEquip.attachPower != newEquip.attachPower 
				|| oldEquip.attachValue != newEquip.attachValue) {
				sb.append(Utilities.comparePower(
					oldEquip.attachPower,
					oldEquip.attachValue,
					newEquip.attachPower,
					newEquip.attachValue) + newlineStr);
			}
			if (oldEquip.power1 != newEquip.power1
				|| oldEquip.powerValue1 != newEquip.powerValue1) {
				sb.append(Utilities.comparePower(
					oldEquip.power1,
					oldEquip.powerValue1,
					newEquip.power1,
					newEquip.powerValue1) + newlineStr);
			}
			if (oldEquip.power2 != newEquip.power2
				|| oldEquip.powerValue2 != newEquip.powerValue2) {
				sb.append(Utilities.comparePower(
					oldEquip.power2,
					oldEquip.powerValue2,
					newEquip.power2,
					newEquip.powerValue2) + newlineStr);
			}
			if (oldEquip.bindPower1 != newEquip.bindPower1
				|| oldEquip.bindPowerValue1 != newEquip.bindPowerValue1) {
				sb.append(Utilities.comparePower(
					oldEquip.bindPower1,
					oldEquip.bindPowerValue1,
					newEquip.bindPower1,
					newEquip.bindPowerValue1) + newlineStr);
			}
			if (oldEquip.bindPower2 != newEquip.bindPower2
				|| oldEquip.bindPowerValue2 != newEquip.bindPowerValue2) {
				sb.append(Utilities.comparePower(
					oldEquip.bindPower2,
					oldEquip.bindPowerValue2,
					newEquip.bindPower2,
					newEquip.bindPowerValue2) + newlineStr);
			}
			if (oldEquip.isHasSkill() || newEquip.isHasSkill()){
				sb.append(PowerString.makeColorString((Tool.isNullText(oldEquip.skillDesc) ? "没有效果" : oldEquip.skillDesc), 
					oldEquip.isHasSkill() ? 2082882 : 0) + 
					" -> " + 
					PowerString.makeColorString((Tool.isNullText(newEquip.skillDesc) ? "没有效果" : newEquip.skillDesc),
					newEquip.isHasSkill() ? 2082882 : 0) + newlineStr);
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Previews one star upgrade of newEquip; oldEquip is used only for the null and equippable
	 * checks. Each value grows by value*startRate/100 rounded half up by the +50. For example, def
	 * 37 with startRate 10 gives 37 + (370+50)/100 = 41. Results are cast to short.
	 */
	public static String getEquipStartCompareDesc(Item newEquip, Item oldEquip,
		byte compareType){
		if(oldEquip == null || newEquip == null){
			return null;
		}
		if(!oldEquip.isCanEquip() || !newEquip.isCanEquip()){
			return null;
		}
		
		short def = (short) ((newEquip.def + (newEquip.def* newEquip.startRate +50)/100));
		short atkMax = (short) ((newEquip.atkMax + (newEquip.atkMax* newEquip.startRate +50)/100));
		short atkMin = (short) ((newEquip.atkMin + (newEquip.atkMin* newEquip.startRate +50)/100));
		// The first effect scales only for items with reqLv below 60. Higher-level items show the
		// same value on both sides of the arrow.
		short powerValue1 = newEquip.reqLv < 60 ? (short) ((newEquip.powerValue1 + (newEquip.powerValue1* newEquip.startRate +50)/100)) : newEquip.powerValue1;
		short powerValue2 = (short) ((newEquip.powerValue2 + (newEquip.powerValue2* newEquip.startRate +50)/100));
		short bindPowerValue1 = (short) ((newEquip.bindPowerValue1 + (newEquip.bindPowerValue1* newEquip.startRate +50)/100));
		short bindPowerValue2 = (short) ((newEquip.bindPowerValue2 + (newEquip.bindPowerValue2* newEquip.startRate +50)/100));
		
		String defStr = PowerString.makeColorString(def + "", 65280);
		String atkMaxStr = PowerString.makeColorString(atkMax + "", 65280);
		String atkMinStr = PowerString.makeColorString(atkMin + "", 65280);
		String powerDesc1 = PowerString.makeColorString(Define.getPowerDesc(newEquip.power1 ,powerValue1), 65280);
		String powerDesc2 = PowerString.makeColorString(Define.getPowerDesc(newEquip.power2 ,powerValue2), 65280);
		String bindPowerDesc1 = PowerString.makeColorString(Define.getPowerDesc(newEquip.bindPower1 ,bindPowerValue1), 65280);
		String bindPowerDesc2 = PowerString.makeColorString(Define.getPowerDesc(newEquip.bindPower2 ,bindPowerValue2), 65280);
		StringBuffer sb = new StringBuffer();

		sb.append(newEquip.getNameInfo());
		sb.append("\n");
		sb.append("升星：" + Item.getStarInfo(newEquip.startNum) + " -> " + Item.getStarInfo(newEquip.startNum + 1));
		// Rows are shown only when the current value is positive, and attack is gated on atkMax
		// alone.
		if(newEquip.def > 0){
			sb.append("\n");
			sb.append("防御：" + newEquip.def+ " -> " + defStr);
		}
		if(newEquip.atkMax > 0){
			sb.append("\n");
			sb.append("攻击：" + newEquip.atkMin + " ~ " + newEquip.atkMax + " -> " + 
				atkMinStr + " ~ " + atkMaxStr);
		}

		if(newEquip.powerValue1 > 0 && newEquip.power1 != 0){
			sb.append("\n");
			sb.append("效果1:" + Define.getPowerDesc(newEquip.power1 ,newEquip.powerValue1) + " -> " + powerDesc1);
		}
		if(newEquip.powerValue2 > 0 && newEquip.power2 != 0){
			sb.append("\n");
			sb.append("效果2:" + Define.getPowerDesc(newEquip.power2 ,newEquip.powerValue2) + " -> " + powerDesc2);
		}
		if(newEquip.bindPowerValue1 > 0 && newEquip.bindPower1 != 0){
			sb.append("\n");
			sb.append("绑定效果1:" + Define.getPowerDesc(newEquip.bindPower1 ,newEquip.bindPowerValue1) + " -> " + bindPowerDesc1);
		}
		if(newEquip.bindPowerValue2 > 0 && newEquip.bindPower2 != 0){
			sb.append("\n");
			sb.append("绑定效果2:" + Define.getPowerDesc(newEquip.bindPower2 ,newEquip.bindPowerValue2) + " -> " + bindPowerDesc2);
		}

		sb.append("\n");
		sb.append("\n");
		sb.append(Utilities.manageString("您本次升星成功率是%U%,确定升星吗?", newEquip.firstSuccess + ""));
		sb.append("\n");

		return sb.toString();
	}
	
	/**
	 * The state and colour tier come from attachItem, while the name and inlay text come from this
	 * item. Tiers by attachDone: above 16, above 12, above 8, above 4, else 12382719. For example,
	 * 10 gives 4980223.
	 */
	public String getAttackInfo(Item attachItem){
		int color=12382719;
		if(attachItem.attachDone>16){
			color=16464891;
		}else if(attachItem.attachDone>12){
			color=16770624;
		}else if(attachItem.attachDone>8){
			color=4980223;
		}else if(attachItem.attachDone>4){
			color=5635925;
		}
		String data="";
		data+="您当前镶嵌的装备："+"\n";
		data+=this.getNameInfo()+"\n";
		data+=PowerString.makeColorString(this.getAttackPowerDesc(), color);
		// With none inlaid it prompts for a gem and shows the rate. When attachDone reaches
		// attachCount it shows the full notice in 16711680 and no rate. Otherwise it shows only
		// the rate.
		if(attachItem.attachDone<=0){
			data+="\n尚未镶嵌宝石，请选择宝石。";
			data+=this.getAttachRateDesc();
		}else if(attachItem.attachDone>=attachItem.attachCount){
			data+="\n";
			data+=PowerString.makeColorString("该装备已经镶满宝石！", 16711680);
		}else{
			data+=this.getAttachRateDesc();
		}
		return data;
	}
	
	public String getAttachRateDesc(){
		return "\n成功率(100%)";
	}
	
	public String getAttackTwoSureInfo(){
		return Utilities.manageString("您确定要进行镶嵌吗？\n当前宝石属性:\n/c068500%U/p\n", this.getAttackPowerDesc());
	}
	
	public boolean isAttackBroken(){
		return (this.status & STATUS_ATTACK_BROKEN) > 0;
	}
	
	/**
	 * Clears the bit first so the same call can switch it either way.
	 */
	public void setAttackBroken(boolean on){
		this.status &= ~STATUS_ATTACK_BROKEN;
		if(on){
			this.status |= STATUS_ATTACK_BROKEN;
		}
	}
	
	/**
	 * Empty when the item has no inlay slots. Otherwise it reads attachDone/attachCount, with the
	 * inlay effect added in brackets once at least one gem is in.
	 */
	public String getAttackPowerDesc(){
		String powerDesc = "";
		if(this.attachCount > 0){
			powerDesc = "镶嵌:" + this.attachDone + "/" + this.attachCount;
			if(this.attachDone > 0){
				powerDesc += "(" + Define.getPowerDesc(this.attachPower, this.attachValue) + ")";
			}
		}
		return powerDesc;
	}
	
	/**
	 * Returns "" for set id 0 or when GameWorld.getSuit has no data. The header shows how many set
	 * pieces the player has equipped, counted only when this item is itself equipped, against the
	 * largest piece count found in the data.
	 */
	public String getItemSetDesc(Player player){
		String setInfo = "";
		int curSetID = getItemSetID();
		if(curSetID <= 0){
			return "";
		}
		short[] datas = GameWorld.getSuit(curSetID);
		int powerIndex;
		int num;
		int power;
		short powerValue;
		if(datas == null || datas.length <= 0){
			return "";
		}
		
		int playerEquipNum = 0;
		if(this.isEquited() && player != null && player.bag != null){
			playerEquipNum = player.bag.getEquipItemSetNum(curSetID);
		}
		int numTotal = 0;
		// 每三个数据为一组: 件数, 属性, 属性值
		for(int i = 0; i < datas.length;){
			powerIndex = i ++;
			num = datas[powerIndex];
			
			powerIndex = i ++;
			power = datas[powerIndex];
			
			powerIndex = i++;
			powerValue = datas[powerIndex];
			if(numTotal < num){
				numTotal = num;
			}
			
			setInfo += "\n";
			setInfo += num + "件" + "：";
			setInfo += Define.getPowerDesc(power, powerValue);
		}
		if(!Tool.isNullText(setInfo)){
			setInfo = PowerString.makeColorString("套装效果(" + playerEquipNum + "/" + numTotal + ")：", 2082882) + setInfo;
		}
		return setInfo;
	}
	
	public String getDesc(Player player) {
		return getDesc(player, -1);
	}
	public String getDesc(Player player, int allW) {
		return getDesc(player, allW, false);
	}
	/**
	 * 获取物品描述
	 * @param allW
	 * @param isShowName
	 * @return
	 */
	public String getDesc(Player player, int allW, boolean isShowName) {
		// Section order: optional name, star line, binding/type/grade line, then a list of {text,
		// colour} pairs laid out by Utilities.composeString at width allW with 2 as the last
		// argument, then the info text and set text. A null colour slot leaves the colour to
		// composeString.
		StringBuffer sb = new StringBuffer();
		Vector strList = new Vector();
		int color = 0;
		byte itemClass = this.getItemClass();
		if (isShowName) {
			sb.append(this.getNameInfo(false));
			sb.append("\n");
		}
		// Bound items show their actual star count. Unbound ones show the zero-star icon with a
		// hint that depends on whether startNum is still 0.
		if(this.isCanStart){
			if(this.isBinded()){
				sb.append(Item.getStarInfo(this.startNum));
				sb.append("\n");
			}else if(this.startNum <= 0){
				sb.append(PowerString.makeColorString(Item.getStarInfo(0) + " (绑定升星)" + "\n", 11576954));
			}else{
				sb.append(PowerString.makeColorString(Item.getStarInfo(0) + " (绑定激活)" + "\n", 11576954));
			}
		}
		if(this.slotPos != 15){
			String bingMsg = "未绑定";
			if(this.isAutoBinding()){
				bingMsg = "自动绑定";
			}else if(this.isBinded()){
				bingMsg = "已绑定";
			}
			sb.append(bingMsg);
			if(this.isIdentifyItem()){
				sb.append(" 可鉴定");
			}
			sb.append("    " + Define.getItemTypeString(this.type));
			
			if(this.isCanEquip()){
				sb.append("    " + PowerString.makeColorString(Define.getGradeString(this.grade, this.isPetType()), Define.getGradeColor(this.grade)));
			}
			sb.append("\n");
		}
		
		// Pets stop here with only the level from reqLv, skipping stats, requirements and set
		// text.
		if(this.isPetType()){
			sb.append("等级" + this.reqLv);
			return sb.toString();
		}
		if (itemClass == ITEM_CLASS_WEAPON) {
			if (atkMin != 0 && atkMax != 0) {
				Object[] a = new Object[2];
				a[0] = "武器伤害:" + this.atkMin + "~" + this.atkMax;
				strList.addElement(a);
			}
			if (this.getItemHitRate() != 0) {
				Object[] a = new Object[2];
				a[0] = "命中:" + this.getItemHitRate();
				strList.addElement(a);
			}
			if (this.atk_time != 0){
				Object[] a = new Object[2];
				a[0] = "攻击次数:" + (this.atk_time + 1) + "次";
				strList.addElement(a);
			}
		}

		//判断是否显示血上限
		if(this.hpMax > 0){
			strList.addElement(new Object[]{"生命上限+" + this.hpMax, new Integer(2082882)});
		}
		
		//先判断是否是技能书
		if(this.type != 26 && !this.isSkillBook()){
			if(this.power1 != 0 && this.powerValue1 != 0){
				color = 2082882;
				if(this.isNotOKPower(this.power1)){
					color = 16739854;
				}
				strList.addElement(new Object[]{this.getPowerDesc(this.power1,this.powerValue1), new Integer(color)});
			}
			if(this.power2 != 0 && this.powerValue2 != 0){
				color = 2082882;
				if(this.isNotOKPower(this.power2)){
					color = 16739854;
				}
				strList.addElement(new Object[]{this.getPowerDesc(this.power2, this.powerValue2), new Integer(color)});
			}
		}
		// Unbound items show bind effects in 16739854 with the needs-binding suffix. Ids 88 and
		// 104 keep that colour and get no suffix.
		int bindColor = 2082882;
		String bindString;
		if(!this.isBinded()){
			bindColor = 16739854;
			bindString = "(需绑定)";
		}else{
			bindString = "(绑定)";
		}
		if(this.bindPower1 != 0 && this.bindPowerValue1 != 0){
			String powerDesc = this.getPowerDesc(this.bindPower1,this.bindPowerValue1);
			color = bindColor;
			if(this.isNotOKPower(this.bindPower1)){
				color = 16739854;
			}else{
				powerDesc += bindString;
			}
			if(!Tool.isNullText(powerDesc)){
				strList.addElement(new Object[]{powerDesc, new Integer(color)});
			}
		}

		if(this.bindPower2 != 0 && this.bindPowerValue2 != 0){
			String powerDesc = this.getPowerDesc(this.bindPower2,this.bindPowerValue2);
			color = bindColor;
			if(this.isNotOKPower(this.bindPower2)){
				color = 16739854;
			}else{
				powerDesc += bindString;
			}
			if(!Tool.isNullText(powerDesc)){
				strList.addElement(new Object[]{powerDesc, new Integer(color)});
				
			}
		}
		
		// Added even when empty, i.e. when the item has no inlay slots.
		String attackPowerDesc = this.getAttackPowerDesc();
		strList.addElement(new Object[]{attackPowerDesc, new Integer(2082882)});
		
		if(!Tool.isNullText(this.skillDesc)){
			strList.addElement(new Object[]{this.skillDesc, new Integer(2082882)});
		}

		String tempStr="";
		if(this.def != 0){
			tempStr += "护甲+" + this.def;
		}
		if(!Tool.isNullText(tempStr)){
			Object[] a = new Object[2];
			a[0] = tempStr;
			strList.addElement(a);
		}
		
		// Each unmet requirement is coloured 16711680 when a player is given. With a null player
		// all requirements are shown plain.
		tempStr="";
		if(reqLv != 0){
			boolean isColor = false;
			if(player != null && player.get(106) < reqLv){
				isColor = true;
			}
			tempStr +=  (isColor ? PowerString.makeColorString(this.reqLv + "级", 16711680) : this.reqLv + "级");
		}
		if(reqStr != 0){
			boolean isColor = false;
			if(player != null && player.get(5) < reqStr){
				isColor = true;
			}
			tempStr += (isColor ? PowerString.makeColorString("  " + this.reqStr  + "攻击" , 16711680): "  " + this.reqStr  + "攻击");
		}
		if(reqCon != 0){
			boolean isColor = false;
			if(player != null && player.get(6) < reqCon){
				isColor = true;
			}
			tempStr += (isColor ? PowerString.makeColorString("  " + this.reqCon  + "体质", 16711680): "  " + this.reqCon  + "体质");
		}
		if(reqDex != 0){
			boolean isColor = false;
			if(player != null && player.get(7) < reqDex){
				isColor = true;
			}
			tempStr +=  (isColor ? PowerString.makeColorString("  " + this.reqDex + "敏捷", 16711680): "  " + this.reqDex + "敏捷");
		}
		if(!Tool.isNullText(tempStr)){
			Object[] a = new Object[2];
			a[0] = "需求:" + tempStr;
			strList.addElement(a);
		}
		if(itemClass == ITEM_CLASS_USE_ITEM){
			if(this.area >= 0){
	    		Object[] a = new Object[2];
	    		a[0] = "范围:" + Define.getSkillAreaString(this.area);
				strList.addElement(a);
			}
    		if(round > 1){
    			Object[] a = new Object[2];
    			a[0] = Utilities.manageString("持续%U回合", round + "");
    			strList.addElement(a);
    		}
    	}
		
		//显示时效性 
		if(this.isTimeItem()){
			color = 2082882;
			String timeStr = "时效:";
			if(this.slotPos == 15){
				timeStr = "会员期限:";
			}
			if(this.isExpired()){
				// player must not be null here when slot 15 has expired, because isVIP is called
				// on it.
				if(this.slotPos == 15 && !player.isVIP()){
					timeStr += "未激活";
				}else{
					timeStr += "已过期";
				}
				color = 16711680;
			}else{
				timeStr += this.getTimeStr();
			}
			strList.addElement(new Object[]{timeStr, new Integer(color)});
		}
		
		// allW of -1 comes from the short getDesc overloads when the caller has no width.
		sb.append(Utilities.composeString(strList,allW,2));
		Vector strVector = new Vector();
		String infoDesc = this.getInfo();
		if (!Tool.isNullText(infoDesc)) {
			sb.append(infoDesc);
			sb.append("\n");
		}
		
		sb.append(this.getItemSetDesc(player));
		return sb.toString();
	}
	
	/**
	 * 判断这个属性不好
	 * @param powerID
	 * @return
	 */
	private static boolean isNotOKPower(int powerID){
		// Ids 88 and 104 are the ones shown in 16739854 and excluded by isNeedBind. 104 also
		// produces no text in the instance getPowerDesc.
		return powerID == 88 
			|| powerID == 104;
	}
	
	/**
	 * Remaining whole minutes rounded up, so 61,000 ms gives 2. An expired or unset deadline gives
	 * "".
	 */
	protected String getTimeStr(){
		long time = this.expireTime - System.currentTimeMillis();
		if(time <= 0){
			return "";
		}
		
		int min = (int) (time / (60 * 1000));
		if(time % (60 * 1000) > 0){
			min ++;
		}
		
		return Utilities.getTimeStrByMin(min, true);
	}
	
	/**
	 * 获取属性描述
	 * @param power
	 * @param powerValue
	 * @return
	 */
	protected String getPowerDesc(int power, short powerValue){
		// Id 104 is blanked here, so the description builders that go through this method drop
		// such lines. The static Define.getPowerDesc callers do not.
		if(power == 104){
			return "";
		}
		return Define.getPowerDesc(power,powerValue);
	}
	
	public String getIconString(int num) {
		return PowerString.makeItemIconString(bagIcon,this.grade,num);
	}
	
	/**
	 * 获取物品名称的细节
	 * @return
	 */
	public String getNameInfo(boolean isHasIcon) {
		// Colour follows the grade through Define.getGradeColor. With the icon flag the bag icon
		// is prefixed with count 0.
		int color = Define.getGradeColor(this.grade);
		String nameText = PowerString.makeColorString(this.name, color);
		if(isHasIcon){
			nameText = getIconString(0) + nameText;
		}
		return nameText;
	}
	
	public String getNameInfo() {
		return getNameInfo(true);
	}
	
	/**
	 * 根据升星次数获取星级图标字符串
	 * @param starNum
	 * @return
	 */
	public static String getStarInfo(int starNum) {
		// 0 gives a single icon of variant 1; 1 to 5 give that many variant-0 icons; above 5 gives
		// one icon followed by " X n", so 7 gives icon + " X 7"; negatives give "".
		String strInfo = "";
		if(starNum >= 0){
			switch(starNum){
			case 0:
				strInfo = PowerString.makeIconString(14, 1);
				break;
			case 1:
				strInfo = PowerString.makeIconString(14, 0);
				break;
			case 2:
				for(int i = 0; i < 2; i ++){
					strInfo += PowerString.makeIconString(14, 0);
				}
				break;
			case 3:
				for(int i = 0; i < 3; i ++){
					strInfo += PowerString.makeIconString(14, 0);
				}
				break;
			case 4:
				for(int i = 0; i < 4; i ++){
					strInfo += PowerString.makeIconString(14, 0);
				}
				break;
			case 5:
				for(int i = 0; i < 5; i ++){
					strInfo += PowerString.makeIconString(14, 0);
				}
				break;
			default:
				strInfo = PowerString.makeIconString(14, 0) + " X " + starNum;
			}
		}
		return strInfo;
	}
	
	/**
	 * A limit of 0 or less, or at least the name length, keeps the full name. Otherwise limit-2
	 * characters plus "..." are kept: a 10-character name with limit 6 keeps 4 characters. A limit
	 * of 1 gives a negative end index and substring throws.
	 */
	public String getNameByLimit(int limit) {
		if(Tool.isNullText(this.name)){
			return "";
		}
		int color = Define.getGradeColor(this.grade);
		String nameText = "";
		if(limit <= 0 || limit >= this.name.length()){
			nameText = PowerString.makeColorString(this.name, color);
		}else{
			nameText = this.name.substring(0, limit - 2);
			nameText += "...";
			nameText = PowerString.makeColorString(nameText, color);
		}
		return nameText;
	}
	
	/**
	 * 从UI获取道具描述
	 * @param uiHandler
	 * @return
	 */
	public String getDescByUI(UIHandler uiHandler){
		// The text width comes from a widget that depends on the handler type: type 2 uses event
		// 203, type 3 uses event 301, minus 14 for padding. Otherwise -1 is passed on to getDesc.
		String items = "";
		items += this.getNameInfo() + "\n";
		GWidget textGWidget = null;
		int w = -1;
		if(uiHandler != null){
			switch(uiHandler.getType()){
			case 2:
				textGWidget = uiHandler.getGWidgetByEventType(203);
				break;
			case 3:
				textGWidget = uiHandler.getGWidgetByEventType(301);
				break;
			}
			if(textGWidget != null){
				w = textGWidget.getW() - 14;
			}
		}
		items += this.getDesc(GameWorld.myPlayer,w);
		return items;
	}
	
	/**
	 * 获取物品列表奖励场景
	 * @param itemList
	 * @return
	 */
	public static String getRewardItemListDesc(Item[] itemList){
		// Two entries per row. The separator follows the array index, not the count of printed
		// items, so a null entry shifts the layout. Items at indexes 0, 1 and 2 give "a    b\nc
		// ".
		if(itemList == null){
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < itemList.length; i ++){
			Item item = itemList[i];
			if(item == null){
				continue;
			}
			sb.append(item.getRewardDesc());
			if((i & 1) == 0){
				sb.append("    ");
			}else{
				sb.append("\n");
			}
		}
		return sb.toString();
	}
	
	/**
	 * 获取奖励时描述
	 */
	public String getRewardDesc(){
		// Quantities of 0 or 1 are passed to the icon string as 0, so single rewards take the same
		// icon call as a count of 0.
		int num = quantity;
		if(num <= 1){
			num = 0;
		}
		return getIconString(num) + 
			getNameInfo(false);
	}

	/**
	 * Fetches the full record once per item. The details are decoded with fromBytesAtts2, suit
	 * data from the same reply is processed, and only then is STATUS_GET_INFO set, so any failure
	 * returns early and the next view retries.
	 */
	public void doViewItem(UIHandler uiHandler, boolean isShowTranslucid) {
		if(!this.isStatusBit(STATUS_GET_INFO)){
			Message sendMsg = MsgHandler.createItemInfoMsg(this.id);
			if(!MsgHandler.waitForRequest(sendMsg)){
				return;
			}
			Message receiveMsg = MsgHandler.getReceiveMsg();
			if(receiveMsg == null){
				return;
			}

			try{
				Item.fromBytesAtts2(this, receiveMsg);
				MsgHandler.processGetSuitInfoMsg(receiveMsg);
				this.setStatusBit(true, Item.STATUS_GET_INFO);
			}catch(Exception e){
				return;
			}
		}
		// Tooltip mode shows the item held by the focused widget of list window 3207, which need
		// not be this item. With no focus it hides the frame by setting its draw count to 0. The
		// frame opens above or below the widget depending on which half of the screen the widget
		// is in.
		if(isShowTranslucid){
			GWindow listWindow = uiHandler.getGWindowByEventType(3207);
			if(listWindow == null){
				return;
			}
			MessageFrame msgFrame = (MessageFrame)uiHandler.getFrameContainer().getJavaTopDraw(0);
			if(msgFrame == null){
				return;
			}
			if(listWindow.focusWidget == null){
				msgFrame.setDrawCount(0);
				return;
			}
			
			Item item = (Item) listWindow.focusWidget.getObj();
			if(item == null){
				return;
			}
			String message;
			message = item.getDesc(GameWorld.myPlayer, msgFrame.getAttribute(8));
			msgFrame.doUpdate(message, listWindow.focusWidget, listWindow.focusWidget.getAbsY() < GameCanvas.SCREEN_HALF_HEIGHT, 2);
			msgFrame.setDrawCount(MessageFrame.getTimeByStr(message));
		}else{
			UIHandler.alertMessage(this.name,this.getDesc(GameWorld.myPlayer),
				6, true);
		}
	}

	/**
	 * Like doViewItem but for a mail attachment: the request carries the mail id and slotPos
	 * narrowed to a byte, and the reply holds both the per-copy part and the type part. Returns
	 * false whenever the fetch or decode fails.
	 */
	public boolean doMailViewItem(Mail mail) {
		if(mail == null){
			return false;
		}
		if(!this.isStatusBit(STATUS_GET_INFO)){
			Message msg = MsgHandler.createMailSeeItem(mail.id, (byte)this.slotPos);
			if(!MsgHandler.waitForRequest(msg)){
				return false;
			}
			msg = MsgHandler.getReceiveMsg();
			if(msg == null){
				return false;
			}
			
			try{
				Item.fromBytesAtts1(this, msg);
				Item.fromBytesAtts2(this, msg);
				MsgHandler.processGetSuitInfoMsg(msg);
				this.setStatusBit(true, Item.STATUS_GET_INFO);
			}catch(Exception e){
				return false;
			}
		}
		UIHandler.alertMessage(this.name,this.getDesc(GameWorld.myPlayer),
			6, true);
		return true;
	}

	/**
	 * 功能型物品，自动使用药品回血
	 * @return
	 */
	public static Item getOneKeyQuickHP() {
		// Client-only entries built with negative ids and fixed icon, grade and info. Callers tell
		// them apart from real items by comparing id with the ITEM_ID_* constants.
		Item item = new Item();
		item.name = "一键恢复";
		item.id = ITEM_ID_QUICK_FILL_HP;
		item.bagIcon = 31;
		item.grade = 1;
		item.setInfo("自动使用背包回复药,回复生命。");
		return item;
	}

	/**
	 * NPC列表
	 * @return
	 */
	public static Item getNPCListItem() {
		// Built like getOneKeyQuickHP with the id ITEM_ID_NPC_LIST and bag icon 0.
		Item item = new Item();
		item.name = "NPC列表";
		item.id = ITEM_ID_NPC_LIST;
		item.bagIcon = 0;
		item.grade = 1;
		item.setInfo("点击查看地图NPC列表信息");
		return item;
	}

	/**
	 * Built like getOneKeyQuickHP with the id ITEM_ID_ALL_TIP_TEAM. Its info holds a confirmation
	 * question instead of a description.
	 */
	public static Item getAllTipTeam() {
		Item item = new Item();
		item.name = "离开队伍";
		item.id = ITEM_ID_ALL_TIP_TEAM;
		item.bagIcon = 18;
		item.grade = 1;
		item.setInfo("你确定离开队伍吗？");
		return item;
	}

}
