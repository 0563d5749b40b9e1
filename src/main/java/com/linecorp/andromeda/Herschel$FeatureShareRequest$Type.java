/*
 * Enum giving each feature-share request kind (set, unset, fetch) a fixed integer id.
 */
package com.linecorp.andromeda;

public enum Herschel$FeatureShareRequest$Type {
    SET(0),
    UNSET(1),
    FETCH(2);

    public final int id;

    private Herschel$FeatureShareRequest$Type(int i) {
        this.id = i;
    }
}
