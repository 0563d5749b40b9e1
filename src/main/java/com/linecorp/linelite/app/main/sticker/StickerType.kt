/*
 * Maps each sticker kind to its option code, its resource type string and the file types it needs:
 * a key file plus its content files. The companion finds a kind by resource type or by option and
 * falls back to STATIC when nothing matches. Instance methods pick a badge icon and answer the
 * sound, popup, animation and per-sticker-text checks.
 */
package com.linecorp.linelite.app.main.sticker

import com.linecorp.linelite.R
import app.util.StringUtil

enum class StickerType(val stickerOption: String, val stickerResourceType: String, vararg val stickerFileTypes: StickerFileType) {
    STATIC("", "STATIC", StickerFileType.KEY, StickerFileType.STATIC),
    ANIMATION("A", "ANIMATION", StickerFileType.KEY, StickerFileType.ANIMATION),
    SOUND("S", "SOUND", StickerFileType.KEY, StickerFileType.STATIC, StickerFileType.SOUND),
    ANIMATION_SOUND("AS", "ANIMATION_SOUND", StickerFileType.KEY, StickerFileType.ANIMATION, StickerFileType.SOUND),
    POPUP("P", "POPUP", StickerFileType.KEY, StickerFileType.POPUP),
    POPUP_SOUND("PS", "POPUP_SOUND", StickerFileType.KEY, StickerFileType.POPUP, StickerFileType.SOUND),
    NAME_TEXT("T", "NAME_TEXT", StickerFileType.KEY, StickerFileType.STATIC),
    PER_STICKER_TEXT("CT", "PER_STICKER_TEXT", StickerFileType.PER_STICKER_TEXT_BASE_KEY, StickerFileType.PER_STICKER_TEXT_BASE)
    ;

    /**
     * Only STATIC reaches null. For the popup kinds, BACKGROUND gives the effect icon and any
     * other layer, including an explicit null, gives the popup icon.
     */
    fun getIconResourceId(layer: PopupLayer? = PopupLayer.BACKGROUND): Int? = when (this) {
        ANIMATION -> R.drawable.sticker_ic_ani
        SOUND -> R.drawable.sticker_ic_sound
        ANIMATION_SOUND -> R.drawable.sticker_ic_anisound
        POPUP -> if (layer == PopupLayer.BACKGROUND) {
                R.drawable.sticker_ic_effect
            } else {
                R.drawable.sticker_ic_popup
            }
        POPUP_SOUND -> if (layer == PopupLayer.BACKGROUND) {
                R.drawable.sticker_ic_effectsound
            } else {
                R.drawable.sticker_ic_popupsound
            }
        NAME_TEXT -> R.drawable.sticker_ic_name
        PER_STICKER_TEXT -> R.drawable.sticker_ic_custom
        else -> null
    }

    /**
     * True for SOUND, ANIMATION_SOUND and POPUP_SOUND, the only kinds whose file types list SOUND.
     */
    fun hasSound() = stickerFileTypes.any { it == StickerFileType.SOUND }

    fun isPopup() = this == POPUP || this == POPUP_SOUND
    fun isAnimation() = this == ANIMATION || this == ANIMATION_SOUND

    fun isCustomPlus() = this == PER_STICKER_TEXT

    companion object {
        @JvmStatic
        fun getStickerTypeFromResourceType(stickerResourceType: String?): StickerType {
            // A string that StringUtil.isEmpty rejects yields STATIC. Otherwise the first kind
            // with an equal resource type wins, so an unknown value such as "GIF" also ends as
            // STATIC.
            return if (StringUtil.isEmpty(stickerResourceType)) {
                return STATIC
            } else values().firstOrNull { it.stickerResourceType == stickerResourceType } ?: STATIC
        }

        @JvmStatic
        fun getStickerTypeFromOption(option: String?): StickerType {
            return findByOption(option)
        }

        private fun findByOption(option: String?): StickerType {
            // Matching is exact and case-sensitive, so "as" gives STATIC while "AS" gives
            // ANIMATION_SOUND. A null option equals no kind's non-null option and also falls back
            // to STATIC.
            return StickerType.values().firstOrNull { it.stickerOption == option } ?: StickerType.STATIC
        }

    }
}
