/*
 * Holds one column definition that DatabaseManager.createTable turns into SQL.
 */
package com.linecorp.linelite.app.module.store.db;

public final class Column {

	private ColumnList owner;

	public static final int COLUMN_TYPE_INTEGER = 1;
	public static final int COLUMN_TYPE_STRING = 2;
	public static final int COLUMN_TYPE_BLOB = 3;
	public static final int COLUMN_TYPE_DATETIME = 4;

	public String name;
	public int type;
	/**
	 * Only the value 1 makes createTable emit a primary-key constraint; any other value means
	 * none.
	 */
	public int primaryKey;
	
	public Column(ColumnList owner) {
		this.owner = owner;
	}
}
