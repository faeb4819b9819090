package com.hz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hz.actor.NPC;
import com.hz.battle.Battle;
import com.hz.core.Item;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.main.WorldPanel;
import com.hz.net.Message;
import com.hz.ui.UIHandler;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Form;

import org.junit.Test;

/** Battle and character, from the start as a user takes them. */
public class BattleCharTest extends GameTest {

	/** A second player entered on the player's map. */
	static Other bot(String name) throws Exception {
		Other bot = new Other(name);
		Message m = new Message(10506);
		m.putShort(GameWorld.getCurMapID());
		m.putInt(0);
		bot.call(m);
		return bot;
	}

	/** The bot asks to fight the monster group of the NPC named so on its map (CG_FIGHT_Monster_Ask). */
	static void fight(Other bot, int group, String npc) throws Exception {
		Message m = new Message(12516);
		m.putShort(group);
		m.putByte(npc(npc).getId());
		bot.call(m);
	}

	/** The NPC of that name on the map shown (null: none). */
	static NPC npc(String name) {
		for (NPC n : GameWorld.getNPCList() == null ? new NPC[0] : GameWorld.getNPCList()) {
			if (name.equals(n.getName())) {
				return n;
			}
		}
		return null;
	}

	/** The shown label of the top UI whose text starts with text. */
	static GLabel label(String text) {
		return label(UIHandler.getTopUI().getFrameContainer(), text);
	}

	static GLabel label(GContainer c, String text) {
		for (int i = 0; i < c.getChildNum(); i++) {
			GWidget w = c.getJavaChild(i);
			if (w instanceof GLabel && w.isShow() && ((GLabel) w).getText() != null && ((GLabel) w).getText().startsWith(text)) {
				return (GLabel) w;
			}
			GLabel l = w instanceof GContainer && w.isShow() ? label((GContainer) w, text) : null;
			if (l != null) {
				return l;
			}
		}
		return null;
	}

	void tapText(String text) throws Exception {
		GLabel l = label(text);
		assertNotNull("no " + text + " on UI " + top(), l);
		tap(l);
	}

	/** Walks to the NPC and taps it until what it opens shows (UI shown). */
	void talkTo(String name, int shown) throws Exception {
		until(name, () -> npc(name) != null);
		for (int i = 0; i < 20 && top() != shown; i++) {
			NPC n = npc(name);
			if (n == null) { // the map's NPCs read again
				idle(500);
				continue;
			}
			int[] t = NPC.getNPCTouch(n.touch_x, n.touch_y, n.touch_w, n.touch_h, true);
			if (t[0] + t[2] > GameCanvas.SCREEN_WIDTH) {
				// off the screen: along the own row toward it first
				tap(GameCanvas.SCREEN_WIDTH - 4, tileY(GameWorld.myPlayer.getGy()));
			} else {
				tap(t[0] + t[2] / 2, t[1] + t[3] / 2);
			}
			int at = GameWorld.myPlayer.getGx() * 100 + GameWorld.myPlayer.getGy();
			idle(800);
			if (top() == -1 && Math.abs(GameWorld.myPlayer.getGx() - n.getGx()) + Math.abs(GameWorld.myPlayer.getGy() - n.getGy()) <= 2
					&& at == GameWorld.myPlayer.getGx() * 100 + GameWorld.myPlayer.getGy()) {
				key(KeyEvent.KEYCODE_DPAD_CENTER); // standing next to it already: the confirm key talks
			}
		}
	}

	/**
	 * The chief's wait box offers 退出等待, which takes the player off the waiting list (a second
	 * player asking for the same fight then fights alone); a player whose fight runs is offered 观战, and
	 * 查看 opens the player's view (UI 40) with its data (胜场 and 杀敌 from its fights).
	 */
	@Test
	public void waitBoxQuitThenViewAndWatchAnotherPlayer() throws Exception {
		guest();
		toWild();
		talkTo("山贼头目", 6);
		until("wait box", () -> top() == 6);
		tapText("退出等待");
		until("wait box closed", () -> top() == -1);
		// the box closed, 退出等待 (12517) waits in the client's queue for the next sync (MsgHandler.addSyncMessage)
		Field queue = MsgHandler.class.getDeclaredField("syncList");
		queue.setAccessible(true);
		until("退出等待 sent", () -> ((Vector) queue.get(null)).isEmpty());
		Other bot = bot("木桩侠");
		fight(bot, 2, "山贼头目");
		idle(3000);
		assertFalse("still waiting for the fight", GameCanvas.isBattleStage());
		bot.call(new Message(12517));
		fight(bot, 1, "野狼");
		Battle wolves = Battle.fromBytes(bot.next(12501));
		// the bot as a friend: the friend list (UI 74), 7405 and its name
		menu(21010);
		until("friends", () -> top() == 74);
		tapEvent(7405);
		until("form", () -> GameMIDlet.display.getCurrent() instanceof Form);
		idle(500);
		edit(activity.getWindow().getDecorView()).setText("木桩侠");
		findButton(activity.getWindow().getDecorView(), "确定").performClick();
		until("added", () -> top() == 2);
		for (int i = 0; i < 3 && top() == 2; i++) {
			tapEvent(203);
			idle(300);
		}
		until("the bot listed", () -> top() == 74 && label("木桩侠") != null);
		tapText("木桩侠");
		until("player menu", () -> top() == 5);
		tapText("查看");
		until("player view", () -> top() == 40);
		assertEquals("木桩侠(" + bot.id + ")", ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(4001)).getText());
		// 胜场 (the share of its fights won) and 杀敌 (the foes it struck down) of the bot's one fight
		int kills = actions(wolves, act -> act.actorID == bot.id && (act.hitFlags[0] & Battle.HIT_DEAD) != 0);
		assertEquals((wolves.result == Battle.RESULT_WIN ? "100%" : "0%") + " " + kills,
				((GLabel) UIHandler.getTopUI().getGWidgetByEventType(4007)).getText() + " "
						+ ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(4008)).getText());
		tapText("观战");
		until("watching", () -> GameCanvas.isBattleStage());
		bot.close();
	}

	/** Buys one of the goods of that name in the open shop (UI 35). */
	void buy(String name) throws Exception {
		until(name, () -> top() == 35 && label(name) != null);
		focusRow(name);
		tapUntilTaken(3506);
		until("bought", () -> top() == 2);
		tapEvent(203);
		until("shop", () -> top() == 35);
	}

	/** Taps the row of that item in quick use (UI 7): a first tap shows it, a second uses it. */
	void quickUse(String name) throws Exception {
		until(name, () -> top() == 7 && label(name) != null);
		GLabel row = label(name);
		tap(row);
		idle(300);
		tap(row);
	}

	/**
	 * The druggist's 虎力丹, used from quick use, is the buff the portrait lists, and the auto-heal
	 * threshold is set to 100% and a skill learned; the test's own call on the stand-in makes the actor a VIP (no
	 * payment does); entered again, the threshold, the skill, 潜能, the buff and the VIP are kept; a fight under the
	 * threshold uses the bag's 金创药 and hurts, quick use of the druggist's 回春丹 heals, 一键恢复 too; the fight
	 * saved at its outcome is listed in the social tab and plays again.
	 */
	@Test
	public void healBuffThresholdThenVipSavesAndReplaysAFight() throws Exception {
		guest();
		server.makeVip(GameWorld.getPlayerID(), 30);
		talkTo("药店老板", 32);
		tapText("购买药品");
		for (int i = 0; i < 3; i++) {
			buy("回春丹");
		}
		buy("虎力丹");
		tapEvent(99);
		until("closed", () -> top() == -1);
		tapEvent(20006);
		quickUse("虎力丹");
		until("used", () -> GameWorld.myPlayer.getItemNumByIdInBag(62) == 0);
		for (int i = 0; i < 3 && top() != -1; i++) {
			key(KeyEvent.KEYCODE_BACK);
		}
		until("closed", () -> top() == -1);
		tapEvent(20005);
		until("player info", () -> top() == 21);
		for (int i = 0; i < 10; i++) {
			tapEvent(2163);
		}
		tapEvent(2165);
		until("threshold", () -> GameWorld.myPlayer.adjustHP == 100);
		// a skill learned (武功, the first learnable row)
		tapEvent(2104);
		until("learnable", () -> firstSkillRow() != null && firstSkillRow().getEventType() == 2303);
		tap(firstSkillRow());
		until("learned", () -> GameWorld.myPlayer.getSkillLevelByID(1001) == 1);
		int sp = GameWorld.myPlayer.sp;
		tapEvent(99);
		until("closed", () -> top() == -1);
		// entered again from the character list
		systemMenu("角色列表");
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("character list", () -> top() == 13 && GameCanvas.gStage == GameCanvas.STAGE_CHAR_LIST);
		tapEvent(1305);
		until("world", () -> GameCanvas.gStage == GameCanvas.STAGE_WORLD && WorldPanel.gameworldPanelUI != null);
		idle(1500);
		assertTrue("no VIP", GameWorld.myPlayer.isVIP());
		tapEvent(20005);
		until("player info", () -> top() == 21);
		assertEquals("100%", ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(2162)).getText());
		assertEquals("skill 1, 潜能 " + sp, "skill " + GameWorld.myPlayer.getSkillLevelByID(1001) + ", 潜能 " + GameWorld.myPlayer.sp);
		tapEvent(2166);
		until("buffs", () -> top() == 2);
		assertTrue(alertText(), alertText().contains("攻击+10"));
		tapEvent(203);
		until("info again", () -> top() == 21);
		tapEvent(99);
		until("closed", () -> top() == -1);
		// a fight with the wolves, played fast, saved at its outcome
		int potions = GameWorld.myPlayer.getItemNumByIdInBag(1);
		toWild();
		for (int i = 0; i < 20 && !GameCanvas.isBattleStage(); i++) {
			NPC wolf = npc("野狼");
			if (wolf != null) {
				tap(Math.max(4, Math.min(GameCanvas.SCREEN_WIDTH - 4, tileX(wolf.getGx()))), tileY(wolf.getGy()));
			}
			idle(800);
			if (top() == 32) {
				tapText("挑战");
			}
		}
		until("fight", () -> GameCanvas.battleAni != null);
		tap(160, 150);
		for (int i = 0; i < 300 && !GameCanvas.battleAni.isBattleFinish(); i++) {
			idle(500);
		}
		idle(500);
		// under the threshold the fight used the bag's 金创药 (usable in fights), and the bag counts what is left
		int used = actions(GameCanvas.battle, act -> act.type == Battle.ACTION_ITEM && "金创药".equals(act.text)
				&& act.actorID == GameWorld.getPlayerID());
		assertTrue("no 金创药 used in the fight", used > 0);
		assertEquals(potions - used + GameCanvas.battle.rewardItems.length, GameWorld.myPlayer.getItemNumByIdInBag(1));
		tap(GameCanvas.SCREEN_HALF_WIDTH, GameCanvas.SCREEN_HEIGHT * 3 / 4 + 6);
		until("form", () -> GameMIDlet.display.getCurrent() instanceof Form);
		idle(500);
		edit(activity.getWindow().getDecorView()).setText("狼群");
		findButton(activity.getWindow().getDecorView(), "确定").performClick();
		until("saved", () -> GameMIDlet.display.getCurrent() == GameCanvas.instance);
		idle(1000);
		tap(160, 150);
		until("world", () -> GameCanvas.gStage == GameCanvas.STAGE_WORLD && WorldPanel.gameworldPanelUI != null);
		idle(1000);
		int hurt = GameWorld.myPlayer.hp;
		int hpMax = GameWorld.myPlayer.hpMax;
		assertTrue("not hurt", hurt < hpMax);
		tapEvent(20006);
		quickUse("回春丹");
		until("healed", () -> GameWorld.myPlayer.hp == Math.min(hpMax, hurt + 10));
		until("list", () -> top() == 7 || top() == 2);
		if (top() == 2) {
			tapEvent(203);
		}
		int hp = GameWorld.myPlayer.hp;
		quickUse("一键恢复");
		until("one-key healed", () -> GameWorld.myPlayer.hp == Math.min(hpMax, hp + 20));
		for (int i = 0; i < 3 && top() != -1; i++) {
			key(KeyEvent.KEYCODE_BACK);
		}
		until("closed", () -> top() == -1);
		// the saved fight listed in the social tab, and played again
		tapEvent(20005);
		until("player info", () -> top() == 21);
		UIHandler info = UIHandler.getTopUI();
		tapEvent(2105);
		until("saved battles", () -> info.getGWindowByEventType(2425) != null && info.getGWindowByEventType(2425).isShow());
		GContainer saved = (GContainer) info.getGWindowByEventType(2425).getJavaChild(0);
		assertEquals("狼群", ((GLabel) saved.getJavaChildByEvent(2427)).getText());
		tap(saved.getJavaChildByEvent(2428));
		until("replayed", () -> GameCanvas.isBattleStage());
	}

	/** The skill points the first learnable row says its learning takes. */
	GLabel firstSkillCost() {
		return (GLabel) ((GContainer) firstSkillRow().getJavaChildByEvent(2314)).getJavaChildByEvent(2308);
	}

	/** The learned (or learnable) skill rows' first row of the martial arts tab. */
	GContainer firstSkillRow() {
		GWindow rows = UIHandler.getTopUI().getGWindowByEventType(2301);
		return rows == null || rows.getChildNum() == 0 ? null : (GContainer) rows.getJavaChild(0);
	}

	/**
	 * 24-26, 28: the life bar opens quick use (UIHandler.createWorldItemListUI); player info shows life in the 生命 row,
	 * the portrait the own buffs; points of 体质, 敏捷 and 攻击 give the stand-in's player the life, speed and
	 * damage they preview; the
	 * social tab lists the saved battles by name; the village's martial arts teacher opens the skill shop (UI 36)
	 * and sells a book that, used, raises its skill; a learned skill's name tells what it does and 遗忘
	 * forgets it (giving back the 潜能 paid); 游戏设置 opens the
	 * settings (UI 71), and a changed setting is kept and sent.
	 */
	@Test
	public void quickUsePlayerInfoSkillsAndSettings() throws Exception {
		guest();
		// a new player carries only potions for fights (type 22), none usable here
		tapEvent(20006);
		until("quick use", () -> top() == 2);
		assertEquals("背包中没有可在世界中使用的道具！", alertText());
		tapEvent(203);
		until("closed", () -> top() == -1);
		tapEvent(20005);
		until("player info", () -> top() == 21);
		UIHandler info = UIHandler.getTopUI();
		GWidget life = info.getGWidgetByEventType(2120);
		int hpMax = GameWorld.myPlayer.hpMax;
		assertEquals(GameWorld.myPlayer.hp + "/" + hpMax, ((GLabel) life).getText());
		assertEquals(info.getGWidgetByEventType(2137).getAbsY(), life.getAbsY());
		tapEvent(2166);
		until("buffs", () -> top() == 2);
		assertEquals("身上没有BUFF效果！", alertText());
		tapEvent(203);
		until("info again", () -> top() == 21);
		tapEvent(2132);
		tapEvent(2134);
		assertEquals(GameWorld.myPlayer.hp + "/" + (hpMax + 12), ((GLabel) life).getText());
		// a point of 敏捷 previews +3 speed, one of 攻击 +1 damage: the stand-in's figures after 确定 are those
		tapEvent(2133);
		tapEvent(2134);
		tapEvent(2131);
		tapEvent(2134);
		String speed = ((GLabel) info.getGWidgetByEventType(2124)).getText();
		String damage = ((GLabel) info.getGWidgetByEventType(2126)).getText();
		tapEvent(2160);
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("the stand-in's life", () -> GameWorld.myPlayer.hpMax == hpMax + 12);
		for (int i = 0; i < 3 && top() != 21; i++) {
			tapEvent(203);
		}
		until("info again", () -> top() == 21);
		assertEquals(speed, ((GLabel) info.getGWidgetByEventType(2124)).getText());
		assertEquals(damage, ((GLabel) info.getGWidgetByEventType(2126)).getText());
		tapEvent(2105);
		until("saved battles", () -> info.getGWindowByEventType(2425) != null && info.getGWindowByEventType(2425).isShow());
		GContainer saved = (GContainer) info.getGWindowByEventType(2425).getJavaChild(0);
		assertEquals("无", ((GLabel) saved.getJavaChildByEvent(2427)).getText());
		tapEvent(99);
		until("closed", () -> top() == -1);
		talkTo("武师", 32);
		until("talk", () -> top() == 32);
		tapText("学习武功");
		until("skill shop", () -> top() == 36);
		tapEvent(99);
		until("closed", () -> top() == -1);
		// the teacher's book, bought and used in the world, raises its skill (GameWorld.doWorldUseSkill)
		talkTo("武师", 32);
		until("talk", () -> top() == 32);
		tapText("购买秘籍");
		until("shop", () -> top() == 35);
		tap(UIHandler.getTopUI().getGWindowByEventType(3507).getJavaChild(0));
		tapEvent(3506);
		until("bought", () -> top() == 2);
		tapEvent(203);
		tapEvent(99);
		until("closed", () -> top() == -1);
		tapEvent(21006);
		until("bag", () -> top() == 26);
		GWindow grid = UIHandler.getTopUI().getGWindowByEventType(2643);
		for (int i = 0; i < grid.getChildNum() && top() == 26; i++) {
			if (grid.getJavaChild(i).getObj() instanceof Item && ((Item) grid.getJavaChild(i).getObj()).isSkillBook()) {
				tap(grid.getJavaChild(i));
			}
		}
		until("item menu", () -> top() == 27);
		tapText("使用");
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("learned from the book", () -> GameWorld.myPlayer.getSkillLevelByID(1002) == 1);
		for (int i = 0; i < 3 && top() != -1; i++) {
			key(KeyEvent.KEYCODE_BACK);
		}
		until("closed", () -> top() == -1);
		// 武功: learn the first learnable row; 已学 of the most one may learn; the book's skill (the first learned
		// row) forgotten gives back no 潜能, as none was paid
		tapUntilTaken(20005);
		until("player info", () -> top() == 21);
		tapEvent(2104);
		until("learnable", () -> firstSkillRow() != null && firstSkillRow().getEventType() == 2303);
		int none = GameWorld.myPlayer.skillList.size();
		int sp = Integer.parseInt(firstSkillCost().getText());
		tap(firstSkillRow());
		until("learned", () -> GameWorld.myPlayer.skillList.size() > none);
		// the row shows the next level's cost
		until("next cost", () -> firstSkillRow() != null && firstSkillRow().getEventType() == 2303
				&& String.valueOf(2 * sp).equals(firstSkillCost().getText()));
		assertEquals("2/3", ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(2313)).getText());
		tapEvent(2320);
		until("learned", () -> firstSkillRow() != null && firstSkillRow().getEventType() == 2302);
		int skills = GameWorld.myPlayer.skillList.size();
		short left = GameWorld.myPlayer.sp;
		tap(firstSkillRow().getJavaChildByEvent(2304));
		until("what it does", () -> top() == 2);
		tapEvent(203);
		until("info again", () -> top() == 21);
		GLabel forget = (GLabel) firstSkillRow().getJavaChildByEvent(2306);
		assertEquals("遗忘", forget.getText());
		tap(forget);
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("forgotten", () -> GameWorld.myPlayer.skillList.size() == skills - 1);
		assertEquals(left, GameWorld.myPlayer.sp);
		tapEvent(99);
		until("closed", () -> top() == -1);
		// 菜单, 系统, 游戏设置 (reached by keys: it may lie below the edge); 聊天显示行数 关, 保存
		systemMenu("游戏设置");
		until("settings", () -> top() == 71);
		assertTrue("组队模式 自动", UIHandler.getTopUI().getGWidgetByEventType(22033).isFocus());
		int setting = GameWorld.myPlayer.getSetting();
		tapEvent(22031);
		tapEvent(7101);
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("kept", () -> top() == -1 && GameWorld.myPlayer.getSetting() != setting);
		// sent: another player's view of this one (13532, Player.fromBytes) carries it
		Other bot = bot("看客");
		Message m = new Message(13532);
		m.putInt(GameWorld.getPlayerID());
		Message r = bot.call(m);
		r.getInt();
		r.getString();
		r.getString();
		r.getString();
		r.getInt();
		r.getLong();
		r.getInt();
		assertEquals(GameWorld.myPlayer.getSetting(), r.getInt());
		bot.close();
	}

	/** How many actions of the fight's rounds are such. */
	static int actions(Battle b, java.util.function.Predicate<Battle.Action> such) {
		int n = 0;
		for (int r = 0; r < b.rounds.size(); r++) {
			for (Battle.Action act : (Battle.Action[]) b.rounds.elementAt(r)) {
				n += such.test(act) ? 1 : 0;
			}
		}
		return n;
	}
}
