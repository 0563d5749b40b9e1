/*
 * Drains the manager's pending task list and executes the drained tasks in order inside one
 * database transaction.
 */
package com.linecorp.linelite.app.module.store.db;

import com.linecorp.linelite.app.module.base.executor.NameBasedForwardPurgeTask;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.LinkedList;

// 대기 중인 작업들을 하나의 트랜잭션으로 수행한다.
final class FlushTask extends NameBasedForwardPurgeTask {

	private DatabaseManager manager;

	FlushTask(DatabaseManager manager, String taskTag) {
		super(taskTag);
		this.manager = manager;
	}

	@Override
	public void run() {
		try {
			// toArray() 로도 복사 가능.
			LinkedList<DatabaseTask> tmp = null;
			// Copies and clears the list under its lock, so enqueue can keep adding while the
			// tasks run outside the lock.
			synchronized (manager.pendingTasks) {
				tmp = (LinkedList<DatabaseTask>) manager.pendingTasks.clone();
				manager.pendingTasks.clear();
			}

			DatabaseManager.log("DatabaseManager.flush() taskSize=" + tmp.size());
			manager.database.beginTransaction();

			for (DatabaseTask task : tmp) {
				task.execute();
			}

			// If a task throws, this call is skipped and the error is logged. endTransaction still
			// closes the transaction, and the drained tasks are not requeued.
			manager.database.setTransactionSuccessful();
		} catch (Exception e) {
			LOG.error(e);
		} finally {
			manager.database.endTransaction();
		}
	};
}
