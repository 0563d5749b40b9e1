/*
 * Manages downloaded chat file attachments, with one external FileStore per chat at
 * chat/<chatId>/file and files named by local id. requestFile queues a FileLoadTask on
 * MediaExecutor, which fills the same store through getStore. saveFile copies an InputStream to
 * the store path and marks the message downloaded only when copyStream returns a positive count.
 */
package com.linecorp.linelite.app.main.chatmedia;

import com.linecorp.linelite.app.main.chat.ChatHistoryDao;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.app.module.base.executor.pool.MediaExecutor;
import com.linecorp.linelite.app.module.base.util.TransferListener;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;
import com.linecorp.linelite.app.module.store.file.FileStore;

import app.chat.api.AppUtilKt;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class FileMessageManager
{
    private static final FileMessageManager instance = new FileMessageManager();

    public static FileMessageManager getInstance()
    {
        return instance;
    }

    /**
     * Per-chat store cache, filled lazily by getStore.
     */
    private HashMap stores;

    public FileMessageManager()
    {
        this.stores = new HashMap();
    }

    final synchronized FileStore getStore(String chatId)
    {
        // A missing or null entry is replaced with a new store, so each chat id maps to one store
        // after its first call.
        if (!this.stores.containsKey(chatId) || this.stores.get(chatId) == null)
        {
            this.stores.put(chatId, StoreManager.getInstance().getExternalFileStore("chat/" + chatId + "/file"));
        }
        return (FileStore) this.stores.get(chatId);
    }

    public final boolean hasFile(String chatId, Integer localId) throws ExternalStorageException
    {
        return getStore(chatId).exists(String.valueOf(localId));
    }

    public final void requestFile(String chatId, Integer localId, String to, String serverId, TransferListener listener)
    {
        // For example, chat "c1" and local id 5 give "ChatHistoryFileStoreHelper.requestFilec1:5".
        String taskName = "ChatHistoryFileStoreHelper.requestFile" + chatId + ":" + localId;
        MediaExecutor.getInstance().execute(new FileLoadTask(this, taskName, chatId, localId,  to, serverId, listener));
    }

    public final String getFilePath(String chatId, Integer localId) throws ExternalStorageException
    {
        return getStore(chatId).getFilePath(String.valueOf(localId));
    }

    public final void deleteFile(String chatId, Integer localId) throws ExternalStorageException
    {
        getStore(chatId).deleteFile(String.valueOf(localId));
    }

    public final int saveFile(ChatHistoryDto dto, InputStream input) throws IOException
    {
        String chatId = dto.getChatId();
        Integer localId = dto.getId();
        String path = getStore(chatId).getFilePath(String.valueOf(localId));
        // Opening the FileOutputStream creates or truncates the target file before any bytes are
        // copied; a failure there throws IOException to the caller.
        int result = AppUtilKt.copyStream(input, new FileOutputStream(path));
        // A result of 0 or less leaves the history entry untouched and is returned as is.
        if (result > 0)
        {
            ChatHistoryDao.getInstance().updateMessageFileDownloadComplete(dto);
        }
        return result;
    }

    /**
     * Usable free space on the volume that holds the chat's file store, not the size of a file.
     */
    public final long getFileSize(String chatId) throws ExternalStorageException
    {
        return getStore(chatId).getAvailableSpace();
    }
}
