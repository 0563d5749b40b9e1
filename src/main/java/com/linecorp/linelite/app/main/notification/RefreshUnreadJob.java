/*
 * Background job that recomputes the owner's unread counts and pushes the unread message total to
 * the notification presenter. Any Throwable is caught and logged, so a failure never leaves run().
 */
package com.linecorp.linelite.app.main.notification;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.module.base.job.Job2;
import com.linecorp.linelite.app.module.base.log.LOG;

final class RefreshUnreadJob extends Job2
{
    private NotificationCenter owner;

    RefreshUnreadJob(NotificationCenter owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        try {
            owner.refreshUnreadCounts();
            AppServices.getInstance().getNotificationPresenter().updateUnreadCount(owner.getUnreadMessageCount());
        } catch (Throwable e) {
            LOG.error(e);
        }
    }
}
