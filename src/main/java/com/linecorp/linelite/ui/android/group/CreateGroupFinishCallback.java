/*
 * Opens the new chat room and closes the creation screen once group creation succeeds. Only
 * onSuccess is overridden, so failures are handled by ErrorDialogSubscriber.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

final class CreateGroupFinishCallback extends ErrorDialogSubscriber {
    private CreateGroupActivity activity;

    CreateGroupFinishCallback(CreateGroupActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        activity.openChatRoomAndFinish();
    }
}
