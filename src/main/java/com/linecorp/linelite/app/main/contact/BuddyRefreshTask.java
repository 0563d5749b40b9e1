/*
 * Runs one background fetch of a buddy's details through BuddyDetailRefresher, tagged by name for
 * the executor.
 */
package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.module.base.executor.NameBasePurgeRunnable;
import com.linecorp.linelite.app.module.base.log.LOG;

final class BuddyRefreshTask extends NameBasePurgeRunnable {


	BuddyRefreshTask(BuddyDetailRefresher buddyDetailRefresher, String tag, String buddyId) {
		super(tag);
		this.refresher = buddyDetailRefresher;
		this.buddyId = buddyId;
	}

	@Override
	public final void run() {
		try {
			refresher.fetchBuddyDetail(buddyId);
		} catch (Exception e) {
			LOG.error(e);
		}
	}

	private BuddyDetailRefresher refresher;
	private String buddyId;
}
