/*
 * Push frame with a flag, a service type, a 32-bit id and optional data, encoded behind a fixed
 * 6-byte header.
 */
package app.network.frame.codec

import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameServiceType
import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameType
import java.nio.ByteBuffer

class PushFrame(
    val flag: PushFrame.PushFlag,
    val serviceType: LegyFrameServiceType,
    val id: Int,
    val data: ByteArray?) : Frame {

    override fun getLength(): Short {
        // 1 flag byte + 1 service type byte + 4 id bytes; 10 data bytes give 16.
        val headerLength = 6
        return (headerLength + (data?.size ?: 0)).toShort()
    }

    override fun encode(): ByteArray {
        val headerLength = 6
        // Sized the same as getLength, so the buffer is filled exactly.
        return ByteArray((headerLength + (data?.size ?: 0)).toShort().toInt())
            .also {
                ByteBuffer.wrap(it).let { buf ->
                    buf.put(flag.value)
                    buf.put(serviceType.value)
                    // Written big-endian, the ByteBuffer default, matching the parser's readInt.
                    buf.putInt(id)
                    data?.let { buf.put(it) }
                }
            }
    }

    override fun getType() = LegyFrameType.PUSH

    override fun toString(): String = "PUSH [Flag=${flag.value}, Type=${serviceType.name}, " +
            "Id=$id, Data=${data?.size}]"

    class PushFlag(val value: Byte)
}
