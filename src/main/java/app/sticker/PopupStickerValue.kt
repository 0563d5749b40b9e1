/*
 * Groups popup sticker data with its play info and whether a user action triggered it.
 */
package app.sticker

import com.linecorp.linelite.app.main.sticker.PopupStickerData
import com.linecorp.linelite.app.main.sticker.StickerPlayInfo

data class PopupStickerValue(
    val popupStickerData: PopupStickerData,
    val stickerPlayInfo: StickerPlayInfo,
    val isUserAction: Boolean
)
