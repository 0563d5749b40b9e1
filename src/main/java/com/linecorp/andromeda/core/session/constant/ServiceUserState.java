/*
 * Maps per-user service states to integer ids, and fromId resolves an id to its state.
 */
package com.linecorp.andromeda.core.session.constant;

public enum ServiceUserState {
    CONNECTED(0x00),
    DISCONNECTED(0x01),
    KICKED_OUT(0x02),
    NO_MEDIA(0x03),
    /**
     * UNKNOWN (-1) is what fromId returns for any unmatched id, so fromId never returns null.
     */
    UNKNOWN(-1);

    public final int id;

    ServiceUserState(int id) {
        this.id = id;
    }

    public static ServiceUserState fromId(int id) {
        for (ServiceUserState value : ServiceUserState.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
