/*
 * Runnable that logs a screen name and passes it to the tracker's sendScreen on whatever thread
 * runs it.
 */
package com.linecorp.linelite.app.main.analytics;

import com.linecorp.linelite.app.module.base.log.LOG;

final class ScreenSendTask implements Runnable
{
    private GoogleAnalyticsTracker tracker;
    private String screenName;

    ScreenSendTask(GoogleAnalyticsTracker tracker, String screenName)
    {
        this.tracker = tracker;
        this.screenName = screenName;
    }

    @Override
    public final void run()
    {
        LOG.warn("[GA_SCREEN] " + this.screenName);
        this.tracker.sendScreen(this.screenName);
    }
}
