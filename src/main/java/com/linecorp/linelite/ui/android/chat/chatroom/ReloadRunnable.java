/*
 * Runnable that asks the chat room activity's contact view model to add the owner's chat id as a
 * spammer.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import app.util.LoadingErrorListener;

public class ReloadRunnable implements Runnable {

    public final ShowResultCallback owner;

    public ReloadRunnable(ShowResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Errors from this call go to a fresh listener built on the owner's context.
        owner.listener.activity.contactViewModel.addSpammer(owner.chatId,
                new LoadingErrorListener(owner.context));
    }
}
