/*
 * Creates the single registry when getInstance first touches this class.
 */
package com.linecorp.andromeda.common;

final class RegistryHolder {
    static final NativeReleaseRegistry instance = new NativeReleaseRegistry((byte) 0);
}
