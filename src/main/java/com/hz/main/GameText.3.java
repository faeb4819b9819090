package com.hz.main;

/**
 * Every field is a compile-time String constant, so Java copies its value into each class that
 * reads it; after changing a text, recompile those classes too or they keep showing the old one.
 */
public class GameText {

	// 祝福
	public final static String STR_BLESS_NOT_FREE = "今日免费祈福次数已用完，你还可以通过铜钱祈福或声望祈福来提高虔诚度！";
	/**
	 * The string ends with a newline, so any text joined after it starts on a new line.
	 */
	public final static String STR_BLESS_KING_FELL_PIOUS = "明王似乎已经感觉到了你的虔诚！\n";
	public final static String STR_BLESS_NEVER = "尚未进行过祈福";
	public final static String STR_BLESS_ON_TEAM_CANNOT_BLESS = "组队状态队员不能祈福！";
	/**
	 * %U marks where a value is filled in, as the existing comments note for player names; texts
	 * with several %U take them left to right.
	 */
	public final static String STR_BLESS_OPEN_TIME = "开奖时间:%U";
	public final static String STR_BRANCH = "支";

	public final static String STR_BUFFER_TYPE_CLEAR = "净身";
	public final static String STR_BUFFER_TYPE_BUFF = "增益";
	public final static String STR_BUFFER_TYPE_DEBUFF = "减益";
	public final static String STR_BUFFER_TYPE_ALWAYSHIT = "必中";
	public final static String STR_BUFFER_TYPE_ALWAYSDODGE = "必闪";
	public final static String STR_BUFFER_TYPE_GOD = "无敌";

	public final static String STR_BUFFER_ATTR_UP = "属性增加";
	public final static String STR_BUFFER_ATTR_DOWN = "属性减少";
	public final static String STR_BUFFER_CURSE = "诅咒";
	public final static String STR_BUFFER_POISON = "中毒";
	public final static String STR_BUFFER_ADD_HP = "持续回血";
	public final static String STR_BUFFER_FORGET = "遗忘";
	public final static String STR_BUFFER_BLIND = "盲眼";
	public final static String STR_BUFFER_BLOOD = "流血";
	public final static String STR_BUFFER_BLOCK_SKILL = "封技";
	public final static String STR_BUFFER_HIDE = "幻影";
	public final static String STR_BUFFER_HEAVY = "压顶";

	public final static String STR_BUFFER_RESIST_CURSE = "免疫诅咒";
	public final static String STR_BUFFER_RESIST_POISON = "免疫中毒";
	public final static String STR_BUFFER_RESIST_FORGET = "免疫遗忘";
	public final static String STR_BUFFER_RESIST_BLIND = "免疫盲眼";
	public final static String STR_BUFFER_RESIST_BLOOD = "免疫流血";
	public final static String STR_BUFFER_RESIST_SKILL = "免疫封技";
	public final static String STR_BUFFER_RESIST_HEAVY = "免疫压顶";
	public final static String STR_BUFFER_RESIST_ATK = "物攻无效";



	/**
	 * Despite the NONE in its name, this holds the ranking title text, not an empty label.
	 */
	public final static String STR_BUILDING_NONE = "国力排名";
	public final static String STR_BUILDING_HOUSE = "民居";
	public final static String STR_BUILDING_FACTORY_IRON = "铁矿厂";
	public final static String STR_BUILDING_FACTORY_WOOD = "木材厂";
	public final static String STR_BUILDING_FACTORY_STONE = "石材厂";
	public final static String STR_BUILDING_TECH = "工部";
	/** 道具商店 */
	public final static String STR_BUILDING_SHOP_ITEM = "道具商店";
	public final static String STR_BUILDING_PEOPLE = "户部";
	public final static String STR_BUILDING_CAMP = "兵部";
	public final static String STR_BUILDING_PALACE = "皇宫";

	public final static String STR_BUILDING_HOME_YIXIAN = "医仙殿";
	public final static String STR_BUILDING_HOME_WUSHEN = "武圣殿";
	public final static String STR_BUILDING_HOME_SHENTOU = "神偷殿";
	
	
	public final static String STR_BUY_MERCENARY = "雇佣";
	public final static String STR_CHANGE_NAME = "改名";
	public final static String STR_CHANGE_NAME_NO_SHOP = "上架的徒弟不能改名！";
	public final static String STR_CHANGE_ATTRIBUTE = "替换属性";
	public final static String STR_CHANGE_LEADER = "提升队长";
	public final static String STR_COMPARE_EQUIP = "装备比较";
	public final static String STR_CONTINUE_START = "继续升星";
	public final static String STR_CONTINUE_IDNITIFY = "继续鉴定";
	public final static String STR_CANCEL_ORDER = "取消订单";
	public final static String STR_CANCEL_HANG_SELL = "取消挂售";

	// 提示
	public final static String STR_CANNOT_USE_WORLD = "不能在世界中使用！";
	public final static String STR_CANNOT_START = "解除装备后才可进行升星!";
	public final static String STR_CANNOT_IDENTIFY = "解除装备后才可进行鉴定!";

	// 聊天
	public final static String STR_CHAT = "聊天";
	public final static String STR_CHANNEL_WORLD = "世界聊天";
	public final static String STR_CHANNEL_TEAM = "队伍聊天";
	public final static String STR_CHANNEL_MAP = "区域聊天";
	public final static String STR_CHANNEL_COUNTRY = "国家聊天";
	public final static String STR_CHATMSG_WORLD = "世界";
	public final static String STR_CHATMSG_TEAM = "队伍";
	public final static String STR_CHATMSG_MAP = "区域";
	public final static String STR_CHATMSG_COUNTRY = "国家";
	public final static String STR_CHATMSG_SYSTEM = "系统";

	/**
	 * Each key is the first character of the matching channel label above, for example 世界 gives 世.
	 * Change a label and its key together so they still match.
	 */
	public final static String STR_CHAT_MSG_SYSTEM_KEY = "系";
	public final static String STR_CHAT_MSG_WORLD_KEY = "世";
	public final static String STR_CHAT_MSG_TEAM_KEY = "队";
	public final static String STR_CHAT_MSG_MAP_KEY = "区";
	public final static String STR_CHAT_MSG_COUNTRY_KEY = "国";
	/**
	 * The private key has no matching channel label in this class.
	 */
	public final static String STR_CHAT_MSG_PRIVATE_KEY = "密";

	public final static String STR_CHAT_MSG_ALL = "综合";
	public final static String STR_CHAT_MSG_ALL_KEY = "综";
	public final static String STR_CHAT_MSG_BATTLE_LIST_NOT_EXIST = "战斗列表已经不存在！";
	/**
	 * The %U slot sits between /ce000d3 and /p. Each /c here is followed by six hex digits and
	 * closed by a /p, so keep those pairs together when editing any text.
	 */
	public final static String STR_CHAT_MSG_SAY_TO = "你对/ce000d3%U/p说";
	
	public final static String STR_CONNECT_FAIL_TRY = "连接失败，请稍候重试！";
	// 国家
	public final static String STR_COUNTRY_ADJUSTS_RANK_RECALL = "您确定罢免%U吗?";
	/**
	 * The first %U is the player and the second is the post being given, matching the word order
	 * 将…任职为….
	 */
	public final static String STR_COUNTRY_ADJUSTS_RANK = "您确定将%U任职为%U吗?";
	public final static String STR_COUNTRY_ADJUSTS_RANK_TITLE = "任免职位";
	public final static String STR_COUNTRY_AFFICHE_INFO = "公告内容";
	public final static String STR_COUNTRY_AFFICHE_MODIFY = "修改国家公告";
	public final static String STR_COUNTRY_ALREADY_COUNTRY_MEMBER = "您已经是该国家的成员!";
	public final static String STR_COUNTRY_APPLY_DEAL = "申请处理";
	public final static String STR_COUNTRY_APPLY_DEAL_ALL = "申请全部处理";

	public final static String STR_COUNTRY_APPLY_DEAL_ALL_REFUSE = "您已经成功拒绝全部玩家的申请！";
	/** 拒绝某个玩家的申请之后的提示，%U 为玩家名字 */
	public final static String STR_COUNTRY_APPLY_DEAL_REFUSE = "您已经成功拒绝玩家%U的申请！";
	public final static String STR_COUNTRY_BUILD_CAN_NOT_DELETE = "该建筑不能拆除!";
	public final static String STR_COUNTRY_BUILD_COUNTRY_LEVEL = "国家等级";
	public final static String STR_COUNTRY_ACTIVE = "国家激活";
	/**
	 * The embedded newline keeps the requirement line apart from the description. The single %U at
	 * the end takes the requirement.
	 */
	public final static String STR_COUNTRY_ACTIVE_DESC = "只有激活国家后，国家才能招募更多的同伴，并且让你的国家出现在国家列表之中。\n激活需求:%U";

	/** 同意某个玩家的申请之后的提示，%U 为玩家名字 */
	public final static String STR_COUNTRY_APPLY_DEAL_OK = "您已经成功同意玩家%U的申请！";
	
	public final static String STR_COUNTRY_APPLY_DEAL_ALL_OK = "您已经成功同意全部玩家的申请！";
	// 城池争夺
	public final static String STR_CITY_CAN_NOT_GET_REWARD = "您所在的国家并不是本次《城池争夺战》的胜利国，因此无法领取奖励。";
	public final static String STR_CITY_GET_SURE = "你确定要领取吗？";
	public final static String STR_CITY_GET_REWARD_WILL_USE = "领取这个奖励将要消耗以下内容:";
	public final static String STR_CITY_CAN_GET = "可获得:";
	public final static String STR_CITY_CONTRIBUTION = "贡献度";
	public final static String STR_CITY_ARMY_VALUE = "军功";
	public final static String STR_CITY_USE = "消耗";
	/**
	 * The cost of one order book is written into the text itself. If that cost changes, this
	 * string has to be edited by hand.
	 */
	public final static String STR_CITY_FIGHT_SEE_COUNTRY = "查看<%U>的信息需要消耗1个指令书，确定要查看?";
	public final static String STR_CITY_FIGHT_NO_POWER = "你没有权力进行该操作";
	public final static String STR_CITY_FIGHT_CAN_ARRACK = "可进攻";
	public final static String STR_CITY_FIGHT_CAN_GUARD = "可驻守";
	public final static String STR_CITY_FIGHT_NOT_JOIN_COUNTRY = "你还未加入任何国家！";
	public final static String STR_CITY_FIGHT_ARMY_NULL = "您的国家还没有驻防军队！";
	public final static String STR_CITY_FIGHT_DEFEND_SUCCESS = "驻守成功！";
	public final static String STR_CITY_FIGHT_NO_POWER_SEE_COUNTRY = "只有元帅及以上官阶才能查看其它国家信息";
	/**
	 * The first %U is the money spent and the second is the soldier name inside the angle
	 * brackets.
	 */
	public final static String STR_CITY_FIGHT_BUY_ARMY_SURE_MONEY = "确定花费%U招募士兵<%U>?";
	public final static String STR_CITY_FIGHT_BUY_SUCCESS = "招募士兵<%U>成功！";
	public final static String STR_CITY_FIGHT_BUY_ARMY_SURE = "确定招募士兵<%U>?";
	public final static String STR_CITY_FIGHT_ATTACK_CHOOSE_FIRST = "请先选择出征军队";
	/**
	 * There are three slots in order: order books, army strength, then the target inside the angle
	 * brackets. Only the two numbers sit inside /c…/p spans.
	 */
	public final static String STR_CITY_FIGHT_ATTACK_CHOOSE_SURE = "本次进攻需要消耗/cff00d2%U 本指令书/p和/cff00d2%U 军力值/p，你确定要进攻<%U>吗？";
	/**
	 * %U is the largest number of armies allowed in one attack.
	 */
	public final static String STR_CITY_FIGHT_ATTACK_CHOOSE_MAX = "您选择的军队数量过多，每次最多可选%U支军队";
	public final static String STR_CITY_FIGHT_ATTACK_SURE = "你确定要进攻<%U>吗？";
	public final static String STR_CITY_FIGHT_ATTACK_SUCCESS = "操作成功！请前往消息记录查看结果！";
	public final static String STR_CITY_FIGHT_DROP_ARMY = "确定解雇士兵<%U>？";
	public final static String STR_CITY_FIGHT_GET_SUCCESS = "成功领取:";

	// 条件
	public final static String STR_CONDITION_AFTER_TIME = "到/cFF0000%U时%U分/p为止";

	/**
	 * The first %U is the month and the second is the day, followed by the same /p close as the
	 * time text above.
	 */
	public final static String STR_CONDITION_AFTER_DATE = "到/cFF0000%U月%U日/p为止";

	public final static String STR_CONDITION_PLAYER_VIP = "达到会员/cFF0000%U/p级";
	/**
	 * The value fills 百分之%U, so it should be a bare number with no percent sign. The HP texts
	 * below follow the same rule.
	 */
	public final static String STR_CONDITION_HELP_RATE = "百分之%U执行";
	public final static String STR_CONDITION_FINISH_MISSION = "完成任务<%U>";
	public final static String STR_CONDITION_NEED_HONOR = "需求贡献值/cFF0000%U/p";
	public final static String STR_CONDITION_CITY_ISMASTER = "城主";
	public final static String STR_CONDITION_CITY_SCALE = "城市规模达到/cFF0000%U/p";
	public final static String STR_CONDITION_CITY_BRANCH = "完成城市任务/cFF0000%U/p";
	public final static String STR_CONDITION_CITY_LEVEL = "城市等级达到/cFF0000%U/p";
	public final static String STR_CONDITION_COUNTRY_RANK = "官阶为/cFF0000%U/p";
	public final static String STR_CONDITION_COUNTRY_RANK_REACH = "官阶达到/cFF0000%U/p";
	public final static String STR_CONDITION_EQUIP_ITEM = "身上装备/cFF0000%U/p";
	public final static String STR_CONDITION_GET = "获得";
	public final static String STR_CONDITION_HAVE_BUFF = "带有Buf%U";
	public final static String STR_CONDITION_HP_BELOW = "HP小于百分之%U";
	public final static String STR_CONDITION_HP_HIGH = "HP大于百分之%U";
	public final static String STR_CONDITION_IN_MAP = "到地图/cFF0000%U/p";
	public final static String STR_CONDITION_JOB = "职业/cFF0000%U/p";
	/**
	 * Unlike most condition texts, here the colour span wraps the fixed label instead of a %U
	 * value.
	 */
	public final static String STR_CONDITION_MISSITON_TITLE = "/cb5011e任务：/p";
	public final static String STR_CONDITION_MONSTER_COUNT = "怪物生存数量大于%U";
	public final static String STR_CONDITION_NEED = "需求";
	public final static String STR_CONDITION_NEED_CITY_ARMY = "需求城市军力值/cFF0000%U/p";
	public final static String STR_CONDITION_NEED_CITY_DEGREE = "需求城市繁荣度/cFF0000%U/p";
	public final static String STR_CONDITION_NONE = "无条件";
	public final static String STR_CONDITION_PLAYER_AGI = "敏捷达到/cFF0000%U/p";
	public final static String STR_CONDITION_PLAYER_CON = "体质达到/cFF0000%U/p";
	public final static String STR_CONDITION_PLAYER_COUNT = "玩家生存数量大于%U";
	public final static String STR_CONDITION_PLAYER_HP = "生命值达到/cFF0000%U/p";
	public final static String STR_CONDITION_PLAYER_ITL = "智力达到/cFF0000%U/p";
	public final static String STR_CONDITION_PLAYER_MP = "法力值达到/cFF0000%U/p";
	public final static String STR_CONDITION_PLAYER_STR = "攻击达到/cFF0000%U/p";
	public final static String STR_CONDITION_REACH_LEVEL = "达到/cFF0000%U/p级";
	public final static String STR_CONDITION_ROUND = "战场已进行大于%U回合";
	public final static String STR_CONDITION_SCHOOL = "种族/cFF0000%U/p";
	public final static String STR_CONDITION_SEX = "男性";

	public final static String STR_CONDITION_ANNIHILATE = "消灭";
	public final static String STR_CONDITION_IN_GUILD = "加入帮派";

}
