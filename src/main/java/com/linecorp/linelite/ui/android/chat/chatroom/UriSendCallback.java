/*
 * Sends media picked as a URI: the URI is wrapped in a UriInputStreamSource and passed to
 * sendMedia together with the path fixed at construction.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.app.module.android.bitmap.UriInputStreamSource;
import com.linecorp.linelite.ui.android.common.ContextErrorListener;

final class UriSendCallback extends ContextErrorListener {
    private ChatRoomActivity activity;
    private String path;

    public UriSendCallback(ChatRoomActivity activity, Context context, String path) {
        super(context);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onImageReady(Uri uri) {
        // The source wraps the URI instead of an open stream, so this method itself opens no
        // stream.
        this.activity.currentChatRoomViewModel.sendMedia(new UriInputStreamSource(uri), this.path, this.activity.sendMessageCallback);
    }
}
