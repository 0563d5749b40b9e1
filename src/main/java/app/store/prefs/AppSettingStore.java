/*
 * Gives string access to the app settings: each StringMapStore call is passed straight to the
 * wrapped store. getInstance builds the single instance on first use from the binary store
 * StoreManager returns for APP_SETTING, wrapped in Utf8StringStore. hasFatalError and
 * clearFatalError test and remove one fixed key.
 */
package app.store.prefs;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.cache.api.KeyValueStore;
import app.cache.api.StringMapStore;
import app.store.wrap.Utf8StringStore;

import java.util.HashMap;

public class AppSettingStore implements StringMapStore
{
    /**
     * Set once by getInstance and then returned on every call.
     */
    public static AppSettingStore instance = null;

    public StringMapStore store;

    public AppSettingStore(StringMapStore store)
    {
        this.store = store;
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one instance.
     */
    public static synchronized AppSettingStore getInstance()
    {
        if (instance == null)
        {
            KeyValueStore binaryStore = StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.APP_SETTING);
            instance = new AppSettingStore(new Utf8StringStore(binaryStore));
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
    public String get(String key, String defValue)
    {
        return store.get(key, defValue);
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

    public boolean hasFatalError()
    {
        synchronized (this)
        {
            // Only whether the key is present counts; any stored value reports an error.
            return store.get("KEY_FATAL_ERROR_CODE", null) != null;
        }
    }

    public void clearFatalError()
    {
        store.remove("KEY_FATAL_ERROR_CODE");
    }
}
