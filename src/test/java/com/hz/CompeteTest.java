package com.hz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hz.actor.Player;
import com.hz.core.Achieve;
import com.hz.core.ActivityData;
import com.hz.core.Arena;
import com.hz.core.AttackCity;
import com.hz.core.Boss;
import com.hz.core.City;
import com.hz.core.Country;
import com.hz.core.CountryBuild;
import com.hz.core.HeroRank;
import com.hz.core.LoginReward;
import com.hz.common.Tool;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Form;

import org.junit.Test;

/** Competition, countries, rewards and pay, from the start as a user takes them. */
public class CompeteTest extends GameTest {

	/** Types text into the game's form, its text field taken first as a tap on it does. */
	void fill(String text) throws Exception {
		until("form", () -> GameMIDlet.display.getCurrent() instanceof Form);
		idle(300);
		edit(activity.getWindow().getDecorView()).requestFocus();
		type(text);
	}

	void back() throws Exception {
		key(KeyEvent.KEYCODE_BACK);
		idle(300);
	}

	/**
	 * 52-54: the arena NPC's 擂台 opens the arena list (UI 51), 切磋 sparring (its spars left and points shown
	 * again), 英雄榜 the ranking (a challenge's points shown at once), 爬塔 the tower (the floor climbed shown
	 * at once).
	 */
	@Test
	public void arenaHeroRankAndTower() throws Exception {
		guest();
		npc(4, 7, "擂台");
		until("arena list", () -> top() == 51);
		GWindow rows = UIHandler.getTopUI().getGWindowByEventType(5104);
		until("arenas", () -> rows.getChildNum() > 0);
		assertTrue(rows.getJavaChild(0).getObj() instanceof Arena);
		tapEvent(5103);
		until("the 声望 arenas", () -> rows.getChildNum() > 0 && ((Arena) rows.getJavaChild(0).getObj()).moneyType == 9);
		back();
		npc(4, 7, "切磋");
		until("sparring", () -> top() == 125);
		tapEvent(12505);
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("sparred", () -> top() == 2 && alertText().startsWith("切磋"));
		// the sparring screen below shows the spars left and the points the spar gave
		String points = alertText().contains("积分+10") ? "10" : "2";
		UIHandler spar = UIHandler.getUIByType(125);
		until("spar counted", () -> "4次".equals(((GLabel) spar.getGWidgetByEventType(12503)).getText())
				&& points.equals(((GLabel) spar.getGWidgetByEventType(12504)).getText()));
		tapEvent(206);
		back();
		npc(4, 7, "英雄榜");
		until("hero ranking", () -> top() == 90);
		// a challenge from the face-off (UI 91): the ranking below shows the points and place it left
		UIHandler hero = UIHandler.getTopUI();
		GLabel score = (GLabel) hero.getGWidgetByEventType(9008);
		String before = score.getText();
		for (int i = 0; i < 5 && top() == 90; i++) {
			tap(hero.getGWindowByEventType(9014).getJavaChild(0));
			idle(1000);
		}
		until("face-off", () -> top() == 91);
		tapEvent(9102);
		until("points after the challenge", () -> top() == 2 && !before.equals(score.getText()));
		assertEquals(HeroRank.getWorldRank(hero.getUIObject().getHeroRank().worldRank),
				((GLabel) hero.getGWidgetByEventType(9004)).getText());
		tapEvent(206);
		tapEvent(9020);
		until("ranking rows", () -> !UIHandler.getTopUI().getUIObject().getHeroRank().rankList.isEmpty());
		back();
		npc(4, 7, "爬塔");
		until("tower", () -> top() == 119);
		// 连续挑战 until a floor is passed: the tower shows the floor reached
		UIHandler tower = UIHandler.getTopUI();
		String told = "";
		for (int i = 0; i < 10 && !told.startsWith("闯过"); i++) {
			tapUntilTaken(11906);
			until("climbed", () -> top() == 2);
			told = alertText();
			tapEvent(206);
			until("tower", () -> top() == 119);
		}
		String reached = told.substring(told.lastIndexOf('第') + 1, told.lastIndexOf('层')) + "层守卫";
		until("the floor reached", () -> reached.equals(((GLabel) tower.getGWidgetByEventType(11904)).getText()));
		back(); // closed, it is no longer kept to come back
		until("closed", () -> top() == -1);
	}

	/** Hero ranking: the first of the ranking is 第1名, and the own rank reads as the own place in it. */
	@Test
	public void heroRankCountsFromOne() throws Exception {
		guest();
		npc(4, 7, "英雄榜");
		until("hero ranking", () -> top() == 90);
		HeroRank hr = UIHandler.getTopUI().getUIObject().getHeroRank();
		tapEvent(9020);
		until("ranking rows", () -> !hr.rankList.isEmpty());
		assertEquals(1, ((Player) hr.rankList.elementAt(0)).cityId);
		int place = 0;
		for (int i = 0; i < hr.rankList.size(); i++) {
			if (((Player) hr.rankList.elementAt(i)).getId() == GameWorld.myPlayer.getId()) {
				place = i + 1;
			}
		}
		assertEquals("第" + place + "名", HeroRank.getWorldRank(hr.worldRank));
	}

	/**
	 * 55-57: the country NPC founds a country (a cancelled name form opens nothing), then opens the own
	 * country (UI 101; donations redraw it and 国家信息, UI 104) and its missions (UI 109); the city fight
	 * (UI 111) and its tabs; the war map, its armies (UI 34) and a point's attack (UI 54 -> UI 124).
	 */
	@Test
	public void countryCityFightAndAttack() throws Exception {
		guest();
		npc(20, 11, "建立国家");
		until("name form", () -> GameMIDlet.display.getCurrent() instanceof Form);
		findButton(activity.getWindow().getDecorView(), "取消").performClick();
		until("form closed", () -> GameMIDlet.display.getCurrent() == GameCanvas.instance);
		idle(1500);
		assertEquals("nothing opens on cancel", -1, top());
		npc(20, 11, "建立国家");
		fill("青龙国");
		until("founded", () -> top() == 2 && alertText().contains("青龙国"));
		tapEvent(206);
		npc(20, 11, "建立国家");
		until("own country", () -> top() == 101);
		UIHandler own = UIHandler.getTopUI();
		assertEquals("青龙国", own.getUIObject().getCountry().name);
		try (Other a = new Other(); Other b = new Other()) {
			// two players apply, the founder accepts them (国家排行 -> 查看 -> 成员 -> 申请 -> 同意)
			for (Other o : new Other[] { a, b }) {
				Message m = new Message(ProtocolDefine.CG_COUNTRY_APPLY);
				m.putInt(GameWorld.myPlayer.getCountryId());
				assertEquals(0, o.call(m).getByte());
			}
			tapEvent(10103);
			GWindow ranked = own.getGWindowByEventType(10303);
			until("the country ranked", () -> ranked != null && ranked(ranked, "青龙国") != null);
			tap(ranked(ranked, "青龙国").getJavaChildByEvent(10307));
			until("the country", () -> top() == 104);
			UIHandler info = UIHandler.getTopUI();
			Country viewed = info.getUIObject().getCountry();
			tapEvent(10403);
			until("members", () -> info.getGWidgetByEventType(10503) != null);
			tapEvent(10503);
			until("applicants", () -> viewed.searchMemberStatus == 3 && viewed.memberList.size() == 2);
			GWindow people = info.getGWindowByEventType(10511);
			for (int i = 0; i < 10 && !viewed.memberList.isEmpty(); i++) {
				tap(((GContainer) people.getJavaChild(0)).getJavaChildByEvent(10521));
				idle(1000);
			}
			until("both accepted", () -> viewed.memberList.isEmpty());
			// the members as 士兵, their rank's own text
			tapEvent(10502);
			until("members", () -> viewed.searchMemberStatus == 0 && viewed.memberList.size() == 3);
			until("a 士兵", () -> "士兵".equals(((GLabel) ((GContainer) people.getJavaChild(1)).getJavaChildByEvent(10515)).getText()));
			back();
			until("own country", () -> top() == 101);
			back();
			until("closed", () -> top() == -1);

			// the NPC now opens the established country, its founder the 皇帝; 国家信息 counts three members
			npc(20, 11, "建立国家");
			until("established", () -> top() == 101 && !UIHandler.getTopUI().getUIObject().getCountry().isTemp());
			UIHandler state = UIHandler.getTopUI();
			Country mine = state.getUIObject().getCountry();
			assertEquals("皇帝", ((GLabel) state.getGWidgetByEventType(10106)).getText());
			tapEvent(10110);
			until("国家信息", () -> top() == 104);
			UIHandler figures = UIHandler.getTopUI();
			assertTrue(((GLabel) figures.getGWidgetByEventType(10415)).getText().startsWith("3/"));
			assertEquals("元宝", caption(figures.getGWidgetByEventType(10422)));
			assertEquals("铜钱", caption(figures.getGWidgetByEventType(10424)));
			back();
			until("own country", () -> top() == 101);

			// 捐赠: 1000 铜钱 is more than a guest has; 元宝 are given, the 指令书 they gave shown on UI 101 after
			tapEvent(10111);
			until("donate", () -> top() == 108);
			UIHandler give = UIHandler.getTopUI();
			Country given = give.getUIObject().getCountry();
			GWindow choices = give.getGWindowByEventType(10808);
			until("铜钱 choices", () -> choices.getChildNum() == 2);
			tap(choices.getJavaChild(1));
			tapEvent(10807);
			until("refused", () -> top() == 2 && "铜钱不足".equals(alertText()));
			tapEvent(206);
			until("donate", () -> top() == 108);
			tapEvent(10803);
			until("元宝 choices", () -> choices.getChildNum() > 0 && ((int[]) choices.getJavaChild(0).getObj())[0] == 1);
			tap(choices.getJavaChild(0));
			int treasury = given.money1;
			tapEvent(10807);
			until("given", () -> top() == 2 && given.money1 > treasury);
			tapEvent(206);
			assertEquals("元宝", caption(give.getGWidgetByEventType(10812)));
			assertEquals(Tool.getMoneyText(given.money1, 1), ((GLabel) give.getGWidgetByEventType(10812)).getText());
			back();
			until("own country", () -> top() == 101);
			assertEquals("" + given.myBookNum, ((GLabel) state.getGWidgetByEventType(10109)).getText());

			// 国家建设: the second building raised from the country's resources; the country's level is the palace's
			int wood = mine.wood;
			tapEvent(10113);
			until("buildings", () -> top() == 110 && CountryBuild.getCanBuildList().size() > 1);
			GWindow buildings = UIHandler.getTopUI().getGWindowByEventType(11006);
			tap(buildings.getJavaChild(1));
			until("chosen", () -> buildings.focusWidget == buildings.getJavaChild(1));
			tapEvent(11003);
			until("raised", () -> top() == 2 && ((CountryBuild) CountryBuild.getCanBuildList().elementAt(1)).level == 1);
			tapEvent(206);
			back();
			until("own country", () -> top() == 101);
			assertEquals("青龙国(" + ((CountryBuild) CountryBuild.getCanBuildList().elementAt(0)).level + "级)",
					((GLabel) state.getGWidgetByEventType(10105)).getText());
			tapEvent(10103);
			GWindow rows = state.getGWindowByEventType(10303);
			until("the country ranked", () -> rows != null && ranked(rows, "青龙国") != null);
			tap(ranked(rows, "青龙国").getJavaChildByEvent(10307));
			until("国家信息", () -> top() == 104);
			UIHandler about = UIHandler.getTopUI();
			assertTrue("resources spent", about.getUIObject().getCountry().wood < wood);

			// 捐赠 from 国家信息 opened from the ranking: the country's 指令书 there, the ranking kept and the own ones on UI 101
			GLabel books = (GLabel) about.getGWidgetByEventType(10418);
			String had = books.getText();
			tapEvent(10428);
			until("donate", () -> top() == 108);
			GWindow gold = UIHandler.getTopUI().getGWindowByEventType(10808);
			tapEvent(10803);
			until("元宝 choices", () -> gold.getChildNum() > 0 && ((int[]) gold.getJavaChild(0).getObj())[0] == 1);
			tap(gold.getJavaChild(0));
			tapEvent(10807);
			until("given", () -> top() == 2);
			tapEvent(206);
			back();
			until("国家信息", () -> top() == 104 && !had.equals(books.getText()));
			Country now = about.getUIObject().getCountry();
			assertEquals("" + now.bookNum, books.getText());
			back();
			until("own country", () -> top() == 101);
			assertNotNull("the ranking kept", ranked(rows, "青龙国"));
			tapEvent(10102);
			assertEquals("" + now.myBookNum, ((GLabel) state.getGWidgetByEventType(10109)).getText());
		}
		back();
		npc(20, 11, "国家任务");
		until("country missions", () -> top() == 109);
		back();
		npc(20, 11, "城战");
		until("city fight", () -> top() == 111);
		UIHandler fight = UIHandler.getTopUI();
		tapEvent(11103);
		GWindow cities = fight.getGWindowByEventType(11212);
		until("cities in the fight", () -> cities.getJavaChild(0).getObj() instanceof City);
		GWidget view = null;
		for (int i = 0; i < cities.getChildNum() && view == null; i++) {
			GWidget v = ((GContainer) cities.getJavaChild(i)).getJavaChildByEvent(11217);
			view = v.isShow() ? v : null;
		}
		assertNotNull("a city a country holds can be viewed", view);
		tap(view);
		until("the holding country", () -> top() == 115);
		tapEvent(11504);
		until("its members tab", () -> UIHandler.getTopUI().getGWidgetByEventType(11601) != null);
		back();
		until("city fight again", () -> top() == 111);
		tapEvent(11104);
		until("armies", () -> fight.getGWidgetByEventType(11301) != null);
		assertEquals("元宝", ((GLabel) fight.getGWidgetByEventType(11303)).getText());
		assertEquals("铜钱", ((GLabel) fight.getGWindowByEventType(11302).focusWidget).getText());
		tapEvent(11105);
		until("news", () -> fight.getGWidgetByEventType(11401) != null && fight.getGWidgetByEventType(11401).isShow());
		back();
		npc(20, 11, "攻打山贼营寨");
		until("war map", () -> GameCanvas.gStage == GameCanvas.STAGE_ATTACK_CITY && GameCanvas.attackCity != null
				&& GameCanvas.attackCity.bigMapUI != null);
		idle(500);
		AttackCity map = GameCanvas.attackCity;
		tap(map.bigMapUI.getGWidgetByEventType(5303));
		until("war map armies", () -> top() == 34);
		back();
		until("war map", () -> top() == -1);
		Boss point = map.bigBossList[0];
		tap(point.getAbsPx(map.drawXY[1][0]) + map.getOffsetX(), point.getAbsPy(map.drawXY[1][1]) + map.getOffsetY());
		until("point", () -> top() == 54);
		tapEvent(5412);
		until("armies for the attack", () -> top() == 124);
	}

	/** The row of the country ranking (UI 103) showing that country. */
	static GContainer ranked(GWindow rows, String name) {
		for (int i = 0; i < rows.getChildNum(); i++) {
			Object c = rows.getJavaChild(i).getObj();
			if (c instanceof Country && name.equals(((Country) c).name)) {
				return (GContainer) rows.getJavaChild(i);
			}
		}
		return null;
	}

	/** The caption before a figure's label. */
	static String caption(GWidget w) {
		return ((GLabel) w.getParent().getJavaChild(w.getParent().indexOf(w) - 1)).getText();
	}

	/** The login reward (UI 79) from the system menu; the first day's 领取 takes that day's reward. */
	@Test
	public void loginRewardTakesTheDayTapped() throws Exception {
		guest();
		systemMenu("登陆奖励");
		until("login reward", () -> top() == 79);
		UIHandler ui = UIHandler.getTopUI();
		LoginReward reward = (LoginReward) ui.getUIObject().object;
		GContainer first = (GContainer) ui.getGWindowByEventType(7902).getJavaChild(0);
		GLabel take = (GLabel) first.getJavaChildByEvent(7912);
		assertEquals("领取", take.getText());
		assertEquals(((ActivityData) first.getObj()).getActiveNum(), ((Integer) take.getObj()).intValue());
		tap(take);
		idle(1500);
		if (!reward.isGet()) {
			tap(take); // the first tap may only have focused the row
		}
		until("taken", () -> top() == 2 && reward.isGet());
	}

	/**
	 * 59-62: the rewards NPC's prayer (UI 76), achievements (UI 57; a type's list, UI 58, on its tab), activity
	 * helper (UI 97) and themed activities (UI 127), whose 天天乐 and 返利 rewards are asked for (taken once;
	 * refused without pay).
	 */
	@Test
	public void blessAchievementsHelperAndThemes() throws Exception {
		guest();
		npc(18, 7, "明王祈福");
		until("prayer", () -> top() == 76);
		tapEvent(7609);
		until("prayed", () -> top() == 80);
		back();
		back();
		npc(18, 7, "成就");
		until("achievements", () -> top() == 57);
		// a type (综合能力) opens its list (UI 58) on its own tab
		UIHandler types = UIHandler.getTopUI();
		for (int i = 0; i < 5 && top() == 57; i++) {
			tap(types.getGWindowByEventType(5706).getJavaChild(2));
			idle(1000);
		}
		until("list", () -> top() == 58);
		UIHandler list = UIHandler.getTopUI();
		assertEquals(5804, list.getGWindowByEventType(5801).focusWidget.getEventType());
		until("its achievements", () -> list.getGWindowByEventType(5806).getJavaChild(0).getObj() instanceof Achieve);
		assertEquals("登塔", ((Achieve) list.getGWindowByEventType(5806).getJavaChild(0).getObj()).getName());
		back();
		until("achievements", () -> top() == 57);
		back();
		npc(18, 7, "活动助手");
		until("activity helper", () -> top() == 97);
		back();
		npc(18, 7, "主题活动");
		until("themed activities", () -> top() == 127);
		UIHandler ui = UIHandler.getTopUI();
		tapEvent(12702);
		GWidget take = ((GContainer) ui.getGWidgetByEventType(12716)).getJavaChildByEvent(12708);
		tap(take);
		until("taken", () -> top() == 2);
		tapEvent(206);
		tap(take);
		until("refused", () -> top() == 2 && "今日奖励已领取".equals(alertText()));
		tapEvent(206);
		tapEvent(12703);
		tap(((GContainer) ui.getGWidgetByEventType(12718)).getJavaChildByEvent(12708));
		until("refused", () -> top() == 2 && alertText().startsWith("没有充值记录"));
	}

	/** The rewards NPC's 领取码: a good code gives its reward by mail, a wrong one is refused. */
	@Test
	public void giftCodeGoodAndWrong() throws Exception {
		guest();
		npc(18, 7, "领取码");
		fill("XINSHOU888");
		until("reward by mail", () -> top() == 2 && "操作成功，请到邮箱领取奖励！".equals(alertText()));
		tapEvent(206);
		npc(18, 7, "领取码");
		fill("XINSHOU999");
		until("refused", () -> top() == 2 && "领取码错误".equals(alertText()));
	}

	/** Takes the UC SDK's pay events: the orders it left unpaid (event 8). */
	public static class Orders extends SDKEventReceiver {
		final List<OrderInfo> unpaid = new ArrayList<OrderInfo>();

		@Subscribe(event = 8)
		private void onPayUserExit(OrderInfo order) {
			unpaid.add(order);
		}
	}

	/**
	 * A registered player's 充值 shows the recharge offers (UI 94), then the pay ways; 充值 there
	 * orders through the UC SDK (UCGameManager.pay), which leaves it unpaid: no money comes. VIP buying
	 * is answered unpaid.
	 */
	@Test
	public void rechargeReachesUCPayAndStaysUnpaid() throws Exception {
		tapEvent(206);
		register();
		tap(UIHandler.getTopUI().getGWindowByEventType(1202).getJavaChildByEvent(1207));
		until("create character", () -> top() == 10);
		tapEvent(1010);
		until("character list", () -> top() == 13 && GameCanvas.countCharListPlayer() == 1);
		tapEvent(1305);
		until("world", () -> GameCanvas.gStage == GameCanvas.STAGE_WORLD && WorldPanel.gameworldPanelUI != null);
		idle(1500);
		int money = GameWorld.myPlayer.money1;
		Orders orders = new Orders();
		UCGameSdk.defaultSdk().registerSDKEventReceiver(orders);
		try {
			menu(21015);
			until("recharge offers", () -> top() == 94);
			tapEvent(9412);
			until("pay ways", () -> top() == 3 && label(UIHandler.getTopUI(), 302, "充值") != null);
			tap(label(UIHandler.getTopUI(), 302, "充值"));
			until("ordered, left unpaid", () -> !orders.unpaid.isEmpty());
		} finally {
			UCGameSdk.defaultSdk().unregisterSDKEventReceiver(orders);
		}
		idle(500);
		assertEquals(money, GameWorld.myPlayer.money1);
		tapEvent(21039);
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("unpaid", () -> top() == 2 && alertText().contains("未付款"));
		assertEquals(money, GameWorld.myPlayer.money1);
	}
}
