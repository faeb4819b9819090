package com.hz.core;

import com.hz.common.Tool;
import com.hz.gui.GContainer;
import com.hz.gui.GWidget;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 攻城战: the war map of an attack-city run (stages 74/75). The big map (UI 53) shows the big
 * points; a big point's small points show on the small map (a second UI 53). Tapping a point opens
 * its info (UI 54); the confirm screen (UI 124) shows what entering gives.
 */
public class AttackCity {

	public short mapId;
	public String name = "";
	public String desc = "";
	public int icon;
	/** Rewards of the point being confirmed (Item). */
	public Vector rewardItems = new Vector();
	public Boss[] bigBossList = new Boss[0];
	public Boss[] smallBossList = new Boss[0];
	/** [0] size of a point marker, [1] size of the map frame (UIHandler.updateAttackCityUI). */
	public int[][] drawXY = new int[2][2];
	public UIHandler bigMapUI;
	public UIHandler smallMapUI;

	private boolean isSmallMap;

	private static Boss[] readBosses(Message msg) {
		int n = msg.getByte();
		Boss[] list = new Boss[Math.max(0, n)];
		for (int i = 0; i < list.length; i++) {
			list[i] = Boss.fromBytes(msg);
		}
		return list;
	}

	/**
	 * Enters the war map of a shop (10030-10040). CG_WarMap_Enter: short shopID; reply byte result
	 * (negative: String error), short mapId, String name, String desc, byte big point count, each
	 * Boss.fromBytes. The attack-city stages follow.
	 */
	public static void doEnterBigMap(short shopID) {
		Message msg = new Message(ProtocolDefine.CG_WarMap_Enter);
		msg.putShort(shopID);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return;
		}
		AttackCity ac = new AttackCity();
		ac.mapId = msg.getShort();
		ac.name = msg.getString();
		ac.desc = msg.getString();
		ac.bigBossList = readBosses(msg);
		GameCanvas.attackCity = ac;
		GameWorld.changeStage(GameCanvas.STAGE_ATTACK_CITY_START);
	}

	/**
	 * What entering a point gives, for the confirm screen. CG_WarMap_Point: int point id; reply byte
	 * result, String name, String desc, int icon, byte reward count, each Item.fromMissionBytes.
	 */
	public static boolean doConfirmEnterSmallMap(Boss boss, AttackCity ac) {
		if (boss == null || ac == null) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_WarMap_Point);
		msg.putInt(boss.id);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		ac.name = msg.getString();
		ac.desc = msg.getString();
		ac.icon = msg.getInt();
		ac.rewardItems = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			ac.rewardItems.addElement(Item.fromMissionBytes(msg));
		}
		return true;
	}

	/**
	 * Enters a big point (its small points show) or fights a small point. CG_WarMap_Point_Enter:
	 * int point id; reply byte result, byte small point count, each Boss.fromBytes (none: the fight
	 * starts and the battle reply follows from the server).
	 */
	public boolean doEnterPoint(Boss boss) {
		if (boss == null) {
			return false;
		}
		if (boss.moneyValue > 0) {
			int[] m = GameWorld.getMoneyArrayValue(new int[] { boss.moneyType, boss.moneyValue });
			if (m != null && !com.hz.actor.Model.checkEnoughMoney(m[0], m[1], m[2])) {
				return false;
			}
		}
		Message msg = new Message(isSmallMap ? ProtocolDefine.CG_WarMap_Point_Fight : ProtocolDefine.CG_WarMap_Point_Enter);
		msg.putInt(boss.id);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		if (!isSmallMap) {
			Boss[] small = readBosses(msg);
			if (small.length > 0) {
				smallBossList = small;
				smallMapUI = createMapUI();
				isSmallMap = true;
			}
		}
		return true;
	}

	private UIHandler createMapUI() {
		UIHandler ui = UIHandler.createUIFromXML(53);
		if (ui != null) {
			UIObject.getUIObj(ui).setAttackCity(this);
			ui.setDefaultListener();
			ui.show();
			UIHandler.updateAttackCityUI(ui, true);
		}
		return ui;
	}

	/** Opens the big map. */
	public void init() {
		isSmallMap = false;
		smallMapUI = null;
		bigMapUI = createMapUI();
		if (bigMapUI == null) {
			UIHandler.alertMessage(GameText.STR_ATTACK_CITY);
		}
	}

	private UIHandler getMapUI() {
		return isSmallMap && smallMapUI != null ? smallMapUI : bigMapUI;
	}

	private Boss[] getBossList() {
		return isSmallMap ? smallBossList : bigBossList;
	}

	/** Left edge of the map frame on the screen. */
	public int getOffsetX() {
		UIHandler ui = getMapUI();
		GContainer frame = ui == null ? null : ui.getFrameContainer();
		return frame == null ? 0 : frame.getAbsX();
	}

	public int getOffsetY() {
		UIHandler ui = getMapUI();
		GContainer frame = ui == null ? null : ui.getFrameContainer();
		return frame == null ? 0 : frame.getAbsY();
	}

	/** The point whose marker holds (x, y). */
	private Boss getBossAt(int x, int y) {
		Boss[] list = getBossList();
		int w = Math.max(drawXY[0][0], 16);
		int h = Math.max(drawXY[0][1], 16);
		for (int i = 0; list != null && i < list.length; i++) {
			Boss b = list[i];
			if (b != null) {
				int bx = b.getAbsPx(drawXY[1][0]) + getOffsetX();
				int by = b.getAbsPy(drawXY[1][1]) + getOffsetY();
				if (Tool.rectIn(bx - w / 2, by - h / 2, w, h, x, y)) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * One frame: with no dialogue open, a tap on a point opens its info, a tap on the map UI's own
	 * widgets goes to its listener; Back leaves the small map, or the war map for the world.
	 */
	public void logic(int key) {
		UIHandler ui = getMapUI();
		if (ui == null) {
			GameCanvas.attackCity = null;
			GameWorld.changeStage(GameCanvas.STAGE_CONN_WORLD_CHECK);
			return;
		}
		ui.cycle();
		if (UIHandler.hasUI()) {
			return;
		}
		int release = GameCanvas.pointReleasedFlag;
		if (release != GameCanvas.POINTER_NO) {
			int x = GameCanvas.getXFromPointer(release);
			int y = GameCanvas.getYFromPointer(release);
			GameCanvas.cleanPointerKey();
			Boss b = getBossAt(x, y);
			if (b != null) {
				UIHandler.createAttackCityPointInfo(b, this);
				return;
			}
			GContainer frame = ui.getFrameContainer();
			GWidget w = frame == null ? null : frame.searchPressGWidget(x, y);
			if (w != null && w != frame && w.getEventType() >= 0) {
				if (w.getEventType() == 99) {
					key = -7;
				} else {
					UIHandler.setWindowFoucsGWidget(w);
					ui.setActionGWidget(w);
					ui.handleKey(53);
					return;
				}
			}
		}
		if (key == -7) {
			if (isSmallMap) {
				isSmallMap = false;
				smallMapUI = null;
			} else {
				GameCanvas.attackCity = null;
				GameWorld.changeStage(GameCanvas.STAGE_CONN_WORLD_CHECK);
			}
		}
	}

	/** Draws the map UI and the point markers with their names. */
	public void paint(Graphics g) {
		UIHandler ui = getMapUI();
		if (ui == null) {
			return;
		}
		ui.draw(g);
		Boss[] list = getBossList();
		int w = Math.max(drawXY[0][0], 16);
		int h = Math.max(drawXY[0][1], 16);
		for (int i = 0; list != null && i < list.length; i++) {
			Boss b = list[i];
			if (b == null) {
				continue;
			}
			int x = b.getAbsPx(drawXY[1][0]) + getOffsetX();
			int y = b.getAbsPy(drawXY[1][1]) + getOffsetY();
			g.setColor(0xcc3300);
			g.fillArc(x - w / 4, y - h / 4, w / 2, h / 2, 0, 360);
			com.hz.main.GameView.drawBorderString(g, 0x000000, 0xffffff, b.name, x, y + h / 4, Graphics.TOP | Graphics.HCENTER);
		}
	}
}
