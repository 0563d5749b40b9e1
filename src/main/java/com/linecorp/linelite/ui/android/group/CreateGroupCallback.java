/*
 * Handles the reply to a group-creation request made from CreateGroupActivity. On success it
 * stores the returned group id when the result is a String, then either runs the activity's
 * createGroup again while a thumbnail file is still pending or opens the chat room. On failure,
 * two server error codes get specific message boxes and anything else gets the generic error
 * dialog.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;
import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.config.FeatureConfig;
import com.linecorp.linelite.app.module.base.util.DialogController;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.OperationType;

final class CreateGroupCallback extends DialogController {
    private CreateGroupActivity activity;

    CreateGroupCallback(CreateGroupActivity activity, Context context) { super(context); this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        if (result instanceof String) {
            this.activity.groupId = (String) result;
        }
        // The pending thumbnail decides the next step, and groupId has already been stored so that
        // step sees the new group.
        if (this.activity.thumbnailFile != null) {
            this.activity.createGroup();
        } else {
            this.activity.openChatRoom();
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        if (AppUtilKt.isErrorCode(error, OperationType.CODE_4)) {
            UiUtil.showMessageBox(getContext(), MessageBundle.getMessage(205));
        } else if (AppUtilKt.isErrorCode(error, OperationType.CODE_6)) {
            Context context = getContext();
            FeatureConfig featureConfig = FeatureConfig.INSTANCE;
            // The number shown is the group maximum minus one, so a maximum of 100 shows 99.
            UiUtil.showMessageBox(context, AppUtilKt.formatResource(209, new Object[]{Integer.valueOf(FeatureConfig.getGroupMaxSize() - 1)}));
        } else {
            UiUtil.showErrorDialog(getContext(), error, null);
        }
    }
}
