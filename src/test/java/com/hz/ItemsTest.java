package com.hz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hz.actor.MyPet;
import com.hz.actor.NPC;
import com.hz.core.Item;
import com.hz.core.PlayerBag;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.net.Message;
import com.hz.ui.UIHandler;

import org.junit.Test;

/** Items, shops, trading and disciples' items, from the program's start as a guest. */
public class ItemsTest extends GameTest {

	/**
	 * The blacksmith's goods bought, the bag shows the money left; the 布衣 just bought, once
	 * bound, offers 装备升星 (the bag came back with its star-up values; no scroll left is shown); 继续升星 with
	 * no scroll left opens the shops selling star-up scrolls (asked by kind); a gem set is taken out again
	 * (全部拆除); identified again, the new powers are offered and taken (替换属性), the bag shows them; 34: worn, it
	 * breaks in a lost fight; its repair costs 铜钱.
	 */
	@Test
	public void buyBindStarUpAndGems() throws Exception {
		guest();
		talkTo("铁匠");
		tapText("购买装备");
		until("shop", () -> top() == 35);
		buy("布衣");
		buy("攻击宝石");
		buy("鉴定卷轴");
		buy("鉴定卷轴");
		buy("升星卷轴");
		tapEvent(99);
		openBag();
		assertTrue("the bag's money line", ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(25014)).getText()
				.endsWith("" + (1000 - 90 - 50 - 80 - 60)));
		itemMenu("布衣");
		tapText("装备绑定");
		answer("确定");
		closeAlert();
		itemMenu("布衣");
		tapText("装备升星");
		until("star-up result", () -> top() == 3 && label("继续升星") != null);
		assertTrue(text301(), text301().contains("剩余卷轴0个"));
		assertEquals(1, bagItem("布衣").startNum);
		tapText("继续升星");
		answer("确定");
		until("buy what is missing", () -> top() == 49);
		GWindow goods = UIHandler.getTopUI().getGWindowByEventType(4902);
		assertEquals("升星卷轴", ((Item) goods.getJavaChild(0).getObj()).name);
		tapEvent(99);
		answer("返回");
		itemMenu("布衣");
		tapText("宝石镶嵌");
		until("gems to choose", () -> top() == 3 && UIHandler.getTopUI().getSubType() == 53);
		tap(UIHandler.getTopUI().getGWindowByEventType(302).getJavaChild(1));
		until("gem set", () -> bagItem("布衣").attachDone == 1 && bagItem("攻击宝石") == null);
		while (top() != 26) {
			key(android.view.KeyEvent.KEYCODE_BACK);
		}
		itemMenu("布衣");
		tapText("宝石镶嵌");
		answer("全部拆除");
		answer("确定");
		until("gem taken out", () -> bagItem("布衣").attachDone == 0 && bagItem("攻击宝石") != null);
		while (top() != 26) {
			key(android.view.KeyEvent.KEYCODE_BACK);
		}
		itemMenu("布衣");
		tapText("装备鉴定");
		answer("继续鉴定");
		// identified before: the new powers are offered, kept only when chosen (12015)
		answer("替换属性");
		Item offered = UIHandler.getTopUI().getUIObject().getItem();
		until("replaced", () -> bagItem("布衣") == offered && label("替换属性") == null);
		assertTrue(offered.power1 > 0);
		while (top() != 26) {
			key(android.view.KeyEvent.KEYCODE_BACK);
		}
		assertTrue("the bag shows the new powers", gridCell("布衣").getObj() == offered);

		// another player wielding a 铁剑, strong from a 虎力丹, challenges the guest wearing the 布衣 and
		// wins: the fight lost breaks the 布衣; its repair is refused without 铜钱, paid after a sale
		itemMenu("布衣");
		tapText("装备");
		until("worn", () -> bagItem("布衣").isEquited());
		closeAll();
		try (Other bot = new Other()) {
			Message m = new Message(10506);
			m.putShort(GameWorld.getCurMapID());
			m.putInt(0);
			bot.call(m);
			for (int[] shopAndGood : new int[][] { { 3, 101 }, { 1, 62 } }) {
				short slot = bot.buy(shopAndGood[0], shopAndGood[1]);
				// equipped (op 1, control 1), used (the buff, op 22, control 3)
				m = new Message(12001);
				m.putByte(shopAndGood[0] == 3 ? 1 : 22);
				m.putByte(shopAndGood[0] == 3 ? 1 : 3);
				m.putByte(0);
				m.putShort(slot);
				m.putInt(shopAndGood[1]);
				m.putShort(0);
				m.putByte(1);
				bot.call(m);
			}
			m = new Message(12512);
			m.putInt(GameWorld.myPlayer.getId());
			bot.call(m);
			until("fight", () -> GameCanvas.battleAni != null);
			tap(160, 150);
			for (int i = 0; i < 300 && !GameCanvas.battleAni.isBattleFinish(); i++) {
				idle(500);
			}
			tap(160, 150);
		}
		until("broken", () -> GameCanvas.gStage == GameCanvas.STAGE_WORLD
				&& PlayerBag.repairEquip(GameWorld.myPlayer, (short) -1, true) > 0);
		int cost = PlayerBag.repairEquip(GameWorld.myPlayer, (short) -1, true);
		npc(12, 11, "修理装备");
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("refused", () -> top() == 2 && alertText().contains("铜钱不足"));
		closeAlert();
		openBag();
		itemMenu("攻击宝石");
		tapText("卖出");
		closeAlert();
		int copper = GameWorld.myPlayer.money3;
		tapEvent(99);
		until("world", () -> top() == -1);
		npc(12, 11, "修理装备");
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("repaired", () -> top() == 2 && PlayerBag.repairEquip(GameWorld.myPlayer, (short) -1, true) == 0);
		assertEquals(copper - cost, GameWorld.myPlayer.money3);
	}

	/**
	 * A 经验丹 of the druggist used in the world (使用); the 军需官's honour goods bought for
	 * points, refused when too few are left; a sword decomposed at the blacksmith into 铁块 (its slot and the
	 * bag shown again); a disciple of
	 * 书院先生 sent out (出战), 属性重置 used on it (new aptitude and growths; 使用成功 says what it does), its
	 * experience item (a level more in its panel), called back (收回) from its panel over the bag, which shows it.
	 */
	@Test
	public void useHonourShopAndDecompose() throws Exception {
		guest();
		talkTo("药店老板");
		tapText("购买药品");
		until("shop", () -> top() == 35);
		buy("经验丹");
		tapEvent(99);
		openBag();
		itemMenu("经验丹");
		tapText("使用");
		until("used", () -> bagItem("经验丹") == null && top() == 2);
		closeAlert();
		tapEvent(99);
		until("world", () -> top() == -1);

		talkTo("军需官");
		tapText("荣誉兑换");
		until("honour shop", () -> top() == 35);
		buy("布帽");
		assertEquals(10, GameWorld.myPlayer.warContribution);
		// the bag follows the buy: the cap with its hp; the money line shows the points
		until("the bag again", () -> bagItem("布帽").hpMax == 10);
		assertEquals(GameText.STR_BOX_ICON_TEXT + 10, ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(25014)).getText());
		focusRow("布帽");
		tapEvent(3506);
		confirmed();
		until("refused", () -> top() == 2);
		assertTrue(alertText(), alertText().contains("荣誉积分不足"));
		closeAlert();
		tapEvent(99);
		until("world", () -> top() == -1);

		talkTo("铁匠");
		tapText("购买装备");
		until("shop", () -> top() == 35);
		buy("铁剑");
		buy("铁剑");
		tapEvent(99);
		openBag();
		itemMenu("铁剑");
		tapText("卖出");
		closeAlert();
		tapEvent(99);
		until("world", () -> top() == -1);
		talkTo("军需官");
		tapText("分解装备");
		until("decompose", () -> top() == 28);
		itemMenu("铁剑");
		tapText("放入分解");
		tapEvent(2803);
		answer("全部分解");
		until("decomposed", () -> top() == 2);
		assertTrue(alertText(), alertText().contains("铁块"));
		assertNull(bagItem("铁剑"));
		assertEquals(0, GameWorld.myPlayer.money3);
		closeAlert();
		until("the slot and the bag shown again", () -> UIHandler.getTopUI().getGWindowByEventType(2801).getJavaChild(0)
				.getObj() == null && gridCell("铁剑") == null);
		closeAll();

		talkTo("书院先生");
		tapText("收徒");
		until("shop", () -> top() == 35);
		buy("书童");
		buy("属性重置");
		buy("徒弟经验丹");
		tapEvent(99);
		until("world", () -> top() == -1);
		tapUntilTaken(21030);
		until("the disciple's details", () -> top() == 63);
		MyPet pet = (MyPet) UIHandler.getTopUI().getUIObject().getPlayer();
		tapEvent(25202);
		until("out", () -> pet.isFight() && GameWorld.myPlayer.bag.getItem(1) == pet.petItem
				&& label("出战中") != null);
		tapEvent(6325);
		until("the reset items", () -> top() == 3 && UIHandler.getTopUI().getSubType() == 65);
		String info = bagItem("属性重置").getInfo();
		tap(UIHandler.getTopUI().getGWindowByEventType(302).getJavaChild(0));
		until("used", () -> top() == 2);
		assertEquals(info, alertText());
		closeAlert();
		until("reset", () -> top() == 3 && UIHandler.getTopUI().getSubType() == 62);
		// the new aptitude and growths as the reply gives them, its life and weapon read after them
		String text = text301();
		assertTrue(text, text.contains("--> " + MyPet.getPetStartString(pet.inti) + "\n"));
		assertTrue(text, text.endsWith("--> " + MyPet.getPetStartString(pet.dexgrow * 10 - 1)));
		assertTrue(pet.ageTime > System.currentTimeMillis() && pet.weaponType == 1);
		assertNull(bagItem("属性重置"));
		tapText("返回");
		until("details", () -> top() == 63);
		tapEvent(25206);
		until("its items", () -> top() == 3 && UIHandler.getTopUI().getSubType() == 63);
		tap(UIHandler.getTopUI().getGWindowByEventType(302).getJavaChild(0));
		closeAlert();
		until("a level more", () -> top() == 63 && label("2级") != null);
		tapEvent(99);
		openBag();
		tapUntilTaken(2601);
		until("its panel over the bag", () -> top() == 63);
		tapEvent(25203);
		until("called back", () -> !pet.isFight() && bagItem("书童") == pet.petItem && label("休息中") != null);
		tapEvent(99);
		until("the bag shows it", () -> top() == 26 && gridCell("书童") != null);
	}

	/**
	 * Combining 精铁剑 shows the money left on the combine screen, the strengthen screen is
	 * titled 强化 only, asks 确定强化 and offers 继续强化; the bag knows the parts of the set 布帽 belongs to
	 * (11501); goods put on sale make a shop the trading house's 商店 tab lists; another player's shop shows its goods, one bought; the own goods
	 * sold to that player show on the money line; the keeper's 交易平台 opens the platform's link.
	 */
	@Test
	public void combineSetTradingHouseAndPlatform() throws Exception {
		guest();
		talkTo("铁匠");
		tapText("购买装备");
		until("shop", () -> top() == 35);
		buy("铁剑");
		buy("铁剑");
		buy("布帽");
		tapEvent(99);
		openBag();
		until("set parts", () -> GameWorld.getSuit(1) != null);
		tapEvent(99);
		until("world", () -> top() == -1);
		talkTo("铁匠");
		tapText("合成装备");
		until("combine", () -> top() == 56);
		tapEvent(5606);
		answer("确定合成");
		// which of the two swords
		until("material", () -> top() == 3 && UIHandler.getTopUI().getSubType() == 11);
		tap(UIHandler.getTopUI().getGWindowByEventType(302).getJavaChild(0));
		answer("确定");
		until("combined", () -> bagItem("精铁剑") != null);
		until("money shown", () -> ((GLabel) UIHandler.getUIByType(56).getGWidgetByEventType(25014)).getText()
				.endsWith("" + (1000 - 240 - 60 - 200)));
		closeAll();
		talkTo("铁匠");
		tapText("强化装备");
		until("strengthen", () -> top() == 56);
		assertNotNull(label("强化"));
		assertNull(label("合成"));
		tapEvent(5606);
		until("asked to strengthen", () -> label("确定强化") != null);
		tapText("确定强化");
		answer("确定");
		until("strengthened", () -> label("继续强化") != null);
		closeAll();

		talkTo("交易所掌柜");
		tapText("交易所");
		until("trading house", () -> top() == 82);
		tapEvent(8204);
		itemMenu("铁剑");
		tapText("挂售");
		type("50");
		until("on sale", () -> top() == 82 && bagItem("铁剑") == null);
		try (Other seller = new Other()) {
			// another player buys a sword at the blacksmith and puts it on sale for 70
			short slot = seller.buy(3, 101);
			Message m = new Message(13518);
			m.putShort(slot);
			m.putInt(101);
			m.putShort(1);
			m.putInt(70);
			m.putInt(0);
			assertEquals(0, seller.call(m).getByte());
			tapEvent(8202);
			until("the shops", () -> label(seller.name) != null);
			tapText(seller.name);
			until("the shop", () -> top() == 88 && label(seller.name + "的店铺") != null && label("铁剑") != null);
			assertEquals("70", ((GLabel) ((GContainer) label("铁剑").getParent()).getJavaChildByEvent(8808)).getText());
			tapText("铁剑");
			idle(500); // the goods focused
			tapEvent(8813);
			until("bought", () -> top() == 2 && bagItem("铁剑") != null);
			assertTrue(alertText(), alertText().contains("成功买入"));
			assertEquals(1000 - 240 - 60 - 200 - 100 - 70, GameWorld.myPlayer.money1);
			closeAlert();
			tapEvent(99);
			until("trading house", () -> top() == 82);
			// the seller buys the own sword: the money pushed (23061) shows on the money line
			m = new Message(13546);
			m.putInt(GameWorld.myPlayer.getId());
			Message r = seller.call(m);
			r.getByte();
			r.getString();
			r.getByte();
			m = new Message(13517);
			m.putLong(com.hz.core.ShopItem.fromBytesGoodsItem(r).goodId);
			m.putByte(1);
			assertEquals(0, seller.call(m).getByte());
			until("money shown", () -> ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(25014)).getText()
					.endsWith("" + (1000 - 240 - 60 - 200 - 100 - 70 + 50)));
		}
		closeAll();
		talkTo("交易所掌柜");
		tapText("交易平台");
		idle(500);
		android.content.Intent link = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
		assertTrue(String.valueOf(link), link != null && link.getDataString().contains("/trade?actor=" + GameWorld.myPlayer.getId()));
	}

	/** The text of the top message box with choices (UI 3). */
	static String text301() {
		return ((com.hz.gui.GTextArea) UIHandler.getTopUI().getGWidgetByEventType(301)).getText();
	}

	void openBag() throws Exception {
		tap(211, 449);
		until("bag", () -> top() == 26);
	}

	/** The bag item of that name, or null. */
	static Item bagItem(String name) {
		for (int pos = 0; pos <= GameWorld.myPlayer.bag.bagEnd; pos++) {
			Item it = GameWorld.myPlayer.bag.getItem(pos);
			if (it != null && name.equals(it.name)) {
				return it;
			}
		}
		return null;
	}

	/** Taps the bag cell of the item and waits for its menu. */
	void itemMenu(String name) throws Exception {
		until("bag", () -> UIHandler.getTopUI() != null && UIHandler.getTopUI().getGWindowByEventType(2643) != null);
		GWidget cell = gridCell(name);
		assertNotNull("no " + name + " in the bag", cell);
		tap(cell);
		until("item menu", () -> top() == 27);
	}

	/** The cell of the top UI's bag grid showing the item of that name, or null. */
	static GWidget gridCell(String name) {
		GWindow grid = UIHandler.getTopUI().getGWindowByEventType(2643);
		for (int i = 0; i < grid.getChildNum(); i++) {
			Object o = grid.getJavaChild(i).getObj();
			if (o instanceof Item && name.equals(((Item) o).name)) {
				return grid.getJavaChild(i);
			}
		}
		return null;
	}

	/** Focuses the shop row of the goods (turning pages), then buys one. */
	void buy(String name) throws Exception {
		focusRow(name);
		tapEvent(3506);
		confirmed();
		until("bought", () -> top() == 2);
		assertTrue(alertText(), alertText().contains("成功"));
		closeAlert();
	}

	/** Confirms the box asking (honour points) when one comes before the answer. */
	void confirmed() throws Exception {
		until("answer", () -> top() == 2 || top() == 4);
		if (top() == 4) {
			tapEvent(402);
		}
	}

	void closeAlert() throws Exception {
		until("alert", () -> top() == 2);
		while (top() == 2) {
			tapEvent(203);
		}
	}

	/** Waits for a box offering the answer and taps it. */
	void answer(String text) throws Exception {
		until(text, () -> label(text) != null);
		tapText(text);
	}

	static NPC npc(String name) {
		for (NPC n : GameWorld.getNPCList()) {
			if (name.equals(n.getName())) {
				return n;
			}
		}
		throw new AssertionError("no NPC " + name);
	}

	/** Walks to the NPC and taps it until its talk (UI 32) shows. */
	void talkTo(String name) throws Exception {
		for (int i = 0; i < 10 && top() == -1; i++) {
			NPC n = npc(name);
			int[] t = NPC.getNPCTouch(n.touch_x, n.touch_y, n.touch_w, n.touch_h, true);
			tap(Math.max(4, Math.min(GameCanvas.SCREEN_WIDTH - 4, t[0] + t[2] / 2)), t[1] + t[3] / 2);
			for (int j = 0; j < 40 && top() == -1; j++) {
				idle(100);
			}
			if (top() == -1) {
				// standing by it already: a step off the NPC, then to it again
				tap(tileX(n.getGx() - 2), tileY(9));
				idle(1500);
			}
		}
		until("talk", () -> top() == 32);
	}

	/** The shown label of the top UI whose text is text. */
	static GLabel label(String text) {
		return UIHandler.getTopUI() == null ? null : label(UIHandler.getTopUI().getFrameContainer(), text);
	}

	static GLabel label(GContainer c, String text) {
		for (int i = 0; i < c.getChildNum(); i++) {
			GWidget w = c.getJavaChild(i);
			if (w instanceof GLabel && w.isShow() && text.equals(((GLabel) w).getText())) {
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
}
