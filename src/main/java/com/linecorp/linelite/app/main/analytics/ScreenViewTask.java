/*
 * Runnable that reports one screen view for the stored name through the tracker's sendScreen, with
 * null as the second argument.
 */
package com.linecorp.linelite.app.main.analytics;

final class ScreenViewTask implements Runnable
{
    private GoogleAnalyticsTracker tracker;
    private String screenName;
    
    ScreenViewTask(GoogleAnalyticsTracker tracker, String screenName)
    {
        this.tracker = tracker;
        this.screenName = screenName;
    }
    
    @Override
    public final void run()
    {
        tracker.sendScreen(screenName, null);
    }
}
