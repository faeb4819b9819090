package belrinex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Appends log lines to files. Logger names them with J2ME file URLs on a memory card
 * (file://localhost/E:/ucsdk/...); here they land under a log folder, the setting "ucsdk.logdir"
 * or else the temporary folder, with the card's drive dropped.
 */
public final class FileLog {
	public static final String DIR_SETTING = "ucsdk.logdir";
	/**
	 * Set once a folder or file could not be made or written; file logging stays off from then on.
	 */
	public static boolean initialized = false;

	private static File root() {
		return new File(System.getProperty(DIR_SETTING, System.getProperty("java.io.tmpdir")));
	}

	public static boolean isAvailable() {
		return root().isDirectory();
	}

	private static File toFile(String url) {
		String path = url;
		if (path.startsWith("file://")) {
			path = path.substring(path.indexOf('/', "file://".length()) + 1);
		}
		int colon = path.indexOf(':');
		if (colon >= 0 && colon < path.indexOf('/')) {
			path = path.substring(colon + 2);
		}
		return new File(root(), path);
	}

	public static void mkdirs(String url) {
		File dir = toFile(url);
		if (!dir.isDirectory() && !dir.mkdirs()) {
			initialized = true;
		}
	}

	public static void write(String url, String line) {
		try {
			FileOutputStream out = new FileOutputStream(toFile(url), true);
			try {
				out.write((line + "\n").getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			initialized = true;
		}
	}
}
