/*
 * Builds a new TimelineApiResponse and fills it from the raw response bytes.
 */
package com.linecorp.linelite.app.module.network

object ApiResponseParser {

    @JvmStatic
    fun parse(byteArray: ByteArray): TimelineApiResponse {
        return TimelineApiResponse().also { it.parse(byteArray) }
    }

}
