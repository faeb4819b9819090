package com.hz.main;

import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.image.ImageSet;
import com.hz.map.GameMap;
import com.hz.map.PlayerLayer;

import java.util.Vector;

/**
 * A background thread that puts downloaded sprite data to use, so the game thread does not wait
 * for it. Jobs (addWork codes, as FragmentData queues them after sprite data arrived):
 * WORK_IMAGE (16) builds the images of the fragments that were waiting for their data;
 * WORK_MAP_SPRITE (4) gives the map's objects and the NPCs their server sprites;
 * WORK_BATTLE_SPRITE (8) gives the fighters of the running battle theirs.
 */
public class Worker implements Runnable {

	private static final int WORK_MAP_SPRITE = 4;
	private static final int WORK_BATTLE_SPRITE = 8;
	private static final int WORK_IMAGE = 16;

	private static final Vector works = new Vector();
	private static Thread thread;
	private static boolean isRunning;

	/** Queues a job (obj is passed along, unused by the present jobs); starts the thread. */
	public static void addWork(int code, Object obj) {
		synchronized (works) {
			works.addElement(new Object[] { new Integer(code), obj });
			if (thread == null) {
				isRunning = true;
				thread = new Thread(new Worker(), "Worker");
				thread.setDaemon(true);
				thread.start();
			}
			works.notifyAll();
		}
	}

	/** Ends the thread; jobs not yet done are dropped. */
	public static void closeWorker() {
		synchronized (works) {
			isRunning = false;
			works.removeAllElements();
			thread = null;
			works.notifyAll();
		}
	}

	public void run() {
		while (true) {
			Object[] work;
			synchronized (works) {
				while (isRunning && thread == Thread.currentThread() && works.isEmpty()) {
					try {
						works.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (!isRunning || thread != Thread.currentThread()) {
					return;
				}
				work = (Object[]) works.elementAt(0);
				works.removeElementAt(0);
			}
			try {
				doWork(((Integer) work[0]).intValue());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void doWork(int code) {
		switch (code) {
		case WORK_IMAGE:
			ImageSet.reloadFragments();
			break;
		case WORK_MAP_SPRITE: {
			GameMap map = GameWorld.gameMap;
			PlayerLayer layer = map == null ? null : map.getPlayerLayer();
			if (layer != null) {
				layer.loadServerSprites();
			}
			NPC[] npcs = GameWorld.getNPCList();
			if (npcs != null) {
				for (int i = 0; i < npcs.length; i++) {
					NPC npc = npcs[i];
					if (npc != null && npc.isNeedLoadFromServer(npc.getIcon1())
							&& FragmentData.getSprByID(npc.getIcon1()) != null) {
						npc.refreshWorldSprite();
					}
				}
			}
			break;
		}
		case WORK_BATTLE_SPRITE: {
			Battle battle = GameCanvas.battle;
			Player[] pl = battle == null ? null : battle.playerList;
			if (pl != null) {
				for (int i = 0; i < pl.length; i++) {
					Player p = pl[i];
					if (p == null || !FragmentData.isServerSpr(p.getIcon1())
							|| FragmentData.getSprByID(p.getIcon1()) == null) {
						continue;
					}
					if (p.battleSprite == null || p.battleSprite.getnameID() != p.getIcon1()) {
						p.battleSprite = p.createSprite(true);
					}
				}
			}
			break;
		}
		default:
			break;
		}
	}
}
