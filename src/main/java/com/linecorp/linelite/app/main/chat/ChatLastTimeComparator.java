/*
 * Orders chat records by the time of their latest activity, as used for the chat list sort.
 */
package com.linecorp.linelite.app.main.chat;

import com.linecorp.linelite.app.module.base.util.MiscUtils;
import com.linecorp.linelite.app.module.network.connectioninfo.ConnectionInfo;

import java.util.Comparator;

final class ChatLastTimeComparator implements Comparator {

    ChatLastTimeComparator(ChatDtoManager manager) {
    }

    /**
     * A record's time is the created time of its latest sendable history or, when it has no
     * history, its last created time; a null record counts as 0. An unset last created time is
     * first filled with the current server time on the record itself.
     */
    public final int compare(Object obj1, Object obj2) {
        ChatDto c1 = (ChatDto) obj1;
        ChatDto c2 = (ChatDto) obj2;

        long lastMsgTime1 = 0L;
        long lastMsgTime2 = 0L;

        if (c1 != null) {
            ChatHistoryDto lastHistory = ChatMessageManager.getInstance().getLatestChatHistory(
                    c1.getChatId());
            if (lastHistory == null) { // no chat logs
                if (c1.getLastCreatedTime() == null) {
                    c1.setLastCreatedTime(ConnectionInfo.getInstance().getServerTime());
                }
                lastMsgTime1 = c1.getLastCreatedTime().getTime();
            } else {
                lastMsgTime1 = lastHistory.getCreatedTime();
            }
        }
        if (c2 != null) {
            ChatHistoryDto lastHistory = ChatMessageManager.getInstance().getLatestChatHistory(
                    c2.getChatId());
            if (lastHistory == null) { // no chat logs
                if (c2.getLastCreatedTime() == null) {
                    c2.setLastCreatedTime(ConnectionInfo.getInstance().getServerTime());
                }
                lastMsgTime2 = c2.getLastCreatedTime().getTime();
            } else {
                lastMsgTime2 = lastHistory.getCreatedTime();
            }
        }
        // The second time is passed first, reversing the order MiscUtils.compare gives when called
        // as (time1, time2).
        return MiscUtils.compare(lastMsgTime2, lastMsgTime1);
    }
}
