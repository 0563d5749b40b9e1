/*
 * Loading listener that, on success, shows the result text in an OK dialog and hands the dialog a
 * runnable that adds this chat id as a spammer.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;

import app.util.LoadingErrorListener;
import app.ui.bitmap.UiUtil;

public class ShowResultCallback extends LoadingErrorListener {

    public final ChatRoomEventListener listener;
    public final String chatId;

    public ShowResultCallback(ChatRoomEventListener listener, Context context, String chatId) {
        super(context);
        this.listener = listener;
        this.chatId = chatId;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result shows no dialog, so the spammer call is never handed out.
        if (result != null)
            UiUtil.showOkDialog(context, result.toString(),
                    new ReloadRunnable(this));
    }
}
