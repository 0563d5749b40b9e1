/*
 * Integer-coded call kind, NORMAL 0 or FAKE 1; fromId does a linear lookup and returns null for
 * any other id.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

public enum CallKind {
    NORMAL(0),
    FAKE(1);

    @Keep
    public final int id;

    CallKind(final int id) {
        this.id = id;
    }

    @Nullable
    public static CallKind fromId(final int id) {
        for (CallKind v : CallKind.values()) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }
}
