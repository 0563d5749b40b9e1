/*
 * Runnable queued by AnalyticsTracker.trackScreen that logs a screen name and copies it into the
 * tracker's package-visible screenName field.
 */
package com.linecorp.linelite.app.main.analytics;

import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.base.log.LOG;

final class ScreenNameTask implements Runnable
{
    private AnalyticsTracker owner;
    private String screenName;

    ScreenNameTask(AnalyticsTracker owner, String screenName)
    {
        this.owner = owner;
        this.screenName = screenName;
    }

    @Override
    public final void run()
    {
        LOG.info("[GA_SCREEN] " + this.screenName);
        // With fakeWin10Mode on, the name is still logged but screenName keeps its old value.
        if (!DevFlags.fakeWin10Mode.getValue()) {
            String nextScreenName = this.screenName;
            this.owner.screenName = nextScreenName;
        }
    }
}
