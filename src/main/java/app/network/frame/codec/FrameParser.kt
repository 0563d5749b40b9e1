package app.network.frame.codec

import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameServiceType
import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameType
import java.io.ByteArrayInputStream
import java.io.EOFException

object FrameParser {
    @JvmStatic
    @Throws(EOFException::class)
    fun parse(source: w.e): Frame {
        // Masking to 16 bits makes the length unsigned, so 0x8000 means 32768 bytes, not a
        // negative count.
        val length = source.t().toInt() and 0xffff
        val value = source.R()
        // A zero length skips the read and parses from an empty body.
        val body = if (length > 0) source.M(length.toLong()) else ByteArray(0)
        val buf = w.o_2(w.k.f(ByteArrayInputStream(body)))
        // Only the first five declared frame types can match; any other value falls to the else
        // branch and throws.
        val type = LegyFrameType.values()
            .take(5)
            .firstOrNull { it.value == value }
        return when (type) {
            LegyFrameType.STATUS -> {
                val flag = StatusFrame.StatusFlag(buf.R())
                val interval = buf.t()
                StatusFrame(flag, interval)
            }
            LegyFrameType.PING -> {
                // Field order must mirror PingFrame.encode: flag, ping id, then optional data.
                val flag = PingFrame.PingFlag(buf.R())
                val pid = buf.t()
                val data = if (buf.J()) null else buf.D()
                PingFrame(flag, pid, data)
            }
            LegyFrameType.SIGN_ON_REQUESTS -> {
                val reqId = buf.t()
                val st = LegyFrameServiceType.find(buf.R())
                // reserved byte and data length are read but not used
                buf.R()
                buf.t()
                val data = if (buf.J()) null else buf.D()
                SignOnRequest(reqId, st, data)
            }
            LegyFrameType.SIGN_ON_RESPONSE -> {
                // Field order must mirror SignOnResponse.encode: reqId, then optional data.
                val reqId = buf.t()
                val data = if (buf.J()) null else buf.D()
                SignOnResponse(reqId, data)
            }
            LegyFrameType.PUSH -> {
                // Field order must mirror PushFrame.encode: flag, service type, id, then optional
                // data.
                val flag = PushFrame.PushFlag(buf.R())
                val st = LegyFrameServiceType.find(buf.R())
                val messageId = buf.x()
                val data = if (buf.J()) null else buf.D()
                PushFrame(flag, st, messageId, data)
            }
            else -> throw UnsupportedOperationException("unknown value=$value")
        }
    }
}
