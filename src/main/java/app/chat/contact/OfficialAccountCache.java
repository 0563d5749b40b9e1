/*
 * Caches official-account BuddyDetail records by mid in a ValueCache over the
 * OFFICIAL_ACCOUNT_DETAIL binary store and announces each stored change. put skips a detail equal
 * to the stored one. Otherwise it writes the detail, hands it to that mid's own dispatcher, and
 * passes the mid to the cache-wide notifier. BuddyRepository fills this cache after each fetch.
 */
package app.chat.contact;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.chat.api.AppUtilKt;
import app.job.holder.LocalStoreBackgroundJobHolder;
import app.provider.ContextProvider;
import app.provider.DefaultProvider;
import app.rpc.result.BuddyDetail;
import app.store.wrap.ValueCache;
import app.util.EventDispatcher;

import java.util.Hashtable;
import org.apache.thrift.TBase;

public class OfficialAccountCache {
    public static OfficialAccountCache instance;
    /**
     * Per-mid dispatchers, created on the first change of a mid and kept afterwards.
     */
    public Hashtable cacheMap = new Hashtable();
    public ContextProvider factory;
    public EventDispatcher notifier;
    public ValueCache store;

    public OfficialAccountCache(ValueCache cache, ContextProvider factory) {
        this.store = cache;
        this.factory = factory;
        this.notifier = ((DefaultProvider) factory).createContext();
    }

    public static synchronized OfficialAccountCache getInstance() {
        if (instance == null) {
            ValueCache.ValueFactory valueFactory =
                    new ValueCache.ValueFactory() {
                        @Override
                        public TBase create() {
                            return new BuddyDetail();
                        }
                    };
            instance = new OfficialAccountCache(
                    new ValueCache(
                            StoreManager.getInstance().getBinaryKeyValueStore(
                                    StoreManager.StoreType.OFFICIAL_ACCOUNT_DETAIL),
                            valueFactory,
                            LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager()),
                    DefaultProvider.INSTANCE);
        }
        return instance;
    }

    public synchronized BuddyDetail get(String mid, BuddyDetail defaultValue) {
        // defaultValue goes straight to the store, so it is what comes back when mid has no entry.
        return (BuddyDetail) this.store.getOrDefault(mid, defaultValue);
    }

    public void put(BuddyDetail buddyDetail) {
        synchronized (this) {
            String mid = buddyDetail.mid;
            BuddyDetail old = get(mid, null);

            // A different object that is equal by isThriftSame is dropped without notification.
            // Passing the same object that is already stored writes and announces it again.
            if (old != null && buddyDetail != old
                    && AppUtilKt.isThriftSame(old, buddyDetail)) {
                // unchanged, nothing to store
            } else {
                this.store.set(mid, buddyDetail);

                EventDispatcher da;
                // Enters the lock that put already holds; Java monitors are reentrant, so this
                // does not block.
                synchronized (this) {
                    if (!this.cacheMap.containsKey(mid)) {
                        this.cacheMap.put(mid, ((DefaultProvider) this.factory).createContext());
                    }
                    da = (EventDispatcher) this.cacheMap.get(mid);
                }
                // Listeners of this mid receive the BuddyDetail itself, while notifier receives
                // only the mid.
                da.dispatch(buddyDetail);
                this.notifier.dispatch(mid);
            }
        }
    }
}
