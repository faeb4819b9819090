package belrinex;

import com.uc.gsdk.javame.api.UCGameSdk;

/**
 * The channel the game is published through, as the game set it on UCGameSdk.
 */
public final class ChannelHelper {
	public static String getChannelId() {
		return UCGameSdk.defaultSdk().channelId;
	}
}
