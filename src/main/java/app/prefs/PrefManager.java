/*
 * Holds the shared preference state: one static instance, a key-to-setting map that PrefSetting
 * constructors fill, a string store over the preference key-value store, and an executor.
 */
package app.prefs;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.job.holder.OriginWriteJobHolder;
import app.cache.api.StringMapStore;
import app.store.wrap.Utf8StringStore;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class PrefManager {

    public static PrefManager instance = new PrefManager();

    public Executor executor = OriginWriteJobHolder.getOriginWriteJobManager();
    public HashMap<String, PrefSetting> settings;

    public StringMapStore storage;

    public PrefManager() {

        this.settings = new HashMap<>();

        this.storage = new Utf8StringStore(StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.PREFERENCE));
    }

    public void reset() {

        storage.clear();

        // Storage is cleared before the lock is taken. The lock is the same monitor PrefSetting
        // uses when registering, so no setting is added to the map mid-iteration.
        synchronized (this) {
            for(PrefSetting setting : settings.values()) {
                setting.reset();
            }
        }
    }
}
