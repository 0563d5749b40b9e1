/*
 * Pairs an object id with the static method that CleanerThread invokes with it.
 */
package com.linecorp.andromeda.pool;

import android.support.annotation.NonNull;

import java.lang.reflect.Method;

final class CleanupEntry {
    public final long objectId;
    public final Method finalizer;

    CleanupEntry(final long objectId, @NonNull final Method finalizer) {
        this.objectId = objectId;
        this.finalizer = finalizer;
    }
}
