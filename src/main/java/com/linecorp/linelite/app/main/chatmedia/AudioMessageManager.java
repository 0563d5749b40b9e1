/*
 * Manages audio files of chat messages, with one external FileStore per chat under
 * chat/<chatId>/audio, each file named by the message's local id. Downloads are queued on
 * AudioExecutor as an AudioLoadTask, which reads back through getStore. saveAudio copies a local
 * file in directly, and clearAll removes the audio directory of every chat id that ChatDtoManager
 * reports.
 */
package com.linecorp.linelite.app.main.chatmedia;

import com.linecorp.linelite.app.main.chat.ChatDtoManager;
import com.linecorp.linelite.app.main.chat.ChatHistoryDao;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.app.module.base.executor.pool.AudioExecutor;
import com.linecorp.linelite.app.module.base.util.TransferListener;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;
import com.linecorp.linelite.app.module.store.file.FileStore;

import app.chat.api.AppUtilKt;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

public final class AudioMessageManager
{
    /**
     * Shared instance; the public constructor still allows separate instances, each with its own
     * store cache.
     */
    private static final AudioMessageManager instance = new AudioMessageManager();

    public static AudioMessageManager getInstance()
    {
        return instance;
    }

    /**
     * Caches a FileStore by chat id; after construction it is touched only through the
     * synchronized getStore.
     */
    private HashMap stores;

    public AudioMessageManager()
    {
        this.stores = new HashMap();
    }

    final synchronized FileStore getStore(String chatId)
    {
        // Creates the store on first use, or when the cached entry is null, so later calls for the
        // same chat reuse one instance.
        if (!this.stores.containsKey(chatId) || this.stores.get(chatId) == null)
        {
            this.stores.put(chatId, StoreManager.getInstance().getExternalFileStore("chat/" + chatId + "/audio"));
        }
        return (FileStore) this.stores.get(chatId);
    }

    public final void requestAudio(String chatId, Integer localId, String to, String serverId, TransferListener transferListener)
    {
        // For example, chat "c1" and local id 5 give
        // "ChatHistoryAudioStoreHelper#requestAudioc1:5".
        String taskName = "ChatHistoryAudioStoreHelper#requestAudio" + chatId + ":" + localId;
        AudioExecutor.getInstance().execute(new AudioLoadTask(this, taskName, chatId, localId, to, serverId, transferListener));
    }

    public final int saveAudio(ChatHistoryDto dto, String fromPath) throws ExternalStorageException
    {
        String chatId = dto.getChatId();
        Integer localId = dto.getId();
        
        byte[] audio = AppUtilKt.readFileBytes(new File(fromPath));
        byte[] path = getStore(chatId).writeFile(String.valueOf(localId), audio);
        // Marks the message downloaded only when writeFile returned a non-null array; the result
        // is that array's length, or 0 when it was null.
        if (path != null)
        {
            ChatHistoryDao.getInstance().updateMessageFileDownloadComplete(dto);
        }
        return path != null ? path.length : 0;
    }

    public final void deleteAudio(String chatId, Integer localId) throws ExternalStorageException
    {
        getStore(chatId).deleteFile(String.valueOf(localId));
    }

    public final void clearAll()
    {
        for (String chatId : (Set<String>) ChatDtoManager.getInstance().getChatIds())
        {
            getStore(chatId).deleteDir();
        }
    }

    public final String getAudioPath(String chatId, Integer localId) throws ExternalStorageException
    {
        return getStore(chatId).getFilePath(String.valueOf(localId));
    }

    public final boolean hasAudio(String chatId, Integer localId) throws ExternalStorageException
    {
        return getStore(chatId).exists(String.valueOf(localId));
    }
}
