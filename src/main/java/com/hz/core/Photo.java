package com.hz.core;

import com.belteria.common.CameraListener;
import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Utilities;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.net.ProtocolDefine;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * 相册: a photo of a player's album, and (as the UI's photo) the album's counts of thumbs up,
 * thumbs down, loves and comments. Photos are taken with the device camera and uploaded; other
 * players' photos are viewed, rated and commented. All album requests go over the game line.
 */
public class Photo {

	/** status: waiting to be checked */
	public static final byte STATUS_UNCHECK = 0;
	/** status: checked, shown to others */
	public static final byte STATUS_OK = 1;

	public int id;
	public String name = "";
	public byte status;
	/** Upload time, ms. */
	public long time;
	public Image viewImage;

	private int countTop;
	private int countDown;
	private int countLove;
	private int countComment;

	public int getCountTop() {
		return countTop;
	}

	public int getCountDown() {
		return countDown;
	}

	public int getCountLove() {
		return countLove;
	}

	public int getCountComment() {
		return countComment;
	}

	public boolean isUnCheck() {
		return status == STATUS_UNCHECK;
	}

	/** The photo list row: name, and 审核中 while unchecked. */
	public static String getListInfo(Photo photo) {
		if (photo == null) {
			return "";
		}
		return photo.name + (photo.isUnCheck() ? "(审核中)" : "");
	}

	/**
	 * An album. CG_ALBUMS_LIST: short PHOTO_LIST, int owner id; reply byte result, int thumbs up,
	 * int thumbs down, int loves, int comments, byte count, each int id, String name, byte status,
	 * long time, bytes image (Message.putBytes, -1 for none). Returns {album counts, Vector photos}.
	 */
	private static Object[] doPhotoListMsg(int ownerID) {
		Message msg = new Message(ProtocolDefine.CG_ALBUMS_LIST);
		msg.putShort(ProtocolDefine.PHOTO_LIST);
		msg.putInt(ownerID);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return null;
		}
		Photo album = new Photo();
		album.readCounts(msg);
		Vector photos = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			Photo p = new Photo();
			p.id = msg.getInt();
			p.name = msg.getString();
			p.status = msg.getByte();
			p.time = msg.getLong();
			byte[] data = msg.getBytes();
			p.viewImage = data == null ? null : Utilities.createImage(data);
			photos.addElement(p);
		}
		return new Object[] { album, photos };
	}

	/** The own photos (the info panel's album tab). */
	public static Vector doViewMyPhotoList() {
		Object[] r = doPhotoListMsg(GameWorld.getPlayerID());
		return r == null ? new Vector() : (Vector) r[1];
	}

	/** A player's album for the photo list UI: the UI object holds the model, album and photos. */
	public static UIObject doViewPhotoAlbums(Model model) {
		if (model == null) {
			return null;
		}
		Object[] r = doPhotoListMsg(model.getId());
		if (r == null) {
			return null;
		}
		Vector photos = (Vector) r[1];
		if (photos.size() == 0) {
			UIHandler.alertMessage("相册里还没有照片！");
			return null;
		}
		UIObject uiObj = new UIObject(null);
		uiObj.setModel(model);
		uiObj.setPhoto((Photo) r[0]);
		uiObj.object = photos;
		return uiObj;
	}

	/**
	 * Loads one photo's image. CG_ALBUMS_LIST: short PHOTO_DETAIL, int photo id; reply byte result,
	 * String name, byte status, bytes image.
	 */
	public static boolean doViewPhoto(Photo photo) {
		if (photo == null) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_ALBUMS_LIST);
		msg.putShort(ProtocolDefine.PHOTO_DETAIL);
		msg.putInt(photo.id);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		photo.name = msg.getString();
		photo.status = msg.getByte();
		byte[] data = msg.getBytes();
		if (data != null) {
			photo.viewImage = Utilities.createImage(data);
		}
		return true;
	}

	/**
	 * Takes a photo with the device camera; the picture is uploaded when it comes back.
	 * CG_ALBUMS_LIST: short PHOTO_UPLOAD, bytes JPEG (sent without waiting; reply byte result).
	 */
	public static void enterCamera() {
		com.belteria.common.Tool.enterCamera(new CameraListener() {
			public void onPhotoBack(byte[] photo) {
				if (photo != null && photo.length > 0) {
					Message msg = new Message(ProtocolDefine.CG_ALBUMS_LIST);
					msg.putShort(ProtocolDefine.PHOTO_UPLOAD);
					msg.putBytes(photo);
					MsgHandler.sendRequest(msg);
				}
			}
		});
	}

	/**
	 * The own album panel's buttons on the focused photo: 2502 the own album, 2503 comments,
	 * 2505 delete (CG_ALBUMS_PHOTO_DELETE: int photo id; reply byte result), 2506 view.
	 */
	public static void doMenuButton(UIHandler ui, int event, Photo photo, Player player) {
		switch (event) {
		case 2502:
			// 我的相册: the own album
			if (player != null) {
				UIHandler.createPhotoListUI(player);
			}
			break;
		case 2503:
			if (player != null && ui != null) {
				UIObject uiObj = UIObject.getUIObj(ui);
				if (uiObj.getPhoto() == null) {
					Object[] r = doPhotoListMsg(player.getId());
					if (r != null) {
						uiObj.setPhoto((Photo) r[0]);
					}
				}
				UIHandler.createPhotoCommentListUI(player, ui);
			}
			break;
		case 2505: {
			if (photo == null || UIHandler.waitForTwiceSureUI("删除照片", "确定删除这张照片吗？") != 1) {
				return;
			}
			Message msg = new Message(ProtocolDefine.CG_ALBUMS_PHOTO_DELETE);
			msg.putInt(photo.id);
			if (MsgHandler.waitForResult(msg) != null && ui != null && ui.getUIObject() != null) {
				ui.getUIObject().object = doViewMyPhotoList();
				ui.notifyLayerAction(50);
			}
			break;
		}
		case 2506:
			if (photo != null && player != null) {
				UIHandler.createPhotoListUI(player, photo);
			}
			break;
		default:
			break;
		}
	}

	/** The album's four counts: int thumbs up, int thumbs down, int loves, int comments. */
	private void readCounts(Message msg) {
		countTop = msg.getInt();
		countDown = msg.getInt();
		countLove = msg.getInt();
		countComment = msg.getInt();
	}

	/**
	 * Rates an album: kind 0 thumbs up, 1 thumbs down (CG_ALBUMS_COMMENT_SIMPLE), 2 love
	 * (CG_ALBUMS_LOVE). Body int owner id, byte kind; reply byte result, then the album's four counts.
	 */
	public boolean doRate(Model owner, int kind) {
		if (owner == null) {
			return false;
		}
		Message msg = new Message(kind == 2 ? ProtocolDefine.CG_ALBUMS_LOVE : ProtocolDefine.CG_ALBUMS_COMMENT_SIMPLE);
		msg.putInt(owner.getId());
		msg.putByte(kind);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		readCounts(msg);
		return true;
	}

	/**
	 * Comments an album. CG_ALBUMS_COMMENT_WORD: int owner id, String text; reply byte result, then
	 * the album's four counts.
	 */
	public boolean doComment(Model owner, String text) {
		if (owner == null || text == null || text.length() == 0) {
			return false;
		}
		Message msg = new Message(ProtocolDefine.CG_ALBUMS_COMMENT_WORD);
		msg.putInt(owner.getId());
		msg.putString(text);
		msg = MsgHandler.waitForResult(msg);
		if (msg == null) {
			return false;
		}
		readCounts(msg);
		return true;
	}

	/**
	 * A page of an album's comments (UI 68) or of the albums (UI 67, owner null). CG_ALBUMS_LIST:
	 * short PHOTO_COMMENT_LIST, int owner id (-1: the album list), short start, short count; reply
	 * byte result, short total, byte count, each int player id, String name, String text (the
	 * comment, as the model's info). The total goes to uiObj.
	 */
	public static Vector doCommentListMsg(Model owner, int start, int num, UIObject uiObj) {
		Message msg = new Message(ProtocolDefine.CG_ALBUMS_LIST);
		msg.putShort(ProtocolDefine.PHOTO_COMMENT_LIST);
		msg.putInt(owner == null ? -1 : owner.getId());
		msg = PageRequest.send(msg, start, num, uiObj);
		if (msg == null) {
			return null;
		}
		Vector v = new Vector();
		int n = msg.getByte();
		for (int i = 0; i < n; i++) {
			Model m = new Model(Model.TYPE_PLAYER);
			m.setId(msg.getInt());
			m.setName(msg.getString());
			m.setInfo(msg.getString());
			v.addElement(m);
		}
		return v;
	}
}
