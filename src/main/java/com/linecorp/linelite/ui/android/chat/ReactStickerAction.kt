/*
 * Singleton function object that takes a sticker image view and calls its refreshSticker,
 * returning Unit.
 */
package com.linecorp.linelite.ui.android.chat

import com.linecorp.linelite.ui.android.widget.ChatHistoryStickerImageView

object ReactStickerAction : Function1<ChatHistoryStickerImageView, Unit>
{
    override fun invoke(view: ChatHistoryStickerImageView) : Unit
    {
        view.refreshSticker();
    }
}
