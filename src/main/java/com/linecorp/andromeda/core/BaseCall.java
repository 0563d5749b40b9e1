/*
 * Subclasses pass call type 0, video disabled and no lifecycle callback.
 */
package com.linecorp.andromeda.core;

abstract class BaseCall extends AndromedaBase {

    protected BaseCall() {
        super(0, false, null);
    }
}
