package app.transcode2

import com.linecorp.cruisertranscoder.exception.TranscodingTimeoutException

/**
 * Told when a transcoding has run past its time limit.
 */
interface TimeoutCallback {
    fun onTimeout(e: TranscodingTimeoutException)
}
