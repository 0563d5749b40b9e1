/*
 * Maps each frame service type to the single byte that identifies it.
 */
package com.linecorp.linelite.app.module.network.legy.frame

enum class LegyFrameServiceType(
    val value: Byte
) {
    TYPING_SEND(0x01),
    INDIVIDUAL_EVENT(0x2),
    SQUARE(0x3),
    SEND_MESSAGE_ACK(0x4),
    TALK_FETCH_OPS(0x5),
    HEADER_EVENT(0x6),
    ;
    companion object {
        /**
         * Scans the constants in order for a matching byte. An unmatched byte, such as 0x07,
         * throws UnsupportedOperationException rather than returning null.
         */
        fun fromValue(value: Byte): LegyFrameServiceType {
            return values().asSequence().find { it.value == value }
                    ?: throw UnsupportedOperationException("unknown value=$value")
        }
    }
}
