package app.job.holder;

import app.executor.ExecutorRegistry;
import app.executor.SerialExecutor;

public class DbJobHolder {

	public static SerialExecutor jobManager;

	/**
	 * Creates the "DB" executor once on first call, then returns that same instance.
	 */
	public static SerialExecutor getDbJobManager() {
		if (jobManager == null) {
			synchronized (DbJobHolder.class) {
				if (jobManager == null) {
					jobManager = ExecutorRegistry.createSerialExecutor("DB");
					// Of the holders here, only this executor gets an idleDelay, set to 1000.
					jobManager.idleDelay = 1000L;
				}
			}
		}
		return jobManager;
	}
}
