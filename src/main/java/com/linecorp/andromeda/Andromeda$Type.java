/*
 * Enumerates three named types; no behavior or data is attached here.
 */
package com.linecorp.andromeda;

public enum Andromeda$Type {
    Hubble,
    Spitzer,
    Herschel;
}
