package com.linecorp.andromeda;

/**
 * Indicates the media type of a connection.
 */
public enum Connection$MediaType {

    /**
     * An audio-only connection
     */
    AUDIO,

    /**
     * An audio, video connection.
     */
    AUDIO_VIDEO,

}
