/*
 * Shared contract for frames: body bytes, type tag and body length.
 */
package app.network.frame.codec

import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameType

interface Frame {
    fun encode(): ByteArray
    fun getType(): LegyFrameType
    fun getLength(): Short
}
