/*
 * FOREGROUND or BACKGROUND layer for a sticker popup; PopupStickerData defaults to FOREGROUND.
 */
package com.linecorp.linelite.app.main.sticker

enum class PopupLayer {
    FOREGROUND, BACKGROUND
}
