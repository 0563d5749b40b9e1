/*
 * Sends a file from a stream to a chat. It checks free space first, then inserts a pending FILE
 * history entry. Next it copies the stream into the chat's file store under that entry's id,
 * records the path and real size, and queues the entry for sending. If an IOException occurs after
 * the insert, the entry is deleted and the exception rethrown.
 */
package app.viewmodel.task;

import app.chat.api.ChatHistory;
import app.chat.api.ChatHistorySender;
import app.chat.api.AppUtilKt;
import app.chat.media.FileManager;
import app.job.CancelableJob;
import app.rpc.result.ChatMessage;
import app.rpc.result.ContentType;
import app.cache.impl.FileCache;
import app.util.FileUtil;
import app.util.ResultCallback;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.chat.HistoryType;
import com.linecorp.linelite.app.main.chat.StatusType;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.store.file.InsufficientStorageException;
import com.linecorp.linelite.ui.android.ExtFunKt;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class SendFileJob extends CancelableJob
{
    public final ChatRoomViewModel viewModel;
    public final InputStream stream;
    public final String fileName;

    public SendFileJob(ChatRoomViewModel viewModel, ResultCallback callback, InputStream stream, String fileName)
    {
        super(callback);
        this.stream = stream;
        this.viewModel = viewModel;
        this.fileName = fileName;
    }

    @Override
    public Object compute() throws IOException
    {
        String chatId = viewModel.chatId;
        InputStream resource = stream;
        String fileName = this.fileName;
        // InputStream.available() gives the bytes readable without blocking. That value is used
        // for both the space check and the FILE_SIZE metadata, while the real size comes from the
        // copy below.
        int available = resource.available();

        // 저장 공간이 충분한지 확인한다.
        FileManager fileManager = FileManager.instance;
        FileCache directory = fileManager.getStore(chatId);
        directory.ensureDir();
        FileUtil.ensureDirectory(directory.dirPath);
        long freeSpace = FileUtil.getAvailableSpace(directory.dirPath);
        // Free space must be strictly larger than the expected size. For example, 1000 bytes free
        // against 1000 needed throws before anything is inserted.
        if (freeSpace <= available)
        {
            throw new InsufficientStorageException("available=" + freeSpace + ", required=" + available);
        }

        String fileSize = String.valueOf(available);
        StatusType status = StatusType.WAITING_FOR_SEND;

        ChatHistory historyDto = new ChatHistory();
        historyDto.type = HistoryType.FILE;
        historyDto.status = status;
        historyDto.chatId = chatId;
        historyDto.ctime = AppUtilKt.getServerTime();
        // status is always WAITING_FOR_SEND here, so the offset is always added. Adding 6×10^15
        // puts ctime far above any real millisecond timestamp, so the entry sorts after them.
        if (status.equals(StatusType.WAITING_FOR_SEND))
        {
            // 전송 대기 상태이면 ctime 에 큰 값을 더한다.
            historyDto.ctime += 6000000000000000L;
        }

        ChatMessage message = new ChatMessage();
        message.to = chatId;
        message.toType = ExtFunKt.parseMidType(chatId);
        // The message carries the same offset time as the history entry.
        message.createdTime = historyDto.ctime;
        message.deliveredTime = 0L;
        message.contentType = ContentType.FILE;
        message.readCount = 0;
        message.contentMetadata = new Hashtable<>();
        historyDto.message = message;

        ChatHistoryDtoExtKt.setFileName(historyDto, fileName);
        ChatHistoryDtoExtKt.putContentMetadata(historyDto, "FILE_SIZE", fileSize);

        ChatService chatService = ChatHistorySender.chatService;
        // The entry is inserted before the copy because the file path below is keyed by
        // historyDto.id.
        chatService.insertChatHistory(historyDto);
        try
        {
            String filePath = fileManager.getPath(historyDto.chatId, historyDto.id);
            // copyStream returns the number of bytes copied.
            int attachmentSize = AppUtilKt.copyStream(resource, new FileOutputStream(filePath));
            if (attachmentSize > 0)
            {
                fileManager.chatService.updateChatHistory(historyDto);
            }
            // A copy of zero or fewer bytes throws, and the catch block then deletes the inserted
            // entry.
            if (attachmentSize <= 0)
            {
                throw new IOException("sendFile() attachmentSize");
            }
            String copiedFilePath = fileManager.getPath(historyDto.chatId, historyDto.id);
            if (copiedFilePath == null)
            {
                throw new IOException("ChatSendMessage.requestSendFile() : copiedFilePath is null");
            }
            // The stored size is the count actually copied, not the earlier available() value.
            chatService.setFilePathAndSize(historyDto.id, copiedFilePath, attachmentSize);
            ChatHistorySender.enqueueSend(historyDto);
            return null;
        }
        catch (IOException ex)
        {
            // Only an IOException triggers the delete. An InsufficientStorageException is thrown
            // before the insert, so there is nothing to remove in that case.
            ChatService.instance.deleteChatHistory(historyDto);
            throw ex;
        }
    }
}
