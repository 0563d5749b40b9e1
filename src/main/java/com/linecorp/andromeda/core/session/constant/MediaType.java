/*
 * Maps media kinds to integer ids; fromId turns an id back into a constant, and isVideoSupported
 * reads the video bit of the id.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;

/**
 * |Java Enum|Description|
 * |---------|-----------|
 * |AUDIO|Audio only|
 * |AUDIO_VIDEO|Audio and video mixed|
 */
public enum MediaType {
    AUDIO(0x01),
    AUDIO_VIDEO(0x03);

    @Keep
    public final int id;

    MediaType(int id) {
        this.id = id;
    }

    /**
     * Any unmatched id, such as 0x02, returns AUDIO rather than null.
     */
    public static MediaType fromId(int id) {
        for (MediaType value : MediaType.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return MediaType.AUDIO;
    }

    public boolean isVideoSupported() {
        // Tests bit 0x02, so AUDIO_VIDEO (0x03) reports true and AUDIO (0x01) reports false.
        return (id & 0x02) != 0;
    }
}
