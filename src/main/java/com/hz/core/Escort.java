package com.hz.core;

import com.hz.common.Utilities;
import com.hz.gui.GContainer;
import com.hz.gui.GWidget;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import javax.microedition.lcdui.Graphics;

/**
 * 运镖: an escort run (stages 76/77). The cart moves step by step along its route while the time
 * runs; the screen (UI 55) shows the time and the progress bar. Reaching the end succeeds, running
 * out of time ends the run.
 */
public class Escort {

	/** status: running */
	public static final byte STATUS_RUN = 1;
	/** status: over */
	public static final byte STATUS_OVER = 2;

	/** Frames between two moves. */
	private static final int MOVE_FRAMES = 15;

	/** [0] time label position, [1] bar end icon size, [2] screen frame size (UIHandler.updateEscortUI). */
	public int[][] drawXY = new int[3][2];
	public UIHandler escortUI;

	public short missionId;
	public String name = "";
	private short step;
	private short totalStep = 1;
	/** End of the run (absolute ms). */
	private long endTime;
	private byte status;
	private int frame;
	/** Runs left today, told once the escort screen shows. */
	private int runs;

	public boolean isStatus(byte s) {
		return status == s;
	}

	/** Drops the running escort. */
	public static void clearEscort() {
		GameCanvas.escort = null;
	}

	/**
	 * Starts escorting for a mission. CG_TASK_ESCORT_START: short missionId; reply byte result
	 * (negative: String error), String name, short totalStep, int seconds allowed, byte runs left.
	 * The escort stages follow.
	 */
	public static boolean doEscortStart(Mission mission) {
		if (mission == null) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_TASK_ESCORT_START);
		msg.putShort(mission.getId());
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		Escort e = new Escort();
		e.missionId = mission.getId();
		e.name = msg.getString();
		e.totalStep = (short) Math.max(1, msg.getShort());
		e.endTime = System.currentTimeMillis() + msg.getInt() * 1000L;
		e.runs = msg.getByte();
		GameCanvas.escort = e;
		GameWorld.changeStage(GameCanvas.STAGE_ESCORT_START);
		return true;
	}

	/** Opens the escort screen, tells the runs left and starts the run. */
	public void init() {
		escortUI = UIHandler.createUIFromXML(55);
		if (escortUI != null) {
			UIObject.getUIObj(escortUI).setEscort(this);
			escortUI.setDefaultListener();
			escortUI.show();
			UIHandler.updateEscortUI(escortUI, true);
		}
		status = STATUS_RUN;
		frame = 0;
		UIHandler.alertMessage(Utilities.manageString(GameText.STR_ESCORT_MISSION_COUNT, "" + runs));
	}

	/**
	 * One frame: every MOVE_FRAMES frames the cart moves (CG_TASK_ESCORT_MOVE: short missionId;
	 * reply byte result, short step, String event text or "", at the last step int exp). The end of
	 * the route succeeds, the end of the time fails (the server told, as on leaving); Back asks to leave.
	 */
	public void logic(int key) {
		if (escortUI != null) {
			escortUI.cycle();
		}
		if (status != STATUS_RUN || UIHandler.hasUI()) {
			return;
		}
		if (key == -7 || isBackTapped()) {
			if (UIHandler.waitForTwiceSureUI(GameText.STR_ESCORT_EXIT_MISSION, GameText.STR_ESCORT_EXIT_MISSION_SURE) == 1
					&& cancel()) {
				finish(GameText.STR_ESCORT_EXIT_MISSION_SUCCESS);
			}
			return;
		}
		if (System.currentTimeMillis() >= endTime) {
			cancel();
			finish(GameText.STR_ESCORT_MISSION_OVER);
			return;
		}
		if (++frame < MOVE_FRAMES) {
			return;
		}
		frame = 0;
		Message msg = new Message(ProtocolDefine.CG_TASK_ESCORT_MOVE);
		msg.putShort(missionId);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			finish(GameText.STR_ESCORT_MISSION_OVER);
			return;
		}
		step = msg.getShort();
		String event = msg.getString();
		if (step >= totalStep) {
			GameWorld.myPlayer.addValue(0, msg.getInt());
			finish(event + "\n" + GameText.STR_ESCORT_MISSION_SUCCESS);
		} else if (event != null && event.length() > 0) {
			UIHandler.alertMessage(event);
		}
	}

	/** Gives the run up at the server (CG_TASK_ESCORT_CANCEL: short missionId; reply byte result). */
	private boolean cancel() {
		Message msg = new Message(ProtocolDefine.CG_TASK_ESCORT_CANCEL);
		msg.putShort(missionId);
		return MsgHandler.waitForResult(msg) != null;
	}

	private boolean isBackTapped() {
		int release = GameCanvas.pointReleasedFlag;
		if (release == GameCanvas.POINTER_NO || escortUI == null) {
			return false;
		}
		int x = GameCanvas.getXFromPointer(release);
		int y = GameCanvas.getYFromPointer(release);
		GameCanvas.cleanPointerKey();
		GContainer f = escortUI.getFrameContainer();
		GWidget w = f == null ? null : f.searchPressGWidget(x, y);
		return w != null && w.getEventType() == 99;
	}

	/** Ends the run; the text shows once the world is back (GameCanvas.doConnWorld closes every window). */
	private void finish(String text) {
		status = STATUS_OVER;
		GameCanvas.setWorldShowMsg(name, text);
		clearEscort();
		GameWorld.changeStage(GameCanvas.STAGE_CONN_WORLD_CHECK);
	}

	/** The screen, the time left and the cart on the progress bar. */
	public void paint(Graphics g) {
		GameView.clearScreen(g);
		if (escortUI != null) {
			escortUI.draw(g);
		}
		long left = Math.max(0, endTime - System.currentTimeMillis()) / 1000;
		String time = GameText.STR_ESCORT_TIME + (left / 60) + ":" + (left % 60 < 10 ? "0" : "") + (left % 60);
		GameView.drawBorderString(g, 0x000000, 0xffffff, time, drawXY[0][0], drawXY[0][1], Graphics.TOP | Graphics.LEFT);
		int barW = drawXY[2][0] - drawXY[1][0];
		int x = barW * Math.min(step, totalStep) / totalStep;
		int y = drawXY[2][1] - drawXY[1][1];
		g.setColor(0xffcc00);
		g.fillRect(x, y, Math.max(drawXY[1][0], 8), Math.max(drawXY[1][1], 8));
	}
}
