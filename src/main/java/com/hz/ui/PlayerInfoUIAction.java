/*
 * Drives the character information panels for the player, pets and mercenaries: it handles their
 * button events and fills their widgets. processLayerAction picks a handler from the panel's UI
 * type (4, 21, 61, 63 or 89). Each handler reads the action type and the event type of the pressed
 * or focused widget, then calls the static update methods that fill labels, bars and lists. An
 * instance keeps a snapshot of one player's stats, taken by init. Point allocation edits a working
 * copy and the player, previews the derived stats, and then either sends the change after a money
 * check or restores the snapshot. Each tab's data is fetched once per UIObject, guarded by status
 * bits that some actions clear. The text helpers fill the %U placeholders in the description
 * tables from the current player.
 */
package com.hz.ui;

import com.hz.actor.MapArmy;
import com.hz.actor.Mercenary;
import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.ObjectData;
import com.hz.core.Photo;
import com.hz.core.Skill;
import com.hz.gui.GContainer;
import com.hz.gui.GGameBar;
import com.hz.gui.GGameIcon;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameForm;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.sprite.GameSprite;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * An instance is bound to one Player through opePlayer. The static updatePlayerBaseUI reads this
 * instance's snapshot fields through the panel's listener, so the allocation preview only shows
 * offsets when the panel's listener is a PlayerInfoUIAction.
 */
public class PlayerInfoUIAction implements UIListener {

	/**
	 * Static, so it is shared by every instance. initAttributeText rebuilds it on each
	 * getPlayerAttributeText call. Row N holds the %U replacements for ATTRIBUTE_TEXT[N].
	 */
	private static String[][]	CHANGE_TEXT					= null;

	/**
	 * Holds one replacement per SOCIETY_EXPLAIN entry, at the same index. It stays null until
	 * initSocietyText runs with a non-null player.
	 */
	private String[]	SOCIETY_CHANGE_TEXT			= null;

	/**
	 * Has 23 entries, indexed by the ATTR_* ids 0 to 22. Each %U is filled from the CHANGE_TEXT
	 * row with the same index. The last four entries are empty, so ATTR_MONEY1 to ATTR_INTEGRAL
	 * describe to blank text.
	 */
	public static final String[] ATTRIBUTE_TEXT			= {
			"\u751f\u547d\u53d7\u4f53\u8d28\u3001\u88c5\u5907\u3001\u6b66\u529f\u53ca\u7b49\u7ea7\u5f71\u54cd\u3002",
			"\u653b\u51fb\u589e\u52a0\u4f24\u5bb3\u3001\u7834\u7532\u53ca\u81f4\u547d\u7387\u3002",
			"\u4f53\u8d28\u589e\u52a0\u751f\u547d\u53ca\u62a4\u7532\u3002",
			"\u654f\u6377\u589e\u52a0\u547d\u4e2d\u3001\u56de\u907f\u3001\u901f\u5ea6\u53ca\u683c\u6321\u3002",
			"\u51fa\u624b\u901f\u5ea6\u5f71\u54cd\u6bcf\u56de\u5408\u884c\u52a8\u7684\u987a\u5e8f\uff0c\u901f\u5ea6\u8fbe\u52302000\u540e\uff0c\u5c06\u670910%\u673a\u4f1a\u8fdb\u884c\u4e8c\u6b21\u653b\u51fb\u30024000\u901f\u5ea6\u5c06\u670920%\u673a\u4f1a\u3002\u654f\u6377\u5c5e\u6027\u53ef\u63d0\u9ad8\u51fa\u624b\u901f\u5ea6\u3002",
			"\u5f53\u524d\u4f24\u5bb3/c068500%U/p\uff0c\u6b66\u5668\u4f24\u5bb3\u8d8a\u9ad8\uff0c\u6218\u6597\u4e2d\u80fd\u9020\u6210\u7684\u4f24\u5bb3\u8d8a\u5927\u3002",
			"\u4f60\u7684\u6bcf\u6b21\u653b\u51fb\u52a8\u4f5c\uff0c\u5c06\u989d\u5916\u5bf9\u76ee\u6807\u8fdb\u884c/c068500%U/p \u6b21\u653b\u51fb\u6548\u679c\u3002\u6bcf\u6b21\u7684\u547d\u4e2d\u7387\u3001\u81f4\u547d\u7387\u90fd\u5c06\u72ec\u7acb\u8ba1\u7b97\u3002\u603b\u653b\u51fb\u529b/\u653b\u51fb\u6b21\u6570 + \u6b66\u5668\u4f24\u5bb3 = \u6bcf\u6b21\u653b\u51fb\u7684\u653b\u51fb\u529b\u3002",
			"\u5728\u53d7\u5230\u540c\u7b49\u7ea7\uff08/c068500%U\u7ea7/p\uff09\u654c\u4eba\u7684\u653b\u51fb\u65f6\uff0c\u5c06\u51cf\u5c11/c068500%U%/p \u5bf9\u4f60\u9020\u6210\u7684\u4f24\u5bb3\u3002\u654c\u4eba\u7b49\u7ea7\u8d8a\u9ad8\uff0c\u51cf\u4f24\u6548\u679c\u8d8a\u4f4e\u3002\u53cd\u4e4b\u7b49\u7ea7\u8d8a\u4f4e\uff0c\u51cf\u4f24\u6548\u679c\u8d8a\u9ad8\u3002\u4f53\u8d28\u5c5e\u6027\u80fd\u63d0\u9ad8\u62a4\u7532\u3002",
			"\u4f60\u7684\u56de\u907f\u8d8a\u9ad8\uff0c\u654c\u4eba\u547d\u4e2d\u4f60\u7684\u51e0\u7387\u8d8a\u4f4e\u3002\u654f\u6377\u5c5e\u6027\u53ef\u63d0\u9ad8\u56de\u907f\u503c\u3002",
			"\u547d\u4e2d\u51cf\u53bb\u76ee\u6807\u7684\u56de\u907f\u7b49\u4e8e\u547d\u4e2d\u7387\u3002\u654f\u6377\u5c5e\u6027\u4f1a\u5f71\u54cd\u547d\u4e2d\u3002",
			"\u6bcf\u6b21\u653b\u51fb\u540c\u7b49\u7ea7\uff08/c068500%U\u7ea7/p\uff09\u654c\u4eba\u65f6\uff0c\u5c06\u6709/c068500%U%/p \u51e0\u7387\u9020\u62101.5\u500d\u7684\u81f4\u547d\u4f24\u5bb3\u3002\u653b\u51fb\u5c5e\u6027\u53ef\u63d0\u9ad8\u81f4\u547d\u503c\u3002",
			"\u5f53\u4f60\u53d7\u5230\u8d1f\u9762\u72b6\u6001\u65f6\uff0c\u6709/c068500%U%/p \u7684\u51e0\u7387\u3002\u4f7f\u8be5\u72b6\u6001\u65e0\u6548\u3002\u6bcf\u56de\u5408\u7ed3\u675f\u65f6\uff0c\u6709/c068500%U%/p\u7684\u51e0\u7387\uff0c\u53d6\u6d88\u8eab\u4e0a\u4e00\u4e2a\u8d1f\u9762\u72b6\u6001\u3002\u88c5\u5907\u548c\u76f8\u5173\u6b66\u529f\u90fd\u53ef\u4ee5\u6709\u6548\u589e\u52a0\u4f60\u7684\u72b6\u6001\u62b5\u6297\u3002",
			"\u6bcf\u6b21\u53d7\u5230\u4f24\u5bb3\u65f6\uff0c\u76f4\u63a5\u51cf\u514d/c068500%U%/p\u4f24\u5bb3\u3002\u53ef\u901a\u8fc7\u6b66\u529f\u53ca\u88c5\u5907\u63d0\u5347\u3002\u6700\u9ad8\u51cf\u514d/c06850070%/p\u3002",
			"\u5f53\u627f\u53d7\u540c\u7b49\u7ea7\uff08/c068500%U\u7ea7/p\uff09\u654c\u4eba\u7684\u653b\u51fb\u65f6\uff0c\u5c06\u6709/c068500%U%/p\u673a\u7387\u683c\u6863\u5bf9\u65b9\u7684\u653b\u51fb\uff0c\u683c\u6321\u7387\u6700\u9ad870%\u3002\u6210\u529f\u683c\u6863\u5c06\u4e0d\u53d7\u5230\u4f24\u5bb3\u3002\u591a\u6b21\u683c\u6321\u65f6\uff0c\u6bcf\u6b21\u9012\u51cf10%\u6210\u529f\u7387\u3002\u654f\u6377\u5c5e\u6027\u53ef\u63d0\u9ad8\u683c\u6321\u503c\u3002",
			"\u653b\u51fb\u65f6\u5ffd\u7565\u76ee\u6807/c068500%U/p \u70b9\u62a4\u7532\u503c\u3002\u653b\u51fb\u5c5e\u6027\u53ef\u63d0\u9ad8\u7834\u7532\u503c\u3002",
			"\u6bcf\u56de\u5408\u5f00\u59cb\u524d\u81ea\u52a8\u6062\u590d/c068500%U/p\u70b9\u751f\u547d\u3002",
			"\u88ab\u540c\u7b49\u7ea7\u654c\u65b9\u653b\u51fb\u65f6\uff0c\u6709/c068500%U%/p\u7684\u51e0\u7387\u81ea\u52a8\u53cd\u51fb\u654c\u65b9\u7684\u653b\u51fb\uff0c\u5c06\u5176\u653b\u51fb\u4f24\u5bb3\u7684/c068500%U%/p\u53cd\u4f24\u653b\u51fb\u8005\u3002\u6700\u9ad8\u53ef\u53cd\u51fb70%\u4f24\u5bb3\u3002",
			"\u5bf9\u76ee\u6807\u9020\u6210\u4f24\u5bb3\u65f6\uff0c\u81ea\u8eab\u6062\u590d\u7b49\u4e8e\u4f24\u5bb3/c068500%U%/p\u7684\u751f\u547d\u3002",
			"\u5929\u751f\u514d\u75ab\u80fd\u529b\u4e3a/c068500%U/p\u3002", "", "", "", "" };

	/**
	 * Has 13 entries, indexed 0 to 12 by getSocietyExplain. Only entries 4 to 9 contain a %U, one
	 * each, filled from SOCIETY_CHANGE_TEXT.
	 */
	public static final String[] SOCIETY_EXPLAIN			= { "\u5145\u503c\u6216\u4ea4\u6613\u83b7\u5f97\u3002",
			"\u5145\u503c\u6216\u6e38\u620f\u4e2d\u83b7\u5f97\u3002", "\u6e38\u620f\u4e2d\u83b7\u5f97\u3002",
			"\u6e38\u620f\u4e2d\u83b7\u5f97\u7684\u70b9\u6570\uff0c\u53ef\u7528\u4e8e\u5151\u6362\u67d0\u4e9b\u5956\u54c1\u3002",
			"\u4e0e\u73a9\u5bb6\u4e4b\u95f4\u7684\u51b3\u6597\u80dc\u5229%U\u6b21\u3002",
			"\u4e0e\u73a9\u5bb6\u4e4b\u95f4\u51b3\u6597\u7684\u80dc\u5229\u7387\u4e3a%U\u3002",
			"\u66fe\u7ecf\u6210\u4e3a\u5143\u5b9d\u64c2\u53f0\u4e3b%U\u6b21\u3002",
			"\u6210\u4e3a\u64c2\u4e3b\u540e\uff0c\u51fb\u8d25\u4e86%U\u4e2a\u6311\u6218\u8005\u3002",
			"\u66fe\u7ecf\u6210\u4e3a\u58f0\u671b\u64c2\u53f0\u4e3b%U\u6b21\u3002",
			"\u6210\u4e3a\u64c2\u4e3b\u540e\uff0c\u51fb\u8d25\u4e86%U\u4e2a\u6311\u6218\u8005\u3002",
			"\u4f34\u4fa3\u7684\u540d\u79f0\u3002", "\u60a8\u7684\u79f0\u53f7\u3002",
			"\u4f60\u8ba4\u4e3a\u6700\u503c\u5f97\u7559\u5ff5\u7684\u6218\u6597\u8bb0\u5f55\u3002" };

	/** 属性ID 属性字符串对应 */

	public static final int					ATTR_HP					= 0;

	/**
	 * The ATTR_* values index ATTRIBUTE_TEXT and CHANGE_TEXT. They are also the Integer tags that
	 * addAttributeWindow stores on attribute rows, which processAttrDescription and
	 * updatePetAttributeUI read back.
	 */
	public static final int					ATTR_STR				= 1;

	public static final int					ATTR_DEX				= 2;

	public static final int					ATTR_CON				= 3;

	public static final int					ATTR_SPEED				= 4;

	/**
	 * ATTR_DMG, ATTR_ATK_TIME and ATTR_DEF (5 to 7) share their numbers with the point-allocation
	 * ids built from arrayID + 5 in isVaileAttBuff and getChangeAttVector. Those ids address str,
	 * con and dex, not these descriptions.
	 */
	public static final int					ATTR_DMG				= 5;

	public static final int					ATTR_ATK_TIME			= 6;

	public static final int					ATTR_DEF				= 7;

	public static final int					ATTR_DODGE				= 8;

	public static final int					ATTR_HIT_RATE			= 9;

	public static final int					ATTR_CRITICAL			= 10;

	public static final int					ATTR_WIL				= 11;

	public static final int					ATTR_TOUGH				= 12;

	public static final int					ATTR_BLOCK				= 13;

	public static final int					ATTR_BRK				= 14;

	public static final int					ATTR_AUTO_HP			= 15;

	public static final int					ATTR_BACK				= 16;

	public static final int					ATTR_GET_HP				= 17;

	public static final int					ATTR_BORNSTATUS			= 18;

	public static final int					ATTR_MONEY1				= 19;

	public static final int					ATTR_MONEY2				= 20;

	public static final int					ATTR_MONEY3				= 21;

	public static final int					ATTR_INTEGRAL			= 22;
	/**
	 * Element 0 is passed as the money type to Model.getMoneyText and
	 * GameWorld.getMoneyArrayValue. Element 1 is multiplied by the number of points taken back.
	 * Element 2 is passed as the cap and shown in the cost text. Taking back 3 points gives 2 * 3
	 * = 6.
	 */
	public static int[]						DEL_ARRTIBUTE			= { 9, 2, 100 };

	/**
	 * These four values equal the literal multipliers in updatePlayerBaseUI's preview: 1 damage
	 * per str point, 3 speed per dex point, 12 HP max per con point and 3 armor per con point.
	 */
	public static final int					ATTR_ADD_POINT			= 1;

	public static final int					SPEED_ADD_POIN			= 3;

	public static final int					LIFE_ADD_POINT			= 12;

	public static final int					DEF_ADD_POIN			= 3;

	/**
	 * 客户端的信息显示
	 */

	int										baseAtkMin;

	/**
	 * The base* fields snapshot the derived stats in init or initBaseData. getChangeAttDesc
	 * compares them with the player's live values. updatePlayerBaseUI adds the allocation offsets
	 * to baseHPMax, baseSpeed, baseDef and the attack range.
	 */
	int										baseAtkMax;

	int										baseSpeed;

	int										baseHP;

	int										baseHPMax;

	int										baseDodge;

	short									baseCritical;

	int										baseWil;

	int										baseTough;

	/**
	 * Holds the bonus part of str, con and dex: the total from get(5), get(6) or get(7) minus the
	 * allocated value. For example, get(5) = 27 with str 20 gives 7. Player.getAttDesc shows it
	 * next to the allocated value.
	 */
	int[]									baseAddAtt;

	/**
	 * Holds the allocated str, con and dex at snapshot time, in that order. cancelChangeAttValue
	 * restores the player to these values.
	 */
	short[]									baseAtt;

	/**
	 * The working copy that isVaileAttBuff edits. Its difference from baseAtt, index by index, is
	 * the pending allocation sent by getChangeAttVector.
	 */
	int[]									buffAtt;

	int										baseDef;

	byte									baseAtkTime;

	int										baseHitrate;

	int										baseBack;

	int										baseHeal_recovery;

	/**
	 * The remaining points read from get(3) at snapshot time. cancelChangeAttValue writes this
	 * back into opePlayer.cp.
	 */
	int										baseCP;

	int										baseBlock;

	int										baseBrkArmor;

	int										baseLife_absorption;

	int										baseRecovery;

	/**
	 * The info* fields default to 0. initAttributeText uses them as description values unless the
	 * player is a Mercenary, in which case the mercenary's own info* fields replace them.
	 */
	public short							infoDef					= 0;

	public short							infoBlock				= 0;

	public short							infoCri					= 0;

	public short							infoWil					= 0;

	public short							infoBack				= 0;

	/**
	 * The player shown by this panel. When it is null, processLayerAction ignores every action.
	 */
	Player				opePlayer;

	/**
	 * Swaps the player without taking a new snapshot. The base values stay those of the previous
	 * player until init runs.
	 */
	void setPlayer(Player _opePlayer) {
		opePlayer = _opePlayer;
	}

	/**
	 * Takes the snapshot at once. With a null player the arrays stay null, and later allocation
	 * calls would dereference them.
	 */
	public PlayerInfoUIAction(
			Player _opePlayer) {
		init(_opePlayer);
	}

	/**
	 * Records the player and, only when it is non-null, rebuilds the three arrays and copies every
	 * derived stat into the base fields.
	 */
	void init(Player _opePlayer) {
		opePlayer = _opePlayer;
		if (opePlayer != null) {
			// Three entries, ordered str, con, dex. This order is shared by baseAtt, buffAtt,
			// baseAddAtt and the +5 id mapping.
			final int attSize = 3;
			// 基础属性值（攻击、体质、敏捷）
			baseAtt = new short[attSize];
			// 分配中的属性值
			buffAtt = new int[attSize];
			// 装备等附加的属性值
			baseAddAtt = new int[attSize];
			baseAtt[0] = opePlayer.str;
			// Each bonus is the total from get(n) minus the allocated value just stored. For
			// example, get(6) = 40 with con 32 gives a bonus of 8.
			baseAddAtt[0] = opePlayer.get(5) - baseAtt[0];
			baseAtt[1] = opePlayer.con;
			baseAddAtt[1] = opePlayer.get(6) - baseAtt[1];
			baseAtt[2] = opePlayer.dex;
			baseAddAtt[2] = opePlayer.get(7) - baseAtt[2];
			// buffAtt starts equal to baseAtt, so isChangeAttValue is false right after init until
			// a point is moved.
			for (int i = 0; i < attSize; i++) {
				buffAtt[i] = baseAtt[i];
			}
			// Also snapshots current HP so that a cancel can restore both HP and the remaining
			// points.
			baseCP = opePlayer.get(3);
			baseHP = opePlayer.hp;
			baseHPMax = opePlayer.hpMax;
			baseSpeed = opePlayer.speed;
			baseAtkMin = opePlayer.atkMin;
			baseAtkMax = opePlayer.atkMax;
			baseAtkTime = opePlayer.atkTime;
			baseDef = opePlayer.def;
			baseDodge = opePlayer.dodge;
			baseHitrate = opePlayer.hitrate;
			baseCritical = opePlayer.critical;
			baseWil = opePlayer.wil;
			baseTough = opePlayer.tough;
			baseBlock = opePlayer.block;
			baseBrkArmor = opePlayer.brkArmor;
			baseBack = opePlayer.back;
			baseLife_absorption = opePlayer.life_absorption;
			baseHeal_recovery = opePlayer.heal_recovery;
			baseRecovery = opePlayer.recovery;
		}

	}

	/**
	 * @param _uihandler
	 * @param _player
	 * @param _isPet
	 */
	public static void initBaseData(UIHandler _uihandler, Player _player, boolean _isPet) {
		// Forwards to the instance method only when the panel's listener is a PlayerInfoUIAction.
		// Null arguments and other listeners do nothing.
		if ((_uihandler == null) || (_player == null)) {
			return;
		}
		UIListener listener = _uihandler.getListener();
		if (listener != null && listener instanceof PlayerInfoUIAction) {
			((PlayerInfoUIAction) listener).initBaseData(_player, _isPet);
		}
	}

	/**
	 * @param _player
	 * @param _isPet
	 */
	void initBaseData(Player _player, boolean _isPet) {

		// Only pets re-read the allocated values. For others baseAtt is kept, so a pending
		// allocation's offsets survive a stat refresh, and the bonus is recomputed against the
		// kept base.
		if (_isPet) {
			baseAtt[0] = _player.str;
			baseAtt[1] = _player.con;
			baseAtt[2] = _player.dex;
		}
		// Recomputes the bonuses from the refreshed totals. For example, base str 20 and a new
		// get(5) of 27 give 7. baseHP and baseCP are left untouched here.
		baseAddAtt[0] = _player.get(5) - baseAtt[0];
		baseAddAtt[1] = _player.get(6) - baseAtt[1];
		baseAddAtt[2] = _player.get(7) - baseAtt[2];
		baseHPMax = _player.hpMax;
		baseSpeed = _player.speed;
		baseAtkMin = _player.atkMin;
		baseAtkMax = _player.atkMax;
		baseAtkTime = _player.atkTime;
		baseDef = _player.def;
		baseDodge = _player.dodge;
		baseHitrate = _player.hitrate;
		baseCritical = _player.critical;
		baseWil = _player.wil;
		baseTough = _player.tough;
		baseBlock = _player.block;
		baseBrkArmor = _player.brkArmor;
		baseBack = _player.back;
		baseLife_absorption = _player.life_absorption;
		baseHeal_recovery = _player.heal_recovery;
		baseRecovery = _player.recovery;
	}

	/** 取消点力 */

	private void cancelChangeAttValue() {

		// Puts str, con and dex back to the snapshot, resets the working copy, and restores the
		// remaining points and HP. Derived stats are not recomputed here; doSureAddValue refreshes
		// them afterwards through GameWorld.doPlayerAttributeGet.
		opePlayer.str = baseAtt[0];
		opePlayer.con = baseAtt[1];
		opePlayer.dex = baseAtt[2];
		buffAtt[0] = baseAtt[0];
		buffAtt[1] = baseAtt[1];
		buffAtt[2] = baseAtt[2];
		opePlayer.cp = (short) baseCP;
		opePlayer.hp = baseHP;

	}

	/**
	 * 增加点力 判断属性值是否符合条件加点
	 * 
	 * @param _attID
	 *            属性的id
	 * @param _buffvalue
	 *            增减的点数
	 */

	private boolean isVaileAttBuff(int _attID, int _buffvalue) {
		// Applies one step of allocation. It returns true only when the step was applied, and only
		// ids 5, 6 and 7 (array index 0 to 2) are accepted.
		boolean flag = false;
		int arrayID = _attID - 5;
		if (arrayID >= 0 && arrayID < buffAtt.length) {
			if ((buffAtt[arrayID] + _buffvalue) >= 0
					&& ((opePlayer.get(3) - _buffvalue)) >= 0) {
				buffAtt[arrayID] += _buffvalue;
				// Moves the step between the attribute and id 3, the same id get(3) reads as
				// remaining points. Adding 1 to str gives str +1 and id 3 -1; removing reverses
				// both.
				opePlayer.addValue(_attID, _buffvalue);
				opePlayer.addValue(ATTR_CON, -_buffvalue);
				flag = true;
			}

		}
		return flag;
	}

	/** 属性值是否有变化 */

	private boolean isChangeAttValue() {
		// The labeled break leaves the loop and the if block on the first difference. Null arrays
		// report no change.
		boolean flag = false;
		out: if ((buffAtt != null) && (baseAtt != null)) {
			for (int i = 0; i < buffAtt.length; i++) {
				if (buffAtt[i] != baseAtt[i]) {
					flag = true;
					break out;
				}
			}
		}
		return flag;
	}

	/**
	 * 属性变化描述生成
	 * 
	 * @param _str
	 *            输出
	 * @param _basevalue
	 *            变化前的属性值
	 * @param new_value
	 *            变化后的属性值
	 * @param _name
	 *            属性名称
	 */
	private void getChangeAttDesc(StringBuffer _str, int _basevalue,
			int new_value, String _name) {
		// Stats that did not change are skipped, so the text lists only differences.
		// compareColorText renders the old and new values.
		if (_basevalue != new_value) {
			_str.append(_name + "\uff1a" + Utilities.compareColorText(_basevalue, new_value) + "\n");
		}
	}

	/**
	 * 生成属性描述
	 * 
	 * @return
	 */
	private String getChangeAttDesc() {
		// Builds a header followed by one line per changed derived stat. The live values must be
		// current, which is why createChangeAttUI refreshes them just before calling this.
		StringBuffer str = new StringBuffer();
		str.append("\u5c5e\u6027\u53d8\u5316\u5982\u4e0b\uff1a\n");
		getChangeAttDesc(str, baseHPMax, opePlayer.hpMax, "\u751f\u547d\u4e0a\u9650");
		getChangeAttDesc(str, baseSpeed, opePlayer.speed, "\u901f\u5ea6");
		getChangeAttDesc(str, baseAtkMin, opePlayer.atkMin, "\u6700\u5c0f\u4f24\u5bb3");
		getChangeAttDesc(str, baseAtkMax, opePlayer.atkMax, "\u6700\u5927\u4f24\u5bb3");
		getChangeAttDesc(str, baseAtkTime, opePlayer.atkTime, "\u653b\u51fb\u6b21\u6570");
		getChangeAttDesc(str, baseDef, opePlayer.def, "\u62a4\u7532");
		getChangeAttDesc(str, baseDodge, opePlayer.dodge, "\u56de\u907f");
		getChangeAttDesc(str, baseHitrate, opePlayer.hitrate, "\u547d\u4e2d");
		getChangeAttDesc(str, baseCritical, opePlayer.critical, "\u81f4\u547d");
		getChangeAttDesc(str, baseWil, opePlayer.wil, "\u62b5\u6297");
		getChangeAttDesc(str, baseTough, opePlayer.tough, "\u514d\u4f24");
		getChangeAttDesc(str, baseBlock, opePlayer.block, "\u683c\u6321");
		getChangeAttDesc(str, baseBrkArmor, opePlayer.brkArmor, "\u7834\u7532");
		getChangeAttDesc(str, baseBack, opePlayer.back, "\u53cd\u51fb");
		getChangeAttDesc(str, baseLife_absorption, opePlayer.life_absorption,
				"\u751f\u547d\u5438\u6536");
		getChangeAttDesc(str, baseHeal_recovery, opePlayer.heal_recovery, "\u56de\u8840");
		getChangeAttDesc(str, baseRecovery, opePlayer.recovery, "\u6218\u540e\u6062\u590d\u529b");
		return str.toString();
	}

	/** 将改变的属性转换成 服务器所需的键值数组 */

	private Vector getChangeAttVector() {
		// Produces one {id, delta} pair per changed attribute, with id = index + 5. For example,
		// con base 10 and working value 12 give {6, 2}. The Vector is empty when nothing changed.
		Vector vectorAtt = new Vector();
		for (int i = 0; i < baseAtt.length; i++) {
			if (baseAtt[i] != buffAtt[i]) {
				short[] value = new short[] { (short) (i + 5),
						(short) (buffAtt[i] - baseAtt[i]) };
				vectorAtt.addElement(value);
			}
		}
		return vectorAtt;
	}

	/**
	 * 获得属性分配需要的钱数
	 * 
	 * @param _str 用于输出扣费描述
	 * @return
	 */
	private int[] getNeedMoneyArray(StringBuffer _str) {
		// A null buffer is replaced by a throwaway one, so doSureAddValue can ask for the money
		// array without wanting the text.
		if (_str == null) {
			_str = new StringBuffer();
		}
		Vector dataV = getChangeAttVector();
		int needMoney = 0;
		// Only negative deltas count, so only points taken back cost money. For example, str -2
		// and dex +1 give needMoney 2 and a charge of 2 * 2 = 4.
		for (int i = 0; i < dataV.size(); i++) {
			short[] vals = (short[]) dataV.elementAt(i);
			if ((vals != null) && (vals[1] < 0)) {
				needMoney += -vals[1];
			}
		}
		// The cost text is appended only when there is a charge. With no charge,
		// createChangeAttUI's first %U receives an empty string.
		if (needMoney > 0) {
			_str.append(Utilities.manageString("\uff08\u9700\u8981\u6263\u9664%U\uff0c\u4e0a\u9650\u6263%U\uff09",
					new String[] {
							Model.getMoneyText(DEL_ARRTIBUTE[0])
									+ (DEL_ARRTIBUTE[1] * needMoney) + "",
							DEL_ARRTIBUTE[2] + "" }));
		}
		// Returns GameWorld.getMoneyArrayValue's result. doSureAddValue passes its elements 0 to 2
		// to Model.checkEnoughMoney.
		return GameWorld.getMoneyArrayValue(new int[] { DEL_ARRTIBUTE[0],
				(DEL_ARRTIBUTE[1] * needMoney) }, DEL_ARRTIBUTE[2]);
	}

	/** 属性加点确认 */
	private void doSureAddValue(UIHandler _uihandler, boolean _isSend) {

		// When sending, the money check runs first. On a shortfall it returns at once, leaving the
		// allocation pending and the confirm panel open.
		if (_isSend) {
			int[] neddMoney = getNeedMoneyArray(null);
			if (!Model.checkEnoughMoney(neddMoney[0], neddMoney[1],
					neddMoney[2], false)) {
				return;
			}
			// The change goes to the server as the {id, delta} vector. If waitForRequest fails,
			// the player is reverted to the snapshot.
			Message msg = MsgHandler.createAttrAddMessage(getChangeAttVector());
			if (!MsgHandler.waitForRequest(msg)) {
				cancelChangeAttValue();
				return;
			}

		}
		else {
			cancelChangeAttValue();
		}

		// Both branches end here: stats are refreshed, the world UI is updated, and init takes a
		// new snapshot so the accepted values become the base and buffAtt equals baseAtt again.
		GameWorld.doPlayerAttributeGet(opePlayer, (byte) 2);
		UIHandler.updateWorldPlayerInfoUI();

		init(opePlayer);
		// A confirm panel opened with no parent, from the closing action in
		// processPlayerInfoAction, closes every UI. One opened from the confirm button closes
		// itself and redraws the base panel behind it.
		UIHandler parentUI = _uihandler.getParent();
		if (parentUI == null) {
			UIHandler.closeAllUI();
		}
		else {
			_uihandler.close();
			updatePlayerBaseUI(parentUI, opePlayer, false, false);
		}
	}

	/** 加点确认单处理 */
	private void processPlayerOpeAttrAction(UIHandler _uihandler, int _actionType) {
		// Handles the confirm panel. Action 0 with widget 402 sends and 403 reverts; action 1
		// reverts. Any other action or widget does nothing.
		if (_actionType == 0) {
			GWidget actWidget = _uihandler.getActionGWidget();

			if (actWidget != null) {
				int eventType = actWidget.getEventType();
				switch (eventType) {
					case 402:
						doSureAddValue(_uihandler, true);
						break;
					case 403:
						doSureAddValue(_uihandler, false);
						break;
				}
			}
		}
		else if (_actionType == 1) {
			doSureAddValue(_uihandler, false);
		}
	}

	/**
	 * Handles the pet and mercenary panels. Lifecycle actions (1, 68, 69, 61) come first; the
	 * remaining actions are split by the pressed widget and by the focused tab.
	 */
	private void processPetMerInfoAction(UIHandler _uihandler, int _actionType) {

		if (_uihandler == null) {
			return;
		}
		int uiType = _uihandler.getType();
		{
			UIHandler parentUI = _uihandler.getParent();
			// On close, the parent is told to refresh: action 60 when the parent's type is 26,
			// otherwise 68. The panel is closed even without a parent.
			if (_actionType == 1) {
				if (parentUI != null) {
					if (parentUI.getType() == 26) {
						parentUI.notifyLayerAction(60);
					}
					else {
						parentUI.notifyLayerAction(68);
					}
				}
				_uihandler.close();
			}
			else if (_actionType == 68) {
				// Action 68 fully redraws the base view. Panels of types 61, 62, 63 and 89 also
				// refresh their operation menu.
				updatePlayerBaseUI(_uihandler, opePlayer, true, true);
				// 坐骑操作界面 //
				if ((uiType == 61)
						|| (uiType == 62)
						|| (uiType == 63)
						|| (uiType == 89)) {
					updateMerOpeMenu(_uihandler, opePlayer);
				}
			}
			else if (_actionType == 69) {
				// Action 69 is passed up to the parent, and then action 1 is raised on this panel
				// itself.
				if (parentUI != null) {
					parentUI.notifyLayerAction(69);
				}
				_uihandler.notifyLayerAction(1);
			}
			else if (_actionType == 61) {
				updatePlayerSkillUI(_uihandler, false);
			}
			else {
				// All other actions need tab window 2101 with a focused tab. The focused tab's
				// event type later selects the tab-specific handling.
				GWindow tabWindow = (GWindow) _uihandler
						.getGWidgetByEventType(2101);
				if ((tabWindow != null) && (tabWindow.focusWidget != null)) {
					int tabType = tabWindow.focusWidget.getEventType();
					// Only action types 0, 2 and 3 read the pressed widget.
					if ((_actionType == 0)
							|| (_actionType == 2)
							|| (_actionType == 3)) {
						GWidget actWidget = _uihandler.getActionGWidget();
						if (actWidget != null) {
							int eventType = actWidget.getEventType();
							// Cases that return skip the tab switch below. Cases that break, and
							// event types not listed, fall through to it.
							switch (eventType) {
								case 2114:
									processMerIconAction(_uihandler, opePlayer);
									break;
								case 2204:
									processAttrDescription(_uihandler);
									break;
								case 2302:
								case 6206:
									Skill.doMenuButton(
											_uihandler,
											opePlayer,
											getPlayerSkillByListWindow(_uihandler),
											25052);
									break;
								case 6103:
									// 骑乘图标 //
									if (opePlayer != null) {
										// Before the mount is shown, it receives the rider's
										// expire time and the rider's mode as its soldier state.
										// Icon 20114 then follows the rider's fight state.
										Mercenary src = (Mercenary) opePlayer;
										Mercenary trg = (Mercenary) src.getPet();
										if (trg != null) {
											trg.expireTime1 = src.expireTime1;
											trg.setSoldierState(src.getMode());
										}
										processMerIconAction(_uihandler, trg);
										GIcon icon = (GIcon) _uihandler
												.getGWidgetByEventType(20114);
										if (icon != null && src != null) {
											icon.setShow(src.isFight());
										}
									}
									break;
								case 6106:
								case 6107:
								case 8902:
								case 8903:
									// The model being operated is read back from the frame
									// container's obj, which processMerIconAction stores. This
									// keeps the rider or mount chosen last as the target.
									Model opeMod = (Model) _uihandler
											.getFrameContainer()
											.getObj();
									updateDataToPetMerInfoUI(_uihandler,
											opeMod,
											eventType, true);
									updateMerOpeMenu(_uihandler, (Mercenary) opePlayer);
									return;
								case 6301:
								case 6302:
								case 6303:
									updateDataToPetMerInfoUI(_uihandler,
											opePlayer,
											eventType, true);
									updateMerOpeMenu(_uihandler, opePlayer);
									return;
								case 6304:
									UIHandler.alertMessage("\u529f\u80fd\u5c1a\u5728\u5f00\u53d1\u4e2d\u3002");
									return;
							}
							// The focused tab picks the menu, skill or shop action. For example,
							// tab 6303 runs a skill event and then re-snapshots, because learning
							// can change stats.
							switch (tabType) {
								case 6106:
								case 6107:
								case 6301:
									UIAction.doMerPetMenuButton(opePlayer, _uihandler, eventType);
									break;
								case 6303:
									doSkillShopEventID(_uihandler, eventType, opePlayer);
									init(opePlayer);
									break;
								case 8902:
								case 8903:
									UIAction.doShopMapArmyEvent(_uihandler, eventType);
									break;
							}

						}
					}
				}
			}
		}
	}

	/**
	 * 图标按键处理
	 * @param _uihandler
	 * @param _opePlayer
	 */
	public static void processMerIconAction(UIHandler _uihandler,
			Model _opePlayer) {
		// Redraws the base view for the given model and stores it in the frame container. A null
		// model leaves the panel as it is.
		if (_opePlayer != null) {
			updatePlayerBaseUI(_uihandler, (Player) _opePlayer, true, true);
			_uihandler.getFrameContainer().setObj(_opePlayer);
		}
	}

	/** 创建并打开更改属性界面 */

	private final boolean createChangeAttUI(UIHandler _oldUI) {
		// Returns false when no point was moved, so the caller can close instead of asking.
		// Otherwise the live stats are refreshed before the change list is built.
		boolean flag = false;
		if (isChangeAttValue()) {
			// 获得最新的属性变化 //
			GameWorld.doPlayerAttributeGet(opePlayer, (byte) 2);
			// 消耗 //
			StringBuffer str = new StringBuffer();
			getNeedMoneyArray(str);
			// The first %U receives the cost text, which may be empty; the second receives the
			// list of changed stats.
			String endStr = Utilities.manageString("\u60a8\u786e\u5b9a\u8981\u8fd9\u6837\u5206\u914d\u5417?\n%U\n%U",
					new String[] { str.toString(), getChangeAttDesc() });
			UIHandler sureUI = UIHandler.createTwiceSureUI("\u5c5e\u6027\u5206\u914d", endStr,
					6);
			// With this instance as listener, the confirm panel's actions reach this object's
			// processLayerAction. The parent tells doSureAddValue whether to close everything or
			// return to the base panel.
			sureUI.setListener(this);
			sureUI.setParent(_oldUI);
			flag = true;
		}
		return flag;
	}

	/**
	 * 处理人物信息的事件
	 * @param _uihandler
	 * @param _actionType
	 */

	private void processPlayerInfoAction(UIHandler _uihandler, int _actionType) {
		// Handles the player's own info panel. Action 14 reverts, action 1 leaves the panel, and
		// every other action goes to the handler of the focused tab.
		if (_uihandler == null) {
			return;
		}

		UIObject uiObj = _uihandler.getUIObject();
		if (uiObj == null) {
			return;
		}

		if (_actionType == 14) {
			cancelChangeAttValue();
		}
		else if (_actionType == 1) {
			// When leaving, a changed HP percentage (intValue2) is sent. A pending allocation then
			// opens a parentless confirm panel; with none pending, all UIs close. The owning game
			// form is made current again either way.
			UIHandler.updateWorldIconPoint();
			if (uiObj.intValue2 != GameWorld.myPlayer.adjustHP) {
				GameWorld.doAdjustPlayerHP(uiObj.intValue2);
			}
			if (!createChangeAttUI(null)) {
				UIHandler.closeAllUI();
			}
			GameForm gForm = uiObj.getGameForm();
			if (gForm != null) {
				gForm.setCurrentForm();
			}
		}
		else {

			GWindow tabWindow = (GWindow) _uihandler
					.getGWidgetByEventType(2101);
			if (tabWindow != null) {
				// When no tab has focus, the base tab 2102 is assumed.
				int tabType = 2102;
				GWidget tmpWidget = tabWindow.focusWidget;
				if (tmpWidget != null) {
					tabType = tmpWidget.getEventType();
				}
				if (_actionType == 0) {
					GWidget actWidget = _uihandler.getActionGWidget();
					if (actWidget == null) {
						return;
					}
					int eventID = actWidget.getEventType();
					// Pressing tab 2104 clears guide flag 65536, the same flag that shows hint
					// widget 2191, and refreshes the world icons.
					if (eventID == 2104) {
						// 清除新手引导标记 //
						if (GameWorld.isGuideSetting(65536)) {
							GameWorld.setGuideSetting(
									false,
									65536);
							UIHandler.updateWorldIconPoint();
						}
					}

					// A tab button redraws that panel with initialisation and returns before any
					// tab-specific handling.
					switch (eventID) {
						case 2102:
						case 2103:
						case 2104:
						case 2105:
						case 2106:
							updateDataToPlayerInfoUI(_uihandler, opePlayer,
									tabType, true);
							return;
					}
				}
				switch (tabType) {
					case 2102:
						processPlayerBaseAction(_uihandler, _actionType);
						break;
					case 2103:
						processPlayerAttrAction(_uihandler, _actionType);
						break;
					case 2104:
						processPlayerSkillAction(_uihandler, _actionType);
						break;
					case 2105:
						processPlayerSocietyAction(_uihandler, _actionType);
						break;
					case 2106:
						processPlayerPhotoAction(_uihandler, _actionType);
						break;
				}
			}
		}
	}

	/**
	 * 属性加减操作的执行
	 * @param _uihandler
	 * @param _addValue
	 */
	private final void doChangeAttAction(UIHandler _uihandler, int _addValue) {
		// The first use clears guide flag 32768, which updatePlayerBaseUI also reads for the
		// remaining-points label.
		if (GameWorld.isGuideSetting(32768)) {
			// 去掉加属性点标记 //
			GameWorld.setGuideSetting(false, 32768);
			UIHandler.updateWorldIconPoint();
		}
		GWindow attrWindow = _uihandler
				.getGWindowByEventType(2130);
		if (attrWindow != null) {
			// Adding requires at least one remaining point. Removing is always tried, and
			// isVaileAttBuff bounds it at zero.
			if ((_addValue <= 0) || PlayerInfoUIAction.this.opePlayer.get(3) > 0) {
				GWidget lineGwidet = attrWindow.focusWidget;

				if (lineGwidet != null) {
					// Maps the focused row's event type to an allocation id: 2131 to 5, 2132 to 6,
					// 2133 to 7.
					int attrID = lineGwidet.getEventType()
							- 2131 + 5;
					// On success the preview is redrawn and status bit 2 is cleared, so the next
					// initialisation of the base or attribute tab fetches stats again.
					if (isVaileAttBuff(attrID, _addValue)) {
						updatePlayerBaseUI(_uihandler, opePlayer, false, false);
						_uihandler.getUIObject().setFlagStatusBit(false,
								2);
					}
				}
			}
		}
	}

	/**
	 * 基本面板操作：属性说明、加点、减点、确认、取消、调整血量
	 * @param _uihandler
	 * @param _actionType
	 */
	private final void processPlayerBaseAction(UIHandler _uihandler,
			int _actionType) {

		// Reacts only to action 0. Label events show the matching ATTRIBUTE_TEXT, the two arrow
		// events move a point, and the rest confirm, revert or adjust HP.
		if (_actionType == 0) {
			GWidget actWidget = _uihandler.getActionGWidget();
			if (actWidget != null) {

				int eventType = actWidget.getEventType();
				switch (eventType) {
					// Events in pairs show one description. For example, 2124 and 2127 both show
					// entry 4, ATTR_SPEED, formatted with the current stats.
					case 2120:
					case 2137:
						UITool.showDescriptionByMessageFrame(_uihandler,
								2130,
								getPlayerAttributeText(0));
						break;
					case 2124:
					case 2127:
						UITool.showDescriptionByMessageFrame(_uihandler,
								2130,
								getPlayerAttributeText(4));
						break;
					case 2125:
					case 2128:
						UITool.showDescriptionByMessageFrame(_uihandler,
								2130,
								getPlayerAttributeText(7));
						break;
					case 2126:
					case 2129:
						UITool.showDescriptionByMessageFrame(_uihandler,
								2130,
								getPlayerAttributeText(5));
						break;
					case 2131:
						UITool.showDescriptionByMessageFrame(_uihandler,
								2130,
								getPlayerAttributeText(1));
						break;
					case 2132:
						UITool.showDescriptionByMessageFrame(_uihandler,
								2130,
								getPlayerAttributeText(2));
						break;
					case 2133:
						UITool.showDescriptionByMessageFrame(_uihandler,
								2130,
								getPlayerAttributeText(3));
						break;
					case 2134:
						doChangeAttAction(_uihandler, 1);
						break;
					case 2135:
						doChangeAttAction(_uihandler, -1);
						break;
					// 2160 opens the confirm panel with this panel as parent. 2161 reverts and
					// redraws with initialisation.
					case 2160:
						createChangeAttUI(_uihandler);
						break;
					case 2161:
						cancelChangeAttValue();
						updatePlayerBaseUI(_uihandler, opePlayer, true, false);
						break;
					case 2163:
					case 2164:
					case 2165:
						processEquipAdjustHP(_uihandler, eventType);
						break;
					case 2166:
						// the own portrait: the own buffs
						if (opePlayer == GameWorld.myPlayer) {
							GameWorld.doViewMyPlayerBuffInfo();
						}
						break;
				}
			}
		}
	}

	/**
	 * @param _uihandler
	 * @param eventType
	 */
	private final void processEquipAdjustHP(UIHandler _uihandler, int eventType) {
		// intValue2 holds the HP percentage, from 0 to 100 in steps of 10. Plus and minus change
		// only the shown value; 2165 sends it.
		if (_uihandler == null) {
			return;
		}
		UIObject uiObject = _uihandler.getUIObject();
		if (uiObject == null) {
			return;
		}

		GLabel hpLabel = (GLabel) _uihandler
				.getGWidgetByEventType(2162);
		// Without label 2162 nothing happens, including the send on 2165.
		if (hpLabel != null) {
			int hp = uiObject.intValue2;
			switch (eventType) {
				case 2163:
					// 加 //
					hp += 10;
					// Clamped at 100, so 95 + 10 shows 100%. The minus branch clamps at 0, so 5 -
					// 10 shows 0%.
					if (hp > 100) {
						hp = 100;
					}
					uiObject.intValue2 = hp;
					hpLabel.setTextImg(hp + "%", 150);
					break;
				case 2164:
					// 减 //
					hp -= 10;
					if (hp < 0) {
						hp = 0;
					}
					uiObject.intValue2 = hp;
					hpLabel.setTextImg(hp + "%", 150);
					break;
				case 2165:
					// 确定 //
					GameWorld.doAdjustPlayerHP(hp);
					break;
			}
		}
	}

	/** 处理属性 装备事件 */

	private final void processPlayerAttrAction(UIHandler _uihandler,
			int _actionType) {
		// Actions 84, 60 and 68 redraw the attribute panel without initialisation. 60 and 68 are
		// the codes that processPetMerInfoAction sends to parents on close.
		if ((_actionType == 84)
				|| (_actionType == 60)
				|| (_actionType == 68)) {
			updatePlayerAttributeUI(_uihandler, false);
		}
		else if (_actionType == 0) {
			GWidget actWidget = _uihandler.getActionGWidget();
			if (actWidget != null) {
				int actionID = actWidget.getEventType();
				switch (actionID) {
					case 2204:
						processAttrDescription(_uihandler);
						break;
					default:
						// Every event other than the description button is passed to
						// UIAction.doEquipEvent.
						UIAction.doEquipEvent(_uihandler, actionID);
						break;
				}
			}
		}

	}

	/**
	 * 处理属性说明
	 * @param _uihandler
	 */
	private final void processAttrDescription(UIHandler _uihandler) {
		// The focused row's obj is the Integer ATTR_* tag set by addPlayerAttributeToWindow. It
		// selects the formatted description.
		if (_uihandler == null) {
			return;
		}
		// 属性 //
		GWindow listWindow = _uihandler
				.getGWindowByEventType(2201);
		if (listWindow != null) {
			int infoID = ((Integer) listWindow.focusWidget.getObj())
					.intValue();
			String temp = getPlayerAttributeText(infoID);
			// A pet's description goes into text area 6401. Others open a message frame next to
			// the list.
			if (opePlayer instanceof MyPet) {
				GTextArea textArea = (GTextArea) _uihandler
						.getGWidgetByEventType(6401);
				textArea.setText(temp);
			}
			else {
				// 显示信息 //
				UITool.showDescriptionByMessageFrame(_uihandler, listWindow,
						temp);
			}
		}
	}

	/** 处理社交面板事件 */

	private final void processPlayerSocietyAction(UIHandler _uihandler,
			int _actionType) {
		if (_uihandler == null) {
			return;
		}

		UIObject uiObj = _uihandler.getUIObject();
		if (uiObj == null) {
			return;
		}

		// These hold the focused battle slot's record and index. They stay null and -1 when
		// nothing is focused.
		ObjectData battleObj = null;
		int focusIndex = -1;
		{
			GWindow listWindow = _uihandler
					.getGWindowByEventType(2425);
			if ((listWindow != null) && (listWindow.focusWidget != null)) {
				battleObj = (ObjectData) listWindow.focusWidget.getObj();

				focusIndex = listWindow.focusIndex;

			}
		}

		if (_actionType == 0) {
			GWidget actWidget = _uihandler.getActionGWidget();
			if (actWidget != null) {
				int eventID = actWidget.getEventType();
				String str;
				// Events in pairs map to SOCIETY_EXPLAIN entries 0 to 11, and 2426 maps to 12.
				// Unlisted events fall back to a fixed message.
				switch (eventID) {
					case 2401:
					case 2402:
						str = getSocietyExplain(0);
						break;
					case 2403:
					case 2404:
						str = getSocietyExplain(1);
						break;
					case 2405:
					case 2406:
						str = getSocietyExplain(2);
						break;
					case 2407:
					case 2408:
						str = getSocietyExplain(3);
						break;
					case 2409:
					case 2410:
						str = getSocietyExplain(4);
						break;
					case 2411:
					case 2412:
						str = getSocietyExplain(5);
						break;
					case 2413:
					case 2414:
						str = getSocietyExplain(6);
						break;
					case 2415:
					case 2416:
						str = getSocietyExplain(7);
						break;
					case 2417:
					case 2418:
						str = getSocietyExplain(8);
						break;
					case 2419:
					case 2420:
						str = getSocietyExplain(9);
						break;
					case 2421:
					case 2422:
						str = getSocietyExplain(10);
						break;
					case 2423:
					case 2424:
						str = getSocietyExplain(11);
						break;
					case 2426:
						str = getSocietyExplain(12);
						break;
					case 2428:
						// An empty slot shows a message. Otherwise the stored battle is opened for
						// viewing and no alert follows.
						if (battleObj == null) {
							str = "\u4f60\u5c1a\u672a\u4fdd\u5b58\u8fc7\u6218\u6597\uff0c\u65e0\u6cd5\u64ad\u653e\u6218\u6597\u3002";
						}
						else {
							GameWorld.doBattleSaveView(battleObj.long0,
									(byte) 2,
									GameWorld.getPlayerID());
							return;
						}
						break;
					case 2429:
						if (battleObj == null) {
							str = "\u4f60\u5c1a\u672a\u4fdd\u5b58\u8fc7\u6218\u6597\uff0c\u65e0\u6cd5\u63d2\u5165\u6218\u6597\u3002";
						}
						else {
							// Inserting needs a game form. The panel closes first and the focused
							// index is passed on. Without a form it returns silently.
							GameForm form = uiObj.getGameForm();
							if (form != null) {
								_uihandler.close();
								form.doInsertBattle(focusIndex);
							}
							return;
						}
						break;
					default:
						str = "\u5c1a\u65e0\u63cf\u8ff0\uff01";
						break;
				}
				// Every branch that reaches here shows its text as an alert.
				UIHandler.alertMessage(str);
			}
		}
	}

	/** 处理自己相册 */

	private final void processPlayerPhotoAction(UIHandler _uihandler,
			int _actionType) {
		UIObject uiObj = _uihandler.getUIObject();
		if (uiObj == null) {
			return;
		}

		// Action 50 redraws the photo slots.
		if (_actionType == 50) {
			updatePlayerPhotoUI(_uihandler, opePlayer, false);
		}
		else if (_actionType == 0) {
			GWindow gwindow = _uihandler
					.getGWindowByEventType(2509);
			if (gwindow != null) {
				Photo focusPhoto = null;
				if (gwindow.focusWidget != null) {
					focusPhoto = (Photo) gwindow.focusWidget.getObj();
				}
				GWidget actWidget = _uihandler.getActionGWidget();
				if (actWidget != null) {
					int eventType = actWidget.getEventType();
					switch (eventType) {

						case 2502:
						case 2503:
						case 2505:
						case 2506:
							Photo.doMenuButton(_uihandler, eventType,
									focusPhoto, opePlayer);
							break;
						case 2507:
							// 2507 acts only on an empty slot: it closes all UIs and opens the
							// camera.
							if (focusPhoto == null) {
								UIHandler.closeAllUI();
								Photo.enterCamera();
							}
							break;
					}
				}
			}
		}
	}

	/**
	 * 处理武功操作事件.
	 * @param _uihandler
	 * @param _actionType
	 */
	private final void processPlayerSkillAction(UIHandler _uihandler,
			int _actionType) {
		if (_uihandler == null) {
			return;
		}

		UIObject uiObj = _uihandler.getUIObject();
		if (uiObj == null) {
			return;
		}

		// Action 61 redraws the skill list. Action 0 passes the pressed widget to the shared skill
		// event handler.
		if (_actionType == 61) {
			updatePlayerSkillUI(_uihandler, false);
		}
		else if (_actionType == 0) {
			GWidget actWidget = _uihandler.getActionGWidget();
			if (actWidget != null) {
				int eventID = actWidget.getEventType();

				doSkillShopEventID(_uihandler, eventID, opePlayer);
			}
		}
	}

	/**
	 * 武功按键处理
	 * @param _uihandler
	 * @param eventID
	 * @param player
	 */
	public static void doSkillShopEventID(UIHandler _uihandler, int eventID,
			Player player) {
		// Static so that the pet and mercenary panels can reuse it. Most events pass the focused
		// skill to Skill.doMenuButton with a menu code; the rest toggle between the learned and
		// learnable lists.
		if (_uihandler == null) {
			return;
		}

		UIObject uiObj = _uihandler.getUIObject();
		if (uiObj == null) {
			return;
		}
		GWidget gWidget;
		switch (eventID) {
			case 2302:
			case 2304:
			case 2305:
				Skill.doMenuButton(_uihandler, player,
						getPlayerSkillByListWindow(_uihandler),
						25052);
				break;
			case 2303:
			case 2307: case 2308: case 2309: case 2310: case 2314: // the learnable row's parts
			// Learning-related events also clear status bit 2, so attributes are fetched again the
			// next time the base or attribute tab initialises.
			case 2311:
				Skill.doMenuButton(_uihandler, player,
						getPlayerSkillByListWindow(_uihandler),
						25050);
				_uihandler.getUIObject().setFlagStatusBit(false, 2);
				break;
			case 2306:
				Skill.doMenuButton(_uihandler, player,
						getPlayerSkillByListWindow(_uihandler),
						25053);
				_uihandler.getUIObject().setFlagStatusBit(false, 2);
				break;
			case 2318:
				Skill.doMenuButton(_uihandler, player,
						getPlayerSkillByListWindow(_uihandler),
						25058);
				break;
			case 2320:
				// 2320 shows the learned list (intValue1 = 0) and hides itself in favour of the
				// 2321 button.
				gWidget = _uihandler.getGWidgetByEventType(2320);
				if (gWidget != null) {
					gWidget.setShow(false);
				}
				gWidget = _uihandler.getGWidgetByEventType(2321);
				if (gWidget != null) {
					gWidget.setShow(true);
				}
				uiObj.intValue1 = 0;
				updatePlayerSkillUI(_uihandler, true);
				break;
			case 2321:
				// 2321 switches to the learnable list (intValue1 = 1). initPlayerInfoData fetches
				// that list only while status bit 1 is clear.
				gWidget = _uihandler.getGWidgetByEventType(2321);
				if (gWidget != null) {
					gWidget.setShow(false);
				}
				gWidget = _uihandler.getGWidgetByEventType(2320);
				if (gWidget != null) {
					gWidget.setShow(true);
				}
				uiObj.intValue1 = 1;
				initPlayerInfoData(_uihandler, 2104);
				updatePlayerSkillUI(_uihandler, true);
				break;
			case 2324:
				Skill.doMenuButton(_uihandler, player,
						getPlayerSkillByListWindow(_uihandler),
						25057);
				break;
		}
	}

	/** 获得当前武功列表窗口焦点的武功 */

	public static Skill getPlayerSkillByListWindow(UIHandler _uihandler) {
		// Returns the skill stored on the focused row of list 2301, or null when the list or focus
		// is missing.
		GWindow listWindow = _uihandler
				.getGWindowByEventType(2301);
		Skill skill = null;
		if ((listWindow != null) && (listWindow.focusWidget != null)) {
			skill = (Skill) listWindow.focusWidget.getObj();
		}
		return skill;
	}

	/**
	 * Entry point for every panel action. The UI type picks the handler: 4 for confirm, 21 for the
	 * player's info, and 61, 63 and 89 for pet or mercenary. Other types are ignored.
	 */
	@Override
	public void processLayerAction(UIHandler _uihandler, int _actionType) {
		if (opePlayer == null) {
			return;
		}
		switch (_uihandler.getType()) {
			case 4:
				processPlayerOpeAttrAction(_uihandler, _actionType);
				break;
			case 21:
				// 人物属性、状态信息 //
				processPlayerInfoAction(_uihandler, _actionType);
				break;
			case 61:
			case 63:
			case 89:
				processPetMerInfoAction(_uihandler, _actionType);
				break;
		}
	}

	@Override
	public void processLayerClose(UIHandler _uihandler) {
		// Closing does no revert; a pending allocation stays on the player.
		_uihandler.close();
	}

	/**
	 * 更新宠物，骑兵操作菜单
	 * @param _uihandler
	 * @param curModel
	 */
	public static void updateMerOpeMenu(UIHandler _uihandler, Model curModel) {
		// Shows or hides the pet and mercenary operation buttons from the panel subtype and the
		// fight state, then redraws. Null arguments do nothing.
		if ((_uihandler == null) || (curModel == null)) {
			return;
		}
		int uiSubType = _uihandler.getSubType();
		Mercenary mer = null;
		MyPet pet = null;
		boolean collectType = false; // 是否收纳 //
		boolean isFight = false; // 是否出战中 //
		// Subtypes 0, 3 and 5 count as storage views.
		if (uiSubType == 0 || uiSubType == 3
				|| uiSubType == 5) {
			collectType = true;
		}
		if (curModel instanceof Mercenary || curModel instanceof MapArmy) {
			mer = (Mercenary) curModel;
			isFight = mer.isFight();
		}
		else if (curModel instanceof MyPet) {
			pet = (MyPet) curModel;
			isFight = pet.isFight();
		}

		// For mercenaries: outside storage, 25202 shows when resting and 25203 when fighting.
		// 25207 shows only in storage and 25205 only outside it.
		if (mer != null) {
			GWidget gWidget = _uihandler
					.getGWidgetByEventType(25202);
			if (gWidget != null) {
				gWidget
						.setShow(!collectType
								&& !isFight);
			}

			gWidget = _uihandler
					.getGWidgetByEventType(25203);
			if (gWidget != null) {
				gWidget.setShow(!collectType
						&& isFight);
			}

			gWidget = _uihandler
					.getGWidgetByEventType(25207);
			if (gWidget != null) {
				gWidget.setShow(collectType);
			}

			gWidget = _uihandler
					.getGWidgetByEventType(25205);
			if (gWidget != null) {
				gWidget.setShow(!collectType);
			}
		}
		// For pets: subtypes 0, 4 and 7 toggle 25202 and 25203 by fight state, subtypes 1, 2, 3, 5
		// and 6 hide the listed buttons, and other subtypes leave them unchanged.
		if (pet != null) {
			GWidget gWidget;
			switch (uiSubType) {
				case 0:
				case 4:
				case 7:
					gWidget = _uihandler
							.getGWidgetByEventType(25202);
					if (gWidget != null) {
						gWidget
								.setShow(!isFight);
					}
					gWidget = _uihandler.getGWidgetByEventType(25203);
					if (gWidget != null) {
						gWidget.setShow(isFight);
					}
					break;
				case 1:
				case 2:
				case 3:
				case 5:
				case 6:
					gWidget = _uihandler
							.getGWidgetByEventType(25201);
					if (gWidget != null) {
						gWidget.setShow(false);
					}
					gWidget = _uihandler.getGWidgetByEventType(25202);
					if (gWidget != null) {
						gWidget.setShow(false);
					}
					gWidget = _uihandler.getGWidgetByEventType(25203);
					if (gWidget != null) {
						gWidget.setShow(false);
					}
					gWidget = _uihandler.getGWidgetByEventType(25206);
					if (gWidget != null) {
						gWidget.setShow(false);
					}
					gWidget = _uihandler.getGWidgetByEventType(25209);
					if (gWidget != null) {
						gWidget.setShow(false);
					}
					gWidget = _uihandler.getGWidgetByEventType(6324);
					if (gWidget != null) {
						gWidget.setShow(false);
					}
					gWidget = _uihandler.getGWidgetByEventType(6325);
					if (gWidget != null) {
						gWidget.setShow(false);
					}
					break;
			}
		}

		_uihandler.show();

	}

	/**
	 * 人物面板刷新
	 * @param _uihandler 面板
	 * @param _player 当前操作的人物
	 */
	public static void updateDataToPlayerInfoUI(UIHandler _uihandler,
			Object _player, int tabIndex, boolean _isInit) {
		// Same refresh as the pet and mercenary variant, passing false for the pet/mercenary flag.
		updateDataToPlayerPetMerInfoUI(_uihandler, _player, tabIndex,
				_isInit, false);
	}

	/**
	 * 宠物，坐骑面板刷新
	 * @param _uihandler 面板
	 * @param _player 处理的对象 可以是人物 ，宠物 ，骑兵
	 */
	public static void updateDataToPetMerInfoUI(UIHandler _uihandler,
			Object _player, int tabIndex, boolean _isInit) {
		updateDataToPlayerPetMerInfoUI(_uihandler, _player, tabIndex,
				_isInit, true);
	}

	/**
	 * 将信息显示在输入的面板上
	 * @param _uihandler 接受操作的面板
	 * @param _player 操作的对象
	 * @param tabIndex 界面的标签
	 * @param _isInit 是否初始化界面
	 * @param _isPetMer 当前对象是否是 宠物骑兵
	 */
	private static void updateDataToPlayerPetMerInfoUI(UIHandler _uihandler,
			Object _player, int tabIndex, boolean _isInit,
			boolean _isPetMer) {
		// Any exception inside is swallowed, so a failed redraw leaves the panel partly updated
		// without notice.
		if (_uihandler == null) {
			return;
		}
		try {
			UIObject uiObj = _uihandler.getUIObject();
			if (uiObj == null) {
				return;
			}

			GContainer frameContainer = _uihandler.getFrameContainer();
			if (frameContainer == null) {
				return;
			}

			if (_player == null) {
				return;
			}
			// A non-Player argument throws here and is swallowed by the catch below.
			Player player = (Player) _player;

			// -1 means the base panel 2102.
			if (tabIndex == -1) {
				// 默认设置为 人物基本面板
				tabIndex = 2102;
			}

			{
				// 标签处理 //
				GWindow tabWindow = _uihandler
						.getGWindowByEventType(2101);
				if (tabWindow != null) {
					tabWindow.setFocus(tabWindow
							.getJavaChildByEvent(tabIndex));
				}

				// 初始化数据 //
				if (_isInit) {
					// With initialisation, the tab's data is fetched first and then the panel
					// frames are swapped, before the redraw below reads them.
					PlayerInfoUIAction.initPlayerInfoData(_uihandler,
							tabIndex);
					initPlayerInfoGWidget(_uihandler, tabIndex);
				}
				MessageFrame.clearUIMsgFrame(_uihandler);

				// 新手引导提示 //
				GWidget gWidget = _uihandler
						.getGWidgetByEventType(2191);
				// Hint 2191 is visible only while guide flag 65536 is set.
				if (gWidget != null) {
					gWidget.setShow(GameWorld.isGuideSetting(65536));
				}

				// 显示界面 //
				switch (tabIndex) {
					case 2102: // 基本面板 //
						updatePlayerBaseUI(_uihandler, player, _isInit, false);
						break;
					case 2103: // 属性面板 //
						updatePlayerAttributeUI(_uihandler, _isInit);
						break;
					case 2104: // 武功面板 //
					case 6303:
						{
							// For subtypes other than 1, 2, 3, 5 and 6, opening the skill tab
							// first switches to the learnable list through event 2321.
							int uiSubType = _uihandler.getSubType();
							if (uiSubType != 1 && uiSubType != 2
									&& uiSubType != 5 && uiSubType != 6
									&& uiSubType != 3) {
								doSkillShopEventID(_uihandler, 2321, player);
							}
							updatePlayerSkillUI(_uihandler, _isInit);
						}

						break;
					case 2105: // 社交面板 //
						updatePlayerSocietyUI(_uihandler, player, _isInit);
						break;
					case 2106: // 相册面板 //
						updatePlayerPhotoUI(_uihandler, player, _isInit);
						break;
					case 6106:
					case 6301:
					case 8902:
						updatePlayerBaseUI(_uihandler, player, _isInit, true);
						break;
					case 6107:
					case 8903:
						updateMerAttributeUI(_uihandler, player, _isInit);
						break;
					case 6302:
						updatePetAttributeUI(_uihandler, player);
						break;
				}
			}
		}
		catch (Exception e) {
		}

	}

	/**
	 * 人物 属性 装备 武功 信息的初始化工作
	 * @param _uihandler
	 * @param tabEvent
	 */
	private final static void initPlayerInfoData(UIHandler _uihandler,
			int tabEvent) {
		// Each tab's data is fetched once and marked with its own status bit: 2 for stats, 1 for
		// the skill list, 4 for battles, 8 for photos and 16 for pet attributes. A cleared bit
		// forces a new fetch on the next initialisation.
		if (_uihandler == null) {
			return;
		}

		UIObject uiObj = _uihandler.getUIObject();
		if (uiObj == null) {
			return;
		}

		switch (tabEvent) {
			case 2102:
			case 2103:
			case 6301:
				if (uiObj.isFlagStatusBit(2) == false) {
					GameWorld.doPlayerAttributeGet(uiObj.getPlayer(),
							(byte) 2,
							_uihandler.getListener());
					uiObj.setFlagStatusBit(true,
							2);
				}
				break;
			case 2104: // 武功面板 //
			case 6303:
				{
					Player player = uiObj.getPlayer();
					if (uiObj.isFlagStatusBit(1) == false) {
						// Players of type 3 fetch the shop's skill list. Pets fetch their
						// learnable list except in subtypes 1, 2, 3, 5 and 6. Bit 1 is set even
						// when no fetch ran.
						if (player.getType() == 3) {
							GameWorld.getShopSkillList(GameWorld.shopID);
						}
						else if (player instanceof MyPet) {
							// 宠物武功 //
							int uiSubType = _uihandler.getSubType();
							if (uiSubType != 1 && uiSubType != 2
									&& uiSubType != 5 && uiSubType != 6
									&& uiSubType != 3) {
								GameWorld.getPetLearnSkillListForPlayer((MyPet) player, _uihandler);
							}
						}
						uiObj.setFlagStatusBit(true,
								1);
					}
				}
				break;
			case 2105: // 社交面板 //
				if (uiObj.isFlagStatusBit(4) == false) {
					// The saved battle list goes into tempObjList, where updatePlayerSocietyUI and
					// the society handler read it.
					uiObj.tempObjList = GameWorld
							.doBattleSaveGetList(uiObj.getPlayer());
					uiObj.setFlagStatusBit(true,
							4);
				}
				break;
			case 2106: // 相册面板 //
				if (uiObj.isFlagStatusBit(8) == false) {
					// The photo list goes into uiObj.object, which updatePlayerPhotoUI casts to a
					// Vector.
					uiObj.object = Photo.doViewMyPhotoList();
					uiObj.setFlagStatusBit(true,
							8);
				}
				break;
			case 6302:
				if (uiObj.isFlagStatusBit(16) == false
						&& uiObj.getPlayer() instanceof MyPet) {
					final int subType = _uihandler.getSubType();
					// Maps the subtype to the fetch kind: 0 and 4 give 4, 2 and 7 give 5, 3 gives
					// 1, 5 gives 3, 6 gives 2. Any other subtype keeps the default of 4.
					int getType = 4;
					switch (subType) {
						case 0:
						case 4:
							getType = 4;
							break;
						case 2:
						case 7:
							getType = 5;
							break;
						case 3:
							getType = 1;
							break;
						case 5:
							getType = 3;
							break;
						case 6:
							getType = 2;
							break;
					}
					GameWorld.doPetAttributeGet((MyPet) uiObj.getPlayer(),
							getType,
							uiObj.tempObjArray,
							_uihandler.getListener());
					uiObj.setFlagStatusBit(true,
							16);
				}
				break;
		}
	}

	/**
	 * 按标签切换显示的面板
	 * @param _uihandler
	 * @param tabEvent
	 */
	private final static void initPlayerInfoGWidget(UIHandler _uihandler,
			int tabEvent) throws Exception {
		// Detaches all ten panel frames and attaches only the one for the tab. A missing frame is
		// built from its XML layout and merged into this handler, so later event-type lookups find
		// its widgets.
		GContainer frame = _uihandler.getFrameContainer();
		{

			GWidget frameBase = _uihandler
					.getGWidgetByEventType(2190);
			frame.remove(frameBase, false);
			GWidget frameAttr = _uihandler
					.getGWidgetByEventType(2205);
			frame.remove(frameAttr, false);
			GWidget frameSkill = _uihandler
					.getGWidgetByEventType(2330);
			frame.remove(frameSkill, false);
			GWidget frameSocial = _uihandler
					.getGWidgetByEventType(2490);
			frame.remove(frameSocial, false);
			GWidget framePhoto = _uihandler
					.getGWidgetByEventType(2501);
			frame.remove(framePhoto, false);
			GWidget petMerBase = _uihandler
					.getGWidgetByEventType(6130);
			frame.remove(petMerBase, false);
			GWidget petMerAttr = _uihandler
					.getGWidgetByEventType(6230);
			frame.remove(petMerAttr, false);
			GWidget discipleBase = _uihandler
					.getGWidgetByEventType(6330);
			frame.remove(discipleBase, false);
			GWidget discipleAttr = _uihandler
					.getGWidgetByEventType(6402);
			frame.remove(discipleAttr, false);
			GWidget frameEquip = _uihandler
					.getGWidgetByEventType(2631);
			frame.remove(frameEquip, false);

			switch (tabEvent) {
				case 2102: // 基本面板 //
					// 信息提示 //
					_uihandler
							.getFrameContainer()
							.addTopDraw(
									new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2, 2, true));
					// The base tab adds a new message overlay on every initialisation. The other
					// tabs add one only when their frame is first built.
					frame.add(frameBase);
					break;
				case 2103: // 属性面板 //
					if (frameAttr == null) {
						UIHandler tempUI = UIHandler
								.createUIFromXML(22);
						_uihandler.addEventGWidget(tempUI);
						// 添加信息提示 //
						_uihandler
								.getFrameContainer()
								.addTopDraw(
										new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2, 2, true));
						frameAttr = tempUI
								.getGWidgetByEventType(2205);
					}
					frame.add(frameAttr);
					break;
				case 2104: // 武功面板 //
				case 6303:
					if (frameSkill == null) {
						UIHandler tempUI = UIHandler
								.createUIFromXML(23);
						_uihandler.addEventGWidget(tempUI);
						// 添加信息提示 //
						_uihandler
								.getFrameContainer()
								.addTopDraw(
										new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2, 2, true));
						frameSkill = tempUI
								.getGWidgetByEventType(2330);
					}
					frame.add(frameSkill);
					break;
				case 2105: // 社交面板 //
					if (frameSocial == null) {
						UIHandler tempUI = UIHandler
								.createUIFromXML(24);
						_uihandler.addEventGWidget(tempUI);
						// 添加信息提示 //
						_uihandler
								.getFrameContainer()
								.addTopDraw(
										new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2, 2, true));
						frameSocial = tempUI
								.getGWidgetByEventType(2490);
					}
					frame.add(frameSocial);
					break;
				case 2106: // 相册面板 //
					if (framePhoto == null) {
						UIHandler tempUI = UIHandler
								.createUIFromXML(25);
						_uihandler.addEventGWidget(tempUI);
						// The photo frame is looked up through this handler after the merge, and
						// no message overlay is added for it.
						framePhoto = (GContainer) _uihandler
								.getGWidgetByEventType(2501);
					}
					frame.add(framePhoto);
					break;
				case 6106:
				case 8902:
					// 基本界面 //
					frame.add(petMerBase);
					break;
				case 6107:
				case 8903:
					if (petMerAttr == null) {
						UIHandler tempUI = UIHandler
								.createUIFromXML(62);
						_uihandler.addEventGWidget(tempUI);
						// 添加信息提示 //
						_uihandler
								.getFrameContainer()
								.addTopDraw(
										new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2, 2, true));
						petMerAttr = tempUI
								.getGWidgetByEventType(6230);
					}
					frame.add(petMerAttr);
					break;
				case 6301:
					// 基础 //
					_uihandler
							.getFrameContainer()
							.addTopDraw(
									new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2, 2, true));
					frame.add(discipleBase);
					break;
				case 6302:
					// 属性 //
					if (discipleAttr == null) {
						UIHandler tempUI = UIHandler
								.createUIFromXML(64);
						_uihandler.addEventGWidget(tempUI);
						// 添加信息提示 //
						_uihandler
								.getFrameContainer()
								.addTopDraw(
										new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2, 2, true));
						discipleAttr = tempUI
								.getGWidgetByEventType(6402);
					}
					frame.add(discipleAttr);
					break;
			}
		}

	}

	/**
	 * 更新相册面板
	 * @param _uihandler
	 * @param _opePlayer
	 * @param _isInit
	 */
	public final static void updatePlayerPhotoUI(UIHandler _uihandler,
			Player _opePlayer, boolean _isInit) {
		// Slot i shows photo i. Slots past the list's end, or all slots when the list is null, get
		// null and show the take-photo label.
		try {

			UIObject uiObj = _uihandler.getUIObject();
			GWindow photoWindow = _uihandler
					.getGWindowByEventType(2509);
			if (photoWindow != null) {
				Vector photoList = (Vector) uiObj.object;
				for (int i = 0; i < photoWindow.getChildNum(); i++) {
					GContainer child = (GContainer) photoWindow.getJavaChild(i);
					if (child != null) {
						Photo photo = null;
						if (!Tool.isArrayIndexOutOfBounds(i, photoList)) {
							photo = (Photo) photoList.elementAt(i);
						}
						child.setObj(photo);
						GLabel takePhotoLabel = (GLabel) child
								.getJavaChildByEvent(2508);
						GLabel nameLabel = (GLabel) child
								.getJavaChildByEvent(2504);
						GLabel viewButtonLabel = (GLabel) child
								.getJavaChildByEvent(2506);
						GLabel deleteButtonLabel = (GLabel) child
								.getJavaChildByEvent(2505);

						if (photo != null) {
							if (takePhotoLabel != null) {
								takePhotoLabel.setShow(false);
							}
							if (nameLabel != null) {
								nameLabel.setText((i + 1) + "  "
										+ Photo.getListInfo(photo));
								nameLabel.setShow(true);
							}
							// A photo that isUnCheck reports as unchecked hides both the view and
							// the delete buttons.
							boolean isUnCheck = photo.isUnCheck();
							if (viewButtonLabel != null) {
								viewButtonLabel.setShow(!isUnCheck);
							}
							if (deleteButtonLabel != null) {
								deleteButtonLabel.setShow(!isUnCheck);
							}
						}
						else {
							if (takePhotoLabel != null) {
								takePhotoLabel.setShow(true);
							}
							if (nameLabel != null) {
								nameLabel.setShow(false);
							}
							if (viewButtonLabel != null) {
								viewButtonLabel.setShow(false);
							}
							if (deleteButtonLabel != null) {
								deleteButtonLabel.setShow(false);
							}
						}
					}
				}
				// Focus moves to the first slot only when none is focused, so a redraw keeps the
				// user's place.
				if (photoWindow.focusWidget == null) {
					photoWindow.setFirstFocus();
				}
				_uihandler.show();
			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * 更新社交面板数据
	 * @param _uihandler
	 * @param _player
	 * @param _isInit
	 * @throws Exception
	 */
	private final static void updatePlayerSocietyUI(UIHandler _uihandler,
			Player _player, boolean _isInit) throws Exception {
		// All labels and battle slots are filled only on initialisation; later calls change
		// nothing.
		if (_uihandler == null || _player == null) {
			return;
		}
		UIObject uiObj = _uihandler.getUIObject();
		if (uiObj == null) {
			return;
		}

		if (_isInit) {
			GLabel label = (GLabel) _uihandler
					.getGWidgetByEventType(2402);
			if (label != null) {
				// Values get(8), get(9), get(10), get(40) and get(15) are shown as plain numbers.
				// The partner and title labels fall back to a fixed text when empty.
				label.setText(_player.get(8) + "");
			}
			label = (GLabel) _uihandler
					.getGWidgetByEventType(2404);
			if (label != null) {
				label.setText(_player.get(9) + "");
			}
			label = (GLabel) _uihandler
					.getGWidgetByEventType(2406);
			if (label != null) {
				label.setText(_player.get(10) + "");
			}
			label = (GLabel) _uihandler
					.getGWidgetByEventType(2408);
			if (label != null) {
				label.setText(_player.get(40) + "");
			}
			label = (GLabel) _uihandler
					.getGWidgetByEventType(2410);
			if (label != null) {
				label.setText(_player.get(15) + "");
			}
			label = (GLabel) _uihandler
					.getGWidgetByEventType(2412);
			if (label != null) {
				label.setText(_player.getPKWin() + "");
			}
			label = (GLabel) _uihandler
					.getGWidgetByEventType(2414);
			if (label != null) {
				label.setText(_player.arenaMoney1 + "");
			}
			label = (GLabel) _uihandler
					.getGWidgetByEventType(2416);
			if (label != null) {
				label.setText(_player.arenaKeepMoney1 + "");
			}
			label = (GLabel) _uihandler
					.getGWidgetByEventType(2418);
			if (label != null) {
				label.setText(_player.arenaMoney2 + "");
			}
			label = (GLabel) _uihandler
					.getGWidgetByEventType(2420);
			if (label != null) {
				label.setText(_player.arenaKeepMoney2 + "");
			}
			label = (GLabel) _uihandler
					.getGWidgetByEventType(2422);
			if (label != null) {
				label.setText(Tool.isNullText(_player.partnerName) ? "\u65e0"
						: _player.partnerName);
			}
			label = (GLabel) _uihandler
					.getGWidgetByEventType(2424);
			if (label != null) {
				label.setText(Tool.isNullText(_player.getTitle()) ? "\u65e0"
						: _player.getTitle());
			}
			// 战斗面板 //
			GWindow listWindow = _uihandler
					.getGWindowByEventType(2425);
			if (listWindow != null) {
				Vector battleList = uiObj.tempObjList;
				// Each slot stores its battle record, or null past the list's end, so the society
				// handler can read it from the focused slot.
				for (int i = 0; i < listWindow.getChildNum(); i++) {
					GContainer container = (GContainer) listWindow
							.getJavaChild(i);
					if (container != null) {
						ObjectData battleObj = null;
						if (!Tool.isArrayIndexOutOfBounds(i, battleList)) {
							battleObj = (ObjectData) battleList.elementAt(i);
						}
						container.setObj(battleObj);
						label = (GLabel) container
								.getJavaChildByEvent(2430);
						if (label != null) {
							label.setTextImg("\u6218\u6597" + (i + 1),
									224);
						}
						label = (GLabel) container
								.getJavaChildByEvent(2427);
						if (label != null) {
							label
									.setText((battleObj != null ? battleObj.str0
											: "\u65e0"));
						}
						label = (GLabel) container
								.getJavaChildByEvent(2428);
						if (label != null) {
							// Exactly one of 2428 (replay) and 2429 (insert) shows: replay without
							// a game form, insert with one, matching the checks in
							// processPlayerSocietyAction.
							label.setShow(uiObj.getGameForm() == null);
						}
						label = (GLabel) container
								.getJavaChildByEvent(2429);
						if (label != null) {
							label.setShow(uiObj.getGameForm() != null);
						}
					}
				}
				_uihandler.show();
			}
		}
	}

	/** 更新技能面板数据 */

	public static void updatePlayerSkillUI(UIHandler _uihandler,
			boolean _isInit) {
		// Rebuilds the skill list for the learned view (intValue1 = 0) or the learnable view
		// (intValue1 = 1) and keeps the focus and scroll position across redraws. Exceptions are
		// swallowed.
		if (_uihandler == null) {
			return;
		}

		try {
			MessageFrame.clearUIMsgFrame(_uihandler);

			UIObject uiObj = _uihandler.getUIObject();
			if (uiObj == null) {
				return;
			}

			Player player = uiObj.getPlayer();
			if (player == null) {
				return;
			}
			// 是否可操作武功 //
			boolean isShowModify = false;
			// Skills can be edited only from level 15, and only by type 3, or by a type 4 MyPet
			// that isEquip. A level 14 player gets read-only rows.
			if (player.getLevel() >= 15) {
				if (player.getType() == 3) {
					isShowModify = true;
				}
				else if ((player.getType() == 4)
						&& player instanceof MyPet
						&& ((MyPet) player).isEquip()) {
					isShowModify = true;
				}
			}
			GContainer bigFrame = (GContainer) _uihandler
					.getGWidgetByEventType(2330);
			if (bigFrame != null) {
				GWindow listWindow = _uihandler
						.getGWindowByEventType(2301);
				if (listWindow != null) {
					// 移去标题 防止互相干扰 //
					GWidget title1GWidget = _uihandler
							.getGWidgetByEventType(2315);
					bigFrame.remove(title1GWidget, false);
					GLabel title2GWidget = (GLabel) _uihandler
							.getGWidgetByEventType(2316);

					if (title2GWidget != null) {
						// 界面选择（已学武功，可学武功）//
						if (uiObj.intValue1 == 0) {
							if (isShowModify) {
								title2GWidget.setText("");
							}
							else {
								title2GWidget.setTextImg(
										"\u5df2\u5b66\u6b66\u529f\u5217\u8868",
										223);
							}
						}
						else if (uiObj.intValue1 == 1) {
							title2GWidget.setTextImg(
									"\u53ef\u5b66\u6b66\u529f\u5217\u8868",
									223);
						}
					}
					// The learn panel starts hidden and is shown only in the learnable view.
					GWidget learnContaint = _uihandler
							.getGWidgetByEventType(2322);
					if (learnContaint != null) {
						learnContaint.setShow(false);
					}

					GContainer libContainer = null;
					// The learned view takes its row template from 2302 and puts title 2315 back
					// in the frame when the skill menus show. The learnable view uses 2303 with
					// title 2316 and shows the learn panel.
					if (uiObj.intValue1 == 0) {
						GWidget gWidget = _uihandler
								.getGWidgetByEventType(2320);
						if (gWidget != null) {
							gWidget.setShow(false);
						}
						gWidget = _uihandler
								.getGWidgetByEventType(2317);
						if (gWidget != null) {
							gWidget.setShow(isShowModify);
						}
						gWidget = _uihandler
								.getGWidgetByEventType(2319);
						if (gWidget != null) {
							gWidget.setShow(isShowModify);
						}
						// 已学武功显示 //
						libContainer = (GContainer) _uihandler
								.getGWidgetByEventType(2302);
						// without the skill menus 2316 carries the title
						if (isShowModify) {
							bigFrame.add(title1GWidget);
						}
					}
					else if (uiObj.intValue1 == 1) {
						GWidget gWidget = _uihandler
								.getGWidgetByEventType(2321);
						if (gWidget != null) {
							gWidget.setShow(false);
						}
						gWidget = _uihandler
								.getGWidgetByEventType(2317);
						if (gWidget != null) {
							gWidget.setShow(false);
						}
						gWidget = _uihandler
								.getGWidgetByEventType(2319);
						if (gWidget != null) {
							gWidget.setShow(false);
						}
						libContainer = (GContainer) _uihandler
								.getGWidgetByEventType(2303);
						bigFrame.add(title2GWidget);
						if (learnContaint != null) {
							learnContaint.setShow(true);
						}
					}

					if (libContainer != null) {
						// 刷新后恢复到原来的焦点位置 //
						int oldFocusIndex = listWindow.focusIndex;
						int oldScrollPos = 0;
						if (listWindow.getScrollBar() != null) {
							oldScrollPos = listWindow.getScrollBar()
									.getScrollPos();
						}
						// 去掉所有数据 //
						listWindow.takeAway();
						Vector skillList = null;
						if (uiObj.intValue1 == 0) {
							// The learned view sorts the player's own skills by type. The
							// learnable view uses GameWorld.tempList as it is.
							skillList = Skill.doSortSkillListByType(player.skillList);
						}
						else if (uiObj.intValue1 == 1) {
							skillList = GameWorld.tempList;
						}
						for (int i = 0; (skillList != null)
								&& (i < skillList.size()); i++) {
							Skill skill = (Skill) skillList
									.elementAt(i);
							if (skill != null) {

								int playerSkillLevel = player.getSkillLevelByID(skill.id);
								int maxLevel = skill.maxLevel;
								// A skill can be learned while its level is below the max. At 3 of
								// 5 the row shows "3/5" and the cost panel; at 5 of 5 it shows the
								// completed text and hides the cost.
								boolean isLearn = playerSkillLevel < maxLevel;

								// Each row is a clone of the template with the Skill stored on it,
								// which getPlayerSkillByListWindow reads back.
								GContainer skillPanel = (GContainer) libContainer
										.getClone();
								skillPanel.setObj(skill);
								// 主动 被动 //
								GWidget activeSkill = skillPanel.getJavaChildByEvent(25055);
								GWidget passiveSkill = skillPanel.getJavaChildByEvent(25056);
								if ((activeSkill != null) && (passiveSkill != null)) {
									passiveSkill.setShow(false);
									activeSkill.setShow(false);
									if (skill.type == 1) {
										activeSkill.setShow(true);
									}
									else {
										passiveSkill.setShow(true);
									}
								}

								// 技能名称 //
								GLabel label = (GLabel) skillPanel
										.getJavaChildByEvent(2304);
								if (label != null) {
									label.setText(skill.getSkillNameInfo(null, (byte) 1));
									// 武器不符时 字体变色 //
									if (!Skill.isValidSkillWeapon(player, skill)) {
										label.setLabelColor(16711680);
									}
								}
								// 是否显示菜单 //
								GLabel label2Show = (GLabel) skillPanel.getJavaChildByEvent(2324);
								if (label2Show != null) {
									label2Show.setShow(isShowModify && skill.isShowMenu());
									label2Show.setFocus(skill.isOpen);
								}

								GLabel label2Skill = (GLabel) skillPanel
										.getJavaChildByEvent(2305);
								if (label2Skill != null) {
									label2Skill.setShow(!isShowModify);
								}
								// 技能名称 + 等级 //
								GLabel label2 = (GLabel) skillPanel
										.getJavaChildByEvent(2307);
								if (label2 != null) {
									label2.setText(skill.getSkillNameInfo(player, (byte) 2));
									if (!Skill.isValidSkillWeapon(player, skill)) {
										label2.setLabelColor(16711680);
									}
								}
								// 技能学习消费 金钱|SP点数 //
								GContainer learnPanel = (GContainer) skillPanel
										.getJavaChildByEvent(2314);
								if (learnPanel != null) {
									learnPanel.setShow(isLearn);
									GLabel learnLabel = (GLabel) learnPanel
											.getJavaChildByEvent(2308);
									if (learnLabel != null) { // sp
										// The SP cost is recoloured when it exceeds the player's
										// get(4). The clone starts from the template, so only this
										// row changes.
										if (skill.sp > player.get(4)) {
											learnLabel.setLabelColor(16711680);
										}
										learnLabel.setText("" + skill.sp);
									}
									GIcon value_iconMoney = (GIcon) learnPanel.getJavaChildByEvent(2309);
									if (value_iconMoney != null) { // 图标 //
										value_iconMoney.setIconIndex(skill.getMoneyIcon());
										value_iconMoney.isClear = true;
									}
									GLabel value_labelMoney = (GLabel) learnPanel
											.getJavaChildByEvent(2310);
									if (value_labelMoney != null) { // 金钱
										value_labelMoney.setText(skill.getMoney() + "");
									}
								}
								// 武功是否满级 //
								GLabel levelLabel = (GLabel) skillPanel
										.getJavaChildByEvent(2311);
								if (levelLabel != null) {
									levelLabel.setText(isLearn ? playerSkillLevel
											+ "/"
											+ maxLevel
											: "\u5df2\u5b66\u6ee1");
								}

								GLabel targetLabel;
								// Subtypes 1, 2, 3, 5 and 6 hide the row menus and target labels,
								// making the rows view-only.
								switch (_uihandler.getSubType()) {
									case 1:
									case 2:
									case 3:
									case 5:
									case 6:
									{
										GLabel label4 = (GLabel) skillPanel
												.getJavaChildByEvent(2306);
										if (label4 != null) {
											label4.setShow(false);
										}
										label4 = (GLabel) skillPanel
												.getJavaChildByEvent(2324);
										if (label4 != null) {
											label4.setShow(false);
										}
										targetLabel = (GLabel) skillPanel
												.getJavaChildByEvent(2318);
										if (targetLabel != null) {
											targetLabel.setShow(false);
										}
									}
										break;
									default:
										// 作用目标 //
										targetLabel = (GLabel) skillPanel
												.getJavaChildByEvent(2318);
										if (targetLabel != null) {
											targetLabel.setShow(isShowModify && skill.isShowMenu());
											// A target that cannot be changed shows a fixed label
											// and gets event type -1, so pressing it matches no
											// case in doSkillShopEventID.
											if (skill.isCanModifyTarget()) {
												targetLabel.setText(Define.getSkillTargetName(skill.target));
											}
											else {
												targetLabel.setText("\u9501\u5b9a");
												targetLabel.setEventType(-1);
											}
										}
										break;
								}
								listWindow.add(skillPanel);
							}
						}
						// 视图类型不同提供的 数据不同 //
						GWidget gWidget = _uihandler
								.getGWidgetByEventType(2321);
						// The same read-only subtypes hide the list toggle and the menu buttons.
						switch (_uihandler.getSubType()) {
							case 1:
							case 2:
							case 3:
							case 5:
							case 6:
								if (gWidget != null) {
									gWidget.setShow(false);
								}
								gWidget = _uihandler
										.getGWidgetByEventType(2317);
								if (gWidget != null) {
									gWidget.setShow(false);
								}
								gWidget = _uihandler
										.getGWidgetByEventType(2319);
								if (gWidget != null) {
									gWidget.setShow(false);
								}
								break;
						}

						_uihandler.show();
						// On initialisation focus goes to the first row. Otherwise the old index
						// is restored and the children are offset up by the saved scroll position.
						if (_isInit) {
							listWindow.setFirstFocus();
						}
						else {
							listWindow.setPrevFocus(oldFocusIndex);
							listWindow
									.setChildrenOffset(0, -oldScrollPos);
						}
						// 学习SP点数刷新 //
						GLabel label5 = (GLabel) _uihandler
								.getGWidgetByEventType(2312);
						if (label5 != null) {
							label5.setText(Utilities.manageString("%U\u70b9",
									"" + player.get(4)));
						}
						label5 = (GLabel) _uihandler
								.getGWidgetByEventType(2313);
						if (label5 != null) {
							// Shows countLearnSkill against GameWorld.tempInt as a "count/limit"
							// pair.
							label5.setText((player.countLearnSkill() + "/" + GameWorld.tempInt));
						}
						// Pet energy is shown only for type 4 in subtype 0, and only when editing
						// is allowed in the learnable view. Otherwise the label is blanked.
						if (player.getType() == 4
								&& _uihandler.getSubType() == 0) {
							// 宠物精力显示 //
							label5 = (GLabel) _uihandler
									.getGWidgetByEventType(2323);
							if (label5 != null) {
								MyPet pet = (MyPet) player;
								label5
										.setText(((isShowModify && uiObj.intValue1 == 1)
												? ("\u7cbe\u529b:"
														+ (int) pet.energy + "/" + (int) pet.maxEnergy)
												: ""));
							}
						}

						// 钱币面板初始化 //
						UITool.updateDataToPlayerMoney(_uihandler);
					}
				}
			}
		}
		catch (Exception e) {
		}

	}

	/**
	 * 更新骑兵属性信息面板
	 * @param uiHandler 面板
	 * @param player 操作对象
	 * @param _isInit
	 */
	private final static void updateMerAttributeUI(UIHandler uiHandler,
			Player player, boolean _isInit) {
		// The HP bar takes get(18) as the maximum and get(2) as the current value, the same
		// max-first order as setValue(100, x) elsewhere.
		if (uiHandler == null) {
			return;
		}
		try {

			GGameBar gameBar = (GGameBar) uiHandler
					.getGWidgetByEventType(2119);
			if (gameBar != null) {
				gameBar.setValue(player.get(18), player
						.get(2));
			}
			GLabel hpLabel = (GLabel) uiHandler
					.getGWidgetByEventType(2120);
			if (hpLabel != null) {
				hpLabel
						.setText(player.get(2) + " / "
								+ player.get(18));
			}
			GWindow attrWindow = uiHandler
					.getGWindowByEventType(2201);
			GWindow skillWindow = uiHandler
					.getGWindowByEventType(2301);

			if ((attrWindow != null) && (skillWindow != null)) {
				// 删除原来的 加入现在的 //
				attrWindow.takeAway();
				skillWindow.takeAway();
				GLinePanel choicePanel = (GLinePanel) uiHandler
						.getGWidgetByEventType(2204);
				addAttributeWindow(attrWindow, choicePanel, player);

				// 显示武功 //
				Vector skillList = Skill.doSortSkillListByType(player.skillList);
				GLinePanel clonePanel = (GLinePanel) uiHandler
						.getGWidgetByEventType(6204);
				for (int i = 0; (skillList != null) && (i < skillList.size()); i++) {
					Skill skill = (Skill) skillList.elementAt(i);
					if (skill != null) {
						GLinePanel skillPanel = (GLinePanel) clonePanel
								.getClone();
						skillPanel.setObj(skill);
						GLabel label = (GLabel) skillPanel
								.getJavaChildByEvent(6205);
						if (label != null) {
							label
									.setText(skill
											.getSkillNameInfo(
													null,
													(byte) 1));
						}
						// 主动 被动 //
						GLabel activeSkill = (GLabel) skillPanel.getJavaChildByEvent(25055);
						if (activeSkill != null) {
							activeSkill.setShow(skill.type == 1);
						}
						GLabel passiveSkill = (GLabel) skillPanel.getJavaChildByEvent(25056);
						if (passiveSkill != null) {
							passiveSkill.setShow(skill.type != 1);
						}
						skillWindow.add(skillPanel);
					}
				}
				uiHandler.show();
			}
		}
		catch (Exception e) {
		}

	}

	/**
	 * 刷新宠物属性界面
	 * @param uiHandler 更新的面板
	 * @param currentModel 操作对象
	 */
	private final static void updatePetAttributeUI(UIHandler uiHandler,
			Player currentModel) {

		if (uiHandler == null) {
			return;
		}
		// Has no try/catch, unlike the other redraws. A missing focused row would throw out to
		// updateDataToPlayerPetMerInfoUI, which swallows it.
		GGameBar gameBar = (GGameBar) uiHandler
				.getGWidgetByEventType(2119);
		if (gameBar != null) {
			gameBar.setValue(currentModel.get(18), currentModel.get(2));
		}
		GLabel hpLabel = (GLabel) uiHandler
				.getGWidgetByEventType(2120);
		if (hpLabel != null) {
			hpLabel.setText(currentModel.get(2) + " / "
					+ currentModel.get(18));
		}
		GWindow attrWindow = uiHandler
				.getGWindowByEventType(2201);
		if (attrWindow != null) {
			attrWindow.takeAway();
			GLinePanel choicePanel = (GLinePanel) uiHandler
					.getGWidgetByEventType(2204);
			addAttributeWindow(attrWindow, choicePanel, currentModel);
			// The first row is focused before reading its Integer tag, so the description area
			// shows text as soon as the panel opens.
			attrWindow.setFirstFocus();
			GTextArea attrInfoArea = (GTextArea) uiHandler
					.getGWidgetByEventType(6401);
			if (attrInfoArea != null) {
				int index = ((Integer) attrWindow.focusWidget.getObj()).intValue();
				attrInfoArea.setText(getAttributeText(index));
			}
			uiHandler.show();
		}

	}

	/**
	 * 刷新玩家属性界面
	 * @param uiHandler 更新的面板
	 * @param _isInit
	 */
	private final static void updatePlayerAttributeUI(UIHandler uiHandler,
			boolean _isInit) {
		if (uiHandler == null) {
			return;
		}
		try {

			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj == null) {
				return;
			}

			Player player = uiObj.getPlayer();
			if (player == null) {
				return;
			}
			// 装备图标处理 //
			UITool.updateBagEquipItemToGIcon(uiHandler, player);
			// 如果焦点不存在 自动查找第一个非空的 //
			{
				// If no equipment slot is focused the first one is. If that slot is empty, focus
				// moves to the first slot holding an item; with no items it stays.
				GWindow gWindow = uiHandler
						.getGWindowByEventType(2641);
				if (gWindow.focusWidget == null) {
					gWindow.setFirstFocus();
				}
				Item item = (Item) gWindow.focusWidget.getObj();
				if (item == null) {
					for (int i = 0; i < gWindow.getChildNum(); i++) {
						GWidget childGWidget = gWindow.getJavaChild(i);
						if ((childGWidget != null)
								&& (childGWidget.getObj() != null)) {
							// 有物品 设置焦点 //
							Item obj = (Item) childGWidget.getObj();
							gWindow.setFocus(childGWidget);
							break;
						}
					}
				}
			}

			// 人物HP //
			GGameBar gameBar = (GGameBar) uiHandler
					.getGWidgetByEventType(2119);
			if (gameBar != null) {
				gameBar.setValue(player.get(18), player
						.get(2));
			}
			GLabel hpLabel = (GLabel) uiHandler
					.getGWidgetByEventType(2206);
			if (hpLabel != null) {
				hpLabel
						.setText(player.get(2) + " / "
								+ player.get(18));
			}
			// 显示属性 //
			GWindow attrWindow = uiHandler
					.getGWindowByEventType(2201);
			// The attribute list is rebuilt only when row template 2204 exists. An existing focus
			// is kept.
			if (attrWindow != null) {
				GWidget choicePanel = uiHandler
						.getGWidgetByEventType(2204);
				if (choicePanel != null) {
					attrWindow.takeAway();
					addAttributeWindow(attrWindow, choicePanel, player);
					if (attrWindow.focusWidget == null) {
						attrWindow.setFirstFocus();
					}
					uiHandler.show();
				}
			}
		}
		catch (Exception e) {
		}

	}

	/**
	 * Adds 14 rows in a fixed order, each tagged with its ATTR_* Integer. Damage shows as
	 * "min~max". An exception in one row stops the rows after it.
	 */
	private static void addAttributeWindow(GWindow attrWindow,
			GWidget choicePanel, Player _player) {
		try {

			// 速度 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_SPEED),
					"\u901f\u5ea6", _player.speed + "");
			// 护甲 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_DEF),
					"\u62a4\u7532", _player.def + "");
			// 破甲 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_BRK),
					"\u7834\u7532", _player.brkArmor + "");
			// 反击 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_BACK),
					"\u53cd\u51fb", _player.back + "");
			// 致命 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_CRITICAL),
					"\u81f4\u547d", _player.critical + "");
			// 吸血 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_GET_HP),
					"\u5438\u8840", _player.life_absorption + "");
			// 攻击次数 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_ATK_TIME),
					"\u8fde\u51fb", _player.atkTime + "");
			// 格挡 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_BLOCK),
					"\u683c\u6321", _player.block + "");
			// 命中 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_HIT_RATE),
					"\u547d\u4e2d", _player.hitrate + "");
			// 回避 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_DODGE),
					"\u56de\u907f", _player.dodge + "");
			// 伤害 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_DMG),
					"\u4f24\u5bb3", _player.atkMin + "~" + _player.atkMax);

			// 回血 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_AUTO_HP),
					"\u56de\u8840", _player.heal_recovery + "");
			// 免伤 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_TOUGH),
					"\u514d\u4f24", _player.tough + "");
			// 抵抗 //
			addPlayerAttributeToWindow(
					attrWindow,
					choicePanel,
					new Integer(ATTR_WIL),
					"\u62b5\u6297", _player.wil + "");
		}
		catch (Exception e) {
		}

	}

	/**
	 *
	 * @param attrWindow 所加的窗口
	 * @param attrWidget 被克隆的属性行控件
	 * @param obj 属性编号
	 * @param ids 属性名
	 * @param values 属性值
	 */
	private final static void addPlayerAttributeToWindow(GWindow attrWindow,
			GWidget attrWidget, Object obj, String ids, String values)
			throws Exception {
		// Clones the row template, sets the name image and the value text, and stores the tag.
		// Null window or template adds nothing.
		if ((attrWindow != null) && (attrWidget != null)) {
			GLinePanel attrLinePanel = (GLinePanel) attrWidget.getClone();
			GLabel nameLabel = (GLabel) attrLinePanel
					.getJavaChildByEvent(2202);
			if (nameLabel != null) {
				nameLabel.setTextImg(ids, 222);
			}
			GLabel valueLabel = (GLabel) attrLinePanel
					.getJavaChildByEvent(2203);
			if (valueLabel != null) {
				valueLabel.setText(values);
			}
			attrLinePanel.setObj(obj);
			attrWindow.add(attrLinePanel);
		}
	}

	/**
	 * 为界面填充 基本属性
	 * @param _uihandler
	 * @param _player
	 * @param _isInit
	 * @param _isPetMer
	 */
	private final static void updatePlayerBaseUI(UIHandler _uihandler,
			Player _player, boolean _isInit, boolean _isPetMer) {

		// Redraws the base view. Text independent of allocation is set only on initialisation; the
		// name, HP and allocation preview are set on every call.
		try {
			UIListener baseListener = _uihandler.getListener();
			short[] baseAtt = null;
			int[] baseAddAtt = null;
			int[] offValue = new int[3];
			int baseHPMax = 0;
			int baseDef = 0;
			int baseAtkMin = 0;
			int baseAtkMax = 0;
			int baseSpeed = 0;
			// Offsets are the working values minus the base, ordered str, con, dex. When the
			// listener is not a PlayerInfoUIAction, the offsets and base stats stay 0.
			if (baseListener != null) {
				if (baseListener instanceof PlayerInfoUIAction) {
					baseAtt = (((PlayerInfoUIAction) baseListener).baseAtt);
					baseAddAtt = (((PlayerInfoUIAction) baseListener).baseAddAtt);
					int[] buffAtt = (((PlayerInfoUIAction) baseListener).buffAtt);
					final int ATT_SIZE = 3;
					for (int i = 0; i < ATT_SIZE; i++) {
						offValue[i] = (buffAtt[i] - baseAtt[i]);
					}
					baseHPMax = (((PlayerInfoUIAction) baseListener).baseHPMax);
					baseSpeed = (((PlayerInfoUIAction) baseListener).baseSpeed);
					baseDef = (((PlayerInfoUIAction) baseListener).baseDef);
					baseAtkMin = (((PlayerInfoUIAction) baseListener).baseAtkMin);
					baseAtkMax = (((PlayerInfoUIAction) baseListener).baseAtkMax);
				}
			}

			MyPet pet = null;
			Mercenary mer = null;
			if (_player instanceof MyPet) {
				pet = (MyPet) _player;
			}
			else if ((_player instanceof Mercenary) || _player instanceof MapArmy) {
				mer = (Mercenary) _player;
			}
			if (_isInit) {

				GGameIcon gameIcon = (GGameIcon) _uihandler
						.getGWidgetByEventType(2114);
				if (gameIcon != null) {
					// The portrait sprite is a clone of the player's sprite and is skipped for
					// mercenaries that are followers. Type 3 starts animation 5.
					if (mer == null || mer.isFollower() == false) {
						GameSprite gameSprite = GameSprite
								.cloneSprite(_player.getPlayerSprite());
						if (_player.getType() == 3) {
							gameSprite.setCurAnimation(5, -1);
						}
						gameIcon.setSprite(gameSprite);
					}
				}

				GLabel label = (GLabel) _uihandler
						.getGWidgetByEventType(2113);
				if (label != null) {
					String tempStr = _player.getLevel() + "";
					// Pets in pet/mercenary panels get a level suffix.
					if (_isPetMer && pet != null) { // 宠物等级带单位 //
						tempStr = tempStr + "\u7ea7";
					}
					label.setText(tempStr);
				}
				label = (GLabel) _uihandler
						.getGWidgetByEventType(2112);
				if (label != null) {
					label.setText(_player.getClientUid(false));
				}
				label = (GLabel) _uihandler
						.getGWidgetByEventType(2122);
				if (label != null) {
					label.setText(_player.get(0) + "/"
							+ _player.get(1));
				}
				GGameBar gameBar = (GGameBar) _uihandler
						.getGWidgetByEventType(2121);
				if (gameBar != null) {
					gameBar.setValue(_player.get(1),
							_player.get(0));
				}
				label = (GLabel) _uihandler
						.getGWidgetByEventType(2116);
				if (label != null) {
					label.setText(Define.getJobString(_player.getJob()));
				}
				label = (GLabel) _uihandler
						.getGWidgetByEventType(2117);
				if (label != null) {
					label.setText(_player.getCountryRankStr());
				}
				label = (GLabel) _uihandler
						.getGWidgetByEventType(2118);
				if (label != null) {
					String tempS = _player.getCountryName();
					if (Tool.isNullText(tempS)) {
						tempS = "\u65e0";
					}
					label.setText(tempS);
				}
				GGameIcon bigIcon = (GGameIcon) _uihandler
						.getGWidgetByEventType(2166);
				if (bigIcon != null) {
					// The big head image is read from /common/<getBigHeadID()>.png.
					Image bigHeadIcon = Utilities.readPNGFile("/common/"
							+ _player.getBigHeadID() + ".png");
					bigIcon
							.setSprite(GameSprite
									.createSimplePngSprite(bigHeadIcon));
				}
				label = (GLabel) _uihandler
						.getGWidgetByEventType(2138);
				if (label != null) {
					label.setText("" + (int) _player.getDisciplinLevel());
				}
				label = (GLabel) _uihandler
						.getGWidgetByEventType(2140);
				if (label != null) {
					label.setText(_player.disciplinExp + "/"
							+ _player.disciplinExpMax);
				}
				gameBar = (GGameBar) _uihandler
						.getGWidgetByEventType(2139);
				if (gameBar != null) {
					gameBar.setValue(_player.disciplinExpMax,
							_player.disciplinExp);
				}
				if (_isPetMer) {
					if (pet != null) {
						// 宠物信息 //
						GLabel hpLabelT = (GLabel) _uihandler
								.getGWidgetByEventType(6321);
						if (hpLabelT != null) {
							hpLabelT.setTextImg(
									_player.get(2) + "/"
											+ _player.get(18),
									150);
						}
						gameBar = (GGameBar) _uihandler
								.getGWidgetByEventType(6306);
						if (gameBar != null) {
							gameBar.setValue(100, pet.inti);
						}
						GLabel petLabel = (GLabel) _uihandler
								.getGWidgetByEventType(6307);
						if (petLabel != null) {
							petLabel.setTextImg(
									pet.energy + "/" + pet.maxEnergy,
									150);
						}
						petLabel = (GLabel) _uihandler
								.getGWidgetByEventType(6308);
						if (petLabel != null) {
							petLabel.setTextImg(
									pet.isFight() ? "\u51fa\u6218\u4e2d" : "\u4f11\u606f\u4e2d",
									263);
						}
						petLabel = (GLabel) _uihandler
								.getGWidgetByEventType(6309);
						if (petLabel != null) {
							// Pet attributes use the snapshot bonus from baseAddAtt, so that bonus
							// must come from this pet's init or initBaseData.
							petLabel.setText(Player.getAttDesc(pet.str,
									baseAddAtt[0]));
						}
						gameBar = (GGameBar) _uihandler
								.getGWidgetByEventType(6310);
						if (gameBar != null) {
							// Growth bars scale growth by 10 against a maximum of 100. For
							// example, strgrow 7 fills 70.
							gameBar.setValue(100, pet.strgrow * 10);
						}
						petLabel = (GLabel) _uihandler
								.getGWidgetByEventType(6311);
						if (petLabel != null) {
							petLabel.setText(Player.getAttDesc(pet.con,
									baseAddAtt[1]));
						}
						gameBar = (GGameBar) _uihandler
								.getGWidgetByEventType(6312);
						if (gameBar != null) {
							gameBar.setValue(100, pet.congrow * 10);
						}
						petLabel = (GLabel) _uihandler
								.getGWidgetByEventType(6313);
						if (petLabel != null) {
							petLabel
									.setText(Player.getAttDesc(pet.dex,
											baseAddAtt[2]));
						}
						gameBar = (GGameBar) _uihandler
								.getGWidgetByEventType(6314);
						if (gameBar != null) {
							gameBar.setValue(100, pet.dexgrow * 10);
						}
						petLabel = (GLabel) _uihandler
								.getGWidgetByEventType(6315);
						if (petLabel != null) {
							petLabel.setText(pet.getWeaponString());
						}
						petLabel = (GLabel) _uihandler
								.getGWidgetByEventType(6316);
						if (petLabel != null) {
							petLabel.setText("" + pet.getPetAge());
						}
						petLabel = (GLabel) _uihandler
								.getGWidgetByEventType(6331);
						if (petLabel != null) {
							petLabel.setText(pet.petAtkMin + "~" + pet.petAtkMax);
						}
					}
					// 骑兵信息 //
					if (mer != null) {
						GIcon icon = (GIcon) _uihandler
								.getGWidgetByEventType(20114);
						if (icon != null) {
							icon.setShow(mer.isFight());
						}
						GTextArea infoText = (GTextArea) _uihandler
								.getGWidgetByEventType(6102);
						if (infoText != null) {
							infoText.setText(mer.getInfo());
						}
						gameBar = (GGameBar) _uihandler
								.getGWidgetByEventType(6104);
						if (gameBar != null) {
							gameBar.setValue(100, mer.strength);
						}
						label = (GLabel) _uihandler
								.getGWidgetByEventType(6101);
						if (label != null) {
							label.setText(Define
									.getMercenaryFightString(mer.monstertype));
						}
						label = (GLabel) _uihandler
								.getGWidgetByEventType(6105);
						if (label != null && mer.isFollower() == false) {
							// The cooldown text receives whether the parent panel's subtype is 0.
							// Without a parent the subtype is -1, which gives false.
							int uiSubType = -1;
							if (_uihandler.getParent() != null) {
								uiSubType = _uihandler.getParent().getSubType();
							}
							label.setText(mer
									.getCoolDownTime(uiSubType == 0));
						}

						label = (GLabel) _uihandler
								.getGWidgetByEventType(8901);
						if (label != null) {
							label.setText(((MapArmy) mer).getCoolDownTime());
						}

						GGameIcon petIcon = (GGameIcon) _uihandler
								.getGWidgetByEventType(6103);
						if (petIcon != null && mer.isFollower() == false) {
							Model tempPet = mer.getPet();
							// The mount icon shows the pet's sprite, or none, and is skipped for
							// followers.
							petIcon.setSprite((tempPet != null) ? tempPet
									.createSprite(false) : null);
						}
						if (petIcon != null) {
							GWindow bigAttrContainer = petIcon
									.getParentWindow();
							if (bigAttrContainer != null) {
								if (bigAttrContainer.focusWidget == null) {
									bigAttrContainer.setFirstFocus();
								}
							}
						}
					}
				}
			}
			// 不变的 //
			GLabel label = (GLabel) _uihandler
					.getGWidgetByEventType(2111);
			if (label != null) {
				label.setText(_player.getName());
			}
			{
				String tempStr;
				label = (GLabel) _uihandler
						.getGWidgetByEventType(2120);

				// The HP maximum preview adds 12 per con point. Base 300 with con +2 shows 324.
				// Only type 21 panels colour it.
				if (label != null) {
					tempStr = _player.get(2) + "/"
							+ (offValue[1] * 12 + baseHPMax);
					if (_uihandler.getType() == 21) {
						setLabelColorText(label, tempStr, offValue[1]);
					}
					else {
						label.setText(tempStr);
					}
				}

				GGameBar gameBar = (GGameBar) _uihandler
						.getGWidgetByEventType(2119);
				if (gameBar != null) {
					gameBar.setValue(_player.get(18),
							_player.get(2));
				}
				// The allocation preview and the HP percentage apply only to the player's own
				// panels, not to pets or mercenaries.
				if (!_isPetMer) {
					// 可分配点数 //
					label = (GLabel) _uihandler
							.getGWidgetByEventType(2123);

					if (label != null) {
						label.setTextImg("" + _player.get(3), 150);
						// Setting 256 on the remaining-points label follows guide flag 32768,
						// which the first point move clears.
						label.setSetting(256,
								GameWorld.isGuideSetting(32768));
					}
					label = (GLabel) _uihandler
							.getGWidgetByEventType(2124);
					if (label != null) {
						// Speed adds 3 per dex point, damage 1 per str point and armor 3 per con
						// point. Dex +2 on base speed 100 shows 106.
						tempStr = (offValue[2] * 3 + baseSpeed) + "";
						setLabelColorText(label, tempStr, offValue[2]);
					}
					label = (GLabel) _uihandler
							.getGWidgetByEventType(2126);
					if (label != null) {
						tempStr = ((offValue[0] + baseAtkMin) * 1)
								+ "~" + ((offValue[0] + baseAtkMax) * 1);
						setLabelColorText(label, tempStr, offValue[0]);
					}
					label = (GLabel) _uihandler
							.getGWidgetByEventType(2125);
					if (label != null) {
						tempStr = (offValue[1] * 3 + baseDef) + "";
						setLabelColorText(label, tempStr, offValue[1]);
					}

					GWindow attrWindow = _uihandler
							.getGWindowByEventType(2130);
					// Each attribute row shows its allocated value with the bonus through
					// getAttDesc, coloured by that attribute's pending offset.
					for (int i = 0; attrWindow != null
							&& i < attrWindow.getChildNum(); i++) {
						GWidget childGW = attrWindow.getJavaChild(i);
						if (childGW != null) {
							if (childGW instanceof GLinePanel) {
								GLinePanel attrPanel = (GLinePanel) childGW;
								int eventID = childGW.getEventType();
								switch (eventID) {
									case 2131: // 攻击属性 //
									{
										int lastValue = _player.str;
										short baseValue = baseAtt[0];
										int addValue = baseAddAtt[0];
										GLabel attrLabel = (GLabel) attrPanel
												.getJavaChildByEvent(2136);
										if (attrLabel != null) {
											if (i == 0) {
												attrLabel.getLabelColor();
											}
											setLabelColorText(attrLabel,
													Player.getAttDesc(lastValue, addValue),
													offValue[0]);
										}
									}
										break;
									case 2132: // 体质属性 //
									{
										int lastValue = _player.con;
										short baseValue = baseAtt[1];
										int addValue = baseAddAtt[1];
										GLabel attrLabel = (GLabel) attrPanel
												.getJavaChildByEvent(2136);
										if (attrLabel != null) {
											if (i == 0) {
												attrLabel.getLabelColor();
											}
											setLabelColorText(attrLabel,
													Player.getAttDesc(lastValue, addValue),
													offValue[1]);
										}
									}
										break;
									case 2133: // 敏捷属性 //
									{
										int lastValue = _player.dex;
										short baseValue = baseAtt[2];
										int addValue = baseAddAtt[2];
										GLabel attrLabel = (GLabel) attrPanel
												.getJavaChildByEvent(2136);
										if (attrLabel != null) {
											if (i == 0) {
												attrLabel.getLabelColor();
											}
											setLabelColorText(attrLabel,
													Player.getAttDesc(lastValue, addValue),
													offValue[2]);
										}
									}
										break;
								}
							}
						}

					}
					// 血量调整百分比 //
					GLabel hpLabel = (GLabel) _uihandler
							.getGWidgetByEventType(2162);
					// Shows the HP percentage held in intValue2.
					if (hpLabel != null) {
						UIObject uiObject = _uihandler.getUIObject();
						if (uiObject != null) {
							int hp = uiObject.intValue2;
							hpLabel.setTextImg(hp + "%",
									150);
						}
					}
				}
			}
		}
		catch (Exception e) {
		}

	}

	/**
	 * 属性颜色显示
	 * @param label 更新的控件
	 * @param text 要显示的内容
	 * @param offsetValue 和基数的差
	 */
	public static void setLabelColorText(GLabel label, String text,
			int offsetValue) {
		// A zero offset, a positive offset and a negative offset each get their own colour, so
		// raised and lowered values look different.
		label.setText(text);
		if (offsetValue == 0) {
			label.setLabelColor(16777215);
		}
		else {
			label
					.setLabelColor(offsetValue > 0 ? 2082882
							: 16711680);
		}
	}

	/** 执行武功丢弃 */

	public static void doDropSkill(Player player, Skill skill) {
		// Pets (type 4) send drop type 1 and all others send 0. The reply is read in a fixed
		// order: int skill id, short SP, byte money type, int money.
		byte skillType = 0;
		if (player.getType() == 4) {
			skillType = 1;
		}
		Message msg = MsgHandler.createDropSkill(skill.id, skillType);
		if (MsgHandler.waitForRequest(msg)) {

			msg = MsgHandler.getReceiveMsg();

			int skillID = msg.getInt();
			short newSP = msg.getShort();
			int newMoney = 0;
			byte moneyType = msg.getByte();
			newMoney = msg.getInt();
			Skill dropSkill = player.getSkillByID(skillID);
			// The skill is removed only when the player still has it. The new money goes to
			// GameWorld.myPlayer whichever player dropped the skill.
			if (dropSkill != null) {
				player.removeSkill(dropSkill);
				player.sp = newSP;
				GameWorld.myPlayer.setMoneyByType(moneyType, newMoney);
			}

		}
	}

	/**
	 * 附加属性信息数据.
	 */

	private void initAttributeText(Player _player) {

		// The level string fills the "same level" placeholder in the armor, critical and block
		// texts.
		String a3 = "" + (int) _player.getLevel();

		// Both values are divided by 10, and non-positive values become 0. For example, 125 shows
		// 12 and -5 shows 0.
		String tough = "" + ((_player.get(28) > 0) ? _player
				.get(28) / 10 : 0);
		String GETTHP = "" + ((_player.get(32) > 0) ? _player
				.get(32) / 10 : 0);
		Mercenary mer = null;
		if (_player instanceof Mercenary) {
			mer = (Mercenary) _player;
		}
		String bonstatus = "0";

		// The instance's info* defaults apply unless the player is a Mercenary, which supplies its
		// own values and its born status.
		short def = PlayerInfoUIAction.this.infoDef;
		short cri = PlayerInfoUIAction.this.infoCri;
		short block = PlayerInfoUIAction.this.infoBlock;
		short wil = PlayerInfoUIAction.this.infoWil;
		short back = PlayerInfoUIAction.this.infoBack;
		if (mer != null) {
			bonstatus = "" + mer.bornStatus;
			def = mer.infoDef;
			cri = mer.infoCri;
			block = mer.infoBlock;
			wil = mer.infoWil;
			back = mer.infoBack;
		}

		// The resistance value fills both placeholders of the ATTR_WIL text.
		String wilText = Tool.getPointValue(wil, 1);
		// Has 23 rows aligned with the ATTR_* ids. Each row has as many entries as its
		// ATTRIBUTE_TEXT has %U; texts without placeholders get empty rows.
		CHANGE_TEXT = new String[][] {
				{}, // ATTR_HP
				{}, // ATTR_STR
				{}, // ATTR_DEX
				{}, // ATTR_CON
				{}, // ATTR_SPEED
				{ (_player.atkMin) + "~" + (_player.atkMax) }, // ATTR_DMG
				{ "" + (int) _player.atkTime }, // ATTR_ATK_TIME
				{ a3, def + "" }, // ATTR_DEF
				{}, // ATTR_DODGE
				{}, // ATTR_HIT_RATE
				{ a3, cri + "" }, // ATTR_CRITICAL
				{ wilText, wilText }, // ATTR_WIL
				{ tough }, // ATTR_TOUGH
				{ a3, block + "" }, // ATTR_BLOCK
				{ "" + _player.brkArmor }, // ATTR_BRK
				{ "" + _player.heal_recovery }, // ATTR_AUTO_HP
				{ back + "", back + "" }, // ATTR_BACK
				{ GETTHP }, // ATTR_GET_HP
				{ bonstatus }, // ATTR_BORNSTATUS
				{ "" + _player.money1 }, // ATTR_MONEY1
				{ "" + _player.money2 }, // ATTR_MONEY2
				{ "" + _player.money3 }, // ATTR_MONEY3
				{ "" + _player.warContribution }, // ATTR_INTEGRAL
		};
	}

	/**
	 * 获得固定属性描述
	 * @param _index 属性的编号
	 * @return
	 */
	public static String getAttributeText(int _index) {
		// Indices outside the table return an empty string.
		return (_index >= 0 && _index < ATTRIBUTE_TEXT.length) ? ATTRIBUTE_TEXT[_index]
				: "";
	}

	/**
	 * 得到当前人物属性动态描述
	 * @param _index 属性编号
	 * @return
	 */
	public String getPlayerAttributeText(int _index) {
		// CHANGE_TEXT is rebuilt from opePlayer on every call, so the text always reflects the
		// current stats. A negative index returns the fallback message.
		initAttributeText(opePlayer);
		return (_index >= 0)
				&& CHANGE_TEXT.length >= _index ? Utilities.manageString(
				getAttributeText(_index), CHANGE_TEXT[_index]) : "\u5c1a\u65e0\u63cf\u8ff0\uff01";
	}

	/**
	 * 社交描述的替换参数
	 * @param _player
	 */
	private void initSocietyText(Player _player) {
		// Only indices 4 to 9 carry values, matching the one %U in each of SOCIETY_EXPLAIN 4 to 9.
		// A null player leaves the previous array as it was.
		if (_player != null) {
			SOCIETY_CHANGE_TEXT = new String[] {
					"",
					"",
					"", "",
					"" + _player.Pkwincount,
					_player.getPKWin(),
					"" + _player.arenaMoney1,
					"" + _player.arenaKeepMoney1,
					"" + _player.arenaMoney2,
					"" + _player.arenaKeepMoney2,
					"",
					"",
					"" };
		}
	}

	/**
	 * 获得社交描述
	 * @param _index
	 * @return
	 */
	public String getSocietyExplain(int _index) {
		// The replacements are refreshed before formatting. Indices outside SOCIETY_EXPLAIN return
		// the fallback message.
		initSocietyText(opePlayer);
		return (_index >= 0 && _index < SOCIETY_EXPLAIN.length) ? Utilities
				.manageString(SOCIETY_EXPLAIN[_index],
						SOCIETY_CHANGE_TEXT[_index]) : "\u5c1a\u65e0\u63cf\u8ff0\uff01";
	}
}
