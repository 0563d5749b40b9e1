/*
 * Lazily creates one shared SerialExecutor named OriginWriteJob through ExecutorRegistry, using
 * double-checked locking on a volatile field so later calls skip the lock.
 */
package app.job.holder;

import app.executor.ExecutorRegistry;
import app.executor.SerialExecutor;

public class OriginWriteJobHolder {

	public static volatile SerialExecutor jobManager;

	public static SerialExecutor getOriginWriteJobManager() {
		if (jobManager == null) {
			synchronized (OriginWriteJobHolder.class) {
				if (jobManager == null) {
					jobManager = ExecutorRegistry.createSerialExecutor("OriginWriteJob");
				}
			}
		}
		return jobManager;
	}
}
