package app.transcode.engine

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import com.linecorp.cruisertranscoder.TrimRange
import com.linecorp.cruisertranscoder.engine.QueuedMuxer
import com.linecorp.cruisertranscoder.engine.QueuedMuxer.SampleType

/**
 * Re-encodes one source track: extractor samples go into a decoder, the decoded output is handed
 * to an encoder by the subclass, and the encoded samples go to the muxer. Every call to the codecs
 * uses a zero timeout, so one step never blocks.
 */
abstract class CodecTrackTranscoder(
        protected val extractor: MediaExtractor,
        protected val trackIndex: Int,
        protected val outputFormat: MediaFormat,
        protected val muxer: QueuedMuxer,
        protected val sampleType: SampleType,
        protected val trimRange: TrimRange?) : MediaTrack {

    protected var decoder: MediaCodec? = null
    protected var encoder: MediaCodec? = null
    protected val decoderInfo = MediaCodec.BufferInfo()
    private val encoderInfo = MediaCodec.BufferInfo()
    private var listener: TrackProgressListener? = null

    /** The extractor's end was queued to the decoder. */
    protected var inputDone = false
    /** The decoder's end was passed on to the encoder. */
    protected var decoderDone = false
    /** The encoder's end was written to the muxer. */
    protected var encoderDone = false

    protected val startUs: Long
        get() = maxOf(0L, trimRange?.startTimeUs ?: 0L)

    override var format: MediaFormat? = null
        protected set

    override var currentPositionUs: Long = 0
        protected set

    override fun attach(transcoder: TrackProgressListener) {
        listener = transcoder
    }

    override fun stepPipeline(): Boolean {
        var busy = false
        while (drainEncoder()) busy = true
        while (drainDecoder()) busy = true
        while (feedDecoder()) busy = true
        return busy
    }

    /** Moves decoded output on to the encoder; returns whether anything moved. */
    protected abstract fun drainDecoder(): Boolean

    private fun feedDecoder(): Boolean {
        if (inputDone) return false
        val codec = decoder ?: return false
        val index = extractor.sampleTrackIndex
        if (index >= 0 && index != trackIndex) return false
        val inputIndex = codec.dequeueInputBuffer(0)
        if (inputIndex < 0) return false
        val endUs = trimRange?.endTimeUs ?: -1L
        if (index < 0 || (endUs > 0 && extractor.sampleTime > endUs)) {
            codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            inputDone = true
            return true
        }
        val size = extractor.readSampleData(codec.getInputBuffer(inputIndex)!!, 0)
        val flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
        codec.queueInputBuffer(inputIndex, 0, size, extractor.sampleTime, flags)
        extractor.advance()
        return true
    }

    private fun drainEncoder(): Boolean {
        if (encoderDone) return false
        val codec = encoder ?: return false
        val index = codec.dequeueOutputBuffer(encoderInfo, 0)
        when (index) {
            MediaCodec.INFO_TRY_AGAIN_LATER -> return false
            MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                val encoded = codec.outputFormat
                format = encoded
                muxer.setOutputFormat(sampleType, encoded)
                return true
            }
            MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> return true
        }
        if (index < 0) return true
        // The codec config is already part of the output format the muxer got.
        if (encoderInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
            codec.releaseOutputBuffer(index, false)
            return true
        }
        if (encoderInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
            encoderDone = true
            encoderInfo.set(0, 0, 0, encoderInfo.flags)
        }
        muxer.writeSampleData(sampleType, codec.getOutputBuffer(index)!!, encoderInfo)
        if (encoderInfo.size > 0) {
            listener?.onProgress(maxOf(0L, encoderInfo.presentationTimeUs - currentPositionUs))
            currentPositionUs = encoderInfo.presentationTimeUs
        }
        codec.releaseOutputBuffer(index, false)
        return true
    }

    override fun isReady(): Boolean = encoderDone

    override fun hasPendingOutput(): Boolean = decoderDone && !encoderDone

    override fun isEnded(): Boolean = inputDone

    override fun release() {
        decoder?.let {
            it.stop()
            it.release()
        }
        decoder = null
        encoder?.let {
            it.stop()
            it.release()
        }
        encoder = null
    }
}
