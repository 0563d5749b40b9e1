/*
 * Runs an AudioController's audio lifecycle on its handler thread, mapping message codes to the
 * controller's native open, reopen, close and release calls. Open and reopen both reapply the
 * controller's mute flag right after opening. Reopen switches to the session manager's alternate
 * attributes and schedules code 2000 three seconds later. Release tears state down under the
 * controller lock and queues a looper quit, then closes and destroys the native instance.
 */
package com.linecorp.andromeda.audio;

import android.os.Handler;
import android.os.Message;

import com.linecorp.andromeda.common.AndromedaLog;

final class AudioMessageHandler implements Handler.Callback {
	private AudioController controller;
	
	AudioMessageHandler(AudioController controller) {
		this.controller = controller;
	}

	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			this.controller.nAudioOpen(this.controller.nativeInstance,
					this.controller.audioConfig.value, this.controller.sessionManager.getAttributes());
			this.controller.nAudioMute(this.controller.nativeInstance, this.controller.muted);
			AndromedaLog.log(AudioController.TAG,
					"MESSAGE_AUDIO_OPEN : " + this.controller.sessionManager.getAttributes());
			break;
		case 1001:
			AudioAttributes attrs = this.controller.sessionManager.getAlternateAttributes();
			// The audio mode changes before the native stream is closed and reopened with the
			// alternate attributes, so the new stream opens under the new mode.
			this.controller.sessionManager.setAudioMode(attrs.mod);
			this.controller.nAudioClose(this.controller.nativeInstance);
			this.controller.nAudioOpen(this.controller.nativeInstance,
					this.controller.audioConfig.value, attrs);
			this.controller.nAudioMute(this.controller.nativeInstance, this.controller.muted);
			// This delayed message comes back to case 2000 of this same callback after 3000 ms.
			this.controller.handler.sendEmptyMessageDelayed(2000, 3000);
			AndromedaLog.log(AudioController.TAG,
					"MESSAGE_AUDIO_REOPEN : " + attrs);
			break;
		case 1002:
			this.controller.nAudioClose(this.controller.nativeInstance);
			AndromedaLog.log(AudioController.TAG, "MESSAGE_AUDIO_CLOSE");
			break;
		case 2000:
			AudioController.access$1700(this.controller);
			break;
		case 1003:
			synchronized (this.controller.lock) {
				Handler handler = this.controller.handler;
				AudioController.access$1400(this.controller);
				AudioController.access$1500(this.controller);
				AudioController.access$1600(this.controller);
				// Posting at the front makes the looper quit right after this message finishes,
				// ahead of anything already queued. Nothing then runs against the native instance
				// destroyed below.
				handler.postAtFrontOfQueue(new LooperQuitter(this, handler));
			}
			this.controller.nAudioClose(this.controller.nativeInstance);
			this.controller.nDestroyInstance(this.controller.nativeInstance);
			AndromedaLog.log(AudioController.TAG, "MESSAGE_AUDIO_RELESE");
			break;
		default:
			break;
		}
		
		// Every code, including unknown ones, is reported as handled.
		return true;
	}

}
