/*
 * Routes every editor action from the chat input to the owning activity's text send.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.view.KeyEvent;
import android.widget.TextView;

final class ChatRoomEditorActionListener implements TextView.OnEditorActionListener {
    private ChatRoomActivity activity;

    ChatRoomEditorActionListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // actionId and event are never checked, so any action, even with a null event, sends and
        // is consumed by returning true.
        this.activity.sendTextMessage();
        return true;
    }
}
