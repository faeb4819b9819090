package com.hz.main;

/**
 * Holds only public static final String literals, which are compile-time constants. javac copies
 * their values into every class that reads them, so changing a value here has no effect until
 * those classes are recompiled too.
 */
public class GameText{
	public final static String STR_DEFINE_STICK_HIT_MANYS = "棒攻击次数"; //\u68D2\u653B\u51FB\u6B21\u6570
	public final static String STR_DEFINE_STICK_HURT = "棒武器伤害"; //\u68D2\u6B66\u5668\u4F24\u5BB3
	public final static String STR_DEFINE_SWORD_HIT = "剑攻击次数";  //\u5251\u653B\u51FB\u6B21\u6570
	public final static String STR_DEFINE_SWORW_HURT = "刀武器伤害";  //\u5200\u6B66\u5668\u4F24\u5BB3
	public final static String STR_DEFINE_NULL_HIT_HURT = "空手伤害";  //\u7A7A\u624B\u4F24\u5BB3
	/**
	 * Ends with "+", so whatever is appended reads as the experience gained. The same applies to
	 * the next constant.
	 */
	public final static String STR_DEFINE_USE_ROLE_EXPERIENCE = "使用后，角色经验+"; //\u4F7F\u7528\u540E\uFF0C\u89D2\u8272\u7ECF\u9A8C
	public final static String STR_DEFINE_USE_EXPERIENCE = "使用后，目前所携带徒弟经验+"; //\u4F7F\u7528\u540E\uFF0C\u76EE\u524D\u6240\u643A\u5E26\u5F92\u5F1F\u7ECF\u9A8C
	public final static String STR_DEFINE_NOT_PROPERTICE = "未鉴定属性"; //\u672A\u9274\u5B9A\u5C5E\u6027
	public final static String STR_DEFINE_NEED_GOLD_KEY = "需要金钥匙"; //\u9700\u8981\u91D1\u94A5\u5319
	public final static String STR_DEFINE_NEED_SILVER_KEY = "需要银钥匙"; //\u9700\u8981\u94F6\u94A5\u5319
	/**
	 * The /c sequences with six hex digits and the closing /p are inline markup within the string.
	 * They must stay exactly as written, or the text around %U will read wrong when shown.
	 */
	public final static String STR_DEFINE_SKILL_IGNORE_PROBABILITY = "/cffffff无视/c00FF00%U/p的施放机率/p";
	public final static String STR_DEFINE_RELEASE_VALUE = "目标反击值";
	public final static String STR_DEFINE_ONE_RELEASE_LIFE = "复活并回复生命";
	public final static String STR_DEFINE_ONE_LIFE_RELEASE = "每回合生命恢复";
	public final static String STR_DEFINE_RELEASE_LIFE = "每回合自动恢复生命";
	public final static String STR_DEFINE_RELEASE_SPEED = "出手速度";
	public final static String STR_DEFINE_SUNDER = "破甲";
	public final static String STR_DEFINE_PROTECT = "护甲";
	public final static String STR_DEFINE_SPRITE = "精力";
	public final static String STR_DEFINE_TITLE = "称号";
	/**
	 * Ends with an underscore, so anything appended follows it with no space.
	 */
	public final static String STR_DEFINE_NOT_KNOW = "未知power_";
	public final static String STR_DEFINE_RELESE_TASK = "重置任务";
	public final static String STR_DEFINE_SEND_MAP = "传送到世界地图";
	public final static String STR_DEFINE_MAX_LIFE = "回复最大生命值";
	/**
	 * The % directly after %U is a literal percent sign in the shown text, not a second slot.
	 */
	public final static String STR_DEFINE_MAX_LIFE_HIT = "造成最大生命值%U%的伤害";
	
	public final static String STR_DEFINE_POSITIVE = "被动";
	public final static String STR_DEFINE_STATE_RESISTANCE = "状态抵抗";
	public final static String STR_DEFINE_STATE_RESISTANCE_VALUE = "状态抵抗值";
	public final static String STR_DEFINE_STATE_RESISTANCES = "目标状态抵抗率";
	
	public final static String STR_DO_OPEN_DIAMOND = "开通魔钻";
	public final static String STR_GAME_FORM_ADD_FRIENDS = "添加好友";				//\u6DFB\u52A0\u597D\u53CB
	public final static String STR_GAME_FORM_INPUT_FRIENDS_NAME_OR_ID = "输入好友的名称或ID:"; //\u8F93\u5165\u597D\u53CB\u7684\u540D\u79F0\u6216ID:
	public final static String STR_GAME_FORM_CANCEL								= "取消";
	public final static String STR_GAME_FORM_ADJUST_BLOOD						= "调整血量";
	public final static String STR_GAME_FORM_INSERT_COUNTRY = "插入国家"; //\u63D2\u5165\u56FD\u5BB6
	public final static String STR_GAME_FORM_INPUT_COUNTRY_NAME = "请输入国家名"; //\u8BF7\u8F93\u5165\u56FD\u5BB6\u540D
	public final static String STR_GAME_FORM_INSERT_FACE = "插入表情";
	public final static String STR_GAME_FORM_INSERT_BAG_GOODS = "插入背包物品";
	public final static String STR_GAME_FORM_INSERT_FIGHT = "插入战斗";
	public final static String STR_GAME_FORM_CREATE_FORCE = "创建势力";	
	public final static String STR_GAME_FORM_INPUTDATA		= "请输入";
	public final static String STR_GAME_FORM_INPUT		= "输入";
	public final static String STR_GAME_FORM_CREATE_FORCE_NAME = "创建势力的名称:"; 
	/**
	 * Asks for a total price, while STR_GAME_FORM_INPUT_GOODS_PRICE asks for a unit price.
	 * Swapping them changes what the player is told to enter.
	 */
	public final static String STR_GAME_FORM_INPUT_PRICE = "(输入总价):";
	public final static String STR_GAME_FORM_INPUT_GOODS_NUMBER = "输入物品数量:";
	/**
	 * Holds the same text as STR_GAME_FORM_INPUT_GOODS_NUMBER. They are separate constants, so
	 * editing one leaves the other unchanged.
	 */
	public final static String STR_GAME_FORM_INPUT_NUMBER = "输入物品数量:";
	/**
	 * The single %U is the upper limit on the quantity, per the surrounding text.
	 */
	public final static String STR_GAME_FORM_INPUT_GOODS_NUBER = "请输入物品数量(最多%U个):";
	/**
	 * Holds two %U slots. Going by the text, the first sits inside the brackets after the item,
	 * and the second is the maximum count, so values must be supplied in that order.
	 */
	public final static String STR_GAME_FORM_INPUT_BUY_NUMBER = "请输入购买物品[%U]的数量(最多%U个):";
	public final static String STR_GAME_FORM_INPUT_GOODS_PRICE = "请输入物品单价:";
	public final static String STR_GAME_FORM_INPUT_NEW_NAME = "请输入徒弟的新名字";
	
	public final static String STR_GAME_FORM_INPUT_PHONE_NUMBER = "请输入绑定手机号码(可选)";
	public final static String STR_GAME_FORM_INPUT_MAIL_ADDRESS				= "请输入邮箱地址(可选)";
	public final static String STR_GAME_FORM_INPUT_ACCOUNT = "请输入账号"; 
	public final static String STR_GAME_FORM_INPUT_CARD_NUMBER = "输入卡号:"; 
	public final static String STR_GAME_FORM_INPUT_NEW_PASSWORD = "输入新密码:"; 
	public final static String STR_GAME_FORM_CHANGER_IN = "修改入境税";
	public final static String STR_GAME_FORM_INPUT_CARD_PASSWORD = "输入卡密:"; 
	public final static String STR_GAME_FORM_AGREE_UC_REGISTER			= "必须同意服务协议才能注册";
	public final static String STR_GAME_FORM_AGREE_UC						= "同意UC账号服务协议";
	/**
	 * The lengths and character classes in these password and username prompts are display text
	 * only. Nothing in this class checks input against them.
	 */
	public final static String STR_GAME_FORM_INPUT_PASSWORD_UC				= "请输入密码(6位以上字母或数字)";
	public final static String STR_GAME_FORM_INPUT_PASSWORD					= "请输入密码(4～12位字母或数字)";
	public final static String STR_GAME_FORM_BR_PASSWRORD						="请输入密码(6～20位字母、数字、特殊字符)";
	public final static String STR_GAME_FORM_INPUT_USERNAME					= "请输入用户名(4～12位字母或数字)";
	public final static String STR_GAME_FORM_CREATE_ROLE = "创建角色";
	public final static String STR_GAME_FORM_INPUT_ROLE_NAME					= "请输入角色名(2~12个字符,中文不超过6个)";
	public final static String STR_GAME_FORM_COPPER = "铜币";
	public final static String STR_GAME_FORM_GOLD = "黄金";
	public final static String STR_GAME_FORM_EXCHANGE = "交易所";
	/**
	 * 发送至邮箱地址说明
	 */
	public final static String STR_FIND_ACCOUNT_SEND_TO_EMAIL = "系统通过邮箱方式将账号信息发送到您的绑定邮箱中。";
	public final static String STR_GAME_FORM_INPUT_CONTENT = "请输入内容:"; 
	public final static String STR_GAME_FORM_CHANGE_SHOPNAME = "请修改自己的商店名(15个字符以内)"; 
	
	/**
	 * Same text as STR_GAME_FORM_INPUT_ACCOUNT. Again, the two are independent, and an edit to one
	 * does not carry over.
	 */
	public final static String STR_ENTER_USERNAME = "请输入账号"; //\u8BF7\u8F93\u5165\u8D26\u53F7
	public final static String STR_ENTER_PASSWORD = "请输入密码"; //\u8BF7\u8F93\u5165\u5BC6\u7801
	public final static String STR_ENTER_NEW_PASSWORD = "请输入新密码"; //\u8BF7\u8F93\u5165\u65B0\u5BC6\u7801
	public final static String STR_ENTER_BIND_EMAIL = "请输入绑定的邮箱地址"; //\u8BF7\u8F93\u5165\u7ED1\u5B9A\u7684\u90AE\u7BB1\u5730\u5740
	public final static String STR_ENTER_EMAIL = "请输入邮箱地址"; //\u8BF7\u8F93\u5165\u90AE\u7BB1\u5730\u5740
	public final static String STR_FIRST_TARGET = "请选择首要攻击目标"; //\u8BF7\u9009\u62E9\u9996\u8981\u653B\u51FB\u76EE\u6807
	public final static String STR_ESCORT_MISSION_OVER 					= "任务结束";
	public final static String STR_ESCORT_MISSION_SUCCESS 					= "任务成功!";
	public final static String STR_DROP_MISSION					         = "放弃任务";
	public final static String STR_GAME_FORM_INPUT_NEW_ACCOUNT_NAME 									= "输入新账号名:";
	/**
	 * 运镖
	 */
	public final static String STR_ESCORT_MISSION_COUNT = "你还有%U次任务机会！"; //\u4F60\u8FD8\u6709%U\u6B21\u4EFB\u52A1\u673A\u4F1A\uFF01
	public final static String STR_ESCORT_EXIT_MISSION = "退出任务";  //\u9000\u51FA\u4EFB\u52A1
	public final static String STR_ESCORT_EXIT_MISSION_SURE = "您确定要退出任务吗？"; //\u60A8\u786E\u5B9A\u8981\u9000\u51FA\u4EFB\u52A1\u5417\uFF1F
	public final static String STR_ESCORT_TIME ="计时:"; 
	public final static String STR_ESCORT_EXIT_MISSION_SUCCESS = "成功退出任务。"; //\u6210\u529F\u9000\u51FA\u4EFB\u52A1\u3002
	public final static String STR_ESCORT_NO_SHOP = "执行任务中物品不能上架！"; //\u6267\u884C\u4EFB\u52A1\u4E2D\u7269\u54C1\u4E0D\u80FD\u4E0A\u67B6\uFF01
	public final static String STR_EQUIP_DEL_EQUIP = "已装备物品不能丢弃,请先卸下装备！"; //\u5DF2\u88C5\u5907\u7269\u54C1\u4E0D\u80FD\u4E22\u5F03,\u8BF7\u5148\u5378\u4E0B\u88C5\u5907\uFF01
	public final static String STR_DEL_ITEM_ERROR = "丢弃失败！"; //\u4E22\u5F03\u5931\u8D25\uFF01
	public final static String STR_EQUIP_IDENTIFYED = "装备鉴定";  //\u88C5\u5907\u9274\u5B9A
	public final static String STR_EQUIP_BINDED = "装备绑定"; //\u88C5\u5907\u7ED1\u5B9A
	public final static String STR_FUNCTION_NOT_OPEN = "该功能暂未开放！"; //\u8BE5\u529F\u80FD\u6682\u672A\u5F00\u653E\uFF01
	public final static String STR_DELETE_PHOTO_ASK = "删除后不可恢复，确定删除该照片？"; //\u5220\u9664\u540E\u4E0D\u53EF\u6062\u590D\uFF0C\u786E\u5B9A\u5220\u9664\u8BE5\u7167\u7247\uFF1F
	public final static String STR_DELETE 								= "删除";
	public final static String STR_ERROR = "错误"; //\u9519\u8BEF
	public final static String STR_DETAIL 								= "详细";
	public final static String STR_ERROR_CHAR = "不能输入非法字符"; //\u4E0D\u80FD\u8F93\u5165\u975E\u6CD5\u5B57\u7B26
	public final static String STR_EQUIP 								= "装备";
	public final static String STR_DROP = "丢弃"; //\u4E22\u5F03
	public final static String STR_EXP = "经验"; //\u7ECF\u9A8C
	public final static String STR_ESCAPE = "逃跑"; //\u9003\u8DD1
	public final static String STR_GAME_FORM_INPUT_UOT_NULL = "输入内容不能为空"; //\u8F93\u5165\u5185\u5BB9\u4E0D\u80FD\u4E3A\u7A7A
	public final static String STR_FOLLOW = "跟踪"; //\u8DDF\u8E2A
	/**
	 * The whole message is wrapped in colour markup, /c plus six hex digits through /p. Keep both
	 * ends if the wording changes.
	 */
	public final static String STR_FOLLOW_BY_TWICE_PRESS = "/c5be1e4(再次点击后跟踪)/p"; //\u518D\u6B21\u70B9\u51FB\u540E\u8DDF\u8E2A
	public final static String STR_DOWN_SHOP = "下架"; //\u4E0B\u67B6
	public final static String STR_FIGHT = "出战";//\u51FA\u6218
	public final static String STR_FRIEND = "好友";
	public final static String STR_FIRST_PAGE = "已到首页！"; //\u5DF2\u5230\u9996\u9875\uFF01
	public final static String STR_FIND_ACCOUNT = "寻回账号"; //\u5BFB\u56DE\u8D26\u53F7
	public final static String STR_FUNCTION_NINEONE_FORUM_URL = "http://bbs.18183.com/forum-41-1.html";
	public final static String STR_FUNCTION_QQ_FORUM_URL = "http://bbs.g.qq.com/forum.php?mod=forumdisplay&fid=103";
	public final static String STR_GAME_FORM_CHANGE_ROLE_MESSAGE					= "修改角色信息";
	public final static String STR_GAME_FORM_CHANGE_ACCOUNT_MESSAGE					= "修改账号信息";
	public final static String STR_GAME_FORM_CONFIR_PHONE							= "请先确认账号已绑定手机。";
	public final static String STR_GAME_FORM_CHECK_ACCOUNT						= "系统将验证账号和绑定号码。验证成功后会发送信息到绑定手机上，请根据短信提示内容进行操作。";
	public final static String STR_GAME_FORM_INPUT_ABLUM_OWNER					= "请输入相册主人:";
	public final static String STR_GAME_FORM_INPUT_RECEIVER					 = "请输入收件人:";
	public final static String STR_GAME_FORM_INPUT_STALL_NAME					= "请输入摆摊名称";
	public final static String STR_GAME_FORM_INPUT_EXCHANGE_CONTRIBUTE = "输入兑换贡献值:"; //\u8F93\u5165\u5151\u6362\u8D21\u732E\u503C
	/**
	 * Long prompt kept as one literal. Any line breaking is left to whatever displays it.
	 */
	public static final String STR_GAME_FORM_INPUT_COUNTRY_FIGHT_FUNDS = 			"注意：请输入国战资金，对方必须支付与你对等的国战资金。（如对方拒绝支付，战败后另有惩罚）";
	public static final String STR_GAME_FORM_COUNTRY_FIGHT_PUNISH_WARN				= "国战惩罚-警告";
	public static final String STR_GAME_FORM_COUNTRY_FIGHT_FUNDS					= "国战资金";
	public static final String STR_GAME_FORM_COUNTRY_FIGHT_DESCRIPTION = "国战资金由系统暂时扣除，在国战结束后，由战胜国获得全部国战资金。";
	
	
	public final static String STR_FRAGMENT_DATA_LOADING = "加载数据..."; //\u52A0\u8F7D\u6570\u636E...
	public final static String STR_GAME_CANVAS_AUTO_LOGIN = "链接已断开，正在自动登陆..."; //\u94FE\u63A5\u5DF2\u65AD\u5F00\uFF0C\u6B63\u5728\u81EA\u52A8\u767B\u9646...
	public final static String STR_FIRST_ENTER_CITY = "请先进入城市！"; //\u8BF7\u5148\u8FDB\u5165\u57CE\u5E02\uFF01
	public final static String STR_GAME_CANVAS_RUN_ERROR = "运行错误"; //\u8FD0\u884C\u9519\u8BEF
	public final static String STR_GAME_CANVAS_CREATE_SCENE = "创建场景中..."; //\u521B\u5EFA\u573A\u666F\u4E2D...
	public final static String STR_GAME_CANVAS_GOOD_GAME = "©2012 示例工作室";
	public final static String STR_GAME_CANVAS_INIT_MISSION_ERROR = "任务初始化失败！"; //\u4EFB\u52A1\u521D\u59CB\u5316\u5931\u8D25\uFF01
	public final static String STR_GAME_CANVAS_INIT_BATTLE_ERROR = "战斗初始化失败"; //\u6218\u6597\u521D\u59CB\u5316\u5931\u8D25
	public final static String STR_GAME_CANVAS_INIT_ATTACK_CITY_ERROR = "攻城初始化失败！"; //\u653B\u57CE\u521D\u59CB\u5316\u5931\u8D25\uFF01
	public final static String STR_GAME_CANVAS_GAME_MAP_NULL = "gameMap为空！"; //gameMap\u4E3A\u7A7A\uFF01
	public final static String STR_GAME_FORM_FREEZE_ACCOUNT					= "冻结账号";
	/**
	 * 附件物品数量
	 */
	public final static String STR_GAME_FORM_ATTACHMENT_NUMBER = "附件物品数量"; //\u9644\u4EF6\u7269\u54C1\u6570\u91CF
	public final static String STR_GAME_FORM_INPUT_SEARCH_KEY = "请输入搜索物品的关键字"; //\u8BF7\u8F93\u5165\u641C\u7D22\u7269\u54C1\u7684\u5173\u952E\u5B57
	public final static String STR_GAME_FORM_INPUT_SUPPLY_NUMBER = "请输入供应物品的数量"; //\u8BF7\u8F93\u5165\u4F9B\u5E94\u7269\u54C1\u7684\u6570\u91CF
	
	
	public static final String STR_GAME_FORM_INPUT_PURCHASE_NUMBER = "请输入收购数量:"; //\u8BF7\u8F93\u5165\u6536\u8D2D\u6570\u91CF
	/**
	 * Warns that the listing price is the total for the stack, not per item. This matches the
	 * total-price wording of STR_GAME_FORM_INPUT_PRICE.
	 */
	public static final String STR_GAME_FORM_INPUT_PURCHASE_DESCRIP = "注意：挂售价格为道具总价，非单价，请谨慎输入！"; //\u6CE8\u610F\uFF1A\u6302\u552E\u4EF7\u683C\u4E3A\u9053\u5177\u603B\u4EF7\uFF0C\u975E\u5355\u4EF7\uFF0C\u8BF7\u8C28\u614E\u8F93\u5165\uFF01
	
}
