/*
 * Keeps one shared progress listener per chat message dto in a process-wide singleton. The
 * listener is created on first request, and release cancels it and drops it.
 */
package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.main.chat.ChatHistoryDto;

import java.util.HashMap;

/**
 * 전송 중인 챗 메시지의 상태를 수신하는 {@link ChatMessageProgressListener} 리스너의 레지스트리
 */
public final class ChatProgressRegistry
{
    private static ChatProgressRegistry instance = new ChatProgressRegistry();

    /**
     * {@link ChatHistoryDto dto}와 리스너 매핑
     */
    private HashMap<Object, ChatMessageProgressListener> listeners;

    private ChatProgressRegistry()
    {
        this.listeners = new HashMap<Object, ChatMessageProgressListener>();
    }

    public static ChatProgressRegistry getInstance()
    {
        return instance;
    }

    /**
     * Equal dtos get the same listener until release. The check and the insert share one lock, so
     * two threads can't create two listeners for one dto.
     */
    public final ChatMessageProgressListener getListener(ChatHistoryDto eDto)
    {
        synchronized(listeners) {
            if(!listeners.containsKey(eDto)) {
                listeners.put(eDto, new ChatMessageProgressListener(this, eDto));
            }
            return listeners.get(eDto);
        }
    }

    /**
     * The listener is cancelled before removal, so any holder of the old listener sees isCancelled
     * true; a later getListener for the same dto makes a fresh one.
     */
    public final void release(ChatHistoryDto eDto)
    {
        synchronized(listeners) {
            if(listeners.containsKey(eDto)) {
                listeners.get(eDto).cancelled = true;
                listeners.remove(eDto);
            }
        }
    }
}
