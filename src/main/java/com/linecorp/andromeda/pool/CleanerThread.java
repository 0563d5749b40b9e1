/*
 * Background worker for ReferenceCleaner: it blocks on the shared reference queue and, for each
 * enqueued phantom reference, runs the registered cleanup method with the stored id under the
 * owner's lock, then forgets the id.
 */
package com.linecorp.andromeda.pool;

import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;

final class CleanerThread extends Thread {

    private ReferenceCleaner owner;

    CleanerThread(final ReferenceCleaner owner) {
        super();
        this.owner = owner;
        setName("ANIGCThread");
    }

    @Override
    public final void run() {
        try {
            while (!isInterrupted()) {
                final Reference ref = owner.queue.remove();
                processReference(ref);
            }
        }
        catch (InterruptedException ex) {
            // An interrupt while blocked in remove() ends the loop; the finally block still drains
            // references already queued.
            return;
        }
        finally {
            Reference ref = owner.queue.poll();
            while (ref != null) {
                processReference(ref);
                ref = owner.queue.poll();
            }
        }
    }

    private void processReference(Reference ref) {
        synchronized (owner.lock) {
            final CleanupEntry entry = (CleanupEntry) owner.references.remove(ref);
            if (entry != null) {
                try {
                    try {
                        entry.finalizer.setAccessible(true);
                    } catch (Throwable t) {
                        // best effort
                    }
                    // The null target means the method is called as a static method taking the id;
                    // its failures are swallowed.
                    entry.finalizer.invoke(null, entry.objectId);
                } catch (IllegalAccessException ignored) {
                } catch (InvocationTargetException ignored) {
                } finally {
                    // Freeing the id in finally lets register accept that id again even after a
                    // failed cleanup.
                    owner.registeredIds.remove(entry.objectId);
                }
            }
            ref.clear();
        }
    }
}
