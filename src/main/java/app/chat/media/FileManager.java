/*
 * Opens one FileCache per chat under "chat/<chatId>/file" on first use and keeps it in stores, so
 * later calls reuse it.
 */
package app.chat.media;

import app.cache.impl.FileCache;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.store.StoreManager;

import java.util.HashMap;

public class FileManager {
    public static final FileManager instance = new FileManager();
    public HashMap<String, FileCache> stores = new HashMap<>();
    public ChatService chatService = ChatService.instance;

    public FileCache getStore(String chatId) {
        // A null stored for the chat counts as missing, and the store is opened again.
        if (!this.stores.containsKey(chatId) || this.stores.get(chatId) == null) {
            FileCache store = StoreManager.getInstance().getTableStore("chat/" + chatId + "/file");
            this.stores.put(chatId, store);
        }
        return this.stores.get(chatId);
    }

    public String getPath(String chatId, Integer messageId) {
        // Example: chat "c1" and message 5 give the path for key "5" in store "chat/c1/file".
        return getStore(chatId).filePath(String.valueOf(messageId));
    }
}
