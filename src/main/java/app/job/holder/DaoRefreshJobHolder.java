/*
 * Lazily creates one shared SerialExecutor named DaoRefresh through ExecutorRegistry, using
 * double-checked locking on a volatile field so later calls skip the lock.
 */
package app.job.holder;

import app.executor.ExecutorRegistry;
import app.executor.SerialExecutor;

public class DaoRefreshJobHolder {

	public static volatile SerialExecutor jobManager;

	public static SerialExecutor getDaoRefreshJobManager() {
		if (jobManager == null) {
			synchronized (DaoRefreshJobHolder.class) {
				if (jobManager == null) {
					jobManager = ExecutorRegistry.createSerialExecutor("DaoRefresh");
				}
			}
		}
		return jobManager;
	}
}
