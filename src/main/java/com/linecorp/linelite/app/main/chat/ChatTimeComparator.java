/*
 * Orders ChatDto objects by the created time of each chat's latest completed history, falling back
 * to the chat's own last-created time when it has none, and swaps the arguments to compareLong to
 * reverse its order.
 */
package com.linecorp.linelite.app.main.chat;

import com.linecorp.linelite.app.module.base.util.MiscUtils;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo2;

import java.util.Comparator;

final class ChatTimeComparator implements Comparator {
    ChatTimeComparator() {
    }

    /**
     * A null chat counts as time 0; a chat with no history and no stored time gets the current
     * server time written into it, so comparing can change the chats being sorted.
     */
    public final int compare(Object object1, Object object2) {
        ChatDto chatDto1 = (ChatDto) object1;
        ChatDto chatDto2 = (ChatDto) object2;
        long time1 = 0;
        long time2 = 0;
        if (chatDto1 != null) {
            ChatHistoryDto history = ChatHistoryManager.getInstance().getLatestChatHistory(chatDto1.getChatId());
            if (history == null) {
                if (chatDto1.getLastCreatedTime() == null) {
                    chatDto1.setLastCreatedTime(ConnectionInfo2.getInstance().getServerTime());
                }
                time1 = chatDto1.getLastCreatedTime().getTime();
            } else {
                time1 = history.getCreatedTime();
            }
        }
        if (chatDto2 != null) {
            ChatHistoryDto history2 = ChatHistoryManager.getInstance().getLatestChatHistory(chatDto2.getChatId());
            if (history2 == null) {
                if (chatDto2.getLastCreatedTime() == null) {
                    chatDto2.setLastCreatedTime(ConnectionInfo2.getInstance().getServerTime());
                }
                time2 = chatDto2.getLastCreatedTime().getTime();
            } else {
                time2 = history2.getCreatedTime();
            }
        }
        // For example, with chat 1's last message at 2000 and chat 2's at 1500, compareLong(1500,
        // 2000) is evaluated, the reverse of comparing 2000 with 1500.
        return MiscUtils.compareLong(time2, time1);
    }
}
