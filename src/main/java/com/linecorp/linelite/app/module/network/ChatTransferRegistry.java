/*
 * Process-wide singleton that maps each chat message to one transfer listener, so repeated lookups
 * for the same message share a listener and its cancelled flag.
 */
package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.main.chat.ChatHistoryDto;

import java.util.HashMap;

public final class ChatTransferRegistry
{

	private static ChatTransferRegistry INSTANCE = new ChatTransferRegistry();
	
    private HashMap registry;

    private ChatTransferRegistry()
    {
    	registry = new HashMap();
    }

    public static ChatTransferRegistry getInstance()
    {
    	return INSTANCE;
    }

    public final ChatMessageTransferListener getTransferListener(ChatHistoryDto dto)
    {
    	// The check and insert run under one lock, so two threads asking for the same message
    	// cannot each create a listener. Keys match by the DTO's equals and hashCode.
    	synchronized(registry)
    	{
    		if(!registry.containsKey(dto))
    			registry.put(dto, new ChatMessageTransferListener(this, dto));
    		return (ChatMessageTransferListener)registry.get(dto);
    	}
    }

    public final void release(ChatHistoryDto dto)
    {
    	synchronized(registry)
    	{
    		if(registry.containsKey(dto))
    		{
    			((ChatMessageTransferListener)registry.get(dto)).cancelled = true;
    			registry.remove(dto);
    		}
    	}
    }

}
