package com.hz.main;

// Constant strings for the mail, map, mercenary, mission, model, password, money, monster
// and message-handler text.
public class GameText {
	// ***********************************************************************************************
	// 邮件
	public static final String STR_MAIL_UNKNOWN = "未知邮件!";
	public static final String STR_MAIL_TYPE_PLAYER = "玩家邮件";
	public static final String STR_MAIL_TYPE_SEND = "已发交易邮件";
	/**
	 * This label already contains the word used alone by STR_MAIL_TYPE_RECEIPT below.
	 */
	public static final String STR_MAIL_TYPE_BACK = "回执/退回邮件";
	public static final String STR_MAIL_TYPE_SERVICE = "客服/系统邮件";
	public static final String STR_MAIL_TYPE_MONEY = "充值邮件";
	public static final String STR_MAIL_TYPE_TASK = "任务奖励邮件";
	public static final String STR_MAIL_TYPE_RECEIPT = "回执邮件";
	public static final String STR_MAIL_TYPE_SYSTEM = "系统邮件";
	public static final String STR_MAIL_STATUS_READ = "[已读]";
	public static final String STR_MAIL_STATUS_DELETE = "[已删除]";
	/**
	 * The new marker uses round brackets, unlike the square brackets of the read and deleted
	 * markers.
	 */
	public static final String STR_MAIL_STATUS_NEW = "(新)";
	/**
	 * One %U marker, the mail's position in the list.
	 */
	public static final String STR_MAIL_READ_COUNT = "读取第%U封邮件...";
	public static final String STR_MAIL_SEND_TO = "发给[%U]的";
	public static final String STR_MAIL_SEND = "[%U]发给";
	public static final String STR_MAIL_REGAIN = "收回邮件";
	public static final String STR_MAIL_WRITE = "写信";
	public static final String STR_MAIL_REPLY = "回复";
	public static final String STR_MAIL_REFUSE = "拒收邮件";
	public static final String STR_MAIL_TOTAL_MONEY = "总计：";
	/**
	 * Ends in \n so that text appended after the total starts on a new line.
	 */
	public static final String STR_MAIL_TOTAL_MONEY_GET = "共提取金钱%U\n";
	public static final String STR_MAIL_PLAYER = "联系玩家";
	public static final String STR_MAIL_SEND_SUCCESS = "发送邮件成功!";
	public static final String STR_MAIL_SEND_GM_SUCCESS = "成功发送GM邮件";
	public static final String STR_MAIL_SELECT_PLAYER = "<请选择玩家>";
	public static final String STR_MAIL_PICK_ITEM = "提取附件";
	// ***********************************************************************************************

	// ***********************************************************************************************
	// 地图
	public static final String STR_MAP_ARMY_BUY_COOL = "%U冷却";
	public static final String STR_MAP_ARMY_CAN_BUY = "可招募";
	public static final String STR_MAP_CREATEING = "正在加载地图...";
	// ***********************************************************************************************

	// ***********************************************************************************************
	// 雇佣兵
	public static final String STR_MERCENARY_BUY_SUCCESS = "雇佣成功";
	/**
	 * Uses the same unit word as STR_MINUTE with the count fixed at zero; change both together.
	 */
	public static final String STR_MERCENARY_ZERO_MINUTE = "0分钟";
	public static final String STR_MERCENARY_FIGHT_TYPE_STR = "猛攻";
	public static final String STR_MERCENARY_FIGHT_TYPE_DEF = "守护";
	public static final String STR_MERCENARY_FIGHT_TYPE_BLESS = "治疗";
	public static final String STR_MERCENARY_FIGHT_TYPE_CURSE = "诅咒";
	/**
	 * Two %U markers: the first sits inside the angle brackets, the second follows the \n inside
	 * the prompt. Keep both markers and their order.
	 */
	public static final String STR_MERCENARY_BUY_SURE = "雇佣侍卫<%U>需要花费\n%U是否确定？";
	public static final String STR_MERCENARY_DROP_SURE = "确定解雇侍卫<%U>？";
	public static final String STR_MER_LIST_TITLE = "侍卫列表";
	public static final String STR_MER_BUY = "雇佣侍卫";
	public static final String STR_MER_SHOP = "侍卫商店";
	public static final String STR_MER_TEXT = "侍卫";
	public static final String STR_MINUTE = "分钟";
	// ***********************************************************************************************

	// ***********************************************************************************************
	// 任务
	public static final String STR_MISSION_DESC_3_M = "大侠";
	public static final String STR_MISSION_DESC_3_F = "女侠";
	public static final String STR_MISSION_DESC_4_F = "姑娘";
	public static final String STR_MISSION_DESC_4_M = "兄台";
	public static final String STR_MISSION_DESC_5_F = "小姐";
	public static final String STR_MISSION_DESC_5_M = "公子";
	public static final String STR_MISSION_DESC_6_F = "小丫头";
	public static final String STR_MISSION_DESC_6_M = "小兄弟";
	public static final String STR_MISSION_JOB_WUSHENG = "尊者";
	public static final String STR_MISSION_JOB_SENGTOU = "上人";
	public static final String STR_MISSION_JOB_YIXIAN = "大夫";
	public static final String STR_MISSION_REWARD = "任务奖励";
	public static final String STR_MISSION_TIME = "任务时间：";
	public static final String STR_MISSION_CAN_SELECT_ITEM = "可选物品：";
	public static final String STR_MISSION_CHOOSE_ITEM_MESSAGE = "请选择奖励物品！";
	public static final String STR_MISSION_TARGET = "目标：";
	public static final String STR_MISSION_TARGET_IN_SAME_MAP = "/cFADA89您要找的目标在本地图！/p";
	public static final String STR_MISSION_FINISH = "/cb3ee00[完成]/p";
	public static final String STR_MISSION_NOT_FINISH = "[未完成]";
	public static final String STR_MISSION_REFUSE = "拒绝";
	/**
	 * Inline markup: /c followed by six hex digits opens a run and /p closes it. Each %U here sits
	 * in its own run, so every /c needs a matching /p.
	 */
	public static final String STR_MISSION_ACCEPT_INFO = "/cb3ee00%U/p的/cb3ee00%U/p有事找你";
	public static final String STR_MISSION_FINISH_TITLE = "/cb5011e完成：/p";
	/**
	 * The < and > are literal text around the run; the run itself starts at /c and ends at /p.
	 */
	public static final String STR_MISSION_DROP_SURE = "您确定要放弃任务</ce000d3%U/p>吗？";
	public static final String STR_MISSION_MONEY_TITLE = "/cb5011e任务押金：/p";
	public static final String STR_MISSION_UNKNOWN = "(未知)";
	public static final String STR_MISSION_CITY_ARMY = "城市军力值";
	public static final String STR_MISSION_CITY_PROSPERITY = "城市繁荣度";
	public static final String STR_MISSION_COUNTRY_PROSPERITY = "国家繁荣度";
	public static final String STR_MISSION_COUNTRY_ARMY = "国家军力值";
	public static final String STR_MISSION_COUNTRY_LAND = "国家土地";
	public static final String STR_MISSION_COUNTRY_PEOPLE = "国家民众数";
	public static final String STR_MISSION_COUNTRY_STONE = "国家石材";
	public static final String STR_MISSION_COUNTRY_IRON = "国家铁矿";
	public static final String STR_MISSION_COUNTRY_WOOD = "国家木材";
	public static final String STR_MISSION_HONOR = "贡献";
	public static final String STR_MISSION_FOLLOW = "任务跟踪";
	public static final String STR_MISSION_SIMPLE_DESC = "简报:";
	public static final String STR_MISSION_OFFLINE_MISSION = "离线任务";
	public static final String STR_MISSION_NO_OFFLINE_MISSION = "没有可接的离线任务！";
	public static final String STR_MISSION_OFFLINE_MISSION_ACCEPT_SURE = "接离线任务玩家将会离线，是否继续？";
	// ***********************************************************************************************

	// ***********************************************************************************************
	// 成员邮件
	public static final String STR_MEMBER_MAIL_TASK = "更多的奖励已发到您的任务邮箱，请及时领取！";
	// ***********************************************************************************************

	// ***********************************************************************************************
	// 模型
	public static final String STR_MODEL_MONEY_NOT_ENOUGH = "金钱不够";
	public static final String STR_MODEL_ADD = "增加%U";
	public static final String STR_MODEL_DEDUCT = "扣除%U";
	public static final String STR_MODEL_MONEY_DF = "东方币";
	public static final String STR_MODEL_BATTLE_STATUS = "战斗";
	public static final String STR_MODEL_STATUS_FREE = "空闲";
	public static final String STR_MODEL_STATUS_PK_ED = "被PK";
	public static final String STR_MODEL_STATUS_WAIT = "等待";
	/**
	 * Names the same currencies as STR_MONEY2 and STR_MONEY1, written out literally. Renaming a
	 * currency means editing this text too.
	 */
	public static final String STR_MODEL_MONEY2_NOT_ENOUGH = "声望不够，需要/cff0000%U元宝/p代替\n是否继续？";
	/**
	 * Repeats the word used in STR_MONEY2, and the next line repeats STR_MONEY3; keep them in
	 * step.
	 */
	public static final String STR_MODEL_MONEY2_NOT_ENOUGH_SURE = "声望不够";
	public static final String STR_MODEL_MONEY3_NOT_ENOUGH_SURE = "铜钱不够";
	public static final String STR_MODEL_JUMP_RECHARGE = "是否跳到充值？";
	// ***********************************************************************************************

	// ***********************************************************************************************
	// 修改密码
	public static final String STR_MODIFY_PASSWORD = "修改密码";
	public static final String STR_MODIFY_PASSWORD_SUCCESS = "密码修改成功！";
	// ***********************************************************************************************

	// ***********************************************************************************************
	// 钱币
	public static final String STR_MONEY1 = "元宝";
	public static final String STR_MONEY2 = "声望";
	public static final String STR_MONEY3 = "铜钱";
	// ***********************************************************************************************

	// ***********************************************************************************************
	// 怪物
	public static final String STR_MONSTER_TYPE = "怪物类型:";
	public static final String STR_MONSTER_BORN_STATUS = "天生免疫武功:";
	public static final String STR_MONSTER_LIFE_ABSORPTION = "生命吸收:";
	public static final String STR_MONSTER_WIL = "意志:";
	public static final String STR_MONSTER_TOUGH = "强韧:";
	public static final String STR_MONSTER_BLOCK = "格挡:";
	public static final String STR_MONSTER_DODGE = "闪躲:";
	public static final String STR_MONSTER_BRK_ARMOR = "破甲:";
	public static final String STR_MONSTER_BACK = "物理反馈:";
	public static final String STR_MONSTER_critical = "致命率:";
	public static final String STR_MONSTER_SPEED = "出手速度:";
	public static final String STR_MONSTER_hitrate = "物理命中:";
	public static final String STR_MONSTER_ICON = "图标:";
	public static final String STR_MONSTER_BOSS = "BOSS";
	public static final String STR_MONSTER_ELITE = "精英";
	public static final String STR_MONSTER_NORMAL = "普通";
	public static final String STR_MONSTER_HIGHER_BOSS = "高级BOSS";
	public static final String STR_MONSTER_HIGHEST_BOSS = "远古BOSS";
	// ***********************************************************************************************

	// ***********************************************************************************************
	// 消息处理器
	public static final String STR_MSG_HANDLER_TITLE = "标题";
	public static final String STR_MSG_HANDLER_CONNECTING = "连接中,请耐心等候...";
	public static final String STR_MSG_HANDLER_YOU = "你";
	public static final String STR_MSG_HANDLER_LEAVE_TEAM = "/c068500%U/p已经主动离开了队伍";
	public static final String STR_MSG_HANDLER_LEADER_DEL_TEAM = "你所在的队伍已经被队长解散！";
	public static final String STR_MSG_HANDLER_KICK_TEAM = "/c068500%U/p已经被队长踢出了队伍";
	public static final String STR_MSG_HANDLER_ALREADY_JOIN_TEAM = "/c068500%U/p已经加入了";
	public static final String STR_MSG_HANDLER_LOAD_LING_LIST = "加载区列表...";
	public static final String STR_MSG_HANDLER_CONNECT_SERVER = "连接服务器...";
	public static final String STR_MSG_HANDLER_LOGINING = "正在登陆...";
	/**
	 * One %U marker, the number of levels gained; the next two lines follow the same form.
	 */
	public static final String STR_MSG_HANDLER_DIS_LEVEL_UP = "恭喜你修为升了%U级";
	public static final String STR_MSG_HANDLER_LEVEL_UP = "恭喜你升了%U级";
	public static final String STR_MSG_HANDLER_PET_LEVEL_UP = "恭喜徒弟升了%U级";
	public static final String STR_MSG_HANDLER_DIS_EXP = "修为经验";
	public static final String STR_MSG_HANDLER_CP_POINT = "属性点";
	public static final String STR_MSG_HANDLER_GET_NEW_PET = "恭喜你获得了新徒弟";
	public static final String STR_MSG_HANDLER_CHANGE_LEADER = "/cdd8500%U/p提升为队长";
	public static final String STR_MSG_HANDLER_HTTP_NOT_NULL = "Socket连接中，http为什么还打开??";
	public static final String STR_MSG_HANDLER_SOCKET_NOT_NULL = "Http连接中，socket为什么还打开??";
	public static final String STR_MSG_HANDLER_RECEIVE_NONE = "接收数据";
	public static final String STR_MSG_HANDLER_CREATE_ERROR = "创建失败,数组越界";
	public static final String STR_MSG_HANDLER_MAP_TOO_BIG = "跳图加载资源过大";
	public static final String STR_MSG_HANDLER_PICKUP = "拾取:";
	/**
	 * The % here is a literal percent sign, not a %U marker, so this string takes no value.
	 */
	public static final String STR_MSG_HANDLER_HP_LESS_25 = "HP低于25%";
	public static final String STR_MSG_HANDLER_PET_EXP = "徒弟经验%U";
	public static final String STR_MSG_HANDLER_BAG_WILL_FULL = "背包将满";
	public static final String STR_MSG_HANDLER_CONTACT_GM = "请检查版本是否最新或者联系客服！\n客服电话：000-00000000\n邮箱:support@service.example";
	public static final String STR_MSG_HANDLER_MERRY = "结婚";
	public static final String STR_MSG_HANDLER_MASTER = "拜师";
	public static final String STR_MSG_HANDLER_TEAM_AUTO_DEL = "你的队伍已经自动解散！";
	public static final String STR_MSG_HANDLER_CONNECT_TIME_OUT = "连接超时";
	public static final String STR_MSG_HANDLER_INVITE = "组队邀请";
	public static final String STR_MSG_HANDLER_JOIN_COUNTRY = "你成功加入国家/c006ce6%U/p！";
	public static final String STR_MSG_HANDLER_SHOP_END = "摆摊结束";
	public static final String STR_MSG_HANDLER_SHOP_ITEM_SELL = "摊位物品被购买!";
	/**
	 * Carries five %U markers and ends in \n, so one line per sale can be joined into a list;
	 * rewording must keep all five markers and the trailing newline.
	 */
	public static final String STR_MSG_HANDLER_SHOP_ITEM_SELL_COUNT = "[%U] %U共花费%U买走你的%U x %U\n";
	public static final String STR_MSG_HANDLER_SALE_NOTHING = "摆摊期间没有卖出物品！";
	public static final String STR_MSG_HANDLER_ACHIEVE_GET = "你一共领取了%U个成就奖励!";
	public static final String STR_MSG_HANDLER_ACHIEVE_GET_BAG_FULL = "你的背包已满,部分奖励无法领取,请重新整理背包再领取!";
	public static final String STR_MSG_HANDLER_ACHIEVE_GET_POINT = "获得成就点数:/c068500%U/p";
	public static final String STR_MSG_HANDLER_ACHIEVE_GET_TITLE = "获得成就称号:/c068500%U/p";
	public static final String STR_MSG_HANDLER_ACHIEVE_REWARD = "成就奖励";
	public static final String STR_MSG_HANDLER_ESCORT = "特殊任务";
	public static final String STR_MSG_HANDLER_ACCEPT_MISSION = "【接取任务/cdd8500%U/p】";
	public static final String STR_MSG_HANDLER_FINISH_MISSION = "【完成任务/cdd8500%U/p】";
	public static final String STR_MSG_HANDLER_JOINCOUNTRYHANDLE = "申请入国";
	/**
	 * Two %U markers: the item count first, then what was received.
	 */
	public static final String STR_MSG_HANDLER_PROVIDE_ITEM = "成功供应物品%U个,获得%U";
	public static final String STR_MSG_HANDLER_SHOT_OFF_COUNTRY = "/cff0000你已经被踢出国家！/p";
	public static final String STR_MSG_HANDLER_ARENA = "挑战擂台";
	// ***********************************************************************************************

}
