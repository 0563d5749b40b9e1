/*
 * Keeps a list of arbitrary objects by storing each one, serialized, as a row whose integer "_key"
 * keeps growing, while mirroring the rows in memory. items holds the objects in ascending key
 * order, with null where a row has not been read yet, and indexMap maps each loaded object to its
 * key. The constructor sizes items to the row count with null placeholders, loads the last page
 * and sets counter from the last key; get later fills gaps through fetchItems, which reads up to
 * 200 rows by offset. addItem, removeItem and offerItem queue their INSERT, DELETE or UPDATE on
 * the shared manager and update items and indexMap themselves.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.db.DatabaseTask;
import com.linecorp.linelite.app.module.store.db.TableCondition;

import app.core.AppRuntime;
import app.cache.api.ItemList;
import app.chat.api.AppUtilKt;
import app.chat.tabs.DevSettings;
import app.util.ObjectSerializer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

/***
 *
 * 임의 객체 데이터의 경우 별도의 스키마 정의 없이 직렬화로 저장하고
 * 이를 다시 역직렬화 하여 가져와야 하는 ByteArray 기반의 구현체이다.
 *
 */
public class DbObjectList implements ItemList {

    public String       tableName;

    /**
     * Object-to-key map used by contains, removeItem and offerItem; lookups follow the objects'
     * equals and hashCode.
     */
    public HashMap<Object, Integer> indexMap = new HashMap<>();

    /**
     * Position i holds the row at offset i in ascending key order, so gaps in the keys left by
     * removals do not leave gaps here.
     */
    public Vector<Object> items = new Vector<>();
    /**
     * Last key handed out; addItem adds one and uses the result. An empty table leaves it at -1,
     * so the first key there is 0.
     */
    public Integer counter = new Integer(-1);

    public MainDbManager dbManager;
    public TableSchema tableSchema = new TableSchema();

    public DbObjectList(String tableName){

        dbManager = MainDbManager.INSTANCE;

        this.tableName = tableName;

        // 스키마 정의부 (컬럼명, 타입, 플래그)
        tableSchema.addColumn("_key", 1, 1);

        // 객체의 직렬화 결과물을 저장할 공간
        tableSchema.addColumn("_val", 3, 0);

        // Rows are counted and loaded only when createTable returns true.
        if(dbManager.createTable(tableName,tableSchema) == true){

            SQLiteDatabase database = AppRuntime.getMainDatabase().database.openWritable();
            // COUNT gives the list length and MAX the fallback for the last key used.
            String query = String.format("SELECT COUNT(%s), MAX(%s) FROM %s", "_key", "_key", this.tableName);

            int tableLength = 0;
            int maxKey = 0;
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(query, null);
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    tableLength = cursor.getInt(0);
                    maxKey = cursor.getInt(1);
                }
            } finally {
                AppUtilKt.closeCursor(cursor);
            }

            if( tableLength <= 0 ){
                return;
            }

            // One null placeholder per row, so size() is right before any row is read.
            for(int i = 0; i < tableLength; i++) {
                items.add(null);
            }

            // Loads the page ending at the last position. Example: with 500 rows, objectIndex is
            // 499, fetchItems walks back through 100 empty slots to 399, and the query reads rows
            // 399 to 499.
            fetchItems(items.size() - 1, "loadItems");

            Integer lastKey = indexMap.get(items.lastElement());
            // The last object's key wins; if that slot stayed null, indexMap has no entry and
            // MAX(_key) is used instead. Example: keys 0, 4 and 7 give counter 7, so the next
            // addItem uses 8.
            int lastIndex = lastKey != null ? lastKey : maxKey;
            synchronized (counter) {
                counter = Math.max(lastIndex, 0);
            }

        }
    }

    @Override
    public synchronized void clear() {

        TableCondition condition = null; // 조건을 지정하지 않음으로 테이블 전체를 지운다.

        String query = AppUtilKt.buildDeleteQuery(this.tableName,condition);

        DatabaseTask task = new DatabaseTask(this.tableName);
        task.setCustomQuery(query);
        dbManager.enqueue(task);

        // Flushes after queuing the DELETE, before emptying the in-memory copies.
        dbManager.flush(false);

        items.clear();
        indexMap.clear();
        synchronized (counter) {
            // After a clear the first key handed out is 1, not 0.
            counter = 0;
        }

    }

    @Override
    public Vector toVector() {
        // Each get call fills its position, so the whole table is read before the method returns.
        for (int i = 0; i < items.size(); i++) {
            get(i);
        }
        // Returns the list's own items vector, not a copy.
        return items;
    }

    @Override
    public Object get(int index) {

        // An index outside the list throws from Vector.get before any fetch.
        Object object = items.get(index);

        if (object == null) {

            synchronized (this) {

                if (object == null) {

                    // A successful fetch fills this position and the ones around it, so the slot
                    // is read again; if deserializing its row gave null, null is returned.
                    if (fetchItems(index, "elementAt")) {
                        return items.get(index);
                    }
                }
            }
        }

        return object;
    }

    @Override
    public boolean contains(Object object) {

        // Only objects that have been loaded or added are in indexMap, so a row not read yet
        // reports false.
        return indexMap.containsKey(object);
    }

    @Override
    public synchronized void addItem(Object object) {

        int index;

        synchronized (counter) {
            // The key is taken before the object is serialized or queued, so each call gets the
            // next value.
            counter = counter+1;
            index = counter;
        }

        DatabaseTask task = new DatabaseTask(this.tableName);

        HashMap<String,Object> map = new HashMap<>();
        map.put("_key",index);

        // 객체를 직렬화하여 저장한다.
        map.put("_val", ObjectSerializer.serialize(object));

        // The object is appended at the end, in line with its key being larger than any before.
        this.indexMap.put(object,index);
        this.items.add(object);
        task.type = DatabaseTask.Type.INSERT;
        task.values = map;

        dbManager.enqueue(task);
    }

    @Override
    public synchronized void removeItem(Object object) {

        // Objects not in indexMap, whether never added or not loaded yet, are ignored.
        Integer index = indexMap.get(object);
        if (index != null) {
            indexMap.remove(object);
            // Vector.remove drops the first equal element, so later positions move down one, as
            // their rows' offsets do once the DELETE has run.
            items.remove(object);

            TableCondition condition = new TableCondition();
            condition.add("_key",index, TableCondition.Operator.Equal);
            String query = AppUtilKt.buildDeleteQuery(this.tableName,condition);

            DatabaseTask task = new DatabaseTask(this.tableName);
            task.setCustomQuery(query);

            dbManager.enqueue(task);
        }
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public synchronized void offerItem(Object object) {

        // Rewrites the stored bytes of an object already known, keyed by its indexMap entry;
        // unknown objects are ignored.
        Integer index = indexMap.get(object);
        if (index != null) {

            TableCondition.Operator operator = TableCondition.Operator.Equal;
            String whereValue = index.getClass().equals(String.class)
                    ? String.format("'%s'", index.toString().replace("'", "''")) : index.toString();
            String where_core = String.format("%s%s%s", "_key", operator.getOperator(), whereValue);

            HashMap<String,Object> map = new HashMap<>();

            // 객체를 직렬화하여 저장한다.
            map.put("_val", ObjectSerializer.serialize(object));

            DatabaseTask task = new DatabaseTask(tableName);
            task.type = DatabaseTask.Type.UPDATE;
            task.values = map;
            task.keyColumn = "_key";
            // The key is passed in its string form.
            task.keyValue = index.toString();

            dbManager.enqueue(task);
        }
    }

    public void logDebug(String message) {
        // Debug lines are written only while the developer debug setting is on.
        if (DevSettings.developerDebug.isEnabled()) {
            LOG.log(LOG.LEVEL.DEBUG, "[OVT] " + message);
        }
    }

    /**
     * Fills null positions of items from the table, starting at or before objectIndex. Returns
     * false only for a negative objectIndex, since every other path gives a start of 0 or more.
     */
    public final boolean fetchItems(int objectIndex, String message) {

        int index;

        // An index past the end of the list makes the read start from position 0.
        if (items.size() - 1 < objectIndex) {
            index = 0;
        } else {
            // 요청 위치 바로 앞에서부터 최대 100개까지 비어 있는 구간의 시작 위치를 찾는다.
            int minIndex = Math.max(0, objectIndex - 100);
            index = objectIndex;
            for (int i = objectIndex - 1; i >= minIndex && items.get(i) == null; i--) {
                index = i;
            }
        }

        logDebug("fetchVectorItems() caller=" + message + ", index=" + objectIndex + ", targetIndex=" + index);

        // DB 결과로부터 아이템 생성 (한 번에 최대 200개)
        if (index >= 0) {

            // LIMIT offset, count: skips index rows in key order and reads at most 200;
            // Locale.ENGLISH keeps the %d numbers in plain ASCII digits.
            String query = String.format(Locale.ENGLISH, "SELECT * FROM %s ORDER BY %s %s LIMIT %d, %d", tableName, "_key", "ASC", index, 200);
            logDebug(String.format(Locale.ENGLISH, "loadPartialItems() count=%d, order=%d, offset=%d, index=%d", 200, 1, index, index));

            SQLiteDatabase database = AppRuntime.getMainDatabase().database.openWritable();
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(query, null);

                if (index < 0) {
                    index = 0;
                }

                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        // Stops at the first position already filled, so loaded objects are never
                        // replaced.
                        if (items.get(index) != null) {
                            return true;
                        }

                        // Reads the first column as the key and the second as the serialized
                        // object.
                        int key = cursor.getInt(0);

                        Object object = ObjectSerializer.deserialize(cursor.getBlob(1));

                        // A row that deserializes to null leaves its slot null, but index still
                        // advances so the later rows stay at their offsets.
                        if (object != null) {
                            indexMap.put(object, key);
                            items.set(index, object);
                        }
                        index++;
                    } while (cursor.moveToNext());
                }
            } finally {
                AppUtilKt.closeCursor(cursor);
            }

            return true;
        }

        return false;
    }
}
