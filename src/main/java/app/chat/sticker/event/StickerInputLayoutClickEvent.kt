/*
 * Data class wrapping a single StickerInputLayoutButton, compared by value so it can serve as an
 * event.
 */
package app.chat.sticker.event

import com.linecorp.linelite.ui.android.chat.chatroom.sticker.StickerInputLayoutButton

data class StickerInputLayoutClickEvent(val button: StickerInputLayoutButton)
