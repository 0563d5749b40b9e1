/*
 * Builds SELECT * and DELETE statements for a table with an optional WHERE clause from a
 * TableCondition, logging each one when database logging is on. It also handles an operation by
 * passing its two parameters and creation time to ChatService.notifyLeaveGroup, reporting any
 * exception through DevTracer instead of rethrowing it.
 */
package com.linecorp.linelite.app.module.store.db;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.DevTracer;

import app.rpc.result.Operation;

public final class SqlQueryBuilder implements OperationHandler {

	static String selectQuery(String tableName, TableCondition conditions) {
		String query = String.format("SELECT * FROM %s", tableName);

		// A null or empty condition leaves the statement unfiltered, so selectQuery("t", null)
		// gives "SELECT * FROM t".
		if (null == conditions || conditions.isEmpty()) {
			;
		} else {
			query += " where ";
			query += conditions.build();
		}

		log("QB3.query:" + query);

		return query;
	}

	static String deleteQuery(String tableName, TableCondition conditions) {
		String query = String.format("DELETE FROM %s", tableName);

		// Without conditions the statement deletes every row; SqlByteStore.clear and
		// SqlObjectList.clear rely on this.
		if (null == conditions || conditions.isEmpty()) {
			;
		} else {
			query += " where ";
			query += conditions.build();
		}

		log("QB4.query:" + query);

		return query;
	}

	static final void log(final String string) {
		if (DevFlags.logDatabase.isEnabled()) {
			LOG.debug("DATABASE", string);
		}
	}

	@Override
	public final void onOperation(Operation operation) {
		String param1 = operation.getParam1();
		String param2 = operation.getParam2();
		long createdTime = operation.getCreatedTime();
		try {
			// Failures are traced under the tag NOTIFIED_LEAVE_GROUP and not rethrown to the
			// caller.
			ChatService.getInstance().notifyLeaveGroup(param1, param2, createdTime);
		}
		catch (Exception e) {
			DevTracer.traceFailedOperationProcessing(e, "NOTIFIED_LEAVE_GROUP");
		}

	}


}
