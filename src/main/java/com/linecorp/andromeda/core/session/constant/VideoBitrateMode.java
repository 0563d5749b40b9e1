/*
 * Pairs each video bitrate mode with an integer id and looks modes up by that id.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;

public enum VideoBitrateMode {
    DEFAULT(0x00),
    NORMAL(0x01),
    HIGH(0x02);

    @Keep
    public final int id;

    VideoBitrateMode(int id) {
        this.id = id;
    }

    /**
     * An unmatched id returns null, not DEFAULT, even though DEFAULT holds id 0x00.
     */
    public static VideoBitrateMode fromId(int id) {
        for (VideoBitrateMode value : VideoBitrateMode.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }
}
