/*
 * Runs as a job that fetches one message's file from object storage by its sid, writes it to the
 * path the chat's file store gives for the message id, then marks the download complete in
 * ChatService. An expired message stops before the transfer and has its history marked expired.
 * Any IOException is logged, the file at the target path is deleted, and the exception goes to the
 * callback's onError.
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

public class AudioDownloadTask extends ForwardPurgeableJob {
    public final DownloadListener callback;
    public final String chatId;
    public final Integer messageId;
    public final AudioFileManager owner;
    public final Long sid;

    public AudioDownloadTask(AudioFileManager owner, String jobName, String chatId, Integer messageId, Long sid, DownloadListener callback) {
        super(jobName);
        this.owner = owner;
        this.chatId = chatId;
        this.messageId = messageId;
        this.sid = sid;
        this.callback = callback;
    }

    @Override
    public void run() {
        String filePath = null;
        try {
            // The path is resolved before the history lookup, so a failure from here on can delete
            // whatever was written there.
            filePath = this.owner.getStore(this.chatId).filePath(String.valueOf(this.messageId));
            ChatHistory dto = ChatService.instance.getChatHistory(this.messageId);
            if (dto != null && ChatHistoryDtoExtKt.isExpiredMessage(dto)) {
                throw new MessageFileException(-4);
            }
            ObsService.INSTANCE.downloadObjectToFile(this.sid.toString(), "", filePath, this.callback);
            this.owner.chatService.markFileDownloadComplete(dto);
        } catch (IOException e) {
            if ((e instanceof MessageFileException) && ((MessageFileException) e).isExpired()) {
                this.owner.chatService.markChatHistoryExpired(this.messageId);
            }
            // Only IOException reaches this cleanup; a runtime exception skips the delete and
            // onError.
            LOG.logFullException(e, "");
            FileUtil.deletePath(filePath);
            this.callback.onError(e);
        }
    }
}
