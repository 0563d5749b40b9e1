package com.linecorp.linelite.app.main.chat;

import com.linecorp.linelite.app.module.base.executor.pool.BackgroundExecutor;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.app.module.store.api.ObjectStore;
import com.linecorp.linelite.app.module.store.cache.BinaryObjectStore;
import com.linecorp.linelite.app.module.store.cache.CachedObjectStore;

import java.util.Collections;
import java.util.Set;
import java.util.Vector;

/**
 * Singleton over a cached binary store of ChatDto objects keyed by chat id. Every change edits the
 * fetched ChatDto and then writes it back with put.
 */
public class ChatDtoStore {
    private static ChatDtoStore instance;
    private final ObjectStore store = new CachedObjectStore(new BinaryObjectStore(StoreManager.getInstance().getBinaryStore(StoreType.CHAT_DTO_STORE)), BackgroundExecutor.getInstance());

    public static ChatDtoStore getInstance() {
        if (instance == null) {
            synchronized (ChatDtoStore.class) {
                if (instance == null) {
                    instance = new ChatDtoStore();
                }
            }
        }
        return instance;
    }

    private ChatDtoStore() {
    }

    public final synchronized ChatDto getChat(String chatId) {
        return (ChatDto) this.store.get(chatId);
    }

    /**
     * Runs under the instance lock, so two callers with the same new id get one entry, and the
     * first createdTime wins.
     */
    public final synchronized ChatDto getOrCreateChat(String chatId, long createdTime) {
        ChatDto chatDto;
        chatDto = getChat(chatId);
        if (chatDto == null) {
            chatDto = new ChatDto(chatId, createdTime);
            saveChat(chatDto);
        }
        return chatDto;
    }

    /**
     * Builds a new Vector sorted newest first by ChatTimeComparator and skips keys whose value
     * reads back null. The sort runs while holding the lock and looks up history on each
     * comparison.
     */
    public final synchronized Vector getAllChats() {
        Vector chats;
        chats = new Vector();
        for (String key : (Set<String>) this.store.getAll().keySet()) {
            ChatDto value = (ChatDto) this.store.get(key);
            if (value != null) {
                chats.add(value);
            }
        }
        Collections.sort(chats, new ChatTimeComparator());
        return chats;
    }

    public final synchronized Set getChatIds() {
        return this.store.getAll().keySet();
    }

    private synchronized void saveChat(ChatDto chatDto) {
        this.store.put(chatDto.getChatId(), chatDto);
    }

    public final synchronized void markChatRead(String chatId) {
        ChatDto chatDto = getChat(chatId);
        // Skips the write when the chat is missing or all its messages are already read.
        if (!(chatDto == null || chatDto.getReadMessageCount() == chatDto.getTotalMessageCount())) {
            chatDto.setReadMessageCount(chatDto.getTotalMessageCount());
            this.store.put(chatDto.getChatId(), chatDto);
        }
    }

    public final synchronized void incrementMessageCount(String chatId) {
        ChatDto chatDto = getChat(chatId);
        if (chatDto != null) {
            chatDto.setTotalMessageCount(chatDto.getTotalMessageCount() + 1);
            this.store.put(chatDto.getChatId(), chatDto);
        }
    }

    public final synchronized void removeChat(String chatId) {
        this.store.remove(chatId);
    }

    public final synchronized void clearChats() {
        this.store.clear();
    }

    public final synchronized void setInputText(String chatId, String text) {
        ChatDto chatDto = getChat(chatId);
        if (chatDto != null && !StringUtils.isEmpty(chatId)) {
            chatDto.setInputText(text);
            this.store.put(chatDto.getChatId(), chatDto);
        }
    }

    public final void setLastCreatedTime(String chatId, long lastCreatedTime) {
        ChatDto chatDto = getChat(chatId);
        if (chatDto != null && !StringUtils.isEmpty(chatId)) {
            chatDto.setLastCreatedTime(lastCreatedTime);
            this.store.put(chatDto.getChatId(), chatDto);
        }
    }

    /**
     * Unread is total minus read; for example, 12 total and 9 read gives 3. An unknown chat gives
     * 0.
     */
    public final int getUnreadCount(String chatId) {
        ChatDto chatDto = getChat(chatId);
        if (chatDto != null) {
            return chatDto.getTotalMessageCount() - chatDto.getReadMessageCount();
        }
        return 0;
    }

    /**
     * Has no lower bound, so decrementing a total of 0 gives -1.
     */
    public final void decrementMessageCount(String chatId) {
        ChatDto chatDto = getChat(chatId);
        if (chatDto != null) {
            chatDto.setTotalMessageCount(chatDto.getTotalMessageCount() - 1);
            this.store.put(chatDto.getChatId(), chatDto);
        }
    }

    public final void clearNotification(String chatId) {
        ChatDto chatDto = getChat(chatId);
        if (chatDto != null && !StringUtils.isEmpty(chatId)) {
            chatDto.clearNotificationForLagacy();
            this.store.put(chatDto.getChatId(), chatDto);
        }
    }
}
