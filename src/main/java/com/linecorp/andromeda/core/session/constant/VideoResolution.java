/*
 * Pairs each video resolution with an integer id, from THUMBNAIL (0x00) to HD_720P (0x03), and
 * resolves ids back to constants.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;

public enum VideoResolution {
    THUMBNAIL(0x00),
    QVGA(0x01),
    VGA(0x02),
    HD_720P(0x03);

    @Keep
    public final int id;

    VideoResolution(int id) {
        this.id = id;
    }

    /**
     * Any id outside 0x00 to 0x03 returns null, so callers must check before use.
     */
    public static VideoResolution fromId(int id) {
        for (VideoResolution value : VideoResolution.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }
}
