/*
 * Unchecked exception with an optional message; both constructors delegate to RuntimeException.
 */
package com.linecorp.cruisertranscoder.exception

/**
 * Transcoding is not needed.
 */
class NotNeedToTranscodeException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
}
