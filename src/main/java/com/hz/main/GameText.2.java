package com.hz.main;

/**
 * Every field is a compile-time String constant, so Java copies its value into each class that
 * reads it. After editing a text, recompile the callers as well, or they keep showing the old one.
 */
public class GameText {
	public static final String STR_ACHIEVE_USE_TITLE_SURE = "你确定要使用称号/ce000d3%U/p吗？";
	public static final String STR_ACTIVITY_DAILY_GET_REWARD_SURE = "还差%U个才能领取该奖励";
	/**
	 * A span runs from /c plus six hex digits to the closing /p. Keep the pair together when
	 * editing, so the markup does not spill into the text that follows.
	 */
	public static final String STR_ACTIVITY_DATA_DIFFER_NUM = "/cFF0000(还差%U个)/p";
	public static final String STR_ACTIVITY_DATA_FINISH_CAN_GET = "完成%U个活动可获得:";
	public static final String STR_ACTIVITY_DATA_MONEY = "金钱：";
	public static final String STR_ACTIVITY_DATA_REWARD = "活动奖励";
	/**
	 * The trailing space after /p separates the label from whatever is appended after it.
	 * STR_ACTIVITY_REWARD_TITLE and STR_BLESS_HISTORY_AWARD_NAME end the same way.
	 */
	public static final String STR_ACTIVITY_DESC = "/cfefe1e简介:/p ";
	public static final String STR_ACTIVITY_DOING = "正在进行中";
	public static final String STR_ACTIVITY_FINISH_ALL = "你居然达到了活动完成数的上限！果真神人也！";
	public static final String STR_ACTIVITY_FINISH_NUM_GET = "再完成%U个即可领取奖励：";
	public static final String STR_ACTIVITY_GET = "领奖";
	public static final String STR_ACTIVITY_LIST = "活动列表";
	public static final String STR_ACTIVITY_NOW_CAN_GET = "当前可领取奖励：";
	public static final String STR_ACTIVITY_NPC = "/cfefe1e任务接获人:/p /cfc5c9c{}%U/p";
	/**
	 * This is STR_ACTIVITY_NPC without the {} before %U. Both take one value.
	 */
	public static final String STR_ACTIVITY_NPC_NO = "/cfefe1e任务接获人:/p /cfc5c9c%U/p";
	public static final String STR_ACTIVITY_POWER_ROAD_TYPE_COUNTRY = "国家活动";
	public static final String STR_ACTIVITY_POWER_ROAD_TYPE_RICH = "发财致富";
	public static final String STR_ACTIVITY_POWER_ROAD_TYPE_SOCIETY = "社交娱乐";
	public static final String STR_ACTIVITY_POWER_ROAD_TYPE_UPGRADE = "快速升级";
	public static final String STR_ACTIVITY_POWER_ROAD_TYPE_WORLD = "制霸天下";
	public static final String STR_ACTIVITY_POWER_ROAD_TYPE_YATNA = "提升功力";
	public static final String STR_ACTIVITY_REQ_LV = "/cfefe1e条件:/p 等级 %U 级";
	public static final String STR_ACTIVITY_REWARD = "查看活动奖励";
	public static final String STR_ACTIVITY_REWARD_ALL = "查询所有奖励";
	public static final String STR_ACTIVITY_REWARD_TITLE = "/cfefe1e奖励:/p ";
	public static final String STR_ADMIN_1 = "游戏管理员";
	public static final String STR_ADMIN_2 = "邮件管理员";
	public static final String STR_ADMIN_3 = "交易所管理员";
	public static final String STR_ADMIN_4 = "国家管理员";
	public static final String STR_ADUST_PRICE = "修改单价";
	public static final String STR_AI_ESCAPE = "逃跑";
	public static final String STR_AI_HATE_MAX = "最大仇恨的敌人";
	public static final String STR_AI_HATE_MIN = "最少仇恨的敌人";
	public static final String STR_AI_HP_MAX_ENEMY = "HP最高的敌人";
	public static final String STR_AI_HP_MAX_FRIEND = "HP最高的队友";
	public static final String STR_AI_HP_MIN_ENEMY = "HP最低的敌人";
	public static final String STR_AI_HP_MIN_FRIEND = "HP最低的队友";
	public static final String STR_AI_RAND_ALL_ALIVE = "随机自已以外的活人";
	public static final String STR_AI_RAND_ENEMY = "随机敌人";
	public static final String STR_AI_RAND_FRIEND = "随机队友";
	public static final String STR_AI_RAND_FRIEND_DEAD = "随机已死亡的队友";
	public static final String STR_AI_SELF = "自已";
	public static final String STR_AI_SPEED_MAX_ENEMY = "速度最高的敌人";
	public static final String STR_AI_SPEED_MAX_FRIEND = "速度最高的队友";
	public static final String STR_AI_SPEED_MIN_ENEMY = "速度最低的敌人";
	public static final String STR_AI_SPEED_MIN_FRIEND = "速度最低的队友";
	public static final String STR_ANY_KEY = "点击继续";
	/**
	 * This is the key-press form of the prompt; STR_ANY_KEY says tap instead.
	 */
	public static final String STR_ANY_KEY_ISKEY = "按任意键继续";
	public static final String STR_AREAN_CHALLENGE_FAIL = "挑战失败是否播放战斗？";
	public static final String STR_AREAN_CHALLENGE_SUCCESS = "挑战成功是否播放战斗？";
	public static final String STR_AREAN_CHALLENGE_TIMES = "挑战次数";
	public static final String STR_AREAN_EVERYONE = "每人";
	/**
	 * The eight %U slots are filled in order: per-member cost, lowest level, highest level, team,
	 * prize currency, pool gain per member, defence reward per member, defence count. Reordering
	 * or removing one shifts every later value.
	 */
	public static final String STR_AREAN_MULTI_MSG = "你确定使用每人%U(队长全额支付)挑战%U~%U级擂台的%U队伍吗？\n提示：\n1、挑战成功时将获得/cff00d2奖池/p的所有%U；\n2、每次守擂成功，累积%U每人到奖池；\n3、每次守擂成功，累积%U每人守擂奖励；\n4、成功守擂%U次时一次性发放奖池及守擂奖励给队长；\n5、守擂失败时，一次性发放守擂奖励。";
	/**
	 * The cut-off of 100 is written into the text rather than filled in. If the ranked list length
	 * changes, this string must change with it. STR_AREAN_OWN_RANKING_TOP is the in-range form,
	 * with one more %U for the rank.
	 */
	public static final String STR_AREAN_OWN_RANKING = "您的排名为:100名以外  连胜:%U次  积分:%U";
	public static final String STR_AREAN_OWN_RANKING_TOP = "您的排名为:%U名 连胜:%U次  积分:%U";
	public static final String STR_AREAN_SERIES_WIN = "连胜次数";
	/**
	 * This single-player form has seven %U slots. It lacks the team slot and the per-member
	 * wording of the multi form, so the two cannot share one argument list.
	 */
	public static final String STR_AREAN_SINGLE_MSG = "你要使用%U挑战%U~%U级擂台的吗？\n提示：\n1、挑战成功时将获得/cff00d2奖池/p的所有%U；\n2、每次守擂成功，累积%U到奖池；\n3、每次守擂成功，累积%U守擂奖励；\n4、成功守擂%U次时一次性发放奖池及守擂奖励；\n5、守擂失败时，一次性发放守擂奖励。";
	public static final String STR_AREAN_TEAM_REPLY_MSG = "请耐心等待其他队友的回复！";
	public static final String STR_AREAN_TIMES = "次";
	public static final String STR_ATKTYPE_BLESS = "祝福型";
	public static final String STR_ATKTYPE_CURSE = "诅咒型";
	public static final String STR_ATKTYPE_STR = "攻击型";
	public static final String STR_ATTACK_CITY = "进入攻城初始化失败！";
	public static final String STR_ATTACK_CITY_AWARD_ITEM = "物品奖励：";
	public static final String STR_ATTACK_CITY_AWARD_MONEY = "金钱奖励：";
	public static final String STR_ATTACK_CITY_MAP = "征战地图";
	public static final String STR_ATTACK_CITY_TEAM_OVER = "团队副本已经结束！";
	public static final String STR_ATTR_BACK = "反击";
	public static final String STR_ATTR_BLOCK = "格挡";
	public static final String STR_ATTR_CORP = "体质";
	public static final String STR_ATTR_CRITICAL = "致命";
	public static final String STR_ATTR_DEX = "敏捷";
	public static final String STR_ATTR_DODGE = "回避";
	public static final String STR_ATTR_HITRATE = "命中";
	public static final String STR_ATTR_LIFE_ABSORPTION = "吸血";
	public static final String STR_ATTR_SET = "属性分配";
	public static final String STR_ATTR_STR = "攻击";
	public static final String STR_ATTR_TOUGH = "免伤";
	public static final String STR_ATTR_WIL = "抵抗";
	public static final String STR_AUTO = "自动";
	public static final String STR_Ai_Skill_Att_Less = "低攻";
	public static final String STR_Ai_Skill_Att_More = "高攻";
	public static final String STR_Ai_Skill_Def_Less = "低防";
	public static final String STR_Ai_Skill_Def_More = "高防";
	public static final String STR_Ai_Skill_Hp_Less = "低HP";
	public static final String STR_Ai_Skill_Hp_More = "高HP";
	public static final String STR_Ai_Skill_MySelf = "自己";
	public static final String STR_Ai_Skill_MySelf_Pet = "徒弟";
	public static final String STR_Ai_Skill_Random = "随机";
	public static final String STR_Ai_Skill_Speed_Less = "低速";
	public static final String STR_Ai_Skill_Speed_More = "高速";
	public static final String STR_BACK = "返回";
	public static final String STR_BACK_COMPARE = "返回比较";
	public static final String STR_BAG_FULL = "背包已满";
	public static final String STR_BATTLE_ANI_ENGINE_BATTLE_FINISH = "战斗结束";
	public static final String STR_BATTLE_ANI_ENGINE_BATTLE_PLAYING = "播放战斗中...";
	public static final String STR_BATTLE_ANI_ENGINE_CHANCE_TO_ESCAPE = "正在寻找机会脱离";
	public static final String STR_BATTLE_ANI_ENGINE_ESCAPE_INFO = "一旦逃跑成功，将无法继续战斗。\n您确定要逃跑吗？";
	public static final String STR_BATTLE_ANI_ENGINE_FINISH_MISSION_SURE = "你已经完成以上任务,是否打算退出战斗？";
	public static final String STR_BATTLE_ANI_ENGINE_FINISH_WAIT_ESCAPE = "任务已完成，请耐心等待战斗脱离！";
	public static final String STR_BATTLE_ANI_ENGINE_WAIT_ESCAPE = "正在寻找逃跑机会，请耐心等待战斗脱离！";
	public static final String STR_BATTLE_ANI_ENGINE_WAIT_SAVE_BATTLE = "战场还未结束，请耐心等候结束战斗再保存战斗！";
	public static final String STR_BATTLE_ANI_ENGINE_WATCHING = "观战中...";
	public static final String STR_BATTLE_BOSS = "BOSS战斗";
	public static final String STR_BATTLE_DELETE = "删除战斗";
	public static final String STR_BATTLE_FAIL = "战斗失败";
	/**
	 * Two %U slots: players now on the map, then players still needed. The \n pairs give blank
	 * lines between the paragraphs.
	 */
	public static final String STR_BATTLE_HELP_INFO = "本场战斗有一定难度，现时正为你自动分配队伍。\n\n现时本地图人数为/c990000%U/p人\n目前还需要等待/c990000%U/p人\n\n如果等待时间过长，你可以尝试/c005500呼唤战友/p或/c005500呼唤好友/p";
	public static final String STR_BATTLE_MAIL = "战斗邮件";
	public static final String STR_BATTLE_NORMAL = "常规战斗";
	public static final String STR_BATTLE_NPC = "携带NPC的常规战斗";
	public static final String STR_BATTLE_PANEL_ATTACK_NORMAL = "普通攻击";
	public static final String STR_BATTLE_PANEL_ITEM_USE = "使用物品";
	public static final String STR_BATTLE_PANEL_PLAY_SKILL = "武功播放";
	public static final String STR_BATTLE_PLAY = "播放战斗";
	public static final String STR_BATTLE_SAVE = "保存战斗";
	public static final String STR_BATTLE_VIP = "携带特权的常规战斗";
	public static final String STR_BATTLE_WIN = "战斗胜利";
	public static final String STR_BIND_CANCEL = "取消绑定";
	public static final String STR_BIND_INFO = "系统将核对账号和密码信息。验证成功后会发送解绑信息到您的邮箱，请根据邮件提示内容进行操作。";
	public static final String STR_BLENED_ALREADY = "物品已绑定";
	public static final String STR_BLESS_EXCHANG_ATTRIBUTE = "恭喜属性替换成功！";
	public static final String STR_BLESS_FALL_THING = "天上掉下一个东西！";
	public static final String STR_BLESS_FIRST_BLESS = "一次免费祈福次数";
	public static final String STR_BLESS_HELP_INFO = "帮助信息";
	/**
	 * The three free prayers per day and the 0:00 selection are fixed prose here. Nothing fills
	 * them from the values the game actually uses.
	 */
	public static final String STR_BLESS_HELP_TEXT = "每日明王祈福活动\n每天会有3次的免费祈福的机会。\n每天0:00不动明王将挑选出当天祈福最虔诚的玩家作出相应的奖励。\n如果有多名玩家虔诚值相同，则各得一份物品奖励，而奖金平分。";
	/**
	 * One %U takes the cost of this prayer. It sits inside the /cFF0000 ... /p span, so only the
	 * cost is wrapped.
	 */
	public static final String STR_BLESS_HINT = "本次祈福将消耗/cFF0000%U/p\n\n是否继续？";
	public static final String STR_BLESS_HISTORY_AWARD_LOYALTY = "中奖虔诚度：";
	public static final String STR_BLESS_HISTORY_AWARD_NAME = "中奖人员： ";
	public static final String STR_BLESS_HISTORY_TITLE = "中奖信息";
}
