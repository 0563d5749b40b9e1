/*
 * Lightweight, serializable pointer to a stored chat message, kept as a chat id plus a local id
 * instead of the message itself. The message is loaded only when fetch is called.
 */
package com.linecorp.linelite.app.main.chat;

import app.chat.api.ChatHistory;
import app.util.LogBuilder;

import java.io.Serializable;

public class ChatHistoryRef implements Serializable {

    private static final long serialVersionUID = 9069526586363583423L;

    private String chatId;
    private Integer localId;

    public ChatHistoryRef(String chatId, Integer localId) {
        this.chatId = chatId;
        this.localId = localId;
    }

    public ChatHistory fetch() {
        // Looks the message up by localId alone through the ChatService.instance singleton; chatId
        // plays no part. Nothing is cached, so each call asks the service again.
        return ChatService.instance.getChatHistory(localId);
    }

    public String getChatId() {
        return chatId;
    }

    public Integer getLocalId() {
        return localId;
    }

    @Override
    public String toString() {
        return LogBuilder.builder("[ChatHistoryRef : chatId=").append(chatId).append(", localId=").append(localId).append("]").toString();
    }

}
