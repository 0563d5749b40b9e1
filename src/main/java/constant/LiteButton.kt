/*
 * Named button backgrounds, each holding a shape and normal, pressed and disabled colours that are
 * passed to DrawableFactory.createStateDrawable. apply sets view backgrounds from the current
 * theme. In night mode the same-named LiteThemeButton supplies the drawable; otherwise this
 * constant's own colours do. Resource colours are read through VerifMethod.getColorCompat once,
 * when the enum class is first initialised.
 */
package constant

import android.graphics.drawable.Drawable
import android.view.View
import app.ui.bitmap.UiUtil as VerifMethod
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.setting.ScreenNightMode
import ui.drawable.ButtonDrawable as DrawableFactory

/**
 * disable defaults to normal, so a constant given only two colours looks the same when disabled as
 * when idle.
 */
enum class LiteButton
(shape: ButtonShape, normal: Int, press: Int, disable: Int = normal) {

    LIST_ITEM(ButtonShape.RIPPLE, VerifMethod.getColorCompat(R.color.com_white), VerifMethod.getColorCompat(R.color.com_lightgrey)),
    STICKER(ButtonShape.RECT, 0, 0xFFEEEEEE.toInt()),
    REGISTER_MAIN(ButtonShape.ROUND3, VerifMethod.getColorCompat(R.color.com_green), VerifMethod.getColorCompat(R.color.com_darkgreen), VerifMethod.getColorCompat(R.color.com_register_btn_main_disable)),
    REGISTER_SUB(ButtonShape.ROUND3, VerifMethod.getColorCompat(R.color.com_register_btn_sub_normal), VerifMethod.getColorCompat(R.color.com_register_btn_sub_press)),
    CHAT_TAB(ButtonShape.TAB, VerifMethod.getColorCompat(R.color.bg_lightgrey), 0),
    CHAT_TAB_ADD(ButtonShape.ROUND3, 0, VerifMethod.getColorCompat(R.color.bg_lightgrey)),
    CHAT_ROOM_SCROLL_BOTTOM(ButtonShape.ROUND3, VerifMethod.getColorCompat(R.color.com_chat_room_scroll_btn_normal), VerifMethod.getColorCompat(R.color.com_chat_room_scroll_btn_press)),
    COMMON(ButtonShape.RECT, VerifMethod.getColorCompat(R.color.com_green), VerifMethod.getColorCompat(R.color.com_darkgreen), VerifMethod.getColorCompat(R.color.com_silver));

    var shape: ButtonShape/* 뷰의 형태(사각,원)을 지정한다. */
    // These are vars on enum singletons, so reassigning one changes every later create() for that
    // constant across the app.
    var normal: Int    //normal
    var press: Int     //press
    var disable: Int   //disable

    init {

        this.shape = shape
        this.normal = normal
        this.press = press
        this.disable = disable

    }

    private val themeAppliedDrawable: Drawable?
        get() {
            if (ScreenNightMode.isNightMode()) {
                // Every constant has a same-named LiteThemeButton. This when is exhaustive, so a
                // new constant will not compile until it gets a mapping here.
                val liteThemeButton = when(this) {
                    LIST_ITEM -> LiteThemeButton.LIST_ITEM.create()
                    STICKER -> LiteThemeButton.STICKER.create()
                    REGISTER_MAIN -> LiteThemeButton.REGISTER_MAIN.create()
                    REGISTER_SUB -> LiteThemeButton.REGISTER_SUB.create()
                    CHAT_TAB -> LiteThemeButton.CHAT_TAB.create()
                    CHAT_TAB_ADD -> LiteThemeButton.CHAT_TAB_ADD.create()
                    CHAT_ROOM_SCROLL_BOTTOM -> LiteThemeButton.CHAT_ROOM_SCROLL_BOTTOM.create()
                    COMMON -> LiteThemeButton.COMMON.create()
                }
                return liteThemeButton
            } else {
                return create()
            }
        }

    // The getter runs once per view, so night mode is rechecked and createStateDrawable is called
    // for each view rather than one result being shared.
    fun apply(vararg targetViews: View) {
        targetViews.forEach { targetView ->
            targetView.background = themeAppliedDrawable
        }
    }

    fun create(): Drawable? {
        return DrawableFactory.createStateDrawable(shape, normal, press, disable)
    }

}
