/*
 * Defines a single drawing callback that paints onto a supplied Android Canvas.
 */
package app.main.menu

import android.graphics.Canvas

interface CanvasPainter {
    fun draw(canvas: Canvas)
}
