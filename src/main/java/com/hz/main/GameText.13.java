package com.hz.main;

/**
 * Every field is a static final String initialised with a literal, so it is a compile-time
 * constant that Java inlines into each class using it; a changed text shows up only after those
 * classes are recompiled too.
 */
public class GameText {
	
    public static final String STR_SKILL_ID_2301_NAME = "断浪剑法";	
	public static final String STR_SKILL_ID_2302_NAME = "蚀日剑法";	
	public static final String STR_SKILL_ID_2303_NAME = "圣灵剑法";	
	public static final String STR_SKILL_ID_2304_NAME = "万剑归宗";	
	
	public static final String STR_SKILL_ID_2305_NAME = "三霸剑";	
	
	
	public static final String STR_SKILL_ID_3100_NAME = "轻功基础";	
	public static final String STR_SKILL_ID_3101_NAME = "攻防基础";	
	
	public static final String STR_SKILL_ID_3102_NAME = "紫瞳功法";
	public static final String STR_SKILL_ID_3103_NAME = "鬼影身法";	
	
	public static final String STR_SKILL_ID_3104_NAME = "抗击训练";	
	public static final String STR_SKILL_ID_3105_NAME = "精准";	
	public static final String STR_SKILL_ID_3106_NAME = "偷袭技巧";	
	public static final String STR_SKILL_ID_3108_NAME = "快攻";
	/**
	 * The same text is also used by ids 5019 and 6029, so a name cannot be mapped back to a single
	 * id.
	 */
	public static final String STR_SKILL_ID_3109_NAME = "背刺";
	public static final String STR_SKILL_ID_3110_NAME = "暗杀训练";
	public static final String STR_SKILL_ID_3111_NAME = "速杀技术";	
	
	
	public static final String STR_SKILL_ID_3112_NAME = "对战训练";
	public static final String STR_SKILL_ID_3113_NAME = "分身术";	
	public static final String STR_SKILL_ID_3114_NAME = "迅龙战法";
	
	public static final String STR_SKILL_ID_3115_NAME = "梅花桩训练";
	
	
	public static final String STR_SKILL_ID_3116_NAME = "武器训练";
	
	public static final String STR_SKILL_ID_3117_NAME = "基础刀法";	
	public static final String STR_SKILL_ID_3118_NAME = "刀法精通";	
	public static final String STR_SKILL_ID_3119_NAME = "妙手空空";
	
	public static final String STR_SKILL_ID_3121_NAME = "大无相功";
	public static final String STR_SKILL_ID_3122_NAME = "太极势";
		
	
	
	public static final String STR_SKILL_ID_3200_NAME = "封脉";	
	public static final String STR_SKILL_ID_3201_NAME = "瞬身";	
	public static final String STR_SKILL_ID_3202_NAME = "凌波微步";
	public static final String STR_SKILL_ID_3203_NAME = "群体加速术";	
	
	
	public static final String STR_SKILL_ID_3204_NAME = "腻油弹";	
	public static final String STR_SKILL_ID_3205_NAME = "毒雾弹";
	public static final String STR_SKILL_ID_3206_NAME = "天魔解体";
	public static final String STR_SKILL_ID_3207_NAME = "明镜止水";	
	
	
	public static final String STR_SKILL_ID_3300_NAME = "创刀";
	public static final String STR_SKILL_ID_3301_NAME = "魔刀";	
	public static final String STR_SKILL_ID_3302_NAME = "天地无情诀";
	public static final String STR_SKILL_ID_3303_NAME = "冰寒一式";	
	public static final String STR_SKILL_ID_3304_NAME = "冰封三尺";
	
	public static final String STR_SKILL_ID_3305_NAME = "斩阵刀法";	
	
	public static final String STR_SKILL_ID_5000_NAME = "勇猛";	
	public static final String STR_SKILL_ID_5001_NAME = "神勇";	
	public static final String STR_SKILL_ID_5002_NAME = "刚烈";
	public static final String STR_SKILL_ID_5003_NAME = "长寿";
	public static final String STR_SKILL_ID_5004_NAME = "强壮";	
	public static final String STR_SKILL_ID_5005_NAME = "坚韧";
	public static final String STR_SKILL_ID_5006_NAME = "迅捷";
	public static final String STR_SKILL_ID_5007_NAME = "灵巧";	
	public static final String STR_SKILL_ID_5008_NAME = "神速";
	public static final String STR_SKILL_ID_5009_NAME = "八卦掌法";	
	public static final String STR_SKILL_ID_5010_NAME = "百发百中";
	
	public static final String STR_SKILL_ID_5011_NAME = "力破天惊";
	public static final String STR_SKILL_ID_5012_NAME = "战斗狂怒";
	public static final String STR_SKILL_ID_5013_NAME = "枪术专家";
	public static final String STR_SKILL_ID_5014_NAME = "聪灵剑法";
	public static final String STR_SKILL_ID_5015_NAME = "神行术";
	
	
	public static final String STR_SKILL_ID_5016_NAME = "女王姿态";
	
	public static final String STR_SKILL_ID_5017_NAME = "暗夜行者";
	public static final String STR_SKILL_ID_5018_NAME = "神圣防御";
	public static final String STR_SKILL_ID_5019_NAME = "背刺";
	
	
    public static final String STR_SKILL_ID_5020_NAME = "攻守兼备";
    public static final String STR_SKILL_ID_5021_NAME = "防守反击";	
	
	public static final String STR_SKILL_ID_5022_NAME = "噬血状态";		
	/**
	 * The same text is also used by id 6027.
	 */
	public static final String STR_SKILL_ID_501_NAME = "击晕";
	public static final String STR_SKILL_ID_502_NAME = "飞火流星炮";
	public static final String STR_SKILL_ID_503_NAME = "龙箭";
	public static final String STR_SKILL_ID_504_NAME = "乱箭穿心";		
	
	public static final String STR_SKILL_ID_505_NAME = "刀皇斩";
	public static final String STR_SKILL_ID_506_NAME = "封技";
	public static final String STR_SKILL_ID_507_NAME = "碎甲";
	/**
	 * Ids 508 to 511 all carry the same display text, so a name cannot be mapped back to a single
	 * id.
	 */
	public static final String STR_SKILL_ID_508_NAME = "辟邪剑法";
	public static final String STR_SKILL_ID_509_NAME = "辟邪剑法";
	
	public static final String STR_SKILL_ID_510_NAME = "辟邪剑法";
	public static final String STR_SKILL_ID_511_NAME = "辟邪剑法";
	public static final String STR_SKILL_ID_512_NAME = "霸王斩";
	public static final String STR_SKILL_ID_513_NAME = "封印";
	public static final String STR_SKILL_ID_514_NAME = "毒刃";
	
	public static final String STR_SKILL_ID_5023_NAME = "霸王经";	
		
	
	public static final String STR_SKILL_ID_6000_NAME = "战斗经验";	
	public static final String STR_SKILL_ID_6001_NAME = "武器使用";
	public static final String STR_SKILL_ID_6002_NAME = "攻击技巧";
	public static final String STR_SKILL_ID_6003_NAME = "求生技能";
	public static final String STR_SKILL_ID_6004_NAME = "身强体壮";
	public static final String STR_SKILL_ID_6005_NAME = "自然感悟";
	public static final String STR_SKILL_ID_6006_NAME = "闪避技巧";
	
	public static final String STR_SKILL_ID_6007_NAME = "快攻技巧";
	public static final String STR_SKILL_ID_6008_NAME = "致命攻击";
	public static final String STR_SKILL_ID_6009_NAME = "八卦掌";
	public static final String STR_SKILL_ID_6010_NAME = "鼓舞";
	public static final String STR_SKILL_ID_6011_NAME = "破魔箭";
	public static final String STR_SKILL_ID_6012_NAME = "回复术";
	
	public static final String STR_SKILL_ID_6013_NAME = "石破天惊";
	public static final String STR_SKILL_ID_6014_NAME = "蓄气";
	public static final String STR_SKILL_ID_6015_NAME = "御剑决";
	/**
	 * Ids 6016 and 6032 share this text, as do 5006 and 6030, and 5008 and 6031.
	 */
	public static final String STR_SKILL_ID_6016_NAME = "狂暴";		
	public static final String STR_SKILL_ID_6017_NAME = "神龙摆尾";
	public static final String STR_SKILL_ID_6018_NAME = "武器加持";
	public static final String STR_SKILL_ID_6019_NAME = "灵蛇缠绕";
	public static final String STR_SKILL_ID_6020_NAME = "祝福术";	
	
	public static final String STR_SKILL_ID_6021_NAME = "当头一棒";
	public static final String STR_SKILL_ID_6022_NAME = "虚弱术";
	public static final String STR_SKILL_ID_6023_NAME = "飞火流星";
	public static final String STR_SKILL_ID_6024_NAME = "魅功";
	public static final String STR_SKILL_ID_6025_NAME = "暗击";
	public static final String STR_SKILL_ID_6026_NAME = "一瞬千击";
	public static final String STR_SKILL_ID_6027_NAME = "击晕";
	public static final String STR_SKILL_ID_6028_NAME = "圣光术";
	public static final String STR_SKILL_ID_6029_NAME = "背刺";
	public static final String STR_SKILL_ID_6030_NAME = "迅捷";
	public static final String STR_SKILL_ID_6031_NAME = "神速";
	public static final String STR_SKILL_ID_6032_NAME = "狂暴";
	public static final String STR_SKILL_ID_6033_NAME = "战神降临";
		

	
	
	public final static String STR_SKILL_NEED_LEVEL = "需求等级:";
	public final static String STR_SKILL_POS_STAND = "原地";
	public final static String STR_SKILL_POS_FRONT = "目标身前";
	public final static String STR_SKILL_POS_CENTER = "中央";
	public final static String STR_SKILL_INTER_ROUND = "发动间隔:";
	public final static String STR_SKILL_WEAPON_LIMIT = "武器限制:";
	public final static String STR_SKILL_RANDOM_RATE = "发动机率:";
	public final static String STR_SKILL_USE_SP = "消耗潜能";
	public final static String STR_SKILL_USE_MONEY = "花费:";
	/**
	 * A single %U slot takes the level number.
	 */
	public final static String STR_SKILL_LEARN_LEVEL = "学习%U级";	
	public final static String STR_SKILL_LEARN_START = "开始学习";
	public final static String STR_SKILL_PLAYER_LEARN_SUCCESS = "玩家成功学习武功";
	/**
	 * The two %U slots take the skill name and then its level. The /cff00d2 and /p sequences are
	 * kept verbatim, and the trailing newline starts any appended text on its own line.
	 */
	public final static String STR_SKILL_PLAYER_LEARN_SUCCESS_INFO = "恭喜，你成功学习/cff00d2%U(%U级)/p。\n";
	public final static String STR_SKILL_PET_LEARN_SUCCESS = "徒弟成功学习武功";
	/**
	 * The three %U slots take, in order, the pupil's name, the skill name and the skill level, so
	 * the values must be supplied in that order. The /cff00d2 and /p sequences are kept verbatim
	 * around the skill part.
	 */
	public final static String STR_SKILL_PET_LEARN_SUCCESS_INFO = "恭喜，你的徒弟(%U)成功学习/cff00d2%U(%U级)/p。\n";
	public final static String STR_SKILL_WEAPON_NONE = "无限制";	
	/**
	 * The four "限制" texts name weapon restrictions, while the "类" texts below name single weapon
	 * classes; the two sets are not interchangeable.
	 */
	public final static String STR_SKILL_WEAPON_HAND = "空手限制";
	public final static String STR_SKILL_WEAPON_LONG = "枪、棒限制";
	public final static String STR_SKILL_WEAPON_SHORT = "刀、剑限制";
	public final static String STR_SKILL_WEAPON_FAR = "弓、弩限制";
	public final static String STR_SKILL_WEAPON_SWORD = "剑类";
	public final static String STR_SKILL_WEAPON_STICK = "棒类";
	public final static String STR_SKILL_WEAPON_SPEAR = "枪类";
	public final static String STR_SKILL_WEAPON_KNIFE = "刀类";
	public final static String STR_SKILL_WEAPON_BOW = "弓类";
	public final static String STR_SKILL_WEAPON_CROSSROW = "弩类";
	public final static String STR_SKILL_NEED_JOB = "需求职业:";
	public final static String STR_SKILL_OTHER_JOB = "(跨职)";
	
	public final static String STR_START_EQUIP = "装备升星"; 
	public final static String STR_SP = "潜能"; 
	public final static String STR_SUBMIT_MISSION = "完成任务"; 
	public final static String STR_SLEEP = "休息"; 
	public final static String STR_SKIP_KEY = "点击跳过"; 
	public final static String STR_SKIP_KEY_ISKEY ="按任意键跳过";
	public final static String STR_SUPPLY = "供应";
	public final static String STR_TARGET = "目标";
	public final static String STR_TEMP_TALK="临时";
	public final static String STR_TEAMBOSS_SELECT_OTHER="该怪物军队已经全部消灭，请选择攻打其它怪物军团！";
	/**
	 * The separator includes a trailing space, so items joined with it read "a, b".
	 */
	public final static String STR_SPLIT_COMMA = ", ";
	public final static String STR_UIACTION_DELETE_BATTLE_SURE = "删除后不可恢复，你确定删除该战斗？";
	
	public final static String STR_STALL_NOT_OPERATE_BAG = "摆摊中不能操作背包物品！";
	public final static String STR_STALL_NO_BINDING = "绑定物品无法上架！";
	public final static String STR_STALL_NO_ITEM = "请先选择物品摆摊！";
	public final static String STR_STALL_UP_PRICE_ERROR = "价格输入有误！";
	/**
	 * This message is for a price below zero, separate from the general input error above.
	 */
	public final static String STR_STALL_UP_PRICE_MINUS = "价格不能小于零！";
	
	public final static String STR_TEAM_SETTING_AUTO = "自动组队";
	public final static String STR_TEAM_SETTING_HAND = "手动组队";
	public final static String STR_TEAM_SETTING_SINGLE = "单人";
	
	/**
	 * 功能尚在开发中。
	 */
	public final static String STR_TODO = "功能尚在开发中。";

	/**
	 * Magnitude suffixes: 千 is 1,000, 万 is 10,000 and 亿 is 100,000,000, so 120,000 reads as 12万
	 * and 300,000,000 as 3亿.
	 */
	public final static String STR_TOOL_THOUSAND = "千";
	public final static String STR_TOOL_TEN_THOUSAND = "万";
	public final static String STR_TOOL_HUNDRED_MILLION = "亿";
	public final static String STR_TOOL_PHONE_NUM_ERROR = "手机号码输入不正确";
	public final static String STR_TOOL_PHONE_NUM_FORMAT_ERROR = "手机号码输入格式有误";
	public final static String STR_TOOL_PHONE_NUM_NOT_ENOUGH = "手机号码位数不符";
	
	public static final String STR_UIACTION_BACK_MAIL = "退回/回执邮件";
	/**
	 * Ends with a newline, so text appended after it starts on a new line.
	 */
	public static final String STR_UIACTION_BIND_INFO = "绑定装备可以激活需绑定的属性加成\n";
	
	
	public static final String STR_UIACTION_BOX_OPEN ="直接打开";
		
	public static final String STR_UIACTION_CREATE_COUNTRY ="创建国家";	
	public static final String STR_UIACTION_CANNOT_ADD_BINDED_ITEM ="不能添加绑定物品！";

	public static final String STR_UIACTION_BATTLE_HELP_NEAR ="呼唤战友请求已发出，请耐心等待！";
	/**
	 * The text ends with a space after the question mark, which is kept as written.
	 */
	public static final String STR_UIACTION_CHOOSE_BOX_SEE = "你所选择的宝箱可先通过放大镜查看物品，是否继续？ ";
	/**
	 * The two %U slots each sit on their own line below the question and are filled in order.
	 */
	public static final String STR_UIACTION_CHOOSE_BOX_SURE = "是否选择这个宝箱？\n%U\n%U";
	public static final String STR_UIACTION_COUNTRY_WAR ="国家战争";
	public static final String STR_UIACTION_COUNTRY_COMMOND_CODE ="指令书冷却中,请耐心等待!";
	public static final String STR_UIACTION_COUNTRY_POWER_DESC ="权力说明";
	public static final String STR_UIACTION_COUNTRY_ACTIVE_SUCCESS ="国家激活成功！";
	public static final String STR_UIACTION_BOX_GOLDE = "华丽的宝箱，较高机率开出传说装备。";
	public static final String STR_UIACTION_BOX_SILVE = "黄金宝箱，稍高机率开出传说装备。";
	public static final String STR_UIACTION_BOX_NOMAL = "普通宝箱，较低机率开出传说装备。";
	public static final String STR_UIACTION_ACTIVITY_REWARD_GET_SURE = "每完成一定数量活动可领取一次奖励，确定要领取奖励吗？";
	
}
