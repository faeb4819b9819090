package com.hz.main;

/**
 * Fixed UI text for the country and item-attribute screens. Each %U is a slot filled in order by
 * whatever formats these strings, so adding, removing or reordering a %U changes which value lands
 * where. These are compile-time constants, so Java copies them into the classes that use them, and
 * a text change only takes effect once those classes are recompiled.
 */
public class GameText {

    public static final String STR_COUNTRY_BUILD_COUNTRY_NOW_LEVEL = "(目前%U级)";
    public static final String STR_COUNTRY_BUILD_DELETE = "拆除";
    /**
     * The /cff0000 ... /p pair wraps the %U and stays in the text as markup. Keep the opening and
     * closing parts together if the sentence is reworded.
     */
    public static final String STR_COUNTRY_BUILD_DELETE_SURE = "您确定要拆除/cff0000%U/p吗？";
    public static final String STR_COUNTRY_BUILD_EMPTY_LAND = "空余土地";
    public static final String STR_COUNTRY_BUILD_LAND = "土地";
    public static final String STR_COUNTRY_BUILD_LEVEL_COUNTRY = "%U级国家";
    public static final String STR_COUNTRY_BUILD_LEVEL_UP_NEEDS = "升级需求:";
    public static final String STR_COUNTRY_BUILD_MAX_LEVEL = "该建筑已经是最高级！";
    public static final String STR_COUNTRY_BUILD_NOW_HAVE = "(现有%U)";
    public static final String STR_COUNTRY_BUILD_PROSPERITY = "繁荣度";
    public static final String STR_COUNTRY_CHANG_KING = "你确定要让位给%U吗？";
    public static final String STR_COUNTRY_COMMAND_ADD_LAND = "增加土地数量";

    /**
     * There are two slots, filled in order: the country level, then the land gained. For example,
     * 3 and 5 read as level 3 and 5 free land.
     */
    public static final String STR_COUNTRY_COMMAND_ADD_LAND_INFO = "目前国家为%U级，目前使用该项指令可获取%U空余土地。该指令获取量随国家等级提升而增加效果。使用该功能需要消耗1个指令书。是否确认？";
    public static final String STR_COUNTRY_COMMAND_ADD_LAND_TITLE = "增加土地数量";
    public static final String STR_COUNTRY_COMMAND_ADD_PEOPLE = "增加民众数量";
    public static final String STR_COUNTRY_COMMAND_ADD_PEOPLE_BY_ARMY = "消耗军力增加民众数量";
    public static final String STR_COUNTRY_COMMAND_ADD_PEOPLE_BY_ARMY_INFO = "消耗军力增加民众数量";
    public static final String STR_COUNTRY_COMMAND_ADD_PEOPLE_BY_ARMY_TITLE = "消耗军力增加民众数量";
    public static final String STR_COUNTRY_COMMAND_ADD_PEOPLE_BY_PROSPERITY = "消耗繁荣度增加民众数量";
    public static final String STR_COUNTRY_COMMAND_ADD_PEOPLE_BY_PROSPERITY_INFO = "消耗繁荣度增加民众数量";
    public static final String STR_COUNTRY_COMMAND_ADD_PEOPLE_BY_PROSPERITY_TITLE = "消耗繁荣度增加民众数量";
    /**
     * The first slot takes the level and the second takes the number of people gained. The cap
     * warning is text only and enforces nothing.
     */
    public static final String STR_COUNTRY_COMMAND_ADD_PEOPLE_INFO = "目前国家为%U级。目前使用该项指令可获取%U民众数。该指令获取量随国家等级提升而增加效果。请注意：民众总数不会超过上限。超上限的民众数会被浪费。使用该功能需要消耗1个指令书。是否确认？";
    public static final String STR_COUNTRY_COMMAND_ADD_PEOPLE_TITLE = "增加民众数量";
    public static final String STR_COUNTRY_COMMAND_ADD_PROSPERITY = "增加繁荣度";
    /**
     * There are three slots, in order: the current level, the prosperity needed to level up, and
     * the prosperity this command adds. Swapping the last two would show the cost as the gain.
     */
    public static final String STR_COUNTRY_COMMAND_ADD_PROSPERITY_INFO = "目前国家为%U级,需要%U繁荣度来提升等级。使用该项特殊指令,可以增加%U繁荣度。该指令获取量随国家等级提升而减少。请注意：国家提升等级时会清零繁荣度。所以获取超等级需要上限的繁荣度会被浪费。使用该功能需要消耗1个指令书。是否确认？";
    public static final String STR_COUNTRY_COMMAND_ADD_PROSPERITY_TITLE = "增加繁荣度";
    public static final String STR_COUNTRY_COMMAND_CHANGE_NAME = "修改国家名称";
    public static final String STR_COUNTRY_COMMAND_TRANSFER_RESOURCE = "资源转换";
    public static final String STR_COUNTRY_COMMAND_USE_BUFF = "发布当日国民BUFF";
    public static final String STR_COUNTRY_CONTRIBUTION = "(贡献度%U)";
    public static final String STR_COUNTRY_DELETE_MEMBER = "踢除成员";
    public static final String STR_COUNTRY_DELETE_MEMBER_SUCCESS = "您已经成功把玩家%U踢出国家！";
    public static final String STR_COUNTRY_DELETE_MEMBER_SURE = "您确定要踢除成员%U吗?";
    public static final String STR_COUNTRY_DONATE_ERROR = "捐赠数据出错";
    public static final String STR_COUNTRY_DONATE_NUM_NOT_ENOUGH = "捐赠的数量不够，还差/cff0000%U/p";
    public static final String STR_COUNTRY_DONATE_SUCCESS = "恭喜您捐献成功!当前贡献度为%U";
    /**
     * The angle brackets are literal text around the new tax value.
     */
    public static final String STR_COUNTRY_ENTRY_TAX_CHANGE_SURE = "该国家入境税已经改为<%U>请您再次确认!";
    /**
     * The \n puts the total fee on its own line, and the fee is followed directly by the question.
     */
    public static final String STR_COUNTRY_ENTRY_TAX_INFO = "进入该国家需要交纳总费用\n%U是否继续进入？";
    public static final String STR_COUNTRY_ENTRY_TAX_TEAM_INFO = "进入该国家需要交纳总费用(包括队员)\n%U是否继续进入？";
    public static final String STR_COUNTRY_ENTRY_TAX_TITLE = "入境费用";
    public static final String STR_COUNTRY_EXCHANGE = "兑换物品";
    public static final String STR_COUNTRY_EXCHANGE_CONTRIBUTION = "该物品需要的贡献度为%U\n你当前拥有的贡献度为%U\n是否继续兑换？";
    public static final String STR_COUNTRY_EXCHANGE_CONTRIBUTION_NOT = "你的贡献度不够,需要%U贡献度!";
    public static final String STR_COUNTRY_EXCHANGE_SUCCESS = "恭喜您兑换资源成功!";
    public static final String STR_COUNTRY_INPUT_ITEM_NUM_ERROR = "输入的数量大于物品的数量!";
    public static final String STR_COUNTRY_LEAVE = "离开国家";
    public static final String STR_COUNTRY_LEAVE_SURE = "您确定要离开国家%U吗?";
    public static final String STR_COUNTRY_MISSION_ARMY_VALUE = "军力值";
    public static final String STR_COUNTRY_MISSION_CANCEL_SUCCESS = "取消任务执行成功！";
    public static final String STR_COUNTRY_MISSION_CANCEL_SURE = "任务执行中，取消任务将会损失投入的资源，是否继续？";
    public static final String STR_COUNTRY_MISSION_FINISH_RIGHT_NOW = "马上完成";
    public static final String STR_COUNTRY_MISSION_NEED_TIME = "耗时%U";
    public static final String STR_COUNTRY_MISSION_PEOPLE = "人口";
    public static final String STR_COUNTRY_MISSION_PERSON = "民众";
    public static final String STR_COUNTRY_MISSION_RANDOM_REWARD = "及随机获得以下的%U项奖励:";
    public static final String STR_COUNTRY_MISSION_SUBMIT_FAIL = "提交国家任务失败！";
    public static final String STR_COUNTRY_NO_FILTER_MEMBER = "没有符合条件的成员!";
    public static final String STR_COUNTRY_NO_RANK_ADJUSTS = "没有可任免的职位!";

    public static final String STR_COUNTRY_PRICE_ADUST = "该国家管理员已经调整了税率导致价钱波动,请您重新过目!";
    public static final String STR_COUNTRY_REMOVE_RANK = "罢免";
    /**
     * This sentence also appears word for word inside the ADD_*_INFO strings above. Editing it
     * here does not change those.
     */
    public static final String STR_COUNTRY_USE_BOOK_INFO = "使用该功能需要消耗1个指令书。是否确认？";
    public static final String STR_COUNTRY_USE_BOOK_SUCCESS = "使用指令书成功!";
    public static final String STR_COUNTRY_USE_BOOK_TITLE = "使用指令书";


    public static final String STR_DEFINE_ACTIVE = "主动";
    public static final String STR_DEFINE_ADD_BOOLM = "附带吸血";
    public static final String STR_DEFINE_ADD_DELETE_STATE = "附带消除状态";
    public static final String STR_DEFINE_ADD_FATAL_POINT = "附带致命点";
    public static final String STR_DEFINE_ADD_HIT = "附带伤害";
    public static final String STR_DEFINE_ADD_LIFE = "增加自身生命";
    public static final String STR_DEFINE_ADD_MAN = "附带命中";
    public static final String STR_DEFINE_ADD_SUNDER = "附带破甲";
    /**
     * There is no %U here, so the % directly before 几率 is plain text with no slot.
     */
    public static final String STR_DEFINE_ALL_HIT = "%几率替目标抵挡所有攻击";
    public static final String STR_DEFINE_ALL_HIT_HURT = "所有武器伤害";
    public static final String STR_DEFINE_ALL_HIT_MANYS = "所有武器攻击次数";
    /**
     * The % after %U is literal, so a value of 30 reads as "30%几率".
     */
    public static final String STR_DEFINE_AT_HURT = "主人受到攻击时,%U%几率为其承受伤害";
    public static final String STR_DEFINE_AVOID = "回避";
    public static final String STR_DEFINE_BASIC_LIFE = "基本生命吸收";
    public static final String STR_DEFINE_BASIS = "基础";
    public static final String STR_DEFINE_BLOCK = "格挡";
    public static final String STR_DEFINE_BLOCK_VALUE = "目标格挡值";
    public static final String STR_DEFINE_BOW_HITHURTS = "弓武器伤害";
    public static final String STR_DEFINE_BOW_HIT_HURT = "弓,弩武器伤害";
    public static final String STR_DEFINE_BOW_HIT_MANYS = "弓攻击次数";
    public static final String STR_DEFINE_BOW_HIT_MANYST = "弩攻击次数";
    public static final String STR_DEFINE_BOW_HURT = "剑武器伤害";
    public static final String STR_DEFINE_BOW_HURTS = "弩武器伤害";
    public static final String STR_DEFINE_BOW_MANYS = "弓,弩攻击次数";
    public static final String STR_DEFINE_CLEAR_MANY_WAREHOUSE = "开通%U格仓库";
    public static final String STR_DEFINE_CONSTITUTION = "体质";

    public static final String STR_DEFINE_COUNTERATTACK = "反击";

    public static final String STR_DEFINE_DATA_ERROR = "数据错误";
    public static final String STR_DEFINE_DELETE_STATE = "清除目标%U状态";
    public static final String STR_DEFINE_DIRECT_START = "直接开启";
    public static final String STR_DEFINE_DRESS_UP = "装扮";
    public static final String STR_DEFINE_FATAL_POINT = "致命点";
    public static final String STR_DEFINE_FATAL_RATE = "致命率";
    /**
     * The integer and fractional parts are separate slots joined by a fixed dot. For example, 1
     * and 5 give "1.5倍", so a fractional value of 05 has to be supplied as 05, not 5.
     */
    public static final String STR_DEFINE_FIGHT_EXPERIENCE = "战斗经验%U.%U倍";
    public static final String STR_DEFINE_FIGHT_LIFE = "战斗中复活并回复生命%U点";
    public static final String STR_DEFINE_GRADE_ALL = "不限品质";
    public static final String STR_DEFINE_GUN_HIT_HURT = "枪,棒武器伤害";
    public static final String STR_DEFINE_GUN_HIT_MANYS = "枪攻击次数";
    public static final String STR_DEFINE_GUN_HURT = "枪武器伤害";
    public static final String STR_DEFINE_GUN_MANYS = "枪,棒攻击次数";
    public static final String STR_DEFINE_HIT = "伤害";
    /**
     * As in AT_HURT, the % after %U is part of the text, not a slot.
     */
    public static final String STR_DEFINE_HIT_AT_HURT = "受到攻击时,所携带徒弟%U%几率为其承受伤害";
    public static final String STR_DEFINE_HIT_MAN = "命中";
    public static final String STR_DEFINE_HIT_MANYS = "空手攻击次数";
    public static final String STR_DEFINE_HIT_MANYST = "攻击次数";
    public static final String STR_DEFINE_HIT_OUT_ADD_LIFE = "战斗后，恢复力";
    public static final String STR_DEFINE_HIT_RATE = "命中率";
    public static final String STR_DEFINE_HIT_RELEAD = "伤害减免";
    public static final String STR_DEFINE_HIT_RELEASE = "伤害减免";
    public static final String STR_DEFINE_HIT_SOME = "的攻击";
    public static final String STR_DEFINE_HIT_SWORD = "刀,剑攻击次数";
    public static final String STR_DEFINE_HORT_RELEASE = "目标伤害减免值";
    public static final String STR_DEFINE_KNIFE_MANYS = "刀攻击次数";
    public static final String STR_DEFINE_KNIFT_HIT_HURT = "刀,剑武器伤害";
    public static final String STR_DEFINE_LIFE = "生命";
    public static final String STR_DEFINE_LIFE_AVALUE = "生命有效值";
    public static final String STR_DEFINE_LIFE_MAX = "生命上限";
    public static final String STR_DEFINE_LIFT_ABSORB = "生命吸收";


}
