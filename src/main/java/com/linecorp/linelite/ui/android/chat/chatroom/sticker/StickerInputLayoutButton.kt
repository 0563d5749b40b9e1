/*
 * Tells which button in the sticker input panel was clicked.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker

enum class StickerInputLayoutButton {
    EMOJI,
    SETTING
}
