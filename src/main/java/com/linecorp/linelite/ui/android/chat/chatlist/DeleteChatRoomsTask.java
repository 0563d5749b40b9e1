/*
 * Deletes the given rooms through the viewModel of ChatListFragment3. DeleteChatRoomCallback
 * reaches that fragment again through this task's fragment field.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import java.util.ArrayList;

final class DeleteChatRoomsTask implements Runnable {
    final ChatListFragment3 fragment;
    private ArrayList roomIds;

    DeleteChatRoomsTask(ChatListFragment3 listFragment3, ArrayList list) {
        this.fragment = listFragment3;
        this.roomIds = list;
    }

    @Override
    public final void run() {
        fragment.viewModel.deleteChatRooms(this.roomIds, new DeleteChatRoomCallback(this, fragment.getActivity()));
    }
}
