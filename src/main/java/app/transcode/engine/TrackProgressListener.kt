package app.transcode.engine

/**
 * Listener a track tells how far each write to the muxer has advanced.
 */
interface TrackProgressListener {
    /** Told the presentation time, in microseconds, that the last write added to a track. */
    fun onProgress(lastWroteTimeUs: Long)
}
