/*
 * Integer ids for SET, UNSET and FETCH; no fromId lookup is defined here.
 */
package com.linecorp.andromeda.core.session.constant;

public enum FeatureShareRequest$Type {
    SET(0),
    UNSET(1),
    FETCH(2);

    public final int id;

    FeatureShareRequest$Type(final int id) {
        this.id = id;
    }
}
