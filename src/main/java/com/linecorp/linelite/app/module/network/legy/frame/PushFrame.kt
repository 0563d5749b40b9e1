/*
 * Encodes a push frame as a flag byte, a type byte, a four-byte big-endian id and then the
 * optional payload. The length property is sized to match, so encode fills its array exactly.
 */
package com.linecorp.linelite.app.module.network.legy.frame

import java.nio.ByteBuffer

internal class PushFrame(
        private val flag: PushFrameFlag,
        val type: Type,
        private val id: Int,
        val data: ByteArray?
) : LegyFrame {
    override val frameType: LegyFrameType
        get() = LegyFrameType.PUSH

    override val length: Short
        get() = (6 + (data?.size ?: 0)).toShort()

    override fun encode(): ByteArray {
        val ret = ByteArray(length.toInt())
        val buffer = ByteBuffer.wrap(ret)
        buffer.put(flag.value)
        buffer.put(type.value)
        buffer.putInt(id)
        data?.let {
            buffer.put(it, 0, it.size)
        }
        return ret
    }

    override fun toString(): String {
        return "PUSH [Flag=${flag.value}, Type=${type.name}, Id=$id, Data=${data?.size}]"
    }

    enum class Type(val value: Byte) {
        TYPING_SEND(0x01),
        INDIVIDUAL_EVENT(0x02),
        SQUARE(0x03),
        SEND_MESSAGE_ACK(0x04);

        companion object {
            private val map = Type.values().associateBy(PushFrame.Type::value)
            /**
             * Returns null for a byte that matches no constant.
             */
            fun fromValue(index: Byte): Type? = map[index]
        }
    }
}
