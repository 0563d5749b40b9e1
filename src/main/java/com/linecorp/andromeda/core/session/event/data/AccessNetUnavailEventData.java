package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

/**
 * Describes event data for an unavailable access network.
 */
@Keep
public class AccessNetUnavailEventData {
    /**
     * Indicates whether the access network of the local user is unavailable.
     */
    public final boolean localUnavailable;
    /**
     * Indicates how many seconds remain until disconnection.
     */
    public final int willDisconnectAfterSec;

    /**
     * No range check: willDisconnectAfterSec is stored as passed, so zero or negative values reach
     * readers unchanged.
     */
    @Keep
    public AccessNetUnavailEventData(boolean localUnavailable,
                                     int willDisconnectAfterSec
    ) {
        this.localUnavailable = localUnavailable;
        this.willDisconnectAfterSec = willDisconnectAfterSec;
    }

    @Override
    public String toString() {
        // Unlike the other field, the seconds value is printed wrapped in single quotes.
        return "AccessNetUnavailEventData{" +
                "localUnavailable=" + localUnavailable +
                ", willDisconnectAfterSec='" + willDisconnectAfterSec + '\'' +
                '}';
    }
}
