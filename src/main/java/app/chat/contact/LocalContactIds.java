/*
 * Maps each local id to the set of contact mids linked to it. Each set is persisted as one
 * space-joined string in a UTF-8 store with a caching layer, whose writes run on the origin write
 * job manager. getIds and replaceAll convert between sets and strings under the instance lock, and
 * ContactManager listens on handler for local ids.
 */
package app.chat.contact;

import app.cache.api.StringMapStore;
import app.chat.api.AppUtilKt;
import app.job.holder.OriginWriteJobHolder;
import app.provider.ContextProvider;
import app.provider.DefaultProvider;
import app.store.wrap.CachingStringStore;
import app.store.wrap.Utf8StringStore;
import app.util.EventDispatcher;
import com.linecorp.linelite.app.module.store.StoreManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LocalContactIds {
    public static LocalContactIds instance;
    public StringMapStore store;
    public EventDispatcher handler;

    public LocalContactIds(StringMapStore store, ContextProvider contextProvider) {
        this.store = store;
        this.handler = ((DefaultProvider) contextProvider).createContext();
    }

    public static synchronized LocalContactIds getInstance() {
        LocalContactIds localContactIds;
        synchronized (LocalContactIds.class) {
            if (instance == null) {
                instance = new LocalContactIds(new CachingStringStore(new Utf8StringStore(StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.LOCAL_ID_TO_CONTACT_ID)), OriginWriteJobHolder.getOriginWriteJobManager()), DefaultProvider.INSTANCE);
            }
            localContactIds = instance;
        }
        return localContactIds;
    }

    /**
     * Reads the stored string for localId and splits it back into a set; an id that was never
     * stored is looked up with an empty default.
     */
    public synchronized Set<String> getIds(String localId) {
        return AppUtilKt.splitToSet(this.store.get(localId, ""));
    }

    public synchronized void clear() {
        this.store.clear();
    }

    /** Replaces every stored local id with its mids, kept space-separated as getIds reads them. */
    public synchronized void replaceAll(Map<String, Set<String>> localIdToMids) {
        // Every join is built before clear, so the store is emptied only once the new values are
        // ready. Example: {"12": {"u1", "u2"}} is stored as "12" -> "u1 u2", in the set's
        // iteration order.
        HashMap<String, String> joined = new HashMap<String, String>();
        for (Map.Entry<String, Set<String>> entry : localIdToMids.entrySet()) {
            joined.put(entry.getKey(), AppUtilKt.joinWithSpaces(entry.getValue()));
        }
        this.store.clear();
        this.store.putAll(joined);
    }
}
