/*
 * Carries one audio bandwidth change: the constructor turns the raw integer id into a BandWidth
 * through BandWidth.fromId, and toString prints that resolved value.
 */
package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

import com.linecorp.andromeda.audio.BandWidth;

/**
 * Describes event data for an audio bandwidth change.
 */
@Keep
public class AudioBandWidthEventData {

    public final BandWidth bandWidth;

    @Keep
    public AudioBandWidthEventData(int bandWidth) {
        this.bandWidth = BandWidth.fromId(bandWidth);
    }

    @Override
    public String toString() {
        return "AudioBandWidthEventData{" +
                "bandWidth=" + bandWidth +
                '}';
    }
}
