package com.linecorp.cruisertranscoder.exception

/**
 * Occurs when converting to a faststart mp4 fails.
 */
data class FastStartConvertFailureException(override val message: String) : Exception()
