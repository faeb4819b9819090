package com.hz.actor;

import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.net.Message;

import java.util.Vector;

/**
 * A player shown in a list: the character list and character creation, team and nearby lists,
 * friends, country members, ranking records. Adds to Player what only lists show (team size,
 * online state, map, the creation look).
 */
public class ListPlayer extends Player {

	/** Status bit: the character is deleted and can still be restored. */
	public static final int STATUS_DELETED = 1 << 2;

	/** Team size shown as icons. */
	public byte teamNum;
	/** 指令书数 (country members) */
	public byte countryBookNum;
	/** Minutes since last online; negative while online. */
	public int offlineMinute = -1;
	/** Map the player is on (character list). */
	public String mapName = "";
	/** Look chosen at creation: hair and face style, 1 up. */
	public byte hairStyle = 1;
	public byte faceStyle = 1;

	public ListPlayer() {
		super();
	}

	/**
	 * One entry of the character list. Order: int id, String name, byte sex, byte job, byte level,
	 * int icon1, int icon2, int icon3, int status (bit 4: deleted), String mapName.
	 */
	public static ListPlayer fromBytes(Message msg) {
		ListPlayer lp = new ListPlayer();
		lp.setId(msg.getInt());
		lp.setName(msg.getString());
		lp.setSex(msg.getByte());
		lp.setJob(msg.getByte());
		lp.setLevel(msg.getByte());
		lp.setIcon1(msg.getInt());
		lp.setIcon2(msg.getInt());
		lp.setIcon3(msg.getInt());
		lp.setStatus(msg.getInt());
		lp.mapName = msg.getString();
		lp.refreshWorldSprite();
		return lp;
	}

	/** A new character of random sex and job, with a random look. */
	public static ListPlayer getRandomCreatePlayer() {
		ListPlayer lp = new ListPlayer();
		lp.setSex((byte) Tool.rand(Define.SEX_MALE, Define.SEX_FEMALE));
		lp.setJob((byte) Tool.rand(Define.JOB_WUSHENG, Define.JOB_SENGTOU));
		lp.setModelByJob();
		lp.hairStyle = (byte) Tool.rand(1, 4);
		lp.faceStyle = (byte) Tool.rand(1, 4);
		lp.setStyleDataToIcon();
		return lp;
	}

	/** The job's default look: plain clothes, the job's weapon, first hair and face. */
	public void setModelByJob() {
		icon1 = 0;
		icon2 = (job & 0xff) << 6;
		icon3 = 0;
		hairStyle = 1;
		faceStyle = 1;
		setStyleDataToIcon();
	}

	/** Writes hair (icon1 bits 7-9) and face (bits 10-13) style into the look. */
	public void setStyleDataToIcon() {
		icon1 &= ~(0x07 << 7);
		icon1 |= (hairStyle & 0x07) << 7;
		icon1 &= ~(0x0f << 10);
		icon1 |= (faceStyle & 0x0f) << 10;
	}

	/** 在线, or how long ago the player was last online. */
	public String getOnlineDesc() {
		if (offlineMinute < 0) {
			return GameText.STR_KEY_UIACTION_ONLINE;
		}
		if (offlineMinute == 0) {
			return GameText.STR_KEY_UIACTION_OFFLINE;
		}
		return Utilities.manageString(GameText.STR_LIST_PLAYER_BEFORE, Utilities.getTimeStrByMin(offlineMinute, true));
	}

	/** A row of the relation lists: name, level, and 离线 when not online. */
	public String getListDesc() {
		StringBuffer sb = new StringBuffer(getName());
		sb.append(" ").append(getLevelString()).append(GameText.STR_LEVEL);
		if (offlineMinute >= 0) {
			sb.append(" ").append(GameText.STR_KEY_UIACTION_OFFLINE);
		}
		return sb.toString();
	}

	/** The character list's detail text. */
	public static String getPlayerListInfo(ListPlayer lp) {
		if (lp == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append(lp.getName()).append("\n");
		sb.append(lp.getLevelString()).append(GameText.STR_LEVEL).append(" ").append(Define.getJobString(lp.getJob())).append("\n");
		if (!Tool.isNullText(lp.mapName)) {
			sb.append(GameText.STR_LIST_PLAYER_MAP).append(lp.mapName).append("\n");
		}
		if (lp.isStatusBit(STATUS_DELETED)) {
			sb.append(GameText.STR_LIST_PLAYER_STATUS).append("已删除");
		}
		return sb.toString();
	}

	/**
	 * The actions offered for another player (see-player UI), by where it was opened: 0 anywhere,
	 * 1 team, 2 friend list, 3 black list. 25101 invite to team, 25102 apply to the team, 25103
	 * duel, 25104 watch the battle, 25112 add friend, 25113 block, 25121 delete friend / unblock.
	 */
	public static Vector doShowPlayerMenu(ListPlayer player, int uiIntoType) {
		Vector v = new Vector();
		Player me = GameWorld.myPlayer;
		if (player == null || me == null || player.getId() == me.getId()) {
			return v;
		}
		if (player.isInTeam()) {
			if (!me.isInTeam()) {
				v.addElement(new Integer(25102));
			}
		} else if (!me.isMember()) {
			v.addElement(new Integer(25101));
		}
		if (player.isBattleMode()) {
			v.addElement(new Integer(25104));
		} else if (me.canPK(player)) {
			v.addElement(new Integer(25103));
		}
		switch (uiIntoType) {
		case 2:
			v.addElement(new Integer(25121));
			v.addElement(new Integer(25113));
			break;
		case 3:
			v.addElement(new Integer(25121));
			break;
		default:
			v.addElement(new Integer(25112));
			v.addElement(new Integer(25113));
			break;
		}
		return v;
	}
}
