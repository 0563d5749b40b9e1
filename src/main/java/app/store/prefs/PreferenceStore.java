/*
 * Offers string preferences as one shared instance that passes every StringMapStore call to the
 * wrapped store. getInstance builds it on first use: the binary store StoreManager returns for
 * PREFERENCE, in Utf8StringStore, in CachingStringStore with the origin write job manager.
 */
package app.store.prefs;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.cache.api.KeyValueStore;
import app.cache.api.StringMapStore;
import app.job.holder.OriginWriteJobHolder;
import app.store.wrap.CachingStringStore;
import app.store.wrap.Utf8StringStore;

import java.util.HashMap;

public class PreferenceStore implements StringMapStore
{
    /**
     * volatile so that a thread passing the unlocked null check sees a fully built instance.
     */
    public static volatile PreferenceStore instance;

    public StringMapStore store;

    public PreferenceStore(StringMapStore store)
    {
        this.store = store;
    }

    /**
     * Double-checked: the lock is taken only while instance is null, and the second check inside
     * keeps it from being built twice.
     */
    public static PreferenceStore getInstance()
    {
        if (instance == null)
        {
            synchronized (PreferenceStore.class)
            {
                if (instance == null)
                {
                    KeyValueStore binaryStore = StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.PREFERENCE);
                    instance = new PreferenceStore(new CachingStringStore(new Utf8StringStore(binaryStore), OriginWriteJobHolder.getOriginWriteJobManager()));
                }
            }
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


    /**
     * Only get and put lock on the instance; clear, remove, getAll and putAll call the store
     * without that lock.
     */
    @Override
    public synchronized String get(String key, String defaultValue)
    {
        return store.get(key, defaultValue);
    }

    @Override
    public synchronized void put(String key, String value)
    {
        store.put(key, value);
    }


    @Override
    public void putAll(HashMap<String, String> map)
    {
        store.putAll(map);
    }
}
