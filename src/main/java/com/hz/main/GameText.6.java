package com.hz.main;

// User-facing text of the game, held as public static final String constants.
public class GameText {

    /**
     * These are compile-time constants, so Java copies their values into every class that reads
     * them. After editing any text here, recompile those classes too. The \n sequences split this
     * text into lines, with the contact details on their own lines.
     */
    public static final String STR_GAME_HELP = "客服联系方式：可通过游戏内－系统－联系客服。与客服进行邮件沟通。客服会在每日工作时间段内，通过客服邮件回答你的问题。\n邮箱:service@mail.example\n客服电话：000-00000000";

    public static final String STR_GAME_VIEW_LOADING = "加载中...";
    public static final String STR_GAME_FORM_LOGIN = "登陆";
    public static final String STR_GAME_FORM_USERNAME = "用户名";
    public static final String STR_GAME_FORM_REGISTER = "注册";
    public static final String STR_GAME_FORM_PASSWORD = "密码";
    public static final String STR_GAME_FORM_USERNAME_NULL = "用户名不能为空";
    public static final String STR_GAME_FORM_PASSWORD_NULL = "密码不能为空";
    public static final String STR_GAME_FORM_SAVE_FIGHT = "保存战斗";
    public static final String STR_GAME_FORM_PHOTO_PREVIEW = "拍照预览";
    public static final String STR_GAME_FORM_TALK_OBJECT = "请选择私聊对象:";
    public static final String STR_GAME_FORM_SEARCH_ABLUM = "搜索相册";
    public static final String STR_GAME_FORM_SEND_WARN = "向对方发出警告:";
    public static final String STR_GAME_FORM_INSERT_TASK = "插入任务";
    public static final String STR_GAME_FORM_UPLOAD = "上传";
    public static final String STR_GAME_FORM_RECHARGE = "充值-";
    public static final String STR_GAME_FORM_VISITOR_LLLEGAL = "游客账号输入不符合规则";
    public static final String STR_GAME_FORM_SEND = "发送";
    public static final String STR_GAME_FORM_PURCHASE_FORM = "收购表单";
    public static final String STR_GAME_FORM_SALE_FORM = "挂售表单(输入总价)";
    public static final String STR_GAME_FORM_STALL_FORM = "摊位物品买入表单";
    public static final String STR_GAME_FORM_STALL_SALE_FORM = "摆摊售出表单";
    public static final String STR_GAME_FORM_INTPUT_BUY_GOODS_NUMBER = "请输入购买的物品数量：";
    public static final String STR_GAME_FORM_PUT_COUNTRY_WAREHOUSE = "放入国家仓库";
    public static final String STR_GAME_FORM_REWARD_MONEY = "赠送金钱";
    public static final String STR_GAME_FORM_INTPUT_PERCENTAGE = "请输入百分比：";
    public static final String STR_GAME_FORM_PROPOSAL = "建议";
    public static final String STR_GAME_FORM_NAME = "名字";
    public static final String STR_GAME_FORM_PROBLEM = "问题标签:";
    public static final String STR_GAME_FORM_SEND_CHANNEL = "请选择发送频道:";
    public static final String STR_GAME_FORM_TALK = "发起聊天";
    public static final String STR_GAME_FORM_REDEEM = "积分兑换";
    /**
     * The 100 in this text is only shown to the player. Nothing in this file enforces it, so a
     * change in the actual limit must be mirrored here by hand.
     */
    public static final String STR_GAME_FORM_MORE = "(最多100):";
    public static final String STR_GAME_FORM_MENU = "菜单";
    public static final String STR_GAME_FORM_PAY_MONEY = "付费金钱";
    public static final String STR_GAME_FORM_MAIL_CONTENT = "邮件内容";
    public static final String STR_GAME_FORM_INTPUT_SAVE_FIGHT_NAME = "请输入要保存战斗的名字：";
    public static final String STR_GAME_FORM_REGISTER_UC_ACCOUNT = "注册UC账号";
    /**
     * This has the same text as STR_GAME_FORM_NAME, but it is a separate constant. Rewording one
     * leaves the other unchanged.
     */
    public static final String STR_GAME_FORM_RECEIVER_NAME = "名字";
    public static final String STR_GAME_FORM_RECEIVER = "收件人";
    /**
     * The 100000 is display text only, as with STR_GAME_FORM_MORE.
     */
    public static final String STR_GAME_FORM_MORE_NUMBER = "(最多100000):";
    public static final String STR_GAME_FORM_REGISTER_BR = "注册宝软账号";
    public static final String STR_GAME_WORLD_INPUT_ERROR = "输入出错,规格不符";
    /**
     * %U marks a slot in the text. This one has a single slot. Keep the marker when rewording so
     * the slot survives.
     */
    public static final String STR_GAME_WORLD_ACCOUNT_TOO_OLD = "你好,账号%U,请修改你的账户信息!";
    public static final String STR_GAME_WORLD_ACCOUNT_MODIFY = "修改账号信息";
    public static final String STR_GAME_WORLD_DO_SUCCESS = "操作成功，请到邮箱领取奖励！";
    public static final String STR_GAME_WORLD_DO_AS_GUIDE = "请按指引进行操作！";
    public static final String STR_GAME_WORLD_GET_NEW_ITEM = "获得新物品%U";
    public static final String STR_GAME_WORLD_IDENTIFY_RESULT = "鉴定结果";
    public static final String STR_GAME_WORLD_BIND_ATTRIBUTE = "获得绑定属性：";
    public static final String STR_GAME_WORLD_CHANGE_ATTRIBUTE_SKILL = "替换属性与武功";
    public static final String STR_GAME_WORLD_CHANGE_ATTRIBUTE = "仅替换属性";
    public static final String STR_GAME_WORLD_CHANGE_SKILL = "仅替换武功";
    public static final String STR_GAME_WORLD_ADJUST_HP_PLUS = "点击提高战斗自动吃药血量";
    public static final String STR_GAME_WORLD_ADJUST_HP_OK = "点击确认自动吃药血量";
    public static final String STR_GAME_WORLD_BIND_SUCCESS = "%U已成功绑定！";
    public static final String STR_GAME_WORLD_INTENSIFY_EQUIP = "强化装备";
    public static final String STR_GAME_WORLD_DROP_EQUIP = "丢弃装备";
    public static final String STR_GAME_WORLD_DROP_ITEM_SURE = "您确定要丢弃%U吗?";
    public static final String STR_GAME_WORLD_DROP_PET_SURE = "您确定要将%U逐出师门吗?";
    /**
     * This has the same text as STR_GAME_FORM_REDEEM but is kept separate, so each can change on
     * its own.
     */
    public static final String STR_GAME_WORLD_INTEGRAL_CHANGE = "积分兑换";
    public static final String STR_GAME_WORLD_INTEGRAL_CHANGE_SUCCESS = "积分兑换物品成功！";
    /**
     * This has three %U slots: the point cost, then the item and its count. Reordering the wording
     * changes which slot each part of the text lands in.
     */
    public static final String STR_GAME_WORLD_INTEGRAL_CHANGE_SURE = "需要消耗荣誉积分%U\n你确定要兑换物品%U x %U 吗？";
    public static final String STR_GAME_WORLD_ITEM_INTEGRAL_ALL = "全部分解";
    public static final String STR_GAME_WORLD_COMBIN_EQUIP = "合成装备";
    public static final String STR_GAME_WORLD_COMBIN_START = "继续升星";
    public static final String STR_GAME_WORLD_COMBIN_CONTINUE = "继续合成";
    public static final String STR_GAME_WORLD_COMBIN_SURE = "确定合成";
    /**
     * This has two %U slots, on separate lines split by \n.
     */
    public static final String STR_GAME_WORLD_COMBIN_EQUIP_SURE = "即将合成%U！\n%U\n是否确认合成？";
    public static final String STR_GAME_WORLD_COMBIN_ITEM_SURE = "请选择合成材料，合成后不可恢复！\n%U\n%U（再次点击确认选择）";
    public static final String STR_GAME_WORLD_ADD_FRIEND_SUCCESS = "添加好友成功";
    public static final String STR_GAME_WORLD_COMBIN_GO_ON_GET = "（继续合成可生成新的随机属性和武功）";
    public static final String STR_GAME_WORLD_COMBIN_GET = "合成获得：";
    public static final String STR_GAME_WORLD_COMBIN_GAN_GET = "合成可获得：";
    public static final String STR_GAME_WORLD_LOGIN_GAME_FIRST = "请先登录到游戏中!";
    public static final String STR_GAME_WORLD_INTEGRAL_SUCCESS = "分解成功，已放入背包。\n获得以下材料：";
    /**
     * This has two %U slots, for the item and then the count, joined by " x ".
     */
    public static final String STR_GAME_WORLD_BUY_SHOP_ITEM_SUCCESS = "成功买进摆摊物品%U x %U";
    /**
     * The trailing /f01 is part of the string's content. Keep it when changing the wording.
     */
    public static final String STR_GAME_WORLD_BOX_NULL = "真倒霉，箱子里什么都没有！/f01";
    public static final String STR_GAME_WORLD_COUNTINUE_USE = "是否继续？";
    public static final String STR_GAME_WORLD_ITEM_USE_INFO = "使用%U x %U";
    public static final String STR_GAME_WORLD_ITEM_NUM_LESS_1 = "物品数量不能小于1！";
    public static final String STR_GAME_WORLD_BAG_NO_ITEM_USE = "背包无可用物品！";
    public static final String STR_GAME_WORLD_BAG_IS_NULL = "你的背包为空！";
    public static final String STR_GAME_WORLD_GUIDE_BUY_ARMY = "在攻城之前，我们必须先征兵。";
    public static final String STR_GAME_WORLD_MAPARMY_BUY = "我们可以招募4支部队，现在我们先招募1队红巾轻步兵吧！";
    public static final String STR_GAME_WORLD_BATTLE_HELP_NEAR = "呼唤战友";
    public static final String STR_GAME_WORLD_BATTLE_HELP_FRIEND = "呼唤好友";
    public static final String STR_GAME_WORLD_BATTLE_HELP_ONE = "单独挑战";
    public static final String STR_GAME_WORLD_BATTLE_HELP_EXIT = "退出等待";
    public static final String STR_GAME_WORLD_ATTACK_CITY_START = "报告，发现了敌军！我们开始攻击吧！";
    public static final String STR_GAME_WORLD_ATTACK_CITY_POINT = "百年山庄似乎很不平静，我们去看看什么情况吧！";
    public static final String STR_GAME_WORLD_BOSS_HP = "这里是敌主力军剩余兵力的情况。如果不幸战败，敌军也一样会有所消耗。我们开始攻城吧！";
    /**
     * The /c…/p run wraps the phrase between them. Keep both ends, or the run is left open.
     */
    public static final String STR_GAME_WORLD_HERORANK_REFRESH = "遇到不可敌的对手？可以偿试点刷新，将/cff00d2尚未战胜/p的对手换一批！";
    /**
     * The figures of 10 here are text only and are not read by any code in this file.
     */
    public static final String STR_GAME_WORLD_HERORANK_CHALLENGE_TIME = "如果你今天的挑战次数用完了，可以消耗10点声望增加10次挑战机会。";
    public static final String STR_GAME_WORLD_ITEM_MSG_SHOW = "道具提示";
    public static final String STR_GAME_WORLD_INTEGRAL_ERROR = "分解栏物品数据出错！";
    public static final String STR_GAME_WORLD_INTEGRAL_ITEM_ERROR = "分解栏中不能有非装备的物品！";
    public static final String STR_GAME_WORLD_CANCEL_BIND = "解除绑定";
    public static final String STR_GAME_WORLD_COMBIN_CHANGE_ATTRIBUTE = "（使用替换属性可获得新属性，否则保留原属性）";
    public static final String STR_GAME_WORLD_COMBIN_SHOP_ERROR = "合成商店数据有误！";
    public static final String STR_GAME_WORLD_FINISH_ACTIVITY_MORE = "每天完成越多的活动，领取的奖励就越丰厚！";
    public static final String STR_GAME_WORLD_GO_SHOP_BUY = "是否进入商店购买?";
    public static final String STR_GAME_WORLD_BUY_VIP_SUCCESS = "购买特权成功！\n有效期至%U";
    public static final String STR_GAME_WORLD_BUY_VIP_AGAIN = "是否续期？";
    public static final String STR_GAME_WORLD_BUY_VIP_SURE = "是否消耗%U元宝开通会员？";
    /**
     * This has two %U slots. The second sits inside the /c…/p run, and \n splits the three lines.
     */
    public static final String STR_GAME_WORLD_DEMOLISH_SURE2 = "即将拆除镶嵌在%U上的所有宝石/c068500(%U)/p！\n拆除后宝石将返还并自动绑定。\n是否确认拆除？";
    /**
     * This matches STR_GAME_WORLD_DEMOLISH_SURE2 without its middle line. Keep the two in step
     * when rewording the shared parts.
     */
    public static final String STR_GAME_WORLD_DEMOLISH_SURE = "即将拆除镶嵌在%U上的所有宝石/c068500(%U)/p！\n是否确认拆除？";
    public static final String STR_GAME_WORLD_INLAY_GO_ON = "继续镶嵌";
    public static final String STR_GAME_WORLD_BAG_NO_ITEM = "背包无可用道具！";
    /**
     * This has three %U slots: the gem number, the stat, and the amount inside the /c…/p run.
     */
    public static final String STR_GAME_WORLD_INLAY_RESULT = "恭喜，您成功镶嵌了第%U颗宝石！\n这次的镶嵌使%U增加/cff0000%U/p!";
    public static final String STR_GAME_WORLD_DEMOLISH = "拆除宝石";
    public static final String STR_GAME_WORLD_DEMOLISH_ALL = "全部拆除";
    public static final String STR_GAME_WORLD_CANNOT_EQUIP_ITEM = "无法装备该物品！";
    public static final String STR_GAME_WORLD_BIND_ITEM = "是否绑定物品%U？";
    /**
     * The 3 points mentioned here are wording only, like the level 40 in the next constant.
     */
    public static final String STR_GAME_WORLD_ATTRIBUTE_PLUS = "等级提升后，人物会有3点可分配属性，点击头像可快速进行分配。";
    public static final String STR_GAME_WORLD_ATTRIBUTE_ADD_SUGGEST = "建议40级之前增加攻击属性，杀怪更快";

}
