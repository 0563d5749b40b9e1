/*
 * Background task that downloads one file attachment into the chat's file store under its local
 * id. The path lookup, free-space check, expiry check and download all sit in one try block. A
 * failure at any of these steps is logged and flags the entry expired when the exception says so.
 * It also deletes any partial file and is reported to the listener.
 */
package com.linecorp.linelite.app.main.chatmedia;

import com.linecorp.linelite.app.main.chat.ChatHistoryDao;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.app.module.base.executor.NamedTask;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.base.util.TransferListener;
import com.linecorp.linelite.app.module.network.MediaDownloader;
import com.linecorp.linelite.app.module.network.MessageFileException;

import java.io.IOException;

final class FileLoadTask extends NamedTask
{
    private FileMessageManager manager;
    private String chatId;
    private Integer localId;
    private String to;
    private String serverId;
    private TransferListener listener;
    
    FileLoadTask(FileMessageManager manager, String name, String chatId, Integer localId, String to, String serverId, TransferListener listener)
    {
        super(name);
        this.manager = manager;
        this.chatId = chatId;
        this.localId = localId;
        this.to = to;
        this.serverId = serverId;
        this.listener = listener;
    }
    
    @Override
    public final void run()
    {
        String tmpPath = null;
        try
        {
            tmpPath = this.manager.getStore(this.chatId).getFilePath(String.valueOf(this.localId));
            // Free space at the target path is passed on to download.
            long tmpFileCapacity = FileUtil.getAvailableSpace(tmpPath);

            ChatHistoryDto chatHistoryDto = ChatHistoryDao.getInstance().getHistoryByLocalId(this.chatId, this.localId);
            if (chatHistoryDto != null && chatHistoryDto.isExpired())
            {
                // Throwing skips the download and reaches the catch block, where the history entry
                // is flagged if the exception reports expiry.
                throw new MessageFileException(-4);
            }

            // The first argument is empty here, where the audio and video tasks pass "audio" or
            // "video".
            MediaDownloader.getInstance().download("", this.to, "", tmpPath, this.serverId, tmpFileCapacity, this.listener);
            ChatHistoryDao.getInstance().updateMessageFileDownloadComplete(chatHistoryDto);
        }
        catch (IOException e)
        {
            LOG.error(e);
            
            if (e instanceof MessageFileException && ((MessageFileException) e).isExipired())
            {
                ChatHistoryDao.getInstance().updateChatHistoryExpired(this.chatId, this.localId);
            }
            
            // tmpPath is still null when getStore or getFilePath threw, so in that case there is
            // nothing to delete.
            if (tmpPath != null)
            {
                FileUtil.deletePath(tmpPath);
            }
            
            this.listener.onError(e);
        }
    }
}
