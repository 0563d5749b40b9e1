/*
 * Background job that asks GoogleAnalyticsTracker.fetchGaTmid for the analytics id and logs any
 * exception, so a failure does not propagate out of the executor.
 */
package com.linecorp.linelite.app.main.analytics;

import com.linecorp.linelite.app.module.base.executor.NameBaseForwardPurgeRunnable;
import com.linecorp.linelite.app.module.base.log.LOG;

final class RefreshAnalyticsTask extends NameBaseForwardPurgeRunnable
{
    private boolean forceRefresh;

    RefreshAnalyticsTask(GoogleAnalyticsTracker tracker, String name, boolean forceRefresh)
    {
        super(name);

        // Stores true, so run bypasses the cached id.
        this.forceRefresh = true;
    }

    @Override
    public final void run()
    {
        try
        {
            GoogleAnalyticsTracker.fetchGaTmid(forceRefresh);

        }
        catch (Exception e)
        {
            LOG.error(e);
        }
    }
}
