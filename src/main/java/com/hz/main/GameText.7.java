package com.hz.main;

// Public string constants for game-world prompts, partner and shop messages, and goods and trade labels.
public class GameText {
	/**
	 * These are compile-time constants, so Java copies their values into every class that uses
	 * them. After changing a text, recompile those classes as well, or they keep the old text.
	 */
	public static final String STR_GAME_WORLD_VISITOR_DO= "游客(推荐)";
	public static final String STR_GAME_WORLD_VISITOR_CANNOT_DO= "游客账号不能操作该功能,需要先注册才能执行,是否注册?";
	public static final String STR_GAME_WORLD_REGIST= "游客注册";
	public static final String STR_GAME_WORLD_SAVE_BATTLE_SUCCESS= "保存战斗成功！";
	public static final String STR_GAME_WORLD_SAVE_BATTLE_FAIL= "保存战斗失败！";
	public static final String STR_GAME_WORLD_SAVE_BATTLE_ONLY_VIP= "只有会员特权玩家才能保存战斗!";
	public static final String STR_GAME_WORLD_OPEN_SHOP= "点击打开商品列表";
	/**
	 * Each %U is a placeholder that gets filled in order. The single %U here is the name before
	 * "的摊位" (stall).
	 */
	public static final String STR_GAME_WORLD_SHOP_TITLE= "%U的摊位";
	public static final String STR_GAME_WORLD_SHOP_START= "摆摊已经开始，别人可以从您的摊位购买到您上架的商品！";
	public static final String STR_GAME_WORLD_SHOP_BAG_PROHIBIT= "摆摊中不能整理背包";
	public static final String STR_GAME_WORLD_SHOP_TEAM= "组队状态下无法摆摊！";
	public static final String STR_GAME_WORLD_REPAIR_EQUIP= "修理装备";
	/**
	 * Text between "/c" plus six hex digits and "/p" is a marked span. Keep each "/c…" paired with
	 * a "/p", and keep %U inside the span. The span holds the repair cost.
	 */
	public static final String STR_GAME_WORLD_REPAIR_EQUIP_SURE= "修理所有身上装备需要/cff0000%U/p,确认要修理吗？";
	public static final String STR_GAME_WORLD_REPAIR_EQUIP_SUCCESS= "身上装备全部修理成功!";
	public static final String STR_GAME_WORLD_REPAIR_EQUIP_RESULT= "身上所有装备修理成功,节省%U";
	/**
	 * This takes two %U values and 22 takes one. A caller must use the variant whose placeholder
	 * count matches the values it passes.
	 */
	public static final String STR_GAME_WORLD_REPLACE_ATTRIBUTE= "%U\n%U/cff0000确认要替换属性吗？/p\n(继续鉴定不会替换原有属性)";
	public static final String STR_GAME_WORLD_REPLACE_ATTRIBUTE2= "%U/cff0000确认要替换属性吗？/p\n(继续鉴定不会替换原有属性)";
	public static final String STR_GAME_WORLD_TOUCH_CLOSE= "点击关闭";
	public static final String STR_GAME_WORLD_TOUCH_MENU= "点击菜单";
	public static final String STR_GAME_WORLD_TOUCH_NPC_SHOP= "点人物进入商店";
	public static final String STR_GAME_WORLD_TOUCH_BUY_BUTTON= "点购买按钮";
	public static final String STR_GAME_WORLD_TOUCH_BUY_ITEM= "点需购买物品";
	public static final String STR_GAME_WORLD_TOUCH_OPEN_BAG= "点击打开背包";
	public static final String STR_GAME_WORLD_TOUCH_ITEM= "点击物品";
	public static final String STR_GAME_WORLD_TOUCH_ITEM_300= "点击拜师贴";
	public static final String STR_GAME_WORLD_TOUCH_ITEM_INLAY= "点击镶嵌宝石";
	public static final String STR_GAME_WORLD_TOUCH_ITEM_BUTTON= "点击道具";
	public static final String STR_GAME_WORLD_TOUCH_EQUIP= "点击装备";
	public static final String STR_GAME_WORLD_TOUCH_MONSTER_BATTLE= "点怪物进行战斗";
	public static final String STR_GAME_WORLD_TOUCH_LEARN_SKILL= "点击学习技能";
	public static final String STR_GAME_WORLD_TOUCH_NPC_ACCEPT_MISSION= "点人物接任务";
	public static final String STR_GAME_WORLD_TOUCH_SKILL= "点击技能";
	public static final String STR_GAME_WORLD_START_BATTLE= "点击头像即可开始挑战！";
	public static final String STR_GAME_WORLD_NO_SKILL= "武功所没有武功可以学习";
	public static final String STR_GAME_WORLD_SKILL_MAX_LEVEL= "你的武功已经达到最高级,不需要继续学习。";
	public static final String STR_GAME_WORLD_SKILL_BOOK_USE= "学习后%U将提至%U级";
	/**
	 * There are five %U placeholders, in this order: skill, its top level, skill again, current
	 * level, reachable level. For example, "A", 10, "A", 3, 5 reads as: A's top level is 10, yours
	 * is 3, and learning brings it only to 5.
	 */
	public static final String STR_GAME_WORLD_SKILL_BOOK_USE_SUCCESS= "%U(武功)的最高等级为%U级，目前你的%U等级为%U级，学习后将只能提升至%U级";
	public static final String STR_GAME_WORLD_TOUCH_USE= "点击使用";
	/**
	 * The single %U is the disciple's level.
	 */
	public static final String STR_GAME_WORLD_USE_ITEM_SURE= "您的徒弟等级为%U级,该道具会使您的/cff0000宠物变为1级/p,您确定要使用该道具吗?";
	public static final String STR_GAME_WORLD_NO_PARTNER= "你还没有结婚！";
	/**
	 * The "greater than 35" level rule is written into this text. %U lists the items both sides
	 * must submit.
	 */
	public static final String STR_GAME_WORLD_PARTNER_APPLY_DESC= "申请结婚\n1.与结婚对象组成2人队伍后，可申请结婚。\n2.结婚的双方需等级大于35级，并且均为未婚状态。\n3.结婚双方需提交：%U";
	public static final String STR_GAME_WORLD_PARTNER_APPLY= "申请结婚";
	public static final String STR_GAME_WORLD_PARTNER_DEL= "离婚";
	public static final String STR_GAME_WORLD_NO_EQUIP_PET= "你还没有选择出战的徒弟!";
	public static final String STR_GAME_WORLD_TOUCH_MANOR= "点击领地";
	public static final String STR_GAME_WORLD_NO_SHOP_ITEM= "没有摆摊物品了";
	public static final String STR_GAME_WORLD_NOT_SHOP_STATUS= "你不是处于摆摊状态";
	public static final String STR_GAME_WORLD_SHOP_NO_SALE= "你的摆摊物品还没有售出过!";
	public static final String STR_GAME_WORLD_USE_SUCCESS="使用成功";
	public static final String STR_GAME_WORLD_TOUCH_ACTIVITY="点击这里就可以找到活动小助手了噢！";
	/**
	 * The 1.1 experience multiplier is fixed in the text. Edit it here if the bonus changes.
	 */
	public static final String STR_GAME_WORLD_PARTNER_DEL_SURE= "你是否决定与/c00FF00%U/p解除伴侣关系？\n解除伴侣后将失去以下效果：\n1.伴侣同时在线时，获得经验/cFFFF001.1/p倍（包括任务所获得经验）。\n2.伴侣间/cFFFF00传送/p无需使用传送石。";
	public static final String STR_GAME_WORLD_PARTNER_DEL_SUCCESS= "离婚成功！";
	public static final String STR_GAME_WORLD_PARTNER_FLY_SUCCESS= "成功传动到伴侣身边！";
	public static final String STR_GAME_WORLD_PET_ENERGY_FULL= "徒弟精力值已满，无需使用！";
	public static final String STR_GAME_WORLD_REWARD_CODE= "领取码";
	public static final String STR_GAME_WORLD_QUIT_GAME_SURE= "您确定要退出游戏吗?";
	/**
	 * The +1 and +100 amounts are literal text and are not filled in from values.
	 */
	public static final String STR_GAME_WORLD_USE_BOOK_SUCCESS= "您的国家指令书 +1。个人贡献度 +100";
	public static final String STR_GAME_WORLD_USE_ENERGY_SURE= "使用成功,徒弟精力增加";
	public static final String STR_GAME_WORLD_NO_BUFF= "身上没有BUFF效果！";
	public static final String STR_GET_ORDER= "提取订单";
	public static final String STR_GAME_WORLD_REEL_SURPLUS= "剩余卷轴%U个";
	public static final String STR_GAME_WORLD_SELECT_EQUIP= "选择装备";
	public static final String STR_GAME_WORLD_MISSION_FOLLOW= "单击查看任务信息，双击快速跟踪任务。";
	public static final String STR_GAME_WORLD_START_RESULT= "升星结果";
	public static final String STR_GAME_WORLD_NOT_BATTLE_PET= "未出战徒弟无法操作道具！";
	public static final String STR_GAME_WORLD_SHOP_ITEM_IS_MAX= "摆摊上架物品已满!";
	public static final String STR_GET_VIP_LIST_ERROR= "获取会员数据出错！";
	public static final String STR_GAME_WORLD_SURPLUS_ITEM_NUM= "剩余%U个";
	public static final String STR_GAME_WORLD_TRANSMIT_SUCCESS= "传送成功";
	/**
	 * The %U is placed inside a marked span, so the new title appears inside that span.
	 */
	public static final String STR_GAME_WORLD_NEW_TITLE= "获取新称号/c068500%U/p";
	public static final String STR_GAME_WORLD_TOUCH_EXIT= "点击退出";
	public static final String STR_GAME_WORLD_OPEN_BOX_GET= "开启宝箱获得";
	public static final String STR_GAME_WORLD_MAPARMY_BUY_OK= "征兵需要一定的费用，点确定即可完成招募";
	public static final String STR_GAME_WORLD_MAPARMY_BUY_FINISH= "征兵完毕，我们可以开始征战沙场了！";
	public static final String STR_GAME_WORLD_MODIFY_ACCOUNT_INFO= "修改账号信息";
	public static final String STR_GET_REWARD= "领取奖励";
	public static final String STR_GEM= "宝石镶嵌";
	public static final String STR_GAME_WORLD_MODIFY_PLAYER_INFO= "修改角色信息";
	public static final String STR_GAME_WORLD_MODIFY_PLAYER_INFO_SUCCESS= "修改角色信息成功!";
	public static final String STR_GAME_WORLD_MODIFY_ACCOUNT_INFO_SUCCESS= "修改账号信息成功!";
	public static final String STR_GAME_WORLD_MODIFY_DESC= "你好,%U,请修改角色信息,将获取丰厚的奖品!";
	public static final String STR_GOODS_ALL_TYPE= "全部类型";
	public static final String STR_GOODS_BLADE= "刀";
	public static final String STR_GOODS_SWORD= "剑";
	public static final String STR_GOODS_ARMOR= "护甲";
	public static final String STR_GOODS_HAMMER= "弩";
	public static final String STR_GOODS_STICK= "枪";
	public static final String STR_GOODS_JEWELRY= "饰品";
	public static final String STR_GOODS_GEM= "宝石";
	public static final String STR_GOODS_MATERIAL= "材料";
	public static final String STR_GOODS_MISSION_ITEM= "任务物品";
	public static final String STR_GOODS_LEVEL_ALL= "不限等级";
	public static final String STR_GOODS_BUY= "交易所购买";
	/**
	 * These range labels are inclusive on both ends and do not overlap: 1-10, 11-20, and so on up
	 * to 60. "Not limited by level" is listed separately at 97.
	 */
	public static final String STR_GOODS_LEVEL_1_10= "1-10级";
	public static final String STR_GOODS_LEVEL_11_20= "11-20级";
	public static final String STR_GOODS_LEVEL_21_30= "21-30级";
	public static final String STR_GOODS_LEVEL_31_40= "31-40级";
	public static final String STR_GOODS_LEVEL_41_50= "41-50级";
	public static final String STR_GOODS_LEVEL_51_60= "51-60级";
	public static final String STR_GOODS_SALE_OVER= "该店铺物品已售完！";
	public static final String STR_GOODS_SPECIAL= "弓";
	public static final String STR_GOODS_BOW= "棒";
	public static final String STR_GOODS_BUY_SURE= "购买该物品需要花费\n%U\n是否购买？";
	public static final String STR_GOODS_CANCEL_SELL_SELECT= "没有选中取消挂售物品！";
	public static final String STR_GOODS_NO_PURCHASE_CANCEL= "没有可以取消的订单";
	public static final String STR_GOODS_CANCEL_SELL= "取消挂售成功！";
	public static final String STR_GOODS_SUPPLY_LIST_ERROR= "可供应列表数据出错！";
	public static final String STR_GOODS_SUPPLY_LIST_NULL= "背包中没有可供应的物品！";
	public static final String STR_GOODS_SORT_OBJ_CREATETIME= "上架时间";
	public static final String STR_GOODS_SORT_OBJ_TRADING= "交易量";
	public static final String STR_GOODS_SUPPLY_NO_SELECT= "没有选中供应物品！";
	public static final String STR_GOODS_SUPPLY_NUM_BELOW_ZERO= "供应数量不能小于等于零！";
	public static final String STR_GOODS_SUBMIT_NUM_ZERO= "挂售的物品数量不能小于等于零！";
	public static final String STR_GOODS_SUBMIT_NUM_MONEY_ZERO= "挂售的物品金钱两者不能同时小于零！";
	public static final String STR_GOODS_PUBLISH_ORDER_SUCCESS= "订单发布成功!";
	public static final String STR_GOODS_GET_SUCCESS_NUM= "成功提取%U个物品";
	/**
	 * The limit of 24 is written into the message. If the limit changes, this text must be changed
	 * too.
	 */
	public static final String STR_GOODS_SALE_SUBMIT_NUM_OVER= "挂售物品不能超过24个！";
	public static final String STR_GOODS_SELL_NO_SELECT= "没有选中挂售物品！";
	public static final String STR_GOODS_SELL_SUCCESS= "挂售成功！";
}
