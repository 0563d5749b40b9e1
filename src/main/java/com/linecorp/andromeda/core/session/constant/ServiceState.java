/*
 * Gives each service state an integer id, and fromId maps an id back to its state.
 */
package com.linecorp.andromeda.core.session.constant;

public enum ServiceState {
    READY(0x00),
    CONNECTED(0x01),
    /**
     * Ids skip 0x02, so fromId(2) returns null, and the same holds for 0x06 to 0x09, between
     * RELEASED and RETRYING.
     */
    SERVICE_AVAILABLE(0x03),
    DISCONNECTED(0x04),
    RELEASED(0x05),
    RETRYING(0x0A),
    RESERVED(0x0B);

    public final int id;

    ServiceState(int id) {
        this.id = id;
    }

    public static ServiceState fromId(int id) {
        for (ServiceState value : ServiceState.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }
}
