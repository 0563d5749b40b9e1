/*
 * Completes an invitation cancellation started by RemoveInvitedMemberRunnable. On success, the
 * member id leaves pendingMembers and the pending section's visibility and list are refreshed; on
 * failure, only the error is shown.
 */
package com.linecorp.linelite.ui.android.group;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class RemoveInvitedMemberCallback implements ResultCallback {
    private RemoveInvitedMemberRunnable outer;

    RemoveInvitedMemberCallback(RemoveInvitedMemberRunnable removeInvitedMemberRunnable) {
        this.outer = removeInvitedMemberRunnable;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.outer.activity.dismissProgress();
        this.outer.activity.pendingMembers.remove(this.outer.memberId);
        // Visibility is updated before the list is redrawn.
        this.outer.activity.updatePendingVisibility();
        this.outer.activity.refreshPendingMembers();
    }

    @Override
    public final void onFailure(Throwable th) {
        this.outer.activity.dismissProgress();
        UiUtil.showError(this.outer.activity, th);
    }
}
