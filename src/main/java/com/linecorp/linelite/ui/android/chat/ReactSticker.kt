package com.linecorp.linelite.ui.android.chat

import android.view.View
import android.view.ViewGroup
import com.linecorp.linelite.ui.android.widget.ChatHistoryStickerImageView

/**
 * Plays again the sticker a clicked history row shows: the view itself when it is the sticker
 * view, else the first sticker view inside it. Does nothing when there is none.
 */
fun View.reactSticker() {
    findStickerView(this)?.let { ReactStickerAction(it) }
}

private fun findStickerView(view: View): ChatHistoryStickerImageView? {
    if (view is ChatHistoryStickerImageView) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findStickerView(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}
