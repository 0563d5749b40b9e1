/*
 * Pairs each service case with an integer id and resolves ids back to their constants.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;

public enum ServiceCase {
    GROUPCALL(0x00),
    LIVE_SENDER(0x01),
    LIVE_RECEIVER(0x02);

    @Keep
    public final int id;

    ServiceCase(int id) {
        this.id = id;
    }

    /**
     * Returns null for any id outside 0x00 to 0x02, so callers must handle a missing case.
     */
    public static ServiceCase fromId(int id) {
        for (ServiceCase value : ServiceCase.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }
}
