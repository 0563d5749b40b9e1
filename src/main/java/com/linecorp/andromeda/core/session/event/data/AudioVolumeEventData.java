/*
 * Carries one audio volume reading as an immutable float set at construction, which toString
 * reports unchanged.
 */
package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

/**
 * Describes event data for an audio volume.
 */
@Keep
public class AudioVolumeEventData {
    public final float volume;

    @Keep
    public AudioVolumeEventData(float volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "AudioVolumeEventData{" +
                "volume=" + volume +
                '}';
    }
}
