/*
 * Runnable that opens the file picker for the chat room activity. Its results go to a
 * ChatFileUriCallback constructed with this runnable and the activity.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.ui.android.picker.FilePicker;

final class OpenMediaPickerRunnable implements Runnable {

    final ChatRoomActivity activity;

    OpenMediaPickerRunnable(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FilePicker.getInstance().launchPicker(activity, new ChatFileUriCallback(this, activity));
    }
}
