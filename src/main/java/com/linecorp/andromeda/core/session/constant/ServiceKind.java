/*
 * Associates each service kind with an integer id and resolves ids back to kinds by scanning all
 * constants.
 */
package com.linecorp.andromeda.core.session.constant;

import androidx.annotation.Keep;

public enum ServiceKind {
    NONE(0x00),
    ONAIR(0x01),
    CONF(0x02),
    RESERVED(0x03);

    @Keep
    public final int id;

    ServiceKind(int id) {
        this.id = id;
    }

    /**
     * Unknown ids yield null rather than NONE, so NONE (0x00) and an unmatched id stay
     * distinguishable.
     */
    public static ServiceKind fromId(int id) {
        for (ServiceKind value : ServiceKind.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }
}
