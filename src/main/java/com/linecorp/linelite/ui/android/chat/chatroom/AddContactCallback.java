/*
 * Handles the result of an add-contact request started by ChatRoomEventHandler. The progress
 * indicator closes in both outcomes, and failures show the error.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class AddContactCallback implements ResultCallback {

    final ChatRoomEventHandler owner;
    final String               mid;

    AddContactCallback(ChatRoomEventHandler metaData, String mid) {
        this.owner = metaData;
        this.mid   = mid;
    }

    @Override
    public final void onSuccess(Object result) {
        owner.activity.dismissProgress();

        // A null result shows no dialog. Otherwise its text goes into an OK/Cancel dialog, which
        // is given a ContactRefreshTask holding this callback's mid.
        if (result != null) {
            UiUtil.showOkCancelDialog(owner.activity, result.toString(), new ContactRefreshTask(this));
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        owner.activity.dismissProgress();
        UiUtil.showError(owner.activity, throwable);
    }
}
