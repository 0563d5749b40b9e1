/*
 * Sends a recorded audio file as a chat message. The file is first rewritten in place with
 * QtFastStart when that reports a conversion. A pending AUDIO history with its message, file name
 * and AUDLEN metadata is then inserted, the audio is copied into the audio file manager, and its
 * stored path and size are recorded before the history is queued for sending. I/O failures after
 * the insert remove the history again.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.chat.HistoryType;
import com.linecorp.linelite.app.main.chat.StatusType;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.ui.android.ExtFunKt;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.chat.api.ChatHistorySender;
import app.chat.media.AudioFileManager;
import app.job.CancelableJob;
import app.rpc.result.ChatMessage;
import app.rpc.result.ContentType;
import app.util.FileUtil;
import app.util.ResultCallback;
import net.ypresto.qtfaststart.QtFastStart;

public class SendAudioMessageTask extends CancelableJob {
    public final ChatRoomViewModel viewModel;
    public final String filePath, playTime;

    public SendAudioMessageTask(ChatRoomViewModel viewModel, ResultCallback callback, String filePath, String playTime) {
        super(callback);
        this.viewModel = viewModel;
        this.filePath = filePath;
        this.playTime = playTime;
    }

    @Override
    public Object compute() throws Exception {
        boolean progressive = false;
        File sourceFile = new File(filePath);
        File destFile = new File(filePath + ".progressive");
        // When fastStart reports that it wrote destFile, the original is deleted and the converted
        // copy is renamed onto filePath, so every later step reads the same path; a failed rename
        // throws before any history exists.
        if (QtFastStart.fastStart(new File(filePath), destFile)) {
            progressive = true;
            FileUtil.deletePath(filePath);
            if (!destFile.renameTo(sourceFile)) {
                throw new Exception("Could not rename file converted to progressive.");
            }
        }
        LOG.log(LOG.LEVEL.DEBUG, "AudioConvertToProgressive=" + progressive);

        String chatId = viewModel.chatId;
        String fileName = FileUtil.getFileName(filePath);
        StatusType status = StatusType.WAITING_FOR_SEND;
        final ChatHistory voiceChatHistory = new ChatHistory();
        voiceChatHistory.type = HistoryType.AUDIO;
        voiceChatHistory.status = status;
        voiceChatHistory.chatId = chatId;
        voiceChatHistory.ctime = AppUtilKt.getServerTime();
        // The check always holds for the status set above, so ctime is the server time plus
        // 6000000000000000, and the same value goes into message.createdTime below.
        if (status.equals(status)) {
            // pending messages are offset in time
            voiceChatHistory.ctime += 6000000000000000L;
        }
        ChatMessage message = new ChatMessage();
        message.to = chatId;
        message.toType = ExtFunKt.parseMidType(chatId);
        message.createdTime = voiceChatHistory.ctime;
        message.deliveredTime = 0L;
        message.contentType = ContentType.AUDIO;
        message.readCount = 0;
        message.contentMetadata = new Hashtable<>();
        voiceChatHistory.message = message;
        ChatHistoryDtoExtKt.setFileName(voiceChatHistory, fileName);
        ChatHistoryDtoExtKt.putContentMetadata(voiceChatHistory, "AUDLEN", playTime);
        ChatService chatService = ChatHistorySender.chatService;
        chatService.insertChatHistory(voiceChatHistory);
        try {
            AudioFileManager audioManager = AudioFileManager.instance;
            final int attachmentSize = audioManager.saveAudio(voiceChatHistory, filePath);
            // The source file is deleted right after saveAudio and before the size check, so it is
            // gone both on success and on the size failure.
            FileUtil.deletePath(filePath);
            if (attachmentSize <= 0) {
                throw new IOException("sendVoice() attachmentSize");
            }
            // id is read only after insertChatHistory; getPath looks up the copy by chat id and
            // that id.
            String copiedFilePath = audioManager.getPath(voiceChatHistory.chatId, voiceChatHistory.id);
            if (copiedFilePath == null) {
                throw new IOException("ChatSendMessage.requestSendVoice() : copiedFilePath is null");
            }
            chatService.setFilePathAndSize(voiceChatHistory.id, copiedFilePath, attachmentSize);
            ChatHistorySender.enqueueSend(voiceChatHistory);
        } catch (IOException e) {
            ChatService.instance.deleteChatHistory(voiceChatHistory);
            throw e;
        }
        return null;
    }
}
