/*
 * Maps a stored orientation integer to AUTO, PORTRAIT or LANDSCAPE and gives each constant a
 * localized label from XLT.
 */
package com.linecorp.linelite.ui.android.setting

import kotlin.NoWhenBranchMatchedException

import app.res.XLT

enum class ScreenDisplayMode private constructor(val value: Int) {
    AUTO(0),
    PORTRAIT(1),
    LANDSCAPE(2);

    val xltValue: String get() {
        when (this) {
            ScreenDisplayMode.AUTO -> return XLT.get(472)
            ScreenDisplayMode.PORTRAIT -> return XLT.get(474)
            ScreenDisplayMode.LANDSCAPE -> return XLT.get(473)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {

        @JvmStatic
        fun parse(value: Int): ScreenDisplayMode {
            return fromValue(value)
        }

        /**
         * Linear scan over the constants; a value that matches none, such as 7 or -1, returns AUTO
         * instead of throwing, and parse simply delegates here.
         */
        fun fromValue(value: Int): ScreenDisplayMode {
            val items = values()
            for (item in items) {
                if (item.value == value) {
                    return item
                }
            }
            return AUTO
        }
    }
}
