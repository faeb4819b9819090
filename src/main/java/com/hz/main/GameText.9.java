package com.hz.main;

/**
 * Every field is a static final String initialised with a literal, so it is a compile-time
 * constant that Java copies into each class using it. Edit a value here and every class that reads
 * it must be recompiled, or it keeps the old text.
 */
public class GameText {

	/**************************************** UI队列 ****************************************/
	public static final String STR_KEY_UIACTION_INPUT_NAME = "输入名字";	
	/**
	 * Every value in this group is distinct. Keep new entries distinct too, or two actions could
	 * not be told apart by their text.
	 */
	public static final String STR_KEY_UIACTION_FIND_NAME = "搜索物品名字";
	public static final String STR_KEY_UIACTION_FIND_TYPE = "搜索物品类型";
	public static final String STR_KEY_UIACTION_FIND_LEVEL = "搜索物品等级";
	public static final String STR_KEY_UIACTION_FIND_GRADE = "搜索物品品质";
	public static final String STR_KEY_UIACTION_CREATE_PLAYER = "创建角色";
	public static final String STR_KEY_UIACTION_RESUME_PLAYER = "恢复角色";
	public static final String STR_KEY_UIACTION_RANDOM_NAME = "随机取名";

	public static final String STR_KEY_UIACTION_SELECT = "选择";
	public static final String STR_KEY_UIACTION_DETAIL = "查看详细";
	public static final String STR_KEY_UIACTION_EXPLAIN = "说明";

	public static final String STR_KEY_UIACTION_PLAYER_SOCIETY = "社会";
	public static final String STR_KEY_UIACTION_PLAYER_BAG = "背包";
	public static final String STR_KEY_UIACTION_PLAYER_SKILL = "武功";
	public static final String STR_KEY_UIACTION_PLAYER_PHOTO = "照片";
	public static final String STR_KEY_UIACTION_PLAYER_BASE = "基本";
	public static final String STR_KEY_UIACTION_PLAYER_ATTR = "属性";
	
	public static final String STR_KEY_UIACTION_OFFLINE = "离线";
	public static final String STR_KEY_UIACTION_ONLINE = "在线";
	

	public static final String STR_KEY_UIACTION_MISSION = "任务";

	public static final String STR_KEY_UIACTION_MISSION_OK = "任务完成";
	public static final String STR_KEY_UIACTION_MY_ORDER = "我的订单";
	public static final String STR_KEY_UIACTION_TASK_LIST = "已接任务";
	public static final String STR_KEY_UIACTION_TASK_ACCEPT = "可接任务";	
	public static final String STR_KEY_UIACTION_MAP = "地图";

	public static final String STR_KEY_UIACTION_SETTING = "设置";
	public static final String STR_KEY_UIACTION_PAY_SHOP = "商城";
	public static final String STR_KEY_UIACTION_HELP = "帮助";
	public static final String STR_KEY_UIACTION_GM = "客服";

	public static final String STR_KEY_UIACTION_ITEM_TYPE = "物品类型";
	public static final String STR_KEY_UIACTION_PET_DETAIL = "徒弟详细";	
	public static final String STR_KEY_UIACTION_PET_ADD_HP = "徒弟加血";
	public static final String STR_KEY_UIACTION_PLAYER_ADD_HP = "人物加血";	
	
	public static final String STR_KEY_UIACTION_SKILL_OPEN = "设置发动";
	
	public static final String STR_KEY_UIACTION_SKILL_CLOSE = "取消发动";
	public static final String STR_KEY_UIACTION_SKILL_TARGET_MODIFY = "修改释放目标";
	
	public static final String STR_KEY_UIACTION_HERORANK = "英雄榜";
	public static final String STR_KEY_UIACTION_HERORANK_RULE = "规则";
	public static final String STR_KEY_UIACTION_HERORANK_REVENGE = "报仇雪恨";
	public static final String STR_KEY_UIACTION_HERORANK_REFRESH = "刷新守卫";
	public static final String STR_KEY_UIACTION_COUNTRY_WAR = "国家战争";
	public static final String STR_KEY_UIACTION_MY_ARMY = "我的士兵";
	public static final String STR_KEY_UIACTION_SELECT_ARMY = "国家指令";
	public static final String STR_KEY_UIACTION_CITY_ARMY = "征兵";
	public static final String STR_KEY_UIACTION_DEFEND = "驻守";
	
	public static final String STR_KEY_UIACTION_SHOP_PREVIOUS = "上一店铺";
	public static final String STR_KEY_UIACTION_SHOP_NEXT = "下一店铺";
	public static final String STR_KEY_UIACTION_ENTER_SHOP = "进入商店";
	public static final String STR_KEY_UIACTION_ITEM_INFO = "今日奖励物品";
	public static final String STR_KEY_UIACTION_VIP = "特权";
	
	public static final String STR_KEY_UIACTION_KING_PASS = "皇位禅让";	
	public static final String STR_KEY_UIACTION_FREE_BLESS = "免费祈福";
	public static final String STR_KEY_UIACTION_MONEY2_BLESS = "声望祈福";
	public static final String STR_KEY_UIACTION_MONEY3_BLESS = "铜钱祈福";
	public static final String STR_KEY_UIACTION_RECHARGE = "进行充值";
	
	public static final String STR_KEY_UIACTION_ENTER_PHOTO = "进入拍照";
	public static final String STR_KEY_UIACTION_REWARD_NORMAL = "普通奖励";
	public static final String STR_KEY_UIACTION_REWARD_HIGHT = "高级奖励";
	
	public static final String STR_KEY_UIACTION_PET_ATT_GROW = "查看攻击成长";
	public static final String STR_KEY_UIACTION_PET_DEF_GROW = "查看敏捷成长";
	public static final String STR_KEY_UIACTION_PET_CON_GROW = "查看体质成长";
	
	
	
	public static final String STR_KEY_UIACTION_CONSUME_PLAYER = "消耗个人";
	public static final String STR_KEY_UIACTION_CONSUME_COUNTRY = "消耗国库";
	public static final String STR_KEY_UIACTION_ENTER_MODIFY = "入境费修改";
	
	public static final String STR_KEY_UIACTION_MEMBER_FILTER = "筛选成员";
	public static final String STR_KEY_UIACTION_MY_COUNTRY = "我的国家";
	public static final String STR_KEY_UIACTION_FILTER_RANK = "筛选官阶";
	public static final String STR_KEY_UIACTION_MEMBER_APPLY = "申请列表";
	public static final String STR_KEY_UIACTION_PET_RESET = "重生石";
	public static final String STR_KEY_UIACTION_PET_RESET_ATTR = "属性重置";
	
	public static final String STR_KEY_UIACTION_PHOTO_SAY = "评论";
	public static final String STR_KEY_UIACTION_PHOTO_TOP = "顶";
	public static final String STR_KEY_UIACTION_PHOTO_STEP = "踩";
	public static final String STR_KEY_UIACTION_PHOTO_COMMENT_LIST = "更多评论";
	
	public static final String STR_KEY_UIACTION_CHAT_ROOM = "查看聊天";
	
	public static final String STR_KEY_UIACTION_MAIL = "普通邮件";
	public static final String STR_KEY_UIACTION_LOGIN_REWARD = "登录奖励";
	
	public static final String STR_KEY_UIACTION_OPEN_RECRUIT = "开放招募";
	
	public static final String STR_KEY_UIACTION_JOIN_ACTIVITY = "参加活动";
	public static final String STR_KEY_UIACTION_DONATE = "捐献物资";
	
	public static final String STR_KEY_UIACTION_COUNTRY_ENTER = "进入国家";
	public static final String STR_KEY_UIACTION_COUNTRY_EXIT = "离开国家";
	public static final String STR_KEY_UIACTION_COUNTRY_APPLY = "申请入国";
	
	
	/**************************************** 列表玩家 ****************************************/
	public static final String STR_LEFT_SOFT = "按左软键%U";
	public static final String STR_LAST_PAGE = "已到尾页！";
	public static final String STR_LEVEL = "级";

	public static final String STR_LIST_PLAYER_MAP = "地图:";
	public static final String STR_LIST_PLAYER_OFFLINE = "对方不在线不能查看信息!";
	public static final String STR_LIST_PLAYER_PRENTICE = "徒弟";
	public static final String STR_LIST_PLAYER_PARTNER = "伴侣";
	public static final String STR_LIST_PLAYER_STATUS = "状态:";
	public static final String STR_LIST_PLAYER_DEL_MASTER_SUCCESS = "解除师徒成功";
	public static final String STR_LIST_PLAYER_ENGAGE = "雇佣中";
	public static final String STR_LIST_PLAYER_HIRE = "出租中";
	public static final String STR_LIST_PLAYER_FROST = "冻结资产中";
	public static final String STR_LIST_PLAYER_CLOSE = "封号中";
	public static final String STR_LIST_PLAYER_MOUTH = "禁言中";
	public static final String STR_LIST_PLAYER_COMMENTS = "禁止评论(相册)中";
	/**
	 * Each %U marks one slot filled at run time, in order. Here there are two: the offline task,
	 * then the time left. %U is not a java.util.Formatter conversion, so String.format would throw
	 * on these strings rather than fill them.
	 */
	public static final String STR_LIST_PLAYER_OFFLINE_DOING = "执行离线任务%U,剩余%U";
	/**
	 * This line and the next share the same first line and differ only after the \n. Change the
	 * shared part in both.
	 */
	public static final String STR_LIST_PLAYER_FIND_NOT_FRIEND = "尚未建立互加好友关系，跟踪对方需要消耗1个跟踪符。\n你没有该物品！";	
	public static final String STR_LIST_PLAYER_FIND_NOT_FRIEND_SURE = "尚未建立互加好友关系，跟踪对方需要消耗1个跟踪符。\n是否使用？";
	public static final String STR_LIST_PLAYER_DEL_FRIEND_SUCCESS = "删除好友成功！";
	public static final String STR_LIST_PLAYER_ADD_BLACK_SUCCESS = "成功屏蔽玩家";
	public static final String STR_LIST_PLAYER_DEL_BLACK_SUCCESS = "取消屏蔽成功！";
	public static final String STR_LIST_PLAYER_ADD_FRIEND_SUCCESS = "成功加为好友";
	public static final String STR_LIST_PLAYER_DO_SUCCESS	= "操作成功!";
	/**
	 * The slot comes before the word for "ago", so whatever fills it is read as an elapsed span.
	 */
	public static final String STR_LIST_PLAYER_BEFORE = "%U前";
	public static final String STR_LIST_PLAYER_SEND_MASTER_APPLY = "成功向对方发送拜师请求,请耐心等候!";
	public static final String STR_LIST_PLAYER_DEL_MASTER = "解除师徒";
	public static final String STR_LIST_PLAYER_DEL_MASTER_SURE = "您确定和%U解除师徒关系吗？";
	public static final String STR_LIST_PLAYER_DEL_TEMP = "临时删除剩余%U";
	public static final String STR_LIST_PLAYER_KICK_MEMBER_SUCCESS = "成功踢除队员";
	public static final String STR_LIST_PLAYER_LEAVE_TEAM_SUCCESS = "成功离开队伍!";
	public static final String STR_LIST_PLAYER_DEL_TEAM_SUCCESS = "成功解散队伍!";
	public static final String STR_LIST_PLAYER_KICK_MEMBER_NOT_LEADER = "你不是队长不能踢人!";
	public static final String STR_LIST_PLAYER_JOIN_APPLY_SEND = "你已经向%U发出申请入队";
	public static final String STR_LIST_PLAYER_CHANGE_LEADER_NOT_LEADER = "你不是队长不能提升别人做队长!";
	public static final String STR_LIST_PLAYER_NOT_LEADER = "你不是队长不能解散队伍!";
	public static final String STR_LIST_PLAYER_NOT_IN_TEAM = "你不在队伍中无需离开!";
	public static final String STR_LIST_PLAYER_TEAM_MYSELF = "不能跟自已组队！";
	public static final String STR_LIST_PLAYER_TEAM_APPLY_SEND = "你已经向%U发出组队邀请";
	public static final String STR_LIST_PLAYER_LEAVE_TEAM_SURE = "是否确定要离开队伍？";
	
	/**************************************** MAIL ****************************************/
	public static final String STR_MAIL = "邮件";
	public static final String STR_MAIL_BOX = "收件箱";
	/**
	 * The brackets stay around the slot, so the filled value is shown enclosed.
	 */
	public static final String STR_MAIL_BACK = "[%U]退回";
	public static final String STR_MAIL_LIST_NOTHING = "邮件列表中没有邮件！";
	public static final String STR_MAIL_BUSINESS = "交易邮件";
	public static final String STR_MAIL_BATTLE_CAN_DO = "你可以选择保存战斗、删除战斗或者播放战斗！";
	public static final String STR_MAIL_PAY_ASK = "收取该邮件需要付费\n%U是否继续？";
	/**
	 * The text opens with a slot, and the /c and /p tokens are markup embedded in the string, not
	 * words. Keep each /c run closed by its /p when editing.
	 */
	public static final String STR_MAIL_NO_PAY_INFO = "%U/cff0000但没有填写收取费用/p，是否继续发送？";
	public static final String STR_MAIL_ATTACHMENT = "附件:";
	/**
	 * This starts with \n, so it begins on a fresh line after the text it follows. It holds two
	 * numbered points, each with a /c to /p run that must stay paired.
	 */
	public static final String STR_MAIL_PAY_SEND_SUCCESS_INFO = "\n1)交易成功后，请在/cf67400回执/退回邮件/p里查收\n2)如果对方卡邮，长时间没回复，您可以在/cf67400已发交易邮件/p主动收回邮件";
	public static final String STR_MAIL_INPUT_CONTENT = "<请输入内容>";
	public static final String STR_MAIL_GIVE_MONEY = "赠送：";
	public static final String STR_MAIL_PAY_MONEY = "付费：";
	public static final String STR_MAIL_NO_NAME = "请先填写收件人在发送邮件！";
	public static final String STR_MAIL_NO_MAIL_TO_GET = "当前页没有可提取的邮件";
	public static final String STR_MAIL_DELETE_SURE = "删除后不可恢复，你确定删除该邮件？";
	public static final String STR_MAIL_DELETE_SUCCESS = "删除邮件成功！";
	public static final String STR_MAIL_BACK_SUCCESS = "返回邮件成功！";
	
	/**
	 * One slot, filled with the position of the mail being fetched.
	 */
	public static final String STR_MAIL_GET_COUNT = "提取第%U封邮件...";
	public static final String STR_MAIL_GET_ERROE = "提取邮件异常";
	public static final String STR_MAIL_GET_SUCCESS = "成功提取当前页邮件";
	
	
	/**************************************** LOADING ****************************************/
	public static final String STR_LOADING = "正在读取中...";
	public static final String STR_LOCK = "锁定";
	
	public static final String STR_KICK_TEAMER = "踢出队伍";
	
	
	/**************************************** LOGIN_REWARD ****************************************/
	public static final String STR_LOGIN_REWARD_ITEM_DESC = "连续登陆%U天可领取\n%U";
	public static final String STR_LOGIN_REWARD_MORE_DAY_CAN_GET = "再登陆%U天才能领取该奖励";
	public static final String STR_LOGIN_REWARD_NO_ITEM_REWARD = "没有得到物品奖励";
	public static final String STR_LOGIN_REWARD_NOT_SELECT_ITEM = "没有选取领取奖励";
	/**
	 * One slot for the number of consecutive days deducted. The confirmation question follows on
	 * its own line.
	 */
	public static final String STR_LOGIN_REWARD_GET_DEDUCT_DAY_NUM = "领取该奖励会扣除%U天连续登录天数。\n确定领取该奖励？";
	/**
	 * Two slots in order: days deducted, then what was gained on the second line. Swapping them
	 * would put the reward where the day count belongs.
	 */
	public static final String STR_LOGIN_REWARD_GET_REWARD_INFO = "扣除%U天连续天数\n获得：%U";
}
