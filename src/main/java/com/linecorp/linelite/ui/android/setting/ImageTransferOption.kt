/*
 * Two image sending presets, each pairing a stored value with a resolution and a quality. parse
 * maps a stored value back to a preset, and when no preset matches it picks one from the account
 * region.
 */
package com.linecorp.linelite.ui.android.setting

import app.core.AppConstants
import app.core.AppRuntime
import app.res.XLT

import java.util.Locale

enum class ImageTransferOption(
    val value: Int,
    val resolution: Int,
    val quality: Int,
) {
    LOW(1, 960, 50),
    NORMAL(2, 1280, 70);

    val xltValue: String get() {
        return when(this) {
            LOW -> XLT.get(XLT.settings_sendimage_quality_small)
            NORMAL -> XLT.get(XLT.settings_sendimage_quality_medium)
        }
    }

    companion object {
        @JvmStatic
        fun parse(value: Int): ImageTransferOption {
            // Matching is on value, not ordinal, so 2 gives NORMAL.
            var ret = values().find { it.value == value }
            if(ret == null) {
                // fall back by the country of the account
                val uc = AppRuntime.lineAccountInfo.getRegion().uppercase(Locale.ENGLISH)
                var found = false
                for(c in AppConstants.countryCodes) {
                    if(uc == c) {
                        found = true
                        break
                    }
                }
                ret =
                    if(found)
                        NORMAL
                    else
                        LOW
            }
            return ret
        }
    }
}
