/*
 * Holds an optional drawable, sound file path and repeat count for playing a sticker.
 */
package com.linecorp.linelite.app.main.sticker

import android.graphics.drawable.Drawable

data class StickerPlayInfo(
    val drawable: Drawable?,
    val soundFilePath: String?,
    val repeatCount: Int?
) {
    enum class PlayType { STATIC, SOUND, ANIMATION, ANIMATION_SOUND }
}
