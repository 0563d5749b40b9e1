/*
 * Helpers for the share flow: whether the runtime has finished initialising, and making sure a
 * chat exists before sending to it.
 */
package com.linecorp.linelite.ui.android.share;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.chat.ChatService;

public class ShareHelper {
    public boolean isAppReady() {
        return app.core.AppRuntime.INSTANCE.getInitialized();
    }

    public static void ensureChatExists(String targetChatId) {
        // A chat that getChat already returns is left untouched.
        if (ChatService.getInstance().getChat(targetChatId) == null) {
            ChatService.getInstance().ensureChatRoom(targetChatId);
        }
    }
}
