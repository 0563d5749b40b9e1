/*
 * Named task that reloads the tracker's tmid when an executor runs it, by calling the static
 * GoogleAnalyticsTracker.loadTmid with the stored force flag.
 */
package com.linecorp.linelite.app.main.analytics;

import com.linecorp.linelite.app.module.base.executor.NamedTask;
import com.linecorp.linelite.app.module.base.log.LOG;

final class RefreshTask extends NamedTask
{
    private GoogleAnalyticsTracker tracker;
    private boolean forceRefresh;
    
    RefreshTask(GoogleAnalyticsTracker tracker, String taskName, boolean forceRefresh)
    {
        super(taskName);
        this.tracker = tracker;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run()
    {
        try
        {
            GoogleAnalyticsTracker.loadTmid(this.forceRefresh);
        }
        catch (Exception e)
        {
            // Any exception from the load is logged and swallowed, so the task always ends
            // normally.
            LOG.error(e);
        }
    }
}
