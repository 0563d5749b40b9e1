/*
 * Receives the chat ids picked in the multi picker launched from the empty chat list and opens a
 * room for them. The title and the limit both use getMaxMemberCount minus one.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.config.FeatureConfig;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.picker.PickerCallback;

import java.util.ArrayList;

final class ChatSelectionCallback implements PickerCallback {
    final ChatListFragment2 fragment;

    ChatSelectionCallback(ChatListFragment2 chatListFragment2) {
        this.fragment = chatListFragment2;
    }

    @Override
    public final void onPicked(ArrayList<String> pickedItems) {
        // One pick opens that chat directly. Two or more picks, for example three ids, ask
        // viewModel to open a single room. An empty list does nothing.
        if (pickedItems.size() == 1) {
            ChatRoomActivity.start(fragment.getActivity(), pickedItems.get(0));
        } else if (pickedItems.size() > 1) {
            fragment.viewModel.openChatRooms(pickedItems, new ChatRoomOpenCallback(this, fragment.getActivity()));
        }
    }

    @Override
    public final ArrayList<String> getSelectedItems() {
        return null;
    }

    @Override
    public final String getTitle() {
        return AppUtilKt.formatResource(209, new Object[]{FeatureConfig.getMaxMemberCount() - 1});
    }

    @Override
    public final int getLimit() {
        // If getMaxMemberCount returns 100, at most 99 items can be picked.
        return FeatureConfig.getMaxMemberCount() - 1;
    }
}
