/*
 * Receives a picker selection and sends it as a file through the current chat view model,
 * reporting to the activity's sendMessageCallback. The other picker queries return an unlimited
 * count and null for the title and preset items.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import java.util.ArrayList;

import com.linecorp.linelite.ui.android.picker.PickerCallback;

final class ChatRoomFileSelectListener implements PickerCallback {

    private ChatRoomActivity activity;

    ChatRoomFileSelectListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        // Expects at least one path; only the first is sent and any others are dropped.
        String filePath = (String) arrayList.get(0);
        activity.currentChatViewModel.sendFile(filePath, activity.sendMessageCallback);
    }

    @Override
    public final int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final ArrayList getItems() {
        return null;
    }
}
