/*
 * Integer-coded media states 0 to 4; fromId scans values() and returns null for any id outside
 * that range.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Nullable;

public enum MediaState {
    READY(0),
    CONNECTED(1),
    DISCONNECT(2),
    RELEASED(3),
    RESERVED(4);

    public final int id;

    MediaState(final int id) {
        this.id = id;
    }

    @Nullable
    public static MediaState fromId(final int id) {
        for (MediaState v : MediaState.values()) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }
}
