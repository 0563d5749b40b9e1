/*
 * Builds button background drawables from a shape and color ints; RIPPLE uses a RippleDrawable on
 * Lollipop and later, while other shapes use a StateListDrawable.
 */
package ui.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import com.linecorp.linelite.ui.android.common.DrawableFactory
import app.ui.bitmap.UiUtil
import constant.ButtonShape

object ButtonDrawable {

    fun createButtonDrawable(
            shape: ButtonShape,
            normal: Int, press: Int,
            disable: Int?
    ): Drawable {
        return when (shape) {
            ButtonShape.RIPPLE -> {
                if (UiUtil.isSdkAtLeastLollipop()) {
                    // The first matching entry wins, so disabled beats pressed and the empty set
                    // catches the rest; with disable null the colors are normal, press, normal.
                    val states = arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_pressed), intArrayOf()
                    )
                    val colors = intArrayOf(disable ?: normal, press, normal)
                    // The content passes normal as its press color, so pressing shows only through
                    // the ripple color.
                    RippleDrawable(ColorStateList(states, colors),
                            createButtonDrawable(ButtonShape.RECT, normal, normal, disable),
                            DrawableFactory.createRect(normal)
                    )
                } else {
                    // Before Lollipop, RIPPLE falls back to a RECT state list using the press
                    // color.
                    createButtonDrawable(ButtonShape.RECT, normal, press, disable)
                }
            }
            else -> {
                StateListDrawable().apply {
                    // The disabled state is added first, and only when disable is non-null.
                    disable?.let { d -> addState(intArrayOf(-android.R.attr.state_enabled), shape.createDrawable(d)) }
                    addState(intArrayOf(android.R.attr.state_pressed), shape.createDrawable(press))
                    addState(intArrayOf(android.R.attr.state_selected), shape.createDrawable(press))
                    // The empty state is added last so it only matches when no earlier state does.
                    addState(intArrayOf(), shape.createDrawable(normal))
                }
            }
        }
    }

    /** The same drawable, under the name the button constants call. */
    @JvmStatic
    fun createStateDrawable(shape: ButtonShape, normal: Int, press: Int, disable: Int?): Drawable =
        createButtonDrawable(shape, normal, press, disable)

}
