/*
 * Keeps login values as strings in a DbKeyValueStore, passing each StringMapStore call straight to
 * the wrapped store. getInstance builds the single instance on first use.
 */
package app.store.prefs;

import app.cache.api.KeyValueStore;
import app.cache.api.StringMapStore;
import app.core.AppRuntime;
import app.db.DbKeyValueStore;
import app.notify.RequestFactory;
import app.store.wrap.Utf8StringStore;

import java.util.HashMap;

public class LoginInfoStore implements StringMapStore
{
    public static LoginInfoStore instance = null;

    public StringMapStore store;
    /** The login values as preferences (LAST_LOGIN_MID, ...): the same map as store. */
    public final StringMapStore prefs;

    public LoginInfoStore(StringMapStore store)
    {
        this.store = store;
        // prefs and store refer to the same object, so a change through either is seen by both.
        this.prefs = store;
    }

    public static synchronized LoginInfoStore getInstance()
    {
        if (instance == null)
        {
            // Builds the DbKeyValueStore directly, its table named by
            // buildPrefixedKey("LOGIN_INFO"); the cast throws ClassCastException if the runtime's
            // store factory is not a RequestFactory.
            KeyValueStore binaryStore = new DbKeyValueStore(((RequestFactory)AppRuntime.getStoreFactory()).buildPrefixedKey("LOGIN_INFO"));
            instance = new LoginInfoStore(new Utf8StringStore(binaryStore));
        }

        return instance;
    }

    @Override
    public void clear()
    {
        store.clear();
    }

    @Override
    public void remove(String key)
    {
        store.remove(key);
    }

    @Override
    public HashMap<String, String> getAll()
    {
        return store.getAll();
    }

    @Override
    public String get(String key, String defaultValue)
    {
        return store.get(key, defaultValue);
    }

    @Override
    public void put(String key, String value)
    {
        store.put(key, value);
    }

    @Override
    public void putAll(HashMap<String, String> map)
    {
        store.putAll(map);
    }
}
