/*
 * Runnable that launches the camera through the recent-image picker for the chat room activity. It
 * routes the result to GalleryCallback, which reads this runnable's package-visible activity
 * field.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.ui.android.picker.RecentImagePicker;

final class OpenGalleryRunnable implements Runnable {

    final ChatRoomActivity activity;

    OpenGalleryRunnable(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RecentImagePicker.getInstance().launchCamera(activity, new GalleryCallback(this, activity));
    }
}
