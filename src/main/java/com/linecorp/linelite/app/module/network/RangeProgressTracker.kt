/*
 * Turns per-chunk byte counts into progress over the whole resource when a ranged request resumes
 * part-way through.
 */
package com.linecorp.linelite.app.module.network

import app.legy.http.HttpRequest
import okhttp3.Response

class RangeProgressTracker(
    private val request: HttpRequest,
    private val response: Response,
) : ProgressListener {

    private var rangeStart = 0L
    private var bytesSent = 0L
    private var contentLength = 0L

    init {
        // Start offset taken from a "Range: <unit>=<start>-<end>" header
        (request.getHeaders()["Range"] as? String)?.let { range ->
            rangeStart = range.substring(range.indexOf("=") + 1, range.indexOf("-")).toLong()
        }
        // A missing content-length header leaves contentLength at 0.
        response.header("content-length")?.let {
            contentLength = it.toLong()
        }
    }

    /**
     * Adds the increment and shifts both values by the range start. With a range start of 100 and
     * a content-length of 50, a first 20-byte chunk reports 120 of 150. A cancelled request is
     * then checked.
     */
    override fun onProgress(bytes: Int) {
        bytesSent += bytes
        request.reportSendProgress(rangeStart + bytesSent, rangeStart + contentLength)
        request.throwIfCanceled()
    }
}
