/*
 * Switches between the send and voice buttons based on whether the chat input is empty. Empty text
 * shows voice and hides send; any other text does the reverse.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.view.View;

import com.linecorp.linelite.app.module.android.image.SimpleTextWatcher;

final class ChatRoomTextWatcher extends SimpleTextWatcher {
    private ChatRoomActivity activity;

    ChatRoomTextWatcher(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the exact empty string counts as empty, so input of a single space still shows the
        // send button.
        if (s.toString().equals("")) {
            // Each visibility is set only when it differs, so repeated keystrokes leave views that
            // are already correct untouched.
            if (activity.voiceButton.getVisibility() != View.VISIBLE) {
                activity.voiceButton.setVisibility(View.VISIBLE);
            }
            if (activity.sendButton.getVisibility() != View.GONE) {
                activity.sendButton.setVisibility(View.GONE);
            }
        } else {
            if (activity.voiceButton.getVisibility() != View.GONE) {
                activity.voiceButton.setVisibility(View.GONE);
            }
            if (activity.sendButton.getVisibility() != View.VISIBLE) {
                activity.sendButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
