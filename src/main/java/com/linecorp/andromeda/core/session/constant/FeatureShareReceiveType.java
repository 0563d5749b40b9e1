/*
 * Integer-coded receive type with only SET 0 and UNSET 1. fromId returns null for 2, which the
 * request Type uses for FETCH, and for any other id.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

public enum FeatureShareReceiveType {
    SET(0),
    UNSET(1);

    @Keep
    public final int id;

    FeatureShareReceiveType(final int id) {
        this.id = id;
    }

    @Nullable
    public static FeatureShareReceiveType fromId(final int id) {
        for (FeatureShareReceiveType v : FeatureShareReceiveType.values()) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }
}
