/*
 * Background task that downloads one audio message file into the chat's audio store, named by the
 * message's local id. It resolves the target path from the manager's per-chat store and measures
 * free space there. It refuses a message whose history entry is already expired, then hands the
 * path, to, server id and listener to MediaDownloader. On success the history entry is marked
 * downloaded; on an IOException the partial file is removed and the listener is told.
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
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import java.io.IOException;

final class AudioLoadTask extends NamedTask
{
    private AudioMessageManager manager;
    private String chatId;
    private Integer localId;
    private String to;
    private String serverId;
    private TransferListener transferListener;
    
    AudioLoadTask(AudioMessageManager manager, String name, String chatId, Integer localId, String to, String serverId, TransferListener transferListener)
    {
        super(name);
        this.manager = manager;
        this.chatId = chatId;
        this.localId = localId;
        this.to = to;
        this.serverId = serverId;
        this.transferListener = transferListener;
    }
    
    @Override
    public final void run()
    {
        // If the store cannot be resolved, the error is only logged, and tmpPath stays null for
        // the steps below.
        String tmpPath = null;
        try
        {
            tmpPath = this.manager.getStore(this.chatId).getFilePath(String.valueOf(this.localId));
        }
        catch (ExternalStorageException e)
        {
            LOG.error(e);
        }
        
        long tmpFileCapacity = FileUtil.getAvailableSpace(tmpPath);
        try
        {
            ChatHistoryDto chatHistoryDto = ChatHistoryDao.getInstance().getHistoryByLocalId(this.chatId, this.localId);
            if (chatHistoryDto != null && chatHistoryDto.isExpired())
            {
                // Throwing here skips the download and sends the message through the catch block
                // below.
                throw new MessageFileException(-4);
            }

            MediaDownloader.getInstance().download("audio", this.to, "", tmpPath, this.serverId, tmpFileCapacity, this.transferListener);
            // Reached only when download returns without throwing.
            ChatHistoryDao.getInstance().updateMessageFileDownloadComplete(chatHistoryDto);
        }
        catch (IOException e)
        {
            // Only an expired MessageFileException also flags the history entry as expired; other
            // IO errors just clean up and report.
            if (e instanceof MessageFileException && ((MessageFileException) e).isExipired())
            {
                ChatHistoryDao.getInstance().updateChatHistoryExpired(this.chatId, this.localId);
            }
            LOG.error(e);
            FileUtil.deletePath(tmpPath);
            
            this.transferListener.onError(e);
        }
    }
}
