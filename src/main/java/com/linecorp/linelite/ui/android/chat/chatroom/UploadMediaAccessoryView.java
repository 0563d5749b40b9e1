/*
 * Shows upload progress for one chat message's media and lets the user cancel that upload. While
 * attached to a window the view listens on the event hub for three progress event types and stops
 * listening on detach. onEvent keeps only events whose payload matches chatHistory, builds a
 * status string and posts the progress and text update to the main thread. onClick cancels through
 * the message sender (for some statuses) and the upload tracker. chatHistory has to be set before
 * the cancel control can be clicked, since onClick reads its fields without a null check.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatHistoryRef;
import com.linecorp.linelite.app.main.chat.HistoryType;
import com.linecorp.linelite.app.main.chat.MessageFormatter;
import com.linecorp.linelite.app.main.chat.StatusType;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.CanceledException;
import com.linecorp.linelite.ui.android.widget.CircularProgressView;

import app.ui.bitmap.UiUtil;
import app.event.EventHubListener;
import app.event.record.EventRecord;
import app.res.Localization;
import app.net.transport.UploadTracker;
import app.core.AppRuntime;
import app.chat.api.ChatHistory;
import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistoryStore;
import app.chat.api.SendMessageObserver;

public class UploadMediaAccessoryView extends RelativeLayout implements View.OnClickListener, EventHubListener {

    public CircularProgressView progressView;
    public TextView statusText;
    /**
     * The message this view tracks; onEvent matches event payloads against it, and onClick reads
     * its status, chatId and id.
     */
    public ChatHistory chatHistory;
    /**
     * Used only in log lines and in the CanceledException message.
     */
    public Integer localMessageId;
    public ImageView cancelButton;

    public UploadMediaAccessoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = inflate(context, R.layout.layout_media_upload, this);
        // The click listener goes on media_upload_cancel, the id onClick checks, while
        // cancelButton below is the separate iv_cancel view that onClick hides.
        root.findViewById(R.id.media_upload_cancel).setOnClickListener(this);

        progressView = (CircularProgressView)root.findViewById(R.id.media_upload_progressBar);
        // With a maximum of 100, the event kind can be passed straight to setProgress as a
        // percentage.
        progressView.setMaxProgress(100);
        progressView.setProgress(0);
        progressView.setProgressBarWidth(UiUtil.dipToPxDeprecated(1.5f));
        progressView.setProgressBarColor(0xFF6BCF82);
        progressView.setProgressBarSubColor(0xFFF1F2F5);

        statusText = (TextView)root.findViewById(R.id.media_upload_text);
        cancelButton = (ImageView)root.findViewById(R.id.iv_cancel);
    }

    @Override
    public void onEvent(EventHub.Category category, EventHub.Type eventType, Object userData) {
        if (userData instanceof EventRecord) {
            EventRecord eventRecord = (EventRecord)userData;
            // Progress events for every message reach every registered view, so events for other
            // messages are dropped here.
            if (!AppUtilKt.equalsNullable(chatHistory, eventRecord.payload)) {
                return;
            }
            // kind is read as the percentage for all three event types, including init and
            // transcode.
            final int percent = eventRecord.kind;
            StringBuilder sb = new StringBuilder();
            if (EventHub.Type.Progress_chat_message_file_init == eventType) {
                // The init event clears the status text while still setting the progress value.
                sb.append("");
            } else if (EventHub.Type.Progress_chat_message_file_transcode == eventType) {
                sb.append(Localization.getMessage(640));
            } else if (EventHub.Type.Progress_chat_message_file_upload == eventType) {
                long offset = eventRecord.timestamp;
                long length = eventRecord.extra;
                // no byte counts yet: show the percentage
                if (offset == 0 && length == 0) {
                    sb.append(eventRecord.kind).append('%');
                } else {
                    // For example, a FILE message at 300 KB shows only the uploaded size, while
                    // any other type shows uploaded/total, such as 300 KB/1 MB, as formatted by
                    // formatFileSize.
                    sb.append(MessageFormatter.formatFileSize(offset));
                    if (!HistoryType.FILE.equals(chatHistory.type)) {
                        sb.append("/").append(MessageFormatter.formatFileSize(eventRecord.extra));
                    }
                }
            }
            final String text = sb.toString();
            // Skips the main-thread post when neither the percentage nor the text would change.
            if ((percent == progressView.getProgress() && text.equals(statusText.getText()))) {
                return;
            }
            // Events may be delivered off the main thread, so the view updates are posted to it.
            UiUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    progressView.setProgress(percent);
                    statusText.setText(text);
                }
            });
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps a view that has left the window
        // from receiving progress.
        AppRuntime.getEventHub().register(EventHub.Category.Progress, EventHub.Type.Progress_chat_message_file_init, this);
        AppRuntime.getEventHub().register(EventHub.Category.Progress, EventHub.Type.Progress_chat_message_file_transcode, this);
        AppRuntime.getEventHub().register(EventHub.Category.Progress, EventHub.Type.Progress_chat_message_file_upload, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.media_upload_cancel) {
            return;
        }
        // At 100 the upload is treated as finished, so the tap is only logged.
        if (progressView.getProgress() > 99) {
            LOG.log(LOG.LEVEL.INFO, new StringBuilder().append("IGNORE upload canceled by user. lId=").append(localMessageId)
                    .append(", percent=").append(progressView.getProgress()).toString());
            return;
        }
        LOG.log(LOG.LEVEL.INFO, new StringBuilder().append("upload canceled by user. lId=").append(localMessageId).toString());
        StatusType beforeStatus = chatHistory.status;
        // Only these four in-flight statuses go through cancelWithError; for any other status only
        // the tracker cancel below runs.
        if (StatusType.UPLOADING.equals(beforeStatus) ||
            StatusType.WAITING_FOR_UPLOAD.equals(beforeStatus) ||
            StatusType.WAITING_FOR_SEND.equals(beforeStatus) ||
            StatusType.SENDING.equals(beforeStatus)) {

            // The sender is cast to ChatHistoryStore, so this path needs the runtime's sender to
            // be one.
            SendMessageObserver messageSender = AppRuntime.getMessageSender();
            ((ChatHistoryStore) messageSender).cancelWithError(new ChatHistoryRef(chatHistory.chatId, chatHistory.id),
                    new CanceledException("User Canceled. lId=" + localMessageId));
        }
        // Runs for every status that passed the percentage check.
        UploadTracker.instance.cancelUpload(chatHistory);
        cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppRuntime.getEventHub().unregister(EventHub.Category.Progress, EventHub.Type.Progress_chat_message_file_init, this);
        AppRuntime.getEventHub().unregister(EventHub.Category.Progress, EventHub.Type.Progress_chat_message_file_transcode, this);
        AppRuntime.getEventHub().unregister(EventHub.Category.Progress, EventHub.Type.Progress_chat_message_file_upload, this);
    }
}
