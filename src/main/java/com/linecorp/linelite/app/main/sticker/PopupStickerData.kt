package com.linecorp.linelite.app.main.sticker

import java.io.Serializable

/**
 * @param valign Whether the sticker popup is displayed at the top, center, or bottom.
 * @param scaleType Sticker popup image scale type.
 * @param layer Defaults to [PopupLayer.FOREGROUND].
 */
class PopupStickerData(
    val width: Int,
    val height: Int,
    val valign: PopupValign,
    val scaleType: PopupScaleType,
    val layer: PopupLayer = PopupLayer.FOREGROUND
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable after compatible changes to
         * this class.
         */
        private const val serialVersionUID = -7853205744308347760L
    }
}
