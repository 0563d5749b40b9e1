/*
 * Worker thread that drains a JobExecutor's list, which is sorted by due time. When the head job
 * is due, the worker removes it under the jobs lock and runs it. Otherwise it waits on the
 * executor until the job is due or addJob or removeJob notifies. When the list is empty it clears
 * workerThread and ends, so the next addJob starts a new worker.
 */
package app.util;

import com.linecorp.linelite.app.module.base.log.LOG;

public class JobWorker extends ExceptionSafeThread {

    public final JobExecutor executor;

    public JobWorker(JobExecutor executor , String name) {
        super(name);
        this.executor = executor;
    }

    @Override
    public void execute() {

        try {
            while (true) {

                ScheduledJob job;
                synchronized (executor.jobs) {
                    // workerThread is cleared while the jobs lock is held. A job added after this
                    // point sees no worker, so addJob starts one.
                    if (executor.jobs.isEmpty()) {
                        String name = executor.name;
                        executor.workerThread = null;
                        return;
                    }

                    job = executor.jobs.get(0);

                }

                long now = System.currentTimeMillis();
                if (now >= job.scheduledTime) {

                    // currentJob is set before removal so containsJob keeps seeing the job. If
                    // removeJob took it first, remove fails and the loop rereads the head.
                    executor.currentJob = job;
                    synchronized (executor.jobs) {
                        if (!executor.jobs.remove(job)) {
                            executor.currentJob = null;
                            continue;
                        }
                    }
                    // The job runs outside both locks, so adding or removing jobs does not block
                    // on it.
                    executor.currentJob.run();
                    executor.currentJob = null;
                } else {
                    // wait until the earliest job is due or the queue changes
                    long toWait = job.scheduledTime - System.currentTimeMillis();
                    // If the job became due since the time check, toWait is not positive and the
                    // loop retries at once.
                    if (toWait > 0) {
                        synchronized (executor) {
                            // The head is read again under this lock, so a job added or removed
                            // since the read above is not missed.
                            synchronized (executor.jobs) {
                                if (executor.jobs.isEmpty() || executor.jobs.get(0) != job) {
                                    continue;
                                }
                            }
                            executor.wait(toWait);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any throwable, including one from a job, ends this thread after it is logged and
            // reported.
            LOG.logFullException(e, "!! CRASH ==> " + executor.currentJob);
            synchronized (executor) {
                executor.currentJob = null;
                executor.workerThread = null;
            }
            executor.errorHandler.logError(e);
            
        }

    }

}
