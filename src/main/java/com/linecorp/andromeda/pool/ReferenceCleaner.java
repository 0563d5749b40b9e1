package com.linecorp.andromeda.pool;

import android.support.annotation.NonNull;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ReferenceCleaner {

    /**
     * The holder class creates the instance, and starts its cleaner thread, once, on the first
     * getInstance() call.
     */
    private static final class InstanceHolder {
        static final ReferenceCleaner INSTANCE = new ReferenceCleaner();
    }

    /**
     * Retrieve the singleton instance of this class.
     */
    public static ReferenceCleaner getInstance() {
        return InstanceHolder.INSTANCE;
    }

    final Object lock = new Object();

    final ReferenceQueue queue = new ReferenceQueue();
    /**
     * Keeps each PhantomReference strongly reachable until it is dequeued. A PhantomReference that
     * is itself unreachable could be collected and never enqueued.
     */
    final Map references = new HashMap();
    /**
     * Holds ids that are registered and not yet cleaned. A repeated id is ignored until its
     * cleanup has run.
     */
    final Set registeredIds = new HashSet();
    private final CleanerThread cleanupThread;

    private ReferenceCleaner() {
        cleanupThread = new CleanerThread(this);
        cleanupThread.start();
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
        cleanupThread.interrupt();
    }

    /**
     * Register the specified object to have the specified method invoked when the object is no longer in use.
     * @param referent Target object
     * @param objectId Object identifier for method invoke
     * @param finalizer The cleanup method
     */
    public final void register(
            @NonNull final Object referent, final long objectId, final Method finalizer) {
        // An id of 0 or a null finalizer registers nothing.
        if (objectId == 0 || finalizer == null)
            return;
        synchronized (lock) {
            if (registeredIds.contains(objectId) == false) {
                final PhantomReference ref = new PhantomReference(referent, queue);
                references.put(ref, new CleanupEntry(objectId, finalizer));
                registeredIds.add(objectId);
            }
        }
    }
}
