/*
 * Decodes a PNG or APNG stream into an Android Drawable plus the file's play count. decode checks
 * the signature, then hands each chunk's length and type to a japng chunk reader. That reader
 * passes pixel data through an ARGB processor into a drawable builder, whose animation-control
 * hook records the play count in a shared holder and builds an animated drawable. After the last
 * chunk, leftover bytes count as an error, and stream failures are rethrown as PngException with a
 * numeric code.
 */
package app.png.decode

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import net.ellerton.japng.PngConstants
import net.ellerton.japng.argb8888.Argb8888Bitmap
import net.ellerton.japng.argb8888.Argb8888Processor
import net.ellerton.japng.chunks.PngAnimationControl
import net.ellerton.japng.error.PngException
import net.ellerton.japng.reader.DefaultPngChunkReader
import net.ellerton.japng.reader.PngStreamSource
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger

object ApngDecoder {

    /**
     * Returns the builder's result with the captured play count. The failure codes are 1 for a bad
     * signature, 2 for an early end of stream, 3 for trailing bytes and 4 for any other I/O error.
     */
    @JvmStatic
    @Throws(PngException::class)
    fun decode(resources: Resources, inputStream: InputStream): DecodeResult {
        // The anonymous builder writes into this holder; it stays 0 when the stream has no
        // animation control chunk, so onAnimationControl is never called.
        val playCount = AtomicInteger()
        val drawableBuilder = object : ApngDrawableBuilder(resources) {

            override fun onAnimationControl(animationControl: PngAnimationControl) {
                playCount.set(animationControl.numPlays)
                // The drawable gets the same frame count with 1 in place of the file's play count,
                // while the file's own value reaches the caller through DecodeResult.playCount.
                val control = PngAnimationControl(animationControl.numFrames, 1)
                animatedDrawable = ApngAnimatedDrawable(canvasWidth, canvasHeight, frames, control)
                ready = true
            }
        }
        val builder = Argb8888Processor(drawableBuilder)
        val dec = DefaultPngChunkReader(builder)
        return try {
            if (!readSignature(inputStream)) {
                throw PngException(1, "Failed to read PNG signature")
            }

            val chunkReader = PngStreamSource(inputStream)
            var last = false
            while (!last) {
                val chunkLength = chunkReader.readInt()
                // Both readInt() calls run in this order on each pass. The first result is passed last,
                // as chunkLength.
                last = dec.readChunk(chunkReader, chunkReader.readInt(), chunkLength)
            }
            // If available() throws, the stream is treated as fully read.
            val remaining = try {
                chunkReader.dis.available()
            } catch (e: IOException) {
                0
            }

            val drawable = if (remaining <= 0) {
                dec.getResult()
            } else {
                throw PngException(3, String.format("Completed IEND but %d byte(s) remain",
                                                       try {
                                                           chunkReader.dis.available()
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
        for (i in 0 until 8) {
            val read = inputStream.read()
            // An end of stream inside the signature comes out of decode as PngException code 2.
            if (read < 0) {
                throw EOFException()
            }
            // read() returns 0..255, so the value is narrowed to a signed byte before the compare;
            // for example, 200 becomes -56.
            if (read.toByte() != PngConstants.BYTES_SIGNATURE[i]) {
                return false
            }
        }
        return true
    }

    fun toBitmap(src: Argb8888Bitmap): Bitmap {
        val length = src.width
        // src.width is passed as both stride and width, so rows are read with no padding between them.
        return Bitmap.createBitmap(src.array, 0, length, length, src.height, Bitmap.Config.ARGB_8888)
    }

    class DecodeResult(@JvmField val drawable: Drawable, @JvmField val playCount: Int) {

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
