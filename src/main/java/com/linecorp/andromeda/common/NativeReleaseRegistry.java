/*
 * Ties native handles to the lifetime of Java objects. register checks the destroy method, then
 * stores a PhantomReference to the owner, queued on referenceQueue, mapped to a NativeDestroyer
 * with the handle. When the owner becomes phantom-reachable, the ReferenceCleanerThread started in
 * the constructor takes the reference and calls the destroy method with the handle. references and
 * registeredHandles are shared with that thread and guarded by lock. The single instance comes
 * from getInstance through RegistryHolder.
 */
package com.linecorp.andromeda.common;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class NativeReleaseRegistry {

    /**
     * Keeps each phantom reference strongly reachable until it is processed; a reference that is
     * itself collected would never be queued.
     */
    final Map<Reference, NativeDestroyer> references = new HashMap();
    final Set<Long>          registeredHandles = new HashSet();
    final ReferenceQueue<Object> referenceQueue    = new ReferenceQueue();
    final Object lock = new Object();
    private final ReferenceCleanerThread cleanerThread;

    // used by RegistryHolder
    NativeReleaseRegistry(byte unused) {
        this();
    }

    private NativeReleaseRegistry() {
        cleanerThread = new ReferenceCleanerThread(this);
        this.cleanerThread.start();
    }

    public static NativeReleaseRegistry getInstance() {
        return RegistryHolder.instance;
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
        // Interrupting makes the cleaner thread process any references still queued, then exit.
        this.cleanerThread.interrupt();
    }

    /**
     * Returns false instead of throwing on any failure, such as handle 0, an invalid method or a
     * duplicate handle.
     */
    public final boolean register(Object owner, long nativeHandle, Method destroyMethod) {
        try {
            this.doRegister(owner, nativeHandle, destroyMethod);
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }


    private void doRegister(Object owner, long nativeHandle, Method destroyMethod) {
        if (nativeHandle == 0) {
            throw new RuntimeException("Fail register : native instance is 0");
        }

        try {
            if (destroyMethod == null) {
                throw new NullPointerException("Method is null");
            }

            // The method is called as destroy(null, handle), so it must be static and take exactly
            // one long or Long.
            if (Modifier.isStatic(destroyMethod.getModifiers()) == false) {
                throw new InvalidParameterException("Method must be static");
            }

            Class<?>[] methodParams = destroyMethod.getParameterTypes();
            if (methodParams.length != 1) {
                throw new InvalidParameterException("Method must has a parameter for native instance address");
            }

            if (!methodParams[0].equals(Long.class) && !methodParams[0].equals(long.class)) {
                throw new InvalidParameterException("Method's parameter type is not Long");
            }

        } catch (Throwable e) {
            // Every validation error is rewrapped with its message, and register turns it into
            // false.
            throw new RuntimeException("Fail register : destroy method is invalid - " + e.getMessage());
        }

        synchronized (lock) {
            // A handle can be registered again only after the cleaner thread removes it.
            if (registeredHandles.contains(nativeHandle)) {
                throw new RuntimeException("Fail register : already registered - " + String.valueOf(nativeHandle));
            }

            PhantomReference<Object> ref = new PhantomReference<>(owner, referenceQueue);
            references.put(ref, new NativeDestroyer(nativeHandle, destroyMethod));
            registeredHandles.add(nativeHandle);
        }
    }
}
