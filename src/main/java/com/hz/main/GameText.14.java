package com.hz.main;

import com.hz.string.PowerString;

/**
 * Declares the game's UI string constants, including the icon-based strings
 * built with PowerString.makeIconString and those that reference the money
 * icon constants.
 */
public class GameText {

	/**
	 * Literal String constants like these are compile-time constants, so Java copies their values
	 * into the classes that use them. Changing text here takes effect elsewhere only after those
	 * classes are recompiled too.
	 */
	public static final String STR_UIACTION_DELETE_PLAYER_SURE = "你确定要把角色【%U】删除？";
	public static final String STR_UIACTION_GAME_SETTING = "游戏设定";
	public static final String STR_UIACTION_GAME_SET_SURE = "您确定要这样设置吗?\n";
	public static final String STR_UIACTION_IDENTIFYED_INFO = "鉴定装备可以获得额外属性加成";
	public static final String STR_UIACTION_LOADING_PLAYER = "加载角色...";
	public static final String STR_UIACTION_NOTICE = "游戏公告";
	public static final String STR_UIACTION_NO_PLAYER_TO_LOGIN = "该位置没有角色可以登入!";
	public static final String STR_UIACTION_NO_PLAYER_TO_OPERATE = "该位置没有角色可以操作!";
	public static final String STR_UIACTION_OFFLINE_MISSION_LOGIN = "离线任务还在继续，继续登录将会取消离线任务，是否继续？";
	public static final String STR_UIACTION_PBOTO_COMMONT = "%U的评论";
	public static final String STR_UIACTION_PET_DORP_FIGHT = "徒弟在出战期间不能逐出师门！";
	public static final String STR_UIACTION_PLAYER_OFFLINE_MISSION = "离线任务执行中";
	public static final String STR_UIACTION_PLAYER_STATUS_DELETE = "该角色处于临时删除状态，需要先恢复删除!";
	public static final String STR_UIACTION_RESUME_PLAYER_SURE = "你确定要把角色【%U】恢复？";
	/**
	 * Two %U slots: the completed count comes first, then the total count. Callers must supply
	 * them in that order.
	 */
	public static final String STR_UIACTION_REWARD_GET_SURE = "您当前完成了%U个活动,总共有%U个活动。\n每完成指定数量后可领取一次奖励。\n确定要领取活动奖励吗？";
	public static final String STR_UIACTION_SEND_MAIL = "已发邮件";
	public static final String STR_UIACTION_SERVER_NULL = "服务器为空！";
	public static final String STR_UIACTION_SERVER_STATE_STOP = "服务器维护中！";
	public static final String STR_UIACTION_SPECIAL_CODE = "验证码";
	/**
	 * Each /c…/p span opens with /c plus a hex colour and closes with /p. Keep them paired when
	 * editing, and the %U here falls inside the span.
	 */
	public static final String STR_UIACTION_USED = "/cff0000已使用(剩%U)/p";
	public static final String STR_UIACTION_VERSION_CHACK = "版本校验...";
	public static final String STR_UIHANDLER_ACTIVE_VIP = "激活会员";
	/**
	 * Two %U slots for progress, read in order as done and then total.
	 */
	public static final String STR_UIHANDLER_ACTIVITY_PROGRESS = "每天可根据完成的活动数量领取奖励,完成进度(%U/%U)";
	public static final String STR_UIHANDLER_ADDRESSEE = "收件人:";
	public static final String STR_UIHANDLER_ADDRESSOR = "发件人:";
	public static final String STR_UIHANDLER_ADD_ITEM = "<添加道具>";
	public static final String STR_UIHANDLER_AUTO_ACCEPT = "自动接受";
	public static final String STR_UIHANDLER_AUTO_REFUSE = "自动拒绝";
	public static final String STR_UIHANDLER_BACK_MAIL = "退还邮件";
	public static final String STR_UIHANDLER_BOOK_NUM = "指令书数:";
	public static final String STR_UIHANDLER_CANCEL_BLACK = "取消屏蔽";
	public static final String STR_UIHANDLER_CAN_DO = "可执行";
	public static final String STR_UIHANDLER_CAN_SUPPLY_LIST = "可供应列表";
	public static final String STR_UIHANDLER_CHANGE_PRICE = "调整单价";
	public static final String STR_UIHANDLER_CHAT_LINE = "聊天显示行数";
	public static final String STR_UIHANDLER_CHOOSE_BACKLOGIN = "返回登录";
	public static final String STR_UIHANDLER_CHOOSE_THIS = "我要这个";
	public static final String STR_UIHANDLER_COMMOND_COOLING = "冷却中";
	public static final String STR_UIHANDLER_COMMOND_DO = "执行";
	/**
	 * Three %U slots in sequence, and the wording separates them with "楼、" and ":".
	 */
	public static final String STR_UIHANDLER_COMMONT_INFO = "%U楼、%U:%U";
	public static final String STR_UIHANDLER_COOL_DAY = "%U天冷却";
	public static final String STR_UIHANDLER_COOL_SURPLUS = "剩余%U";
	public static final String STR_UIHANDLER_COOL_TIME = "%U冷却";
	public static final String STR_UIHANDLER_CREATE_SETTING_UI_ERROR = "创建游戏设定UI失败!";
	public static final String STR_UIHANDLER_DELETE_FRIEND = "删除好友";
	public static final String STR_UIHANDLER_DELETE_PLAYER = "删除角色";
	public static final String STR_UIHANDLER_DELETE_RESUME = "恢复删除";
	public static final String STR_UIHANDLER_DONATE = "捐赠";
	public static final String STR_UIHANDLER_EXCHANGE = "兑换";
	public static final String STR_UIHANDLER_FEEDBACK = "用户反馈";
	public static final String STR_UIHANDLER_FILTER = "筛选";
	public static final String STR_UIHANDLER_GAME_SETTING = "游戏设置";
	public static final String STR_UIHANDLER_GET_BACK_MAIL = "取回邮件";
	public static final String STR_UIHANDLER_GUIDE = "新手指引";
	public static final String STR_UIHANDLER_HAND_ACCEPT = "手动接受";
	public static final String STR_UIHANDLER_HAND_REFUSE = "手动拒绝";
	public static final String STR_UIHANDLER_HELLO = "你好！";
	public static final String STR_UIHANDLER_INDIVIDUAL_UC = "个人中心";
	public static final String STR_UIHANDLER_ITEM_GET_STORAGE = "取出";
	public static final String STR_UIHANDLER_ITEM_PUT_STORAGE = "放入仓库";
	public static final String STR_UIHANDLER_ITEM_REFURSE = "整理背包";
	public static final String STR_UIHANDLER_KEEP = "保留";
	public static final String STR_UIHANDLER_LEADER = "队长";
	public static final String STR_UIHANDLER_LOGIN_REWARD = "登陆奖励";
	public static final String STR_UIHANDLER_MAIL_SYSTEM = "邮件系统";
	public static final String STR_UIHANDLER_MAIL_TITLE = "邮件标题";
	public static final String STR_UIHANDLER_MAPARMY_BUY = "招募";
	public static final String STR_UIHANDLER_MEMBER = "队员";
	public static final String STR_UIHANDLER_MODIFY_TOURIST = "修改游客";
	public static final String STR_UIHANDLER_MUSIC = "音乐";
	public static final String STR_UIHANDLER_MUSIC_EFFECT = "音效";
	public static final String STR_UIHANDLER_MY_COMMONT = "我的评论";
	public static final String STR_UIHANDLER_MY_PHOTO_TITLE = "我的相册";
	public static final String STR_UIHANDLER_MY_STALL = "我的摊位";
	public static final String STR_UIHANDLER_MY_STALL_START = "我要摆摊";
	public static final String STR_UIHANDLER_NO_COMMONT = "暂时还没有该玩家相册的评论！";
	public static final String STR_UIHANDLER_NO_ITEM = "无物品";
	public static final String STR_UIHANDLER_NO_NAME = "无名";
	public static final String STR_UIHANDLER_NO_SERVER_LIST = "没有服务器列表可以进入!";
	public static final String STR_UIHANDLER_NO_STORAGE_TITLE = "仓库标题不存在!";
	public static final String STR_UIHANDLER_NO_TITLE = "当前没有使用称号";
	public static final String STR_UIHANDLER_ONE_LINE = "1行";
	public static final String STR_UIHANDLER_PET_DROP = "逐出师门";
	public static final String STR_UIHANDLER_PET_QEUIP_LEARN = "请装备上徒弟再进徒弟武功学习处!";
	public static final String STR_UIHANDLER_PHOTO_TITLE = "%U的相册";
	public static final String STR_UIHANDLER_PLATFORM_91 = "平台中心";
	public static final String STR_UIHANDLER_PLAYER_LIST = "角色列表";
	public static final String STR_UIHANDLER_PLAYER_SHOW = "玩家显示";
	public static final String STR_UIHANDLER_RECHARGE = "充值";
	public static final String STR_UIHANDLER_RECHARGE_ERROR = "充值功能出错!";
	public static final String STR_UIHANDLER_REC_MAIL = "收邮件";
	public static final String STR_UIHANDLER_REWARD_STATUS_GET = "已领取今日活动奖励";
	public static final String STR_UIHANDLER_SEARCH_NAME = "按名字搜索";
	public static final String STR_UIHANDLER_SKILL_EFFECT = "技能效果";
	public static final String STR_UIHANDLER_SKILL_EFFECT_LOW = "普通";
	public static final String STR_UIHANDLER_SKILL_EFFECT_NORMAL = "华丽";
	public static final String STR_UIHANDLER_STALL_IN_TEAM = "组队状态下无法摆摊！";
	public static final String STR_UIHANDLER_STALL_NOT_EXIST = "摆摊模块已移除";
	public static final String STR_UIHANDLER_STORAGE_COUNTRY = "国家仓库";
	public static final String STR_UIHANDLER_STORAGE_COUNTRY_SYSTEM = "国家福利";
	public static final String STR_UIHANDLER_STORAGE_OPEN_ERROR = "打开仓库失败!";
	public static final String STR_UIHANDLER_STORAGE_PLAYER = "个人仓库";
	public static final String STR_UIHANDLER_SYSTEM_QUIT = "离开游戏";
	public static final String STR_UIHANDLER_SYSTEM_REFLASH = "刷新";
	public static final String STR_UIHANDLER_TAB_EXPLAIN_1 = "这个界面设置的说明文字";
	public static final String STR_UIHANDLER_TEAM_INVITE = "对方邀请入队";
	public static final String STR_UIHANDLER_TEAM_JOIN = "对方申请入队";
	public static final String STR_UIHANDLER_TEAM_SET = "组队模式";
	public static final String STR_UIHANDLER_THREE_LINE = "3行";
	public static final String STR_UIHANDLER_TITLE_DESC = "称号加成：\n%U你可以换一个称号试试。";
	public static final String STR_UIHANDLER_VIP_EXTENSION = "会员续期";
	public static final String STR_UIHANDLER_VIP_PRIVILEGE = "会员特权";
	/**
	 * The %U slot receives the page key that was looked up.
	 */
	public static final String STR_UIOBJECT_PAGE_OBJ_ERROR = "页缓存错误,key=%U还没有初始化!";
	public static final String STR_UNEQUIP_ERROR = "无法卸下该装备，请检查背包空间是否足够！";
	public static final String STR_UN_EQUIP = "解除装备";
	public static final String STR_UP_LEVEL = "升级";
	public static final String STR_UP_SHOP = "上架";
	public static final String STR_USE = "使用";
	public static final String STR_USE_AGAIN = "继续使用";
	public static final String STR_UTILITIES_DAY = "天";
	public static final String STR_UTILITIES_FONT = "字";
	public static final String STR_UTILITIES_HOUR = "小时";
	public static final String STR_UTILITIES_MINUTE = "分钟";
	public static final String STR_VIP = "特权";
	public static final String STR_VIP_ACTIVATE_EXPLAIN = "成为会员可享受各种专享特权。\n会员特权对账号下所有角色生效。";
	/**
	 * Three %U slots, each filled in order. Removing or adding one changes which argument lands
	 * where.
	 */
	public static final String STR_VIP_SHOP_NOT_VIP = "您还不是%U玩家，无法购买%U商品。是否需要开通%U尊贵特权？";
	public static final String STR_WARM_SHOW = "温馨提示";
	public final static String STR_WARN = "警告";
	public static final String STR_WAR_MY_ARMY_NO_PLAYER = "你还没有开始组队呢，军队中只有你一人！";
	public static final String STR_WAR_OPE_ARMY = "只有将军或将军以上阶层才能操作军队";
	public static final String STR_WAR_OPE_COMMAND = "只有皇帝跟元帅才能使用计谋";
	public static final String STR_WORLD_MAP_CANNOT_IN = "你还未达到进入该地图的条件！";
	public static final String STR_YUAN = "元";
	public static final String Str_MYPET_OUT_OF_DATE_TITLE = "徒弟过期提醒";
	
	/**
	 * This is the only field that is not final, so its value can be reassigned at runtime. Readers
	 * see whatever was last stored, not necessarily this initial text.
	 */
	public static String TIP_TEXT = "欢迎进入游戏";

	
	/**
	 * These are not compile-time constants, because each value comes from a method call during
	 * class initialization. Unlike the literals above, they are not inlined into other classes.
	 */
	public static final String STR_MONEY1_ICON_TEXT = PowerString.makeIconString(2, 0);
	public static final String STR_MONEY2_ICON_TEXT = PowerString.makeIconString(2, 1);
	public static final String STR_MONEY3_ICON_TEXT = PowerString.makeIconString(2, 2);
	public static final String STR_BOX_ICON_TEXT = PowerString.makeIconString(2, 3);
	public static final String STR_VIP_ICON_TEXT = PowerString.makeIconString(4, 1);
	public static final String STR_NOT_VIP_ICON_TEXT = PowerString.makeIconString(4, 2);
	
	/**
	 * Must stay below the icon fields it concatenates. Java rejects a static initializer that
	 * reads a later-declared static field by simple name. Because an operand is a runtime call,
	 * this whole value is also computed at class load rather than inlined.
	 */
	public static final String STR_BLESS_NOT_ENOUGH_MONEY2 = "你的金钱不足，还差/cff0000%U" + STR_MONEY2_ICON_TEXT + "/p！";
	public static final String STR_BLESS_NOT_ENOUGH_MONEY3 = "你的金钱不足，还差/cff0000%U" + STR_MONEY3_ICON_TEXT + "/p！";
	/**
	 * The /c…/p span starts after the icon and wraps only the current-amount part. Each %U is read
	 * in order: required amount first, then the current amount. The value ends with a newline.
	 */
	public static final String STR_MODEL_NEED_MONEY1 = "元宝不够，需求%U" + STR_MONEY1_ICON_TEXT + "/cff0000(现有%U)/p\n";
	public static final String STR_MODEL_NEED_MONEY2 = "声望不够，需求%U" + STR_MONEY2_ICON_TEXT + "/cff0000(现有%U)/p\n";
	public static final String STR_MODEL_NEED_MONEY3 = "铜钱不够，需求%U" + STR_MONEY3_ICON_TEXT + "/cff0000(现有%U)/p\n";
	/**
	 * Here the money-3 icon comes before the %U amount, while the other money strings put the
	 * amount first and the icon after. The red /c…/p span covers only the warning line.
	 */
	public static final String STR_GAME_WORLD_ITEM_INTEGRAL_LIST = "/cff0000注意装备分解后无法复原！/p\n需要收费：" + STR_MONEY3_ICON_TEXT + "%U\n分解装备列表如下:";
	
	
	
}
