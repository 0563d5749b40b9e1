/*
 * Holds the night mode preference values and decides whether night mode is in effect. The stored
 * preference integer is mapped to a constant. AUTO defers to the system's current uiMode, while ON
 * and OFF force the answer. isNightMode and isNightModeOn both return exactly what
 * isNightModeActive returns.
 */
package com.linecorp.linelite.ui.android.setting

import android.content.res.Configuration

import com.linecorp.linelite.app.main.LineApplication

import app.prefs.PrefKeys
import app.res.XLT

import kotlin.NoWhenBranchMatchedException

enum class ScreenNightMode(val value: Int) {
    AUTO(0),
    ON(1),
    OFF(2);

    val xltValue: String
        get() {
            when (this) {
                ScreenNightMode.AUTO -> return XLT.get(478)
                ScreenNightMode.ON -> return XLT.get(481)
                ScreenNightMode.OFF -> return XLT.get(480)
                else -> throw NoWhenBranchMatchedException()
            }
        }

    companion object {

        fun isNightModeActive(): Boolean {
            when (fromValue(PrefKeys.screenNightMode.getIntValue())) {
                ScreenNightMode.AUTO -> {
                    // Masking uiMode keeps only the night bits, so only UI_MODE_NIGHT_YES gives
                    // true; NO or UNDEFINED give false.
                    val currentNightMode = LineApplication.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
                }
                ScreenNightMode.ON -> return true
                ScreenNightMode.OFF -> return false
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /** Same as isNightModeActive; the button and color constants ask this way. */
        @JvmStatic
        fun isNightMode(): Boolean = isNightModeActive()

        fun isNightModeOn(): Boolean = isNightModeActive()

        /**
         * An unknown stored value maps to AUTO, so an unexpected preference value ends up
         * following the system setting.
         */
        fun fromValue(value: Int): ScreenNightMode {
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
