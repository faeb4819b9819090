package com.hz.gui;

import com.hz.core.Define;
import com.hz.image.ImageSet;
import com.hz.main.GameView;
import com.hz.string.PixelFont;
import com.hz.string.PowerString;

import javax.microedition.lcdui.Graphics;

/**
 * An icon cell: one frame of an image set (a bag item icon by default) in a box, with an optional
 * grade frame, count, dimming mask and VIP mark. An index of -1 shows an empty cell.
 */
public class GIcon extends GWidget {
	/** True: no cell box is drawn behind the icon. */
	public boolean isClear;
	private ImageSet imageSet;
	private int imageSetID = PowerString.ITEM_ICON_SET;
	private int iconIndex = -1;
	private int grade = -1;
	private int transform;
	private int iconAnchor = Graphics.HCENTER | Graphics.VCENTER;
	private int number;
	private boolean mask;
	/** A caption drawn along the icon's bottom (a marker's name). */
	private String text;

	public GIcon() {
	}

	protected void copyTo(GWidget gw) {
		super.copyTo(gw);
		GIcon i = (GIcon) gw;
		i.isClear = isClear;
		i.imageSet = imageSet;
		i.imageSetID = imageSetID;
		i.iconIndex = iconIndex;
		i.grade = grade;
		i.transform = transform;
		i.iconAnchor = iconAnchor;
		i.number = number;
		i.mask = mask;
		i.text = text;
	}

	public GWidget getClone() {
		GIcon i = new GIcon();
		copyTo(i);
		return i;
	}

	/** Image set number the icon index is read from (layout file). */
	public void setImageSetID(int id) {
		imageSetID = id;
		imageSet = null;
	}

	/** Shows frame index of set, drawn with the transform and anchor given. */
	public void setIconData(ImageSet set, int index, int trans, int anchor) {
		imageSet = set;
		iconIndex = index;
		transform = trans;
		iconAnchor = anchor;
	}

	public void setIconIndex(int index) {
		iconIndex = index;
		grade = -1;
	}

	/** A bag item icon in its grade's frame (-1 clears the cell). */
	public void setIconIndex(int index, int _grade) {
		iconIndex = index;
		grade = _grade;
	}

	public void setIconIndex(short index, byte _grade) {
		setIconIndex((int) index, (int) _grade);
	}

	/** A count drawn in the corner; 1 or less draws none. */
	public void setNumber(int num) {
		number = num;
	}

	public void setNumber(short num) {
		setNumber((int) num);
	}

	public void setText(String _text) {
		text = _text;
	}

	/** Dims the icon (item not usable). */
	public void setMask(boolean flag) {
		mask = flag;
	}

	protected void paintContent(Graphics g) {
		if (!isClear && bgColor < 0) {
			g.setColor(0x202020);
			g.fillRect(absX + 1, absY + 1, w - 2, h - 2);
			g.setColor(0x806040);
			g.drawRect(absX, absY, w - 1, h - 1);
		}
		if (iconIndex >= 0) {
			ImageSet set = imageSet != null ? imageSet : GameView.getImageSet(imageSetID);
			int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
			g.clipRect(absX, absY, w, h);
			if (set != null) {
				int ax = (iconAnchor & Graphics.LEFT) != 0 ? absX : (iconAnchor & Graphics.RIGHT) != 0 ? absX + w : absX + w / 2;
				int ay = (iconAnchor & Graphics.TOP) != 0 ? absY : (iconAnchor & Graphics.BOTTOM) != 0 ? absY + h : absY + h / 2;
				set.drawFrame(g, iconIndex, ax, ay, transform, iconAnchor);
			} else {
				g.setColor(0xC08040);
				g.fillRect(absX + 3, absY + 3, w - 6, h - 6);
			}
			g.setClip(cx, cy, cw, ch);
			if (grade >= 0) {
				g.setColor(Define.getGradeColor(grade));
				g.drawRect(absX + 1, absY + 1, w - 3, h - 3);
			}
		}
		if (number > 0) {
			PixelFont.drawString(g, String.valueOf(number), absX + w - 2, absY + h - PixelFont.getHeight(), 0xFFFFFF, Graphics.TOP | Graphics.RIGHT);
		}
		if (isSetting(SETTING_VIP)) {
			PixelFont.drawString(g, "V", absX + 2, absY + 1, 0xFFCC00, Graphics.TOP | Graphics.LEFT);
		}
		if (mask) {
			GameView.fillAlphaRect(g, 0x80000000, absX, absY, w, h);
		}
		if (text != null && text.length() > 0) {
			PixelFont.drawString(g, text, absX + w / 2, absY + h - PixelFont.getHeight(), 0xFFFFFF, Graphics.TOP | Graphics.HCENTER);
		}
	}
}
