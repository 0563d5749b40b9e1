/*
 * Stores synced local contacts keyed by mid in a ThriftObjectStore backed by the
 * SYNCHED_LOCAL_CONTACT binary store. saveContacts writes a whole batch with one putAll,
 * getContact reads one contact or null, and clear empties the store. All three methods lock the
 * instance.
 */
package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.module.base.executor.jobs.LocalStoreBackgroundHolder;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.app.module.store.impl.ThriftObjectStore;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import jp.quatenex.talk.protocol.thriftv1.LocalContact;
import org.apache.thrift.TBase;

public final class SyncedContactStore {
    private static SyncedContactStore instance;
    private ThriftObjectStore store;

    public static synchronized SyncedContactStore getInstance() {
        if (instance == null) {
            SyncedContactFactory syncedContactFactory = new SyncedContactFactory();
            ThriftObjectStore thriftObjectStore = new ThriftObjectStore(StoreManager.getInstance().getBinaryKeyValueStore(StoreType.SYNCHED_LOCAL_CONTACT), syncedContactFactory, LocalStoreBackgroundHolder.getExecutor());
            instance = new SyncedContactStore(thriftObjectStore);
        }
        return instance;
    }

    private SyncedContactStore(ThriftObjectStore thriftObjectStore) {
        this.store = thriftObjectStore;
    }

    public final synchronized void saveContacts(Enumeration enumeration) {
        Map<String, TBase> contacts = new HashMap<>();
        while (enumeration.hasMoreElements()) {
            // Each element must be a LocalContact or the cast throws ClassCastException.
            LocalContact contact = (LocalContact) enumeration.nextElement();
            // Contacts with the same mid collapse into the last one in the enumeration.
            contacts.put(contact.getMid(), contact);
        }
        // The whole batch goes to the store in one putAll call; an empty enumeration passes an
        // empty map.
        this.store.putAll(contacts);
    }

    public final synchronized LocalContact getContact(String mid) {
        LocalContact localContact;
        localContact = (LocalContact) this.store.get(mid, null);
        return localContact;
    }

    public final synchronized void clear() {
        this.store.clear();
    }
}
