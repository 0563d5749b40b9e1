/*
 * Lazily creates one shared SerialExecutor named MelderelImageDownload through ExecutorRegistry,
 * re-checking the volatile field inside a synchronized block so later calls skip the lock.
 */
package app.job.holder;

import app.executor.ExecutorRegistry;
import app.executor.SerialExecutor;

public class MelderelImageDownloadJobHolder {

	public static volatile SerialExecutor jobManager;

	public static SerialExecutor getMelderelImageDownloadJobManager() {
		if (jobManager == null) {
			synchronized (JoinJobHolder.class) {
				if (jobManager == null) {
					jobManager = ExecutorRegistry.createSerialExecutor("MelderelImageDownload");
				}
			}
		}
		return jobManager;
	}
}
