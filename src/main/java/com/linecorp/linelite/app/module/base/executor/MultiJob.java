/*
 * Runs a chain of sub-tasks one at a time and passes each sub-task's result in as the next one's
 * input. run starts the chain with null. After that, progress is driven by callbacks: each
 * sub-task reports through the shared adapter, whose onResult calls runNext. A job can run only
 * once, and appendEndTask can be called only once; it adds a final sub-task that reports
 * completion to the listener.
 */
package com.linecorp.linelite.app.module.base.executor;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;

import java.util.Vector;

public final class MultiJob extends NamedRunnable {
    /**
     * One adapter is shared by all sub-tasks and sends their results, errors and aborts back to
     * this job.
     */
    private final MultiJobCallback callback = new MultiJobCallbackAdapter(this);
    private boolean ended = false;
    private MultiJobListener listener;
    private int nextIndex = 0;
    private boolean started = false;
    private Vector subTasks;

    public MultiJob(String name) {
        super(name);
        this.subTasks = new Vector();
    }

    public final void addSubTask(MultiJobSubTask multiJobSubTask) {
        multiJobSubTask.setCallback(this.callback);
        this.subTasks.addElement(multiJobSubTask);
    }

    @Override
    public final void run() {
        synchronized (this) {
            // A second run throws instead of restarting, because nextIndex is never reset.
            if (this.started) {
                throw new IllegalStateException("Duplicate executed.");
            }
            this.started = true;
        }
        if (this.listener != null) {
            this.listener.onStart(this);
        }
        runNext(null);
    }

    final void notifyEnd() {
        if (this.listener != null) {
            this.listener.onEnd(this);
        }
    }

    final void notifyFailure(MultiJobSubTask multiJobSubTask, Throwable th) {
        if (this.listener != null) {
            this.listener.onFailure(this, multiJobSubTask, th);
        }
    }

    final void setListener(MultiJobListener multiJobListener) {
        this.listener = multiJobListener;
    }

    static void log(String str) {
        LOG.debug("MultiJob", str);
    }

    /**
     * Example with tasks A, B and End: runNext(null) schedules A, A's result schedules B, and B's
     * result schedules End. End's null result finds the index past the end and schedules nothing.
     */
    final void runNext(Object obj) {
        if (this.nextIndex < this.subTasks.size()) {
            Vector vector = this.subTasks;
            int index = this.nextIndex;
            this.nextIndex = index + 1;
            ((MultiJobSubTask) vector.elementAt(index)).schedule(obj);
        }
    }

    final void appendEndTask(SingleThreadExecutor singleThreadExecutor) {
        synchronized (this) {
            // The flag is checked and set under the lock, so two concurrent calls cannot both
            // append an end task.
            if (this.ended) {
                throw new IllegalStateException("Duplicate append EndTask.");
            }
            this.ended = true;
        }
        addSubTask(new MultiJobEndTask(this, singleThreadExecutor, "MultiJobEndTask"));
    }
}
