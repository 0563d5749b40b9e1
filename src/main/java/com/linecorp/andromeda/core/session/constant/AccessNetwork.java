/*
 * Maps access network kinds to integer ids. fromId scans values() in order and returns the first
 * match, or null for an id outside 0 to 7, such as 8 or -1.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

public enum AccessNetwork {
    UNDEF(0),
    DISCONNECT(1),
    ETHERNET(2),
    WIFI(3),
    DATA2G(4),
    DATA3G(5),
    DATA4G(6),
    DATA5G(7);

    @Keep
    public final int id;

    AccessNetwork(final int id) {
        this.id = id;
    }

    @Nullable
    public static AccessNetwork fromId(final int id) {
        for (AccessNetwork v : AccessNetwork.values()) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }
}
