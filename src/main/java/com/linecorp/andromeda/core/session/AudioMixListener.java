/*
 * Drops a finished mixable from its stream: clears its listener, then removes it under the
 * mixables lock.
 */
package com.linecorp.andromeda.core.session;

public class AudioMixListener implements AudioStream.AudioMixable.MixFinishListener {

    /**
     * Must be assigned before any mix finishes, because onMixFinished dereferences it.
     */
    public AudioStream audioStream;

    public void onMixFinished(AudioStream.AudioMixable mixable) {
        mixable.listener = null;
        synchronized (audioStream.mixables) {
            audioStream.mixables.remove(mixable);
        }
    }

}
