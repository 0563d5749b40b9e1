/*
 * Forwards MediaPlayer completion to the PlaybackListener held by the ToneController, reading the
 * controller's listener field when playback ends, so a listener set after play() is still reached.
 */
package com.linecorp.andromeda.audio;

import android.media.MediaPlayer;
import android.net.Uri;

import jp.quatenex.amp.android.core.jni.constant.AmpToneDescriptT;

final class CompletionListener implements MediaPlayer.OnCompletionListener {

    private ToneController controller;

    CompletionListener(final ToneController controller,
            final AmpToneDescriptT desc, final Uri uri) {
        this.controller = controller;
    }

    @Override
    public final void onCompletion(final MediaPlayer mp) {
        if (controller.listener != null) {
            controller.listener.onPlaybackComplete();
        }
    }
}
