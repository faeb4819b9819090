package com.hz.core;

import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.common.Utilities;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.PlayerInfoUIAction;
import com.hz.ui.UIHandler;

import java.util.Vector;

/**
 * 武功: a skill of a player or disciple, or one offered by a skill shop: level, active or passive,
 * weapon it needs, area and battle target, the powers a passive skill adds, and its learning cost.
 */
public class Skill {

	public int id;
	public String name = "";
	public int level;
	/** Levels added by equipment. */
	public int addLevel;
	public byte maxLevel;
	/** Define.SKILL_TYPE_ACTIVE (1) or SKILL_TYPE_PASSIVE (2). */
	public byte type;
	/** Define.SKILL_WEAPON_* */
	public byte weapon;
	/** Define.SKILL_AREA_* */
	public byte area;
	/** Battle target, Define.SKILL_TARGET_NAME index. */
	public byte target;
	/** Used in battle. */
	public boolean isOpen;
	public short power1;
	public short powerValue1;
	public short power2;
	public short powerValue2;
	public String desc = "";
	/** Learning cost: points and money. */
	public short sp;
	public byte reqJob;
	public byte reqLevel;
	public int money1;
	public int money2;
	public int money3;

	/**
	 * A learned skill. Order: int id, String name, byte level, byte type, byte weapon, byte area,
	 * byte target, boolean isOpen, short power1, short powerValue1, short power2, short powerValue2,
	 * String desc.
	 */
	public static Skill fromBytes(Message msg) {
		Skill s = new Skill();
		s.id = msg.getInt();
		s.name = msg.getString();
		s.level = msg.getByte();
		s.type = msg.getByte();
		s.weapon = msg.getByte();
		s.area = msg.getByte();
		s.target = msg.getByte();
		s.isOpen = msg.getBoolean();
		s.power1 = msg.getShort();
		s.powerValue1 = msg.getShort();
		s.power2 = msg.getShort();
		s.powerValue2 = msg.getShort();
		s.desc = msg.getString();
		return s;
	}

	/**
	 * A skill as a shop offers it: fromBytes, then short sp, byte reqJob, byte reqLevel, int money1,
	 * int money2, int money3.
	 */
	public static Skill fromShopBytes(Message msg) {
		Skill s = fromBytes(msg);
		s.sp = msg.getShort();
		s.reqJob = msg.getByte();
		s.reqLevel = msg.getByte();
		s.money1 = msg.getInt();
		s.money2 = msg.getInt();
		s.money3 = msg.getInt();
		return s;
	}

	/** What the skill adds to power pidx. */
	public int getPowerValue(int pidx) {
		int value = 0;
		if (pidx > 0 && power1 == pidx) {
			value += powerValue1;
		}
		if (pidx > 0 && power2 == pidx) {
			value += powerValue2;
		}
		return value;
	}

	/** The money it costs to learn (the first money type that is set). */
	public int getMoney() {
		return money1 > 0 ? money1 : (money2 > 0 ? money2 : money3);
	}

	/** Money icon frame of getMoney: 0 money1, 1 money2, 2 money3. */
	public int getMoneyIcon() {
		return money1 > 0 ? 0 : (money2 > 0 ? 1 : 2);
	}

	/** Mode 1 the name; mode 2 the name with the level (the player's, with the equipment bonus). */
	public String getSkillNameInfo(Player player, byte mode) {
		if (mode != 2) {
			return name;
		}
		int lv = level;
		int add = addLevel;
		if (player != null) {
			Skill own = player.getSkillByID(id);
			if (own != null) {
				lv = own.level;
				add = own.addLevel;
			}
		}
		return name + " Lv" + lv + (add > 0 ? "(+" + add + ")" : "");
	}

	/** Active skills can be switched on and off and aimed. */
	public boolean isShowMenu() {
		return type == Define.SKILL_TYPE_ACTIVE;
	}

	/** An active skill whose area leaves a choice of target. */
	public boolean isCanModifyTarget() {
		return isShowMenu() && area != Define.SKILL_AREA_MY_SELF && area != Define.SKILL_AREA_MY_OWNER
				&& area != Define.SKILL_AREA_ENEMY_ALL && area != Define.SKILL_AREA_ME_ALL
				&& area < Define.SKILL_AREA_ME_ALL_NO_SELF;
	}

	/** Whether the player's weapon (item types 1-6, none) suits the skill. */
	public static boolean isValidSkillWeapon(Player player, Skill skill) {
		if (player == null || skill == null) {
			return false;
		}
		int w = player.getEquipWeaponType();
		switch (skill.weapon) {
		case Define.SKILL_WEAPON_NONE:
			return true;
		case Define.SKILL_WEAPON_SWORD:
			return w == Define.ITEM_TYPE_WEAPON_SWORD;
		case Define.SKILL_WEAPON_KNIFE:
			return w == Define.ITEM_TYPE_WEAPON_KNIFE;
		case Define.SKILL_WEAPON_SPEAR:
			return w == Define.ITEM_TYPE_WEAPON_SPEAR;
		case Define.SKILL_WEAPON_STICK:
			return w == Define.ITEM_TYPE_WEAPON_STICK;
		case Define.SKILL_WEAPON_BOW:
			return w == Define.ITEM_TYPE_WEAPON_BOW;
		case Define.SKILL_WEAPON_CROSSROW:
			return w == Define.ITEM_TYPE_WEAPON_CROSSBOW;
		case Define.SKILL_WEAPON_SHORT:
			return w == Define.ITEM_TYPE_WEAPON_SWORD || w == Define.ITEM_TYPE_WEAPON_KNIFE;
		case Define.SKILL_WEAPON_LONG:
			return w == Define.ITEM_TYPE_WEAPON_SPEAR || w == Define.ITEM_TYPE_WEAPON_STICK;
		case Define.SKILL_WEAPON_FAR:
			return w == Define.ITEM_TYPE_WEAPON_BOW || w == Define.ITEM_TYPE_WEAPON_CROSSBOW;
		case Define.SKILL_WEAPON_HAND:
			return w < Define.ITEM_TYPE_WEAPON_SWORD || w > Define.ITEM_TYPE_WEAPON_BOW;
		default:
			return false;
		}
	}

	/** Active skills first, then the others, each in their order. */
	public static Vector doSortSkillListByType(Vector list) {
		Vector v = new Vector();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				Skill s = (Skill) list.elementAt(i);
				if (s != null && s.type == Define.SKILL_TYPE_ACTIVE) {
					v.addElement(s);
				}
			}
			for (int i = 0; i < list.size(); i++) {
				Skill s = (Skill) list.elementAt(i);
				if (s != null && s.type != Define.SKILL_TYPE_ACTIVE) {
					v.addElement(s);
				}
			}
		}
		return v;
	}

	/** Description: kind, weapon, area, powers, text; with isLearn also the learning cost. */
	public String getDesc(Player player, boolean isLearn) {
		StringBuffer sb = new StringBuffer();
		sb.append(getSkillNameInfo(null, (byte) 2)).append("\n");
		sb.append(Define.getSkillTypeString(type)).append(" ").append(Define.getSkillWeaponString(weapon)).append("\n");
		if (type == Define.SKILL_TYPE_ACTIVE) {
			sb.append(Define.getSkillAreaString(area)).append("\n");
		}
		String p = power1 > Define.POWER_NONE ? Define.getPowerDesc(power1, powerValue1) : null;
		if (p != null && p.length() > 0) {
			sb.append(p).append("\n");
		}
		p = power2 > Define.POWER_NONE ? Define.getPowerDesc(power2, powerValue2) : null;
		if (p != null && p.length() > 0) {
			sb.append(p).append("\n");
		}
		if (desc != null && desc.length() > 0) {
			sb.append(desc).append("\n");
		}
		if (isLearn) {
			if (reqLevel > 0) {
				sb.append("需要等级:").append(reqLevel);
				if (player != null && player.getLevel() < reqLevel) {
					sb.append("(不足)");
				}
				sb.append("\n");
			}
			if (sp > 0) {
				sb.append("需要武功点:").append(sp).append("\n");
			}
			if (getMoney() > 0) {
				sb.append(Utilities.manageString("需要%U", getMoney() + com.hz.actor.Model.getMoneyText(8 + getMoneyIcon())));
			}
		}
		return sb.toString();
	}

	/**
	 * The skill menu of the skill panel: 25052 description, 25050 learn or raise, 25053 forget,
	 * 25057 switch on/off in battle, 25058 change the battle target. The panel is redrawn after.
	 */
	public static void doMenuButton(UIHandler ui, Player player, Skill skill, int event) {
		if (player == null || skill == null) {
			return;
		}
		boolean isPet = player instanceof MyPet;
		switch (event) {
		case 25052:
			UIHandler.alertMessage(skill.name, skill.getDesc(player, player.getSkillByID(skill.id) == null || skill.sp > 0));
			return;
		case 25050:
			if (!doLearnSkill(player, skill, ui)) {
				return;
			}
			break;
		case 25053:
			if (UIHandler.waitForTwiceSureUI("遗忘武功", Utilities.manageString("您确定要遗忘%U吗？", skill.name)) != 1) {
				return;
			}
			PlayerInfoUIAction.doDropSkill(player, skill);
			break;
		case 25057: {
			Skill own = player.getSkillByID(skill.id);
			if (own == null) {
				return;
			}
			// CG_Skill_Modify_Status: int skillId, boolean open, byte 1 for a disciple; reply byte result
			// (negative: String error).
			Message msg = new Message(ProtocolDefine.CG_Skill_Modify_Status);
			msg.putInt(own.id);
			msg.putBoolean(!own.isOpen);
			msg.putByte(isPet ? 1 : 0);
			if (MsgHandler.waitForResult(msg) == null) {
				return;
			}
			own.isOpen = !own.isOpen;
			break;
		}
		case 25058: {
			Skill own = player.getSkillByID(skill.id);
			if (own == null || !own.isCanModifyTarget()) {
				return;
			}
			byte next = (byte) ((own.target + 1) % Define.SKILL_TARGET_NAME.length);
			// CG_Skill_Modify_AI: int skillId, byte target, byte 1 for a disciple; reply byte result
			// (negative: String error).
			Message msg = new Message(ProtocolDefine.CG_Skill_Modify_AI);
			msg.putInt(own.id);
			msg.putByte(next);
			msg.putByte(isPet ? 1 : 0);
			if (MsgHandler.waitForResult(msg) == null) {
				return;
			}
			own.target = next;
			break;
		}
		default:
			return;
		}
		if (ui != null) {
			PlayerInfoUIAction.updatePlayerSkillUI(ui, false);
		}
	}

	/**
	 * Learns or raises a skill. A player learns in the open skill shop: CG_SKILL_SHOP_LEARN with
	 * short shopId, int skillId; reply byte result (negative: String error), short sp left, byte
	 * money type (8-10), int money left, then the skill changes as Player.fromSkillData reads them.
	 * A disciple learns from its master: CG_SKILL_ACTOR_LEARN with byte disciple id, int skillId;
	 * reply byte result (negative: String error), short energy left, then Player.fromSkillData.
	 */
	private static boolean doLearnSkill(Player player, Skill skill, UIHandler ui) {
		if (player.getSkillLevelByID(skill.id) >= skill.maxLevel && skill.maxLevel > 0) {
			UIHandler.alertMessage("你的武功已经达到最高级,不需要继续学习。");
			return false;
		}
		if (player.getLevel() < skill.reqLevel) {
			UIHandler.alertMessage(Utilities.manageString("等级不够:还差%U级", "" + (skill.reqLevel - player.getLevel())));
			return false;
		}
		Message msg;
		if (player instanceof MyPet) {
			msg = new Message(ProtocolDefine.CG_SKILL_ACTOR_LEARN);
			msg.putByte(player.getId());
			msg.putInt(skill.id);
		} else {
			if (skill.sp > player.get(4)) {
				UIHandler.alertMessage("武功点不足！");
				return false;
			}
			if (!com.hz.actor.Model.checkEnoughMoney(skill.money1, skill.money2, skill.money3)) {
				return false;
			}
			msg = new Message(ProtocolDefine.CG_SKILL_SHOP_LEARN);
			msg.putShort(GameWorld.shopID);
			msg.putInt(skill.id);
		}
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		if (player instanceof MyPet) {
			((MyPet) player).energy = msg.getShort();
		} else {
			player.sp = msg.getShort();
			byte moneyType = msg.getByte();
			player.setMoneyByType(moneyType, msg.getInt());
		}
		player.fromSkillData(msg);
		// the list again: the next level's cost of what was learned (a disciple's details too: its attack with it)
		if (player instanceof MyPet) {
			MyPet.doPetSeeMsg((MyPet) player);
			GameWorld.getPetLearnSkillListForPlayer((MyPet) player, ui);
		} else {
			GameWorld.getShopSkillList(GameWorld.shopID);
		}
		return true;
	}

	/**
	 * The skill-book part of a bag use reply (type 19). Order: String skill name, byte new level,
	 * then the skill changes as Player.fromSkillData reads them, for the disciple when the book was
	 * used on one (affectedType -1), else for the player.
	 */
	public static void processUseSkillBook(Message msg, byte affectedType, Player player, MyPet pet, StringBuffer sb,
			UIHandler petInfoUI) {
		String skillName = msg.getString();
		byte level = msg.getByte();
		Player learner = (affectedType == -1 && pet != null) ? pet : player;
		if (learner != null) {
			learner.fromSkillData(msg);
		}
		if (sb != null) {
			sb.append(Utilities.manageString("%U提升至%U级", new String[] { skillName, "" + level })).append("\n");
		}
		if (petInfoUI != null && learner == pet) {
			PlayerInfoUIAction.updatePlayerSkillUI(petInfoUI, true);
		}
	}
}
