/*
 * Releases the audio session when tone playback completes, but only if an end tone left
 * pendingStop set, then clears that flag.
 */
package jp.quatenex.amp.android.core.audio;

import com.linecorp.andromeda.audio.PlaybackListener;

final class ToneCompletionListener implements PlaybackListener {
    private AmpAudioManager manager;
    ToneCompletionListener(AmpAudioManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onPlaybackComplete() {
        if (manager.pendingStop) {
            manager.release();
            manager.pendingStop = false;
        }
    }
}
