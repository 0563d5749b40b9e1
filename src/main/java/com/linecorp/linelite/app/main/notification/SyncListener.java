/*
 * On each sync operation, schedules an unread-count refresh. Unless notifications are silenced, it
 * then shows the pending chat message, pending group invites and pending missed calls, in that
 * order.
 */
package com.linecorp.linelite.app.main.notification;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import java.util.Collection;

import jp.quatenex.talk.protocol.thriftv1.Message2;

final class SyncListener implements OperationHandler
{
    private NotificationCenter owner;

    SyncListener(NotificationCenter owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute(Message2 operation)
    {
        // Scheduled before the silence check, so counts refresh even while silenced.
        owner.scheduleRefresh();
        // Returning here leaves all pending data queued until a sync arrives while not silenced.
        if (owner.silenced) {
            return;
        }
        owner.postPendingNotification();


        {
            synchronized (owner.pendingCalls)
            {
                if (!owner.pendingCalls.isEmpty())
                {
                    for (GroupInviteNotificationData call : (Collection<GroupInviteNotificationData>)owner.pendingCalls.values())
                    {
                        // An invite is shown with true the first time and marked shown. After that
                        // it is redrawn with false only when ReadListener has flagged it, and the
                        // flag is then cleared.
                        if (call.isShowing())
                        {
                            if (call.isShouldUpdate()) {
                                AppServices.getInstance().getNotificationPresenter().showGroupInviteNotification(call, false);
                                call.setShouldUpdate(false);
                            }
                        } else {
                            AppServices.getInstance().getNotificationPresenter().showGroupInviteNotification(call, true);
                            call.show();
                        }
                    }
                }
            }
        }

        synchronized (owner.pendingMissedCalls) {

            if (!owner.pendingMissedCalls.isEmpty()) {
                for (MissedCallNotificationData call : (Collection<MissedCallNotificationData>)owner.pendingMissedCalls.values()) {
                    // Each missed call is shown once; entries already showing are skipped on later
                    // syncs.
                    if (!call.isShowing()) {
                        AppServices.getInstance().getNotificationPresenter().showMissedCallNotification(call);
                        call.show();
                    }
                }
            }
        }
    }
}
