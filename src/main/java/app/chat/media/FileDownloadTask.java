/*
 * Runs as a job that downloads a message's file from object storage by sid into the chat's file
 * store. It then marks the chat history as downloaded, records the file's path on it and saves it
 * through ChatService. A missing history or an expired message fails before any path is chosen,
 * and an expired one is also marked expired. Each IOException is logged, the path is deleted if
 * one was chosen, and the exception goes to the callback's onError.
 */
package app.chat.media;

import app.chat.api.ChatHistory;
import app.executor.ForwardPurgeableJob;
import app.net.transport.ObsService;
import app.util.DownloadListener;
import app.util.FileUtil;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.MessageFileException;

import java.io.IOException;

public class FileDownloadTask extends ForwardPurgeableJob {
    public final DownloadListener callback;
    public final String chatId;
    public final Integer messageId;
    public final FileManager owner;
    public final Long sid;

    public FileDownloadTask(FileManager owner, String jobKey, Integer messageId, String chatId, Long sid, DownloadListener callback) {
        super(jobKey);
        this.owner = owner;
        this.messageId = messageId;
        this.chatId = chatId;
        this.sid = sid;
        this.callback = callback;
    }

    @Override
    public void run() {
        String filePath = null;
        try {
            ChatHistory dto = ChatService.instance.getChatHistory(this.messageId);
            if (dto == null) {
                // With no history there is nothing to record the result on, so the job fails early
                // with filePath still null.
                throw new IOException("");
            } else if (ChatHistoryDtoExtKt.isExpiredMessage(dto)) {
                throw new MessageFileException(-4);
            } else {
                filePath = this.owner.getStore(this.chatId).filePath(String.valueOf(this.messageId));
                ObsService.INSTANCE.downloadObjectToFile(this.sid.toString(), "", filePath, this.callback);
                ChatService chatService = this.owner.chatService;
                // Both changes are made on the dto first, so the single updateChatHistory call
                // saves them together.
                ChatHistoryDtoExtKt.markDownloadComplete(dto);
                // Remember where the downloaded file was stored, where opening it reads it (getFilePath)
                ChatHistoryDtoExtKt.setFilePath(dto, filePath);
                chatService.updateChatHistory(dto);
            }
        } catch (IOException e) {
            if ((e instanceof MessageFileException) && ((MessageFileException) e).isExpired()) {
                this.owner.chatService.markChatHistoryExpired(this.messageId);
            }
            LOG.logFullException(e, "");
            FileUtil.deletePath(filePath);
            this.callback.onError(e);
        }
    }
}
