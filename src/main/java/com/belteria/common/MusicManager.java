package com.belteria.common;

import android.content.Context;
import android.media.AudioManager;

import com.solmetro.mmo2.PipActivity;

/**
 * The game's hold on music output. PipActivity pauses it when the screen goes off or the activity
 * stops, and resumes it when the activity comes back or the user unlocks the screen: the game then
 * takes the music stream's audio focus again, and gives it up on pause so that other players go on.
 */
public class MusicManager {
	/** True while the music is paused; it starts paused until the first resume. */
	static boolean isPause = true;

	public static void pauseMusic(boolean pause) {
		PipActivity activity = PipActivity.DEFAULT_ACTIVITY;
		if (activity == null || pause == isPause) {
			return;
		}
		if (activity.audioMgr == null) {
			activity.audioMgr = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		}
		if (pause) {
			activity.audioMgr.abandonAudioFocus(null);
		} else {
			activity.audioMgr.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		}
		isPause = pause;
	}
}
