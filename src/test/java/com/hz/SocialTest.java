package com.hz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hz.actor.Mercenary;
import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.core.Mail;
import com.hz.core.Photo;
import com.hz.core.Skill;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.net.Message;
import com.hz.ui.UIHandler;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.lcdui.Form;

import org.junit.Test;

/** Social and companions, from the start as a user takes them. */
public class SocialTest extends GameTest {

	/** Fills the game's form's text fields in order and confirms it. */
	void form(String... texts) throws Exception {
		until("form", () -> GameMIDlet.display.getCurrent() instanceof Form);
		idle(300);
		List<EditText> fields = new CopyOnWriteArrayList<EditText>();
		fields(activity.getWindow().getDecorView(), fields);
		for (int i = 0; i < texts.length; i++) {
			fields.get(i).setText(texts[i]);
		}
		findButton(activity.getWindow().getDecorView(), "确定").performClick();
		until("form closed", () -> GameMIDlet.display.getCurrent() == GameCanvas.instance);
		idle(200);
	}

	static void fields(View v, List<EditText> out) {
		if (v instanceof EditText) {
			out.add((EditText) v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			fields(((ViewGroup) v).getChildAt(i), out);
		}
	}

	/** The widget of the event in the row'th row of the list window. */
	static GWidget inRow(UIHandler ui, int window, int row, int event) {
		return ((GContainer) ui.getGWindowByEventType(window).getJavaChild(row)).getJavaChildByEvent(event);
	}

	/** Confirms the twice-sure box, then closes the alert that follows and returns its text. */
	String confirm() throws Exception {
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("answered", () -> top() == 2);
		String text = alertText();
		tapEvent(206);
		return text;
	}

	/**
	 * The guard captain's shop (UI 60): a guard's details (UI 61) show its name and life, and hire
	 * it (雇佣); 雇佣 on a row hires another; too little money is refused; both are in the own list (徒弟, with no
	 * disciple).
	 */
	@Test
	public void guardsDetailsAndHire() throws Exception {
		guest();
		int money = GameWorld.myPlayer.money1;
		npc(4, 11, "雇佣侍卫");
		until("guard shop", () -> top() == 60);
		UIHandler shop = UIHandler.getTopUI();
		until("guards", () -> inRow(shop, 6001, 0, 20101) != null && inRow(shop, 6001, 0, 25207).isShow());
		Mercenary first = (Mercenary) shop.getGWindowByEventType(6001).getJavaChild(0).getObj();
		tap(inRow(shop, 6001, 0, 25204));
		until("details", () -> top() == 61);
		assertEquals(first.getName(), ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(2111)).getText());
		assertEquals(first.hp + "/" + first.hpMax, ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(2120)).getText());
		tapEvent(25207);
		assertEquals("雇佣成功", confirm());
		until("paid", () -> GameWorld.myPlayer.money1 == money - first.money1);
		tapEvent(99);
		until("shop again", () -> top() == 60);
		Mercenary second = (Mercenary) shop.getGWindowByEventType(6001).getJavaChild(1).getObj();
		tap(inRow(shop, 6001, 1, 25207));
		confirm();
		until("paid", () -> GameWorld.myPlayer.money1 == money - first.money1 - second.money1);
		tap(inRow(shop, 6001, 1, 25207));
		until("asked", () -> top() == 4);
		tapEvent(402);
		until("refused", () -> top() == 2);
		assertTrue(alertText(), GameWorld.myPlayer.money1 < second.money1);
		tapEvent(206);
		for (int i = 0; i < 3 && top() != -1; i++) {
			key(android.view.KeyEvent.KEYCODE_BACK);
		}
		until("world", () -> top() == -1);
		// no disciple: 徒弟 shows the own guards
		tapUntilTaken(21030);
		until("own guards", () -> top() == 60 && inRow(UIHandler.getTopUI(), 6001, 1, 20101) != null
				&& UIHandler.getTopUI().getGWindowByEventType(6001).getJavaChild(1).getObj() != null);
		GWindow own = UIHandler.getTopUI().getGWindowByEventType(6001);
		String names = ((Mercenary) own.getJavaChild(0).getObj()).getName() + ((Mercenary) own.getJavaChild(1).getObj()).getName();
		assertTrue(names, names.contains(first.getName()) && names.contains(second.getName()));
	}

	/**
	 * Another player mails to the own name (one with an item): the world shows the 邮件 sign; the
	 * inbox's two rows lie apart, the second opens, its item shows; a mail written to the other's name
	 * (the title shown as typed) reaches it.
	 */
	@Test
	public void mailByNameBothWays() throws Exception {
		guest();
		try (Other other = new Other()) {
			String me = GameWorld.myPlayer.getName();
			for (int i = 0; i < 2; i++) {
				Message m = new Message(11009);
				m.putByte(2);
				m.putString(me);
				m.putString("信" + i);
				m.putString("你好");
				m.putInt(0);
				m.putInt(0);
				m.putInt(0);
				m.putInt(0);
				m.putByte(i);
				if (i == 1) {
					m.putShort(30);
					m.putShort(1);
				}
				assertEquals(0, other.call(m).getByte());
			}
			GWidget sign = WorldPanel.gameworldPanelUI.getGWidgetByEventType(21036);
			until("mail sign", () -> sign.isShow());
			menu(21013);
			until("mail menu", () -> top() == 44);
			tap(mailEntry("玩家邮件"));
			until("inbox", () -> top() == 45);
			UIHandler inbox = UIHandler.getTopUI();
			GWindow rows = inbox.getGWindowByEventType(4502);
			assertTrue(rows.getJavaChild(1).getAbsY() >= rows.getJavaChild(0).getAbsY() + rows.getJavaChild(0).getH());
			int withItem = "信1".equals(((Mail) rows.getJavaChild(1).getObj()).title) ? 1 : 0;
			tap(rows.getJavaChild(withItem).getAbsX() + 20, rows.getJavaChild(withItem).getAbsY() + 10);
			until("the mail", () -> top() == 47);
			tap(inRow(UIHandler.getTopUI(), 4701, 0, 4707));
			until("the item", () -> top() == 2);
			assertEquals("金创药", ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(201)).getText());
			tapEvent(206);
			tapEvent(99);
			tapEvent(99);
			until("mail menu", () -> top() == 44);
			tap(mailEntry("联系玩家"));
			until("write", () -> top() == 46);
			tapEvent(4605);
			form(other.name, "回信", "收到了");
			assertEquals("回信", ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(4606)).getText());
			tapEvent(4619);
			until("sent", () -> top() == 2);
			Message counts = other.next(11014);
			assertEquals(0, counts.getByte());
			assertEquals(1, counts.getInt());
		}
	}

	/** The title of the mail menu's entry of that text. */
	static GLabel mailEntry(String text) {
		GWindow w = UIHandler.getTopUI().getGWindowByEventType(4401);
		for (int i = 0; i < w.getChildNum(); i++) {
			GWidget row = w.getJavaChild(i);
			GWidget l = row instanceof GContainer ? ((GContainer) row).getJavaChildByEvent(4404) : null;
			if (l instanceof GLabel && text.equals(((GLabel) l).getText())) {
				return (GLabel) l;
			}
		}
		return null;
	}

	/** The friend list's rows' objects (7401), nulls left out. */
	static int rowsWithPlayers(UIHandler ui) {
		GWindow rows = ui.getGWindowByEventType(7401);
		int n = 0;
		for (int i = 0; i < rows.getChildNum(); i++) {
			n += rows.getJavaChild(i).getObj() != null ? 1 : 0;
		}
		return n;
	}

	/**
	 * A friend added by name shows in the list at once, not on the 屏蔽 tab; its menu's 飞到身边
	 * asks to fly there (refused without a 传送石).
	 */
	@Test
	public void friendAddedShowsAtOnceAndFlies() throws Exception {
		guest();
		try (Other other = new Other()) {
			menu(21010);
			until("friends", () -> top() == 74);
			UIHandler list = UIHandler.getTopUI();
			assertEquals(0, rowsWithPlayers(list));
			tapEvent(7405);
			form(other.name);
			until("added", () -> top() == 2);
			tapEvent(206);
			until("list", () -> top() == 74 && rowsWithPlayers(list) == 1);
			tap(label(list, 7406, "屏蔽"));
			until("blocked tab", () -> rowsWithPlayers(list) == 0);
			tap(label(list, 7406, "好友"));
			until("friends tab", () -> rowsWithPlayers(list) == 1);
			tap(list.getGWindowByEventType(7401).getJavaChild(0));
			until("the friend's menu", () -> top() == 5);
			tap(label(UIHandler.getTopUI(), 102, GameText.STR_PLAYER_MENU_FIND_MAP));
			until("refused", () -> top() == 2);
			assertEquals("背包中没有传送石", alertText());
		}
	}

	/** The texts of the chat lines the chat UI (72) shows. */
	static String chatShown(UIHandler chat) {
		GWindow lines = chat.getGWindowByEventType(7201);
		String s = "";
		for (int i = 0; i < lines.getChildNum(); i++) {
			GWidget t = ((GContainer) lines.getJavaChild(i)).getJavaChildByEvent(7204);
			s += t instanceof GTextArea ? ((GTextArea) t).getText() + "\n" : "";
		}
		return s;
	}

	/**
	 * The world's chat line opens the chat (UI 72); a line said there reaches another player; the other's
	 * line, come while the chat is open, is laid out above the own one; a face tapped in 表情 (UI 65) is said,
	 * Back closes the faces.
	 */
	@Test
	public void chatBetweenTwoPlayers() throws Exception {
		guest();
		try (Other other = new Other()) {
			tapEvent(21066);
			until("chat", () -> top() == 72);
			UIHandler chat = UIHandler.getTopUI();
			tapEvent(7207);
			form("大家好");
			assertTrue(new String(other.next(13510).getBody(), "UTF-8").contains("大家好"));
			Message m = new Message(13509);
			m.putByte(1);
			m.putString("");
			m.putString("你好啊");
			other.call(m);
			until("the other's line", () -> chatShown(chat).contains("你好啊"));
			GWindow lines = chat.getGWindowByEventType(7201);
			GWidget newest = lines.getJavaChild(0);
			assertTrue(((GTextArea) ((GContainer) newest).getJavaChildByEvent(7204)).getText().contains("你好啊"));
			assertTrue(newest.isShow() && newest.getAbsY() >= lines.getAbsY() && newest.getH() > 0);
			assertTrue(lines.getJavaChild(1).getAbsY() >= newest.getAbsY() + newest.getH());
			tapEvent(7209);
			until("channels", () -> top() == 73);
			tapEvent(99);
			tapEvent(7208);
			until("faces", () -> top() == 65 && UIHandler.getTopUI().getGWindowByEventType(6501).getChildNum() > 3);
			tap(UIHandler.getTopUI().getGWindowByEventType(6501).getJavaChild(3));
			until("said", () -> top() == 72);
			String said = "";
			for (int i = 0; i < 5 && !said.contains("/f03"); i++) {
				said = new String(other.next(13510).getBody(), "UTF-8");
			}
			assertTrue(said, said.contains("/f03"));
			tapEvent(7208);
			until("faces again", () -> top() == 65);
			idle(300);
			key(android.view.KeyEvent.KEYCODE_BACK);
			until("faces closed", () -> top() == 72);
		}
	}

	/** The objects of the near player UI's list window shown (3706 or 3801). */
	static int nearRows(UIHandler ui) {
		GWindow rows = UIHandler.getNearListWindow(ui);
		int n = 0;
		for (int i = 0; i < rows.getChildNum(); i++) {
			n += rows.getJavaChild(i).getObj() != null ? 1 : 0;
		}
		return n;
	}

	/**
	 * Invited by another player, the own client shows the team badge, its team (我的队伍, two) and the
	 * team's 查看队伍 (UI 39); 附近玩家 lists both others, also when shown again; a member leaves the team; asks
	 * to join a friend's team (marked 队伍 in the friend list; 申请入队 in 查看) and is in it.
	 */
	@Test
	public void invitedMemberSeesTeamAndLeaves() throws Exception {
		guest();
		try (Other a = new Other(); Other b = new Other()) {
			Message m = new Message(13501);
			m.putInt(GameWorld.myPlayer.getId());
			assertEquals(0, a.call(m).getByte());
			GWidget badge = WorldPanel.gameworldPanelUI.getGWidgetByEventType(21037);
			until("team badge", () -> badge.isShow() && GameWorld.myPlayer.isMember());
			tap(badge);
			until("my team", () -> top() == 37);
			UIHandler near = UIHandler.getTopUI();
			until("two in the team", () -> nearRows(near) == 2);
			tapEvent(3702);
			until("nearby players", () -> nearRows(near) == 2);
			tapEvent(3703);
			until("nearby teams", () -> nearRows(near) == 1);
			tap(UIHandler.getNearListWindow(near).getJavaChild(0));
			until("the leader's menu", () -> top() == 5);
			tap(label(UIHandler.getTopUI(), 102, GameText.STR_PLAYER_MENU_VIEW_TEAM));
			until("the team", () -> top() == 39);
			tapEvent(99);
			until("near again", () -> top() == 37);
			tapEvent(3702);
			until("nearby players again", () -> nearRows(near) == 2);
			tapEvent(3704);
			until("my team again", () -> nearRows(near) == 2);
			tapEvent(25109);
			until("left", () -> !GameWorld.myPlayer.isInTeam() && !badge.isShow());
			// b, in a's team now, is a friend: its menu and its 查看 (UI 40) offer 申请入队, which joins
			m = new Message(13501);
			m.putInt(b.id);
			assertEquals(0, a.call(m).getByte());
			tapEvent(99);
			until("world", () -> top() == -1);
			addFriend(b.name);
			assertTrue("队伍 mark", inRow(UIHandler.getTopUI(), 7401, 0, 7409).isShow());
			tap(UIHandler.getTopUI().getGWindowByEventType(7401).getJavaChild(0));
			until("the friend's menu", () -> top() == 5);
			assertTrue(label(UIHandler.getTopUI(), 102, "申请入队") != null);
			tap(label(UIHandler.getTopUI(), 102, "查看"));
			until("the player", () -> top() == 40 && UIHandler.getTopUI().getGWidgetByEventType(25102).isShow());
			tapEvent(25102);
			until("in a's team", () -> GameWorld.myPlayer.isMember() && badge.isShow());
		}
	}

	/** The game menu's 好友 list (UI 74), with a friend added by that name. */
	void addFriend(String name) throws Exception {
		menu(21010);
		until("friends", () -> top() == 74);
		tapEvent(7405);
		form(name);
		until("added", () -> top() == 2);
		tapEvent(206);
		until("list", () -> top() == 74 && rowsWithPlayers(UIHandler.getTopUI()) == 1);
	}

	/**
	 * 月老's 结婚 weds the other of the own two-person team (doPartnerAdd); the friend's 飞到身边 then
	 * flies to the partner; 离婚 parts them (离婚 again: not married).
	 */
	@Test
	public void partnerWedFlyAndDivorce() throws Exception {
		guest();
		try (Other a = new Other()) {
			npc(14, 13, "结婚");
			until("apply", () -> top() == 3);
			tap(label(UIHandler.getTopUI(), 302, GameText.STR_GAME_WORLD_PARTNER_APPLY));
			until("refused", () -> top() == 2);
			assertEquals("与结婚对象组成2人队伍后，才可申请结婚", alertText());
			tapEvent(206);
			npc(14, 13, "结婚");
			until("apply", () -> top() == 3);
			Message m = new Message(13501);
			m.putInt(GameWorld.myPlayer.getId());
			assertEquals(0, a.call(m).getByte());
			until("in the team", () -> GameWorld.myPlayer.isMember());
			tap(label(UIHandler.getTopUI(), 302, GameText.STR_GAME_WORLD_PARTNER_APPLY));
			until("wed", () -> top() == 2 && GameWorld.myPlayer.partnerId == a.id);
			tapEvent(206);
			m = new Message(16001);
			m.putShort(GameWorld.getCurMapID());
			m.putByte(12);
			m.putByte(9);
			a.call(m);
			addFriend(a.name);
			tap(UIHandler.getTopUI().getGWindowByEventType(7401).getJavaChild(0));
			until("the friend's menu", () -> top() == 5);
			tap(label(UIHandler.getTopUI(), 102, GameText.STR_PLAYER_MENU_FIND_MAP));
			until("flown", () -> GameWorld.myPlayer.getGx() == 12 && GameWorld.myPlayer.getGy() == 9);
			until("told", () -> top() == 2 && GameText.STR_GAME_WORLD_PARTNER_FLY_SUCCESS.equals(alertText()));
			tapEvent(206);
			until("the friends", () -> top() == 74);
			tapEvent(99);
			a.call(new Message(13507));
			until("out of the team", () -> !GameWorld.myPlayer.isInTeam());
			npc(14, 13, "离婚");
			until("asked", () -> top() == 4);
			tapEvent(402);
			until("parted", () -> top() == 2);
			assertEquals(GameText.STR_GAME_WORLD_PARTNER_DEL_SUCCESS, alertText());
			tapEvent(206);
			npc(14, 13, "离婚");
			until("no more partner", () -> top() == 2);
			assertEquals("你还没有结婚！", alertText());
		}
	}

	/**
	 * The painter's albums list 小翠's, whose album (UI 66) opens with its photo; a thumbs up counts; a
	 * comment written shows in the comments (UI 68); 我的相册 opens the own album (empty), not the camera.
	 */
	@Test
	public void albumRateAndCommentThenOwnAlbum() throws Exception {
		guest();
		npc(9, 13, "相册");
		until("albums", () -> top() == 67);
		UIHandler albums = UIHandler.getTopUI();
		GWindow rows = albums.getGWindowByEventType(6706);
		until("小翠's album", () -> rows.getChildNum() > 0 && rows.getJavaChild(0).getObj() != null);
		assertEquals("小翠", ((Model) rows.getJavaChild(0).getObj()).getName());
		tap(((GContainer) rows.getJavaChild(0)).getJavaChildByEvent(6708));
		until("the album", () -> top() == 66);
		UIHandler album = UIHandler.getTopUI();
		Photo photo = album.getUIObject().getPhoto();
		assertEquals(1, ((Vector) album.getUIObject().object).size());
		tapEvent(6604);
		until("thumbs up", () -> photo.getCountTop() == 1);
		tapEvent(6607);
		form("画得真好");
		until("commented", () -> photo.getCountComment() == 1);
		tapEvent(6608);
		until("comments", () -> top() == 68);
		tapEvent(99);
		tapEvent(99);
		tapEvent(99);
		until("world", () -> top() == -1);
		menu(21007);
		until("player info", () -> top() == 21);
		tapEvent(2106);
		until("photos", () -> UIHandler.getTopUI().getGWidgetByEventType(2502) != null
				&& UIHandler.getTopUI().getGWidgetByEventType(2502).isShow());
		tapEvent(2502);
		until("the own album, empty", () -> top() == 2);
		assertEquals("相册里还没有照片！", alertText());
	}

	/**
	 * A disciple bought from 书院先生 shows at the world panel's 徒弟 (the only one: its details, UI 63):
	 * its name, the attributes tab its values, the martial arts tab what it may learn; it learns that (its
	 * 精力 and attack change, the next level is offered at once); opened again, its attributes count its attack
	 * as its details do and the level learned shows; 重生石 (doItemProps_1) asks for it to be out.
	 */
	@Test
	public void discipleDetailsAttributesSkillsAndItems() throws Exception {
		guest();
		npc(20, 7, "收徒");
		until("shop", () -> top() == 35);
		idle(1000); // the shop's goods shown
		tapEvent(3506);
		until("bought", () -> top() == 2);
		tapEvent(206);
		tapEvent(99);
		until("world", () -> top() == -1);
		tapUntilTaken(21030);
		until("the only disciple's details", () -> top() == 63);
		MyPet pet = (MyPet) UIHandler.getTopUI().getUIObject().getPlayer();
		assertEquals("书童", ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(2111)).getText());
		tapEvent(6302);
		until("attributes", () -> pet.get(25) == 85);
		tapEvent(6303);
		until("skills it may learn", () -> GameWorld.tempList != null && GameWorld.tempList.size() == 1
				&& "读书识字".equals(((Skill) GameWorld.tempList.elementAt(0)).name));
		// it learns 读书识字 (its 精力 spent), then its details and skills are answered from what it learned
		Skill offered = (Skill) GameWorld.tempList.elementAt(0);
		int energy = pet.energy;
		int attack = pet.petAtkMin;
		until("the learnable list", () -> UIHandler.getTopUI().getGWindowByEventType(2301).getChildNum() > 0
				&& UIHandler.getTopUI().getGWindowByEventType(2301).getJavaChild(0).getObj() == offered);
		tap(UIHandler.getTopUI().getGWindowByEventType(2301).getJavaChild(0));
		until("learned", () -> pet.getSkillByID(offered.id) != null);
		until("the list and its details read again", () -> pet.petAtkMin > attack
				&& ((Skill) GameWorld.tempList.elementAt(0)).level == offered.level + 1);
		tapEvent(99);
		until("world", () -> top() == -1);
		tapUntilTaken(21030);
		until("the details again", () -> top() == 63);
		MyPet again = (MyPet) UIHandler.getTopUI().getUIObject().getPlayer();
		assertEquals(energy - offered.sp, again.energy);
		assertTrue(again.petAtkMin > attack);
		int shown = again.petAtkMin;
		tapEvent(6302);
		until("its attributes", () -> again.get(25) == 85);
		assertEquals(shown, again.petAtkMin);
		tapEvent(6303);
		until("the next level offered", () -> GameWorld.tempList != null
				&& ((Skill) GameWorld.tempList.elementAt(0)).level == offered.level + 1);
		until("the level learned shown", () -> ((GLabel) ((GContainer) UIHandler.getTopUI().getGWindowByEventType(2301)
				.getJavaChild(0)).getJavaChildByEvent(2311)).getText().equals(offered.level + "/" + offered.maxLevel));
		tapEvent(6301);
		tapEvent(6324);
		until("asked to be out", () -> top() == 2);
		assertEquals("未出战徒弟无法操作道具！", alertText());
	}
}
