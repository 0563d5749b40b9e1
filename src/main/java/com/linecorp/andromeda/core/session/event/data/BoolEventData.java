/*
 * Wraps a single immutable boolean for events whose only payload is a flag, and toString prints
 * that flag.
 */
package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

/**
 * Describes a boolean event data.
 */
@Keep
public class BoolEventData {
    public final boolean value;

    @Keep
    public BoolEventData(boolean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "BoolEventData{" +
                "value=" + value +
                '}';
    }
}
