package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import com.linecorp.linelite.ui.android.common.UIUtil;

/**
 * Scrolls to the newest message once loading succeeds. chatHistoryFragment must already be set.
 */
final class LoadCallback implements ResultCallback {
    private ChatRoomActivity activity;

    LoadCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        this.activity.chatHistoryFragment.scrollToBottom();
    }

    @Override
    public final void onFailure(Throwable error) {
        UIUtil.showErrorDialog(this.activity, error, null);
    }
}
