/*
 * Names the two buttons of a chat room title bar: more and audio call.
 */
package com.linecorp.linelite.ui.android.chat.event

enum class ChatRoomTitleButtonType {
    TITLE_BAR_MORE,
    TITLE_BAR_AUDIO_CALL,
}
