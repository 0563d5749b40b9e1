/*
 * A cursor over a byte array that reads bit fields most significant bit first, keeping bytePos and
 * bitPos between calls so each readBits continues where the last stopped. Its companion forwards
 * to the top-level View and EventBus helpers below, and runSafely and runInBackground log any
 * Exception a task throws.
 */
package com.linecorp.linelite.ui.android

import org.greenrobot.eventbus.EventBus
import android.view.View
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.ImageSize

class UiUtil(private val data: ByteArray) {
    /**
     * Bits already consumed in data[bytePos], 0..7; reaching 8 moves to the next byte.
     */
    private var bitPos = 0
    private var bytePos = 0

    // Reads bitCount bits (1..32), most significant bit first, starting at the current position.
    fun readBits(bitCount: Int): Int {
        var bits = bitCount
        // Checking against remainingBits() keeps every read inside data; the exception message is
        // just the requested count.
        if (bits <= 0 || bits > 32 || bits > remainingBits()) {
            throw IllegalArgumentException(bits.toString())
        }
        val shift: Int
        val prefix: Int
        // First finish the partly read byte. E.g. bitPos 3, bits 4: shift 4, mask 0b00011110, then
        // shr 1 yields the 4 bits after the first 3, and bitPos becomes 7.
        if (bitPos > 0) {
            val remainingCurrentByte = 8 - bitPos
            shift = if (bits < remainingCurrentByte) {
                bits
            } else {
                remainingCurrentByte
            }
            val rightShiftBeforeMask = remainingCurrentByte - shift
            prefix = data[bytePos].toInt() and
                    (255 shr (8 - shift)).shl(rightShiftBeforeMask) shr rightShiftBeforeMask
            bits -= shift
            bitPos += shift
            if (bitPos == 8) {
                bitPos = 0
                bytePos++
            }
        } else {
            prefix = 0
        }
        // Bits remain only if the first step used up its byte, so this part starts byte-aligned.
        // E.g. 12 bits from a boundary: one whole byte shl 4 plus the next byte's high nibble,
        // leaving bitPos 4. A 32-bit read can come back negative.
        return if (bits > 0) {
            var result = prefix
            while (bits >= 8) {
                result = result.shl(8) or (data[bytePos].toInt() and 255)
                bytePos++
                bits -= 8
            }
            if (bits <= 0) {
                result
            } else {
                val rightShiftBeforeMask = 8 - bits
                result.shl(bits) or
                        ((255 shr rightShiftBeforeMask).shl(rightShiftBeforeMask) and
                                data[bytePos].toInt() shr rightShiftBeforeMask).also {
                    bitPos += bits
                }
            }
        } else {
            prefix
        }
    }

    fun remainingBits(): Int {
        return 8 * (data.size - bytePos) - this.bitPos
    }

    /** The view helpers of this file, under the class name the callers use. */
    companion object {
        @JvmStatic fun findView(view: View, id: Int): View? = view.findView(id)
        @JvmStatic fun setSize(view: View, size: ImageSize) = view.setSize(size)
        @JvmStatic fun setWidth(view: View, width: Int) = view.setWidth(width)
        @JvmStatic fun toggleVisibility(view: View) = view.toggleVisibility()
        @JvmStatic fun registerOnce(eventBus: EventBus, listener: Any) = eventBus.registerOnce(listener)
        @JvmStatic fun runSafely(unsafeTask: () -> Unit) {
            try {
                unsafeTask()
            } catch (e: Exception) {
                LOG.logException(e, "")
            }
        }
    }
}

/**
 * Catches Exception only; an Error still propagates.
 */
fun runSafely(unsafeTask: () -> Unit) {
    try {
        unsafeTask()
    } catch (e: Exception) {
        LOG.logException(e, "")
    }
}

/**
 * Each call starts a new thread.
 */
fun runInBackground(unsafeTask: () -> Unit) {
    Thread(UnsafeTaskRunnable(unsafeTask)).start()
}

fun View.findView(id: Int): View? = findViewById(id)

/**
 * Reassigning the mutated params makes the view lay out again; a view without layout params throws
 * here.
 */
fun View.setSize(size: ImageSize) {
    val lp = layoutParams
    lp.width = size.width
    lp.height = size.height
    layoutParams = lp
}

fun View.setWidth(width: Int) {
    val lp = layoutParams
    lp.width = width
    layoutParams = lp
}

/**
 * INVISIBLE also becomes VISIBLE; VISIBLE becomes GONE, freeing its space.
 */
fun View.toggleVisibility() {
    if (visibility == View.VISIBLE) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
    }
}

/**
 * greenrobot EventBus throws on a second register of the same subscriber, so repeated calls are
 * harmless.
 */
fun EventBus.registerOnce(listener: Any) {
    if (!isRegistered(listener)) {
        register(listener)
    }
}
