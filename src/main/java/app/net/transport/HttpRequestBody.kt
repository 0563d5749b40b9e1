/*
 * Adapts an HttpRequest to an OkHttp RequestBody: length and Content-Type come from the request,
 * and writeTo copies the body stream into the sink chunk by chunk, reporting progress to the
 * canceler and checking for cancellation after each chunk.
 */
package app.net.transport

import app.chat.api.closeQuietly
import app.chat.tabs.DevSetting
import app.legy.http.HttpRequest
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio
import okio.Source

class HttpRequestBody(@JvmField val httpRequest: HttpRequest) : RequestBody() {

    override fun contentLength(): Long {
        return this.httpRequest.bodyInfo.length.toLong()
    }

    override fun contentType(): MediaType? {
        val headers = this.httpRequest.getHeaders()
        val value = headers?.get("Content-Type")
        val typeString = value?.toString() ?: "application/octet-stream"
        // Falls back to application/octet-stream when the request has no Content-Type header.
        return MediaType.parse(typeString)
    }

    override fun writeTo(sink: BufferedSink) {
        var source: Source? = null
        try {
            source = Okio.source(this.httpRequest.bodyInfo.stream)
            var totalBytesRead: Long = 0
            var bytesRead: Long
            // Reads at most 16384 bytes per pass and flushes each chunk before reporting on it.
            while (source!!.read(sink.buffer(), 16384L).also { bytesRead = it } > 0) {
                totalBytesRead += bytesRead
                sink.flush()
                
                val length = contentLength()
                val canceler = this.httpRequest.canceler
                if (canceler != null) {
                    val received = this.httpRequest.receivedCount
                    // Both values are offset by receivedCount: with 200 already received and 500
                    // of a 1000-byte body read, this reports 700 of 1200.
                    canceler.onStart(totalBytesRead + received, length + received)
                }
                this.httpRequest.throwIfCanceled()
                
                // A positive setting sleeps that many milliseconds after every chunk; an interrupt
                // only cuts that sleep short.
                if (DevSetting.SOCKET_SEND_SLEEP.get() > 0) {
                    try {
                        Thread.sleep(DevSetting.SOCKET_SEND_SLEEP.get())
                    } catch (ignored: InterruptedException) {}
                }
            }
        } finally {
            source?.closeQuietly()
        }
    }
}
