/*
 * Holds keyboard callback state for a ChatRoomActivity, starting hidden with zero height; the
 * activity hands it to its KeyboardVisibilityWatcher.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import app.ui.bitmap.KeyboardVisibilityWatcher;

public class ChatRoomKeyboardListener implements KeyboardVisibilityWatcher.Callback2 {
    public final ChatRoomActivity activity;
    public boolean keyboardVisible;
    public int keyboardHeight;

    public ChatRoomKeyboardListener(final ChatRoomActivity activity) {
        this.activity = activity;
        keyboardVisible = false;
        keyboardHeight = 0;
    }
}
