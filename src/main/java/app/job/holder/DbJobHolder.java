/*
 * Lazily creates one shared SerialExecutor named DB with idleDelay set to 1000, using
 * double-checked locking on a volatile field.
 */
package app.job.holder;

import app.executor.ExecutorRegistry;
import app.executor.SerialExecutor;

public class DbJobHolder {

	public static volatile SerialExecutor jobManager;

	public static SerialExecutor getDbJobManager() {
		if (jobManager == null) {
			synchronized (DbJobHolder.class) {
				if (jobManager == null) {
					SerialExecutor executor = ExecutorRegistry.createSerialExecutor("DB");
					executor.idleDelay = 1000L;
					// Published only after idleDelay is set, so no other thread can read the field
					// and get the executor with its default delay.
					jobManager = executor;
				}
			}
		}
		return jobManager;
	}
}
