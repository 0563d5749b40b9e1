/*
 * Pairs each protocol constant with an integer id and looks constants up by that id.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;

public enum Protocol {
    TINY(0x00),
    STD(0x01),
    PLANET(0x02),
    RESERVED(0x03);

    @Keep
    public final int id;

    Protocol(int id) {
        this.id = id;
    }

    /**
     * Scans values() in order, and an id with no match, such as 4, returns null, so callers must
     * check the result.
     */
    public static Protocol fromId(int id) {
        for (Protocol value : Protocol.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }
}
