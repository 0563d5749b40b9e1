/*
 * Lazily creates one shared SerialExecutor named VideoDownload through ExecutorRegistry,
 * re-checking the volatile field inside a synchronized block so later calls skip the lock.
 */
package app.job.holder;

import app.executor.ExecutorRegistry;
import app.executor.SerialExecutor;

public class VideoDownloadJobHolder {

	public static volatile SerialExecutor jobManager;

	public static SerialExecutor getVideoDownloadJobManager() {
		if (jobManager == null) {
			synchronized (BackupJobHolder.class) {
				if (jobManager == null) {
					jobManager = ExecutorRegistry.createSerialExecutor("VideoDownload");
				}
			}
		}
		return jobManager;
	}
}
