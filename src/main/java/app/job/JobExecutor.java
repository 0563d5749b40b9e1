/*
 * Queues Jobs and runs them on an Executor with at most maxConcurrent workers active at once,
 * limited by a semaphore. Each submit places the job (at the head, or where the JobPolicy puts it)
 * and hands the shared worker to the executor; a worker that gets a permit drains the queue,
 * skipping cancelled jobs and tracking the current one in running. cancelAll flags every running
 * and queued job and empties the queue; running jobs stop only where they call throwIfCancelled.
 */
package app.job;

import com.linecorp.linelite.app.module.base.job.JobCanceledException;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.core.AppRuntime;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class JobExecutor {

	public static ExecutorService threadPool = Executors.newCachedThreadPool();

	public List<Job> queue = Collections.synchronizedList(new LinkedList<Job>());
	public Set<Job> running = Collections.synchronizedSet(new HashSet<Job>());

	public JobPolicy scheduler = JobPolicy.defaultPolicy;

	public Executor executor = null;
	public Semaphore permits = null;

	public JobExecutor() {
		// Uses the static cached pool and runs one job at a time.
		this(threadPool, 1);
	}

	public JobExecutor(Executor executor, int maxConcurrent) {
		this.executor = executor;
		this.permits = new Semaphore(maxConcurrent);
	}

	public final Runnable worker = new Runnable() {

		@Override
		public void run() {
			// With maxConcurrent 1, three quick submits post three workers: the first takes the
			// permit and drains all three jobs, the other two return here at once.
			if (!permits.tryAcquire()) {
				return;
			}

			Job job = null;
			try {
				while (!queue.isEmpty()) {

					// Locking the same monitor as the submit methods keeps a removal from
					// interleaving with a policy insert.
					synchronized (JobExecutor.this) {
						if (queue.isEmpty()) {
							job = null;
						} else {
							job = queue.remove(0);
						} 
					}

					if (job == null) {
						continue;
					}
					// Cancelled jobs are dropped without ever entering running.
					if(job.cancelled) {
						continue;
					}

					try {
						synchronized (running) {
							running.add(job);
						}

						job.run();

					} catch (JobCanceledException jce) {
						LOG.log(LOG.LEVEL.INFO, "job cancelled : " + job);
					} finally {
						onJobDone(job);
					}

				}
			} catch (Throwable e) {
				LOG.logFullException(e, "!! CRASHED ==> " + job);
				AppRuntime.getCrashReporter().report(e);
			} finally {
				// Releasing the permit lets a later worker drain the queue; a job queued after this
				// worker's last look, whose own worker found no permit, gets one now.
				permits.release();
				if (!queue.isEmpty()) {
					// Re-posting covers jobs left behind when the loop ended on a crash.
					executor.execute(this);
				}
			}
		}
	};

	public synchronized void submitFirst(Job job) {
		// Bypasses the policy: the job goes straight to the head.
		queue.add(0, job);
		executor.execute(worker);
	}

	public synchronized void submit(Job job) {
		submitWith(job, scheduler);
	}

	public synchronized void submitWith(Job job, JobPolicy policy) {
		policy.insert(job, queue, running);
		executor.execute(worker);
	}

	public synchronized void submitDefault(Job job) {
		submitWith(job, scheduler);
	}

	/**
	 * Queues the job under this executor's policy, the same as submit.
	 */
	public void execute(Job job) {
		submit(job);
	}

	/** Another name callers use for submit. */
	public void enqueue(Job job) {
		submit(job);
	}

	public void onJobDone(Job job) {
		synchronized (running) {
			running.remove(job);
		}
	}

	public synchronized void cancelAll() {
		synchronized (running) {
			Iterator<Job> jobs = running.iterator();
			while (jobs.hasNext()) {
				jobs.next().cancelled = true;
			}
		}
		synchronized (queue) {
			Iterator<Job> jobs = queue.iterator();
			while (jobs.hasNext()) {
				jobs.next().cancelled = true;
			}
		}
		// Queued jobs are flagged as well as removed, so a worker that already took one still
		// skips it.
		queue.clear();
	}

	public boolean hasJob(long jobId) {
		synchronized (running) {
			Iterator<Job> jobs = running.iterator();
			while (jobs.hasNext()) {
				if(jobs.next().getId() == jobId) {
					return true;
				}
			}
		}
		synchronized (queue) {
			Iterator<Job> jobs = queue.iterator();
			while (jobs.hasNext()) {
				if(jobs.next().getId() == jobId) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isIdle() {
		return queue.isEmpty() && running.isEmpty();
	}

}
