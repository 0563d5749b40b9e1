/*
 * Sends an image picked in a chat room as a file through the activity's current chat view model,
 * with errors reported by the inherited callback.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ErrorReportingCallback;

final class ChatRoomMediaPickCallback extends ErrorReportingCallback {
    private ChatRoomActivity activity;
    private String name;

    public ChatRoomMediaPickCallback(ChatRoomActivity activity, Context context, String name) {
        super(context);
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void onImageReady(Uri imageUri) {
        // The name given at construction goes with the file, and completion is reported to the
        // activity's shared send callback.
        this.activity.currentChatViewModel.sendFile(new MessageFileHelper(imageUri), this.name, this.activity.sendMessageCallback);
    }
}
