package com.hz.main;

/**
 * Every field here is a compile-time String constant, so javac copies its value into each class
 * that reads it. After editing a text, recompile those classes too, or they keep showing the old
 * text.
 */
public class GameText {

    /**
     * The 500 in this text matches the "五百强" wording in STR_HERORANK_GUIDE_CHALLENGE. Change both
     * together if the ranked range changes.
     */
    public static final String STR_HERORANK_RANKING = "500名以外";
    /**
     * The /cff0000 ... /p pair wraps the words about guards not yet beaten. Keep the opening and
     * closing markers together, with the six characters after /c unchanged, when editing the
     * sentence.
     */
    public static final String STR_HERO_RANK_REF = "刷新守卫需要%U声望，/cff0000尚未被击败/p的守卫将更换，是否确认刷新？";
    public static final String STR_HERORANK_GUIDE_CHALLENGE_GLABEL =  "点击按钮即可挑战，胜利后有丰富的大奖哦！";
    public static final String STR_HERORANK_GUIDE_CHALLENGE = "挑战五百强的入口就在这里噢！";
    public static final String STR_HERORANK_GUIDE_GET_ARTIFACT =  "挑战英雄榜的入口就在这里噢！";

    /**
     * The count of 10 is written into the text itself and repeats in
     * STR_KEY_UIACTION_ADD_CHALLENGE_TIME. Change both if the number of added challenges changes.
     */
    public static final String STR_HERORANK_ADD_CHALLENGE = "增加10次挑战次数需要消耗%U声望，是否确认增加？";

    /**
     * The count of five guards is literal text, not a slot. It must be edited by hand if that
     * count changes.
     */
    public static final String STR_HERORANK_NOT_WIN = "战胜5个宝箱守卫，即可获得丰厚奖励。";
    public static final String STR_HERORANK_WIN_ALL = "奖励已发放，请留意奖励邮件。";
    public static final String STR_HERORANK_SHOW_AWARD_KEEP = "保持排名至周六结算时获得：";
    public static final String STR_HERORANK_SHOW_AWARD_WIN = "战胜%U你将立即获得：";
    public static final String STR_HERORANK_SEND_EMAIL_INFO = "你已成功击败所有守卫，宝箱奖励已经通过邮件发送给你，请查收！";

    public static final String STR_HP_FULL = "生命值满,不需要使用恢复物品";
    public static final String STR_HP_NO_ITEM = "没有回血的物品";

    public static final String STR_ID_NULL = "没有此ID";

    public static final String STR_KEY_PRESS_MSG = "加载中，请稍候！";

    public static final String STR_IN_SHOP_NO_DEL = "摊位物品不能丢弃";

    public static final String STR_IN_SHOP_NO_JUMP = "摆摊中不能跳图";
    /**
     * <pre>
     * 标签
     * </pre>
     */
    public static final String STR_ITEM_BIND = "(绑定)";
    public static final String STR_ITEM_NEED_BIND = "(需绑定)";
    public static final String STR_ITEM_BINDED = "已绑定";
    public static final String STR_ITEM_NOT_BIND = "未绑定";
    public static final String STR_ITEM_CAN_IDENTIFY = "可鉴定";
    /**
     * Holds two %U slots, filled in order: first what is lacking, then how many points are
     * missing. Keep both slots and their order when rewording.
     */
    public static final String STR_ITEM_POINT_NOT_ENOUGH = "%U不够:还差%U点";
    /**
     * Ends with \n, so text placed after it begins on the next line.
     */
    public static final String STR_ITEM_LEVEL_NOT_ENOUGH = "等级不够:还差%U级\n";
    public static final String STR_ITEM_COMBIN_POWER = "合成属性";
    public static final String STR_ITEM_TIEM_EFFECT = "时效:";
    public static final String STR_ITEM_AREA = "范围:";
    public static final String STR_ITEM_X = " X ";
    public static final String STR_ITEM_ROUND = "持续回合:";
    public static final String STR_ITEM_ROUND_NUM = "持续%U回合";
    public static final String STR_ITEM_ATK = "武器伤害:";
    public static final String STR_ITEM_DEF = "护甲";
    public static final String STR_ITEM_ATK_TIME = "攻击次数:";
    public static final String STR_ITEM_HIT_RATE = "武器命中率:";
    /**
     * Near the text of STR_ITEM_ATK, but this one ends with a full-width colon while that one uses
     * an ASCII colon.
     */
    public static final String STR_ITEM_WEAPON = "武器伤害：";
    public static final String STR_ITEM_ATK_TIME_APPEND = "追加攻击:";
    public static final String STR_ITEM_HIT_TARGET = "命中:";
    public static final String STR_ITEM_HP_MAX = "生命上限";
    public static final String STR_ITEM_SUIT_EFFECT = "套装效果";
    /**
     * The % here is plain text that directly follows a number, not a %U slot.
     */
    public static final String STR_ITEM_SUCCESS_RATE = "成功率(100%)";
    public static final String STR_ITEM_AUTO_BIND = "自动绑定";

    /**
     * <pre>
     * 物品类型
     * </pre>
     */
    public static final String STR_ITEM_TYPE_WEAPON_SWORD = "剑";
    public static final String STR_ITEM_TYPE_WEAPON_BOW = "弓";
    public static final String STR_ITEM_TYPE_WEAPON_KNIFE = "刀";
    public static final String STR_ITEM_TYPE_WEAPON_SPEAR = "枪";
    public static final String STR_ITEM_TYPE_WEAPON_STICK = "棒";
    public static final String STR_ITEM_TYPE_WEAPON_CROSSBOW = "弩";

    public static final String STR_INVITE_TEAM = "邀请组队";
    public static final String STR_JOIN_TEAM = "申请入队";
    public static final String STR_ITEM_TEAM_LEAVE_INFO = "你确定离开队伍吗？";
    public static final String STR_INTEGRAL_NO_ITEM = "请先将需要分解的装备放入分解栏！";
    /**
     * Same text as STR_INTEGRAL_NO_ITEM, but kept as a separate constant. Editing one does not
     * change the other.
     */
    public static final String STR_ITEM_RESOLVE_NULL = "请先将需要分解的装备放入分解栏！";
    public static final String STR_ITEM_RESOLVE_CANCEL = "取下分解";
    public static final String STR_ITEM_RESOLVE_SURE = "放入分解";
    public static final String STR_ITEM_RESOLVE_NUM_OVER = "分解栏物品不能多于%U个！";
    public static final String STR_ITEM_RESOLVE_BACK_BAG = "返回背包";

    public static final String STR_ITEM_STAR = "升星：";
    public static final String STR_ITEM_STAR_FAIL_TEXT = "您的装备升星失败!";
    public static final String STR_ITEM_NPC_LIST = "NPC列表";
    public static final String STR_ITEM_NPC_LIST_INFO = "点击查看地图NPC列表信息";
    public static final String STR_ITEM_INTENSIFY_TITLE = "强化工匠";
    public static final String STR_ITEM_INTENSIFY_TEXT = "强化";
    public static final String STR_ITEM_COMBIN_TITLE = "合成工匠";
    public static final String STR_ITEM_COMBIN_TEXT = "合成";
    public static final String STR_ITEM_COMBIN_RESULT = "成品：";
    public static final String STR_ITEM_INLAY = "镶嵌:";
    public static final String STR_ITEM_INLAY_NOT = "尚未镶嵌宝石，请选择宝石。";
    public static final String STR_ITEM_INLAY_FULL = "该装备已经镶满宝石！";
    public static final String STR_ITEM_INLAY_EQUIP = "您当前镶嵌的装备：";
    /**
     * This text spans four lines through \n. The %U value sits inside a /c068500 ... /p pair, and
     * the text ends with a newline, so anything appended after it starts on a new line.
     */
    public static final String STR_ITEM_INLAY_SURE = "您确定要进行镶嵌吗？\n当前宝石属性:\n/c068500%U/p\n";
    /**
     * Starts with a space and ends with \n, so it can be appended right after other text and still
     * close its own line. The next constant follows the same pattern.
     */
    public static final String STR_ITEM_STAR_BIND_ACTIVATE= " (绑定激活)\n";
    public static final String STR_ITEM_STAR_BIND_ADD  =" (绑定升星)\n";
    public static final String STR_ITEM_LEVEL  ="等级";
    /**
     * The %U slot is followed by a literal % sign, so the rate is shown followed by a percent
     * sign. Keep that % if the slot is moved or reworded.
     */
    public static final String STR_ITEM_STAR_DESC = "您本次升星成功率是%U%,确定升星吗?";
    public static final String STR_ITEM_STAR_STR = "攻击：";
    public static final String STR_ITEM_STAR_DEF = "防御：";
    public static final String STR_ITEM_STAR_BINDPOWER1 = "绑定效果1:";
    public static final String STR_ITEM_STAR_BINDPOWER2 = "绑定效果2:";
    public static final String STR_ITEM_STAR_POWERVALUE1 = "效果1:";
    public static final String STR_ITEM_STAR_POWERVALUE2 = "效果2:";

    public static final String STR_ITEM_VIP_TIEM = "会员期限:";
    public static final String STR_ITEM_VIP_OVERDUE = "已过期";
    public static final String STR_ITEM_VIP_NOT_ACTIVE = "未激活";
    public static final String STR_ITEM_ONE_KEY_RECOVER = "一键恢复";

    public static final String STR_ITEM_ONE_KEY_RECOVER_INFO = "自动使用背包回复药,回复生命。";
    public static final String STR_ITEM_NO_OPERATE = "该物品无法操作！";
    public static final String STR_KEY_NO_WORLD_NPC = "没有NPC可查看！";

    public static final String STR_JUNMBUYITEM_GET_RANDOM_BOX = "随机宝箱获得";
    public static final String STR_JUNMBUYITEM_SUCCESS_BUY = "购买成功！";
    public static final String STR_JUNMBUYITEM_PER = "个";
    public static final String STR_JUMBUYITEM_NOT_ENOUGH_ITEM = "您当前的物品不够，请选择购买！";

    public static final String STR_ITEM_NO_EFFECT = "没有效果";

    public static final String STR_JOB_SENGTOU = "神偷";
    public static final String STR_JOB_WUSHENG = "武圣";
    public static final String STR_JOB_YIXIAN = "医仙";
    public static final String STR_JOB_BACKUP0 = "备用0";
    public static final String STR_JOB_BACKUP1 = "备用1";
    public static final String STR_JOB_BACKUP2 = "备用2";

    public static final String STR_JOB_SENGTOU_DESC = "   他们是一群劫富济贫的独行侠，面对着越来越失控的人性，终于加入到这场战争之中。";
    public static final String STR_JOB_WUSHENG_DESC = "   武圣乃是勇猛的代名词，一身武功追求霸气外放，他们一柄长枪斩恶除奸。眼见官兵为恶、盗匪失控而加入到这场战斗之中。";
    public static final String STR_JOB_YIXIAN_DESC = "   医者父母心，每日死伤何止千百，作为医者看见这样的人世悲剧又岂能独善其身。";

    public static final String STR_HAND = "手动";
    public static final String STR_GO_ON = "继续";
    public static final String STR_HANG_SELL = "挂售";

    public static final String STR_GRADE_0 = "普通";
    public static final String STR_GRADE_1 = "精致";
    public static final String STR_GRADE_1_PET = "优秀";
    public static final String STR_GRADE_2 = "稀有";
    public static final String STR_GRADE_3 = "史诗";
    public static final String STR_GRADE_4 = "传说";

    public static final String STR_HTTP_CONNECTOR_NETWORK_BAD = "网络不稳定, 重发[%U]";
    public static final String STR_HTTP_THREAD_SWITCH_PROXY = "切换代理(%U),请耐心等候...";
    public static final String STR_HTTP_THREAD_WAIT = "尝试连接2,请耐心等候...";

    public static final String STR_ITEM_RESOLVE = "分解";

    public static final String STR_ITEM_TYPE_OTHER = "待定义";
    public static final String STR_ITEM_TYPE_ANYTIME_USE = "世界道具";
    public static final String STR_ITEM_TYPE_BATTLE_USE = "战斗道具";
    public static final String STR_ITEM_TYPE_NOT_BATTLE_USE = "普通道具";
    public static final String STR_ITEM_TYPE_TASK = "任务物品";
    public static final String STR_ITEM_TYPE_GEM = "宝石";
    public static final String STR_ITEM_TYPE_ARMOR_SHOES = "鞋";
    public static final String STR_ITEM_TYPE_ARMOR_TROUSERS = "裤";
    public static final String STR_ITEM_TYPE_ARMOR_HAND = "护手";
    public static final String STR_ITEM_TYPE_ARMOR_CLOTHES = "衣";
    public static final String STR_ITEM_TYPE_ARMOR_FASHION = "时装";
    public static final String STR_ITEM_TYPE_ARMOR_TRANSPORT = "坐骑";
    public static final String STR_ITEM_TYPE_ARMOR_WAIST = "腰带";
    public static final String STR_ITEM_TYPE_ARMOR_AMULET = "护符";
    public static final String STR_ITEM_TYPE_ARMOR_SHOULDER = "肩";
    public static final String STR_ITEM_TYPE_ARMOR_NECKLACE = "链";
    public static final String STR_ITEM_TYPE_ARMOR_BACK = "背";
    public static final String STR_ITEM_TYPE_ARMOR_RING = "戒";
    public static final String STR_ITEM_TYPE_ARMOR_HEAD = "头";

    public static final String STR_ITEM_TYPE_SPECEAIL = "特殊";
    public static final String STR_ITEM_TYPE_SKILL_BOOK = "武功秘籍";
    public static final String STR_ITEM_TYPE_PET = "徒弟";
    public static final String STR_ITEM_TYPE_BUILD_MATERIAL = "建筑材料";
    public static final String STR_KEY_UIACTION_CHAT = "快速聊天";
    public static final String STR_KEY_UIACTION_ACTIVITY = "活动";
    public static final String STR_KEY_UIACTION_APPLY = "申请";
    public static final String STR_KEY_UIACTION_APPLY_AGREE = "同意申请";
    public static final String STR_KEY_UIACTION_APPLY_AGREE_ALL = "同意全部";
    public static final String STR_KEY_UIACTION_APPLY_REFUSE = "拒绝申请";
    public static final String STR_KEY_UIACTION_APPLY_REFUSE_ALL = "拒绝全部";
    public static final String STR_KEY_UIACTION_ALBUMS_ENTER = "进入相册";
    public static final String STR_KEY_UIACTION_ALBUMS_SEARCH = "搜索相册";
    public static final String STR_KEY_UIACTION_ALBUMS_PHOTO = "人气相册";
    public static final String STR_KEY_UIACTION_ALBUMS_MENU = "玩家菜单";
    public static final String STR_KEY_UIACTION_ALL = "所有";
    public static final String STR_KEY_UIACTION_BATTLE_OB = "退出观战";
    public static final String STR_KEY_UIACTION_BATTLE_ESCAPE = "脱离";
    public static final String STR_KEY_UIACTION_BOX_SELECT = "选择";
    public static final String STR_KEY_UIACTION_BOX_VIEW = "偷看";
    public static final String STR_KEY_UIACTION_BACK_MAIN = "返回主界面";
    public static final String STR_KEY_UIACTION_ATTACK = "进攻";
    public static final String STR_KEY_UIACTION_ARMY = "军队";
    public static final String STR_KEY_UIACTION_CHALLENGE = "挑战";
    public static final String STR_KEY_UIACTION_ACHIEVE_GET = "领取成就";
    public static final String STR_KEY_UIACTION_BLESS_HISTORY = "历史中奖玩家";
    public static final String STR_KEY_UIACTION_BUY_ARMY = "招募士兵";
    /**
     * Shares the hard-coded 10 with STR_HERORANK_ADD_CHALLENGE. Keep the two in step.
     */
    public static final String STR_KEY_UIACTION_ADD_CHALLENGE_TIME = "增加10次挑战机会";
}
