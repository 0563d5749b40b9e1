/*
 * Abstracts the SQL backend that the stores use. It offers raw statements, column-map inserts and
 * updates, loaders that fill caller-supplied collections, a row count, a single blob query, and
 * transaction control that FlushTask brackets as begin, mark successful and end.
 */
package com.linecorp.linelite.app.module.store.db;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;

public interface SqlDatabase {

	public void execSql(String sql);

	public void insert(String tableName, HashMap<String, Object> values);

	public void update(String tableName, HashMap<String, Object> values,
			String conditionKey, String conditionValue);

	public void loadKeys(HashSet<String> keys, String sql, String primaryKey);

	public void loadAll(Map<String, byte[]> items, String sql,
			String primaryKey, String valueKey);

	public void loadItems(Vector<Object> vector, HashMap<Object, Integer> keys, String sql,
			int primaryKey);

	public int count(String tableName, String primaryKey);

	public byte[] queryBytes(String query, String valueKey);

	public void beginTransaction();

	public void setTransactionSuccessful();

	public void endTransaction();
}
