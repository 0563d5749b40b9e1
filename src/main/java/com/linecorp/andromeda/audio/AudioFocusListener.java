/*
 * Logs audio focus changes for an AudioSessionManager without acting on them, and gives up focus
 * through the manager's AudioManager. A failed release is only logged.
 */
package com.linecorp.andromeda.audio;

import android.media.AudioManager;

import com.linecorp.andromeda.common.AndromedaLog;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	final AudioSessionManager manager;
	
	AudioFocusListener(AudioSessionManager manager) {
		this.manager = manager;
	}

	public final void onAudioFocusChange(int focusChange) {
		AndromedaLog.log(AudioSessionManager.TAG, "changed audio focus : " + focusChange);
	}

	public final void abandonFocus() {
		AndromedaLog.log(AudioSessionManager.TAG, "abandon audio focus");
		// abandonAudioFocus identifies the focus to release by this same listener instance. A
		// result other than granted is logged and not retried.
		int result = manager.audioManager.abandonAudioFocus(this);
		if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
			AndromedaLog.log(AudioSessionManager.TAG, "abandoning audio focus failed");
	}
}
