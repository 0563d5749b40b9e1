/*
 * Vertical placement of a sticker popup (top, center or bottom), held in PopupStickerData.valign.
 */
package com.linecorp.linelite.app.main.sticker

enum class PopupValign {

    TOP,
    CENTER,
    BOTTOM;

}
