package com.linecorp.cruisertranscoder.exception

/**
 * Input data has invalid Presentation Time.
 */
class LastPresentationTimeException(override  val message: String) : RuntimeException()
