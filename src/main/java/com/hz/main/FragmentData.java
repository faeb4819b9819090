/*
 * Caches server-sent sprite and fragment resources in two static hashtables keyed by Integer id,
 * and builds requests for the ids that are still missing. The map, battle and tower request
 * methods gather uncached server sprite ids into a hashtable and pass them to doSpriteRequest.
 * That method also lists the fragment ids already held, so those are not downloaded again. Replies
 * come back through fromSimpleData (plain sprites) or fromNormalData (a GZIP block with a sprite
 * section followed by a fragment section). Both then queue worker jobs 16 and 4, plus job 8 while
 * a battle animation is still running.
 */
package com.hz.main;

import com.hz.actor.Model;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.common.Tool;
import com.hz.map.GameMap;
import com.hz.map.PlayerLayer;
import com.hz.net.GZIP;
import com.hz.net.Message;
import com.hz.sprite.GameSprite;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class FragmentData {

	public static final byte TYPE_FR = 0;
	public static final byte TYPE_SPR = 1;
	public static final byte TYPE_SIMPLE_SPR = 2;

	public byte[] data;		//GZIP的数据
	/**
	 * Stays TYPE_FR for entries built by fromFr; fromSpr sets TYPE_SPR and fromSimpleData sets
	 * TYPE_SIMPLE_SPR.
	 */
	public byte type = TYPE_FR;
	public byte[] pngData;	//数据中的PNG数据，实时生成图片

	private static final int SPR_FR_START = 20000;
	/**
	 * isServerFragment accepts ids in [17000, 18000) or from 20000 up: 17999 and 20000 pass, while
	 * 18000 and 19000 do not.
	 */
	private static final int SPR_FNG_MAP_START = 17000;
	private static final int SPR_FNG_MAP_END = 18000;
	/**
	 * Ids from 4000 up are fetched from the server, so 3999 is built locally and 4000 is
	 * requested.
	 */
	private static final int SPR_SERVER_START = 4000;
	/**
	 * Compared against the combined byte size of both caches, not against each cache on its own.
	 */
	private static final int MAX_DATA_CACHE = 50000;	//最多缓冲5万个字节的数据
	private static Hashtable sprHash;
	private static Hashtable frDataHash;

	/**
	 * Clearing is all-or-nothing: once the sizes reach 50000 together, every cached sprite and
	 * fragment is dropped and must be requested again.
	 */
	public static void checkCache() {
		int sprCash = Tool.countByteArrayHashSize(sprHash);
		int frCash = Tool.countByteArrayHashSize(frDataHash);
		if (sprCash + frCash >= MAX_DATA_CACHE) {
			if (sprHash != null) {
				sprHash.clear();
			}
			if (frDataHash != null) {
				frDataHash.clear();
			}
		}
	}

	public static boolean isServerSpr(int id) {
		return id >= SPR_SERVER_START;
	}

	public static boolean isServerFragment(int id) {
		return (id < SPR_FNG_MAP_END && id >= SPR_FNG_MAP_START)
				|| id >= SPR_FR_START;
	}

	/**
	 * Returns null both before the first reply has created the cache and when the id is absent.
	 */
	public static FragmentData getSprByID(int id) {
		return sprHash == null ? null : (FragmentData) sprHash.get(new Integer(
				id));
	}

	public static FragmentData getFrDataByID(int id) {
		return frDataHash == null ? null : (FragmentData) frDataHash
				.get(new Integer(id));
	}

	/**
	 * 
	 * @param isFront
	 *            是否等待请求完成
	 * @param isCheckMapSprite
	 *            是否需要检查图中的精灵
	 */
	public static void doMapSpriteRequest(boolean isFront,
			boolean isCheckMapSprite) {
		// Key and value are the same Integer, so an icon shared by several NPCs is requested only
		// once.
		Hashtable mapHash = new Hashtable();
		boolean isDoWorker = false; // 是否有服务器NPC精灵，无则发空包去回复

		// -----------------------------------------------------------
		// 从地图精灵中找需要资源的
		NPC[] npcs = GameWorld.getNPCList();
		if (npcs != null) {
			for (int i = 0; i < npcs.length; i++) {
				NPC npc = npcs[i];
				if (npc != null && npc.isNeedLoadFromServer(npc.getIcon1())) {
					isDoWorker = true;
					Integer sid = new Integer(npc.getIcon1());
					if (sprHash == null || sprHash.get(sid) == null) {
						mapHash.put(sid, sid);
					}
				}
			}
		}

		// 没有需要加载的 空包去回复
		if (mapHash.size() <= 0 && isDoWorker) {
			Worker.addWork(4, null);
		}

		// -----------------------------------------------------------
		// 从地图资源中找需要的
		if (isCheckMapSprite) {
			doMapSpriteRequest(mapHash);
		}

		// -----------------------------------------------------------
		// 发送请求
		if (mapHash.size() > 0) {
			doSpriteRequest(mapHash, isFront);
		}
	}

	/**
	 * Fills only the null slots of mapSprites. Local ids are built at once, and cached server ids
	 * become worker sprites. Uncached ids go into mapHash and their slots stay null for a later
	 * pass. Both arrays must have the same length, or nothing happens.
	 */
	private static final void doMapSpriteRequest(Hashtable mapHash) {
		GameMap map = GameWorld.gameMap;
		if (mapHash == null || map == null) {
			return;
		}
		PlayerLayer pl = map.getPlayerLayer();
		if (pl == null) {
			return;
		}

		short[] ids = pl.mapSpriteIDList;		//地图中资源的ID
		GameSprite[] spr = pl.mapSprites;		//地图中真实的精灵
		if (ids == null || ids.length <= 0 || spr == null || spr.length != ids.length) {
			return;
		}
		
		for (int j=0; j<ids.length; j++) {
			if (spr[j] != null) {
				continue;
			}
			short id = ids[j];
			if (!FragmentData.isServerSpr(id)) {
				// 本地精灵直接加载
				spr[j] = GameSprite.createSprite(id);
			} else {
				// 服务器精灵，看有没有
				Integer sid = new Integer(id);
				if (sprHash == null || sprHash.get(sid) == null) {
					mapHash.put(sid, sid);
					continue;
				}
				spr[j] = GameSprite.createWorkerSprite(id, false);
				// The id is overwritten with -1 once its sprite has been built from the cache.
				ids[j] = -1;
			}
		}
	}

	/** 战斗的时候开始检查精灵 */
	public static void doBattleSpriteRequest() {
		Battle battle = GameCanvas.battle;
		if (battle == null) {
			return;
		}
		Player[] pl = battle.playerList;
		if (pl == null || pl.length == 0) {
			return;
		}

		Hashtable tempHash = new Hashtable();
		for (int i = 0; i < pl.length; i++) {
			// Only players whose type is 1 or 2 are checked.
			if (pl[i] == null || (pl[i].getType() != 2 && pl[i].getType() != 1)) {
				continue;
			}
			int id = pl[i].getIcon1();
			if (!isServerSpr(id)) {
				continue;
			}

			GameSprite spr = pl[i].battleSprite;
			// An existing battle sprite is kept unless its name id is 1208, in which case the icon
			// is still requested if uncached.
			if (spr != null && spr.getnameID() != 1208) {
				continue;
			}

			Integer sid = new Integer(id);
			if (sprHash == null || sprHash.get(sid) == null) {
				tempHash.put(sid, sid);
			}
		}

		if (tempHash.size() > 0) {
			doSpriteRequest(tempHash, false);
		}
	}

	/**
	 * Only the monster's own icon is considered, and the request waits for the reply because
	 * isFront is true.
	 */
	public static void doTowerSpriteRequest(Model monster) {
		if (monster == null) {
			return;
		}

		Hashtable tempHash = new Hashtable();
		int icon = monster.getIcon1();
		if (!isServerSpr(icon)) {
			return;
		}

		Integer sid = new Integer(icon);
		if (sprHash == null || sprHash.get(sid) == null) {
			tempHash.put(sid, sid);
		}

		if (tempHash.size() > 0) {
			doSpriteRequest(tempHash, true);
		}
	}
	
	/** 进行资源请求 */
	private static final void doSpriteRequest(Hashtable tempHash, boolean isFront) {
		// 资源ID
		short[] ids = new short[tempHash.size()];
		int k = 0;
		Enumeration e = tempHash.elements();
		while (e.hasMoreElements()) {
			ids[k++] = (short) ((Integer) e.nextElement()).intValue();
		}

		// frHash 存的是已经存在的fr文件，不能再次下载
		short[] frs = null;
		// With no fragment cache yet, frs stays null and is passed as null.
		if (frDataHash != null) {
			frs = new short[frDataHash.size()];
			k = 0;
			e = frDataHash.keys();
			while (e.hasMoreElements()) {
				frs[k++] = (short) ((Integer) e.nextElement()).intValue();
			}
		}

		Message m = MsgHandler.createGetSpriteMessage(ids, frs);
		// isFront shows the loading text and waits for the reply; otherwise the request is sent
		// without waiting.
		if (isFront) {
			MsgHandler.loadingText = "加载数据...";
			MsgHandler.waitForRequest(m);
		} else {
			MsgHandler.sendRequest(m);
		}
	}

	/** 资源请求之后数据的最终处理 */
	public static void fromSimpleData(Message m) {
		// Count is read unsigned (0 to 255); each entry is a short id and a byte array, and it
		// replaces any earlier entry with that id.
		int count = m.getByte() & 0xFF;
		if (count > 0) {
			if (sprHash == null) {
				sprHash = new Hashtable();
			}

			boolean isSpr = false;
			for (int i = 0; i < count; i++) {
				short id = m.getShort();
				byte[] data = m.getBytes();

				FragmentData frgData = new FragmentData();
				frgData.type = TYPE_SIMPLE_SPR;
				frgData.data = data;

				isSpr = true;
				sprHash.put(new Integer(id), frgData);
			}

			if (isSpr) {
				Worker.addWork(16, null); // 图片数据准备完毕
											// 时刻注意多线程安全问题
				Worker.addWork(4, null);
				if (GameCanvas.battleAni != null
						&& !GameCanvas.battleAni.isBattleFinish()) {
					Worker.addWork(8, null);
				}
			}
		}
	}

	public static void fromNormalData(Message m) {
		byte[] bs = m.getBytes();
		if (bs == null || bs.length <= 0) {
			return;
		}
		
		// ----------------------------------------------------
		// 开始解压
		int len = 0;
		// If inflating fails, the method returns before any worker job is queued.
		try {
			len = bs.length;
			bs = GZIP.inflate(bs);
		} catch (Exception e) {
			return;
		}
		
		// ----------------------------------------------------
		// 生成SPR FR
		
		ByteArrayInputStream bis = new ByteArrayInputStream(bs);;
		DataInputStream dis = new DataInputStream(bis);;
		// The stream is read in order, so sprites must come before fragments. Errors are
		// swallowed, so entries stored before a short read remain and the worker jobs are still
		// queued.
		try {
			fromSpr(dis);
			fromFr(dis);
		} catch (Exception e) {
		} finally {
			Tool.safeCloseInputStream(bis);
			Tool.safeCloseInputStream(dis);
		}
		Worker.addWork(16, null); // 图片数据准备完毕 时刻注意多线程安全问题
		Worker.addWork(4, null);
		if (GameCanvas.battleAni != null && !GameCanvas.battleAni.isBattleFinish()) {
			Worker.addWork(8, null);
		}
	}

	/** 加载SPR */
	private static final void fromSpr(DataInputStream dis) throws Exception {
		int count = dis.readByte() & 0xFF;
		if (count <= 0) {
			return;
		}
		
		if (sprHash == null) {
			sprHash = new Hashtable();
		}
		
		for (int i = 0; i < count; i++) {
			short sid = dis.readShort();
			byte[] bs = getArrayData(dis);
			// A non-positive length skips the entry, but its id has already been read, so the
			// stream stays aligned.
			if (bs == null) {
				continue;
			}
			
			Integer id = new Integer(sid);
			FragmentData frgData = new FragmentData();
			frgData.type = TYPE_SPR;
			frgData.data = bs;
			sprHash.put(id, frgData);
		}
		
	}

	/** 加载FR */
	private static final void fromFr(DataInputStream dis) throws Exception {
		int count = dis.readByte() & 0xFF;
		if (count <= 0) {
			return;
		}
		
		if (frDataHash == null) {
			frDataHash = new Hashtable();
		}

		for (int i = 0; i < count; i++) {
			short sid = dis.readShort();
			FragmentData frData = new FragmentData();
			// Either array may be null when its length is not positive; the entry is stored
			// anyway.
			frData.data = getArrayData(dis);
			frData.pngData = getArrayData(dis);

			Integer id = new Integer(sid);
			frDataHash.put(id, frData);
		}
	}

	/** 读取数据 */
	private static final byte[] getArrayData(DataInputStream dis)
			throws Exception {
		// The length is a signed short, so one array holds at most 32767 bytes. Zero or negative
		// returns null without reading further, and a length of 3 reads exactly three bytes.
		short len = dis.readShort();
		if (len <= 0) {
			return null;
		}
		byte[] bs = new byte[len];
		for (int i = 0; i < len; i++) {
			bs[i] = dis.readByte();
		}
		return bs;
	}
}
