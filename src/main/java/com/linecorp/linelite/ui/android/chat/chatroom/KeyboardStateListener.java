/*
 * Holds the chat room activity and its keyboard state for a keyboard visibility watcher callback;
 * the keyboard starts hidden with zero height.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import app.ui.bitmap.KeyboardVisibilityWatcher;

public class KeyboardStateListener implements KeyboardVisibilityWatcher.Callback2 {

    public final ChatRoomActivity activity;
    public boolean keyboardVisible;
    public int keyboardHeight;

    public KeyboardStateListener(ChatRoomActivity activity) {
        this.activity = activity;
        this.keyboardVisible = false;
        this.keyboardHeight = 0;
    }
}
