/*
 * Runs as a job that downloads one message's file into the chat's file store at the path for its
 * message id, then marks the download complete in ChatService. The source is the message's
 * download URL when its history carries a non-empty one, and otherwise the object stored under
 * sid. An expired message stops before any transfer and is marked expired. Each IOException is
 * logged, the target file is deleted, and the exception goes to the callback's onError.
 */
package app.chat.media;

import app.chat.api.ChatHistory;
import app.executor.ForwardPurgeableJob;
import app.net.transport.ObsService;
import app.util.Downloader;
import app.util.DownloadListener;
import app.util.FileUtil;
import app.util.StringUtil;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.MessageFileException;

import java.io.IOException;

public class VideoDownloadTask extends ForwardPurgeableJob {
    public final DownloadListener callback;
    public final String chatId;
    public final Integer messageId;
    public final VideoFileManager owner;
    public final Long sid;

    public VideoDownloadTask(VideoFileManager owner, String jobKey, String chatId, Integer messageId, DownloadListener callback, Long sid) {
        super(jobKey);
        this.owner = owner;
        this.chatId = chatId;
        this.messageId = messageId;
        this.callback = callback;
        this.sid = sid;
    }

    @Override
    public void run() {
        String filePath = null;
        try {
            // Resolving the path first means a failure later in this block can still delete a
            // partly written file.
            filePath = this.owner.getStore(this.chatId).filePath(String.valueOf(this.messageId));
            ChatHistory dto = ChatService.instance.getChatHistory(this.messageId);
            if (dto != null && ChatHistoryDtoExtKt.isExpiredMessage(dto)) {
                throw new MessageFileException(-4);
            }
            String downloadUrl = ChatHistoryDtoExtKt.getDownloadUrl(dto);
            // Example: a history with an empty URL skips Downloader and fetches the object by sid
            // instead.
            if (!StringUtil.isEmpty(downloadUrl)) {
                Downloader.downloadFile(downloadUrl, filePath, this.callback);
            } else {
                ObsService.INSTANCE.downloadObjectToFile(this.sid.toString(), "", filePath, this.callback);
            }
            this.owner.chatService.markFileDownloadComplete(dto);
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
