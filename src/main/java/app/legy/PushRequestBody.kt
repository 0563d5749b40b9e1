package app.legy

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * The body of a PushRequest: a POST of unknown length. OkHttp never writes it, because
 * LegyStreamInterceptor takes over the exchange after the headers and writes the frames to the
 * stream itself.
 */
class PushRequestBody : RequestBody() {
    override fun contentType(): MediaType? = null

    override fun contentLength(): Long = -1

    override fun writeTo(sink: BufferedSink) {
    }
}
