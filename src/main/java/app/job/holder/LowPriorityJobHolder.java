/*
 * Lazily creates one shared SerialExecutor named LowPriorityJob through ExecutorRegistry, using
 * double-checked locking on a volatile field so later calls skip the lock.
 */
package app.job.holder;

import app.executor.ExecutorRegistry;
import app.executor.SerialExecutor;

public class LowPriorityJobHolder {

	public static volatile SerialExecutor jobManager;

	public static SerialExecutor getLowPriorityJobManager() {
		if (jobManager == null) {
			synchronized (LowPriorityJobHolder.class) {
				if (jobManager == null) {
					jobManager = ExecutorRegistry.createSerialExecutor("LowPriorityJob");
				}
			}
		}
		return jobManager;
	}
}
