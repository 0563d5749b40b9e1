/*
 * Runs a cleanup task when a watched reference is enqueued by the garbage collector. A single,
 * lazily created instance owns a reference queue, a synchronized map from each reference to its
 * task, and a daemon thread. That thread blocks on the queue, removes and runs the matching task,
 * then clears the reference. When interrupted, it drains whatever is still queued before ending.
 */
package monitor;

import com.linecorp.andromeda.common.AndromedaLog;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ReferenceMonitor {

    public static class InstanceHolder {
        
        /**
         * Created on first access to InstanceHolder, and creating it also starts the monitor
         * thread.
         */
        public static final ReferenceMonitor instance = new ReferenceMonitor();
    }

    /**
     * A synchronized map, so the monitor thread's removals are serialized with access from other
     * threads.
     */
    public final Map<Reference, Runnable> tasks;
    public final ReferenceQueue<Object> referenceQueue;
    public final MonitorThread monitorThread;

    private ReferenceMonitor() {
        referenceQueue = new ReferenceQueue<>();
        tasks = Collections.synchronizedMap(new HashMap<>());
        monitorThread = new MonitorThread();
        monitorThread.start();
    }

    @Override public void finalize() throws Throwable {
        super.finalize();

        monitorThread.interrupt();
    }

    public class MonitorThread
        extends Thread {

        public final void processReference(Reference<?> reference) {
            try {
                // Removing before running means each map entry's task runs at most once; a
                // reference with no task is only logged and cleared.
                Runnable task = tasks.remove(reference);

                if (task != null) {
                    task.run();
                }

                final String msg = "PhantomRef monitor found reference and executed task - " + task;

                AndromedaLog.log(AndromedaLog.Level.DEBUG, "AndromedaCommon", msg);
            }
            catch (Throwable e) {
                // a failing task must not stop the monitor
            }

            // Runs even when the task throws, so the reference is always cleared.
            reference.clear();
        }

        public MonitorThread() {
            super();
            setName("APRMThread-" + getId());
            setDaemon(true);
        }

        @Override public void run() {
            try {
                AndromedaLog.log(AndromedaLog.Level.DEBUG, "AndromedaCommon", "PhantomRef monitor started");

                while (!isInterrupted()) {
                    // Blocks until a reference is enqueued; an interrupt throws here and ends the
                    // loop.
                    Reference<?> reference = referenceQueue.remove();

                    if (reference != null) {
                        processReference(reference);
                    }
                }
            }
            catch (InterruptedException e) {
                // interruption ends monitoring; pending references are drained below
            }
            finally {
                AndromedaLog.log(AndromedaLog.Level.DEBUG, "AndromedaCommon", "PhantomRef monitor is finishing");

                for (; ; ) {
                    Reference<?> reference = referenceQueue.poll();

                    if (reference == null) {
                        break;
                    }

                    processReference(reference);
                }

                AndromedaLog.log(AndromedaLog.Level.DEBUG, "AndromedaCommon", "PhantomRef monitor is finished");
            }
        }
    }
}
