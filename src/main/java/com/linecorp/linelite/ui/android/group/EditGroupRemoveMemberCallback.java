/*
 * Removes a user from the activity's pendingMids after cancelInvitation succeeds, then redraws the
 * member list. The activity and user id come from the runnable that sent the request.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogController;

final class EditGroupRemoveMemberCallback extends ErrorDialogController {
    private EditGroupRemoveMemberRunnable removeRunnable;

    EditGroupRemoveMemberCallback(EditGroupRemoveMemberRunnable removeRunnable, Context context) {
        super(context);
        this.removeRunnable = removeRunnable;
    }

    @Override
    public final void onResult(Object result) {
        this.removeRunnable.activity.pendingMids.remove(this.removeRunnable.userMid);
        this.removeRunnable.activity.refreshMemberList();
    }
}
