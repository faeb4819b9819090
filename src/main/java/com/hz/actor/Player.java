/*
 * Player holds one character's stats, money, missions, skills and equipment-driven appearance, and
 * fills them from server Messages. The static fromBytes reads the main record in a fixed field
 * order. fromBytesByAttr, fromItemSetData, fromSkillData and fromBytesByAutoMove each consume
 * their own message part. addValue and get give numeric-code access to fields, and any code not
 * handled here goes to Model. get derives effective strength, constitution and intellect through
 * getBaseValue, which adds skill powers, equipment, item-set bonuses and buffer powers. updateIcon
 * packs equipped item icons into bit fields of icon1 to icon3, and fashion is applied last. While
 * autoMoveControlList is non-empty, logic runs that route instead of Model's own logic.
 */
package com.hz.actor;

import com.hz.common.Tool;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.Mission;
import com.hz.core.PlayerBag;
import com.hz.core.Skill;
import com.hz.main.Control;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.net.Message;
import com.hz.sprite.GameSprite;
import com.hz.string.PowerString;
import com.hz.ui.PlayerInfoUIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIListener;

import java.util.Vector;

public class Player extends Model {
	
	/**
	 * Bit flag kept in bStatus; combine it through setBattleStatus, clearBattleStatus and
	 * isBattleStatus.
	 */
	public static final int BSTATUS_ESCAPE = 0x01;//逃跑
	public static final int MAX_LEARN_SKILL_SIZE = 20;
	
	//******************必要属性****************************************
	/** 经验*/
	public int exp;
	/** 经验*/
	public int expMax;
	/** 当前HP*/
	public int hp;
	/**
	 * Upper bound for hp: get(18) returns this field, and addValue code 2, checkHP and resumeHP
	 * all cap or reset hp against it.
	 */
	public int hpMax;
	/** 当前体力值*/
	public short cp;
	/** 当前精力值*/
	public short sp;
	/** 力量*/
	public short str;
	/** 体质*/
	public short con;
	/** 智力*/
	public short dex;
	/** 绑定银币*/
	public int money1;
	/** 可用银币*/
	public int money2;
	/** 存款*/
	public int money3;
	/** 可购买储值点数*/
	public byte numStroe;
	/** 荣誉点数*/
	public int countryHonor;
	/** 城市编号*/
	public int cityId;
	/** 杀人数*/
	public int killCount;
	/** pk 胜*/
	public int Pkwincount;
	/** pk 负*/
	public int Pklosecount;
	/** 是否(1)师父 (2)徒弟 (0)无师徒*/
	public byte masterFlag;
	/** 伴侣id*/
	public int partnerId;
	/** 伴侣名字*/
	public String partnerName;
	/** 援助国家*/
	public String helpCountry;
	/** 喜欢的ID*/
	public String lovePlayer;
	/** 阵战贡献度*/
	public int warContribution;
	/**
	 * addValue code 47 keeps this between 0 and disciplinExpMax, while code 5003 assigns it with
	 * no bound.
	 */
	public int disciplinExp;
	public int disciplinExpMax;
	
	/**
	 * Each id/value pair here is matched against a power id by getPowerValueByBuffer, which sums
	 * the value of every matching id. fromBytes reads each id from one byte through
	 * Tool.byte2short, and isPower treats 0 and 255 as no power.
	 */
	public short power;
	public short powerValue;
	public short titlePower1;
	public short titlePowerValue1;
	public short titlePower2;
	public short titlePowerValue2;
	public short blessPower1;
	public short blessPowerValue1;
	public short blessPower2;
	public short blessPowerValue2;
	public short blessPower3;
	public short blessPowerValue3;
	/** 贵宾等级*/
	public byte vipLevel;
	
	//******************战斗属性****************************************
	public int atkMin;
	public int atkMax;
	public byte atkTime;
	public int def;
	public int dodge;			//闪避值
	public int hitrate;			//命中
	public short critical;		//暴击值
	public int wil;				//意志值
	public int tough;			//韧性值
	public int block;			//格挡值
	public int brkArmor;		//破甲值
	public int back;			//反击值
	public int speed;			//移动速度
	public int recovery;		//hp回复
	public int heal_recovery;	//治疗回复
	public int life_absorption;	//生命吸取值
	
	//******************放客户端****************************************

	/**自动寻路控制列表*/
	public Vector autoMoveControlList = new Vector();
	
	//技能
	/** 技能列表*/
	public Vector skillList = new Vector();
	
	/** 战斗状态控制列表*/
	public Vector battlePlanControlList;
	/** 战斗所要显示的特效列表*/
	public Vector battleEffectSpriteList;
	/** 战斗所要显示的待机或死亡动画*/
	public GameSprite battleSprite;
	/** 死亡时的动画*/
	public GameSprite dieSprite;
	/**角色当前状态 */
	public int bStatus;
	
	public byte adjustHP;
	/** 任务信息*/
	public Mission[] missionList;
	
	/** 背包*/
	public PlayerBag bag;
	
	public MessageFrame dialogAIFrame;
	public int arenaMoney1;
	public int arenaKeepMoney1;
	public int arenaMoney2;
	public int arenaKeepMoney2;
	public String date;
	
	/**
	 * Flat short array read by fromItemSetData. getBagEquipPowerValue walks it in triplets of set
	 * key, power id and value, where the key is packed as in setItemSetDataKey.
	 */
	public short[] itemSetData;
	
	public byte[] missionStatus;
	public int towerBattlePosition;
	
	public byte superQqLevel;
	
	public byte topLevel;
	
	/**
	 * Level limits checked by canPK against this player's and the other model's level.
	 */
	public byte pkLevelDown;
	public byte pkLevelMin;
	public byte pkLevelUP;
	public byte position;
	
	public Player(){
	    super((byte) 3);
	}

	public boolean isAutoMove() {
	    return !autoMoveControlList.isEmpty();
	}
	
    /**
     * Reads a route of one byte count, then per hop a target grid x and y byte, a map id short and
     * the next map's x and y bytes, then a final target x and y. Each hop adds a move-to followed
     * by a map jump, and the last move is marked as the end step, so a count of 1 yields 3
     * controls. It returns false for a null message or any read failure, and controls added before
     * the failure stay in the list.
     */
    public boolean fromBytesByAutoMove(Message msg) {
		if (msg != null) {
			try {
				// Resets the position to the current grid cell and drops pending movement before
				// the new route is built.
				setPosition(getGx(), getGy());
				WorldPanel.clearMyMove();
				// Ordinary movement controls are also cleared, so they cannot run alongside the
				// route.
				controlList.removeAllElements();//动态寻路时	
				autoMoveControlList.removeAllElements();
				byte size = msg.getByte();
				Control control;
				for (int i = 0; i < size; i++) {
					byte targetGx = msg.getByte();
					byte targetGy = msg.getByte();
					short mapID = msg.getShort();
					byte nextX = msg.getByte();
					byte nextY = msg.getByte();
					control = Control.createMoveTo(id, targetGx, targetGy);
					autoMoveControlList.addElement(control);
					control = Control.createJumpMap(mapID, nextX, nextY);
					autoMoveControlList.addElement(control);
				}
				byte targetGx = msg.getByte();
				byte targetGy = msg.getByte();
				control = Control.createMoveTo(id, targetGx, targetGy);
				control.setAutoMoveEndStep();
				autoMoveControlList.addElement(control);
				return true;
			} catch (Exception e) {}
		}
		return false;
	}
    
    @Override
	public void logic() {
		// During auto-move, Model.logic is skipped entirely. The sprite still animates every tick,
		// but the route only advances while no UI is open.
		if (this.autoMoveControlList.size() > 0) {
	        if (this.playerSprite != null) {
	            this.playerSprite.action();
	        }
	        if (!UIHandler.hasUI()) {
	        	excuteControlList(this.autoMoveControlList);
	        }
	    } else {
	        super.logic();
        }
    }
    
    @Override
	public void clearAutoMoveList() {
		// Model's own auto-move clearing runs only when this list exists.
		if (this.autoMoveControlList != null) {
			this.autoMoveControlList.removeAllElements();
			super.clearAutoMoveList();
		}
	}
	
	/**
	 * 添加任务
	 * @param m
	 * @return boolean
	 */
	public boolean addMission(Mission m) {
		// A null mission returns false. An escort-single mission is not stored but still reports
		// true, and a mission whose id is already held returns false. Otherwise it fills the first
		// null slot and grows the array by one only when there is none: [A,null] gets B at index
		// 1, while [A,B] becomes a length-3 array.
		if (m != null) {
			if(!m.isEscortSingle()) {
				if (this.missionList == null) {
					this.missionList = new Mission[1];
				}
				if (this.getMissionById(m.getId()) == null) {
					for (int i = 0; i < this.missionList.length; i++) {
						if (this.missionList[i] == null) {
							this.missionList[i] = m;
							return true;
						}
					}
					Mission[] _nullMissionsList = new Mission[this.missionList.length + 1];
					System.arraycopy(this.missionList, 0, _nullMissionsList, 0, this.missionList.length);
					_nullMissionsList[_nullMissionsList.length - 1] = m;
					this.missionList = _nullMissionsList;
					return true;
				} return false;
			} return true;
		} return false;
	}
	
	/**
	 * 删除任务
	 * @param mission
	 * @return boolean
	 */
	public boolean deleteMission(Mission mission, boolean isGoMission) {
	    // A null mission reports false without touching any list.
	    return (mission == null) ? false : this.deleteMission(mission.getId(), isGoMission);
	}
	
	/**
	 * 删除任务
	 * @param id
	 * @return boolean
	 */
	public boolean deleteMission(short id, boolean isGoMission) {
		// Every slot holding this id is cleaned and set to null; slots are not compacted, and
		// addMission reuses them. With isGoMission, NPC mission lists are scanned too, and the
		// first NPC copy with this id is cleaned before returning. The result only says whether
		// the player's own list held the id, and a null list returns false without the NPC scan.
		if (this.missionList != null) {
			boolean isOK = false;
			for (int i = 0; i < this.missionList.length; i++) {
				Mission _mission = this.missionList[i];
				if(_mission != null && _mission.getId() == id) {
				    _mission.cleanKillMission();
					this.missionList[i] = null;
					isOK = true;
				}
			}
			
			if (isGoMission) {
				NPC[] _npcList = GameWorld.getNPCList();
				if (_npcList != null && _npcList.length > 0) {
					for (int i = 0; i < _npcList.length; i++) {
						NPC _npc = _npcList[i];
						if (_npc != null && _npc.missions != null && _npc.missions.size() > 0) {
							for (int j = 0; j < _npc.missions.size(); j++) {
								Mission mission = (Mission) _npc.missions.elementAt(j);
								if (mission != null && mission.getId() == id) {
								    mission.cleanKillMission();
									return isOK;
								}
							}
						}
					}
				}
			}
			return isOK;
		} 
		return false;
	}
	
	public void submitMission(Mission mission) {
	    if (mission != null) {
            // Removes the mission from the player's list only, without the NPC scan.
            deleteMission(mission, false);
        }
	}
	
	public void updateAllKillMission(int[] monsterIDs, int[] lvs, StringBuffer buff) {
	    // monsterIDs and lvs are paired by index, and lists of different length are ignored. Each
	    // kill is offered to every held mission, so one kill can advance several missions.
	    if (this.missionList != null && monsterIDs != null && lvs != null && monsterIDs.length == lvs.length) {
	        for (int i = 0; i < monsterIDs.length; i++) {
	            int monsterID = monsterIDs[i];
	            for (int j = 0; j < this.missionList.length; j++) {
	                Mission mission = this.missionList[j];
	                if (mission != null) {
	                    mission.updateKillMission(monsterID, lvs[i], buff);
	                }
	            }
	        }
	    }
	}
	
	public void getMissionHaveItemDesc(int itemID, StringBuffer buff) {
	    if (buff != null && this.missionList != null) {
	        for (int j = 0; j < this.missionList.length; j++) {
                Mission mission = this.missionList[j];
                if (mission != null) {
                    // Each held mission may append its own description for this item to the shared
                    // buffer.
                    mission.updateHaveItemDesc(itemID, buff);
                }
            }
        }
	}
	
	/**
	 * 通过id获取任务
	 * @param id
	 * @return Mission
	 */
	public Mission getMissionById(short id) {
		if (this.missionList != null) {
			for (int i = 0; i < this.missionList.length; i++) {
				Mission _mission = this.missionList[i];
				if(_mission != null && _mission.getId() == id) {
					return _mission;
				}
			}
		} return null;
	}
	
	/**
	 * Returns null when no mission array exists yet. Otherwise it returns a new Vector of the
	 * non-null entries, which may be empty.
	 */
	public Vector getMissionList() {
		if (this.missionList == null) {
            return null;
        } 
		Vector missions = new Vector();
		for (int i = 0; i < this.missionList.length; i++) {
			Mission _mission = this.missionList[i];
			if(_mission != null) {
			    missions.addElement(_mission);
			}
		}
		return missions;
	}
	
	/**
	 * 设置战斗状态
	 * @param status
	 * @return boolean
	 */
	public boolean setBattleStatus(int status) {
		// Adds flags by OR, so a flag already set stays set; the result is always true.
		bStatus =  (bStatus | status);
		return true;
	}
	
	/**
	 * 清除战斗状态
	 * @param status
	 */
	public void clearBattleStatus(int status) {
		// Clears only the given bits: bStatus 0x03 with status 0x01 leaves 0x02.
		bStatus = (bStatus & ~status);
	}

	/**
	 * 是否有某个战斗状态
	 * @param status
	 * @return boolean
	 */
	public boolean isBattleStatus(int status) {
		// True when any of the given bits is set, not only when all of them are.
		return (bStatus & status) != 0;
	}
	
	public void checkBattleMsg(String msg){
		// A null or blank message leaves any earlier frame in place. Otherwise a new frame a third
		// of the screen wide replaces it, with a draw count of 20.
		if (msg != null && msg.trim().length() > 0) {
			dialogAIFrame = new MessageFrame(msg, GameCanvas.SCREEN_WIDTH / 3, 1, 1, false);
			dialogAIFrame.setDrawCount(20);
		}
	}
	
	public boolean isDead() {
		return this.hp <= 0;
	}
	
	public static short setItemSetDataKey(int itemSet, int num) {
		// Packs the set id into bits 4 to 15 and the piece count into the low 4 bits, so set 5
		// with 3 pieces gives 0x53 (83). Ids from 0x800 up make the short negative.
		return (short) ((itemSet & 0xfff) << 4 | num & 0x0f);
	}
	public static int getItemSetID(int key) {
		// The 0xfff mask undoes sign extension of a negative key, so 0x8003 still yields set
		// 0x800; key 83 gives set 5.
		return key >> 4 & 0xfff;
	}
	public static int getItemSetNum(int key) {
		// Key 83 gives 3 pieces.
		return key & 0x0f;
	}
	
	public boolean isVIP() {
		// A positive VIP level counts only while GameWorld does not report the VIP time as over.
		return vipLevel > 0 && !GameWorld.isVipOverDue(this);
	}
	
	public boolean isPower() {
		// Treats 0 and 255 as no power.
		return power != 255&&power>0;
	}
	
	/**
	 * Temporary (power id, value) pairs from addFightPower, both truncated to short;
	 * getPowerValueByBuffer sums them.
	 */
	private Vector fightPowerList = new Vector();


	public void clearFightPower() {
		fightPowerList.removeAllElements();
	}
	
	public void addFightPower(int type,int value){
		short[] powers = new short[2];
		powers[0] = (short) type;
		powers[1] = (short) value;
		fightPowerList.addElement(powers);
	}
	
	/**
	 * Sums every source whose id equals powerID: the base power, both title powers, every fight
	 * power entry and three bless powers. For example, power 7 with value 10 and titlePower1 7
	 * with value 5 give 15, and no match gives 0.
	 */
	public int getPowerValueByBuffer(int powerID) {
		int getValue = 0;
		if (power == powerID) {
			getValue += powerValue;
		}
		if (titlePower1 == powerID) {
			getValue += titlePowerValue1;
		}
		if (titlePower2 == powerID) {
			getValue += titlePowerValue2;
		}
		for (int i = 0; i < fightPowerList.size(); i++) {
			short[] powers = (short[]) fightPowerList.elementAt(i);
			if (powers[0] == powerID) {
				getValue += powers[1];
			}
		}
		if (blessPower1 == powerID) {
			getValue += blessPowerValue1;
		}
		if (blessPower2 == powerID) {
			getValue += blessPowerValue2;
		}
		if (blessPower3 == powerID) {
			getValue += blessPowerValue3;
		}
		return getValue;
	}
	
	/**
	 * The first byte sets how much follows. At 0 only hpMax is read; at 1 or above the combat
	 * stats follow in fixed order; at 2 or above five info shorts follow. Any read failure is
	 * swallowed, and fields read before it keep their new values.
	 */
	public void fromBytesByAttr(Message msg, UIListener listener) {
		if (msg != null) {
			try {
				byte playerAttrLv = msg.getByte();
				
				hpMax = msg.getInt();
				if (playerAttrLv >= 1) {
					speed = msg.getInt();
					atkMin = msg.getInt();
					atkMax = msg.getInt();
					atkTime = msg.getByte();
					def = msg.getInt();
					dodge = msg.getInt();
					hitrate = msg.getInt();
					critical = msg.getShort();
					wil = msg.getInt();
					tough = msg.getInt();
					block = msg.getInt();
					brkArmor = msg.getInt();
					back = msg.getInt();
					life_absorption = msg.getInt();
					heal_recovery = msg.getInt();
					recovery = msg.getInt();
				}
				if (playerAttrLv >= 2) {
					// These shorts are read even when the listener is not a PlayerInfoUIAction, so
					// the read position stays the same either way.
					short infoDef = msg.getShort();
					short infoCri = msg.getShort();
					short infoBlock = msg.getShort();
					short infoWil = msg.getShort();
					short infoBack = msg.getShort();
					if (listener != null && listener instanceof PlayerInfoUIAction) {
						PlayerInfoUIAction piUIAction = ((PlayerInfoUIAction)listener);
						piUIAction.infoDef = infoDef;
						piUIAction.infoCri = infoCri;
						piUIAction.infoBlock = infoBlock;
						piUIAction.infoWil = infoWil;
						piUIAction.infoBack = infoBack;
					}
				}
			} catch (Exception e) {}
		}
	}
	
	public String getPKWin() {
		// The guard avoids dividing by zero when no PK has been fought.
		if (Pkwincount + Pklosecount <= 0) {
            return "0%";
        }
		// Integer division truncates: 2 wins and 1 loss give 200 / 3 = 66, shown as "66%".
		return new StringBuilder(String.valueOf(Pkwincount*100/(Pkwincount + Pklosecount))).append("%").toString();
	}
	
	public String getMasterFlag() {
		// Flag 1 and 2 map to the two role strings, and any other value maps to the third.
		if (masterFlag == 1) {
            return "师父";
        }
		if (masterFlag == 2) {
            return "徒弟";
        }
		return "无";
	}
	
	public boolean isMaster(){
		return masterFlag == 1;
	}
	
	public static void fromBytes(Message msg, Player player) {
		// Fields must be read in exactly this order, because each one is taken straight from the
		// message stream.
		player.setId(msg.getInt());
		player.setName(msg.getString());
		player.setInfo(msg.getString());
		player.setTitle(msg.getString());
		player.setSex(msg.getByte());
		player.setRace(msg.getByte());
		player.setJob(msg.getByte());
		player.setLevel(msg.getByte());
		player.setIcon1(msg.getInt());
		player.setIcon2(msg.getInt());
		player.setIcon3(msg.getInt());
		player.setSetting(msg.getInt());
		player.setStatus(msg.getInt());
		player.setMode(msg.getInt());
		player.setDisciplinLevel(msg.getByte());
		player.disciplinExp = msg.getInt();
		player.disciplinExpMax = msg.getInt();
		int _ID = msg.getInt();
		player.setCountryId(_ID);
		// Country name and rank are only present in the message for a country id of 0 or more.
		if (_ID >= 0) {
			player.setCountryName(msg.getString());
			player.setCountryRank(msg.getByte());
		}
		player.adjustHP = msg.getByte();
		player.exp = msg.getInt();
		player.expMax = msg.getInt();
		player.hp = msg.getInt();
		player.hpMax = msg.getInt();
		player.cp = msg.getShort();
		player.sp = msg.getShort();
		player.str = msg.getShort();
		player.con = msg.getShort();
		player.dex = msg.getShort();
		player.money1 = msg.getInt();
		player.money2 = msg.getInt();
		player.money3 = msg.getInt();
		player.numStroe = msg.getByte();
		player.countryHonor = msg.getInt();
		player.cityId = msg.getInt();
		player.killCount = msg.getInt();
		player.Pkwincount = msg.getInt();
		player.Pklosecount = msg.getInt();
		player.masterFlag = msg.getByte();
		
		player.partnerId = msg.getInt();
		// The partner name is only sent for a partner id of 0 or more; otherwise partnerName keeps
		// its previous value.
		if (player.partnerId >= 0) {
			player.partnerName = msg.getString();
		}
		player.helpCountry = msg.getString();
		player.lovePlayer = msg.getString();
		player.warContribution = msg.getInt();
		// Item-set data sits in the middle of the record, so it must be read here, before the
		// power fields.
		player.fromItemSetData(msg);
		
		player.power = Tool.byte2short(msg.getByte());
		player.powerValue = msg.getShort();
		player.titlePower1 = Tool.byte2short(msg.getByte());
		player.titlePowerValue1 = (short) msg.getShort();
		player.titlePower2 = Tool.byte2short(msg.getByte());
		player.titlePowerValue2 = msg.getShort();
		player.blessPower1 = Tool.byte2short(msg.getByte());
		player.blessPowerValue1 = msg.getShort();
		player.blessPower2 = Tool.byte2short(msg.getByte());
		player.blessPowerValue2 = msg.getShort();
		player.blessPower3 = Tool.byte2short(msg.getByte());
		player.blessPowerValue3 = msg.getShort();
		player.vipLevel = msg.getByte();
	}
	
	public void fromItemSetData(Message msg) {
		// A count byte, then that many shorts, replacing any earlier array.
		byte num = msg.getByte();
		itemSetData = new short[num];
		for (int i = 0; i < itemSetData.length; i++) {
			itemSetData[i] = msg.getShort();
		}
	}
	
	public void setMoneyByType(int moneyType, int value) {
		setMoneyByType(moneyType, value, null);
	}
	
	/**
	 * Codes 8, 9 and 10 set money1, money2 and money3 to an absolute value; other codes are
	 * ignored. When a value changes and moneyDesc is given, a white line with the signed change is
	 * appended, so going from 100 to 150 appends the text followed by 50, and going down 30
	 * appends -30.
	 */
	public void setMoneyByType(int moneyType, int value, final StringBuffer moneyDesc) {
		switch(moneyType){
		case 8:
			if (this.money1 != value && moneyDesc != null) {
				moneyDesc.append(PowerString.makeColorString(GameText.STR_MONEY1_ICON_TEXT + (value - this.money1), 0xffffff)).append("\n");
			}
			this.money1 = value;
			break;
		case 9:
			if (this.money2 != value && moneyDesc != null) {
				moneyDesc.append(PowerString.makeColorString(GameText.STR_MONEY2_ICON_TEXT + (value - this.money2), 0xffffff)).append("\n");
			}
			this.money2 = value;
			break;
		case 10:
			if (this.money3 != value && moneyDesc != null) {
				moneyDesc.append(PowerString.makeColorString(GameText.STR_MONEY3_ICON_TEXT + (value - this.money3), 0xffffff)).append("\n");
			}
			this.money3 = value;
			break;
		}
	}

	public void addValue(int pt, String value) {
		// Only codes 38, 39 and 41 are handled; other codes are ignored and, unlike the int
		// overload, never reach Model.
		switch (pt) {
			case 38: {
				this.helpCountry = value;
				break;
			}
			case 39: {
				this.lovePlayer = value;
				break;
			}
			case 41: {
				this.partnerName = value;
				break;
			}
		}
	}
	
	@Override
	public void addValue(int pt, int value) {
		// Delta codes pass the current value, the delta, 0 and an upper bound to Tool.sumValue.
		// Exp is bounded by expMax, hp by get(18) and numStroe by 60. Codes 17 and 37 and codes
		// 5001 to 5004 assign directly, and every other code goes to Model.
		switch (pt) {
		//人物属性 / 状态
		case 0: {
			exp = Tool.sumValue(exp, value, 0, expMax);
			break;
		}
		case 1: {
			expMax = Tool.sumValue(expMax, value, 0, Integer.MAX_VALUE);
			break;
		}
		case 2: {
			hp = Tool.sumValue(hp, value, 0, get(18));
			break;
		}
		case 3: {
			cp = (short) Tool.sumValue(cp, value, 0, Short.MAX_VALUE);
			break;
		}
		case 4: {
			sp = (short) Tool.sumValue(sp, value, 0, Short.MAX_VALUE);
			break;
		}
		case 5: {
			str = (short) Tool.sumValue(str, value, 0, Short.MAX_VALUE);
			// Strength, constitution and intellect can change derived max HP through get(18), so
			// hp is re-capped after each change.
			checkHP();
			break;
		}
		case 6: {
			con = (short) Tool.sumValue(con, value, 0, Short.MAX_VALUE);
			checkHP();
			break;
		}
		case 7: {
			dex = (short) Tool.sumValue(dex, value, 0, Short.MAX_VALUE);
			checkHP();
			break;
		}
		case 8: {
			this.money1 = Tool.sumValue(this.money1, value, 0, Integer.MAX_VALUE);
			break;
		}
		case 9: {
			this.money2 = Tool.sumValue(this.money2, value, 0, Integer.MAX_VALUE);
			break;
		}
		case 10: {
			this.money3 = Tool.sumValue(this.money3, value, 0, Integer.MAX_VALUE);
			break;
		}
		case 11: {
			this.numStroe = (byte) Tool.sumValue(this.numStroe, value, 0, 60);
			break;
		}
		case 12: {
			countryHonor = Tool.sumValue(countryHonor, value, 0, Integer.MAX_VALUE);
			break;
		}
		case 14: {
			killCount = Tool.sumValue(killCount, value, 0, Integer.MAX_VALUE);
			break;
		}
		case 15: {
			this.Pkwincount = Tool.sumValue(this.Pkwincount, value, 0, Integer.MAX_VALUE);
			break;
		}
		case 16: {
			this.Pklosecount = Tool.sumValue(this.Pklosecount, value, 0, Integer.MAX_VALUE);
			break;
		}
		case 17: {
			this.partnerId = value;
			break;
		}
		case 37: {
			this.masterFlag = (byte) value;
			break;
		}
			
			//声望/阅历
		case 47: {
			this.disciplinExp = Tool.sumValue(this.disciplinExp, value, 0, this.disciplinExpMax);
			break;
		}
		case 48: {
			this.disciplinExpMax = Tool.sumValue(this.disciplinExpMax, value, 0, Integer.MAX_VALUE);
			break;
		}
			
			//特殊属性 
		case 5001: {
			exp = value;
			break;
		}
		case 5002: {
			expMax = value;
			break;
		}
		case 5003: {
			this.disciplinExp = value;
			break;
		}
		case 5004: {
			this.disciplinExpMax = value;
			break;
		}
		default:
			super.addValue(pt, value);
			break;
		}
	}
	
	/**
	 * Codes match addValue where both exist. Code 2 first caps the stored hp, and code 71 queries
	 * the bag, or gives -1 with no bag.
	 */
	@Override
	public int get(int num) {
		int tempValue;
		switch (num) {
			//人物属性
		case 0: 				tempValue = exp;break;
		case 1: 				tempValue = expMax;break;
		case 2:	{
			checkHP();
			tempValue = hp;
			break;
		}
		case 3: 				tempValue = cp;break;
		case 4: 				tempValue = sp;break;
		case 5:
			tempValue = str;
			// Strength, constitution and intellect return effective values, using skill type 2
			// with power ids 1 and 2, 3 and 4, and 5 and 6 as flat and percent bonuses.
			tempValue = getBaseValue(tempValue, 1, 2, (byte) 2, 0, Short.MAX_VALUE);
			break;
		case 6:
			tempValue = con;
			tempValue = getBaseValue(tempValue, 3, 4, (byte) 2, 0, Short.MAX_VALUE);
			break;
		case 7:
			tempValue = dex;
			tempValue = getBaseValue(tempValue, 5, 6, (byte) 2, 0, Short.MAX_VALUE);
			break;
		case 8: 				tempValue = money1;break;
		case 9: 				tempValue = money2;break;
		case 10:				tempValue = money3;break;
		case 11:				tempValue = numStroe;break;
		case 12: 				tempValue = countryHonor;break;
		case 13: 				tempValue = cityId;break;
		case 14: 				tempValue = killCount;break;
		case 15:				tempValue = Pkwincount;break;
		case 16: 				tempValue = Pklosecount;break;
		case 17: 				tempValue = partnerId;break;
		case 18:				tempValue = hpMax;break;
		case 19:				tempValue = speed;break;
		case 21:				tempValue = atkMin;break;
		case 22:				tempValue = atkMax;break;
		case 23:				tempValue = atkTime;break;
		case 24:				tempValue = dodge;break;
		case 25:				tempValue = hitrate;break;
		case 26:				tempValue = critical;break;
		case 27:				tempValue = wil;break;
		case 28:				tempValue = tough;break;
		case 29:				tempValue = block;break;
		case 30:				tempValue = brkArmor;break;
		case 31:				tempValue = back;break;
		case 32:				tempValue = life_absorption;break;
		case 33:				tempValue = heal_recovery;break;
		case 34:				tempValue = recovery;break;
		case 40:				tempValue = warContribution;break;
		case 43:				tempValue = def;break;
			//声望/阅历
		case 47: 				tempValue = disciplinExp;break;
		case 48: 				tempValue = disciplinExpMax;break;
		case 71:				tempValue = (bag == null) ? -1 : bag.get(7, (short) 8);break;
		default: tempValue = super.get(num);
		}
		return tempValue;
	}
	
    public int getSkillPowerValue(int skillType, int pidx) {
    	// Sums getPowerValue for power id pidx over every skill of the given type; a pidx of 0 or
    	// less, or no skills, gives 0.
    	if (pidx <= 0) {
    		return 0;
    	}
        int value = 0;
        if(skillList == null || skillList.size() == 0) {
            return 0;
        }
        Skill s;
        for(int i = 0; i < skillList.size(); i++) {
            s = (Skill) skillList.elementAt(i);
            if(s != null && (s.type == skillType)) {
                value += s.getPowerValue(pidx);
            }
        }
        return value;
    }
    
    public int addWeaponSkillDamageOrDur(int damageOrDur, int weaponSlot) {
    	// Zero returns at once, and a missing bag or weapon leaves the input unchanged. Weapon
    	// types 1 to 6 each add two power ids from skills and equipment, every weapon adds id 60,
    	// and the total percent is applied with integer math: 200 with 15 percent gives 230.
    	if (damageOrDur == 0) {
            return 0;
        }
    	int percentValue = 0;
    	Item weapon = ((bag == null) ? null : bag.getItem(weaponSlot));
    	if(weapon != null) {
	    	switch (weapon.type) {
				case 1: {
					percentValue += getSkillPowerValue(2, 57) +
												getBagEquipPowerValue(57);
					percentValue += getSkillPowerValue(2, 95) +
												getBagEquipPowerValue(95);
				} break;
				case 2: {
					percentValue += getSkillPowerValue(2, 57) +
								getBagEquipPowerValue(57);
					percentValue += getSkillPowerValue(2, 96) +
								getBagEquipPowerValue(96);
				} break;
				case 3:{
					percentValue += getSkillPowerValue(2, 58) +
						getBagEquipPowerValue(58);
					percentValue += getSkillPowerValue(2, 97) +
						getBagEquipPowerValue(97);
				} break;
				case 4:{
					percentValue += getSkillPowerValue(2, 58) +
						getBagEquipPowerValue(58);
					percentValue += getSkillPowerValue(2, 98) +
						getBagEquipPowerValue(98);
				} break;
				case 5:{
					percentValue += getSkillPowerValue(2, 59) +
						getBagEquipPowerValue(59);
					percentValue += getSkillPowerValue(2, 99) +
						getBagEquipPowerValue(99);
				} break;
				case 6:{
					percentValue += getSkillPowerValue(2, 59) +
						getBagEquipPowerValue(59);
					percentValue += getSkillPowerValue(2, 100) +
						getBagEquipPowerValue(100);
				} break;
	    	}
	    	percentValue += getSkillPowerValue(2, 60);
	    	percentValue += getBagEquipPowerValue(60);
	    	
	    	if(percentValue != 0) {
	    		damageOrDur += damageOrDur * percentValue / 100;
	    	}
    	}
        return damageOrDur;
    }
    
    public int getEquipWeaponType() {
    	// Only bag slot 8 is checked; its item type is returned, or -401 when there is no bag or
    	// the slot is empty.
    	int weaponType = -401;
    	byte[] invarList = new byte[] {
			8
		};
    	if(bag != null) {
    		Item item;
	    	for(int i = 0; i < invarList.length; i++) {
	    		item = bag.getItem(invarList[i]);
	    		if(item != null){
	    			return item.type;
	    		}
	    	}
    	}
    	return weaponType;
    }
    
    public int getBagEquipPowerValue(int pidx) {
    	return getBagEquipPowerValue(pidx, false);
    }
    
    /**
     * Starts from the bag's equipment value for pidx and adds item-set bonuses. With isSelf it
     * also adds buffer powers.
     */
    public int getBagEquipPowerValue(int pidx, boolean isSelf) {
    	if(bag == null) {
    		return 0;
    	}
    	int value = bag.getEquipPowerValue(pidx);
    	if(itemSetData != null) {
			int powerIndex = 0, setID, setNum, key;
			short checkAttr = -1;
			short checkValue = 0;
			// 每组三个值: 套装键, 属性, 数值
			for(int i = 0; i < itemSetData.length; i = powerIndex) {
				key = itemSetData[powerIndex++];
				checkAttr = itemSetData[powerIndex++];
				checkValue = itemSetData[powerIndex++];
				// Only triplets for the requested power id count.
				if(checkAttr != pidx) {
					continue;
				}
				setID = getItemSetID(key);
				setNum = getItemSetNum(key);
				// A set bonus counts once the equipped pieces of that set reach the required
				// count: a triplet with key 83 (set 5, 3 pieces) and value 20 adds 20 when 3 or
				// more pieces of set 5 are worn.
				if(bag.getEquipItemSetNum(setID) < setNum) {
					continue;
				}
				value += checkValue;
			}
		}
    	if(isSelf) {//获取世界buff的属性
        	value += getPowerValueByBuffer(pidx);
    	}
    	return value;
    }
    
    /**获得传入的属性值，在经过设备，技能及百分比修正后的值*/
    private int getBaseValue(int initValue, int basePower, int basePercent, byte skillType, int min, int max) {
    	int value = initValue;
    	value += getSkillPowerValue(skillType, basePower);
    	int percent = getSkillPowerValue(skillType, basePercent);
    	percent += getBagEquipPowerValue(basePercent);
    	value += getPowerValueByBuffer(basePower);
    	percent += getPowerValueByBuffer(basePercent);
    	if(percent > 0) {
    		value += value * percent / 100;
    	}
    	value = Tool.sumValue(value + getBagEquipPowerValue(basePower), 0, min, max);
    	return value;
    }
    
    /**
     * 将服务器传过来的技能信息存入技能列表
     */
    public void fromSkillData(Message msg) {
		if (msg != null) {
			// Each entry starts with a type byte. Types 1 and 2 both read a skill plus an
			// add-level byte and pass it to learnSkill, which replaces or appends it. Type 3 reads
			// an int id and removes that skill, and an unknown id makes the removal a no-op.
			byte l = msg.getByte();
			for (int i = 0; i < l; i++) {
				int type = msg.getByte(); //类型
				if (type == 1) {
					Skill _skill = Skill.fromBytes(msg);
					_skill.addLevel = msg.getByte();
					learnSkill(_skill); //学到的技能信息
				} else if (type == 2) { //修改
					Skill _skill = Skill.fromBytes(msg);
					_skill.addLevel = msg.getByte();
					learnSkill(_skill);
				} else if (type == 3) {
					int _id = msg.getInt();
					this.removeSkill(this.getSkillByID(_id));
				}
			}
		}
	}
    
    public int getFreeSkillIndex(int skillID) {
        // Returns -1 for a missing list or a non-positive id and 1 otherwise; learnSkill only
        // checks the sign.
        if(this.skillList == null || skillID <= 0) {
            return -1;
        }
        return 1;
    }
    
    public int learnSkill(Skill _skill){
    	// Returns -1 for a null skill or list and -3 for a non-positive id. Otherwise it returns
    	// 1: a skill with the same id is replaced at the same index and keeps the old target, and
    	// a new id is appended. Either way the stored skill is marked open.
    	if(_skill ==null || this.skillList == null) {
    		return -1;
    	}
    	int index = getFreeSkillIndex(_skill.id);
    	if(index < 0) {
    		return -3;
    	}
    	if (this.skillList.size() != 0) {
			Skill s;
			for (int i = 0; i < this.skillList.size(); i++) {
				s = (Skill) this.skillList.elementAt(i);
				if (s != null && s.id == _skill.id) {
					_skill.isOpen = true;
					_skill.target = s.target;
					this.skillList.removeElementAt(i);
					this.skillList.insertElementAt(_skill, i);
					return 1;
				}
			}
			this.skillList.addElement(_skill);
			_skill.isOpen = true;
			return 1;
		} else {
			this.skillList.addElement(_skill);
			_skill.isOpen = true;
			return 1;
		}
    }
    
    public void removeSkill(Skill _skill){
    	// Both id and level must match, and only the first match is removed. Callers passing a
    	// skill from getSkillByID always match the stored entry.
    	if(_skill == null || this.skillList == null || this.skillList.size() <=0 ){
    		return;
    	}
    	Skill s;
    	for(int i = 0; i < this.skillList.size(); i++) {
            s = (Skill) this.skillList.elementAt(i);
    		if(s != null && s.id == _skill.id && s.level == _skill.level) {
    			this.skillList.removeElementAt(i);
    			return;
    		}
    	}
    }
    
    public Skill getSkillByID(int ID){
    	if(this.skillList != null) {
    		Skill s;
	        for(int i = 0; i < this.skillList.size(); i++) {
	            s = (Skill) this.skillList.elementAt(i);
	    		if(s != null && s.id == ID){
	    			return s;
	    		}
	    	}
    	}
    	return null;
    }
    
    public int getSkillIndexByID(int ID){
    	if(this.skillList != null) {
    		Skill s;
	        for(int i = 0; i < this.skillList.size(); i++) {
	            s = (Skill) this.skillList.elementAt(i);
	    		if(s != null && s.id == ID){
	    			return i;
	    		}
	    	}
    	}
    	return -1;
    }
    
    /**
     * 根据技能ID获取技能等级
     */
    public int getSkillLevelByID(int id) {
    	Skill skill = getSkillByID(id);
    	if(skill == null) {
    		return 0;
    	}
    	// Level without the added bonus levels: level 8 with addLevel 2 gives 6, and an unknown
    	// skill gives 0.
    	return skill.level - skill.addLevel;
    }
    
    public byte getSkillAddLevelByID(int id) {
    	Skill skill = getSkillByID(id);
    	if(skill == null) {
    		return 0;
    	}
    	return (byte) skill.addLevel;
    }
    
    /**
     * 根据不同的技能类型来获取指定的技能列表
     * @param _skillList
     * @param skillType
     * @return
     */
    public static Vector getSkillListByType(final Vector _skillList, byte skillType) {
    	// A null or empty input returns null rather than an empty Vector, while a non-empty input
    	// with no match returns an empty Vector.
    	Vector activeList = null;
        Skill s;
    	if(_skillList != null && _skillList.size() > 0) {
    		activeList = new Vector();
    		for (int i = 0; i < _skillList.size(); i++) {
    			s = (Skill)_skillList.elementAt(i);
    			if (s != null && (s.type == skillType)) {
   					activeList.addElement(s);
   				}
   			}
	   	}
		return activeList;
    }
    
    /**
     * 恢复生命
     */
    public void resumeHP(){
    	// Refills hp to the derived maximum, not to the raw hpMax field.
    	hp = get(18);
    }
    
    /**
     * 检查HP
     */
    public void checkHP(){
    	// Only lowers hp; a value below the maximum is left alone.
    	int maxHP = get(18);
    	if(hp > maxHP){
    		hp = maxHP;
    	}
    }
    
	public void updateAndRefreshIcon() {
		updateIcon();
		refreshWorldSprite();
	}
	
	/**
	 * Extracts the field of width maskIcon at posIcon from the source. Only when that value is
	 * non-zero does it overwrite the same field in icon, and with posColor 0 or more the color
	 * field is copied too, even when it is zero. A zero field leaves icon untouched.
	 */
	private static final int setIconValue(int icon, int fashIcon, int posIcon, 
										  int maskIcon, int posColor, int maskColor) {
		int value = (fashIcon >> posIcon) & maskIcon;
		if (value > 0) {
			icon &= ~(maskIcon << posIcon);
			icon |= (value & maskIcon) << posIcon;
			
			if (posColor >= 0) {
				value = (fashIcon >> posColor) & maskColor;
				icon &= ~(maskColor << posColor);
				icon |= (value & maskColor) << posColor;
			}
		}
		return icon;
	}
	
	private final void updateIconByFashion() {
		if (bag != null) {
			final Item fashItem = bag.getItem(3);
			// A timed fashion item that has expired is ignored. Fashion runs after the equipment
			// icons, so its non-zero fields override them.
			if (fashItem != null && (!fashItem.isTimeItem() || !fashItem.isExpired())) {
				int tmpFashIcon1 = fashItem.fashIcon1;
				int tmpFashIcon2 = fashItem.fashIcon2;
				int tmpFashIcon3 = fashItem.fashIcon3;
				// icon1 is applied for any non-zero value, while icon2 and icon3 are applied only
				// when positive.
				if (tmpFashIcon1 != 0) {
					icon1 = setIconValue(icon1, tmpFashIcon1, 10, 0x0f, -1, -1);
					icon1 = setIconValue(icon1, tmpFashIcon1, 14, 0x03, 16, 0x03);
					icon1 = setIconValue(icon1, tmpFashIcon1, 18, 0x03, 20, 0x03);
					icon1 = setIconValue(icon1, tmpFashIcon1, 22, 0x3f, 28, 0x03);
				}
				if (tmpFashIcon2 > 0) {
					icon2 = setIconValue(icon2, tmpFashIcon2, 0, 0x0f, 4, 0x03);
					int lWeaponStyle = tmpFashIcon2 >> 6 & 0xff;
					if (lWeaponStyle > 0) {
						icon2 &= ~(0xff << 6);
						icon2 &= ~(0x03 << 14);
					}
					icon2 = setIconValue(icon2, tmpFashIcon2, 6, 0xff, 14, 0x03);
					icon2 = setIconValue(icon2, tmpFashIcon2, 18, 0x07, -1, -1);
				}				
				if (tmpFashIcon3 > 0) {
					icon3 = setIconValue(icon3, tmpFashIcon3, 0, 0x0f, 4, 0x03);
					icon3 = setIconValue(icon3, tmpFashIcon3, 6, 0x3f, 12, 0x03);
					icon3 = setIconValue(icon3, tmpFashIcon3, 14, 0x3f, 20, 0x03);
					icon3 = setIconValue(icon3, tmpFashIcon3, 22, 0x0f, 26, 0x03);
					icon3 = setIconValue(icon3, tmpFashIcon3, 28, 0x01, -1, -1);
				}
			}
		}
	}
	
	/**
	 * 头发
	 */
	public void updateHair(final Item hair) {
		if (hair != null) {
			final int tmpHairIcon = hair.icon;
			// A positive icon clears bits 7 to 9, then stores (icon - 1) / 8 + 1 in 3 bits, so
			// icon 17 gives 3.
			if (tmpHairIcon > 0) {
				icon1 &= ~(0x07<<7);

				final int tmpValue = tmpHairIcon - 0;
				if (tmpValue > 0) {
					int getIcon = (tmpValue - 1)/8 + 1;
					icon1 |= (getIcon & 0x07) << 7;//发
				}
			}
		}
	}
	/**
	 * 脸型
	 */
	public void updateFace(final Item face) {
		if (face != null) {
			final int tmpFaceIcon = face.icon;
			// A positive icon clears bits 10 to 13. Icons above 1000 store (icon - 1001) / 8 + 1
			// in 4 bits, so 1009 gives 2, while icons from 1 to 1000 leave the field at 0.
			if (tmpFaceIcon > 0) {
				icon1 &= ~(0x0f<<10);
				final int tmpValue = tmpFaceIcon - 1000;
				if (tmpValue > 0) {
					int getIcon = (tmpValue - 1)/8 + 1;
					icon1 |= (getIcon & 0x0f) << 10;//脸
				}
			}
		}
	}
	
	public void updateIcon() {
		// For each slot, the bit fields are cleared first and then refilled from the item's icon
		// minus that slot's base. The style is (v - 1) / n + 1 and the color is (v - 1) % n, with
		// n being 8 or 4, and the color is kept in 2 bits. With no bag, nothing changes.
		if (bag != null) {
			int tmpValue, tmpIcon, tmpColor;
			Item tmpItem;
			
			icon1 &= ~(0x03 << 14);
			icon1 &= ~(0x03 << 18);
			icon1 = setHandAndFeet(icon1);//脚手
			icon1 &= (~(0x3f << 22));
			icon1 &= (~(0x03 << 28));
			tmpItem = bag.getItem(7);
			if (tmpItem != null && tmpItem.icon > 0) {
				tmpValue = tmpItem.icon - 10000;
				if (tmpValue > 0) {
					// Icon 10010 gives v = 10, so style 2 and color 1.
					tmpIcon = (tmpValue - 1)/8 + 1; 
					tmpColor = (tmpValue - 1)%8;
					icon1 |= (tmpIcon & 0x3f) << 22;
					icon1 |= (tmpColor & 0x03) << 28;
				}
			}
			
            icon2 &= (~(0x0f << 0));
            icon2 &= (~(0x03 << 4));
			tmpItem = bag.getItem(12);
			if (tmpItem != null && tmpItem.icon > 0) {
				tmpValue = tmpItem.icon - 4000;
				if (tmpValue > 0) {
					tmpIcon = (tmpValue - 1)/8 + 1; 
					tmpColor = (tmpValue - 1)%8;
					icon2 |= (tmpIcon & 0x0f) << 0;
					icon2 |= (tmpColor & 0x03) << 4;
				}
			}

			icon2 &= ~(0xff << 6);
			icon2 &= ~(0x03 << 14);
			icon2 &= ~(0x07 << 18);
			tmpItem = bag.getItem(8);
			if (tmpItem != null && tmpItem.icon > 0) {
				tmpValue = tmpItem.icon - 8000;
				if (tmpValue > 0) {
					// Weapons use groups of 4: icon 8006 gives v = 6, so style 2 and color 1. A
					// positive flash type fills bits 18 to 20.
					tmpIcon = (tmpValue - 1)/4 + 1; 
					tmpColor = (tmpValue - 1)%4;
					icon2 |= (tmpIcon & 0xff) << 6; //武器
					icon2 |= (tmpColor & 0x03) << 14;//武器颜色
					tmpValue = tmpItem.getWeaponFlashType();
					if (tmpValue > 0) {
						icon2 |= (tmpValue & 0x07) << 18;//武器特效
					}
				}
			}
			
			icon3 &= ~(0x0f << 0);
			icon3 &= ~(0x03 << 4);
			tmpItem = bag.getItem(4);
			if (tmpItem != null && tmpItem.icon > 0) {
				tmpValue = tmpItem.icon - 5000;
				if (tmpValue > 0) {
					tmpIcon = (tmpValue - 1)/4 + 1; 
					tmpColor = (tmpValue - 1)%4;
					icon3 |= (tmpIcon & 0x0f) << 0;
					icon3 |= (tmpColor & 0x03) << 4;
				}
			}
			
			icon3 &= ~(0x3f << 6);
			icon3 &= ~(0x03 << 12);
			tmpItem = bag.getItem(5);
			if (tmpItem != null && tmpItem.icon > 0) {
				tmpValue = tmpItem.icon - 6000;
				if (tmpValue > 0) {
					tmpIcon = (tmpValue - 1)/8 + 1; 
					tmpColor = (tmpValue - 1)%8;
					icon3 |= (tmpIcon & 0x3f) << 6;
					icon3 |= (tmpColor & 0x03) << 12;
				}
			}
			
			icon3 &= ~(0x3f << 14);
			icon3 &= ~(0x03 << 20);
			tmpItem = bag.getItem(11);
			if (tmpItem != null && tmpItem.icon > 0) {
				tmpValue = tmpItem.icon - 7000;
				if (tmpValue > 0) {
					tmpIcon = (tmpValue - 1)/8 + 1; 
					tmpColor = (tmpValue - 1)%8;
					icon3 |= (tmpIcon & 0x3f) << 14;
					icon3 |= (tmpColor & 0x03) << 20;
				}
			}
			
			icon3 &= ~(0x0f << 22);
			icon3 &= ~(0x03 << 26);
			icon3 &= ~(0x01 << 28);
			tmpItem = bag.getItem(14);
			if (tmpItem != null && tmpItem.icon > 0) {
				boolean isTimeExpired = false;
				// A timed item that has expired leaves its cleared fields at 0.
				if (tmpItem.isTimeItem() && tmpItem.isExpired()) {
					isTimeExpired = true;
				}
				if (!isTimeExpired) {
					tmpValue = tmpItem.icon - 14000;
					if (tmpValue > 0) {
						tmpIcon = (tmpValue - 1)/4 + 1; 
						tmpColor = (tmpValue - 1)%4;
						icon3 |= (tmpIcon & 0x0f) << 22;
						icon3 |= (tmpColor & 0x03) << 26;
						
						// Bit 28 takes the lowest bit of the style shifted right by
						// Tool.getBitNum(15).
						int transport_add = tmpIcon >> Tool.getBitNum(15);
						icon3 |= (transport_add & 0x01) << 28;
					}
				}
			}
			// Must run last so fashion fields override equipment fields.
			updateIconByFashion();
		}
	}
	
	/**
	 * 设置显示文字属性(自己的)
	 */
	public static String getAttDesc(int orgValue, int addValue) {
		// 120 with 15 gives "120(+15)", with -5 gives "120(-5)", and with 0 gives "120".
		StringBuffer sb = new StringBuffer();
		sb.append(orgValue + "");
			
		if(addValue > 0) {
			sb.append("(+" + addValue + ")");
		}
		else if(addValue < 0) {
			sb.append("(" + addValue + ")");
		}
		return sb.toString();
	}
	
	public void setBag(PlayerBag bag) {
		this.bag = bag;
	}
	
	public int getItemNumByIdInBag(int id) {
		if (bag == null) {
			return 0;
		}
		return bag.getItemNumByID(id);
	}
	
	public boolean isEquipItemByIdInEquip(int id) {
		if (bag == null) {
			return false;
		}
		return bag.isEquipItemByIdInEquip(id);
	}
	
	/**
	 * Builds a preview sprite of the player wearing equip. Pet-type items give a MyPet sprite
	 * using the item icon instead. Null player or item gives null.
	 */
	public static GameSprite getCompareSprite(final Player player, final Item equip) {
		GameSprite sprite;
		if (player != null && equip != null) {
			if (equip.isPetType()) {
				final MyPet mypet = new MyPet(player);
				mypet.icon1 = equip.icon;
				sprite = mypet.createSprite(false);
			} else {
				final Player self = new Player();
				self.icon1 = player.icon1;
				self.icon2 = player.icon2;
				self.icon3 = player.icon3;
				
				PlayerBag __bag = player.bag;
				// Hair and face fields set here survive updateIcon's clears, though a fashion item
				// with face bits can overwrite the face field. Other items are cloned, placed at
				// bag index 30 and equipped from their slot position. With no bag, only the copied
				// icon values are drawn.
				if (__bag != null) {
					self.setBag(__bag.getClone(self));
					if (Define.isFaceItem(equip.id)) {
						self.updateFace(equip);
					} else if (Define.isHairItem(equip.id)) {
						self.updateHair(equip);
					} else {
						final Item tmpEquip = equip.clone();
						self.bag.setItem(tmpEquip, (short) 30);
						self.bag.equipItem(tmpEquip.slotPos);
					}
				}
				self.updateIcon();
				sprite = self.createSprite(false);
			}
		} else {
			sprite = null;
		}
		return sprite;
	}
	
	public Vector getBagAllEquip() {
		return bag == null ? null : bag.getAllEquip();
	}
	
	public int countLearnSkill() {
		int skillSize = 0;
        if (this.skillList != null && this.skillList.size() > 0) {
            for (int i = 0; i < this.skillList.size(); i++) {
                final Skill skill = (Skill)this.skillList.elementAt(i);
                // Pet talent skills and null entries are not counted.
                if (skill != null && !Define.isPetTalentSkill((short)skill.id)) {
                    skillSize++;
                }
            }
            return skillSize;
        }
        return skillSize;
	}

	public boolean canPK(Model player) {
		// Both levels must reach pkLevelMin, and the other model may be at most pkLevelDown levels
		// below this one: level 40 with pkLevelDown 5 accepts 35 or more.
		return player != null &&
			player.level >= this.pkLevelMin &&
			this.level >= this.pkLevelMin &&
			(this.level - this.pkLevelDown) <= player.level;
	}
}
