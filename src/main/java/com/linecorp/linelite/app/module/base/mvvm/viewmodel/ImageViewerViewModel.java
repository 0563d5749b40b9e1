/*
 * Listens on the event hub for chat image download events that carry an exception and reports each
 * failure to the view as one callback. Failures are classified in a fixed order.
 * MessageFileException codes are checked first, then cancellation and connectivity for an
 * IOException. Anything not matched falls back to UNKNOWN_ERROR. Events without an exception, and
 * objects of any other type, produce no callback. User actions take a separate path: they are
 * queued as jobs on the inherited executor and notified from there.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.event.EventHubListener;
import app.job.JobExecutor;
import app.job.JobTask;
import app.util.ObjectPair;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import app.chat.attachment.ChatImageDownloadEvent;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.util.CanceledException;
import com.linecorp.linelite.app.module.network.MessageFileException;

import java.io.IOException;

/**
 * Turns chat image download events into view callbacks. Each callback carries the chat id and
 * local id as an ObjectPair, so the view can match it to one message.
 */
public class ImageViewerViewModel extends ViewModelStore
    implements EventHubListener
{
    /**
     * The callback kinds the view receives. onEvent emits six of these, and sendUserAction emits
     * USER_ACTION.
     */
    public static enum CallbackType implements ViewModelCallback
    {
        CHATHISTORY_IMAGES,

        IMAGE_ORIGINAL_CANCELED,
        UPDATE_ORIGINAL_IMAGE_READY,
        UPDATE_ORIGINAL_IMAGE_FAIL,

        UPDATE_DETAIL_IMAGE_READY,
        UPDATE_DETAIL_IMAGE_FAIL,

        ERROR_NOT_ENOUGH_STORAGE_SPACE,
        ERROR_EXPIRED_CONTENTS,
        MEDIA_ENC_PROCESSING,

        DEVICE_NOT_ONLINE,
        USER_ACTION,
        UNKNOWN_ERROR;
    }

    public JobExecutor userActionQueue = new JobExecutor();
    public JobExecutor downloadQueue = new JobExecutor();
    public JobExecutor decodeQueue = new JobExecutor();

    public ChatService chatService = ChatService.instance;

    public ImageViewerViewModel()
    {
    }

    @Override
    public void onEvent(EventHub.Category category, EventHub.Type type, Object object)
    {
        if (object instanceof ChatImageDownloadEvent) {
            ChatImageDownloadEvent evt = (ChatImageDownloadEvent) object;
            // Events without an exception are ignored, so only failures become callbacks here.
            if (evt.ex == null)
                return;

            if (evt.ex instanceof MessageFileException) {
                MessageFileException mfe = (MessageFileException) evt.ex;
                int errcode = mfe.getErrCode();

                // Error codes map one to one: -4 gives ERROR_EXPIRED_CONTENTS, -2 gives
                // ERROR_NOT_ENOUGH_STORAGE_SPACE and 1 gives MEDIA_ENC_PROCESSING. Any other code
                // falls through to UNKNOWN_ERROR below.
                if (errcode == -4) {
                    notifyNext(new ViewModelResult(CallbackType.ERROR_EXPIRED_CONTENTS,
                        new ObjectPair(evt.chatId, evt.localId)));
                    return;
                }
                else if (errcode == -2) {
                    notifyNext(new ViewModelResult(CallbackType.ERROR_NOT_ENOUGH_STORAGE_SPACE,
                        new ObjectPair(evt.chatId, evt.localId)));
                    return;
                }
                else if (errcode == 1) {
                    notifyNext(new ViewModelResult(CallbackType.MEDIA_ENC_PROCESSING,
                        new ObjectPair(evt.chatId, evt.localId)));
                    return;
                }
            }

            else if (evt.ex instanceof IOException) {
                // Cancellation is tested before connectivity, so a canceled download reports
                // IMAGE_ORIGINAL_CANCELED even while offline. An IOException while the device is
                // online reaches UNKNOWN_ERROR.
                if (evt.ex instanceof CanceledException) {
                    notifyNext(new ViewModelResult(CallbackType.IMAGE_ORIGINAL_CANCELED,
                        new ObjectPair(evt.chatId, evt.localId)));
                    return;
                }
                else if (!LineApplication.isOnline()) {
                    notifyNext(new ViewModelResult(CallbackType.DEVICE_NOT_ONLINE,
                        new ObjectPair(evt.chatId, evt.localId)));
                    return;
                }
            }

            // This is the fallback for every case not returned above, including exceptions that
            // are neither a MessageFileException nor an IOException.
            notifyNext(new ViewModelResult(CallbackType.UNKNOWN_ERROR,
                new ObjectPair(evt.chatId, evt.localId)));
            return;
        }
    }

    public void sendUserAction(String action)
    {
        // The final copy lets the anonymous job capture the action. The notification is queued on
        // the inherited jobExecutor rather than sent from within this call.
        final String userAction = action;
        jobExecutor.submitDefault(new JobTask(this) {
            @Override
            public void doJob()
            {
                notifyNext(new ViewModelResult(CallbackType.USER_ACTION, userAction));
            }
        });
    }
}
