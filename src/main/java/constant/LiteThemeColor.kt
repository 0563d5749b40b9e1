package constant

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.linecorp.linelite.ui.android.setting.ScreenNightMode

/**
 * Night-mode (theme) colors for text, icons and backgrounds. When colorSub is omitted it equals
 * color. ThemeLoader and ThemePresetLoader overwrite both values from the theme JSON's COLOR
 * section, by entry name. Like LiteThemeButton, apply does nothing in day mode, so views keep the
 * colors of their layouts.
 */
enum class LiteThemeColor
(var color: Int, var colorSub: Int = color) {
    // A literal such as 0xffeeeeee is a Long above Int.MAX_VALUE. toInt keeps the same 32 bits as
    // an ARGB color with alpha 0xff.
    FG1(0xffeeeeee.toInt(), 0xff777777.toInt()),
    FG2(0xffaaaaaa.toInt(), 0xff666666.toInt()),
    FG3(0xff888888.toInt(), 0xff555555.toInt()),
    BG1(0xff181818.toInt()),
    BG2(0xff222222.toInt()),
    EDIT_COMMON(0xffeeeeee.toInt(), 0xff777777.toInt()),
    EDIT_COMMON_HINT(0xff777777.toInt()),
    MEETING_LINE_DIVIDER(0xff333333.toInt()),
    SECTION_DIVIDER(0xff101010.toInt()),
    SETTING_DIVIDER(0xff333333.toInt()),
    SINGLE_LINE_DIVIDER(0xff333333.toInt()),
    CHAT_ROOM_DATE_SCROLL_BG(0x88222222.toInt()),
    CHAT_ROOM_NEW_MESSAGE_BG(0xaa222222.toInt());

    /** For ThemeLoader, which sets both values through these calls. */
    @JvmName("updateColor")
    fun setColor(value: Int) {
        color = value
    }

    @JvmName("updateColorSub")
    fun setColorSub(value: Int) {
        colorSub = value
    }

    /**
     * Text views take color as their text color (colorSub while disabled); image views are tinted
     * with color. Null views are skipped.
     */
    fun <T : View?> apply(vararg targetViews: T) {
        if (!ScreenNightMode.isNightModeActive()) return

        targetViews.forEach { targetView ->
            when (targetView) {
                is TextView -> targetView.setTextColor(createColorStateList())
                is ImageView -> targetView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Fills the background of each view with color. An activity gets the color on its window's
     * root view.
     */
    fun applyBg(vararg targets: Any?) {
        if (!ScreenNightMode.isNightModeActive()) return

        targets.forEach { target ->
            when (target) {
                is View -> target.setBackgroundColor(color)
                is Activity -> target.window?.decorView?.setBackgroundColor(color)
            }
        }
    }

    /** Tints the compound drawables (left, top, right, bottom) of each text view. */
    fun applyCompoundDrawable(vararg targetViews: TextView?) {
        if (!ScreenNightMode.isNightModeActive()) return

        targetViews.forEach { targetView ->
            targetView?.compoundDrawables?.forEach { drawable ->
                drawable?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /** Sets color as the hint color of each text field. */
    fun applyEditHint(vararg targetViews: TextView?) {
        if (!ScreenNightMode.isNightModeActive()) return

        targetViews.forEach { targetView ->
            targetView?.setHintTextColor(color)
        }
    }

    private fun createColorStateList(): ColorStateList {
        return ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(colorSub, color)
        )
    }
}
