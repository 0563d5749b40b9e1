/*
 * Packages one buddy-detail refresh as a named executor task that hands its stored id to the
 * refresher.
 */
package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.module.base.executor.BaseTask;
import com.linecorp.linelite.app.module.base.log.LOG;

final class BuddyDetailRefreshTask extends BaseTask {
	private BuddyDetailRefresher refresher;
	private String buddyId;
	
	BuddyDetailRefreshTask(BuddyDetailRefresher buddyDetailRefresher, String threadName, String buddyId) {
		super(threadName);
		refresher = buddyDetailRefresher;
		this.buddyId = buddyId;
	}
	
	@Override
	public final void run() {
		try {
			refresher.refreshDetail(buddyId);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
}
