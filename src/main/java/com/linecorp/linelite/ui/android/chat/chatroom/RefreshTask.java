/*
 * Runnable that asks the active view model to refresh the buddy's information.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

final class RefreshTask implements Runnable {
    private ChatRoomActivity activity;

    RefreshTask(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.activeViewModel.refreshBuddyInfo();
    }
}
