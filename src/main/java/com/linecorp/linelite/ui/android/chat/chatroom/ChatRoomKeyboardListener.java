package com.linecorp.linelite.ui.android.chat.chatroom;

import lite.client.core.domain.app.platform.helper.KeyboardDetector;

public class ChatRoomKeyboardListener implements KeyboardDetector.Listener {
    public final ChatRoomActivity activity;
    public boolean keyboardVisible;
    public int keyboardHeight;

    public ChatRoomKeyboardListener(final ChatRoomActivity activity) {
        this.activity = activity;
        keyboardVisible = false;
        keyboardHeight = 0;
    }
}
