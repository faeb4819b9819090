package com.hz.main;

/**
 * Public static string constants for attribute descriptions, country ranks and affairs,
 * pet growth notes, society records and achievement labels.
 */
public class GameText {
		public static final String ATTRIBUTE_HP_TEXT = "生命受体质、装备、武功及等级影响。";
		public static final String ATTRIBUTE_STR_TEXT = "攻击增加伤害、破甲及致命率。";
		public static final String ATTRIBUTE_AGI_TEXT = "敏捷增加命中、回避、速度及格挡。";
		public static final String ATTRIBUTE_DEX_TEXT = "体质增加生命及护甲。";
		/**
		 * The 2000 and 4000 speed thresholds and their 10% and 20% chances are fixed text. Nothing
		 * in this class ties them to combat values.
		 */
		public static final String ATTRIBUTE_SPEED_TEXT = "出手速度影响每回合行动的顺序，速度达到2000后，将有10%机会进行二次攻击。4000速度将有20%机会。敏捷属性可提高出手速度。";
		public static final String ATTRIBUTE_HIT_RATE_TEXT = "命中减去目标的回避等于命中率。敏捷属性会影响命中。";
		public static final String ATTRIBUTE_DMG_TEXT = "当前伤害/c068500%U/p，武器伤害越高，战斗中能造成的伤害越大。";
		public static final String ATTRIBUTE_BRK_TEXT = "攻击时忽略目标/c068500%U/p 点护甲值。攻击属性可提高破甲值。";
		/**
		 * This text has two %U slots: the enemy level first, then the chance.
		 */
		public static final String ATTRIBUTE_CRITICAL_TEXT = "每次攻击同等级（/c068500%U级/p）敌人时，将有/c068500%U%/p 几率造成1.5倍的致命伤害。攻击属性可提高致命值。";
		public static final String ATTRIBUTE_DEF_TEXT = "在受到同等级（/c068500%U级/p）敌人的攻击时，将减少/c068500%U%/p 对你造成的伤害。敌人等级越高，减伤效果越低。反之等级越低，减伤效果越高。体质属性能提高护甲。";
		/**
		 * Only the first percentage is a %U slot. The 70% cap is literal text placed right after
		 * the six-character /c tag, so "/c068500" followed by "70%" runs up to /p as one span.
		 */
		public static final String ATTRIBUTE_TOUGH_TEXT = "每次受到伤害时，直接减免/c068500%U%/p伤害。可通过武功及装备提升。最高减免/c06850070%/p。";
		public static final String ATTRIBUTE_BORNSTATUS_TEXT = "天生免疫能力为/c068500%U/p。";
		/**
		 * This text has two %U slots: the chance to void a new negative state, then the chance to
		 * clear one at the end of each round.
		 */
		public static final String ATTRIBUTE_WIL_TEXT = "当你受到负面状态时，有/c068500%U%/p 的几率。使该状态无效。每回合结束时，有/c068500%U%/p的几率，取消身上一个负面状态。装备和相关武功都可以有效增加你的状态抵抗。";
		/**
		 * This text has two %U slots: the counter chance, then the share of damage returned. The
		 * 70% cap is fixed text.
		 */
		public static final String ATTRIBUTE_BACK_TEXT = "被同等级敌方攻击时，有/c068500%U%/p的几率自动反击敌方的攻击，将其攻击伤害的/c068500%U%/p反伤攻击者。最高可反击70%伤害。";
		public static final String ATTRIBUTE_BLOCK_TEXT = "当承受同等级（/c068500%U级/p）敌人的攻击时，将有/c068500%U%/p机率格档对方的攻击，格挡率最高70%。成功格档将不受到伤害。多次格挡时，每次递减10%成功率。敏捷属性可提高格挡值。";
		public static final String ATTRIBUTE_DODGE_TEXT = "你的回避越高，敌人命中你的几率越低。敏捷属性可提高回避值。";
		public static final String ATTRIBUTE_GET_HP_TEXT = "对目标造成伤害时，自身恢复等于伤害/c068500%U%/p的生命。";
		public static final String ATTRIBUTE_AUTO_HP_TEXT = "每回合开始前自动恢复/c068500%U/p点生命。";
		public static final String ATTRIBUTE_ATK_TIME_TEXT = "你的每次攻击动作，将额外对目标进行/c068500%U/p 次攻击效果。每次的命中率、致命率都将独立计算。总攻击力/攻击次数 + 武器伤害 = 每次攻击的攻击力。";
		public static final String STR_ACHIEVE_NAME = "成就名:";
		public static final String STR_ACHIEVE_DESC = "成就描述:";
		public static final String STR_ACHIEVE_POINT = "成就点数:";
		public static final String STR_ACHIEVE_GET_TITLE = "获得成就称号:";
		public static final String STR_ACHIEVE_REACH = "达成:";
		public static final String STR_ACHIEVE_EXP = "经验:";
		public static final String STR_ACHIEVE_INFO = "成就信息";	
		public static final String STR_ACHIEVE_USE_TITLE = "使用称号";
		public static final String STR_ACHIEVE_TYPE_GLORY = "荣耀指数";
		public static final String STR_ACHIEVE_TYPE_MISSION = "任务指数";	
		public static final String STR_ACHIEVE_TYPE_COMPLETE = "综合能力";	
		public static final String STR_ACHIEVE_TYPE_GROW = "个人成长";	
		public static final String STR_ACHIEVE_CHOOSE_TITLE_TEXT = "<选择称号>";	
		public static final String STR_ACCEPT_MISSION = "接受任务";
		public static final String STR_ACHIEVE_CANCEL_TITLE = "取消称号";
		public static final String STR_ACHIEVE_CANCEL_TITLE_SURE = "你确定要取消称号吗？";
		public static final String STR_ACHIEVE_NO_TITLE_TO_CHANGE = "您还没有其它可供切换的称号!";
		public static final String STR_ACHIEVE_ALREADY_GET = "该成就已经领取过奖励!";
		public static final String STR_ACHIEVE_CANNOT_GET = "无法获取称号管理数据!";
		public static final String STR_ACHIEVE_OUT_200 = "200以外";
		
		/**
		 * This text has two %U slots: the name first, then the 悟性 value.
		 */
		public static final String PET_UNDERSTAND_EXPLAIN = "%U当前的悟性为%U，悟性越高徒弟也将越强悍，可以通过重生石改变徒弟的悟性。";
		public static final String PET_GROW_STR_EXPLAIN = "徒弟每次升级后根据悟性的多少判断是否增加/cff00d2攻击/p属性，每次增加%U点。";
		public static final String PET_GROW_AGI_EXPLAIN = "徒弟每次升级后根据悟性的多少判断是否增加/cff00d2敏捷/p属性，每次增加%U点。";
		public static final String PET_GROW_CON_EXPLAIN = "徒弟每次升级后根据悟性的多少判断是否增加/cff00d2体质/p属性，每次增加%U点。";
		
		public static final String SOCIETY_MONEY1_TEXT = "充值或交易获得。";
		public static final String SOCIETY_MONEY2_TEXT = "充值或游戏中获得。";
		public static final String SOCIETY_MONEY3_TEXT = "游戏中获得。";
		public static final String SOCIETY_PK_WIN_TEXT = "与玩家之间的决斗胜利%U次。";
		public static final String SOCIETY_PL_RATE_TEXT = "与玩家之间决斗的胜利率为%U。";
		public static final String SOCIETY_BATTLE_TEXT = "你认为最值得留念的战斗记录。";
		public static final String SOCIETY_BANLV_TEXT = "伴侣的名称。";
		public static final String SOCIETY_TITLE_TEXT = "您的称号。";
		public static final String SOCIETY_HONOUR_TEXT = "游戏中获得的点数，可用于兑换某些奖品。";
		public static final String SOCIETY_MONEY1_ATK_ARENA = "曾经成为元宝擂台主%U次。";
		public static final String SOCIETY_MONEY2_ATK_ARENA = "曾经成为声望擂台主%U次。";
		public static final String SOCIETY_MONEY1_DEF_ARENA = "成为擂主后，击败了%U个挑战者。";
		public static final String SOCIETY_MONEY2_DEF_ARENA = "成为擂主后，击败了%U个挑战者。";
		
		public static final String COUNTRY_ADJUST_JOB = "职位任免";
		public static final String COUNTRY_BECOME_KING = "转让皇帝";
		public static final String COUNTRY_LEAVE_COUNTRY = "踢出国家";
		public static final String COUNTRY_INVITE_TEXT = "邀请入国";
		public static final String COUNTRY_INPUT_NAME = "请输入国家名";
		/**
		 * The rank named here is the same text as COUNTRY_RANK_Three. Renaming that rank means
		 * editing this string and COUNTRY_APPLY_DEAL_CANNOT by hand.
		 */
		public static final String COUNTRY_STR_INFO_COUNTRY_APPLY = "入国申请发送成功，请耐心等待三品轻车都尉以上官员审批！";
		public static final String COUNTRY_TAX_RATE_MODIFY = "修改税率";
		/**
		 * The range 0-100 is only shown in the title. Nothing in this class enforces it.
		 */
		public static final String COUNTRY_TAX_RATE_MODIFY_TITLE = "国家税率(0-100)";
		/**
		 * Worked example taken from the text itself: total = base + base * rate * discount. A 100
		 * item at a 100% rate costs 200 for a non-citizen (100% discount) and 150 for a 武官 (50%).
		 * The discount list names the same ranks as the COUNTRY_RANK_* constants below, so
		 * renaming a rank means editing this text too.
		 */
		public static final String COUNTRY_TAX_RATE_MODIFY_DESC = "国家消费价格：原价+原价*国家税率*折扣=总价\n例：一件商品的系统价为100元，设置税率100%，则其他民众购买需 200元；\n而武官在100%的基础上征收50%税率，则需150元\n皇帝免税，则100元可购买\n各阶级折扣：\n非本国民 100%\n武官 50%\n六品云骑尉 35%\n五品骁骑尉 30%\n四品骑都尉 25%\n三品轻车都尉 20%\n二品护军 15%\n一品柱国 免税";
		public static final String COUNTRY_IRON = "铁矿";
		public static final String COUNTRY_WOOD = "木材";
		public static final String COUNTRY_STONE = "石材";
		public static final String COUNTRY_LEAVE = "您成功离开了国家</c006ce6%U/p>";
		public static final String COUNTRY_NOT_KING = "您不是皇帝没有权利操作!";
		public static final String COUNTRY_APPLY_DEAL_NO_PEOPLE = "没有玩家申请入囯，不需要进行该操作！";
		public static final String COUNTRY_APPLY_DEAL_CANNOT = "只有三品轻车都尉及以上官阶才能处理玩家申请！";
		public static final String COUNTRY_NO_POWER_TODO  =  "您没有进行该操作的权利!";
		public static final String COUNTRY_AFFICHE_MODIFY = "只有皇帝、丞相和元帅才能修改公告!";
		public static final String COUNTRY_RANK_KING = "皇帝";
		public static final String COUNTRY_RANK_PRIME = "丞相";
		public static final String COUNTRY_RANK_MARSHAL = "元帅";
		public static final String COUNTRY_RANK_KNIGHT = "都指挥使";
		public static final String COUNTRY_RANK_WuGuan = "武官";
		public static final String COUNTRY_RANK_One = "一品柱国";
		public static final String COUNTRY_RANK_Two = "二品护军";
		public static final String COUNTRY_RANK_Three = "三品轻车都尉";
		public static final String COUNTRY_RANK_Four = "四品骑都尉";
		public static final String COUNTRY_RANK_Five = "五品骁骑尉";
		public static final String COUNTRY_RANK_Six = "六品云骑尉";
		public static final String COUNTRY_RANK_SUCCOR = "援军";
		public static final String COUNTRY_RANK_SOLDIER = "士兵";
}
