/*
 * Stores byte arrays in a two-column table with _key as a string primary key and _val as a blob,
 * through DatabaseManager. Reads query the database directly, while writes are queued as
 * DatabaseTasks and applied by a later flush, so a get right after put may not yet see the value.
 * An in-memory key set loaded at construction decides between insert and update and answers
 * contains without a query.
 */
package com.linecorp.linelite.app.module.store.db;

import com.linecorp.linelite.app.module.store.api.BytesStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * DatabaseMgr를 내부적으로 활용하는 BytesStore 구현.
 */
public final class SqlByteStore implements BytesStore {

	private final String keyColumn = "_key";
	private final String valueColumn = "_val";
	
	private String tableName;
	private HashSet<String> keys = new HashSet<String>();
	private ColumnList columns = new ColumnList();
	private DatabaseManager manager = null;
	
	public SqlByteStore(String tableName){
		this.tableName = tableName;
		
		columns.addColumn(keyColumn, Column.COLUMN_TYPE_STRING, 1);
		columns.addColumn(valueColumn, Column.COLUMN_TYPE_BLOB, 0);
		
		this.manager = DatabaseManager.getInstance();
		// Keys are loaded only when the CREATE TABLE statement succeeds; otherwise the set starts
		// empty.
		if (true == manager.createTable(tableName, columns)){
			// 이전 사용중에 저장된 keys 목록을 불러온다.
			String sql = String.format("SELECT %s FROM %s", keyColumn, this.tableName);
			manager.database.loadKeys(keys, sql, keyColumn);
		}
	}
	
	@Override
	public byte[] get(String key) {
		if (null == manager)
			return null;

		TableCondition conditions = new TableCondition();
		conditions.add(keyColumn, key, TableCondition.Operator.Equal);
		String query = SqlQueryBuilder.selectQuery(tableName, conditions);

		return manager.database.queryBytes(query, valueColumn);
	}

	@Override
	public byte[] put(String key, byte[] value) {
		DatabaseTask dbtask = new DatabaseTask(tableName);

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(valueColumn, value);

		// A known key becomes an UPDATE of the value column only, while a new key is recorded and
		// INSERTed with both columns. For example, calling put("a", x) twice queues one insert and
		// then one update.
		if (true == keys.contains(key)) {
			dbtask.prepareUpdate(data, keyColumn, key);
		} else {
			data.put(keyColumn, key);
			keys.add(key);

			dbtask.prepareInsert(data);
		}

		manager.enqueue(dbtask);
		return value;
	}

	@Override
	public void remove(String key) {
		TableCondition conditions = new TableCondition();
		conditions.add(keyColumn, key, TableCondition.Operator.Equal);
		String query = SqlQueryBuilder.deleteQuery(tableName, conditions);

		DatabaseTask dbtask = new DatabaseTask(tableName);
		dbtask.prepareCustom(query);

		// The key leaves the set at once, so contains returns false even before the queued DELETE
		// has run.
		keys.remove(key);

		manager.enqueue(dbtask);
	}

	@Override
	public void clear() {
		String query = SqlQueryBuilder.deleteQuery(tableName, null);

		DatabaseTask dbtask = new DatabaseTask(tableName);
		dbtask.prepareCustom(query);

		manager.enqueue(dbtask);
		keys.clear();
		
		// Runs the queued DELETE, and any earlier pending tasks, on this thread, so the table is
		// empty when clear returns.
		manager.flush(false);
	}

	@Override
	public boolean contains(String key) {
		return keys.contains(key);
	}

	@Override
	public Map<String, byte[]> getAll() {
		if (null == manager)
			return null;

		String query = SqlQueryBuilder.selectQuery(tableName, null);

		HashMap<String, byte[]> map = new HashMap<String, byte[]>();
		// loadAll fills the map from the query's rows, reading the key and value columns named
		// here.
		manager.database.loadAll(map, query, keyColumn, valueColumn);

		return map;
	}

	@Override
	public void putAll(Map<String, byte[]> map) {
		for (Map.Entry<String, byte[]> entry : map.entrySet()) {
			put(entry.getKey(), entry.getValue());
		}
	}

}
