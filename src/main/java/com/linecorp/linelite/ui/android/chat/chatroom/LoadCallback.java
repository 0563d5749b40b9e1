/*
 * Result handler for loading a chat: success scrolls the history to the bottom and failure shows
 * an error dialog.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class LoadCallback implements ResultCallback {
    private ChatRoomActivity activity;

    LoadCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // The string is passed to scrollToBottom as an identifier for the caller.
        this.activity.chatHistoryFragment.scrollToBottom("LoadCallback");
    }

    @Override
    public final void onFailure(Throwable error) {
        UiUtil.showErrorDialog(this.activity, error, null);
    }
}
