/*
 * Callback fired when a ToneController player reaches the end of playback.
 */
package com.linecorp.andromeda.audio;

public interface PlaybackListener {

    void onPlaybackComplete();
}
