package com.hz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hz.actor.NPC;
import com.hz.core.Escort;
import com.hz.core.Item;
import com.hz.core.Mission;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.main.WorldMessage;
import com.hz.main.WorldPanel;
import com.hz.net.Message;
import com.hz.ui.UIHandler;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The world and its missions as a new guest meets them (GameTest boots the program for each test). */
public class WorldTest extends GameTest {

	/**
	 * A new guest's guide points at the elder, taking 初入江湖 points at the tracker; handed in at
	 * the wrong place it is refused, at 樵夫 on 村外小路 it rewards; the wolves' mission is offered for hand-in
	 * after the fight (one-key); the finished missions' chapters are swept, finished at once, their reward
	 * taken, swept again and stopped.
	 */
	@Test
	public void guideMissionsHandInOneKeyAndSweep() throws Exception {
		// a new start of the client: the guide not yet shown
		GameWorld.guideDoing = GameWorld.GUIDE_DO_TOUCH_NPC;
		GameWorld.guideSetting = 0;
		guest();
		assertTrue("the guide over the elder was followed", GameWorld.isGuideSetting(GameWorld.GUIDE_SET_TOUCH_NPC));
		take(1, "初入江湖");
		until("the tracker's guide", () -> GameWorld.guideType == GameWorld.GUIDE_TYPE_MISSION_FOLLOW_1);
		tapGuide();
		until("guide followed", () -> GameWorld.isGuideSetting(GameWorld.GUIDE_SET_MISSION_FOLLOW));
		closeAll();
		assertTrue(tracker(), tracker().contains("初入江湖(1级)"));

		// the mission log's page of the own mission hands in here, away from 樵夫: refused
		missionLog();
		until("my missions", () -> UIHandler.getTopUI().getGWidgetByEventType(3102) != null);
		GWidget row = UIHandler.getTopUI().getGWindowByEventType(3101).getJavaChild(0);
		tap(row);
		tap(row);
		choose("完成任务");
		until("refused", () -> top() == 2);
		assertEquals("请找樵夫交付任务", alertText());
		closeAll();

		toWild();
		int exp = GameWorld.myPlayer.exp;
		int money = GameWorld.myPlayer.money1;
		int potions = GameWorld.myPlayer.getItemNumByIdInBag(1);
		talk(npc("樵夫").getId());
		choose("初入江湖");
		choose("完成任务");
		until("handed in", () -> GameWorld.myPlayer.getMissionById((short) 1) == null && top() == 2);
		assertEquals(exp + 50, GameWorld.myPlayer.exp);
		assertEquals(money + 200, GameWorld.myPlayer.money1);
		assertEquals(potions + 2, GameWorld.myPlayer.getItemNumByIdInBag(1));
		// handing it in starts the auto-potion guide: the menu, the own figure, its + and 确定
		until("the auto-potion guide", () -> GameWorld.guideType == GameWorld.GUIDE_TYPE_ADJUST_HP_1);
		tapGuide();
		until("guide followed", () -> GameWorld.isGuideSetting(GameWorld.GUIDE_SET_ADJUST_HP));
		closeAll();
		tapEvent(21004);
		for (int step = GameWorld.GUIDE_TYPE_ADJUST_HP_2; step <= GameWorld.GUIDE_TYPE_ADJUST_HP_4; step++) {
			int at = step;
			until("guide step " + at, () -> GameWorld.guideType == at && GameWorld.guideRect != null);
			for (int i = 0; i < 3 && GameWorld.guideType == at; i++) {
				idle(500);
				tapGuide();
				idle(1000);
			}
			until("guide step " + at + " followed", () -> GameWorld.guideType != at);
		}
		closeAll();
		assertEquals("", tracker());

		// the wolves' mission (one-key); its guide points at a wolf
		take(npc("樵夫").getId(), "驱赶野狼");
		until("the fight's guide", () -> GameWorld.guideType == GameWorld.GUIDE_TYPE_BATTLE_1);
		tapGuide();
		until("guide followed", () -> GameWorld.isGuideSetting(GameWorld.GUIDE_SET_BATTLE));
		closeAll();
		for (int i = 0; i < 20 && !GameCanvas.isBattleStage(); i++) {
			NPC wolf = npc("野狼");
			tap(Math.max(4, Math.min(GameCanvas.SCREEN_WIDTH - 4, tileX(wolf.getGx()))), tileY(wolf.getGy()));
			idle(800);
			if (top() == 32) {
				choose("挑战");
			}
		}
		for (int i = 0; i < 60 && GameCanvas.gStage != GameCanvas.STAGE_WORLD; i++) {
			tap(160, 300);
			idle(1000);
		}
		until("one-key hand-in offered", () -> top() == 32 && choice("完成任务") != null);
		// a reward to choose shows its description (Item.doViewItem, 12016); the one chosen is given
		GWidget shoes = UIHandler.getTopUI().getGWindowByEventType(3207).getJavaChild(1);
		tap(shoes);
		until("viewed", () -> ((Item) shoes.getObj()).isStatusBit(Item.STATUS_GET_INFO));
		choose("完成任务");
		until("handed in", () -> GameWorld.myPlayer.getMissionById((short) 3) == null);
		assertEquals(1, GameWorld.myPlayer.getItemNumByIdInBag(104));
		closeAll();

		// the sweeps tab lists the chapters of the finished missions
		missionLog();
		tapEvent(3114);
		until("chapters", () -> chapter(901) != null && chapter(906) != null);
		assertEquals("（剩1个）", sweepLabel(901, 12109).getText());
		tap(sweepLabel(901, 12110));
		until("sweeping", () -> "扫荡中".equals(sweepLabel(901, 12110).getText()));
		tap(sweepLabel(901, 12108));
		until("its tasks", () -> top() == 123);
		tapEvent(12303); // 立即完成
		until("finished", () -> top() == 31 && "（已完成）".equals(sweepLabel(901, 12109).getText()));
		assertFalse("no longer 扫荡中", sweepLabel(901, 12110).isShow());
		tap(sweepLabel(901, 12111));
		until("its reward", () -> top() == 122);
		int copper = GameWorld.myPlayer.money3;
		tapEvent(12201);
		until("reward taken", () -> top() == 2 && GameWorld.myPlayer.money3 > copper);
		tapEvent(206);
		until("chapter done", () -> top() == 31 && chapter(901) != null && !sweepLabel(901, 12110).isShow());
		tapEvent(12102); // 扫荡全部
		until("both sweeping", () -> "扫荡中".equals(sweepLabel(901, 12110).getText())
				&& "扫荡中".equals(sweepLabel(906, 12110).getText()));
		tap(sweepLabel(906, 12108));
		until("its tasks", () -> top() == 123);
		tapEvent(12304); // 停止扫荡
		until("stopped", () -> top() == 31 && "扫荡".equals(sweepLabel(906, 12110).getText()));
	}

	/**
	 * The druggist's escort mission tells the runs left on the escort screen; a run out of time ends
	 * (the server told, so the mission is taken again); the next runs from its acceptance to its end (it is not kept
	 * in the mission list); a random box round comes on the way: a box peeked with the 放大镜 bought at the druggist,
	 * one chosen, its item in the bag; a face said on the world channel shows over the world as its picture; the
	 * elder's 离线任务 lists the offline mission, whose activation takes the character off the line to the character
	 * list.
	 */
	@Test
	public void escortThenOfflineMission() throws Exception {
		guest();
		talk(npc("药店老板").getId());
		choose("购买药品");
		until("shop", () -> top() == 35);
		focusRow("放大镜");
		tapEvent(3506);
		until("bought", () -> top() == 2 && GameWorld.myPlayer.bag.getItemNumByID(15) == 1);
		closeAll();
		tap(tileX(npc("药店老板").getGx() - 2), tileY(9)); // a step off the druggist, to talk again
		idle(1500);
		int money = GameWorld.myPlayer.money1;
		int exp = GameWorld.myPlayer.exp;
		Mission escort = (Mission) npc("药店老板").missions.elementAt(0);
		assertTrue(escort.rewardMoney1 > 0);
		take(npc("药店老板").getId(), "护送药材");
		until("runs left", () -> GameCanvas.gStage == GameCanvas.STAGE_ESCORT && top() == 2
				&& alertText().equals("你还有2次任务机会！"));
		Field endTime = Escort.class.getDeclaredField("endTime");
		endTime.setAccessible(true);
		endTime.setLong(GameCanvas.escort, 0); // its time is up
		for (int i = 0; i < 5 && GameCanvas.escort != null; i++) {
			tapEvent(206); // again if dropped; not once the run is over (its end shows at once)
			idle(1000);
		}
		until("out of time", () -> GameCanvas.gStage == GameCanvas.STAGE_WORLD && top() == 2 && alertText().equals("任务结束"));
		closeAll();
		take(npc("药店老板").getId(), "护送药材");
		until("escort", () -> GameCanvas.gStage == GameCanvas.STAGE_ESCORT && GameCanvas.escort != null);
		boolean boxes = false;
		for (int i = 0; i < 90 && GameCanvas.gStage != GameCanvas.STAGE_WORLD; i++) {
			idle(1000);
			if (top() == 50 && !boxes) {
				boxes = true;
				randomBox();
			}
			if (top() == 2 && GameCanvas.gStage == GameCanvas.STAGE_ESCORT) {
				tapEvent(206); // the run's events
			}
		}
		assertTrue("a random box round", boxes);
		// the run's end told over the world, its experience and money added
		until("escort over", () -> GameCanvas.gStage == GameCanvas.STAGE_WORLD && GameCanvas.escort == null
				&& top() == 2 && alertText().startsWith("镖车安全抵达") && GameWorld.myPlayer.money1 == money + escort.rewardMoney1);
		assertEquals(exp + escort.rewardExp, GameWorld.myPlayer.exp);
		assertNull(GameWorld.myPlayer.missionList);
		closeAll();

		try (Other other = new Other()) {
			Message m = new Message(13509);
			m.putByte(1);
			m.putString("");
			m.putString("/f13");
			other.call(m);
		}
		int[] face = new int[1];
		Image.createImage("/common/65.png").getRGB(face, 0, 1, 13 * 16 + 8, 8, 1, 1); // face 13's middle
		Image screen = Image.createImage(GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		until("the face over the world", () -> {
			WorldMessage.paintBottomUIMsg(screen.getGraphics());
			int[] pixels = new int[GameCanvas.SCREEN_WIDTH * GameCanvas.SCREEN_HEIGHT];
			screen.getRGB(pixels, 0, GameCanvas.SCREEN_WIDTH, 0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
			return Arrays.stream(pixels).anyMatch(c -> c == face[0]);
		});

		talk(1);
		choose("离线任务");
		choose("闭关修炼(1小时)");
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("character list", () -> top() == 13 && GameCanvas.gStage == GameCanvas.STAGE_CHAR_LIST);
	}

	/** The round (UI 50): box 0 peeked (选择 or 偷看), the one holding something chosen (one box is empty). */
	void randomBox() throws Exception {
		GWindow boxes = UIHandler.getTopUI().getGWindowByEventType(5001);
		until("boxes", () -> boxes.getJavaChild(0).getObj() instanceof Object[]);
		tap(((GContainer) boxes.getJavaChild(0)).getJavaChildByEvent(5004));
		until("选择 or 偷看", () -> top() == 3 && label(UIHandler.getTopUI(), 302, "偷看") != null);
		// a tap right as the menu opened may be dropped: again while it stays
		for (int i = 0; i < 5 && top() == 3 && label(UIHandler.getTopUI(), 302, "偷看") != null; i++) {
			tap(label(UIHandler.getTopUI(), 302, "偷看"));
			for (int j = 0; j < 30 && top() == 3; j++) {
				idle(100);
			}
		}
		until("peeked", () -> GameWorld.myPlayer.bag.getItemNumByID(15) == 0 && (top() == 2 || top() == 50));
		int chosen = ((Object[]) boxes.getJavaChild(0).getObj())[1] instanceof Item ? 0 : 1;
		if (top() == 2) {
			tapEvent(206); // empty
		}
		until("round", () -> top() == 50);
		tap(((GContainer) boxes.getJavaChild(chosen)).getJavaChildByEvent(5005));
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("opened", () -> top() == 2 && alertText().startsWith("开启宝箱获得"));
		Item got = (Item) ((Object[]) boxes.getJavaChild(chosen).getObj())[1];
		assertEquals(got.name, GameWorld.myPlayer.bag.getItem(got.slotPos).name);
		tapEvent(206);
		until("round over", () -> top() == 50);
		tapEvent(99);
	}

	/** A mission's level shows as the stand-in gives it (the client adds one to what it reads). */
	@Test
	public void missionLevelShownAsGiven() throws Exception {
		guest();
		missionLog();
		tapEvent(3107);
		GWindow list = UIHandler.getTopUI().getGWindowByEventType(3101);
		until("missions one can take", () -> list.getChildNum() > 0
				&& ((GContainer) list.getJavaChild(0)).getJavaChildByEvent(3111) != null);
		assertEquals("初入江湖(1级)", ((GLabel) ((GContainer) list.getJavaChild(0)).getJavaChildByEvent(3111)).getText());
	}

	/** The row of a chapter in the mission log's sweeps. */
	GContainer chapter(int id) {
		GWindow w = UIHandler.getTopUI().getGWindowByEventType(12106);
		for (int i = 0; w != null && i < w.getChildNum(); i++) {
			if (Integer.valueOf(id).equals(w.getJavaChild(i).getObj())) {
				return (GContainer) w.getJavaChild(i);
			}
		}
		return null;
	}

	/** A label of the chapter's row; 12110, the sweep, is the last one (event 0 while sweeping). */
	GLabel sweepLabel(int chapter, int event) {
		GContainer row = chapter(chapter);
		return (GLabel) (event == 12110 ? row.getJavaChild(row.getChildNum() - 1) : row.getJavaChildByEvent(event));
	}

	/** The NPC's dialogue (UI 32), reached by tapping it on the map (the player walks there), or FIRE beside it. */
	void talk(int npcId) throws Exception {
		NPC npc = GameWorld.getNpcByID(npcId);
		assertNotNull("no NPC " + npcId, npc);
		for (int i = 0; i < 10 && top() != 32; i++) {
			if (Math.abs(npc.getGx() - GameWorld.myPlayer.getGx()) + Math.abs(npc.getGy() - GameWorld.myPlayer.getGy()) <= 1) {
				key(android.view.KeyEvent.KEYCODE_DPAD_CENTER);
			} else {
				int[] r = NPC.getNPCTouch(npc.touch_x, npc.touch_y, npc.touch_w, npc.touch_h, true);
				tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
			}
			idle(1500);
		}
		until("talk", () -> top() == 32);
	}

	/** The choice of the top UI 32 that shows text (the dialogue's missions, services, the page's 接受 ...). */
	GWidget choice(String text) {
		UIHandler ui = UIHandler.getTopUI();
		GWindow w = ui == null ? null : ui.getGWindowByEventType(3209);
		for (int i = 0; w != null && i < w.getChildNum(); i++) {
			GWidget c = w.getJavaChild(i);
			if (c instanceof GLabel && ((GLabel) c).getText().contains(text)) {
				return c;
			}
		}
		return null;
	}

	void choose(String text) throws Exception {
		until("choice " + text, () -> top() == 32 && choice(text) != null);
		tap(choice(text));
	}

	/** Takes the mission at the NPC: its choice, then 接受 on its page. */
	void take(int npcId, String name) throws Exception {
		talk(npcId);
		choose(name);
		choose("接受");
		until(name + " taken", () -> top() != 32);
	}

	/** The mission log (UI 31) from the game's menu. */
	void missionLog() throws Exception {
		menu(21008);
		until("mission log", () -> top() == 31);
	}

	/** A tap where the guide points (other taps are dropped while it shows). */
	void tapGuide() throws Exception {
		tap(GameWorld.guideRect[0] + GameWorld.guideRect[2] / 2, GameWorld.guideRect[1] + GameWorld.guideRect[3] / 2);
	}

	static NPC npc(String name) {
		for (NPC n : GameWorld.getNPCList()) {
			if (name.equals(n.getName())) {
				return n;
			}
		}
		throw new AssertionError("no NPC " + name);
	}

	/** The tracker's lines (world panel 1506). */
	String tracker() {
		GWindow w = WorldPanel.gameworldPanelUI.getGWindowByEventType(1506);
		String s = "";
		for (int i = 0; w != null && w.isShow() && i < w.getChildNum(); i++) {
			s += ((GLabel) w.getJavaChild(i)).getText() + ";";
		}
		return s;
	}
}
