/*
 * Lazily creates one shared SerialExecutor named LocalStoreBackground through ExecutorRegistry,
 * using double-checked locking on a volatile field so that later calls return without taking the
 * lock.
 */
package app.job.holder;

import app.executor.ExecutorRegistry;
import app.executor.SerialExecutor;

public class LocalStoreBackgroundJobHolder {

	public static volatile SerialExecutor jobManager;

	public static SerialExecutor getLocalStoreBackgroundJobManager() {
		if (jobManager == null) {
			synchronized (LocalStoreBackgroundJobHolder.class) {
				if (jobManager == null) {
					jobManager = ExecutorRegistry.createSerialExecutor("LocalStoreBackground");
				}
			}
		}
		return jobManager;
	}
}
