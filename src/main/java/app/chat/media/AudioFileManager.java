/*
 * Copies an audio file into a per-chat file store keyed by message id, and marks the message
 * downloaded once the store returns the written bytes. Stores are created once per chat id and
 * reused from the cache map, so saveAudio and getPath for the same chat work on the same store.
 */
package app.chat.media;

import app.cache.impl.FileCache;
import app.chat.api.ChatHistory;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.StoreManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class AudioFileManager {
    public static final AudioFileManager instance = new AudioFileManager();
    public HashMap<String, FileCache> cache = new HashMap<>();
    public ChatService chatService = ChatService.instance;

    /**
     * Returns the byte count the store reports as written. It returns 0 when the file can't be
     * read or the store returns null, and in both of those cases the message is not marked
     * complete.
     */
    public int saveAudio(ChatHistory dto, String sourceFilePath) {
        String chatId = dto.chatId;
        Integer messageId = dto.id;
        byte[] data = null;
        File file = new File(sourceFilePath);
        try (InputStream inputStream = new FileInputStream(file)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8192-byte chunks until read returns -1, so a 20000-byte file arrives as
            // 8192, 8192 and 3616 bytes.
            while (true) {
                int buffSize = inputStream.read(buffer);
                if (buffSize == -1) {
                    break;
                }
                outputStream.write(buffer, 0, buffSize);
            }
            data = outputStream.toByteArray();
        } catch (IOException e) {
            LOG.logFullException(e, "");
            return 0;
        }
        byte[] bytes = getStore(chatId).writeBytes(String.valueOf(messageId), data);
        if (bytes != null) {
            this.chatService.markFileDownloadComplete(dto);
        }
        return bytes != null ? bytes.length : 0;
    }

    public FileCache getStore(String chatId) {
        // A missing or null entry makes a store for "chat/<chatId>/audio" and caches it for later
        // calls.
        if (!this.cache.containsKey(chatId) || this.cache.get(chatId) == null) {
            FileCache store = StoreManager.getInstance().getTableStore("chat/" + chatId + "/audio");
            this.cache.put(chatId, store);
        }
        return this.cache.get(chatId);
    }

    public String getPath(String chatId, Integer messageId) {
        return getStore(chatId).filePath(String.valueOf(messageId));
    }
}
