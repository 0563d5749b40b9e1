package com.linecorp.cruisertranscoder.exception

/**
 * [Playtus] Throws exception if source video is not supported.
 */
class NotSupportedTrackException constructor(override val message: String) : RuntimeException()
