/*
 * Refreshes the host activity's current chat view model when run, reading that model only at run
 * time.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

final class RefreshRunnable implements Runnable {

    private ChatRoomEventListener2 host;

    RefreshRunnable(ChatRoomEventListener2 host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.activity.currentChatViewModel.refresh();
    }
}
