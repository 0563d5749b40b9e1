/*
 * Turns byte counts for one chat message into percent events on the app event hub, each carrying
 * the message dto. ChatProgressRegistry creates these listeners and sets cancelled when the
 * message is released.
 */
package com.linecorp.linelite.app.module.network;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.eventhub.payload.EventPayload;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ProgressListener;

public final class ChatMessageProgressListener implements ProgressListener
{
    private ChatProgressRegistry owner;
    private ChatHistoryDto dto;
    /**
     * Package-visible so ChatProgressRegistry.release can set it; isCancelled reports it.
     */
    boolean cancelled;

    public ChatMessageProgressListener(ChatProgressRegistry eOwner, ChatHistoryDto eDto)
    {
        this.owner = eOwner;
        this.dto = null;
        this.cancelled = false;
        this.dto = eDto;
    }

    @Override
    public void onSizeUpdate(long nCurSize, long nMaxSize)
    {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
        // 100*512/2048 = 25.
        int nProgressVal = (int)(100 * nCurSize / nMaxSize);
        AppRuntime.getEventHub().publish(EventHub.Category.Progress, EventHub.Type.Progress_chat_message, new EventPayload(dto, nProgressVal, nCurSize, nMaxSize));
    }

    @Override
    public void onProgress(long nCurSize, long nMaxSize) {}

    @Override
    public void onError(Exception eException)
    {
        LOG.error(eException);
    }

    @Override
    public boolean isCancelled()
    {
        return cancelled;
    }
}
