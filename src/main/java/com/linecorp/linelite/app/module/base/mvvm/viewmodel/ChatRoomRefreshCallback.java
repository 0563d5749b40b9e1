/*
 * Listener that asks the chat room view model to refresh buddy info on every event; the event
 * payload is ignored.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.util.Listener;

final class ChatRoomRefreshCallback implements Listener {
    private ChatRoomViewModel viewModel;

    ChatRoomRefreshCallback(ChatRoomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onEvent(Object result) {
        viewModel.refreshBuddyInfo();
    }
}
