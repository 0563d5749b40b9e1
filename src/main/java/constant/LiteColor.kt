package constant

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.linecorp.linelite.ui.android.setting.ScreenNightMode

/**
 * Colors of views whose color depends on a state, in day and night mode. colorSub is used when the
 * caller's flag is true (sent by me, muted, disabled, verified, ...), color otherwise. When omitted,
 * colorSub equals color and the night colors equal the day ones.
 */
enum class LiteColor
(private val dayColor: Int, private val dayColorSub: Int = dayColor,
 private val nightColor: Int = dayColor, private val nightColorSub: Int = dayColorSub) {
    // A literal such as 0xff111111 is a Long above Int.MAX_VALUE. toInt keeps the same 32 bits as
    // an ARGB color with alpha 0xff.
    FG1(0xff111111.toInt(), 0xff111111.toInt(), 0xffeeeeee.toInt(), 0xffeeeeee.toInt()),
    MAIN_CI(0xffb7b7b7.toInt(), 0xff00b900.toInt(), 0xff666666.toInt(), 0xff00b900.toInt()),
    TITLE_BAR_ICON(0xff111111.toInt(), 0xff00b900.toInt(), 0xffeeeeee.toInt(), 0xff00b900.toInt()),
    SEARCH_HIGHLIGHT(0xff00b900.toInt(), 0xff00b900.toInt(), 0xff57be65.toInt(), 0xff57be65.toInt()),
    RECENT_CALL_NAME(0xff111111.toInt(), 0xffe53a40.toInt(), 0xffeeeeee.toInt(), 0xffe53a40.toInt()),
    REGISTER_BUTTON_TEXT(0xff111111.toInt(), 0xffb7b7b7.toInt(), 0xffeeeeee.toInt(), 0xff666666.toInt()),
    CHAT_HISTORY_TEXT(0xff111111.toInt(), 0xff111111.toInt(), 0xffeeeeee.toInt(), 0xff111111.toInt()),
    CHAT_HISTORY_CONTENT(0xff555555.toInt(), 0xff2b6531.toInt(), 0xffaaaaaa.toInt(), 0xff2b6531.toInt()),
    CHAT_HISTORY_CONTENT_SUB(0xffb7b7b7.toInt(), 0xff6fa876.toInt(), 0xff777777.toInt(), 0xff6fa876.toInt()),
    CHAT_HISTORY_CONTENT_REPLY(0xff777777.toInt(), 0xff3d7a44.toInt(), 0xff999999.toInt(), 0xff3d7a44.toInt()),
    CHAT_HISTORY_DIVIDER(0xffdddddd.toInt(), 0xff8fcf96.toInt(), 0xff333333.toInt(), 0xff8fcf96.toInt()),
    CHAT_VOICE_RECORD_GUIDE(0xffe53a40.toInt(), 0xff555555.toInt(), 0xffe53a40.toInt(), 0xffaaaaaa.toInt()),
    CALL_FUNCTION_BUTTON_AUDIO(0xffffffff.toInt(), 0xff00b900.toInt()),
    CALL_FUNCTION_BUTTON_AUDIO_SWITCH_TO_VIDEO(0xffffffff.toInt(), 0x66ffffff),
    CALL_FUNCTION_BUTTON_VIDEO(0xffffffff.toInt(), 0xff00b900.toInt()),
    CALL_FUNCTION_BUTTON_VIDEO_SWITCH_CAMERA(0xffffffff.toInt(), 0x66ffffff),
    CALL_HD_VOICE(0x66ffffff, 0xff00b900.toInt());

    /** The color of the current mode; night mode is checked on every read. */
    val color: Int
        get() = if (ScreenNightMode.isNightModeActive()) nightColor else dayColor

    val colorSub: Int
        get() = if (ScreenNightMode.isNightModeActive()) nightColorSub else dayColorSub

    fun apply(vararg targetViews: View?) {
        apply(false, *targetViews)
    }

    /**
     * Text views take the color as their text color, image views are tinted with it. Null views
     * are skipped.
     */
    fun apply(useSub: Boolean, vararg targetViews: View?) {
        val applied = if (useSub) colorSub else color
        targetViews.forEach { targetView ->
            when (targetView) {
                is TextView -> targetView.setTextColor(ColorStateList.valueOf(applied))
                is ImageView -> targetView.setColorFilter(applied, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    fun applyBg(useSub: Boolean, vararg targetViews: View?) {
        val applied = if (useSub) colorSub else color
        targetViews.forEach { targetView ->
            targetView?.setBackgroundColor(applied)
        }
    }
}
