/*
 * The POPUP, PREVIEW and EFFECT kinds that a popup sticker can take.
 */
package com.linecorp.linelite.app.main.sticker

enum class PopupStickerType {
    POPUP, PREVIEW, EFFECT
}
