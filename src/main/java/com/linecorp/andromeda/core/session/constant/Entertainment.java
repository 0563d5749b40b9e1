/*
 * Integer-coded entertainment mode, NORMAL 0 or FACE_PLAY 1; fromId returns the matching constant,
 * or null for any other id.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

public enum Entertainment {
    NORMAL(0),
    FACE_PLAY(1);

    @Keep
    public final int id;

    Entertainment(final int id) {
        this.id = id;
    }

    @Nullable
    public static Entertainment fromId(final int id) {
        for (Entertainment v : Entertainment.values()) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }
}
