/*
 * Opens the chat room once the follow-up step started from CreateGroupActivity succeeds; failures
 * are left to the inherited ErrorDialogController behaviour.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogController;

final class CreateGroupDoneCallback extends ErrorDialogController {
    private CreateGroupActivity activity;

    CreateGroupDoneCallback(CreateGroupActivity activity, Context context) { super(context); this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        this.activity.openChatRoom();
    }
}
