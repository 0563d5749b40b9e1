package app.png.decode

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import net.ellerton.japng.chunks.PngAnimationControl

/**
 * The frames of an animated PNG as an AnimationDrawable of the canvas size, so the sticker players
 * can run it. numPlays 0 loops; any other count plays once per start, the repeats being the
 * player's business.
 */
class ApngAnimatedDrawable(
    val canvasWidth: Int,
    val canvasHeight: Int,
    frames: List<Bitmap>,
    val animationControl: PngAnimationControl
) : AnimationDrawable() {

    init {
        for (frame in frames) {
            addFrame(BitmapDrawable(null as Resources?, frame), FRAME_DURATION_MS)
        }
        isOneShot = animationControl.numPlays != 0
    }

    override fun getIntrinsicWidth(): Int = canvasWidth

    override fun getIntrinsicHeight(): Int = canvasHeight

    companion object {
        // The frame delays (fcTL) are not read, so every frame shows for this long.
        const val FRAME_DURATION_MS = 100
    }
}
