/*
 * Finishes cancelling an invitation. On success the cancelled id is removed from the activity's
 * pending ids and the pending view is refreshed. Failures use the inherited error dialog.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

final class KickMemberCallback extends ErrorDialogSubscriber
{
    private KickMemberRunnable parent;

    KickMemberCallback(KickMemberRunnable parent, Context context)
    {
        super(context);
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        // If the id is not in the pending list, nothing is removed, but the view is still
        // refreshed.
        parent.activity.pendingIds.remove(parent.name);
        parent.activity.updatePendingVisibility();
        parent.activity.refreshPending();
    }
}
