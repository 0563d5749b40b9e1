/*
 * Video source kinds, each with a numeric id. fromId scans the values in order and returns UNKNOWN
 * for an unmatched id such as 2.
 */
package com.linecorp.andromeda.video;

public enum VideoType {
    CAMERA(0),
    VIRTUAL_DISPLAY(1),
    UNKNOWN(255);

    public final int id;

    VideoType(int id) {
        this.id = id;
    }

    public static VideoType fromId(int id) {
        for (VideoType videoType : VideoType.values()) {
            if (videoType.id == id) {
                return videoType;
            }
        }
        return UNKNOWN;
    }
}
