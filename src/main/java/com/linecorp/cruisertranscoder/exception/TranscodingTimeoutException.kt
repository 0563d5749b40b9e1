package com.linecorp.cruisertranscoder.exception

/**
 * Transcoding takes too long time.
 */
data class TranscodingTimeoutException(override val message:String) : Exception()
