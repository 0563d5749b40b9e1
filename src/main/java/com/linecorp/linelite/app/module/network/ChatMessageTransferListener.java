/*
 * Per-message transfer listener that turns progress counts into a percent and posts it, together
 * with the message and the raw counts, to the app event hub as chat file upload progress. Errors
 * are only logged and updates are ignored. Instances come from ChatTransferRegistry, whose release
 * sets the cancelled flag.
 */
package com.linecorp.linelite.app.module.network;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import app.event.record.EventRecord;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.TransferListener;

public final class ChatMessageTransferListener
    implements TransferListener
{

             private ChatHistoryDto dto;
             /**
              * Package-visible so ChatTransferRegistry.release can set it; read back through
              * isCancelled.
              */
             boolean cancelled;

             public ChatMessageTransferListener(ChatTransferRegistry registry, ChatHistoryDto chathistorydto)
             {
                 dto = null;
                 cancelled = false;
                 dto = chathistorydto;
             }

             @Override
             public final boolean isCancelled()
             {
                 return cancelled;
             }

             @Override
             public final void onError(Exception exception)
             {
                 LOG.error(exception);
             }

             @Override
             public final void onProgress(long current, long total)
             {
                 // The percent is rounded down, e.g. 300 of 1200 bytes gives 30000/1200 = 25.
                 int percent = (int)((current * 100L) / total);
                 AppRuntime.getEventHub().post(EventHub.Category.Progress, EventHub.Type.Progress_chat_message_file_upload, new EventRecord(dto, percent, current, total));
             }

             @Override
             public final void onUpdate(long current, long total)
             {
             }
}
