package app.png.decode

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import net.ellerton.japng.error.PngException
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger

object ApngDecoder {

    @Throws(PngException::class)
    fun decode(resources: Resources, inputStream: InputStream): DecodeResult {
        // AtomicInteger lets the anonymous builder store a value that is read after the loop.
        val playCount = AtomicInteger()
        val drawableBuilder = object : ApngDrawableBuilder(resources) {

            override fun onAnimationControl(animationControl: v.a.a.e.a) {
                playCount.set(animationControl.b)
                val control = v.a.a.e.a(animationControl.a_4, 1)
                animatedDrawable = ApngAnimatedDrawable(canvasWidth, canvasHeight, frames, control)
                ready = true
            }
        }
        val builder = v.a.a.d.d_2(drawableBuilder)
        val dec = v.a.a.g.b(builder)
        return try {
            if (!readSignature(inputStream)) {
                throw PngException(1, "Failed to read PNG signature")
            }

            val chunkReader = v.a.a.g.d_2(inputStream)
            var last = false
            while (!last) {
                val chunkLength = chunkReader.a()
                // Both a() calls run in this order on each pass. The first result is passed last,
                // as chunkLength.
                last = dec.b(chunkReader, chunkReader.a(), chunkLength)
            }
            // A failing available() counts as no remaining bytes.
            val remaining = try {
                chunkReader.b.available()
            } catch (e: IOException) {
                0
            }

            val drawable = if (remaining <= 0) {
                dec.a()
            } else {
                throw PngException(3, String.format("Completed IEND but %d byte(s) remain",
                                                       try {
                                                           chunkReader.b.available()
                                                       } catch (e: IOException) {
                                                           0
                                                       }
                ))
            }
            DecodeResult(drawable, playCount.get())
        } catch (e: EOFException) {
            throw PngException(2, "Unexpected EOF", e)
        } catch (e2: IOException) {
            throw PngException(4, e2.message, e2)
        }

    }

    // Compares the first 8 bytes of the stream with the PNG signature.
    private fun readSignature(inputStream: InputStream): Boolean {
        // Fewer than 8 bytes throws EOFException, reported as code 2. A mismatch returns false at
        // once and leaves the rest unread.
        for (i in 0 until 8) {
            val read = inputStream.read()
            if (read < 0) {
                throw EOFException()
            }
            if (read.toByte() != v.a.a.b.a[i]) {
                return false
            }
        }
        return true
    }

    fun toBitmap(src: v.a.a.d.a): Bitmap {
        val length = src.b
        // src.b is passed as both stride and width, so rows are read with no padding between them.
        return Bitmap.createBitmap(src.a, 0, length, length, src.c, Bitmap.Config.ARGB_8888)
    }

    /**
     * Equality and hashCode both use only drawable and playCount.
     */
    class DecodeResult(val drawable: Drawable, val playCount: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DecodeResult) return false
            return drawable == other.drawable && playCount == other.playCount
        }

        override fun hashCode(): Int {
            var result = drawable.hashCode()
            result = 31 * result + playCount
            return result
        }

        override fun toString(): String {
            return "DrawableDecodeResult(drawable=$drawable, playCount=$playCount)"
        }
    }
}
