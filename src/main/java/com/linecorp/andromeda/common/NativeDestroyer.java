/*
 * Pairs a native handle with a static destroy method; invokeDestroy calls the method with the
 * handle and ignores any failure.
 */
package com.linecorp.andromeda.common;

import java.lang.reflect.Method;

final class NativeDestroyer {
    public final  long   handle;
    private Method destroyMethod;

    NativeDestroyer(long aHandle, Method aDestroyMethod) {
        this.handle = aHandle;
        this.destroyMethod = aDestroyMethod;
    }

    final void invokeDestroy() {
        try {
            this.destroyMethod.setAccessible(true);
        } catch (Throwable ignore) {
        }
        try {
            // The target is null because the registry accepts only static methods.
            this.destroyMethod.invoke(null, this.handle);
        } catch (Throwable ignore) {
        }
    }
}
