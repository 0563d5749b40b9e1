/*
 * A timeline API failure that wraps a cause or carries a message. Callers catching IOException
 * also catch it.
 */
package com.linecorp.linelite.app.module.network

import java.io.IOException

class TimelineApiException : IOException {

    constructor(exception: Exception) : super(exception)

    constructor(message: String) : super(message)

}
