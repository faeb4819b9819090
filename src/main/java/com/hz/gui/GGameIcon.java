package com.hz.gui;

import com.hz.sprite.GameSprite;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A sprite shown in a UI (character previews, head pictures, the loading picture): drawn with its
 * reference point at the bottom centre of the widget, animated each frame while its action is on.
 */
public class GGameIcon extends GWidget {
	/** True: no backdrop is drawn behind the sprite. */
	public boolean isClear = true;
	private GameSprite sprite;
	/** A still picture (a photo) shown instead of a sprite. */
	private Image image;
	private boolean action = true;
	private boolean rotate;

	public GGameIcon() {
	}

	protected void copyTo(GWidget gw) {
		super.copyTo(gw);
		GGameIcon i = (GGameIcon) gw;
		i.isClear = isClear;
		i.sprite = sprite;
		i.image = image;
		i.action = action;
		i.rotate = rotate;
	}

	public GWidget getClone() {
		GGameIcon i = new GGameIcon();
		copyTo(i);
		return i;
	}

	public void setSprite(GameSprite _sprite) {
		sprite = _sprite;
	}

	public void setImage(Image img) {
		image = img;
	}

	public GameSprite getSprite() {
		return sprite;
	}

	/** Whether the sprite animates. */
	public void setAction(boolean flag) {
		action = flag;
	}

	/** Draws the sprite mirrored (facing the other way). */
	public void setRotate(boolean flag) {
		rotate = flag;
	}

	public void cycle() {
		if (action && sprite != null) {
			sprite.action();
		}
	}

	protected void paintContent(Graphics g) {
		if (!isClear && bgColor < 0 && !(focus && focusBgColor >= 0)) {
			g.setColor(0x202020);
			g.fillRect(absX, absY, w, h);
		}
		if (sprite == null && image == null) {
			return;
		}
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(absX, absY, w, h);
		if (image != null) {
			g.drawImage(image, absX + w / 2, absY + h / 2, Graphics.HCENTER | Graphics.VCENTER);
		} else {
			sprite.paint(g, absX + w / 2, absY + h - 2, rotate);
		}
		g.setClip(cx, cy, cw, ch);
	}
}
