/*
 * Keeps one record per chat id in a cached binary store and exposes lookups and single-field
 * updates through one shared instance. Updates follow one pattern: fetch the record with
 * getChatDto, change a field, then put it back under its chat id so the store holds the change.
 * Most of these methods are synchronized on the manager, so their read-modify-write steps do not
 * interleave with each other. getAllChatDtos sorts with ChatLastTimeComparator, which asks
 * ChatMessageManager for each chat's latest history.
 */
package com.linecorp.linelite.app.main.chat;

import com.linecorp.linelite.app.module.base.executor.impl.StoreExecutor;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.cache.ObjectStore;
import com.linecorp.linelite.app.module.store.impl.CachedStore;
import com.linecorp.linelite.app.module.store.impl.StoreAdapter;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class ChatDtoManager {

    // singleton
    private static ChatDtoManager instance;

    /**
     * The outer test skips locking once the instance exists, and the inner test stops two threads
     * that both saw null from building two managers.
     */
    public static ChatDtoManager getInstance() {
        if (instance == null) {
            synchronized (ChatDtoManager.class) {
                if (instance == null) {
                    instance = new ChatDtoManager();
                }
            }
        }
        return instance;
    }
    private final ObjectStore chatDtoStore;

    /**
     * The binary store for chat records is adapted to an object store and wrapped in a cache that
     * runs its work on the store executor.
     */
    private ChatDtoManager() {
        StoreAdapter adapterStore = new StoreAdapter(StoreManager.getInstance().getBinaryStore(
                StoreManager.StoreType.CHAT_DTO_STORE));
        chatDtoStore = new CachedStore(adapterStore, StoreExecutor.getInstance());
    }

    /**
     * Returns null when the store has no record for the id, because null is passed as the default.
     */
    public final synchronized ChatDto getChatDto(String chatId) {
        ChatDto dto = (ChatDto) chatDtoStore.get(chatId, null);
        return dto;
    }

    /**
     * This method and getChatDto share the manager lock, so the absence check and the save happen
     * as one step, and two callers with the same id get one record. createdTime is used only when
     * a new record is made; an existing record keeps its own.
     */
    public final synchronized ChatDto getOrCreateChatDto(String chatId, long createdTime) {
        ChatDto chatDto = getChatDto(chatId);
        if (chatDto == null) {
            chatDto = new ChatDto(chatId, createdTime);
            saveChatDto(chatDto);
        }
        return chatDto;
    }

    /**
     * Each key is looked up again and null results are skipped, so the list holds only records the
     * store returns. Sorting runs the comparator, which queries the history store for both records
     * on every comparison.
     */
    public final synchronized Vector getAllChatDtos() {
        Vector list = new Vector();

        Set keys = chatDtoStore.getAll().keySet();
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            ChatDto chatDto = (ChatDto) chatDtoStore.get(key, null);
            if (chatDto != null) {
                list.add(chatDto);
            }
        }
        Collections.sort(list, new ChatLastTimeComparator(this));
        return list;
    }

    /** The records of getAllChatDtos(), typed, most recent first. */
    @SuppressWarnings("unchecked")
    public final Vector<ChatDto> getRecentChatDtos() {
        return (Vector<ChatDto>) getAllChatDtos();
    }

    /** Same list as getRecentChatDtos(). */
    public final Vector<ChatDto> getAllChats() {
        return getRecentChatDtos();
    }

    public final synchronized Set getChatIds(){
        return chatDtoStore.getAll().keySet();
    }

    private synchronized void saveChatDto(ChatDto chatDto) {
        chatDtoStore.put(chatDto.getChatId(), chatDto);
    }

    /**
     * The put is skipped when the counts already match: read 5 and total 5 writes nothing, while
     * read 3 and total 5 sets read to 5 and saves.
     */
    public final synchronized void markAllRead(String chatId) {
        ChatDto chatDto = getChatDto(chatId);
        if (chatDto != null) {
            if (chatDto.getReadMessageCount() != chatDto.getTotalMessageCount()) {
                chatDto.setReadMessageCount(chatDto.getTotalMessageCount());
                chatDtoStore.put(chatDto.getChatId(), chatDto);
            }
        }
    }

    /**
     * An unknown id is ignored rather than creating a record with a count of 1.
     */
    public final synchronized void incrementTotalMessageCount(String chatId) {
        ChatDto chatDto = getChatDto(chatId);
        if (chatDto != null) {
            chatDto.setTotalMessageCount(chatDto.getTotalMessageCount() + 1);
            chatDtoStore.put(chatDto.getChatId(), chatDto);
        }
    }

    public final synchronized void removeChatDto(String chatId) {
        chatDtoStore.remove(chatId);
    }

    public final synchronized void clearAll() {
        chatDtoStore.clear();
    }

    public final synchronized void setNotification(String chatId, boolean isNotification) {
        ChatDto cdto = getChatDto(chatId);
        if (cdto != null && !StringUtils.isEmpty(chatId)) {
            cdto.setNotification(isNotification);
            chatDtoStore.put(cdto.getChatId(), cdto);
        }
    }

    /**
     * A chat with no record reads as notifications off.
     */
    public final synchronized boolean isNotification(String chatId) {
        boolean bRet = false;

        ChatDto cdto = getChatDto(chatId);
        if (cdto != null) {
            bRet = cdto.isNotification();
        }
        return bRet;
    }

    public final synchronized void setInputText(String fromNameorRnames, String inputText) {
        ChatDto cdto = getChatDto(fromNameorRnames);
        if (cdto != null && !StringUtils.isEmpty(fromNameorRnames)) {
            cdto.setInputText(inputText);
            chatDtoStore.put(cdto.getChatId(), cdto);
        }
    }

    public final void setLastCreatedTime(String chatId, long time) {
        ChatDto cdto = getChatDto(chatId);
        if (cdto != null && !StringUtils.isEmpty(chatId)) {
            cdto.setLastCreatedTime(time);
            chatDtoStore.put(cdto.getChatId(), cdto);
        }
    }

}
