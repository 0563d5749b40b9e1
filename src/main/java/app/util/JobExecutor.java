package app.util;

import app.core.AppRuntime;
import app.notify.CrashReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Runs ScheduledJobs one at a time on a single worker thread, earliest scheduledTime first. The
 * worker exits when the queue empties, and addJob starts a new one.
 */
public class JobExecutor {

    public static volatile JobExecutor instance = null;

    /**
     * Guarded by its own monitor. The worker's wait and notify use the executor's monitor instead.
     */
    public final ArrayList<ScheduledJob> jobs = new ArrayList<ScheduledJob>();

    public String name;

    public ScheduledJob currentJob = null;

    public CrashReporter errorHandler;

    public Thread workerThread = null;

    public static JobExecutor getInstance() {
        if (instance == null) {
            synchronized (JobExecutor.class) {
                if (instance == null) {
                    instance = new JobExecutor("ScheduledJobExecutor",
                            AppRuntime.getCrashReporter());
                }
            }
        }

        return instance;
    }

    public JobExecutor(String name, CrashReporter errorHandler) {

        this.errorHandler = errorHandler;
        this.name = name;
    }

    public boolean containsJob(String name) {
        ScheduledJob current = currentJob;
        // The running job is already out of the list, so it is checked separately.
        if (current instanceof NamedRunnable && name.equals(current.name)) {
            return true;
        }
        synchronized (jobs) {
            for (ScheduledJob r : jobs) {
                if (name.equals(r.name)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void addJob(ScheduledJob job) {
        synchronized (jobs) {
            jobs.add(job);

            // Re-sorted on every add so the earliest job sits at index 0, where the worker reads
            // it. The sort is stable, so equal times keep insertion order.
            Collections.sort(jobs, new Comparator<ScheduledJob>() {
                @Override
                public int compare(ScheduledJob lhs,
                        ScheduledJob rhs) {

                    if (lhs == null || rhs == null) {
                        return 0;
                    }

                    return CommonUtils.compareLongs(lhs.scheduledTime,
                            rhs.scheduledTime);

                }
            });

        }

        synchronized (this) {
            // The worker clears this field when it exits, so null here means a new worker is
            // needed.
            if (workerThread == null) {
                workerThread = new JobWorker(this , name);
                workerThread.start();
            }

            // Wakes a waiting worker so it rechecks the head, since the new job may be due sooner.
            this.notifyAll();
        }

    }

    /**
     * Removes the first job with that name and returns it. Returns null if no job matches or the
     * name is null. The loop breaks right after removing.
     */
    public ScheduledJob removeJob(String name) {
        ScheduledJob removed = null;
        if (name != null) {
            synchronized (jobs) {
                for (ScheduledJob r : jobs) {
                    if (name.equals(r.name)) {
                        jobs.remove(r);
                        removed = r;
                        break;
                    }
                }
            }
        }
        if (removed != null) {
            // Wakes the worker so it stops waiting on a job that may no longer be at the head.
            // Notified outside the jobs lock, as the waiting worker takes this, then the jobs.
            synchronized (this) {
                this.notifyAll();
            }
        }

        return removed;

    }



}
