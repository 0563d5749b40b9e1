/*
 * Enumerates the attachment choices offered in a chat room, pairing each with a pressed-state
 * drawable icon and an integer xltKey.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import com.linecorp.linelite.R

enum class AttachmentType(val iconResId: Int, val xltKey: Int) {
    CHOOSE_PHOTO(R.drawable.chatroom_ic_choosephoto_pressed, 68),
    TAKE_PHOTO(R.drawable.chatroom_ic_takephoto_pressed, 66),
    VIDEO(R.drawable.chatroom_ic_video_pressed, 69),
    CONTACT(R.drawable.chatroom_ic_contactinfo_pressed, 67),
    FILE(R.drawable.chatroom_ic_file_pressed, 188);
}
