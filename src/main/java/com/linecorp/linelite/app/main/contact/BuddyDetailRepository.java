/*
 * Fetches buddy details from the buddy service and saves them in OfficialAccountDetailCache. Each
 * fetch time is recorded in LastUpdatedTimeStore under a key built as "BuddyDetail_" plus the mid.
 * getDetailCached serves the cache while the last fetch is less than 300000 ms old and fetches
 * otherwise. refreshDetailAsync schedules a ContactUpdateTask on the buddy executor once the last
 * fetch is older than that.
 */
package com.linecorp.linelite.app.main.contact;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.ServerTime;
import com.linecorp.linelite.app.module.base.executor.jobs.BuddyHolder;
import com.linecorp.linelite.app.module.store.LastUpdatedTimeStore;

import java.util.concurrent.Executor;

import app.rpc.result.BuddyDetail;

public class BuddyDetailRepository {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile BuddyDetailRepository instance;
    private OfficialAccountDetailCache detailCache;
    private Executor executor;

    public static BuddyDetailRepository getInstance() {
        if (instance == null) {
            synchronized (BuddyDetailRepository.class) {
                if (instance == null) {
                    instance = new BuddyDetailRepository(OfficialAccountDetailCache.getInstance());
                }
            }
        }
        return instance;
    }

    private BuddyDetailRepository(OfficialAccountDetailCache officialAccountDetailCache) {
        this.detailCache = officialAccountDetailCache;
        this.executor = BuddyHolder.getExecutor();
    }

    public final BuddyDetail fetchDetail(String bdMid) {
        BuddyDetail detail = AppRuntime.getThriftClientFactory().createBuddyService().getBuddyDetail(bdMid);
        this.detailCache.saveDetail(detail);
        // The stored value is ServerTime.getServerGap(), and staleness is later measured by
        // subtracting it from the same source, so both sides must keep using that source.
        saveFetchTime(bdMid, ServerTime.getServerGap());
        return detail;
    }

    public final BuddyDetail getDetailCached(String bdMid) {
        // A missing record reads as 0. Example: a stored 1,000,000 and a current 1,200,000 give
        // 200,000, which is below 300,000, so the cache is used.
        long lastFetchGap = ServerTime.getServerGap() - getLastFetchTime(bdMid);
        if (lastFetchGap < 300000L) {
            // The result can still be null when a fetch time is recorded but the cache holds no
            // entry for this mid.
            return this.detailCache.loadDetail(bdMid);
        }
        BuddyDetail detail = AppRuntime.getThriftClientFactory().createBuddyService().getBuddyDetail(bdMid);
        this.detailCache.saveDetail(detail);
        saveFetchTime(bdMid, ServerTime.getServerGap());
        return detail;
    }

    public final void refreshDetailAsync(String bdMid) {
        long lastFetchGap = ServerTime.getServerGap() - getLastFetchTime(bdMid);
        // The comparison is strictly greater, so a gap of exactly 300000 schedules nothing,
        // whereas getDetailCached fetches at that value.
        if (lastFetchGap > 300000L) {
            this.executor.execute(new ContactUpdateTask(this, "BuddyDetailRefresher.requestRefresh." + bdMid, bdMid));
        }
    }

    private static void saveFetchTime(String bdMid, long timeGap) {
        StringBuilder key = new StringBuilder("BuddyDetail_");
        key.append(bdMid);
        LastUpdatedTimeStore.getInstance().setLastUpdateTime(key.toString(), timeGap);
    }

    private static long getLastFetchTime(String bdMid) {
        StringBuilder key = new StringBuilder("BuddyDetail_");
        key.append(bdMid);
        return LastUpdatedTimeStore.getInstance().getLastUpdateTime(key.toString(), 0L);
    }
}
