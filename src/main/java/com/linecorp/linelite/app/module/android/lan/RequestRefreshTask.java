/*
 * Delayed job that, when its timer fires, asks the manager singleton to start an asynchronous
 * notice refresh with the stored reason.
 */
package com.linecorp.linelite.app.module.android.lan;

import com.linecorp.linelite.app.module.base.util.DelayedTask;

final class RequestRefreshTask extends DelayedTask
{
    private String reason;

    RequestRefreshTask(LanNotificationManager manager, String id, long delay, String extra) {
        super(id, delay);
        this.reason = extra;
    }

    @Override
    public final void run() {
        LanNotificationManager.getInstance().refreshAsync(reason);
    }
}
