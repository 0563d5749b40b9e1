/*
 * Holds the cached Settings2 record under the single key "data" in a ValueCache over the SETTING
 * binary key-value store. It also holds a dispatcher that SettingsLoader uses to announce new
 * settings. getInstance builds the one shared store and gives it a factory that makes empty
 * Settings2 objects. load returns the stored record or null, fetch returns a new Settings2 copied
 * from it, and clear empties the backing cache.
 */
package app.server.config;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.chat.api.AppUtilKt;
import app.job.holder.LocalStoreBackgroundJobHolder;
import app.provider.ContextProvider;
import app.provider.DefaultProvider;
import app.cache.api.KeyValueStore;
import org.apache.thrift.TBase;
import app.store.wrap.ValueCache;
import app.util.EventDispatcher;

import app.rpc.result.Settings2;

public class SettingsStore  {
    public static SettingsStore instance;
    public EventDispatcher cache;
    public ValueCache store;

    public SettingsStore(ValueCache store, ContextProvider provider) {
        this.store = store;
        this.cache = ((DefaultProvider) provider).createContext();
    }

    /**
     * The method is synchronized at class level, so concurrent first calls still create just one
     * instance.
     */
    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            ValueCache.ValueFactory factory = new ValueCache.ValueFactory() {
                @Override
                public TBase create() {
                    return new Settings2();
                }
            };
            KeyValueStore store =  StoreManager.getInstance()
                    .getBinaryKeyValueStore(StoreManager.StoreType.SETTING);
            ValueCache wrapper = new ValueCache(store, factory, LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager());

            instance = new SettingsStore(wrapper, DefaultProvider.INSTANCE);
        }

        return instance;
    }

    /**
     * The result is a separate Settings2 filled by AppUtilKt.copyThriftStruct from the stored
     * record, not the stored object itself.
     */
    public Settings2 fetch() {
        Settings2 settings = new Settings2();
        AppUtilKt.copyThriftStruct(settings, load(null));
        return settings;
    }

    /**
     * The def argument is ignored, so the result is null when nothing is stored.
     * SettingsLoader.fetch holds this same monitor while it compares and writes.
     */
    public synchronized Settings2 load(Settings2 def) {
        return (Settings2) store.getOrDefault("data", null);
    }

    public synchronized void clear() {
        store.clear();
    }
}
