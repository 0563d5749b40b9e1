/*
 * Ping frame holding a flag byte, a 16-bit ping id and optional trailing data. Both encode and
 * getLength count a 3-byte header plus the data.
 */
package app.network.frame.codec

import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameType
import java.nio.ByteBuffer

class PingFrame(val flag: PingFrame.PingFlag,
                val pingId: Short,
                val data: ByteArray?) : Frame {
    companion object {
        const val HEADER_LENGTH = 3
    }

    override fun encode(): ByteArray {
        // Big-endian layout of flag, pingId, then data; for example, 4 data bytes give a 7-byte
        // array.
        return ByteArray((HEADER_LENGTH + (data?.size ?: 0)).toShort().toInt())
            .also {
                ByteBuffer.wrap(it).let { buf ->
                    buf.put(flag.value)
                    buf.putShort(pingId)
                    data?.let { buf.put(it) }
                }
            }
    }

    override fun getType(): LegyFrameType = LegyFrameType.PING

    override fun getLength(): Short = (HEADER_LENGTH + (data?.size ?: 0)).toShort()

    override fun toString(): String {
        // The data is left out of this text.
        return "PING [Flag=${flag.value}, pingId=$pingId]"
    }

    class PingFlag(val value: Byte)
}
