/*
 * Swaps the voice and send buttons as the message field changes, so exactly one of them is visible
 * at a time.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.view.View;

import app.ui.bitmap.TextWatcherAdapter;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import app.ui.bitmap.UiUtil;

final class MessageTextWatcher extends TextWatcherAdapter {
    private ChatRoomActivity activity;

    MessageTextWatcher(ChatRoomActivity activity) {
        this.activity = activity;
    }

    // Shows the voice button for empty input and the send button otherwise
    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs after every edit, so the buttons follow the field whether it was cleared by typing,
        // deleting or sending.
        if(StringUtils.isEmpty(text.toString())) {
            UiUtil.setViewsVisibility(View.VISIBLE, new View[]{this.activity.btnVoice});
            UiUtil.setViewsVisibility(View.GONE, new View[]{this.activity.btnSend});
        } else {
            UiUtil.setViewsVisibility(View.GONE, new View[]{this.activity.btnVoice});
            UiUtil.setViewsVisibility(View.VISIBLE, new View[]{this.activity.btnSend});
        }

    }
}
