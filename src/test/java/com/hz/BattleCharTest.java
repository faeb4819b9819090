package com.hz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hz.actor.NPC;
import com.hz.core.Item;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import com.hz.ui.UIHandler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;

import javax.microedition.lcdui.Form;

import org.junit.Test;

/** Battle and character, from the start as a user takes them (jobs 22-28). */
public class BattleCharTest extends GameTest {

	/**
	 * A second player: a plain client that logs a guest in to the stand-in and enters with a new actor, as
	 * ../shared/runs/CD-battle-char/bot.py does.
	 */
	static class Bot {
		final Socket socket;
		final DataInputStream in;
		final DataOutputStream out;
		final int id;

		Bot(String actor, int map) throws IOException {
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getLoginPort() + "/login")
					.openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write(new byte[] { 0, 0, 0, 0, 0, 0, 0x13, (byte) 0x8b }); // 5003 a guest account
			DataInputStream r = new DataInputStream(c.getInputStream());
			r.readLong();
			String guest = r.readUTF();
			r.readUTF();
			long ukey = r.readLong();
			int session = r.readInt();
			r.readUTF();
			short area = r.readShort();
			socket = new Socket("127.0.0.1", server.getLinePort());
			socket.setSoTimeout(10000);
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
			Body b = body();
			b.writeUTF(guest);
			b.writeInt(session);
			b.writeLong(ukey);
			b.writeShort(area);
			b.writeShort(1);
			ask(1, b);
			b = body();
			b.writeByte(1);
			b.writeUTF(actor);
			b.writeByte(0);
			b.writeByte(1);
			b.writeInt(0);
			id = ask(10002, b).readInt();
			b = body();
			b.writeInt(id);
			ask(2, b);
			b = body();
			b.writeShort(map);
			b.writeInt(0);
			ask(10506, b);
		}

		Body body() {
			return new Body();
		}

		/** Sends the request and reads frames up to its answer. */
		DataInputStream ask(int code, Body body) throws IOException {
			byte[] bytes = body.bytes();
			out.writeInt(bytes.length);
			out.writeInt(code);
			out.write(bytes);
			out.flush();
			while (true) {
				byte[] f = new byte[in.readInt()];
				int got = in.readInt();
				in.readFully(f);
				if (got == code) {
					return new DataInputStream(new java.io.ByteArrayInputStream(f));
				}
			}
		}

		/** Asks to fight the monster group of the NPC named so on its map (CG_FIGHT_Monster_Ask). */
		void fight(int group, String npc) throws IOException {
			Body b = body();
			b.writeShort(group);
			b.writeByte(npc(npc).getId());
			ask(12516, b);
		}
	}

	/** A request's body. */
	static class Body extends DataOutputStream {
		Body() {
			super(new ByteArrayOutputStream());
		}

		byte[] bytes() {
			return ((ByteArrayOutputStream) out).toByteArray();
		}
	}

	static NPC npc(String name) {
		for (NPC n : GameWorld.getNPCList()) {
			if (name.equals(n.getName())) {
				return n;
			}
		}
		throw new AssertionError("no NPC " + name);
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

	static EditText edit(View v) {
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText e = edit(((ViewGroup) v).getChildAt(i));
			if (e != null) {
				return e;
			}
		}
		return v instanceof EditText ? (EditText) v : null;
	}

	void tapText(String text) throws Exception {
		GLabel l = label(text);
		assertNotNull("no " + text + " on UI " + top(), l);
		tap(l);
	}

	/** Walks onto the village's east exit to 村外小路. */
	void toWild() throws Exception {
		int map = GameWorld.getCurMapID();
		for (int i = 0; i < 20 && GameWorld.getCurMapID() == map; i++) {
			tap(Math.min(GameCanvas.SCREEN_WIDTH - 4, tileX(22)), tileY(8));
			idle(1000);
		}
		until("村外小路", () -> GameWorld.getCurMapID() != map && GameCanvas.gStage == GameCanvas.STAGE_WORLD);
		idle(1500);
	}

	/** Walks to the NPC and taps it until what it opens shows (UI shown). */
	void talkTo(String name, int shown) throws Exception {
		for (int i = 0; i < 20 && top() != shown; i++) {
			NPC n = npc(name);
			int[] t = NPC.getNPCTouch(n.touch_x, n.touch_y, n.touch_w, n.touch_h, true);
			if (t[0] + t[2] > GameCanvas.SCREEN_WIDTH) {
				// off the screen: along the own row toward it first
				tap(GameCanvas.SCREEN_WIDTH - 4, tileY(GameWorld.myPlayer.getGy()));
			} else {
				tap(t[0] + t[2] / 2, t[1] + t[3] / 2);
			}
			idle(800);
		}
	}

	/**
	 * 22, 27: the chief's wait box offers 退出等待, which takes the player off the waiting list (a second
	 * player asking for the same fight then fights alone); a player whose fight runs is offered 观战, and
	 * 查看 opens the player's view (UI 40) with its data.
	 */
	@Test
	public void waitBoxQuitThenViewAndWatchAnotherPlayer() throws Exception {
		guest();
		toWild();
		talkTo("山贼头目", 6);
		until("wait box", () -> top() == 6);
		tapText("退出等待");
		until("wait box closed", () -> top() == -1);
		Bot bot = new Bot("木桩侠", GameWorld.getCurMapID());
		bot.fight(2, "山贼头目");
		idle(3000);
		assertFalse("still waiting for the fight", GameCanvas.isBattleStage());
		bot.ask(12517, bot.body());
		bot.fight(1, "野狼");
		// the bot as a friend: the friend list (UI 74), 7405 and its name; the list is opened again
		tapEvent(21004);
		until("menu", () -> top() == 16);
		tapEvent(21010);
		until("friends", () -> top() == 74);
		tapEvent(7405);
		until("form", () -> GameMIDlet.display.getCurrent() instanceof Form);
		idle(500);
		edit(activity.getWindow().getDecorView()).setText("木桩侠");
		findButton(activity.getWindow().getDecorView(), "确定").performClick();
		until("added", () -> top() == 2);
		tapEvent(206);
		tapEvent(99);
		until("closed", () -> top() == -1);
		tapEvent(21004);
		until("menu", () -> top() == 16);
		tapEvent(21010);
		until("the bot listed", () -> top() == 74 && label("木桩侠") != null);
		tapText("木桩侠");
		until("player menu", () -> top() == 5);
		tapText("查看");
		until("player view", () -> top() == 40);
		assertEquals("木桩侠(" + bot.id + ")", ((GLabel) UIHandler.getTopUI().getGWidgetByEventType(4001)).getText());
		tapText("观战");
		until("watching", () -> GameCanvas.isBattleStage());
		bot.socket.close();
	}
}
