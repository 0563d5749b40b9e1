package com.linecorp.linelite.app.module.store;

import app.chat.api.AppUtilKt;

import app.job.holder.OriginWriteJobHolder;
import com.linecorp.linelite.app.module.store.api.StringStore;
import com.linecorp.linelite.app.module.store.impl.AsyncStringStore;
import app.store.wrap.Utf8StringStore;

/**
 * Wraps the LAST_UPDATED_TIME binary store in UTF-8 strings. Writes go through AsyncStringStore on
 * OriginWriteJobHolder's executor.
 */
public final class LastUpdatedTimeStore {

    private static LastUpdatedTimeStore instance;
    private StringStore store = null;

    public static LastUpdatedTimeStore getInstance() {
        if (instance == null) {
            AsyncStringStore asyncStringStore = new AsyncStringStore(new Utf8StringStore(StoreManager.getInstance().getBinaryKeyValueStore(StoreManager$StoreType.LAST_UPDATED_TIME)), OriginWriteJobHolder.getExecutor());
            instance = new LastUpdatedTimeStore(asyncStringStore);
        }
        return instance;
    }

    private LastUpdatedTimeStore(StringStore stringStore) {
        store = stringStore;
    }

    public final void setLastUpdateTime(String key, long time) {
        // Kept as the decimal text of the long, so 42 is stored as "42".
        store.put(key, String.valueOf(time));
    }

    public final long getLastUpdateTime(String key, long defaultTime) {
        return AppUtilKt.parseLongOrDefault(store.get(key, null), 0L, "LastUpdatedTimeStore.getLastUpdateTime.key=" + key);
    }
}
