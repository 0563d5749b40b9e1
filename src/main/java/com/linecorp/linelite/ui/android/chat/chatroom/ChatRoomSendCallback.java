/*
 * Result callback for chat sends that tells the activity the send has finished, whether it
 * succeeded or failed.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class ChatRoomSendCallback implements ResultCallback {
    private ChatRoomActivity activity;

    ChatRoomSendCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.onSendFinished();
    }

    @Override
    public final void onFailure(Throwable e) {
        // onSendFinished runs before the error is shown, so the activity sees the finish on both
        // paths.
        activity.onSendFinished();
        UiUtil.showError(this.activity, e);
    }
}
