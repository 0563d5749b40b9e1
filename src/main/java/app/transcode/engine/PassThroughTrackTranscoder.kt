/*
 * Copies one track's samples straight from the shared extractor to the muxer. start must run
 * first: it gives the muxer the track format and allocates the read buffer. stepPipeline moves at
 * most one sample per call and returns false when the extractor's current sample belongs to
 * another track, leaving it for that track. The end is written as a zero-size end-of-stream
 * sample.
 */
package app.transcode.engine

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import com.linecorp.cruisertranscoder.TrimRange
import com.linecorp.cruisertranscoder.engine.QueuedMuxer
import com.linecorp.cruisertranscoder.engine.QueuedMuxer.SampleType
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Copies the samples of one source track to the muxer unchanged. Timestamps are shifted by the
 * trim start, and reading stops at the trim end.
 */
class PassThroughTrackTranscoder(
        private val extractor: MediaExtractor,
        private val trackIndex: Int,
        private val muxer: QueuedMuxer,
        private val sampleType: SampleType,
        private val trimRange: TrimRange?) : MediaTrack {

    /**
     * One instance, reused for every write.
     */
    private val bufferInfo = MediaCodec.BufferInfo()
    private var buffer: ByteBuffer? = null
    private var ended = false
    private var listener: TrackProgressListener? = null

    override var format: MediaFormat? = null
        private set

    override var currentPositionUs: Long = 0
        private set

    override fun attach(transcoder: TrackProgressListener) {
        listener = transcoder
    }

    override fun start() {
        val trackFormat = extractor.getTrackFormat(trackIndex)
        format = trackFormat
        muxer.setOutputFormat(sampleType, trackFormat)
        // The buffer is sized from the track's max input size, or 1 MiB when that key is absent.
        val size = if (trackFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE))
            trackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else 1024 * 1024
        buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder())
    }

    override fun stepPipeline(): Boolean {
        if (ended) return false
        val data = buffer ?: return false
        val index = extractor.sampleTrackIndex
        val sampleTimeUs = extractor.sampleTime
        val endUs = trimRange?.endTimeUs ?: -1L
        // The end comes when the extractor has no samples left for any track, or when this track's
        // sample lies past the trim end. Because ended is then set, it is written only once.
        if (index < 0 || (index == trackIndex && endUs > 0 && sampleTimeUs > endUs)) {
            data.clear()
            bufferInfo.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            muxer.writeSampleData(sampleType, data, bufferInfo)
            ended = true
            return true
        }
        // Samples of other tracks are not read or advanced here.
        if (index != trackIndex) return false

        data.clear()
        val size = extractor.readSampleData(data, 0)
        val isKeyFrame = extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0
        // For example, start 1,000,000 and sample 1,250,000 give 250,000; earlier samples are
        // still written, clamped to 0.
        val timeUs = maxOf(0L, sampleTimeUs - (trimRange?.startTimeUs ?: 0L))
        bufferInfo.set(0, size, timeUs, if (isKeyFrame) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
        muxer.writeSampleData(sampleType, data, bufferInfo)
        // This reports only the forward step; clamped or repeated times add 0.
        listener?.onProgress(maxOf(0L, timeUs - currentPositionUs))
        currentPositionUs = timeUs
        extractor.advance()
        return true
    }

    override fun isReady(): Boolean = ended

    override fun hasPendingOutput(): Boolean = false

    override fun isEnded(): Boolean = ended

    /**
     * Once the buffer is dropped, stepPipeline returns false.
     */
    override fun release() {
        buffer = null
    }
}
