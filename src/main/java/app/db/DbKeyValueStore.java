/*
 * Persists String keys with byte-array values as rows of the named table, one "_key" column and
 * one "_val" column, and keeps the known keys in memory. The constructor asks the shared
 * MainDbManager to create the table and, when that call returns true, reads every existing key
 * into the keys set. put, remove and clear send their writes as DatabaseTask objects to the
 * manager's queue, while get and getAll query the database directly through a cursor. The keys set
 * decides whether put sends an INSERT or an UPDATE, and contains answers from it alone.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.linecorp.linelite.app.module.store.db.DatabaseTask;
import com.linecorp.linelite.app.module.store.db.TableCondition;

import app.core.AppRuntime;
import app.cache.api.KeyValueStore;
import app.chat.api.AppUtilKt;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/***
 *
 * KeyValueStore 인터페이스의 구현
 *
 * 전달받는 String 타입 Key와 byte[] 타입 Value를 지정한 DB 테이블의 레코드에 저장/갱신/삭제/로딩 한다.
 */
public class DbKeyValueStore implements KeyValueStore {

    /**
     * Table used by every query and task this store builds.
     */
    public String tableName;
    /**
     * In-memory copy of the stored keys: filled from the table at construction, added to by put,
     * shrunk by remove, and emptied by clear.
     */
    public HashSet<String> keys = new HashSet<>();

    /**
     * Shared manager whose queue receives every write this store makes.
     */
    public MainDbManager dbManager;
    /**
     * Column definitions handed to createTable.
     */
    public TableSchema tableSchema = new TableSchema();

    public DbKeyValueStore(String tableName){

        dbManager = MainDbManager.INSTANCE;

        this.tableName = tableName;

        // 스키마 정의부 (컬럼명, 타입, 플래그)
        tableSchema.addColumn("_key",2,1);
        // The numeric type and flag values are passed to createTable as they are.
        tableSchema.addColumn("_val",3,0);

        // Keys are loaded only when createTable returns true; otherwise the set starts empty, so
        // contains is false for every key and the first put of each key is sent as an INSERT.
        if(dbManager.createTable(tableName,tableSchema) == true){

            // 지정된 테이블에서 Key값만 추출하여 메모리에 로딩한다.
            String query = String.format("SELECT %s FROM %s","_key",this.tableName);
            // The read uses the handle opened from the runtime's main database, not the manager.
            SQLiteDatabase database = AppRuntime.getMainDatabase().database.openWritable();
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(query, null);
                // On an empty table the loop is skipped and the key set stays empty.
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        int keyColumnIndex = cursor.getColumnIndex("_key");

                        keys.add(cursor.getString(keyColumnIndex));
                    } while (cursor.moveToNext());
                }
            } finally {
                // Runs whether or not the query or the loop threw.
                AppUtilKt.closeCursor(cursor);
            }

        }
    }

    /**
     *
     * 지정한 테이블의 모든 레코드와 관련한 항목을 제거한다.
     *
     */
    @Override
    public void clear(){

        // A null condition builds a DELETE with no WHERE part.
        TableCondition condition = null; // 조건을 지정하지 않음으로 테이블 전체를 지운다.

        String query = AppUtilKt.buildDeleteQuery(this.tableName,condition);

        DatabaseTask task = new DatabaseTask(this.tableName);
        task.setCustomQuery(query);
        dbManager.enqueue(task);

        // The key set is emptied right after the DELETE is queued, so contains and put treat every
        // key as new from here on.
        this.keys.clear();

        // Only clear calls flush after queuing; put and remove leave their tasks on the queue.
        dbManager.flush(false);
    }

    /**
     *
     * 처리할 DB 작업 큐에 지정한 키를 Where 조건으로 하는 DELETE 처리를 사용하여 항목을 삭제 요청한다.
     *
     */
    @Override
    public void remove(String key) {

        TableCondition condition = new TableCondition();

        // Matches the single row whose "_key" equals the given key.
        condition.add("_key",key, TableCondition.Operator.Equal);

        String query = AppUtilKt.buildDeleteQuery(this.tableName,condition);

        DatabaseTask task = new DatabaseTask(this.tableName);
        task.setCustomQuery(query);

        // The key leaves the set before the DELETE is queued, and a DELETE is queued even for a
        // key the set did not hold.
        this.keys.remove(key);

        dbManager.enqueue(task);
    }

    /**
     *
     * 지정한 테이블의 모든 레코드를 읽어 Key/Value 쌍의 HashMap으로 반환한다.
     *
     */
    @Override
    public Map<String, byte[]> getAll() {

        Cursor cursor = null;

        // With no manager this returns null rather than an empty map.
        if(this.dbManager == null){
            return null;
        }

        // A null condition selects every row of the table.
        String query = AppUtilKt.buildSelectQuery(this.tableName,null);

        Map<String, byte[]> map = new HashMap<>();

        SQLiteDatabase database = AppRuntime.getMainDatabase().database.openWritable();
        try {
            cursor = database.rawQuery(query, null);
            // If the table is empty, moveToFirst is false and an empty map is returned.
            if (cursor.moveToFirst()) {
                do {
                    String key = cursor.getString(cursor.getColumnIndex("_key"));
                    byte[] value = cursor.getBlob(cursor.getColumnIndex("_val"));

                    // Should two rows share a key, the one read later replaces the earlier in the
                    // map.
                    map.put(key,value);
                } while (cursor.moveToNext());
            }
        } finally {
            AppUtilKt.closeCursor(cursor);
        }

        return map;
    }

    /**
     *
     * 전달받은 모든 Key/Value 쌍을 저장한다.
     *
     */
    @Override
    public void putAll(Map<String, byte[]> map) {

        // Each entry goes through put, so every pair becomes its own queued INSERT or UPDATE.
        Iterator iter = map.entrySet().iterator();
        String key;
        byte[] val;

        while(iter.hasNext()) {

            Map.Entry entry = (Map.Entry) iter.next();

            key = (String) entry.getKey();
            val = (byte[]) entry.getValue();

            put(key,val);
        }
    }

    /**
     *
     * 키가 이미 존재하면 UPDATE, 아니면 INSERT 작업을 DB 작업 큐에 추가한다.
     *
     */
    @Override
    public byte[] put(String key, byte[] val) {

        // Example: put("a", v1) on a new key sends an INSERT of "a" and v1 and adds "a" to the
        // set; a later put("a", v2) sends an UPDATE that sets "_val" where "_key" is "a".
        DatabaseTask task = new DatabaseTask(this.tableName);

        HashMap<String,Object> values = new HashMap<>();
        values.put("_val",val);

        // The choice rests on the in-memory set only; the table is not checked.
        if(keys.contains(key)) {

            task.type = DatabaseTask.Type.UPDATE;
            task.values = values;
            task.keyColumn = "_key";
            task.keyValue = key;
        }
        else{
            // "_key" goes into the values only for an INSERT; an UPDATE names its row through
            // keyColumn and keyValue.
            values.put("_key",key);
            keys.add(key);

            task.type = DatabaseTask.Type.INSERT;
            task.values = values;
        }

        dbManager.enqueue(task);

        // Returns the value passed in, not any value stored before.
        return val;
    }

    /**
     *
     * 로컬 스토어에 구축된 키 리스트를 기반으로 해당 Key 값이 존재하는지 반환한다.
     *
     */
    @Override
    public boolean contains(String key) {

        // Answered from memory without a query, so it reflects every put and remove made through
        // this object.
        return this.keys.contains(key);
    }


    /**
     *
     * Key값을 기반으로 원하는 레코드 1개를 검색하여 해당 Value값을 가져온다.
     *
     */
    @Override
    public byte[] get(String key, byte[] defValue) {

        // defValue is returned when no row matches the key.
        byte[] returnVal = defValue;
        Cursor cursor = null;

        if(this.dbManager == null){
            // Without a manager this returns null, not defValue.
            return null;
        }

        TableCondition condition = new TableCondition();

        condition.add("_key",key, TableCondition.Operator.Equal);

        String query = AppUtilKt.buildSelectQuery(this.tableName,condition);
        SQLiteDatabase database = AppRuntime.getMainDatabase().database.openWritable();

        try {
            cursor = database.rawQuery(query, null);

            // When several rows match, only the first one's value is used.
            if (cursor != null && cursor.getCount() != 0) {

                cursor.moveToFirst();

                returnVal = cursor.getBlob(cursor.getColumnIndex("_val"));
            }
        } finally {
            AppUtilKt.closeCursor(cursor);
        }

        return returnVal;
    }
}
