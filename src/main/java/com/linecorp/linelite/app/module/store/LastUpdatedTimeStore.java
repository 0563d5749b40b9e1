/*
 * Records a last-update timestamp per key as decimal text in the map store held by
 * LastUpdatedStore. It reads each timestamp back as a long, falling back to a caller-supplied
 * default.
 */
package com.linecorp.linelite.app.module.store;

import app.chat.api.AppUtilKt;

import app.job.holder.OriginWriteJobHolder;
import app.cache.api.StringMapStore;
import app.store.prefs.LastUpdatedStore;
import app.store.wrap.Utf8StringStore;

public final class LastUpdatedTimeStore {

    private static LastUpdatedTimeStore instance;
    private StringMapStore store = null;

    public static LastUpdatedTimeStore getInstance() {
        if (instance == null) {
            StringMapStore asyncStringStore = LastUpdatedStore.getInstance().store;
            instance = new LastUpdatedTimeStore(asyncStringStore);
        }
        return instance;
    }

    private LastUpdatedTimeStore(StringMapStore stringStore) {
        store = stringStore;
    }

    public final void setLastUpdateTime(String key, long time) {
        // For example, 1500L is stored as "1500".
        store.put(key, String.valueOf(time));
    }

    public final long getLastUpdateTime(String key, long defaultTime) {
        // A missing key passes null to the parser together with defaultTime. The label names the
        // key, for example "LastUpdatedTimeStore.getLastUpdateTime.key=chat".
        return AppUtilKt.parseLongOrDefault(store.get(key, null), defaultTime, "LastUpdatedTimeStore.getLastUpdateTime.key=" + key);
    }
}
