/*
 * Adapts an HttpRequest into an OkHttp request body. The body streams the request's result in
 * chunks, reports progress and checks for cancellation between chunks.
 */
package com.linecorp.linelite.app.module.network

import app.chat.api.closeQuietly
import com.linecorp.linelite.app.main.settings.DevFlags
import com.linecorp.linelite.app.module.base.util.CommonUtil
import app.legy.http.HttpRequest
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio

class HttpRequestBody(private val request: HttpRequest) : RequestBody() {

    override fun contentLength(): Long {
        return request.getResult().length
    }

    /**
     * Uses the request's own Content-Type header when present and falls back to
     * application/octet-stream.
     */
    override fun contentType(): MediaType? {
        return MediaType.parse(request.getHeaders()?.get("Content-Type")?.toString()
            ?: "application/octet-stream")
    }

    /**
     * Each pass moves up to 16384 bytes, flushes them, then reports the running total against
     * contentLength. With 40000 bytes read in full chunks, progress goes 16384, 32768, 40000.
     */
    override fun writeTo(sink: BufferedSink) {
        val source = Okio.source(request.getResult().inputStream)
        var bytesSent = 0L
        try {
            while (true) {
                val read = source.read(sink.buffer(), 16384L)
                // Okio returns -1 at end of stream, which ends the loop.
                if (read <= 0L) {
                    break
                }
                bytesSent += read
                sink.flush()
                request.reportReceiveProgress(bytesSent, contentLength())
                // Cancellation is checked once per chunk, so a cancel takes effect at the next
                // chunk boundary.
                request.throwIfCanceled()
                // Dev setting: a positive value sleeps after every chunk, slowing the upload.
                if (DevFlags.longSocketSendSleep.value > 0L) {
                    CommonUtil.sleep(DevFlags.longSocketSendSleep.value)
                }
            }
        } finally {
            // Runs on every exit, including a cancel thrown mid-loop, so the source is always
            // closed.
            source.closeQuietly()
        }
    }
}
