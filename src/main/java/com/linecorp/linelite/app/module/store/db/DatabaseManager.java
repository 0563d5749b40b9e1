/*
 * Owns the single database wrapper and builds CREATE TABLE statements from column lists. It also
 * batches writes: enqueue appends a DatabaseTask to the shared pendingTasks list and schedules the
 * flush runnable on the DB executor, and flush(false) runs the same runnable on the calling
 * thread. The pending list is guarded by locking on the list itself.
 */
package com.linecorp.linelite.app.module.store.db;

import com.linecorp.linelite.app.module.android.LineDatabaseHelper;
import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.base.executor.SingleThreadExecutor;
import com.linecorp.linelite.app.module.base.executor.jobs.DBHolder;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.LinkedList;

public final class DatabaseManager {

	private static DatabaseManager instance = null;

	/**
	 * Lazily creates the instance on first call, backed by LineDatabaseHelper.
	 */
	public static DatabaseManager getInstance() {
		if (null == instance) {
			instance = new DatabaseManager(new LineDatabaseHelper());
		}
		return instance;
	}

	/**
	 * The database and the queue are package-private so that FlushTask and the stores in this
	 * package can reach them directly.
	 */
	SqlDatabase database = null;
	private SingleThreadExecutor executor = DBHolder.getExecutor();
	LinkedList<DatabaseTask> pendingTasks = new LinkedList<DatabaseTask>();

	private DatabaseManager(SqlDatabase database) {
		this.database = database;
	}

	static void log(String message) {
		if (DevFlags.logDatabase.isEnabled())
			LOG.debug("DB", message);
	}

	// 컬럼 목록으로 테이블을 생성한다. 쿼리 실행에 성공하면 true.
	public boolean createTable(String tableName, ColumnList columnList) {
		// Each column becomes "name TYPE constraint, ". For example, a string primary key named
		// _key gives "_key STRING PRIMARY KEY NOT NULL, ". An unknown type code leaves the type
		// blank.
		int length = columnList.size();
		boolean succeeded = false;

		String columnQuery = "";
		for (int i = 0; i < length; i++) {
			Column column = columnList.get(i);
			if (null == column)
				continue;

			String type = "";
			if (Column.COLUMN_TYPE_INTEGER == column.type) {
				type = "INTEGER";
			} else if (Column.COLUMN_TYPE_STRING == column.type) {
				type = "STRING";
			} else if (Column.COLUMN_TYPE_BLOB == column.type) {
				type = "BLOB";
			} else if (Column.COLUMN_TYPE_DATETIME == column.type) {
				type = "DATETIME";
			}

			String constraint = "";
			if (1 == column.primaryKey)
				constraint = "PRIMARY KEY NOT NULL";

			columnQuery += String.format("%s %s %s, ", column.name, type,
					constraint);
		}
		
		// Drops the separator after the last column; with no columns the list stays empty.
		if (true == columnQuery.endsWith(", "))
			columnQuery = columnQuery.substring(0, columnQuery.length() - 2);

		String query = String
				.format("CREATE TABLE IF NOT EXISTS %s ( %s )",
						tableName, columnQuery);
		
		SqlQueryBuilder.log("QB1.query:" + query);
		log("createTable" + tableName);

		// Failures are logged and reported as false rather than thrown.
		try {
			database.execSql(query);
			succeeded = true;
		} catch (Exception e) {
			LOG.error(e);
		}

		return succeeded;
	}

	public void enqueue(DatabaseTask task) {
		synchronized (pendingTasks) {
			pendingTasks.add(task);
		}

		// Each enqueue schedules a flush. A flush drains whatever is pending when it runs, so one
		// run may execute several tasks and a later run may find the list empty.
		flush(true);
	}
	
	// 실제 flush 작업을 수행할 runnable
	private Runnable flushTask = new FlushTask(this, "DatabaseManager.flush");

	// async가 false이면 호출한 스레드에서 즉시 수행한다.
	public void flush(boolean async){
		if (true == async){
			executor.execute(flushTask);
		}else{
			flushTask.run();
		}
	}
}
