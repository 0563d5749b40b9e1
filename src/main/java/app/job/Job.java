/*
 * Base runnable given a unique, increasing id from a shared counter and a cancel flag that job
 * code checks through throwIfCancelled.
 */
package app.job;

import com.linecorp.linelite.app.module.base.job.JobCanceledException;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Job implements Runnable {

	public static AtomicLong idCounter = new AtomicLong(0);
	public long id;

	/**
	 * Volatile so a cancel set on another thread is seen by the running job.
	 */
	public volatile boolean cancelled;

	public Job() {
		cancelled = false;
		id = idCounter.getAndIncrement();
	}

	public void throwIfCancelled() {
		if (cancelled) {
			throw new JobCanceledException();
		}
	}
	
	public long getId() {
		return id;
	}

}
