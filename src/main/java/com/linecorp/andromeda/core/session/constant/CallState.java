/*
 * Integer-coded call states 0 to 6. fromId finds the matching constant by scanning values() and
 * yields null for an unknown id, so callers must handle null.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

public enum CallState {
    IDLE(0),
    WAIT_ACCEPT(1),
    OFFER_NEW_CALL(2),
    CONNECTED(3),
    SERVICE_AVAILABLE(4),
    DISCONNECTED(5),
    RELEASED(6);

    @Keep
    public final int id;

    CallState(final int id) {
        this.id = id;
    }

    @Nullable
    public static CallState fromId(final int id) {
        for (CallState v : CallState.values()) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }
}
