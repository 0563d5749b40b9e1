/*
 * Logs audio focus changes for an AmpAudioManager and lets that manager give up focus through its
 * audioManager, passing this listener so the release matches the listener registered for focus.
 */
package jp.quatenex.amp.android.core.audio;

import android.media.AudioManager;

import app.chat.api.AppUtilKt;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	final AmpAudioManager manager;
	
	AudioFocusListener(AmpAudioManager manager) {
		this.manager = manager;
	}
	
	@Override
	public final void onAudioFocusChange(int state) {
		AppUtilKt.logAmpInfo("AmpAudioManager", "changed audio focus : " + state);
	}
	
	public final void abandonAudioFocus() {
		AppUtilKt.logAmpInfo("AmpAudioManager", "abandon audio focus");
		AudioManager manager = this.manager.audioManager;
		
		// Any result other than AUDIOFOCUS_REQUEST_GRANTED is only logged, with no retry or change
		// of state.
		int request = manager.abandonAudioFocus(this);
		if (request != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			AppUtilKt.logAmpInfo("AmpAudioManager", "abandoning audio focus failed");
		}
	}
	
}
