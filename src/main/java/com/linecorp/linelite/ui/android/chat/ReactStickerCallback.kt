/*
 * A singleton callback that takes a sticker image view, calls its refreshSticker, and returns
 * Unit.
 */
package com.linecorp.linelite.ui.android.chat

import com.linecorp.linelite.ui.android.widget.ChatHistoryStickerImageView

object ReactStickerCallback : Function1<ChatHistoryStickerImageView, Unit> {
    override fun invoke(iv: ChatHistoryStickerImageView) {
        iv.refreshSticker()
    }
}
