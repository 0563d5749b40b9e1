/*
 * Sign-on request frame: a request id, a service type and optional data behind a 6-byte header
 * that also repeats the data length.
 */
package app.network.frame.codec

import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameServiceType
import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameType
import java.nio.ByteBuffer

class SignOnRequest(
    val reqId: Short,
    val serviceType: LegyFrameServiceType,
    val data: ByteArray?) : Frame {
    override fun encode(): ByteArray {
        val headerLength = 6
        return ByteArray((headerLength + (data?.size ?: 0)).toShort().toInt())
            .also {
                ByteBuffer.wrap(it).let { buf ->
                    buf.putShort(reqId)
                    buf.put(serviceType.value)
                    // Reserved byte, always written as zero; the parser reads and discards it.
                    buf.put(0.toByte())
                    // The data length is stored as a short; for example, 300 data bytes give
                    // header bytes 0x01 0x2C and a total length of 306.
                    buf.putShort((data?.size ?: 0).toShort())
                    data?.let { buf.put(it) }
                }
            }
    }

    override fun getType(): LegyFrameType = LegyFrameType.SIGN_ON_REQUESTS

    override fun getLength(): Short {
        val headerLength = 6
        return (headerLength + (data?.size ?: 0)).toShort()
    }

    override fun toString(): String = "SIGN-ON-REQ [reqId=$reqId, type=${serviceType.name}, " +
            "data=${data?.size}]"
}
