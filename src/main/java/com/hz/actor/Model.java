package com.hz.actor;

import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.PlayerBag;
import com.hz.main.Control;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.map.GameMap;
import com.hz.sprite.GameSprite;
import com.hz.ui.UIHandler;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 模型: the base of every figure of the game (monsters, NPCs, players, disciples, guards): identity,
 * look (the three icon words), status/setting/tab bits, team, country, shop mode, position on the
 * map, sprite and the queue of controls that moves it.
 */
public class Model {

	/** 怪物 */
	public static final byte TYPE_MONSTER = 1;
	/** NPC */
	public static final byte TYPE_NPC = 2;
	/** 玩家 */
	public static final byte TYPE_PLAYER = 3;
	/** 徒弟 */
	public static final byte TYPE_PET = 4;
	/** 侍卫 */
	public static final byte TYPE_MERCENARY = 5;

	/** Status bit: in a battle. */
	public static final int STATUS_BATTLE = 1 << 1;

	/** Local sprite id of a player figure: PLAYER_SPRITE_BASE + sex * 10 + job. */
	public static final int PLAYER_SPRITE_BASE = 1000;
	/** Big head portraits /common/(BIG_HEAD_BASE + (job - 1) * 2 + sex).png */
	public static final int BIG_HEAD_BASE = 100;

	/** 主角头像 (HUD) */
	public static GameSprite myHeadSprite;

	protected byte type;
	public int id;
	public String name = "";
	protected String info = "";
	protected String title = "";
	protected byte sex;
	protected byte race;
	protected byte job;
	public byte level;
	public int icon1;
	public int icon2;
	public int icon3;
	protected int setting;
	protected int status;
	protected int mode;
	/** Client-side flags (new mail, removed from a list, ...). */
	protected int tabStatus;
	protected byte disciplinLevel;
	protected int countryId = -1;
	protected String countryName = "";
	protected byte countryRank = Define.RANK_NO_RANK;
	/** 队长ID, 0 or less when not in a team */
	protected int leaderID;
	protected boolean shopMode;
	/** 摊位名 */
	public String shopName;
	/** Money spent in a themed activity (ranking lists). */
	public int activityMoney;

	protected byte gx;
	protected byte gy;
	/** Pixel offset toward the next tile while walking (fed by Control). */
	protected int moveOffsetX;
	protected int moveOffsetY;

	public GameSprite playerSprite;
	/** 控制列表 (walking, jumping) */
	public Vector controlList = new Vector();

	protected Model pet;

	public Model(byte type) {
		this.type = type;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInfo() {
		return info == null ? "" : info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getTitle() {
		return title == null ? "" : title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public byte getSex() {
		return sex;
	}

	public void setSex(byte sex) {
		this.sex = sex;
	}

	public void setRace(byte race) {
		this.race = race;
	}

	public byte getJob() {
		return job;
	}

	public void setJob(byte job) {
		this.job = job;
	}

	public byte getLevel() {
		return level;
	}

	public void setLevel(byte level) {
		this.level = level;
	}

	/** Shown level, "15". */
	public String getLevelString() {
		return String.valueOf(level);
	}

	public int getIcon1() {
		return icon1;
	}

	public void setIcon1(int icon1) {
		this.icon1 = icon1;
	}

	public int getIcon2() {
		return icon2;
	}

	public void setIcon2(int icon2) {
		this.icon2 = icon2;
	}

	public int getIcon3() {
		return icon3;
	}

	public void setIcon3(int icon3) {
		this.icon3 = icon3;
	}

	public int getSetting() {
		return setting;
	}

	public void setSetting(int setting) {
		this.setting = setting;
	}

	public boolean isSettingBit(int bit) {
		return (setting & bit) != 0;
	}

	public void setSettingBit(int bit) {
		setting |= bit;
	}

	public void clearSettingBit(int bit) {
		setting &= ~bit;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isStatusBit(int bit) {
		return (status & bit) != 0;
	}

	public void clearStatusBit(int bit) {
		status &= ~bit;
	}

	public boolean isTabStatus(int bit) {
		return (tabStatus & bit) != 0;
	}

	public void setTabStatus(boolean on, int bit) {
		if (on) {
			tabStatus |= bit;
		} else {
			tabStatus &= ~bit;
		}
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public byte getDisciplinLevel() {
		return disciplinLevel;
	}

	public void setDisciplinLevel(byte disciplinLevel) {
		this.disciplinLevel = disciplinLevel;
	}

	public int getCountryId() {
		return countryId;
	}

	/** A negative id means no country: the name and rank are dropped. */
	public void setCountryId(int countryId) {
		this.countryId = countryId;
		if (countryId < 0) {
			countryName = "";
			countryRank = Define.RANK_NO_RANK;
		}
	}

	public String getCountryName() {
		return countryName == null ? "" : countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public byte getCountryRank() {
		return countryRank;
	}

	public void setCountryRank(byte countryRank) {
		this.countryRank = countryRank;
	}

	public String getCountryRankStr() {
		return countryId < 0 ? "" : Define.getRankString(countryRank);
	}

	public void setLeaderID(int leaderID) {
		this.leaderID = leaderID;
	}

	public boolean isInTeam() {
		return leaderID > 0;
	}

	public boolean isLeader() {
		return isInTeam() && leaderID == id;
	}

	public boolean isMember() {
		return isInTeam() && leaderID != id;
	}

	public boolean isShopMode() {
		return shopMode;
	}

	public void setShopMode(boolean shopMode) {
		this.shopMode = shopMode;
	}

	public boolean isBattleMode() {
		return isStatusBit(STATUS_BATTLE);
	}

	/** 状态文字: "战斗" in a battle, else "空闲". */
	public String getModelString() {
		return isBattleMode() ? GameText.STR_MODEL_BATTLE_STATUS : GameText.STR_MODEL_STATUS_FREE;
	}

	/** The id shown to players: "(123)" with brackets, else "123". */
	public String getClientUid(boolean isBracket) {
		return isBracket ? "(" + id + ")" : String.valueOf(id);
	}

	/** Big portrait file id, /common/&lt;id&gt;.png: one per job and sex. */
	public int getBigHeadID() {
		return BIG_HEAD_BASE + getSmallHeadIndex();
	}

	/** Index of the small head icon: two per job (male, female), job 1 first. */
	public int getSmallHeadIndex() {
		int j = job > 0 ? job - 1 : 0;
		return j * 2 + (sex == Define.SEX_FEMALE ? 1 : 0);
	}

	public Model getPet() {
		return pet;
	}

	public void setPet(Model pet) {
		this.pet = pet;
	}

	/** "name  spent" for the ranking of a themed activity. */
	public String getMoneyWastInActivity() {
		return getName() + "  " + activityMoney + GameText.STR_MONEY1_ICON_TEXT;
	}

	/**
	 * Value by key: 106 level, 118 disciplin level. Unknown keys give 0 (subclasses hold the
	 * rest).
	 */
	public int get(int key) {
		switch (key) {
		case 106:
			return level;
		case 118:
			return disciplinLevel;
		default:
			return 0;
		}
	}

	/** Adds to a value by key (see get). Unknown keys change nothing. */
	public void addValue(int key, int value) {
		switch (key) {
		case 106:
			level = (byte) Math.max(0, Math.min(Byte.MAX_VALUE, level + value));
			break;
		case 118:
			disciplinLevel = (byte) Math.max(0, Math.min(Byte.MAX_VALUE, disciplinLevel + value));
			break;
		default:
			break;
		}
	}

	// ---------------------------------------------------------------- position and moving

	public byte getGx() {
		return gx;
	}

	public byte getGy() {
		return gy;
	}

	/** Puts the model on a tile; any walking offset is dropped. */
	public void setPosition(byte gx, byte gy) {
		this.gx = gx;
		this.gy = gy;
		moveOffsetX = 0;
		moveOffsetY = 0;
	}

	/** Pixel offset toward the next tile while walking (Control feeds it each frame). */
	public void setMoveOffset(int offsetX, int offsetY) {
		moveOffsetX = offsetX;
		moveOffsetY = offsetY;
	}

	/** Runs the head control of the list; a finished control (status 2) is removed. */
	public void excuteControlList(Vector list) {
		if (list != null && list.size() > 0) {
			Control c = (Control) list.elementAt(0);
			c.execute();
			if (c.isStatus(2)) {
				list.removeElement(c);
			}
		}
	}

	public void clearAutoMoveList() {
		controlList.removeAllElements();
	}

	/** Animates the sprite and runs the controls. */
	public void logic() {
		if (playerSprite != null) {
			playerSprite.action();
		}
		excuteControlList(controlList);
	}

	public void logicPlayer() {
		logic();
	}

	// ---------------------------------------------------------------- sprite

	/** Sprite id: a player's figure comes from sex and job (1001 ... 1013), other models use icon1. */
	public int getSpriteID() {
		return type == TYPE_PLAYER ? PLAYER_SPRITE_BASE + sex * 10 + job : icon1;
	}

	/**
	 * A new sprite of this model, standing. Server sprites (ids from 4000) show the loading sprite
	 * until their data has arrived.
	 */
	public GameSprite createSprite(boolean isBattle) {
		GameSprite sprite = GameSprite.createSprite(getSpriteID());
		if (sprite != null) {
			// In a battle the figure faces left, in the world it faces the viewer.
			sprite.setCurAnimation(isBattle ? 0 : 3, -1);
		}
		return sprite;
	}

	public GameSprite getPlayerSprite() {
		if (playerSprite == null) {
			refreshWorldSprite();
		}
		return playerSprite;
	}

	/** Rebuilds the world sprite from the current look; the own player's HUD head follows. */
	public void refreshWorldSprite() {
		playerSprite = createSprite(false);
		if (this == GameWorld.myPlayer) {
			myHeadSprite = GameSprite.createSimplePngSprite(Utilities.readPNGFile("/common/" + getBigHeadID() + ".png"));
		}
	}

	/**
	 * Draws the model at its tile (feet at the bottom centre of the tile) plus its walking offset,
	 * relative to the world camera.
	 */
	public void draw(Graphics g) {
		GameSprite sprite = getPlayerSprite();
		if (sprite != null) {
			sprite.paint(g, getDrawX(), getDrawY());
		}
	}

	/** Screen x of the model's feet: the middle of its tile plus the walking offset, less the camera. */
	protected int getDrawX() {
		return gx * GameMap.TILE_WIDTH + GameMap.TILE_WIDTH / 2 + moveOffsetX - WorldPanel.cameraX;
	}

	/** Screen y of the model's feet: the bottom of its tile plus the walking offset, less the camera. */
	protected int getDrawY() {
		return (gy + 1) * GameMap.TILE_HEIGHT + moveOffsetY - WorldPanel.cameraY;
	}

	/**
	 * Hand (icon1 bits 14-17: style, colour) from the gloves slot, icons from 9000, and feet (bits
	 * 18-21) from the shoes slot, icons from 2000.
	 */
	protected int setHandAndFeet(int icon) {
		if (this instanceof Player) {
			Player p = (Player) this;
			if (p.bag != null) {
				icon = setEquipIcon(icon, p.bag.getItem(PlayerBag.POS_HAND), 9000, 14, 16);
				icon = setEquipIcon(icon, p.bag.getItem(PlayerBag.POS_SHOES), 2000, 18, 20);
			}
		}
		return icon;
	}

	/** Icon base + (style - 1) * 8 + colour + 1; two bits each for style and colour. */
	private static int setEquipIcon(int icon, Item item, int base, int posStyle, int posColor) {
		icon &= ~(0x03 << posStyle);
		icon &= ~(0x03 << posColor);
		if (item != null && item.icon > 0) {
			int v = item.icon - base;
			if (v > 0) {
				icon |= (((v - 1) / 8 + 1) & 0x03) << posStyle;
				icon |= (((v - 1) % 8) & 0x03) << posColor;
			}
		}
		return icon;
	}

	// ---------------------------------------------------------------- money of the own player

	/** Money name by type: 8 (or 1) 元宝, 9 (or 2) 声望, 10 (or 3) 铜钱, as icon text. */
	public static String getMoneyText(int moneyType) {
		switch (moneyType) {
		case 1:
		case 8:
			return GameText.STR_MONEY1_ICON_TEXT;
		case 2:
		case 9:
			return GameText.STR_MONEY2_ICON_TEXT;
		case 3:
		case 10:
			return GameText.STR_MONEY3_ICON_TEXT;
		default:
			return "";
		}
	}

	public static boolean checkEnoughMoney(int money1, int money2, int money3) {
		return checkEnoughMoney(money1, money2, money3, true);
	}

	/**
	 * Whether the own player has each of the three amounts. With isAlert a shortfall is shown,
	 * one line per missing money.
	 */
	public static boolean checkEnoughMoney(int money1, int money2, int money3, boolean isAlert) {
		Player p = GameWorld.myPlayer;
		if (p == null) {
			return false;
		}
		StringBuffer sb = new StringBuffer();
		if (money1 > 0 && p.money1 < money1) {
			sb.append(Utilities.manageString(GameText.STR_MODEL_NEED_MONEY1, new String[] { "" + money1, "" + p.money1 }));
		}
		if (money2 > 0 && p.money2 < money2) {
			sb.append(Utilities.manageString(GameText.STR_MODEL_NEED_MONEY2, new String[] { "" + money2, "" + p.money2 }));
		}
		if (money3 > 0 && p.money3 < money3) {
			sb.append(Utilities.manageString(GameText.STR_MODEL_NEED_MONEY3, new String[] { "" + money3, "" + p.money3 }));
		}
		if (sb.length() > 0) {
			if (isAlert) {
				UIHandler.alertMessage(sb.toString());
			}
			return false;
		}
		return true;
	}

	/** Sets the own player's three moneys; each change is written to desc when given. */
	public static void setPlayerMoney(int money1, int money2, int money3, StringBuffer desc) {
		Player p = GameWorld.myPlayer;
		if (p != null) {
			p.setMoneyByType(8, money1, desc);
			p.setMoneyByType(9, money2, desc);
			p.setMoneyByType(10, money3, desc);
		}
	}

	/** Clears the "removed from the list" mark (tab 64) of the player's disciple and guard lists. */
	public static void cleanDelType(Player player) {
		if (player != null) {
			player.setTabStatus(false, 64);
			if (player.getPet() != null) {
				player.getPet().setTabStatus(false, 64);
			}
		}
	}
}
