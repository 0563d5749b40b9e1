/*
 * Wraps a task so a waiter on the shared lock learns when it ends: finished is set and notifyAll
 * called even if the task throws.
 */
package com.linecorp.andromeda.video.egl;

final class SyncRunnable implements Runnable {
	private Runnable task;
	final Object lock;
	boolean finished = false;

	SyncRunnable(Runnable task, Object lock) {
		this.task = task;
		this.lock = lock;
	}
	
	@Override
	public final void run() {
		try {
			task.run();
		} finally {
			synchronized (lock) {
				finished = true;
				lock.notifyAll();
			}
		}
	}
}
