/*
 * Night-mode button backgrounds, each pairing a ButtonShape with normal, pressed and disabled
 * colours for DrawableFactory.createStateDrawable. LiteButton switches to the same-named entries
 * here when night mode is on. Entries without a LiteButton counterpart are reached only through
 * their own apply or create.
 */
package constant

import android.graphics.drawable.Drawable
import android.view.View
import com.linecorp.linelite.ui.android.setting.ScreenNightMode
import ui.drawable.ButtonDrawable as DrawableFactory

/**
 * As in LiteButton, disable defaults to normal when omitted.
 */
enum class LiteThemeButton
(shape: ButtonShape, normal: Int, press: Int, disable: Int = normal) {
    MAIN_MENU(ButtonShape.RECT, 0xff181818.toInt(), 0xff333333.toInt()),
    FAB(ButtonShape.CIRCLE, 0xff333333.toInt(), 0xff666666.toInt()),
    FAB_MAIN(ButtonShape.CIRCLE, 0xff333333.toInt(), 0xff777777.toInt()),
    LIST_ITEM_INVITED_GROUP(ButtonShape.RIPPLE, 0xff333333.toInt(), 0xff999999.toInt()),
    PROFILE_BUTTON(ButtonShape.RECT, 0xff333333.toInt(), 0xff666666.toInt()),
    LIST_ITEM(ButtonShape.RIPPLE, 0xff181818.toInt(), 0xff999999.toInt()),
    STICKER(ButtonShape.RECT, 0, 0xff333333.toInt()),
    EDIT_UNDERLINE(ButtonShape.RECT, 0xff4d4d4d.toInt(), 0xff57be65.toInt()),
    REGISTER_MAIN(ButtonShape.ROUND3, 0xff333333.toInt(), 0xff666666.toInt(), 0xff202020.toInt()),
    REGISTER_SUB(ButtonShape.ROUND3, 0xff181818.toInt(), 0xff333333.toInt()),
    CHAT_TAB(ButtonShape.TAB, 0xff333333.toInt(), 0),
    CHAT_TAB_ADD(ButtonShape.ROUND3, 0, 0xff333333.toInt()),
    CHAT_ROOM_SCROLL_BOTTOM(ButtonShape.ROUND3, 0x88222222.toInt(), 0xaa222222.toInt()),
    COMMON(ButtonShape.RECT, 0xff333333.toInt(), 0xff666666.toInt(), 0xff777777.toInt());

    // Mutable and shared by every user of the constant; reassigning a field changes later
    // drawables.
    var shape: ButtonShape
    var normal: Int    //normal
    var press: Int     //press
    var disable: Int   //disable

    fun apply(vararg targetViews: View) {
        // Unlike LiteButton.apply there is no day fallback: outside night mode the views keep
        // their current background.
        if (!ScreenNightMode.isNightMode()) return

        targetViews.forEach { targetView ->
            targetView.background = create()
        }
    }

    // Builds from the stored fields on each call, whatever the night-mode setting.
    fun create(): Drawable? {
        return DrawableFactory.createStateDrawable(shape, normal, press, disable)
    }

    init {
        this.shape = shape
        this.normal = normal
        this.press = press
        this.disable = disable
    }
}
