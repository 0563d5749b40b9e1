/*
 * Fixed tint colors, each set by applyFilter as the color filter on every ImageView passed.
 */
package com.linecorp.linelite.ui.android.common

import android.graphics.PorterDuff
import android.widget.ImageView

/**
 * Every constant keeps the default SRC_ATOP mode.
 */
enum class LiteColorType(val color: Int, val mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP) {

    /**
     * toInt() is needed because these literals exceed Int range and are Longs.
     */
    COMMON(0xFF393E4B.toInt()),
    CHAT_SENT_MESSAGE_ICON(0xFFFFFFFF.toInt()),
    CALL_CHAT_ROOM_TITLE_GREEN(0xFF06CD68.toInt()),
    CALL_GREEN(0xFF4BC375.toInt()),
    CALL_NAVY(0xFF3D444D.toInt()),
    CALL_GRAY(0xFFCDCDD4.toInt()),
    WHITE(0xFFFFFFFF.toInt());

    fun applyFilter(vararg targetViews: ImageView) {
        for (target in targetViews) {
            target.setColorFilter(color, mode)
        }
    }
}
