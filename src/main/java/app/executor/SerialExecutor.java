/*
 * Queues runnables and runs them in order on one thread, which it starts on demand and lets end
 * once the queue stays empty for three seconds. Named tasks are matched by toString(): a
 * PurgeableJob is dropped if a same-named task is running, and in execute also if one is queued; a
 * ForwardPurgeableJob in execute replaces the queued one. execute appends to the tail and
 * executeFirst puts the task at the head. awaitIdle polls until nothing is running or queued.
 */
package app.executor;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.core.AppRuntime;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.concurrent.Executor;

/**
 * Runs queued tasks one at a time on its own thread.
 */
public class SerialExecutor implements Executor {

	public String name;
	public final LinkedList<Runnable> queue;
	public Runnable activeTask = null;
	public long idleDelay = 0;
	public Thread thread = null;

	public SerialExecutor(String name, LinkedList<Runnable> queue) {
		super();
		this.name = name;
		// The given list becomes the queue and is guarded by this executor's monitor.
		this.queue = queue;

	}

	public synchronized void clearPending() {
		if (queue.isEmpty() == false)
			LOG.log(LOG.LEVEL.INFO, "### ClearPendingTask executorName=" + name + ", size=" + queue.size());
		queue.clear();
		// Wakes a drain thread waiting for work, which finds the queue empty and ends, and any
		// awaitIdle caller; a running task is not stopped.
		notifyAll();
	}
	
	/**
	 * silent only turns off the purge log lines.
	 */
	public synchronized void executeFirst(Runnable task, final boolean silent) {
		try {
			if (task instanceof NamedTask) {
				if (task instanceof PurgeableJob) {
					if (activeTask != null && task.toString().equals(activeTask.toString())) { // Drop the new task: one with the same name is running.
						if (!silent)
							LOG.infoFormat("SingleThreadExecutor", "## PURGE NEW TASK : " + task.toString());
						return;
					}
				}
				ListIterator<Runnable> itr = queue.listIterator();
				while (itr.hasNext()) {
					Runnable queuedTask = itr.next();
					if (queuedTask == null)
						continue;
					if (queuedTask instanceof NamedTask == false)
						continue;
					if (task.toString().equals(queuedTask.toString()) == false)
						continue;

					if (task instanceof ForwardPurgeableJob) {
						throw new IllegalArgumentException("SingleThreadExecutor.executeFirst() not supported NameBaseForwardPurgeRunnable : " + task);						
					} else if (task instanceof PurgeableJob) { // Remove the queued task with the same name.
						if (!silent)
							LOG.infoFormat("SingleThreadExecutor", "## PURGE QUEUED TASK : " + queuedTask.toString());
						itr.remove();
					}
					break;
				}
			}
		} catch (Exception e) {
			String message = "SingleThreadExecutor.optimization - " + e;
		}
		// A PurgeableJob whose same-named copy was queued thus takes that copy's place at the
		// head.
		queue.addFirst(task);
		ensureThread();
	}
	
	public void reportCrash(Object object, Throwable e) {
		LOG.logFullException(e, "!! CRASHED ==> " + object);
		AppRuntime.getCrashReporter().report(e);
	}
	
	public final synchronized void ensureThread() {
		if (thread == null) {
			// Only one drain thread exists at a time, because thread is set and cleared only while
			// holding this monitor.
			thread = new Thread(drainLoop, name);
			thread.hashCode();
			thread.start();
		}
		// Wakes a drain thread sitting in its three-second wait so it picks up the newly added
		// task.
		notifyAll();
	}
	
	public void awaitIdle(long timeoutMillis) {
		long start = System.currentTimeMillis();
		while (true) {
			boolean idle;
			synchronized (this) {
				idle = (activeTask == null && queue.isEmpty());
			}
			if (idle) return;
			// A timeout of 0 or less returns after one check; otherwise the loop rechecks at least
			// every 200 ms, or sooner on notifyAll.
			if (System.currentTimeMillis() - start >= timeoutMillis) return;
			synchronized (this) {
				try { wait(200); } catch (InterruptedException ignored) {}
			}
		}
	}


	public Runnable drainLoop = new Runnable() {
		@Override
		public void run() {
			try {
				while (true) {					
					synchronized (SerialExecutor.this) {
						if (queue.isEmpty()) {
							// Clearing thread under the same lock that guards additions means any
							// task added later makes ensureThread start a new thread.
							thread = null;
							return;
						}
						activeTask = queue.removeFirst();
					}
					
					activeTask.run();
					
					activeTask = null;
					// idleDelay spaces out consecutive tasks; 0 runs them back to back.
					if (idleDelay > 0) {
						try {
							Thread.sleep(idleDelay);
						} catch (Exception ignored) {}
					}
					synchronized (SerialExecutor.this) {
						if (queue.isEmpty()) {
							try {
								// Wait a while for new tasks before the thread ends.
								SerialExecutor.this.wait(3000);
								if (queue.isEmpty() == false) {
									continue;
								}
								// Still empty after the wait, or woken by clearPending: the thread
								// ends and the next execute starts another.
								thread = null;
								return;
							} catch (InterruptedException e) {
								thread = null;
								return;
							}
						}
					}

				}

			} catch (Throwable e) {
				// A throwing task ends this thread; tasks still queued wait until the next execute
				// or executeFirst starts a new one.
				reportCrash(activeTask, e);
				synchronized (SerialExecutor.this) {
					// The crashed task no longer runs: a same-named PurgeableJob may queue again and
					// awaitIdle may see the executor idle.
					activeTask = null;
					thread = null;
				}
			}
		}
	};

	@Override
	public synchronized void execute(Runnable task) {
		try {
			if (task instanceof NamedTask) {

				if (task instanceof PurgeableJob) {
					if (activeTask != null && task.toString().equals(activeTask.toString())) { // Drop the new task: one with the same name is running.
						LOG.infoFormat("LINE EXECUTOR", "## PURGE NEW TASK : " + task.toString());
						return;
					}
				}
				ListIterator<Runnable> itr = queue.listIterator();
				while (itr.hasNext()) {
					Runnable queuedTask = itr.next();
					if (queuedTask == null)
						continue;
					if (queuedTask instanceof NamedTask == false)
						continue;
					if (task.toString().equals(queuedTask.toString()) == false)
						continue;

					if (task instanceof ForwardPurgeableJob) { // Replace the queued task with the same name.
						itr.remove();
					} else if (task instanceof PurgeableJob) { // Keep the queued task and drop the new one.
						return;
					}
					// A NamedTask that is neither kind is queued behind its same-named entry.
					break;
				}
			}
		} catch (Exception e) {
			String message = "SingleThreadExecutor.optimization - " + e;
		}
		queue.addLast(task);
		ensureThread();
	}

	
}
