/*
 * Scale types for a sticker popup image, as held in PopupStickerData.scaleType.
 */
package com.linecorp.linelite.app.main.sticker

enum class PopupScaleType {
    NONE, FILL, FIT
}
