/*
 * Integer-coded subsystem: PURE, PSTN or TEST. fromId walks values() and returns null when no
 * constant has the given id, for example 3.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

public enum CallSubSystem {
    PURE(0),
    PSTN(1),
    TEST(2);

    @Keep
    public final int id;

    CallSubSystem(final int id) {
        this.id = id;
    }

    @Nullable
    public static CallSubSystem fromId(final int id) {
        for (CallSubSystem v : CallSubSystem.values()) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }
}
