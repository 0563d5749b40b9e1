/*
 * Drops a user from the activity's memberMids after kickoutMember succeeds, then redraws the
 * member list. The activity and user id come from the runnable that started the request.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogController;

final class EditGroupRemoveNewMemberCallback extends ErrorDialogController {
    private EditGroupRemoveNewMemberRunnable removeRunnable;

    EditGroupRemoveNewMemberCallback(EditGroupRemoveNewMemberRunnable removeRunnable, Context context) {
        super(context);
        this.removeRunnable = removeRunnable;
    }

    @Override
    public final void onResult(Object result) {
        this.removeRunnable.activity.memberMids.remove(this.removeRunnable.userMid);
        this.removeRunnable.activity.refreshMemberList();
    }
}
