/*
 * Runs as a Runnable that sends the same text message to every chat id in the set, one after
 * another.
 */
package app.chat.share;

import com.linecorp.linelite.app.main.chat.ChatService;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistorySender;

import java.util.HashSet;

public final class ChatForwardTask implements Runnable {
    public final HashSet<String> chatIds;
    public final String message;

    public ChatForwardTask(HashSet<String> chatIds, String message) {
        super();
        this.chatIds = chatIds;
        this.message = message;
    }

    @Override
    public void run() {
        for (String chatId : chatIds) {
            // The chat is fetched or created first, using the clock skew, before the text is sent;
            // nothing is caught, so an exception here or in the send stops the loop for the
            // remaining chats.
            ChatService.instance.getOrCreateChat(chatId, AppUtilKt.getClockSkew());
            ChatHistorySender.sendText(chatId, message, null, null);
        }
    }
}
