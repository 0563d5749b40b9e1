/*
 * Encodes a sign-on request frame as a two-byte big-endian request id, a type byte, a zero byte, a
 * two-byte payload size and then the payload itself. The length property reports the same six-byte
 * header plus payload, so encode fills its array exactly.
 */
package com.linecorp.linelite.app.module.network.legy.frame

import java.nio.ByteBuffer

class SignOnRequestFrame (
        private val reqId: Short,
        private val type: Type,
        private val data: ByteArray?
) : LegyFrame {
    override val frameType: LegyFrameType
        get() = LegyFrameType.SIGN_ON_REQUESTS

    override val length: Short
        get() {
            // A 20-byte payload gives 6 + 20 = 26; with no data the frame is the 6-byte header
            // alone.
            return (6 + (data?.size ?: 0)).toShort()
        }

    override fun encode(): ByteArray {
        val ret = ByteArray(length.toInt())
        val buffer = ByteBuffer.wrap(ret)
        buffer.putShort(reqId)
        buffer.put(type.value)
        buffer.put(0x00.toByte())
        // The body carries its own payload size, which is 0 when data is null.
        buffer.putShort((data?.size ?: 0).toShort())
        data?.let {
            buffer.put(it, 0, it.size)
        }
        return ret
    }

    override fun toString(): String {
        return "SIGN-ON-REQ [reqId=$reqId, type=${type.name}, data=${data?.size}]"
    }

    enum class Type(val value:Byte) {
        SQUARE(0x03),
        TALK_FETCH_OPS(0x05);

        companion object {
            private val map = Type.values().associateBy(SignOnRequestFrame.Type::value)
            /**
             * Returns null for a byte that matches no constant.
             */
            fun fromValue(index: Byte): Type? = map[index]
        }
    }
}
