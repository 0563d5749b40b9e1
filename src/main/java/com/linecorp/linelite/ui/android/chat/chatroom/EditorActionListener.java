/*
 * Sends the typed message whenever the input field reports an editor action, whatever the action
 * id or key event.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
    private ChatRoomActivity activity;

    EditorActionListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        this.activity.sendTextMessage();
        // Returning true consumes the action, so the default IME handling does not also run.
        return true;
    }
}
