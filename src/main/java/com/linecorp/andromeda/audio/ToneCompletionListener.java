/*
 * Forwards a MediaPlayer's playback completion to the owning TonePlayer2's state listener as
 * onToneFinished, doing nothing when no listener is set.
 */
package com.linecorp.andromeda.audio;

import android.media.MediaPlayer;
import android.net.Uri;

import com.linecorp.andromeda.core.session.constant.Tone;

final class ToneCompletionListener implements MediaPlayer.OnCompletionListener {
    private Tone          tone;
    private Uri           uri;
    private TonePlayer2 owner;

    ToneCompletionListener(TonePlayer2 owner, Tone tone, Uri uri) {
        this.owner = owner;
        this.tone = tone;
        this.uri = uri;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // The listener is read when playback completes, so one set or cleared after playTone still
        // applies.
        if (owner.listener != null) {
            owner.listener.onToneFinished();
        }
    }
}
