/*
 * Maps contact mids to local ids in the CONTACT_ID_TO_LOCAL_ID store, wrapped in a UTF-8 string
 * layer and a caching layer that is given the origin write job manager. getInstance builds one
 * shared instance on its first call, and replaceAll swaps the whole mapping at once.
 */
package app.chat.contact;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.cache.api.StringMapStore;
import app.job.holder.OriginWriteJobHolder;
import app.store.wrap.CachingStringStore;
import app.store.wrap.Utf8StringStore;

import java.util.HashMap;

public class ContactIdMap {
    public static ContactIdMap instance;
    public StringMapStore store;

    public ContactIdMap(StringMapStore store) {
        this.store = store;
    }

    public static synchronized ContactIdMap getInstance() {
        if (instance == null) {
            instance = new ContactIdMap(
                    new CachingStringStore(
                            new Utf8StringStore(
                                    StoreManager.getInstance()
                                            .getBinaryKeyValueStore(
                                                    StoreManager.StoreType.CONTACT_ID_TO_LOCAL_ID)),
                            OriginWriteJobHolder.getOriginWriteJobManager()));
        }
        return instance;
    }

    /** Replaces every stored mid-to-local-id pair with the given ones. */
    public synchronized void replaceAll(HashMap<String, String> midToLocalId) {
        // Clearing first drops mids that are absent from the new map; both steps run under the
        // instance lock.
        this.store.clear();
        this.store.putAll(midToLocalId);
    }
}
