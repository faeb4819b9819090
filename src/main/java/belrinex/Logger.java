/*
 * Writes timestamped log entries under a fixed name to the console and to daily per-level files.
 * Console output happens when the SDK debug flag is set or when running in the WTK emulator. File
 * output happens only outside the emulator and only when the SDK log level admits the entry. Any
 * failure inside logging is printed and swallowed, so callers never see an exception.
 */
package belrinex;

import com.uc.gsdk.javame.api.UCGameSdk;

import java.util.Calendar;

/**
 * 日志工具
 */
public final class Logger {

	private String name = null;

	public Logger(String name) {
		this.name = name;
	}

	/**
	 * Pads values below ten with a leading zero, e.g. 7 gives "07" and 12 gives "12".
	 */
	private static String twoDigits(int n) {
		return n < 10 ? new StringBuffer("0").append(n).toString() : new StringBuffer().append(n).toString();
	}

	public static Logger create(String name) {
		return new Logger(name);
	}

	/**
	 * True only when the microedition.platform property contains "wtk" in any letter case; a
	 * missing property gives false.
	 */
	private static boolean isWtkEmulator() {
		String platform = System.getProperty("microedition.platform");
		if (platform != null) {
			platform = platform.toLowerCase();
			platform = platform.trim();
			if (platform.indexOf("wtk") >= 0) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	public final void log(int level, String msg, Throwable t) {
		try {
			if (t != null) {
				t.printStackTrace();
			}
			String name = this.name;

			Calendar time = Calendar.getInstance();

			// The timestamp reads as year-month-day hour:minute:second; Calendar months start at
			// 0, so March (2) is printed as "03".
			LogEntry logEntry = new LogEntry(name, new StringBuffer().append(time.get(Calendar.YEAR)).append("-").append(twoDigits(time.get(Calendar.MONTH) + 1)).append("-").append(twoDigits(time.get(Calendar.DAY_OF_MONTH))).append(" ").append(twoDigits(time.get(Calendar.HOUR_OF_DAY))).append(":").append(twoDigits(time.get(Calendar.MINUTE))).append(":")
					.append(twoDigits(time.get(Calendar.SECOND))).toString(), level, msg, t);

			if (UCGameSdk.defaultSdk().isDebug || isWtkEmulator()) {
				// Entries with code 0 go to standard error and every other code goes to standard
				// output.
				if (logEntry.code == 0) {
					System.err.println(logEntry.toString());
				} else {
					System.out.println(logEntry.toString());
				}
			}
			// A smaller level number passes more often; e.g. an SDK logLevel of 1 writes levels 0
			// and 1 but not 2.
			if (!isWtkEmulator() && UCGameSdk.defaultSdk().logLevel >= level && FileLog.isAvailable() && !FileLog.initialized) {
				// Directories are created from the outermost down: the base folder, then the
				// per-game folder, then the per-level folder.
				FileLog.mkdirs("file://localhost/E:/ucsdk/");
				String folder = new StringBuffer("file://localhost/E:/ucsdk/").append(UCGameSdk.defaultSdk().gameId).append("/").toString();
				FileLog.mkdirs(folder);
				String file;
				String logPath;
				// Level 0 goes to err, 1 to warn, and any other value, negatives included, goes to
				// debug.
				switch (level) {
				case 0:
					logPath = new StringBuffer(folder).append("errlog/").toString();
					file = "err_";
					break;
				case 1:
					logPath = new StringBuffer(folder).append("warnlog/").toString();
					file = "warn_";
					break;
				default:
					logPath = new StringBuffer(folder).append("debuglog/").toString();
					file = "debug_";
					break;
				}
				FileLog.mkdirs(logPath);

				time = Calendar.getInstance();
				// The name is the level prefix plus year, month and day without separators, so
				// each level gets one file per calendar day.
				file = new StringBuffer(logPath).append(file).append(new StringBuffer().append(time.get(Calendar.YEAR)).append(twoDigits(time.get(Calendar.MONTH) + 1)).append(twoDigits(time.get(Calendar.DAY_OF_MONTH))).toString()).append(".txt").toString();
				FileLog.write(file, logEntry.toString());
			}
		} catch (Throwable t2) {
			t2.printStackTrace();
		}
	}

}
