/*
 * Byte codes for each frame type, counting up from 0x00 to 0x04.
 */
package com.linecorp.linelite.app.module.network.legy.frame

enum class LegyFrameType(val value: Byte) {
    STATUS(0x00),
    PING(0x01),
    SIGN_ON_REQUESTS(0x02),
    SIGN_ON_RESPONSE(0x03),
    PUSH(0x04),
    ;
    companion object
}
