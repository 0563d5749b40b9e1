/*
 * Lazily creates one shared SerialExecutor named StickerPackage through ExecutorRegistry,
 * re-checking the volatile field inside a synchronized block so later calls skip the lock.
 */
package app.job.holder;

import app.executor.ExecutorRegistry;
import app.executor.SerialExecutor;

public class StickerPackageJobHolder {

	public static volatile SerialExecutor jobManager;

	public static SerialExecutor getStickerPackageJobManager() {
		if (jobManager == null) {
			synchronized (StickerPackageJobHolder.class) {
				if (jobManager == null) {
					jobManager = ExecutorRegistry.createSerialExecutor("StickerPackage");
				}
			}
		}
		return jobManager;
	}
}
