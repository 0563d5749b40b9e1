/*
 * Integer-coded call direction; fromId returns the constant with the given id, or null for any
 * value other than 0, 1 or 2.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Nullable;

public enum CallDirection {
    UNKNOWN(0),
    OUTGOING(1),
    INCOMING(2);

    public final int id;

    CallDirection(final int id) {
        this.id = id;
    }

    @Nullable
    public static CallDirection fromId(final int id) {
        for (CallDirection v : CallDirection.values()) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }
}
