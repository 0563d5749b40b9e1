package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView
import com.linecorp.linelite.R
import app.chat.media.StickerTabCache
import app.chat.media.StickerTabLoadTask
import app.job.JobPolicy
import app.util.Callback2
import app.util.IntPair

/**
 * Tab icon for a sticker package. Package 0 is the recent-stickers tab and uses a fixed resource.
 * Other packages draw from StickerTabCache.
 */
class StickerTabImageView(context: Context, attrs: AttributeSet) : ImageView(context, attrs), Callback2 {

    var packageId: Long = 0

    var size: IntPair? = null

    override fun onResult2(o: Any?) {
        // Redraw only when the finished image is for this package. postInvalidate is safe to call
        // from any thread.
        if (o is Long && o == packageId) {
            postInvalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listening only while attached means detached views get no callbacks.
        StickerTabCache.bitmapFileCache.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        StickerTabCache.bitmapFileCache.removeListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        if (0L == packageId) { // 최근 사용한 스티커
            super.onDraw(canvas)
            return
        }

        val width = width
        val height = height
        // size follows the laid-out dimensions. It stays null until width and height are both
        // above zero, and nothing is drawn until then.
        if (width > 0 && height > 0) {
            val size = size
            if (size == null || size.first != width || size.second != height) {
                this.size = IntPair(width, height)
            }
        }
        if (size == null) return

        // The pressed or selected state is part of the cache key, so each state has its own
        // bitmap.
        val active = isPressed || isSelected()

        val packageId = packageId
        val size = size!!
        val key = StickerTabCache.createCacheKey(packageId, size, active)
        val memoryCache = StickerTabCache.memoryCache
        // On a miss, a load is queued and the placeholder is drawn. onResult2 redraws once the
        // load finishes.
        val bitmap: Bitmap? = if (memoryCache.contains(key)) {
            memoryCache[key] as Bitmap
        } else {
            StickerTabCache.jobQueue.submitWith(StickerTabLoadTask(key, packageId, size, "getOrRequestStickerTabImage_$packageId"), JobPolicy.DEFAULT)
            null
        }
        if (null != bitmap) {
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        } else {
            super.onDraw(canvas)
        }
    }

    fun setMetaData(packageId: Long) {
        this.packageId = packageId
        if (0L == packageId) {
            super.setImageResource(R.drawable.chatroom_ic_sticker_recent)
            scaleType = ScaleType.CENTER
        } else {
            super.setImageResource(R.drawable.input_ic_sticker)
            postInvalidate()
        }
    }
}
