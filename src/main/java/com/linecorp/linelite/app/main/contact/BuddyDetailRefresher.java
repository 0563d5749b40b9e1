/*
 * Fetches buddy details from the buddy service and decides, from a per-buddy timestamp, whether
 * the cached copy is fresh enough. Each fetch saves the result in BuddyDetailCache and records the
 * server time in LastUpdatedTimeStore under the tag "BuddyDetail_" plus the id. getBuddyDetail
 * fetches inline when the copy is stale, while requestRefresh hands the fetch to a
 * BuddyRefreshTask on the task executor.
 */
package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.module.base.executor.pool.TaskExecutor;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo2;
import com.linecorp.linelite.app.module.store.LastUpdatedTimeStore;

import java.util.concurrent.Executor;

import app.rpc.result.BuddyDetail;

public class BuddyDetailRefresher {

	public static BuddyDetailRefresher getInstance() {
		if (instance == null) {
			synchronized(BuddyDetailRefresher.class) {
				if (instance == null) {
					instance = new BuddyDetailRefresher(BuddyDetailCache.getInstance());
				}
			}
		}
		return instance;
	}
	private static volatile BuddyDetailRefresher instance;

	private BuddyDetailCache cache;
	/**
	 * Equals 300000, in the same units as the server time it is compared with.
	 */
	private static final long REFRESH_INTERVAL = 5 * 60 * 1000;
	private Executor executor;

	private BuddyDetailRefresher(BuddyDetailCache detailCache) {
		cache = detailCache;
		executor = TaskExecutor.getInstance();
	}

	public final BuddyDetail fetchBuddyDetail(String buddyId) {
		BuddyDetail buddyDetail = AppServices.getInstance().getNetworkTransport().getBuddyServiceClient().getBuddyDetail(buddyId);
		cache.saveBuddyDetail(buddyDetail);
		// The timestamp is written only after the fetch and the save return, so a failed fetch
		// leaves the buddy stale and it is fetched again on the next call.
		setLastRefreshTime(buddyId, ConnectionInfo2.getInstance().getServerTime());
		return buddyDetail;
	}

	public final BuddyDetail getBuddyDetail(String buddyId) {
		long now = ConnectionInfo2.getInstance().getServerTime();
		long lastRefreshTime = getLastRefreshTime(buddyId);
		// A buddy that was never refreshed reads as 0, so it counts as stale once the server time
		// exceeds the interval. At exactly the interval this method fetches, whereas
		// requestRefresh, which needs a strictly larger gap, does not queue a task.
		if (now - lastRefreshTime < REFRESH_INTERVAL) {
			return cache.getBuddyDetail(buddyId);
		} else {
			BuddyDetail buddyDetail = AppServices.getInstance().getNetworkTransport().getBuddyServiceClient().getBuddyDetail(buddyId);
			cache.saveBuddyDetail(buddyDetail);
			setLastRefreshTime(buddyId, ConnectionInfo2.getInstance().getServerTime());
			return buddyDetail;
		}
	}

	public final void requestRefresh(String buddyId) {
		long now = ConnectionInfo2.getInstance().getServerTime();
		long lastRefreshTime = getLastRefreshTime(buddyId);
		if (now - lastRefreshTime > REFRESH_INTERVAL) {
			BuddyRefreshTask task = new BuddyRefreshTask(this, "BuddyDetailRefresher.requestRefresh." + buddyId, buddyId);
			executor.execute(task);
		}
	}


	private static void setLastRefreshTime(String buddyId, long time) {
		String tag = "BuddyDetail_" + buddyId;
		LastUpdatedTimeStore.getInstance().putLastUpdatedTime(tag, time);
	}

	private static long getLastRefreshTime(String buddyId) {
		String tag = "BuddyDetail_" + buddyId;
		return LastUpdatedTimeStore.getInstance().getLastUpdatedTime(tag, 0);
	}
}
