/*
 * Drains the registry's reference queue. Each queued reference's destroyer and handle are removed
 * under the registry lock, and the destroy method runs after the lock is released. An interrupt
 * ends the blocking loop, and the finally block processes references still queued.
 */
package com.linecorp.andromeda.common;

import java.lang.ref.Reference;

final class ReferenceCleanerThread extends Thread {
    private NativeReleaseRegistry registry;

    ReferenceCleanerThread(NativeReleaseRegistry registry) {
        super();
        this.registry = registry;
        this.setName("ANIGCThread");
    }

    @Override
    public final void run() {
        try {
            while (!isInterrupted()) {
                // Blocks until a reference is queued; an interrupt here ends the loop.
                Reference<?> ref = registry.referenceQueue.remove();
                processReference(ref);
            }
        } catch (InterruptedException e) {
        } finally {
            Reference<?> ref = registry.referenceQueue.poll();
            while (ref != null) {
                processReference(ref);
                ref = registry.referenceQueue.poll();
            }
        }
    }

    private void processReference(Reference<?> ref) {
        NativeDestroyer destroyMethodInfo;

        synchronized (registry.lock) {
            destroyMethodInfo = registry.references.remove(ref);
            if (destroyMethodInfo != null) {
                registry.registeredHandles.remove(destroyMethodInfo.handle);
            }
        }

        // Destroying outside the lock keeps a slow native release from blocking register.
        if (destroyMethodInfo != null) {
            destroyMethodInfo.invokeDestroy();
        }
        ref.clear();
    }
}
