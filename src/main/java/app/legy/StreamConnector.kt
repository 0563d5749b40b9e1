/*
 * Receives an open push stream from LegyStreamInterceptor; onStreamClosed() follows whenever
 * onStreamData() returns or throws.
 */
package app.legy

import java.io.EOFException
import okhttp3.Headers
import okio.BufferedSink
import okio.BufferedSource

interface StreamConnector {
    @Throws(EOFException::class)
    fun onStreamData(headers: Headers, reader: BufferedSource, writer: BufferedSink)

    fun onStreamClosed()
}
