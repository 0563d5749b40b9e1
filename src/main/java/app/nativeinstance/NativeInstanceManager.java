/*
 * Ties each registered native address to the listener that frees it. It gives ReferenceMonitor a
 * phantom reference and a cleanup task so the listener can run after the NativeInstance is
 * reclaimed.
 */
package app.nativeinstance;

import monitor.ReferenceMonitor;

import java.lang.ref.PhantomReference;

public class NativeInstanceManager {
    public static final androidx.collection.LongSparseArray< DeleteListener > callbacks = new androidx.collection.LongSparseArray< >();

    public static class ReferenceCleanup implements Runnable {
        public final long address;

        public ReferenceCleanup(long address) {
            this.address = address;
        }

        @Override
        public void run() {
            DeleteListener deleteListener;
            synchronized (callbacks) {
                // Taking and removing the entry under the lock lets only one run get the listener,
                // and the listener is then called outside the lock.
                deleteListener = callbacks.get(address);
                callbacks.remove(address);
            }
            if (deleteListener != null) {
                deleteListener.onDeleted(address);
            }
        }

    }

    public static void register(final NativeInstance nativeInstance, final DeleteListener deleteListener) {
        if (nativeInstance.address == 0) {
            return;
        }
        synchronized (callbacks) {
            // A second NativeInstance at the same address gets no reference or task, so only the
            // first object's reclamation frees that address.
            if (callbacks.get(nativeInstance.address) != null) {
                // already registered
                return;
            }
            callbacks.put(nativeInstance.address, deleteListener);
        }
        ReferenceMonitor monitor = ReferenceMonitor.InstanceHolder.instance;
        ReferenceCleanup cleanup = new ReferenceCleanup(nativeInstance.address);
        // nativeInstance에 대한 PhantomReference와 cleanup을 ReferenceMonitor에 넘긴다.
        PhantomReference reference = new PhantomReference<>(nativeInstance, monitor.referenceQueue);
        monitor.tasks.put(reference, cleanup);
    }
}
