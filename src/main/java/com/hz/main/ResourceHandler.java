package com.hz.main;

import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.image.ImageSet;
import com.hz.sprite.GameSprite;

import java.util.Hashtable;

/**
 * The lists of resources the game carries on its class path, and the release of loaded ones.
 * /data/idlist.txt (read at the init stage) has one line per kind, "kind: id id ...": the
 * "sprite" line lists the sprite files /sprite/N.spr that exist, so that an id without a file
 * goes straight to its placeholder. allClear frees what the last map loaded.
 */
public class ResourceHandler {

	/** Kind -> Hashtable of the Integer ids of that kind. */
	private static final Hashtable idLists = new Hashtable();

	public static void loadAllIDList() {
		idLists.clear();
		byte[] data = Utilities.getFileByte("/data/idlist.txt");
		if (data == null) {
			return;
		}
		String text;
		try {
			text = new String(data, "UTF-8");
		} catch (Exception e) {
			return;
		}
		int from = 0;
		while (from < text.length()) {
			int end = text.indexOf('\n', from);
			if (end < 0) {
				end = text.length();
			}
			String line = text.substring(from, end).trim();
			from = end + 1;
			int colon = line.indexOf(':');
			if (line.startsWith("#") || colon <= 0) {
				continue;
			}
			Hashtable ids = new Hashtable();
			String[] parts = line.substring(colon + 1).trim().split("\\s+");
			for (int i = 0; i < parts.length; i++) {
				if (Tool.isNumberString(parts[i])) {
					Integer id = new Integer(Tool.parseInt(parts[i]));
					ids.put(id, id);
				}
			}
			idLists.put(line.substring(0, colon).trim(), ids);
		}
	}

	/**
	 * True when the class path has resource id of kind ("sprite" ...); before the lists are
	 * loaded, or for a kind without a list, every id counts as present.
	 */
	public static boolean isLocalID(String kind, int id) {
		Hashtable ids = (Hashtable) idLists.get(kind);
		return ids == null || ids.containsKey(new Integer(id));
	}

	/** Frees the loaded sprite definitions and images; they load again when next used. */
	public static void allClear() {
		GameSprite.clearCache();
		ImageSet.clearFragments();
		GameView.clearAllImage();
	}
}
