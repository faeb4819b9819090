/*
 * Acts out a finished Battle frame by frame as a state machine over roundIndex, actionIndex, phase
 * and phaseFrame. logic() calls step() once per frame, or twice in fast mode. step() moves through
 * the phases, and startAction/nextAction walk the actions of battle.rounds. applyAction changes HP
 * when a hit lands, and finish() runs once after the last action. paint() reads the same state to
 * place each fighter, so drawing always matches the current phase and action.
 */
package com.hz.battle;

import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.common.Utilities;
import com.hz.core.Item;
import com.hz.main.DropHandler;
import com.hz.main.GameCanvas;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.sprite.GameSprite;
import com.hz.ui.UIHandler;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Plays a Battle on the battle stage: the two sides face each other (own side left), each
 * round's actions are acted out one after another (a walk to the target and back for an attack,
 * an effect on the targets for a skill or item, running off for an escape), with the damage and
 * healing floating over the targets and their HP bars following. When all rounds are played the
 * outcome and rewards are shown; confirming returns to the map, and a fight can be saved there.
 * A key or a tap during the fight plays it faster.
 */
public class BattleAniEngine {

	/**
	 * Phases of one action: ROUND shows the round banner, FORWARD is the approach, HIT shows the
	 * result, BACK returns an attacker home, and FINISH shows the outcome panel.
	 */
	private static final int PHASE_ROUND = 0;
	private static final int PHASE_FORWARD = 1;
	private static final int PHASE_HIT = 2;
	private static final int PHASE_BACK = 3;
	private static final int PHASE_FINISH = 4;

	/**
	 * Durations in step() frames; in fast mode logic() steps twice per call, so each phase takes
	 * half as many calls.
	 */
	private static final int ROUND_FRAMES = 12;
	private static final int MOVE_FRAMES = 6;
	private static final int HIT_FRAMES = 12;
	private static final int EFFECT_FRAMES = 16;
	private static final int TEXT_FRAMES = 16;

	/**
	 * Width in pixels of the HP bar drawn over each fighter.
	 */
	private static final int BAR_W = 36;

	private Battle battle;
	/**
	 * roundIndex selects a Battle.Action[] in battle.rounds and actionIndex selects an action in
	 * it; getAction() reads both.
	 */
	private int roundIndex = 0;
	private int actionIndex = 0;
	private int phase = PHASE_ROUND;
	/**
	 * Reset to 0 by setPhase and raised before each check in step(), so a phase of N frames ends
	 * on its Nth step.
	 */
	private int phaseFrame = 0;
	private boolean isFast = false;
	/**
	 * Guards finish() so rewards are applied at most once.
	 */
	private boolean isRewardGiven = false;

	/** Where each fighter stands (feet), parallel to battle.playerList. */
	private int[] posX;
	private int[] posY;
	/** Floating texts: {String text, int[] {x, y, frame, color}}. */
	private final Vector floatTexts = new Vector();
	/** The battlefield: /battle/bg.png stretched over the screen. */
	private Image background;
	/** The effect shown on the targets of the current skill or item. */
	private GameSprite effect;

	/** The own HUD: name, HP and the pet's HP (-1 when no pet fights). */
	private String hudName = "";
	private int hudHp;
	private int hudHpMax;
	private int hudPetHp = -1;
	private int hudPetHpMax;

	public BattleAniEngine(Battle battle) {
		this.battle = battle;
		int n = battle.playerList.length;
		posX = new int[n];
		posY = new int[n];
		for (int i = 0; i < n; i++) {
			Player p = battle.playerList[i];
			if (p == null) {
				continue;
			}
			boolean isOwn = battle.sides[i] == Battle.SIDE_OWN;
			// Slots 0-2 stand in the front column (30% of the width) and slots 3-5 in the back
			// column (14%); enemies mirror this. slot%3 picks the row at 42%, 57% or 72% of the
			// height. Example: an own fighter at position 4 gets slot 4, so x = W*14/100 and y =
			// H*57/100.
			int slot = p.position < 0 ? 0 : p.position % 6;
			int colX = slot < 3 ? 30 : 14;
			posX[i] = GameCanvas.SCREEN_WIDTH * (isOwn ? colX : 100 - colX) / 100;
			posY[i] = GameCanvas.SCREEN_HEIGHT * (42 + (slot % 3) * 15) / 100;
			// A sprite is created once and kept on the player; clear() drops it again.
			if (p.battleSprite == null) {
				p.battleSprite = p.createSprite(true);
			}
		}
		// A battle with no rounds goes straight to the outcome panel.
		if (battle.rounds.isEmpty()) {
			finish();
		}
	}

	public boolean isBattleFinish() {
		return phase == PHASE_FINISH;
	}

	/**
	 * Releases the per-fight sprites and images only; the phase and indices are left as they are.
	 */
	public void clear() {
		if (battle != null && battle.playerList != null) {
			for (int i = 0; i < battle.playerList.length; i++) {
				Player p = battle.playerList[i];
				if (p != null) {
					p.battleSprite = null;
				}
			}
		}
		floatTexts.removeAllElements();
		effect = null;
		background = null;
	}

	// ------------------------------------------------------------------ playing

	public void logic(int key) {
		int release = GameCanvas.pointReleasedFlag;
		if (phase == PHASE_FINISH) {
			logicResult(key, release);
			return;
		}
		// Any key or tap switches this fight to fast mode for good; cleanPointerKey consumes the
		// tap so it is not read again.
		if (key != 0 || release != GameCanvas.POINTER_NO) {
			isFast = true;
			GameCanvas.cleanPointerKey();
		}
		step();
		// The second step is skipped once the first has reached FINISH.
		if (isFast && phase != PHASE_FINISH) {
			step();
		}
	}

	/** One frame of the fight. */
	private void step() {
		animateSprites();
		phaseFrame++;
		// act is non-null in FORWARD, HIT and BACK, because startAction enters FORWARD only with a
		// found action and later phases keep the same indices.
		Battle.Action act = getAction();
		switch (phase) {
		case PHASE_ROUND:
			if (phaseFrame >= ROUND_FRAMES) {
				startAction();
			}
			break;
		case PHASE_FORWARD:
			// An attack walks for MOVE_FRAMES (6) frames. Other actions wait TEXT_FRAMES/2 (8)
			// frames while their text floats.
			if (phaseFrame >= (act.type == Battle.ACTION_ATTACK ? MOVE_FRAMES : TEXT_FRAMES / 2)) {
				setPhase(PHASE_HIT);
				// HP changes and damage texts appear on the first HIT frame.
				applyAction(act);
			}
			break;
		case PHASE_HIT: {
			// Skills and items hold HIT for 16 frames so the effect can play; other actions hold
			// it for 12.
			int frames = (act.type == Battle.ACTION_SKILL || act.type == Battle.ACTION_ITEM) ? EFFECT_FRAMES
					: HIT_FRAMES;
			if (effect != null) {
				effect.action();
			}
			if (phaseFrame >= frames) {
				effect = null;
				// Only attacks walk back; other actions go straight on to the next one.
				if (act.type == Battle.ACTION_ATTACK) {
					setPhase(PHASE_BACK);
				} else {
					nextAction();
				}
			}
			break;
		}
		case PHASE_BACK:
			if (phaseFrame >= MOVE_FRAMES) {
				nextAction();
			}
			break;
		}
		// Each floating text rises 2 px per frame and is removed after 16 frames, so one starting
		// at y 100 ends near 68. The loop runs backwards so a removal does not skip the next
		// element.
		for (int i = floatTexts.size() - 1; i >= 0; i--) {
			int[] f = (int[]) ((Object[]) floatTexts.elementAt(i))[1];
			f[1] -= 2;
			if (++f[2] >= TEXT_FRAMES) {
				floatTexts.removeElementAt(i);
			}
		}
	}

	private void animateSprites() {
		for (int i = 0; i < battle.playerList.length; i++) {
			Player p = battle.playerList[i];
			// Dead fighters stop animating.
			if (p != null && p.battleSprite != null && !p.isDead()) {
				p.battleSprite.action();
			}
		}
	}

	private void setPhase(int newPhase) {
		phase = newPhase;
		phaseFrame = 0;
	}

	private Battle.Action getAction() {
		// Returns null past the last round or past the last action of a round; startAction treats
		// null as the end of the round.
		if (roundIndex >= battle.rounds.size()) {
			return null;
		}
		Battle.Action[] actions = (Battle.Action[]) battle.rounds.elementAt(roundIndex);
		return actionIndex < actions.length ? actions[actionIndex] : null;
	}

	/** Starts the current action, skipping those whose fighter is gone. */
	private void startAction() {
		// A null action ends the round and shows the next round's banner. Actions whose actor is
		// missing, dead or escaped are skipped. Example: with [A dead, B alive], A is passed over
		// and B enters FORWARD. When no rounds remain, the loop falls through to finish().
		while (roundIndex < battle.rounds.size()) {
			Battle.Action act = getAction();
			if (act == null) {
				roundIndex++;
				actionIndex = 0;
				if (roundIndex < battle.rounds.size()) {
					setPhase(PHASE_ROUND);
					return;
				}
				break;
			}
			Player actor = battle.getPlayer(act.actorID);
			if (actor == null || actor.isDead() || actor.isBattleStatus(Player.BSTATUS_ESCAPE)) {
				actionIndex++;
				continue;
			}
			setPhase(PHASE_FORWARD);
			// The action's own text wins over the default defend text. It floats one font line
			// above the head, above where damage texts go.
			if (act.text != null && act.text.length() > 0) {
				addFloatText(act.text, indexOf(actor), -actorHeight(actor) - Utilities.FONT_HEIGHT, 0xFFFFFF);
			} else if (act.type == Battle.ACTION_DEFEND) {
				addFloatText("防御", indexOf(actor), -actorHeight(actor) - Utilities.FONT_HEIGHT, 0xFFFFFF);
			}
			return;
		}
		finish();
	}

	private void nextAction() {
		actionIndex++;
		startAction();
	}

	/** The action's effect: HP changes on the targets, an escape, the skill effect. */
	private void applyAction(Battle.Action act) {
		Player actor = battle.getPlayer(act.actorID);
		// An escape changes no HP; once the status is set, getDrawPos slides the actor off the
		// screen.
		if (act.type == Battle.ACTION_ESCAPE) {
			if (actor != null) {
				actor.setBattleStatus(Player.BSTATUS_ESCAPE);
				addFloatText("逃跑", indexOf(actor), -actorHeight(actor), 0xFFFF00);
			}
			return;
		}
		// A spriteID of 0 or below means the skill or item shows no effect.
		if ((act.type == Battle.ACTION_SKILL || act.type == Battle.ACTION_ITEM) && act.spriteID > 0) {
			effect = GameWorld.getSkillCacheByID(GameWorld.getSkillCacheID(act.spriteID));
			if (effect != null) {
				effect.setCurAnimation(0, 1);
			}
		}
		// hpChanges and hitFlags are parallel to targetIDs and indexed by k.
		for (int k = 0; k < act.targetIDs.length; k++) {
			Player target = battle.getPlayer(act.targetIDs[k]);
			if (target == null) {
				continue;
			}
			int change = act.hpChanges[k];
			byte flag = act.hitFlags[k];
			int index = indexOf(target);
			// A dodge skips the HP change and ignores the other flags.
			if ((flag & Battle.HIT_DODGE) != 0) {
				addFloatText("闪避", index, -actorHeight(target), 0xFFFFFF);
				continue;
			}
			// HP is kept within 0..hpMax: hp 50 of 80 with a change of -70 gives 0, and a change
			// of +40 gives 80. HIT_DEAD forces 0 in any case.
			target.hp = Math.max(0, Math.min(target.hpMax, target.hp + change));
			if ((flag & Battle.HIT_DEAD) != 0) {
				target.hp = 0;
			}
			// Healing gets a "+" and green; damage keeps its minus sign, and zero shows as "0",
			// both in red. The critical mark takes precedence over the block mark.
			String text = change > 0 ? "+" + change : String.valueOf(change);
			if ((flag & Battle.HIT_CRITICAL) != 0) {
				text = "暴击" + text;
			} else if ((flag & Battle.HIT_BLOCK) != 0) {
				text = "格挡" + text;
			}
			addFloatText(text, index, -actorHeight(target), change > 0 ? 0x40FF40 : 0xFF4040);
		}
		// Type 1 refreshes only the HUD's HP values and leaves the name.
		updateBattlePlayerInfo((byte) 1);
	}

	/** All rounds played: the rewards are handed out once and the outcome is shown. */
	private void finish() {
		setPhase(PHASE_FINISH);
		effect = null;
		if (isRewardGiven) {
			return;
		}
		isRewardGiven = true;
		Player me = GameWorld.myPlayer;
		// A saved fight played again gives nothing.
		if (me == null || battle.battleType == 3) {
			return;
		}
		// The money is set through setMoneyByType with type 10 as money3 plus addMoney; it is
		// skipped when addMoney is 0.
		me.exp += battle.addExp;
		if (battle.addMoney != 0) {
			me.setMoneyByType(10, me.money3 + battle.addMoney, null);
		}
		// Each reward goes into the bag when there is one and is always passed to DropHandler.
		for (int i = 0; i < battle.rewardItems.length; i++) {
			Item item = battle.rewardItems[i];
			if (item != null) {
				if (me.bag != null) {
					me.bag.addItem(item);
				}
				DropHandler.addDrop(item);
			}
		}
		// the monsters beaten count for the kill missions (Mission.killIds: the monster's figure)
		if (battle.result == Battle.RESULT_WIN && me.missionList != null) {
			// ids and lvs are parallel to playerList; slots that are not enemy monsters stay 0.
			int[] ids = new int[battle.playerList.length];
			int[] lvs = new int[ids.length];
			for (int i = 0; i < ids.length; i++) {
				if (battle.sides[i] == Battle.SIDE_ENEMY && battle.playerList[i] != null
						&& battle.playerList[i].getType() == Model.TYPE_MONSTER) {
					ids[i] = battle.playerList[i].icon1;
					lvs[i] = battle.playerList[i].level;
				}
			}
			me.updateAllKillMission(ids, lvs, null);
		}
		GameWorld.handleBattleEnd();
		GameCanvas.setWorldEventFlag(GameCanvas.WORLD_FLAG_BATTLE_UPDATE_MISSION, true);
		UIHandler.updateWorldPlayerInfoUI();
	}

	/** The outcome panel: 确定 (or confirm / back key) leaves, 保存 saves the fight. */
	private void logicResult(int key, int release) {
		// A tap inside the save button becomes key 35 (the # key code); any other tap becomes 53
		// (the 5 key code). This way taps and keys share the branches below.
		int[] save = getSaveButton();
		if (release != GameCanvas.POINTER_NO) {
			int x = GameCanvas.getXFromPointer(release);
			int y = GameCanvas.getYFromPointer(release);
			GameCanvas.cleanPointerKey();
			if (save != null && x >= save[0] && x < save[0] + save[2] && y >= save[1] && y < save[1] + save[3]) {
				key = 35;
			} else {
				key = 53;
			}
		}
		// Saving leaves the panel open; only the leave keys exit.
		if (key == 35 && save != null) {
			GameWorld.doBattleSave(battle.battleID);
		} else if (key == 53 || key == -6 || key == -7) {
			leave();
		}
	}

	private void leave() {
		Battle.isInArena = false;
		// The fight is over, so a stage change is no longer held back.
		GameWorld.setWorldSetting(false, GameWorld.WORLD_SETTING_IS_BATTLE_HELP);
		// Escort takes precedence over attack city; otherwise play returns to the world stage.
		int next = GameCanvas.STAGE_CONN_WORLD;
		if (GameCanvas.escort != null) {
			next = GameCanvas.STAGE_ESCORT;
		} else if (GameCanvas.attackCity != null) {
			next = GameCanvas.STAGE_ATTACK_CITY;
		}
		GameWorld.changeStage(next);
	}

	/** x, y, w, h of the save button, or null for a fight that cannot be saved. */
	private int[] getSaveButton() {
		// logicResult and paintResult both use this, so the tap area matches the drawn button. The
		// button is as wide as its text plus 12 px, centred, with its top at 3/4 of the screen
		// height.
		if (battle.battleType == 3 || battle.battleID <= 0) {
			return null;
		}
		int w = Utilities.FONT.stringWidth("保存战斗") + 12;
		int h = Utilities.FONT_HEIGHT + 8;
		return new int[] { GameCanvas.SCREEN_HALF_WIDTH - w / 2, GameCanvas.SCREEN_HEIGHT * 3 / 4, w, h };
	}

	// ------------------------------------------------------------------ HUD and HP

	/**
	 * Refreshes the own HUD from the own fighter (and pet): type 0 everything, other types the
	 * HP only.
	 */
	public void updateBattlePlayerInfo(byte type) {
		Player me = GameWorld.myPlayer;
		if (me == null) {
			return;
		}
		// The fight's copy of the own player is preferred; the world player is used when that copy
		// is not in this battle.
		Player own = battle.getPlayer(me.getId());
		if (own == null) {
			own = me;
		}
		if (type == 0) {
			hudName = own.getName();
		}
		hudHp = own.hp;
		hudHpMax = own.hpMax;
		Model pet = me.getPet();
		Player ownPet = pet == null ? null : battle.getPlayer(pet.getId());
		if (ownPet != null) {
			hudPetHp = ownPet.hp;
			hudPetHpMax = ownPet.hpMax;
		} else {
			// -1 hides the pet bar in paintHud.
			hudPetHp = -1;
		}
	}

	/** Writes the HP the own player and pet ended the fight with back to them (at least 1). */
	public static void updateBattleHP() {
		// Static, so it reads GameCanvas.battle rather than an engine's field.
		Battle battle = GameCanvas.battle;
		Player me = GameWorld.myPlayer;
		if (battle == null || me == null || battle.battleType == 3) {
			return;
		}
		Player own = battle.getPlayer(me.getId());
		if (own != null) {
			// The HP is kept at least 1 and at most hpMax when hpMax is positive: 0 of 200 becomes
			// 1, and 250 of 200 becomes 200. The pet's HP is raised to 1 but has no upper bound.
			me.hp = Math.max(1, Math.min(own.hp, me.hpMax > 0 ? me.hpMax : own.hp));
		}
		Model pet = me.getPet();
		if (pet instanceof MyPet) {
			Player ownPet = battle.getPlayer(pet.getId());
			if (ownPet != null) {
				((MyPet) pet).hp = Math.max(1, ownPet.hp);
			}
		}
		UIHandler.updateWorldPlayerInfoUI();
	}

	// ------------------------------------------------------------------ drawing

	private int indexOf(Player p) {
		for (int i = 0; i < battle.playerList.length; i++) {
			// Compares by identity; returns -1 for a player not in the list or for null, and
			// addFloatText ignores -1.
			if (battle.playerList[i] == p) {
				return i;
			}
		}
		return -1;
	}

	private int actorHeight(Player p) {
		int h = p.battleSprite != null ? p.battleSprite.getHeight() : 0;
		// 32 px stands in when there is no sprite or its height is 0.
		return h > 0 ? h : 32;
	}

	private void addFloatText(String text, int index, int dy, int color) {
		if (index < 0) {
			return;
		}
		// The text starts at frame 0 above the fighter's feet (dy is negative); step() moves it
		// and ages it.
		floatTexts.addElement(new Object[] { text, new int[] { posX[index], posY[index] + dy, 0, color } });
	}

	/** Where fighter i is drawn this frame: its place, or on the way to its target or off. */
	private int[] getDrawPos(int i) {
		int x = posX[i];
		int y = posY[i];
		Player p = battle.playerList[i];
		// In FINISH every fighter stands at home.
		Battle.Action act = phase == PHASE_FINISH ? null : getAction();
		if (act != null && p.getId() == act.actorID) {
			if (act.type == Battle.ACTION_ATTACK && act.targetIDs.length > 0
					&& (phase == PHASE_FORWARD || phase == PHASE_HIT || phase == PHASE_BACK)) {
				int t = indexOf(battle.getPlayer(act.targetIDs[0]));
				if (t >= 0) {
					// num runs 0..6 in FORWARD, stays at 6 in HIT and falls from 6 to 0 in BACK.
					// Example: from x 100 toward a target at 300, tx is 270, and at frame 3 x =
					// 100 + 170*3/6 = 185.
					int num = phase == PHASE_FORWARD ? phaseFrame : (phase == PHASE_HIT ? MOVE_FRAMES
							: MOVE_FRAMES - phaseFrame);
					// The attacker stops just in front of its target.
					int tx = posX[t] + (posX[t] > x ? -30 : 30);
					x += (tx - x) * num / MOVE_FRAMES;
					y += (posY[t] - y) * num / MOVE_FRAMES;
				}
			}
		}
		if (p.isBattleStatus(Player.BSTATUS_ESCAPE)) {
			boolean isOwn = battle.sides[i] == Battle.SIDE_OWN;
			// An escaping actor moves 12 px per frame during its own HIT. Other escaped fighters
			// are placed 1000 px off, which paintFighter culls.
			int off = (act != null && p.getId() == act.actorID && phase == PHASE_HIT) ? phaseFrame * 12 : 1000;
			x += isOwn ? -off : off;
		}
		return new int[] { x, y };
	}

	public void paint(Graphics g) {
		int w = GameCanvas.SCREEN_WIDTH;
		int h = GameCanvas.SCREEN_HEIGHT;
		g.setClip(0, 0, w, h);
		// Loaded on first paint and kept until clear().
		if (background == null) {
			background = Utilities.zoomImage(Utilities.readPNGFile("/battle/bg.png"), w, h, false);
		}
		// The black fill shows when the background image could not be loaded.
		g.setColor(0);
		g.fillRect(0, 0, w, h);
		if (background != null) {
			g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);
		}
		// Back rows first, so the front ones overlap them.
		for (int row = 0; row < 3; row++) {
			for (int i = 0; i < battle.playerList.length; i++) {
				Player p = battle.playerList[i];
				if (p == null || (p.position < 0 ? 0 : p.position % 6) % 3 != row) {
					continue;
				}
				paintFighter(g, i, p);
			}
		}
		// The effect is drawn at the feet of each target during HIT.
		if (effect != null && phase == PHASE_HIT) {
			Battle.Action act = getAction();
			for (int k = 0; act != null && k < act.targetIDs.length; k++) {
				int t = indexOf(battle.getPlayer(act.targetIDs[k]));
				if (t >= 0) {
					effect.paint(g, posX[t], posY[t]);
				}
			}
		}
		for (int i = 0; i < floatTexts.size(); i++) {
			Object[] f = (Object[]) floatTexts.elementAt(i);
			int[] v = (int[]) f[1];
			GameView.drawBorderString(g, 0, v[3], (String) f[0], v[0], v[1], Graphics.HCENTER | Graphics.BOTTOM);
		}
		paintHud(g);
		if (phase == PHASE_ROUND) {
			GameView.drawBorderString(g, 0, 0xFFFF00, "第" + (roundIndex + 1) + "回合", w / 2, h / 5,
					Graphics.HCENTER | Graphics.TOP);
		} else if (phase == PHASE_FINISH) {
			paintResult(g);
		}
	}

	private void paintFighter(Graphics g, int i, Player p) {
		int[] pos = getDrawPos(i);
		int x = pos[0];
		int y = pos[1];
		// Fighters more than 50 px off either side are not drawn.
		if (x < -50 || x > GameCanvas.SCREEN_WIDTH + 50) {
			return;
		}
		boolean isOwn = battle.sides[i] == Battle.SIDE_OWN;
		boolean isHit = false;
		// (phaseFrame & 2) is set on frames 2-3, 6-7 and so on; in those frames a target losing HP
		// is shifted 2 px or drawn white.
		if (phase == PHASE_HIT && (phaseFrame & 2) != 0) {
			Battle.Action act = getAction();
			for (int k = 0; act != null && k < act.targetIDs.length; k++) {
				isHit |= act.targetIDs[k] == p.getId() && act.hpChanges[k] < 0;
			}
		}
		int spriteH = actorHeight(p);
		// A dead fighter is a grey slab; with no sprite, a rectangle coloured by side stands in.
		if (p.isDead()) {
			g.setColor(0x404040);
			g.fillRect(x - 14, y - 8, 28, 8);
		} else if (p.battleSprite != null) {
			p.battleSprite.paint(g, isHit ? x + 2 : x, y, isOwn);
		} else {
			g.setColor(isHit ? 0xFFFFFF : (isOwn ? 0x3060C0 : 0xC03030));
			g.fillRect(x - 10, y - spriteH, 20, spriteH);
		}
		int barY = y - spriteH - 6;
		g.setColor(0x000000);
		g.fillRect(x - BAR_W / 2 - 1, barY - 1, BAR_W + 2, 5);
		g.setColor(isOwn ? 0x30D030 : 0xE03030);
		// Example: 30 HP of 120 gives a bar of 36*30/120 = 9 px.
		int hpW = p.hpMax > 0 ? BAR_W * Math.max(0, p.hp) / p.hpMax : 0;
		g.fillRect(x - BAR_W / 2, barY, hpW, 3);
		GameView.drawBorderString(g, 0, 0xFFFFFF, p.getName(), x, barY - 2, Graphics.HCENTER | Graphics.BOTTOM);
	}

	private void paintHud(Graphics g) {
		int x = 4;
		int y = 4;
		int barW = GameCanvas.SCREEN_WIDTH / 3;
		GameView.fillAlphaRect(g, 0x80000000, 0, 0, barW + 60, Utilities.FONT_HEIGHT * 2 + 14);
		GameView.drawBorderString(g, 0, 0xFFFFFF, hudName, x, y, Graphics.LEFT | Graphics.TOP);
		y += Utilities.FONT_HEIGHT + 2;
		paintBar(g, x, y, barW, hudHp, hudHpMax, 0xE03030);
		GameView.drawBorderString(g, 0, 0xFFFFFF, hudHp + "/" + hudHpMax, x + barW + 4, y - 3,
				Graphics.LEFT | Graphics.TOP);
		// The pet bar sits 8 px lower and is two thirds as wide.
		if (hudPetHp >= 0) {
			y += 8;
			paintBar(g, x, y, barW * 2 / 3, hudPetHp, hudPetHpMax, 0xE0A030);
		}
	}

	private static void paintBar(Graphics g, int x, int y, int w, int value, int max, int color) {
		g.setColor(0x202020);
		g.fillRect(x, y, w, 5);
		g.setColor(color);
		// The value is kept within 0..max, and a max of 0 draws an empty bar.
		g.fillRect(x, y, max > 0 ? w * Math.max(0, Math.min(value, max)) / max : 0, 5);
	}

	private void paintResult(Graphics g) {
		int w = GameCanvas.SCREEN_WIDTH;
		int h = GameCanvas.SCREEN_HEIGHT;
		int lineH = Utilities.FONT_HEIGHT + 4;
		int boxW = w * 3 / 4;
		int boxH = lineH * 4 + 8;
		int bx = (w - boxW) / 2;
		int by = h / 5;
		GameView.fillAlphaRect(g, 0xC0000000, bx, by, boxW, boxH);
		String title;
		int color;
		// Any result other than a win or an escape is shown as a defeat.
		if (battle.result == Battle.RESULT_WIN) {
			title = "战斗胜利";
			color = 0xFFFF00;
		} else if (battle.result == Battle.RESULT_ESCAPE) {
			title = "成功逃跑";
			color = 0xFFFFFF;
		} else {
			title = "战斗失败";
			color = 0xFF4040;
		}
		if (Battle.isInArena) {
			title = "竞技场 " + title;
		}
		int y = by + 4;
		GameView.drawBorderString(g, 0, color, title, w / 2, y, Graphics.HCENTER | Graphics.TOP);
		y += lineH;
		// Replays of saved fights (type 3) show no reward lines.
		if (battle.battleType != 3) {
			GameView.drawBorderString(g, 0, 0xFFFFFF, "经验 +" + battle.addExp, w / 2, y, Graphics.HCENTER | Graphics.TOP);
			y += lineH;
			GameView.drawBorderString(g, 0, 0xFFFFFF, "铜钱 +" + battle.addMoney, w / 2, y,
					Graphics.HCENTER | Graphics.TOP);
		}
		// The tap prompt is drawn only when GameCanvas.isMotion is non-zero.
		if (GameCanvas.isMotion != 0) {
			GameView.drawBorderString(g, 0, 0xFFFFFF, "点击继续", w / 2, by + boxH - lineH, Graphics.HCENTER | Graphics.TOP);
		}
		int[] save = getSaveButton();
		if (save != null) {
			GameView.fillAlphaRect(g, 0xC0204060, save[0], save[1], save[2], save[3]);
			g.setColor(0xA0C0E0);
			g.drawRect(save[0], save[1], save[2] - 1, save[3] - 1);
			GameView.drawBorderString(g, 0, 0xFFFFFF, "保存战斗", save[0] + save[2] / 2, save[1] + 4,
					Graphics.HCENTER | Graphics.TOP);
		}
	}
}
