/*
 * Keeps an ordered list of objects in a table keyed by an increasing integer _key, with each
 * serialized object in _val. In memory, items holds the objects in key order and indexes maps each
 * object to its key. On startup, items is filled with one null placeholder per row, and rows are
 * loaded in pages of up to 200 when a null slot is read. Writes update memory at once and queue a
 * DatabaseTask, so the table catches up on the next flush; only clear flushes synchronously.
 */
package com.linecorp.linelite.app.module.store.db;

import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.api.ObjectList;

import app.chat.api.AppUtilKt;

import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

/**
 * 저장소 데이터의 순서가 보장되어야 하는 경우의 ObjectList 구현체.
 */
public final class SqlObjectList implements ObjectList {

	/**
	 * Holds the integer key column's name; the table name is kept in table.
	 */
	private final String tableName = "_key";
	private final String valueColumn = "_val";

	private String table;
	private HashMap<Object, Integer> indexes = new HashMap<Object, Integer>();
	private Vector<Object> items = new Vector<Object>();

	/**
	 * Last key handed out, which add pre-increments. A fresh list starts at key 0, a loaded list
	 * continues after its last key, and a cleared list starts at 1.
	 */
	private Integer nextIndex = -1;
	private ColumnList columns = new ColumnList();

	private DatabaseManager manager = null;

	public SqlObjectList(String table) {
		this.table = table;

		columns.addColumn(tableName, Column.COLUMN_TYPE_INTEGER, 1);
		columns.addColumn(valueColumn, Column.COLUMN_TYPE_BLOB, 0);

		this.manager = DatabaseManager.getInstance();
		if (true == manager.createTable(table, columns)) {
			// 이전 사용중에 저장된 항목을 불러온다.
			initialize();
		}
	}

	private void initialize() {
		// For example, three stored rows give items [null, null, null]. Fetching slot 2 loads from
		// offset findLoadedBefore(2)=0, and the key of the last element then seeds nextIndex. This
		// needs loadItems to have filled the last slot and its entry in indexes.
		int count = manager.database.count(table, tableName);
		if (count <= 0)
			return;

		int pos = 0;
		for (pos = 0; pos < count; pos++) {
			items.add(null);
		}

		fetchAt(items.size() - 1, "loadItems");
		int key = indexes.get(items.lastElement());
		synchronized (nextIndex) {
			nextIndex = Math.max(key, 0);
		}
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public Object get(final int index) {
		// A null slot is a row not yet loaded; fetchAt loads the page that contains it, and the
		// slot is read again.
		Object element = items.get(index);
		if (null == element) {
			synchronized (this) {
				if (null == element) {
					if (true == fetchAt(index, "elementAt")) {
						element = items.get(index);
					}
				}
			}
		}
		return element;
	}

	@Override
	public synchronized void add(Object object) {
		// The key is reserved before the insert is queued, so keys grow with each add even though
		// the row is written later.
		int key = 0;
		synchronized (nextIndex) {
			key = ++nextIndex;
		}
		
		DatabaseTask task = new DatabaseTask(table);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put(tableName, key);
		map.put(valueColumn, AppUtilKt.serialize(object));
		// The object itself is the lookup key: remove, update and contains find it by equality in
		// indexes.
		indexes.put(object, key);
		items.add(object);
		task.prepareInsert(map);
		manager.enqueue(task);
	}

	@Override
	public synchronized void remove(Object object) {
		Integer key = indexes.get(object);
		if (null != key) {
			indexes.remove(object);
			// Vector.remove(Object) drops the first equal element, which shifts every later
			// position down by one.
			items.remove(object);
			TableCondition conditions = new TableCondition();
			conditions.add(tableName, key, TableCondition.Operator.Equal);
			String query = SqlQueryBuilder.deleteQuery(table, conditions);
	
			DatabaseTask task = new DatabaseTask(table);
			task.prepareCustom(query);
			manager.enqueue(task);
		}
	}

	@Override
	public synchronized void clear() {
		String query = SqlQueryBuilder.deleteQuery(table, null);

		DatabaseTask task = new DatabaseTask(table);
		task.prepareCustom(query);
		manager.enqueue(task);
		// The DELETE is flushed on this thread before the in-memory state is reset.
		manager.flush(false);
		
		items.clear();
		indexes.clear();

		// 빈 테이블을 대상으로 처음부터 다시 시작한다.
		synchronized (nextIndex) {
			nextIndex = 0;
		}
	}

	@Override
	public boolean isEmpty() {
		return items.isEmpty();
	}

	@Override
	public Vector getAll() {
		// Calling get on each index loads every null placeholder. The live items vector is then
		// returned, not a copy.
		for (int index = 0; index < items.size(); index++) {
			Object element = this.get(index);
		}
		return this.items;
	}

	@Override
	public boolean contains(Object entry) {
		return indexes.containsKey(entry);
	}

	/**
	 * Walks back from index over consecutive null slots, at most 100 positions, and returns the
	 * earliest one so a page starts at the first unloaded row. For example, with items [A, B,
	 * null, null, null] and index 4, it checks slots 3 and 2, stops at B and returns 2. An index
	 * past the end returns 0.
	 */
	private int findLoadedBefore(int index) {
		if (this.items.size() - 1 < index) {
			return 0;
		}

		int count = 100;
		int low = Math.max(0, index - count);

		int findIndex = index;
		int position = index - 1;

		while (position >= low) {
			if (this.items.get(position) == null) {
				findIndex = position;
			} else {
				break;
			}

			position--;
		}

		return findIndex;
	}

	/**
	 * Loads up to 200 rows ordered by _key, starting at offset low. The value of high is passed to
	 * loadItems as its int argument.
	 */
	private void loadPartial(int low, int high) {
		String order = "ASC";
		String orderCol = "_key";
		// offset, limit; offset
		String query = String.format(Locale.ENGLISH,
				"SELECT * FROM %s ORDER BY %s %s LIMIT %d, %d",
				table, orderCol, order, low, 200);
		log(String
				.format(Locale.ENGLISH,
						"loadPartialItems() count=%d, order=%d, offset=%d, index=%d",
						200, 1, low, high));
		manager.database.loadItems(items, indexes, query, high);
	}

	private boolean fetchAt(int index, String caller) {
		int findIndex = findLoadedBefore(index);
		log("fetchVectorItems() caller=" + caller + ", index=" + index
				+ ", targetIndex=" + findIndex);

		if (findIndex >= 0) {
			// findIndex serves as both the row offset and the int argument to loadItems.
			loadPartial(findIndex, findIndex);
			return true;
		}

		return false;
	}

	private static void log(final String string) {
		if (DevFlags.developerDebug.isEnabled()) {
			LOG.debug("[OVT] " + string);
		}
	}

	@Override
	public synchronized void update(Object object) {
		// Only objects already added are updated. The queued UPDATE rewrites _val where _key
		// equals the key in text form.
		Integer key = indexes.get(object);
		if (null != key){
	    	TableCondition conditions = new TableCondition();
			conditions.add(tableName, key, TableCondition.Operator.Equal);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put(valueColumn, AppUtilKt.serialize(object));
			DatabaseTask task = new DatabaseTask(table);
			task.prepareUpdate(map, tableName, key.toString());
			manager.enqueue(task);
		}
	}
}
