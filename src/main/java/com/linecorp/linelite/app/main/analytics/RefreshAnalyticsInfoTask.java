/*
 * Named executor task that refreshes the analytics tmid through AnalyticsTracker.getOrFetchGaTmid.
 */
package com.linecorp.linelite.app.main.analytics;

import com.linecorp.linelite.app.module.base.executor.NameBasedForwardPurgeTask;
import com.linecorp.linelite.app.module.base.log.LOG;

final class RefreshAnalyticsInfoTask extends NameBasedForwardPurgeTask
{
    private AnalyticsTracker owner;
    private boolean forceRefresh;

    RefreshAnalyticsInfoTask(AnalyticsTracker owner, String uniqueName, boolean forceRefresh)
    {
        // The name goes to NameBasedForwardPurgeTask; AnalyticsTracker passes
        // "requestRefreshAnalyticsInfo".
        super(uniqueName);
        this.owner = owner;
        this.forceRefresh = true;
    }

    @Override
    public final void run()
    {
        try {
            // The result is dropped because getOrFetchGaTmid has already written any fetched tmid
            // to PreferenceStore.
            AnalyticsTracker.getOrFetchGaTmid(this.forceRefresh);
        } catch (Exception e) {
            LOG.error(e);
        }
    }
}
