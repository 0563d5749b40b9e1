/*
 * Image view that paints a rounded rectangle over its full size, using backgroundPaint and corner
 * radius roundPx, and then draws the image on top.
 */
package app.chat.attachment

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.widget.ImageView

class RoundedImageView protected constructor() : ImageView(null) {

    private val backgroundPaint: Paint
        private get() = throw NullPointerException()
    private val roundPx: Float
        private get() = throw NullPointerException()

    public override fun onDraw(canvas: Canvas) {
        // A zero-sized view skips both the background and the image.
        if (0 == width || 0 == height) {
            return
        }
        val dst = Rect(0, 0, width, height)
        canvas.drawRoundRect(RectF(dst), roundPx, roundPx, backgroundPaint)
        super.onDraw(canvas)
    }

}
