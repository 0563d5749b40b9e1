/*
 * Sign-on response frame: a 16-bit request id followed by optional data behind a 2-byte header.
 * toString splits the id, so a raw id of 0x8005 prints as reqId=5 isFin=true, while encode writes
 * all 16 bits unchanged.
 */
package app.network.frame.codec

import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameType
import java.nio.ByteBuffer

class SignOnResponse(
    val reqId: Short,
    val data: ByteArray?) : Frame {
    override fun encode(): ByteArray {
        val headerLength = 2
        return ByteArray((headerLength + (data?.size ?: 0)).toShort().toInt())
            .also {
                ByteBuffer.wrap(it).let { buf ->
                    buf.putShort(reqId)
                    data?.let { buf.put(it) }
                }
            }
    }

    override fun getType(): LegyFrameType = LegyFrameType.SIGN_ON_RESPONSE

    /**
     * Equals the encoded array size: 2 plus the data length.
     */
    override fun getLength(): Short {
        val headerLength = 2
        return (headerLength + (data?.size ?: 0)).toShort()
    }

    // the high bit of reqId marks the final response
    override fun toString(): String = "SIGN-ON-RES [reqId=${(reqId.toInt() and 0x7fff).toShort()} " +
            "isFin=${(reqId.toInt() and 0x8000) == 0x8000} data=${data?.size}]"
}
