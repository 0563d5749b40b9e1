/*
 * Keeps an ordered list of column definitions for a table. Adding a name that is already present
 * replaces the earlier entry, which moves it to the end.
 */
package com.linecorp.linelite.app.module.store.db;

import java.util.ArrayList;

public final class ColumnList {

	private ArrayList<Column> columns = new ArrayList<Column>();

	public ColumnList() {
		/* nothing */}

	public int size() {
		return columns.size();
	}

	public Column get(int index) {
		if (index >= columns.size())
			return null;
		return columns.get(index);
	}

	/**
	 * Returns false only for an empty name. For example, adding "_key" twice leaves a single
	 * "_key" entry as the last column.
	 */
	public boolean addColumn(String name, int type, int primaryKey) {
		if (name.length() <= 0)
			return false;

		Column col = new Column(this);

		for (int i = 0; i < columns.size(); i++) {
			if (name.equals(columns.get(i).name)) {
				columns.remove(i);
				break;
			}
		}
		col.name = name;
		col.type = type;
		col.primaryKey = primaryKey;
		columns.add(col);

		return true;
	}

}
