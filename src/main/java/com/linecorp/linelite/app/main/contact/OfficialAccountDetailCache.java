/*
 * Persists buddy details in a ThriftObjectStore keyed by mid and notifies listeners when a stored
 * detail changes. Each mid gets its own ListenerRegistry, created on first save, which receives
 * the new detail object. A shared default registry receives only the mid. getInstance wires the
 * store to the OFFICIAL_ACCOUNT_DETAIL binary store and the local-store background executor.
 */
package com.linecorp.linelite.app.main.contact;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.executor.jobs.LocalStoreBackgroundHolder;
import com.linecorp.linelite.app.module.base.task.DefaultTaskFactory;
import com.linecorp.linelite.app.module.base.task.TaskFactory;
import com.linecorp.linelite.app.module.base.util.ListenerRegistry;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager$StoreType;
import com.linecorp.linelite.app.module.store.impl.ThriftObjectStore;

import java.util.Hashtable;

import app.rpc.result.BuddyDetail;

public final class OfficialAccountDetailCache {
    private static OfficialAccountDetailCache instance;
    /**
     * Maps each mid to its ListenerRegistry; entries are only added, never removed.
     */
    private Hashtable cachesById = new Hashtable();
    private ThriftObjectStore detailStore;
    private TaskFactory cacheProvider;
    private ListenerRegistry defaultCache;

    private OfficialAccountDetailCache(ThriftObjectStore thriftObjectStore, TaskFactory taskFactory) {
        this.detailStore = thriftObjectStore;
        this.cacheProvider = taskFactory;
        this.defaultCache = taskFactory.createTaskQueue();
    }

    public static synchronized OfficialAccountDetailCache getInstance() {
        if (instance == null) {
            OfficialAccountDetailFactory officialAccountDetailFactory = new OfficialAccountDetailFactory();
            // OfficialAccountDetailFactory supplies new BuddyDetail instances to the store.
            ThriftObjectStore thriftObjectStore = new ThriftObjectStore(StoreManager.getInstance().getBinaryKeyValueStore(StoreManager$StoreType.OFFICIAL_ACCOUNT_DETAIL), officialAccountDetailFactory, LocalStoreBackgroundHolder.getExecutor());
            instance = new OfficialAccountDetailCache(thriftObjectStore, DefaultTaskFactory.getInstance());
        }
        return instance;
    }

    public final ListenerRegistry getDefaultCache() {
        return this.defaultCache;
    }

    private synchronized ListenerRegistry getOrCreateCache(String mid) {
        if (!this.cachesById.containsKey(mid)) {
            this.cachesById.put(mid, this.cacheProvider.createTaskQueue());
        }
        return (ListenerRegistry) this.cachesById.get(mid);
    }

    public final synchronized void saveDetail(BuddyDetail buddyDetail) {
        String mid = buddyDetail.getMid();
        // The lock is already held here; loadDetail is also synchronized, which works because Java
        // monitors are reentrant.
        BuddyDetail oldValue = loadDetail(mid);
        // The code writes and notifies when nothing is stored, when the same object is saved
        // again, or when the contents differ. An equal but distinct copy is skipped, so listeners
        // fire only on a real change or a re-save of the same instance.
        if (oldValue == null || buddyDetail == oldValue || !AppUtilKt.isThriftSame(oldValue, buddyDetail)) {
            this.detailStore.put(mid, buddyDetail);
            getOrCreateCache(mid).notifyListeners(buddyDetail);
            this.defaultCache.notifyListeners(mid);
        }
    }

    public final synchronized BuddyDetail loadDetail(String oaMid) {
        BuddyDetail buddyDetail;
        buddyDetail = (BuddyDetail) this.detailStore.get(oaMid, null);
        return buddyDetail;
    }
}
