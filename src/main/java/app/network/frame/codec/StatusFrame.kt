/*
 * Status frame carrying a flag byte and a 16-bit ping interval. It has no payload, so encode
 * always yields exactly 3 bytes, matching getLength.
 */
package app.network.frame.codec

import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameType
import java.nio.ByteBuffer

class StatusFrame(val flag: StatusFrame.StatusFlag,
                  val pingInterval: Short) : Frame {
    override fun encode(): ByteArray {
        val headerLength = 3
        val data = ByteArray(headerLength)
        ByteBuffer.wrap(data).let { buf ->
            buf.put(flag.value)
            buf.putShort(pingInterval)
        }
        return data
    }

    override fun getType(): LegyFrameType = LegyFrameType.STATUS

    override fun getLength(): Short = 3

    override fun toString(): String {
        // Flag 0 is labelled FG, 1 is BG and anything else is unknown; for example, flag 2 prints
        // "2(unknown)".
        val fgbg = when (flag.value.toInt()) {
            0 -> "FG"
            1 -> "BG"
            else -> "unknown"
        }
        return "STATUS [Flag=${flag.value}($fgbg), pingInterval=$pingInterval]"
    }

    class StatusFlag(val value: Byte)
}
