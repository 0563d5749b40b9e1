package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

/**
 * Describes event data for an access network reconnection.
 */
@Keep
public class AccessNetReconnEventData {
    /**
     * Indicates whether the local user has reconnected.
     */
    public final boolean localReconnected;

    @Keep
    public AccessNetReconnEventData(boolean localReconnected) {
        this.localReconnected = localReconnected;
    }

    @Override
    public String toString() {
        return "AccessNetReconnEventData{" +
                "localReconnected=" + localReconnected +
                '}';
    }
}
