/*
 * Persists synced RawContact records, each keyed by its id, in a ValueCache over the
 * synced-local-contact store; writes run on the local store background job manager. A factory
 * supplies empty RawContact objects for decoding. getInstance creates the single instance lazily,
 * and get, putAll and clear all lock that instance.
 */
package app.chat.contact;

import app.job.holder.LocalStoreBackgroundJobHolder;
import app.store.wrap.ValueCache;
import com.linecorp.linelite.app.module.store.StoreManager;
import app.rpc.result.RawContact;
import org.apache.thrift.TBase;

import java.util.HashMap;
import java.util.Vector;

public class SyncedContactsManager {
    public static SyncedContactsManager instance;
    public ValueCache store;

    public SyncedContactsManager(ValueCache store) {
        this.store = store;
    }

    public static synchronized SyncedContactsManager getInstance() {
        SyncedContactsManager syncedContactsManager;
        synchronized (SyncedContactsManager.class) {
            if (instance == null) {
                instance = new SyncedContactsManager(new ValueCache(StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.SYNCHED_LOCAL_CONTACT), new ValueCache.ValueFactory() {
                    @Override
                    public TBase create() {
                        return new RawContact();
                    }
                }, LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager()));
            }
            syncedContactsManager = instance;
        }
        return syncedContactsManager;
    }

    public synchronized void clear() {
        this.store.clear();
    }

    /** The raw contact last synced for a local phone contact id, or def when there is none. */
    public synchronized RawContact get(String id, RawContact def) {
        return (RawContact) this.store.getOrDefault(id, def);
    }

    /** Stores each synced raw contact under its local id. */
    public synchronized void putAll(Vector<RawContact> rawContacts) {
        // Contacts are keyed by rawContact.id before one setAll call, so when two share an id, the
        // later one in the vector is passed on. Example: ids "7", "9", "7" give two entries, with
        // the second "7" kept.
        HashMap<String, TBase> byId = new HashMap<String, TBase>();
        for (RawContact rawContact : rawContacts) {
            byId.put(rawContact.id, rawContact);
        }
        this.store.setAll(byId);
    }
}
