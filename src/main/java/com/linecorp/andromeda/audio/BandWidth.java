/*
 * Bandwidth levels that pair an id with a sampling rate in Hz. fromId returns the matching
 * constant; an unknown id such as 9 gives NONE, whose rate is 0.
 */
package com.linecorp.andromeda.audio;

public enum BandWidth {
    NONE(0, 0),
    WIDE_BAND(1, 16000),
    SUPER_WIDE_BAND(2, 32000),
    FULL_BAND(3, 48000),
    ;

    public final int id;
    public final int samplingRate;

    BandWidth(int id, int samplingRate) {
        this.id = id;
        this.samplingRate = samplingRate;
    }

    public static BandWidth fromId(int id) {
        for (BandWidth bandWidth : BandWidth.values()) {
            if (bandWidth.id == id) {
                return bandWidth;
            }
        }

        return NONE;
    }
}
