package app.chat.contact;

import app.job.holder.LocalStoreBackgroundJobHolder;
import app.store.wrap.ValueCache;
import com.linecorp.linelite.app.module.store.StoreManager;
import app.rpc.result.SyncedContactList;
import org.apache.thrift.TBase;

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
                        return new SyncedContactList();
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
}
