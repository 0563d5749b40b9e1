package app.png.decode

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import net.ellerton.japng.argb8888.Argb8888Bitmap
import net.ellerton.japng.argb8888.Argb8888Director
import net.ellerton.japng.chunks.PngAnimationControl

/**
 * Takes what the japng processor hands over for one PNG and builds its Drawable. A subclass sets
 * up animatedDrawable in onAnimationControl and marks it ready; otherwise the result is the
 * default image as a BitmapDrawable.
 */
open class ApngDrawableBuilder(protected val resources: Resources) : Argb8888Director<Drawable>() {
    protected var canvasWidth = 0
    protected var canvasHeight = 0
    protected val frames = ArrayList<Bitmap>()
    protected var animatedDrawable: ApngAnimatedDrawable? = null
    protected var ready = false

    // acTL comes before the image data, so the control waits until the canvas size and the first
    // frame are known.
    private var pendingControl: PngAnimationControl? = null

    override fun receiveAnimationControl(control: PngAnimationControl) {
        if (frames.isEmpty()) {
            pendingControl = control
        } else {
            onAnimationControl(control)
        }
    }

    open fun onAnimationControl(animationControl: PngAnimationControl) {
    }

    override fun receiveDefaultImage(bitmap: Argb8888Bitmap) {
        canvasWidth = bitmap.width
        canvasHeight = bitmap.height
        // Rows are packed, so the stride is the width.
        frames.add(Bitmap.createBitmap(bitmap.array, 0, bitmap.width, bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888))
        val control = pendingControl
        if (control != null) {
            pendingControl = null
            onAnimationControl(control)
        }
    }

    override fun getResult(): Drawable {
        val animated = animatedDrawable
        return if (ready && animated != null) animated else BitmapDrawable(resources, frames[0])
    }
}
