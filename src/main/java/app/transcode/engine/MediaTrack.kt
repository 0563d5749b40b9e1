package app.transcode.engine

import android.media.MediaFormat

/**
 * One track of a transcode: it reads samples of its source track and writes them to the shared
 * muxer. Transcoder drives it with prepare, stepPipeline and isFinished until every track is done.
 */
interface MediaTrack {
    /** The output format once the encoder has settled it, or null while unknown. */
    val format: MediaFormat?

    /** Registers the listener told how much presentation time each write adds. */
    fun attach(transcoder: TrackProgressListener)

    /** Configures and starts the codecs; called once before the first step. */
    fun start()

    /** Presentation time of the last sample written to the muxer. */
    val currentPositionUs: Long

    /** True once the track has nothing more to deliver. */
    fun isReady(): Boolean

    /** True while output already produced still waits to be written. */
    fun hasPendingOutput(): Boolean

    /** True once the whole input has been read. */
    fun isEnded(): Boolean

    fun release()

    fun prepare() = start()

    fun setProgressListener(listener: TrackProgressListener) = attach(listener)

    /**
     * Advances the pipeline by one step and tells whether anything moved. A track with nothing to
     * process never moves.
     */
    fun stepPipeline(): Boolean = false

    fun isFinished(): Boolean = isReady() && !hasPendingOutput()

    fun isEndOfStream(): Boolean = isEnded()

    fun getTimestampUs(): Long = currentPositionUs

    fun getDeterminedFormat(): MediaFormat? = format
}
