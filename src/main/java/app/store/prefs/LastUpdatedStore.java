/*
 * Holds a single string store for last-update times, built on first call of getInstance. The
 * binary store that StoreManager returns for LAST_UPDATED_TIME is wrapped in Utf8StringStore and
 * then in CachingStringStore along with the origin write job manager.
 */
package app.store.prefs;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.cache.api.KeyValueStore;
import app.cache.api.StringMapStore;
import app.job.holder.OriginWriteJobHolder;
import app.store.wrap.CachingStringStore;
import app.store.wrap.Utf8StringStore;

/**
 * 마지막 업데이트 시간 스토어
 */
public class LastUpdatedStore
{
    public static LastUpdatedStore instance = null;

    public StringMapStore store = null;

    public LastUpdatedStore(StringMapStore store)
    {
        this.store = store;
    }

    public static synchronized LastUpdatedStore getInstance()
    {
        if (instance == null)
        {
            KeyValueStore binaryStore = StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.LAST_UPDATED_TIME);
            StringMapStore persistentStore = new Utf8StringStore(binaryStore);
            // Reads and writes go through the caching wrapper, with the Utf8StringStore beneath
            // it.
            instance = new LastUpdatedStore(new CachingStringStore(persistentStore, OriginWriteJobHolder.getOriginWriteJobManager()));
        }
        return instance;
    }
}
