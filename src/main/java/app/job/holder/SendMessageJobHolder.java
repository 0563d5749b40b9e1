/*
 * Lazily creates one shared SerialExecutor named SendMessage through ExecutorRegistry, using
 * double-checked locking on a volatile field so later calls skip the lock.
 */
package app.job.holder;

import app.executor.ExecutorRegistry;
import app.executor.SerialExecutor;

public class SendMessageJobHolder {

	public static volatile SerialExecutor jobManager;

	public static SerialExecutor getSendMessageJobManager() {
		if (jobManager == null) {
			synchronized (SendMessageJobHolder.class) {
				if (jobManager == null) {
					jobManager = ExecutorRegistry.createSerialExecutor("SendMessage");
				}
			}
		}
		return jobManager;
	}
}
