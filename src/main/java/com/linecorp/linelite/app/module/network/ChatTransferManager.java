/*
 * Singleton registry that maps each ChatHistoryDto to one ChatMessageProgressListener, so repeated
 * lookups for the same message share progress state; every access synchronizes on the map.
 */
package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.main.chat.ChatHistoryDto;

import java.util.HashMap;

public final class ChatTransferManager {
   private static ChatTransferManager INSTANCE = new ChatTransferManager();
   private HashMap progressListeners;

   private ChatTransferManager() {
      HashMap listeners = new HashMap();
      this.progressListeners = listeners;
   }

   public static ChatTransferManager getInstance() {
      return INSTANCE;
   }

   /**
    * Creates the listener on the first request and returns the stored one afterwards; keys follow
    * the dto's equals and hashCode.
    */
   public final ChatMessageProgressListener getListener(ChatHistoryDto dto) {
      synchronized(this.progressListeners) {
         if(!this.progressListeners.containsKey(dto)) {
            ChatMessageProgressListener listener = new ChatMessageProgressListener(ChatProgressRegistry.getInstance(), dto);
            this.progressListeners.put(dto, listener);
         }

         return (ChatMessageProgressListener)this.progressListeners.get(dto);
      }
   }

   /**
    * Marks the listener cancelled before dropping it, so code still holding it can see the
    * cancellation; a later getListener builds a fresh listener.
    */
   public final void removeListener(ChatHistoryDto dto) {
      synchronized(this.progressListeners) {
         if(this.progressListeners.containsKey(dto)) {
            ((ChatMessageProgressListener)this.progressListeners.get(dto)).cancelled = true;
            this.progressListeners.remove(dto);
         }

      }
   }
}
