/*
 * Picker callback that sends the single picked string as a text message in the current chat.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.ui.android.picker.ListPickerCallback;

import java.util.ArrayList;

final class SendTextCallback implements ListPickerCallback {
    private ChatRoomActivity activity;

    SendTextCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(ArrayList selected) {
        // Only the first selection is used, and it is cast to String; an empty selection throws
        // here.
        String text = (String)selected.get(0);
        this.activity.currentChatRoomViewModel.sendText(text, this.activity.sendMessageCallback);
    }

    @Override
    public final int getLimit() {
        // Only one entry can be picked, since only one is sent.
        return 1;
    }

    @Override
    public final String getTitle() {
        // No title and no selection are supplied; both getters return null.
        return null;
    }

    @Override
    public final ArrayList getSelected() {
        return null;
    }
}
