package com.hz.main;

/**
 * Every field is a compile-time String constant, so javac copies its value into each class that
 * reads it. After editing a value, recompile those classes as well, or they keep showing the old
 * text. Fields are sorted by name as plain text, which is why STR_SKILL_ID_110_NAME sits after
 * 1109 and STR_SKILL_ID_111_NAME after 1119; a new id belongs where that ordering puts it.
 */
public class GameText {
	public static final String STR_PLAYER_MENU_VIEW_PLAYER = "查看资料";
	public static final String STR_PLAYER_MENU_VIEW_SHOP = "查看摆摊";
	public static final String STR_PLAYER_MENU_VIEW_TEAM = "查看队伍";
	public static final String STR_PLAYER_SHOP = "摊位";
	public static final String STR_PLAYER_SHOP_OWNER = "摊主";
	public static final String STR_PLAYER_SHOP_RECORD = "销售记录";
	public static final String STR_PLAY_CANNOT_QUIT = "当前回合不能退出！";
	/**
	 * This text has three %U slots, and each one is wrapped in its own /h ... /p pair. When
	 * rewording, keep the number and order of the slots and keep every /h closed by a /p.
	 */
	public static final String STR_POWER_STRING_BATTLE_HELP = "【同心协力】：大家一起来打/h%U/p的/h%U/p/h%U/p。【协助】";
	public static final String STR_PREVIOUS_PAGE = "上一页";
	public static final String STR_PURCHASE = "收购";
	public static final String STR_PUT_SHOP = "摆摊";
	public static final String STR_QQ_DIAMOND = "您不是魔钻玩家，无法购买此物品！";
	public static final String STR_QQ_DIAMOND_ACTIVATE = "魔钻激活";
	/**
	 * The /c sequence with six hex digits runs up to the next /p. The trailing \n is part of the
	 * value, so any text placed after this string begins on a new line.
	 */
	public static final String STR_QQ_DIAMOND_INFO = "本账号所有角色均拥有魔钻特权:\n1.拥有/c00ff00魔钻精灵/p，专享守护精灵属性加成。\n";
	/**
	 * The \n breaks the message into two lines. The second line says the privilege applies to
	 * every role on the account.
	 */
	public static final String STR_QQ_DIAMOND_IS_NOT = "开通魔钻可享受魔钻尊贵特权！\n魔钻特权对账号下所有角色生效。";
	public static final String STR_QQ_DIAMOND_PACKAGE1 = "魔钻背包1";
	public static final String STR_QQ_DIAMOND_PACKAGE2 = "魔钻背包2";
	public static final String STR_QQ_DIAMOND_PRIVILEGE = "魔钻特权";
	public static final String STR_QQ_DIAMOND_RENEWAL = "魔钻续期";
	public static final String STR_QQ_DIAMOND_STORAGE = "魔钻仓库";
	public static final String STR_QQ_DIAMOND_TEXT = "魔钻";
	public static final String STR_QUIT = "离开";
	public static final String STR_RACE_EAST = "东方";
	public static final String STR_RACE_WEAT = "西方";
	/**
	 * The same /c ... /p markup surrounds the highlighted words; keep the six hex digits and the
	 * closing /p together when rewording.
	 */
	public static final String STR_RANDOM_BOX_HINT_TEXT = "提示：点击偷看可以/cff0000透视/p宝箱";
	/**
	 * The one-second wait is written into the text itself, so this text has to be edited by hand
	 * if the wait changes.
	 */
	public static final String STR_REFLASH_LATER = "请稍等1秒再请求数据！";
	public static final String STR_RELATION = "社交";
	public static final String STR_RESET_PASSWORD = "重置密码";
	public static final String STR_RESET_PSD_MAIL_INFO = "系统将核对账号和邮箱地址，正确输入后系统将通过邮件方式发送新密码到邮箱。";
	public static final String STR_REWARD = "奖励";
	public static final String STR_SEE = "查看";
	public static final String STR_SEE_PET_KEY_TIP = "（按5键可查看详细）";
	public static final String STR_SEE_PET_TIP = "（点击选项可查看详细）";
	public static final String STR_SELL_ALL = "卖全部";
	public static final String STR_SELL_ONE = "卖1个";
	public static final String STR_SEND_GM_MAIL = "联系客服";
	public static final String STR_SEND_MAIL_BOX = "发件箱";
	public static final String STR_SETTING_CLOSE = "关";
	public static final String STR_SETTING_OPEN = "开";
	public static final String STR_SEX_FEMALE = "女";
	public static final String STR_SEX_MALE = "男";
	public static final String STR_SHOPITEM_BUY_SUCCESS = "成功买入";
	public static final String STR_SHOPITEM_SELL_SUCCESS = "成功卖出";
	public static final String STR_SHOP_BUY = "购买";
	public static final String STR_SHOP_BUY_NINETY_NINE = "买99个";
	public static final String STR_SHOP_BUY_ONE = "买1个";
	public static final String STR_SHOP_BUY_THIRTY = "买30个";
	/**
	 * This text has two %U slots: first the number of items supplied, then what was gained.
	 */
	public static final String STR_SHOP_ITEM_AUTO_PROVIDE = "自动供应物品%U个,获得%U";
	/**
	 * The \n splits the message into a statement and a question. The question offers buying
	 * membership, so it fits a yes/no choice.
	 */
	public static final String STR_SHOP_ITEM_BUY_VIP_SURE = "您不是会员玩家无法购买会员物品\n是否需要购买会员？";
	public static final String STR_SHOP_ITEM_EQUIP_AFTER_COMPOSE = "合成后装备强化：";
	public static final String STR_SHOP_ITEM_MATERIAL_NEED = "需求材料：";
	public static final String STR_SHOP_ITEM_PRICE = "价格:";
	/**
	 * The single %U slot holds what is being sold, and the question mark follows it directly.
	 */
	public static final String STR_SHOP_ITEM_SALE_SURE = "确定要卖出%U吗？";
	public static final String STR_SHOP_NO_MER = "侍卫商店暂时没有可以雇佣的侍卫!";
	public static final String STR_SHOP_SELL = "卖出";
	public static final String STR_SHOP_START = "开始摆摊";
	public static final String STR_SHOP_TAB_SELL = "出售";
	public static final String STR_SKILL = "武功";
	public static final String STR_SKILL_AI_TYPE_MAX_ATK = "以攻击最高为中心";
	public static final String STR_SKILL_AI_TYPE_MAX_DEF = "以护甲最高为中心";
	public static final String STR_SKILL_AI_TYPE_MAX_HP = "以生命最高为中心";
	public static final String STR_SKILL_AI_TYPE_MAX_SPEED = "以速度最高为中心";
	public static final String STR_SKILL_AI_TYPE_MIN_ATK = "以攻击最低为中心";
	public static final String STR_SKILL_AI_TYPE_MIN_DEF = "以护甲最低为中心";
	public static final String STR_SKILL_AI_TYPE_MIN_HP = "以生命最低为中心";
	public static final String STR_SKILL_AI_TYPE_MIN_SPEED = "以速度最低为中心";
	public static final String STR_SKILL_AI_TYPE_PET = "以徒弟为中心";
	public static final String STR_SKILL_AI_TYPE_RANDOM = "随机";
	public static final String STR_SKILL_AI_TYPE_SELF = "以自已为中心";
	public static final String STR_SKILL_AREA_ALL = "全部";
	public static final String STR_SKILL_AREA_ALL_NO_SELF = "全体(不包括自身)";
	public static final String STR_SKILL_AREA_ENEMY_ALL = "敌方全体";
	public static final String STR_SKILL_AREA_ENEMY_AROUND_SIX = "敌方六人长方";
	public static final String STR_SKILL_AREA_ENEMY_FONT_BACK_TWO = "敌方前后两人";
	public static final String STR_SKILL_AREA_ENEMY_SINGLE = "敌方单体";
	public static final String STR_SKILL_AREA_ENEMY_SQUARE = "敌方正方";
	public static final String STR_SKILL_AREA_ENEMY_TEN = "敌方十字";
	public static final String STR_SKILL_AREA_ENEMY_UP_DOWN_FIVE = "敌方上下五人";
	public static final String STR_SKILL_AREA_ENEMY_UP_DOWN_FOUR = "敌方上下四人";
	public static final String STR_SKILL_AREA_ENEMY_UP_DOWN_THREE = "敌方上下三人";
	public static final String STR_SKILL_AREA_ENEMY_UP_DOWN_TWO = "敌方上下两人";
	public static final String STR_SKILL_AREA_ME_ALL = "我方全体";
	public static final String STR_SKILL_AREA_ME_ALL_NO_SELF = "我全体(不包括自身)";
	public static final String STR_SKILL_AREA_ME_AROUND_SIX = "我方六人长方";
	public static final String STR_SKILL_AREA_ME_FONT_BACK_TWO = "我方前后两人";
	public static final String STR_SKILL_AREA_ME_SIGHLE = "我方单体";
	public static final String STR_SKILL_AREA_ME_SQUARE = "我方正方";
	public static final String STR_SKILL_AREA_ME_TEN = "我方十字";
	public static final String STR_SKILL_AREA_ME_UP_DOWN_FIVE = "我方上下五人";
	public static final String STR_SKILL_AREA_ME_UP_DOWN_FOUR = "我方上下四人";
	public static final String STR_SKILL_AREA_ME_UP_DOWN_THREE = "我方上下三人";
	public static final String STR_SKILL_AREA_ME_UP_DOWN_TWO = "我方上下两人";
	public static final String STR_SKILL_AREA_MY_OWNER = "自身主人";
	public static final String STR_SKILL_AREA_MY_SELF = "自身";
	public static final String STR_SKILL_ATKTYPE_BLESS = "<祝>";
	public static final String STR_SKILL_ATKTYPE_CURSE = "<障>";
	public static final String STR_SKILL_ATKTYPE_STR = "<攻>";
	public static final String STR_SKILL_CONSUME = "武功消耗:";
	public static final String STR_SKILL_DROP = "放弃武功";
	/**
	 * This prompt has three %U slots, separated by \n. The second and third slots each start a new
	 * line, so moving a \n changes which value begins a line.
	 */
	public static final String STR_SKILL_DROP_SURE = "您确定要放弃武功%U吗?\n%U\n%U";
	public static final String STR_SKILL_HP = "生命";
	/**
	 * The last character of the names for ids 100 through 103 is an ideographic space (U+3000),
	 * not an ASCII space. String.trim() only strips characters up to U+0020, so it leaves this one
	 * in place. These four ids share one name, as do 104 to 107 and 108 to 110.
	 */
	public static final String STR_SKILL_ID_100_NAME = "进攻　";
	public static final String STR_SKILL_ID_101_NAME = "进攻　";
	public static final String STR_SKILL_ID_102_NAME = "进攻　";
	public static final String STR_SKILL_ID_103_NAME = "进攻　";
	public static final String STR_SKILL_ID_104_NAME = "突击";
	public static final String STR_SKILL_ID_105_NAME = "突击";
	public static final String STR_SKILL_ID_106_NAME = "突击";
	public static final String STR_SKILL_ID_107_NAME = "突击";
	public static final String STR_SKILL_ID_108_NAME = "射击";
	public static final String STR_SKILL_ID_109_NAME = "射击";
	public static final String STR_SKILL_ID_1100_NAME = "霸王心经";
	public static final String STR_SKILL_ID_1101_NAME = "先天功";
	public static final String STR_SKILL_ID_1102_NAME = "纯阳无极功";
	public static final String STR_SKILL_ID_1103_NAME = "集气爆发";
	public static final String STR_SKILL_ID_1104_NAME = "牙突步法";
	public static final String STR_SKILL_ID_1105_NAME = "灵魂锁定";
	public static final String STR_SKILL_ID_1106_NAME = "破剑式";
	public static final String STR_SKILL_ID_1108_NAME = "霸气决";
	public static final String STR_SKILL_ID_1109_NAME = "北冥神功";
	public static final String STR_SKILL_ID_110_NAME = "射击";
	public static final String STR_SKILL_ID_1110_NAME = "招架训练";
	public static final String STR_SKILL_ID_1111_NAME = "咏春";
	public static final String STR_SKILL_ID_1112_NAME = "截脉神功";
	public static final String STR_SKILL_ID_1113_NAME = "穿透训练";
	public static final String STR_SKILL_ID_1114_NAME = "反击训练";
	public static final String STR_SKILL_ID_1115_NAME = "反击艺术";
	public static final String STR_SKILL_ID_1116_NAME = "枪魂";
	public static final String STR_SKILL_ID_1117_NAME = "武器大师";
	public static final String STR_SKILL_ID_1118_NAME = "中级枪法";
	public static final String STR_SKILL_ID_1119_NAME = "兵器谱研究";
	public static final String STR_SKILL_ID_111_NAME = "城门齐射";
	public static final String STR_SKILL_ID_1121_NAME = "噬血";
	public static final String STR_SKILL_ID_1122_NAME = "呼吸方法";
	public static final String STR_SKILL_ID_1200_NAME = "天鹰阵法";
	public static final String STR_SKILL_ID_1201_NAME = "虎翼阵法";
	public static final String STR_SKILL_ID_1202_NAME = "风扬阵法";
	public static final String STR_SKILL_ID_1203_NAME = "军神降临";
	public static final String STR_SKILL_ID_1204_NAME = "战争怒吼";
	public static final String STR_SKILL_ID_1303_NAME = "独龙枪";
	public static final String STR_SKILL_ID_1304_NAME = "六合枪法";
	public static final String STR_SKILL_ID_1305_NAME = "夺命一击";
	public static final String STR_SKILL_ID_1306_NAME = "呼延枪法";
	public static final String STR_SKILL_ID_1307_NAME = "岳家神枪";
	public static final String STR_SKILL_ID_1308_NAME = "七步枪法";
	public static final String STR_SKILL_ID_2100_NAME = "长生经";
	public static final String STR_SKILL_ID_2101_NAME = "紫霞神功";
	public static final String STR_SKILL_ID_2102_NAME = "迅雷功";
	public static final String STR_SKILL_ID_2103_NAME = "唯我唯尊功";
	public static final String STR_SKILL_ID_2104_NAME = "无量神功";
	public static final String STR_SKILL_ID_2105_NAME = "洗髓经";
	public static final String STR_SKILL_ID_2106_NAME = "易筋经";
	public static final String STR_SKILL_ID_2108_NAME = "天蚕功";
	public static final String STR_SKILL_ID_2109_NAME = "无相经";
	public static final String STR_SKILL_ID_2110_NAME = "荆棘光环";
	public static final String STR_SKILL_ID_2111_NAME = "神行百变";
	public static final String STR_SKILL_ID_2112_NAME = "此消彼长";
	public static final String STR_SKILL_ID_2113_NAME = "宁神静气";
	public static final String STR_SKILL_ID_2114_NAME = "无我经";
	public static final String STR_SKILL_ID_2115_NAME = "守命信条";
	public static final String STR_SKILL_ID_2116_NAME = "剑魂";
	public static final String STR_SKILL_ID_2117_NAME = "基本剑法";
	public static final String STR_SKILL_ID_2118_NAME = "灵蛇剑法";
	public static final String STR_SKILL_ID_2120_NAME = "搏击基础";
	public static final String STR_SKILL_ID_2121_NAME = "移山手法";
	public static final String STR_SKILL_ID_2122_NAME = "杀意";
	public static final String STR_SKILL_ID_2200_NAME = "回复阵";
	public static final String STR_SKILL_ID_2201_NAME = "极目阵";
	public static final String STR_SKILL_ID_2202_NAME = "止血术";
	public static final String STR_SKILL_ID_2203_NAME = "华佗术";
	public static final String STR_SKILL_ID_2204_NAME = "防御秘术";
	public static final String STR_SKILL_ID_2205_NAME = "瘟疫蔓延";
	public static final String STR_SKILL_ID_2206_NAME = "诅咒";
	public static final String STR_SKILL_ID_2207_NAME = "净身术";
	public static final String STR_SKILL_ID_2208_NAME = "专注";
	public static final String STR_SKILL_ID_2300_NAME = "太极剑法";
}
