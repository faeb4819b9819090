package com.hz.main;

/*
 * GameText 包含系统中和游戏相关的所有字符串。
 */
public class GameText {
	/**
	 * Every %U is a placeholder filled by position, so keep the count and order of %U in each
	 * string matching what its callers supply. A /c followed by six hex digits opens a markup span
	 * that /p closes, and both markers must stay paired when the wording is edited.
	 */
	public static final String    STR_MYPET_OUT_OF_DATE_TEXT= "你的徒弟%U寿命已尽，无法为你出战。建议使用/cff00d2返老还童石/p为他延续寿命。";
	public static final String	STR_MYPLAYER_NO_PET_MER= "你暂时没有侍卫和徒弟！";
	
	/**
	 * The trailing semicolon is part of the value and is displayed, so removing it changes the
	 * output.
	 */
	public static final String    STR_MY_PET_BOXING= "空手;";
	/**
	 * The string ends with a newline, so any text appended after it begins on its own line.
	 */
	public static final String    STR_MY_PET_CHANGE_NAME= "徒弟改名需要花费/cff0000%U/p\n";
	public static final String    STR_MY_PET_CHANGE_NAME_SURE= "%U是否继续？";
	public static final String    STR_MY_PET_CON_GROW= "体质成长:";
	public static final String    STR_MY_PET_DEX_GROW= "敏捷成长:";
	public static final String    STR_MY_PET_INTI= "悟性:";
	/**
	 * The trailing semicolon is part of the value, just as in the bare-hands entry.
	 */
	public static final String    STR_MY_PET_NO_LIMIT= "无限制;";
	public static final String    STR_MY_PET_SKILL= "天赋武功:";
	public static final String    STR_MY_PET_STR_GROW= "攻击成长:";
	public static final String    STR_MY_PET_WEAPON= "武器:";
	
	public static final String 	STR_NEAR_ALL= "筛选";
	public static final String 	STR_NEAR_FIGHT= "战斗";
	public static final String 	STR_NEAR_NOTSHOW= "不显示形象";
	public static final String 	STR_NEAR_NULL= "空闲";
	public static final String 	STR_NEAR_PHOTO= "照片";
	public static final String 	STR_NEAR_PLAYERS= "玩家";
	public static final String 	STR_NEAR_SHOP= "摆摊";
	public static final String 	STR_NEAR_SHOW= "显示形象";
	public static final String 	STR_NEAR_TEAM= "组队";
	
	public static final String    STR_NETWORK_ERROR= "掉线了，确认返回主界面！";
	
	public static final String    STR_NEW_PASSWORD_NULL= "新密码不能为空！";
	
	public static final String    STR_NEXT_PAGE= "下一页";
	public static final String    STR_NOTHING= "无";
	public static final String    STR_NOT_SELECT_ITEM= "您还没有选择物品操作!";
	public static final String	STR_NO_BAG= "背包不存在！";
	public static final String    STR_NO_BATTLE_INSERT= "你尚未保存过战斗，无法插入战斗。";
	public static final String    STR_NO_BATTLE_PLAY= "你尚未保存过战斗，无法播放战斗。";
	public static final String    STR_NO_BUY_MER= "解雇";
	public static final String    STR_NO_EXPLAIN= "尚无描述！";
	public static final String    STR_NO_FIT_EQUIP= "您的背包里没有适合的装备";
	
	public static final String STR_NO_IDENTIFY_ITEM="背包中没有可以被鉴定的物品!";
	
	public static final String	STR_NO_MAIL= "邮件不存在！";
	public static final String    STR_NO_MISSION_AUTO_PATH= "点击接获/cff00d2新任务/p";
	public static final String    STR_NO_MORE_REWARD= "没有更多奖励！";
	public static final String    STR_NO_ONLINE_SEE_PLAYER= "玩家不在线！";
	public static final String    STR_NO_SELETE_ITEM= "未选择到物品！";
	public static final String    STR_NO_WORLD_ITEM_ATTACH= "您背包中不存在可以镶嵌该物品的宝石！";
	public static final String    STR_NO_WORLD_ITEM_USE= "背包中没有可在世界中使用的道具！";
	
	public static final String	STR_NPC_ACCEPT= "接受并执行任务";
	/**
	 * This is the only string that wraps its markup in angle brackets, so changes to the markup
	 * here have to keep that exact form.
	 */
	public static final String    STR_NPC_ACCEPT_MISSION= "你已接受任务</ce000d3%U/p>";
	public static final String    STR_NPC_DO_MISSION= "执行生产任务中";
	public static final String	STR_NPC_FIGHT_AGAIN= "继续挑战";
	public static final String    STR_NPC_FINISH_MISSION= "你已完成任务<%U>";
	/**
	 * The first %U is the task name and the second is the unmet condition, which appears after the
	 * newline.
	 */
	public static final String    STR_NPC_NOT_READY= "任务<%U>未达到接受条件。\n%U";
	public static final String    STR_NPC_ONE_ACCEPT= "是否使用任务导航自动寻路?";
	public static final String	STR_NPC_OPEN_MISSION= "打开生产任务列表";
	public static final String	STR_NPC_UP_DROP_BUILD= "升级或拆除建筑";
	
	public static final String	STR_OBJECT_DATA_ALL_PEOPLE= "所有人";
	public static final String	STR_OBJECT_DATA_APPOINT= "指派成员:";
	public static final String 	STR_OBJECT_DATA_NO_MAX= "无上限";
	public static final String    STR_OK= "确定";
	public static final String 	STR_OTHER= "其它";
	
	/**
	 * The two-day trial length is fixed in the text and is not a placeholder.
	 */
	public static final String    STR_PAY_DESCRIBE_VIP_DESC= "首次充值后，即可/cff00d2免费/p体验特权的所有服务2天。";
	public static final String    STR_PAY_DESCRIBE_VIP_TITLE= "充值特权奖励";
	public static final String    STR_PAY_INFO_FAILTRUE= "充值请求提交失败，请你检查后再重新提交。或联系客服查询。客服电话：010-12345678";
	public static final String    STR_PAY_INFO_SUCCESS= "你的充值请求已提交，我们正在验证卡号和密码。请留意系统通知消息。验证充值成功后，/c1ac91a元宝/p将通过/c1ac91a充值邮件/p发送。请注意查收邮件。";
	public static final String    STR_PEOPLE= "人";
	
	public static final String    STR_PET_CHANGE_NAME= "徒弟改名";
	public static final String    STR_PET_DEL_EQUIP= "出战徒弟不能放生！";
	/**
	 * The three %U values go in this order: attack, constitution, then agility growth. The "1
	 * point per minute" recovery rate is fixed in the text and will not follow any change to the
	 * actual rate.
	 */
	public static final String    STR_PET_EXPLAIN= "徒弟攻、体、敏的成长为：%U、%U、%U。\n徒弟每次升级时，悟性越高提升攻、体、敏能力的机会越大。\n徒弟每次升级时，悟性越高领悟天赋武功的几率越大。\n徒弟每次跟师傅学习武功均需要消耗一定精力，且根据悟性判断是否成功学习。\n精力每分钟回复1点。 ";
	public static final String    STR_PET_EXPLAIN_TITLE= "徒弟说明";
	
	public static final String    STR_PET_EXPLAIN_VIP= "需要会员才可以让“%U”出战。";
	public static final String    STR_PET_GROW_EXPLAIN_TITLE= "成长说明";
	public static final String    STR_PET_ITEM= "道具";
	public static final String    STR_PET_LEARN_FROM_PLAYER_END= "/cff00d2（提高徒弟的悟性可增加学习成功率）/p";
	public static final String    STR_PET_LEARN_FROM_PLAYER_FAIL= "很遗憾，你的徒弟(%U)未能学会这一式武功。\n";
	/**
	 * The cost of 5 is written into the text rather than passed as a %U, so this string must be
	 * edited by hand if the energy cost changes. The first %U is the pupil's name and the second
	 * is the remaining energy.
	 */
	public static final String    STR_PET_LEARN_FROM_PLAYER_START= "你的徒弟(%U)学习武功消耗/cff00d25点 /p精力。\n当前还有/cff00d2%U点/p精力。\n";
	public static final String    STR_PET_LIST_TITLE= "徒弟列表";
	
	public static final String    STR_PET_MER_LIST= "徒弟和侍卫列表";
	
	public static final String    STR_PET_STATUS_FIGHT= "出战中";
	public static final String    STR_PET_STATUS_SLEEP= "休息中";
	public static final String    STR_PET_TEXT= "徒弟";
	
	public static final String    STR_PHOTO_CANNOT_SUPPORT= "您的手机不支持拍照！";
	public static final String    STR_PHOTO_CHACKING= "审核中";
	public static final String	STR_PHOTO_COMMONT_INFO= "评论内容";
	public static final String    STR_PHOTO_FORM_NULL= "(空)";
	public static final String    STR_PHOTO_FORM_VIEW_IMG_NULL= "拍照预览(img null)";
	public static final String    STR_PHOTO_FORM_VIEW_NULL= "拍照预览(photo null)";
	/**
	 * The second %U is shown with a "K" suffix, so it must already be in kilobytes.
	 */
	public static final String    STR_PHOTO_INFO= "创建:%U    大小:%UK";
	public static final String    STR_PHOTO_INIT_CAMERA_ERROR= "摄像头初始化失败！";
	public static final String	STR_PHOTO_INPUT= "输入";
	public static final String	STR_PHOTO_LOVE= "暗恋";
	public static final String    STR_PHOTO_NETWORK_BUSY= "网络繁忙，请稍候重试!";
	public static final String    STR_PHOTO_NO= "否";
	public static final String    STR_PHOTO_TELL_OTHER= "是否告诉对方？";
	public static final String    STR_PHOTO_UPLOAD_SUCCESS= "照片上传成功！";
	public static final String    STR_PHOTO_WAIT= "请稍候...";
	public static final String	STR_PHOTO_YES= "是";
	public static final String	STR_PIECE= "件";
	
	/**
	 * The 30-minute limit is fixed in the text, and the %U is the bound mailbox address.
	 */
	public static final String    STR_PLAYER_BIND_EMAIL= "您的申请已提交，请在30分钟内登录邮箱进行下一步操作。\n您绑定的邮箱是/cff00d2%U/p!\n请谨记!";
	
	public static final String    STR_PLAYER_CARD_TODO= "名片功能不存在";
	public static final String    STR_PLAYER_EMAIL_SUCCESS= "您的申请已提交，请登录邮箱查看信息。";
	public static final String    STR_PLAYER_INFO= "人物";
	/**
	 * The two %U values each fill their own line after the question, in the order the caller
	 * passes them.
	 */
	public static final String    STR_PLAYER_INFO_UIACTION_ARRTIBUTE_CHANGE_SURE= "您确定要这样分配吗?\n%U\n%U";
	public static final String    STR_PLAYER_INFO_UIACTION_ATK= "伤害";
	public static final String    STR_PLAYER_INFO_UIACTION_ATK_MAX= "最大伤害";
	public static final String    STR_PLAYER_INFO_UIACTION_ATK_MIN= "最小伤害";
	public static final String    STR_PLAYER_INFO_UIACTION_ATK_TIME= "攻击次数";
	public static final String    STR_PLAYER_INFO_UIACTION_ATK_TIMES= "连击";
	public static final String    STR_PLAYER_INFO_UIACTION_ATTR_CHANGE= "属性变化如下：";
	public static final String    STR_PLAYER_INFO_UIACTION_BATTLE= "战斗";
	public static final String    STR_PLAYER_INFO_UIACTION_BRK_ARMOR= "破甲";
	
	/**
	 * Two values go in order: first the amount deducted, then the reduction to the upper limit.
	 */
	public static final String    STR_PLAYER_INFO_UIACTION_DEL_ARRTIBUTE= "（需要扣除%U，上限扣%U）";
	public static final String    STR_PLAYER_INFO_UIACTION_ENERGY= "精力:";
	
	public static final String    STR_PLAYER_INFO_UIACTION_HEAL_RECOVERY= "回血";
	public static final String    STR_PLAYER_INFO_UIACTION_LEARN_MAX= "已学满";
	public static final String    STR_PLAYER_INFO_UIACTION_LIFE_ABSORPTION= "生命吸收";
	public static final String    STR_PLAYER_INFO_UIACTION_MY_SKILL_LIST= "已学武功列表";
	public static final String    STR_PLAYER_INFO_UIACTION_RECOVERY= "战后恢复力";
	public static final String    STR_PLAYER_INFO_UIACTION_SHOP_SKILL_LIST= "可学武功列表";
	public static final String    STR_PLAYER_INFO_UIACTION_SP= "%U点";
	public static final String    STR_PLAYER_INFO_UIACTION_SPEED= "速度";
	public static final String    STR_PLAYER_JOIN_BATTLE= "参战";
	
	/**
	 * This repeats the 30-minute limit from the mailbox-binding message, so both strings must
	 * change together.
	 */
	public static final String    STR_PLAYER_MANAGE_SUCCESS= "您的申请已提交，请在30分钟内登录邮箱进行下一步操作。";
	public static final String	STR_PLAYER_MASTER= "师父";
	
	public static final String	STR_PLAYER_MENU_ADD_BLACK= "屏蔽";
	public static final String    STR_PLAYER_MENU_ADD_FRIEND= "加为好友";
	public static final String    STR_PLAYER_MENU_BATTLE_HELP= "协助战斗";
	public static final String    STR_PLAYER_MENU_BATTLE_SEE= "查看战斗";
	public static final String    STR_PLAYER_MENU_BIND_MAIL= "绑定邮箱";
	public static final String    STR_PLAYER_MENU_BIND_PHONE= "绑定手机";
	public static final String    STR_PLAYER_MENU_CHANNEL_SETTING= "频道设置";
	public static final String    STR_PLAYER_MENU_CHAT_IN_SAME_CHANNEL= "同频道聊天";
	public static final String    STR_PLAYER_MENU_CHAT_PRIVATE= "私聊";
	public static final String    STR_PLAYER_MENU_COUNTRY_SEE= "查看国家";
	public static final String    STR_PLAYER_MENU_DEL_BLACK= "取消屏蔽";
	public static final String    STR_PLAYER_MENU_DEL_FRIEND= "删除好友";
	public static final String    STR_PLAYER_MENU_FIND_MAP= "飞到身边";
	public static final String    STR_PLAYER_MENU_ITEM_SEE= "查看物品";
	public static final String	STR_PLAYER_MENU_MAIL_SEND= "发送邮件";
	public static final String	STR_PLAYER_MENU_MISSION_SEE= "查看任务";
	public static final String    STR_PLAYER_MENU_PK= "决斗";
	public static final String	STR_PLAYER_MENU_SOLDIER_REMOVE= "踢出军队";
	public static final String	STR_PLAYER_MENU_TEAM_DISMISS= "解散队伍";
	public static final String	STR_PLAYER_MENU_TEAM_LEAVE= "离开队伍";
	public static final String    STR_PLAYER_MENU_VIEW_BATTLE= "观战";
	public static final String    STR_PLAYER_MENU_VIEW_PHOTO= "查看照片";
}
