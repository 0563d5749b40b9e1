/*
 * Reads one frame from a stream: a two-byte length, a type byte, then a body of that length, which
 * is decoded into one of five frame classes. The body is copied into its own buffer so field reads
 * cannot run past the frame. A body shorter than its fields need ends in an EOFException.
 */
package app.network.frame.codec

import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameServiceType
import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameType
import java.io.ByteArrayInputStream
import java.io.EOFException

object FrameParser {
    @JvmStatic
    @Throws(EOFException::class)
    fun parse(source: okio.BufferedSource): Frame {
        // The length is unsigned, so bytes 0x80 0x00 give 32768, not -32768.
        val length = source.readShort().toInt() and 0xffff
        val value = source.readByte()
        // With length zero no body bytes are read, and each of the five types then fails on its
        // first field read from the empty buffer.
        val body = if (length > 0) source.readByteArray(length.toLong()) else ByteArray(0)
        val buf = okio.Okio.buffer(okio.Okio.source(ByteArrayInputStream(body)))
        // Only the first five enum constants are candidates; a type byte matching none of them
        // falls to the else branch.
        val type = LegyFrameType.values()
            .take(5)
            .firstOrNull { it.value == value }
        return when (type) {
            LegyFrameType.STATUS -> {
                val flag = StatusFrame.StatusFlag(buf.readByte())
                val interval = buf.readShort()
                StatusFrame(flag, interval)
            }
            LegyFrameType.PING -> {
                val flag = PingFrame.PingFlag(buf.readByte())
                val pid = buf.readShort()
                // Whatever follows the header is payload; nothing after the header gives null, not
                // an empty array.
                val data = if (buf.exhausted()) null else buf.readByteArray()
                PingFrame(flag, pid, data)
            }
            LegyFrameType.SIGN_ON_REQUESTS -> {
                val reqId = buf.readShort()
                val st = LegyFrameServiceType.fromValue(buf.readByte())
                // reserved byte and data length are read but not used
                buf.readByte()
                buf.readShort()
                val data = if (buf.exhausted()) null else buf.readByteArray()
                SignOnRequest(reqId, st, data)
            }
            LegyFrameType.SIGN_ON_RESPONSE -> {
                val reqId = buf.readShort()
                val data = if (buf.exhausted()) null else buf.readByteArray()
                SignOnResponse(reqId, data)
            }
            LegyFrameType.PUSH -> {
                val flag = PushFrame.PushFlag(buf.readByte())
                val st = LegyFrameServiceType.fromValue(buf.readByte())
                val messageId = buf.readInt()
                val data = if (buf.exhausted()) null else buf.readByteArray()
                PushFrame(flag, st, messageId, data)
            }
            else -> throw UnsupportedOperationException("unknown value=$value")
        }
    }
}
