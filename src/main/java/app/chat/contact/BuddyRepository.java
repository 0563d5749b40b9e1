/*
 * Fetches official-account details through the buddy service RPC, stores them in
 * OfficialAccountCache and records in LastUpdatedStore when each mid was last fetched.
 * fetchIfStale uses that record to answer from the cache while the entry is younger than maxAge.
 * getInstance creates one instance lazily. The constructor also creates the shared serial "Buddy"
 * executor when DownloadJobHolder does not hold one yet.
 */
package app.chat.contact;

import java.util.concurrent.Executor;

import app.core.AppRuntime;
import app.job.holder.DownloadJobHolder;
import app.executor.ExecutorRegistry;
import app.chat.api.AppUtilKt;
import app.rpc.result.BuddyDetail;
import app.store.prefs.LastUpdatedStore;

public class BuddyRepository {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile BuddyRepository instance;
    public OfficialAccountCache cache;
    public Executor executor;

    public BuddyRepository(OfficialAccountCache cache) {
        this.cache = cache;
        // Double-checked under the DownloadJobHolder class lock so concurrent constructors create
        // at most one executor.
        if (DownloadJobHolder.jobManager == null) {
            synchronized (DownloadJobHolder.class) {
                if (DownloadJobHolder.jobManager == null) {
                    DownloadJobHolder.jobManager =
                            ExecutorRegistry.createSerialExecutor("Buddy");
                }
            }
        }
        this.executor = DownloadJobHolder.jobManager;
    }

    public static BuddyRepository getInstance() {
        if (instance == null) {
            synchronized (BuddyRepository.class) {
                if (instance == null) {
                    instance = new BuddyRepository(
                            OfficialAccountCache.getInstance());
                }
            }
        }
        return instance;
    }

    public final long getLastUpdateTime(String key, long defaultValue) {
        LastUpdatedStore store = LastUpdatedStore.getInstance();
        // Keys look like "BuddyDetail_u123", the same form saveUpdateTime writes.
        String storeKey = "BuddyDetail_" + key;
        String value = store.store.get(storeKey, null);
        return AppUtilKt.parseLongOrDefault(value, defaultValue,
                "LastUpdatedTimeStore.getLastUpdateTime.key=" + storeKey);
    }

    public BuddyDetail fetch(String mid) {
        BuddyDetail buddyDetail = AppRuntime.getThriftClientFactory()
                .getBuddyService().getBuddyDetail(mid);
        this.cache.put(buddyDetail);
        saveUpdateTime(mid, AppUtilKt.getClockSkew());
        return buddyDetail;
    }

    public BuddyDetail fetchIfStale(String mid, long maxAge) {
        // With a saved time of 1000, a current value of 1500 and maxAge 600, 500 < 600, so the
        // cached detail is returned; that is null if the cache holds none. A mid never fetched
        // reads as 0 here.
        if (AppUtilKt.getClockSkew() - getLastUpdateTime(mid, 0L) < maxAge) {
            return this.cache.get(mid, null);
        }

        BuddyDetail detail = AppRuntime.getThriftClientFactory()
                .getBuddyService().getBuddyDetail(mid);
        this.cache.put(detail);
        saveUpdateTime(mid, AppUtilKt.getClockSkew());
        return detail;
    }

    public final void saveUpdateTime(String mid, long time) {
        LastUpdatedStore store = LastUpdatedStore.getInstance();
        String storeKey = "BuddyDetail_" + mid;
        // Stored as a decimal string such as "1500", which getLastUpdateTime parses back.
        store.store.put(storeKey, "" + time);
    }
}
