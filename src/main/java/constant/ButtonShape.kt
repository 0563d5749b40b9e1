/*
 * Builds solid-colour button background shapes from a colour int. CIRCLE and RECT delegate to
 * ShapeDrawables, ROUND3 and TAB build anti-aliased RoundRectShape drawables, and RIPPLE throws.
 */
package constant

import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import app.ui.bitmap.UiUtil as VerifMethod
import app.ui.dialog.ShapeDrawables

enum class ButtonShape {

    CIRCLE, RECT, ROUND3, RIPPLE, TAB;

    fun createDrawable(color: Int): Drawable? {
        var drawable: Drawable? = null
        when (this) {
            ButtonShape.CIRCLE -> drawable = ShapeDrawables.createOval(color)
            ButtonShape.RECT -> drawable = ShapeDrawables.createRect(color)
            ButtonShape.RIPPLE -> {
                // RIPPLE has no drawable here, so calling createDrawable on it always throws.
                throw RuntimeException("ButtonShape RIPPLE DRAWABLE not supported")
            }
            ButtonShape.ROUND3 -> {
                val px = VerifMethod.dipToPx(3)
                drawable = ShapeDrawables.darkOvalDrawable;
                // The eight radii are x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, so all four corners get dipToPx(3).
                drawable = ShapeDrawable(RoundRectShape(floatArrayOf(px.toFloat(), px.toFloat(), px.toFloat(), px.toFloat(), px.toFloat(), px.toFloat(), px.toFloat(), px.toFloat()), null, null))
                drawable.paint.color = color
                drawable.paint.isAntiAlias = true
            }
            ButtonShape.TAB -> {
                // Radius dipToPx(8) is applied to the first two x/y pairs only.
                val px = VerifMethod.dipToPx(8)
                drawable = ShapeDrawables.darkOvalDrawable;
                // only the top corners are rounded
                drawable = ShapeDrawable(RoundRectShape(floatArrayOf(px.toFloat(), px.toFloat(), px.toFloat(), px.toFloat(), 0F, 0F, 0F, 0F), null, null))
                drawable.paint.color = color
                drawable.paint.isAntiAlias = true
            }
        }

        return drawable
    }

}
