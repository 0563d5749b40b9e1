/*
 * Describes one database write (an insert, an update or raw SQL) that a prepare method sets up and
 * execute runs against the main database. Errors raised inside the switch are logged and not
 * rethrown, so callers cannot tell whether the write succeeded.
 */
package com.linecorp.linelite.app.module.store.db;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.chat.tabs.DevSettings;
import app.database.NoticeDbHelper;
import app.db.MainDbManager;
import app.core.AppRuntime;

import java.util.HashMap;

public class DatabaseTask
{
    /**
     * toString gives the lowercase text that execute writes into its log line.
     */
    public static enum Type
    {
        INSERT("insert"),
        UPDATE("udpate"),
        CUSTOM("custom");

        private String name;
        private Type(String name)
        {
            this.name = name;
        }

        public String toString()
        {
            return name;
        }
    };

    public Type type;
    public String table;
    /**
     * Used only by UPDATE. For the other types they stay null.
     */
    public String keyColumn = null;
    public String keyValue = null;
    public String query;
    public HashMap<String, Object> values;

    public DatabaseTask(String table)
    {
        this.table = table;
    }

    public void execute()
    {
        NoticeDbHelper db = AppRuntime.getMainDatabase();

        // A null type prints as null here. The switch below then throws NullPointerException, and
        // the catch logs it.
        String message = type + ", table:" + table +  ", query:" + query;

        if(DevSettings.enableLogDatabase.isEnabled())
        {
            LOG.infoFormat("DATABASE", message);
        }

        try
        {
            switch(type)
            {
                case INSERT:
                    db.database.openWritable().insert(table, null, db.toContentValues(values));
                    return;
                case UPDATE:
                    // For keyColumn id and keyValue 42, the where clause is "id = ?" with the
                    // single argument "42".
                    db.database.openWritable().update(table, db.toContentValues(values), String.format("%s = ?", keyColumn), new String[]{keyValue});
                    return;
                case CUSTOM:
                    // An empty query is skipped silently. A null query throws NullPointerException
                    // here, which is logged like any other failure.
                    if(query.length() > 0)
                        db.execSql(query);
                    return;
            }
        }
        catch(Throwable t)
        {
            LOG.logFullException(t, "");
        }
    }

    public void setCustomQuery(String query)
    {
        // Only type and query change. Values and key fields from an earlier prepare call stay set,
        // but CUSTOM never reads them.
        this.type = Type.CUSTOM;
        this.query = query;
    }

    /** Makes this an INSERT of one row: values maps each column to its value. */
    public void prepareInsert(HashMap<String, Object> values)
    {
        this.type = Type.INSERT;
        this.values = values;
    }

    /** Makes this an UPDATE of the rows whose keyColumn equals keyValue (bound as a parameter). */
    public void prepareUpdate(HashMap<String, Object> values, String keyColumn, String keyValue)
    {
        this.type = Type.UPDATE;
        this.values = values;
        this.keyColumn = keyColumn;
        this.keyValue = keyValue;
    }

    /** The same as setCustomQuery. */
    public void prepareCustom(String query)
    {
        setCustomQuery(query);
    }
}
