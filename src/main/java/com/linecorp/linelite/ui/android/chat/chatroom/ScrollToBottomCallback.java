/*
 * Result callback that scrolls the activity's chat history fragment to the bottom on success and
 * shows the error on failure.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class ScrollToBottomCallback implements ResultCallback {
    private ChatRoomActivity activity;

    ScrollToBottomCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.chatHistoryFragment.scrollToBottom("ScrollToBottomCallback");
    }

    @Override
    public final void onFailure(Throwable t) {
        // Nothing scrolls on failure; only the error is shown.
        UiUtil.showError(this.activity, t);
    }
}
