/*
 * Holds the outcome of a chat image download: the chat id, the local message id and the exception.
 * toString prints the id and the exception but not the chat.
 */
package app.chat.attachment;

/**
 * Event posted after chat image download
 */
public class ChatImageDownloadEvent {
    public String chatId;
    public Integer localId;
    public Exception ex;

    public ChatImageDownloadEvent(String chatId, Integer localId, Exception ex) {
        this.chatId = chatId;
        this.localId = localId;
        this.ex = ex;
    }

    @Override
    public String toString() {
        return "[ChatImageDownloadEvent] localId=" + localId + ", ex=" + ex;
    }
}
