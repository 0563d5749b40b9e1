/*
 * Runnable that sets the spammer bar's visibility and button labels from the view model's spammer
 * info. Only NOT_FRIEND and BLOCKED show the bar; both give the add button the same message and
 * differ only in the block toggle's message.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.view.View;

import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UnregisteredContact;

final class SpammerInfoUpdater implements Runnable {
    private ChatRoomSpammerView spammerView;
    private UnregisteredContact viewModel;

    SpammerInfoUpdater(ChatRoomSpammerView spammerView, UnregisteredContact viewModel) {
        this.spammerView = spammerView;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // spammerInfo is read when run, not at construction. A null value makes the enum switch
        // throw a NullPointerException instead of reaching default.
        switch (this.viewModel.spammerInfo) {
            case NOT_FRIEND:
                this.spammerView.setVisibility(View.VISIBLE);
                this.spammerView.addButton.setText(MessageBundle.getMessage(0));
                this.spammerView.toggleBlockButton.setText(MessageBundle.getMessage(18));
                return;
            // UNREGISTERED, FRIEND and any other value hide the bar without touching the labels,
            // which keep whatever text they last had.
            case UNREGISTERED:
                this.spammerView.setVisibility(View.GONE);
                return;
            case BLOCKED:
                this.spammerView.setVisibility(View.VISIBLE);
                this.spammerView.addButton.setText(MessageBundle.getMessage(0));
                this.spammerView.toggleBlockButton.setText(MessageBundle.getMessage(351));
                return;
            case FRIEND:
                this.spammerView.setVisibility(View.GONE);
                return;
            default:
                this.spammerView.setVisibility(View.GONE);
                return;
        }
    }
}
