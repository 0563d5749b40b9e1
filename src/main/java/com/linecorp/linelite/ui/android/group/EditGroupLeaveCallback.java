/*
 * Closes the edit screen once the leave-group request succeeds; errors go to
 * ErrorDialogController's dialog. The activity is reached through the runnable that started the
 * request.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogController;

final class EditGroupLeaveCallback extends ErrorDialogController {
    private EditGroupLeaveRunnable leaveRunnable;

    EditGroupLeaveCallback(EditGroupLeaveRunnable leaveRunnable, Context context) {
        super(context);
        this.leaveRunnable = leaveRunnable;
    }

    @Override
    public final void onResult(Object result) {
        this.leaveRunnable.activity.finish();
    }
}
