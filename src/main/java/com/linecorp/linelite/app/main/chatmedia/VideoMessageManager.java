/*
 * Manages video files of chat messages, with one external FileStore per chat at
 * chat/<chatId>/video, each named by local id. requestVideo queues a VideoLoadTask on
 * MediaExecutor, which reaches the same store through getStore. The lookup, path and delete
 * methods use that store directly, and clearAll drops the video directory of every chat id that
 * ChatDtoManager returns.
 */
package com.linecorp.linelite.app.main.chatmedia;

import com.linecorp.linelite.app.main.chat.ChatDtoManager;
import com.linecorp.linelite.app.module.base.executor.pool.MediaExecutor;
import com.linecorp.linelite.app.module.base.util.TransferListener;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;
import com.linecorp.linelite.app.module.store.file.FileStore;

import java.util.HashMap;
import java.util.Set;

public final class VideoMessageManager
{
    private static final VideoMessageManager instance = new VideoMessageManager();

    public static VideoMessageManager getInstance()
    {
        return instance;
    }

    private HashMap stores;

    public VideoMessageManager()
    {
        this.stores = new HashMap();
    }

    public final void requestVideo(String chatId, Integer localId, String to, String serverId, TransferListener listener)
    {
        // For example, chat "c1" and local id 5 give
        // "ChatHistoryVideoStoreHelper.requestVideoc1:5".
        String taskName = "ChatHistoryVideoStoreHelper.requestVideo" + chatId + ":" + localId;
        MediaExecutor.getInstance().execute(new VideoLoadTask(this, taskName, chatId, localId, to, serverId, listener));
    }

    public final boolean hasVideo(String chatId, Integer localId) throws ExternalStorageException
    {
        return getStore(chatId).exists(String.valueOf(localId));
    }

    final synchronized FileStore getStore(String chatId)
    {
        // Synchronized, so two threads asking for the same new chat do not each create and cache a
        // different FileStore.
        if (!this.stores.containsKey(chatId) || this.stores.get(chatId) == null)
        {
            this.stores.put(chatId, StoreManager.getInstance().getExternalFileStore("chat/" + chatId + "/video"));
        }
        return (FileStore) this.stores.get(chatId);
    }

    public final String getVideoPath(String chatId, Integer localId) throws ExternalStorageException
    {
        return getStore(chatId).getFilePath(String.valueOf(localId));
    }

    public final void deleteVideo(String chatId, Integer localId) throws ExternalStorageException
    {
        getStore(chatId).deleteFile(String.valueOf(localId));
    }

    public final void clearAll()
    {
        // Only chats that ChatDtoManager lists are cleared; getStore creates and caches a store
        // for any chat not yet seen.
        for (String chatId : (Set<String>) ChatDtoManager.getInstance().getChatIds())
        {
            getStore(chatId).deleteDir();
        }
    }
}
