/*
 * Gives each chat a video file store under "chat/<chatId>/video" and names a message's files in it
 * by message id, with the original copy carrying an "_original" suffix. Stores are created on
 * first use for each chat and then reused from the map.
 */
package app.chat.media;

import app.cache.impl.FileCache;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.store.StoreManager;

import java.util.HashMap;

public class VideoFileManager {
    public HashMap<String, FileCache> stores = new HashMap<>();
    public ChatService chatService = ChatService.instance;
    public static final VideoFileManager instance = new VideoFileManager();

    public FileCache getStore(String chatId) {
        if (!this.stores.containsKey(chatId) || this.stores.get(chatId) == null) {
            FileCache store = StoreManager.getInstance().getTableStore("chat/" + chatId + "/video");
            this.stores.put(chatId, store);
        }
        return this.stores.get(chatId);
    }

    public String getOriginalPath(String chatId, Integer messageId) {
        return getStore(chatId).filePath(String.valueOf(messageId)) + "_original";
    }

    public String getPath(String chatId, Integer messageId) {
        return getStore(chatId).filePath(String.valueOf(messageId));
    }

    /**
     * Removes only the original copy, keyed by the message id with the "_original" suffix, and
     * leaves the file at getPath in place.
     */
    public void deleteOriginal(String chatId, Integer messageId) {
        getStore(chatId).deleteFile(messageId + "_original");
    }
}
