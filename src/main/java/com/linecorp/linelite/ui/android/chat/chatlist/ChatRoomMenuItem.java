package com.linecorp.linelite.ui.android.chat.chatlist;

import com.linecorp.linelite.app.module.base.util.ErrorDialogController;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;

/**
 * Offered for visible chats whose isNotificationOn check is true. It runs
 * requestUpdateListWithCallback for the room with false.
 */
final class ChatRoomMenuItem extends NamedRunnable {
    private ChatListFragment2 fragment;
    private String roomId;
    
    
    ChatRoomMenuItem(ChatListFragment2 chatListFragment2, String name, String roomId) {
        super(name);
        this.fragment = chatListFragment2;
        this.roomId = roomId;
    }

    @Override
    public final void run() {
        this.fragment.viewModel.requestUpdateListWithCallback(this.roomId, false, new ErrorDialogController(this.fragment.getActivity()));
    }
}
